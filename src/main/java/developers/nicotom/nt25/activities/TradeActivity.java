/*
 * Runs a live two-party trade screen where each side builds an offer of up to four players plus
 * coins, swaps chat-style requests, submits, and confirms before the swap is written to local
 * storage. onCreate inflates the layout and hands each custom view references to the others, so
 * the offer, options list, chat and popup views call one another directly instead of going through
 * the activity. Local changes are pushed with FirebaseTrading.uploadTradeData. The partner's side
 * is applied through public methods such as setTheirMessages, setOfferedPlayers, offerWasSubmitted
 * and unSubmit. Each edit to my offer calls theirTradeOffer.unSubmit, so a submission stands only
 * while neither offer changes. Once both sides are submitted, CompleteTradePopup runs a timed
 * confirmation and finishTrade moves the items and coins.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.github.jinatonic.confetti.CommonConfetti;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.firebase.FirebaseTrading;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.HeaderView;

import java.util.ArrayList;

/**
 * Holds the view references that onCreate wires together, plus the confirm-exit and partner-left
 * overlays whose buttons all leave the screen the same way: an interstitial if one can be shown,
 * otherwise finish().
 */
public class TradeActivity extends NTActivity {

    /**
     * Public so outside code can reach the two offer panels; both are set only after
     * setContentView in onCreate.
     */
    public MyTradeOffer myTradeOffer;
    public TheirTradeOffer theirTradeOffer;

    public ChatWindowHeader chatHeader;
    LinearLayout chatLayout;
    public ChatWindowMessages chatWindow;


    /**
     * The picker opened by the "Ask For" player button, listing the partner's trade pile.
     */
    ChatPlayerSelect chatPlayerSelect;
    ScrollView chatPlayerScrollView;
    LinearLayout chatPlayerLayout;

    /**
     * The frame that CompleteTradePopup.show and hide toggle visible and invisible around the
     * popup view.
     */
    public FrameLayout completeTradeLayout;
    public CompleteTradePopup completeTradePopup;

    ChatWindowBottom chatBottom;

    HeaderView headerView;
    boolean landscape;
    ActivityHeaderView activityHeader;

    TinyDB tinyDB;

    LinearLayout confettilayout;

    ScrollView messagesScroll, myTradeOptionsScroll;
    MyTradeOptions myTradeOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept as a field because the tradingHome and tradeAgain listeners read the ads flag and
        // the AVTS counter through it after onCreate returns.
        tinyDB = new TinyDB(this);
        landscape= false;

        {
            setContentView(R.layout.activity_trade);
            // Registers this activity with FirebaseTrading before any view reference is wired.
            FirebaseTrading.setTradeActivity(this);

            myTradeOffer=(MyTradeOffer)findViewById(R.id.myTradeOffer);
            theirTradeOffer=(TheirTradeOffer)findViewById(R.id.theirTradeOffer);
            myTradeOptions=(MyTradeOptions)findViewById(R.id.myTradeOptions);
            messagesScroll=(ScrollView)findViewById(R.id.messagesScroll);
            myTradeOptionsScroll=(ScrollView)findViewById(R.id.myTradeOptionsScroll);
            chatHeader=(ChatWindowHeader)findViewById(R.id.closedChat);
            chatWindow=(ChatWindowMessages)findViewById(R.id.chatWindowMessages);
            chatBottom=(ChatWindowBottom)findViewById(R.id.chatBottom);
            chatPlayerSelect=(ChatPlayerSelect)findViewById(R.id.chatPlayerSelect);
            chatPlayerScrollView=(ScrollView)findViewById(R.id.chatPlayerScroll);
            chatPlayerLayout=(LinearLayout)findViewById(R.id.chatPlayerLayout);
            completeTradeLayout=(FrameLayout)findViewById(R.id.completeTradeLayout);
            completeTradePopup=(CompleteTradePopup)findViewById(R.id.completeTradePopup);
            confettilayout=(LinearLayout)findViewById(R.id.confettilayout);

            // The partner's club name comes in the launching Intent and is only used for the
            // header title.
            String club = getIntent().getStringExtra("club");

            headerView=findViewById(R.id.headerView);
            activityHeader=findViewById(R.id.header_title);
            activityHeader.setText("Trading With "+club);
            activityHeader.image = ContextCompat.getDrawable(this, R.drawable.trade_icon);

            // Both lists arrive as Integer extras; if an extra is missing the getter returns null
            // and that null replaces the views' empty default lists.
            ArrayList<Integer> theirTradepile = getIntent().getIntegerArrayListExtra("theirTradepile");
            ArrayList<Integer> theirWishlist = getIntent().getIntegerArrayListExtra("theirWishlist");

            // The wiring below must finish before the first measure or touch, because the views'
            // onMeasure and onTouchEvent dereference these fields without null checks.
            chatLayout=(LinearLayout)findViewById(R.id.chatWindow);
            chatHeader.chatLayout = chatLayout;
            chatHeader.bottom = chatBottom;
            myTradeOptions.myTradeOffer = myTradeOffer;
            myTradeOptions.scroll=myTradeOptionsScroll;
            myTradeOffer.scroll = myTradeOptionsScroll;
            myTradeOffer.myTradeOptions = myTradeOptions;
            myTradeOffer.theirTradeOffer = theirTradeOffer;
            myTradeOffer.chatWindowMessages = chatWindow;
            myTradeOffer.completeTradeLayout = completeTradeLayout;
            myTradeOffer.completeTradePopup = completeTradePopup;
            chatWindow.scroll = messagesScroll;
            chatWindow.header = chatHeader;
            chatWindow.myTradeOffer = myTradeOffer;
            chatBottom.chatWindow = chatWindow;
            chatBottom.chatPlayerLayout=chatPlayerLayout;
            chatBottom.chatPlayerScroll=chatPlayerScrollView;
            chatPlayerSelect.chatWindowMessages = chatWindow;
            chatPlayerSelect.chatWindowBottom =  chatBottom;
            // My transfer list is split against the partner's wishlist, so items they want are
            // listed first under "Their Wishlist".
            myTradeOptions.wishList=theirWishlist;
            // The partner's trade pile fills the request picker, split against my own trade
            // wishlist.
            chatPlayerSelect.tradePile = theirTradepile;

            // keep only the chat header visible until it is opened
            chatLayout.postDelayed(() -> chatLayout.setY(chatLayout.getHeight()*93/100), 1);

            // The popup needs the activity to start the next screen and finish this one, and the
            // frame to show or hide itself.
            completeTradePopup.activity = this;
            completeTradePopup.layout=completeTradeLayout;
            completeTradePopup.myTradeOffer = myTradeOffer;
            completeTradePopup.confettilayout = confettilayout;
        }


        confirmExitDialogue = findViewById(R.id.confirm_exit_dialogue);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        exit1 = findViewById(R.id.exit_11);
        exit2 = findViewById(R.id.exit_22);
        confirmDescription = findViewById(R.id.confirmdescription);

        confirmDescription.setTypeface(font25_medium);
        yes.setTypeface(font25_medium);
        no.setTypeface(font25_medium);

        // Both close marks and "no" only hide the confirm overlay; the trade room is left
        // untouched.
        exit1.setOnClickListener(view -> confirmExitDialogue.setVisibility(View.INVISIBLE));

        exit2.setOnClickListener(view -> confirmExitDialogue.setVisibility(View.INVISIBLE));

        // Leaving the room is reported first, so the partner is told even when an ad is shown and
        // finish() only comes from the ad callbacks.
        yes.setOnClickListener(view -> {
            FirebaseTrading.leftRoom();
            TinyDB tinyDB1 = new TinyDB(MyApplication.getContext());
            // An ad needs three things: it is loaded, the "ads" flag in TinyDB is true, and
            // Appodeal allows showing it now. Each shown ad adds 1 to the int stored under AVTS;
            // if any check fails, the activity finishes at once.
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && tinyDB1.getBoolean("ads")&&Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                Appodeal.show(this, Appodeal.INTERSTITIAL);
                tinyDB1.putInt("AVTS",tinyDB1.getInt("AVTS")+1);
            }else finish();
        });

        no.setOnClickListener(view -> confirmExitDialogue.setVisibility(View.INVISIBLE));

        yourOpponentLeftDialogue = findViewById(R.id.your_opponent_left_dialogue);
        tradingHome = findViewById(R.id.trading_home);
        tradeAgainButton = findViewById(R.id.trade_again_button);
        partnerLeftDesc = findViewById(R.id.partnerleft_desc);

        tradeAgainButton.setTypeface(font25_medium);
        tradingHome.setTypeface(font25_medium);
        partnerLeftDesc.setTypeface(font25_medium);

        // Both partner-left buttons end the same way (an ad or finish()), so "trade again" returns
        // to the previous screen just like "home".
        tradingHome.setOnClickListener(view -> {
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && tinyDB.getBoolean("ads")&&Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                Appodeal.show(this, Appodeal.INTERSTITIAL);
                tinyDB.putInt("AVTS",tinyDB.getInt("AVTS")+1);
            }else finish();
        });

        tradeAgainButton.setOnClickListener(view -> {
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && tinyDB.getBoolean("ads")&&Appodeal.canShow(Appodeal.INTERSTITIAL)) {
                Appodeal.show(this, Appodeal.INTERSTITIAL);
                tinyDB.putInt("AVTS",tinyDB.getInt("AVTS")+1);
            }else finish();
        });

        // These callbacks are set globally in Appodeal, and only click and close act: either one
        // ends this activity, which completes the exit deferred by the buttons above.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {}

            @Override
            public void onInterstitialFailedToLoad() {}

            @Override
            public void onInterstitialShown() {}

            @Override
            public void onInterstitialShowFailed() {}

            // Finishing on click as well keeps the activity from staying open behind the ad's
            // destination.
            @Override
            public void onInterstitialClicked() {finish();}

            @Override
            public void onInterstitialClosed() {finish();}

            @Override
            public void onInterstitialExpired() {}
        });
    }

    @Override
    protected void onDestroy() {
        // Also reports leaving when the activity is destroyed without the confirm button, for
        // example when finishTrade finishes it.
        FirebaseTrading.leftRoom();
        super.onDestroy();
    }

    Button yes;
    Button no;
    LinearLayout confirmExitDialogue;
    TextView confirmDescription;
    TextView exit1;
    TextView exit2;

    /**
     * The back key and the exit control only show this overlay; leaving needs the "yes" button.
     */
    public void confirmExit() {
        confirmExitDialogue.setVisibility(View.VISIBLE);
    }

    Button tradingHome;
    Button tradeAgainButton;
    TextView partnerLeftDesc;
    LinearLayout yourOpponentLeftDialogue;

    /**
     * Shows the overlay offering home or trade again; nothing else in the trade state is changed.
     */
    public void tradePartnerLeft() {
        yourOpponentLeftDialogue.setVisibility(View.VISIBLE);
    }

    /**
     * Back is overridden so that a stray press cannot quit the trade room without confirmation.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * The tappable bar at the top of the chat panel. It slides the whole chat layout up or down
     * and shows a "New!" badge while messages arrive with the panel closed.
     */
    public static class ChatWindowHeader extends BasicView {
        ChatWindowBottom bottom;
        LinearLayout chatLayout;
        /**
         * Set by ChatWindowMessages.setTheirMessages only while the panel is closed, and cleared
         * when the panel is opened.
         */
        boolean newMessage = false;
        boolean open = false;
        Drawable arrowUp;
        Drawable arrowDown;

        public ChatWindowHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            arrowUp=ContextCompat.getDrawable(mcontext,R.drawable.arrow_up);
            arrowDown=ContextCompat.getDrawable(mcontext,R.drawable.arrow_down);
        }

        public ChatWindowHeader(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(black);
            canvas.drawRect(dp, dp, mwidth - dp, mheight - dp, paint);
            paint.setColor(white);
            paint.setTextSize(mheight/2);
            if (open) {
                // The arrow icon is a square of side mwidth/12, placed mwidth/30 from the left and
                // centred vertically. For example, mwidth 600 and mheight 60 gives bounds 20,5 to
                // 70,55.
                arrowDown.setBounds(mwidth/30, mheight/2-mwidth/24, mwidth/30+mwidth/12, mheight/2+mwidth/24);
                arrowDown.draw(canvas);
            } else {
                arrowUp.setBounds(mwidth/30, mheight/2-mwidth/24, mwidth/30+mwidth/12, mheight/2+mwidth/24);
                arrowUp.draw(canvas);
            }
            canvas.drawText("Requests", mwidth/12+mwidth*2/30, mheight/2+paint.getTextSize()/3, paint);
            if (newMessage) {
                paint.setColor(red0);
                // The red pill is sized from the measured "New!" text and ends mwidth/30 before
                // the right edge, so the badge width follows the text size set from mheight.
                canvas.drawRoundRect(mwidth-paint.measureText("New!")-mwidth*3/30, mheight/4, mwidth-mwidth/30, mheight*3/4, dp*5, dp*5, paint);
                paint.setColor(white);
                canvas.drawText("New!", mwidth-paint.measureText("New!")-mwidth*2/30, mheight/2+paint.getTextSize()/3, paint);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchx = event.getX();
            float touchy = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Closing also hides the player picker, so it cannot stay visible once the chat is
                // slid away.
                if (open) {
                    bottom.hidePlayerSelect();
                    // Moving the layout down by 93% of its own height leaves its top 7% on screen,
                    // which matches the initial position set in onCreate.
                    chatLayout.animate().y(chatLayout.getHeight()*93/100).setDuration(300).start();
                    open = false;
                    invalidate();
                } else {
                    // Opening clears the badge before the redraw, because the user is about to see
                    // the messages.
                    newMessage=false;
                    chatLayout.animate().y(0).setDuration(300).start();
                    open = true;
                    invalidate();
                }
            }
            // Returning true on ACTION_DOWN is needed for Android to deliver the later ACTION_UP,
            // even though the DOWN branch itself does nothing.
            return true;
        }
    }

    /**
     * The bar below the chat with two request buttons. "Ask For" a player opens ChatPlayerSelect,
     * and "Ask For" coins posts a coin request straight away. Each button then locks for a short
     * cooldown, drawn as a shrinking purple fill.
     */
    public static class ChatWindowBottom extends BasicView {
        ChatWindowMessages chatWindow;
        boolean playerDown;
        RectF playerRect;
        boolean coinsDown;
        RectF coinsRect;
        /**
         * Cooldowns count down from 100 in steps of roughly 20 ms, about two seconds in all. A
         * button only reacts to a press while its counter is 0.
         */
        int coinCooldown=0, cardCooldown=0;

        LinearLayout chatPlayerLayout;
        ScrollView chatPlayerScroll;

        Path path = new Path();

        Drawable coin;
        Drawable card;

        public ChatWindowBottom(Context context, AttributeSet attrs) {
            super(context, attrs);
            coin=ContextCompat.getDrawable(mcontext,R.drawable.coins_big);
            card=ContextCompat.getDrawable(mcontext, R.drawable.fut25_gold_nif);
        }

        public ChatWindowBottom(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(gray2);
            canvas.drawRect(dp, dp, mwidth - dp, mheight - dp, paint);

            paint.setColor(playerDown?purple:white);
            canvas.drawRoundRect(playerRect, dp*5, dp*5, paint);
            // The fill is clipped to the rounded button and its width is cooldown/100 of the
            // button. At 50, half the button stays purple.
            if (cardCooldown>0) {
                path.reset();
                path.addRoundRect(playerRect, dp*5, dp*5, Path.Direction.CW);
                path.close();
                canvas.save();
                canvas.clipPath(path);

                paint.setColor(purple);
                canvas.drawRect(playerRect.left, playerRect.top, playerRect.left+cardCooldown*playerRect.width()/100, playerRect.bottom, paint);

                canvas.restore();
            }
            paint.setColor(coinsDown?purple:white);
            canvas.drawRoundRect(coinsRect, dp*5, dp*5, paint);
            if (coinCooldown>0) {
                path.reset();
                path.addRoundRect(coinsRect, dp*5, dp*5, Path.Direction.CW);
                path.close();
                canvas.save();
                canvas.clipPath(path);

                paint.setColor(purple);
                canvas.drawRect(coinsRect.left, coinsRect.top, coinsRect.left+coinCooldown*playerRect.width()/100, coinsRect.bottom, paint);

                canvas.restore();
            }

            // The label is right-aligned to two thirds of the button, leaving the last third for
            // the icon bounded in onMeasure.
            paint.setTextSize(playerRect.height()/2);
            paint.setColor(playerDown?white:gray1);
            canvas.drawText("Ask For", playerRect.left+playerRect.width()*2/3-paint.measureText("Ask For "), playerRect.centerY()+paint.getTextSize()/3, paint);
            paint.setColor(coinsDown?white:gray1);
            canvas.drawText("Ask For", coinsRect.left+coinsRect.width()*2/3-paint.measureText("Ask For "), coinsRect.centerY()+paint.getTextSize()/3, paint);

            coin.draw(canvas);
            card.draw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The buttons split the width with gaps: the player button spans 3/40 to 9/20 and the
            // coins button 11/20 to 37/40, both covering the middle three fifths of the height.
            // With mwidth 800 that is 60–360 and 440–740.
            playerRect = new RectF(mwidth*3/40, mheight/5, mwidth*9/20, mheight*4/5);
            coinsRect = new RectF(mwidth*11/20, mheight/5, mwidth*37/40, mheight*4/5);

            coin.setBounds((int)(coinsRect.left+coinsRect.width()*2/3), (int)(coinsRect.top+coinsRect.height()/5), (int)(coinsRect.left+coinsRect.width()*2/3+coinsRect.height()*3/5), (int)(coinsRect.top+coinsRect.height()*4/5));
            // The card's height matches the coin icon's (the middle three fifths of the button),
            // and its width is 348/680 of that height.
            card.setBounds((int)(playerRect.left+playerRect.width()*2/3), (int)(playerRect.top+playerRect.height()/5), (int)(playerRect.left+playerRect.width()*2/3+playerRect.height()*348/680), (int)(playerRect.top+playerRect.height()*4/5));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchx = event.getX();
            float touchy = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press is only taken while the matching cooldown is 0, so a locked button
                // ignores touches instead of turning purple.
                if (playerRect.contains(touchx, touchy)&&cardCooldown==0) {
                    playerDown=true;
                    invalidate();
                    return true;
                } else if (coinsRect.contains(touchx, touchy)&&coinCooldown==0) {
                    coinsDown=true;
                    invalidate();
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The action fires only if the finger is still inside the button on release; the
                // pressed state is cleared either way.
                if (playerDown) {
                    if (playerRect.contains(touchx, touchy)) {
                        showPlayerSelect();
                    }
                    playerDown=false;
                    invalidate();
                }
                if (coinsDown) {
                    if (coinsRect.contains(touchx, touchy)) {
                        // The id 1 marks a coin request in ChatWindowMessages. The coin cooldown
                        // starts here, while the card cooldown starts in ChatPlayerSelect once a
                        // player is picked.
                        chatWindow.addMessage(1, true);
                        coinCooldown=100;
                        postDelayed(coinCooldownRunnable, 30);
                    }
                    coinsDown=false;
                    invalidate();
                }
            }
            return true;
        }

        /**
         * Scrolls back to the top before showing, so the picker always opens at its first row.
         */
        public void showPlayerSelect() {
            chatPlayerScroll.scrollTo(0,0);
            chatPlayerLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the picker's outer layout; the inner scroll view is left visible so the next
         * showPlayerSelect only has to toggle the layout.
         */
        public void hidePlayerSelect() {
            chatPlayerLayout.setVisibility(View.INVISIBLE);
            chatPlayerScroll.setVisibility(View.VISIBLE);
        }

        /**
         * Each run lowers the counter and redraws, and it re-posts itself only while the counter
         * is above 0. Starting it twice before it ends would make two chains and halve the
         * cooldown.
         */
        Runnable cardCooldownRunnable = new Runnable() {
            @Override
            public void run() {
                cardCooldown--;
                invalidate();
                if (cardCooldown>0) {
                    postDelayed(this, 20);
                }
            }
        };

        Runnable coinCooldownRunnable = new Runnable() {
            @Override
            public void run() {
                coinCooldown--;
                invalidate();
                if (coinCooldown>0) {
                    postDelayed(this, 20);
                }
            }
        };
    }

    /**
     * A full-width grid of the partner's trade-pile players, five per row, with the ones on my
     * trade wishlist in a first section. Tapping one posts a player request to the chat, closes
     * the picker and starts the card cooldown.
     */
    public static class ChatPlayerSelect extends BasicView {
        TinyDB tinyDB;
        PlayerDatabase pd;

        ChatWindowMessages chatWindowMessages;
        ChatWindowBottom chatWindowBottom;
        /**
         * tradePile is replaced from onCreate with the partner's list; myWishlist is loaded once
         * in the constructor from TinyDB.
         */
        ArrayList<Integer> tradePile=new ArrayList<>(), myWishlist=new ArrayList<>();
        int paddingLeft;

        ArrayList<Player> wanted=new ArrayList<>(), theRest = new ArrayList<>();
        RectF[] wantedRects, unwantedRects;

        Drawable ex;
        Rect exRect=new Rect();

        /**
         * Index of the pressed card across both sections: 0..wanted.size()-1 for wishlist cards,
         * then wanted.size()+i for the i-th other card, or -1 when nothing is pressed.
         */
        int on=-1;
        boolean hasWanted = false, hasUnwanted = false;

        public ChatPlayerSelect(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinyDB=new TinyDB(mcontext);
            // Read once at construction, so wishlist changes made later during the trade do not
            // re-sort the picker.
            myWishlist=tinyDB.getTradeWishlist();
            pd=MyApplication.get25PlayersDb();
            ex=ContextCompat.getDrawable(mcontext, R.drawable.exit2);
        }

        public ChatPlayerSelect(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchx = event.getX();
            float touchy = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Hitting the close mark hides the picker, but the card loops below still run, and
                // the event is consumed either way.
                if (exRect.contains((int)touchx,(int)touchy)) {
                    chatWindowBottom.hidePlayerSelect();
                }
                // If rectangles overlap, the last match wins; with the grid built in onMeasure
                // they do not overlap, so at most one card is chosen.
                for (int i=0;i<wanted.size();i++) {
                    if (wantedRects[i].contains(touchx, touchy)) {
                        on=i;
                        invalidate();
                    }
                }
                for (int i=0;i<theRest.size();i++) {
                    if (unwantedRects[i].contains(touchx, touchy)) {
                        on=wanted.size()+i;
                        invalidate();
                    }
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The request is sent only if the release lands on the same card that was pressed.
                // For example, pressing other card 2 with 3 wishlist cards sets on=5, and the
                // check uses unwantedRects[5-3].
                if (on!=-1) {
                    if (on<wanted.size()) {
                        if (wantedRects[on].contains(touchx, touchy)) {
                            chatWindowMessages.addMessage(wanted.get(on).id, true);
                            chatWindowBottom.hidePlayerSelect();
                            chatWindowBottom.cardCooldown=100;
                            chatWindowBottom.postDelayed(chatWindowBottom.cardCooldownRunnable, 30);
                        }
                    } else if (on<theRest.size()+wanted.size()) {
                        // on is checked against both list sizes because the lists can be rebuilt
                        // by a new measure between DOWN and UP.
                        if (unwantedRects[on-wanted.size()].contains(touchx, touchy)) {
                            chatWindowMessages.addMessage(theRest.get(on-wanted.size()).id, true);
                            chatWindowBottom.hidePlayerSelect();
                            chatWindowBottom.cardCooldown=100;
                            chatWindowBottom.postDelayed(chatWindowBottom.cardCooldownRunnable, 30);
                        }
                    }
                    on=-1;
                    invalidate();
                }
                return true;
            }else if (event.getAction()==MotionEvent.ACTION_CANCEL) {
                if (on!=-1) {
                    on=-1;
                    invalidate();
                }
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(black);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            ex.draw(canvas);

            if (hasWanted) {
                paint.setColor(white);
                paint.setTextSize(mwidth/14);
                canvas.drawText("On Your Wishlist", paddingLeft, mwidth/12, paint);
                for (int i=0;i<wanted.size();i++) {
                    wanted.get(i).drawSmallCard(mcontext, canvas, true, (int)wantedRects[i].width(), (int)wantedRects[i].height(), (int)wantedRects[i].left, (int)wantedRects[i].top, true);
                    if (on==i) {Player.drawSmallSelector(canvas, (int)wantedRects[i].width(), (int)wantedRects[i].height(), (int)wantedRects[i].left, (int)wantedRects[i].top, true);}
                }
            }

            if (hasUnwanted) {
                paint.setColor(white);
                paint.setTextSize(mwidth/14);
                // The "Other" heading sits below the wishlist heading strip and all wishlist rows.
                // With mwidth 1000 and 7 wishlist players: 83 + 2 rows × 200 = 483, and the text
                // baseline is at 566.
                int unwantedTop = (hasWanted ? mwidth/12 : 0)+(wanted.size()+4)/5*mwidth/5;
                canvas.drawText("Other", paddingLeft, unwantedTop+mwidth/12, paint);
                for (int i=0;i<theRest.size();i++) {
                    theRest.get(i).drawSmallCard(mcontext, canvas, true, (int)unwantedRects[i].width(), (int)unwantedRects[i].height(), (int)unwantedRects[i].left, (int)unwantedRects[i].top, true);
                    if (on==wanted.size()+i) {Player.drawSmallSelector(canvas, (int)unwantedRects[i].width(), (int)unwantedRects[i].height(), (int)unwantedRects[i].left, (int)unwantedRects[i].top, true);}
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Both lists are rebuilt on every measure, and each entry is a fresh Player built from
            // a findByID lookup.
            wanted.clear();
            theRest.clear();
            mwidth=View.MeasureSpec.getSize(widthMeasureSpec);
            paddingLeft=mwidth/30;
            // Ids on my trade wishlist go to the first section and all others to "Other", keeping
            // the order of the trade pile.
            for (int player:tradePile) {
                if (myWishlist.contains(player)) {
                    wanted.add(new Player(pd.playerDao().findByID(player)));
                    hasWanted = true;
                } else {
                    theRest.add(new Player(pd.playerDao().findByID(player)));
                    hasUnwanted = true;
                }
            }
            // Height is one mwidth/10 heading per non-empty section plus mwidth/5 per row of five.
            // For example, mwidth 1000 with 7 wishlist and 3 other players gives 100+100+400+200 =
            // 800.
            mheight = (hasUnwanted ? mwidth/10 : 0)+(hasWanted ? mwidth/10 : 0)+(wanted.size()+4)/5*mwidth/5 + (theRest.size()+4)/5*mwidth/5;
            int mheight = View.MeasureSpec.getSize(heightMeasureSpec);
            // The view is never shorter than the height offered by its parent, so a short list
            // still fills the scroll area and its black background covers it.
            if (this.mheight<mheight) this.mheight=mheight;
            int internalWidth = mwidth-paddingLeft*2;
            wantedRects = new RectF[wanted.size()];
            unwantedRects = new RectF[theRest.size()];
            for (int i=0;i<wanted.size();i++) {
                int y = i/5;
                int x = i%5;
                // Cards sit in five equal columns of the padded width, each mwidth/5 tall,
                // starting below a mwidth/10 heading strip.
                wantedRects[i]=new RectF(paddingLeft+internalWidth*x/5, mwidth/10+mwidth*y/5, paddingLeft+internalWidth*(x+1)/5, mwidth/10+mwidth*(y+1)/5);
            }
            // Other cards start after two heading strips (or one if there are no wishlist cards)
            // and the wishlist rows. With mwidth 1000 and 7 wishlist players that is 200 + 400 =
            // 600.
            int yOffset = (hasWanted ? mwidth*2 : mwidth)/10 + (wanted.size()+4)/5*mwidth/5;
            for (int i=0;i<theRest.size();i++) {
                int y = i/5;
                int x = i%5;
                unwantedRects[i]=new RectF(paddingLeft+internalWidth*x/5, mwidth*y/5+yOffset, paddingLeft+internalWidth*(x+1)/5, mwidth*(y+1)/5+yOffset);
            }
            // The close mark occupies the top-right square from mwidth*9/10 to mwidth-paddingLeft;
            // its bounds are also the hit box checked on touch.
            exRect.set(mwidth-mwidth/10, paddingLeft, mwidth-paddingLeft, mwidth/10);
            ex.setBounds(exRect);
            setMeasuredDimension(mwidth, this.mheight);
        }
    }

    /**
     * The scrolling chat log of player and coin requests from both sides. My entries are drawn as
     * right-hand bubbles and the partner's as left-hand bubbles, each showing a coin icon or a
     * small player card.
     */
    public static class ChatWindowMessages extends BasicView {
        ScrollView scroll;
        /**
         * messages holds each request in display order as a signed id. myMessages holds only my
         * own ids, and it is sent with every uploadTradeData call in this screen.
         */
        ArrayList<Integer> messages=new ArrayList<>(), myMessages=new ArrayList<>();
        /**
         * Parallel to messages: entry i is the Player shown in bubble i, or null for a coin
         * request, so both lists must always grow together.
         */
        ArrayList<Player> players=new ArrayList<>();

        public MyTradeOffer myTradeOffer;

        Path path = new Path();

        Drawable coin;
        PlayerDatabase pd;

        public ChatWindowMessages(Context context, AttributeSet attrs) {
            super(context, attrs);
            coin=ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
            pd= MyApplication.get25PlayersDb();

            Player.setResources(this);
        }

        public ChatWindowMessages(Context context) {
            super(context);
        }

        ChatWindowHeader header;
        /**
         * theirMessages is the partner's full request list. Only the entries past those already
         * shown are appended, counting negative ids in messages. For example, with 2 partner
         * bubbles shown and a list of 3, only index 2 is added.
         */
        public void setTheirMessages(ArrayList<Long> theirMessages) {
            ArrayList<Integer> theirMessagesSorted = new ArrayList<>();
            for (int i:messages) {
                if (i < 0) {
                    theirMessagesSorted.add(i);
                }
            }
            // No new partner entries, or a shorter list than what is shown, leaves the chat and
            // the badge untouched.
            if (theirMessagesSorted.size()>=theirMessages.size()) {
                return;
            }

            // The badge is raised before adding, and only while the panel is closed; an open panel
            // shows the new bubbles directly.
            if (!header.open) {
                header.newMessage=true;
                header.invalidate();
            }
            // Each long is narrowed to int, and addMessage negates it, so a partner coin request 1
            // is stored as -1.
            for (int i=theirMessagesSorted.size();i<theirMessages.size();i++) {
                addMessage((int)(long)theirMessages.get(i), false);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTextSize(mwidth/7);
            for (int i=0;i<messages.size();i++) {
                // Row i spans from mwidth*(i+1)/30 + mwidth*i/5, one mwidth/5 bubble per row plus
                // a mwidth/30 gap. With mwidth 600, row 0 spans 20–140 and row 1 spans 160–280.
                if (messages.get(i)>0) {
                    path.reset();
                    // A small triangle at the bubble's top right forms the speech tail. It is
                    // drawn in the border colour first and then redrawn inset by dp in the fill
                    // colour, like the bubble itself.
                    path.moveTo(mwidth*18/20, mwidth*(i+1)/30+mwidth*i/5+mwidth/30);
                    path.lineTo(mwidth*17/20, mwidth*(i+1)/30+mwidth*i/5);
                    path.lineTo(mwidth*37/40, mwidth*(i+1)/30+mwidth*i/5);
                    path.close();

                    paint.setColor(gray0);
                    canvas.drawRoundRect(mwidth*11/20, mwidth*(i+1)/30+mwidth*i/5, mwidth*18/20, mwidth*(i+1)/30+mwidth*(i+1)/5, dp*5, dp*5, paint);
                    canvas.drawPath(path, paint);
                    paint.setColor(gray2);
                    canvas.drawRoundRect(mwidth*11/20+dp, mwidth*(i+1)/30+mwidth*i/5+dp, mwidth*18/20-dp, mwidth*(i+1)/30+mwidth*(i+1)/5-dp, dp*5, dp*5, paint);

                    path.reset();
                    path.moveTo(mwidth*18/20, mwidth*(i+1)/30+mwidth*i/5+mwidth/30-dp*2);
                    path.lineTo(mwidth*17/20, mwidth*(i+1)/30+mwidth*i/5+dp);
                    path.lineTo(mwidth*37/40-dp*2, mwidth*(i+1)/30+mwidth*i/5+dp);
                    path.close();
                    canvas.drawPath(path, paint);

                    // A value of 1 is a coin request; any other positive value is a player id
                    // whose card comes from the parallel players list.
                    if (messages.get(i)==1) {
                        coin.setBounds(mwidth*14/20, mwidth*(i+1)/30+mwidth*i/5+mwidth/10-mwidth*3/40, mwidth*17/20, mwidth*(i+1)/30+mwidth*i/5+mwidth/10+mwidth*3/40);
                        coin.draw(canvas);
                    } else {
                        players.get(i).drawSmallCard(mcontext, canvas, true, mwidth*3/20, mwidth/5, mwidth*14/20, mwidth*(i+1)/30+mwidth*i/5, true);
                    }

                    paint.setColor(white);
                    canvas.drawText("+", mwidth*12/20, (i+1)*mwidth/30+mwidth*i/5+mwidth/10+paint.getTextSize()/3, paint);
                } else {
                    path.reset();
                    path.moveTo(mwidth*2/20, mwidth*(i+1)/30+mwidth*i/5+mwidth/30);
                    path.lineTo(mwidth*3/20, mwidth*(i+1)/30+mwidth*i/5);
                    path.lineTo(mwidth*3/40, mwidth*(i+1)/30+mwidth*i/5);
                    path.close();

                    paint.setColor(gray0);
                    canvas.drawRoundRect(mwidth*2/20, mwidth*(i+1)/30+mwidth*i/5, mwidth*9/20, mwidth*(i+1)/30+mwidth*(i+1)/5, dp*5, dp*5, paint);
                    canvas.drawPath(path, paint);
                    paint.setColor(gray2);
                    canvas.drawRoundRect(mwidth*2/20+dp, mwidth*(i+1)/30+mwidth*i/5+dp, mwidth*9/20-dp, mwidth*(i+1)/30+mwidth*(i+1)/5-dp, dp*5, dp*5, paint);

                    path.reset();
                    path.moveTo(mwidth*2/20, mwidth*(i+1)/30+mwidth*i/5+mwidth/30-dp*2);
                    path.lineTo(mwidth*3/20, mwidth*(i+1)/30+mwidth*i/5+dp);
                    path.lineTo(mwidth*3/40+dp*2, mwidth*(i+1)/30+mwidth*i/5+dp);
                    path.close();
                    canvas.drawPath(path, paint);

                    if (messages.get(i)==-1) {
                        coin.setBounds(mwidth*5/20, mwidth*(i+1)/30+mwidth*i/5+mwidth/10-mwidth*3/40, mwidth*8/20, mwidth*(i+1)/30+mwidth*i/5+mwidth/10+mwidth*3/40);
                        coin.draw(canvas);
                    } else {
                        players.get(i).drawSmallCard(mcontext, canvas, true, mwidth*3/20, mwidth/5, mwidth*5/20, mwidth*(i+1)/30+mwidth*i/5, true);
                    }

                    paint.setColor(white);
                    canvas.drawText("+", mwidth*3/20, (i+1)*mwidth/30+mwidth*i/5+mwidth/10+paint.getTextSize()/3, paint);
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth=View.MeasureSpec.getSize(widthMeasureSpec);
            // Height grows by one row (mwidth/5 + mwidth/30) per message on top of a mwidth/30 top
            // margin, so the enclosing ScrollView can scroll the log. With mwidth 600 and 3
            // messages: 20 + 3×140 = 440.
            mheight = mwidth/30 + messages.size()*(mwidth/5+mwidth/30);
            setMeasuredDimension(mwidth, mheight);
        }

        // own requests are stored as positive ids, the partner's as negative; id 1 stands for coins
        public void addMessage(int id, boolean mine) {
            // My request is stored positive in both lists and the whole state is re-uploaded at
            // once. Partner requests are only stored locally, as negatives.
            if (mine) {
                messages.add(id);
                myMessages.add(id);
                // The upload carries my current offer fields alongside the message list, so a chat
                // request also re-sends players, coins and the submitted flag.
                FirebaseTrading.uploadTradeData(myTradeOffer.playersOfferedIds, myTradeOffer.coinsOffered, myTradeOffer.submitted, 0, false, myMessages);
            } else {
                messages.add(-id);
            }
            // Coin requests add null so that index i in players still matches index i in messages.
            if (id!=1) {
                players.add(new Player(pd.playerDao().findByID(id)));
            } else players.add(null);
            requestLayout();
            invalidate();
            // The scroll to the bottom is posted so it runs after the requestLayout above has
            // resized this view.
            scroll.post(()->scroll.fullScroll(View.FOCUS_DOWN));
        }
    }

    /**
     * The read-only panel showing the partner's offer: four player slots, a coin amount and an
     * "OFFER SUBMITTED" bar. While adding is true, animated dots mark the next empty slot.
     */
    public static class TheirTradeOffer extends BasicView {
        Path path = new Path();
        PlayerDatabase pd;
        public Player[] playersOffered=new Player[4];
        int paddingLeft;
        RectF[] playersOfferedRects=new RectF[4];
        /**
         * Cycles 0,1,2,3 through dotRunnable, giving the number of dots drawn in the next empty
         * slot.
         */
        int dots=0;
        Handler handler=new Handler();
        /**
         * adding is public; nothing in this class sets it, so the dots appear only when another
         * class turns it on.
         */
        public boolean submitted, adding=false;
        int submitCooldown=0;

        public int coins=0;
        int gray1;
        int gray3;
        int gray4;
        int gray5;
        RectF submitRect=new RectF();
        RectF coinsRect=new RectF();

        /**
         * Fills slots in list order and clears the rest. Lists longer than four are cut to the
         * first four; an empty list clears every slot.
         */
        public void setOfferedPlayers(ArrayList<Integer> offered) {
            for (int i=0;i<4;i++) {
                if (i>=offered.size()) playersOffered[i]=null;
                else playersOffered[i]=new Player(pd.playerDao().findByID(offered.get(i)));
            }
            invalidate();
        }

        /**
         * Starts a 500-step countdown of roughly 20 ms per step, about ten seconds, after which
         * the runnable clears submitted again.
         */
        public void offerWasSubmitted() {
            submitted=true;
            submitCooldown=500;
            handler.post(submitCooldownRunnable);
        }

        /**
         * Cancels the countdown by removing every callback on this view's own handler. dotRunnable
         * is posted through View.post instead, so it keeps running.
         */
        public void unSubmit() {
            submitted=false;
            submitCooldown=0;
            handler.removeCallbacksAndMessages(null);
            invalidate();
        }

        public TheirTradeOffer(Context context, AttributeSet attrs) {
            super(context, attrs);
            Player.setResources(this);
            pd=MyApplication.get25PlayersDb();

            gray1 = ContextCompat.getColor(mcontext, R.color.gray3);
            gray3 = ContextCompat.getColor(mcontext, R.color.gray1);
            gray4 = ContextCompat.getColor(mcontext, R.color.grayButton);
            gray5 = ContextCompat.getColor(mcontext, R.color.whiteNew);

            // Starts the endless dot cycle once at construction; it re-posts itself every 333 ms
            // for as long as the view exists.
            post(dotRunnable);
        }

        public TheirTradeOffer(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchx = event.getX();
            float touchy = event.getY();
            // Touches are consumed and ignored, so taps on the partner's panel neither change it
            // nor reach views underneath.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }else if (event.getAction()==MotionEvent.ACTION_UP) {

            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray0);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp*5, dp*5, paint);
            paint.setColor(gray2);
            canvas.drawRoundRect(dp, dp, mwidth - dp, mheight - dp, dp*5, dp*5, paint);

            paint.setTextSize(mheight/10);
            paint.setColor(white);
            canvas.drawText("Their Offer", paddingLeft, mheight/10, paint);
            for (int i = 0; i<4; i++) {
                if (playersOffered[i]==null) {
                    // only the first empty slot is the one being filled next
                    boolean nextSlot=i==0||playersOffered[i-1]!=null;
                    // Only the first empty slot is drawn fully opaque (alpha 255); later empty
                    // slots are dimmed to 100.
                    Player.drawSmallAddCard(mcontext, canvas, (int)playersOfferedRects[i].width(), (int)playersOfferedRects[i].height(), (int)(paddingLeft+playersOfferedRects[i].width()*i), (int)(playersOfferedRects[i].top), true, nextSlot ? 255 : 100);
                    // The dots string is centred using the width of "..." rather than its own, so
                    // the dots grow from a fixed left edge instead of jumping.
                    if (nextSlot&&adding) {
                        paint.setTextSize(playersOfferedRects[i].width()/3);
                        StringBuilder dotstring= new StringBuilder();
                        for (int da=0;da<dots;da++) dotstring.append(".");
                        canvas.drawText(dotstring.toString(), (int)(paddingLeft+playersOfferedRects[i].width()*i+playersOfferedRects[i].width()/2-paint.measureText("...")/2), playersOfferedRects[i].top+playersOfferedRects[i].height()/2+paint.getTextSize()/4, paint);
                    }
                } else {
                    playersOffered[i].drawSmallCard(mcontext, canvas, true, (int)playersOfferedRects[i].width(), (int)playersOfferedRects[i].height(), (int)(paddingLeft+i*playersOfferedRects[i].width()), (int)(playersOfferedRects[i].top), true);
                }
                paint.setTextSize(mheight/5);
                paint.setColor(white);
                canvas.drawText("+", mwidth/2-paint.measureText("+")/2, mheight/2+paint.getTextSize()*9/30, paint);
            }

            {
                paint.setColor(gray5);
                canvas.drawRoundRect(coinsRect, dp*5, dp*5, paint);
                paint.setTextSize(mheight*11/100);
                // The coin icon is a square of 40% of the box height, inset by width/20 from the
                // right and centred vertically.
                Drawable coinSmall = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
                coinSmall.setBounds((int)(coinsRect.right-coinsRect.width()/20-coinsRect.height()*4/10), (int)(coinsRect.top+coinsRect.height()*3/10), (int)(coinsRect.right-coinsRect.width()/20), (int)(coinsRect.top+coinsRect.height()*7/10));
                coinSmall.draw(canvas);
                String coinstring = ListsAndArrays.coinString(coins);
                paint.setColor(gray1);
                canvas.drawText(coinstring, coinsRect.left+mwidth/50, coinsRect.centerY()+paint.getTextSize()/3, paint);
            }

            if (submitted) {
                paint.setColor(white);
                canvas.drawRoundRect(submitRect, dp*5, dp*5, paint);

                // The blue fill shrinks with the countdown: its width is submitCooldown/500 of the
                // bar. At 250 it covers half.
                if (submitCooldown>0) {
                    path.reset();
                    path.addRoundRect(submitRect, dp*5, dp*5, Path.Direction.CW);
                    path.close();
                    canvas.save();
                    canvas.clipPath(path);

                    paint.setColor(blue0);
                    canvas.drawRect(submitRect.left, submitRect.top, submitRect.left+submitCooldown*submitRect.width()/500, submitRect.bottom, paint);

                    canvas.restore();
                }

                paint.setColor(gray1);
                paint.setTextSize(submitRect.height()/2);
                canvas.drawText("OFFER SUBMITTED", submitRect.centerX()-paint.measureText("OFFER SUBMITTED")/2, submitRect.centerY()+paint.getTextSize()/3, paint);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            paddingLeft=mwidth/30;
            int internalWidth=mwidth-paddingLeft*2;
            for (int i=0;i<4;i++) {
                // Four equal columns across the padded width, spanning from mheight/9 to
                // mheight/3+mheight/10; the same layout as MyTradeOffer, so both panels line up.
                playersOfferedRects[i]=new RectF(paddingLeft+internalWidth*i/4, mheight/9, paddingLeft+internalWidth*(i+1)/4, mheight/3+mheight/10);
            }

            // The submitted bar and the coin box are inset by mheight/10 beyond double padding on
            // each side; the coin box takes 60–80% of the height and the bar the rest below it.
            submitRect.set(paddingLeft*2+mheight/10, mheight*8/10+paddingLeft, mwidth-paddingLeft*2-mheight/10, mheight-paddingLeft);
            coinsRect.set(paddingLeft*2+mheight/10, mheight*6/10, mwidth-paddingLeft*2-mheight/10, mheight*8/10);
        }

        /**
         * The counter wraps from 3 back to 0; this runnable never stops by itself.
         */
        Runnable dotRunnable=new Runnable() {
            @Override
            public void run() {
                dots++;
                if (dots>3) dots=0;
                invalidate();
                postDelayed(this, 333);
            }
        };

        /**
         * Unlike MyTradeOffer's countdown, reaching zero here only clears the flag and uploads
         * nothing, because this panel only mirrors the partner's state.
         */
        Runnable submitCooldownRunnable = new Runnable() {
            @Override
            public void run() {
                submitCooldown--;
                if (submitCooldown>0) {
                    handler.postDelayed(this, 20);
                } else submitted = false;
                invalidate();
            }
        };
    }

    /**
     * The scrolling grid of my own transfer-list items that can be added to my offer, four per
     * row, with items on the partner's wishlist in a first section. Picking one fills my first
     * empty slot, uploads and closes the list.
     */
    public static class MyTradeOptions extends BasicView {
        TinyDB tinyDB;
        PlayerDatabase pd;

        MyTradeOffer myTradeOffer;
        ScrollView scroll;
        /**
         * Replaced from onCreate with the partner's wishlist; it decides which of my items go into
         * the "Their Wishlist" section.
         */
        ArrayList<Integer> wishList=new ArrayList<>();
        ArrayList<Player> wanted=new ArrayList<>(), theRest = new ArrayList<>();
        RectF[] wantedRects, unwantedRects;
        int paddingLeft;
        Drawable ex;
        Rect exRect=new Rect();

        int on=-1;
        boolean hasWanted = false, hasUnwanted = false;

        public MyTradeOptions(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinyDB=new TinyDB(mcontext);
            pd=MyApplication.get25PlayersDb();
            ex=ContextCompat.getDrawable(mcontext, R.drawable.exit2);
            Player.setResources(this);
        }

        public MyTradeOptions(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchx = event.getX();
            float touchy = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The close mark only hides the list and tells MyTradeOffer to draw its contents
                // again; the card checks below still run for this event.
                if (exRect.contains((int)touchx,(int)touchy)) {
                    scroll.setVisibility(View.INVISIBLE);
                    myTradeOffer.scrollOpen=false;
                    myTradeOffer.invalidate();
                }
                for (int i=0;i<wanted.size();i++) {
                    if (wantedRects[i].contains(touchx, touchy)) {
                        on=i;
                        invalidate();
                    }
                }
                for (int i=0;i<theRest.size();i++) {
                    if (unwantedRects[i].contains(touchx, touchy)) {
                        on=wanted.size()+i;
                        invalidate();
                    }
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (on!=-1) {
                    if (on<wanted.size()) {
                        if (wantedRects[on].contains(touchx, touchy)) {
                            // The item goes into the first null slot. With four slots filled no
                            // slot matches, and control falls through to reset the highlight with
                            // no change.
                            for (int i = 0; i < 4; i++) {
                                if (myTradeOffer.playersOffered[i] == null) {
                                    myTradeOffer.playersOffered[i] = wanted.get(on);
                                    myTradeOffer.setPlayerIdsList();
                                    requestLayout();
                                    // requestLayout re-runs onMeasure, which rebuilds the lists
                                    // without the newly offered id, so the item disappears from
                                    // the choices.
                                    FirebaseTrading.uploadTradeData(myTradeOffer.playersOfferedIds, myTradeOffer.coinsOffered, myTradeOffer.submitted, 0, false, myTradeOffer.chatWindowMessages.myMessages);
                                    // Changing my offer cancels any submission from the partner,
                                    // so they must submit again for the new terms.
                                    myTradeOffer.theirTradeOffer.unSubmit();
                                    on = -1;
                                    invalidate();
                                    scroll.setVisibility(View.INVISIBLE);
                                    myTradeOffer.scrollOpen = false;
                                    myTradeOffer.invalidate();
                                    return true;
                                }
                            }
                        }
                    } else if (on<theRest.size()+wanted.size()) {
                        if (unwantedRects[on-wanted.size()].contains(touchx, touchy)) {
                            for (int i=0;i<4;i++) {
                                if (myTradeOffer.playersOffered[i]==null) {
                                    myTradeOffer.playersOffered[i]=theRest.get(on-wanted.size());
                                    myTradeOffer.setPlayerIdsList();
                                    requestLayout();
                                    FirebaseTrading.uploadTradeData(myTradeOffer.playersOfferedIds, myTradeOffer.coinsOffered, myTradeOffer.submitted, 0, false, myTradeOffer.chatWindowMessages.myMessages);
                                    myTradeOffer.theirTradeOffer.unSubmit();
                                    on=-1;
                                    invalidate();
                                    scroll.setVisibility(View.INVISIBLE);
                                    myTradeOffer.scrollOpen=false;
                                    myTradeOffer.invalidate();
                                    return true;
                                }
                            }
                        }
                    }
                    // Reached when the release misses the pressed card or no slot is free; only
                    // the highlight is cleared.
                    on=-1;
                    invalidate();
                }
                return true;
            }else if (event.getAction()==MotionEvent.ACTION_CANCEL) {
                if (on!=-1) {
                    on=-1;
                    invalidate();
                }
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            ex.draw(canvas);

            if (hasWanted) {
                paint.setColor(white);
                paint.setTextSize(mwidth/12);
                canvas.drawText("Their Wishlist", paddingLeft, mwidth/10, paint);
                for (int i=0;i<wanted.size();i++) {
                    wanted.get(i).drawSmallCard(mcontext, canvas, true, (int)wantedRects[i].width(), (int)wantedRects[i].height(), (int)wantedRects[i].left, (int)wantedRects[i].top, true);
                    if (on==i) {Player.drawSmallSelector(canvas, (int)wantedRects[i].width(), (int)wantedRects[i].height(), (int)wantedRects[i].left, (int)wantedRects[i].top, true);}
                }
            }

            if (hasUnwanted) {
                paint.setColor(white);
                paint.setTextSize(mwidth/12);
                // The heading band is mwidth/9 here against mwidth/10 in ChatPlayerSelect. With
                // mwidth 900 and 5 wishlist items: 100 + 2 rows × 225 = 550, and the "Other" text
                // baseline is at 640.
                int unwantedTop = (hasWanted ? mwidth/9 : 0)+(wanted.size()+3)/4*mwidth/4;
                canvas.drawText("Other", paddingLeft, unwantedTop+mwidth/10, paint);
                for (int i=0;i<theRest.size();i++) {
                    theRest.get(i).drawSmallCard(mcontext, canvas, true, (int)unwantedRects[i].width(), (int)unwantedRects[i].height(), (int)unwantedRects[i].left, (int)unwantedRects[i].top, true);
                    if (on==wanted.size()+i) {Player.drawSmallSelector(canvas, (int)unwantedRects[i].width(), (int)unwantedRects[i].height(), (int)unwantedRects[i].left, (int)unwantedRects[i].top, true);}
                }
            }
        }

        /**
         * Rebuilds both sections from TinyDB's transfer list, leaving out items already in my
         * offer, and splits the rest by the partner's wishlist.
         */
        public void setWantedAndUnwantedLists() {
            wanted.clear();
            theRest.clear();
            hasWanted = false;
            hasUnwanted = false;
            ArrayList<Object> myTradePile = tinyDB.getTransferList();
            // Works on a copy of the offered ids so that removing matches does not touch
            // myTradeOffer.playersOfferedIds.
            ArrayList<Integer> tradePile=new ArrayList<>(myTradeOffer.playersOfferedIds);
            for (int player = 0; player< myTradePile.size(); player++) {
                TransferListActivity.TransferItem playerObject = (TransferListActivity.TransferItem)myTradePile.get(player);
                // Each offered id removes only one matching copy. For example, with the same id
                // twice in the transfer list and once in the offer, the second copy is still
                // listed.
                if (tradePile.contains(playerObject.id)) {
                    tradePile.remove((Integer) playerObject.id);
                }
                else if (wishList.contains(playerObject.id)) {
                    wanted.add(new Player(pd.playerDao().findByID(playerObject.id)));
                    hasWanted=true;
                }
                else {
                    theRest.add(new Player(pd.playerDao().findByID(playerObject.id)));
                    hasUnwanted=true;
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth=View.MeasureSpec.getSize(widthMeasureSpec);
            paddingLeft=mwidth/30;
            setWantedAndUnwantedLists();
            // Four per row, each row mwidth/4 tall, plus mwidth/10 per non-empty section. With
            // mwidth 1000, 5 wanted and 2 others: 100+100+500+250 = 950.
            mheight = (hasUnwanted ? mwidth/10 : 0)+(hasWanted ? mwidth/10 : 0)+(wanted.size()+3)/4*mwidth/4 + (theRest.size()+3)/4*mwidth/4;
            int internalWidth = mwidth-paddingLeft*2;
            wantedRects = new RectF[wanted.size()];
            unwantedRects = new RectF[theRest.size()];
            for (int i=0;i<wanted.size();i++) {
                int x = i%4;
                int y = i/4;
                wantedRects[i]=new RectF(paddingLeft+internalWidth*x/4, mwidth/9+mwidth*y/4, paddingLeft+internalWidth*(x+1)/4, mwidth/9+mwidth*(y+1)/4);
            }
            // Other items start after the heading bands (two if there are wanted items, else one)
            // and the wanted rows. With mwidth 900 and 5 wanted: 200 + 450 = 650.
            int unwantedTop = (hasWanted ? mwidth*2 : mwidth)/9+(wanted.size()+3)/4*mwidth/4;
            for (int i=0;i<theRest.size();i++) {
                int x = i%4;
                int y = i/4;
                unwantedRects[i]=new RectF(paddingLeft+internalWidth*x/4, unwantedTop+mwidth*y/4, paddingLeft+internalWidth*(x+1)/4, unwantedTop+mwidth*(y+1)/4);
            }
            exRect.set(mwidth-mwidth/10, paddingLeft, mwidth-paddingLeft, mwidth/10);
            ex.setBounds(exRect);
            setMeasuredDimension(mwidth, mheight);
        }
    }

    /**
     * My editable offer panel: four player slots that fill left to right, a coin amount changed by
     * ±5000 or typed on a digit keypad, and a submit button with a cooldown. Each change is
     * uploaded at once and cancels the partner's submission.
     */
    public static class MyTradeOffer extends BasicView {
        TinyDB tinyDB;
        PlayerDatabase pd;

        MyTradeOptions myTradeOptions;
        RectF[] playersOfferedRects=new RectF[4];

        ScrollView scroll;

        TheirTradeOffer theirTradeOffer;

        int gray1;
        int gray3;
        int gray4;
        int gray5;

        int paddingLeft;

        boolean addPlayerDown=false;
        boolean submitDown=false;
        public boolean submitted=false;
        RectF submitRect;

        /**
         * True while MyTradeOptions is shown over this panel; drawing then stops after the
         * background and touches are refused.
         */
        boolean scrollOpen;
        public Player[] playersOffered=new Player[4];
        /**
         * Ids of the filled slots in slot order, rebuilt by setPlayerIdsList; this is the list
         * sent in every upload.
         */
        ArrayList<Integer> playersOfferedIds=new ArrayList<>();

        public int coinsOffered=0;
        /**
         * The cap for coinsOffered, read once in the constructor, so coins gained or spent
         * elsewhere during the trade are not reflected.
         */
        int ownedCoins;
        /**
         * Keys 0–9 of the keypad: numbers[i] is the key for digit i, laid out in onMeasure as 0–4
         * on the top row and 5–9 on the next.
         */
        RectF[] numbers=new RectF[10];
        boolean[] numbersDown=new boolean[10];
        boolean coinsOpen;
        RectF coinsRect;

        boolean plusDown;
        RectF plusRect;
        boolean minusDown;
        RectF minusRect;
        boolean closeDown;
        RectF closeRect;
        boolean clearDown;
        RectF clearRect;

        int submitCooldown=0;

        public FrameLayout completeTradeLayout;
        public CompleteTradePopup completeTradePopup;

        public MyTradeOffer(Context context, AttributeSet attrs) {
            super(context, attrs);
            Player.setResources(this);
            pd=MyApplication.get25PlayersDb();

            gray1 = ContextCompat.getColor(mcontext, R.color.gray3);
            gray3 = ContextCompat.getColor(mcontext, R.color.gray1);
            gray4 = ContextCompat.getColor(mcontext, R.color.grayButton);
            gray5 = ContextCompat.getColor(mcontext, R.color.whiteNew);

            tinyDB = new TinyDB(context);
            ownedCoins = tinyDB.getCoins();

        }

        public MyTradeOffer(Context context) {
            super(context);
        }

        /**
         * Stops at the first empty slot, which matches the rule that slots fill left to right with
         * no gaps. [A,B,null,null] gives [A.id, B.id].
         */
        public void setPlayerIdsList() {
            playersOfferedIds.clear();
            for (int p=0;p<4;p++) {
                if (playersOffered[p]==null) break;
                playersOfferedIds.add(playersOffered[p].id);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchx = event.getX();
            float touchy = event.getY();

            // Once submitted, every touch is swallowed until the countdown ends or unSubmit runs,
            // so the offer cannot change while it stands.
            if (submitted) return true;
            // Returning false on ACTION_DOWN means this view gets none of the gesture while the
            // options list is open.
            if (scrollOpen) return false;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // While the keypad is open, slot and submit taps are not checked, but the plus,
                // minus and coin-box checks below still run.
                if (coinsOpen) {
                    if (clearRect.contains(touchx,touchy)) {
                        clearDown = true;
                        invalidate();
                        return true;
                    }
                    if (closeRect.contains(touchx,touchy)) {
                        closeDown = true;
                        invalidate();
                        return true;
                    }
                    for (int i=0;i<10;i++) {
                        if (numbers[i].contains(touchx,touchy)) {
                            numbersDown[i]=true;
                            invalidate();
                            return true;
                        }
                    }
                } else {
                    for (int i = 0; i < 4; i++) {
                        if (playersOfferedRects[i].contains(touchx, touchy)) {
                            if (playersOffered[i] != null) {
                                // remove the tapped player and shift the rest left
                                if (i==3) playersOffered[i]=null;
                                // Removing slot i shifts later players one slot left. For example,
                                // [A,B,C,null] with B tapped becomes [A,C,null,null]; slot 3 is
                                // cleared directly because the loop does not run for it.
                                for (int p=i;p<3;p++) {
                                    playersOffered[p]=playersOffered[p+1];
                                    playersOffered[p+1]=null;
                                }
                                // After a removal the ids are rebuilt before the upload, and the
                                // options list is re-measured so the removed player becomes
                                // selectable again.
                                setPlayerIdsList();
                                myTradeOptions.requestLayout();
                                FirebaseTrading.uploadTradeData(playersOfferedIds, coinsOffered, submitted, 0, false, chatWindowMessages.myMessages);
                                theirTradeOffer.unSubmit();
                                invalidate();
                                return true;
                            }
                            else if (i == 0 || playersOffered[i - 1] != null) {
                                addPlayerDown = true;
                                invalidate();
                                return true;
                            }
                        }
                    }
                    if (submitRect.contains(touchx, touchy)&&!submitted) {
                        submitDown = true;
                        invalidate();
                        return true;
                    }
                }
                // These checks sit outside the keypad branch, so +/− work whether or not the
                // keypad is open.
                if (plusRect.contains(touchx,touchy)) {
                    plusDown = true;
                    invalidate();
                    return true;
                }
                if (minusRect.contains(touchx,touchy)) {
                    minusDown = true;
                    invalidate();
                    return true;
                }
                // Tapping the coin box opens the keypad; the change shows on the next draw.
                if (coinsRect.contains(touchx,touchy)) {
                    coinsOpen=true;
                    invalidate();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (coinsOpen) {
                    if (clearDown){
                        clearDown=false;
                        if (clearRect.contains(touchx, touchy)) {
                            coinsOffered=0;
                            FirebaseTrading.uploadTradeData(playersOfferedIds, coinsOffered, submitted, 0, false, chatWindowMessages.myMessages);
                            theirTradeOffer.unSubmit();
                        }
                        invalidate();
                    }
                    if (closeDown){
                        closeDown=false;
                        if (closeRect.contains(touchx, touchy)) {
                            coinsOpen=false;
                        }
                        invalidate();
                    }
                    for (int i=0;i<10;i++) {
                        if (numbersDown[i]) {
                            numbersDown[i]=false;
                            if (numbers[i].contains(touchx,touchy)) {
                                // Typing a digit appends it: 12 followed by 5 gives 125. The
                                // 10,000,000 guard keeps the result below 100,000,000, inside int
                                // range, and the result must also not exceed ownedCoins.
                                if (coinsOffered<10000000) {
                                    int newPrice=coinsOffered*10+i;
                                    if (newPrice<=ownedCoins) {
                                        coinsOffered=newPrice;
                                        FirebaseTrading.uploadTradeData(playersOfferedIds, coinsOffered, submitted, 0, false, chatWindowMessages.myMessages);
                                        theirTradeOffer.unSubmit();
                                    } else {
                                        Toast.makeText(mcontext, "YOU DO NOT HAVE ENOUGH COINS", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }
                        invalidate();
                    }
                }
                else {
                    if (addPlayerDown) {
                        addPlayerDown = false;
                        for (int i = 0; i < 4; i++) {
                            if (playersOfferedRects[i].contains(touchx, touchy)) {
                                // Only the next fillable slot opens the options list, and only if
                                // the release is still on that slot.
                                if (playersOffered[i] == null&&(i == 0 || playersOffered[i - 1] != null)) {
                                    // This is the only upload here that passes true as the fifth
                                    // argument, sent as the options list opens.
                                    FirebaseTrading.uploadTradeData(playersOfferedIds, coinsOffered, submitted, 0, true, chatWindowMessages.myMessages);
                                    scroll.setVisibility(View.VISIBLE);
                                    scrollOpen = true;
                                }
                            }
                        }
                        invalidate();
                    }
                    if (submitDown) {
                        if (submitRect.contains(touchx, touchy)&&submitCooldown==0) {
                            // Submitting needs at least one of my players and a player in the
                            // partner's first slot; coins alone are not enough on either side.
                            if (playersOfferedIds.size()==0) {
                                Toast.makeText(mcontext, "YOU  NEED TO OFFER AT LEAST 1 PLAYER ITEM", Toast.LENGTH_SHORT).show();
                                submitDown = false;
                                invalidate();
                                return true;
                            }
                            if (theirTradeOffer.playersOffered[0]==null) {
                                Toast.makeText(mcontext, "THEY NEED TO OFFER AT LEAST 1 PLAYER ITEM", Toast.LENGTH_SHORT).show();
                                submitDown = false;
                                invalidate();
                                return true;
                            }
                            // Submission starts a 500-step cooldown of roughly 20 ms each; while
                            // it runs, touches are blocked and the button shows the shrinking bar.
                            submitted=true;
                            submitCooldown=500;
                            FirebaseTrading.uploadTradeData(playersOfferedIds, coinsOffered, submitted, 0, false, chatWindowMessages.myMessages);
                            handler.post(submitCooldownRunnable);
                            // If the partner is already submitted, the confirmation popup opens
                            // now. show() then unsubmits both panels, so the popup holds a
                            // snapshot of the two offers.
                            if (theirTradeOffer.submitted) {
                                completeTradePopup.show(theirTradeOffer, this);
                            }
                        }
                        submitDown = false;
                        invalidate();
                    }
                }

                // A change is applied only if the release is still on the button. The upload and
                // the partner unSubmit happen even when priceUp refuses the increase.
                if (plusDown) {
                    plusDown=false;
                    if (plusRect.contains(touchx,touchy)) {
                        priceUp();
                        FirebaseTrading.uploadTradeData(playersOfferedIds, coinsOffered, submitted, 0, false, chatWindowMessages.myMessages);
                        theirTradeOffer.unSubmit();
                    }
                    invalidate();
                }
                if (minusDown) {
                    minusDown=false;
                    if (minusRect.contains(touchx,touchy)) {
                        priceDown();
                        FirebaseTrading.uploadTradeData(playersOfferedIds, coinsOffered, submitted, 0, false, chatWindowMessages.myMessages);
                        theirTradeOffer.unSubmit();
                    }
                    invalidate();
                }
            }
            return true;
        }

        Path path = new Path();
        ChatWindowMessages chatWindowMessages;
        Handler handler=new Handler();

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray0);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp*10, dp*10, paint);
            paint.setColor(gray2);
            canvas.drawRoundRect(dp, dp, mwidth - dp, mheight - dp, dp*10, dp*10, paint);

            // While the options list is open only the panel background is drawn, leaving the
            // list's scroll view as the visible content.
            if (scrollOpen) return;

            paint.setColor(gray5);
            canvas.drawRect(coinsRect, paint);
            paint.setTextSize(mheight*11/100);
            Drawable coinSmall = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            coinSmall.setBounds((int)(coinsRect.right-coinsRect.width()/20-coinsRect.height()*4/10), (int)(coinsRect.top+coinsRect.height()*3/10), (int)(coinsRect.right-coinsRect.width()/20), (int)(coinsRect.top+coinsRect.height()*7/10));
            coinSmall.draw(canvas);
            String coinstring = ListsAndArrays.coinString(coinsOffered);
            paint.setColor(gray1);
            canvas.drawText(coinstring, coinsRect.left+mwidth/50, coinsRect.centerY()+paint.getTextSize()/3, paint);

            paint.setTextSize(mheight/5);
            paint.setColor(plusDown?pink:gray4);
            canvas.drawRoundRect(plusRect, dp*5, dp*5, paint);
            // A plain rectangle over the left half squares off the rounded corners on the side
            // facing the coin box; the minus button mirrors this on its right half.
            canvas.drawRect(plusRect.left, plusRect.top, plusRect.right-plusRect.width()/2, plusRect.bottom, paint);
            paint.setColor(plusDown?white:gray3);
            canvas.drawText("+", plusRect.centerX()-paint.measureText("+")/2, plusRect.centerY()+paint.getTextSize()*9/30, paint);

            paint.setColor(minusDown?pink:gray4);
            canvas.drawRoundRect(minusRect, dp*5, dp*5, paint);
            canvas.drawRect(minusRect.left+minusRect.width()/2, minusRect.top, minusRect.right, minusRect.bottom, paint);
            paint.setColor(minusDown?white:gray3);
            canvas.drawText("-", minusRect.centerX()-paint.measureText("-")/2, minusRect.centerY()+paint.getTextSize()*9/30, paint);

            // The open keypad is drawn instead of the slots, the "Your Offer" title and the submit
            // button.
            if (coinsOpen) {
                paint.setColor(white);

                for (int i=0;i<10;i++) {
                    paint.setColor(numbersDown[i]?pink:white);
                    canvas.drawRoundRect(numbers[i], dp*5, dp*5, paint);
                    paint.setColor(gray1);
                    paint.setTextSize(numbers[i].width()/2);
                    canvas.drawText(String.valueOf(i), numbers[i].left+numbers[i].width()/2-paint.measureText(String.valueOf(i))/2, numbers[i].top+numbers[i].height()/2+paint.getTextSize()/3, paint);
                }

                paint.setColor(closeDown ? pink : white);
                canvas.drawRoundRect(closeRect, dp*5, dp*5, paint);

                paint.setColor(clearDown ? pink : white);
                canvas.drawRoundRect(clearRect, dp*5, dp*5, paint);

                paint.setColor(gray1);
                paint.setTextSize(clearRect.height()/2);
                canvas.drawText("Clear", clearRect.left+clearRect.width()/2-paint.measureText("CLEAR")/2, clearRect.top+clearRect.height()/2+paint.getTextSize()/3, paint);
                canvas.drawText("Close", closeRect.left+closeRect.width()/2-paint.measureText("CLOSE")/2, closeRect.top+closeRect.height()/2+paint.getTextSize()/3, paint);
            } else {
                paint.setTextSize(mheight/10);
                paint.setColor(white);
                canvas.drawText("Your Offer", paddingLeft, mheight/10, paint);
                for (int i = 0; i<4; i++) {
                    if (playersOffered[i]==null) {
                        // only the first empty slot can be filled next
                        boolean nextSlot=i==0||playersOffered[i-1]!=null;
                        Player.drawSmallAddCard(mcontext, canvas, (int) playersOfferedRects[i].width(), (int) playersOfferedRects[i].height(), (int) (paddingLeft + playersOfferedRects[i].width() * i), (int) (playersOfferedRects[i].top), true, nextSlot ? 255 : 100);
                        if (nextSlot) {
                            paint.setTextSize(playersOfferedRects[i].width()*2/3);
                            paint.setColor(addPlayerDown ? blue0 : white);
                            canvas.drawText("+", (int) (paddingLeft + playersOfferedRects[i].width() * i + playersOfferedRects[i].width()/2 - paint.measureText("+") / 2), playersOfferedRects[i].top+playersOfferedRects[i].height()/2+paint.getTextSize()/4, paint);
                        }
                    } else {
                        playersOffered[i].drawSmallCard(mcontext, canvas, true, (int) playersOfferedRects[i].width(), (int) playersOfferedRects[i].height(), (int) (playersOfferedRects[i].left), (int) (playersOfferedRects[i].top), true);
                    }
                }

                paint.setTextSize(mheight/5);
                paint.setColor(white);
                canvas.drawText("+", mwidth/2-paint.measureText("+")/2, mheight/2+paint.getTextSize()/3, paint);

                // A translucent black layer (alpha 150) dims the panel while submitted; the submit
                // bar is drawn after it so it stays bright.
                if (submitted) {
                    paint.setColor(black);
                    paint.setAlpha(150);
                    canvas.drawRoundRect(dp, dp, mwidth - dp, mheight - dp, dp*10, dp*10, paint);
                }
                paint.setColor(submitDown ? blue0 : white);
                canvas.drawRoundRect(submitRect, dp*5, dp*5, paint);

                // The fill width is submitCooldown/500 of the button, so it empties from right to
                // left as the countdown runs.
                if (submitCooldown>0){
                    path.reset();
                    path.addRoundRect(submitRect, dp*5, dp*5, Path.Direction.CW);
                    path.close();
                    canvas.save();
                    canvas.clipPath(path);

                    paint.setColor(blue0);
                    canvas.drawRect(submitRect.left, submitRect.top, submitRect.left+submitCooldown*submitRect.width()/500, submitRect.bottom, paint);

                    canvas.restore();
                }

                paint.setColor(submitDown ? white : gray1);
                paint.setTextSize(submitRect.height()/2);
                // The label follows submitted, and submitted is cleared when the countdown ends,
                // so the button then returns to "Submit Offer".
                if (submitted) {
                    canvas.drawText("Offer Submitted", submitRect.centerX() - paint.measureText("Offer Submitted") / 2, submitRect.centerY() + paint.getTextSize() / 3, paint);
                }
                else{
                    canvas.drawText("Submit Offer", submitRect.centerX() - paint.measureText("Submit Offer") / 2, submitRect.centerY() + paint.getTextSize() / 3, paint);
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            paddingLeft=mwidth/30;
            int internalWidth=mwidth-paddingLeft*2;
            // Four equal columns over the padded width from mheight/9 to mheight/3+mheight/10.
            // With mwidth 900 and mheight 600: each is 210 wide, spanning 66 to 260.
            for (int i=0;i<4;i++) {
                playersOfferedRects[i]=new RectF(paddingLeft+internalWidth*i/4, mheight/9, paddingLeft+internalWidth*(i+1)/4, mheight/3+mheight/10);
            }
            // The coin row covers 60–80% of the height: square minus and plus buttons of mheight/5
            // at the padded edges with the coin box between them. With mwidth 900 and mheight 600:
            // minus 60–180, box 180–720, plus 720–840.
            minusRect=new RectF(paddingLeft*2, mheight*6/10, paddingLeft*2+mheight*2/10, mheight*8/10);
            plusRect=new RectF(mwidth-paddingLeft*2-mheight*2/10, mheight*6/10, mwidth-paddingLeft*2, mheight*8/10);
            coinsRect=new RectF(paddingLeft*2+mheight*2/10, mheight*6/10, mwidth-paddingLeft*2-mheight*2/10, mheight*8/10);

            // The keypad fills the top 60% of the panel as three rows of numberslot height. With
            // mwidth 900 and mheight 600: numberslot = (360−120)/3 = 80 and each key is 720/5 =
            // 144 wide; the rows span 30–110, 140–220 and 250–330.
            int numberslot=(mheight*6/10-paddingLeft*4)/3;
            int numberBar=mwidth-paddingLeft*6;
            for (int i=0;i<5;i++) {
                numbers[i]=new RectF(paddingLeft*(i+1)+i*numberBar/5, paddingLeft, paddingLeft*(i+1)+(i+1)*numberBar/5, paddingLeft+numberslot);
                numbers[5+i]=new RectF(paddingLeft*(i+1)+i*numberBar/5, paddingLeft*2+numberslot, paddingLeft*(i+1)+(i+1)*numberBar/5, paddingLeft*2+numberslot*2);
            }
            // Close and Clear share the third keypad row, splitting the width in half with double
            // padding around each.
            closeRect=new RectF(paddingLeft*2, paddingLeft*3+numberslot*2, mwidth/2-paddingLeft*2, paddingLeft*3+numberslot*3);
            clearRect=new RectF(mwidth/2+paddingLeft*2, paddingLeft*3+numberslot*2, mwidth-paddingLeft*2, paddingLeft*3+numberslot*3);

            submitRect=new RectF(paddingLeft*2+mheight/10, mheight*8/10+paddingLeft, mwidth-paddingLeft*2-mheight/10, mheight-paddingLeft);
        }

        /**
         * Adds 5000 only if the result stays within ownedCoins. With 12,000 owned and 10,000
         * offered, 15,000 is refused with a toast and the amount stays 10,000.
         */
        private void priceUp() {
            if (coinsOffered>10000000) return;
            int newPrice=coinsOffered+5000;
            if (newPrice<=ownedCoins) {
                coinsOffered=newPrice;
                invalidate();
            } else {
                Toast.makeText(mcontext, "YOU DO NOT HAVE ENOUGH COINS", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * At or below 5000 the amount goes to 0 instead of below it, so 3000 becomes 0 and 8000
         * becomes 3000.
         */
        private void priceDown() {
            if (coinsOffered <= 5000) {
                coinsOffered = 0;
                return;
            }
            coinsOffered=coinsOffered - 5000;
            invalidate();
        }

        /**
         * Lowers the counter every 20 ms. When it reaches 0, submitted is cleared and the cleared
         * state is uploaded, so a submission lapses on its own after about ten seconds.
         */
        Runnable submitCooldownRunnable=new Runnable() {
            @Override
            public void run() {
                submitCooldown--;
                invalidate();

                if (submitCooldown>0) {
                    handler.postDelayed(this, 20);
                }else {
                    submitted=false;
                    FirebaseTrading.uploadTradeData(playersOfferedIds, coinsOffered, submitted, 0, false, chatWindowMessages.myMessages);
                }
            }
        };

        /**
         * Clears any countdown on this view's handler and the submitted flag, without uploading;
         * the popup uses it to reset both panels.
         */
        public void unSubmit() {
            submitted=false;
            submitCooldown=0;
            handler.removeCallbacksAndMessages(null);
            invalidate();
        }
    }

    /**
     * The confirmation dialog shown once both offers are submitted. It lists what each side gets,
     * counts down about ten seconds, and applies the trade when both confirmations equal 1.
     */
    public static class CompleteTradePopup extends BasicView {
        RectF rect=new RectF();
        int padding;
        TradeActivity activity;

        public boolean visible=false;
        public ArrayList<Player> theirOffers=new ArrayList<>(), myOffers = new ArrayList<>();
        public int theirCoins=0, myCoins=0;
        FrameLayout layout;
        public MyTradeOffer myTradeOffer;

        boolean yesDown, noDown;
        RectF yesRect=new RectF(), noRect=new RectF();

        boolean finished=false;
        Path path = new Path();

        TinyDB tinyDB;
        PlayerDatabase pd;

        /**
         * 1 means confirmed and 0 means not yet. hide resets both, and the yes button sets only
         * iveConfirmed.
         */
        public int iveConfirmed=0, theyveConfirmed=0;

        LinearLayout confettilayout;

        int gray3;
        int gray4;
        int gray5;

        public CompleteTradePopup(Context context, AttributeSet attrs) {
            super(context, attrs);
            gray1 = ContextCompat.getColor(mcontext, R.color.gray3);
            gray3 = ContextCompat.getColor(mcontext, R.color.gray1);
            gray4 = ContextCompat.getColor(mcontext, R.color.grayButton);
            gray5 = ContextCompat.getColor(mcontext, R.color.whiteNew);

            pd= MyApplication.get25PlayersDb();
            tinyDB=new TinyDB(mcontext);
        }

        public CompleteTradePopup(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchx = event.getX();
            float touchy = event.getY();
            if (iveConfirmed==1) return true;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (yesRect.contains(touchx,touchy)) {
                    yesDown = true;
                    invalidate();
                    return true;
                }
                else if (noRect.contains(touchx,touchy)) {
                    noDown=true;
                    invalidate();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (yesDown) {
                    if (yesRect.contains(touchx, touchy)) {
                        // Accepting uploads my unchanged offer with 1 in the fourth argument,
                        // where the no button sends -1.
                        iveConfirmed = 1;
                        FirebaseTrading.uploadTradeData(myTradeOffer.playersOfferedIds, myTradeOffer.coinsOffered, myTradeOffer.submitted, 1, false, myTradeOffer.chatWindowMessages.myMessages);
                        // The trade is applied here only if the partner confirmed first; otherwise
                        // finishTrade must be reached from elsewhere once theyveConfirmed becomes
                        // 1.
                        if (theyveConfirmed == 1) {
                            finishTrade();

                        }
                    }
                    yesDown = false;
                    invalidate();
                    return true;
                } else if (noDown) {
                    if (noRect.contains(touchx, touchy)) {
                        // Declining hides the popup, resetting both confirmations, and uploads
                        // submitted false with -1 in the confirm position.
                        hide();
                        FirebaseTrading.uploadTradeData(myTradeOffer.playersOfferedIds, myTradeOffer.coinsOffered, false, -1, false, myTradeOffer.chatWindowMessages.myMessages);
                    }
                    noDown = false;
                    invalidate();
                }
            }
            return true;
        }

        /**
         * Applies the swap to local TinyDB state, celebrates, records objectives, and after five
         * seconds opens PackContentsActivity with the received items and closes this screen.
         */
        public void finishTrade() {
            // The finished flag makes repeat calls do nothing, so items and coins are moved only
            // once.
            if (finished) return;
            handler.removeCallbacksAndMessages(null);
            finished=true;
            // Received players are added as new items and my offered players leave the transfer
            // list; coins move the same way, with theirCoins added and myCoins removed.
            for (Player p:theirOffers) tinyDB.addNewItem(p.id);
            tinyDB.addCoins(theirCoins);
            for (Player p:myOffers)tinyDB.removeFromTransferList(p.id);
            tinyDB.removeCoins(myCoins);

            // The new-items list is read into the Intent now, before the delayed clearNewItems
            // runs.
            Intent packContents=new Intent(activity, PackContentsActivity.class);
            packContents.putExtra("packContents", tinyDB.getNewItems());
            packContents.putExtra("firstOwner", false);
            // Posted on the View rather than on handler, so the removeCallbacksAndMessages above,
            // which stops the countdown, does not cancel this step.
            postDelayed(()->{
                tinyDB.clearNewItems();
                activity.startActivity(packContents);
                activity.finish();
            }, 5000);

            tinyDB.addTradeDone();

            // The confetti is set to run forever; it ends only when the activity finishes five
            // seconds later.
            CommonConfetti.rainingConfetti(confettilayout, new int[]{blue0, purple}).infinite();

            ArrayList<Integer> wishlist = tinyDB.getTradeWishlist();
            for (int i=0;i<theirOffers.size();i++) {
                if (wishlist.contains(theirOffers.get(i).id)) {
                    Objective.checkObjectives( "trade", "WISHLIST");
                    break;
                } else if (i==theirOffers.size()-1) {
                    Objective.checkObjectives( "trade", "TRADE");
                }
            }

        }

        /**
         * Takes a snapshot of both offers and coin amounts, shows the frame, and starts a 500-step
         * countdown.
         */
        public void show(TheirTradeOffer theirTradeOffer, MyTradeOffer myTradeOffer) {
            visible=true;
            // Both panels are unsubmitted first, so their own cooldowns stop and later edits are
            // not locked while the popup is open.
            theirTradeOffer.unSubmit();
            myTradeOffer.unSubmit();
            theirOffers.clear();
            myOffers.clear();
            // Only filled slots are copied, so the lists hold 0 to 4 players each, in slot order.
            for (int i=0;i<4;i++) {
                if (theirTradeOffer.playersOffered[i]!=null) {
                    theirOffers.add(theirTradeOffer.playersOffered[i]);
                }
                if (myTradeOffer.playersOffered[i]!=null) {
                    myOffers.add(myTradeOffer.playersOffered[i]);
                }
            }
            theirCoins=theirTradeOffer.coins;
            myCoins=myTradeOffer.coinsOffered;
            layout.setVisibility(View.VISIBLE);
            // 500 steps of roughly 20 ms, about ten seconds, for both sides to accept.
            expiresIn=500;
            handler.post(countDownRunnable);
        }

        /**
         * Resets both confirmations and stops the countdown, so a later show starts from a clean
         * state.
         */
        public void hide() {
            iveConfirmed=0;
            theyveConfirmed=0;
            layout.setVisibility(View.INVISIBLE);
            visible=false;
            handler.removeCallbacksAndMessages(null);
            expiresIn=0;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray0);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp*5, dp*5, paint);
            paint.setColor(gray2);
            canvas.drawRoundRect(dp, dp, mwidth - dp, mheight - dp, dp*5, dp*5, paint);

            paint.setColor(white);
            canvas.drawRoundRect(rect, dp*5, dp*5, paint);

            // The blue fill shrinks with expiresIn/500 of the title bar's width, showing the time
            // left to accept.
            if (expiresIn>0) {
                path.reset();
                path.addRoundRect(rect, dp * 5, dp * 5, Path.Direction.CW);
                path.close();
                canvas.save();
                canvas.clipPath(path);

                paint.setColor(blue0);
                canvas.drawRect(rect.left, rect.top, rect.left + expiresIn * rect.width() / 500, rect.bottom, paint);

                canvas.restore();
            }

            paint.setColor(gray1);
            paint.setTextSize(rect.height()/2);
            paint.setTextSize(mheight/14);
            canvas.drawText("Trade Offer", mwidth/2-paint.measureText("Trade Offer")/2, mheight/10, paint);

            paint.setColor(blue0);
            paint.setTextSize(mheight/20);
            canvas.drawText("You Get:", padding, mheight*2/10, paint);
            canvas.drawText("They Get:", padding, mheight*5/10, paint);

            Drawable coinSmall = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            int packWidth=mwidth*4/5/4;
            // Cards are centred as a group: each is mwidth/5 wide, so with mwidth 1000 and 3 cards
            // they start at 500 − 300 = 200.
            int startx=mwidth/2-theirOffers.size()*packWidth/2;
            for (int i=0;i<theirOffers.size();i++) {
                theirOffers.get(i).drawSmallCard(mcontext, canvas, true, packWidth, mheight*12/100, startx+i*packWidth, mheight*23/100, true);
            }

            paint.setColor(white);
            String coinstring = ListsAndArrays.coinString(theirCoins);
            int iconSize = mwidth/10;
            // Text and icon are centred together: the amount starts half of (text width + icon +
            // gap) left of centre, and the icon follows after the gap.
            int cx = mwidth / 2 - ((int) paint.measureText(coinstring)+iconSize+padding)/2;
            canvas.drawText(coinstring, cx, mheight*4/10, paint);
            coinSmall.setBounds(cx+padding+(int)paint.measureText(coinstring), (int) (mheight*4/10-paint.getTextSize()/3-iconSize/2), cx+padding+(int)paint.measureText(coinstring)+iconSize, (int) (mheight*4/10-paint.getTextSize()/3+iconSize/2));
            coinSmall.draw(canvas);

            startx=mwidth/2-myOffers.size()*packWidth/2;
            for (int i=0;i<myOffers.size();i++) {
                myOffers.get(i).drawSmallCard(mcontext, canvas, true, packWidth, mheight*12/100, startx+i*packWidth, mheight*53/100, true);
            }

            paint.setColor(white);
            coinstring = ListsAndArrays.coinString(myCoins);
            cx = mwidth / 2 - ((int) paint.measureText(coinstring)+iconSize+padding)/2;
            canvas.drawText(coinstring, cx, mheight*7/10, paint);
            coinSmall.setBounds(cx+padding+(int)paint.measureText(coinstring), (int) (mheight*7/10-paint.getTextSize()/3-iconSize/2), cx+padding+(int)paint.measureText(coinstring)+iconSize, (int) (mheight*7/10-paint.getTextSize()/3+iconSize/2));
            coinSmall.draw(canvas);

            paint.setColor(white);
            paint.setTextSize(mheight/19);
            if (iveConfirmed==1) {
                canvas.drawText("Trade Accepted", mwidth/2 - paint.measureText("Trade Accepted")/2, mheight*8/10, paint);
                paint.setTextSize(mheight/25);
                canvas.drawText("Waiting for Trade Partner...", mwidth/2 - paint.measureText("Waiting for Trade Partner...")/2, mheight*85/100, paint);
            } else {
                canvas.drawText("Accept Trade?", mwidth / 2 - paint.measureText("Accept Trade?") / 2, mheight * 8 / 10, paint);
                paint.setColor(yesDown ? blue0 : white);
                canvas.drawRoundRect(yesRect, dp * 5, dp * 5, paint);
                paint.setColor(noDown ? blue0 : white);
                canvas.drawRoundRect(noRect, dp * 5, dp * 5, paint);

                Drawable check = ContextCompat.getDrawable(mcontext, R.drawable.check_small), ex = ContextCompat.getDrawable(mcontext, R.drawable.ex_small);
                // The check and cross icons are a quarter of the button width, and the label plus
                // icon pair is centred in each button.
                int iconoffset=(int) (yesRect.width()/4);
                int yesleft=(int) (yesRect.centerX()-(iconoffset+padding/2+paint.measureText("YES"))/2);
                int noleft=(int) (noRect.centerX()-(iconoffset+padding/2+paint.measureText("NO"))/2);
                paint.setColor(yesDown ? white : gray1);
                canvas.drawText("Yes", yesleft, yesRect.centerY() + paint.getTextSize() / 3, paint);
                paint.setColor(noDown ? white : gray1);
                canvas.drawText("No", noleft, noRect.centerY() + paint.getTextSize() / 3, paint);

                check.setBounds((int)(yesleft+paint.measureText("Yes")+padding/2), (int) yesRect.centerY()-iconoffset/2, (int)(yesleft+paint.measureText("Yes")+padding/2+iconoffset), (int) yesRect.centerY()+iconoffset/2);
                ex.setBounds((int)(noleft+paint.measureText("No")+padding/2), (int) noRect.centerY()-iconoffset/2, (int)(noleft+paint.measureText("No")+padding/2+iconoffset), (int) noRect.centerY()+iconoffset/2);

                check.draw(canvas);
                ex.draw(canvas);
            }
        }

        /**
         * Remaining countdown steps; 0 means no countdown is running, and the bar is not drawn
         * then.
         */
        int expiresIn=0;

        Handler handler=new Handler();
        /**
         * Each run lowers the counter and re-posts after 20 ms. At 0 it shows the expiry toast,
         * resets confirmations through FirebaseTrading and hides the popup.
         */
        Runnable countDownRunnable=new Runnable() {
            @Override
            public void run() {
                if (expiresIn>0) {
                    expiresIn--;
                    handler.postDelayed(this, 20);
                } else {
                    Toast.makeText(mcontext, "Trade Offer Expired", Toast.LENGTH_SHORT).show();
                    FirebaseTrading.resetConfirms();
                    hide();
                }
                invalidate();
            }
        };

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            padding=mwidth/20;
            yesRect.set(padding, mheight*85/100, mwidth/2-padding, mheight*95/100);
            noRect.set(mwidth/2+padding, mheight*85/100, mwidth-padding, mheight*95/100);

            // The countdown bar lies behind the "Trade Offer" title, from mheight/14 above its
            // baseline at mheight/10 to mheight/42 below it. With mheight 840 it spans 24–104.
            rect.set(mwidth/8, mheight/10-mheight/14, mwidth*7/8, mheight/10+mheight/42);
        }
    }
}
