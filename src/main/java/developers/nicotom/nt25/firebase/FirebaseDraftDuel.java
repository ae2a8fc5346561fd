/*
 * Matches two players into a shared Firestore "duels" document and then keeps the local draft
 * screen in step with it. enterQueue flips a coin: one branch writes an open room and waits on a
 * snapshot listener for someone to fill its away fields, the other searches recent open rooms and
 * claims one inside a transaction, and an empty search or a lost claim loops back into enterQueue.
 * The matched side stores the duel id and its home/away role in TinyDB, and startDuel hands off to
 * the arena menu. During the duel, uploadDuelData merges this player's state into the document,
 * and the static listener from setDuelActivity applies the opponent's changes to the
 * DraftDuelActivity views.
 */
package developers.nicotom.nt25.firebase;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.Toast;
import developers.nicotom.nt25.activities.DraftArenaMenuActivity;
import developers.nicotom.nt25.activities.DraftDuelActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class FirebaseDraftDuel {

    /**
     * Menu told about a match; while it is null, failed searches and claims stop re-entering the
     * queue and startDuel skips the hand-off.
     */
    public DraftArenaMenuActivity arenaMenu;
    /**
     * Home-side wait for a partner, registered in listenForPartner and removed in startDuel once
     * matched.
     */
    public ListenerRegistration duelListener;
    /**
     * Static, so that a new duel screen can remove the listener left by the previous one before
     * registering its own.
     */
    public static ListenerRegistration activityListener;

    /**
     * Requires a signed-in user, since the email is read from getCurrentUser() without a null
     * check.
     */
    public void enterQueue(int duelType) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();

        //50% chance for new duel where player is home team
        if(new Random().nextInt(2) == 0) {
            createDuelRoom(db, email, Timestamp.now(), duelType);
        }

        //50% chance to search for duel where player is away team
        else {
            searchForDuel(db, email, Timestamp.now(), duelType);
        }
    }

    /**
     * Home side: fires on every change to the room this player created, including the first
     * snapshot, where awayEmail is still null and nothing happens.
     */
    private void listenForPartner(DocumentReference documentRef) {

        duelListener = documentRef.addSnapshotListener((documentSnapshot, e) -> {
            if (e != null) {
                Log.e("DRAFT_APP", "Error listening to document. : "+e.getMessage());
            }

            if (documentSnapshot != null && documentSnapshot.exists()) {
                // awayEmail is only filled by the transaction in populateMatchedDuel, so a
                // non-null value means someone has joined.
                if(documentSnapshot.get("awayEmail") != null) {
                    int formation = ((Long) documentSnapshot.get("formation")).intValue();
                    boolean homeFirst = (Boolean) documentSnapshot.get("homeFirst");
                    // The joiner's club name and badge are passed on as the opponent's name and
                    // badge.
                    String homeClubName = (String) documentSnapshot.get("awayClubName");
                    int badge = ((Long) documentSnapshot.get("awayBadge")).intValue();
                    int duelType = ((Long) documentSnapshot.get("duelType")).intValue();

                    TinyDB tinyDB = new TinyDB(MyApplication.getContext());
                    tinyDB.putCurrentDuel(documentRef.getId());
                    // Lets uploadDuelData and setDuelActivity know which side's fields belong to
                    // this player.
                    tinyDB.putIsHomePlayer(true);
                    startDuel(homeFirst, formation, homeClubName, badge, duelType);
                }
            } else {
                Log.e("DRAFT_APP", "Duel data is null");
            }
        });
    }

    /**
     * Away side: fetches up to 10 open rooms, oldest first, where awayClubName is still null, that
     * were created in the last two minutes and that share this app's player database version and
     * the requested duel type.
     */
    private void searchForDuel(FirebaseFirestore db, String email, Timestamp timestamp, int duelType) {
        int databaseVersion = PlayerDatabase.version;

        //search for duel in last 2 minutes
        db.collection("duels")
                .whereEqualTo("awayClubName", null)
                .whereGreaterThan("creationTime", getTimeOf2MinutesAgo())
                .whereEqualTo("databaseVersion", databaseVersion)
                .whereEqualTo("duelType", duelType)
                .orderBy("creationTime")
                .limit(10)
                .get()
                .addOnCompleteListener(task -> {
                    // On a failed query this logs and puts the player back into the queue.
                    if (task.isSuccessful()) {

                        //If there are no available duels then enter the queue
                        if (task.getResult().size() == 0) enterQueue(duelType);

                        //Make sure that it's not your own duel
                        else {
                            // Drops rooms this same user created, so a player never joins their
                            // own room; if nothing is left, the coin flip starts over.
                            List<QueryDocumentSnapshot> duelDocs = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (!email.equals(document.getString("homeEmail"))) duelDocs.add(document);
                            }

                            if (!duelDocs.isEmpty()) {
                                //Choose a random out of up to 10 available duels to join and set the away email ID to the user
                                int randomIndex = new Random().nextInt(duelDocs.size());
                                // Choosing at random among the candidates makes concurrent
                                // searchers less likely to contend for the same room.
                                populateMatchedDuel(db, duelDocs.get(randomIndex));
                            } else {
                                enterQueue(duelType);
                            }
                        }
                    } else {
                        Log.e("DRAFT_APP", "Error getting documents.", task.getException());
                        // Retrying only while arenaMenu is set ends the loop once the menu is
                        // gone.
                        if (arenaMenu != null) enterQueue(duelType);
                    }
                });
    }

    /**
     * Home fields are read from the query snapshot before the claim; only awayEmail is re-checked
     * against current data.
     */
    private void populateMatchedDuel(FirebaseFirestore db, QueryDocumentSnapshot duelToJoin) {
        String email = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getEmail();
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        String clubName = tinyDB.getClubName();

        Map<String, Object> updates = new HashMap<>();
        updates.put("awayClubName", clubName);
        updates.put("awayEmail", email);
        updates.put("awayBadge", tinyDB.getBadgeInt());

        int formation = ((Long) duelToJoin.get("formation")).intValue();
        boolean homeFirst = (Boolean) duelToJoin.get("homeFirst");
        String id = duelToJoin.getId();
        String homeClubName = (String) duelToJoin.get("homeClubName");
        int badge = ((Long) duelToJoin.get("homeBadge")).intValue();
        int duelType = ((Long) duelToJoin.get("duelType")).intValue();

        DocumentReference duelRef = db.collection("duels").document(id);
        // Re-reads the room inside the transaction, so if another player set awayEmail after the
        // query, the ABORTED exception rolls back and the failure listener re-queues instead of
        // overwriting the first joiner.
        db.runTransaction(transaction -> {
                    DocumentSnapshot current = transaction.get(duelRef);
                    if (current.get("awayEmail") != null)
                        throw new FirebaseFirestoreException("Duel already joined", FirebaseFirestoreException.Code.ABORTED);
                    transaction.update(duelRef, updates);
                    return null;
                })
                .addOnFailureListener(e -> { if (arenaMenu != null) enterQueue(duelType); })
                .addOnSuccessListener(result -> {
                    tinyDB.putCurrentDuel(id);
                    tinyDB.putIsHomePlayer(false);
                    // homeFirst is stored from the home view, so it is negated for the joiner; for
                    // example, homeFirst true means the away player goes second.
                    startDuel(!homeFirst, formation, homeClubName, badge, duelType);
                });
    }

    /**
     * Home side: adds a new room and, once the write succeeds, passes its reference to
     * listenForPartner.
     */
    private void createDuelRoom(FirebaseFirestore db, String email, Timestamp timestamp, int duelType) {
        Context context = MyApplication.getContext();
        TinyDB tinyDB = new TinyDB(context);
        String clubName = tinyDB.getClubName();
        boolean ready = false;
        // Holds 23 squad slots and 5 draft-pick slots, with 0 meaning empty; setDuelActivity
        // rejects lists shorter than these sizes.
        List<Integer> emptySquad = new ArrayList<>(Collections.nCopies(23, 0));
        List<Integer> draftPicks = new ArrayList<>(Collections.nCopies(5, 0));

        // Formation is stored as an index into ListsAndArrays.formationNames.
        int formation = new Random().nextInt(ListsAndArrays.formationNames.length);
        boolean homeFirst = new Random().nextBoolean();

        //Create the duel but leave the value for "awayEmail" as null until someone matches to it.
        Map<String, Object> duelData = new HashMap<>();
        duelData.put("homeFirst", homeFirst);
        duelData.put("homeClubName", clubName);
        duelData.put("homeBadge", tinyDB.getBadgeInt());
        // Overwritten with the joiner's badge by populateMatchedDuel.
        duelData.put("awayBadge", 114605);
        duelData.put("formation", formation);
        // Stored as explicit nulls because a Firestore equality-to-null filter only matches fields
        // that exist with a null value; searchForDuel and deleteDraftIfExists rely on this.
        duelData.put("awayClubName", null);
        duelData.put("homeEmail", email);
        duelData.put("awayEmail", null);
        duelData.put("creationTime", timestamp);
        duelData.put("homeSquad", emptySquad);
        duelData.put("awaySquad", emptySquad);
        // -1 means no position is being set; uploadDuelData never writes -1 here and the listener
        // ignores it.
        duelData.put("positionOn", -1);
        // Both turn flags are from the home view: true means it is home's turn.
        duelData.put("homeTurnPosition", homeFirst);
        duelData.put("homeTurnDraft", homeFirst);
        duelData.put("draftPicks", draftPicks);
        // -1 means no draft pick is in progress; the listener treats a change to -1 as the
        // opponent finishing a pick.
        duelData.put("draftPicked", -1);
        duelData.put("homeComplete", ready);
        duelData.put("awayComplete", ready);
        // Stamped so that only players on the same player database version are matched.
        duelData.put("databaseVersion", PlayerDatabase.version);
        duelData.put("duelType", duelType);

        db.collection("duels")
                .add(duelData)
                .addOnSuccessListener(this::listenForPartner)
                .addOnFailureListener(e -> Log.e("DRAFT_APP", "Error getting documents. : "+e.getMessage()));
    }

    /**
     * Merges this player's side into the current duel document. Passing -1 for myTurn,
     * myPositionTurn or myPositionOn, or null for an array, leaves that field alone. For either
     * side, a turn value of 0 gives the turn to this player and 1 gives it to the opponent; for
     * example, an away player passing 0 writes homeTurnDraft false.
     */
    public static void uploadDuelData(Player[] mySquad, int picked, int myTurn,
                                      int myPositionTurn, int myPositionOn,
                                      Player[] draftPicks, boolean ready) {

        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        boolean isHome = tinyDB.getIsHomePlayer();

        //Add players to a list to be uploaded
        ArrayList<Long> mySquadPlayersIDs = new ArrayList<>();
        ArrayList<Long> draftPicksIDs = new ArrayList<>();
        Map<String, Object> duelData = new HashMap<>();

        if (mySquad != null) {
            for (Player player : mySquad) {
                // Empty slots are uploaded as 0, so the list keeps every position at its index.
                if (player == null) mySquadPlayersIDs.add(0L);
                else mySquadPlayersIDs.add((long) player.id);
            }
        }

        if (draftPicks != null) {
            for (Player player : draftPicks) {
                // Unlike the squad, every draft pick must be non-null here.
                draftPicksIDs.add((long) player.id);
            }
            duelData.put("draftPicks", draftPicksIDs);
        }

        if(myPositionOn != -1) duelData.put("positionOn", myPositionOn);

        // Always written, so callers pass -1 to clear the pick.
        duelData.put("draftPicked", picked);
        //Update the player's data
        if (isHome) {
            duelData.put("homeComplete", ready);

            if (mySquad != null)
                duelData.put("homeSquad", mySquadPlayersIDs);
            if (myTurn != -1)
                duelData.put("homeTurnDraft", myTurn == 0);
            if (myPositionTurn != -1)
                duelData.put("homeTurnPosition", myPositionTurn == 0);
        } else {
            duelData.put("awayComplete", ready);

            if (mySquad != null)
                duelData.put("awaySquad", mySquadPlayersIDs);
            if (myTurn != -1)
                duelData.put("homeTurnDraft", myTurn == 1);
            if (myPositionTurn != -1)
                duelData.put("homeTurnPosition", myPositionTurn == 1);
        }

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("duels")
                .document(tinyDB.getCurrentDuel())
                .set(duelData, SetOptions.merge());
    }

    /**
     * Returns the field as Long ids, or null if it is not a list, is shorter than minSize, or
     * holds any non-Long item. Firestore returns whole numbers as Long, so a squad of 23 Longs
     * passes, while 22 entries with minSize 23 gives null.
     */
    private static List<Long> readIdList(Object value, int minSize) {
        if (!(value instanceof List)) return null;
        List<?> raw = (List<?>) value;
        if (raw.size() < minSize) return null;
        List<Long> ids = new ArrayList<>(raw.size());
        for (Object item : raw) {
            if (!(item instanceof Long)) return null;
            ids.add((Long) item);
        }
        return ids;
    }

    /**
     * Lower bound for the search's creationTime filter; for example, a current time of 10:05:30
     * gives 10:03:30.
     */
    static Timestamp getTimeOf2MinutesAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Timestamp.now().toDate());
        calendar.add(Calendar.MINUTE, -2);
        return new Timestamp(calendar.getTime());
    }

    /**
     * Keeps one listener on the current duel document, replacing any earlier one, and mirrors the
     * opponent's state into the activity on each server-confirmed change. TinyDB must already hold
     * the duel id and role.
     */
    public static void setDuelActivity(DraftDuelActivity activity) {

        //Add intial listener when the duel begins using the duel number cached in TinyDB prefs.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        TinyDB tinyDB = new TinyDB(activity.getApplicationContext());
        PlayerDatabase detailsDatabase = MyApplication.get25PlayersDb();

        if (activityListener != null) activityListener.remove();
        activityListener = db.collection("duels")
                .document(tinyDB.getCurrentDuel())
                .addSnapshotListener((documentSnapshot, e) -> {
                    if (e != null) {
                        Log.d("draft duel error starting duel", e.getMessage());
                        return;
                    }

                    //Make sure that the data is valid and didn't come from me (metadata WILL have pending writes when uploading mySquad data)
                    if (documentSnapshot == null || !documentSnapshot.exists() || documentSnapshot.getMetadata().hasPendingWrites())
                        return;

                    boolean home = tinyDB.getIsHomePlayer();
                    boolean draftTurn = documentSnapshot.getBoolean("homeTurnDraft");
                    boolean positionTurn = documentSnapshot.getBoolean("homeTurnPosition");
                    int positionOn = documentSnapshot.getLong("positionOn").intValue();
                    List<Long> draftPicks = readIdList(documentSnapshot.get("draftPicks"), 5);
                    int opponentPickFirestore = documentSnapshot.getLong("draftPicked").intValue();
                    List<Long> opponent = readIdList(documentSnapshot.get(home ? "awaySquad" : "homeSquad"), 23);

                    // A malformed list ends this snapshot early, before the loops below index up
                    // to 23 and 5.
                    if (draftPicks == null || opponent == null) {
                        Log.e("DRAFT_APP", "Duel data has an unexpected squad or draft pick format");
                        return;
                    }

                    // Runs before the local squad is updated, so it finds the first non-zero
                    // opponent id not yet shown anywhere locally, or 0 if there is none; for
                    // example, remote slots [5, 9, 0, ...] with 5 already loaded give 9.
                    int opponentPickMostRecent = 0;
                    //Get the most recently picked player from the opponents squad
                    outer:
                    for (int i = 0; i < 23; i++) {
                        if (opponent.get(i).intValue() != 0) {
                            opponentPickMostRecent = opponent.get(i).intValue();

                            //Skip positions whose player is already loaded locally
                            for(int j = 0; j < 23; j++) {
                                if(activity.theirDraft.squad[j] != null && activity.theirDraft.squad[j].id == opponentPickMostRecent) {
                                    opponentPickMostRecent = 0;
                                    continue outer;
                                }
                            }
                            break;
                        }
                    }

                    //Load up their squad picks
                    for (int i = 0; i < 23; i++) {

                        //If there is no pick at this position, don't worry about it.
                        if (opponent.get(i).intValue() == 0) {
                            // Clears the local slot when the opponent has emptied it.
                            activity.theirDraft.setSquadPosition(null, i, false);
                        }
                        else {
                            //If the position of the player has been set before, then check for a change
                            if (activity.theirDraft.squad[i] != null) {

                                //A player change! get the new player and set
                                if (activity.theirDraft.squad[i].id != opponent.get(i).intValue()) {
                                    // The id is looked up in the local player database and wrapped
                                    // in a Player for display.
                                    Player opponentPlayer = new Player(detailsDatabase.playerDao().findByID(opponent.get(i).intValue()));
                                    activity.theirDraft.setSquadPosition(opponentPlayer, i, false);
                                }
                            }
                            //If there is no player here yet, get the player and set
                            else {
                                Player opponentPlayer = new Player(detailsDatabase.playerDao().findByID(opponent.get(i).intValue()));
                                activity.theirDraft.setSquadPosition(opponentPlayer, i, false);
                            }
                        }
                    }

                    //Load any new draft picks (draft pick won't be loaded if they are repeated)
                    for(int i = 0; i < 5; i++) {
                        if(draftPicks.get(i).intValue() != 0) {

                            //If draft pick doesn't exist yet, load it up
                            if(activity.draftPicksView.draftPicks[i] == null) {
                                // Slots holding 0 keep whatever pick was shown before.
                                activity.draftPicksView.draftPicks[i] = new Player(detailsDatabase.playerDao().findByID(draftPicks.get(i).intValue()));
                            }
                            //Otherwise replace it if a different player is now in this spot
                            else if(activity.draftPicksView.draftPicks[i].id != draftPicks.get(i).intValue()) {
                                activity.draftPicksView.draftPicks[i] = new Player(detailsDatabase.playerDao().findByID(draftPicks.get(i).intValue()));
                            }
                        }
                    }

                    //If they unpicked and there wasn't an unpick yet
                    if(activity.draftPicksView.opponentPicked != -1 && opponentPickFirestore == -1) {

                        // Local opponentPicked being set while Firestore now says -1 means the
                        // opponent just finished a pick, so the pick view is hidden and its timer
                        // stopped.
                        activity.draftPicksView.setVisibility(View.INVISIBLE);
                        activity.draftPicksView.stopTimer();
                        activity.draft.invalidate();

                        //Show toast that they have picked if the player wasn't repeated.
                        if(opponentPickMostRecent != 0) {
                            Player opponentPlayer = new Player(detailsDatabase.playerDao().findByID(opponentPickMostRecent));
                            // Spaces and hyphens become underscores to form the card-type key
                            // given to the toast.
                            String cardType = opponentPlayer.cardType.replaceAll(" ", "_").replaceAll("-", "_");
                            Toast.showToast("Your Opponent Picked " + opponentPlayer.cardName, null, cardType, activity);
                        }
                        //If opponent squad doesn't have any zeroes and a new pick was found then send me the "all players picked for both teams" signal
                        if(!opponent.contains(0L) && opponentPickMostRecent != 0) {
                            // The draft ends only when all 23 opponent slots are non-zero and this
                            // snapshot brought a player not shown before.
                            activity.draft.draftComplete = true;
                            activity.draft.invalidate();
                            activity.timerView.startFinalTimer(); //START THE METHODS FOR DRAFT/ARRANGE FINALIZATIONS
                        }
                        //Otherwise, time me both for my continued draft
                        else {
                            activity.timerView.startTimer();
                        }
                    }

                    // Saved after the check above, so the next snapshot compares against this
                    // value.
                    activity.draftPicksView.opponentPicked = opponentPickFirestore;
                    activity.draftPicksView.invalidate();

                    //Load in any new draft pick set changes from Firestore
                    if (positionOn != -1 && positionOn != activity.draft.draftPicksView.positionOn) {
                        // A new positionOn from the document stops the main timer and reopens the
                        // pick view at that position.
                        activity.draft.timerView.stopTimer();
                        activity.draft.draftPicksView.positionOn = positionOn;
                        activity.draft.draftPicksView.show();
                    }

                    //Change the turn of the draft or position of the view as needed
                    if (home) {
                        //Load new home draft if there is a turn change
                        if(activity.draft.myTurnDraft != draftTurn) {
                            // Home copies the home-view flag directly; the timers only swap when
                            // the value actually changes.
                            activity.draft.myTurnDraft = draftTurn;
                            activity.draftPicksView.startTimer();
                            activity.timerView.stopTimer();
                        }

                        activity.draft.myTurnPosition = positionTurn;
                    } else {
                        //Load new away draft if there is a turn change
                        if(activity.draft.myTurnDraft == draftTurn) {
                            // Away inverts the flag, so a change shows up when the local value
                            // equals the home flag.
                            activity.draft.myTurnDraft = !draftTurn;
                            activity.draftPicksView.startTimer();
                            activity.timerView.stopTimer();
                        }

                        activity.draft.myTurnPosition = !positionTurn;
                    }
                    activity.theirDraft.invalidate();

                    // Always holds the opponent's completion flag, whichever side this player is
                    // on.
                    if (home) activity.draft.awayArrangeComplete = documentSnapshot.getBoolean("awayComplete");
                    else activity.draft.awayArrangeComplete = documentSnapshot.getBoolean("homeComplete");

                    //If they finished up
                    if (activity.draft.arrangeComplete && activity.draft.awayArrangeComplete && !activity.draft.finalComplete) {
                        // finalComplete stops finishDraft from running again on later snapshots.
                        activity.draft.finishDraft(false);
                    }

                });
    }

    //Start duel
    public void startDuel(boolean myTurnFirst, int formation, String opponentName, int opponentBadge, int duelType) {

        //The arena menu may not exist, so only update it if present
        if (arenaMenu != null) {
            // Marks the menu as matched before the delayed start below.
            arenaMenu.matched = true;
            arenaMenu.foundOpponent();
        }

        //remove my listener
        if (duelListener != null) {
            // Stops further snapshots from calling startDuel again for the same room.
            duelListener.remove();
        }

        //Start the duel after a one second delay
        new Handler().postDelayed(() -> {
            //Only start it if the arena menu exists
            if (arenaMenu != null) {
                // Runs after a one-second delay; arenaMenu is checked again then because it may
                // have been cleared in the meantime.
                arenaMenu.startDuel(myTurnFirst, formation, opponentName, opponentBadge, duelType);
                arenaMenu.stopFindingOpponent();
            }
        }, 1000);
    }

    /**
     * Deletes every room this user created that nobody has joined yet (awayEmail still null), so
     * no one can be matched into it afterwards.
     */
    public void deleteDraftIfExists() {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String email = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getEmail();

        db.collection("duels")
                .whereEqualTo("homeEmail", email)
                .whereEqualTo("awayEmail", null)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            // Each room is deleted separately; a failure is only logged and does
                            // not stop the others.
                            db.collection("duels").document(document.getId()).delete()
                                    .addOnFailureListener(e -> Log.w("DRAFT_APP", "Error deleting document", e));
                        }
                    } else {
                        Log.w("DRAFT_APP", "Error getting documents.", task.getException());
                    }
                }).addOnFailureListener(e -> Log.e("DRAFT_APP", "Error getting documents. : "+e.getMessage()));
    }
}
