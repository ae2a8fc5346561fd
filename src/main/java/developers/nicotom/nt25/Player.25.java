package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import java.util.ArrayList;

public class Player {

    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    public String altPosition1;
    public String altPosition2;
    public String altPosition3;
    public String position;
    public String usedPosition;
    public String cardName;
    public String cardType;

    public Integer league;
    public Integer club;
    public Integer nation;

    boolean hero = false;
    public boolean firstOwner = false;

    public ArrayList<Integer> playstyles = new ArrayList<>();
    private static String Package;
    private static Paint paint = new Paint();
    private static Resources resources;
    private Drawable reused;
    private int[] coloursOn;
    private int pw;
    private int ph;
    private static Typeface font25;
    private static Typeface font25_medium;
    private static Typeface font25_bold;
    private int dw;
    private int dh;
    public static int[][] dimensionsBig;
    static int  black;


    /**
     * Draws the front or back of a big card into the box (dw, dh) to (dw+pw, dh+ph). Every
     * coordinate is given in the reference size dimensionsBig[0] and scaled by pw/dwidth or
     * ph/dheight, multiplying before dividing so integer division loses little. The static
     * resources, Package, fonts and paint must be set, and coloursOn needs at least three entries.
     */
    private void drawBigCard25(Context mcontext, Canvas canvas, boolean front)  {
        int dwidth = dimensionsBig[0][0];
        int dheight = dimensionsBig[0][1];
        // The background drawable name is cardType with spaces and hyphens turned into
        // underscores, so "gold rare" looks up gold_rare. A name with no matching drawable yields
        // id 0, which getDrawable cannot load.
        int resourceId = resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package);
        reused = ContextCompat.getDrawable(mcontext,resourceId);
        // These bounds are kept by the back branch, which draws this same drawable.
        reused.setBounds(dw,dh,pw + dw, ph + dh);
        if (front) {
            // The background must be drawn before the face so the face sits on top of it.
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")) {
                reused.setColorFilter(black,PorterDuff.Mode.MULTIPLY);
            }
            int wdiff = reused.getIntrinsicWidth();
            int hdiff = reused.getIntrinsicHeight();
            // Square faces are inset; faces close to the card's aspect ratio fill the whole card
            if (wdiff == hdiff) {
                reused.setBounds(pw*40/dwidth + dw,ph*45/dheight + dh,
                        pw*160/dwidth + dw,ph*165/dheight + dh);
            } else if (wdiff*166/120 - 5 >= hdiff || wdiff*166/120 + 5 <= hdiff){
                reused.setBounds(pw*10/dwidth + dw,ph*10/dheight + dh,
                        pw*180/dwidth +dw,ph*10/dheight + dh + pw*9350/(dwidth*64));
            } else {
                reused.setBounds(dw,dh,pw + dw, ph + dh);
            }
            reused.draw(canvas);
            // These cards draw no club badge, so the flag and league are shifted 10 units right to
            // fill the gap.
            if (cardType.contains("hero") || cardType.contains("icon") || hero) {
                reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(pw*72/dwidth + dw, ph*213/dheight + dh,
                        pw*91/dwidth + dw, ph*225/dheight + dh);
                reused.draw(canvas);
                reused = retrieveLeague(mcontext);
                float proportion = (float) reused.getIntrinsicWidth()/(float) reused.getIntrinsicHeight();
                reused.setBounds(pw*95/dwidth + dw, ph*219/dheight + dh - (int) (pw*(proportion*10)/dwidth),
                        pw*115/dwidth + dw, ph*219/dheight + dh + (int) (proportion*10*pw/dwidth));
                reused.draw(canvas);
            } else {
                reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(pw*62/dwidth + dw, ph*213/dheight + dh,
                        pw*81/dwidth + dw, ph*225/dheight + dh);
                reused.draw(canvas);
                reused = retrieveLeague(mcontext);
                float proportion = (float) reused.getIntrinsicWidth()/(float) reused.getIntrinsicHeight();
                reused.setBounds(pw*85/dwidth + dw, ph*219/dheight + dh - (int) (pw*(proportion*10)/dwidth),
                        pw*105/dwidth + dw, ph*219/dheight + dh + (int) (proportion*10*pw/dwidth));
                reused.draw(canvas);
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw*107/dwidth + dw, ph*209/dheight + dh,
                        pw*127/dwidth + dw, ph*229/dheight + dh);
                reused.draw(canvas);
            }
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font25_medium);
            paint.setTextSize(ph*30/dheight);
            canvas.drawText(String.valueOf(rating),pw*39/dwidth - paint.measureText(String.valueOf(rating))/2 + dw,
                    ph*77/dheight + dh,paint);
            paint.setTextSize(ph*13/dheight);
            canvas.drawText(usedPosition,pw*38/dwidth - paint.measureText(usedPosition)/2 + dw,
                    ph*91/dheight + dh,paint);
            reused = ContextCompat.getDrawable(mcontext,R.drawable.basic_2);
            reused.setBounds(pw*28/dwidth + dw,ph*92/dheight + dh,pw*48/dwidth + dw,ph*112/dheight + dh);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            paint.setTypeface(font25_bold);
            paint.setTextSize(ph*18/dheight);
            canvas.drawText(cardName,dw +pw/2 - paint.measureText(cardName)/2, dh +pw*174/dwidth + + paint.getTextSize()/3,paint);
            paint.setTypeface(font25);
            paint.setTextSize(ph*10/dheight);
            if (usedPosition.equals("GK")) {
                // Labels use the same six x positions as rating1 to rating6 below. Keep the two
                // rows aligned.
                canvas.drawText("DIV",dw +pw*34/dwidth - paint.measureText("DIV")/2,dh +ph*192/dheight,paint);
                canvas.drawText("HAN",dw +pw*58/dwidth - paint.measureText("HAN")/2,dh +ph*192/dheight,paint);
                canvas.drawText("KIC",dw +pw*81/dwidth - paint.measureText("KIC")/2,dh +ph*192/dheight,paint);
                canvas.drawText("REF",dw +pw*105/dwidth - paint.measureText("REF")/2,dh +ph*192/dheight,paint);
                canvas.drawText("SPE",dw +pw*128/dwidth - paint.measureText("SPE")/2,dh +ph*192/dheight,paint);
                canvas.drawText("POS",dw +pw*152/dwidth - paint.measureText("POS")/2,dh +ph*192/dheight,paint);
            } else  {
                canvas.drawText("PAC",dw +pw*34/dwidth - paint.measureText("PAC")/2,dh +ph*192/dheight,paint);
                canvas.drawText("SHO",dw +pw*58/dwidth - paint.measureText("SHO")/2,dh +ph*192/dheight,paint);
                canvas.drawText("PAS",dw +pw*81/dwidth - paint.measureText("PAS")/2,dh +ph*192/dheight,paint);
                canvas.drawText("DRI",dw +pw*105/dwidth - paint.measureText("DRI")/2,dh +ph*192/dheight,paint);
                canvas.drawText("DEF",dw +pw*128/dwidth - paint.measureText("DEF")/2,dh +ph*192/dheight,paint);
                canvas.drawText("PHY",dw +pw*152/dwidth - paint.measureText("PHY")/2,dh +ph*192/dheight,paint);
            }

            paint.setTypeface(font25_medium);
            paint.setTextSize(ph*15/dheight);

            // A null rating prints as "null", because String.valueOf receives an Integer.
            canvas.drawText(String.valueOf(rating1),dw +pw*34/dwidth - paint.measureText(String.valueOf(rating1))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating2),dw +pw*58/dwidth - paint.measureText(String.valueOf(rating2))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating3),dw +pw*81/dwidth - paint.measureText(String.valueOf(rating3))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating4),dw +pw*105/dwidth - paint.measureText(String.valueOf(rating4))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating5),dw +pw*128/dwidth - paint.measureText(String.valueOf(rating5))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating6),dw +pw*152/dwidth - paint.measureText(String.valueOf(rating6))/2,dh +ph*206/dheight,paint);

            if (firstOwner) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                // Forces full opacity whatever alpha this drawable already carries.
                reused.setAlpha(255);
                reused.setBounds(28*pw/dwidth + dw,113*ph/dheight + dh,
                        48*pw/dwidth + dw,133*ph/dheight + dh);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
            }
            if (!playstyles.isEmpty()) {
                int size = playstyles.size();
                Drawable chemStyleBackground = ContextCompat.getDrawable(mcontext, R.drawable.chemstyle_background);
                // SRC_IN replaces the icon colour but keeps its shape.
                chemStyleBackground.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
                // Playstyle icons are stacked vertically, centred around the card's left edge
                for (int x = 0; x < size; x++) {
                    // For icon x of size, the centre is at 160 + 20*x - 10*(size-1) units. With
                    // three icons that gives offsets of -20, 0 and +20 around 160.
                    chemStyleBackground.setBounds(9 * pw / dwidth + dw,
                            160 * ph / dheight + dh - 10 * pw/dwidth + x * 20 * pw/dwidth - 10 * (size - 1) * pw/dwidth,
                            29 * pw / dwidth + dw,
                            160 * ph / dheight + dh + 10 * pw/dwidth + x * 20 * pw/dwidth - 10 * (size - 1) * pw/dwidth);
                    chemStyleBackground.draw(canvas);
                    // Every id in playstyles needs an entry in playStyleHash.
                    Drawable chemStyleImage = ContextCompat.getDrawable(mcontext, ListsAndArrays.playStyleHash.get(playstyles.get(x)));
                    chemStyleImage.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                    chemStyleImage.setBounds(9 * pw / dwidth + dw,
                            160 * ph / dheight + dh - 10 * pw/dwidth + x * 20 * pw/dwidth - 10 * (size - 1) * pw/dwidth,
                            29 * pw / dwidth + dw,
                            160 * ph / dheight + dh + 10 * pw/dwidth + x * 20 * pw/dwidth - 10 * (size - 1) * pw/dwidth);
                    chemStyleImage.draw(canvas);
                }

            }
        } else {
            // The back is the front background filled with coloursOn[2]. The filter is cleared
            // after drawing so the tint does not stay on the drawable.
            reused.setColorFilter(coloursOn[2],PorterDuff.Mode.SRC_IN);
            reused.draw(canvas);
            reused.clearColorFilter();
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(126*pw/dwidth + dw, 99*ph/dheight + dh, 158*pw/dwidth + dw, 117*ph/dheight + dh);
            reused.draw(canvas);
            reused = retrieveLeague(mcontext);
            float proportion = (float) reused.getIntrinsicWidth()/(float) reused.getIntrinsicHeight();
            reused.setBounds(126*pw/dwidth + dw, (int) (148*ph/dheight + dh - pw*(proportion*16)/dwidth),
                    158*pw/dwidth + dw, (int) (148*ph/dheight +dh + proportion*16*pw/dwidth));
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(126*pw/dwidth + dw, 172*ph/dheight + dh, 158*pw/dwidth + dw, 204*ph/dheight + dh);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(15*pw/dwidth);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation),dw + 28*pw/dwidth, dh + 112*ph/dheight,paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1],dw + 28*pw/dwidth, dh + 151*ph/dheight,paint);
            String clubname = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint,clubname,15*pw/dwidth, 97*pw/dwidth);
            canvas.drawText(clubname,dw + 28*pw/dwidth, dh + 190*ph/dheight,paint);
            // Integer division gives 0 when ph is below 136, and Paint draws a 0 width as a
            // hairline.
            paint.setStrokeWidth(ph/136);
            paint.setColor(coloursOn[0]);
            // setColor also resets alpha, so this alpha must come after it. The setColor below
            // brings back the colour's own alpha before the name is drawn.
            paint.setAlpha(100);
            canvas.drawLine(29*pw/dwidth + dw, 89*ph/dheight + dh,157*pw/dwidth + dw,89*ph/dheight+dh,paint);
            canvas.drawLine(29*pw/dwidth + dw, 128*ph/dheight + dh,157*pw/dwidth + dw,128*ph/dheight+dh,paint);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(18*pw/dwidth);
            canvas.drawText(cardName, dw +pw/2 - paint.measureText(cardName)/2, dh +56*ph/dheight,paint);
            paint.setTextSize(15*pw/dwidth);
            // The primary position always comes first, followed by the non-null alternates in
            // order.
            ArrayList<String> myPositions = new ArrayList<>();
            myPositions.add(position);
            if (altPosition1!= null) {
                myPositions.add(altPosition1);
            }
            if (altPosition2 != null) {
                myPositions.add(altPosition2);
            }
            if (altPosition3 != null) {
                myPositions.add(altPosition3);
            }
            int sep = 30*pw/dwidth;
            // Centres the row on the card. With four positions depl is 1.5, so the offsets are
            // -1.5, -0.5, 0.5 and 1.5 times sep.
            float depl = ((float) myPositions.size()-1)/2;
            for (int y = 0; y< myPositions.size(); y++) {
                // The position in use is drawn opaque and the others faded. The paint keeps the
                // last alpha set here after the loop, and since paint is shared by every Player,
                // later draws inherit it unless they reset it.
                if (myPositions.get(y).equals(usedPosition)) {
                    paint.setAlpha(255);
                } else {
                    paint.setAlpha(150);
                }
                canvas.drawText(myPositions.get(y),  dw + pw/2 + (y - depl)*sep - paint.measureText(myPositions.get(y))/2, dh + 79*ph/dheight,paint);
            }
        }
    }
}
