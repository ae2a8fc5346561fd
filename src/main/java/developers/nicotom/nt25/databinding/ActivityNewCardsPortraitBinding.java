/*
 * Binds the views of the portrait new-cards layout to typed final fields so callers need no id
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and either throws at the first one that is missing or hands
 * them all to the private constructor. The portrait layout also requires a bkac_button view of
 * type BackButton25.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.squadviews.NewCardsSquadView;
import developers.nicotom.nt25.views.BackButton25;
import developers.nicotom.nt25.views.PlayerViewBig;

@SuppressWarnings("all")
public final class ActivityNewCardsPortraitBinding implements ViewBinding {
  /**
   * Also returned by getRoot. bind casts the root to ConstraintLayout, so any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerViewBig bigCardView;

  /**
   * Found under the id bkac_button and exposed under this name as it stands.
   */
  @NonNull
  public final BackButton25 bkacButton;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  @NonNull
  public final PlayerSelectView playerSelectView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final NewCardsSquadView squad;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way in is bind, which has checked that none of these views is null.
   */
  private ActivityNewCardsPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerViewBig bigCardView, @NonNull BackButton25 bkacButton,
      @NonNull ChemistryThresholdsLayout chemistryThresholds,
      @NonNull PlayerSelectView playerSelectView, @NonNull RatingBarView ratingBar,
      @NonNull NewCardsSquadView squad, @NonNull TextView title) {
    this.rootView = rootView;
    this.bigCardView = bigCardView;
    this.bkacButton = bkacButton;
    this.chemistryThresholds = chemistryThresholds;
    this.playerSelectView = playerSelectView;
    this.ratingBar = ratingBar;
    this.squad = squad;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCardsPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCardsPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only lends layout params. Attaching happens
    // by hand, and a null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_new_cards_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCardsPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before searching, so leaving by break keeps the id that was not found.
    // The order of the checks decides which id is reported when several views are missing. For
    // example, if bkac_button and title are both absent, only bkac_button is named. A view whose
    // id matches but whose class differs throws a ClassCastException on assignment instead.
    missingId: {
      id = R.id.bigCardView;
      PlayerViewBig bigCardView = ViewBindings.findChildViewById(rootView, id);
      if (bigCardView == null) {
        break missingId;
      }

      id = R.id.bkac_button;
      BackButton25 bkacButton = ViewBindings.findChildViewById(rootView, id);
      if (bkacButton == null) {
        break missingId;
      }

      id = R.id.chemistryThresholds;
      ChemistryThresholdsLayout chemistryThresholds = ViewBindings.findChildViewById(rootView, id);
      if (chemistryThresholds == null) {
        break missingId;
      }

      id = R.id.playerSelectView;
      PlayerSelectView playerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (playerSelectView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.squad;
      NewCardsSquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNewCardsPortraitBinding((ConstraintLayout) rootView, bigCardView,
          bkacButton, chemistryThresholds, playerSelectView, ratingBar, squad, title);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
