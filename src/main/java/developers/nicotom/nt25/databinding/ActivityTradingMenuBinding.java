/*
 * Binds the trading menu layout the same way: inflate builds activity_trading_menu, and bind looks
 * up each required view by id under the root and passes them to the private constructor. Unlike
 * the other lookups, main is not searched for; it is the root view itself cast to FrameLayout, so
 * main and getRoot refer to the same object. A missing id makes bind throw a NullPointerException
 * naming that id, and a root that is not a FrameLayout throws ClassCastException.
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

import com.github.ybq.android.spinkit.SpinKitView;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.TradingMenuActivity;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NTTextView;

public final class ActivityTradingMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NTTextView cancel;

  @NonNull
  public final NTTextView find;

  @NonNull
  public final LinearLayout findOpponentLayout;

  /**
   * Typed as a button class nested in TradingMenuActivity and bound from id find_trade_partner.
   * The layout must declare that class at this id, or the assignment in bind fails its cast.
   */
  @NonNull
  public final TradingMenuActivity.FindTradeButton findTradePartner;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  /**
   * A SpinKitView from the spinkit library, bound from id spin_kit.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TradingMenuActivity.WishlistButton wishlist;

  private ActivityTradingMenuBinding(@NonNull FrameLayout rootView, @NonNull NTTextView cancel,
      @NonNull NTTextView find, @NonNull LinearLayout findOpponentLayout,
      @NonNull TradingMenuActivity.FindTradeButton findTradePartner,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull FrameLayout main, @NonNull SpinKitView spinKit,
      @NonNull TradingMenuActivity.WishlistButton wishlist) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.find = find;
    this.findOpponentLayout = findOpponentLayout;
    this.findTradePartner = findTradePartner;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.main = main;
    this.spinKit = spinKit;
    this.wishlist = wishlist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent.addView below attaches when asked. A null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_trading_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradingMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Example: if cancel is present but find is missing, id is R.id.find at the break, and the
    // exception reports that name.
    missingId: {
      id = R.id.cancel;
      NTTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.find;
      NTTextView find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) {
        break missingId;
      }

      id = R.id.find_opponent_layout;
      LinearLayout findOpponentLayout = ViewBindings.findChildViewById(rootView, id);
      if (findOpponentLayout == null) {
        break missingId;
      }

      id = R.id.find_trade_partner;
      TradingMenuActivity.FindTradeButton findTradePartner = ViewBindings.findChildViewById(rootView, id);
      if (findTradePartner == null) {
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

      // main has no lookup and no failure branch. The cast throws ClassCastException before
      // spinKit is looked up if the root is not a FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.wishlist;
      TradingMenuActivity.WishlistButton wishlist = ViewBindings.findChildViewById(rootView, id);
      if (wishlist == null) {
        break missingId;
      }

      return new ActivityTradingMenuBinding((FrameLayout) rootView, cancel, find,
          findOpponentLayout, findTradePartner, headerTitle, headerView, main, spinKit, wishlist);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
