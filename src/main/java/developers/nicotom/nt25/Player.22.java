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

public class Player {
    /**
     * A single Paint is shared by every Player, so colour, typeface, size and alpha carry over
     * between calls. Each section sets what it needs before drawing.
     */
    private static Paint paint = new Paint();
    private static Typeface font17_1, font17_3;

    private static Resources resources;

    private static String Package;

    public String cardType;
    public Integer rating;

    public Integer league;
    public Integer club;
    public Integer nation;

    static int goldIconSmall18;

    private int dw;
    private int dh;
    private int pw;
    private int ph;
    private int[] coloursOn;

    private Drawable reused;

    public String usedPosition;

    /**
     * Draws the 2018-style small card into the box at (dw, dh), pw wide and ph tall. The front
     * shows the face, rating and position. The back shows the league, club and nation. coloursOn
     * needs at least two entries.
     */
    private void drawSmallCard18(Context mcontext, Canvas canvas, boolean front) {
        //main card
        paint.setColor(coloursOn[0]);
        paint.setTypeface(font17_1);

        // The resource name comes from cardType with spaces and hyphens turned into underscores
        // plus "_small", e.g. "fut18 gold worldcup-icon" becomes fut18_gold_worldcup_icon_small.
        // An unmatched name resolves to id 0, which getDrawable rejects by throwing.
        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        if (front) {
            reused = retrieveFace(mcontext);
            // The face is square and centred on pw*15/24. With pw=240 the centre is 150, the half
            // width is 80, so the box runs from 70 to 230 and is 160 tall.
            reused.setBounds(dw + pw * 15 / 24 - pw * 20 / 60, dh + ph * 56 / 300, dw + pw * 15 / 24 + pw * 20 / 60, dh + ph * 56 / 300 + pw * 20 / 30);
            reused.draw(canvas);

            //flag + logo
            if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {
                //flag
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package));
                reused.setBounds(dw + pw * 11 / 60 - pw * 10 / 100, dh + ph * 167 / 300, dw + pw * 11 / 60 + pw * 10 / 100, dh + ph * 167 / 300 + pw * 10 / 50);
                reused.draw(canvas);
                //badge
                try {
                    reused = retrieveBadge(mcontext);
                    reused.setBounds(dw + pw * 11 / 60 - pw * 10 / 100, dh + ph * 118 / 300, dw + pw * 11 / 60 + pw * 10 / 100, dh + ph * 118 / 300 + pw * 10 / 50);
                    reused.draw(canvas);
                } catch (Exception e) {
                    System.out.println("FIND ME " + club);
                }
            } else {
                //flag
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                // The flag is pw/5 wide and pw*620/5200 tall, about 5:3. With pw=240 that is
                // 48x28. World Cup flags at line 61 are square instead.
                reused.setBounds(dw + pw * 11 / 60 - pw * 10 / 100, dh + ph * 176 / 300, dw + pw * 11 / 60 + pw * 10 / 100, dh + ph * 176 / 300 + pw * 620 / 5200);
                reused.draw(canvas);
                //badge
                try {
                    reused = retrieveBadge(mcontext);
                    reused.setBounds(dw + pw * 11 / 60 - pw * 10 / 100, dh + ph * 124 / 300, dw + pw * 11 / 60 + pw * 10 / 100, dh + ph * 124 / 300 + pw * 10 / 50);
                    reused.draw(canvas);
                } catch (Exception e) {
                    System.out.println("FIND ME " + club);
                }
            }

            //rating & position
            if (cardType.equals("fut18 gold icon")) {
                // Gold icon cards use goldIconSmall18 instead of the secondary colour
                // coloursOn[1].
                paint.setColor(goldIconSmall18);
            } else {
                paint.setColor(coloursOn[1]);
            }

            paint.setTextSize(pw * 11 / 55);
            // The x value centres the text on the pw*11/60 column, and the y value is the text
            // baseline.
            canvas.drawText(String.valueOf(rating), pw * 11 / 60 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 95 / 300 + dh, paint);
            paint.setTextSize(pw * 11 / 100);
            canvas.drawText(usedPosition, pw * 11 / 60 - (paint.measureText(usedPosition)) / 2 + dw, ph * 118 / 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 37 / 50, dw + pw * 7 / 24 + pw * 10 / 60, dh + ph * 37 / 50 + pw * 10 / 60);
            // MULTIPLY tints the white basic icon with the card's main colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 13 / 100);
            canvas.drawText("BAS", pw * 95 / 200 + dw, ph * 42 / 50 + dh, paint);
        } else {
            reused = retrieveLeague(mcontext);
            // Keeps the league logo's aspect ratio: the box is about 19*pw/100 wide and the half
            // height is intrinsicHeight*19*pw/(intrinsicWidth*200). With pw=200 and a 100x50 logo,
            // the width is 38 and the half height is 9.
            reused.setBounds(dw + pw * 14 / 80 + pw / 100, dh + ph * 125 / 300 - reused.getIntrinsicHeight() * 19 * pw / (reused.getIntrinsicWidth() * 200), dw + pw * 14 / 80 + pw * 20 / 100, dh + ph * 125 / 300 + reused.getIntrinsicHeight() * 19 * pw / (reused.getIntrinsicWidth() * 200));
            reused.draw(canvas);

            //flag + logo
            if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {
                //flag
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package));
                reused.setBounds(dw + pw * 14 / 80, dh + ph * 215 / 300, dw + pw * 14 / 80 + pw * 10 / 50, dh + ph * 215 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } else {
                //flag
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(dw + pw * 14 / 80, dh + ph * 220 / 300, dw + pw * 14 / 80 + pw * 10 / 50, dh + ph * 220 / 300 + pw * 620 / 5200);
                reused.draw(canvas);
            }

            //badge
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 14 / 80 + pw / 100, dh + ph * 160 / 300, dw + pw * 14 / 80 + pw * 10 / 50, dh + ph * 160 / 300 + pw * 19 / 100);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //league, club, nation names
            if (cardType.equals("fut18 gold icon")) {
                paint.setColor(goldIconSmall18);
            } else {
                paint.setColor(coloursOn[1]);
            }

            paint.setTextSize(pw * 12 / 80);
            // Right-aligns the text to pw*63/80 by subtracting its measured width.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw * 63 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph * 140 / 300 + dh, paint);
            // substring(0, 3) throws for club names shorter than three characters. The catch then
            // draws the whole name instead.
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 63 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 195 / 300 + dh, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw * 63 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) + dw, ph * 195 / 300 + dh, paint);
            }
            // Integer division: if ph is below 150 the width is 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(ph / 150);
            // This must follow setColor, because setColor also replaces the alpha. Alpha 100 dims
            // the divider lines, and it is restored before the nation text.
            paint.setAlpha(100);
            canvas.drawLine(dw + (pw * 19 / 80), dh + (ph * 95 / 300), dw + (pw * 61 / 80), dh + (ph * 95 / 300), paint);
            canvas.drawLine(dw + (pw * 17 / 80), dh + (ph * 155 / 300), dw + (pw * 63 / 80), dh + (ph * 155 / 300), paint);
            paint.setAlpha(255);
            paint.setColor(coloursOn[0]);
            // There is no short-name fallback here, so the nation name must have at least three
            // characters.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 63 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 245 / 300 + dh, paint);

        }

    }

    /**
     * Draws the 2017-style small card with the same box and the same coloursOn rules as
     * drawSmallCard18.
     */
    private void drawSmallCard17(Context mcontext, Canvas canvas, boolean front) {
        //main card
        paint.setColor(coloursOn[0]);

        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        if (front) {
            reused = retrieveFace(mcontext);
            // The box is off-centre (left half pw*20/60, right half pw*14/60) but still square.
            // With pw=240 it runs from 90 to 226, which is 136 wide, equal to the pw*17/30 height.
            reused.setBounds(dw + pw * 17 / 24 - pw * 20 / 60, dh + ph * 69 / 300, dw + pw * 17 / 24 + pw * 14 / 60, dh + ph * 69 / 300 + pw * 17 / 30);
            reused.draw(canvas);

            //flag
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 17 / 60 - pw * 11 / 100, dh + ph * 163 / 300, dw + pw * 17 / 60 + pw * 11 / 100, dh + ph * 163 / 300 + pw * 682 / 5200);
            reused.draw(canvas);

            //badge
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 17 / 60 - pw * 10 / 100, dh + ph * 111 / 300, dw + pw * 17 / 60 + pw * 10 / 100, dh + ph * 111 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //rating & position
            paint.setTextSize(pw * 11 / 55);
            // Only the rating uses font17_3. The typeface goes back to font17_1 for the text that
            // follows.
            paint.setTypeface(font17_3);
            canvas.drawText(String.valueOf(rating), pw * 17 / 60 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 74 / 300 + dh, paint);
            paint.setTypeface(font17_1);
            paint.setTextSize(pw * 13 / 100);
            canvas.drawText(usedPosition, pw * 17 / 60 - paint.measureText(usedPosition) / 2 + dw, ph * 101 / 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 6 / 24, dh + ph * 36 / 50, dw + pw * 6 / 24 + pw * 11 / 60, dh + ph * 36 / 50 + pw * 11 / 60);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[1], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            paint.setTextSize(pw * 16 / 100);
            paint.setColor(coloursOn[1]);
            canvas.drawText("BAS", pw * 92 / 200 + dw, ph * 42 / 50 + dh, paint);

        } else {
            //flag
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 25 / 80 - pw * 12 / 120, dh + ph * 95 / 300, dw + pw * 25 / 80 + pw * 12 / 120, dh + ph * 95 / 300 + pw * 744 / 6240);
            reused.draw(canvas);

            //badge
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 25 / 80 - pw * 12 / 120, dh + ph * 145 / 300, dw + pw * 25 / 80 + pw * 12 / 120, dh + ph * 145 / 300 + pw * 12 / 60);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //nation, club, league names
            paint.setTextSize(pw * 12 / 80);
            paint.setTypeface(font17_1);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 61 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 123 / 300 + dh, paint);
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 61 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 183 / 300 + dh, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw * 61 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) + dw, ph * 183 / 300 + dh, paint);
            }
            paint.setColor(coloursOn[1]);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw * 61 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph * 243 / 300 + dh, paint);
        }
    }

}
