/*
 * Edits one saved squad slot, chosen by the "num" intent extra (default 0), and writes it back to
 * TinyDB when the activity pauses. onCreate picks a portrait or landscape layout from a stored
 * preference. It links the formation spinner, the scroll, the formation button and the
 * SquadEditorView to each other, then places each stored player into its slot. onPause rebuilds
 * the slot list from the player database, copies card type and ratings from the editor over each
 * entity, and saves it under "squad" plus the slot number. When that slot is the active one, it
 * also updates the stored formation, rating and chemistry.
 */
package developers.nicotom.nt25.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import developers.nicotom.nt25.FormationSpinner;
import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.PlayerSearch;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.squadviews.SquadEditorView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SquadEditorActivity extends AppCompatActivity {

	SquadEditorView squad;
	FormationSpinner spinner;
	FormationSpinner.FormationScroll scroll;
	SquadEditorView.FormationButton formationButton;
	SquadEditorView.MySquadsButton mySquads;
	PlayerSearch.SearchButton searchButton;
	boolean landscape;
	int num;
	TinyDB tinyDB;
	Context context;
	PlayerDatabase playerDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		tinyDB = new TinyDB(this);
		landscape = tinyDB.getSquadLandscape();

		// Both layouts are looked up with the same view ids below, so each must contain all of
		// them.
		if (landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.activity_squad_editor_landscape);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.activity_squad_editor_portrait);
		}



		mySquads = findViewById(R.id.mySquads);

		// A release only acts if a press was first seen on this button. Finishing the activity
		// then leads to onPause, which saves the squad before My Squads shows it.
		mySquads.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mySquads.down = true;
				mySquads.invalidate();
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if(mySquads.down) {
					mySquads.down = false;
					mySquads.invalidate();
					Intent intent = new Intent(context, MySquadsActivity.class);
					startActivity(intent);
					((Activity) context).finish();
				}
				return true;
			} else {
				return false;
			}
		});

		formationButton = findViewById(R.id.formation);
		formationButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				formationButton.down = true;
				formationButton.invalidate();
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (formationButton.down) {
					formationButton.down = false;
					formationButton.invalidate();
					// The scroll's own visible flag, not the view's visibility, decides the
					// toggle, so the two must be changed together.
					if (scroll.visible) {
						scroll.setVisibility(View.INVISIBLE);
						scroll.visible = false;
					} else {
						scroll.setVisibility(View.VISIBLE);
						scroll.visible = true;
					}
				}
				return true;
			} else {
				return false;
			}
		});



		playerDb = MyApplication.get25PlayersDb();
		squad = findViewById(R.id.squad);
		squad.setBench(true);
		squad.drawPitch = false;
		squad.chemistryThresholdsLayout = findViewById(R.id.chemistryThresholds);
		squad.chemistryThresholdsLayout.formation = tinyDB.getFormation();
		squad.ratingBar = findViewById(R.id.ratingBar);

		spinner = findViewById(R.id.spinner);
		scroll = findViewById(R.id.scroll);
		// The spinner and the scroll hold references to each other, and the spinner also updates
		// the formation button and the squad view.
		scroll.spinner = spinner;
		spinner.scroll = scroll;
		spinner.formationButton = formationButton;
		spinner.squad = squad;

		PlayerSelectView playerSelectView = findViewById(R.id.playerSelectView);
		playerSelectView.playerView = findViewById(R.id.bigCardView);
		playerSelectView.playerView.addShine();
		playerSelectView.setToggleListener(v -> squad.toggle());
		squad.setPlayerSelectView(playerSelectView);
		squad.setChemBar(true);

		num = this.getIntent().getIntExtra("num", 0);
		MySquadsActivity.SquadObject squadObject = tinyDB.getSquad(num);

		Gson gson = new Gson();

		// Slots 0 to 22 are read. A null entry leaves that slot empty. Every other entry is turned
		// into a PlayerEntity by writing it to JSON and parsing it back with the PlayerEntity
		// type.
		for (int i = 0; i < 23; i++) {
			if (squadObject.players.get(i) != null) {
				Type collectionType = new TypeToken<PlayerEntity>() {
				}.getType();
				PlayerEntity playerEntity = gson.fromJson(gson.toJson(squadObject.players.get(i)), collectionType);
				Player player = new Player(playerEntity);
				squad.setSquadPosition(player, i, false);
			}
		}


		// The formation is applied only after every player has been placed.
		squad.setFormation(squadObject.formation);
		formationButton.formation = squadObject.formation;
		PlayerSearch.setSearchViews(squad, this);
		searchButton = findViewById(R.id.searchButton);

	}


	@Override
	protected void onPause() {
		// The list keeps all 23 positions, with null marking an empty slot. If a player's id is no
		// longer found in the database, p is null, so that slot is saved as empty.
		ArrayList<PlayerEntity> players = new ArrayList<>();
		for (int i = 0; i < 23; i++) {
			if (squad.squad[i] == null) {
				players.add(null);
			} else {
				PlayerEntity p = playerDb.playerDao().findByID(squad.squad[i].id);
				if (p != null) {
					p.cardType = squad.squad[i].cardType;
					p.rating = squad.squad[i].rating;
					p.rating1 = squad.squad[i].rating1;
					p.rating2 = squad.squad[i].rating2;
					p.rating3 = squad.squad[i].rating3;
					p.rating4 = squad.squad[i].rating4;
					p.rating5 = squad.squad[i].rating5;
					p.rating6 = squad.squad[i].rating6;
				}
				players.add(p);
			}
		}
		// The first constructor argument is the entry at index num in tinyDB.getSquadList().
		MySquadsActivity.SquadObject newSquad = new MySquadsActivity.SquadObject(tinyDB.getSquadList().get(num), squad.rating, squad.chemistry, players, squad.formation);
		tinyDB.putObject("squad" + num, newSquad);
		// Only the active slot is mirrored into the top-level formation, rating and chemistry
		// keys.
		if (tinyDB.getActiveNum() == num) {
			tinyDB.putFormation(squad.formation);
			tinyDB.putInt("rating", squad.rating);
			tinyDB.putInt("chemistry", squad.chemistry);
		}
		super.onPause();
	}


}
