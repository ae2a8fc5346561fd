/*
 * Lets the player rearrange a match squad by dragging players between eleven pitch card slots
 * (indices 0–10 of squad) and seven bench slots (11–17, matched to benchRects[i - 11]), while
 * counting substitutions. On press a player is held in saved with its index in on1. While the
 * finger moves that slot is emptied, and hovering opens or closes the bench and runs
 * checkChemistry on the slot underneath. On release, dropping on a slot calls swapPlayers, which
 * applies or refuses the move and recounts subsLeft against initialIds. Dropping elsewhere puts
 * saved back. Tapping the reserves area returns the squad ids and subsLeft to the calling activity
 * and leaves the screen.
 */
package developers.nicotom.nt25.squadviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import developers.nicotom.nt25.activities.MatchSimulatorActivity;

public class SubstitutionSquadView extends SquadView {

    /**
     * Full substitution allowance; each accepted swap recounts subsLeft starting from this value.
     */
    public int numOfSubs;
    /**
     * Derived value: numOfSubs minus the pitch players whose ids are not in initialIds. At zero or
     * below, swapPlayers blocks swaps that would bring such a player on for one who is in
     * initialIds.
     */
    public int subsLeft;
    /**
     * Only ever tested for membership by contains; players whose ids are listed here do not use up
     * a substitution while on the pitch.
     */
    public int[] initialIds = new int[18];

    public SubstitutionSquadView(Context context) {
        super(context);
        substitutionSquad = true;
    }

    public SubstitutionSquadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        substitutionSquad = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag that ended without a finger-up being handled puts the dragged player back first.
        if (dragging && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            squad[on1] = saved;
            getChemistryandRating();
            chemDifference = 0;
            playerTouched = false;
            dragging = false;
            invalidate();
        }
        // While either formation animation runs, the event is not consumed and nothing is picked
        // up. The restore above still runs first.
        if (formationAnim1.isRunning() || formationAnim2.isRunning())
            return false;
        int action = event.getAction();
        dragX = (int) event.getX();
        dragY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Per-gesture state is cleared on every press, so a bench or reserves tap from an
                // earlier gesture cannot carry over.
                checking = -1;
                benchTouch = false;
                reservesTouch = false;
                if (inBench(dragY)) {
                    // The first bench rect containing the point ends the search even when its slot
                    // is empty. In that case nothing is picked up.
                    for (int i = 11; i < 18; i++) {
                        if (benchRects[i - 11].contains(dragX, dragY)) {
                            if (squad[i] != null) {
                                playerTouched = true;
                                on1 = i;
                                saved = squad[i];
                                dragging = true;
                            }
                            break;
                        }
                    }
                } else {
                    if (benchRect.contains(dragX, dragY))
                        benchTouch = true;
                    else if (reservesRect.contains(dragX, dragY))
                        reservesTouch = true;
                    else {
                        // As on the bench, only the first pitch card under the finger counts, and
                        // an empty card starts no drag.
                        for (int i = 0; i < 11; i++) {
                            if (cardRects[i].contains(dragX, dragY)) {
                                if (squad[i] != null) {
                                    playerTouched = true;
                                    on1 = i;
                                    saved = squad[i];
                                    dragging = true;
                                }
                                break;
                            }
                        }
                        // Returns false only when all three hold: the press is in a strip at the
                        // left edge narrower than 1.26/9.52 of the width, landscape is set, and
                        // newChemistry is set. For example, with a width of 952 the strip is under
                        // 126 px. That lets the press pass on to other handlers.
                        return !(dragX < mwidth * 1.26 / 9.52) || !landscape || !newChemistry;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                chemDifference = 0;
                if (playerTouched && dragging) {
                    // The origin slot stays empty for the whole drag. Every ending path either
                    // writes saved back or moves it through setSquadPosition.
                    squad[on1] = null;
                    if (benchAdded) {
                        // A non-zero benchHeight is treated as the bench being open. inBench is
                        // only ever set to true while dragging and is cleared on release, so the
                        // bench closes only after the drag has been over it.
                        if (benchHeight != 0) {
                            if (inBench(dragY) || benchRect.contains(dragX, dragY))
                                inBench = true;
                            for (int i = 11; i < 18; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    checkChemistry(i);
                                    return true;
                                }
                            }
                            // Leaving upward, or to the right while above the bench rect's bottom
                            // edge, closes the bench. The animator check stops a second close from
                            // starting mid-animation.
                            if (((dragY < benchRect.bottom && dragX > benchRect.right) || (dragY < benchRect.top)) && !benchAnimator.isRunning() && inBench) {
                                closeBench();
                                inBench = false;
                                return true;
                            }

                        } else if (reserveHeight == 0) {
                            // With the bench and reserves both closed, dragging onto the bench
                            // rect opens the bench so a bench slot can become a drop target.
                            if (benchRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                                openBench();
                                inBench = true;
                                return true;
                            }
                        }
                    }
                    // The origin slot is skipped, so hovering over the dragged player's own card
                    // does not run checkChemistry.
                    for (int i = 0; i < 11; i++) {
                        if (i != on1 && cardRects[i].contains(dragX, dragY)) {
                            checkChemistry(i);
                            return true;
                        }
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Cleared on every release, so the next drag has to re-enter the bench before
                // moving off it can close the bench.
                inBench = false;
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
                        Activity activity = (Activity) mcontext;
                        // Empty slots stay 0. The result always has 18 entries in the same slot
                        // order as squad.
                        int[] squadInt = new int[18];
                        for (int i = 0; i < 18; i++) {
                            if (squad[i] != null)
                                squadInt[i] = squad[i].id;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("squad", squadInt);
                        intent.putExtra("numOfSubs", subsLeft);
                        activity.setResult(MatchSimulatorActivity.SUBS_CODE, intent);
                        // Sends the result set just above and leaves the screen through the normal
                        // back path.
                        activity.onBackPressed();
                        reservesTouch = false;
                    } else
                        reservesTouch = false;
                } else {
                    if (playerTouched) {
                        if (benchAdded) {
                            // Bench slots are drop targets only once the bench is added; pitch
                            // cards below are always checked.
                            for (int i = 11; i < 18; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    swapPlayers(on1, i);
                                    return true;
                                }
                            }
                        }
                        for (int i = 0; i < 11; i++) {
                            if (cardRects[i].contains(dragX, dragY)) {
                                swapPlayers(on1, i);
                                return true;
                            }
                        }
                        // A drop outside every slot cancels the drag. The held player goes back to
                        // its original slot and chemistry is recomputed.
                        squad[on1] = saved;
                        getChemistryandRating();
                        chemDifference = 0;
                        playerTouched = false;
                        dragging = false;
                        invalidate();
                        return true;
                    } else {
                        toggle();
                        invalidate();
                    }
                }
        }
        return true;
    }

    void swapPlayers(int from, int to) {
        // A drop into an empty slot is refused whenever the bench is involved on either side. The
        // held player returns to where it came from.
        if (squad[to] == null && (from >= 11 || to >= 11)) {
            squad[from] = saved;
            getChemistryandRating();
            chemDifference = 0;
            playerTouched = false;
            dragging = false;
            invalidate();
        } else if (subsLeft <= 0 && (from >= 11 || to >= 11) && (from < 11 || to < 11) && (contains(initialIds, squad[to].id) || contains(initialIds, saved.id)) && (from >= 11 || !contains(initialIds, squad[to].id)) && (to >= 11 || !contains(initialIds, saved.id))) {
            Toast.makeText(mcontext, "YOU ARE OUT OF SUBS", Toast.LENGTH_SHORT).show();
            squad[from] = saved;
            getChemistryandRating();
            chemDifference = 0;
            playerTouched = false;
            dragging = false;
            invalidate();
        } else {
            // The player at the target slot goes to the origin slot, and the held player goes to
            // the target.
            setSquadPosition(squad[to], from, false);
            setSquadPosition(saved, to, false);
            getChemistryandRating();
            chemDifference = 0;
            playerTouched = false;
            dragging = false;
            invalidate();
            // The count is rebuilt from the pitch each time rather than decremented. For example,
            // with numOfSubs 3 and two non-initial players on the pitch, subsLeft is 1, so a
            // substitution is given back when an original player returns.
            subsLeft = numOfSubs;
            for (int i = 0; i < 11; i++) {
                if (squad[i] != null && !contains(initialIds, squad[i].id))
                    subsLeft--;
            }
            if (subsLeft == 1)
                Toast.makeText(mcontext, "YOU HAVE 1 SUB REMAINING", Toast.LENGTH_SHORT).show();
            else if (subsLeft == 0)
                Toast.makeText(mcontext, "YOU HAVE NO SUBS REMAINING", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(mcontext, "YOU HAVE " + subsLeft + " SUBS REMAINING", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Linear scan. It is true on the first equal element and false for an empty array.
     */
    static boolean contains(int[] arr, int i) {
        for (int i1 : arr)
            if (i1 == i)
                return true;
        return false;
    }
}
