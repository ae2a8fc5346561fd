/*
 * Gives typed access to the views of the portrait draft-formation layout through public final
 * fields. The inflate overloads build R.layout.activity_draft_formation_portrait and forward its
 * root to bind, and bind can also wrap a tree the caller already has. bind resolves seventeen
 * child views one after another and builds the binding only if none is missing, so callers never
 * need null checks on the fields. A root that is not a FrameLayout, or any absent child, makes
 * binding fail with an exception instead of returning a partial object.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RankView;
import developers.nicotom.nt25.TimerView;
import developers.nicotom.nt25.activities.DraftFormationActivity.DraftFormationView;
import developers.nicotom.nt25.squadviews.SquadView;

/**
 * Created only by bind once all lookups have succeeded; it holds references into the inflated tree
 * and no state of its own.
 */
public final class ActivityDraftFormationPortraitBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns the top of the inflated tree for the
   * caller to attach or show.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badge1;

  @NonNull
  public final ImageView badge2;

  @NonNull
  public final DraftFormationView draftFormationView;

  @NonNull
  public final ImageView flag1;

  @NonNull
  public final ImageView flag2;

  @NonNull
  public final TextView formationText;

  @NonNull
  public final LinearLayout leftsideofmatchpreview;

  @NonNull
  public final LinearLayout matchPreview;

  @NonNull
  public final TextView player1Name;

  @NonNull
  public final TextView player2Name;

  @NonNull
  public final RankView rankView1;

  @NonNull
  public final RankView rankView2;

  @NonNull
  public final LinearLayout rightsideofmatchpreview;

  @NonNull
  public final SquadView squad;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TimerView timer;

  /**
   * Copies the references as given; it validates nothing because bind has already rejected any
   * null before calling it.
   */
  private ActivityDraftFormationPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView badge1, @NonNull ImageView badge2,
      @NonNull DraftFormationView draftFormationView, @NonNull ImageView flag1,
      @NonNull ImageView flag2, @NonNull TextView formationText,
      @NonNull LinearLayout leftsideofmatchpreview, @NonNull LinearLayout matchPreview,
      @NonNull TextView player1Name, @NonNull TextView player2Name, @NonNull RankView rankView1,
      @NonNull RankView rankView2, @NonNull LinearLayout rightsideofmatchpreview,
      @NonNull SquadView squad, @NonNull TextView text8, @NonNull TextView text9,
      @NonNull TimerView timer) {
    this.rootView = rootView;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.draftFormationView = draftFormationView;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.formationText = formationText;
    this.leftsideofmatchpreview = leftsideofmatchpreview;
    this.matchPreview = matchPreview;
    this.player1Name = player1Name;
    this.player2Name = player2Name;
    this.rankView1 = rankView1;
    this.rankView2 = rankView2;
    this.rightsideofmatchpreview = rightsideofmatchpreview;
    this.squad = squad;
    this.text8 = text8;
    this.text9 = text9;
    this.timer = timer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without parent-derived
   * layout parameters; attaching getRoot() is left to the caller.
   */
  @NonNull
  public static ActivityDraftFormationPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftFormationPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on every path so the returned view is the layout root
    // itself, which bind casts to FrameLayout; with true the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_draft_formation_portrait, parent, false);
    // The root is added to the parent only on request; a null parent with attachToParent set to
    // true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftFormationPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check below skips the return at the end of this block and leaves id set to
    // the view that was not found; reaching the code after the block therefore always means a
    // lookup failed.
    missingId: {
      id = R.id.badge1;
      ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.badge2;
      ImageView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.draftFormationView;
      DraftFormationView draftFormationView = ViewBindings.findChildViewById(rootView, id);
      if (draftFormationView == null) {
        break missingId;
      }

      id = R.id.flag1;
      ImageView flag1 = ViewBindings.findChildViewById(rootView, id);
      if (flag1 == null) {
        break missingId;
      }

      id = R.id.flag2;
      ImageView flag2 = ViewBindings.findChildViewById(rootView, id);
      if (flag2 == null) {
        break missingId;
      }

      id = R.id.formationText;
      TextView formationText = ViewBindings.findChildViewById(rootView, id);
      if (formationText == null) {
        break missingId;
      }

      id = R.id.leftsideofmatchpreview;
      LinearLayout leftsideofmatchpreview = ViewBindings.findChildViewById(rootView, id);
      if (leftsideofmatchpreview == null) {
        break missingId;
      }

      id = R.id.match_preview;
      LinearLayout matchPreview = ViewBindings.findChildViewById(rootView, id);
      if (matchPreview == null) {
        break missingId;
      }

      id = R.id.player1_name;
      TextView player1Name = ViewBindings.findChildViewById(rootView, id);
      if (player1Name == null) {
        break missingId;
      }

      id = R.id.player2_name;
      TextView player2Name = ViewBindings.findChildViewById(rootView, id);
      if (player2Name == null) {
        break missingId;
      }

      id = R.id.rankView1;
      RankView rankView1 = ViewBindings.findChildViewById(rootView, id);
      if (rankView1 == null) {
        break missingId;
      }

      id = R.id.rankView2;
      RankView rankView2 = ViewBindings.findChildViewById(rootView, id);
      if (rankView2 == null) {
        break missingId;
      }

      id = R.id.rightsideofmatchpreview;
      LinearLayout rightsideofmatchpreview = ViewBindings.findChildViewById(rootView, id);
      if (rightsideofmatchpreview == null) {
        break missingId;
      }

      id = R.id.squad;
      SquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.timer;
      TimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // rootView is cast here, so a layout whose top element is not a FrameLayout throws
      // ClassCastException at this point.
      return new ActivityDraftFormationPortraitBinding((FrameLayout) rootView, badge1, badge2,
          draftFormationView, flag1, flag2, formationText, leftsideofmatchpreview, matchPreview,
          player1Name, player2Name, rankView1, rankView2, rightsideofmatchpreview, squad, text8,
          text9, timer);
    }
    // For example, if every view except timer is found, id equals R.id.timer when the block is
    // left, and the exception text is the fixed prefix followed by the full resource name ending
    // in id/timer; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
