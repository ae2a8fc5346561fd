/*
 * Wraps the activity_squad_editor_portrait layout, exposing the same nine views as the landscape
 * squad editor binding: big card, chemistry thresholds, formation and mySquads buttons, player
 * selector, rating bar, formation scroll, formation spinner and squad editor. Callers get an
 * instance from inflate or bind; inflate always ends in bind, and bind builds the object only when
 * every view is found under a ConstraintLayout root. The first ID that fails is turned into its
 * resource name and thrown in a NullPointerException.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.FormationSpinner;
import developers.nicotom.nt25.FormationSpinner.FormationScroll;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.squadviews.SquadEditorView;
import developers.nicotom.nt25.squadviews.SquadEditorView.FormationButton;
import developers.nicotom.nt25.squadviews.SquadEditorView.MySquadsButton;
import developers.nicotom.nt25.views.PlayerViewBig;

public final class ActivitySquadEditorPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerViewBig bigCardView;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  @NonNull
  public final FormationButton formation;

  /**
   * MySquadsButton is a nested class of SquadEditorView, so the view under R.id.mySquads must be
   * that class.
   */
  @NonNull
  public final MySquadsButton mySquads;

  @NonNull
  public final PlayerSelectView playerSelectView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final FormationScroll scroll;

  @NonNull
  public final FormationSpinner spinner;

  @NonNull
  public final SquadEditorView squad;

  /**
   * Reached only from bind, so every stored reference has already passed its null check.
   */
  private ActivitySquadEditorPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerViewBig bigCardView, @NonNull ChemistryThresholdsLayout chemistryThresholds,
      @NonNull FormationButton formation, @NonNull MySquadsButton mySquads,
      @NonNull PlayerSelectView playerSelectView, @NonNull RatingBarView ratingBar,
      @NonNull FormationScroll scroll, @NonNull FormationSpinner spinner,
      @NonNull SquadEditorView squad) {
    this.rootView = rootView;
    this.bigCardView = bigCardView;
    this.chemistryThresholds = chemistryThresholds;
    this.formation = formation;
    this.mySquads = mySquads;
    this.playerSelectView = playerSelectView;
    this.ratingBar = ratingBar;
    this.scroll = scroll;
    this.spinner = spinner;
    this.squad = squad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquadEditorPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquadEditorPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, not the parent; the
    // parent still supplies layout params, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_squad_editor_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquadEditorPortraitBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all nine checks one failure path; since id is reassigned before
    // every lookup, a break leaves it at the ID that came back null.
    missingId: {
      id = R.id.bigCardView;
      // The result is cast to the variable's type, so a view with this ID of another class throws
      // ClassCastException instead of returning null.
      PlayerViewBig bigCardView = ViewBindings.findChildViewById(rootView, id);
      if (bigCardView == null) {
        break missingId;
      }

      id = R.id.chemistryThresholds;
      ChemistryThresholdsLayout chemistryThresholds = ViewBindings.findChildViewById(rootView, id);
      if (chemistryThresholds == null) {
        break missingId;
      }

      id = R.id.formation;
      FormationButton formation = ViewBindings.findChildViewById(rootView, id);
      if (formation == null) {
        break missingId;
      }

      id = R.id.mySquads;
      MySquadsButton mySquads = ViewBindings.findChildViewById(rootView, id);
      if (mySquads == null) {
        break missingId;
      }

      id = R.id.playerSelectView;
      PlayerSelectView playerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (playerSelectView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      FormationScroll scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner;
      FormationSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.squad;
      SquadEditorView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      return new ActivitySquadEditorPortraitBinding((ConstraintLayout) rootView, bigCardView,
          chemistryThresholds, formation, mySquads, playerSelectView, ratingBar, scroll, spinner,
          squad);
    }
    // Resource names are package:id/name strings, so an absent squad view is reported by name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
