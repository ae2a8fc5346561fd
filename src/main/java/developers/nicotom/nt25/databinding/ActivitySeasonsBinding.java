/*
 * Gives the seasons screen typed access to the six required views of activity_seasons: the active
 * squad, cups button, header title, header view, seasons view and squad layout. inflate always
 * routes through bind, and bind creates the object only when all six are present under a
 * FrameLayout root; otherwise it throws a NullPointerException carrying the resource name of the
 * first ID it could not find.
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

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.SeasonsActivity.ActiveSquadLayout;
import developers.nicotom.nt25.activities.SeasonsActivity.CupsButton;
import developers.nicotom.nt25.activities.SeasonsActivity.SeasonsView;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivitySeasonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.active_squad; the field name is the camel-case form of that ID, as
   * header_title becomes headerTitle.
   */
  @NonNull
  public final SquadView activeSquad;

  @NonNull
  public final CupsButton cupsButton;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final SeasonsView seasonsView;

  @NonNull
  public final ActiveSquadLayout squadLayout;

  private ActivitySeasonsBinding(@NonNull FrameLayout rootView, @NonNull SquadView activeSquad,
      @NonNull CupsButton cupsButton, @NonNull ActivityHeaderView headerTitle,
      @NonNull HeaderView headerView, @NonNull SeasonsView seasonsView,
      @NonNull ActiveSquadLayout squadLayout) {
    this.rootView = rootView;
    this.activeSquad = activeSquad;
    this.cupsButton = cupsButton;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.seasonsView = seasonsView;
    this.squadLayout = squadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from it;
    // attachment is done separately so bind still receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when any lookup returns null and breaks out, id
    // holds the ID to report.
    missingId: {
      id = R.id.active_squad;
      SquadView activeSquad = ViewBindings.findChildViewById(rootView, id);
      if (activeSquad == null) {
        break missingId;
      }

      id = R.id.cupsButton;
      CupsButton cupsButton = ViewBindings.findChildViewById(rootView, id);
      if (cupsButton == null) {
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

      id = R.id.seasonsView;
      SeasonsView seasonsView = ViewBindings.findChildViewById(rootView, id);
      if (seasonsView == null) {
        break missingId;
      }

      id = R.id.squadLayout;
      ActiveSquadLayout squadLayout = ViewBindings.findChildViewById(rootView, id);
      if (squadLayout == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's root is some other
      // view type.
      return new ActivitySeasonsBinding((FrameLayout) rootView, activeSquad, cupsButton,
          headerTitle, headerView, seasonsView, squadLayout);
    }
    // getResourceName yields the package:id/name string, so the exception names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
