/*
 * Holds typed references to the my squads screen: two buttons, a create button, an edit text,
 * header title and header view, the squads list view, a name layout and a squad view. Callers get
 * an instance through inflate, which loads activity_my_squads and passes its root to bind, or by
 * calling bind on a view they already have. bind looks up the nine children in order and fails
 * fast with the first missing resource name, so every field of a returned instance is non-null.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.MySquadsActivity.CreateButton;
import developers.nicotom.nt25.activities.MySquadsActivity.MySquadsView;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityMySquadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * button1 and button2 are both Button and are told apart only by their ids.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final CreateButton create;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final MySquadsView mySquadsView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final SquadView squad;

  /**
   * Private, so bind is the only way to build an instance and its non-null checks cannot be
   * skipped.
   */
  private ActivityMySquadsBinding(@NonNull RelativeLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull CreateButton create, @NonNull EditText editText,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull MySquadsView mySquadsView, @NonNull LinearLayout nameLayout,
      @NonNull SquadView squad) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.create = create;
    this.editText = editText;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.mySquadsView = mySquadsView;
    this.nameLayout = nameLayout;
    this.squad = squad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySquadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; attaching afterwards
    // keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_my_squads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySquadsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If, say, editText is absent, button1, button2 and create are found, the break happens with
    // id equal to R.id.editText, and the remaining lookups are skipped.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.create;
      CreateButton create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.mySquadsView;
      MySquadsView mySquadsView = ViewBindings.findChildViewById(rootView, id);
      if (mySquadsView == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.squad;
      SquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, matching the type of the rootView field.
      return new ActivityMySquadsBinding((RelativeLayout) rootView, button1, button2, create,
          editText, headerTitle, headerView, mySquadsView, nameLayout, squad);
    }
    // Only a break reaches here; because the message names the missing id, a renamed or removed id
    // in the layout surfaces at bind time rather than at first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
