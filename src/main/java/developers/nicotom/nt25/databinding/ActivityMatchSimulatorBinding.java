/*
 * Gives the match simulator activity typed access to thirteen required views: score, field, event,
 * cup and season progress views, two pregame headers, two squads, left and right containers, a
 * scroll view and the post-game view. inflate loads the activity_match_simulator layout and hands
 * its root to bind, which checks each id in turn beneath that root. Only a root that holds every
 * view yields an instance; a missing one raises a NullPointerException carrying that view's
 * resource name.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.MatchSimulatorActivity.CupProgressView;
import developers.nicotom.nt25.activities.MatchSimulatorActivity.EventView;
import developers.nicotom.nt25.activities.MatchSimulatorActivity.FieldView;
import developers.nicotom.nt25.activities.MatchSimulatorActivity.PostGameView;
import developers.nicotom.nt25.activities.MatchSimulatorActivity.PregameHeaderView;
import developers.nicotom.nt25.activities.MatchSimulatorActivity.ScoreView;
import developers.nicotom.nt25.activities.MatchSimulatorActivity.SeasonProgressView;
import developers.nicotom.nt25.squadviews.SquadView;

public final class ActivityMatchSimulatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CupProgressView cupProgress;

  @NonNull
  public final EventView eventView;

  @NonNull
  public final FieldView fieldView;

  /**
   * header1 and header2 share the PregameHeaderView type and are told apart only by the id each
   * was found under.
   */
  @NonNull
  public final PregameHeaderView header1;

  @NonNull
  public final PregameHeaderView header2;

  @NonNull
  public final RelativeLayout leftView;

  @NonNull
  public final PostGameView postGame;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SeasonProgressView seasonProgress;

  /**
   * squad1 and squad2 are two SquadView instances distinguished only by their ids, so swapping
   * those ids in the layout swaps what each field refers to.
   */
  @NonNull
  public final SquadView squad1;

  @NonNull
  public final SquadView squad2;

  private ActivityMatchSimulatorBinding(@NonNull RelativeLayout rootView,
      @NonNull CupProgressView cupProgress, @NonNull EventView eventView,
      @NonNull FieldView fieldView, @NonNull PregameHeaderView header1,
      @NonNull PregameHeaderView header2, @NonNull RelativeLayout leftView,
      @NonNull PostGameView postGame, @NonNull RelativeLayout rightView,
      @NonNull ScoreView scoreView, @NonNull ScrollView scroll,
      @NonNull SeasonProgressView seasonProgress, @NonNull SquadView squad1,
      @NonNull SquadView squad2) {
    this.rootView = rootView;
    this.cupProgress = cupProgress;
    this.eventView = eventView;
    this.fieldView = fieldView;
    this.header1 = header1;
    this.header2 = header2;
    this.leftView = leftView;
    this.postGame = postGame;
    this.rightView = rightView;
    this.scoreView = scoreView;
    this.scroll = scroll;
    this.seasonProgress = seasonProgress;
    this.squad1 = squad1;
    this.squad2 = squad2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and attachToParent false; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return the parent;
    // this way bind always receives the layout's own root, and attaching is done afterwards when
    // requested.
    View root = inflater.inflate(R.layout.activity_match_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSimulatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order below, so when several views are absent only the first of them
    // (cupProgress before eventView, and so on) is reported.
    missingId: {
      id = R.id.cupProgress;
      // findChildViewById searches the children of rootView, so an id set on the root itself would
      // not be matched here.
      CupProgressView cupProgress = ViewBindings.findChildViewById(rootView, id);
      if (cupProgress == null) {
        break missingId;
      }

      id = R.id.eventView;
      EventView eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      id = R.id.fieldView;
      FieldView fieldView = ViewBindings.findChildViewById(rootView, id);
      if (fieldView == null) {
        break missingId;
      }

      id = R.id.header1;
      PregameHeaderView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      PregameHeaderView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.leftView;
      RelativeLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.postGame;
      PostGameView postGame = ViewBindings.findChildViewById(rootView, id);
      if (postGame == null) {
        break missingId;
      }

      id = R.id.rightView;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.scoreView;
      ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.seasonProgress;
      SeasonProgressView seasonProgress = ViewBindings.findChildViewById(rootView, id);
      if (seasonProgress == null) {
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

      // All thirteen views are non-null at this point, matching the @NonNull fields; the root must
      // be a RelativeLayout or the cast throws.
      return new ActivityMatchSimulatorBinding((RelativeLayout) rootView, cupProgress, eventView,
          fieldView, header1, header2, leftView, postGame, rightView, scoreView, scroll,
          seasonProgress, squad1, squad2);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
