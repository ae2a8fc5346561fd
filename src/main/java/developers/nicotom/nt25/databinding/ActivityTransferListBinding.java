/*
 * Binds the transfer list layout: inflate builds activity_transfer_list, and bind finds each
 * required view by id under the root before passing them to the private constructor. Several
 * fields use view classes nested in TransferListActivity, including two fields of the same scroll
 * class at different ids. The root must be a FrameLayout, because bind casts it after all lookups
 * succeed. The first missing id stops bind with a NullPointerException that names it.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityTransferListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final EditText editSearch;

  /**
   * A plain GridView bound from id grid1. This class sets no adapter, so whatever populates it
   * does so after binding.
   */
  @NonNull
  public final GridView grid1;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  /**
   * Typed as TransferListPrice nested in TransferListActivity but named priceView after its id. A
   * view of another class at that id fails the cast in bind.
   */
  @NonNull
  public final TransferListActivity.TransferListPrice priceView;

  /**
   * scroll and scroll2 share the DisabledHorizontalScrollView type and differ only by id. Swapping
   * them in the constructor call would still compile, so keep the argument order aligned with the
   * parameters.
   */
  @NonNull
  public final TransferListActivity.DisabledHorizontalScrollView scroll;

  @NonNull
  public final TransferListActivity.DisabledHorizontalScrollView scroll2;

  @NonNull
  public final LinearLayout sellingLayout;

  @NonNull
  public final LinearLayout soldLayout;

  /**
   * tabs and tabs2 have different classes (TransferListTabs and ListMarketTabs), so a mix-up
   * between their ids fails the cast in bind instead of binding silently.
   */
  @NonNull
  public final TransferListActivity.TransferListTabs tabs;

  @NonNull
  public final TransferListActivity.ListMarketTabs tabs2;

  private ActivityTransferListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout availableLayout, @NonNull EditText editSearch, @NonNull GridView grid1,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull TransferListActivity.TransferListPrice priceView,
      @NonNull TransferListActivity.DisabledHorizontalScrollView scroll,
      @NonNull TransferListActivity.DisabledHorizontalScrollView scroll2,
      @NonNull LinearLayout sellingLayout, @NonNull LinearLayout soldLayout,
      @NonNull TransferListActivity.TransferListTabs tabs,
      @NonNull TransferListActivity.ListMarketTabs tabs2) {
    this.rootView = rootView;
    this.availableLayout = availableLayout;
    this.editSearch = editSearch;
    this.grid1 = grid1;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.priceView = priceView;
    this.scroll = scroll;
    this.scroll2 = scroll2;
    this.sellingLayout = sellingLayout;
    this.soldLayout = soldLayout;
    this.tabs = tabs;
    this.tabs2 = tabs2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns the inflated root itself; attaching, if asked,
    // is done below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order. If availableLayout is missing, the break happens here with
      // id R.id.availableLayout, and no later lookups run.
      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      // The id is edit_search, with an underscore, while the field is editSearch.
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.grid1;
      GridView grid1 = ViewBindings.findChildViewById(rootView, id);
      if (grid1 == null) {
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

      id = R.id.priceView;
      TransferListActivity.TransferListPrice priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.scroll;
      TransferListActivity.DisabledHorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll2;
      TransferListActivity.DisabledHorizontalScrollView scroll2 = ViewBindings.findChildViewById(rootView, id);
      if (scroll2 == null) {
        break missingId;
      }

      id = R.id.sellingLayout;
      LinearLayout sellingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellingLayout == null) {
        break missingId;
      }

      id = R.id.soldLayout;
      LinearLayout soldLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TransferListActivity.TransferListTabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs2;
      TransferListActivity.ListMarketTabs tabs2 = ViewBindings.findChildViewById(rootView, id);
      if (tabs2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null. The FrameLayout cast is the last
      // check and throws ClassCastException for a root of another class.
      return new ActivityTransferListBinding((FrameLayout) rootView, availableLayout, editSearch,
          grid1, headerTitle, headerView, priceView, scroll, scroll2, sellingLayout, soldLayout,
          tabs, tabs2);
    }
    // The id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
