/*
 * Shows two swipeable pages, a wish list of player ids and a trade pile of transfer items, both
 * read from TinyDB and drawn as expandable card views. The ViewPager and TabLayout are linked in
 * both directions, and each page change rewrites the shared ActivityHeaderView's title, image and
 * item count and flips the on flag of the custom tab views. Each fragment rebuilds its cards in
 * updateList, registers itself with the activity's search button, and opens the search from its
 * add button while its list holds fewer than 30 entries. A tapped card expands and collapses any
 * other open card through a static list of cards. Its remove, quick sell or send to club actions
 * write TinyDB and then call updateList(true), which rebuilds the cards and refreshes the header
 * count.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.PlayerSearch;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.TradeActivityTab;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.HeaderView;

import java.util.ArrayList;
import java.util.Objects;

public class WishlistAndTradePileActivity extends AppCompatActivity {

    /**
     * Its two tabs carry TradeActivityTab custom views, which onPageSelected casts back to toggle
     * their on flag.
     */
    TabLayout tabLayout;
    TinyDB tinyDB;
    HeaderView header;
    ActivityHeaderView activityHeaderView;
    WishlistAndTradePileActivity thisActivity;
    PlayerDatabase db;
    PlayerSearch.SearchButton searchButton;

    /**
     * The "tab" intent extra chooses the starting page. When it is 0, the page-0 state set up here
     * and in getTabView is already correct.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist_and_trade_pile);

        header = findViewById(R.id.headerView);
        tinyDB = new TinyDB(this);
        activityHeaderView = findViewById(R.id.header_title);
        // The header is first filled for the wish list because the pager opens on page 0;
        // onPageSelected rewrites it on every later page change.
        activityHeaderView.setText("Wish List");
        activityHeaderView.image = ContextCompat.getDrawable(this, R.drawable.wish_img);
        activityHeaderView.text2 = tinyDB.getTradeWishlist().size() + " Items";

        db = MyApplication.get25PlayersDb();
        thisActivity = this;

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state and the other stays started.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(sectionsPagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        // The default indicator is removed; the selected tab is shown by each TradeActivityTab's
        // on flag instead.
        tabLayout.setSelectedTabIndicator(null);

        PlayerSearch.setSearchViews(this);

        // Both fragments read this field in onCreateView, to register themselves and to open the
        // search, so it has to be set before their views are created.
        searchButton = findViewById(R.id.searchButton);

        // These two listeners keep tab and page in step both ways: a swipe selects the tab and a
        // tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // A further listener that only reacts to selection; it redraws the header and the tabs for
        // the new page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    activityHeaderView.setText("Wish List");
                    activityHeaderView.image = ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.wish_img);
                    activityHeaderView.text2 = tinyDB.getTradeWishlist().size() + " Items";
                }

                if (position == 1) {
                    activityHeaderView.setText("Transfer List");
                    activityHeaderView.image = ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.transfer_img_2);
                    activityHeaderView.text2 = tinyDB.getTransferList().size() + " Items";
                }

                // image and text2 are plain fields, so the header is not redrawn until it is
                // invalidated.
                activityHeaderView.invalidate();

                // Exactly one of the two tabs ends up with on set, the one matching position, and
                // each tab is invalidated so both redraw.
                for (int i=0; i < 2; i++) {
                    if (position == i) {

                        TradeActivityTab tab = (TradeActivityTab) tabLayout.getTabAt(i).getCustomView();
                        tab.on = true;

                    } else {

                        TradeActivityTab tab = (TradeActivityTab) Objects.requireNonNull(tabLayout.getTabAt(i)).getCustomView();
                        tab.on = false;
                    }

                    tabLayout.getTabAt(i).getCustomView().invalidate();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Installs the custom views that onPageSelected later casts; only tab 0 starts with on set
        // (see getTabView).
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(sectionsPagerAdapter.getTabView(i));
        }

        // Expected to be 0 or 1 because there are two tabs. Selecting tab 1 moves the pager
        // through ViewPagerOnTabSelectedListener, which fires onPageSelected and switches the
        // header to the transfer list.
        int extraTab = getIntent().getIntExtra("tab",0);
        if (extraTab != 0) {
            tabLayout.getTabAt(extraTab).select();
        }
    }


    /**
     * Serves a fixed two-page layout, with page 0 as the wish list and page 1 as the trade pile,
     * and builds the matching custom tab views.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * tabTitles and imageResId are parallel arrays indexed by page position.
         */
        private final String[] tabTitles = {"WISHLIST", "TRADE PILE",};

        private final int[] imageResId = {R.drawable.wish_img, R.drawable.transfer_img_2,};

        public SectionsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // The default branch is reached only for positions outside 0..1, which getCount never
            // produces.
            switch (position) {
                case 0:
                    return new WishlistFragment();
                case 1:
                    return new TradePileFragment();
                default:
                    return new WishlistFragment();
            }
        }

        /**
         * Builds a tab from the title and image at position. Only position 0 starts switched on,
         * matching the pager's initial page and the header set in onCreate.
         */
        public View getTabView(int position) {
            TradeActivityTab tab = new TradeActivityTab(MyApplication.getContext());
            tab.text = tabTitles[position];
            tab.img = imageResId[position];
            tab.position = position;
            if (position == 0) {
                tab.on = true;
            }
            return tab;
        }

        @Override
        public int getCount() {
            // Has to stay equal to the length of both arrays and to the bound of 2 used by the
            // loops in onCreate.
            return 2;
        }
    }


    /**
     * Lists the wish-list player ids as WishListCardViews inside wishListLayout and opens the
     * player search to add more.
     */
    public static class WishlistFragment extends Fragment {

        TinyDB tinyDB;
        LinearLayout wishListLayout;
        WishlistAndTradePileActivity activity;
        WishlistFragment.AddButton addButton;
        ActivityHeaderView header;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View itemView = inflater.inflate(R.layout.fragment_wishlist, container, false);
            tinyDB = new TinyDB(getContext());
            wishListLayout = itemView.findViewById(R.id.wishlistLayout);
            activity = (WishlistAndTradePileActivity) getContext();
            header = activity.activityHeaderView;
            activity.searchButton.wishlistFragment = this;

            addButton = itemView.findViewById(R.id.wishlistAdd);
            // The press is armed on ACTION_DOWN and acted on only on ACTION_UP while still armed;
            // ACTION_CANCEL disarms it. Returning true in every case keeps the later events of the
            // gesture coming to this listener.
            addButton.setOnTouchListener((touchedView, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    addButton.down = true;
                    addButton.invalidate();
                }

                if (event.getAction() == MotionEvent.ACTION_UP && addButton.down) {

                    addButton.down = false;
                    addButton.invalidate();

                    // The cap is 30 entries: at 29 the search opens, at 30 or more only the toast
                    // is shown.
                    if (tinyDB.getTradeWishlist().size() >= 30) {
                        Toast.makeText(getContext(), "YOUR WISH LIST IS FULL (30)", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    // Exactly one of the two flags is set, telling the shared search button that
                    // the wish list is the target this time.
                    activity.searchButton.tradePileBoolean = false;
                    activity.searchButton.wishListBoolean = true;
                    activity.searchButton.showSearch();
                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL && addButton.down) {
                    addButton.down = false;
                    addButton.invalidate();
                }

                return true;

            });

            // false skips the header refresh, since the activity has already written the count for
            // page 0.
            updateList(false);
            return itemView;
        }

        /**
         * Rebuilds every card from the stored id list. The static otherCards is cleared first
         * because each new card adds itself in its constructor. Without the clear, cards from the
         * previous build would stay in the list and still be toggled when another card opens.
         * update=true also rewrites the header count.
         */
        public void updateList(boolean update) {

            wishListLayout.removeAllViews();
            WishListCardView.otherCards.clear();

            ArrayList<Integer> wishList = tinyDB.getTradeWishlist();

            for (int id : wishList) {
                WishListCardView card = new WishListCardView(getContext());
                card.fragment = this;
                card.setPlayer(id);
                card.header = header;

                // The MATCH_PARENT height is overridden in practice, because the card's onMeasure
                // forces its height from its width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Leaves a 6 dp gap below each card.
                params.bottomMargin = (int) (6 * card.dp);
                card.setLayoutParams(params);
                Player.setResources(card);

                wishListLayout.addView(card);
            }

            // Set by callers after a change to the stored list, so the header count follows it.
            if (update) {
                header.text2 = tinyDB.getTradeWishlist().size() + " Items";
                header.invalidate();
            }

        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The cards belong to this view, so the shared list lets them go with it.
            WishListCardView.otherCards.clear();
        }

        /**
         * Draws a gray0 frame, an inner rectangle inset by one dp that is purple while pressed and
         * gray2 otherwise, and a centred white "+ Add Player" label.
         */
        public static class AddButton extends BasicView {

            public AddButton(Context context) {
                super(context);
            }

            public AddButton(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setColor(gray0);
                canvas.drawRect(0, 0, mwidth, mheight, paint);

                paint.setColor(down ? purple : gray2);
                paint.setTypeface(font25_medium);
                canvas.drawRect((dp), (dp), mwidth - (dp), mheight - (dp), paint);

                paint.setColor(white);
                // The text is half the button height, and the baseline sits a third of the text
                // size below the middle. For a 60 px button that gives size 30 and baseline 40.
                paint.setTextSize(mheight / 2);
                canvas.drawText("+ Add Player", (mwidth / 2) - paint.measureText("+ Add Player") / 2, mheight / 2 + ((paint.getTextSize() / 3)), paint);
            }

        }


        /**
         * A wish-list row: collapsed its height is a quarter of its width, open it is half. When
         * open it shows a bigger card and a Remove button.
         */
        public static class WishListCardView extends BasicView {

            /**
             * open picks the tall layout. removeDown marks a press that started inside removeRect.
             */
            boolean open, removeDown;
            TinyDB tinyDB;
            Player player;
            RectF removeRect;
            /**
             * Shared by all cards and fetched once, by the first card built with the one-argument
             * constructor.
             */
            static PlayerDatabase pd;
            /**
             * Every card built since the last clear, used to close the others when one card opens.
             * The fragment clears it on rebuild and in onDestroyView.
             */
            static ArrayList<WishListCardView> otherCards = new ArrayList<>();
            Path overlayPath = new Path();
            WishlistFragment fragment;
            ActivityHeaderView header;
            /**
             * Reloaded from TinyDB by every new card, so a rebuilt list sees the club as it is now.
             */
            public static ArrayList<Integer> myCards;

            /**
             * This constructor, which updateList uses, is the only one that sets tinyDB, pd and
             * myCards and registers the card in otherCards.
             */
            public WishListCardView(Context context) {
                super(context);
                tinyDB = new TinyDB(mcontext);
                otherCards.add(this);
                if (pd == null) {
                    pd = MyApplication.get25PlayersDb();
                }
                myCards = tinyDB.getMyClubPlayers();
            }

            public WishListCardView(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            /**
             * Needs pd, so it can only be called after the one-argument constructor has run.
             */
            public void setPlayer(int id) {
                player = new Player(pd.playerDao().findByID(id));
            }

            /**
             * Deletes the id from TinyDB and then rebuilds the whole list through the fragment,
             * which discards this card and refreshes the header count.
             */
            public void removeFromList() {
                tinyDB.removeFromTradeWishlist(player.id);
                if (fragment != null) {
                    fragment.updateList(true);
                }
            }

            @Override
            protected void onDraw(Canvas canvas) {

                // Clips to the rounded rectangle built in onMeasure, so a measure pass has to run
                // before drawing.
                canvas.clipPath(path);
                paint.setTypeface(font25_medium);

                // cardName is null when the card type has no entry in cardTypesHash, and its line
                // is then skipped.
                String cardName = ListsAndArrays.cardTypesHash.get(player.cardType);

                // Text starts a third of the way across, to the right of the player card image,
                // which is mwidth/4 wide.
                int cardAreaWidth = mwidth / 3;
                // The open layout uses eightieths of its doubled height and the collapsed one uses
                // fortieths, so the text lands at the same pixels either way. For an 800 px wide
                // card, collapsed at 200 tall or open at 400, the lines sit at y 60, 105 and 145.
                int nameY = mheight * 12 / 80;
                int cardNameY = mheight * 21 / 80;
                int ownedY = mheight * 29 / 80;

                if (open) {

                    paint.setColor(black);
                    paint.setAlpha(130);
                    canvas.drawRect(0, 0, mwidth, mheight, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(down ? blue0 : gray1);
                    paint.setStrokeWidth(2 * dp);
                    canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);

                    paint.setStyle(Paint.Style.FILL);
                    // Likewise mheight/8 open equals mheight/4 collapsed, both 50 px for an 800 px
                    // wide card.
                    paint.setTextSize(mheight / 8);
                    paint.setColor(white);

                } else {

                    nameY = mheight * 12 / 40;
                    cardNameY = mheight * 21 / 40;
                    ownedY = mheight * 29 / 40;

                    paint.setColor(black);
                    paint.setAlpha(130);
                    canvas.drawRect(0, 0, mwidth, mheight, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(down ? blue0 : gray1);
                    paint.setStrokeWidth(2 * dp);
                    canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextSize(mheight/4);
                    paint.setColor(white);

                }


                canvas.drawText(player.cardName, cardAreaWidth, nameY, paint);


                // The same halving keeps the secondary text size steady: 400/10 and 200/5 are both
                // 40.
                paint.setTextSize(open ? mheight / 10 : mheight / 5);

                if (cardName != null) {
                    paint.setColor(blue0);
                    canvas.drawText(cardName, cardAreaWidth, cardNameY, paint);
                }

                paint.setColor(green24);
                // The check uses the club snapshot loaded when the card was built, not a fresh
                // read.
                if (myCards.contains(player.id)) {
                    canvas.drawText("OWNED", cardAreaWidth, ownedY, paint);
                }


                // A gray band along the top edge that runs diagonally down the left quarter, drawn
                // over the background and text.
                paint.setColor(gray1);
                canvas.drawPath(overlayPath, paint);

                // removeRect exists only after an open measure pass, so it is drawn and hit-tested
                // only while open.
                if (open) {
                    paint.setColor(removeDown ? blue0 : gray1);
                    canvas.drawRoundRect(removeRect, 3*dp, 5*dp, paint);

                    paint.setColor(white);

                    // The label is 16/30 of the button height and is centred with the same
                    // third-of-size baseline offset as the add button.
                    paint.setTextSize((float) removeRect.height()*16/30);

                    canvas.drawText("Remove", removeRect.centerX() - (paint.measureText("Remove") / 2), removeRect.centerY() + (paint.getTextSize() / 3), paint);
                }

                // Open, the big card fills the full height of the left quarter. Collapsed, the
                // small card is inset by mheight/20 at top and bottom.
                if (player != null) {
                    if (open) {
                        player.drawBigCard(mcontext, canvas, true, mwidth / 4, mheight, 0, 0);
                    } else {
                        player.drawSmallCard(mcontext, canvas, true, mwidth / 4, mheight * 18 / 20, 0, mheight / 20, true);
                    }
                }
            }

            /**
             * ACTION_DOWN inside removeRect while open arms removeDown; any other down arms the
             * whole card. ACTION_UP fires the armed action, ACTION_CANCEL disarms both, and every
             * event is consumed.
             */
            @Override
            public boolean onTouchEvent(MotionEvent event) {

                float x = event.getX();
                float y = event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (open) {

                        if (removeRect.contains(x, y)) {
                            removeDown = true;
                            invalidate();
                            return true;

                        }
                    }

                    down = true;
                    invalidate();
                    return true;

                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    if (open) {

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

                        // Removal wins over the card toggle, and it returns early because
                        // removeFromList has already rebuilt the list.
                        if (removeDown) {
                            removeDown = false;
                            removeFromList();
                            invalidate();
                            return true;
                        }
                    }

                    if (down) {
                        down = false;
                        invalidate();

                        if (open) {
                            open = false;
                        } else {
                            // Opening first closes every registered card, this one included, and
                            // then reopens this one, so at most one card in the list is open.
                            for (WishListCardView club : otherCards) {
                                club.open = false;
                                club.requestLayout();
                            }
                            open = true;
                        }

                        // Height depends on open, so a new measure pass is needed to resize the
                        // card and rebuild its paths and removeRect.
                        this.requestLayout();

                    }
                }
                return true;
            }

            /**
             * The incoming height spec is ignored: the height is always derived from the width, as
             * width/2 when open and width/4 when collapsed.
             */
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

                mwidth = MeasureSpec.getSize(widthMeasureSpec);

                if (open) {

                    super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mwidth / 2, MeasureSpec.EXACTLY));

                    overlayPath.reset();
                    overlayPath.moveTo(0, 0);
                    overlayPath.lineTo(mwidth, 0);
                    overlayPath.lineTo(mwidth, mheight / 40);
                    overlayPath.lineTo(mwidth / 4, mheight / 40);
                    overlayPath.lineTo(0, mheight / 2);
                    overlayPath.close();

                    // For an 800 px wide card that is 400 px tall, Remove spans about x 266 to 533
                    // and y 220 to 330, below the text lines.
                    removeRect = new RectF(mwidth*10/30, mheight*44/80, mwidth*20/30, mheight*66/80);

                } else {
                    super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mwidth / 4, MeasureSpec.EXACTLY));

                    overlayPath.reset();
                    overlayPath.moveTo(0, 0);
                    overlayPath.lineTo(mwidth, 0);
                    overlayPath.lineTo(mwidth, mheight / 20);
                    overlayPath.lineTo(mwidth / 4, mheight / 20);
                    overlayPath.lineTo(0, mheight);
                    overlayPath.close();
                }

                // Rebuilt on every measure with 5 dp corners; onDraw clips to it.
                path.reset();
                path.addRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, Path.Direction.CW);
                path.close();

            }
        }
    }


    /**
     * Lists the transfer-list items as TradepileCardViews and opens the player search to add more.
     * It mirrors WishlistFragment, but its cards can quick sell or send to the club.
     */
    public static class TradePileFragment extends Fragment {

        TinyDB tinyDB;
        LinearLayout tradepileLayout;
        WishlistAndTradePileActivity activity;
        AddButton addButton;
        ActivityHeaderView header;
        HeaderView header2;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View itemView = inflater.inflate(R.layout.fragment_tradepile, container, false);
            tinyDB = new TinyDB(getContext());
            tradepileLayout = itemView.findViewById(R.id.tradepileLayout);
            activity = (WishlistAndTradePileActivity) getContext();
            activity.searchButton.tradePileFragment = this;
            header = activity.activityHeaderView;
            // header2 is the activity's HeaderView, which quickSell refreshes after adding coins.
            header2 = activity.header;

            addButton = itemView.findViewById(R.id.tradepileAdd);
            addButton.setOnTouchListener((touchedView, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    addButton.down = true;
                    addButton.invalidate();
                }

                if (event.getAction() == MotionEvent.ACTION_UP && addButton.down) {

                    addButton.down = false;
                    addButton.invalidate();

                    // The same cap of 30 as the wish list, counted on the transfer list.
                    if (tinyDB.getTransferList().size() >= 30) {
                        Toast.makeText(getContext(), "YOUR TRANSFER LIST IS FULL (30)", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    // The flags are the mirror image of the wish-list add button, so the search
                    // targets the trade pile.
                    activity.searchButton.tradePileBoolean = true;
                    activity.searchButton.wishListBoolean = false;
                    activity.searchButton.showSearch();

                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL && addButton.down) {
                    addButton.down = false;
                    addButton.invalidate();
                }

                return true;
            });


            updateList(false);
            return itemView;
        }


        /**
         * Same rebuild pattern as the wish list: otherCards is cleared before the new cards
         * register themselves, and update=true refreshes the header count.
         */
        public void updateList(boolean update) {
            tradepileLayout.removeAllViews();
            TradepileCardView.otherCards.clear();

            ArrayList<Object> list = tinyDB.getTransferList();
            for (int i=0; i < list.size(); i++) {

                // Each stored entry is cast to TransferItem, and only its id is used to build the
                // card.
                TransferListActivity.TransferItem item = (TransferListActivity.TransferItem) list.get(i);

                TradepileCardView card = new TradepileCardView(getContext());
                card.fragment = this;
                card.header = header;
                card.header2 = header2;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.bottomMargin = (int) (6 * card.dp);
                card.setLayoutParams(params);

                card.setPlayer(item.id);
                Player.setResources(card);

                tradepileLayout.addView(card);
            }

            if (update) {
                header.text2 = tinyDB.getTransferList().size() + " Items";
                header.invalidate();
            }

        }


        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            TradepileCardView.otherCards.clear();
        }

        public static class AddButton extends BasicView {

            public AddButton(Context context) {
                super(context);
            }

            public AddButton(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setColor(gray0);
                canvas.drawRect(0, 0, mwidth, mheight, paint);

                paint.setColor(down ? purple : gray2);
                paint.setTypeface(font25_medium);
                canvas.drawRect((dp), (dp), mwidth - (dp), mheight - (dp), paint);

                paint.setColor(white);
                paint.setTextSize(mheight / 2);
                canvas.drawText("+ Add Player", (mwidth / 2) - paint.measureText("+ Add Player") / 2, mheight / 2 + ((paint.getTextSize() / 3)), paint);
            }

        }



        /**
         * A trade-pile row with the same collapsed and open geometry as the wish-list card. When
         * open it offers Quick Sell and Send to Club buttons.
         */
        public static class TradepileCardView extends BasicView {

            /**
             * quickSellDown and toClubDown mark a press that started inside the matching button
             * rect.
             */
            boolean open, quickSellDown, toClubDown;
            TinyDB tinyDB;
            Player player;
            RectF quickSellRect, toClubRect;
            static PlayerDatabase pd;
            static ArrayList<TradepileCardView> otherCards = new ArrayList<>();
            Path overlayPath = new Path();
            TradePileFragment fragment;
            ActivityHeaderView header;
            HeaderView header2;
            Drawable coinImg;

            public TradepileCardView(Context context) {
                super(context);
                tinyDB = new TinyDB(mcontext);
                otherCards.add(this);
                if (pd == null) {
                    pd = MyApplication.get25PlayersDb();
                }
                coinImg = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            }

            public TradepileCardView(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            public void setPlayer(int id) {
                player = new Player(pd.playerDao().findByID(id));
            }

            /**
             * A player already in the club is refused with a toast and both lists stay unchanged.
             * Otherwise it moves from the transfer list to the club and the list is rebuilt.
             */
            public void sendToClub() {
                if (!tinyDB.getMyClubPlayers().contains(player.id)) {
                    tinyDB.removeFromTransferList(player.id);
                    tinyDB.putPlayer(player.id);
                    if (fragment != null) {
                        fragment.updateList(true);
                    }
                } else {
                    Toast.makeText(mcontext, "THIS PLAYER IS A DUPLICATE", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Coins are credited only when removeFromTransferList returns true, so no coins are
             * added if that call fails. header2 is then asked to refresh.
             */
            public void quickSell() {
                if (tinyDB.removeFromTransferList(player.id)) {
                    tinyDB.addCoins(ListsAndArrays.quickSellPrice(player));
                    if (fragment != null) {
                        fragment.updateList(true);
                    }
                    header2.set();
                }
            }

            @Override
            protected void onDraw(Canvas canvas) {

                canvas.clipPath(path);
                paint.setTypeface(font25_medium);

                // As in the wish-list card, the open y fractions over the doubled height put the
                // text at the same pixels as the collapsed layout.
                String cardName = ListsAndArrays.cardTypesHash.get(player.cardType);

                int cardAreaWidth = mwidth / 3;
                int nameY = mheight * 12 / 80;
                int cardNameY = mheight * 21 / 80;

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
                    // The player name turns green24 while the whole card is pressed.
                    paint.setColor(down ? green24 : white);

                    canvas.drawText(player.cardName, cardAreaWidth, nameY, paint);


                    if (cardName != null) {

                        paint.setColor(blue0);
                        paint.setTextSize(mheight / 10);

                        canvas.drawText(cardName, cardAreaWidth, cardNameY, paint);

                    }

                    paint.setColor(gray1);
                    canvas.drawPath(overlayPath, paint);

                    paint.setColor(toClubDown ? blue0 : gray1);
                    canvas.drawRoundRect(toClubRect, 3 * dp, 5 * dp, paint);

                    paint.setColor(quickSellDown ? blue0 : gray1);
                    canvas.drawRoundRect(quickSellRect, 3 * dp, 5 * dp, paint);

                    paint.setColor(white);

                    // Both labels get their font size from ListsAndArrays.setFontSize, called with
                    // half the button height and four fifths of its width, and are centred with
                    // the third-of-size baseline offset.
                    ListsAndArrays.setFontSize(paint, "Send to Club", (int) (toClubRect.height() / 2), (int) (toClubRect.width() * 4 / 5));
                    canvas.drawText("Send to Club", toClubRect.centerX() - (paint.measureText("Send to Club") / 2), toClubRect.centerY() + (paint.getTextSize() / 3), paint);

                    // The price is recomputed from the player on every draw.
                    String coinText = "Quick Sell (" + ListsAndArrays.coinString(ListsAndArrays.quickSellPrice(player)) + ")";
                    ListsAndArrays.setFontSize(paint, coinText, (int) (quickSellRect.height() / 2), (int) (quickSellRect.width() * 4 / 5));
                    canvas.drawText(coinText, quickSellRect.centerX() - (paint.measureText(coinText) / 2), quickSellRect.centerY() + (paint.getTextSize() / 3), paint);

                    if (player != null) {
                        player.drawBigCard(mcontext, canvas, true, mwidth / 4, mheight, 0, 0);
                    }

                } else {

                    nameY = mheight * 12 / 40;
                    cardNameY = mheight * 21 / 40;

                    paint.setColor(black);
                    paint.setAlpha(130);
                    canvas.drawRect(0, 0, mwidth, mheight, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(down ? blue0 : gray1);
                    paint.setStrokeWidth(2 * dp);
                    canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextSize(mheight / 4);
                    paint.setColor(down ? green24 : white);

                    canvas.drawText(player.cardName, cardAreaWidth, nameY, paint);


                    if (cardName != null) {

                        paint.setColor(blue0);
                        paint.setTextSize(mheight / 5);

                        canvas.drawText(cardName, cardAreaWidth, cardNameY, paint);

                    }

                    paint.setColor(gray1);
                    canvas.drawPath(overlayPath, paint);

                    if (player != null) {
                        // Collapsed, only the name, the card type and the small card are drawn;
                        // the action buttons exist only while open.
                        player.drawSmallCard(mcontext, canvas, true, mwidth / 4, mheight * 18 / 20, 0, mheight / 20, true);
                    }
                }
            }

            /**
             * The quick sell rect is tested before the club rect, but they never overlap: 31 to 51
             * versus 55 to 75 eightieths of the height. Presses outside both arm the whole card,
             * and every event is consumed.
             */
            @Override
            public boolean onTouchEvent(MotionEvent event) {

                float x = event.getX();
                float y = event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (open) {

                        if (quickSellRect.contains(x, y)) {
                            quickSellDown = true;
                            invalidate();
                            return true;

                        } else if (toClubRect.contains(x, y)) {
                            toClubDown = true;
                            invalidate();
                            return true;
                        }

                    }

                    down = true;
                    invalidate();
                    return true;

                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    if (open) {

                        if (quickSellDown) {
                            quickSellDown = false;
                            invalidate();
                        }

                        if (toClubDown) {
                            toClubDown = false;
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

                        // Each action returns early, because it may already have rebuilt the list
                        // through the fragment.
                        if (quickSellDown) {
                            quickSellDown = false;
                            quickSell();
                            invalidate();
                            return true;

                        } else if (toClubDown) {
                            toClubDown = false;
                            sendToClub();
                            invalidate();
                            return true;
                        }

                    }


                    if (down) {
                        down = false;
                        invalidate();

                        if (open) {
                            open = false;
                        } else {
                            // Same single-open rule as the wish list: close every registered card,
                            // then open this one.
                            for (TradepileCardView club : otherCards) {
                                club.open = false;
                                club.requestLayout();
                            }
                            open = true;
                        }

                        this.requestLayout();

                    }
                }
                return true;
            }

            /**
             * Height is derived from the width as in WishListCardView, and the button rects are
             * rebuilt only on open passes.
             */
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

                mwidth = MeasureSpec.getSize(widthMeasureSpec);

                if (open) {

                    super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mwidth / 2, MeasureSpec.EXACTLY));

                    overlayPath.reset();
                    overlayPath.moveTo(0, 0);
                    overlayPath.lineTo(mwidth, 0);
                    overlayPath.lineTo(mwidth, mheight / 40);
                    overlayPath.lineTo(mwidth / 4, mheight / 40);
                    overlayPath.lineTo(0, mheight / 2);
                    overlayPath.close();

                    // For a 900 px wide open card, 450 tall, both buttons span about x 300 to 780.
                    // Quick Sell covers about y 174 to 287 and Send to Club about y 309 to 422.
                    quickSellRect = new RectF(mwidth*10/30, mheight*31/80, mwidth*26/30, mheight*51/80);
                    toClubRect = new RectF(mwidth*10/30, mheight*55/80, mwidth*26/30, mheight*75/80);

                } else {
                    super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mwidth / 4, MeasureSpec.EXACTLY));

                    overlayPath.reset();
                    overlayPath.moveTo(0, 0);
                    overlayPath.lineTo(mwidth, 0);
                    overlayPath.lineTo(mwidth, mheight / 20);
                    overlayPath.lineTo(mwidth / 4, mheight / 20);
                    overlayPath.lineTo(0, mheight);
                    overlayPath.close();
                }

                // The clip path has 5 dp corners and is rebuilt on every measure for the current
                // size.
                path.reset();
                path.addRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, Path.Direction.CW);
                path.close();

            }
        }
    }
}
