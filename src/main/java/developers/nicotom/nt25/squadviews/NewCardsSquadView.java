/*
 * Handles touch on a squad view that only shows cards, with no editing: a tap on a pitch, bench or
 * reserve card opens the player detail panel, and a tap on the bench or reserves tab opens or
 * closes that strip. On ACTION_DOWN, onTouchEvent stores the slot under the finger in on1.
 * ACTION_MOVE marks the gesture as moved once the finger travels far enough. On ACTION_UP the
 * panel opens only if the finger is still over that same slot and never moved. setPlayerSelectView
 * then binds the panel buttons, with Next and Previous walking on1 through the 23 squad slots.
 */
package developers.nicotom.nt25.squadviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.activities.MarketResultsActivity;
import developers.nicotom.nt25.activities.SBCMenuOneActivity;

public class NewCardsSquadView extends SquadView {

    /**
     * Set once the finger has travelled more than mwidth / 150 pixels from the down point; a moved
     * gesture never opens the player panel.
     */
    boolean moved = false;
    /**
     * Position of the last ACTION_DOWN, the origin for the move test.
     */
    int downX, downY;

    public NewCardsSquadView(Context context) {
        super(context);
    }

    public NewCardsSquadView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While either formation animation runs, every event is refused by returning false, so
        // nothing is selected or toggled during it.
        if (!(formationAnim1.isRunning() || formationAnim2.isRunning())) {
            dragX = (int) event.getX();
            dragY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = dragX;
                    downY = dragY;
                    moved = false;
                    // Clear the flags left by the previous gesture so ACTION_UP reacts only to
                    // what this down hit.
                    playerTouched = false;
                    benchTouch = false;
                    reservesTouch = false;

                    if (inBench(dragY)) {
                        // Bench slots are squad indices 11 to 17 and use benchRects 0 to 6, so a
                        // hit on benchRects[2] stores on1 = 13.
                        for (int i = 11; i < 18; i++) {
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                playerTouched = true;
                                on1 = i;
                            }
                        }
                        // Returning true keeps the rest of the gesture even when no bench slot
                        // matched.
                        return true;
                    } else if (inReserves(dragY)) {
                        // Reserve slots are squad indices 18 to 22, stored after the bench in
                        // benchRects 7 to 11.
                        for (int i = 18; i < 23; i++) {
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                playerTouched = true;
                                on1 = i;
                                return true;
                            }
                        }
                        return true;
                    } else if (benchRect.contains(dragX, dragY)) {
                        benchTouch = true;
                    } else if (reservesRect.contains(dragX, dragY)) {
                        reservesTouch = true;
                    } else {
                        for (int i = 0; i < 11; i++) {
                            if (cardRects[i].contains(dragX, dragY)) {
                                playerTouched = true;
                                on1 = i;
                                break;
                            }
                        }
                        // In landscape with newChemistry, a down in the left strip narrower than
                        // mwidth * 1.3 / 9.5 is declined, so this view gets no further events of
                        // that gesture; with mwidth 950 the strip is 130 pixels wide.
                        if (dragX < mwidth * 1.3 / 9.5 && landscape && newChemistry)
                            return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Distance test scaled by 150 instead of dividing the width: with mwidth 1080
                    // the threshold is 7.2 pixels, so a 5 pixel jitter still counts as a tap.
                    if (Math.sqrt(Math.pow(dragX - downX, 2) + Math.pow(dragY - downY, 2)) * 150 > mwidth) {
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    inBench = false;
                    // A tab tap toggles its strip only if the finger is released still inside the
                    // tab and benchAnimator is idle; the reserves branch checks the same
                    // benchAnimator.
                    if (benchTouch) {
                        if (benchRect.contains(dragX, dragY)) {
                            if (benchHeight == 0 && !benchAnimator.isRunning()) {
                                openBench();
                                benchTouch = false;
                                return true;
                            } else if (!benchAnimator.isRunning()) {
                                closeBench();
                                benchTouch = false;
                                return true;
                            }
                        }
                        benchTouch = false;
                    } else if (reservesTouch) {
                        if (reservesRect.contains(dragX, dragY)) {
                            if (reserveHeight == 0 && !benchAnimator.isRunning()) {
                                openReserves();
                                reservesTouch = false;
                                return true;
                            } else if (!benchAnimator.isRunning()) {
                                closeReserves();
                                reservesTouch = false;
                                return true;
                            }
                        }
                        reservesTouch = false;
                    } else {
                        // The panel opens only when the up point lies in the rectangle of the slot
                        // stored in on1, the gesture did not move and the slot holds a player;
                        // each such hit consumes the event without toggling.
                        if (playerTouched) {
                            for (int i = 11; i < 18; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY) && i == on1) {
                                    if (!moved) {
                                        if (squad[i] != null) {
                                            Player player = squad[on1];
                                            setPlayerSelectView(player);
                                            playerSelectView.show();
                                        }
                                    }
                                    return true;
                                }
                            }
                            for (int i = 18; i < 23; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY) && i == on1) {
                                    if (!moved) {
                                        if (squad[i] != null) {
                                            Player player = squad[on1];
                                            setPlayerSelectView(player);
                                            playerSelectView.show();
                                        }
                                    }
                                    return true;
                                }
                            }
                            for (int i = 0; i < 11; i++) {
                                if (cardRects[i].contains(dragX, dragY) && i == on1) {
                                    if (!moved) {
                                        if (squad[i] != null) {
                                            Player player = squad[on1];
                                            setPlayerSelectView(player);
                                            playerSelectView.show();
                                        }
                                    }
                                    return true;
                                }
                            }
                        }
                        // An up that started on no card, or ended off the slot it started on,
                        // falls through to toggle().
                        toggle();
                    }
                    break;
            }
            return true;
        }
        else return false;
    }

    /**
     * Fills the shared playerSelectView with the player and binds its buttons 0, 1, 6 and 7,
     * replacing the listeners left from the previous call.
     */
    public void setPlayerSelectView(Player player) {
        playerSelectView.owned = true;
        playerSelectView.setPlayer(player);
        // Close resets on1 to -1 so no slot stays chosen, then redraws.
        playerSelectView.setListener(0, "CLOSE", "close", view -> {
            playerSelectView.hide();
            on1 = -1;
            invalidate();
        });
        // Next steps on1 forward, wrapping from 23 to 0 and skipping empty slots; with on1 at 21
        // and the next filled slot being 3, it visits 22, 0, 1, 2 and stops on 3.
        playerSelectView.setListener(1, "NEXT", "arrow_right", view -> {
            on1 += 1;
            if (on1 >= 23) {
                on1 = 0;
            }
            while (squad[on1] == null) {
                on1 += 1;
                if (on1 >= 23)
                    on1 = 0;
            }
            setPlayerSelectView(squad[on1]);
        });
        // Previous mirrors Next, wrapping from -1 to 22.
        playerSelectView.setListener(6, "PREVIOUS", "arrow_left", view -> {
            on1 -= 1;
            if (on1 < 0) {
                on1 = 22;
            }
            while (squad[on1] == null) {
                on1 -= 1;
                if (on1 < 0)
                    on1 = 22;
            }
            setPlayerSelectView(squad[on1]);
        });
        // A non-zero sbcSquads turns button 7 into a link to SBCMenuOneActivity with the player id
        // under extra "id"; otherwise it becomes a market search.
        if (player.sbcSquads != 0) {
            playerSelectView.setListener(7,"Go To SBC", "sbc_icon", view -> {
                Intent intent = new Intent(mcontext, SBCMenuOneActivity.class);
                intent.putExtra("id", player.id);
                mcontext.startActivity(intent);
            });
        }
        else {
            playerSelectView.setListener(7,"SEARCH","search", view -> {
                // Search needs both a connection and a signed-in Firebase user; each missing
                // condition shows its own toast.
                if (HomeMenuActivity.isOnline()) {
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        Intent intent;
                        intent = new Intent(mcontext, MarketResultsActivity.class);
                        intent.putExtra("player", player.id);
                        mcontext.startActivity(intent);
                    }
                    else {
                        Toast.makeText(mcontext,mcontext.getString(R.string.login_to_use),Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(mcontext,mcontext.getString(R.string.connect_to_use),Toast.LENGTH_SHORT).show();
                }
            });
        }
        playerSelectView.playerView.startShine();
    }
}
