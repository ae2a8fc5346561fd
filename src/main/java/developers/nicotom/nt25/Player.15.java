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
import developers.nicotom.nt25.data.ListsAndArrays;

/**
 * Draws a player's pack card onto the canvas in a pw by ph box offset by (dw, dh). Every size is
 * an integer fraction of pw or ph, multiplied before dividing so small fractions are not truncated
 * to 0.
 */
public class Player {
    /**
     * This paint is shared by every Player, so colour, alpha, typeface, shadow and text size carry
     * over between calls. Each draw method sets what it uses and restores alpha.
     */
    private static Paint paint = new Paint();
    private static Typeface font11, font14_2;
    private static Resources resources;
    private static String Package;
    static int gray2, black;
    public String cardType;
    private int[] coloursOn;
    private Drawable reused;
    private int pw, ph, dw, dh;
    public static int formation = 0;
    public String cardName, usedPosition;
    public Integer rating, rating1, rating2, rating3, rating4, rating5, rating6, nation;

    /**
     * customAlpha is expected in 0..1 and scales to 0..255, for example 0.5 gives 127. Layers are
     * drawn background, face, flag, badge, then text, so later ones sit on top.
     */
    private void drawBigPackCardLow14(Context mcontext, Canvas canvas, float customAlpha) {
        paint.setColor(coloursOn[0]);
        // setColor replaces alpha with the colour's own, so alpha has to be applied after it.
        paint.setAlpha((int) (255 * customAlpha));
        paint.setTypeface(font14_2);
        int customAlphaInt = (int) (255 * customAlpha);
        // Resource names allow only letters, digits and underscores, so "fut14 gold non-rare nif"
        // is looked up as "fut14_gold_non_rare_nif". An unknown name gives id 0, which getDrawable
        // rejects with an exception.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        // Drawables from one resource can share state, so alpha goes back to 255 to keep other
        // draws of it opaque.
        reused.setAlpha(255);
        reused = retrieveFace(mcontext);
        // The face is centred near x = pw*164/240, reaching 178/600 of pw left and 174/600 right.
        // Its height also uses pw, so it keeps its shape whatever ph is. With pw = 600, x runs
        // from 232 to 584 and the height is 352.
        reused.setBounds(pw * 164 / 240 - pw * 178 / 600 + dw, ph * 101 / 600 + dh
                , pw * 164 / 240 + pw * 174 / 600 + dw, ph * 101 / 600 + pw * 176 / 300 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is 22/100 of pw wide and 682/5200 of pw tall. With pw = 520 that is 114 by 68.
        reused.setBounds(pw * 34 / 120 - pw * 11 / 100 + dw, ph * 132 / 300 + dh
                , pw * 34 / 120 + pw * 11 / 100 + dw, ph * 132 / 300 + pw * 682 / 5200 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 34 / 120 - pw * 10 / 100 + dw, ph * 88 / 300 + dh
                , pw * 34 / 120 + pw * 10 / 100 + dw, ph * 88 / 300 + pw * 10 / 50 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        // Radius and offset are pw/100 in integer division, so cards under 100 px wide get a
        // radius of 0, which draws no shadow.
        if (!cardType.equals("fut14 gold non-rare nif"))
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        else paint.setShadowLayer(0, 0, 0, black);
        paint.setTextSize(pw * 13 / 110);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 13 / 110, pw * 80 / 100);
        // The width is measured after setFontSize, so centring uses the size it leaves on the
        // paint.
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw
                , ph * 14 / 100 + dh, paint);
        paint.setTextSize(pw * 9 / 55);
        // String.valueOf on a null Integer draws the text "null" rather than throwing.
        canvas.drawText(String.valueOf(rating), pw * 23 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw
                , ph * 71 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(usedPosition, pw * 20 / 60 + dw, ph * 67 / 300 + dh, paint);
        paint.setTextSize(pw * 11 / 110);
        canvas.drawText(String.valueOf(rating1), pw * 22 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw
                , ph * 143 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 22 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw
                , ph * 161 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 22 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw
                , ph * 179 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw
                , ph * 143 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw
                , ph * 161 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw
                , ph * 179 / 200 + dh, paint);
        paint.setAlpha(200);
        // Goalkeepers get their own six labels in the same grid slots as the outfield stats.
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
        } else {
            canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText("REF", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("POS", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
        }
        paint.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
        reused.setBounds(pw * 14 / 48 + dw, ph * 112 / 200 + dh,
                pw * 14 / 48 + pw * 9 / 70 + dw, ph * 112 / 200 + pw * 9 / 70 + dh);
        // Multiply tints the badge with the card's main colour.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", pw * 18 / 40 + dw, ph * 125 / 200 + dh, paint);
        // Shadow and alpha are cleared so the shared paint does not carry them into the next draw.
        paint.setShadowLayer(0, 0, 0, black);
        paint.setAlpha(255);
    }

    /**
     * No shadow is set here, so text uses whatever shadow the shared paint last held. coloursOn
     * needs at least two entries, because index 1 colours the stats.
     */
    private void drawBigPackCardLow13(Context mcontext, Canvas canvas, float customAlpha) {
        paint.setTypeface(font11);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * customAlpha));
        int customAlphaInt = (int) (255 * customAlpha);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveFace(mcontext);
        reused.setBounds(pw * 157 / 240 - pw * 160 / 600 + dw, ph * 215 / 600 + dh
                , pw * 157 / 240 + pw * 160 / 600 + dw, ph * 215 / 600 + pw * 160 / 300 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(pw * 28 / 120 - pw * 13 / 100 + dw, ph * 175 / 300 + dh
                , pw * 28 / 120 + pw * 13 / 100 + dw, ph * 175 / 300 + pw * 806 / 5200 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 28 / 120 - pw * 13 / 100 + dw, ph * 120 / 300 + dh
                , pw * 28 / 120 + pw * 13 / 100 + dw, ph * 120 / 300 + pw * 13 / 50 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setTextSize(pw * 10 / 110);

        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 10 / 110, pw * 54 / 100);
        canvas.drawText(cardName.toUpperCase(), pw * 135 / 200 - paint.measureText(cardName.toUpperCase()) / 2 + dw
                , ph * 79 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 110);
        // formation is static and shared by all players, and it must be a valid index into
        // formations_short.
        canvas.drawText(ListsAndArrays.formations_short[formation], pw * 135 / 200 + dw - paint.measureText(ListsAndArrays.formations_short[formation]) / 2
                , ph * 162 / 500 + dh, paint);
        paint.setTextSize(pw * 10 / 55);
        canvas.drawText(String.valueOf(rating), pw * 26 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw
                , ph * 90 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(usedPosition, pw * 26 / 120 - paint.measureText(usedPosition) / 2 + dw, ph * 106 / 300 + dh, paint);
        paint.setColor(coloursOn[1]);
        // Switching colour resets alpha, so customAlpha is applied again.
        paint.setAlpha((int) (255 * customAlpha));
        paint.setTextSize(pw * 10 / 110);
        canvas.drawText(String.valueOf(rating1), pw * 17 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw
                , ph * 157 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 17 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw
                , ph * 173 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 17 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw
                , ph * 189 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw
                , ph * 157 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw
                , ph * 173 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw
                , ph * 189 / 200 + dh, paint);
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("SHO", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("PAS", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
        } else {
            canvas.drawText("DIV", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("HAN", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("KIC", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText("REF", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("POS", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
        }
        paint.setAlpha(255);
    }
}
