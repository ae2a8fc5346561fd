/*
 * Binds the player_search layout: inflate creates the tree and passes its root to bind, which
 * fetches four custom child views by ID in a fixed order and stores them, together with the root,
 * in public final fields. The root has to be a LinearLayout, and it is kept both as the private
 * rootView returned by getRoot and as the public search field, which are the same object. The
 * class has the same field names and types as PlayerSearchPortraitBinding and differs from it only
 * in the layout resource it inflates.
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

public final class PlayerSearchBinding implements ViewBinding {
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

  private PlayerSearchBinding(@NonNull LinearLayout rootView,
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
  public static PlayerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container can supply layout parameters and nothing is attached, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The manual addView then does the
    // attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.player_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.paramsListView;
      // Each lookup yields null when no child carries the ID. A child with the ID but of another
      // class fails with ClassCastException at this assignment, not with the missing-ID error
      // below.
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

      // This is a cast of the root, not a lookup, so any root type other than LinearLayout throws
      // ClassCastException here.
      LinearLayout search = (LinearLayout) rootView;

      return new PlayerSearchBinding((LinearLayout) rootView, paramsListView, paramsScrollView,
          paramsView, resultsView, search);
    }
    // id is reassigned before every lookup, so it names the view that failed; if paramsView and
    // resultsView were both absent, only paramsView would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
