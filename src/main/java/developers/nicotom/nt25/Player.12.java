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

/**
 * Card data plus the code that draws it. The Paint is static and shared by every Player, so each
 * draw step sets the typeface, size, colour and alpha it needs instead of relying on earlier
 * state.
 */
public class Player {

    //Player variables
    public String cardName;
    public Integer rating;
    public String usedPosition;
    public String cardType;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    public Integer nation;
    //Drawing variables
    private static Paint paint = new Paint();
    private Drawable reused;
    private int[] coloursOn;
    private int dw;
    private int dh;
    private int ph;
    private int pw;
    private static String Package;
    private static Resources resources;
    private static Typeface font19;

    /**
     * Draws the card into the box (dw, dh) to (dw+pw, dh+ph), with positions given as fractions of
     * a 644x900 reference. With pw=644 and ph=900 the offsets equal the raw numerators. With
     * pw=322, 226/644 gives 113. a is the fade factor from 0 to 1, scaled to alpha 0 to 255.
     */
    private void drawBigPackCardLow20(Context mcontext, Canvas c, float a) {
        paint.setTypeface(font19);
        //Background
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        // Put alpha back to full so the next user of this resource starts opaque. Drawables loaded
        // from the same resource share state unless they are mutated.
        reused.setAlpha(255);

        //Face
        reused = retrieveFace(mcontext);
        // A square face gets a 330/644-wide square box. Any other shape gets a wider 400/644 box.
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(dw + pw * 226 / 644, dh + ph * 142 / 900, dw + pw * 556 / 644, dh + pw * 330 / 644 + ph * 142 / 900);
        } else {
            reused.setBounds(dw + pw * 140 / 644, dh + ph * 142 / 900, dw + pw * 540 / 644, dh + 25600 * pw / 35420 + ph * 142 / 900);
        }
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Flag
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 140 / 644, dh + ph * 299 / 900, dw + pw * 222 / 644, dh + 5084 * pw / 66976 + ph * 299 / 900);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Badge
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw * 138 / 644, dh + ph * 375 / 900, dw + pw * 224 / 644, dh + 86 * pw / 644 + ph * 375 / 900);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Rating
        paint.setTypeface(font19);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * a));
        paint.setTextSize(10 * pw / 55);

        // Centres the text on pw*181/644 by moving it left by half its measured width.
        c.drawText(String.valueOf(rating), -paint.measureText(String.valueOf(rating)) / 2 + pw * 181 / 644 + dw, dh + ph * 220 / 900, paint);
        paint.setTextSize(9 * pw / 100);
        c.drawText(usedPosition, -paint.measureText(usedPosition) / 2 + pw * 181 / 644 + dw, dh + ph * 272 / 900, paint);

        //Lines
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (255 * a));
        paint.setAlpha(150);
        c.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
        c.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);

        c.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
        // The vertical divider is shifted left by half the stroke width (ph/400 halved), so the
        // line sits centred on pw/2.
        c.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
        c.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);

        //Skills
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * a));
        paint.setAlpha(255);
        // Only the label text depends on "GK". rating1 to rating6 fill the same three rows of two
        // columns either way.
        if (!usedPosition.equals("GK")) {
            paint.setAlpha((int) (255 * a));
            c.drawText("PAC", pw * 204 / 644 + dw, ph * 617 / 900 + dh, paint);
            c.drawText("SHO", pw * 204 / 644 + dw, ph * 675 / 900 + dh, paint);
            c.drawText("PAS", pw * 204 / 644 + dw, ph * 733 / 900 + dh, paint);
            c.drawText("DRI", pw * 438 / 644 + dw, ph * 617 / 900 + dh, paint);
            c.drawText("DEF", pw * 438 / 644 + dw, ph * 675 / 900 + dh, paint);
            c.drawText("PHY", pw * 438 / 644 + dw, ph * 733 / 900 + dh, paint);
        } else {
            c.drawText("DIV", pw * 204 / 644 + dw, ph * 617 / 900 + dh, paint);
            c.drawText("HAN", pw * 204 / 644 + dw, ph * 675 / 900 + dh, paint);
            c.drawText("KIC", pw * 204 / 644 + dw, ph * 733 / 900 + dh, paint);
            c.drawText("REF", pw * 438 / 644 + dw, ph * 617 / 900 + dh, paint);
            c.drawText("SPE", pw * 438 / 644 + dw, ph * 675 / 900 + dh, paint);
            c.drawText("POS", pw * 438 / 644 + dw, ph * 733 / 900 + dh, paint);
        }

        // This leaves the shared paint bold. Each draw method resets the typeface at its start.
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        // A null rating prints as "null", because the Integer goes through String.valueOf(Object).
        c.drawText(String.valueOf(rating1), -paint.measureText(String.valueOf(rating1)) / 2 + pw * 162 / 644 + dw, dh + ph * 617 / 900, paint);
        c.drawText(String.valueOf(rating2), -paint.measureText(String.valueOf(rating2)) / 2 + pw * 162 / 644 + dw, dh + ph * 675 / 900, paint);
        c.drawText(String.valueOf(rating3), -paint.measureText(String.valueOf(rating3)) / 2 + pw * 162 / 644 + dw, dh + ph * 733 / 900, paint);
        c.drawText(String.valueOf(rating4), -paint.measureText(String.valueOf(rating4)) / 2 + pw * 398 / 644 + dw, dh + ph * 617 / 900, paint);
        c.drawText(String.valueOf(rating5), -paint.measureText(String.valueOf(rating5)) / 2 + pw * 398 / 644 + dw, dh + ph * 675 / 900, paint);
        c.drawText(String.valueOf(rating6), -paint.measureText(String.valueOf(rating6)) / 2 + pw * 398 / 644 + dw, dh + ph * 733 / 900, paint);

        paint.setTextSize(10 * pw / 100);
        c.drawText(cardName.toUpperCase(), -paint.measureText(cardName.toUpperCase()) / 2 + pw / 2 + dw, dh + ph * 535 / 900, paint);
        // Leave the shared paint opaque for the next caller.
        paint.setAlpha(255);
    }

    /**
     * Same box and fade contract as the 20 layout, with fractions over 60, 100 and 300. coloursOn
     * needs indices 0 and 2, and index 3 is optional.
     */
    private void drawBigPackCardLow19(Context mcontext, Canvas c, float a) {
        paint.setTypeface(font19);
        //Background
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Primary color
        if (coloursOn.length > 3) {
            reused = ContextCompat.getDrawable(mcontext, R.drawable.band2);
            // MULTIPLY tints the band with the fourth colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
            // The band is 36/100 of pw wide, and its height keeps the intrinsic aspect ratio. A
            // 200x100 image at pw=600 gives 216 by 108.
            reused.setBounds(dw + pw / 23, dh, dw + pw / 23 + 36 * pw / 100, dh + reused.getIntrinsicHeight() * 36 * pw / (reused.getIntrinsicWidth() * 100));
            reused.setAlpha((int) (255 * a));
            reused.draw(c);
            reused.setAlpha(255);
        }

        //Face
        reused = retrieveFace(mcontext);
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(dw + pw * 16 / 24 - pw * 21 / 60, dh + ph * 167 / 1200, dw + pw * 16 / 24 + pw * 17 / 60, dh + ph * 167 / 1200 + pw * 18 / 30);
        } else {
            reused.setBounds(dw + pw * 6 / 12 - pw * 23 / 60, dh + ph * 43 / 300, dw + pw * 6 / 12 + pw * 25 / 60, dh + pw * 43 / 300 + reused.getIntrinsicHeight() * 24 * pw / (reused.getIntrinsicWidth() * 30));
        }
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Flag
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag, badge, rating and position all centre on pw*14/60. Flag and badge are each
        // 2*(pw/14) wide.
        reused.setBounds(dw + pw * 14 / 60 - pw / 14, dh + ph * 101 / 300, dw + pw * 14 / 60 + pw / 14, dh + ph * 101 / 300 + pw * 62 / 728);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Badge
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw * 14 / 60 - pw / 14, dh + ph * 127 / 300, dw + pw * 14 / 60 + pw / 14, dh + ph * 127 / 300 + pw / 7);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Rating
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * a));
        paint.setTextSize(11 * pw / 55);

        c.drawText(String.valueOf(rating), -paint.measureText(String.valueOf(rating)) / 2 + pw * 14 / 60 + dw, dh + ph * 70 / 300, paint);
        paint.setTextSize(10 * pw / 100);
        c.drawText(usedPosition, -paint.measureText(usedPosition) / 2 + pw * 14 / 60 + dw, dh + ph * 89 / 300, paint);

        // A pw/8 square at 87/100 of the height, tinted with coloursOn[2].
        reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
        reused.setBounds(dw + pw * 7 / 16, dh + ph * 87 / 100, dw + pw * 7 / 16 + pw / 8, dh + ph * 87 / 100 + pw / 8);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Lines
        paint.setStrokeWidth(ph / 400);
        // The lines keep coloursOn[0] from the rating text and are drawn at alpha 150.
        paint.setAlpha(150);
        c.drawLine(dw + pw * 15 / 80, dh + ph * 95 / 300, dw + pw * 23 / 80, dh + ph * 95 / 300, paint);
        c.drawLine(dw + pw * 15 / 80, dh + ph * 122 / 300, dw + pw * 23 / 80, dh + ph * 122 / 300, paint);
        c.drawLine(dw + pw * 15 / 80, dh + ph * 187 / 300, dw + pw * 66 / 80, dh + ph * 187 / 300, paint);

        c.drawLine(dw + pw / 2 - ph / 800, dh + ph * 195 / 300, dw + pw / 2 - ph / 800, dh + ph * 252 / 300, paint);
        c.drawLine(dw + pw * 34 / 80, dh + ph * 260 / 300, dw + pw * 46 / 80, dh + ph * 260 / 300, paint);


        paint.setAlpha(255);
        if (!usedPosition.equals("GK")) {
            c.drawText("PAC", pw * 27 / 100 + dw, ph * 139 / 200 + dh, paint);
            c.drawText("SHO", pw * 27 / 100 + dw, ph * 154 / 200 + dh, paint);
            c.drawText("PAS", pw * 27 / 100 + dw, ph * 169 / 200 + dh, paint);
            c.drawText("DRI", pw * 72 / 100 + dw, ph * 139 / 200 + dh, paint);
            c.drawText("DEF", pw * 72 / 100 + dw, ph * 154 / 200 + dh, paint);
            c.drawText("PHY", pw * 72 / 100 + dw, ph * 169 / 200 + dh, paint);
        } else {
            c.drawText("DIV", pw * 27 / 100 + dw, ph * 139 / 200 + dh, paint);
            c.drawText("HAN", pw * 27 / 100 + dw, ph * 154 / 200 + dh, paint);
            c.drawText("KIC", pw * 27 / 100 + dw, ph * 169 / 200 + dh, paint);
            c.drawText("REF", pw * 72 / 100 + dw, ph * 139 / 200 + dh, paint);
            c.drawText("SPE", pw * 72 / 100 + dw, ph * 154 / 200 + dh, paint);
            c.drawText("POS", pw * 72 / 100 + dw, ph * 169 / 200 + dh, paint);
        }

        // The ratings centre at 19/100 and 64/100. Their labels start to the right, at 27/100 and
        // 72/100.
        c.drawText(String.valueOf(rating1), -paint.measureText(String.valueOf(rating1)) / 2 + pw * 19 / 100 + dw, dh + ph * 139 / 200, paint);
        c.drawText(String.valueOf(rating2), -paint.measureText(String.valueOf(rating2)) / 2 + pw * 19 / 100 + dw, dh + ph * 154 / 200, paint);
        c.drawText(String.valueOf(rating3), -paint.measureText(String.valueOf(rating3)) / 2 + pw * 19 / 100 + dw, dh + ph * 169 / 200, paint);
        c.drawText(String.valueOf(rating4), -paint.measureText(String.valueOf(rating4)) / 2 + pw * 64 / 100 + dw, dh + ph * 139 / 200, paint);
        c.drawText(String.valueOf(rating5), -paint.measureText(String.valueOf(rating5)) / 2 + pw * 64 / 100 + dw, dh + ph * 154 / 200, paint);
        c.drawText(String.valueOf(rating6), -paint.measureText(String.valueOf(rating6)) / 2 + pw * 64 / 100 + dw, dh + ph * 169 / 200, paint);

        paint.setTextSize(pw * 11 / 100);
        // The upper-cased name is centred on the card's middle.
        c.drawText(cardName.toUpperCase(), -paint.measureText(cardName.toUpperCase()) / 2 + pw / 2 + dw, dh + ph * 122 / 200, paint);
        paint.setAlpha(255);
    }


}
