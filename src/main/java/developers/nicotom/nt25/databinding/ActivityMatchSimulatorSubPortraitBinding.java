/*
 * Binds the portrait substitution layout of the match simulator, exposing its chemistry thresholds
 * layout, rating bar, substitution squad view and title text as fields. The layout is inflated
 * unattached, optionally added to a parent, and then passed to bind. bind requires all four
 * children and throws, naming the first absent id, if any is missing.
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
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.squadviews.SubstitutionSquadView;

public final class ActivityMatchSimulatorSubPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final SubstitutionSquadView squad;

  @NonNull
  public final TextView title;

  private ActivityMatchSimulatorSubPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChemistryThresholdsLayout chemistryThresholds, @NonNull RatingBarView ratingBar,
      @NonNull SubstitutionSquadView squad, @NonNull TextView title) {
    this.rootView = rootView;
    this.chemistryThresholds = chemistryThresholds;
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
  public static ActivityMatchSimulatorSubPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSimulatorSubPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root, which bind needs; the parent,
    // when given, only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_match_simulator_sub_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSimulatorSubPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If any of the four lookups returns null, control jumps past the return to the error path;
    // for example, a layout lacking ratingBar fails after chemistryThresholds is found and before
    // squad is tried.
    missingId: {
      id = R.id.chemistryThresholds;
      ChemistryThresholdsLayout chemistryThresholds = ViewBindings.findChildViewById(rootView, id);
      if (chemistryThresholds == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.squad;
      SubstitutionSquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMatchSimulatorSubPortraitBinding((ConstraintLayout) rootView,
          chemistryThresholds, ratingBar, squad, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
