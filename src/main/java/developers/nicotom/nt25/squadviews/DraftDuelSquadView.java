/*
 * Runs one side of a two-player online draft: this player picks pitch positions, chooses from five
 * generated candidates, then rearranges cards between pitch, bench and reserves, and each change
 * is sent with FirebaseDraftDuel.uploadDuelData. setDatabase opens the first turn, onTouchEvent
 * routes presses and releases through touchDownOnCard and touchUpOnCard, and getDraftPick builds
 * candidate lists that skip names already in either squad. finishDraft copies both squads into
 * summary views, compares rating plus chemistry, settles ties by comparing sorted player ratings,
 * and schedules the reveal animations. Two nested views complete the screen: a press-and-hold
 * button that swaps in the opponent's squad, and a countdown bar whose runnable drives auto-picks,
 * timeouts and the final result.
 */
package developers.nicotom.nt25.squadviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.OnlineDraftObject;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.Toast;
import developers.nicotom.nt25.activities.DraftDuelActivity;
import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseDraftDuel;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.DraftRewardsView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Slot indices follow the loops below: 0–10 are pitch cards, 11–17 bench cards and 18–22 reserve
 * cards, and benchRects holds the twelve bench and reserve rects at index slot minus 11.
 */
public class DraftDuelSquadView extends SquadView {

    /**
     * squad1 and squad2 are display-only copies filled in finishDraft. theirDraft holds the
     * opponent's squad, which getDraftPick reads to avoid duplicate names and finishDraft scores.
     */
    public SquadView squad1, squad2, theirDraft;
    public LinearLayout draftDuelSquads;
    public DraftDuelActivity.TieBreakView tieBreakView;
    public DraftDuelActivity.OnlineDraftSummaryView sum1, sum2;
    public DraftDuelActivity.ContinueButton continueButton;
    public SeeOpponentsTeamButton seeOpponentsTeamButton;
    public KonfettiView confetti;
    public DraftDuelTimerView timerView;
    /**
     * When isOpen is false the timer runnable returns without rescheduling. goingFirst must be set
     * before setDatabase, which reads it to decide who gets the first turn.
     */
    public boolean isOpen = true, goingFirst;
    boolean draftFinished = false;
    /**
     * 0 sends the result to the rank progress view and the online draft record, 1 to the arena
     * progress view; the timer's loss path treats any value other than 0 as arena.
     */
    public int draftType = 0;
    public DraftDuelActivity.RankProgressView rankProgressView;
    public DraftDuelActivity.ArenaProgressView arenaProgressView;
    /**
     * While locked or submitted is true, onTouchEvent rejects every event before any other
     * handling.
     */
    public boolean locked = false;
    public PlayerDatabase db;
    Random rand = new Random();
    boolean submitted = false;
    /**
     * Empty slot whose candidates are on offer; set by setDatabase, by a press on an empty slot,
     * and by the timer's auto-pick.
     */
    int positionOn;
    /**
     * draftComplete switches the timer label and timeout handling to the arranging phase;
     * arrangeComplete and awayArrangeComplete record that each side has finished arranging;
     * finalComplete is set by finishDraft and checked by the timer paths before they call it.
     */
    public boolean retro = false, draftComplete = false, arrangeComplete = false, awayArrangeComplete = false, finalComplete = false;

    DraftRewardsView rewardsView;

    FirebaseAnalytics fba;


    public DraftDuelSquadView(Context context) {
        super(context);
    }

    /**
     * Only this layout constructor enables the bench, chemistry bar, draft mode and card backs,
     * computes chemistry and rating, and gets the analytics instance; the one-argument constructor
     * does none of this setup.
     */
    public DraftDuelSquadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBench(true);
        setChemBar(true);
        draft = true;
        draftCardBacks = true;

        getChemistryandRating();

        fba = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Needs goingFirst and formation set first. The side that goes first gets both turn flags and
     * an opening pick that is offered straight away, without waiting for a tap.
     */
    public void setDatabase() {
        db = MyApplication.get25PlayersDb();

        if (goingFirst) {
            myTurnPosition = true;
            myTurnDraft = true;

            // The opening pick is forced onto a striker: slots 8–10 of the formation are searched
            // for "ST". If slot 9 is "ST", positionOn becomes 9 and the picks come from
            // draftList[formation][9]; if none matches, positionOn keeps its previous value.
            for (int i = 8; i < 11; i++) {
                if (ListsAndArrays.chem1List[formation][i].equals("ST")) {
                    positionOn = i;
                    break;
                }
            }


            Player[] newDraftPicks = getDraftPick(ListsAndArrays.draftList[formation][positionOn]);

            draftPicksView.draftPicks = newDraftPicks;
            draftPicksView.positionOn = positionOn;
            // The null squad and -1 arguments send only the chosen slot and the five candidates,
            // so the opponent sees which position is being drafted.
            FirebaseDraftDuel.uploadDuelData(null, -1, -1, -1,
                    positionOn, newDraftPicks, false);
            draftPicksView.show();
        } else {
            // With both turn flags false, touchUpOnCard refuses to open picks and the timer runs
            // its waiting-for-opponent branch when it expires.
            myTurnDraft = false;
            myTurnPosition = false;
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A drag that ended without a finger-up being handled puts the dragged player back first.
        if (dragging && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            setSquadPosition(saved, on1, true);
            playerTouched = false;
            dragging = false;
            checking = -1;
            invalidate();
        }
        // Returning false declines the event, so nothing moves while a formation animation runs or
        // the squad is submitted or locked.
        if (formationAnim1.isRunning() || formationAnim2.isRunning() || submitted || locked) {
            return false;
        }

        int action = event.getAction();
        // Touch coordinates go into inherited fields, which the drag and hit checks below read.
        dragX = (int) event.getX();
        dragY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                benchTouch = false;
                reservesTouch = false;
                // Bench slots 11–17 map to benchRects 0–6; a hit starts a drag or marks a position
                // through touchDownOnCard.
                if (inBench(dragY)) {
                    for (int i = 11; i < 18; i++) {
                        if (benchRects[i - 11].contains(dragX, dragY)) {
                            touchDownOnCard(i);
                            return true;
                        }
                    }
                } else if (inReserves(dragY)) {
                    for (int i = 18; i < 23; i++) {
                        if (benchRects[i - 11].contains(dragX, dragY)) {
                            touchDownOnCard(i);
                            return true;
                        }
                    }
                } else if (benchRect.contains(dragX, dragY)) {
                    benchTouch = true;
                } else if (reservesRect.contains(dragX, dragY)) {
                    reservesTouch = true;
                } else {
                    // The first pitch card under the finger is taken; an occupied card starts a
                    // drag, an empty one becomes the position to pick.
                    for (int i = 0; i < 11; i++) {
                        if (cardRects[i].contains(dragX, dragY)) {
                            touchDownOnCard(i);
                            break;
                        }
                    }
                    // In landscape with new chemistry, a press in the leftmost 1.26/9.52 of the
                    // width returns false; declining ACTION_DOWN means Android sends this view
                    // none of the rest of that gesture.
                    if (dragX < mwidth * 1.26 / 9.52 && landscape && newChemistry) {
                        return false;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move empties the source slot while saved still holds the dragged player, so
                // a drop or cancel can put it back; dropping later onto the source slot therefore
                // finds it empty.
                if (playerTouched && dragging) {
                    setSquadPosition(null, on1, true);

                    //checks new position
                    if (benchAdded) {
                        //before check to see if player is in bench-view
                        if (benchHeight != 0) {
                            // inBench records that the finger has entered the open bench, which is
                            // what later allows leaving it to close it.
                            if (inBench(dragY) || benchRect.contains(dragX, dragY))
                                inBench = true;
                            for (int i = 11; i < 18; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    // Chemistry is previewed only under old chemistry rules; under
                                    // new chemistry the hover just redraws.
                                    if (!newChemistry)
                                        checkChemistry(i);
                                    invalidate();
                                    return true;
                                }
                            }
                            // Moving above the bench, or above its bottom edge and right of it,
                            // closes the bench, but only after the finger had been inside it and
                            // while no panel animation is running.
                            if (((dragY < benchRect.bottom && dragX > benchRect.right) || dragY < benchRect.top)
                                    && !benchAnimator.isRunning()) {
                                if (inBench) {
                                    closeBench();
                                    inBench = false;
                                    return true;
                                }
                            }
                        } else if (reserveHeight == 0 && benchRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                            // Reached only with the bench closed: dragging over its tab opens it,
                            // provided the reserves are also closed, so at most one panel opens
                            // from a drag.
                            openBench();
                            inBench = true;
                            return true;
                        }

                        // The reserves mirror the bench handling, using slots 18–22 and the left
                        // side of the reserves rect as the exit.
                        if (reserveHeight != 0) {
                            if (inReserves(dragY) || reservesRect.contains(dragX, dragY))
                                inBench = true;
                            for (int i = 18; i < 23; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    if (!newChemistry)
                                        checkChemistry(i);
                                    invalidate();
                                    return true;
                                }
                            }
                            if (((dragY < reservesRect.bottom && dragX < reservesRect.left) || dragY < reservesRect.top)
                                    && !benchAnimator.isRunning()) {
                                if (inBench) {
                                    closeReserves();
                                    inBench = false;
                                    return true;
                                }
                            }
                        } else if (benchHeight == 0 && reservesRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                            openReserves();
                            inBench = true;
                            return true;
                        }
                    }
                    for (int i = 0; i < 11; i++) {
                        if (cardRects[i].contains(dragX, dragY)) {
                            if (!newChemistry)
                                checkChemistry(i);
                            invalidate();
                            return true;
                        }
                    }

                    // Over no slot at all, so any chemistry preview and the checked slot are
                    // cleared.
                    invalidate();
                    chemDifference = 0;
                    checking = -1;
                    return true;
                }

                return true;

            case MotionEvent.ACTION_UP:
                // The rating bar's chemistry preview is cleared on every release, whatever the
                // release hits.
                ratingBar.chemDifference = 0;
                ratingBar.invalidate();

                inBench = false;
                //Bench or reserves tapped: open or close them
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
                } else if (playerTouched) {
                    playerTouched = false;
                    // Drop targets are tested bench first, then reserves, then pitch; the first
                    // rect containing the release point receives the card.
                    if (benchAdded) {
                        //before check to see if player is in bench-view
                        for (int i = 11; i < 18; i++) {
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                touchUpOnCard(i);
                                return true;
                            }
                        }
                        for (int i = 18; i < 23; i++) {
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                touchUpOnCard(i);
                                return true;
                            }
                        }
                    }
                    for (int i = 0; i < 11; i++) {
                        if (cardRects[i].contains(dragX, dragY)) {
                            touchUpOnCard(i);
                            return true;
                        }
                    }
                    // Released outside every slot, so the dragged player returns to the slot it
                    // came from.
                    if (dragging) {
                        setSquadPosition(saved, on1, true);
                        checking = -1;
                        dragging = false;
                        invalidate();
                    }
                    return true;
                } else {
                    // A press and release that hit no card or tab flips the inherited front flag
                    // and redraws.
                    front = !front;
                    invalidate();
                }
        }

        return true;
    }

    /**
     * Ends a press. During a drag, only a swap with an occupied slot is allowed; otherwise the
     * release can open the picks for an empty slot.
     */
    private void touchUpOnCard(int i) {
        if (dragging) {
            // A drop onto an empty slot never moves the player; it returns to its origin and
            // nothing is uploaded.
            if (squad[i] == null) {
                setSquadPosition(saved, on1, true);

                chemDifference = 0;
                checking = -1;
                dragging = false;
                invalidate();
            } else {
                // Swap: the origin gets the target's player and the target gets saved. Dragging
                // from slot 3 onto bench slot 12 holding B leaves B in 3 and the dragged player in
                // 12, and the whole squad is uploaded.
                on2 = i;
                setSquadPosition(squad[on2], on1, true);
                setSquadPosition(saved, on2, true);

                chemDifference = 0;
                checking = -1;
                dragging = false;

                FirebaseDraftDuel.uploadDuelData(squad, -1, -1, -1, -1, null, false);
                invalidate();
            }
        } else {
            // The release must land on the same empty slot that the press chose, and only the side
            // whose turn it is to choose a position may open picks.
            if (positionOn == i) {
                if (!myTurnPosition) {
                    android.widget.Toast.makeText(mcontext, "IT IS YOUR OPPONENT'S PICK", android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }

                Player[] newDraftPicks = getDraftPick(ListsAndArrays.draftList[formation][i]);

                draftPicksView.draftPicks = newDraftPicks;
                draftPicksView.positionOn = positionOn;

                // The countdown is stopped and reset once picks are shown for the chosen slot.
                timerView.stopTimer();

                FirebaseDraftDuel.uploadDuelData(null, -1, -1, -1,
                        positionOn, newDraftPicks, false);
                draftPicksView.show();
            }
        }
    }

    /**
     * An occupied slot becomes the drag source with its player kept in saved; an empty slot only
     * records the position to pick.
     */
    private void touchDownOnCard(int i) {
        playerTouched = true;
        if (squad[i] != null) {
            on1 = i;
            saved = squad[i];
            dragging = true;
        } else {
            positionOn = i;
        }
    }

    /**
     * Builds five candidates for a position. Two random draws decide whether icon cards are
     * allowed and which sixth of the sorted player list to draw from; the first pick always allows
     * icons and uses tier 0.
     */
    public Player[] getDraftPick(String suggestedPos) {

        List<PlayerEntity> playerList;

        int tier;
        boolean trailblazing;

        // One draw in five (nextInt(5) == 0) allows icon cards for this pick.
        int chanceIcon = rand.nextInt(5);
        if (chanceIcon == 0) {
            trailblazing = true;
        } else {
            trailblazing = false;
        }

        // nextInt(22) gives values 0–21: 0–1 is tier 4, 2–3 tier 3, 4–6 tier 2, 7–10 tier 1 and
        // 11–21 tier 0, so tier 0 comes up 11 times in 22.
        int chance = rand.nextInt(22);
        switch (chance) {
            case 0:
            case 1:
                tier = 4;
                break;
            case 2:
            case 3:
                tier = 3;
                break;
            case 4:
            case 5:
            case 6:
                tier = 2;
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                tier = 1;
                break;
            default:
                tier = 0;
        }

        // pickOn is inherited; while it is 0 the tier and icon draws above are overridden.
        if (pickOn == 0) {
            trailblazing = true;
            tier = 0;
        }

        // Each query asks for players rated 75 to 99. Wing-back slots query full-backs, DEF, MID
        // and ATT query several positions together, and any other label uses the free query.
        switch (suggestedPos) {
            case "RW":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"RW"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "LW":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"LW"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "ST":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"ST"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "CF":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"CF"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "RWB":
            case "RB":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"RB"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "CB":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"CB"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "LWB":
            case "LB":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"LB"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "CAM":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"CAM"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "CDM":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"CDM"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "RM":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"RM"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "LM":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"LM"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "CM":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"CM"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "GK":
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"GK"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "DEF":
                //DEF GROUP
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"LB", "RB", "CB"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "MID":
                //MID GROUP
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"CDM", "CM", "CAM", "LM", "RM"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            case "ATT":
                //ATT GROUP
                playerList = db.playerDao().draftSelection(75, 99, new String[]{"RW", "LW", "ST"}, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
                break;
            default:
                //FREE POS
                playerList = db.playerDao().draftSelectionFree(75, 99, trailblazing);
                Collections.sort(playerList, PlayerEntity.playerComparator);
        }

        // Keeps one sixth of the sorted list, chosen by tier. With 120 players and tier 2 this is
        // subList(40, 60). The slice must not be empty, since Random.nextInt(0) throws
        // IllegalArgumentException.
        List<PlayerEntity> truncated = playerList.subList(tier * playerList.size() / 6, (tier + 1) * playerList.size() / 6);


        Player[] pickList = new Player[5];
        int index = 0, trialBlazed = 0;
        // The loop exits only after five names pass every check, so the slice must hold at least
        // five players not already in either squad.
        while (index < 5) {
            PlayerEntity added = truncated.get(rand.nextInt(truncated.size()));

            // When icons are not allowed, icon cards are redrawn, but after 200 such rejections
            // icons are accepted like any other card.
            if (!trailblazing && added.cardType.contains("icon") && trialBlazed < 200) {
                trialBlazed++;
                continue;
            }

            boolean overlap = false;

            // Names are compared by fullName across all 23 slots of this squad, bench and reserves
            // included.
            for (int i = 0; i < 23; i++) {
                if (squad[i] != null) {
                    if (squad[i].fullName.equals(added.fullName)) {
                        overlap = true;
                        break;
                    }
                }
            }

            if (overlap) {
                continue;
            }

            // theirDraft may be null, in which case only this squad and the current list are
            // checked.
            if (theirDraft != null) {
                for (int i = 0; i < 23; i++) {
                    if (theirDraft.squad[i] != null) {
                        if (theirDraft.squad[i].fullName.equals(added.fullName)) {
                            overlap = true;
                            break;
                        }
                    }
                }
            }

            if (overlap) {
                continue;
            }

            // Rejects a name already drawn earlier in this same list of five.
            for (int i = 0; i < index; i++) {
                if (pickList[i].fullName.equals(added.fullName)) {
                    overlap = true;
                    break;
                }
            }

            if (overlap) {
                continue;
            }

            pickList[index] = new Player(added);
            // oldChem is the inverse of this view's newChemistry setting.
            pickList[index].oldChem = !newChemistry;

            index++;
        }

        return pickList;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shows both squads and the result. awayTimedOut makes this side the winner regardless of
     * scores and skips the tie-break.
     */
    public void finishDraft(boolean awayTimedOut) {

        // Set first, so the timer paths that check finalComplete do not call this again.
        finalComplete = true;

        Bundle bundle = new Bundle();
        fba.logEvent("draftDuelCompleted", bundle);

        boolean won;
        //resets player if we are still holding one
        if (dragging && on1 != -1 && saved != null) {
            setSquadPosition(saved, on1, true);
            checking = -1;
            dragging = false;
            invalidate();
        }

        // The stored best draft score is rating plus chemistry.
        if ((this.rating + this.chemistry) > tinyDB.getBestNewDraft()) {
            tinyDB.putBestNewDraft(this.rating + this.chemistry);
        }

        Objective.checkObjectives("draft", this);
        Objective.checkObjectives("live", this);


        Handler handler = new Handler();

        // Both summary squads are landscape, without a pitch, untouchable, card-back style, and
        // laid out with this squad's formation.
        squad1.drawPitch = false;
        squad1.landscape = true;
        squad1.noAnimationSetFormation(formation);
        squad1.newChemistry = true;

        squad2.drawPitch = false;
        squad2.landscape = true;
        squad2.noAnimationSetFormation(formation);
        squad2.newChemistry = true;

        squad1.setTouchable(false);
        squad2.setTouchable(false);

        squad1.drawChemIndicators = false;
        squad2.drawChemIndicators = false;

        squad1.setChemLines(false);
        squad2.setChemLines(false);

        squad1.setDraftCardBacks(true);
        squad2.setDraftCardBacks(true);

        sum1.rating = rating;
        sum1.chem = chemistry;

        // The opponent's chemistry and rating are computed with this view's thresholds layout
        // before being copied into sum2.
        theirDraft.chemistryThresholdsLayout = chemistryThresholdsLayout;
        theirDraft.getChemistryandRating();

        sum2.rating = theirDraft.rating;
        sum2.chem = theirDraft.chemistry;


        // Pitch slots 0–10 go to the summary squads; slots 0–17, pitch and bench but not reserves,
        // go into the tie-break arrays.
        for (int i = 0; i < 18; i++) {
            if (i < 11) {
                squad1.setSquadPosition(squad[i], i, false);
                squad2.setSquadPosition(theirDraft.squad[i], i, false);
            }
            tieBreakView.orderedSquad1[i] = squad[i];
            tieBreakView.orderedSquad2[i] = theirDraft.squad[i];

        }
        squad1.invalidate();
        squad2.invalidate();

        // A press followed by a release on the continue button slides the squads off to the left,
        // starts the rank or arena animation chosen by draftType, and hides the button.
        continueButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                continueButton.down = true;
                continueButton.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (continueButton.down) {
                    continueButton.down = false;
                    continueButton.invalidate();

                    draftDuelSquads.animate().x(-draftDuelSquads.getWidth()).setDuration(500).start();

                    if (draftType == 0) {
                        rankProgressView.startAnimation();
                    } else if (draftType == 1) {
                        arenaProgressView.startAnimation();
                    }

                    continueButton.setVisibility(View.INVISIBLE);
                }
            }

            return true;
        });

        // Timeline: the squads slide in from the right after 1 s, the summary animations start at
        // 2 s, and the tie-break panel appears at 7 s.
        handler.postDelayed(() -> {
            draftDuelSquads.setVisibility(View.VISIBLE);
            draftDuelSquads.setX(draftDuelSquads.getWidth());
            draftDuelSquads.animate().x(0).setDuration(500).start();
        }, 1000);

        handler.postDelayed(() -> {
            sum1.anim.start();
            sum2.anim.start();
        }, 2000);

        // Equal totals go to the tie-break, unless the opponent timed out.
        if ((sum1.chem + sum1.rating) == (sum2.chem + sum2.rating) && !awayTimedOut) {
            // Both 18-player lists are sorted with Player.playerComparator and compared position
            // by position.
            Arrays.sort(tieBreakView.orderedSquad1, Player.playerComparator);
            Arrays.sort(tieBreakView.orderedSquad2, Player.playerComparator);
            tieBreakView.tieBreakMode = true;

            int i;
            int part = 0;
            winning:
            {
                // The first differing rating decides, and part is that index plus one. A first
                // difference at index 2 gives part 3, so the continue button appears after 7000 +
                // 500 + 1000 + 600 + 3 × 600 = 10900 ms.
                for (i = 0; i < 18; i++) {
                    if (!tieBreakView.orderedSquad1[i].rating.equals(tieBreakView.orderedSquad2[i].rating)) {
                        tieBreakView.winner = tieBreakView.orderedSquad1[i] .rating > tieBreakView.orderedSquad2[i].rating;
                        part = i + 1;
                        break winning;
                    }
                    part++;
                }

                // If all 18 ratings match, part reaches 18 and this side is declared the winner.
                tieBreakView.winner = true;
            }
            won = tieBreakView.winner;

            tieBreakView.set(part);
            handler.postDelayed(() -> {
                tieBreakView.setVisibility(View.VISIBLE);
                tieBreakView.anim.start();
            }, 7000);
            handler.postDelayed(() -> continueButton.setVisibility(View.VISIBLE), 7000 + 500 + 1000 + 600 + part * 600);
        } else {

            tieBreakView.tieBreakMode = false;
            // Winning needs a strictly higher total or an opponent timeout: 80 + 30 against 79 +
            // 30 wins, while equal totals never reach this branch.
            tieBreakView.winner = (sum1.chem + sum1.rating) > (sum2.chem + sum2.rating) || awayTimedOut;
            won = tieBreakView.winner;
            tieBreakView.over = true;
            tieBreakView.rating = sum1.rating;
            tieBreakView.chem = sum1.chem;
            // The tie-break view shows this side's rating and chemistry, with chemistry out of 33.
            tieBreakView.chemOutOf = 33;

            handler.postDelayed(() -> {
                tieBreakView.set(0);
                tieBreakView.setVisibility(View.VISIBLE);
                tieBreakView.anim.start();
            }, 7000);
            handler.postDelayed(() -> continueButton.setVisibility(View.VISIBLE), 7000 + 500 + 1000 + 600);
        }

        // The progress view for the current mode is given the result before the continue button
        // starts its animation.
        if (draftType == 0) {
            rankProgressView.setValues(won);
        }
        if (draftType == 1) {
            arenaProgressView.setValues(won);
        }

        // A win also counts toward the NT Champs total when tinyDB reports it available.
        if (won) {
            if (tinyDB.NTChampsAvailable()) {
                tinyDB.addNTChampsWin();
                Toast.showToast("NT CHAMPS WIN", "You are at " + tinyDB.getNTChampsWins() + " Wins", "ntchamps_logo_new", mcontext);
            }
        }
    }


    /**
     * While held, hides this player's squad and shows the opponent's; sliding past the left
     * quarter opens the opponent's bench, past the right quarter their reserves, and releasing
     * closes both and restores the player's own squad.
     */
    public static class SeeOpponentsTeamButton extends BasicView {

        public SquadView squad, theirSquad;
        public RatingBarView barView;
        public ChemistryThresholdsLayout chemistryThresholdsLayout;
        boolean left, right;
        /**
         * Animation step from 0 to 10, used by onDraw to widen the side panels and to decide when
         * labels appear.
         */
        int animVal = 0;
        public Handler handler;

        Drawable arrowLeft, arrowRight;

        public SeeOpponentsTeamButton(Context context) {
            super(context);
        }

        public SeeOpponentsTeamButton(Context context, AttributeSet attrs) {
            super(context, attrs);

            handler = new Handler();

            arrowLeft = ContextCompat.getDrawable(mcontext, R.drawable.arrowleft);
            arrowRight = ContextCompat.getDrawable(mcontext, R.drawable.arrowright);

        }

        /**
         * Steps animVal by 1 every 15 ms until it reaches 10, about 150 ms. The touch handler
         * clears pending callbacks first, so two runs do not overlap.
         */
        void open() {
            Runnable o = new Runnable() {
                @Override
                public void run() {
                    if (animVal < 10) {
                        animVal++;
                        invalidate();
                        handler.postDelayed(this, 15);
                    }
                }
            };
            handler.post(o);
        }

        /**
         * Lends this button's rating bar and thresholds layout to the opponent's squad before
         * recomputing its chemistry and rating; hideOpponentsTeam detaches them again.
         */
        public void seeOpponentsTeam() {
            squad.setVisibility(INVISIBLE);
            theirSquad.setVisibility(VISIBLE);

            theirSquad.ratingBar = barView;
            theirSquad.chemistryThresholdsLayout = chemistryThresholdsLayout;

            theirSquad.getChemistryandRating();
        }

        public void hideOpponentsTeam() {
            theirSquad.setVisibility(INVISIBLE);

            theirSquad.chemistryThresholdsLayout = null;
            theirSquad.ratingBar = null;

            squad.setVisibility(VISIBLE);
            squad.getChemistryandRating();
        }

        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a press in the middle half of the width starts the reveal; presses on the
                // sides are consumed and do nothing.
                if (x >= mwidth / 4 && x <= mwidth * 3 / 4) {
                    down = true;
                    invalidate();
                    handler.removeCallbacksAndMessages(null);
                    open();
                    seeOpponentsTeam();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    left = false;
                    right = false;
                    // Cancels any unfinished open animation and resets it, and closes the
                    // opponent's panels before swapping the squads back.
                    handler.removeCallbacksAndMessages(null);
                    animVal = 0;

                    theirSquad.closeReserves();
                    theirSquad.closeBench();

                    invalidate();

                    hideOpponentsTeam();
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (down) {
                    // The left and right flags track which side the finger is on, so each open or
                    // close call fires only once each time the finger crosses a quarter line.
                    if (left) {
                        if (x >= mwidth / 4) {
                            left = false;
                            invalidate();
                            theirSquad.closeBench();
                        }
                    }
                    if (!left) {
                        if (x < mwidth / 4) {
                            left = true;
                            invalidate();
                            theirSquad.openBench();
                        }
                    }
                    if (right) {
                        if (x <= mwidth * 3 / 4) {
                            right = false;
                            invalidate();
                            theirSquad.closeReserves();
                        }
                    }
                    if (!right) {
                        if (x > mwidth * 3 / 4) {
                            right = true;
                            invalidate();
                            theirSquad.openReserves();
                        }
                    }
                }
            }
            return true;
        }

        /**
         * While held, draws a blue centre and two side panels that grow outward with animVal;
         * otherwise draws a single white rounded button over the middle half.
         */
        protected void onDraw(Canvas canvas) {
            paint.setTextSize(mheight * 9 / 30);
            if (down) {

                paint.setColor(blue1);
                canvas.drawRect(mwidth / 4, 0, mwidth * 3 / 4, mheight, paint);

                paint.setColor(left ? blue0 : white);

                // The left panel's outer edge moves from mwidth/4 to 5 dp as animVal goes from 0
                // to 10. With width 400 and dp 2, at animVal 5 the edge is 100 + 5 × (10 − 100) /
                // 10 = 55.
                canvas.drawRect(mwidth / 4 + animVal * (dp * 5 - mwidth / 4) / 10f, 0, mwidth / 4, mheight, paint);
                canvas.drawRoundRect(mwidth / 4 + animVal * (dp * 5 - mwidth / 4) / 10f - dp * 5, 0, mwidth / 4 + animVal * (dp * 5 - mwidth / 4) / 10f + dp * 5, mheight, dp * 5, dp * 5, paint);

                paint.setColor(right ? blue0 : white);

                // The right panel mirrors the left, ending 5 dp from the right edge; the rounded
                // rect caps its moving edge.
                canvas.drawRect(mwidth * 3 / 4, 0, mwidth * 3 / 4 + animVal * (mwidth / 4 - dp * 5) / 10f, mheight, paint);
                canvas.drawRoundRect(mwidth * 3 / 4 + animVal * (mwidth / 4 - dp * 5) / 10f - dp * 5, 0, mwidth * 3 / 4 + animVal * (mwidth / 4 - dp * 5) / 10f + dp * 5, mheight, dp * 5, dp * 5, paint);

                // Labels and arrows are drawn only once the panels are fully open; the side the
                // finger is not on is shown gray.
                if (animVal == 10) {
                    paint.setColor(left ? white : gray2);
                    canvas.drawText("Bench", mwidth / 8 - paint.measureText("Bench") / 2, mheight * 7 / 20 + paint.getTextSize() / 3, paint);

                    paint.setColor(right ? white : gray2);
                    canvas.drawText("Reserves", mwidth * 7 / 8 - paint.measureText("Reserves") / 2, mheight * 7 / 20 + paint.getTextSize() / 3, paint);

                    arrowLeft.setBounds(mwidth / 8 - mheight / 6, mheight / 2, mwidth / 8 + mheight / 6, mheight / 2 + mheight / 3);
                    arrowRight.setBounds(mwidth * 7 / 8 - mheight / 6, mheight / 2, mwidth * 7 / 8 + mheight / 6, mheight / 2 + mheight / 3);

                    if (!left) {
                        arrowLeft.setColorFilter(new PorterDuffColorFilter(gray2, PorterDuff.Mode.MULTIPLY));
                    } else {
                        arrowLeft.clearColorFilter();
                    }

                    if (!right) {
                        arrowRight.setColorFilter(new PorterDuffColorFilter(gray2, PorterDuff.Mode.MULTIPLY));
                    } else {
                        arrowRight.clearColorFilter();
                    }

                    arrowLeft.draw(canvas);
                    arrowRight.draw(canvas);

                }

                paint.setColor(white);

            } else {
                paint.setColor(white);
                canvas.drawRoundRect(mwidth / 4, 0, mwidth * 3 / 4, mheight, dp * 5, dp * 5, paint);
                paint.setColor(gray2);
            }
            // The centre label uses a smaller size than the side labels set at the start.
            paint.setTextSize(mheight / 4);

            if (down) {
                canvas.drawText("Opponent's", (mwidth / 2) / 2 + (mwidth / 4) - paint.measureText("Opponent's") / 2, mheight * 7 / 20 + paint.getTextSize() / 3, paint);
            } else {
                canvas.drawText("Check Opponent's", (mwidth / 2) / 2 + (mwidth / 4) - paint.measureText("Check Opponent's") / 2, mheight * 7 / 20 + paint.getTextSize() / 3, paint);
            }

            canvas.drawText("Squad", (mwidth / 4) + (mwidth / 2) / 2 - paint.measureText("Squad") / 2, mheight * 13 / 20 + paint.getTextSize() / 3, paint);
        }

    }


    /**
     * Countdown bar filled in proportion to timeLeft/totalTime. Each tick runs 20 ms apart, so 500
     * ticks last about 10 s and the final timer's 1000 ticks about 20 s; expiry either auto-picks,
     * waits for the opponent, or ends the draft.
     */
    public static class DraftDuelTimerView extends BasicView {

        public DraftDuelSquadView squad;

        /**
         * Must be set before the timer starts or draws, since both the runnable and onDraw read it
         * without a check.
         */
        public int timeLeft = 500;
        Path p = new Path();
        Handler handler = new Handler();
        public int totalTime = 500;
        RectF timerRect = new RectF();

        public DraftDuelTimerView(Context context) {
            super(context);
        }

        public DraftDuelTimerView(Context context, AttributeSet attrs) {
            super(context, attrs);

            // A one-element array so the anonymous runnable can change it; it counts down a grace
            // period of 125 ticks at 40 ms, about 5 s, while waiting for the opponent.
            final int[] waitingInt = new int[]{125};

            // Posted 5 s after this side finishes arranging, to end the draft even if the
            // opponent's completion never arrives.
            finalRunnable = () -> {

                if (!squad.finalComplete) {
                    squad.finishDraft(false);
                }

            };


            runnable = new Runnable() {
                @Override
                public void run() {
                    // Once isOpen is false the chain stops, since nothing is reposted.
                    if (!squad.isOpen) {
                        return;
                    }

                    timeLeft--;
                    invalidate();
                    // Every ordinary tick refills the grace counter, so a restarted countdown gets
                    // a full wait again.
                    if (timeLeft > 0) {
                        waitingInt[0] = 125;
                        handler.postDelayed(this, 20);
                    } else {
                        System.out.println("FIND ME TIMER RAN OUT");

                        // Arranging phase: expiry marks this side done and uploads the squad with
                        // the final flag set; the draft finishes now if the opponent is also done,
                        // otherwise after finalRunnable's 5 s delay.
                        if (squad.draftComplete) {
                            System.out.println("FIND ME DRAFT COMPLETED TIMER RAN OUT");
                            // signal arrange complete after first timer
                            squad.arrangeComplete = true;
                            FirebaseDraftDuel.uploadDuelData(squad.squad, -1,
                                    -1, -1, -1, null, true);

                            // if other has also arranged already
                            if (squad.awayArrangeComplete) {
                                if (!squad.finalComplete) {
                                    System.out.println("FIND ME DRAFT COMPLETED TIMER RAN OUT");
                                    squad.finishDraft(false);
                                }
                            } else {
                                android.widget.Toast.makeText(mcontext, "WAITING FOR OPPONENT", android.widget.Toast.LENGTH_SHORT).show();
                                handler.postDelayed(finalRunnable, 5000);
                            }
                        } else if (squad.myTurnPosition) {
                            // This side's turn to choose a position ran out, so the first empty
                            // slot in order 0–22 is chosen and its picks offered; with no empty
                            // slot the timer just stops.
                            int position = -1;
                            for (int i = 0; i < 23; i++) {
                                if (squad.squad[i] == null) {
                                    position = i;
                                    break;
                                }
                            }

                            if (position == -1) {
                                return;
                            }

                            squad.positionOn = position;

                            squad.draftPicksView.draftPicks = squad.getDraftPick(ListsAndArrays.draftList[squad.formation][position]);
                            squad.draftPicksView.positionOn = position;

                            FirebaseDraftDuel.uploadDuelData(null, -1, -1,
                                    -1, squad.positionOn, squad.draftPicksView.draftPicks, false);
                            squad.draftPicksView.show();
                        } else {
                            // Opponent's turn ran out. On the first expired tick, being offline is
                            // treated as this player's own timeout: a loss is recorded and the
                            // activity closes.
                            if (waitingInt[0] == 125) {
                                if (!HomeMenuActivity.isOnline()) {
                                    android.widget.Toast.makeText(mcontext, "YOU TIMED OUT", android.widget.Toast.LENGTH_SHORT).show();
                                    squad.isOpen = false;

                                    TinyDB tinyDB = new TinyDB(getContext());
                                    if (squad.draftType == 0) {
                                        OnlineDraftObject info = tinyDB.getOnlineDraftObject();
                                        // draftType 0 records the loss in the online draft record;
                                        // any other type records an arena result of 1.
                                        info.recordResult(false);
                                        tinyDB.putOnlineDraftObject(info);
                                    } else {
                                        tinyDB.recordArenaResult(1);
                                    }

                                    squad.timerView.stopTimer();
                                    stopTimer();

                                    ((Activity) mcontext).finish();
                                    return;
                                } else {
                                    android.widget.Toast.makeText(mcontext, "WAITING FOR OPPONENT", android.widget.Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Each grace tick adds back the 1 that the runnable subtracts, so
                            // timeLeft moves between 0 and 1 and every rerun lands in this branch
                            // again until the counter runs out.
                            if (waitingInt[0] > 0) {
                                waitingInt[0]--;
                                timeLeft++;
                                handler.postDelayed(this, 40);
                            } else {
                                // When the grace runs out, being online counts as the opponent's
                                // timeout and this side wins through finishDraft(true); being
                                // offline counts as this player's timeout.
                                if (HomeMenuActivity.isOnline()) {
                                    android.widget.Toast.makeText(mcontext, "YOUR OPPONENT TIMED OUT", android.widget.Toast.LENGTH_SHORT).show();
                                    squad.isOpen = false;
                                    squad.finishDraft(true);
                                } else {
                                    android.widget.Toast.makeText(mcontext, "YOU TIMED OUT", android.widget.Toast.LENGTH_SHORT).show();
                                    squad.isOpen = false;

                                    TinyDB tinyDB = new TinyDB(getContext());
                                    if (squad.draftType == 0) {
                                        OnlineDraftObject info = tinyDB.getOnlineDraftObject();
                                        info.recordResult(false);
                                        tinyDB.putOnlineDraftObject(info);
                                    } else {
                                        tinyDB.recordArenaResult(1);
                                    }

                                    squad.timerView.stopTimer();
                                    stopTimer();

                                    ((Activity) mcontext).finish();
                                }
                            }
                        }
                    }
                }
            };
        }

        /**
         * stopTimer resets timeLeft to 500 and clears pending posts before the first tick;
         * totalTime keeps its last value.
         */
        public void startTimer() {
            stopTimer();
            handler.post(runnable);
        }

        /**
         * The final countdown uses 1000 ticks and scales the bar to 1000.
         */
        public void startFinalTimer() {
            stopTimer();
            timeLeft = 1000;
            totalTime = 1000;
            handler.post(runnable);
        }

        /**
         * removeCallbacksAndMessages(null) drops every post on this handler, including a pending
         * finalRunnable.
         */
        public void stopTimer() {
            timeLeft = 500;
            handler.removeCallbacksAndMessages(null);
            invalidate();
        }

        Runnable finalRunnable;


        Runnable runnable;

        /**
         * The label follows the phase: arranging, this side choosing a position, or the opponent's
         * turn. The timer draws a white rounded track and then a blue fill over it.
         */
        protected void onDraw(Canvas canvas) {

            paint.setColor(white);
            paint.setTextSize(mheight * 5 / 20);


            if (squad.draftComplete) {
                drawText(canvas, "Arrange Your Team", mwidth / 2, CENTER,
                        mheight * 8 / 20, BOTTOM);
            } else if (squad.myTurnPosition) {
                drawText(canvas, "Choose A Position", mwidth / 2, CENTER,
                        mheight * 8 / 20, BOTTOM);
            } else {
                drawText(canvas, "Opponent's Turn", mwidth / 2, CENTER,
                        mheight * 8 / 20, BOTTOM);
            }

            canvas.drawRoundRect(timerRect, dp * 5, dp * 5, paint);

            // The fill is clipped to the track's rounded shape; timeLeft 250 of 500 fills half the
            // width.
            if (timeLeft > 0) {
                p.reset();
                p.addRoundRect(timerRect, dp * 5, dp * 5, Path.Direction.CW);
                p.close();

                canvas.save();
                canvas.clipPath(p);

                paint.setColor(blue0);
                canvas.drawRect(timerRect.left, timerRect.top,
                        timerRect.left + timerRect.width() * timeLeft / totalTime, timerRect.bottom, paint);

                canvas.restore();
            }
        }

        /**
         * The bar runs from half the height to 19/20 of it, under the label whose bottom sits at
         * 8/20.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            timerRect.set(0, mheight / 2, mwidth, mheight * 19 / 20);
        }

    }

}
