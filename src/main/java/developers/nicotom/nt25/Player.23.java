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
    static int black, gray2;
    public Integer club;
    public Integer league;
    public Integer nation;
    public Integer rating;
    public String cardType;
    public String usedPosition;
    private static Paint paint = new Paint();
    private static String Package;
    private static Typeface font16;
    private static Typeface font14_2;
    private static Resources resources;
    private int[] coloursOn;
    private int dw, dh;
    private int pw;
    private int ph;
    private Drawable reused;

    /**
     * Draws the small card into the box at (dw, dh) of size pw by ph. When flipSide is true it
     * draws the face side with face, rating, position and "BAS" box. Otherwise it draws the flag
     * and badge with nation, club and league text. All positions are integer fractions of pw or
     * ph.
     */
    private void drawSmallCard16(Context mcontext, Canvas canvas, boolean flipSide) {
        paint.setTypeface(font16);
        paint.setColor(coloursOn[0]);
        // The resource name comes from cardType with spaces and hyphens turned into underscores,
        // e.g. "fut15 gold non-rare nif" becomes "fut15_gold_non_rare_nif_small". getIdentifier
        // returns 0 for an unknown name, and getDrawable then throws. In this method both sides
        // use this same background.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        if (flipSide) {
            reused = retrieveFace(mcontext);
            // Multiplying before dividing keeps integer precision. With pw = 120 the face centre
            // is 120*17/24 = 85, and it spans 85-40 = 45 to 85+28 = 113. Its height, 120*17/30 =
            // 68, comes from the width, so the face keeps its shape whatever ph is.
            reused.setBounds(dw + pw * 17 / 24 - pw * 20 / 60, dh + ph * 71 / 300,
                    dw + pw * 17 / 24 + pw * 14 / 60, dh + ph * 71 / 300 + pw * 17 / 30);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag width is 2*pw*11/100 and its height is pw*682/5200. With pw = 120 that
            // gives a 26 by 15 flag, both taken from pw.
            reused.setBounds(dw + pw * 15 / 60 - pw * 11 / 100, dh + ph * 167 / 300,
                    dw + pw * 15 / 60 + pw * 11 / 100, dh + ph * 167 / 300 + pw * 682 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 15 / 60 - pw * 10 / 100, dh + ph * 114 / 300,
                        dw + pw * 15 / 60 + pw * 10 / 100, dh + ph * 114 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                // A badge that fails to load only skips the badge. The rest of the card is still
                // drawn, and the club id is printed.
                System.out.println("FIND ME " + club);
            }
            //Texts
            paint.setTextSize(pw * 12 / 55);
            // Subtracting half the measured width centres the rating on x = pw*15/60.
            canvas.drawText(String.valueOf(rating), dw + pw * 15 / 60 - paint.measureText(String.valueOf(rating)) / 2F, dh + ph * 78 / 300, paint);
            paint.setTextSize(pw * 12 / 100);
            canvas.drawText(usedPosition, dw + pw * 15 / 60 - paint.measureText(usedPosition) / 2F, dh + ph * 105 / 300, paint);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 36 / 50,
                    dw + pw * 7 / 24 + pw * 11 / 60, dh + ph * 36 / 50 + pw * 11 / 60);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[1], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            paint.setTextSize(pw * 14 / 100);
            // The colour stays coloursOn[1] after this branch. The next call resets it at the top.
            paint.setColor(coloursOn[1]);
            canvas.drawText("BAS", dw + pw / 2, dh + ph * 42 / 50, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 20 / 80 - pw * 10 / 100, dh + ph * 112 / 300,
                    dw + pw * 20 / 80 + pw * 10 / 100, dh + ph * 112 / 300 + pw * 620 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 20 / 80 - pw * 10 / 100, dh + ph * 154 / 300,
                        dw + pw * 20 / 80 + pw * 10 / 100, dh + ph * 154 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //Texts
            paint.setTextSize(pw * 11 / 80);
            // Right-aligned text: the anchor x minus the measured width. Only the first three
            // letters of the nation name are drawn, in upper case.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 139 / 300, paint);
            try {
                // A club name shorter than three characters makes substring throw. The catch then
                // draws the whole name.
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 191 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), dh + ph * 191 / 300, paint);
            }
            paint.setColor(coloursOn[1]);
            // Element [1] of the league entry is drawn, right-aligned at pw*61/80.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + pw * 61 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + ph * 243 / 300, paint);
        }
    }

    /**
     * Same layout idea as drawSmallCard16, but the back side has its own "_small_back" image and
     * the text uses a drop shadow.
     */
    private void drawSmallCard15(Context mcontext, Canvas canvas, boolean flipSide) {
        paint.setTypeface(font14_2);
        paint.setColor(coloursOn[0]);
        // Every type except this exact string gets a shadow offset left and down by pw/100. For pw
        // below 100 the integer division gives 0, so no shadow shows.
        if (!(cardType.equals("fut15 gold non-rare nif")))
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        if (flipSide) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 16 / 24 - pw * 39 / 120, dh + ph * 69 / 300,
                    dw + pw * 16 / 24 + pw * 39 / 120, dh + ph * 69 / 300 + pw * 39 / 60);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 15 / 60 - pw * 11 / 80, dh + ph * 168 / 300,
                    dw + pw * 15 / 60 + pw * 11 / 80, dh + ph * 168 / 300 + pw * 682 / 4160);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 15 / 60 - pw * 9 / 80, dh + ph * 105 / 300,
                        dw + pw * 15 / 60 + pw * 9 / 80, dh + ph * 105 / 300 + pw * 9 / 40);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //Texts
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 27 / 120 - paint.measureText(String.valueOf(rating)) / 2F, dh + ph * 72 / 300, paint);

            paint.setTextSize(pw * 14 / 100);
            // The position is left-aligned from pw*24/60 here, not centred.
            canvas.drawText(usedPosition, dw + pw * 24 / 60, dh + ph * 66 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 38 / 50,
                    dw + pw * 7 / 24 + pw / 5, dh + ph * 38 / 50 + pw / 5);
            // The tint here is coloursOn[0], the text colour, where drawSmallCard16 uses
            // coloursOn[1].
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BAS", dw + pw * 21 / 40, dh + ph * 44 / 50, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 19 / 80 - pw * 11 / 100, dh + ph * 120 / 300,
                    dw + pw * 19 / 80 + pw * 11 / 100, dh + ph * 120 / 300 + pw * 682 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 19 / 80 - pw * 10 / 100, dh + ph * 174 / 300,
                        dw + pw * 19 / 80 + pw * 10 / 100, dh + ph * 174 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }
            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 149 / 300, paint);
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 208 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), dh + ph * 208 / 300, paint);
            }
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + ph * 263 / 300, paint);
        }

        // paint is static and shared by every Player. The shadow has to be cleared here, or text
        // drawn later by any card, including drawSmallCard16 which never sets one, would carry it.
        paint.setShadowLayer(0, 0, 0, black);
    }

    private void drawSmallCard14(Context mcontext, Canvas canvas, boolean flipSide) {
        paint.setTypeface(font14_2);
        paint.setColor(coloursOn[0]);
        if (!(cardType.equals("fut14 gold non-rare nif"))) {
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        }
        if (flipSide) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 31 / 48 - pw * 39 / 120, dh + ph * 74 / 300,
                    dw + pw * 31 / 48 + pw * 39 / 120, dh + ph * 74 / 300 + pw * 39 / 60);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 14 / 60 - pw * 11 / 80, dh + ph * 168 / 300,
                    dw + pw * 14 / 60 + pw * 11 / 80, dh + ph * 168 / 300 + pw * 682 / 4160);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 14 / 60 - pw * 9 / 80, dh + ph * 105 / 300,
                        dw + pw * 14 / 60 + pw * 9 / 80, dh + ph * 105 / 300 + pw * 9 / 40);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //Texts
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 27 / 120 - paint.measureText(String.valueOf(rating)) / 2F, dh + ph * 72 / 300, paint);
            //Dividing line
            paint.setStrokeWidth(pw / 150);
            canvas.drawLine(dw + pw * 46 / 120, dh + ph * 39 / 300,
                    dw + pw * 46 / 120, dh + ph * 67 / 300, paint);
            paint.setTextSize(pw * 14 / 100);
            canvas.drawText(usedPosition, dw + pw * 25 / 60, dh + ph * 70 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 39 / 50,
                    dw + pw * 7 / 24 + pw / 5, dh + ph * 39 / 50 + pw / 5);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BAS", dw + pw * 21 / 40, dh + ph * 44 / 50, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 19 / 80 - pw * 11 / 100, dh + ph * 120 / 300,
                    dw + pw * 19 / 80 + pw * 11 / 100, dh + ph * 120 / 300 + pw * 682 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 19 / 80 - pw * 10 / 100, dh + ph * 176 / 300,
                        dw + pw * 19 / 80 + pw * 10 / 100, dh + ph * 176 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }
            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 149 / 300, paint);
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 211 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), dh + ph * 211 / 300, paint);
            }
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + ph * 263 / 300, paint);
        }
        // Clears the shadow on the shared paint, as in drawSmallCard15.
        paint.setShadowLayer(0, 0, 0, black);
    }
}
