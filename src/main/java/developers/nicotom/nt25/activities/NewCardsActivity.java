/*
 * Shows one fixed showcase squad selected by the "page" extra, which defaults to 0. The page
 * indexes parallel tables in ListsAndArrays for the title, the formation and the player ids.
 * Screen orientation and layout follow the stored landscape preference. Each non-zero id is loaded
 * from the player database and placed into the SquadView; ids whose load or placement throws are
 * skipped.
 */
package developers.nicotom.nt25.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.squadviews.SquadView;

public class NewCardsActivity extends NTActivity {
    SquadView squad;
    int page;

    PlayerDatabase db;
    Animation myAnim,fadeout;
    String[] items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TinyDB tinyDB = new TinyDB(this);

        // page must be a valid index into newCardTitles, newCardFormations and newCardsIds alike.
        page = getIntent().getIntExtra("page",0);

        if (tinyDB.getSquadLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setContentView(R.layout.activity_new_cards_landscape);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            setContentView(R.layout.activity_new_cards_portrait);
        }



        TextView title = (TextView) findViewById(R.id.title);
        title.setText(ListsAndArrays.newCardTitles[page]);
        title.setTypeface(font25_medium);
        title.setTextColor(ContextCompat.getColor(this,R.color.white));
        title.setTextSize(20);



        squad = (SquadView) findViewById(R.id.squad);
        squad.setChemBar(true);
        squad.chemistryThresholdsLayout = findViewById(R.id.chemistryThresholds);
        squad.chemistryThresholdsLayout.formation = ListsAndArrays.newCardFormations[page];
        squad.landscape = tinyDB.getSquadLandscape();
        squad.ratingBar = findViewById(R.id.ratingBar);
        squad.benchAdded = true;
        squad.drawPitch = false;

        PlayerSelectView pselect = findViewById(R.id.playerSelectView);
        pselect.playerView = findViewById(R.id.bigCardView);
        pselect.playerView.addShine();
        pselect.setToggleListener(v->squad.toggle());
        squad.playerSelectView = pselect;

        myAnim = AnimationUtils.loadAnimation(MyApplication.getContext(),R.anim.fadeinfast_anim);
        fadeout = AnimationUtils.loadAnimation(MyApplication.getContext(),R.anim.fadeoutfast);

        pselect.setToggleListener(v->squad.toggle());

        db = MyApplication.get25PlayersDb();

        int[] ids = ListsAndArrays.newCardsIds[page];
        // Fills at most slots 0 to 22, so a table of 25 ids places only the first 23.
        for (int i =0;i < ids.length && i <= 22;i++) {
            if (ids[i] != 0) {
                try {
                    Player p = new Player(db.playerDao().findByID(ids[i]));
                    // Showcase cards are marked as not first-owned.
                    p.firstOwner = false;
                    squad.setSquadPosition(p,i,false);
                }
                catch (Exception e) {

                }
            }
        }

        squad.setFormation(ListsAndArrays.newCardFormations[page]);
    }
}
