/*
 * Binds the landscape search screen: inflate builds the search_layout_landscape tree and bind
 * resolves each required child by ID, then stores every one in a public final field alongside the
 * root. The children fall into groups: four selectors for card type, club, league and nation plus
 * a position selector, six parameter views, four scroll views, and the header, button, filters
 * container, results view and selector frame. bind checks the lookups one after another and stops
 * at the first child it cannot find. The root must be a LinearLayout, and it is reachable both
 * through getRoot and as playerSearch, which hold the same object.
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

import developers.nicotom.nt25.PlayerSearch.CardTypeSelector;
import developers.nicotom.nt25.PlayerSearch.ClubSelector;
import developers.nicotom.nt25.PlayerSearch.LeagueSelector;
import developers.nicotom.nt25.PlayerSearch.NationSelector;
import developers.nicotom.nt25.PlayerSearch.PositionSelector;
import developers.nicotom.nt25.PlayerSearch.SearchButton;
import developers.nicotom.nt25.PlayerSearch.SearchHeader;
import developers.nicotom.nt25.PlayerSearch.SearchResultsView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.views.SearchParameterView.CardTypeParameterView;
import developers.nicotom.nt25.views.SearchParameterView.ClubParameterView;
import developers.nicotom.nt25.views.SearchParameterView.LeagueParameterView;
import developers.nicotom.nt25.views.SearchParameterView.NationParameterView;
import developers.nicotom.nt25.views.SearchParameterView.PositionParameterView;
import developers.nicotom.nt25.views.SearchParameterView.SortParameterView;

public final class SearchLayoutLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardTypeSelector cardTypeSelector;

  @NonNull
  public final ClubSelector clubSelector;

  @NonNull
  public final LeagueSelector leagueSelector;

  @NonNull
  public final NationSelector nationSelector;

  /**
   * param1 to param6 follow ID order, not type order: position, card type, league, club, nation,
   * then sort. The league and club views here are in the reverse order of the club and league
   * selectors above.
   */
  @NonNull
  public final PositionParameterView param1;

  @NonNull
  public final CardTypeParameterView param2;

  @NonNull
  public final LeagueParameterView param3;

  @NonNull
  public final ClubParameterView param4;

  @NonNull
  public final NationParameterView param5;

  @NonNull
  public final SortParameterView param6;

  /**
   * The four scroll views are separate children with their own IDs. Each one must be present for
   * bind to succeed, even though none is cast to a custom type.
   */
  @NonNull
  public final ScrollView paramsScrollView1;

  @NonNull
  public final ScrollView paramsScrollView2;

  @NonNull
  public final ScrollView paramsScrollView3;

  @NonNull
  public final ScrollView paramsScrollView4;

  /**
   * playerSearch is the root itself rather than a looked-up child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout playerSearch;

  @NonNull
  public final PositionSelector positionSelector;

  @NonNull
  public final SearchButton searchButton;

  @NonNull
  public final LinearLayout searchFilters;

  @NonNull
  public final SearchHeader searchHeader;

  @NonNull
  public final SearchResultsView searchResultsView;

  @NonNull
  public final FrameLayout selectorFrame;

  private SearchLayoutLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull CardTypeSelector cardTypeSelector, @NonNull ClubSelector clubSelector,
      @NonNull LeagueSelector leagueSelector, @NonNull NationSelector nationSelector,
      @NonNull PositionParameterView param1, @NonNull CardTypeParameterView param2,
      @NonNull LeagueParameterView param3, @NonNull ClubParameterView param4,
      @NonNull NationParameterView param5, @NonNull SortParameterView param6,
      @NonNull ScrollView paramsScrollView1, @NonNull ScrollView paramsScrollView2,
      @NonNull ScrollView paramsScrollView3, @NonNull ScrollView paramsScrollView4,
      @NonNull LinearLayout playerSearch, @NonNull PositionSelector positionSelector,
      @NonNull SearchButton searchButton, @NonNull LinearLayout searchFilters,
      @NonNull SearchHeader searchHeader, @NonNull SearchResultsView searchResultsView,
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
  public static SearchLayoutLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container provides layout parameters and the view is not attached; the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent only lends layout parameters, and the
    // addView below does the attaching, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.search_layout_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each one replaces id before it is tried. The first null
      // result jumps past the constructor call to the error path with that ID still in id.
      id = R.id.cardTypeSelector;
      // findChildViewById returns a plain view that Java casts to the declared type here. A child
      // with the right ID but the wrong class therefore throws ClassCastException rather than the
      // missing-view error.
      CardTypeSelector cardTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeSelector == null) {
        break missingId;
      }

      id = R.id.clubSelector;
      ClubSelector clubSelector = ViewBindings.findChildViewById(rootView, id);
      if (clubSelector == null) {
        break missingId;
      }

      id = R.id.leagueSelector;
      LeagueSelector leagueSelector = ViewBindings.findChildViewById(rootView, id);
      if (leagueSelector == null) {
        break missingId;
      }

      id = R.id.nationSelector;
      NationSelector nationSelector = ViewBindings.findChildViewById(rootView, id);
      if (nationSelector == null) {
        break missingId;
      }

      // The parameter views are fetched in numeric order, so if both param2 and param5 were
      // absent, the error would name param2.
      id = R.id.param1;
      PositionParameterView param1 = ViewBindings.findChildViewById(rootView, id);
      if (param1 == null) {
        break missingId;
      }

      id = R.id.param2;
      CardTypeParameterView param2 = ViewBindings.findChildViewById(rootView, id);
      if (param2 == null) {
        break missingId;
      }

      id = R.id.param3;
      LeagueParameterView param3 = ViewBindings.findChildViewById(rootView, id);
      if (param3 == null) {
        break missingId;
      }

      id = R.id.param4;
      ClubParameterView param4 = ViewBindings.findChildViewById(rootView, id);
      if (param4 == null) {
        break missingId;
      }

      id = R.id.param5;
      NationParameterView param5 = ViewBindings.findChildViewById(rootView, id);
      if (param5 == null) {
        break missingId;
      }

      id = R.id.param6;
      SortParameterView param6 = ViewBindings.findChildViewById(rootView, id);
      if (param6 == null) {
        break missingId;
      }

      // Each scroll view has to exist. If, for example, paramsScrollView3 is missing, bind fails
      // even when every other child is present.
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

      // The root is cast in the middle of the lookup sequence. A non-LinearLayout root throws
      // ClassCastException here, but only after the fourteen lookups above have all succeeded,
      // since a missing view earlier would have ended bind first.
      LinearLayout playerSearch = (LinearLayout) rootView;

      // After the root cast, the lookups resume, and id again tracks whichever child is being
      // looked up.
      id = R.id.positionSelector;
      PositionSelector positionSelector = ViewBindings.findChildViewById(rootView, id);
      if (positionSelector == null) {
        break missingId;
      }

      id = R.id.searchButton;
      SearchButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchFilters;
      // searchFilters is typed as a plain LinearLayout, so any view with this ID that is not a
      // LinearLayout or one of its subclasses throws on assignment.
      LinearLayout searchFilters = ViewBindings.findChildViewById(rootView, id);
      if (searchFilters == null) {
        break missingId;
      }

      id = R.id.searchHeader;
      SearchHeader searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.searchResultsView;
      SearchResultsView searchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsView == null) {
        break missingId;
      }

      id = R.id.selectorFrame;
      // selectorFrame is the last lookup. Reaching the constructor therefore means that all twenty
      // lookups returned views of the expected types and the root cast succeeded.
      FrameLayout selectorFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectorFrame == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several of them share a type,
      // such as the four ScrollViews and the two LinearLayouts, so swapping any two of the same
      // type still compiles but would bind the wrong view to a field.
      return new SearchLayoutLandscapeBinding((LinearLayout) rootView, cardTypeSelector,
          clubSelector, leagueSelector, nationSelector, param1, param2, param3, param4, param5,
          param6, paramsScrollView1, paramsScrollView2, paramsScrollView3, paramsScrollView4,
          playerSearch, positionSelector, searchButton, searchFilters, searchHeader,
          searchResultsView, selectorFrame);
    }
    // Only the first failed lookup is reported, because execution leaves the block at the first
    // null. getResourceName formats the ID as package:id/name, and the NullPointerException
    // carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
