package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import developers.nicotom.nt25.activities.MySquadsActivity;
import developers.nicotom.nt25.activities.SquadEditorActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDao;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.squadviews.SquadEditorView;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.BasicView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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
public class SquadTest {
    TinyDB db;

    // Wickville Town (league 10, club 13) in 4-4-2 order: GK, LB, CB, CB, RB, LM, CM, CM, RM, ST, ST.
    static final int[] WICKVILLE = {200361, 200362, 200363, 200364, 200365, 200366, 200367, 200368, 200369, 200370, 200371};

    @Before
    public void host() {
        Host.start();
        // The card shine repeats for ever; frames then run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        db = new TinyDB(RuntimeEnvironment.getApplication());
    }

    // J23: create a squad (a name is required), activate another, delete a non-active one (later
    // squads move down), edit one.
    @Test
    public void mySquadsCreateActivateDeleteEdit() {
        db.putSquad(squad("Starter", 0, 0, 22, WICKVILLE));
        db.putSquad(squad("Wings", 80, 20, 13));
        db.putFormation(22);
        try (ActivityController<MySquadsActivity> c = Robolectric.buildActivity(MySquadsActivity.class).setup()) {
            MySquadsActivity a = c.get();
            Host.frames(500);
            View list = a.findViewById(R.id.mySquadsView);
            tapCentre(a.findViewById(R.id.create));
            assertEquals(View.VISIBLE, a.findViewById(R.id.nameLayout).getVisibility());
            a.findViewById(R.id.button2).performClick();
            assertEquals("GIVE YOUR SQUAD A NAME", ShadowToast.getTextOfLatestToast());
            assertEquals(2, db.getSquadList().size());
            ((EditText) a.findViewById(R.id.editText)).setText("Attack");
            a.findViewById(R.id.button2).performClick();
            assertEquals(Arrays.asList("Starter", "Wings", "Attack"), db.getSquadList());
            assertEquals(22, db.getSquad(2).formation);
            assertEquals(23, db.getSquad(2).players.size());
            assertTrue(db.getSquad(2).players.stream().allMatch(p -> p == null));
            Host.frames(500);
            tapRow(list, 1, "activate");
            assertEquals(1, db.getActiveNum());
            assertEquals(Arrays.asList(13, 80, 20), Arrays.asList(db.getFormation(), db.getInt("rating"), db.getInt("chemistry")));
            tapRow(list, 0, "delete");
            assertEquals(Arrays.asList("Wings", "Attack"), db.getSquadList());
            assertEquals("Wings", db.getSquad(0).name);
            assertEquals("Attack", db.getSquad(1).name);
            assertFalse(db.getAll().containsKey("squad2"));
            assertEquals(0, db.getActiveNum());
            tapRow(list, 1, "edit");
            Intent edit = Host.nextStarted(a);
            assertEquals(SquadEditorActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals(1, edit.getIntExtra("num", -1));
        }
    }

    // J23: at most 10 squads (create is hidden and ignored at 10); the active squad cannot be deleted.
    @Test
    public void tenSquadsAtMostAndTheActiveOneStays() {
        for (int i = 0; i < 9; i++) db.putSquad(squad("S" + i, 0, 0, 22));
        try (ActivityController<MySquadsActivity> c = Robolectric.buildActivity(MySquadsActivity.class).setup()) {
            MySquadsActivity a = c.get();
            Host.frames(500);
            View create = a.findViewById(R.id.create), list = a.findViewById(R.id.mySquadsView);
            assertEquals(View.VISIBLE, create.getVisibility());
            tapCentre(create);
            ((EditText) a.findViewById(R.id.editText)).setText("Tenth");
            a.findViewById(R.id.button2).performClick();
            assertEquals(10, db.getSquadList().size());
            assertEquals(View.GONE, create.getVisibility());
            tapCentre(create);
            assertEquals(View.INVISIBLE, a.findViewById(R.id.nameLayout).getVisibility());
            Host.frames(500);
            tapRow(list, 0, "delete");                      // the active squad
            assertEquals(10, db.getSquadList().size());
            tapRow(list, 3, "delete");
            assertEquals(Arrays.asList("S0", "S1", "S2", "S4", "S5", "S6", "S7", "S8", "Tenth"), db.getSquadList());
            assertEquals(View.VISIBLE, create.getVisibility());
        }
    }

    // J24: place a player from the search, swap two, cancel a drag, change formation, leave: the
    // squad is saved and, being the active one, so are its rating, chemistry and formation.
    @Test
    public void squadEditorSavesPlacesSwapsAndFormation() {
        for (int id : WICKVILLE) db.putPlayer(id);
        db.putPlayer(200569);                               // a second ST, rated 84
        db.putSquad(squad("Starter", 0, 0, 22, Arrays.copyOf(WICKVILLE, 10)));
        db.putFormation(22);
        try (ActivityController<SquadEditorActivity> c = editor(0)) {
            SquadEditorActivity a = c.get();
            SquadEditorView squad = a.findViewById(R.id.squad);
            tapCentre(squad, squad.cardRects[10]);          // the empty ST slot: search for STs
            PlayerSearch.SearchResultsView results = a.findViewById(R.id.searchResultsView);
            assertEquals(Arrays.asList(200371, 200569), ids(results.results));
            tapResult(results, 0);
            assertEquals(200371, (int) squad.squad[10].id);
            drag(squad, squad.cardRects[5], squad.cardRects[8]);   // LM and RM change places
            assertEquals(200369, (int) squad.squad[5].id);
            assertEquals(200366, (int) squad.squad[8].id);
            // A drag cancelled (a parent takes the gesture) puts the GK back in his slot.
            Host.touch(squad, MotionEvent.ACTION_DOWN, squad.cardRects[0].centerX(), squad.cardRects[0].centerY());
            Host.touch(squad, MotionEvent.ACTION_MOVE, squad.cardRects[1].centerX(), squad.cardRects[1].centerY());
            Host.touch(squad, MotionEvent.ACTION_CANCEL, squad.cardRects[1].centerX(), squad.cardRects[1].centerY());
            tapCentre(a.findViewById(R.id.formation));
            View spinner = a.findViewById(R.id.spinner);
            int rows = ListsAndArrays.formations.length;
            tap(spinner, spinner.getWidth() / 2f, (13 + .5f) * spinner.getHeight() / rows);   // 4-3-3
            Host.frames(1000);
            c.pause();
        }
        MySquadsActivity.SquadObject saved = db.getSquad(0);
        assertEquals(13, saved.formation);
        assertEquals(Arrays.asList(200361, 200362, 200363, 200364, 200365, 200369, 200367, 200368, 200366, 200370, 200371, null),
                ids(saved.players).subList(0, 12));
        // 4-3-3: the RM (now CM), the LM (now LW) and the ST (now RW) are out of position; the other
        // eight, all Wickville, have league 8 and club 8: 3 each. Rating as in J25: 925 / 11, 84.
        assertEquals(Arrays.asList(84, 24), Arrays.asList(saved.rating, saved.chemistry));
        assertEquals(Arrays.asList(13, 84, 24), Arrays.asList(db.getFormation(), db.getInt("rating"), db.getInt("chemistry")));
    }

    // A squad worked out by hand, 4-4-2 (GK, LB, CB, CB, RB, LM, CM, CM, RM, ST, ST):
    //  0 Quinan  GK  84 L10 C13     N46      1 Ivim   LB 82 L10 C13    N14
    //  2 Zenard  CB  85 L10 C13     N46      3 Wenio  CB 94 icon       N12
    //  4 Calon   RB  85 L14 C116304 N46      5 Renar  CM 85 L10 C13    N117 (alt LM: in position)
    //  6 Emio    CM  90 hero L53    N21      7 Ludas  CM 79 L53 C453   N46
    //  8 Emard   RB  80 L10 C54     N48 (alt RM)      9 Emon ST 85 L53 C241 N46
    // 10 Taman   CB  82 at ST: out of position; bench: Baran ST 86, Wenard CB 81.
    static final int[] HAND = {200361, 200362, 200363, 200003, 200354, 200367, 200023, 200708, 200563, 200063, 200364, 200370, 200561};

    // J25: the editor shows the hand-worked squad's rating and new chemistry. Rows (icons add to every
    // league row and make none; heroes count double in their league and make no club row): L10 6,
    // L14 2, L53 2+1+1+1 = 5, C13 4, N46 5, N12 1+1 = 2, the rest 1. Levels (league 3/5/8, club
    // 2/4/7, nation 2/5/8): L10 2, L53 2, C13 2, N46 2, N12 1, others 0. Player chemistry = nation +
    // league + club, at most 3, icons league and club 3, heroes club 3; Calon 2+0+0, Emard 0+2+0,
    // Taman 0: 28. Rating with the bench: base 931 + 86 + 81 = 1098 over 13, avg 84.46; excess
    // 4 x 0.54 + 9.54 + 5.54 + (86 - 84.46) / 2 = 18.0; 1116 / 13 = 85.
    @Test
    public void editorShowsRatingAndNewChemistryOfAHandWorkedSquad() {
        db.putSquad(squad("Hand", 0, 0, 22, HAND));
        db.putFormation(22);
        try (ActivityController<SquadEditorActivity> c = editor(0)) {
            SquadEditorView squad = c.get().findViewById(R.id.squad);
            RatingBarView bar = c.get().findViewById(R.id.ratingBar);
            assertEquals(Arrays.asList(85, 28), Arrays.asList(bar.rating, bar.chemistry));
            assertEquals("[3, 3, 3, 3, 2, 3, 3, 3, 2, 3, 0]", Arrays.toString(squad.chemistryArray));
            assertEquals("L10=6 N46=5 L53=5 C13=4 N12=2 L14=2 N14=1 C116304=1 N117=1 N21=1 C453=1 C54=1 N48=1 C241=1",
                    rows(squad.chemistryThresholdsLayout));
        }
    }

    // J25: the rating counts the bench only where it is shown, and an empty pitch slot still counts
    // in the divisor. Without the bench: 931 / 11 = 84.64, excess 16.18, 947 / 11 = 86; without
    // Taman: 849 / 11 = 77.18, all ten above it, excess 77.18, 926 / 11 = 84.
    @Test
    public void ratingCountsTheBenchOnlyWhereShown() {
        SquadView squad = squadView(22, HAND);
        assertEquals(86, squad.rating);
        squad.setBench(true);
        squad.getChemistryandRating();
        assertEquals(85, squad.rating);
        squad.setBench(false);
        squad.setSquadPosition(null, 10, true);
        assertEquals(84, squad.rating);
    }

    // J25: old chemistry (links, 4-4-2 links_list): a link scores same nation + same league (or an
    // icon league) + same club (same league when a hero is in it). Fit 3 slots score 4 / 7 / 10 from
    // L/3 / L link points, fit 0 scores 1 / 2 / 3. Quinan {Zenard 3, Wenio 1} = 4 of L2: 10; Renar at
    // LB (fit 0) {Zenard 2, empty} = 2: 3; Zenard {3, 2, 1, Emio 0} = 6 of L4: 10; Wenio {1, 1, Calon
    // 1, Ludas 1} = 4: 10; Calon {Wenio 1, empty} = 1 of L2: 7; Emio {0, empty, Ludas 2, empty} = 2 of
    // L4: 7; Ludas {1, 2, empty, empty} = 3: 7. Total 54.
    @Test
    public void oldChemistryScoresLinksAndPositions() {
        SquadView squad = new SquadView(RuntimeEnvironment.getApplication());
        squad.newChemistry = false;
        squad.noAnimationSetFormation(22);
        int[] ids = {200361, 200367, 200363, 200003, 200354, 0, 200023, 200708};
        for (int i = 0; i < ids.length; i++) if (ids[i] != 0) squad.setSquadPosition(new Player(pd().findByID(ids[i])), i, true);
        assertEquals("[10, 3, 10, 10, 7, 0, 7, 7, 0, 0, 0]", Arrays.toString(squad.chemistryArray));
        assertEquals(54, squad.chemistry);
    }

    // J25: ListsAndArrays.getChemistryAndRating (the cups' opponents) agrees with the squad view on
    // the hand-worked squad: {86, 28}, and {85, 28} counting the bench.
    @Test
    public void staticChemistryAndRatingAgreesWithTheSquadView() {
        ArrayList<PlayerEntity> list = squad("Hand", 0, 0, 22, HAND).players;
        assertEquals("[86, 28]", Arrays.toString(ListsAndArrays.getChemistryAndRating(new ArrayList<>(list.subList(0, 11)), 22, false)));
        assertEquals("[85, 28]", Arrays.toString(ListsAndArrays.getChemistryAndRating(list, 22, true)));
        SquadView squad = squadView(22, HAND);
        assertEquals(Arrays.asList(86, 28), Arrays.asList(squad.rating, squad.chemistry));
    }

    /** A squad view as the squad screens set one up (new chemistry, no bench), filled with ids. */
    static SquadView squadView(int formation, int... ids) {
        SquadView squad = new SquadView(RuntimeEnvironment.getApplication());
        squad.chemistryThresholdsLayout = new ChemistryThresholdsLayout(RuntimeEnvironment.getApplication());
        squad.noAnimationSetFormation(formation);
        for (int i = 0; i < ids.length; i++) squad.setSquadPosition(new Player(pd().findByID(ids[i])), i, true);
        return squad;
    }

    /** The chemistry rows in the order shown: L league, C club, N nation, = count. */
    static String rows(ChemistryThresholdsLayout layout) {
        StringBuilder sb = new StringBuilder();
        for (ChemistryThresholdsLayout.ChemistryView v : layout.subViews)
            sb.append(sb.length() == 0 ? "" : " ").append("LCN".charAt(v.type)).append(v.value).append('=').append(v.num);
        return sb.toString();
    }

    // J26: the search from an empty pitch slot lists the club's cards for that slot's position, best
    // first, with the club's NT Champs versions; a version of a player already in the squad is
    // refused; another is placed in the slot.
    @Test
    public void searchFromAnEmptySlotListsTheClubsCardsForItsPosition() {
        db.putListInt("myClubPlayers", new ArrayList<>(sql("league = 10")));
        db.addNTChampsCard(200361);                         // Quinan, GK, on the bench
        db.putSquad(squad("Starter", 0, 0, 22, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 200361));
        try (ActivityController<SquadEditorActivity> c = editor(0)) {
            SquadEditorView squad = c.get().findViewById(R.id.squad);
            tapCentre(squad, squad.cardRects[0]);
            PlayerSearch.SearchResultsView results = c.get().findViewById(R.id.searchResultsView);
            assertEquals(sql("league = 10 AND 'GK' IN (position, altPosition1, altPosition2, altPosition3)"), new HashSet<>(ids(results.results)));
            assertBestFirst(results.results);
            int red = ids(results.results).indexOf(200361);
            assertEquals("fut25 gold ntchamps", results.results.get(red).cardType);
            tapResult(results, red);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.squadalreadycontains), ShadowToast.getTextOfLatestToast());
            assertNull(squad.squad[0]);
            int first = results.results.get(red == 0 ? 1 : 0).id;
            tapResult(results, red == 0 ? 1 : 0);
            assertEquals(first, (int) squad.squad[0].id);
        }
    }

    // J26: the filters (positions, league, club, nation, card type) give the rows the database holds
    // for them, less the squad's players; the sorts order them by rating or by club order.
    @Test
    public void searchFiltersGiveTheDatabaseRowsAndSortsOrderThem() {
        ArrayList<Integer> all = new ArrayList<>(sql("1"));
        db.putListInt("myClubPlayers", all);
        db.putSquad(squad("Starter", 0, 0, 22, 0, 200362));   // Ivim, LB, Wickville
        try (ActivityController<SquadEditorActivity> c = editor(0)) {
            SquadEditorActivity a = c.get();
            SquadEditorView squad = a.findViewById(R.id.squad);
            View header = a.findViewById(R.id.searchHeader), positions = a.findViewById(R.id.positionSelector);
            PlayerSearch.SearchResultsView results = a.findViewById(R.id.searchResultsView);
            tapCentre(squad, squad.cardRects[2]);           // an empty CB slot
            tapFilter(header);                              // open the filters
            tapCentre(a.findViewById(R.id.param1));
            tapText(positions, "LB");                       // LB as well as CB
            tap(positions, positions.getWidth() / 2f, positions.getWidth() / 16f);   // close
            tapCentre(a.findViewById(R.id.param3));
            tapText(a.findViewById(R.id.leagueSelector), "Lowland League");
            tapCentre(a.findViewById(R.id.param4));
            tapText(a.findViewById(R.id.clubSelector), "Wickville Town");
            tapFilter(header);                              // apply
            assertEquals(new HashSet<>(Arrays.asList(200363, 200364)), new HashSet<>(ids(results.results)));
            assertEquals(sql("league = 10 AND club = 13 AND (position IN ('LB', 'CB') OR altPosition1 IN ('LB', 'CB') OR altPosition2 IN ('LB', 'CB') OR altPosition3 IN ('LB', 'CB')) AND id != 200362"),
                    new HashSet<>(ids(results.results)));
            tapFilter(header);
            tapCentre(a.findViewById(R.id.param1));
            tapText(positions, "ANY");
            tap(positions, positions.getWidth() / 2f, positions.getWidth() / 16f);
            tapCentre(a.findViewById(R.id.param3));
            tapText(a.findViewById(R.id.leagueSelector), "ANY");
            tapCentre(a.findViewById(R.id.param5));
            tapText(a.findViewById(R.id.nationSelector), "France");     // nation 18
            tapCentre(a.findViewById(R.id.param2));
            tapText(a.findViewById(R.id.cardTypeSelector), "Team of the Week");
            View sort = a.findViewById(R.id.param6);
            tap(sort, sort.getWidth() * 3 / 4f, sort.getHeight() * 20 / 50f);   // Low
            tapFilter(header);
            assertEquals(sql("nation = 18 AND cardType = 'fut25 gold if'"), new HashSet<>(ids(results.results)));
            assertTrue(results.results.size() > 1);
            for (int i = 1; i < results.results.size(); i++)
                assertTrue(results.results.get(i - 1).rating <= results.results.get(i).rating);
            tapFilter(header);
            tap(sort, sort.getWidth() / 4f, sort.getHeight() * 37 / 50f);       // New: latest in the club first
            tapFilter(header);
            List<Integer> newest = ids(results.results);
            newest.sort((x, y) -> all.indexOf(y) - all.indexOf(x));
            assertEquals(newest, ids(results.results));
        }
    }

    /** The editor as My Squads opens it (extra "num"). */
    ActivityController<SquadEditorActivity> editor(int num) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadEditorActivity.class).putExtra("num", num);
        ActivityController<SquadEditorActivity> c = Robolectric.buildActivity(SquadEditorActivity.class, intent).setup();
        Host.frames(1000);
        return c;
    }

    static void assertBestFirst(List<PlayerEntity> players) {
        for (int i = 1; i < players.size(); i++) assertTrue(players.get(i - 1).rating >= players.get(i).rating);
    }

    /** The ids of the rows of the bundled database that the condition picks. */
    static Set<Integer> sql(String where) {
        Set<Integer> ids = new LinkedHashSet<>();
        try (Cursor cursor = MyApplication.get25PlayersDb().query("SELECT id FROM playerDatabase WHERE " + where + " ORDER BY id", null)) {
            while (cursor.moveToNext()) ids.add(cursor.getInt(0));
        }
        return ids;
    }

    /** The search header's filter icon: opens the filters, or applies them when open. */
    static void tapFilter(View header) {
        tap(header, header.getWidth() - header.getHeight() / 2f, header.getHeight() / 2f);
    }

    /** Taps the middle of the first text the view draws equal to text. */
    static void tapText(View v, String text) {
        float[] at = {-1, -1};
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String t, float x, float y, Paint paint) {
                if (at[0] < 0 && t.equals(text)) {
                    at[0] = x + paint.measureText(t) / 2;
                    at[1] = y - paint.getTextSize() / 3;
                }
            }
        };
        v.draw(canvas);
        assertTrue("no " + text, at[0] >= 0);
        tap(v, at[0], at[1]);
    }

    static MySquadsActivity.SquadObject squad(String name, int rating, int chemistry, int formation, int... ids) {
        ArrayList<PlayerEntity> players = new ArrayList<>();
        for (int i = 0; i < 23; i++) players.add(i < ids.length && ids[i] != 0 ? pd().findByID(ids[i]) : null);
        return new MySquadsActivity.SquadObject(name, rating, chemistry, players, formation);
    }

    static PlayerDao pd() {
        return MyApplication.get25PlayersDb().playerDao();
    }

    static List<Integer> ids(List<PlayerEntity> players) {
        List<Integer> ids = new ArrayList<>();
        for (PlayerEntity p : players) ids.add(p == null ? null : p.id);
        return ids;
    }

    /** Taps the edit, delete or activate icon of squad row i (MySquadsView.drawSquad). */
    static void tapRow(View list, int i, String icon) {
        int w = list.getWidth(), h = w / 4, dp = w / 50, textSize = h / 4, iconH = h / 4;
        float y = h * i + h / 3 - 11 * textSize / 30;
        float x;
        if (icon.equals("edit")) x = w - 4 * dp - iconH * 3 / 2f;
        else if (icon.equals("delete")) x = w - 2 * dp - iconH / 2f;
        else {
            Paint paint = ((BasicView) list).paint;
            paint.setTextSize(textSize);
            x = 4 * dp + paint.measureText(new TinyDB(list.getContext()).getSquadList().get(i)) + iconH / 2f;
        }
        tap(list, x, y);
    }

    /** Taps result i on the first page of the portrait search results (4 x 4). */
    static void tapResult(View results, int i) {
        int cardW = results.getWidth() / 4, cardH = 261 * cardW / 187, dy = (results.getHeight() - cardH * 4) / 4;
        tap(results, (i % 4) * cardW + cardW / 2f, dy + (i / 4) * cardH + cardH / 2f);
    }

    static void drag(View v, RectF from, RectF to) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY(), 0));
        for (int k = 1; k <= 10; k++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE,
                    from.centerX() + (to.centerX() - from.centerX()) * k / 10, from.centerY() + (to.centerY() - from.centerY()) * k / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, to.centerX(), to.centerY(), 0));
        Host.idle();
    }

    static void tapCentre(View v) {
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    static void tapCentre(View v, RectF r) {
        tap(v, r.centerX(), r.centerY());
    }

    /** Host.tap, then what it set off runs. */
    static void tap(View v, float x, float y) {
        Host.tap(v, x, y);
        Host.idle();
    }
}
