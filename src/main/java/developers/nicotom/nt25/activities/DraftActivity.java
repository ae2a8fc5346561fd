/*
 * Runs a squad draft screen and an optional rewarded-ad offer. onCreate picks a landscape or
 * portrait layout from a stored preference and links the squad view to its picks panel, chemistry
 * thresholds, rating bar, objective indicator, card selector and submit button. It then starts
 * loading a rewarded ad and registers interstitial callbacks. A full squad submitted with a press
 * and release checks objectives, finishes the draft and grants 200 XP. Once an ad has loaded,
 * rewardedAd() fades in a timed offer whose reward credits a random coin or points prize and
 * closes the activity; a back press may show an interstitial, and closing or clicking that
 * interstitial also finishes the activity.
 */
package developers.nicotom.nt25.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.DraftPicksView;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.ProgressBarAnimation;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.squadviews.DraftSquadView;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.DraftRewardsView;
import developers.nicotom.nt25.views.DraftSummaryView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.Arrays;
import java.util.Random;

public class DraftActivity extends NTActivity {
    /**
     * Square button that draws the offer text, the prize amount with a points or coin icon, and a
     * play image; the prize is rolled by set().
     */
    static public class RewardedAdButton extends NicotomButton{

        public RewardedAdButton(Context context) {
            super(context);
            init();
        }

        public RewardedAdButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }
        Drawable coinImg, pointsImg, rewardedAdImg;
        /**
         * Stays 0 until set() runs; amounts up to 1000 count as NT points and larger ones as
         * coins, both when drawing and when crediting the reward.
         */
        public int num = 0;
        Random rand = new Random();
        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);
            paint.setColor(black);
            paint.setAlpha(180);
            // Translucent dark fill behind the grid image, divide and border.
            canvas.drawRect(0,0,mwidth,mheight,paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);
            drawDivide(canvas, black);
            drawBorder(canvas);

            paint.setColor(white);
            paint.setAlpha(180);
            paint.setTextSize(mheight/7);

            // Centred by starting the text half its measured width left of the middle.
            canvas.drawText("Watch an Ad for",mwidth/2-paint.measureText("Watch an Ad for")/2,mheight/4,paint);
            String s = ListsAndArrays.coinString(num)+" ";
            int imgsize = mheight/6;

            paint.setTextSize(mheight/6);
            paint.setColor(white);

            // Text and icon are centred as one group, so the text starts half of (text width +
            // icon size) left of centre. Example: mwidth 300, imgsize 50, text width 100 gives a
            // start of 150 - 75 = 75 and an end of 175; the icon bounds below centre on 150 + 50 =
            // 200 and span 175 to 225, directly after the text.
            canvas.drawText(s,mwidth/2-(paint.measureText(s)+imgsize)/2,mheight/4+paint.getTextSize(), paint);

            // set() yields either 500–1000 or 50,000–100,000, so this 1000 threshold cleanly
            // separates points from coins.
            if(num <= 1000) {
                // The icon's vertical centre sits two thirds of the text size below the first
                // line, about a third of the text size above the amount's baseline, so it lines up
                // with the glyphs.
                pointsImg.setBounds((int) ((mwidth / 2 + paint.measureText(s) / 2) - imgsize/2),(int) ((mheight / 4 + paint.getTextSize() * 2/3) - imgsize/2), (int) ((mwidth / 2 + paint.measureText(s) / 2) + imgsize/2), (int) ((mheight / 4 + paint.getTextSize() * 2/3) + imgsize/2));
                pointsImg.draw(canvas);
            } else {
                coinImg.setBounds((int) ((mwidth / 2 + paint.measureText(s) / 2) - imgsize/2),(int) ((mheight / 4 + paint.getTextSize() * 2/3) - imgsize/2), (int) ((mwidth / 2 + paint.measureText(s) / 2) + imgsize/2), (int) ((mheight / 4 + paint.getTextSize() * 2/3) + imgsize/2));
                coinImg.draw(canvas);
            }
            // Play image is a square of side mheight/3, centred horizontally at three quarters of
            // the height.
            rewardedAdImg.setBounds(mwidth/2-mheight/6,mheight*3/4-mheight/6,mwidth/2+mheight/6,mheight*3/4+mheight/6);
            rewardedAdImg.draw(canvas);
        }
        /**
         * A coin flip picks the scale: (5 + nextInt(6)) is 5 to 10, so the prize is 500–1000
         * points in steps of 100 or 50,000–100,000 coins in steps of 10,000; invalidate redraws
         * the new amount.
         */
        public void set() {
            if(rand.nextBoolean()) {
                num = (5 + rand.nextInt(6)) * 10_000;
            } else {
                num = (5 + rand.nextInt(6)) * 100;
            }
            invalidate();
        }
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is forced to equal the given height, so the button is square whatever width
            // its parent allows; the divide path is then placed at two fifths of that width.
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            mwidth = mheight;
            super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
            setPathDivide(mwidth*2/5);
        }
        /**
         * Called from both constructors; onDraw uses all three drawables, so they must be loaded
         * before the first draw.
         */
        void init() {
            rewardedAdImg = ContextCompat.getDrawable(mcontext,R.drawable.play_ad_img);
            pointsImg = ContextCompat.getDrawable(mcontext,R.drawable.points_small);
            coinImg = ContextCompat.getDrawable(mcontext,R.drawable.coin_small);
        }
    }
    DraftSquadView draft;
    SquadView.SubmitButton submitButton;
    Objective.ObjectiveIndicator objectiveIndicator;
    TinyDB tinyDB;
    /**
     * Kept so the touch lambdas can build toasts and strings.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(getApplicationContext());
        // The same orientation preference is passed on to the objective indicator, picks view and
        // submit button so they lay out for the chosen mode.
        if (tinyDB.getSquadLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setContentView(R.layout.activity_draft_landscape);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            setContentView(R.layout.activity_draft_portrait);
        }
        context = this;
        fba = FirebaseAnalytics.getInstance(this);
        rewardedAdLayout = findViewById(R.id.rewarded_ad_layout);
        adpressed = false;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        draft = findViewById(R.id.squad);
        draft.setChemBar(true);
        objectiveIndicator = findViewById(R.id.objectiveIndicator);
        objectiveIndicator.landscape = tinyDB.getSquadLandscape();
        // Missing formation extra defaults to 0; the value is shared by the thresholds layout,
        // picks view and squad view.
        int formation = getIntent().getIntExtra("formation",0);
        draft.newChemistry = tinyDB.newChemSystem();
        draft.chemistryThresholdsLayout = findViewById(R.id.chemistryThresholds);
        draft.chemistryThresholdsLayout.formation = formation;
        DraftPicksView picksView = findViewById(R.id.draftPicks);
        picksView.formation = formation;
        picksView.landscape = tinyDB.getSquadLandscape();
        picksView.squadView = draft;
        // Two-way link: the picks view calls into the squad view and the squad view reaches its
        // picks view.
        draft.draftPicksView = picksView;
        draft.ratingBar = findViewById(R.id.ratingBar);
        // With the old chemistry system the thresholds row is removed from layout and the rating
        // bar is told not to use new chemistry.
        if(!draft.newChemistry) {
            draft.chemistryThresholdsLayout.setVisibility(View.GONE);
            draft.ratingBar.newChem = false;
        }
        draft.setFormation(formation);
        draft.drawPitch = false;
        draft.indicator = objectiveIndicator;
        // A missing retro extra means false, and the flag selects which player database the squad
        // view loads.
        retro = getIntent().getBooleanExtra("retro",false);
        draft.setDatabase(retro);
        submitButton = findViewById(R.id.submit);
        // Submit starts dimmed at 60% opacity.
        submitButton.setAlpha(0.6f);
        submitButton.landscape = tinyDB.getSquadLandscape();
        draft.submit = submitButton;

        PlayerSelectView playerSelectView = findViewById(R.id.playerSelectView);
        playerSelectView.playerView = findViewById(R.id.bigCardView);
        playerSelectView.playerView.addShine();

        playerSelectView.setToggleListener(v -> {
            draft.toggle();
        });
        draft.setPlayerSelectView(playerSelectView);


        // Submission is split over press and release: a press arms `down` only when every squad
        // slot is filled and nothing has been submitted, otherwise it shows a toast; a release
        // acts only when armed, so a rejected press never completes the draft.
        submitButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Arrays.asList views the squad array so contains(null) detects any empty slot.
                if(Arrays.asList(draft.squad).contains(null) || submitButton.submitted){
                    Toast.makeText(context,context.getString(R.string.choosesubs),Toast.LENGTH_SHORT).show();
                } else {
                    ((SquadView.SubmitButton) submitButton).down = true;
                    submitButton.invalidate();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if(((SquadView.SubmitButton) submitButton).down) {
                    ((SquadView.SubmitButton) submitButton).down = false;
                    // Marking submitted sends later presses on this button to the toast branch.
                    submitButton.submitted = true;
                    submitButton.invalidate();
                    // Objectives are checked for both the "draft" and "live" categories before the
                    // draft is finished.
                    Objective.checkObjectives("draft", draft);
                    Objective.checkObjectives("live", draft);
                    draft.finishDraft();
                    developers.nicotom.nt25.Toast.showToast("Draft Completed","+200 XP","xp_image",draft.mcontext);
                    // 200 XP is granted here, the amount shown in the toast above.
                    tinyDB.addXP(200);
                }
                return true;
            } else {
                // Other actions, such as moves, are left unconsumed.
                return false;
            }
        });
        draft.setSummaryViews((DraftSummaryView) findViewById(R.id.summaryView));
        draft.setRewardsViews((DraftRewardsView) findViewById(R.id.rewardsView));

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; mRewardedAd stays null until onAdLoaded runs, and while it is
        // null rewardedAd() shows nothing and returns false.
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        mRewardedAd = null;
                        // On failure the reference stays null and only the error message is
                        // logged.
                        Log.d("whynotloaded",loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("TAG", "onAdFailedToLoad");
                    }
                });
        // Only a click or a close ends the activity; the other interstitial events do nothing, so
        // after a back press shows an interstitial, the screen closes when the user leaves the ad.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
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
        });
    }
    /**
     * Each loaded ad is used once: the reference is cleared on show, on dismiss, after a reward
     * and on a plain back press.
     */
    RewardedAd mRewardedAd;
    LinearLayout rewardedAdLayout;
    FirebaseAnalytics fba;
    boolean retro = false;
    private FirebaseAnalytics firebaseAnalytics;
    boolean adpressed;
    /**
     * Set once the user starts the ad, which stops the seven-second timer from hiding the offer
     * layout.
     */
    boolean rewardedAdShown = false;
    ProgressBar countdownBar;
    /**
     * Returns true and schedules the offer only when an ad has loaded; otherwise nothing changes
     * and false is returned.
     */
    public boolean rewardedAd() {
        if (mRewardedAd != null) {
            countdownBar = findViewById(R.id.countdown);
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("TAG", "Ad was shown.");
                    // Cleared as soon as the ad appears so this ad object is not reused.
                    mRewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "Ad failed to show.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    mRewardedAd = null;

                }
            });
            RewardedAdButton rewardedAdButton = findViewById(R.id.rewarded_ad_button);
            // A fresh prize is rolled for each offer.
            rewardedAdButton.set();

            android.os.Handler handler = new android.os.Handler();

            Animation fadein = AnimationUtils.loadAnimation(this,R.anim.fadeinfast_anim);
            Animation fadeout = AnimationUtils.loadAnimation(this,R.anim.fadeoutfast);
            // Timeline: the layout fades in at 200 ms, the countdown animates from 0 to 1000 over
            // 6000 ms starting at 300 ms (ending near 6300 ms), and at 7000 ms the layout fades
            // out unless the ad was started.
            handler.postDelayed(() -> {
                rewardedAdLayout.startAnimation(fadein);
                rewardedAdLayout.setVisibility(View.VISIBLE);
            }, 200);
            handler.postDelayed(() -> {
                countdownBar.setMax(1000);
                ProgressBarAnimation anim = new ProgressBarAnimation(countdownBar, 0, 1000);
                anim.setDuration(6000);
                countdownBar.startAnimation(anim);
                countdownBar.setProgress(75);
            }, 300);
            handler.postDelayed(() -> {
                if (!rewardedAdShown) {
                    rewardedAdLayout.startAnimation(fadeout);
                    rewardedAdLayout.setVisibility(View.INVISIBLE);
                }
            }, 7000);
            // Press shows the pressed look, release tries to play the ad, and cancel only clears
            // the pressed look; every event is consumed.
            rewardedAdButton.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RewardedAdButton) rewardedAdButton).down = true;
                    rewardedAdButton.invalidate();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    adpressed = true;
                    ((RewardedAdButton) rewardedAdButton).down = false;
                    rewardedAdButton.invalidate();
                    // If the ad was already used or cleared, the release only logs and the offer
                    // stays until the timer hides it.
                    if (mRewardedAd != null) {
                        rewardedAdShown = true;
                        Activity a = DraftActivity.this;
                        mRewardedAd.show(a, rewardItem -> {
                            // Handle the reward.
                            Log.d("TAG", "The user earned the reward.");
                            // The same 1000 threshold as in drawing decides whether the prize is
                            // credited as points or coins.
                            if(rewardedAdButton.num <= 1000) {
                                developers.nicotom.nt25.Toast.showToast("You Earned " + ListsAndArrays.coinString(rewardedAdButton.num) + " NT Points", null, "points_small", a);
                                tinyDB.addPoints(rewardedAdButton.num);
                            } else {
                                developers.nicotom.nt25.Toast.showToast("You Earned " + ListsAndArrays.coinString(rewardedAdButton.num) + " Coins", null, "coin_small", a);
                                tinyDB.addCoins(rewardedAdButton.num);
                            }
                            Bundle bundle = new Bundle();
                            fba.logEvent("rewardedAd_draft", bundle);
                            // The activity closes once the prize is credited and the event is
                            // logged.
                            finish();
                            mRewardedAd = null;
                        });
                    } else {
                        Log.d("TAG1", "The rewarded ad wasn't ready yet.");
                    }
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ((RewardedAdButton) rewardedAdButton).down = false;
                    rewardedAdButton.invalidate();
                    return true;
                }
                return true;
            });
            return true;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        // Leaving while any slot is still empty is logged as an early exit.
        if(Arrays.asList(draft.squad).contains(null)) {
            fba.logEvent("back_on_draft_early", bundle);
        }
        // An interstitial appears only when the stored "ads" flag is on and the ad library reports
        // one loaded and showable; the AVTS counter then goes up by one and the activity closes
        // through the interstitial callbacks. Otherwise the rewarded ad is dropped and the
        // activity closes at once.
        if(tinyDB.getBoolean("ads") && Appodeal.isLoaded(Appodeal.INTERSTITIAL) && Appodeal.canShow(Appodeal.INTERSTITIAL)) {
            Appodeal.show(DraftActivity.this, Appodeal.INTERSTITIAL);
            tinyDB.putInt("AVTS",tinyDB.getInt("AVTS")+1);
        } else {
            mRewardedAd = null;
            finish();
        }
    }
}
