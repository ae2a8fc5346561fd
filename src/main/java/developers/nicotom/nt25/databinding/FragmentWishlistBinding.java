/*
 * Binds the fragment_wishlist layout: a FrameLayout root with an add button, a ScrollView and a
 * LinearLayout, held in final fields. inflate builds the view tree and bind resolves each child by
 * id. The binding is only constructed once every lookup has succeeded, so callers never see a
 * partly filled instance.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.WishlistAndTradePileActivity.WishlistFragment.AddButton;

public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddButton wishlistAdd;

  @NonNull
  public final LinearLayout wishlistLayout;

  @NonNull
  public final ScrollView wishlistScroll;

  private FragmentWishlistBinding(@NonNull FrameLayout rootView, @NonNull AddButton wishlistAdd,
      @NonNull LinearLayout wishlistLayout, @NonNull ScrollView wishlistScroll) {
    this.rootView = rootView;
    this.wishlistAdd = wishlistAdd;
    this.wishlistLayout = wishlistLayout;
    this.wishlistScroll = wishlistScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only provides layout params; attachToRoot stays false so the layout root is
    // what bind receives. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    int id;
    // Checks run wishlistAdd, then wishlistLayout, then wishlistScroll. If only wishlistLayout is
    // missing, the first check passes, the second breaks, and the error names wishlistLayout.
    missingId: {
      id = R.id.wishlistAdd;
      AddButton wishlistAdd = ViewBindings.findChildViewById(rootView, id);
      if (wishlistAdd == null) {
        break missingId;
      }

      id = R.id.wishlistLayout;
      LinearLayout wishlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishlistLayout == null) {
        break missingId;
      }

      id = R.id.wishlistScroll;
      ScrollView wishlistScroll = ViewBindings.findChildViewById(rootView, id);
      if (wishlistScroll == null) {
        break missingId;
      }

      // The cast depends on the layout root being a FrameLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentWishlistBinding((FrameLayout) rootView, wishlistAdd, wishlistLayout,
          wishlistScroll);
    }
    // The error is thrown only after a break, and id then holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
