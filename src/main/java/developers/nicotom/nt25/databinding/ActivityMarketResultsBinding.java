/*
 * Wraps the views of the market results layout so an activity can reach its banner, grid, header
 * title, header view, house price bar, results header and purchase view as typed fields instead of
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind on a view they already hold. bind looks up each required
 * child in a fixed order and builds the object only when all seven are present; otherwise it
 * throws, naming the first missing id.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.MarketResultsActivity.HousePriceBar;
import developers.nicotom.nt25.activities.MarketResultsActivity.MarketResultsHeader;
import developers.nicotom.nt25.activities.MarketResultsActivity.PurchaseView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityMarketResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final HousePriceBar housePrice;

  @NonNull
  public final MarketResultsHeader mrh;

  @NonNull
  public final PurchaseView purchaseView;

  private ActivityMarketResultsBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull GridView grid,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull HousePriceBar housePrice, @NonNull MarketResultsHeader mrh,
      @NonNull PurchaseView purchaseView) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.grid = grid;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.housePrice = housePrice;
    this.mrh = mrh;
    this.purchaseView = purchaseView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so this call returns the layout root and
    // not the parent; passing attachToParent true needs a non-null parent, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_market_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block and skips the return; falling through to the return
    // means every lookup found its view.
    missingId: {
      id = R.id.appodealBannerView;
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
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

      id = R.id.housePrice;
      HousePriceBar housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.mrh;
      MarketResultsHeader mrh = ViewBindings.findChildViewById(rootView, id);
      if (mrh == null) {
        break missingId;
      }

      id = R.id.purchaseView;
      PurchaseView purchaseView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMarketResultsBinding((FrameLayout) rootView, appodealBannerView, grid,
          headerTitle, headerView, housePrice, mrh, purchaseView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so an absent grid is
    // reported by its full resource name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
