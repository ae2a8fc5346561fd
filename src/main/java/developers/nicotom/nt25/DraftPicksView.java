/*
 * A full-screen overlay that offers five draft candidates and puts the chosen one into a slot of
 * the linked squad view. onMeasure lays out the five hit rectangles and the timer bar, and
 * onTouchEvent and onDraw both use those rectangles. Pressing a candidate arms a 400 ms hold check
 * on handler; holding places the card in the slot as a preview and hides the overlay, and the next
 * release takes the preview back out. A release without a hold makes the pick. In duel mode a
 * countdown on timeHandler picks automatically when it runs out, uploads each pick through
 * FirebaseDraftDuel and hands the turn between the two players; squadView and draftPicks must be
 * set before show() is called.
 */
package developers.nicotom.nt25;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.firebase.FirebaseDraftDuel;
import developers.nicotom.nt25.squadviews.DraftDuelSquadView;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.BasicView;

import java.util.Arrays;

public class DraftPicksView extends BasicView {

    /**
     * Height of the card area in pixels: in landscape the height of a 7:5 box that fits in the
     * view, in portrait 14/19 of the view height.
     */
    int height;
    /**
     * offsetY is the top edge of the card area, and every drawing and hit coordinate is measured
     * from it.
     */
    int offsetX, offsetY;
    int width;
    /**
     * Last touch position, which each touch action checks against draftRects.
     */
    int dragX, dragY;

    /**
     * Row index into the ListsAndArrays chem lists.
     */
    public int formation;
    /**
     * Squad slot that receives the pick: 0 to 10 are named positions from chem1List, 11 to 17 are
     * shown as Bench 1 to 7, and 18 and up as Reserve 1 and up.
     */
    public int positionOn;

    public SquadView squadView;

    /**
     * Time of the press or drag onto a candidate; the hold runnable measures 400 ms from here.
     */
    long startTime;
    Runnable runnable;
    /**
     * Separate handlers, so that clearing all callbacks on one (hold check or countdown) never
     * cancels the other.
     */
    public Handler handler;
    public Handler timeHandler;
    Drawable backing1, backing2, backing3;
    public boolean landscape;

    /**
     * Current value of pickAnimator, from 0 to 180; onDraw uses 0 to 60 for dealing the cards and
     * the rest for turning them face up.
     */
    int draftAnimValue;
    /**
     * One hit and draw rectangle per candidate, rebuilt in each onMeasure; touch handling needs a
     * measure pass to have happened first.
     */
    RectF[] draftRects = new RectF[5];
    RectF timerRect = new RectF();
    /**
     * Which card face onDraw shows; show() copies it from the squad view.
     */
    public boolean front = true;


    /**
     * The five candidates of the current round; onDraw reads all five once the deal reaches them.
     */
    public Player[] draftPicks = new Player[5];

    /**
     * Index 0 to 4 of the highlighted candidate, or 5 for none; 5 is the "nothing selected" value
     * throughout.
     */
    int choice = 5;

    /**
     * True after a hold has put a candidate into the slot; the next ACTION_UP removes it and shows
     * the overlay again.
     */
    boolean preview = false;
    boolean visible = false;
    ValueAnimator pickAnimator = new ValueAnimator();

    public boolean duel = false;
    /**
     * Index of the candidate already taken this duel round, or -1 if none yet; it is set after the
     * first pick and cleared after the second.
     */
    public int opponentPicked = -1;
    /**
     * Counted down once every 20 ms, so 500 ticks is about 10 seconds; onDraw shows timeLeft / 50
     * as whole seconds.
     */
    public int timeLeft = 500; //Decrements to 0
    Runnable timeLeftRunnable;
    /**
     * Reused on every draw to clip the timer fill to the rounded bar.
     */
    Path timerPath = new Path();

    public DraftPicksView(Context context) { super(context); }

    public DraftPicksView(Context context, AttributeSet attrs){
        super(context, attrs);
        // Hold check: it reposts itself on the main looper until 400 ms have passed since
        // startTime, then places the highlighted candidate as a preview. Clearing handler's
        // callbacks (on drag-off, release or auto-pick) stops the polling.
        runnable = ()->{
            if (System.currentTimeMillis() - startTime > 400){
                // The highlight was cleared before the hold finished, so nothing is placed.
                if (choice == 5) return;
                // Only the first pick outside a duel chooses its own slot from the player's
                // position; every other pick goes to positionOn as already set.
                if (!(squadView.pickOn != 0 || duel)) setCaptainPosition(draftPicks[choice]);
                squadView.setSquadPosition(draftPicks[choice], positionOn, true);
                squadView.getChemistryandRating();
                choice = 5;
                invalidate();
                // The overlay hides so the user sees the candidate in the squad, and preview marks
                // that the next release takes it back.
                setVisibility(INVISIBLE);
                squadView.invalidate();
                visible = false;
                preview = true;
            }
            else handler.post(runnable);
        };
        handler = new Handler();
        timeHandler = new Handler();

        backing1 = ContextCompat.getDrawable(mcontext, R.drawable.draft_back_1_portrait);
        backing2 = ContextCompat.getDrawable(mcontext, R.drawable.draft_back_1);

        // 180 units over 1800 ms with a linear rate is one unit per 10 ms, so card i in the deal
        // phase moves between 60 ms × i and 60 ms × i + 360 ms.
        pickAnimator = ValueAnimator.ofInt(0,180);
        pickAnimator.setInterpolator(new LinearInterpolator());
        pickAnimator.setDuration(1800);
        pickAnimator.addUpdateListener(valueAnimator -> {
            draftAnimValue = (int) valueAnimator.getAnimatedValue();
            invalidate();
        });

        // A one-element array lets the anonymous runnable change the count. It holds the grace
        // ticks left while waiting for the opponent after the clock runs out: 125 ticks at 40 ms
        // is about 5 seconds. It is set back to 125 on every tick where time still remains.
        final int[] waitingInt = {125};
        timeLeftRunnable = new Runnable() {
            @Override
            public void run() {
                // The countdown needs squadView to be a DraftDuelSquadView and ends quietly once
                // that view is closed.
                if (!((DraftDuelSquadView) squadView).isOpen) return;
                timeLeft--;
                invalidate();
                if (timeLeft > 0) {
                    waitingInt[0] = 125;
                    timeHandler.postDelayed(this, 20);
                }
                else if (squadView.myTurnDraft){
                    // The loop keeps the candidate whose rating is strictly lowest (below 100) and
                    // skips the one the opponent took; on equal ratings the lower index wins.
                    int bestRating = 100;
                    for (int i = 0; i < 5; i++){
                        if (i != opponentPicked){
                            if (draftPicks[i].rating < bestRating){
                                bestRating = draftPicks[i].rating;
                                choice = i;
                            }
                        }
                    }
                    squadView.setSquadPosition(draftPicks[choice], positionOn, true);
                    preview = false;
                    // Cancels a pending hold check so it cannot place a second preview after the
                    // automatic pick.
                    DraftPicksView.this.handler.removeCallbacksAndMessages(null);
                    squadView.pickOn ++;
                    squadView.getChemistryandRating();
                    invalidate();
                    // First pick of the round: the index is uploaded, the turn goes to the
                    // opponent, the candidate is marked as taken and the clock restarts for the
                    // opponent's turn.
                    if (opponentPicked == -1){
                        FirebaseDraftDuel.uploadDuelData(squadView.squad, choice, 1, 0, -1, null, false);
                        squadView.myTurnDraft = false;
                        squadView.myTurnPosition = true;
                        squadView.invalidate();
                        opponentPicked = choice;
                        startTimer();
                        invalidate();
                    }
                    else {
                        FirebaseDraftDuel.uploadDuelData(squadView.squad, -1, 0, 0, -1, null, false);
                        squadView.myTurnDraft = true;
                        squadView.myTurnPosition = true;
                        squadView.invalidate();
                        opponentPicked = -1;
                        for (int i = 0; i < 5; i++) if (i != choice) draftPicks[i].cancelFaceLoad();
                        setVisibility(INVISIBLE);
                        visible = false;
                        squadView.invalidate();
                        DraftDuelSquadView dSquadView = (DraftDuelSquadView) squadView;
                        boolean full = true;
                        // The draft counts as complete only when all of the first 23 squad slots
                        // are filled; otherwise the squad view's own timer starts for the next
                        // round.
                        for (int a = 0; a < 23; a++) if (squadView.squad[a] == null) full = false;
                        if (!full) dSquadView.timerView.startTimer();
                        else {
                            dSquadView.draftComplete = true;
                            dSquadView.invalidate();
                            dSquadView.timerView.startFinalTimer();
                        }
                    }
                    choice = 5;
                }
                else {
                    // On the first grace tick, a lost connection is counted as this player timing
                    // out. A draftType of 0 records a loss in the stored online draft record; any
                    // other type records arena result 1. The activity then finishes.
                    if (waitingInt[0] == 125) {
                        if (!HomeMenuActivity.isOnline()) {
                            Toast.makeText(mcontext, "YOU TIMED OUT", Toast.LENGTH_SHORT).show();
                            ((DraftDuelSquadView) squadView).isOpen = false;
                            TinyDB tinyDB = new TinyDB(getContext());
                            if (((DraftDuelSquadView) squadView).draftType == 0) {
                                tinyDB.setActiveDraftBattle(false);
                                OnlineDraftObject dO = tinyDB.getOnlineDraftObject();
                                dO.recordResult(false);
                                tinyDB.putOnlineDraftObject(dO);
                            }
                            else {
                                tinyDB.setActiveArenaDraft(false);
                                tinyDB.recordArenaResult(1);
                            }
                            ((DraftDuelSquadView) squadView).timerView.stopTimer();
                            stopTimer();
                            ((Activity) mcontext).finish();
                            return;
                        }
                        Toast.makeText(mcontext, "WAITING FOR OPPONENT", Toast.LENGTH_SHORT).show();
                    }
                    // Each grace tick adds back the tick just taken, so timeLeft moves between 0
                    // and 1 and every following run comes back to this branch until the grace
                    // count reaches 0.
                    if (waitingInt[0] > 0) {
                        waitingInt[0]--;
                        timeLeft++;
                        timeHandler.postDelayed(this, 40);
                    }
                    else if (HomeMenuActivity.isOnline()) {
                        Toast.makeText(mcontext, "YOUR OPPONENT TIMED OUT", Toast.LENGTH_SHORT).show();
                        ((DraftDuelSquadView) squadView).isOpen = false;
                        ((DraftDuelSquadView) squadView).finishDraft(true);
                    }
                    else{
                        Toast.makeText(mcontext, "YOU TIMED OUT", Toast.LENGTH_SHORT).show();
                        ((DraftDuelSquadView) squadView).isOpen = false;
                        TinyDB tinyDB = new TinyDB(getContext());
                        if (((DraftDuelSquadView) squadView).draftType == 0) {
                            tinyDB.setActiveDraftBattle(false);
                            OnlineDraftObject dO = tinyDB.getOnlineDraftObject();
                            dO.recordResult(false);
                            tinyDB.putOnlineDraftObject(dO);
                        }
                        else {
                            tinyDB.setActiveArenaDraft(false);
                            tinyDB.recordArenaResult(1);
                        }
                        ((DraftDuelSquadView) squadView).timerView.stopTimer();
                        stopTimer();
                        ((Activity) mcontext).finish();
                    }
                }
            }
        };
    }

    /**
     * Searches the formation's slots from 10 down to 0: first for an exact match in chem1List,
     * then in the chem2List alternatives, then in the chem3List alternatives. The first hit wins,
     * so if slots 9 and 4 both list the player's position, slot 9 is chosen. With no match at all
     * the pick goes to slot 17, which onDraw labels Bench 7.
     */
    public void setCaptainPosition(Player player){
        for (int i = 10; i > -1; i--){
            if (ListsAndArrays.chem1List[formation][i].equals(player.position)){
                positionOn = i;
                return;
            }
        }
        for (int i = 10; i > -1; i--){
            for (int j2 = 0; j2 < ListsAndArrays.chem2List[formation][i].length; j2++){
                if (ListsAndArrays.chem2List[formation][i][j2].equals(player.position)){
                    positionOn = i;
                    return;
                }
            }
        }
        for (int i = 10; i > -1; i--){
            for (int j = 0; j < ListsAndArrays.chem3List[formation][i].length; j++){
                if (ListsAndArrays.chem3List[formation][i][j].equals(player.position)){
                    positionOn = i;
                    return;
                }
            }
        }
        positionOn = 17;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed (true is returned), so touches never pass through the overlay to
        // the squad behind it.
        int action = event.getAction();
        dragX = (int) event.getX();
        dragY = (int) event.getY();
        switch (action){

            case MotionEvent.ACTION_DOWN:

                // In a duel, presses are ignored while the opponent is picking.
                if (duel && !squadView.myTurnDraft) return true;

                for (int i = 0; i < 5; i++){
                    if (draftRects[i].contains(dragX, dragY)) {
                        // The candidate the opponent took cannot be selected, so the loop moves on
                        // to the next rectangle.
                        if (duel && opponentPicked == i) continue;
                        choice = i;
                        startTime = System.currentTimeMillis();
                        handler.post(runnable);
                        invalidate();
                        return true;
                    }
                    else if (i == 4) {
                        choice = 5;
                    }
                }
                return true;

            case MotionEvent.ACTION_MOVE:

                // Drags matter only while the overlay is shown; after a hold has hidden it, moving
                // the finger changes nothing.
                if (visible) {

                    if (duel && !squadView.myTurnDraft) return true;

                    for (int i = 0; i < 5; i++){
                        if (draftRects[i].contains(dragX, dragY)) {
                            if (duel && opponentPicked == i) continue;
                            // Staying on the same candidate keeps its running hold check, so small
                            // movements do not restart the 400 ms.
                            if (i == choice) return true;
                            handler.removeCallbacksAndMessages(null);
                            choice = i;
                            startTime = System.currentTimeMillis();
                            handler.post(runnable);
                            invalidate();
                            return true;
                        }
                        else if (i == 4) {
                            handler.removeCallbacksAndMessages(null);
                            choice = 5;
                            invalidate();
                        }
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
                if (duel && !squadView.myTurnDraft) {
                    Toast.makeText(mcontext, "IT IS YOUR OPPONENT'S PICK", Toast.LENGTH_SHORT).show();
                    return true;
                }

                // Any release clears the rating bar's chemistry change, whether or not a pick is
                // made.
                squadView.ratingBar.chemDifference = 0;
                squadView.ratingBar.invalidate();
                // A release after a hold empties the slot again and reopens the overlay, so a hold
                // only previews a pick.
                if (preview){
                    squadView.setSquadPosition(null, positionOn, true);
                    choice = 5;
                    invalidate();
                    preview = false;
                    setVisibility(VISIBLE);
                    squadView.invalidate();
                    visible = true;
                    handler.removeCallbacksAndMessages(null);
                    return true;
                }
                // The picker closed during this gesture (the timer picked); the release picks nothing.
                if (!visible) return true;
                for (int i = 0; i < 5; i++){
                    // A release on a candidate makes the pick at once; the first non-duel pick
                    // chooses its own slot through setCaptainPosition.
                    if (draftRects[i].contains(dragX, dragY)) {

                        if (duel && opponentPicked == i) continue;
                        choice = i;
                        if (squadView.pickOn == 0 && !duel) setCaptainPosition(draftPicks[choice]);
                        squadView.setSquadPosition(draftPicks[choice], positionOn, true);
                        handler.removeCallbacksAndMessages(null);
                        choice = 5;
                        squadView.pickOn ++;
                        invalidate();

                        // Outside online and duel drafts, the submit button lights up once no
                        // squad slot is empty.
                        if (!Arrays.asList(squadView.squad).contains(null) && !squadView.onlineDraft && !duel) squadView.submit.setAlpha(1.0f);

                        if (duel) {
                            // Same turn handover as the automatic pick: after the first pick the
                            // clock restarts for the opponent; after the second the overlay closes
                            // and the squad is checked.
                            if (opponentPicked == -1) {
                                FirebaseDraftDuel.uploadDuelData(squadView.squad, i, 1, 0, -1, null, false);
                                squadView.myTurnDraft = false;
                                squadView.myTurnPosition = true;
                                squadView.invalidate();
                                opponentPicked = i;
                                startTimer();
                                invalidate();
                            } else {
                                FirebaseDraftDuel.uploadDuelData(squadView.squad, -1, 0, 0, -1, null, false);
                                squadView.myTurnDraft = true;
                                squadView.myTurnPosition = true;
                                squadView.invalidate();
                                opponentPicked = -1;
                                for (int j = 0; j < 5; j++) if (j != i) draftPicks[j].cancelFaceLoad();
                                setVisibility(INVISIBLE);
                                stopTimer();
                                visible = false;
                                DraftDuelSquadView dSquadView = (DraftDuelSquadView) squadView;
                                // The first empty slot restarts the squad view's round timer and
                                // returns; only when slot 22 is reached with no empty slot is the
                                // draft marked complete and the final timer started.
                                for (int a = 0; a < 23; a++) {
                                    if (squadView.squad[a] == null) {
                                        dSquadView.timerView.startTimer();
                                        dSquadView.invalidate();
                                        return true;
                                    }
                                    else if (a == 22) {
                                        dSquadView.draftComplete = true;
                                        System.out.println("FIND ME DRAFT COMPLETED");
                                        dSquadView.invalidate();
                                        dSquadView.timerView.startFinalTimer();
                                    }
                                }
                            }
                        }
                        else {
                            // Outside a duel, the face images of the candidates not taken stop
                            // loading and the overlay closes.
                            for (int j = 0; j < 5; j++) if (j != i) draftPicks[j].cancelFaceLoad();
                            setVisibility(INVISIBLE);
                            squadView.invalidate();
                            visible = false;
                        }
                        return true;
                    }
                    else if (i == 4) {
                        handler.removeCallbacksAndMessages(null);
                        choice = 5;
                        squadView.toggle();
                        return true;
                    }
                }
                return true;
        }
        return true;
    }

    /**
     * Clearing first makes sure only one countdown chain runs, and timeLeft starts again from 500.
     */
    public void startTimer() {
        stopTimer();
        timeHandler.post(timeLeftRunnable);
    }

    /**
     * Removes every pending countdown tick and resets the clock to the full 500.
     */
    public void stopTimer(){
        timeHandler.removeCallbacksAndMessages(null);
        timeLeft = 500;
    }

    /**
     * Opens the overlay for a new round: it restarts the deal and reveal animation from 0 and, in
     * a duel, the countdown.
     */
    public void show(){
        visible = true;
        front = squadView.front;
        setVisibility(VISIBLE);
        squadView.invalidate();
        pickAnimator.start();
        if (duel) startTimer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dims the whole view with black at alpha 170 before anything else is drawn.
        paint.setColor(black);
        paint.setAlpha(170);
        canvas.drawRect(0,0, mwidth, mheight, paint);
        paint.setAlpha(255);

        // Landscape uses fractions of 58 of height: a black title band from 10/58 and the card
        // strip from 16/58 to 48/58, split into five columns.
        if (landscape) {
            int draftWidth = height * 38 / 58;

            paint.setColor(black);
            canvas.drawRect(0, offsetY + height * 10 / 58, mwidth, offsetY + height * 48 / 58, paint);
            paint.setColor(gray2);
            canvas.drawRect(0, offsetY + height * 16 / 58, mwidth, offsetY + height * 48 / 58, paint);

            paint.setColor(white);
            paint.setTextSize(height * 4 / 58);
            canvas.drawText("Choose A Player", mwidth / 2 - paint.measureText("Choose A Player") / 2, offsetY + height * 13 / 58 + paint.getTextSize() / 3, paint);
            if (choice != 5) {
                paint.setColor(white);
                canvas.drawRoundRect(choice * mwidth/5, offsetY + height * 16/58, (choice + 1) * mwidth / 5, offsetY + height * 48/58, 5*dp, 5*dp, paint);
            }

            // Dealing: card i moves while draftAnimValue is between 6i and 6i + 36. At value 36
            // its size reaches mwidth/5 by 2880/5220 = 32/58 of height, with x = mwidth·i/5 and y
            // = offsetY + 576/2088 = 16/58 of height, which is exactly its resting rectangle.
            // Drawing from i = 4 down puts lower cards on top.
            if (draftAnimValue <= 60){
                for (int i = 4; i > -1; i--){
                    if (draftAnimValue <= 6 * i + 36 && draftAnimValue >= 6 * i) {
                        int value = (draftAnimValue - 6 * i);
                        Player.drawEmptyDraftCard(mcontext, canvas, (mwidth * (108 + 2 * value))/900, (height * (1728 + 32 * value))/5220, (mwidth * value * i) / 180 + (mwidth * 22 * (36 - value)) / 1800, offsetY + (height * 16 * value) / 2088 + (height * 13 * (36 - value)) / 2088, true, false);
                    }
                    if (draftAnimValue > 6 * i + 36) Player.drawEmptyDraftCard(mcontext, canvas, mwidth/5, height * 32 / 58, mwidth * i/5, offsetY + height * 16 / 58, true, false);
                }
            }
            else {
                // Revealing: card i turns face up once the value reaches 60 + 25i, so card 0 shows
                // at 600 ms and card 4 at 1600 ms.
                for (int i = 0; i < 5; i++) {
                    if (draftAnimValue < 60  + 25 * i) Player.drawEmptyDraftCard(mcontext, canvas, mwidth/5, height * 32 / 58, mwidth * i/5, offsetY + height * 16 / 58, true, false);
                    else {
                        draftPicks[i].drawBigCard(mcontext, canvas, front, mwidth / 5, height * 32 / 58, mwidth * i/5, offsetY + height * 16 / 58);
                        // A light veil covers the column the opponent took.
                        if (duel && opponentPicked == i) {
                            paint.setColor(i % 2 == 0 ? white : white2);
                            paint.setAlpha(130);
                            canvas.drawRect(mwidth * i/5, offsetY + height * 16 / 58, mwidth * (i + 1)/5, offsetY + height * 48/58, paint);
                        }
                    }
                }
            }
        }
        else{

            // Portrait shows five full-width rows of height/5, each with the card image in the
            // left quarter.
            paint.setColor(gray2);
            canvas.drawRect(0, offsetY, mwidth, offsetY + height, paint);
            if (choice != 5) {
                paint.setColor(white);
                canvas.drawRoundRect(0, offsetY + choice * height / 5, mwidth, offsetY + (choice + 1) * height / 5, 5*dp, 5*dp, paint);
            }

            // Dealing: card i grows from 60/400 to 100/400 of the width (a quarter) and slides
            // down from offsetY to its row over values 0 to 36 + 6i. For i = 4, at 60 the width is
            // 60/400 + 60·40/400/60 = 100/400 of mwidth.
            if (draftAnimValue <= 60) {
                for (int i = 4; i > -1; i--){
                    if (draftAnimValue <= 6 * i + 36) {
                        int imageWidth = mwidth * 60 / 400 + draftAnimValue * 40 * mwidth / 400 / (36 + 6 * i);
                        Player.drawEmptyDraftCard(mcontext, canvas, imageWidth, height * 60 / 500 + draftAnimValue * 40 * height / 500 / (36 + 6 * i), mwidth /8 - imageWidth/2, offsetY + draftAnimValue * i * height / ((36 + 6 * i) * 5), true, false);
                    }
                    else Player.drawEmptyDraftCard(mcontext, canvas, mwidth / 4, height / 5, 0, offsetY + height * i / 5, true, false);
                }
            }
            else {
                for (int i = 0; i < 5; i++){
                    if (draftAnimValue < 60  + 25 * i) {
                        Player.drawEmptyDraftCard(mcontext, canvas, mwidth / 4, height / 5, 0, offsetY + height * i / 5, true, false);
                    }
                    else {
                        draftPicks[i].drawSmallCard(mcontext, canvas, front, mwidth / 4, height / 5, 0, offsetY + height * i / 5, true);

                        // Six stat columns share three quarters of the width minus a margin of
                        // 1/15, starting just right of the card image.
                        int rateW = mwidth * 3/4 - mwidth * 1/15;
                        int statWidth = rateW/6;

                        // Text is drawn black on the highlighted row, whose background is white.
                        paint.setColor(choice == i ? black : white);
                        if (front) {
                            paint.setTextSize(height / 25);
                            canvas.drawText(draftPicks[i].cardName, mwidth / 4 + mwidth / 30, offsetY + i * height / 5 + height * 38 / 500, paint);
                            paint.setTextSize(height / 35);
                            String[] rateNames = new String[6];
                            String[] rates = new String[6];
                            // Goalkeepers get their own six stat labels; rating1 to rating6 fill
                            // the columns in the same order for both kinds.
                            if (!draftPicks[i].position.equals("GK")){
                                rateNames[0] = "PAC"; rateNames[1] = "SHO"; rateNames[2] = "PAS";
                                rateNames[3] = "DRI"; rateNames[4] = "DEF"; rateNames[5] = "PHY";
                            }
                            else{
                                rateNames[0] = "DIV"; rateNames[1] = "HAN"; rateNames[2] = "KIC";
                                rateNames[3] = "REF"; rateNames[4] = "SPE"; rateNames[5] = "POS";
                            }
                            rates[0] = String.valueOf(draftPicks[i].rating1); rates[1] = String.valueOf(draftPicks[i].rating2); rates[2] = String.valueOf(draftPicks[i].rating3);
                            rates[3] = String.valueOf(draftPicks[i].rating4); rates[4] = String.valueOf(draftPicks[i].rating5); rates[5] = String.valueOf(draftPicks[i].rating6);
                            for (int j = 0; j < 6; j++){
                                paint.setAlpha(180);
                                canvas.drawText(rateNames[j], mwidth / 4 + mwidth / 30 + j * statWidth, offsetY + i * height / 5 + height * 59 / 500, paint);
                                paint.setAlpha(255);
                                canvas.drawText(rates[j], mwidth / 4 + mwidth / 30 + j * statWidth + paint.measureText(rateNames[j])/2 - paint.measureText(rates[j])/2 , offsetY + i * height / 5 + height * 74 / 500, paint);
                            }
                        }
                        else {
                            // The back face shows nation, league and club names looked up by code;
                            // for the league the second entry of its array is used.
                            String nation = ClubsAndLeagues.nationHash.get(draftPicks[i].nation);
                            String league = ClubsAndLeagues.leagueHash.get(draftPicks[i].league)[1];
                            String club = ClubsAndLeagues.clubHash.get(draftPicks[i].club);
                            paint.setAlpha(180);
                            paint.setTextSize(height / 35);
                            canvas.drawText("League", mwidth / 4 + mwidth / 8 - paint.measureText("League")/2, offsetY + i * height / 5 + height * 63 / 500, paint);
                            canvas.drawText("Club", mwidth / 2, offsetY + i * height / 5 + height * 63 / 500, paint);
                            canvas.drawText("Nation", mwidth / 2, offsetY + i * height / 5 + height * 27 / 500, paint);
                            paint.setAlpha(255);
                            paint.setTextSize(height / 35);
                            canvas.drawText(league, mwidth / 4 + mwidth / 8 - paint.measureText(league)/2, offsetY + i * height / 5 + height * 80 / 500, paint);
                            canvas.drawText(club, mwidth / 2, offsetY + i * height / 5 + height * 80 / 500, paint);
                            canvas.drawText(nation, mwidth / 2, offsetY + i * height / 5 + height * 45 / 500, paint);

                            Drawable leagueDrawable = MyApplication.getLeagueImg(draftPicks[i].league, this);
                            // The league badge is 2·mwidth/17 wide and keeps its own aspect ratio,
                            // centred under the league label.
                            leagueDrawable.setBounds(mwidth / 4 + mwidth / 8 - mwidth / 17, offsetY + i * height / 5 + height * 29 / 500 - mwidth * leagueDrawable.getIntrinsicHeight() / 17 / leagueDrawable.getIntrinsicWidth(),
                                    mwidth / 4 + mwidth / 8 + mwidth / 17, offsetY + i * height / 5 + height * 29 / 500 + mwidth * leagueDrawable.getIntrinsicHeight() / 17 / leagueDrawable.getIntrinsicWidth());
                            leagueDrawable.draw(canvas);
                        }

                        // In a duel, the taken row is darkened, and every row is darkened while
                        // the opponent picks.
                        if (duel && (opponentPicked == i || !squadView.myTurnDraft)) {
                            paint.setColor(black);
                            paint.setAlpha(130);
                            canvas.drawRect(0, offsetY + i * height / 5, mwidth, offsetY + (i + 1) * height / 5, paint);
                        }
                    }
                }
            }

            // The duel header sits above the card area: turn text at a quarter of offsetY, with
            // the target slot label below it.
            if (duel) {
                paint.setColor(white);
                paint.setTextSize(height / 20);
                if (squadView.myTurnDraft) canvas.drawText("Your Turn to Pick", mwidth / 2 - paint.measureText("Your Turn to Pick") / 2, offsetY / 4 + paint.getTextSize() / 3, paint);
                else canvas.drawText("Your Opponent is Picking", mwidth / 2 - paint.measureText("Your Opponent is Picking") / 2, offsetY / 4 + paint.getTextSize() / 3, paint);

                paint.setColor(blue0);
                canvas.drawText("Draft Pick:", mwidth / 4 - paint.measureText("Draft Pick:") / 2, offsetY * 3/5, paint);
                paint.setColor(white);
                String position;
                // For example, positionOn 12 shows "Bench 2" and positionOn 19 shows "Reserve 2".
                if (positionOn < 11) position = ListsAndArrays.chem1List[formation][positionOn];
                else if (positionOn < 18) position = "Bench " + (positionOn - 10);
                else position = "Reserve " + (positionOn - 17);
                canvas.drawText(position, mwidth / 4 - paint.measureText(position) / 2, offsetY * 3/5 + paint.getTextSize(), paint);

                // The white bar is the empty timer; the blue fill over it is clipped to the same
                // rounded shape.
                canvas.drawRoundRect(timerRect, 5 * dp, 5*dp, paint);

                if (timeLeft > 0) {
                    timerPath.reset();
                    timerPath.addRoundRect(timerRect, 5 * dp, 5*dp, Path.Direction.CW);
                    timerPath.close();
                    canvas.save();
                    canvas.clipPath(timerPath);
                    paint.setColor(blue0);
                    // The fill width is proportional to timeLeft out of 500, so 250 ticks fill
                    // half the bar and the label reads 250 / 50 = 5.
                    canvas.drawRect(timerRect.left, timerRect.top, timerRect.left + timeLeft * timerRect.width() / 500, timerRect.bottom, paint);
                    canvas.restore();
                }
                paint.setColor(gray1);
                paint.setTextSize(timerRect.height() / 2);
                canvas.drawText("Time Left: " + (timeLeft/50), timerRect.centerX() - paint.measureText("Time Left: " + (timeLeft/50))/2, timerRect.centerY() + paint.getTextSize()/3, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mwidth, mheight);

        // Landscape fits a 7:5 box. For an 1400×800 view, 7000 ≥ 5600, so height is 800, width
        // 1120 and offsetY 0.
        if (landscape){
            if (mwidth * 5 >= mheight * 7){
                height = mheight;
                width = mheight * 7 / 5;
            }
            else {
                height = mwidth * 5 / 7;
                width = mwidth;
            }
            offsetX = (mwidth - width)/2;
            offsetY = (mheight - height)/2;

            for (int i = 0; i < 5; i++){
                draftRects[i] = new RectF(mwidth * i/5, offsetY + height * 16/58, mwidth * (i+1)/5, offsetY + height * 48/58);
            }
        }
        else{
            // Portrait keeps the top 3/19 for the duel header. For a view 1900 tall, height is
            // 1400, offsetY 300 and each row 280.
            height = mheight * 14 / 19;
            offsetY = mheight * 3 / 19;
            offsetX = (mwidth - width)/2;

            for (int i = 0; i < 5; i++){
                draftRects[i] = new RectF(0, offsetY + height * i/5, mwidth, offsetY + height * (i+1)/5);
            }
            // The timer bar spans 55% to 95% of the width and 22/50 to 40/50 of offsetY, so 132 to
            // 240 pixels when offsetY is 300.
            timerRect.set(mwidth * 11/20, offsetY * 22/50, mwidth * 19/20, offsetY * 40/50);
        }
    }
}
