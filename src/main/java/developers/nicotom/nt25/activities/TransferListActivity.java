/*
 * Runs the transfer-market screen: three paged card columns (available, selling, sold) and a
 * second pager between that list and a player search. Pages move only through hand-drawn tab
 * strips whose runnables call smoothScrollTo. onCreate wires the tabs, starts a five-second poll
 * that asks FirebaseBid for expired and executed bids when the device is online and a user is
 * signed in, and filters a sorted snapshot of the player database into a grid as the user types.
 * onResume calls updateLists, which rebuilds every TransferCardView from TinyDB; the cards share a
 * static otherCards registry so opening one closes the rest, and their actions change TinyDB and
 * call updateLists again. An available card's List button fills the shared TransferListPrice
 * overlay, whose stepped and rounded price is uploaded as a FirebaseBid.
 */
package developers.nicotom.nt25.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import developers.nicotom.nt25.MarketResultsView;
import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseBid;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.HeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity owns two horizontally paged areas whose pages change only through the tab strips,
 * plus a single TransferListPrice overlay shared by every available card; state shared with its
 * nested views flows through the fields below and the static TransferCardView.otherCards list.
 */
public class TransferListActivity extends NTActivity {
    /**
     * Shared price overlay; updateLists hands it to every available card, so all their List
     * buttons open this one view.
     */
    TransferListPrice transferListPriceView;
    /**
     * Containers for the three card columns; updateLists empties and refills each of them.
     */
    LinearLayout selling, available, sold;
    ActivityHeaderView header;
    /**
     * Coin header handed to each card so a quick sale can refresh it, and refreshed again on every
     * resume.
     */
    HeaderView mainHeader;
    TinyDB tinydb;
    PlayerDatabase db;
    EditText search;
    Context mcontext;
    /**
     * Result buffer reused by every keystroke; it is cleared and refilled in place and holds at
     * most 20 entries.
     */
    ArrayList<PlayerEntity> players_searched;
    GridView grid;
    /**
     * Snapshot of every player row, loaded once in onCreate and sorted there; the search filter
     * only reads it.
     */
    List<PlayerEntity> allPlayers;
    /**
     * Always false in the shown code; it is copied to the price overlay, so that overlay uses its
     * portrait layout.
     */
    boolean landscape;
    /**
     * Drives the five-second bid poll; onDetachedFromWindow removes everything queued on it.
     */
    Handler handler = new Handler();
    /**
     * Kept so the anonymous polling Runnable can pass the activity, since this inside that
     * Runnable refers to the Runnable itself.
     */
    TransferListActivity thisActivity;

    /**
     * Order matters here: the layout must be set before any findViewById, the price view and tabs
     * must be found before their fields and runnables are filled, and allPlayers must be loaded
     * and sorted before the text watcher can fire. The card lists themselves are not built here;
     * onResume does that through updateLists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        tinydb = new TinyDB(this);
        db = MyApplication.get25PlayersDb();
        landscape = false;

        thisActivity = this;

        setContentView(R.layout.activity_transfer_list);
        // Both scroll views hold side-by-side pages; returning true from these touch listeners
        // consumes every touch on them so the user cannot swipe, and pages only move when a tab
        // runnable calls smoothScrollTo.
        DisabledHorizontalScrollView scroll = findViewById(R.id.scroll);
        DisabledHorizontalScrollView scroll2 = findViewById(R.id.scroll2);

        // Asks the parents not to intercept touches from this hierarchy; together with the
        // consuming listener this keeps the scroll position under code control.
        scroll.requestDisallowInterceptTouchEvent(true);
        scroll.setOnTouchListener((v, event) -> true);

        scroll2.requestDisallowInterceptTouchEvent(true);
        scroll2.setOnTouchListener((v, event) -> true);

        available = findViewById(R.id.availableLayout);
        selling = findViewById(R.id.sellingLayout);
        sold = findViewById(R.id.soldLayout);
        mainHeader = findViewById(R.id.headerView);
        header = findViewById(R.id.header_title);
        header.text = "TRANSFER MARKET";
        header.image = ContextCompat.getDrawable(this, R.drawable.store_icon);

        transferListPriceView = findViewById(R.id.priceView);
        // The back reference lets listPlayer pass this activity on to uploadNewBid.
        transferListPriceView.activity = this;

        // Self-rescheduling poll: the first run happens once onCreate returns to the looper, then
        // every 5000 ms for as long as the callback stays queued.
        handler.post(new Runnable() {
            @Override
            public void run() {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Both conditions are required because the bid queries need a network and a
                // signed-in user; when either is missing the run does nothing but still
                // reschedules.
                if (isOnline() && user != null) {
                    FirebaseBid.getExpiredBids(thisActivity);
                    FirebaseBid.getExecutedBids(thisActivity);
                }
                // Rescheduling sits outside the if, so polling keeps going while offline and
                // resumes its queries as soon as a connection and a user exist.
                handler.postDelayed(this, 5000);
            }
        });

        // Each runnable is posted by the tab strip when its tab becomes selected; page i lives at
        // horizontal offset i times the strip's width, so a strip measured at 360 px sends Selling
        // to 360 and Sold to 720.
        TransferListTabs tabs = findViewById(R.id.tabs);

        // Returning to Available also collapses every registered card and requests a new layout
        // for each, since an open card is measured twice as tall.
        tabs.runnables[0] = () -> {
            scroll.smoothScrollTo(0, 0);
            for (TransferCardView tc : TransferCardView.otherCards) {
                tc.open = false;
                tc.requestLayout();
            }
        };
        tabs.runnables[1] = () -> {
            scroll.smoothScrollTo(tabs.mwidth, 0);
        };
        tabs.runnables[2] = () -> {
            scroll.smoothScrollTo(2 * tabs.mwidth, 0);
        };

        // Same scheme with two pages: the list page at offset 0 and the search page at one strip
        // width.
        ListMarketTabs tabs2 = findViewById(R.id.tabs2);

        tabs2.runnables[0] = () -> {
            scroll2.smoothScrollTo(0, 0);
        };
        tabs2.runnables[1] = () -> {
            scroll2.smoothScrollTo(tabs2.mwidth, 0);
        };

        db = MyApplication.get25PlayersDb();

        // The banner is shown only when the stored ads flag is true.
        if (tinydb.getBoolean("ads")) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }

        // Set before the overlay is measured, because TransferListPrice.onMeasure picks its whole
        // layout from this flag.
        transferListPriceView.landscape = landscape;

        // The call returns the full list directly, and every later search filters this one
        // snapshot instead of querying again.
        allPlayers = db.playerDao().getAll();
        grid = findViewById(R.id.grid1);
        search = findViewById(R.id.edit_search);

        players_searched = new ArrayList<>();

        Player.setColours(this);

        // Sorting once up front means the first 20 matches collected by the search are the first
        // 20 in playerComparator order.
        Collections.sort(allPlayers, PlayerEntity.playerComparator);

        search.setTypeface(font25_medium);

        // Only afterTextChanged does work; the other two callbacks are required by the interface
        // and left empty.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The buffer is reused, so it is emptied before each new scan of allPlayers.
                players_searched.clear();
                for (int i = 0; i < allPlayers.size(); i++) {
                    // A player matches when the typed text appears in cardName or shortName,
                    // ignoring case; typing ALI matches a cardName of Alison through the lowercase
                    // comparison. An empty query matches every name, since contains with an empty
                    // string is always true.
                    if (allPlayers.get(i).cardName.contains(search.getText().toString()) || allPlayers.get(i).cardName.toLowerCase().contains(search.getText().toString().toLowerCase()) || allPlayers.get(i).shortName.toLowerCase().contains(search.getText().toString().toLowerCase())) {
                        // SBC-only cards are not offered on the market
                        if (allPlayers.get(i).sbcSquads <= 0) {
                            players_searched.add(allPlayers.get(i));
                        }
                    }
                    // The check runs after each candidate, so the scan stops as soon as 20 players
                    // are held: at size 20 the test 20 > 19 is true.
                    if (players_searched.size() > 19) {
                        break;
                    }
                }

                // A new adapter is built on every keystroke, but it is attached only for queries
                // of two or more characters; a single character or an empty box clears the grid,
                // even though the loop above still collected matches.
                MarketResultsView result = new MarketResultsView(TransferListActivity.this, players_searched);
                if (search.getText().toString().length() > 1) {
                    grid.setAdapter(result);
                } else {
                    grid.setAdapter(null);
                }
            }
        });

    }

    /**
     * Removing with a null token drops every queued callback and message on this handler, which
     * stops the five-second poll; without it the Runnable would keep reposting itself and keep
     * this activity reachable.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // otherCards is static and outlives this activity, so cards whose activity field points
        // here are dropped before destruction; cards belonging to other TransferListActivity
        // instances stay in the list.
        TransferCardView.otherCards.removeIf(c -> c.activity == this);
        super.onDestroy();
    }

    /**
     * Rebuilds the three columns from TinyDB; onResume and each card action (quick sell, send to
     * club, remove) call it after changing storage. The static otherCards list is cleared first,
     * and every TransferCardView constructor adds itself back, so afterwards it holds the cards
     * built here.
     */
    public void updateLists() {
        available.removeAllViews();
        selling.removeAllViews();
        sold.removeAllViews();
        TransferCardView.otherCards.clear();
        // Entries of the transfer list are cast to TransferItem; an entry of any other type would
        // throw ClassCastException here.
        ArrayList<Object> transferIDs = tinydb.getTransferList();

        for (int i = 0; i < transferIDs.size(); i++) {
            TransferItem transferItem = (TransferItem) transferIDs.get(i);
            TransferCardView vi = new TransferCardView(this);
            vi.activity = this;
            vi.mainHeader = mainHeader;
            // The height given here does not decide the card's size, because
            // TransferCardView.onMeasure passes its own EXACTLY height to super; the 6 dp bottom
            // margin spaces the cards apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.bottomMargin = (int) (6 * vi.dp);
            vi.setLayoutParams(params);
            // setTransferItem loads the Player from the database by id, which onDraw needs, so it
            // must run before the card is first drawn.
            vi.setTransferItem(transferItem);
            // type 0 selects the available-card drawing and its List, Send To Club and Sell For
            // buttons.
            vi.type = 0;
            Player.setResources(vi);
            // Only available cards receive the overlay, because only type 0 has a List button that
            // uses it.
            vi.priceView = transferListPriceView;
            available.addView(vi);
        }

        ArrayList<Object> sellingIDs = tinydb.getSellingList();

        for (int i = 0; i < sellingIDs.size(); i++) {
            // Selling entries are stored as FirebaseBid objects rather than TransferItem, so they
            // go through setFireBaseBid.
            FirebaseBid transferItem = (FirebaseBid) sellingIDs.get(i);
            TransferCardView vi = new TransferCardView(this);
            vi.activity = this;
            vi.mainHeader = mainHeader;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.bottomMargin = (int) (6 * vi.dp);
            vi.setLayoutParams(params);
            vi.setFireBaseBid(transferItem);
            // type 1 draws the orange selling layout with the time remaining and has no buttons.
            vi.type = 1;
            Player.setResources(vi);
            selling.addView(vi);
        }

        ArrayList<Object> soldIDs = tinydb.getSoldList();

        for (int i = 0; i < soldIDs.size(); i++) {
            // Sold entries are TransferItem objects like available ones; their price is what the
            // card shows after Sold For.
            TransferItem transferItem = (TransferItem) soldIDs.get(i);
            TransferCardView vi = new TransferCardView(this);
            vi.activity = this;
            vi.mainHeader = mainHeader;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.bottomMargin = (int) (6 * vi.dp);
            vi.setLayoutParams(params);
            vi.setTransferItem(transferItem);
            // type 2 draws the green sold layout with its Remove Card button.
            vi.type = 2;
            Player.setResources(vi);
            sold.addView(vi);
        }
    }

    /**
     * The lists are rebuilt on every return to the foreground so they match whatever TinyDB holds
     * now, and mainHeader.set() is called again afterwards.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateLists();
        mainHeader.set();
    }


    /**
     * Three-tab strip drawn by hand: a touch picks the tab under the finger, the green underline
     * slides there over 150 ms, and the tab's runnable from the activity is posted to move the
     * pages. The grey highlight jumps to the new tab at once; only the underline animates.
     */
    public static class TransferListTabs extends BasicView {
        /**
         * Labels are read from string resources when the view is constructed.
         */
        String[] tabs = new String[]{getContext().getString(R.string.AVAILABLE), getContext().getString(R.string.SELLING), getContext().getString(R.string.SOLD)};
        DisabledHorizontalScrollView scroll;
        /**
         * Current x of the underline's left edge, moved by the animator from oldWidth toward
         * newWidth.
         */
        int selectedWidth = 0;
        int newWidth = 0;
        int oldWidth = 0;
        /**
         * Index of the selected tab, starting at 0 (Available).
         */
        int tabOn = 0;
        Handler handler = new Handler();
        /**
         * Set to a third of the measured width in onMeasure; until the first measure it is 0, so
         * no touch falls inside any tab.
         */
        int widthOfTabs = 0;
        boolean landscape;
        ValueAnimator anim;
        /**
         * Filled by the activity in onCreate; the entry for the newly selected tab is posted on
         * each change.
         */
        Runnable[] runnables = new Runnable[3];
        TinyDB tinyDB;


        /**
         * This constructor leaves anim and tinyDB unset; only the two-argument constructor, which
         * layout inflation calls, creates the animator.
         */
        public TransferListTabs(Context context) {
            super(context);
        }

        public TransferListTabs(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            landscape = false;


            // The animator counts from 0 to 10 linearly over 150 ms, and each step moves the
            // underline a tenth of the way.
            anim = ValueAnimator.ofInt(0, 10);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(150);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Multiplying before dividing keeps integer precision: with oldWidth 0,
                    // newWidth 240 and an animated value of 5, the underline sits at 0 + 5 * 240 /
                    // 10 = 120.
                    selectedWidth = oldWidth + (((int) anim.getAnimatedValue()) * (newWidth - oldWidth)) / 10;
                    invalidate();
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();


            // DOWN and MOVE are handled the same way, so sliding a finger along the strip switches
            // tabs as it enters each one. The bounds are strict: with tabs 120 px wide, x = 120
            // lies in no tab, while x = 121 selects tab 1.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < 3; i++) {
                    if (x > i * widthOfTabs && x < (i + 1) * widthOfTabs) {
                        if (tabOn != i) {
                            // Cancelling first and then copying selectedWidth into oldWidth makes
                            // a change in mid-animation start from where the underline is now
                            // rather than from the previous tab.
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = i * widthOfTabs;
                            tabOn = i;
                            anim.start();
                            // Posted rather than called, so the page scroll runs after this touch
                            // event has been handled.
                            handler.post(runnables[tabOn]);
                        }
                        // A touch on the already selected tab is consumed without any change.
                        return true;
                    }
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < 3; i++) {
                    if (x > i * widthOfTabs && x < (i + 1) * widthOfTabs) {
                        if (tabOn != i) {
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = i * widthOfTabs;
                            tabOn = i;
                            anim.start();
                            handler.post(runnables[tabOn]);
                        }
                        return true;
                    }
                }
            }
            // Every event is reported as handled, including UP and touches outside the tabs, so
            // none of them passes on to the parent's onTouchEvent.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Layers: a black band across all three tabs, the grey block behind the selected tab,
            // then the green underline in the bottom fourteenth of the height starting at
            // selectedWidth.
            paint.setTypeface(font25_medium);
            paint.setColor(black);
            canvas.drawRect(0, 0, widthOfTabs * 3, mheight, paint);
            paint.setColor(gray1);
            canvas.drawRect(tabOn * widthOfTabs, 0, (tabOn + 1) * widthOfTabs, mheight, paint);
            paint.setColor(green24);
            canvas.drawRect(selectedWidth, 13 * mheight / 14, selectedWidth + widthOfTabs, mheight, paint);
            for (int i = 0; i < 3; i++) {
                // setColor also resets alpha from the colour itself, so the selected label is
                // drawn with white's own alpha even after a dimmed label set alpha 170 in an
                // earlier pass.
                if (tabOn == i) {
                    paint.setColor(white);
                } else {
                    paint.setColor(white);
                    paint.setAlpha(170);
                }
                // Each label's paint is sized by ListsAndArrays.setFontSize with half the strip
                // height and two thirds of a tab width as its limits; the label is then centred in
                // its tab, and a baseline at half height plus a third of the text size centres it
                // vertically.
                ListsAndArrays.setFontSize(paint, tabs[i], mheight / 2, widthOfTabs * 2 / 3);
                canvas.drawText(tabs[i], widthOfTabs / 2 + i * widthOfTabs - paint.measureText(tabs[i]) / 2, mheight / 2 + paint.getTextSize() / 3, paint);
            }
        }


        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Read after super.onMeasure so it uses the freshly measured mwidth; integer division
            // drops the remainder, so a 361 px strip gives 120 px tabs and leaves its last pixel
            // outside every tab.
            widthOfTabs = mwidth / 3;
        }
    }


    /**
     * Two-tab version of the strip above, switching between the transfer list page and the market
     * search page; the colours are swapped, with a grey band and a black block behind the selected
     * tab.
     */
    public static class ListMarketTabs extends BasicView {
        String[] tabs = new String[]{getContext().getString(R.string.transfer_list), getContext().getString(R.string.search_market)};
        DisabledHorizontalScrollView scroll;
        int selectedWidth = 0;
        int newWidth = 0;
        int oldWidth = 0;
        int tabOn = 0;
        Handler handler = new Handler();
        int widthOfTabs = 0;
        boolean landscape;
        ValueAnimator anim;
        /**
         * Two entries, filled by the activity with scrolls to offset 0 and to one strip width.
         */
        Runnable[] runnables = new Runnable[2];
        TinyDB tinyDB;


        /**
         * As with the three-tab strip, this constructor creates no animator.
         */
        public ListMarketTabs(Context context) {
            super(context);
        }

        public ListMarketTabs(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            landscape = false;


            anim = ValueAnimator.ofInt(0, 10);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(150);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Same interpolation as the three-tab strip: the animated value 0 to 10 scales
                    // the distance from oldWidth to newWidth.
                    selectedWidth = oldWidth + (((int) anim.getAnimatedValue()) * (newWidth - oldWidth)) / 10;
                    invalidate();
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();


            // Same hit test as above with two tabs; a strip 400 px wide gives 200 px tabs, so x =
            // 250 selects tab 1 and posts the scroll to the search page.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < 2; i++) {
                    if (x > i * widthOfTabs && x < (i + 1) * widthOfTabs) {
                        if (tabOn != i) {
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = i * widthOfTabs;
                            tabOn = i;
                            anim.start();
                            handler.post(runnables[tabOn]);
                        }
                        return true;
                    }
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < 2; i++) {
                    if (x > i * widthOfTabs && x < (i + 1) * widthOfTabs) {
                        if (tabOn != i) {
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = i * widthOfTabs;
                            tabOn = i;
                            anim.start();
                            handler.post(runnables[tabOn]);
                        }
                        return true;
                    }
                }
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);
            paint.setColor(gray1);
            canvas.drawRect(0, 0, widthOfTabs * 2, mheight, paint);
            paint.setColor(black);
            canvas.drawRect(tabOn * widthOfTabs, 0, (tabOn + 1) * widthOfTabs, mheight, paint);
            paint.setColor(green24);
            canvas.drawRect(selectedWidth, 13 * mheight / 14, selectedWidth + widthOfTabs, mheight, paint);
            for (int i = 0; i < 2; i++) {
                if (tabOn == i) {
                    paint.setColor(white);
                } else {
                    paint.setColor(white);
                    paint.setAlpha(170);
                }
                ListsAndArrays.setFontSize(paint, tabs[i], mheight / 2, widthOfTabs * 2 / 3);
                canvas.drawText(tabs[i], widthOfTabs / 2 + i * widthOfTabs - paint.measureText(tabs[i]) / 2, mheight / 2 + paint.getTextSize() / 3, paint);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Half the measured width, so each tab spans one page of the second scroll view when
            // the strip is as wide as a page.
            widthOfTabs = mwidth / 2;
        }
    }


    /**
     * One row of the transfer lists. The field type picks the layout: 0 for available items with
     * List, Send To Club and Sell For buttons, 1 for items on sale, 2 for sold items with a Remove
     * Card button. A card toggles between a closed height of a quarter of its width and an open
     * height of half its width, and its button hit areas exist only once it has been open.
     */
    public static class TransferCardView extends BasicView {

        /**
         * Shared database handle, fetched by the first card constructed and reused by all later
         * cards.
         */
        static PlayerDatabase pd;
        Player player;
        /**
         * Whether the card is expanded; set when a closed card is tapped, and cleared on every
         * other card at that moment.
         */
        boolean open;
        FirebaseBid bid;
        TransferItem transferItem;
        /**
         * Static registry of live cards shared across activities: constructors add to it,
         * updateLists clears it, onDestroy removes a finished activity's cards, and opening a card
         * closes every card in it.
         */
        static ArrayList<TransferCardView> otherCards = new ArrayList<>();
        TransferListActivity activity;
        HeaderView mainHeader;
        boolean quickSellDown, toClubDown;
        /**
         * Hit areas for the open available layout; onMeasure creates them only when open, so they
         * are null until the card has been opened once.
         */
        RectF quickSellRect, toClubRect;
        boolean listDown;
        RectF listRect;
        TransferListPrice priceView;
        /**
         * Coloured wedge drawn over the card's top-left corner; its shape is rebuilt on each
         * measure for the current height.
         */
        Path overlayPath = new Path();
        /**
         * price comes from the TransferItem or FirebaseBid given to a setter; type is assigned by
         * updateLists after that setter call.
         */
        int type = 0, price;
        TinyDB tinyDB;
        boolean landscape;
        boolean removeDown;
        RectF removeRect;

        Drawable coinImg;

        Drawable toClubImg;

        /**
         * Registers the card in otherCards as soon as it exists, which is why updateLists can
         * clear the list before building new cards. Each card loads its own drawables.
         */
        public TransferCardView(Context context) {
            super(context);
            tinyDB = new TinyDB(mcontext);
            landscape = false;


            otherCards.add(this);
            if (pd == null) {
                pd = MyApplication.get25PlayersDb();
            }
            coinImg = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);

            toClubImg = ContextCompat.getDrawable(mcontext, R.drawable.send_to_club_icon);

            // The send-to-club icon starts with a blue multiply tint; the open available layout
            // later draws it with a white SRC_IN filter and then calls clearColorFilter.
            toClubImg.setColorFilter(new PorterDuffColorFilter(blue0,PorterDuff.Mode.MULTIPLY));
        }

        /**
         * This constructor does not register the card in otherCards and loads neither the database
         * handle nor the drawables.
         */
        public TransferCardView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Looks the player up by the item's id; the resulting Player is what both layouts draw,
         * and the stored price feeds the Expired At or Sold For line.
         */
        public void setTransferItem(TransferItem item) {
            transferItem = item;
            player = new Player(pd.playerDao().findByID(item.id));
            price = item.price;
        }

        public void setFireBaseBid(FirebaseBid Bid) {
            bid = Bid;
            // bid.card is the player id used for the database lookup.
            player = new Player(pd.playerDao().findByID(bid.card));
            // The cast narrows bid.price to the int field that the drawing code formats.
            price = (int) bid.price;
        }

        /**
         * Acts only on sold cards; the columns are rebuilt only when TinyDB reports that the item
         * was actually removed.
         */
        public void removeFromSoldList() {
            if (type != 2) {
                return;
            }
            if (tinyDB.removeFromSoldList(transferItem)) {
                if (activity != null) {
                    activity.updateLists();
                }
            }
        }

        /**
         * Acts only on available cards. A player whose id is already in the club is refused with a
         * toast and stays on the transfer list; otherwise the item must leave the transfer list
         * before its id is added to the club, so a failed removal adds nothing.
         */
        public void sendToClub() {
            if (type != 0) {
                return;
            }
            if (tinyDB.getMyClubPlayers().contains(transferItem.id)) {
                Toast.makeText(mcontext, "Your Club already contains this Player Item", Toast.LENGTH_SHORT).show();
                return;
            }
            if (tinyDB.removeFromTransferList(transferItem)) {
                tinyDB.putPlayer(transferItem.id);
                if (activity != null) {
                    activity.updateLists();
                }
            }

        }


        /**
         * Acts only on available cards and credits coins only after the item has left the transfer
         * list, so a failed removal pays nothing. The amount is ListsAndArrays.quickSellPrice for
         * the player, and mainHeader.set() is called so the header redraws.
         */
        public void quickSell() {
            if (type != 0) {
                return;
            }

            if (tinyDB.removeFromTransferList(transferItem)) {
                tinyDB.addCoins(ListsAndArrays.quickSellPrice(player));
                mainHeader.set();
                if (activity != null) {
                    activity.updateLists();
                }
            }
        }


        /**
         * Draws the card clipped to the rounded outline from onMeasure. The open and closed
         * branches put text at the same absolute size and height: open height is mwidth/2 with
         * text mheight/8, closed height mwidth/4 with text mheight/4, both mwidth/16, which is 50
         * px on an 800 px card either way.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            // This local String shadows the int field; the null checks below test the label, while
            // the switches read this.type. A card type with no entry in cardTypesHash yields null,
            // and its label line is skipped.
            String type = ListsAndArrays.cardTypesHash.get(player.cardType);

            paint.setTypeface(font25_medium);
            canvas.clipPath(path);
            if (open) {
                paint.setColor(black);
                paint.setAlpha(130);
                canvas.drawRect(0, 0, mwidth, mheight, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(down ? blue0 : gray1);
                paint.setStrokeWidth(2 * dp);
                canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(mheight / 8);
                paint.setColor(white);
                // Text starts at a third of the width so it clears the player card drawn in the
                // left quarter.
                canvas.drawText(player.cardName, mwidth / 3, mheight * 12 / 80, paint);

                paint.setColor(white);
                paint.setAlpha(170);
                if (type != null) {
                    paint.setTextSize(mheight / 10);
                    canvas.drawText(type, mwidth / 3, mheight * 21 / 80, paint);
                }


                switch (this.type) {
                    case 0:
                        // A non-zero price on an available item is shown as the price it expired
                        // at, on a red wedge; a zero price gets a plain grey wedge and no price
                        // line.
                        if (price != 0) {
                            paint.setColor(red0);
                            canvas.drawPath(overlayPath, paint);
                            paint.setColor(gray0);
                            paint.setTextSize(mheight / 10);
                            canvas.drawText("EXPIRED AT: ", mwidth / 3, mheight * 32 / 80, paint);
                            paint.setColor(gray2);
                            // Coin position: after the label plus the price, with a gap of
                            // mwidth/80. For an 800 px card whose combined text measures 200 px, x
                            // = 266 + 200 + 10 = 476.
                            int x = (int) (mwidth / 3 + paint.measureText("EXPIRED AT: " + ListsAndArrays.coinString(price)) + mwidth / 80);
                            canvas.drawText(ListsAndArrays.coinString(price), mwidth / 3 + paint.measureText("EXPIRED AT: "), mheight * 32 / 80, paint);
                            // The coin is a square whose side is 22/30 of the text size, with its
                            // bottom edge on the baseline.
                            coinImg.setBounds(x, (int) (mheight * 32 / 80 - paint.getTextSize() * 22 / 30), (int) (x + paint.getTextSize() * 22 / 30), mheight * 32 / 80);
                            coinImg.draw(canvas);
                        } else {
                            paint.setColor(gray1);
                            canvas.drawPath(overlayPath, paint);
                        }

                        // The three buttons form one block: each is drawn as a rounded rect and
                        // then squared off with plain rects, leaving only the outer corners round.
                        // List keeps its top corners, Send To Club its bottom-right and Sell For
                        // its bottom-left.
                        paint.setColor(listDown ? blue0 : gray1);
                        canvas.drawRoundRect(listRect, 5 * dp, 5 * dp, paint);
                        canvas.drawRect(listRect.left, listRect.centerY(), listRect.right, listRect.bottom, paint);

                        paint.setColor(toClubDown ? blue0 : gray1);
                        canvas.drawRoundRect(toClubRect, 5 * dp, 5 * dp, paint);
                        canvas.drawRect(toClubRect.left, toClubRect.top, toClubRect.centerX(), toClubRect.bottom, paint);
                        canvas.drawRect(toClubRect.left, toClubRect.top, toClubRect.right, toClubRect.centerY(), paint);

                        paint.setColor(quickSellDown ? blue0 : gray1);
                        canvas.drawRoundRect(quickSellRect, 5 * dp, 5 * dp, paint);
                        canvas.drawRect(quickSellRect.centerX(), quickSellRect.top, quickSellRect.right, quickSellRect.bottom, paint);
                        canvas.drawRect(quickSellRect.left, quickSellRect.top, quickSellRect.right, quickSellRect.centerY(), paint);

                        paint.setColor(white);
                        paint.setTextSize(listRect.height() * 19 / 30);
                        canvas.drawText("List Item", listRect.centerX() - paint.measureText("List Item") / 2, listRect.centerY() + paint.getTextSize() / 3, paint);

                        // Both lower buttons share the same top and bottom, so quickSellRect's
                        // height also sizes the Send To Club text.
                        paint.setTextSize(quickSellRect.height() * 12 / 30);
                        canvas.drawText("Send To", toClubRect.left + toClubRect.width() * 18 / 50 - paint.measureText("Send To") / 2, toClubRect.top + toClubRect.height() * 13 / 30, paint);
                        canvas.drawText("Club", toClubRect.left + toClubRect.width() * 18 / 50 - paint.measureText("Club") / 2, toClubRect.top + toClubRect.height() * 13 / 30 + paint.getTextSize(), paint);

                        float cSize  = quickSellRect.height() * 20/30;
                        toClubImg.setBounds((int)(toClubRect.left + toClubRect.width() * 37 / 50 - cSize/2), (int)(toClubRect.centerY() - cSize/2), (int)(toClubRect.left + toClubRect.width() * 37 / 50 + cSize/2), (int)(toClubRect.centerY() + cSize/2));

                        // The icon is tinted white only for this draw, and the filter is cleared
                        // straight after.
                        toClubImg.setColorFilter(new PorterDuffColorFilter(white, PorterDuff.Mode.SRC_IN));
                        toClubImg.draw(canvas);
                        toClubImg.clearColorFilter();

                        // Computed on each draw from the player, and the same amount quickSell
                        // credits when pressed.
                        String quickSellPrice = ListsAndArrays.coinString(ListsAndArrays.quickSellPrice(player));
                        canvas.drawText("Sell For", quickSellRect.centerX() - paint.measureText("Sell For") / 2, quickSellRect.top + quickSellRect.height() * 13 / 30, paint);
                        float coinWidth = quickSellRect.width() / 30;
                        float coinHeight = quickSellRect.height() / 3;
                        // The coin sits right of the price's half-width plus half of coinWidth,
                        // and the price text below is shifted left by the same half gap and half
                        // coin, so price and coin together stay centred under Sell For.
                        coinImg.setBounds((int) (quickSellRect.centerX() + paint.measureText(quickSellPrice) / 2 + (coinWidth / 2) - (coinHeight / 2)), (int) (quickSellRect.top + quickSellRect.height() * 13 / 30 + paint.getTextSize() * 2 / 3 - (coinHeight / 2)), (int) (quickSellRect.centerX() + paint.measureText(quickSellPrice) / 2 + (coinWidth / 2) + (coinHeight / 2)), (int) (quickSellRect.top + quickSellRect.height() * 13 / 30 + paint.getTextSize() * 2 / 3 + (coinHeight / 2)));
                        coinImg.draw(canvas);
                        // The baseline uses toClubRect's top, which equals quickSellRect's top,
                        // one text size below the Sell For line.
                        canvas.drawText(quickSellPrice, (int) (quickSellRect.centerX() - paint.measureText(quickSellPrice) / 2 - (coinWidth / 2) - (coinHeight / 2)), toClubRect.top + toClubRect.height() * 13 / 30 + paint.getTextSize(), paint);
                        break;
                    case 1:
                        paint.setColor(orange);
                        canvas.drawPath(overlayPath, paint);

                        paint.setColor(white);
                        paint.setAlpha(170);
                        paint.setTextSize(mheight / 10);
                        canvas.drawText("Selling For: ", mwidth / 3, mheight * 32 / 80, paint);
                        paint.setAlpha(255);
                        int x = (int) (mwidth / 3 + paint.measureText("Selling For: " + ListsAndArrays.coinString(price)) + mwidth / 80);
                        canvas.drawText(ListsAndArrays.coinString(price), mwidth / 3 + paint.measureText("Selling For: "), mheight * 32 / 80, paint);
                        coinImg.setBounds(x, (int) (mheight * 32 / 80 - paint.getTextSize() * 22 / 30), (int) (x + paint.getTextSize() * 22 / 30), mheight * 32 / 80);
                        coinImg.draw(canvas);


                        paint.setTextSize(mheight / 10);
                        paint.setAlpha(170);
                        canvas.drawText("Time Remaining: ", mwidth / 3, mheight * 42 / 80, paint);
                        paint.setAlpha(255);
                        // Time left is formatted by FirebaseBid.formatHoursLeft from the bid set
                        // through setFireBaseBid.
                        canvas.drawText(FirebaseBid.formatHoursLeft(bid), mwidth / 3 + paint.measureText("Time Remaining: "), mheight * 42 / 80, paint);
                        break;
                    case 2:
                        paint.setColor(green4);
                        canvas.drawPath(overlayPath, paint);

                        paint.setColor(white);
                        paint.setAlpha(170);
                        paint.setTextSize(mheight / 10);
                        canvas.drawText("Sold For: ", mwidth / 3, mheight * 32 / 80, paint);
                        paint.setAlpha(255);
                        x = (int) (mwidth / 3 + paint.measureText("Sold For: " + ListsAndArrays.coinString(price)) + mwidth / 80);
                        canvas.drawText(ListsAndArrays.coinString(price), mwidth / 3 + paint.measureText("Sold For: "), mheight * 32 / 80, paint);
                        coinImg.setBounds(x, (int) (mheight * 32 / 80 - paint.getTextSize() * 22 / 30), (int) (x + paint.getTextSize() * 22 / 30), mheight * 32 / 80);
                        coinImg.draw(canvas);


                        paint.setColor(removeDown ? blue0 : gray1);
                        // The remove button's corner radii are 3 dp across and 5 dp down.
                        canvas.drawRoundRect(removeRect, 3 * dp, 5 * dp, paint);
                        paint.setColor(white);
                        paint.setAlpha(255);
                        paint.setTextSize(removeRect.height() * 18 / 30);
                        canvas.drawText("Remove Card", removeRect.centerX() - paint.measureText("Remove Card") / 2, removeRect.centerY() + paint.getTextSize() / 3, paint);
                        break;
                }
                if (player != null) {
                    player.drawBigCard(mcontext, canvas, true, mwidth / 4, mheight, 0, 0);
                }
            } else {
                paint.setColor(black);
                paint.setAlpha(130);
                canvas.drawRect(0, 0, mwidth, mheight, paint);
                paint.setStyle(Paint.Style.STROKE);
                // down is the press flag set only while a closed card is pressed, so the blue
                // border shows during that press.
                paint.setColor(down ? blue0 : gray1);
                paint.setStrokeWidth(2 * dp);
                canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(mheight / 4);
                paint.setColor(white);
                canvas.drawText(player.cardName, mwidth / 3, mheight * 12 / 40, paint);

                if (type != null) {
                    paint.setAlpha(130);
                    paint.setTextSize(mheight / 5);
                    canvas.drawText(type, mwidth / 3, mheight * 21 / 40, paint);
                }


                // Closed cards show only the wedge and the price line; buttons and the remaining
                // time appear only once the card is open.
                switch (this.type) {
                    case 0:
                        if (price != 0) {
                            paint.setColor(red0);
                            canvas.drawPath(overlayPath, paint);
                            paint.setColor(white);
                            paint.setAlpha(130);
                            paint.setTextSize(mheight / 5);
                            canvas.drawText("Expired At: ", mwidth / 3, mheight * 32 / 40, paint);
                            paint.setAlpha(255);
                            int x = (int) (mwidth / 3 + paint.measureText("Expired At: " + ListsAndArrays.coinString(price)) + mwidth / 80);
                            canvas.drawText(ListsAndArrays.coinString(price), mwidth / 3 + paint.measureText("Expired At: "), mheight * 32 / 40, paint);
                            coinImg.setBounds(x, (int) (mheight * 32 / 40 - paint.getTextSize() * 22 / 30), (int) (x + paint.getTextSize() * 22 / 30), mheight * 32 / 40);
                            coinImg.draw(canvas);
                        } else {
                            paint.setColor(gray1);
                            canvas.drawPath(overlayPath, paint);
                        }
                        break;
                    case 1:
                        paint.setColor(orange);
                        canvas.drawPath(overlayPath, paint);

                        paint.setColor(white);
                        paint.setAlpha(130);
                        paint.setTextSize(mheight / 5);
                        canvas.drawText("Selling For: ", mwidth / 3, mheight * 32 / 40, paint);
                        paint.setAlpha(255);
                        int x = (int) (mwidth / 3 + paint.measureText("Selling For: " + ListsAndArrays.coinString(price)) + mwidth / 80);
                        canvas.drawText(ListsAndArrays.coinString(price), mwidth / 3 + paint.measureText("Selling For: "), mheight * 32 / 40, paint);
                        coinImg.setBounds(x, (int) (mheight * 32 / 40 - paint.getTextSize() * 22 / 30), (int) (x + paint.getTextSize() * 22 / 30), mheight * 32 / 40);
                        coinImg.draw(canvas);
                        break;
                    case 2:
                        paint.setColor(green4);
                        canvas.drawPath(overlayPath, paint);

                        paint.setColor(white);
                        paint.setAlpha(130);
                        paint.setTextSize(mheight / 5);
                        canvas.drawText("Sold For: ", mwidth / 3, mheight * 32 / 40, paint);
                        paint.setAlpha(255);
                        x = (int) (mwidth / 3 + paint.measureText("Sold For: " + ListsAndArrays.coinString(price)) + mwidth / 80);
                        canvas.drawText(ListsAndArrays.coinString(price), mwidth / 3 + paint.measureText("Sold For: "), mheight * 32 / 40, paint);
                        coinImg.setBounds(x, (int) (mheight * 32 / 40 - paint.getTextSize() * 22 / 30), (int) (x + paint.getTextSize() * 22 / 30), mheight * 32 / 40);
                        coinImg.draw(canvas);
                        break;
                }
                if (player != null) {
                    // The closed card draws the small player card in the same left quarter the
                    // open card uses for the big one.
                    player.drawSmallCard(mcontext, canvas, true, mwidth / 4, mheight, 0, 0, true);
                }
            }
        }

        /**
         * Button presses are recorded as flags on DOWN and acted on at UP; there is no MOVE
         * handling, so a pressed button fires on release even if the finger has slid off it, and
         * only CANCEL clears a press without acting.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();


            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // An open card responds only to its buttons; a touch elsewhere on it is consumed
                // without setting down, so tapping an open card again does not close it.
                if (open) {
                    if (type == 0) {
                        if (quickSellRect.contains(x, y)) {
                            quickSellDown = true;
                            invalidate();
                            return true;
                        }
                        if (toClubRect.contains(x, y)) {
                            toClubDown = true;
                            invalidate();
                            return true;
                        }
                        if (listRect.contains(x, y)) {
                            listDown = true;
                            invalidate();
                            return true;
                        }
                    }
                    if (type == 2) {
                        if (removeRect.contains(x, y)) {
                            removeDown = true;
                            invalidate();
                            return true;
                        }
                    }
                } else {
                    // A closed card only records the press here; it opens on UP.
                    down = true;
                    invalidate();
                }


                return true;
            }
            // CANCEL, as sent when a parent takes over the gesture, clears every press flag
            // without running any action.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (open) {
                    if (listDown) {
                        listDown = false;
                        invalidate();
                    }
                    if (quickSellDown) {
                        quickSellDown = false;
                        invalidate();
                    }
                    if (toClubDown) {
                        toClubDown = false;
                        invalidate();
                    }
                    if (removeDown) {
                        removeDown = false;
                        invalidate();
                    }
                }
                if (down) {
                    down = false;
                    invalidate();
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (open) {
                    if (type == 0) {
                        if (listDown) {
                            listDown = false;
                            invalidate();

                            // Listing needs a network. The overlay gets the item and a price of 0,
                            // then setMinimumPrice replaces that 0 with the rounded quick-sell
                            // price, which also becomes the floor: a quick-sell price of 437
                            // rounds to 450.
                            if (isOnline()) {
                                priceView.setItem(transferItem);
                                priceView.setPrice(0);
                                priceView.setMinimumPrice(ListsAndArrays.quickSellPrice(player));
                                priceView.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(mcontext, "GO ONLINE TO TRANSFER LIST PLAYERS", Toast.LENGTH_SHORT).show();
                            }
                            return true;
                        }
                        if (quickSellDown) {
                            quickSellDown = false;
                            quickSell();
                            activity.header.invalidate();
                            invalidate();
                            return true;
                        }
                        if (toClubDown) {
                            toClubDown = false;
                            sendToClub();
                            invalidate();
                            return true;
                        }
                    }
                    if (type == 2) {
                        if (removeDown) {
                            removeDown = false;
                            removeFromSoldList();
                            invalidate();
                            return true;
                        }
                    }
                }
                // Reached only for a press that began on a closed card. Every registered card,
                // this one included, is closed and asked to relayout, then this one is marked
                // open, so only this card in otherCards is open after the tap.
                if (down) {
                    down = false;
                    invalidate();

                    if (!open) {
                        for (TransferCardView tc : otherCards) {
                            tc.open = false;
                            tc.requestLayout();
                        }
                        open = true;
                    }


                    // A new layout is needed because onMeasure switches the height between a
                    // quarter and a half of the width.
                    requestLayout();
                }
            }
            return true;
        }

        /**
         * The height ignores the parent's height spec: an open card is mwidth/2 tall and a closed
         * one mwidth/4, so an 800 px wide card is 400 or 200 px. The overlay path and button rects
         * read mheight after super.onMeasure.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);

            if (open) {

                super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mwidth / 2, MeasureSpec.EXACTLY));
                // The wedge runs along the top edge for a fortieth of the height, then slants from
                // a quarter of the width down to half the height at the left edge. For 800 by 400
                // the points are (0,0), (800,0), (800,10), (200,10) and (0,200); the closed wedge
                // gives the same points for 800 by 200.
                overlayPath.reset();
                overlayPath.moveTo(0, 0);
                overlayPath.lineTo(mwidth, 0);
                overlayPath.lineTo(mwidth, mheight / 40);
                overlayPath.lineTo(mwidth / 4, mheight / 40);
                overlayPath.lineTo(0, mheight / 2);
                overlayPath.close();
                // For an 800 by 400 open card, listRect spans x 266 to 773 and y 180 to 275, and
                // the two lower buttons share y 285 to 380, split around x 520 with 5 px on each
                // side.
                listRect = new RectF(mwidth * 10 / 30, mheight * 36 / 80, mwidth * 29 / 30, mheight * 55 / 80);
                quickSellRect = new RectF(mwidth * 20 / 60, mheight * 57 / 80, mwidth * 39 / 60 - mheight / 80, mheight * 76 / 80);
                toClubRect = new RectF(mwidth * 39 / 60 + mheight / 80, mheight * 57 / 80, mwidth * 58 / 60, mheight * 76 / 80);
                // removeRect is used only by sold cards, in the band the List button takes on
                // available cards.
                removeRect = new RectF(mwidth * 10 / 30, mheight * 44 / 80, mwidth * 26 / 30, mheight * 66 / 80);
            } else {
                // Closed cards get no button rects; the touch code reads them only while open.
                super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mwidth / 4, MeasureSpec.EXACTLY));
                overlayPath.reset();
                overlayPath.moveTo(0, 0);
                overlayPath.lineTo(mwidth, 0);
                overlayPath.lineTo(mwidth, mheight / 20);
                overlayPath.lineTo(mwidth / 4, mheight / 20);
                overlayPath.lineTo(0, mheight);
                overlayPath.close();
            }
            // The clip outline is rebuilt after every measure so it matches the current height;
            // onDraw clips to it first.
            path.reset();
            path.addRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, Path.Direction.CW);
            path.close();
        }
    }

    /**
     * Modal overlay for picking a buy-now price before listing an available item. It dims its
     * whole area, draws a panel inset from the edges, and offers minus and plus steps, a numeric
     * pad opened by tapping the price, a back arrow that hides the view, and a button that uploads
     * the listing. onMeasure replaces mwidth and mheight with the panel size, so the drawing and
     * touch code work in panel units offset by left and top.
     */
    public static class TransferListPrice extends BasicView {

        private boolean plusDown = false, minusDown = false, searchDown = false;
        RectF plusRect, minusRect, listRect;
        RectF backRect;
        private boolean checkDown;
        RectF clearRect, closeRect;
        /**
         * Floor set by setMinimumPrice; priceDown and closing the numeric pad never leave the
         * price below it.
         */
        int minimumPrice;
        private Player player;
        /**
         * A price of 0 is shown as ANY.
         */
        private int price = 0;
        /**
         * True while the numeric pad is open; it routes touches to the keys and to the Clear and
         * Close buttons.
         */
        private boolean textopen = false;
        private boolean backDown = false;


        /**
         * Press state for a 3-by-4 key grid indexed by column i and row j; key (i, j) means digit
         * i + 1 + 3j, so (0,0) is 1 and (2,2) is 9, while row 3 holds only the 0 key at column 1.
         * Cells (0,3) and (2,3) are skipped everywhere and their rects stay null.
         */
        private final boolean[][] numbers = new boolean[3][4];
        RectF[][] numberRects = new RectF[3][4];
        private boolean clearDown;
        RectF priceRect;
        /**
         * Panel inset from the view's edges, set in onMeasure.
         */
        int left = 0;
        int top;
        /**
         * Full view size, kept for the dimmed backdrop after mwidth and mheight shrink to the
         * panel.
         */
        int width;
        int height;
        int halfHeight;

        boolean landscape = false;
        TransferListActivity activity;
        /**
         * Private colours that shadow any inherited ones of the same name; the constructor fills
         * them from differently named resources, gray1 from gray3 for example.
         */
        private int gray1, gray2, gray3, gray4, gray5;
        TransferItem item;

        public TransferListPrice(Context context) {
            super(context);
        }

        /**
         * The loop only resets the press grid, which Java has already filled with false.
         */
        public TransferListPrice(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            gray1 = ContextCompat.getColor(mcontext, R.color.gray3);
            gray2 = ContextCompat.getColor(mcontext, R.color.gray4);
            gray3 = ContextCompat.getColor(mcontext, R.color.gray1);
            gray4 = ContextCompat.getColor(mcontext, R.color.grayButton);
            gray5 = ContextCompat.getColor(mcontext, R.color.whiteNew);

            Player.setResources(this);

            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 4; j++) {
                    numbers[i][j] = false;
                }
            }
        }

        /**
         * Rounds the given amount up to its price step and makes that rounded value both the
         * current price and the floor. For 437 the step is 50, so price and minimum both become
         * 450.
         */
        public void setMinimumPrice(int MinimumPrice) {
            price = MinimumPrice;
            roundPrice();
            minimumPrice = price;
        }


        /**
         * Steps up by an amount that grows with the price: 50 below 1,000, 100 below 10,000, 250
         * below 50,000, 500 below 100,000 and 1,000 beyond. 950 becomes 1,000 and 99,500 becomes
         * 100,000; a typed off-step value keeps its offset, so 1,234 becomes 1,334. Nothing
         * happens once the price is above 10,000,000.
         */
        private void priceUp() {
            if (price > 10000000) {
                return;
            }
            if (price < 1000) {
                price += 50;
                invalidate();
                return;
            }
            if (price < 10000) {
                price += 100;
                invalidate();
                return;
            }
            if (price < 50000) {
                price += 250;
                invalidate();
                return;
            }
            if (price < 100000) {
                price += 500;
                invalidate();
                return;
            }
            // This last branch does not invalidate; the touch handler invalidates after calling
            // priceUp.
            price += 1000;
        }

        /**
         * Mirror of priceUp with inclusive bounds, so the step down from a boundary uses the
         * smaller tier: 1,000 drops by 50 to 950 and 10,000 by 100 to 9,900, undoing the step up
         * that reached them. Each result is clamped at minimumPrice, and a price of 0 is left
         * alone.
         */
        private void priceDown() {
            if (price == 0) {
                return;
            }

            if (price <= 1000) {
                price -= 50;
                if (price < minimumPrice) {
                    price = minimumPrice;
                }
                invalidate();
                return;
            }
            if (price <= 10000) {
                price -= 100;
                if (price < minimumPrice) {
                    price = minimumPrice;
                }
                invalidate();
                return;
            }
            if (price <= 50000) {
                price -= 250;
                if (price < minimumPrice) {
                    price = minimumPrice;
                }
                invalidate();
                return;
            }
            if (price <= 100000) {
                price -= 500;
                if (price < minimumPrice) {
                    price = minimumPrice;
                }
                invalidate();
                return;
            }
            price -= 1000;
            if (price < minimumPrice) {
                price = minimumPrice;
            }
            invalidate();
        }

        /**
         * Dims the whole view, then draws one of two panel layouts chosen by landscape; the price
         * row, plus and minus are drawn after the numeric pad, so they stay visible while the pad
         * is open.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);
            paint.setColor(black);
            paint.setAlpha(190);
            canvas.drawRect(0, 0, width, height, paint);

            if (landscape) {
                canvas.save();
                canvas.clipPath(path);
                Drawable background = ContextCompat.getDrawable(mcontext, R.drawable.purple_background);
                int backW = background.getIntrinsicWidth();
                int backH = background.getIntrinsicHeight();
                int imgWidth, imgHeight;
                // Cover-style fit of the background into the left half of the panel: the aspect
                // ratios are compared by cross-multiplying, the image is scaled to fill the side
                // that would otherwise leave a gap, and addX and addY centre the overflow, which
                // the clip path trims.
                if ((mwidth / 2) * backH > mheight * backW) {
                    imgHeight = (mwidth * backH / (backW * 2));
                    imgWidth = mwidth / 2;
                } else {
                    imgHeight = mheight;
                    imgWidth = backW * mheight / backH;
                }

                int addX = (imgWidth - mwidth / 2) / 2;
                int addY = (imgHeight - mheight) / 2;

                background.setBounds(left - addX, top - addY, left + mwidth / 2 + addX, top + mheight + addY);
                background.draw(canvas);
                canvas.restore();
                paint.setColor(white);
                canvas.drawRoundRect(left + mwidth * 3 / 5, top + mheight * 5 / 40, left + mwidth, top + mheight, 10 * dp, 10 * dp, paint);
                canvas.drawRect(left + mwidth * 2 / 5, top + mheight * 5 / 40, left + mwidth * 4 / 5, top + mheight, paint);
                paint.setColor(gray2);
                Drawable backArrow = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
                backArrow.setColorFilter(new PorterDuffColorFilter(backDown ? white : black, PorterDuff.Mode.MULTIPLY));
                backArrow.setBounds((int) backRect.left, (int) backRect.top, (int) backRect.right, (int) backRect.bottom);
                backArrow.draw(canvas);
                // player is null until setItem runs, and the catch then draws an empty card in its
                // place.
                try {
                    player.drawBigCard(mcontext, canvas, true, mwidth * 16 / 50, mheight * 3 / 4, left + width * 2 / 50, top + mheight / 8);
                } catch (Exception ex) {
                    Player.drawBigEmptyCard(mcontext, canvas, mwidth * 16 / 50, mheight * 3 / 4, left + width * 2 / 50, top + mheight / 8, false, false);

                }

                paint.setColor(gray1);
                canvas.drawRoundRect(left + mwidth - 30 * dp, top, left + mwidth, top + 30 * dp, 10 * dp, 10 * dp, paint);
                canvas.drawRect(left + mwidth * 2 / 5, top, left + mwidth - 10 * dp, top + mheight / 4, paint);
                canvas.drawRect(left + mwidth * 2 / 5, top + 10 * dp, left + mwidth, top + mheight / 4, paint);
                paint.setColor(white);
                paint.setTextSize(mheight / 6);

                try {
                    canvas.drawText(player.cardName, left + mwidth * 7 / 10 - paint.measureText(player.cardName) / 2, top + mheight * 7 / 40, paint);
                } catch (Exception ex) {

                }

                paint.setTextSize(mheight * 11 / 100);

                paint.setColor(searchDown ? pink : gray4);
                canvas.drawRoundRect(listRect, 3 * dp, 3 * dp, paint);

                paint.setColor(searchDown ? white : black);
                canvas.drawText(getContext().getString(R.string.TRANSFERLISTITEM), listRect.centerX() - paint.measureText(getContext().getString(R.string.TRANSFERLISTITEM)) / 2, listRect.centerY() + paint.getTextSize() * 11 / 30, paint);


                // In landscape the pad covers the whole panel with a translucent black layer
                // before the keys are drawn.
                if (textopen) {
                    paint.setColor(black);
                    paint.setAlpha(210);
                    canvas.drawRect(left, top, left + mwidth, top + mheight, paint);
                    paint.setColor(white);
                    paint.setTextSize(mheight / 6);

                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ((i == 0 || i == 2) && j == 3) {

                            } else {
                                paint.setColor(numbers[i][j] ? pink : white);
                                canvas.drawRoundRect(numberRects[i][j], 3 * dp, 3 * dp, paint);

                                paint.setColor(numbers[i][j] ? white : gray1);
                                if (j == 3) {
                                    canvas.drawText("0", numberRects[i][j].centerX() - paint.measureText("0") / 2, numberRects[i][j].centerY() + paint.getTextSize() * 11 / 30, paint);
                                } else {
                                    // Every digit is centred using the measured width of 0 rather
                                    // than its own width.
                                    canvas.drawText(String.valueOf(i + 1 + j * 3), numberRects[i][j].centerX() - paint.measureText("0") / 2, numberRects[i][j].centerY() + paint.getTextSize() * 11 / 30, paint);
                                }
                            }
                        }
                    }

                    paint.setTextSize(mheight * 11 / 100);
                    paint.setColor(clearDown ? pink : white);
                    canvas.drawRoundRect(clearRect, 3 * dp, 3 * dp, paint);
                    paint.setColor(clearDown ? white : gray1);
                    canvas.drawText(getContext().getString(R.string.CLEAR), clearRect.centerX() - paint.measureText(getContext().getString(R.string.CLEAR)) / 2, clearRect.centerY() + paint.getTextSize() * 11 / 30, paint);

                    paint.setColor(checkDown ? pink : white);
                    canvas.drawRoundRect(closeRect, 3 * dp, 3 * dp, paint);
                    paint.setColor(checkDown ? white : gray1);
                    canvas.drawText(getContext().getString(R.string.CLOSE), closeRect.centerX() - paint.measureText(getContext().getString(R.string.CLOSE)) / 2, closeRect.centerY() + paint.getTextSize() * 11 / 30, paint);
                }
                paint.setColor(gray5);
                canvas.drawRect(priceRect, paint);
                paint.setTextSize(mheight * 11 / 100);
                Drawable coinImg = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
                coinImg.setBounds(left + mwidth * 40 / 50, top + mheight * 21 / 40 - mwidth / 50, left + mwidth * 42 / 50, top + mheight * 21 / 40 + mwidth / 50);
                coinImg.draw(canvas);

                String p = ListsAndArrays.coinString(price);
                paint.setColor(gray1);

                // When coinString returns 0, the price reads ANY in gray2 instead.
                if (p.equals("0")) {
                    paint.setColor(gray2);
                    p = "ANY";
                }

                canvas.drawText(p, priceRect.left + mwidth / 50, priceRect.centerY() + paint.getTextSize() / 3, paint);


                paint.setTextSize(mheight / 5);
                paint.setColor(plusDown ? pink : gray4);

                canvas.drawRect(plusRect, paint);

                paint.setColor(plusDown ? white : gray3);
                canvas.drawText("+", plusRect.centerX() - paint.measureText("+") / 2, plusRect.centerY() + paint.getTextSize() / 3, paint);

                paint.setColor(minusDown ? pink : gray4);
                canvas.drawRect(minusRect, paint);

                paint.setColor(minusDown ? white : gray3);
                canvas.drawText("-", minusRect.centerX() - paint.measureText("-") / 2, minusRect.centerY() + paint.getTextSize() / 3, paint);

                paint.setColor(gray3);
                paint.setTextSize(mheight / 10);
                canvas.drawText(getContext().getString(R.string.buynowprice), left + mwidth * 7 / 10 - paint.measureText(getContext().getString(R.string.buynowprice)) / 2, top + mheight * 29 / 80, paint);
            } else {
                canvas.save();
                canvas.clipPath(path);
                Drawable background = ContextCompat.getDrawable(mcontext, R.drawable.purple_background);
                int backW = background.getIntrinsicWidth();
                int backH = background.getIntrinsicHeight();
                int imgWidth, imgHeight;
                // Portrait version of the same fit, against an area one and a half panels wide.
                // With a 100 by 200 image on a 600 by 800 panel, 600 * 3 * 200 / 2 = 180,000
                // exceeds 800 * 100 = 80,000, so the image becomes 900 by 1,800 and addY = 500
                // centres it vertically.
                if (mwidth * 3 * backH / 2 > mheight * backW) {
                    imgHeight = backH * 3 * mwidth / (backW * 2);
                    imgWidth = mwidth * 3 / 2;
                } else {
                    imgHeight = mheight;
                    imgWidth = backW * mheight / backH;
                }

                int addX = (imgWidth - mwidth * 3 / 2) / 2;
                int addY = (imgHeight - mheight) / 2;

                background.setBounds(left - addX, top - addY, left + mwidth * 3 / 2 + addX, top + mheight + addY);
                background.draw(canvas);
                canvas.restore();

                paint.setColor(white);
                // Lower half of the panel: a white rounded block starting at halfHeight, topped by
                // a grey bar an eighth of the panel high that carries the player name.
                canvas.drawRoundRect(left, top + halfHeight, left + mwidth, top + mheight, 10 * dp, 10 * dp, paint);
                // Header bar behind the player name
                paint.setColor(gray1);
                canvas.drawRect(left, top + halfHeight, left + mwidth, top + halfHeight + mheight / 8, paint);
                paint.setColor(white);
                paint.setTextSize(mheight / 12);

                try {
                    canvas.drawText(player.cardName, left + mwidth / 2 - paint.measureText(player.cardName) / 2, top + halfHeight + mheight / 16 + paint.getTextSize() / 3, paint);
                } catch (Exception ex) {

                }
                // draw the back arrow
                Drawable backArrow = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
                backArrow.setColorFilter(new PorterDuffColorFilter(backDown ? white : black, PorterDuff.Mode.MULTIPLY));
                backArrow.setBounds((int) backRect.left, (int) backRect.top, (int) backRect.right, (int) backRect.bottom);
                backArrow.draw(canvas);


                try {
                    // The big card fills the upper half of the panel; the catch draws an empty
                    // card while no player is set.
                    player.drawBigCard(mcontext, canvas, true, mwidth, mheight / 2, left, top);
                } catch (Exception ex) {
                    Player.drawBigEmptyCard(mcontext, canvas, mwidth, mheight / 2, left, top, false, false);
                }

                paint.setTextSize(mheight * 5 / 100);
                paint.setColor(searchDown ? pink : gray4);
                canvas.drawRoundRect(listRect, 3 * dp, 3 * dp, paint);


                paint.setColor(searchDown ? white : black);
                canvas.drawText(getContext().getString(R.string.TRANSFERLISTITEM), listRect.centerX() - paint.measureText(getContext().getString(R.string.TRANSFERLISTITEM)) / 2, listRect.centerY() + paint.getTextSize() * 11 / 30, paint);

                // Numpad overlay for typing in the price
                if (textopen) {
                    paint.setColor(black);
                    // In portrait the pad covers the card area and name bar in black and the rest
                    // of the panel in white; onMeasure places the keys in the upper part.
                    canvas.drawRoundRect(left, top, left + mwidth, top + halfHeight + mheight / 8, 10 * dp, 10 * dp, paint);
                    canvas.drawRect(left, top + halfHeight, left + mwidth, top + halfHeight + mheight / 8, paint);
                    paint.setColor(white);
                    canvas.drawRect(left, top + halfHeight + mheight / 8, left + mwidth, top + halfHeight + mheight * 2 / 8, paint);
                    canvas.drawRoundRect(left, top + halfHeight + mheight / 8, left + mwidth, top + mheight, 10 * dp, 10 * dp, paint);


                    paint.setTextSize(mheight / 12);

                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ((i == 0 || i == 2) && j == 3) {

                            } else {

                                paint.setColor(numbers[i][j] ? pink : white);
                                canvas.drawRoundRect(numberRects[i][j], 3 * dp, 3 * dp, paint);

                                paint.setColor(numbers[i][j] ? white : gray1);
                                if (j == 3) {
                                    canvas.drawText("0", numberRects[i][j].centerX() - paint.measureText("0") / 2, numberRects[i][j].centerY() + paint.getTextSize() * 11 / 30, paint);
                                } else {
                                    canvas.drawText(String.valueOf(i + 1 + j * 3), numberRects[i][j].centerX() - paint.measureText("0") / 2, numberRects[i][j].centerY() + paint.getTextSize() * 11 / 30, paint);
                                }
                            }
                        }
                    }

                    paint.setTextSize(mheight * 5 / 100);
                    paint.setColor(clearDown ? pink : gray4);
                    canvas.drawRoundRect(clearRect, 3 * dp, 3 * dp, paint);
                    paint.setColor(clearDown ? white : gray1);
                    canvas.drawText(getContext().getString(R.string.CLEAR), clearRect.centerX() - paint.measureText(getContext().getString(R.string.CLEAR)) / 2, clearRect.centerY() + paint.getTextSize() * 11 / 30, paint);

                    paint.setColor(checkDown ? pink : gray4);
                    canvas.drawRoundRect(closeRect, 3 * dp, 3 * dp, paint);
                    paint.setColor(checkDown ? white : gray1);
                    canvas.drawText(getContext().getString(R.string.CLOSE), closeRect.centerX() - paint.measureText(getContext().getString(R.string.CLOSE)) / 2, closeRect.centerY() + paint.getTextSize() * 11 / 30, paint);
                }

                paint.setColor(gray5);
                canvas.drawRect(priceRect, paint);

                paint.setTextSize(mheight * 5 / 100);
                Drawable coinImg = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
                coinImg.setBounds(left + mwidth * 20 / 30, top + halfHeight + halfHeight * 21 / 40 - mwidth / 30, left + mwidth * 22 / 30, top + halfHeight + halfHeight * 21 / 40 + mwidth / 30);
                coinImg.draw(canvas);

                String p = ListsAndArrays.coinString(price);
                paint.setColor(gray1);

                if (p.equals("0")) {
                    paint.setColor(gray2);
                    p = "ANY";
                }

                canvas.drawText(p, priceRect.left + mwidth / 50, priceRect.centerY() + paint.getTextSize() / 3, paint);


                paint.setTextSize(mheight / 10);


                paint.setColor(plusDown ? pink : gray4);
                canvas.drawRect(plusRect, paint);

                paint.setColor(plusDown ? white : gray3);
                canvas.drawText("+", plusRect.centerX() - paint.measureText("+") / 2, plusRect.centerY() + paint.getTextSize() / 3, paint);

                paint.setColor(minusDown ? pink : gray4);
                canvas.drawRect(minusRect, paint);

                paint.setColor(minusDown ? white : gray3);
                canvas.drawText("-", minusRect.centerX() - paint.measureText("-") / 2, minusRect.centerY() + paint.getTextSize() / 3, paint);

                paint.setColor(gray3);
                paint.setTextSize(mheight / 20);
                canvas.drawText(getContext().getString(R.string.buynowprice), left + mwidth / 2 - paint.measureText(getContext().getString(R.string.buynowprice)) / 2, top + halfHeight + mheight * 18 / 100, paint);


            }

        }

        /**
         * Touches use the rects from onMeasure. On DOWN, minus and plus take precedence even with
         * the pad open; while the pad is open every other touch is swallowed, so the list and back
         * buttons cannot be pressed. MOVE lets the pressed highlight follow the finger, and UP
         * performs whatever is still pressed.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (minusRect.contains(x, y)) {
                    minusDown = true;
                    invalidate();
                    return true;
                }

                if (plusRect.contains(x, y)) {
                    plusDown = true;
                    invalidate();
                    return true;
                }

                if (textopen) {
                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ((i == 0 || i == 2) && j == 3) {

                            } else {
                                if (numberRects[i][j].contains(x, y)) {
                                    numbers[i][j] = true;
                                    invalidate();
                                    return true;
                                }
                            }
                        }
                    }

                    if (clearRect.contains(x, y)) {
                        clearDown = true;
                        invalidate();
                        return true;
                    }

                    if (closeRect.contains(x, y)) {
                        checkDown = true;
                        invalidate();
                        return true;
                    }

                    // Touches outside the keys while the pad is open are consumed and do nothing.
                    return true;
                }
                // The list button and back arrow only show a press on DOWN; UP decides what runs.
                if (listRect.contains(x, y)) {
                    searchDown = true;
                    invalidate();
                } else {
                    if (backRect.contains(x, y)) {
                        backDown = true;
                        invalidate();
                    }
                }
                return true;
            }
            // Moving off a button clears its highlight, so releasing elsewhere does not trigger
            // it; moving onto one highlights it even if the press started somewhere else.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (minusRect.contains(x, y)) {
                    if (!minusDown) {
                        minusDown = true;
                        invalidate();
                    }
                } else if (plusRect.contains(x, y)) {
                    if (!plusDown) {
                        plusDown = true;
                        invalidate();
                    }
                } else {
                    if (minusDown) {
                        minusDown = false;
                        invalidate();
                    }
                    if (plusDown) {
                        plusDown = false;
                        invalidate();
                    }
                    if (textopen) {
                        // onKey keeps Clear and Close from being updated while the finger is on a
                        // digit key.
                        boolean onKey = false;
                        for (int i = 0; i < 3; i++) {
                            for (int j = 0; j < 4; j++) {
                                if ((i == 0 || i == 2) && j == 3) {

                                } else {
                                    if (numberRects[i][j].contains(x, y)) {
                                        if (!numbers[i][j]) {
                                            numbers[i][j] = true;
                                            invalidate();
                                        }
                                        onKey = true;
                                    } else if (numbers[i][j]) {
                                        numbers[i][j] = false;
                                        invalidate();
                                    }
                                }
                            }
                        }
                        if (onKey) {
                            return true;
                        }

                        if (clearRect.contains(x, y)) {
                            if (!clearDown) {
                                clearDown = true;
                                invalidate();
                            }
                        } else {
                            if (clearDown) {
                                clearDown = false;
                                invalidate();
                            }
                            if (closeRect.contains(x, y)) {
                                if (!checkDown) {
                                    checkDown = true;
                                    invalidate();
                                }
                            } else if (checkDown) {
                                checkDown = false;
                                invalidate();
                            }
                        }
                    } else if (backRect.contains(x, y)) {
                        if (!backDown) {
                            backDown = true;
                            invalidate();
                        }
                    } else {
                        if (backDown) {
                            backDown = false;
                            invalidate();
                        }
                        if (listRect.contains(x, y)) {
                            if (!searchDown) {
                                searchDown = true;
                                invalidate();
                            }
                        } else if (searchDown) {
                            searchDown = false;
                            invalidate();
                        }
                    }
                }
                return true;
            }
            // Minus and plus run regardless of the pad; the pad then handles only the first
            // pressed key it finds and returns.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (minusDown) {
                    minusDown = false;

                    priceDown();
                    invalidate();
                }

                if (plusDown) {
                    plusDown = false;
                    priceUp();
                    invalidate();
                }

                if (textopen) {
                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ((i == 0 || i == 2) && j == 3) {

                            } else {
                                if (numbers[i][j]) {
                                    numbers[i][j] = false;
                                    // Digits are appended to the current price rather than
                                    // replacing it, so a pad opened on 450 turns a press of 1 into
                                    // 4,501. Appending stops once the price reaches 10,000,000;
                                    // the largest reachable value, 99,999,999, still fits in an
                                    // int.
                                    if (price < 10000000) {
                                        price *= 10;
                                        price += j == 3 ? 0 : (i + 1 + j * 3);
                                    }
                                    invalidate();
                                    return true;
                                }
                            }
                        }
                    }

                    if (clearDown) {
                        clearDown = false;
                        price = 0;
                        invalidate();
                    }

                    // Close applies the floor and then rounds up to the step: typing 1,234 with a
                    // minimum of 450 ends at 1,300.
                    if (checkDown) {
                        checkDown = false;
                        textopen = false;
                        if (price < minimumPrice) {
                            price = minimumPrice;
                        }
                        roundPrice();
                        invalidate();
                    }
                } else {
                    // Back is judged by where the finger lifts, not by backDown, and only hides
                    // the view; the price and item stay as they were.
                    if (backRect.contains(x, y)) {
                        backDown = false;
                        setVisibility(View.INVISIBLE);
                    }

                    // Tapping the price field opens the pad on release, without needing a press
                    // flag.
                    if (priceRect.contains(x, y)) {
                        textopen = true;
                        invalidate();
                    } else {
                        // listPlayer runs only if searchDown is still set at release; MOVE clears
                        // it when the finger slides onto anything other than the list button or
                        // the back arrow.
                        if (searchDown) {
                            searchDown = false;
                            listPlayer();
                            invalidate();
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Rounds up to the step of the tier the price is in before rounding, using the same tiers
         * as priceUp. 1,234 becomes 1,300; 49,900 leaves 150 on the 250 step and becomes 50,000;
         * exact multiples and 0 are unchanged.
         */
        private void roundPrice() {
            if (price < 1000) {
                price += price % 50 != 0 ? (50 - price % 50) : 0;
            } else {
                if (price < 10000) {
                    price += price % 100 != 0 ? (100 - price % 100) : 0;
                } else {
                    if (price < 50000) {
                        price += price % 250 != 0 ? (250 - price % 250) : 0;
                    } else {
                        if (price < 100000) {
                            price += price % 500 != 0 ? (500 - price % 500) : 0;
                        } else {
                            price += price % 1000 != 0 ? (1000 - price % 1000) : 0;
                        }
                    }
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // After width and height keep the full view size, mwidth and mheight are overwritten
            // with the panel size; every rect then lives in view coordinates by adding left and
            // top.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            path.reset();

            if (landscape) {
                // Landscape uses one inset, a fifteenth of the width, on all four sides.
                top = mwidth / 15;
                left = mwidth / 15;
                width = mwidth;
                height = mheight;

                mheight -= top * 2;
                mwidth -= left * 2;

                plusRect = new RectF(left + mwidth * 43 / 50, top + mheight * 16 / 40, left + mwidth * 48 / 50, top + mheight * 26 / 40);
                minusRect = new RectF(left + mwidth * 22 / 50, top + mheight * 16 / 40, left + mwidth * 27 / 50, top + mheight * 26 / 40);
                listRect = new RectF(left + mwidth * 22 / 50, top + mheight * 28 / 40, left + mwidth * 48 / 50, top + mheight * 38 / 40);
                backRect = new RectF(left + mwidth / 50, top + mwidth / 50, left + mwidth * 4 / 50, top + mwidth * 4 / 50);
                clearRect = new RectF(left + mwidth * 44 / 100, top + mheight * 28 / 40, left + mwidth * 69 / 100, top + mheight * 38 / 40);
                closeRect = new RectF(left + mwidth * 71 / 100, top + mheight * 28 / 40, left + mwidth * 96 / 100, top + mheight * 38 / 40);

                // Buy Price Rect
                priceRect = new RectF(left + mwidth * 27 / 50, top + mheight * 16 / 40, left + mwidth * 43 / 50, top + mheight * 26 / 40);

                // 10 sized numpad
                int numHeight = mheight / 4 - mwidth / 40;
                // The pad takes the left 40 percent of the panel: three keys of 16/150 of the
                // width plus four gaps of 1/50 make 0.32 + 0.08.
                int numWidth = 16 * mwidth / 150;
                int gap = mwidth / 50;
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 4; j++) {
                        if ((i == 0 || i == 2) && j == 3) {

                        } else {
                            numberRects[i][j] = new RectF(left + gap * (i + 1) + numWidth * i, top + gap * (j + 1) + numHeight * j, left + gap * (i + 1) + numWidth * (i + 1), top + gap * (j + 1) + numHeight * (j + 1));
                        }
                    }
                }
                // The clip covers the left half of the panel, where the background and card are
                // drawn.
                path.addRoundRect(left, top, left + mwidth / 2, top + mheight, 10 * dp, 10 * dp, Path.Direction.CW);
            } else {


                // Portrait insets a fifteenth of the width on each side and a tenth of the height
                // at top and bottom. A 900 by 1,600 view gives left 60, top 160, a 780 by 1,280
                // panel and halfHeight 640, so minusRect spans y 1,056 to 1,216.
                left = mwidth / 15;
                top = mheight / 10;
                width = mwidth;
                height = mheight;
                mheight -= top * 2;
                mwidth -= left * 2;

                halfHeight = mheight / 2;


                minusRect = new RectF(left + mwidth * 2 / 30, top + halfHeight + halfHeight * 16 / 40, left + mwidth * 7 / 30, top + halfHeight + halfHeight * 26 / 40);
                plusRect = new RectF(left + mwidth * 23 / 30, top + halfHeight + halfHeight * 16 / 40, left + mwidth * 28 / 30, top + halfHeight + halfHeight * 26 / 40);

                listRect = new RectF(left + mwidth * 2 / 30, top + halfHeight + halfHeight * 28 / 40, left + mwidth * 28 / 30, top + halfHeight + halfHeight * 38 / 40);
                backRect = new RectF(left + mwidth / 25, top + mwidth / 25, left + mwidth * 4 / 25, top + mwidth * 4 / 25);

                clearRect = new RectF(left + mwidth * 4 / 60, top + halfHeight + halfHeight * 28 / 40, left + mwidth * 28 / 60, top + halfHeight + halfHeight * 38 / 40);
                closeRect = new RectF(left + mwidth * 32 / 60, top + halfHeight + halfHeight * 28 / 40, left + mwidth * 56 / 60, top + halfHeight + halfHeight * 38 / 40);

                priceRect = new RectF(left + mwidth * 7 / 30, top + halfHeight + halfHeight * 16 / 40, left + mwidth * 23 / 30, top + halfHeight + halfHeight * 26 / 40);

                // 10 sized numpad
                int numHeight = halfHeight / 4 - mwidth / 40;
                // Three keys of 4/15 of the panel width and four gaps of 1/20 fill the full width
                // exactly: 0.8 + 0.2.
                int numWidth = 4 * mwidth / 15;
                int gap = mwidth / 20;
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 4; j++) {
                        if ((i == 0 || i == 2) && j == 3) {

                        } else {
                            numberRects[i][j] = new RectF(left + gap * (i + 1) + numWidth * i, top + gap * (j + 1) + numHeight * j, left + gap * (i + 1) + numWidth * (i + 1), top + gap * (j + 1) + numHeight * (j + 1));
                        }
                    }
                }

                // The clip spans the top three quarters of the panel, where the background
                // drawable shows behind the card and name bar.
                path.addRoundRect(left, top, left + mwidth, top + halfHeight * 3 / 2, 10 * dp, 10 * dp, Path.Direction.CW);

            }
        }

        /**
         * Must run before the overlay is used: listPlayer reads both item and player, and onDraw
         * draws an empty card while player is null.
         */
        public void setItem(TransferItem ID) {
            item = ID;
            PlayerDatabase db = MyApplication.get25PlayersDb();
            player = new Player(db.playerDao().findByID(item.id));
        }

        public void setPrice(int Price) {
            price = Price;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Builds a FirebaseBid from the signed-in user's email, the player's id, club, league,
         * nation and position, and the chosen price, then uploads it with the item. With no user,
         * getEmail throws and the login toast shows; any exception from the upload lands in the
         * same toast. When online the overlay hides either way; offline it stays open.
         */
        public void listPlayer() {
            if (isOnline()) {
                try {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    FirebaseBid pn = new FirebaseBid(user.getEmail(), player.id, getPrice(), player.club, player.league, player.nation, player.position);
                    pn.uploadNewBid(activity, item);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "LOGIN TO USE THIS FEATURE", Toast.LENGTH_SHORT).show();
                }
                setVisibility(View.INVISIBLE);
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Stored entry for the available and sold lists: a player id, a price, and the creation time
     * in milliseconds.
     */
    public static class TransferItem {
        public int id;
        public int price;
        public long stamp;

        public TransferItem(int ID, int PRICE) {

            this.id = ID;
            this.price = PRICE;
            this.stamp = System.currentTimeMillis();
        }

    }


    /**
     * Static so the nested views can call it; it uses the application context and counts a network
     * that is still connecting as online.
     */
    public static boolean isOnline() {

        ConnectivityManager networkInfo = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = networkInfo.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();

    }

    /**
     * Measures itself at exactly three times the width it is offered, so its content spans three
     * widths in a row for the tab runnables to step through; with 360 px offered it measures at
     * 1,080 px.
     */
    public static class TransferLinearLayout extends LinearLayout {
        public TransferLinearLayout(Context context) {
            super(context);
        }

        public TransferLinearLayout(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public TransferLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public TransferLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width * 3, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Two-width counterpart for the two-tab pager: 360 px offered gives 720 px.
     */
    public static class TransferLinearLayout2 extends LinearLayout {
        public TransferLinearLayout2(Context context) {
            super(context);
        }

        public TransferLinearLayout2(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public TransferLinearLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public TransferLinearLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width * 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Never intercepts touches, so they go on to its children, while scrolling comes only from
     * smoothScrollTo calls.
     */
    public static class DisabledHorizontalScrollView extends HorizontalScrollView {


        public DisabledHorizontalScrollView(Context context) {
            super(context);
        }

        public DisabledHorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public DisabledHorizontalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public DisabledHorizontalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }


        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
