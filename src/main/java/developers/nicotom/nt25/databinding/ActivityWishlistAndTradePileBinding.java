/*
 * Wraps the wishlist and trade pile layout in typed references to its pager, header views, tab
 * strip and two tab items, so callers skip repeated id lookups. Both inflate methods end in bind,
 * and callers can also pass an already inflated root to bind directly. bind resolves each required
 * child once, in a fixed order. It stops at the first child it cannot find and throws an exception
 * naming that id. The object only holds these final references and keeps no other state.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityWishlistAndTradePileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  /**
   * bind fills this with the root view itself, not with a child lookup, so main and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabs;

  private ActivityWishlistAndTradePileBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager container, @NonNull ActivityHeaderView headerTitle,
      @NonNull HeaderView headerView, @NonNull FrameLayout main, @NonNull TabItem tabItem1,
      @NonNull TabItem tabItem2, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.container = container;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.main = main;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistAndTradePileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container and nothing is attached; the caller
    // must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistAndTradePileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params while attaching happens
    // below. With attachToParent true and a null parent, the addView call fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wishlist_and_trade_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistAndTradePileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the absent view. For
    // example, if container is found but header_title is not, the message names header_title.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      // This is a cast, not a lookup: a root that is not a FrameLayout throws ClassCastException
      // here rather than the NullPointerException below.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tabItem1;
      TabItem tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityWishlistAndTradePileBinding((FrameLayout) rootView, container,
          headerTitle, headerView, main, tabItem1, tabItem2, tabs);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
