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
 * Holds one card's data and draws it. The Paint is static and shared by every instance, so each
 * draw sets colour, alpha, typeface and text size again before using it.
 */
public class Player {
    private static Paint paint = new Paint();
    private static Resources resources;
    public String cardType;
    private Drawable reused;
    public Integer rating;
    private int pw;
    private int ph;
    private int dw;
    private int dh;
    public String cardName;
    public String usedPosition;
    public Integer nation;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    private int[] coloursOn;
    private static Typeface font16;
    private static Typeface font14_2;
    private static String Package;

    /**
     * Draws the card inside the box starting at (dw, dh), pw wide and ph tall. alpha runs from 0
     * to 1 and becomes 0 to 255, so 0.5 gives 127. coloursOn needs at least three entries, and
     * resources and Package must be set.
     */
    private void drawBigPackCardLow16(Context context, Canvas canvas, float alpha) {
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTypeface(font16);
        // Resource names cannot hold spaces or hyphens, so "a b-c" is looked up as "a_b_c". If no
        // drawable has that name, getIdentifier returns 0 and getDrawable throws.
        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        // Drawables from the same resource share state unless mutated. The alpha goes back to 255
        // so other draws of this image are not left faded.
        reused.setAlpha(255);
        reused = retrieveFace(context);
        // The face is centred at 16/24 of the width and is square, because its height pw*16/30
        // equals twice the half-width pw*16/60. For pw=240 it spans x 96..224 and is 128 tall.
        reused.setBounds(dw + pw * 16 / 24 - pw * 16 / 60,
                dh + ph * 84 / 600,
                dw + pw * 16 / 24 + pw * 16 / 60,
                dh + ph * 84 / 600 + pw * 16 / 30
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is pw/5 wide and about 0.12*pw tall. For pw=240 that is 48 by 28 after integer
        // division.
        reused.setBounds(dw + pw * 37 / 120 - pw * 10 / 100,
                dh + ph * 118 / 300,
                dw + pw * 37 / 120 + pw * 10 / 100,
                dh + ph * 118 / 300 + pw * 620 / 5200

        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(context);
        // The badge sits in the same column as the flag, above it, and is square: pw/5 by pw/5.
        reused.setBounds(dw + pw * 37 / 120 - pw * 10 / 100,
                dh + ph * 75 / 300,
                dw + pw * 37 / 120 + pw * 10 / 100,
                dh + ph * 75 / 300 + pw * 10 / 50
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize((pw * 11) / 110);
        // The name starts at pw/10 and is given 80% of the card width as its limit.
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 80 / 100);
        // Centres the text by moving back half its measured width.
        canvas.drawText(cardName.toUpperCase(), dw + (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 56 / 100, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(usedPosition, dw + pw * 37 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 69 / 300, paint);
        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(this.rating), dw + pw * 37 / 120 - paint.measureText(String.valueOf(this.rating)) / 2, dh + ph * 50 / 300, paint);
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize((pw * 11) / 110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (alpha * 255));
        // Values sit in two columns centred at 21% and 61% of the width. The rows are 15/200 of
        // the height apart.
        canvas.drawText(String.valueOf(rating1), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 129 / 200, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 144 / 200, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 159 / 200, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 129 / 200, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 144 / 200, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 159 / 200, paint);
        paint.setAlpha(200);
        // usedPosition must not be null. "GK" gets goalkeeper labels and every other position gets
        // outfield labels.
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);

            canvas.drawText("DRI", dw + pw * 139 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("DEF", dw + pw * 139 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("PHY", dw + pw * 139 / 200, dh + ph * 159 / 200, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);

            canvas.drawText("REF", dw + pw * 139 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("SPE", dw + pw * 139 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("POS", dw + pw * 139 / 200, dh + ph * 159 / 200, paint);
        }
        paint.setAlpha(255);
        reused = ContextCompat.getDrawable(context, R.drawable.basic);
        // A square icon pw/7 wide, tinted by multiplying with coloursOn[2].
        reused.setBounds(dw + pw * 15 / 48, dh + ph * 82 / 100, dw + pw * 15 / 48 + pw / 7, dh + ph * 82 / 100 + pw / 7);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw + (pw * 19 / 40), dh + ph * 88 / 100, paint);
        paint.setAlpha(255);
    }

    /**
     * Same steps as drawBigPackCardLow16 with another typeface and layout. Here only coloursOn[0]
     * is read.
     */
    private void drawBigPackCardLow15(Context context, Canvas canvas, float alpha) {
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTypeface(font14_2);
        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveFace(context);
        // The face box is not symmetric: it reaches 178/600 left of centre and 174/600 right. Its
        // height pw*176/300 matches that width. For pw=240 it spans x 93..233 and is 140 tall.
        reused.setBounds(dw + pw * 164 / 240 - pw * 178 / 600,
                dh + ph * 96 / 600,
                dw + pw * 164 / 240 + pw * 174 / 600,
                dh + ph * 96 / 600 + pw * 176 / 300
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        // The flag is 22% of the width wide and pw*682/5200 tall, so 52 by 31 for pw=240.
        reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 34 / 120 - pw * 11 / 100,
                dh + ph * 132 / 300,
                dw + pw * 34 / 120 + pw * 11 / 100,
                dh + ph * 132 / 300 + pw * 682 / 5200
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(context);
        reused.setBounds(dw + pw * 34 / 120 - pw * 11 / 100,
                dh + ph * 84 / 300,
                dw + pw * 34 / 120 + pw * 11 / 100,
                dh + ph * 84 / 300 + pw * 11 / 50
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setTextSize((pw * 13) / 110);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 13 / 110, pw * 80 / 100);
        canvas.drawText(cardName.toUpperCase(), dw + (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 13 / 100, paint);
        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), dw + pw * 24 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 68 / 300, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(usedPosition, dw + pw * 20 / 60, dh + ph * 66 / 300, paint);
        paint.setTextSize((pw * 11) / 110);
        canvas.drawText(String.valueOf(rating1), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 144 / 200, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 163 / 200, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 182 / 200, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 144 / 200, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 163 / 200, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 182 / 200, paint);
        paint.setAlpha(200);
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 163 / 200, paint);
            canvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 182 / 200, paint);

            canvas.drawText("DRI", dw + pw * 137 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("DEF", dw + pw * 137 / 200, dh + ph * 163 / 200, paint);
            // "HEA" takes the place of the "PHY" label used in the other layout.
            canvas.drawText("HEA", dw + pw * 137 / 200, dh + ph * 182 / 200, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 163 / 200, paint);
            canvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 182 / 200, paint);

            canvas.drawText("REF", dw + pw * 137 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("SPE", dw + pw * 137 / 200, dh + ph * 163 / 200, paint);
            canvas.drawText("POS", dw + pw * 137 / 200, dh + ph * 182 / 200, paint);
        }
        paint.setAlpha(255);
        reused = ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw + pw * 13 / 48, dh + ph * 112 / 200, dw + pw * 13 / 48 + pw * 9 / 70, dh + ph * 112 / 200 + pw * 9 / 70);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw + (pw * 17 / 40), dh + ph * 125 / 200, paint);
        paint.setAlpha(255);
    }
}
