/*
 * Shows a ladder of XP reward levels next to a vertical progress bar. The activity reads the
 * stored XP, counts how many thresholds it has passed, and stacks one row view per threshold in a
 * scrolling list. The public static arrays are parallel tables indexed by level minus one: they
 * give each level's threshold and its pack, coin, player and point reward. Each row draws its
 * reward and then a progress bar, a claim button or a claimed label; tapping the button stores the
 * claim in TinyDB, grants the reward, and redraws the shared bar and header. The bar draws one
 * circle per level, fills down to the current XP, and reads claim state from TinyDB on every draw.
 */
package developers.nicotom.nt25.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.Toast;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.HeaderView;

public class XPRewardsActivity extends AppCompatActivity {

    /**
     * XP thresholds in ascending order; entry i must be reached to unlock level i+1. The level
     * search depends on the order, and the bar divides by the gap between neighbouring entries, so
     * two equal neighbours would divide by zero.
     */
    public static int[] xpLevels = new int[]{1000,2000,7000,15000,30000,50000,100000,150000,200000,250000,300000,
            350000,400000,450000,500000,550000,600000,650000,700000,750000,800000,850000,900000,950000,
                                        1000000,1050000,1100000,1150000,1200000,1250000,1300000,1350000,1400000,1450000,1500000,1550000,
                                        1600000,1650000,1700000,1750000,1800000,1850000,1900000,1950000,2000000};

    /**
     * Pack names, looked up in PackStoreActivity.Pack.packs when drawn; null means no pack. The
     * pack, coin, player and point tables each have one entry per threshold, and by their values
     * no level carries more than one kind of reward.
     */
    public static String[] xpPackRewards = new String[]{"GOLD PACK","GOLD PACK","JUMBO PREMIUM GOLD PACK","JUMBO PREMIUM GOLD PACK",null,"RARE PLAYERS PACK","RARE PLAYERS PACK","JUMBO RARE PLAYERS PACK","GUARANTEED BASE HERO PACK",
            null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,
                                                        null,null,null,null,null,null,null,null,null,
                                                        "ICON PACK","ICON PACK","ICON PACK","ICON PACK","ICON PACK"};
    /**
     * Coin amount per level, with 0 meaning none; formatted through ListsAndArrays.coinString and
     * credited with TinyDB.addCoins on claim.
     */
    public static int[] xpCoinRewards = new int[]{0,0,0,0,0,0,0,0,0,0,13500,17500,22500,27500,0,32500,37500,42500,47500,52500,
            62500,67500,72500,77500,82500,87500,92500,97500,102500,107500,112500,117500,122500,127500,132500,137500,142500,147500,152500,162500,
                                                    0,0,0,0,0
                                                    };
    /**
     * Player IDs resolved through the players database while the rows are built; 0 means no player
     * reward.
     */
    public static int[] xpPlayerRewards = new int[]{0,0,0,0,90451,0,0,0,0,90452,0,0,0,0,90371,0,0,0,
            0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
                                                    0,0,0,0,0,0,0,0,0
                                                    };
    /**
     * Point reward per level; every entry is 0, so no row draws or grants points.
     */
    public static int[] xpPointRewards = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
                                                    0,0,0,0,0,0,0,0,0
                                                    };

    /**
     * Shared with every row, which calls set() on it after a claim.
     */
    HeaderView header;

    LinearLayout linearLayout;
    ScrollView scrollView;
    TinyDB tinyDB;

    /**
     * Read once in onCreate; rows get a copy and do not re-read it.
     */
    int xp;
    /**
     * Number of thresholds reached, from 0 up to xpLevels.length.
     */
    int level;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xprewards);

        tinyDB = new TinyDB(this);
        header = findViewById(R.id.headerView);

        // level is the index of the first threshold not yet reached, or the count of levels when all are reached
        xp = tinyDB.getXP();
        // For example, with 5000 XP the loop stops at 7000 and sets level to 2. If no threshold
        // exceeds the XP, the loop never assigns, and the check below supplies the count.
        for(int i=0;i<xpLevels.length;i++){
            if(xp < xpLevels[i]){level = i; break;}
        }
        if(xp >= xpLevels[xpLevels.length-1]){
            level = xpLevels.length;
        }

        ActivityHeaderView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText("XP Rewards");
        headerTitle.text2 = "Level " + level;
        headerTitle.image = ContextCompat.getDrawable(this,R.drawable.xp_image);

        scrollView = findViewById(R.id.xp_rewards_scrollview);

        final PlayerDatabase db = MyApplication.get25PlayersDb();

        linearLayout = findViewById(R.id.xp_rewards_linear_layout);

        // Looked up before the rows are built because each row keeps a reference to it so it can
        // redraw the bar after a claim.
        xpBar = findViewById(R.id.xp_rewards_bar);

        for(int i=0;i<xpLevels.length;i++){
            XPRewardView xpRewardView = new XPRewardView(this);
            // The height of 0 has no effect, because XPRewardView.onMeasure ignores the height
            // spec and uses half the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
            params.bottomMargin = (int)(5*xpRewardView.dp);
            xpRewardView.setLayoutParams(params);

            // Stored 1-based; the row subtracts one to index xpLevels and to key the claim in
            // TinyDB.
            xpRewardView.level = i+1;
            xpRewardView.packReward = xpPackRewards[i];
            xpRewardView.coinReward = xpCoinRewards[i];
            xpRewardView.pointReward = xpPointRewards[i];
            if(xpPlayerRewards[i]!= 0){
                // The database row is wrapped in a Player so the view can draw its card and read
                // its id on claim.
                xpRewardView.playerReward = new Player(db.playerDao().findByID(xpPlayerRewards[i]));
                Player.setResources(xpRewardView);
            }
            xpRewardView.header = header;
            xpRewardView.xp = xp;
            xpRewardView.xpNeeded = xpLevels[i];
            xpRewardView.bar = xpBar;
            // Row i counts as reached once at least i+1 thresholds are passed. Only reached rows
            // look up a stored claim, so an unreached row always shows progress.
            if(level >= i+1){
                xpRewardView.setAchieved(true);
                if(tinyDB.claimedLevelReward(i)){
                    xpRewardView.setClaimed(true);
                }
            }
            linearLayout.addView(xpRewardView);
        }
    }

    XPBarView xpBar;

    /**
     * One reward row, always half as tall as it is wide. The activity sets its fields before
     * adding it, and achieved and claimed choose which of the three lower sections onDraw paints.
     */
    public static class XPRewardView extends BasicView{

        Drawable grid;
        boolean achieved;
        boolean claimed;
        int xpNeeded;
        int xp;
        String packReward;
        Player playerReward;
        int coinReward;
        int pointReward;
        TinyDB tinyDB;

        Drawable xpImage;
        Drawable coinImage,coinImageSmall;
        Drawable pointImage,pointImageSmall;
        int level;

        XPBarView bar;
        HeaderView header;


        public XPRewardView(Context context){
            super(context);
            initiliaze(context);
        }
        public XPRewardView(Context context, AttributeSet attrs){
            super(context,attrs);
            initiliaze(context);
        }

        /**
         * Loads every drawable once per row. The lattice is multiplied with gray1 and made partly
         * transparent so it tints the background.
         */
        void initiliaze(Context context){
            xpImage = ContextCompat.getDrawable(context,R.drawable.xp_image);
            coinImage = ContextCompat.getDrawable(context,R.drawable.coins_big);
            pointImage = ContextCompat.getDrawable(context,R.drawable.points_big);
            coinImageSmall = ContextCompat.getDrawable(context,R.drawable.coin_small);
            pointImageSmall = ContextCompat.getDrawable(context,R.drawable.points_small);
            grid = ContextCompat.getDrawable(mcontext,R.drawable.lattice);
            grid.setColorFilter(new PorterDuffColorFilter(gray1, PorterDuff.Mode.MULTIPLY));
            grid.setAlpha(200);

            tinyDB = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas){
            paint.setTypeface(font25);
            paint.setColor(gray2);
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);

            // Because the height is half the width, this square covers the right half; with mwidth
            // 1000 and mheight 500 it spans x 500 to 1000.
            grid.setBounds(mwidth-mheight,0,mwidth,mheight);
            grid.draw(canvas);

            // border
            paint.setColor(gray1);
            paint.setAlpha(180);
            // Four one-dp strips along the edges form the border.
            canvas.drawRect(0,0,mwidth,dp,paint);
            canvas.drawRect(0,0,dp,mheight,paint);
            canvas.drawRect(mwidth-dp,0,mwidth,mheight,paint);
            canvas.drawRect(0,mheight-dp,mwidth,mheight,paint);

            // Moves every text and image block down by a sixteenth of the height.
            int offset = mheight/16;

            paint.setColor(white);
            paint.setTextSize(mheight/8);
            canvas.drawText("Level " + level,mwidth*2/3-paint.measureText("Level " + level)/2,mheight/8+offset,paint);

            // Horizontal centre of the reward image column; all text is centred on two thirds of
            // the width instead.
            int xPos = mwidth*11/60;
            if(packReward!=null){
                PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(packReward);
                Drawable packDrawable = ContextCompat.getDrawable(mcontext,pack.drawable);
                // The pack spans 14/20 of the height, and its half-width is scaled by the
                // intrinsic aspect ratio so it is not stretched. For example, a 200x300 image in a
                // 500-high row gets half-width 200*14*500/(300*40)=116 against a height of 350.
                packDrawable.setBounds(xPos-packDrawable.getIntrinsicWidth()*14*mheight/(packDrawable.getIntrinsicHeight()*40),mheight*3/20+offset,
                        xPos+packDrawable.getIntrinsicWidth()*14*mheight/(packDrawable.getIntrinsicHeight()*40),mheight*17/20+offset);
                packDrawable.draw(canvas);

                paint.setColor(white);
                paint.setTextSize(mheight/10);
                canvas.drawText(packReward,mwidth*2/3-paint.measureText(packReward)/2,mheight*35/80+offset,paint);
            }
            if(coinReward!=0){
                Drawable coinImgDraw = coinImage;
                // A square whose side is 6/10 of the height, centred at xPos and at mid-height
                // plus the offset.
                coinImgDraw.setBounds(xPos-mheight*3/10,mheight/2-mheight*3/10+offset,xPos+mheight*3/10,mheight/2+mheight*3/10+offset);
                coinImgDraw.draw(canvas);

                paint.setColor(white);
                paint.setTextSize(mheight/10);
                String coins = ListsAndArrays.coinString(coinReward);
                // The width of the small icon plus the text, so the icon can sit on the left and
                // the text on the right with the pair centred at two thirds of the width.
                int imgWidth = (int)(mwidth/20 + paint.measureText(coins + "  "));
                // The icon's vertical centre is a third of the text size above the baseline, which
                // is roughly the middle of the digits.
                coinImageSmall.setBounds(mwidth*2/3-imgWidth/2,(int)(mheight*35/80-paint.getTextSize()/3 - mwidth/40+offset),
                        mwidth*2/3-imgWidth/2+mwidth/20,(int)(mheight*35/80-paint.getTextSize()/3 + mwidth/40+offset));
                coinImageSmall.draw(canvas);
                canvas.drawText(coins,mwidth*2/3+imgWidth/2-paint.measureText(coins),mheight*35/80+offset,paint);
            }
            if(pointReward!=0){
                // Same layout as the coin block, using the point images.
                Drawable coinImgDraw = pointImage;
                coinImgDraw.setBounds(xPos-mheight*3/10,mheight/2-mheight*3/10+offset,xPos+mheight*3/10,mheight/2+mheight*3/10+offset);
                coinImgDraw.draw(canvas);

                paint.setColor(white);
                paint.setTextSize(mheight/10);
                String points = ListsAndArrays.coinString(pointReward);
                int imgWidth = (int)(mwidth/20 + paint.measureText(points + "  "));
                pointImageSmall.setBounds(mwidth*2/3-imgWidth/2,(int)(mheight*35/80-paint.getTextSize()/3 - mwidth/40+offset),
                        mwidth*2/3-imgWidth/2+mwidth/20,(int)(mheight*35/80-paint.getTextSize()/3 + mwidth/40+offset));
                pointImageSmall.draw(canvas);
                canvas.drawText(points,mwidth*2/3+imgWidth/2-paint.measureText(points),mheight*35/80+offset,paint);
            }

            if(playerReward != null){
                // The card is 3/5 of the row height wide and 3/4 high, with its top at an eighth
                // of the height; it does not use the offset.
                int playerCardImgWidth = mheight*3/5;
                playerReward.drawBigCard(mcontext,canvas,true,playerCardImgWidth,mheight*3/4,xPos-playerCardImgWidth/2,mheight/8);

                canvas.drawText(playerReward.cardName,mwidth*2/3-paint.measureText(playerReward.cardName)/2,mheight*35/80+offset,paint);
            }

            paint.setColor(gray0);
            paint.setTextSize(mheight/10);
            // level is 1-based here, so xpLevels[level-1] is the same value as xpNeeded.
            int imgWidth = (int)(mwidth/20 + paint.measureText(xpLevels[level-1] + " Needed  "));
            xpImage.setBounds(mwidth*2/3-imgWidth/2,mheight/8+mheight/12-mwidth/40+offset,
                    mwidth*2/3-imgWidth/2+mwidth/20,mheight/8+mheight/12+mwidth/40+offset);
            xpImage.draw(canvas);

            // Measuring without the trailing spaces puts the visible text's right edge exactly at
            // the right edge of the icon-and-text pair.
            canvas.drawText(xpLevels[level-1] + " Needed  ",mwidth*2/3+imgWidth/2-paint.measureText(xpLevels[level-1] + " Needed"),mheight/8+mheight/12+paint.getTextSize()*9/30+offset,paint);

            if(claimed){
                paint.setColor(white);
                paint.setTextSize(mheight/8);
                canvas.drawText("Reward Claimed",mwidth*2/3-paint.measureText("Reward Claimed")/2,mheight*14/20+paint.getTextSize()/3+offset,paint);

            }else if(achieved){
                paint.setColor(down?blue0:gray1);
                // This rectangle must stay identical to the hit test in onTouchEvent. It turns
                // blue0 while a press is held.
                canvas.drawRect(mwidth*14/30,mheight*11/20+offset,mwidth*26/30,mheight*17/20+offset,paint);

                paint.setColor(white);
                paint.setTextSize(mheight/8);
                canvas.drawText("Claim Reward",mwidth*2/3-paint.measureText("Claim Reward")/2,mheight*14/20+paint.getTextSize()/3+offset,paint);
            }else{
                // progress toward this level
                paint.setColor(gray0);
                // The empty track is 12/30 of the width long.
                canvas.drawRect(mwidth*14/30,mheight*115/200+offset,mwidth*26/30,mheight*125/200+offset,paint);

                paint.setColor(blue0);
                // The product is done in long because 12*xp*mwidth can exceed the int range when
                // XP is large. Example: xp 500, xpNeeded 1000, mwidth 1080 gives
                // 12*500*1080/30000=216, half of the 432-wide track. An unreached row always has
                // xp below xpNeeded, so the fill stays inside the track.
                canvas.drawRect(mwidth*14/30,mheight*115/200+offset,mwidth*14/30+(int)(12L*xp*mwidth/(30L*xpNeeded)),mheight*125/200+offset,paint);

                paint.setColor(gray0);
                paint.setTextSize(mheight/10);
                imgWidth = (int)(mwidth/20 + paint.measureText(xp + "/" + xpNeeded + "  "));
                xpImage.setBounds(mwidth*2/3-imgWidth/2,(int)(mheight*16/20-paint.getTextSize()/3 - mwidth/40+offset),
                        mwidth*2/3-imgWidth/2+mwidth/20,(int)(mheight*16/20-paint.getTextSize()/3 + mwidth/40+offset));
                xpImage.draw(canvas);

                canvas.drawText(xp + "/" + xpNeeded + "  ",mwidth*2/3+imgWidth/2-paint.measureText(xp + "/" + xpNeeded),mheight*16/20+offset,paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false on the down event means the row receives no further events of that
            // gesture.
            if(!achieved || claimed) return false;
            float x = event.getX();
            float y = event.getY();

            // A press starts only inside the claim button rectangle; a touch outside it falls
            // through to return false.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                int offset = mheight/16;
                if (x >= mwidth * 14 / 30 && x <= mwidth * 26 / 30 && y >= mheight * 11 / 20+offset &&
                        y <= mheight * 17 / 20+offset) {
                    down = true;
                    invalidate();
                    return true;
                }
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                // A cancel, for example when the scroll view takes over a drag, clears the pressed
                // look without claiming.
                if(down){
                    down = false;
                    invalidate();
                }
                return true;
            }else if(event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    claimed = true;
                    // Stored by 0-based index, which is the same key the activity and the bar read
                    // back.
                    tinyDB.claimLevelReward(level-1);
                    // At most one of coins, pack or points is credited, checked in that order; a
                    // player reward is handled below.
                    if(coinReward!=0) tinyDB.addCoins(coinReward);
                    else if(packReward!=null) tinyDB.putPack(packReward);
                    else if(pointReward!=0) tinyDB.addPoints(pointReward);

                    // The bar reads claims from TinyDB on each draw, so redrawing turns this
                    // level's circle into a check.
                    bar.invalidate();

                    // Fades to the same alpha that setClaimed uses, so a claimed row looks the
                    // same after the screen is reopened.
                    animate().alpha(0.65f).setDuration(200);

                    // The toast checks the pack before the coins, unlike the crediting above. By
                    // the tables no level has both, so the same reward is named.
                    if(packReward!=null) Toast.showToast("Reward Claimed",packReward + " Added to your Inventory","gold_pack",mcontext);
                    else if(coinReward!=0) Toast.showToast("Reward Claimed",coinReward + " Coins added","coin_small",mcontext);
                    else if(pointReward!=0) Toast.showToast("Reward Claimed", pointReward + "NTPoints added","points_small",mcontext);
                    // A player reward is added as a new item and the activity is closed; the lines
                    // after this still run on this row.
                    if(playerReward!=null){
                        tinyDB.addNewItem(playerReward.id);
                        ((Activity)mcontext).finish();
                    }

                    header.set();
                    invalidate();
                    return true;
                }
            }else{
                // Other actions, such as moves, are consumed so the gesture stays with this row.
                return true;
            }
            // Reached for a down event outside the button or an up event without a prior press.
            return false;
        }

        /**
         * Called when the rows are built from stored claims; 0.65 matches the fade that plays
         * after a live claim.
         */
        public void setClaimed(boolean claimed){
            this.claimed = claimed;
            if(claimed) setAlpha(0.65f);
            else setAlpha(1.0f);
        }
        public void setAchieved(boolean achieved){this.achieved = achieved;}

        /**
         * The height is always half the width, for example 1080 wide gives 540 high, whatever the
         * parent offers.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = mwidth/2;

            setMeasuredDimension(widthMeasureSpec,MeasureSpec.makeMeasureSpec(mheight,MeasureSpec.EXACTLY));
        }
    }

    /**
     * A vertical track with one numbered circle per level, spaced evenly along the view's height,
     * filled to the current XP.
     */
    public static class XPBarView extends BasicView{

        Drawable xpImage;
        Drawable checkImg;
        int xpNeeded;
        int xp;
        int level;
        TinyDB tinyDB;

        public XPBarView(Context context){
            super(context);
        }
        /**
         * This constructor, the one used by layout inflation, loads the drawables and computes XP
         * and level with the same search as the activity.
         */
        public XPBarView(Context context, AttributeSet attrs){
            super(context,attrs);

            xpImage = ContextCompat.getDrawable(context,R.drawable.xp_image);
            checkImg = ContextCompat.getDrawable(mcontext,R.drawable.check_small);

            tinyDB = new TinyDB(context);
            xp = tinyDB.getXP();
            for(int i=0;i<xpLevels.length;i++){
                if(xp < xpLevels[i]){level = i; break;}
            }
            if(xp >= xpLevels[xpLevels.length-1]){
                level = xpLevels.length;
            }
        }

        @Override
        protected void onDraw(Canvas canvas){
            paint.setTypeface(font25);

            // vertical space per level
            int yPos = mheight/xpLevels.length;

            paint.setColor(gray1);
            // The track is a tenth of the width wide, centred horizontally.
            canvas.drawRect(mwidth/2-mwidth/40,0,mwidth/2+mwidth/40,mheight,paint);

            paint.setColor(blue0);
            if(level == 0){
                // Below the first threshold the fill grows from the top and reaches yPos/2, the
                // centre of the first circle, at xpLevels[0].
                canvas.drawRect(mwidth/2-mwidth/40,0,mwidth/2+mwidth/40,xp*yPos/(2*xpLevels[0]),paint);
            }else if(level < xpLevels.length){
                // Fills to the centre of the last reached circle plus the fraction of the gap to
                // the next threshold. Example: xp 4500 gives level 2, so 4500-2000 over 7000-2000
                // adds half a slot, and the fill ends halfway between circles 2 and 3.
                canvas.drawRect(mwidth/2-mwidth/40,0,mwidth/2+mwidth/40,yPos/2+(level-1)*yPos + (xp-xpLevels[level-1])*yPos/(xpLevels[level]-xpLevels[level-1]),paint);
            }else{
                // With every level reached, the fill stops at the centre of the last circle.
                canvas.drawRect(mwidth/2-mwidth/40,0,mwidth/2+mwidth/40,yPos/2+(level-1)*yPos,paint);
            }

            // Digits are half the width tall; circles have a radius of a third of the width.
            paint.setTextSize(mwidth/2);
            for(int i=0;i<xpLevels.length;i++){
                if(level > i){
                    // TinyDB is queried for each reached level on every draw, which is what lets a
                    // claim show up after invalidate.
                    if(tinyDB.claimedLevelReward(i)){
                        // The check square reaches 28/60 of the width either side of the centre,
                        // slightly wider than the circle.
                        checkImg.setBounds(mwidth/2-mwidth*28/60,yPos/2+i*yPos-mwidth*28/60,mwidth/2+mwidth*28/60,yPos/2+i*yPos+mwidth*28/60);
                        checkImg.draw(canvas);
                    }else {
                        paint.setColor(blue0);
                        canvas.drawCircle(mwidth / 2, yPos / 2 + i *yPos, mwidth / 3, paint);

                        paint.setColor(white);
                        canvas.drawText(String.valueOf(i + 1),mwidth/2-paint.measureText(String.valueOf(i+1))/2,yPos/2+i*yPos+paint.getTextSize()/3,paint);
                    }
                }else{
                    paint.setColor(gray1);
                    canvas.drawCircle(mwidth/2,yPos/2+i*yPos,mwidth/3,paint);

                    paint.setColor(gray0);
                    canvas.drawText(String.valueOf(i+1),mwidth/2-paint.measureText(String.valueOf(i+1))/2,yPos/2+i*yPos+paint.getTextSize()/3,paint);
                }
            }

            // Side length of the XP marker, two thirds of the width.
            int xPos = mwidth*20/30;

            // The marker is centred on the end of the fill using the same formulas as the fill.
            // When every level is reached, neither branch sets new bounds.
            if(level == 0){
                xpImage.setBounds(mwidth/2-xPos/2,xp*yPos/(2*xpLevels[0])-xPos/2,mwidth/2+xPos/2,xp*yPos/(2*xpLevels[0])+xPos/2);
            }else if(level < xpLevels.length){
                xpImage.setBounds(mwidth/2-xPos/2,yPos/2+(level-1)*yPos + (xp-xpLevels[level-1])*yPos/(xpLevels[level]-xpLevels[level-1]) - xPos/2,
                        mwidth/2+xPos/2,yPos/2+(level-1)*yPos + (xp-xpLevels[level-1])*yPos/(xpLevels[level]-xpLevels[level-1]) + xPos/2);
            }
            xpImage.draw(canvas);
        }

        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            // Unlike a reward row, the bar takes both its width and height from the parent's
            // specs.
            mheight = MeasureSpec.getSize(heightMeasureSpec);

            setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
        }

    }
}
