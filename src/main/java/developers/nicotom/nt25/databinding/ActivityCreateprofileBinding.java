/*
 * Binds the activity_createprofile layout to typed fields: two text labels, a text input, a
 * ContinueButton, and two radio groups with two radio buttons each. The inflate overloads inflate
 * that layout and pass the root to bind. bind resolves each child by id in a fixed order and
 * throws on the first one it cannot find. The root FrameLayout is exposed both through getRoot and
 * as createprofilemain, so the two always refer to the same view.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.CreateProfileActivity.ContinueButton;

@SuppressWarnings("ALL")
public final class ActivityCreateprofileBinding implements ViewBinding {
  /**
   * Root of the profile-creation hierarchy; it is the same FrameLayout object stored in
   * createprofilemain.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chemtype;

  /**
   * The radio buttons are held separately from toggleChem and toggleSquad. bind finds them by
   * searching the whole root, so it does not check which group each button sits in.
   */
  @NonNull
  public final RadioButton classicChem;

  /**
   * The layout root itself, stored under its own field as well as in rootView.
   */
  @NonNull
  public final FrameLayout createprofilemain;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ContinueButton gotomainactivity;

  @NonNull
  public final RadioButton landscapeSquad;

  @NonNull
  public final RadioButton newChem;

  @NonNull
  public final RadioButton portraitSquad;

  @NonNull
  public final TextView squadOri;

  @NonNull
  public final RadioGroup toggleChem;

  @NonNull
  public final RadioGroup toggleSquad;

  private ActivityCreateprofileBinding(@NonNull FrameLayout rootView, @NonNull TextView chemtype,
      @NonNull RadioButton classicChem, @NonNull FrameLayout createprofilemain,
      @NonNull EditText editText, @NonNull ContinueButton gotomainactivity,
      @NonNull RadioButton landscapeSquad, @NonNull RadioButton newChem,
      @NonNull RadioButton portraitSquad, @NonNull TextView squadOri,
      @NonNull RadioGroup toggleChem, @NonNull RadioGroup toggleSquad) {
    this.rootView = rootView;
    this.chemtype = chemtype;
    this.classicChem = classicChem;
    this.createprofilemain = createprofilemain;
    this.editText = editText;
    this.gotomainactivity = gotomainactivity;
    this.landscapeSquad = landscapeSquad;
    this.newChem = newChem;
    this.portraitSquad = portraitSquad;
    this.squadOri = squadOri;
    this.toggleChem = toggleChem;
    this.toggleSquad = toggleSquad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so the call returns the profile root for bind.
    // The manual addView below runs only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_createprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateprofileBinding bind(@NonNull View rootView) {
    // Receives each id just before its lookup, so the error can name the view that broke the
    // sequence.
    int id;
    // Lookup order is chemtype, classic_chem, editText, gotomainactivity, landscape_squad,
    // new_chem, portrait_squad, squad_ori, toggle_chem, toggle_squad. If both classic_chem and
    // toggle_squad are missing, the break happens at classic_chem and only that name is reported.
    missingId: {
      id = R.id.chemtype;
      TextView chemtype = ViewBindings.findChildViewById(rootView, id);
      if (chemtype == null) {
        break missingId;
      }

      id = R.id.classic_chem;
      RadioButton classicChem = ViewBindings.findChildViewById(rootView, id);
      if (classicChem == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, because ViewBindings.findChildViewById
      // searches only descendants and would never return the root. A non-FrameLayout root throws
      // ClassCastException here, before editText is checked.
      FrameLayout createprofilemain = (FrameLayout) rootView;

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gotomainactivity;
      // The view under gotomainactivity must be a ContinueButton; a different class under that id
      // fails with ClassCastException at this assignment.
      ContinueButton gotomainactivity = ViewBindings.findChildViewById(rootView, id);
      if (gotomainactivity == null) {
        break missingId;
      }

      id = R.id.landscape_squad;
      RadioButton landscapeSquad = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSquad == null) {
        break missingId;
      }

      id = R.id.new_chem;
      RadioButton newChem = ViewBindings.findChildViewById(rootView, id);
      if (newChem == null) {
        break missingId;
      }

      id = R.id.portrait_squad;
      RadioButton portraitSquad = ViewBindings.findChildViewById(rootView, id);
      if (portraitSquad == null) {
        break missingId;
      }

      id = R.id.squad_ori;
      TextView squadOri = ViewBindings.findChildViewById(rootView, id);
      if (squadOri == null) {
        break missingId;
      }

      id = R.id.toggle_chem;
      RadioGroup toggleChem = ViewBindings.findChildViewById(rootView, id);
      if (toggleChem == null) {
        break missingId;
      }

      id = R.id.toggle_squad;
      RadioGroup toggleSquad = ViewBindings.findChildViewById(rootView, id);
      if (toggleSquad == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as createprofilemain, so both fields
      // always hold the same view.
      return new ActivityCreateprofileBinding((FrameLayout) rootView, chemtype, classicChem,
          createprofilemain, editText, gotomainactivity, landscapeSquad, newChem, portraitSquad,
          squadOri, toggleChem, toggleSquad);
    }
    // Reached only through a break, when the id variable still holds the missing view's id;
    // getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
