package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A card's name, position and rating, plus static helpers that fit card images and overlays into a
 * container while keeping the image aspect ratio.
 */
public class Player {

    public String cardName;
    public String usedPosition;
    public Integer rating;

    private static Paint paint = new Paint();
    /**
     * These are used as paint colours. They stay 0, which is fully transparent, until assigned.
     */
    static int silverInform11, green24;
    private static Typeface font19;
    private Drawable reused;


    /**
     * Each row holds a width in [0] and a height in [1]. The arrays must be filled before any draw
     * call, or indexing them throws NullPointerException.
     */
    public static int[][] dimensionsSmall;
    public static int[][] dimensionsBig;

    /**
     * Each row holds a width scale factor in [0] and a vertical offset, as a fraction of card
     * height, in [1].
     */
    public static double [][] sizeAdjustmentsBig;


    public void drawBigUnownedCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy){
        int resolutionWidth = dimensionsBig[0][0];
        int resolutionHeight = dimensionsBig[0][1];
        int cardWidth;
        int cardHeight;
        // The cross-multiplied comparison tests whether the container is relatively wider than the
        // card without dividing. If it is, the card fills the height; otherwise it fills the
        // width. Example: a 500x500 container and a 644x900 resolution give 450000 >= 322000, so
        // the card is 357x500.
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            // Multiply before dividing so integer truncation loses at most one pixel. Very large
            // products can overflow int.
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        // Centres the card on both axes, so any leftover space is split evenly around it.
        int top = dy + (containerHeight - cardHeight)/2;
        int left = dx + (containerWidth-cardWidth)/2;

        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.unowned_big);
        image.setBounds(left, top, left+cardWidth, top+cardHeight);
        image.draw(canvas);
        reused = retrieveFace(mcontext);
        // A square face image keeps a 330/644 square. Any other shape is 400/644 of the card wide,
        // and its height is 25600/35420 of the card width. Both heights come from cardWidth, so
        // the face keeps its own aspect ratio.
        if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(left + 226 * cardWidth / 644, top + 142 * cardHeight / 900, left + 556 * cardWidth / 644, top + 142 * cardHeight / 900 + 330 * cardWidth / 644);
        }
        else {
            reused.setBounds(left + 140 * cardWidth / 644, top + 142 * cardHeight / 900, left + 540 * cardWidth / 644, top + 142 * cardHeight / 900 + 25600 * cardWidth / 35420);
        }
        reused.draw(canvas);

        // The paint is static and shared by every draw call, so the typeface, colour and size set
        // here carry over into later calls.
        paint.setTypeface(font19);
        paint.setColor(silverInform11);
        // The text size must be set before measureText, or the centring below uses the previous
        // size. Example: cardWidth 357 gives 3570/55 = 64.
        paint.setTextSize(10*cardWidth/55);
        // Subtracting half the measured width centres the text on x = 181/644 of the card. The y
        // value is the text baseline. A null rating is drawn as the text "null".
        canvas.drawText(String.valueOf(rating), left + 181*cardWidth/644 - paint.measureText(String.valueOf(rating))/2, top + 220 * cardHeight/900, paint);
        paint.setTextSize(9*cardWidth/100);
        canvas.drawText(usedPosition, left + 181*cardWidth/644 - paint.measureText(usedPosition)/2, top + 272 * cardHeight/900, paint);
        paint.setTextSize(10*cardWidth/100);
        // A null cardName throws NullPointerException here.
        canvas.drawText(cardName.toUpperCase(), left + cardWidth/2 - paint.measureText(cardName.toUpperCase())/2, top + 535 * cardHeight/900, paint);
    }

    public static void drawSmallEmptyCard(Context mcontext, Canvas canvas, int mCivilYear, int containerWidth, int containerHeight, int dx, int dy, boolean center){
        // Row 25 - mCivilYear is used, so mCivilYear 25 reads row 0 and 24 reads row 1. Values
        // outside the table's range throw ArrayIndexOutOfBoundsException.
        int resolutionWidth = dimensionsSmall[25-mCivilYear][0];
        int resolutionHeight = dimensionsSmall[25-mCivilYear][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        // When centred, the card sits in the middle vertically. Otherwise it sits on the
        // container's bottom edge.
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty20_big);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        image.draw(canvas);
    }

    public static void drawSmallAddCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center, int alpha){
        int resolutionWidth = dimensionsSmall[1][0];
        int resolutionHeight = dimensionsSmall[1][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.add_player);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        image.setAlpha(alpha);
        image.draw(canvas);
    }

    public static void drawEmptyDraftCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center, boolean dontRemove){
        int idx = 14;

        // width is scaled by the adjustment at idx
        int width = (int)(containerWidth*sizeAdjustmentsBig[idx][0]);
        int divDefault = 0;
        int resolutionWidth = dimensionsBig[divDefault][0];
        int resolutionHeight = dimensionsBig[divDefault][1];
        int cardWidth;
        int cardHeight;
        // The fit is computed against the scaled width, but the card is still centred in the full
        // containerWidth below.
        if (width * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = width;
            cardHeight = resolutionHeight * width/ resolutionWidth;
        }
        int top;
        if(center)
            top = (int)(dy + (containerHeight - cardHeight)/2 + cardHeight * sizeAdjustmentsBig[idx][1]);
        else
            top = (int)(dy + (containerHeight - cardHeight) + cardHeight * sizeAdjustmentsBig[idx][1]);
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty_draft_25);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        // Alpha is set in both branches, never left to default. Drawables loaded from the same
        // resource can share state, so a 100 set earlier could otherwise persist.
        if(dontRemove)
            image.setAlpha(100);
        else
            image.setAlpha(255);
        image.draw(canvas);
        // Restores full opacity after drawing so the shared drawable state is not left faded.
        image.setAlpha(255);

    }

    public static void drawSmallEmptyDraftPick(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center){
        int resolutionWidth = dimensionsSmall[0][0];
        int resolutionHeight = dimensionsSmall[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty_draft);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        image.draw(canvas);
    }

    public static void drawSmallEmptySBCCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center){
        //index 0
        int resolutionWidth = dimensionsSmall[0][0];
        int resolutionHeight = dimensionsSmall[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty_sbc);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        image.draw(canvas);
    }

    public static void drawBigEmptyCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean isDraft, boolean dontRemove){
        int resolutionWidth = dimensionsBig[0][0];
        int resolutionHeight = dimensionsBig[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy + (containerHeight - cardHeight)/2;
        int left = dx + (containerWidth-cardWidth)/2;
        // Only the drawable differs between the branches; bounds and alpha handling are identical.
        if(isDraft) {
            Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.big_empty20);
            image.setBounds(left, top, cardWidth + left, cardHeight + top);
            if(dontRemove)
                image.setAlpha(100);
            else
                image.setAlpha(255);
            image.draw(canvas);
        }
        else {
            Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty20_big);
            image.setBounds(left, top, cardWidth + left, cardHeight + top);
            if(dontRemove)
                image.setAlpha(100);
            else
                image.setAlpha(255);
            image.draw(canvas);
        }
    }

    public static void drawBigSelector(Canvas canvas, int containerWidth, int containerHeight, int dx, int dy){
        //index 0
        int resolutionWidth = dimensionsBig[0][0];
        int resolutionHeight = dimensionsBig[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy + (containerHeight - cardHeight)/2;
        int left = dx + (containerWidth-cardWidth)/2;
        paint.setColor(green24);

        // Each bracket is a closed six-point outline on a 644x900 frame scaled to the card.
        // reset() between brackets keeps them from being joined into one path.
        Path path = new Path();
        path.moveTo(left + 28*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 158*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 128*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 136*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 166*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 38*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        // This is the top-left bracket mirrored vertically: y becomes 900 - y, so 38 maps to 862
        // and 166 maps to 734.
        path.moveTo(left + 28*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 158*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 128*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 764*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 734*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 862*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        // Mirrored on both axes: x becomes 644 - x, so 28 maps to 616 and 158 maps to 486.
        path.moveTo(left + 616*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 486*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 516*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 764*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 734*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 862*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(left + 616*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 486*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 516*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 136*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 166*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 38*cardHeight/900);
        canvas.drawPath(path, paint);
    }

    public static void drawSmallSelector(Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center){
        //index 0
        int resolutionWidth = dimensionsSmall[0][0];
        int resolutionHeight = dimensionsSmall[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        paint.setColor(green24);

        Path path = new Path();
        path.moveTo(left + 28*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 158*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 128*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 136*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 166*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 38*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(left + 28*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 158*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 128*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 764*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 734*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 862*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(left + 616*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 486*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 516*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 764*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 734*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 862*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(left + 616*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 486*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 516*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 136*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 166*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 38*cardHeight/900);
        canvas.drawPath(path, paint);
    }
}
