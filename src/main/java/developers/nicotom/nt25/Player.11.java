package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Holds one card's data and draws it. The paint, font, resources and package name are static, so
 * every instance shares them and settings left by one draw carry into the next.
 */
public class Player {
    // Stuff for drawing the player
    private static Typeface font19;
    private int dw;
    private int dh;
    private static String Package;
    private int pw;
    private int ph;
    private int[] coloursOn;
    /**
     * Shared by all players. Each draw method sets typeface, colour and size itself and puts alpha
     * back to 255 at the end.
     */
    private static Paint paint = new Paint();
    private Drawable reused;
    private static Resources resources;

    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    public String cardName;
    public String usedPosition;
    public Integer nation;
    public String cardType;

    /**
     * Lays the card out on a 644 x 900 reference grid scaled to pw x ph and shifted by dw, dh.
     * Multiplying before dividing keeps integer precision. With pw 644, 140 * pw / 644 stays 140.
     */
    private void drawBigPackCardLow21(Context mcontext, Canvas canv, float alpha) {
        paint.setTypeface(font19);
        // Spaces and hyphens become underscores to form a drawable name, so "a-b c" looks up
        // "a_b_c". If no drawable has that name, getIdentifier returns 0 and the lookup throws
        // Resources.NotFoundException.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(0+ dw,0+ dh, pw+ dw, ph+ dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        // Put full opacity back so the faded alpha is not left on the drawable.
        reused.setAlpha(255);
        // A null nation looks up "flag_null".
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag's height follows the width, not ph. With pw 644 it is 5084 * 644 / 66976 = 48
        // px under an 82 px width.
        reused.setBounds((140 * pw / 644)+ dw, (299 * ph / 900)+ dh, (222 * pw / 644)+ dw, (299 * ph / 900) + (5084 * pw / 66976)+ dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds((138 * pw / 644)+ dw, (375 * ph / 900)+ dh, (224 * pw / 644)+ dw, (375 * ph / 900) + (86 * pw / 644)+ dh);
        reused.draw(canv);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        paint.setColor(coloursOn[0]);
        // Integer division rounds the size down. With pw 644 this is 57.
        paint.setTextSize(pw * 9 / 100);
        paint.setAlpha((int) (alpha * 255));
        // Centred on x = 181 reference units by subtracting half the measured width. The rating
        // and stat values below use the same pattern.
        canv.drawText(usedPosition, 181 * pw / 644 - paint.measureText(usedPosition) / 2f+ dw, 272 * ph / 900+ dh, paint);
        paint.setAlpha(255);
        reused = retrieveFace(mcontext);
        // Square faces get a 330 x 330 reference box. Any other shape gets a 400-unit-wide box
        // whose height scales with pw. With pw 644 that height is 25600 * 644 / 35420 = 465.
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(226 * pw / 644+ dw,
                    142 * ph / 900+ dh,
                    556 * pw / 644+ dw,
                    142 * ph / 900 + 330 * pw / 644+ dh);
        } else {
            reused.setBounds(140 * pw / 644+ dw,
                    142 * ph / 900+ dh,
                    540 * pw / 644+ dw,
                    142 * ph / 900 + 25600 * pw / 35420+ dh);
        }
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize(pw * 10 / 55);
        // rating is an Integer, so String.valueOf takes the Object overload and a null draws
        // "null". The same holds for rating1 to rating6.
        canv.drawText(String.valueOf(rating), 181 * pw / 644 - paint.measureText(String.valueOf(rating)) / 2f+ dw, 220 * ph / 900+ dh, paint);
        paint.setTextSize(pw * 9 / 100);
        // Stroke width is ph / 400, so with ph under 400 it is 0, which draws a hairline.
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        // Dividers use at most 150 of 255 alpha, scaled by the same fade factor as the rest.
        paint.setAlpha((int) (alpha * 150));
        canv.drawLine(152 * pw / 644+ dw, 288 * ph / 900+ dh, 210 * pw / 644+ dw, 288 * ph / 900+ dh, paint);
        canv.drawLine(152 * pw / 644+ dw, 364 * ph / 900+ dh, 210 * pw / 644+ dw,364 * ph / 900+ dh, paint);
        canv.drawLine(147 * pw / 644+ dw, 549 * ph / 900+ dh, 497 * pw / 644+ dw, 549 * ph / 900+ dh, paint);
        canv.drawLine(pw/2 - ph/800+ dw, 574 * ph / 900+ dh, pw/2 - ph/800+ dw, 734 * ph / 900+ dh, paint);
        canv.drawLine(282 * pw / 644+ dw, 748 * ph / 900+ dh, 362 * pw / 644+ dw, 748 * ph / 900+ dh, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        // Only an exact, case-sensitive "GK" switches to the goalkeeper labels. The values below
        // are drawn the same way in either case.
        if (!usedPosition.equals("GK")) {
            canv.drawText("PAC", 204 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("SHO", 204 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("PAS", 204 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
            canv.drawText("DRI", 438 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("DEF", 438 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("PHY", 438 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
        } else {
            canv.drawText("DIV", 204 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("HAN", 204 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("KIC", 204 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
            canv.drawText("REF", 438 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("SPE", 438 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("POS", 438 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
        }
        // The bold typeface stays on the shared paint after this call. The next call resets it at
        // its first line.
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        canv.drawText(String.valueOf(rating1), 162 * pw / 644 - paint.measureText(String.valueOf(rating1)) / 2f+ dw, 617 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating2), 162 * pw / 644 - paint.measureText(String.valueOf(rating2)) / 2f+ dw, 675 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating3), 162 * pw / 644 - paint.measureText(String.valueOf(rating3)) / 2f+ dw, 733 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating4), 398 * pw / 644 - paint.measureText(String.valueOf(rating4)) / 2f+ dw, 617 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating5), 398 * pw / 644 - paint.measureText(String.valueOf(rating5)) / 2f+ dw, 675 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating6), 398 * pw / 644 - paint.measureText(String.valueOf(rating6)) / 2f+ dw, 733 * ph / 900+ dh, paint);
        paint.setTextSize(pw * 10 / 100);
        // Uses the device's default locale for upper-casing.
        canv.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f+ dw, 535 * ph / 900+ dh, paint);
        paint.setAlpha(255);
    }

    /**
     * Draws the same layout, with the same coordinates, as drawBigPackCardLow21.
     */
    private void drawBigPackCardLow22(Context mcontext, Canvas canv, float alpha) {
        paint.setTypeface(font19);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(0+ dw,0+ dh, pw+ dw, ph+ dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds((140 * pw / 644)+ dw, (299 * ph / 900)+ dh, (222 * pw / 644)+ dw, (299 * ph / 900) + (5084 * pw / 66976)+ dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds((138 * pw / 644)+ dw, (375 * ph / 900)+ dh, (224 * pw / 644)+ dw, (375 * ph / 900) + (86 * pw / 644)+ dh);
        reused.draw(canv);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 9 / 100);
        paint.setAlpha((int) (alpha * 255));
        canv.drawText(usedPosition, 181 * pw / 644 - paint.measureText(usedPosition) / 2f+ dw, 272 * ph / 900+ dh, paint);
        paint.setAlpha(255);
        reused = retrieveFace(mcontext);
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(226 * pw / 644+ dw,
                    142 * ph / 900+ dh,
                    556 * pw / 644+ dw,
                    142 * ph / 900 + 330 * pw / 644+ dh);
        } else {
            reused.setBounds(140 * pw / 644+ dw,
                    142 * ph / 900+ dh,
                    540 * pw / 644+ dw,
                    142 * ph / 900 + 25600 * pw / 35420+ dh);
        }
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize(pw * 10 / 55);
        canv.drawText(String.valueOf(rating), 181 * pw / 644 - paint.measureText(String.valueOf(rating)) / 2f+ dw, 220 * ph / 900+ dh, paint);
        paint.setTextSize(pw * 9 / 100);
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (alpha * 150));
        canv.drawLine(152 * pw / 644+ dw, 288 * ph / 900+ dh, 210 * pw / 644+ dw, 288 * ph / 900+ dh, paint);
        canv.drawLine(152 * pw / 644+ dw, 364 * ph / 900+ dh, 210 * pw / 644+ dw,364 * ph / 900+ dh, paint);
        canv.drawLine(147 * pw / 644+ dw, 549 * ph / 900+ dh, 497 * pw / 644+ dw, 549 * ph / 900+ dh, paint);
        canv.drawLine(pw/2 - ph/800+ dw, 574 * ph / 900+ dh, pw/2 - ph/800+ dw, 734 * ph / 900+ dh, paint);
        canv.drawLine(282 * pw / 644+ dw, 748 * ph / 900+ dh, 362 * pw / 644+ dw, 748 * ph / 900+ dh, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        if (!usedPosition.equals("GK")) {
            canv.drawText("PAC", 204 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("SHO", 204 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("PAS", 204 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
            canv.drawText("DRI", 438 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("DEF", 438 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("PHY", 438 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
        } else {
            canv.drawText("DIV", 204 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("HAN", 204 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("KIC", 204 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
            canv.drawText("REF", 438 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("SPE", 438 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("POS", 438 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
        }
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        canv.drawText(String.valueOf(rating1), 162 * pw / 644 - paint.measureText(String.valueOf(rating1)) / 2f+ dw, 617 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating2), 162 * pw / 644 - paint.measureText(String.valueOf(rating2)) / 2f+ dw, 675 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating3), 162 * pw / 644 - paint.measureText(String.valueOf(rating3)) / 2f+ dw, 733 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating4), 398 * pw / 644 - paint.measureText(String.valueOf(rating4)) / 2f+ dw, 617 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating5), 398 * pw / 644 - paint.measureText(String.valueOf(rating5)) / 2f+ dw, 675 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating6), 398 * pw / 644 - paint.measureText(String.valueOf(rating6)) / 2f+ dw, 733 * ph / 900+ dh, paint);
        paint.setTextSize(pw * 10 / 100);
        canv.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f+ dw, 535 * ph / 900+ dh, paint);
        paint.setAlpha(255);
    }

}// end of Player class
