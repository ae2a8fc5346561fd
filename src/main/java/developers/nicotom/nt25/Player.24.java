package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;

public class Player {
    /**
     * One Paint is shared by every Player and every card style, so its typeface, colour, size and
     * shadow carry over between draws. Each draw method sets what it needs before drawing text.
     */
    private static Paint paint = new Paint();

    static int black;
    static int goldPG18_2;
    static int gray2;
    /**
     * Static, so one formation index applies to every card drawn. It must be a valid index into
     * ListsAndArrays.formations_short.
     */
    public static int formation = 0;

    private static Typeface font11;
    public Integer rating;
    public Integer nation;
    public String usedPosition;
    private static Resources resources;

    private static String Package;
    private Drawable reused;
    /**
     * Index 0 colours the rating and position. Index 1 is read only by the back sides of styles 12
     * and 13, so the array needs two entries there.
     */
    private int[] coloursOn;
    /**
     * All card geometry is expressed as fractions of pw and ph, offset by the origin dw, dh.
     */
    private int dw, dh;
    private int pw, ph;

    public String cardType;

    /**
     * right selects the front (face, flag, badge, rating) or the back (stats text). The integer
     * fractions multiply before dividing to keep precision.
     */
    private void drawSmallCard13 (Context mcontext, Canvas canvas, boolean right){
        paint.setTypeface(font11);
        if (right){
            // BASE CARD
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh , dw + pw, dh + ph);
            reused.draw(canvas);
            // FACE
            reused = retrieveFace(mcontext);
            // The face is a square of side pw*36/60 centred on pw*29/48. Both axes use pw so it
            // keeps its shape. With pw=120 this gives left 36 and right 108.
            reused.setBounds(pw*29/48 - pw*36/120 + dw, ph*79/300 + dh, pw*29/48 + pw*36/120 + dw, ph*79/300 + dh + pw*36/60);
            reused.draw(canvas);
            // FLAG
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
            // The flag is pw/4 wide, and pw*620/4160 makes its height about 0.6 of that width.
            reused.setBounds(pw*15/60 -pw*10/80 + dw, ph*168/300 + dh, pw*15/60 + pw*10/80 + dw, ph*168/300 + pw*620/4160 + dh);
            reused.draw(canvas);
            // BADGE
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw*15/60-pw*10/80 + dw, ph*102/300 + dh, pw*15/60 + pw*10/80 + dw,ph*102/300 + pw*10/40 + dh );
                reused.draw(canvas);
            } catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*13/55);
            // The text size must be set before measureText. Subtracting half the width centres the
            // text on pw*31/120, and y is the baseline.
            canvas.drawText(String.valueOf(rating), pw*31/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*73/300 + dh, paint);
            paint.setTextSize(pw*16/100);
            canvas.drawText(usedPosition, pw*42/60 - paint.measureText(usedPosition)/2 + dw, ph*51/300 + dh, paint);
        } else {
            // BASE CARD
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh , dw + pw, dh + ph);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*13/55);
            canvas.drawText(String.valueOf(rating), pw*31/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*73/300 + dh, paint);
            paint.setTextSize(pw*16/100);
            canvas.drawText(usedPosition, pw*42/60 - paint.measureText(usedPosition)/2 + dw, ph*51/300 + dh, paint);
            // FLAG
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
            reused.setBounds(pw*19/80 -pw*11/100 + dw, ph*153/300 + dh, pw*19/80 + pw*11/100 + dw, ph*153/300 + dh + pw*682/5200);
            reused.draw(canvas);
            // BADGE
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw*19/80-pw*9/100 + dw, ph*195/300 + dh, pw*19/80 + pw*9/100 + dw,ph*195/300 + pw*9/50 + dh );
                reused.draw(canvas);
            } catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            paint.setTextSize(pw * 11 / 80);
            // FORMATION
            paint.setColor(goldPG18_2);
            // The text is right-aligned: x is the edge pw*69/80 minus the measured width.
            canvas.drawText(ListsAndArrays.formations_short[formation], pw*69/80 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph*131/300 + dh, paint);
            // NATION abb
            paint.setColor(coloursOn[1]);
            // There is no fallback here, so the nation name must exist and have at least three
            // characters.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(), pw*69/80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase()) + dw, ph*179/300 + dh, paint);
            // CLUB
            try {
                // A club name shorter than three characters makes substring throw, and the catch
                // then draws the whole name.
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase(), pw*69/80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase()) + dw, ph*227/300 + dh, paint);
            } catch (Exception e){
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw*69/80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) + dw, ph*227/300 + dh, paint);
            }
            // LEAGUE
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw*69/80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph*275/300 + dh, paint);
        }
    }

    private void drawSmallCard12 (Context mcontext, Canvas canvas, boolean right){
        paint.setTypeface(font11);
        if (right){
            // FLAG
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
            // The flag is drawn before the base card, so it shows only where the base image is
            // transparent.
            reused.setBounds(pw*62/600 + dw, ph*82/300 + dh, pw*262/600 + dw, ph*130/300 + dh);
            reused.draw(canvas);
            // BASE CARD
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh , dw + pw, dh + ph);
            reused.draw(canvas);
            // FACE
            reused = retrieveFace(mcontext);
            reused.setBounds(pw*29/48 - pw*34/120 + dw, ph*84/300 + pw/60 + dh, pw*29/48 + pw*34/120 + dw, ph*84/300 + dh + pw*35/60);
            reused.draw(canvas);
            // BADGE
            try {
                reused = retrieveBadge(mcontext);
                // The badge is a square of side pw*12/40 starting at pw*17/60-pw*12/80. With
                // pw=120 it spans 16 to 52.
                reused.setBounds(pw*17/60-pw*12/80 + dw, ph*143/300 + dh, pw*17/60 - pw*12/80 + pw*12/40 + dw,ph*143/300 + pw*12/40 + dh );
                reused.draw(canvas);
            } catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            paint.setColor(coloursOn[0]);
            // The shadow is offset left and down by pw/100. It stays on the shared paint until it
            // is cleared at the end of this method.
            paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
            paint.setTextSize(pw*12/55);
            canvas.drawText(String.valueOf(rating), pw*34/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*64/300 + dh, paint);
            paint.setTextSize(pw*17/100);
            canvas.drawText(usedPosition, pw*50/60 - paint.measureText(usedPosition) + dw, ph*57/300 + dh, paint);
        } else {
            // BASE CARD
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh , dw + pw, dh + ph);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
            paint.setTextSize(pw*12/55);
            canvas.drawText(String.valueOf(rating), pw*34/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*64/300 + dh, paint);
            paint.setTextSize(pw*17/100);
            canvas.drawText(usedPosition, pw*50/60 - paint.measureText(usedPosition) + dw, ph*57/300 + dh, paint);
            // FLAG
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
            reused.setBounds(pw*22/80 -pw*12/100 + dw, ph*143/300 + dh, pw*22/80 + pw*12/100  + dw, ph*143/300 + dh + pw*744/5200);
            reused.draw(canvas);
            // BADGE
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw*22/80-pw*9/100 + dw, ph*186/300 +  dh, pw*22/80 + pw*9/100 + dw,ph*186/300 + pw*9/50 + dh );
                reused.draw(canvas);
            } catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            paint.setTextSize(pw * 12 / 80);
            // FORMATION
            paint.setColor(coloursOn[1]);
            canvas.drawText(ListsAndArrays.formations_short[formation], pw*67/80 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph*123/300 + dh, paint);
            // NATION abb
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(), pw*67/80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase()) + dw, ph*171/300 + dh, paint);
            // CLUB
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase(), pw*67/80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase()) + dw, ph*219/300 + dh, paint);
            } catch (Exception e){
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw*67/80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) + dw, ph*219/300 + dh, paint);
            }
            // LEAGUE
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw*67/80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph*267/300 + dh, paint);
        }
        // clear the shadow
        paint.setShadowLayer(0,0,0, black);
    }

    /**
     * right is ignored, so both sides draw the same front. As in style 12, the flag goes under the
     * base card.
     */
    private void drawSmallCard11 (Context mcontext, Canvas canvas, boolean right){
        paint.setTypeface(font11);
        // FLAG
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
        reused.setBounds(pw*64/600 + dw, ph*89/300 + dh, pw*64/600 + pw*25/80  + dw, ph*89/300 + pw*17/80 + dh);
        reused.draw(canvas);
        // BASE CARD
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh , dw + pw, dh + ph);
        reused.draw(canvas);
        // FACE
        reused = retrieveFace(mcontext);
        // The face is not centred: it extends pw*40/120 left and pw*34/120 right of pw*59/96. With
        // pw=120 it is 74 wide and 77 tall.
        reused.setBounds(pw*59/96 - pw*40/120 + dw, ph*67/300 + pw*3/120 + dh, pw*59/96 + pw*34/120 + dw, ph*67/300 + dh + pw*40/60);
        reused.draw(canvas);
        // BADGE
        try {
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*32/120-pw*12/80 + dw, ph*143/300 + dh, pw*32/120 - pw*12/80 + pw*12/40 + dw,ph*143/300 + pw*12/40 + dh );
            reused.draw(canvas);
        } catch (Exception e){
            System.out.println("FIND ME " + club);
        }
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw*13/55);
        canvas.drawText(String.valueOf(rating), pw*33/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*66/300 + dh, paint);
        paint.setTextSize(pw*17/100);
        canvas.drawText(usedPosition, pw*52/60 - paint.measureText(usedPosition) + dw, ph*57/300 + dh, paint);
    }



    /**
     * These are keys into ClubsAndLeagues.clubHash and leagueHash. A key with no entry fails the
     * back-side text.
     */
    public Integer league, club;
}
