package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt25.data.ClubsAndLeagues;

public class Player{

    /* Font*/
    private static Typeface font19;
    /**
     * The Paint is static and shared by every Player, so typeface, colour, size, stroke and alpha
     * stay at whatever the last draw set.
     */
    private static Paint paint = new Paint();
    /* Rendering dimensions*/
    private int ph,pw;
    private int dw,dh;

    /* Rendering drawables*/
    private Drawable reused;
    private static Resources resources;

    /*Package name used for resource lookup*/
    private static String Package;

    /*Text Colours*/
    private int[] coloursOn;
    static int black;

    /* Player Attributes*/
    boolean hero = false;
    public int chem1 = 0;
    public int chem2 = 0;
    public int chem3 = 0;
    public boolean oldChem = false;
    public Integer nation;
    public Integer rating;
    public Integer league;
    public Integer club;
    public String usedPosition;
    public String cardName;
    public String cardType;

    // function to draw the small version of the card, front or back
    private void drawSmallCard23(Context mcontext,Canvas canvas, boolean light){
        paint.setTypeface(font19);
        if (light){
            // The drawable name is cardType with spaces and hyphens turned into underscores, plus
            // "_small".
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_") + "_small", "drawable",Package));

            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")){
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            int faceWidth, faceHeight;
            faceWidth = reused.getIntrinsicWidth();
            faceHeight = reused.getIntrinsicHeight();
            if (faceWidth == faceHeight) {
                // Square faces get a square box, 280/471 of pw on each side.
                reused.setBounds(dw + (pw * 130 / 471), dh + (ph * 100 / 471), dw + (pw * 410 / 471), dh + (ph * 100 / 471) + (pw * 280 / 471));

            } else if (((faceWidth * 85 == faceHeight * 53) || (faceWidth * 192 == faceHeight * 120))) {
                // Height is derived from pw so the face keeps its 53:85 shape: width is 350/471 of
                // pw and 350/471 × 85/53 = 29750/24963, about 1.19 × pw.
                reused.setBounds(dw + (pw * 60 / 471), dh + (ph * 40 / 471), dw + (pw * 410 / 471), dh + (ph * 40 / 471) + (pw * 29750 / 24963));
            }else {
                // Same idea with a 55:64 width to height shape: width 320/471 of pw, and 320 × 64
                // / (471 × 55) = 20480/25905 of pw for height.
                reused.setBounds(dw + (pw * 70 / 471), dh + (ph * 100 / 471), dw + (pw * 390 / 471), dh + (ph * 100 / 471) + (pw * 20480 / 25905));
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation,"drawable",Package));
            reused.setBounds(dw + (pw * 64/400), dh + (ph * 226/471), dw + (pw * 124/400), dh + (ph * 226/471) + (pw *93/1040));
            reused.draw(canvas);
            // Hero cards show the league logo where other cards show the club badge.
            if (hero || cardType.contains("hero") ){
                reused = retrieveLeague(mcontext);
            }else {
                reused = retrieveBadge(mcontext);
            }
            reused.setBounds(dw + (pw * 64/400), dh + (ph * 270/471), dw + (pw * 124/400), dh + (ph * 270/471) + (pw * 60/400));
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(((this.pw * 11) / 55));
            // The text is centred on 94/400 of pw by taking off half its measured width.
            canvas.drawText(String.valueOf(rating), (this.pw * 94/ 400) - (paint.measureText(String.valueOf(rating)) / 2) + this.dw, (this.ph * 170/471) + this.dh, paint);
            paint.setTextSize(((this.pw * 12) / 100));
            paint.setTypeface(font19);
            canvas.drawText(usedPosition, (this.pw * 94/ 400) - (paint.measureText(usedPosition) / 2) + this.dw, (this.ph * 213/471) + this.dh, paint);

        }else{
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_") + "_small_back", "drawable",Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation,"drawable",Package));
            float r = (float) reused.getIntrinsicWidth()/ (float) reused.getIntrinsicHeight();
            // The box is 11/136 of ph tall, and its half-width comes from the drawable's own
            // width/height ratio r, so flags of any shape stay undistorted and centred on 83/116
            // of pw.
            reused.setBounds((int) (dw +(pw * 83/116) - (ph * (r * 11f)/272f)), dh + (ph * 38/136), (int) (dw +(pw * 83/116)+ (ph * (r * 11f)/272f)), dh + (ph * 49/136));
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            r = (float) reused.getIntrinsicWidth()/ (float) reused.getIntrinsicHeight();
            reused.setBounds((int) (dw +(pw * 83/116) - (ph * (r * 18f)/272f)), dh + (ph * 56/136), (int) (dw +(pw * 83/116)+ (ph * (r * 18f)/272f)), dh + (ph * 74/136));
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (pw * 83/116) - (ph * 9/136), dh + (ph * 78/136), dw + (pw * 83/116) + (ph * 9/136), dh + (ph * 96/136));
            reused.draw(canvas);

            paint.setColor(coloursOn[2]);
            paint.setTextSize(((this.pw * 11) / 80));

            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), (this.pw / 2) + this.dw - (paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()) / 2), (this.ph * 49/136) + this.dh, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], (this.pw / 2) + this.dw - (paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2), (this.ph * 71/136) + this.dh, paint);
            try {
                // Names shorter than three characters make substring throw; the catch then draws
                // the whole name slightly lower, at 209/300 of ph.
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), (this.pw / 2) + this.dw - (paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()) / 2), (this.ph * 93/136) + this.dh, paint);
            }catch (Exception e){
                System.out.println("FIND ME " + club);
                System.out.println("FIND ME " + cardName);
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), (this.pw / 2) + this.dw - (paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) / 2), (this.ph * 209/300) + this.dh, paint);
            }
            // Below 136 pixels of ph this integer division gives 0, which Android draws as a
            // hairline.
            paint.setStrokeWidth(this.ph/136);
            paint.setColor(coloursOn[2]);

            // Four rules 22/136 of ph apart frame the nation, league and club rows.
            canvas.drawLine(dw + (pw * 21/116), dh + (ph * 32/136),dw + (pw * 95/116), dh + (ph * 32/136) , paint);

            canvas.drawLine(dw + (pw * 21/116), dh + (ph * 54/136),dw + (pw * 95/116), dh + (ph * 54/136) , paint);

            canvas.drawLine(dw + (pw * 21/116), dh + (ph * 76/136),dw + (pw * 95/116), dh + (ph * 76/136) , paint);

            canvas.drawLine(dw + (pw * 21/116), dh + (ph * 98/136),dw + (pw * 95/116), dh + (ph * 98/136) , paint);

            int sq;
            /*Size of player chemistry tick*/
            if (!oldChem) {
                sq = pw * 8 / 232;

                canvas.save();
                // Each group of three squares is drawn rotated 45 degrees about its own pivot;
                // save and restore keep the rotation from reaching later drawing.
                canvas.rotate(45, dw + (pw * 25 / 116), dh + (ph * 45 / 136));
                // Alpha is set after setColor on line 120, so each square is full strength (255)
                // or dim (70); chem1 of 0 to 3 lights that many, and anything above 3 looks like
                // 3.
                paint.setAlpha(chem1 > 0 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 88 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 88 / 272) + sq, paint);
                paint.setAlpha(chem1 > 1 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 77 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 77 / 272) + sq, paint);
                paint.setAlpha(chem1 > 2 ? 255 : 70);
                canvas.drawRect(dw + (pw * 56 / 232), dh + (ph * 77 / 272), dw + (pw * 56 / 232) + sq, dh + (ph * 77 / 272) + sq, paint);
                canvas.restore();

                canvas.save();
                canvas.rotate(45, dw + (pw * 25 / 116), dh + (ph * 67 / 136));
                paint.setAlpha(chem2 > 0 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 132 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 132 / 272) + sq, paint);
                paint.setAlpha(chem2 > 1 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 121 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 121 / 272) + sq, paint);
                paint.setAlpha(chem2 > 2 ? 255 : 70);
                canvas.drawRect(dw + (pw * 56 / 232), dh + (ph * 121 / 272), dw + (pw * 56 / 232) + sq, dh + (ph * 121 / 272) + sq, paint);
                canvas.restore();

                canvas.save();
                canvas.rotate(45, dw + (pw * 25 / 116), dh + (ph * 89 / 136));
                paint.setAlpha(chem3 > 0 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 176 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 176 / 272) + sq, paint);
                paint.setAlpha(chem3 > 1 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 165 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 165 / 272) + sq, paint);
                paint.setAlpha(chem3 > 2 ? 255 : 70);
                canvas.drawRect(dw + (pw * 56 / 232), dh + (ph * 165 / 272), dw + (pw * 56 / 232) + sq, dh + (ph * 165 / 272) + sq, paint);
                canvas.restore();
            }
        }
    }

}
