/*
 * Shows a picker of arena win counts from 0 to 12 and, beside it, a panel with the two pack
 * rewards for the chosen count. The activity inflates both views, gives the picker a reference to
 * the panel and seeds the panel with the picker's starting count. Tapping the picker's up or down
 * arrow runs a 200 ms animation that slides the five visible numbers by one slot. On every frame
 * the picker copies its progress into the panel so the reward rows slide in step. When the
 * animation ends, the picker shifts its count by one and pushes the new count to the panel.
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

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;

public class ArenaRewardsActivity extends NTActivity {

    ArenaRewardsView view1;
    ArenaRewardsView2 view2;
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(this);
        setContentView(R.layout.activity_arena_rewards);
        ActivityHeaderView view = findViewById(R.id.header_title);
        view.text = "ARENA REWARDS";
        view.image = ContextCompat.getDrawable(this, R.drawable.colosseum);

        view1 = findViewById(R.id.rankRewards);
        view2 = findViewById(R.id.rankRewards2);
        // The picker's animation listeners write into view2 and invalidate it on every frame and
        // at the end, so this link must exist before any tap can start an animation.
        view1.view2=view2;
        // Both views read the same stored count in their constructors; this makes the panel show
        // exactly the count the picker starts on.
        view2.setWins(view1.winsAt);
    }

    /**
     * Vertical wheel of five win counts centred on winsAt, with a progress track and dots at the
     * left and up/down arrows next to the centre number. Parallel arrays give each slot's text
     * size, x centre and y centre; the animations interpolate them and the end listeners restore
     * the rest layout.
     */
    public static class ArenaRewardsView extends NicotomButton{
        /**
         * Count in the centre slot; it changes by exactly one per completed animation.
         */
        int winsAt=0;
        /**
         * Stored win count, fixed after construction; counts at or below it are drawn green and
         * the green track reaches their slot.
         */
        int winsTotal=0;
        /**
         * Five consecutive counts, winsAt-2 to winsAt+2, filled by setWinsAt; slot 2 is the
         * centre.
         */
        int[] wins = new int[5];
        /**
         * Per-slot text size, x centre and y centre; they stay zero until the first onMeasure.
         */
        int[] sizes = new int[5];
        int[] widths = new int[5];
        int[] heights = new int[5];
        /**
         * Rest-layout values computed in onMeasure from the view size and used as the animation
         * endpoints.
         */
        int size1,size2,size3;
        int width1,width2;
        int height1,height2,height3,height4,height5;
        Drawable up, down,circleBlue,circleGray;
        ValueAnimator animUp, animDown;
        ArenaRewardsView2 view2;

        public ArenaRewardsView(Context context) {
            super(context);
        }

        public ArenaRewardsView(Context context, AttributeSet attrs) {
            super(context, attrs);
            background=gray2;
            TinyDB tinyDB = new TinyDB(mcontext);
            // winsAt scrolls with the arrows while winsTotal keeps the stored value as the
            // colouring reference.
            winsAt=tinyDB.getArenaWins();
            winsTotal = winsAt;
            setWinsAt(winsAt);
            paint.setTypeface(font25_medium);
            up = ContextCompat.getDrawable(mcontext,R.drawable.up_triangle);
            down = ContextCompat.getDrawable(mcontext,R.drawable.down_triangle);
            circleBlue = ContextCompat.getDrawable(mcontext,R.drawable.circle_blue);
            circleGray= ContextCompat.getDrawable(mcontext,R.drawable.circle_gray);
            // Runs when the up arrow is tapped: every slot moves toward the next slot down, and at
            // the end the count drops by one.
            animUp = ValueAnimator.ofInt(0,100);
            animUp.setDuration(200);
            animUp.setInterpolator(new LinearInterpolator());
            animUp.addUpdateListener((animator)->{
                animValueUp = (int) animUp.getAnimatedValue();
                // Linear blend from the slot's rest size to the next slot's size; with size1=50,
                // size2=75 and progress 50, (50-75)*50/100 truncates to -12, giving 62.
                sizes[0] = size1-(size1-size2)*animValueUp/100;
                sizes[1] = size2-(size2-size3)*animValueUp/100;
                sizes[2] = size3-(size3-size2)*animValueUp/100;
                sizes[3] = size2-(size2-size1)*animValueUp/100;
                // Bottom slot shrinks to zero while its y centre moves to mheight, so it leaves
                // the view as the top slot grows into position.
                sizes[4] = size1-size1*animValueUp/100;

                widths[0] = width1;
                widths[1] = width1-(width1-width2)*animValueUp/100;
                widths[2] = width2-(width2-width1)*animValueUp/100;
                widths[3] = width1;
                widths[4] = width1;

                heights[0] = height1-(height1-height2)*animValueUp/100;
                heights[1] = height2-(height2-height3)*animValueUp/100;
                heights[2] = height3-(height3-height4)*animValueUp/100;
                heights[3] = height4-(height4-height5)*animValueUp/100;
                heights[4] = height5-(height5-mheight)*animValueUp/100;

                invalidate();
                // The panel has no animator of its own; it draws from this copied progress value.
                view2.animValueUp=animValueUp;
                view2.invalidate();
            });

            // Mirror of animUp for the down arrow: slots move toward the next slot up, the top
            // slot shrinks to zero and slides to y 0, and at the end the count rises by one.
            animDown = ValueAnimator.ofInt(0,100);
            animDown.setDuration(200);
            animDown.setInterpolator(new LinearInterpolator());
            animDown.addUpdateListener((animator)->{
                animValueDown = (int) animDown.getAnimatedValue();
                sizes[0]=size1-size1*animValueDown/100;
                sizes[1]=size2-(size2-size1)*animValueDown/100;
                sizes[2]=size3-(size3-size2)*animValueDown/100;
                sizes[3]=size2-(size2-size3)*animValueDown/100;
                sizes[4]=size1-(size1-size2)*animValueDown/100;

                widths[0] = width1;
                widths[1] = width1;
                widths[2] = width2-(width2-width1)*animValueDown/100;
                widths[3] = width1-(width1-width2)*animValueDown/100;
                widths[4] = width1;

                heights[0]=height1-height1*animValueDown/100;
                heights[1]=height2-(height2-height1)*animValueDown/100;
                heights[2]=height3-(height3-height2)*animValueDown/100;
                heights[3]=height4-(height4-height3)*animValueDown/100;
                heights[4]=height5-(height5-height4)*animValueDown/100;
                invalidate();
                view2.animValueDown = animValueDown;
                view2.invalidate();
            });
            // Resets every slot to its rest layout and then shifts the count by one. The number
            // that slid into each slot is then drawn there at rest, so the last animated frame and
            // the redrawn frame match.
            animDown.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animValueDown=0;
                    sizes[0] = size1;
                    sizes[1] = size2;
                    sizes[2] = size3;
                    sizes[3] = size2;
                    sizes[4] = size1;

                    widths[0] = width1;
                    widths[1] = width1;
                    widths[2] = width2;
                    widths[3] = width1;
                    widths[4] = width1;

                    heights[0] = height1;
                    heights[1] = height2;
                    heights[2] = height3;
                    heights[3] = height4;
                    heights[4] = height5;
                    // setWinsAt runs first so that view2.setWins below receives the new count.
                    setWinsAt(winsAt+1);
                    invalidate();
                    // Progress is cleared before setWins redraws the panel; otherwise the outgoing
                    // and incoming rows would both stay offset.
                    view2.animValueDown = 0;
                    view2.setWins(winsAt);
                }
            });
            animUp.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animValueUp=0;
                    sizes[0] = size1;
                    sizes[1] = size2;
                    sizes[2] = size3;
                    sizes[3] = size2;
                    sizes[4] = size1;

                    widths[0] = width1;
                    widths[1] = width1;
                    widths[2] = width2;
                    widths[3] = width1;
                    widths[4] = width1;

                    heights[0] = height1;
                    heights[1] = height2;
                    heights[2] = height3;
                    heights[3] = height4;
                    heights[4] = height5;
                    // Same reset as the down listener, but here the count drops by one.
                    setWinsAt(winsAt-1);
                    invalidate();
                    view2.animValueUp = 0;
                    view2.setWins(winsAt);
                }
            });
        }
        /**
         * Does not clamp, so wins can range from w-2 to w+2 (for example -2..2 when w is 0);
         * onDraw skips any value outside 0..12.
         */
        public void setWinsAt(int w){
            winsAt=w;
            wins[0]=w-2;
            wins[1]=w-1;
            wins[2]=w;
            wins[3]=w+1;
            wins[4]=w+2;
        }
        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);
            paint.setColor(black);
            // Alpha is set after the colour because Paint.setColor also replaces the alpha.
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);
            drawDivide(canvas, black);
            for(int i=0;i<5;i++){
                // Slots whose count lies outside 0..12 are left empty; this is how the top and
                // bottom of the wheel show blanks.
                if(wins[i]<=-1 || wins[i]>=13){
                    continue;
                }
                paint.setTextSize(sizes[i]);
                // Reached counts (at or below the stored total) are green, later ones gray.
                if(wins[i]<=winsTotal){
                    paint.setColor(green24);
                }
                else {
                    paint.setColor(gray0);
                }
                // Centres the text horizontally on widths[i]. The baseline sits 11/30 of the text
                // size below heights[i], so a 150 px centre number has its baseline 55 px below
                // the slot centre.
                canvas.drawText(String.valueOf(wins[i]), widths[i]- paint.measureText(String.valueOf(wins[i]))/2, heights[i]+11*paint.getTextSize()/30, paint);
            }
            // A full-height gray track is drawn first; the green segment drawn below covers it
            // down to the slot holding winsTotal.
            paint.setStrokeWidth(mwidth/150);
            paint.setColor(gray1);
            canvas.drawLine(mwidth/15,0,mwidth/15,mheight,paint);
            paint.setColor(green24);
            // The branch is chosen by which slot holds the stored total. Each branch ends the
            // green line at that slot's rest y and moves the end toward the neighbouring slot by
            // the animation progress. Dots for reached slots are blue; the centre dot is larger
            // (radius mwidth/36 versus mwidth/48).
            if(winsTotal==wins[2]){
                // With mheight=600, the end moves from 300 toward 204 during animDown; at progress
                // 50 it is 300-50*96/100 = 252. animUp moves it toward 396.
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight/2-animValueDown*(mheight/2-mheight*17/50)/100-animValueUp*(mheight/2-mheight*33/50)/100,paint);
                // The outer dots appear only when their slot holds a count from 0 to 12: the top
                // dot needs winsAt>1, the next winsAt>0, then winsAt<12 and winsAt<11 below.
                if(winsAt>1){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt>0){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleBlue.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleBlue.draw(canvas);
                if(winsAt<12){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(winsAt<11){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            else if(winsTotal==wins[1]){
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight*17/50-animValueDown*(mheight*17/50-mheight/8)/100-animValueUp*(mheight*17/50-mheight/2)/100,paint);
                if(winsAt>1){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt>0){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleGray.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleGray.draw(canvas);
                if(winsAt<12){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(winsAt<11){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            else if(winsTotal==wins[0]){
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight/8-animValueDown*(mheight/8)/100-animValueUp*(mheight/8-mheight*17/50)/100,paint);
                if(winsAt>1){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt>0){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                circleGray.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleGray.draw(canvas);
                if(winsAt<12){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(winsAt<11){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            else if(winsTotal==wins[3]){
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight*33/50-animValueDown*(mheight*33/50-mheight/2)/100-animValueUp*(mheight*33/50-mheight*7/8)/100,paint);
                if(winsAt>1){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt>0){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleBlue.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleBlue.draw(canvas);
                if(winsAt<12){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt<11){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            else if(winsTotal==wins[4]){
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight*7/8-animValueDown*(mheight*7/8-mheight*33/50)/100-animValueUp*(mheight*7/8-mheight)/100,paint);
                if(winsAt>1){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt>0){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleBlue.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleBlue.draw(canvas);
                if(winsAt<12){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt<11){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
            }
            else if(winsTotal>wins[4]){
                canvas.drawLine(mwidth/15,0,mwidth/15,mheight,paint);
                if(winsAt>1){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt>0){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                circleBlue.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleBlue.draw(canvas);
                if(winsAt<12){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleBlue.draw(canvas);
                }
                if(winsAt<11){
                    circleBlue.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleBlue.draw(canvas);
                }
            }
            else{
                if(winsAt>1){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight/8-mwidth/48,mwidth/15+mwidth/48,mheight/8+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(winsAt>0){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*17/50-mwidth/48,mwidth/15+mwidth/48,mheight*17/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                circleGray.setBounds(mwidth/15-mwidth/36,mheight/2-mwidth/36,mwidth/15+mwidth/36,mheight/2+mwidth/36);
                circleGray.draw(canvas);
                if(winsAt<12){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*33/50-mwidth/48,mwidth/15+mwidth/48,mheight*33/50+mwidth/48);
                    circleGray.draw(canvas);
                }
                if(winsAt<11){
                    circleGray.setBounds(mwidth/15-mwidth/48,mheight*7/8-mwidth/48,mwidth/15+mwidth/48,mheight*7/8+mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            drawBorder(canvas);
            // Arrows are hidden at the ends of the 0..12 range, matching the limits that
            // onTouchEvent checks.
            if(winsAt>0)
                up.draw(canvas);
            if(winsAt<12)
                down.draw(canvas);
            paint.setColor(white);
            paint.setTextSize(mheight/11);
            // Label placed to the right of the centre number at width2, vertically centred on the
            // middle slot.
            canvas.drawText("Wins ",11*mwidth/30+mwidth/8+mwidth/50,mheight/2+paint.getTextSize()/3,paint);
        }

        /**
         * Animation progress from 0 to 100; both values are 0 at rest, and at most one of them is
         * non-zero because a tap only starts an animation when neither is running.
         */
        int animValueUp;
        int animValueDown;

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Acts only on finger release, so one tap starts at most one animation.
            if (action == MotionEvent.ACTION_UP) {
                // Hit box is mwidth/10 wide around the arrow's x, spanning from slightly above the
                // up triangle down to just below its base at mheight/4.
                if(x >= 11*mwidth/30-mwidth/20 && x <= 11*mwidth/30+mwidth/20 && y >= mheight/4-3*mwidth/40 && y <= mheight/4+mwidth/40){
                    if(winsAt>0)
                        if(!animUp.isRunning() && !animDown.isRunning()){
                            animUp.start();
                        }
                }
                // Mirror hit box for the down triangle below 3*mheight/4.
                if(x >= 11*mwidth/30-mwidth/20 && x <= 11*mwidth/30+mwidth/20 && y >= 3*mheight/4-mwidth/40 && y <= 3*mheight/4+3*mwidth/40){
                    if(winsAt<12)
                        if(!animUp.isRunning() && !animDown.isRunning()){
                            animDown.start();
                        }
                }
            }
            // Returning true on ACTION_DOWN is what makes Android deliver the later ACTION_UP to
            // this view.
            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Every layout value below is derived from mwidth and mheight, so it is read only
            // after super.onMeasure runs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Example with mheight=600 and mwidth=900: sizes 50/75/150, x centres 150 and 330, y
            // centres 75/204/300/396/525.
            size1 = mheight/12;
            size2 = mheight/8;
            size3 = mheight/4;
            width1 = mwidth/6;
            width2 = 11*mwidth/30;
            height1 = mheight/8;
            height2 = 17*mheight/50;
            height3 = mheight/2;
            height4 = 33*mheight/50;
            height5 = 7*mheight/8;
            // Slots are symmetric around the centre; only slot 2 sits at width2 with the large
            // size.
            sizes[0] = size1;
            sizes[1] = size2;
            sizes[2] = size3;
            sizes[3] = size2;
            sizes[4] = size1;

            widths[0] = width1;
            widths[1] = width1;
            widths[2] = width2;
            widths[3] = width1;
            widths[4] = width1;

            heights[0] = height1;
            heights[1] = height2;
            heights[2] = height3;
            heights[3] = height4;
            heights[4] = height5;
            // Each triangle is mwidth/15 square and centred on the centre number's x; the up one
            // ends at mheight/4 and the down one starts at 3*mheight/4.
            up.setBounds(11*mwidth/30-mwidth/30,mheight/4-mwidth/15,11*mwidth/30+mwidth/30,mheight/4);
            down.setBounds(11*mwidth/30-mwidth/30,3*mheight/4,11*mwidth/30+mwidth/30,3*mheight/4+mwidth/15);
            setPathDivide(4*mwidth/5);
        }

    }
    /**
     * Reward panel with no animator of its own; the picker writes wins and the two progress values
     * into it, and each draw slides reward rows vertically by that progress.
     */
    public static class ArenaRewardsView2 extends NicotomButton{
        /**
         * Index into DraftArenaMenuActivity.arenaPackRewards for the row shown at rest.
         */
        int wins;
        /**
         * Progress from 0 to 100, copied from the picker each frame and reset to 0 by the picker
         * when its animation ends.
         */
        int animValueUp, animValueDown;

        public ArenaRewardsView2(Context context) {
            super(context);
        }

        public ArenaRewardsView2(Context context, AttributeSet attrs) {
            super(context, attrs);
            TinyDB tinyDB = new TinyDB(mcontext);
            setWins(tinyDB.getArenaWins());
            paint.setTypeface(font25_medium);
        }

        /**
         * Redraws at once, because the picker calls this from its animation end listeners.
         */
        public void setWins(int w){
            wins=w;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);
            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);
            drawDivide(canvas, black);
            drawBorder(canvas);


            paint.setColor(white);
            paint.setTextSize(3*mheight/20);
            canvas.drawText("Reward",mwidth/2-paint.measureText("Reward")/2,36*mheight/200,paint);

            // The current row moves down by the up progress and up by the down progress; at 100 it
            // is a full view height away.
            drawPackRewards(canvas, wins, animValueUp*mheight/100-animValueDown*mheight/100);
            if(animValueUp>0)
                drawPackRewards(canvas, wins-1,-mheight+animValueUp*mheight/100);
            if(animValueDown>0)
                drawPackRewards(canvas, wins+1,mheight-animValueDown*mheight/100);
        }
        /**
         * Draws one reward row shifted vertically by height. Pack images sit in two columns
         * centred at 8/30 and 22/30 of the width, with their wrapped names beneath. index must be
         * a valid row of arenaPackRewards.
         */
        void drawPackRewards(Canvas canvas, int index,int height){
            int left = 8*mwidth/30;
            int right = 22*mwidth/30;
            // Each row holds four strings: the first pack key, its count, the second pack key and
            // its count.
            PackStoreActivity.Pack pack1 = PackStoreActivity.Pack.packs.get(DraftArenaMenuActivity.arenaPackRewards[index][0]);
            PackStoreActivity.Pack pack2 = PackStoreActivity.Pack.packs.get(DraftArenaMenuActivity.arenaPackRewards[index][2]);
            // A count of "1" shows the bare pack name; any other count appends it, so "3" gives
            // the name followed by " x3".
            String text1 = pack1.name + (DraftArenaMenuActivity.arenaPackRewards[index][1].equals("1")?"":" x"+ DraftArenaMenuActivity.arenaPackRewards[index][1]);
            String text2 = pack2.name + (DraftArenaMenuActivity.arenaPackRewards[index][3].equals("1")?"":" x"+ DraftArenaMenuActivity.arenaPackRewards[index][3]);
            paint.setColor(white);
            paint.setTextSize(mheight/12);
            // Names are wrapped to 13/30 of the width so the two columns stay apart.
            ArrayList<String> texts1 = ListsAndArrays.brokenUpString(paint,text1,13*mwidth/30,null);
            ArrayList<String> texts2 = ListsAndArrays.brokenUpString(paint,text2,13*mwidth/30,null);
            for(int i=0;i<texts1.size();i++){
                // Each wrapped line is centred on its column and placed one text size below the
                // previous, starting at 35/40 of the height.
                canvas.drawText(texts1.get(i),left-paint.measureText(texts1.get(i))/2,35*mheight/40+i*paint.getTextSize()+height,paint);
            }
            for(int i=0;i<texts2.size();i++){
                canvas.drawText(texts2.get(i),right-paint.measureText(texts2.get(i))/2,35*mheight/40+i*paint.getTextSize()+height,paint);
            }
            Drawable drawable1 = ContextCompat.getDrawable(mcontext, pack1.drawable);
            Drawable drawable2 = ContextCompat.getDrawable(mcontext, pack2.drawable);
            // The image height is fixed at half the view height and its width follows the
            // drawable's aspect ratio; with mheight=400 and ratio 0.75 the bounds are 150 wide and
            // span y 100 to 300 before the offset.
            float ratio = (float)drawable1.getIntrinsicWidth()/drawable1.getIntrinsicHeight();
            drawable1.setBounds((int) (left-ratio*(15*mheight/30)/2),30*mheight/60-15*mheight/30/2+height,(int)(left+ratio*(15*mheight/30)/2),30*mheight/60+15*mheight/30/2+height);
            drawable1.draw(canvas);
            ratio = (float)drawable2.getIntrinsicWidth()/drawable2.getIntrinsicHeight();
            drawable2.setBounds((int) (right-ratio*(15*mheight/30)/2),30*mheight/60-15*mheight/30/2+height,(int)(right+ratio*(15*mheight/30)/2),30*mheight/60+15*mheight/30/2+height);
            drawable2.draw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setPathDivide(3*mwidth/5);
        }
    }
}
