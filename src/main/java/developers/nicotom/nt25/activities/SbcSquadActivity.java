/*
 * Opens one squad of a squad-building challenge. The saved orientation choice picks the layout,
 * and the intent supplies the reward player id, the squad number and a name. These configure an
 * SBCSquadView with a chemistry-threshold layout, a rating bar, a formation from a fixed table,
 * and the reward player and pack; the player picker and search views are then wired to it, and its
 * requirements are checked. Going back logs an analytics event and finishes.
 */
package developers.nicotom.nt25.activities;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.PlayerSearch;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.squadviews.SBCSquadView;
import developers.nicotom.nt25.views.PlayerViewBig;

public class SbcSquadActivity extends AppCompatActivity {
    PlayerDatabase playerDb;
    PlayerSearch.SearchButton searchButton;
    FirebaseAnalytics fba;
    /**
     * Defaults match the intent defaults used in onCreate.
     */
    int id = 1;
    int squadNumber = 0;
    SBCSquadView squad;
    /**
     * Formation code per squad number; numbers past the end of the table fall back to the first
     * entry.
     */
    int[] formations = {22, 15, 22, 15, 22, 15, 22, 15, 22};
    boolean landscape;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TinyDB tinyDB = new TinyDB(this);
        landscape = tinyDB.getSquadLandscape();
        // The orientation is requested before the layout is inflated, so the landscape or portrait
        // variant matches it.
        if(landscape){
            setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.activity_sbc_squad_landscape);

        }else {
            setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_sbc_squad_portrait);
        }
        fba = FirebaseAnalytics.getInstance(this);
        id = getIntent().getIntExtra("id", 1);
        squadNumber = getIntent().getIntExtra("squad", 0);
        String name = getIntent().getStringExtra("name");
        squad = (SBCSquadView) findViewById(R.id.squad);
        squad.drawPitch = false;
        squad.squadNumber = squadNumber;
        squad.chemistryThresholdsLayout = (ChemistryThresholdsLayout) findViewById(R.id.chemistryThresholds);
        squad.ratingBar = (RatingBarView) findViewById(R.id.ratingBar);
        squad.name = name;

        int formation = formations[(squadNumber < formations.length ? squadNumber : 0)];
        squad.chemistryThresholdsLayout.formation = formation;
        playerDb = MyApplication.get25PlayersDb();

        try {
            squad.reward = new Player(playerDb.playerDao().findByID(id));
            // The pack table index is the reward's rating plus the squad number, capped at 90,
            // minus 80. For example, rating 84 and squad 3 give index 7, while rating 88 and squad
            // 5 are capped to index 10. Any exception in this block is swallowed, leaving the
            // reward fields unset from the point of failure.
            String packname = SBCMenuOneActivity.rewardPacks[Math.min((squad.reward.sbcFirstSquadRating + squadNumber), 90) - 80];
            squad.rewardPack = PackStoreActivity.Pack.packs.get(packname);
        } catch (Exception e) {

        }

        PlayerSelectView playerSelectView = (PlayerSelectView) findViewById(R.id.playerSelectView);
        playerSelectView.playerView = (PlayerViewBig) findViewById(R.id.bigCardView);
        playerSelectView.playerView.addShine();
        playerSelectView.setToggleListener(view -> squad.toggle());
        PlayerSearch.setSearchViews(squad, this);
        searchButton = (PlayerSearch.SearchButton) findViewById(R.id.searchButton);
        searchButton.sbc = true;
        squad.setPlayerSelectView(playerSelectView);
        squad.setSBCAdded(true);
        squad.setChemBar(true);
        squad.setFormation(formation);
        // Requirements are checked once everything above has been applied to the squad.
        squad.checkRequirements();

    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        // The event carries an empty bundle, and the activity finishes without calling the
        // superclass handler.
        fba.logEvent("back_on_sbc_early", bundle);
        finish();
    }
}
