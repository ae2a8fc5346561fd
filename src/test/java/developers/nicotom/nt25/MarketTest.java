/*
 * Tests of the transfer market under Robolectric: listing cards from the transfer list, the
 * seller's poll, searching, and buying another player's listing or a card at the house price. Each
 * test first resets the shared app state through Host.start, which also signs out. It then seeds
 * local state through TinyDB and, where needed, listing documents in the Firestore "bids"
 * collection. Documents are always written while signed in as their author, then the test signs
 * back in as the user and idles so the pending listeners run. Screens are driven by synthetic taps
 * at the centres of hit rectangles read by reflection from the views' private fields. Results are
 * checked on TinyDB, the bid documents, the latest toast and the children of the layouts.
 */
package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import developers.nicotom.nt25.activities.MarketResultsActivity;
import developers.nicotom.nt25.activities.PackContentsActivity;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseBid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    /**
     * Emails passed to Host.signIn: the user under test, the author of listings offered to him,
     * and a third account that marks listings bought.
     */
    static final String ME = "me@example.com", SELLER = "seller@example.com", OTHER = "other@example.com";
    /**
     * Player ids that entity() looks up in the app's player database; the card types and ratings
     * in the assertions' comments come from these rows.
     */
    static final int NIF81 = 200380, NIF82 = 200284, ICON95 = 200007, IF80 = 201026, NONRARE66 = 201094, ICON86 = 200016;

    /**
     * Rebuilt in host() over each test's new application, so values written here are the ones the
     * activities under test read.
     */
    TinyDB tinyDB;

    @Before
    public void host() {
        // Resets the shared state and signs out, so a test that needs a user must call Host.signIn
        // itself.
        Host.start();
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
    }

    // J56: the seller's poll finds a listing another player bought and one that expired.
    @Test
    public void sellerPollCreditsSaleOnceAndReturnsExpiredListing() {
        Host.signIn(ME);
        // Created two hours ago, this listing is still inside its 24 h life; the next one, at 25
        // hours, has already expired.
        FirebaseBid sold = listing(ME, NIF82, 5000, hoursAgo(2));
        FirebaseBid expired = listing(ME, NIF81, 2000, hoursAgo(25));
        tinyDB.addToSellingList(sold);
        tinyDB.addToSellingList(expired);
        // The executed flag is written while signed in as the buyer, as another device would write
        // it.
        Host.signIn(OTHER);
        bids().document(sold.firebaseID).update("executed", true); // the buyer's transaction
        Host.signIn(ME);
        // Runs the pending Firestore listeners before the coin balance is read as the baseline.
        Host.idle();
        // Read after both listings exist, so only the poll can change it from here on.
        int coins = tinyDB.getCoins();

        try (ActivityController<TransferListActivity> c = Robolectric.buildActivity(TransferListActivity.class).setup()) {
            // The first idle runs the poll started by setup().
            Host.idle();
            Host.advance(5000); // a second poll pays nothing more
            assertEquals(coins + 5000 + 10000, tinyDB.getCoins()); // price + "Master Salesman" I reward
            assertEquals(1, tinyDB.getNumberOfPlayersSold());
            assertEquals(1, tinyDB.getSoldList().size());
            assertEquals(NIF82, ((TransferListActivity.TransferItem) tinyDB.getSoldList().get(0)).id);
            // Both listings have left the selling list: one to the sold list, the other back to
            // the transfer list.
            assertEquals(0, tinyDB.getSellingList().size());
            TransferListActivity.TransferItem back = (TransferListActivity.TransferItem) tinyDB.getTransferList().get(0);
            assertEquals(NIF81, back.id);
            // The expired card comes back at the 2000 it was listed for.
            assertEquals(2000, back.price);
            // Both documents are gone from "bids" once the poll has handled them.
            assertEquals(0, bidDocs().size());
            assertEquals(1, ((LinearLayout) c.get().findViewById(R.id.soldLayout)).getChildCount());
            assertEquals(1, ((LinearLayout) c.get().findViewById(R.id.availableLayout)).getChildCount());
        }
    }

    // J56 rule: the time-left label of a listing (24 h after its creation time). The clock runs
    // on while the label is made, so each listing is 36 s younger than the whole value.
    @Test
    public void timeLeftLabel() {
        // 24 - 20.99 = 3.01 h left, less the 36 s the clock moves, which still shows 3.
        assertEquals("3 HOURS", FirebaseBid.formatHoursLeft(listingAt(hoursAgo(20.99))));
        // 1.51 h left shows as 1, so the hours are cut down, not rounded.
        assertEquals("1 HOURS", FirebaseBid.formatHoursLeft(listingAt(hoursAgo(22.49))));
        // 0.51 h is about 30.6 minutes, shown as 30.
        assertEquals("30 MINUTES", FirebaseBid.formatHoursLeft(listingAt(hoursAgo(23.49))));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.expired), FirebaseBid.formatHoursLeft(listingAt(hoursAgo(25))));
    }

    // J57: the price panel starts at the rounded quick-sell price and List uploads the listing.
    @Test
    public void listCardOnMarket() {
        Host.signIn(ME);
        // The only transfer-list card, so openPricePanel picks it.
        tinyDB.addToTransferList(NIF81, 0, false);
        try (ActivityController<TransferListActivity> c = Robolectric.buildActivity(TransferListActivity.class).setup()) {
            TransferListActivity.TransferListPrice panel = openPricePanel(c);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals(950, panel.getPrice()); // quick sell 926 rounded up to 50

            tap(panel, rect(panel, "listRect"));
            // Lets the upload's success listener run before the local lists and the document are
            // checked.
            Host.idle();
            assertEquals(0, tinyDB.getTransferList().size());
            FirebaseBid selling = (FirebaseBid) tinyDB.getSellingList().get(0);
            QueryDocumentSnapshot doc = bidDocs().get(0);
            // The local selling entry keeps the id Firestore gave the document, which later polls
            // use to find it.
            assertEquals(doc.getId(), selling.firebaseID);
            assertEquals(ME, doc.getString("email"));
            assertEquals(NIF81, doc.getLong("card").intValue());
            assertEquals(950L, (long) doc.getLong("price"));
            assertFalse(doc.getBoolean("executed"));
            assertEquals(1, ((LinearLayout) c.get().findViewById(R.id.sellingLayout)).getChildCount());
        }
    }

    // J57 numpad: a finger pressed on 9 and slid back to 1 types 1 only; the next tap (clear) does its own job.
    @Test
    public void numpadSlideLeavesNoKeyPressed() {
        Host.signIn(ME);
        tinyDB.addToTransferList(NIF81, 0, false);
        try (ActivityController<TransferListActivity> c = Robolectric.buildActivity(TransferListActivity.class).setup()) {
            TransferListActivity.TransferListPrice panel = openPricePanel(c);
            // The price field is tapped first, then clear, so the digits typed next build the
            // price up from 0.
            tap(panel, rect(panel, "priceRect"));
            tap(panel, rect(panel, "clearRect"));
            // The grid of key rectangles, read from the panel's private field; the finger
            // positions below are their centres.
            RectF[][] keys = (RectF[][]) field(panel, "numberRects");
            Host.touch(panel, MotionEvent.ACTION_DOWN, keys[2][2].centerX(), keys[2][2].centerY()); // 9
            Host.touch(panel, MotionEvent.ACTION_MOVE, keys[0][0].centerX(), keys[0][0].centerY()); // 1
            Host.touch(panel, MotionEvent.ACTION_UP, keys[0][0].centerX(), keys[0][0].centerY());
            // Only the key under the finger at ACTION_UP is typed; 9, pressed at ACTION_DOWN,
            // leaves no digit.
            assertEquals(1, panel.getPrice());
            tap(panel, rect(panel, "clearRect"));
            assertEquals(0, panel.getPrice());
        }
    }

    // J57 rules: the steps of each price band, the floor, and the offline refusal.
    @Test
    public void priceStepsFloorAndOffline() {
        Host.signIn(ME);
        tinyDB.addToTransferList(ICON95, 0, false);
        tinyDB.addToTransferList(NIF81, 0, false);
        try (ActivityController<TransferListActivity> c = Robolectric.buildActivity(TransferListActivity.class).setup()) {
            Host.idle();
            TransferListActivity.TransferListPrice panel = c.get().findViewById(R.id.priceView);
            // Cards are shown newest first, so child 0 is NIF81, added last; child 1 is ICON95.
            View card = ((LinearLayout) c.get().findViewById(R.id.availableLayout)).getChildAt(0);
            // The first tap opens the card; the second taps its list button.
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            tap(card, rect(card, "listRect"));
            RectF plus = rect(panel, "plusRect"), minus = rect(panel, "minusRect");
            assertEquals(950, panel.getPrice());
            tap(panel, plus);
            assertEquals(1000, panel.getPrice()); // +50 below 1,000
            tap(panel, plus);
            assertEquals(1100, panel.getPrice()); // +100 below 10,000
            tap(panel, minus);
            tap(panel, minus);
            // 1100 - 100 = 1000, then at 1000 the step falls to 50, giving 950.
            assertEquals(950, panel.getPrice()); // -100, then -50 at 1,000
            tap(panel, minus);
            // Here the floor equals the starting price of 950.
            assertEquals(950, panel.getPrice()); // never below the floor
            tap(panel, rect(panel, "backRect"));

            // The icon card, now listed with a larger step.
            card = ((LinearLayout) c.get().findViewById(R.id.availableLayout)).getChildAt(1);
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            tap(card, rect(card, "listRect"));
            assertEquals(17250, panel.getPrice()); // icon 95: 17,148 rounded up to 250
            tap(panel, plus);
            assertEquals(17500, panel.getPrice());
            tap(panel, rect(panel, "backRect"));

            // From here on no network is active, and listing must refuse.
            offline();
            tap(card, rect(card, "listRect"));
            assertEquals("GO ONLINE TO TRANSFER LIST PLAYERS", ShadowToast.getTextOfLatestToast());
            // The panel does not open while offline.
            assertEquals(View.INVISIBLE, panel.getVisibility());
            assertEquals(2, tinyDB.getTransferList().size());
            // Offline, nothing reaches the "bids" collection.
            assertEquals(0, bidDocs().size());
        }
    }

    // J58: an available card goes to the club or is quick sold; a card already in the club stays.
    @Test
    public void availableCardToClubAndQuickSell() {
        // No user is signed in; moving a card to the club or quick selling it works without one.
        tinyDB.addToTransferList(NIF82, 0, false);
        tinyDB.addToTransferList(NIF81, 0, false);
        int coins = tinyDB.getCoins();
        try (ActivityController<TransferListActivity> c = Robolectric.buildActivity(TransferListActivity.class).setup()) {
            Host.idle();
            LinearLayout available = c.get().findViewById(R.id.availableLayout);
            View card = available.getChildAt(0); // NIF81, newest first
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            tap(card, rect(card, "toClubRect"));
            assertTrue(tinyDB.getMyClubPlayers().contains(NIF81));
            // Only the quick-sell candidate is left on the list.
            assertEquals(1, tinyDB.getTransferList().size());

            // With NIF81 gone, NIF82 moves up to child 0.
            card = available.getChildAt(0); // NIF82
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            tap(card, rect(card, "quickSellRect"));
            assertEquals(coins + 1064, tinyDB.getCoins()); // quick sell of an 82 nif
            assertEquals(0, tinyDB.getTransferList().size());
            // The card's view leaves the layout together with its list entry.
            assertEquals(0, available.getChildCount());
        }
    }

    // J58 error: a card whose id is already in the club is refused and stays listed.
    @Test
    public void availableCardAlreadyInClubIsRefused() {
        // The same id is put in the club first, so the move below must fail.
        tinyDB.putPlayer(NIF81);
        tinyDB.addToTransferList(NIF81, 0, false);
        try (ActivityController<TransferListActivity> c = Robolectric.buildActivity(TransferListActivity.class).setup()) {
            Host.idle();
            View card = ((LinearLayout) c.get().findViewById(R.id.availableLayout)).getChildAt(0);
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            tap(card, rect(card, "toClubRect"));
            assertEquals("Your Club already contains this Player Item", ShadowToast.getTextOfLatestToast());
            assertEquals(1, tinyDB.getTransferList().size());
        }
    }

    // J59: typing a name shows the matching cards; tapping one opens its market results.
    @Test
    public void searchMarketAndOpenResults() {
        try (ActivityController<TransferListActivity> c = Robolectric.buildActivity(TransferListActivity.class).setup()) {
            Host.idle();
            EditText search = c.get().findViewById(R.id.edit_search);
            GridView grid = c.get().findViewById(R.id.grid1);
            // One letter yields no results grid at all.
            search.setText("q");
            assertNull(grid.getAdapter());
            search.setText("qu");
            // The grid's adapter is read only after time has passed, which gives the search its
            // chance to run.
            Host.advance(100);
            MarketResultsView results = (MarketResultsView) grid.getAdapter();
            assertEquals(20, results.getCount()); // 97 names hold "qu"; the first 20 by rating
            assertEquals(ICON95, (int) results.items.get(0).id);
            for (PlayerEntity p : results.items)
                assertTrue((p.cardName + p.shortName).toLowerCase().contains("qu"));
            search.setText("Tremiez"); // an SBC card is not offered
            assertEquals(0, grid.getAdapter().getCount());

            // A name that narrows the grid down to the single card opened below.
            search.setText("queliston");
            Host.advance(100);
            // The first cell's "main" view is tapped, not the cell itself.
            View cell = grid.getChildAt(0).findViewById(R.id.main);
            tap(cell, cell.getWidth() / 2f, cell.getHeight() / 2f);
            Intent next = Host.nextStarted(c.get());
            assertEquals(MarketResultsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(ICON95, next.getIntExtra("player", 0));
        }
    }

    // J60: another player's listing shows; buying it with coins charges once and hands the card over.
    @Test
    public void buyListingWithCoins() {
        Host.signIn(SELLER);
        FirebaseBid bid = listing(SELLER, NIF82, 5000, hoursAgo(1));
        Host.signIn(ME);
        // Listed at 4000 by the buyer himself; the grid holding one row shows it is left out.
        listing(ME, NIF82, 4000, hoursAgo(1)); // the buyer's own listing is not offered to him
        tinyDB.putCoins(8000);
        // Not closed by try-with-resources: the test drives pause, stop and destroy itself to see
        // what starts afterwards.
        ActivityController<MarketResultsActivity> c = Robolectric.buildActivity(MarketResultsActivity.class, marketIntent(NIF82)).setup();
        Host.idle();
        GridView grid = c.get().findViewById(R.id.grid);
        assertEquals(1, grid.getAdapter().getCount());
        buy(c.get(), "coinsRect");
        // 8000 - 5000 + 10000 = 13000, which shows the price was charged once.
        assertEquals(8000 - 5000 + 10000, tinyDB.getCoins()); // + "Master Scout" I reward
        assertEquals(List.of(NIF82), tinyDB.getNewItems());
        assertTrue(bidDoc(bid.firebaseID).getBoolean("executed"));
        // The bought listing is gone from the grid.
        assertEquals(0, grid.getAdapter().getCount());

        // Leaving the screen starts the pack screen for the new items and clears them.
        c.pause().stop().destroy();
        Intent next = Host.nextStarted(c.get());
        assertEquals(PackContentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of(NIF82), next.getIntegerArrayListExtra("packContents"));
        assertFalse(next.getBooleanExtra("firstOwner", true));
        assertEquals(0, tinyDB.getNewItems().size());
    }

    // J60: buying with points charges price/50 points.
    @Test
    public void buyListingWithPoints() {
        Host.signIn(SELLER);
        listing(SELLER, NIF82, 5000, hoursAgo(1));
        Host.signIn(ME);
        // 5000 / 50 = 100 points are due, so 150 leaves 50.
        tinyDB.putPoints(150);
        try (ActivityController<MarketResultsActivity> c = Robolectric.buildActivity(MarketResultsActivity.class, marketIntent(NIF82)).setup()) {
            Host.idle();
            buy(c.get(), "pointsRect");
            assertEquals(50, tinyDB.getPoints());
            assertEquals(List.of(NIF82), tinyDB.getNewItems());
        }
    }

    // J60 errors: a listing bought meanwhile by another player, and too few coins, charge nothing.
    @Test
    public void listingGoneOrTooFewCoinsChargesNothing() {
        Host.signIn(SELLER);
        FirebaseBid bid = listing(SELLER, NIF82, 5000, hoursAgo(1));
        Host.signIn(ME);
        // 4000 is short of the 5000 price, so the first try must fail.
        tinyDB.putCoins(4000);
        try (ActivityController<MarketResultsActivity> c = Robolectric.buildActivity(MarketResultsActivity.class, marketIntent(NIF82)).setup()) {
            Host.idle();
            buy(c.get(), "coinsRect");
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_enough_coins), ShadowToast.getTextOfLatestToast());
            // Too few coins also opens the store popup.
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.store_popup).getVisibility());
            assertEquals(4000, tinyDB.getCoins());

            // Enough coins now, so any refusal that follows comes from the listing having gone.
            tinyDB.putCoins(8000);
            Host.signIn(OTHER);
            bids().document(bid.firebaseID).update("executed", true); // another buyer got there first
            Host.signIn(ME);
            // Lets the listener see the executed flag before the second try.
            Host.idle();
            buy(c.get(), "coinsRect");
            assertEquals("CARD NO LONGER AVAILABLE", ShadowToast.getTextOfLatestToast());
            assertEquals(8000, tinyDB.getCoins());
            assertEquals(0, tinyDB.getNewItems().size());
        }
    }

    // J61: buying at the house price takes coins or points and hands over the card.
    @Test
    public void buyAtHousePrice() {
        tinyDB.putCoins(200000);
        tinyDB.putPoints(4000);
        try (ActivityController<MarketResultsActivity> c = Robolectric.buildActivity(MarketResultsActivity.class, marketIntent(NIF81)).setup()) {
            Host.idle();
            View bar = c.get().findViewById(R.id.housePrice);
            View purchase = c.get().findViewById(R.id.purchaseView);
            // The right quarter of the house price bar, the same spot buy() taps on a listing row.
            tap(bar, bar.getWidth() * 3 / 4f, bar.getHeight() / 2f);
            tap(purchase, rect(purchase, "coinsRect"));
            assertEquals(200000 - 194481, tinyDB.getCoins()); // (81 - 60)^4 for a nif
            tap(bar, bar.getWidth() * 3 / 4f, bar.getHeight() / 2f);
            tap(purchase, rect(purchase, "pointsRect"));
            // 3889 is 194481 / 50 with the remainder dropped.
            assertEquals(4000 - 3889, tinyDB.getPoints());
            // Each purchase adds one copy of the card.
            assertEquals(List.of(NIF81, NIF81), tinyDB.getNewItems());
        }
    }

    // J61 rule: the house price by card type and rating.
    @Test
    public void housePriceRule() {
        // (80 - 60)^4 = 20^4 = 160000.
        assertEquals(160000, MarketResultsActivity.housePrice(entity(200456))); // nif 80
        assertEquals(480000, MarketResultsActivity.housePrice(entity(IF80)));   // other rare 80: x3
        // (86 - 60)^4 = 26^4 = 456976, times 4 for an icon.
        assertEquals(456976 * 4, MarketResultsActivity.housePrice(entity(ICON86))); // icon: x4
        assertEquals(66 * 500, MarketResultsActivity.housePrice(entity(NONRARE66))); // non-rare
    }

    // ---- helpers: the other device's part and the user's taps ----

    static com.google.firebase.firestore.CollectionReference bids() {
        // The "bids" collection of the Firestore instance that Host.start resets for each test.
        return FirebaseFirestore.getInstance().collection("bids");
    }

    static DocumentSnapshot bidDoc(String id) {
        // A one-slot array, because a lambda can only write through a final reference.
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        bids().document(id).get().addOnSuccessListener(d -> doc[0] = d);
        // Idling the main looper lets the get complete and its listener run; if it never succeeds,
        // null is returned.
        Host.idle();
        return doc[0];
    }

    static List<QueryDocumentSnapshot> bidDocs() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        // Every document in the collection, in the order the snapshot gives them.
        bids().get().addOnSuccessListener(s -> s.forEach(docs::add));
        Host.idle();
        return docs;
    }

    /** A listing written as FirebaseBid.uploadNewBid writes it; returns it with its document id. */
    static FirebaseBid listing(String email, int card, long price, Timestamp created) {
        PlayerEntity p = entity(card);
        Map<String, Object> doc = new HashMap<>();
        doc.put("email", email);
        doc.put("card", card);
        doc.put("price", price);
        doc.put("creationTime", created);
        doc.put("executed", false);
        // Copied from the database row, as the filter fields of a listing.
        doc.put("club", p.club);
        doc.put("league", p.league);
        doc.put("nation", p.nation);
        doc.put("position", p.position);
        String[] id = new String[1];
        // The document id is known only once the add succeeds, which is why the idle follows.
        bids().add(doc).addOnSuccessListener(ref -> id[0] = ref.getId());
        Host.idle();
        // The returned object carries that id, so tests can update or read the same document
        // later.
        return new FirebaseBid(email, card, price, false, created, id[0], p.club, p.league, p.nation, p.position);
    }

    static FirebaseBid listingAt(Timestamp created) {
        // Only the creation time differs between calls; the other values are fixed.
        return new FirebaseBid(SELLER, NIF82, 1000, false, created, "x", 0, 0, 0, "ST");
    }

    static Timestamp hoursAgo(double hours) {
        // The offset in milliseconds, cut to a whole number: 2 h gives 7,200,000 ms.
        return new Timestamp(new Date(Timestamp.now().toDate().getTime() - (long) (hours * 3600000)));
    }

    static PlayerEntity entity(int id) {
        // Null if the id has no row.
        return MyApplication.get25PlayersDb().playerDao().findByID(id);
    }

    static Intent marketIntent(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), MarketResultsActivity.class).putExtra("player", id);
    }

    /** Taps Buy on the first listing row, then the coins or points button of the dialog. */
    static void buy(Activity activity, String button) {
        GridView grid = activity.findViewById(R.id.grid);
        View row = grid.getChildAt(0);
        // The right quarter of the row is where its Buy button sits.
        tap(row, row.getWidth() * 3 / 4f, row.getHeight() / 2f);
        View purchase = activity.findViewById(R.id.purchaseView);
        tap(purchase, rect(purchase, button));
        // Lets the Firestore transaction and its listeners finish before the caller checks the
        // result.
        Host.idle();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how Robolectric's ConnectivityManager reports being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Opens the first available card and taps its list button: the price panel it shows. */
    static TransferListActivity.TransferListPrice openPricePanel(ActivityController<TransferListActivity> c) {
        // Lets the activity fill its layouts before child 0 is read.
        Host.idle();
        View card = ((LinearLayout) c.get().findViewById(R.id.availableLayout)).getChildAt(0);
        tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
        tap(card, rect(card, "listRect"));
        return c.get().findViewById(R.id.priceView);
    }

    /**
     * Aims at the centre, away from the edges of the hit rectangle.
     */
    static void tap(View view, RectF r) {
        tap(view, r.centerX(), r.centerY());
    }

    static void tap(View view, float x, float y) {
        // Host.tap runs nothing after the touch events; the pause below is added on top of it.
        Host.tap(view, x, y);
        Host.advance(20); // lets the layout pass run
    }

    /** A hit rectangle the view keeps in a field of its own. */
    static RectF rect(Object view, String name) {
        // Throws ClassCastException if the field is not a RectF.
        return (RectF) field(view, name);
    }

    static Object field(Object view, String name) {
        // Walks up from the runtime class, because the field may be declared in a superclass.
        for (Class<?> k = view.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(view);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // An inaccessible field fails the test instead of being skipped.
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new AssertionError("no field " + name);
    }
}
