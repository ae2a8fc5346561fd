/*
 * Wraps the player_purchased_toast layout: inflate builds the view tree from the layout resource
 * and passes its root to bind, which looks up the big card view and the text view by ID and stores
 * them with the root in final fields. The root must be a LinearLayout, and it is exposed both
 * through getRoot and as playerPurchasedToast1, so both refer to the same object. If a required
 * child cannot be found, bind throws instead of returning a partly filled binding.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.views.PlayerViewBig;

public final class PlayerPurchasedToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerViewBig bigcardPurchased;

  @NonNull
  public final LinearLayout playerPurchasedToast1;

  @NonNull
  public final TextView text;

  private PlayerPurchasedToastBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerViewBig bigcardPurchased, @NonNull LinearLayout playerPurchasedToast1,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bigcardPurchased = bigcardPurchased;
    this.playerPurchasedToast1 = playerPurchasedToast1;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPurchasedToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPurchasedToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.player_purchased_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPurchasedToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bigcard_purchased;
      PlayerViewBig bigcardPurchased = ViewBindings.findChildViewById(rootView, id);
      if (bigcardPurchased == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout playerPurchasedToast1 = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PlayerPurchasedToastBinding((LinearLayout) rootView, bigcardPurchased,
          playerPurchasedToast1, text);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view in
    // lookup order, in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
