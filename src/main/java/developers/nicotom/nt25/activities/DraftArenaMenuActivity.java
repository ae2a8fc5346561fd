/*
 * Runs the draft menu screen: a pager with a rank page and an arena page, under a header that
 * shows either the player's rank badge or a once-a-second countdown to the next arena token. The
 * two page fragments cast their context to this activity and call back into it. Both start
 * matchmaking through startFindingOpponent, and the arena page restarts the shared arenaHandler
 * countdown and reads or changes arena state (tokens, wins, results) through TinyDB. A search
 * creates a FirebaseDraftDuel that holds a reference back to the activity and shows an overlay
 * while it runs; stopFindingOpponent tears it down on an overlay tap or a back press unless
 * matched is set. The nested view classes draw the headers and buttons on a canvas, placing most
 * items at fractions of their measured width and height and reading TinyDB again on each draw.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.OnlineDraftObject;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RankView;
import developers.nicotom.nt25.TradeActivityTab;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.firebase.FirebaseDraftDuel;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NTTextView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class DraftArenaMenuActivity extends NTActivity {


    /**
     * Holds the selected tab's custom views; onPageSelected flips their on flags so the chosen tab
     * is drawn highlighted.
     */
    TabLayout tabLayout;
    /**
     * Index of the page last selected (0 rank, 1 arena). onResume uses it to choose between the
     * rank badge and the token countdown, because the pager does not report the page again on
     * return.
     */
    int tabOn = 0;

    TinyDB tinyDB;
    /**
     * Spinner colours for the search overlay: purple while searching (set on start and on stop),
     * green24 once foundOpponent runs.
     */
    int green24;
    int purple;

    /**
     * Refreshed through set() in each onResume.
     */
    HeaderView header;
    /**
     * Header whose image, text and text2 fields are written directly here and by ArenaFragment,
     * then redrawn with invalidate().
     */
    ActivityHeaderView title;

    /**
     * Runs arenaRunnable on the thread that built the activity. Each place that posts it calls
     * removeCallbacksAndMessages(null) first, so only one self-reposting countdown is queued at a
     * time.
     */
    Handler arenaHandler = new Handler();
    /**
     * Built in onCreate; it is not set before then, so nothing may post it earlier.
     */
    Runnable arenaRunnable;

    /**
     * Arena rewards indexed by win count: row n, for n from 0 through 12, holds two pairs of a key
     * into PackStoreActivity.Pack.packs and a quantity as a string. ClaimRewardButton reads row
     * [wins]. For example, 4 wins selects JUMBO ARENA PICK with quantity 3 and ARENA PICK with
     * quantity 1.
     */
    public static String[][] arenaPackRewards = {
            {"COMMON PACK","1","COMMON PACK","1"},
            {"ARENA PICK","1","GOLD PACK","1"},
            {"ARENA PICK","1","ARENA PICK","1"},
            {"JUMBO ARENA PICK","1","JUMBO ARENA PICK","1"},
            {"JUMBO ARENA PICK","3","ARENA PICK","1"},
            {"81+ JUMBO ARENA PICK","2","JUMBO ARENA PICK","3"},
            {"84+ JUMBO ARENA PICK","1","81+ JUMBO ARENA PICK","3"},
            {"84+ JUMBO ARENA PICK","2","81+ JUMBO ARENA PICK","3"},
            {"84+ JUMBO ARENA PICK","3","81+ JUMBO ARENA PICK","3"},
            {"84+ JUMBO ARENA PICK","3","81+ x11 PACK","1"},
            {"84+ JUMBO ARENA PICK","3","4x 85+ PACK","1"},
            {"10x 83+ Pack","1","84+ JUMBO ARENA PICK","3"},
            {"25x 83+ Pack","1","84+ JUMBO ARENA PICK","3"},
    };






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_arena_menu);


        // TinyDB supplies the rank, the arena reset time and the first-run flag used below.
        tinyDB = new TinyDB(this);
        header = findViewById(R.id.headerView);
        green24 = ContextCompat.getColor(this,R.color.green24);
        purple = ContextCompat.getColor(this,R.color.purple_23);

        title = findViewById(R.id.header_title);
        // Page 0 is shown first, so the header starts with the rank title. The badge and rank
        // number are filled in by onResume.
        title.setText("Draft Rank");

        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), 1);

        // Set up the ViewPager with the sections adapter.
        ViewPager viewPager = findViewById(R.id.container);
        // The adapter was built with behavior 1, FragmentPagerAdapter's
        // resume-only-current-fragment mode, so a page's onResume runs each time it becomes the
        // current page. That is when ArenaFragment.onResume restarts the token countdown after a
        // swipe to the arena tab.
        viewPager.setAdapter(mSectionsPagerAdapter);


        tabLayout = findViewById(R.id.tabs);
        // With the default indicator removed, the selected tab is shown only by the on flag of its
        // TradeActivityTab view.
        tabLayout.setSelectedTabIndicator(null);



        // These two stock listeners keep pager and tabs in step both ways: a swipe moves the tab
        // selection, and a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The rank page stops any countdown, then picks a badge by integer division. Rank
                // 42 gives 42 / 5 = 8, so the drawable named rank_8 is looked up by name; ranks of
                // 95 and above use rank_19_0 instead.
                if (position == 0) {
                    tabOn = 0;
                    arenaHandler.removeCallbacksAndMessages(null);
                    title.setText("Draft Rank");
                    int rank = tinyDB.getOnlineDraftObject().rank;
                    if (rank < 95) {
                        int imgNumber = rank / 5;

                        title.image = ContextCompat.getDrawable(MyApplication.getContext(), getResources()
                                .getIdentifier("rank_" + imgNumber, "drawable", getPackageName()));
                    }
                    else title.image = ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.rank_19_0);

                    // text2 is the header's second line; here it shows the rank number, and on the
                    // arena page the countdown writes to it.
                    title.text2 = "Rank " + rank;

                }
                // The arena page only clears the second line here. The countdown that refills it
                // comes from ArenaFragment.onResume, which runs when that page becomes current.
                if (position == 1) {
                    tabOn = 1;
                    ((ActivityHeaderView) title).setText("Draft Arena");
                    title.text2 = "";
                }

                // Redraws the header once after either branch, then syncs both tabs' on flags so
                // exactly the selected position is highlighted.
                title.invalidate();
                for (int i = 0; i < 2; i++) {
                    if (position == i) ((TradeActivityTab) tabLayout.getTabAt(i).getCustomView()).on = true;
                    else ((TradeActivityTab) Objects.requireNonNull(tabLayout.getTabAt(i).getCustomView())).on = false;

                    tabLayout.getTabAt(i).getCustomView().invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Custom tab views are attached after the listeners. getTabView starts tab 0 as on,
        // matching the pager's first page before any selection event.
        for (int i = 0; i < 2; i++) {
            tabLayout.getTabAt(i).setCustomView(mSectionsPagerAdapter.getTabView(i));
        }

        // Callers may open a page through the "tab" extra. select() goes through
        // ViewPagerOnTabSelectedListener to the pager, which fires onPageSelected and so updates
        // the header. Tab 0 is skipped because it is already current.
        int tab = getIntent().getIntExtra("tab",0);
        if (tab != 0) tabLayout.getTabAt(tab).select();

        // Countdown to the next token, shown in the header while the arena page is active. It
        // reschedules itself each second while getArenaResetTime is non-negative.
        arenaRunnable = new Runnable() {
            @Override
            public void run() {

                long time_passed = tinyDB.getArenaResetTime();
                // A negative reset time takes the else branch: it clears the icon and second line
                // and does not repost, which ends the loop.
                if (time_passed >= 0) {

                    // a new token arrives every 30 minutes
                    int time_till_next = (int) ((1800000L-time_passed)/1000f);

                    // Example: time_passed 1,000,000 ms gives (1,800,000 − 1,000,000) / 1000 = 800
                    // s, so minutes is 13 and seconds is 20, shown as "+1 in 13:20". The int cast
                    // truncates the float division, dropping partial seconds.
                    int minutes = time_till_next/60;
                    String seconds = String.valueOf(time_till_next-(minutes*60));
                    // Pads single-digit seconds so 5 is shown as "05" and the display stays m:ss.
                    if (seconds.length() == 1) seconds = "0"+seconds;

                    title.text2 = "+1 in " + minutes + ":" + seconds;
                    title.image = ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.arena_token_small);
                    title.invalidate();
                    // Re-posting the same runnable once a second keeps the loop going. Any
                    // removeCallbacksAndMessages(null) on arenaHandler stops it.
                    arenaHandler.postDelayed(this,1000);
                }
                else {
                    title.image = null;
                    title.text2 = null;
                    title.invalidate();
                }

            }
        };

        // The tutorial is shown only when the "firstDraftDuels" key is absent. Writing it right
        // after means later launches skip the tutorial even if it is closed early.
        if (!tinyDB.preferences.contains("firstDraftDuels")) {
            arenaTutorial();
            tinyDB.putBoolean("firstDraftDuels",true);
        }


        // Self-reference handed to each FirebaseDraftDuel as arenaMenu in startFindingOpponent.
        menu = this;
        textView = findViewById(R.id.find);
        // Fade-in and fade-out used when the search overlay is shown or hidden.
        myAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        myAnim1 = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);

        spinKitView = findViewById(R.id.spin_kit);

        findingOpponent = findViewById(R.id.find_opponent_layout);
        // Tapping the overlay cancels the search, but only before matched is set, so a found match
        // cannot be abandoned from here.
        findingOpponent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!matched) stopFindingOpponent();
            }
        });
    }


    @Override
    public void onBackPressed() {

        // A running, unmatched search is cancelled before the activity finishes, so its Firebase
        // draft and listener are cleaned up. A null firebaseDraftDuel means no search is active.
        if (firebaseDraftDuel != null && !matched) stopFindingOpponent();
        super.onBackPressed();
    }

    /**
     * Non-null from startFindingOpponent until stopFindingOpponent nulls it. onBackPressed uses it
     * to tell whether a search is running.
     */
    FirebaseDraftDuel firebaseDraftDuel;



    DraftArenaMenuActivity menu;
    @Override
    protected void onResume() {

        // Each return to the screen starts unmatched, so the overlay tap and back press can cancel
        // a new search again.
        matched = false;
        header.set();

        // Stops any countdown before choosing the header mode, so the arena branch posts exactly
        // one loop and the rank branch runs none.
        arenaHandler.removeCallbacksAndMessages(null);
        if (tabOn == 0) {
            int rank = tinyDB.getOnlineDraftObject().rank;
            // Same badge lookup as onPageSelected: rank 42 gives rank_8. Ranks of 100 and above
            // keep whatever image the header already had.
            if (rank < 100) {
                int imgNumber = rank / 5;

                title.image = ContextCompat.getDrawable(MyApplication.getContext(), getResources().getIdentifier("rank_" + imgNumber, "drawable", getPackageName()));
            }
            title.text2 = "Rank " + rank;
        }
        else {
            ((ActivityHeaderView) title).text = "Draft Arena";
            // On the arena page the countdown starts at once instead of waiting for the runnable's
            // first delay.
            arenaHandler.post(arenaRunnable);
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // The countdown is started again in onResume.
        arenaHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Shows a six-step overlay built from views already in the activity layout. Each press of the
     * button swaps in the next text and image and replaces the button's own click listener with
     * the next step, so the steps can only advance in order.
     */
    public void arenaTutorial() {


        LinearLayout mainView = findViewById(R.id.arena_tutorial);



        TextView exitTutorial1 = findViewById(R.id.exit_tut1);
        TextView exitTutorial2 = findViewById(R.id.exit_tut2);
        TextView arenaText = findViewById(R.id.arena_tutorial_text);
        ImageView arenaImg = findViewById(R.id.arena_img);
        Button arenaTutorialButton = findViewById(R.id.arena_tutorial_button);
        arenaTutorialButton.setTypeface(font25_medium);
        arenaText.setTypeface(font25_medium);

        tinyDB.putInt("tutorial_number",0);






        arenaImg.setImageResource(R.drawable.arena_token);
        // Both exit controls hide the overlay with INVISIBLE at any step; only the last step uses
        // GONE.
        exitTutorial1.setOnClickListener(v1 -> {
            mainView.setVisibility(View.INVISIBLE);
        });
        exitTutorial2.setOnClickListener(v1 -> {
            mainView.setVisibility(View.INVISIBLE);
        });


        // The button reads NEXT until the final step changes it to GOT IT.
        arenaTutorialButton.setText("NEXT");
        arenaText.setText("It Costs 1 Token to Enter The Arena");
        arenaTutorialButton.setOnClickListener(v1 -> {


            arenaImg.setImageResource(R.drawable.squad_compare_img);
            arenaText.setText("Win Arena Duels By Drafting a Better Team Than Your Opponent");
            arenaTutorialButton.setOnClickListener(v2 -> {

                arenaText.setText("You Are in the Arena Until you Lose an Arena Duel");
                arenaImg.setImageResource(R.drawable.arenalossimg);
                arenaTutorialButton.setOnClickListener(v3 -> {

                    arenaText.setText("The Longer Your Win Streak The better Your Exclusive Arena Rewards Are");
                    arenaImg.setImageResource(R.drawable.arena_rewards_image);
                    arenaTutorialButton.setOnClickListener(v4 -> {

                        arenaText.setText("You Exit the Arena When You Lose an Arena Battle");
                        arenaImg.setImageResource(R.drawable.youlost_img);
                        arenaTutorialButton.setOnClickListener(v5 -> {

                            arenaText.setText("You get a New Arena Token Every 30 Mins to a Max of 5");
                            arenaImg.setImageResource(R.drawable.timer_img);
                            arenaTutorialButton.setText("GOT IT");
                            // The last listener just removes the overlay; pressing again is
                            // impossible once it is GONE.
                            arenaTutorialButton.setOnClickListener(v6 -> {

                                mainView.setVisibility(View.GONE);

                            });
                        });
                    });
                });
            });
        });
        // The overlay is made visible only after all listeners and first-step content are set.
        mainView.setVisibility(View.VISIBLE);

    }

    /**
     * Opens DraftDuelSpinnerActivity, passing formation, first, name, badge and type as intent
     * extras under those exact keys; the receiving screen must read the same keys.
     */
    public void startDuel(boolean first, int formation, String name, int badge, int type) {
        Intent i = new Intent(DraftArenaMenuActivity.this, DraftDuelSpinnerActivity.class);
        i.putExtra("formation",formation);
        i.putExtra("first",first);
        i.putExtra("name",name);
        i.putExtra("badge",badge);
        i.putExtra("type",type);
        startActivity(i);
    }


    /**
     * While true, the overlay tap and back press leave the search running. onResume resets it to
     * false.
     */
    public boolean matched;

    /**
     * Search overlay, shown by startFindingOpponent and hidden by stopFindingOpponent.
     */
    public LinearLayout findingOpponent;
    public Animation myAnim;
    public Animation myAnim1;
    /**
     * Spinner and label inside the overlay, recoloured and relabelled by the search methods.
     */
    SpinKitView spinKitView;
    NTTextView textView;

    /**
     * Supplies the two pages and their custom tab views. Positions 0 and 1 are the only ones used,
     * matching getCount.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {




        /**
         * Indexed by tab position in getTabView, so both arrays must keep the same order as the
         * pages in getItem.
         */
        private final String[] TAB_TITLES = new String[]{
                "RANK",
                "ARENA",
        };

        private final int[] imageResId = {
          R.drawable.rank_img,
          R.drawable.colosseum,
        };

        public SectionsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * Builds a new fragment per call. Any position other than 0 or 1 falls back to a
         * RankFragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new RankFragment();
                case 1:
                    return new ArenaFragment();

            }
            return new RankFragment();

        }

        /**
         * Builds the tab's custom view from the application context, with position 0 starting
         * highlighted. Valid only for positions 0 and 1, the lengths of the two arrays.
         */
        public View getTabView(int position) {
            TradeActivityTab tab = new TradeActivityTab(MyApplication.getContext());
            tab.text = TAB_TITLES[position];
            tab.img = imageResId[position];
            tab.position=position;

            if (position == 0) tab.on = true;
            return tab;
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }
    }

    /**
     * Rank page: one button starts a ranked search and one opens the rank rewards screen.
     */
    public static class RankFragment extends Fragment {

        DraftArenaMenuActivity menu;
        RankRewardsButton rankRewardsButton;
        PlayDraftBattleButton playDraftBattleButton;


        TinyDB tinyDB;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_rank, container, false);

            tinyDB = new TinyDB(getContext());

            // The host must be DraftArenaMenuActivity, since the cast fails for any other context;
            // menu is used to start the search.
            menu = (DraftArenaMenuActivity) getContext();


            playDraftBattleButton = rootView.findViewById(R.id.playDraftBattleButton);
            // Pressed-state pattern used by every button here: ACTION_DOWN sets down and redraws
            // pressed, and ACTION_UP acts only if down is still set. Returning true for every
            // event claims the gesture so the UP arrives here; other actions change nothing.
            playDraftBattleButton.setOnTouchListener( (v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playDraftBattleButton.down = true;
                    playDraftBattleButton.invalidate();
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (playDraftBattleButton.down) {
                        playDraftBattleButton.down = false;
                        playDraftBattleButton.invalidate();

                        // Type 0 marks a search started from the rank page; it is passed on to
                        // enterQueue.
                        menu.startFindingOpponent(0);
                    }
                    return true;
                }

                return true;
            });


            rankRewardsButton = rootView.findViewById(R.id.rankRewardsButton);
            rankRewardsButton.setOnTouchListener( (v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rankRewardsButton.down = true;
                    rankRewardsButton.invalidate();
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (rankRewardsButton.down) {
                        rankRewardsButton.down = false;
                        rankRewardsButton.invalidate();


                        // Opens the rank rewards screen, with the fragment as the starting point.
                        startActivity(new Intent(getContext(),RankRewardsActivity.class));
                    }
                    return true;
                }

                return true;
            });

            return rootView;
        }
    }

    /**
     * Arena page: shows either the enter button, or the arena header with a play or claim button,
     * depending on the arena state stored in TinyDB.
     */
    public static class ArenaFragment extends Fragment {

        public ArenaFragment() {
        }

        TinyDB tinyDB;


        DraftArenaHeader arenaHeader;

        PlayNextMatchButton playNextMatchButton;
        ClaimRewardButton claimRewardButton;
        ArenaRewardsButton arenaRewardsButton;
        EnterArenaButton enterArenaButton;

        DraftArenaMenuActivity menu;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_arena, container, false);
            tinyDB = new TinyDB(getContext());

            // Same host cast as RankFragment; menu also gives access to the activity's countdown
            // handler and header.
            menu = (DraftArenaMenuActivity) getContext();

            arenaHeader = rootView.findViewById(R.id.draft_arena_header);
            claimRewardButton = rootView.findViewById(R.id.claimRewardButton);
            playNextMatchButton = rootView.findViewById(R.id.playNextMatchButton);
            enterArenaButton = rootView.findViewById(R.id.enterArenaButton);
            arenaRewardsButton = rootView.findViewById(R.id.arenaRewardsButton);
            playNextMatchButton.setOnTouchListener((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playNextMatchButton.down = true;
                    playNextMatchButton.invalidate();
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (playNextMatchButton.down) {
                        playNextMatchButton.down = false;
                        playNextMatchButton.invalidate();

                        // Type 1 marks a search started from the arena page.
                        menu.startFindingOpponent(1);
                    }
                    return true;
                }

                return true;
            });

            enterArenaButton.setOnTouchListener((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    enterArenaButton.down = true;
                    enterArenaButton.invalidate();
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (enterArenaButton.down) {
                        enterArenaButton.down = false;
                        enterArenaButton.invalidate();

                        // Entering costs one token. With none left, nothing in TinyDB changes and
                        // only a toast is shown.
                        if (tinyDB.getArenaTokens() > 0) {

                            // Spends the token before marking the arena as entered, then swaps the
                            // enter button for the header and play button without waiting for
                            // onResume.
                            tinyDB.useArenaToken();
                            Toast.makeText(enterArenaButton.mcontext, "YOU HAVE ENTERED THE ARENA", Toast.LENGTH_SHORT).show();
                            tinyDB.enterArena();

                            enterArenaButton.setVisibility(View.GONE);
                            arenaHeader.setVisibility(View.VISIBLE);
                            playNextMatchButton.setVisibility(View.VISIBLE);

                        }
                        else
                            Toast.makeText(enterArenaButton.mcontext, "YOU DO NOT HAVE AN ARENA TOKEN", Toast.LENGTH_SHORT).show();


                    }
                    return true;
                }

                return true;
            });

            claimRewardButton.setOnTouchListener((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    claimRewardButton.down = true;
                    claimRewardButton.invalidate();
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (claimRewardButton.down) {
                        claimRewardButton.down = false;
                        claimRewardButton.invalidate();

                        // After the rewards are claimed, calling onResume directly recomputes the
                        // countdown and the button visibility from the updated stored state,
                        // without waiting for a real lifecycle event.
                        Toast.makeText(getContext(), "REWARDS ADDED TO YOU INVENTORY", Toast.LENGTH_SHORT).show();
                        tinyDB.claimArenaRewards();
                        onResume();

                    }
                    return true;
                }

                return true;
            });

            arenaRewardsButton.setOnTouchListener((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    arenaRewardsButton.down = true;
                    arenaRewardsButton.invalidate();
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (arenaRewardsButton.down) {
                        arenaRewardsButton.down = false;
                        arenaRewardsButton.invalidate();

                        // Opens the screen listing rewards for consecutive arena wins.
                        startActivity(new Intent(getContext(),ArenaRewardsActivity.class));

                    }
                    return true;
                }

                return true;
            });


            return rootView;
        }

        /**
         * Runs when this page becomes current (the adapter's behavior 1) and after claiming
         * rewards. It restarts the header countdown and chooses which buttons show.
         */
        @Override
        public void onResume() {


            // Below 5 tokens the countdown is restarted, with earlier posts removed first so only
            // one loop runs. At 5 or more, the header's token icon is cleared instead.
            if (tinyDB.getArenaTokens() < 5) {
                menu.arenaHandler.removeCallbacksAndMessages(null);
                menu.arenaHandler.post(menu.arenaRunnable);
            }
            else menu.title.image = null;

            // The header reads TinyDB when it draws, so invalidating it makes it show the current
            // wins and results.
            arenaHeader.invalidate();
            // In the arena the enter button hides and the header shows; which action button shows
            // depends on the results list.
            if (tinyDB.inArena()) {

                enterArenaButton.setVisibility(View.GONE);
                arenaHeader.setVisibility(View.VISIBLE);

                ArrayList<Integer> results = tinyDB.getArenaResults();
                if (results != null) {
                    // The claim button replaces play when the results contain a 1, or when wins
                    // reach 12, the last row of arenaPackRewards. Otherwise play shows. A null
                    // results list leaves both buttons as they were.
                    if (results.contains(1)) {
                        playNextMatchButton.setVisibility(View.GONE);
                        claimRewardButton.setVisibility(View.VISIBLE);
                    }
                    else if (tinyDB.getArenaWins() >= 12) {

                        playNextMatchButton.setVisibility(View.GONE);
                        claimRewardButton.setVisibility(View.VISIBLE);
                    }
                    else {
                        playNextMatchButton.setVisibility(View.VISIBLE);
                        claimRewardButton.setVisibility(View.GONE);
                    }
                }


            }
            else {
                // Outside the arena only the enter button is offered.
                enterArenaButton.setVisibility(View.VISIBLE);
                claimRewardButton.setVisibility(View.GONE);
                playNextMatchButton.setVisibility(View.GONE);
            }

            super.onResume();
        }
    }

    /**
     * Translucent panel with a rounded grey outline, clipped to a rounded path.
     */
    public static class BackgroundView extends BasicView {



        public BackgroundView(Context c) {
            super(c);
        }
        public BackgroundView(Context c, AttributeSet attrs) {
            super(c, attrs);

        }

        @Override
        protected void onDraw(Canvas canvas) {


            // Clipping to the rounded path keeps the square fill from showing past the rounded
            // corners.
            canvas.clipPath(path);

            paint.setColor(black);
            // Alpha 100 of 255 lets the screen behind show through the black fill.
            paint.setAlpha(100);
            canvas.drawRect(0,0,mwidth,mheight,paint);

            paint.setColor(gray0);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp*2);
            canvas.drawRoundRect(0,0,mwidth,mheight, dp*5, dp*5,paint);


        }

        /**
         * The clip path is rebuilt on each measure so it follows the view's current size, with
         * corners of 5 dp.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            path.reset();
            path.addRoundRect(0,0,mwidth,mheight, dp*5, dp*5, Path.Direction.CW);
            path.close();
        }
    }
    /**
     * Arena progress panel: twelve squares marking wins and the loss, plus a ring filled by 30
     * degrees per win.
     */
    public static class DraftArenaHeader extends BasicView {


        TinyDB tinyDB;
        Drawable check;
        Drawable ex;

        public DraftArenaHeader(Context c) {
            super(c);
        }
        /**
         * Only this constructor sets tinyDB, check and ex, which onDraw uses, so the view must be
         * created from a layout with attributes.
         */
        public DraftArenaHeader(Context c, AttributeSet attrs) {
            super(c, attrs);
            tinyDB = new TinyDB(mcontext);
            paint.setTypeface(font25_medium);

            check = ContextCompat.getDrawable(mcontext,R.drawable.check);
            ex = ContextCompat.getDrawable(mcontext,R.drawable.exit);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // State is read from TinyDB on each draw, so invalidate() is enough to show changes.
            boolean inArena = tinyDB.inArena();
            ArrayList<Integer> results = tinyDB.getArenaResults();
            int wins = tinyDB.getArenaWins();


            // The fill is drawn as a rounded rect plus a plain rect over the lower half, which
            // rounds only the top corners.
            paint.setColor(black);
            paint.setAlpha(100);
            canvas.drawRoundRect(0,0,mwidth,mheight, dp*5, dp*5,paint);
            canvas.drawRect(0,mheight/2,mwidth,mheight,paint);

            // The outline is a rounded rect twice the view's height, clipped to the path. Only its
            // rounded top shows, and the three lines below draw the square lower sides and bottom
            // edge.
            canvas.save();
            canvas.clipPath(path);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(gray0);
            paint.setStrokeWidth(dp*2);
            canvas.drawRoundRect(0,0,mwidth,mheight*2, dp*5, dp*5,paint);
            canvas.restore();

            canvas.drawLine(0,mheight/2,0,mheight,paint);
            canvas.drawLine(mwidth,mheight/2,mwidth,mheight,paint);
            canvas.drawLine(0,mheight,mwidth,mheight,paint);



            paint.setStyle(Paint.Style.FILL);

            // Tints the loss mark red by multiplying. The filter is cleared after the loop so it
            // applies only to these draws.
            ex.setColorFilter(red0, PorterDuff.Mode.MULTIPLY);

            // Grid of 6 columns in the left three fifths. At mwidth 1080: startXGrid 36, widthGrid
            // 648 − 36 = 612, widthSquare (612 − 5×36) / 6 = 72, and spaceAllocated 108 from one
            // square plus one gap.
            int startXGrid = mwidth/30;
            int widthGrid = mwidth*30/50 - startXGrid;

            int widthSquare = (widthGrid-startXGrid*5)/6;

            int spaceAllocated = widthSquare+startXGrid;

            paint.setStrokeWidth(mwidth/150);
            paint.setStyle(Paint.Style.STROKE);

            paint.setColor(white);
            for (int i = 0 ; i < 12; i ++) {


                // Squares for wins already earned are drawn fully opaque; the rest stay faint at
                // alpha 100.
                paint.setAlpha( i < wins ? 255 : 100);


                // Square i sits in column i % 6 and row i / 6. At mwidth 1080 the columns start at
                // 36, 144 … 576, and the last one ends at 648.
                int x1 = startXGrid + spaceAllocated*(i%6);
                int x2 = x1 + widthSquare;

                // Row 0's bottom sits half a gap above the middle line. At mheight 238, row 0
                // spans y 29 to 101 and row 1, shifted by 108, spans 137 to 209.
                int y1 = mheight/2 - startXGrid/2 - widthSquare + spaceAllocated*(i/6);
                int y2 = mheight/2 - startXGrid/2 + spaceAllocated*(i/6);

                canvas.drawRect(x1,y1,x2,y2,paint);

                // Inside the arena, each won square gets a check. The square at index
                // results.size() − 1 gets the red mark when it is not already a win; for example,
                // 3 wins with 4 results marks square 3.
                if (inArena) {
                    if (i < wins) {
                        check.setBounds(x1,y1,x2,y2);
                        check.draw(canvas);
                    }
                    else if (i == results.size()-1) {
                        ex.setBounds(x1,y1,x2,y2);
                        ex.draw(canvas);
                    }
                }

            }

            ex.clearColorFilter();

            paint.setStyle(Paint.Style.FILL);

            paint.setStrokeWidth(mwidth/50);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(gray0);
            // Ring centred at four fifths of the width and inset by startXGrid. At 1080 × 238 it
            // spans x 781 to 947 and y 36 to 202.
            canvas.drawArc(mwidth*4/5-mheight/2+startXGrid,startXGrid,mwidth*4/5+mheight/2-startXGrid,mheight-startXGrid,0,360,false,paint);
            paint.setColor(blue0);
            // The blue arc starts at 270 degrees (top) and sweeps 30 degrees per win, so 4 wins
            // draws 120 degrees and 12 wins closes the circle.
            canvas.drawArc(mwidth*4/5-mheight/2+startXGrid,startXGrid,mwidth*4/5+mheight/2-startXGrid,mheight-startXGrid,270,wins*30,false,paint);


            paint.setStyle(Paint.Style.FILL);

            paint.setColor(white);
            paint.setTextSize(mheight/6);
            // Centres "N Wins" in the ring; adding a third of the text size to the baseline
            // roughly centres it vertically.
            canvas.drawText(wins+" Wins",mwidth*4/5-paint.measureText(wins+" Wins")/2,mheight/2+paint.getTextSize()/3,paint);


        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // Height is fixed at 238/1080 of the width, so 1080 px wide gives 238 px tall,
            // whatever height the parent offers. The clip path is rebuilt to match.
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = (mwidth*238)/1080;

            path.reset();
            path.addRoundRect(0,0,mwidth,mheight, dp*5, dp*5, Path.Direction.CW);
            path.close();

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight,MeasureSpec.EXACTLY));
        }
    }

    /**
     * Rank panel: current and next rank icons, a bar of wins in the current rank, recent form, win
     * streak and record. Layout positions are computed in onMeasure and the stats are re-read in
     * each onDraw.
     */
    public static class OnlineDraftHeader extends BasicView {



        RankView rankView;
        RankView rankView2;
        TinyDB tinyDB;


        Drawable fire;

        int padding;
        int width;

        /**
         * mid1 and mid2 are the centre lines of the upper and lower rows. The others are x
         * positions of the right-hand section, all set in onMeasure.
         */
        int mid1;
        int mid2;
        int left;
        int right;
        int center;
        int center1;
        int center2;
        int rank2Left;

        RectF barRect = new RectF();

        /**
         * Defaults used until the first onDraw overwrites them from OnlineDraftObject.
         */
        int wins = 0;
        int winsNeeded = 4;
        int winstreak = 0;
        String form = "";
        String record = "0-0";
        int rank = 1;

        public OnlineDraftHeader(Context c) {
            super(c);
        }

        /**
         * Only this constructor creates the rank views, icon and tinyDB that onDraw needs, so the
         * view must come from a layout.
         */
        public OnlineDraftHeader(Context c, AttributeSet attrs) {
            super(c, attrs);


            rankView = new RankView(mcontext);
            rankView2 = new RankView(mcontext);
            fire = ContextCompat.getDrawable(mcontext,R.drawable.fire);
            tinyDB = new TinyDB(mcontext);

            paint.setTypeface(font25_medium);
        }

        @Override
        protected void onDraw(Canvas canvas) {


            // Re-reads the stored draft object on every draw, so any stat change appears after
            // invalidate().
            OnlineDraftObject onlineDraftObject = tinyDB.getOnlineDraftObject();
            winsNeeded = onlineDraftObject.winsNeeded();
            rank = onlineDraftObject.rank;
            wins = onlineDraftObject.currentRankWins;
            form = onlineDraftObject.getForm();
            winstreak = onlineDraftObject.getStreak();
            record = onlineDraftObject.record();

            paint.setColor(black);
            paint.setAlpha(100);
            canvas.drawRoundRect(0,0,mwidth,mheight, dp*5, dp*5,paint);
            canvas.drawRect(0,mheight/2,mwidth,mheight,paint);

            canvas.save();
            canvas.clipPath(path);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(gray0);
            paint.setStrokeWidth(dp*2);
            canvas.drawRoundRect(0,0,mwidth,mheight*2, dp*5, dp*5,paint);
            canvas.restore();

            canvas.drawLine(0,mheight/2,0,mheight,paint);
            canvas.drawLine(mwidth,mheight/2,mwidth,mheight,paint);
            canvas.drawLine(0,mheight,mwidth,mheight,paint);


            paint.setStyle(Paint.Style.FILL);
            // The current rank icon sits at the top left, with size and offset set in onMeasure.
            rankView.setRank(rank);
            rankView.drawToCanvas(canvas);


            // Below rank 100, the next rank is shown with the wins still needed, winsNeeded −
            // wins. With 4 needed and 1 won it reads "In 3" / "Wins".
            if (rank < 100) {
                rankView2.setRank(rank+1);
                rankView2.drawToCanvas(canvas);



                paint.setColor(white);
                paint.setTextSize((mheight * 3) / 20);
                canvas.drawText("In " + (winsNeeded - wins), rank2Left + (mheight*7)/20 + padding, mid1, paint);

                canvas.drawText("Wins", rank2Left + (mheight*7)/20 + padding, mid1 + paint.getTextSize(), paint);
            }





            paint.setColor(gray0);
            // Grey bar with a blue fill in proportion to wins over winsNeeded; 2 of 4 fills half
            // the bar.
            canvas.drawRect(barRect,paint);
            paint.setColor(blue0);
            canvas.drawRect(barRect.left,barRect.top,barRect.left+(barRect.width()*wins)/winsNeeded,barRect.bottom,paint);


            paint.setColor(white);
            paint.setTextSize(barRect.height()*2f/3f);
            canvas.drawText(wins+" Wins",barRect.left+padding,barRect.centerY()+paint.getTextSize()/3f,paint);

            paint.setTextSize(mheight/5);
            paint.setColor(white);
            canvas.drawText("Form:",0+(mheight*13)/40 - paint.measureText("Form:")/2f,mid2+paint.getTextSize()/3,paint);


            // Each form letter gets a square of mheight/6, green for "W" and red otherwise,
            // starting at the bar's left edge and spaced by padding. An empty form shows "N/A".
            if (!form.isEmpty()) {
                int startX = (int) barRect.left;
                int squareSize = mheight/6;
                paint.setTextSize((float) (squareSize));
                for(int i = 0; i < form.length(); i++) {
                    String letter = String.valueOf(form.charAt(i));
                    paint.setColor(letter.equals("W") ? green4 : red0);
                    canvas.drawRect(startX + i*(squareSize+padding),mid2-squareSize/2,startX+i*(squareSize+padding)+squareSize,mid2+squareSize/2,paint);
                    paint.setColor(white);
                    canvas.drawText(letter,startX+i*(padding+squareSize)+(squareSize/2)-paint.measureText(letter)/2,mid2+paint.getTextSize()/3,paint);
                }
            }
            else {
                paint.setColor(blue0);
                canvas.drawText("N/A",barRect.left,mid2+paint.getTextSize()/3f,paint);
            }



            paint.setStrokeWidth(dp);
            paint.setColor(gray0);
            // Vertical divider between the bar column and the streak/record section, inset by 4 ×
            // padding at top and bottom.
            canvas.drawLine(barRect.right+padding*2,padding*4,barRect.right+padding*2,mheight-padding*4,paint);


            paint.setTextSize(mheight/5);


            paint.setColor(white);
            int height = (int) paint.getTextSize();

            // Centres "Win Streak: N" on center. When the fire icon will be drawn, half of its
            // width plus padding is added, so the group shifts left to make room.
            float winStreakLeft = (int) (center - (paint.measureText("Win Streak: "+winstreak)+(winstreak > 1 ? (padding + height)/2 : 0))/2f);
            canvas.drawText("Win Streak: ",winStreakLeft,mid2+paint.getTextSize()/3,paint);
            // Only the streak number is drawn in green, right after the measured label.
            paint.setColor(green24);
            canvas.drawText(String.valueOf(winstreak),winStreakLeft+paint.measureText("Win Streak: "),mid2+paint.getTextSize()/3,paint);


            // The fire icon is added only for streaks above 1, sized to the text height and placed
            // one padding after the number.
            if (winstreak > 1) {
                fire.setBounds((int) (winStreakLeft+paint.measureText("Win Streak: "+winstreak))+padding,mid2-height/2,(int) (winStreakLeft+paint.measureText("Win Streak: "+winstreak))+padding+height,mid2+height/2);
                fire.draw(canvas);
            }

            int height2 = (mheight*7)/20;

            paint.setTextSize((mheight * 3) / 20);

            paint.setColor(white);
            // This local left hides the field of the same name. It centres the icon-plus-text
            // group on center2, with the icon height2 wide and the text after it.
            int left = (int) (center2 - (paint.measureText(mcontext.getString(R.string.record))+padding+height2)/2);
            canvas.drawText("Record",left+height2+padding,mid1,paint);

            paint.setColor(blue0);
            // record here is still the String field; the Drawable local of the same name is
            // declared on the next lines.
            canvas.drawText(record,left+height2+padding,mid1+paint.getTextSize(),paint);

            Drawable record = ContextCompat.getDrawable(mcontext,R.drawable.record);

            record.setBounds(left,mid1-height2/2,left+height2,mid1+height2/2);
            record.draw(canvas);


        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {



            // Same fixed 238/1080 height ratio as DraftArenaHeader. The measurements below are all
            // derived from mheight, so they scale with the width.
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = (mwidth*238)/1080;



            // At mwidth 1080: mheight 238, padding 11, mid1 71 and mid2 190.
            padding = mheight/20;

            mid1 = mheight*6/20;
            mid2 = mheight*16/20;

            int start = padding + mheight*12/20;

            // The bar is sized so ten form squares of mheight/6 with nine padding gaps fit
            // exactly. At 1080 px the bar runs from 153 to 153 + 99 + 390 = 642.
            int rightEnd = start + padding*9 + (mheight/6)*10;

            // The bar is centred on mid1, 4/20 of the height above and below: y 24 to 118 at 238
            // px.
            barRect.set(start,mid1-(mheight*4)/20,rightEnd,mid1+(mheight*4)/20);

            rankView.setWidth((mheight*11)/20);
            rankView.setOffset(padding,padding);

            // The right section runs from four paddings after the bar to two paddings before the
            // edge. At 1080 px that is 686 to 1058, so center is 858, center1 760 and center2 955.
            left = (int) barRect.right+padding*4;
            right = mwidth-padding*2;
            width = right-left;
            center = left + width*37/80;
            center1 = left + width*8/40;
            center2 = left + width*29/40;

            paint.setTextSize((mheight * 3) / 20);
            // Centres the next-rank group (icon of 7/20 height, padding, then the "WINS" width at
            // the label's text size) on center1. The text size is set first so measureText matches
            // onDraw.
            rank2Left = (int) (center1 - ((mheight*7)/20 + paint.measureText("WINS")+padding)/2f);
            rankView2.setWidth((mheight*7)/20);
            // The vertical offset of 7/40 mheight centres the icon, which is 7/20 mheight tall, on
            // mid1.
            rankView2.setOffset(rank2Left, mid1-(mheight*7)/40);

            path.reset();
            path.addRoundRect(0,0,mwidth,mheight, dp*5, dp*5, Path.Direction.CW);
            path.close();

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight,MeasureSpec.EXACTLY));

        }
    }

    /**
     * Arena page button that starts a search of type 1. Text sizes and positions are in 125ths of
     * the height and 50ths of the width.
     */
    public static class PlayNextMatchButton extends NicotomButton {

        TinyDB tinyDB;

        public PlayNextMatchButton(Context c) {
            super(c);
        }
        public PlayNextMatchButton(Context c, AttributeSet attrs) {
            super(c, attrs);
            tinyDB = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas,ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);
            drawDivide(canvas,black);

            paint.setTypeface(font25_bold);
            paint.setTextSize((mheight*17)/125);
            paint.setColor(white);
            canvas.drawText("PLAY ARENA BATTLE",(2*mwidth/50),25*mheight/125,paint);

            drawBorder(canvas);

            paint.setColor(white);
            paint.setTypeface(font25_medium);
            paint.setTextSize((9*mheight)/125);
            canvas.drawText("Find a Draft Opponent",(2*mwidth)/50,37*mheight/125,paint);


            Drawable pickImg = ContextCompat.getDrawable(mcontext,R.drawable.arena_pick_img);
            Drawable arenaImg = ContextCompat.getDrawable(mcontext,R.drawable.fut25_gold_arena);

            // Two pick images centred at one third and two thirds of the width, each mwidth/5
            // wide, with height scaled by the intrinsic aspect. For a 200 × 300 image at mwidth
            // 1000, the half-height is 300 × 1000 / (10 × 200) = 150.
            pickImg.setBounds(10*mwidth/30-mwidth/10,12*mheight/20-pickImg.getIntrinsicHeight()*mwidth/(10*pickImg.getIntrinsicWidth()),10*mwidth/30+mwidth/10,12*mheight/20+pickImg.getIntrinsicHeight()*mwidth/(10*pickImg.getIntrinsicWidth()));
            pickImg.draw(canvas);
            pickImg.setBounds(20*mwidth/30-mwidth/10,12*mheight/20-pickImg.getIntrinsicHeight()*mwidth/(10*pickImg.getIntrinsicWidth()),20*mwidth/30+mwidth/10,12*mheight/20+pickImg.getIntrinsicHeight()*mwidth/(10*pickImg.getIntrinsicWidth()));
            pickImg.draw(canvas);

            // The arena image is centred, a quarter of the width wide, scaled the same way and
            // centred at 12/20 of the height like the picks.
            arenaImg.setBounds(mwidth/2-mwidth/8,12*mheight/20-arenaImg.getIntrinsicHeight()*mwidth/(8*arenaImg.getIntrinsicWidth()),mwidth/2+mwidth/8,12*mheight/20+arenaImg.getIntrinsicHeight()*mwidth/(8*arenaImg.getIntrinsicWidth()));
            arenaImg.draw(canvas);

            canvas.restore();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);


            // The divide position is set after super.onMeasure, at three fifths of the measured
            // width.
            setPathDivide(mwidth*3/5);
        }
    }

    /**
     * Shows the two packs due for the current win count, read from arenaPackRewards[wins], with
     * their images and wrapped names.
     */
    public static class ClaimRewardButton extends NicotomButton {

        TinyDB tinyDB;

        public ClaimRewardButton(Context c) {
            super(c);
        }
        public ClaimRewardButton(Context c, AttributeSet attrs) {
            super(c, attrs);
            tinyDB = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // wins selects the reward row, so it must stay between 0 and 12, the rows of
            // arenaPackRewards.
            int wins = tinyDB.getArenaWins();

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas,ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);
            drawDivide(canvas,black);

            drawBorder(canvas);
            paint.setTypeface(font25_bold);
            paint.setTextSize((mheight*17)/125);
            paint.setColor(white);
            canvas.drawText("CLAIM ARENA REWARDS",(2*mwidth/50),25*mheight/125,paint);


            paint.setColor(white);
            paint.setTypeface(font25_medium);
            paint.setTextSize((9*mheight)/125);
            canvas.drawText("Claim your pack rewards, and exit the Draft Arena",(2*mwidth)/50,37*mheight/125,paint);

            HashMap<String, PackStoreActivity.Pack> packs = PackStoreActivity.Pack.packs;

            // Columns 0 and 2 are keys into the pack map; columns 1 and 3 are the quantities shown
            // with them.
            PackStoreActivity.Pack pack1 = packs.get(arenaPackRewards[wins][0]);
            PackStoreActivity.Pack pack2 = packs.get(arenaPackRewards[wins][2]);

            // A quantity of "1" adds nothing. Any other value adds " x" and the count, so "3"
            // gives the pack name followed by " x3".
            String str1 = pack1.name+(arenaPackRewards[wins][1].equals("1") ? "" : " x"+arenaPackRewards[wins][1]);
            String str2 = pack2.name+(arenaPackRewards[wins][3].equals("1") ? "" : " x"+arenaPackRewards[wins][3]);

            paint.setColor(white);
            paint.setTextSize((mheight*9)/125);

            // Names wrap to 17/40 of the width, then each line is centred under its pack at 11/40
            // or 29/40 of the width, stacked down from 110/125 of the height.
            ArrayList<String> list = ListsAndArrays.brokenUpString(paint, str1, (17*mwidth)/40,null);
            ArrayList<String> list2 = ListsAndArrays.brokenUpString(paint, str2, (17*mwidth)/40,null);

            for (int i = 0; i < list.size(); i++) {
                canvas.drawText(list.get(i),11*mwidth/40 - paint.measureText(list.get(i))/2,110*mheight/125+i*paint.getTextSize(),paint);
            }
            for (int i = 0; i < list2.size(); i++) {
                canvas.drawText(list2.get(i),29*mwidth/40 - paint.measureText(list2.get(i))/2,110*mheight/125+i*paint.getTextSize(),paint);
            }

            Drawable packImg1 = ContextCompat.getDrawable(mcontext,pack1.drawable);
            Drawable packImg2 = ContextCompat.getDrawable(mcontext,pack2.drawable);

            // Each pack image is 52/125 of the height tall, with width from its intrinsic ratio. A
            // 300 × 400 image in a 250 px tall button gets height 104 and width 78, centred at
            // 70/125 of the height.
            float ratio1 = (float) packImg1.getIntrinsicWidth()/packImg1.getIntrinsicHeight();
            int height = (mheight * 52)/125;
            packImg1.setBounds((int) (11*mwidth/40-(height*ratio1)/2),70*mheight/125-height/2,(int) (11*mwidth/40+(height*ratio1)/2),70*mheight/125+height/2);
            packImg1.draw(canvas);
            float ratio2 = (float) packImg2.getIntrinsicWidth()/packImg2.getIntrinsicHeight();

            packImg2.setBounds((int) (29*mwidth/40-(height*ratio2)/2),70*mheight/125-height/2,(int) (29*mwidth/40+(height*ratio2)/2),70*mheight/125+height/2);
            packImg2.draw(canvas);
            canvas.restore();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);


            setPathDivide(mwidth*3/5);
        }
    }

    /**
     * Arena page button shown outside the arena; its touch handler in ArenaFragment spends the
     * token.
     */
    public static class EnterArenaButton extends NicotomButton {

        Drawable token;
        Drawable img;

        public EnterArenaButton(Context c) {
            super(c);
        }
        public EnterArenaButton(Context c, AttributeSet attrs) {
            super(c, attrs);
            token = ContextCompat.getDrawable(mcontext,R.drawable.arena_token);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas,ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);
            drawDivide(canvas,black);
            drawBorder(canvas);

            paint.setTypeface(font25_bold);
            paint.setTextSize((mheight*17)/125);
            paint.setColor(white);
            canvas.drawText("ENTER DRAFT ARENA",(2*mwidth/50),25*mheight/125,paint);



            paint.setColor(white);
            paint.setTypeface(font25_medium);
            paint.setTextSize((9*mheight)/125);
            canvas.drawText("Cost: 1",(2*mwidth)/50,37*mheight/125,paint);


            img = ContextCompat.getDrawable(mcontext,R.drawable.arena_token_small);
            // The small token icon is 3/50 of the width square, placed after the measured "Cost: 1
            // " text and centred vertically on the text's approximate middle (baseline minus a
            // third of the size).
            int width = (int) ((float) (mwidth*3)/50);

            img.setBounds( (int) (2*mwidth/50+paint.measureText("Cost: 1  ")),
                    (int) (37*mheight/125-paint.getTextSize()/3-width/2),
                    (int) (2*mwidth/50+paint.measureText("Cost: 1  ")+width),
                    (int) (37*mheight/125-paint.getTextSize()/3+width/2));
            img.draw(canvas);


            paint.setTextSize((9*mheight)/125);

            // The description wraps to 46/50 of the width, and its lines stack down from 105/125
            // of the height.
            ArrayList<String> list = ListsAndArrays.brokenUpString(paint, "Win up to 12 Consecutive Draft Battles to Win Exclusive Rewards", (46*mwidth)/50,null);
            for (int i = 0; i < list.size(); i++) {
                canvas.drawText(list.get(i),2*mwidth/50,105*mheight/125+i*paint.getTextSize(),paint);
            }

            Drawable cupImg = ContextCompat.getDrawable(mcontext,R.drawable.arena_icon);





            // Cup icon, a square of side mheight/3, centred horizontally at 55/100 of the height.
            cupImg.setBounds(mwidth/2-mheight/6,55*mheight/100-mheight/6,mwidth/2+mheight/6,55*mheight/100+mheight/6);
            cupImg.draw(canvas);

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);


            setPathDivide(mwidth*3/5);
        }
    }

    /**
     * Arena page button that opens the arena rewards screen.
     */
    public static class ArenaRewardsButton extends NicotomButton {

        public ArenaRewardsButton(Context c) {
            super(c);
        }
        public ArenaRewardsButton(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas,ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);
            drawDivide(canvas,black);

            drawBorder(canvas);
            paint.setTypeface(font25_bold);
            paint.setTextSize((mheight*23)/125);
            paint.setColor(white);
            canvas.drawText("ARENA REWARDS",(2*mwidth/50),40*mheight/125,paint);

            paint.setTypeface(font25_medium);
            paint.setTextSize((mheight*17)/125);
            paint.setColor(white);
            canvas.drawText("Check Awards for consecutive Arena Wins",(2*mwidth)/50,60*mheight/125,paint);

            Drawable rewardImg = ContextCompat.getDrawable(mcontext,R.drawable.arena_reward_img);

            // Square reward image of side 2 × mwidth/9, centred at four fifths of the width and
            // half the height.
            rewardImg.setBounds(4*mwidth/5-mwidth/9,mheight/2-mwidth/9,4*mwidth/5+mwidth/9,mheight/2+mwidth/9);
            rewardImg.draw(canvas);

            canvas.restore();

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);


            setPathDivide(mwidth*3/5);
        }
    }

    /**
     * Rank page button that starts a search of type 0.
     */
    public static class PlayDraftBattleButton extends NicotomButton {

        TinyDB tinyDB;

        public PlayDraftBattleButton(Context c) {
            super(c);
        }

        public PlayDraftBattleButton(Context c, AttributeSet attrs) {
            super(c, attrs);
            tinyDB = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas,ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);

            drawDivide(canvas,black);



            paint.setTypeface(font25_bold);
            paint.setTextSize((mheight*17)/125);
            paint.setColor(white);
            canvas.drawText("PLAY DRAFT BATTLE",(2*mwidth/50),25*mheight/125,paint);


            drawBorder(canvas);

            paint.setColor(white);
            paint.setTypeface(font25_medium);
            paint.setTextSize((9*mheight)/125);
            canvas.drawText("Find a Draft Opponent",(2*mwidth)/50,37*mheight/125,paint);



            Drawable draft = ContextCompat.getDrawable(mcontext,R.drawable.draft_img_2);

            // The draft image spans from 1/10 to 9/10 of the width and is 2/5 of the width tall,
            // centred at 13/20 of the height.
            draft.setBounds(mwidth/10,13*mheight/20-(mwidth*4)/20,9*mwidth/10,13*mheight/20+(mwidth*4)/20);
            draft.draw(canvas);



            canvas.restore();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);


            setPathDivide(mwidth*3/5);
        }
    }

    /**
     * Rank page button that opens the rank rewards screen. Its layout matches ArenaRewardsButton.
     */
    public static class RankRewardsButton extends NicotomButton {

        public RankRewardsButton(Context c) {
            super(c);
        }

        public RankRewardsButton(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            drawBackgroundImage(canvas,ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);

            drawDivide(canvas,black);


            drawBorder(canvas);

            paint.setTypeface(font25_bold);
            paint.setTextSize((mheight*23)/125);
            paint.setColor(white);
            canvas.drawText("RANKS REWARDS",(2*mwidth/50),40*mheight/125,paint);

            paint.setTypeface(font25_medium);
            paint.setTextSize((mheight*17)/125);
            paint.setColor(white);
            canvas.drawText("Check Awards for Ranking up",(2*mwidth)/50,60*mheight/125,paint);


            Drawable rewardImg = ContextCompat.getDrawable(mcontext,R.drawable.reward_img);

            // Same placement as the arena rewards image: a square of side 2 × mwidth/9 centred at
            // four fifths of the width.
            rewardImg.setBounds(4*mwidth/5-mwidth/9,mheight/2-mwidth/9,4*mwidth/5+mwidth/9,mheight/2+mwidth/9);
            rewardImg.draw(canvas);

            canvas.restore();
        }


        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);


            setPathDivide(mwidth*3/5);
        }
    }



    /**
     * Switches the overlay to its found state. stopFindingOpponent puts back the purple spinner
     * and search text.
     */
    public void foundOpponent() {
        spinKitView.setColor(green24);
        textView.setText("Opponent Found!");
    }

    /**
     * Checks run in order: no connection shows one toast, no signed-in Firebase user shows
     * another, and only then does a search start with the overlay faded in.
     */
    public void startFindingOpponent(int type) {

        if (!HomeMenuActivity.isOnline()) Toast.makeText( this, "Connect To The Internet to Search For an Opponent", Toast.LENGTH_SHORT).show();
        else if (FirebaseAuth.getInstance().getCurrentUser() == null) Toast.makeText(this, "YOU MUST LOGIN TO USE THIS FEATURE", Toast.LENGTH_SHORT).show();
        else {
            spinKitView.setColor(purple);
            textView.setText("Finding Opponent...");
            findingOpponent.startAnimation(myAnim);
            findingOpponent.setVisibility(View.VISIBLE);

            // Each search gets a new FirebaseDraftDuel, back-referenced to this activity through
            // menu. type (0 from the rank page, 1 from the arena page) is passed to enterQueue.
            firebaseDraftDuel = new FirebaseDraftDuel();
            firebaseDraftDuel.arenaMenu = menu;
            firebaseDraftDuel.enterQueue(type);
        }
    }

    /**
     * Hides the overlay with a fade-out whether or not a search exists, so the overlay tap always
     * closes it.
     */
    public void stopFindingOpponent() {
        findingOpponent.startAnimation(myAnim1);
        findingOpponent.setVisibility(View.GONE);

        // When a search exists, its back-reference is cleared, deleteDraftIfExists is called and
        // its duelListener is removed if set. Nulling the field then makes onBackPressed skip
        // cancelling.
        if (firebaseDraftDuel != null) {
            firebaseDraftDuel.arenaMenu = null;
            firebaseDraftDuel.deleteDraftIfExists();

            if (firebaseDraftDuel.duelListener != null) firebaseDraftDuel.duelListener.remove();
            firebaseDraftDuel = null;
        }
        // Resets the spinner and label to the search state, so the next opened overlay starts
        // purple even after foundOpponent.
        spinKitView.setColor(purple);
        textView.setText("Finding Opponent...");

    }

}
