/*
 * Runs the main menu: a four-page ViewPager of fragments kept in step with a TabLayout of custom
 * tabs, plus overlay panels for the daily reward, the rate prompt and live offers. onCreate wires
 * the views and, only on a fresh start, counts the visit and does the start-up work. onResume
 * refreshes the header and badges, opens queued cards, and shows a pending reward or a due prompt.
 * Live offers come from static fields of the Firebase live classes, and a main-thread tick updates
 * their countdowns each second while the menu is resumed. Menu buttons share pressTouch and read
 * TinyDB values when drawn.
 */
package developers.nicotom.nt25.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;

import developers.nicotom.nt25.IAPHelper;
import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.SettingsLayout;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.firebase.FirebaseBid;
import developers.nicotom.nt25.firebase.FirebaseLiveDatabase;
import developers.nicotom.nt25.firebase.FirebaseLiveDraftObjective;
import developers.nicotom.nt25.firebase.FirebaseLivePack;
import developers.nicotom.nt25.firebase.FirebaseLiveRewardedAd;
import developers.nicotom.nt25.firebase.FirebaseUserProfile;
import developers.nicotom.nt25.views.DailyRewardsView;
import developers.nicotom.nt25.views.DailyRewardsViewBorder;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.HomeMenuTab;
import developers.nicotom.nt25.views.LiveContentButton;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Main menu: a header with settings, four tabs (Home, Play, Club, Store) of menu buttons, the
 * daily reward, the rate prompt and the live content panel. It also runs the start-up work that
 * nothing else calls.
 */
public class HomeMenuActivity extends NTActivity {

    /**
     * The rate prompt shows on the RATE_FIRST-th visit of the menu and then every RATE_EVERY
     * visits, until the player rates or asks not to see it again.
     */
    static final int RATE_FIRST = 5;
    static final int RATE_EVERY = 10;

    /**
     * Passed to Appodeal.initialize in startUpWork.
     */
    static final String APPODEAL_APP_KEY = "00000000000000000000000000000000000000000000000";
    /**
     * Ad unit that watchLiveAd loads its rewarded ad from.
     */
    static final String REWARDED_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Request code for the location prompt; onRequestPermissionsResult acts only on results that
     * carry it.
     */
    static final int LOCATION_REQUEST = 1;

    /**
     * Created in onCreate; every stored value this activity reads or changes (coins, points,
     * packs, visits, rewards) goes through it.
     */
    TinyDB tinyDB;

    TabLayout tabLayout;
    ViewPager viewPager;

    HeaderView headerView;
    SettingsLayout settingsLayout;

    DailyRewardsView dailyRewards;
    DailyRewardsViewBorder dailyRewardsBorder;
    LinearLayout dailyRewardsLayout;
    ScrollView dailyRewardsScroll;

    LinearLayout ratingLayout;
    /**
     * Set only when this creation counted a visit that falls on the prompt schedule; onResume
     * shows the prompt and clears the flag once the daily reward is not on screen.
     */
    boolean rateDue = false;

    LiveContentButton liveContentButton;
    LinearLayout liveLayout;
    LinearLayout liveScrollLayout;
    FirebaseLivePack.LivePackView livePackView;
    FirebaseLiveRewardedAd.LiveRewardedAdView liveRewardedAdView;
    /**
     * Blocks a second rewarded-ad load while one is in flight; both load callbacks clear it.
     */
    boolean loadingAd = false;

    /**
     * Main-looper handler for liveRunnable; onResume starts the tick and onPause removes it, so
     * countdowns run only while the menu is in front.
     */
    Handler liveHandler = new Handler(Looper.getMainLooper());
    Runnable liveRunnable;

    /**
     * Loaded once and shared by every panel that fades in or out.
     */
    Animation fadeIn;
    Animation fadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        tinyDB = new TinyDB(this);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);

        // The header opens the settings panel, and the panel refreshes the header when it closes.
        headerView = findViewById(R.id.headerView);
        settingsLayout = findViewById(R.id.settingsLayout);
        headerView.showSettings = true;
        headerView.settingsLayout = settingsLayout;
        settingsLayout.header = headerView;

        // With this behaviour only the page on screen reaches onResume, so the fragments' onResume
        // refreshes run each time their page becomes current, not for every kept page.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(mSectionsPagerAdapter);
        // All four pages are kept, so every menu button exists as soon as the pager is laid out.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = findViewById(R.id.tabs);
        // Tabs draw their own selected state through the "on" flag.
        tabLayout.setSelectedTabIndicator(null);

        // These two listeners keep tabs and pager in step both ways: swiping selects the tab, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < 4; i++) {
                    // The cast relies on every tab's custom view being the HomeMenuTab that
                    // getTabView builds.
                    HomeMenuTab tab = (HomeMenuTab) tabLayout.getTabAt(i).getCustomView();
                    tab.on = position == i;
                    tab.invalidate();
                }
            }
        });

        // Installs the custom tab views; the bound of 4 matches getCount and the loop in the page
        // listener above.
        for (int i = 0; i < 4; i++) {
            tabLayout.getTabAt(i).setCustomView(mSectionsPagerAdapter.getTabView(i));
        }

        dailyRewards = findViewById(R.id.dailyRewards);
        dailyRewardsBorder = findViewById(R.id.dailyRewardsBorder);
        dailyRewardsLayout = findViewById(R.id.dailyRewardsLayout);
        dailyRewardsScroll = findViewById(R.id.dailyRewardsScroll);
        // The daily reward view is handed its border, frame and scroll container so it can drive
        // them itself.
        dailyRewards.border = dailyRewardsBorder;
        dailyRewards.frame = dailyRewardsLayout;
        dailyRewards.scrollView = dailyRewardsScroll;
        // The view pays the reward itself and hides the frame when it does; the pending flag is
        // cleared here once that has happened.
        dailyRewards.setOnTouchListener((v, event) -> {
            // The listener runs the view's own touch handling itself, so it can compare the
            // frame's visibility before and after and catch the moment the reward is paid.
            boolean wasShown = dailyRewardsLayout.getVisibility() == View.VISIBLE;
            boolean result = v.onTouchEvent(event);
            if (wasShown && dailyRewardsLayout.getVisibility() != View.VISIBLE) {
                // Clears the pending reward so checkDailyRewards does not show it again, then
                // redraws the badges the reward may have changed.
                tinyDB.rewardsClaimed();
                refreshTabs();
            }
            return result;
        });

        // A visit is counted only on a fresh start, so a recreation such as a rotation does not
        // advance the rate schedule.
        setUpRating(savedInstanceState == null);
        setUpLiveContent();

        if (savedInstanceState == null)
            startUpWork();
    }

    /**
     * Work done once when the menu is first created: face refresh, live cards and objectives, the
     * ad SDK, and the online profile sync.
     */
    void startUpWork() {
        tinyDB.refreshImages();
        FirebaseLiveDatabase.addNewCards(this, null);
        FirebaseLiveDraftObjective.updateLiveObjectives(null);

        // The ad SDK starts only when the "ads" flag is set, and it is given the stored "consent"
        // flag.
        if (tinyDB.getBoolean("ads"))
            Appodeal.initialize(this, APPODEAL_APP_KEY, Appodeal.INTERSTITIAL | Appodeal.BANNER, tinyDB.getBoolean("consent"));

        // Profile sync and location both need a network and a signed-in Firebase user.
        if (isOnline() && FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseUserProfile.syncOnlineProfile(false);
            // Either location grant is enough to send the location at once; otherwise only coarse
            // location is requested, and onRequestPermissionsResult sends it if the player grants
            // it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                FirebaseUserProfile.updateUserLocation(LocationServices.getFusedLocationProviderClient(this), this);
            else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled prompt gives an empty grantResults, so the length is checked before the
        // first result is read.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            FirebaseUserProfile.updateUserLocation(LocationServices.getFusedLocationProviderClient(this), this);
    }

    /**
     * Looks for sold and expired market listings. The view is the transfer market button, which
     * shows the "sold" mark.
     */
    void checkBids(View transferMarketButton) {
        // Called from StoreFragment.onStart with its transfer market button; it does nothing
        // offline or signed out.
        if (isOnline() && FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseBid.getExecutedBids(transferMarketButton, this);
            FirebaseBid.getExpiredBids(transferMarketButton);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the menu, so values changed by other screens show in the header
        // and on the badges.
        headerView.set();
        refreshTabs();

        // A card a screen queued before finishing back here (an XP reward) is handed out as the
        // other screens hand out theirs.
        ArrayList<Integer> newItems = tinyDB.getNewItems();
        // The queue is cleared right after the pack contents screen is started, so each queued
        // card is shown once.
        if (newItems.size() > 0) {
            Intent intent = new Intent(this, PackContentsActivity.class);
            intent.putExtra("packContents", newItems);
            startActivity(intent);
            tinyDB.clearNewItems();
        }

        // The daily reward check comes before the rate prompt, so the prompt waits while the
        // reward is on screen and rateDue stays set until a resume without it.
        checkDailyRewards();
        if (rateDue && dailyRewardsLayout.getVisibility() != View.VISIBLE) {
            rateDue = false;
            ratingLayout.setVisibility(View.VISIBLE);
            ratingLayout.startAnimation(fadeIn);
        }

        // Removing before posting keeps a single tick chain running, even if onResume runs again
        // before an onPause.
        liveHandler.removeCallbacks(liveRunnable);
        liveHandler.post(liveRunnable);
    }

    @Override
    protected void onPause() {
        // Stops the one-second live tick while the menu is not in front.
        liveHandler.removeCallbacks(liveRunnable);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back closes the live panel first, then the rate prompt, and only then leaves the menu.
        if (liveLayout.getVisibility() == View.VISIBLE) {
            hide(liveLayout);
            return;
        }
        if (ratingLayout.getVisibility() == View.VISIBLE) {
            hide(ratingLayout);
            return;
        }
        super.onBackPressed();
    }

    void hide(View v) {
        // The fade still plays after the view turns invisible, because its parent keeps drawing a
        // view that has a running animation.
        v.startAnimation(fadeOut);
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * Redraws the tab badges (packs, XP rewards) and the menu buttons that show stored values.
     */
    void refreshTabs() {
        // Tabs that have no custom view yet are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = tabLayout.getTabAt(i).getCustomView();
            if (tab != null) tab.invalidate();
        }
        viewPager.invalidate();
        // These buttons live in the pager's fragment views, which findViewById reaches through the
        // activity's hierarchy; an id whose page view is not built yet gives null and is skipped.
        for (int id : new int[]{R.id.packButton, R.id.transferlist_button, R.id.xp_rewards_button}) {
            View v = findViewById(id);
            if (v != null) v.invalidate();
        }
    }

    // ------------------------------------------------------------------------------------------
    // Daily rewards

    /**
     * A new calendar day makes a reward pending; a pending reward is shown until it is claimed.
     */
    void checkDailyRewards() {
        if (tinyDB.newDay())
            tinyDB.rewardsReady();
        // The pending flag is cleared in this file only by the claim in onCreate's touch listener,
        // so an unclaimed reward is shown again on each resume; a frame already on screen is left
        // alone so its animation does not restart.
        if (tinyDB.getRewardsReady() && dailyRewardsLayout.getVisibility() != View.VISIBLE)
            showDailyRewards();
    }

    void showDailyRewards() {
        // The day index goes to both the view and its border so they mark the same day.
        int dayOn = tinyDB.getDailyRewardsDayOn();
        dailyRewards.dayOn = dayOn;
        dailyRewardsBorder.dayOn = dayOn;
        // The view is laid out again for the new day, while the border only needs a redraw.
        dailyRewards.requestLayout();
        dailyRewardsBorder.invalidate();
        dailyRewardsLayout.setVisibility(View.VISIBLE);
        dailyRewardsLayout.startAnimation(fadeIn);
        // Posted so the view is measured for the new day before it scrolls to it.
        dailyRewardsLayout.post(() -> dailyRewards.startAnimation());
    }

    // ------------------------------------------------------------------------------------------
    // Rate prompt

    void setUpRating(boolean countVisit) {
        ratingLayout = findViewById(R.id.ratingLayout);
        Button gotorateus = findViewById(R.id.gotorateus);
        TextView dontseeagain = findViewById(R.id.dontseeagain);
        TextView exitRate1 = findViewById(R.id.exit_rate1);
        TextView exitRate2 = findViewById(R.id.exit_rateus2);
        TextView rateDesc = findViewById(R.id.rate_home_desc);

        gotorateus.setTypeface(font25_medium);
        dontseeagain.setTypeface(font25_medium);
        exitRate1.setTypeface(font25_medium);
        exitRate2.setTypeface(font25_medium);
        rateDesc.setTypeface(font25_medium);

        // With RATE_FIRST 5 and RATE_EVERY 10, visits 5, 15, 25 and so on make the prompt due,
        // because (visits - 5) % 10 is 0 there; visit 12 gives 7 and is skipped.
        if (countVisit) {
            tinyDB.visitedMenu();
            int visits = tinyDB.getNewUserValue();
            rateDue = !tinyDB.hasRated() && visits >= RATE_FIRST && (visits - RATE_FIRST) % RATE_EVERY == 0;
        }

        // Rating marks the app as rated before leaving, so the prompt never comes back; the store
        // app link is tried first, and the web page is used when no app handles it.
        gotorateus.setOnClickListener(v -> {
            tinyDB.ratedApp();
            hide(ratingLayout);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        // Asking not to see it again is stored the same way as rating.
        dontseeagain.setOnClickListener(v -> {
            tinyDB.ratedApp();
            hide(ratingLayout);
        });
        // The two exit links only hide the prompt, so it can return on the schedule.
        exitRate1.setOnClickListener(v -> hide(ratingLayout));
        exitRate2.setOnClickListener(v -> hide(ratingLayout));
    }

    // ------------------------------------------------------------------------------------------
    // Live content

    void setUpLiveContent() {
        liveContentButton = findViewById(R.id.live_content_button);
        liveLayout = findViewById(R.id.live_layout);
        liveScrollLayout = findViewById(R.id.live_scroll_layout);
        ((TextView) findViewById(R.id.live_title)).setTypeface(font25_bold);

        // The live button uses the shared press handling, which fires the click listener that
        // opens the panel.
        liveContentButton.setOnTouchListener((v, event) -> pressTouch(liveContentButton, event));
        liveContentButton.setOnClickListener(v -> {
            liveLayout.setVisibility(View.VISIBLE);
            liveLayout.startAnimation(fadeIn);
        });
        // Tapping the backdrop around the list closes the panel.
        liveLayout.setOnClickListener(v -> hide(liveLayout));

        // Updates the countdowns and posts itself again one second later, forming the chain that
        // onResume starts and onPause stops.
        liveRunnable = new Runnable() {
            @Override
            public void run() {
                updateLiveTimes();
                liveHandler.postDelayed(this, 1000);
            }
        };

        // The views read the static fields in their constructors, so they are built only once the
        // documents have been read.
        FirebaseLivePack.updateLivePack(() -> {
            // The read can finish after the menu has closed, so nothing is built then.
            if (isFinishing() || isDestroyed()) return;
            // The old view is removed first, so a repeated callback replaces the offer rather than
            // adding a second view.
            if (livePackView != null) liveScrollLayout.removeView(livePackView);
            livePackView = null;
            if (livePackLive()) {
                // An image name with no matching drawable resource falls back to "live_pack"
                // before the view reads it.
                if (getResources().getIdentifier(FirebaseLivePack.image, "drawable", getPackageName()) == 0)
                    FirebaseLivePack.image = "live_pack";
                livePackView = new FirebaseLivePack.LivePackView(this);
                livePackView.setOnTouchListener(this::onLivePackTouch);
                // Index 0 keeps the pack above the ad offer, whichever read finishes first.
                liveScrollLayout.addView(livePackView, 0, liveParams());
            }
            // Updated at once, so the live button appears without waiting for the next tick.
            updateLiveTimes();
        });
        FirebaseLiveRewardedAd.updateLiveRewardedAd(() -> {
            if (isFinishing() || isDestroyed()) return;
            if (liveRewardedAdView != null) liveScrollLayout.removeView(liveRewardedAdView);
            liveRewardedAdView = null;
            if (liveAdLive()) {
                liveRewardedAdView = new FirebaseLiveRewardedAd.LiveRewardedAdView(this);
                liveRewardedAdView.setOnTouchListener(this::onLiveAdTouch);
                // The ad offer is appended, so it sits below the pack.
                liveScrollLayout.addView(liveRewardedAdView, liveParams());
            }
            updateLiveTimes();
        });
    }

    LinearLayout.LayoutParams liveParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp in pixels: at density 2 this is a 16 px margin on the left, top and right, with
        // none at the bottom.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, 0);
        return params;
    }

    static boolean livePackLive() {
        // An offer counts as live only with its flag set, a name and an image, copies left and an
        // expiry still in the future; any failed check hides it.
        return FirebaseLivePack.live && FirebaseLivePack.name != null && FirebaseLivePack.image != null
                && FirebaseLivePack.howManyAvailable > 0 && FirebaseLivePack.expiry != null
                && FirebaseLivePack.expiry.compareTo(Timestamp.now()) > 0;
    }

    static boolean liveAdLive() {
        // The same checks for the ad offer, where an id of 0 counts as no offer.
        return FirebaseLiveRewardedAd.live && FirebaseLiveRewardedAd.id != 0 && FirebaseLiveRewardedAd.name != null
                && FirebaseLiveRewardedAd.availableNumber > 0 && FirebaseLiveRewardedAd.expiry != null
                && FirebaseLiveRewardedAd.expiry.compareTo(Timestamp.now()) > 0;
    }

    static long secondsLeft(Timestamp expiry) {
        // Whole seconds to expiry and never negative: an expiry 90.5 s away gives 90, and one
        // already past gives 0.
        return Math.max(0, (expiry.toDate().getTime() - System.currentTimeMillis()) / 1000);
    }

    /**
     * Runs every second: updates the expiry texts, drops expired offers, and shows the live button
     * with the time to the first expiry while any offer is left.
     */
    void updateLiveTimes() {
        // -1 stands for no offer left; otherwise left ends as the smaller of the offers' remaining
        // seconds.
        long left = -1;
        if (livePackView != null) {
            if (livePackLive()) {
                long s = secondsLeft(FirebaseLivePack.expiry);
                livePackView.time = timeString(s);
                livePackView.invalidate();
                left = s;
            } else {
                // An offer that stopped being live is dropped here, so expiry or a sold-out count
                // removes its view within a second.
                liveScrollLayout.removeView(livePackView);
                livePackView = null;
            }
        }
        if (liveRewardedAdView != null) {
            if (liveAdLive()) {
                long s = secondsLeft(FirebaseLiveRewardedAd.expiry);
                liveRewardedAdView.time = timeString(s);
                liveRewardedAdView.invalidate();
                // With 300 s left on the pack and 120 s on the ad, left is 120, so the button
                // counts down to the first expiry.
                left = left < 0 ? s : Math.min(left, s);
            } else {
                liveScrollLayout.removeView(liveRewardedAdView);
                liveRewardedAdView = null;
            }
        }
        // With nothing left the button goes, and a panel that is open is closed.
        if (left < 0) {
            liveContentButton.setVisibility(View.GONE);
            if (liveLayout.getVisibility() == View.VISIBLE) liveLayout.setVisibility(View.INVISIBLE);
        } else {
            // The button reads left when it redraws.
            liveContentButton.left = left;
            liveContentButton.setVisibility(View.VISIBLE);
            liveContentButton.invalidate();
        }
    }

    /**
     * The live pack view has no touch handling of its own: a tap on the open coin or point button
     * buys the pack, any other tap opens or closes the view.
     */
    boolean onLivePackTouch(View v, MotionEvent event) {
        FirebaseLivePack.LivePackView p = (FirebaseLivePack.LivePackView) v;
        float x = event.getX(), y = event.getY();
        // DOWN decides what is pressed: the coin or point button only while the view is open and
        // enabled and the touch is inside its rect, and otherwise the whole view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (p.open && p.enabled && p.coinRect.contains(x, y)) p.coinDown = true;
            else if (p.open && p.enabled && p.pointRect.contains(x, y)) p.pointDown = true;
            else p.down = true;
            p.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (p.coinDown) {
                p.coinDown = false;
                if (p.coinRect.contains(x, y)) buyLivePack(true);
            } else if (p.pointDown) {
                p.pointDown = false;
                if (p.pointRect.contains(x, y)) buyLivePack(false);
            } else if (p.down) {
                p.down = false;
                if (p.enabled) {
                    if (p.open) p.close();
                    else p.open();
                }
            }
            p.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            p.down = p.coinDown = p.pointDown = false;
            p.invalidate();
        }
        // Always true, so the view keeps receiving the events that follow DOWN.
        return true;
    }

    /**
     * Charges the live pack's price, then opens it in the pack store, which opens a pack named in
     * "pack name" at no further cost and counts the opening.
     */
    void buyLivePack(boolean coins) {
        // Checked again at purchase time, since the offer can expire or sell out while the panel
        // is open; the number of packs opened under this id is compared with the limit.
        if (!livePackLive() || tinyDB.livePacksOpened(FirebaseLivePack.id) >= FirebaseLivePack.howManyAvailable) {
            Toast.makeText(this, "This Pack is no Longer Available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The chosen currency is checked and charged before the store opens; nothing is charged
        // when the balance is short.
        if (coins) {
            if (tinyDB.getCoins() < FirebaseLivePack.coinCost) {
                Toast.makeText(this, "Not Enough Coins!", Toast.LENGTH_SHORT).show();
                return;
            }
            tinyDB.removeCoins(FirebaseLivePack.coinCost);
        } else {
            if (tinyDB.getPoints() < FirebaseLivePack.pointCost) {
                Toast.makeText(this, "Not Enough NT Points!", Toast.LENGTH_SHORT).show();
                return;
            }
            tinyDB.removePoints(FirebaseLivePack.pointCost);
        }
        // The header is refreshed for the new balance and the panel is closed before leaving.
        headerView.set();
        liveLayout.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(this, PackStoreActivity.class);
        intent.putExtra("pack name", FirebaseLivePack.name);
        startActivity(intent);
    }

    /**
     * A tap on the open "Watch Ad" button shows a rewarded ad, any other tap opens or closes the
     * view.
     */
    boolean onLiveAdTouch(View v, MotionEvent event) {
        FirebaseLiveRewardedAd.LiveRewardedAdView a = (FirebaseLiveRewardedAd.LiveRewardedAdView) v;
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The same press pattern as the pack view, with a single ad button.
            if (a.open && a.enabled && a.adRect.contains(x, y)) a.adDown = true;
            else a.down = true;
            a.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (a.adDown) {
                a.adDown = false;
                if (a.adRect.contains(x, y)) watchLiveAd();
            } else if (a.down) {
                a.down = false;
                if (a.enabled) {
                    if (a.open) a.close();
                    else a.open();
                }
            }
            a.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            a.down = a.adDown = false;
            a.invalidate();
        }
        return true;
    }

    void watchLiveAd() {
        // The watch count for this offer id caps the rewards it pays: an availableNumber of 3
        // allows three.
        if (!liveAdLive() || tinyDB.howManyTimesWatchedAd(FirebaseLiveRewardedAd.id) >= FirebaseLiveRewardedAd.availableNumber) {
            Toast.makeText(this, "This Offer is no Longer Available", Toast.LENGTH_SHORT).show();
            return;
        }
        // A tap while an ad is loading is ignored.
        if (loadingAd) return;
        loadingAd = true;
        RewardedAd.load(this, REWARDED_AD_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The flag is cleared before the finish check, so the next tap can load again even
                // when this ad is not shown.
                loadingAd = false;
                if (isFinishing() || isDestroyed()) return;
                // The reward is granted only from the earned-reward callback, not when the ad
                // merely opens.
                rewardedAd.show(HomeMenuActivity.this, rewardItem -> grantLiveAdReward());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadingAd = false;
                Toast.makeText(HomeMenuActivity.this, "No Ad Available, Try Again Later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void grantLiveAdReward() {
        // Each reward part is given only when set: amounts of zero or less, and a pack key missing
        // from PackStoreActivity.Pack.packs, are skipped.
        if (FirebaseLiveRewardedAd.coinReward > 0)
            tinyDB.addCoins(FirebaseLiveRewardedAd.coinReward);
        if (FirebaseLiveRewardedAd.pointReward > 0)
            tinyDB.addPoints(FirebaseLiveRewardedAd.pointReward);
        if (FirebaseLiveRewardedAd.pack != null && PackStoreActivity.Pack.packs.containsKey(FirebaseLiveRewardedAd.pack))
            tinyDB.putPack(FirebaseLiveRewardedAd.pack);
        // Counted even when no part was given, so the limit in watchLiveAd still advances.
        tinyDB.watchedRewardedAd(FirebaseLiveRewardedAd.id);

        Toast.makeText(this, "Reward Added to Your Club", Toast.LENGTH_SHORT).show();
        // Header, tab badges and the offer view are redrawn for the new balance, pack count and
        // watch count.
        headerView.set();
        refreshTabs();
        if (liveRewardedAdView != null) liveRewardedAdView.invalidate();
    }

    // ------------------------------------------------------------------------------------------
    // Shared helpers

    /**
     * The same check as CreateProfileActivity's: a null active network counts as offline.
     */
    public static boolean isOnline() {
        return CreateProfileActivity.isOnline();
    }

    /**
     * House button touch: DOWN presses, UP after a press clicks, so a click listener set on the
     * button runs on a tap and on performClick alike.
     */
    static boolean pressTouch(NicotomButton button, MotionEvent event) {
        // DOWN marks the button pressed and redraws it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.down = true;
            button.invalidate();
            return true;
        }
        // UP clicks only after a DOWN on this button, so an UP that follows a CANCEL does nothing;
        // MOVE is not tracked, so a finger dragged off still clicks when lifted.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (button.down) {
                button.down = false;
                button.invalidate();
                button.performClick();
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            button.down = false;
            button.invalidate();
        }
        // Every action returns true, so the button stays the target for the whole gesture.
        return true;
    }

    /**
     * Seconds as hh:mm:ss; each part padded to two digits, hours not capped.
     */
    static String timeString(long secondsLeft) {
        // 3725 s gives hours 1, minutes 2 and seconds 5, shown as 01:02:05; 360000 s gives
        // 100:00:00.
        long hours = secondsLeft / 3600;
        long minutes = (secondsLeft - hours * 3600) / 60;
        long seconds = secondsLeft - hours * 3600 - minutes * 60;
        String h = String.valueOf(hours), m = String.valueOf(minutes), s = String.valueOf(seconds);
        // Only single digits are padded; longer parts stay as they are.
        if (h.length() == 1) h = "0" + h;
        if (m.length() == 1) m = "0" + m;
        if (s.length() == 1) s = "0" + s;
        return h + ":" + m + ":" + s;
    }

    /**
     * Seconds until NT Champs opens, or until it closes while it is open; the same window as
     * NTChampsActivity's countdown.
     */
    static int ntChampsSecondsLeft() {
        // Times are in the device's local zone, counted as seconds since midnight.
        Calendar cal = Calendar.getInstance();
        int currentDay = cal.get(Calendar.DAY_OF_WEEK);
        int currentTime = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
        // Monday to Thursday count down to Friday's start; Friday to Sunday hold a window each, and
        // after Sunday's the count runs on to Friday's.
        int daysAhead = 0;
        // Calendar numbers Sunday 1 to Saturday 7, so Monday 2 to Thursday 5 qualify: Wednesday
        // (4) gives daysAhead 6 - 4 = 2, so from lies two days ahead and the first return gives
        // the wait until Friday's start.
        if (currentDay >= Calendar.MONDAY && currentDay <= Calendar.THURSDAY)
            daysAhead = Calendar.FRIDAY - currentDay;
        // from and until are the window's start and end in seconds from today's midnight, moved by
        // daysAhead whole days.
        int from = ListsAndArrays.NTChampsStartTime * 3600 + daysAhead * 86400;
        int until = ListsAndArrays.NTChampsEndTime * 3600 + daysAhead * 86400;
        // Before the window: the time to its start.
        if (currentTime < from) return from - currentTime;
        // After the window: the time to the next day's start, 86400 - (currentTime - from); on
        // Sunday four more days are added, so the count reaches Friday's start rather than
        // Monday's.
        if (currentTime > until) return 86400 - (currentTime - from) + (currentDay == Calendar.SUNDAY ? 4 * 86400 : 0);
        // Inside the window, its exact start and end included: the time to its close.
        return until - currentTime;
    }

    // ------------------------------------------------------------------------------------------
    // Pager

    public static class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles and icons are indexed by page position, in the same order as getItem.
         */
        private final String[] TAB_TITLES = new String[]{
                "HOME",
                "PLAY",
                "CLUB",
                "STORE",
        };

        private final int[] imageResId = {
                R.drawable.icon,
                R.drawable.draft_logo,
                R.drawable.club_img,
                R.drawable.store_icon,
        };

        public SectionsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 1 to 3 give Play, Club and Store; 0 and any other value give Home.
            switch (position) {
                case 1:
                    return new PlayFragment();
                case 2:
                    return new ClubFragment();
                case 3:
                    return new StoreFragment();
            }
            return new HomeFragment();
        }

        public View getTabView(int position) {
            // Built with the application context, not the activity's.
            HomeMenuTab tab = new HomeMenuTab(MyApplication.getContext());
            tab.text = TAB_TITLES[position];
            tab.img = imageResId[position];
            tab.position = position;
            tab.clubTab = position == 2;
            tab.packTab = position == 3;
            // Page 0 starts selected, because the pager listener only moves the flag on later page
            // changes.
            if (position == 0) tab.on = true;
            return tab;
        }

        @Override
        public int getCount() {
            // Must match the four titles and icons and the loop bounds in onCreate.
            return 4;
        }
    }

    /**
     * Menu button: title, wrapped description and an image on the right, with an optional red
     * count bubble. A tap (DOWN then UP) runs its click listener.
     */
    public static class MenuButton extends NicotomButton {

        /**
         * Fixed per subclass through the constructor; an image of 0 means no image is drawn.
         */
        String title;
        String description;
        int image;

        MenuButton(Context context, AttributeSet attrs, String title, String description, int image) {
            super(context, attrs);
            this.title = title;
            this.description = description;
            this.image = image;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Taps go through pressTouch, which runs the click listener the fragments set.
            return pressTouch(this, event);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The text part ends at three fifths of the width, and the image is centred in the
            // rest.
            setPathDivide(mwidth * 3 / 5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            // A black base at alpha 180 of 255 lies under the grid image and the divide.
            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas, black);

            paint.setTypeface(font25_bold);
            paint.setColor(white);
            // At 300 by 125 px the title starts at a text size of 17 with a width limit of 174 px
            // given to setFontSize, and its baseline sits 25 px down.
            paint.setTextSize(mheight * 17 / 125);
            ListsAndArrays.setFontSize(paint, title, mheight * 17 / 125, mwidth * 29 / 50);
            canvas.drawText(title, mwidth * 2 / 50, mheight * 25 / 125, paint);

            paint.setTypeface(font25_medium);
            paint.setColor(blue0);
            paint.setTextSize(mheight * 10 / 125);
            // The description is wrapped to 27/50 of the width, and each line sits 1.2 text sizes
            // below the one before, so at a text size of 10 the lines are 12 px apart.
            String[] lines = ListsAndArrays.split(description, paint, mwidth * 27 / 50);
            for (int i = 0; i < lines.length; i++)
                canvas.drawText(lines[i], mwidth * 2 / 50, mheight * 42 / 125 + i * paint.getTextSize() * 6 / 5, paint);

            if (image != 0) {
                Drawable drawable = ContextCompat.getDrawable(mcontext, image);
                // The image is 60% of the height at its own aspect ratio, shrunk to fit 30% of the
                // width: at 300 by 100 px a 200 by 100 drawable gives 120 by 60, capped to 90 by
                // 45 and centred 240 px across.
                int h = mheight * 6 / 10;
                int w = drawable.getIntrinsicHeight() > 0 ? h * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : h;
                if (w > mwidth * 3 / 10) {
                    h = h * (mwidth * 3 / 10) / w;
                    w = mwidth * 3 / 10;
                }
                drawable.setBounds(mwidth * 4 / 5 - w / 2, mheight / 2 - h / 2, mwidth * 4 / 5 + w / 2, mheight / 2 + h / 2);
                drawable.draw(canvas);
            }

            // Hook for subclasses to add a badge before the border is drawn.
            drawExtra(canvas);

            canvas.restore();
            drawBorder(canvas);
        }

        /**
         * Empty by default; overridden by buttons that show counts or marks.
         */
        void drawExtra(Canvas canvas) {
        }

        /**
         * Red bubble with white text near the top right corner of the text half.
         */
        void drawBubble(Canvas canvas, String text) {
            // A pill of radius height/7, centred a fifth of the height down and two radii left of
            // the divide, widened by any text width beyond one radius: at 140 px high, rad 20 and
            // a 30 px text give w 10 and a pill 50 px wide.
            int rad = mheight / 7;
            int cx = mwidth * 3 / 5 - rad * 2, cy = mheight / 5;
            paint.setTypeface(font25_bold);
            paint.setTextSize(mheight / 7);
            float w = Math.max(0, paint.measureText(text) - rad);
            paint.setColor(red0);
            canvas.drawRoundRect(cx - rad - w / 2, cy - rad, cx + rad + w / 2, cy + rad, rad, rad, paint);
            paint.setColor(white);
            // The baseline sits a third of the text size below the centre, which roughly centres
            // the text vertically.
            canvas.drawText(text, cx - paint.measureText(text) / 2, cy + paint.getTextSize() / 3, paint);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Home tab

    public static class HomeFragment extends Fragment {

        public HomeFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Each button opens its screen through a click listener, which pressTouch fires on a
            // tap.
            View rootView = inflater.inflate(R.layout.fragment_home, container, false);

            NewCardsButton newCardsButton = rootView.findViewById(R.id.new_players);
            newCardsButton.setOnClickListener(v -> startActivity(new Intent(getContext(), NewCardsActivity.class)));

            SBCButton sbcButton = rootView.findViewById(R.id.sbcs);
            sbcButton.setOnClickListener(v -> startActivity(new Intent(getContext(), SBCMenuOneActivity.class)));

            TradingButton tradingButton = rootView.findViewById(R.id.tradingButton);
            tradingButton.setOnClickListener(v -> startActivity(new Intent(getContext(), TradingMenuActivity.class)));

            return rootView;
        }

        public static class NewCardsButton extends MenuButton {
            public NewCardsButton(Context context) {
                // Building in code passes null attributes on to the layout constructor.
                this(context, null);
            }

            public NewCardsButton(Context context, AttributeSet attrs) {
                super(context, attrs, "NEW CARDS", "See the Latest Cards Added to the Game", R.drawable.fut25_gold_nif);
            }
        }

        public static class SBCButton extends MenuButton {
            public SBCButton(Context context) {
                this(context, null);
            }

            public SBCButton(Context context, AttributeSet attrs) {
                super(context, attrs, "SBCs", "Complete Squad Building Challenges to Earn Rewards", R.drawable.sbc_icon);
            }
        }

        public static class TradingButton extends MenuButton {
            public TradingButton(Context context) {
                this(context, null);
            }

            public TradingButton(Context context, AttributeSet attrs) {
                super(context, attrs, "TRADING", "Trade Cards Live with Other Players", R.drawable.trade_icon);
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Play tab

    public static class PlayFragment extends Fragment {

        public PlayFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_play, container, false);

            DraftButton draftButton = rootView.findViewById(R.id.draftButton);
            draftButton.setOnClickListener(v -> startActivity(new Intent(getContext(), DraftMenuActivity.class)));

            NTChampsTimerView ntChampsTimerView = rootView.findViewById(R.id.ntchampstime);
            ntChampsTimerView.setOnClickListener(v -> startActivity(new Intent(getContext(), NTChampsActivity.class)));

            SeasonsButton seasonsButton = rootView.findViewById(R.id.seasonsButton);
            seasonsButton.setOnClickListener(v -> startActivity(new Intent(getContext(), SeasonsActivity.class)));

            return rootView;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Best draft scores may have changed in a draft.
            View view = getView();
            if (view != null) view.findViewById(R.id.draftButton).invalidate();
        }

        /**
         * The draft menu's button with its best-draft gauges, made tappable.
         */
        public static class DraftButton extends DraftMenuActivity.DraftButton {
            public DraftButton(Context context) {
                super(context);
            }

            public DraftButton(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Adds the shared press handling to the draft menu's button, which is otherwise
                // inherited unchanged.
                return pressTouch(this, event);
            }
        }

        /**
         * The NT Champs card with its own once-a-second countdown while attached.
         */
        public static class NTChampsTimerView extends NTChampsActivity.NTChampsTimerView {

            /**
             * Each view has its own main-looper handler, and each tick posts itself again a second
             * later.
             */
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable tick = new Runnable() {
                @Override
                public void run() {
                    // Sets the inherited time text from the shared countdown: 3725 seconds left
                    // shows 01:02:05.
                    time = timeString(ntChampsSecondsLeft());
                    invalidate();
                    handler.postDelayed(this, 1000);
                }
            };

            public NTChampsTimerView(Context context) {
                super(context);
            }

            public NTChampsTimerView(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Removing first means a view attached again never runs two tick chains.
                handler.removeCallbacks(tick);
                handler.post(tick);
            }

            @Override
            protected void onDetachedFromWindow() {
                // The chain stops on detach, so a removed view does not keep posting.
                handler.removeCallbacks(tick);
                super.onDetachedFromWindow();
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return pressTouch(this, event);
            }
        }

        public static class SeasonsButton extends MenuButton {
            public SeasonsButton(Context context) {
                this(context, null);
            }

            public SeasonsButton(Context context, AttributeSet attrs) {
                super(context, attrs, "SEASONS", "Play Matches with your Active Squad and Climb the Divisions", R.drawable.seasons_icon);
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Club tab

    public static class ClubFragment extends Fragment {

        public ClubFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_club, container, false);

            MyCardsButton myCardsButton = rootView.findViewById(R.id.myPlayers);
            myCardsButton.setOnClickListener(v -> startActivity(new Intent(getContext(), MyCardsActivity.class)));

            ObjectivesButton objectivesButton = rootView.findViewById(R.id.objectives_button);
            objectivesButton.setOnClickListener(v -> startActivity(new Intent(getContext(), ObjectivesActivity.class)));

            XPRewardsButton xpRewardsButton = rootView.findViewById(R.id.xp_rewards_button);
            xpRewardsButton.setOnClickListener(v -> startActivity(new Intent(getContext(), XPRewardsActivity.class)));

            return rootView;
        }

        public static class MyCardsButton extends MenuButton {
            public MyCardsButton(Context context) {
                this(context, null);
            }

            public MyCardsButton(Context context, AttributeSet attrs) {
                super(context, attrs, "MY CARDS", "View your Club, Build Squads and Evolve your Cards", R.drawable.squad_icon);
            }
        }

        public static class ObjectivesButton extends MenuButton {
            public ObjectivesButton(Context context) {
                this(context, null);
            }

            public ObjectivesButton(Context context, AttributeSet attrs) {
                super(context, attrs, "OBJECTIVES", "Complete Objectives to Earn Coins and XP", R.drawable.objectives_icon);
            }
        }

        /**
         * Shows the number of unclaimed level rewards, as the Club tab does.
         */
        public static class XPRewardsButton extends MenuButton {
            TinyDB tinyDB;

            public XPRewardsButton(Context context) {
                this(context, null);
            }

            public XPRewardsButton(Context context, AttributeSet attrs) {
                super(context, attrs, "XP REWARDS", "Level Up to Unlock Packs, Coins and Players", R.drawable.xp_image);
                tinyDB = new TinyDB(mcontext);
            }

            @Override
            void drawExtra(Canvas canvas) {
                // Read at each draw, so the redraw from refreshTabs is what updates the count
                // after a claim elsewhere.
                int unclaimed = HomeMenuTab.unclaimedLevelRewards(tinyDB);
                if (unclaimed > 0) drawBubble(canvas, String.valueOf(unclaimed));
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Store tab

    public static class StoreFragment extends Fragment {

        TinyDB tinyDB;
        PackButton packButton;
        TransferMarketButton transferMarketButton;
        /**
         * Three product slots, filled by setUpStore.
         */
        IAPHelper.IAPView[] iapViews = new IAPHelper.IAPView[3];
        TextView fullStoreText;

        public StoreFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_store, container, false);
            tinyDB = new TinyDB(getContext());

            packButton = rootView.findViewById(R.id.packButton);
            packButton.setOnClickListener(v -> startActivity(new Intent(getContext(), PackStoreActivity.class)));

            transferMarketButton = rootView.findViewById(R.id.transferlist_button);
            transferMarketButton.setOnClickListener(v -> {
                // Opening the market clears the "sold" mark set by a sale.
                tinyDB.setNewSold(false);
                // Redrawn before leaving, so the mark is already gone on return.
                transferMarketButton.invalidate();
                startActivity(new Intent(getContext(), TransferListActivity.class));
            });

            iapViews[0] = rootView.findViewById(R.id.IAPView1);
            iapViews[1] = rootView.findViewById(R.id.IAPView2);
            iapViews[2] = rootView.findViewById(R.id.IAPView3);
            fullStoreText = rootView.findViewById(R.id.full_store_text);
            // The font comes from the host when it is an NTActivity; otherwise the text keeps its
            // default typeface.
            if (getActivity() instanceof NTActivity)
                fullStoreText.setTypeface(((NTActivity) getActivity()).font25_bold);
            setUpStore();

            return rootView;
        }

        /**
         * The first three products of the pack store's list, chosen by the same flags.
         */
        void setUpStore() {
            // When neither the "ads" nor the "tempAdFree" flag is set, the ad-free product is left
            // out and a third points product takes its place; with either flag set it fills the
            // middle slot.
            boolean adsOff = !tinyDB.getBoolean("ads") && !tinyDB.getBoolean("tempAdFree");
            String[] skus = adsOff ? new String[]{"1000_nt", "6500_nt", "10000_nt"}
                    : new String[]{"1000_nt", "ad_free", "6500_nt"};
            for (int i = 0; i < 3; i++) {
                iapViews[i].setSkuString(skus[i]);
                // Each product view is given the hosting activity.
                iapViews[i].activity = getActivity();
            }
            // The caption under the products follows the same choice.
            fullStoreText.setText(adsOff ? R.string.home_store_points : R.string.home_store_points_adfree);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Runs whenever the fragment starts, including each return of the menu to the
            // foreground, since all four pages are kept; other hosts skip the check.
            if (getActivity() instanceof HomeMenuActivity)
                ((HomeMenuActivity) getActivity()).checkBids(transferMarketButton);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Rebuilt on each resume so a flag changed elsewhere shows at once; given the pager's
            // behaviour, this runs when the Store page becomes current.
            setUpStore();
            packButton.invalidate();
            transferMarketButton.invalidate();
        }

        /**
         * Shows how many unopened packs are stored.
         */
        public static class PackButton extends MenuButton {
            TinyDB tinyDB;

            public PackButton(Context context) {
                this(context, null);
            }

            public PackButton(Context context, AttributeSet attrs) {
                super(context, attrs, "PACKS", "Buy and Open Packs to Grow your Club", R.drawable.gold_pack);
                tinyDB = new TinyDB(mcontext);
            }

            @Override
            void drawExtra(Canvas canvas) {
                // The bubble shows how many packs are stored and is hidden at 0.
                int packs = tinyDB.getPacks().size();
                if (packs > 0) drawBubble(canvas, String.valueOf(packs));
            }
        }

        /**
         * Shows "SOLD" after one of the player's listings sold, until the market is opened.
         */
        public static class TransferMarketButton extends MenuButton {
            TinyDB tinyDB;

            public TransferMarketButton(Context context) {
                this(context, null);
            }

            public TransferMarketButton(Context context, AttributeSet attrs) {
                super(context, attrs, "TRANSFER MARKET", "Buy and Sell Cards with Other Players", R.drawable.transfer_img_2);
                tinyDB = new TinyDB(mcontext);
            }

            @Override
            void drawExtra(Canvas canvas) {
                // Drawn while the stored sold flag is set; the market button's click clears it.
                if (tinyDB.getNewSold()) drawBubble(canvas, "SOLD");
            }
        }
    }
}
