package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import developers.nicotom.nt25.activities.DraftArenaMenuActivity;
import developers.nicotom.nt25.activities.DraftDuelActivity;
import developers.nicotom.nt25.activities.DraftDuelSpinnerActivity;
import developers.nicotom.nt25.activities.DraftMenuActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DuelTest {

    static final String ME = "me@nt25.test";
    static final String RIVAL = "rival@nt25.test";

    TinyDB tinyDB;

    @Before
    public void host() {
        Host.start();
        Context app = RuntimeEnvironment.getApplication();
        tinyDB = new TinyDB(app);
        tinyDB.putClubName("My Club");
        tinyDB.putInt("myBadgeInt", 990912233);
        tinyDB.putInt("myCoins", 50000);
        tinyDB.putInt("arenaTokensLeft", 5);
        tinyDB.putOnlineDraftObject(new OnlineDraftObject());
    }

    // J38 online hub, entered from the draft menu: the tutorial shows on the first visit only; the rank header
    // draws the stored record, its Record block centred in its column; back on the draft menu one token
    // countdown runs, however often it resumes.
    @Test
    public void hubShowsTutorialOnceAndRankHeader() {
        OnlineDraftObject record = new OnlineDraftObject();
        record.rank = 30;
        record.currentRankWins = 2;
        record.streak = 3;
        record.wins = 12;
        record.losses = 5;
        record.form = "WLWWW";
        tinyDB.putOnlineDraftObject(record);
        tinyDB.putInt("arenaTokensLeft", 4);
        tinyDB.putLong("arenaTime", System.currentTimeMillis());

        try (ActivityController<DraftMenuActivity> draftMenu = Robolectric.buildActivity(DraftMenuActivity.class).setup()) {
            Host.idle();
            Host.tap(draftMenu.get().findViewById(R.id.online));
            Intent toHub = Host.nextStarted(draftMenu.get());
            assertEquals(DraftArenaMenuActivity.class.getName(), toHub.getComponent().getClassName());
            try (ActivityController<DraftArenaMenuActivity> c = Robolectric.buildActivity(DraftArenaMenuActivity.class, toHub).setup()) {
                Host.idle();
                View tutorial = c.get().findViewById(R.id.arena_tutorial);
                Button next = c.get().findViewById(R.id.arena_tutorial_button);
                TextView text = c.get().findViewById(R.id.arena_tutorial_text);
                assertEquals(View.VISIBLE, tutorial.getVisibility());
                assertEquals("It Costs 1 Token to Enter The Arena", text.getText().toString());
                for (int i = 0; i < 5; i++) next.performClick();
                assertEquals("You get a New Arena Token Every 30 Mins to a Max of 5", text.getText().toString());
                assertEquals("GOT IT", next.getText().toString());
                next.performClick();
                assertEquals(View.GONE, tutorial.getVisibility());
                assertTrue(tinyDB.getBoolean("firstDraftDuels"));

                View headerView = c.get().findViewById(R.id.rankProgressView);
                TextCanvas header = drawn(headerView);
                assertTrue(header.texts.toString(), header.texts.containsAll(List.of("30", "31", "In 3", "2 Wins", "W", "L", "3", "12-5")));
                // the column right of the divider line; the block is the record icon, a padding and the word
                int h = headerView.getHeight(), padding = h / 20, icon = h * 7 / 20;
                int left = (int) header.dividerX + padding * 2;
                int centre = left + (headerView.getWidth() - padding * 2 - left) * 29 / 40;
                float blockLeft = header.x.get("Record") - padding - icon;
                assertEquals(centre, blockLeft + (icon + padding + header.width.get("Record")) / 2, 1);
            }
            try (ActivityController<DraftArenaMenuActivity> c = Robolectric.buildActivity(DraftArenaMenuActivity.class, toHub).setup()) {
                Host.idle();
                assertEquals(View.GONE, c.get().findViewById(R.id.arena_tutorial).getVisibility());
            }
            draftMenu.pause().resume();
            draftMenu.pause().resume();
            Host.idle();
            assertEquals(1, pending(DraftMenuActivity.OnlineDraftButton.class));
        }
    }

    /** Main-looper tasks waiting whose runnable is declared inside the given class. */
    static int pending(Class<?> owner) {
        int n = 0;
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getEnclosingClass() == owner) n++;
        }
        return n;
    }

    // J39 find an opponent: the app either joins the rival's waiting room or opens its own, which the
    // rival joins; both ways "Opponent Found!" leads to the wheels with the room's values.
    @Test
    public void searchJoinsWaitingRoomOrIsJoined() {
        tinyDB.putBoolean("firstDraftDuels", true);
        Host.signIn(ME);
        try (ActivityController<DraftArenaMenuActivity> c = Robolectric.buildActivity(DraftArenaMenuActivity.class).setup()) {
            Host.idle();
            DraftArenaMenuActivity menu = c.get();
            View status = menu.findViewById(R.id.find);
            boolean joined = false, hosted = false;
            for (int round = 0; round < 40 && !(joined && hosted); round++) {
                String waiting = waitingRoomOf(RIVAL);
                if (waiting == null) waiting = rivalOpensRoom(7, true, 0);
                Host.tap(menu.findViewById(R.id.playDraftBattleButton));
                Host.idle();
                String mine = waitingRoomOf(ME);
                Intent wheels;
                if (mine == null) {
                    // the app took the rival's room as the away side
                    Map<String, Object> room = room(waiting);
                    assertEquals(ME, room.get("awayEmail"));
                    assertEquals("My Club", room.get("awayClubName"));
                    assertEquals(990912233L, room.get("awayBadge"));
                    assertEquals(waiting, tinyDB.getCurrentDuel());
                    assertFalse(tinyDB.getIsHomePlayer());
                    assertEquals(List.of("Opponent Found!"), Host.drawnText(status));
                    Host.advance(1000);
                    wheels = Host.nextStarted(menu);
                    assertExtras(wheels, 7, false, "Rival FC", 114, 0);
                    joined = true;
                } else {
                    // the app opened a room; the rival's search finds and joins it
                    Map<String, Object> room = room(mine);
                    assertEquals("My Club", room.get("homeClubName"));
                    rivalJoins(mine, 0);
                    assertEquals(List.of("Opponent Found!"), Host.drawnText(status));
                    assertEquals(mine, tinyDB.getCurrentDuel());
                    assertTrue(tinyDB.getIsHomePlayer());
                    Host.advance(1000);
                    wheels = Host.nextStarted(menu);
                    assertExtras(wheels, ((Long) room.get("formation")).intValue(), (Boolean) room.get("homeFirst"), "Rival FC", 114, 0);
                    hosted = true;
                }
                assertEquals(DraftDuelSpinnerActivity.class.getName(), wheels.getComponent().getClassName());
                c.pause().resume();
            }
            assertTrue(joined && hosted);
        }
    }

    // J39 error paths: offline, signed out, and cancelling a search deletes the app's open room.
    @Test
    public void searchRefusedOfflineOrSignedOutAndCancelDeletesRoom() {
        tinyDB.putBoolean("firstDraftDuels", true);
        try (ActivityController<DraftArenaMenuActivity> c = Robolectric.buildActivity(DraftArenaMenuActivity.class).setup()) {
            Host.idle();
            DraftArenaMenuActivity menu = c.get();
            View play = menu.findViewById(R.id.playDraftBattleButton);
            View overlay = menu.findViewById(R.id.find_opponent_layout);

            Host.tap(play);
            assertEquals("YOU MUST LOGIN TO USE THIS FEATURE", ShadowToast.getTextOfLatestToast());

            Host.signIn(ME);
            ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo online = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            Host.tap(play);
            assertEquals("Connect To The Internet to Search For an Opponent", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, overlay.getVisibility());

            shadowOf(cm).setActiveNetworkInfo(online);
            Host.tap(play);
            Host.idle();
            assertEquals(View.VISIBLE, overlay.getVisibility());
            assertNotNull(waitingRoomOf(ME));
            overlay.performClick();
            Host.idle();
            assertEquals(View.GONE, overlay.getVisibility());
            assertEquals(0, duels().size());
        }
    }

    // J40 pre-duel wheels: after the formation wheel and the 3-2-1-GO countdown the duel opens with the same extras.
    @Test
    public void wheelsOpenTheDuelWithTheSameExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DraftDuelSpinnerActivity.class)
                .putExtra("formation", 21).putExtra("first", true).putExtra("name", "Rival FC")
                .putExtra("badge", 114).putExtra("type", 1);
        try (ActivityController<DraftDuelSpinnerActivity> c = Robolectric.buildActivity(DraftDuelSpinnerActivity.class, intent).setup()) {
            Host.idle();
            assertEquals(null, Host.nextStarted(c.get()));
            c.get().onBackPressed();
            assertFalse(c.get().isFinishing());
            Host.advance(13000);
            Intent duel = Host.nextStarted(c.get());
            assertEquals(DraftDuelActivity.class.getName(), duel.getComponent().getClassName());
            assertExtras(duel, 21, true, "Rival FC", 114, 1);
            assertTrue(c.get().isFinishing());
        }
    }


    // J41 live draft duel: the app (away, picking first) and the rival fill the same 23 slots round by
    // round through the room, sharing five picks a round; the rival always takes the strongest card and the
    // app the weakest, so once both have arranged, rating + chemistry gives the rival the win.
    @Test
    public void liveDuelSynchronisesPicksAndDecidesOnRatingAndChemistry() {
        DraftDuelActivity duel = startDuel(21, 0);
        Rival rival = new Rival(tinyDB.getCurrentDuel(), 21);
        draftAll(duel, rival, 21);
        assertTrue(toasted("Your Opponent Picked " + rival.picked.get(0).cardName));
        assertTrue(duel.draft.draftComplete);
        rival.arranged();
        Host.advance(21_000); // the 20 s arrange timer ends: both sides complete
        assertEquals(true, room(rival.id).get("awayComplete"));
        assertTrue(duel.draft.finalComplete);
        OnlineDraftObject record = tinyDB.getOnlineDraftObject();
        assertEquals(1, record.losses);
        assertEquals(0, record.wins);
        assertFalse(tinyDB.activeDraftBattle());
    }

    // J41 rule: equal rating + chemistry goes to the tie-break over the 18 pitch and bench cards sorted by
    // rating; with every card equal the app wins.
    @Test
    public void tieBreakWithEqualSquadsGoesToTheApp() {
        DraftDuelActivity duel = startDuel(2, 0);
        Rival rival = new Rival(tinyDB.getCurrentDuel(), 2);
        draftAll(duel, rival, 2);
        List<?> mine = (List<?>) room(rival.id).get("awaySquad");
        for (int i = 0; i < 23; i++) rival.squad[i] = (Long) mine.get(i);
        rival.arranged();
        Host.advance(21_000);
        assertTrue(duel.draft.finalComplete);
        assertEquals(1, tinyDB.getOnlineDraftObject().wins);
    }

    // J42 rank progress: a won duel (the rival's pick timed out) takes rank 4 with 3 of 4 wins to rank 5 and
    // pays that rank's reward once; the next duel, left early, is a loss that ends the streak and pays nothing.
    @Test
    public void winRanksUpAndPaysOnceLossEndsStreak() {
        OnlineDraftObject record = new OnlineDraftObject();
        record.rank = 4;
        record.currentRankWins = 3;
        record.streak = 2;
        record.wins = 9;
        tinyDB.putOnlineDraftObject(record);
        DraftDuelActivity duel = startDuel(21, 0);
        tapPick(duel, 0);
        Host.idle();
        Host.advance(10_000 + 5_200); // the rival never picks: 10 s turn, 5 s grace
        assertTrue(toasted("YOUR OPPONENT TIMED OUT"));
        record = tinyDB.getOnlineDraftObject();
        assertEquals(5, record.rank);
        assertEquals(0, record.currentRankWins);
        assertEquals(3, record.streak);
        assertEquals(10, record.wins);
        assertEquals(51000, tinyDB.getCoins());
        assertEquals(List.of("GOLD PACK"), tinyDB.getPacks());
        assertTrue(toasted("Rank 5 Rewards Collected"));
        assertFalse(tinyDB.activeDraftBattle());

        DraftDuelActivity second = startDuel(21, 0);
        second.onBackPressed();
        second.findViewById(R.id.yes).performClick();
        assertTrue(second.isFinishing());
        record = tinyDB.getOnlineDraftObject();
        assertEquals(5, record.rank);
        assertEquals(0, record.streak);
        assertEquals(1, record.losses);
        assertEquals(51000, tinyDB.getCoins());
        assertEquals(List.of("GOLD PACK"), tinyDB.getPacks());
    }

    // J41/J42: the rival picks first, so the app's pick closes each even round, the last one included; when
    // that last pick times out, the auto-pick fills the 23rd slot and the draft completes: the arrange timer
    // runs and decides the duel.
    @Test
    public void timedOutLastClosingPickCompletesTheDraft() {
        DraftDuelActivity duel = startDuel(21, 0, false);
        Rival rival = new Rival(tinyDB.getCurrentDuel(), 21);
        for (int round = 0; round < 23; round++) {
            int slot = round == 0 ? 10 : rival.firstEmpty();
            if (round % 2 == 0) { // the rival chooses the position and picks first
                List<PlayerEntity> picks = rival.offer(slot);
                rival.open(slot, picks);
                rival.pickFirst(slot, 2, picks.get(2).id);
                if (round < 22) tapPick(duel, weakest(picks, 2));
                else Host.advance(10_100); // the app's last pick times out
                Host.idle();
            } else { // the app's position timer runs out; it picks first
                Host.advance(10_100);
                List<PlayerEntity> picks = players(room(rival.id).get("draftPicks"));
                int mine = weakest(picks, -1);
                tapPick(duel, mine);
                Host.idle();
                rival.pickSecond(slot, picks.get(strongest(picks, mine)).id);
            }
        }
        assertTrue(duel.draft.draftComplete);
        rival.arranged();
        Host.advance(21_000);
        assertTrue(duel.draft.finalComplete);
        assertEquals(1, tinyDB.getOnlineDraftObject().losses);
    }

    // J41 helper: plays the 23 rounds; the app chooses the position in even rounds (round 0 at once as first
    // picker, later ones when its 10 s position timer runs out) and the rival in odd rounds.
    static void draftAll(DraftDuelActivity duel, Rival rival, int formation) {
        boolean timedOut = false, refused = false;
        for (int round = 0; round < 23; round++) {
            if (round % 2 == 0) {
                if (round > 0) Host.advance(10_100);
                Map<String, Object> r = room(rival.id);
                int slot = ((Long) r.get("positionOn")).intValue();
                assertEquals(round == 0 ? 10 : rival.firstEmpty(), slot);
                List<PlayerEntity> picks = players(r.get("draftPicks"));
                assertFitSlot(formation, slot, picks);
                int mine = weakest(picks, -1);
                tapPick(duel, mine);
                Host.idle();
                r = room(rival.id);
                assertEquals((long) mine, r.get("draftPicked"));
                assertEquals((long) picks.get(mine).id, ((List<?>) r.get("awaySquad")).get(slot));
                rival.pickSecond(slot, picks.get(strongest(picks, mine)).id);
            } else {
                int slot = rival.firstEmpty();
                List<PlayerEntity> picks = rival.offer(slot);
                rival.open(slot, picks);
                if (!refused) {
                    tapPick(duel, 0);
                    assertTrue(toasted("IT IS YOUR OPPONENT'S PICK"));
                    refused = true;
                }
                rival.pickFirst(slot, 2, picks.get(2).id);
                assertEquals(picks.get(2).id, duel.theirDraft.squad[slot].id);
                int mine = weakest(picks, 2);
                if (!timedOut) {
                    Host.advance(10_100); // the app's pick times out: the lowest-rated card left is taken
                    timedOut = true;
                } else {
                    tapPick(duel, mine);
                    Host.idle();
                }
                Map<String, Object> r = room(rival.id);
                assertEquals(-1L, r.get("draftPicked"));
                assertEquals((long) picks.get(mine).id, ((List<?>) r.get("awaySquad")).get(slot));
            }
        }
    }

    /** The five picks the app offers come from the slot's pool (draftList label; wing-backs from the full-backs). */
    static void assertFitSlot(int formation, int slot, List<PlayerEntity> picks) {
        String label = ListsAndArrays.draftList[formation][slot];
        if (label.equals("ANY")) return;
        for (PlayerEntity p : picks) assertTrue(label + " " + p.position, pool(label).contains(p.position));
    }

    static List<String> pool(String label) {
        Map<String, List<String>> pools = Map.of("LWB", List.of("LB"), "RWB", List.of("RB"),
                "DEF", List.of("LB", "RB", "CB"), "MID", List.of("CDM", "CM", "CAM", "LM", "RM"), "ATT", List.of("RW", "LW", "ST"));
        return pools.getOrDefault(label, List.of(label));
    }

    // ---- the rival's device: the room fields exactly as FirebaseDraftDuel writes them ----

    static String rivalOpensRoom(int formation, boolean homeFirst, int type) {
        Map<String, Object> room = new HashMap<>();
        room.put("homeFirst", homeFirst);
        room.put("homeClubName", "Rival FC");
        room.put("homeBadge", 114);
        room.put("awayBadge", 114605);
        room.put("formation", formation);
        room.put("awayClubName", null);
        room.put("homeEmail", RIVAL);
        room.put("awayEmail", null);
        room.put("creationTime", Timestamp.now());
        room.put("homeSquad", new ArrayList<>(Collections.nCopies(23, 0)));
        room.put("awaySquad", new ArrayList<>(Collections.nCopies(23, 0)));
        room.put("positionOn", -1);
        room.put("homeTurnPosition", homeFirst);
        room.put("homeTurnDraft", homeFirst);
        room.put("draftPicks", new ArrayList<>(Collections.nCopies(5, 0)));
        room.put("draftPicked", -1);
        room.put("homeComplete", false);
        room.put("awayComplete", false);
        room.put("databaseVersion", PlayerDatabase.version);
        room.put("duelType", type);
        Task<com.google.firebase.firestore.DocumentReference> add = FirebaseFirestore.getInstance().collection("duels").add(room);
        Host.idle();
        return add.getResult().getId();
    }

    /** The rival's search (as searchForDuel) finds the app's room and merges the away fields. */
    static void rivalJoins(String id, int type) {
        Timestamp twoMinutesAgo = new Timestamp(new java.util.Date(System.currentTimeMillis() - 120_000));
        Task<QuerySnapshot> search = FirebaseFirestore.getInstance().collection("duels").whereEqualTo("awayClubName", null)
                .whereGreaterThan("creationTime", twoMinutesAgo).whereEqualTo("databaseVersion", PlayerDatabase.version)
                .whereEqualTo("duelType", type).orderBy("creationTime").limit(10).get();
        Host.idle();
        boolean found = false;
        for (QueryDocumentSnapshot d : search.getResult()) found |= d.getId().equals(id) && !RIVAL.equals(d.getString("homeEmail"));
        assertTrue(found);
        Map<String, Object> away = new HashMap<>();
        away.put("awayClubName", "Rival FC");
        away.put("awayEmail", RIVAL);
        away.put("awayBadge", 114);
        FirebaseFirestore.getInstance().collection("duels").document(id).set(away, SetOptions.merge());
        Host.idle();
    }


    /** The app as J39 leaves it: away side of the rival's room, which it joined; then the duel screen opens. */
    static DraftDuelActivity startDuel(int formation, int type) {
        return startDuel(formation, type, true);
    }

    /** As above; first tells who picks first, as the room's homeFirst (the app is away) and the wheels' extra. */
    static DraftDuelActivity startDuel(int formation, int type, boolean first) {
        Host.signIn(ME);
        String id = rivalOpensRoom(formation, !first, type);
        Map<String, Object> away = new HashMap<>();
        away.put("awayClubName", "My Club");
        away.put("awayEmail", ME);
        away.put("awayBadge", 990912233);
        FirebaseFirestore.getInstance().collection("duels").document(id).set(away, SetOptions.merge());
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        tinyDB.putCurrentDuel(id);
        tinyDB.putIsHomePlayer(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DraftDuelActivity.class)
                .putExtra("formation", formation).putExtra("first", first).putExtra("name", "Rival FC")
                .putExtra("badge", 114).putExtra("type", type);
        DraftDuelActivity duel = Robolectric.buildActivity(DraftDuelActivity.class, intent).setup().get();
        Host.idle();
        return duel;
    }

    /** The rival's side of a running duel, written as uploadDuelData does for the home player. */
    static class Rival {
        final String id;
        final int formation;
        final long[] squad = new long[23];
        final List<PlayerEntity> picked = new ArrayList<>();
        final List<String> used = new ArrayList<>();

        Rival(String id, int formation) {
            this.id = id;
            this.formation = formation;
        }

        int firstEmpty() {
            for (int i = 0; i < 23; i++) if (squad[i] == 0) return i;
            return -1;
        }

        /** Five picks for a slot: one strong card of the slot's position at index 2, the others weak and out of position. */
        List<PlayerEntity> offer(int slot) {
            Map<String, Object> r = room(id);
            for (Object o : (List<?>) r.get("awaySquad")) if ((Long) o != 0) used.add(dao().findByID(((Long) o).intValue()).fullName);
            List<PlayerEntity> strong = fresh(slot < 11
                    ? dao().draftSelection(88, 99, pool(ListsAndArrays.chem1List[formation][slot]).toArray(new String[0]), true)
                    : dao().draftSelectionFree(88, 99, true), 1);
            List<PlayerEntity> weak = fresh(dao().draftSelection(75, 82, new String[]{slot == 0 ? "ST" : "GK"}, true), 4);
            List<PlayerEntity> picks = new ArrayList<>(weak);
            picks.add(2, strong.get(0));
            return picks;
        }

        List<PlayerEntity> fresh(List<PlayerEntity> pool, int n) {
            List<PlayerEntity> out = new ArrayList<>();
            for (PlayerEntity p : pool) {
                if (out.size() == n) break;
                if (!used.contains(p.fullName)) {
                    out.add(p);
                    used.add(p.fullName);
                }
            }
            return out;
        }

        /** uploadDuelData(null, -1, -1, -1, slot, picks, false) */
        void open(int slot, List<PlayerEntity> picks) {
            List<Long> ids = new ArrayList<>();
            for (PlayerEntity p : picks) ids.add((long) p.id);
            write(Map.of("draftPicks", ids, "positionOn", slot, "draftPicked", -1, "homeComplete", false));
        }

        /** uploadDuelData(squad, index, 1, 0, -1, null, false): first pick of the round. */
        void pickFirst(int slot, int index, int playerId) {
            take(slot, playerId);
            write(Map.of("homeSquad", squadList(), "draftPicked", index, "homeComplete", false,
                    "homeTurnDraft", false, "homeTurnPosition", true));
        }

        /** uploadDuelData(squad, -1, 0, 0, -1, null, false): second pick closes the round. */
        void pickSecond(int slot, int playerId) {
            take(slot, playerId);
            write(Map.of("homeSquad", squadList(), "draftPicked", -1, "homeComplete", false,
                    "homeTurnDraft", true, "homeTurnPosition", true));
        }

        /** uploadDuelData(squad, -1, -1, -1, -1, null, true): arranged and done. */
        void arranged() {
            write(Map.of("homeSquad", squadList(), "draftPicked", -1, "homeComplete", true));
        }

        void take(int slot, int playerId) {
            squad[slot] = playerId;
            PlayerEntity p = dao().findByID(playerId);
            picked.add(p);
            used.add(p.fullName);
        }

        List<Long> squadList() {
            List<Long> ids = new ArrayList<>();
            for (long l : squad) ids.add(l);
            return ids;
        }

        void write(Map<String, Object> fields) {
            FirebaseFirestore.getInstance().collection("duels").document(id).set(new HashMap<>(fields), SetOptions.merge());
            Host.idle();
        }
    }

    static developers.nicotom.nt25.databases.PlayerDao dao() {
        return MyApplication.get25PlayersDb().playerDao();
    }

    static List<PlayerEntity> players(Object ids) {
        List<PlayerEntity> out = new ArrayList<>();
        for (Object o : (List<?>) ids) out.add(dao().findByID(((Long) o).intValue()));
        return out;
    }

    /** As the timeout auto-pick: the first lowest rating, skipping the card already taken. */
    static int weakest(List<PlayerEntity> picks, int taken) {
        int best = -1;
        for (int i = 0; i < picks.size(); i++) {
            if (i != taken && (best == -1 || picks.get(i).rating < picks.get(best).rating)) best = i;
        }
        return best;
    }

    static int strongest(List<PlayerEntity> picks, int taken) {
        int best = -1;
        for (int i = 0; i < picks.size(); i++) {
            if (i != taken && (best == -1 || picks.get(i).rating > picks.get(best).rating)) best = i;
        }
        return best;
    }

    /** A tap on pick card i of the portrait picks list (rows of height 14/19 / 5 below a 3/19 header). */
    static void tapPick(DraftDuelActivity duel, int i) {
        View v = duel.draftPicksView;
        float h = v.getHeight();
        Host.tap(v, v.getWidth() / 2f, h * 3 / 19 + h * 14 / 19 * (i + 0.5f) / 5);
    }

    static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && viewTexts(t.getView()).contains(text)) return true;
        }
        return false;
    }

    static List<String> viewTexts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(viewTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static String waitingRoomOf(String email) {
        for (QueryDocumentSnapshot d : duels()) {
            if (email.equals(d.getString("homeEmail")) && d.get("awayEmail") == null) return d.getId();
        }
        return null;
    }

    static List<QueryDocumentSnapshot> duels() {
        Task<QuerySnapshot> all = FirebaseFirestore.getInstance().collection("duels").get();
        Host.idle();
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (QueryDocumentSnapshot d : all.getResult()) docs.add(d);
        return docs;
    }

    static Map<String, Object> room(String id) {
        Task<DocumentSnapshot> get = FirebaseFirestore.getInstance().collection("duels").document(id).get();
        Host.idle();
        Map<String, Object> fields = new HashMap<>();
        DocumentSnapshot d = get.getResult();
        for (String f : List.of("homeFirst", "homeClubName", "homeBadge", "awayBadge", "formation", "awayClubName",
                "homeEmail", "awayEmail", "homeSquad", "awaySquad", "positionOn", "homeTurnPosition", "homeTurnDraft",
                "draftPicks", "draftPicked", "homeComplete", "awayComplete", "duelType")) {
            fields.put(f, d.get(f));
        }
        return fields;
    }

    static void assertExtras(Intent intent, int formation, boolean first, String name, int badge, int type) {
        assertEquals(formation, intent.getIntExtra("formation", -1));
        assertEquals(first, intent.getBooleanExtra("first", !first));
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(badge, intent.getIntExtra("badge", -1));
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    // ---- the user's finger and eyes ----

    static TextCanvas drawn(View v) {
        TextCanvas canvas = new TextCanvas(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()));
        v.draw(canvas);
        return canvas;
    }

    /** Records the text drawn (with where and how wide) and the x of an inner vertical line. */
    static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        final Map<String, Float> x = new HashMap<>();
        final Map<String, Float> width = new HashMap<>();
        final int w;
        float dividerX;

        TextCanvas(int w, int h) {
            super(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
            this.w = w;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            this.x.put(text, x);
            width.put(text, paint.measureText(text));
        }

        @Override
        public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
            if (x1 == x2 && x1 > 0 && x1 < w) dividerX = x1;
        }
    }
}
