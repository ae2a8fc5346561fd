/*
 * Inflates or wraps the home screen layout and exposes twenty-five typed view references. These
 * cover the tabbed pager, daily rewards, live content, rating prompt and settings areas.
 * Twenty-four are found by id under the root. mainContent is the root view itself. Both inflate
 * overloads end in bind. bind checks each id in order and stops at the first one missing, naming
 * it in a NullPointerException. When all are present it passes every reference to the private
 * constructor, so each field of a returned binding is non-null.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.SettingsLayout;
import developers.nicotom.nt25.views.DailyRewardsView;
import developers.nicotom.nt25.views.DailyRewardsViewBorder;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.LiveContentButton;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as mainContent; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coinsAnim;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final DailyRewardsView dailyRewards;

  @NonNull
  public final DailyRewardsViewBorder dailyRewardsBorder;

  @NonNull
  public final LinearLayout dailyRewardsLayout;

  @NonNull
  public final ScrollView dailyRewardsScroll;

  @NonNull
  public final TextView dontseeagain;

  @NonNull
  public final TextView exitRate1;

  @NonNull
  public final TextView exitRateus2;

  @NonNull
  public final Button gotorateus;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LiveContentButton liveContentButton;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final ScrollView liveScroll;

  @NonNull
  public final LinearLayout liveScrollLayout;

  @NonNull
  public final TextView liveTitle;

  /**
   * Assigned from the root in bind rather than found by id, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final TextView rateHomeDesc;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final SettingsLayout settingsLayout;

  /**
   * The four tab items are separate required fields. A layout with fewer than four of these ids
   * fails bind even if the TabLayout itself is present.
   */
  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabItem tabItem4;

  @NonNull
  public final TabLayout tabs;

  /**
   * Takes twenty-six arguments in field order: the root first, then the twenty-five views in the
   * order bind collects them. Swapping two arguments of the same type, such as the TextViews or
   * the TabItems, would compile but bind the wrong views.
   */
  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView coinsAnim,
      @NonNull ViewPager container, @NonNull DailyRewardsView dailyRewards,
      @NonNull DailyRewardsViewBorder dailyRewardsBorder,
      @NonNull LinearLayout dailyRewardsLayout, @NonNull ScrollView dailyRewardsScroll,
      @NonNull TextView dontseeagain, @NonNull TextView exitRate1, @NonNull TextView exitRateus2,
      @NonNull Button gotorateus, @NonNull HeaderView headerView,
      @NonNull LiveContentButton liveContentButton, @NonNull LinearLayout liveLayout,
      @NonNull ScrollView liveScroll, @NonNull LinearLayout liveScrollLayout,
      @NonNull TextView liveTitle, @NonNull FrameLayout mainContent,
      @NonNull TextView rateHomeDesc, @NonNull LinearLayout ratingLayout,
      @NonNull SettingsLayout settingsLayout, @NonNull TabItem tabItem1, @NonNull TabItem tabItem2,
      @NonNull TabItem tabItem3, @NonNull TabItem tabItem4, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.coinsAnim = coinsAnim;
    this.container = container;
    this.dailyRewards = dailyRewards;
    this.dailyRewardsBorder = dailyRewardsBorder;
    this.dailyRewardsLayout = dailyRewardsLayout;
    this.dailyRewardsScroll = dailyRewardsScroll;
    this.dontseeagain = dontseeagain;
    this.exitRate1 = exitRate1;
    this.exitRateus2 = exitRateus2;
    this.gotorateus = gotorateus;
    this.headerView = headerView;
    this.liveContentButton = liveContentButton;
    this.liveLayout = liveLayout;
    this.liveScroll = liveScroll;
    this.liveScrollLayout = liveScrollLayout;
    this.liveTitle = liveTitle;
    this.mainContent = mainContent;
    this.rateHomeDesc = rateHomeDesc;
    this.ratingLayout = ratingLayout;
    this.settingsLayout = settingsLayout;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() into the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params come from the parent without adding
    // it yet. When attachToParent is true the parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block handles all twenty-four lookups. Any break skips the constructor call and
    // falls through to the error path, where id still names the view that failed.
    missingId: {
      id = R.id.coins_anim;
      ImageView coinsAnim = ViewBindings.findChildViewById(rootView, id);
      if (coinsAnim == null) {
        break missingId;
      }

      id = R.id.container;
      // The generic lookup casts to the declared type on assignment. A view with this id that is
      // not a ViewPager throws ClassCastException here instead of reaching the missing-id message.
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dailyRewards;
      DailyRewardsView dailyRewards = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewards == null) {
        break missingId;
      }

      id = R.id.dailyRewardsBorder;
      DailyRewardsViewBorder dailyRewardsBorder = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardsBorder == null) {
        break missingId;
      }

      id = R.id.dailyRewardsLayout;
      LinearLayout dailyRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardsLayout == null) {
        break missingId;
      }

      id = R.id.dailyRewardsScroll;
      ScrollView dailyRewardsScroll = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardsScroll == null) {
        break missingId;
      }

      id = R.id.dontseeagain;
      TextView dontseeagain = ViewBindings.findChildViewById(rootView, id);
      if (dontseeagain == null) {
        break missingId;
      }

      id = R.id.exit_rate1;
      TextView exitRate1 = ViewBindings.findChildViewById(rootView, id);
      if (exitRate1 == null) {
        break missingId;
      }

      id = R.id.exit_rateus2;
      TextView exitRateus2 = ViewBindings.findChildViewById(rootView, id);
      if (exitRateus2 == null) {
        break missingId;
      }

      id = R.id.gotorateus;
      Button gotorateus = ViewBindings.findChildViewById(rootView, id);
      if (gotorateus == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.live_content_button;
      LiveContentButton liveContentButton = ViewBindings.findChildViewById(rootView, id);
      if (liveContentButton == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.live_scroll;
      ScrollView liveScroll = ViewBindings.findChildViewById(rootView, id);
      if (liveScroll == null) {
        break missingId;
      }

      id = R.id.live_scroll_layout;
      LinearLayout liveScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveScrollLayout == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // No lookup and no change to id: mainContent is the root cast to FrameLayout. A root of any
      // other class throws ClassCastException at this line.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.rate_home_desc;
      TextView rateHomeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rateHomeDesc == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      SettingsLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      // Each tab item is looked up on its own in ascending order. If tabItem3 were missing,
      // tabItem1 and tabItem2 would have been found and the exception would name tabItem3, without
      // tabItem4 or tabs being checked.
      id = R.id.tabItem1;
      TabItem tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabItem3;
      TabItem tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.tabItem4;
      TabItem tabItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem4 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast once more here and also passed
      // through mainContent, so two constructor arguments point at the same view.
      return new ActivityHomeBinding((FrameLayout) rootView, coinsAnim, container, dailyRewards,
          dailyRewardsBorder, dailyRewardsLayout, dailyRewardsScroll, dontseeagain, exitRate1,
          exitRateus2, gotorateus, headerView, liveContentButton, liveLayout, liveScroll,
          liveScrollLayout, liveTitle, mainContent, rateHomeDesc, ratingLayout, settingsLayout,
          tabItem1, tabItem2, tabItem3, tabItem4, tabs);
    }
    // For example, if dontseeagain is absent, id holds R.id.dontseeagain and the message reads
    // Missing required view with ID: followed by developers.nicotom.nt25:id/dontseeagain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
