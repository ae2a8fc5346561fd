/*
 * Keeps the details of one rewarded ad in static fields, loads them from a single Firestore
 * document and draws them in an expandable card view. updateLiveRewardedAd fetches the document,
 * passes it to buildFromOnlineData, then runs the caller's callback whether or not the fetch
 * worked. Because the fields are static, every LiveRewardedAdView reads the same values, and a
 * view draws nothing while id is 0. A view is a quarter of its width tall when closed and half
 * when open; open() and close() animate between those heights, and onMeasure rebuilds the outline
 * and ad button rectangle for the current height.
 */
package developers.nicotom.nt25.firebase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.NicotomButton;

public class FirebaseLiveRewardedAd {

    /**
     * Static, so one set of ad values is shared by the loader and every view; until data arrives
     * the ints are 0, booleans false and references null.
     */
    public static String name, pack;
    public static int id, availableNumber, coinReward, pointReward;
    public static boolean live;
    public static Timestamp expiry;

    public FirebaseLiveRewardedAd() {}

    /**
     * Assigns every field at once, with no checks, as an alternative to loading from Firestore.
     */
    public static void setValues(String Name, String Pack, int Id, int AvailableNumber, int CoinReward, int PointReward, boolean Live, Timestamp Expiry) {
        name = Name;
        pack = Pack;
        id = Id;
        availableNumber = AvailableNumber;
        coinReward = CoinReward;
        pointReward = PointReward;
        live = Live;
        expiry = Expiry;
    }

    /**
     * On success, every field comes from the document. When a numeric or boolean field is missing,
     * the document is skipped and every field keeps its earlier value.
     */
    public static void buildFromOnlineData(DocumentSnapshot adData) {
        // An NullPointerException, for example from a null snapshot, is swallowed and leaves the
        // fields as they were.
        try {
            if (adData.getLong("id") == null || adData.getLong("availableNumber") == null
                    || adData.getLong("coinReward") == null || adData.getLong("pointReward") == null
                    || adData.getBoolean("live") == null) {
                // Only the five numeric and boolean fields are checked; name, pack and expiry may
                // still be stored as null if absent.
                return;
            }
            name = adData.getString("name");
            pack = adData.getString("pack");
            // intValue keeps only the low 32 bits, so a stored number outside the int range comes
            // out changed.
            id = adData.getLong("id").intValue();
            availableNumber = adData.getLong("availableNumber").intValue();
            coinReward = adData.getLong("coinReward").intValue();
            pointReward = adData.getLong("pointReward").intValue();
            live = adData.getBoolean("live");
            expiry = adData.getTimestamp("expiry");
        } catch (NullPointerException ignore) {}
    }

    /**
     * The fetch is asynchronous, so the fields are only updated once the listener fires, and only
     * if the request succeeds and the document exists.
     */
    public static void updateLiveRewardedAd(Runnable runnable) {
        FirebaseFirestore.getInstance()
        .collection("live rewarded ad")
        .document("liveAd")
        .get()
        .addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot data = task.getResult();
                if (data.exists()) {
                    buildFromOnlineData(data);
                }
            }
            // The callback runs after a failed or empty fetch too, so it must cope with the
            // previous values; a null callback is allowed.
            if (runnable != null) {
                runnable.run();
            }
        });
    }

    public static class LiveRewardedAdView extends NicotomButton {

        Drawable adImg, downArrow, upArrow, rightArrow, coinImage, pointImage;
        /**
         * True only once an open animation has finished, and cleared at the start of close, so the
         * expanded content is never drawn mid-animation.
         */
        public boolean open = false;
        /**
         * Same rectangle as the drawn Watch Ad button, recomputed in onMeasure for the current
         * height.
         */
        public RectF adRect = new RectF();
        /**
         * When non-null, a second "Expires in" line is drawn and the ad name moves up to make
         * room.
         */
        public String time;
        /**
         * When true, the Watch Ad button is filled with blue0 instead of gray1.
         */
        public boolean adDown = false;
        /**
         * While false, onMeasure leaves mheight alone so the animators in open and close control
         * the height.
         */
        public boolean enabled = true;
        TinyDB tinyDB;

        public LiveRewardedAdView(Context context) {
            super(context);
            init();
        }

        public LiveRewardedAdView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        /** Called from both constructors, so the images exist before the first onDraw. */
        void init() {
            adImg = ContextCompat.getDrawable(mcontext, R.drawable.play_ad_img);
            downArrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_down);
            upArrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_up);
            rightArrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_right);
            coinImage = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            pointImage = ContextCompat.getDrawable(mcontext, R.drawable.points_small);
            tinyDB = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // Nothing is drawn until an ad with a non-zero id has been loaded; this return comes
            // before clipOutline, so the final canvas.restore is skipped as well.
            if (id == 0) {
                return;
            }

            clipOutline(canvas);
            // The watch count is stored per ad id, so a new ad id starts from its own count.
            int howManyTimesWatchedAd = tinyDB.howManyTimesWatchedAd(id);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas, black);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(down ? blue1 : gray0);
            paint.setStrokeWidth(2 * dp);
            canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);
            paint.setStrokeWidth(dp);
            canvas.drawPath(pathDivide, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(font25_bold);

            if (time == null) {
                paint.setTextSize(mwidth * 28 / 500);
                paint.setColor(white);
                canvas.drawText(name, mwidth * 2 / 50, mwidth * 50 / 500, paint);
            }
            else {
                paint.setTextSize(mwidth * 28 / 500);
                paint.setColor(white);
                canvas.drawText(name, mwidth * 2 / 50, mwidth * 32 / 500, paint);
                paint.setColor(yellow);
                paint.setTextSize(mwidth * 22 / 500);
                canvas.drawText("Expires in: " + time, mwidth * 2 / 50, mwidth * 60 / 500, paint);
            }

            // Pill-shaped bar showing how many ad views are left
            int d = mwidth * 4 / 5;
            int startD = mwidth * 20 / 500, endD = mwidth * 250 / 500;
            int top = mwidth * 75 / 500, bottom = mwidth * 100 / 500;
            // barLength is the straight middle part of the pill, between the two end caps. (bottom -
            // top) / 2 * 2 rounds the cap diameter down to even. With mwidth 500: pillHeight = 25,
            // the caps use 24, and barLength = 230 - 24 = 206.
            int barLength = endD - startD - (bottom - top) / 2 * 2, pillHeight = bottom - top;

            paint.setColor(gray0);
            canvas.drawCircle(startD + pillHeight/2, top + pillHeight/2, pillHeight/2, paint);
            canvas.drawRect(startD + pillHeight/2, top, endD - pillHeight/2, top + pillHeight/2*2, paint);
            canvas.drawCircle(endD - pillHeight/2, top + pillHeight/2, pillHeight/2, paint);
            RectF left = new RectF(startD, top, startD + pillHeight/2*2, top + pillHeight/2*2);
            RectF right = new RectF(endD - pillHeight/2*2, top, endD, top + pillHeight/2*2);

            // Example: 10 available and 3 watched gives remaining 7 and percent 70, so the middle
            // branch draws a bar of 65 * 206 / 90 = 148 px at width 500. availableNumber 0 gives
            // percent 0 instead of dividing by zero.
            int remaining = availableNumber - howManyTimesWatchedAd;
            int percent = availableNumber == 0 ? 0 : remaining * 100 / availableNumber;

            paint.setColor(blue5);
            // From 0 to 5 percent only a slice of the left cap is filled, centred on its leftmost
            // point at 180 degrees. With useCenter false a filled arc paints the region between
            // the arc and its chord. At 5 percent ratio is 1, sin(1) is about 0.84, so the sweep
            // is about 151 degrees.
            if (percent < 6) {
                double ratio = percent / 5.0;
                canvas.drawArc(left, 180 - 90 * (float) Math.sin(ratio), 180 * (float) Math.sin(ratio), false, paint);
            }
            // From 6 to 94 percent the full left cap is drawn, plus a bar that grows linearly. At
            // 94 percent and barLength 206 the bar is 89 * 206 / 90 = 203 px long.
            if (percent > 5 && percent < 95) {
                canvas.drawArc(left, 90, 180, false, paint);
                canvas.drawRect(startD + pillHeight/2, top, startD + pillHeight/2 + (percent - 5) * barLength/90, top + pillHeight/2*2, paint);
            }
            // From 95 percent the whole bar is drawn and the right cap fills in. At 95 the arc
            // spans 90 to 270 degrees, the cap's left half; at 100 sin(1) gives a start near 14
            // degrees and a sweep near 331.
            if (percent > 94) {
                canvas.drawArc(left, 90, 180, false, paint);
                canvas.drawRect(startD + pillHeight/2, top, endD - pillHeight/2, top + pillHeight/2*2, paint);
                double ratio = (percent - 95) / 5.0;
                canvas.drawArc(right, 90 - 90 * (float) Math.sin(ratio), 180 + 180 * (float) Math.sin(ratio), false, paint);
            }

            paint.setColor(white);
            paint.setTextSize(pillHeight * 2 / 3);
            // Adding a third of the text size to the pill's centre line roughly centres the text
            // vertically.
            canvas.drawText(remaining + "  Remaining", mwidth * 4 / 50, top + pillHeight/2 + paint.getTextSize()/3, paint);

            // The ad image is a square of side mwidth / 9 centred at x = 4/5 of the width; at
            // width 500 that is centre (400, 59) with half-size 27.
            adImg.setBounds(d - mwidth/18, mwidth * 95 / 800 - mwidth/18, d + mwidth/18, mwidth * 95 / 800 + mwidth/18);
            adImg.draw(canvas);

            if (open) {
                upArrow.setColorFilter(new PorterDuffColorFilter(down ? blue0 : white, PorterDuff.Mode.MULTIPLY));
                upArrow.setBounds(mwidth * 45 / 50, mwidth * 10 / 500, mwidth * 48 / 50, mwidth * 35 / 500);
                upArrow.draw(canvas);
                // The tint is cleared right after drawing so it is not left on the drawable for
                // later draws.
                upArrow.clearColorFilter();

                paint.setColor(white);
                paint.setTextSize(mwidth * 21 / 500);
                paint.setTypeface(font25_medium);

                String[] textLines = ListsAndArrays.split("For a limited time, watch a short ad to earn this reward.", paint, mwidth * 46 / 50);
                for (int i = 0; i < textLines.length; i++) {
                    canvas.drawText(textLines[i], mwidth * 2 / 50, mheight * 230 / 500 + (i + 1) * paint.getTextSize(), paint);
                }

                int pWidth = mwidth * 3 / 50;
                // These bounds match adRect: horizontally 11/50 to 39/50 of the width, vertically
                // 80 percent of the height plus or minus 10 percent.
                int adButtonCenter = mheight * 80 / 100;
                int adButtonLeft = mwidth * 11 / 50;
                int adButtonRight = mwidth * 39 / 50;
                int adButtonTop = mheight * 80 / 100 - mheight / 10;
                int adButtonBottom = mheight * 80 / 100 + mheight / 10;

                paint.setColor(adDown ? blue0 : gray1);
                canvas.drawRoundRect(adButtonLeft, adButtonTop, adButtonRight, adButtonBottom, 5 * dp, 5 * dp, paint);
                paint.setColor(white);

                // A point reward takes precedence over a coin reward; when both are 0 the button
                // shows only its label.
                if (pointReward > 0) {
                    String coinNumber = ListsAndArrays.coinString(pointReward);
                    int coinLength = (int) paint.measureText(coinNumber);
                    // The number is right-aligned to 37/50 of the width, and the icon, pWidth
                    // square, ends mwidth / 50 to the left of the text.
                    canvas.drawText(coinNumber, mwidth * 37 / 50 - coinLength, adButtonCenter + paint.getTextSize() / 3, paint);
                    pointImage.setBounds(mwidth * 36 / 50 - coinLength - pWidth, adButtonCenter - pWidth / 2, mwidth * 36 / 50 - coinLength, adButtonCenter + pWidth / 2);
                    pointImage.draw(canvas);
                }
                else if (coinReward > 0) {
                    String coinNumber = ListsAndArrays.coinString(coinReward);
                    int coinLength = (int) paint.measureText(coinNumber);
                    canvas.drawText(coinNumber, mwidth * 37 / 50 - coinLength, adButtonCenter + paint.getTextSize() / 3, paint);
                    coinImage.setBounds(mwidth * 36 / 50 - coinLength - pWidth, adButtonCenter - pWidth / 2, mwidth * 36 / 50 - coinLength, adButtonCenter + pWidth / 2);
                    coinImage.draw(canvas);
                }

                paint.setTextSize(mwidth * 21 / 500);
                canvas.drawText("Watch Ad", mwidth * 13 / 50, adButtonCenter + paint.getTextSize() / 3, paint);

                // Once the watch count reaches the available number, a translucent black layer
                // dims the button.
                if (howManyTimesWatchedAd >= availableNumber) {
                    paint.setColor(black);
                    paint.setAlpha(80);
                    canvas.drawRoundRect(adButtonLeft, adButtonTop, adButtonRight, adButtonBottom, 5 * dp, 5 * dp, paint);
                }
            }
            else {
                downArrow.setColorFilter(new PorterDuffColorFilter(down ? blue0 : white, PorterDuff.Mode.MULTIPLY));
                downArrow.setBounds(mwidth * 45 / 50, mwidth * 10 / 500, mwidth * 48 / 50, mwidth * 35 / 500);
                downArrow.draw(canvas);
                downArrow.clearColorFilter();
            }

            canvas.restore();
        }

        public void open() {
            // Disabling first stops onMeasure from resetting the height to the closed size on each
            // requestLayout during the animation.
            enabled = false;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(100);
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                // Height grows from mwidth / 4 by mwidth / 400 per step; at the final value of 100
                // it reaches mwidth / 2, for example 100 to 200 at width 400.
                mheight = mwidth/4 + value * mwidth/400;
                requestLayout();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    open = true;
                    // Re-enabling and requesting layout lets onMeasure set the exact open height
                    // now that open is true.
                    enabled = true;
                    requestLayout();
                }
            });
            valueAnimator.setDuration(100);
            valueAnimator.start();
        }

        public void close() {
            enabled = false;
            // Clearing open before shrinking hides the expanded content at once, so it is not
            // drawn into a shrinking card.
            open = false;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(100);
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                // Height runs from mwidth / 2 down to mwidth / 2 - 100 * mwidth / 400, which is
                // mwidth / 4; for width 400 that is 200 to 100.
                mheight = mwidth/2 - value * mwidth/400;
                requestLayout();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    open = false;
                    enabled = true;
                    requestLayout();
                }
            });
            valueAnimator.setDuration(100);
            valueAnimator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Only the width from the parent is used; the height spec is ignored and the height
            // follows the width.
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            mwidth = widthSize;

            if (enabled) {
                // Example: width 1000 gives 500 when open and 250 when closed.
                mheight = open ? widthSize/2 : widthSize/4;
            }

            pathOutline.reset();
            // The outline is rebuilt on every measure so the clipped rounded shape follows the
            // height while it animates.
            pathOutline.addRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, Path.Direction.CW);
            pathOutline.close();

            adRect.set(mwidth * 11 / 50, mheight * 80 / 100 - mheight / 10, mwidth * 39 / 50, mheight * 80 / 100 + mheight / 10);

            setPathDivide(mwidth * 3 / 5);

            // Both sizes are passed as EXACTLY specs built from mwidth and mheight rather than the
            // parent's height spec.
            int newWidthSpec = MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY);
            int newHeightSpec = MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY);
            setMeasuredDimension(newWidthSpec, newHeightSpec);
        }
    }

}
