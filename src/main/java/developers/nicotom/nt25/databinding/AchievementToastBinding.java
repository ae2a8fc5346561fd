/*
 * Holds direct references to the views of the achievement_toast layout, so callers can reach its
 * image, coin count and text without looking them up. Both inflate overloads inflate that layout
 * and pass the new root to bind. bind finds each child by id and throws if any is absent, and it
 * can also be called on a root the caller inflated. The root LinearLayout is exposed both through
 * getRoot and as achievementToast1.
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

@SuppressWarnings("ALL")
public final class AchievementToastBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it is the same object as achievementToast1, because bind passes
   * the one cast root to both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView achievementImage;

  @NonNull
  public final LinearLayout achievementToast1;

  @NonNull
  public final TextView coinsNumber;

  @NonNull
  public final TextView text;

  private AchievementToastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView achievementImage, @NonNull LinearLayout achievementToast1,
      @NonNull TextView coinsNumber, @NonNull TextView text) {
    this.rootView = rootView;
    this.achievementImage = achievementImage;
    this.achievementToast1 = achievementToast1;
    this.coinsNumber = coinsNumber;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while the
    // inflater still returns the layout's own root, which is what bind needs. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.achievement_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementToastBinding bind(@NonNull View rootView) {
    // Keeps the id that was last looked up, so after any break the exception names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.achievement_image;
      ImageView achievementImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementImage == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the container that is the
      // root itself is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout achievementToast1 = (LinearLayout) rootView;

      id = R.id.coins_number;
      TextView coinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinsNumber == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AchievementToastBinding((LinearLayout) rootView, achievementImage,
          achievementToast1, coinsNumber, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
