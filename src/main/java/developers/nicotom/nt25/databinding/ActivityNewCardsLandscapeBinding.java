/*
 * Binds the views of the landscape new-cards layout to typed final fields, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind fetches each required child by id and either throws at the first one that is absent
 * or passes them all to the private constructor.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.squadviews.NewCardsSquadView;
import developers.nicotom.nt25.views.PlayerViewBig;

@SuppressWarnings("all")
public final class ActivityNewCardsLandscapeBinding implements ViewBinding {
  /**
   * Also returned by getRoot. bind casts the given root to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerViewBig bigCardView;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  @NonNull
  public final PlayerSelectView playerSelectView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final NewCardsSquadView squad;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   */
  private ActivityNewCardsLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerViewBig bigCardView, @NonNull ChemistryThresholdsLayout chemistryThresholds,
      @NonNull PlayerSelectView playerSelectView, @NonNull RatingBarView ratingBar,
      @NonNull NewCardsSquadView squad, @NonNull TextView title) {
    this.rootView = rootView;
    this.bigCardView = bigCardView;
    this.chemistryThresholds = chemistryThresholds;
    this.playerSelectView = playerSelectView;
    this.ratingBar = ratingBar;
    this.squad = squad;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCardsLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCardsLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed and attaching is done by hand below, while the parent still supplies
    // layout params for the root. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_cards_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCardsLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the missing one.
    // Views are checked in field order, so when several are absent only the first is reported. A
    // found view of the wrong class fails on the assignment's cast instead.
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

      id = R.id.squad;
      NewCardsSquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNewCardsLandscapeBinding((ConstraintLayout) rootView, bigCardView,
          chemistryThresholds, playerSelectView, ratingBar, squad, title);
    }
    // Turns the numeric id into its resource name of the form package:type/entry, so a layout
    // without the squad view reports the entry squad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
