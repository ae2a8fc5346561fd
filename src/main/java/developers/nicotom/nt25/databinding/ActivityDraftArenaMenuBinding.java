/*
 * Gives typed, non-null fields for the views of the draft arena menu layout, so callers can reach
 * them without looking them up by id. Both inflate overloads build the view tree from
 * R.layout.activity_draft_arena_menu and pass its root to bind. bind resolves every required view
 * by id in a fixed order and calls the private constructor only once all of them are found. A
 * missing view stops the process with a NullPointerException that names the first absent id. The
 * root must itself be a FrameLayout, and it is stored both as the root and as main.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NTTextView;

public final class ActivityDraftArenaMenuBinding implements ViewBinding {
  /**
   * This holds the same FrameLayout object as main, because bind passes the cast root for both;
   * getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arenaImg;

  @NonNull
  public final LinearLayout arenaTutorial;

  @NonNull
  public final Button arenaTutorialButton;

  @NonNull
  public final TextView arenaTutorialText;

  @NonNull
  public final NTTextView cancel;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final TextView exitTut1;

  @NonNull
  public final TextView exitTut2;

  @NonNull
  public final NTTextView find;

  @NonNull
  public final LinearLayout findOpponentLayout;

  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabs;

  /**
   * The constructor is private, so bind is the only caller, and it passes each argument only after
   * that view's lookup has returned non-null.
   */
  private ActivityDraftArenaMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView arenaImg,
      @NonNull LinearLayout arenaTutorial, @NonNull Button arenaTutorialButton,
      @NonNull TextView arenaTutorialText, @NonNull NTTextView cancel,
      @NonNull ViewPager container, @NonNull TextView exitTut1, @NonNull TextView exitTut2,
      @NonNull NTTextView find, @NonNull LinearLayout findOpponentLayout,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull FrameLayout main, @NonNull SpinKitView spinKit, @NonNull TabItem tabItem1,
      @NonNull TabItem tabItem2, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.arenaImg = arenaImg;
    this.arenaTutorial = arenaTutorial;
    this.arenaTutorialButton = arenaTutorialButton;
    this.arenaTutorialText = arenaTutorialText;
    this.cancel = cancel;
    this.container = container;
    this.exitTut1 = exitTut1;
    this.exitTut2 = exitTut2;
    this.find = find;
    this.findOpponentLayout = findOpponentLayout;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.main = main;
    this.spinKit = spinKit;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftArenaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the XML
    // root, so the root's layout attributes are not applied until something else adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftArenaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so that the parent
    // is still used to build the root's layout params; attaching, when requested, is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_draft_arena_menu, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in the order written, so when several views are missing, the first one in
   * this sequence is the one reported. For example, if both cancel and tabs are absent, the error
   * names cancel.
   */
  @NonNull
  public static ActivityDraftArenaMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.arena_img;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view carries the id.
      ImageView arenaImg = ViewBindings.findChildViewById(rootView, id);
      if (arenaImg == null) {
        break missingId;
      }

      id = R.id.arena_tutorial;
      LinearLayout arenaTutorial = ViewBindings.findChildViewById(rootView, id);
      if (arenaTutorial == null) {
        break missingId;
      }

      id = R.id.arena_tutorial_button;
      Button arenaTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (arenaTutorialButton == null) {
        break missingId;
      }

      id = R.id.arena_tutorial_text;
      TextView arenaTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (arenaTutorialText == null) {
        break missingId;
      }

      id = R.id.cancel;
      NTTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exit_tut1;
      TextView exitTut1 = ViewBindings.findChildViewById(rootView, id);
      if (exitTut1 == null) {
        break missingId;
      }

      id = R.id.exit_tut2;
      TextView exitTut2 = ViewBindings.findChildViewById(rootView, id);
      if (exitTut2 == null) {
        break missingId;
      }

      id = R.id.find;
      NTTextView find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) {
        break missingId;
      }

      id = R.id.find_opponent_layout;
      LinearLayout findOpponentLayout = ViewBindings.findChildViewById(rootView, id);
      if (findOpponentLayout == null) {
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

      // main is not looked up by id; it is the root cast directly. A root of any other type throws
      // a ClassCastException here, but only after the lookups before it have all succeeded.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // This line is reached only if every lookup above found its view, so the returned binding
      // never holds a null field.
      return new ActivityDraftArenaMenuBinding((FrameLayout) rootView, arenaImg, arenaTutorial,
          arenaTutorialButton, arenaTutorialText, cancel, container, exitTut1, exitTut2, find,
          findOpponentLayout, headerTitle, headerView, main, spinKit, tabItem1, tabItem2, tabs);
    }
    // The numeric id left over from the failed step is turned into its full resource name, so the
    // message shows a readable entry such as arena_img rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
