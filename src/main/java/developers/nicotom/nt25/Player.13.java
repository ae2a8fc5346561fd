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
    //parameters
    public Integer nation;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    public String cardType;
    public String usedPosition;
    public String cardName;
	private int[] coloursOn;
    private static String Package;
    private static Resources resources;
    private static Typeface font17_1, font17_3, font18;
    private static Paint paint = new Paint();
    private Drawable reused;
    // card size and drawing offset
    private int pw;
    private int ph;
    private int dw;
    private int dh;

	private void drawBigPackCardLow18(Context mcontext, Canvas canvas, float alpha) {
        //colors
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (255 * alpha));

        //card outline
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package)); //find card image;
        // The lookup above turns spaces and hyphens in cardType into underscores, because Android
        // resource names allow neither. For example, "fut18 gold worldcup-icon" becomes
        // "fut18_gold_worldcup_icon". If there is no such drawable, getIdentifier returns 0 and
        // getDrawable throws.
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        // Drawables from the same resource can share state, so alpha goes back to 255 to keep the
        // fade out of later draws.
        reused.setAlpha(255);

        //player in card
        reused = retrieveFace(mcontext);
        // The face is a square pw*19/30 wide, centred at 28/48 of the width. Each term truncates
        // on its own: pw=240 gives x 140-76=64 to 216.
        reused.setBounds(dw + pw * 28 / 48 - pw * 19 / 60, dh + ph * 37 / 600, dw + pw * 28 / 48 + pw * 19 / 60, dh + ph * 37 / 600 + pw * 19 / 30);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        // World Cup card types use the "_wc" flag and font18 for the name. Any other type falls
        // through to the plain flag.
        if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package)); //nation flag;
            // This flag is square, pw*9/60 each way. The plain flag below keeps the same width but
            // is pw*558/6240 tall: pw=240 gives 36 by 21.
            reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 122 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 122 / 300 + pw * 9 / 60);
            reused.setAlpha((int) (255 * alpha));
            reused.draw(canvas);
            reused.setAlpha(255);

            paint.setTypeface(font18);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package)); //nation flag
            reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 122 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 122 / 300 + pw * 558 / 6240);
            reused.setAlpha((int) (255 * alpha));
            reused.draw(canvas);
            reused.setAlpha(255);

            paint.setTypeface(font17_1);
        }

        reused = retrieveBadge(mcontext);
        // The badge shares the flag's column (centre pw*17/120), sits above it and is square.
        reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 88 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 88 / 300 + pw * 9 / 60);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        //player name
        paint.setTextSize(pw * 11 / 110);
        // The fitting starts at pw/10 against a width limit of 71% of pw. The typeface chosen in
        // the branch above also takes part.
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 71 / 100);
        // The name is centred at 14/24 of the width, the same centre as the face.
        canvas.drawText(cardName.toUpperCase(), pw * 14 / 24 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 55 / 100 + dh, paint);

        //position
        paint.setColor(coloursOn[0]);
        // setColor replaces alpha with the colour's own, so the fade must be reapplied after every
        // colour change.
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 8 / 100);
        // This resets the typeface in case the World Cup branch left font18 set.
        paint.setTypeface(font17_1);
        canvas.drawText(usedPosition, pw * 17 / 120 - paint.measureText(usedPosition) / 2f + dw, ph * 83 / 300 + dh, paint);

        //rating
        paint.setTextSize(pw * 9 / 55);
        // A null Integer prints as "null" here, since String.valueOf takes the Object overload.
        canvas.drawText(String.valueOf(rating), pw * 17 / 120 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph * 67 / 300 + dh, paint);

        paint.setTextSize(pw * 11 / 110);
        // rating1-3 fill the left column at 33% and rating4-6 the right at 64%. The rows are at
        // 129, 145 and 161 of 200.
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawText(String.valueOf(rating1), pw * 33 / 100 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph * 129 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 33 / 100 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph * 145 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 33 / 100 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph * 161 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 64 / 100 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph * 129 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 64 / 100 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph * 145 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 64 / 100 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph * 161 / 200 + dh, paint);
        paint.setTextSize(pw * 10 / 110);
        // The labels use a fixed alpha of 200, whatever alpha is passed in.
        paint.setAlpha(200);
        // Only the exact, case-sensitive "GK" switches to goalkeeper labels. A null usedPosition
        // throws here.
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
        reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
        reused.setBounds(dw + pw * 31 / 96, dh + ph * 84 / 100, dw + pw * 31 / 96 + pw / 8, dh + ph * 84 / 100 + pw / 8);
        // The icon is a square pw/8 wide, tinted by multiplying with coloursOn[2].
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw + pw * 19 / 40, dh + ph * 90 / 100, paint);

        // The static paint is shared by every Player, so alpha is left at 255 for the next user.
        paint.setAlpha(255);
    }

    /**
     * This is the same card in the 17 layout. The flag and badge sit in column 35/120, font17_3 is
     * used for the rating only, and there is no World Cup branch.
     */
    private void drawBigPackCardLow17(Context mcontext, Canvas canvas, float alpha) {
        //card outline
        reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package))); //find card image;
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        //player in card
        reused = retrieveFace(mcontext);
        // The face is a square pw*16/30 wide, centred at 2/3 of the width.
        reused.setBounds(dw + pw * 16 / 24 - pw * 16 / 60, dh + ph * 84 / 600, dw + pw * 16 / 24 + pw * 16 / 60, dh + ph * 84 / 600 + pw * 16 / 30);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package)); //nation flag;
        // The flag is pw*18/100 wide (936/5200) and 558/5200 tall, the same aspect as the plain
        // flag in the 18 layout.
        reused.setBounds(dw + pw * 35 / 120 - pw * 9 / 100, dh + ph * 121 / 300, dw + pw * 35 / 120 + pw * 9 / 100, dh + ph * 121 / 300 + pw * 558 / 5200);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw * 35 / 120 - pw * 9 / 100, dh + ph * 81 / 300, dw + pw * 35 / 120 + pw * 9 / 100, dh + ph * 81 / 300 + pw * 9 / 50);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        //player name
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 11 / 110);
        paint.setTypeface(font17_1);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 80 / 100);
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 225 / 400 + dh, paint);

        //position
        paint.setTextSize(pw * 12 / 100);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawText(usedPosition, pw * 35 / 120 - paint.measureText(usedPosition) / 2f + dw, ph * 77 / 300 + dh, paint);

        //rating
        paint.setTextSize(pw * 9 / 55);
        paint.setTypeface(font17_3);
        canvas.drawText(String.valueOf(rating), pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph * 55 / 300 + dh, paint);

        paint.setTextSize(pw * 11 / 110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph * 129 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph * 144 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph * 159 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph * 129 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph * 144 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph * 159 / 200 + dh, paint);
        paint.setTextSize(pw * 11 / 110);
        // This goes back to font17_1 because line 183 switched to font17_3.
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
        // Unlike the 18 layout, the BASIC text here fades with alpha.
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 12 / 110);
        reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
        reused.setBounds(dw + pw * 15 / 48, dh + ph * 83 / 100, dw + pw * 15 / 48 + pw / 9, dh + ph * 83 / 100 + pw / 9);
        // The icon is tinted with coloursOn[0] here, while the 18 layout uses coloursOn[2].
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw + pw * 18 / 40, dh + ph * 89 / 100, paint);

        paint.setAlpha(255);
    }
}
