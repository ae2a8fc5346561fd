/*
 * Binds the activity_squad_editor_landscape layout to an object whose nine final fields reach the
 * squad editor, formation spinner and scroll, formation and mySquads buttons, player selector, big
 * card, rating bar and chemistry thresholds. Both inflate overloads hand the new root to bind, the
 * sole creator of instances, so a caller never holds a binding with a null field. bind checks the
 * nine IDs in a fixed order and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivitySquadEditorLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerViewBig bigCardView;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  /**
   * Typed as FormationButton, a class nested in SquadEditorView, so the view under R.id.formation
   * must be of that class.
   */
  @NonNull
  public final FormationButton formation;

  @NonNull
  public final MySquadsButton mySquads;

  @NonNull
  public final PlayerSelectView playerSelectView;

  @NonNull
  public final RatingBarView ratingBar;

  /**
   * FormationScroll is nested in FormationSpinner; scroll and spinner are separate views with
   * separate IDs.
   */
  @NonNull
  public final FormationScroll scroll;

  @NonNull
  public final FormationSpinner spinner;

  @NonNull
  public final SquadEditorView squad;

  /**
   * Private; the ten arguments are stored unchanged and are all non-null, since bind calls this
   * only after every check passes.
   */
  private ActivitySquadEditorLandscapeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySquadEditorLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquadEditorLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while
    // keeping it as the returned view for bind; addView below then attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_squad_editor_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquadEditorLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one exit: each sets id first, so breaking out leaves id at the failing
    // lookup, e.g. a layout lacking both scroll and spinner reports scroll, the earlier of the
    // two.
    missingId: {
      id = R.id.bigCardView;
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

      // The root cast requires the layout's root element to be a ConstraintLayout.
      return new ActivitySquadEditorLandscapeBinding((ConstraintLayout) rootView, bigCardView,
          chemistryThresholds, formation, mySquads, playerSelectView, ratingBar, scroll, spinner,
          squad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
