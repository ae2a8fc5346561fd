/*
 * Binds the not_enough_coins_toast layout: a LinearLayout root with an ImageView and a TextView.
 * inflate builds the tree and bind checks both children before creating the binding. The root is
 * exposed twice, as getRoot and as customToastLayoutId, because bind takes that field from the
 * root view itself.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;

public final class NotEnoughCoinsToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastLayoutId;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private NotEnoughCoinsToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayoutId, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastLayoutId = customToastLayoutId;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotEnoughCoinsToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotEnoughCoinsToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the layout root. Adding to parent happens only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.not_enough_coins_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotEnoughCoinsToastBinding bind(@NonNull View rootView) {
    int id;
    // Only image and text are searched for, so the reported id can only be one of those two.
    missingId: {
      // This field is the root, not a child, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout customToastLayoutId = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new NotEnoughCoinsToastBinding((LinearLayout) rootView, customToastLayoutId, image,
          text);
    }
    // The message names the first of image or text that the tree lacks, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
