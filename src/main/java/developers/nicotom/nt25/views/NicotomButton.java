/*
 * Button base that builds on BasicView's paint and size fields to draw a rounded outline and a
 * slanted dividing region. onMeasure rebuilds the rounded outline path, while setPathDivide has to
 * be called by the user of the class with a divide position once the size is known. The clip
 * methods save the canvas and leave that save in place, so each call needs a matching restore.
 */
package developers.nicotom.nt25.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class NicotomButton extends BasicView {

    public NicotomButton(Context context) {
        super(context);
    }

    public NicotomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Path pathOutline = new Path(), pathDivide = new Path();

    public void clipOutline(Canvas myCanvas) {
        myCanvas.save();
        // The save is left on the canvas stack; the caller must restore it to undo the clip.
        myCanvas.clipPath(pathOutline);
    }



    public void drawBackgroundImage(Canvas myCanvas, Drawable background, int alpha) {
        // Scales the drawable to cover the whole view while keeping its aspect ratio, centring the
        // overflow. For a 200x100 view and a 400x100 image, the ratio 4 exceeds 2, so the bounds
        // become -100..300 wide and 0..100 high.
        float drawable_proportion = ((float)background.getIntrinsicWidth()/background.getIntrinsicHeight());
        if (drawable_proportion > (float)mwidth/mheight) {
            background.setBounds((int)(mwidth/2-mheight*drawable_proportion/2), 0,(int) (mwidth/2+mheight*drawable_proportion/2),mheight);
        } else {
            background.setBounds(0,(int)(mheight/2-(float)mwidth/2/drawable_proportion),mwidth, (int) (mheight/2+(float)mwidth/2/drawable_proportion));
        }
        background.setAlpha(alpha);
        background.draw(myCanvas);
        // Alpha is reset to fully opaque because the drawable object may be drawn again elsewhere.
        background.setAlpha(255);
    }


    public void clipDivide(Canvas myCanvas) {
        myCanvas.save();
        myCanvas.clipPath(pathDivide);
    }

    /**
     * Closes a region from the left edge out to a slanted line that crosses x = middle at half the
     * height, leaning right at the top by tan30*mheight/2.
     */
    public void setPathDivide(float middle) {
        pathDivide.reset();
        pathDivide.moveTo(middle+tan30*mheight/2, 0);
        pathDivide.lineTo(0, 0);
        pathDivide.lineTo(0, mheight);
        pathDivide.lineTo(middle-tan30*mheight/2, mheight);
        pathDivide.close();
    }

    public void drawDivide(Canvas myCanvas, int colour) {
        paint.setColor(colour);
        myCanvas.drawPath(pathDivide, paint);
    }


    public void drawBorder(Canvas myCanvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(down ? blue1 : gray0);
        paint.setStrokeWidth(dp*2);
        myCanvas.drawRoundRect(0,0,mwidth,mheight,dp*5,dp*5, paint);
        paint.setStrokeWidth(dp);
        myCanvas.drawPath(pathDivide, paint);
        // Style is put back to FILL because the shared paint is used for filled shapes elsewhere.
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        pathOutline.reset();
        // Built after super.onMeasure so that it uses the size values that call has just set.
        pathOutline.addRoundRect(0,0, mwidth, mheight,dp*5,dp*5, Path.Direction.CW);
        pathOutline.close();
    }

}
