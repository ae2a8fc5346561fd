/*
 * Runs a squad-building challenge screen on top of a draggable squad view: eleven pitch slots
 * (0–10) and twelve bench slots (11–22) hold players, and a reserves panel lists requirements, the
 * reward pack and an Exchange button. checkRequirements fills three parallel lists (label, pass
 * flag, current value) from the eleven starters, the reward player's nation, club, league and
 * rating, and squadNumber. onDraw renders those lists, and onTouchEvent routes taps, drags and the
 * Exchange press. setBenchRects, called from onMeasure, builds exchangeRect, which both drawing
 * and touch handling read. A successful exchange stores the pack, records completion, deletes the
 * starters from storage and finishes the hosting activity.
 */
package developers.nicotom.nt25.squadviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.PackStoreActivity;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adds challenge state on top of the parent view. The reward, squadNumber and rewardPack fields
 * must be set before requirements are checked or the reserves panel is drawn.
 */
public class SBCSquadView extends SquadView {
    /**
     * Drawn in blue after the "Squad N: " prefix in the panel header.
     */
    public String name;
    /**
     * Supplies the thresholds (sbcFirstSquadRating, nation, club, league, cardType) and is passed
     * to putSBCCompleted on exchange.
     */
    public Player reward;
    /**
     * Zero-based index of this squad. The header shows it plus one, and it shifts the chemistry
     * and rating minimums and selects the fourth requirement.
     */
    public int squadNumber;
    /**
     * Its key is stored on exchange, and its name and drawable are shown in the left part of the
     * panel.
     */
    public PackStoreActivity.Pack rewardPack;
    /**
     * Only calls the parent. The colors, tinyDB, firebaseAnalytics and forwardDrawable are set
     * solely by the two-argument constructor.
     */
    public SBCSquadView(Context context) {
        super(context);
    }
    public void setInfoandReward(int id, int squadNum) {
    }

    /**
     * Reads mcontext right after super, so the parent constructor is expected to have set it.
     * Resolves the panel palette once here so onDraw does no color lookups.
     */
    public SBCSquadView(Context context, AttributeSet attr) {
        super(context, attr);
        red3 = ContextCompat.getColor(mcontext, R.color.red4);
        green6 = ContextCompat.getColor(mcontext, R.color.newGreen2);
        purple = ContextCompat.getColor(mcontext, R.color.purple21);
        blue0 = ContextCompat.getColor(mcontext, R.color.skyblue21);
        gray3 = ContextCompat.getColor(mcontext, R.color.gray21_2);
        grayExchange = ContextCompat.getColor(mcontext, R.color.grayButton);
        grayExchange2 = ContextCompat.getColor(mcontext, R.color.grayButton2);
        // Storage helper used for club contents, coins, transfer lists, packs and challenge
        // completion.
        tinyDB = new TinyDB(mcontext);
        // Used only to log the "sbcComplete" event after a successful exchange.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        forwardDrawable = ContextCompat.getDrawable(mcontext, R.drawable.forward_arrow);
    }
    /**
     * Hit area and outline of the Exchange button. It is rebuilt in setBenchRects and read by both
     * onDraw and onTouchEvent.
     */
    RectF exchangeRect;
    /**
     * Mirrors "no requirement failed" as of the last checkRequirements call. It only decides
     * whether sliding onto the button triggers a redraw; the exchange itself re-reads
     * requirementsBooleans.
     */
    boolean allowed = false;
    /**
     * Set once the finger travels more than width/70 from the down point; touchDownOnCard uses it
     * to tell a tap from a drag.
     */
    boolean moved = false;
    /**
     * Pressed state of the Exchange button, drawn purple when true and gray1 otherwise.
     */
    boolean exchangeTouched = false;
    /**
     * Becomes true after the first successful exchange, so a later release cannot grant the pack
     * twice.
     */
    boolean exchanged = false;
    int red3;
    int green6;
    int purple ;
    int blue0;
    int gray3;
    int grayExchange;
    int grayExchange2;
    /**
     * Rebuilds the three parallel requirement lists from scratch. Index i refers to the same
     * requirement in each list, and onDraw depends on all three having equal length. Three entries
     * are always added, and a fourth depending on squadNumber and the reward's card type.
     */
    public void checkRequirements() {
        requirements = new ArrayList<>();
        requirementsBooleans = new ArrayList<>();
        requirementsInts = new ArrayList<>();

        // Tallies how many starters share each league, club, nation and card type. Bench slots are
        // excluded because the loop stops at index 11.
        HashMap<Integer, Integer> leagues = new HashMap<>();
        HashMap<Integer, Integer> clubs = new HashMap<>();
        HashMap<Integer, Integer> nations = new HashMap<>();
        HashMap<String, Integer> cardTypes = new HashMap<>();
        int num = 0;
        for (int i = 0; i < 11; i++) {
            if (squad[i] != null) {
                num++;
                if (!cardTypes.containsKey(squad[i].cardType)) cardTypes.put(squad[i].cardType, 1);
                else cardTypes.put(squad[i].cardType, cardTypes.get(squad[i].cardType)+1);
                if (!leagues.containsKey(squad[i].league)) leagues.put(squad[i].league, 1);
                else leagues.put(squad[i].league, leagues.get(squad[i].league)+1);
                if (!clubs.containsKey(squad[i].club)) clubs.put(squad[i].club, 1);
                else clubs.put(squad[i].club, clubs.get(squad[i].club)+1);
                if (!nations.containsKey(squad[i].nation)) nations.put(squad[i].nation, 1);
                else nations.put(squad[i].nation, nations.get(squad[i].nation)+1);
            }
        }
        // Squad size, chemistry and rating are always the first three entries, so allowed can
        // never be computed from an empty list.
        requirements.add("Number of players in the Squad: 11");
        requirementsBooleans.add(num == 11);
        requirementsInts.add(num);
        // The chemistry minimum is min(10 - squadNumber, 5). Squads 0–5 need 5; squad 6 needs 4
        // and squad 7 needs 3, one less per later squad.
        requirements.add("Team Chemistry: Min. " + Math.min(10-squadNumber,5));
        requirementsBooleans.add(chemistry >= Math.min(10-squadNumber,5));
        requirementsInts.add(chemistry);
        // The rating minimum rises by one per squad and is capped at 90. For example, a base of 84
        // with squadNumber 2 gives 86, while a base of 88 with squadNumber 3 gives 91, which is
        // capped to 90.
        requirements.add("Team Overall Rating: Min. " + Math.min(reward.sbcFirstSquadRating+squadNumber,90));
        requirementsBooleans.add(rating >= Math.min(reward.sbcFirstSquadRating+squadNumber,90));
        requirementsInts.add(rating);
        // Squad 0 asks for two players of the reward's nation. Squad 1 asks for two of its club
        // unless the card is an icon or hero. Squad 2 asks for two of its league unless the card
        // is an icon. Every other case keeps only three requirements.
        if (squadNumber == 0) {
            requirements.add(ClubsAndLeagues.nationHash.get(reward.nation)+" players: Min 2");
            // Without the containsKey check, get would return null and comparing or unboxing it
            // would throw. A nation with no starters therefore records 0 and a failing flag.
            if (nations.containsKey(reward.nation)) {
                requirementsInts.add(nations.get(reward.nation));
                requirementsBooleans.add(nations.get(reward.nation) >= 2);
            } else {
                requirementsInts.add(0);
                requirementsBooleans.add(false);
            }
        }else if (squadNumber == 1 && !(reward.cardType.contains("icon") || reward.cardType.contains("hero"))) {
            requirements.add(ClubsAndLeagues.clubHash.get(reward.club)+" players: Min 2");
            if (clubs.containsKey(reward.club)) {
                requirementsInts.add(clubs.get(reward.club));
                requirementsBooleans.add(clubs.get(reward.club) >= 2);
            } else {
                requirementsInts.add(0);
                requirementsBooleans.add(false);
            }
        }else if (squadNumber == 2 && !reward.cardType.contains("icon")) {
            // leagueHash maps to an array whose element 1 supplies the league label.
            requirements.add(ClubsAndLeagues.leagueHash.get(reward.league)[1]+" players: Min 2");
            if (leagues.containsKey(reward.league)) {
                requirementsInts.add(leagues.get(reward.league));
                requirementsBooleans.add(leagues.get(reward.league) >= 2);
            } else {
                requirementsInts.add(0);
                requirementsBooleans.add(false);
            }
        }
        // True only when every flag passed, for example 11 players, chemistry 6 against a minimum
        // of 5, and rating 86 against 86.
        allowed = !requirementsBooleans.contains(false);
    }
    /**
     * Display strings, one per requirement, in the same order as the two lists below.
     */
    ArrayList<String> requirements;
    /**
     * Pass flag per requirement; it picks the green or red dot and gates the exchange.
     */
    ArrayList<Boolean> requirementsBooleans;
    /**
     * Current value per requirement, such as the player count or chemistry, appended in
     * parentheses when front is false.
     */
    ArrayList<Integer> requirementsInts;

    TinyDB tinyDB;
    /**
     * Configures the player detail popup for the player at slot on1 and binds its seven action
     * slots (0–6). Next and Previous call this method again with the new player, so every listener
     * is rebound each time the popup changes player.
     */
    public void setPlayerSelectView(Player player) {
        playerSelectView.owned = true;
        playerSelectView.setPlayer(player);
        // Closing recomputes chemistry and rating and resets on1 to -1, so no slot stays selected.
        playerSelectView.setListener(0, "Close", "close", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerSelectView.hide();
                getChemistryandRating();
                on1 = -1;
                invalidate();
            }
        });
        playerSelectView.setListener(1, "Next", "arrow_right", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks forward over all 23 slots and wraps 22 back to 0, skipping empty slots.
                // For example, from on1 = 20 with slots 21 and 22 empty, it lands on the first
                // filled slot from 0 onward.
                on1++;
                if (on1 >= 23) on1 = 0;
                while (squad[on1] == null) {
                    on1++;
                    if (on1 >= 23) on1 = 0;
                }
                setPlayerSelectView(squad[on1]);
            }
        });
        playerSelectView.setListener(3, "Remove", "exit", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the slot and hides the popup. Chemistry is not recomputed here, unlike
                // Close and Replace.
                setSquadPosition(null, on1, true);
                playerSelectView.hide();
            }
        });
        // Empties the slot, then opens the player search. For a pitch slot, the search's position
        // filter is preset to the formation position of that slot.
        playerSelectView.setListener(4, "Replace", "replace", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSquadPosition(null, on1, true);
                getChemistryandRating();
                invalidate();
                playerSelectView.hide();
                if (on1 < 11) {
                    // chem1List is indexed by formation and slot, giving the position string.
                    // Bench slots (on1 >= 11) skip this, so the search keeps whatever filter it
                    // had.
                    String pos = ListsAndArrays.chem1List[formation][on1];
                    searchButton.positionParameterView.position = pos;
                    String [] array = {pos};
                    searchButton.positionParameterView.invalidate();
                    searchButton.positionParameterView.positions = array;
                    // The selector holds 16 flags but position k sets flag k+1, leaving index 0
                    // untouched here. For example, a match at positions[3] sets selected[4].
                    searchButton.positionParameterView.positionSelector.selected = new boolean[16];
                    for (int i = 0; i < 15; i++) {
                        if (ListsAndArrays.positions[i].equals(pos)) {
                            searchButton.positionParameterView.positionSelector.selected[i+1] = true;
                            break;
                        }
                    }
                    searchButton.positionParameterView.positionSelector.invalidate();
                }
                searchButton.showSearch();
                // Hides this view while the search screen is on top.
                setVisibility(INVISIBLE);
            }
        });
        playerSelectView.setListener(6, "Previous", "arrow_left", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of Next: walks backward and wraps 0 to 22, skipping empty slots.
                on1--;
                if (on1 < 0) on1 = 22;
                while (squad[on1] == null) {
                    on1--;
                    if (on1 < 0) on1 = 22;
                }
                setPlayerSelectView(squad[on1]);
            }
        });
        playerSelectView.playerView.startShine();

        // The label shows the quick-sell price of the displayed player. A press refuses evo,
        // ntchamps and arena cards and any player with sbcSquads other than 0. Otherwise it sells
        // only if the id is in the stored club, deleting the player, crediting the price and
        // clearing the slot.
        playerSelectView.setListener(2, "Sell (" + ListsAndArrays.coinString(ListsAndArrays.quickSellPrice(player)) + ")", "coin", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squad[on1].cardType.contains("evo") || squad[on1].cardType.contains("ntchamps") || squad[on1].cardType.contains("arena") || squad[on1].sbcSquads != 0) {
                    Toast.makeText(mcontext, "YOU CANNOT SELL THIS ITEM", Toast.LENGTH_SHORT).show();
                } else {
                    // A player whose id is not in the club list leaves everything unchanged and
                    // shows no message.
                    if (tinyDB.getMyClubPlayers().contains(squad[on1].id)) {
                        tinyDB.removePlayer(squad[on1].id);
                        tinyDB.addCoins(ListsAndArrays.quickSellPrice(squad[on1]));
                        setSquadPosition(null, on1, true);
                        getChemistryandRating();
                        invalidate();
                        playerSelectView.hide();
                        setVisibility(VISIBLE);
                    }
                }
            }
        });

        // Applies the same card-type and sbcSquads refusal as Sell. The limit counts selling, sold
        // and transfer lists together: 12 + 8 + 9 = 29 still allows a transfer, while a total of
        // 30 shows the full-list message.
        playerSelectView.setListener(5, "Transfer", "transfer_icon", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (squad[on1].cardType.contains("evo") || squad[on1].cardType.contains("ntchamps") || squad[on1].cardType.contains("arena") || squad[on1].sbcSquads != 0) {
                    Toast.makeText(mcontext, "YOU CANNOT TRANSFER THIS ITEM", Toast.LENGTH_SHORT).show();
                } else {
                    if (tinyDB.getSellingList().size() + tinyDB.getSoldList().size() + tinyDB.getTransferList().size() < 30) {
                        tinyDB.addToTransferList(squad[on1].id, 0, true);
                        setSquadPosition(null, on1, true);
                        invalidate();
                        playerSelectView.hide();
                        setVisibility(VISIBLE);
                    } else {
                        Toast.makeText(mcontext, "YOUR TRANSFER LIST IS FULL", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    FirebaseAnalytics firebaseAnalytics;
    int downX;
    int downY;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!formationAnim1.isRunning() && !formationAnim2.isRunning()) {
            int action = e.getAction();
            dragX = (int) e.getX();
            dragY = (int) e.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Anchor for the movement threshold checked in ACTION_MOVE.
                    downX = dragX;
                    downY = dragY;
                    moved = false;
                    playerTouched = false;
                    // Clears the per-gesture state so nothing from a previous gesture leaks into
                    // this one.
                    saved = null;
                    checking = -1;
                    // Bench slot i uses benchRects[i - 11]. An empty slot still sets playerTouched
                    // and on1 but not dragging, so releasing on it opens the search.
                    if (inBench(dragY)) {
                        for (int i = 11; i < 23; i++) {
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                playerTouched = true;
                                on1 = i;
                                if (squad[i] != null) {
                                    saved = squad[i];
                                    dragging = true;
                                }
                                break;
                            }
                        }
                    } else if (inReserves(dragY)) {
                        // Inside the reserves panel only the Exchange button reacts on down.
                        if (exchangeRect.contains(dragX, dragY)) {
                            exchangeTouched = true;
                            invalidate();
                        }
                    } else {
                        if (benchRect.contains(dragX, dragY)) {
                            benchTouch = true;
                        } else if (reservesRect.contains(dragX, dragY)) {
                            reservesTouch = true;
                        } else {
                            // Pitch cards are hit-tested only while the reserves panel is fully
                            // closed (reserveHeight <= 0).
                            if (reserveHeight <= 0) {
                                for (int i = 0; i < 11; i++) {
                                    if (cardRects[i].contains(dragX, dragY)) {
                                        playerTouched = true;
                                        on1 = i;
                                        if (squad[i] != null) {
                                            saved = squad[i];
                                            dragging = true;
                                        }
                                        break;
                                    }
                                }
                                // Returns false only when the touch is in landscape, newChemistry
                                // is set, and x lies in the left strip below mwidth*1.26/9.52 (132
                                // px when mwidth is 1000). Returning false on ACTION_DOWN makes
                                // Android stop sending the rest of that gesture to this view.
                                return !(dragX < mwidth * 1.26 / 9.52) || !landscape || !newChemistry;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Reset on every move so a chemistry preview is recomputed only while hovering
                    // a card.
                    chemDifference = 0;
                    // The threshold is width/70; for a width of 1400, a move of more than 20 px
                    // counts as a drag rather than a tap.
                    if (Math.sqrt(Math.pow(dragX - downX, 2) + Math.pow(dragY - downY, 2)) > width / 70) {
                        moved = true;
                    }
                    if (playerTouched && dragging) {
                        // Empties the origin slot while dragging. saved holds the player so it can
                        // be dropped elsewhere or put back.
                        setSquadPosition(null, on1, true);
                        // With the bench open, hovering a bench slot previews chemistry (unless
                        // newChemistry). Dragging above the bench, or beside it to the right,
                        // closes the bench once per entry.
                        if (benchHeight != 0) {
                            if (inBench(dragY) || benchRect.contains(dragX, dragY)) inBench = true;
                            for (int i = 11; i < 23; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    if (!newChemistry) checkChemistry(i);
                                    invalidate();
                                    return true;
                                }
                            }
                            if ((dragY < benchRect.bottom && dragX > benchRect.right || dragY < benchRect.top) && !benchAnimator.isRunning() && inBench) {
                                closeBench();
                                inBench = false;
                                return true;
                            }
                        } else if (reserveHeight != 0 || !benchRect.contains(dragX, dragY) || benchAnimator.isRunning()) {
                        } else {
                            // Reached only when the bench and reserves are closed, the finger is
                            // over the bench tab and no animation runs; the empty branch above
                            // covers every other case.
                            openBench();
                            inBench = true;
                            return true;
                        }
                        // Hovering any pitch card other than the origin previews chemistry for
                        // that slot unless newChemistry is set.
                        for (int i = 0; i < 11; i++) {
                            if (i != on1 && cardRects[i].contains(dragX, dragY)) {
                                if (!newChemistry) checkChemistry(i);
                                invalidate();
                                return true;
                            }
                        }
                        invalidate();
                    }
                    // Tracks whether the finger is over the Exchange button. Entering redraws only
                    // when allowed is true, while leaving always redraws so the pressed color
                    // clears.
                    if (exchangeRect.contains(dragX, dragY)) {
                        if (!exchangeTouched) {
                            exchangeTouched = true;
                            if (allowed) invalidate();
                        }
                    } else {
                        if (exchangeTouched) {
                            exchangeTouched = false;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Ending the gesture stops any drag before the release is resolved.
                    inBench = false;
                    dragging = false;
                    // A release on the bench tab toggles the bench, but only when no animation
                    // runs. A release elsewhere just clears the flag.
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
                            // Opening the reserves panel recomputes requirements so it shows the
                            // current squad. The same benchAnimator gates the reserves animation.
                            if (reserveHeight == 0 && !benchAnimator.isRunning()) {
                                openReserves();
                                checkRequirements();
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
                        if (playerTouched) {
                            // Looks for a drop target on the bench first, then on the pitch;
                            // touchDownOnCard decides between a tap, a restore and a swap.
                            for (int i = 11; i < 23; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    touchDownOnCard(i);
                                    return true;
                                }
                            }
                            for (int i = 0; i < 11; i++) {
                                if (cardRects[i].contains(dragX, dragY)) {
                                    touchDownOnCard(i);
                                    return true;
                                }
                            }
                            // A release outside every card puts the dragged player back into its
                            // origin slot.
                            if (saved != null) {
                                setSquadPosition(saved, on1, true);
                                chemDifference = 0;
                                invalidate();
                                return true;
                            }
                        }
                        // The exchange runs only on a release while pressed, and never twice. It
                        // checks requirementsBooleans as built by the last checkRequirements call,
                        // which happens when the reserves panel opens.
                        if (exchangeTouched && !exchanged) {
                            exchangeTouched = false;
                            if (!requirementsBooleans.contains(false)) {
                                exchanged = true;
                                // In order: stores the pack, reports the objective, shows a toast,
                                // records completion for this reward and squad, deletes the
                                // starters, finishes the activity, and then logs the analytics
                                // event.
                                tinyDB.putPack(rewardPack.key);
                                Objective.checkObjectives("sbcs", "SQUAD SUBMITTED");
                                Toast.makeText(mcontext, rewardPack.name+" Added to Your Inventory", Toast.LENGTH_LONG).show();
                                tinyDB.putSBCCompleted(reward, squadNumber);
                                // Deletes only starters 0–10, each from the store matching its
                                // card type. A passing size requirement means all eleven were
                                // filled when requirements were last built.
                                for (int i = 0; i < 11; i++) {
                                    if (squad[i].cardType.contains("ntchamps")) tinyDB.removeNTChampsCards(squad[i].id);
                                    else if (squad[i].cardType.contains("arena")) tinyDB.removeArenaCards(squad[i].id);
                                    else tinyDB.removePlayer(squad[i].id);
                                }
                                Player.removeReference(this);
                                ((Activity) mcontext).finish();
                                Bundle bundle = new Bundle();
                                firebaseAnalytics.logEvent("sbcComplete", bundle);
                            } else Toast.makeText(mcontext, "Your Squad does not meet all the Requirements", Toast.LENGTH_SHORT).show();
                            invalidate();
                        } else toggle();
                    }
                    break;
                // An interrupted gesture drops the pressed state and lets the parent undo any
                // drag.
                case MotionEvent.ACTION_CANCEL:
                    exchangeTouched = false;
                    cancelDrag();
                    break;
            }
            // Consumes every event that reaches this point. Only the early return in ACTION_DOWN
            // hands a gesture back.
            return true;
        }
        return false;
    }
    /**
     * Resolves a release over slot i. A tap on an empty origin slot opens the search. A tap on a
     * filled origin slot restores the player and opens the popup. A drag released back on the
     * origin slot just restores the player. A release on another slot swaps: the target's occupant
     * goes to on1, and saved goes to i.
     */
    private void touchDownOnCard(int i) {
        if (i == on1) {
            if (!moved) {
                if (saved == null) {
                    // Only pitch slots preset the search position, using the same selector mapping
                    // as the popup's Replace action.
                    if (i < 11) {
                        String pos = ListsAndArrays.chem1List[formation][i];
                        searchButton.positionParameterView.position = pos;
                        String [] array = {pos};
                        searchButton.positionParameterView.invalidate();
                        searchButton.positionParameterView.positions = array;
                        searchButton.positionParameterView.positionSelector.selected = new boolean[16];
                        for (int k = 0; k < 15; k++) {
                            if (ListsAndArrays.positions[k].equals(pos)) {
                                searchButton.positionParameterView.positionSelector.selected[k+1] = true;
                                break;
                            }
                        }
                        searchButton.positionParameterView.positionSelector.invalidate();
                    }
                    searchButton.showSearch();
                    setVisibility(INVISIBLE);
                } else {
                    setSquadPosition(saved, on1, true);
                    setPlayerSelectView(squad[on1]);
                    playerSelectView.show();
                    invalidate();
                }
            } else {
                setSquadPosition(saved, on1, true);
                chemDifference = 0;
                invalidate();
            }
        } else {
            // With no held player, a release on a different slot does nothing. Swapping from slot
            // 3 to bench slot 15 moves squad[15] into slot 3, which becomes empty if slot 15 was
            // empty.
            if (saved != null) {
                on2 = i;
                setSquadPosition(squad[on2] , on1, true);
                setSquadPosition(saved , on2, true);
                chemDifference = 0;
                invalidate();
            }
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (reserveHeight >= 0) {
            if (landscape) {
                int reservesHeight = reservesSize;
                int reservesY = mheight - reserveHeight;
                int padding = mwidth / 30;
                // The left 40% of the width (space) shows the reward, and the rest shows the
                // header, requirements and button. For mwidth 1000, space is 400 and padding is
                // 33.
                int space = mwidth * 8 / 20;
                paint.setColor(black2);
                paint.setAlpha(200);
                canvas.drawRect(0, reservesY, mwidth, mheight, paint);
                // A faint grid texture is scaled to the panel height while keeping its aspect
                // ratio. The alpha is restored after drawing so the drawable is not left faded.
                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.white_grid);
                drawable.setAlpha(40);
                float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                drawable.setBounds(0, reservesY, (int) (reservesHeight * ratio), reservesY + reservesHeight);
                drawable.draw(canvas);
                drawable.setAlpha(255);

                paint.setColor(white);
                canvas.drawRect(space, reservesY, mwidth, mheight, paint);
                paint.setColor(black);
                canvas.drawRect(space, reservesY, mwidth, reservesY + reservesHeight / 10, paint);

                paint.setColor(white);
                paint.setTextSize(reservesHeight / 13);
                // The header prints "Squad N: " with a 1-based number, then the name in blue right
                // after the measured width of that prefix.
                canvas.drawText("Squad " + (squadNumber + 1) + ": ", space + padding / 2, reservesY + reservesHeight / 20 + paint.getTextSize() / 3, paint);
                paint.setColor(blue0);
                canvas.drawText(name, space + padding / 2 + paint.measureText("Squad " + (squadNumber + 1) + ": "), reservesY + reservesHeight / 20 + paint.getTextSize() / 3, paint);
                paint.setTextSize(reservesHeight / 14);
                // Rows start reservesHeight/9 below the panel top and are spaced
                // 2*reservesHeight/14 apart. Each gets a green or red dot, and when front is false
                // the current value is appended, e.g. "Team Chemistry: Min. 5 (3)".
                for (int i = 0; i < requirements.size(); i++) {
                    String requirement = requirements.get(i) + (front ? "" : " (" + requirementsInts.get(i) + ")");
                    paint.setColor(requirementsBooleans.get(i) ? green6 : red3);
                    canvas.drawCircle(space + padding / 2, reservesY + reservesHeight / 9 + (2*i+1)*reservesHeight / 14 - paint.getTextSize() / 3, padding / 5, paint);
                    paint.setColor(gray3);
                    // Text wider than the right area minus its margins is split into two lines,
                    // the second drawn one text size lower.
                    if (paint.measureText(requirement) > mwidth-space-3*padding/2) {
                        String[] split = ListsAndArrays.split(requirement, paint, mwidth-space-2*padding/2);
                        canvas.drawText(split[0], space + padding, reservesY + reservesHeight / 9 + (2*i+1)*reservesHeight / 14, paint);
                        canvas.drawText(split[1], space + padding, reservesY + reservesHeight / 9 + (2*i+1)*reservesHeight / 14 + paint.getTextSize(), paint);
                    } else {
                        canvas.drawText(requirement, space + padding, reservesY + reservesHeight / 9 + (2*i+1)*reservesHeight / 14, paint);
                    }
                }

                // h and pY repeat the formulas from setBenchRects so the label centers vertically
                // in exchangeRect. For reservesSize 700 and padding 33, h is 164 and pY is
                // reservesY + 503.
                paint.setColor(exchangeTouched ? purple : gray1);
                int h = reservesSize* 23 / 70-2*padding;
                int pY = reservesY+reservesSize* 47 / 70+padding;
                canvas.drawRoundRect(exchangeRect, 5*dp, 5*dp, paint);
                // The arrow is a square 9/20 of the button height, and the text is 1.2 times that.
                // textW covers the text, the arrow and a half-padding gap, so both are centered
                // together.
                int w = h*9/20;
                paint.setTextSize(w*12/10);
                int textW = (int) (paint.measureText("Exchange")+w+padding/2);
                paint.setColor(white);
                canvas.drawText("Exchange", space + (mwidth-space)/2-textW/2, pY+h/2+paint.getTextSize()/3, paint);
                forwardDrawable.setBounds(space + (mwidth-space)/2+textW/2-w, pY+h/2-w/2, space + (mwidth-space)/2+textW/2, pY+h/2+w/2);
                forwardDrawable.draw(canvas);

                paint.setColor(gray3);
                int Y = mheight - reserveHeight;
                int height = reservesSize;
                paint.setColor(white);
                paint.setTextSize(reservesSize/14);
                // This local name is the pack's name and shadows the name field for the rest of
                // the branch.
                String name = rewardPack.name;
                Drawable drawable2 = ContextCompat.getDrawable(mcontext, rewardPack.drawable);

                canvas.drawText("Reward:", space/2-paint.measureText("Reward:")/2, Y+height-2*paint.getTextSize(), paint);
                canvas.drawText(name, space/2-paint.measureText(name)/2, Y+height-paint.getTextSize(), paint);
                // The pack image is half the panel height tall, with its width taken from the
                // image's aspect ratio, centered 9/20 of the way down the left area. "Reward:" and
                // the pack name sit two lines and one line above the bottom.
                int s = height*2/4;
                float ratio2 = (float) drawable2.getIntrinsicWidth() / drawable2.getIntrinsicHeight();
                float w2 = s*ratio2/2;
                drawable2.setBounds((int) (space/2-w2), Y+height*9/20-s/2, (int) (space/2+w2), Y+height*9/20+s/2);
                drawable2.draw(canvas);
            } else {
                // Same layout as the landscape branch, except the header strip uses black2 instead
                // of black.
                int reservesHeight = reservesSize;
                int reservesY = mheight - reserveHeight;
                int padding = mwidth / 30;
                int space = mwidth * 8 / 20;
                paint.setColor(black2);
                paint.setAlpha(200);
                canvas.drawRect(0, reservesY, mwidth, mheight, paint);
                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.white_grid);
                drawable.setAlpha(40);
                float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                drawable.setBounds(0, reservesY, (int) (reservesHeight * ratio), reservesY + reservesHeight);
                drawable.draw(canvas);
                drawable.setAlpha(255);

                paint.setColor(white);
                canvas.drawRect(space, reservesY, mwidth, mheight, paint);
                paint.setColor(black2);
                canvas.drawRect(space, reservesY, mwidth, reservesY + reservesHeight / 10, paint);

                paint.setColor(white);
                paint.setTextSize(reservesHeight / 13);
                canvas.drawText("Squad " + (squadNumber + 1) + ": ", space + padding / 2, reservesY + reservesHeight / 20 + paint.getTextSize() / 3, paint);
                paint.setColor(blue0);
                canvas.drawText(name, space + padding / 2 + paint.measureText("Squad " + (squadNumber + 1) + ": "), reservesY + reservesHeight / 20 + paint.getTextSize() / 3, paint);
                paint.setTextSize(reservesHeight / 14);
                for (int i = 0; i < requirements.size(); i++) {
                    String requirement = requirements.get(i) + (front ? "" : " (" + requirementsInts.get(i) + ")");
                    paint.setColor(requirementsBooleans.get(i) ? green6 : red3);
                    canvas.drawCircle(space + padding / 2, reservesY + reservesHeight / 9 + (2*i+1)*reservesHeight / 14 - paint.getTextSize() / 3, padding / 5, paint);
                    paint.setColor(gray3);
                    if (paint.measureText(requirement) > mwidth-space-3*padding/2) {
                        String[] split = ListsAndArrays.split(requirement, paint, mwidth-space-2*padding/2);
                        canvas.drawText(split[0], space + padding, reservesY + reservesHeight / 9 + (2*i+1)*reservesHeight / 14, paint);
                        canvas.drawText(split[1], space + padding, reservesY + reservesHeight / 9 + (2*i+1)*reservesHeight / 14 + paint.getTextSize(), paint);
                    } else {
                        canvas.drawText(requirement, space + padding, reservesY + reservesHeight / 9 + (2*i+1)*reservesHeight / 14, paint);
                    }
                }

                paint.setColor(exchangeTouched ? purple : gray1);
                int h = reservesSize* 23 / 70-2*padding;
                int pY = reservesY+reservesSize* 47 / 70+padding;
                canvas.drawRoundRect(exchangeRect, 5*dp, 5*dp, paint);
                int w = h*9/20;
                paint.setTextSize(w*12/10);
                int textW = (int) (paint.measureText("Exchange")+w+padding/2);
                paint.setColor(white);
                canvas.drawText("Exchange", space + (mwidth-space)/2-textW/2, pY + h/2 +paint.getTextSize()/3, paint);
                forwardDrawable.setBounds(space + (mwidth-space)/2+textW/2-w, pY+h/2-w/2, space + (mwidth-space)/2+textW/2, pY+h/2+w/2);
                forwardDrawable.draw(canvas);

                paint.setColor(gray3);
                int Y = mheight - reserveHeight;
                int height = reservesSize;
                paint.setColor(white);
                paint.setTextSize(reservesSize/14);
                String name = rewardPack.name;
                Drawable drawable2 = ContextCompat.getDrawable(mcontext, rewardPack.drawable);
                
                canvas.drawText("Reward:", space/2-paint.measureText("Reward:")/2, Y+height-2*paint.getTextSize(), paint);
                canvas.drawText(name, space/2-paint.measureText(name)/2, Y+height-paint.getTextSize(), paint);
                int s = height*2/4;
                float ratio2 = (float) drawable2.getIntrinsicWidth() / drawable2.getIntrinsicHeight();
                float w2 = s*ratio2/2;
                drawable2.setBounds((int) (space/2-w2), Y+height*9/20-s/2, (int) (space/2+w2), Y+height*9/20+s/2);
                drawable2.draw(canvas);
            }
        }
    }
    Drawable forwardDrawable;

    @Override
    void setBenchRects() {
        super.setBenchRects();
        int reservesY = mheight - reserveHeight;
        int padding = mwidth / 30;
        int space = mwidth * 8 / 20;
        int h = reservesSize* 23 / 70-2*padding;
        int pY = reservesY+reservesSize* 47 / 70+padding;
        exchangeRect = new RectF(space + (mwidth-space)/5, pY, mwidth - (mwidth-space)/5, pY + h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setBenchRects();
    }
}
