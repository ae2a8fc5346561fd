/*
 * Runs the draft duel screen and its end-of-draft overlays. The "type" extra picks between the
 * online draft battle (0) and the arena draft (1). onCreate finds the views in the layout and
 * gives the main DraftDuelSquadView references to its timers, pick strip, rating bar, chemistry
 * layout, opponent squad, result squads, summaries and progress views. The activity itself handles
 * the forfeit dialog, the opponent-pick toast and teardown. The nested views draw the finishing
 * screens. The two progress views record the result in TinyDB in setValues, animate it in
 * startAnimation, and close the activity on a touch once their animation has ended.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.DraftPicksView;
import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.OnlineDraftObject;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.PlayerViewSmall;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RankView;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.firebase.FirebaseDraftDuel;
import developers.nicotom.nt25.squadviews.DraftDuelSquadView;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.BasicView;

import java.util.ArrayList;

/**
 * Hosts one duel from start to finish. The draft and arena "active" flags are set in onCreate and
 * cleared either by the forfeit path or by the progress views when they record a result.
 */
public class DraftDuelActivity extends NTActivity {

    /**
     * The player's own squad. Most of the other views below are handed to it as fields during
     * onCreate.
     */
    public DraftDuelSquadView draft;
    public SquadView theirDraft;
    public DraftDuelSquadView.SeeOpponentsTeamButton seeOpponentsTeamButton;
    public DraftDuelSquadView.DraftDuelTimerView timerView;
    public ChemistryThresholdsLayout chemistryThresholdsLayout;
    public RatingBarView ratingBar;
    public DraftPicksView draftPicksView;
    /**
     * Forfeit confirmation overlay. It is made visible by confirmExit and hidden again by either
     * exit cross or the "no" button.
     */
    LinearLayout confirmExitDialogue;
    TextView exit1, exit2, confirmDescription;
    Button yes, no;
    TinyDB tinyDB;
    /**
     * 0 for a draft battle, which stores results in an OnlineDraftObject; 1 for an arena draft,
     * which stores results through recordArenaResult.
     */
    int type;
    String awayClubName = "";
    int awayClubBadge;
    int rewardedAdShown;
    boolean adpressed;
    Context context;
    FirebaseAnalytics fba;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Setup must finish before the squad view can use any of its collaborators, because every link
     * between views is assigned here and nowhere else in the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(getApplicationContext());
        setContentView(R.layout.activity_draft_duel_portrait);

        // The banner is shown only when the stored "ads" flag is on and the SDK already has a
        // banner loaded. No load is requested from here.
        if (tinyDB.getBoolean("ads") && Appodeal.isLoaded(Appodeal.BANNER)) {
            Appodeal.show(this, Appodeal.BANNER_BOTTOM);
        }

        context = this;
        fba = FirebaseAnalytics.getInstance(this);
        rewardedAdShown = 0;
        adpressed = false;

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        type = getIntent().getIntExtra("type", 0);

        // Marks a draft as in progress for the chosen mode. The flag is cleared when a result is
        // recorded, either on forfeit below or in the progress views' setValues.
        if (type == 0) tinyDB.setActiveDraftBattle(true);
        else tinyDB.setActiveArenaDraft(true);

        // The chemistry bar is turned on for the main squad, and the squad is laid out in portrait
        // form.
        draft = findViewById(R.id.squad);
        draft.setChemBar(true);
        draft.landscape = false;

        confirmExitDialogue = findViewById(R.id.confirm_exit_dialogue);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        exit1 = findViewById(R.id.exit_11);
        exit2 = findViewById(R.id.exit_22);
        confirmDescription = findViewById(R.id.confirmdescription);
        confirmDescription.setTypeface(font25_medium);
        yes.setTypeface(font25_medium);
        no.setTypeface(font25_medium);

        // Both exit crosses and "no" only hide the overlay. The draft and its timers keep running
        // underneath.
        exit1.setOnClickListener(v -> confirmExitDialogue.setVisibility(View.INVISIBLE));

        exit2.setOnClickListener(v -> confirmExitDialogue.setVisibility(View.INVISIBLE));
        // Forfeit. The timers are stopped first so no further pick can fire while the activity is
        // closing.
        yes.setOnClickListener(v -> {
            TinyDB tinyDB1 = new TinyDB(MyApplication.getContext());
            timerView.stopTimer();
            draftPicksView.stopTimer();
            draft.timerView.stopTimer();
            draft.isOpen = false;
            // A loss is recorded only while the draft has not reached its final result, so leaving
            // after the end does not add a second result.
            if (!draft.finalComplete) {
                // Draft battle: the stored OnlineDraftObject is loaded, marked as a loss and
                // written back. The active flag is then cleared.
                if (type == 0) {
                    OnlineDraftObject onlineDraftObject = tinyDB1.getOnlineDraftObject();
                    onlineDraftObject.recordResult(false);
                    tinyDB1.putOnlineDraftObject(onlineDraftObject);
                    tinyDB1.setActiveDraftBattle(false);
                }
                // Arena: the value 1 matches what ArenaProgressView.setValues passes for a loss
                // (win ? 0 : 1).
                if (type == 1) {
                    tinyDB1.recordArenaResult(1);
                    tinyDB1.setActiveArenaDraft(false);
                }
            }
            // An interstitial is shown only if one is loaded, ads are enabled and the SDK allows a
            // show. The activity finishes in both branches.
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && tinyDB1.getBoolean("ads") && Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                Appodeal.show(this, Appodeal.INTERSTITIAL);
                finish();
            } else {
                finish();
            }

        });

        no.setOnClickListener(v -> confirmExitDialogue.setVisibility(View.INVISIBLE));

        // The same formation index is used by the main squad, the opponent squad, the chemistry
        // thresholds and the pick strip, so all four lay out the same positions.
        int formation = getIntent().getIntExtra("formation", 0);

        // Tells the squad whether this player picks first.
        boolean first = getIntent().getBooleanExtra("first", false);
        // Opponent badge id used by the second summary. The default is used only when the extra is
        // missing.
        awayClubBadge = getIntent().getIntExtra("badge", 114605);

        draft.draftType = type;

        // Can be null if the extra is missing. OnlineDraftSummaryView then draws "Opponent's
        // Squad" in place of the club name.
        awayClubName = getIntent().getStringExtra("name");

        draft.newChemistry = true;

        chemistryThresholdsLayout = findViewById(R.id.chemistryThresholds);
        draft.chemistryThresholdsLayout = chemistryThresholdsLayout;

        // Turn order from the intent, read by the squad view.
        draft.goingFirst = first;

        draft.draftCardBacks = true;

        draft.chemistryThresholdsLayout.formation = formation;

        // The pick strip and the squad hold references to each other, so either one can reach the
        // other.
        draftPicksView = findViewById(R.id.draftPicks);
        draftPicksView.formation = formation;
        draftPicksView.landscape = false;
        draftPicksView.duel = true;
        draftPicksView.squadView = draft;
        draft.draftPicksView = draftPicksView;

        ratingBar = findViewById(R.id.ratingBar);
        draft.ratingBar = ratingBar;

        // Formation is set only after the chemistry layout, pick strip and rating bar are attached
        // to the squad.
        draft.setFormation(formation);
        draft.drawPitch = false;
        draft.setDatabase();

        // Opponent's squad. It uses the same formation but is set without animation, and its bench
        // is turned on.
        theirDraft = findViewById(R.id.theirSquad);
        theirDraft.drawPitch = false;
        theirDraft.setBench(true);
        theirDraft.newChemistry = true;
        theirDraft.landscape = false;
        theirDraft.noAnimationSetFormation(formation);

        theirDraft.myTurnPosition = true;

        theirDraft.draftCardBacks = true;

        // The button gets both squads, the rating bar and the chemistry layout, which are the
        // views it works with.
        seeOpponentsTeamButton = findViewById(R.id.seeOpponentsTeams);
        draft.seeOpponentsTeamButton = seeOpponentsTeamButton;
        draft.theirDraft = theirDraft;
        seeOpponentsTeamButton.barView = ratingBar;
        seeOpponentsTeamButton.chemistryThresholdsLayout = chemistryThresholdsLayout;

        seeOpponentsTeamButton.squad = draft;

        seeOpponentsTeamButton.theirSquad = theirDraft;


        // Countdown shown during the draft. It and the squad reference each other.
        timerView = findViewById(R.id.timer);
        timerView.squad = draft;
        draft.timerView = timerView;

        // The two side-by-side squads for the result screen. They are display-only: touch,
        // chemistry lines and chemistry indicators are all turned off.
        SquadView leftSquad = findViewById(R.id.squad1);
        leftSquad.setVisibility(View.VISIBLE);
        SquadView rightSquad = findViewById(R.id.squad2);
        rightSquad.setVisibility(View.VISIBLE);
        OnlineDraftSummaryView summary1 = findViewById(R.id.summary1);
        OnlineDraftSummaryView summary2 = findViewById(R.id.summary2);

        // Left summary shows the player's stored club name and badge. Right summary shows the
        // opponent's values from the intent.
        summary1.club = tinyDB.getClubName();
        summary2.club = awayClubName;
        summary1.badge = tinyDB.getBadgeInt();
        summary2.badge = awayClubBadge;
        // Both summaries measure chemistry against 33. This number is the full length of the
        // chemistry bar and part of the gauge's maximum.
        summary1.chemOutOf = 33;
        summary2.chemOutOf = 33;

        leftSquad.drawPitch = false;

        leftSquad.landscape = true;

        leftSquad.draftCardBacks = true;
        rightSquad.draftCardBacks = true;

        leftSquad.newChemistry = true;
        rightSquad.drawPitch = false;
        rightSquad.landscape = true;
        rightSquad.newChemistry = true;

        leftSquad.setTouchable(false);
        rightSquad.setTouchable(false);
        leftSquad.setChemLines(false);
        rightSquad.setChemLines(false);
        leftSquad.drawChemIndicators = false;
        rightSquad.drawChemIndicators = false;

        leftSquad.myTurnPosition = true;
        rightSquad.myTurnPosition = true;

        // The end-of-draft views are handed to the squad, which decides when to show them.
        draft.sum1 = summary1;
        draft.sum2 = summary2;
        draft.squad1 = leftSquad;
        draft.squad2 = rightSquad;

        draft.draftDuelSquads = findViewById(R.id.draftDuelSquads);

        draft.arenaProgressView = findViewById(R.id.arenaProgressView);
        draft.rankProgressView = findViewById(R.id.rankProgressView);

        draft.continueButton = findViewById(R.id.continueButton);

        draft.tieBreakView = findViewById(R.id.tieBreak);

        // Only the clicked and closed callbacks act. Each ends the activity, so the screen closes
        // when an interstitial is dismissed or tapped.
        InterstitialCallbacks interstitialCallbacks = new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {
            }

            @Override
            public void onInterstitialFailedToLoad() {
            }

            @Override
            public void onInterstitialShown() {
            }

            @Override
            public void onInterstitialShowFailed() {

            }

            @Override
            public void onInterstitialClicked() {
                finish();
            }

            @Override
            public void onInterstitialClosed() {
                finish();
            }


            @Override
            public void onInterstitialExpired() {
            }
        };
        // Registers these callbacks with the SDK, so they also apply to interstitials shown by the
        // progress views.
        Appodeal.setInterstitialCallbacks(interstitialCallbacks);

        // Gives the duel's Firebase code a reference to this activity. The matching listener is
        // removed in onDestroy.
        FirebaseDraftDuel.setDuelActivity(this);

    }

    /**
     * Builds a custom toast announcing the opponent's pick, with the player's name and a small
     * card.
     */
    @Override
    public void showToast(Player player) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflates the toast layout using the view with id player_picked_toast_1 as the root
        // argument.
        View layout = inflater.inflate(R.layout.player_picked_toast, (ViewGroup) findViewById(R.id.player_picked_toast_1));

        // rounded, semi-transparent background for the toast
        GradientDrawable shape = new GradientDrawable();
        // Radius 50 px and alpha 200 of 255 give a rounded, partly see-through white panel.
        shape.setCornerRadius(50);
        shape.setAlpha(200);
        shape.setColor(getResources().getColor(R.color.white));

        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setTypeface(font25_medium);
        text.setText("Your Opponent Picked" + "  " + player.cardName);


        layout.setBackground(shape);

        PlayerViewSmall image = (PlayerViewSmall) layout.findViewById(R.id.smallcard_picked);
        image.setPlayer(player);

        // The toast sits at the bottom of the screen, offset 30 px on each axis, for the short
        // duration.
        Toast toast = new Toast(MyApplication.getContext());
        toast.setGravity(Gravity.BOTTOM, 30, 30);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Called by onBackPressed and shows the forfeit overlay. Nothing is recorded until "yes" is
     * pressed.
     */
    public void confirmExit() {
        confirmExitDialogue.setVisibility(View.VISIBLE);

    }

    /**
     * Stops the pick timer and clears every queued message on both of its handlers, so no delayed
     * pick or tick runs after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        draft.isOpen = false;
        draftPicksView.stopTimer();
        draftPicksView.handler.removeCallbacksAndMessages(null);
        draftPicksView.timeHandler.removeCallbacksAndMessages(null);
        // Removes the Firebase listener only if one was registered.
        if (FirebaseDraftDuel.activityListener != null) FirebaseDraftDuel.activityListener.remove();
        super.onDestroy();
    }

    /**
     * Back never leaves directly. It always asks for confirmation through confirmExit.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Overlay for a tied result. In tieBreakMode it compares the two squads card by card;
     * otherwise it shows a semicircular gauge of chemistry plus rating. After set(num), anim must
     * be started elsewhere.
     */
    public static class TieBreakView extends BasicView {

        public ValueAnimator anim;
        /**
         * Cards in comparison order, one array per side. A null entry means no card is drawn on
         * that side for that step.
         */
        public Player[] orderedSquad1 = new Player[18];
        public Player[] orderedSquad2 = new Player[18];
        /**
         * chem and rating are summed for the gauge, and the gauge maximum is chemOutOf + 100.
         */
        public int chem;
        public int rating;
        public int chemOutOf;
        public boolean winner;
        int animValue;
        int index = 0;
        float size = 0;
        float textSize = 0;
        /**
         * Becomes true when the animation ends. This switches the heading from "Tie Breaker" to
         * the win or loss text.
         */
        public boolean over = false;
        public boolean tieBreakMode = true;

        public TieBreakView(Context context) {
            super(context);
        }

        public TieBreakView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Builds the animator for num card pairs. Each pair gets 20 animation steps and 1200 ms,
         * so for num = 3 the values run from 0 to 59 over 3600 ms.
         */
        public void set(int num) {
            // The upper bound is 20 * num - 1, so the last value still gives index num - 1 and
            // never runs past the pair count.
            anim = ValueAnimator.ofInt(0, 20 * num - 1);
            anim.setDuration(num * 1200);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(valueAnimator -> {
                int value = (int) valueAnimator.getAnimatedValue();
                animValue = value;
                // each card pair gets 20 steps, growing over the first 10
                index = value / 20;
                float size1 = value - index * 20;
                size = size1 / 10f;
                size = Math.min(1f, size);
                textSize = size;
                invalidate();
            });
            // At the end the last pair is held at full size, the result text is shown, and the
            // overlay hides itself 1.5 s later.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    over = true;
                    size = 1;
                    textSize = 1;
                    index = num - 1;
                    invalidate();
                    postDelayed(() -> setVisibility(INVISIBLE), 1500);
                }

            });
        }

        /**
         * Draws a dimmed backdrop, a heading that depends on the over flag, and then either the
         * card pair or the rating gauge.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);


            if (over) {
                // textSize grows from 0 to 1 with each step, so the win or loss text scales in
                // with the cards.
                paint.setTextSize(textSize * mheight / 13f);
                if (winner) {
                    paint.setColor(green24);
                    canvas.drawText("You Won!", mwidth / 2 - paint.measureText("You Won!") / 2, mheight / 4 + paint.getTextSize() / 3, paint);
                } else {
                    paint.setColor(red0);
                    canvas.drawText("You Lost!", mwidth / 2 - paint.measureText("You Lost!") / 2, mheight / 4 + paint.getTextSize() / 3, paint);

                }
            } else {
                paint.setColor(white);
                paint.setTextSize(mheight / 15);
                canvas.drawText("Tie Breaker", mwidth / 2 - paint.measureText("Tie Breaker") / 2, mheight / 4 + paint.getTextSize() / 3, paint);
            }


            if (tieBreakMode) {
                Player player = orderedSquad1[index];
                if (player != null) {
                    // Card width is size * mwidth / 3. The left edge is shifted right by half the
                    // missing width, so the card grows from its center. At size 1 it starts at
                    // mwidth / 9, and at size 0 it sits at mwidth / 9 + mwidth / 6.
                    player.drawBigCard(mcontext, canvas, true, (int) (size * mwidth / 3f), mheight / 2, mwidth / 9 + mwidth / 6 - (int) (size * mwidth / 6f), mheight / 4);
                }

                player = orderedSquad2[index];
                if (player != null) {
                    // The same scaling as the left card, with the center moved to mwidth * 5 / 9 +
                    // mwidth / 6.
                    player.drawBigCard(mcontext, canvas, true, (int) (size * mwidth / 3f), mheight / 2, mwidth * 5 / 9 + mwidth / 6 - (int) (size * mwidth / 6f), mheight / 4);
                }
            } else {
                // The gauge ring lies between arc, a circle of diameter mwidth / 2 centered on
                // mheight / 2, and arc2, which is inset by radius = mwidth / 19.
                int radius = mwidth / 19;
                RectF arc = new RectF(mwidth / 4, mheight / 2 - mwidth / 4, mwidth * 3 / 4, mheight / 2 + mwidth / 4);
                RectF arc2 = new RectF(mwidth / 4 + radius, mheight / 2 - mwidth / 4 + radius, mwidth * 3 / 4 - radius, mheight / 2 + mwidth / 4 - radius);

                paint.setColor(winner ? green24 : red0);
                paint.setTextSize(mwidth / 8);
                // The total shown is textSize * (chem + rating), truncated to an int, so it counts
                // up from 0 to the full value during a step.
                canvas.drawText(String.valueOf((int) (textSize * (chem + rating))), mwidth / 2 - paint.measureText(String.valueOf((int) (textSize * (chem + rating)))) / 2, mheight / 2, paint);
                paint.setTextSize(mwidth / 15);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.caprating), mwidth / 2 - paint.measureText(getContext().getString(R.string.caprating)) / 2, mheight / 2 + paint.getTextSize(), paint);


                // A full gray half-ring is drawn first as the track: the outer arc runs from 180
                // degrees across the top, then the inner arc returns.
                paint.setColor(gray1);
                Path path = new Path();
                path.arcTo(arc, 180, 180);
                path.arcTo(arc2, 0, -180);
                canvas.drawPath(path, paint);
                path.reset();
                paint.setColor(blue0);
                // The blue sweep is the share of the maximum times 180. For chem 30, rating 80 and
                // chemOutOf 33, that is 110 / 133 * 180, about 149 degrees.
                path.arcTo(arc, 180, textSize * 180f * (chem + rating) / (chemOutOf + 100));
                // The inner arc starts where the outer sweep ended (sweep + 180) and runs back by
                // the same angle, which closes the filled band.
                path.arcTo(arc2, textSize * 180f * (chem + rating) / (chemOutOf + 100) + 180, textSize * -180f * (chem + rating) / (chemOutOf + 100));
                canvas.drawPath(path, paint);
            }


        }

    }

    /**
     * Flat "Next" button. The text and the arrow switch from green to white while the view's down
     * state is set.
     */
    public static class ContinueButton extends BasicView {

        Drawable arrow;

        public ContinueButton(Context context) {
            super(context);
        }

        public ContinueButton(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            // Only the attribute constructor loads the arrow drawable and sets the text, which is
            // the path taken when the view is inflated from layout.
            arrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_right);
            text = "Next";
        }

        /**
         * A gray0 frame is drawn, with gray2 filling everything except a dp-wide border.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(gray2);
            canvas.drawRect(dp, dp, mwidth - dp, mheight - dp, paint);

            paint.setColor(down ? white : green24);
            paint.setTextSize(mheight * 2 / 3);
            drawText(canvas, text, dp + mheight / 6, LEFT, mheight / 2, CENTER);

            // MULTIPLY tints the arrow with the same color as the text.
            arrow.setColorFilter(down ? white : green24, PorterDuff.Mode.MULTIPLY);
            // The arrow is a square of side mheight * 2 / 3 that ends mheight / 6 + dp from the
            // right edge, and it is vertically centered.
            arrow.setBounds((int) (mwidth - mheight / 6 - dp - mheight * 2 / 3), mheight / 6, (int) (mwidth - dp - mheight / 6), mheight * 5 / 6);
            arrow.draw(canvas);
        }
    }

    /**
     * End-of-draft summary card. It animates "chemistry + rating = total" with a bar, star rating
     * and ring gauge. The host sets club, badge, chem and rating before starting anim.
     */
    public static class OnlineDraftSummaryView extends BasicView {
        public ValueAnimator anim;
        public String club;
        public int chem;
        public int rating;
        public int badge;
        /**
         * Full length of the chemistry bar. The gauge maximum is chemOutOf + 100.
         */
        public int chemOutOf = 33;
        boolean yourDraft = true;
        int gray1, blue, pink;
        Drawable star, starHalf, starOutline, fullstar;
        int animValue;


        public OnlineDraftSummaryView(Context context) {
            super(context);
        }

        public OnlineDraftSummaryView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);
            gray1 = ContextCompat.getColor(mcontext, R.color.gray1);
            pink = ContextCompat.getColor(mcontext, R.color.purple21_2);
            fullstar = ContextCompat.getDrawable(mcontext, R.drawable.star);
            starOutline = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);
            starHalf = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
            // animValue runs 0 to 300 over 4 s. In 0–50 chemistry counts up, at 50 "+" appears, in
            // 100–150 rating counts up and the stars appear, at 150 "=" appears, and in 200–300
            // the total and the ring fill.
            anim = ValueAnimator.ofInt(0, 300);
            anim.setDuration(4000);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(valueAnimator -> {
                animValue = (int) valueAnimator.getAnimatedValue();
                invalidate();
            });
        }

        /**
         * The lower content band is laid out in design units: 1330 across the width w and 313 down
         * the band height h.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            paint.setColor(gray23_2);
            canvas.drawRect(0, 0, dp, mheight, paint);
            canvas.drawRect(0, 0, mwidth, dp, paint);
            canvas.drawRect(mwidth - dp, 0, mwidth, mheight, paint);
            canvas.drawRect(0, mheight - dp, mwidth, mheight, paint);
            // The border strips are drawn first, followed by the background image through
            // BasicView's drawBackgroundImage.
            drawBackgroundImage(ContextCompat.getDrawable(mcontext, R.drawable.background_24_black2), canvas, 255);
            paint.setColor(white);
            // A thin white accent bar is drawn to the left of the title.
            canvas.drawRect(dp, mheight / 75, mwidth / 100, mheight * 9 / 74, paint);
            paint.setColor(green24);
            paint.setTextSize(mheight * 9 / 74);
            if (club != null) {
                canvas.drawText(club, mwidth * 2 / 75, mheight * 8 / 74, paint);
            } else {
                canvas.drawText("Opponent's Squad", mwidth * 2 / 75, mheight * 8 / 74, paint);
            }
            // Any exception while fetching or drawing the badge is swallowed, so the card is still
            // drawn without it.
            try {
                Drawable drawable = MyApplication.getBadgeImg(badge, this);
                drawable.setBounds(mwidth * 17 / 18 - mheight * 8 / 74, mheight * 5 / 74 - mheight * 4 / 74, mwidth * 17 / 18, mheight * 5 / 74 + mheight * 4 / 74);
                drawable.draw(canvas);
            } catch (Exception e) {
            }
            // The content band is the bottom 10/37 of the view (27/37 + 10/37 = 1). Horizontal
            // insets are mwidth / 75 on each side.
            int h = mheight * 10 / 37;
            int startY = mheight * 27 / 37;
            int startX = mwidth * 2 / 150;
            int w = mwidth - startX * 2;
            // The gauge ring lies between these two squares at the right end of the band. The
            // inner one is inset 45 units on each side.
            RectF arc = new RectF(startX + w * 933 / 1330, startY, startX + w * 1327 / 1330, startY + w * 394 / 1330);
            RectF arc2 = new RectF(startX + w * 978 / 1330, startY + w * 45 / 1330, startX + w * 1282 / 1330, startY + w * 349 / 1330);

            if (animValue > 0) {
                paint.setColor(white);
                paint.setTextSize(h * 18 / 40);
                // s caps the chemistry count at 50 steps, so the shown value runs 0..chem. Integer
                // division keeps it whole.
                int s = Math.min(animValue, 50);
                canvas.drawText(String.valueOf(s * chem / 50), startX + w * 64 / 1330 - paint.measureText(String.valueOf(s * chem / 50)) / 2, startY + h * 203 / 313, paint);
                paint.setTextSize(h * 63 / 400);
                canvas.drawText("Team", startX + w * 160 / 1330, startY + h * 145 / 313, paint);
                canvas.drawText("Chemistry", startX + w * 160 / 1330, startY + h * 198 / 313, paint);
                paint.setColor(gray1);
                canvas.drawRect(startX + w * 10 / 1330, startY + h * 234 / 313, startX + w * 344 / 1330, startY + h * 270 / 313, paint);
                paint.setColor(blue);
                // The bar's right edge is s * chem * w * 334 / (chemOutOf * 50 * 1330). At s = 50
                // and chem = chemOutOf this equals w * 334 / 1330, which exactly fills the gray
                // track.
                canvas.drawRect(startX + w * 10 / 1330, startY + h * 234 / 313, startX + (w * 10 / 1330 + s * chem * w * 334 / (chemOutOf * 66500)), startY + h * 270 / 313, paint);

            }
            if (animValue >= 50) {
                paint.setColor(white);
                paint.setTextSize(h * 18 / 40);
                canvas.drawText("+", startX + w * 407 / 1330 - paint.measureText("+") / 2, startY + h * 203 / 313, paint);
            }
            if (animValue >= 100) {
                // The rating counter uses steps 100 to 150, the same 50-step count-up as
                // chemistry.
                int s = Math.min(animValue - 100, 50);

                paint.setColor(white);
                paint.setTextSize(h * 18 / 40);
                canvas.drawText(String.valueOf(s * rating / 50), startX + w * 549 / 1330 - paint.measureText(String.valueOf(s * rating / 50)) / 2, startY + h * 203 / 313, paint);
                paint.setTextSize(h * 63 / 400);
                canvas.drawText("Team", startX + w * 640 / 1330, startY + h * 145 / 313, paint);
                canvas.drawText("Rating", startX + w * 640 / 1330, startY + h * 198 / 313, paint);

                // Each star is a square of side w * 58 / 1330. Star i appears at step 100 + 10 *
                // i, so all five are shown by step 140.
                int size1 = w * 58 / 1330;
                for (int i = 0; i < 5; i++) {
                    if (animValue >= 100 + i * 10) {


                        // Rating bands for the star icons: above 0 and below 62 gives half a star,
                        // 0 gives all outlines, 62 gives 1, 63–64 gives 1.5, and 65–66 gives 2.
                        if (rating < 62) {
                            if (rating == 0)
                                star = starOutline;
                            if (rating > 0) {
                                if (i == 0) {
                                    star = starHalf;
                                } else {
                                    star = starOutline;
                                }
                            }
                        }

                        if (rating > 61 && rating < 65) {
                            if (rating == 62) {
                                if (i == 0) {
                                    star = fullstar;
                                } else {
                                    star = starOutline;
                                }
                            } else {
                                if (i == 0) {
                                    star = fullstar;
                                } else if (i == 1) {
                                    star = starHalf;
                                } else {
                                    star = starOutline;
                                }
                            }

                        }
                        // 67–68 gives 2.5 stars. 65 or 66 fails the inner < 67 test the other way
                        // and gives exactly 2.
                        if (rating > 64 && rating < 69) {
                            if (rating < 67) {
                                if (i == 0 || i == 1) {
                                    star = fullstar;
                                } else {
                                    star = starOutline;
                                }
                            } else {
                                if (i == 0 || i == 1) {
                                    star = fullstar;
                                } else if (i == 2) {
                                    star = starHalf;
                                } else {
                                    star = starOutline;
                                }
                            }
                        }
                        // 69–70 gives 3 stars and 71–74 gives 3.5. For example, rating 72 shows
                        // full, full, full, half, outline.
                        if (rating > 68 && rating < 75) {
                            if (rating < 71) {
                                if (i == 0 || i == 1 || i == 2) {
                                    star = fullstar;
                                } else {
                                    star = starOutline;
                                }
                            } else {
                                if (i == 0 || i == 1 || i == 2) {
                                    star = fullstar;
                                } else if (i == 3) {
                                    star = starHalf;
                                } else {
                                    star = starOutline;
                                }
                            }
                        }
                        // 75–78 gives 4 stars, and 79–82 gives 4 full stars with a half fifth.
                        if (rating > 74 && rating < 83) {
                            if (rating < 79) {
                                if (i == 0 || i == 1 || i == 2 || i == 3) {
                                    star = fullstar;
                                } else {
                                    star = starOutline;
                                }
                            } else {
                                if (i == 0 || i == 1 || i == 2 || i == 3) {
                                    star = fullstar;
                                } else {
                                    star = starHalf;
                                }
                            }
                        }
                        // Any rating of 83 or more fills all five.
                        if (rating > 82) {
                            star = fullstar;
                        }


                        // The stars are laid out left to right starting 487 units in, with their
                        // top 222/313 down the band.
                        star.setBounds(startX + w * 487 / 1330 + i * size1, startY + h * 222 / 313, startX + w * 487 / 1330 + (i + 1) * size1, startY + h * 222 / 313 + size1);
                        star.draw(canvas);

                    }
                }

            }
            if (animValue >= 150) {
                paint.setColor(gray2);
                paint.setColor(white);
                paint.setTextSize(h * 18 / 40);
                canvas.drawText("=", startX + w * 845 / 1330 - paint.measureText("=") / 2, startY + h * 203 / 313, paint);
            }
            if (animValue >= 200) {
                paint.setColor(white);
                // The total counts up over 100 steps. s * (chem + rating) / 100 reaches the full
                // value at step 300.
                int s = Math.min(100, animValue - 200);
                paint.setTextSize(h * 18 / 40);
                canvas.drawText(String.valueOf(s * (chem + rating) / 100), startX + w * 1130 / 1330 - paint.measureText(String.valueOf(s * (chem + rating) / 100)) / 2, startY + h * 203 / 313, paint);
                paint.setTextSize(h * 63 / 400);
                canvas.drawText("Rating", startX + w * 1130 / 1330 - paint.measureText(getContext().getString(R.string.caprating)) / 2, startY + h * 260 / 313, paint);

                paint.setColor(gray1);
                Path path = new Path();
                path.arcTo(arc, 180, 180);
                path.arcTo(arc2, 0, -180);
                canvas.drawPath(path, paint);
                path.reset();
                paint.setColor(blue);
                // The integer sweep is s * 180 * total / ((chemOutOf + 100) * 100). With chem 30,
                // rating 80 and chemOutOf 33 at s = 100, this is 1980000 / 13300 = 148 degrees.
                path.arcTo(arc, 180, s * 180 * (chem + rating) / ((chemOutOf + 100) * 100));
                path.arcTo(arc2, 180 + s * 180 * (chem + rating) / ((chemOutOf + 100) * 100), s * -180 * (chem + rating) / ((chemOutOf + 100) * 100));
                canvas.drawPath(path, paint);

            }
        }
    }

    /**
     * Draft battle result card. setValues must run before startAnimation, because it loads the
     * before and after win counts and ranks from TinyDB, records the result and pays out rank
     * rewards. onDraw then animates the bar and the counters from those values.
     */
    public static class RankProgressView extends BasicView {
        ValueAnimator animator;
        float val = 0;
        /**
         * The suffix 1 means values before this result and 2 means values after it. winsNeeded is
         * the number of wins needed for the starting rank.
         */
        int wins1, wins2, rank1, rank2, winsNeeded, coins;
        boolean down1;
        OnlineDraftObject onlineDraftObject;
        PackStoreActivity.Pack pack;
        TinyDB tinyDB;
        RankView rankView, rankView2;
        Drawable forwardArrow, backArrow;
        boolean win;
        public boolean showButtons = true;
        boolean done = false;
        int dx, dy;
        int h, w;
        RectF button1 = new RectF();
        Path path2 = new Path();

        public RankProgressView(Context context) {
            super(context);
        }

        public RankProgressView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            rankView = new RankView(mcontext);
            rankView2 = new RankView(mcontext);
            backArrow = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
            forwardArrow = ContextCompat.getDrawable(mcontext, R.drawable.forward_arrow);

        }

        /**
         * Records the battle result and captures both states for the animation. Calling it twice
         * would record the result twice.
         */
        public void setValues(boolean win) {
            this.win = win;
            // Progress and rewards are read before recordResult, so they belong to the rank held
            // at the start of this draft.
            onlineDraftObject = tinyDB.getOnlineDraftObject();
            wins1 = onlineDraftObject.currentRankWins;
            rank1 = onlineDraftObject.rank;
            winsNeeded = onlineDraftObject.winsNeeded();
            rankView.setRank(rank1);
            // The rewards come as strings: index 0 is a coin amount parsed to an int, and index 1
            // is the key into the pack table.
            String s[] = onlineDraftObject.getRewards();
            coins = Integer.parseInt(s[0]);
            pack = PackStoreActivity.Pack.packs.get(s[1]);
            // Recording the result updates the object in place. rank2 is then read from it to
            // detect a rank change.
            onlineDraftObject.recordResult(win);
            tinyDB.setActiveDraftBattle(false);
            // wins2 is computed here rather than read back, so the counters show the win being
            // added on top of wins1.
            wins2 = wins1 + (win ? 1 : 0);

            rank2 = onlineDraftObject.rank;
            // The faded badge beside "For Rank" shows the rank after the starting one.
            rankView2.setRank(rank1 + 1);

            tinyDB.putOnlineDraftObject(onlineDraftObject);

            // Rewards are granted only when the rank changed. The pack and coins captured above
            // are added, and the pack key is what gets stored.
            if (rank1 != rank2) {
                tinyDB.putPack(pack.key);
                tinyDB.addCoins(coins);
                // The toast icon key groups ranks by five. For example, rank 12 gives "rank_2".
                String rankKey = "rank_" + rank2 / 5;
                developers.nicotom.nt25.Toast.showToast("Rank " + rank2 + " Rewards Collected", "+" + coins + " Coins and a " + pack.name, rankKey, mcontext);
            }
        }

        /**
         * The card slides in from the right edge over 500 ms. After a 1 s delay, val runs from 0
         * to 1 over another 500 ms and drives all the count-up drawing.
         */
        public void startAnimation() {
            setX(mwidth);
            setVisibility(VISIBLE);
            animate().x(0).setDuration(500).start();
            // Only the animated fraction is used, so the 0–20 range only matters for the duration.
            animator = ValueAnimator.ofInt(0, 20);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(500);
            animator.addUpdateListener(valueAnimator -> {
                val = animator.getAnimatedFraction();
                invalidate();
            });
            // When the count finishes, the main badge switches to the new rank and touches are
            // enabled to close the screen.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    rankView.setRank(rank2);
                    invalidate();
                    Toast.makeText(mcontext, "Touch To Finish Draft Battle", Toast.LENGTH_SHORT).show();
                    done = true;
                }
            });
            animator.setStartDelay(1000);
            animator.start();
        }


        /**
         * Dims the whole screen, then clips to the rounded card outline that onMeasure builds in
         * path. That clip is never restored, so everything after it stays inside the card.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            paint.setColor(black);
            paint.setAlpha(200);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            canvas.clipPath(path);
            paint.setColor(gray0);
            canvas.drawRoundRect(dx, dy, dx + w, dy + h, 5 * dp, 5 * dp, paint);

            paint.setColor(gray2);
            canvas.drawRoundRect(dx + dp, dy + dp, dx + w - dp, dy + h / 9, 5 * dp, 5 * dp, paint);
            canvas.drawRect(dx + dp, dy + h / 18, dx + w - dp, dy + h / 9, paint);
            paint.setColor(black);
            canvas.drawRect(dx + dp, dy + h / 9 + dp, dx + w - dp, dy + h / 2, paint);
            canvas.drawRoundRect(dx + dp, dy + h / 9 + dp, dx + w - dp, dy + h - dp, 5 * dp, 5 * dp, paint);

            paint.setColor(white);
            paint.setTextSize(h / 18);


            canvas.drawText("Draft Rank Progress", mwidth / 2 - paint.measureText("Draft Rank Progress") / 2, dy + h / 18 + paint.getTextSize() / 3, paint);
            paint.setColor(gray0);
            paint.setStrokeWidth(dp);
            canvas.drawLine(dx, dy + h / 9, dx + w, dy + h / 9, paint);


            rankView.drawToCanvas(canvas);
            paint.setColor(gray0);

            // The bar row sits w / 5 below the header line. yLevel is its vertical center, and the
            // bar is w / 6 tall.
            int yLevel = dy + h / 9 + w / 10 + w / 10;
            int x1 = dx + w / 10 + w / 5;
            // The bar starts to the right of the rank badge and has a slanted right end. path2
            // clips both the track and the fill to that shape.
            int barWidth = dx + w * 19 / 20 - x1;
            path2.reset();
            path2.moveTo(x1, yLevel - w / 12);
            path2.lineTo(dx + w * 19 / 20, yLevel - w / 12);
            path2.lineTo(dx + w * 18 / 20, yLevel + w / 12);
            path2.lineTo(x1, yLevel + w / 12);
            path2.close();
            // The save here is matched by the restore after the counter text, so the bar clip does
            // not affect the rest of the card.
            canvas.save();
            canvas.clipPath(path2);
            canvas.drawRect(x1, yLevel - w / 12, x1 + barWidth, yLevel + w / 12, paint);


            paint.setColor(blue0);
            // On a win the fill grows by one win's width. For example, with wins1 = 2 and
            // winsNeeded = 5 it moves from 2/5 to 3/5 of barWidth. On a loss it stays at wins1.
            float diff = win ? val : 0;
            canvas.drawRect(x1, yLevel - w / 12, x1 + (wins1 + diff) * barWidth / winsNeeded, yLevel + w / 12, paint);

            paint.setColor(white);
            paint.setTextSize(w / 12);
            // On a win both numbers scroll up by one row height as val goes to 1. The old count
            // leaves through the top of the bar clip and the new one rises into place.
            float offset = win ? val * (w / 12 + paint.getTextSize() * 11 / 30) : 0;

            if (win) {
                canvas.drawText(String.valueOf(wins1), x1 + w / 20, yLevel + paint.getTextSize() * 11 / 30 - offset, paint);
                canvas.drawText(String.valueOf(wins2), x1 + w / 20, yLevel + w / 12 + paint.getTextSize() * 22 / 30 - offset, paint);
            } else {
                canvas.drawText(String.valueOf(wins1), x1 + w / 20, yLevel + paint.getTextSize() * 11 / 30, paint);
            }
            // Plural "Win" or "Wins" follows the final count wins2. The label is placed after the
            // width of that number.
            canvas.drawText("Win" + (wins2 == 1 ? "" : "s"), x1 + w / 20 + paint.measureText(wins2 + " "), yLevel + paint.getTextSize() * 11 / 30, paint);


            canvas.restore();

            paint.setColor(gray0);
            paint.setStrokeWidth(dp);

            // Since yLevel = dy + h / 9 + w / 5, the divider lands at dy + h / 9 + 2w / 5, one
            // bar-row spacing below the bar.
            int yl = yLevel * 2 - dy - h / 9;
            canvas.drawLine(dx + w / 10, yl, dx + w * 9 / 10, yl, paint);


            // more is the number of wins still needed. When it is zero the rank-up reward panel is
            // drawn in place of the prompt.
            int more = winsNeeded - wins2;

            if (more != 0) {
                paint.setTextSize(h / 12);
                float n1 = paint.measureText(String.valueOf(more));

                paint.setTextSize(h / 16);
                // The line is measured with a double space that reserves room for the larger green
                // number, which is drawn separately in that gap.
                float n2 = paint.measureText("Win  More Draft" + (more > 1 ? "s" : ""));
                float n3 = paint.measureText("Win  ");
                float n4 = paint.measureText("Win ");

                paint.setColor(white);
                canvas.drawText("Win", dx + w / 2 - n2 / 2 - n1 / 2, yl + h * 3 / 20 + paint.getTextSize() / 3, paint);
                canvas.drawText("More Draft" + (more > 1 ? "s" : ""), dx + w / 2 - n2 / 2 + n1 / 2 + n3, yl + h * 3 / 20 + paint.getTextSize() / 3, paint);
                canvas.drawText("For Rank", dx + w / 2 - paint.measureText("For Rank") / 2, yl + h * 3 / 20 + paint.getTextSize() / 3 + h / 12, paint);

                paint.setTextSize(h / 12);
                paint.setColor(green24);
                // The remaining-wins number counts from 0 up to more as val goes to 1.
                canvas.drawText(String.valueOf((int) (val * (float) more)), dx + w / 2 - n2 / 2 + n4 - paint.measureText(String.valueOf((int) (val * (float) more))) / 2, yl + h * 3 / 20 + paint.getTextSize() / 3, paint);
                rankView2.drawToCanvas(canvas);
            } else {
                paint.setColor(green24);
                paint.setTextSize(h / 18);
                canvas.drawText("Rank Up!", dx + w / 2 - paint.measureText("Rank Up!") / 2, dy + h * 31 / 80, paint);
                paint.setColor(white);
                paint.setTextSize(h / 30);
                canvas.drawText("You Earned:", dx + w / 2 - paint.measureText("You Earned:") / 2, dy + h * 31 / 80 + paint.getTextSize(), paint);

                paint.setColor(white);
                paint.setTextSize(h / 34);
                Drawable d = ContextCompat.getDrawable(mcontext, pack.drawable);
                float ratio = d.getIntrinsicHeight() / (float) d.getIntrinsicWidth();
                int w1 = w * 9 / 40;
                d.setBounds(dx + w / 2 - w1 / 2, (int) (dy + h * 22 / 40 - ratio * w1 / 2), dx + w / 2 + w1 / 2, (int) (dy + h * 22 / 40 + ratio * w1 / 2));
                d.draw(canvas);
                canvas.drawText(pack.name, dx + w / 2 - paint.measureText(pack.name) / 2, dy + h * 54 / 80, paint);

                paint.setColor(blue0);
                paint.setTextSize(h / 15);
                canvas.drawText("+", dx + w / 2 - paint.measureText("+") / 2, dy + h * 59 / 80, paint);


                d = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);

                int size = h / 20;
                paint.setColor(white);
                paint.setTextSize(h / 20);
                String s = ListsAndArrays.coinString(coins);
                // Centering uses the width of the final coin string plus the icon, so the row does
                // not shift while the shown amount counts up to coins.
                int w2 = (int) paint.measureText(s + " ") + size;
                s = " " + ListsAndArrays.coinString((int) (val * coins));
                canvas.drawText(s, dx + w / 2 - w2 / 2 + size, dy + h * 31 / 40 + paint.getTextSize() / 3, paint);


                d.setBounds(dx + w / 2 - w2 / 2, dy + h * 31 / 40 - size / 2, dx + w / 2 - w2 / 2 + size, dy + h * 31 / 40 + size / 2);
                d.draw(canvas);

            }

            // The button is only drawn here; a touch anywhere closes the card once done is set.
            if (showButtons) {
                paint.setColor(down1 ? purple : blue0);
                canvas.drawRect(button1, paint);

                forwardArrow.setColorFilter(white, PorterDuff.Mode.MULTIPLY);
                forwardArrow.setBounds((int) (button1.right - button1.width() / 30 - button1.height() / 2), (int) (button1.top + button1.height() / 4), (int) (button1.right - button1.width() / 30), (int) (button1.top + button1.height() * 3 / 4));
                forwardArrow.draw(canvas);

                paint.setColor(white);
                paint.setTextSize(button1.height() / 2);
                canvas.drawText("Finish Draft", button1.left + button1.width() / 30, button1.centerY() + paint.getTextSize() / 3, paint);
            }

        }

        /**
         * Every touch is consumed. Before the count animation ends nothing happens. After it ends,
         * any event (even the first down) closes the activity, after an interstitial if the same
         * ad checks pass.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (!done) return true;
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && tinyDB.getBoolean("ads") && Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                Appodeal.show((Activity) mcontext, 3);
                ((Activity) mcontext).finish();
            } else {
                ((Activity) mcontext).finish();
            }

            return true;
        }

        /**
         * The card is 4/5 of the view wide and twice as tall as it is wide, centered. For example,
         * mwidth 1000 gives w 800, h 1600 and dx 100.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            w = mwidth * 4 / 5;
            h = w * 2;
            dx = (mwidth - w) / 2;
            dy = (mheight - h) / 2;
            // The button spans the middle 8/10 of the card width, between 17/20 and 19/20 of its
            // height.
            button1.set(dx + w / 10, dy + h * 17 / 20, dx + w * 9 / 10, dy + h * 19 / 20);
            // The current-rank badge is w / 5 wide at the bar's left. The next-rank badge is w / 3
            // wide, lower on the card, and faded to alpha 150.
            rankView.setWidth(w / 5);
            rankView.setOffset(dx + w / 20, dy + h / 9 + w / 10);
            rankView2.setWidth(w / 3);
            rankView2.setOffset(dx + w / 3, dy + h * 12 / 20);
            rankView2.setAlpha(150);
            path.reset();
            path.addRoundRect(dx, dy, dx + w, dy + h, 5 * dp, 5 * dp, Path.Direction.CW);
            path.close();
        }
    }

    /**
     * Arena draft result card. setValues records the result and works out the current game slot.
     * startAnimation slides the card in and animates the newest slot in a 12-box grid, and a touch
     * after the animation ends closes the activity.
     */
    public static class ArenaProgressView extends BasicView {
        ValueAnimator animator;
        /**
         * The stored arena results list, read back after this result has been added.
         */
        ArrayList<Integer> results;
        float val = 0;
        int wins1, wins2;
        boolean win, down1, down2;
        TinyDB tinyDB;
        Drawable check, ex;
        Drawable forwardArrow, backArrow;
        public boolean showButtons = false;
        boolean done = false;
        int dx, dy, h, w;
        RectF button1 = new RectF();
        Handler handler = new Handler();

        public ArenaProgressView(Context context) {
            super(context);
        }

        public ArenaProgressView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            backArrow = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
            forwardArrow = ContextCompat.getDrawable(mcontext, R.drawable.forward_arrow);
            check = ContextCompat.getDrawable(mcontext, R.drawable.check);
            ex = ContextCompat.getDrawable(mcontext, R.drawable.exit);
            ex.setColorFilter(red0, PorterDuff.Mode.MULTIPLY);
        }

        /**
         * Records this result in TinyDB, clears the active arena flag and derives the counters. It
         * must run once, before startAnimation.
         */
        public void setValues(boolean win) {
            this.win = win;
            // 0 is passed for a win and 1 for a loss, the same value the forfeit path in the
            // activity uses.
            tinyDB.recordArenaResult(win ? 0 : 1);
            tinyDB.setActiveArenaDraft(false);
            results = tinyDB.getArenaResults();
            // The list already includes this result, so wins1 = size - 1 is the index of the slot
            // just played. For example, 4 stored results give wins1 = 3.
            wins1 = results.size() - 1;
            wins2 = win ? wins1 + 1 : wins1;
        }

        /**
         * The timing matches RankProgressView: a 500 ms slide-in, then val runs from 0 to 1 over
         * 500 ms after a 1 s delay, and touches are enabled at the end.
         */
        public void startAnimation() {
            setX(mwidth);
            setVisibility(VISIBLE);
            animate().x(0).setDuration(500).start();
            animator = ValueAnimator.ofInt(0, 20);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(500);
            animator.addUpdateListener(valueAnimator -> {
                invalidate();
                val = animator.getAnimatedFraction();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Toast.makeText(mcontext, "Touch To Finish Draft Battle", Toast.LENGTH_SHORT).show();
                    done = true;
                }
            });
            animator.setStartDelay(1000);
            animator.start();
        }

        /**
         * Draws the dim backdrop, a card clipped to the rounded outline from onMeasure, the win
         * counter, a caption, the optional button and the result grid.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            paint.setColor(black);
            paint.setAlpha(200);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            canvas.clipPath(path);
            paint.setColor(gray0);
            canvas.drawRect(dx, dy, dx + w, dy + h, paint);
            paint.setColor(gray2);
            canvas.drawRoundRect(dx + dp, dy + dp, dx + w - dp, dy + h / 9, 5 * dp, 5 * dp, paint);
            canvas.drawRect(dx + dp, dy + h / 18, dx + w - dp, dy + h / 9, paint);
            paint.setColor(black);
            canvas.drawRect(dx + dp, dy + h / 9 + dp, dx + w - dp, dy + h / 2, paint);
            canvas.drawRoundRect(dx + dp, dy + h / 9 + dp, dx + w - dp, dy + h - dp, 5 * dp, 5 * dp, paint);
            paint.setColor(white);
            paint.setTextSize(h / 18);

            drawText(canvas, "Draft Arena Progress", mwidth / 2, CENTER, dy + h / 18, CENTER);

            paint.setColor(green24);
            paint.setTextSize(h / 5);
            paint.measureText(String.valueOf(wins1));
            // The number and " Wins" are centered together. The number ends where the label
            // begins, at dx + w / 2 - n3 / 2 + n2 / 2.
            int n2 = (int) paint.measureText(String.valueOf(wins2));
            paint.setTextSize(h / 18);
            int n3 = (int) paint.measureText(" Wins");

            drawText(canvas, " Wins", dx + w / 2 - n3 / 2 + n2 / 2, LEFT, dy + h * 12 / 45, CENTER);


            // On a win the counter is clipped to one text line and scrolls: wins1 moves up by val
            // * textSize while wins2 rises from one line below.
            if (win) {
                canvas.save();
                paint.setTextSize(h / 5);
                canvas.clipRect(0, dy + h * 12 / 45 - paint.getTextSize() / 2, mwidth, dy + h * 12 / 45 + paint.getTextSize() / 2);
                canvas.drawText(String.valueOf(wins1), dx + w / 2 - n3 / 2 - n2 / 2, dy + h * 12 / 45 + paint.getTextSize() / 3 - val * paint.getTextSize(), paint);
                canvas.drawText(String.valueOf(wins2), dx + w / 2 - n3 / 2 - n2 / 2, dy + h * 12 / 45 + paint.getTextSize() * 4 / 3 - val * paint.getTextSize(), paint);
                canvas.restore();
            } else {
                paint.setTextSize(h / 5);
                canvas.drawText(String.valueOf(wins1), dx + w / 2 - n3 / 2 - n2 / 2, dy + h * 12 / 45 + paint.getTextSize() / 3, paint);
            }


            // The caption is "In a Row" after a win that does not fill the twelfth box. It is
            // "Final" otherwise, which includes every loss. It grows in size with val.
            if (win && wins2 != 12) {
                paint.setTextSize(val * h / 20f);
                paint.setColor(blue0);
                drawText(canvas, "In a Row", dx + w / 2, CENTER, dy + h * 17 / 45, CENTER);
            } else {

                paint.setTextSize(val * h / 20f);
                paint.setColor(blue0);
                drawText(canvas, "Final", dx + w / 2, CENTER, dy + h * 17 / 45, CENTER);
            }

            paint.setColor(gray0);
            paint.setStrokeWidth(dp);
            canvas.drawLine(dx + w / 10, dy + h * 19 / 45, dx + w * 9 / 10, dy + h * 19 / 45, paint);
            canvas.drawLine(dx, dy + h / 9, dx + w, dy + h / 9, paint);


            if (showButtons) {

                paint.setColor(down1 ? purple : blue0);
                canvas.drawRoundRect(button1, 5 * dp, 5 * dp, paint);

                forwardArrow.setColorFilter(white, PorterDuff.Mode.MULTIPLY);
                forwardArrow.setBounds((int) (button1.right - button1.width() / 30 - button1.height() / 2), (int) (button1.top + button1.height() / 4), (int) (button1.right - button1.width() / 30), (int) (button1.top + button1.height() * 3 / 4));
                forwardArrow.draw(canvas);

                paint.setColor(white);
                paint.setTextSize(button1.height() / 3);
                canvas.drawText("Finish", button1.left + button1.width() / 30, button1.centerY() - button1.height() / 20, paint);
                canvas.drawText("Draft", button1.left + button1.width() / 30, button1.centerY() - button1.height() / 20 + paint.getTextSize(), paint);
            }

            // Four boxes and five gaps fill the card width: xDiff = w / 10 and unit = w / 8. For
            // example, w = 800 gives 5 * 80 + 4 * 100 = 800.
            int xDiff = w / 10;
            int unit = (w - xDiff * 5) / 4;
            int yDiff = h * 229 / 360;
            int y1 = dy + yDiff;
            // The current box fades from alpha 100 to 255 as val goes from 0 to 1.
            int start = (int) (100 + 155 * val);

            // 3 x 4 grid of result boxes, one per arena game
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(white);
            paint.setStrokeWidth(mwidth / 150);
            for (int i = 0; i < 3; i++) {
                for (int a = 0; a < 4; a += 1) {
                    // Slot index is a + 4 * i. Slots up to wins1 are drawn opaque, later ones at
                    // alpha 100, and the current slot uses the fading alpha.
                    paint.setAlpha(a + i * 4 <= wins1 ? 255 : 100);
                    if (a + i * 4 == wins1) paint.setAlpha(start);
                    canvas.drawRect(dx + xDiff * (a + 1) + unit * a, y1 - unit / 2 + (i - 1) * (unit + xDiff), dx + xDiff * (a + 1) + unit * (a + 1), y1 + unit / 2 + (i - 1) * (unit + xDiff), paint);
                    // Earlier slots always show a check, since reaching slot wins1 means every
                    // earlier game in the stored list was counted before it.
                    if (a + i * 4 < wins1) {

                        check.setBounds(dx + xDiff * (a + 1) + unit * a, y1 - unit / 2 + (i - 1) * (unit + xDiff), dx + xDiff * (a + 1) + unit * (a + 1), y1 + unit / 2 + (i - 1) * (unit + xDiff));
                        check.draw(canvas);

                    }
                    // The current slot's check or cross grows from the box center. Each side is
                    // inset by (1 - val) * unit / 2, so at val 0.5 the icon is half the box size.
                    if (a + i * 4 == wins1) {
                        if (win) {
                            check.setBounds((int) (dx + xDiff * (a + 1) + unit * a + (1 - val) * unit / 2), (int) (y1 - unit / 2 + (i - 1) * (unit + xDiff) + (1 - val) * unit / 2), (int) (dx + xDiff * (a + 1) + unit * (a + 1) - (1 - val) * unit / 2), (int) (y1 + unit / 2 + (i - 1) * (unit + xDiff) - (1 - val) * unit / 2));
                            check.draw(canvas);
                        } else {

                            ex.setBounds((int) (dx + xDiff * (a + 1) + unit * a + (1 - val) * unit / 2), (int) (y1 - unit / 2 + (i - 1) * (unit + xDiff) + (1 - val) * unit / 2), (int) (dx + xDiff * (a + 1) + unit * (a + 1) - (1 - val) * unit / 2), (int) (y1 + unit / 2 + (i - 1) * (unit + xDiff) - (1 - val) * unit / 2));
                            ex.draw(canvas);
                        }
                    }
                }

            }
            // The grid is drawn with the paint in stroke style, so fill is restored for the next
            // draw.
            paint.setStyle(Paint.Style.FILL);

        }

        /**
         * Uses the same card geometry as RankProgressView: 4/5 of the width, twice as tall as
         * wide, centered, with a rounded clip outline kept in path.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            w = mwidth * 4 / 5;
            h = w * 2;
            dx = (mwidth - w) / 2;
            dy = (mheight - h) / 2;
            button1.set(dx + w / 10, dy + h * 17 / 20, dx + w * 9 / 10, dy + h * 19 / 20);
            path.reset();
            path.addRoundRect(dx, dy, dx + w, dy + h, 5 * dp, 5 * dp, Path.Direction.CW);
            path.close();
        }

        /**
         * Every touch is consumed. After the animation has ended, any event closes the activity,
         * showing an interstitial first when one is loaded, ads are on and the SDK allows it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!done) return true;

            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && tinyDB.getBoolean("ads") && Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                Appodeal.show((Activity) mcontext, 3);
                ((Activity) mcontext).finish();
            } else {
                ((Activity) mcontext).finish();
            }


            return true;
        }
    }

}
