/*
 * Exposes the club fragment layout through typed fields for three custom buttons nested in
 * HomeMenuActivity.ClubFragment, plus the root LinearLayout. The inflate overloads inflate the
 * layout and pass the root to bind. bind searches for each button in a fixed order and either
 * returns a complete binding or throws, naming the first id it could not find.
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

public final class FragmentClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field takes the id myPlayers while its class is MyCardsButton; a view of another class
   * under this id fails the typed assignment in bind.
   */
  @NonNull
  public final HomeMenuActivity.ClubFragment.MyCardsButton myPlayers;

  @NonNull
  public final HomeMenuActivity.ClubFragment.ObjectivesButton objectivesButton;

  @NonNull
  public final HomeMenuActivity.ClubFragment.XPRewardsButton xpRewardsButton;

  private FragmentClubBinding(@NonNull LinearLayout rootView,
      @NonNull HomeMenuActivity.ClubFragment.MyCardsButton myPlayers,
      @NonNull HomeMenuActivity.ClubFragment.ObjectivesButton objectivesButton,
      @NonNull HomeMenuActivity.ClubFragment.XPRewardsButton xpRewardsButton) {
    this.rootView = rootView;
    this.myPlayers = myPlayers;
    this.objectivesButton = objectivesButton;
    this.xpRewardsButton = xpRewardsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go myPlayers, objectives_button, xp_rewards_button, and id is updated before each
    // one so a break reports the right view.
    missingId: {
      id = R.id.myPlayers;
      HomeMenuActivity.ClubFragment.MyCardsButton myPlayers =
          ViewBindings.findChildViewById(rootView, id);
      if (myPlayers == null) {
        break missingId;
      }

      id = R.id.objectives_button;
      HomeMenuActivity.ClubFragment.ObjectivesButton objectivesButton =
          ViewBindings.findChildViewById(rootView, id);
      if (objectivesButton == null) {
        break missingId;
      }

      id = R.id.xp_rewards_button;
      HomeMenuActivity.ClubFragment.XPRewardsButton xpRewardsButton =
          ViewBindings.findChildViewById(rootView, id);
      if (xpRewardsButton == null) {
        break missingId;
      }

      // Casting the root happens only after all three buttons were found; a non-LinearLayout root
      // throws ClassCastException here.
      return new FragmentClubBinding((LinearLayout) rootView, myPlayers, objectivesButton,
          xpRewardsButton);
    }
    // The id left by the failing step becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
