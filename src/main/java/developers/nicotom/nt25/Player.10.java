package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class Player {
    //SHARED DRAWING RESOURCES
    private static String Package;
    private static Typeface font19;
    private static Resources resources;
    private static Paint paint = new Paint();
    //PLAYER VARIABLES
    public Integer rating;
    public String usedPosition;
    public Integer nation;
    public String cardType;
    public String cardName;
    //PACE, SHOOTING, PASSING, DRIBBLING, DEFENDING, AND PHYSICAL VARS
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    //CANVAS VARS
    private int ph;
    private int pw;
    private int dw;
    private int dh;
    private int[] coloursOn;
    private Drawable reused;

    //BIG PACK CARD LOW DRAW METHOD
    private void drawBigPackCardLow24(Context mcontext, Canvas canvas, float alpha) {
        // paint is shared by every Player, so each draw sets its own typeface first.
        paint.setTypeface(font19);
        //CARD TYPE
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        // Drawables loaded from one resource can share state unless mutated, so alpha goes back to
        // 255 to keep later loads of that resource from drawing faded.
        reused.setAlpha(255);
        //NATION FLAG
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // Height follows the width, not ph, so the flag keeps its shape: 82 wide times 62/104
        // gives 5084/66976.
        reused.setBounds(dw + pw * 140 / 644, dh + ph * 299 / 900, dw + pw * 222 / 644, dh + ph * 299 / 900 + pw * 5084 / 66976);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //BADGE
        reused = retrieveBadge(mcontext);
        // Height uses the same pw*86/644 as the width, so the badge stays square.
        reused.setBounds(dw + pw * 138 / 644, dh + ph * 375 / 900, dw + pw * 224 / 644, dh + ph * 375 / 900 + pw * 86 / 644);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //USED POSITION
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 9 / 100);
        paint.setAlpha((int) (alpha * 255));
        // Centred on x 181 by subtracting half the measured text width.
        canvas.drawText(usedPosition, dw + pw * 181 / 644 - paint.measureText(usedPosition) / 2, dh + ph * 272 / 900, paint);
        paint.setAlpha(255);
        //FACE
        reused = retrieveFace(mcontext);
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(dw + pw * 226 / 644, dh + ph * 142 / 900, dw + pw * 556 / 644, dh + ph * 142 / 900 + pw * 330 / 644);
        } else {
            // Square faces get a 330 by 330 box. Others are 400 wide with height 400*64/55, which
            // is folded into 25600/35420.
            reused.setBounds(dw + pw * 140 / 644, dh + ph * 142 / 900, dw + pw * 540 / 644, dh + ph * 142 / 900 + pw * 25600 / 35420);
        }
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //RATING
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 10 / 55);
        canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 220 / 900, paint);
        paint.setTextSize(pw * 9 / 100);
        //LINES
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        // Divider lines are fainter, at 150 of 255 before the fade.
        paint.setAlpha((int) (150 * alpha));
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
        canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
        // Shifted left by half the stroke width so the divider is centred on the card's middle.
        canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
        canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * alpha));
        //STAT CATEGORIES
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SHO", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PAS", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("DRI", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("DEF", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PHY", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("HAN", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("KIC", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("REF", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SPE", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("POS", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        }
        // Values and card name are bold. The next draw sets font19 again at its start.
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        //STAT CATEGORY VALUES
        canvas.drawText(String.valueOf(rating1), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 733 / 900, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 733 / 900, paint);
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 535 / 900, paint);
        // Because paint is static, alpha is put back to 255 for the next user. Size, colour,
        // stroke and typeface stay as this draw left them.
        paint.setAlpha(255);
    }

    //BIG PACK CARD LOW DRAW METHOD
    private void drawBigPackCardLow23(Context mcontext, Canvas canvas, float alpha) {
        paint.setTypeface(font19);
        //CARD TYPE
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //NATION FLAG
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 140 / 644, dh + ph * 299 / 900, dw + pw * 222 / 644, dh + ph * 299 / 900 + pw * 5084 / 66976);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //BADGE
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw * 138 / 644, dh + ph * 375 / 900, dw + pw * 224 / 644, dh + ph * 375 / 900 + pw * 86 / 644);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //USED POSITION
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 9 / 100);
        paint.setAlpha((int) (alpha * 255));
        canvas.drawText(usedPosition, dw + pw * 181 / 644 - paint.measureText(usedPosition) / 2, dh + ph * 272 / 900, paint);
        paint.setAlpha(255);
        //FACE
        reused = retrieveFace(mcontext);
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(dw + pw * 226 / 644, dh + ph * 142 / 900, dw + pw * 556 / 644, dh + ph * 142 / 900 + pw * 330 / 644);
        } else {
            reused.setBounds(dw + pw * 140 / 644, dh + ph * 142 / 900, dw + pw * 540 / 644, dh + ph * 142 / 900 + pw * 25600 / 35420);
        }
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //RATING
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 10 / 55);
        canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 220 / 900, paint);
        paint.setTextSize(pw * 9 / 100);
        //LINES
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (150 * alpha));
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
        canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
        canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
        canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * alpha));
        //STAT CATEGORIES
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SHO", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PAS", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("DRI", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("DEF", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PHY", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("HAN", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("KIC", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("REF", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SPE", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("POS", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        }
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        //STAT CATEGORY VALUES
        canvas.drawText(String.valueOf(rating1), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 733 / 900, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 733 / 900, paint);
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 535 / 900, paint);
        paint.setAlpha(255);
    }
}
