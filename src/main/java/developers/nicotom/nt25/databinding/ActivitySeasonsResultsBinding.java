/*
 * Collects the five required views of the activity_seasons_results layout, header title, header
 * view, image, results view and title, behind final fields on one object. An instance comes only
 * from bind, which every inflate call reaches, and bind either finds all five under the
 * FrameLayout root or throws before construction.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.SeasonsResultsActivity.SeasonsResultsView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NTTextView;

public final class ActivitySeasonsResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  /**
   * A plain ImageView, unlike the other four fields, which use the app's own view classes.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final SeasonsResultsView seasonResultsView;

  @NonNull
  public final NTTextView title;

  private ActivitySeasonsResultsBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull ImageView image, @NonNull SeasonsResultsView seasonResultsView,
      @NonNull NTTextView title) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.image = image;
    this.seasonResultsView = seasonResultsView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonsResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonsResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root that bind
    // expects; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seasons_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonsResultsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id still holding that lookup's ID; e.g. if title is
    // absent, the four earlier fields are found and the thrown message names title.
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.seasonResultsView;
      SeasonsResultsView seasonResultsView = ViewBindings.findChildViewById(rootView, id);
      if (seasonResultsView == null) {
        break missingId;
      }

      id = R.id.title;
      NTTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySeasonsResultsBinding((FrameLayout) rootView, headerTitle, headerView,
          image, seasonResultsView, title);
    }
    // Resolves the failing integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
