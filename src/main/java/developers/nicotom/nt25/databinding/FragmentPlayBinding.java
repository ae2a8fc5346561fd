/*
 * Binds the play fragment layout to typed fields for the draft and seasons buttons and the
 * NTChampsTimerView, all nested in HomeMenuActivity.PlayFragment, plus the root LinearLayout
 * exposed as constraintLayout. Each inflate overload inflates the layout and passes the root to
 * bind. bind looks up the three views in a fixed order and either returns a complete binding or
 * throws, naming the first absent id.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.HomeMenuActivity;

public final class FragmentPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, the same LinearLayout that getRoot returns; bind never searches for
   * it.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final HomeMenuActivity.PlayFragment.DraftButton draftButton;

  @NonNull
  public final HomeMenuActivity.PlayFragment.NTChampsTimerView ntchampstime;

  @NonNull
  public final HomeMenuActivity.PlayFragment.SeasonsButton seasonsButton;

  private FragmentPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout,
      @NonNull HomeMenuActivity.PlayFragment.DraftButton draftButton,
      @NonNull HomeMenuActivity.PlayFragment.NTChampsTimerView ntchampstime,
      @NonNull HomeMenuActivity.PlayFragment.SeasonsButton seasonsButton) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.draftButton = draftButton;
    this.ntchampstime = ntchampstime;
    this.seasonsButton = seasonsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the attach step below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup
      // runs.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      // Order is draftButton, ntchampstime, seasonsButton. Each id is stored before its lookup, so
      // a break leaves id on the first view not found.
      id = R.id.draftButton;
      HomeMenuActivity.PlayFragment.DraftButton draftButton =
          ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.ntchampstime;
      HomeMenuActivity.PlayFragment.NTChampsTimerView ntchampstime =
          ViewBindings.findChildViewById(rootView, id);
      if (ntchampstime == null) {
        break missingId;
      }

      id = R.id.seasonsButton;
      HomeMenuActivity.PlayFragment.SeasonsButton seasonsButton =
          ViewBindings.findChildViewById(rootView, id);
      if (seasonsButton == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null views, so the binding is never
      // partially filled.
      return new FragmentPlayBinding((LinearLayout) rootView, constraintLayout, draftButton,
          ntchampstime, seasonsButton);
    }
    // Converts the id from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
