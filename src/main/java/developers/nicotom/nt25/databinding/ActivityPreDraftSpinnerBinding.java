/*
 * Binds the activity_pre_draft_spinner layout, a FrameLayout root holding one
 * PreDraftSpinnerBottomView, a FormationSpinner and a TurnSpinner, to typed fields. inflate
 * produces the view tree and hands its root to bind. bind resolves the three ids in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.DraftDuelSpinnerActivity.FormationSpinner;
import developers.nicotom.nt25.activities.DraftDuelSpinnerActivity.PreDraftSpinnerBottomView;
import developers.nicotom.nt25.activities.DraftDuelSpinnerActivity.TurnSpinner;

public final class ActivityPreDraftSpinnerBinding implements ViewBinding {
            @NonNull
            private final FrameLayout rootView;

            @NonNull
            public final PreDraftSpinnerBottomView prizeWheelHeader;

            @NonNull
            public final FormationSpinner wheel1;

            @NonNull
            public final TurnSpinner wheel2;

            /**
             * Stores the root and the three children, all of which bind has already checked for
             * null.
             */
            private ActivityPreDraftSpinnerBinding(@NonNull FrameLayout rootView,
                    @NonNull PreDraftSpinnerBottomView prizeWheelHeader,
                    @NonNull FormationSpinner wheel1, @NonNull TurnSpinner wheel2) {
                this.rootView = rootView;
                this.prizeWheelHeader = prizeWheelHeader;
                this.wheel1 = wheel1;
                this.wheel2 = wheel2;
            }

            @Override
            @NonNull
            public FrameLayout getRoot() {
                return rootView;
            }

            @NonNull
            public static ActivityPreDraftSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
            }

            @NonNull
            public static ActivityPreDraftSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot stays false, so the returned View is this layout's root. Attaching,
                // if requested, happens next through addView on a parent that must then be
                // non-null.
                View root = inflater.inflate(R.layout.activity_pre_draft_spinner, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                return bind(root);
            }

            @NonNull
            public static ActivityPreDraftSpinnerBinding bind(@NonNull View rootView) {
                int id;
                // Completing all three lookups returns from inside this block, so the error lines
                // below run only after a break. At that point id still holds the id of the lookup
                // that returned null.
                missingId: {
                    id = R.id.prizeWheelHeader;
                    PreDraftSpinnerBottomView prizeWheelHeader = ViewBindings.findChildViewById(rootView, id);
                    if (prizeWheelHeader == null) {
                        break missingId;
                    }

                    id = R.id.wheel1;
                    FormationSpinner wheel1 = ViewBindings.findChildViewById(rootView, id);
                    if (wheel1 == null) {
                        break missingId;
                    }

                    id = R.id.wheel2;
                    TurnSpinner wheel2 = ViewBindings.findChildViewById(rootView, id);
                    if (wheel2 == null) {
                        break missingId;
                    }

                    // The root is cast to FrameLayout, so bind fails with ClassCastException on a
                    // root of another type.
                    return new ActivityPreDraftSpinnerBinding((FrameLayout) rootView,
                            prizeWheelHeader, wheel1, wheel2);
                }
                // For example, if only wheel2 is missing, id equals R.id.wheel2 here and the
                // message ends with that id's full resource name.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
