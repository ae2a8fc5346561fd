package developers.nicotom.nt25;

import static developers.nicotom.nt25.SeasonsTest.app;
import static developers.nicotom.nt25.SeasonsTest.draw;
import static developers.nicotom.nt25.SeasonsTest.played;
import static developers.nicotom.nt25.SeasonsTest.profile;
import static developers.nicotom.nt25.SeasonsTest.putSquad;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import developers.nicotom.nt25.activities.MatchSimulatorActivity;
import developers.nicotom.nt25.activities.MatchSimulatorSubActivity;
import developers.nicotom.nt25.activities.SeasonsResultsActivity;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.squadviews.SubstitutionSquadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /** Pregame, ninety minutes at "gamesecs" 1, and a margin. */
    static final int MATCH_MS = 1500 + 1000 + 500;

    TinyDB db;

    @Before
    public void host() {
        Host.start();
        db = profile(new SeasonObject(10));
    }

    // J50: a season match (no extras) is played against the next fixture; at full time the
    // season has one more game, and the points and form of the score shown.
    @Test
    public void seasonMatchMovesTheSeason() {
        SeasonObject before = db.getSeason();
        try (ActivityController<MatchSimulatorActivity> c = Robolectric.buildActivity(MatchSimulatorActivity.class).setup()) {
            MatchSimulatorActivity a = c.get();
            a.random = new Random(1);
            Host.advance(MATCH_MS);
            assertTrue(a.finished);

            List<String> shown = draw(a.findViewById(R.id.scoreView)).texts;
            assertTrue(shown.contains(ClubsAndLeagues.clubHash.get(before.fixturesInts[0])));
            int[] score = score(shown);
            SeasonObject season = db.getSeason();
            assertEquals(1, season.gamesPlayed);
            assertEquals(9, season.gamesLeft);
            assertEquals(score[0] > score[1] ? 3 : score[0] == score[1] ? 1 : 0, season.divisionPoints);
            assertEquals(score[0] > score[1] ? "W" : score[0] == score[1] ? "D" : "L", season.getForm());

            a.findViewById(R.id.postGame).performClick();
            assertTrue(a.isFinishing());
            assertNull(Host.nextStarted(a));
        }
    }

    // J50: a cup match from CupsActivity's extras moves round_<id>: the final won goes 7 -> 9
    // and counts the "Champion" objective, a quarter final lost 3 -> 4; a level quarter final is
    // settled on penalties. (Seeds 10, 3 and 1 give these three results against these elevens.)
    @Test
    public void cupMatchMovesTheRound() {
        CupsTest.cupState(db, 1, 7);
        MatchSimulatorActivity a = playCup(1, 3, 10);
        assertTrue(a.win);
        assertEquals(9, db.getCupRound(1));
        assertEquals(1, db.getObjectiveNumber("Champion"));

        CupsTest.cupState(db, 1, 3);
        a = playCup(1, 1, 3);
        assertFalse(a.win);
        assertEquals(4, db.getCupRound(1));
        assertEquals(1, db.getObjectiveNumber("Champion"));

        CupsTest.cupState(db, 1, 3);
        a = playCup(1, 1, 1);
        assertTrue(a.penalties);
        assertEquals(a.yourScore, a.theirScore);
        assertEquals(a.win ? 5 : 4, db.getCupRound(1));
    }

    // J50 rule: a win scores 3, a draw 1, a loss 0; the form shows the last ten results; the
    // all-time record counts wins-ties-losses.
    @Test
    public void seasonResultRules() {
        SeasonObject season = new SeasonObject(10);
        season.recordResult(2, 1, app());
        season.recordResult(1, 1, app());
        season.recordResult(0, 2, app());
        assertEquals(4, season.divisionPoints);
        assertEquals(3, season.gamesPlayed);
        assertEquals(7, season.gamesLeft);
        assertEquals("WDL", season.getForm());
        assertEquals("1-1-1", db.getRecord());
        for (int i = 0; i < 8; i++)
            season.recordResult(1, 0, app());
        assertEquals("DLWWWWWWWW", season.getForm());
        assertEquals("9-1-1", db.getRecord());
    }

    // J51: tapping your side opens the substitutions with the squad, the subs left and the card
    // flags; a bench striker dragged onto the pitch there comes back into the eleven that plays
    // on; this tenth season match then leads to the season's results.
    @Test
    public void substitutionChangesTheEleven() {
        db.putSeason(played(10, 3, 0, 6));
        ArrayList<PlayerEntity> squad = db.getActiveSquad();
        try (ActivityController<MatchSimulatorActivity> c = Robolectric.buildActivity(MatchSimulatorActivity.class).setup()) {
            MatchSimulatorActivity a = c.get();
            a.random = new Random(1);
            a.findViewById(R.id.leftView).performClick();
            ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(1234, sent.requestCode);
            Intent subs = sent.intent;
            assertEquals(MatchSimulatorSubActivity.class.getName(), subs.getComponent().getClassName());
            assertEquals(3, subs.getIntExtra("numOfSubs", 0));
            assertEquals((int) squad.get(16).id, subs.getIntArrayExtra("squad")[16]);
            assertArrayEquals(new boolean[18], subs.getBooleanArrayExtra("champs"));
            assertArrayEquals(new boolean[18], subs.getBooleanArrayExtra("arena"));

            c.pause();
            Intent result;
            try (ActivityController<MatchSimulatorSubActivity> s = Robolectric.buildActivity(MatchSimulatorSubActivity.class, subs).setup()) {
                SubstitutionSquadView view = s.get().findViewById(R.id.squad);
                openBench(view);
                drag(view, view.benchRects[5], view.cardRects[9]); // bench ST (16) for the ST in 9
                assertEquals("YOU HAVE 2 SUBS REMAINING", ShadowToast.getTextOfLatestToast());
                s.get().onBackPressed();
                assertEquals(1234, shadowOf(s.get()).getResultCode());
                result = shadowOf(s.get()).getResultIntent();
            }
            shadowOf(a).receiveResult(subs, 1234, result);
            c.resume();
            assertEquals(squad.get(16).id, a.yourSquad[9].id);
            assertEquals(squad.get(9).id, a.yourSquad[16].id);
            assertEquals(2, a.subsLeft);

            Host.advance(MATCH_MS);
            assertTrue(a.finished);
            assertEquals(squad.get(16).id, a.yourSquad[9].id);
            MatchSimulatorActivity.EventView events = a.findViewById(R.id.eventView);
            boolean subbed = false;
            for (MatchSimulatorActivity.MatchEvent e : events.events)
                subbed |= e.type == MatchSimulatorActivity.MatchEvent.SUB && e.text.equals(squad.get(16).cardName) && e.detail.equals(squad.get(9).cardName);
            assertTrue(subbed);

            assertTrue(a.seasonOver);
            assertEquals(10, db.getSeason().gamesPlayed);
            a.findViewById(R.id.postGame).performClick();
            assertEquals(SeasonsResultsActivity.class.getName(), Host.nextStarted(a).getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }

    // J51 rules: with one sub left, a winger (LW, also LM) on for the left midfielder uses it and
    // scores the chemistry the drag previewed; a second sub is refused; swapping two bench
    // players, slot 11 included, is free; bringing a starter back returns the sub.
    @Test
    public void substitutionRules() {
        ArrayList<PlayerEntity> squad = db.getActiveSquad();
        PlayerEntity winger = null;
        for (PlayerEntity p : MyApplication.get25PlayersDb().playerDao().draftSelection(75, 84, new String[]{"LW"}, false))
            if (winger == null && "LM".equals(p.altPosition1) && p.cardType.equals("fut25 gold nif") && p.league.equals(squad.get(7).league))
                winger = p;
        squad.set(17, winger);
        putSquad(db, squad);
        int[] ids = new int[18];
        for (int i = 0; i < 18; i++)
            ids[i] = squad.get(i).id;
        // as the match sends it after two substitutions
        Intent subs = new Intent(app(), MatchSimulatorSubActivity.class).putExtra("squad", ids).putExtra("numOfSubs", 1)
                .putExtra("champs", new boolean[18]).putExtra("arena", new boolean[18]);

        try (ActivityController<MatchSimulatorSubActivity> s = Robolectric.buildActivity(MatchSimulatorSubActivity.class, subs).setup()) {
            SubstitutionSquadView view = s.get().findViewById(R.id.squad);
            openBench(view);

            touch(view, MotionEvent.ACTION_DOWN, view.benchRects[6]); // the winger (17) onto LM (5)
            touch(view, MotionEvent.ACTION_MOVE, view.cardRects[5]);
            int before = view.chemistry, preview = view.ratingBar.chemDifference;
            assertTrue(preview > 0);
            touch(view, MotionEvent.ACTION_UP, view.cardRects[5]);
            assertEquals(winger.id, view.squad[5].id);
            assertEquals(before + preview, view.chemistry);
            assertEquals("YOU HAVE NO SUBS REMAINING", ShadowToast.getTextOfLatestToast());

            drag(view, view.benchRects[3], view.cardRects[6]); // bench CM (14) for the CM in 6
            assertEquals("YOU ARE OUT OF SUBS", ShadowToast.getTextOfLatestToast());
            assertEquals(squad.get(6).id, view.squad[6].id);
            assertEquals(squad.get(14).id, view.squad[14].id);

            ShadowToast.reset();
            drag(view, view.benchRects[6], view.benchRects[0]); // the LM now in 17 with the GK in 11
            assertEquals(squad.get(5).id, view.squad[11].id);
            assertEquals(squad.get(11).id, view.squad[17].id);
            assertEquals("YOU HAVE NO SUBS REMAINING", ShadowToast.getTextOfLatestToast());

            drag(view, view.benchRects[0], view.cardRects[5]); // the LM back for the winger
            assertEquals(squad.get(5).id, view.squad[5].id);
            assertEquals("YOU HAVE 1 SUB REMAINING", ShadowToast.getTextOfLatestToast());

            s.get().onBackPressed();
            assertEquals(1, shadowOf(s.get()).getResultIntent().getIntExtra("numOfSubs", -1));
        }
    }

    MatchSimulatorActivity playCup(int id, int round, long seed) {
        try (ActivityController<MatchSimulatorActivity> c = Robolectric.buildActivity(MatchSimulatorActivity.class,
                new Intent().putExtra("id", id).putExtra("round", round)).setup()) {
            c.get().random = new Random(seed);
            Host.advance(MATCH_MS);
            assertTrue(c.get().finished);
            return c.get();
        }
    }

    /** Taps the bench tab open. */
    static void openBench(SubstitutionSquadView view) {
        Host.tap(view, view.benchRect.centerX(), view.benchRect.centerY());
        Host.advance(300);
    }

    static void drag(View view, RectF from, RectF to) {
        touch(view, MotionEvent.ACTION_DOWN, from);
        touch(view, MotionEvent.ACTION_MOVE, to);
        touch(view, MotionEvent.ACTION_UP, to);
    }

    static void touch(View view, int action, RectF at) {
        Host.touch(view, action, at.centerX(), at.centerY());
        Host.advance(20);
    }

    static int[] score(List<String> texts) {
        for (String t : texts) {
            Matcher m = Pattern.compile("(\\d+) - (\\d+)").matcher(t);
            if (m.matches())
                return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
        }
        throw new AssertionError("no score in " + texts);
    }
}
