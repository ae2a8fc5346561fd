/*
 * Builds a player search screen from custom-drawn views: a header, a pitch-shaped position picker,
 * grid pickers for card type, league, club and nation, a search button and a paged results grid.
 * setSearchViews finds each view by id and links them through public fields, so it has to run
 * before they are used. When a picker hides, it writes its choice into its parameter view. The
 * search button reads those parameter views, queries the player database, filters and sorts the
 * rows, and hands them to the results view. The results view pages through them and acts on a
 * tapped player according to the linked squad or the button's flags.
 */
package developers.nicotom.nt25;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.activities.MyCardsActivity;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.activities.WishlistAndTradePileActivity;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.NicotomButton;
import developers.nicotom.nt25.views.SearchParameterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class PlayerSearch{

    /**
     * Orders club ids by the names stored for them in ClubsAndLeagues.clubHash. Every id compared
     * needs an entry there, because a missing one gives null and calling compareTo on it throws.
     * nationComparator below does the same with nation names from nationHash.
     */
    public static Comparator<Integer> clubComparator = (club1, club2)-> ClubsAndLeagues.clubHash.get(club1).compareTo(ClubsAndLeagues.clubHash.get(club2));
    public static Comparator<Integer> nationComparator = (nation1, nation2)-> ClubsAndLeagues.nationHash.get(nation1).compareTo(ClubsAndLeagues.nationHash.get(nation2));

    /**
     * Wires the search views of an activity that also shows a squad. Every picker gets the shared
     * selector frame, its own scroll view and a link back to its parameter view, and each
     * parameter view gets its picker. The search button is linked to the squad both ways, which is
     * what later turns on the squad-only filtering in performSearch and the add-to-squad tap in
     * SearchResultsView.
     */
    public static void setSearchViews(SquadView squad, Activity activity){
        SearchParameterView.PositionParameterView positionParam = (SearchParameterView.PositionParameterView) activity.findViewById(R.id.param1);
        SearchParameterView.CardTypeParameterView cardTypeParam = (SearchParameterView.CardTypeParameterView) activity.findViewById(R.id.param2);
        SearchParameterView.LeagueParameterView leagueParam = (SearchParameterView.LeagueParameterView) activity.findViewById(R.id.param3);
        SearchParameterView.ClubParameterView clubParam = (SearchParameterView.ClubParameterView) activity.findViewById(R.id.param4);
        // The club filter starts disabled. LeagueSelector.hide enables it only after a specific
        // league has been chosen, because ClubSelector has no clubs to offer until set(league)
        // loads them.
        clubParam.setEnabled(false);

        SearchParameterView.NationParameterView nationParam = (SearchParameterView.NationParameterView) activity.findViewById(R.id.param5);
        SearchParameterView.SortParameterView sortParam = (SearchParameterView.SortParameterView) activity.findViewById(R.id.param6);
        SearchHeader header = (SearchHeader) activity.findViewById(R.id.searchHeader);
        LinearLayout filtersLayout = (LinearLayout) activity.findViewById(R.id.searchFilters);

        FrameLayout selectorFrame = (FrameLayout) activity.findViewById(R.id.selectorFrame);
        PositionSelector positionSelector = (PositionSelector) activity.findViewById(R.id.positionSelector);
        // All five pickers share this one overlay frame. show makes it visible and hide makes it
        // invisible again.
        positionSelector.frame = selectorFrame;
        positionParam.positionSelector = positionSelector;
        positionSelector.positionParameterView = positionParam;

        ScrollView scrollView1 = (ScrollView) activity.findViewById(R.id.paramsScrollView1);
        ScrollView scrollView2 = (ScrollView) activity.findViewById(R.id.paramsScrollView2);
        ScrollView scrollView3 = (ScrollView) activity.findViewById(R.id.paramsScrollView3);
        ScrollView scrollView4 = (ScrollView) activity.findViewById(R.id.paramsScrollView4);


        CardTypeSelector cardTypeSelector = (CardTypeSelector) activity.findViewById(R.id.cardTypeSelector);
        cardTypeSelector.scrollView = scrollView1;
        cardTypeSelector.frame = selectorFrame;
        cardTypeSelector.cardTypeParameterView = cardTypeParam;
        cardTypeParam.cardTypeSelector = cardTypeSelector;

        LeagueSelector leagueSelector = (LeagueSelector) activity.findViewById(R.id.leagueSelector);
        leagueSelector.scrollView = scrollView2;
        leagueSelector.frame = selectorFrame;
        leagueSelector.leagueParameterView = leagueParam;
        leagueParam.leagueSelector = leagueSelector;
        // The league picker also holds the club parameter view so that picking a league can reset
        // and reload the club choice.
        leagueSelector.clubParameterView = clubParam;

        ClubSelector clubSelector = (ClubSelector) activity.findViewById(R.id.clubSelector);
        clubSelector.scrollView = scrollView3;
        clubSelector.frame = selectorFrame;
        clubSelector.clubParameterView = clubParam;
        clubParam.clubSelector = clubSelector;

        NationSelector nationSelector = (NationSelector) activity.findViewById(R.id.nationSelector);
        nationSelector.scrollView = scrollView4;
        nationSelector.frame = selectorFrame;
        nationSelector.nationParameterView = nationParam;
        nationParam.nationSelector = nationSelector;

        SearchButton searchButton = (SearchButton) activity.findViewById(R.id.searchButton);
        // Linking the squad here means squadView is non-null in SearchButton. performSearch then
        // drops players the user does not own or already has in the squad, and adds the extra card
        // lists.
        squad.searchButton = searchButton;
        header.searchButton = searchButton;
        searchButton.squadView = squad;
        SearchResultsView searchResultsView = (SearchResultsView) activity.findViewById(R.id.searchResultsView);
        searchResultsView.squad = squad;
        searchResultsView.searchButton = searchButton;
        searchButton.searchResultsView = searchResultsView;
        searchButton.positionParameterView = positionParam;
        searchButton.cardTypeParameterView = cardTypeParam;
        searchButton.leagueParameterView = leagueParam;
        searchButton.clubParameterView = clubParam;
        searchButton.nationParameterView = nationParam;
        searchButton.sortParameterView = sortParam;
        searchButton.filterLayout = filtersLayout;
        searchButton.searchLayout = (LinearLayout) activity.findViewById(R.id.playerSearch);
    }

    /**
     * Same wiring without a squad, for screens that only list or pick players. squadView and
     * searchResultsView.squad stay null, so performSearch skips the squad filters and a tap in the
     * results falls through to the wishlist, trade pile or evolution branches.
     */
    public static void setSearchViews(Activity activity){
        SearchParameterView.PositionParameterView positionParam = (SearchParameterView.PositionParameterView) activity.findViewById(R.id.param1);
        SearchParameterView.CardTypeParameterView cardTypeParam = (SearchParameterView.CardTypeParameterView) activity.findViewById(R.id.param2);
        SearchParameterView.LeagueParameterView leagueParam = (SearchParameterView.LeagueParameterView) activity.findViewById(R.id.param3);
        SearchParameterView.ClubParameterView clubParam = (SearchParameterView.ClubParameterView) activity.findViewById(R.id.param4);
        clubParam.setEnabled(false);

        SearchParameterView.NationParameterView nationParam = (SearchParameterView.NationParameterView) activity.findViewById(R.id.param5);
        SearchParameterView.SortParameterView sortParam = (SearchParameterView.SortParameterView) activity.findViewById(R.id.param6);
        SearchHeader header = (SearchHeader) activity.findViewById(R.id.searchHeader);
        LinearLayout filtersLayout = (LinearLayout) activity.findViewById(R.id.searchFilters);

        FrameLayout selectorFrame = (FrameLayout) activity.findViewById(R.id.selectorFrame);
        PositionSelector positionSelector = (PositionSelector) activity.findViewById(R.id.positionSelector);
        // Each landscape field is set to false here after the views' constructors have read the
        // stored preference, so this screen always uses the portrait grid sizes from the onMeasure
        // methods.
        positionSelector.landscape = false;
        positionSelector.frame = selectorFrame;
        positionParam.positionSelector = positionSelector;
        positionSelector.positionParameterView = positionParam;

        ScrollView scrollView1 = (ScrollView) activity.findViewById(R.id.paramsScrollView1);
        ScrollView scrollView2 = (ScrollView) activity.findViewById(R.id.paramsScrollView2);
        ScrollView scrollView3 = (ScrollView) activity.findViewById(R.id.paramsScrollView3);
        ScrollView scrollView4 = (ScrollView) activity.findViewById(R.id.paramsScrollView4);


        CardTypeSelector cardTypeSelector = (CardTypeSelector) activity.findViewById(R.id.cardTypeSelector);
        cardTypeSelector.scrollView = scrollView1;
        cardTypeSelector.frame = selectorFrame;
        cardTypeSelector.cardTypeParameterView = cardTypeParam;
        cardTypeParam.cardTypeSelector = cardTypeSelector;
        cardTypeSelector.landscape = false;

        LeagueSelector leagueSelector = (LeagueSelector) activity.findViewById(R.id.leagueSelector);
        leagueSelector.scrollView = scrollView2;
        leagueSelector.frame = selectorFrame;
        leagueSelector.leagueParameterView = leagueParam;
        leagueParam.leagueSelector = leagueSelector;
        leagueSelector.clubParameterView = clubParam;
        leagueSelector.landscape = false;

        ClubSelector clubSelector = (ClubSelector) activity.findViewById(R.id.clubSelector);
        clubSelector.scrollView = scrollView3;
        clubSelector.frame = selectorFrame;
        clubSelector.clubParameterView = clubParam;
        clubParam.clubSelector = clubSelector;
        clubSelector.landscape = false;

        NationSelector nationSelector = (NationSelector) activity.findViewById(R.id.nationSelector);
        nationSelector.scrollView = scrollView4;
        nationSelector.frame = selectorFrame;
        nationSelector.nationParameterView = nationParam;
        nationParam.nationSelector = nationSelector;
        nationSelector.landscape = false;

        SearchButton searchButton = (SearchButton) activity.findViewById(R.id.searchButton);
        // Only the header gets the button. Nothing here points the squad at it.
        header.searchButton = searchButton;
        SearchResultsView searchResultsView = (SearchResultsView) activity.findViewById(R.id.searchResultsView);
        // A direct field write, not setLandscape. The results view's onMeasure recomputes xDim,
        // yDim and perPage from this flag before the first page is loaded.
        searchResultsView.landscape = false;
        searchResultsView.searchButton = searchButton;
        searchButton.searchResultsView = searchResultsView;
        searchButton.positionParameterView = positionParam;
        searchButton.cardTypeParameterView = cardTypeParam;
        searchButton.leagueParameterView = leagueParam;
        searchButton.clubParameterView = clubParam;
        searchButton.nationParameterView = nationParam;
        searchButton.sortParameterView = sortParam;
        searchButton.filterLayout = filtersLayout;
        searchButton.landscape = false;
        searchButton.searchLayout = (LinearLayout) activity.findViewById(R.id.playerSearch);
    }

    /**
     * Title bar of the search panel: a back arrow with "Close" on the left and a filter icon on
     * the right. It closes the whole search, or toggles and applies the filter panel, through the
     * linked SearchButton.
     */
    public static class SearchHeader extends BasicView{
        public SearchButton searchButton;
        /**
         * Both rectangles are squares as tall as the view, filled in by onMeasure. backRect sits
         * at the left edge and filterRect at the right edge.
         */
        RectF backRect = new RectF();
        RectF filterRect = new RectF();
        /**
         * Press state for the filter icon. The inherited down field plays the same role for the
         * back area.
         */
        boolean down2 = false;
        Drawable filterImg;
        Drawable backDrawable;
        public SearchHeader(Context context) {super(context);}
        public SearchHeader(Context context, AttributeSet attr) {
            super(context, attr);
            backDrawable = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
            filterImg = ContextCompat.getDrawable(mcontext, R.drawable.filter_img);
        }

        protected void onDraw(Canvas canvas) {
            paint.setColor(gray2);
            paint.setTypeface(font25_medium);

            canvas.drawRect(0,0,mwidth, mheight, paint);
            // Insets the back arrow by a quarter of its square on each side and the filter icon by
            // a fifth. With a 100 px tall bar the arrow fills the middle 50 px and the filter icon
            // the middle 60 px.
            backDrawable.setBounds((int) (backRect.left + backRect.width() / 4), (int) (backRect.top + backRect.width() / 4), (int) (backRect.right - backRect.width() / 4), (int) (backRect.bottom - backRect.width() / 4));
            filterImg.setBounds((int) (filterRect.left + filterRect.width() / 5), (int) (filterRect.top + filterRect.width() / 5), (int) (filterRect.right - filterRect.width() / 5), (int) (filterRect.bottom - filterRect.width() / 5));
            // While pressed, each icon is tinted with blue0 by multiply. On release the filter is
            // cleared, so the drawable shows its own colours again.
            if (down) backDrawable.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            else backDrawable.clearColorFilter();
            if (down2) filterImg.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            else filterImg.clearColorFilter();

            backDrawable.draw(canvas);
            filterImg.draw(canvas);

            paint.setColor(down ? blue0 : white);
            paint.setTextSize(mheight / 2);
            // The label starts at the right edge of the arrow square. Its baseline sits a third of
            // the text size below the vertical centre, which roughly centres the glyphs.
            canvas.drawText("Close", backRect.right, mheight / 2 + paint.getTextSize() / 3, paint);
        }

        /**
         * The press is recorded on DOWN and the action runs on UP only if the finger is still over
         * the same target. UP always returns true, and every other action goes to the BasicView
         * handler.
         */
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN){
                paint.setTextSize(mheight / 2);
                // The back target is every point left of the arrow square plus the width of "BACK"
                // at the label size, whatever the y. The text size is set first so measureText
                // gives that width. This test runs before the filter test, so a point inside both
                // counts as back.
                if (x < backRect.right + paint.measureText("BACK")){
                    down = true;
                    invalidate();
                    return true;
                }
                if(filterRect.contains(x, y)){
                    down2 = true;
                    invalidate();
                    return true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP){
                if (down){
                    down = false;
                    invalidate();

                    if (x < backRect.right + paint.measureText("BACK")) {
                        // Closing hides the search panel and then every picker. Each picker's hide
                        // writes its current selection into its parameter view, so the filters
                        // survive until the next search.
                        searchButton.hideSearch();
                        searchButton.positionParameterView.positionSelector.hide();
                        searchButton.cardTypeParameterView.cardTypeSelector.hide();
                        searchButton.leagueParameterView.leagueSelector.hide();
                        searchButton.clubParameterView.clubSelector.hide();
                        searchButton.nationParameterView.nationSelector.hide();
                    }
                    return true;
                }
                if (down2){
                    down2 = false;
                    invalidate();

                    if (filterRect.contains(x, y)) {
                        // The first tap on the filter icon slides the filter panel in. A tap while
                        // it is open commits and closes it.
                        if (!searchButton.filtersOpen)searchButton.showFilters();
                        else {
                            // The pickers are hidden before performSearch because hiding is what
                            // copies each picker's choice into the parameter views that
                            // performSearch reads. Searching first would use the previous values.
                            searchButton.positionParameterView.positionSelector.hide();
                            searchButton.cardTypeParameterView.cardTypeSelector.hide();
                            searchButton.leagueParameterView.leagueSelector.hide();
                            searchButton.clubParameterView.clubSelector.hide();
                            searchButton.nationParameterView.nationSelector.hide();
                            searchButton.performSearch();
                            searchButton.hideFilters();
                        }
                    }
                }

                // An UP that started on neither target is still consumed here, so it never reaches
                // the BasicView handler.
                return true;
            }
            return super.onTouchEvent(event);
        }
        /**
         * The two hit squares are rebuilt on every measure, so they track the bar's height. onDraw
         * and onTouchEvent depend on them.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            backRect.set(0,0,mheight, mheight);
            filterRect.set(mwidth - mheight, 0, mwidth, mheight);
        }
    }


    /**
     * Pitch-shaped multi-select for positions. Slot 0 is "ANY" and slots 1 to 15 are
     * ListsAndArrays.positions[0..14], laid out on a field grid. Taps toggle slots, and hide turns
     * the selection into the positions array and the display label of the linked
     * PositionParameterView.
     */
    public static class PositionSelector extends BasicView{

        /**
         * Slot 0 is ANY. After every tap, makeSureOneIsSelected restores the rule that slot 0 is
         * true exactly when no other slot is, so the selection never becomes empty.
         */
        public boolean[] selected = new boolean[16];
        public FrameLayout frame;
        boolean enabled = true;
        /**
         * Hit and draw rectangles for the 16 slots. They are created only in onMeasure, so onDraw
         * and onTouchEvent need a completed measure pass.
         */
        RectF[] rects = new RectF[16];
        /**
         * Press highlight per slot, set on DOWN and cleared on the matching UP.
         */
        boolean[] downs = new boolean[16];
        /**
         * Height of the title strip at the top. Its vertical centre also places the title text and
         * the exit icon.
         */
        int dy;
        Drawable ex;
        public SearchParameterView.PositionParameterView positionParameterView;
        int padding;
        boolean landscape;



        public PositionSelector(Context context) {super(context);}
        public PositionSelector(Context context, AttributeSet attr) {
            super(context, attr);

            // Starts with only ANY selected, which matches the rule kept by makeSureOneIsSelected.
            selected[0] = true;
            ex = ContextCompat.getDrawable(mcontext, R.drawable.exit2);
            TinyDB tinyDB = new TinyDB(mcontext);
            landscape = tinyDB.getSquadLandscape();


        }


        public void show(){
            frame.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
        public void hide(){
            // The array is sized to the number of true slots. With ANY selected the rule leaves
            // exactly one true slot, so the single "ANY" entry fits. With, say, slots 3 and 7
            // selected it has two entries, and position becomes "MULTIPLE".
            int count = 0;
            int j = 0;
            for (boolean b : selected) {
                if (b) count++;
            }
            positionParameterView.positions = new String[count];


            if (!selected[0]) {
                positionParameterView.set = true;
                // Walks slots in index order, so positions lists names in the order of
                // ListsAndArrays.positions, not in the order they were tapped. position ends up as
                // the last name written.
                for (int i = 1; i < selected.length; i++) {
                    if (selected[i]) {
                        positionParameterView.positions[j] = ListsAndArrays.positions[i-1];
                        positionParameterView.position = ListsAndArrays.positions[i - 1];
                        j++;
                    }
                }
                if (positionParameterView.positions.length > 1) positionParameterView.position = "MULTIPLE";
            }
            else {
                positionParameterView.set = false;
                // set = false marks the filter as unrestricted. performSearch and
                // setPlayerPosition both treat "ANY" as matching every position.
                positionParameterView.positions[0] = "ANY";
                positionParameterView.position = "ANY";
            }
            positionParameterView.invalidate();

            frame.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);
        }
        protected void onDraw(Canvas canvas) {

            // Draws a gray0 frame one dp wide, then paints black only inside the clip, leaving the
            // frame visible around the edges.
            paint.setColor(gray0);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            canvas.save();
            canvas.clipRect(dp, dp, mwidth - dp, mheight - dp);

            paint.setColor(black);
            canvas.drawRect(0,0,mwidth,mheight,paint);

            Drawable grid = ContextCompat.getDrawable(mcontext, R.drawable.white_grid);
            grid.setAlpha(50);
            float picAspect = ((float) grid.getIntrinsicWidth()) / (float)grid.getIntrinsicHeight();
            // Scales the grid image to cover the whole view and centres it, letting the other axis
            // overflow. For example, an image twice as wide as tall in a 400×411 view fills the
            // height and spans x from -211 to 611. The save and restore around this keeps the
            // overflow inside the border.
            if (picAspect > (float)mwidth / (float)mheight){
                grid.setBounds((int) (mwidth / 2 - (picAspect * mheight) / 2), 0, (int) (mwidth / 2 + (picAspect * mheight) / 2), mheight);
            }
            else {
                grid.setBounds(0, (int) ((mheight / 2) - ((float)mwidth / (2 * picAspect))), mwidth, (int) ((mheight / 2) + ((float)mwidth / (2 * picAspect))));
            }
            grid.draw(canvas);
            grid.setAlpha(255);

            canvas.restore();

            paint.setTypeface(font25_medium);

            paint.setColor(gray2);
            // The title strip runs from the frame edge down to dy. Its text size is two thirds of
            // dy, so the title fits the strip.
            canvas.drawRect(dp, dp, mwidth - dp, dy, paint);
            paint.setColor(white);
            paint.setTextSize(dy * 2 / 3);
            canvas.drawText("Positions", mwidth / 2 - paint.measureText("Positions") / 2, (dy / 2) + paint.getTextSize() / 3, paint);

            ex.setColorFilter(new PorterDuffColorFilter(down ? blue5 : white, PorterDuff.Mode.MULTIPLY));
            // Places the exit icon at the left of the strip, a third of dy square, from dy/6 to
            // dy/2. It turns blue5 while the strip is pressed.
            ex.setBounds((int) (padding + dp), dy / 6, (int) (padding + dp + dy / 3), dy * 3 / 6);
            ex.draw(canvas);


            // Every slot is drawn as a green6 outline when selected (gray0 otherwise) around a
            // gray2 face one dp smaller. The label turns green6 while pressed, and the text size
            // is half the slot height.
            paint.setTextSize(rects[0].height() / 2);
            paint.setColor(selected[0] ? green6 : gray0);
            canvas.drawRect(rects[0], paint);
            paint.setColor(gray2);
            canvas.drawRect(rects[0].left + dp, rects[0].top + dp, rects[0].right - dp, rects[0].bottom - dp, paint);
            paint.setColor(downs[0] ? green6 : white);
            canvas.drawText("ANY", rects[0].centerX() - paint.measureText("ANY")/2, rects[0].centerY() + paint.getTextSize() / 3, paint);

            for (int i = 1; i < rects.length; i++) {
                paint.setColor(selected[i] ? green6 : gray0);
                canvas.drawRect(rects[i], paint);
                paint.setColor(gray2);
                canvas.drawRect(rects[i].left + dp, rects[i].top + dp, rects[i].right - dp, rects[i].bottom - dp, paint);
                paint.setColor(downs[i] ? green6 : white);
                // Slot i shows ListsAndArrays.positions[i - 1], because slot 0 is reserved for
                // ANY.
                canvas.drawText(ListsAndArrays.positions[i - 1], rects[i].centerX() - paint.measureText(ListsAndArrays.positions[i - 1])/2, rects[i].centerY() + paint.getTextSize() / 3, paint);
            }
        }

        /**
         * Consumes every event, so touches never pass through the open picker to views below it.
         */
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();


            if (event.getAction() == MotionEvent.ACTION_DOWN){
                // Any touch in the title strip arms the close action, and releasing inside the
                // strip calls hide, which also commits the selection.
                if (y < dy){
                    down = true;
                    invalidate();
                    return true;
                }
                for (int i = 0; i < rects.length; i++) {
                    if (rects[i].contains(x,y)) {
                        downs[i] = true;
                        invalidate();
                        return true;
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP){
                if (down){
                    down = false;
                    invalidate();
                    if (y < dy) hide();
                    return true;
                }
                for (int i = 0; i < rects.length; i++) {
                    if (downs[i]){
                        downs[i] = false;

                        if (rects[i].contains(x,y)) {
                            // Tapping a slot toggles it. Turning ANY on clears every specific
                            // slot. Turning ANY off while nothing else is selected gets undone by
                            // makeSureOneIsSelected on the next line.
                            selected[i] = !selected[i];
                            if (i == 0 && selected[i]){
                                for (int j = 1; j < selected.length; j++) {
                                    selected[j] = false;
                                }
                            }
                        }

                        // Runs even when the finger was released outside the slot and nothing was
                        // toggled. It never changes a valid selection.
                        makeSureOneIsSelected();

                        invalidate();
                        return true;
                    }
                }
                return true;
            }

            return true;
        }

        // slot 0 ("ANY") is selected exactly when no specific position is
        void makeSureOneIsSelected(){
            for (int i = 1; i < selected.length; i++) {
                if (selected[i]){
                    selected[0] = false;
                    return;
                }
            }
            selected[0] = true;
        }

        /**
         * Derives the whole layout from one dimension. Landscape fixes the height and computes the
         * width, portrait does the reverse. Every slot is box wide by height tall, with box twice
         * height.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // gap: space between rows, box: slot width, height: slot height
            int gap, box, height;

            if (landscape){
                // Example with a height of 600: padding 10, gap 20, dy 75, height (600-75-140)/6 =
                // 64, box 128 and width 80*64/9 = 568.
                mheight = MeasureSpec.getSize(heightMeasureSpec);
                padding = mheight / 60;
                gap = mheight / 30;
                dy = mheight / 8;
                height = (mheight - dy - gap * 7) / 6;
                box = height * 2;
                mwidth = 80 * height / 9;
            }
            else {
                // Example with a width of 400: padding 6, gap 13, dy 50, box 90, height 45 and
                // total height 45*6 + 13*7 + 50 = 411. That is six rows of slots, seven gaps and
                // the title strip.
                mwidth = MeasureSpec.getSize(widthMeasureSpec);
                padding = mwidth / 60;
                gap = mwidth / 30;
                dy = mwidth / 8;
                box = mwidth *  9 / 40;
                height= box / 2;
                mheight = height * 6 + gap * 7 + dy;
            }



            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));

            // The top row, just under the strip, holds slots 13, 12, 14 and 15 from left to right.
            // The rows below are placed upward from the bottom edge with mheight - k*gap -
            // k*height, so the last row (ANY and slot 1) sits one gap above the bottom.
            rects[15] = new RectF(mwidth - padding - box, dy + gap, mwidth - padding, dy + gap + height);
            rects[14] = new RectF(mwidth - 2 * padding - 2 * box, dy + gap, mwidth - 2 * padding - box, dy + gap + height);
            rects[12] = new RectF(2 * padding + box, dy + gap, 2 * padding + 2 * box, dy + gap + height);
            rects[13] = new RectF(padding, dy + gap, padding + box, dy + gap + height);

            // Row five from the bottom has only slot 11, centred. The next row down has 8, 9 and
            // 10, with a padding gap between centred boxes.
            rects[11] = new RectF(mwidth / 2 - box / 2, mheight - 5 * gap - 5 * height, mwidth / 2 + box / 2, mheight - 5 * gap - 4 * height);
            rects[10] = new RectF(mwidth / 2 + box / 2 + padding, mheight - 4 * gap - 4 * height, mwidth / 2 + box / 2 + padding + box, mheight - 4 * gap - 3 * height);
            rects[9] = new RectF(mwidth / 2 - box / 2, mheight - 4 * gap - 4 * height, mwidth / 2 + box / 2, mheight - 4 * gap - 3 * height);
            rects[8] = new RectF(mwidth / 2 - box / 2 - padding - box, mheight - 4 * gap - 4 * height, mwidth / 2 - box / 2 - padding, mheight - 4 * gap - 3 * height);

            // This row has slots 2 and 6 at the outer edges and slot 7 in the centre.
            rects[7] = new RectF(mwidth / 2 - box / 2, mheight - 3 * gap - 3 * height, mwidth / 2 + box / 2, mheight - 3 * gap - 2 * height);
            rects[6] = new RectF(mwidth - padding - box, mheight - 3 * gap - 3 * height, mwidth - padding, mheight - 3 * gap - 2 * height);
            rects[2] = new RectF(padding, mheight - 3 * gap - 3 * height, padding + box, mheight - 3 * gap - 2 * height);

            rects[5] = new RectF(mwidth / 2 + box / 2 + padding, mheight - 2 * gap - 2 * height, mwidth / 2 + box / 2 + padding + box, mheight - 2 * gap - height);
            rects[4] = new RectF(mwidth / 2 - box / 2, mheight - 2 * gap - 2 * height, mwidth / 2 + box / 2, mheight - 2 * gap - height);
            rects[3] = new RectF(mwidth / 2 - box / 2 - padding - box, mheight - 2 * gap - 2 * height, mwidth / 2 - box / 2 - padding, mheight - 2 * gap - height);

            rects[1] = new RectF(mwidth / 2 - box / 2, mheight - gap - height, mwidth / 2 + box / 2, mheight - gap);
            // ANY sits at the left of the bottom row, beside slot 1 in the centre.
            rects[0] = new RectF(padding, mheight - gap - height, padding + box, mheight - gap);
        }
    }


    /**
     * Scrollable grid for choosing one card type, shown inside its ScrollView over the shared
     * frame. A completed tap commits the type and closes the grid, and hide copies cardType into
     * the linked parameter view.
     */
    public static class CardTypeSelector extends BasicView{
        public SearchParameterView.CardTypeParameterView cardTypeParameterView;
        public FrameLayout frame;
        public ScrollView scrollView;
        /**
         * Parallel lists: cardTypeKeys holds the values compared and sent to the search, and
         * cardTypes the labels shown. Index 0 is "ANY" in both.
         */
        ArrayList<String> cardTypes = new ArrayList<>();
        ArrayList<String> cardTypeKeys = new ArrayList<>();
        /**
         * w and h are the square cell size, on is the index of the pressed cell (-1 for none),
         * perRow is 8 in landscape and 4 otherwise, and fullHeight is the height offered by the
         * parent.
         */
        int w, h, on = -1, perRow, fullHeight;
        String cardType = "ANY";
        boolean landscape;
        public CardTypeSelector(Context context) {super(context);}
        public CardTypeSelector(Context context, AttributeSet attr) {
            super(context, attr);

            TinyDB tinyDB = new TinyDB(mcontext);
            landscape = tinyDB.getSquadLandscape();

            Set<String> cardTypesHashKeys = ListsAndArrays.cardTypesHash.keySet();

            cardTypes.add("ANY");
            cardTypeKeys.add("ANY");

            // Keys are added in the key set's iteration order, so the grid order follows the map
            // and not any sort.
            for (String s : cardTypesHashKeys) {
                cardTypeKeys.add(s);
                cardTypes.add(ListsAndArrays.cardTypesHash.get(s));
            }
        }

        /**
         * Scrolls back to the top before showing, so the grid always opens on its first row.
         */
        public void show(){
            scrollView.scrollTo(0,0);
            frame.setVisibility(VISIBLE);
            scrollView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
        public void hide(){
            frame.setVisibility(INVISIBLE);
            scrollView.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);

            // The hidden picker writes its value into the parameter view. That copy is what
            // performSearch later reads.
            cardTypeParameterView.cardType = cardType;
            cardTypeParameterView.invalidate();
        }
        protected void onDraw(Canvas canvas) {

            paint.setColor(gray2);
            canvas.drawRect(0,0,mwidth, mheight, paint);

            for (int i = 0; i < cardTypeKeys.size(); i++) {

                paint.setColor(gray0);
                paint.setStrokeWidth(dp);
                paint.setStyle(Paint.Style.STROKE);
                // Cell i sits in column i % perRow and row i / perRow. With 4 per row, cell 6 is
                // column 2, row 1, and its top-left corner is (2w, w).
                canvas.drawRect((i % perRow) * w, (i / perRow) * h, (i % perRow) * w + w , (i / perRow) * h + h, paint);
                paint.setStyle(Paint.Style.FILL);

                // Cell 0 always shows card_white. Any other cell's drawable is looked up by name,
                // using the key with spaces and hyphens turned into underscores, so a key "a b-c"
                // looks for drawable "a_b_c".
                Drawable icon = ContextCompat.getDrawable(mcontext, R.drawable.card_white);

                if (i != 0) {
                    Log.v("FIND ME HERE", cardTypeKeys.get(i));
                    icon = ContextCompat.getDrawable(mcontext, getResources().getIdentifier(cardTypeKeys.get(i).replaceAll(" ", "_").replaceAll("-", "_"), "drawable", mcontext.getPackageName()));
                }
                float aspect = (float) icon.getIntrinsicHeight() / (float) icon.getIntrinsicWidth();
                int iW = w * 2 / 3;
                // The icon is two thirds of the cell wide, keeps its aspect ratio and is centred
                // on a point 9/20 of the way down the cell, leaving the bottom for the label at
                // 9/10.
                icon.setBounds((i % perRow) * w + w / 2 - iW / 2, (int) ((i / perRow) * h + h * 9 / 20 - iW * aspect / 2), (i % perRow) * w + w / 2 + iW / 2, (int) ((i / perRow) * h + h * 9 / 20 + iW * aspect / 2));
                icon.draw(canvas);
                paint.setTextSize(h / 10);
                paint.setTypeface(font25_medium);
                // A label turns green6 while its cell is pressed or when it is the committed
                // choice.
                paint.setColor(on == i || cardType.equals(cardTypeKeys.get(i)) ? green6 : white);
                canvas.drawText(cardTypes.get(i), (i % perRow) * w + w / 2 - paint.measureText(cardTypes.get(i)) / 2, (i / perRow) * h + h * 9 / 10, paint);

            }
            paint.setColor(green6);
            paint.setStyle(Paint.Style.STROKE);
            // A green6 outline marks the pressed cell, and the loop below outlines the committed
            // one. The break stops after the first match.
            if (on != -1) canvas.drawRect((on % perRow) * w, (on / perRow) * h, (on % perRow) * w + w, (on / perRow) * h + h, paint);

            for (int i = 0; i < cardTypeKeys.size(); i++) {
                if (cardType.equals(cardTypeKeys.get(i))) {
                    canvas.drawRect((i % perRow) * w, (i / perRow) * h, (i % perRow) * w + w, (i / perRow) * h + h, paint);
                    break;
                }
            }
            paint.setStyle(Paint.Style.FILL);


        }
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < cardTypeKeys.size(); i++) {
                    // Finds the cell under the finger with strict bounds, so a point exactly on a
                    // cell edge hits nothing. Space below the last item also hits nothing.
                    if (x > (i % perRow) * w && y > (i / perRow) * h && x < (i % perRow) * w + w && y < (i / perRow) * h + h) {
                        on = i;
                        invalidate();
                        break;
                    }
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                on = -1;
                invalidate();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The type is committed only when the UP lands inside the same cell that was
                // pressed.
                if (on != -1 && x > (on % perRow) * w && y > (on / perRow) * h && x < (on % perRow) * w + w && y < (on / perRow) * h + h) {
                    cardType = cardTypeKeys.get(on);
                    on = -1;
                    invalidate();
                    hide();
                    return true;
                } else if (on != -1) {
                    on = -1;
                    invalidate();
                    hide();
                }



            }


            return true;
        }
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            fullHeight = MeasureSpec.getSize(heightMeasureSpec);

            // The grid is always perRow cells wide, so each cell is the full width divided by
            // perRow, and cells are square.
            perRow = landscape ? 8 : 4;

            w = mwidth / perRow ;
            h = w ;

            // Rounds the row count up. With 4 per row and 10 entries that is (10+3)/4 = 3 rows, 3w
            // tall. The height is then raised to at least the parent's height so the gray
            // background fills the scroll area.
            mheight = h * ((cardTypes.size() + (perRow - 1)) / perRow);
            mheight = Math.max(mheight, fullHeight);

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Grid picker for one league, listing only leagues that have players in the database. hide
     * pushes the choice to the league parameter view and resets or reloads the club picker when
     * the league changes.
     */
    public static class LeagueSelector extends BasicView{
        public SearchParameterView.LeagueParameterView leagueParameterView;
        public SearchParameterView.ClubParameterView clubParameterView;
        public FrameLayout frame;
        public ScrollView scrollView;
        ArrayList<String> leagueStrings = new ArrayList<>();
        ArrayList<Integer> leagueIds = new ArrayList<>();
        public ArrayList<Drawable> drawables = new ArrayList<>();
        /**
         * league is the committed league id, where -1 means ANY. on is the pressed cell index.
         */
        int w, h, league = -1, on = -1, perRow;
        PlayerDatabase pd;
        boolean landscape;
        
        public LeagueSelector(Context context) {super(context);}
        public LeagueSelector(Context context, AttributeSet attr) {
            super(context, attr);

            TinyDB tinyDB = new TinyDB(mcontext);
            landscape = tinyDB.getSquadLandscape();

            pd = MyApplication.get25PlayersDb();
            // Leagues come from the database query, and only keys of ClubsAndLeagues.leagueHash
            // that appear in it are kept. Index 1 of the map's array value is the label shown.
            List<Integer> presentLeagues = pd.playerDao().getAllLeagues();

            Set<Integer> leagueHashKeys = ClubsAndLeagues.leagueHash.keySet();

            leagueIds.add(-1);
            leagueStrings.add("ANY");
            drawables.add(ContextCompat.getDrawable(mcontext, R.drawable.league_img));
            // i equals the index that the next drawable takes in drawables, and it is passed to
            // getLeagueImg along with this view.
            int i = 1;
            for (int key : leagueHashKeys) {
                if (presentLeagues.contains(key)) {
                    leagueIds.add(key);
                    leagueStrings.add(ClubsAndLeagues.leagueHash.get(key)[1]);

                    if (key == 13) {
                        Drawable d = MyApplication.getLeagueImg(1000000 + key, this ,i);
                        drawables.add(d);
                    }
                    else {
                        Drawable d = MyApplication.getLeagueImg(key, this,i);
                        drawables.add(d);
                    }
                    i++;
                }
            }


        }
        
        public void show(){
            scrollView.scrollTo(0,0);
            frame.setVisibility(VISIBLE);
            scrollView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
        public void hide(){
            frame.setVisibility(INVISIBLE);
            scrollView.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);

            // League ANY clears the club choice both in the parameter view and in the club picker,
            // and disables the club filter.
            leagueParameterView.league = league;
            leagueParameterView.invalidate();
            if (league == -1) {
                clubParameterView.club = -1;
                clubParameterView.clubSelector.club = -1;
                clubParameterView.clubSelector.league = -1;
                clubParameterView.setEnabled(false);
                clubParameterView.invalidate();
            }
            else if (league != clubParameterView.clubSelector.league){
                clubParameterView.clubSelector.set(league);
                clubParameterView.club = -1;
                clubParameterView.clubSelector.club = -1;
                clubParameterView.setEnabled(true);
                clubParameterView.invalidate();
            }
        }
        protected void onDraw(Canvas canvas) {

            paint.setColor(gray2);
            canvas.drawRect(0,0,mwidth, mheight, paint);

            for (int i = 0; i < leagueIds.size(); i++) {

                paint.setColor(gray0);
                paint.setStrokeWidth(dp);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect((i % perRow) * w, (i / perRow) * h, (i % perRow) * w + w , (i / perRow) * h + h, paint);
                paint.setStyle(Paint.Style.FILL);

                Drawable icon;
                icon = drawables.get(i);
                float aspect = (float) icon.getIntrinsicHeight() / (float) icon.getIntrinsicWidth();
                int iW = w * 2 / 3;
                icon.setBounds((i % perRow) * w + w / 2 - iW / 2, (int) ((i / perRow) * h + h * 9 / 20 - iW * aspect / 2), (i % perRow) * w + w / 2 + iW / 2, (int) ((i / perRow) * h + h * 9 / 20 + iW * aspect / 2));
                icon.draw(canvas);
                paint.setTextSize(h / 9);
                paint.setTypeface(font25_medium);
                // The label and outline compare the committed league id with each cell's id, while
                // on compares cell indices.
                paint.setColor(on == i || league == leagueIds.get(i) ? green6 : white);
                canvas.drawText(leagueStrings.get(i), (i % perRow) * w + w / 2 - paint.measureText(leagueStrings.get(i)) / 2, (i / perRow) * h + h * 9 / 10, paint);

            }
            paint.setColor(green6);
            paint.setStyle(Paint.Style.STROKE);
            if (on != -1) canvas.drawRect((on % perRow) * w, (on / perRow) * h, (on % perRow) * w + w, (on / perRow) * h + h, paint);
            for (int i = 0; i < leagueIds.size(); i++) {
                if (league == leagueIds.get(i)) {
                    canvas.drawRect((i % perRow) * w, (i / perRow) * h, (i % perRow) * w + w, (i / perRow) * h + h, paint);
                    break;
                }
            }
            paint.setStyle(Paint.Style.FILL);
        }
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < leagueIds.size(); i++) {
                    if (x > (i % perRow) * w && y > (i / perRow) * h && x < (i % perRow) * w + w && y < (i / perRow) * h + h) {
                        on = i;
                        invalidate();
                        break;
                    }
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                on = -1;
                invalidate();
                return true;
            }
            // Same press-then-release rule as the card type picker: commit only on a release
            // inside the pressed cell, and close on any release that followed a press on a cell.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (on != -1 && x > (on % perRow) * w && y > (on / perRow) * h && x < (on % perRow) * w + w && y < (on / perRow) * h + h) {
                    league = leagueIds.get(on);
                    on = -1;
                    invalidate();
                    hide();
                    return true;
                } else if (on != -1) {
                    on = -1;
                    invalidate();
                    hide();
                }

            }


            return true;
        }
        /**
         * Height is the row count rounded up times the square cell size, with no minimum. Example:
         * 4 per row and 9 leagues including ANY gives (9+3)/4 = 3 rows.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);

            perRow = landscape ? 8 : 4;
            w = mwidth / perRow ;
            h = w ;

            mheight = h * ((leagueIds.size() + (perRow - 1)) / perRow);

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Grid picker for one club of the chosen league. The list is empty until set(league) fills it,
     * and the chosen id goes back to the club parameter view in hide.
     */
    public static class ClubSelector extends BasicView{
        public SearchParameterView.ClubParameterView clubParameterView;
        public FrameLayout frame;
        public ScrollView scrollView;
        int league = -1;
        ArrayList<String> clubStrings = new ArrayList<>();
        ArrayList<Integer> clubIds = new ArrayList<>();
        public ArrayList<Drawable> drawables = new ArrayList<>();
        /**
         * club is the committed club id, where -1 means ANY. fullHeight is the parent's offered
         * height, used as the minimum height in onMeasure.
         */
        int w, h, club = -1, on = -1, perRow, fullHeight;
        PlayerDatabase pd;
        boolean landscape;

        public ClubSelector(Context context) {super(context);}
        public ClubSelector(Context context, AttributeSet attr) {
            super(context, attr);
            TinyDB tinyDB = new TinyDB(mcontext);
            landscape = tinyDB.getSquadLandscape();
            pd = MyApplication.get25PlayersDb();
        }
        /**
         * Rebuilds all three parallel lists for league l. With -1 they stay empty and only a
         * re-layout is requested. Otherwise the clubs of that league that have players are sorted
         * by name and listed after an ANY entry.
         */
        public void set(int l)
        {
            league = l;

            clubIds.clear();
            clubStrings.clear();
            drawables.clear();
            if (league == -1) {
                requestLayout();
                return;
            }

            List<Integer> presentClubs = pd.playerDao().getAllClubsbyLeague(league);

            // The list is sorted in place with clubComparator, so every club id returned must have
            // a name in clubHash.
            Collections.sort(presentClubs, clubComparator);


            clubIds.add(-1);
            clubStrings.add("ANY");
            drawables.add(ContextCompat.getDrawable(mcontext, R.drawable.club_img));
            int i = 1;
            // i equals the index of the drawable being added, and it is passed to getBadgeImg with
            // this view.
            for (int key : presentClubs ) {

                    clubIds.add(key);
                    clubStrings.add(ClubsAndLeagues.clubHash.get(key));
                    Drawable d = MyApplication.getBadgeImg(key, this, i);
                    drawables.add(d);
                    i++;

            }
            // The club count changes the grid height, so a new measure pass is needed before the
            // next draw.
            requestLayout();
        }
        public void show(){
            scrollView.scrollTo(0,0);
            frame.setVisibility(VISIBLE);
            scrollView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
        public void hide(){
            frame.setVisibility(INVISIBLE);
            scrollView.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);

            // Copies only the club id into the parameter view. The league bookkeeping lives in
            // LeagueSelector.hide.
            clubParameterView.club = club;
            clubParameterView.invalidate();
        }
        protected void onDraw(Canvas canvas) {

            paint.setColor(gray2);
            canvas.drawRect(0,0,mwidth, mheight, paint);

            for (int i = 0; i < clubIds.size(); i++) {

                paint.setColor(gray0);
                paint.setStrokeWidth(dp);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect((i % perRow) * w, (i / perRow) * h, (i % perRow) * w + w , (i / perRow) * h + h, paint);
                paint.setStyle(Paint.Style.FILL);

                Drawable icon;
                icon = drawables.get(i);

                float aspect = (float) icon.getIntrinsicHeight() / (float) icon.getIntrinsicWidth();
                int iW = w * 2 / 3;
                icon.setBounds((i % perRow) * w + w / 2 - iW / 2, (int) ((i / perRow) * h + h * 9 / 20 - iW * aspect / 2), (i % perRow) * w + w / 2 + iW / 2, (int) ((i / perRow) * h + h * 9 / 20 + iW * aspect / 2));
                icon.draw(canvas);
                paint.setTextSize(h / 9);
                paint.setTypeface(font25_medium);
                paint.setColor(on == i || club == clubIds.get(i) ? green6 : white);
                canvas.drawText(clubStrings.get(i), (i % perRow) * w + w / 2 - paint.measureText(clubStrings.get(i)) / 2, (i / perRow) * h + h * 9 / 10, paint);

            }
            paint.setColor(green6);
            paint.setStyle(Paint.Style.STROKE);
            if (on != -1) canvas.drawRect((on % perRow) * w, (on / perRow) * h, (on % perRow) * w + w, (on / perRow) * h + h, paint);
            for (int i = 0; i < clubIds.size(); i++) {
                if (club == clubIds.get(i)) {
                    canvas.drawRect((i % perRow) * w, (i / perRow) * h, (i % perRow) * w + w, (i / perRow) * h + h, paint);
                    break;
                }
            }
            paint.setStyle(Paint.Style.FILL);


        }
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < clubIds.size(); i++) {
                    if (x > (i % perRow) * w && y > (i / perRow) * h && x < (i % perRow) * w + w && y < (i / perRow) * h + h) {
                        on = i;
                        invalidate();
                        break;
                    }
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                on = -1;
                invalidate();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release inside the pressed cell commits that club. clubIds[0] is -1, so
                // choosing ANY clears the club filter.
                if (on != -1 && x > (on % perRow) * w && y > (on / perRow) * h && x < (on % perRow) * w + w && y < (on / perRow) * h + h) {
                    club = clubIds.get(on);
                    on = -1;
                    invalidate();
                    hide();
                    return true;
                } else if (on != -1) {
                    on = -1;
                    invalidate();
                    hide();
                }

            }


            return true;
        }
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            fullHeight = MeasureSpec.getSize(heightMeasureSpec);



            perRow = landscape ? 8 : 4;
            w = mwidth / perRow ;
            h = w ;

            // Rounded-up rows times the cell size, raised to the parent's height. With no league
            // set the list is empty, so the height is exactly fullHeight.
            mheight = h * ((clubIds.size() + (perRow - 1)) / perRow);
            mheight = Math.max(mheight, fullHeight);
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Grid picker for one nation. hide writes the committed id into the nation parameter view.
     */
    public static class NationSelector extends BasicView{
        public SearchParameterView.NationParameterView nationParameterView;
        public FrameLayout frame;
        public ScrollView scrollView;
        ArrayList<String> nationStrings = new ArrayList<>();
        ArrayList<Integer> nationIds = new ArrayList<>();
        public ArrayList<Drawable> drawables = new ArrayList<>();
        /**
         * These ids are listed right after ANY, in this order, and are added without checking the
         * database.
         */
        int[] topNations = {14,21,45,18,54,52,27,34,38,7};
        int nation = -1, w, h, on = -1, perRow;
        PlayerDatabase pd;
        boolean landscape;

        public NationSelector(Context context) {super(context);}
        public NationSelector(Context context, AttributeSet attr) {
            super(context, attr);
           TinyDB tinyDB = new TinyDB(mcontext);
           landscape = tinyDB.getSquadLandscape();
            pd = MyApplication.get25PlayersDb();
            // The nations that have players are sorted by name with nationComparator before they
            // are appended.
            List<Integer> presentNations = pd.playerDao().getAllNations();

            Collections.sort(presentNations, nationComparator);


            nationIds.add(-1);
            nationStrings.add("ANY");
            drawables.add(ContextCompat.getDrawable(mcontext, R.drawable.nation_img));

            // the most common nations come first, the rest follow alphabetically
            for (int element : topNations) {
                nationIds.add(element);
                nationStrings.add(ClubsAndLeagues.nationHash.get(element));
                drawables.add(ContextCompat.getDrawable(mcontext, getResources().getIdentifier("flag_" + element, "drawable", mcontext.getPackageName())));
            }

            // Skips any nation already added from topNations, so no id appears twice. Flags are
            // looked up as drawable "flag_" followed by the id.
            for (int key : presentNations) {
                if (!nationIds.contains(key)) {
                    nationIds.add(key);
                    nationStrings.add(ClubsAndLeagues.nationHash.get(key));
                    drawables.add(ContextCompat.getDrawable(mcontext, getResources().getIdentifier("flag_" + key, "drawable", mcontext.getPackageName())));
                }
            }


        }
        public void show(){
            scrollView.scrollTo(0,0);
            frame.setVisibility(VISIBLE);
            scrollView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
        public void hide(){
            frame.setVisibility(INVISIBLE);
            scrollView.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);

            nationParameterView.nation = nation;
            nationParameterView.invalidate();
        }
        protected void onDraw(Canvas canvas) {

            paint.setColor(gray2);
            canvas.drawRect(0,0,mwidth, mheight, paint);

            for (int i = 0; i < nationIds.size(); i++) {

                paint.setColor(gray0);
                paint.setStrokeWidth(dp);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect((i % perRow) * w, (i / perRow) * h, (i % perRow) * w + w , (i / perRow) * h + h, paint);
                paint.setStyle(Paint.Style.FILL);

                Drawable icon;
                icon = drawables.get(i);
                float aspect = (float) icon.getIntrinsicHeight() / (float) icon.getIntrinsicWidth();
                int iW = w * 2 / 3;
                icon.setBounds((i % perRow) * w + w / 2 - iW / 2, (int) ((i / perRow) * h + h * 9 / 20 - iW * aspect / 2), (i % perRow) * w + w / 2 + iW / 2, (int) ((i / perRow) * h + h * 9 / 20 + iW * aspect / 2));
                icon.draw(canvas);
                paint.setTextSize(h / 9);
                paint.setTypeface(font25_medium);
                paint.setColor(on == i || nation == nationIds.get(i) ? green6 : white);
                canvas.drawText(nationStrings.get(i), (i % perRow) * w + w / 2 - paint.measureText(nationStrings.get(i)) / 2, (i / perRow) * h + h * 9 / 10, paint);

            }
            paint.setColor(green6);
            paint.setStyle(Paint.Style.STROKE);
            if (on != -1) canvas.drawRect((on % perRow) * w, (on / perRow) * h, (on % perRow) * w + w, (on / perRow) * h + h, paint);
            for (int i = 0; i < nationIds.size(); i++) {
                if (nation == nationIds.get(i)) {
                    canvas.drawRect((i % perRow) * w, (i / perRow) * h, (i % perRow) * w + w, (i / perRow) * h + h, paint);
                    break;
                }
            }
            paint.setStyle(Paint.Style.FILL);


        }
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < nationIds.size(); i++) {
                    if (x > (i % perRow) * w && y > (i / perRow) * h && x < (i % perRow) * w + w && y < (i / perRow) * h + h) {
                        on = i;
                        invalidate();
                        break;
                    }
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                on = -1;
                invalidate();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release inside the pressed cell commits that nation, and ANY (-1) clears the
                // filter.
                if (on != -1 && x > (on % perRow) * w && y > (on / perRow) * h && x < (on % perRow) * w + w && y < (on / perRow) * h + h) {
                    nation = nationIds.get(on);
                    on = -1;
                    invalidate();
                    hide();
                    return true;
                } else if (on != -1) {
                    on = -1;
                    invalidate();
                    hide();
                }

            }


            return true;
        }
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);

            perRow = landscape ? 8 : 4;
            w = mwidth / perRow ;
            h = w ;

            // Height is the row count rounded up times the cell size. Unlike the card type and
            // club pickers, there is no minimum of the parent's height.
            mheight = h * ((nationIds.size() + (perRow - 1)) / perRow);

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Runs the search and controls whether the search and filter panels are shown. Its flags and
     * links choose the context, and that context decides which rows performSearch keeps or adds
     * and what a tap in the results does.
     */
    public static class SearchButton extends NicotomButton{
        public SearchParameterView.CardTypeParameterView cardTypeParameterView;
        public SearchParameterView.ClubParameterView clubParameterView;
        public MyCardsActivity.EvolutionButton evolutionButton;
        public LinearLayout filterLayout;
        public SearchParameterView.LeagueParameterView leagueParameterView;
        public SearchParameterView.NationParameterView nationParameterView;
        public SearchParameterView.PositionParameterView positionParameterView;
        public LinearLayout searchLayout;
        public SearchResultsView searchResultsView;
        public SearchParameterView.SortParameterView sortParameterView;
        public SquadView squadView;
        public WishlistAndTradePileActivity.TradePileFragment tradePileFragment;
        public WishlistAndTradePileActivity.WishlistFragment wishlistFragment;
        /**
         * Context flags read by performSearch and SearchResultsView. searchOpen and filtersOpen
         * track the panel state set by the show and hide methods.
         */
        public boolean wishListBoolean = false, tradePileBoolean = false, evoBoolean = false, sbc = false, searchOpen = false, filtersOpen = false;
        /**
         * Upper caps on rating and rating1 to rating6. A row above any one cap is dropped, and the
         * default of 99 keeps every row with ratings up to 99.
         */
        public int maxRating = 99, maxRating1 = 99, maxRating2 = 99, maxRating3 = 99, maxRating4 = 99, maxRating5 = 99, maxRating6 = 99;
        PlayerDatabase pd;
        TinyDB tinyDB;
        boolean landscape;

        public SearchButton(Context context) {super(context);}
        public SearchButton(Context context, AttributeSet attr) {
            super(context, attr);
            pd = MyApplication.get25PlayersDb();
            tinyDB = new TinyDB(mcontext);
            landscape = tinyDB.getSquadLandscape();
        }

        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);
            paint.setColor(black);
            // Black fill at alpha 180, then the grid image at alpha 50, then the divider and the
            // border.
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth, mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas, black);
            drawBorder(canvas);

            paint.setTypeface(font25_bold);
            int iconSize;
            // In landscape the text and icon are a third of the height, otherwise half. The label
            // starts 2/50 of the width from the left, and the icon is centred at 4/5 of the width.
            if (landscape) {
                paint.setTextSize(mheight / 3);
                iconSize = mheight / 3;
            }
            else {
                paint.setTextSize(mheight / 2);
                iconSize = mheight / 2;
            }
            paint.setColor(white);
            canvas.drawText("Search", mwidth * 2 / 50, mheight / 2 + paint.getTextSize() / 3, paint);

            Drawable searchIcon = ContextCompat.getDrawable(mcontext, R.drawable.search);
            searchIcon.setColorFilter(white, PorterDuff.Mode.MULTIPLY);
            searchIcon.setBounds(mwidth * 4 / 5 - iconSize / 2, mheight / 2 - iconSize / 2, mwidth * 4 / 5 + iconSize / 2, mheight / 2 + iconSize / 2);
            searchIcon.draw(canvas);

            canvas.restore();
        }

        /**
         * Reads every filter from the linked parameter views, which hold only what each picker
         * copied on its last hide. After filtering and adding extra cards it sorts the list and
         * replaces the results view's data. The search rows are removed in place, so the index is
         * stepped back after each remove to avoid skipping the next row.
         */
        public void performSearch(){
            ArrayList<Object> transferList = tinyDB.getTransferList();
            ArrayList<Integer> tradeWishlist = tinyDB.getTradeWishlist();
            ArrayList<Integer> ntChampsCards = tinyDB.getNTChampsCards();
            ArrayList<Integer> arenaCards = tinyDB.getArenaCards();
            ArrayList<PlayerEntity> evoCards = tinyDB.getEvoCards();
            ArrayList<PlayerEntity> finishedEvoCards = tinyDB.getFinishedEvoCards();

            // loadPage compares its argument with page, so the page has to be back at 0 before the
            // five pages are loaded below.
            searchResultsView.page = 0;
            List<PlayerEntity> list = pd.playerDao().fullSearch(leagueParameterView.league, clubParameterView.club, nationParameterView.nation, positionParameterView.positions, cardTypeParameterView.cardType);
            ArrayList<Integer> myClubPlayers = tinyDB.getMyClubPlayers();

            // drop results above the rating caps or not usable in the current context
            for (int i = 0; i < list.size(); i++) {
                PlayerEntity entity = list.get(i);
                // Example with maxRating 85 and the other caps at 99: a row with rating 86 is
                // dropped, whatever its other ratings are.
                if (entity.rating > maxRating || entity.rating1 > maxRating1 || entity.rating2 > maxRating2 || entity.rating3 > maxRating3
                        || entity.rating4 > maxRating4 || entity.rating5 > maxRating5 || entity.rating6 > maxRating6) {
                    list.remove(i);
                    i--;
                    continue;
                }
                // In SBC, wishlist or trade pile contexts, rows with a positive sbcSquads are
                // excluded.
                if ((sbc || wishListBoolean || tradePileBoolean) && entity.sbcSquads > 0) {
                    list.remove(i);
                    i--;
                    continue;
                }
                // In evolution, trade pile or squad contexts, only ids in the stored club player
                // list are kept.
                if ((evoBoolean || tradePileBoolean || squadView != null) && !myClubPlayers.contains(entity.id)) {
                    list.remove(i);
                    i--;
                    continue;
                }
                // In a squad context, removes a row whose id matches a player already in the
                // squad.
                if (squadView != null) {
                    for (Player player : squadView.squad) {
                        if (player != null && Objects.equals(player.id, entity.id)) {
                            list.remove(i);
                            i--;
                            break;
                        }
                    }
                }
                // In the trade pile context, removes rows already on the transfer list, matched by
                // id.
                if (tradePileBoolean) {
                    for (Object item : transferList) {
                        if (((TransferListActivity.TransferItem) item).id == entity.id.intValue()) {
                            list.remove(i);
                            i--;
                            break;
                        }
                    }
                }
                if (wishListBoolean) {
                    for (Integer id : tradeWishlist) {
                        if (Objects.equals(id, entity.id)) {
                            list.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }

            // Only in a squad context outside SBC, extra cards from three stored lists are
            // appended after the filter loop. The rating caps and ownership checks above do not
            // apply to them, so each one is matched against league, club, nation, card type and
            // position by hand.
            if (squadView != null && !sbc) {
                for (int i = 0; i < ntChampsCards.size(); i++) {
                    PlayerEntity entity = pd.playerDao().findByID(ntChampsCards.get(i));
                    // The card type is replaced before matching, so these cards pass the card type
                    // filter only when it is ANY or exactly this string.
                    entity.cardType = "fut25 gold ntchamps";
                    // The position test passes when the primary or any of the three alternative
                    // positions is in the chosen list, or when the label is "ANY".
                    if ((leagueParameterView.league == -1 || leagueParameterView.league == entity.league)
                            && (clubParameterView.club == -1 || clubParameterView.club == entity.club)
                            && (nationParameterView.nation == -1 || nationParameterView.nation == entity.nation)
                            && (cardTypeParameterView.cardType.equals("ANY") || cardTypeParameterView.cardType.equals(entity.cardType))
                            && (Arrays.asList(positionParameterView.positions).contains(entity.position)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition1)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition2)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition3)
                            || positionParameterView.position.equals("ANY"))) {
                        list.add(entity);
                    }
                }
                for (PlayerEntity entity : evoCards) {
                    if ((leagueParameterView.league == -1 || leagueParameterView.league == entity.league)
                            && (clubParameterView.club == -1 || clubParameterView.club == entity.club)
                            && (nationParameterView.nation == -1 || nationParameterView.nation == entity.nation)
                            && (cardTypeParameterView.cardType.equals("ANY") || cardTypeParameterView.cardType.equals(entity.cardType))
                            && (Arrays.asList(positionParameterView.positions).contains(entity.position)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition1)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition2)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition3)
                            || positionParameterView.position.equals("ANY"))) {
                        list.add(entity);
                    }
                }
                for (int i = 0; i < arenaCards.size(); i++) {
                    PlayerEntity entity = pd.playerDao().findByID(arenaCards.get(i));
                    // Each arena card is looked up by id and passed through Player.setEntArenaCard
                    // before the same match test.
                    Player.setEntArenaCard(entity);
                    if ((leagueParameterView.league == -1 || leagueParameterView.league == entity.league)
                            && (clubParameterView.club == -1 || clubParameterView.club == entity.club)
                            && (nationParameterView.nation == -1 || nationParameterView.nation == entity.nation)
                            && (cardTypeParameterView.cardType.equals("ANY") || cardTypeParameterView.cardType.equals(entity.cardType))
                            && (Arrays.asList(positionParameterView.positions).contains(entity.position)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition1)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition2)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition3)
                            || positionParameterView.position.equals("ANY"))) {
                        list.add(entity);
                    }
                }
            }
            // In the evolution context, finished evolution cards are appended when they match the
            // filters.
            if (evoBoolean) {
                for (PlayerEntity entity : finishedEvoCards) {
                    if ((leagueParameterView.league == -1 || leagueParameterView.league == entity.league)
                            && (clubParameterView.club == -1 || clubParameterView.club == entity.club)
                            && (nationParameterView.nation == -1 || nationParameterView.nation == entity.nation)
                            && (cardTypeParameterView.cardType.equals("ANY") || cardTypeParameterView.cardType.equals(entity.cardType))
                            && (Arrays.asList(positionParameterView.positions).contains(entity.position)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition1)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition2)
                            || Arrays.asList(positionParameterView.positions).contains(entity.altPosition3)
                            || positionParameterView.position.equals("ANY"))) {
                        list.add(entity);
                    }
                }
            }

            // Sort types 0 and 1 use the entity comparators. Types 2 and 3 order by index in the
            // club player list, highest first for 2 and lowest first for 3. Ids not in that list
            // get index -1 and so sort as if added before all others.
            if (sortParameterView.sortType == 0) Collections.sort(list, PlayerEntity.playerComparator);
            else if (sortParameterView.sortType == 1) Collections.sort(list, PlayerEntity.playerComparatorReverse);
            else if (sortParameterView.sortType == 2) Collections.sort(list, (entity1, entity2) -> myClubPlayers.indexOf(entity2.id) - myClubPlayers.indexOf(entity1.id));
            else if (sortParameterView.sortType == 3) Collections.sort(list, (entity1, entity2) -> myClubPlayers.indexOf(entity1.id) - myClubPlayers.indexOf(entity2.id));

            searchResultsView.results = list;
            // Fills the five-page window: pages -2 and -1 become null padding and pages 0 to 2 are
            // appended in order. Example with 16 per page and 20 results: entries 32 to 47 hold
            // results 0 to 15, 48 to 51 hold results 16 to 19, and the rest are null.
            searchResultsView.resultsPlayers.clear();
            searchResultsView.positions = Arrays.asList(positionParameterView.positions);
            searchResultsView.loadPage(-2);
            searchResultsView.loadPage(-1);
            searchResultsView.loadPage(0);
            searchResultsView.loadPage(1);
            searchResultsView.loadPage(2);
            searchResultsView.invalidate();
        }

        /**
         * Runs the search on the release of a press that started here, and closes the filter
         * panel. The button redraws in its released state.
         */
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && down) {
                down = false;
                performSearch();
                hideFilters();
                invalidate();
            }
            return true;
        }

        /**
         * Loads results before showing the panel. The filter panel is placed one panel height
         * above the search layout's top, out of view.
         */
        public void showSearch(){
            performSearch();
            searchLayout.setVisibility(VISIBLE);
            filterLayout.setY(searchLayout.getTop() - searchLayout.getHeight());
            searchOpen = true;
        }

        /**
         * Also resets both open flags and parks the filter panel above the search layout, so the
         * next showSearch starts with filters closed.
         */
        public void hideSearch(){
            searchLayout.setVisibility(INVISIBLE);
            filterLayout.setY(searchLayout.getTop() - searchLayout.getHeight());
            searchOpen = false;
            filtersOpen = false;
            if (squadView != null) squadView.setVisibility(VISIBLE);
        }

        /**
         * Slides the filter panel down onto the search layout over 200 ms. hideFilters slides it
         * back to one panel height above it.
         */
        public void showFilters(){
            filterLayout.animate().y(searchLayout.getTop()).setDuration(200);
            filtersOpen = true;
        }

        public void hideFilters(){
            filterLayout.animate().y(searchLayout.getTop() - searchLayout.getHeight()).setDuration(200);
            filtersOpen = false;
        }

        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // In landscape the width comes from the height. For example, a height of 110 gives 200
            // px plus 10 dp.
            if (landscape) {
                mheight = MeasureSpec.getSize(heightMeasureSpec);
                mwidth = (int) (1.8181819f * mheight + dp * 10);
                super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
            }
            else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Hands three fifths of the width to setPathDivide.
            setPathDivide(mwidth * 3 / 5);
        }
    }

    /**
     * Paged grid of result cards with horizontal swipe paging. resultsPlayers keeps five pages of
     * Player objects around the current page, and a tap acts on the tapped player according to the
     * linked squad and the search button's flags.
     */
    public static class SearchResultsView extends BasicView{

        public SquadView squad;
        public SearchButton searchButton;
        /**
         * Always five times perPage entries after a search, with the current page at offset 2 *
         * perPage. Slots before the first result or past the last one are null.
         */
        List<Player> resultsPlayers = new ArrayList<>();
        /**
         * playerOn is an index into resultsPlayers. dragX and dragY are the latest touch point and
         * downX and downY where the gesture started. scrollAmount is the horizontal page offset in
         * pixels, positive when dragging toward the previous page.
         */
        int playerOn = -1, cardH, cardW, page = 0, perPage = 10, dy, dragY, dragX, downX, downY, xDim = 5, yDim = 2, scrollAmount;
        boolean moved, landscape = true;
        List<PlayerEntity> results;
        List<String> positions;
        TinyDB tinyDB;
        /**
         * Touches are ignored while this animator runs, so a page change finishes before the next
         * gesture.
         */
        ValueAnimator scrollAnimator = new ValueAnimator();


        public SearchResultsView(Context context) {super(context);}
        public SearchResultsView(Context context, AttributeSet attr) {
            super(context,attr);
            cardH = 0;
            tinyDB = new TinyDB(mcontext);
            Player.setResources(this);
            landscape =tinyDB.getSquadLandscape();


        }

        /**
         * Switches between 7×2 cards per page in landscape and 4×4 otherwise. The window has to be
         * rebuilt after a change, since perPage sets its block size.
         */
        public void setLandscape (boolean l){
            landscape = l;

            if (landscape) {
                xDim =  7;
                yDim =  2;
            }
            else {
                xDim = 4;
                yDim = 4;
            }
            perPage = xDim * yDim;

        }

        // resultsPlayers holds five pages around the current one; the current page starts at perPage * 2
        @SuppressLint("ClickableViewAccessibility")
        public void loadPage(int i) {

            // For a page before the current one, result indices are walked downward and each is
            // inserted at the front, so the block ends up in ascending order before the existing
            // entries. Negative indices insert null.
            if (i < page) {
                for (int j = (i + 1) * perPage - 1; j > perPage * i - 1; j--) {
                    if (j < 0) resultsPlayers.add(0, null);
                    else {
                        Player p = new Player(results.get(j));
                        setPlayerPosition(p);
                        resultsPlayers.add(0, p);

                    }

                }
            }
            // For the current page or a later one, result indices are appended in ascending order,
            // and indices at or past the end of results become null.
            if (i >= page) {
                for (int j = perPage * i; j < (i + 1) * perPage; j++) {
                    if (j >= results.size()) resultsPlayers.add(null);
                    else {
                        Player p = new Player(results.get(j));
                        setPlayerPosition(p);
                        resultsPlayers.add(p);
                    }
                }
            }
        }
        /**
         * Drops one page block from the front (for a page before the current one) or from the back
         * (for a later page), cancelling face loads of removed players. The page-change listeners
         * call it right after page changes, so the window stays five pages long.
         */
        public void removePage(int i){
            if (i < page){
                for (int j = 0; j < perPage; j++) {
                    if(resultsPlayers.get(0) != null) resultsPlayers.get(0).cancelFaceLoad();
                    resultsPlayers.remove(0);
                }
            }
            if (i > page){
                for (int j = 0; j < perPage; j++) {
                    if(resultsPlayers.get(resultsPlayers.size() - 1) != null) resultsPlayers.get(resultsPlayers.size() - 1).cancelFaceLoad();
                    resultsPlayers.remove(resultsPlayers.size() - 1);
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // With no results only the localized "no results" text is drawn, centred.
            if (results.size() == 0){
                paint.setTextSize(mheight / 14);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.NoResults), mwidth / 2 - paint.measureText(getContext().getString(R.string.NoResults)) / 2, mheight / 2 + paint.getTextSize() / 3, paint);
                return;
            }

            // Draws the current block. Nulls appear only after the last result, so the loop can
            // stop at the first one. Because 2 * perPage is a multiple of xDim, i % xDim is the
            // column and (i / xDim) % yDim the row within the page.
            for (int i = perPage * 2; i < perPage * 3; i++) {
                if (resultsPlayers.get(i) == null) break;
                // Example with 7×2 (perPage 14): i = 30 is the third card of the current page,
                // drawn in column 2 of row 0, shifted by scrollAmount.
                resultsPlayers.get(i).drawBigCard(mcontext,canvas, true, cardW, cardH, (i % xDim) * cardW + scrollAmount, dy + ((i / xDim) % yDim) * cardH);
                if (playerOn == i) Player.drawBigSelector(canvas, cardW, cardH, (i % xDim) * cardW + scrollAmount, dy + ((i / xDim) % yDim) * cardH);
            }

            // While dragging left, the next page is drawn one view width to the right, and the
            // page after it two widths to the right once the drag passes a full width.
            if (scrollAmount < 0) for (int i = perPage * 3; i < perPage * 4; i++){
                if (resultsPlayers.get(i) == null) break;
                resultsPlayers.get(i).drawBigCard(mcontext, canvas, true,cardW, cardH, (i % xDim) * cardW + scrollAmount + mwidth, dy + ((i / xDim) % yDim) * cardH);
            }

            if (scrollAmount < -mwidth) for (int i = perPage * 4; i < perPage * 5; i++){
                if (resultsPlayers.get(i) == null) break;
                resultsPlayers.get(i).drawBigCard(mcontext, canvas, true, cardW, cardH,(i % xDim) * cardW + scrollAmount  + 2* mwidth, dy + ((i / xDim) % yDim) * cardH);
            }

            // A positive scrollAmount only occurs when page > 0, so the previous page block is
            // full and needs no null check.
            if (scrollAmount > 0) for (int i = perPage; i < perPage * 2; i++){
                resultsPlayers.get(i).drawBigCard(mcontext, canvas, true, cardW, cardH,(i % xDim) * cardW + scrollAmount - mwidth, dy + ((i / xDim) % yDim) * cardH);
            }

            if (scrollAmount > mwidth) for (int i = 0; i < perPage; i++){
                resultsPlayers.get(i).drawBigCard(mcontext, canvas,true, cardW, cardH, (i % xDim) * cardW + scrollAmount - 2 * mwidth, dy + ((i / xDim) % yDim) * cardH);
            }

            // In portrait the page number is drawn below the 4-row grid, at 2 * dy + 4 card
            // heights.
            if (!landscape){
                paint.setColor(white);
                paint.setTypeface(font25_medium);
                paint.setTextSize(mheight / 30);
                canvas.drawText("PAGE " + (page + 1), mwidth / 2 - paint.measureText("PAGE " + (page + 1)) / 2, 2 * dy + cardH * 4 + paint.getTextSize(), paint);
            }
        }
        /**
         * Leaves usedPosition unchanged when the filter is ANY or includes the primary position.
         * Otherwise it takes the first alternative position that is in the filter.
         */
        public void setPlayerPosition(Player p)
        {
                if (positions.contains("ANY") || positions.contains(p.position)) return;
                if (positions.contains(p.altPosition1)) p.usedPosition = p.altPosition1;
                else if (positions.contains(p.altPosition2)) p.usedPosition = p.altPosition2;
                else if (positions.contains(p.altPosition3)) p.usedPosition = p.altPosition3;
        }
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false while a page animation runs leaves the gesture unconsumed.
            if(scrollAnimator.isRunning()) return false;
            dragX = (int)event.getX();
            dragY = (int)event.getY();

            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    downX = dragX;
                    downY = dragY;
                    // Marks the tapped cell of the current page as pressed, stored as an index
                    // into resultsPlayers. A press outside every cell clears the mark.
                    for (int i = 0; i < perPage; i++) {
                        if (dragX > (i % xDim) * cardW && dragX < (i % xDim + 1) * cardW && dragY > dy + (i / xDim) * cardH  && dragY < dy + (i / xDim + 1 ) * cardH) {
                            playerOn = i + perPage * 2;
                            invalidate();
                            return true;
                        }

                    }
                    playerOn = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // downX and downY are reset to 0 after a release, so a MOVE arriving without a
                    // fresh DOWN takes its first point as the start.
                    if(downX == 0) downX = dragX;
                    if(downY == 0) downY = dragY;

                    // A horizontal drag beyond 1% of the width counts as movement and cancels the
                    // tap. Dragging right scrolls only past page 0, and dragging left only when
                    // results go past the current page.
                    if (dragX - downX > mwidth / 100){
                        if (page > 0) scrollAmount = dragX - downX;

                        moved = true;
                        playerOn = -1;
                        invalidate();
                    }
                    else if (dragX - downX < -mwidth / 100 && results.size() > (page + 1)*perPage){
                        if (results.size() > (page + 1)*perPage) scrollAmount = dragX - downX;

                        moved = true;
                        playerOn = -1;
                        invalidate();
                    }
                    else
                    {
                        // Vertical movement beyond the same 1% threshold also cancels the tap,
                        // without scrolling.
                        if (Math.abs(dragY - downY) > mwidth / 100) {
                            moved = true;
                            playerOn = -1;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing after dragging right by at least a quarter of the width animates
                    // to a full width and steps back one page. Duration scales with the distance
                    // left: with a width of 1000 and an offset of 400 it runs 500 - 200 = 300 ms.
                    if (scrollAmount >= mwidth / 4 && page > 0 && scrollAmount < mwidth) {
                        playerOn = -1;
                        downX = 0;
                        scrollAnimator = ValueAnimator.ofInt(scrollAmount,mwidth);
                        scrollAnimator.setDuration(500 - (long)scrollAmount * 500 / mwidth);
                        scrollAnimator.addUpdateListener(animation->{
                            scrollAmount = (int) animation.getAnimatedValue();
                            invalidate();
                        });
                        scrollAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // After the animation the window shifts: the block three pages
                                // ahead is dropped from the end and the block two pages behind is
                                // prepended, which keeps the current page at offset 2 * perPage.
                                page--;
                                scrollAmount = 0;
                                removePage(page + 3);
                                loadPage(page - 2);
                                invalidate();
                            }
                        });
                        scrollAnimator.start();

                    }
                    // A shorter right drag springs back to 0 in time proportional to the offset,
                    // for example 200 px of 1000 takes 100 ms.
                    if (scrollAmount < mwidth / 4 && scrollAmount > 0) {
                        playerOn = -1;
                        downX = 0;
                       scrollAnimator = ValueAnimator.ofInt(scrollAmount,0);
                       scrollAnimator.setDuration((long)scrollAmount * 500 / mwidth);
                       scrollAnimator.addUpdateListener(animation->{
                           scrollAmount = (int) animation.getAnimatedValue();
                           invalidate();
                       });
                       scrollAnimator.addListener(new AnimatorListenerAdapter() {
                           @Override
                           public void onAnimationEnd(Animator animation) {
                               scrollAmount = 0;
                               invalidate();
                           }
                       });
                        scrollAnimator.start();

                    }

                    // Dragging left past a quarter of the width advances a page. Duration is 500
                    // ms plus the negative offset's share, so -400 of 1000 gives 300 ms.
                    if (scrollAmount <= -mwidth / 4 && scrollAmount > -mwidth && results.size() > (page + 1)*perPage) {
                        playerOn = -1;
                        downX = 0;
                        scrollAnimator = ValueAnimator.ofInt(scrollAmount,-mwidth);
                        scrollAnimator.setDuration((long)scrollAmount * 500 / mwidth  + 500);
                        scrollAnimator.addUpdateListener(animation->{
                            scrollAmount = (int) animation.getAnimatedValue();
                            invalidate();
                        });
                        scrollAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Drops the oldest block from the front and appends the block two
                                // pages ahead, keeping five pages in the window.
                                page++;
                                scrollAmount = 0;
                                removePage(page - 3);
                                loadPage(page + 2);
                                invalidate();
                            }
                        });
                        scrollAnimator.start();


                    }
                    // A short left drag springs back, with the offset negated so the duration is
                    // positive.
                    if (scrollAmount > -mwidth / 4 && scrollAmount < 0) {
                        playerOn = -1;
                        downX = 0;
                        scrollAnimator = ValueAnimator.ofInt(scrollAmount,0);
                        scrollAnimator.setDuration((long)-scrollAmount * 500 / mwidth);
                        scrollAnimator.addUpdateListener(animation->{
                            scrollAmount = (int) animation.getAnimatedValue();
                            invalidate();
                        });
                        scrollAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                scrollAmount = 0;
                                invalidate();
                            }
                        });
                        scrollAnimator.start();


                    }

                    // A release with no scroll and no movement is a tap. The cell under the finger
                    // maps to result page * perPage + i and to window entry 2 * perPage + i, which
                    // hold the same player.
                    if(scrollAmount == 0 && !moved) {
                        playerOn = -1;
                        downX = 0;
                        downY = 0;
                        invalidate();

                        for (int i = 0; i < perPage; i++) {
                            if (dragX > (i % xDim) * cardW && dragX < (i % xDim + 1) * cardW && dragY > dy + (i / xDim) * cardH && dragY < dy + (i / xDim + 1) * cardH) {
                                // A tap on an empty cell of the last page does nothing.
                                if (page * perPage + i >= results.size()) return true;
                                if (squad != null) {
                                    // Checks every squad slot from 0 to 22 by full name, so
                                    // another card of a player already in the squad is refused
                                    // with a toast.
                                    for (int j = 0; j < 23; j++) {
                                        if (squad.squad[j] != null && squad.squad[j].fullName.equals(results.get(page * perPage + i).fullName)) {
                                            Toast.makeText(mcontext, getContext().getString(R.string.squadalreadycontains), Toast.LENGTH_SHORT).show();
                                            playerOn = -1;
                                            invalidate();
                                            return true;
                                        }

                                    }
                                    // Puts the tapped player into the squad slot held in
                                    // squad.on1, then drops it from the window and closes the
                                    // search.
                                    squad.setSquadPosition(resultsPlayers.get(perPage * 2 + i), squad.on1, true);
                                    resultsPlayers.remove(perPage * 2 + i);
                                    searchButton.hideSearch();
                                }
                                if (searchButton.wishListBoolean){
                                    // The wishlist accepts the id only while it holds fewer than
                                    // 30 entries, and shows a toast when it is full.
                                    if (tinyDB.getTradeWishlist().size() < 30) {
                                        tinyDB.addToTradeWishlist(resultsPlayers.get(perPage * 2 + i).id);
                                        searchButton.wishlistFragment.updateList(true);
                                        resultsPlayers.remove(perPage * 2 + i);
                                        searchButton.hideSearch();
                                    }
                                    else Toast.makeText(mcontext, "YOUR WISHLIST IS FULL", Toast.LENGTH_SHORT).show();


                                }
                                if (searchButton.tradePileBoolean){
                                    // Adds the tapped player to the transfer list with 0 and true
                                    // as the extra arguments, then refreshes the trade pile list.
                                    tinyDB.addToTransferList(resultsPlayers.get(perPage * 2 + i).id,0,true);
                                    searchButton.tradePileFragment.updateList(true);
                                    resultsPlayers.remove(perPage * 2 + i);
                                    searchButton.hideSearch();
                                }
                                if (searchButton.evolutionButton != null){
                                    // Starts the linked evolution on the tapped entity and
                                    // refreshes every evolution button from its own evolution id.
                                    PlayerEntity player = results.get(page * perPage + i);
                                    tinyDB.startEvolution(searchButton.evolutionButton.evolutionObject, player);
                                    for (MyCardsActivity.EvolutionButton button : MyCardsActivity.EvolutionButton.buttons) {
                                        button.set(button.evolutionObject.id);
                                    }
                                    searchButton.hideSearch();

                                }

                                return true;
                            }

                        }
                        return true;
                    }

                    break;
            }

            return true;
        }
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Recomputes the grid shape on every measure, so the landscape flag set by
            // setSearchViews takes effect before any page is loaded.
            if (landscape){
                xDim =  7;
                yDim = 2;
            }
            else {
                xDim = 4;
                yDim = 4;
            }
            perPage = xDim * yDim;

            cardW = mwidth / xDim;
            // Cards keep a 187:261 width to height ratio. With a width of 1080 in portrait each
            // card is 270 wide and 261 * 270 / 187 = 376 tall.
            cardH = 261 * cardW / 187;

            // Spreads the leftover height. In landscape half goes above the grid, which centres
            // it. In portrait a quarter goes above, leaving room below for the page label. With a
            // height of 1800 and 376 px cards, dy = (1800 - 1504) / 4 = 74.
            dy = (int) ((mheight - cardH * yDim) / (landscape ? 2 : 4));

            
        }
    }





}
