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
 * Holds one card's data and draws it on a Canvas. The paint, fonts, resources and Package are
 * static, so every Player shares them, and they must be set before any draw call.
 */
public class Player {
    public Integer nation;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;

    public String cardName;
    public String cardType;
    public String usedPosition;

    // Card colours: [0] main, [1] rating and name, [2] statistics
    private int[] coloursOn;
    private int pw;
    private int ph;
    private int dw;
    private int dh;

    private Drawable reused;

    private static Typeface font16, font14_2;
    /**
     * This single Paint is shared by every card, so each block that changes its alpha sets it back
     * to 255 afterwards.
     */
    private static Paint paint = new Paint();
    private static Resources resources;
    private static String Package;

    /**
     * Draws the card in stages as tunnelVal grows. The background is always drawn. Each later
     * element is skipped below its start and then fades in: flag over tunnelVal of about 0.33 to
     * 0.42, position 0.88 to 1.12, badge 2.30 to 3.04, face 2.8 to 3.2, and rating, name and
     * statistics 4.5 to 4.9.
     */
    void drawBigPackCard16(Context mcontext, Canvas canvas, float tunnelVal){
        paint.setColor(coloursOn[0]);
        paint.setTypeface(font16);

        // Main Background
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_"), "drawable", Package));
        // The lookup above turns spaces and hyphens in cardType into underscores, since resource
        // names allow neither, so "a b-c" looks up a_b_c. A name with no drawable yields id 0, and
        // getDrawable then throws.
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // Flag
        if(tunnelVal * 3.35f > 1.1f){
            // nation is appended as its number, so 14 gives flag_14, and a null nation gives
            // flag_null.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag box is centred on x = pw*37/120 and is pw/5 wide by pw*620/5200 high. Both
            // sides come from pw, so the ratio stays near 1.68 whatever ph is; with pw = 520 it is
            // 104 by 62. Integer maths runs left to right, so the multiplication happens before
            // the division.
            reused.setBounds(dw + pw * 37/120 - pw * 10/100, dh + ph * 118/300,
                    dw + pw * 37/120 + pw * 10/100, dh  + ph * 118/300 + pw * 620/5200);
            if(tunnelVal * 3.35f < 1.4f){
                // Alpha ramps linearly over 0.3 of tunnelVal*3.35, so at 1.25 it is 255*0.15/0.3 =
                // 127.
                reused.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f)/0.3));
            } else reused.setAlpha(255);

            reused.draw(canvas);
            // Reset after drawing, because drawables loaded from one resource can share state, and
            // later ones should start opaque.
            reused.setAlpha(255);
        }

        // Position
        paint.setColor(coloursOn[0]);
        if(tunnelVal * 2.15f > 1.9f){
            if(tunnelVal * 2.15f < 2.4f){
                paint.setAlpha((int) ((255 * (tunnelVal * 2.15f - 1.9f)) / 0.5f));
            } else paint.setAlpha(255);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 10 / 100);
            // Centred on x by subtracting half the measured text width.
            canvas.drawText(usedPosition, dw + pw * 37/120 - paint.measureText(usedPosition)/2, dh + ph * 69/300, paint);
            paint.setAlpha(255);
        }

        // Badge
        if(tunnelVal * 1.35f > 3.1f){
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 37/120 - pw * 10/100, dh + ph * 75/300,
                    dw + pw * 37/120 + pw * 10/100, dh + ph * 75/300 + pw * 10 / 50);
            if(tunnelVal * 1.35f < 4.1f){
                // The ramp spans a whole unit, which is why the badge fades over a wider range
                // than the other elements.
                reused.setAlpha((int) (255 * (tunnelVal * 1.35f - 3.1f) / 1));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // Player Face
        if(tunnelVal > 2.8f){
            reused = retrieveFace(mcontext);
            // The face box is pw*16/30 on each side, a square centred on x = pw*16/24.
            reused.setBounds(dw + pw * 16/24 - pw * 16/60, dh + ph * 84/600,
                    dw + pw * 16/24 + pw * 16/60, dh + ph * 84/600 + pw * 16/30);
            if(tunnelVal < 3.2f){
                reused.setAlpha((int) (255 * (tunnelVal - 2.8f)/0.4f));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(tunnelVal > 4.5f){

            // Overall rating
            if(tunnelVal < 4.9f){
                paint.setAlpha((int) ((255 * (tunnelVal - 4.5f)) / 0.4f));
            } else paint.setAlpha(255);
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 9/55);
            canvas.drawText(String.valueOf(rating), dw + pw * 37/120 - paint.measureText(String.valueOf(rating))/2, dh + ph * 50/300, paint);

            // Name
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11/110);
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw  * 11/110, pw *  80/100);
            canvas.drawText(cardName.toUpperCase(), pw/2 - paint.measureText(cardName.toUpperCase())/2  + dw, dh + ph * 56/100, paint);

            // Statistics
            paint.setTextSize(pw * 11/110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), dw + pw * 21/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph * 129/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 21/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph * 144/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 21/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph * 159/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 61/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph * 129/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 61/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph * 144/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 61/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph * 159/200, paint);

            // Labels are drawn at alpha 200 in the statistics colour, so they are fainter than the
            // values.
            paint.setAlpha(200);
            // Goalkeepers get their own six labels, while rating1 to rating6 are drawn the same
            // way in both cases.
            if(!usedPosition.equals("GK")){
                canvas.drawText("PAC", pw * 59/200 + dw, dh + ph * 129/200, paint);
                canvas.drawText("SHO", pw * 59/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("PAS", pw * 59/200 + dw, dh + ph * 159/200, paint);

                canvas.drawText("DRI", pw * 139/200 + dw, dh + ph * 129/200, paint);
                canvas.drawText("DEF", pw * 139/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("PHY", pw * 139/200 + dw, dh + ph * 159/200, paint);
            } else{
                canvas.drawText("DIV", pw * 59/200 + dw, dh + ph * 129/200, paint);
                canvas.drawText("HAN", pw * 59/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("KIC", pw * 59/200 + dw, dh + ph * 159/200, paint);

                canvas.drawText("REF", pw * 139/200 + dw, dh + ph * 129/200, paint);
                canvas.drawText("SPE", pw * 139/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("POS", pw * 139/200 + dw, dh + ph * 159/200, paint);
            }

            paint.setAlpha(255);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 15/48, dh + ph * 82/100, dw + pw * 15/48 + pw/7, dh + ph * 82/100 + + pw/7);
            // MULTIPLY tints the icon with the statistics colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            // BASIC uses the paint as the statistics left it: colour coloursOn[2] and size
            // pw*11/110.
            canvas.drawText("BASIC", dw + pw * 19/40, dh + ph * 88/100, paint);
            paint.setAlpha(255);
        }
    }
    /**
     * Uses the same staged thresholds as drawBigPackCard16 with another font and layout. All text
     * here uses coloursOn[0], the last colour set.
     */
    void drawBigPackCard15(Context mcontext, Canvas canvas, float tunnelVal){
        paint.setColor(coloursOn[0]);
        paint.setTypeface(font14_2);

        // Main Background
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // Flag
        if(tunnelVal * 3.35f > 1.1f){
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // This flag is 1.1 times the one in drawBigPackCard16 in both directions, so its ratio
            // is unchanged.
            reused.setBounds(dw + pw * 34/120 - pw * 11/100, dh + ph * 132/300,
                    dw + pw * 34/120 + pw * 11/100, dh  + ph * 132/300 + pw * 682/5200);
            if(tunnelVal * 3.35f < 1.4f){
                reused.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f)/0.3));
            } else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // Position
        paint.setColor(coloursOn[0]);
        if(tunnelVal * 2.15f > 1.9f){
            if(tunnelVal * 2.15f < 2.4f){
                paint.setAlpha((int) ((255 * (tunnelVal * 2.15f - 1.9f)) / 0.5f));
            } else paint.setAlpha(255);
            paint.setTextSize(pw * 9/100);
            // Here the position is left-aligned at x = pw/3 rather than centred.
            canvas.drawText(usedPosition, dw + pw * 20/60, dh + ph * 66/300, paint);
            paint.setAlpha(255);
        }

        // Badge
        if(tunnelVal * 1.35f > 3.1f){
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 34/120 - pw * 11/100, dh + ph * 84/300,
                    dw + pw * 34/120 + pw * 11/100, dh + ph * 84/300 + pw * 11 / 50);
            if(tunnelVal * 1.35f < 4.1f){
                reused.setAlpha((int) (255 * (tunnelVal * 1.35f - 3.1f) / 1));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // Player Face
        if(tunnelVal > 2.8f){
            reused = retrieveFace(mcontext);
            // Offsets of 178 and 174 give a width of pw*352/600, which equals the height
            // pw*176/300. The face therefore stays square, shifted pw/300 left of x = pw*164/240.
            reused.setBounds(dw + pw * 164/240 - pw * 178/600, dh + ph * 96/600,
                    dw + pw * 164/240 + pw * 174/600, dh + ph * 96/600 + pw * 176/300);
            if(tunnelVal < 3.2f){
                reused.setAlpha((int) (255 * (tunnelVal - 2.8f)/0.4f));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(tunnelVal > 4.5f){

            // Name
            if(tunnelVal < 4.9f){
                paint.setAlpha((int) ((255 * (tunnelVal - 4.5f)) / 0.4f));
            } else paint.setAlpha(255);
            paint.setTextSize(pw * 13/110);
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw  * 13/110, pw *  80/100);
            canvas.drawText(cardName.toUpperCase(), pw/2 - paint.measureText(cardName.toUpperCase())/2  + dw, dh + ph * 13/100, paint);

            // Overall rating
            paint.setTextSize(pw * 9/55);
            canvas.drawText(String.valueOf(rating), dw + pw * 24/120 - paint.measureText(String.valueOf(rating))/2, dh + ph * 68/300, paint);

            // Statistics
            paint.setTextSize(pw * 11/110);
            canvas.drawText(String.valueOf(rating1), dw + pw * 22/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph * 144/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 22/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph * 163/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 22/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph * 182/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 61/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph * 144/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 61/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph * 163/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 61/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph * 182/200, paint);

            paint.setAlpha(200);
            if(!usedPosition.equals("GK")){

                canvas.drawText("PAC", pw * 59/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("SHO", pw * 59/200 + dw, dh + ph * 163/200, paint);
                canvas.drawText("PAS", pw * 59/200 + dw, dh + ph * 182/200, paint);

                canvas.drawText("DRI", pw * 137/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("DEF", pw * 137/200 + dw, dh + ph * 163/200, paint);
                canvas.drawText("HEA", pw * 137/200 + dw, dh + ph * 182/200, paint);

            } else {

                canvas.drawText("DIV", pw * 59/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("HAN", pw * 59/200 + dw, dh + ph * 163/200, paint);
                canvas.drawText("KIC", pw * 59/200 + dw, dh + ph * 182/200, paint);

                canvas.drawText("REF", pw * 137/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("SPE", pw * 137/200 + dw, dh + ph * 163/200, paint);
                canvas.drawText("POS", pw * 137/200 + dw, dh + ph * 182/200, paint);
            }

            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 13/48, dh + ph * 112/200, dw + pw * 13/48 + pw * 9/70, dh + ph * 112/200 + pw * 9/70);
            // The icon is tinted with the main colour, matching the text.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", dw + pw * 17/40, dh + ph * 125/200, paint);
            paint.setAlpha(255);
        }
    }

}
