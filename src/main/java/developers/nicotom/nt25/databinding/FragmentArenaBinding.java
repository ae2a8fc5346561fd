/*
 * Binds the arena fragment layout to typed fields for five custom views declared inside
 * DraftArenaMenuActivity: a header and four buttons. Callers can inflate through either overload
 * or bind an existing root, and both paths end in bind. bind resolves each view once, in a fixed
 * order, and returns a fully filled instance. If any lookup comes back empty, it throws an
 * exception naming the absent id instead of returning a partial binding. The root FrameLayout is
 * held privately and returned by getRoot.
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
import developers.nicotom.nt25.activities.DraftArenaMenuActivity;

public final class FragmentArenaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other view fields, its type is a class nested in DraftArenaMenuActivity. The layout
   * must use that exact class for this id, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DraftArenaMenuActivity.ArenaRewardsButton arenaRewardsButton;

  @NonNull
  public final DraftArenaMenuActivity.ClaimRewardButton claimRewardButton;

  @NonNull
  public final DraftArenaMenuActivity.DraftArenaHeader draftArenaHeader;

  @NonNull
  public final DraftArenaMenuActivity.EnterArenaButton enterArenaButton;

  @NonNull
  public final DraftArenaMenuActivity.PlayNextMatchButton playNextMatchButton;

  private FragmentArenaBinding(@NonNull FrameLayout rootView,
      @NonNull DraftArenaMenuActivity.ArenaRewardsButton arenaRewardsButton,
      @NonNull DraftArenaMenuActivity.ClaimRewardButton claimRewardButton,
      @NonNull DraftArenaMenuActivity.DraftArenaHeader draftArenaHeader,
      @NonNull DraftArenaMenuActivity.EnterArenaButton enterArenaButton,
      @NonNull DraftArenaMenuActivity.PlayNextMatchButton playNextMatchButton) {
    this.rootView = rootView;
    this.arenaRewardsButton = arenaRewardsButton;
    this.claimRewardButton = claimRewardButton;
    this.draftArenaHeader = draftArenaHeader;
    this.enterArenaButton = enterArenaButton;
    this.playNextMatchButton = playNextMatchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArenaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the attach step below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_arena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArenaBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is arenaRewardsButton, claimRewardButton, draft_arena_header, enterArenaButton,
    // playNextMatchButton. Since id is set before each lookup, the first absent one in this order
    // is what the exception names.
    missingId: {
      id = R.id.arenaRewardsButton;
      DraftArenaMenuActivity.ArenaRewardsButton arenaRewardsButton =
          ViewBindings.findChildViewById(rootView, id);
      if (arenaRewardsButton == null) {
        break missingId;
      }

      id = R.id.claimRewardButton;
      DraftArenaMenuActivity.ClaimRewardButton claimRewardButton =
          ViewBindings.findChildViewById(rootView, id);
      if (claimRewardButton == null) {
        break missingId;
      }

      id = R.id.draft_arena_header;
      DraftArenaMenuActivity.DraftArenaHeader draftArenaHeader =
          ViewBindings.findChildViewById(rootView, id);
      if (draftArenaHeader == null) {
        break missingId;
      }

      id = R.id.enterArenaButton;
      DraftArenaMenuActivity.EnterArenaButton enterArenaButton =
          ViewBindings.findChildViewById(rootView, id);
      if (enterArenaButton == null) {
        break missingId;
      }

      id = R.id.playNextMatchButton;
      DraftArenaMenuActivity.PlayNextMatchButton playNextMatchButton =
          ViewBindings.findChildViewById(rootView, id);
      if (playNextMatchButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a FrameLayout; it runs
      // only after all five lookups succeeded.
      return new FragmentArenaBinding((FrameLayout) rootView, arenaRewardsButton,
          claimRewardButton, draftArenaHeader, enterArenaButton, playNextMatchButton);
    }
    // Only reachable through a break, so id is the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
