package developers.nicotom.nt25;

import static developers.nicotom.nt25.SeasonsTest.draw;
import static developers.nicotom.nt25.SeasonsTest.profile;
import static developers.nicotom.nt25.SeasonsTest.putSquad;
import static developers.nicotom.nt25.SeasonsTest.squad;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import developers.nicotom.nt25.activities.CupsActivity;
import developers.nicotom.nt25.activities.CupsMenuActivity;
import developers.nicotom.nt25.activities.MatchSimulatorActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CupsTest {

    TinyDB db;

    @Before
    public void host() {
        Host.start();
        // TOTW CUP (1) asks for two "fut25 gold if" cards in the eleven
        db = profile(new SeasonObject(10), "fut25 gold if", 2);
    }

    // J53: each cup card opens CupsActivity with its id; a cup completed as often as it allows
    // (TOTW 2, FRANCE 1, ENGLAND unlimited) says so instead.
    @Test
    public void cupListOpensEachCup() {
        try (ActivityController<CupsMenuActivity> c = Robolectric.buildActivity(CupsMenuActivity.class).setup()) {
            ViewGroup list = c.get().findViewById(R.id.linearLayout);
            assertEquals(3, list.getChildCount());
            int[] ids = new int[3];
            for (int i = 0; i < 3; i++) {
                Host.tap(list.getChildAt(i));
                Intent started = Host.nextStarted(c.get());
                assertEquals(CupsActivity.class.getName(), started.getComponent().getClassName());
                ids[i] = started.getIntExtra("id", 0);
            }
            Set<Integer> all = new HashSet<>();
            for (int id : ids)
                all.add(id);
            assertEquals(Set.of(1, 2, 3), all);

            db.putCupCompleted(1);
            db.putCupCompleted(2);
            db.putCupCompleted(2);
            db.putCupCompleted(2);
            db.putCupCompleted(3);
            for (int i = 0; i < 3; i++) {
                ShadowToast.reset();
                Host.tap(list.getChildAt(i));
                if (ids[i] == 3) {
                    assertEquals("You Have Already Completed This Cup", ShadowToast.getTextOfLatestToast());
                    assertNull(Host.nextStarted(c.get()));
                } else {
                    assertNull(ShadowToast.getTextOfLatestToast());
                    assertEquals(ids[i], Host.nextStarted(c.get()).getIntExtra("id", 0));
                }
            }
            db.putCupCompleted(1);
            Host.tap(list.getChildAt(indexOf(ids, 1)));
            assertEquals("You Have Already Completed This Cup", ShadowToast.getTextOfLatestToast());
            assertNull(Host.nextStarted(c.get()));
        }
    }

    // J54: the first visit stores round 1 and four opponent elevens that later visits keep; a tap
    // on the pending match's page opens the match with the cup id and the zero-based round.
    @Test
    public void cupBuildsOpponentsOnceAndOpensPendingMatch() {
        int[][] opponents;
        try (ActivityController<CupsActivity> c = Robolectric.buildActivity(CupsActivity.class, new Intent().putExtra("id", 1)).setup()) {
            assertEquals(1, db.getCupRound(1));
            opponents = db.getCupSquads(1);
            assertNotNull(opponents);
            for (int[] eleven : opponents) {
                Set<String> names = new HashSet<>();
                for (int id : eleven)
                    names.add(MyApplication.get25PlayersDb().playerDao().findByID(id).fullName);
                assertEquals(11, names.size());
            }
            Host.advance(500);
            Host.tap(c.get().findViewById(R.id.nextMatch));
            Intent match = Host.nextStarted(c.get());
            assertEquals(MatchSimulatorActivity.class.getName(), match.getComponent().getClassName());
            assertEquals(1, match.getIntExtra("id", 0));
            assertEquals(0, match.getIntExtra("round", -1));
        }
        db.putCupRound(1, 3);
        try (ActivityController<CupsActivity> c = Robolectric.buildActivity(CupsActivity.class, new Intent().putExtra("id", 1)).setup()) {
            assertArrayEquals(opponents, db.getCupSquads(1));
            Host.advance(500);
            Host.tap(c.get().findViewById(R.id.nextMatch));
            Intent match = Host.nextStarted(c.get());
            assertEquals(1, match.getIntExtra("id", 0));
            assertEquals(1, match.getIntExtra("round", -1));
        }
    }

    // J54 errors: a squad short of the cup's requirements, a knocked-out cup, a won cup and a
    // page other than the pending round's each say so and start nothing.
    @Test
    public void cupRefusesWhatItCannotPlay() {
        cupState(db, 1, 1);
        putSquad(db, squad(null, 0));
        try (ActivityController<CupsActivity> c = Robolectric.buildActivity(CupsActivity.class, new Intent().putExtra("id", 1)).setup()) {
            Host.advance(500);
            View next = c.get().findViewById(R.id.nextMatch);
            Host.tap(next);
            assertEquals("YOUR SQUAD DOES NOT MEET THE REQUIREMENTS", ShadowToast.getTextOfLatestToast());

            putSquad(db, squad("fut25 gold if", 2));
            c.pause().resume();
            Host.advance(500);
            db.putCupRound(1, 4);
            Host.tap(next);
            assertEquals("YOU HAVE BEEN KNOCKED OUT", ShadowToast.getTextOfLatestToast());
            db.putCupRound(1, 9);
            Host.tap(next);
            assertEquals("YOU HAVE ALREADY WON THIS CUP", ShadowToast.getTextOfLatestToast());
            db.putCupRound(1, 3);
            Host.tap(next);
            assertEquals("YOU ARE NOT ON THIS ROUND", ShadowToast.getTextOfLatestToast());
            assertNull(Host.nextStarted(c.get()));

            // it has scrolled to the pending round's page, where the tap plays
            Host.advance(500);
            Host.tap(next);
            assertEquals(1, Host.nextStarted(c.get()).getIntExtra("round", -1));
        }
    }

    // J55: a won cup pays its coins and pack, counts the cup as completed and starts it over.
    @Test
    public void wonCupPaysItsReward() {
        cupState(db, 1, 9);
        int coins = db.getCoins(), packs = db.getPacks().size();
        try (ActivityController<CupsActivity> c = Robolectric.buildActivity(CupsActivity.class, new Intent().putExtra("id", 1)).setup()) {
            View rewards = c.get().findViewById(R.id.rewards);
            assertTrue(draw(rewards).texts.contains("You Won the Cup!"));
            Host.tap(rewards);
            assertEquals("Rewards Claimed", ShadowToast.getTextOfLatestToast());
            assertTrue(c.get().isFinishing());
        }
        assertEquals(coins + 10000, db.getCoins());
        assertEquals(packs + 1, db.getPacks().size());
        assertEquals("RARE PLAYERS PACK", db.getPacks().get(0));
        assertEquals(1, db.getCupsCompleted(1));
        assertEquals(0, db.getCupRound(1));
    }

    // J55 rules: before the cup is decided the reward waits for a win; a lost cup shows the
    // round lost in and pays 1000 coins and a GOLD PACK, without counting the cup as completed.
    @Test
    public void lostCupPaysTheDefaultReward() {
        cupState(db, 1, 5);
        int coins = db.getCoins(), packs = db.getPacks().size();
        try (ActivityController<CupsActivity> c = Robolectric.buildActivity(CupsActivity.class, new Intent().putExtra("id", 1)).setup()) {
            Host.tap(c.get().findViewById(R.id.rewards));
            assertEquals("Win The Cup To Earn This Reward", ShadowToast.getTextOfLatestToast());
            assertFalse(c.get().isFinishing());
        }
        assertEquals(coins, db.getCoins());
        assertEquals(5, db.getCupRound(1));

        db.putCupRound(1, 4);
        try (ActivityController<CupsActivity> c = Robolectric.buildActivity(CupsActivity.class, new Intent().putExtra("id", 1)).setup()) {
            View rewards = c.get().findViewById(R.id.rewards);
            SeasonsTest.Drawn drawn = draw(rewards);
            int label = drawn.texts.indexOf("You Lost in Round:");
            assertEquals("2", drawn.texts.get(label + 1));
            // the round number stands one space after the label as drawn
            assertEquals(drawn.textX.get(label) + drawn.paints.get(label + 1).measureText("You Lost in Round: "),
                    drawn.textX.get(label + 1), 0.5f);
            Host.tap(rewards);
            assertEquals("Rewards Claimed", ShadowToast.getTextOfLatestToast());
            assertTrue(c.get().isFinishing());
        }
        assertEquals(coins + 1000, db.getCoins());
        assertEquals(packs + 1, db.getPacks().size());
        assertEquals("GOLD PACK", db.getPacks().get(0));
        assertEquals(0, db.getCupsCompleted(1));
        assertEquals(0, db.getCupRound(1));
    }

    // ---------------------------------------------------------------------------------------

    static int indexOf(int[] ids, int id) {
        for (int i = 0; i < ids.length; i++)
            if (ids[i] == id)
                return i;
        return -1;
    }

    /**
     * A cup under way at the stored round, with four opponent elevens kept under its id as a
     * first visit leaves them.
     */
    static void cupState(TinyDB db, int id, int round) {
        ArrayList<PlayerEntity> eleven = squad(null, 0);
        int[][] opponents = new int[4][11];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 11; j++)
                opponents[i][j] = eleven.get(j).id;
        db.putCupSquads(id, opponents);
        db.putCupRound(id, round);
    }
}
