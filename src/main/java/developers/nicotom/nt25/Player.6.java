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

public class Player {

    public String cardType;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    public Integer nation;
    public String cardName;
    public String usedPosition;

    private static String Package;
    private static Resources resources;
    private static Typeface font18;
    private static Typeface font17_1;
    private static Typeface font17_3;
    private int pw;
    private int ph;
    private int dw;
    private int dh;
    private static Paint paint = new Paint();
    private Drawable reused;
    private int[] coloursOn;

    // Draws the large pack card, fading its parts in one after another as tunnelVal grows.
    void drawBigPackCard18(Context context, Canvas canvas, float tunnelVal) {

        // The drawable name is cardType with spaces and hyphens turned into underscores, so "fut18
        // gold worldcup-icon" becomes "fut18_gold_worldcup_icon". An unknown name gives id 0, and
        // getDrawable then throws.
        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // Each part fades in over its own window of tunnelVal: flag about 0.33 to 0.42, position
        // 0.88 to 1.12, badge 2.30 to 3.04, face 2.8 to 3.2, text 4.5 to 4.9. Later parts are
        // drawn over earlier ones.
        if (tunnelVal * 3.35f > 1.1f) {
            if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup") ) {
                reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package));
                // Multiply before dividing. With pw 240, pw * 17 / 120 is 34, while 17 / 120 alone
                // is 0 in integer math. The flag is centred at that x and is pw * 18 / 120 wide.
                // The world cup flag is as tall as it is wide.
                reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 122 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 122 / 300 + pw * 9 / 60);
                paint.setTypeface(font18);
            } else {
                reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
                // Same width, but the height is pw * 558 / 6240, about 0.6 of the width. With pw
                // 240 the flag is 36 by 21.
                reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 122 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 122 / 300 + pw * 558 / 6240);
                paint.setTypeface(font17_1);
            }
            if (tunnelVal * 3.35f < 1.4f) {
                // Alpha ramps linearly from 0 at 1.1 to 255 at 1.4. For example, tunnelVal 0.373
                // gives 1.25 and alpha 127.
                reused.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f) / 0.3));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            // Drawables loaded from the same resource can share state, so opacity is restored to
            // keep a later fetch from starting faded.
            reused.setAlpha(255);
        }

        // paint is static and shared by every Player, so colour, alpha and typeface left by one
        // draw carry into the next. setColor also replaces the alpha, which is why each fade sets
        // alpha after the colour.
        paint.setColor(coloursOn[0]);
        if (tunnelVal * 2.15f > 1.9f) {
            paint.setTextSize(pw * 8 / 100);
            if (tunnelVal * 2.15f < 2.4f) {
                paint.setAlpha((int) (255 * ((tunnelVal * 2.15f - 1.9f) / 0.5f)));
            } else {
                paint.setAlpha(255);
            }
            paint.setTypeface(font17_1);
            canvas.drawText(usedPosition, dw + pw * 17 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 83 / 300, paint);

            paint.setAlpha(255);
        }

        if (tunnelVal * 1.35f > 3.1f) {
            reused = retrieveBadge(context);
            reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 88 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 88 / 300 + pw * 9 / 60);
            if (tunnelVal * 1.35f < 4.1f) {
                reused.setAlpha((int) (255 * (tunnelVal * 1.35f - 3.1f) / 1f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 2.8f) {
            reused = retrieveFace(context);
            // The face is centred at pw * 28 / 48 and is pw * 19 / 30 wide and tall, a square
            // about 0.63 of the card width.
            reused.setBounds(dw + pw * 28 / 48 - pw * 19 / 60, dh + ph * 37 / 600, dw + pw * 28 / 48 + pw * 19 / 60, dh + ph * 37 / 600 + pw * 19 / 30);
            if (tunnelVal < 3.2f) {
                reused.setAlpha((int) (255 * (tunnelVal - 2.8f) / 0.4f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 4.5f) {
            paint.setColor(coloursOn[1]);
            if (tunnelVal < 4.9f) {
                paint.setAlpha((int) (255 * (tunnelVal - 4.5f) / 0.4f));
            } else {
                paint.setAlpha(255);
            }
            paint.setTextSize(pw * 11 / 110);
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 71 / 100);
            canvas.drawText(cardName.toUpperCase(), dw + pw * 14 / 24 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 55 / 100, paint);
            // This setColor also resets alpha to the colour's own, so the rating and stats below
            // do not take the name's fade value.
            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw * 9 / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 17 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 67 / 300, paint);

            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), dw + pw * 33 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 129 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 33 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 145 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 33 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 161 / 200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 64 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 129 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 64 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 145 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 64 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 161 / 200, paint);

            paint.setTextSize(pw * 10 / 110);
            // Labels are drawn at alpha 200, slightly see-through, and full opacity is restored
            // after them.
            paint.setAlpha(200);
            // A "GK" position swaps the six outfield labels for goalkeeper ones. rating1 to
            // rating6 are drawn in the same places either way.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 79 / 200, dh + ph * 257 / 400, paint);
                canvas.drawText("SHO", dw + pw * 79 / 200, dh + ph * 289 / 400, paint);
                canvas.drawText("PAS", dw + pw * 79 / 200, dh + ph * 321 / 400, paint);
                canvas.drawText("DRI", dw + pw * 142 / 200, dh + ph * 257 / 400, paint);
                canvas.drawText("DEF", dw + pw * 142 / 200, dh + ph * 289 / 400, paint);
                canvas.drawText("PHY", dw + pw * 142 / 200, dh + ph * 321 / 400, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 79 / 200, dh + ph * 257 / 400, paint);
                canvas.drawText("HAN", dw + pw * 79 / 200, dh + ph * 289 / 400, paint);
                canvas.drawText("KIC", dw + pw * 79 / 200, dh + ph * 321 / 400, paint);
                canvas.drawText("REF", dw + pw * 142 / 200, dh + ph * 257 / 400, paint);
                canvas.drawText("SPE", dw + pw * 142 / 200, dh + ph * 289 / 400, paint);
                canvas.drawText("POS", dw + pw * 142 / 200, dh + ph * 321 / 400, paint);
            }

            paint.setAlpha(255);

            paint.setTextSize(pw * 8 / 110);
            reused = ContextCompat.getDrawable(context, R.drawable.basic);
            reused.setBounds(dw + pw * 31 / 96, dh + ph * 84 / 100, dw + pw * 31 / 96 + pw / 8, dh + ph * 84 / 100 + pw / 8);
            // The basic icon is tinted by multiplying it with coloursOn[2], so coloursOn needs at
            // least three entries.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", dw + pw * 19 / 40, dh + ph * 90 / 100, paint);

            paint.setAlpha(255);
        }

    }


    /**
     * Draws the large pack card in the older layout, with the same fade timing as
     * drawBigPackCard18 but different positions and sizes. The typeface is set first because the
     * static paint may still hold another card's font.
     */
    void drawBigPackCard17(Context context, Canvas canvas, float tunnelVal) {

        paint.setTypeface(font17_1);

        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        if (tunnelVal * 3.35f > 1.1f) {
            reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Here the flag is pw * 18 / 100 wide and pw * 558 / 5200 tall, the same ratio of
            // about 0.6 as in the newer layout.
            reused.setBounds(dw + pw * 35 / 120 - pw * 9 / 100, dh + ph * 121 / 300, dw + pw * 35 / 120 + pw * 9 / 100, dh + ph * 121 / 300 + pw * 558 / 5200);
            if (tunnelVal * 3.35f < 1.4f) {
                reused.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f) / 0.3));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);
        if (tunnelVal * 2.15f > 1.9f) {
            paint.setTextSize(pw * 12 / 100);
            paint.setColor(coloursOn[0]);
            if (tunnelVal * 2.15f < 2.4f) {
                paint.setAlpha((int) (255 * ((tunnelVal * 2.15f - 1.9f) / 0.5f)));
            } else {
                paint.setAlpha(255);
            }
            canvas.drawText(usedPosition, dw + pw * 35 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 77 / 300, paint);

            paint.setAlpha(255);
        }

        if (tunnelVal * 1.35f > 3.1f) {
            reused = retrieveBadge(context);
            reused.setBounds(dw + pw * 35 / 120 - pw * 9 / 100, dh + ph * 81 / 300, dw + pw * 35 / 120 + pw * 9 / 100, dh + ph * 81 / 300 + pw * 9 / 50);
            if (tunnelVal * 1.35f < 4.1f) {
                reused.setAlpha((int) (255 * (tunnelVal * 1.35f - 3.1f) / 1f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 2.8f) {
            reused = retrieveFace(context);
            reused.setBounds(dw + pw * 16 / 24 - pw * 16 / 60, dh + ph * 84 / 600, dw + pw * 16 / 24 + pw * 16 / 60, dh + ph * 84 / 600 + pw * 16 / 30);
            if (tunnelVal < 3.2f) {
                reused.setAlpha((int) (255 * (tunnelVal - 2.8f) / 0.4f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 4.5f) {
            paint.setColor(coloursOn[1]);
            if (tunnelVal < 4.9f) {
                paint.setAlpha((int) (255 * (tunnelVal - 4.5f) / 0.4f));
            } else {
                paint.setAlpha(255);
            }
            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 80 / 100);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 225 / 400, paint);
            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw * 9 / 55);
            // Only the rating uses font17_3; the labels below switch back to font17_1.
            paint.setTypeface(font17_3);
            canvas.drawText(String.valueOf(rating), dw + pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 55 / 300, paint);

            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 129 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 144 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 159 / 200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 129 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 144 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 159 / 200, paint);

            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            paint.setAlpha(200);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
                canvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
                canvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);
                canvas.drawText("DRI", dw + pw * 141 / 200, dh + ph * 129 / 200, paint);
                canvas.drawText("DEF", dw + pw * 141 / 200, dh + ph * 144 / 200, paint);
                canvas.drawText("PHY", dw + pw * 141 / 200, dh + ph * 159 / 200, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
                canvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
                canvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);
                canvas.drawText("REF", dw + pw * 141 / 200, dh + ph * 129 / 200, paint);
                canvas.drawText("SPE", dw + pw * 141 / 200, dh + ph * 144 / 200, paint);
                canvas.drawText("POS", dw + pw * 141 / 200, dh + ph * 159 / 200, paint);
            }

            paint.setAlpha(255);

            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 12 / 110);
            reused = ContextCompat.getDrawable(context, R.drawable.basic);
            reused.setBounds(dw + pw * 15 / 48, dh + ph * 83 / 100, dw + pw * 15 / 48 + pw / 9, dh + ph * 83 / 100 + pw / 9);
            // Unlike the newer layout, the icon is tinted with coloursOn[0] and the BASIC text
            // uses coloursOn[1].
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", dw + pw * 18 / 40, dh + ph * 89 / 100, paint);

            paint.setAlpha(255);
        }

    }
}
