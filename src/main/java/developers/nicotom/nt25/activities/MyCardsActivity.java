/*
 * Shows the player's card collection in three tabs: promo sets and leagues as grids of ring-shaped
 * progress tiles, and evolutions as a column of expandable rows. A tab runnable fills grid1 with
 * CollectionProgressButton tiles. Tapping a set or club tile loads its players into MyCardsView,
 * which draws a four-column card grid, and MyCardsViewHeader slides that list up; tapping a league
 * tile instead swaps in its clubs and turns MyCardsTabs into a title bar. Tapping a card opens
 * PlayerSelectView, whose actions setPlayerSelectView rebuilds after every change. Ownership comes
 * from TinyDB lists: CollectionProgressButton keeps static copies that onResume reloads, and
 * EvolutionButton keeps a static list of its rows that onDestroy clears.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.PlayerSearch;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.CardShineView;
import developers.nicotom.nt25.views.HeaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The fields keep the views looked up and linked in onCreate, so the tab runnables, onResume and
 * onBackPressed can reach them later.
 */
public class MyCardsActivity extends AppCompatActivity {
    MyCardsTabs tabs;
    MyCardsView myCardsView;
    GridLayout grid2;
    MyCardsViewHeader myCardsViewHeader;
    ScrollView evoScroll;
    LinearLayout evoLayout;
    PlayerSelectView playerSelectView;
    TinyDB tinyDB;
    PlayerSearch.SearchButton searchButton;
    HeaderView header;
    GridLayout grid1;

    @Override
    protected void onDestroy() {
        // buttons is static and outlives this activity. Emptying it stops a later screen from
        // re-setting or collapsing rows that belonged to this one, because the Make Active and
        // expand paths loop over every entry.
        EvolutionButton.buttons.clear();
        super.onDestroy();
    }

    /**
     * Runs on first show and on each return from another screen. The four static lists are
     * reloaded first because the recount below and every later tile set() read them.
     */
    protected void onResume() {
        super.onResume();
        TinyDB tinyDB = new TinyDB(this);
        // header.set() is the same call made after a sale adds coins, so changes made on other
        // screens show here too.
        header.set();
        CollectionProgressButton.ownedArray = tinyDB.getMyClubPlayers();
        CollectionProgressButton.ownedReds = tinyDB.getNTChampsCards();
        CollectionProgressButton.ownedPurples = tinyDB.getArenaCards();
        CollectionProgressButton.ownedEvos = tinyDB.getEvoCards();

        // playerSelectView.player is non-null once a card has been opened. The bounds check guards
        // on, which is -1 when no card is selected.
        if (playerSelectView.player != null && myCardsView.on >= 0 && myCardsView.on < myCardsView.results.size()) {
            // Rebuilt from the open card, so its NT Champs, arena or evo version is kept, and so
            // the detail view reflects ownership changes made elsewhere.
            myCardsView.setPlayerSelectView(myCardsView.results.get(myCardsView.on));
        }
        // Only the card at index on is re-checked here.
        if (myCardsView.results != null) {
            if (myCardsView.on >= 0 && myCardsView.on < myCardsView.results.size()) {
                Player p = myCardsView.results.get(myCardsView.on);

                // A card bought elsewhere while this screen was hidden: refresh it and its collection progress
                if (p.cardType.contains("concept") && CollectionProgressButton.ownedArray.contains(p.id)) {
                    // A fresh Player built from the reloaded entity no longer carries the concept
                    // type that MyCardsView.set gave the old object, so the grid draws it as
                    // owned. It is stored at the same index to keep results aligned with grid2's
                    // children.
                    p = new Player(CollectionProgressButton.pd.playerDao().findByID(p.id));
                    myCardsView.results.set(myCardsView.on, p);
                    myCardsView.invalidate();
                    // In the Promos and Leagues tabs grid1 holds only CollectionProgressButton
                    // tiles (the Evos tab empties it), so each child is cast and checked for the
                    // tile this card is counted in.
                    for (int i = 0; i < grid1.getChildCount(); i++) {
                        CollectionProgressButton b = (CollectionProgressButton) grid1.getChildAt(i);
                        // Club tiles count players per club and league, so the open league in
                        // tabs.leagueOn must also match the card's league. League tiles (type 1)
                        // are not recounted here.
                        if (b.type == 2 && b.num == p.club && tabs.leagueOn == p.league) {
                            List<PlayerEntity> entities = CollectionProgressButton.pd.playerDao().findByClubAndLeague(b.num, tabs.leagueOn);

                            // Same rule as CollectionProgressButton.set: an entity counts once if
                            // its id is in the club, NT Champs or arena list, or else if any
                            // stored evo entity has the same id. For example, 20 entities with 5
                            // owned give percentage 0.25 and a 90 degree arc.
                            b.total = entities.size();
                            b.owned = 0;
                            for (PlayerEntity entity : entities) {
                                if (CollectionProgressButton.ownedArray.contains(entity.id) || CollectionProgressButton.ownedReds.contains(entity.id) || CollectionProgressButton.ownedPurples.contains(entity.id)) {
                                    b.owned += 1;
                                } else {
                                    for (PlayerEntity evo : CollectionProgressButton.ownedEvos) {
                                        if (entity.id.equals(evo.id)) {
                                            b.owned += 1;
                                            break;
                                        }
                                    }
                                }
                            }
                            b.percentage = (float) b.owned / b.total;
                            b.invalidate();
                            // The return ends onResume at the first matching tile, so at most one
                            // tile is refreshed.
                            return;
                        } else if (b.type == 0 && b.num == p.set) {
                            // This recount repeats the club branch above, so a change to the
                            // ownership rule must be made in both and in
                            // CollectionProgressButton.set.
                            List<PlayerEntity> entities = CollectionProgressButton.pd.playerDao().findBySet(b.num);

                            b.total = entities.size();
                            b.owned = 0;
                            for (PlayerEntity entity : entities) {
                                if (CollectionProgressButton.ownedArray.contains(entity.id) || CollectionProgressButton.ownedReds.contains(entity.id) || CollectionProgressButton.ownedPurples.contains(entity.id)) {
                                    b.owned += 1;
                                } else {
                                    for (PlayerEntity evo : CollectionProgressButton.ownedEvos) {
                                        if (entity.id.equals(evo.id)) {
                                            b.owned += 1;
                                            break;
                                        }
                                    }
                                }
                            }
                            b.percentage = (float) b.owned / b.total;
                            b.invalidate();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up and links the views and stores one runnable per tab in tabs.runnables. It then
     * fills the Promos grid directly, because tabOn starts at 0 and no tab touch has run a
     * runnable yet.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cards);

        ActivityHeaderView title = findViewById(R.id.header_title);

        title.setText("My Cards");
        title.image = ContextCompat.getDrawable(this, R.drawable.card_white);
        header = findViewById(R.id.headerView);

        tinyDB = new TinyDB(this);
        tabs = findViewById(R.id.promoLeagueTabs);
        myCardsView = findViewById(R.id.myCardsView);
        // myCardsView needs the header so that a sale can call header.set().
        myCardsView.header = header;
        grid2 = findViewById(R.id.grid2);

        playerSelectView = findViewById(R.id.playerSelectView);
        LinearLayout l2 = findViewById(R.id.layout2);

        myCardsViewHeader = findViewById(R.id.myCardsViewHeader);
        // The sheet header scrolls this view to the top each time it is shown.
        myCardsViewHeader.scroll = findViewById(R.id.resultsScroll);
        // The tab runnables and league taps scroll the tile grid back to the top when they rebuild
        // it.
        tabs.resultsScroll = findViewById(R.id.gridScroll);
        // MyCardsView opens the selected card in this view and sets its buttons.
        myCardsView.playerSelectView = playerSelectView;
        playerSelectView.playerView = findViewById(R.id.bigCardView);
        playerSelectView.playerView.addShine();
        // grid2 holds one CardShineView per card, at the same index as the card in
        // MyCardsView.results.
        myCardsView.grid2 = grid2;
        // The header slides this layout up on show and down on hide.
        myCardsViewHeader.layout = l2;
        PlayerSearch.setSearchViews(this);
        searchButton = findViewById(R.id.searchButton);
        // Evolution rows copy the position, max rating and six max stats onto this button before
        // opening the search, so the position filter is switched off for the user.
        searchButton.evoBoolean = true;
        searchButton.positionParameterView.setEnabled(false);
        grid1 = findViewById(R.id.grid);

        evoScroll = findViewById(R.id.evoScroll);
        evoLayout = findViewById(R.id.evoLayout);

        // Evos tab: one button per evolution that has not been finished yet
        tabs.runnables[2] = () -> {
            // The Evos tab shows its rows in evoLayout inside evoScroll, so the tile grid is
            // emptied first. The Promos and Leagues runnables later hide evoScroll and empty
            // evoLayout again.
            grid1.removeAllViews();
            evoScroll.setVisibility(View.VISIBLE);

            // Each key of evolutionHash is an evolution id. Ids listed in getFinishedEvos get no
            // row.
            Set<Integer> ids = EvolutionObject.evolutionHash.keySet();
            ArrayList<Integer> evoIds = tinyDB.getFinishedEvos();

            // The static list is rebuilt to hold only this tab's rows, since Make Active and
            // expand loop over it.
            EvolutionButton.buttons.clear();
            int delay = 1;
            for (int id : ids) {
                if (!evoIds.contains(id)) {
                    // The zero height is not used: EvolutionButton.onMeasure sets its own exact
                    // size, mwidth/3 when collapsed or openHeight when expanded.
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                    EvolutionButton b = new EvolutionButton(this);

                    EvolutionButton.buttons.add(b);
                    // A row stays invisible until set(id) runs, which makes it visible and scales
                    // it up from 20%.
                    b.setVisibility(View.INVISIBLE);
                    b.searchButton = searchButton;
                    evoLayout.addView(b, p);
                    // delay counts only the rows added, so the rows appear one after another, 100,
                    // 200 and 300 ms after the tab opens.
                    b.postDelayed(() -> {
                        b.set(id);
                    }, delay * 100);
                    delay += 1;
                }
            }
        };
        // Promos tab: sets 0 and 1 are skipped
        tabs.runnables[0] = () -> {
            evoScroll.setVisibility(View.INVISIBLE);
            evoLayout.removeAllViews();
            grid1.removeAllViews();
            tabs.resultsScroll.scrollTo(0, 0);
            Set<Integer> sets = ListsAndArrays.setHash.keySet();
            // Reversing the list from Arrays.asList reverses its backing array in place. array
            // therefore holds the set keys in the reverse of the key set's iteration order.
            Integer[] array = sets.toArray(new Integer[0]);

            Collections.reverse(Arrays.asList(array));
            // x counts only the tiles added, so skipping keys 0 and 1 leaves no gap. For reversed
            // keys 5,4,3,2,1,0 the tiles for 5,4,3,2 get columns 0,1,2,3 and delays 0,40,80,120
            // ms.
            int x = 0;
            for (int i = 0; i < sets.size(); i++) {
                if (array[i] != 0 && array[i] != 1) {
                    // Only the column is given; rows are left to the GridLayout.
                    GridLayout.LayoutParams p = new GridLayout.LayoutParams();
                    p.columnSpec = GridLayout.spec(x % 4);
                    CollectionProgressButton b = new CollectionProgressButton(this);

                    b.setVisibility(View.INVISIBLE);
                    b.tabs = tabs;
                    b.grid1 = grid1;
                    b.myCardsView = myCardsView;
                    b.header = myCardsViewHeader;
                    grid1.addView(b, p);
                    // The lambda needs an effectively final copy of the loop index.
                    int finalI = i;
                    // Passing animate=true gives each tile a scale-in once its delay has passed.
                    b.postDelayed(() -> {
                        b.set(0, array[finalI], true);
                    }, x * 40);
                    x += 1;
                }
            }
        };
        // Leagues tab
        tabs.runnables[1] = () -> {
            // Leaving the Evos tab: the evo rows are hidden and dropped before the league tiles
            // are built.
            evoScroll.setVisibility(View.INVISIBLE);
            evoLayout.removeAllViews();

            grid1.removeAllViews();
            tabs.resultsScroll.scrollTo(0, 0);

            // One tile per league id returned by the player database; with an empty list the grid
            // stays empty.
            List<Integer> leagues = CollectionProgressButton.pd.playerDao().getAllLeagues();

            for (int i = 0; i < leagues.size(); i++) {
                GridLayout.LayoutParams p = new GridLayout.LayoutParams();

                p.columnSpec = GridLayout.spec(i % 4);
                CollectionProgressButton b = new CollectionProgressButton(this);

                b.setVisibility(View.INVISIBLE);
                b.tabs = tabs;
                b.myCardsView = myCardsView;
                b.grid1 = grid1;
                b.header = myCardsViewHeader;
                grid1.addView(b, p);
                int finalI = i;
                // Here i counts every league, since none are skipped, so columns and delays step
                // with i.
                b.postDelayed(() -> {
                    b.set(1, leagues.get(finalI), true);
                }, i * 40);
            }
        };
        // Same build as tabs.runnables[0] without the scroll reset and evo clean-up, which are not
        // needed at creation. Keep the two in step when changing the skipped sets or the layout.
        Set<Integer> sets = ListsAndArrays.setHash.keySet();
        Integer[] array = sets.toArray(new Integer[0]);

        Collections.reverse(Arrays.asList(array));
        int x = 0;
        for (int i = 0; i < sets.size(); i++) {
            if (array[i] != 0 && array[i] != 1) {
                GridLayout.LayoutParams p = new GridLayout.LayoutParams();
                p.columnSpec = GridLayout.spec(x % 4);
                CollectionProgressButton b = new CollectionProgressButton(this);

                b.setVisibility(View.INVISIBLE);
                b.tabs = tabs;
                b.grid1 = grid1;
                b.header = myCardsViewHeader;
                b.myCardsView = myCardsView;
                grid1.addView(b, p);
                int finalI = i;
                b.postDelayed(() -> {
                    b.set(0, array[finalI], true);
                }, x * 40);
                x += 1;
            }
        }
    }

    /**
     * Back closes layers in order: first the open card sheet, then a league's club list, and only
     * then the activity.
     */
    public void onBackPressed() {
        if (myCardsViewHeader.open) {
            myCardsViewHeader.hide();
        } else if (tabs.mode == 1) {
            // returnAnim shrinks the title bar back onto the selected tab and sets mode 0 when it
            // ends. Posting the tab runnable replaces the club tiles with that tab's grid.
            tabs.returnAnim.start();
            tabs.post(tabs.runnables[tabs.tabOn]);
            tabs.invalidate();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A tab bar drawn on a canvas. In mode 0 it shows three labels with a sliding blue underline
     * and handles tab taps. In mode 1, reached when leagueAnim ends after a league tile tap, it is
     * a black title bar with an exit icon, and a tap runs returnAnim back to mode 0.
     */
    public static class MyCardsTabs extends BasicView {
        /**
         * Bounds of the exit icon drawn in mode 1, set in onMeasure.
         */
        Rect exitRect = new Rect();
        Drawable ex;
        /**
         * selectedWidth is the x of the underline's left edge. It moves from oldWidth to newWidth
         * while anim runs.
         */
        int selectedWidth = 0;
        int newWidth = 0;
        int oldWidth = 0;
        /**
         * Index of the selected tab, also used to index runnables and the label array.
         */
        int tabOn = 0;
        ValueAnimator anim;
        ValueAnimator returnAnim, leagueAnim;
        /**
         * Progress values from 0 to 1 of the two bar animations, read by onDraw.
         */
        float leagueAnimVal, returnAnimVal;
        Handler handler = new Handler();
        TinyDB tinyDB;
        /**
         * Width of one tab, mwidth/numOfTabs, set in onMeasure.
         */
        int widthOfTabs = 0;
        /**
         * League whose clubs are shown, or -1. Club tiles read it to query their players.
         */
        public int leagueOn = -1;
        String title = "";
        /**
         * 0 while showing the tabs, 1 while showing the title bar.
         */
        int mode = 0;
        int numOfTabs = 3;
        /**
         * Field initialisers run in order, so numOfTabs is already 3 here and the array has three
         * slots, which onCreate fills.
         */
        Runnable[] runnables = new Runnable[numOfTabs];
        String[] tabs = new String[]{"Promos", "Leagues", "Evos"};
        /**
         * The tile grid's scroll view, reset to the top on tab and league changes.
         */
        ScrollView resultsScroll;

        public MyCardsTabs(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            ex = ContextCompat.getDrawable(mcontext, R.drawable.exit);
            // anim runs from 0 to 10 over 150 ms. Each step sets selectedWidth = oldWidth +
            // v*(newWidth-oldWidth)/10, so a move from 0 to 360 passes 180 at v=5.
            anim = ValueAnimator.ofInt(0, 10);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(150);
            anim.addUpdateListener(animation -> {
                selectedWidth = oldWidth + ((int) anim.getAnimatedValue() * (newWidth - oldWidth) / 10);
                invalidate();
            });
            // leagueAnim runs from 0 to 100 over 200 ms into leagueAnimVal 0..1, which widens the
            // black band drawn in onDraw.
            leagueAnim = ValueAnimator.ofInt(0, 100);
            leagueAnim.setInterpolator(new LinearInterpolator());
            leagueAnim.setDuration(200);
            leagueAnim.addUpdateListener(arg0 -> {
                leagueAnimVal = (int) leagueAnim.getAnimatedValue() / 100f;
                invalidate();
            });
            leagueAnim.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    // The mode changes only when the animation ends, so the growing band is drawn
                    // in mode 0's branch of onDraw.
                    mode = 1;
                    invalidate();
                }
            });
            // returnAnim runs the same way but is drawn in mode 1's branch and ends by switching
            // to mode 0.
            returnAnim = ValueAnimator.ofInt(0, 100);
            returnAnim.setInterpolator(new LinearInterpolator());
            returnAnim.setDuration(200);
            returnAnim.addUpdateListener(arg0 -> {
                returnAnimVal = (int) returnAnim.getAnimatedValue() / 100f;
                invalidate();
            });
            returnAnim.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    mode = 0;
                    invalidate();
                }
            });
        }

        /**
         * In mode 0, a press or drag over another tab selects it. The runnable is posted rather
         * than run, so the grid is built after this event returns. The tests are strict, so an x
         * exactly on a tab boundary, such as 360 with 360-wide tabs, selects nothing. In mode 1
         * the whole bar is the exit: a press marks it and the release returns to the tabs.
         */
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mode == 0) {
                    for (int i = 0; i < numOfTabs; i++) {
                        if (x > i * widthOfTabs && x < (i + 1) * widthOfTabs) {
                            if (tabOn != i) {
                                // Cancelling first lets a drag across tabs restart the slide from
                                // wherever the underline is, since oldWidth takes its current x.
                                anim.cancel();
                                oldWidth = selectedWidth;
                                newWidth = widthOfTabs * i;
                                tabOn = i;
                                anim.start();
                                handler.post(runnables[tabOn]);
                            }
                            return true;
                        }
                    }
                } else {
                    // down is set only here, in mode 1, so the release branch below acts only on
                    // the title bar.
                    down = true;
                    invalidate();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE && mode == 0) {
                for (int i = 0; i < numOfTabs; i++) {
                    if (x > i * widthOfTabs && x < (i + 1) * widthOfTabs) {
                        if (tabOn != i) {
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = widthOfTabs * i;
                            tabOn = i;
                            anim.start();
                            handler.post(runnables[tabOn]);
                        }
                        return true;
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    returnAnim.start();
                    post(runnables[tabOn]);
                    // No league is open once the club list is left.
                    leagueOn = -1;
                    invalidate();
                }
            }
            // Returning true keeps the move and up events coming to this view.
            return true;
        }

        /**
         * In mode 0 this draws the tab strip. While leagueAnim runs it draws instead a black band,
         * with a blue bottom line, from mwidth/2 - val*mwidth/2 to the right edge; for mwidth 1080
         * and val 0.5 the band starts at 270. In mode 1 it draws the shrinking band while
         * returnAnim runs, otherwise the title bar.
         */
        protected void onDraw(Canvas canvas) {
            if (mode == 0) {
                paint.setColor(gray1);
                canvas.drawRect(0, 0, numOfTabs * widthOfTabs, mheight, paint);
                paint.setColor(black);
                if (leagueAnim.isRunning()) {
                    canvas.drawRect(mwidth / 2 - leagueAnimVal * mwidth / 2, 0, mwidth, mheight, paint);
                    paint.setColor(blue0);
                    // The blue line fills the bottom fourteenth of the bar, here and in the other
                    // states.
                    canvas.drawRect(mwidth / 2 - leagueAnimVal * mwidth / 2, mheight * 13 / 14, mwidth, mheight, paint);
                } else {
                    canvas.drawRect(tabOn * widthOfTabs, 0, (tabOn + 1) * widthOfTabs, mheight, paint);
                    paint.setColor(blue0);
                    // The underline follows selectedWidth while the black highlight jumps to the
                    // new tab at once.
                    canvas.drawRect(selectedWidth, mheight * 13 / 14, selectedWidth + widthOfTabs, mheight, paint);
                    for (int i = 0; i < numOfTabs; i++) {
                        if (tabOn == i) {
                            // The selected label is green and the others white at alpha 170. Alpha
                            // is set back to 255 after each label so later drawing is opaque.
                            paint.setColor(green6);
                        } else {
                            paint.setColor(white);
                            paint.setAlpha(170);
                        }
                        ListsAndArrays.setFontSize(paint, tabs[i], mheight / 2, widthOfTabs * 2 / 3);
                        // Centres the label in its tab. Adding a third of the text size to
                        // mheight/2 places the baseline so the text sits about mid-height.
                        canvas.drawText(tabs[i], i * widthOfTabs + widthOfTabs / 2 - paint.measureText(tabs[i]) / 2, mheight / 2 + paint.getTextSize() / 3, paint);
                        paint.setAlpha(255);
                    }
                }
            } else {
                if (returnAnim.isRunning()) {
                    paint.setColor(gray1);
                    canvas.drawRect(0, 0, mwidth, mheight, paint);
                    paint.setColor(black);
                    // The band's left edge is tabOn*val*mwidth/3 and its right edge is mwidth -
                    // val*mwidth + (tabOn+1)*val*mwidth/3. For mwidth 900 and tabOn 1 it spans
                    // 0..900 at val 0 and 300..600 at val 1, which is the selected tab's cell.
                    canvas.drawRect((tabOn * returnAnimVal * mwidth) / (numOfTabs), 0, mwidth - returnAnimVal * mwidth + ((tabOn + 1) * returnAnimVal * mwidth) / (numOfTabs), mheight, paint);
                    paint.setColor(blue0);
                    canvas.drawRect((tabOn * returnAnimVal * mwidth) / (numOfTabs), mheight * 13 / 14, mwidth - returnAnimVal * mwidth + ((tabOn + 1) * returnAnimVal * mwidth) / (numOfTabs), mheight, paint);
                } else {
                    paint.setColor(black);
                    canvas.drawRect(0, 0, mwidth, mheight, paint);
                    paint.setColor(blue0);
                    canvas.drawRect(0, mheight * 13 / 14, mwidth, mheight, paint);
                    paint.setColor(green6);
                    paint.setTextSize(mheight / 2);
                    canvas.drawText(title, mwidth / 2 - paint.measureText(title) / 2, mheight / 2 + paint.getTextSize() / 3, paint);
                    // The exit icon is tinted blue while pressed.
                    if (down) {
                        ex.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
                    } else {
                        ex.clearColorFilter();
                    }
                    ex.setBounds(exitRect);
                    ex.draw(canvas);
                }
            }
        }

        /**
         * Relies on the base measure to set mwidth and mheight. widthOfTabs is an integer, so 1080
         * gives 360. The exit icon is a square of side mheight/2, placed mwidth/40 from the left
         * and centred vertically.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            widthOfTabs = mwidth / numOfTabs;
            exitRect.set(mwidth / 40, mheight / 4, mwidth / 40 + mheight / 2, mheight * 3 / 4);
        }

        /**
         * Only the two-argument constructor creates tinyDB, the exit drawable and the animators
         * that onDraw and onTouchEvent read.
         */
        public MyCardsTabs(Context context) {
            super(context);
        }
    }

    /**
     * One row per unfinished evolution. Collapsed, it shows the name, description and either the
     * evolved player's card or the evolution's card image. Expanded, it adds limits and
     * requirements with a Start button when no player is stored, or progress bars with a Finish or
     * Make Active button when one is. The Evos tab keeps the row invisible until set(id) has
     * loaded evolutionObject, which onDraw reads.
     */
    public static class EvolutionButton extends BasicView {
        /**
         * The rows on screen, used to collapse the other rows when one expands and to re-set every
         * row after Make Active.
         */
        public static ArrayList<EvolutionButton> buttons = new ArrayList<>();
        public EvolutionObject evolutionObject;
        /**
         * Evolved player stored for this evolution, or null when the evolution has not been
         * started.
         */
        Player player;
        TinyDB tinyDB;
        Drawable background;
        PlayerSearch.SearchButton searchButton;
        /**
         * Pressed state of the start and finish buttons: set on a press inside them and cleared on
         * release or cancel.
         */
        public boolean startDown = false, finishDown = false;
        RectF startButton = new RectF(), finishButton = new RectF();
        /**
         * complete means every requirement target is reached; active means this is the stored
         * active evolution; open means the row is expanded.
         */
        public boolean complete = false, active = false, open = false;
        /**
         * Expanded height, computed in set from the number of requirement lines.
         */
        int openHeight = 0;

        public EvolutionButton(Context context) {
            super(context);
            Player.setResources(this);
            tinyDB = new TinyDB(context);
        }

        public EvolutionButton(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            Player.setResources(this);
            tinyDB = new TinyDB(context);
        }

        /**
         * Reloads everything from the static table and TinyDB, so calling it again refreshes the
         * active and complete flags. Each call also replays the scale-in animation.
         */
        public void set(int id) {
            background = ContextCompat.getDrawable(mcontext, R.drawable.evo_background);
            evolutionObject = EvolutionObject.evolutionHash.get(id);
            PlayerEntity pe = tinyDB.getEvoPlayerEntity(id);

            if (pe != null) {
                player = new Player(pe);
            }
            // openHeight leaves room for the top block (21/60 of the width), one line of height p
            // per wrapped requirement line and a 2/60 margin, with 35/60 of the width as the
            // floor. For mwidth 1080: s=8 and p=54, so three wrapped lines give 378+162+36=576,
            // and the floor of 630 is used.
            ArrayList<String> reqs = evolutionObject.getRequirements();
            int ph = 0;
            int s = mwidth / 135;
            int p = mwidth * 3 / 60;

            for (int i = 0; i < reqs.size(); i++) {
                // Requirements that are not needed are null in the list and add no lines.
                if (reqs.get(i) != null) {
                    ph += ListsAndArrays.brokenUpString(paint, reqs.get(i), mwidth * 28 / 40 - s * 3, null).size();
                }
            }
            openHeight = Math.max(mwidth * 21 / 60 + ph * p + mwidth * 2 / 60, mwidth * 35 / 60);
            // requestLayout makes onMeasure pick up the new openHeight.
            setVisibility(View.VISIBLE);
            requestLayout();
            setScaleX(.2f);
            setScaleY(.2f);
            animate().scaleX(1).scaleY(1).setDuration(200);
            complete = evolutionObject.complete(mcontext);
            if (tinyDB.getActiveEvolution() != null) {
                // The stored active evolution is matched by id, not by reference.
                active = tinyDB.getActiveEvolution().id == evolutionObject.id;
            } else {
                active = false;
            }
        }

        protected void onDraw(Canvas canvas) {
            drawBackgroundImage(background, canvas, 255);
            // dp, from BasicView, is the border thickness. The four rectangles frame the row and
            // turn blue while it is pressed.
            paint.setColor(down ? blue0 : black);
            canvas.drawRect(0, 0, mwidth, dp, paint);
            canvas.drawRect(0, 0, dp, mheight, paint);
            canvas.drawRect(0, mheight - dp, mwidth, mheight, paint);
            canvas.drawRect(mwidth - dp, 0, mwidth, mheight, paint);
            if (open) {
                // Every position is a fraction of mwidth, so the layout scales with the row width.
                // The name sits at 5/60 of the width, with an ACTIVE tag at the right for the
                // active row.
                paint.setTextSize(mwidth / 18);
                paint.setColor(white);
                canvas.drawText(evolutionObject.name, mwidth / 4, mwidth * 5 / 60, paint);
                if (active) {
                    paint.setColor(green7);
                    canvas.drawText("ACTIVE", mwidth * 39 / 40 - paint.measureText("ACTIVE"), mwidth * 5 / 60, paint);
                }
                paint.setColor(white);
                paint.setTextSize(mwidth / 25);
                paint.setAlpha(200);
                canvas.drawText(evolutionObject.description, mwidth / 4, mwidth * 8 / 60, paint);
                if (player != null) {
                    // Evolution in progress: show progress bars for each requirement
                    player.drawBigEvolutionCard25(mcontext, canvas, evolutionObject, mwidth / 4, mwidth * 16 / 60, 0, mwidth * 2 / 60, true);
                    if (active) {
                        // The active row gets a selector drawn around its card.
                        Player.drawBigSelector(canvas, mwidth / 4, mwidth * 16 / 60, 0, mwidth * 2 / 60);
                    }
                    paint.setColor(blue0);
                    paint.setTextSize(mwidth / 25);
                    canvas.drawText("Requirements:", mwidth / 40, mwidth * 21 / 60, paint);
                    paint.setTextSize(mwidth / 30);
                    ArrayList<String> reqs = evolutionObject.getRequirements();
                    int s = mwidth / 135;
                    int p = mwidth * 3 / 60;
                    // i is the line counter. Each requirement drawn adds its wrapped lines, so the
                    // next bullet, bar and text start on the line after. progress holds the
                    // counters in the order matches, goals, assists, clean sheets, clearances, the
                    // same order as getRequirements and complete().
                    int i = 1;
                    int[] progress = tinyDB.getEvolutionStats(evolutionObject.id);

                    if (evolutionObject.matches > 0) {
                        paint.setColor(gray0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + p - p / 3, mwidth * 39 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + p + p / 3, paint);
                        paint.setColor(blue0);
                        // The bar track spans 30/40 to 39/40 of the width. Its fill is
                        // progress*9*mwidth/(target*40), capped at the full 9/40; for mwidth 1080,
                        // 6 of 15 matches gives 58320/600 = 97 of 243 pixels. The target is above
                        // 0 in this branch, so the division is defined.
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + p - p / 3, mwidth * 30 / 40 + Math.min(progress[0] * 9 * mwidth / (evolutionObject.matches * 40), mwidth * 9 / 40), mwidth * 18 / 60 + mwidth * 3 / 60 + p + p / 3, paint);
                        paint.setColor(white);
                        canvas.drawText(progress[0] + "/" + evolutionObject.matches, mwidth * 61 / 80, mwidth * 18 / 60 + mwidth * 3 / 60 + p + paint.getTextSize() / 3, paint);
                        canvas.drawCircle(mwidth / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + p, s, paint);
                        // The requirement text turns green once its counter reaches the target.
                        paint.setColor(evolutionObject.matches <= progress[0] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(0), mwidth * 28 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    // Each later requirement block repeats the matches layout at line i, with its
                    // own counter and text index.
                    if (evolutionObject.goals > 0) {
                        paint.setColor(gray0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p - p / 3, mwidth * 39 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + p / 3, paint);
                        paint.setColor(blue0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p - p / 3, mwidth * 30 / 40 + Math.min(progress[1] * 9 * mwidth / (evolutionObject.goals * 40), mwidth * 9 / 40), mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + p / 3, paint);
                        paint.setColor(white);
                        canvas.drawText(progress[1] + "/" + evolutionObject.goals, mwidth * 61 / 80, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);

                        canvas.drawCircle(mwidth / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p, s, paint);
                        paint.setColor(evolutionObject.goals <= progress[1] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(1), mwidth * 28 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    if (evolutionObject.assists > 0) {
                        paint.setColor(gray0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p - p / 3, mwidth * 39 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + p / 3, paint);
                        paint.setColor(blue0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p - p / 3, mwidth * 30 / 40 + Math.min(progress[2] * 9 * mwidth / (evolutionObject.assists * 40), mwidth * 9 / 40), mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + p / 3, paint);
                        paint.setColor(white);
                        canvas.drawText(progress[2] + "/" + evolutionObject.assists, mwidth * 61 / 80, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                        canvas.drawCircle(mwidth / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p, s, paint);
                        paint.setColor(evolutionObject.assists <= progress[2] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(2), mwidth * 28 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    if (evolutionObject.cleanSheets > 0) {
                        paint.setColor(gray0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p - p / 3, mwidth * 39 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + p / 3, paint);
                        paint.setColor(blue0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p - p / 3, mwidth * 30 / 40 + Math.min(progress[3] * 9 * mwidth / (evolutionObject.cleanSheets * 40), mwidth * 9 / 40), mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + p / 3, paint);
                        paint.setColor(white);
                        canvas.drawText(progress[3] + "/" + evolutionObject.cleanSheets, mwidth * 61 / 80, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                        canvas.drawCircle(mwidth / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p, s, paint);
                        paint.setColor(evolutionObject.cleanSheets <= progress[3] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(3), mwidth * 28 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    if (evolutionObject.clearances > 0) {
                        paint.setColor(gray0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p - p / 3, mwidth * 39 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + p / 3, paint);
                        paint.setColor(blue0);
                        canvas.drawRect(mwidth * 30 / 40, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p - p / 3, mwidth * 30 / 40 + Math.min(progress[4] * 9 * mwidth / (evolutionObject.clearances * 40), mwidth * 9 / 40), mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + p / 3, paint);
                        paint.setColor(white);
                        canvas.drawText(progress[4] + "/" + evolutionObject.clearances, mwidth * 61 / 80, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                        canvas.drawCircle(mwidth / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p, s, paint);
                        paint.setColor(evolutionObject.clearances <= progress[4] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(4), mwidth * 28 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    // A complete row shows Finish. An active row that is not complete shows a
                    // faded Finish (alpha 150), and pressing it only raises a toast. Any other row
                    // shows Make Active. Both buttons share the rectangle finishButton.
                    if (complete) {
                        paint.setColor(finishDown ? green7 : white);
                        canvas.drawRect(finishButton, paint);
                        paint.setColor(finishDown ? white : gray2);
                        paint.setTextSize(finishButton.height() / 2);
                        canvas.drawText("Finish Evolution", finishButton.centerX() - paint.measureText("Finish Evolution") / 2, finishButton.centerY() + paint.getTextSize() / 3, paint);
                    } else {
                        if (active) {
                            paint.setColor(finishDown ? green7 : white);
                            paint.setAlpha(150);
                            canvas.drawRect(finishButton, paint);
                            paint.setColor(finishDown ? white : gray2);
                            paint.setTextSize(finishButton.height() / 2);
                            canvas.drawText("Finish Evolution", finishButton.centerX() - paint.measureText("Finish Evolution") / 2, finishButton.centerY() + paint.getTextSize() / 3, paint);
                        } else {
                            paint.setColor(finishDown ? green7 : white);
                            canvas.drawRect(finishButton, paint);
                            paint.setColor(finishDown ? white : gray2);
                            paint.setTextSize(finishButton.height() / 2);
                            canvas.drawText("Make Active", finishButton.centerX() - paint.measureText("Make Active") / 2, finishButton.centerY() + paint.getTextSize() / 3, paint);
                        }
                    }
                } else {
                    // Not started yet: show the evolution's card, limits, stat boosts and requirements
                    Drawable img = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier(evolutionObject.cardtype.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", mcontext.getPackageName()));
                    // The bounds are 16/60 of the width tall and 16*r/60 wide, centred on
                    // mwidth/8, which keeps the image's own width-to-height ratio r.
                    float r = (float) img.getIntrinsicWidth() / img.getIntrinsicHeight();

                    img.setBounds((int) (mwidth / 8 - (8 * r * mwidth) / 60f), mwidth * 2 / 60, (int) (mwidth / 8 + (8 * r * mwidth) / 60f), mwidth * 18 / 60);
                    img.draw(canvas);
                    // The rating text uses the first colour in the card type's entry in
                    // Player.colours.
                    paint.setColor(Player.colours.get(evolutionObject.cardtype)[0]);
                    paint.setTextSize(mwidth * 4 / 60);
                    // For example, rating 80 and growth 3 give "80 +3".
                    String ratingText = evolutionObject.rating + " +" + evolutionObject.growth;

                    canvas.drawText(ratingText, mwidth / 8 - paint.measureText(ratingText) / 2, mwidth * 9 / 60 + paint.getTextSize() / 3, paint);
                    paint.setTextSize(mwidth / 25);
                    paint.setColor(white);

                    canvas.drawText("Position:", mwidth / 40, mwidth * 21 / 60, paint);
                    canvas.drawText("Max Rating:", mwidth / 40, mwidth * 24 / 60, paint);
                    canvas.drawText("Max Stats:", mwidth / 40, mwidth * 27 / 60, paint);
                    // The values start after the measured width of the label plus its trailing
                    // space.
                    int x = (int) (mwidth / 40 + paint.measureText("Position: "));
                    StringBuilder b = new StringBuilder();

                    // Positions are joined with commas: {"LW", "RW"} becomes "LW, RW".
                    for (int i = 0; i < evolutionObject.positions.length; i++) {
                        if (i != 0) {
                            b.append(", ");
                        }
                        b.append(evolutionObject.positions[i]);
                    }
                    paint.setColor(blue0);
                    canvas.drawText(b.toString(), x, mwidth * 21 / 60, paint);
                    canvas.drawText(String.valueOf(evolutionObject.rating), mwidth / 40 + paint.measureText("Max Rating: "), mwidth * 24 / 60, paint);
                    paint.setColor(white);
                    // There are six stat columns, each k = 4/60 of the width wide. Column n (1..6)
                    // is centred at mwidth/40 + k*(2n-1)/2 and reads maxStatN and growthStatN,
                    // labelled PAC, SHO, PAS, DRI, DEF and PHY in that order.
                    int k = mwidth * 4 / 60;
                    Drawable arrow = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);

                    // One arrow drawable, tinted green, is given new bounds and drawn for each
                    // limited stat.
                    arrow.setColorFilter(green7, PorterDuff.Mode.MULTIPLY);
                    // A max stat of 99 means the stat is not limited
                    if (evolutionObject.maxStat1 == 99) {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        // ANY is drawn at alpha 150; the next setColor resets the alpha.
                        paint.setAlpha(150);
                        canvas.drawText("PAC", mwidth / 40 + k / 2 - paint.measureText("PAC") / 2, mwidth * 31 / 60, paint);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText("ANY", mwidth / 40 + k / 2 - paint.measureText("ANY") / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                    } else {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        canvas.drawText("PAC", mwidth / 40 + k / 2 - paint.measureText("PAC") / 2, mwidth * 31 / 60, paint);
                        paint.setColor(green7);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText(String.valueOf(evolutionObject.maxStat1), mwidth / 40 + k / 2 - paint.measureText(String.valueOf(evolutionObject.maxStat1)) / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                        // The arrow spans k/6 to k/2 of its column. Later columns shift these by k
                        // each, for example 7k/6 to 9k/6 for SHO.
                        arrow.setBounds(mwidth / 40 + k * 1 / 6, mwidth * 28 / 60, mwidth / 40 + k * 3 / 6, mwidth * 59 / 120);
                        arrow.draw(canvas);
                        paint.setTextSize(mheight / 25);
                        // The stat's growth is drawn as "+N" beside its arrow.
                        canvas.drawText("+" + evolutionObject.growthStat1, mwidth / 40 + k / 2, mwidth * 23 / 48 + paint.getTextSize() / 3, paint);
                    }
                    if (evolutionObject.maxStat2 == 99) {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        paint.setAlpha(150);
                        canvas.drawText("SHO", mwidth / 40 + k * 3 / 2 - paint.measureText("SHO") / 2, mwidth * 31 / 60, paint);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText("ANY", mwidth / 40 + k * 3 / 2 - paint.measureText("ANY") / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                    } else {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        canvas.drawText("SHO", mwidth / 40 + k * 3 / 2 - paint.measureText("SHO") / 2, mwidth * 31 / 60, paint);
                        paint.setColor(green7);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText(String.valueOf(evolutionObject.maxStat2), mwidth / 40 + k * 3 / 2 - paint.measureText(String.valueOf(evolutionObject.maxStat2)) / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                        arrow.setBounds(mwidth / 40 + k * 7 / 6, mwidth * 28 / 60, mwidth / 40 + k * 9 / 6, mwidth * 59 / 120);
                        arrow.draw(canvas);
                        paint.setTextSize(mheight / 25);
                        canvas.drawText("+" + evolutionObject.growthStat2, mwidth / 40 + k * 3 / 2, mwidth * 23 / 48 + paint.getTextSize() / 3, paint);
                    }
                    if (evolutionObject.maxStat3 == 99) {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        paint.setAlpha(150);
                        canvas.drawText("PAS", mwidth / 40 + k * 5 / 2 - paint.measureText("PAS") / 2, mwidth * 31 / 60, paint);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText("ANY", mwidth / 40 + k * 5 / 2 - paint.measureText("ANY") / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                    } else {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        canvas.drawText("PAS", mwidth / 40 + k * 5 / 2 - paint.measureText("PAS") / 2, mwidth * 31 / 60, paint);
                        paint.setColor(green7);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText(String.valueOf(evolutionObject.maxStat3), mwidth / 40 + k * 5 / 2 - paint.measureText(String.valueOf(evolutionObject.maxStat3)) / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                        arrow.setBounds(mwidth / 40 + k * 13 / 6, mwidth * 28 / 60, mwidth / 40 + k * 15 / 6, mwidth * 59 / 120);
                        arrow.draw(canvas);
                        paint.setTextSize(mheight / 25);
                        canvas.drawText("+" + evolutionObject.growthStat3, mwidth / 40 + k * 5 / 2, mwidth * 23 / 48 + paint.getTextSize() / 3, paint);
                    }
                    if (evolutionObject.maxStat4 == 99) {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        paint.setAlpha(150);
                        canvas.drawText("DRI", mwidth / 40 + k * 7 / 2 - paint.measureText("DRI") / 2, mwidth * 31 / 60, paint);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText("ANY", mwidth / 40 + k * 7 / 2 - paint.measureText("ANY") / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                    } else {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        canvas.drawText("DRI", mwidth / 40 + k * 7 / 2 - paint.measureText("DRI") / 2, mwidth * 31 / 60, paint);
                        paint.setColor(green7);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText(String.valueOf(evolutionObject.maxStat4), mwidth / 40 + k * 7 / 2 - paint.measureText(String.valueOf(evolutionObject.maxStat4)) / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                        arrow.setBounds(mwidth / 40 + k * 19 / 6, mwidth * 28 / 60, mwidth / 40 + k * 21 / 6, mwidth * 59 / 120);
                        arrow.draw(canvas);
                        paint.setTextSize(mheight / 25);
                        canvas.drawText("+" + evolutionObject.growthStat4, mwidth / 40 + k * 7 / 2, mwidth * 23 / 48 + paint.getTextSize() / 3, paint);
                    }
                    if (evolutionObject.maxStat5 == 99) {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        paint.setAlpha(150);
                        canvas.drawText("DEF", mwidth / 40 + k * 9 / 2 - paint.measureText("DEF") / 2, mwidth * 31 / 60, paint);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText("ANY", mwidth / 40 + k * 9 / 2 - paint.measureText("ANY") / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                    } else {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        canvas.drawText("DEF", mwidth / 40 + k * 9 / 2 - paint.measureText("DEF") / 2, mwidth * 31 / 60, paint);
                        paint.setColor(green7);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText(String.valueOf(evolutionObject.maxStat5), mwidth / 40 + k * 9 / 2 - paint.measureText(String.valueOf(evolutionObject.maxStat5)) / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                        arrow.setBounds(mwidth / 40 + k * 25 / 6, mwidth * 28 / 60, mwidth / 40 + k * 27 / 6, mwidth * 59 / 120);
                        arrow.draw(canvas);
                        paint.setTextSize(mheight / 25);
                        canvas.drawText("+" + evolutionObject.growthStat5, mwidth / 40 + k * 9 / 2, mwidth * 23 / 48 + paint.getTextSize() / 3, paint);
                    }
                    if (evolutionObject.maxStat6 == 99) {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        paint.setAlpha(150);
                        canvas.drawText("PHY", mwidth / 40 + k * 11 / 2 - paint.measureText("PHY") / 2, mwidth * 31 / 60, paint);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText("ANY", mwidth / 40 + k * 11 / 2 - paint.measureText("ANY") / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                    } else {
                        paint.setTextSize(mheight / 20);
                        paint.setColor(white);
                        canvas.drawText("PHY", mwidth / 40 + k * 11 / 2 - paint.measureText("PHY") / 2, mwidth * 31 / 60, paint);
                        paint.setColor(green7);
                        paint.setTextSize(mheight / 18);
                        canvas.drawText(String.valueOf(evolutionObject.maxStat6), mwidth / 40 + k * 11 / 2 - paint.measureText(String.valueOf(evolutionObject.maxStat6)) / 2, mwidth * 31 / 60 + paint.getTextSize(), paint);
                        arrow.setBounds(mwidth / 40 + k * 31 / 6, mwidth * 28 / 60, mwidth / 40 + k * 33 / 6, mwidth * 59 / 120);
                        arrow.draw(canvas);
                        paint.setTextSize(mheight / 25);
                        canvas.drawText("+" + evolutionObject.growthStat6, mwidth / 40 + k * 11 / 2, mwidth * 23 / 48 + paint.getTextSize() / 3, paint);
                    }
                    paint.setColor(blue0);
                    paint.setTextSize(mwidth / 25);
                    // The start panel puts the requirements in the right half, from 20/40 of the
                    // width with a wrap width of half the row, because the stat columns fill the
                    // left.
                    canvas.drawText("Requirements:", mwidth * 21 / 40, mwidth * 21 / 60, paint);
                    paint.setTextSize(mwidth / 30);
                    ArrayList<String> reqs = evolutionObject.getRequirements();
                    int s = mwidth / 135;
                    int p = mwidth * 3 / 60;
                    // Same line counter as in the progress panel, but no bars are drawn.
                    int i = 1;
                    int[] progress = tinyDB.getEvolutionStats(evolutionObject.id);

                    if (evolutionObject.matches > 0) {
                        paint.setColor(white);
                        canvas.drawCircle(mwidth * 20 / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + p, s, paint);
                        paint.setColor(evolutionObject.matches <= progress[0] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(0), mwidth * 20 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth * 20 / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    if (evolutionObject.goals > 0) {
                        paint.setColor(white);
                        canvas.drawCircle(mwidth * 20 / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p, s, paint);
                        paint.setColor(evolutionObject.goals <= progress[1] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(1), mwidth * 20 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth * 20 / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    if (evolutionObject.assists > 0) {
                        paint.setColor(white);
                        canvas.drawCircle(mwidth * 20 / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p, s, paint);
                        paint.setColor(evolutionObject.assists <= progress[2] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(2), mwidth * 20 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth * 20 / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    if (evolutionObject.cleanSheets > 0) {
                        paint.setColor(white);
                        canvas.drawCircle(mwidth * 20 / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p, s, paint);
                        paint.setColor(evolutionObject.cleanSheets <= progress[3] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(3), mwidth * 20 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth * 20 / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    if (evolutionObject.clearances > 0) {
                        paint.setColor(white);
                        canvas.drawCircle(mwidth * 20 / 40 + s, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p, s, paint);
                        paint.setColor(evolutionObject.clearances <= progress[4] ? green7 : white);
                        ArrayList<String> strings = ListsAndArrays.brokenUpString(paint, reqs.get(4), mwidth * 20 / 40 - s * 3, null);

                        for (int ii = 0; ii < strings.size(); ii++) {
                            canvas.drawText(strings.get(ii), mwidth * 20 / 40 + s * 3, mwidth * 18 / 60 + mwidth * 3 / 60 + i * p + paint.getTextSize() / 3, paint);
                            i += 1;
                        }
                    }
                    // The Start button turns green while pressed.
                    paint.setColor(startDown ? green7 : white);
                    canvas.drawRect(startButton, paint);
                    paint.setColor(startDown ? white : gray2);
                    paint.setTextSize(startButton.height() / 2);
                    canvas.drawText("Start Evolution", startButton.centerX() - paint.measureText("Start Evolution") / 2, startButton.centerY() + paint.getTextSize() / 3, paint);
                }
            } else {
                // Collapsed row: name, ACTIVE tag and description, then the evolved card or the
                // evolution's card image.
                paint.setTextSize(mwidth / 18);
                paint.setColor(white);
                canvas.drawText(evolutionObject.name, mwidth / 4, mwidth * 5 / 60, paint);
                if (active) {
                    paint.setColor(green7);
                    canvas.drawText("ACTIVE", mwidth * 39 / 40 - paint.measureText("ACTIVE"), mwidth * 5 / 60, paint);
                }
                paint.setColor(white);
                paint.setTextSize(mwidth / 25);
                paint.setAlpha(200);
                canvas.drawText(evolutionObject.description, mwidth / 4, mwidth * 8 / 60, paint);
                if (player != null) {
                    player.drawBigEvolutionCard25(mcontext, canvas, evolutionObject, mwidth / 4, mwidth * 16 / 60, 0, mwidth * 2 / 60, true);
                    if (active) {
                        Player.drawBigSelector(canvas, mwidth / 4, mwidth * 16 / 60, 0, mwidth * 2 / 60);
                    }
                } else {
                    Drawable img = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier(evolutionObject.cardtype.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", mcontext.getPackageName()));
                    float r = (float) img.getIntrinsicWidth() / img.getIntrinsicHeight();

                    img.setBounds((int) (mwidth / 8 - (8 * r * mwidth) / 60f), mwidth * 2 / 60, (int) (mwidth / 8 + (8 * r * mwidth) / 60f), mwidth * 18 / 60);
                    img.draw(canvas);
                    paint.setColor(Player.colours.get(evolutionObject.cardtype)[0]);
                    paint.setTextSize(mwidth * 4 / 60);
                    String s = evolutionObject.rating + " +" + evolutionObject.growth;

                    canvas.drawText(s, mwidth / 8 - paint.measureText(s) / 2, mwidth * 9 / 60 + paint.getTextSize() / 3, paint);
                }
            }
        }

        /**
         * The parent's height is ignored: the row is always mwidth/3 tall when collapsed and
         * openHeight when expanded. The start and finish buttons share one rectangle, which for
         * mwidth 1080 spans x 270..720 and y 180..288.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = open ? openHeight : mwidth / 3;
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
            startButton.set(mwidth / 4, mwidth * 10 / 60, mwidth * 2 / 3, mwidth * 16 / 60);
            finishButton.set(mwidth / 4, mwidth * 10 / 60, mwidth * 2 / 3, mwidth * 16 / 60);
        }

        /**
         * A press on a collapsed row marks it, and the release expands it. On an expanded row, a
         * press only arms the start or finish button when it lands inside, and the release acts
         * only if it is still inside that button.
         */
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (open) {
                    if (player == null) {
                        if (startButton.contains(event.getX(), event.getY())) {
                            startDown = true;
                            invalidate();
                        }
                    } else {
                        if (finishButton.contains(event.getX(), event.getY())) {
                            // Finish is armed when the evolution is complete (to finish it) or not
                            // active (to make it active). An active row that is not complete gets
                            // a toast instead.
                            if (complete || !active) {
                                finishDown = true;
                                invalidate();
                            } else {
                                Toast.makeText(mcontext, "Complete the Requirements To Finish this Evolution", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    down = true;
                    invalidate();
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (open) {
                    if (startDown) {
                        startDown = false;
                        if (startButton.contains(event.getX(), event.getY())) {
                            // Copies the evolution's positions, max rating and six stat limits
                            // onto the search button, and stores this row there, before opening
                            // the search.
                            searchButton.positionParameterView.positions = evolutionObject.positions;
                            searchButton.maxRating = evolutionObject.rating;
                            searchButton.maxRating1 = evolutionObject.maxStat1;
                            searchButton.maxRating2 = evolutionObject.maxStat2;
                            searchButton.maxRating3 = evolutionObject.maxStat3;
                            searchButton.maxRating4 = evolutionObject.maxStat4;
                            searchButton.maxRating5 = evolutionObject.maxStat5;
                            searchButton.maxRating6 = evolutionObject.maxStat6;
                            searchButton.evolutionButton = this;
                            searchButton.showSearch();
                        }
                        invalidate();
                    }
                    if (finishDown) {
                        finishDown = false;
                        if (finishButton.contains(event.getX(), event.getY())) {
                            // A complete evolution is finished. Otherwise the button was armed
                            // only because the row is not active, so it becomes the active
                            // evolution.
                            if (complete) {
                                tinyDB.finishEvolution(evolutionObject);
                                // The row is hidden and taken out of buttons, so re-setting the
                                // other rows does not show it again.
                                setVisibility(View.GONE);
                                buttons.remove(this);
                            } else {
                                tinyDB.putActiveEvolution(evolutionObject);
                                // Every row is re-set so each recomputes active against the newly
                                // stored evolution, which moves the ACTIVE tag.
                                for (EvolutionButton b : buttons) {
                                    b.set(b.evolutionObject.id);
                                }
                            }
                        }
                        invalidate();
                    }
                } else {
                    if (down) {
                        // Only one evolution button is expanded at a time
                        for (EvolutionButton b : buttons) {
                            if (b.open) {
                                b.open = false;
                                b.requestLayout();
                            }
                        }
                        // An open row stays open until another row expands, since taps on an open
                        // row go to its buttons.
                        open = true;
                        down = false;
                        requestLayout();
                    }
                    invalidate();
                }
                return true;
            }
            // Cancel drops every pressed state without acting.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (down) {
                    down = false;
                    invalidate();
                }
                if (startDown) {
                    startDown = false;
                    invalidate();
                }
                if (finishDown) {
                    finishDown = false;
                    invalidate();
                }
            }
            return true;
        }
    }

    /**
     * Fixed description of one evolution: its limits, stat boosts and requirement targets. The
     * instances live in evolutionHash and are shared by every row that reads them.
     */
    public static class EvolutionObject {
        public String name, description, startingCardtype, cardtype;
        public String[] positions;
        /**
         * A max stat of 99 is drawn as ANY. A requirement target of 0 means the requirement is not
         * needed.
         */
        public int id, rating, maxStat1, maxStat2, maxStat3, maxStat4, maxStat5, maxStat6
                , growthStat1, growthStat2, growthStat3, growthStat4, growthStat5, growthStat6, growth
                , goals, assists, cleanSheets, matches, clearances;

        /**
         * After POS the arguments are: rating, six max stats, overall growth, six stat growths,
         * then goals, assists, clean sheets, matches and clearances. Matches is fourth of the
         * targets here but first in getRequirements and in the progress array.
         */
        public EvolutionObject(int ID, String NAME, String DESC, String STARTCARD,
                               String SHEETCARD, String[] POS, int RAT, int S1, int S2, int S3,
                               int S4, int S5, int S6, int GROWTH, int G1, int G2, int G3, int G4,
                               int G5, int G6, int GOALS, int ASSISTS, int CLEANSHEETS, int MATCHES, int CLEARANCES) {
            this.id = ID;
            this.name = NAME;
            this.description = DESC;
            this.startingCardtype = STARTCARD;
            this.cardtype = SHEETCARD;
            this.positions = POS;
            this.rating = RAT;
            this.maxStat1 = S1;
            this.maxStat2 = S2;
            this.maxStat3 = S3;
            this.maxStat4 = S4;
            this.maxStat5 = S5;
            this.maxStat6 = S6;
            this.growth = GROWTH;
            this.growthStat1 = G1;
            this.growthStat2 = G2;
            this.growthStat3 = G3;
            this.growthStat4 = G4;
            this.growthStat5 = G5;
            this.growthStat6 = G6;
            this.goals = GOALS;
            this.assists = ASSISTS;
            this.cleanSheets = CLEANSHEETS;
            this.matches = MATCHES;
            this.clearances = CLEARANCES;
        }

        // Always five entries (matches, goals, assists, clean sheets, clearances); null where not required
        public ArrayList<String> getRequirements() {
            // Each text includes its target; matches 15 gives "Play 15 Matches in Seasons or
            // Cups". Callers read this list by position, so entries must not be dropped or
            // reordered.
            ArrayList<String> retval = new ArrayList<>();

            if (matches > 0) {
                retval.add("Play " + matches + " Matches in Seasons or Cups");
            } else {
                retval.add(null);
            }
            if (goals > 0) {
                retval.add("Score " + goals + " in Seasons or Cups");
            } else {
                retval.add(null);
            }
            if (assists > 0) {
                retval.add("Assist " + assists + " Times in Seasons or Cups");
            } else {
                retval.add(null);
            }
            if (cleanSheets > 0) {
                retval.add("Keep " + cleanSheets + " Clean-sheets");
            } else {
                retval.add(null);
            }
            if (clearances > 0) {
                retval.add("Clear away crosses " + clearances + " Times");
            } else {
                retval.add(null);
            }
            return retval;
        }

        /**
         * With no evo player stored, the evolution is not complete. Otherwise every counter must
         * reach its target, and a target of 0 is met by any counter of 0 or more. Entry 1, for
         * example, needs at least 15 matches and 8 clean sheets.
         */
        public boolean complete(Context mcontext) {
            TinyDB db = new TinyDB(mcontext);
            PlayerEntity pe = db.getEvoPlayerEntity(id);

            if (pe == null) {
                return false;
            }
            // Counter order: matches, goals, assists, clean sheets, clearances.
            int[] progress = db.getEvolutionStats(id);

            if (progress[0] < matches) {
                return false;
            } else if (progress[1] < goals) {
                return false;
            } else if (progress[2] < assists) {
                return false;
            } else if (progress[3] < cleanSheets) {
                return false;
            } else if (progress[4] < clearances) {
                return false;
            } else return true;
        }

        /**
         * Built once by an anonymous HashMap subclass, with each key equal to its entry's id.
         * Entry 1 needs 15 matches and 8 clean sheets. Entry 2 needs 15 matches, 3 goals, 3
         * assists and 5 clean sheets. Entry 3, for LW or RW only, needs 15 matches, 4 goals and 4
         * assists.
         */
        public static HashMap<Integer, EvolutionObject> evolutionHash = new HashMap<Integer, EvolutionObject>() {{
            put(1, new EvolutionObject(1, "Golden Glow Up I", "+3 Upgrade to a Low Rated Gold Player Item", "fut25 gold evo i", "fut25 gold evo ii", new String[]{"ANY"}, 80, 80, 80, 99, 99, 80, 99, 3, 3, 3, 0, 0, 5, 0, 0, 0, 8, 15, 0));
            put(2, new EvolutionObject(2, "Golden Glow Up II", "+2 Upgrade to a Mid Rated Gold Player Item", "fut25 gold evo i", "fut25 gold evo iii", new String[]{"ANY"}, 83, 99, 83, 99, 99, 99, 85, 2, 0, 4, 0, 0, 0, 4, 3, 3, 5, 15, 0));
            put(3, new EvolutionObject(3, "Relentless Winger", "+2 Upgrade to a Mid Rated Gold Winger", "fut25 gold evo i", "fut25 gold red evo i", new String[]{"LW", "RW"}, 83, 88, 99, 99, 84, 99, 99, 1, 2, 0, 0, 2, 0, 0, 4, 4, 0, 15, 0));
        }};
    }

    /**
     * A tile showing how many players of a promo set, league or club are owned, as a ring filled
     * by percentage. Its creator must set tabs, grid1, myCardsView and header before set() or a
     * tap: set reads tabs for club tiles, and a release uses all four.
     */
    public static class CollectionProgressButton extends BasicView {
        // 0 = promo set, 1 = league, 2 = club
        int type = 0;
        String title;
        /**
         * Text colour for the promo percentage, taken in set from the set's card type.
         */
        int colour;
        int num;
        /**
         * total is the number of players in the group; owned is how many of them pass the
         * ownership rule in set.
         */
        int total, owned;
        float percentage;
        Drawable img;
        RectF barRectOut = new RectF(), barRectIn = new RectF();
        MyCardsTabs tabs;
        static TinyDB tinyDB;
        /**
         * Shared by all tiles and by onResume: the ids of club, NT Champs and arena cards, plus
         * the stored evo entities.
         */
        static ArrayList<Integer> ownedArray, ownedReds, ownedPurples;
        static ArrayList<PlayerEntity> ownedEvos;
        /**
         * Player database, also used by the activity for its league and club queries.
         */
        static PlayerDatabase pd;
        MyCardsView myCardsView;
        GridLayout grid1;
        MyCardsViewHeader header;

        public CollectionProgressButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public CollectionProgressButton(Context context) {
            super(context);
            init();
        }

        void init() {
            // These static caches are filled once, by the first tile created while pd is null.
            // onResume reloads them.
            if (pd == null) {
                pd = MyApplication.get25PlayersDb();
                tinyDB = new TinyDB(mcontext);
                ownedArray = tinyDB.getMyClubPlayers();
                ownedReds = tinyDB.getNTChampsCards();
                ownedPurples = tinyDB.getArenaCards();
                ownedEvos = tinyDB.getEvoCards();
            }
        }

        /**
         * Draws a grey frame, then the progress ring: a full white2 disc, a wedge of
         * percentage*360 degrees from the 3 o'clock position going clockwise, then an inner disc
         * that leaves a ring 3/40 of the width thick. For a 270×405 tile the centre is (135, 232)
         * and the radii are 101 and 81.
         */
        protected void onDraw(Canvas canvas) {
            barRectOut.set(mwidth / 2 - mwidth * 15 / 40, mheight * 23 / 40 - mwidth * 15 / 40,
                    mwidth / 2 + mwidth * 15 / 40, mheight * 23 / 40 + mwidth * 15 / 40);
            barRectIn.set(mwidth / 2 - mwidth * 12 / 40, mheight * 23 / 40 - mwidth * 12 / 40,
                    mwidth / 2 + mwidth * 12 / 40, mheight * 23 / 40 + mwidth * 12 / 40);
            paint.setColor(white2);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            // A full group, where owned equals total (an empty group counts), gets the grey
            // background and a green ring. A pressed tile is white3.
            paint.setColor(down ? white3 : ((owned == total) ? gray23_3 : white));
            canvas.drawRect(mwidth / 200, mwidth / 200, mwidth * 199 / 200, mheight - mwidth / 200, paint);
            paint.setColor(white2);
            canvas.drawArc(barRectOut, 0, 360, true, paint);
            paint.setColor((owned == total) ? green6 : blue0);
            canvas.drawArc(barRectOut, 0, percentage * 360, true, paint);
            paint.setColor(down ? white3 : ((owned == total) ? gray23_3 : white));
            canvas.drawArc(barRectIn, 0, 360, true, paint);
            if (type == 1) {
                // League and club images are fetched on every draw; promo images are set once in
                // set().
                img = (MyApplication.getLeagueImg(num, this));
            }
            if (type == 2) {
                img = (MyApplication.getBadgeImg(num, this));
            }
            if (img != null) {
                // The image is 80% of the inner ring's width and keeps its own aspect ratio,
                // centred in the ring. For an inner width of 162 it is about 130 wide.
                float x = barRectIn.width() * 8f / 10;

                img.setBounds((int) (barRectIn.centerX() - x / 2), (int) (barRectIn.centerY() - x * img.getIntrinsicHeight() / (img.getIntrinsicWidth() * 2)),
                        (int) (barRectIn.centerX() + x / 2), (int) (barRectIn.centerY() + x * img.getIntrinsicHeight() / (img.getIntrinsicWidth() * 2)));
                img.draw(canvas);
            }
            // Promo tiles show the percentage inside the ring in the set's colour. Integer maths
            // truncates, so 7 of 20 shows 35% and 2 of 3 shows 66%.
            if (total != 0 && type == 0) {
                paint.setColor(colour);
                paint.setTextSize(barRectIn.height() / 3);
                String s = (100 * owned / total) + "%";

                canvas.drawText(s, barRectIn.centerX() - paint.measureText(s) / 2, barRectIn.centerY() + paint.getTextSize() / 3, paint);
            }
            // The title sits above the ring. Promo and club titles wider than the ring are split
            // into two lines by ListsAndArrays.split. League tiles show their name on one line and
            // the percentage under it. owned/total goes below the ring.
            if (title != null) {
                paint.setColor(down || owned == total ? white : black);
                paint.setTextSize(mheight / 10);
                if (type == 0 || type == 2) {
                    if (paint.measureText(title) > barRectOut.width()) {
                        String[] strings = ListsAndArrays.split(title);

                        canvas.drawText(strings[0], mwidth / 2 - paint.measureText(strings[0]) / 2, barRectOut.top - mheight / 20 - paint.getTextSize(), paint);
                        canvas.drawText(strings[1], mwidth / 2 - paint.measureText(strings[1]) / 2, barRectOut.top - mheight / 20, paint);
                    } else {
                        canvas.drawText(title, mwidth / 2 - paint.measureText(title) / 2, barRectOut.top - mheight / 20 - paint.getTextSize(), paint);
                    }
                } else {
                    String s = (100 * owned / total) + "%";
                    canvas.drawText(title, mwidth / 2 - paint.measureText(title) / 2, barRectOut.top - mheight / 20 - paint.getTextSize(), paint);
                    canvas.drawText(s, mwidth / 2 - paint.measureText(s) / 2, barRectOut.top - mheight / 20, paint);
                }
                canvas.drawText(owned + "/" + total, mwidth / 2 - paint.measureText(owned + "/" + total) / 2, barRectOut.bottom + paint.getTextSize(), paint);
            }
        }

        /**
         * A release acts only after a press on this tile. A set or club tile loads its players
         * into MyCardsView and opens the sheet header with its title. A league tile replaces grid1
         * with that league's club tiles and starts leagueAnim.
         */
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (down) {
                    down = false;
                    invalidate();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    if (type == 0) {
                        List<PlayerEntity> entities = pd.playerDao().findBySet(num);

                        myCardsView.set(entities);
                        header.show(title);
                    }
                    if (type == 1) {
                        // Replace the league grid with the league's clubs
                        tabs.resultsScroll.scrollTo(0, 0);
                        // tabs.leagueOn must be set before the club tiles are filled, because
                        // their set() queries players by club and this league.
                        tabs.title = ClubsAndLeagues.leagueHash.get(num)[1];
                        tabs.leagueOn = num;
                        grid1.removeAllViews();
                        List<Integer> clubs = pd.playerDao().getAllClubsbyLeague(num);

                        for (int i = 0; i < clubs.size(); i++) {
                            GridLayout.LayoutParams p = new GridLayout.LayoutParams();
                            p.columnSpec = GridLayout.spec(i % 4);
                            CollectionProgressButton b = new CollectionProgressButton(mcontext);

                            b.setVisibility(View.INVISIBLE);
                            b.tabs = tabs;
                            b.myCardsView = myCardsView;
                            b.grid1 = grid1;
                            b.header = header;
                            grid1.addView(b, p);
                            int finalI = i;
                            b.postDelayed(() -> {
                                b.set(2, clubs.get(finalI), true);
                            }, i * 40);
                        }
                        // When leagueAnim ends, the tab bar switches to mode 1 and shows
                        // tabs.title. Back, or a tap on the bar, returns to the tabs.
                        tabs.leagueAnim.start();
                    }
                    if (type == 2) {
                        List<PlayerEntity> entities = pd.playerDao().findByClubAndLeague(num, tabs.leagueOn);

                        myCardsView.set(entities);
                        header.show(title);
                    }
                    invalidate();
                }
                return true;
            }
            return true;
        }

        /**
         * Each tile takes a quarter of the offered width, so four fit per grid row, and is 1.5
         * times as tall as it is wide: 1080 gives 270×405.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mwidth /= 4;
            mheight = (int) (mwidth * 1.5f);
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }

        /**
         * The counts are reset first so a tile can be set again. Type 0 groups players by set,
         * type 1 by league, and type 2 by club within tabs.leagueOn. The ownership rule matches
         * onResume and MyCardsView.set.
         */
        void set(int Type, int Num, boolean animate) {
            setVisibility(View.VISIBLE);
            num = Num;
            type = Type;
            total = 0;
            owned = 0;
            if (Type == 0) {
                // The title is the set's name from setHash, looked up by set number.
                title = ListsAndArrays.setHash.get(num);
                List<PlayerEntity> entities = pd.playerDao().findBySet(num);

                total = entities.size();
                for (PlayerEntity pe : entities) {
                    if (ownedArray.contains(pe.id) || ownedReds.contains(pe.id) || ownedPurples.contains(pe.id)) {
                        owned += 1;
                    } else {
                        for (PlayerEntity evo : ownedEvos) {
                            if (pe.id.equals(evo.id)) {
                                owned += 1;
                                break;
                            }
                        }
                    }
                }
                // An empty set has no first entity to take a card image from, so the image is
                // cleared.
                if (total == 0) {
                    img = null;
                } else {
                    // The image and text colour come from the first entity's card type, turned
                    // into a resource name the same way as in EvolutionButton.
                    img = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier(entities.get(0).cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", mcontext.getPackageName()));
                    colour = Player.colours.get(entities.get(0).cardType)[0];
                }
            }
            if (type == 1) {
                // Leagues use entry 1 of their leagueHash array as the title, as the tab bar does
                // after a league tap.
                title = ClubsAndLeagues.leagueHash.get(num)[1];
                List<PlayerEntity> entities = pd.playerDao().getAllPlayersByLeague(num);

                total = entities.size();
                for (PlayerEntity pe : entities) {
                    if (ownedArray.contains(pe.id) || ownedReds.contains(pe.id) || ownedPurples.contains(pe.id)) {
                        owned += 1;
                    } else {
                        for (PlayerEntity evo : ownedEvos) {
                            if (pe.id.equals(evo.id)) {
                                owned += 1;
                                break;
                            }
                        }
                    }
                }
                img = (MyApplication.getLeagueImg(num, this));
                colour = black;
            }
            if (type == 2) {
                title = ClubsAndLeagues.clubHash.get(num);
                List<PlayerEntity> entities = pd.playerDao().findByClubAndLeague(num, tabs.leagueOn);

                total = entities.size();
                for (PlayerEntity pe : entities) {
                    if (ownedArray.contains(pe.id) || ownedReds.contains(pe.id) || ownedPurples.contains(pe.id)) {
                        owned += 1;
                    } else {
                        for (PlayerEntity evo : ownedEvos) {
                            if (pe.id.equals(evo.id)) {
                                owned += 1;
                                break;
                            }
                        }
                    }
                }
                img = (MyApplication.getBadgeImg(num, this));
                colour = black;
            }
            // Float division: 5 of 20 gives 0.25, and a total of 0 gives NaN.
            percentage = (float) owned / total;
            invalidate();
            // animate=true plays a scale-in from 20% over 200 ms.
            if (animate) {
                setScaleX(.2f);
                setScaleY(.2f);
                animate().scaleX(1).scaleY(1).setDuration(200);
            }
        }
    }

    /**
     * Title bar of the sliding card list. show(title) sets the text, scrolls the list to the top
     * and slides layout up to y 0. A tap anywhere on the bar, or back, calls hide().
     */
    public static class MyCardsViewHeader extends BasicView {
        String title = "";
        /**
         * onBackPressed reads open to decide whether back should close the list first.
         */
        public boolean open = false;
        Rect exitRect = new Rect();
        Drawable ex;
        TinyDB tinyDB;
        /**
         * The activity sets scroll and layout before show() or hide() can run.
         */
        public ScrollView scroll;
        LinearLayout layout;

        public MyCardsViewHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            ex = ContextCompat.getDrawable(mcontext, R.drawable.exit);
        }

        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    invalidate();
                    hide();
                }
            }
            return true;
        }

        public void show(String t) {
            open = true;
            title = t;
            invalidate();
            scroll.scrollTo(0, 0);
            // First show: start below the screen so it slides up
            if (layout.getVisibility() == View.INVISIBLE) {
                layout.setY(layout.getHeight());
            }
            layout.setVisibility(View.VISIBLE);
            layout.animate().y(0f).setDuration(300);
        }

        public void hide() {
            open = false;
            // hide moves the layout down by its own height but leaves it visible. The next show
            // then animates it back up from there without the first-show jump.
            layout.animate().y(layout.getHeight()).setDuration(300);
        }

        /**
         * Same look as the tab bar's mode 1: black bar, blue bottom line, centred green title, and
         * an exit icon tinted while pressed.
         */
        protected void onDraw(Canvas canvas) {
            paint.setColor(black);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(blue0);
            canvas.drawRect(0, mheight * 13 / 14, mwidth, mheight, paint);
            paint.setColor(green6);
            paint.setTextSize(mheight / 2);
            canvas.drawText(title, mwidth / 2 - paint.measureText(title) / 2, mheight / 2 + paint.getTextSize() / 3, paint);
            if (down) {
                ex.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            } else {
                ex.clearColorFilter();
            }
            ex.setBounds(exitRect);
            ex.draw(canvas);
        }

        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The exit icon is a square of side mheight/2 near the left edge, centred vertically.
            exitRect.set(mwidth / 40, mheight / 4, mwidth / 40 + mheight / 2, mheight * 3 / 4);
        }

        public MyCardsViewHeader(Context context) {
            super(context);
        }
    }

    /**
     * Draws the loaded players as a grid four cards wide and handles selection. After set(List),
     * results, ids and grid2's CardShineView children share indexes, and sell and transfer rely on
     * this when they change the card at on.
     */
    public static class MyCardsView extends BasicView {
        GridLayout grid2;
        PlayerSelectView playerSelectView;
        /**
         * The cards as drawn; the concept card type marks cards that are not owned.
         */
        ArrayList<Player> results = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        /**
         * Index of the selected card, or -1.
         */
        public int on = -1;
        PlayerDatabase pd;
        TinyDB tinyDB;
        HeaderView header;

        public MyCardsView(Context context, AttributeSet attrs) {
            super(context, attrs);
            Player.setResources(this);
            pd = MyApplication.get25PlayersDb();
            tinyDB = new TinyDB(mcontext);
        }

        /**
         * Builds plain cards from the ids, with no ownership marking, and leaves grid2 unchanged.
         */
        public void set(ArrayList<Integer> Ids) {
            ids = Ids;
            results.clear();
            for (int id : ids) {
                PlayerEntity pe = pd.playerDao().findByID(id);
                Player p = new Player(pe);

                results.add(p);
            }
            requestLayout();
        }

        /**
         * Sorts the given list in place with PlayerEntity.playerComparator, then rebuilds results,
         * ids and one CardShineView per card. The shine runs only for cards whose type is not
         * concept; concept cards keep an invisible view so the indexes stay aligned.
         */
        public void set(List<PlayerEntity> ents) {
            List<Integer> clubplayers = tinyDB.getMyClubPlayers();
            List<Integer> redplayers = tinyDB.getNTChampsCards();
            List<Integer> purpleplayers = tinyDB.getArenaCards();
            List<PlayerEntity> evos = tinyDB.getEvoCards();
            Collections.sort(ents, PlayerEntity.playerComparator);

            results.clear();
            ids.clear();
            grid2.removeAllViews();
            for (int i = 0; i < ents.size(); i++) {
                PlayerEntity pe = ents.get(i);

                ids.add(pe.id);
                Player p = new Player(pe);
                // Cards not owned are drawn as "concept" cards
                if (redplayers.contains(pe.id)) {
                    p.cardType = "fut25 gold ntchamps";
                } else if (purpleplayers.contains(pe.id)) {
                    p.setArenaCard();
                } else if (!clubplayers.contains(pe.id)) {
                    p.cardType = "fut25 gold concept";
                }
                // A stored evo entity with the same id replaces the card entirely, so the evolved
                // version is shown even if the card was marked concept above.
                for (PlayerEntity evo : evos) {
                    if (pe.id.equals(evo.id)) {
                        p = new Player(evo);
                        break;
                    }
                }
                results.add(p);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // Columns cycle 0..3 with i, matching the cells drawn in onDraw.
                params.columnSpec = GridLayout.spec(i % 4);
                CardShineView c = new CardShineView(mcontext);

                grid2.addView(c, params);
                if (!p.cardType.contains("concept")) {
                    c.start();
                } else {
                    c.setVisibility(INVISIBLE);
                }
            }
            requestLayout();
        }

        /**
         * Cells are w = mwidth/4 wide and h = w*136/116 tall, and card i sits at column i%4, row
         * i/4. For w 270 (h 316), a touch at (300, 400) lands on card 5. A press outside every
         * card leaves on unchanged, and the release opens whatever on holds if it is a valid
         * index.
         */
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            int w = mwidth / 4;
            int h = w * 136 / 116;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < results.size(); i++) {
                    int rx = i % 4;
                    int ry = i / 4;

                    if (x > rx * w && x < (rx + 1) * w) {
                        if (y > ry * h && y < (ry + 1) * h) {
                            on = i;
                            invalidate();
                            return true;
                        }
                    }
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (on < results.size() && on >= 0) {
                    setPlayerSelectView(results.get(on));
                    playerSelectView.show();
                }
                invalidate();
                return true;
            }
            // Dragging moves the selection to the card under the finger, and the release opens
            // that card.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < results.size(); i++) {
                    int rx = i % 4;
                    int ry = i / 4;

                    if (x > rx * w && x < (rx + 1) * w) {
                        if (y > ry * h && y < (ry + 1) * h) {
                            if (on != i) {
                                on = i;
                                invalidate();
                            }
                            return true;
                        }
                    }
                }
                return true;
            }
            // Cancel clears the selection.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                on = -1;
                invalidate();
            }
            return true;
        }

        /**
         * Shows p in the detail view and rebuilds its buttons from fresh TinyDB lists, so it is
         * called again after each sale, transfer or step to another card. Slots: 0 close, 1 next,
         * 6 previous, 2 sell and 5 transfer for owned cards, 7 search or SBC for the rest. Slots
         * that do not apply are removed.
         */
        void setPlayerSelectView(Player p) {
            playerSelectView.setPlayer(p);

            List<Integer> clubplayers = tinyDB.getMyClubPlayers();
            List<Integer> redplayers = tinyDB.getNTChampsCards();
            List<Integer> purpleplayers = tinyDB.getArenaCards();
            List<PlayerEntity> evos = tinyDB.getEvoCards();

            // Ownership follows the same rule as the tile counts: the id is in one of the three
            // lists or matches a stored evo entity.
            playerSelectView.owned = clubplayers.contains(p.id) || redplayers.contains(p.id) || purpleplayers.contains(p.id);
            if (!playerSelectView.owned) {
                for (PlayerEntity pe : evos) {
                    if (pe.id.equals(p.id)) {
                        playerSelectView.owned = true;
                        break;
                    }
                }
            }
            // Closing also clears on, so no card stays highlighted.
            playerSelectView.setListener(0, "CLOSE", "close", v -> {
                playerSelectView.hide();
                on = -1;
                invalidate();
            });
            playerSelectView.setListener(1, "NEXT", "arrow_right", v -> {
                // Next and previous wrap around: with 5 cards, next from 4 goes to 0 and previous
                // from 0 goes to 4.
                on += 1;
                if (on >= results.size()) {
                    on = 0;
                }
                setPlayerSelectView(results.get(on));
            });
            playerSelectView.setListener(6, "PREVIOUS", "arrow_left", v -> {
                on -= 1;
                if (on < 0) {
                    on = results.size() - 1;
                }
                setPlayerSelectView(results.get(on));
            });
            if (playerSelectView.owned) {
                playerSelectView.playerView.startShine();
                // SBC, evo, NT Champs and arena cards can be neither sold nor transferred
                playerSelectView.setListener(2, "SELL (" + ListsAndArrays.coinString(ListsAndArrays.quickSellPrice(p)) + ")", "coin", v -> {
                    if (p.sbcSquads > 0 || p.cardType.contains("evo") || p.cardType.contains("ntchamps") || p.cardType.contains("arena")) {
                        Toast.makeText(mcontext, "YOU CANNOT SELL THIS ITEM", Toast.LENGTH_SHORT).show();
                    } else {
                        // A sale removes the id from the club, pays the quick-sell price, and
                        // marks the card at on as concept with its shine stopped. Rebuilding for p
                        // then finds it unowned and shows the search button instead of sell and
                        // transfer.
                        tinyDB.removePlayer(p.id);
                        tinyDB.addCoins(ListsAndArrays.quickSellPrice(p));
                        header.set();
                        // results.get(on) is p here, because next and previous update on and then
                        // rebuild the listeners for the card at on.
                        results.get(on).cardType = "fut25 gold concept";
                        invalidate();
                        ((CardShineView) grid2.getChildAt(on)).setVisibility(INVISIBLE);
                        ((CardShineView) grid2.getChildAt(on)).stop();
                        setPlayerSelectView(p);
                    }
                });
                playerSelectView.setListener(5, "TRANSFER", "transfer_icon", v -> {
                    if (p.sbcSquads > 0 || p.cardType.contains("evo") || p.cardType.contains("ntchamps") || p.cardType.contains("arena")) {
                        Toast.makeText(mcontext, "YOU CANNOT TRANSFER THIS ITEM", Toast.LENGTH_SHORT).show();
                    } else if (tinyDB.getSellingList().size() + tinyDB.getSoldList().size() + tinyDB.getTransferList().size() >= 30) {
                        Toast.makeText(mcontext, "YOUR TRANSFER LIST IS FULL", Toast.LENGTH_SHORT).show();
                    } else {
                        tinyDB.addToTransferList(p.id, 0, true);
                        // After listing, the card is shown as not owned, and its first-owner flag
                        // is cleared both in TinyDB and on the card.
                        results.get(on).cardType = "fut25 gold concept";
                        tinyDB.removeFirstOwnerPlayer(results.get(on).id);
                        results.get(on).firstOwner = false;
                        invalidate();
                        ((CardShineView) grid2.getChildAt(on)).setVisibility(INVISIBLE);
                        ((CardShineView) grid2.getChildAt(on)).stop();
                        setPlayerSelectView(p);
                    }
                });
                // Owned cards have no search button.
                playerSelectView.removeListener(7);
            } else {
                playerSelectView.playerView.stopShine();
                playerSelectView.removeListener(2);
                playerSelectView.removeListener(5);
                // Cards with sbcSquads 0 can be looked up on the market, which needs a connection
                // and a signed-in Firebase user. Other cards open the SBC screen with the player's
                // id.
                if (p.sbcSquads == 0) {
                    playerSelectView.setListener(7, "Search", "search", view -> {
                        if (HomeMenuActivity.isOnline()) {
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                Intent i = new Intent(mcontext, MarketResultsActivity.class);

                                i.putExtra("player", p.id);
                                mcontext.startActivity(i);
                            } else {
                                Toast.makeText(mcontext, mcontext.getString(R.string.login_to_use), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mcontext, mcontext.getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
                        }

                    });
                } else {
                    playerSelectView.setListener(7, "Go To SBC", "sbc_icon", view -> {
                        Intent i = new Intent(mcontext, SBCMenuOneActivity.class);

                        i.putExtra("id", p.id);
                        mcontext.startActivity(i);
                    });
                }
            }
            playerSelectView.invalidate();
        }

        /**
         * Each cell gets a white2 border and a white fill inset by w/200. Owned cards fill the
         * cell; concept cards are drawn at 90% width, shifted w/20 right, and veiled in white at
         * alpha 70. The selector marks card on.
         */
        protected void onDraw(Canvas canvas) {
            int w = mwidth / 4;
            int h = w * 136 / 116;

            for (int i = 0; i < results.size(); i++) {
                // Alpha is reset on each pass because the concept veil leaves it at 70.
                paint.setAlpha(255);
                paint.setColor(white2);
                int rx = i % 4;
                int ry = i / 4;

                canvas.drawRect(rx * w, ry * h, (rx + 1) * w, (ry + 1) * h, paint);
                paint.setColor(white);
                canvas.drawRect(rx * w + w / 200, ry * h + w / 200, (rx + 1) * w - w / 200, (ry + 1) * h - w / 200, paint);
                Player p = results.get(i);

                if (p.cardType.contains("concept")) {
                    p.drawSmallCard(mcontext, canvas, true, w * 9 / 10, h, rx * w + w / 20, ry * h, true);
                    paint.setColor(white);
                    paint.setAlpha(70);
                    canvas.drawRect(rx * w + w / 200, ry * h + w / 200, (rx + 1) * w - w / 200, (ry + 1) * h - w / 200, paint);
                } else {
                    p.drawSmallCard(mcontext, canvas, true, w, h, rx * w, ry * h, true);
                }
                if (on == i) {
                    Player.drawSmallSelector(canvas, w, h, rx * w, ry * h, true);
                }
            }
        }

        /**
         * The height fits every row: (n+3)/4 rounds up, so 9 cards make 3 rows and 0 cards give a
         * height of 0. With width 1080, each row is 270*136/116 = 316 tall.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            int h = (mwidth / 4) * 136 / 116;
            mheight = ((results.size() + 3) / 4) * h;
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }

        /**
         * Only the attribute constructor loads the resources, the database and TinyDB.
         */
        public MyCardsView(Context context) {
            super(context);
        }
    }
}
