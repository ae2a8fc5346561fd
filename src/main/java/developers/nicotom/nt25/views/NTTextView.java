/*
 * Custom view that draws one line of text over a solid background colour, placed by separate
 * horizontal and vertical gravity codes, with optional shrink-to-fit and animated grow or shrink
 * of the text. Two sizes are kept apart: fullTextSize is the target size, while the paint's
 * current size is what gets drawn, so expand and collapse only move the paint size and onDraw
 * places the text using the target size. When fit_horizontal is on, onMeasure and every text, size
 * or typeface setter re-run the fit loop, which lowers both sizes together.
 */
package developers.nicotom.nt25.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import developers.nicotom.nt25.R;

public class NTTextView extends View {

    /**
     * LEFT and TOP share value 1, and RIGHT and BOTTOM share value 3, so the same integer codes
     * serve both axes.
     */
    static final int GRAVITY_LEFT = 1;
    static final int GRAVITY_RIGHT = 3;
    static final int GRAVITY_TOP = 1;
    static final int GRAVITY_BOTTOM = 3;
    static final int GRAVITY_CENTER = 2;

   private final Paint paint = new Paint();
   /**
    * Fonts load from assets during field initialisation, which runs after super(), so getContext()
    * is already set.
    */
   private final Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/font25_bold.otf");
    int NORMAL_FONT = 1, ITALIC_FONT = 2;

    private final Typeface italic = Typeface.createFromAsset(getContext().getAssets(), "fonts/font_italic.otf");

    private boolean fit_horizontal;
    private String text;
    private int backgroundColor;
    private int textColor;
    private int horizontal_gravity;
    private int vertical_gravity;
    private int mwidth;
    private int mheight;
    private float fullTextSize;


    public NTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.NTTextView, 0, 0);

        // Attributes are read by index within the NTTextView styleable array, so these numbers
        // must match the order of that declaration.
        text = a.getString(4);
        vertical_gravity = a.getInt(3, GRAVITY_CENTER);
        horizontal_gravity = a.getInt(2, GRAVITY_CENTER);
        textColor = a.getColor(5, context.getResources().getColor(R.color.black));
        backgroundColor = a.getInt(0, Color.TRANSPARENT);
        fullTextSize = a.getDimensionPixelSize(7, 0);
        paint.setTextSize(fullTextSize);
        // A typeface value of 0, or any value other than 1 or 2, leaves the paint's default
        // typeface.
        int typeface = a.getInt(8, 0);

        if (typeface == NORMAL_FONT) {
            paint.setTypeface(font);
        }

        if (typeface == ITALIC_FONT) {
            paint.setTypeface(italic);
        }

        fit_horizontal = a.getBoolean(1, false);


        a.recycle();

        paint.setAntiAlias(true);
    }


    /**
     * This constructor leaves text null, both gravities 0 and text size 0; with gravity 0 no
     * switch case in onDraw matches, so the text anchor stays at 0,0.
     */
    public NTTextView(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    public void setText(String text) {
        this.text = text;
        if (fit_horizontal) setFitHorizontal();
        invalidate();
    }

    public void setTextSize(int textSize) {
        // fullTextSize is updated as well as the paint so that onDraw and the animations use the
        // new size as their target.
        fullTextSize = textSize;
       paint.setTextSize(textSize);
        if (fit_horizontal) setFitHorizontal();
        invalidate();
    }


    @Override
    public void setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      invalidate();
    }

    /**
     * The loop only shrinks, by 10% per step, and never grows the text back. If width scales with
     * size, 130 px text at size 20 in a 100 px view becomes about 117, then 105.3, then 94.8, so
     * it stops at 14.58. It does nothing while mwidth is still 0 before the first measure.
     */
    public void setFitHorizontal() {
        fit_horizontal = true;
        while (text != null && mwidth > 0 && paint.measureText(text) > mwidth) {
            float newTextSize = paint.getTextSize() * 0.9f;
            paint.setTextSize(newTextSize);
            fullTextSize = newTextSize;
        }
        invalidate();
    }

    public void setTypeface(int typeface) {
        if (typeface == NORMAL_FONT) {
            paint.setTypeface(font);
        } else if (typeface == ITALIC_FONT) {
            paint.setTypeface(italic);
        }
        if (fit_horizontal) setFitHorizontal();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        if (fit_horizontal) setFitHorizontal();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setGravity(int horizontal_gravity,int vertical_gravity) {
        this.horizontal_gravity = horizontal_gravity;
        this.vertical_gravity = vertical_gravity;
        invalidate();
    }

    public void expand(long duration, long delay) {
        // full_step is the number of 20 ms steps; for a 500 ms duration it is 25.
        final int time_step = 20, full_step = (int)(duration/time_step);

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(full_step);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);

        valueAnimator.addUpdateListener(animation -> {
            // If the view is invisible or gone, make it visible
            if (getVisibility() == View.INVISIBLE || getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            }
            // The size is the fraction step/full_step of the target; at step 10 of 25 it is 40% of
            // fullTextSize.
            paint.setTextSize(fullTextSize*(int)valueAnimator.getAnimatedValue()/full_step);
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the exact target at the end, whatever size the last frame left.
                paint.setTextSize(fullTextSize);
            }
        });

        valueAnimator.setStartDelay(delay);
        valueAnimator.start();
    }

    public void collapse(long duration, long delay) {
        final int time_step = 20, full_step = (int)(duration/time_step);

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(full_step);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            // If the view is invisible or gone, make it visible
            if (getVisibility() == View.INVISIBLE || getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            }
            // Mirror of expand: step 10 of 25 leaves 60% of fullTextSize.
            paint.setTextSize(fullTextSize-fullTextSize*(int)valueAnimator.getAnimatedValue()/full_step);
            invalidate();
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               // Hiding the view at the end keeps the fully shrunk text off screen.
               setVisibility(INVISIBLE);
            }
        });
        valueAnimator.setStartDelay(delay);
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One Paint serves for both the background fill and the text, so its colour is switched
        // before each draw.
        paint.setColor(backgroundColor);
        canvas.drawRect(0,0, mwidth, mheight, paint);

        if (text == null) return;

        paint.setColor(textColor);
        float start_x = 0, start_y = 0, currentTextSize = paint.getTextSize();
        // The anchor is computed with the target size so that animated text grows and shrinks
        // around a fixed point instead of drifting.
        paint.setTextSize(fullTextSize);

        switch (horizontal_gravity) {
            case GRAVITY_CENTER:
                start_x = (float)mwidth/2;
                break;
            case GRAVITY_LEFT:
                // Left and right anchors sit half the full text width in from the edge, so
                // full-size text touches that edge.
                start_x = paint.measureText(text)/2;
                break;
            case GRAVITY_RIGHT:
                start_x = mwidth-paint.measureText(text)/2;
                break;
        }
        switch (vertical_gravity) {
            case GRAVITY_CENTER:
                start_y = (float)mheight/2;
                break;
            case GRAVITY_TOP:
                // Offsets are fractions of the text size: at size 33 top gravity gives start_y 12,
                // and the baseline shift below adds 12.1 more.
                start_y = paint.getTextSize()*12/33;
                break;
            case GRAVITY_BOTTOM:
                start_y = mheight-paint.getTextSize()*21/33;
                break;
        }

        paint.setTextSize(currentTextSize); //restore text size

        // The text is centred on start_x by subtracting half its width at the current, possibly
        // animated, size.
        canvas.drawText(text, start_x-paint.measureText(text)/2, start_y+ paint.getTextSize()*11/30, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height come straight from the measure specs rather than from the measured
        // dimension.
        mwidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mheight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (fit_horizontal) setFitHorizontal();
    }


}
