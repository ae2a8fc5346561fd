package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Holds one card's data and draws it. Layout numbers are on a 644 x 900 reference card, scaled to
 * pw x ph and offset by dw, dh. Integer division truncates, so with pw=322, pw*181/644 gives 90.
 */
public class Player {



    /**
     * Shared by every Player. Its colour, alpha, size and typeface carry over between calls, so
     * each draw step sets what it uses.
     */
    private static Paint paint= new Paint();
    private int pw;
    private int ph;
    private int dw;
    private int dh;

    public Integer rating;
    public Integer nation;
    public String cardName;

    public String usedPosition;

    private static String Package;
    private static Resources resources;
    public String cardType;
    private Drawable reused;
    /**
     * Read at indexes 0 to 2 below, so it must hold at least three colours.
     */
    private int coloursOn[];



    private static Typeface font19;
    private static Typeface eurofont;



    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;

    /**
     * Draws the card with parts fading in as mscale grows. The flag starts at about 0.33, the
     * position at 0.88, the badge at 2.30, the face at 2.8, and ratings and name at 4.5. Each
     * alpha ramps linearly across its own window.
     */
    void drawBigPackCard21(Context mcontext, Canvas canvas, float mscale){
        paint.setTypeface(font19);
        // Resource names cannot hold spaces or hyphens, so both become underscores, e.g. "a b-c"
        // becomes "a_b_c". An unknown name gives id 0, and getDrawable then throws.
        reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable",Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        if (3.35f * mscale > 1.1f) {
            reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation,"drawable",Package));
            // The width is 82/644 of pw. The height is also taken from pw, so the flag keeps its
            // shape whatever ph is. With pw=644 the box is 82 x 48.
            reused.setBounds((pw * 140 / 644) + dw, (ph * (299) / 900) + dh, (pw * 222 / 644) + dw, (ph * (299) / 900) + (pw * 5084 / 66976) + dh);
            if (3.35f * mscale < 1.40f) {
                // With mscale=0.373, 3.35*0.373 is about 1.25, so the alpha is 255*0.15/0.30,
                // about 127.
                reused.setAlpha((int) (255 * (3.35f * mscale - 1.1f) / 0.30));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            // Drawables from one resource share state unless mutated, so the alpha goes back to
            // full to keep other uses of this image opaque.
            reused.setAlpha(255);
        }

        // setColor also replaces the alpha, so the colour must be set before the fade alpha below.
        paint.setColor(coloursOn[0]);
        if (2.15f * mscale > 1.9f) {
            paint.setTextSize(pw * 9 / 100);
            if (2.15f * mscale < 2.40f) {
                paint.setAlpha((int) (255 * (2.15f * mscale - 1.9f) / 0.50));
            } else {
                paint.setAlpha(255);
            }
            // Centred at 181/644 of pw. measureText must come after setTextSize for the width to
            // match the drawn text.
            canvas.drawText(usedPosition, (pw * 181 / 644) - paint.measureText(usedPosition) / 2 + dw, (ph * 272 / 900) + dh, paint);
            paint.setAlpha(255);
        }
        if (1.35f * mscale > 3.1f) {
            reused= retrieveBadge(mcontext);

            // The height equals the width (86/644 of pw), so the badge is square.
            reused.setBounds((pw * 138 / 644) + dw, (ph * (375) / 900) + dh, (pw * 224 / 644) + dw, (ph * (375) / 900) + (pw * 86 / 644) + dh);
            if (1.35f * mscale < 4.10f) {
                reused.setAlpha((int) (255 * (1.35f * mscale - 3.1f) / 1.0f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (mscale > 2.8f) {

            reused=retrieveFace(mcontext);

            // Square images get a square box 330/644 of pw wide. Others get a box 400/644 wide
            // whose height also comes from pw.
            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight()) {
                reused.setBounds((pw * 226 / 644) + dw, (ph * 142 / 900) + dh, (pw * 556 / 644) + dw, (ph * 142 / 900) + (pw * (330) / 644) + dh);
            }else{
                reused.setBounds((pw * 140 / 644) + dw,(int)(ph * 142.0 / 900.0) + dh, (int)(pw * 540.0 / 644.0) + dw, (int)(ph * 142.0 / 900) + (int)(pw * (25600.0) / 35420f) + dh);

            }
            if (mscale < 3.20f) {
                reused.setAlpha((int) (255 * (mscale - 2.80f) / 0.40f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (mscale > 4.5f) {
            if (mscale < 4.90f) {
                paint.setAlpha((int) (255 * (mscale - 4.50f) / 0.40f));
            } else {
                paint.setAlpha(255);
            }
            paint.setTextSize(pw * 10 / 55);
            // Euro 2020 card types switch font before the rating is measured, so the centring uses
            // the right glyph widths.
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }

            // String.valueOf turns a null rating into the text "null".
            canvas.drawText(String.valueOf(rating), (pw * 181 / 644) - paint.measureText(String.valueOf(rating)) / 2 + dw, (ph * 220 / 900) + dh, paint);

            paint.setTextSize(pw * 9 / 100);
            // Integer division means ph below 400 gives width 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            // The divider lines use a fixed alpha of 150, not the fade value set above.
            paint.setAlpha(150);
            canvas.drawLine((pw * 152 / 644) + dw, (ph * 288 / 900) + dh, (pw * 210 / 644) + dw, (ph * 288 / 900) + dh, paint);
            canvas.drawLine((pw * 152 / 644) + dw, (ph * 364 / 900) + dh, (pw * 210 / 644) + dw, (ph * 364 / 900) + dh, paint);
            canvas.drawLine((pw * 147 / 644) + dw, (ph * 549 / 900) + dh, (pw * 497 / 644) + dw, (ph * 549 / 900) + dh, paint);
            // Shifted left by half the stroke width (ph/800), so keep it in step with the stroke
            // set above.
            canvas.drawLine((pw / 2) - (ph / 800) + dw, (ph * 574 / 900) + dh, (pw / 2) - (ph / 800) + dw, (ph * 734 / 900) + dh, paint);
            canvas.drawLine((pw * 282 / 644) + dw, (ph * 748 / 900) + dh, (pw * 362 / 644) + dw, (ph * 748 / 900) + dh, paint);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(255);
            paint.setTypeface(font19);
            // Goalkeepers get their own six labels. A null usedPosition throws here.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", (pw * 204 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("SHO", (pw * 204 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("PAS", (pw * 204 / 644) + dw, (ph * 733 / 900) + dh, paint);
                canvas.drawText("DRI", (pw * 438 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("DEF", (pw * 438 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("PHY", (pw * 438 / 644) + dw, (ph * 733 / 900) + dh, paint);
            } else {
                canvas.drawText("DIV", (pw * 204 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("HAN", (pw * 204 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("KIC", (pw * 204 / 644) + dw, (ph * 733 / 900) + dh, paint);
                canvas.drawText("REF", (pw * 438 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("SPE", (pw * 438 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("POS", (pw * 438 / 644) + dw, (ph * 733 / 900) + dh, paint);
            }

            // Style 1 is Typeface.BOLD, used for the six stat values.
            paint.setTypeface(Typeface.create(font19, 1));
            canvas.drawText(String.valueOf(rating1), (pw * 162 / 644) - paint.measureText(String.valueOf(rating1)) / 2 + dw, (ph * 617 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating2), (pw * 162 / 644) - paint.measureText(String.valueOf(rating2)) / 2 + dw, (ph * 675 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating3), (pw * 162 / 644) - paint.measureText(String.valueOf(rating3)) / 2 + dw, (ph * 733 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating4), (pw * 398 / 644) - paint.measureText(String.valueOf(rating4)) / 2 + dw, (ph * 617 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating5), (pw * 398 / 644) - paint.measureText(String.valueOf(rating5)) / 2 + dw, (ph * 675 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating6), (pw * 398 / 644) - paint.measureText(String.valueOf(rating6)) / 2 + dw, (ph * 733 / 900) + dh, paint);
            paint.setTextSize(pw * 10 / 100);
            paint.setColor(coloursOn[1]);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            // Centred on the card's middle and measured with whichever typeface is set at this
            // point.
            canvas.drawText(cardName.toUpperCase(), (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2 + dw, (ph * 535 / 900) + dh, paint);
            // Leaves the shared paint opaque for the next caller. The typeface is not restored.
            paint.setAlpha(255);

        }
    }
    /**
     * Same layout and fade windows as drawBigPackCard21, but the stat labels use coloursOn[0] and
     * there is no euro2020 font switch.
     */
    void drawBigPackCard20(Context mcontext, Canvas canvas, float mscale){
        paint.setTypeface(font19);
        reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable",Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        if (3.35f * mscale > 1.1f) {
            reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation,"drawable",Package));
            reused.setBounds((pw * 140 / 644) + dw, (ph * (299) / 900) + dh, (pw * 222 / 644) + dw, (ph * (299) / 900) + (pw * 5084 / 66976) + dh);
            if (3.35f * mscale < 1.40f) {
                reused.setAlpha((int) (255 * (3.35f * mscale - 1.1f) / 0.30));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);
        if (2.15f * mscale > 1.9f) {
            paint.setTextSize(pw * 9 / 100);
            if (2.15f * mscale < 2.40f) {
                paint.setAlpha((int) (255 * (2.15f * mscale - 1.9f) / 0.50));
            } else {
                paint.setAlpha(255);
            }
            canvas.drawText(usedPosition, (pw * 181 / 644) - paint.measureText(usedPosition) / 2 + dw, (ph * 272 / 900) + dh, paint);
            paint.setAlpha(255);
        }
        if (1.35f * mscale > 3.1f) {

            reused= retrieveBadge(mcontext);

            reused.setBounds((pw * 138 / 644) + dw, (ph * (375) / 900) + dh, (pw * 224 / 644) + dw, (ph * (375) / 900) + (pw * 86 / 644) + dh);
            if (1.35f * mscale < 4.10f) {
                reused.setAlpha((int) (255 * (1.35f * mscale - 3.1f) / 1.0f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (mscale > 2.8f) {

            reused=retrieveFace(mcontext);

            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight()) {
                reused.setBounds((pw * 226 / 644) + dw, (ph * 142 / 900) + dh, (pw * 556 / 644) + dw, (ph * 142 / 900) + (pw * (330) / 644) + dh);
            }else{
                reused.setBounds((pw * 140 / 644) + dw,(int)(ph * 142.0 / 900.0) + dh, (int)(pw * 540.0 / 644.0) + dw, (int)(ph * 142.0 / 900) + (int)(pw * (25600.0) / 35420f) + dh);

            }
            if (mscale < 3.20f) {
                reused.setAlpha((int) (255 * (mscale - 2.80f) / 0.40f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (mscale > 4.5f) {
            if (mscale < 4.90f) {
                paint.setAlpha((int) (255 * (mscale - 4.50f) / 0.40f));
            } else {
                paint.setAlpha(255);
            }
            paint.setTextSize(pw * 10 / 55);

            canvas.drawText(String.valueOf(rating), (pw * 181 / 644) - paint.measureText(String.valueOf(rating)) / 2 + dw, (ph * 220 / 900) + dh, paint);

            paint.setTextSize(pw * 9 / 100);
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(150);
            canvas.drawLine((pw * 152 / 644) + dw, (ph * 288 / 900) + dh, (pw * 210 / 644) + dw, (ph * 288 / 900) + dh, paint);
            canvas.drawLine((pw * 152 / 644) + dw, (ph * 364 / 900) + dh, (pw * 210 / 644) + dw, (ph * 364 / 900) + dh, paint);
            canvas.drawLine((pw * 147 / 644) + dw, (ph * 549 / 900) + dh, (pw * 497 / 644) + dw, (ph * 549 / 900) + dh, paint);
            canvas.drawLine((pw / 2) - (ph / 800) + dw, (ph * 574 / 900) + dh, (pw / 2) - (ph / 800) + dw, (ph * 734 / 900) + dh, paint);
            canvas.drawLine((pw * 282 / 644) + dw, (ph * 748 / 900) + dh, (pw * 362 / 644) + dw, (ph * 748 / 900) + dh, paint);
            paint.setColor(coloursOn[0]);
            paint.setAlpha(255);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", (pw * 204 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("SHO", (pw * 204 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("PAS", (pw * 204 / 644) + dw, (ph * 733 / 900) + dh, paint);
                canvas.drawText("DRI", (pw * 438 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("DEF", (pw * 438 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("PHY", (pw * 438 / 644) + dw, (ph * 733 / 900) + dh, paint);
            } else {
                canvas.drawText("DIV", (pw * 204 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("HAN", (pw * 204 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("KIC", (pw * 204 / 644) + dw, (ph * 733 / 900) + dh, paint);
                canvas.drawText("REF", (pw * 438 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("SPE", (pw * 438 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("POS", (pw * 438 / 644) + dw, (ph * 733 / 900) + dh, paint);
            }

            paint.setTypeface(Typeface.create(font19, 1));
            canvas.drawText(String.valueOf(rating1), (pw * 162 / 644) - paint.measureText(String.valueOf(rating1)) / 2 + dw, (ph * 617 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating2), (pw * 162 / 644) - paint.measureText(String.valueOf(rating2)) / 2 + dw, (ph * 675 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating3), (pw * 162 / 644) - paint.measureText(String.valueOf(rating3)) / 2 + dw, (ph * 733 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating4), (pw * 398 / 644) - paint.measureText(String.valueOf(rating4)) / 2 + dw, (ph * 617 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating5), (pw * 398 / 644) - paint.measureText(String.valueOf(rating5)) / 2 + dw, (ph * 675 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating6), (pw * 398 / 644) - paint.measureText(String.valueOf(rating6)) / 2 + dw, (ph * 733 / 900) + dh, paint);
            paint.setTextSize(pw * 10 / 100);

            canvas.drawText(cardName.toUpperCase(), (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2 + dw, (ph * 535 / 900) + dh, paint);
            paint.setAlpha(255);

        }
    }
}
