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

// Draws the big card faces for the fut18 and fut17 layouts: face, flag, badge,
// name, position, rating, stats and the club, league and nation text.
public class Player {
    /**
     * Paint is static, so every Player shares one. Colour, alpha, typeface and size carry over
     * between draws and between calls, so each step sets what it relies on before drawing.
     */
    private static String Package;
    private static Resources resources;
    private static Paint paint = new Paint();
    private static Typeface font18;
    private static Typeface font17_1;
    private static Typeface font17_3;
    /**
     * Holds whichever drawable is being placed. It is replaced at each step and means nothing
     * between calls.
     */
    private Drawable reused;
    public Integer league, club;
    public String cardType;
    public String cardName;
    public String usedPosition;
    public Integer nation;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;

    // card size and its offset on the canvas
    private int pw;
    private int ph;
    private int dw;
    private int dh;
    /**
     * In the fut18 layout, index 0 colours position and rating, 1 the name, and 2 the stats and
     * details. The fut17 layout also uses 0 for the league line and the basic icon tint, and 1 for
     * the "BASIC" text.
     */
    private int[] coloursOn;


    /**
     * Every position is a fraction of pw or ph plus the dw/dh offset. Square items take their
     * height from pw, so they keep their shape whatever ph is. Each term is divided on its own in
     * integer maths, so edges can land a pixel off.
     */
    private void drawBigCard18(Context mcontext, final Canvas canvas, boolean cardDetailsOn) {
        paint.setColor(coloursOn[1]);
        // The card type must name a drawable once spaces and hyphens become underscores, e.g.
        // "fut18 gold worldcup" becomes fut18_gold_worldcup.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // FACE

        reused = retrieveFace(mcontext);
        // The face is a square centred on pw*28/48. With pw = 240 the centre is 140 and the
        // half-width 76, so it spans x 64..216 and is 152 tall.
        reused.setBounds(pw * 28 / 48 - (pw * 19 / 60) + dw, ph * 37 / 600 + dh, pw * 28 / 48 + (pw * 19 / 60) + dw, ph * 37 / 600 + (pw * 19 / 30) + dh);
        reused.draw(canvas);

        // FLAG

        if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation+"_wc", "drawable", Package));
            reused.setBounds(pw * 17 / 120 - (pw * 9 / 120) + dw, ph * 122 / 300 + dh, pw * 17 / 120 + (pw * 9 / 120) + dw, ph * 122 / 300 + (pw * 9 / 60) + dh);
            reused.draw(canvas);
            paint.setTypeface(font18);
        }
        else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is pw*3/20 wide and pw*558/6240 tall. With pw = 240 that is 36 by 21.
            reused.setBounds(pw * 17 / 120 - (pw * 9 / 120) + dw, ph * 122 / 300 + dh, pw * 17 / 120 + (pw * 9 / 120) + dw, ph * 122 / 300 + (pw * 558 / 6240) + dh);
            reused.draw(canvas);
            paint.setTypeface(font17_1);
        }

        // BADGE

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 17 / 120 - (pw * 9 / 120) + dw, ph * 88 / 300 + dh, pw * 17 / 120 + (pw * 9 / 120) + dw, ph * 88 / 300 + (pw * 9 / 60) + dh);
        reused.draw(canvas);

        // NAME

        paint.setTextSize(pw * 11 / 110);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 71 / 100);
        // The name's centre, pw*14/24, equals the face centre pw*28/48.
        canvas.drawText(cardName.toUpperCase(), pw * 14 / 24 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 55 / 100 + dh, paint);

        // POSITION AND RATING

        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 8 / 100);

        // Position and rating always use font17_1, also on world cup cards. The flag branch only
        // picks the name's font.
        paint.setTypeface(font17_1);
        canvas.drawText(usedPosition, pw * 17 / 120 - paint.measureText(usedPosition) / 2 + dw, ph * 83 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), pw * 17 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 67 / 300 + dh, paint);

        // STATS AND CLUB/NATION

        if (cardDetailsOn) {
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), pw * 33 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 33 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 145 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 33 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 64 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 64 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 145 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 64 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 161 / 200 + dh, paint);

            paint.setTextSize(pw * 10 / 110);
            // Labels are drawn at alpha 200. Alpha goes back to 255 afterwards because the shared
            // paint keeps it.
            paint.setAlpha(200);
            // Any position other than exactly "GK" gets the outfield labels.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", pw * 79 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("SHO", pw * 79 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("PAS", pw * 79 / 200 + dw, ph * 321 / 400 + dh, paint);
                canvas.drawText("DRI", pw * 142 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("DEF", pw * 142 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("PHY", pw * 142 / 200 + dw, ph * 321 / 400 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 79 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("HAN", pw * 79 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("KIC", pw * 79 / 200 + dw, ph * 321 / 400 + dh, paint);
                canvas.drawText("REF", pw * 142 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("SPE", pw * 142 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("POS", pw * 142 / 200 + dw, ph * 321 / 400 + dh, paint);
            }
            paint.setAlpha(255);

            paint.setTextSize(pw * 8 / 110);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(pw * 31 / 96 + dw, ph * 84 / 100 + dh, pw * 31 / 96 + pw / 8 + dw, ph * 84 / 100 + pw / 8 + dh);
            // Multiply tints the icon with the stat colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 19 / 40 + dw, ph * 90 / 100 + dh, paint);
        }
        else {
            // setColor also replaces the alpha, so the alpha must be set after it.
            paint.setColor(coloursOn[2]);
            paint.setAlpha(200);
            paint.setTextSize(pw * 7 / 80);
            // league, nation and club must be keys of their maps. leagueHash holds arrays, and
            // entry 1 is the text shown. The league line is not passed to setFontSize, unlike
            // nation and club.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw * 26 / 80 + dw, ph * 144 / 200 + dh, paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), pw * 7 / 80, pw * 64 / 100);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), pw * 26 / 80 + dw, ph * 176 / 200 + dh, paint);
            // Drawn last, but it sits between league (144/200) and nation (176/200).
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw * 7 / 80, pw * 64 / 100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), pw * 26 / 80 + dw, ph * 160 / 200 + dh, paint);
        }
    }

    /**
     * Same scheme as drawBigCard18, with the face centred at two-thirds of the width. pw = 240
     * gives centre 160 and a face 128 pixels square.
     */
    private void drawBigCard17(Context mcontext, final Canvas canvas, boolean cardDetailsOn) {
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // FACE

        reused = retrieveFace(mcontext);
        reused.setBounds(pw * 16 / 24 - (pw * 16 / 60) + dw, ph * 84 / 600 + dh, pw * 16 / 24 + (pw * 16 / 60) + dw, ph * 84 / 600 + (pw * 16 / 30) + dh);
        reused.draw(canvas);

        // FLAG

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is twice pw*9/100 wide and pw*558/5200 tall. pw = 240 gives 42 by 25.
        reused.setBounds(pw * 35 / 120 - (pw * 9 / 100) + dw, ph * 121 / 300 + dh, pw * 35 / 120 + (pw * 9 / 100) + dw, ph * 121 / 300 + (pw * 558 / 5200) + dh);
        reused.draw(canvas);

        // BADGE

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 35 / 120 - (pw * 9 / 100) + dw, ph * 81 / 300 + dh, pw * 35 / 120 + (pw * 9 / 100) + dw, ph * 81 / 300 + (pw * 9 / 50) + dh);
        reused.draw(canvas);

        // NAME

        paint.setColor(coloursOn[1]);
        paint.setTextSize(pw * 11 / 110);
        paint.setTypeface(font17_1);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 80 / 100);
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 225 / 400 + dh, paint);

        // POSITION AND RATING

        paint.setTextSize(pw * 12 / 100);
        paint.setColor(coloursOn[0]);
        canvas.drawText(usedPosition, pw * 35 / 120 - paint.measureText(usedPosition) / 2 + dw, ph * 77 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        // The rating switches to font17_3. Later steps set font17_1 back before drawing more text.
        paint.setTypeface(font17_3);
        canvas.drawText(String.valueOf(rating), pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 55 / 300 + dh, paint);

        // STATS AND CLUB/NATION

        if (cardDetailsOn) {
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);

            paint.setTextSize(pw * 11 / 110);
            // Undoes the font17_3 left by the rating.
            paint.setTypeface(font17_1);
            paint.setAlpha(200);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PHY", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("REF", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("POS", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            paint.setAlpha(255);

            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 12 / 110);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(pw * 15 / 48 + dw, ph * 83 / 100 + dh, pw * 15 / 48 + pw / 9 + dw, ph * 83 / 100 + pw / 9 + dh);
            // Tinted with colour 0 here, but with colour 2 in the fut18 layout.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 18 / 40 + dw, ph * 89 / 100 + dh, paint);
        } else {
            paint.setTypeface(font17_1);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 12 / 110);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw / 2 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2 + dw, ph * 175 / 200 + dh, paint);
            paint.setColor(coloursOn[2]);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), pw * 12 / 110, pw * 85 / 100);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), pw / 2 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)) / 2 + dw, ph * 141 / 200 + dh, paint);
            paint.setTextSize(pw * 12 / 110);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw * 12 / 110, pw * 85 / 100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), pw / 2 - paint.measureText(ClubsAndLeagues.clubHash.get(club)) / 2 + dw, ph * 158 / 200 + dh, paint);
        }
    }

}
