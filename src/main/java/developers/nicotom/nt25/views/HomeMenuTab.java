/*
 * Draws a bottom-menu tab itself: a dimmed black backdrop, an icon from the img resource id with
 * the text label under it, and a gradient behind the icon when on. Optionally a red badge shows
 * the pending pack count (packTab) or the unclaimed level rewards (clubTab), and a thin divider is
 * drawn at the right edge unless position is 3. onMeasure stores width and height and sizes the
 * gradient, which onDraw needs. The static unclaimedLevelRewards works out the level from XP and
 * counts the unclaimed rewards below it.
 */
package developers.nicotom.nt25.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabItem;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.XPRewardsActivity;
import developers.nicotom.nt25.data.TinyDB;

public class HomeMenuTab extends TabItem {

    Context mcontext;
    public String text;
    public int img,position;
    int width,height;
    Paint paint = new Paint();
    public boolean on =false;
    int white,white2,gray,black,gray2,blue,orange,green,yellow,blue2,blue3,purple,tabcolour1,tabcolour2,pink;
    Drawable grad;
    public boolean packTab = false;
    public boolean clubTab = false;
    TinyDB tinyDB;

    public HomeMenuTab(Context context) {
        super(context);
        this.mcontext = context;
        tinyDB = new TinyDB(context);
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font25_regular.otf"));
        paint.setAntiAlias(true);
        white = ContextCompat.getColor(mcontext, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.white23);
        gray = ContextCompat.getColor(mcontext, R.color.gray23);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray23_2);
        blue = ContextCompat.getColor(mcontext, R.color.blue23);
        orange = ContextCompat.getColor(mcontext, R.color.orange23);
        green = ContextCompat.getColor(mcontext, R.color.green24);
        yellow = ContextCompat.getColor(mcontext, R.color.SelectedMenuTextYellow);
        blue2 = ContextCompat.getColor(mcontext, R.color.lightblue21);
        blue3 = ContextCompat.getColor(mcontext, R.color.darkblue21);
        purple = ContextCompat.getColor(mcontext, R.color.purple21_2);
        tabcolour1 = ContextCompat.getColor(mcontext, R.color.tab1);
        tabcolour2 = ContextCompat.getColor(mcontext, R.color.tab2);
        pink = ContextCompat.getColor(mcontext,R.color.red4);
        grad = ContextCompat.getDrawable(mcontext,R.drawable.tab_grad);
    }
    public HomeMenuTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas){

        // Text size and the icon size (9/30 of the width) follow the measured size, so the layout
        // scales with the tab.
        paint.setTextSize(height/4);
        paint.setStrokeWidth(width/200);
        int iconSize = (width*9/30);
        // The icon is looked up from img on every draw, so img must hold a valid drawable id
        // before the first draw.
        Drawable drawable = ContextCompat.getDrawable(mcontext, img);

        paint.setColor(black);
        // Alpha is set after the colour because setColor also replaces the alpha with the colour's
        // own.
        paint.setAlpha(180);
        canvas.drawRect(0,0,width,height,paint);

        if (on){
            grad.draw(canvas);
            drawable.setBounds((width/2)-(iconSize/2),height*3/10-(iconSize/2),width/2+(iconSize/2),height*3/10+(iconSize/2));
            drawable.draw(canvas);
            // The filter is cleared after drawing so it does not stay on the drawable for later
            // draws.
            drawable.setColorFilter(null);
            paint.setColor(white);
            // The label baseline sits one text size below the bottom of the icon.
            canvas.drawText(text,(width/2)-(paint.measureText(text)/2),(height*3/10)+(iconSize/2)+paint.getTextSize(),paint);
        }
        else {
            drawable.setColorFilter(white,PorterDuff.Mode.MULTIPLY);
            drawable.setBounds((width/2)-(iconSize/2),height*3/10-(iconSize/2),width/2+(iconSize/2),height*3/10+(iconSize/2));
            drawable.draw(canvas);
            drawable.setColorFilter(null);
            paint.setColor(gray2);
            paint.setColor(white);
            canvas.drawText(text,(width/2)-(paint.measureText(text)/2),(height*3/10)+(iconSize/2)+paint.getTextSize(),paint);
        }

        if (packTab){
            // The pack count is read from storage on each draw, and the badge appears only when
            // the count is above zero.
            int noPacks = tinyDB.getPacks().size();
            if (noPacks>0){
                paint.setTextSize(height/6);
                String noPackString = String.valueOf(noPacks);
                int rad = height/7;
                paint.setColor(pink);
                // The badge is a circle of radius height/7 at 11/15 of the width and 9/20 of the
                // height, and adding a third of the text size roughly centres the number
                // vertically.
                canvas.drawCircle(width*11/15,height*9/20,rad,paint);
                paint.setColor(white);
                canvas.drawText(noPackString,(width*11/15)-(paint.measureText(noPackString)/2),(height*9/20)+paint.getTextSize()/3,paint);
            }
        }

        if (clubTab){
            // Uses the same badge geometry, with the count from unclaimedLevelRewards.
            int unclaimed = unclaimedLevelRewards(tinyDB);
            if (unclaimed>0){
                paint.setTextSize(height/6);
                String unclaimedText = String.valueOf(unclaimed);
                int rad = height/7;
                paint.setColor(pink);
                canvas.drawCircle(width*11/15,height*9/20,rad,paint);
                paint.setColor(white);
                canvas.drawText(unclaimedText,(width*11/15)-(paint.measureText(unclaimedText)/2),(height*9/20)+paint.getTextSize()/3,paint);
            }
        }

        // The divider is 1/100 of the width wide, runs from 4/20 to 16/20 of the height at alpha
        // 60, and is left out when position is 3.
        if (position!=3) {
            paint.setColor(white);
            paint.setAlpha(60);
            canvas.drawRect(width*99/100, height*4/20, width, height*16/20, paint);
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement is overridden with the full spec sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);
        // The gradient is a square with sides equal to the width, centred vertically in the tab.
        grad.setBounds(0,height/2-width/2,width,height/2+width/2);
        grad.setAlpha(200);
    }

    /**
     * The number of unclaimed rewards for levels below the current one. At level 3 with only
     * level 1 claimed, it is 2.
     */
    public static int unclaimedLevelRewards(TinyDB tinyDB) {
        int xp = tinyDB.getXP();
        int xpLevel = 0;
        int unclaimed = 0;
        // Same lookup as HeaderView.set: the level is the index of the first threshold not yet
        // reached.
        for (int i=0; i<XPRewardsActivity.xpLevels.length; i++){
            if ((xp<XPRewardsActivity.xpLevels[i])){
                xpLevel = i;
                break;
            }
        }
        // Reaching the last threshold makes every level index from 0 to the last one count.
        if (xp>=XPRewardsActivity.xpLevels[XPRewardsActivity.xpLevels.length-1]){
            xpLevel = XPRewardsActivity.xpLevels.length;
        }
        // Only levels 0 to xpLevel-1 are checked, so at level 0 the result is always 0.
        for (int a=0; a<xpLevel; a++){
            if (!tinyDB.claimedLevelReward(a)){
                unclaimed+=1;
            }
        }
        return unclaimed;
    }
}
