/*
 * Lets the player make substitutions during a simulated match and hands the result back to the
 * caller. The launching Intent carries 18 player ids, parallel champs and arena flag arrays, and a
 * substitution count. onCreate rebuilds a Player for each non-zero id from the player database and
 * places it in a SubstitutionSquadView. onBackPressed reads the view's 18 slots back into arrays
 * of the same shape and returns them under the same extra keys with
 * MatchSimulatorActivity.SUBS_CODE.
 */
package developers.nicotom.nt25.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.squadviews.SubstitutionSquadView;

public class MatchSimulatorSubActivity extends NTActivity{

    SubstitutionSquadView squad;
    TinyDB tinyDB;
    PlayerSelectView pselect;
    PlayerDatabase db;
    boolean[] champs;
    boolean[] arena;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(this);

        setContentView(R.layout.activity_match_simulator_sub_portrait);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(font25_medium);
        title.setTextColor(ContextCompat.getColor(this,R.color.white));
        title.setTextSize(30);


        squad = (SubstitutionSquadView) findViewById(R.id.squad);
        squad.setChemBar(true);
        squad.chemistryThresholdsLayout = findViewById(R.id.chemistryThresholds);
        int formation = tinyDB.getFormation();
        squad.chemistryThresholdsLayout.formation = formation;
        squad.ratingBar = findViewById(R.id.ratingBar);
        squad.benchAdded = true;
        squad.drawPitch = false;
        squad.landscape = false;

        pselect = findViewById(R.id.playerSelectView);
        squad.playerSelectView = pselect;


        squad.setFormation(formation);

        db = MyApplication.get25PlayersDb();


        int[] ids = getIntent().getIntArrayExtra("squad");

        squad.numOfSubs = getIntent().getIntExtra("numOfSubs",3);
        champs = getIntent().getBooleanArrayExtra("champs");
        arena = getIntent().getBooleanArrayExtra("arena");
        squad.subsLeft = squad.numOfSubs;

        // Expects ids, champs and arena to hold at least 18 entries each, indexed by slot. An id
        // of 0 marks an empty slot and is skipped.
        for (int i=0;i<18;i++) {
            if (ids[i] != 0) {
                Player player = new Player(db.playerDao().findByID(ids[i]));
                if (champs[i]) {
                    // The card type is replaced with a string containing "ntchamps", which is the
                    // substring onBackPressed tests to rebuild the champs flag.
                    player.cardType = "fut25 gold ntchamps";
                }
                if (arena[i]) {
                    player.setArenaCard();
                }
                squad.setSquadPosition(player,i,false);
            }
        }


        squad.setFormation(tinyDB.getFormation());
        squad.initialIds = new int[11];

        // Only slots 0 to 10 are recorded as the initial lineup; slots 11 to 17 are not copied.
        System.arraycopy(ids,0,squad.initialIds,0,11);
    }

    /**
     * Linear scan that returns true at the first equal element and false for an empty array.
     */
    static boolean contains(int[] array, int value) {
        for (int i : array) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onBackPressed() {

        // New arrays start as 0 and false, so an empty slot goes back as id 0 with both flags
        // false, matching the zero check in onCreate.
        int[] ids = new int[18];
        boolean[] champs = new boolean[18];
        boolean[] arena = new boolean[18];

        for (int i=0;i<18;i++) {
            if (squad.squad[i] != null) {
                ids[i] = squad.squad[i].id;
                // Flags are recovered by substring tests on cardType rather than stored
                // separately.
                if (squad.squad[i].cardType.contains("ntchamps")) {
                    champs[i] = true;
                }
                if (squad.squad[i].cardType.contains("arena")) {
                    arena[i] = true;
                }
            }
        }

        Intent intent = new Intent();

        intent.putExtra("squad",ids);

        intent.putExtra("numOfSubs",squad.subsLeft);
        intent.putExtra("champs",champs);
        intent.putExtra("arena",arena);
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(MatchSimulatorActivity.SUBS_CODE,intent);

        super.onBackPressed();

    }
}
