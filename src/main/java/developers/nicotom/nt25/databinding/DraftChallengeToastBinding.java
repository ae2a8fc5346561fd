/*
 * Gives typed access to the draft challenge toast layout, namely its root LinearLayout, an image
 * and one text view. The inflate overloads inflate the layout and then call bind. bind looks up
 * the two children and throws, naming the id, if either is absent.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;

public final class DraftChallengeToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout draftToastLayoutId;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private DraftChallengeToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout draftToastLayoutId, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.draftToastLayoutId = draftToastLayoutId;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftChallengeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftChallengeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.draft_challenge_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftChallengeToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every break below comes after id is assigned. That keeps id set whenever the message step
      // runs, even though this first step uses the root and assigns no id.
      LinearLayout draftToastLayoutId = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // If image was found but text was not, id now holds the text id, so the message names that
      // view.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DraftChallengeToastBinding((LinearLayout) rootView, draftToastLayoutId, image,
          text);
    }
    // getResourceName converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
