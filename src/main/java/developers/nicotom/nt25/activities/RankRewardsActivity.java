/*
 * Shows a rank rewards screen made of two linked panels: a vertical strip of five rank slots with
 * up and down arrows, and a panel showing the pack and coin reward for the five-rank group centred
 * in the strip. The activity inflates both views, links the strip to the reward panel and seeds
 * the panel with the strip's starting rank, which the strip reads from the stored online draft
 * object in its constructor. Tapping an arrow runs a 200 ms animation whose progress, 0 to 100,
 * moves the slots and is copied into the reward panel each frame, so both scroll together. When
 * the animation ends, the strip shifts its rank by five and pushes the new rank to the panel.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.OnlineDraftObject;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RankView;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;

public class RankRewardsActivity extends NTActivity
{
    TinyDB tinyDB;
    /**
     * view1 keeps a reference to view2 so its animation listeners can drive view2's scrolling and
     * rank.
     */
    RankRewardsView view1;
    RankRewardsView2 view2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(this);
        setContentView(R.layout.activity_rank_rewards);

        ActivityHeaderView headerView = findViewById(R.id.header_title);
        headerView.text = "RANK REWARDS";
        headerView.image = ContextCompat.getDrawable(this,R.drawable.rank_img);

        view1 = findViewById(R.id.rankRewards);
        view2 = findViewById(R.id.rankRewards2);

        // Must be linked before any arrow is tapped, because both animation listeners write to
        // view2 without a null check.
        view1.view2 = view2;
        // The strip already read its starting rank during inflation, so the reward panel is seeded
        // from it here rather than from storage.
        view2.setRank(view1.rankAt);
    }



    /**
     * Left panel: five RankView slots stacked vertically showing ranks rankAt-10, -5, 0, +5 and
     * +10, with the centre slot larger and further right, plus a progress line with one circle per
     * slot and a label for the centre group.
     */
    public static class RankRewardsView extends NicotomButton
    {
        Drawable up, down, circleBlue, circleGray;
        RankView rank1, rank2, rank3, rank4, rank5;

        /**
         * Rank in the centre slot; it starts at the stored draft rank and then moves only in steps
         * of five.
         */
        int rankAt;
        /**
         * Its rank is compared with each slot's rank in onDraw to choose the green line length and
         * the circle colours.
         */
        OnlineDraftObject obj;

        ValueAnimator animUp, animDown;
        /**
         * Animation progress from 0 to 100, copied into view2 on every frame and reset to 0 when a
         * run ends.
         */
        int animValueUp, animValueDown;

        RankRewardsView2 view2;

        public RankRewardsView(Context context)
        {
            super(context);
        }

        /**
         * Only this constructor, used when inflating from layout, builds the slots, drawables and
         * animators; the single-argument one leaves them null.
         */
        public RankRewardsView(Context context, AttributeSet attrs)
        {
            super(context, attrs);

            background = gray2;

            obj = new TinyDB(mcontext).getOnlineDraftObject();
            paint.setTypeface(font25_medium);
            rank1 = new RankView(mcontext);
            rank1.hideNumbers();
            rank1.setSuperView(this);
            rank2 = new RankView(mcontext);
            rank2.hideNumbers();
            rank2.setSuperView(this);
            rank3 = new RankView(mcontext);
            rank3.hideNumbers();
            rank3.setSuperView(this);
            rank4 = new RankView(mcontext);
            rank4.hideNumbers();
            rank4.setSuperView(this);
            rank5 = new RankView(mcontext);
            rank5.hideNumbers();
            rank5.setSuperView(this);
            // Sets slot ranks before any layout exists; sizes and positions come later from
            // onMeasure.
            setRankAt(obj.rank);

            up = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
            down = ContextCompat.getDrawable(mcontext, R.drawable.down_triangle);
            circleBlue = ContextCompat.getDrawable(mcontext, R.drawable.circle_blue);
            circleGray = ContextCompat.getDrawable(mcontext, R.drawable.circle_gray);

            // Up animation: each frame moves every slot toward the rest position of the slot below
            // it, using start - v*(start-end)/100 for width and centre. At v=100, slot 1 sits
            // where slot 2 rests, slot 3 where slot 4 rests, and slot 5 has shrunk to zero width.
            animUp = ValueAnimator.ofInt(0,100);
            animUp.setDuration(200);
            animUp.setInterpolator(new LinearInterpolator());
            animUp.addUpdateListener(valueAnimator ->
            {
                animValueUp = (int)animUp.getAnimatedValue();
                // setWidth runs before setOffset, so givenW is already the new width and
                // subtracting givenW/2 keeps the slot centred on its moving point. Example: with
                // mwidth 1200 at v=50, the width is 100-50*(100-150)/100 = 125.
                rank1.setWidth(mwidth/12-animValueUp*(mwidth/12-mwidth/8)/100);
                rank1.setOffset(mwidth/6-rank1.givenW/2,mheight/8-animValueUp*(mheight/8-mheight*17/50)/100-rank1.givenW/2);
                rank2.setWidth(mwidth/8-animValueUp*(mwidth/8-mwidth/4)/100);
                rank2.setOffset(mwidth/6-animValueUp*(mwidth/6-mwidth*11/30)/100-rank2.givenW/2,mheight*17/50-animValueUp*(mheight*17/50-mheight/2)/100-rank2.givenW/2);
                rank3.setWidth(mwidth/4-animValueUp*(mwidth/4-mwidth/8)/100);
                rank3.setOffset(mwidth*11/30-animValueUp*(mwidth*11/30-mwidth/6)/100-rank3.givenW/2,mheight/2-animValueUp*(mheight/2-mheight*33/50)/100-rank3.givenW/2);
                rank4.setWidth(mwidth/8-animValueUp*(mwidth/8-mwidth/12)/100);
                rank4.setOffset(mwidth/6-rank4.givenW/2,mheight*33/50-animValueUp*(mheight*33/50-mheight*7/8)/100-rank4.givenW/2);
                rank5.setWidth(mwidth/12-animValueUp*(mwidth/12)/100);
                // Slot 5's width reaches 0 at v=100 while its centre slides toward the bottom
                // edge, so it vanishes as the others move down.
                rank5.setOffset(mwidth/6-rank5.givenW/2,mheight*7/8-animValueUp*(mheight*7/8-mheight-rank5.givenW*3/2)/100-rank5.givenW/2);

                // also change rewards view 2 values
                view2.animValueUp = animValueUp;
                view2.invalidate();
                invalidate();
            });
            // Down animation mirrors the up one: slots move up one position, slot 1 shrinks to
            // zero width and slides off the top, and slot 5 grows into slot 4's place.
            animDown = ValueAnimator.ofInt(0,100);
            animDown.setDuration(200);
            animDown.setInterpolator(new LinearInterpolator());
            animDown.addUpdateListener(valueAnimator ->
            {
                animValueDown = (int)animDown.getAnimatedValue();
                // animValueDown*mwidth/1200 equals animValueDown*(mwidth/12)/100 up to rounding,
                // so slot 1's width falls from mwidth/12 to about zero.
                rank1.setWidth(mwidth/12-animValueDown*mwidth/1200);
                rank1.setOffset(mwidth/6-rank1.givenW/2,mheight/8-animValueDown*(mheight/8+rank1.givenW/2)/100-rank1.givenW/2);
                rank2.setWidth(mwidth/8-animValueDown*(mwidth/8-mwidth/12)/100);
                rank2.setOffset(mwidth/6-rank2.givenW/2,mheight*17/50-animValueDown*(mheight*17/50-mheight/8)/100-rank2.givenW/2);
                rank3.setWidth(mwidth/4-animValueDown*(mwidth/4-mwidth/8)/100);
                rank3.setOffset(mwidth*11/30-animValueDown*(mwidth*11/30-mwidth/6)/100-rank3.givenW/2,mheight/2-animValueDown*(mheight/2-mheight*17/50)/100-rank3.givenW/2);
                rank4.setWidth(mwidth/8-animValueDown*(mwidth/8-mwidth/4)/100);
                rank4.setOffset(mwidth/6-animValueDown*(mwidth/6-mwidth*11/30)/100-rank4.givenW/2,mheight*33/50-animValueDown*(mheight*33/50-mheight/2)/100-rank4.givenW/2);
                rank5.setWidth(mwidth/12-animValueDown*(mwidth/12-mwidth/8)/100);
                rank5.setOffset(mwidth/6-rank5.givenW/2,mheight*7/8-animValueDown*(mheight*7/8-mheight*33/50)/100-rank5.givenW/2);

                // also change rewards view 2 values
                view2.animValueDown = animValueDown;
                view2.invalidate();
                invalidate();
            });
            // At the end, the slots snap back to the onMeasure layout and the ranks shift by five.
            // The centre slot now holds the rank that had just slid into the centre, so the
            // picture does not jump.
            animDown.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    animValueDown = 0;
                    rank1.setWidth(mwidth/12);
                    rank1.setOffset(mwidth/6-mwidth/24,mheight/8-mwidth/24);
                    rank2.setWidth(mwidth/8);
                    rank2.setOffset(mwidth/6-mwidth/16,mheight*17/50-mwidth/16);
                    rank3.setWidth(mwidth/4);
                    rank3.setOffset(mwidth*11/30-mwidth/8,mheight/2-mwidth/8);
                    rank4.setWidth(mwidth/8);
                    rank4.setOffset(mwidth/6-mwidth/16,mheight*33/50-mwidth/16);
                    rank5.setWidth(mwidth/12);
                    rank5.setOffset(mwidth/6-mwidth/24,mheight*7/8-mwidth/24);

                    // Down moves toward larger rank numbers; the rankAt < 96 guard in onTouchEvent
                    // keeps the result at most 100 (95 becomes 100).
                    setRankAt(rankAt+5);
                    invalidate();
                    // Progress is cleared before setRank, so the invalidate inside setRank draws
                    // only the new current pack at offset zero.
                    view2.animValueDown = 0;
                    view2.setRank(rankAt);
                }
            });
            animUp.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    animValueUp = 0;
                    rank1.setWidth(mwidth/12);
                    rank1.setOffset(mwidth/6-mwidth/24,mheight/8-mwidth/24);
                    rank2.setWidth(mwidth/8);
                    rank2.setOffset(mwidth/6-mwidth/16,mheight*17/50-mwidth/16);
                    rank3.setWidth(mwidth/4);
                    rank3.setOffset(mwidth*11/30-mwidth/8,mheight/2-mwidth/8);
                    rank4.setWidth(mwidth/8);
                    rank4.setOffset(mwidth/6-mwidth/16,mheight*33/50-mwidth/16);
                    rank5.setWidth(mwidth/12);
                    rank5.setOffset(mwidth/6-mwidth/24,mheight*7/8-mwidth/24);

                    // Up moves toward smaller rank numbers; the rankAt > 5 guard in onTouchEvent
                    // keeps the result at least 1.
                    setRankAt(rankAt-5);
                    invalidate();
                    view2.animValueUp = 0;
                    view2.setRank(rankAt);
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            clipOutline(canvas);

            // setColor also resets alpha, so the 180 alpha applies only to this dark backing
            // rectangle and not to later colours.
            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas,black);

            // The centre slot is drawn unconditionally; the others use the same thresholds as
            // setRankAt, so a slot whose rank would be below 1 or above 100 is skipped.
            rank3.drawToCanvas(canvas);
            if(rankAt > 10) rank1.drawToCanvas(canvas);
            if(rankAt > 5) rank2.drawToCanvas(canvas);
            if(rankAt < 96) rank4.drawToCanvas(canvas);
            if(rankAt < 91) rank5.drawToCanvas(canvas);

            // A full-height gray line is drawn first, and the green line over it runs from the top
            // down to the slot holding the stored rank.
            paint.setStrokeWidth(mwidth/150);
            paint.setColor(gray1);
            canvas.drawLine(mwidth/15,0,mwidth/15,mheight,paint);
            paint.setColor(green24);
            // rankAt moves from obj.rank in steps of five, so obj.rank matches a slot only while
            // the centre is at most two steps away. Scrolling further leads to the last two
            // branches. Slots whose ranks do not exceed the stored rank get blue circles, and the
            // rest get gray ones.
            if(obj.rank == rank3.rank)
            {
                // The green line's end tracks the matching slot's centre during either animation
                // with the same interpolation. Example: mheight 1000, down v=50 gives
                // 500-50*(500-340)/100 = 420.
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight/2-animValueDown*(mheight/2-mheight*17/50)/100-animValueUp*(mheight/2-mheight*33/50)/100,paint);
                if(rankAt > 10)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt > 5)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                // The centre circle uses radius mwidth/36 against mwidth/48 for the others, so it
                // stands out beside the larger centre slot.
                circleBlue.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleBlue.draw(canvas);
                if(rankAt < 96)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(rankAt < 91)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            else if(obj.rank == rank2.rank)
            {
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight*17/50-animValueDown*(mheight*17/50-mheight/8)/100-animValueUp*(mheight*17/50-mheight/2)/100,paint);
                if(rankAt > 10)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt > 5)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleGray.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleGray.draw(canvas);
                if(rankAt < 96)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(rankAt < 91)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            else if(obj.rank == rank1.rank)
            {
                // Slot 1 slides off the top when scrolling down, so here the line shrinks to
                // length 0 at v=100.
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight/8-animValueDown*(mheight/8)/100-animValueUp*(mheight/8-mheight*17/50)/100,paint);
                if(rankAt > 10)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt > 5)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                circleGray.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleGray.draw(canvas);
                if(rankAt < 96)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(rankAt < 91)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            else if(obj.rank == rank4.rank)
            {
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight*33/50-animValueDown*(mheight*33/50-mheight/2)/100-animValueUp*(mheight*33/50-mheight*7/8)/100,paint);
                if(rankAt > 10)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt > 5)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleBlue.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleBlue.draw(canvas);
                if(rankAt < 96)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt < 91)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            else if(obj.rank == rank5.rank)
            {
                // During the up animation this end moves toward mheight, following slot 5 as it
                // leaves through the bottom.
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight*7/8-animValueDown*(mheight*7/8-mheight*33/50)/100-animValueUp*(mheight*7/8-mheight)/100,paint);
                if(rankAt > 10)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt > 5)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleBlue.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleBlue.draw(canvas);
                if(rankAt < 96)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt < 91)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
            }
            else if(obj.rank > rank5.rank)
            {
                // all circles blue
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight,paint);
                // The circles here still follow the visibility thresholds, even though the green
                // line spans the full height.
                if(rankAt > 10)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt > 5)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleBlue.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleBlue.draw(canvas);
                if(rankAt < 96)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(rankAt < 91)
                {
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
            }
            else
            {
                // all existing circles gray
                if(rankAt > 10)
                {
                    // Reached when the stored rank matches no slot and is not past slot 5; no
                    // green line is drawn in this case.
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(rankAt > 5)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                circleGray.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleGray.draw(canvas);
                if(rankAt < 96)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(rankAt < 91)
                {
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }

            drawBorder(canvas);
            // Arrow visibility uses the same limits that onTouchEvent checks before starting an
            // animation.
            if(rankAt > 5) up.draw(canvas);
            if(rankAt < 96) down.draw(canvas);

            paint.setColor(white);
            paint.setTextSize(mheight/12);
            // Label for the five-rank group holding rankAt, using integer division. Example:
            // rankAt 37 gives 36/5 = 7, so the label is "Rank 36-40".
            canvas.drawText("Rank " + (((rankAt-1)/5)*5+1) + "-" + (((rankAt-1)/5)*5 + 5),mwidth*11/30+mwidth/8+mwidth/50, mheight/2 + paint.getTextSize()/3,paint);
        }

        /**
         * Only ACTION_UP starts anything. A release in the arrow column over the upper band starts
         * the up animation, and over the lower band the down one, each only when its arrow is
         * shown. The bands reach past the triangle bounds: ±mwidth/20 wide against ±mwidth/30, and
         * mwidth/40 further toward the centre vertically.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();

            if (action == MotionEvent.ACTION_DOWN)
            {
                if(x >= mwidth*11/30-mwidth/20 && x <= mwidth*11/30+mwidth/20)
                {
                    if(y >= mheight/4-mwidth*3/40 && y <= mheight/4+mwidth/40)
                    {

                    }
                }
            }
            else if (action == MotionEvent.ACTION_UP)
            {
                if(x >= mwidth*11/30-mwidth/20 && x <= mwidth*11/30+mwidth/20)
                {
                    if(y >= mheight/4-mwidth*3/40 && y <= mheight/4+mwidth/40 && rankAt > 5)
                    {
                        // Requiring both animators to be idle stops a second run starting
                        // mid-animation, so view2 never sees animValueUp and animValueDown nonzero
                        // together.
                        if(!animUp.isRunning() && !animDown.isRunning())
                        {
                            animUp.start();
                        }
                    }
                    if(y >= mheight*3/4-mwidth/40 && y <= mheight*3/4+mwidth*3/40 && rankAt < 96)
                    {
                        if(!animUp.isRunning() && !animDown.isRunning())
                        {
                            animDown.start();
                        }
                    }
                }
            }
            // Returning true for every event, ACTION_DOWN included, keeps the following ACTION_UP
            // arriving at this view.
            return true;
        }

        /**
         * Sets the rest layout that both animation end listeners repeat: each slot is centred on a
         * fixed point by subtracting half its width in both axes. Example: with mwidth 1200 and
         * mheight 1000, the centre slot is 300 wide with its top-left corner at (440-150,
         * 500-150).
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            rank1.setWidth(mwidth/12);
            rank1.setOffset(mwidth/6-mwidth/24,mheight/8-mwidth/24);
            rank2.setWidth(mwidth/8);
            rank2.setOffset(mwidth/6-mwidth/16,mheight*17/50-mwidth/16);
            rank3.setWidth(mwidth/4);
            rank3.setOffset(mwidth*11/30-mwidth/8,mheight/2-mwidth/8);
            rank4.setWidth(mwidth/8);
            rank4.setOffset(mwidth/6-mwidth/16,mheight*33/50-mwidth/16);
            rank5.setWidth(mwidth/12);
            rank5.setOffset(mwidth/6-mwidth/24,mheight*7/8-mwidth/24);

            // Both arrows are mwidth/15 wide and share the centre slot's column; the up one ends
            // at a quarter of the height and the down one starts at three quarters.
            up.setBounds(mwidth*11/30-mwidth/30,mheight/4-mwidth/15,mwidth*11/30+mwidth/30,mheight/4);
            down.setBounds(mwidth*11/30-mwidth/30,mheight*3/4,mwidth*11/30+mwidth/30,mheight*3/4+mwidth/15);

            setPathDivide(mwidth*4/5);
        }

        /**
         * Assigns the centre rank and the neighbours five apart, hiding any neighbour whose rank
         * would fall below 1 or above 100. Example: r = 93 gives 83, 88, 93 and 98 and hides slot
         * 5 (103). The five ranges cover every int without overlap, so exactly one block runs. It
         * does not invalidate; callers redraw afterwards.
         */
        public void setRankAt(int r)
        {
            rankAt = r;
            rank3.setRank(r);

            if(rankAt < 6)
            {
                rank1.cancelDrawing();
                rank2.cancelDrawing();
                rank4.setRank(rankAt+5);
                rank5.setRank(rankAt+10);
            }
            if(rankAt > 5 && rankAt < 11)
            {
                rank1.cancelDrawing();
                rank2.setRank(rankAt-5);
                rank4.setRank(rankAt+5);
                rank5.setRank(rankAt+10);
            }
            if(rankAt > 10 && rankAt < 91)
            {
                rank1.setRank(rankAt-10);
                rank2.setRank(rankAt-5);
                rank4.setRank(rankAt+5);
                rank5.setRank(rankAt+10);
            }
            if(rankAt > 90 && rankAt < 96)
            {
                rank1.setRank(rankAt-10);
                rank2.setRank(rankAt-5);
                rank4.setRank(rankAt+5);
                rank5.cancelDrawing();
            }
            if(rankAt > 95)
            {
                rank1.setRank(rankAt-10);
                rank2.setRank(rankAt-5);
                rank4.cancelDrawing();
                rank5.cancelDrawing();
            }
        }
    }

    /**
     * Right panel: shows the reward for the group containing rank, and while view1 animates it
     * slides the neighbouring group in from above or below.
     */
    public static class RankRewardsView2 extends NicotomButton
    {
        /**
         * Set by view1, from the activity at start and from each animation end listener.
         */
        int rank;
        /**
         * Written by view1 on every animation frame; view1 never runs both animations at once, so
         * at most one is nonzero.
         */
        int animValueUp,animValueDown;

        public RankRewardsView2(Context context)
        {
            super(context);
        }

        public RankRewardsView2(Context context, AttributeSet attrs)
        {
            super(context, attrs);

            paint.setTypeface(font25_medium);
        }

        public void setRank(int r)
        {
            rank = r;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas,black);
            drawBorder(canvas);

            paint.setColor(white);
            paint.setTextSize(mheight*3/20);
            canvas.drawText("Reward",mwidth/2-paint.measureText("Reward")/2,mheight*36/200,paint);

            int base = (rank-1)/5; // base number, used to pick out the first pack that will appear on screen
            // The offset is positive while scrolling up, pushing the current pack down by up to
            // the full height, and negative while scrolling down.
            drawPackRewards(canvas,base,animValueUp*mheight/100-animValueDown*mheight/100); // current pack
            // The previous group enters from -mheight and reaches 0. Example: rank 37 gives base
            // 7, so group 6 scrolls in; at the end view1 sets rank 32, base becomes 6, and the
            // same pack is drawn at offset 0. Up starts only when rankAt > 5, so base-1 is at
            // least 0 here.
            if(animValueUp > 0) drawPackRewards(canvas,base-1,-mheight+animValueUp*mheight/100); // scrolling in from top
            if(animValueDown > 0) drawPackRewards(canvas,base+1,mheight-animValueDown*mheight/100); // scrolling in from bottom
        }

        /**
         * Draws group r's reward shifted vertically by offset: the pack picture and name centred
         * at midPic, the coin picture and amount centred at midCoin. Row r of
         * OnlineDraftObject.rankRewards holds the coin amount in column 0 and, in column 1, the
         * index into PackStoreActivity.Pack.packs.
         */
        void drawPackRewards(Canvas canvas, int r, int offset)
        {
            int midPic = mwidth*8/30, midCoin = mwidth*22/30;

            PackStoreActivity.Pack p = PackStoreActivity.Pack.packs.get(OnlineDraftObject.rankRewards[r][1]);
            String title = p.name;
            paint.setColor(white);
            paint.setTextSize(mheight/12);
            // The pack name is wrapped to mwidth*13/30, and each line sits one text size below the
            // last, starting on the same baseline as the coin amount.
            ArrayList<String> titleText = ListsAndArrays.brokenUpString(paint,title,mwidth*13/30,null);
            for(int i = 0; i < titleText.size(); i++)
            {
                canvas.drawText(titleText.get(i),midPic-paint.measureText(titleText.get(i))/2,mheight*35/40+i*paint.getTextSize() + offset,paint);
            }

            Drawable img = ContextCompat.getDrawable(mcontext, p.drawable);
            Drawable coinImg = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);

            // The picture is mheight/2 tall and keeps its intrinsic aspect ratio. Example: a
            // 200×300 drawable gives ratio 0.667 and a width of about mheight/3.
            float sideRatio = (float)img.getIntrinsicWidth()/img.getIntrinsicHeight();
            img.setBounds((int)(midPic-sideRatio*(mheight*15/30)/2), mheight*30/60-mheight*15/30/2+offset, (int)(midPic+sideRatio*(mheight*15/30)/2), mheight*30/60+mheight*15/30/2+offset);
            img.draw(canvas);

            // The coin picture is a square of the same height, centred on the same vertical point
            // as the pack picture.
            coinImg.setBounds(midCoin-mheight*15/30/2, mheight*30/60-mheight*15/30/2+offset, midCoin+mheight*15/30/2, mheight*30/60+mheight*15/30/2+offset);
            coinImg.draw(canvas);

            // The amount is formatted with ListsAndArrays.coinString and centred under the coin
            // picture.
            String amount = ListsAndArrays.coinString(OnlineDraftObject.rankRewards[r][0]) + " Coins";
            canvas.drawText(amount,midCoin-paint.measureText(amount)/2,mheight*35/40+offset,paint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            setPathDivide(mwidth*3/5);
        }
    }
}
