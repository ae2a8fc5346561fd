/*
 * Collects the fourteen required views of the my cards screen into one object: a large card view,
 * an evolution layout and its scroll, two grid layouts with a grid scroll, header title and header
 * view, a second linear layout, the cards view and its header, a player select view, tabs and a
 * results scroll. inflate loads activity_my_cards and passes the root to bind, which finds each
 * view beneath that root in a fixed order. bind returns an instance only when every view exists;
 * otherwise it throws, naming the resource id of the first absent view.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.MyCardsActivity.MyCardsTabs;
import developers.nicotom.nt25.activities.MyCardsActivity.MyCardsView;
import developers.nicotom.nt25.activities.MyCardsActivity.MyCardsViewHeader;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.PlayerViewBig;

public final class ActivityMyCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerViewBig bigCardView;

  @NonNull
  public final LinearLayout evoLayout;

  @NonNull
  public final ScrollView evoScroll;

  @NonNull
  public final GridLayout grid;

  @NonNull
  public final GridLayout grid2;

  @NonNull
  public final ScrollView gridScroll;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final MyCardsView myCardsView;

  @NonNull
  public final MyCardsViewHeader myCardsViewHeader;

  @NonNull
  public final PlayerSelectView playerSelectView;

  @NonNull
  public final MyCardsTabs promoLeagueTabs;

  @NonNull
  public final ScrollView resultsScroll;

  /**
   * Receives views already checked non-null by bind; several parameters share a type (two
   * GridLayouts, two LinearLayouts, three ScrollViews), so the compiler cannot catch a mix-up, and
   * their order here must match the call in bind.
   */
  private ActivityMyCardsBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerViewBig bigCardView, @NonNull LinearLayout evoLayout,
      @NonNull ScrollView evoScroll, @NonNull GridLayout grid, @NonNull GridLayout grid2,
      @NonNull ScrollView gridScroll, @NonNull ActivityHeaderView headerTitle,
      @NonNull HeaderView headerView, @NonNull LinearLayout layout2, @NonNull MyCardsView myCardsView,
      @NonNull MyCardsViewHeader myCardsViewHeader, @NonNull PlayerSelectView playerSelectView,
      @NonNull MyCardsTabs promoLeagueTabs, @NonNull ScrollView resultsScroll) {
    this.rootView = rootView;
    this.bigCardView = bigCardView;
    this.evoLayout = evoLayout;
    this.evoScroll = evoScroll;
    this.grid = grid;
    this.grid2 = grid2;
    this.gridScroll = gridScroll;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.layout2 = layout2;
    this.myCardsView = myCardsView;
    this.myCardsViewHeader = myCardsViewHeader;
    this.playerSelectView = playerSelectView;
    this.promoLeagueTabs = promoLeagueTabs;
    this.resultsScroll = resultsScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the layout's root rather than the
    // parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_cards, parent, false);
    if (attachToParent) {
      // Runs only when asked, and then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Fourteen lookups follow; each overwrites id before searching, so a break leaves id at the
    // failing lookup and the rest are skipped.
    missingId: {
      id = R.id.bigCardView;
      PlayerViewBig bigCardView = ViewBindings.findChildViewById(rootView, id);
      if (bigCardView == null) {
        break missingId;
      }

      id = R.id.evoLayout;
      LinearLayout evoLayout = ViewBindings.findChildViewById(rootView, id);
      if (evoLayout == null) {
        break missingId;
      }

      id = R.id.evoScroll;
      ScrollView evoScroll = ViewBindings.findChildViewById(rootView, id);
      if (evoScroll == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.grid2;
      GridLayout grid2 = ViewBindings.findChildViewById(rootView, id);
      if (grid2 == null) {
        break missingId;
      }

      id = R.id.gridScroll;
      ScrollView gridScroll = ViewBindings.findChildViewById(rootView, id);
      if (gridScroll == null) {
        break missingId;
      }

      // The resource id is header_title while the field is headerTitle, so an error for this view
      // shows header_title.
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

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.myCardsView;
      MyCardsView myCardsView = ViewBindings.findChildViewById(rootView, id);
      if (myCardsView == null) {
        break missingId;
      }

      id = R.id.myCardsViewHeader;
      MyCardsViewHeader myCardsViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (myCardsViewHeader == null) {
        break missingId;
      }

      id = R.id.playerSelectView;
      PlayerSelectView playerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (playerSelectView == null) {
        break missingId;
      }

      id = R.id.promoLeagueTabs;
      MyCardsTabs promoLeagueTabs = ViewBindings.findChildViewById(rootView, id);
      if (promoLeagueTabs == null) {
        break missingId;
      }

      id = R.id.resultsScroll;
      ScrollView resultsScroll = ViewBindings.findChildViewById(rootView, id);
      if (resultsScroll == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires the root to be a
      // FrameLayout.
      return new ActivityMyCardsBinding((FrameLayout) rootView, bigCardView, evoLayout, evoScroll,
          grid, grid2, gridScroll, headerTitle, headerView, layout2, myCardsView, myCardsViewHeader,
          playerSelectView, promoLeagueTabs, resultsScroll);
    }
    // Converts id to its full resource name, in package:id/name form, for example ending in
    // id/gridScroll when gridScroll was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
