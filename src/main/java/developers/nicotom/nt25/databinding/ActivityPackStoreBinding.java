/*
 * Connects the activity_pack_store layout to typed references, so callers reach its thirteen child
 * views as fields instead of repeated id lookups. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up every required id beneath that root in a fixed order and
 * builds the binding only when all of them are found. The first id that cannot be found stops the
 * lookup and raises a NullPointerException naming that id, so a layout that lacks one of these ids
 * fails at bind time rather than later. The root must be a FrameLayout, since bind casts it to
 * one.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.PackStoreActivity.PackAnimationOverlay;
import developers.nicotom.nt25.activities.PackStoreActivity.PackStoreTabs;
import developers.nicotom.nt25.activities.PackStoreActivity.PackWallsOverlayView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityPackStoreBinding implements ViewBinding {
            /**
             * The inflated layout root, kept private and exposed only through getRoot. It is the
             * same object that bind received, cast to FrameLayout.
             */
            @NonNull
            private final FrameLayout rootView;

            /**
             * Each public field below holds one child that bind found by id. None is null once
             * construction succeeds, because bind throws before calling the constructor if any
             * lookup returns null.
             */
            @NonNull
            public final ImageView background;

            @NonNull
            public final ImageView background2;

            @NonNull
            public final Button followButton;

            @NonNull
            public final ActivityHeaderView headerTitle;

            @NonNull
            public final HeaderView headerView;

            @NonNull
            public final TextView instaDescription;

            @NonNull
            public final LinearLayout instaLayout;

            @NonNull
            public final KonfettiView konfettiView;

            @NonNull
            public final PackAnimationOverlay overlay;

            @NonNull
            public final FrameLayout packAnimationFrame;

            @NonNull
            public final PackStoreTabs packHeader;

            @NonNull
            public final PackWallsOverlayView packWalls;

            @NonNull
            public final LinearLayout scroll;

            /**
             * Private, so instances come only from bind, which passes every argument only after
             * checking it is non-null; the constructor itself only stores the references.
             */
            private ActivityPackStoreBinding(@NonNull FrameLayout rootView,
                    @NonNull ImageView background, @NonNull ImageView background2,
                    @NonNull Button followButton, @NonNull ActivityHeaderView headerTitle,
                    @NonNull HeaderView headerView, @NonNull TextView instaDescription,
                    @NonNull LinearLayout instaLayout, @NonNull KonfettiView konfettiView,
                    @NonNull PackAnimationOverlay overlay, @NonNull FrameLayout packAnimationFrame,
                    @NonNull PackStoreTabs packHeader, @NonNull PackWallsOverlayView packWalls,
                    @NonNull LinearLayout scroll) {
                this.rootView = rootView;
                this.background = background;
                this.background2 = background2;
                this.followButton = followButton;
                this.headerTitle = headerTitle;
                this.headerView = headerView;
                this.instaDescription = instaDescription;
                this.instaLayout = instaLayout;
                this.konfettiView = konfettiView;
                this.overlay = overlay;
                this.packAnimationFrame = packAnimationFrame;
                this.packHeader = packHeader;
                this.packWalls = packWalls;
                this.scroll = scroll;
            }

            @Override
            @NonNull
            public FrameLayout getRoot() {
                // Returns the root typed as FrameLayout, the concrete type bind cast it to, which
                // narrows the View return type declared by the interface.
                return rootView;
            }

            @NonNull
            public static ActivityPackStoreBinding inflate(@NonNull LayoutInflater inflater) {
                // Passes a null parent and no attachment, so the root is inflated without parent
                // layout params and left detached for the caller to place.
                return inflate(inflater, null, false);
            }

            @NonNull
            public static ActivityPackStoreBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot is always false here. With true, LayoutInflater returns the parent
                // rather than the layout's own root, and bind would then search from the wrong
                // view. A non-null parent still supplies the root's layout params.
                View root = inflater.inflate(R.layout.activity_pack_store, parent, false);
                // Attaching is done by hand after inflation. A true flag with a null parent fails
                // at parent.addView with a NullPointerException, so callers passing true must also
                // supply a parent.
                if (attachToParent) {
                    parent.addView(root);
                }
                return bind(root);
            }

            @NonNull
            public static ActivityPackStoreBinding bind(@NonNull View rootView) {
                // id always holds the id of the lookup in progress, so when a lookup fails, the
                // code after the labeled block can report exactly which view was missing.
                int id;
                // Breaking out of this labeled block skips the return and lands on the error path.
                // Reaching the return means all thirteen views were found.
                missingId: {
                    id = R.id.background;
                    // findChildViewById searches the views under rootView and yields null when no
                    // view with this id is present. A view found under the id but of another class
                    // causes a ClassCastException at this assignment.
                    ImageView background = ViewBindings.findChildViewById(rootView, id);
                    if (background == null) {
                        break missingId;
                    }

                    // Lookups run in the order the fields are declared. If background is present
                    // but background2 is missing, the block is left here and the remaining eleven
                    // ids are never searched.
                    id = R.id.background2;
                    ImageView background2 = ViewBindings.findChildViewById(rootView, id);
                    if (background2 == null) {
                        break missingId;
                    }

                    id = R.id.follow_button;
                    Button followButton = ViewBindings.findChildViewById(rootView, id);
                    if (followButton == null) {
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

                    id = R.id.insta_description;
                    TextView instaDescription = ViewBindings.findChildViewById(rootView, id);
                    if (instaDescription == null) {
                        break missingId;
                    }

                    id = R.id.insta_layout;
                    LinearLayout instaLayout = ViewBindings.findChildViewById(rootView, id);
                    if (instaLayout == null) {
                        break missingId;
                    }

                    id = R.id.konfettiView;
                    KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
                    if (konfettiView == null) {
                        break missingId;
                    }

                    id = R.id.overlay;
                    PackAnimationOverlay overlay = ViewBindings.findChildViewById(rootView, id);
                    if (overlay == null) {
                        break missingId;
                    }

                    id = R.id.pack_animation_frame;
                    FrameLayout packAnimationFrame = ViewBindings.findChildViewById(rootView, id);
                    if (packAnimationFrame == null) {
                        break missingId;
                    }

                    id = R.id.packHeader;
                    PackStoreTabs packHeader = ViewBindings.findChildViewById(rootView, id);
                    if (packHeader == null) {
                        break missingId;
                    }

                    id = R.id.packWalls;
                    PackWallsOverlayView packWalls = ViewBindings.findChildViewById(rootView, id);
                    if (packWalls == null) {
                        break missingId;
                    }

                    id = R.id.scroll;
                    LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
                    if (scroll == null) {
                        break missingId;
                    }

                    // The cast throws ClassCastException if the view handed to bind is not a
                    // FrameLayout.
                    return new ActivityPackStoreBinding((FrameLayout) rootView, background,
                            background2, followButton, headerTitle, headerView, instaDescription,
                            instaLayout, konfettiView, overlay, packAnimationFrame, packHeader,
                            packWalls, scroll);
                }
                // Turns the numeric id into its full package:type/entry resource name. For
                // example, a missing background2 yields a name ending in id/background2, which
                // follows "Missing required view with ID: " in the message. Only the first missing
                // view in lookup order is reported.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
