/*
 * Runs the NT Champs screen. A Handler loop ticks once a second and works out whether the event
 * window is open. That window opens each day from Friday to Sunday, between the start and end
 * hours in ListsAndArrays. The loop writes the countdown to the next open or close into the timer
 * view and invalidates the rewards view when the open state flips. The rewards view shows a
 * sliding carousel of the seven ranks, a rewards page for one rank, and a claim page that turns
 * the stored win count into packs and coins, then resets it to zero. The wins view shows the
 * stored count, the current and next rank and a progress pill, and opens the tutorial overlay
 * through its activity reference. Each view reads what it needs from TinyDB itself, so the
 * activity mainly wires references in onCreate and refreshes the carousel in onResume.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Hosts the three custom views and drives the countdown; fields are set in onCreate and then read
 * by the runnable on every tick.
 */
public class NTChampsActivity extends NTActivity{
    NTChampsTimerView timer;
    WinsView numWins;
    HeaderView header;
    LinearLayout tutorialLayout;
    Animation fadeInFast, fadeOutFast;
    TinyDB tinyDB;
    NTChampsRewardsView rewardsView;
    Runnable runnable;
    Handler handler = new Handler();
    /**
     * Holds the open state last computed by the runnable, so rewardsView is invalidated once per
     * transition rather than every second; the views read availability from TinyDB, not from this
     * field.
     */
    boolean available = false;
    /**
     * Start and end of the next window, in seconds counted from midnight of the current day; on
     * Monday to Thursday both are more than one day.
     */
    int from, until;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(this);
        setContentView(R.layout.activity_ntchamps);
        ActivityHeaderView headerView = findViewById(R.id.header_title);
        headerView.setText("NT Champs");
        headerView.image = ContextCompat.getDrawable(this, R.drawable.ntchamps_logo_new);
        header = findViewById(R.id.headerView);
        tutorialLayout = findViewById(R.id.ntchampstut_layout);
        fadeInFast = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        fadeOutFast = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        ((TextView)findViewById(R.id.ntchampstut_text1)).setTypeface(font25_medium);
        ((TextView)findViewById(R.id.ntchampstut_text2)).setTypeface(font25_medium);
        ((TextView)findViewById(R.id.ntchampstut_text3)).setTypeface(font25_medium);
        ((TextView)findViewById(R.id.ntchampstut_text4)).setTypeface(font25_medium);
        // Tapping anywhere on the overlay fades it out; INVISIBLE keeps its layout slot so
        // showTutorial can fade it back in.
        tutorialLayout.setOnClickListener(
                view -> {
                    tutorialLayout.startAnimation(fadeOutFast);
                    tutorialLayout.setVisibility(View.INVISIBLE);
                }
        );
        tutorialLayout.setOnClickListener(
                view -> {
                    tutorialLayout.startAnimation(fadeOutFast);
                    tutorialLayout.setVisibility(View.INVISIBLE);
                }
        );
        timer = findViewById(R.id.ntchampstime);
        numWins = findViewById(R.id.numWins);
        // WinsView calls showTutorial through this reference when its question mark is released,
        // so it must be set before that view can be tapped.
        numWins.activity = this;
        tinyDB = new TinyDB(getApplicationContext());
        rewardsView = findViewById(R.id.rankRewards);
        // Loading the stored wins also centres the carousel on the current rank; the timer and
        // wins views are handed over so that a claim can redraw them after resetting the count.
        rewardsView.setWins(tinyDB.getNTChampsWins());
        rewardsView.timer = timer;
        rewardsView.winsView = numWins;



        // Each tick recomputes the window, the open state and the countdown text on the main
        // thread, then reschedules itself.
        runnable = new Runnable() {
            @Override
            public void run() {
                Calendar cal = Calendar.getInstance();
                // Calendar numbers the days from Sunday as 1 to Saturday as 7, so Monday (2) adds
                // four days to reach Friday and Thursday (5) adds one.
                int currentDay = cal.get(Calendar.DAY_OF_WEEK);
                int currentHour = cal.get(Calendar.HOUR_OF_DAY);
                int currentMin = cal.get(Calendar.MINUTE);
                int currentSec = cal.get(Calendar.SECOND);

                // window bounds in seconds from the start of today, shifted by the days left until it opens
                if (currentDay == 2){
                    from = ListsAndArrays.NTChampsStartTime * 3600 + 4*86400;
                    until = ListsAndArrays.NTChampsEndTime * 3600 + 4*86400;
                }else if (currentDay == 3){
                    from = ListsAndArrays.NTChampsStartTime * 3600 + 3*86400;
                    until = ListsAndArrays.NTChampsEndTime * 3600 + 3*86400;
                }else if (currentDay == 4){
                    from = ListsAndArrays.NTChampsStartTime * 3600 + 2*86400;
                    until = ListsAndArrays.NTChampsEndTime * 3600 + 2*86400;
                }else if (currentDay == 5){
                    from = ListsAndArrays.NTChampsStartTime * 3600 + 86400;
                    until = ListsAndArrays.NTChampsEndTime * 3600 + 86400;
                }else if (currentDay == 1 || currentDay == 6 || currentDay == 7){
                    // Friday, Saturday and Sunday each have their own window today, so no day
                    // shift is added.
                    from = ListsAndArrays.NTChampsStartTime * 3600;
                    until = ListsAndArrays.NTChampsEndTime * 3600;
                }

                // Seconds since midnight, from 0 to 86399, measured from the same origin as from
                // and until so the three can be compared directly.
                int currentTime = currentHour * 3600 + currentMin * 60 + currentSec;
                int timeToDisplay;
                // Three cases: before the window it counts down to the start, after the window it
                // counts down to the next start, and inside it counts down to the end.
                if (currentTime < from) {
                    timeToDisplay = from - currentTime;
                    if (available) {
                        available = false;
                        rewardsView.invalidate();
                    }
                }else if (currentTime > until) {
                    // Reachable only from Friday to Sunday, because on the other days until lies
                    // at least a day ahead. The result is the time to the same start hour
                    // tomorrow: at 23:00 with from at 18:00 (64800) it gives 86400 - (82800 -
                    // 64800) = 68400 seconds, or 19 hours. After Sunday comes Monday, so four more
                    // days are added to reach Friday.
                    timeToDisplay = 86400 - (currentTime - from);
                    if (currentDay == 1) timeToDisplay += 4*86400;
                    if (available) {
                        available = false;
                        rewardsView.invalidate();
                    }
                }else{
                    timeToDisplay = until - currentTime;
                    if (!available) {
                        available = true;
                        rewardsView.invalidate();
                    }
                }

                int hours, minutes, seconds, remainder;

                // Splits the seconds into hours, minutes and seconds; 3725 becomes 1, 2 and 5 and
                // is shown as 01:02:05. Hours are not wrapped into days, so early-week countdowns
                // can show totals above 24.
                hours = (int) timeToDisplay / 3600;
                remainder = timeToDisplay - hours * 3600;
                minutes = remainder / 60;
                remainder = remainder - minutes * 60;
                seconds = remainder;
                String h, m, s;
                h = String.valueOf(hours);
                // Pads a single-digit part with a leading zero; parts of two or more digits are
                // left as they are.
                if (h.length()==1) h = "0" + h;
                m = String.valueOf(minutes);
                if (m.length()==1) m = "0" + m;
                s = String.valueOf(seconds);
                if (s.length()==1) s = "0" + s;
                // The timer view draws this string in its onDraw, so the field has to be set
                // before invalidate.
                timer.time = h + ":" + m + ":" + s;
                timer.invalidate();

                // Reposts the same runnable, due 1000 ms after this post, so the loop continues
                // until onDestroy removes it.
                handler.postDelayed(this, 1000);
            }
        };

        // Runs the first tick at once rather than a second later, so the timer's initial empty
        // string is replaced on the first pass.
        handler.post(runnable);

    }

    /**
     * Called from WinsView; reverses the overlay's click handler by fading the overlay in and
     * making it visible.
     */
    public void showTutorial(){
        tutorialLayout.startAnimation(fadeInFast);
        tutorialLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume(){
        super.onResume();
        rewardsView.setWins(tinyDB.getNTChampsWins());
        numWins.invalidate();
    }

    @Override
    protected void onDestroy(){
        // Stops the self-reposting runnable. Without this it would keep running every second after
        // the activity is gone, and would keep the activity and its views referenced.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Rank panel with three modes: a carousel of five rank slots centred on offset, a rewards page
     * for the rank at offset, and a claim page shown while the event is closed and at least
     * winsNeeded[1] wins are stored.
     */
    public static class NTChampsRewardsView extends NicotomButton {
        /**
         * Minimum wins for each rank; the rank is the last index whose threshold is met, so 12
         * wins gives index 2. ranksDrawables, rankNames, rewardPacks, rewardCoins and rankInfo are
         * indexed the same way, with seven entries each.
         */
        static int[] winsNeeded = {0, 5, 10, 15, 25, 35, 50};
        static int[] ranksDrawables = {R.drawable.ntchamps_logo_new, R.drawable.rank_six, R.drawable.rank_five,
                R.drawable.rank_four, R.drawable.rank_three, R.drawable.rank_two, R.drawable.rank_one };
        static String[] rankNames = {"Get Started", "Rank 6", "Rank 5", "Rank 4", "Rank 3", "Rank 2", "Rank 1"};
        /**
         * Pack names for each rank. They are looked up in PackStoreActivity.Pack.packs when drawn
         * and passed to TinyDB.putPack on claim; index 0 has none.
         */
        public static String[][] rewardPacks = {
                {},
                {"RARE PLAYERS PACK"},
                {"NTCHAMPS PICK"},
                {"NTCHAMPS PICK", "RARE PLAYERS PACK"},
                {"JUMBO NTCHAMPS PICK", "RARE PLAYERS PACK"},
                {"JUMBO NTCHAMPS PICK", "NTCHAMPS PICK"},
                {"JUMBO NTCHAMPS PICK", "JUMBO NTCHAMPS PICK"}
        };
        static int[] rewardCoins = {0, 20000, 50000, 80000, 160000, 250000, 450000};
        /**
         * One drawable per rank, loaded once. shown only holds references into this array, so
         * bounds and alpha set through shown change these same objects.
         */
        Drawable[] rankImages = new Drawable[7];
        /**
         * Five visible slots: 0 and 4 are small at the edges, 1 and 3 are medium, and 2 is the
         * large centre slot. Slot i holds rank offset - 2 + i, or null when that rank does not
         * exist.
         */
        Drawable[] shown = new Drawable[5];
        /**
         * w1 to w5 are the slot centre x positions and h1 to h3 the small, medium and large icon
         * sizes, all set in onMeasure. rank is the reached rank and offset is the rank shown in
         * the centre.
         */
        int wins = 0, offset = 0, rank = 0, h1, h2, h3, h4, h5, w1, w2, w3, w4, w5;
        /**
         * touchDown1 tracks a press on the Check Rewards button, touchDown2 a press on the claim
         * page, and showingRewards switches onDraw to the rewards page.
         */
        boolean touchDown1 = false, touchDown2 = false, showingRewards = false;
        /**
         * Hit areas of the left and right arrows, also used as the arrows' drawing bounds.
         */
        Rect rect1 = new Rect();
        Rect rect2 = new Rect();
        /**
         * Subtitle under each rank name, built from the same thresholds so the text and the rank
         * rule stay in step.
         */
        String[] rankInfo = {"Win Drafts To Rank Up", winsNeeded[1]+" Wins", winsNeeded[2]+" Wins", winsNeeded[3]+" Wins",
        winsNeeded[4]+" Wins", winsNeeded[5]+" Wins", winsNeeded[6]+" Wins"};
        RectF showRewards = new RectF();
        Drawable down, up, left, right;
        Drawable circleBlue, circleGray;

        /**
         * Both run from 0 to 100 over 200 ms. animUp slides every icon one slot to the right and
         * then lowers offset; animDown slides them left and raises offset. The current value also
         * drives the progress line in onDraw and is zeroed when each animation ends.
         */
        ValueAnimator animUp, animDown;
        int animValueUp, animValueDown;
        TinyDB tinyDB;
        NTChampsTimerView timer;
        WinsView winsView;

        public NTChampsRewardsView(Context context) {
            super(context);
        }

        /**
         * Layout inflation uses this constructor; it loads the rank images, the arrow and dot
         * drawables, and builds both slide animations.
         */
        public NTChampsRewardsView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);

            background = gray2;
            tinyDB = new TinyDB(mcontext);
            for (int i = 0; i<ranksDrawables.length;i++){
                rankImages[i] = ContextCompat.getDrawable(mcontext, ranksDrawables[i]);
            }

            up = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
            left = ContextCompat.getDrawable(mcontext, R.drawable.left_triangle);
            right = ContextCompat.getDrawable(mcontext, R.drawable.right_triangle);
            down = ContextCompat.getDrawable(mcontext, R.drawable.down_triangle);
            circleBlue = ContextCompat.getDrawable(mcontext, R.drawable.circle_blue);
            // Tints the blue dot with blue0; SRC_IN keeps the circle's shape and replaces its
            // colour.
            circleBlue.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.SRC_IN));
            circleGray = ContextCompat.getDrawable(mcontext, R.drawable.circle_gray);

            animUp = ValueAnimator.ofInt(0, 100);
            animUp.setDuration(200);
            animUp.setInterpolator(new LinearInterpolator());
            // Each frame moves every slot from its resting bounds toward those of the slot on its
            // right. With mwidth 1000, w2 = 200 and w3 = 500, so at value 50 slot 1's centre is
            // 200 - 50 * (200 - 500) / 100 = 350, halfway across.
            animUp.addUpdateListener(animation -> {
                animValueUp = (int) animUp.getAnimatedValue();
                if (shown[0] != null) {
                    int size = h1 - (h1-h2) * animValueUp / 100;
                    shown[0].setBounds(w1 - animValueUp * (w1-w2) / 100 - size / 2,
                            mheight/5 - size / 2, w1 - animValueUp * (w1-w2) / 100 + size / 2,
                            mheight / 5 + size / 2);
                }
                if (shown[1] != null) {
                    int size = h2 - (h2-h3) * animValueUp / 100;
                    // Slot 1 also drops from the top row at mheight/5 to the centre row at
                    // mheight*26/60 and grows from h2 to h3, since it becomes the centre.
                    shown[1].setBounds(w2 - animValueUp * (w2-w3) / 100 - size / 2,
                            mheight/5 - size / 2 - animValueUp * (mheight/5 - mheight * 26 / 60) / 100, w2 -
                                    animValueUp * (w2-w3) / 100 + size / 2,
                            mheight/5 + size / 2 - animValueUp * (mheight/5 - mheight * 26 / 60) / 100);
                }
                if (shown[2] != null) {
                    int size = h3 - (h3-h2) * animValueUp / 100;
                    // The centre icon rises back to the top row and shrinks from h3 to h2 as it
                    // moves into slot 3's place.
                    shown[2].setBounds(w3 - animValueUp * (w3-w4) / 100 - size / 2,
                            mheight * 26/60 - size / 2 - animValueUp * (mheight * 26/60 - mheight/5) / 100, w3 -
                                    animValueUp * (w3-w4) / 100 + size / 2,
                            mheight * 26/60 + size / 2 - animValueUp * (mheight * 26/60 - mheight/5) / 100);
                }
                if (shown[3] != null) {
                    int size = h2 - (h2-h1) * animValueUp / 100;
                    shown[3].setBounds(w4 - animValueUp * (w4-w5) / 100 - size / 2,
                            mheight/5 - size / 2, w4 -
                                    animValueUp * (w4-w5) / 100 + size / 2,
                            mheight / 5 + size / 2);
                }
                if (shown[4] != null) {
                    // The rightmost icon has no slot to move into, so its left edge slides to the
                    // view's right edge while its size shrinks to zero.
                    int size = h1 - animValueUp * h1 / 100;
                    shown[4].setBounds(w5 - animValueUp * (w5 - mwidth) / 100,
                            mheight/5 - size / 2, w5 -
                                    animValueUp * (w5 - mwidth) / 100 + size,
                            mheight / 5 + size / 2);
                }
                // Redraws every frame so onDraw picks up both the new bounds and the moving end of
                // the progress line.
                invalidate();
            });
            animDown = ValueAnimator.ofInt(0, 100);
            animDown.setDuration(200);
            animDown.setInterpolator(new LinearInterpolator());
            animDown.addUpdateListener(animation -> {
                animValueDown = (int) animDown.getAnimatedValue();
                if (shown[0] != null) {
                    // Mirror of the right slide: the leftmost icon's right edge moves to x = 0
                    // while the icon shrinks to nothing.
                    int size = h1 - animValueDown * h1 / 100;
                    shown[0].setBounds(w1 - animValueDown * w1 / 100 - size,
                            mheight/5 - size / 2, w1 -
                                    animValueDown * w1 / 100, mheight / 5 + size / 2);
                }
                if (shown[1] != null) {
                    int size = h2 - (h2-h1) * animValueDown / 100;
                    shown[1].setBounds(w2 - animValueDown * (w2-w1) / 100 - size / 2,
                            mheight/5 - size / 2, w2 -
                                    animValueDown * (w2-w1) / 100 + size / 2,
                            mheight / 5 + size / 2);
                }
                if (shown[2] != null) {
                    int size = h3 - (h3-h2) * animValueDown / 100;
                    shown[2].setBounds(w3 - animValueDown * (w3-w2) / 100 - size / 2,
                            mheight * 26/60 - size / 2 - animValueDown * (mheight * 26/60 - mheight/5) / 100, w3 -
                                    animValueDown * (w3-w2) / 100 + size / 2,
                            mheight * 26/60 + size / 2 - animValueDown * (mheight * 26/60 - mheight/5) / 100);
                }
                if (shown[3] != null) {
                    int size = h2 - (h2-h3) * animValueDown / 100;
                    shown[3].setBounds(w4 - animValueDown * (w4-w3) / 100 - size / 2,
                            mheight/5 - size / 2 - animValueDown * (mheight/5 - mheight * 26 / 60) / 100, w4 -
                                    animValueDown * (w4-w3) / 100 + size / 2,
                            mheight / 5 + size / 2 - animValueDown * (mheight/5 - mheight * 26 / 60) / 100);
                }
                if (shown[4] != null) {
                    int size = h1 - (h1-h2) * animValueDown / 100;
                    shown[4].setBounds(w5 - animValueDown * (w5-w4) / 100 - size / 2,
                            mheight/5 - size / 2, w5 -
                                    animValueDown * (w5-w4) / 100 + size / 2,
                            mheight / 5 + size / 2);
                }
                invalidate();
            });
            // At the end of a slide every icon sits on the resting bounds of its neighbouring
            // slot. Shifting offset by one reassigns the drawables to those slots, and resetBounds
            // snaps them there, so the picture does not jump. The animated value is cleared first
            // so the progress line returns to its resting end.
            animDown.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animValueDown = 0;
                    setOffset(offset + 1);
                    resetBounds();
                }
            });
            animUp.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animValueUp = 0;
                    setOffset(offset -1);
                    resetBounds();
                }
            });


        }

        /**
         * Places each non-null slot at rest: slots 0 and 4 at size h1 and slots 1 and 3 at h2 on
         * the top row, and slot 2 at h3 on the lower centre row. Callers use it after setOffset,
         * which only changes which drawable sits in each slot.
         */
        public void resetBounds(){
            if (shown[0] != null)
                shown[0].setBounds(w1 - h1 / 2, mheight/5 - h1 / 2, w1 + h1 / 2, mheight/5 + h1 / 2);
            if (shown[1] != null)
                shown[1].setBounds(w2 - h2 / 2,mheight/5 - h2 / 2,  w2 + h2 / 2, mheight/5 + h2 / 2);
            if (shown[2] != null)
                shown[2].setBounds(w3 - h3 / 2,mheight*26/60 - h3 / 2,  w3 + h3 / 2, mheight*26/60 + h3 / 2);
            if (shown[3] != null)
                shown[3].setBounds(w4 - h2 / 2,mheight/5 - h2 / 2,  w4 + h2 / 2, mheight/5 + h2 / 2);
            if (shown[4] != null)
                shown[4].setBounds(w5 - h1 / 2, mheight/5 - h1 / 2, w5 + h1 / 2,mheight/5 + h1 / 2);
            invalidate();
        }

        @Override
        protected void onDraw(final Canvas canvas){


            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);

            drawDivide(canvas, black);

            drawBorder(canvas);

            // Draws the rewards page instead of the carousel when the button opened it. It also
            // draws it as the claim page while the event is closed and at least winsNeeded[1] wins
            // are stored; that case applies even without a button press.
            if (showingRewards || (!tinyDB.NTChampsAvailable() && tinyDB.getNTChampsWins() >= winsNeeded[1])){
                // ww is half the width of the row of pack tiles plus the coins tile, each mwidth/4
                // wide with mwidth/25 gaps, so startW centres the row. With mwidth 1000 and two
                // packs, ww = 3 * 125 + 2 * 40 / 2 = 415 and startW = 85, which puts the tile
                // centres at 210, 500 and 790.
                int ww = ((rewardPacks[offset].length + 1) * mwidth / 8) + (rewardPacks[offset].length * (mwidth / 25) / 2);
                int startW = mwidth/2 - ww;
                // The exit icon is drawn only on the button-opened page; the claim page draws
                // none.
                if (tinyDB.NTChampsAvailable() || tinyDB.getNTChampsWins() < winsNeeded[1]) {
                    Drawable draw = ContextCompat.getDrawable(mcontext, R.drawable.exit);
                    if (draw != null) {
                        draw.setBounds(mwidth - mwidth / 16 - mwidth / 32, mwidth / 32, mwidth - mwidth / 32, mwidth / 32 + mwidth / 16);
                        draw.draw(canvas);
                    }
                }
                paint.setColor(white);
                for (int i = 0; i < rewardPacks[offset].length; i++){
                    // A name missing from the pack map is skipped, which leaves its tile empty but
                    // still counted in the row width.
                    PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(rewardPacks[offset][i]);
                    if (pack == null)
                        continue;
                    Drawable draw = ContextCompat.getDrawable(mcontext, pack.drawable);
                    if (draw != null) {
                        draw.setBounds(startW + i*mwidth/4 + i * (mwidth / 25) + mwidth/8 - mwidth/10, mheight/2 - mwidth*417/2860,
                                startW + i*mwidth/4 + i * (mwidth / 25) + mwidth/8 + mwidth/10, mheight/2 + mwidth*417/2860);
                        draw.draw(canvas);
                    }
                    paint.setTextSize(mheight / 26);
                    // Splits the pack name into lines that fit one tile width; each line is
                    // centred under the card and stacked by the text size.
                    ArrayList<String> arr = ListsAndArrays.brokenUpString(paint, pack.name, mwidth/4, null);
                    for (int j = 0; j < arr.size(); j++){
                        canvas.drawText(arr.get(j), startW + i*mwidth/4.0F + i * (mwidth / 25) + mwidth/8 - paint.measureText(arr.get(j)) /2, mheight/2.0F + mwidth*417/2860.0F +
                                mheight/16.0F + paint.getTextSize() * j, paint);
                    }
                }
                // The coins tile takes the slot index just after the last pack, which is
                // rewardPacks[offset].length.
                Drawable draw = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                if (draw != null) {
                    draw.setBounds(startW + rewardPacks[offset].length*mwidth/4 + rewardPacks[offset].length * (mwidth / 25) + mwidth/8 - mwidth/10, mheight/2 - mwidth/10,
                            startW +  rewardPacks[offset].length*mwidth/4 + rewardPacks[offset].length * (mwidth / 25) + mwidth/8 + mwidth/10, mheight/2 + mwidth/10);
                    draw.draw(canvas);
                }
                paint.setTextSize(mheight/26);
                String coins = ListsAndArrays.coinString(rewardCoins[offset]) + " Coins";
                canvas.drawText(coins, startW + rewardPacks[offset].length*mwidth/4.0F + rewardPacks[offset].length * (mwidth / 25) + mwidth/8.0F - paint.measureText(coins) /2, mheight/2.0F + mwidth*417/2860.0F +
                        mheight/16.0F, paint);

                paint.setColor(yellow2);
                paint.setTextSize(mheight/8.0F);
                // Claim headline: the font is sized so the whole sentence fits in 28/30 of the
                // width. The three parts are then drawn separately so the rank name can be blue,
                // each placed by measuring the text before it.
                if (!tinyDB.NTChampsAvailable() && tinyDB.getNTChampsWins()>= winsNeeded[1]) {
                    paint.setColor(white);
                    ListsAndArrays.setFontSize(paint, "Claim Your " + rankNames[offset].toUpperCase() + " Rewards", mheight/8, mwidth*28/30);
                    canvas.drawText("Claim Your", mwidth/30.0F, mheight/7.0F, paint);
                    canvas.drawText("Rewards", mwidth/30.0F + paint.measureText("Claim Your  " + rankNames[offset].toUpperCase()), mheight / 7.0F, paint);
                    paint.setColor(blue0);
                    canvas.drawText(rankNames[offset].toUpperCase(), mwidth/30.0F + paint.measureText("Claim Your "), mheight / 7.0F, paint);
                    paint.setColor(white);
                    paint.setAlpha(200);
                    paint.setTextSize(mheight/12.0F);
                    canvas.drawText(tinyDB.getNTChampsWins() + " Wins", mwidth/30.0F, mheight / 7.0F + mheight/12.0F, paint);
                }else{
                    canvas.drawText(rankNames[offset], mwidth/30.0F, mheight / 7.0F, paint);
                    paint.setColor(white);
                    paint.setTextSize(mheight/12.0F);
                    canvas.drawText(rankInfo[offset], mwidth/30.0F, mheight / 7.0F + mheight/12.0F, paint);
                }

                // Skips the carousel while a rewards or claim page is shown.
                return;
            }

            // Slots holding ranks above the reached one are faded to alpha 150.
            for (int i = 0; i<5 ; i++){
                if (shown[i]!=null){
                    // rank + 2 - offset is the slot index of the reached rank. Slot i holds rank
                    // offset - 2 + i, so it is above the reached rank exactly when i exceeds this
                    // value.
                    if (rank + 2 - offset < i)
                        shown[i].setAlpha(150);
                    else
                        shown[i].setAlpha(255);
                    shown[i].draw(canvas);
                }
            }

            // Progress track: a gray line across the top, then dots at the slot positions and a
            // blue line from the left edge to the reached rank's dot.
            paint.setStrokeWidth(mwidth/150.0F);
            paint.setColor(gray1);
            canvas.drawLine(0, mheight/12.0F, mwidth, mheight/12.0F, paint);
            paint.setColor(blue0);

            // The reached rank lies left of every slot, so every dot is gray and no blue line is
            // drawn.
            if (rank + 2 - offset < 0){
                circleGray.setBounds(w1 - mwidth/48, mheight/12 - mwidth/48, w1 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                circleGray.setBounds(w2 - mwidth/48, mheight/12 - mwidth/48, w2 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                circleGray.setBounds(w3 - mwidth/48, mheight/12 - mwidth/48, w3 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                if (shown[3] != null) {
                    circleGray.setBounds(w4 - mwidth/48, mheight/12 - mwidth/48, w4 + mwidth/48, mheight/12 + mwidth/48);
                    circleGray.draw(canvas);
                }
                if (shown[4] != null) {
                    circleGray.setBounds(w5 - mwidth/48, mheight/12 - mwidth/48, w5 + mwidth/48, mheight/12 + mwidth/48);
                    circleGray.draw(canvas);
                }
            }
            // Each case puts the blue dot on the reached rank's slot, gray dots on the later
            // slots, and ends the blue line at that dot. During a slide the end moves with the
            // icons; in this case the left slide takes it from w1 to 0.
            if (rank + 2 - offset == 0) {
                circleBlue.setBounds(w1 - mwidth/48, mheight/12 - mwidth/48, w1 + mwidth/48, mheight/12 + mwidth/48);
                circleBlue.draw(canvas);
                circleGray.setBounds(w2 - mwidth/48, mheight/12 - mwidth/48, w2 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                circleGray.setBounds(w3 - mwidth/48, mheight/12 - mwidth/48, w3 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                circleGray.setBounds(w4 - mwidth/48, mheight/12 - mwidth/48, w4 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                circleGray.setBounds(w5 - mwidth/48, mheight/12 - mwidth/48, w5 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                canvas.drawLine(0, mheight/12, w1 - w1 * animValueDown/100.0F -  (w1 - w2) * animValueUp/100.0F, mheight/12, paint);
            }
            if (rank + 2 - offset == 1) {
                circleBlue.setBounds(w2 - mwidth/48, mheight/12 - mwidth/48, w2 + mwidth/48, mheight/12 + mwidth/48);
                circleBlue.draw(canvas);
                circleGray.setBounds(w3 - mwidth/48, mheight/12 - mwidth/48, w3 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                circleGray.setBounds(w4 - mwidth/48, mheight/12 - mwidth/48, w4 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                circleGray.setBounds(w5 - mwidth/48, mheight/12 - mwidth/48, w5 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                canvas.drawLine(0, mheight/12, w2 - (w2 - w1) * animValueDown/100.0F -  (w2 - w3) * animValueUp/100.0F, mheight/12, paint);
            }
            if (rank + 2 - offset == 2) {
                circleBlue.setBounds(w3 - mwidth/48, mheight/12 - mwidth/48, w3 + mwidth/48, mheight/12 + mwidth/48);
                circleBlue.draw(canvas);
                circleGray.setBounds(w4 - mwidth/48, mheight/12 - mwidth/48, w4 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                circleGray.setBounds(w5 - mwidth/48, mheight/12 - mwidth/48, w5 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                canvas.drawLine(0, mheight/12, w3 - (w3 - w2) * animValueDown/100.0F -  (w3 - w4) * animValueUp/100.0F, mheight/12, paint);
            }
            if (rank + 2 - offset == 3) {
                circleBlue.setBounds(w4 - mwidth/48, mheight/12 - mwidth/48, w4 + mwidth/48, mheight/12 + mwidth/48);
                circleBlue.draw(canvas);
                circleGray.setBounds(w5 - mwidth/48, mheight/12 - mwidth/48, w5 + mwidth/48, mheight/12 + mwidth/48);
                circleGray.draw(canvas);
                canvas.drawLine(0, mheight/12, w4 - (w4 - w3) * animValueDown/100.0F -  (w4 - w5) * animValueUp/100.0F, mheight/12, paint);
            }
            if (rank + 2 - offset == 4){
                circleBlue.setBounds(w5 - mwidth/48, mheight/12 - mwidth/48, w5 + mwidth/48, mheight/12 + mwidth/48);
                circleBlue.draw(canvas);
                canvas.drawLine(0, mheight/12, w5 - (w5 - w4) * animValueDown/100.0F -  (w5 - mwidth) * animValueUp/100.0F, mheight/12, paint);
            }
            // The reached rank is just past slot 4, so the blue line runs to the right edge;
            // during a left slide it pulls back to w5, where that rank's icon arrives.
            if (rank + 2 - offset == 5) {
                canvas.drawLine(0, mheight / 12, mwidth - (mwidth-w5) * animValueDown/100.0F, mheight / 12, paint);
            }
            // Every visible rank and the next one off-screen are reached, so the line spans the
            // full width.
            if (rank + 2 - offset > 5) {
                canvas.drawLine(0, mheight / 12, mwidth, mheight / 12, paint);
            }

            // Arrows appear only where another page exists, since offset runs from 0 to 6.
            if (offset > 0) left.draw(canvas);
            if (offset < 6) right.draw(canvas);

            paint.setColor(yellow2);
            ListsAndArrays.setFontSize(paint, rankNames[offset], mheight/8, mwidth*17/30);
            canvas.drawText(rankNames[offset], mwidth/2.0F - paint.measureText(rankNames[offset])/2, mheight*146/200.0F, paint);
            paint.setColor(white);
            paint.setTextSize(mheight/12.0F);
            canvas.drawText(rankInfo[offset], mwidth/2.0F - paint.measureText(rankInfo[offset]) / 2, mheight*164/200.0F, paint);
            // The first page has no rewards, so it has no Check Rewards button; the button turns
            // blue while pressed.
            if (offset > 0) {
                paint.setColor(touchDown1 ? blue0 : gray2);
                paint.setTextSize(mheight / 16.0F);
                canvas.drawRoundRect(showRewards, dp*5, dp*5, paint);
                paint.setColor(white);
                String showRew = "Check Rewards";
                canvas.drawText(showRew, mwidth / 2.0F - paint.measureText(showRew) / 2, mheight*182/200.0F + paint.getTextSize() / 3, paint);
            }

        }

        @Override
        public boolean onTouchEvent(MotionEvent e){
            int a = e.getAction();
            int x = (int)e.getX(), y = (int)e.getY();
            if (a == MotionEvent.ACTION_DOWN) {
                // While the claim page is showing, a press anywhere on the view arms the claim.
                if (!tinyDB.NTChampsAvailable() && tinyDB.getNTChampsWins() >= winsNeeded[1]) {
                    touchDown2 = true;
                    invalidate();
                } else if (showingRewards){
                    // the rewards page only reacts to the exit icon on release
                }else {
                    if (offset > 0 && showRewards.contains(x, y)) {
                        touchDown1 = true;
                        invalidate();
                    }
                }
                return true;
            }else if (a == MotionEvent.ACTION_UP){
                // Claiming recomputes the rank from the stored wins, stores that rank's packs and
                // coins through TinyDB, then sets the wins to 0 so the claim page's condition no
                // longer holds. With 30 wins the rank is 4, which gives a jumbo pick, a rare
                // players pack and 160000 coins.
                if (touchDown2) {
                    touchDown2 = false;
                    if (tinyDB.getNTChampsWins() >= winsNeeded[1]) {
                        int wins = tinyDB.getNTChampsWins();
                        for (int i = 0; i < winsNeeded.length; i++)
                            if (winsNeeded[i] <= wins) {
                                rank = i;
                            }
                        for (String s : rewardPacks[rank])
                            tinyDB.putPack(s);
                        tinyDB.addCoins(rewardCoins[rank]);
                        Toast.makeText(mcontext, "REWARDS CLAIMED", Toast.LENGTH_SHORT).show();
                        tinyDB.putNTChampsWins(0);
                        setWins(0);
                        setOffset(0);
                        timer.invalidate();
                        winsView.invalidate();
                        // The header is found through the hosting activity and refreshed with
                        // set(), which requires this view's context to be an Activity.
                        HeaderView headerView = ((Activity)getContext()).findViewById(R.id.headerView);
                        headerView.set();
                        headerView.invalidate();
                    }
                    invalidate();
                    return true;
                }
                // On the button-opened rewards page, only a release in the exit icon's area does
                // anything: within its vertical band and from its left edge rightward.
                if (showingRewards){
                    if (x>=mwidth - mwidth/16 - mwidth/32 && x <= mwidth*21 - mwidth/32 && y>=mwidth/32 && y <= mwidth/16 + mwidth/32){
                        showingRewards = false;
                        invalidate();
                    }
                    return true;
                }
                // A release on an arrow starts a slide only if neither slide is running, so offset
                // changes by one per slide and the two animations never set bounds at the same
                // time.
                if (rect1.contains(x, y)){
                    if (offset > 0 && !animUp.isRunning() && !animDown.isRunning()) animUp.start();
                }
                if (rect2.contains(x, y)){
                    if (offset < 6 && !animUp.isRunning() && !animDown.isRunning()) animDown.start();
                }

                // The button opens the rewards page only if the release is still inside it; a
                // release elsewhere just clears the highlight.
                if (touchDown1){
                    touchDown1 = false;
                    if (showRewards.contains(x, y)) {
                        showingRewards = true;
                    }
                    invalidate();
                }

                return true;
            }
            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            showRewards.set(mwidth*8/30.0F, mheight*169/200.0F, mwidth*22/30.0F, mheight*195/200.0F);
            rect1.set(mwidth*3/30, mheight/2 - mwidth/20, mwidth*6/30, mheight/2 + mwidth/20);
            rect2.set(mwidth*24/30, mheight/2 - mwidth/20, mwidth*27/30, mheight/2 + mwidth/20);
            left.setBounds(rect1);
            right.setBounds(rect2);

            // Slot centres sit at 6, 20, 50, 80 and 94 percent of the width, which is 60, 200,
            // 500, 800 and 940 for mwidth 1000. Icon sizes are 7, 10 and 25 seventieths of the
            // height.
            w1 = mwidth*6/100;
            w2 = mwidth*20/100;
            w3 = mwidth*50/100;
            w4 = mwidth*80/100;
            w5 = mwidth*94/100;

            h1 = mheight*7/70;
            h2 = mheight*10/70;
            h3 = mheight*25/70;

            resetBounds();

            setPathDivide(3*mwidth/5);
        }

        /**
         * Sets the reached rank from the win count, for example 0 wins gives rank 0 and 50 or more
         * gives rank 6. It then centres the carousel on that rank and repositions the icons.
         */
        public void setWins(int winCount) {
            wins = winCount;
            rank = 0;
            for (int i = 0; i<winsNeeded.length; i++){
                if (winsNeeded[i] <= wins) rank = i;
            }
            setOffset(rank);
            resetBounds();
        }

        /**
         * Picks the drawable for each slot without moving any bounds. With offset 0, slots 0 and 1
         * are null and slots 2 to 4 hold ranks 0 to 2; with offset 6, the centre holds rank 6 and
         * slots 3 and 4 are null.
         */
        public void setOffset(int off){
            offset = off;
            int num = offset - 2;
            for (int i = 0; i < 5; i++){
                if (i + num > rankImages.length - 1 || i + num < 0)
                    shown[i] = null;
                else
                    shown[i] = rankImages[i + num];
            }
        }

    }

    /**
     * Summary panel that reads the stored wins on each draw. It shows the count with the current
     * and next rank icons and a pill-shaped progress bar, and opens the tutorial from a question
     * mark in the top-right corner.
     */
    public static class WinsView extends NicotomButton {

        TinyDB tinyDB = new TinyDB(mcontext);
        /**
         * Set by the activity in onCreate; used only when the question mark is released.
         */
        NTChampsActivity activity;
        RectF rect1 = new RectF(), rect2 = new RectF();

        public WinsView(Context context) {
            super(context);
        }

        public WinsView(Context context, AttributeSet attrs){
            super(context, attrs);
        }

        @Override
        protected void onDraw(final Canvas canvas){

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas, black);
            drawBorder(canvas);

            // Read on every draw, so invalidate is enough to show a changed count.
            int wins = tinyDB.getNTChampsWins();
            paint.setColor(white);
            paint.setTextSize(mheight/3.0F);
            // Measures the full "Wins: N" string to centre it, draws the label in white, then
            // draws the number in blue after the width of "Wins: ".
            canvas.drawText("Wins:", mwidth/2.0F - paint.measureText("Wins: " + wins)/2, mheight*2/5.0F, paint);
            paint.setColor(blue0);
            canvas.drawText(String.valueOf(wins), mwidth/2.0F - paint.measureText("Wins: " + wins)/2 + paint.measureText("Wins: "), mheight*2/5.0F, paint);
            // Same threshold rule as NTChampsRewardsView.setWins, recomputed here from the stored
            // wins.
            int rank = 0;
            for (int i = 0; i < NTChampsRewardsView.winsNeeded.length; i++){
                if (NTChampsRewardsView.winsNeeded[i] <= wins) rank = i;
            }

            Drawable drawable = ContextCompat.getDrawable(mcontext, NTChampsRewardsView.ranksDrawables[rank]);
            if (drawable!=null){
                drawable.setBounds(mwidth/6 - mwidth/12, mheight*2/5 - mwidth/12, mwidth/6 + mwidth/12, mheight*2/5 + mwidth/12);
                drawable.draw(canvas);
            }

            paint.setColor(white);
            paint.setAlpha(200);
            paint.setTextSize(mheight/5.0F);
            canvas.drawText(NTChampsRewardsView.rankNames[rank], mwidth/2.0F - paint.measureText(NTChampsRewardsView.rankNames[rank])/2, mheight*2/5.0F + mheight/5.0F, paint);

            // At the top rank there is no next icon or threshold, so the bar is skipped; this also
            // keeps winsNeeded[rank + 1] inside the array.
            if (rank + 1 < NTChampsRewardsView.ranksDrawables.length) {
                drawable = ContextCompat.getDrawable(mcontext, NTChampsRewardsView.ranksDrawables[rank + 1]);
                if (drawable != null) {
                    drawable.setBounds(mwidth * 5 / 6 - mwidth / 12, mheight * 2 / 5 - mwidth / 12, mwidth * 5 / 6 + mwidth / 12, mheight * 2 / 5 + mwidth / 12);
                    drawable.setAlpha(150);
                    drawable.draw(canvas);
                    drawable.setAlpha(255);
                }
                paint.setColor(gray0);
                // The track is a rectangle with round caps of radius h; rect1 and rect2 are the
                // bounding squares of the left and right caps, used for the blue arcs.
                int wi1 = mwidth/5 - mwidth/12, wi2 = mwidth*4/5 + mwidth/12, h = mheight/15, y = mheight*4/5;
                canvas.drawCircle(wi1 + h, y, h, paint);
                canvas.drawRect(wi1 + h, y - h, wi2 - h, y + h, paint);
                canvas.drawCircle(wi2 - h, y, h, paint);
                rect1.set(wi1, y - h, wi1 + 2*h, y+h);
                rect2.set(wi2 - 2*h, y - h, wi2, y+h);
                // Percent of the next threshold, counted from zero wins rather than from the
                // current threshold: 7 wins at rank 1 gives 7 * 100 / 10 = 70. Below 8, only part
                // of the left cap is filled. From 8 to 93 the full cap is drawn plus a bar
                // covering (num - 7) / 87 of the straight section. Above 93 the full bar is drawn
                // plus part of the right cap.
                int num = wins*100/NTChampsRewardsView.winsNeeded[rank + 1];
                paint.setColor(blue0);
                if (num < 8){
                    canvas.drawArc(rect1, 180-(float)Math.sin(num/7.0)*90, (float)Math.sin(num/7.0)*180, false, paint);
                }
                if (num > 7 && num < 94) {
                    canvas.drawArc(rect1, 90, 180, false, paint);
                    canvas.drawRect(wi1 + h, y - h, wi1 + h + (num - 7) * (wi2 - wi1 - 2.0F*h) / 87.0F, y + h, paint);
                }
                if (num > 93) {
                    canvas.drawArc(rect1, 90, 180, false, paint);
                    canvas.drawRect(wi1 + h, y - h, wi2 - h, y + h, paint);
                    canvas.drawArc(rect2, 90 - (float)Math.sin((num - 93)/7.0)*90, (float)Math.sin((num - 93)/7.0)*180 + 180, false, paint);
                }
            }

            // The question-mark button swaps its circle and text colours while pressed.
            paint.setColor(down ? white : blue0);
            canvas.drawCircle(mwidth * 85 / 90.0F, mwidth * 5 / 90.0F, mwidth * 3 / 90.0F, paint);
            String question = "?";
            paint.setTextSize(mwidth * 5 / 90.0F);
            paint.setColor(down ? black : white);
            canvas.drawText(question, mwidth*85/90.0F - paint.measureText(question)/2, mwidth*5/90.0F + paint.getTextSize()/3, paint);

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            setPathDivide(mwidth/2);

        }

        @Override
        public boolean onTouchEvent(MotionEvent e){
            float x = e.getX(), y = e.getY();
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // A press counts as hitting the question mark when x is at least mwidth/9 and y is
                // within the top mwidth/9. Otherwise false is returned, and Android then delivers
                // no further events of that gesture to this view.
                if (x >= mwidth / 9.0F && y <= mwidth / 9.0F) {
                    down = true;
                    return true;
                }
                return false;
            }else if (e.getAction() == MotionEvent.ACTION_UP){
                // Opens the tutorial only if the gesture started on the question mark.
                if (down) {
                    down = false;
                    activity.showTutorial();
                }

                return true;
            }
            return true;
        }

    }

    /**
     * Event banner whose background, Started label and countdown wording follow TinyDB's
     * availability flag. The time string itself is written by the activity's runnable every
     * second.
     */
    public static class NTChampsTimerView extends NicotomButton {

        TinyDB tinyDB = new TinyDB(mcontext);
        String time = "";
        Drawable logo;

        public NTChampsTimerView(Context context) {
            super(context);

        }

        public NTChampsTimerView(Context context, AttributeSet attrs){
            super(context, attrs);
            logo = ContextCompat.getDrawable(context, R.drawable.ntchamps_logo_new);
        }

        @Override
        protected void onDraw(final Canvas canvas){
            // Read once per draw so the background, the Started label and the Ends or Starts
            // wording all agree.
            boolean av = tinyDB.NTChampsAvailable();
            clipOutline(canvas);
            if (av) {
                paint.setColor(red2);
            }else{
                paint.setColor(black);
                paint.setAlpha(180);
            }
            canvas.drawRect(0,0,mwidth,mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);

            drawDivide(canvas, black);
            drawBorder(canvas);

            paint.setTypeface(font25_bold);
            paint.setTextSize(mheight*22/125);
            paint.setColor(white);
            canvas.drawText("NT Champs", mwidth*2/50, mheight*30/125, paint);
            // drawY and drawX place the Started label on the title's baseline area, to the right
            // of the title.
            int drawY = (int)(mheight*30/125 - paint.getTextSize()/3);
            int drawX = (int)(mwidth * 4 / 50 + paint.measureText("NT CHAMPS"));
            paint.setTypeface(font25_medium);
            if (av) {
                paint.setTextSize(mheight * 20 / 125);
                paint.setColor(green24);
                canvas.drawText("Started", drawX, drawY + paint.getTextSize() / 3, paint);
            }
            paint.setTextSize(mheight*17/125);
            paint.setColor(white);
            canvas.drawText("Win Drafts to Rank Up and Earn Rewards", mwidth*2/50, mheight*50/125, paint);


            if (av) {
                paint.setColor(white);
                canvas.drawText("NT Champs Ends In:", mwidth * 2 / 50, mheight * 85 / 125, paint);
                paint.setColor(blue0);
                // The countdown is drawn in blue, after the width of the label plus two spaces.
                canvas.drawText(time, mwidth * 2 / 50 + paint.measureText("NT Champs Ends In:  "), mheight * 85 / 125, paint);
            }else{
                paint.setColor(white);
                canvas.drawText("NT Champs Starts In:", mwidth * 2 / 50, mheight * 85 / 125, paint);
                paint.setColor(blue0);
                canvas.drawText(time, mwidth * 2 / 50 + paint.measureText("NT Champs Starts In:  "), mheight * 85 / 125, paint);
            }

            Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.ntchamps_logo_new);
            drawable.setBounds(mwidth*4/5 - mwidth/9, mheight/2 - mwidth/9, mwidth * 4/5 + mwidth/9, mheight/2 + mwidth/9);
            drawable.draw(canvas);
            canvas.restore();

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            setPathDivide(3*mwidth/5);

        }

    }
}
