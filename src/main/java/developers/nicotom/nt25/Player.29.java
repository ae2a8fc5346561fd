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
import developers.nicotom.nt25.data.ListsAndArrays;

public class Player {
    public String cardName;
    public String cardType;
    public String usedPosition;
    public Integer league;
    public Integer club;
    public Integer nation;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    boolean hero = false;

    private int dw;
    private int dh;
    private int pw;
    private int ph;
    private  Drawable reused;
    /**
     * Shared by every Player, so size, colour, typeface and alpha carry over between calls; set
     * each one before drawing with it.
     */
    private static Paint paint = new Paint();
    private int coloursOn[];
    private static Typeface font19;
    private static Typeface eurofont;
    private static String Package;
    private static Resources resources;
    static int black;


    /**
     * Draws one card face into the box at (dw, dh) sized pw by ph. Positions are fractions of a
     * 644x900 layout, multiplied before dividing so integer maths keeps precision; with pw = 322,
     * pw * 226 / 644 gives 113.
     */
    private void drawBigCard22(Context mcontext, final Canvas canvas, boolean front) {
           paint.setTypeface(font19);
        if (front) {
            // Spaces and hyphens become underscores to match the drawable name; if no such
            // drawable exists the id is 0 and ContextCompat.getDrawable throws.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            // Concept cards tint the face by multiplying it with black.
            if (cardType.contains("concept"))
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            // A square face image gets a square box; both box heights come from pw, so the face
            // keeps its shape whatever ph is.
            if (reused.getIntrinsicWidth()==reused.getIntrinsicHeight()) {
                reused.setBounds(pw * 226 / 644 + dw, ph * 142 / 900 + dh, pw * 556 / 644 + dw, ph * 142 / 900 + pw * 330 / 644 + dh);
            } else {
                reused.setBounds(pw * 140 / 644 + dw, ph * 142 / 900 + dh, pw * 540 / 644 + dw, ph * 142 / 900 + pw * 25600 / 35420 + dh);
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag height is also taken from pw so its aspect stays fixed.
            reused.setBounds(pw * 140 / 644 + dw, ph * 299 / 900 + dh, pw * 222 / 644 + dw, ph * 299 / 900 + pw * 5084 / 66976 + dh);
            reused.draw(canvas);
            // Hero cards show the league logo where other cards show the club badge.
            if (hero || cardType.contains("hero"))
                reused = retrieveLeague(mcontext);
            else
                reused = retrieveBadge(mcontext);
            reused.setBounds(pw * 138 / 644 + dw, ph * 375 / 900 + dh, pw * 224 / 644 + dw, ph * 375 / 900 + pw * 86 / 644 + dh);
            reused.draw(canvas);
           paint.setTypeface(font19);
            if (cardType.contains("euro2020"))
               paint.setTypeface(eurofont);
           // coloursOn holds rating and position in 0, the name in 1, and the lines and stat
           // labels in 2.
           paint.setColor(coloursOn[0]);
           paint.setTextSize(pw *10/55);
            canvas.drawText(String.valueOf(rating), pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 220 / 900 + dh, paint);
           paint.setTextSize(pw * 9/100);
           // Only the rating uses the euro2020 font; the position always uses font19.
           paint.setTypeface(font19);
            canvas.drawText(usedPosition, pw * 181 / 644 - paint.measureText(usedPosition) / 2 + dw, ph * 272 / 900 + dh, paint);

           // Integer division, so ph under 400 gives width 0, which Paint draws as a one-pixel
           // hairline.
           paint.setStrokeWidth(ph / 400);
           paint.setColor(coloursOn[2]);
           // setColor also resets alpha, so alpha has to be set after the colour, as it is again
           // below.
           paint.setAlpha(150);
            canvas.drawLine(pw * 152 / 644 + dw, ph * 288 / 900 + dh, pw * 210 / 644 + dw, ph * 288 / 900 + dh,paint);
            canvas.drawLine(pw * 152 / 644 + dw, ph * 364 / 900 + dh, pw * 210 / 644 + dw, ph * 364 / 900 + dh,paint);
            canvas.drawLine(pw * 147 / 644 + dw, ph * 549 / 900 + dh, pw * 497 / 644 + dw, ph * 549 / 900 + dh,paint);
            // ph / 800 is half the stroke width ph / 400.
            canvas.drawLine(pw / 2 - ph / 800 + dw, ph * 574 / 900 + dh, pw / 2 - ph / 800 + dw, ph * 734 / 900 + dh,paint);
            canvas.drawLine(pw * 282 / 644 + dw, ph * 748 / 900 + dh, pw * 362 / 644 + dw, ph * 748 / 900 + dh,paint);
           paint.setColor(coloursOn[2]);
           paint.setAlpha(255);
            // Goalkeepers get their own six stat labels in the same slots.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", pw * 204 / 644 + dw, ph * 617 / 900 + dh,paint);
                canvas.drawText("SHO", pw * 204 / 644 + dw, ph * 675 / 900 + dh,paint);
                canvas.drawText("PAS", pw * 204 / 644 + dw, ph * 733 / 900 + dh,paint);
                canvas.drawText("DRI", pw * 438 / 644 + dw, ph * 617 / 900 + dh,paint);
                canvas.drawText("DEF", pw * 438 / 644 + dw, ph * 675 / 900 + dh,paint);
                canvas.drawText("PHY", pw * 438 / 644 + dw, ph * 733 / 900 + dh,paint);
            } else {
                canvas.drawText("DIV", pw * 204 / 644 + dw, ph * 617 / 900 + dh,paint);
                canvas.drawText("HAN", pw * 204 / 644 + dw, ph * 675 / 900 + dh,paint);
                canvas.drawText("KIC", pw * 204 / 644 + dw, ph * 733 / 900 + dh,paint);
                canvas.drawText("REF", pw * 438 / 644 + dw, ph * 617 / 900 + dh,paint);
                canvas.drawText("SPE", pw * 438 / 644 + dw, ph * 675 / 900 + dh,paint);
                canvas.drawText("POS", pw * 438 / 644 + dw, ph * 733 / 900 + dh,paint);
            }
           paint.setTypeface(Typeface.create(font19, Typeface.BOLD));

            // Each value is centred on its column by taking off half its measured width, which is
            // why it is measured after the bold typeface is set.
            canvas.drawText(String.valueOf(rating1), pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 617 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating2), pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 675 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating3), pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 733 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating4), pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 617 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating5), pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 675 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating6), pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 733 / 900 + dh,paint);

           paint.setTextSize(pw * 10 / 100);
           paint.setColor(coloursOn[1]);
            canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 535 / 900 + dh,paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_back",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw * 78 / 466 + dw, ph * 273 / 900 + dh, pw * 162 / 466 + dw, ph * 273 / 900 + dh+pw*5208/48464);
            reused.draw(canvas);
            reused = retrieveLeague(mcontext);
            // The logo is 82/466 of pw wide, and its height follows the drawable's own aspect
            // ratio, with its bottom edge fixed at ph * 510 / 900.
            reused.setBounds(pw * 79 / 466 + dw, ph * 510 / 900 + dh - reused.getIntrinsicHeight() * 82 * pw / (reused.getIntrinsicWidth() * 466), pw * 161 / 466 + dw, ph * 510 / 900 + dh);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw * 80 / 466 + dw, ph * 550 / 900 + dh, pw * 160 / 466 + dw, ph * 550 / 900 + dh+pw*80/466);
            reused.draw(canvas);
           paint.setColor(coloursOn[0]);
           paint.setTypeface(font19);
           paint.setTextSize(pw * 9 / 80);
            if (cardType.contains("euro2020"))
               paint.setTypeface(eurofont);
            canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 215 / 900 + dh, paint);
           paint.setTextSize(pw *7/80 );
           paint.setTypeface(font19);
            // Right-aligned: the whole measured width is taken off the x of pw * 532 / 644.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), pw * 532 / 644-paint.measureText(ClubsAndLeagues.nationHash.get(nation)) + dw, ph * 111 / 300 + dh, paint);

            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw * 532 / 644-paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph * 160 / 300 + dh, paint);

            String clubToShow=ClubsAndLeagues.clubHash.get(club);
            // The club text size is set before the club name is measured below, so the
            // right-alignment uses that size.
            ListsAndArrays.setFontSize(paint, clubToShow,  pw * 7 / 80, pw * 95 / 200);

            canvas.drawText(clubToShow, pw * 532 / 644-paint.measureText(ClubsAndLeagues.clubHash.get(club)) + dw, ph * 209 / 300 + dh, paint);

           paint.setColor(coloursOn[2]);
            canvas.drawLine(pw * 112 / 644 + dw, ph * 239 / 900 + dh, pw * 532 / 644 + dw, ph * 239 / 900 + dh,paint);
            canvas.drawLine(pw * 112 / 644 + dw, ph * 385 / 900 + dh, pw * 532 / 644 + dw, ph * 385 / 900 + dh,paint);
            canvas.drawLine(pw * 112 / 644 + dw, ph * 532 / 900 + dh, pw * 532 / 644 + dw, ph * 532 / 900 + dh,paint);
            canvas.drawLine(pw * 112 / 644 + dw, ph * 680 / 900 + dh, pw * 532 / 644 + dw, ph * 680 / 900 + dh,paint);
        }
    }
}
