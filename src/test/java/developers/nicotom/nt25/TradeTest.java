/*
 * Drives the trading screens under Robolectric and plays the partner's device by hand. Helpers
 * write to the Firestore "trades" collection while signed in as OTHER, then sign back in as ME so
 * the app reacts as the away player. waitingRoom builds a freshly opened room, addRoom stores it
 * and returns its generated id, and partnerUploads merges each later move of the home half.
 * Results are read back through roomDoc and roomCount, and through the intents the activities
 * start. openTradeRoom sets the field room, so the two trade-flow tests must call it before
 * anything that reads room.
 */
package developers.nicotom.nt25;

import static developers.nicotom.nt25.MarketTest.field;
import static developers.nicotom.nt25.MarketTest.rect;
import static developers.nicotom.nt25.MarketTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import developers.nicotom.nt25.activities.PackContentsActivity;
import developers.nicotom.nt25.activities.TradeActivity;
import developers.nicotom.nt25.activities.TradingMenuActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TradeTest {
    /**
     * Reuses MarketTest's accounts and card ids, so both test classes speak of the same cards and
     * users.
     */
    static final String ME = MarketTest.ME, OTHER = MarketTest.OTHER;
    static final int NIF81 = MarketTest.NIF81, NIF82 = MarketTest.NIF82, ICON95 = MarketTest.ICON95;

    /**
     * Recreated for each test in host(); the tests seed the local club through it and check it
     * afterwards.
     */
    TinyDB tinyDB;

    @Before
    public void host() {
        Host.start();
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        // This is the name the app writes as awayClubName when it joins, which
        // findTradePartnerJoinsWaitingRoom checks.
        tinyDB.putClubName("My Club");
    }

    // J64: Trade Now joins the room another player opened and opens the trade with their lists.
    @Test
    public void findTradePartnerJoinsWaitingRoom() {
        // My pile (NIF81) and wish list (ICON95) mirror the room's wish list and pile, so each
        // side wants what the other offers.
        tinyDB.addToTransferList(NIF81, 0, false);
        tinyDB.addToTradeWishlist(ICON95);
        // The room is written while signed in as OTHER, as its own device would, before switching
        // back to ME.
        Host.signIn(OTHER);
        String room = addRoom(waitingRoom());
        Host.signIn(ME);
        try (ActivityController<TradingMenuActivity> c = Robolectric.buildActivity(TradingMenuActivity.class).setup()) {
            Host.idle();
            View find = c.get().findViewById(R.id.find_trade_partner);
            // Trade Now flips a coin between opening a room of its own and joining one; while no
            // partner is found, a tap on the overlay cancels and the user tries again.
            for (int i = 0; i < 40 && roomDoc(room).get("awayEmail") == null; i++) {
                // From the second pass on, the previous attempt is cancelled first so the tap
                // starts a fresh search. The loop ends once the room shows an awayEmail, giving at
                // most 40 tries.
                if (i > 0) c.get().findViewById(R.id.find_opponent_layout).performClick();
                tap(find, find.getWidth() / 2f, find.getHeight() / 2f);
                Host.idle();
            }
            assertEquals("Trade Partner Found!", ShadowToast.getTextOfLatestToast());
            // The started intent is read only after the clock moves on 1000 ms, since the test
            // expects the trade screen to follow the toast after a delay.
            Host.advance(1000);
            Intent next = Host.nextStarted(c.get());
            assertEquals(TradeActivity.class.getName(), next.getComponent().getClassName());
            // The extras carry the partner's half of the room: their club, their pile ICON95 and
            // their wish list NIF81.
            assertEquals("Their Club", next.getStringExtra("club"));
            assertEquals(List.of(ICON95), next.getIntegerArrayListExtra("theirTradepile"));
            assertEquals(List.of(NIF81), next.getIntegerArrayListExtra("theirWishlist"));

            DocumentSnapshot doc = roomDoc(room);
            assertEquals(ME, doc.getString("awayEmail"));
            assertEquals("My Club", doc.getString("awayClubName"));
            // Firestore returns whole numbers as Long, so the expected lists hold long values.
            assertEquals(List.of((long) NIF81), doc.get("awayTradepile"));
            assertEquals(List.of((long) ICON95), doc.get("awayWishlist"));
            // Joining leaves this device as the away player, with the joined room recorded as the
            // current trade.
            assertEquals(room, tinyDB.getCurrentTrade());
            assertFalse(tinyDB.getIsHomePlayer());
            assertEquals(1, roomCount()); // rooms opened on the way were cancelled
        }
    }

    // J64 errors: an empty trade pile, signed out, and offline each refuse with their message.
    @Test
    public void findTradePartnerRefusals() {
        // Signed in but with an empty trade pile, so the first tap is refused for the pile.
        Host.signIn(ME);
        try (ActivityController<TradingMenuActivity> c = Robolectric.buildActivity(TradingMenuActivity.class).setup()) {
            Host.idle();
            View find = c.get().findViewById(R.id.find_trade_partner);
            String login = RuntimeEnvironment.getApplication().getString(R.string.login_to_use);
            tap(find, find.getWidth() / 2f, find.getHeight() / 2f);
            assertEquals("ADD PLAYERS TO YOUR TRADE PILE TO USE THIS FEATURE", ShadowToast.getTextOfLatestToast());

            tinyDB.addToTransferList(NIF81, 0, false);
            // Now the pile has a card, so signing out is the only reason left to refuse.
            Host.signIn(null);
            tap(find, find.getWidth() / 2f, find.getHeight() / 2f);
            assertEquals(login, ShadowToast.getTextOfLatestToast());
            // The login message repeats, so the count shows each tap raised a new toast rather
            // than leaving the old one.
            assertEquals(2, ShadowToast.shownToastCount());

            Host.signIn(ME);
            // Offline gives the login message too; the waiting overlay stays hidden and no room is
            // written.
            MarketTest.offline();
            tap(find, find.getWidth() / 2f, find.getHeight() / 2f);
            assertEquals(login, ShadowToast.getTextOfLatestToast());
            assertEquals(3, ShadowToast.shownToastCount());
            assertEquals(View.GONE, c.get().findViewById(R.id.find_opponent_layout).getVisibility());
            assertEquals(0, roomCount());
        }
    }

    // J65: both sides offer, submit and confirm; cards and coins change hands once.
    @Test
    public void tradeCompletes() {
        // Also sets the field room used by every partnerUploads and roomDoc call below.
        ActivityController<TradeActivity> c = openTradeRoom();
        TradeActivity trade = c.get();
        TradeActivity.MyTradeOffer mine = trade.myTradeOffer;
        View options = trade.findViewById(R.id.myTradeOptions);
        // Home offers ICON95 plus 3000 coins, neither submitted nor confirmed.
        partnerUploads(room, List.of(ICON95), 3000, false, 0);
        assertEquals(ICON95, (int) trade.theirTradeOffer.playersOffered[0].id);

        // they submit while I pick a card off their wish list: their submit no longer stands
        tap(mine, slot(mine, 0));
        partnerUploads(room, List.of(ICON95), 3000, true, 0);
        assertTrue(trade.theirTradeOffer.submitted);
        // The first unwanted rectangle is NIF82, the pile card not on their wish list; changing my
        // offer must clear their submit.
        RectF other = ((RectF[]) field(options, "unwantedRects"))[0];
        Host.tap(options, other.centerX(), other.centerY());
        assertFalse(trade.theirTradeOffer.submitted);
        Host.idle();
        // The second slot takes the first wanted card, NIF81, so the room lists NIF82 then NIF81.
        tap(mine, slot(mine, 1));
        RectF wanted = ((RectF[]) field(options, "wantedRects"))[0];
        tap(options, wanted.centerX(), wanted.centerY());
        // After this tap on plus, the room shows 5000 coins offered.
        tap(mine, rect(mine, "plusRect"));
        DocumentSnapshot doc = roomDoc(room);
        assertEquals(List.of((long) NIF82, (long) NIF81), doc.get("awayOfferedCards"));
        assertEquals(5000L, (long) doc.getLong("awayOfferedCoins"));

        // They submit again, now against my final offer, so my submit opens the confirm popup.
        partnerUploads(room, List.of(ICON95), 3000, true, 0);
        tap(mine, rect(mine, "submitRect"));
        assertTrue(trade.completeTradePopup.visible);
        tap(trade.completeTradePopup, rect(trade.completeTradePopup, "yesRect"));
        // My confirmation alone does not settle the trade; the home side still has to confirm.
        assertEquals(1L, (long) roomDoc(room).getLong("awayConfirmed"));
        // Robolectric quirk: frames fire on every idle unless paused, and the endless confetti of
        // a finished trade would then never let the looper rest; pace the frames by the clock.
        ShadowChoreographer.setPaused(true);
        // Home confirms with 1 and withdraws its submit flag, and this event completes the trade.
        partnerUploads(room, List.of(ICON95), 3000, false, 1);
        partnerUploads(room, List.of(ICON95), 3000, false, 1); // a later event changes nothing

        // + 3,000 - 5,000, and "Trade Master" I and "Day Trader" I (ICON95 was on my wish list)
        assertEquals(20000 + 3000 - 5000 + 10000 + 10000, tinyDB.getCoins());
        // Both my cards left with the trade, and ICON95 arrived as a new item.
        assertEquals(0, tinyDB.getTransferList().size());
        assertEquals(List.of(ICON95), tinyDB.getNewItems());
        assertEquals(1, tinyDB.getTradesDone());
        // After 5 seconds the pack screen opens with ICON95 as an item not newly owned, and the
        // new-items list is empty by then.
        Host.advance(5000);
        Intent next = Host.nextStarted(trade);
        assertEquals(PackContentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of(ICON95), next.getIntegerArrayListExtra("packContents"));
        assertFalse(next.getBooleanExtra("firstOwner", true));
        assertEquals(0, tinyDB.getNewItems().size());
        assertTrue(trade.isFinishing());
        // Closed by hand, since openTradeRoom hands back the controller outside any
        // try-with-resources.
        c.close();
    }

    // J65: the partner declines; the popup closes with its message and the room resets.
    @Test
    public void tradeDeclined() {
        ActivityController<TradeActivity> c = openTradeRoom();
        TradeActivity trade = c.get();
        TradeActivity.MyTradeOffer mine = trade.myTradeOffer;
        View options = trade.findViewById(R.id.myTradeOptions);
        partnerUploads(room, List.of(ICON95), 3000, false, 0);
        tap(mine, slot(mine, 0));
        RectF wanted = ((RectF[]) field(options, "wantedRects"))[0];
        tap(options, wanted.centerX(), wanted.centerY());
        partnerUploads(room, List.of(ICON95), 3000, true, 0);
        tap(mine, rect(mine, "submitRect"));
        assertTrue(trade.completeTradePopup.visible);

        // A confirmed value of -1 is how the home side declines; because submitted is false, the
        // same merge also clears awaySubmitted.
        partnerUploads(room, List.of(ICON95), 3000, false, -1);
        assertEquals("Your Partner did not Accept the Trade", ShadowToast.getTextOfLatestToast());
        assertFalse(trade.completeTradePopup.visible);
        DocumentSnapshot doc = roomDoc(room);
        // Every submit and confirm flag is back to its start, and nothing changed hands locally:
        // 20000 coins and both cards still on the pile.
        assertEquals(0L, (long) doc.getLong("homeConfirmed"));
        assertEquals(0L, (long) doc.getLong("awayConfirmed"));
        assertFalse(doc.getBoolean("homeSubmitted"));
        assertFalse(doc.getBoolean("awaySubmitted"));
        assertEquals(20000, tinyDB.getCoins());
        assertEquals(2, tinyDB.getTransferList().size());
        assertEquals(0, tinyDB.getNewItems().size());
        c.close();
    }

    // ---- the other client's part ----

    String room;

    /** The user has joined OTHER's room (as J64 leaves it) and the trade screen opens. */
    ActivityController<TradeActivity> openTradeRoom() {
        // The room is written as if ME had already joined, with the away half holding my club,
        // email, wish list and pile.
        Host.signIn(OTHER);
        Map<String, Object> doc = waitingRoom();
        doc.put("awayClubName", "My Club");
        doc.put("awayEmail", ME);
        doc.put("awayWishlist", List.of(ICON95));
        doc.put("awayTradepile", List.of(NIF81, NIF82));
        room = addRoom(doc);
        Host.signIn(ME);
        // Local state matches the room: pile order NIF82 then NIF81, ICON95 wished, and this room
        // held as the current trade on the away side.
        tinyDB.putCoins(20000);
        tinyDB.addToTransferList(NIF82, 0, false);
        tinyDB.addToTransferList(NIF81, 0, false);
        tinyDB.addToTradeWishlist(ICON95);
        tinyDB.putCurrentTrade(room);
        tinyDB.putIsHomePlayer(false);
        // These are the extras the trading menu passes on a match, as
        // findTradePartnerJoinsWaitingRoom checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeActivity.class)
                .putExtra("club", "Their Club")
                .putExtra("theirTradepile", new ArrayList<>(List.of(ICON95)))
                .putExtra("theirWishlist", new ArrayList<>(List.of(NIF81)));
        ActivityController<TradeActivity> c = Robolectric.buildActivity(TradeActivity.class, intent).setup();
        // The clock moves on 20 ms before the controller is handed back, as partnerUploads also
        // does after each write.
        Host.advance(20);
        return c;
    }

    /** A room as FirebaseTrading.createTradeRoom writes it on OTHER's device. */
    static Map<String, Object> waitingRoom() {
        // Every field of a new room, with the away half left null. HashMap is used because Map.of
        // rejects null values.
        Map<String, Object> doc = new HashMap<>();
        doc.put("roomCode", null);
        doc.put("homeClubName", "Their Club");
        doc.put("awayClubName", null);
        doc.put("homeEmail", OTHER);
        doc.put("awayEmail", null);
        doc.put("homeOfferedCards", new ArrayList<Integer>());
        doc.put("awayOfferedCards", new ArrayList<Integer>());
        doc.put("homeOfferedCoins", 0);
        doc.put("awayOfferedCoins", 0);
        doc.put("homeSubmitted", false);
        doc.put("awaySubmitted", false);
        doc.put("homeConfirmed", 0);
        doc.put("awayConfirmed", 0);
        doc.put("homeTradepile", List.of(ICON95));
        doc.put("awayTradepile", null);
        doc.put("homeWishlist", List.of(NIF81));
        doc.put("awayWishlist", null);
        doc.put("homeSearchingForCards", false);
        doc.put("awaySearchingForCards", false);
        doc.put("homeLeft", false);
        doc.put("awayLeft", false);
        doc.put("homeMessages", new ArrayList<Integer>());
        doc.put("awayMessages", new ArrayList<Integer>());
        // Tags the room with the local player database version.
        doc.put("databaseVersion", PlayerDatabase.version);
        doc.put("creationTime", Timestamp.now());
        return doc;
    }

    /** OTHER (the home player) uploads its half as FirebaseTrading.uploadTradeData does. */
    static void partnerUploads(String room, List<Integer> cards, int coins, boolean submitted, int confirmed) {
        // Writes as OTHER, then switches back to ME, so callers stay signed in as ME.
        Host.signIn(OTHER);
        ArrayList<Long> ids = new ArrayList<>();
        // Ids are stored as Long, the type Firestore hands back for integers.
        for (int id : cards) ids.add((long) id);
        Map<String, Object> half = new HashMap<>();
        half.put("homeOfferedCards", ids);
        half.put("homeOfferedCoins", (long) coins);
        half.put("homeSubmitted", submitted);
        half.put("homeConfirmed", confirmed);
        half.put("homeMessages", new ArrayList<Integer>());
        half.put("homeSearchingForCards", false);
        // An unsubmitted home half also clears awaySubmitted, so a changed offer or a decline
        // withdraws both submits together.
        if (!submitted) half.put("awaySubmitted", false);
        // The merge leaves the away half and all other fields untouched.
        trades().document(room).set(half, SetOptions.merge());
        Host.signIn(ME);
        // Gives the app 20 ms to react to the write before the caller checks anything.
        Host.advance(20);
    }

    static CollectionReference trades() {
        return FirebaseFirestore.getInstance().collection("trades");
    }

    static String addRoom(Map<String, Object> doc) {
        // A one-element array, because a lambda may capture only effectively final locals; the
        // success listener fills it.
        String[] id = new String[1];
        trades().add(doc).addOnSuccessListener(ref -> id[0] = ref.getId());
        // The id is read only after Host.idle(), which this helper relies on to run the listener;
        // read before that, it would still be null.
        Host.idle();
        return id[0];
    }

    static DocumentSnapshot roomDoc(String id) {
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        // Same pattern as addRoom: the snapshot is read after idling, once the listener has stored
        // it.
        trades().document(id).get().addOnSuccessListener(d -> doc[0] = d);
        Host.idle();
        return doc[0];
    }

    static int roomCount() {
        int[] n = new int[1];
        // Counts every document in the collection, including rooms other clients left behind.
        trades().get().addOnSuccessListener(s -> n[0] = s.size());
        Host.idle();
        return n[0];
    }

    static RectF slot(TradeActivity.MyTradeOffer offer, int i) {
        // Reads my offer's named rectangle array; index i is the slot position.
        return ((RectF[]) field(offer, "playersOfferedRects"))[i];
    }
}
