/*
 * Binds the activity_player_pick layout, whose root is a LinearLayout, to typed fields for two
 * header views, five PickView slots and a PickButton. inflate builds the view tree and passes its
 * root to bind. bind resolves the eight ids in order and throws on the first one that is absent,
 * so every field of a returned binding is non-null.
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

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.PlayerPickActivity.PickButton;
import developers.nicotom.nt25.activities.PlayerPickActivity.PickView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityPlayerPickBinding implements ViewBinding {
            /**
             * Root of the inflated tree. getRoot returns it typed as LinearLayout, so callers need
             * no cast.
             */
            @NonNull
            private final LinearLayout rootView;

            @NonNull
            public final ActivityHeaderView headerTitle;

            @NonNull
            public final HeaderView headerView;

            @NonNull
            public final PickView pick1;

            @NonNull
            public final PickView pick2;

            @NonNull
            public final PickView pick3;

            @NonNull
            public final PickView pick4;

            @NonNull
            public final PickView pick5;

            @NonNull
            public final PickButton pickButton;

            /**
             * Only bind calls this, after all eight lookups have succeeded.
             */
            private ActivityPlayerPickBinding(@NonNull LinearLayout rootView,
                    @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
                    @NonNull PickView pick1, @NonNull PickView pick2, @NonNull PickView pick3,
                    @NonNull PickView pick4, @NonNull PickView pick5,
                    @NonNull PickButton pickButton) {
                this.rootView = rootView;
                this.headerTitle = headerTitle;
                this.headerView = headerView;
                this.pick1 = pick1;
                this.pick2 = pick2;
                this.pick3 = pick3;
                this.pick4 = pick4;
                this.pick5 = pick5;
                this.pickButton = pickButton;
            }

            @Override
            @NonNull
            public LinearLayout getRoot() {
                return rootView;
            }

            @NonNull
            public static ActivityPlayerPickBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
            }

            @NonNull
            public static ActivityPlayerPickBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                // Inflating with attachToRoot false keeps root as the layout's own top view. The
                // parent, when non-null, only provides layout params.
                View root = inflater.inflate(R.layout.activity_player_pick, parent, false);
                if (attachToParent) {
                    // Requires a non-null parent whenever attachToParent is true; otherwise
                    // addView is called on null and throws.
                    parent.addView(root);
                }
                return bind(root);
            }

            @NonNull
            public static ActivityPlayerPickBinding bind(@NonNull View rootView) {
                // Set before each lookup, so after a break it still names the view that was not
                // found.
                int id;
                missingId: {
                    id = R.id.header_title;
                    ActivityHeaderView headerTitle = ViewBindings.findChildViewById(rootView, id);
                    if (headerTitle == null) {
                        break missingId;
                    }

                    id = R.id.headerView;
                    HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
                    if (headerView == null) {
                        break missingId;
                    }

                    // pick1 to pick5 are looked up one by one. If, say, pick3 is absent, pick4,
                    // pick5 and pickButton are never searched and the error names pick3.
                    id = R.id.pick1;
                    PickView pick1 = ViewBindings.findChildViewById(rootView, id);
                    if (pick1 == null) {
                        break missingId;
                    }

                    id = R.id.pick2;
                    PickView pick2 = ViewBindings.findChildViewById(rootView, id);
                    if (pick2 == null) {
                        break missingId;
                    }

                    id = R.id.pick3;
                    PickView pick3 = ViewBindings.findChildViewById(rootView, id);
                    if (pick3 == null) {
                        break missingId;
                    }

                    id = R.id.pick4;
                    PickView pick4 = ViewBindings.findChildViewById(rootView, id);
                    if (pick4 == null) {
                        break missingId;
                    }

                    id = R.id.pick5;
                    PickView pick5 = ViewBindings.findChildViewById(rootView, id);
                    if (pick5 == null) {
                        break missingId;
                    }

                    id = R.id.pickButton;
                    PickButton pickButton = ViewBindings.findChildViewById(rootView, id);
                    if (pickButton == null) {
                        break missingId;
                    }

                    // Casting the root fails with ClassCastException when the view passed to bind
                    // is not a LinearLayout.
                    return new ActivityPlayerPickBinding((LinearLayout) rootView, headerTitle,
                            headerView, pick1, pick2, pick3, pick4, pick5, pickButton);
                }
                // Reached only through a break. getResourceName converts the saved id into its
                // package:type/entry name for the exception message.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
