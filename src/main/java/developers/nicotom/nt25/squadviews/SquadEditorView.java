/*
 * Editable squad view: the user drags cards between pitch, bench and reserve slots to swap them,
 * taps a filled card to manage it, or taps an empty slot to search for a player. On ACTION_DOWN,
 * touchDownOnCard stores the slot in on1 and its player in saved. While dragging, the source slot
 * is emptied with setSquadPosition, and the bench or reserves strip opens or closes as the finger
 * crosses the tabs. On ACTION_UP, touchUpOnCard swaps saved with the target slot, puts it back, or
 * opens the detail panel. setPlayerSelectView binds the panel's actions, which change the squad
 * and the club data kept in tinyDB. FormationButton and MySquadsButton are drawn buttons showing a
 * label beside an icon.
 */
package developers.nicotom.nt25.squadviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.BasicView;

public class SquadEditorView extends SquadView {

    /**
     * Set once the finger has travelled more than mwidth / 150 pixels from downX, downY; a moved
     * release never opens the panel or search.
     */
    boolean moved = false;
    int downX, downY;

    public SquadEditorView(Context context) {
        super(context);
    }

    public SquadEditorView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(formationAnim1.isRunning() || formationAnim2.isRunning())) {
            dragX = (int) event.getX();
            dragY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = dragX;
                    downY = dragY;
                    moved = false;
                    // saved holds the player lifted from on1 for the whole gesture; clearing it
                    // here lets touchUpOnCard tell an empty slot from a filled one.
                    playerTouched = false; saved = null;
                    checking = -1;

                    // Bench slots 11 to 17 use benchRects 0 to 6 and reserve slots 18 to 22 use
                    // benchRects 7 to 11; a down on either strip is kept even when it hits no
                    // slot.
                    if (inBench(dragY)) {
                        for (int i = 11; i < 18; i++) {
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                touchDownOnCard(i);
                                return true;
                            }
                        }
                        return true;
                    } else if (inReserves(dragY)) {
                        for (int i = 18; i < 23; i++) {
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                touchDownOnCard(i);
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
                                touchDownOnCard(i);
                                break;
                            }
                        }
                        // Landscape left strip with newChemistry is declined so the gesture goes
                        // elsewhere; with mwidth 952 the strip is 126 pixels wide.
                        if (dragX < mwidth * 1.26 / 9.52 && landscape && newChemistry)
                            return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // chemDifference is reset on every move, before any checkChemistry call for
                    // the slot under the finger.
                    chemDifference = 0;
                    if (Math.sqrt(Math.pow(dragX - downX, 2) + Math.pow(dragY - downY, 2)) * 150 > mwidth) {
                        moved = true;
                    }
                    if (playerTouched && dragging) {
                        // Empties the source slot on every move while dragging; saved is then the
                        // only reference to the player until ACTION_UP places it.
                        setSquadPosition(null, on1, true);
                        // With the bench open, entering its rows or tab sets inBench; after that,
                        // moving above the tab, or level with it and to its right, closes the
                        // bench.
                        if (benchHeight != 0) {
                            if (inBench(dragY) || benchRect.contains(dragX, dragY)) {
                                inBench = true;
                            }
                            for (int i = 11; i < 18; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    // Chemistry preview for a hovered slot is computed only when
                                    // newChemistry is off.
                                    if (!newChemistry)
                                        checkChemistry(i);
                                    invalidate();
                                    return true;
                                }
                            }
                            if ((dragY < benchRect.bottom && dragX > benchRect.right || dragY < benchRect.top) && !benchAnimator.isRunning() && inBench) {
                                closeBench();
                                inBench = false;
                                return true;
                            }
                        } else if (reserveHeight == 0) {
                            if (benchRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                                openBench();
                                inBench = true;
                                return true;
                            }
                        }
                        if (reserveHeight != 0) {
                            if (inReserves(dragY) || reservesRect.contains(dragX, dragY)) {
                                inBench = true;
                            }
                            for (int i = 18; i < 23; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    if (!newChemistry)
                                        checkChemistry(i);
                                    invalidate();
                                    return true;
                                }
                            }
                            // Reserves close once the finger has been inside them and then moves
                            // above the tab, or level with it and to its left.
                            if ((dragY < reservesRect.bottom && dragX < reservesRect.left || dragY < reservesRect.top) && !benchAnimator.isRunning() && inBench) {
                                closeReserves();
                                inBench = false;
                                return true;
                            }
                        } else if (benchHeight == 0){
                            if (reservesRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                                openReserves();
                                inBench = true;
                                return true;
                            }
                        }
                        // Pitch slots other than the source get a chemistry preview; hovering the
                        // source itself falls through to a plain redraw.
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
                case MotionEvent.ACTION_UP:
                    // Clear the rating bar's preview difference left by the drag before the
                    // release is resolved.
                    ratingBar.chemDifference = 0; ratingBar.invalidate();
                    inBench = false; dragging = false;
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
                        if (playerTouched) {
                            playerTouched = false;
                            // Bench and reserve slots are checked in one loop because both map to
                            // benchRects[i - 11].
                            for (int i = 11; i < 23; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)) {
                                    touchUpOnCard(i);
                                    return true;
                                }
                            }
                            for (int i = 0; i < 11; i++) {
                                if (cardRects[i].contains(dragX, dragY)) {
                                    touchUpOnCard(i);
                                    return true;
                                }
                            }
                            // Released over no slot: the lifted player goes back into on1.
                            if (saved != null) {
                                setSquadPosition(saved, on1, true);
                                chemDifference = 0;
                                invalidate();
                                return true;
                            }
                        }
                        // A release that began on no filled or empty slot, or had no player to
                        // restore, toggles the view.
                        toggle();
                        invalidate();
                    }
                    break;
                // On cancel, cancelDrag ends the aborted drag; only the rating bar preview is
                // cleared here.
                case MotionEvent.ACTION_CANCEL:
                    ratingBar.chemDifference = 0; ratingBar.invalidate();
                    cancelDrag();
                    break;
            }
            return true;
        }
        else return false;
    }

    /**
     * Dragging starts only from a filled slot; an empty slot still sets on1 and playerTouched so a
     * tap on it can open the search.
     */
    private void touchDownOnCard(int i) {
        playerTouched = true;
        on1 = i;
        if (squad[i] != null) {
            saved = squad[i];
            dragging = true;
        }
    }

    /**
     * Resolves a release on slot i. On the same slot without movement, an empty slot opens the
     * search and a filled one is restored with its panel shown; after movement the player is
     * restored. On another slot, the two swap: dragging from 3 onto 14 puts squad[14] into 3 and
     * saved into 14, and an empty slot 14 leaves 3 empty.
     */
    private void touchUpOnCard(int i) {
        if (i == on1) {
            if (!moved) {
                if (saved == null) {
                    // Only pitch slots have a formation position: chem1List[formation][i] becomes
                    // the search's sole position, and the selector's 16 flags mark it one index
                    // above its place in positions, so positions[0] sets selected[1].
                    if (i < 11) {
                        String p = ListsAndArrays.chem1List[formation][i];
                        searchButton.positionParameterView.position = p;
                        searchButton.positionParameterView.invalidate();
                        String[] array = {p};
                        searchButton.positionParameterView.positions = array;
                        searchButton.positionParameterView.positionSelector.selected = new boolean[16];
                        for (int j = 0; j < 15; j++) {
                            if (ListsAndArrays.positions[j].equals(p)) {
                                searchButton.positionParameterView.positionSelector.selected[j + 1] = true;
                                break;
                            }
                        }
                        searchButton.positionParameterView.positionSelector.invalidate();
                    }
                    searchButton.showSearch();
                    // 4 is View.INVISIBLE, hiding the squad while the search is shown.
                    setVisibility(4);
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
        } else if (saved != null) {
            on2 = i;
            Player s = squad[on2];
            setSquadPosition(s, on1, true);
            setSquadPosition(saved, on2, true);
            chemDifference = 0;
            invalidate();
        }
    }

    public void setPlayerSelectView(Player player) {
        playerSelectView.owned = true;
        playerSelectView.setPlayer(player);
        // Close recomputes chemistry and rating before clearing on1, since the actions below may
        // have emptied slots.
        playerSelectView.setListener(0, "Close", "close", view -> {
            playerSelectView.hide();
            getChemistryandRating();
            on1 = -1;
            invalidate();
        });
        playerSelectView.setListener(1, "Next", "arrow_right", view -> {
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
        // Remove only empties slot on1; no tinyDB call is made here.
        playerSelectView.setListener(3,"Remove","exit", view -> {
            setSquadPosition(null, on1, true);
            playerSelectView.hide();
        });
        // Replace empties the slot, then opens the search preset to the slot's position for pitch
        // slots, the same way touchUpOnCard does.
        playerSelectView.setListener(4,"Replace","replace", view -> {
            setSquadPosition(null, on1, true);
            playerSelectView.hide();
            if (on1 < 11) {
                String p = ListsAndArrays.chem1List[formation][on1];
                searchButton.positionParameterView.position = p;
                searchButton.positionParameterView.invalidate();
                String[] array = {p};
                searchButton.positionParameterView.positions = array;
                searchButton.positionParameterView.positionSelector.selected = new boolean[16];
                for (int j = 0; j < 15; j++) {
                    if (ListsAndArrays.positions[j].equals(p)) {
                        searchButton.positionParameterView.positionSelector.selected[j + 1] = true;
                        break;
                    }
                }
                searchButton.positionParameterView.positionSelector.invalidate();
            }
            searchButton.showSearch();
            setVisibility(4);
        });
        playerSelectView.setListener(6, "Previous", "arrow_left", view -> {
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
        playerSelectView.playerView.startShine();
        // The label shows the quick-sell price. Sell and Transfer both refuse cards whose cardType
        // contains evo, champs or arena, or whose sbcSquads is non-zero.
        playerSelectView.setListener(2, "Sell (" + ListsAndArrays.coinString(ListsAndArrays.quickSellPrice(player)) + ")", "coin", view -> {
            if (!squad[on1].cardType.contains("evo") && !squad[on1].cardType.contains("champs") && !squad[on1].cardType.contains("arena") && squad[on1].sbcSquads == 0) {
                //Sell
                if (tinyDB.getMyClubPlayers().contains(squad[on1].id)) {
                    tinyDB.removePlayer(squad[on1].id);
                    tinyDB.addCoins(ListsAndArrays.quickSellPrice(squad[on1]));
                    setSquadPosition(null, on1, true);
                    playerSelectView.hide();
                    setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(mcontext, "YOU CANNOT SELL THIS ITEM", Toast.LENGTH_SHORT).show();
            }
        });
        playerSelectView.setListener(5, "Transfer", "transfer_icon", view -> {
            if (!squad[on1].cardType.contains("evo") && !squad[on1].cardType.contains("champs") && !squad[on1].cardType.contains("arena") && squad[on1].sbcSquads == 0) {
                //Transfer
                if (tinyDB.getSellingList().size() + tinyDB.getSoldList().size() + tinyDB.getTransferList().size() < 30) {
                    tinyDB.addToTransferList(squad[on1].id, 0, true);
                    setSquadPosition(null, on1, true);
                    playerSelectView.hide();
                    setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mcontext, "YOUR TRANSFER LIST IS FULL", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mcontext, "YOU CANNOT TRANSFER THIS ITEM", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws a "Formation" title and the formation's icon as a pair centred on the view, with the
     * short formation name under the title. formation indexes formations_short and is the suffix
     * of a drawable named formation_<index>. landscape is read from TinyDB only in the constructor
     * with attributes.
     */
    public static class FormationButton extends BasicView {
        public int formation = 22;
        boolean landscape;

        public FormationButton(Context context) {
            super(context);
        }

        public FormationButton(Context context, AttributeSet attrs) {
            super(context,attrs);
            landscape = new TinyDB(mcontext).getSquadLandscape();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            //Background
            paint.setTypeface(font25_medium);
            paint.setColor(down ? blue0 : gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            //Inner Background
            paint.setColor(gray2);
            canvas.drawRect(dp, dp, mwidth - dp, mheight - dp, paint);
            //Text

            paint.setColor(down ? blue0 : white);
            paint.setTextSize(mheight / 3);
            // The icon is side tall and side * 1.9117647 wide, and the title shifts left by half
            // that width so title plus icon stay centred; with mheight 100 the text size is 33,
            // side 45 and the icon about 86 wide.
            int side = mheight * 9 / 20;
            canvas.drawText("Formation", mwidth / 2 - paint.measureText("Formation ") / 2 - side * 1.9117647f / 2, mheight / 2, paint);

            // The drawable is looked up by name on every draw, so a new formation value shows its
            // icon after the next invalidate.
            Drawable drawable = ContextCompat.getDrawable(mcontext, getResources().getIdentifier("formation_" + formation, "drawable", mcontext.getPackageName()));
            drawable.setColorFilter(down ? blue0 : white, PorterDuff.Mode.MULTIPLY);
            drawable.setBounds((int) (mwidth / 2 + paint.measureText("Formation ") / 2 - side * 1.9117647f / 2), mheight / 2 - side / 2, (int) (mwidth / 2 + paint.measureText("Formation ") / 2 + side * 1.9117647f / 2), mheight / 2 + side / 2);
            drawable.draw(canvas);

            // measured with the title's text size, before it changes below
            float x = mwidth / 2 - paint.measureText("Formation ") / 2 - side * 1.9117647f / 2 + paint.measureText("Formation") / 2;
            paint.setColor(white);
            // Subtitle uses 7/30 of the height, drawn one text height below the middle and centred
            // on the title's midpoint x.
            paint.setTextSize(mheight * 7 / 30);
            canvas.drawText(ListsAndArrays.formations_short[formation], (int) x - paint.measureText(ListsAndArrays.formations_short[formation]) / 2, mheight / 2 + paint.getTextSize(), paint);
        }
    }

    /**
     * Same frame and pressed colours as FormationButton, with a "My Squads" label and the squad
     * icon as a square of side mheight / 2; the label is measured with trailing spaces to leave a
     * gap before the icon.
     */
    public static class MySquadsButton extends BasicView {
        public MySquadsButton(Context context) {
            super(context);
        }

        public MySquadsButton(Context context, AttributeSet attrs) {
            super(context,attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            //Background
            paint.setTypeface(font25_medium);
            paint.setColor(down ? blue0 : gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            //Inner Background
            paint.setColor(gray2);
            canvas.drawRect(dp, dp, mwidth - dp, mheight - dp, paint);
            //Text

            paint.setColor(down ? blue0 : white);
            paint.setTextSize(mheight / 3);
            // Baseline sits a third of the text size below the middle; with mheight 90 the text
            // size is 30, the baseline 55 and the icon spans 22 to 67 vertically.
            canvas.drawText("My Squads", mwidth / 2 - paint.measureText("My Squads    ") / 2 - mheight / 4, mheight / 2 + paint.getTextSize()/3, paint);

            Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.squad_icon);
            drawable.setColorFilter(down ? blue0 : white, PorterDuff.Mode.MULTIPLY);
            drawable.setBounds((int) (mwidth / 2 + paint.measureText("My Squads    ") / 2 - mheight / 4), mheight / 2 - mheight / 4, (int) (mwidth / 2 + paint.measureText("My Squads    ") / 2 + mheight / 4), mheight / 2 + mheight / 4);
            drawable.draw(canvas);
        }
    }
}
