/*
 * Counts down whole seconds and draws the remaining time as m:ss. Ticks form a chain in which one
 * Runnable reposts itself through the view's Handler every second. The partial task is posted as
 * the count reaches 110, 70, 40 and 10. In the last five seconds each tick instead runs a
 * one-second animation that grows red text, and the next tick or the complete task is posted when
 * that animation ends, but only while isRunning is set. stop and setTime remove all pending
 * callbacks before anything else changes.
 */
package developers.nicotom.nt25;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.views.BasicView;

public class TimerView extends BasicView {
    public int gap;
    public int time;
    public int lengthOfTime = 120;
    public Runnable complete;
    public Runnable partial;
    /**
     * Values of time at which the partial task is posted; each is above 5, so all are checked on
     * the once-a-second branch.
     */
    int[] submitTimes = {110, 70, 40, 10};
    public Handler handler = new Handler();
    public Runnable runnable;
    public ValueAnimator animator = new ValueAnimator();
    /**
     * Animated from 0 to 10 over each of the last five seconds and used to scale the red text.
     */
    public int animValue;
    public boolean started = false;
    public boolean isRunning = false;

    public int red;
    public int blue;

    public TimerView(Context context) {
        super(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        red = ContextCompat.getColor(mcontext, R.color.red4);
        blue = ContextCompat.getColor(mcontext, R.color.lightblue21);

        // Starts one above lengthOfTime because start() runs the first tick at once, which
        // decrements to 120 before the first draw of the count.
        time = lengthOfTime + 1;

        runnable = () -> {
            time = time - 1;

            // From here the chain continues from the animation's end callback instead of
            // postDelayed, so each of the last seconds lasts the animation's 1000 ms.
            if (time < 6) { // last 5 seconds
                animator = ValueAnimator.ofInt(0, 10);
                animator.setDuration(1000);
                animator.addUpdateListener(valueAnimator -> {
                    animValue = (int) animator.getAnimatedValue();
                    invalidate();
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checking isRunning keeps a cancelled or stopped timer from restarting
                        // the chain when the animation ends.
                        if (isRunning) {
                            if (time > 0) {
                                handler.post(runnable);
                            } else {
                                handler.post(complete);
                            }
                        }
                    }
                });
                animator.start();
            } else {
                for (int i : submitTimes) {
                    if (time == i) {
                        handler.post(partial);
                    }
                }
                // Marks that at least one tick has run.
                started = true;
                invalidate();
                handler.postDelayed(runnable, 1000);
            }
        };
    }

    public void setTime(int timeSeconds) {
        // Clear pending ticks and any running animation first, or the old chain and the new one
        // would both decrement time.
        isRunning = false;
        animator.cancel();
        handler.removeCallbacksAndMessages(null);
        // The first tick is delayed by a second, so timeSeconds itself stays on screen for a full
        // second.
        time = timeSeconds;
        isRunning = true;
        handler.postDelayed(runnable, 1000);
        invalidate();
    }

    public void start() {
        // Posted rather than run directly, so the first tick executes after isRunning is set
        // below.
        handler.post(runnable);
        isRunning = true;
    }

    public void stop() {
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    public void setOnCompleteTask(Runnable runnable) {
        complete = runnable;
    }

    public void setPartialTask(Runnable runnable) {
        partial = runnable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String sTime;

        if (time < 6) { //red text
            paint.setColor(red);
            // The size grows with animValue. At 10 it is 20 * mheight / 30, the same 2/3 of the
            // height that the white text uses.
            paint.setTextSize(animValue * 2 * mheight / 30);
            // Pads seconds below 10. For example, 65 gives "1:05" and 5 gives "0:05".
            if (time % 60 < 10) {
                sTime = (time / 60) + ":" + "0" + (time % 60);
            } else {
                sTime = (time / 60) + ":" + (time % 60);
            }
            canvas.drawText(sTime, ((mwidth / 2) - (paint.measureText(sTime) / 2)), (mheight / 2) + (paint.getTextSize() / 3), paint);

        }

        // The two branches split at 5 seconds, so exactly one of them draws.
        if (time > 5) {
            paint.setColor(white);
            paint.setTextSize(mheight * 2 / 3);
            if (time % 60 < 10) {
                sTime = (time / 60) + ":" + "0" + (time % 60);
            } else {
                sTime = (time / 60) + ":" + (time % 60);
            }
            canvas.drawText(sTime, ((mwidth / 2) - (paint.measureText(sTime) / 2)), (mheight / 2) + (paint.getTextSize() / 3), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        gap = mwidth / 75;
    }
}
