package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import developers.nicotom.nt25.activities.MarketResultsActivity;
import developers.nicotom.nt25.activities.MyCardsActivity;
import developers.nicotom.nt25.activities.MySquadsActivity;
import developers.nicotom.nt25.activities.SBCMenuOneActivity;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDao;
import developers.nicotom.nt25.databases.PlayerEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClubTest {
    TinyDB db;

    @Before
    public void host() {
        Host.start();
        // The card shine repeats for ever; frames then run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        db = new TinyDB(RuntimeEnvironment.getApplication());
        // A profile always has its first squad (CreateProfileActivity).
        db.putSquad(new MySquadsActivity.SquadObject("Squad", 0, 0, new ArrayList<>(Collections.nCopies(23, null)), 22));
    }

    // J19: each promo set tile counts the set's cards in the database and those the club owns,
    // also once one of them has become an evo card.
    @Test
    public void promoSetTilesShowOwnedOfTotal() {
        db.putPlayer(90371);          // set 5 "Level Up Rewards" (3 cards): a club card,
        db.addNTChampsCard(90451);    // an NT Champs card
        try (ActivityController<MyCardsActivity> c = open()) {
            assertEquals("0%|Flashback SBCs|0/3|\n66%|Level Up Rewards|2/3|\n0%|Heroes|0/14|\n0%|Icons|0/16|\n0%|Team of the Week|0/48|\n",
                    shownChildren(c.get().findViewById(R.id.grid)));
        }
        db.startEvolution(MyCardsActivity.EvolutionObject.evolutionHash.get(1), pd().findByID(90371));
        try (ActivityController<MyCardsActivity> c = open()) {
            assertTrue(shownChildren(c.get().findViewById(R.id.grid)).contains("66%|Level Up Rewards|2/3|"));
        }
    }

    // J20: a league tile opens its clubs; back returns to the leagues.
    @Test
    public void leagueOpensItsClubsAndBackReturns() {
        db.putPlayer(pd().findByClubAndLeague(13, 10).get(0).id);
        try (ActivityController<MyCardsActivity> c = open()) {
            View tabs = c.get().findViewById(R.id.promoLeagueTabs);
            ViewGroup grid = c.get().findViewById(R.id.grid);
            tap(tabs, tabs.getWidth() * 3 / 6f, tabs.getHeight() / 2f);
            Host.frames(1000);
            assertEquals(10, grid.getChildCount());
            tapCentre(child(grid, "Lowland League"));
            Host.frames(1000);
            String clubs = shownChildren(grid);
            assertEquals(13, grid.getChildCount());
            assertTrue(clubs, clubs.contains("Wickville Town|1/11|"));
            assertTrue(shown(tabs).contains("Lowland League"));
            c.get().onBackPressed();
            Host.frames(1000);
            assertEquals(10, grid.getChildCount());
            assertTrue(shownChildren(grid).contains("Lowland League|"));
            assertTrue(shown(tabs).contains("Leagues"));
        }
    }

    // J21: SELL pays the quick-sell price and TRANSFER lists the card; unowned cards offer the market
    // search (online and signed in) or, for SBC cards, their SBC.
    @Test
    public void cardActionsSellTransferSearchAndSbc() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        db.putPlayer(90371);
        db.putPlayer(90452);
        db.putFirstOwnerPlayer(90452);
        db.putCoins(1000);
        try (ActivityController<MyCardsActivity> c = open()) {
            MyCardsActivity a = c.get();
            PlayerSelectView select = a.findViewById(R.id.playerSelectView);
            openSet(a, "Level Up Rewards");               // cards by rating: 90371, 90452, 90451
            openCard(a, 0);
            ring(select, 2);                                // SELL: 88 objective, 3 x (88 - 60)^3 / 10
            assertFalse(db.getMyClubPlayers().contains(90371));
            assertEquals(1000 + 6585, db.getCoins());
            ring(select, 1);                                // NEXT
            ring(select, 5);                                // TRANSFER
            assertFalse(db.getMyClubPlayers().contains(90452));
            assertEquals(90452, ((TransferListActivity.TransferItem) db.getTransferList().get(0)).id);
            assertFalse(db.isFirstOwner(90452));
            ring(select, 1);                                // NEXT: 90451, not owned
            shadowOf(cm).setActiveNetworkInfo(null);
            ring(select, 7);                                // Search, offline
            assertEquals(app.getString(R.string.connect_to_use), ShadowToast.getTextOfLatestToast());
            shadowOf(cm).setActiveNetworkInfo(network);
            ring(select, 7);                                // signed out
            assertEquals(app.getString(R.string.login_to_use), ShadowToast.getTextOfLatestToast());
            assertNull(Host.nextStarted(a));
            Host.signIn("me@x.com");
            ring(select, 7);
            Intent market = Host.nextStarted(a);
            assertEquals(MarketResultsActivity.class.getName(), market.getComponent().getClassName());
            assertEquals(90451, market.getIntExtra("player", 0));
            ring(select, 0);                                // CLOSE
            a.onBackPressed();
            Host.frames(1000);
            openSet(a, "Flashback SBCs");
            openCard(a, 0);
            ring(select, 7);                                // Go To SBC
            Intent sbc = Host.nextStarted(a);
            assertEquals(SBCMenuOneActivity.class.getName(), sbc.getComponent().getClassName());
            assertEquals(201093, sbc.getIntExtra("id", 0));
        }
    }

    // J21: SBC, evo, NT Champs and arena cards can be neither sold nor transferred, also after the
    // screen is resumed; a transfer list holding 30 items refuses more.
    @Test
    public void specialCardsAndAFullTransferListAreRefused() {
        PlayerEntity evo = pd().findByID(90371);
        evo.cardType = "fut25 gold evo i";
        db.putEvoPlayerEntity(evo, 1);
        db.addArenaCard(90452);
        db.addNTChampsCard(90451);
        db.putPlayer(201091);
        db.putPlayer(200007);
        for (int i = 0; i < 30; i++) db.addToTransferList(201000 + i, 0, false);
        try (ActivityController<MyCardsActivity> c = open()) {
            MyCardsActivity a = c.get();
            PlayerSelectView select = a.findViewById(R.id.playerSelectView);
            openSet(a, "Level Up Rewards");               // evo 90371, arena 90452, NT Champs 90451
            openCard(a, 0);
            refused(select);
            ring(select, 1);                                // NEXT
            refused(select);
            ring(select, 1);
            refused(select);
            c.pause().resume();
            refused(select);
            ring(select, 0);
            a.onBackPressed();
            Host.frames(1000);
            openSet(a, "Flashback SBCs");                  // 201093, 201092, 201091 (owned, 1 SBC squad)
            openCard(a, 2);
            refused(select);
            ring(select, 0);
            a.onBackPressed();
            Host.frames(1000);
            openSet(a, "Icons");
            openCard(a, 0);                                 // 200007, a plain club card
            ring(select, 5);
            assertEquals("YOUR TRANSFER LIST IS FULL", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, db.getCoins());
        assertEquals(Arrays.asList(201091, 200007), db.getMyClubPlayers());
        assertEquals(30, db.getTransferList().size());
        assertEquals(1, db.getEvoCards().size());
        assertEquals(Arrays.asList(90452), db.getArenaCards());
        assertEquals(Arrays.asList(90451), db.getNTChampsCards());
    }

    static void refused(View select) {
        ShadowToast.reset();
        ring(select, 2);
        assertEquals("YOU CANNOT SELL THIS ITEM", ShadowToast.getTextOfLatestToast());
        ring(select, 5);
        assertEquals("YOU CANNOT TRANSFER THIS ITEM", ShadowToast.getTextOfLatestToast());
    }

    // J22: an evolution started on a club card makes the evo card and takes the card out of the
    // club; it finishes only once its requirements are met, giving the grown card.
    @Test
    public void evolutionStartsOnAClubCardAndFinishesWhenComplete() {
        db.putPlayer(200470);   // 80 rated, stats within Golden Glow Up I's caps
        db.putPlayer(201000);   // 92 rated: above the cap
        db.putPlayer(200665);   // 80 rated, but pace 82 above the pace cap of 80
        try (ActivityController<MyCardsActivity> c = open()) {
            MyCardsActivity a = c.get();
            View tabs = a.findViewById(R.id.promoLeagueTabs);
            ViewGroup evos = a.findViewById(R.id.evoLayout);
            tap(tabs, tabs.getWidth() * 5 / 6f, tabs.getHeight() / 2f);
            Host.frames(1000);
            assertEquals("Golden Glow Up I|+3 Upgrade to a Low Rated Gold Player Item|80 +3|\n"
                    + "Golden Glow Up II|+2 Upgrade to a Mid Rated Gold Player Item|83 +2|\n"
                    + "Relentless Winger|+2 Upgrade to a Mid Rated Gold Winger|83 +1|\n", shownChildren(evos));
            View row = evos.getChildAt(1);
            tapCentre(row);                                 // open Golden Glow Up II: its offer
            Host.frames(500);
            assertTrue(shown(row).contains("|83 +2|Position:|"));
            row = evos.getChildAt(0);
            tapCentre(row);                                 // open Golden Glow Up I
            Host.frames(500);
            tapButton(row);                                 // Start Evolution: the search for it
            PlayerSearch.SearchResultsView results = a.findViewById(R.id.searchResultsView);
            assertEquals(View.VISIBLE, a.findViewById(R.id.playerSearch).getVisibility());
            assertEquals(200470, (int) results.results.get(0).id);      // J26: the rating caps
            assertEquals(1, results.results.size());
            tapResult(results, 0);
            assertEquals(1, db.getActiveEvolution().id);
            assertEquals("fut25 gold evo i", db.getEvoPlayerEntity(1).cardType);
            assertEquals(200470, (int) db.getEvoPlayerEntity(1).id);
            assertEquals(Arrays.asList(201000, 200665), db.getMyClubPlayers());
            Host.frames(500);
            ShadowToast.reset();
            tapButton(row);                                 // Finish before the requirements
            assertEquals("Complete the Requirements To Finish this Evolution", ShadowToast.getTextOfLatestToast());
            for (int i = 0; i < 15; i++) db.addEvolutionStat("match");
            for (int i = 0; i < 8; i++) db.addEvolutionStat("cleansheet");
            tap(tabs, tabs.getWidth() / 6f, tabs.getHeight() / 2f);
            Host.frames(500);
            tap(tabs, tabs.getWidth() * 5 / 6f, tabs.getHeight() / 2f);
            Host.frames(1000);
            row = evos.getChildAt(0);
            tapCentre(row);
            Host.frames(500);
            tapButton(row);                                 // Finish Evolution
        }
        PlayerEntity grown = db.getEvoPlayerEntity(1);
        assertEquals("fut25 gold evo ii", grown.cardType);
        assertEquals(Arrays.asList(83, 82, 83, 66, 82, 41, 81), Arrays.asList(grown.rating, grown.rating1, grown.rating2, grown.rating3, grown.rating4, grown.rating5, grown.rating6));
        assertEquals(Arrays.asList(1), db.getFinishedEvos());
        assertNull(db.getActiveEvolution());
    }

    // J22: a finished evolution's row stays hidden when another started evolution is then made
    // active on the same Evos tab, so it cannot be finished a second time.
    @Test
    public void finishedEvolutionStaysHiddenWhenAnotherIsMadeActive() {
        db.startEvolution(MyCardsActivity.EvolutionObject.evolutionHash.get(2), pd().findByID(200665));
        db.startEvolution(MyCardsActivity.EvolutionObject.evolutionHash.get(1), pd().findByID(200470));
        for (int i = 0; i < 15; i++) db.addEvolutionStat("match");
        for (int i = 0; i < 8; i++) db.addEvolutionStat("cleansheet");
        try (ActivityController<MyCardsActivity> c = open()) {
            View tabs = c.get().findViewById(R.id.promoLeagueTabs);
            ViewGroup evos = c.get().findViewById(R.id.evoLayout);
            tap(tabs, tabs.getWidth() * 5 / 6f, tabs.getHeight() / 2f);
            Host.frames(1000);
            View first = evos.getChildAt(0), second = evos.getChildAt(1);
            tapCentre(first);
            Host.frames(500);
            tapButton(first);                               // Finish Golden Glow Up I
            tapCentre(second);
            Host.frames(500);
            tapButton(second);                              // Make Active Golden Glow Up II
            Host.frames(500);
            assertEquals(View.GONE, first.getVisibility());
        }
        assertEquals(2, db.getActiveEvolution().id);
        assertEquals(Arrays.asList(1), db.getFinishedEvos());
    }

    /** The Start / Finish / Make Active button of an open evolution row. */
    static void tapButton(View row) {
        int w = row.getWidth();
        tap(row, (w / 4 + w * 2 / 3) / 2f, w * 13 / 60f);
    }

    /** Taps result i on the first page of the portrait search results (4 x 4). */
    static void tapResult(View results, int i) {
        int cardW = results.getWidth() / 4, cardH = 261 * cardW / 187, dy = (results.getHeight() - cardH * 4) / 4;
        tap(results, (i % 4) * cardW + cardW / 2f, dy + (i / 4) * cardH + cardH / 2f);
    }

    ActivityController<MyCardsActivity> open() {
        ActivityController<MyCardsActivity> c = Robolectric.buildActivity(MyCardsActivity.class).setup();
        Host.frames(1000);
        return c;
    }

    static PlayerDao pd() {
        return MyApplication.get25PlayersDb().playerDao();
    }

    void openSet(MyCardsActivity a, String title) {
        tapCentre(child(a.findViewById(R.id.grid), title));
        Host.frames(1000);
    }

    /** Taps card i of the results grid (four per row). */
    void openCard(MyCardsActivity a, int i) {
        View cards = a.findViewById(R.id.myCardsView);
        float w = cards.getWidth() / 4f, h = (cards.getWidth() / 4) * 136 / 116f;
        tap(cards, (i % 4 + .5f) * w, (i / 4 + .5f) * h);
        Host.frames(100);
    }

    /** Taps sector i (clockwise from twelve o'clock) of the player panel's ring. */
    static void ring(View select, int i) {
        double r = 358 * select.getWidth() / 1000., a = Math.toRadians(22.5 + 45 * i);
        tap(select, (float) (select.getWidth() / 2 + r * Math.sin(a)), (float) (select.getHeight() / 2 - r * Math.cos(a)));
    }

    static View child(ViewGroup grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (shown(grid.getChildAt(i)).contains(text + "|")) return grid.getChildAt(i);
        throw new AssertionError("no tile " + text + " in " + shownChildren(grid));
    }

    static String shownChildren(ViewGroup grid) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) all.append(shown(grid.getChildAt(i))).append('\n');
        return all.toString();
    }

    /** The texts a view draws, each followed by '|'. */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        for (String text : Host.drawnText(v)) sb.append(text).append('|');
        return sb.toString();
    }

    static void tapCentre(View v) {
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** Host.tap, then what it set off runs. */
    static void tap(View v, float x, float y) {
        Host.tap(v, x, y);
        Host.idle();
    }
}
