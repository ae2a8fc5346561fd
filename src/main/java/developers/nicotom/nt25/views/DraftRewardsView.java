/*
 * Shows the end-of-draft result screen as a card on a dimmed background. setValues takes the
 * finished squad and picks a round from its rating plus chemistry. It then draws a random pack
 * reward for that round, computes coin bonuses, saves coins and packs through TinyDB and starts a
 * 2.5-second animation. onMeasure sizes the card and the two button rectangles for a landscape or
 * portrait layout, and onDraw reveals sections in steps as animValue rises. onTouchEvent tracks
 * presses on the Main Menu and Draft Again areas, may show an interstitial ad, then finishes the
 * activity, so onMeasure must have run before any touch because it builds the hit rectangles.
 */
package developers.nicotom.nt25.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.Toast;
import developers.nicotom.nt25.activities.DraftFormationActivity;
import developers.nicotom.nt25.activities.PackStoreActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.squadviews.DraftSquadView;
import developers.nicotom.nt25.squadviews.SquadView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Full-screen overlay drawn by hand on a Canvas; every position is a fraction of the card size w
 * and h, so the layout scales to any screen.
 */
public class DraftRewardsView extends BasicView {

    /**
     * Indexed first by round (0 to 4), then by option; each option starts with a pack key and a
     * count as strings. setValues takes one option at random from the row of the reached round. It
     * looks up element 0 in PackStoreActivity.Pack.packs and parses element 1 with
     * Integer.parseInt, so that element must stay a plain integer string.
     */
    public static String[][][] rewards ={
            {//ROUND 0
                    {"GOLD PACK","1","110"},
                    {"PREMIUM GOLD PACK","1","120"}
            },{//ROUND 1
                    {"PREMIUM GOLD PACK","1","150"},
                    {"JUMBO PREMIUM GOLD PACK","1","160"}
            },{//ROUND 2
                    {"GUARANTEED INFORM PACK","1","220"},
                    {"PREMIUM GOLD PACK","2","250"}
            },{//ROUND 3
                    {"GUARANTEED INFORM PACK","1","300"},
                    {"RARE PLAYERS PACK","1","300"},
                    {"JUMBO PREMIUM GOLD PACK","1","350"}
            },{//ROUND 4
                    {"GUARANTEED INFORM PACK","1","400"},
                    {"RARE PLAYERS PACK","1","350"},
                    {"RARE PLAYERS PACK","1","400"}
    }};

    /**
     * Runs animValue from 0 to 125 over 2500 ms with a linear interpolator, so one unit passes
     * every 20 ms.
     */
    ValueAnimator anim;
    /**
     * Reveal progress read by onDraw. Sections appear at 5, 25, 45, 65, 85, 105 and 125, that is
     * at 100 ms, then every 400 ms, with the buttons only at the final value.
     */
    int animValue;
    /**
     * Pressed states of the Main Menu (down1) and Draft Again (down2) areas; onDraw tints the
     * matching button blue0 while its flag is set.
     */
    boolean down1 = false, down2 = false;
    /**
     * Squad passed to setValues; onTouchEvent later casts it to DraftSquadView to read its retro
     * flag.
     */
    SquadView squad;

    /**
     * Two triangles for the portrait Main Menu button. backPath2 is backPath1 shifted right by
     * backSize/8 and drawn over it in the background colour, so only a thin white chevron stays
     * visible.
     */
    Path backPath1 = new Path(), backPath2 = new Path();
    /**
     * Hit areas for the two buttons, rebuilt on every onMeasure and also used as draw bounds in
     * portrait.
     */
    RectF mainMenuRect, draftAgainRect;

    /**
     * Card origin and size in pixels, derived in onMeasure from the view size and a fixed aspect
     * ratio.
     */
    int left, top, w, h, padding;
    /**
     * Coin amounts and pack count computed once in setValues. round runs from 0 (first-round loss)
     * to 4 (draft win) and picks both the header text and the rewards row.
     */
    int topPlayerCoin, leagueCoin, clubCoin, nationCoin, totalReward, round, packNumber;
    PackStoreActivity.Pack pack;

    /**
     * Layout choice read from TinyDB in the two-argument constructor; onMeasure and onDraw branch
     * on it instead of on the view's real proportions.
     */
    boolean landscape = true;
    public boolean newChem = false;

    int blue, green, gray, gray1, gray3, white, black, pink;
    TinyDB tinyDB;

    public DraftRewardsView(Context context){
        super(context);
    }

    /**
     * Colours, font, anti-aliasing and the TinyDB store are set up only in this constructor, which
     * is the one Android uses when inflating from XML.
     */
    public DraftRewardsView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        mcontext = context;
        paint.setTypeface(font25_medium);
        paint.setAntiAlias(true);
        blue = ContextCompat.getColor(mcontext, R.color.summary3);
        green = ContextCompat.getColor(mcontext, R.color.green4);
        gray = ContextCompat.getColor(mcontext, R.color.grayButton);
        gray1 = ContextCompat.getColor(mcontext, R.color.summary1);
        gray3 = ContextCompat.getColor(mcontext, R.color.summary2);
        white = ContextCompat.getColor(mcontext,R.color.white);
        black = ContextCompat.getColor(mcontext, R.color.black);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);

        tinyDB = new TinyDB(mcontext);
        // Read once, so a change to the saved orientation preference shows only when the view is
        // recreated.
        landscape = tinyDB.getSquadLandscape();
    }

    @Override
    protected void onDraw(Canvas canvas){
        // Black at alpha 180 dims whatever lies under the whole view before the card is drawn.
        paint.setColor(black); paint.setAlpha(180);
        canvas.drawRect(0, 0, mwidth, mheight, paint);

        // Landscape coordinates are written as fractions of 2980 by 1214, twice the 1490:607 ratio
        // that onMeasure keeps, so w*1490/2980 is the card's horizontal middle.
        if(landscape) {
            paint.setColor(gray0);
            canvas.drawRect(left, top, left + w, top + h, paint);

            paint.setColor(gray2);
            // Header band covers the top 340/1214 of the card; the black body fills the rest,
            // inset by dp to leave a gray0 border.
            canvas.drawRect(left + dp, top + dp, left + w - dp, top + h * 340 / 1214, paint);

            paint.setColor(black);
            canvas.drawRect(left + dp, top + h * 340 / 1214 + dp, left + w - dp, top + h - dp, paint);

            paint.setColor(gray1);
            // Two lighter stripes behind the Leagues and Nations rows, so the four bonus rows
            // alternate in shade.
            canvas.drawRect(left + w * 50 / 2980, top + h * 457 / 1214, left + w * 1440 / 2980, top + h * 597 / 1214, paint);
            canvas.drawRect(left + w * 50 / 2980, top + h * 737 / 1214, left + w * 1440 / 2980, top + h * 877 / 1214, paint);

            // Header appears first, at animValue 5. It shows the round text with its first word in
            // blue and the rest in white, followed by a ball image matching the round.
            if (animValue >= 5) {
                paint.setColor(blue);
                paint.setTextSize(h / 9);

                Drawable draftBall = null;
                if (round == 0) {
                    // Text plus ball (h*272/1214 wide) form one group centred near x =
                    // w*1460/2980. The start is that centre minus half of the text width plus ball
                    // width, and the white part starts after the measured width of the blue word.
                    canvas.drawText("1st", left + w * 1460 / 2980 - (paint.measureText("1st Round Loss") + h * 272 / 1214) / 2, top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    paint.setColor(white);
                    canvas.drawText("Round Loss", left + w * 1460 / 2980 - (paint.measureText("1st Round Loss") + h * 272 / 1214) / 2 + paint.measureText("1st "), top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_zero);
                    // Ball is a square of side h*272/1214 centred vertically on the header line
                    // (170/1214 of h), horizontally half the text width to the right of
                    // w*1520/2980.
                    draftBall.setBounds((int) (left + w * 1520 / 2980 - h * 272 / 2428 + paint.measureText("1st Round Loss") / 2), top + h * 170 / 1214 - h * 136 / 1214, (int) (left + w * 1520 / 2980 + h * 272 / 2428 + paint.measureText("1st Round Loss") / 2), top + h * 170 / 1214 + h * 136 / 1214);
                } else if (round == 1) {
                    canvas.drawText("1st ", left + w * 1460 / 2980 - (paint.measureText("1st Round Win") + h * 272 / 1214) / 2, top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    paint.setColor(white);
                    canvas.drawText("Round Win", left + w * 1460 / 2980 - (paint.measureText("1st Round Win") + h * 272 / 1214) / 2 + paint.measureText("1st "), top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_one);
                    draftBall.setBounds((int) (left + w * 1520 / 2980 - h * 272 / 2428 + paint.measureText("1st Round Win") / 2), top + h * 170 / 1214 - h * 136 / 1214, (int) (left + w * 1520 / 2980 + h * 272 / 2428 + paint.measureText("1st Round Win") / 2), top + h * 170 / 1214 + h * 136 / 1214);
                } else if (round == 2) {
                    canvas.drawText("2nd ", left + w * 1460 / 2980 - (paint.measureText("2nd Round Win") + h * 272 / 1214) / 2, top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    paint.setColor(white);
                    canvas.drawText("Round Win", left + w * 1460 / 2980 - (paint.measureText("2nd Round Win") + h * 272 / 1214) / 2 + paint.measureText("2nd "), top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_two);
                    draftBall.setBounds((int) (left + w * 1520 / 2980 - h * 272 / 2428 + paint.measureText("2nd Round Win") / 2), top + h * 170 / 1214 - h * 136 / 1214, (int) (left + w * 1520 / 2980 + h * 272 / 2428 + paint.measureText("2nd Round Win") / 2), top + h * 170 / 1214 + h * 136 / 1214);

                } else if (round == 3) {
                    canvas.drawText("3rd ", left + w * 1460 / 2980 - (paint.measureText("3rd Round Win") + h * 272 / 1214) / 2, top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    paint.setColor(white);
                    canvas.drawText("Round Win", left + w * 1460 / 2980 - (paint.measureText("3rd Round Win") + h * 272 / 1214) / 2 + paint.measureText("3rd "), top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_three);
                    draftBall.setBounds((int) (left + w * 1520 / 2980 - h * 272 / 2428 + paint.measureText("3rd Round Win") / 2), top + h * 170 / 1214 - h * 136 / 1214, (int) (left + w * 1520 / 2980 + h * 272 / 2428 + paint.measureText("3rd Round Win") / 2), top + h * 170 / 1214 + h * 136 / 1214);

                } else {
                    // Any round not 0 to 3 lands here; setValues only yields 4, shown as "Draft
                    // Win" entirely in blue with no white suffix.
                    canvas.drawText("Draft Win", left + w * 1460 / 2980 - (paint.measureText("Draft Win") + h * 272 / 1214) / 2, top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_four);
                    draftBall.setBounds((int) (left + w * 1520 / 2980 - h * 272 / 2428 + paint.measureText("Draft Win") / 2), top + h * 170 / 1214 - h * 136 / 1214, (int) (left + w * 1520 / 2980 + h * 272 / 2428 + paint.measureText("Draft Win") / 2), top + h * 170 / 1214 + h * 136 / 1214);
                }
                // Every branch above assigns draftBall, so it is non-null here.
                draftBall.draw(canvas);
            }

            paint.setColor(white);
            paint.setTextSize(h / 15);

            // One coin drawable is reused for every row; setBounds is called before each draw
            // because the same bounds object is shared.
            Drawable coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);

            // Leagues row at animValue 25. The label is left-aligned, the coin is a square of side
            // h*60/1214 ending at w*1420/2980, and the amount is right-aligned to end w*20/2980
            // before the coin.
            if (animValue >= 25) {
                canvas.drawText("Leagues", left + w * 70 / 2980, top + h * 557 / 1214, paint);
                coin.setBounds(left + w * 1420 / 2980 - h * 60 / 1214, top + h * 500 / 1214, left + w * 1420 / 2980, top + h * 560 / 1214);
                coin.draw(canvas);
                // Right alignment: subtracting the measured text width from the end x makes
                // amounts of any length end at the same spot.
                canvas.drawText(ListsAndArrays.coinString(leagueCoin), left + w * 1400 / 2980 - h * 60 / 1214 - paint.measureText(ListsAndArrays.coinString(leagueCoin)), top + h * 557 / 1214, paint);
            }

            // The rows below repeat the Leagues layout, each 140/1214 of h lower and revealed 20
            // units (400 ms) later.
            if (animValue >= 45) {
                canvas.drawText("Clubs", left + w * 70 / 2980, top + h * 697 / 1214, paint);
                coin.setBounds(left + w * 1420 / 2980 - h * 60 / 1214, top + h * 640 / 1214, left + w * 1420 / 2980, top + h * 700 / 1214);
                coin.draw(canvas);
                canvas.drawText(ListsAndArrays.coinString(clubCoin), left + w * 1400 / 2980 - h * 60 / 1214 - paint.measureText(ListsAndArrays.coinString(clubCoin)), top + h * 697 / 1214, paint);
            }

            if (animValue >= 65) {
                canvas.drawText("Nations", left + w * 70 / 2980, top + h * 837 / 1214, paint);
                coin.setBounds(left + w * 1420 / 2980 - h * 60 / 1214, top + h * 780 / 1214, left + w * 1420 / 2980, top + h * 840 / 1214);
                coin.draw(canvas);
                canvas.drawText(ListsAndArrays.coinString(nationCoin), left + w * 1400 / 2980 - h * 60 / 1214 - paint.measureText(ListsAndArrays.coinString(nationCoin)), top + h * 837 / 1214, paint);
            }

            if (animValue >= 85) {
                canvas.drawText("Top Player", left + w * 70 / 2980, top + h * 977 / 1214, paint);
                coin.setBounds(left + w * 1420 / 2980 - h * 60 / 1214, top + h * 920 / 1214, left + w * 1420 / 2980, top + h * 980 / 1214);
                coin.draw(canvas);
                canvas.drawText(ListsAndArrays.coinString(topPlayerCoin), left + w * 1400 / 2980 - h * 60 / 1214 - paint.measureText(ListsAndArrays.coinString(topPlayerCoin)), top + h * 977 / 1214, paint);
            }

            // Coin column centred at 5/8 of the card width, showing a big coin image above a green
            // box holding the total.
            if (animValue >= 105) {
                paint.setColor(white);
                paint.setTextSize(h / 16);
                canvas.drawText("Coin Reward", left + w * 5 / 8 - paint.measureText("Coin Reward") / 2, top + h * 457 / 1214, paint);

                paint.setColor(green);
                canvas.drawRoundRect(left + w * 1540 / 2980, top + h * 947 / 1214, left + w * 3 / 4 - w * 50 / 2980, top + h * 1087 / 1214, dp * 5, dp * 5, paint);
                paint.setTextSize(h / 14);
                paint.setColor(white);
                // bottomWidth is the total's text width plus a gap of w*40/2980 plus a coin of
                // h*80/1214. Centring this sum at 5/8 keeps text and coin together as one centred
                // group.
                int bottomWidth = (int) (paint.measureText(ListsAndArrays.coinString(totalReward)) + h * 80 / 1214 + w * 40 / 2980);

                canvas.drawText(ListsAndArrays.coinString(totalReward), left + w * 5 / 8 - bottomWidth / 2, top + h * 1017 / 1214 + paint.getTextSize() / 3, paint);
                coin.setBounds((int) (left + w * 5 / 8 - bottomWidth / 2 + paint.measureText(ListsAndArrays.coinString(totalReward)) + w * 40 / 2980), top + h * 980 / 1214, (int) (left + w * 5 / 8 - bottomWidth / 2 + paint.measureText(ListsAndArrays.coinString(totalReward)) + w * 40 / 2980 + h * 80 / 1214), top + h * 1060 / 1214);
                coin.draw(canvas);

                Drawable bigCoin = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                // Big coin is a square of side w/8 centred at (5/8 w, 697/1214 h).
                bigCoin.setBounds(left + w * 5 / 8 - w / 16, top + h * 697 / 1214 - w / 16, left + w * 5 / 8 + w / 16, top + h * 697 / 1214 + w / 16);
                bigCoin.draw(canvas);
            }

            // At 125, the end of the animation, the pack column at 7/8 appears along with the Main
            // Menu and Draft Again labels in the header.
            if (animValue >= 125) {
                paint.setColor(white);
                paint.setTextSize(h / 16);
                canvas.drawText("Pack Reward", left + w * 7 / 8 - paint.measureText("Pack Reward") / 2, top + h * 457 / 1214, paint);
                paint.setColor(green);

                canvas.drawRoundRect(left + w * 3 / 4 + w * 50 / 2980, top + h * 947 / 1214, left + w - w * 50 / 2980, top + h * 1087 / 1214, dp * 5, dp * 5, paint);
                paint.setColor(white);

                paint.setTextSize(h / 20);
                // setFontSize is handed the box's inner width w/4 - w*100/2980 as the limit for
                // the pack text.
                ListsAndArrays.setFontSize(paint, pack.name + " x " + packNumber, h / 20, w / 4 - w * 100 / 2980);
                canvas.drawText(pack.name + " X " + packNumber, left + w * 7 / 8 - paint.measureText(pack.name + " X " + packNumber) / 2, top + h * 1017 / 1214 + paint.getTextSize() / 3, paint);

                Drawable packResource = ContextCompat.getDrawable(mcontext, pack.drawable);
                // Pack image is w/12 wide and keeps its aspect ratio: half-height =
                // intrinsicHeight*w/(intrinsicWidth*24). For example, a 200x300 image with w =
                // 2400 gets half-width 100 and half-height 300*2400/4800 = 150.
                packResource.setBounds(left + w * 7 / 8 - w / 24, top + h * 697 / 1214 - packResource.getIntrinsicHeight() * w / (packResource.getIntrinsicWidth() * 24), left + w * 7 / 8 + w / 24, top + h * 697 / 1214 + packResource.getIntrinsicHeight() * w / (packResource.getIntrinsicWidth() * 24));
                packResource.draw(canvas);


                // Pressed state from onTouchEvent turns both the label and its arrow icon blue0.
                paint.setColor(down1 ? blue0 : white);
                paint.setTextSize(h / 15);
                canvas.drawText(" Main Menu", left + w * 250 / 2980 + h / 15, top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                Drawable backArrow = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
                // MULTIPLY tints the arrow icon with the label colour so the two match.
                backArrow.setColorFilter(new PorterDuffColorFilter(down1 ? blue0 : white, PorterDuff.Mode.MULTIPLY));
                backArrow.setBounds(left + w * 250 / 2980, top + h * 170 / 1214 - h / 30, left + w * 250 / 2980 + h / 15, top + h * 170 / 1214 + h / 30);
                backArrow.draw(canvas);

                paint.setColor(down2 ? blue0 : white);
                // Label is right-aligned so it ends one icon width (h/15) before w*2730/2980,
                // where the replace icon sits.
                canvas.drawText("Draft Again", left + w * 2730 / 2980 - paint.measureText(" Draft Again") - h / 15, top + h * 170 / 1214 + paint.getTextSize() / 3, paint);
                Drawable replace = ContextCompat.getDrawable(mcontext, R.drawable.replace);
                replace.setColorFilter(new PorterDuffColorFilter(down2 ? blue0 : white, PorterDuff.Mode.MULTIPLY));
                replace.setBounds(left + w * 2730 / 2980 - h / 15, top + h * 170 / 1214 - h / 30, left + w * 2730 / 2980, top + h * 170 / 1214 + h / 30);
                replace.draw(canvas);


            }

        } else{

            // Portrait coordinates are fractions of 1490 by 2258, the same ratio onMeasure keeps;
            // the header band is the top 250/2258.
            paint.setColor(gray0);
            canvas.drawRect(left, top, left + w, top + h, paint);

            paint.setColor(black);
            canvas.drawRect(left+dp, top+h*250/2258, left+w-dp, top+h-dp, paint);

            paint.setColor(gray2);
            canvas.drawRect(left+dp, top+dp, left+w-dp, top+h*250/2258-dp, paint);

            paint.setColor(gray1);
            // Stripes behind the Leagues and Nations rows, matching the landscape layout.
            canvas.drawRect(left+w*50/1490, top+h*302/2258, left+w*1440/1490, top+h*527/2258, paint);
            canvas.drawRect(left+w*50/1490, top+h*752/2258, left+w*1440/1490, top+h*977/2258, paint);

            // Header drawn as in landscape but with the ball after the text: width1 = text width +
            // h*250/2258, and the group is centred at w/2.
            if (animValue >= 5) {
                paint.setColor(blue);
                paint.setTextSize(h / 15);

                Drawable draftBall = null;
                if (round == 0) {
                    int width1 = (int) (paint.measureText("1st Round Loss") + h*250/2258);
                    canvas.drawText("1st ", left+w/2-width1/2, top+h*180/2258, paint);
                    paint.setColor(white);
                    canvas.drawText("Round Loss", left+w/2-width1/2+paint.measureText("1st "), top+h*180/2258, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_zero);
                    // Ball square of side h*200/2258 begins h*50/2258 after the text and spans
                    // 25/2258 to 225/2258 of h vertically.
                    draftBall.setBounds((int) (left+w/2-width1/2+paint.measureText("1st Round Loss")+h*50/2258), top + h * 25/2258, (int) (left+w/2-width1/2+paint.measureText("1st Round Loss")+h*250/2258), top + h * 225/2258);
                } else if (round == 1) {
                    int width1 = (int) (paint.measureText("1st Round Win") + h*250/2258);
                    canvas.drawText("1st ", left+w/2-width1/2, top+h*180/2258, paint);
                    paint.setColor(white);
                    canvas.drawText("Round Win", left+w/2-width1/2+paint.measureText("1st "), top+h*180/2258, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_one);
                    draftBall.setBounds((int) (left+w/2-width1/2+paint.measureText("1st Round Win")+h*50/2258), top + h * 25/2258, (int) (left+w/2-width1/2+paint.measureText("1st Round Win")+h*250/2258), top + h * 225/2258);
                } else if(round == 2){
                    int width1 = (int) (paint.measureText("2nd Round Win") + h*250/2258);
                    canvas.drawText("2nd ", left+w/2-width1/2, top+h*180/2258, paint);
                    paint.setColor(white);
                    canvas.drawText("Round Win", left+w/2-width1/2+paint.measureText("2nd "), top+h*180/2258, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_two);
                    draftBall.setBounds((int) (left+w/2-width1/2+paint.measureText("2nd Round Win")+h*50/2258), top + h * 25/2258, (int) (left+w/2-width1/2+paint.measureText("2nd Round Win")+h*250/2258), top + h * 225/2258);
                }else if(round == 3) {
                    int width1 = (int) (paint.measureText("3rd Round Win") + h * 250 / 2258);
                    canvas.drawText("3rd ", left + w / 2 - width1 / 2, top + h * 180 / 2258, paint);
                    paint.setColor(white);
                    canvas.drawText("Round Win", left + w / 2 - width1 / 2 + paint.measureText("3rd "), top + h * 180 / 2258, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_three);
                    draftBall.setBounds((int) (left + w / 2 - width1 / 2 + paint.measureText("3rd Round Win") +h*50/2258), top + h*25/2258, (int) (left + w / 2 - width1 / 2 + paint.measureText("3rd Round Win") +h*250/2258), top+h*225/2258);
                }else{
                    int width1 = (int) (paint.measureText("Draft Win") + h * 250 / 2258);
                    canvas.drawText("Draft Win", left + w / 2 - width1 / 2, top + h * 180 / 2258, paint);
                    draftBall = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_four);
                    draftBall.setBounds((int) (left + w / 2 - width1 / 2 + paint.measureText("Draft Win") +h*50/2258), top + h*25/2258, (int) (left + w / 2 - width1 / 2 + paint.measureText("Draft Win") +h*250/2258), top+h*225/2258);
                        }
                // Every branch assigns draftBall, so it is non-null here.
                draftBall.draw(canvas);
            }

            paint.setColor(white);
            Drawable coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);

            if (animValue >= 25) {
                // Row text grows from zero as animValue passes the row's start value and is capped
                // at h/22. With h = 2258 the cap of 102 is reached after about 19 units (~380 ms).
                int size = Math.min((animValue - 25) * h / 400, h / 22);
                paint.setTextSize(size);
                canvas.drawText("Leagues", left + w * 70 / 1490, top + h * 414 / 2258 + paint.getTextSize() / 3, paint);
                // Coin square of side h*125/2258 ends at w*1420/1490; the amount ends w*20/1490
                // before it.
                coin.setBounds(left + w * 1420 / 1490 - h * 125 / 2258, top + h * 352 / 2258, left + w * 1420 / 1490, top + h * 477 / 2258);
                coin.draw(canvas);
                canvas.drawText(ListsAndArrays.coinString(leagueCoin), left + w * 1400 / 1490 - h * 125 / 2258 - paint.measureText(ListsAndArrays.coinString(leagueCoin)), top + h * 414 / 2258 + paint.getTextSize() / 3, paint);
            }

            if (animValue >= 45) {
                int size = Math.min((animValue - 45) * h / 400, h / 22);
                paint.setTextSize(size);
                canvas.drawText("Clubs", left + w * 70 / 1490, top + h * 639 / 2258 + paint.getTextSize() / 3, paint);
                coin.setBounds(left + w * 1420 / 1490 - h * 125 / 2258, top + h * 577 / 2258, left + w * 1420 / 1490, top + h * 702 / 2258);
                coin.draw(canvas);
                canvas.drawText(ListsAndArrays.coinString(clubCoin), left + w * 1400 / 1490 - h * 125 / 2258 - paint.measureText(ListsAndArrays.coinString(clubCoin)), top + h * 639 / 2258 + paint.getTextSize() / 3, paint);

            }

            if (animValue >= 65) {
                int size = Math.min((animValue - 65) * h / 400, h / 22);
                paint.setTextSize(size);
                canvas.drawText("Nations", left + w * 70 / 1490, top + h * 864 / 2258 + paint.getTextSize() / 3, paint);
                coin.setBounds(left + w * 1420 / 1490 - h * 125 / 2258, top + h * 802 / 2258, left + w * 1420 / 1490, top + h * 927 / 2258);
                coin.draw(canvas);
                canvas.drawText(ListsAndArrays.coinString(nationCoin), left + w * 1400 / 1490 - h * 125 / 2258 - paint.measureText(ListsAndArrays.coinString(nationCoin)), top + h * 864 / 2258 + paint.getTextSize() / 3, paint);
            }

            if (animValue >= 85) {
                int size = Math.min((animValue - 85) * h / 400, h / 22);
                paint.setTextSize(size);
                canvas.drawText("Top Player", left + w * 70 / 1490, top + h * 1089 / 2258 + paint.getTextSize() / 3, paint);
                coin.setBounds(left + w * 1420 / 1490 - h * 125 / 2258, top + h * 1027 / 2258, left + w * 1420 / 1490, top + h * 1152 / 2258);
                coin.draw(canvas);
                canvas.drawText(ListsAndArrays.coinString(topPlayerCoin), left + w * 1400 / 1490 - h * 125 / 2258 - paint.measureText(ListsAndArrays.coinString(topPlayerCoin)), top + h * 1089 / 2258 + paint.getTextSize() / 3, paint);

                // Thin divider under the four bonus rows, drawn in gray0 at alpha 130. Later
                // sections set their colour again, which resets the alpha to opaque.
                paint.setColor(gray0); paint.setAlpha(130);
                canvas.drawRect(left+w*70/1490, top+h*1225/2258, left+w*1420/1490, top+h*1225/2258+dp, paint);
            }

            // Coin column fills the left half (centred at w/4) and the pack column the right half
            // (3w/4), both sharing the same big-image centre line at 1720/2258.
            if (animValue >= 105) {
                paint.setColor(white);
                paint.setTextSize(h / 20);
                canvas.drawText("Coin Rewards", left + w / 4 - paint.measureText("Coin Rewards") / 2, top + h * 1400 / 2258, paint);

                paint.setColor(green4);
                canvas.drawRoundRect(left + w * 50 / 1490, top + h * 2050 / 2258, left + w / 2 - w * 50 / 1490, top + h * 2200 / 2258, dp * 5, dp * 5, paint);
                paint.setTextSize(h / 22);
                paint.setColor(white);
                // Same centring trick as landscape: text width + w*40/1490 gap + h*80/2258 coin,
                // centred at w/4. The coin itself is drawn h*100/2258 wide, so the group sits
                // slightly right of centre.
                int bottomWidth = (int) (paint.measureText(ListsAndArrays.coinString(totalReward)) + h * 80 / 2258 + w * 40 / 1490);

                canvas.drawText(ListsAndArrays.coinString(totalReward), left + w / 4 - bottomWidth / 2, top + h * 2125 / 2258 + paint.getTextSize() / 3, paint);
                coin.setBounds((int) (left + w / 4 - bottomWidth / 2 + paint.measureText(ListsAndArrays.coinString(totalReward)) + w * 40 / 1490), top + h * 2075 / 2258, (int) (left + w / 4 - bottomWidth / 2 + paint.measureText(ListsAndArrays.coinString(totalReward)) + w * 40 / 1490 + h * 100 / 2258), top + h * 2175 / 2258);
                coin.draw(canvas);

                Drawable bigCoin = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                // Big coin is a square of side 2w/7 centred at (w/4, 1720/2258 h).
                bigCoin.setBounds(left + w / 4 - w / 7, top + h * 1720 / 2258 - w / 7, left + w / 4 + w / 7, top + h * 1720 / 2258 + w / 7);
                bigCoin.draw(canvas);
            }

            if (animValue >= 125) {
                paint.setColor(white);
                paint.setTextSize(h / 22);
                canvas.drawText("Pack Rewards", left + w * 3 / 4 - paint.measureText("Pack Rewards") / 2, top + h * 1400 / 2258, paint);

                paint.setColor(green4);
                canvas.drawRoundRect(left + w / 2 + w * 50 / 1490, top + h * 2050 / 2258, left + w - w * 50 / 1490, top + h * 2200 / 2258, dp * 5, dp * 5, paint);
                paint.setColor(white);

                // Pack name is sized to fit the right box's inner width w/2 - w*150/1490, starting
                // from h/23.
                ListsAndArrays.setFontSize(paint, pack.name, h / 23, w / 2 - w * 150 / 1490);
                canvas.drawText(pack.name, left + w * 3 / 4 - paint.measureText(pack.name) / 2, top + h * 2125 / 2258 + paint.getTextSize() / 3, paint);

                Drawable packResource = ContextCompat.getDrawable(mcontext, pack.drawable);
                // Pack image is 2w/9 wide with its height scaled by intrinsicHeight/intrinsicWidth
                // to keep the image's aspect.
                packResource.setBounds(left + w * 3 / 4 - w / 9, top + h * 1720 / 2258 - packResource.getIntrinsicHeight() * w / (packResource.getIntrinsicWidth() * 9), left + w * 3 / 4 + w / 9, top + h * 1720 / 2258 + packResource.getIntrinsicHeight() * w / (packResource.getIntrinsicWidth() * 9));
                packResource.draw(canvas);

                // Main Menu button sits just above the card. Its rounded rect has a square rect
                // over the lower half, so only the top corners stay rounded. The inner gray2 fill
                // is inset by dp, leaving a border that turns blue0 while pressed.
                paint.setColor(down1 ? blue0 : gray0);
                canvas.drawRoundRect(mainMenuRect, dp * 10, dp*10, paint);
                canvas.drawRect(mainMenuRect.left, mainMenuRect.top + mainMenuRect.height() / 2, mainMenuRect.right, mainMenuRect.bottom, paint);
                paint.setColor(gray2);
                canvas.drawRoundRect(mainMenuRect.left+dp, mainMenuRect.top+dp, mainMenuRect.right-dp, mainMenuRect.bottom-dp, dp * 10, dp * 10, paint);
                canvas.drawRect(mainMenuRect.left+dp, mainMenuRect.top + mainMenuRect.height() / 2, mainMenuRect.right-dp, mainMenuRect.bottom-dp, paint);
                paint.setColor(white);
                // White triangle, then the same triangle in gray2 shifted right, leaving a white
                // chevron as the back icon.
                canvas.drawPath(backPath1, paint);
                paint.setColor(gray2);
                canvas.drawPath(backPath2, paint);

                // Draft Again sits below the card, so here the top half is squared and only the
                // bottom corners stay rounded.
                paint.setColor(down2 ? blue0 : gray0);
                canvas.drawRoundRect(draftAgainRect, dp * 10, dp*10, paint);
                canvas.drawRect(draftAgainRect.left, draftAgainRect.top, draftAgainRect.right, draftAgainRect.top + draftAgainRect.height() / 2, paint);
                paint.setColor(gray2);
                canvas.drawRoundRect(draftAgainRect.left+dp, draftAgainRect.top+dp, draftAgainRect.right-dp, draftAgainRect.bottom-dp, dp * 10, dp * 10, paint);
                canvas.drawRect(draftAgainRect.left+dp, draftAgainRect.top+dp, draftAgainRect.right-dp, draftAgainRect.top + draftAgainRect.height() / 2, paint);

                paint.setColor(white);
                paint.setTextSize(h / 18);
                // Both labels are centred horizontally on the card and vertically on their button,
                // using textSize/3 as an approximate baseline offset.
                canvas.drawText("Main Menu", left + w / 2 - paint.measureText("Main Menu") / 2, mainMenuRect.centerY() + paint.getTextSize() / 3, paint);
                canvas.drawText("Draft Again", left + w / 2 - paint.measureText("Draft Again") / 2, draftAgainRect.centerY() + paint.getTextSize() / 3, paint);
            }
        }
    }

    /**
     * Must run once with the finished squad before the result can show; it credits the rewards
     * immediately, not when the animation ends.
     */
    public void setValues(SquadView squad){
        this.squad = squad;
        Random random = new Random();
        round = 0;
        // Round 0 with a random row-0 reward is the default when no threshold below is met.
        String[][] temp = rewards[0];
        String[] reward = temp[random.nextInt(temp.length)];
        // The ifs are cumulative, not else-if: each threshold met raises round and redraws the
        // reward from the higher row, so the last one met wins. Without new chemistry, a total of
        // 182 sets round 1, then round 2, and keeps a random rewards[2] option.
        if(!this.squad.newChemistry){
            if(squad.rating+squad.chemistry>=181) {
                round = 1;
                temp = rewards[1];
                reward = temp[random.nextInt(temp.length)];
            }
            if(squad.rating+squad.chemistry>=182) {
                round = 2;
                temp = rewards[2];
                reward = temp[random.nextInt(temp.length)];
            }
            if(squad.rating+squad.chemistry>=183) {
                round = 3;
                temp = rewards[3];
                reward = temp[random.nextInt(temp.length)];
            }
            if(squad.rating+squad.chemistry>=184) {
                round = 4;
                temp = rewards[4];
                reward = temp[random.nextInt(temp.length)];
            }
        }else{
            // With new chemistry the thresholds are 114 to 117 instead of 181 to 184. For example,
            // a total of 116 gives round 3 and 117 or more gives round 4.
            if(squad.rating+squad.chemistry>=114) {
                round = 1;
                temp = rewards[1];
                reward = temp[random.nextInt(temp.length)];
            }
            if(squad.rating+squad.chemistry>=115) {
                round = 2;
                temp = rewards[2];
                reward = temp[random.nextInt(temp.length)];
            }
            if(squad.rating+squad.chemistry>=116){
                round = 3;
                temp = rewards[3];
                reward = temp[random.nextInt(temp.length)];
            }
            if(squad.rating+squad.chemistry>=117) {
                round = 4;
                temp = rewards[4];
                reward = temp[random.nextInt(temp.length)];
            }
        }

        // The reward's first element is a key into the pack catalogue, and its second says how
        // many of that pack to store.
        pack = PackStoreActivity.Pack.packs.get(reward[0]);
        packNumber = Integer.parseInt(reward[1]);

        anim = ValueAnimator.ofInt(0, 125);
        anim.setDuration(2500);
        anim.setInterpolator(new LinearInterpolator());
        // Every frame stores the value and calls invalidate, so onDraw runs with the new step.
        anim.addUpdateListener(animation -> {
            animValue = (int) animation.getAnimatedValue();
            invalidate();
        });
        // At the end of the animation, a draft win (round 4) also records a champs win, but only
        // when TinyDB reports that mode available. The toast then shows the new win count.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(round==4 && tinyDB.NTChampsAvailable()) {
                    tinyDB.addNTChampsWin();
                    Toast.showToast("NT CHAMPS WIN", "You are at " + tinyDB.getNTChampsWins() + " Wins", "ntchamps_logo_new", mcontext);
                }
            }
        });

        // Lists of distinct league, club and nation ids; contains() skips duplicates, so each id
        // counts once.
        ArrayList<Integer> leagueString = new ArrayList<>();
        ArrayList<Integer> clubString = new ArrayList<>();
        ArrayList<Integer> nationString = new ArrayList<>();

        int highestRating = 0;
        // Only the first 11 slots are read, and empty (null) slots are skipped.
        for(int i = 0; i < 11; i++){
            if(squad.squad[i]!=null) {
                if (!leagueString.contains(squad.squad[i].league))
                    leagueString.add(squad.squad[i].league);
                if (!nationString.contains(squad.squad[i].nation))
                    nationString.add(squad.squad[i].nation);
                if (!clubString.contains(squad.squad[i].club))
                    clubString.add(squad.squad[i].club);

                if (squad.squad[i].rating > highestRating)
                    highestRating = squad.squad[i].rating;
            }
        }
        // 75 coins per distinct value. For example, 3 leagues, 7 clubs and 5 nations give 225, 525
        // and 375.
        leagueCoin = 75*leagueString.size();
        clubCoin = 75*clubString.size();
        nationCoin = 75*nationString.size();
        // Grows with the square of the best rating's distance from 74. A best player rated 90
        // gives (16)^2 = 256 coins, and 74 gives 0.
        topPlayerCoin = (int) Math.pow(highestRating-74, 2);

        totalReward = leagueCoin+clubCoin+nationCoin+topPlayerCoin;
        // Coins and packs are written before the animation starts, so they are kept even if the
        // user leaves mid-animation.
        tinyDB.addCoins(totalReward);

        // The pack key is stored packNumber times, once per pack.
        for(int i =0; i< packNumber; i++){
            tinyDB.putPack(reward[0]);
        }

        // Started last, so onDraw never reveals totals before they are computed.
        anim.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs the superclass measurement first; the mwidth and mheight fields read below are
        // inherited from BasicView.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        if(landscape) {
            // Landscape keeps the card at 1490:607 inside a margin of mheight/40. If the free area
            // is wider than that ratio the height limits the card, otherwise the width does. For
            // 2000x800: padding 20, free 1960x760, 1960*607 > 760*1490, so h = 760, w = 1865, left
            // = 67.
            padding = mheight / 40;
            if ((mwidth - padding * 2) * 607 > (mheight - padding * 2) * 1490) {
                h = mheight - padding * 2;
                top = padding;

                w = h * 1490 / 607;
                left = (mwidth - w) / 2;
            } else {
                w = mwidth - padding * 2;
                left = padding;

                h = w * 607 / 1490;
                top = (mheight - h) / 2;
            }

            // backSize is the header button height (h*170/1214), and the chevron points are set as
            // fractions of it.
            int backSize = h * 170 / 1214;
            backPath1.reset();
            backPath1.moveTo(left + w * 50 / 2980 + backSize * 57 / 100, top + h * 85 / 1214 + backSize / 5);
            backPath1.lineTo(left + w * 50 / 2980 + backSize * 22 / 100, top + h * 85 / 1214 + backSize / 2);
            backPath1.lineTo(left + w * 50 / 2980 + backSize * 57 / 100, top + h * 85 / 1214 + backSize * 4 / 5);

            backPath2.reset();
            backPath2.moveTo(left + w * 50 / 2980 + backSize * 57 / 100 + backSize / 8, top + h * 85 / 1214 + backSize / 5);
            backPath2.lineTo(left + w * 50 / 2980 + backSize * 22 / 100 + backSize / 8, top + h * 85 / 1214 + backSize / 2);
            backPath2.lineTo(left + w * 50 / 2980 + backSize * 57 / 100 + backSize / 8, top + h * 85 / 1214 + backSize * 4 / 5);
            // Landscape hit areas lie inside the header band, from 85/1214 to 255/1214 of h, at
            // the left and right ends where the labels are drawn.
            mainMenuRect = new RectF(left + w * 50 / 2980, top + h * 85 / 1214, left + w * 650/2980, top + h * 255 / 1214);
            draftAgainRect = new RectF(left + w*2330/2980, top + h*85/1214, left + w*2930/2980, top + h*255/1214);
        }else{
            // Portrait keeps the card at 1490:2258 within a margin of mwidth/20. The comparison
            // uses 2858 instead of 2258 because the two buttons sit above and below the card, so
            // when height is the limit the card gets only 2258/2858 of the free height.
            padding = mwidth/20;
            if((mwidth-padding*2)*2858>(mheight-padding*2)*1490){
                h = (mheight-padding*2)*2258/2858;
                top = (mheight-h)/2;

                w = h*1490/2258;
                left = (mwidth-w)/2;
            }else{
                w = mwidth-padding*2;
                left = padding;

                h = w*2258/1490;
                top = (mheight-h)/2;
            }

            // Portrait chevron is scaled to h*200/2258 and placed inside the Main Menu button,
            // which starts h*250/2258 above the card's top.
            int backSize = h*200/2258;
            backPath1.reset();
            backPath1.moveTo(left+w*50/1490+backSize*57/100, top-h*250/2258+backSize/5);
            backPath1.lineTo(left+w*50/1490+backSize*22/100, top-h*250/2258+backSize/2);
            backPath1.lineTo(left+w*50/1490+backSize*57/100, top-h*250/2258+backSize*4/5);

            backPath2.reset();
            backPath2.moveTo(left+w*50/1490+backSize*57/100+backSize/8, top-h*250/2258+backSize/5);
            backPath2.lineTo(left+w*50/1490+backSize*22/100+backSize/8, top-h*250/2258+backSize/2);
            backPath2.lineTo(left+w*50/1490+backSize*57/100+backSize/8, top-h*250/2258+backSize*4/5);

            // Both buttons span the full card width and sit outside it: Main Menu above the top
            // edge, Draft Again from 50/2258 to 250/2258 of h below the bottom edge.
            mainMenuRect = new RectF(left, top-h*250/2258, left+w, top-h*50/2258);
            draftAgainRect = new RectF(left, top+h*2308/2258, left+w, top+h*2508/2258);
        }
    }

    /**
     * The hit areas work from the moment onMeasure has run, even before the buttons are drawn at
     * animValue 125.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        int x = (int) event.getX();
        int y = (int) event.getY();

        int action = event.getAction();
        // A press marks whichever button lies under the finger; Main Menu is checked first.
        if(action == MotionEvent.ACTION_DOWN){
            if(mainMenuRect.contains(x, y)){
                down1 = true;
                invalidate();
            }else if(draftAgainRect.contains(x, y)){
                down2 = true;
                invalidate();
            }

        }else if(action == MotionEvent.ACTION_MOVE){
            // Sliding onto a button marks it, and sliding off both clears both. Sliding straight
            // from one button to the other leaves both flags set, and on release the Main Menu
            // branch is checked first.
            if(mainMenuRect.contains(x, y)){
                if(!down1) {
                    down1 = true;
                    invalidate();
                }
            }else if(draftAgainRect.contains(x, y)){
                if(!down2) {
                    down2 = true;
                    invalidate();
                }
            }else{
                if(down1 || down2) {
                    down1 = false;
                    down2 = false;
                    invalidate();
                }
            }
        }else if(action == MotionEvent.ACTION_UP){
            // Only a release while a button is marked triggers an action; the flag is cleared
            // first so the button is redrawn unpressed.
            if(down1) {
                down1 = false;
                invalidate();

                // Callbacks are registered before show so a click on or close of the ad finishes
                // the activity.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    public void onInterstitialLoaded(boolean isPrecache) {}
                    public void onInterstitialFailedToLoad() {}
                    public void onInterstitialShowFailed() {}
                    public void onInterstitialShown() {}
                    public void onInterstitialClicked() {
                        ((Activity) mcontext).finish();
                    }
                    public void onInterstitialClosed() {
                        ((Activity) mcontext).finish();
                    }
                    public void onInterstitialExpired() {}
                });
                // The ad is shown only if Appodeal has one loaded and showable and the stored
                // "ads" flag is true; each showing adds one to the "AVTS" counter. Otherwise the
                // activity finishes at once.
                if(Appodeal.isLoaded(Appodeal.INTERSTITIAL) && Appodeal.canShow(Appodeal.INTERSTITIAL) && tinyDB.getBoolean("ads")){
                    Appodeal.show((Activity) mcontext, Appodeal.INTERSTITIAL);
                    tinyDB.putInt("AVTS", tinyDB.getInt("AVTS")+1);
                }else{
                    ((Activity) mcontext).finish();
                }

            }else if(down2){
                down2 = false;
                invalidate();
                // Cast of the stored squad; if setValues never ran, squad is null and so is
                // squadView, which the checks below handle.
                DraftSquadView squadView = (DraftSquadView) squad;

                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    public void onInterstitialLoaded(boolean isPrecache) {}
                    public void onInterstitialFailedToLoad() {}
                    public void onInterstitialShowFailed() {}
                    public void onInterstitialShown() {}
                    public void onInterstitialClicked() {
                        if(squadView!=null) {
                            Intent formationIntent = new Intent(mcontext, DraftFormationActivity.class);
                            // Passes type 1 for a retro draft and 0 otherwise to
                            // DraftFormationActivity.
                            formationIntent.putExtra("type", squadView.retro ? 1 : 0);
                            mcontext.startActivity(formationIntent);
                        }
                        // Called before finish on every path that leaves through Draft Again.
                        Player.removeAllResources();
                        ((Activity) mcontext).finish();
                    }
                    public void onInterstitialClosed() {
                        if(squadView!=null) {
                            Intent formationIntent = new Intent(mcontext, DraftFormationActivity.class);
                            formationIntent.putExtra("type", squadView.retro ? 1 : 0);
                            mcontext.startActivity(formationIntent);
                        }
                        Player.removeAllResources();
                        ((Activity) mcontext).finish();
                    }
                    public void onInterstitialExpired() {}
                });
                if(Appodeal.isLoaded(Appodeal.INTERSTITIAL) && Appodeal.canShow(Appodeal.INTERSTITIAL) && tinyDB.getBoolean("ads")){
                    Appodeal.show((Activity) mcontext, Appodeal.INTERSTITIAL);
                    tinyDB.putInt("AVTS", tinyDB.getInt("AVTS")+1);
                }else{
                    // Without an ad, the next draft starts at once. With no squad, it defaults to
                    // type 0.
                    Intent formationIntent = new Intent(mcontext, DraftFormationActivity.class);
                    if(squadView!=null) {
                        formationIntent.putExtra("type", squadView.retro ? 1 : 0);
                    }else{
                        formationIntent.putExtra("type", 0);
                    }
                    mcontext.startActivity(formationIntent);
                    Player.removeAllResources();
                    ((Activity) mcontext).finish();
                }
            }
        }
        // Always consumes the event, so the view keeps receiving the MOVE and UP events of the
        // same gesture.
        return true;
    }
}
