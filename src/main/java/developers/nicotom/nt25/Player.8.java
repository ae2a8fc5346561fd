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
 * Draws a player card onto a canvas in stages as tunnelVal grows. The static paint, fonts,
 * resources and Package are shared by every instance, so any paint state one draw leaves behind
 * carries into the next.
 */
public class Player {

    static int black;
    static int gray2;
    private int coloursOn[];
    private static Typeface font11,font14_2;
    private int dw, dh, pw, ph;
    public String cardType, cardName, usedPosition;
    public Integer rating, rating1, rating2, rating3, rating4, rating5, rating6, nation;
    private Drawable reused;
    public static int formation=0;
    /**
     * Must be assigned before either draw method runs, since both look up drawables through it
     * with Package.
     */
    private static Resources resources;
    private static String Package;
    /**
     * Shared by all players. Each block sets alpha back to 255 after drawing so later text is not
     * left faded.
     */
    private static Paint paint = new Paint();


    /**
     * Layers appear at rising tunnelVal thresholds, each fading in linearly to alpha 255: flag
     * t≈0.33–0.42, position t≈0.88–1.12, badge t≈2.30–3.04, face t 2.8–3.2, text t 4.5–4.9. Below
     * about 0.33 only the card background is drawn.
     */
    void drawBigPackCard14(Context mcontext, Canvas canvas, float tunnelVal) {

        paint.setColor(coloursOn[0]);

        paint.setTypeface(font14_2);

        // Spaces and hyphens become underscores because Android resource names only allow letters,
        // digits and underscores. A type with no matching drawable gives identifier 0, and
        // getDrawable then throws.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh,
                dw + pw, (dh + ph));
        reused.draw(canvas);

        if (3.35f * tunnelVal > 1.1f) {
            // A null nation builds the name "flag_null".
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Height is scaled from pw, not ph, so the flag keeps its shape whatever the card
            // height. For pw=200 it is 44 wide and 26 tall.
            reused.setBounds(dw + pw * 34 / 120 - pw * 11 / 100, dh + ph * 132 / 300,
                    dw + pw * 34 / 120 + pw * 11 / 100, dh + ph * 132 / 300 + pw * 682 / 5200);
            if (3.35f * tunnelVal < 1.4f) {
                // Example: t=0.38 gives 3.35*0.38 = 1.273, and (1.273-1.1)*255/0.3 ≈ 147.
                reused.setAlpha((int) ((3.35f * tunnelVal - 1.1f) * 255 / 0.3));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            // Drawables loaded from the same resource can share state, so the alpha is reset to
            // keep a later draw of this flag from appearing faded.
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);

        if (2.15f * tunnelVal > 1.9f) { //text
            // The shadow stays on the shared paint for every later text draw in this method.
            if (!cardType.equals("fut14 gold non-rare nif")) paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
            else paint.setShadowLayer(0, 0, 0, black);

            if (2.15f * tunnelVal < 2.4f) {
                paint.setAlpha((int) ((2.15f * tunnelVal - 1.9f) / 0.5f * 255));
            } else paint.setAlpha(255);

            // Integer division truncates. For pw=220 the size is 19, not 19.8.
            paint.setTextSize(9 * pw / 100);
            // The x position is fixed, not centred, so the text starts at about a third of the
            // card width.
            canvas.drawText(usedPosition, dw + 20 * pw / 60,
                    67 * ph / 300 + dh, paint);
            paint.setAlpha(255);
        }

        if (1.35f * tunnelVal > 3.1f) { //badge
            reused = retrieveBadge(mcontext);
            // Width and height are both 20% of pw, so the badge is square.
            reused.setBounds(dw + pw * 34 / 120 - pw * 10 / 100, dh + ph * 88 / 300,
                    dw + pw * 34 / 120 + pw * 10 / 100, dh + ph * 88 / 300 + pw * 10 / 50);
            if (1.35f * tunnelVal < 4.1f) {
                reused.setAlpha((int) ((1.35f * tunnelVal - 3.1f) / (4.1f - 3.1f) * 255));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 2.8f) { //face
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 164 / 240 - pw * 178 / 600, dh + ph * 101 / 600,
                    dw + pw * 164 / 240 + pw * 174 / 600, dh + ph * 101 / 600 + pw * 176 / 300);
            if (tunnelVal < 3.2f) {
                // Example: t=3.0 gives 0.2*255/0.4 = 127.
                reused.setAlpha((int) ((tunnelVal - 2.8f) * 255 / 0.4f));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 4.5) { //name, ratings and stats
            if (tunnelVal < 4.9f) {
                paint.setAlpha((int) ((tunnelVal - 4.5f) * 255 / 0.4f));
            } else paint.setAlpha(255);

            paint.setTextSize(pw * 13 / 110);
            // measureText runs after this call, so the centring below uses whatever size
            // setFontSize leaves on the paint.
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 13 / 110, pw * 80 / 100);
            canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw,
                    14 * ph / 100 + dh, paint);
            paint.setTextSize(pw * 9 / 55);
            // String.valueOf on a null Integer draws the text "null" rather than throwing.
            canvas.drawText(String.valueOf(rating), pw * 23 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,
                    71 * ph / 300 + dh, paint);

            paint.setTextSize(pw * 11 / 110);
            canvas.drawText(String.valueOf(rating1), 22 * pw / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw,
                    143 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), 22 * pw / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw,
                    161 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), 22 * pw / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw,
                    179 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), 61 * pw / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw,
                    143 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), 61 * pw / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw,
                    161 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), 61 * pw / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw,
                    179 * ph / 200 + dh, paint);
            // The labels are drawn slightly transparent so the numbers stand out against them.
            paint.setAlpha(200);
            // Goalkeepers get their own six labels in the same slots as the outfield stats.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", 59 * pw / 200 + dw, 143 * ph / 200 + dh, paint);
                canvas.drawText("SHO", 59 * pw / 200 + dw, 161 * ph / 200 + dh, paint);
                canvas.drawText("PAS", 59 * pw / 200 + dw, 179 * ph / 200 + dh, paint);
                canvas.drawText("DRI", 137 * pw / 200 + dw, 143 * ph / 200 + dh, paint);
                canvas.drawText("DEF", 137 * pw / 200 + dw, 161 * ph / 200 + dh, paint);
                canvas.drawText("HEA", 137 * pw / 200 + dw, 179 * ph / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", 59 * pw / 200 + dw, 143 * ph / 200 + dh, paint);
                canvas.drawText("HAN", 59 * pw / 200 + dw, 161 * ph / 200 + dh, paint);
                canvas.drawText("KIC", 59 * pw / 200 + dw, 179 * ph / 200 + dh, paint);
                canvas.drawText("REF", 137 * pw / 200 + dw, 143 * ph / 200 + dh, paint);
                canvas.drawText("SPE", 137 * pw / 200 + dw, 161 * ph / 200 + dh, paint);
                canvas.drawText("POS", 137 * pw / 200 + dw, 179 * ph / 200 + dh, paint);
            }
            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 14 / 48, dh + ph * 112 / 200,
                    dw + pw * 14 / 48 + pw * 9 / 70, dh + ph * 112 / 200 + pw * 9 / 70);
            // MULTIPLY tints the icon with the card's main text colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            canvas.drawText("BASIC", dw + 18 * pw / 40, dh + 125 * ph / 200, paint);

            paint.setAlpha(255);

        }
    }

    /**
     * Uses the same fade thresholds as drawBigPackCard14 but a different layout. Position and name
     * are centred, and the stats use coloursOn[1].
     */
    void drawBigPackCard13(Context mcontext, Canvas canvas, float tunnelVal) {

        paint.setTypeface(font11);

        paint.setColor(coloursOn[0]);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh,
                dw + pw, (dh + ph));
        reused.draw(canvas);

        if (3.35f * tunnelVal > 1.1f) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 28 / 120 - pw * 13 / 100, dh + ph * 175 / 300,
                    dw + pw * 28 / 120 + pw * 13 / 100, dh + ph * 175 / 300 + pw * 806 / 5200);
            if (3.35f * tunnelVal < 1.4f) {
                reused.setAlpha((int) ((3.35f * tunnelVal - 1.1f) * 255 / 0.3));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);

        if (2.15f * tunnelVal > 1.9f) { //text

            if (2.15f * tunnelVal < 2.4f) {
                paint.setAlpha((int) ((2.15f * tunnelVal - 1.9f) / 0.5f * 255));
            } else paint.setAlpha(255);

            paint.setTextSize(9 * pw / 100);
            // Centred on x = 26/120 of pw, the same column as the rating below.
            canvas.drawText(usedPosition, dw + 26 * pw / 120 - paint.measureText(usedPosition) / 2,
                    106 * ph / 300 + dh, paint);
            paint.setAlpha(255);
        }

        if (1.35f * tunnelVal > 3.1f) { //badge
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 28 / 120 - pw * 13 / 100, dh + ph * 120 / 300,
                    dw + pw * 28 / 120 + pw * 13 / 100, dh + ph * 120 / 300 + pw * 13 / 50);
            if (1.35f * tunnelVal < 4.1f) {
                reused.setAlpha((int) ((1.35f * tunnelVal - 3.1f) / (4.1f - 3.1f) * 255));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 2.8f) { //face
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 157 / 240 - pw * 160 / 600, dh + ph * 215 / 600,
                    dw + pw * 157 / 240 + pw * 160 / 600, dh + ph * 215 / 600 + pw * 160 / 300);
            if (tunnelVal < 3.2f) {
                reused.setAlpha((int) ((tunnelVal - 2.8f) * 255 / 0.4f));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 4.5) { //name, ratings and stats
            paint.setColor(coloursOn[0]);
            if (tunnelVal < 4.9f) {
                paint.setAlpha((int) ((tunnelVal - 4.5f) * 255 / 0.4f));
            } else paint.setAlpha(255);

            paint.setTextSize(pw * 10 / 110);
            // The name may span at most 54% of the card width here, against 80% in
            // drawBigPackCard14.
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 10 / 110, pw * 54 / 100);
            canvas.drawText(cardName.toUpperCase(), 135 * pw / 200 - paint.measureText(cardName.toUpperCase()) / 2 + dw,
                    79 * ph / 300 + dh, paint);

            paint.setTextSize(pw * 10 / 55);
            canvas.drawText(String.valueOf(rating), 26 * pw / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,
                    90 * ph / 300 + dh, paint);

            paint.setTextSize(pw * 9 / 110);
            // formation must be a valid index into formations_short or this throws.
            canvas.drawText(ListsAndArrays.formations_short[formation], 135 * pw / 200 + dw -
                    paint.measureText(ListsAndArrays.formations_short[formation]) / 2, 162 * ph / 500 + dh, paint);

            // The stats colour differs from the name and rating colour on this card.
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 10 / 110);
            canvas.drawText(String.valueOf(rating1), 17 * pw / 100- paint.measureText(String.valueOf(rating1)) / 2 + dw,
                    157 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), 17 * pw / 100- paint.measureText(String.valueOf(rating2)) / 2 + dw,
                    173 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), 17 * pw / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw,
                    189 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), 61 * pw / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw,
                    157 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), 61 * pw / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw,
                    173 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), 61 * pw / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw,
                    189 * ph / 200 + dh, paint);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", 49 * pw / 200 + dw, 157 * ph / 200 + dh, paint);
                canvas.drawText("SHO", 49 * pw / 200 + dw, 173 * ph / 200 + dh, paint);
                canvas.drawText("PAS", 49 * pw / 200 + dw, 189 * ph / 200 + dh, paint);
                canvas.drawText("DRI", 137 * pw / 200 + dw, 157 * ph / 200 + dh, paint);
                canvas.drawText("DEF", 137 * pw / 200 + dw, 173 * ph / 200 + dh, paint);
                canvas.drawText("HEA", 137 * pw / 200 + dw, 189 * ph / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", 49 * pw / 200 + dw, 157 * ph / 200 + dh, paint);
                canvas.drawText("HAN", 49 * pw / 200 + dw, 173 * ph / 200+ dh, paint);
                canvas.drawText("KIC", 49 * pw / 200 + dw, 189 * ph / 200 + dh, paint);
                canvas.drawText("REF", 137 * pw / 200 + dw, 157 * ph / 200 + dh, paint);
                canvas.drawText("SPE", 137 * pw / 200 + dw, 173 * ph / 200 + dh, paint);
                canvas.drawText("POS", 137 * pw / 200 + dw, 189 * ph / 200 + dh, paint);
            }
            paint.setAlpha(255);
        }
    }


}
