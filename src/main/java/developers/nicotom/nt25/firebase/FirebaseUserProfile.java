/*
 * Keeps a signed-in user's game progress in step between local TinyDB storage and a Firestore
 * document in the "user" collection, keyed by the account email. syncOnlineProfile reads that
 * document once and then takes one of three paths. When the user is logging in, it copies the
 * online fields into TinyDB. When no document exists, it creates one from local values. Otherwise
 * it merges local values over the document, at most once per time window. Two helpers convert the
 * active squad between PlayerEntity objects and plain ids, keeping empty slots as nulls, and a
 * separate entry point turns the device's last known location into a country flag id stored in
 * TinyDB.
 */
package developers.nicotom.nt25.firebase;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.OnlineDraftObject;
import developers.nicotom.nt25.data.CountryCode;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FirebaseUserProfile {

    /**
     * Creates a user profile if it doesn't exist.
     * Restores user profile from online if it exists and the user is logging in,
     * otherwise updates the existing online profile.
     *
     */
    public static void syncOnlineProfile(boolean isLoggingIn) {
        // Retrieve current user object:
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        // Initialize TinyDB instance:
        final TinyDB tinyDB = new TinyDB(MyApplication.getContext());

        // Initialize Firestore instance:
        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        // The email doubles as the Firestore document id, so the same account on any device reads
        // and writes the same document.
        final String currentUserEmail = currentUser.getEmail();

        // Without an email there is no document key, so no read or write takes place.
        if (currentUserEmail != null) {
            // Fetch user profile from Firestore using the user's email:
            db.collection("user").document(currentUserEmail)
                    .get()
                    .addOnSuccessListener(document -> {
                        // The read completes asynchronously and a branch is chosen only once it
                        // succeeds: an existing document plus isLoggingIn restores locally, an
                        // existing document without it pushes local data up, and a missing
                        // document is created from local data.
                        if (document.exists()) {
                            // User exists:
                            if (isLoggingIn) {
                                // Restoring overwrites local values with the online ones, so the
                                // online copy wins on login; success listeners registered without
                                // an executor run on the main thread, which lets the Toast be
                                // shown here.
                                restoreFromOnlineProfile(tinyDB, document);
                                Toast.makeText(MyApplication.getContext(), "Restored from online profile", Toast.LENGTH_LONG).show();
                            } else updateExistingOnlineProfile(tinyDB, currentUserEmail, db);
                        } else {
                            // User does not exist:
                            createNewOnlineProfile(tinyDB, currentUserEmail, db);
                        }
                    })
                    .addOnFailureListener(e -> {
                        // Handle failure:
                        // A failed read writes nothing, so the online document is left as it is.
                        Log.e("DRAFTAPP", "Error fetching user profile.", e);
                    });
        }
    }


    /**
     * Copies each stored field from the snapshot into TinyDB, rebuilds the online draft stats as a
     * fresh OnlineDraftObject, and replays the stored card id lists through TinyDB one id at a
     * time.
     */
    private static void restoreFromOnlineProfile(TinyDB tinyDB, DocumentSnapshot document) {
        // Restore user profile data:
        tinyDB.putClubName(document.getString("clubName"));
        tinyDB.putBoolean("ads", document.getBoolean("ads"));
        // Firestore stores whole numbers as 64-bit values, so each comes back as a Long and is
        // narrowed with intValue; the field names match those written by createNewOnlineProfile.
        tinyDB.putInt("SeasonNumber", document.getLong("SeasonNumber").intValue());
        tinyDB.putPoints(document.getLong("points").intValue());
        tinyDB.putCoins(document.getLong("coins").intValue());
        tinyDB.putBestDraft(document.getLong("bestDraft").intValue());
        tinyDB.putFormation(document.getLong("formation").intValue());

        // Restore online draft object:
        OnlineDraftObject onlineObject = new OnlineDraftObject();
        // The draft stats are set on a new object and then saved with a single
        // putOnlineDraftObject call rather than field by field.
        onlineObject.rank = document.getLong("rank").intValue();
        onlineObject.prestige = document.getLong("prestige").intValue();
        onlineObject.wins = document.getLong("wins").intValue();
        onlineObject.losses = document.getLong("losses").intValue();
        onlineObject.currentRankWins = document.getLong("currentRankWins").intValue();
        onlineObject.streak = document.getLong("streak").intValue();
        tinyDB.putOnlineDraftObject(onlineObject);

        // Restore card lists:
        ArrayList<Long> myClubPlayers = (ArrayList<Long>) document.get("myClubPlayers");
        // Firestore arrays are read back as lists of Long, hence the casts here and the intValue
        // conversions below.
        ArrayList<Long> reds = (ArrayList<Long>) document.get("reds");
        ArrayList<Long> purples = (ArrayList<Long>) document.get("purples");
        ArrayList<Long> activeSquad = new ArrayList<>();

        // Club players are added one id at a time through putPlayer.
        for (Long id : myClubPlayers) tinyDB.putPlayer(id.intValue());

        // reds and purples are null-checked, so a document without these arrays still restores
        // everything else.
        if (reds != null)
            for (Long id : reds) tinyDB.addNTChampsCard(id.intValue());

        if (purples != null)
            for (Long id : purples) tinyDB.addArenaCard(id.intValue());
    }

    /**
     * Builds the full profile from local TinyDB values, adds referral fields that start at zero
     * uses, and writes it as a new document.
     */
    private static void createNewOnlineProfile(final TinyDB tinyDB,final String currentUserEmail,final FirebaseFirestore db) {
        final Map<String, Object> userMap = new HashMap<>();
        userMap.put("email", currentUserEmail);
        userMap.put("clubName", tinyDB.getClubName());
        userMap.put("ads", tinyDB.getBoolean("ads"));
        userMap.put("SeasonNumber", tinyDB.getInt("SeasonNumber"));
        userMap.put("points", tinyDB.getPoints());
        userMap.put("coins", tinyDB.getCoins());
        userMap.put("bestDraft",  tinyDB.getBestDraft());
        userMap.put("rank", tinyDB.getOnlineDraftObject().rank);
        userMap.put("prestige", tinyDB.getOnlineDraftObject().prestige);
        userMap.put("wins", tinyDB.getOnlineDraftObject().wins);
        userMap.put("losses", tinyDB.getOnlineDraftObject().losses);
        userMap.put("currentRankWins", tinyDB.getOnlineDraftObject().currentRankWins);
        userMap.put("streak", tinyDB.getOnlineDraftObject().getStreak());
        // referralsUsed and referralCodeUsed are written only here; the merge in
        // updateExistingOnlineProfile omits them, so their online values survive later updates.
        userMap.put("referralsUsed", 0);
        userMap.put("referralCodeUsed", false);
        userMap.put("badge", tinyDB.getBadgeInt());
        userMap.put("formation", tinyDB.getFormation());
        // lastModified takes the device clock at the moment the map is built.
        userMap.put("lastModified", com.google.firebase.Timestamp.now());
        userMap.put("myClubPlayers", tinyDB.getMyClubPlayers());
        userMap.put("reds", tinyDB.getNTChampsCards());
        userMap.put("purples", tinyDB.getArenaCards());
        // The squad is stored as ids, with null for empty slots, rather than as whole player
        // objects.
        userMap.put("activeSquad", formatActiveSquadForOnline(tinyDB.getActiveSquad()));

        //generate referral code:
        final Random rand = new Random();
        // The code is the first five characters of the email followed by a number from 0 to 99;
        // for example, an email starting "abcde" and a draw of 42 gives "abcde42".
        userMap.put("referralCode", currentUserEmail.substring(0, 5)+ rand.nextInt(100));


        // set without merge writes exactly these fields as the whole document; it runs only after
        // the read found no document.
        db.collection("user").document(currentUserEmail)
                .set(userMap)
                .addOnSuccessListener(unused -> Log.e("DRAFTAPP", "Successfully created new user profile"))
                .addOnFailureListener(exception -> {
                    // Handle failure of creating the profile
                    Log.e("DRAFTAPP", "Error updating User Profile", exception);
                });
    }

    /**
     * Pushes local values over the online document, but only when the locally stored last-update
     * time is missing or earlier than the moment FirebaseBid.twentyFourHoursAgo() returns.
     */
    private static void updateExistingOnlineProfile(TinyDB tinyDB, final String currentUserEmail, final FirebaseFirestore db) {
        if (tinyDB.getOnlineProfileLastModified() == null || tinyDB.getOnlineProfileLastModified().toDate().before(FirebaseBid.twentyFourHoursAgo())) {  //dont update if last online profile update was within 24 hours
            final Map<String, Object> userMap = new HashMap<>();
            userMap.put("email", currentUserEmail);
            userMap.put("clubName", tinyDB.getClubName());
            userMap.put("ads", tinyDB.getBoolean("ads"));
            userMap.put("SeasonNumber", tinyDB.getInt("SeasonNumber"));
            userMap.put("points", tinyDB.getPoints());
            userMap.put("coins", tinyDB.getCoins());
            userMap.put("bestDraft",  tinyDB.getBestDraft());
            userMap.put("rank", tinyDB.getOnlineDraftObject().rank);
            userMap.put("prestige", tinyDB.getOnlineDraftObject().prestige);
            userMap.put("wins", tinyDB.getOnlineDraftObject().wins);
            userMap.put("losses", tinyDB.getOnlineDraftObject().losses);
            userMap.put("currentRankWins", tinyDB.getOnlineDraftObject().currentRankWins);
            userMap.put("streak", tinyDB.getOnlineDraftObject().streak);
            userMap.put("badge", tinyDB.getBadgeInt());
            userMap.put("formation", tinyDB.getFormation());
            userMap.put("lastModified", com.google.firebase.Timestamp.now());
            userMap.put("myClubPlayers", tinyDB.getMyClubPlayers());
            userMap.put("reds", tinyDB.getNTChampsCards());
            userMap.put("purples", tinyDB.getArenaCards());
            userMap.put("activeSquad", formatActiveSquadForOnline(tinyDB.getActiveSquad()));

            // SetOptions.merge changes only the keys present in userMap and leaves all others
            // untouched, such as referralCode and referralsUsed.
            db.collection("user").document(currentUserEmail)
                    .set(userMap, SetOptions.merge())
                    .addOnSuccessListener(unused -> {
                        Log.e("DRAFTAPP", "Successfully updated user profile");

                        // The local timestamp is recorded only after the write succeeds, so a
                        // failed write keeps the window open and the next sync tries again.
                        tinyDB.putOnlineProfileLastModified(com.google.firebase.Timestamp.now());
                    })
                    .addOnFailureListener(exception -> {
                        // Handle failure of updating the profile
                        Log.e("DRAFTAPP", "Error updating User Profile", exception);
                    });
        }

    }

    /**
     * Looks up each id through playerDao().findByID and keeps null ids as null so positions stay
     * aligned; for example, [12, null, 7] becomes [player 12, null, player 7].
     */
    private static ArrayList<Object> formatActiveSquadForTinyDB(List<Long> activeSquadIDs) {
        //transforms arraylist of IDs to arraylist of playerentities in active squad
        ArrayList<Object> formattedActiveSquad = new ArrayList<>();

        PlayerDatabase db = MyApplication.get25PlayersDb();

        for (Long id : activeSquadIDs) {
            if (id == null) {
                formattedActiveSquad.add(null);
                continue;
            }

            formattedActiveSquad.add(db.playerDao().findByID(id.intValue()));
        }

        return formattedActiveSquad;
    }

    /**
     * Inverse of formatActiveSquadForTinyDB: each PlayerEntity becomes its id and each null slot
     * stays null, so a squad [p12, null, p7] is stored as [12, null, 7].
     */
    private static ArrayList<Integer> formatActiveSquadForOnline(ArrayList<PlayerEntity> activeSquadIDs) {
        //transforms arraylist of playerentities in active squad to arraylist of their IDs
        ArrayList<Integer> formattedActiveSquad = new ArrayList<>();

        for (PlayerEntity player : activeSquadIDs) {
            if (player == null) {
                formattedActiveSquad.add(null);
                continue;
            }

            formattedActiveSquad.add(player.id);
        }

        return formattedActiveSquad;
    }


    @Deprecated
    static void putPlayerInClubOnline(final int playerID, final int numberToAdd) {
        // Retrieve current user object:
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        // Initialize TinyDB instance:
        final TinyDB tinyDB = new TinyDB(MyApplication.getContext());

        // Initialize Firestore instance:
        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        final String currentUserEmail = currentUser.getEmail();

        // The dotted field path, for example myClubPlayers.42, addresses one entry of a nested
        // map, so only that entry is set to numberToAdd; Firestore update fails if the document
        // does not exist yet.
        db.collection("user").document(currentUserEmail).update("myClubPlayers."+playerID, numberToAdd)
                .addOnSuccessListener(unused -> {
                    Log.e("DRAFTAPP", "Successfully updated myclubplayers, player id: " + playerID + " and player count: " + numberToAdd);
                })
                .addOnFailureListener(e -> Log.e("DRAFTAPP", "Error updating myclubplayers, player id: " + playerID + " and player count: " + numberToAdd, e));
    }

    /**
     * Requires at least one of fine or coarse location permission; with neither, it logs and
     * returns without asking for a location.
     */
    public static void updateUserLocation(FusedLocationProviderClient fused, final Activity context) {
        // Check if location permissions are granted:
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Missing permission is logged and no location is requested.
            Log.e("draftapp", "LOCATION PERMISSION NOT ENABLED");
            return;
        }

        // Retrieve last known location using fusedLocationClient:
        fused.getLastLocation()
                .addOnSuccessListener(context, location -> {
                    // getLastLocation yields null when no recent fix is cached, and then nothing
                    // is stored. The listener is tied to the activity, so it is removed if the
                    // activity stops first.
                    if (location != null) {
                        // Create Geocoder instance.
                        Geocoder geocoder = new Geocoder(context);

                        // getFromLocation throws IOException when the geocoding service or network
                        // is unavailable; that case only prints the stack trace and leaves the
                        // stored flag unchanged.
                        try {
                            // Use geocoder to fetch address information from latitude and longitude.
                            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                            // Up to five addresses are requested, but only the first one's country
                            // code is used.
                            if (addresses == null || addresses.isEmpty()) return;

                            // Extract country code from the first address result.
                            final String countryCode = addresses.get(0).getCountryCode();

                            // The alpha-2 country code is mapped through CountryCode to a numeric
                            // flag id, which TinyDB stores as a string.
                            final String flagID = String.valueOf(CountryCode.getByAlpha2Code(countryCode).getFlagId());

                            // Initialize TinyDB instance and update user flag with obtained country code.
                            TinyDB tinydb = new TinyDB(context);
                            tinydb.putUserFlag(flagID);
                        } catch (IOException e) {
                            // Handle IOException.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
