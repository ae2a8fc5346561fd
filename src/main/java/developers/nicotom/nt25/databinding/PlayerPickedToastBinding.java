/*
 * Binds the player_picked_toast layout: a LinearLayout root holding a PlayerViewSmall card and a
 * TextView. inflate creates the tree and bind resolves both children by id before calling the
 * private constructor. The root is stored twice, as rootView and as playerPickedToast1, since bind
 * reads that field from the root itself rather than from a child.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.PlayerViewSmall;
import developers.nicotom.nt25.R;

public final class PlayerPickedToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playerPickedToast1;

  @NonNull
  public final PlayerViewSmall smallcardPicked;

  @NonNull
  public final TextView text;

  private PlayerPickedToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerPickedToast1, @NonNull PlayerViewSmall smallcardPicked,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.playerPickedToast1 = playerPickedToast1;
    this.smallcardPicked = smallcardPicked;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPickedToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPickedToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is passed to bind. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.player_picked_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPickedToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is this field, so no search or null check applies. The cast requires a
      // LinearLayout root.
      LinearLayout playerPickedToast1 = (LinearLayout) rootView;

      // The resource id is smallcard_picked while the field is smallcardPicked. This is checked
      // first, so if both children are absent the error names smallcard_picked.
      id = R.id.smallcard_picked;
      PlayerViewSmall smallcardPicked = ViewBindings.findChildViewById(rootView, id);
      if (smallcardPicked == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PlayerPickedToastBinding((LinearLayout) rootView, playerPickedToast1,
          smallcardPicked, text);
    }
    // getResourceName converts the id recorded at the break into a readable package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
