/*
 * Pairs two players through a shared document in the Firestore "trades" collection and keeps both
 * clients in step while they trade. enterQueue either joins a room by code or flips a coin between
 * creating a room, which then waits for an away player through a snapshot listener, and searching
 * open rooms, where rooms whose tradepile and wishlist overlap the local player's are preferred.
 * Joining runs in a transaction that aborts if another player already claimed the room. Both sides
 * then reach startTrade, which stores the room id and role in TinyDB. The static methods read that
 * id and role to write the local side's fields with merge and to mirror the partner's fields into
 * a TradeActivity.
 */
package developers.nicotom.nt25.firebase;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.activities.TradeActivity;
import developers.nicotom.nt25.activities.TradingMenuActivity;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class FirebaseTrading {

    /**
     * Listener on the room this client created as home player; startTrade removes it once a
     * partner has joined.
     */
    public ListenerRegistration partnerListener;
    /**
     * Set to null by the delayed block in startTrade after the trade screen opens, so later join
     * failures no longer re-queue and no later callback reaches the menu.
     */
    public TradingMenuActivity menu;
    /**
     * Static, so one listener exists across all instances; setTradeActivity replaces it and
     * leftRoom removes it.
     */
    private static ListenerRegistration tradeListener;

    /**
     * A non-empty code always goes to the code search, which creates a room with that code if none
     * is open. Otherwise there is a fifty-fifty choice between hosting and searching. A fruitless
     * search calls back here, so the coin is flipped again until a room is created or joined.
     */
    public void enterQueue(String code){
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Throws NullPointerException when no user is signed in, before any Firestore work starts.
        String email = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getEmail();
        if(code != null && !code.isEmpty()){
            searchForTrade(firestore, email, code);
            return;
        }

        Random random = new Random();
        // Yields 0 or 1, so each branch is taken about half the time.
        int rand = random.nextInt(2);

        if(rand == 0){
            Timestamp ts = Timestamp.now();
            createTradeRoom(firestore, email, ts,null);
        }
        else{
            searchForTrade(firestore, email, null);
        }
    }

    /**
     * Runs on every snapshot of the created room, including the first one, which has no away
     * player yet. Only a snapshot with awayEmail set starts the trade, as home player, with the
     * partner's club, tradepile and wishlist.
     */
    private void listenForPartner(DocumentReference ref){
        partnerListener = ref.addSnapshotListener((value, error) -> {
            // An error is only logged and there is no return; execution falls through to the
            // existence check below.
            if (error != null) {
                Log.e("DEVSTUDIO", "Error listening to document. : " + error.getMessage());
            }

            if (value != null && value.exists()) {
                if(value.get("awayEmail") != null){
                    String awayClubName = (String) value.get("awayClubName");

                    // Firestore returns whole numbers as Long, so both lists are narrowed to
                    // Integer. A missing list becomes an empty one.
                    ArrayList<Long> awayTradepileLong = (ArrayList<Long>) value.get("awayTradepile");
                    ArrayList<Long> awayWishlistLong = (ArrayList<Long>) value.get("awayWishlist");
                    ArrayList<Integer> awayWishlist = new ArrayList<>();
                    ArrayList<Integer> awayTradepile = new ArrayList<>();

                    if(awayTradepileLong != null){
                        for (Long l : awayTradepileLong) {
                            awayTradepile.add(l.intValue());
                        }
                    }

                    if(awayWishlistLong != null){
                        for (Long l : awayWishlistLong) {
                            awayWishlist.add(l.intValue());
                        }
                    }
                    // startTrade removes partnerListener, so later snapshots of this room do not
                    // start the trade a second time.
                    startTrade(ref.getId(),true, awayClubName, awayTradepile, awayWishlist);
                }
            } else {
                Log.e("DEVSTUDIO", "Trade data is null");
            }
        });

    }

    /**
     * Collects the local transfer list ids and wishlist, then queries open rooms. Both queries
     * require no away club, creation within the last two minutes and the same database version,
     * sort oldest first and return at most 10 rooms.
     */
    private void searchForTrade(FirebaseFirestore firestore, String homeEmail, String code){
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        ArrayList<Object> tradepile = tinyDB.getTransferList();
        ArrayList<Integer> tradepileIds = new ArrayList<>();
        int version = PlayerDatabase.version;
        ArrayList<Integer> wishlist = tinyDB.getTradeWishlist();

        for(int i = 0; i < tradepile.size(); i++){
            // Each transfer list entry is cast to TransferItem and only its id is kept.
            tradepileIds.add(((TransferListActivity.TransferItem) tradepile.get(i)).id);
        }


        // Code path: the first matching room not hosted by this user is joined. If there is none,
        // a room with this code is created, so the second player entering the same code finds it.
        if(code != null){
            firestore.collection("trades").whereEqualTo("awayClubName", null).whereGreaterThan("creationTime", getTimeOf2MinutesAgo())
                    .whereEqualTo("databaseVersion", version).whereEqualTo("roomCode", code).orderBy("creationTime").limit(10).get()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Log.e("DEVSTUDIO", "Error getting documents.", task.getException());
                            return;
                        }
                        for (QueryDocumentSnapshot document : task.getResult()){
                            // Skips rooms this same account is hosting, so a player never joins
                            // their own room.
                            if(homeEmail.equals(document.getString("homeEmail"))){
                                continue;
                            }
                            populateMatchedTrade(firestore, document);
                            return;
                        }
                        Timestamp ts = Timestamp.now();
                        createTradeRoom(firestore, homeEmail, ts, code);
                    });
            return;
        }

        // Requiring a null roomCode keeps code rooms out of the public queue.
        Query query = firestore.collection("trades").whereEqualTo("awayClubName", null).whereGreaterThan("creationTime", getTimeOf2MinutesAgo())
                .whereEqualTo("databaseVersion", version).whereEqualTo("roomCode", null).orderBy("creationTime").limit(10);
        // Filled inside the callback. Because results arrive oldest first, index 0 of each list is
        // the oldest room in that category.
        ArrayList<QueryDocumentSnapshot> partialMatches = new ArrayList<>();
        ArrayList<QueryDocumentSnapshot> noMatches = new ArrayList<>();



        query.get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.e("DEVSTUDIO", "Error getting documents.", task.getException());
                return;
            }
            for (QueryDocumentSnapshot document : task.getResult()){
                if(homeEmail.equals(document.getString("homeEmail"))){
                    continue;
                }
                Boolean iWantThem = false;
                Boolean theyWantMine = false;

                ArrayList<Long> tradepileLong = (ArrayList<Long>) document.get("homeTradepile");
                ArrayList<Long> wishlistLong = (ArrayList<Long>) document.get("homeWishlist");
                ArrayList<Integer> theirTradepile = new ArrayList<>();
                ArrayList<Integer> theirWishlist = new ArrayList<>();

                for (Long l : tradepileLong) {
                    theirTradepile.add(l.intValue());
                }

                for (Long l : wishlistLong) {
                    theirWishlist.add(l.intValue());
                }

                // Example: my tradepile [5, 9] and their wishlist [9] makes theyWantMine true at
                // id 9, and the loop stops at the first hit.
                for (Integer tradepileId : tradepileIds) {
                    if (theirWishlist.contains(tradepileId)) {
                        theyWantMine = true;
                        break;
                    }
                }

                // Mirror check: true when any id on my wishlist sits in their tradepile.
                for (Integer wishlistId : wishlist) {
                    if (theirTradepile.contains(wishlistId)) {
                        iWantThem = true;
                        break;
                    }
                }

                // A room where both sides want something is joined at once, ending the loop.
                // Partial and empty overlaps are only remembered for the fallback below.
                if(iWantThem && theyWantMine){
                    populateMatchedTrade(firestore, document);
                    return;
                }
                else if(iWantThem || theyWantMine){
                    partialMatches.add(document);
                }
                else noMatches.add(document);

            }
            // Fallback order is the oldest partial match, then the oldest room with no overlap.
            if(partialMatches.size() != 0){
                populateMatchedTrade(firestore, partialMatches.get(0));
                Log.d("Trade", "Half Match Populated");
                return;
            }
            else if(noMatches.size() != 0){
                populateMatchedTrade(firestore, noMatches.get(0));
                Log.d("Trade", "No Match Populated");
                return;
            }
            Log.d("Trade", "No Trade Rooms, added to Queue");
            // No joinable room was returned, so a new coin flip decides between hosting and
            // searching again.
            enterQueue(null);
        });
    }


    /**
     * Merge-writes only the submit and confirm fields of the current room, clearing both sides'
     * acceptance while leaving offers, messages and other fields as they are.
     */
    public static void resetConfirms(){
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        Map<String, Object> tradeMap = new HashMap<>();
        tradeMap.put("homeConfirmed", 0);
        tradeMap.put("awayConfirmed", 0);
        tradeMap.put("awaySubmitted", false);
        tradeMap.put("homeSubmitted", false);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        firestore.collection("trades").document(tinyDB.getCurrentTrade()).set(tradeMap, SetOptions.merge());
    }

    /**
     * Sets only this side's left flag, which the partner's trade listener turns into
     * tradePartnerLeft. The local trade listener is removed first, so this client stops reacting
     * to the room.
     */
    public static void leftRoom(){
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        Map<String, Object> tradeMap = new HashMap<>();

        if(tinyDB.getIsHomePlayer()){
            tradeMap.put("homeLeft", true);
        }
        else{
            tradeMap.put("awayLeft", true);
        }

        if(tradeListener != null){
            tradeListener.remove();
            tradeListener = null;
        }

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        firestore.collection("trades").document(tinyDB.getCurrentTrade()).set(tradeMap, SetOptions.merge());
    }

    /**
     * Writes the local side's offer, chat and status under the home or away prefix chosen by the
     * role stored in TinyDB. The confirmed values are read by the trade listener as -1 for
     * declined and 1 for accepted.
     */
    public static void uploadTradeData(ArrayList<Integer> cardsOffered, int coins, boolean submitted, int confirmed, boolean searchingForCard, ArrayList<Integer> messages){
        // Coins and card ids are widened to long, matching the Long values the listener reads
        // back.
        Long coinsLong = (long) coins;
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        boolean isHome = tinyDB.getIsHomePlayer();

        ArrayList<Long> cardsToFirebase = new ArrayList<>();

        for(int i : cardsOffered){
            cardsToFirebase.add((long) i);
        }

        Map<String, Object> tradeMap = new HashMap<>();
        if(isHome){
            tradeMap.put("homeOfferedCards", cardsToFirebase);
            tradeMap.put("homeOfferedCoins", coinsLong);
            tradeMap.put("homeSubmitted", submitted);
            tradeMap.put("homeConfirmed", confirmed);
            tradeMap.put("homeMessages", messages);
            tradeMap.put("homeSearchingForCards", searchingForCard);
            // Withdrawing a submission also clears the partner's submitted flag, so any change to
            // one offer makes both players submit again.
            if(!submitted) tradeMap.put("awaySubmitted", false);
        }
        else{
            tradeMap.put("awayOfferedCards", cardsToFirebase);
            tradeMap.put("awayOfferedCoins", coinsLong);
            tradeMap.put("awaySubmitted", submitted);
            tradeMap.put("awayConfirmed", confirmed);
            tradeMap.put("awayMessages", messages);
            tradeMap.put("awaySearchingForCards", searchingForCard);
            if(!submitted) tradeMap.put("homeSubmitted", false);
        }

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        firestore.collection("trades").document(tinyDB.getCurrentTrade()).set(tradeMap, SetOptions.merge());
    }

    /**
     * Keeps the given TradeActivity in step with the current room. Each server-confirmed snapshot
     * updates the partner's offer, adding flag, chat and submit state, and then drives the
     * completion popup.
     */
    public static void setTradeActivity(TradeActivity tradeActivity){
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        TinyDB tinyDB = new TinyDB(tradeActivity.getApplicationContext());

        // Removes any earlier listener so only the latest activity receives updates.
        if(tradeListener != null) tradeListener.remove();
        tradeListener = firestore.collection("trades").document(tinyDB.getCurrentTrade())
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {

                        if (e != null) {
                            System.out.println("FIND ME EXCEPTION HERE");
                            return;
                        }
                        if (snapshot != null && snapshot.exists()) {
                            // Snapshots with pending writes are local echoes not yet acknowledged
                            // by the server. Skipping them means the UI reacts only to server
                            // state.
                            boolean metadata = snapshot.getMetadata().hasPendingWrites();
                            if(metadata) {
                                return;
                            }
                            // The home player treats the away fields as the partner's data.
                            if(tinyDB.getIsHomePlayer()) {
                                if(Boolean.TRUE.equals(snapshot.getBoolean("awayLeft"))) {
                                    tradeActivity.tradePartnerLeft();
                                    return;
                                }
                                int coins = snapshot.getLong("awayOfferedCoins").intValue();
                                if(coins != tradeActivity.theirTradeOffer.coins) tradeActivity.theirTradeOffer.coins = coins;

                                ArrayList<Long> oppoIds = (ArrayList<Long>) snapshot.get("awayOfferedCards");
                                ArrayList<Integer> intIds = new ArrayList<>();
                                // At most the first four offered ids are kept. For example, six
                                // ids on the server give a list of four.
                                for (int i = 0; i < 4; i++) {
                                    if (i < oppoIds.size()) {
                                        intIds.add(oppoIds.get(i).intValue());
                                    }
                                }
                                tradeActivity.theirTradeOffer.setOfferedPlayers(intIds);

                                boolean theirAdding = snapshot.getBoolean("awaySearchingForCards");
                                tradeActivity.theirTradeOffer.adding = theirAdding;

                                ArrayList messagesFirebase = (ArrayList) snapshot.get("awayMessages");
                                tradeActivity.chatWindow.setTheirMessages(messagesFirebase);

                                boolean homeSubmitted = snapshot.getBoolean("homeSubmitted");
                                boolean awaySubmitted = snapshot.getBoolean("awaySubmitted");

                                // If the server shows this player's own submit flag cleared, for
                                // instance by the partner withdrawing through uploadTradeData, the
                                // local offer is unsubmitted as well.
                                if(tradeActivity.myTradeOffer.submitted && !homeSubmitted) tradeActivity.myTradeOffer.unSubmit();

                                if(!tradeActivity.theirTradeOffer.submitted && awaySubmitted) tradeActivity.theirTradeOffer.offerWasSubmitted();
                                if(tradeActivity.theirTradeOffer.submitted && !awaySubmitted) tradeActivity.theirTradeOffer.unSubmit();

                                // The popup opens only when both sides have submitted. While it is
                                // visible, a -1 from the partner hides it and resets
                                // confirmations, 1 from both finishes the trade, and 1 from the
                                // partner alone is recorded.
                                if(!tradeActivity.completeTradePopup.visible){
                                    if(homeSubmitted && awaySubmitted){
                                        tradeActivity.completeTradePopup.show(tradeActivity.theirTradeOffer, tradeActivity.myTradeOffer);
                                    }
                                }
                                else{
                                    int homeConfirmed = snapshot.getLong("homeConfirmed").intValue();
                                    int awayConfirmed = snapshot.getLong("awayConfirmed").intValue();

                                    if(awayConfirmed == -1){
                                        Toast.makeText(tradeActivity, "Your Partner did not Accept the Trade", Toast.LENGTH_SHORT).show();
                                        tradeActivity.completeTradePopup.hide();
                                        resetConfirms();
                                    }

                                    if(awayConfirmed == 1){
                                        if(homeConfirmed == 1){
                                            tradeActivity.completeTradePopup.finishTrade();
                                        }
                                        else{
                                            // Remembers that the partner has accepted while this
                                            // player has not.
                                            tradeActivity.completeTradePopup.theyveConfirmed = awayConfirmed;
                                        }
                                    }
                                }

                            }

                            else { //Away Player
                                // Away branch: the same steps, with the home fields taken as the
                                // partner's.
                                if(Boolean.TRUE.equals(snapshot.getBoolean("homeLeft"))) {
                                    tradeActivity.tradePartnerLeft();
                                    return;
                                }

                                int coins = snapshot.getLong("homeOfferedCoins").intValue();
                                // Unlike the home branch, a coin change here also invalidates the
                                // partner's offer view.
                                if(coins != tradeActivity.theirTradeOffer.coins) {
                                    tradeActivity.theirTradeOffer.coins = coins;
                                    tradeActivity.theirTradeOffer.invalidate();
                                }

                                ArrayList<Long> oppoIds = (ArrayList<Long>) snapshot.get("homeOfferedCards");
                                ArrayList<Integer> intIds = new ArrayList<>();
                                for (int i = 0; i < 4; i++) {
                                    if (i < oppoIds.size()) {
                                        intIds.add(oppoIds.get(i).intValue());
                                    }
                                }
                                tradeActivity.theirTradeOffer.setOfferedPlayers(intIds);

                                boolean theirAdding = snapshot.getBoolean("homeSearchingForCards");
                                tradeActivity.theirTradeOffer.adding = theirAdding;

                                ArrayList messagesFirebase = (ArrayList) snapshot.get("homeMessages");
                                tradeActivity.chatWindow.setTheirMessages(messagesFirebase);

                                // The locals keep the home branch's names: homeSubmitted holds
                                // this away player's own flag and awaySubmitted the partner's, so
                                // the checks below read the same as above.
                                boolean homeSubmitted = snapshot.getBoolean("awaySubmitted");
                                boolean awaySubmitted = snapshot.getBoolean("homeSubmitted");

                                if(tradeActivity.myTradeOffer.submitted && !homeSubmitted) tradeActivity.myTradeOffer.unSubmit();

                                if(awaySubmitted && !tradeActivity.theirTradeOffer.submitted) tradeActivity.theirTradeOffer.offerWasSubmitted();
                                if(!awaySubmitted && tradeActivity.theirTradeOffer.submitted) tradeActivity.theirTradeOffer.unSubmit();

                                if(!tradeActivity.completeTradePopup.visible){
                                    if(homeSubmitted && awaySubmitted){
                                        tradeActivity.completeTradePopup.show(tradeActivity.theirTradeOffer, tradeActivity.myTradeOffer);
                                    }
                                }
                                else{
                                    int awayConfirmed = snapshot.getLong("awayConfirmed").intValue();
                                    int homeConfirmed = snapshot.getLong("homeConfirmed").intValue();

                                    // Here homeConfirmed is the partner's answer: -1 means
                                    // declined and 1 means accepted.
                                    if(homeConfirmed == -1){
                                        Toast.makeText(tradeActivity, "Your Partner did not Accept the Trade", Toast.LENGTH_SHORT).show();
                                        tradeActivity.completeTradePopup.hide();
                                        resetConfirms();
                                    }

                                    if(homeConfirmed == 1){
                                        if(awayConfirmed == 1){
                                            tradeActivity.completeTradePopup.finishTrade();
                                        }
                                        else{
                                            tradeActivity.completeTradePopup.theyveConfirmed = homeConfirmed;
                                        }
                                    }
                                }

                            }

                        }
                    }
                });

    }

    /**
     * Joins a found room as away player. The transaction rereads the room and aborts if awayEmail
     * is already set, so of two simultaneous joiners only one claims it. On failure the search
     * restarts while the menu is still attached. On success the trade starts with the host's data.
     */
    private void populateMatchedTrade(FirebaseFirestore firestore, QueryDocumentSnapshot document){
        String awayEmail = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getEmail();
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        ArrayList<Object> transferItems = tinyDB.getTransferList();
        ArrayList<Integer> transferList = new ArrayList<>();
        for(Object transferItem : transferItems){
            transferList.add(((TransferListActivity.TransferItem) transferItem).id);
        }
        ArrayList<Integer> wishlist = tinyDB.getTradeWishlist();

        String awayClub = tinyDB.getClubName();

        Map<String, Object> tradeMap = new HashMap<>();
        // A non-null awayClubName drops the room from other players' searches, and setting
        // awayEmail fires the host's partner listener.
        tradeMap.put("awayClubName", awayClub);
        tradeMap.put("awayEmail", awayEmail);
        tradeMap.put("awayWishlist", wishlist);
        tradeMap.put("awayTradepile", transferList);

        // The transaction works on a fresh read of the room, not on the query snapshot, which may
        // be stale.
        DocumentReference tradeRef = firestore.collection("trades").document(document.getId());
        firestore.runTransaction(transaction -> {
                    DocumentSnapshot current = transaction.get(tradeRef);
                    if (current.get("awayEmail") != null) {
                        throw new FirebaseFirestoreException("Trade room already taken", FirebaseFirestoreException.Code.ABORTED);
                    }
                    // update fails when the room has been deleted in the meantime, which also ends
                    // in the failure listener.
                    transaction.update(tradeRef, tradeMap);
                    return null;
                })
                .addOnFailureListener(e -> { if (menu != null) enterQueue(null); })
                .addOnSuccessListener(aVoid -> {
                    // The host's club, tradepile and wishlist come from the query snapshot; the
                    // host does not change them after creating the room.
                    String homeClubName = (String) document.get("homeClubName");
                    ArrayList<Long> homeTradepileLong = (ArrayList<Long>) document.get("homeTradepile");
                    ArrayList<Long> homeWishlistLong = (ArrayList<Long>) document.get("homeWishlist");
                    ArrayList<Integer> homeTradepile = new ArrayList<>();
                    ArrayList<Integer> homeWishlist = new ArrayList<>();

                    for (Long l : homeTradepileLong) {
                        homeTradepile.add(l.intValue());
                    }

                    for (Long l : homeWishlistLong) {
                        homeWishlist.add(l.intValue());
                    }
                    startTrade(document.getId(),false, homeClubName, homeTradepile, homeWishlist);
                });
    }

    /**
     * Writes a room with every field set, so the trade listener's getLong and getBoolean reads
     * find values. It also writes the explicit nulls that the equality-to-null filters in
     * searchForTrade and deleteTradeIfExists match, since Firestore does not match missing fields
     * there.
     */
    private void createTradeRoom(FirebaseFirestore firestore, String homeEmail, Timestamp timestamp, String roomCode){
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        String clubName = tinyDB.getClubName();
        ArrayList<Object> transferItems = tinyDB.getTransferList();
        ArrayList<Integer> transferList = new ArrayList<>();
        for(Object transferItem : transferItems){
            transferList.add(((TransferListActivity.TransferItem) transferItem).id);
        }
        ArrayList<Integer> wishlist = tinyDB.getTradeWishlist();


        Map<String, Object> tradeMap = new HashMap<>();
        // A null roomCode puts the room in the public queue; a code makes it reachable only by the
        // code search.
        tradeMap.put("roomCode", roomCode);
        tradeMap.put("homeClubName", clubName);
        tradeMap.put("awayClubName", null);
        tradeMap.put("homeEmail", homeEmail);
        tradeMap.put("awayEmail", null);

        tradeMap.put("homeOfferedCards", new ArrayList<Integer>());
        tradeMap.put("awayOfferedCards", new ArrayList<Integer>());
        tradeMap.put("homeOfferedCoins", 0);
        tradeMap.put("awayOfferedCoins", 0);
        tradeMap.put("homeSubmitted", false);
        tradeMap.put("awaySubmitted", false);
        tradeMap.put("homeConfirmed", 0);
        tradeMap.put("awayConfirmed", 0);

        tradeMap.put("homeTradepile", transferList);
        tradeMap.put("awayTradepile", null);
        tradeMap.put("homeWishlist", wishlist);
        tradeMap.put("awayWishlist", null);

        tradeMap.put("homeSearchingForCards", false);
        tradeMap.put("awaySearchingForCards", false);
        tradeMap.put("homeLeft", false);
        tradeMap.put("awayLeft", false);
        tradeMap.put("homeMessages", new ArrayList<Integer>());
        tradeMap.put("awayMessages", new ArrayList<Integer>());
        // Only players whose PlayerDatabase.version is the same can match.
        tradeMap.put("databaseVersion", PlayerDatabase.version);
        // Read by the two-minute window, so a room stops appearing in searches two minutes after
        // this timestamp.
        tradeMap.put("creationTime", timestamp);

        // On success listenForPartner receives the reference of the new room and waits for an away
        // player.
        firestore.collection("trades").add(tradeMap) // Add a new document with a generated ID
                .addOnSuccessListener(this::listenForPartner)
                .addOnFailureListener(e -> Log.e("DEVSTUDIO", "Error getting documents. : " + e.getMessage()));
    }

    /**
     * Called by both host and joiner. It marks the menu matched, stores the room id and role that
     * the static methods read, and stops the partner listener. After one second it opens the trade
     * screen with the partner's club, tradepile and wishlist, resets the searching animation and
     * detaches the menu.
     */
    public void startTrade(String documentId, boolean isHomePlayer, String clubName, ArrayList<Integer> tradepile, ArrayList<Integer> wishlist){
        if(menu != null){
            menu.matched = true;
            menu.foundPartner();
        }
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        // Must come before the trade screen opens, since uploadTradeData, setTradeActivity,
        // leftRoom and resetConfirms all address the room through this stored id.
        tinyDB.putCurrentTrade(documentId);
        tinyDB.putIsHomePlayer(isHomePlayer);
        if(partnerListener != null) partnerListener.remove();

        // The delay is 1000 ms. If menu has been cleared by then, nothing is opened.
        new Handler().postDelayed(() -> {
            if(menu != null){
                menu.openTradeActivity(clubName, tradepile, wishlist);
                menu.findingOpponent.startAnimation(menu.myAnim1);
                menu.findingOpponent.setVisibility(View.GONE);
                menu.spinKitView.setColor(menu.purple);
                menu.matched = false;
                menu = null;
            }
        }, 1000);

    }

    /**
     * Rooms that already have an away player are kept.
     */
    public void deleteTradeIfExists(){
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Delete every trade room this user created that has no partner yet
        String email = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getEmail();
        firestore.collection("trades").whereEqualTo("homeEmail", email).whereEqualTo("awayEmail", null)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            // Each room is deleted on its own call, and a failed delete is only
                            // logged.
                            firestore.collection("trades").document(document.getId()).delete()
                                    .addOnFailureListener(e -> Log.w("DEVSTUDIO", "Error deleting document", e));
                        }
                    } else {
                        Log.w("DEVSTUDIO", "Error getting documents.", task.getException());
                    }
                })
                .addOnFailureListener(e -> Log.e("DEVSTUDIO", "Error getting documents. : " + e.getMessage()));

    }

    /**
     * Current time minus two minutes as a Firestore Timestamp. For example, 12:05:30 gives
     * 12:03:30.
     */
    private static Timestamp getTimeOf2MinutesAgo(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Timestamp.now().toDate());
        calendar.add(Calendar.MINUTE, -2);
        Date twoMinutesAgo = calendar.getTime();
        return new Timestamp(twoMinutesAgo);
    }


}
