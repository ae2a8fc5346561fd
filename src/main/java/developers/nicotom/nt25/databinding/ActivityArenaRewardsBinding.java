/*
 * Binds the activity_arena_rewards layout, a FrameLayout root holding two header views and two
 * rank reward views, to typed fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up header_title, headerView, rankRewards and rankRewards2 in that
 * order. It stops at the first id it cannot find and throws a NullPointerException naming that
 * resource. It returns a binding only when all four are present.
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
import developers.nicotom.nt25.activities.ArenaRewardsActivity.ArenaRewardsView;
import developers.nicotom.nt25.activities.ArenaRewardsActivity.ArenaRewardsView2;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

@SuppressWarnings("ALL")
public final class ActivityArenaRewardsBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot; the four public fields are all descendants
   * of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ArenaRewardsView rankRewards;

  @NonNull
  public final ArenaRewardsView2 rankRewards2;

  private ActivityArenaRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull ArenaRewardsView rankRewards, @NonNull ArenaRewardsView2 rankRewards2) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.rankRewards = rankRewards;
    this.rankRewards2 = rankRewards2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArenaRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: there is no parent, so there are no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArenaRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // The root is added to parent by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_arena_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArenaRewardsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure message reports the resource name of the exact
    // view that was missing.
    int id;
    missingId: {
      id = R.id.header_title;
      // Each lookup searches the root's descendants by id, and the result is assigned to the
      // declared view type.
      ActivityHeaderView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rankRewards;
      ArenaRewardsView rankRewards = ViewBindings.findChildViewById(rootView, id);
      if (rankRewards == null) {
        break missingId;
      }

      id = R.id.rankRewards2;
      ArenaRewardsView2 rankRewards2 = ViewBindings.findChildViewById(rootView, id);
      if (rankRewards2 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other type throws
      // ClassCastException after all four lookups have succeeded.
      return new ActivityArenaRewardsBinding((FrameLayout) rootView, headerTitle, headerView,
          rankRewards, rankRewards2);
    }
    // Reached only by a break, which happens when a lookup returned null; getResourceName turns
    // the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
