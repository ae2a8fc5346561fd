/*
 * Binds the activity_rank_rewards layout, rooted at a FrameLayout, to typed fields for two header
 * views and the RankRewardsView and RankRewardsView2 views. Both inflate overloads end in bind,
 * which finds the four ids beneath the root in a fixed order. A binding is built only when every
 * view is present; otherwise a NullPointerException names the first absent id.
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
import developers.nicotom.nt25.activities.RankRewardsActivity.RankRewardsView;
import developers.nicotom.nt25.activities.RankRewardsActivity.RankRewardsView2;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityRankRewardsBinding implements ViewBinding {
            /**
             * The root passed to bind; getRoot hands it back unchanged.
             */
            @NonNull
            private final FrameLayout rootView;

            @NonNull
            public final ActivityHeaderView headerTitle;

            @NonNull
            public final HeaderView headerView;

            @NonNull
            public final RankRewardsView rankRewards;

            @NonNull
            public final RankRewardsView2 rankRewards2;

            /**
             * Reached only from bind, with four non-null children.
             */
            private ActivityRankRewardsBinding(@NonNull FrameLayout rootView,
                    @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
                    @NonNull RankRewardsView rankRewards, @NonNull RankRewardsView2 rankRewards2) {
                this.rootView = rootView;
                this.headerTitle = headerTitle;
                this.headerView = headerView;
                this.rankRewards = rankRewards;
                this.rankRewards2 = rankRewards2;
            }

            @Override
            @NonNull
            public FrameLayout getRoot() {
                return rootView;
            }

            @NonNull
            public static ActivityRankRewardsBinding inflate(@NonNull LayoutInflater inflater) {
                // Same as inflating with no parent and no attachment, so the caller decides where
                // the returned root goes.
                return inflate(inflater, null, false);
            }

            @NonNull
            public static ActivityRankRewardsBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                // Passing false keeps root pointing at the layout's own top view instead of the
                // parent, which is the view bind needs to search from.
                View root = inflater.inflate(R.layout.activity_rank_rewards, parent, false);
                if (attachToParent) {
                    // Only valid with a non-null parent; attachToParent true with a null parent
                    // throws here.
                    parent.addView(root);
                }
                return bind(root);
            }

            @NonNull
            public static ActivityRankRewardsBinding bind(@NonNull View rootView) {
                // Holds the id being sought, so the error path can name the view whose lookup
                // failed.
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

                    // Each lookup casts its result to the declared type of its variable. A view
                    // found under this id but of another class causes a ClassCastException here
                    // rather than the missing-view error.
                    id = R.id.rankRewards;
                    RankRewardsView rankRewards = ViewBindings.findChildViewById(rootView, id);
                    if (rankRewards == null) {
                        break missingId;
                    }

                    id = R.id.rankRewards2;
                    RankRewardsView2 rankRewards2 = ViewBindings.findChildViewById(rootView, id);
                    if (rankRewards2 == null) {
                        break missingId;
                    }

                    // Casting the root requires the view passed to bind to be a FrameLayout.
                    return new ActivityRankRewardsBinding((FrameLayout) rootView, headerTitle,
                            headerView, rankRewards, rankRewards2);
                }
                // getResourceName turns the failing id into its full name for the exception
                // message.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
