/*
 * Draws a header bar showing the club badge and name, the XP level with progress, the coin, point
 * and arena-token counts, and an optional settings icon. set() loads these values from TinyDB,
 * works out the level and redraws. onMeasure makes the height one seventh of the width and derives
 * padding and imageSize from it, and both onDraw and onTouchEvent lay out and hit-test with these
 * values. When showSettings is on, releasing a touch on the right-hand strip calls
 * settingsLayout.show(), so settingsLayout must be set by then.
 */
package developers.nicotom.nt25.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.SettingsLayout;
import developers.nicotom.nt25.activities.XPRewardsActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;

public class HeaderView extends BasicView {

    int coins,points,arenaTokens;
    String userName,clubName = "";
    Drawable badgeImage;
    int padding,imageSize;
    int xpLevel,xp,xpNeeded;
    public boolean showSettings = false;
    Drawable coinImage, pointImage,arenaTokenImage,settingsImage;
    public SettingsLayout settingsLayout;

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        set();
        coinImage = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        pointImage = ContextCompat.getDrawable(mcontext, R.drawable.points_small);
        arenaTokenImage = ContextCompat.getDrawable(mcontext, R.drawable.arena_token_small);
        settingsImage = ContextCompat.getDrawable(mcontext, R.drawable.settings_img);

        paint.setTypeface(font25);
    }

    /**
     * Can be called again at any time to refresh the header after stored values change, because it
     * ends with invalidate().
     */
    public void set(){
        TinyDB tinyDB = new TinyDB(mcontext);
        coins = tinyDB.getCoins();
        points = tinyDB.getPoints();
        arenaTokens = tinyDB.getArenaTokens();
        userName = tinyDB.getClubName();
        badgeImage = MyApplication.getBadgeImg(tinyDB.getBadgeInt(), this);

        xp = tinyDB.getXP();
        coins = tinyDB.getCoins();
        points = tinyDB.getPoints();
        clubName = tinyDB.getClubName();
        // The level is the index of the first threshold that xp has not yet reached, and that
        // threshold becomes xpNeeded; with thresholds 100 and 300 and an xp of 150, the level is 1
        // and xpNeeded is 300.
        for (int i=0; i<XPRewardsActivity.xpLevels.length; i++){
            if ((xp<XPRewardsActivity.xpLevels[i])){
                xpLevel = i;
                xpNeeded = XPRewardsActivity.xpLevels[xpLevel];
                break;
            }
        }
        // At or above the last threshold the level is one past the last index, and xpNeeded 0
        // tells onDraw to drop the "/needed" part.
        if (xp>=XPRewardsActivity.xpLevels[XPRewardsActivity.xpLevels.length-1]){
            xpLevel = XPRewardsActivity.xpLevels.length;
            xpNeeded = 0;
        }
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTypeface(font25_medium);
        // Both sides of the badge are mheight minus four paddings, so with padding at a tenth of
        // the height the badge is a square of 6/10 of the height.
        badgeImage.setBounds(padding,padding*2,mheight-padding*3,mheight-padding*2);
        badgeImage.draw(canvas);
        paint.setColor(white);
        paint.setTextSize(mheight*9/30);
        canvas.drawText(clubName,mheight-padding*2,mheight/2-padding,paint);

        paint.setColor(green24);
        paint.setTextSize(mheight*8/30);
        // The green box behind the level number is as wide as the measured digits, so it grows for
        // levels of two or more digits.
        canvas.drawRect(mheight-padding*2,mheight/2+padding,mheight+paint.measureText(String.valueOf(xpLevel))-padding,mheight-padding,paint);
        paint.setColor(black);
        canvas.drawText(String.valueOf(xpLevel),mheight-padding*2+padding/2,mheight*3/4+paint.getTextSize()*9/30,paint);

        paint.setTextSize(mheight*6/30);
        // The XP text starts just past the level box, measured at the level text size, so it moves
        // right as the level gets more digits.
        float startxp = mheight+paint.measureText(String.valueOf(xpLevel))+padding/2;
        paint.setColor(white);
        if (xpNeeded==0){
            canvas.drawText(xp+" XP",startxp,mheight*3/4+paint.getTextSize()*9/30,paint);
        }
        else {
            canvas.drawText(xp + "/" + xpNeeded + " XP", startxp, mheight * 3 / 4 + paint.getTextSize() * 9 / 30, paint);
        }

        if (showSettings) {
            settingsImage.setBounds(mwidth-padding-imageSize,mheight/2-imageSize/2,mwidth-padding,mheight/2+imageSize/2);
            // While the icon is held it is tinted blue0, and the filter is cleared after each draw
            // so the tint does not stay once it is released.
            if (down){
                settingsImage.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            }
            settingsImage.draw(canvas);
            settingsImage.clearColorFilter();
        }

        // The counts are placed right to left (arena tokens, then points, then coins), each offset
        // by the measured width of every string to its right. A slot of 3 paddings plus imageSize
        // is always kept at the right edge for the settings icon, even when it is hidden.
        paint.setTextSize(mheight*8/30);
        String coinsstring = ListsAndArrays.coinString(coins);
        String pointsstring = ListsAndArrays.coinString(points);
        String arenatokenstring = ListsAndArrays.coinString(arenaTokens);

        int textSizeCoins = (int)paint.measureText(coinsstring);
        int textSizePoints = (int)paint.measureText(pointsstring);
        int textSizeArenaTokens = (int)paint.measureText(arenatokenstring);

        paint.setColor(white);

        canvas.drawText(arenatokenstring,(mwidth-padding*3)-imageSize-textSizeArenaTokens,mheight/2+paint.getTextSize()*9/30,paint);
        // Each icon sits one padding to the left of its own number.
        arenaTokenImage.setBounds(((mwidth-padding*4)-imageSize*2)-textSizeArenaTokens,mheight/2-imageSize/2,(mwidth-padding*4)-imageSize-textSizeArenaTokens,mheight/2+imageSize/2);
        arenaTokenImage.draw(canvas);

        canvas.drawText(pointsstring,(mwidth-padding*7)-imageSize*2-textSizeArenaTokens-textSizePoints,mheight/2+paint.getTextSize()*9/30,paint);
        pointImage.setBounds(((mwidth-padding*8)-imageSize*3)-textSizeArenaTokens-textSizePoints,mheight/2-imageSize/2,(mwidth-padding*8)-imageSize*2-textSizeArenaTokens-textSizePoints,mheight/2+imageSize/2);
        pointImage.draw(canvas);

        canvas.drawText(coinsstring,(mwidth-padding*11)-imageSize*3-textSizeArenaTokens-textSizePoints-textSizeCoins,mheight/2+paint.getTextSize()*9/30,paint);
        coinImage.setBounds(((mwidth-padding*12)-imageSize*4)-textSizeArenaTokens-textSizePoints-textSizeCoins,mheight/2-imageSize/2,(mwidth-padding*12)-imageSize*3-textSizeArenaTokens-textSizePoints-textSizeCoins,mheight/2+imageSize/2);
        coinImage.draw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        // For a width of 1050 this gives a height of 150, padding 15 and imageSize 55.
        mheight = mwidth/7;
        padding = mheight/10;
        imageSize = mheight*11/30;
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY)
        );

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With settings hidden every touch is consumed and does nothing.
        if (!showSettings) {
            return true;
        }
        float pointerX = event.getX();
        event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The hit test uses only x, covering the right strip of 2 paddings plus imageSize; at
            // a width of 1050, x must be above 965.
            if(pointerX>mwidth-padding*2-imageSize){
                down = true;
                invalidate();
            }
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL){
            // A cancelled gesture clears the pressed tint without opening settings.
            if(down){
                down = false;
                invalidate();
            }
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Settings open only if the press began in the strip and the release x is also in it;
            // moves are not tracked, so dragging out and back still counts.
            if(down){
                down = false;
                invalidate();
                if(pointerX>mwidth-padding*2-imageSize){
                    settingsLayout.show();
                }
            }
            return true;
        }
        return true;
    }

}
