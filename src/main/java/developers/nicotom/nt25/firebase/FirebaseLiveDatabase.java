/*
 * Downloads player card documents newer than the stored database version from the "live database"
 * Firestore collection, turns each into a PlayerEntity, bulk-inserts them into the local player
 * database and raises the stored version to the highest one seen. The optional callback runs once
 * the query completes, whether it succeeded or failed.
 */
package developers.nicotom.nt25.firebase;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;

import java.util.ArrayList;

public class FirebaseLiveDatabase {

    /**
     * Only versions strictly above the stored one are fetched; for example, with stored version 3
     * and documents at 3, 4 and 5, only 4 and 5 are fetched and the stored version becomes 5, so a
     * repeat call fetches nothing.
     */
    public static void addNewCards(Context context, Runnable runTask) {

        TinyDB tinyDB = new TinyDB(context);

        int tinyDBdatabaseVersion = tinyDB.getDatabaseVersion();
        System.out.println("FIND ME HER NOWISH tinydb version " + tinyDBdatabaseVersion);
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        db.collection("live database")
            .whereGreaterThan("version", tinyDBdatabaseVersion)
            .get()
            .addOnCompleteListener(task -> {

                PlayerDatabase detailsDatabase = MyApplication.get25PlayersDb();
                System.out.println("FIND ME HER NOWISH 1");

                if (task.isSuccessful()) {
                    System.out.println("FIND ME HER NOWISH 2");
                    ArrayList<PlayerEntity> players = new ArrayList<>();

                    for (QueryDocumentSnapshot document : task.getResult()) {
                        System.out.println("FIND ME HER NOWISH 3");
                        players.add(buildPlayerEntityFromDocument(document));

                        int foundDBversion = document.getLong("version").intValue();
                        // Comparing against the re-read value keeps the maximum, whatever order
                        // the documents arrive in.
                        if (foundDBversion > tinyDB.getDatabaseVersion())
                            tinyDB.setDatabaseVersion(foundDBversion);
                    }
                    // All fetched cards go in as one batch once the loop is done.
                    detailsDatabase.playerDao().insertPlayers(players);
                }
                // Also runs on failure, so callers go on even when no update arrived.
                if(runTask != null) runTask.run();
            });
    }

    /**
     * The document id must parse as a decimal integer and becomes the player id; every numeric
     * field must be present, because getLong returns null for a missing field and intValue would
     * then throw.
     */
    public static PlayerEntity buildPlayerEntityFromDocument(QueryDocumentSnapshot document) {
        int id = Integer.parseInt(document.getId());
        int league = document.getLong("league").intValue();
        int club = document.getLong("club").intValue();
        int nation = document.getLong("nation").intValue();
        int rating = document.getLong("rating").intValue();
        int rating1 = document.getLong("rating1").intValue();
        int rating2 = document.getLong("rating2").intValue();
        int rating3 = document.getLong("rating3").intValue();
        int rating4 = document.getLong("rating4").intValue();
        int rating5 = document.getLong("rating5").intValue();
        int rating6 = document.getLong("rating6").intValue();
        String fullName = document.getString("fullName");
        String shortName = document.getString("shortName");
        String cardName = document.getString("cardName");
        String position = document.getString("position");
        String cardType = document.getString("cardType");
        String altPosition1 = document.getString("altPosition1");
        String altPosition2 = document.getString("altPosition2");
        String altPosition3 = document.getString("altPosition3");
        int set = document.getLong("set").intValue();
        int sbcSquads = document.getLong("sbcSquads").intValue();
        int sbcFirstSquadRating = document.getLong("sbcFirstSquadRating").intValue();
        int playStyle1 = document.getLong("playStyle1").intValue();
        int playStyle2 = document.getLong("playStyle2").intValue();
        int playStyle3 = document.getLong("playStyle3").intValue();
        int playStyle4 = document.getLong("playStyle4").intValue();
        int playStyle5 = document.getLong("playStyle5").intValue();

        return new PlayerEntity(
                id, 25, league, club, nation, rating, rating1,
                rating2, rating3, rating4, rating5, rating6,
                fullName, shortName, cardName, position, cardType,
                altPosition1, altPosition2, altPosition3, set, sbcSquads,
                sbcFirstSquadRating, playStyle1, playStyle2,
                playStyle3, playStyle4, playStyle5
        );
    }
}
