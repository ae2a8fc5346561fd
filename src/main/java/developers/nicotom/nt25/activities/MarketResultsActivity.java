/*
 * Shows the market listings for one card together with a fixed-price house option, and runs both
 * purchase flows. onCreate reads the card id from the intent, builds a Player from the local
 * player database and hands it to the header and the house price bar. It then fills the shared
 * players list through FirebaseBid, using the header's maximum price. Taps on a listing row or on
 * the house bar open the single PurchaseView, which calls back into the activity: a bid goes
 * through a Firebase buy transaction, while the house option goes through TinyDB with no Firebase
 * call here. On destroy, any new items are forwarded to PackContentsActivity.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.google.firebase.auth.FirebaseAuth;

import developers.nicotom.nt25.IAPHelper;
import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseBid;
import developers.nicotom.nt25.grids.MarketResultsAdapter;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;

/**
 * Holds the views and shared data for one card's market screen. The nested static views are not
 * linked through their constructors; onCreate links them to each other and to this activity by
 * setting their fields.
 */
public class MarketResultsActivity extends NTActivity {
    MarketResultsAdapter marketResultsAdapter;
    boolean landscape;
    Animation fadeIn;
    Animation fadeout;
    Animation fadeOutFast;
    Animation fadeInFast;
    TinyDB tinyDB;
    PurchaseView purchaseView;
    /**
     * Bids listed for the card. The same instance is passed to the adapter, to every
     * getListOfBidsForCard call and to each buy transaction, so replacing this field would split
     * them apart.
     */
    ArrayList<FirebaseBid> players;
    GridView marketResultsGrid;
    Player player;
    PlayerDatabase db;
    MarketResultsHeader resultsHeader;
    HeaderView mainHeader;
    HousePriceBar housePriceBar;
    ActivityHeaderView header;

    /**
     * Wires the screen in order. Views are found and cross-linked first, then the store layout is
     * chosen, then the Player goes to the header and the house bar. Only after that do the adapter
     * and the first bid fetch start, because both the fetch and the search runnable read the
     * header's price.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(this);
        setContentView(R.layout.activity_market_results);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);


        purchaseView = findViewById(R.id.purchaseView);
        // PurchaseView.onMeasure picks its card shape from landscape, so the flag is copied here,
        // before the first layout pass measures the view.
        purchaseView.landscape = this.landscape;
        // PurchaseView uses this back-reference for showFullStore and for the four buy methods. It
        // must be set before the view can receive a tap.
        purchaseView.activity = this;

        fadeInFast = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        fadeOutFast = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        header = findViewById(R.id.header_title);
        Intent intent = getIntent();
        // A missing extra yields id 0, which is then looked up like any other id.
        int playerID = intent.getIntExtra("player", 0);
        db = MyApplication.get25PlayersDb();

        // The result of findByID is dereferenced at once, so the id must exist in the player
        // table. The card's name becomes the screen title.
        header.setText(db.playerDao().findByID(playerID).cardName);
        header.image = ContextCompat.getDrawable(this, R.drawable.card_white);
        mainHeader = findViewById(R.id.headerView);
        resultsHeader = findViewById(R.id.mrh);
        resultsHeader.landscape = this.landscape;

        housePriceBar =  findViewById(R.id.housePrice);


        // HousePriceBar opens this PurchaseView when its button is released, so the link must
        // exist before the bar gets touches.
        housePriceBar.purchaseView = purchaseView;

        marketResultsGrid = findViewById(R.id.grid);
        tinyDB = new TinyDB(this);


        // The banner is shown only when the "ads" flag is set. The store choice below also
        // switches on "tempAdFree".
        if(tinyDB.getBoolean("ads"))
            Appodeal.show(this, Appodeal.BANNER_VIEW);

        // If either flag is set, setPremiumStoreWhenAdsOn fills the store slots; with both flags
        // false, the other product set is used.
        if (tinyDB.getBoolean("ads") || tinyDB.getBoolean("tempAdFree")) {
            setPremiumStoreWhenAdsOn();
        }
        else
            setPremiumStoreWhenAdsOff();

        // Looks up the same id a second time. The resulting Player feeds the header card, the
        // house price and the Player overloads of the buy methods, which read this field rather
        // than their parameter.
        player = new Player(db.playerDao().findByID(playerID));
        resultsHeader.setPlayer(player);
        housePriceBar.setPlayer(player);


        // Starts empty and is filled by the FirebaseBid calls it is passed to.
        players = new ArrayList<>();

        // The adapter is given the PurchaseView so its rows can open it with their own bid.
        marketResultsAdapter = new MarketResultsAdapter(this, players, db, purchaseView);
        marketResultsGrid.setAdapter(marketResultsAdapter);

        // The header posts this when its SEARCH button is released. It refetches with whatever
        // maximum price the header holds at that moment, and does nothing for a signed-out user.
        resultsHeader.setSearchRunnable(new Runnable() {
            @Override
            public void run() {
                if (FirebaseAuth.getInstance().getCurrentUser() != null)  // if the user is logged in
                    FirebaseBid.getListOfBidsForCard(playerID, players, marketResultsAdapter, resultsHeader.getPrice());
            }
        });

        // First fetch. The header price is still its initial 0 here, drawn as ANY, because nothing
        // in onCreate sets it.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)  // if the user is logged in
            FirebaseBid.getListOfBidsForCard(playerID, players, marketResultsAdapter, resultsHeader.getPrice());

    }



    /**
     * Buys a listed bid with coins. It needs a signed-in Firebase user and a network; without
     * either, only a toast is shown. The false argument selects coins, whereas the points variant
     * passes true. The current list, adapter and header price go along with the bid.
     */
    private void buyWithCoins(FirebaseBid bid) {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) { // if the user is logged in
            if (isOnline()) { // and there is internet
                showToast(player);

                FirebaseBid.executeFirebaseBuyTransaction(bid, false, tinyDB, this, players, marketResultsAdapter, resultsHeader.getPrice(), mainHeader);
                // Recorded right after the transaction call returns; this code does not look at
                // any result from that call.
                tinyDB.boughtPlayer();

            } else {
                Toast.makeText(this, "CONNECT TO INTERNET TO BUY PLAYER ITEMS", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(this, "LOGIN TO BUY PLAYERS ITEMS", Toast.LENGTH_SHORT).show();
        // Runs on all three paths, so the purchase sheet also closes after a login or network
        // toast.
        purchaseView.close();
    }

    /**
     * Same flow as the coin variant, but passes true to pay with points. PurchaseView calls both
     * variants; being nested, it can still reach the private coin one.
     */
    public void buyWithPoints(FirebaseBid bid) {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (isOnline()) { // and there is internet
                showToast(player);

                FirebaseBid.executeFirebaseBuyTransaction(bid, true, tinyDB, this, players, marketResultsAdapter, resultsHeader.getPrice(), mainHeader);
                tinyDB.boughtPlayer();
            } else {
                Toast.makeText(this, "CONNECT TO INTERNET TO BUY PLAYER ITEMS", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(this, "LOGIN TO BUY PLAYERS ITEMS", Toast.LENGTH_SHORT).show();
        purchaseView.close();
    }

    /**
     * House purchase with coins, with no Firebase call and no login or network check. It reads the
     * activity's player field and purchaseView.coinPrice rather than the parameter. These match
     * because HousePriceBar opens the sheet with that same Player, so coinPrice equals
     * housePrice(player).
     */
    public void buyWithCoins(Player p) {
        tinyDB.addNewItem(player.id);
        tinyDB.removeCoins( purchaseView.coinPrice);
        showToast(player);
        mainHeader.set();
        purchaseView.close();
    }

    /**
     * Points counterpart. It adds the same item, deducts purchaseView.pointPrice (the house price
     * divided by 50) and also invalidates the title header.
     */
    public void buyWithPoints(Player p) {
        tinyDB.addNewItem(player.id);
        tinyDB.removePoints( purchaseView.pointPrice);
        header.invalidate();
        showToast(player);
        mainHeader.set();
        purchaseView.close();
    }

    /**
     * Fades the store popup in. PurchaseView calls this when a balance is short, and the popup's
     * click listener, set in the setPremiumStore methods, hides it again.
     */
    public void showFullStore() {
        findViewById(R.id.store_popup).startAnimation(fadeInFast);
        findViewById(R.id.store_popup).setVisibility(View.VISIBLE);

    }


    /**
     * Fills the store slots when neither ads flag is set. Seven slots get product strings and the
     * activity reference, the seventh is also flagged as a sale, and the eighth is hidden.
     */
    public void setPremiumStoreWhenAdsOff() {
        IAPHelper.IAPView iap1View = findViewById(R.id.iap1);
        iap1View.setSkuString("1000_nt");
        iap1View.activity = this;

        IAPHelper.IAPView iap2View = findViewById(R.id.iap2);
        iap2View.setSkuString("6500_nt");
        iap2View.activity = this;


        IAPHelper.IAPView iap3View = findViewById(R.id.iap3);
        iap3View.setSkuString("10000_nt");
        iap3View.activity = this;

        IAPHelper.IAPView iap4View = findViewById(R.id.iap4);
        iap4View.setSkuString("25000_nt");
        iap4View.activity = this;

        IAPHelper.IAPView iap5View = findViewById(R.id.iap5);
        iap5View.setSkuString("40000_nt");
        iap5View.activity = this;

        IAPHelper.IAPView iap6View = findViewById(R.id.iap6);
        iap6View.setSkuString("300000_nt");
        iap6View.activity = this;


        IAPHelper.IAPView iap7View = findViewById(R.id.iap7);
        iap7View.setSkuString("600000_nt");
        iap7View.sale = true;
        iap7View.activity = this;

        IAPHelper.IAPView iap8View = findViewById(R.id.iap8);
        iap8View.setVisibility(View.GONE);


        LinearLayout backing = findViewById(R.id.store_popup);
        // Tapping anywhere on the popup backing fades it out and hides it.
        backing.setOnClickListener(v -> {
            backing.startAnimation(fadeOutFast);
            backing.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Alternative slot set used when either ads flag is on. It follows the same layout rules as
     * setPremiumStoreWhenAdsOff; slot one gets the same product string and slots two to seven get
     * different ones.
     */
    public void setPremiumStoreWhenAdsOn() {
        IAPHelper.IAPView iap1View = findViewById(R.id.iap1);
        iap1View.setSkuString("1000_nt");
        iap1View.activity = this;

        IAPHelper.IAPView iap2View = findViewById(R.id.iap2);
        iap2View.setSkuString("ad_free");
        iap2View.activity = this;


        IAPHelper.IAPView iap3View = findViewById(R.id.iap3);
        iap3View.setSkuString("6500_nt");
        iap3View.activity = this;

        IAPHelper.IAPView iap4View = findViewById(R.id.iap4);
        iap4View.setSkuString("5000_nt_adfree");
        iap4View.activity = this;

        IAPHelper.IAPView iap5View = findViewById(R.id.iap5);
        iap5View.setSkuString("25000_nt");
        iap5View.activity = this;

        IAPHelper.IAPView iap6View = findViewById(R.id.iap6);
        iap6View.setSkuString("40000_nt_adfree");
        iap6View.activity = this;


        IAPHelper.IAPView iap7View = findViewById(R.id.iap7);
        iap7View.setSkuString("300000_nt_adfree");
        iap7View.sale = true;
        iap7View.activity = this;

        IAPHelper.IAPView iap8View = findViewById(R.id.iap8);
        iap8View.setVisibility(View.GONE);


        LinearLayout backing = findViewById(R.id.store_popup);
        backing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backing.startAnimation(fadeOutFast);
                backing.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Fixed house price from card type and rating. cardType is tested with contains in this order
     * and the first match wins. non-rare is linear, so rating 70 gives 35,000. The other types use
     * (rating - 60) to the fourth power, cast to int before the int multiply. For example, nif at
     * 85 gives 25^4 = 390,625, icon gives four times that (1,562,500), and every other type gives
     * three times it (1,171,875). Below 60 the difference is negative, but the even power makes it
     * positive.
     */
    public static int housePrice(PlayerEntity p) {
        if (p.cardType.contains("non-rare"))
            return p.rating * 500;
        else if (p.cardType.contains("nif"))
            return (int) Math.pow(p.rating - 60, 4);
        else if (p.cardType.contains("icon"))
            return (int) Math.pow(p.rating - 60, 4) * 4;
        else if (p.cardType.contains("toty"))
            return (int) Math.pow(p.rating - 60, 4) * 3;
        else if (p.cardType.contains("tots"))
            return (int) Math.pow(p.rating - 60, 4) * 3;
        else
            return (int) Math.pow(p.rating - 60, 4) * 3;


    }

    /**
     * Mirrors the PlayerEntity overload branch for branch; the house bar and the purchase sheet
     * call this one. A change to either formula needs the same change in the other.
     */
    public static int housePrice(Player p) {
        if (p.cardType.contains("non-rare"))
            return p.rating * 500;
        else if (p.cardType.contains("nif"))
            return (int) Math.pow(p.rating - 60, 4);
        else if (p.cardType.contains("icon"))
            return (int) Math.pow(p.rating - 60, 4) * 4;
        else if (p.cardType.contains("toty"))
            return (int) Math.pow(p.rating - 60, 4) * 3;
        else if (p.cardType.contains("tots"))
            return (int) Math.pow(p.rating - 60, 4) * 3;
        else
            return (int) Math.pow(p.rating - 60, 4) * 3;

    }

    /**
     * Returns true when an active network exists and is connected or connecting.
     * getActiveNetworkInfo returns null when there is no network, and that counts as offline. It
     * uses the application context, so it works as a static helper.
     */
    public static boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                MyApplication.getContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Any ids in TinyDB's new-items list, such as those added by addNewItem in the house buys, are
     * opened in PackContentsActivity with firstOwner false. The list is then cleared so the same
     * items are not shown again.
     */
    @Override
    protected void onDestroy() {
        ArrayList<Integer> newPlayers = tinyDB.getNewItems();
        if(newPlayers.size()>0){
            Intent intent = new Intent(this, PackContentsActivity.class);
            intent.putExtra("packContents", newPlayers);
            intent.putExtra("firstOwner", false);
            startActivity(intent);
            tinyDB.clearNewItems();

        }

        super.onDestroy();

    }

    /**
     * The left 40% shows the player card; the right 60% holds a maximum-price control (minus,
     * price box, plus) and a SEARCH button. Releasing on the price box opens a numeric keypad
     * overlay, whose CLEAR and CLOSE buttons sit where SEARCH is. Press flags are set on down or
     * move and acted on at up. The resulting price is what getPrice hands to the bid queries.
     */
    public static class MarketResultsHeader extends BasicView {
        private Player player;
        /**
         * Pressed state of the keypad keys, indexed [column][row]. Cells [0][3] and [2][3] are
         * skipped everywhere, leaving ten keys, with [1][3] as zero.
         */
        private boolean[][] numbers = new boolean[3][4];
        private boolean plusDown = false;
        private boolean minusDown = false;
        private boolean searchDown = false;
        private boolean clearDown = false;
        private boolean checkDown = false;
        private boolean textopen = false;
        private boolean backDown = false;
        /**
         * Current maximum price in coins; 0 is drawn as ANY.
         */
        private int price = 0;
        private int gray1;
        private int gray2;
        private int gray3;
        private int gray4;
        private int gray5;
        private int gray6;
        boolean landscape = false;




        /**
         * Key bounds are built in onMeasure. The two skipped bottom cells stay null, so every loop
         * over this array must keep the same skip condition.
         */
        RectF[][] numberRects = new RectF[3][4];
        RectF minusRect;
        RectF plusRect;
        RectF priceRect;
        RectF clearRect;
        RectF closeRect;
        RectF listRect;
        /**
         * Floor for priceDown and for closing the keypad. It stays 0 unless setMinimumPrice is
         * called.
         */
        int minimumPrice;
        Runnable searchRunnable;

        public MarketResultsHeader(Context context) {
            super(context);
        }

        public MarketResultsHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            gray1 = ContextCompat.getColor(mcontext, R.color.gray3);
            gray2 = ContextCompat.getColor(mcontext, R.color.gray4);
            gray3 = ContextCompat.getColor(mcontext, R.color.gray1);
            gray4 = ContextCompat.getColor(mcontext, R.color.grayButton);
            gray5 = ContextCompat.getColor(mcontext, R.color.whiteNew);
            gray6 = ContextCompat.getColor(mcontext, R.color.gray21_2);
            Player.setResources(this);

            for(int i = 0; i < 3 ; i++){
                for(int j = 0; j < 4; j++){
                    numbers[i][j] = false;
                }
            }

        }

        /**
         * Rounds the given value up to its band step, then uses the result as both the current
         * price and the floor. For 1,234, the band below 10,000 steps by 100, so both become
         * 1,300.
         */
        public void setMinimumPrice(int minPrice){
            price = minPrice;
            roundPrice();
            minimumPrice = price;
        }

        /**
         * Adds the step for the current band: 50 below 1,000, 100 below 10,000, 250 below 50,000,
         * 500 below 100,000, else 1,000. It stops only once the price exceeds 10,000,000, so
         * 10,000,000 can still go to 10,001,000. The last band returns before invalidate; the
         * ACTION_UP caller invalidates afterwards.
         */
        private void priceUp(){
            if(price > 10000000) return;
            if (price < 1000)
                price += 50;
            else if (price < 10000)
                price += 100;
            else if (price < 50000)
                price += 250;
            else if (price < 100000)
                price += 500;
            else {
                price += 1000;
                return;
            }
            invalidate();
        }

        /**
         * Band bounds here use <=, so a price on a boundary steps with the lower band: 1,000 drops
         * by 50 to 950, while priceUp from 1,000 adds 100. Each result is clamped to minimumPrice.
         * With the default floor, a typed 30 therefore goes to 0 rather than -20.
         */
        private void priceDown(){
            if(price == 0) return;
            if (price <= 1000) {
                price -= 50;
                if (price < minimumPrice)
                    price = minimumPrice;
                invalidate();
            } else if (price <= 10000) {
                price -= 100;
                if (price < minimumPrice)
                    price = minimumPrice;
                invalidate();
            } else if (price <= 50000) {
                price -= 250;
                if (price < minimumPrice)
                    price = minimumPrice;
                invalidate();
            } else if (price <= 100000) {
                price -= 500;
                if (price < minimumPrice)
                    price = minimumPrice;
                invalidate();
            } else {
                price -= 1000;
                if (price < minimumPrice)
                    price = minimumPrice;
                invalidate();
            }
        }


        /**
         * Draws back to front, so later steps cover earlier ones. The order is the dimmed card
         * panel, the right-hand panel with SEARCH, the keypad overlay if open, and finally the
         * price row and its label, which therefore stay visible above the overlay.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);

            // setColor also replaces the alpha, so the alpha set just after it lasts only until
            // the next setColor.
            paint.setColor(black);
            paint.setAlpha(130);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            // Scales the grid image to cover the 40% card panel and centres it. With mwidth 1,000,
            // mheight 300 and a square image, 400 > 300, so the image becomes 400 by 400 and is
            // shifted up by 50, overflowing the view.
            Drawable  background = ContextCompat.getDrawable(mcontext, R.drawable.white_grid);
            background.setAlpha(50);
            float bgaspect = background.getIntrinsicWidth() / (float) background.getIntrinsicHeight();
            int bwidth;
            int bheight;
            if((4 * mwidth) / 10f > mheight * bgaspect){
                bwidth = (4 * mwidth) / 10;
                bheight = (int)(bwidth / bgaspect);
            }
            else{
                bheight = mheight;
                bwidth = (int)(bheight * bgaspect);
            }

            int bdx = (bwidth - (4 * mwidth) / 10) / 2;
            int bdy = (bheight - mheight) / 2;
            background.setBounds(-bdx, -bdy,  (4 * mwidth) / 10 + bdx, mheight + bdy);
            background.draw(canvas);

            // Any exception here, including a null player before setPlayer, falls back to an empty
            // card of the same size and position.
            try {
                player.drawBigCard(mcontext, canvas, true, (4 * mwidth) / 10, (5 * mheight) / 6, 0, mheight / 12);
            } catch (Exception e) {
                Player.drawBigEmptyCard(mcontext, canvas, (4 * mwidth) / 10, (5 * mheight) / 6, 0, mheight / 12, false, false);
            }

            // Right 60%: a gray frame, a black body below the top fifth, a title strip above it
            // and a line along the boundary.
            paint.setColor(gray3);
            canvas.drawRect((4 * mwidth) / 10, 0, mwidth, mheight, paint);

            paint.setColor(black);
            canvas.drawRect((4 * mwidth) / 10 + dp, mheight / 5, mwidth - dp, mheight, paint);


            paint.setColor(gray6);
            canvas.drawRect((4 * mwidth) / 10 + dp, dp, mwidth - dp, mheight / 5, paint);

            paint.setColor(gray0);
            canvas.drawRect((4 * mwidth) / 10, mheight / 5, mwidth, (mheight / 5) + dp, paint);


            paint.setStrokeWidth(2 * dp);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(gray0);
            canvas.drawRect(0, 0, mwidth, mheight + dp, paint);
            paint.setStyle(Paint.Style.FILL);



            paint.setColor(white);
            paint.setTextSize(mheight / 7);
            // Centred at 7/10 of the width, the middle of the right panel that starts at 4/10.
            canvas.drawText("Price", (7 * mwidth) / 10 - paint.measureText("Price") / 2, mheight / 10 + paint.getTextSize() / 3, paint);



            paint.setTextSize((11 * mheight) / 100);
            paint.setColor(searchDown ? pink : gray4);
            canvas.drawRoundRect(listRect, 3 * dp, 3 * dp, paint);

            paint.setColor(searchDown ? white : black);
            canvas.drawText(getContext().getString(R.string.SEARCH), listRect.centerX() - paint.measureText(getContext().getString(R.string.SEARCH)) / 2, listRect.centerY() + paint.getTextSize() / 3, paint);


            // Keypad overlay, opened by a release on the price box and closed by CLOSE.
            if(textopen) {
                paint.setColor(black);
                paint.setAlpha(210);
                canvas.drawRect(0, 0, mwidth, mheight, paint);
                paint.setColor(white);
                paint.setTextSize(mheight / 6);
                for(int i = 0; i < 3; i++){
                    for(int j = 0; j < 4; j++){
                        // The bottom row holds only the middle key.
                        if((i == 0 || i == 2) && j == 3) continue;
                        paint.setColor(numbers[i][j] ? pink : white);
                        canvas.drawRoundRect(numberRects[i][j], 3 * dp, 3 * dp, paint);
                        paint.setColor(numbers[i][j] ? white : gray1);

                        // Row 3 shows 0; every other key shows 1 + column + 3 × row, so row 0
                        // reads 1 2 3 and row 2 reads 7 8 9. All digits are centred using the
                        // width of "0".
                        if(j == 3)
                            canvas.drawText("0", numberRects[i][j].centerX() - paint.measureText("0") / 2, numberRects[i][j].centerY() + 11 * paint.getTextSize() / 30, paint);
                        else
                            canvas.drawText("" + (1 + i + j * 3),numberRects[i][j].centerX() - paint.measureText("0") / 2, numberRects[i][j].centerY() + 11 * paint.getTextSize() / 30, paint);

                    }
                }

                paint.setTextSize((11 * mheight) / 100);
                paint.setColor(clearDown ? pink : white);
                canvas.drawRoundRect(clearRect, 3 * dp, 3 * dp, paint);

                paint.setColor(clearDown ? white : gray1);
                canvas.drawText(getContext().getString(R.string.CLEAR), clearRect.centerX() - paint.measureText(getContext().getString(R.string.CLEAR)) / 2, clearRect.centerY() + 11 * paint.getTextSize() / 30, paint);

                paint.setColor(checkDown ? pink : white);
                canvas.drawRoundRect(closeRect, 3 * dp, 3 * dp, paint);

                paint.setColor(checkDown ? white : gray1);
                canvas.drawText(getContext().getString(R.string.CLOSE), closeRect.centerX() - paint.measureText(getContext().getString(R.string.CLOSE)) / 2, closeRect.centerY() + 11 * paint.getTextSize() / 30, paint);

            }



            paint.setColor(gray5);
            canvas.drawRect(priceRect, paint);
            paint.setTextSize((11 * mheight) / 100);
            Drawable coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            coin.setBounds(40 * mwidth / 50, 21 * mheight / 40 - mwidth / 50,42 *  mwidth / 50, 21 * mheight / 40 + mwidth / 50);
            coin.draw(canvas);

            String price2 = ListsAndArrays.coinString(price);
            paint.setColor(gray1);
            // A price whose coinString is "0" is shown as ANY in the lighter gray2.
            if(price2.equals("0")){
                paint.setColor(gray2);
                price2 = "ANY";
            }

            canvas.drawText(price2, priceRect.left + mwidth / 50, priceRect.centerY() + paint.getTextSize() / 3, paint);

            paint.setTextSize(mheight / 5);
            paint.setColor(plusDown ? pink : gray4);
            canvas.drawRect(plusRect, paint);

            paint.setColor(plusDown ? white : gray3);
            canvas.drawText("+", plusRect.centerX() - paint.measureText("+") / 2, plusRect.centerY() + paint.getTextSize() / 3, paint);

            paint.setColor(minusDown ? pink : gray4);
            canvas.drawRect(minusRect, paint);

            paint.setColor(minusDown ? white : gray3);
            canvas.drawText("-", minusRect.centerX() - paint.measureText("-") / 2, minusRect.centerY() + paint.getTextSize() / 3, paint);



            paint.setColor(white);
            paint.setAlpha(130);

            paint.setTextSize(mheight / 10);
            canvas.drawText(getContext().getString(R.string.maxprice), ((7 * mwidth) / 10) - paint.measureText(getContext().getString(R.string.maxprice)) / 2, (27 * mheight) / 80, paint);


        }

        /**
         * Always returns true so the view keeps the whole gesture. A down arms one target, a move
         * keeps the armed flags in step with the finger, and an up performs the action of whatever
         * is still armed.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int)event.getX();
            int y = (int)event.getY();

            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Minus and plus are checked before the keypad, so they still work while it is
                    // open.
                    if (minusRect.contains(x, y)) {
                        minusDown = true;
                        invalidate();
                    }
                    else if(plusRect.contains(x, y)) {
                        plusDown = true;
                        invalidate();
                    }
                    else if(textopen){
                        for(int i = 0; i < 3; i++){
                            for(int j = 0; j < 4; j++){
                                if((i == 0 || i == 2) && j == 3) continue;
                                if(numberRects[i][j].contains(x, y)){
                                    numbers[i][j] = true;
                                    invalidate();
                                    return true;
                                }
                            }
                        }
                        if (clearRect.contains(x, y)) {
                            clearDown = true;
                            invalidate();
                            return true;
                        } else if (closeRect.contains(x, y)) {

                            checkDown = true;
                            invalidate();
                        }
                        return true;
                    }
                    else if (listRect.contains(x, y)) {
                        searchDown = true;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (minusRect.contains(x, y)) {
                        if(!minusDown) {
                            minusDown = true;
                            invalidate();
                        }
                    } else if (plusRect.contains(x, y)) {
                        if(!plusDown) {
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

                        // Sliding between keys moves the highlight: the key under the finger is
                        // armed and every other key is cleared. While the finger is on a key, the
                        // CLEAR and CLOSE checks are skipped.
                        if (textopen) {
                            boolean onKey = false;
                            for(int i = 0; i < 3; i++){
                                for(int j = 0; j < 4; j++){
                                    if((i == 0 || i == 2) && j == 3) continue;
                                    if(numberRects[i][j].contains(x, y)){
                                        if(!numbers[i][j]) {
                                            numbers[i][j] = true;
                                            invalidate();
                                        }
                                        onKey = true;
                                    } else if(numbers[i][j]) {
                                        numbers[i][j] = false;
                                        invalidate();
                                    }
                                }
                            }
                            if (onKey) return true;

                            if (clearRect.contains(x, y)) {
                                if(!clearDown) {
                                    clearDown = true;
                                    invalidate();
                                }
                            } else {
                                if(clearDown) {
                                    clearDown = false;
                                    invalidate();
                                }
                                if (closeRect.contains(x, y)) {
                                    if(!checkDown) {

                                        checkDown = true;
                                        invalidate();
                                    }
                                } else {
                                    if(checkDown) {
                                        checkDown = false;
                                        invalidate();
                                    }
                                }
                            }
                        } else {
                            if(backDown) {
                                backDown = false;
                                invalidate();
                            }
                            if (listRect.contains(x, y)) {
                                if (!searchDown) {
                                    searchDown = true;
                                    invalidate();
                                }
                            } else {
                                if (searchDown) {
                                    searchDown = false;
                                    invalidate();
                                }

                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    // Minus and plus act on release without checking the position again, because a
                    // move off them has already cleared their flags.
                    if(minusDown){
                        minusDown = false;
                        priceDown();
                        invalidate();
                    }

                    if(plusDown){
                        plusDown = false;
                        priceUp();
                        invalidate();
                    }

                    // The first armed key found appends its digit and ends the gesture. Below
                    // 10,000,000 the new price is 10 × price + digit, so 12 followed by 5 gives
                    // 125. The largest possible result, 99,999,999, fits an int.
                    if(textopen){

                        for(int i = 0; i < 3; i++){
                            for(int j = 0; j < 4; j++){
                                if((i == 0 || i == 2) && j == 3) continue;
                                if(numbers[i][j]){
                                    numbers[i][j] = false;
                                    if(price < 10000000)
                                        price = 10 * price + ((j == 3) ? 0 : (i + 1 + j * 3));
                                    invalidate();
                                    return true;
                                }
                            }
                        }

                        // CLEAR resets the price to 0, shown as ANY, and leaves the keypad open.
                        if(clearDown) {
                            clearDown = false;
                            price = 0;
                            invalidate();
                        }
                        // CLOSE hides the keypad, clamps the typed price to the floor and rounds
                        // it up to its band step; for example, 12,345 becomes 12,500.
                        if(checkDown) {
                            checkDown = false;
                            textopen = false;
                            if(price < minimumPrice) price = minimumPrice;
                            roundPrice();
                            invalidate();
                        }

                    } else if(priceRect.contains(x, y)) {
                        textopen = true;
                        invalidate();
                    } else if(searchDown) {
                        searchDown = false;
                        post(searchRunnable);
                        invalidate();
                    }


                    break;
            }


            return true;
        }

        /**
         * Rounds up to the step of the band the price falls in, using the same bands as priceUp.
         * 1,234 gains 66 and becomes 1,300. 12,345 leaves 95 at step 250, so it gains 155 and
         * becomes 12,500. An exact multiple is left unchanged.
         */
        private void roundPrice(){
            if(price < 1000)
                price = price + (price % 50 == 0 ? 0 : 50 - (price % 50));
            else if(price < 10000)
                price = price + (price % 100 == 0 ? 0 : 100 - (price % 100));
            else if(price < 50000)
                price = price + (price % 250 == 0 ? 0 : 250 - (price % 250));
            else if(price < 100000)
                price = price + (price % 500 == 0 ? 0 : 500 - (price % 500));
            else
                price = price + (price % 1000 == 0 ? 0 : 1000 - (price % 1000));
        }

        public void setPlayer(Player player) {
            this.player = player;
        }

        public void setSearchRunnable(Runnable runnable) {
            searchRunnable = runnable;
        }

        /**
         * Sets the price with no rounding, clamping or redraw.
         */
        public void setPrice(int Price) {
            price = Price;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Lays out every hit area as a fraction of the measured size. Minus, the price box and
         * plus share one row at 22–27, 27–43 and 43–48 fiftieths of the width. SEARCH spans that
         * width below them, and CLEAR and CLOSE split the same span. These rects are null until
         * the first measure, so drawing and touch handling rely on it having run.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            plusRect = new RectF((43 * mwidth) / 50, (16 * mheight) / 40, (48 * mwidth) / 50, (26 * mheight) / 40);
            minusRect = new RectF((22 * mwidth) / 50, (16 * mheight) / 40,  (27 * mwidth) / 50, (26 * mheight) / 40);
            listRect =  new RectF((22 * mwidth) / 50, (28 * mheight) / 40, (48 * mwidth) / 50, (38 * mheight) / 40);
            clearRect = new RectF((44 * mwidth) / 100, (28 * mheight) / 40, (69 * mwidth) / 100, (38 * mheight) / 40);
            closeRect = new RectF((71 * mwidth) / 100, (28 * mheight) / 40, (96 * mwidth) / 100, (38 * mheight) / 40);

            priceRect = new RectF((27 * mwidth) / 50, (16 * mheight) / 40, (43 * mwidth) / 50, (26 * mheight) / 40);

            // Key (i, j) starts at i × OPENWIDTH + (i + 1) × OPENSEPWIDTH across, and at the
            // matching sum with OPENHEIGHT down. This leaves one separator before each key in both
            // directions.
            int OPENHEIGHT = (mheight / 4) - mwidth / 40;
            int OPENWIDTH = (16 * mwidth) / 150;
            int OPENSEPWIDTH = mwidth / 50;
            for(int i = 0; i < 3; i++){
                for(int j = 0; j < 4; j++){
                    if((i == 0 || i == 2) && j == 3) continue;
                    numberRects[i][j] =  new RectF(i * OPENWIDTH + (i + 1) * OPENSEPWIDTH, j * OPENHEIGHT + (j + 1) * OPENSEPWIDTH, i * OPENWIDTH + (i + 1) * OPENSEPWIDTH + OPENWIDTH, j * OPENHEIGHT + (j + 1) * OPENSEPWIDTH + OPENHEIGHT);
                }
            }
        }
    }

    /**
     * One listing row: the card, its name and time left on the left half, coin and point prices on
     * the right, and a buy button that opens the shared PurchaseView with this row's bid. The
     * public purchaseView field must be set before the row is tapped.
     */
    public static class MarketResultView extends NicotomButton {
        int coinPrice;
        int pointPrice;
        FirebaseBid bid;
        Player player;
        Drawable coin;
        Drawable point;
        int padding;
        Animation fadeIn;
        Animation fadeout;
        TinyDB tinyDB;
        public PurchaseView purchaseView;
        Drawable background;

        public MarketResultView(Context context) {
            super(context);
            initiliaze(context);
        }

        public MarketResultView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initiliaze(context);
        }

        public void initiliaze(Context context) {
            coin = ContextCompat.getDrawable(context, R.drawable.coin_small);
            point = ContextCompat.getDrawable(context, R.drawable.points_small);
            Player.setResources(this);
            tinyDB = new TinyDB(context);
            fadeIn = AnimationUtils.loadAnimation(context, R.anim.fadeinfast_anim);
            fadeout = AnimationUtils.loadAnimation(context, R.anim.fadeoutfast);
            background = ContextCompat.getDrawable(mcontext, R.drawable.white_grid);



        }

        /**
         * Looks up the bid's card locally for drawing and derives the prices. The cast binds
         * before the division, so a bid of 12,500.0 costs 12,500 coins or 250 points, and 12,549
         * also gives 250 points.
         */
        public void setBid(FirebaseBid bid) {
            this.bid = bid;

            PlayerDatabase db = MyApplication.get25PlayersDb();
            PlayerEntity p = db.playerDao().findByID(bid.card);
            player = new Player(p);
            coinPrice = (int) bid.price;
            pointPrice = ((int) bid.price / 50);


        }

        /**
         * Only the frame is drawn until setBid has supplied a player.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);


            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas, black);
            drawBorder(canvas);

            if (player == null) return;
            player.drawSmallCard(mcontext, canvas, true, mwidth / 4, 4 * mheight / 5, 0, mheight / 10, true);

            paint.setColor(white);

            paint.setTextSize(mheight / 4);
            canvas.drawText(player.cardName, (mwidth / 4), (10 * mheight) / 30, paint);

            paint.setTextSize((11 * mheight) / 60);

            canvas.drawText(mcontext.getString(R.string.expires_in), (mwidth / 4), (18 * mheight) / 30, paint);


            String time = FirebaseBid.formatHoursLeft(bid);
            paint.setColor(green24);
            paint.setTextSize(mheight / 6);
            canvas.drawText(time, (mwidth / 4), (19 * mheight) / 30 + paint.getTextSize(), paint);

            // Each price row is centred at 3/4 of the width as a group of icon, padding and text.
            // The icon starts half the group's width left of centre, and the text is shifted right
            // by half of the icon plus padding.
            String price = ListsAndArrays.coinString(coinPrice);
            String points = ListsAndArrays.coinString(pointPrice);

            int priceWidth = (int) paint.measureText(price);
            int pointsWidth = (int) paint.measureText(points);

            int imageSize = (mheight / 5);
            int priceY = (5 * mheight) / 30;
            int pointsY = (12 * mheight) / 30;


            paint.setColor(white);
            canvas.drawText(price, ((3 * mwidth) / 4) - priceWidth / 2 + (padding + imageSize) / 2, priceY + paint.getTextSize() / 3, paint);
            
            coin.setBounds((((3 * mwidth) / 4) - (priceWidth + imageSize + padding) / 2), priceY - imageSize / 2,
                    (((3 * mwidth) / 4)) - (priceWidth + imageSize + padding) / 2 + imageSize,
                    priceY + imageSize / 2);

            coin.draw(canvas);

            canvas.drawText(points, ((3 * mwidth) / 4) - pointsWidth / 2 + (padding + imageSize) / 2, pointsY + paint.getTextSize() / 3, paint);
            point.setBounds((((3 * mwidth) / 4) - (pointsWidth + imageSize + padding) / 2), pointsY - imageSize / 2,
                    (((3 * mwidth) / 4)) - (pointsWidth + imageSize + padding) / 2 + imageSize,
                    pointsY + imageSize / 2);

            point.draw(canvas);

            paint.setColor(down ? purple : white);
            canvas.drawRoundRect((24 * mwidth) / 40, (23 * mheight) / 40, (36 * mwidth) / 40, (37 * mheight) / 40, 5 * dp, 5 * dp, paint);


            paint.setColor(down ? white : gray2);
            paint.setTextSize((11 * mheight) / 60);
            canvas.drawText(mcontext.getString(R.string.buy), (30 * mwidth) / 40 - paint.measureText(mcontext.getString(R.string.buy)), ((mheight * 3) / 4) + paint.getTextSize() / 3, paint);


            Drawable check = ContextCompat.getDrawable(mcontext, R.drawable.check_small);
            check.setBounds(31 * mwidth / 40, (mheight * 3 / 4) - (mwidth * 3 / 80), (mwidth * 34 / 40), (mheight * 3 / 4) + (mwidth * 3 / 80));

            // The tick is drawn at full strength when either balance covers its price, and dimmed
            // otherwise.
            if (tinyDB.getCoins() >= coinPrice || tinyDB.getPoints() >= pointPrice)
                check.setAlpha(255);
            else
                check.setAlpha(100);
            check.draw(canvas);
            check.setAlpha(255);
        }



        /**
         * A down arms the button only inside the right half, less the padding. An up opens the
         * sheet wherever the finger is released, since moves are not tracked; a cancel just
         * disarms.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();

            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if ((x > (mwidth / 2) + padding) && (x < mwidth - padding) && (y > padding) && (y < mheight - padding) ) {
                    down = true;
                    invalidate();
                    return  true;
                }
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                if(down) {
                    down = false;
                    invalidate();
                    purchaseView.open(bid);
                }
            } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
                if(down){
                    down = false;
                    invalidate();
                }
            }


            return true;
        }

        /**
         * The height is fixed at a quarter of the given width, ignoring the height spec. Padding,
         * the rounded outline and the divide at half width are rebuilt for that size.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = mwidth / 4;
            padding = mwidth / 50;
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));

            pathOutline.reset();
            pathOutline.addRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, Path.Direction.CW);
            pathOutline.close();
            setPathDivide(mwidth / 2);
        }


    }

    /**
     * Offers the card at its fixed house price. Coin and point rows fill the left half, and a Buy
     * Now button on the right opens the shared PurchaseView with the activity's Player.
     */
    public static class HousePriceBar extends BasicView {
        int coinPrice;
        int pointPrice;
        Player player;
        Drawable coin;
        Drawable point;
        int padding;
        TinyDB tinyDB;
        public PurchaseView purchaseView;

        public HousePriceBar(Context context) {
            super(context);

        }

        public HousePriceBar(Context context, AttributeSet attrs) {
            super(context, attrs);
            coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            point = ContextCompat.getDrawable(mcontext, R.drawable.points_small);
            tinyDB = new TinyDB(mcontext);
        }

        /**
         * The black body and its rounded border are drawn under the clip path built in onMeasure,
         * then the canvas is restored. The stroked rect that follows reuses the gray0 colour and
         * stroke style left on paint.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);

            canvas.save();
            canvas.clipPath(path);
            paint.setColor(black);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(gray0);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            canvas.drawRect(0, 0, mwidth, mheight / 2, paint);
            paint.setStyle(Paint.Style.FILL);


            paint.setColor(black);
            canvas.drawRect(dp, dp, mwidth - dp, (3 * mheight) / 4, paint);


            int imageSize = mheight / 3;

            paint.setColor(white);
            paint.setTextSize(mheight / 3);
            String price = ListsAndArrays.coinString(coinPrice);
            String points = ListsAndArrays.coinString(pointPrice);

            int priceWidth = (int) paint.measureText(price);
            int pointsWidth = (int) paint.measureText(points);

            // The coin row is centred in the top half and the point row in the bottom half, both
            // at a quarter of the width, using the same icon-and-text centring as the listing
            // rows.
            int priceHeight = (5 * mheight) / 18;
            int pointsHeight = (13 * mheight) / 18;
            canvas.drawText(price, mwidth / 4 - priceWidth / 2 + (padding + imageSize) / 2, priceHeight + paint.getTextSize() / 3, paint);
            coin.setBounds(((mwidth / 4) - (priceWidth + imageSize + padding) / 2), mheight / 9,
                    ((mwidth / 4)) - (priceWidth + imageSize + padding) / 2 + imageSize,
                    4 * mheight / 9);
            coin.draw(canvas);

            canvas.drawText(points, mwidth / 4 - pointsWidth / 2 + (padding + imageSize) / 2, pointsHeight + paint.getTextSize() / 3, paint);
            point.setBounds(((mwidth / 4) - (pointsWidth + imageSize + padding) / 2), 5 * mheight / 9,
                    ((mwidth / 4)) - (pointsWidth + imageSize + padding) / 2 + imageSize,
                    8 * mheight / 9);
            point.draw(canvas);


            paint.setColor(down ? blue0 : gray1);
            canvas.drawRoundRect(3 * mwidth / 4 - (mwidth / 6), padding, 3 * mwidth / 4 + (mwidth / 6), mheight - padding, 3 * dp, 3 * dp, paint);
            paint.setColor(white);
            canvas.drawText("Buy Now", 3 * mwidth / 4 - paint.measureText("Buy Now"), mheight / 2 + paint.getTextSize() / 3, paint);

            Drawable check = ContextCompat.getDrawable(mcontext, R.drawable.check_small);

            check.setBounds((31 * mwidth / 40), (mheight / 2) - (mwidth * 3 / 80), (mwidth * 34 / 40), (mheight / 2) + (mwidth * 3 / 80));
            // Same either-balance rule as the listing rows.
            if (tinyDB.getCoins() >= coinPrice || tinyDB.getPoints() >= pointPrice)
                check.setAlpha(255);
            else
                check.setAlpha(100);
            check.draw(canvas);
        }

        /**
         * Prices come from housePrice. At rating 85, a nif card costs 390,625 coins and 7,812
         * points, because the division drops the remainder.
         */
        public void setPlayer(Player player) {
            this.player = player;
            coinPrice = MarketResultsActivity.housePrice(player);
            pointPrice = coinPrice / 50;
            invalidate();
        }


        /**
         * Only a down in the right half arms the button. On release the sheet opens with this
         * bar's player; setPlayer clears any bid, which routes the purchase to the Player
         * overloads.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();

            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if ((x > (mwidth / 2) + padding) && (x < mwidth - padding) && (y > padding) && (y < mheight - padding) ) {
                    down = true;
                    invalidate();
                    return  true;
                }
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                if(down) {
                    down = false;
                    if(tinyDB.getCoins() < coinPrice){
                        tinyDB.getPoints();
                    }

                    purchaseView.open(player);
                    invalidate();
                }
            }

            return true;
        }

        /**
         * Rebuilds the padding and the rounded clip path for the measured size.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            padding = mwidth / 50;
            path.reset();
            path.addRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, Path.Direction.CW);
            path.close();
        }
    }

    /**
     * Modal purchase sheet drawn over the screen. open(FirebaseBid) or open(Player) fills it and
     * fades it in. The bid field then decides which buy path a confirmed tap calls on activity,
     * and a release outside the card closes the sheet.
     */
    public static class PurchaseView extends BasicView {
        RectF coinsRect = new RectF();
        RectF pointsRect = new RectF();
        Player player;
        FirebaseBid bid;
        int coinPrice;
        int pointPrice;
        boolean pointsDown;
        Drawable coin;
        int padding;
        Drawable point;
        boolean landscape;
        MarketResultsActivity activity;
        Animation fadeIn;


        Animation fadeOut;
        /**
         * Card geometry from onMeasure: the card's size, its dx and dy offset inside the view, and
         * halfHeight for the image area.
         */
        int width;
        int height;
        int dx;
        int dy;
        int halfHeight;
        TinyDB tinyDB;

        public PurchaseView(Context context) {
            super(context);
            initiliaze(context);
        }

        public PurchaseView(Context context, AttributeSet attrs) {
            super(context, attrs);

            initiliaze(context);
        }

        public void initiliaze(Context context) {
            coin = ContextCompat.getDrawable(context, R.drawable.coin_small);
            point = ContextCompat.getDrawable(context, R.drawable.points_small);
            fadeOut = AnimationUtils.loadAnimation(context, R.anim.fadeoutfast);
            fadeIn = AnimationUtils.loadAnimation(context, R.anim.fadeinfast_anim);
            Player.setResources(this);

            tinyDB = new TinyDB(context);
        }

        /**
         * Listing mode. It uses the same lookup and price derivation as MarketResultView.setBid,
         * so the sheet shows the row's own prices.
         */
        public void setBid(FirebaseBid bid) {
            this.bid = bid;

            PlayerDatabase db = MyApplication.get25PlayersDb();
            PlayerEntity p = db.playerDao().findByID(bid.card);
            player = new Player(p);
            coinPrice = (int) bid.price;
            pointPrice = ((int) bid.price / 50);


        }

        /**
         * House mode. Clearing bid is what sends a confirmed tap to buyWithCoins(Player) or
         * buyWithPoints(Player) instead of the Firebase path.
         */
        public void setPlayer(Player player) {

            bid = null;
            this.player = player;
            coinPrice = MarketResultsActivity.housePrice(player);
            pointPrice = coinPrice / 50;
        }

        /**
         * Draws nothing until a player is set. It then draws a dimmed backdrop, the white card,
         * the background clipped to the card's top, the name band, the big card image, and finally
         * two buttons, each with a price row and a buy row.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);

            if(player == null) return;

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            paint.setColor(white);

            canvas.drawRoundRect(dx , dy, dx  + width, dy + height, dp * 10, dp * 10, paint);



            canvas.save();
            canvas.clipPath(path);
            Drawable background = ContextCompat.getDrawable(mcontext, R.drawable.purple_background);

            // scale the background to cover the top half of the card area
            int dwidth2 = background.getIntrinsicWidth();
            int dheight2 = background.getIntrinsicHeight();
            int bwidth2, bheight2;
            // Compares aspect ratios by cross-multiplying integers. When the area is relatively
            // wider than the image, the image is fitted to the width and its height overflows;
            // otherwise it is fitted to halfHeight. The overflow is split evenly between both
            // sides.
            if (width * dheight2 > halfHeight * dwidth2) {
                bwidth2 = width;
                bheight2 = (width * dheight2) / dwidth2;
            } else {
                bheight2 = halfHeight;
                bwidth2 = (halfHeight * dwidth2) / dheight2;
            }
            int bbx2 = (bwidth2 - width) / 2;
            int bby2 = (bheight2 - halfHeight) / 2;
            background.setBounds(dx - bbx2, dy - bby2, dx + width + bbx2, dy + halfHeight + bby2);
            background.draw(canvas);
            canvas.restore();



            paint.setColor(white);


            canvas.drawRoundRect(dx , dy + halfHeight, dx  + width, dy + height, dp * 10, dp * 10, paint);


            paint.setColor(gray1);
            canvas.drawRect(dx, dy + halfHeight, dx + width, dy + halfHeight + height / 8, paint);


            paint.setColor(white);
            paint.setTextSize(height / 12);
            // Exceptions while drawing the name or the big card are dropped, so the rest of the
            // sheet is still drawn.
            try {
                canvas.drawText(player.cardName, dx + width / 2 - paint.measureText(player.cardName) / 2, dy + halfHeight + (height / 16) + (paint.getTextSize() / 3), paint);

                player.drawBigCard(mcontext, canvas, true, width, halfHeight, dx, dy);
            }catch(Exception e){}

            // down is the coin button's pressed flag and pointsDown the points button's.
            paint.setColor(down ? blue0 : gray1);
            canvas.drawRoundRect(coinsRect, dp * 5, dp * 5, paint);

            paint.setColor(pointsDown ? blue0 : gray1);
            canvas.drawRoundRect(pointsRect, dp * 5, dp * 5, paint);



            paint.setTextSize(pointsRect.height() / 3);
            paint.setColor(white);

            int image = (int) (pointsRect.height() / 4);
            String coin = ListsAndArrays.coinString(coinPrice);
            String point = ListsAndArrays.coinString(pointPrice);
            String buy = mcontext.getString(R.string.buy);

            int cw = (int) paint.measureText(coin);
            int pw = (int) paint.measureText(point);
            int bw = (int) paint.measureText(buy);

            // Each button has two rows, at 10/30 and 20/30 of its height: the price with its icon,
            // then the buy label with a tick.
            int coinsHeight1 = (int)(coinsRect.top + (coinsRect.height() * 10) / 30);
            int coinsHeight2 = (int)(coinsRect.top + (coinsRect.height() * 20) / 30);

            int pointsHeight1 = (int)(pointsRect.top + (pointsRect.height() * 10) / 30);
            int pointsHeight2 = (int)(pointsRect.top + (pointsRect.height() * 20) / 30);



            canvas.drawText(coin, dx + width / 2 - cw / 2 + (padding + image) / 2, coinsHeight1 + paint.getTextSize() / 3, paint);
            this.coin.setBounds(dx + width / 2 - (cw + image + padding) / 2, coinsHeight1 - image / 2,
                    dx + width / 2 - (cw + image + padding) / 2 + image,
                    coinsHeight1 + image / 2);
            this.coin.draw(canvas);


            Drawable check = ContextCompat.getDrawable(mcontext, R.drawable.check_small);

            check.setBounds(dx + width / 2 - (bw + image + padding) / 2, coinsHeight2 - image / 2,
                    dx + width / 2 - (bw + padding + image) / 2 + image,
                    coinsHeight2 + image / 2);

            // The coin button's buy row and tick drop to alpha 100 when the coin balance is short.
            // Paint alpha is reset to 255 before the points price is drawn.
            if (tinyDB.getCoins() >= coinPrice) {
                paint.setAlpha(255);
                check.setAlpha(255);
            }
            else {
                check.setAlpha(100);
                paint.setAlpha(100);
            }

            canvas.drawText(buy, dx + width / 2 - bw / 2 + (padding + image) / 2, coinsHeight2 + paint.getTextSize() / 3, paint);
            check.draw(canvas);

            paint.setAlpha(255);


            canvas.drawText(point, dx + width / 2 - pw / 2 + (padding + image) / 2, pointsHeight1 + paint.getTextSize() / 3, paint);
            this.point.setBounds(dx + width / 2 - (pw + image + padding) / 2, pointsHeight1 - image / 2,
                    dx + width / 2 - (pw + image + padding) / 2 + image,
                    pointsHeight1 + image / 2);
            this.point.draw(canvas);



            // The same tick drawable is moved onto the points button and dimmed by the points
            // balance alone.
            check.setBounds(dx + width / 2 - (bw + image + padding) / 2, pointsHeight2 - image / 2,
                    dx + width / 2 - (bw + padding + image) / 2 + image,
                    pointsHeight2 + image / 2);

            if (tinyDB.getPoints() >= pointPrice) {
                check.setAlpha(255);
                paint.setAlpha(255);
            }
            else {
                check.setAlpha(100);
                paint.setAlpha(100);
            }

            canvas.drawText(buy, dx + width / 2 - bw / 2 + (image + padding) / 2, pointsHeight2 + paint.getTextSize() / 3, paint);
            check.draw(canvas);
            paint.setAlpha(255);

        }

        /**
         * A down arms whichever button it lands in. Any up outside the card closes the sheet
         * first, even if a button is armed. Otherwise, an armed button acts only if the release is
         * still inside it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();

            if(e.getAction() == MotionEvent.ACTION_DOWN){
                if (coinsRect.contains(x, y)) {
                    down = true;
                    invalidate();
                    return true;
                } else if (pointsRect.contains(x, y)) {
                    pointsDown = true;
                    invalidate();
                    return true;
                }
            }
            if (e.getAction() == MotionEvent.ACTION_UP) {
                if (x < dx || x > dx + width || y < dy || y > dy + height) {
                    close();
                    return true;
                }

                if(down) {
                    down = false;
                    invalidate();
                    if(coinsRect.contains(x, y)){
                        // A short balance leaves the sheet open and shows the store. Enough
                        // balance hands the purchase to the activity, whose buy method closes the
                        // sheet.
                        if(tinyDB.getCoins() < coinPrice) {
                            activity.showFullStore();
                            Toast.makeText(mcontext, getContext().getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
                        }
                        else{
                            if(bid != null)
                                activity.buyWithCoins(bid);
                            else
                                activity.buyWithCoins(player);
                        }
                    }
                }
                if(pointsDown) {
                    pointsDown = false;
                    invalidate();
                    if(pointsRect.contains(x, y)) {
                        if (tinyDB.getPoints() < pointPrice) {
                            Toast.makeText(mcontext, getContext().getString(R.string.not_enough_nt_points), Toast.LENGTH_SHORT).show();
                            activity.showFullStore();
                        }
                        else {
                            if(bid != null)
                                activity.buyWithPoints(bid);
                            else
                                activity.buyWithPoints(player);

                        }
                    }
                }
            } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
                if (down) {
                    down = false;
                    invalidate();
                }
                if (pointsDown) {
                    pointsDown = false;
                    invalidate();
                }
            }


            return true;
        }
        /**
         * Fades out and hides the sheet, and disarms both buttons so the next open starts
         * unpressed. It leaves player and bid as they are; the next open overwrites them.
         */
        public void close(){
            startAnimation(fadeOut);
            setVisibility(INVISIBLE);
            if(down) {
                down = false;
                invalidate();
            }
            if(pointsDown) {
                pointsDown = false;
                invalidate();
            }
        }
        /**
         * Filled before the fade starts, so the first visible frame already shows this bid.
         */
        public void open(FirebaseBid bid){
            setBid(bid);
            startAnimation(fadeIn);
            setVisibility(View.VISIBLE);

        }
        public void open(Player p){
            setPlayer(p);
            startAnimation(fadeIn);
            setVisibility(View.VISIBLE);

        }
        /**
         * Fits the card in the view. Landscape uses a square card 90% of the view height; portrait
         * uses 2/3 of the height, with a width of 2/3 of that. For a 720 by 1,200 portrait view:
         * height 800, dy 200, width 533, dx 93, halfHeight 400. The coin button then runs from y
         * 720 to 840 and x 199 to 519, and the points button from y 860 to 980. The clip path
         * covers the card's top three quarters.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            path.reset();




            if(landscape){

                height = (mheight * 9) / 10;

                dy = (mheight - height) / 2;

                width = height;

                dx = (mwidth - width) / 2;

                halfHeight = height / 2;


                path.addRoundRect(dx , dy, dx  + width, dy + (halfHeight * 3 / 2), dp * 10, dp * 10, Path.Direction.CW);
                coinsRect.set(dx + (width * 4) / 20, dy + (height * 26) / 40, dx + (width * 16) / 20, dy + (height * 32) / 40);
                pointsRect.set(dx + (width * 4) / 20, dy + (height * 33) / 40, dx + (width * 16) / 20, dy + (height * 39) / 40);

            }
            else{

                height = (mheight * 2) / 3;
                dy = (mheight - height) / 2;

                width = (height * 2) / 3;
                dx = (mwidth - width) / 2;

                halfHeight = height / 2;


                path.addRoundRect(dx , dy, dx  + width, dy + (halfHeight * 3 / 2), dp * 10, dp * 10, Path.Direction.CW);
                coinsRect.set(dx + (width * 4) / 20, dy + (height * 26) / 40, dx + (width * 16) / 20, dy + (height * 32) / 40);
                pointsRect.set(dx + (width * 4) / 20, dy + (height * 33) / 40, dx + (width * 16) / 20, dy + (height * 39) / 40);

            }


            // Gap between icon and text: a fiftieth of the card width.
            padding = width / 50;
        }
    }

}
