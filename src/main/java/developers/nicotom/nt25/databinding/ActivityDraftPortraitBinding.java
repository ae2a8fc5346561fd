/*
 * Inflates or wraps the portrait draft screen layout and holds fifteen typed references to its
 * views. Fourteen of them are found by id under the root. The fifteenth, main, is the root itself.
 * Both inflate overloads funnel into bind. bind runs the lookups in a fixed order and stops at the
 * first absent id, reporting it by resource name. Only when all lookups succeed does it call the
 * private constructor, so a returned binding never carries a null field.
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

public final class ActivityDraftPortraitBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the very same object as the public main field.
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
   * Not looked up by id: bind assigns the cast root here, so main and getRoot() always refer to
   * one view.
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
   * Stores the references as given, without checks. Non-null values are guaranteed only because
   * bind is its one caller and returns early on any missing view. The argument order must match
   * the field order passed in bind.
   */
  private ActivityDraftPortraitBinding(@NonNull FrameLayout rootView, @NonNull BackButton back,
      @NonNull PlayerViewBig bigCardView, @NonNull ChemistryThresholdsLayout chemistryThresholds,
      @NonNull ProgressBar countdown, @NonNull DraftPicksView draftPicks,
      @NonNull FrameLayout main, @NonNull ObjectiveIndicator objectiveIndicator,
      @NonNull PlayerSelectView playerSelectView, @NonNull RatingBarView ratingBar,
      @NonNull RewardedAdButton rewardedAdButton, @NonNull LinearLayout rewardedAdLayout,
      @NonNull DraftRewardsView rewardsView, @NonNull DraftSquadView squad,
      @NonNull SubmitButton submit, @NonNull DraftSummaryView summaryView) {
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

  @NonNull
  public static ActivityDraftPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller then places
    // getRoot() itself, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are computed against it. Attaching is
    // deferred to addView, and attachToParent set with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_draft_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares the same break target. Because id is updated just before each lookup,
    // the code after the block can tell which view was absent.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that exists under this id but has another class throws ClassCastException here rather
      // than taking the missing-id path.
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

      // main is taken from the root directly instead of from a lookup, so it adds no failure case
      // and leaves id unchanged. A non-FrameLayout root throws ClassCastException at this cast.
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

      // Lookups run in this fixed order, so only the earliest missing view is reported. If both
      // rewarded_ad_button and squad were absent, the exception would name rewarded_ad_button
      // only.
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

      // Reached only when all fourteen lookups returned non-null. The root is cast again for the
      // rootView parameter and also passed as main.
      return new ActivityDraftPortraitBinding((FrameLayout) rootView, back, bigCardView,
          chemistryThresholds, countdown, draftPicks, main, objectiveIndicator, playerSelectView,
          ratingBar, rewardedAdButton, rewardedAdLayout, rewardsView, squad, submit, summaryView);
    }
    // getResourceName turns the int id into a readable name such as
    // developers.nicotom.nt25:id/summaryView. This is thrown as a NullPointerException so a layout
    // without a required view fails at bind time, not on first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
