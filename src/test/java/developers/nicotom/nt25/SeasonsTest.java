package developers.nicotom.nt25;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import developers.nicotom.nt25.activities.MatchSimulatorActivity;
import developers.nicotom.nt25.activities.MySquadsActivity;
import developers.nicotom.nt25.activities.SeasonsActivity;
import developers.nicotom.nt25.activities.SeasonsResultsActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeasonsTest {

    TinyDB db;

    @Before
    public void host() {
        Host.start();
        db = profile(new SeasonObject(7));
    }

    // J49: the hub shows the next fixture's badge, the division and its bar, points, form, record
    // and games left; Next Match opens the simulator with no extras; a squad with an empty bench
    // slot is refused.
    @Test
    public void hubShowsSeasonAndStartsMatch() throws Exception {
        SeasonObject season = played(7, 1, 1, 0);
        db.putSeason(season);
        int next = season.fixturesInts[2];
        saveBadge(next, 7, 3);

        try (ActivityController<SeasonsActivity> c = Robolectric.buildActivity(SeasonsActivity.class).setup()) {
            View hub = c.get().findViewById(R.id.seasonsView);
            Drawn drawn = draw(hub);
            assertTrue(drawn.texts.toString(), drawn.texts.contains("Division  7"));
            assertTrue(drawn.texts.contains("4 pts"));
            assertTrue(drawn.texts.contains("Games Remaining: 8"));
            assertTrue(drawn.texts.contains("1-1-0"));
            assertEquals("W", drawn.texts.get(drawn.texts.indexOf("Games Remaining: 8") - 2));
            assertEquals("D", drawn.texts.get(drawn.texts.indexOf("Games Remaining: 8") - 1));
            assertTrue(drawn.bitmaps.toString(), drawn.bitmaps.contains("7x3"));
            // promotion (17) and relegation (7) markers on the points bar
            int w = hub.getWidth();
            assertTrue(drawn.linesX.contains((float) (w / 30 + 17 * 28 * w / 900)));
            assertTrue(drawn.linesX.contains((float) (w / 30 + 7 * 28 * w / 900)));

            Host.tap(hub);
            Intent started = Host.nextStarted(c.get());
            assertEquals(MatchSimulatorActivity.class.getName(), started.getComponent().getClassName());
            assertNull(started.getExtras());

            ArrayList<PlayerEntity> players = db.getActiveSquad();
            players.set(17, null);
            putSquad(db, players);
            Host.tap(hub);
            assertEquals("Complete Your Squad and Bench To Play a Game", ShadowToast.getTextOfLatestToast());
            assertNull(Host.nextStarted(c.get()));
        }
    }

    // J52: a finished season pays its division's reward once, shows the outcome and stores the
    // next season: promoted from division 1 (kept at 1), stayed in 5, relegated from 9 to 10.
    @Test
    public void finishedSeasonPaysOnceAndMovesOn() {
        // Objective payouts at season end are kept out of the sums.
        db.putInt("objective_Promotion", 10);
        db.putInt("objective_Reach Division 1", 10);
        Object[][] seasons = {
                // division, wins, losses, label, next division, reward
                {1, 8, 0, "Promoted To", 1, SeasonObject.promotionRewards[1]},
                {5, 5, 5, "Remained In", 5, SeasonObject.stagnationRewards[5]},
                {9, 0, 9, "Relegated To", 10, SeasonObject.relegationRewards[9]}};
        for (Object[] k : seasons) {
            db.putSeason(played((int) k[0], (int) k[1], 0, (int) k[2]));
            int coins = db.getCoins(), packs = db.getPacks().size(), number = db.getInt("SeasonNumber");
            String[] reward = (String[]) k[5];

            Intent results;
            try (ActivityController<SeasonsActivity> c = Robolectric.buildActivity(SeasonsActivity.class).create()) {
                results = Host.nextStarted(c.get());
                assertTrue(c.get().isFinishing());
            }
            assertEquals(SeasonsResultsActivity.class.getName(), results.getComponent().getClassName());
            try (ActivityController<SeasonsResultsActivity> r = Robolectric.buildActivity(SeasonsResultsActivity.class, results).setup()) {
                Host.advance(1200);
                assertEquals(List.of((String) k[3]), draw(r.get().findViewById(R.id.title)).texts);
                List<String> texts = draw(r.get().findViewById(R.id.seasonResultsView)).texts;
                assertTrue(texts.toString(), texts.contains(ListsAndArrays.coinString(reward[1]) + " Coins"));
            }
            assertEquals(coins + Integer.parseInt(reward[1]), db.getCoins());
            assertEquals(packs + 1, db.getPacks().size());
            assertEquals(reward[0], db.getPacks().get(0));
            assertEquals(k[4], db.getSeason().division);
            assertEquals(0, db.getSeason().gamesPlayed);
            assertEquals(number + 1, db.getInt("SeasonNumber"));

            // Back on the hub the new season is under way: nothing more is paid.
            try (ActivityController<SeasonsActivity> c = Robolectric.buildActivity(SeasonsActivity.class).setup()) {
                assertNull(Host.nextStarted(c.get()));
            }
            assertEquals(coins + Integer.parseInt(reward[1]), db.getCoins());
        }
    }

    // J52 rule: promotion and relegation marks per division; the season ends early once
    // relegation is certain, once promotion is out of reach but the side is safe, or once
    // promotion is reached; a new season plays its division's clubs in a shuffled order.
    @Test
    public void thresholdsAndEarlyEnd() {
        int[][] marks = {{23, 13}, {21, 11}, {20, 11}, {19, 9}, {18, 9}, {18, 9}, {17, 7}, {15, 7}, {13, 5}, {12, 0}};
        for (int d = 1; d <= 10; d++) {
            int promotion = marks[d - 1][0], relegation = marks[d - 1][1];
            assertEquals(2, played(d, promotion / 3, promotion % 3, 0).checkSeasonResult());
            assertTrue(played(d, promotion / 3, promotion % 3, 0).checkSeason());
            assertEquals(1, played(d, (promotion - 1) / 3, (promotion - 1) % 3, 0).checkSeasonResult());
            assertEquals(1, played(d, relegation / 3, relegation % 3, 0).checkSeasonResult());
            if (relegation > 0)
                assertEquals(0, played(d, (relegation - 1) / 3, (relegation - 1) % 3, 0).checkSeasonResult());
        }
        // division 1: relegation (13) is certain after six defeats, not after five
        assertFalse(played(1, 0, 0, 5).checkSeason());
        assertTrue(played(1, 0, 0, 6).checkSeason());
        // 13 points: safe; promotion (23) still reachable with four games left, not with three
        assertFalse(played(1, 4, 1, 1).checkSeason());
        assertTrue(played(1, 4, 1, 2).checkSeason());
        // 21 points with one game left: promotion still reachable
        assertFalse(played(1, 6, 3, 0).checkSeason());

        int[] row = SeasonObject.opponentInts[9].clone();
        boolean reordered = false;
        for (int i = 0; i < 5; i++) {
            int[] fixtures = new SeasonObject(10).fixturesInts.clone();
            reordered |= !Arrays.equals(row, fixtures);
            Arrays.sort(fixtures);
            int[] clubs = row.clone();
            Arrays.sort(clubs);
            assertArrayEquals(clubs, fixtures);
        }
        assertTrue(reordered);
        assertArrayEquals(row, SeasonObject.opponentInts[9]);
    }

    // ---------------------------------------------------------------------------------------
    // Shared by SeasonsTest, MatchTest and CupsTest.

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A season of the division after the given results (1-0 wins, 0-0 ties, 0-1 losses). */
    static SeasonObject played(int division, int wins, int ties, int losses) {
        SeasonObject season = new SeasonObject(division);
        for (int i = 0; i < wins; i++)
            season.recordResult(1, 0, app());
        for (int i = 0; i < ties; i++)
            season.recordResult(0, 0, app());
        for (int i = 0; i < losses; i++)
            season.recordResult(0, 1, app());
        return season;
    }

    static TinyDB profile(SeasonObject season) {
        return profile(season, null, 0);
    }

    /**
     * A profile as CreateProfileActivity leaves it: club, formation 22, the given season, and an
     * active squad of 23 slots with a 4-4-2 eleven and a full bench of seven, all "fut25 gold nif"
     * cards but for the first {@code count} starters that can be of {@code cardType}.
     */
    static TinyDB profile(SeasonObject season, String cardType, int count) {
        TinyDB db = new TinyDB(app());
        db.putClubName("Testers");
        db.putFormation(22);
        db.putSeason(season);
        db.putInt("SeasonNumber", 1);
        db.putInt("gamesecs", 1);
        putSquad(db, squad(cardType, count));
        db.putActiveNumber(0);
        return db;
    }

    static ArrayList<PlayerEntity> squad(String cardType, int count) {
        String[] bench = {"GK", "CB", "LB", "CM", "CM", "ST", "RM"};
        ArrayList<PlayerEntity> players = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            String position = i < 11 ? ListsAndArrays.chem1List[22][i] : bench[i - 11];
            PlayerEntity p = count > 0 ? pick(position, players, cardType) : null;
            if (p != null)
                count--;
            players.add(p != null ? p : pick(position, players, "fut25 gold nif"));
        }
        for (int i = 0; i < 5; i++)
            players.add(null);
        return players;
    }

    /** Stores the active squad (slot 0) as MySquadsActivity keeps it. */
    static void putSquad(TinyDB db, ArrayList<PlayerEntity> players) {
        if (db.getSquadList().isEmpty())
            db.putSquad(new MySquadsActivity.SquadObject("Testers", 0, 0, players, 22));
        else
            db.putObject("squad0", new MySquadsActivity.SquadObject("Testers", 0, 0, players, 22));
    }

    static PlayerEntity pick(String position, List<PlayerEntity> taken, String cardType) {
        for (PlayerEntity p : MyApplication.get25PlayersDb().playerDao().draftSelection(75, 99, new String[]{position}, false)) {
            boolean used = false;
            for (PlayerEntity t : taken)
                used |= t != null && t.sameName(p);
            if (!used && p.sbcSquads == 0 && p.cardType.equals(cardType) && p.rating < (cardType.equals("fut25 gold nif") ? 85 : 100))
                return p;
        }
        return null;
    }

    /** A badge already downloaded, of a size that tells it apart when drawn. */
    static void saveBadge(int club, int w, int h) throws Exception {
        File file = new File(app().getFilesDir(), "badge_" + club + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        new TinyDB(app()).putSavedBadge(club);
    }

    /** What a view draws: its texts in order with their x and paint, bitmap sizes, vertical lines' x. */
    static class Drawn {
        final List<String> texts = new ArrayList<>();
        final List<Float> textX = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();
        final List<String> bitmaps = new ArrayList<>();
        final List<Float> linesX = new ArrayList<>();
    }

    static Drawn draw(View v) {
        Drawn d = new Drawn();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                d.texts.add(text);
                d.textX.add(x);
                d.paints.add(new Paint(paint));
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                d.bitmaps.add(bitmap.getWidth() + "x" + bitmap.getHeight());
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                d.bitmaps.add(bitmap.getWidth() + "x" + bitmap.getHeight());
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                d.bitmaps.add(bitmap.getWidth() + "x" + bitmap.getHeight());
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                if (startX == stopX)
                    d.linesX.add(startX);
            }
        };
        v.draw(canvas);
        return d;
    }
}
