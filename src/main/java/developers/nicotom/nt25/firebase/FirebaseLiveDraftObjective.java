package developers.nicotom.nt25.firebase;

import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import developers.nicotom.nt25.data.Objective;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This mirrors one document in the "draft objectives" collection. Field names match the document
 * keys that are read and written below.
 */
public class FirebaseLiveDraftObjective {
    //Constructor Variables
    public boolean live;
    public String name;
    public String description;
    public String imageName;

    public int club1, club2, club1num, club2num;
    public int nation1, nation2, nation1num, nation2num;
    public int league1, league2, league1num, league2num;
    public String cardType1, cardType2;
    public int cardType1num, cardType2num;
    public int rating, chemNew, chemOld, coinReward, xpReward;
    public Timestamp endTime;


    /**
     * Most parameters are ints in a fixed order, so swapped arguments still compile and go
     * unnoticed.
     */
    public FirebaseLiveDraftObjective(boolean live, String name, String description, String imageName, int club1, int club2, int club1num, int club2num, int nation1, int nation2, int nation1num, int nation2num, int league1, int league2, int league1num, int league2num,
                                      String cardType1, String cardType2, int cardType1num, int cardType2num, int rating, int chemNew, int chemOld, int coinReward, int xpReward, Timestamp endTime) {
        this.live = live;
        this.name = name;
        this.description = description;
        this.imageName = imageName;
        this.club1 = club1;
        this.club2 = club2;
        this.club1num = club1num;
        this.club2num = club2num;
        this.nation1 = nation1;
        this.nation2 = nation2;
        this.nation1num = nation1num;
        this.nation2num = nation2num;
        this.league1 = league1;
        this.league2 = league2;
        this.league1num = league1num;
        this.league2num = league2num;
        this.cardType1 = cardType1;
        this.cardType2 = cardType2;
        this.cardType1num = cardType1num;
        this.cardType2num = cardType2num;
        this.rating = rating;
        this.chemNew = chemNew;
        this.chemOld = chemOld;
        this.coinReward = coinReward;
        this.xpReward = xpReward;
        this.endTime = endTime;
    }

    /**
     * converts the data entry from the online data base into a firebase draft objective
     * @param objectiveData the entry from the online data base
     * @return Firebase object that reflects the information in the database, or null if a field is missing
     */
    public static FirebaseLiveDraftObjective buildFromOnlineData(QueryDocumentSnapshot objectiveData) {
        // A missing numeric field makes getLong return null, so intValue throws. A missing "live"
        // field fails when unboxed into the boolean parameter. Both are caught below. Missing
        // string fields and a missing endTime do not throw; they stay null.
        try {
            // intValue keeps only the low 32 bits, so stored values outside the int range come
            // back changed.
            return new FirebaseLiveDraftObjective(
                    objectiveData.getBoolean("live"),
                    objectiveData.getString("name"),
                    objectiveData.getString("description"),
                    objectiveData.getString("imageName"),

                    objectiveData.getLong("club1").intValue(),
                    objectiveData.getLong("club2").intValue(),
                    objectiveData.getLong("club1num").intValue(),
                    objectiveData.getLong("club2num").intValue(),
                    objectiveData.getLong("nation1").intValue(),
                    objectiveData.getLong("nation2").intValue(),
                    objectiveData.getLong("nation1num").intValue(),
                    objectiveData.getLong("nation2num").intValue(),
                    objectiveData.getLong("league1").intValue(),
                    objectiveData.getLong("league2").intValue(),
                    objectiveData.getLong("league1num").intValue(),
                    objectiveData.getLong("league2num").intValue(),

                    objectiveData.getString("cardType1"),
                    objectiveData.getString("cardType2"),
                    objectiveData.getLong("cardType1num").intValue(),
                    objectiveData.getLong("cardType2num").intValue(),

                    objectiveData.getLong("rating").intValue(),
                    objectiveData.getLong("chemNew").intValue(),
                    objectiveData.getLong("chemOld").intValue(),
                    objectiveData.getLong("coinReward").intValue(),
                    objectiveData.getLong("xpReward").intValue(),
                    objectiveData.getTimestamp("endTime")
            );
        } catch (NullPointerException e) {
            // Callers get null rather than an exception when a document is incomplete.
            return null;
        }
    }

    /**
     * Grabs live draft objectives from firebase and puts them in the objective map from objective class
     * @param onSuccess Runnable is called once the query has completed, whether it succeeded or not
     */
    public static void updateLiveObjectives(Runnable onSuccess) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        /*we add and remove objective classes to objective.objectives
            using this temporary array list and a quick for loop*/
        ArrayList<Integer> removeList = new ArrayList<>();

        // key ends one past the highest existing key, removed live ones included, so new entries
        // never overwrite kept objectives. For example, keys 0, 1 and 5 give 6. An empty map gives
        // 0.
        int key = 0;
        // Removal waits for the second loop because changing a standard Java map while iterating
        // its key set throws ConcurrentModificationException. Every entry must have a non-null
        // category.
        for (int allKey : Objective.objectives.keySet()) {
            //remove live objectives already found in objective.objectives
            if (Objective.objectives.get(allKey).category.equals("live"))
            {
                removeList.add(allKey);
            }
            if (allKey >= key) {
                key = allKey + 1;
            }
        }

        // This runs before the query, so the map holds no live objectives until the listener below
        // has run.
        for (int removeKey : removeList) {
            Objective.objectives.remove(removeKey);
        }


        //the place that the objectives are gotten from, returns every live draft objective that has not ended yet
        CollectionReference draftObjectives = db.collection("draft objectives");
        // The cutoff uses the device clock. An equality filter plus a range filter on another
        // field may need a composite index in Firestore.
        Query liveDraftObjectives = draftObjectives.whereEqualTo("live", true).whereGreaterThan("endTime", Timestamp.now());
        // A one-element array lets the lambda advance the counter, since captured locals must be
        // effectively final.
        final int[] finalKey = {key};
        liveDraftObjectives.get()
                .addOnCompleteListener(task -> {
                    // On failure nothing is added back, so the map is left without live
                    // objectives, and the callback still runs.
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {

                            FirebaseLiveDraftObjective onlineData = FirebaseLiveDraftObjective.buildFromOnlineData(document);
                            if (onlineData == null) continue;

                            Objective newObjectiveClass = new Objective(onlineData);
                            Objective.objectives.put(finalKey[0], newObjectiveClass);
                            ++finalKey[0];
                        }
                    }
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                });


    }

    /**
     * uploads a complete set of draft objective data to the draft objectives collection; it is stored as not live
     */
    public static void createOnlineDraftObject(String name, String description, String imageName, int club1, int club2, int club1num, int club2num, int nation1, int nation2, int nation1num, int nation2num, int league1, int league2, int league1num, int league2num,
                                               String cardType1, String cardType2, int cardType1num, int cardType2num, int rating, int chemNew, int chemOld, int coinReward, int xpReward, Timestamp endTime) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Create a new draft object
        Map<String, Object> draftObject = new HashMap<>();
        // Stored as not live, so the query in updateLiveObjectives skips it while this stays
        // false.
        draftObject.put("live", false);
        draftObject.put("name", name);
        draftObject.put("description", description);
        draftObject.put("imageName", imageName);
        // Firestore stores these ints as 64-bit integers, which is why they are read back with
        // getLong.
        draftObject.put("club1", club1);
        draftObject.put("club2", club2);
        draftObject.put("club1num", club1num);
        draftObject.put("club2num", club2num);
        draftObject.put("nation1", nation1);
        draftObject.put("nation2", nation2);
        draftObject.put("nation1num", nation1num);
        draftObject.put("nation2num", nation2num);
        draftObject.put("cardType1", cardType1);
        draftObject.put("cardType2", cardType2);
        draftObject.put("cardType1num", cardType1num);
        draftObject.put("cardType2num", cardType2num);
        draftObject.put("league1", league1);
        draftObject.put("league2", league2);
        draftObject.put("league1num", league1num);
        draftObject.put("league2num", league2num);
        draftObject.put("rating", rating);
        draftObject.put("chemNew", chemNew);
        draftObject.put("chemOld", chemOld);
        draftObject.put("coinReward", coinReward);
        draftObject.put("xpReward", xpReward);
        draftObject.put("endTime", endTime);


        // Add a new document with a generated ID
        db.collection("draft objectives")
                .add(draftObject)
                .addOnSuccessListener(documentReference -> {
                })
                .addOnFailureListener(e -> Log.e("NICOTOM", "Error adding document", e));

    }

    public static Timestamp createTimeStamp() {
        // The year, month, day, and time (in 12-hour format)
        int year = 2024;
        int month = Calendar.SEPTEMBER;  // Month is 0-indexed, so 8 is September
        int day = 24;
        int hour12 = 0;  // Hour in 12-hour format
        int minute = 0;
        int second = 0;
        int millisecond = 0;

        // Create a Calendar instance
        Calendar calendar = Calendar.getInstance();

        // Set the date and time values
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR, hour12);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);

        // Get the Date object from the Calendar
        Date date = calendar.getTime();

        // Create a Firebase Timestamp from the Date object
        return (new Timestamp(date));
    }


}
