/*
 * Binds the activity_sbc_squad_portrait layout to an object exposing its big card, chemistry
 * thresholds, player selector, rating bar and squad view as final fields, the same set the
 * landscape binding exposes. Callers obtain an instance through inflate, which always passes the
 * inflated root to bind, or through bind directly on a root they already have.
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

public final class ActivitySbcSquadPortraitBinding implements ViewBinding {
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

  private ActivitySbcSquadPortraitBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySbcSquadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached and receives no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbcSquadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true the root is added manually
    // below, which dereferences parent, so a null parent is only valid with attachToParent false.
    View root = inflater.inflate(R.layout.activity_sbc_squad_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbcSquadPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; because id is updated before each
    // lookup, the error path below reports exactly that ID, so with bigCardView and squad both
    // absent only bigCardView is named.
    missingId: {
      id = R.id.bigCardView;
      // The generic result takes the variable's type, so a view carrying this ID but of another
      // class raises ClassCastException here rather than returning null.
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

      return new ActivitySbcSquadPortraitBinding((ConstraintLayout) rootView, bigCardView,
          chemistryThresholds, playerSelectView, ratingBar, squad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
