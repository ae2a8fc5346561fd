/*
 * Binds the activity_sbc_menu_one layout to typed fields for eleven views, including a GridLayout,
 * a ScrollView, a PlayerViewBig card, category tabs and a PlayerSelectView. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up ten of the views by id in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names it. The
 * main field is not searched for: it is the root itself, so main and getRoot return the same
 * FrameLayout.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.SBCMenuOneActivity.CategoryAllTabs;
import developers.nicotom.nt25.activities.SBCMenuOneActivity.SBCMenuHeader;
import developers.nicotom.nt25.activities.SBCMenuOneActivity.SBCMenuView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.PlayerViewBig;

public final class ActivitySbcMenuOneBinding implements ViewBinding {
            /**
             * Root of the tree, also stored a second time as main.
             */
            @NonNull
            private final FrameLayout rootView;

            @NonNull
            public final PlayerViewBig bigCardView;

            @NonNull
            public final CategoryAllTabs categoryAllTabs;

            @NonNull
            public final GridLayout grid;

            @NonNull
            public final ScrollView gridScroll;

            @NonNull
            public final ActivityHeaderView headerTitle;

            @NonNull
            public final HeaderView headerView;

            @NonNull
            public final LinearLayout layout2;

            /**
             * Same object as rootView. bind assigns it by casting the root, not by searching.
             */
            @NonNull
            public final FrameLayout main;

            @NonNull
            public final SBCMenuView myCardsView;

            @NonNull
            public final SBCMenuHeader myCardsViewHeader;

            @NonNull
            public final PlayerSelectView playerSelectView;

            /**
             * Receives rootView twice, once as the root and once as main, both already cast to
             * FrameLayout.
             */
            private ActivitySbcMenuOneBinding(@NonNull FrameLayout rootView,
                    @NonNull PlayerViewBig bigCardView, @NonNull CategoryAllTabs categoryAllTabs,
                    @NonNull GridLayout grid, @NonNull ScrollView gridScroll,
                    @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
                    @NonNull LinearLayout layout2, @NonNull FrameLayout main,
                    @NonNull SBCMenuView myCardsView, @NonNull SBCMenuHeader myCardsViewHeader,
                    @NonNull PlayerSelectView playerSelectView) {
                this.rootView = rootView;
                this.bigCardView = bigCardView;
                this.categoryAllTabs = categoryAllTabs;
                this.grid = grid;
                this.gridScroll = gridScroll;
                this.headerTitle = headerTitle;
                this.headerView = headerView;
                this.layout2 = layout2;
                this.main = main;
                this.myCardsView = myCardsView;
                this.myCardsViewHeader = myCardsViewHeader;
                this.playerSelectView = playerSelectView;
            }

            @Override
            @NonNull
            public FrameLayout getRoot() {
                return rootView;
            }

            @NonNull
            public static ActivitySbcMenuOneBinding inflate(@NonNull LayoutInflater inflater) {
                // No parent and no attachment, so the root gets no parent layout params and is
                // left detached.
                return inflate(inflater, null, false);
            }

            @NonNull
            public static ActivitySbcMenuOneBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot is fixed at false, so the result is the layout's own root rather
                // than the parent.
                View root = inflater.inflate(R.layout.activity_sbc_menu_one, parent, false);
                if (attachToParent) {
                    // Needs a non-null parent when attachToParent is true; with null, this call
                    // throws.
                    parent.addView(root);
                }
                return bind(root);
            }

            @NonNull
            public static ActivitySbcMenuOneBinding bind(@NonNull View rootView) {
                // Tracks the lookup under way, so the error path can name the missing view.
                int id;
                missingId: {
                    // Each lookup searches under rootView. The first null result breaks out of the
                    // block and leaves later ids unchecked.
                    id = R.id.bigCardView;
                    PlayerViewBig bigCardView = ViewBindings.findChildViewById(rootView, id);
                    if (bigCardView == null) {
                        break missingId;
                    }

                    id = R.id.categoryAllTabs;
                    CategoryAllTabs categoryAllTabs = ViewBindings.findChildViewById(rootView, id);
                    if (categoryAllTabs == null) {
                        break missingId;
                    }

                    id = R.id.grid;
                    GridLayout grid = ViewBindings.findChildViewById(rootView, id);
                    if (grid == null) {
                        break missingId;
                    }

                    id = R.id.gridScroll;
                    ScrollView gridScroll = ViewBindings.findChildViewById(rootView, id);
                    if (gridScroll == null) {
                        break missingId;
                    }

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

                    id = R.id.layout2;
                    LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                    if (layout2 == null) {
                        break missingId;
                    }

                    // The root view itself carries the "main" id.
                    FrameLayout main = (FrameLayout) rootView;

                    // By this point the root has already been cast for main. A non-FrameLayout
                    // root therefore fails with ClassCastException before myCardsView is searched,
                    // rather than at the final constructor call. id is not updated for main, since
                    // no lookup happens there.
                    id = R.id.myCardsView;
                    SBCMenuView myCardsView = ViewBindings.findChildViewById(rootView, id);
                    if (myCardsView == null) {
                        break missingId;
                    }

                    id = R.id.myCardsViewHeader;
                    SBCMenuHeader myCardsViewHeader = ViewBindings.findChildViewById(rootView, id);
                    if (myCardsViewHeader == null) {
                        break missingId;
                    }

                    id = R.id.playerSelectView;
                    PlayerSelectView playerSelectView = ViewBindings.findChildViewById(rootView, id);
                    if (playerSelectView == null) {
                        break missingId;
                    }

                    // rootView is cast again here. The same cast already succeeded for main, so it
                    // cannot fail at this point.
                    return new ActivitySbcMenuOneBinding((FrameLayout) rootView, bigCardView,
                            categoryAllTabs, grid, gridScroll, headerTitle, headerView, layout2,
                            main, myCardsView, myCardsViewHeader, playerSelectView);
                }
                // For example, if playerSelectView is the only missing view, id is
                // R.id.playerSelectView here and its full resource name ends the message.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
