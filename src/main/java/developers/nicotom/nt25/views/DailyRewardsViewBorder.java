/*
 * Draws a daily-reward panel whose width is fixed by its height, with a green24 backdrop, a
 * background image clipped to an inner band, a title and a streak message that depends on the
 * public dayOn field. onMeasure builds the clip path that onDraw uses, so measuring has to happen
 * before drawing.
 */
package developers.nicotom.nt25.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.TinyDB;

public class DailyRewardsViewBorder extends BasicView {

    TinyDB tinyDB;
    Animation fadeOut;
    public int dayOn;

    public DailyRewardsViewBorder(Context context) {
        super(context);
    }

    public DailyRewardsViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinyDB = new TinyDB(context);
        fadeOut = AnimationUtils.loadAnimation(mcontext, R.anim.fadeoutfast);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(green24);
        canvas.drawRect(0,0,mwidth,mheight,paint);
        canvas.save();
        canvas.clipPath(path);

        Drawable background = ContextCompat.getDrawable(mcontext,R.drawable.background_24_black3);
        int initialwidth = background.getIntrinsicWidth();
        int initialheight = background.getIntrinsicHeight();
        //if screen proportion is larger than background's
        int newwidth,newheight;
        // Decides whether the view, with its image band of 5/6 of the height, is wider in
        // proportion than the image, and if so fits the image to the width, otherwise to the band
        // height; with a 600x1000 image and a 540x1000 view, 540000 > 500000, so the image is
        // scaled to 540x900.
        if((mwidth*initialheight)>(mheight*5*initialwidth/6)){
            newwidth = mwidth;
            newheight = newwidth * initialheight / initialwidth;
        }
        else {
            newheight = mheight*5/6;
            newwidth = initialwidth * 5 * mheight / (initialheight * 6);
        }
        // Offsets are zero or negative, so any overflow is split evenly on both sides; in the
        // example above the vertical offset is -(900-833)/2 = -33.
        int horizontaloffset=-(newwidth-mwidth)/2;
        int vertoffset=-(newheight-mheight*5/6)/2;

        // The band runs from 4/60 to 54/60 of the height, which is the same band as the clip path,
        // so only the centred middle of the scaled image shows.
        background.setBounds(horizontaloffset,vertoffset+mheight*4/60,mwidth-horizontaloffset,mheight*54/60-vertoffset);
        background.draw(canvas);
        canvas.restore();

        paint.setColor(black);
        paint.setTextSize(mheight/18);
        canvas.drawText("Daily Reward",(mwidth/2)-(paint.measureText("Daily Reward")/2),mheight*12/300+paint.getTextSize()/3,paint);

        paint.setColor(black);
        paint.setTextSize(mheight/30);
        // Below 6 the message counts down to 6, so dayOn 2 prints "Play 4 more days in a row"; at
        // 6 or above the seven-day message replaces it.
        if (dayOn<6){
            String text4 = "Play "+(6-dayOn) + " more days in a row";
            canvas.drawText(text4,(mwidth/2)-(paint.measureText(text4)/2),mheight*75/80,paint);
            canvas.drawText(" to claim the top reward",(mwidth/2)-(paint.measureText(" to claim the top reward")/2),mheight*75/80+paint.getTextSize(),paint);
        }
        else{
            String text5 = "You played 7 days in a row";
            canvas.drawText(text5,(mwidth/2)-(paint.measureText(text5)/2),mheight*76/80,paint);
        }

        drawOutline(canvas,black);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mheight = MeasureSpec.getSize(heightMeasureSpec);
        // The width is taken from the height at a ratio of 702 to 1302, so the given width spec is
        // ignored.
        mwidth = mheight* 702 /1302;
        path.reset();
        // The clip rectangle is inset by dp on every side of the image band used in onDraw.
        path.addRect(dp,dp+mheight*4/60,mwidth-dp,mheight*54/60-dp, Path.Direction.CW);
        path.close();
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY)
        );

    }

}
