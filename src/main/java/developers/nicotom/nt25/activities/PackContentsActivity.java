/*
 * Shows the players from an opened pack as a scrolling list of expandable cards, split into new
 * and already-owned groups, and lets the user store, transfer-list or quick-sell each card or all
 * of them at once. onCreate reads the pack ids and flags from the intent and sorts them with
 * setPackContents; refreshCardViews then builds one CardView per player from the two lists. Each
 * card action removes its player from a list, and when that card's minimize animation ends,
 * refreshCardViews rebuilds everything. The running quick-sell total is kept in fullPrice:
 * refreshCardViews resets it, and every stored, listed or sold card lowers it, so sellAll credits
 * only what is left. Once both lists are empty, the activity shows an interstitial if one is ready
 * and allowed, then finishes.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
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
import developers.nicotom.nt25.views.LockableScrollView;

import java.util.ArrayList;
import java.util.List;

public class PackContentsActivity extends AppCompatActivity {

    HeaderView mainHeader;
    ActivityHeaderView header;
    LockableScrollView scrollView;
    LinearLayout layout;
    SendToClubButton sendToClubButton;
    QuickSellButton quickSellButton;
    Divider div1, div2;
    /**
     * Set from the pack name. They choose which stored collection decides whether a card is new or
     * a duplicate, and which card type setPackContents applies.
     */
    boolean champsPack = false, arenaPack = false;
    /**
     * Read from the firstOwner extra. When true, every player is flagged firstOwner, and plain
     * cards stored in the club are also recorded as first-owner players.
     */
    boolean firstOwnerPack = true;
    SetsProgressCounter counter1, counter2;
    PlayerDatabase pd;

    /**
     * Players not yet in the matching collection. keepAll and sellAll empty it, and each card
     * action removes its own player.
     */
    ArrayList<Player> packContentsNew = new ArrayList<>();
    /**
     * Players already owned. keepAll also appends any plain card it finds already in the club,
     * such as a second copy of the same id within one pack.
     */
    ArrayList<Player> packContentsDuplicate = new ArrayList<>();
    /**
     * Rebuilt on each refreshCardViews in the same order as packContentsNew, so a new card's index
     * equals its position here.
     */
    ArrayList<PackContentsActivity.CardView> newCardViews = new ArrayList<>();
    ArrayList<PackContentsActivity.CardView> duplicateCardViews = new ArrayList<>();
    /**
     * Club ids loaded once in onCreate and read only by setPackContents. keepAll reads the club
     * list from TinyDB again on every check.
     */
    ArrayList<Integer> myPlayers;
    /**
     * Sum of the quick-sell prices of the cards on screen, minus each card already stored, listed
     * or sold since the last rebuild. sellAll credits exactly this sum.
     */
    int fullPrice;
    /**
     * Position of the open card, counted over new cards first and then duplicates.
     * refreshCardViews opens the card whose index equals it.
     */
    int on = 0;
    TinyDB tinyDB;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(this);
        // The packContents extra is required, because setPackContents iterates the list directly.
        ArrayList<Integer> packPlayerIDs = getIntent().getIntegerArrayListExtra("packContents");
        firstOwnerPack = getIntent().getBooleanExtra("firstOwner",true);

        String packName = getIntent().getStringExtra("packName");
        // Without a packName both flags stay false, and every card is judged against the club
        // list.
        if(packName != null){
            champsPack =  packName.contains("NTCHAMPS");
            arenaPack =  packName.contains("ARENA");
        }
        myPlayers = tinyDB.getMyClubPlayers();
        pd = MyApplication.get25PlayersDb();

        // Fills packContentsNew and packContentsDuplicate, which refreshCardViews later turns into
        // views.
        setPackContents(packPlayerIDs);

        setContentView(R.layout.activity_pack_contents);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        scrollView = (LockableScrollView) findViewById(R.id.scroll);
        layout = (LinearLayout) findViewById(R.id.linearLayout);
        // The dividers are built in code once and re-added by refreshCardViews after it removes
        // all views.
        div1 = new Divider(this);
        div1.text = "NEW ITEMS";
        div1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        div2 = new Divider(this);
        div2.text = getString(R.string.duplicateitems).toUpperCase();
        div2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        counter1 = (SetsProgressCounter) findViewById(R.id.setsCounter1);
        counter2 = (SetsProgressCounter) findViewById(R.id.setsCounter2);
        mainHeader = (HeaderView) findViewById(R.id.headerView);
        header = (ActivityHeaderView) findViewById(R.id.header_title);
        header.text = "PACK CONTENTS";
        header.image = ContextCompat.getDrawable(this, R.drawable.store_icon);
        quickSellButton = (QuickSellButton) findViewById(R.id.quickSell);
        sendToClubButton = (SendToClubButton) findViewById(R.id.toClub);
        // The press is armed on DOWN and acted on at UP only if still armed. sellAll empties both
        // lists, so the refresh that follows finds nothing to show and finishes the activity.
        quickSellButton.setOnTouchListener((view, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                quickSellButton.down = true;
                quickSellButton.invalidate();
            } else if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (quickSellButton.down) {
                    quickSellButton.down = false;
                    quickSellButton.invalidate();
                    sellAll();
                    refreshCardViews();
                }
            }
            return true;
        });
        // A disabled button swallows every touch. keepAll stores the new cards and empties
        // packContentsNew, so the refresh leaves only duplicates and then disables this button.
        sendToClubButton.setOnTouchListener((view, motionEvent) -> {
            if(!sendToClubButton.enabled) return true;
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                sendToClubButton.invalidate();
                sendToClubButton.down = true;
            } else if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sendToClubButton.down) {
                    sendToClubButton.down = false;
                    sendToClubButton.invalidate();
                    keepAll();
                    refreshCardViews();
                }
            }
            return true;
        });
        refreshCardViews();
        // Leaving the activity waits for the interstitial: clicking or closing the ad finishes it,
        // and the other callbacks do nothing.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {

            }

            @Override
            public void onInterstitialFailedToLoad() {

            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialShowFailed() {

            }

            @Override
            public void onInterstitialClicked() {
                finish();
            }

            @Override
            public void onInterstitialClosed() {
                finish();
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
        // On back, the new cards still shown are stored first. sellAll then credits fullPrice,
        // which keepAll has cut to the cards left to sell, and the activity closes.
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                keepAll();
                sellAll();

                // The ad shows only when it is loaded, Appodeal allows it and the ads flag in
                // TinyDB is true. Each showing adds one to the AVTS counter.
                if(Appodeal.isLoaded(Appodeal.INTERSTITIAL) && tinyDB.getBoolean("ads") && Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                    Appodeal.show(PackContentsActivity.this, Appodeal.INTERSTITIAL);
                    tinyDB.putInt("AVTS",tinyDB.getInt("AVTS")+1);
                }
                finish();
            }
        });
    }

    /**
     * Rebuilds the whole list from the two player lists, recomputes fullPrice from scratch and
     * reopens the card at position on. Card actions call this after their minimize animation, so
     * removed players drop out of the list.
     */
    void refreshCardViews(){
        // Each CardView adds itself to the static otherCards when constructed, so the old views
        // are dropped here before the new ones are made.
        CardView.otherCards.clear();
        layout.removeAllViews();
        newCardViews.clear();
        duplicateCardViews.clear();
        fullPrice = 0;
        // Nothing is left to act on: an interstitial is shown when allowed, and the activity
        // closes.
        if(packContentsNew.size() == 0 && packContentsDuplicate.size() == 0){

            if(Appodeal.isLoaded(Appodeal.INTERSTITIAL) && tinyDB.getBoolean("ads") && Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                Appodeal.show(this, Appodeal.INTERSTITIAL);
                tinyDB.putInt("AVTS",tinyDB.getInt("AVTS")+1);
            }
            finish();
            return;
        }

        if(packContentsNew.size() > 0){
            layout.addView(div1);
        }
        // Keeps on within range after cards are removed. For example, on=3 with three players left
        // becomes 2, which opens the last card.
        if(on >= packContentsNew.size() + packContentsDuplicate.size()){
            on = packContentsNew.size() + packContentsDuplicate.size() - 1;
        }
        // New cards take indices 0 to n-1, in list order.
        for(int i = 0; i < packContentsNew.size(); i++){
            Player p = packContentsNew.get(i);

            CardView cv = new CardView(this);
            cv.mainHeader = mainHeader;
            cv.player = p;
            cv.index = i;
            cv.counter1 = counter1;
            cv.counter2 = counter2;
            cv.activity = this;
            cv.duplicate = false;
            // Only the card whose index equals on opens, and counter1 switches to that player's
            // club or set.
            cv.open = ( i == on);
            if(cv.open) counter1.setPlayer(p);
            cv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            Player.setResources(cv);
            newCardViews.add(cv);
            layout.addView(cv);

            // Both groups count toward fullPrice, so the sell-all price covers duplicates too.
            fullPrice += ListsAndArrays.quickSellPrice(p);
        }

        if(packContentsDuplicate.size() > 0){
            layout.addView(div2);
        }
        // Duplicate indices continue after the new cards, so on spans both groups. With 2 new and
        // 3 duplicates, the indices run 0–1 and then 2–4.
        for(int i = 0; i < packContentsDuplicate.size(); i++) {
            Player p = packContentsDuplicate.get(i);

            CardView cv = new CardView(this);
            cv.mainHeader = mainHeader;
            // The open test uses the same offset as index, below, so on can point at a duplicate.
            cv.open = (packContentsNew.size() + i == on);
            cv.player = p;
            cv.activity = this;
            cv.duplicate = true;
            cv.counter1 = counter1;
            cv.counter2 = counter2;
            cv.index = packContentsNew.size() + i;
            if(cv.open) counter1.setPlayer(p);
            cv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ));
            Player.setResources(cv);
            duplicateCardViews.add(cv);
            layout.addView(cv);

            fullPrice += ListsAndArrays.quickSellPrice(p);
        }

        // counter2 only ever receives recalculate, so it always shows progress over the whole card
        // database.
        counter2.recalculate();
        quickSellButton.price = fullPrice;
        quickSellButton.invalidate();
        // With no new cards left, the send-all button is faded and its listener ignores touches.
        if(newCardViews.size() == 0){
            sendToClubButton.enabled = false;
            sendToClubButton.setAlpha(0.3f);
        }
    }

    /**
     * Stores each new card that is still enabled; cards already swiped or sold are disabled and
     * skipped. Each card goes to the collection that matches its card type, and its price comes
     * out of fullPrice. A plain card whose id is already in the club, such as a second copy from
     * the same pack, moves to packContentsDuplicate instead, and its price stays so that sellAll
     * sells it.
     */
    void keepAll(){
        for(CardView cv : newCardViews){
            if(!cv.enabled) continue;
            Player p = cv.player;
            if(p.cardType.contains("ntchamps")) {
                tinyDB.addNTChampsCard(p.id);
            } else if(p.cardType.contains("arena")){
                tinyDB.addArenaCard(p.id);
            } else {
                // The club list is read again on each pass, so a copy stored earlier in this same
                // loop is detected.
                if(!tinyDB.getMyClubPlayers().contains(p.id)) {
                    tinyDB.putPlayer(p.id);
                    if (firstOwnerPack)
                        tinyDB.putFirstOwnerPlayer(p.id);
                } else {
                    packContentsDuplicate.add(p);
                    continue;
                }
            }
            // A stored card is not sold by sellAll.
            fullPrice -= ListsAndArrays.quickSellPrice(p);
        }
        // Only the player list is cleared. newCardViews keeps its views until the next refresh.
        packContentsNew.clear();
    }

    /**
     * Stores any new cards still on screen even when the activity ends without the back button.
     * otherCards is static, so clearing it here releases these views.
     */
    @Override
    protected void onDestroy() {
        keepAll();
        CardView.otherCards.clear();
        super.onDestroy();
    }

    /**
     * Credits fullPrice in coins, empties both lists and redraws the header. Call keepAll first
     * when new cards should be kept rather than sold, as the back handler does.
     */
    void sellAll(){
        tinyDB.addCoins(fullPrice);
        packContentsNew.clear();
        packContentsDuplicate.clear();
        mainHeader.set();
    }

    /**
     * Builds a Player from the database entry for each id and sorts it into new or duplicate.
     * Champs and arena packs set their card type and compare against their own collections; other
     * packs compare against the club list loaded in onCreate. Ids are checked only against stored
     * collections, so an id that appears twice in one pack lands in packContentsNew twice.
     */
    public void setPackContents(ArrayList<Integer> ids){
        for(int id : ids){
            Player p = new Player(pd.playerDao().findByID(id));

            if(firstOwnerPack){
                p.firstOwner = true;
            }

            if(champsPack) {
                // Every champs-pack player gets the same card type, whatever its stored type.
                p.setCardType("fut25 gold ntchamps");

                if (tinyDB.getNTChampsCards().contains(id)) {
                    packContentsDuplicate.add(p);
                }
                else {
                    packContentsNew.add(p);
                }
            } else if (arenaPack){
                p.setArenaCard();

                if (tinyDB.getArenaCards().contains(id)) {
                    packContentsDuplicate.add(p);
                }
                else {
                    packContentsNew.add(p);
                }
            } else {
                // Plain packs use the snapshot in myPlayers, taken before any card from this pack
                // was stored.
                if(myPlayers.contains(id))
                    packContentsDuplicate.add(p);
                else
                    packContentsNew.add(p);
            }
        }
    }

    /**
     * One row per pack player. Closed, it is a quarter of the width tall and shows a small card;
     * open, it is half the width tall and shows the big card with send-to-club, transfer and
     * quick-sell controls. Swiping right or pressing club stores the card, swiping left or
     * pressing transfer lists it, and quick sell pays it. Each of these then shrinks the row and
     * opens the next card.
     */
    public static class CardView extends BasicView {
        /**
         * Every CardView constructed, shared by all instances. A tapped card uses it to shrink
         * whichever card is open, and refreshCardViews and onDestroy clear it.
         */
        static ArrayList<CardView> otherCards = new ArrayList<>();
        Player player;
        /**
         * Animated height, read by onMeasure and onDraw while expand, halfMinimize or minimize
         * run.
         */
        int newHeight;
        boolean listDown, quickSellDown, toClubDown;
        boolean open;
        PackContentsActivity activity;
        Path overlayPath = new Path();
        boolean duplicate = false;
        /**
         * Position over new cards and then duplicates. A tap that opens this card copies it to
         * activity.on.
         */
        int index;
        RectF quickSellRect = new RectF();
        RectF listRect = new RectF();
        RectF toClubRect = new RectF();
        /**
         * X of the DOWN event; MOVE measures the drag from it.
         */
        float downX;
        Drawable coinImg;
        String rightText1 = "TRANSFER", rightText2 = "LIST";
        String leftText1 = "SEND TO", leftText2 = "CLUB";
        public CardShineView shine;
        public boolean firstOwnerPack = true;
        /**
         * Cleared once the card is stored, listed or being removed, so touches and keepAll skip
         * it.
         */
        boolean enabled = true;
        TinyDB tinyDB;
        SetsProgressCounter counter1;
        SetsProgressCounter counter2;
        HeaderView mainHeader;

        public CardView(Context context) {
            super(context);
            tinyDB = new TinyDB(mcontext);
            otherCards.add(this);
            coinImg = ContextCompat.getDrawable(mcontext,R.drawable.coin_small);
            shine = new CardShineView(mcontext);
            shine.otherView = this;
            shine.small = false;

            // Slides the card from where the finger left it to a full width right over 200 ms. At
            // value 50, with savedSwipeVal 120 and mwidth 400, the offset is 120 + 280*50/100 =
            // 260.
            swipeRight = ValueAnimator.ofInt(100);
            swipeRight.setInterpolator(new LinearInterpolator());
            swipeRight.setDuration(200);
            swipeRight.addUpdateListener(valueAnimator -> {
                swipeValue = savedSwipeVal + (mwidth - savedSwipeVal) * ((int) swipeRight.getAnimatedValue()) / 100;
                invalidate();
            });
            swipeRight.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    invalidate();
                    // After a 300 ms pause, this card shrinks and the next card by position opens.
                    // The player has already left its list, so when minimize ends,
                    // refreshCardViews places the next player at position on and reopens it
                    // without on changing.
                    postDelayed(() -> {
                        CardView.this.startMinimize();
                        int nextOn = activity.on + 1;
                        if(nextOn < activity.duplicateCardViews.size() + activity.newCardViews.size()){
                            if(nextOn < activity.newCardViews.size()) {
                                activity.newCardViews.get(nextOn).open = true;
                                activity.newCardViews.get(nextOn).startExpand();
                            } else {
                                activity.duplicateCardViews.get(nextOn - activity.newCardViews.size()).open = true;
                                activity.duplicateCardViews.get(nextOn - activity.newCardViews.size()).startExpand();
                            }
                        }
                    },300);
                }
            });

            swipeLeft = ValueAnimator.ofInt(100);
            swipeLeft.setInterpolator(new LinearInterpolator());
            swipeLeft.setDuration(200);
            swipeLeft.addUpdateListener(valueAnimator -> {
                // Same slide as swipeRight, but toward -mwidth.
                swipeValue = savedSwipeVal + (-mwidth - savedSwipeVal) * ((int) swipeLeft.getAnimatedValue()) / 100;
                invalidate();
            });
            swipeLeft.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    invalidate();
                    postDelayed(() -> {
                        CardView.this.startMinimize();
                        int nextOn = activity.on + 1;
                        if(nextOn < activity.duplicateCardViews.size() + activity.newCardViews.size()){
                            if(nextOn < activity.newCardViews.size()) {
                                activity.newCardViews.get(nextOn).open = true;
                                activity.newCardViews.get(nextOn).startExpand();
                            } else {
                                activity.duplicateCardViews.get(nextOn - activity.newCardViews.size()).open = true;
                                activity.duplicateCardViews.get(nextOn - activity.newCardViews.size()).startExpand();
                            }
                        }
                    },300);

                    // The transfer-list entry and removal from the pack happen when the slide
                    // ends. swipeRight, by contrast, stores its card before sliding.
                    tinyDB.addToTransferList(player.id,0,false);
                    if(duplicate){
                        activity.packContentsDuplicate.remove(player);
                    } else{
                        activity.packContentsNew.remove(player);
                    }
                }
            });

            swipeMiddle = ValueAnimator.ofInt(100);
            swipeMiddle.setInterpolator(new LinearInterpolator());
            swipeMiddle.setDuration(200);
            swipeMiddle.addUpdateListener(valueAnimator -> {
                // Returns the offset to zero in a straight line. For example, saved 80 at value 25
                // gives 80 - 25*80/100 = 60.
                swipeValue = savedSwipeVal - ((int) swipeMiddle.getAnimatedValue()) * savedSwipeVal / 100;
                invalidate();
            });
            swipeMiddle.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    invalidate();
                    // Scrolling was locked when the drag turned into a swipe; it is released here.
                    CardView.this.activity.scrollView.setScrollingEnabled(true);
                }
            });

            minimize = ValueAnimator.ofInt(100);
            minimize.setInterpolator(new LinearInterpolator());
            minimize.setDuration(200);
            minimize.addUpdateListener(valueAnimator -> {
                // Shrinks the row from its full height to zero, and onMeasure uses newHeight while
                // this runs.
                newHeight = mheight - mheight * ((int) minimize.getAnimatedValue()) / 100;
                System.out.println("FIND ME HERE NEWHEIGHT " + newHeight);
                requestLayout();
            });
            minimize.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    newHeight = 0;

                    // The rebuild drops this view, since its player has left the lists by now, and
                    // opens the card now at position on.
                    activity.refreshCardViews();
                    invalidate();
                    CardView.this.activity.scrollView.setScrollingEnabled(true);
                }
            });

            halfMinimize = ValueAnimator.ofInt(100);
            halfMinimize.setInterpolator(new LinearInterpolator());
            halfMinimize.setDuration(200);
            halfMinimize.addUpdateListener(valueAnimator -> {
                // Goes from the open height mwidth/2 down to the closed height mwidth/4. With
                // mwidth 400, that is 200 at the start, 150 halfway and 100 at the end.
                newHeight = mwidth / 2 - (mwidth / 4) * ((int) halfMinimize.getAnimatedValue()) / 100;
                requestLayout();
            });
            halfMinimize.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    newHeight = mwidth / 4;
                    invalidate();
                    CardView.this.activity.scrollView.setScrollingEnabled(true);
                }
            });

            expand = ValueAnimator.ofInt(100);
            expand.setInterpolator(new LinearInterpolator());
            expand.setDuration(200);
            expand.addUpdateListener(valueAnimator -> {
                // Goes from the closed height up to the open height. With mwidth 400, this is 100
                // + 400*v/400, so from 100 to 200.
                newHeight = mwidth / 4 + (mwidth * ((int) expand.getAnimatedValue()) / 400);
                requestLayout();
            });
            expand.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    newHeight = mwidth / 2;
                    open = true;
                    CardView.this.activity.scrollView.setScrollingEnabled(true);
                }
            });
            transferIcon = ContextCompat.getDrawable(mcontext,R.drawable.transfer_icon);
            toClubIcon = ContextCompat.getDrawable(mcontext,R.drawable.send_to_club_icon);
            swipeRightImg = ContextCompat.getDrawable(mcontext,R.drawable.swipe_right);
            swipeLeftImg = ContextCompat.getDrawable(mcontext,R.drawable.swipe_left);
        }

        public CardView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Sends the card to the club immediately, then animates. It takes the price out of
         * fullPrice, stores the card by type, removes the player from its list and updates both
         * counters. Unlike keepAll, a plain card is stored without checking the club first;
         * onTouchEvent starts this only for non-duplicate cards.
         */
        public void startSwipeRight(){
            enabled = false;
            activity.fullPrice -= ListsAndArrays.quickSellPrice(player);
            if(player.cardType.contains("ntchamps")) {
                tinyDB.addNTChampsCard(player.id);
            } else if(player.cardType.contains("arena")) {
                tinyDB.addArenaCard(player.id);
            } else
            {
                tinyDB.putPlayer(player.id);
                if (activity.firstOwnerPack) {
                    tinyDB.putFirstOwnerPlayer(player.id);
                }
            }
            if(duplicate){
                activity.packContentsDuplicate.remove(player);
            } else{
                activity.packContentsNew.remove(player);
            }
            leftText1 = "SENT TO";
            counter1.setPlayer(player);
            counter2.recalculate();
            savedSwipeVal = swipeValue;
            swipeRight.start();
        }
        /**
         * Only disables the card, lowers fullPrice and relabels the hint. The transfer-list write
         * happens when swipeLeft ends.
         */
        public void startSwipeLeft(){
            enabled = false;
            activity.fullPrice -= ListsAndArrays.quickSellPrice(player);
            rightText1 = "SENT TO";
            rightText2 = "TRANSFER LIST";
            savedSwipeVal = swipeValue;
            swipeLeft.start();
        }
        /**
         * Cancels a drag that did not pass a quarter of the width.
         */
        public void startSwipeMiddle(){

            savedSwipeVal = swipeValue;
            swipeMiddle.start();
        }

        ValueAnimator swipeRight, swipeLeft, swipeMiddle;
        ValueAnimator minimize, halfMinimize, expand;
        int swipeValue;
        /**
         * Offset at the moment a slide starts; every slide interpolates from it.
         */
        int savedSwipeVal;
        Drawable transferIcon, toClubIcon, swipeRightImg, swipeLeftImg;
        /**
         * Disabling first keeps touches and keepAll away from a card that is on its way out.
         */
        public void startMinimize(){
            enabled = false;
            minimize.start();
        }

        /**
         * Clearing open before the animation makes onMeasure and onDraw use the closed layout at
         * newHeight.
         */
        public void startHalfMinimize(){
            open = false;
            halfMinimize.start();
        }

        public void startExpand(){
            expand.start();
        }

        /**
         * Draws the background first, with the hint a swipe reveals: the club hint on the left for
         * a right drag, the transfer hint on the right for a left drag. It then draws the card
         * shifted by swipeValue, so the card slides over that hint.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            paint.setTypeface(font25_medium);
            String cardType = ListsAndArrays.cardTypesHash.get(player.cardType);

            paint.setColor((open) ? blue0 : white2);
            canvas.drawRect(0, 0, mwidth,  mheight, paint);

            paint.setColor(white);

            paint.setTextSize(mheight/7);

            if(swipeValue > 0) {
                toClubIcon.setBounds(mwidth / 30, mheight / 2 - (mwidth / 12), mwidth / 30 + (mwidth / 6), mheight / 2 + (mwidth / 12));
                toClubIcon.draw(canvas);
                canvas.drawText(leftText1, mwidth*2/30 + mwidth/6, mheight / 2, paint);
                canvas.drawText(leftText2, mwidth*2/30 + mwidth/6, mheight / 2 + paint.getTextSize()*25/30, paint);


            }
            if(swipeValue < 0) {
                transferIcon.setBounds(mwidth*29/30 - (mwidth / 6), mheight / 2 - (mwidth / 12), mwidth*29/30, mheight / 2 + (mwidth / 12));
                transferIcon.draw(canvas);
                canvas.drawText(rightText1, mwidth*28/30 - mwidth/6 - paint.measureText(rightText1), mheight / 2, paint);
                canvas.drawText(rightText2, mwidth*28/30 - mwidth/6 - paint.measureText(rightText2), mheight / 2 + paint.getTextSize()*25/30, paint);
            }

            canvas.save();
            canvas.translate(swipeValue,0);

            if(open){
                paint.setColor((down) ? blue0 : white2);
                canvas.drawRect(0, 0, mwidth, mheight, paint);
                // Ratings above 85 get the blue overlay band built in onMeasure.
                if(player.rating > 85) {
                    paint.setColor(blue0);
                    canvas.drawPath(overlayPath, paint);
                }

                // Open rows use smaller text fractions than closed rows because the row is twice
                // as tall.
                paint.setTextSize(mheight/8);
                paint.setColor(gray2);
                canvas.drawText(player.cardName, mwidth/3, mheight*12/80, paint);

                if(cardType != null) {
                    paint.setColor(gray0);
                    paint.setTextSize(mheight/10);
                    canvas.drawText(cardType, mwidth/3, mheight*21/80, paint);
                }

                // Icons are two thirds of the button height, and the arrows beside them are half
                // that size.
                float r2 = toClubRect.height() * 2 / 3;

                // The transfer control appears only for cards that can be listed. onTouchEvent
                // uses the same test to allow a left drag or a list press.
                if(player.sbcSquads == 0 && !player.cardType.contains("ntchamps") && !player.cardType.contains("arena")){
                    transferIcon.setColorFilter(listDown ? new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY) : new PorterDuffColorFilter(black, PorterDuff.Mode.MULTIPLY));
                    transferIcon.setBounds((int)listRect.left, (int)(listRect.centerY()-r2/2), (int)(listRect.left+r2), (int)(listRect.centerY()+r2/2));
                    transferIcon.draw(canvas);
                    transferIcon.clearColorFilter();
                    paint.setTextSize(mheight/13);
                    paint.setColor(listDown ? blue0 : black);
                    canvas.drawText("TRANSFER", listRect.left + r2/2 - paint.measureText("TRANSFER")/2, toClubRect.centerY() + r2/2 + paint.getTextSize(), paint);

                    //draw arrow between transfer and club
                    swipeLeftImg.setColorFilter(listDown ? new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY) : new PorterDuffColorFilter(black, PorterDuff.Mode.MULTIPLY));
                    swipeLeftImg.setBounds((int)(listRect.left+5*r2/4), (int)(listRect.centerY()-r2/4), (int)(listRect.left + r2*9/4), (int)(listRect.centerY()+r2/4));
                    swipeLeftImg.draw(canvas);
                } //else we simply don't show this

                // Duplicates cannot go to the club, so their club control is hidden and
                // onTouchEvent ignores presses there.
                if(!duplicate) {
                    toClubIcon.setColorFilter((toClubDown) ? new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY) : new PorterDuffColorFilter(black, PorterDuff.Mode.MULTIPLY));
                    toClubIcon.setBounds((int) (toClubRect.right - r2), (int) (toClubRect.centerY() - r2 / 2), (int) toClubRect.right, (int) (toClubRect.centerY() + r2 / 2));
                    toClubIcon.draw(canvas);
                    toClubIcon.clearColorFilter();

                    //draw arrow between transfer and club
                    swipeRightImg.setColorFilter((toClubDown) ? new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY) : new PorterDuffColorFilter(black, PorterDuff.Mode.MULTIPLY));
                    swipeRightImg.setBounds((int) (toClubRect.right - r2 * 9 / 4), (int) (toClubRect.centerY() - r2 / 4), (int) (toClubRect.right - r2 * 5 / 4), (int) (toClubRect.centerY() + r2 / 4));
                    swipeRightImg.draw(canvas);

                    paint.setColor(toClubDown ? blue0 : black);
                    canvas.drawText("CLUB", toClubRect.right - r2/2 - paint.measureText("CLUB")/2, toClubRect.centerY() + r2/2 + paint.getTextSize(), paint);
                }

                paint.setColor((quickSellDown) ? blue0 : white3);
                canvas.drawRoundRect(quickSellRect, dp*3,dp*5,  paint);
                String price = ListsAndArrays.coinString(ListsAndArrays.quickSellPrice(player));
                paint.setTextSize(quickSellRect.height()*14/30f);
                // r is the coin size, and w covers the label, price and coin, so the group centres
                // on the button. The label starts at centerX - w/2 and the coin ends at centerX +
                // w/2.
                float r = quickSellRect.height()*13/30f;
                float w = paint.measureText("Sell for  " + price) + r;
                paint.setColor(white);
                canvas.drawText("Sell for", quickSellRect.centerX() - w/2, quickSellRect.centerY() + paint.getTextSize()*11/30f, paint);
                canvas.drawText(price, quickSellRect.centerX() - w/2 + paint.measureText("Sell for "), quickSellRect.centerY() + paint.getTextSize()*11/30f, paint);
                coinImg.setBounds((int)(quickSellRect.centerX() + w/2-r), (int)(quickSellRect.centerY()-r/2), (int)(quickSellRect.centerX() + w/2), (int)(quickSellRect.centerY()+r/2));
                coinImg.draw(canvas);


                if(player != null){
                    // While expanding, the big card is drawn at the animated height; the shine is
                    // added only once the card is fully open.
                    if(expand.isRunning()){
                        player.drawBigCard(mcontext,canvas,true, mwidth/4, newHeight,0,0);
                    } else {
                        player.drawBigCard(mcontext,canvas,true, mwidth/4, mheight,0,0);
                        shine.drawToCanvas(canvas, mwidth/4, mheight, 0,0,true);
                    }
                }
                paint.setColor(white2);
                canvas.drawRect(0,mheight*119/120,mwidth, mheight, paint);
            } else {
                paint.setColor((down) ? blue0 : white);
                // While the row grows or shrinks, only its top newHeight is filled: white while
                // shrinking, white2 while growing.
                if(expand.isRunning() || halfMinimize.isRunning()) {
                    paint.setColor(halfMinimize.isRunning() ? white : white2);
                    canvas.drawRect(0, 0, mwidth, newHeight, paint);
                }
                else
                    canvas.drawRect(0, 0, mwidth,  mheight, paint);
                if(player.rating > 85) {
                    paint.setColor(blue0);
                    canvas.drawPath(overlayPath, paint);
                }

                paint.setTextSize(mheight/4);
                paint.setColor(gray2);
                canvas.drawText(player.cardName, mwidth/3, mheight*12/40, paint);

                if(cardType != null) {
                    paint.setColor(gray0);
                    paint.setTextSize(mheight/5);
                    canvas.drawText(cardType, mwidth/3, mheight*21/40, paint);
                }

                if(player != null){
                    // Closed rows show the small card at a quarter of the width.
                    player.drawSmallCard(mcontext,canvas,true, mwidth/4, mheight,0,0,true);
                }
                paint.setColor(white2);
                if(expand.isRunning() || halfMinimize.isRunning())
                    canvas.drawRect(0,newHeight-mheight/60,mwidth, newHeight, paint);
                else
                    canvas.drawRect(0,mheight*59/60,mwidth, mheight, paint);
            }

            canvas.restore();

        }

        /**
         * Touches are ignored while any animation runs or once the card is disabled. On an open
         * card, DOWN arms one of the three controls by hit test, MOVE turns a drag past mwidth/40
         * into a swipe, and UP acts on the armed control or on how far the card was dragged. On a
         * closed card, a tap opens it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            if(swipeMiddle.isRunning() || swipeLeft.isRunning() || swipeRight.isRunning() ||
                    halfMinimize.isRunning() || minimize.isRunning() || expand.isRunning()) return true;
            if(!enabled) return true;
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                // The offset from an earlier gesture is reset, so each drag starts at zero.
                swipeValue = 0;
                if(open){
                    downX = x;
                    if(quickSellRect.contains(x,y)){
                        quickSellDown = true;
                        invalidate();
                        return true;
                    }
                    if(toClubRect.contains(x,y) && !duplicate){
                        toClubDown = true;
                        invalidate();
                        return true;
                    } if(listRect.contains(x, y) && player.sbcSquads == 0 && !player.cardType.contains("ntchamps") && !player.cardType.contains("arena")){
                        listDown = true;
                        invalidate();
                        return true;
                    }
                }
                else {
                    // A closed row only records the press here; UP decides whether to open it.
                    down = true;
                    invalidate();
                }
                return true;
            }
            if(event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!open) {return true;}
                int delta = (int) (x - downX);
                // Duplicates cannot be dragged right, and unlistable cards cannot be dragged left:
                // the drag is pinned to zero in that direction.
                if(duplicate && delta > 0) delta = 0;
                if((player.sbcSquads != 0 || player.cardType.contains("ntchamps") || player.cardType.contains("arena")) && delta < 0) delta = 0;
                // A drag counts as a swipe only beyond a small threshold, 10 px when mwidth is
                // 400, so taps on controls still work. Once it counts, the armed controls are
                // released and the scroll view is locked so it does not take the gesture.
                if(Math.abs(delta) > mwidth / 40f){
                    quickSellDown = false;
                    listDown = false;
                    toClubDown = false;
                    swipeValue = delta;
                    invalidate();
                    activity.scrollView.setScrollingEnabled(false);
                }
            }
            // A cancelled gesture springs the card back and clears every pressed state.
            if(event.getAction() == MotionEvent.ACTION_CANCEL) {
                if(swipeValue != 0){
                    startSwipeMiddle();
                }
                if(open){
                    if(listDown){
                        listDown = false;
                        invalidate();
                    }
                    if(quickSellDown){
                        quickSellDown = false;
                        invalidate();
                    }
                    if(toClubDown){
                        toClubDown = false;
                        invalidate();
                    }
                }
                if(down){
                    down = false;
                    invalidate();
                }

                return true;
            }
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if (open){
                    if(listDown){
                        listDown = false;
                        // Unlistable cards get a toast instead of a swipe.
                        if(player.cardType.contains("ntchamps") || player.cardType.contains("arena") || player.sbcSquads != 0){
                            Toast.makeText(mcontext, "YOU CANNOT TRANSFER LIST THIS PLAYER", Toast.LENGTH_LONG).show();
                            invalidate();
                            return true;
                        } else {
                            // The selling, sold and transfer lists share one limit of 30 entries
                            // combined; at 30 or more, the card is not listed.
                            if(tinyDB.getSellingList().size() + tinyDB.getSoldList().size() + tinyDB.getTransferList().size() >= 30) {
                                Toast.makeText(mcontext, "YOUR TRANSFER LIST IS FULL", Toast.LENGTH_SHORT).show();
                                invalidate();
                                return true;
                            }
                            startSwipeLeft();
                            return true;
                        }

                    }
                    if(quickSellDown){
                        quickSellDown = false;
                        invalidate();
                        // Quick sell pays this card immediately and takes its price out of
                        // fullPrice, so a later sellAll does not pay it again.
                        tinyDB.addCoins(ListsAndArrays.quickSellPrice(player));
                        activity.fullPrice -= ListsAndArrays.quickSellPrice(player);
                        mainHeader.set();
                        if(duplicate){
                            activity.packContentsDuplicate.remove(player);
                        } else{
                            activity.packContentsNew.remove(player);
                        }
                        // Opens the next card by position. When startMinimize ends,
                        // refreshCardViews moves that card to position on.
                        int nextOn = activity.on + 1;
                        if(nextOn < activity.duplicateCardViews.size() + activity.newCardViews.size()){
                            if(nextOn < activity.newCardViews.size()) {
                                activity.newCardViews.get(nextOn).open = true;
                                activity.newCardViews.get(nextOn).startExpand();
                            } else {
                                activity.duplicateCardViews.get(nextOn - activity.newCardViews.size()).open = true;
                                activity.duplicateCardViews.get(nextOn - activity.newCardViews.size()).startExpand();
                            }
                        }
                        startMinimize();
                        return true;
                    }
                    // A club press stores the card the same way a full right swipe does.
                    if(toClubDown && !duplicate){
                        toClubDown = false;
                        startSwipeRight();
                        return true;
                    }

                    // A release past a quarter of the width completes the swipe. With mwidth 400,
                    // more than 100 px right sends the card to the club, less than -100 lists it,
                    // and anything in between springs back.
                    if(swipeValue > mwidth/4){
                        startSwipeRight();
                    } else if (swipeValue < -mwidth/4){
                        if(tinyDB.getSellingList().size() + tinyDB.getSoldList().size() + tinyDB.getTransferList().size() >= 30) {
                            Toast.makeText(mcontext, "YOUR TRANSFER LIST IS FULL", Toast.LENGTH_SHORT).show();
                            // A full transfer list also springs the card back.
                            startSwipeMiddle();
                            return true;
                        }
                        startSwipeLeft();
                    } else {
                        startSwipeMiddle();
                    }
                    return true;
                }
                if (down){
                    down = false;
                    invalidate();


                    if(!open){
                        // Only one card stays open: any open card shrinks to the closed height
                        // while this one grows.
                        for(CardView c : otherCards) if(c.open){ c.startHalfMinimize(); }
                        open = true;
                        startExpand();
                        counter1.setPlayer(player);
                        // Recorded so the next refreshCardViews reopens this card.
                        activity.on = index;
                    }

                    requestLayout();
                    return true;
                }
            }
            return true;
        }

        /**
         * Sizes the row from the width alone: open rows are mwidth/2 tall and closed rows
         * mwidth/4, with newHeight used while an animation runs. The open branch also places the
         * three controls as fractions of the row and rebuilds the overlay path. The shine runs
         * only while the row is open.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            if(open){
                mheight = mwidth/2;
                // halfMinimize is not checked here, because startHalfMinimize clears open before
                // it runs.
                if(minimize.isRunning() || expand.isRunning()) setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
                else
                    setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));

                // Quick sell spans 10/30 to 22/30 of the width at 30/80 to 49/80 of the height.
                // List and club share the band from 53/80 to 72/80, on the left and right.
                quickSellRect.set(mwidth*10/30, mheight * 30/80, mwidth * 22/30, mheight * 49/80);
                listRect.set(mwidth*10/30, mheight * 53/80, mwidth * 17/30, mheight * 72/80);
                toClubRect.set(mwidth*21/30, mheight * 53/80, mwidth * 28/30, mheight * 72/80);
                // Overlay shape: a thin strip along the top that turns, at a quarter of the width,
                // into a diagonal down the left edge. It reaches half the open height, or the full
                // closed height.
                overlayPath.reset();
                overlayPath.moveTo(0, 0);
                overlayPath.lineTo(mwidth, 0);
                overlayPath.lineTo(mwidth, mheight/40);
                overlayPath.lineTo(mwidth/4, mheight/40);
                overlayPath.lineTo(0, mheight/2);
                overlayPath.close();

                shine.start();
            }
            else {
                mheight = mwidth / 4;
                if(expand.isRunning() || minimize.isRunning() || halfMinimize.isRunning()) setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
                else
                    setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));

                overlayPath.reset();
                overlayPath.moveTo(0, 0);
                overlayPath.lineTo(mwidth, 0);
                overlayPath.lineTo(mwidth, mheight/20);
                overlayPath.lineTo(mwidth/4, mheight/20);
                overlayPath.lineTo(0, mheight);
                overlayPath.close();


                shine.stop();
            }
        }
    }

    /**
     * Sell-all button. refreshCardViews sets its price to fullPrice. The view only draws the
     * pressed state in down; the activity's touch listener performs the sale.
     */
    public static class QuickSellButton extends BasicView {
        int price;
        Drawable coinImg;
        public QuickSellButton(Context context) {
            super(context);
        }
        public QuickSellButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            // coinImg is loaded only by this constructor, the one used when the view is inflated
            // from a layout.
            coinImg = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);
            paint.setColor((down) ? blue0 : gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(gray2);
            canvas.drawRect(dp, dp, mwidth - dp, mheight - dp, paint);

            paint.setColor((down) ? blue0 : white);
            paint.setTextSize(mheight*13/40);
            canvas.drawText("Sell All For", mwidth/2 - paint.measureText("Sell All For")/2, mheight/3+paint.getTextSize()/3, paint);

            paint.setTextSize(mheight*12/40);
            float r = mheight*9/30;
            String price = ListsAndArrays.coinString(this.price);
            // Price and coin are centred as one group, where w is the price text plus two spaces
            // plus the coin width r.
            float w = r + paint.measureText(price + "  ");
            canvas.drawText(price,mwidth/2 - w/2, mheight*2/3+paint.getTextSize()/3, paint);
            coinImg.setBounds((int)(mwidth/2+w / 2-r), (int) (mheight * 2 / 3 - r / 2), (int)(mwidth/2+w / 2) , (int)(mheight * 2 / 3 + r / 2));
            coinImg.draw(canvas);
        }
    }
    /**
     * Send-all button. The activity's listener reads enabled and down, and this view only draws
     * them.
     */
    public static class SendToClubButton extends BasicView {
        boolean enabled = true;
        Drawable toClubImg;
        public SendToClubButton(Context context) {
            super(context);
        }

        public SendToClubButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            toClubImg = ContextCompat.getDrawable(mcontext, R.drawable.send_to_club_icon);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);
            paint.setColor((down) ? blue0 : gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(gray2);
            canvas.drawRect(dp, dp, mwidth - dp, mheight - dp, paint);

            paint.setColor((down) ? blue0 : white);
            paint.setTextSize(mheight*13/40);
            int r = mwidth/6;

            // The icon is tinted blue while pressed and white otherwise.
            toClubImg.setColorFilter((down) ? new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY) : new PorterDuffColorFilter(white, PorterDuff.Mode.MULTIPLY));

            canvas.drawText("Send All", mwidth*13/30 - paint.measureText("Send All  ")/2, mheight/3+paint.getTextSize()/3, paint);
            canvas.drawText("To Club", mwidth*13/30 - paint.measureText("To Club  ")/2, mheight*2/3+paint.getTextSize()/3, paint);

            toClubImg.setBounds(mwidth*22/30-r/2, mheight/2-r/2, mwidth*22/30+r/2, mheight/2+r/2);
            toClubImg.draw(canvas);
        }
    }

    /**
     * Ring chart of owned cards: within a club for sets 0 and 1, within a set for other sets, or
     * across the whole database after recalculate. Each update stores the previous fraction and
     * animates the ring from it to the new one over 200 ms.
     */
    public static class SetsProgressCounter extends BasicView {
        int total, owned;
        RectF barRectOut = new RectF(), barRectIn = new RectF();
        float percentage = 0, oldPercentage = 0;
        int set = -1;
        String setName = "All Cards";
        PlayerDatabase pd;
        TinyDB tinyDB;
        Drawable card;
        int colour;
        /**
         * Size of the whole player table, read once in the layout constructor and used as the
         * total by recalculate.
         */
        int allCardsNum;

        /**
         * Replaced by each update. onDraw checks isRunning to choose between the interpolated
         * sweep and the final one.
         */
        ValueAnimator animator = new ValueAnimator();
        int animValue;

        public SetsProgressCounter(Context context, AttributeSet attrs) {
            super(context, attrs);
            Player.setColours(mcontext);
            pd = MyApplication.get25PlayersDb();
            tinyDB = new TinyDB(context);
            card = ContextCompat.getDrawable(mcontext,R.drawable.fut25_gold_nif);
            this.colour = ContextCompat.getColor(mcontext,R.color.black);
            allCardsNum = pd.playerDao().getSize();
        }

        public SetsProgressCounter(Context context) {
            super(context);
        }

        /**
         * Counts the players that share the card's club (sets 0 and 1) or its set, and how many of
         * them are in the club, NT Champs or arena collections. It then animates the ring to the
         * new fraction.
         */
        public void setPlayer(Player p){
            total = 0;
            owned = 0;

            this.set = p.set;
            if(set == 0 || set == 1){
                // Club progress shows the club name and its badge instead of a card image.
                setName = ClubsAndLeagues.clubHash.get(p.club);
                card = p.retrieveBadge(mcontext);
                oldPercentage = percentage;

                ArrayList<Integer> mySquadPlayers = tinyDB.getMyClubPlayers();
                ArrayList<Integer> champs = tinyDB.getNTChampsCards();
                ArrayList<Integer> arena = tinyDB.getArenaCards();

                for (PlayerEntity pe : pd.playerDao().findByClub(p.club)){
                    total++;
                    if(mySquadPlayers.contains(pe.id) || champs.contains(pe.id) || arena.contains(pe.id)) owned++;
                }
                // When nothing matches, total is 0 and the float division yields NaN rather than
                // throwing. onDraw skips the percentage text in that case.
                percentage = owned / (float) total;


                animator = ValueAnimator.ofInt(100);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(200);
                animator.addUpdateListener(valueAnimator -> {
                    SetsProgressCounter.this.animValue = (int) animator.getAnimatedValue();
                    invalidate();
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }
                });
                animator.start();

                return;
            }

            oldPercentage = percentage;

            // The drawable is looked up by name from the card type, with spaces and hyphens turned
            // into underscores, so "fut25 gold ntchamps" looks for fut25_gold_ntchamps.
            card = ContextCompat.getDrawable(mcontext,mcontext.getResources().getIdentifier(p.cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable", mcontext.getPackageName()));
            // The percentage text takes the first colour listed for the card type.
            colour = Player.colours.get(p.cardType)[0];
            setName = ListsAndArrays.setHash.get(set);


            ArrayList<Integer> myPlayers = tinyDB.getMyClubPlayers();
            ArrayList<Integer> ntchampsPlayers = tinyDB.getNTChampsCards();
            ArrayList<Integer> arenaPlayers = tinyDB.getArenaCards();
            List<PlayerEntity> pes = pd.playerDao().findBySet(set);
            for(PlayerEntity pe: pes){
                total++;
                if(myPlayers.contains(pe.id) || ntchampsPlayers.contains(pe.id) || arenaPlayers.contains(pe.id)){
                    owned++;
                }
            }

            percentage = owned/(float)total;

            animator = ValueAnimator.ofInt(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(200);
            animator.addUpdateListener(valueAnimator -> {
                SetsProgressCounter.this.animValue = (int) animator.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {

                }
            });
            animator.start();
        }

        /**
         * Progress over all cards: owned is the club list size alone, without the NT Champs or
         * arena collections, measured against the database size. setName keeps its initial value
         * here.
         */
        public void recalculate(){
            owned = tinyDB.getMyClubPlayers().size();
            total = allCardsNum;
            oldPercentage = percentage;
            percentage = owned/(float)total;
            animator = ValueAnimator.ofInt(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(200);
            animator.addUpdateListener(valueAnimator -> {
                SetsProgressCounter.this.animValue = (int) animator.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {

                }
            });
            animator.start();
        }

        /**
         * Draws a panel, then a white2 disc, a blue wedge for the owned fraction and a gray2 inner
         * disc that turns the wedge into a ring. The card or badge sits in the middle, with the
         * name and the owned/total count on the right.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            paint.setTypeface(font25_medium);
            //draw boundary
            paint.setColor(gray2);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            canvas.drawRect(mwidth/200,mwidth/200,mwidth*199/200,mheight-mwidth/200,paint);

            paint.setColor(white2);
            canvas.drawArc(barRectOut, 0, 360, true, paint);
            paint.setColor(blue0);
            // While animating, the sweep moves from the old fraction to the new one. With old 0.25
            // and new 0.5, at value 50 it is 0.375 of 360, or 135 degrees. Afterwards animValue
            // stays at 100, so the sweep equals the full fraction; before the first animation it
            // is 0.
            if(animator.isRunning())
                canvas.drawArc(barRectOut, 0, (oldPercentage + (percentage-oldPercentage) * animValue/100) * 360, true, paint);
            else
                canvas.drawArc(barRectOut, 0, animValue * 360 * percentage/100, true, paint);
            paint.setColor(gray2);
            canvas.drawArc(barRectIn, 0, 360, true, paint);

            float size = barRectIn.width()*7/10;
            if(card != null){
                // The image is 70% of the inner disc width, keeps its aspect ratio and is centred
                // on the disc.
                card.setBounds((int)(barRectIn.centerX() - size/2), (int)(barRectIn.centerY() - card.getIntrinsicHeight() * size / (card.getIntrinsicWidth()*2)), (int)(barRectIn.centerX() + size/2), (int)(barRectIn.centerY() + card.getIntrinsicHeight() * size / (card.getIntrinsicWidth()*2)));
                card.draw(canvas);
                if(total != 0) {
                    // Clubs show only the badge. Sets also show the owned percentage using integer
                    // division, so 7 of 30 shows 23%.
                    if (set != 0 && set != 1) {
                        paint.setColor(colour);
                        paint.setTextSize(barRectIn.height() / 3);
                        String text = 100 * owned / total + "%";
                        canvas.drawText(text, barRectIn.centerX() - paint.measureText(text) / 2, barRectIn.centerY() + paint.getTextSize() / 3, paint);
                    }
                }
            }

            paint.setColor(white);
            paint.setTextSize(mheight/6);
            // Names wider than 18/40 of the width are split into two lines by
            // ListsAndArrays.split.
            if(paint.measureText(setName) > mwidth*18/40){
                String[] split = ListsAndArrays.split(setName);
                canvas.drawText(split[0], mwidth*29/40 - paint.measureText(split[0])/2, mheight/2 - paint.getTextSize(), paint);
                canvas.drawText(split[1], mwidth*29/40 - paint.measureText(split[1])/2, mheight/2, paint);
            } else {
                canvas.drawText(setName, mwidth * 29 / 40 - paint.measureText(setName) / 2, mheight / 2, paint);
            }
            // The count sits one text line below the middle, under the name.
            canvas.drawText(owned + "/" + total, mwidth*29/40 - paint.measureText(owned + "/" + total)/2, mheight/2 + paint.getTextSize(), paint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The outer ring's diameter is 0.4 of the width and the inner disc's 0.3. Both are
            // centred at a quarter of the width and half the height.
            barRectOut.set(mwidth/20, mheight/2 - mwidth*8/40 , mwidth*9/20, mheight/2 + mwidth*8/40);
            barRectIn.set(mwidth*2/20, mheight/2 - mwidth*6/40 , mwidth*8/20, mheight/2 + mwidth*6/40);
        }
    }
    /**
     * Full-width header bar, one eighth of the width tall, with centred text. text must be set
     * before the bar is drawn, as onCreate does.
     */
    public static class Divider extends BasicView {
        String text;
        public Divider(Context ctx, AttributeSet attrs) {
            super(ctx, attrs);
        }
        public Divider(Context ctx) {
            super(ctx);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);
            paint.setColor(gray0);
            canvas.drawRect(0,0, mwidth, mheight, paint);
            paint.setColor(black);
            canvas.drawRect(dp,dp,mwidth-dp,mheight-dp, paint);

            paint.setColor(white);
            paint.setTextSize(mheight/2);
            canvas.drawText(text,mwidth/2-paint.measureText(text)/2, mheight/2+paint.getTextSize()/3,paint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 800 gives a bar 100 px tall.
            mheight = mwidth/8;

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }
    }



}
