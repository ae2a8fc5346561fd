/*
 * Darkens the whole view except one rectangle and draws a line of white text at one of nine spots.
 * show schedules two callbacks on the view's Handler. The first copies the bounds, text and spot
 * into fields and makes the view visible. The second hides the view unless a later show has taken
 * over. onDraw reads those fields, and onMeasure sizes the text from the height and the landscape
 * flag.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import developers.nicotom.nt25.views.BasicView;

public class TutorialView extends BasicView {

    String tutorialText = "";
    /**
     * The bounds are fractions of the view size: onDraw scales X values by mwidth and Y values by
     * mheight.
     */
    float X1 = 0;
    float X2 = 0;
    float Y1 = 0;
    float Y2 = 0;
    /**
     * Chooses one of nine text positions; 4 and any value outside 0 to 8 both centre the text.
     */
    int textSpot = 4;
     Handler handler = new Handler();
    private int tutorialCount = 0;
    private int shownTutorial = 0;

    public TutorialView(Context context) {
        super(context);
        setVisibility(View.INVISIBLE);
    }


    /**
     * This is read only in onMeasure, so it must be set before the view is measured to have any
     * effect.
     */
    public boolean landscape;


    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.INVISIBLE);
    }



    @Override
    protected void onDraw(Canvas c) {

        paint.setColor(black);
        paint.setAlpha(220);

        //draw the darkening layers
        c.drawRect(0,0,mwidth,Y1*mheight,paint);
        // The four rectangles cover the areas above, left of, right of and below the hole. With X1
        // 0.25, X2 0.75, Y1 0.4, Y2 0.6 on a 1000 by 2000 view, x 250 to 750 and y 800 to 1200
        // stay clear.
        c.drawRect(0,Y1*mheight,X1*mwidth, Y2*mheight,paint);
        c.drawRect(X2*mwidth,Y1*mheight,mwidth, Y2*mheight,paint);
        c.drawRect(0,Y2*mheight,mwidth,mheight,paint);

        paint.setColor(white);


        //draw text
        switch (textSpot) {
            case 0: c.drawText(tutorialText,mwidth/3 - paint.measureText(tutorialText)/2,mheight/3 - mheight/30,paint); break;
            case 1: c.drawText(tutorialText,mwidth/3 - paint.measureText(tutorialText)/2,mheight/2 - mheight/30,paint); break;
            case 2: c.drawText(tutorialText,mwidth/3 - paint.measureText(tutorialText)/2,2*mheight/3 - mheight/30,paint); break;
            case 3: c.drawText(tutorialText,mwidth/2 - paint.measureText(tutorialText)/2,mheight/3 - mheight/30,paint); break;
            case 4: c.drawText(tutorialText,mwidth/2 - paint.measureText(tutorialText)/2,mheight/2 - mheight/30,paint); break;
            case 5: c.drawText(tutorialText,mwidth/2 - paint.measureText(tutorialText)/2,2*mheight/3 - mheight/30,paint); break;
            case 6: c.drawText(tutorialText,2*mwidth/3 - paint.measureText(tutorialText)/2,mheight/3 - mheight/30,paint); break;
            case 7: c.drawText(tutorialText,2*mwidth/3 - paint.measureText(tutorialText)/2,mheight/2 - mheight/30,paint); break;
            case 8: c.drawText(tutorialText,2*mwidth/3 - paint.measureText(tutorialText)/2,2*mheight/3 - mheight/30,paint); break;
            default: c.drawText(tutorialText,mwidth/2 - paint.measureText(tutorialText)/2,mheight/2 - mheight/30,paint); break;
        }

    }


    /**
     * in and duration are in milliseconds. The hide fires at in+duration. A pending hide from a
     * previous call is skipped once a newer tutorial has been shown.
     */
    public void show(int in, int duration, String text, int spot, float x1, float y1, float x2, float y2) {

        // For example, a call with in 0 and duration 3000 is followed by one with in 1000. At 1000
        // ms shownTutorial becomes 2, so the first call's hide at 3000 ms does nothing.
        final int id = ++tutorialCount;

        handler.postDelayed(() -> {

            shownTutorial = id;


            tutorialText = text;
            textSpot = spot;

            X1 = x1;
            X2 = x2;
            Y1 = y1;
            Y2 = y2;

            invalidate();
            setVisibility(View.VISIBLE);

        }, in);

        //hide the tutorial once the given duration has passed
        handler.postDelayed(() -> {
            if (shownTutorial == id) {
                setVisibility(View.INVISIBLE);
            }
        }, in+duration);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (landscape) {
            paint.setTextSize(mheight/15);
        }
        else {
            paint.setTextSize(mheight/30);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }


}
