/*
 * A base Android view that loads four asset typefaces and a fixed palette of resource colors once
 * at construction, then offers drawing helpers for subclasses to call while drawing. All helpers
 * share one Paint, the measured size in mwidth and mheight, and a rounded clip path; onMeasure
 * fills in the size and the path, so the helpers only give useful output after the view has been
 * measured. drawOutline draws a bracket-and-tick frame, the two background helpers scale a
 * drawable to cover the view, and drawText places text by alignment constants.
 */
package developers.nicotom.nt25.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;

public class BasicView extends View {
    /**
     * One Paint serves every helper, and each helper sets color, stroke width or style on it, so
     * these settings carry over into later drawing. drawOutline restores FILL style but leaves its
     * stroke width and color in place.
     */
    public Paint paint = new Paint();
    public Typeface font25, font25_bold, font25_numbers, font25_medium;
    public int gold, orange, yellow, background;
    /**
     * drawText compares its alignment arguments with these values. CENTER is used on both axes,
     * RIGHT only horizontally and TOP only vertically. LEFT and BOTTOM match no branch, so they
     * leave x or y as given.
     */
    public static int LEFT = 0;
    public static int CENTER = 1;
    public static int RIGHT = 2;
    public static int TOP = 3;
    public static int BOTTOM = 4;
    public int green23_2, green23, purple_23, white23, blue23, orange23, gray23_2, gray23_4, gray23, gray23_3, blue23_2;
    public int red0, red2, red1, white, black, gray0, gray1, gray2, blue0, blue1, blue2, blue3, blue4, blue5, purple, yellow2, white2, green, gray3, green24, blue6, white3;
    public int pink, pink2, purple2, lightBlue, green4, green5, green6, green7;
    /**
     * Approximately the tangent of 30 degrees, rounded to four places.
     */
    public float tan30 = 0.5774f;
    /**
     * Set from the measure specs in onMeasure and zero before the first measure pass. Every helper
     * derives its geometry from these two values.
     */
    public int mwidth, mheight;
    public Context mcontext;
    public boolean down = false;
    /**
     * Pixels per density-independent pixel. It can call getResources() here because field
     * initializers run after the View constructor has set up the context. On a density of 3.0, dp
     * is 3.
     */
    public float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
    public String text;

    /**
     * Rounded rectangle rebuilt on each onMeasure, used as the clip for drawRoundBackgroundImage.
     */
    public Path path = new Path();

    /**
     * Both constructors run the same init, so views created in code and views inflated from XML
     * get the same fonts and colors.
     */
    public BasicView(Context context){
        super(context);
        init(context);
    }

    public BasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Every offset is derived from mwidth, even the vertical ones, so the inset is the same on all
     * four sides. With mwidth 500 and mheight 300 the inset is 10 and the corner arms run from 10
     * to 40 (right side 490 to 460). The mid-edge ticks span mwidth/2 ± 15, i.e. 235 to 265, and
     * the side ticks span 150 ± 15. The arcs have radius 20.
     */
    public void drawOutline(Canvas canvas, int color) {
        paint.setStrokeWidth(dp);
        paint.setColor(color);
        // Integer arithmetic truncates each term separately, so mwidth 1079 gives an inset of 21
        // rather than 21.58.
        canvas.drawLine(mwidth/50, mwidth/50, mwidth*4/50, mwidth/50, paint);
        canvas.drawLine(mwidth/50, mwidth/50, mwidth/50, mwidth*4/50, paint);
        canvas.drawLine(mwidth/50, mheight - mwidth/50, mwidth*4/50, mheight - mwidth/50, paint);
        canvas.drawLine(mwidth/50, mheight - mwidth/50, mwidth/50, mheight - mwidth*4/50, paint);

        canvas.drawLine(mwidth*49/50, mwidth/50, mwidth*46/50, mwidth/50, paint);
        canvas.drawLine(mwidth*49/50, mwidth/50, mwidth*49/50, mwidth*4/50, paint);
        canvas.drawLine(mwidth*49/50, mheight - mwidth/50, mwidth*46/50, mheight - mwidth/50, paint);
        canvas.drawLine(mwidth*49/50, mheight - mwidth/50, mwidth*49/50, mheight - mwidth*4/50, paint);

        canvas.drawLine(mwidth/2 - mwidth*3/100, mwidth/50, mwidth/2 + mwidth*3/100, mwidth/50, paint);
        canvas.drawLine(mwidth/2 - mwidth*3/100, mheight - mwidth/50, mwidth/2 + mwidth*3/100, mheight - mwidth/50, paint);

        canvas.drawLine(mwidth/50, mheight/2 - mwidth*3/100, mwidth/50, mheight/2 + mwidth*3/100, paint);
        canvas.drawLine(mwidth*49/50, mheight/2 - mwidth*3/100, mwidth*49/50, mheight/2 + mwidth*3/100, paint);

        // Short stubs run inward from each side at mid height, crossing the vertical side ticks
        // drawn just above.
        canvas.drawLine(mwidth/50, mheight/2, mwidth/50 + mwidth*3/100, mheight/2, paint);
        canvas.drawLine(mwidth*49/50, mheight/2, mwidth*49/50 - mwidth*3/100, mheight/2, paint);

        // Each arc is a quarter circle of radius mwidth*2/50 centred on a frame corner, with start
        // and sweep angles chosen so it bows into the interior. Its ends lie on the two bracket
        // arms, which reach 3*mwidth/50 from the corner. Angles are in degrees, with 0 pointing
        // right and 90 pointing down in screen space.
        Path cornerArc = new Path();

        // STROKE makes drawPath trace the arcs as lines. drawLine above draws the same whether the
        // style is FILL or STROKE.
        paint.setStyle(Paint.Style.STROKE);

        cornerArc.reset();
        cornerArc.moveTo(mwidth/50 + mwidth*2/50, mwidth/50);
        cornerArc.addArc(mwidth/50 - mwidth*2/50, mwidth/50 - mwidth*2/50, mwidth/50 + mwidth*2/50, mwidth/50 + mwidth*2/50, 0, 90);
        canvas.drawPath(cornerArc, paint);

        cornerArc.reset();
        cornerArc.moveTo(mwidth*49/50 - mwidth*2/50, mwidth/50);
        cornerArc.addArc(mwidth*49/50 - mwidth*2/50, mwidth/50 - mwidth*2/50, mwidth*49/50 + mwidth*2/50, mwidth/50 + mwidth*2/50, 180, -90);
        canvas.drawPath(cornerArc, paint);

        cornerArc.reset();
        cornerArc.moveTo(mwidth/50 + mwidth*2/50, mheight - mwidth/50);
        cornerArc.addArc(mwidth/50 - mwidth*2/50, mheight - mwidth/50 - mwidth*2/50, mwidth/50 + mwidth*2/50, mheight - mwidth/50 + mwidth*2/50, 0, -90);
        canvas.drawPath(cornerArc, paint);

        cornerArc.reset();
        cornerArc.moveTo(mwidth*49/50 - mwidth*2/50, mheight - mwidth/50);
        cornerArc.addArc(mwidth*49/50 - mwidth*2/50, mheight - mwidth/50 - mwidth*2/50, mwidth*49/50 + mwidth*2/50, mheight - mwidth/50 + mwidth*2/50, 180, 90);
        canvas.drawPath(cornerArc, paint);

        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws the same frame shifted by marginX and marginY, still sized from mwidth and mheight. A
     * positive margin moves the right and bottom parts toward or past the view edge rather than
     * shrinking the frame.
     */
    public void drawOutline(Canvas canvas, int color, int marginX, int marginY) {
        paint.setStrokeWidth(dp);
        paint.setColor(color);
        canvas.drawLine(marginX + mwidth/50, marginY + mwidth/50, marginX + mwidth*4/50, marginY + mwidth/50, paint);
        canvas.drawLine(marginX + mwidth/50, marginY + mwidth/50, marginX + mwidth/50, marginY + mwidth*4/50, paint);
        canvas.drawLine(marginX + mwidth/50, marginY + mheight - mwidth/50, marginX + mwidth*4/50, marginY + mheight - mwidth/50, paint);
        canvas.drawLine(marginX + mwidth/50, marginY + mheight - mwidth/50, marginX + mwidth/50, marginY + mheight - mwidth*4/50, paint);

        canvas.drawLine(marginX + mwidth*49/50, marginY + mwidth/50, marginX + mwidth*46/50, marginY + mwidth/50, paint);
        canvas.drawLine(marginX + mwidth*49/50, marginY + mwidth/50, marginX + mwidth*49/50, marginY + mwidth*4/50, paint);
        canvas.drawLine(marginX + mwidth*49/50, marginY + mheight - mwidth/50, marginX + mwidth*46/50, marginY + mheight - mwidth/50, paint);
        canvas.drawLine(marginX + mwidth*49/50, marginY + mheight - mwidth/50, marginX + mwidth*49/50, marginY + mheight - mwidth*4/50, paint);

        canvas.drawLine(marginX + mwidth/2 - mwidth*3/100, marginY + mwidth/50, marginX + mwidth/2 + mwidth*3/100, marginY + mwidth/50, paint);
        canvas.drawLine(marginX + mwidth/2 - mwidth*3/100, marginY + mheight - mwidth/50, marginX + mwidth/2 + mwidth*3/100, marginY + mheight - mwidth/50, paint);

        canvas.drawLine(marginX + mwidth/50, marginY + mheight/2 - mwidth*3/100, marginX + mwidth/50, marginY + mheight/2 + mwidth*3/100, paint);
        canvas.drawLine(marginX + mwidth*49/50, marginY + mheight/2 - mwidth*3/100, marginX + mwidth*49/50, marginY + mheight/2 + mwidth*3/100, paint);

        canvas.drawLine(marginX + mwidth/50, marginY + mheight/2, marginX + mwidth/50 + mwidth*3/100, marginY + mheight/2, paint);
        canvas.drawLine(marginX + mwidth*49/50, marginY + mheight/2, marginX + mwidth*49/50 - mwidth*3/100, marginY + mheight/2, paint);

        Path cornerArc = new Path();

        paint.setStyle(Paint.Style.STROKE);

        cornerArc.reset();
        cornerArc.moveTo(marginX + mwidth/50 + mwidth*2/50, marginY + mwidth/50);
        cornerArc.addArc(marginX + mwidth/50 - mwidth*2/50, marginY + mwidth/50 - mwidth*2/50, marginX + mwidth/50 + mwidth*2/50, marginY + mwidth/50 + mwidth*2/50, 0, 90);
        canvas.drawPath(cornerArc, paint);

        cornerArc.reset();
        cornerArc.moveTo(marginX + mwidth*49/50 - mwidth*2/50, marginY + mwidth/50);
        cornerArc.addArc(marginX + mwidth*49/50 - mwidth*2/50, marginY + mwidth/50 - mwidth*2/50, marginX + mwidth*49/50 + mwidth*2/50, marginY + mwidth/50 + mwidth*2/50, 180, -90);
        canvas.drawPath(cornerArc, paint);

        cornerArc.reset();
        cornerArc.moveTo(marginX + mwidth/50 + mwidth*2/50, marginY + mheight - mwidth/50);
        cornerArc.addArc(marginX + mwidth/50 - mwidth*2/50, marginY + mheight - mwidth/50 - mwidth*2/50, marginX + mwidth/50 + mwidth*2/50, marginY + mheight - mwidth/50 + mwidth*2/50, 0, -90);
        canvas.drawPath(cornerArc, paint);

        cornerArc.reset();
        cornerArc.moveTo(marginX + mwidth*49/50 - mwidth*2/50, marginY + mheight - mwidth/50);
        cornerArc.addArc(marginX + mwidth*49/50 - mwidth*2/50, marginY + mheight - mwidth/50 - mwidth*2/50, marginX + mwidth*49/50 + mwidth*2/50, marginY + mheight - mwidth/50 + mwidth*2/50, 180, 90);
        canvas.drawPath(cornerArc, paint);

        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Each construction creates four new Typeface objects from assets, and the medium weight
     * becomes the paint's default. The colors are resolved once here, so later resource or theme
     * changes are not picked up. Field names do not always match the resource they read (gray0
     * comes from gray1, gray3 from gray0), so go by the resource on the right-hand side.
     */
    public void init(Context context){
        font25 = Typeface.createFromAsset(context.getAssets(), "fonts/font25_regular.otf");
        font25_medium = Typeface.createFromAsset(context.getAssets(), "fonts/font25_medium.otf");
        font25_bold = Typeface.createFromAsset(context.getAssets(), "fonts/font25_bold.otf");
        font25_numbers = Typeface.createFromAsset(context.getAssets(), "fonts/font25_numbers.otf");
        paint.setTypeface(font25_medium);
        paint.setAntiAlias(true);
        mcontext = context;

        yellow = ContextCompat.getColor(context, R.color.SelectedMenuTextYellow);
        yellow2 = ContextCompat.getColor(mcontext, R.color.goldOTW20);
        gold = ContextCompat.getColor(mcontext, R.color.gold);
        red0 = ContextCompat.getColor(mcontext, R.color.red4);
        red1 = ContextCompat.getColor(mcontext, R.color.chembarred);
        red2 = ContextCompat.getColor(mcontext, R.color.red3);
        orange = ContextCompat.getColor(mcontext, R.color.orange);
        green23 = ContextCompat.getColor(mcontext, R.color.green23);
        green = ContextCompat.getColor(mcontext, R.color.greenBack);
        green24 = ContextCompat.getColor(mcontext, R.color.green24);
        green23_2 = ContextCompat.getColor(mcontext, R.color.green23_2);
        purple_23 = ContextCompat.getColor(mcontext, R.color.purple_23);
        white23 = ContextCompat.getColor(mcontext, R.color.white);
        gray23 = ContextCompat.getColor(mcontext, R.color.gray23);
        blue23 = ContextCompat.getColor(mcontext, R.color.blue23);
        blue23_2 = ContextCompat.getColor(mcontext, R.color.blue23_2);
        orange23 = ContextCompat.getColor(mcontext, R.color.orange23);
        gray23_3 = ContextCompat.getColor(mcontext, R.color.gray23_3);
        gray23_2 = ContextCompat.getColor(mcontext, R.color.gray23_2);
        gray23_4 = ContextCompat.getColor(mcontext, R.color.draft24gray);
        gray3 = ContextCompat.getColor(mcontext, R.color.gray0);
        white = ContextCompat.getColor(mcontext, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
        white3 = ContextCompat.getColor(mcontext, R.color.whiteBar);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray0 = ContextCompat.getColor(mcontext, R.color.gray1);
        gray1 = ContextCompat.getColor(mcontext, R.color.gray21_1);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray21_2);
        blue0 = ContextCompat.getColor(mcontext, R.color.skyblue21);
        blue1 = ContextCompat.getColor(mcontext, R.color.lightblue21);
        blue2 = ContextCompat.getColor(mcontext, R.color.blue21);
        blue3 = ContextCompat.getColor(mcontext, R.color.darkblue21);
        blue4 = ContextCompat.getColor(mcontext, R.color.darkblue21_2);
        blue6 = ContextCompat.getColor(mcontext, R.color.fifa19blue);
        purple = ContextCompat.getColor(mcontext, R.color.purple21);
        purple2 = ContextCompat.getColor(mcontext, R.color.purple21_2);
        pink = ContextCompat.getColor(mcontext, R.color.pink21);
        pink2 = ContextCompat.getColor(mcontext, R.color.pink21_2);
        lightBlue = ContextCompat.getColor(mcontext, R.color.lightBlue_22);
        blue5 = ContextCompat.getColor(mcontext, R.color.sbc19);

        green4 = ContextCompat.getColor(mcontext, R.color.green4);
        green5 = ContextCompat.getColor(mcontext, R.color.newGreen3);
        green6 = ContextCompat.getColor(mcontext, R.color.newGreen2);
        green7 = ContextCompat.getColor(mcontext, R.color.successgreen);

        // The default background takes the gray21_1 value loaded just above, so it must come after
        // those assignments.
        background = gray1;
    }

    public void setText(String text){
        this.text = text;
    }

    /**
     * Scales the drawable to cover the whole view while keeping its aspect ratio, centres it, and
     * clips it to the rounded path. It relies on onMeasure having built that path.
     */
    public void drawRoundBackgroundImage(Drawable back, Canvas canvas){
        canvas.save();
        canvas.clipPath(path);
        // These intrinsic sizes are used as divisors below, so the drawable must report a positive
        // width and height.
        int bheight = back.getIntrinsicHeight();
        int bwidth = back.getIntrinsicWidth();
        int des_width = mwidth;
        int des_height = mheight;
        // scale the image to cover the whole view, keeping its aspect ratio
        if(des_width*bheight > des_height*bwidth){
            des_height = des_width*bheight/bwidth;
        }else{
            des_width = des_height*bwidth/bheight;
        }
        // lef and top are half the overflow, used as negative offsets so the image is cropped
        // equally on opposite sides. In the 400x200 example top is 100, giving bounds (0, -100,
        // 400, 300).
        int lef = (des_width - mwidth)/2;
        int top = (des_height - mheight)/2;
        back.setBounds(-lef, -top, mwidth+lef , mheight+top);
        back.draw(canvas);
        canvas.restore();
    }

    /**
     * Also a cover fit, but clipped to a plain rectangle inset by dp and drawn with the given
     * alpha. For a 200x100 image (scale 2) in a 300x300 view, 2 > 1, so the bounds are (-150, 0,
     * 450, 300): the full height, with the overflowing width cropped equally on both sides.
     */
    public void drawBackgroundImage(Drawable back, Canvas canvas, int alpha){
        canvas.save();
        canvas.clipRect(dp, dp, mwidth-dp, mheight-dp);
        float scale = (float)back.getIntrinsicWidth()/(float)back.getIntrinsicHeight();
        if(scale > (float)mwidth/(float)mheight){
            back.setBounds((int)(mwidth/2-(float)mheight*scale/2), 0, (int)(mwidth/2+(float)mheight*scale/2), mheight);
        }else{
            back.setBounds(0, (int)(mheight/2-(float)mwidth/(scale*2)), mwidth, (int)(mheight/2+(float)mwidth/(scale*2)));
        }
        // The drawable's alpha is set only for this draw and reset to 255 afterwards, so later
        // draws of the same drawable are opaque. Alpha ranges from 0 to 255.
        back.setAlpha(alpha);
        back.draw(canvas);
        back.setAlpha(255);
        canvas.restore();
    }

    /**
     * y is normally the text baseline. The vertical shifts are fixed fractions of the text size,
     * not font metrics: with size 30, CENTER adds 11 so y acts as the text middle, and TOP adds 22
     * so y acts as its top. Passing TOP as xm, or RIGHT as ym, changes nothing.
     */
    public void drawText(Canvas canvas, String text, float x, int xm, float y, int ym){
        if(xm == CENTER){
            x -= paint.measureText(text)/2;
        }
        if(xm == RIGHT){
            x -= paint.measureText(text);
        }
        if(ym == CENTER){
            y += paint.getTextSize()*11f/30f;
        }
        if(ym == BasicView.TOP){
            y += paint.getTextSize()*22f/30f;
        }
        canvas.drawText(text, x, y, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getSize returns the spec's size in any mode. For EXACTLY and AT_MOST specs this equals
        // the size super.onMeasure recorded, but under UNSPECIFIED it can differ.
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);

        path.reset();
        // The clip is inset by one dp on each side with a corner radius of 10 dp. With dp 2 and a
        // 400x200 view that is the rectangle (2, 2, 398, 198) with radius 20.
        path.addRoundRect(dp, dp, mwidth-dp, mheight-dp, dp*10f, dp*10f, Path.Direction.CW);
        path.close();
    }
}
