/*
 * Binds the eight required child views of the pack contents layout, whose root is a FrameLayout,
 * to typed final fields. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each id in a fixed order and throws naming the first absent one, or otherwise passes
 * all views to the private constructor. The quick-sell, send-to-club and set progress views are
 * classes nested in PackContentsActivity, so the layout must declare views of exactly those types.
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
import developers.nicotom.nt25.activities.PackContentsActivity.QuickSellButton;
import developers.nicotom.nt25.activities.PackContentsActivity.SendToClubButton;
import developers.nicotom.nt25.activities.PackContentsActivity.SetsProgressCounter;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.LockableScrollView;

@SuppressWarnings("all")
public final class ActivityPackContentsBinding implements ViewBinding {
  /**
   * Also returned by getRoot. bind casts the root to FrameLayout, so any other root type throws a
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final QuickSellButton quickSell;

  @NonNull
  public final LockableScrollView scroll;

  /**
   * setsCounter1 and setsCounter2 share a type but come from distinct ids, setsCounter1 and
   * setsCounter2. Each is checked separately, so the layout needs both.
   */
  @NonNull
  public final SetsProgressCounter setsCounter1;

  @NonNull
  public final SetsProgressCounter setsCounter2;

  @NonNull
  public final SendToClubButton toClub;

  /**
   * Private, so instances come only from bind, once all eight views are found non-null.
   */
  private ActivityPackContentsBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull LinearLayout linearLayout, @NonNull QuickSellButton quickSell,
      @NonNull LockableScrollView scroll, @NonNull SetsProgressCounter setsCounter1,
      @NonNull SetsProgressCounter setsCounter2, @NonNull SendToClubButton toClub) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.linearLayout = linearLayout;
    this.quickSell = quickSell;
    this.scroll = scroll;
    this.setsCounter1 = setsCounter1;
    this.setsCounter2 = setsCounter2;
    this.toClub = toClub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only provides layout params, and
    // attaches afterwards on request. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pack_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackContentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves the missing id in it for the message
    // below. The order of checks fixes which id is reported when several are missing. For example,
    // a layout lacking both quickSell and toClub reports quickSell. A view that has a matching id
    // but another class throws a ClassCastException on assignment instead.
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
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.quickSell;
      QuickSellButton quickSell = ViewBindings.findChildViewById(rootView, id);
      if (quickSell == null) {
        break missingId;
      }

      id = R.id.scroll;
      LockableScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.setsCounter1;
      SetsProgressCounter setsCounter1 = ViewBindings.findChildViewById(rootView, id);
      if (setsCounter1 == null) {
        break missingId;
      }

      id = R.id.setsCounter2;
      SetsProgressCounter setsCounter2 = ViewBindings.findChildViewById(rootView, id);
      if (setsCounter2 == null) {
        break missingId;
      }

      id = R.id.toClub;
      SendToClubButton toClub = ViewBindings.findChildViewById(rootView, id);
      if (toClub == null) {
        break missingId;
      }

      return new ActivityPackContentsBinding((FrameLayout) rootView, headerTitle, headerView,
          linearLayout, quickSell, scroll, setsCounter1, setsCounter2, toClub);
    }
    // Resolves the missing id to its resource name of the form package:type/entry. A layout
    // without toClub therefore reports the entry toClub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
