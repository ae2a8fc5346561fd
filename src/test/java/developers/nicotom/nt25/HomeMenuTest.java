/*
 * Drives the home screen activity under Robolectric and checks its tabs and buttons, its location
 * request, the header values, club renaming, the daily reward, and the live content it reads from
 * Firestore documents that the test writes first. Before each test the setup method writes a club
 * name, 50000 coins, 350 points and the "ads" flag. Each test then builds the activity through
 * home() and lets queued work run before it asserts. The helpers tap views at given points, read
 * private fields by reflection, find the first child of a given type, and write Firestore
 * documents whose field maps come from card, draftObjective or inline code.
 */
package developers.nicotom.nt25;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import developers.nicotom.nt25.activities.*;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseLivePack;
import developers.nicotom.nt25.firebase.FirebaseLiveRewardedAd;
import developers.nicotom.nt25.views.DailyRewardsView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.HomeMenuTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /**
     * Rebuilt before each test over the Robolectric application. Tests write starting values
     * through it and read back what the activity saved.
     */
    TinyDB tinyDB;

    @Before
    public void host() {
        Host.start();
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        tinyDB.putClubName("Nico FC");
        // The later coin checks start from these 50000 coins. For example, 50000 + 3000 = 53000
        // after the first daily reward, and 50000 - 20000 = 30000 after the live pack purchase.
        tinyDB.putCoins(50000);
        tinyDB.putPoints(350);
        tinyDB.putBoolean("ads", true);
    }

    /** Host.tap, then what it set off runs. */
    static void tap(View v, float x, float y) {
        Host.tap(v, x, y);
        Host.idle();
    }

    /**
     * Taps the view's centre. A 200 by 80 view is tapped at (100, 40), so the view must already be
     * laid out or both coordinates are 0.
     */
    static void tap(View v) {
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /**
     * Looks only on the object's runtime class through getDeclaredField, so a field inherited from
     * a superclass is not found. Any reflective failure becomes an AssertionError, so the test
     * fails without callers having to handle checked exceptions.
     */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scans direct children only, not nested ones, and returns the first match. It returns null
     * when nothing matches, and a caller that uses the result then fails with a
     * NullPointerException.
     */
    static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++)
            if (type.isInstance(group.getChildAt(i))) return type.cast(group.getChildAt(i));
        return null;
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible. The idle
     * that follows lets work posted during those steps finish before the test inspects the screen.
     */
    static ActivityController<HomeMenuActivity> home() {
        ActivityController<HomeMenuActivity> c = Robolectric.buildActivity(HomeMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMenuActivity.class)).setup();
        Host.idle();
        return c;
    }

    /**
     * set() writes the whole document for that id and replaces any earlier fields. The idle
     * afterwards applies the write before the home is built and reads it.
     */
    static void put(String collection, String id, Map<String, Object> fields) {
        FirebaseFirestore.getInstance().collection(collection).document(id).set(fields);
        Host.idle();
    }

    /**
     * Multiplying by the long 3600_000L keeps the product in long arithmetic. h = 24 gives a time
     * one day ahead, and h = -1 gives one hour in the past, which marks a document as ended.
     */
    static Timestamp inHours(int h) {
        return new Timestamp(new Date(System.currentTimeMillis() + h * 3600_000L));
    }

    // J7: the home opens with four tabs; each tab shows its page and each of the eleven buttons
    // opens its screen.
    @Test
    public void tabsAndButtonsOpenTheirScreens() {
        tinyDB.newDay(); // today's reward already seen
        // Each row is one tab page and holds pairs of a button id and the activity that button
        // must start. The rows hold 3, 3, 3 and 2 pairs, which makes eleven buttons.
        Object[][] pages = {
                {R.id.new_players, NewCardsActivity.class, R.id.sbcs, SBCMenuOneActivity.class, R.id.tradingButton, TradingMenuActivity.class},
                {R.id.draftButton, DraftMenuActivity.class, R.id.ntchampstime, NTChampsActivity.class, R.id.seasonsButton, SeasonsActivity.class},
                {R.id.myPlayers, MyCardsActivity.class, R.id.objectives_button, ObjectivesActivity.class, R.id.xp_rewards_button, XPRewardsActivity.class},
                {R.id.packButton, PackStoreActivity.class, R.id.transferlist_button, TransferListActivity.class}};
        try (ActivityController<HomeMenuActivity> c = home()) {
            HomeMenuActivity a = c.get();
            TabLayout tabs = a.findViewById(R.id.tabs);
            androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.container);
            assertEquals(4, tabs.getTabCount());
            // Walking from page 3 down to page 0 means that page 0 is reached by a tap from page
            // 1, so it is not checked only in whatever state the home opened in.
            for (int page = 3; page >= 0; page--) {
                tap(tabs.getTabAt(page).view);
                assertEquals(page, pager.getCurrentItem());
                // Only the tapped tab's custom view may have on set, and each of the other three
                // must have it cleared.
                for (int t = 0; t < 4; t++) assertEquals(t == page, ((HomeMenuTab) tabs.getTabAt(t).getCustomView()).on);
                for (int b = 0; b < pages[page].length; b += 2) {
                    tap(a.findViewById((Integer) pages[page][b]));
                    // The started intent is read right after each tap, so each recorded start is
                    // matched to the button that caused it. The null check after the loops shows
                    // that no extra start is left over.
                    Intent started = Host.nextStarted(a);
                    assertEquals(((Class<?>) pages[page][b + 1]).getName(), started.getComponent().getClassName());
                }
            }
            assertNull(Host.nextStarted(a));
        }
    }

    // J6: a new profile, signed in and online: the home asks for the coarse location, which its
    // flag comes from; with it already granted it asks for nothing.
    @Test
    public void homeAsksForLocationOnlyWithoutIt() {
        Host.createProfile("Nico FC");
        Host.signIn("me@x.com");
        try (ActivityController<HomeMenuActivity> c = home()) {
            // The last permission request must ask for exactly one permission, the coarse
            // location.
            assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, shadowOf(c.get()).getLastRequestedPermission().requestedPermissions);
        }
        // The grant is made on the application, so it holds for the next activity. That home must
        // then make no request, and getLastRequestedPermission returns null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        try (ActivityController<HomeMenuActivity> c = home()) {
            assertNull(shadowOf(c.get()).getLastRequestedPermission());
        }
    }

    // J8: the header shows the club, coins, points and XP level TinyDB holds, and reloads them when
    // the home is shown again; at 2,000,000 XP the level is the last one (45).
    @Test
    public void headerShowsStoredValues() {
        tinyDB.newDay();
        tinyDB.putCoins(1234567);
        tinyDB.putPoints(4321);
        tinyDB.addXP(1500);
        try (ActivityController<HomeMenuActivity> c = home()) {
            HeaderView header = c.get().findViewById(R.id.headerView);
            List<String> texts = Host.drawnText(header);
            // Numbers are drawn with comma grouping, so 1234567 is shown as "1,234,567". After
            // 1500 XP the level is "1" and the progress reads "1500/2000 XP".
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Nico FC", "1,234,567", "4,321", "1", "1500/2000 XP")));
            // Adds 1,998,500 XP, which brings the total to exactly 2,000,000.
            tinyDB.addXP(2_000_000 - 1500);
            // 1,234,567 - 234,567 leaves 1,000,000 coins.
            tinyDB.removeCoins(234567);
            // Without the pause and resume cycle the header would still draw the values it loaded
            // at start.
            c.pause().resume();
            texts = Host.drawnText(header);
            // At the last level the header draws only the total, "2000000 XP", with no "/next"
            // part.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1,000,000", "45", "2000000 XP")));
        }
    }

    /** Opens the settings panel from the header's settings icon, types a name and closes it. */
    static void rename(HomeMenuActivity a, String name) {
        HeaderView header = a.findViewById(R.id.headerView);
        SettingsLayout settings = a.findViewById(R.id.settingsLayout);
        // The tap lands two pixels in from the header's right edge at mid-height, on the settings
        // icon.
        tap(header, header.getWidth() - 2, header.getHeight() / 2f);
        assertEquals(View.VISIBLE, settings.getVisibility());
        find(settings, EditText.class).setText(name);
        // A tap at the panel's top-left corner closes the panel and submits the typed name.
        tap(settings, 1, 1);
        assertEquals(View.INVISIBLE, settings.getVisibility());
    }

    // J66: a club name of 3-14 characters typed in settings is saved and shown in the header.
    @Test
    public void settingsRenameTheClub() {
        tinyDB.newDay();
        try (ActivityController<HomeMenuActivity> c = home()) {
            // "Fourteen Chars" has 8 + 1 + 5 = 14 characters, which is the longest name allowed.
            rename(c.get(), "Fourteen Chars");
            assertEquals("Fourteen Chars", tinyDB.getClubName());
            assertTrue(Host.drawnText(c.get().findViewById(R.id.headerView)).contains("Fourteen Chars"));
        }
    }

    // J66 errors: a name under 3 or over 14 characters shows its toast and is not saved.
    @Test
    public void settingsRefuseShortAndLongNames() {
        tinyDB.newDay();
        try (ActivityController<HomeMenuActivity> c = home()) {
            // "AB" has two characters, one below the minimum.
            rename(c.get(), "AB");
            assertEquals("YOUR CLUB NAME WAS TOO SHORT", ShadowToast.getTextOfLatestToast());
            // "Fifteen Chars!!" has 7 + 1 + 5 + 2 = 15 characters, one over the maximum.
            rename(c.get(), "Fifteen Chars!!");
            assertEquals("YOUR CLUB NAME WAS TOO LONG", ShadowToast.getTextOfLatestToast());
            // Neither refused name is saved, so the name written in setup remains.
            assertEquals("Nico FC", tinyDB.getClubName());
        }
    }

    /** Waits for the reward to grow in, then taps its Claim button. */
    static void claim(HomeMenuActivity a) {
        // Moves the scheduler 1500 ms ahead so that the grow animation ends before the Claim area
        // is tapped.
        Host.advance(1500);
        DailyRewardsView rewards = a.findViewById(R.id.dailyRewards);
        // The claim bounds are held in a private RectF, so they are read by reflection to find the
        // centre to tap.
        RectF claim = (RectF) field(rewards, "claim");
        tap(rewards, claim.centerX(), claim.centerY());
    }

    // J67: a new day shows the daily reward; claiming it pays day 1's pack and coins once and moves
    // on to day 2, which the next day shows.
    @Test
    public void dailyRewardIsPaidOncePerDay() {
        try (ActivityController<HomeMenuActivity> c = home()) {
            HomeMenuActivity a = c.get();
            View frame = a.findViewById(R.id.dailyRewardsLayout);
            assertEquals(View.VISIBLE, frame.getVisibility());
            claim(a);
            // The second claim must pay nothing. The checks below still see a single payment:
            // 50000 + 3000 = 53000 coins and one pack.
            claim(a);
            assertEquals(View.INVISIBLE, frame.getVisibility());
            assertEquals(53000, tinyDB.getCoins());
            assertEquals(Arrays.asList("PREMIUM GOLD PACK"), tinyDB.getPacks());
            // After the first claim the stored day counter reads 1, which is the next reward's
            // index.
            assertEquals(1, tinyDB.getDailyRewardsDayOn());
            assertTrue(Host.drawnText(a.findViewById(R.id.headerView)).contains("53,000"));
        }
        try (ActivityController<HomeMenuActivity> c = home()) {
            assertEquals(View.INVISIBLE, c.get().findViewById(R.id.dailyRewardsLayout).getVisibility());
        }
        // Stores a past date, so the next home treats today as a new day and shows the reward
        // again.
        tinyDB.putString("date", "01-Jan-2000");
        try (ActivityController<HomeMenuActivity> c = home()) {
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.dailyRewardsLayout).getVisibility());
            assertEquals(1, ((DailyRewardsView) c.get().findViewById(R.id.dailyRewards)).dayOn);
            claim(c.get());
            // Day 2 pays 5000 coins, so 53000 + 5000 = 58000, and its pack is first in the list.
            assertEquals(58000, tinyDB.getCoins());
            assertEquals("JUMBO PREMIUM GOLD PACK", tinyDB.getPacks().get(0));
        }
    }

    /**
     * Builds a live card document. Each numeric field is set to 0 in the loop, and the league,
     * club, nation and rating values written afterwards replace those zeros.
     */
    static Map<String, Object> card(int version, String name) {
        Map<String, Object> d = new HashMap<>();
        d.put("version", version);
        for (String k : new String[]{"league", "club", "nation", "rating", "rating1", "rating2", "rating3", "rating4", "rating5", "rating6",
                "set", "sbcSquads", "sbcFirstSquadRating", "playStyle1", "playStyle2", "playStyle3", "playStyle4", "playStyle5"})
            d.put(k, 0);
        d.put("league", 13);
        d.put("club", 10);
        d.put("nation", 14);
        d.put("rating", 91);
        d.put("fullName", name);
        d.put("shortName", name);
        d.put("cardName", name);
        d.put("position", "ST");
        d.put("cardType", "fut25 gold if");
        return d;
    }

    // J68: live cards newer than databaseVersion become rows of the player database, and
    // databaseVersion rises to the newest; older ones are not fetched.
    @Test
    public void liveCardsAreAddedToThePlayerDatabase() {
        tinyDB.newDay();
        // With the stored version at 3, the card with version 3 is not newer and is skipped. The
        // card with version 5 is added and becomes the new stored version.
        tinyDB.setDatabaseVersion(3);
        put("live database", "99001", card(3, "Old Live Card"));
        put("live database", "99002", card(5, "New Live Card"));
        try (ActivityController<HomeMenuActivity> c = home()) {
            PlayerEntity p = MyApplication.get25PlayersDb().playerDao().findByID(99002);
            assertEquals("New Live Card", p.fullName);
            assertEquals(91, (int) p.rating);
            // A card added to the 25 players database has year 25, although the document has no
            // year field.
            assertEquals(25, (int) p.year);
            assertNull(MyApplication.get25PlayersDb().playerDao().findByID(99001));
            assertEquals(5, tinyDB.getDatabaseVersion());
        }
    }

    /**
     * Builds a draft objective document. The loop sets each numeric field to 0 first. The endTime
     * is hours from now, so a negative count gives an objective that has already ended.
     */
    static Map<String, Object> draftObjective(String name, boolean live, int hours) {
        Map<String, Object> d = new HashMap<>();
        for (String k : new String[]{"club1", "club2", "club1num", "club2num", "nation1", "nation2", "nation1num", "nation2num", "league1", "league2",
                "league1num", "league2num", "cardType1num", "cardType2num", "rating", "chemNew", "chemOld", "coinReward", "xpReward"})
            d.put(k, 0);
        d.put("rating", 80);
        d.put("coinReward", 5000);
        d.put("xpReward", 100);
        d.put("live", live);
        d.put("name", name);
        d.put("description", "Draft an 80 rated squad");
        d.put("imageName", "draft_logo");
        d.put("cardType1", "");
        d.put("cardType2", "");
        d.put("endTime", inHours(hours));
        return d;
    }

    /**
     * Reads the static Objective.objectives map, so its entries outlive one activity. This is what
     * lets a second home reveal a duplicate entry.
     */
    static List<String> liveObjectives() {
        List<String> names = new ArrayList<>();
        for (Objective o : Objective.objectives.values())
            if (o.category.equals("live")) names.add(o.name);
        return names;
    }

    // J69: a live draft objective that has not ended becomes an objective in the "live" category,
    // once however often the home starts; ended, not live and incomplete documents are left out.
    @Test
    public void liveDraftObjectivesJoinTheLiveCategory() {
        tinyDB.newDay();
        put("draft objectives", "a", draftObjective("Weekend Draft", true, 24));
        put("draft objectives", "b", draftObjective("Ended Draft", true, -1));
        put("draft objectives", "c", draftObjective("Hidden Draft", false, 24));
        Map<String, Object> incomplete = draftObjective("Incomplete Draft", true, 24);
        // Removing "rating" leaves a document that lacks a required field, and it must be skipped.
        incomplete.remove("rating");
        put("draft objectives", "d", incomplete);
        try (ActivityController<HomeMenuActivity> c = home()) {
            assertEquals(Arrays.asList("Weekend Draft"), liveObjectives());
        }
        // A second start over the same documents must still give exactly one "Weekend Draft" and
        // must not add a second copy.
        try (ActivityController<HomeMenuActivity> c = home()) {
            assertEquals(Arrays.asList("Weekend Draft"), liveObjectives());
        }
    }

    /** Opens the live panel from the live button and expands the offer view. */
    static <T extends View> T openOffer(HomeMenuActivity a, Class<T> type) {
        View button = a.findViewById(R.id.live_content_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        tap(button);
        assertEquals(View.VISIBLE, a.findViewById(R.id.live_layout).getVisibility());
        T offer = find(a.findViewById(R.id.live_scroll_layout), type);
        tap(offer);
        // Moves 300 ms ahead so the offer finishes expanding and its button areas, such as
        // coinRect and adRect, can be tapped.
        Host.advance(300);
        return offer;
    }

    // J70: a live pack document shows in the live panel; buying it with coins charges its price and
    // opens the pack store on that pack.
    @Test
    public void livePackIsBoughtAndOpened() {
        tinyDB.newDay();
        Map<String, Object> pack = new HashMap<>();
        pack.put("id", 7);
        pack.put("name", "Weekend Live Pack");
        pack.put("description", "Three informs");
        pack.put("special", "");
        pack.put("image", "live_pack");
        pack.put("howManyAvailable", 2);
        pack.put("coinCost", 20000);
        pack.put("pointCost", 400);
        pack.put("numItems", 3);
        pack.put("numRareItems", 3);
        pack.put("live", true);
        pack.put("expiry", inHours(24));
        pack.put("cardType1", "fut25 gold if");
        pack.put("cardType2", "");
        pack.put("cardType3", "");
        put("live packs", "pack1", pack);
        try (ActivityController<HomeMenuActivity> c = home()) {
            FirebaseLivePack.LivePackView offer = openOffer(c.get(), FirebaseLivePack.LivePackView.class);
            tap(offer, offer.coinRect.centerX(), offer.coinRect.centerY());
            // Paying with coins takes the coinCost: 50000 - 20000 = 30000.
            assertEquals(30000, tinyDB.getCoins());
            Intent store = Host.nextStarted(c.get());
            assertEquals(PackStoreActivity.class.getName(), store.getComponent().getClassName());
            // The pack store receives the chosen pack's name in the "pack name" extra.
            assertEquals("Weekend Live Pack", store.getStringExtra("pack name"));
        }
    }

    // J71: a live rewarded-ad offer shows in the live panel; watching the ad pays its reward once
    // and counts it in rewardedAd_<id>.
    @Test
    public void liveRewardedAdPaysOnce() {
        tinyDB.newDay();
        Map<String, Object> ad = new HashMap<>();
        ad.put("name", "Free Coins");
        ad.put("pack", "GOLD PACK");
        ad.put("id", 5);
        // availableNumber of 1 allows one watch, so the second tap below is refused.
        ad.put("availableNumber", 1);
        ad.put("coinReward", 2500);
        ad.put("pointReward", 0);
        ad.put("live", true);
        ad.put("expiry", inHours(24));
        put("live rewarded ad", "liveAd", ad);
        try (ActivityController<HomeMenuActivity> c = home()) {
            FirebaseLiveRewardedAd.LiveRewardedAdView offer = openOffer(c.get(), FirebaseLiveRewardedAd.LiveRewardedAdView.class);
            tap(offer, offer.adRect.centerX(), offer.adRect.centerY());
            assertEquals("Reward Added to Your Club", ShadowToast.getTextOfLatestToast());
            // The reward adds 2500 coins, giving 50000 + 2500 = 52500, and adds the "GOLD PACK" to
            // the club.
            assertEquals(52500, tinyDB.getCoins());
            assertEquals(Arrays.asList("GOLD PACK"), tinyDB.getPacks());
            assertEquals(1, tinyDB.howManyTimesWatchedAd(5));
            // Once the count of watches reaches availableNumber, the offer shows its refusal toast
            // and the coins stay at 52500.
            tap(offer, offer.adRect.centerX(), offer.adRect.centerY());
            assertEquals("This Offer is no Longer Available", ShadowToast.getTextOfLatestToast());
            assertEquals(52500, tinyDB.getCoins());
        }
    }
}
