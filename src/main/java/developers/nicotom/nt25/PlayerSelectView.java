/*
 * Draws a ring menu of eight wedge-shaped slots around the view's centre, with a player card in
 * the middle, and turns touches on the ring into clicks. Callers fill slots with setListener; each
 * slot holds a click listener, a label and a drawable resource name, and it counts as live only
 * while its label is non-null. onMeasure derives the radii and arc rectangles, onDraw paints the
 * slots from them, and onTouchEvent uses the same radii and the shared selectedIndex and down
 * state to highlight a slot and fire it. A release that ends on no live slot fires the toggle
 * listener instead, and an attached playerView takes over drawing the card.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.PlayerViewBig;

public class PlayerSelectView extends BasicView {
    PlayerDatabase playerDatabase;
    public PlayerViewBig playerView;
    /**
     * Per-slot tables indexed 0 to 7 clockwise from the top. listeners, texts and imgs share an
     * index, and a non-null texts[i] is what makes slot i pressable and drawn with an icon and
     * label.
     */
    private View.OnClickListener[] listeners = new View.OnClickListener[8];
    public String[] texts = new String[8];
    /**
     * Each entry is a drawable resource name, resolved at draw time through getIdentifier in the
     * app's own package.
     */
    private String[] imgs = new String[8];
    private int fontBase;
    private int unitSize;
    Resources resources;
    private String Package;
    /**
     * selectedIndex is the last sector under the finger; it only drives a highlight or a click
     * while down is true.
     */
    private int selectedIndex, blue, blue2, gray, pink;
    private View.OnClickListener toggleListener;
    public boolean front=true, owned;
    /**
     * Drawn in the centre by this view only when no playerView is attached.
     */
    public Player player = null;
    TinyDB tinyDB;
    boolean positionChange=false, pos1Down, pos2Down, pos3Down;
    int price;

    public PlayerSelectView(Context context) {
        super(context);
        path = new Path();
        landscape = true;
        position1 = new RectF();
        position2 = new RectF();
        position3 = new RectF();
        pos1Down = false;
        pos2Down = false;
        pos3Down = false;
        price = 5000;
        owned = true;
        resources = context.getResources();
        Package = mcontext.getPackageName();
    }

    /**
     * Inflation constructor. Besides the shared defaults, it resolves the palette colours, the
     * player database and TinyDB, and replaces the landscape default with the real screen
     * orientation.
     */
    public PlayerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        landscape = true;
        position1 = new RectF();
        position2 = new RectF();
        position3 = new RectF();
        pos1Down = false;
        pos2Down = false;
        pos3Down = false;
        price = 5000;
        owned = true;
        resources = context.getResources();
        Package = mcontext.getPackageName();
        blue = ContextCompat.getColor(context, R.color.rating6);
        blue2 = ContextCompat.getColor(mcontext, R.color.summaryBlue);
        gray = ContextCompat.getColor(context, R.color.gray2);
        pink = ContextCompat.getColor(context, R.color.purple21);
        landscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        playerDatabase = MyApplication.get25PlayersDb();
        tinyDB = new TinyDB(mcontext);
    }

    /**
     * Fills slot i, which must be 0 to 7 or the array store throws. Nothing here calls invalidate,
     * so the change appears on the next redraw.
     */
    public void setListener(int i, String text, String img, final View.OnClickListener l){
        listeners[i] = l;
        texts[i] = text;
        imgs[i] = img;
    }

    /**
     * With its text cleared, the slot draws as a plain dark wedge, and a press on it falls through
     * to the toggle listener.
     */
    public void removeListener(int i){
        listeners[i] = null;
        texts[i] = null;
        imgs[i] = null;
    }

    /**
     * Flips which face of the card is shown and mirrors it into playerView so both agree. Without
     * a playerView this view is not invalidated, so the change shows on its next redraw.
     */
    public void toggle(){
        front = !front;
        if (playerView != null){
            playerView.front = front;
            playerView.invalidate();
        }
    }

    /**
     * Fired on any release that ends without a live slot held, which includes taps in the centre
     * or outside the ring.
     */
    public void setToggleListener(final View.OnClickListener l){
        toggleListener = l;
    }

    /**
     * The player is forwarded to playerView when one exists; onDraw here then skips drawing the
     * card itself.
     */
    public void setPlayer(Player player) {
        this.player = player;
        if (playerView != null)
            playerView.setPlayer(player);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(black);
        canvas.drawRect(0,0,mwidth,mheight,paint);
        // In portrait the backdrop is a square 1.2 times the width, centred and overhanging each
        // side by a tenth; in landscape it is a height-sized square centred horizontally. For
        // example, mwidth 1000 and mheight 2000 give bounds (-100, 400, 1100, 1600).
        Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.new_gradient);
        if (mwidth<=mheight){
            drawable.setBounds(-mwidth/10, mheight/2-6*mwidth/10 , 11*mwidth/10, mheight/2+6*mwidth/10);
        }else{
            drawable.setBounds(mwidth/2-mheight/2, 0, mwidth/2+mheight/2, mheight);
        }
        drawable.draw(canvas);
        // Slot i spans 45 degrees clockwise, starting 45·i from the top. Android arc angles start
        // at 3 o'clock, so (i-2)*45 shifts the start by -90; for i=0 the start is -90, which is
        // straight up.
        for (int i=0; i<8; i++) {
            if (selectedIndex == i && down) {
                paint.setColor(white);
                // The pressed slot is a white band from radius2 to radius4, traced out along one
                // arc and back along the other with a negative sweep to close the wedge, followed
                // by a green rim from radius4 to radius5.
                path.arcTo(rectangle2, (i - 2) * 45, 45);
                path.arcTo(rectangle4, (i - 1) * 45, -45);
                canvas.drawPath(path, paint);
                path.reset();
                paint.setColor(green24);
                path.arcTo(rectangle4, (i - 2) * 45, 45);
                path.arcTo(rectangle5, (i - 1) * 45, -45);
                canvas.drawPath(path, paint);
            } else {
                // An idle slot is a translucent black wedge from radius1 to radius3, inset one
                // degree on each side (a 43-degree sweep), which leaves 2-degree gaps between
                // neighbours.
                path.arcTo(rectangle1, (i - 2) * 45+1, 43);
                path.arcTo(rectangle3, (i - 1)*45-1, -43);
                paint.setColor(black);
                paint.setAlpha(180);
                canvas.drawPath(path, paint);
            }
            // The path object is shared across iterations, so it must be reset before the next
            // wedge or the arcs would join.
            path.reset();
            paint.setTextSize(fontBase/16);
            if (texts[i] != null) {
                // A non-null text assumes imgs[i] names an existing drawable; getIdentifier
                // returns 0 otherwise and the drawable lookup fails.
                Drawable iconFull = ContextCompat.getDrawable(mcontext, resources.getIdentifier(imgs[i], "drawable", Package));
                if (selectedIndex == i && down) {
                    paint.setColor(black);
                    // The icon and label are tinted black on the white pressed wedge and gray0
                    // otherwise; the filter is cleared after drawing.
                    iconFull.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
                }else {
                    iconFull.setColorFilter(gray0, PorterDuff.Mode.MULTIPLY);
                    paint.setColor(gray0);
                }
                paint.setTextSize(unitSize/30);
                // The icon centre sits at angle (2i+1)π/8 from the top, the middle of the wedge,
                // at radiusImg from the view centre, raised by half the text height. The icon is a
                // square with side unitSize/8. For example, i=0 with radiusImg 358 places it about
                // 137 right of and 331 above the centre.
                iconFull.setBounds((int) (mwidth / 2 + radiusImg * Math.sin((i * 2 + 1) * Math.PI / 8) - unitSize/16), (int) (mheight / 2 - radiusImg * Math.cos((i * 2 + 1) * Math.PI / 8) - unitSize/16 - paint.getTextSize()/2f), (int) (mwidth / 2 + radiusImg * Math.sin((i * 2 + 1) * Math.PI / 8) + unitSize/16), (int) (mheight / 2 - radiusImg * Math.cos((i * 2 + 1) * Math.PI / 8) + unitSize/16 - paint.getTextSize()/2f));
                iconFull.draw(canvas);
                iconFull.clearColorFilter();
                // The label is centred under the icon by subtracting half its measured width, with
                // its baseline one text height below the icon's bottom edge.
                canvas.drawText(texts[i], (mwidth/2 + (int) (radiusImg * Math.sin((i * 2 + 1) * Math.PI / 8))-paint.measureText(texts[i])/2f), (int) (mheight / 2 - radiusImg * Math.cos((i * 2 + 1) * Math.PI / 8) + unitSize/16 + paint.getTextSize()/2f), paint);
            }
        }
        if (player != null) {
            // An unowned card is drawn as a concept card by overwriting cardType on the shared
            // Player object, and that change stays on the object.
            if (!owned)
                player.cardType = "fut25 gold concept";
            // The card is a square with side 2.2·radius1, centred on the view, so it slightly
            // overlaps the ring's inner edge. radius1 247 gives a side of 543 at an offset of 271
            // left of and above the centre.
            if (playerView == null)
                player.drawBigCard(mcontext, canvas, front, radius1 * 22 / 10, radius1 * 22 / 10, mwidth / 2 - radius1 * 22 / 20, mheight / 2 - radius1 * 22 / 20);
        }
    }

    /**
     * Hiding also stops playerView's shine animation; show does not restart it.
     */
    public void hide(){
        this.setVisibility(INVISIBLE);
        if (playerView != null) {
            playerView.setVisibility(INVISIBLE);
            playerView.stopShine();
        }
    }

    public void show(){
        this.setVisibility(VISIBLE);
        if (playerView != null)
            playerView.setVisibility(VISIBLE);
    }

    /**
     * rectangle1 to rectangle5 are the bounding squares of the circles with radius1 to radius5,
     * rebuilt in onMeasure.
     */
    RectF rectangle1,rectangle2,rectangle3,rectangle4,rectangle5, position1, position2, position3;
    int radius1, radius2, radius3, radius4, radius5, radius6, radiusImg;
    private Path path;
    boolean landscape;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Coordinates are made relative to the view centre, and radius is the integer distance
        // from it.
        int x = (int)ev.getX(), y = (int)ev.getY();
        x-=mwidth/2;
        y-=mheight/2;
        int radius = (int) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // pick one of the eight ring sectors from the touch position
                if (radius > this.radius1 && radius < this.radius3) {
                    // Comparing x against ±y splits each quadrant along its diagonal. Because y
                    // grows downward, slot 0 (x>0, y<=0, x<-y) is the 45 degrees just clockwise of
                    // straight up. For example, a relative touch at (100, -300) has radius 316,
                    // which lies between 247 and 470 when mheight is 1000, so it selects slot 0.
                    if (x>0){
                        if(y>0){
                            if (x<y){
                                selectedIndex=3;
                            }else {
                                selectedIndex=2;
                            }
                        }else{
                            if (x<-y){
                                selectedIndex=0;
                            }else {
                                selectedIndex=1;
                            }
                        }
                    }else{
                        if(y>0){
                            if (-x<y){
                                selectedIndex=4;
                            }else {
                                selectedIndex=5;
                            }
                        }else{
                            if (x<y){
                                selectedIndex=6;
                            }else {
                                selectedIndex=7;
                            }
                        }
                    }
                    // A blank slot still becomes selectedIndex but does not set down, so nothing
                    // is highlighted.
                    if (texts[selectedIndex]!=null)
                        down=true;
                    invalidate();
                }
                // Returning true claims the gesture, so MOVE and UP reach this view even for
                // presses outside the ring.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Uses the same sector test as ACTION_DOWN. The view redraws only on entering a
                // different sector or regaining the press, and down follows whether the new slot
                // is live, so sliding onto a blank slot drops the highlight.
                if (radius > this.radius1 && radius < this.radius3) {
                    if (x>0){
                        if (y>0){
                            if (x<y){
                                if (!down || selectedIndex!=3){
                                    selectedIndex=3;
                                    down=texts[3]!=null;
                                    invalidate();
                                }
                            }else {
                                if (!down || selectedIndex!=2){
                                    selectedIndex=2;
                                    down=texts[2]!=null;
                                    invalidate();
                                }
                            }
                        }else{
                            if (x<-y){
                                if (!down || selectedIndex!=0){
                                    selectedIndex=0;
                                    down=texts[0]!=null;
                                    invalidate();
                                }
                            }else {
                                if (!down || selectedIndex!=1){
                                    selectedIndex=1;
                                    down=texts[1]!=null;
                                    invalidate();
                                }
                            }
                        }
                    }else{
                        if(y>0){
                            if (-x<y){
                                if (!down || selectedIndex!=4){
                                    selectedIndex=4;
                                    down=texts[4]!=null;
                                    invalidate();
                                }
                            }else {
                                if (!down || selectedIndex!=5){
                                    selectedIndex=5;
                                    down=texts[5]!=null;
                                    invalidate();
                                }
                            }
                        }else{
                            if (x<y){
                                if (!down || selectedIndex!=6){
                                    selectedIndex=6;
                                    down=texts[6]!=null;
                                    invalidate();
                                }
                            }else {
                                if (!down || selectedIndex!=7){
                                    selectedIndex=7;
                                    down=texts[7]!=null;
                                    invalidate();
                                }
                            }
                        }
                    }
                }else{
                    // Leaving the ring cancels the press, so lifting the finger there fires the
                    // toggle listener.
                    if (down){
                        down=false;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The view's single click listener is swapped to the chosen one right before
                // performClick, so performClick dispatches to it. This replaces any click listener
                // set from outside on every release.
                if (down){
                    down=false;
                    setOnClickListener(listeners[selectedIndex]);
                    performClick();
                    invalidate();
                }else{
                    setOnClickListener(toggleListener);
                    performClick();
                    invalidate();
                }
                return true;
            // A cancel drops the highlight without firing either listener.
            case MotionEvent.ACTION_CANCEL:
                if (down){
                    down=false;
                    invalidate();
                }
                return true;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every radius is a per-mille fraction of unitSize (mheight in landscape, mwidth
        // otherwise). With unitSize 1000, the touch ring runs from 247 to 470, icons sit at 358
        // and the pressed rim spans 476 to 483. All rectangles are centred on the view, so they
        // are rebuilt on each measure.
        if (landscape) {
            unitSize = mheight;
            radius1 = 247*mheight/1000;
            radius2 = 252*mheight/1000;
            radius3 = 470*mheight/1000;
            radius4 = 476*mheight/1000;
            radius5 = 483*mheight/1000;
            radius6 = 446*mheight/1000;
            radiusImg = 358*mheight/1000;
            rectangle1 = new RectF(mwidth / 2 - radius1, mheight / 2 - radius1, mwidth / 2 + radius1, mheight / 2 + radius1);
            rectangle2 = new RectF(mwidth / 2 - radius2, mheight / 2 - radius2, mwidth / 2 + radius2, mheight / 2 + radius2);
            rectangle3 = new RectF(mwidth / 2 - radius3, mheight / 2 - radius3, mwidth / 2 + radius3, mheight / 2 + radius3);
            rectangle4 = new RectF(mwidth / 2 - radius4, mheight / 2 - radius4, mwidth / 2 + radius4, mheight / 2 + radius4);
            rectangle5 = new RectF(mwidth / 2 - radius5, mheight / 2 - radius5, mwidth / 2 + radius5, mheight / 2 + radius5);
        }else {
            unitSize = mwidth;
            radius1 = 247 * mwidth / 1000;
            radius2 = 252 * mwidth / 1000;
            radius3 = 470 * mwidth / 1000;
            radius4 = 476 * mwidth / 1000;
            radius5 = 483 * mwidth / 1000;
            radius6 = 446 * mwidth / 1000;
            radiusImg = 358 * mwidth / 1000;
            rectangle1 = new RectF(mwidth / 2 - radius1, mheight / 2 - radius1, mwidth / 2 + radius1, mheight / 2 + radius1);
            rectangle2 = new RectF(mwidth / 2 - radius2, mheight / 2 - radius2, mwidth / 2 + radius2, mheight / 2 + radius2);
            rectangle3 = new RectF(mwidth / 2 - radius3, mheight / 2 - radius3, mwidth / 2 + radius3, mheight / 2 + radius3);
            rectangle4 = new RectF(mwidth / 2 - radius4, mheight / 2 - radius4, mwidth / 2 + radius4, mheight / 2 + radius4);
            rectangle5 = new RectF(mwidth / 2 - radius5, mheight / 2 - radius5, mwidth / 2 + radius5, mheight / 2 + radius5);
        }
    }
}
