/*
 * Wraps the fragment_rank layout so callers can reach its root FrameLayout and three custom views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each required child by id in a fixed order and creates the
 * instance, and it can also be called on a tree inflated elsewhere. The fields are final and set
 * once in the private constructor, so a binding always points at one tree's views.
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
import developers.nicotom.nt25.activities.DraftArenaMenuActivity.OnlineDraftHeader;
import developers.nicotom.nt25.activities.DraftArenaMenuActivity.PlayDraftBattleButton;
import developers.nicotom.nt25.activities.DraftArenaMenuActivity.RankRewardsButton;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayDraftBattleButton playDraftBattleButton;

  @NonNull
  public final OnlineDraftHeader rankProgressView;

  @NonNull
  public final RankRewardsButton rankRewardsButton;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragmentRankBinding(@NonNull FrameLayout rootView,
      @NonNull PlayDraftBattleButton playDraftBattleButton,
      @NonNull OnlineDraftHeader rankProgressView,
      @NonNull RankRewardsButton rankRewardsButton) {
    this.rootView = rootView;
    this.playDraftBattleButton = playDraftBattleButton;
    this.rankProgressView = rankProgressView;
    this.rankRewardsButton = rankRewardsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // while still returning the layout's own root, not the parent. Attaching is then done by hand.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, a tree lacking rankProgressView passes the first check, breaks
    // at the second, and the message names rankProgressView.
    missingId: {
      id = R.id.playDraftBattleButton;
      PlayDraftBattleButton playDraftBattleButton = ViewBindings.findChildViewById(rootView, id);
      if (playDraftBattleButton == null) {
        break missingId;
      }

      id = R.id.rankProgressView;
      OnlineDraftHeader rankProgressView = ViewBindings.findChildViewById(rootView, id);
      if (rankProgressView == null) {
        break missingId;
      }

      id = R.id.rankRewardsButton;
      RankRewardsButton rankRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (rankRewardsButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRankBinding((FrameLayout) rootView, playDraftBattleButton,
          rankProgressView, rankRewardsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
