/*
 * Shows a seven-day reward ladder and a Claim button for the current day. onMeasure derives all
 * geometry from the height spec and dayOn: past days are short rows, the current day is a tall
 * row, and future days are medium rows. startAnimation scrolls to the current day and, after a
 * delay, re-measures and runs a grow animation. animValue scales the current day's pack and coin
 * images and the Claim button, and the animation's end enables pressing. On release inside the
 * button, onTouchEvent credits that day's pack and coins through TinyDB once, fades out this view
 * and its border, and refreshes the header.
 */
package developers.nicotom.nt25.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.PackStoreActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;

public class DailyRewardsView extends BasicView{

    /**
     * Claim button rectangle in view coordinates. It is rebuilt on every measure because its
     * vertical position depends on dayOn.
     */
    RectF claim;
    /**
     * Indexed by day (0 to 6). These names are the keys both for PackStoreActivity.Pack.packs and
     * for what TinyDB.putPack stores.
     */
    String[] packStrings = {"PREMIUM GOLD PACK", "JUMBO PREMIUM GOLD PACK", "GUARANTEED INFORM PACK", "TOTW PLAYER PICK", "85+ PLAYER PICK", "RARE PLAYERS PACK", "10x 83+ Pack"};
    int boxHeight;
    TinyDB tinyDB;
    /**
     * Zero-based index of the day that can be claimed; rows before it are drawn as done and rows
     * after it are dimmed.
     */
    public int dayOn = 0;
    PackStoreActivity.Pack pack, packs[] = new PackStoreActivity.Pack[7];
    /**
     * vis turns true when the grow animation ends and gates pressing. claimed blocks a second
     * credit until startAnimation clears it.
     */
    boolean vis = false, claimed = false;
    /**
     * Grow progress from 0 to 1 that scales the current day's images and text and the Claim
     * button.
     */
    float animValue;
    ValueAnimator anim;
    /**
     * Coin reward per day, with the same indexing as packStrings.
     */
    int coins[] = {3000, 5000, 7000, 10000, 15000, 25000, 100000}, coin;
    Drawable check;
    Animation fadeOut;
    public DailyRewardsViewBorder border;
    public LinearLayout frame;
    public ScrollView scrollView;
    int padding;

    public DailyRewardsView(Context context) {
        super(context);
    }

    public DailyRewardsView(Context context, AttributeSet attrs) {
        // Only this constructor, which is the one used when inflating from XML, sets up the
        // animator, drawables, TinyDB and pack lookups.
        super(context, attrs);

        // Its animated value, up to 100, is divided by 100 to get animValue, over half a second.
        anim = ValueAnimator.ofInt(100);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        anim.addUpdateListener(animation -> {
            animValue = (int) anim.getAnimatedValue() / 100f;
            invalidate();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Claiming becomes possible only once the button has finished growing.
                vis = true;
                invalidate();
            }
        });

        check = ContextCompat.getDrawable(mcontext, R.drawable.check);
        fadeOut = AnimationUtils.loadAnimation(mcontext, R.anim.fadeoutfast);
        tinyDB = new TinyDB(mcontext);
        // Resolves each day's pack once here so that onDraw can read its drawable and name
        // directly.
        for (int i = 0; i < 7; i++)
            packs[i] = PackStoreActivity.Pack.packs.get(packStrings[i]);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(boxHeight / 20);
        for (int i = 0; i < 7; i++) {
            paint.setColor(white);
            int boxSize = boxHeight / 20;
            // Past days: a small box at one eighth of the width with a check over it. Each row is
            // boxHeight/8 tall.
            if (i < dayOn) {
                paint.setColor(blue5);
                canvas.drawRect(mwidth / 8, i * boxHeight / 8 + padding, mwidth / 8 + boxSize,
                        i * boxHeight / 8 + boxSize + padding, paint);
                paint.setColor(black);
                canvas.drawRect(mwidth / 8 + 2 * dp, i * boxHeight / 8 + padding + 2 * dp,
                        mwidth / 8 + boxSize - 2 * dp, i * boxHeight / 8 + boxSize + padding - 2 * dp, paint);
                paint.setColor(white);
                paint.setTextSize(boxSize);
                // The baseline is put below the box's vertical middle by a fraction of the text
                // size, so the label sits level with the box.
                canvas.drawText("Day " + (i + 1), mwidth / 8 + boxSize + padding, i * boxHeight / 8 + boxSize / 2 + paint.getTextSize() * 11 / 30 + padding, paint);
                check.setBounds((int) (mwidth / 8 - dp * 2), (int) (i * boxHeight / 8 - 2 * dp + padding),
                        (int) (mwidth / 8 + boxSize + dp * 2), (int) (i * boxHeight / 8 + boxSize + 2 * dp + padding));
                check.draw(canvas);
            }


            // The current day: the box is indented further to mwidth/5, the label is larger and
            // green, and the pack and coin images grow with animValue.
            if (i == dayOn) {

                paint.setColor(blue5);
                canvas.drawRect(mwidth / 5, i * boxHeight / 8 + padding, mwidth / 5 + boxSize,
                        i * boxHeight / 8 + boxSize + padding, paint);
                paint.setColor(black);
                canvas.drawRect(mwidth / 5 + 2 * dp, i * boxHeight / 8 + padding + 2 * dp, mwidth / 5 + boxSize - 2 * dp,
                        i * boxHeight / 8 + boxSize + padding - 2 * dp, paint);

                paint.setColor(green24);
                paint.setTextSize(boxSize * 4 / 3);
                canvas.drawText("Day " + (i + 1), mwidth / 5 + boxSize + padding, i * boxHeight / 8 + boxSize / 2 + paint.getTextSize() * 11 / 30 + padding, paint);
                check.setBounds((int) (mwidth / 5 - dp * 2), (int) (i * boxHeight / 8 - 2 * dp + padding),
                        (int) (mwidth / 5 + boxSize + dp * 2), (int) (i * boxHeight / 8 + boxSize + 2 * dp + padding));
                check.draw(canvas);

                paint.setColor(white);
                Drawable drawable = ContextCompat.getDrawable(mcontext, packs[i].drawable);
                float ratio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
                // For boxHeight 800 and animValue 0.5, the images are 48 px tall. The pack's width
                // follows its intrinsic aspect ratio, while the coin image stays square.
                int height = (int) (animValue * 6 * boxHeight / 50);
                drawable.setBounds((int) (14 * mwidth / 30 - height * ratio / 2), i * boxHeight / 8 + boxHeight * 4 / 50 + padding,
                        (int) (14 * mwidth / 30 + height * ratio / 2), i * boxHeight / 8 + boxHeight * 4 / 50 + padding + height);
                drawable.draw(canvas);
                paint.setTextSize(animValue * boxHeight / 40);
                canvas.drawText(packs[i].name, 14 * mwidth / 30 - paint.measureText(packs[i].name) / 2,
                        i * boxHeight / 8 + 12 * boxHeight / 50 + padding, paint);

                drawable = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                drawable.setBounds(24 * mwidth / 30 - height / 2, i * boxHeight / 8 + boxHeight * 4 / 50 + padding,
                        24 * mwidth / 30 + height / 2, i * boxHeight / 8 + boxHeight * 4 / 50 + padding + height);
                drawable.draw(canvas);
                paint.setTextSize(animValue * boxHeight / 40);
                String coinStr = ListsAndArrays.coinString(coins[i]);
                canvas.drawText(coinStr, 24 * mwidth / 30 - paint.measureText(coinStr) / 2,
                        i * boxHeight / 8 + 12 * boxHeight / 50 + padding, paint);
            }

            if (i > dayOn) {
                // Future rows start below the taller current row (15/40 of boxHeight) and are
                // 12/40 apart. For boxHeight 800, dayOn 2, padding 50 and i = 4, off = 200 + 300 +
                // 240 + 50 = 790.
                int off = dayOn * boxHeight / 8 + 15 * boxHeight / 40 + 12 * (i - dayOn - 1) * boxHeight / 40 + padding;
                paint.setColor(blue5);
                canvas.drawRect(mwidth / 8, off, mwidth / 8 + boxSize,
                        off + boxSize, paint);
                paint.setColor(black);
                canvas.drawRect(mwidth / 8 + 2 * dp, off + 2 * dp,
                        mwidth / 8 + boxSize - 2 * dp, off + boxSize - 2 * dp, paint);
                paint.setColor(white);
                // Future days are dimmed. setColor at the top of the next iteration also replaces
                // this alpha, so it does not carry over.
                paint.setAlpha(150);
                paint.setTextSize(boxSize);
                canvas.drawText("Day " + (i + 1), mwidth / 8 + boxSize + padding, off + boxSize / 2 + paint.getTextSize() * 11 / 30, paint);

                Drawable drawable = ContextCompat.getDrawable(mcontext, packs[i].drawable);
                float ratio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
                int height = 6 * boxHeight / 50;
                drawable.setBounds((int) (12 * mwidth / 30 - height * ratio / 2), off + boxHeight * 4 / 50,
                        (int) (12 * mwidth / 30 + height * ratio / 2), off + boxHeight * 4 / 50 + height);
                // The alpha is put back to 255 after drawing because drawables from the same
                // resource can share state, so the dimming could otherwise show up on later uses.
                drawable.setAlpha(150);
                drawable.draw(canvas);
                drawable.setAlpha(255);
                paint.setTextSize(boxHeight / 40);
                canvas.drawText(packs[i].name, 12 * mwidth / 30 - paint.measureText(packs[i].name) / 2,
                        off + 12 * boxHeight / 50, paint);

                drawable = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                drawable.setBounds(22 * mwidth / 30 - height / 2, off + boxHeight * 4 / 50,
                        22 * mwidth / 30 + height / 2, off + boxHeight * 4 / 50 + height);
                drawable.setAlpha(150);
                drawable.draw(canvas);
                drawable.setAlpha(255);
                paint.setTextSize(boxHeight / 40);
                canvas.drawText(ListsAndArrays.coinString(coins[i]), 22 * mwidth / 30 - paint.measureText(ListsAndArrays.coinString(coins[i])) / 2,
                        off + 12 * boxHeight / 50, paint);
            }

            // The button is purple while pressed and blue otherwise, and its size and text scale
            // from its center by animValue. At 0 it is invisible.
            paint.setColor(down ? purple : blue5);
            canvas.drawRect((int) (claim.centerX() - animValue * claim.width() / 2),
                    (int) (claim.centerY() - animValue * claim.height() / 2),
                    (int) (claim.centerX() + animValue * claim.width() / 2),
                    (int) (claim.centerY() + animValue * claim.height() / 2), paint);
            paint.setColor(white);
            paint.setTextSize(animValue * 2 * claim.height() / 3);
            drawText(canvas, "Claim", claim.centerX(), CENTER, claim.centerY(), CENTER);
        }


    }

    public void startAnimation(){
        // Scrolls so that the current day's row is at the top, since the rows above it are each
        // boxHeight/8 tall.
        scrollView.scrollTo(0, dayOn*boxHeight/8);
        claimed = false;
        animValue = 0;
        pack = PackStoreActivity.Pack.packs.get(packStrings[dayOn]);
        coin = coins[dayOn];
        // requestLayout re-runs onMeasure with the current dayOn so that the height and claim
        // rectangle match the new day before the grow animation starts.
        postDelayed(() -> {
            requestLayout();
            anim.start();
        }, 700);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();

        // Returning true on down is what makes the rest of the gesture come to this view.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if(claim.contains(x, y) && vis){
                down = true;
                invalidate();
            }
            return true;
        }
        else if(event.getAction() == MotionEvent.ACTION_CANCEL){
            if(down){
                down = false;
                invalidate();
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_UP){
            if(down){
                down = false;
                invalidate();
                // The reward is granted only on a release inside the button after the grow
                // animation, and only once per startAnimation.
                if(claim.contains(x, y) && vis && !claimed) {
                    claimed = true;
                    // This is View.startAnimation(Animation) playing the fade-out, not the
                    // no-argument method above that resets and grows the ladder.
                    startAnimation(fadeOut);
                    border.startAnimation(fadeOut);
                    frame.setVisibility(View.INVISIBLE);
                    tinyDB.putPack(packStrings[dayOn]);
                    tinyDB.addCoins(coins[dayOn]);
                    // The header is found through the hosting Activity, so this view must be
                    // attached to one. set() is then called to refresh it.
                    HeaderView headerView = ((Activity) getContext()).findViewById(R.id.headerView);
                    headerView.set();
                    headerView.invalidate();

                    tinyDB.claimDailyRewards();
                }
            }

        }
        else if(event.getAction() == MotionEvent.ACTION_MOVE){
            // Tracks the finger sliding in or out of the button, so that lifting outside cancels
            // the claim.
            if(claim.contains(x, y) && vis) {
                if(!down){
                    down = true;
                    invalidate();
                }
            }  else {
                if(down){
                    down = false;
                    invalidate();
                }
            }

        }
        return true;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // All geometry comes from the height spec. For 800: mwidth = 4212·800/6510 = 517 and
        // padding = 50.
        boxHeight = MeasureSpec.getSize(heightMeasureSpec);
        mwidth = 4212*boxHeight/6510;
        padding = boxHeight/16;
        // Past rows, future rows, the tall current row and padding above and below. For boxHeight
        // 800 and dayOn 2: 200 + 4·240 + 300 + 100 = 1560.
        mheight = dayOn*boxHeight/8 + (6-dayOn)*12*boxHeight/40 + 15*boxHeight/40 + 2*padding;
        // The button sits in the current day's row. For boxHeight 800, mwidth 517 and dayOn 2, it
        // spans x 206 to 448 and y 474 to 522.
        claim = new RectF(12*mwidth/30, dayOn*boxHeight/8 + 14*boxHeight/50 + padding,
                26*mwidth/30, dayOn*boxHeight/8 + 17*boxHeight/50 + padding);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
    }
}
