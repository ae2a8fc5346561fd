/*
 * Draws a circular button with a "LIVE" label, a lightning icon and a countdown in HH:MM:SS built
 * from the public left field. onMeasure replaces the outline with a circle of half the width, and
 * onDraw clips to it, fills it black and rings it in yellow, or in blue0 while down is set. left
 * is only read here, so the countdown changes only when a caller updates it and redraws the
 * button.
 */
package developers.nicotom.nt25.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;

public class LiveContentButton extends NicotomButton {

    /**
     * Remaining time in seconds, as onDraw splits it into hours, minutes and seconds.
     */
    public long left = 0;
    Drawable triangle;
    public LiveContentButton(Context context) {
        super(context);
        init();
    }

    public LiveContentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init(){
        triangle = ContextCompat.getDrawable(mcontext, R.drawable.empty_objectives_img);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clips to the circle built in onMeasure, so the black fill and the ring stay round.
        clipOutline(canvas);
        paint.setColor(black);
        canvas.drawRect(0,0,mwidth,mheight,paint);

        paint.setColor(down?blue0:yellow);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f*dp);
        // The ring lies on the clip edge, so only its inner half shows; afterwards the stroke
        // width goes back to dp and the style to fill so the later text is filled.
        canvas.drawCircle(mwidth/2,mheight/2,mwidth/2,paint);
        paint.setStrokeWidth(dp);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(white);
        paint.setTextSize(mheight/4);
        paint.setTypeface(font25_bold);
        Drawable lightning = ContextCompat.getDrawable(mcontext, R.drawable.lightening);
        lightning.setColorFilter(new PorterDuffColorFilter(yellow, PorterDuff.Mode.SRC_IN));
        int lightheight = mheight/5;
        // The icon's right edge is at 17/20 of the width, centred mheight/12 above the LIVE
        // baseline at 40% of the height.
        lightning.setBounds(mwidth*17/20-lightheight,mheight*40/100-mheight/12-lightheight/2,mwidth*17/20,mheight*40/100-mheight/12+lightheight/2);
        lightning.draw(canvas);
        String  liveLabel = "LIVE";
        // LIVE ends where the icon begins, so together they sit right-aligned at 17/20 of the
        // width.
        canvas.drawText(liveLabel,mwidth*17/20-lightheight-paint.measureText(liveLabel),mheight*40/100,paint);
        paint.setTypeface(font25_medium);
        paint.setColor(white);
        // Alpha comes after setColor, which would otherwise reset it.
        paint.setAlpha(200);
        paint.setTextSize(mheight/7);
        String text1 = "Available for:";
        canvas.drawText(text1,mwidth/2-paint.measureText(text1)/2,mheight*60/100,paint);
        paint.setColor(yellow);
        paint.setTextSize(mheight/6);
        long timeLeft = left;
        // For a left of 3725: 3725/3600 gives 1 hour, the 125 seconds left give 2 minutes, and 5
        // seconds remain.
        int hours = (int)(timeLeft/(3600));
        long hoursToSeconds = hours*3600;
        int minutes = (int)((timeLeft-hoursToSeconds)/(60));
        long minutesToSeconds = minutes*60;
        int seconds = (int)(timeLeft - hoursToSeconds - minutesToSeconds);

        String hourText = String.valueOf(hours);
        // Single digits get a leading zero, so 3725 shows as 01:02:05; hours of 100 or more keep
        // all their digits.
        if (hourText.length()==1){
            hourText = "0"+hourText;
        }
        String minuteText = String.valueOf(minutes);
        if (minuteText.length()==1){
            minuteText = "0"+minuteText;
        }
        String secondText = String.valueOf(seconds);
        if (secondText.length()==1){
            secondText = "0"+secondText;
        }

        String timeLeftString = hourText+":"+minuteText+":"+secondText;
        canvas.drawText(timeLeftString,mwidth/2-paint.measureText(timeLeftString)/2,mheight*80/100,paint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        pathOutline.reset();
        // The outline circle is built from mwidth and mheight after the parent's measurement, and
        // its radius is half the width whatever the height.
        pathOutline.addCircle(mwidth/2,mheight/2,mwidth/2,Path.Direction.CW);
        pathOutline.close();
        setPathDivide(mwidth*11/20);
    }

}
