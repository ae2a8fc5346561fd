/*
 * Binds the views of the second objectives layout to typed final fields: the header title, the
 * header, and a scroll view with a linear layout. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up the four child ids in order and throws at the first one
 * that is missing. The main field is simply the root itself.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

@SuppressWarnings("all")
public final class ActivityObjectives2Binding implements ViewBinding {
  /**
   * Same object as main, because bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout objectivesLinearlayout;

  @NonNull
  public final ScrollView objectivesScrollview;

  /**
   * Private, so only bind creates instances, once every looked-up view is non-null.
   */
  private ActivityObjectives2Binding(@NonNull FrameLayout rootView,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull FrameLayout main, @NonNull LinearLayout objectivesLinearlayout,
      @NonNull ScrollView objectivesScrollview) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.main = main;
    this.objectivesLinearlayout = objectivesLinearlayout;
    this.objectivesScrollview = objectivesScrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectives2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectives2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params, then attaches by hand. A null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_objectives2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectives2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing id in it. When several views are
    // absent, the first one in this order is reported. A view with a matching id but another class
    // throws a ClassCastException on assignment.
    missingId: {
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

      // Needs no lookup or null check because it is the root passed in. A root that is not a
      // FrameLayout throws a ClassCastException here.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.objectives_linearlayout;
      LinearLayout objectivesLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (objectivesLinearlayout == null) {
        break missingId;
      }

      id = R.id.objectives_scrollview;
      ScrollView objectivesScrollview = ViewBindings.findChildViewById(rootView, id);
      if (objectivesScrollview == null) {
        break missingId;
      }

      return new ActivityObjectives2Binding((FrameLayout) rootView, headerTitle, headerView, main,
          objectivesLinearlayout, objectivesScrollview);
    }
    // Maps the id to its resource name so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
