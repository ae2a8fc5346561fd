/*
 * Binds the activity_consent layout, a FrameLayout root that holds a container, a ConsentButton
 * and three text views, to typed fields. The inflate overloads inflate that layout and pass its
 * root to bind. bind resolves consentlayout, lambos, no_consent, text1 and text2 in that order. If
 * any one is missing it throws, naming the first missing id; otherwise it builds the binding.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.ConsentActivity.ConsentButton;

@SuppressWarnings("ALL")
public final class ActivityConsentBinding implements ViewBinding {
  /**
   * Root FrameLayout of the consent layout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout consentlayout;

  @NonNull
  public final ConsentButton lambos;

  @NonNull
  public final TextView noConsent;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ActivityConsentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout consentlayout, @NonNull ConsentButton lambos,
      @NonNull TextView noConsent, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.consentlayout = consentlayout;
    this.lambos = lambos;
    this.noConsent = noConsent;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root carries no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the consent root itself. A true
    // attachToParent then adds that root to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved. For example, if no_consent is absent, the lookups
    // for consentlayout and lambos succeed, id holds R.id.no_consent at the break, and the
    // exception names no_consent.
    int id;
    missingId: {
      id = R.id.consentlayout;
      LinearLayout consentlayout = ViewBindings.findChildViewById(rootView, id);
      if (consentlayout == null) {
        break missingId;
      }

      id = R.id.lambos;
      // The found view must be a ConsentButton; this assignment uses the library's generic return
      // type, so a different view class under this id fails with ClassCastException.
      ConsentButton lambos = ViewBindings.findChildViewById(rootView, id);
      if (lambos == null) {
        break missingId;
      }

      id = R.id.no_consent;
      TextView noConsent = ViewBindings.findChildViewById(rootView, id);
      if (noConsent == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so passing a root that is not a FrameLayout throws
      // ClassCastException even when all five children exist.
      return new ActivityConsentBinding((FrameLayout) rootView, consentlayout, lambos, noConsent,
          text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
