/*
 * Binds the store layout's eight IAPView children and its root to typed fields. inflate builds the
 * layout, attaches it to a parent if asked, then hands the root to bind. bind looks up iap1
 * through iap8 in order and either builds the instance or throws, naming the first id it could not
 * find. The root is also exposed as storePopup and must be a LinearLayout.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.IAPHelper;
import developers.nicotom.nt25.R;

public final class StoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills the eight IAPView fields in number order, and each must exist under the root for
   * binding to succeed.
   */
  @NonNull
  public final IAPHelper.IAPView iap1;

  @NonNull
  public final IAPHelper.IAPView iap2;

  @NonNull
  public final IAPHelper.IAPView iap3;

  @NonNull
  public final IAPHelper.IAPView iap4;

  @NonNull
  public final IAPHelper.IAPView iap5;

  @NonNull
  public final IAPHelper.IAPView iap6;

  @NonNull
  public final IAPHelper.IAPView iap7;

  @NonNull
  public final IAPHelper.IAPView iap8;

  /**
   * Same reference as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout storePopup;

  private StoreBinding(@NonNull LinearLayout rootView, @NonNull IAPHelper.IAPView iap1,
      @NonNull IAPHelper.IAPView iap2, @NonNull IAPHelper.IAPView iap3,
      @NonNull IAPHelper.IAPView iap4, @NonNull IAPHelper.IAPView iap5,
      @NonNull IAPHelper.IAPView iap6, @NonNull IAPHelper.IAPView iap7,
      @NonNull IAPHelper.IAPView iap8, @NonNull LinearLayout storePopup) {
    this.rootView = rootView;
    this.iap1 = iap1;
    this.iap2 = iap2;
    this.iap3 = iap3;
    this.iap4 = iap4;
    this.iap5 = iap5;
    this.iap6 = iap6;
    this.iap7 = iap7;
    this.iap8 = iap8;
    this.storePopup = storePopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back for bind, while the
    // parent still shapes its layout params. Attaching happens only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this block lands on the error path below with id holding the missing id. For
    // example, id is R.id.iap3 when iap1 and iap2 were found but iap3 was not.
    missingId: {
      id = R.id.iap1;
      IAPHelper.IAPView iap1 = ViewBindings.findChildViewById(rootView, id);
      if (iap1 == null) {
        break missingId;
      }

      id = R.id.iap2;
      IAPHelper.IAPView iap2 = ViewBindings.findChildViewById(rootView, id);
      if (iap2 == null) {
        break missingId;
      }

      id = R.id.iap3;
      IAPHelper.IAPView iap3 = ViewBindings.findChildViewById(rootView, id);
      if (iap3 == null) {
        break missingId;
      }

      id = R.id.iap4;
      IAPHelper.IAPView iap4 = ViewBindings.findChildViewById(rootView, id);
      if (iap4 == null) {
        break missingId;
      }

      id = R.id.iap5;
      IAPHelper.IAPView iap5 = ViewBindings.findChildViewById(rootView, id);
      if (iap5 == null) {
        break missingId;
      }

      id = R.id.iap6;
      IAPHelper.IAPView iap6 = ViewBindings.findChildViewById(rootView, id);
      if (iap6 == null) {
        break missingId;
      }

      id = R.id.iap7;
      IAPHelper.IAPView iap7 = ViewBindings.findChildViewById(rootView, id);
      if (iap7 == null) {
        break missingId;
      }

      id = R.id.iap8;
      IAPHelper.IAPView iap8 = ViewBindings.findChildViewById(rootView, id);
      if (iap8 == null) {
        break missingId;
      }

      // Cast instead of looked up. A root of another type throws ClassCastException here, after
      // all eight IAPView children were already found.
      LinearLayout storePopup = (LinearLayout) rootView;

      return new StoreBinding((LinearLayout) rootView, iap1, iap2, iap3, iap4, iap5, iap6, iap7,
          iap8, storePopup);
    }
    // getResourceName resolves the id to its full resource name for the message, which is raised
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
