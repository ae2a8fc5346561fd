/*
 * Runs first-launch setup: it holds the splash screen for about two seconds, then jumps to the
 * home menu if a profile exists. Otherwise it shows a form for club name, squad orientation and
 * chemistry type. Continue validates the form and writes the starting profile into TinyDB. It
 * syncs online when possible, rates the existing squad or builds a starter one, then opens
 * ConsentActivity. setStarterTeam draws 18 distinct random players from five pools into a 23-slot
 * squad. onPause saves the typed name so the next onCreate can restore it.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.splashscreen.SplashScreen;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.OnlineDraftObject;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.SeasonObject;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseUserProfile;
import developers.nicotom.nt25.views.BasicView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class CreateProfileActivity extends NTActivity {


    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The splash screen stays up while this is true, and onCreate clears it after 2000 ms.
     */
    boolean keep = true;


    PlayerDatabase db;

    TinyDB tinyDB;



    String clubString;


    RadioButton new_chem;
    RadioButton old_chem; //classic chem
    TextView chemtype_text;
    RadioButton landscape_squad;
    RadioButton portrait_squad;
    TextView squad_ori;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // installSplashScreen must run before super.onCreate so the splash screen library can take
        // over the launch theme.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createprofile);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = auth.getCurrentUser();

        splashScreen.setKeepOnScreenCondition(() -> keep);
        // Without this delayed reset the keep condition would stay true and the splash would never
        // close.
        new Handler().postDelayed(() -> keep = false, 2000);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //Initialise database
        db = MyApplication.get25PlayersDb();
        db.playerDao().dummyQuery();


        //initialise TinyDB
        tinyDB = new TinyDB(getApplicationContext());





        //if the player already exists, launch the main menu activity
        if (tinyDB.preferences.contains("SeasonNumber")) {

            Intent nextintent = new Intent(this, HomeMenuActivity.class);
            startActivity(nextintent);
            finish();
            return;

        }


        //initialise views

        ContinueButton continue1 = findViewById(R.id.gotomainactivity);
        squad_ori = findViewById(R.id.squad_ori);
        landscape_squad = (RadioButton) findViewById(R.id.landscape_squad);
        portrait_squad = (RadioButton) findViewById(R.id.portrait_squad);
        new_chem = (RadioButton) findViewById(R.id.new_chem);
        old_chem = (RadioButton) findViewById(R.id.classic_chem);
        chemtype_text = (TextView) findViewById(R.id.chemtype);
        squad_ori.setTypeface(font25_medium);
        landscape_squad.setTypeface(font25_medium);
        portrait_squad.setTypeface(font25_medium);
        chemtype_text.setTypeface(font25_medium);
        old_chem.setTypeface(font25_medium);
        new_chem.setTypeface(font25_medium);

        // Each choice is written to TinyDB the moment it is tapped. Continue later only checks
        // that the preferences hold both settings.
        landscape_squad.setOnClickListener(view -> tinyDB.putSquadLandscape(true));

        portrait_squad.setOnClickListener(view -> tinyDB.putSquadLandscape(false));

        new_chem.setOnClickListener(view -> tinyDB.setChemSystem(true));

        old_chem.setOnClickListener(view -> tinyDB.setChemSystem(false));


        EditText editText = (EditText) findViewById(R.id.editText);
        editText.setTypeface(font25_medium);


        // Restores the name saved by onPause. An ArrayIndexOutOfBoundsException from the lookup is
        // swallowed, and the field keeps its layout contents.
        try {
            editText.setText(tinyDB.getString("tempClubName"));
        } catch (ArrayIndexOutOfBoundsException ignored) {}

        // Handles presses like the consent screen: DOWN and CANCEL only change the pressed look,
        // UP validates and sets up, and every event is consumed.
        continue1.setOnTouchListener((view, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                continue1.down = true;
                continue1.invalidate();
                return true;
            }


            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                continue1.down = false;
                continue1.invalidate();
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                continue1.down = false;
                continue1.invalidate();


                clubString = editText.getText().toString();


                // The blank check trims the name but the length check below does not. So " ab "
                // passes with length 4, while "ab" fails.
                if (clubString.trim().equals("")) {
                    Toast toast = Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.enter_club_name), Toast.LENGTH_LONG);
                    toast.show();
                    return true;
                }

                if (clubString.length() < 3 || clubString.length() > 11) {
                    Toast toast = Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.club_name_error), Toast.LENGTH_LONG);
                    toast.show();
                    return true;
                }

                // This tests only that the keys exist, so a stored false for either setting still
                // counts as chosen.
                if(!tinyDB.preferences.contains("squadLandscape")||!tinyDB.preferences.contains("newChem")){
                    Toast toast = Toast.makeText(getApplicationContext(), "Select Squad Orientation and Chem Type to Continue", Toast.LENGTH_LONG);
                    toast.show();
                    return true;
                }



                // Everything from here on runs only after all three checks pass. Each failed check
                // shows a toast and returns true before anything is written.
                SeasonObject season = new SeasonObject(10);


                //put the club name in the sharedPreferences
                tinyDB.putClubName(clubString);
                tinyDB.putOnlineDraftObject(new OnlineDraftObject());

                tinyDB.putSeason(season);
                tinyDB.putBoolean("ads", true);
                tinyDB.putInt("SeasonNumber",1);
                tinyDB.putInt("arenaTokensLeft",5);
                tinyDB.putInt("gamesecs",7);
                tinyDB.putFormation(22);
                tinyDB.putInt("rewardedAdsRemaining",5);
                tinyDB.putHashMap("image_saved", new HashMap<>());

                tinyDB.putPoints(350);
                tinyDB.putCoins(50000);

                tinyDB.putBadgeInt(990912233);

                tinyDB.putPack("GOLD PACK");

                tinyDB.putPack("PREMIUM GOLD PACK");

                // Uses the user read once in onCreate. profileSynced is set only when this sync
                // call is made.
                if (isOnline() && firebaseUser != null) {
                    FirebaseUserProfile.syncOnlineProfile(true);
                    tinyDB.putBoolean("profileSynced", true);
                }

                //if an active squad already exists, recalculate its chemistry and rating, otherwise build a starter team
                if (tinyDB.getActiveSquad() != null) {
                    // Index 0 of the result is stored as rating and index 1 as chemistry.
                    int[] chemAndRating = ListsAndArrays.getChemistryAndRating(tinyDB.getActiveSquad(), tinyDB.getFormation(), false);
                    tinyDB.putInt("chemistry", chemAndRating[1]);
                    tinyDB.putInt("rating", chemAndRating[0]);
                }

                else setStarterTeam();

                Bundle bundle = new Bundle();
                bundle.putString("profile_name", editText.getText().toString());
                bundle.putInt("profile_length", editText.getText().toString().length());
                mFirebaseAnalytics.logEvent("profile_details", bundle);


                //start the consent activity
                Intent nextintent = new Intent(CreateProfileActivity.this, ConsentActivity.class);
                startActivity(nextintent);
                // finish() removes this form from the back stack, so Back from the next screen
                // does not return to it.
                finish();
            }

            return true;
        });



    }


    /**
     * Returns false when there is no active network. A network that is still connecting counts as
     * online.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a starter squad from random draws. It picks a goalkeeper, 4 defenders, 4 midfielders
     * and 2 attackers. Then it picks a second goalkeeper, 2 defenders, 2 midfielders, 1 attacker
     * and one player from the free pool: 18 in all, padded with 5 empty slots. Each pick is
     * registered through putPlayer and putFirstOwnerPlayer. The list is then rated with formation
     * 22, saved as a squad and made active.
     */
    void setStarterTeam() {

        Random random = new Random();
        //initialise ArrayLists and other lists
        List<PlayerEntity> players = db.playerDao().draftSelection(75,79,new String[]{"LWB","LB","RB","RWB","CB"},false);
        List<PlayerEntity> keepers = db.playerDao().draftSelection(75,79,new String[]{"GK"},false);
        List<PlayerEntity> midfielders = db.playerDao().draftSelection(75,79,new String[]{"CDM","CM","CAM","RM","LM"},false);
        List<PlayerEntity> attackers = db.playerDao().draftSelection(75,79,new String[]{"LW","RW","CF","ST"},false);
        List<PlayerEntity> centerBacks = db.playerDao().draftSelectionFree(80,84,false);


        ArrayList<PlayerEntity> draftArray = new ArrayList<>();
        PlayerEntity player;


        //add goalkeeper
            player = keepers.get(random.nextInt(keepers.size()));
            while (player.sbcSquads != 0) player = keepers.get(random.nextInt(keepers.size()));
            draftArray.add(player);
            tinyDB.putPlayer(player.id);
            tinyDB.putFirstOwnerPlayer(player.id);

        //add defenders
        for (int p = 0; p < 4; ++p) {
            player = players.get(random.nextInt(players.size()));
            // Redraws until the player is not yet in the list and has sbcSquads 0. The loop ends
            // only if the pool holds enough such players, and contains judges duplicates by
            // PlayerEntity equality.
            while (draftArray.contains(player) || player.sbcSquads!= 0) {
                player = players.get(random.nextInt(players.size()));
            }
            draftArray.add(player);
            tinyDB.putPlayer(player.id);
            tinyDB.putFirstOwnerPlayer(player.id);
        }

        //add midfielders
        for (int p = 0; p < 4; ++p) {
            player = midfielders.get(random.nextInt(midfielders.size()));
            while (draftArray.contains(player) || player.sbcSquads != 0) {
                player = midfielders.get(random.nextInt(midfielders.size()));
            }
            draftArray.add(player);
            tinyDB.putPlayer(player.id);
            tinyDB.putFirstOwnerPlayer(player.id);
        }

        //add attackers
        for (int p = 0; p < 2; ++p) {
            player = attackers.get(random.nextInt(attackers.size()));
            while (draftArray.contains(player) || player.sbcSquads!= 0) {
                player = attackers.get(random.nextInt(attackers.size()));
            }
            draftArray.add(player);
            tinyDB.putPlayer(player.id);
            tinyDB.putFirstOwnerPlayer(player.id);
        }


        //add a substitute goalkeeper
            player = keepers.get(random.nextInt(keepers.size()));
            while (draftArray.contains(player) || player.sbcSquads != 0) player = keepers.get(random.nextInt(keepers.size()));
            draftArray.add(player);
            tinyDB.putPlayer(player.id);
            tinyDB.putFirstOwnerPlayer(player.id);

        //add defenders
        for (int p = 0; p < 2; ++p) {
            player = players.get(random.nextInt(players.size()));
            while (draftArray.contains(player) || player.sbcSquads != 0) {
                player = players.get(random.nextInt(players.size()));
            }
            draftArray.add(player);
            tinyDB.putPlayer(player.id);
            tinyDB.putFirstOwnerPlayer(player.id);
        }

        //add midfielders
        for (int p = 0; p < 2; ++p) {
            player = midfielders.get(random.nextInt(midfielders.size()));
            while (draftArray.contains(player) || player.sbcSquads != 0) {
                player = midfielders.get(random.nextInt(midfielders.size()));
            }
            draftArray.add(player);
            tinyDB.putPlayer(player.id);
            tinyDB.putFirstOwnerPlayer(player.id);
        }

        //add an attacker
        for (int p = 0; p < 1; ++p) {
            player = attackers.get(random.nextInt(attackers.size()));
            while (draftArray.contains(player) || player.sbcSquads != 0) {
                player = attackers.get(random.nextInt(attackers.size()));
            }
            draftArray.add(player);
            tinyDB.putPlayer(player.id);
            tinyDB.putFirstOwnerPlayer(player.id);
        }

        // This is the single pick from the free pool, with the same duplicate and sbcSquads checks
        // as the other draws.
        player = centerBacks.get(random.nextInt(centerBacks.size()));
        while (draftArray.contains(player) || player.sbcSquads != 0) {
            player = centerBacks.get(random.nextInt(centerBacks.size()));
        }
        draftArray.add(player);
        tinyDB.putPlayer(player.id);
        tinyDB.putFirstOwnerPlayer(player.id);

            // Pads the list to 23 entries. The null slots go to both the rating call and
            // SquadObject.
            for (int p = 0; p < 5; ++p) draftArray.add(null);


        // Uses the same index order as the Continue handler: 0 is rating and 1 is chemistry.
        int[] chemAndRating = ListsAndArrays.getChemistryAndRating(draftArray, 22, false);

        int chem = chemAndRating[1];

        int rating = chemAndRating[0];

        tinyDB.putInt("chemistry",chem);
        tinyDB.putInt("rating",rating);


        MySquadsActivity.SquadObject squadObject = new MySquadsActivity.SquadObject(tinyDB.getClubName(),rating,chem, draftArray, 22);

        tinyDB.putSquad(squadObject);

        tinyDB.putActiveNumber(0);


    }


    /**
     * Runs on every pause, including after finish(). It writes the field's current text to
     * tempClubName, which onCreate reads back.
     */
    @Override
    public void onPause() {
        super.onPause();

        EditText editText = (EditText) findViewById(R.id.editText);

        TinyDB tinyDB = new TinyDB(getApplicationContext());
        tinyDB.putString("tempClubName",editText.getText().toString());

    }

    /**
     * Draws the same way as the consent screen's button, but with the label "Continue".
     */
    public static class ContinueButton extends BasicView {

        public ContinueButton(Context context) {
            super(context);
        }


        public ContinueButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }


        @Override
        protected void onDraw(Canvas c) {
            paint.setColor(down ? blue0 : white);
            c.drawRoundRect(dp, dp, mwidth - dp, mheight - dp, dp*5, dp*5, paint);


            paint.setTextSize(mheight*2/7);
            paint.setColor(down ? white : black);
            paint.setTypeface(font25_medium);

            c.drawText("Continue", mwidth / 2 - paint.measureText("Continue") / 2, mheight / 2 + paint.getTextSize()/3, paint);
        }
    }

}
