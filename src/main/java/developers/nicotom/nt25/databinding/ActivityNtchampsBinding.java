/*
 * Binds the twelve required child views of the NT Champs screen layout, whose root is a
 * FrameLayout, to typed final fields. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up each id in a fixed order and either throws naming the first absent view
 * or passes every view to the private constructor. The timer, wins and rewards views are custom
 * classes nested in NTChampsActivity, so the layout must declare views of exactly those types
 * under these ids.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.NTChampsActivity.NTChampsRewardsView;
import developers.nicotom.nt25.activities.NTChampsActivity.NTChampsTimerView;
import developers.nicotom.nt25.activities.NTChampsActivity.WinsView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

@SuppressWarnings("all")
public final class ActivityNtchampsBinding implements ViewBinding {
  /**
   * Also returned by getRoot. bind casts the root to FrameLayout, so a layout with another root
   * type throws a ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exitntchampsTut1;

  @NonNull
  public final TextView exitntchampsTut2;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final NTChampsTimerView ntchampstime;

  /**
   * This layout and the four tutorial text fields below are each found from the root
   * independently. bind does not check that the texts sit inside this layout.
   */
  @NonNull
  public final LinearLayout ntchampstutLayout;

  @NonNull
  public final TextView ntchampstutText1;

  @NonNull
  public final TextView ntchampstutText2;

  @NonNull
  public final TextView ntchampstutText3;

  @NonNull
  public final TextView ntchampstutText4;

  @NonNull
  public final WinsView numWins;

  @NonNull
  public final NTChampsRewardsView rankRewards;

  /**
   * Private, so instances exist only through bind, after all twelve views have been found
   * non-null.
   */
  private ActivityNtchampsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exitntchampsTut1, @NonNull TextView exitntchampsTut2,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull NTChampsTimerView ntchampstime, @NonNull LinearLayout ntchampstutLayout,
      @NonNull TextView ntchampstutText1, @NonNull TextView ntchampstutText2,
      @NonNull TextView ntchampstutText3, @NonNull TextView ntchampstutText4,
      @NonNull WinsView numWins, @NonNull NTChampsRewardsView rankRewards) {
    this.rootView = rootView;
    this.exitntchampsTut1 = exitntchampsTut1;
    this.exitntchampsTut2 = exitntchampsTut2;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.ntchampstime = ntchampstime;
    this.ntchampstutLayout = ntchampstutLayout;
    this.ntchampstutText1 = ntchampstutText1;
    this.ntchampstutText2 = ntchampstutText2;
    this.ntchampstutText3 = ntchampstutText3;
    this.ntchampstutText4 = ntchampstutText4;
    this.numWins = numWins;
    this.rankRewards = rankRewards;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNtchampsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNtchampsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked, so the parent only supplies
    // layout params here. A null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_ntchamps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNtchampsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each search, so breaking out leaves it on the id that was
    // not found. Checks follow field order, which decides what is reported when several ids are
    // missing. For example, a layout lacking both header_title and numWins reports only
    // header_title. A view found with the right id but the wrong class throws a ClassCastException
    // on assignment rather than reaching the message below.
    missingId: {
      id = R.id.exitntchamps_tut1;
      TextView exitntchampsTut1 = ViewBindings.findChildViewById(rootView, id);
      if (exitntchampsTut1 == null) {
        break missingId;
      }

      id = R.id.exitntchamps_tut2;
      TextView exitntchampsTut2 = ViewBindings.findChildViewById(rootView, id);
      if (exitntchampsTut2 == null) {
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

      id = R.id.ntchampstime;
      NTChampsTimerView ntchampstime = ViewBindings.findChildViewById(rootView, id);
      if (ntchampstime == null) {
        break missingId;
      }

      id = R.id.ntchampstut_layout;
      LinearLayout ntchampstutLayout = ViewBindings.findChildViewById(rootView, id);
      if (ntchampstutLayout == null) {
        break missingId;
      }

      id = R.id.ntchampstut_text1;
      TextView ntchampstutText1 = ViewBindings.findChildViewById(rootView, id);
      if (ntchampstutText1 == null) {
        break missingId;
      }

      id = R.id.ntchampstut_text2;
      TextView ntchampstutText2 = ViewBindings.findChildViewById(rootView, id);
      if (ntchampstutText2 == null) {
        break missingId;
      }

      id = R.id.ntchampstut_text3;
      TextView ntchampstutText3 = ViewBindings.findChildViewById(rootView, id);
      if (ntchampstutText3 == null) {
        break missingId;
      }

      id = R.id.ntchampstut_text4;
      TextView ntchampstutText4 = ViewBindings.findChildViewById(rootView, id);
      if (ntchampstutText4 == null) {
        break missingId;
      }

      id = R.id.numWins;
      WinsView numWins = ViewBindings.findChildViewById(rootView, id);
      if (numWins == null) {
        break missingId;
      }

      id = R.id.rankRewards;
      NTChampsRewardsView rankRewards = ViewBindings.findChildViewById(rootView, id);
      if (rankRewards == null) {
        break missingId;
      }

      return new ActivityNtchampsBinding((FrameLayout) rootView, exitntchampsTut1, exitntchampsTut2,
          headerTitle, headerView, ntchampstime, ntchampstutLayout, ntchampstutText1,
          ntchampstutText2, ntchampstutText3, ntchampstutText4, numWins, rankRewards);
    }
    // Resolves the failing id into its resource name of the form package:type/entry for the
    // message. A layout without the ranking view therefore reports the entry rankRewards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
