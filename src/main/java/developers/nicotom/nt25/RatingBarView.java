/*
 * Draws a player-rating summary: the numeric rating with a five-star row, and either a chemistry
 * value out of 33 as text or a chemistry value with a pill-shaped progress bar. onDraw picks one
 * of four layouts from the landscape flag read in the constructor and the newChem field. It places
 * text at fractions of mheight and mwidth, and passes the star row to drawStars and the bar to
 * drawChemistryBar. Callers set rating, chemistry, newChem and chemDifference on the public
 * fields, and the view reads them only when it next draws.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.BasicView;

/**
 * Relies on BasicView for paint, mwidth, mheight, the white and gray1 colours and the font25
 * typefaces, none of which are declared here.
 */
public class RatingBarView extends BasicView {

    /**
     * Integer rating; drawStars maps it to full, half and outline stars by fixed thresholds.
     */
    public int rating;
    /**
     * Chemistry value shown as text and, in the bar layouts, as the filled length of the bar.
     */
    public int chemistry;
    /**
     * When true the layout shows chemistry as "n/33" text with no bar; when false it shows the
     * bar.
     */
    public boolean newChem=true;
    /**
     * Signed change applied to chemistry in the bar: negative leaves the lost part red, positive
     * leaves the gained part green, and zero shows plain blue.
     */
    public int chemDifference=0;
    /**
     * Colours resolved once in the constructor for the bar's loss, gain and current-value fills.
     */
    int red;
    int green3;
    int blue;
    /**
     * Each drawable is reused for every star slot and is repositioned with setBounds right before
     * each draw.
     */
    Drawable star;
    Drawable starHalf;
    Drawable starOutline;
    /**
     * Read from TinyDB once in the constructor; onDraw uses this copy to choose between the
     * landscape and portrait layouts.
     */
    boolean landscape=false;
    TinyDB tinyDB;


    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        star= ContextCompat.getDrawable(context,R.drawable.star);
        starHalf= ContextCompat.getDrawable(context,R.drawable.star_half);
        starOutline= ContextCompat.getDrawable(context,R.drawable.star_outline);
        red=ContextCompat.getColor(context,R.color.red2);
        green3=ContextCompat.getColor(context,R.color.green4);
        blue=ContextCompat.getColor(context,R.color.sbc19);
        // TinyDB is kept so onDraw can read the landscape setting again for the bar height and the
        // chemistry label.
        tinyDB=new TinyDB(context);
        landscape=tinyDB.getSquadLandscape();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Landscape layouts right-align values to the full width; portrait layouts keep a
        // one-twentieth margin on both sides.
        if(landscape){
            if(newChem){
                paint.setColor(white);
                paint.setTextSize(3*mheight/20);
                paint.setTypeface(font25);
                canvas.drawText(getContext().getString(R.string.rating), 2*mwidth/20, 6*mheight/20, paint);
                paint.setTypeface(font25_bold);
                // Right-aligned by subtracting the measured text width from the right edge,
                // measured after switching to the bold typeface so the width matches what is
                // drawn.
                canvas.drawText(String.valueOf(rating), mwidth-paint.measureText(String.valueOf(rating)), 6*mheight/20, paint);
                drawStars(canvas,rating,2*mwidth/20, 6*mheight/20,mwidth, 13*mheight/20);

                paint.setTextSize(2*mheight/20);
                paint.setTypeface(font25);
                canvas.drawText("Total Chemistry", 2*mwidth/20, 18*mheight/20, paint);
                paint.setTypeface(font25_bold);
                String chemtext=chemistry+"/33";
                canvas.drawText(chemtext, mwidth-paint.measureText(chemtext), 18*mheight/20, paint);
            }
            else{
                paint.setColor(white);
                paint.setTextSize(mheight/6);
                paint.setTypeface(font25);
                canvas.drawText(getContext().getString(R.string.rating), 2*mwidth/20, 5*mheight/20, paint);
                paint.setTypeface(font25_medium);
                canvas.drawText(String.valueOf(rating), mwidth-paint.measureText(String.valueOf(rating)), 5*mheight/20, paint);
                drawStars(canvas,rating,2*mwidth/20, 5*mheight/20,mwidth, 11*mheight/20);

                // Read fresh from TinyDB on each draw, unlike the landscape field, and used only
                // to pick the bar height.
                final boolean squadLandscape=tinyDB.getSquadLandscape();

                paint.setTypeface(font25);
                canvas.drawText("Chem", 2*mwidth/20, 14*mheight/20, paint);
                paint.setTypeface(font25_bold);
                canvas.drawText(String.valueOf(chemistry), mwidth-paint.measureText(String.valueOf(chemistry)), 14*mheight/20, paint);
                // The bar's bottom is its top plus mheight/8 or mheight/6; drawChemistryBar takes
                // half that height as the cap radius.
                drawChemistryBar(canvas,2*mwidth/20,15*mheight/20,mwidth,15*mheight/20+(squadLandscape ? mheight/8:mheight/6));

            }
        }
        else{
            if(newChem){
                paint.setColor(white);
                paint.setTextSize(9*mheight/50);
                paint.setTypeface(font25);
                canvas.drawText(getContext().getString(R.string.rating), mwidth/20, 6*mheight/20, paint);
                paint.setTypeface(font25_bold);
                canvas.drawText(String.valueOf(rating), 19*mwidth/20-paint.measureText(String.valueOf(rating)), 6*mheight/20, paint);
                drawStars(canvas,rating,mwidth/20, 6*mheight/20,19*mwidth/20, 12*mheight/20);

                paint.setTextSize(mheight/10);
                paint.setTypeface(font25);
                canvas.drawText("Total Chemistry", mwidth/20, 18*mheight/20, paint);
                paint.setTypeface(font25_bold);
                String chemtext=chemistry+"/33";
                // Not right-aligned: the value starts after the measured width of the label plus
                // five spaces, so it trails the label at a fixed gap.
                canvas.drawText(chemtext, mwidth/20+paint.measureText("Total Chemistry     "), 18*mheight/20, paint);
            }
            else{
                paint.setColor(white);
                paint.setTextSize(mheight/6);
                paint.setTypeface(font25);
                canvas.drawText(getContext().getString(R.string.rating), mwidth/20, 5*mheight/20, paint);
                paint.setTypeface(font25_medium);
                canvas.drawText(String.valueOf(rating), 19*mwidth/20-paint.measureText(String.valueOf(rating)), 5*mheight/20, paint);
                drawStars(canvas,rating,mwidth/20, 5*mheight/20,16*mwidth/20, 11*mheight/20);

                final boolean squadLandscape=tinyDB.getSquadLandscape();

                paint.setTypeface(font25);
                // Uses the full chemistry string resource normally and the short "Chem" when the
                // stored squad setting is landscape.
                canvas.drawText(!squadLandscape ? getContext().getString(R.string.chemistry) : "Chem", mwidth/20, 14*mheight/20, paint);
                paint.setTypeface(font25_bold);
                canvas.drawText(String.valueOf(chemistry), 19*mwidth/20-paint.measureText(String.valueOf(chemistry)), 14*mheight/20, paint);
                drawChemistryBar(canvas,2*mwidth/20,15*mheight/20,18*mwidth/20,18*mheight/20);

            }
        }
    }

    /**
     * Draws five star slots into the box (x,y)-(x2,y2), choosing full, half or outline drawables
     * from number, and centres the fitted row in the box whatever the box's aspect.
     */
    void drawStars(Canvas canvas, int number, int x, int y, int x2, int y2){
        int starSize;
        int starGap;

        // fit a 112:24 row of five stars with gaps into the box, centred
        int width=x2-x;
        int height=y2-y;
        int rowWidth;
        int rowHeight;

        // Compares width/height against 14/3 by cross-multiplying to stay in integers. Example: a
        // 700x100 box gives 2100 > 1400, so height limits the row: rowWidth 466, rowHeight 100.
        if(width*3>height*14){
            rowWidth=height*14/3;
            rowHeight=height;
        }
        else{
            rowHeight=width*3/14;
            rowWidth=width;
        }
        // Centring offsets; in the example x moves right by (700-466)/2 = 117 and y by 0.
        x=x+(width-rowWidth)/2;
        y=y+(height-rowHeight)/2;
        // The row is 112 units: six 2-unit gaps and five 20-unit stars. For rowWidth 466, starGap
        // is 8 and starSize 83, and integer truncation can leave a few pixels unused at the right.
        starGap=rowWidth*2/112;
        starSize=rowWidth*20/112;

        // The six range blocks below are disjoint and together cover every int, so exactly one
        // draws. Below 62, 0 gives five outlines, 1 to 61 give a half star then four outlines, and
        // a negative number leaves the first slot empty.
        if(number<62) {
            if (number == 0) {
                // Slot k (1 to 5) starts at x + k*starGap + (k-1)*starSize and is starSize wide;
                // every slot shares the top y + starGap.
                starOutline.setBounds(x + starGap, y + starGap, x + starGap + starSize, y + starGap + starSize);
                starOutline.draw(canvas);
            }
            if (number > 0) {
                starHalf.setBounds(x + starGap, y + starGap, x + starGap + starSize, y + starGap + starSize);
                starHalf.draw(canvas);
            }
            starOutline.setBounds(x + 2 * starGap + starSize, y + starGap, x + 2 * starGap + 2 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
            starOutline.setBounds(x + 3 * starGap + 2 * starSize, y + starGap, x + 3 * starGap + 3 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
            starOutline.setBounds(x + 4 * starGap + 3 * starSize, y + starGap, x + 4 * starGap + 4 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
            starOutline.setBounds(x + 5 * starGap + 4 * starSize, y + starGap, x + 5 * starGap + 5 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
        }

        // 62 gives one full star; 63 and 64 add a half star in slot two.
        if(number>=62 && number<=64) {
            star.setBounds(x + starGap, y + starGap, x + starGap + starSize, y + starGap + starSize);
            star.draw(canvas);
            if(number==62){
                starOutline.setBounds(x + 2 * starGap + starSize, y + starGap, x + 2 * starGap + 2 * starSize, y + starGap + starSize);
                starOutline.draw(canvas);
            }
            else{
                starHalf.setBounds(x + 2 * starGap + starSize, y + starGap, x + 2 * starGap + 2 * starSize, y + starGap + starSize);
                starHalf.draw(canvas);
            }
            starOutline.setBounds(x + 3 * starGap + 2 * starSize, y + starGap, x + 3 * starGap + 3 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
            starOutline.setBounds(x + 4 * starGap + 3 * starSize, y + starGap, x + 4 * starGap + 4 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
            starOutline.setBounds(x + 5 * starGap + 4 * starSize, y + starGap, x + 5 * starGap + 5 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
        }

        // 65 and 66 give two full stars; 67 and 68 add a half star in slot three.
        if(number>=65 && number<=68) {
            star.setBounds(x + starGap, y + starGap, x + starGap + starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 2 * starGap + starSize, y + starGap, x + 2 * starGap + 2 * starSize, y + starGap + starSize);
            star.draw(canvas);
            if(number<67) {
                starOutline.setBounds(x + 3 * starGap + 2 * starSize, y + starGap, x + 3 * starGap + 3 * starSize, y + starGap + starSize);
                starOutline.draw(canvas);
            }
            else{
                starHalf.setBounds(x + 3 * starGap + 2 * starSize, y + starGap, x + 3 * starGap + 3 * starSize, y + starGap + starSize);
                starHalf.draw(canvas);
            }
            starOutline.setBounds(x + 4 * starGap + 3 * starSize, y + starGap, x + 4 * starGap + 4 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
            starOutline.setBounds(x + 5 * starGap + 4 * starSize, y + starGap, x + 5 * starGap + 5 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
        }

        // 69 and 70 give three full stars; 71 to 74 add a half star in slot four.
        if(number>=69 && number<=74) {
            star.setBounds(x + starGap, y + starGap, x + starGap + starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 2 * starGap + starSize, y + starGap, x + 2 * starGap + 2 * starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 3 * starGap + 2 * starSize, y + starGap, x + 3 * starGap + 3 * starSize, y + starGap + starSize);
            star.draw(canvas);
            if(number<71) {
                starOutline.setBounds(x + 4 * starGap + 3 * starSize, y + starGap, x + 4 * starGap + 4 * starSize, y + starGap + starSize);
                starOutline.draw(canvas);
            }
            else{
                starHalf.setBounds(x + 4 * starGap + 3 * starSize, y + starGap, x + 4 * starGap + 4 * starSize, y + starGap + starSize);
                starHalf.draw(canvas);
            }
            starOutline.setBounds(x + 5 * starGap + 4 * starSize, y + starGap, x + 5 * starGap + 5 * starSize, y + starGap + starSize);
            starOutline.draw(canvas);
        }

        // 75 to 78 give four full stars; 79 to 82 make the fifth a half star.
        if(number>=75 && number<=82) {
            star.setBounds(x + starGap, y + starGap, x + starGap + starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 2 * starGap + starSize, y + starGap, x + 2 * starGap + 2 * starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 3 * starGap + 2 * starSize, y + starGap, x + 3 * starGap + 3 * starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 4 * starGap + 3 * starSize, y + starGap, x + 4 * starGap + 4 * starSize, y + starGap + starSize);
            star.draw(canvas);
            if(number<79) {
                starOutline.setBounds(x + 5 * starGap + 4 * starSize, y + starGap, x + 5 * starGap + 5 * starSize, y + starGap + starSize);
                starOutline.draw(canvas);
            }
            else{
                starHalf.setBounds(x + 5 * starGap + 4 * starSize, y + starGap, x + 5 * starGap + 5 * starSize, y + starGap + starSize);
                starHalf.draw(canvas);
            }
        }

        // 83 and above fill all five slots.
        if(number>=83) {
            star.setBounds(x + starGap, y + starGap, x + starGap + starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 2 * starGap + starSize, y + starGap, x + 2 * starGap + 2 * starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 3 * starGap + 2 * starSize, y + starGap, x + 3 * starGap + 3 * starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 4 * starGap + 3 * starSize, y + starGap, x + 4 * starGap + 4 * starSize, y + starGap + starSize);
            star.draw(canvas);
            star.setBounds(x + 5 * starGap + 4 * starSize, y + starGap, x + 5 * starGap + 5 * starSize, y + starGap + starSize);
            star.draw(canvas);
        }
    }

    /**
     * Draws a horizontal pill from (x,y) to (x2,y2): a gray track, then coloured fills whose
     * length follows a value, in an order that lets a later fill cover an earlier one.
     */
    void drawChemistryBar(Canvas canvas, int x, int y, int x2, int y2){
        // Cap radius. Using 2*height2 as the height keeps the caps and the middle the same height,
        // dropping one pixel when y2-y is odd.
        int height2=(y2-y)/2;
        // Length of the straight middle section between the two cap centres.
        int width10=x2-x-2*height2;

        paint.setColor(gray1);
        canvas.drawCircle(x+height2,y+height2,height2,paint);
        canvas.drawRect(x+height2,y,x2-height2,y+2*height2,paint);
        canvas.drawCircle(x2-height2,y+height2,height2,paint);

        // Bounding squares of the left and right caps, which drawArc uses to fill parts of the
        // ends.
        RectF rf1=new RectF(x,y,x+2*height2,y+2*height2);
        RectF rf2=new RectF(x2-2*height2,y,x2,y+2*height2);

        // The fill for a value v splits 100 units: 7 for the left cap, 86 for the middle and 7 for
        // the right cap. Here red is drawn to chemistry and blue over it to
        // chemistry+chemDifference, so only the lost stretch stays red.
        if(chemDifference<0){
            paint.setColor(red);
            if(chemistry<8) {
                // For v up to 7 only a centred part of the left cap is filled, with a sweep of
                // sin(v/7)*180 degrees around 180. Example v=3: sin(0.43) is about 0.42, a 75
                // degree sweep starting near 143 degrees. At v=7 the sweep is about 151 degrees,
                // and from 8 on the full half-circle is drawn.
                canvas.drawArc(rf1, 180 - (float) Math.sin(chemistry / 7.) * 90, (float) Math.sin(chemistry / 7.) * 180, false, paint);
            }
            if(chemistry>7 && chemistry<94){
                canvas.drawArc(rf1,90,180,false,paint);
                // The left half-circle (90 to 270 degrees) is full and the middle fills (v-7)/86
                // of width10. Example width10=430, v=50: 43*430/86 = 215, half the middle. At v=93
                // it reaches x2-height2.
                canvas.drawRect(x+height2,y,x+height2+(chemistry-7)*width10/86,y+2*height2,paint);
            }
            if(chemistry>93){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x2-height2,y+2*height2,paint);
                // Past 93 the middle is full. The right-cap arc grows from a half-circle centred
                // on 180 degrees by s*90 degrees on each side, where s = sin((v-93)/7), so v=100
                // gives a sweep near 331 degrees.
                canvas.drawArc(rf2,90-(float)Math.sin((chemistry-93)/7.)*90 ,180+(float)Math.sin((chemistry-93)/7.)*180 ,false,paint);
            }

            // Blue marks the value after the change and is drawn last, so it covers the red up to
            // that point.
            paint.setColor(blue);
            if(chemistry+chemDifference<8) {
                canvas.drawArc(rf1, 180 - (float) Math.sin((chemistry+chemDifference) / 7.) * 90, (float) Math.sin((chemistry+chemDifference) / 7.) * 180, false, paint);
            }
            if(chemistry+chemDifference>7 && chemistry+chemDifference<94){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x+height2+(chemistry+chemDifference-7)*width10/86,y+2*height2,paint);
            }
            if(chemistry+chemDifference>93){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x2-height2,y+2*height2,paint);
                canvas.drawArc(rf2,90-(float)Math.sin((chemistry+chemDifference-93)/7.)*90 ,180+(float)Math.sin((chemistry+chemDifference-93)/7.)*180 ,false,paint);
            }
        }

        // For a gain, green is drawn to chemistry+chemDifference first and blue to chemistry over
        // it, leaving the added stretch green.
        if(chemDifference>0){
            paint.setColor(green3);
            if(chemistry+chemDifference<8) {
                canvas.drawArc(rf1, 180 - (float) Math.sin((chemistry+chemDifference) / 7.) * 90, (float) Math.sin((chemistry+chemDifference) / 7.) * 180, false, paint);
            }
            if(chemistry+chemDifference>7 && chemistry+chemDifference<94){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x+height2+(chemistry+chemDifference-7)*width10/86,y+2*height2,paint);
            }
            if(chemistry+chemDifference>93){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x2-height2,y+2*height2,paint);
                canvas.drawArc(rf2,90-(float)Math.sin((chemistry+chemDifference-93)/7.)*90 ,180+(float)Math.sin((chemistry+chemDifference-93)/7.)*180 ,false,paint);
            }

            paint.setColor(blue);
            if(chemistry<8) {
                canvas.drawArc(rf1, 180 - (float) Math.sin(chemistry / 7.) * 90, (float) Math.sin(chemistry / 7.) * 180, false, paint);
            }
            if(chemistry>7 && chemistry<94){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x+height2+(chemistry-7)*width10/86,y+2*height2,paint);
            }
            if(chemistry>93){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x2-height2,y+2*height2,paint);
                canvas.drawArc(rf2,90-(float)Math.sin((chemistry-93)/7.)*90 ,180+(float)Math.sin((chemistry-93)/7.)*180 ,false,paint);
            }
        }

        // With no change only the blue fill for chemistry is drawn over the track.
        if(chemDifference==0){
            paint.setColor(blue);
            if(chemistry<8) {
                canvas.drawArc(rf1, 180 - (float) Math.sin(chemistry / 7.) * 90, (float) Math.sin(chemistry / 7.) * 180, false, paint);
            }
            if(chemistry>7 && chemistry<94){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x+height2+(chemistry-7)*width10/86,y+2*height2,paint);
            }
            if(chemistry>93){
                canvas.drawArc(rf1,90,180,false,paint);
                canvas.drawRect(x+height2,y,x2-height2,y+2*height2,paint);
                canvas.drawArc(rf2,90-(float)Math.sin((chemistry-93)/7.)*90 ,180+(float)Math.sin((chemistry-93)/7.)*180 ,false,paint);
            }
        }
    }
}
