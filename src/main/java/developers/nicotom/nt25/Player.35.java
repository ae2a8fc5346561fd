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

public class Player {

    public String cardName, cardType, usedPosition;
    public Integer rating, rating1, rating2, rating3, rating4, rating5, rating6, nation, league, club;
    /**
     * dw, dh are the card's top-left corner and pw, ph its size; every position below is a
     * fraction of these, multiplied before dividing so integer division keeps precision.
     */
    private int pw, ph;
    private int dw, dh;
    private int[] coloursOn;

    private Drawable reused;

    /**
     * Shared by every Player, so each draw method sets colour and typeface itself and must undo
     * any shadow or alpha it changes, or the next card inherits it.
     */
    private static Paint paint = new Paint();
    private static Typeface font14_2,font11;
    static int black, gray2;

    //Resources-----------------------------------------------------------------------------------------------------
    private static String Package;
    private static Resources resources;
    public static int formation = 0;


    //Card bitmaps and canvases------------------------------------------------------------------------------------------

    private void drawBigCard14(Context context, Canvas tempCanvas, boolean front) {

        String smallString;
        paint.setColor(coloursOn[0]);
        paint.setTypeface(font14_2);
        // Resource names allow only underscores, so "fut14 gold non-rare nif" becomes
        // "fut14_gold_non_rare_nif". If no drawable matches, the id is 0 and getDrawable throws
        // Resources.NotFoundException.
        int id = resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package);
        reused = ContextCompat.getDrawable(context,id);
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(tempCanvas);
        reused = retrieveFace(context);
        // Both width and height come from pw, so the face stays square whatever ph is. At pw=600
        // it spans 178+174=352 across and 352 down.
        reused.setBounds(
                dw + pw * 164 / 240 - pw * 178 / 600, dh + ph * 101 / 600,
                dw +pw * 164 / 240 + pw * 174 / 600, dh + ph * 101 / 600 + pw * 176 / 300);
        reused.draw(tempCanvas);
        id = resources.getIdentifier("flag_" + nation, "drawable", Package);
        reused = ContextCompat.getDrawable(context,id);
        // Flag is 0.22·pw wide and pw·682/5200 tall. At pw=5200 that is 1144×682, the same aspect
        // ratio as the flag in drawBigCard13.
        reused.setBounds(
                dw +pw * 34 / 120 - pw * 11 / 100, dh + ph * 132 / 300,
                dw + pw * 34 / 120 + pw * 11 / 100, dh + ph * 132 / 300 + pw * 682 / 5200);
        reused.draw(tempCanvas);
        reused = retrieveBadge(context);
        // Badge is 0.2·pw in both directions, so it is square.
        reused.setBounds(
                dw + pw * 34 / 120 - pw * 10 / 100, dh + ph * 88 / 300,
                dw + pw * 34 / 120 + pw * 10 / 100, dh + ph * 88 / 300 + pw * 10 / 50);
        reused.draw(tempCanvas);

        // The shadow offset is pw/100 in integer maths, so below pw=100 the radius is 0, which
        // removes the shadow layer.
        if (!cardType.equals("fut14 gold non-rare nif"))
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        else paint.setShadowLayer(0, 0, 0, black);

        smallString = cardName.toUpperCase();
        paint.setTextSize(pw * 13 / 110);
        // Starts from the base name size with a width limit of 80% of the card.
        ListsAndArrays.setFontSize(paint,smallString,pw * 13 / 110,pw * 80 / 100);
        // The x value is the centre point minus half the measured width, so the text is centred.
        // It must be measured after the size is set.
        tempCanvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 14 / 100, paint);

        paint.setTextSize(pw * 9 / 55);
        // rating is an Integer, so a null value is drawn as the text "null".
        tempCanvas.drawText(String.valueOf(rating), dw + pw * 23 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 71 / 300, paint);

        paint.setTextSize(pw * 9 / 100);
        tempCanvas.drawText(usedPosition, dw + pw * 20 / 60, dh + ph * 67 / 300, paint);

        // Stat values go in two columns, rating1–3 on the left and rating4–6 on the right, on rows
        // at 143, 161 and 179 of 200.
        if (front) {
            paint.setTextSize(pw * 11 / 110);
            tempCanvas.drawText(String.valueOf(rating1), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 143 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating2), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 161 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating3), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 179 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 143 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 161 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 179 / 200, paint);
            // Labels are drawn at partial alpha; line 105 restores full opacity before the BASIC
            // icon and text.
            paint.setAlpha(200);

            // Goalkeepers reuse the same six slots with goalkeeper labels.
            if (!usedPosition.equals("GK")) {
                tempCanvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 143 / 200, paint);
                tempCanvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 161 / 200, paint);
                tempCanvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 179 / 200, paint);
                tempCanvas.drawText("DRI", dw + pw * 137 / 200, dh + ph * 143 / 200, paint);
                tempCanvas.drawText("DEF", dw + pw * 137 / 200, dh + ph * 161 / 200, paint);
                tempCanvas.drawText("HEA", dw + pw * 137 / 200, dh + ph * 179 / 200, paint);
            } else {
                tempCanvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 143 / 200, paint);
                tempCanvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 161 / 200, paint);
                tempCanvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 179 / 200, paint);
                tempCanvas.drawText("REF", dw + pw * 137 / 200, dh + ph * 143 / 200, paint);
                tempCanvas.drawText("SPE", dw + pw * 137 / 200, dh + ph * 161 / 200, paint);
                tempCanvas.drawText("POS", dw + pw * 137 / 200, dh + ph * 179 / 200, paint);
            }
            paint.setAlpha(255);
            reused = ContextCompat.getDrawable(context,R.drawable.basic);
            reused.setBounds(
                    dw + pw * 14 / 48, dh + ph * 112 / 200,
                    dw + pw * 14 / 48 + pw * 9 / 70, dh + ph * 112 / 200 + pw * 9 / 70);
            // MULTIPLY tints the icon with the card's main text colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(tempCanvas);
            tempCanvas.drawText("BASIC", dw + pw * 18 / 40, dh + ph * 125 / 200, paint);
        } else {
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[1]);

            // league must have an entry in leagueHash; element 1 of that entry is the text shown.
            smallString = ClubsAndLeagues.leagueHash.get(league)[1];
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2, dh + ph * 179 / 200, paint);

            smallString = ClubsAndLeagues.nationHash.get(nation);
            ListsAndArrays.setFontSize(paint,smallString,pw * 11 / 110,pw * 85 / 100);
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)) / 2, dh + ph * 143 / 200, paint);

            // Resets to the base size, because the nation line may have left a different size set.
            paint.setTextSize(pw * 11 / 110);
            smallString = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint,smallString,pw * 11 / 110,pw * 85 / 100);
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.clubHash.get(club)) / 2, dh + ph * 161 / 200, paint);
        }

        // Clears the shadow so it does not carry over into later drawing through the shared paint.
        paint.setShadowLayer(0,0,0,black);
    }

    /**
     * Same layout steps as drawBigCard14 but with different fractions and font. This version also
     * draws the formation, and on the front its stats use coloursOn[1].
     */
    private void drawBigCard13(Context context, Canvas tempCanvas, boolean front) {
        String smallString;
        paint.setTypeface(font11);
        paint.setColor(coloursOn[0]);

        int id = resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package);
        reused = ContextCompat.getDrawable(context,id);
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(tempCanvas);
        reused = retrieveFace(context);
        // Square face again: at pw=600 it is 320 wide and 320 tall.
        reused.setBounds(
                dw + pw * 157 / 240 - pw * 160 / 600, dh + ph * 215 / 600,
                dw +pw * 157 / 240 + pw * 160 / 600, dh + ph * 215 / 600 + pw * 160 / 300);
        reused.draw(tempCanvas);
        id = resources.getIdentifier("flag_" + nation, "drawable", Package);
        reused = ContextCompat.getDrawable(context,id);
        reused.setBounds(
                dw +pw * 28 / 120 - pw * 13 / 100, dh + ph * 175 / 300,
                dw + pw * 28 / 120 + pw * 13 / 100, dh + ph * 175 / 300 + pw * 806 / 5200);
        reused.draw(tempCanvas);
        reused = retrieveBadge(context);
        reused.setBounds(
                dw + pw * 28 / 120 - pw * 13 / 100, dh + ph * 120 / 300,
                dw + pw * 28 / 120 + pw * 13 / 100, dh + ph * 120 / 300 + pw * 13 / 50);
        reused.draw(tempCanvas);

        paint.setTextSize(pw * 10 / 110);
        smallString = cardName.toUpperCase();
        ListsAndArrays.setFontSize(paint,smallString,pw * 10 / 110, pw * 54 / 100);
        tempCanvas.drawText(cardName.toUpperCase(), dw + pw * 135 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 79 / 300, paint);

        paint.setTextSize(pw * 9 / 110);
        // formation is static and shared by all players. It must be a valid index into
        // formations_short.
        tempCanvas.drawText(ListsAndArrays.formations_short[formation], dw + pw * 135 / 200 - paint.measureText(ListsAndArrays.formations_short[formation]) / 2, dh + ph * 162 / 500, paint);

        paint.setTextSize(pw * 10 / 55);
        tempCanvas.drawText(String.valueOf(rating), dw + pw * 26 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 90 / 300, paint);

        paint.setTextSize(pw * 9 / 100);
        tempCanvas.drawText(usedPosition, dw + pw * 26 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 106 / 300, paint);

        if (front) {
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 10 / 110);
            tempCanvas.drawText(String.valueOf(rating1), dw + pw * 17 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 157 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating2), dw + pw * 17 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 173 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating3), dw + pw * 17 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 189 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 157 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 173 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 189 / 200, paint);

            if (!usedPosition.equals("GK")) {
                tempCanvas.drawText("PAC", dw + pw * 49 / 200, dh + ph * 157 / 200, paint);
                tempCanvas.drawText("SHO", dw + pw * 49 / 200, dh + ph * 173 / 200, paint);
                tempCanvas.drawText("PAS", dw + pw * 49 / 200, dh + ph * 189 / 200, paint);
                tempCanvas.drawText("DRI", dw + pw * 137 / 200, dh + ph * 157 / 200, paint);
                tempCanvas.drawText("DEF", dw + pw * 137 / 200, dh + ph * 173 / 200, paint);
                tempCanvas.drawText("HEA", dw + pw * 137 / 200, dh + ph * 189 / 200, paint);
            } else {
                tempCanvas.drawText("DIV", dw + pw * 49 / 200, dh + ph * 157 / 200, paint);
                tempCanvas.drawText("HAN", dw + pw * 49 / 200, dh + ph * 173 / 200, paint);
                tempCanvas.drawText("KIC", dw + pw * 49 / 200, dh + ph * 189 / 200, paint);
                tempCanvas.drawText("REF", dw + pw * 137 / 200, dh + ph * 157 / 200, paint);
                tempCanvas.drawText("SPE", dw + pw * 137 / 200, dh + ph * 173 / 200, paint);
                tempCanvas.drawText("POS", dw + pw * 137 / 200, dh + ph * 189 / 200, paint);
            }
        } else {
            paint.setTextSize(pw * 10 / 110);
            paint.setColor(coloursOn[1]);

            smallString = ClubsAndLeagues.leagueHash.get(league)[1];
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2, dh + ph * 189 / 200, paint);

            smallString = ClubsAndLeagues.nationHash.get(nation);
            ListsAndArrays.setFontSize(paint,smallString,pw * 10 / 110,pw * 80 / 100);
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)) / 2, dh + ph * 157 / 200, paint);

            paint.setTextSize(pw * 11 / 110);
            smallString = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint,smallString,pw * 11 / 110,pw * 80 / 100);
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.clubHash.get(club)) / 2, dh + ph * 173 / 200, paint);
        }
    }
}
