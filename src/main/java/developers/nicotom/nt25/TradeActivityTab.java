/*
 * Draws one tab of the trade screen by hand: a translucent dark backdrop with an icon and a label
 * centred below it. When the tab is on, a gradient is drawn behind the icon. Tabs flagged packTab
 * or marketTab show a pink count badge, which is read from TinyDB on every draw so it tracks the
 * stored packs or sold list. Each tab except the one at position 1 gets a thin divider at its
 * right edge. onMeasure records the size and the gradient bounds that onDraw relies on, so
 * measuring must happen before drawing.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabItem;

import developers.nicotom.nt25.data.TinyDB;

public class TradeActivityTab extends TabItem {
    /**
     * Drawable resource id of the tab icon, loaded afresh on each draw.
     */
    public int img;
    public String text;

    Context mcontext;
    /**
     * Tab index; only position 1 skips the right-edge divider.
     */
    public int position;
    int white;
    int white2;
    int gray;
    int gray2;
    int black;
    int blue;
    int orange;
    Paint paint = new Paint();
    int width;
    int height;
    int green;
    int yellow;
    int blue2;
    int blue3;
    int purple;
    /**
     * Selected state; when true, the gradient is drawn behind the icon.
     */
    public boolean on = false;
    int tabcolour1;
    int tabcolour2;

    int pink;
    /**
     * At most one badge is meant per tab, but if both flags are set both counts draw in the same
     * circle.
     */
    public boolean packTab = false;
    public boolean marketTab = false;

    TinyDB tinyDB;

    Drawable grad;

    public TradeActivityTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TradeActivityTab(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mcontext = context;
        tinyDB = new TinyDB(context);

        Typeface fontRegular = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font25_regular.otf");
        paint.setTypeface(fontRegular);
        paint.setAntiAlias(true);
        white = ContextCompat.getColor(mcontext, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.white23);
        gray = ContextCompat.getColor(mcontext, R.color.gray23);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray23_2);
        blue = ContextCompat.getColor(mcontext, R.color.blue23);
        orange = ContextCompat.getColor(mcontext, R.color.orange23);
        green = ContextCompat.getColor(mcontext, R.color.green24);
        yellow = ContextCompat.getColor(mcontext, R.color.SelectedMenuTextYellow);
        blue2 = ContextCompat.getColor(mcontext, R.color.lightblue21);
        blue3 = ContextCompat.getColor(mcontext, R.color.darkblue21);
        purple = ContextCompat.getColor(mcontext, R.color.purple21_2);
        tabcolour1 = ContextCompat.getColor(mcontext, R.color.tab1);
        tabcolour2 = ContextCompat.getColor(mcontext, R.color.tab2);
        pink = ContextCompat.getColor(mcontext, R.color.red4);
        grad = ContextCompat.getDrawable(mcontext, R.drawable.tab_grad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int shapeWidth;

        // Everything scales from the measured size. For example, width 300 and height 200 give
        // text size 50 and an icon box 90 px wide.
        paint.setTextSize(height / 4);
        paint.setStrokeWidth(width / 200);
        shapeWidth = width * 9 / 30;

        Drawable drawable = ContextCompat.getDrawable(mcontext, img);
        paint.setColor(black);
        // setColor replaces the alpha too, so the 180 alpha has to be set after the colour.
        paint.setAlpha(180);
        canvas.drawRect(0, 0, width, height, paint);
        if (on) {
            grad.draw(canvas);
            // The icon box is centred horizontally, with its centre 30% down the tab. With 300 ×
            // 200 the box is x 105 to 195 and y 15 to 105, and the label baseline sits one text
            // size below it at y 155.
            drawable.setBounds((width / 2) - (shapeWidth / 2), (height * 3 / 10) - (shapeWidth / 2), (width / 2) + (shapeWidth / 2), (height * 3 / 10) + (shapeWidth / 2));
            drawable.draw(canvas);
            drawable.setColorFilter(null);
            paint.setColor(white);
            canvas.drawText(text, (width / 2) - (paint.measureText(text) / 2), (height * 3 / 10) + (shapeWidth / 2) + paint.getTextSize(), paint);
        } else {
            drawable.setColorFilter(white, PorterDuff.Mode.MULTIPLY);
            drawable.setBounds((width / 2) - (shapeWidth / 2), (height * 3 / 10) - (shapeWidth / 2), (width / 2) + (shapeWidth / 2), (height * 3 / 10) + (shapeWidth / 2));
            drawable.draw(canvas);
            drawable.setColorFilter(null);
            paint.setColor(gray2);
            paint.setColor(white);
            canvas.drawText(text, (width / 2) - (paint.measureText(text) / 2), (height * 3 / 10) + (shapeWidth / 2) + paint.getTextSize(), paint);
        }

        if (packTab) {
            // Read on every draw, so the badge reflects the current pack list whenever the tab is
            // redrawn.
            int packs = tinyDB.getPacks().size();
            if (packs > 0) {
                paint.setTextSize(height / 6);
                String packString = String.valueOf(packs);
                int shape = height / 7;
                paint.setColor(pink);
                canvas.drawCircle(width * 11 / 15, height * 9 / 20, shape, paint);
                paint.setColor(white);
                // Drops the baseline by a third of the text size so the digits sit roughly centred
                // in the circle.
                canvas.drawText(packString, (float) (width * 11 / 15) - (paint.measureText(packString) / 2), (float) (height * 9 / 20) + (paint.getTextSize() / 3), paint);
            }
        }

        if (marketTab) {
            int soldCount = tinyDB.getSoldList().size();
            System.out.println("FIND ME HERE size" + soldCount);
            if (soldCount > 0) {
                paint.setTextSize(height / 6);
                String packString = String.valueOf(soldCount);
                int shape = height / 7;
                paint.setColor(pink);
                canvas.drawCircle(width * 11 / 15, height * 9 / 20, shape, paint);
                paint.setColor(white);
                canvas.drawText(packString, (float) (width * 11 / 15) - (paint.measureText(packString) / 2), (float) (height * 9 / 20) + (paint.getTextSize() / 3), paint);
            }
        }

        // A strip 1% of the width wide at the right edge, covering the middle 60% of the height,
        // at alpha 60 set after the colour.
        if (position != 1) {
            paint.setColor(white);
            paint.setAlpha(60);
            canvas.drawRect((width * 99 / 100), height * 4 / 20, width, height * 16 / 20, paint);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The gradient is a width-by-width square centred vertically. For example, 300 × 200 gives
        // y -50 to 250, so it spills past the tab's top and bottom.
        grad.setBounds(0, height / 2 - width / 2, width, height / 2 + width / 2);
        grad.setAlpha(200);
    }

}
