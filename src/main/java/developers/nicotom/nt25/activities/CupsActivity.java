/*
 * Shows one cup's screen: a header with the cup name, icon and a star rating for its difficulty,
 * plus three custom buttons that share the same cup object and the cup round stored in TinyDB.
 * onCreate looks the cup up by the "id" intent extra, builds its opponent teams, and hands the cup
 * to each button. It also links the match button to the squad button, so a tap on the match button
 * can read the squad checks. The round is an int: an odd value means a match can be played on page
 * (round-1)/2, an even value means the player lost, and 9 means the cup was won. onResume reloads
 * that round, rechecks the squad and scrolls the match pager to the current round's page.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;

public class CupsActivity extends AppCompatActivity {

    /**
     * Activity context, kept so lambdas and helper calls can use it without referring to the outer
     * instance.
     */
    Context mcontext;

    /**
     * The cup shown here, shared with every button below; its round and id select what they draw
     * and how taps behave.
     */
    CupsMenuActivity.CupObject cup;
    /**
     * Index into CupsMenuActivity.CupObject.cups, read from the "id" intent extra with a default
     * of 0.
     */
    int id;

    CupsHeaderView cupsHeaderView;
    HeaderView headerView;

    NextMatchButton nextMatch;
    RewardsButton rewards;
    ActiveSquadButton active;

    TinyDB tinydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mcontext = this;

        // Used in onResume to read this cup's current round.
        tinydb = new TinyDB(mcontext);

        setContentView(R.layout.activity_cups);

        Intent intent = getIntent();
        // With no "id" extra, index 0 is used, so the first cup in the list is shown.
        id = intent.getIntExtra("id", 0);

        // setOpponentTeams must run before nextMatch.setValues below, because setValues looks up
        // every player in cup.opponentTeams.
        cup = CupsMenuActivity.CupObject.cups.get(id);
        cup.setOpponentTeams(mcontext);

        active = findViewById(R.id.activeSquad);
        // The cup has to be set before checkSquad, which compares each starter against the cup's
        // requirement fields.
        active.cup = cup;
        active.checkSquad();

        rewards = findViewById(R.id.rewards);
        rewards.cup = cup;

        nextMatch = findViewById(R.id.nextMatch);
        nextMatch.cup = cup;

        // Loads all four opponent squads from the player database once, when the activity is
        // created, rather than on every resume.
        nextMatch.setValues();

        // The match button reads this button's met flags on a tap, so the link must exist before
        // any touch arrives.
        nextMatch.activeSquadButton = active;


        ActivityHeaderView title = findViewById(R.id.header_title);
        // The header view draws text and image from these fields.
        title.text = cup.name;
        title.image = cup.drawable;

        headerView = findViewById(R.id.headerView);


    }


    @Override
    protected void onResume() {
        super.onResume();



        // The squad is rechecked on each resume, not only in onCreate, so a squad edited in
        // SquadEditorActivity is reflected when the player comes back.
        active.checkSquad();
        active.invalidate();

        // Lets the header view refresh its state on each resume.
        headerView.set();

        // Both buttons get the round from TinyDB rather than keeping the value from onCreate; the
        // rewards button is then redrawn so its branch follows the new round.
        nextMatch.round = tinydb.getCupRound(cup.id);
        rewards.round = tinydb.getCupRound(cup.id);
        rewards.invalidate();

        // Page for the current round, capped at the last page, 3. Round 5 gives (5-1)/2 = 2; round
        // 9 (won) gives 4, which is capped to 3.
        final int toScroll = ((nextMatch.round-1)/2 > 3) ? 3:((nextMatch.round-1)/2);

        // scrollTo computes its target from mwidth; posting it with a 200 ms delay runs it on the
        // UI thread after this resume returns.
        nextMatch.postDelayed(() -> {
            nextMatch.scrollTo(toScroll);
        }, 200);

    }

    /**
     * Squad panel: shows the active squad's name, ticks for each cup requirement, and two rings
     * for the squad's stored rating and chemistry. A tap opens the squad editor.
     */
    public static class ActiveSquadButton extends NicotomButton {

        /**
         * Tick drawable placed over each requirement box that is met.
         */
        Drawable check;

        CupsMenuActivity.CupObject cup;

        /**
         * Requirement flags: [0] first cup requirement, [1] second cup requirement, [2] all 18
         * squad and bench slots filled. NextMatchButton reads all three before it starts a match.
         */
        boolean[] met = new boolean[3];

        /**
         * Ring bounds for the rating ring (1) and chemistry ring (2). They are recomputed in
         * onMeasure because they depend on the view size.
         */
        RectF rect1Inner, rect2Inner, rect1Outer, rect2Outer;

        TinyDB tinyDB;


        public ActiveSquadButton(Context context) {
            super(context);
        }

        /**
         * The layout inflater uses this two-argument constructor, so tinyDB and the tick drawable
         * are set up only on that path.
         */
        public ActiveSquadButton(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            tinyDB = new TinyDB(mcontext);

            check = ContextCompat.getDrawable(mcontext, R.drawable.check);
        }


        /**
         * Recomputes met from the active squad in TinyDB; cup must be assigned first. Callers then
         * redraw the view to show the new ticks.
         */
        public void checkSquad() {

            // Slots 0 to 10 are read as the starting eleven and slots 0 to 17 as starters plus
            // bench; an empty slot holds null.
            ArrayList<PlayerEntity> players = tinyDB.getActiveSquad();

            // All flags start true and are then cleared by the checks below.
            met[0] = met[1] = met[2] = true;

            // met[2] fails as soon as any of the first 18 slots is empty.
            for (int i=0; i<18; i++) {
                if (players.get(i)==null) {
                    met[2] = false;
                    break;
                }
            }

            int req1 = 0;
            int req2 = 0;


            // Only the first 11 slots count toward the two cup requirements.
            for (int i=0; i<11; i++) {
                if (players.get(i)!=null) {

                    // A starter counts toward a requirement if any one of league, club, nation or
                    // card type matches. One player therefore counts once even when several fields
                    // match.
                    if (players.get(i).league == cup.req1League
                            || players.get(i).club == cup.req1Club
                            || players.get(i).nation == cup.req1Nation
                            || players.get(i).cardType.equals(cup.req1Card)) req1++;
                    if (players.get(i).league == cup.req2League
                            || players.get(i).club == cup.req2Club
                            || players.get(i).nation == cup.req2Nation
                            || players.get(i).cardType.equals(cup.req2Card)) req2++;

                    // The flags are reassigned after each non-null starter, so the final values
                    // compare the full counts with the required numbers. Example: req1Number 3
                    // with matches at slots 2, 5 and 9 ends with met[0] true.
                    if (req1>=cup.req1Number) met[0] = true;
                    else met[0] = false;

                    if (req2>=cup.req2Number) met[1] = true;
                    else met[1] = false;

                }

            }



        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Consuming ACTION_DOWN is what makes the view receive the later ACTION_UP; down shows
            // the pressed look until release.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                return true;
            }

            // Only a release that follows a press here opens the editor.
            if (event.getAction() == MotionEvent.ACTION_UP && down) {

                down = false;
                invalidate();


                Intent intent = new Intent(mcontext, SquadEditorActivity.class);

                // The editor gets the active squad index, the same index used to pick the squad
                // name drawn in onDraw.
                intent.putExtra("num", tinyDB.getActiveNum());
                mcontext.startActivity(intent);

            }

            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Ring circles centred at 65% (rating) and 85% (chemistry) of the width and at 17/125
            // of the height. Inner diameter is 20/125 of the height and outer is 25/125. Example:
            // 400x125 gives rect1Inner (250,7,270,27) and rect1Outer (247.5,4.5,272.5,29.5) in
            // float terms, though the int maths truncates the halves.
            rect1Inner = new RectF(65 * mwidth / 100 - mheight * 20 / 125 / 2,
                    17 * mheight / 125 - mheight * 20 / 125 / 2,
                    65 * mwidth / 100 + mheight * 20 / 125 / 2,
                    17 * mheight / 125 + mheight * 20 / 125 / 2);

            rect1Outer = new RectF(65 * mwidth / 100 - mheight * 25 / 125 / 2,
                    17 * mheight / 125 - mheight * 25 / 125 / 2,
                    65 * mwidth / 100 + mheight * 25 / 125 / 2,
                    17 * mheight / 125 + mheight * 25 / 125 / 2);

            rect2Inner = new RectF(85 * mwidth / 100 - mheight * 20 / 125 / 2,
                    17 * mheight / 125 - mheight * 20 / 125 / 2,
                    85 * mwidth / 100 + mheight * 20 / 125 / 2,
                    17 * mheight / 125 + mheight * 20 / 125 / 2);

            rect2Outer = new RectF(85 * mwidth / 100 - mheight * 25 / 125 / 2,
                    17 * mheight / 125 - mheight * 25 / 125 / 2,
                    85 * mwidth / 100 + mheight * 25 / 125 / 2,
                    17 * mheight / 125 + mheight * 25 / 125 / 2);

            // The divide sits at 3/5 of the width, to the left of both rings.
            setPathDivide(3*mwidth/5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);

            clipOutline(canvas);

            paint.setColor(black);
            // Alpha 180 on black dims the background behind the grid image.
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth, mheight,paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext,R.drawable.white_grid), 50);

            drawDivide(canvas, black);

            drawBorder(canvas);

            paint.setTextSize(mheight/7);

            paint.setColor(white);
            // Positions are fractions of the view size, so the layout scales with the button.
            canvas.drawText("Active Squad", 2*mwidth/50, mheight/6, paint);

            paint.setColor(green24);
            paint.setTextSize(10*mheight/125);
            paint.getTextSize();
            // The active squad's name is read from the squad list at the active index on each
            // draw.
            canvas.drawText(tinyDB.getSquadList().get(tinyDB.getActiveNum()), 2*mwidth/50, 15*mheight/60, paint);

            paint.setColor(blue5);
            paint.setTextSize(12*mheight/125);
            canvas.drawText("Requirements:", 2*mwidth/50, 60*mheight/125, paint);

            paint.setTextSize(11*mheight/125);
            paint.setColor(white);
            // Requirement text starts to the right of the tick box: the box spans 2/50 of the
            // width plus 2/3 of the text size, and a further width/40 is added as spacing.
            canvas.drawText(cup.req1Text, 2*mwidth/50 + mwidth/40 + paint.getTextSize()*2/3, 75*mheight/125, paint);
            if (cup.req2Text!=null) canvas.drawText(cup.req2Text, 2*mwidth/50 + mwidth/40 + paint.getTextSize()*2/3, 90*mheight/125, paint);
            // The squad-size line takes the second row (90/125) when the cup has no second
            // requirement, and the third row (105/125) otherwise.
            canvas.drawText("18 Players in your Squad and Bench", 2*mwidth/50 + mwidth/40 + paint.getTextSize()*2/3, cup.req2Text==null ? 90*mheight/125 : 105*mheight/125, paint);

            // Draws a filled blue box for each row, then a black box inset by 2dp (below), which
            // leaves a blue outline. Row 3's box is drawn only when req2Text exists.
            paint.setColor(blue5);
            canvas.drawRoundRect(2*mwidth/50, 75*mheight/125 - paint.getTextSize()*2/3,
                    mwidth*2/50 + paint.getTextSize()*2/3, 75*mheight/125, dp*3, dp*3, paint);
            canvas.drawRoundRect(2*mwidth/50, 90*mheight/125 - paint.getTextSize()*2/3,
                    mwidth*2/50 + paint.getTextSize()*2/3, 90*mheight/125, dp*3, dp*3, paint);

            // This third box is drawn only when there is a second requirement, because without one
            // the squad-size line sits in row two.
            if (cup.req2Text!=null) canvas.drawRoundRect(2*mwidth/50, 105*mheight/125 - paint.getTextSize()*2/3,
                    mwidth*2/50 + paint.getTextSize()*2/3, 105*mheight/125, dp*3, dp*3, paint);

            paint.setColor(black);
            canvas.drawRoundRect(2*mwidth/50 + dp*2, 75*mheight/125 - paint.getTextSize()*2/3 + dp*2,
                    mwidth*2/50 + paint.getTextSize()*2/3 - dp*2, 75*mheight/125 - dp*2, dp*1, dp*1, paint);
            canvas.drawRoundRect(2*mwidth/50 + dp*2, 90*mheight/125 - paint.getTextSize()*2/3 + dp*2,
                    mwidth*2/50 + paint.getTextSize()*2/3 - dp*2, 90*mheight/125 - dp*2, dp*1, dp*1, paint);
            if (cup.req2Text!=null) canvas.drawRoundRect(2*mwidth/50 + dp*2, 105*mheight/125 - paint.getTextSize()*2/3 + dp*2,
                    mwidth*2/50 + paint.getTextSize()*2/3 - dp*2, 105*mheight/125 - dp*2, dp*1, dp*1, paint);

            // Each tick is drawn 2dp larger than its box on every side, so it overlaps the
            // outline.
            if (met[0]) {
                check.setBounds((int)(2 * mwidth / 50 - dp * 2),
                        (int)(75 * mheight / 125 - paint.getTextSize() * 2 / 3 - dp * 2),
                        (int)(mwidth * 2 / 50 + paint.getTextSize() * 2 / 3 + dp * 2),
                        (int)(75 * mheight / 125 + dp * 2));
                check.draw(canvas);
            }
            // met[1] is ignored when there is no second requirement, because no row is shown for
            // it.
            if (met[1] && cup.req2Text!=null) {
                check.setBounds((int)(2 * mwidth / 50 - dp * 2),
                        (int)(90 * mheight / 125 - paint.getTextSize() * 2 / 3 - dp * 2),
                        (int)(mwidth * 2 / 50 + paint.getTextSize() * 2 / 3 + dp * 2),
                        (int)(90 * mheight / 125 + dp * 2));
                check.draw(canvas);
            }
            // The squad-size tick follows the same row choice as its text above.
            if (met[2]) {
                check.setBounds((int)(2 * mwidth / 50 - dp * 2),
                        (int)((cup.req2Text==null ? 90 * mheight / 125 : 105*mheight/125) - paint.getTextSize() * 2 / 3 - dp * 2),
                        (int)(mwidth * 2 / 50 + paint.getTextSize() * 2 / 3 + dp * 2),
                        (int)((cup.req2Text==null ? 90 * mheight / 125 : 105*mheight/125) + dp * 2));
                check.draw(canvas);
            }

            // Each ring is drawn as a grey full disc, then a blue sweep for the value, then a
            // smaller grey disc on top, which leaves only a band of the sweep showing.
            paint.setColor(gray1);
            canvas.drawArc(rect1Outer, 0, 360, true, paint);
            canvas.drawArc(rect2Outer, 0, 360, true, paint);

            paint.setColor(blue0);
            // Sweeps start at 270 degrees (top). Rating is scaled so 100 fills the circle, e.g. 75
            // gives 270 degrees. Chemistry is scaled by 33, so 33 fills it.
            canvas.drawArc(rect1Outer, 270, tinyDB.getInt("rating")*360/100, true, paint);
            canvas.drawArc(rect2Outer, 270, tinyDB.getInt("chemistry")*360/33, true, paint);

            paint.setColor(gray2);
            canvas.drawArc(rect1Inner, 0, 360, true, paint);
            canvas.drawArc(rect2Inner, 0, 360, true, paint);

            paint.setColor(white);
            paint.setTextSize(rect1Inner.height()*2/3);

            String rating = String.valueOf(tinyDB.getInt("rating"));
            String chemistry = String.valueOf(tinyDB.getInt("chemistry"));

            // Numbers are centred horizontally by half their measured width and moved down a third
            // of the text size to sit near the vertical centre.
            canvas.drawText(rating, rect1Inner.centerX() - paint.measureText(rating)/2, rect1Inner.centerY() + paint.getTextSize()/3, paint);
            canvas.drawText(chemistry, rect2Inner.centerX() - paint.measureText(chemistry)/2, rect2Inner.centerY() + paint.getTextSize()/3, paint);

            paint.setTextSize(mheight/15);

            canvas.drawText("OVR", rect1Inner.centerX() - paint.measureText("OVR")/2, rect1Outer.bottom + paint.getTextSize()*12/10, paint);
            canvas.drawText("CHEM", rect2Inner.centerX() - paint.measureText("CHEM")/2, rect2Outer.bottom + paint.getTextSize()*12/10, paint);

        }
    }

    /**
     * Four-page horizontal pager with one page per opponent. Each page shows the opponent's best
     * player card, its rating and chemistry rings, and a stage label. A swipe changes page; a tap
     * on the current round's page starts the match.
     */
    public static class NextMatchButton extends NicotomButton {

        CupsMenuActivity.CupObject cup;

        /**
         * Per-opponent data, indexed by page 0 to 3 and filled by setValues.
         */
        ArrayList<PlayerEntity>[] squads = new ArrayList[4];
        int[] chems = new int[4];
        int[] ratings = new int[4];
        Player[] bestPlayers = new Player[4];

        /**
         * round mirrors the stored cup round; pageOn is the page at rest; scroll is the current
         * horizontal offset in pixels; diff is drag distance (positive to the left); downX is
         * where the press began.
         */
        int round = 0, pageOn = 0, scroll = 0, diff, downX;

        RectF[] rect1Inners = new RectF[4];
        RectF[] rect1Outers = new RectF[4];
        RectF[] rect2Inners = new RectF[4];
        RectF[] rect2Outers = new RectF[4];

        TinyDB tinyDB;

        /**
         * Loaded once in the constructor because onDraw uses it for the "Loss" label.
         */
        int red4;

        /**
         * Source of the met flags checked before a match can start; the activity sets it.
         */
        ActiveSquadButton activeSquadButton;

        public NextMatchButton(Context context) {
            super(context);
        }

        public NextMatchButton(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            // Player.setResources is called with this view before any card is drawn in onDraw.
            Player.setResources(this);

            red4 = ContextCompat.getColor(mcontext, R.color.red4);

            tinyDB = new TinyDB(mcontext);
        }

        /**
         * Scroll offset of the last page the pager settled on; each drag is measured from here.
         */
        int savedScroll;

        ValueAnimator anim;


        /**
         * Animates scroll from its current value to newPage*mwidth. The duration is 200 ms per
         * page moved, so a jump from page 0 to 3 takes 600 ms and a call for the same page ends at
         * once.
         */
        public void scrollTo(final int newPage) {

            final int frames = Math.abs(newPage-pageOn);

            final int delta = mwidth * newPage;
            final int original = scroll;

            // Any running animation is stripped of listeners before cancel, so its end listener
            // cannot overwrite pageOn with a stale page.
            if (anim != null) {
                anim.removeAllListeners();
                anim.cancel();
            }

            // The animated value is used as a percentage of the distance. The end listener then
            // sets the exact target, so scroll always lands on a page boundary.
            anim = ValueAnimator.ofInt(101);
            anim.setDuration(frames*200L);
            anim.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                scroll = original + (delta-original)*value/100;
                // The ring rectangles contain the scroll offset, so they must be rebuilt on every
                // frame or the rings would stay behind while the text moves.
                setRectangles();
                invalidate();

            });

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    scroll = delta;
                    pageOn = newPage;
                    setRectangles();
                    invalidate();
                    // Only a finished animation updates savedScroll, so the next drag starts from
                    // the settled page.
                    savedScroll = delta;
                }
            });

            anim.start();

        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // This method does not return early, so the press always falls through to the final
            // return true and later events still arrive.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                downX = (int) event.getX();
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int x = (int) event.getX();
                diff = downX - x;
                // A move of more than 1/50 of the width cancels the tap, so the release is treated
                // as a swipe.
                if (Math.abs(diff)>mwidth/50 && down) down = false;
                scroll = savedScroll + diff;
                // Scroll is clamped to the range 0 to 3*mwidth, the offsets of the first and last
                // of the four pages.
                if (scroll<0) scroll = 0;
                if (scroll> mwidth*3) scroll = mwidth*3;
                setRectangles();
                invalidate();
            }


            if (event.getAction()==MotionEvent.ACTION_UP) {





                // A release that is still a tap tries to start the current round's match; the
                // checks below are made in order.
                if (down) {

                    down = false;
                    invalidate();

                    if (activeSquadButton.met[0] && activeSquadButton.met[1] && activeSquadButton.met[2]) {

                        // An even stored round means the player lost and no match can be played.
                        if (tinyDB.getCupRound(cup.id) % 2 == 0) {

                            Toast.makeText(mcontext, "YOU HAVE BEEN KNOCKED OUT", Toast.LENGTH_SHORT).show();

                            return true;
                        }

                        // Round 9 means the cup is already won.
                        if (tinyDB.getCupRound(cup.id)==9) {

                            Toast.makeText(mcontext, "YOU HAVE ALREADY WON THIS CUP", Toast.LENGTH_SHORT).show();

                            return true;
                        }

                        // The tapped page must be the current round's page: round 1 maps to page
                        // 0, 3 to 1, 5 to 2 and 7 to 3. Otherwise the pager scrolls to the right
                        // page and the tap goes no further.
                        if (pageOn*2 != tinyDB.getCupRound(cup.id)-1) {

                            scrollTo((tinyDB.getCupRound(cup.id)-1)/2);

                            Toast.makeText(mcontext, "YOU ARE NOT ON THIS ROUND", Toast.LENGTH_SHORT).show();

                            return true;
                        }


                        Intent intent;

                        intent = new Intent(mcontext, MatchSimulatorActivity.class);
                        intent.putExtra("id", cup.id);
                        // The simulator gets the cup id and the 0-based round index, which equals
                        // the page number.
                        intent.putExtra("round", (tinyDB.getCupRound(cup.id)-1)/2);

                        ((Activity) mcontext).startActivity(intent);

                    } else Toast.makeText(mcontext, "YOUR SQUAD DOES NOT MEET THE REQUIREMENTS", Toast.LENGTH_SHORT).show();

                    return true;

                }

                // A swipe of more than a third of the width moves one page in that direction,
                // within 0 to 3. Any shorter swipe snaps back to the current page.
                if (diff>mwidth/3 && pageOn<3) scrollTo(pageOn+1);
                else if (diff<-mwidth/3 && pageOn>0) scrollTo(pageOn-1);
                else scrollTo(pageOn);


                invalidate();
            }

            return true;
        }


        /**
         * Builds each of the four opponent squads from the eleven player ids in
         * cup.opponentTeams[i]. It keeps the highest-rated player as the card to show and stores
         * the rating and chemistry from ListsAndArrays.
         */
        void setValues() {

            PlayerDatabase db25PlayersDb = MyApplication.get25PlayersDb();

            int rating, chem;

            for (int i=0; i<4; i++) {

                ArrayList<PlayerEntity> squad = new ArrayList<>();
                int maxRating = 0;
                PlayerEntity best = null;

                for (int j=0; j<11; j++) {

                    // One database lookup per player, 44 in all, run on the calling thread; the
                    // returned entity is used without a null check.
                    PlayerEntity playerEntity = db25PlayersDb.playerDao().findByID(cup.opponentTeams[i][j]);

                    squad.add(playerEntity);

                    // Because the test is >=, a later player tied on rating replaces an earlier
                    // one, so the last of equal-best players is shown.
                    if (playerEntity.rating >= maxRating) {
                        maxRating = playerEntity.rating;
                        best = playerEntity;
                    }

                }

                bestPlayers[i] = new Player(best);

                // Element 0 of the result is used as the team rating and element 1 as chemistry.
                int[] chemAndRating = ListsAndArrays.getChemistryAndRating(squad, 22, false);

                rating = chemAndRating[0];
                chem = chemAndRating[1];

                ratings[i] = rating;
                chems[i] = chem;

                squads[i] = squad;

            }

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Rectangles are built here as well as on scroll, because their sizes come from the
            // measured width and height.
            setRectangles();

            setPathDivide(mwidth/2);

        }

        /**
         * Rebuilds the rating and chemistry ring bounds for all four pages. Page i is shifted by
         * i*mwidth - scroll, so the page at rest sits within the view. Centres are at 9/30 and
         * 21/30 of the page width and 55% of the height, with diameters of 38/125 (inner) and
         * 45/125 (outer) of the height.
         */
        void setRectangles() {

            for (int i=0; i<4; i++) {

                rect1Inners[i] = new RectF(9 * mwidth / 30 - mheight * 38 / 125 / 2 + i*mwidth - scroll,
                        55 * mheight / 100 - mheight * 38 / 125 / 2,
                        9 * mwidth / 30 + mheight * 38 / 125 / 2 + i*mwidth - scroll,
                        55 * mheight / 100 + mheight * 38 / 125 / 2);

                rect1Outers[i] = new RectF(9 * mwidth / 30 - mheight * 45 / 125 / 2 + i*mwidth - scroll,
                        55 * mheight / 100 - mheight * 45 / 125 / 2,
                        9 * mwidth / 30 + mheight * 45 / 125 / 2 + i*mwidth - scroll,
                        55 * mheight / 100 + mheight * 45 / 125 / 2);

                rect2Inners[i] = new RectF(21 * mwidth / 30 - mheight * 38 / 125 / 2 + i*mwidth - scroll,
                        55 * mheight / 100 - mheight * 38 / 125 / 2,
                        21 * mwidth / 30 + mheight * 38 / 125 / 2 + i*mwidth - scroll,
                        55 * mheight / 100 + mheight * 38 / 125 / 2);

                rect2Outers[i] = new RectF(21 * mwidth / 30 - mheight * 45 / 125 / 2 + i*mwidth - scroll,
                        55 * mheight / 100 - mheight * 45 / 125 / 2,
                        21 * mwidth / 30 + mheight * 45 / 125 / 2 + i*mwidth - scroll,
                        55 * mheight / 100 + mheight * 45 / 125 / 2);

            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth, mheight,paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);

            drawDivide(canvas, black);

            drawBorder(canvas);

            paint.setTextSize(mheight*17/125);

            // "Play Match" is drawn on page round/2 for an odd round below 9. Integer division
            // maps round 3 to page 1.
            if (round%2==1 && round<9) {
                paint.setColor(green24);
                canvas.drawText("Play Match", 6 * mwidth / 30 - scroll + round / 2 * mwidth, mheight * 19 / 125, paint);
            }

            // "Loss" is drawn on the page of the match that was lost, round/2 - 1. Round 4 gives
            // page 1.
            if (round%2==0) {
                paint.setColor(red4);
                canvas.drawText("Loss", 6 * mwidth / 30 - scroll + (round / 2 - 1) * mwidth, mheight * 19 / 125, paint);
            }

            paint.setColor(white);

            // Stage titles are drawn at a fixed 6/30 into pages 1 to 3. Each is shown only until
            // that stage is won, and "Win" replaces it as the round passes it.
            if (round<7) canvas.drawText("Finals", 96 * mwidth / 30 - scroll, mheight * 19 / 125, paint);
            if (round<5) canvas.drawText("Semi Finals", 66 * mwidth / 30 - scroll, mheight * 19 / 125, paint);
            if (round<3) canvas.drawText("Quarter Finals", 36 * mwidth / 30 - scroll, mheight * 19 / 125, paint);

            paint.setColor(green5);

            // "Win" is drawn on page k once the round passes 2k+2. Round 7 shows Win on pages 0 to
            // 2 and Play Match on page 3.
            if (round>2) canvas.drawText("Win", 6 * mwidth / 30 - scroll, mheight * 19 / 125, paint);
            if (round>4) canvas.drawText("Win", 36 * mwidth / 30 - scroll,   mheight * 19 / 125, paint);
            if (round>6) canvas.drawText("Win", 66 * mwidth / 30 - scroll, mheight * 19 / 125, paint);
            if (round>8) canvas.drawText("Win", 96 * mwidth / 30 - scroll, mheight * 19 / 125, paint);

            for (int i=0; i<4; i++) {

                // Slots are null until setValues fills them, so a draw before then skips the card.
                if (bestPlayers[i] != null)
                    bestPlayers[i].drawSmallCard(mcontext, canvas, true, mwidth / 6, mheight * 35 / 125,
                            mwidth / 40 + i * mwidth - scroll, mheight * 4 / 125, true);

                paint.setTextSize(14*mheight/125);
                paint.setColor(white);
                paint.setAlpha(180);
                canvas.drawText("Round ", 6 * mwidth / 30 + i*mwidth - scroll, mheight * 33 / 125, paint);
                canvas.drawText(String.valueOf(i + 1), 6 * mwidth / 30 + paint.measureText("Round ") + i*mwidth - scroll, mheight * 33 / 125, paint);

                paint.setColor(white);
                // Page indicator: four dots from 48/60 of the width, spaced 3/60 apart. Pages that
                // are not current get a black inner disc 1dp smaller, so they look hollow.
                canvas.drawCircle(48*mwidth/60 + 3*i*mwidth/60, 9*mheight/10, mwidth/60, paint);
                if (pageOn!=i) {
                    paint.setColor(black);
                    canvas.drawCircle(48 * mwidth / 60 + 3 * i * mwidth / 60, 9 * mheight / 10, mwidth / 60 - dp, paint);
                }

                paint.setColor(gray1);
                canvas.drawArc(rect1Outers[i], 0, 360, true, paint);
                canvas.drawArc(rect2Outers[i], 0, 360, true, paint);

                paint.setColor(blue0);
                // Same ring scaling as the squad panel: rating over 100 and chemistry over 33 of a
                // full turn, starting at the top.
                canvas.drawArc(rect1Outers[i], 270, ratings[i]*360/100, true, paint);
                canvas.drawArc(rect2Outers[i], 270, chems[i]*360/33, true, paint);

                paint.setColor(gray2);
                canvas.drawArc(rect1Inners[i], 0, 360, true, paint);
                canvas.drawArc(rect2Inners[i], 0, 360, true, paint);

                paint.setColor(white);
                paint.setTextSize(rect1Inners[i].height()*2/3);

                String rating = String.valueOf(ratings[i]);
                String chemistry = String.valueOf(chems[i]);

                canvas.drawText(rating, rect1Inners[i].centerX() - paint.measureText(rating)/2, rect1Inners[i].centerY() + paint.getTextSize()/3, paint);
                canvas.drawText(chemistry, rect2Inners[i].centerX() - paint.measureText(chemistry)/2, rect2Inners[i].centerY() + paint.getTextSize()/3, paint);

                paint.setTextSize(mheight/12);

                canvas.drawText("Rating", rect1Inners[i].centerX() - paint.measureText("Rating")/2, rect1Outers[i].bottom + paint.getTextSize()*12/10, paint);
                canvas.drawText("Chemistry", rect2Inners[i].centerX() - paint.measureText("Chemistry")/2, rect2Outers[i].bottom + paint.getTextSize()*12/10, paint);

            }

        }
    }

    /**
     * Reward panel whose content and tap action depend on round. A loss (even round) shows and
     * grants a fixed consolation pack and coins. A win (round 9) shows and grants the cup's own
     * pack and coins. Any other round only previews the cup reward.
     */
    public static class RewardsButton extends NicotomButton {

        CupsMenuActivity.CupObject cup;

        /**
         * Consolation reward for a loss; defaultPack must be a key in
         * PackStoreActivity.Pack.packs, because onDraw looks it up there.
         */
        String defaultPack = "GOLD PACK";
        int defaultCoin = 1000;

        TinyDB tinyDB;

        /**
         * Set by the activity in onResume from TinyDB; both onDraw and onTouchEvent branch on it.
         */
        int round;



        public RewardsButton(Context context) {
            super(context);
        }

        public RewardsButton(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            tinyDB = new TinyDB(mcontext);

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_UP && down) {

                down = false;
                invalidate();

                // Claiming a reward resets the stored round to 0 and closes the activity, so each
                // reward is granted once per run.
                if (round%2==0) {

                    tinyDB.addCoins(defaultCoin);
                    tinyDB.putPack(defaultPack);

                    tinyDB.putCupRound(cup.id, 0);

                    ((Activity) mcontext).finish();

                    Toast.makeText(mcontext, "Rewards Claimed", Toast.LENGTH_SHORT).show();

                }

                else if (round==9) {

                    tinyDB.addCoins(cup.coins);
                    tinyDB.putPack(cup.pack);

                    tinyDB.putCupRound(cup.id, 0);
                    // Only a win marks the cup completed; a loss resets the round but leaves the
                    // completed flag untouched.
                    tinyDB.putCupCompleted(cup.id);

                    ((Activity) mcontext).finish();

                    Toast.makeText(mcontext, "Rewards Claimed", Toast.LENGTH_SHORT).show();


                }

                else Toast.makeText(mcontext, "Win The Cup To Earn This Reward", Toast.LENGTH_SHORT).show();


            }

            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            setPathDivide(3*mwidth/5);

        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth, mheight,paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);

            drawDivide(canvas, black);

            drawBorder(canvas);

            paint.setTextSize(mheight/7);

            if (round%2==0) {
                paint.setColor(green24);
                canvas.drawText("You Lost in Round:", mwidth/20, mheight/5, paint);
                paint.setColor(blue0);
                // The lost round is shown 1-based: (round-1)/2+1, so round 4 shows 2 and round 2
                // shows 1.
                canvas.drawText(String.valueOf((round-1)/2+1), mwidth/20 + paint.measureText("You Lost in Round: "), mheight/5, paint);

                paint.setTextSize(mheight/9);
                paint.setColor(white);
                canvas.drawText("Claim Your Rewards", mwidth/20, mheight/5 + mheight/8, paint);

                PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(defaultPack);

                Drawable drawable = ContextCompat.getDrawable(mcontext, pack.drawable);
                // The pack image is 2*mwidth/13 wide, centred at 1/3 of the width and 12/20 of the
                // height, and its height keeps the drawable's aspect ratio. Example: width 390
                // gives 60 px, and a 100x150 image becomes 60x90.
                drawable.setBounds(mwidth/3 - mwidth/13, 12*mheight/20 - drawable.getIntrinsicHeight()*mwidth/(13*drawable.getIntrinsicWidth()),
                        mwidth/3 + mwidth/13, 12*mheight/20 + drawable.getIntrinsicHeight()*mwidth/(13*drawable.getIntrinsicWidth()));

                drawable.draw(canvas);

                paint.setTextSize(mheight/12);

                canvas.drawText(pack.name, mwidth/3 - paint.measureText(pack.name)/2, 9*mheight/10, paint);

                drawable = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                // The coin image is a square with side mwidth/4, centred at 2/3 of the width. Its
                // half-height uses mwidth, so it scales with the width.
                drawable.setBounds(2*mwidth/3 - mwidth/8,
                        12 * mheight / 20 - mwidth / 8,
                        2 * mwidth / 3 + mwidth / 8,
                        12 * mheight / 20 + mwidth / 8);
                drawable.draw(canvas);

                String coins = ListsAndArrays.coinString(defaultCoin);

                canvas.drawText(coins,  2*mwidth/3 - paint.measureText(coins)/2, 9*mheight/10, paint);
            }
            else if (round==9) {
                paint.setColor(green24);
                canvas.drawText("You Won the Cup!", mwidth/20, mheight/5, paint);

                paint.setTextSize(mheight/9);
                paint.setColor(white);
                canvas.drawText("Claim Your Rewards", mwidth/20, mheight/5 + mheight/8, paint);

                // For a win, the cup's pack and coins are shown instead of the defaults.
                PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(cup.pack);

                Drawable drawable = ContextCompat.getDrawable(mcontext, pack.drawable);
                drawable.setBounds(mwidth/3 - mwidth/13, 12*mheight/20 - drawable.getIntrinsicHeight()*mwidth/(13*drawable.getIntrinsicWidth()),
                        mwidth/3 + mwidth/13, 12*mheight/20 + drawable.getIntrinsicHeight()*mwidth/(13*drawable.getIntrinsicWidth()));

                drawable.draw(canvas);

                paint.setTextSize(mheight/12);

                canvas.drawText(pack.name, mwidth/3 - paint.measureText(pack.name)/2, 9*mheight/10, paint);

                drawable = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                drawable.setBounds(2*mwidth/3 - mwidth/8,
                        12 * mheight / 20 - mwidth / 8,
                        2 * mwidth / 3 + mwidth / 8,
                        12 * mheight / 20 + mwidth / 8);
                drawable.draw(canvas);

                String coins = ListsAndArrays.coinString(cup.coins);

                canvas.drawText(coins,  2*mwidth/3 - paint.measureText(coins)/2, 9*mheight/10, paint);

            }
            else {
                paint.setColor(white);
                canvas.drawText("Rewards:", 2*mwidth/50, mheight/5, paint);

                paint.setTextSize(mheight/10);
                paint.setColor(white);
                paint.setAlpha(200);
                canvas.drawText("Win this Cup To Earn These Rewards!", 2*mwidth/50, mheight/5 + mheight/9, paint);

                // Preview of the cup reward before the cup ends; the pack image is slightly
                // smaller here (2*mwidth/15 wide) than in the claim layouts.
                PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(cup.pack);

                Drawable drawable = ContextCompat.getDrawable(mcontext, pack.drawable);
                drawable.setBounds(mwidth/3 - mwidth/15, 12*mheight/20 - drawable.getIntrinsicHeight()*mwidth/(15*drawable.getIntrinsicWidth()),
                        mwidth/3 + mwidth/15, 12*mheight/20 + drawable.getIntrinsicHeight()*mwidth/(15*drawable.getIntrinsicWidth()));

                drawable.draw(canvas);

                paint.setTextSize(mheight/12);
                paint.setColor(white);

                canvas.drawText(pack.name, mwidth/3 - paint.measureText(pack.name)/2, 9*mheight/10, paint);

                drawable = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                drawable.setBounds(2*mwidth/3 - mwidth/8,
                        12 * mheight / 20 - mwidth / 8,
                        2 * mwidth / 3 + mwidth / 8,
                        12 * mheight / 20 + mwidth / 8);
                drawable.draw(canvas);

                String coins = ListsAndArrays.coinString(cup.coins);

                canvas.drawText(coins,  2*mwidth/3 - paint.measureText(coins)/2, 9*mheight/10, paint);

            }

        }

    }

    /**
     * Header variant that draws the cup name, then the cup icon and a five-star difficulty row to
     * the right of the name.
     */
    public static class CupsHeaderView extends ActivityHeaderView {

        Drawable starOutline, starHalf, star;

        CupsMenuActivity.CupObject cup;

        public CupsHeaderView(Context context) {
            super(context);
        }

        public CupsHeaderView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            // Star images are loaded once here, as drawStars draws them on every frame.
            starOutline = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);
            starHalf = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
            star = ContextCompat.getDrawable(mcontext, R.drawable.star);

            showCoins = false;

            drawStrip = true;
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // text is set before super.onDraw so the base header draws the cup name, which cup
            // must hold before the first draw.
            text = cup.name;

            super.onDraw(canvas);

            // The icon starts width/40 after the name's measured end (the back button's right edge
            // plus the text width) and is width/10 wide, with its height kept in the image's
            // aspect ratio.
            cup.drawable.setBounds((int) (paint.measureText(cup.name)+backRect.right+mwidth/40),
                    mheight/2 - cup.drawable.getIntrinsicHeight()*mwidth/(20*cup.drawable.getIntrinsicWidth()),
                    (int)(paint.measureText(cup.name)+backRect.right+5*mwidth/40),
                    mheight/2 + cup.drawable.getIntrinsicHeight()*mwidth/(20*cup.drawable.getIntrinsicWidth()));
            cup.drawable.draw(canvas);

            // The stars fill the space from 6/40 of the width past the name to the right edge, and
            // their height is about 22/30 of the text size, centred vertically.
            drawStars(canvas, cup.difficulty, (int)(paint.measureText(cup.name)+backRect.right+6*mwidth/40),
                    mheight/2 - (int)(11 * paint.getTextSize() / 30),
                    mwidth,
                    mheight/2 + (int)(11 * paint.getTextSize() / 30));

        }

        /**
         * Draws five stars into the box (x,y)-(mx,my) for a difficulty of diff. Each band adds one
         * full star, and the last star of the band is a half star in its upper part. Example: 63
         * gives one full star, one half star and three outlines.
         */
        void drawStars(Canvas canvas, int diff, int x, int y, int mx, int my) {

            int width = mx - x;
            int height = my - y;
            int starsWidth, starsHeight;

            // the row of five stars keeps a 14:3 ratio, right-aligned and vertically centered in the box
            if (width * 3 > height * 14) {
                // The box is wider than 14:3, so height limits the row. Example: a 300x30 box
                // gives a 140x30 row.
                starsWidth = height * 14 / 3;
                starsHeight = height;
            }
            else {
                starsHeight = width * 3 / 14;
                starsWidth = width;
            }

            // The row is 112 units wide: five stars of 20 and six gaps of 2. A 140-px row gives
            // gap 2 and size 25.
            int gap = starsWidth * 2 / 112;
            int size = starsWidth * 20 / 112;

            // The row is right-aligned, so with the 300x30 example it starts 160 px into the box.
            int start = x + width - starsWidth;
            int top = y + (height - starsHeight) / 2 + gap;
            int bottom = top + size;

            int x0 = start + gap;
            int x1 = start + 2 * gap + size;
            int x2 = start + 3 * gap + 2 * size;
            int x3 = start + 4 * gap + 3 * size;
            int x4 = start + 5 * gap + 4 * size;

            // Below 62, only the first slot varies: an outline at 0 and a half star above 0. A
            // negative value leaves the first slot empty.
            if (diff<62) {
                if (diff == 0) {
                    starOutline.setBounds(x0, top, x0 + size, bottom);
                    starOutline.draw(canvas);
                }
                if (diff > 0) {
                    starHalf.setBounds(x0, top, x0 + size, bottom);
                    starHalf.draw(canvas);
                }

                starOutline.setBounds(x1, top, x1 + size, bottom);
                starOutline.draw(canvas);

                starOutline.setBounds(x2, top, x2 + size, bottom);
                starOutline.draw(canvas);

                starOutline.setBounds(x3, top, x3 + size, bottom);
                starOutline.draw(canvas);

                starOutline.setBounds(x4, top, x4 + size, bottom);
                starOutline.draw(canvas);

            }
            else  if (diff<65) {
                star.setBounds(x0, top, x0 + size, bottom);
                star.draw(canvas);

                if (diff==62) {
                    starOutline.setBounds(x1, top, x1 + size, bottom);
                    starOutline.draw(canvas);
                }
                else {
                    starHalf.setBounds(x1, top, x1 + size, bottom);
                    starHalf.draw(canvas);
                }

                starOutline.setBounds(x2, top, x2 + size, bottom);
                starOutline.draw(canvas);

                starOutline.setBounds(x3, top, x3 + size, bottom);
                starOutline.draw(canvas);

                starOutline.setBounds(x4, top, x4 + size, bottom);
                starOutline.draw(canvas);

            }
            else  if (diff<69) {
                star.setBounds(x0, top, x0 + size, bottom);
                star.draw(canvas);

                star.setBounds(x1, top, x1 + size, bottom);
                star.draw(canvas);

                if (diff<67) {
                    starOutline.setBounds(x2, top, x2 + size, bottom);
                    starOutline.draw(canvas);
                }
                else {
                    starHalf.setBounds(x2, top, x2 + size, bottom);
                    starHalf.draw(canvas);
                }

                starOutline.setBounds(x3, top, x3 + size, bottom);
                starOutline.draw(canvas);

                starOutline.setBounds(x4, top, x4 + size, bottom);
                starOutline.draw(canvas);

            }
            else if (diff<75) {
                star.setBounds(x0, top, x0 + size, bottom);
                star.draw(canvas);

                star.setBounds(x1, top, x1 + size, bottom);
                star.draw(canvas);

                star.setBounds(x2, top, x2 + size, bottom);
                star.draw(canvas);

                if (diff<71) {
                    starOutline.setBounds(x3, top, x3 + size, bottom);
                    starOutline.draw(canvas);
                }
                else {
                    starHalf.setBounds(x3, top, x3 + size, bottom);
                    starHalf.draw(canvas);
                }

                starOutline.setBounds(x4, top, x4 + size, bottom);
                starOutline.draw(canvas);

            }
            else  if (diff<83) {
                star.setBounds(x0, top, x0 + size, bottom);
                star.draw(canvas);

                star.setBounds(x1, top, x1 + size, bottom);
                star.draw(canvas);

                star.setBounds(x2, top, x2 + size, bottom);
                star.draw(canvas);

                star.setBounds(x3, top, x3 + size, bottom);
                star.draw(canvas);

                if (diff<79) {
                    starOutline.setBounds(x4, top, x4 + size, bottom);
                    starOutline.draw(canvas);
                }
                else {
                    starHalf.setBounds(x4, top, x4 + size, bottom);
                    starHalf.draw(canvas);
                }

            }
            else {
                star.setBounds(x0, top, x0 + size, bottom);
                star.draw(canvas);

                star.setBounds(x1, top, x1 + size, bottom);
                star.draw(canvas);

                star.setBounds(x2, top, x2 + size, bottom);
                star.draw(canvas);

                star.setBounds(x3, top, x3 + size, bottom);
                star.draw(canvas);

                star.setBounds(x4, top, x4 + size, bottom);
                star.draw(canvas);

            }

        }


    }
}
