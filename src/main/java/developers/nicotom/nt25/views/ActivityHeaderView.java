/*
 * Draws a header bar for an activity screen and handles its back control. The left square,
 * backRect, is sized to the view height in onMeasure and holds the back arrow. The title text
 * starts at that square's right edge. Optional parts are drawn on top in order: an image at the
 * right edge, text2 to its left, coin and point balances read from TinyDB, and a thin bottom
 * strip. Pressing inside backRect highlights the arrow, and the next release finishes the hosting
 * activity.
 */
package developers.nicotom.nt25.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;

public class ActivityHeaderView extends BasicView {

    Drawable backDrawable;
    TinyDB tinyDB;
    Drawable coinsImg, pointsImg;

    public RectF backRect = new RectF();
    public Drawable image;
    public String text2;
    public boolean showCoins = false;
    public boolean drawStrip = false;

    public ActivityHeaderView(Context context) {
        this(context, null);
    }

    public ActivityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backDrawable = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
        tinyDB = new TinyDB(context);
        pointsImg = ContextCompat.getDrawable(mcontext, R.drawable.points_small);
        coinsImg = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The arrow is inset by a quarter of the square's width on each side. With a 120 px square
        // its bounds run from 30 to 90.
        backDrawable.setBounds((int) (backRect.left + backRect.width() / 4), (int) (backRect.top + backRect.width() / 4), (int) (backRect.right - backRect.width() / 4), (int) (backRect.bottom - backRect.width() / 4));
        if (down)
            backDrawable.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
        else
            backDrawable.clearColorFilter();
        backDrawable.draw(canvas);

        paint.setColor(white);
        paint.setTypeface(font25_medium);
        paint.setTextSize(mheight / 2);
        if (text != null)
            canvas.drawText(text, backRect.right, mheight / 2 + 9 * paint.getTextSize() / 30, paint);

        if (image != null) {
            float aspectRatio = (float) image.getIntrinsicWidth() / (float) image.getIntrinsicHeight();
            // The image is half the view height tall, ends a quarter of the height from the right
            // edge, and its width follows the drawable's aspect ratio.
            image.setBounds((int) (mwidth - mheight / 4 - aspectRatio * mheight / 2), mheight / 4, mwidth - mheight / 4, mheight * 3 / 4);
            image.draw(canvas);
        }

        if (text2 != null) {
            // Right-aligned so that text2 ends one full view height before the right edge.
            canvas.drawText(text2, mwidth - mheight - paint.measureText(text2), mheight / 2 + 9 * paint.getTextSize() / 30, paint);
        }

        if (showCoins) {
            // Balances are re-read from TinyDB on every draw. The two trailing spaces leave a gap
            // between each number and its icon.
            String coins = ListsAndArrays.coinString(tinyDB.getCoins()) + "  ";
            String points = ListsAndArrays.coinString(tinyDB.getPoints()) + "  ";

            // The icons are a quarter of the height square, centred on the rows at one third and
            // two thirds of the height. Each number ends right where its icon begins.
            int size = mheight / 4;
            coinsImg.setBounds(mwidth - mheight / 4 - size, mheight / 3 - size / 2, mwidth - mheight / 4, mheight / 3 + size / 2);
            coinsImg.draw(canvas);
            pointsImg.setBounds(mwidth - mheight / 4 - size, 2 * mheight / 3 - size / 2, mwidth - mheight / 4, 2 * mheight / 3 + size / 2);
            pointsImg.draw(canvas);

            paint.setTextSize(size);
            canvas.drawText(coins, mwidth - mheight / 4 - size - paint.measureText(coins), mheight / 3 + paint.getTextSize() / 3, paint);
            canvas.drawText(points, mwidth - mheight / 4 - size - paint.measureText(points), 2 * mheight / 3 + paint.getTextSize() / 3, paint);
        }

        if (drawStrip) {
            paint.setColor(green24);
            // The strip covers the bottom 1/50 of the height across the full width.
            canvas.drawRect(0, mheight * 49 / 50, mwidth, mheight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press inside backRect is taken here. Other presses go to the superclass handler.
        if (event.getAction() == MotionEvent.ACTION_DOWN && backRect.contains(event.getX(), event.getY())) {
            down = true;
            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (down) {
                down = false;
                invalidate();
                ((Activity) mcontext).finish();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The back area is a square as wide as the view is tall, placed at the left edge.
        backRect.set(0, 0, mheight, mheight);
    }
}
