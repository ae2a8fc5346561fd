/*
 * Inflates or wraps the draft menu layout and exposes five of its child views to callers as typed
 * final fields. Both inflate overloads end in bind. bind looks each view up by id under the given
 * root and fails on the first one it cannot find. Otherwise it builds the holder through the
 * private constructor, so every field of an instance is set and non-null.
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
import developers.nicotom.nt25.activities.DraftMenuActivity.DraftButton;
import developers.nicotom.nt25.activities.DraftMenuActivity.OnlineDraftButton;
import developers.nicotom.nt25.activities.DraftMenuActivity.RetroDraftButton;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityDraftMenuBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraftButton classic;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final OnlineDraftButton online;

  @NonNull
  public final RetroDraftButton retro;

  private ActivityDraftMenuBinding(@NonNull FrameLayout rootView, @NonNull DraftButton classic,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull OnlineDraftButton online, @NonNull RetroDraftButton retro) {
    this.rootView = rootView;
    this.classic = classic;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.online = online;
    this.retro = retro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params, and
    // attaching is done separately by addView. A true attachToParent with a null parent fails at
    // addView, so callers must pass a parent in that case.
    View root = inflater.inflate(R.layout.activity_draft_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is assigned before
    // each lookup, so after a break it still holds the id of the view that was missing.
    missingId: {
      id = R.id.classic;
      DraftButton classic = ViewBindings.findChildViewById(rootView, id);
      if (classic == null) {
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

      id = R.id.online;
      OnlineDraftButton online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.retro;
      RetroDraftButton retro = ViewBindings.findChildViewById(rootView, id);
      if (retro == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDraftMenuBinding((FrameLayout) rootView, classic, headerTitle, headerView,
          online, retro);
    }
    // For example, if classic is found but header_title is not, id holds R.id.header_title, and
    // the message ends with a name of the form developers.nicotom.nt25:id/header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
