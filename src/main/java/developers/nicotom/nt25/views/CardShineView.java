/*
 * Draws a diagonal shine that sweeps across a card, clipped to the card's shape. A repeating
 * ValueAnimator moves val from 0 to 1 and then invalidates this view, or otherView when one is
 * set. onDraw draws the shine drawable unmasked inside this view. drawToCanvas lets another view
 * draw the shine into its own canvas at a given origin, masked by the card bitmap set through
 * setMask. stop() resets val to 0, which makes drawToCanvas draw nothing until start() runs a
 * fresh animator.
 */
package developers.nicotom.nt25.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;

public class CardShineView extends View {

    /**
     * Its DST_IN mode keeps what is already in the offscreen bitmap only where the mask is opaque,
     * so it is used only for the mask draw in drawToCanvas.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean small = true;
    boolean center;
    ValueAnimator valueAnimator;
    /**
     * Set from the measure spec in onMeasure, then overwritten with the caller's W and H on each
     * drawToCanvas call, so onDraw uses whichever ran last.
     */
    int mwidth, mheight;
    Drawable shine;
    /**
     * Sweep progress from 0 to 1 in steps of 1/50; 0 means idle and suppresses drawToCanvas.
     */
    float val;
    Bitmap maskBitmap;
    /**
     * Static, so every instance shares one decoded overlay bitmap; only the first instance decodes
     * it.
     */
    static Bitmap originalBitmap;
    Bitmap scaledMaskBitmap, scaledOriginalBitmap;
    public View otherView;

    public CardShineView(Context context) {
        super(context);
        init(context);
    }

    public CardShineView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init(context);
    }

    void init(Context context){
        shine = ContextCompat.getDrawable(context, R.drawable.shine_overlay);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fut24_gold_nif);
        if (originalBitmap == null) {
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shine_overlay);
        }

        // Linear sweep over 51 integer steps in one second, starting after one second.
        valueAnimator = ValueAnimator.ofInt(0, 50);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(1000);
        valueAnimator.setStartDelay(1000);
        valueAnimator.addUpdateListener(animation -> {
            // For example, an animated value of 25 gives val 0.5, the midpoint of the sweep.
            val = (int) valueAnimator.getAnimatedValue() / 50f;
            // When a host view draws this shine via drawToCanvas, that host is what needs
            // redrawing, so this view is not invalidated.
            if(otherView != null) {
                otherView.invalidate();
            }
            else
                invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Restarting from onAnimationEnd loops the sweep forever with a three-second pause
                // between passes; only removing this listener, as stop() does, breaks the loop.
                valueAnimator.setStartDelay(3000);
                valueAnimator.start();
            }
        });
    }

    public void setMask(Context context, String name){
        // For example "Rare Gold-Icon" with small set becomes "Rare_Gold_Icon_small", which is
        // then looked up as a drawable resource in the app package.
        name = name.replaceAll(" ", "_").replaceAll("-", "_") + (small? "_small" : "");
        maskBitmap = BitmapFactory.decodeResource(getResources(),
                context.getResources().getIdentifier(name,
                        "drawable", context.getPackageName()));
    }

    public void drawToCanvas(Canvas canvas, int W, int H, int Xi, int Yi, boolean top){
        // Skips all bitmap work while idle or stopped, and on the first frame, when the shine
        // would sit fully outside the card.
        if(val == 0)
            return;
        int height = 0, width = 0, y, x;
        mwidth = W;
        mheight = H;

        if(small){
            // Fits the card's aspect ratio into W×H by comparing cross products. For a 3:4 card in
            // 300×300, 4·300 ≥ 300·3, so the height fills (300) and the width becomes 3·300/4 =
            // 225.
            if (Player.dimensionsSmall[0][1] * mwidth >= mheight * Player.dimensionsSmall[0][0]) {
                height = (mheight);
                width = Player.dimensionsSmall[0][0] * mheight / Player.dimensionsSmall[0][1];
            } else {
                width = (mwidth);
                height = Player.dimensionsSmall[0][1] * mwidth / Player.dimensionsSmall[0][0];
            }
        }
        else {
            if (Player.dimensionsBig[0][1] * mwidth >= mheight * Player.dimensionsBig[0][0]) {
                height = (mheight);
                width = Player.dimensionsBig[0][0] * mheight / Player.dimensionsBig[0][1];
            } else {
                width = (mwidth);
                height = Player.dimensionsBig[0][1] * mwidth / Player.dimensionsBig[0][0];
            }
        }


        // Centered vertically when top is set, otherwise bottom-aligned. It is always centered
        // horizontally, offset by the caller's origin.
        y = Yi + (top? ((mheight-height) / 2) : mheight-height);
        x = Xi + (mwidth - width) / 2;

        canvas.save();
        canvas.clipRect(x, y, x + width, y + height);

        // Both bitmaps are rescaled on every call so they always match the current fitted card
        // size.
        scaledMaskBitmap = Bitmap.createScaledBitmap(maskBitmap, width, height, true);
        scaledOriginalBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);

        // the shine is cut to the card shape by drawing the mask with DST_IN
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(canvasBitmap);
        // The overlay moves diagonally from (-width, -height) at val 0 through (0, 0) at 0.5 to
        // (width, height) at 1; for width 200 and val 0.25 the x offset is -100.
        maskCanvas.drawBitmap(scaledOriginalBitmap, (int) (-width + val * 2 * width), (int) (-height + val * 2 * height), null);
        maskCanvas.drawBitmap(scaledMaskBitmap, 0, 0, paint);

        canvas.drawBitmap(canvasBitmap, x, y, null);

        canvas.restore();
    }

    /**
     * Builds a fresh animator because stop() stripped the old one's listeners. It is replaced only
     * while isStarted() is false, which also covers the start delay.
     */
    public void start(){
        if(!valueAnimator.isStarted()){
            valueAnimator = ValueAnimator.ofInt(0, 50);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(1000);
            valueAnimator.addUpdateListener(animation -> {
                val = (int) valueAnimator.getAnimatedValue() / 50f;
                if(otherView != null) {
                    otherView.invalidate();
                }
                else
                    invalidate();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    valueAnimator.setStartDelay(3000);
                    valueAnimator.start();
                }
            });
            valueAnimator.start();
        }
    }

    public void stop() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise start the next pass at once.
        valueAnimator.removeAllListeners();
        valueAnimator.cancel();
        // Zero makes drawToCanvas return early, so the invalidations below erase the shine from
        // both views.
        val = 0;
        if(otherView != null) {
            otherView.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = 0, width = 0, y, x;

        if(small){
            // Same fit as drawToCanvas, but using the dimensions stored by onMeasure or the last
            // drawToCanvas call.
            if (Player.dimensionsSmall[0][1] * mwidth >= mheight * Player.dimensionsSmall[0][0]) {
                height = (mheight);
                width = Player.dimensionsSmall[0][0] * mheight / Player.dimensionsSmall[0][1];
            } else {
                width = (mwidth);
                height = Player.dimensionsSmall[0][1] * mwidth / Player.dimensionsSmall[0][0];
            }
        }
        else {
            if (Player.dimensionsBig[0][1] * mwidth >= mheight * Player.dimensionsBig[0][0]) {
                height = (mheight);
                width = Player.dimensionsBig[0][0] * mheight / Player.dimensionsBig[0][1];
            } else {
                width = (mwidth);
                height = Player.dimensionsBig[0][1] * mwidth / Player.dimensionsBig[0][0];
            }
        }


        // Bottom-aligned unless center is set. Unlike drawToCanvas, there is no caller origin
        // here.
        y = (center? ((mheight-height) / 2) : mheight-height);
        x = (mwidth-width) / 2;

        // The shine's bounds are a card-sized box that starts one card up and to the left and
        // moves 2·val card sizes, so it passes over the card diagonally. No mask is applied here.
        shine.setBounds(x-width + (int) (2*val*(width)), y-height + (int) (2*val*height), x + (int) (2*val*(width)), y + (int) (2*val*height));
        shine.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used: a width of 1160 gives mwidth 290 and mheight 290·136/116 =
        // 340. The height spec is ignored.
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mwidth/=4;
        mheight = mwidth*136/116;
        int widthMeasure = MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY);
        int heightMeasure = MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasure, heightMeasure);
    }
}
