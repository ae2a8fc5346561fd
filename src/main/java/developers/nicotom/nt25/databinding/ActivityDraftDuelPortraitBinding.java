/*
 * Gives typed, non-null fields for the views of the portrait draft duel layout, covering squads,
 * summaries, progress views, a timer, and a yes/no exit dialogue. Callers get an instance from
 * either inflate overload, which inflates R.layout.activity_draft_duel_portrait and forwards the
 * root to bind, or by calling bind directly on a tree that is already inflated. bind resolves
 * every child view by its id, one after another, and builds the binding only after the last lookup
 * succeeds. The private constructor therefore receives a complete set of views. The first absent
 * view causes a NullPointerException carrying that view's resource name. The root must be a
 * FrameLayout, and it doubles as the main field.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.DraftPicksView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.activities.DraftDuelActivity.ArenaProgressView;
import developers.nicotom.nt25.activities.DraftDuelActivity.ContinueButton;
import developers.nicotom.nt25.activities.DraftDuelActivity.OnlineDraftSummaryView;
import developers.nicotom.nt25.activities.DraftDuelActivity.RankProgressView;
import developers.nicotom.nt25.activities.DraftDuelActivity.TieBreakView;
import developers.nicotom.nt25.squadviews.DraftDuelSquadView;
import developers.nicotom.nt25.squadviews.DraftDuelSquadView.DraftDuelTimerView;
import developers.nicotom.nt25.squadviews.DraftDuelSquadView.SeeOpponentsTeamButton;
import developers.nicotom.nt25.squadviews.SquadView;

public final class ActivityDraftDuelPortraitBinding implements ViewBinding {
  /**
   * This holds the same object as main; both come from casting the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArenaProgressView arenaProgressView;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  @NonNull
  public final LinearLayout confirmExitDialogue;

  @NonNull
  public final TextView confirmdescription;

  @NonNull
  public final ContinueButton continueButton;

  @NonNull
  public final LinearLayout draftDuelSquads;

  @NonNull
  public final DraftPicksView draftPicks;

  @NonNull
  public final TextView exit11;

  @NonNull
  public final TextView exit22;

  /**
   * This is the root FrameLayout itself rather than a child found by id, so it is always present
   * whenever bind succeeds.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final Button no;

  @NonNull
  public final RankProgressView rankProgressView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final SeeOpponentsTeamButton seeOpponentsTeams;

  @NonNull
  public final DraftDuelSquadView squad;

  @NonNull
  public final SquadView squad1;

  @NonNull
  public final SquadView squad2;

  @NonNull
  public final OnlineDraftSummaryView summary1;

  @NonNull
  public final OnlineDraftSummaryView summary2;

  @NonNull
  public final SquadView theirSquad;

  @NonNull
  public final TieBreakView tieBreak;

  @NonNull
  public final DraftDuelTimerView timer;

  @NonNull
  public final Button yes;

  /**
   * Only bind calls this constructor, after checking each argument for null. Callers cannot create
   * a binding with a gap in it.
   */
  private ActivityDraftDuelPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull ArenaProgressView arenaProgressView,
      @NonNull ChemistryThresholdsLayout chemistryThresholds,
      @NonNull LinearLayout confirmExitDialogue, @NonNull TextView confirmdescription,
      @NonNull ContinueButton continueButton, @NonNull LinearLayout draftDuelSquads,
      @NonNull DraftPicksView draftPicks, @NonNull TextView exit11, @NonNull TextView exit22,
      @NonNull FrameLayout main, @NonNull Button no, @NonNull RankProgressView rankProgressView,
      @NonNull RatingBarView ratingBar, @NonNull SeeOpponentsTeamButton seeOpponentsTeams,
      @NonNull DraftDuelSquadView squad, @NonNull SquadView squad1, @NonNull SquadView squad2,
      @NonNull OnlineDraftSummaryView summary1, @NonNull OnlineDraftSummaryView summary2,
      @NonNull SquadView theirSquad, @NonNull TieBreakView tieBreak,
      @NonNull DraftDuelTimerView timer, @NonNull Button yes) {
    this.rootView = rootView;
    this.arenaProgressView = arenaProgressView;
    this.chemistryThresholds = chemistryThresholds;
    this.confirmExitDialogue = confirmExitDialogue;
    this.confirmdescription = confirmdescription;
    this.continueButton = continueButton;
    this.draftDuelSquads = draftDuelSquads;
    this.draftPicks = draftPicks;
    this.exit11 = exit11;
    this.exit22 = exit22;
    this.main = main;
    this.no = no;
    this.rankProgressView = rankProgressView;
    this.ratingBar = ratingBar;
    this.seeOpponentsTeams = seeOpponentsTeams;
    this.squad = squad;
    this.squad1 = squad1;
    this.squad2 = squad2;
    this.summary1 = summary1;
    this.summary2 = summary2;
    this.theirSquad = theirSquad;
    this.tieBreak = tieBreak;
    this.timer = timer;
    this.yes = yes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftDuelPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching. The result is a detached tree whose root
    // has no layout params taken from a container, and the caller must add it somewhere or set it
    // as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftDuelPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches the root itself. The
    // parent, when present, only supplies layout params for the root, and attaching happens below
    // only if requested.
    View root = inflater.inflate(R.layout.activity_draft_duel_portrait, parent, false);
    if (attachToParent) {
      // This branch assumes parent is non-null; asking to attach with a null parent fails here
      // with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can be used on a tree inflated elsewhere, as long as it contains every id below and its
   * root is a FrameLayout. The lookups run in the order written, and the first failure ends the
   * method, so any later missing ids go unreported until that one is added.
   */
  @NonNull
  public static ActivityDraftDuelPortraitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Each failed lookup jumps past the return with id still holding the value just assigned. This
    // leaves the code after the block knowing exactly which view was missing.
    missingId: {
      id = R.id.arenaProgressView;
      // The generic findChildViewById infers its return type from the variable it is assigned to.
      // If a view with this id exists but is of a different class, the code throws a
      // ClassCastException rather than returning null.
      ArenaProgressView arenaProgressView = ViewBindings.findChildViewById(rootView, id);
      if (arenaProgressView == null) {
        break missingId;
      }

      id = R.id.chemistryThresholds;
      ChemistryThresholdsLayout chemistryThresholds = ViewBindings.findChildViewById(rootView, id);
      if (chemistryThresholds == null) {
        break missingId;
      }

      id = R.id.confirm_exit_dialogue;
      LinearLayout confirmExitDialogue = ViewBindings.findChildViewById(rootView, id);
      if (confirmExitDialogue == null) {
        break missingId;
      }

      id = R.id.confirmdescription;
      TextView confirmdescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmdescription == null) {
        break missingId;
      }

      id = R.id.continueButton;
      ContinueButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.draftDuelSquads;
      LinearLayout draftDuelSquads = ViewBindings.findChildViewById(rootView, id);
      if (draftDuelSquads == null) {
        break missingId;
      }

      id = R.id.draftPicks;
      DraftPicksView draftPicks = ViewBindings.findChildViewById(rootView, id);
      if (draftPicks == null) {
        break missingId;
      }

      id = R.id.exit_11;
      TextView exit11 = ViewBindings.findChildViewById(rootView, id);
      if (exit11 == null) {
        break missingId;
      }

      id = R.id.exit_22;
      TextView exit22 = ViewBindings.findChildViewById(rootView, id);
      if (exit22 == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById looks only below the
      // root. A root that is not a FrameLayout throws a ClassCastException here, after the nine
      // earlier lookups have passed.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.rankProgressView;
      RankProgressView rankProgressView = ViewBindings.findChildViewById(rootView, id);
      if (rankProgressView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.seeOpponentsTeams;
      SeeOpponentsTeamButton seeOpponentsTeams = ViewBindings.findChildViewById(rootView, id);
      if (seeOpponentsTeams == null) {
        break missingId;
      }

      id = R.id.squad;
      DraftDuelSquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      id = R.id.squad1;
      SquadView squad1 = ViewBindings.findChildViewById(rootView, id);
      if (squad1 == null) {
        break missingId;
      }

      id = R.id.squad2;
      SquadView squad2 = ViewBindings.findChildViewById(rootView, id);
      if (squad2 == null) {
        break missingId;
      }

      id = R.id.summary1;
      OnlineDraftSummaryView summary1 = ViewBindings.findChildViewById(rootView, id);
      if (summary1 == null) {
        break missingId;
      }

      id = R.id.summary2;
      OnlineDraftSummaryView summary2 = ViewBindings.findChildViewById(rootView, id);
      if (summary2 == null) {
        break missingId;
      }

      id = R.id.theirSquad;
      SquadView theirSquad = ViewBindings.findChildViewById(rootView, id);
      if (theirSquad == null) {
        break missingId;
      }

      id = R.id.tieBreak;
      TieBreakView tieBreak = ViewBindings.findChildViewById(rootView, id);
      if (tieBreak == null) {
        break missingId;
      }

      id = R.id.timer;
      DraftDuelTimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, and the root is cast a second time for the
      // rootView field, giving the same object as main.
      return new ActivityDraftDuelPortraitBinding((FrameLayout) rootView, arenaProgressView,
          chemistryThresholds, confirmExitDialogue, confirmdescription, continueButton,
          draftDuelSquads, draftPicks, exit11, exit22, main, no, rankProgressView, ratingBar,
          seeOpponentsTeams, squad, squad1, squad2, summary1, summary2, theirSquad, tieBreak, timer,
          yes);
    }
    // getResourceName maps the leftover numeric id to its full resource name, so a missing yes
    // button, for example, is reported by a name that ends in yes rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers are not forced to catch it; a
    // mismatch between the layout and this class surfaces at the point of inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
