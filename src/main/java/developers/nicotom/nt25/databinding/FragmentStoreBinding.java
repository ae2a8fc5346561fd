/*
 * Binds the fragment_store layout to typed fields: three IAPView slots, two custom buttons, two
 * inner LinearLayouts, a TextView and the root LinearLayout. inflate creates the tree from the
 * layout resource and hands it to bind. bind resolves every child by id, stops at the first one
 * absent, and otherwise passes all of them to the private constructor. Callers keep the binding
 * and read the public final fields rather than calling findViewById themselves.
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

import developers.nicotom.nt25.IAPHelper.IAPView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.HomeMenuActivity.StoreFragment.PackButton;
import developers.nicotom.nt25.activities.HomeMenuActivity.StoreFragment.TransferMarketButton;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IAPView IAPView1;

  @NonNull
  public final IAPView IAPView2;

  @NonNull
  public final IAPView IAPView3;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout fullStore;

  @NonNull
  public final TextView fullStoreText;

  @NonNull
  public final PackButton packButton;

  @NonNull
  public final LinearLayout store;

  @NonNull
  public final TransferMarketButton transferlistButton;

  private FragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull IAPView IAPView1,
      @NonNull IAPView IAPView2, @NonNull IAPView IAPView3,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout fullStore,
      @NonNull TextView fullStoreText, @NonNull PackButton packButton,
      @NonNull LinearLayout store, @NonNull TransferMarketButton transferlistButton) {
    this.rootView = rootView;
    this.IAPView1 = IAPView1;
    this.IAPView2 = IAPView2;
    this.IAPView3 = IAPView3;
    this.constraintLayout = constraintLayout;
    this.fullStore = fullStore;
    this.fullStoreText = fullStoreText;
    this.packButton = packButton;
    this.store = store;
    this.transferlistButton = transferlistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. A non-null parent
    // still shapes its layout params. Attaching happens only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order IAPView1, IAPView2, IAPView3, full_store, full_store_text,
    // packButton, store, transferlist_button. id is updated before each search, so the exception
    // names the first of these that is absent, even if later ones are missing too.
    missingId: {
      id = R.id.IAPView1;
      IAPView IAPView1 = ViewBindings.findChildViewById(rootView, id);
      if (IAPView1 == null) {
        break missingId;
      }

      id = R.id.IAPView2;
      IAPView IAPView2 = ViewBindings.findChildViewById(rootView, id);
      if (IAPView2 == null) {
        break missingId;
      }

      id = R.id.IAPView3;
      IAPView IAPView3 = ViewBindings.findChildViewById(rootView, id);
      if (IAPView3 == null) {
        break missingId;
      }

      // The root itself is this view, so it needs no search or null check and can never be the
      // reported missing id.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.full_store;
      LinearLayout fullStore = ViewBindings.findChildViewById(rootView, id);
      if (fullStore == null) {
        break missingId;
      }

      id = R.id.full_store_text;
      TextView fullStoreText = ViewBindings.findChildViewById(rootView, id);
      if (fullStoreText == null) {
        break missingId;
      }

      id = R.id.packButton;
      PackButton packButton = ViewBindings.findChildViewById(rootView, id);
      if (packButton == null) {
        break missingId;
      }

      id = R.id.store;
      LinearLayout store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.transferlist_button;
      TransferMarketButton transferlistButton = ViewBindings.findChildViewById(rootView, id);
      if (transferlistButton == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. Both casts need the layout root to be a
      // LinearLayout, or ClassCastException is thrown before any binding exists.
      return new FragmentStoreBinding((LinearLayout) rootView, IAPView1, IAPView2, IAPView3,
          constraintLayout, fullStore, fullStoreText, packButton, store, transferlistButton);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example ending in
    // id/full_store, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
