package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import developers.nicotom.nt25.activities.DraftFormationActivity;
import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.activities.MarketResultsActivity;
import developers.nicotom.nt25.activities.NewCardsActivity;
import developers.nicotom.nt25.activities.ObjectivesActivity;
import developers.nicotom.nt25.activities.ObjectivesActivity2;
import developers.nicotom.nt25.activities.PackContentsActivity;
import developers.nicotom.nt25.activities.SBCMenuOneActivity;
import developers.nicotom.nt25.activities.XPRewardsActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseLiveDraftObjective;
import developers.nicotom.nt25.squadviews.SquadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ObjectivesTest {

    TinyDB tinyDB;
    Context app;

    @Before
    public void host() {
        Host.start();
        // The card shine repeats for ever; frames then run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        tinyDB = new TinyDB(app);
        // start-up reads the live objectives; the server stand-in is empty now
        FirebaseLiveDraftObjective.updateLiveObjectives(null);
        Host.idle();
    }

    /** Taps button i (0-7, clockwise from the top) of the ring of a PlayerSelectView. */
    static void ring(View select, int i) {
        double r = 358 * select.getWidth() / 1000., a = Math.toRadians(22.5 + 45 * i);
        Host.tap(select, (float) (select.getWidth() / 2 + r * Math.sin(a)), (float) (select.getHeight() / 2 - r * Math.cos(a)));
    }

    static String latestToastTitle() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.big_text)).getText().toString();
    }

    static <T extends android.app.Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Host.frames(1000);
        return c;
    }

    static ArrayList<PlayerEntity> cards(int... ids) {
        ArrayList<PlayerEntity> list = new ArrayList<>();
        for (int id : ids) list.add(MyApplication.get25PlayersDb().playerDao().findByID(id));
        return list;
    }

    // ---- J30 -----------------------------------------------------------------------------------

    // J30: each of the eight category cards opens ObjectivesActivity2 on its category, which lists
    // that category's objectives.
    @Test
    public void categoryCardsOpenTheirObjectives() {
        String[] categories = {"live", "draft", "packs", "seasons", "sbcs", "cups", "market", "trade"};
        int[] counts = {0, 23, 17, 4, 2, 1, 4, 2};
        try (ActivityController<ObjectivesActivity> c = open(ObjectivesActivity.class, new Intent())) {
            ViewGroup list = c.get().findViewById(R.id.objectives_linearlayout);
            assertEquals(8, list.getChildCount());
            for (int i = 0; i < 8; i++) {
                Host.tap(list.getChildAt(i));
                Intent next = Host.nextStarted(c.get());
                assertEquals(ObjectivesActivity2.class.getName(), next.getComponent().getClassName());
                assertEquals(ObjectivesActivity.names[i], next.getStringExtra("title"));
                assertEquals(categories[i], next.getStringExtra("category"));
                try (ActivityController<ObjectivesActivity2> o = Robolectric.buildActivity(ObjectivesActivity2.class, next).setup()) {
                    assertEquals(categories[i], counts[i], ((ViewGroup) o.get().findViewById(R.id.objectives_linearlayout)).getChildCount());
                }
            }
        }
    }

    // ---- J31 -----------------------------------------------------------------------------------

    // J31: each pack opened and each full-chemistry English draft counts; a tier pays its coins and
    // XP once, when the count reaches its level; the list then shows the next tier and the count.
    @Test
    public void objectivesPayEachTierOnceAndListByProgress() {
        tinyDB.setChemSystem(true);
        ArrayList<PlayerEntity> pack = cards(200043, 200077, 200045);   // gold non-TOTW cards
        for (int i = 1; i <= 11; i++) {
            Objective.checkObjectives("packs", pack);               // as PackStoreActivity.openPack
            if (i == 10) assertEquals("Pack Master I Completed", latestToastTitle());
        }
        assertEquals(11, tinyDB.getObjectiveNumber("Pack Master"));
        assertEquals(10000, tinyDB.getCoins());
        assertEquals(1000, tinyDB.getXP());

        SquadView draft = englishDraft(11);
        draft.chemistry = 33;
        Objective.checkObjectives("draft", draft);                  // as DraftActivity's submit
        assertEquals(1, tinyDB.getObjectiveNumber("English Draft"));
        assertEquals("English Draft I Completed", latestToastTitle());
        assertEquals(20000, tinyDB.getCoins());
        assertEquals(2000, tinyDB.getXP());

        try (ActivityController<ObjectivesActivity2> c = open(ObjectivesActivity2.class,
                new Intent().putExtra("title", "Pack Objectives").putExtra("category", "packs"))) {
            ViewGroup list = c.get().findViewById(R.id.objectives_linearlayout);
            String shown = String.join("|", Host.drawnText(list.getChildAt(0))) + "|";
            assertTrue(shown, shown.startsWith("Pack Master II|11/50|"));
        }
    }

    // English XI of distinct clubs: the first n of nation 14, the rest from elsewhere.
    SquadView englishDraft(int english) {
        int[] english11 = {200757, 201059, 201049, 201050, 200959, 201052, 201054, 201065, 201055, 201057, 201067};
        int[] others = {201353, 200043, 200077, 200045, 200079, 201410, 201323, 200125, 201680, 200106, 200051};
        SquadView squad = new SquadView(app);
        for (int i = 0; i < 11; i++)
            squad.setSquadPosition(new Player(cards(i < english ? english11[i] : others[i]).get(0)), i, false);
        return squad;
    }

    // J31 rule: draft objectives need all 11 starters, chemistry exactly 33 under the new system
    // (100 under the old) and here at least 7 English players.
    @Test
    public void draftObjectiveNeedsFullChemistryAndSevenEnglish() {
        tinyDB.setChemSystem(true);
        SquadView seven = englishDraft(7);
        SquadView six = englishDraft(6);
        seven.chemistry = 32;
        Objective.checkObjectives("draft", seven);
        six.chemistry = 33;
        Objective.checkObjectives("draft", six);
        assertEquals(0, tinyDB.getObjectiveNumber("English Draft"));
        seven.chemistry = 33;
        Objective.checkObjectives("draft", seven);
        assertEquals(1, tinyDB.getObjectiveNumber("English Draft"));
        tinyDB.setChemSystem(false);
        Objective.checkObjectives("draft", seven);
        seven.chemistry = 100;
        Objective.checkObjectives("draft", seven);
        assertEquals(2, tinyDB.getObjectiveNumber("English Draft"));
    }

    // J31 rule: at the end of a season (SeasonObject.endSeason) promotion counts, tier by tier, and
    // reaching division 1 completes "Reach Division 1".
    @Test
    public void promotionsPayOneTierEachAndDivisionOneCompletes() {
        SeasonObject season = new SeasonObject(3);
        for (int promotion = 1; promotion <= 2; promotion++) {
            for (int game = 0; game < 10; game++) season.recordResult(1, 0, app);
            int xp = tinyDB.getXP();
            season.endSeason(app);
            season = tinyDB.getSeason();
            assertEquals(promotion, tinyDB.getObjectiveNumber("Promotion"));
            assertEquals(promotion == 1 ? 1000 : 3000 + 20000, tinyDB.getXP() - xp);   // tier I; tier II and Reach Division 1
        }
        assertEquals(1, season.division);
        assertEquals(1, tinyDB.getObjectiveNumber("Reach Division 1"));
    }

    // J31 rule: only a live objective's card has the "Enter Draft" button (DraftFormationActivity,
    // type 0); a tap at that place on another open card just closes it.
    @Test
    public void onlyLiveObjectivesEnterADraft() {
        try (ActivityController<ObjectivesActivity2> c = open(ObjectivesActivity2.class,
                new Intent().putExtra("title", "Pack Objectives").putExtra("category", "packs"))) {
            View card = ((ViewGroup) c.get().findViewById(R.id.objectives_linearlayout)).getChildAt(0);
            Host.tap(card);
            Host.frames(300);
            Host.tap(card, card.getWidth() * 0.8f, card.getHeight() * 0.85f);
            Host.frames(300);
            assertNull(Host.nextStarted(c.get()));
            assertEquals(card.getWidth() / 4, card.getHeight());
        }
        DraftTest.putLiveObjective();
        try (ActivityController<ObjectivesActivity2> c = open(ObjectivesActivity2.class,
                new Intent().putExtra("title", "Live Draft Objectives").putExtra("category", "live"))) {
            View card = ((ViewGroup) c.get().findViewById(R.id.objectives_linearlayout)).getChildAt(0);
            Host.tap(card);
            Host.frames(300);
            Host.tap(card, card.getWidth() * 0.8f, card.getHeight() * 0.85f);
            Intent next = Host.nextStarted(c.get());
            assertEquals(DraftFormationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(0, next.getIntExtra("type", -1));
        } finally {
            FirebaseFirestore.reset();
            FirebaseLiveDraftObjective.updateLiveObjectives(null);
            Host.idle();
        }
    }

    // ---- J32 -----------------------------------------------------------------------------------

    // J32: past level 5, Claim pays a level's reward once (level 1: a GOLD PACK; level 5: the
    // player card, into the new items, and the screen closes); level 6 is not reached and cannot
    // be claimed. Back on the home the card is handed out and Send All puts it in the club; an
    // empty queue starts nothing.
    @Test
    public void claimPaysReachedLevelOnce() {
        tinyDB.addXP(30000);
        ActivityController<HomeMenuActivity> home = HomeMenuTest.home();
        assertNull(Host.nextStarted(home.get()));
        home.pause();
        try (ActivityController<XPRewardsActivity> c = open(XPRewardsActivity.class, new Intent())) {
            ViewGroup rows = c.get().findViewById(R.id.xp_rewards_linear_layout);
            claim(rows.getChildAt(0));
            assertEquals("Reward Claimed", latestToastTitle());
            claim(rows.getChildAt(0));
            claim(rows.getChildAt(5));
            assertEquals(Arrays.asList("GOLD PACK"), tinyDB.getPacks());
            assertTrue(tinyDB.claimedLevelReward(0));
            assertFalse(tinyDB.claimedLevelReward(5));
            assertFalse(c.get().isFinishing());
            claim(rows.getChildAt(4));
            assertEquals(Arrays.asList(90451), tinyDB.getNewItems());
            assertTrue(tinyDB.claimedLevelReward(4));
            assertTrue(c.get().isFinishing());
        }
        home.resume();
        Intent out = Host.nextStarted(home.get());
        assertEquals(PackContentsActivity.class.getName(), out.getComponent().getClassName());
        assertEquals(Arrays.asList(90451), out.getIntegerArrayListExtra("packContents"));
        assertTrue(tinyDB.getNewItems().isEmpty());
        try (ActivityController<PackContentsActivity> c = open(PackContentsActivity.class, out)) {
            Host.tap(c.get().findViewById(R.id.toClub));
            assertTrue(tinyDB.getMyClubPlayers().contains(90451));
        }
        home.close();
    }

    static void claim(View row) {
        int h = row.getHeight();
        Host.tap(row, row.getWidth() * 2 / 3f, h * 15 / 20f + h / 16f);
    }

    // ---- J33 -----------------------------------------------------------------------------------

    static RectF cardRect(SquadView squad, int slot) {
        try {
            java.lang.reflect.Field f = SquadView.class.getDeclaredField("cardRects");
            f.setAccessible(true);
            return ((RectF[]) f.get(squad))[slot];
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // J33: each page shows its title and squad; a card's button searches the market (needs a
    // connection and a signed-in user, else a message) or, for an SBC card, opens its SBC.
    @Test
    public void newCardsShowPagesAndOpenMarketOrSbc() {
        for (int page = 2; page >= 0; page--) {
            Intent intent = page == 0 ? new Intent() : new Intent().putExtra("page", page);   // the home sends no page
            try (ActivityController<NewCardsActivity> c = open(NewCardsActivity.class, intent)) {
                SquadView squad = c.get().findViewById(R.id.squad);
                assertEquals(ListsAndArrays.newCardTitles[page], ((TextView) c.get().findViewById(R.id.title)).getText().toString());
                assertEquals(ListsAndArrays.newCardFormations[page], squad.formation);
                for (int i = 0; i < 23; i++) assertEquals(ListsAndArrays.newCardsIds[page][i], (int) squad.squad[i].id);
                if (page > 0) continue;

                View select = c.get().findViewById(R.id.playerSelectView);
                RectF first = cardRect(squad, 0);
                Host.tap(squad, first.centerX(), first.centerY());
                assertEquals(View.VISIBLE, select.getVisibility());
                ring(select, 7);                                                   // SEARCH, signed out
                assertEquals(app.getString(R.string.login_to_use), ShadowToast.getTextOfLatestToast());
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo network = cm.getActiveNetworkInfo();
                shadowOf(cm).setActiveNetworkInfo(null);
                Host.signIn("me@x.com");
                ring(select, 7);                                                   // offline
                assertEquals(app.getString(R.string.connect_to_use), ShadowToast.getTextOfLatestToast());
                shadowOf(cm).setActiveNetworkInfo(network);
                ring(select, 7);
                Intent market = Host.nextStarted(c.get());
                assertEquals(MarketResultsActivity.class.getName(), market.getComponent().getClassName());
                assertEquals(ListsAndArrays.newCardsIds[0][0], market.getIntExtra("player", 0));

                ring(select, 6);                                                   // PREVIOUS: the last reserve, an SBC card
                ring(select, 7);                                                   // Go To SBC
                Intent sbc = Host.nextStarted(c.get());
                assertEquals(SBCMenuOneActivity.class.getName(), sbc.getComponent().getClassName());
                assertEquals(201091, sbc.getIntExtra("id", 0));
            }
        }
    }
}
