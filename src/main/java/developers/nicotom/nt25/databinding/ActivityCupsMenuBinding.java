/*
 * Binds the activity_cups_menu layout, a FrameLayout root with two header views, a LinearLayout
 * and a CupScroll, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves header_title, headerView, linearLayout and scrollView in that order. If one
 * is missing it throws, naming the first missing id; otherwise it wraps all four with the root.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.CupsMenuActivity.CupScroll;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

@SuppressWarnings("ALL")
public final class ActivityCupsMenuBinding implements ViewBinding {
  /**
   * Root FrameLayout of the cups menu, exposed unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as CupScroll, so the view found under scrollView must be that class; a plain scroll view
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final CupScroll scrollView;

  private ActivityCupsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull LinearLayout linearLayout, @NonNull CupScroll scrollView) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCupsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, producing a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCupsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view the menu root, which bind requires. When
    // attachToParent is true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_cups_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCupsMenuBinding bind(@NonNull View rootView) {
    // Stores the id being resolved, so a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.header_title;
      ActivityHeaderView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // A lookup by id of a LinearLayout inside the root; this is not the root container.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CupScroll scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after all four children are found; a root of another type
      // throws ClassCastException.
      return new ActivityCupsMenuBinding((FrameLayout) rootView, headerTitle, headerView,
          linearLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
