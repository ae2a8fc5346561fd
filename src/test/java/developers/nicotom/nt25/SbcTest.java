package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;

import developers.nicotom.nt25.activities.MySquadsActivity;
import developers.nicotom.nt25.activities.PackContentsActivity;
import developers.nicotom.nt25.activities.SBCMenuOneActivity;
import developers.nicotom.nt25.activities.SbcSquadActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.squadviews.SBCSquadView;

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
public class SbcTest {

    TinyDB tinyDB;

    @Before
    public void host() {
        Host.start();
        // The card shine repeats for ever; frames then run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        // The SBC tiles keep the database of the first app of the process; Robolectric makes one per test.
        try {
            java.lang.reflect.Field f = SBCMenuOneActivity.CategoryProgressButton.class.getDeclaredField("pd");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A profile always has its first squad (CreateProfileActivity).
        tinyDB.putSquad(new MySquadsActivity.SquadObject("Squad", 0, 0, new java.util.ArrayList<>(java.util.Collections.nCopies(23, null)), 22));
    }

    static Object get(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (Exception e) {
            }
        }
        return "?";
    }

    static java.util.List<Integer> shownSbcs(GridLayout grid) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Player p = ((SBCMenuOneActivity.CategoryProgressButton) grid.getChildAt(i)).player;
            ids.add(p == null ? null : p.id);
        }
        return ids;
    }

    // J27 SBC menu: Promo and All list the SBCs; Start opens the first incomplete squad; a completed SBC is refused.
    @Test
    public void menuListsSbcsAndStartsFirstIncompleteSquad() {
        tinyDB.putBoolean("201091_0", true);   // the one-squad SBC is done
        tinyDB.putBoolean("201093_0", true);   // the three-squad SBC has its first squad done
        try (ActivityController<SBCMenuOneActivity> c = Robolectric.buildActivity(SBCMenuOneActivity.class, new Intent()).setup()) {
            SBCMenuOneActivity a = c.get();
            Host.frames(1000);
            GridLayout grid = a.findViewById(R.id.grid);
            View tabs = a.findViewById(R.id.categoryAllTabs);
            // Promo: one tile for the one card type holding SBCs; opening it lists its three SBCs
            assertEquals(1, grid.getChildCount());
            Host.tap(grid.getChildAt(0));
            Host.frames(1000);
            assertEquals(java.util.Arrays.asList(201091, 201092, 201093), shownSbcs(grid));
            // All: every SBC of the database
            a.onBackPressed();
            Host.frames(1000);
            Host.tap(tabs, tabs.getWidth() * 3 / 4f, tabs.getHeight() / 2f);
            Host.frames(1000);
            assertEquals(java.util.Arrays.asList(201093, 201092, 201091), shownSbcs(grid));

            Host.tap(grid.getChildAt(2));
            assertEquals("You Have Already Completed This SBC", ShadowToast.getTextOfLatestToast());

            Host.tap(grid.getChildAt(0));
            Host.frames(1000);
            View menu = a.findViewById(R.id.myCardsView);
            Host.tap(menu, menu.getWidth() / 2f, menu.getHeight() * 90 / 100f);
            Intent next = Host.nextStarted(a);
            assertEquals(SbcSquadActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(201093, next.getIntExtra("id", 0));
            assertEquals(1, next.getIntExtra("squad", -1));
            assertEquals("Dynamo Penwick", next.getStringExtra("name"));
        }
    }

    // League 13 XI for formation 22 (GK LB CB CB RB LM CM CM RM ST ST): GK and LM of nation 45, the CMs of nation 54.
    static final int[] XI = {201353, 200043, 200077, 200045, 200079, 201410, 201323, 200125, 201680, 200106, 200051};

    /** Puts each card in its slot as a search pick does (SquadView.setSquadPosition). */
    static void fill(SBCSquadView squad, int[] ids) {
        for (int i = 0; i < ids.length; i++)
            squad.setSquadPosition(ids[i] == 0 ? null : new Player(MyApplication.get25PlayersDb().playerDao().findByID(ids[i])), i, true);
    }

    /** Opens the requirements panel with its button and presses Exchange. */
    static void exchange(SBCSquadView squad) {
        Host.tap(squad, squad.reservesRect.centerX(), squad.reservesRect.centerY());
        Host.frames(500);
        android.graphics.RectF exchangeRect = (android.graphics.RectF) get(squad, "exchangeRect");
        Host.tap(squad, exchangeRect.centerX(), exchangeRect.centerY());
    }

    static ActivityController<SbcSquadActivity> squadScreen(Intent intent) {
        ActivityController<SbcSquadActivity> c = Robolectric.buildActivity(SbcSquadActivity.class, intent).setup();
        Host.frames(1000);
        return c;
    }

    // J29 a squad meeting the four requirements exchanges for the reward pack, takes the 11 cards and marks the squad done.
    @Test
    public void submittedSquadExchangesForRewardPack() {
        for (int id : XI) tinyDB.putPlayer(id);
        Intent intent = new Intent().putExtra("id", 201093).putExtra("squad", 0).putExtra("name", "Brazil");
        try (ActivityController<SbcSquadActivity> c = squadScreen(intent)) {
            SBCSquadView squad = c.get().findViewById(R.id.squad);
            fill(squad, XI);
            exchange(squad);
            assertEquals("PREMIUM GOLD PACK Added to Your Inventory", ShadowToast.getTextOfLatestToast());
            assertEquals(java.util.Arrays.asList("PREMIUM GOLD PACK"), tinyDB.getPacks());
            assertEquals(1, tinyDB.getObjectiveNumber("SBC Grinder"));
            assertTrue(tinyDB.checkSBCCompleted(201093, 0));
            assertTrue(tinyDB.getMyClubPlayers().isEmpty());
            assertTrue(tinyDB.getNewItems().isEmpty());   // two squads still to go
            assertTrue(c.get().isFinishing());
        }
    }

    // J29 R1-R4: a squad missing any one requirement is refused and nothing changes.
    @Test
    public void squadMissingARequirementIsRefused() {
        for (int id : XI) tinyDB.putPlayer(id);
        int[] ten = XI.clone();
        ten[10] = 0;                                                                    // R1: 10 players
        int[] reversed = new int[11];
        for (int i = 0; i < 11; i++) reversed[i] = XI[10 - i];                           // R2: out of position, no chemistry
        int[] low = {200988, 201113, 201095, 200891, 201632, 201410, 201323, 200125, 201104, 200898, 200051}; // R3: rated 81
        int[] noBrazil = XI.clone();
        noBrazil[6] = 200048;
        noBrazil[7] = 200127;                                                            // R4: no nation 54
        Intent intent = new Intent().putExtra("id", 201093).putExtra("squad", 0).putExtra("name", "Brazil");
        try (ActivityController<SbcSquadActivity> c = squadScreen(intent)) {
            SBCSquadView squad = c.get().findViewById(R.id.squad);
            for (int[] xi : new int[][]{ten, reversed, low, noBrazil}) {
                ShadowToast.reset();
                fill(squad, xi);
                exchange(squad);
                assertEquals("Your Squad does not meet all the Requirements", ShadowToast.getTextOfLatestToast());
                Host.tap(squad, squad.reservesRect.centerX(), squad.reservesRect.centerY());  // close the panel
                Host.frames(500);
            }
            assertTrue(tinyDB.getPacks().isEmpty());
            assertEquals(0, tinyDB.getObjectiveNumber("SBC Grinder"));
            assertFalse(tinyDB.checkSBCCompleted(201093, 0));
            assertEquals(11, tinyDB.getMyClubPlayers().size());
            assertFalse(c.get().isFinishing());
        }
    }

    // J28 the last squad of an SBC hands its reward card out through PackContentsActivity and counts "SBC COMPLETED".
    @Test
    public void completingLastSquadHandsOutRewardCard() {
        for (int id : XI) tinyDB.putPlayer(id);
        try (ActivityController<SBCMenuOneActivity> menu = Robolectric.buildActivity(SBCMenuOneActivity.class, new Intent()).setup()) {
            SBCMenuOneActivity a = menu.get();
            Host.frames(1000);
            GridLayout grid = a.findViewById(R.id.grid);
            Host.tap(grid.getChildAt(0));                       // Flashback
            Host.frames(1000);
            Host.tap(grid.getChildAt(0));                       // 201091, one squad
            Host.frames(1000);
            View detail = a.findViewById(R.id.myCardsView);
            Host.tap(detail, detail.getWidth() / 2f, detail.getHeight() * 90 / 100f);
            Intent start = Host.nextStarted(a);
            menu.pause().stop();
            try (ActivityController<SbcSquadActivity> c = squadScreen(start)) {
                SBCSquadView squad = c.get().findViewById(R.id.squad);
                fill(squad, XI);
                exchange(squad);
                assertTrue(c.get().isFinishing());
            }
            assertEquals(java.util.Arrays.asList(201091), tinyDB.getNewItems());
            menu.restart().start().resume();
            Intent out = Host.nextStarted(a);
            assertEquals(PackContentsActivity.class.getName(), out.getComponent().getClassName());
            assertEquals(java.util.Arrays.asList(201091), out.getSerializableExtra("packContents"));
            assertEquals(1, tinyDB.getObjectiveNumber("SBC Master"));
            assertTrue(tinyDB.getNewItems().isEmpty());
            assertTrue(a.isFinishing());
        }
    }
}
