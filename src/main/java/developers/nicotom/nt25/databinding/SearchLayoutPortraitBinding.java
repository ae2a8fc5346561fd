/*
 * Binds the portrait player-search layout to typed fields, so callers reach its selectors,
 * parameter views, scroll views, header, button and results view without doing their own id
 * lookups. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * already inflated root to bind. Both routes end in bind, which looks up twenty children by id and
 * stops at the first one that is absent. Only bind calls the private constructor, so every public
 * view field of an instance is non-null. The root also serves as the playerSearch field, so the
 * layout's outermost element must be a LinearLayout.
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

import developers.nicotom.nt25.PlayerSearch;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.views.SearchParameterView;

public final class SearchLayoutPortraitBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. getRoot returns it, and bind also stores it as
   * playerSearch, so both names refer to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerSearch.CardTypeSelector cardTypeSelector;

  @NonNull
  public final PlayerSearch.ClubSelector clubSelector;

  @NonNull
  public final PlayerSearch.LeagueSelector leagueSelector;

  @NonNull
  public final PlayerSearch.NationSelector nationSelector;

  /**
   * The six parameter views each have their own SearchParameterView subtype, in the order
   * position, card type, league, club, nation and sort. A view found under one of these ids but of
   * another type fails with a ClassCastException at its assignment in bind.
   */
  @NonNull
  public final SearchParameterView.PositionParameterView param1;

  @NonNull
  public final SearchParameterView.CardTypeParameterView param2;

  @NonNull
  public final SearchParameterView.LeagueParameterView param3;

  @NonNull
  public final SearchParameterView.ClubParameterView param4;

  @NonNull
  public final SearchParameterView.NationParameterView param5;

  @NonNull
  public final SearchParameterView.SortParameterView param6;

  @NonNull
  public final ScrollView paramsScrollView1;

  @NonNull
  public final ScrollView paramsScrollView2;

  @NonNull
  public final ScrollView paramsScrollView3;

  @NonNull
  public final ScrollView paramsScrollView4;

  /**
   * Not a separate child: bind casts the root to fill this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout playerSearch;

  @NonNull
  public final PlayerSearch.PositionSelector positionSelector;

  @NonNull
  public final PlayerSearch.SearchButton searchButton;

  @NonNull
  public final LinearLayout searchFilters;

  @NonNull
  public final PlayerSearch.SearchHeader searchHeader;

  @NonNull
  public final PlayerSearch.SearchResultsView searchResultsView;

  @NonNull
  public final FrameLayout selectorFrame;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private SearchLayoutPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerSearch.CardTypeSelector cardTypeSelector,
      @NonNull PlayerSearch.ClubSelector clubSelector,
      @NonNull PlayerSearch.LeagueSelector leagueSelector,
      @NonNull PlayerSearch.NationSelector nationSelector,
      @NonNull SearchParameterView.PositionParameterView param1,
      @NonNull SearchParameterView.CardTypeParameterView param2,
      @NonNull SearchParameterView.LeagueParameterView param3,
      @NonNull SearchParameterView.ClubParameterView param4,
      @NonNull SearchParameterView.NationParameterView param5,
      @NonNull SearchParameterView.SortParameterView param6,
      @NonNull ScrollView paramsScrollView1, @NonNull ScrollView paramsScrollView2,
      @NonNull ScrollView paramsScrollView3, @NonNull ScrollView paramsScrollView4,
      @NonNull LinearLayout playerSearch,
      @NonNull PlayerSearch.PositionSelector positionSelector,
      @NonNull PlayerSearch.SearchButton searchButton, @NonNull LinearLayout searchFilters,
      @NonNull PlayerSearch.SearchHeader searchHeader,
      @NonNull PlayerSearch.SearchResultsView searchResultsView,
      @NonNull FrameLayout selectorFrame) {
    this.rootView = rootView;
    this.cardTypeSelector = cardTypeSelector;
    this.clubSelector = clubSelector;
    this.leagueSelector = leagueSelector;
    this.nationSelector = nationSelector;
    this.param1 = param1;
    this.param2 = param2;
    this.param3 = param3;
    this.param4 = param4;
    this.param5 = param5;
    this.param6 = param6;
    this.paramsScrollView1 = paramsScrollView1;
    this.paramsScrollView2 = paramsScrollView2;
    this.paramsScrollView3 = paramsScrollView3;
    this.paramsScrollView4 = paramsScrollView4;
    this.playerSearch = playerSearch;
    this.positionSelector = positionSelector;
    this.searchButton = searchButton;
    this.searchFilters = searchFilters;
    this.searchHeader = searchHeader;
    this.searchResultsView = searchResultsView;
    this.selectorFrame = selectorFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout's own
    // root rather than the parent, and bind receives the right view. The parent still shapes the
    // root's layout params, and the addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.search_layout_portrait, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: any break jumps past it to the error path below, so the return inside is
    // reached only when all twenty lookups have found a view.
    missingId: {
      id = R.id.cardTypeSelector;
      // Lookups run in a fixed order and stop at the first absent id. If both cardTypeSelector and
      // clubSelector are missing, only cardTypeSelector is reported.
      PlayerSearch.CardTypeSelector cardTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeSelector == null) {
        break missingId;
      }

      id = R.id.clubSelector;
      PlayerSearch.ClubSelector clubSelector = ViewBindings.findChildViewById(rootView, id);
      if (clubSelector == null) {
        break missingId;
      }

      id = R.id.leagueSelector;
      PlayerSearch.LeagueSelector leagueSelector = ViewBindings.findChildViewById(rootView, id);
      if (leagueSelector == null) {
        break missingId;
      }

      id = R.id.nationSelector;
      PlayerSearch.NationSelector nationSelector = ViewBindings.findChildViewById(rootView, id);
      if (nationSelector == null) {
        break missingId;
      }

      id = R.id.param1;
      SearchParameterView.PositionParameterView param1 = ViewBindings.findChildViewById(rootView, id);
      if (param1 == null) {
        break missingId;
      }

      id = R.id.param2;
      SearchParameterView.CardTypeParameterView param2 = ViewBindings.findChildViewById(rootView, id);
      if (param2 == null) {
        break missingId;
      }

      id = R.id.param3;
      SearchParameterView.LeagueParameterView param3 = ViewBindings.findChildViewById(rootView, id);
      if (param3 == null) {
        break missingId;
      }

      id = R.id.param4;
      SearchParameterView.ClubParameterView param4 = ViewBindings.findChildViewById(rootView, id);
      if (param4 == null) {
        break missingId;
      }

      id = R.id.param5;
      SearchParameterView.NationParameterView param5 = ViewBindings.findChildViewById(rootView, id);
      if (param5 == null) {
        break missingId;
      }

      id = R.id.param6;
      SearchParameterView.SortParameterView param6 = ViewBindings.findChildViewById(rootView, id);
      if (param6 == null) {
        break missingId;
      }

      id = R.id.paramsScrollView1;
      ScrollView paramsScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (paramsScrollView1 == null) {
        break missingId;
      }

      id = R.id.paramsScrollView2;
      ScrollView paramsScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (paramsScrollView2 == null) {
        break missingId;
      }

      id = R.id.paramsScrollView3;
      ScrollView paramsScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (paramsScrollView3 == null) {
        break missingId;
      }

      id = R.id.paramsScrollView4;
      ScrollView paramsScrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (paramsScrollView4 == null) {
        break missingId;
      }

      // Casts the root itself instead of looking up a child. A root that is not a LinearLayout
      // fails here with a ClassCastException, not with the missing-view error.
      LinearLayout playerSearch = (LinearLayout) rootView;

      id = R.id.positionSelector;
      PlayerSearch.PositionSelector positionSelector = ViewBindings.findChildViewById(rootView, id);
      if (positionSelector == null) {
        break missingId;
      }

      id = R.id.searchButton;
      PlayerSearch.SearchButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchFilters;
      LinearLayout searchFilters = ViewBindings.findChildViewById(rootView, id);
      if (searchFilters == null) {
        break missingId;
      }

      id = R.id.searchHeader;
      PlayerSearch.SearchHeader searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.searchResultsView;
      PlayerSearch.SearchResultsView searchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsView == null) {
        break missingId;
      }

      id = R.id.selectorFrame;
      FrameLayout selectorFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectorFrame == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and playerSearch end up as the same
      // reference.
      return new SearchLayoutPortraitBinding((LinearLayout) rootView, cardTypeSelector, clubSelector,
          leagueSelector, nationSelector, param1, param2, param3, param4, param5, param6,
          paramsScrollView1, paramsScrollView2, paramsScrollView3, paramsScrollView4, playerSearch,
          positionSelector, searchButton, searchFilters, searchHeader, searchResultsView,
          selectorFrame);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the qualified package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
