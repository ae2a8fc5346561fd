/*
 * Holds typed references to the five required views of the activity_sbc_squad_landscape layout, so
 * the activity reaches the big card, chemistry thresholds, player selector, rating bar and squad
 * view without further lookups. Both inflate overloads end in bind, the only place an instance is
 * built, and bind refuses to build one unless every view is found.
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
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.squadviews.SBCSquadView;
import developers.nicotom.nt25.views.PlayerViewBig;

public final class ActivitySbcSquadLandscapeBinding implements ViewBinding {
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
  public final SBCSquadView squad;

  /**
   * Private, so each instance comes from bind after all five lookups succeeded.
   */
  private ActivitySbcSquadLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerViewBig bigCardView, @NonNull ChemistryThresholdsLayout chemistryThresholds,
      @NonNull PlayerSelectView playerSelectView, @NonNull RatingBarView ratingBar,
      @NonNull SBCSquadView squad) {
    this.rootView = rootView;
    this.bigCardView = bigCardView;
    this.chemistryThresholds = chemistryThresholds;
    this.playerSelectView = playerSelectView;
    this.ratingBar = ratingBar;
    this.squad = squad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbcSquadLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbcSquadLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching happens in the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_sbc_squad_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbcSquadLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path; id is assigned before each lookup, so
    // after a break it still names the view that failed, e.g. a missing ratingBar is reported even
    // when the three views before it were found.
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
      SBCSquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySbcSquadLandscapeBinding((ConstraintLayout) rootView, bigCardView,
          chemistryThresholds, playerSelectView, ratingBar, squad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
