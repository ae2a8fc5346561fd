/*
 * Draws an animated summary panel over a dimmed screen for a finished draft squad: the best player
 * per position group, average ratings per group, chemistry plus team rating, and the three most
 * common nations or leagues. setValues reads the squad once, fills the fields that onDraw reads
 * and starts an animator. The animator drives animValue from 0 to 105, and each frame calls
 * invalidate. onDraw reveals more sections as animValue passes 5, 25, 45, 65, 85 and 105.
 * onMeasure fits a fixed-ratio box into the view and computes the ring rectangles that onDraw
 * uses, picking a landscape or portrait layout from a stored preference.
 */
package developers.nicotom.nt25.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.squadviews.DraftSquadView;

import java.util.ArrayList;

public class DraftSummaryView extends BasicView{
    /**
     * Bounding boxes for the three position rings. Each outer rect holds a pie that is later
     * covered by the smaller inner disc, which leaves a ring of width r1 - r2. onMeasure rebuilds
     * them on every measure pass.
     */
    RectF rect1Outer;
    RectF rect1Inner;
    RectF rect2Outer;
    RectF rect2Inner;
    RectF rect3Outer;
    RectF rect3Inner;
    Paint paint = new Paint();
    int width;
    int height;
    int left;
    int top;
    int c1;
    int c2;
    int c3;
    /**
     * Outer and inner ring radii, both derived from w in onMeasure.
     */
    int r1;
    int r2;
    int padding;
    /**
     * Size of the fitted panel. left and top are its offset inside the view. Every drawing
     * coordinate is a fraction of w or h added to left or top.
     */
    int h;
    int w;
    Drawable reuse;
    int rating,chem;
    RectF outer;
    RectF inner;
    /**
     * Animation progress from 0 to 105, written by the animator's update listener. It stays 0
     * until setValues runs, so only the dimmed background and the frame are drawn before then, and
     * p1 to p3 are not touched.
     */
    int animValue;
    Context mcontext;
    Player p1;
    Player p2;
    Player p3;
    int att, mid, def;
    /**
     * Selects the scale of the chemistry bar and the squad ring: 33 as the full chemistry and 132
     * as the full chem + rating when true, or 100 and 199 when false.
     */
    public boolean newChem =true;
    /**
     * Top three groups by player count, where 1 is the largest. img is a league or nation id, and
     * num is how many squad players share it.
     */
    int img1, img2, img3, num1, num2, num3;
    /**
     * For each ranked slot, true means the id is a league and false means it is a nation. This
     * selects the image lookup and the name table that onDraw uses.
     */
    boolean league1, league2, league3;
    ValueAnimator anim;
    /**
     * Chooses between the two layouts in onDraw and onMeasure. It stays true when the view is
     * built through the one-argument constructor.
     */
    boolean landscape = true;

    /**
     * Used when the view is created in code. It does not read the landscape preference or set a
     * typeface on the paint.
     */
    public DraftSummaryView(Context context){
        super(context);
        mcontext= context;
    }


    /**
     * Used for XML inflation. It reads the orientation preference once, so a later change to that
     * preference takes effect only on a new view.
     */
    public DraftSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext= context;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/font19.otf"));
        paint.setAntiAlias(true);

        landscape = new TinyDB(mcontext).getSquadLandscape();
    }

    protected void onDraw(Canvas canvas) {
        // Paints the whole view, not just the panel, with translucent black so the screen behind
        // shows dimmed.
        paint.setColor(black);
        paint.setAlpha(230);
        canvas.drawRect(0,0,width,height,paint);
        paint.setTypeface(font25_medium);
        if (landscape){
            paint.setColor(gray0);
            canvas.drawRect(left, top, left + w, top + h, paint);
            paint.setColor(gray2);
            // Title strip across the top 170/1214 of the panel, inset by dp on each side so the
            // gray0 frame shows as a border.
            canvas.drawRect(dp + left, dp + top, left + w - dp, top + h * 170 / 1214, paint);
            paint.setColor(white);
            paint.setTextSize(h / 13);
            canvas.drawText("Ultimate Draft Summary", left + w / 2 - paint.measureText("Ultimate Draft Summary")/2, top + h * 115 / 1214, paint);
            paint.setColor(black);
            canvas.drawRect(dp + left, dp + top + h * 170 / 1214, left + w - dp, top + h - dp, paint);

            reuse = ContextCompat.getDrawable(mcontext, R.drawable.pitch_summary);
            reuse.setBounds(left + w * 75 / 2980, top + h * 466 / 1214, left + w * 1424 / 2980, top + h * 752 / 1214);
            reuse.draw(canvas);

            // Paint.setColor also replaces the alpha, so the alpha of 80 set next applies only to
            // the two divider lines and is undone by the next setColor.
            paint.setColor(gray23_2);
            paint.setStrokeWidth(w*7/2980);
            paint.setAlpha(80);
            // A vertical divider splits the cards and rings on the left from the stats on the
            // right. The horizontal line splits the right column into the rating panel and the
            // league/nation boxes.
            canvas.drawLine(left+w*1465/2980,top+h*232/1214,left+w*1465/2980,top+h*1037/1214,paint);
            canvas.drawLine(left+w*1566/2980,top+h*635/1214,left+w*2890/2980,top+h*635/1214,paint);

            paint.setColor(white);
            paint.setTextSize(h/19);
            canvas.drawText("Top Players", left+c2-paint.measureText("Top Players")/2,top+h*264/1214,paint);

            // Cards appear in turn as animValue passes 5, 25 and 45. With the linear 2500 ms
            // animation over 105 steps, that is roughly 120, 600 and 1070 ms after start.
            if (animValue>=5)
                p1.drawBigCard(mcontext, canvas, true, w * 302 / 2980, h * 419 / 1214, left + w * 211 / 2980, top + h * 287 / 1214);
            if (animValue>=25)
                p2.drawBigCard(mcontext, canvas, true, w * 302 / 2980, h * 419 / 1214, left + w * 597 / 2980, top + h * 287 / 1214);
            if (animValue>=45)
                p3.drawBigCard(mcontext, canvas, true, w * 302 / 2980, h * 419 / 1214, left + w * 983 / 2980, top + h * 287 / 1214);

            if (animValue>=65) {
                paint.setColor(gray23_2);
                canvas.drawArc(rect1Outer, 0, 360, true, paint);
                canvas.drawArc(rect2Outer, 0, 360, true, paint);
                canvas.drawArc(rect3Outer, 0, 360, true, paint);
                paint.setColor(green24);
                // For animValue 65 to 84 the sweep grows linearly and reaches exactly
                // value*360/100 at 85, so there is no jump into the else branch. For example, att
                // 80 at animValue 75 gives 80*10*360/2000 = 144 degrees, and the final sweep is
                // 288.
                if (animValue < 85) {
                    canvas.drawArc(rect1Outer, 270, att * (animValue - 65) * 360 / 2000, true, paint);
                    canvas.drawArc(rect2Outer, 270, mid * (animValue - 65) * 360 / 2000, true, paint);
                    canvas.drawArc(rect3Outer, 270, def * (animValue - 65) * 360 / 2000, true, paint);
                } else {
                    canvas.drawArc(rect1Outer, 270, att * 360 / 100, true, paint);
                    canvas.drawArc(rect2Outer, 270, mid * 360 / 100, true, paint);
                    canvas.drawArc(rect3Outer, 270, def * 360 / 100, true, paint);
                }
                // Black inner discs cover the centres of the green pies, turning them into rings
                // with the average shown inside.
                paint.setColor(black);
                canvas.drawArc(rect1Inner, 0, 360, true, paint);
                canvas.drawArc(rect2Inner, 0, 360, true, paint);
                canvas.drawArc(rect3Inner, 0, 360, true, paint);
                paint.setColor(white);
                paint.setTextSize(h / 14);
                paint.setTypeface(font25_numbers);
                // In landscape all three inner rects share the same vertical position, so
                // rect1Inner's centre is used for every label. Adding textSize/3 to the centre
                // drops the baseline so the digits sit roughly mid-ring.
                canvas.drawText(String.valueOf(att), c1 - paint.measureText(String.valueOf(att)) / 2 + left, rect1Inner.centerY() + paint.getTextSize() / 3, paint);
                canvas.drawText(String.valueOf(mid), c2 - paint.measureText(String.valueOf(mid)) / 2 + left, rect1Inner.centerY() + paint.getTextSize() / 3, paint);
                canvas.drawText(String.valueOf(def), c3 - paint.measureText(String.valueOf(def)) / 2 + left, rect1Inner.centerY() + paint.getTextSize() / 3, paint);

                paint.setTypeface(font25_medium);
                paint.setColor(white);
                paint.setTextSize(h / 20);
                canvas.drawText(getContext().getString(R.string.forwards), left + c1 - paint.measureText(getContext().getString(R.string.forwards)) / 2, top + h * 828 / 1214, paint);
                canvas.drawText(getContext().getString(R.string.midfielders), left + c2 - paint.measureText(getContext().getString(R.string.midfielders)) / 2, top + h * 828 / 1214, paint);
                canvas.drawText(getContext().getString(R.string.defenders), left + c3 - paint.measureText(getContext().getString(R.string.defenders)) / 2, top + h * 828 / 1214, paint);

            }

            // Rating panel appears at 85: chemistry + team rating = squad rating, with bars, rings
            // and stars.
            if (animValue>=85){

                paint.setColor(white);
                paint.setTextSize(h/13);
                paint.setTypeface(font25_numbers);
                canvas.drawText(String.valueOf(chem), left+w*1629/2980-paint.measureText(String.valueOf(chem))/2, top+h*369/1214-h/35+paint.getTextSize()*2/3,paint);
                canvas.drawText(String.valueOf(rating), left+w*2113/2980-paint.measureText(String.valueOf(rating))/2, top+h*369/1214-h/36+paint.getTextSize()*2/3,paint);

                paint.setTextSize(h/13);
                paint.setTypeface(font25);
                canvas.drawText(String.valueOf(chem+rating), left+w*2694/2980-paint.measureText(String.valueOf(chem+rating))/2, top+h*470/1214, paint);
                paint.setTextSize(h/9);
                canvas.drawText("+", left+w*1971/2980-paint.measureText("+")/2, top+h*427/1214,paint);
                canvas.drawText("=", left+w*2409/2980-paint.measureText("=")/2, top+h*427/1214,paint);

                paint.setTextSize(h/24);
                canvas.drawText("Total", left+w*1724/2980,top+h*369/1214, paint);
                canvas.drawText("Chemistry", left+w*1724/2980,top+h*(369+53)/1214, paint);
                canvas.drawText("Team", left+w*2224/2980,top+h*(369)/1214, paint);
                canvas.drawText("Rating", left+w*2224/2980,top+h*(369+53)/1214, paint);
                canvas.drawText("Squad", left+w*2642/2980,top+h*(320)/1214, paint);
                canvas.drawText("Rating", left+w*2642/2980,top+h*(320+53)/1214, paint);

                paint.setColor(gray23_2);
                canvas.drawRect(left+w*1574/2980,top+h*458/1214,left+w*1908/2980,top+h*494/1214,paint);
                paint.setColor(green24);
                // In landscape units, 98340 is 2980*33 and 298000 is 2980*100. The green bar
                // reaches the full 334/2980 width at chem 33 under newChem, or at 100 otherwise.
                if (newChem)
                    canvas.drawRect(left+w*1574/2980,top+h*458/1214,left+w*1574/2980+chem*334*w/98340,top+h*494/1214,paint);
                else
                    canvas.drawRect(left+w*1574/2980,top+h*458/1214,left+w*1574/2980+chem*334*w/298000,top+h*494/1214,paint);

                paint.setStrokeWidth(w * 15 / 2980);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(gray23_2);
                canvas.drawCircle(left + w * 2694 / 2980, top + h * 950 / 2980, w * 175 / 2980, paint);
                paint.setColor(green24);
                if (newChem){
                    // The ring grows from animValue 85 to 105. At 105 the factor 18*20 equals 360,
                    // matching the else branch. For example, chem 33 and rating 85 give
                    // 118*360/132, about 321 degrees when complete.
                    if (animValue<105)
                        canvas.drawArc(left + w * 2694 / 2980 - w * 175 / 2980, top + h * 950 / 2980 - w * 175 / 2980, left + w * 2694 / 2980 + w * 175 / 2980, top + h * 950 / 2980 + w * 175 / 2980, 270, (chem + rating) *18 *(animValue-85)/ 132, false, paint);
                    else
                        canvas.drawArc(left + w * 2694 / 2980 - w * 175 / 2980, top + h * 950 / 2980 - w * 175 / 2980, left + w * 2694 / 2980 + w * 175 / 2980, top + h * 950 / 2980 + w * 175 / 2980, 270, (chem + rating) *360/ 132, false, paint);
                }
                else {
                    if (animValue<105)
                        canvas.drawArc(left + w * 2694 / 2980 - w * 175 / 2980, top + h * 950 / 2980 - w * 175 / 2980, left + w * 2694 / 2980 + w * 175 / 2980, top + h * 950 / 2980 + w * 175 / 2980, 270, (chem + rating)*18*(animValue-85) / 199, false, paint);
                    else
                        canvas.drawArc(left + w * 2694 / 2980 - w * 175 / 2980, top + h * 950 / 2980 - w * 175 / 2980, left + w * 2694 / 2980 + w * 175 / 2980, top + h * 950 / 2980 + w * 175 / 2980, 270, (chem + rating)*360 / 199, false, paint);
                }
                // Restores fill style, because the stroke style set for the ring would otherwise
                // leave the stars and later boxes as outlines.
                paint.setStyle(Paint.Style.FILL);

                int starW = w*58/2980;
                reuse = ContextCompat.getDrawable(mcontext,R.drawable.star);
                // Four full stars are drawn for any rating. The fifth star is chosen below by
                // rating.
                for (int i=0;i<4;i++) {
                    reuse.setBounds(left+w*2051/2980+i*starW, top+h*446/1214, left+w*2051/2980+(i+1)*starW, top+h*446/1214+starW);
                    reuse.draw(canvas);
                }

                // Fifth star: an outline below 79, a half star from 79 to 82, and a full star from
                // 83 up.
                if (rating<79) {
                    reuse = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);
                    reuse.setBounds(left + w * 2051 / 2980 + starW*4, top + h * 446 / 1214, left + w * 2051 / 2980 + starW*5, top + h * 446 / 1214+starW);
                    reuse.draw(canvas);
                }
                if (rating>78&&rating<83) {
                    reuse = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
                    reuse.setBounds(left + w * 2051 / 2980 + starW*4, top + h * 446 / 1214, left + w * 2051 / 2980 + starW*5, top + h * 446 / 1214+starW);
                    reuse.draw(canvas);
                }
                // No new drawable is loaded here. reuse still holds the full star from the loop
                // above, so a full fifth star is drawn.
                if (rating>82) {
                    reuse.setBounds(left + w * 2051 / 2980 + starW*4, top + h * 446 / 1214, left + w * 2051 / 2980 + starW*5, top + h * 446 / 1214+starW);
                    reuse.draw(canvas);
                }
            }

            // League/nation boxes appear only when the animator ends at 105. The middle box is
            // taller and holds the most common group, the left box the second and the right box
            // the third.
            if (animValue>=105){
                paint.setColor(gray1);
                canvas.drawRect(left+w*1614/2980,top+h*705/1214,left+w*1994/2980,top+h*1098/1214,paint);
                canvas.drawRect(left+w*1999/2980,top+h*678/1214,left+w*2428/2980,top+h*1125/1214,paint);
                canvas.drawRect(left+w*2433/2980,top+h*705/1214,left+w*2813/2980,top+h*1098/1214,paint);

                paint.setTextSize(h/30);
                paint.setColor(white);
                // Group names are drawn at alpha 180. The setColor(white) before the player counts
                // restores the alpha of that colour.
                paint.setAlpha(180);

                // A league id takes its image from MyApplication and its name from the second
                // element of its leagueHash entry. A nation id takes the drawable named "flag_"
                // plus the id and its name from nationHash.
                if (league2) {
                    reuse = MyApplication.getLeagueImg(img2,this);
                    canvas.drawText(ClubsAndLeagues.leagueHash.get(img2)[1], left+w*1804/2980 - paint.measureText(ClubsAndLeagues.leagueHash.get(img2)[1])/2, top+h*1021/1214, paint);
                }
                else{
                    reuse = ContextCompat.getDrawable(mcontext,mcontext.getResources().getIdentifier("flag_" + img2,"drawable",mcontext.getPackageName()));
                    canvas.drawText(ClubsAndLeagues.nationHash.get(img2), left+w*1804/2980 - paint.measureText(ClubsAndLeagues.nationHash.get(img2))/2, top+h*1021/1214, paint);
                }
                // imageHalfW is the half-width of the image, and imageHalfH keeps the drawable's intrinsic
                // aspect ratio. For example, a 60x40 image with imageHalfW 70 gets imageHalfH 46, giving
                // bounds of 140 by 92 centred on the box.
                int imageHalfW = w*105/2980;
                int imageHalfH = reuse.getIntrinsicHeight()*imageHalfW/reuse.getIntrinsicWidth();
                reuse.setBounds(left+w*1804/2980-imageHalfW, top+h*873/1214-imageHalfH, left+w*1804/2980+imageHalfW, top+h*873/1214+imageHalfH);
                reuse.draw(canvas);

                if (league1) {
                    reuse = MyApplication.getLeagueImg(img1,this);
                    // 4427/5960 equals 2213.5/2980, the midpoint between the middle box's edges at
                    // 1999 and 2428, so the top group is centred in that box.
                    canvas.drawText(ClubsAndLeagues.leagueHash.get(img1)[1], left+w*4427/5960 - paint.measureText(ClubsAndLeagues.leagueHash.get(img1)[1])/2, top+h*1054/1214, paint);
                }
                else{
                    reuse = ContextCompat.getDrawable(mcontext,mcontext.getResources().getIdentifier("flag_" + img1,"drawable",mcontext.getPackageName()));
                    canvas.drawText(ClubsAndLeagues.nationHash.get(img1), left+w*4427/5960 - paint.measureText(ClubsAndLeagues.nationHash.get(img1))/2, top+h*1054/1214, paint);
                }
                // The top group's image uses a larger half-width, 140 instead of 105, and is
                // placed slightly higher to fit the taller box.
                imageHalfW = w*140/2980;
                imageHalfH = reuse.getIntrinsicHeight()*imageHalfW/reuse.getIntrinsicWidth();
                reuse.setBounds(left+w*4427/5960-imageHalfW, top+h*853/1214-imageHalfH, left+w*4427/5960+imageHalfW, top+h*853/1214+imageHalfH);
                reuse.draw(canvas);

                // img3 keeps its default 0 when setValues never filled a third slot. In that case
                // the third box shows no image or name, though its player count is still drawn.
                if (img3 != 0) {
                    if (league3) {
                        reuse = MyApplication.getLeagueImg(img3,this);
                        canvas.drawText(ClubsAndLeagues.leagueHash.get(img3)[1], left+w*2623/2980 - paint.measureText(ClubsAndLeagues.leagueHash.get(img3)[1])/2, top+h*1021/1214, paint);
                    }
                    else{
                        reuse = ContextCompat.getDrawable(mcontext,mcontext.getResources().getIdentifier("flag_" + img3,"drawable",mcontext.getPackageName()));
                        canvas.drawText(ClubsAndLeagues.nationHash.get(img3), left+w*2623/2980 - paint.measureText(ClubsAndLeagues.nationHash.get(img3))/2, top+h*1021/1214, paint);
                    }
                    imageHalfW = w*105/2980;
                    imageHalfH = reuse.getIntrinsicHeight()*imageHalfW/reuse.getIntrinsicWidth();
                    reuse.setBounds(left+w*2623/2980-imageHalfW, top+h*873/1214-imageHalfH, left+w*2623/2980+imageHalfW, top+h*873/1214+imageHalfH);
                    reuse.draw(canvas);
                }

                paint.setColor(white);
                paint.setTextSize(h/26);
                // Counts are drawn below each name. The middle one sits lower because the middle
                // box is taller.
                canvas.drawText(num2 +" Players", left + w * 1804 / 2980 - paint.measureText(num2 +" Players")/2, top + h*1063/1214, paint);
                canvas.drawText(num1 +" Players", left + w * 4427 / 5960 - paint.measureText(num1 +" Players")/2, top + h*1096/1214, paint);
                canvas.drawText(num3 +" Players", left + w * 2623 / 2980 - paint.measureText(num3 +" Players")/2, top + h*1063/1214, paint);
            }
        }
        else {
            // Portrait layout in units of 1490 by 2258. The rating panel is at the top, the group
            // boxes are in the middle, and the cards and rings are at the bottom. Text sizes scale
            // with w instead of h.
            paint.setColor(gray0);
            canvas.drawRect(left, top, left + w, top + h, paint);
            paint.setColor(gray2);
            canvas.drawRect(dp + left, dp + top, left + w - dp, top + h * 170 / 2258, paint);
            paint.setColor(white);
            paint.setTextSize(w / 15);
            canvas.drawText("Ultimate Draft Summary", left + w / 2 - paint.measureText("Ultimate Draft Summary") / 2, top + h * 85 / 2258 + paint.getTextSize() / 3, paint);
            paint.setColor(black);
            canvas.drawRect(dp + left, dp + top + h * 170 / 2258, left + w - dp, top + h - dp, paint);

            reuse = ContextCompat.getDrawable(mcontext, R.drawable.pitch_summary);
            reuse.setBounds(left + w * 75 / 1490, top + h * 1510 / 2258, left + w * 1415 / 1490, top + h * 1796 / 2258);
            reuse.draw(canvas);

            paint.setColor(gray23_2);
            paint.setStrokeWidth(w * 7 / 2980);
            paint.setAlpha(80);
            // Two full-width dividers separate the three bands.
            canvas.drawLine(left + w * 90 / 1490, top + h * 620 / 2258, left + w * 1400 / 1490, top + h * 620 / 2258, paint);
            canvas.drawLine(left + w * 90 / 1490, top + h * 1214 / 2258, left + w * 1400 / 1490, top + h * 1214 / 2258, paint);

            paint.setColor(white);
            paint.setTextSize(w / 27);
            paint.setTypeface(font25_medium);
            canvas.drawText("Top Players", left + c2 - paint.measureText("Top Players") / 2, top + h * 1308 / 2258, paint);

            // Cards keep the landscape card size and x fractions, but over 1490 instead of 2980.
            // This doubles their share of the narrower panel.
            if (animValue >= 5)
                p1.drawBigCard(mcontext, canvas, true, w * 302 / 1490, h * 419 / 2258, left + w * 211 / 1490, top + h * 1331 / 2258);
            if (animValue >= 25)
                p2.drawBigCard(mcontext, canvas, true, w * 302 / 1490, h * 419 / 2258, left + w * 597 / 1490, top + h * 1331 / 2258);
            if (animValue >= 45)
                p3.drawBigCard(mcontext, canvas, true, w * 302 / 1490, h * 419 / 2258, left + w * 983 / 1490, top + h * 1331 / 2258);

            if (animValue >= 65) {
                paint.setColor(gray23_2);
                canvas.drawArc(rect1Outer, 0, 360, true, paint);
                canvas.drawArc(rect2Outer, 0, 360, true, paint);
                canvas.drawArc(rect3Outer, 0, 360, true, paint);
                paint.setColor(green24);
                if (animValue < 85) {
                    canvas.drawArc(rect1Outer, 270, att * (animValue - 65) * 360 / 2000, true, paint);
                    canvas.drawArc(rect2Outer, 270, mid * (animValue - 65) * 360 / 2000, true, paint);
                    canvas.drawArc(rect3Outer, 270, def * (animValue - 65) * 360 / 2000, true, paint);
                } else {
                    canvas.drawArc(rect1Outer, 270, att * 360 / 100, true, paint);
                    canvas.drawArc(rect2Outer, 270, mid * 360 / 100, true, paint);
                    canvas.drawArc(rect3Outer, 270, def * 360 / 100, true, paint);
                }
                paint.setColor(black);
                canvas.drawArc(rect1Inner, 0, 360, true, paint);
                canvas.drawArc(rect2Inner, 0, 360, true, paint);
                canvas.drawArc(rect3Inner, 0, 360, true, paint);
                paint.setColor(white);
                paint.setTextSize(w / 17);
                paint.setTypeface(font25_numbers);
                canvas.drawText(String.valueOf(att), c1 - paint.measureText(String.valueOf(att)) / 2 + left, rect1Inner.centerY() + paint.getTextSize() / 3, paint);
                // Unlike the landscape branch, each value uses its own ring's centre. The ring
                // rects still share one vertical position, so the result is the same height.
                canvas.drawText(String.valueOf(mid), c2 - paint.measureText(String.valueOf(mid)) / 2 + left, rect2Inner.centerY() + paint.getTextSize() / 3, paint);
                canvas.drawText(String.valueOf(def), c3 - paint.measureText(String.valueOf(def)) / 2 + left, rect3Inner.centerY() + paint.getTextSize() / 3, paint);

                paint.setColor(white);
                paint.setTypeface(font25_medium);
                paint.setTextSize(w / 29);
                canvas.drawText(getContext().getString(R.string.forwards), left + c1 - paint.measureText(getContext().getString(R.string.forwards)) / 2, top + h * 1872 / 2258, paint);
                canvas.drawText(getContext().getString(R.string.midfielders), left + c2 - paint.measureText(getContext().getString(R.string.midfielders)) / 2, top + h * 1872 / 2258, paint);
                canvas.drawText(getContext().getString(R.string.defenders), left + c3 - paint.measureText(getContext().getString(R.string.defenders)) / 2, top + h * 1872 / 2258, paint);
            }

            if (animValue >= 85) {

                paint.setColor(white);
                paint.setTextSize(w / 16);
                paint.setTypeface(font25_numbers);
                // Chemistry and team rating are drawn above their labels. The baseline is raised
                // by w/45 and lowered by two thirds of the text size.
                canvas.drawText(String.valueOf(chem), left + w * 139 / 1490 - paint.measureText(String.valueOf(chem)) / 2, top + h * 369 / 2258 - w /45+ paint.getTextSize() * 2 / 3, paint);
                canvas.drawText(String.valueOf(rating), left + w * 623 / 1490 - paint.measureText(String.valueOf(rating)) / 2, top + h * 369 / 2258 - w /45+ paint.getTextSize() * 2 / 3, paint);

                paint.setTextSize(w / 14);
                paint.setTypeface(font25);
                canvas.drawText(String.valueOf(chem + rating), left + w * 1204 / 1490 - paint.measureText(String.valueOf(chem + rating)) / 2, top + h * 400 / 2258+paint.getTextSize(), paint);
                paint.setTextSize(w / 12);
                paint.setTypeface(font25_medium);
                canvas.drawText("+", left + w * 481 / 1490 - paint.measureText("+") / 2, top + h * 427 / 2258, paint);
                canvas.drawText("=", left + w * 919 / 1490 - paint.measureText("=") / 2, top + h * 427 / 2258, paint);

                paint.setTextSize(w / 30);
                canvas.drawText("Total", left + w * 234 / 1490, top + h * 369 / 2258, paint);
                canvas.drawText("Chemistry", left + w * 234 / 1490, top + h * (395+27) / 2258, paint);
                canvas.drawText("Team", left + w * 730 / 1490, top + h * (369) / 2258, paint);
                canvas.drawText("Rating", left + w * 730 / 1490, top + h * (395+27) / 2258, paint);
                canvas.drawText("Squad", left + w * 1204 / 1490 - paint.measureText("Squad") / 2, top + h * (344) / 2258, paint);
                canvas.drawText("Rating", left + w * 1204 / 1490 - paint.measureText("Rating") / 2, top + h * (344+53) / 2258, paint);

                paint.setColor(gray23_2);
                canvas.drawRect(left + w * 84 / 1490, top + h * 458 / 2258, left + w * 418 / 1490, top + h * 494 / 2258, paint);
                paint.setColor(green24);
                // This is the same bar in portrait units. 49170 is 1490*33 and 149000 is 1490*100,
                // so the green part reaches the full 334/1490 width at chem 33, or at 100.
                if (newChem)
                    canvas.drawRect(left + w * 84 / 1490, top + h * 458 / 2258, left + w * 84 / 1490 + chem * 334 * w / 49170, top + h * 494 / 2258, paint);
                else
                    canvas.drawRect(left + w * 84 / 1490, top + h * 458 / 2258, left + w * 84 / 1490 + chem * 334 * w / 149000, top + h * 494 / 2258, paint);

                paint.setStrokeWidth(w * 20 / 1490);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(gray23_2);
                canvas.drawCircle(left + w * 1204 / 1490, top + h * 419 / 2258, w * 185 / 1490, paint);
                paint.setColor(green24);
                // As in landscape, the squad ring fills at chem + rating = 132, or at 199 otherwise.
                if (newChem) {
                    if (animValue < 105)
                        canvas.drawArc(left + w * 1019 / 1490, top + h * 234 / 2258, left + w * 1389 / 1490, top + h * 604 / 2258, 270, (chem + rating) * 18 * (animValue - 85) / 132, false, paint);
                    else
                        canvas.drawArc(left + w * 1019 / 1490, top + h * 234 / 2258, left + w * 1389 / 1490, top + h * 604 / 2258, 270, (chem + rating) * 360 / 132, false, paint);
                }
                else {
                    if (animValue < 105)
                        canvas.drawArc(left + w * 1019 / 1490, top + h * 234 / 2258, left + w * 1389 / 1490, top + h * 604 / 2258, 270, (chem + rating) * 18 * (animValue - 85) / 199, false, paint);
                    else
                        canvas.drawArc(left + w * 1019 / 1490, top + h * 234 / 2258, left + w * 1389 / 1490, top + h * 604 / 2258, 270, (chem + rating) * 360 / 199, false, paint);
                }

                paint.setStyle(Paint.Style.FILL);

                // The same star rule applies as in landscape: four full stars, then an outline, a
                // half or a full star as the fifth, decided by rating.
                int starW = w * 58 / 1490;
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.star);
                for (int i = 0; i < 4; i++) {
                    reuse.setBounds(left + w * 561 / 1490 + i * starW, top + h * 446 / 2258, left + w * 561 / 1490 + (i + 1) * starW, top + h * 446 / 2258 + starW);
                    reuse.draw(canvas);
                }

                if (rating < 79) {
                    reuse = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);
                    reuse.setBounds(left + w * 561 / 1490 + starW * 4, top + h * 446 / 2258, left + w * 561 / 1490 + starW * 5, top + h * 446 / 2258 + starW);
                    reuse.draw(canvas);
                }
                if (rating > 78 && rating < 83) {
                    reuse = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
                    reuse.setBounds(left + w * 561 / 1490 + starW * 4, top + h * 446 / 2258, left + w * 561 / 1490 + starW * 5, top + h * 446 / 2258 + starW);
                    reuse.draw(canvas);
                }
                // As in landscape, reuse still holds the full star drawable from the loop.
                if (rating > 82) {
                    reuse.setBounds(left + w * 561 / 1490 + starW * 4, top + h * 446 / 2258, left + w * 561 / 1490 + starW * 5, top + h * 446 / 2258 + starW);
                    reuse.draw(canvas);
                }
            }

            if (animValue >= 105) {
                paint.setColor(gray1);
                // Three group boxes. The middle one is taller and is centred at x 745/1490, the
                // panel midpoint. The side boxes are centred at 336 and 1154.
                canvas.drawRect(left + w * 147 / 1490, top + h * 705 / 2258, left + w * 525 / 1490, top + h * 1098 / 2258, paint);
                canvas.drawRect(left + w * 530 / 1490, top + h * 678 / 2258, left + w * 960 / 1490, top + h * 1125 / 2258, paint);
                canvas.drawRect(left + w * 965 / 1490, top + h * 705 / 2258, left + w * 1343 / 1490, top + h * 1098 / 2258, paint);

                paint.setTextSize(w / 35);
                paint.setColor(white);
                paint.setAlpha(180);

                if (league2) {
                    reuse = MyApplication.getLeagueImg(img2, this);
                    canvas.drawText(ClubsAndLeagues.leagueHash.get(img2)[1], left + w * 336 / 1490 - paint.measureText(ClubsAndLeagues.leagueHash.get(img2)[1]) / 2, top + h * 1019 / 2258, paint);
                } else {
                    reuse = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier("flag_" + img2, "drawable", mcontext.getPackageName()));
                    canvas.drawText(ClubsAndLeagues.nationHash.get(img2), left + w * 336 / 1490 - paint.measureText(ClubsAndLeagues.nationHash.get(img2)) / 2, top + h * 1019 / 2258, paint);
                }
                int imageHalfW = w * 105 / 1490;
                int imageHalfH = reuse.getIntrinsicHeight() * imageHalfW / reuse.getIntrinsicWidth();
                reuse.setBounds(left + w * 336 / 1490 - imageHalfW, top + h * 873 / 2258 - imageHalfH, left + w * 336 / 1490 + imageHalfW, top + h * 873 / 2258 + imageHalfH);
                reuse.draw(canvas);

                if (league1) {
                    reuse = MyApplication.getLeagueImg(img1, this);
                    canvas.drawText(ClubsAndLeagues.leagueHash.get(img1)[1], left + w * 745 / 1490 - paint.measureText(ClubsAndLeagues.leagueHash.get(img1)[1]) / 2, top + h * 1052 / 2258, paint);
                } else {
                    reuse = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier("flag_" + img1, "drawable", mcontext.getPackageName()));
                    canvas.drawText(ClubsAndLeagues.nationHash.get(img1), left + w * 745 / 1490 - paint.measureText(ClubsAndLeagues.nationHash.get(img1)) / 2, top + h * 1052 / 2258, paint);
                }
                imageHalfW = w * 140 / 1490;
                imageHalfH = reuse.getIntrinsicHeight() * imageHalfW / reuse.getIntrinsicWidth();
                reuse.setBounds(left + w * 745 / 1490 - imageHalfW, top + h * 853 / 2258 - imageHalfH, left + w * 745 / 1490 + imageHalfW, top + h * 853 / 2258 + imageHalfH);
                reuse.draw(canvas);

                // The third slot is skipped while img3 is still 0.
                if (img3 != 0) {
                    if (league3) {
                        reuse = MyApplication.getLeagueImg(img3, this);
                        canvas.drawText(ClubsAndLeagues.leagueHash.get(img3)[1], left + w * 1154 / 1490 - paint.measureText(ClubsAndLeagues.leagueHash.get(img3)[1]) / 2, top + h * 1019 / 2258, paint);
                    } else {
                        reuse = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier("flag_" + img3, "drawable", mcontext.getPackageName()));
                        canvas.drawText(ClubsAndLeagues.nationHash.get(img3), left + w * 1154 / 1490 - paint.measureText(ClubsAndLeagues.nationHash.get(img3)) / 2, top + h * 1019 / 2258, paint);
                    }
                    imageHalfW = w * 105 / 1490;
                    imageHalfH = reuse.getIntrinsicHeight() * imageHalfW / reuse.getIntrinsicWidth();
                    reuse.setBounds(left + w * 1154 / 1490 - imageHalfW, top + h * 873 / 2258 - imageHalfH, left + w * 1154 / 1490 + imageHalfW, top + h * 873 / 2258 + imageHalfH);
                    reuse.draw(canvas);
                }

                paint.setColor(white);
                paint.setTextSize(w / 29);
                canvas.drawText(num2 + " Players", left + w * 336 / 1490 - paint.measureText(num2 + " Players") / 2, top + h * 1063 / 2258, paint);
                canvas.drawText(num1 + " Players", left + w * 745 / 1490 - paint.measureText(num1 + " Players") / 2, top + h * 1096 / 2258, paint);
                canvas.drawText(num3 + " Players", left + w * 1154 / 1490 - paint.measureText(num3 + " Players") / 2, top + h * 1063 / 2258, paint);
            }
        }
    }

    /**
     * Must be called with a filled squad before the summary can show anything. It sets rating and
     * chem, works out the per-group averages and best cards, ranks nations and leagues by head
     * count, then starts the animation. A new animator is created on each call.
     */
    public void setValues(DraftSquadView sq){
        // Linear 0 to 105 over 2500 ms. Each update stores the value and triggers a redraw, so the
        // section thresholds in onDraw map directly to elapsed time.
        anim = ValueAnimator.ofInt(0, 105);
        anim.setDuration(2500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(valueAnimator -> {
            animValue = (int) valueAnimator.getAnimatedValue();
            invalidate();
        });
        rating = sq.rating;
        chem = sq.chemistry;

        ArrayList<Integer> leagues = new ArrayList<>();
        ArrayList<Integer> leagues2 = new ArrayList<>();
        ArrayList<Integer> nationality = new ArrayList<>();
        ArrayList<Integer> nationality2 = new ArrayList<>();
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;

        // Scans the first 23 squad slots and skips empty ones. A player can match at most one of
        // the three position lists, while every non-null player is counted for league and nation.
        for (int i = 0; i < 23; i++) {
            Player p = sq.squad[i];
            if (p != null) {
                if (p.position.equals("LW") || p.position.equals("RW") || p.position.equals("LF") || p.position.equals("RF") || p.position.equals("CF") || p.position.equals("ST")) {
                    count1++;
                    att += p.rating;
                    // Uses >= so that among equal ratings the player in the later slot becomes the
                    // featured card.
                    if (p1 == null) p1 = p;
                    else if (p.rating >= p1.rating) p1 = p;
                }
                if (p.position.equals("LM") || p.position.equals("RM") || p.position.equals("CAM") || p.position.equals("CM") || p.position.equals("CDM")) {
                    count2++;
                    mid += p.rating;
                    if (p2 == null) p2 = p;
                    else if (p.rating >= p2.rating) p2 = p;
                }
                if (p.position.equals("LWB") || p.position.equals("RWB") || p.position.equals("LB") || p.position.equals("RB") || p.position.equals("CB") || p.position.equals("GK")) {
                    count3++;
                    def += p.rating;
                    if (p3 == null) p3 = p;
                    else if (p.rating >= p3.rating) p3 = p;
                }
                // leagues and leagues2 are parallel lists of id and count. For example, the ids 7,
                // 3, 7 leave leagues [7, 3] and leagues2 [2, 1]. Nations are tallied the same way
                // below.
                if (leagues.contains(p.league)) {
                    int f = leagues2.get(leagues.indexOf(p.league));
                    f++;
                    leagues2.set(leagues.indexOf(p.league), (f));
                } else {
                    leagues.add(p.league);
                    leagues2.add(1);
                }
                if (nationality.contains(p.nation)) {
                    int f = nationality2.get(nationality.indexOf(p.nation));
                    f++;
                    nationality2.set(nationality.indexOf(p.nation), (f));
                } else {
                    nationality.add(p.nation);
                    nationality2.add(1);
                }
            }
        }
        // Integer division truncates the average. For example, ratings 84, 86 and 85 sum to 255
        // and give 85, while 84 and 85 give 84.
        att/=count1;
        mid/=count2;
        def/=count3;

        // Inserts each nation into a running top three by shifting lower slots down. The num
        // fields start at 0, so the first entry always lands in slot 1. With >=, a later entry
        // with an equal count pushes the earlier one down.
        for (int i=0;i<nationality.size();i++)
            if (nationality2.get(i)>=num1) {
                num3 = num2;
                img3 = img2;
                league3 = league2;
                num2 = num1;
                img2 = img1;
                league2 = league1;
                num1 = nationality2.get(i);
                img1 = nationality.get(i);
                league1 = false;
            }
            else if (nationality2.get(i)>=num2){
                num3 = num2;
                img3 = img2;
                league3 = league2;
                num2 = nationality2.get(i);
                img2 = nationality.get(i);
                league2 = false;
            }
            else if (nationality2.get(i)>=num3){
                num3 = nationality2.get(i);
                img3 = nationality.get(i);
                league3 = false;
            }

        // Leagues are ranked after nations into the same three slots. A league whose count equals
        // a nation's count ranks ahead of it. For example, nations with 5 and 3 players and then a
        // league with 5 give the order: league, 5-player nation, 3-player nation.
        for (int i=0;i<leagues.size();i++)
            if (leagues2.get(i)>=num1)  {
                num3 = num2;
                img3 = img2;
                league3 = league2;
                num2 = num1;
                img2 = img1;
                league2 = league1;
                num1 = leagues2.get(i);
                img1 = leagues.get(i);
                league1 = true;
            }
            else if (leagues2.get(i)>=num2){
                num3 = num2;
                img3 = img2;
                league3 = league2;
                num2 = leagues2.get(i);
                img2 = leagues.get(i);
                league2 = true;
            }
            else if (leagues2.get(i)>=num3){
                num3 = leagues2.get(i);
                img3 = leagues.get(i);
                league3 = true;
            }

        // Started last so the first frame already sees the computed values.
        anim.start();
    }

    /**
     * Fits a panel of fixed aspect ratio inside the view, centred along the spare axis. It then
     * derives the ring centres, radii and rectangles from the panel width.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);

        if (landscape) {
            padding = height / 40;
            // 607:1490 is the same ratio as the 1214:2980 drawing units. If the area is too wide,
            // height limits the panel. For example, 2000 by 800 gives padding 20 and h 760, then w
            // 1865 and left 67.
            if ((width - padding * 2) * 607 > (height - padding * 2) * 1490) {
                h = height - padding * 2;
                top = padding;
                w = h * 1490 / 607;
                left = (width - w) / 2;
            } else {
                w = width - padding * 2;
                left = padding;
                h = w * 607 / 1490;
                top = (height - h) / 2;
            }
            // Ring centres are x offsets from left, and onDraw adds left back. The middle one also
            // centres the "Top Players" title.
            c1 = w * 350 / 2980;
            c2 = w * 748 / 2980;
            c3 = w * 1141 / 2980;
            r1 = w * 140 / 2980;
            r2 = w * 125 / 2980;
            // Outer rects are 2*r1 square, with the top edge at 864/1214 of the height. Inner
            // rects share the same centre with radius r2.
            rect1Outer = new RectF(c1 - r1 + left, top + h * 864 / 1214, c1 + r1 + left, top + h * 864 / 1214 + r1 * 2);
            rect1Inner = new RectF(c1 - r2 + left, top + h * 864 / 1214 + r1 - r2, c1 + r2 + left, top + h * 864 / 1214 + r1 + r2);
            rect2Outer = new RectF(c2 - r1 + left, top + h * 864 / 1214, c2 + r1 + left, top + h * 864 / 1214 + r1 * 2);
            rect2Inner = new RectF(c2 - r2 + left, top + h * 864 / 1214 + r1 - r2, c2 + r2 + left, top + h * 864 / 1214 + r1 + r2);
            rect3Outer = new RectF(c3 - r1 + left, top + h * 864 / 1214, c3 + r1 + left, top + h * 864 / 1214 + r1 * 2);
            rect3Inner = new RectF(c3 - r2 + left, top + h * 864 / 1214 + r1 - r2, c3 + r2 + left, top + h * 864 / 1214 + r1 + r2);
            outer = new RectF(left + w * 2497 / 2980, top + h * 224 / 1214, left + w * 2891 / 2980, top + h * 622 / 1214);
            inner = new RectF(left + w * 2542 / 2980, top + h * 270 / 1214, left + w * 2846 / 2980, top + h * 576 / 1214);
        }
        else {
            // Portrait padding comes from width. For example, 1080 by 1920 gives padding 54. The
            // width-limited branch then sets w 972, h 972*2258/1490 = 1473 and top (1920 - 1473)/2
            // = 223.
            padding = width / 20;
            if ((width - padding * 2) * 2258 > (height - padding * 2) * 1490) {
                h = height - padding * 2;
                top = padding;
                w = h * 1490 / 2258;
                left = (width - w) / 2;
            } else {
                w = width - padding * 2;
                left = padding;
                h = w * 2258 / 1490;
                top = (height - h) / 2;
            }
            // These are the landscape fractions doubled, for example 700/2980 is 350/1490. Rings
            // and cards therefore keep their relative spacing in the narrower portrait panel.
            c1 = w * 700 / 2980;
            c2 = w * 1490 / 2980;
            c3 = w * 2280 / 2980;
            r1 = w * 280 / 2980;
            r2 = w * 249 / 2980;
            rect1Outer = new RectF(c1 - r1 + left, top + h * 1908 / 2258, c1 + r1 + left, top + h * 1908 / 2258 + r1 * 2);
            rect1Inner = new RectF(c1 - r2 + left, top + h * 1908 / 2258 + r1 - r2, c1 + r2 + left, top + h * 1908 / 2258 + r1 + r2);
            rect2Outer = new RectF(c2 - r1 + left, top + h * 1908 / 2258, c2 + r1 + left, top + h * 1908 / 2258 + r1 * 2);
            rect2Inner = new RectF(c2 - r2 + left, top + h * 1908 / 2258 + r1 - r2, c2 + r2 + left, top + h * 1908 / 2258 + r1 + r2);
            rect3Outer = new RectF(c3 - r1 + left, top + h * 1908 / 2258, c3 + r1 + left, top + h * 1908 / 2258 + r1 * 2);
            rect3Inner = new RectF(c3 - r2 + left, top + h * 1908 / 2258 + r1 - r2, c3 + r2 + left, top + h * 1908 / 2258 + r1 + r2);
            outer = new RectF(left + w * 1007 / 1490, top + h * 224 / 2258, left + w * 1401 / 1490, top + h * 622 / 2258);
            inner = new RectF(left + w * 1052 / 1490, top + h * 270 / 2258, left + w * 1356 / 1490, top + h * 576 / 2258);
        }
    }
}
