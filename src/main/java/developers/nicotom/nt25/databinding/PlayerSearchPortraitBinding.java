/*
 * Binds the player_search_portrait layout: inflate builds the tree, and bind resolves four child
 * views by ID in a fixed order, keeping them and the root in public final fields. The root must be
 * a LinearLayout and serves both as rootView, returned by getRoot, and as the search field, so the
 * two are one object. Its field names and types match PlayerSearchBinding, so code that reads
 * these fields works with either class, although the two share no common type.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.ParametersListView;
import developers.nicotom.nt25.ParametersScrollView;
import developers.nicotom.nt25.ParametersView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.ResultsView;

public final class PlayerSearchPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ParametersListView paramsListView;

  @NonNull
  public final ParametersScrollView paramsScrollView;

  @NonNull
  public final ParametersView paramsView;

  @NonNull
  public final ResultsView resultsView;

  @NonNull
  public final LinearLayout search;

  private PlayerSearchPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull ParametersListView paramsListView,
      @NonNull ParametersScrollView paramsScrollView, @NonNull ParametersView paramsView,
      @NonNull ResultsView resultsView, @NonNull LinearLayout search) {
    this.rootView = rootView;
    this.paramsListView = paramsListView;
    this.paramsScrollView = paramsScrollView;
    this.paramsView = paramsView;
    this.resultsView = resultsView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSearchPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so no layout parameters come from a container and
    // the result stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSearchPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only shapes layout parameters, and the
    // addView call below attaches the view, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.player_search_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSearchPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.paramsListView;
      // A null result means no child has this ID; a child of a different class with this ID
      // instead throws ClassCastException on assignment.
      ParametersListView paramsListView = ViewBindings.findChildViewById(rootView, id);
      if (paramsListView == null) {
        break missingId;
      }

      id = R.id.paramsScrollView;
      ParametersScrollView paramsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paramsScrollView == null) {
        break missingId;
      }

      id = R.id.paramsView;
      ParametersView paramsView = ViewBindings.findChildViewById(rootView, id);
      if (paramsView == null) {
        break missingId;
      }

      id = R.id.resultsView;
      ResultsView resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      // The search field is the root itself, cast rather than found by ID, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout search = (LinearLayout) rootView;

      return new PlayerSearchPortraitBinding((LinearLayout) rootView, paramsListView,
          paramsScrollView, paramsView, resultsView, search);
    }
    // Because id is set just before each lookup, it holds the first ID that was not found in the
    // order paramsListView, paramsScrollView, paramsView, resultsView, and getResourceName turns
    // it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
