/*
 * Binds the home fragment layout to typed fields for three custom buttons nested in
 * HomeMenuActivity.HomeFragment, plus the root LinearLayout, which is exposed under
 * constraintLayout. Inflating through either overload ends in bind. bind resolves the buttons in
 * order and throws with the absent id if any is not found, so callers only ever get a fully filled
 * binding.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the root itself, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final HomeMenuActivity.HomeFragment.NewCardsButton newPlayers;

  @NonNull
  public final HomeMenuActivity.HomeFragment.SBCButton sbcs;

  @NonNull
  public final HomeMenuActivity.HomeFragment.TradingButton tradingButton;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout,
      @NonNull HomeMenuActivity.HomeFragment.NewCardsButton newPlayers,
      @NonNull HomeMenuActivity.HomeFragment.SBCButton sbcs,
      @NonNull HomeMenuActivity.HomeFragment.TradingButton tradingButton) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.newPlayers = newPlayers;
    this.sbcs = sbcs;
    this.tradingButton = tradingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater uses parent for layout params only; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast of the root comes before any id is assigned. That holds because every break
      // below follows an assignment to id, which the message step depends on.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.new_players;
      HomeMenuActivity.HomeFragment.NewCardsButton newPlayers =
          ViewBindings.findChildViewById(rootView, id);
      if (newPlayers == null) {
        break missingId;
      }

      id = R.id.sbcs;
      // If new_players was found but this lookup fails, id already holds the sbcs id, so the
      // message names sbcs.
      HomeMenuActivity.HomeFragment.SBCButton sbcs = ViewBindings.findChildViewById(rootView, id);
      if (sbcs == null) {
        break missingId;
      }

      id = R.id.tradingButton;
      HomeMenuActivity.HomeFragment.TradingButton tradingButton =
          ViewBindings.findChildViewById(rootView, id);
      if (tradingButton == null) {
        break missingId;
      }

      // All three lookups succeeded at this point, so every field of the new binding is non-null.
      return new FragmentHomeBinding((LinearLayout) rootView, constraintLayout, newPlayers, sbcs,
          tradingButton);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
