/*
 * A back control that draws a small arrow followed by the label " Back". Both turn green24 while
 * pressed and white otherwise. Every touch event is consumed. A release after a press finishes the
 * hosting activity, and a cancel only clears the pressed state.
 */
package developers.nicotom.nt25.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;

public class BackButton25 extends BasicView {

    public BackButton25(Context context) {
        super(context);
    }

    public BackButton25(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            down = true;
            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            down = false;
            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP && down) {
            down = false;
            invalidate();
            ((Activity) mcontext).finish();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(down ? green24 : white);
        paint.setTypeface(font25_medium);
        paint.setTextSize(mheight / 3);
        // The drawable is fetched and tinted again on every draw, using the same pressed/unpressed
        // colour as the label.
        Drawable icon = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
        icon.setColorFilter(new PorterDuffColorFilter(down ? green24 : white, PorterDuff.Mode.MULTIPLY));
        // The icon is a square one third of the height, flush left and vertically centred. With
        // mheight 90 it spans 0–30 across and 30–60 down, and the label starts right after it.
        icon.setBounds(0, mheight / 3, mheight / 3, 2 * mheight / 3);
        icon.draw(canvas);
        canvas.drawText(" Back", mheight / 3, mheight / 2 + paint.getTextSize() / 3, paint);
    }
}
