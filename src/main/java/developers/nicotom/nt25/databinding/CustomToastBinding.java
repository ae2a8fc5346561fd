/*
 * Gives typed access to the custom toast layout: a large and a small text view, an image, and the
 * root LinearLayout. The inflate overloads build the view tree and hand it to bind. bind fills
 * every field or throws, naming the first required view it did not find.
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

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigText;

  /**
   * Set to the root itself in bind, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout customToastLayoutId;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView smallText;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull TextView bigText,
      @NonNull LinearLayout customToastLayoutId, @NonNull ImageView image,
      @NonNull TextView smallText) {
    this.rootView = rootView;
    this.bigText = bigText;
    this.customToastLayoutId = customToastLayoutId;
    this.image = image;
    this.smallText = smallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout params; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order big_text, image, small_text, and id is updated before each one, so
    // a break reports exactly the view that was not found.
    missingId: {
      id = R.id.big_text;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; no id lookup is
      // involved.
      LinearLayout customToastLayoutId = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.small_text;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, bigText, customToastLayoutId, image,
          smallText);
    }
    // Builds the message from the resource name of the id left in place by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
