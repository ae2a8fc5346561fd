/*
 * Represents a card offered for sale in the shared Firestore "bids" collection and holds the
 * static operations of that market. A seller's bid is uploaded unexecuted and is listed to other
 * players for the 24 hours after its creation time, filtered by card and price. A buyer claims it
 * through a transaction that flips executed to true. Later the seller's client fetches its own
 * executed bids, deletes them and moves them from the local selling list to the sold list; it also
 * fetches its own unexecuted bids older than 24 hours, deletes them and returns those cards to the
 * transfer list. Local state goes through TinyDB, and each network call is asynchronous,
 * refreshing the given activity, adapter or view in its callback.
 */
package developers.nicotom.nt25.firebase;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.HeaderView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class FirebaseBid {
    public String email;
    public int card;
    /**
     * Sale price in coins; it is narrowed to int wherever it is charged, credited or stored
     * locally.
     */
    public long price;
    /**
     * False while the bid is open; a buyer's transaction sets it to true in Firestore, which is
     * what the seller's sale check queries for.
     */
    public boolean executed;
    public Timestamp creationTime;
    /**
     * Firestore document ID; null until the upload succeeds, and the buy transaction uses it to
     * address the document.
     */
    public String firebaseID;
    public int club;
    public int league;
    public int nation;
    public String position;

    /**
     * Rebuilds a bid that is already stored online, with the document ID passed in as firebaseID.
     */
    public FirebaseBid(String email, int card, long price, boolean executed, Timestamp creationTime, String firebaseID, int club, int league, int nation, String position) {
        this.email = email;
        this.card = card;
        this.price = price;
        this.executed = executed;
        this.creationTime = creationTime;
        this.firebaseID = firebaseID;
        this.club = club;
        this.league = league;
        this.nation = nation;
        this.position = position;
    }

    // New, not yet uploaded bid
    public FirebaseBid(String email, int card, long price, int club, int league, int nation, String position) {
        this.email = email;
        this.card = card;
        this.price = price;
        this.executed = false;
        // Taken at construction; the 24-hour listing window and the time-left helpers all count
        // from this value.
        this.creationTime = Timestamp.now();
        // Stays null until uploadNewBid's success callback stores the generated document ID.
        this.firebaseID = null;
        this.club = club;
        this.league = league;
        this.nation = nation;
        this.position = position;
    }

    /**
     * Writes this bid as a new document and, only after the write succeeds, moves the card from
     * the local transfer list to the selling list and refreshes the activity; on failure it just
     * logs, so the card stays in the transfer list.
     */
    public void uploadNewBid(TransferListActivity act, TransferListActivity.TransferItem item) {
        FirebaseBid fb = this;
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Refuse to upload a bid that has already been executed
        if(fb.executed) throw (new RuntimeException("This Card is Already Sold"));
        // Upload to firebase (its execute status should be false)
        // Map should never include firebaseID
        Map nBid = new HashMap<>();
        // Field names here must match the keys read back in buildFromOnlineData and used by the
        // queries below.
        nBid.put("email", fb.email);
        nBid.put("card", fb.card);
        nBid.put("price", fb.price);
        nBid.put("creationTime", fb.creationTime);
        nBid.put("executed", fb.executed);
        nBid.put("club", fb.club);
        nBid.put("league", fb.league);
        nBid.put("nation", fb.nation);
        nBid.put("position", fb.position);
        // Add a new document with a generated ID
        db.collection("bids")
                .add(nBid)
                .addOnSuccessListener(documentReference -> {
                    // Set firebase id from reference
                    fb.firebaseID = documentReference.getId();
                    // The ID is assigned before the bid is added to the selling list, so the entry
                    // stored there carries it.
                    TinyDB settings = new TinyDB(MyApplication.getContext());
                    settings.removeFromTransferList(item);
                    settings.addToSellingList(fb);
                    act.updateLists();
                })
                .addOnFailureListener(e -> Log.e("TRADER", "Error adding document", e));
    }

    /**
     * Refills market with up to 20 open bids on one card that are under a day old, oldest first,
     * leaving out the user's own bids and any priced above maxPrice.
     */
    public static void getListOfBidsForCard(int potentialID, List<FirebaseBid> market, BaseAdapter adapter, int maxPrice) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Requires a signed-in user; with none, requireNonNull throws before anything is cleared.
        FirebaseUser localLoginUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());
        // The list is emptied and the adapter told at once, so stale entries vanish before the
        // asynchronous query answers.
        market.clear();
        adapter.notifyDataSetChanged();
        // A cap below 1 means no cap, e.g. 0 becomes Integer.MAX_VALUE so every price passes.
        if(maxPrice < 1) maxPrice = Integer.MAX_VALUE;
        int finalMaxPrice = maxPrice;
        // The limit of 20 applies on the server before the local filter, so fewer than 20 bids can
        // be shown even when more exist.
        db.collection("bids")
                .whereEqualTo("card", potentialID)
                .whereEqualTo("executed", false)
                .whereGreaterThan("creationTime", new Timestamp(twentyFourHoursAgo()))
                .orderBy("creationTime")
                .limit(20)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            FirebaseBid fb = buildFromOnlineData(document);
                            if(filterBids(fb, localLoginUser, finalMaxPrice)) {
                                market.add(fb);
                            }
                            // Runs for every document, including ones filtered out, so the adapter
                            // is refreshed once per result.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        Log.e("TRADER", "Error getting documents.", task.getException());
                    }
                });
    }

    /**
     * Buys fb for the local user by claiming it in a Firestore transaction; only a successful
     * claim charges the buyer and grants the card, and every outcome reloads the card's market
     * list.
     */
    public static void executeFirebaseBuyTransaction(FirebaseBid fb, boolean usePoints, TinyDB settings, Context context, List<FirebaseBid> market, BaseAdapter adapter, int maxPrice, HeaderView headerView) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        final DocumentReference sfDocRef = db.collection("bids").document(fb.firebaseID);
        // read and mark executed atomically: 0 = missing, 1 = already executed, 2 = bought
        db.runTransaction(transaction -> {
            // A Firestore transaction can rerun this function on contention, so it only reads,
            // decides and queues the update, returning 0, 1 or 2 as the outcome.
            DocumentSnapshot document = transaction.get(sfDocRef);
            // check to see that the doc exists
            if(!document.exists()) return 0;
            // then mark it executed if it still is not
            boolean alreadyExecuted = document.getBoolean("executed");
            if(alreadyExecuted) return 1;
            // The executed check and this write commit together, so two buyers cannot both get
            // result 2 for the same bid.
            transaction.update(sfDocRef, "executed", true);
            return 2;
        }).addOnCompleteListener(task -> {
            // first make sure task did not fail
            if(task.isSuccessful()) {
                int result = task.getResult();
                if(result == 2) {
                    // Local coins or points are charged only after the claim has committed, and
                    // never on results 0 or 1.
                    updateLocalValuesOnBuy(fb, usePoints, settings);
                    // refetch market and update view
                    getListOfBidsForCard(fb.card, market, adapter, maxPrice);
                    headerView.set();
                } else if(result == 1) {
                    // show already bought toast
                    // refetch market and update view
                    Toast.makeText(context, "CARD NO LONGER AVAILABLE", Toast.LENGTH_LONG).show();
                    getListOfBidsForCard(fb.card, market, adapter, maxPrice);
                } else {
                    // Document does not exist
                    Toast.makeText(context, "CARD DOES NOT EXIST IN MARKET", Toast.LENGTH_LONG).show();
                    getListOfBidsForCard(fb.card, market, adapter, maxPrice);
                }
            } else { // task failed
                Toast.makeText(context, "ERROR COMPLETING BUY", Toast.LENGTH_LONG).show();
                getListOfBidsForCard(fb.card, market, adapter, maxPrice);
            }
        });
    }

    private static void updateLocalValuesOnBuy(FirebaseBid fb, boolean usePoints, TinyDB settings) {
        // The price is charged in coins, or in points at one point per 50 coins with integer
        // division, e.g. 1200 coins costs 24 points and 49 coins costs 0.
        int price = (int)fb.price;
        // remove price from coins or points
        if(usePoints) settings.removePoints(price / 50);
        else settings.removeCoins(price);
        // The bought card enters the local collection, and the market objectives receive the spend
        // as a negative amount.
        settings.addNewItem(fb.card);
        // update market objectives
        Objective.checkObjectives("market", -price);
    }

    /**
     * Settles the user's sold bids: each executed document is deleted first, and only once the
     * delete succeeds is the sale recorded locally.
     */
    public static void getExecutedBids(TransferListActivity act) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser user = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());
        db.collection("bids")
                .whereEqualTo("email", user.getEmail())
                .whereEqualTo("executed", true)
                .orderBy("creationTime")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            db.collection("bids").document(document.getId()).delete().addOnSuccessListener(unused -> {
                                FirebaseBid fb = buildFromOnlineData(document);
                                if(fb != null) {
                                    TinyDB settings = new TinyDB(MyApplication.getContext());
                                    // The sale is credited only when the bid was actually removed
                                    // from the selling list, so one sale is not recorded twice.
                                    if(settings.removeFromSellingList(fb)) {
                                        settings.addToSoldList(fb.card, (int)fb.price);
                                        // A sale reports a positive amount to the market
                                        // objectives, the opposite sign of a purchase.
                                        Objective.checkObjectives("market", (int)fb.price);
                                        act.updateLists();
                                    }
                                }
                            }).addOnFailureListener(e -> Log.w("TRADER", "Error deleting document", e));
                        }
                    }
                    else {
                        Log.w("TRADER", "Error getting documents.", task.getException());
                    }
                });
    }

    // Overload that refreshes a view and posts a notification for each sale
    public static void getExecutedBids(View h, HomeMenuActivity act) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser user = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());
        db.collection("bids")
                .whereEqualTo("email", user.getEmail())
                .whereEqualTo("executed", true)
                .orderBy("creationTime")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            db.collection("bids").document(document.getId()).delete().addOnSuccessListener(unused -> {
                                FirebaseBid fb = buildFromOnlineData(document);
                                if(fb != null) {
                                    TinyDB settings = new TinyDB(MyApplication.getContext());
                                    if(settings.removeFromSellingList(fb)) {
                                        settings.addToSoldList(fb.card, (int)fb.price);
                                        // This overload also raises the new-sale flag, posts a
                                        // notification and redraws h instead of refreshing
                                        // activity lists.
                                        settings.setNewSold(true);
                                        Objective.checkObjectives("market", (int)fb.price);
                                        addNotification(fb.card, fb.price);
                                        h.invalidate();
                                    }
                                }
                            }).addOnFailureListener(e -> Log.w("TRADER", "Error deleting document", e));
                        }
                    }
                    else {
                        Log.w("TRADER", "Error getting documents.", task.getException());
                    }
                });
    }

    /**
     * Posts a "card sold" notification naming the card, whose name comes from the local player
     * database; tapping it opens the transfer list.
     */
    @SuppressLint("MissingPermission")
    public static void addNotification(int id, long price) {
        // The channel is created on every call; re-creating a channel with an existing ID does not
        // add a second channel.
        FirebaseBid.createNotificationChannel();
        Class intent;
        String msgText;
        String cardName = MyApplication.get25PlayersDb().playerDao().findByID(id).cardName;
        msgText = cardName + " sold for " + price + " coins!";
        intent = TransferListActivity.class;
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(MyApplication.getContext(), "CHANNEL")
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle("You Sold A Card!")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVibrate(new long[]{200, 200})
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setVisibility(1)
                        .setAutoCancel(true)
                        .setContentText(msgText);
        Intent notificationIntent = new Intent(MyApplication.getContext(), intent);
        PendingIntent contentIntent = PendingIntent.getActivity(MyApplication.getContext(), 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);

        NotificationManager notificationManager =
                (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // The ID comes from the nanosecond clock, so each call generally gets a new ID and one
        // sale's notification does not replace another's.
        notificationManager.notify((int) System.nanoTime(), builder.build());
    }

    /**
     * Registers the "CHANNEL" notification channel with high importance; addNotification builds
     * its notifications on this channel ID.
     */
    public static void createNotificationChannel() {
        CharSequence name = "CHANNEL";
        String description = "DESC";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel("CHANNEL", name, importance);
        channel.setDescription(description);
        NotificationManager notificationManager = MyApplication.getContext().getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Returns the user's unsold bids older than 24 hours to the transfer list: each document is
     * deleted, then the card goes back to the transfer list at its old price and leaves the
     * selling list.
     */
    public static void getExpiredBids(TransferListActivity act) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser user = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());
        db.collection("bids")
                .whereEqualTo("email", user.getEmail())
                .whereEqualTo("executed", false)
                .whereLessThan("creationTime", new Timestamp(twentyFourHoursAgo()))
                .orderBy("creationTime")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            db.collection("bids").document(document.getId()).delete().addOnSuccessListener(unused -> {
                                FirebaseBid fb = buildFromOnlineData(document);
                                if(fb != null) {
                                    TinyDB settings = new TinyDB(MyApplication.getContext());
                                    // Runs only after the delete succeeds, so a card is not back
                                    // in the transfer list while its bid can still be bought.
                                    settings.addToTransferList(fb.card, (int)fb.price, false);
                                    settings.removeFromSellingList(fb);
                                    act.updateLists();
                                }
                            }).addOnFailureListener(e -> Log.w("TRADERFAILURE", "Error deleting document", e));
                        }
                    }
                    else {
                        Log.e("TRADERDOWNLOADFAILED", "Error getting documents.", task.getException());
                    }
                });
    }

    // Same as above, but refreshes a view instead of the activity lists
    public static void getExpiredBids(View h) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser user = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());
        db.collection("bids")
                .whereEqualTo("email", user.getEmail())
                .whereEqualTo("executed", false)
                .whereLessThan("creationTime", new Timestamp(twentyFourHoursAgo()))
                .orderBy("creationTime")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            db.collection("bids").document(document.getId()).delete().addOnSuccessListener(unused -> {
                                FirebaseBid fb = buildFromOnlineData(document);
                                if(fb != null) {
                                    TinyDB settings = new TinyDB(MyApplication.getContext());
                                    settings.addToTransferList(fb.card, (int)fb.price, false);
                                    settings.removeFromSellingList(fb);
                                    // Same steps as the other overload, but only redraws h.
                                    h.invalidate();
                                }
                            }).addOnFailureListener(e -> Log.w("TRADERFAILURE", "Error deleting document", e));
                        }
                    }
                    else {
                        Log.e("TRADER", "Error getting documents.", task.getException());
                    }
                });
    }

    /**
     * Keeps a bid only if it was built, belongs to another user's email and is priced at or below
     * maxPrice.
     */
    private static boolean filterBids(FirebaseBid fb, FirebaseUser localLoginUser, int maxPrice) {
        return (fb != null && !fb.email.equals(localLoginUser.getEmail()) && fb.price <= maxPrice);
    }

    /**
     * Any missing numeric or boolean field makes the unboxing or intValue call throw; that is
     * caught and null is returned, and every caller skips a null bid.
     */
    private static FirebaseBid buildFromOnlineData(QueryDocumentSnapshot bidData) {
        try {
            return new FirebaseBid(bidData.getString("email"),
                    bidData.getLong("card").intValue(),
                    bidData.getLong("price"),
                    bidData.getBoolean("executed"),
                    bidData.getTimestamp("creationTime"),
                    bidData.getId(),
                    bidData.getLong("club").intValue(),
                    bidData.getLong("league").intValue(),
                    bidData.getLong("nation").intValue(),
                    bidData.getString("position"));
        } catch (NullPointerException ignored) {
            return null;
        }
    }

    /**
     * Expiry is creation time plus 24 hours; e.g. 90 minutes left gives 5,400,000 ms, 1 hour, "1
     * HOURS", and 30 minutes left gives 0 hours, then "30 MINUTES".
     */
    public static String formatHoursLeft(FirebaseBid fb) {
        Date nowDate = Timestamp.now().toDate();
        Calendar expDateCal = Calendar.getInstance();
        expDateCal.setTime(fb.creationTime.toDate());
        expDateCal.add(Calendar.HOUR, 24);
        Date expDate = expDateCal.getTime();
        long diff = expDate.getTime() - nowDate.getTime();
        long diffInHours = diff/3600000L % 24;
        String hoursLeft;
        // Under an hour, whole minutes are shown; at zero or negative time left, the expired
        // string resource is used instead.
        if(diffInHours < 1) {
            long diffInMinutes = diff/60000L % 60;
            if(diffInMinutes > 0) hoursLeft = String.format(Locale.US, "%d MINUTES", diffInMinutes);
            else hoursLeft = MyApplication.getContext().getString(R.string.expired);
        }
        else hoursLeft = String.format(Locale.US, "%d HOURS", diffInHours);
        return hoursLeft;
    }

    /**
     * Returns {hours, minutes} until expiry, truncating toward zero; e.g. 5,400,000 ms left gives
     * {1, 30}, and 90 minutes past expiry gives {-1, -30}.
     */
    public static int[] getHoursAndMinutesLeft(FirebaseBid fb) {
        int[] tm = new int[2];
        Date nowDate = Timestamp.now().toDate();
        Calendar expDateCal = Calendar.getInstance();
        expDateCal.setTime(fb.creationTime.toDate());
        expDateCal.add(Calendar.HOUR, 24);
        Date expDate = expDateCal.getTime();
        long diff = expDate.getTime() - nowDate.getTime();
        int diffInHours = (int)(diff/3600000L);
        int diffInMinutes = (int)((diff - (3600000 * diffInHours))/60000L);
        tm[0] = diffInHours;
        tm[1] = diffInMinutes;
        return tm;
    }

    /**
     * Cutoff for the 24-hour bid lifetime: the market query keeps bids created after it, and the
     * expiry queries take bids created before it.
     */
    static Date twentyFourHoursAgo() {
        Calendar twentyFourHoursAgo = Calendar.getInstance();
        twentyFourHoursAgo.setTime(Timestamp.now().toDate());
        twentyFourHoursAgo.add(Calendar.HOUR, -24);
        return twentyFourHoursAgo.getTime();
    }

    /**
     * Returns 24 hours ago plus 2 minutes, the creation time of a bid that has two minutes left
     * before the cutoff above.
     */
    private static Date oneMinuteLeft() {
        Calendar twentyThreeHoursAfterNow = Calendar.getInstance();
        twentyThreeHoursAfterNow.setTime(Timestamp.now().toDate());
        twentyThreeHoursAfterNow.add(Calendar.HOUR, -24);
        twentyThreeHoursAfterNow.add(Calendar.MINUTE, 2);
        return twentyThreeHoursAfterNow.getTime();
    }
}
