/*
 * Binds the fragment_tradepile layout: a FrameLayout root holding an add button, a ScrollView and
 * a LinearLayout, each exposed as a final field. The inflate overloads create the tree and
 * delegate to bind. bind checks the three required children in turn and throws as soon as one is
 * missing, so a returned binding always has all fields non-null.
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
import developers.nicotom.nt25.activities.WishlistAndTradePileActivity.TradePileFragment.AddButton;

public final class FragmentTradepileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddButton tradepileAdd;

  @NonNull
  public final LinearLayout tradepileLayout;

  @NonNull
  public final ScrollView tradepileScroll;

  private FragmentTradepileBinding(@NonNull FrameLayout rootView, @NonNull AddButton tradepileAdd,
      @NonNull LinearLayout tradepileLayout, @NonNull ScrollView tradepileScroll) {
    this.rootView = rootView;
    this.tradepileAdd = tradepileAdd;
    this.tradepileLayout = tradepileLayout;
    this.tradepileScroll = tradepileScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradepileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradepileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so root is the layout's top view. When
    // attachToParent is true it is added to parent afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tradepile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradepileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit. Any null lookup breaks out with id still set to
    // the view just searched for, and falls through to the throw below.
    missingId: {
      id = R.id.tradepileAdd;
      AddButton tradepileAdd = ViewBindings.findChildViewById(rootView, id);
      if (tradepileAdd == null) {
        break missingId;
      }

      id = R.id.tradepileLayout;
      LinearLayout tradepileLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradepileLayout == null) {
        break missingId;
      }

      id = R.id.tradepileScroll;
      ScrollView tradepileScroll = ViewBindings.findChildViewById(rootView, id);
      if (tradepileScroll == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentTradepileBinding((FrameLayout) rootView, tradepileAdd, tradepileLayout,
          tradepileScroll);
    }
    // Turns the recorded id into its resource name so the message identifies which view the layout
    // lacks, such as one ending in id/tradepileScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
