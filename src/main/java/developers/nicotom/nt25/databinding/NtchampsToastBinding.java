/*
 * Binds the ntchamps_toast layout: a LinearLayout root with an ImageView and a TextView, held in
 * final fields. The inflate overloads create the tree and delegate to bind. bind requires both
 * children and throws naming the first one absent. customToastLayoutId and getRoot return the same
 * root object.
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

public final class NtchampsToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastLayoutId;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private NtchampsToastBinding(@NonNull LinearLayout rootView,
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
  public static NtchampsToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NtchampsToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays unattached during inflation so it is what bind gets. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ntchamps_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NtchampsToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken directly from the root, so this field can never be the missing view. A
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout customToastLayoutId = (LinearLayout) rootView;

      // image is checked before text; if both are missing, the error names image.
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

      return new NtchampsToastBinding((LinearLayout) rootView, customToastLayoutId, image, text);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
