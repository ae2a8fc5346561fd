/*
 * Binds the views of the objectives layout, whose root is a FrameLayout, to typed final fields:
 * the header title, the header, and a scroll view with a linear layout. The inflate overloads
 * create the view tree and forward its root to bind. bind looks up the four child ids in order and
 * throws at the first one that is missing. The main field reuses the root itself.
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
public final class ActivityObjectivesBinding implements ViewBinding {
  /**
   * Holds the same object as main, since bind passes the cast root for both.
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
   * Private, so bind is the only way to get an instance, after its null checks pass.
   */
  private ActivityObjectivesBinding(@NonNull FrameLayout rootView,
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
  public static ActivityObjectivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout params, then attaches by hand. A null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_objectives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectivesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves the id that was not found. If both
    // objectives ids are missing, only objectives_linearlayout is reported, because it is checked
    // first. A view with the right id but another class throws a ClassCastException on assignment.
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

      // The root itself, so no lookup or null check is needed. A root of another type throws a
      // ClassCastException here.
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

      return new ActivityObjectivesBinding((FrameLayout) rootView, headerTitle, headerView, main,
          objectivesLinearlayout, objectivesScrollview);
    }
    // Looks up the resource name of the missing id to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
