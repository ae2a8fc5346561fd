/*
 * Robolectric tests for first-time profile creation, the consent screen and the cloud profile,
 * each checking what the screens leave in TinyDB, in Firestore, in toasts and in the next started
 * intent. Each test runs Host.start, opens a TinyDB on the test application, then drives a screen
 * through its controller, mostly with createProfile, which types the club name, optionally makes
 * both choices and presses Continue. Later assertions read back the values the activities stored.
 * SbcTest and SeasonsTest supply shared helpers such as SeasonsTest.squad and putSquad.
 */
package developers.nicotom.nt25;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.appodeal.ads.Appodeal;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import developers.nicotom.nt25.activities.ConsentActivity;
import developers.nicotom.nt25.activities.CreateProfileActivity;
import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Opened on the same application the activities use, so it reads back exactly what they
     * stored.
     */
    TinyDB tinyDB;

    @Before
    public void host() {
        // Host.start runs before the TinyDB is built, in every test.
        Host.start();
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
    }

    /**
     * The app's own launch intent from the package manager, so CreateProfileActivity starts with
     * the intent it gets at launch.
     */
    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Fills the profile form as a user does and presses Continue; returns the screen. */
    static CreateProfileActivity createProfile(ActivityController<CreateProfileActivity> c, String name, boolean choose) {
        // The same controller can be passed again after a refused attempt, because a refusal
        // leaves the screen open; profileFormRefusesBadInput relies on this for four attempts.
        CreateProfileActivity a = c.get();
        ((EditText) a.findViewById(R.id.editText)).setText(name);
        // Both choices are clicked together, so passing false leaves both unmade.
        if (choose) {
            a.findViewById(R.id.portrait_squad).performClick();
            a.findViewById(R.id.new_chem).performClick();
        }
        Host.tap(a.findViewById(R.id.gotomainactivity));
        // The caller asserts only after Host.idle has run following the Continue tap.
        Host.idle();
        return a;
    }

    // J2: a club name and the two choices write the default profile and open the consent screen.
    @Test
    public void createProfileWritesDefaultsAndOpensConsent() {
        // try-with-resources closes the controller when the block ends.
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class, launcher()).setup()) {
            CreateProfileActivity a = createProfile(c, "Nico FC", true);
            assertEquals("Nico FC", tinyDB.getClubName());
            assertEquals(50000, tinyDB.getCoins());
            assertEquals(350, tinyDB.getPoints());
            assertEquals(Arrays.asList("PREMIUM GOLD PACK", "GOLD PACK"), tinyDB.getPacks());
            assertEquals(22, tinyDB.getFormation());
            assertEquals(1, tinyDB.getInt("SeasonNumber"));
            assertEquals(10, tinyDB.getSeason().division);
            assertEquals(1, tinyDB.getOnlineDraftObject().rank);
            assertTrue(tinyDB.getBoolean("ads"));
            assertFalse(tinyDB.getSquadLandscape());
            assertTrue(tinyDB.newChemSystem());
            assertFalse(tinyDB.getBoolean("profileSynced"));
            // Host.nextStarted gives the intent the screen started, compared by component class
            // name.
            assertEquals(ConsentActivity.class.getName(), Host.nextStarted(a).getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }

    // J2 errors: a blank name, a name under 3 or over 11 characters, or a choice left unmade each
    // show their message and write no profile.
    @Test
    public void profileFormRefusesBadInput() {
        // Four attempts run on one screen, each expecting exactly one new toast.
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class, launcher()).setup()) {
            String blank = RuntimeEnvironment.getApplication().getString(R.string.enter_club_name);
            String length = RuntimeEnvironment.getApplication().getString(R.string.club_name_error);
            // A valid name with no choices made, so only the missing choices trigger this toast.
            createProfile(c, "Nico FC", false);
            assertEquals("Select Squad Orientation and Chem Type to Continue", ShadowToast.getTextOfLatestToast());
            createProfile(c, "   ", true);
            assertEquals(blank, ShadowToast.getTextOfLatestToast());
            createProfile(c, "ab", true);
            assertEquals(length, ShadowToast.getTextOfLatestToast());
            createProfile(c, "Twelve Chars", true);
            assertEquals(length, ShadowToast.getTextOfLatestToast());
            // One toast per attempt adds up to four; the checks below show that no field of the
            // default profile was written and no screen was opened.
            assertEquals(4, ShadowToast.shownToastCount());
            assertFalse(tinyDB.preferences.contains("SeasonNumber"));
            assertEquals("", tinyDB.getClubName());
            assertNull(tinyDB.getActiveSquad());
            assertNull(Host.nextStarted(c.get()));
        }
    }

    // J3: the starter squad holds 18 distinct players in formation 22 (GK, 4 DEF, 4 MID, 2 ATT, then
    // GK, 2 DEF, 2 MID, 1 ATT rated 75-79 and one free player rated 80-84), and its rating and
    // chemistry are stored.
    @Test
    public void starterSquadFillsFormation22() {
        // The controller closes before the squad is read; the test reads only stored values.
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class, launcher()).setup()) {
            createProfile(c, "Nico FC", true);
        }
        ArrayList<PlayerEntity> squad = tinyDB.getActiveSquad();
        assertEquals(22, tinyDB.getSquad(0).formation);
        // 23 slots: slots 0 to 16 follow the lines list, slot 17 holds the free player, and slots
        // 18 to 22 stay null.
        assertEquals(23, squad.size());
        List<String> def = Arrays.asList("LWB", "LB", "RB", "RWB", "CB"), mid = Arrays.asList("CDM", "CM", "CAM", "RM", "LM"),
                att = Arrays.asList("LW", "RW", "CF", "ST"), gk = Arrays.asList("GK");
        // 17 entries, one per slot 0 to 16. For example, slot 3 takes def, so any of LWB, LB, RB,
        // RWB or CB passes there.
        List<List<String>> lines = Arrays.asList(gk, def, def, def, def, mid, mid, mid, mid, att, att, gk, def, def, mid, mid, att);
        HashSet<Integer> ids = new HashSet<>();
        for (int i = 0; i < 23; i++) {
            PlayerEntity p = squad.get(i);
            // Null slots are skipped before p.id is read.
            if (i >= 18) { assertNull(p); continue; }
            ids.add(p.id);
            assertEquals(0, (int) p.sbcSquads);
            if (i < 17) {
                assertTrue(p.position + " in slot " + i, lines.get(i).contains(p.position));
                assertTrue(p.rating >= 75 && p.rating <= 79);
            } else assertTrue(p.rating >= 80 && p.rating <= 84);
            assertTrue(tinyDB.getMyClubPlayers().contains(p.id));
            assertTrue(tinyDB.isFirstOwner(p.id));
        }
        // 18 ids in a set means no player appears twice.
        assertEquals(18, ids.size());
        // With formation 22 and false, index 0 is the rating and index 1 the chemistry, matching
        // the "rating" and "chemistry" ints stored by the screen.
        int[] ratingChem = ListsAndArrays.getChemistryAndRating(squad, 22, false);
        assertEquals(ratingChem[0], tinyDB.getInt("rating"));
        assertEquals(ratingChem[1], tinyDB.getInt("chemistry"));
        assertEquals(0, tinyDB.getActiveNum());
    }

    // J3: with an active squad already stored, creating the profile keeps that squad (no starter
    // team) and stores its rating and chemistry.
    @Test
    public void storedSquadGetsItsRatingAndChemistryStored() {
        // An 18-player gold squad plus 5 empty slots, stored as squad slot 0 and made active
        // before the screen opens.
        ArrayList<PlayerEntity> squad = SeasonsTest.squad(null, 0);
        SeasonsTest.putSquad(tinyDB, squad);
        tinyDB.putActiveNumber(0);
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class, launcher()).setup()) {
            createProfile(c, "Nico FC", true);
        }
        // Still one squad, so no starter squad was added beside it.
        assertEquals(1, tinyDB.getSquadList().size());
        // An empty club list shows that no starter players were handed out.
        assertTrue(tinyDB.getMyClubPlayers().isEmpty());
        int[] ratingChem = ListsAndArrays.getChemistryAndRating(tinyDB.getActiveSquad(), 22, false);
        // A positive rating confirms the stored squad was actually rated.
        assertTrue(ratingChem[0] > 0);
        assertEquals(ratingChem[0], tinyDB.getInt("rating"));
        assertEquals(ratingChem[1], tinyDB.getInt("chemistry"));
    }

    // J4: Yes and No each store consent, open the home, and the home starts the ad network with it.
    @Test
    public void consentChoiceReachesTheAdNetwork() {
        // Stores ads as on, the value a new profile gets in the first test.
        tinyDB.putBoolean("ads", true);
        boolean[] choices = {true, false};
        for (boolean yes : choices) {
            // Reset on each round, so the consent read at the end comes from this round's choice.
            Appodeal.reset();
            Intent home;
            try (ActivityController<ConsentActivity> c = Robolectric.buildActivity(ConsentActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ConsentActivity.class)).setup()) {
                // Yes is the lambos view tapped through Host; No is clicked directly.
                if (yes) Host.tap(c.get().findViewById(R.id.lambos));
                else c.get().findViewById(R.id.no_consent).performClick();
                assertEquals(yes, tinyDB.getBoolean("consent"));
                home = Host.nextStarted(c.get());
                assertEquals(HomeMenuActivity.class.getName(), home.getComponent().getClassName());
                assertTrue(c.get().isFinishing());
            }
            // The home screen is started with the exact intent the consent screen produced.
            try (ActivityController<HomeMenuActivity> c = Robolectric.buildActivity(HomeMenuActivity.class, home).setup()) {
                Host.idle();
                // Host.idle runs first, and the consent value is read after it.
                assertEquals(yes, Appodeal.getConsent());
            }
        }
    }

    /**
     * Reads user/{email} from Firestore. The lambda cannot assign a local variable, so the
     * one-element array carries the snapshot out. Host.idle runs before the return; if the success
     * listener has not fired, the result is null.
     */
    static DocumentSnapshot cloudProfile(String email) {
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("user").document(email).get().addOnSuccessListener(d -> doc[0] = d);
        Host.idle();
        return doc[0];
    }

    // J5: signed in, creating a profile writes user/{email} with the new profile.
    @Test
    public void signedInProfileIsWrittenToTheCloud() {
        Host.signIn("nico@example.com");
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class, launcher()).setup()) {
            createProfile(c, "Nico FC", true);
        }
        DocumentSnapshot doc = cloudProfile("nico@example.com");
        assertEquals("Nico FC", doc.get("clubName"));
        // Firestore hands back whole numbers as Long, hence 50000L and 350L.
        assertEquals(50000L, doc.get("coins"));
        assertEquals(350L, doc.get("points"));
        // 18 entries, the same count as the starter squad's distinct players.
        assertEquals(18, ((List<?>) doc.get("myClubPlayers")).size());
        // The flag is true after a signed-in creation, unlike the false in the first test.
        assertTrue(tinyDB.getBoolean("profileSynced"));
        assertEquals(50000, tinyDB.getCoins());
    }

    // J5: a profile already in the cloud is restored into TinyDB, with the toast; arena cards stay
    // arena cards.
    @Test
    public void cloudProfileIsRestored() {
        Host.signIn("nico@example.com");
        Map<String, Object> cloud = new HashMap<>();
        cloud.put("email", "nico@example.com");
        cloud.put("clubName", "Cloud FC");
        cloud.put("ads", false);
        // Every numeric field starts at 3. Coins and formation are overwritten just below, so
        // rank, SeasonNumber and the rest stay 3.
        for (String k : new String[]{"SeasonNumber", "points", "coins", "bestDraft", "formation", "rank", "prestige", "wins", "losses", "currentRankWins", "streak"})
            cloud.put(k, 3);
        cloud.put("coins", 123456);
        cloud.put("formation", 22);
        cloud.put("myClubPlayers", Arrays.asList(90371));
        cloud.put("reds", Arrays.asList(90451));
        cloud.put("purples", Arrays.asList(90452));
        // The document is written before the screen opens, so creating the profile finds an
        // existing one.
        FirebaseFirestore.getInstance().collection("user").document("nico@example.com").set(cloud);
        Host.idle();
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class, launcher()).setup()) {
            // The form is filled with "Nico FC", yet the stored club name must come from the cloud
            // document.
            createProfile(c, "Nico FC", true);
        }
        assertEquals("Restored from online profile", ShadowToast.getTextOfLatestToast());
        assertEquals("Cloud FC", tinyDB.getClubName());
        assertEquals(123456, tinyDB.getCoins());
        assertEquals(3, tinyDB.getInt("SeasonNumber"));
        assertFalse(tinyDB.getBoolean("ads"));
        assertEquals(3, tinyDB.getOnlineDraftObject().rank);
        assertTrue(tinyDB.getMyClubPlayers().contains(90371));
        // The cloud's "reds" list lands in getNTChampsCards and "purples" in getArenaCards, each
        // list kept as given.
        assertEquals(Arrays.asList(90451), tinyDB.getNTChampsCards());
        assertEquals(Arrays.asList(90452), tinyDB.getArenaCards());
    }
}
