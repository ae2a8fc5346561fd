/*
 * Draws every formation name from ListsAndArrays.formations as a tall, touchable list inside a
 * FormationScroll. Pressing a row highlights it, and releasing applies that formation to the
 * SquadView, updates the FormationButton and hides the scroll container. The squad,
 * formationButton and scroll fields, plus the scroll's spinner back-reference, have to be assigned
 * before any touch arrives. Scrolling the container clears the highlight, so a drag never selects
 * a row.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.squadviews.SquadEditorView;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.BasicView;

public class FormationSpinner extends BasicView {
    public SquadView squad;
    public SquadEditorView.FormationButton formationButton;
    int length, h;
    public FormationScroll scroll;
    /**
     * Index of the highlighted row, or -1 when nothing is pressed.
     */
    int on=-1;

    public FormationSpinner(Context context) {
        super(context);
    }

    public FormationSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        length=ListsAndArrays.formations.length;
        mwidth=MeasureSpec.getSize(widthMeasureSpec);
        // Each row is 11/40 of the width tall, so the full height grows with the number of
        // formations.
        mheight=length*11*mwidth/40;
        h=mheight/length;
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // Maps the touch y to a row. At width 400 each row is 110 high, so y=250 selects row
            // 2.
            on=(int) (event.getY()*length/mheight);
            invalidate();
            return true;
        }
        if(event.getAction()==MotionEvent.ACTION_UP){
            // A release counts only if the press was not cancelled by scrolling in between.
            if(on!=-1){
                squad.changeFormation(on);
                formationButton.formation=on;
                formationButton.invalidate();
                scroll.setVisibility(View.INVISIBLE);
                scroll.visible=false;
                on=-1;
                invalidate();
            }

        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(white);
        canvas.drawRect(0,0,mwidth, mheight, paint);
        paint.setTextSize(h/2);
        for(int i=0;i<length;i++){
            paint.setColor(black);
            if(on==i){
                paint.setColor(purple2);
                canvas.drawRect(0,h*i, mwidth,h*(i+1), paint);
                paint.setColor(white);
            }
            // Text is half the row height, and its baseline is placed a third of the text size
            // below the row centre to roughly centre it vertically.
            canvas.drawText(ListsAndArrays.formations[i],mwidth/10,h/2+i*h+paint.getTextSize()/3f,paint);
            paint.setColor(gray0);
            canvas.drawRect(0,h*i, mwidth,i*h+h/50, paint);
        }
    }
    public static class FormationScroll extends ScrollView{
        public FormationSpinner spinner;
        public boolean visible=false;
        public FormationScroll(Context context) {
            super(context);
        }

        public FormationScroll(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public FormationScroll(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public FormationScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Any scroll cancels the pending press, so lifting a finger after a drag changes
            // nothing.
            if(spinner.on!=-1){
                spinner.on=-1;
                spinner.invalidate();
            }
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
