/*
 * Binds the landscape draft layout to typed fields, including the squad, pick, rating, rewards and
 * summary views and the back and submit buttons. The inflate overloads build
 * R.layout.activity_draft_landscape and pass the root to bind, which can also be used alone on an
 * existing tree. bind looks up fourteen child views in a fixed order, takes the root itself as
 * main, and only then calls the private constructor, so every field of a returned binding is
 * non-null. A missing child stops binding with a NullPointerException naming the first absent id.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.DraftPicksView;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.activities.DraftActivity.RewardedAdButton;
import developers.nicotom.nt25.data.Objective.ObjectiveIndicator;
import developers.nicotom.nt25.squadviews.DraftSquadView;
import developers.nicotom.nt25.squadviews.SquadView.BackButton;
import developers.nicotom.nt25.squadviews.SquadView.SubmitButton;
import developers.nicotom.nt25.views.DraftRewardsView;
import developers.nicotom.nt25.views.DraftSummaryView;
import developers.nicotom.nt25.views.PlayerViewBig;

/**
 * Instances exist only after bind has found every required view; they hold references into the
 * inflated tree and nothing else.
 */
public final class ActivityDraftLandscapeBinding implements ViewBinding {
  /**
   * Private, but the same object is also public as main, so getRoot() and main return one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackButton back;

  @NonNull
  public final PlayerViewBig bigCardView;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  @NonNull
  public final ProgressBar countdown;

  @NonNull
  public final DraftPicksView draftPicks;

  /**
   * Not looked up: bind assigns the root view here, so this field is the root seen under its
   * layout id.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ObjectiveIndicator objectiveIndicator;

  @NonNull
  public final PlayerSelectView playerSelectView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final RewardedAdButton rewardedAdButton;

  @NonNull
  public final LinearLayout rewardedAdLayout;

  @NonNull
  public final DraftRewardsView rewardsView;

  @NonNull
  public final DraftSquadView squad;

  @NonNull
  public final SubmitButton submit;

  @NonNull
  public final DraftSummaryView summaryView;

  /**
   * Stores the references unchecked; their non-null guarantee comes from bind, which is the only
   * caller.
   */
  private ActivityDraftLandscapeBinding(@NonNull FrameLayout rootView, @NonNull BackButton back,
      @NonNull PlayerViewBig bigCardView, @NonNull ChemistryThresholdsLayout chemistryThresholds,
      @NonNull ProgressBar countdown, @NonNull DraftPicksView draftPicks, @NonNull FrameLayout main,
      @NonNull ObjectiveIndicator objectiveIndicator, @NonNull PlayerSelectView playerSelectView,
      @NonNull RatingBarView ratingBar, @NonNull RewardedAdButton rewardedAdButton,
      @NonNull LinearLayout rewardedAdLayout, @NonNull DraftRewardsView rewardsView,
      @NonNull DraftSquadView squad, @NonNull SubmitButton submit,
      @NonNull DraftSummaryView summaryView) {
    this.rootView = rootView;
    this.back = back;
    this.bigCardView = bigCardView;
    this.chemistryThresholds = chemistryThresholds;
    this.countdown = countdown;
    this.draftPicks = draftPicks;
    this.main = main;
    this.objectiveIndicator = objectiveIndicator;
    this.playerSelectView = playerSelectView;
    this.ratingBar = ratingBar;
    this.rewardedAdButton = rewardedAdButton;
    this.rewardedAdLayout = rewardedAdLayout;
    this.rewardsView = rewardsView;
    this.squad = squad;
    this.submit = submit;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must attach getRoot() and the root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivityDraftLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the layout's own root, which bind casts
    // to FrameLayout; a given parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_draft_landscape, parent, false);
    // Attaching happens here by hand; attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block with id left at the failed lookup; the
    // block exits normally only through the return, so the code after it runs only on a failure.
    missingId: {
      id = R.id.back;
      BackButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bigCardView;
      PlayerViewBig bigCardView = ViewBindings.findChildViewById(rootView, id);
      if (bigCardView == null) {
        break missingId;
      }

      id = R.id.chemistryThresholds;
      ChemistryThresholdsLayout chemistryThresholds = ViewBindings.findChildViewById(rootView, id);
      if (chemistryThresholds == null) {
        break missingId;
      }

      id = R.id.countdown;
      ProgressBar countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.draftPicks;
      DraftPicksView draftPicks = ViewBindings.findChildViewById(rootView, id);
      if (draftPicks == null) {
        break missingId;
      }

      // The root is taken by cast instead of a child lookup, so it needs no null check and id is
      // not updated; a root that is not a FrameLayout throws ClassCastException here, before the
      // remaining lookups run.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.objectiveIndicator;
      ObjectiveIndicator objectiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (objectiveIndicator == null) {
        break missingId;
      }

      id = R.id.playerSelectView;
      PlayerSelectView playerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (playerSelectView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rewarded_ad_button;
      RewardedAdButton rewardedAdButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardedAdButton == null) {
        break missingId;
      }

      id = R.id.rewarded_ad_layout;
      LinearLayout rewardedAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardedAdLayout == null) {
        break missingId;
      }

      id = R.id.rewardsView;
      DraftRewardsView rewardsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsView == null) {
        break missingId;
      }

      id = R.id.squad;
      DraftSquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      id = R.id.submit;
      SubmitButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.summaryView;
      DraftSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // rootView and main are the same object, passed once as the private root and once as the
      // public main field.
      return new ActivityDraftLandscapeBinding((FrameLayout) rootView, back, bigCardView,
          chemistryThresholds, countdown, draftPicks, main, objectiveIndicator, playerSelectView,
          ratingBar, rewardedAdButton, rewardedAdLayout, rewardsView, squad, submit, summaryView);
    }
    // For example, if back is absent, id still equals R.id.back, the first lookup, and the message
    // ends with its full resource name ending in id/back; no later view is checked, so only one
    // missing id is reported per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
