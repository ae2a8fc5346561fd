/*
 * Binds the activity_cups layout, whose root is a ConstraintLayout, to typed fields for two header
 * views and three custom buttons. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up activeSquad, header_title, headerView, nextMatch and rewards in that
 * order. It throws a NullPointerException naming the first id it cannot find, and builds the
 * binding only when all five resolve.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.CupsActivity.ActiveSquadButton;
import developers.nicotom.nt25.activities.CupsActivity.NextMatchButton;
import developers.nicotom.nt25.activities.CupsActivity.RewardsButton;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

@SuppressWarnings("ALL")
public final class ActivityCupsBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; getRoot returns this exact instance, so callers can pass it to
   * setContentView or add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each button field holds a specific custom type, so the view found under its id must be of that
   * class or of a subclass of it.
   */
  @NonNull
  public final ActiveSquadButton activeSquad;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final NextMatchButton nextMatch;

  @NonNull
  public final RewardsButton rewards;

  private ActivityCupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveSquadButton activeSquad, @NonNull ActivityHeaderView headerTitle,
      @NonNull HeaderView headerView, @NonNull NextMatchButton nextMatch,
      @NonNull RewardsButton rewards) {
    this.rootView = rootView;
    this.activeSquad = activeSquad;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.nextMatch = nextMatch;
    this.rewards = rewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, the inflater returns the ConstraintLayout root, not the parent.
    // A true attachToParent then adds it explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_cups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCupsBinding bind(@NonNull View rootView) {
    // Set to each id just before it is looked up. For example, if nextMatch is absent, the first
    // three lookups succeed, id is R.id.nextMatch at the break, and the message names nextMatch.
    int id;
    missingId: {
      id = R.id.activeSquad;
      // Searches the root's descendants; a view with this id but of another class causes
      // ClassCastException when assigned.
      ActiveSquadButton activeSquad = ViewBindings.findChildViewById(rootView, id);
      if (activeSquad == null) {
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

      id = R.id.nextMatch;
      NextMatchButton nextMatch = ViewBindings.findChildViewById(rootView, id);
      if (nextMatch == null) {
        break missingId;
      }

      id = R.id.rewards;
      RewardsButton rewards = ViewBindings.findChildViewById(rootView, id);
      if (rewards == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of any
      // other type throws ClassCastException at this point.
      return new ActivityCupsBinding((ConstraintLayout) rootView, activeSquad, headerTitle,
          headerView, nextMatch, rewards);
    }
    // Runs only after a break; getResourceName converts the stored numeric id into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
