/*
 * Runs the draft mode of the squad screen: it deals random five-player pick sets, handles touches
 * on the pitch, bench and reserves, and ends the draft with saved best scores and reward screens.
 * setDatabase must run first, because it picks the retro or standard player database that
 * getDraftPick or getRetroDraftPick queries, and it opens the first unrestricted pick. Touch
 * events store the touched slot in on1 and the dragged player in saved. Release then routes
 * through touchUpOnCard, which either opens a pick set for an empty slot or puts saved back into
 * the squad, possibly by swapping. finishDraft relies on setSummaryViews and setRewardsViews
 * having been called and on the host being a DraftActivity.
 */
package developers.nicotom.nt25.squadviews;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.activities.DraftActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.views.DraftRewardsView;
import developers.nicotom.nt25.views.DraftSummaryView;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DraftSquadView extends SquadView {

    /**
     * Chosen by setDatabase; the pick methods query it, so they cannot run before setDatabase.
     */
    PlayerDatabase db;
    Random rand = new Random();
    /**
     * Finger position at ACTION_DOWN, used by ACTION_MOVE to measure how far the finger has
     * travelled.
     */
    int downX, downY;
    /**
     * Becomes true once the drag passes the move threshold; touchUpOnCard uses it to tell a tap
     * from a drag.
     */
    boolean moved = false;
    public Objective.ObjectiveIndicator indicator;
    DraftSummaryView summaryView;
    DraftRewardsView rewardsView;
    /**
     * Selects the retro database and pick rules; it also chooses which best-score record
     * finishDraft updates.
     */
    public boolean retro = false;

    /**
     * Only this constructor switches the base view into draft mode and gets the analytics
     * instance. The one-argument constructor leaves both as the superclass sets them.
     */
    public DraftSquadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        myTurnPosition = true;
        setBench(true);
        setChemBar(true);
        draft = true;
        draftCardBacks = true;
        getChemistryandRating();
        fba = FirebaseAnalytics.getInstance(context);
    }

    public DraftSquadView(Context context) {
        super(context);
    }

    /**
     * Sets the mode and database, then deals the opening pick set. "FREE" matches no position
     * case, so the pick methods take their default, any-position branch.
     */
    public void setDatabase(boolean retro) {
        this.retro = retro;
        if(retro) {
            db = MyApplication.getRetroPlayersDb();
            draftPicksView.draftPicks = getRetroDraftPick("FREE");
        }else {
            db = MyApplication.get25PlayersDb();
            draftPicksView.draftPicks = getDraftPick("FREE");
        }
        draftPicksView.show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches are ignored while either formation animation runs, so slots are never read while
        // cards are moving.
        if(formationAnim1.isRunning() || formationAnim2.isRunning())
            return false;
        int action = event.getAction();
        dragX = (int) event.getX();
        dragY = (int) event.getY();
        switch (action)
        {
            // Slot numbering used throughout: 0 to 10 are pitch cards, 11 to 17 the seven bench
            // cards, and 18 to 22 the five reserve cards.
            case MotionEvent.ACTION_DOWN :
                downX = dragX;
                downY = dragY;
                moved = false;
                playerTouched = false;
                // Cleared at each press so a stale dragged player from an earlier gesture cannot
                // be put back on release.
                saved = null;
                if(inBench(dragY)) {
                    for(int i = 0; i < 7; i++) {
                        if (benchRects[i].contains(dragX, dragY)) {
                            touchDownOnCard(i + 11);
                            break;
                        }
                    }
                    return true;
                }
                if(inReserves(dragY)) {
                    // reserve cards follow the seven bench cards in benchRects
                    for(int i = 0; i < 5; i++) {
                        if (benchRects[i + 7].contains(dragX, dragY)) {
                            touchDownOnCard(i + 18);
                            break;
                        }
                    }
                    return true;
                }
                // A press on the bench or reserves header only sets a flag. Opening or closing
                // happens on ACTION_UP, and only if the finger is still on the same header.
                if(benchRect.contains(dragX, dragY)) {
                    benchTouch = true;
                    return true;
                }
                if(reservesRect.contains(dragX, dragY)) {
                    reservesTouch = true;
                    return true;
                }
                for (int i = 0; i < 11; i++)
                {
                    if (cardRects[i].contains(dragX, dragY))
                    {
                        touchDownOnCard(i);
                        break;
                    }
                }
                // In landscape with new chemistry, a press in the left strip (1.26/9.52 of the
                // width, so 126 px of a 952 px view) returns false. On ACTION_DOWN that means the
                // view gets no further events for this gesture.
                if(dragX < mwidth * 1.26/9.52 && landscape && newChemistry)
                    return false;
                return true;

            // Every branch below that ends a drag must put saved back into the squad, because
            // ACTION_MOVE empties the origin slot while dragging.
            case MotionEvent.ACTION_UP:
                checking = -1;
                ratingBar.chemDifference = 0;
                ratingBar.invalidate();
                inBench = false;
                dragging = false;
                if(benchTouch) {
                    if(benchRect.contains(dragX, dragY)) {
                        // Both panels share benchAnimator, so a tap is ignored while either panel
                        // is animating. A closed bench (height 0) opens, and an open one closes.
                        if(benchHeight == 0 && !benchAnimator.isRunning()) {
                            openBench();
                            benchTouch = false;
                            return true;
                        }
                        if(!benchAnimator.isRunning()) {
                            closeBench();
                            benchTouch = false;
                            return true;
                        }
                    }
                    benchTouch = false;
                }else if(reservesTouch){
                    if(reservesRect.contains(dragX, dragY)) {
                        if(reserveHeight == 0 && !benchAnimator.isRunning()) {
                            openReserves();
                            reservesTouch = false;
                            return true;
                        }
                        if(!benchAnimator.isRunning()) {
                            closeReserves();
                            reservesTouch = false;
                            return true;
                        }
                    }
                    reservesTouch = false;
                }else {
                    if (playerTouched) {
                        playerTouched = false;
                        // The twelve benchRects cover the bench and then the reserves, so index i
                        // maps to slot i + 11, which is 11 to 22.
                        for (int i = 0; i < 12; i++) {
                            if (benchRects[i].contains(dragX, dragY)) {
                                touchUpOnCard(i + 11);
                                return true;
                            }
                        }
                        for (int i = 0; i < 11; i++) {
                            if (cardRects[i].contains(dragX, dragY)) {
                                touchUpOnCard(i);
                                return true;
                            }
                        }
                        // Released over no card: the dragged player goes back to the slot it came
                        // from.
                        if(saved != null) {
                            setSquadPosition(saved, on1, true);
                            chemDifference = 0;
                            invalidate();
                            return true;
                        }
                    }
                    // Any other release, including a tap on nothing, calls toggle().
                    toggle();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                chemDifference = 0;
                // The distance is scaled by 150 and compared with the view width, so the threshold
                // is width / 150 pixels. For a 1080 px view that is 7.2 px.
                double distance = Math.sqrt(Math.pow(dragX - downX, 2) + Math.pow(dragY - downY, 2))*150;
                if(distance > mwidth)
                    moved = true;
                if(playerTouched && dragging) {
                    // Empties the origin slot while dragging so the card is not drawn in two
                    // places; the release code restores it.
                    setSquadPosition(null, on1, true);
                    if (benchHeight != 0) {
                        if (inBench(dragY) || benchRect.contains(dragX, dragY))
                            inBench = true;
                        for (int i = 0; i < 7; i++) {
                            if (benchRects[i].contains(dragX, dragY)) {
                                if (!newChemistry)
                                    checkChemistry(i + 11);
                                invalidate();
                                return true;
                            }
                        }
                        // Dragging above the bench, or above its header and to its right, closes
                        // the open bench. This happens only if the finger had entered the bench
                        // area and no animation runs.
                        if (((dragY < benchRect.bottom && dragX > benchRect.right) || dragY < benchRect.top) && !benchAnimator.isRunning() && inBench) {
                            closeBench();
                            inBench = false;
                            return true;
                        }
                    } else if (reserveHeight == 0 && benchRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                        openBench();
                        inBench = true;
                        return true;
                    }
                    if (reserveHeight != 0) {
                        if (inReserves(dragY) || reservesRect.contains(dragX, dragY))
                            inBench = true;
                        for (int i = 0; i < 5; i++) {
                            if (benchRects[i + 7].contains(dragX, dragY)) {
                                if (!newChemistry)
                                    checkChemistry(i + 18);
                                invalidate();
                                return true;
                            }
                        }
                        // Mirrors the bench rule: leaving the reserves upward, or to the left of
                        // their header, closes them.
                        if (((dragY < reservesRect.bottom && dragX < reservesRect.left) || dragY < reservesRect.top) && !benchAnimator.isRunning() && inBench) {
                            closeReserves();
                            inBench = false;
                            return true;
                        }
                    } else if (benchHeight == 0 && reservesRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                        openReserves();
                        inBench = true;
                        return true;
                    }
                    // The origin slot is skipped so hovering over the player's own slot gives no
                    // chemistry preview.
                    for (int i = 0; i < 11; i++) {
                        if (i != on1 && cardRects[i].contains(dragX, dragY)) {
                            if (!newChemistry)
                                checkChemistry(i);
                            invalidate();
                            return true;
                        }
                    }
                    invalidate();
                    chemDifference = 0;
                }
                break;
            // A cancelled gesture clears the chemistry preview and lets cancelDrag end the drag
            // instead of running the release logic.
            case MotionEvent.ACTION_CANCEL:
                checking = -1;
                ratingBar.chemDifference = 0; ratingBar.invalidate();
                cancelDrag();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Shows player p in the detail view and binds its buttons again each time, since NEXT and
     * PREVIOUS call this method for the new player.
     */
    public void setPlayerSelectView(Player p){
        playerSelectView.owned = true;
        playerSelectView.setPlayer(p);
        playerSelectView.setListener(0, "CLOSE", "close", view -> {
            playerSelectView.hide();
            on1 = -1;
            invalidate();
        });

        playerSelectView.setListener(1, "NEXT", "arrow_right", view -> {
            // Scans forward through the 23 slots, wrapping from 22 to 0 and skipping empty ones.
            // The player being shown fills on1, so the scan always stops, at worst back at the
            // start.
            on1++;
            if(on1 >= 23)
                on1 = 0;
            while(squad[on1] == null ) {
                on1++;
                if(on1 >= 23)
                    on1 = 0;
            }
            setPlayerSelectView(squad[on1]);
        });

        playerSelectView.setListener(6, "PREVIOUS", "arrow_left", view -> {
            // Same scan in reverse, wrapping from 0 to 22.
            on1--;
            if(on1 < 0)
                on1 = 22;
            while(squad[on1] == null ) {
                on1--;
                if(on1 < 0)
                    on1 = 22;
            }
            setPlayerSelectView(squad[on1]);
        });

        playerSelectView.playerView.startShine();
    }

    FirebaseAnalytics fba;

    /**
     * The final score is rating + chemistry, and it is kept in one of four best-score records, one
     * for each retro/new-chemistry combination. For example, 85 + 100 = 185 replaces a stored 180
     * but not a stored 190.
     */
    public void finishDraft() {
        Bundle bundle = new Bundle();
        if(retro) {
            fba.logEvent("RetroDraftCompleted", bundle);
            if (newChemistry) {
                if (rating + chemistry > tinyDB.getBestRetroNewDraft())
                    tinyDB.putBestRetroNewDraft(rating + chemistry);
            }else {
                if (rating + chemistry > tinyDB.getBestRetroDraft())
                    tinyDB.putBestRetroDraft(rating + chemistry);
            }
        }else {
            fba.logEvent("draftCompleted", bundle);
            if (newChemistry) {
                if (rating + chemistry > tinyDB.getBestNewDraft())
                    tinyDB.putBestNewDraft(rating + chemistry);
            }else {
                if (rating + chemistry > tinyDB.getBestDraft())
                    tinyDB.putBestDraft(rating + chemistry);
            }
        }
        // The reward view starts one view-width off the right edge and is shown only when it
        // slides in.
        rewardsView.newChem = newChemistry;
        summaryView.newChem = newChemistry;
        summaryView.setValues(this);
        summaryView.setVisibility(VISIBLE);
        rewardsView.setX(mwidth);
        invalidate();
        // The no-argument Handler posts to the calling thread's Looper, so the delayed steps run
        // on the UI thread when this is called from it.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // At 4 s both views move left by one width over 500 ms, so the summary slides out as
            // the rewards slide to x = 0.
            summaryView.animate().translationXBy(-mwidth).setDuration(500);
            rewardsView.animate().translationXBy(-mwidth).setDuration(500);
            rewardsView.setVisibility(VISIBLE);
        }, 4000);
        // Rewards get their values at 4.5 s, after the slide has finished, then at 7.5 s the host
        // activity's rewardedAd runs. The cast fails if the context is not a DraftActivity.
        handler.postDelayed(() -> rewardsView.setValues(this), 4500);
        handler.postDelayed(() -> ((DraftActivity)mcontext).rewardedAd(), 7500);
    }

    /**
     * Handles release over slot i, where on1 is the slot pressed and saved is the player lifted
     * from it (null if that slot was empty).
     */
    private void touchUpOnCard(int i) {
        if(i == on1) {
            // A tap without movement on an empty slot opens a pick set for the slot's position,
            // taken from draftList for the current formation. A tap on a filled slot puts the
            // player back and opens its detail view.
            if(!moved) {
                if (saved == null) {
                    if(retro)
                        draftPicksView.draftPicks = getRetroDraftPick(ListsAndArrays.draftList[formation][i]);
                    else
                        draftPicksView.draftPicks = getDraftPick(ListsAndArrays.draftList[formation][i]);
                    draftPicksView.positionOn = on1;
                    draftPicksView.show();
                } else {
                    setSquadPosition(saved, on1, true);
                    setPlayerSelectView(squad[on1]);
                    playerSelectView.show();
                    invalidate();
                }
            }else{
                // Dragged, but dropped on its own slot: the player simply returns.
                setSquadPosition(saved, on1, true);
                chemDifference = 0;
                invalidate();
            }
        }else if(saved != null){
            // Dropped on an empty slot, the player returns to its origin instead of moving there,
            // so players move only by swapping.
            if(squad[i] == null) {
                setSquadPosition(saved, on1, true);
                chemDifference = 0;
                checking = -1;
                dragging = false;
                invalidate();
            }else {
                // Swap: the target's player goes into the origin slot, then the dragged player
                // goes into the target.
                on2 = i;
                setSquadPosition(squad[on2], on1, true);
                setSquadPosition(saved, on2, true);
                chemDifference = 0;
                checking = -1;
                dragging = false;
                invalidate();
            }
            // The objective check runs again only after a player drop onto another slot. The
            // indicator hides when no objective remains and shows when the objective has changed.
            Objective objective = Objective.checkDraftObjectives(this);
            if(objective == null && indicator.objective != null)
                indicator.hide();
            else if(objective != indicator.objective)
                indicator.show(objective);
        }
    }

    private void touchDownOnCard(int i) {
        // Any card press marks a touch, but a drag starts only when the slot holds a player.
        // Pressing an empty slot leaves saved null, which later routes the release to the pick
        // set.
        playerTouched = true;
        on1 = i;
        if(squad[i] != null) {
            saved = squad[i];
            dragging = true;
        }
    }

    /**
     * Builds five distinct random candidates for position pos from ratings 75 to 99. Group names
     * such as MID, ATT and DEF query several positions, and wing-back slots use the full-back
     * pools.
     */
    public Player[] getDraftPick(String pos) {
        int tier;
        // any is true with 1 in 5 odds and is passed to the query and the league filter below.
        boolean any = rand.nextInt(5) == 0;
        // Tier odds out of 22: tier 4 and tier 3 each 2, tier 2 3, tier 1 4, and tier 0 the other
        // 11 (half).
        switch (rand.nextInt(22)){
            case 0: case 1: tier = 4; break;
            case 2: case 3: tier = 3; break;
            case 4: case 5: case 6: tier = 2; break;
            case 7: case 8: case 9: case 10: tier = 1; break;
            default: tier = 0; break;
        }
        // On the first pick (pickOn 0), the tier is forced to 0 and any is set to true.
        if(pickOn == 0){any = true; tier = 0;}
        List<PlayerEntity> p = null;
        switch (pos) {
            case "MID":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"CDM", "CM", "CAM", "LM", "RM"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "ATT":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"RW", "LW", "ST"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "DEF":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"LB", "RB", "CB"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "GK":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"GK"}, any);
                Collections.sort(p, PlayerEntity.playerComparator);
                break;
            case "CAM":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"CAM"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "CM":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"CM"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "CB":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"CB"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "CDM":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"CDM"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "ST":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"ST"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "LW":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"LW"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "RW":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"RW"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "LM":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"LM"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "RM":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"RM"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "CF":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"CF"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            case "LB": case "LWB":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"LB"}, any);
                Collections.sort(p, PlayerEntity.playerComparator);
                break;
            case "RB": case "RWB":
                p = db.playerDao().draftSelection(75, 99,
                        new String[]{"RB"}, any);
                p.sort(PlayerEntity.playerComparator);
                break;
            default:
                p = db.playerDao().draftSelectionFree(75, 99, any);
                p.sort(PlayerEntity.playerComparator);
                System.out.println("FIND ME " + tier + " " + p.size());
                break;
        }
        // The pool sorted by playerPlayerComparator is cut into sixths and the slice picked by
        // tier is kept. With 120 players and tier 2 the slice is indices 40 to 59.
        // tier never exceeds 4, so the sixth slice is never drawn from.
        int start = ((tier)*p.size())/6;
        int end = ((tier+1)*p.size())/6;
        p = p.subList(start,end);
        // Draws from the tier slice until five players are accepted. If the slice holds fewer than
        // five acceptable names, the loop does not end.
        Player[] pl = new Player[5];
        boolean ok;
        int i = 0;
        int before = 0;
        while (i < 5){
            PlayerEntity p1 = p.get(rand.nextInt(p.size()));
            // Unless any is set, players from these two league ids are redrawn. After 200 such
            // redraws the filter stops applying, so the loop cannot stall on it.
            if(!any && (p1.league.intValue() == 2118 || p1.league.intValue() == 1002118) && before < 200){
                before++;
                continue;
            }
            ok = true;
            // A candidate is rejected if a player with the same fullName is already in any of the
            // 23 squad slots or earlier in this pick set.
            for(int j = 0; j < 23; j++){
                if(squad[j] != null && squad[j].fullName.equals(p1.fullName)){
                    ok = false;
                    break;
                }
            }
            if(ok)
                for(int j = 0; j < i; j++){
                    if(pl[j].fullName.equals(p1.fullName)){
                        ok = false;
                        break;
                    }
                }
            if(ok) {
                pl[i] = new Player(p1);
                // Each candidate is flagged with the chemistry system now in use.
                pl[i].oldChem = !newChemistry;
                i++;
            }
        }
        return pl;
    }

    /**
     * Retro version of getDraftPick. Positional pools from 75 to 99 are cut into quarters by tier,
     * while the default branch (for example "FREE") chooses a rating band per tier.
     */
    public Player[] getRetroDraftPick(String pos) {
        int tier;
        // any is true with 1 in 7 odds. Unlike getDraftPick, it goes only to the league filter,
        // not to the queries.
        boolean any = rand.nextInt(7) == 6;
        // Tier odds out of 12: tier 3 1, tier 2 1, tier 1 2, tier 0 the other 8. The tier never
        // exceeds 3, so all four quarters can be chosen.
        switch (rand.nextInt(12)){
            case 0:
                tier = 3;
                break;
            case 1:
                tier = 2;
                break;
            case 2: case 3:
                tier = 1;
                break;
            default: tier = 0; break;
        }
        if(pickOn == 0){any = true; tier = 0;}
        List<PlayerEntity> p = null;
        switch (pos) {
            default:
                // Any-position bands by tier: 0 gives 87 to 99, 1 gives 85 to 89, 2 gives 81 to
                // 86, and 3 gives 75 to 82. Neighbouring bands overlap, and this branch is not
                // sliced.
                if (tier == 0)
                    p = db.playerDao().draftSelectionFreeRetro(87, 99);
                else if (tier == 1)
                    p = db.playerDao().draftSelectionFreeRetro(85, 89);
                else if (tier == 2)
                    p = db.playerDao().draftSelectionFreeRetro(81, 86);
                else
                    p = db.playerDao().draftSelectionFreeRetro(75, 82);
                break;
            case "MID":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"CDM", "CM", "CAM", "LM", "RM"});
                Collections.sort(p, PlayerEntity.playerComparator);
                // Positional retro pools are cut into quarters. With 200 players and tier 1
                // the slice is indices 50 to 99.
                int start1 = ((tier)*p.size())/4;
                int end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "ATT":
                // Retro group and position pools are wider than in getDraftPick; for example,
                // attack also takes RF, LF and CF, and CAM also takes CF.
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"RW", "RF", "LW", "LF", "ST", "CF"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "DEF":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"LWB", "RWB", "LB", "RB", "CB"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "GK":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"GK"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "CAM":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"CAM", "CF"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "CF":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"CF", "CAM", "ST"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "CM":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"CM"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "CB":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"CB"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "CDM":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"CDM"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "ST":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"ST", "CF"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "LW": case "LF":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"LW", "LF"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "RW": case "RF":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"RW", "RF"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "LM":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"LM"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "RM":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"RM"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "LB": case "LWB":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"LB", "LWB"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
            case "RB": case "RWB":
                p = db.playerDao().draftSelectionRetro(75, 99,
                        new String[]{"RB", "RWB"});
                Collections.sort(p, PlayerEntity.playerComparator);
                start1 = ((tier)*p.size())/4;
                end1 = ((tier+1)*p.size())/4;
                p = p.subList(start1,end1);
                break;
        }
        Player[] pl = new Player[5];
        boolean ok;
        int i = 0;
        while (i < 5){
            PlayerEntity p1 = p.get(rand.nextInt(p.size()));
            // Unlike the loop in getDraftPick, there is no redraw cap here. Players from these
            // leagues are skipped every time unless any is set.
            if(!any && (p1.league.intValue() == 2118 || p1.league.intValue() == 1002118))
                continue;
            ok = true;
            for(int j = 0; j < 23; j++){
                if(squad[j] != null && squad[j].fullName.equals(p1.fullName)){
                    ok = false;
                    break;
                }
            }
            if(ok)
                for(int j = 0; j < i; j++){
                    if(pl[j].fullName.equals(p1.fullName)){
                        ok = false;
                        break;
                    }
                }
            if(ok) {
                pl[i] = new Player(p1);
                pl[i].oldChem = !newChemistry;
                i++;
            }
        }
        return pl;
    }

    /**
     * Must be set before finishDraft, which writes to this view.
     */
    public void setSummaryViews(DraftSummaryView sum) {
        summaryView = sum;
    }

    /**
     * Must be set before finishDraft, which positions and animates this view.
     */
    public void setRewardsViews(DraftRewardsView rew) {
        rewardsView = rew;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Delegates unchanged to the superclass measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
