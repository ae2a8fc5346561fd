/*
 * Binds the marketsearch_grid layout, a LinearLayout root with image views, text views, custom
 * NTTextViews and a FrameLayout, to final typed fields. inflate creates the tree from the layout
 * and passes it to bind. bind looks up all eight children in a set order and builds the binding
 * only when each is present. Because inflate can be called repeatedly, each call yields a separate
 * tree and a separate binding.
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
import developers.nicotom.nt25.views.NTTextView;

public final class MarketsearchGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardtype;

  @NonNull
  public final ImageView crest;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final NTTextView name;

  @NonNull
  public final NTTextView owned;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView rating;

  private MarketsearchGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardtype,
      @NonNull ImageView crest, @NonNull ImageView flag, @NonNull FrameLayout main,
      @NonNull NTTextView name, @NonNull NTTextView owned, @NonNull ImageView playerImage,
      @NonNull TextView rating) {
    this.rootView = rootView;
    this.cardtype = cardtype;
    this.crest = crest;
    this.flag = flag;
    this.main = main;
    this.name = name;
    this.owned = owned;
    this.playerImage = playerImage;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketsearchGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketsearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it, not parent, is returned. A non-null parent still
    // supplies its layout params. Manual attachment requires a non-null parent.
    View root = inflater.inflate(R.layout.marketsearch_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketsearchGridBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break happens it names the first missing
    // view. For example, a layout lacking both owned and rating stops at owned, the sixth check,
    // and reports only owned.
    missingId: {
      id = R.id.cardtype;
      ImageView cardtype = ViewBindings.findChildViewById(rootView, id);
      if (cardtype == null) {
        break missingId;
      }

      id = R.id.crest;
      ImageView crest = ViewBindings.findChildViewById(rootView, id);
      if (crest == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.main;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      NTTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.owned;
      NTTextView owned = ViewBindings.findChildViewById(rootView, id);
      if (owned == null) {
        break missingId;
      }

      // The resource id is player_image while the field is named playerImage; lookups use the
      // resource name.
      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // All eight views are non-null here. The cast requires the layout root to be a LinearLayout.
      return new MarketsearchGridBinding((LinearLayout) rootView, cardtype, crest, flag, main, name,
          owned, playerImage, rating);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
