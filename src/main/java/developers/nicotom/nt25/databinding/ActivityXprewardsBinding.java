/*
 * Binds the XP rewards layout to typed fields for its two header views, the XP bar, and the linear
 * layout and scroll view that make up the rewards list area. Either inflate path ends in bind,
 * which walks the required children in a fixed order and keeps a reference to each. The first
 * child that bind cannot find aborts the whole binding with an exception naming its id, so a
 * partially filled instance never exists. The root FrameLayout is exposed both through getRoot and
 * through the main field.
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
import developers.nicotom.nt25.activities.XPRewardsActivity;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityXprewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final FrameLayout main;

  /**
   * The layout must declare this view with the XPBarView class nested in XPRewardsActivity. The
   * lookup result is cast to that type on assignment, so a different view class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final XPRewardsActivity.XPBarView xpRewardsBar;

  @NonNull
  public final LinearLayout xpRewardsLinearLayout;

  @NonNull
  public final ScrollView xpRewardsScrollview;

  private ActivityXprewardsBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull FrameLayout main, @NonNull XPRewardsActivity.XPBarView xpRewardsBar,
      @NonNull LinearLayout xpRewardsLinearLayout, @NonNull ScrollView xpRewardsScrollview) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.main = main;
    this.xpRewardsBar = xpRewardsBar;
    this.xpRewardsLinearLayout = xpRewardsLinearLayout;
    this.xpRewardsScrollview = xpRewardsScrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXprewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXprewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xprewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXprewardsBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order header_title, headerView, xp_rewards_bar,
    // xp_rewards_linear_layout, xp_rewards_scrollview, and the first absent one decides the
    // message.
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

      // The root is taken directly rather than searched for, so this step cannot fail on an absent
      // id, only on a root of another class.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.xp_rewards_bar;
      XPRewardsActivity.XPBarView xpRewardsBar = ViewBindings.findChildViewById(rootView, id);
      if (xpRewardsBar == null) {
        break missingId;
      }

      id = R.id.xp_rewards_linear_layout;
      LinearLayout xpRewardsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (xpRewardsLinearLayout == null) {
        break missingId;
      }

      id = R.id.xp_rewards_scrollview;
      ScrollView xpRewardsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (xpRewardsScrollview == null) {
        break missingId;
      }

      return new ActivityXprewardsBinding((FrameLayout) rootView, headerTitle, headerView, main,
          xpRewardsBar, xpRewardsLinearLayout, xpRewardsScrollview);
    }
    // Reached only through a break, so id always holds the id of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
