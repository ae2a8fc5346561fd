package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import developers.nicotom.nt25.activities.DraftActivity;
import developers.nicotom.nt25.activities.DraftArenaMenuActivity;
import developers.nicotom.nt25.activities.DraftFormationActivity;
import developers.nicotom.nt25.activities.DraftMenuActivity;
import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseLiveDraftObjective;
import developers.nicotom.nt25.squadviews.DraftSquadView;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.DraftRewardsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DraftTest {
    TinyDB tinyDB;
    TimeZone zone;

    @Before
    public void host() {
        Host.start();
        // Robolectric runs frames at once unless paused, and the card shine animates forever.
        ShadowChoreographer.setPaused(true);
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        zone = TimeZone.getDefault();
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // drop the live objective a test put on the server
        FirebaseFirestore.reset();
        FirebaseLiveDraftObjective.updateLiveObjectives(null);
        Host.idle();
    }

    // J34: the hub opens classic (type 0), retro (type 1) and online, and its gauges show the best drafts.
    @Test
    public void draftHubOpensEachDraftAndShowsTheBestDrafts() {
        tinyDB.putBestDraft(171);
        tinyDB.putBestNewDraft(112);
        tinyDB.putBestRetroDraft(165);
        tinyDB.putBestRetroNewDraft(109);
        DraftMenuActivity hub = open(DraftMenuActivity.class, new Intent());  // the home sends no extras

        Host.tap(hub.findViewById(R.id.classic));
        Intent classic = Host.nextStarted(hub);
        assertEquals(DraftFormationActivity.class.getName(), classic.getComponent().getClassName());
        assertEquals(0, classic.getIntExtra("type", -1));
        Host.tap(hub.findViewById(R.id.retro));
        Intent retro = Host.nextStarted(hub);
        assertEquals(DraftFormationActivity.class.getName(), retro.getComponent().getClassName());
        assertEquals(1, retro.getIntExtra("type", -1));
        Host.tap(hub.findViewById(R.id.online));
        assertEquals(DraftArenaMenuActivity.class.getName(), Host.nextStarted(hub).getComponent().getClassName());

        assertTrue(record(hub.findViewById(R.id.classic)).texts.containsAll(Arrays.asList("Classic", "171", "New", "112")));
        assertTrue(record(hub.findViewById(R.id.retro)).texts.containsAll(Arrays.asList("Classic", "165", "New", "109")));
    }

    // J35: five distinct formations; dragging one onto the enter bar opens the draft with it (retro for type 1).
    @Test
    public void draggingAFormationOntoTheEnterBarOpensTheDraft() {
        for (int type = 0; type < 2; type++) {
            DraftFormationActivity screen = open(DraftFormationActivity.class, new Intent().putExtra("type", type));
            DraftFormationActivity.DraftFormationView view = screen.findViewById(R.id.draftFormationView);
            Set<Integer> offered = new HashSet<>();
            for (int f : view.formations) {
                assertTrue(f >= 0 && f < ListsAndArrays.formations.length);
                offered.add(f);
            }
            assertEquals(5, offered.size());

            int h = view.mheight;
            drag(view, view.mwidth / 2f, h * (2 * 6 + 7) / 40f, h * 37 / 40f);  // row 2 onto the enter bar
            assertEquals("FORMATION: " + ListsAndArrays.formations_short[view.formations[2]],
                    ((TextView) screen.findViewById(R.id.formationText)).getText().toString());
            Intent draft = Host.nextStarted(screen);
            assertEquals(DraftActivity.class.getName(), draft.getComponent().getClassName());
            assertEquals(view.formations[2], draft.getIntExtra("formation", -1));
            assertEquals(type == 1, draft.getBooleanExtra("retro", false));
            assertTrue(screen.isFinishing());
        }
        // landscape squads: the rows use the landscape padding (mwidth/25)
        tinyDB.putSquadLandscape(true);
        DraftFormationActivity screen = open(DraftFormationActivity.class, new Intent().putExtra("type", 0));
        DraftFormationActivity.DraftFormationView view = screen.findViewById(R.id.draftFormationView);
        record(view);
        assertEquals(view.mwidth / 25, field(view, "padding"));
    }

    // J36: a classic draft (new chemistry), then a retro one (old chemistry): fill the 23 slots from
    // the offered fives, submit; objectives run, +200 XP, best score kept, rewards paid.
    @Test
    public void playingADraftFillsTheSquadAndSubmitsIt() {
        putLiveObjective();
        for (boolean retro : new boolean[]{false, true}) {
            tinyDB.setChemSystem(!retro);
            Intent fromFormation = new Intent().putExtra("formation", 13);
            if (retro) fromFormation.putExtra("retro", true);
            DraftActivity a = open(DraftActivity.class, fromFormation);
            View submit = a.findViewById(R.id.submit);
            Host.tap(submit);
            assertEquals(a.getString(R.string.choosesubs), ShadowToast.getTextOfLatestToast());
            assertEquals(retro ? 200 : 0, tinyDB.getXP());

            DraftSquadView squad = a.findViewById(R.id.squad);
            draftAll(a, retro ? MyApplication.getRetroPlayersDb() : MyApplication.get25PlayersDb());
            int coins = tinyDB.getCoins(), packs = tinyDB.getPacks().size();
            int score = squad.rating + squad.chemistry;
            Host.tap(submit);
            assertEquals(retro ? 2 : 1, tinyDB.getObjectiveNumber("Any Draft"));
            assertEquals(retro ? 400 : 200, tinyDB.getXP());
            assertEquals(score, retro ? tinyDB.getBestRetroDraft() : tinyDB.getBestNewDraft());
            Host.tap(submit);  // submitted already
            assertEquals(a.getString(R.string.choosesubs), ShadowToast.getTextOfLatestToast());
            assertEquals(retro ? 400 : 200, tinyDB.getXP());

            Host.frames(3000);
            Recorder summary = record(a.findViewById(R.id.summaryView));
            assertTrue(summary.texts.contains(String.valueOf(score)));
            // the chemistry bar stays on its track and the squad ring within a turn, for either chemistry
            for (int i = 0; i + 1 < summary.rects.size(); i++) {
                RectF track = summary.rects.get(i), bar = summary.rects.get(i + 1);
                if (track.left == bar.left && track.top == bar.top && track.bottom == bar.bottom)
                    assertTrue(bar.right <= track.right);
            }
            for (float sweep : summary.sweeps) assertTrue(sweep <= 360);

            Host.frames(1600);
            assertTrue(tinyDB.getCoins() > coins);
            assertTrue(tinyDB.getPacks().size() > packs);
        }
    }

    // J36 rule: picks come from the rating-sorted pool cut in sixths (retro: quarters); the opening
    // pick from the top slice (icons allowed), later picks never from the bottom sixth.
    @Test
    public void pickTiersSliceTheRatingSortedPool() {
        DraftActivity a = open(DraftActivity.class, new Intent().putExtra("formation", 13));
        DraftSquadView squad = a.findViewById(R.id.squad);
        List<PlayerEntity> any = sorted(MyApplication.get25PlayersDb().playerDao().draftSelection(75, 99, new String[]{"GK"}, true));
        List<PlayerEntity> plain = sorted(MyApplication.get25PlayersDb().playerDao().draftSelection(75, 99, new String[]{"GK"}, false));
        assertTrue(ids(any.subList(0, any.size() / 6)).containsAll(ids(squad.getDraftPick("GK"))));
        squad.pickOn = 1;
        for (int i = 0; i < 40; i++) {
            for (int id : ids(squad.getDraftPick("GK"))) {
                assertTrue(ids(any.subList(0, any.size() * 5 / 6)).contains(id) || ids(plain.subList(0, plain.size() * 5 / 6)).contains(id));
            }
        }

        DraftActivity r = open(DraftActivity.class, new Intent().putExtra("formation", 13).putExtra("retro", true));
        DraftSquadView retro = r.findViewById(R.id.squad);
        List<PlayerEntity> pool = sorted(MyApplication.getRetroPlayersDb().playerDao().draftSelectionRetro(75, 99, new String[]{"GK"}));
        assertTrue(ids(pool.subList(0, pool.size() / 4)).containsAll(ids(retro.getRetroDraftPick("GK"))));
    }

    // J36 rule: dragging arranges the squad: a drop on an empty slot is refused, a drop on a filled
    // one swaps; each drag over a card previews the chemistry change (old chemistry); each drop shows
    // the objective the squad meets.
    @Test
    public void draggingACardSwapsOnlyWithAFilledSlotAndPreviewsChemistry() {
        putLiveObjective();
        tinyDB.setChemSystem(false);
        DraftActivity a = open(DraftActivity.class, new Intent().putExtra("formation", 13));
        DraftSquadView squad = a.findViewById(R.id.squad);
        DraftPicksView picks = a.findViewById(R.id.draftPicks);
        RatingBarView bar = a.findViewById(R.id.ratingBar);
        Objective.ObjectiveIndicator banner = a.findViewById(R.id.objectiveIndicator);
        PlayerDatabase db = MyApplication.get25PlayersDb();
        pick(squad, picks, db, 0);
        for (int slot : new int[]{0, 9}) {  // the goalkeeper and the striker
            if (squad.squad[slot] != null) continue;
            Host.tap(squad, squad.cardRects[slot].centerX(), squad.cardRects[slot].centerY());
            pick(squad, picks, db, 0);
        }
        int empty = 1;
        while (squad.squad[empty] != null) empty++;
        Player keeper = squad.squad[0], striker = squad.squad[9];

        drag(squad, squad.cardRects[0], squad.cardRects[empty]);
        assertSame(keeper, squad.squad[0]);
        assertNull(squad.squad[empty]);
        assertEquals("Any Draft", banner.objective.name);

        int[] previews = new int[2];
        for (int i = 0; i < 2; i++) {
            down(squad, squad.cardRects[0]);
            move(squad, squad.cardRects[9]);
            previews[i] = bar.chemDifference;
            if (i == 0) move(squad, squad.cardRects[0]);  // back to its own slot
            up(squad, i == 0 ? squad.cardRects[0] : squad.cardRects[9]);
        }
        assertNotEquals(0, previews[0]);
        assertEquals(previews[0], previews[1]);
        assertSame(striker, squad.squad[0]);
        assertSame(keeper, squad.squad[9]);
    }

    // J37: after a draft the rewards view pays, once, the coins its first eleven earn and the pack
    // of the round its rating + chemistry reaches, and shows that round.
    @Test
    public void draftRewardsPayOnceForTheRoundReached() {
        tinyDB.setChemSystem(true);
        DraftActivity a = open(DraftActivity.class, new Intent().putExtra("formation", 8));
        DraftSquadView squad = a.findViewById(R.id.squad);
        draftAll(a, MyApplication.get25PlayersDb());
        Host.tap(a.findViewById(R.id.submit));
        int score = squad.rating + squad.chemistry;
        int round = score >= 117 ? 4 : score >= 116 ? 3 : score >= 115 ? 2 : score >= 114 ? 1 : 0;
        Set<Integer> leagues = new HashSet<>(), clubs = new HashSet<>(), nations = new HashSet<>();
        int best = 0;
        for (int i = 0; i < 11; i++) {
            Player p = squad.squad[i];
            leagues.add(p.league);
            clubs.add(p.club);
            nations.add(p.nation);
            best = Math.max(best, p.rating);
        }
        int coins = tinyDB.getCoins() + 75 * (leagues.size() + clubs.size() + nations.size()) + (best - 74) * (best - 74);

        Host.frames(4600);
        assertEquals(coins, tinyDB.getCoins());
        List<String> packs = tinyDB.getPacks();
        assertTrue(packs.toString(), Arrays.stream(DraftRewardsView.rewards[round])
                .anyMatch(r -> r[0].equals(packs.get(0)) && Integer.parseInt(r[1]) == packs.size()));
        Host.frames(2600);
        assertEquals(ROUNDS[round], roundShown(record(a.findViewById(R.id.rewardsView))));
        Host.frames(5000);  // the reveal has ended; the ad offer comes and goes untaken
        assertEquals(coins, tinyDB.getCoins());
        assertEquals(packs, tinyDB.getPacks());
    }

    static final String[] ROUNDS = {"1st Round Loss", "1st Round Win", "2nd Round Win", "3rd Round Win", "Draft Win"};

    // J37 rule: the round follows rating + chemistry at 114-117 (new chemistry) or 181-184 (old);
    // round 4 inside the NT Champs window (Friday to Sunday, 12:00-22:00) adds an NT Champs win.
    @Test
    public void rewardRoundFollowsTheThresholdsAndRoundFourInTheWindowIsAChampsWin() {
        localTime(Calendar.SATURDAY, 15);
        DraftSquadView squad = null;
        DraftRewardsView rewards = null;
        for (boolean newChem : new boolean[]{true, false}) {
            tinyDB.setChemSystem(newChem);
            DraftActivity a = open(DraftActivity.class, new Intent().putExtra("formation", 8));
            squad = a.findViewById(R.id.squad);
            rewards = a.findViewById(R.id.rewardsView);
            squad.chemistry = newChem ? 30 : 95;  // the squad's totals, set around the thresholds
            for (int round = 0; round < 5; round++) {
                squad.rating = (newChem ? 113 : 180) + round - squad.chemistry;
                rewards.setValues(squad);
                Host.frames(2600);
                assertEquals(ROUNDS[round], roundShown(record(rewards)));
                assertEquals(newChem ? round / 4 : 1 + round / 4, tinyDB.getNTChampsWins());
            }
        }
        localTime(Calendar.TUESDAY, 15);
        rewards.setValues(squad);
        Host.frames(2600);
        assertEquals(ROUNDS[4], roundShown(record(rewards)));
        assertEquals(2, tinyDB.getNTChampsWins());
    }

    // J72: after a draft the rewarded-ad offer appears; taking it plays the ad and pays what it
    // offered (points up to 1000, coins above), then leaves.
    @Test
    public void takingTheRewardedAdOfferPaysItAndLeaves() {
        DraftActivity a = open(DraftActivity.class, new Intent().putExtra("formation", 8));
        draftAll(a, MyApplication.get25PlayersDb());
        Host.tap(a.findViewById(R.id.submit));
        View offer = a.findViewById(R.id.rewarded_ad_layout);
        Host.frames(7600);
        assertNotEquals(View.VISIBLE, offer.getVisibility());
        Host.frames(200);
        assertEquals(View.VISIBLE, offer.getVisibility());
        DraftActivity.RewardedAdButton button = a.findViewById(R.id.rewarded_ad_button);
        int num = button.num;
        assertTrue(num >= 500 && num <= 1000 && num % 100 == 0 || num >= 50_000 && num <= 100_000 && num % 10_000 == 0);
        int coins = tinyDB.getCoins(), points = tinyDB.getPoints();
        Host.tap(button);
        assertFalse(a.isFinishing());
        Host.idle();  // the stand-in ad plays to its reward
        assertEquals(num <= 1000 ? num : 0, tinyDB.getPoints() - points);
        assertEquals(num <= 1000 ? 0 : num, tinyDB.getCoins() - coins);
        assertTrue(a.isFinishing());
    }

    // J73: with ads on and the ad network started by the home, leaving a draft (back, or Main Menu
    // after it) shows an interstitial, counted in AVTS, and both finish from its close callback;
    // ad-free, none is shown and Draft Again leaves at once.
    @Test
    public void leavingADraftShowsAnInterstitialUnlessAdFree() {
        tinyDB.putBoolean("ads", true);
        Robolectric.buildActivity(HomeMenuActivity.class).setup();
        DraftActivity early = open(DraftActivity.class, new Intent().putExtra("formation", 8));
        early.onBackPressed();
        assertFalse(early.isFinishing());
        Host.idle();
        assertEquals(1, tinyDB.getInt("AVTS"));
        assertTrue(early.isFinishing());

        DraftActivity done = finishedDraft();
        tapRect(done.findViewById(R.id.rewardsView), "mainMenuRect");
        assertEquals(2, tinyDB.getInt("AVTS"));
        assertFalse(done.isFinishing());
        Host.idle();  // the stand-in ad is shown, then closed
        assertTrue(done.isFinishing());

        tinyDB.putBoolean("ads", false);  // as after an ad-free purchase
        DraftActivity free = finishedDraft();
        tapRect(free.findViewById(R.id.rewardsView), "draftAgainRect");
        assertTrue(free.isFinishing());
        Intent again = Host.nextStarted(free);
        assertEquals(DraftFormationActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(0, again.getIntExtra("type", -1));
        Host.idle();
        assertEquals(2, tinyDB.getInt("AVTS"));
    }

    static DraftActivity finishedDraft() {
        DraftActivity a = open(DraftActivity.class, new Intent().putExtra("formation", 8));
        draftAll(a, MyApplication.get25PlayersDb());
        Host.tap(a.findViewById(R.id.submit));
        Host.frames(7000);
        return a;
    }

    /** Taps the middle of the on-screen part of a button the view keeps as a rect. */
    static void tapRect(View v, String rectName) {
        RectF r = (RectF) field(v, rectName);
        Host.tap(v, r.centerX(), (Math.max(r.top, 0) + Math.min(r.bottom, v.getHeight())) / 2);
    }

    /** A value a view keeps to itself (layout rects, computed padding). */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String roundShown(Recorder rewards) {
        String shown = String.join("", rewards.texts);
        for (String round : ROUNDS) if (shown.contains(round)) return round;
        return shown;
    }

    /** Sets the device's zone so that the local time now is the coming given weekday at hour:00. */
    static void localTime(int weekday, int hour) {
        long now = System.currentTimeMillis();
        Calendar wall = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        wall.setTimeInMillis(now);
        wall.set(Calendar.HOUR_OF_DAY, hour);
        wall.set(Calendar.MINUTE, 0);
        wall.set(Calendar.SECOND, 0);
        while (wall.get(Calendar.DAY_OF_WEEK) != weekday) wall.add(Calendar.DATE, 1);
        TimeZone.setDefault(new SimpleTimeZone((int) (wall.getTimeInMillis() - now), "DraftTest"));
    }

    /** Starts a screen with the extras its caller sends and lets it lay out and settle. */
    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        T activity = Robolectric.buildActivity(screen, extras).setup().get();
        Host.frames(500);
        return activity;
    }

    /** Fills every empty slot as a user does: opens its panel, taps it, takes one of the five offered. */
    static void draftAll(DraftActivity a, PlayerDatabase db) {
        DraftSquadView squad = a.findViewById(R.id.squad);
        DraftPicksView picks = a.findViewById(R.id.draftPicks);
        pick(squad, picks, db, 0);  // the opening pick is offered at once and placed by the code
        for (int slot = 0; slot < 23; slot++) {
            if (squad.squad[slot] != null) continue;
            showPanel(squad, slot < 11 ? 0 : slot < 18 ? 1 : 2);
            RectF r = slot < 11 ? squad.cardRects[slot] : squad.benchRects[slot - 11];
            Host.tap(squad, r.centerX(), r.centerY());
            assertEquals(View.VISIBLE, picks.getVisibility());
            Player taken = pick(squad, picks, db, slot % 5);
            assertSame(taken, squad.squad[slot]);
        }
    }

    /** Checks the five offered (distinct, from the database, none drafted yet) and takes number k. */
    static Player pick(SquadView squad, DraftPicksView picks, PlayerDatabase db, int k) {
        Set<String> names = new HashSet<>();
        for (Player p : squad.squad) if (p != null) names.add(p.fullName);
        for (Player p : picks.draftPicks) {
            assertTrue(p.fullName, names.add(p.fullName));
            assertEquals(p.fullName, db.playerDao().findByID(p.id).fullName);
        }
        Player taken = picks.draftPicks[k];
        Host.tap(picks, picks.draftRects[k].centerX(), picks.draftRects[k].centerY());
        Host.frames(100);
        return taken;
    }

    /** 0 closes bench and reserves, 1 opens the bench, 2 the reserves, by their tabs on the pitch. */
    static void showPanel(SquadView squad, int panel) {
        if (squad.benchHeight > 0 && panel != 1) Host.tap(squad, squad.benchRect.centerX(), squad.benchRect.centerY());
        if (squad.reserveHeight > 0 && panel != 2) Host.tap(squad, squad.reservesRect.centerX(), squad.reservesRect.centerY());
        Host.frames(300);
        if (squad.benchHeight == 0 && panel == 1) Host.tap(squad, squad.benchRect.centerX(), squad.benchRect.centerY());
        if (squad.reserveHeight == 0 && panel == 2) Host.tap(squad, squad.reservesRect.centerX(), squad.reservesRect.centerY());
        Host.frames(300);
    }

    /** A live draft objective on the server that any squad meets, loaded as the home does at start-up. */
    static void putLiveObjective() {
        Map<String, Object> doc = new HashMap<>();
        doc.put("live", true);
        doc.put("name", "Any Draft");
        doc.put("description", "Complete a draft");
        doc.put("imageName", "draft_logo");
        for (String n : new String[]{"club1", "club2", "club1num", "club2num", "nation1", "nation2", "nation1num", "nation2num",
                "league1", "league2", "league1num", "league2num", "cardType1num", "cardType2num", "rating", "chemNew", "chemOld",
                "coinReward", "xpReward"}) doc.put(n, 0);
        doc.put("endTime", new Timestamp(new Date(System.currentTimeMillis() + 86_400_000L)));
        FirebaseFirestore.getInstance().collection("draft objectives").add(doc);
        Host.idle();
        FirebaseLiveDraftObjective.updateLiveObjectives(null);
        Host.idle();
    }

    static List<PlayerEntity> sorted(List<PlayerEntity> pool) {
        pool.sort(PlayerEntity.playerComparator);
        return pool;
    }

    static List<Integer> ids(List<PlayerEntity> players) {
        List<Integer> ids = new ArrayList<>();
        for (PlayerEntity p : players) ids.add(p.id);
        return ids;
    }

    static List<Integer> ids(Player[] players) {
        List<Integer> ids = new ArrayList<>();
        for (Player p : players) ids.add(p.id);
        return ids;
    }

    static void drag(View v, float x, float fromY, float toY) {
        Host.touch(v, MotionEvent.ACTION_DOWN, x, fromY);
        Host.touch(v, MotionEvent.ACTION_MOVE, x, toY);
        Host.touch(v, MotionEvent.ACTION_UP, x, toY);
    }

    static void drag(View v, RectF from, RectF to) {
        down(v, from);
        move(v, to);
        up(v, to);
    }

    static void down(View v, RectF r) {
        Host.touch(v, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
    }

    static void move(View v, RectF r) {
        Host.touch(v, MotionEvent.ACTION_MOVE, r.centerX(), r.centerY());
    }

    static void up(View v, RectF r) {
        Host.touch(v, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
    }

    static Recorder record(View v) {
        Recorder c = new Recorder(v.getWidth(), v.getHeight());
        v.draw(c);
        return c;
    }

    /** A canvas that keeps the texts, rects and arc sweeps a view draws. */
    static class Recorder extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<RectF> rects = new ArrayList<>();
        final List<Float> sweeps = new ArrayList<>();

        Recorder(int w, int h) {
            super(Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawRect(float l, float t, float r, float b, Paint paint) {
            rects.add(new RectF(l, t, r, b));
        }

        @Override
        public void drawArc(float l, float t, float r, float b, float start, float sweep, boolean center, Paint paint) {
            sweeps.add(sweep);
        }

    }
}
