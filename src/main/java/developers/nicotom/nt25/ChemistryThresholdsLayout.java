/*
 * Builds a scrollable list of link rows for a squad's first eleven players, one row per distinct
 * league, club and nation, and computes each player's chemistry from those rows. set() fills
 * subViews from the squad in two passes: first it creates the rows, then it adds each player's
 * points to every matching row. getChem(Player,int) reads the totals from the last set() call, so
 * it has to run after set(). The public formation field picks the position list that
 * correctPosition checks against, and it has to be set before either call. onMeasure and onLayout
 * stack the rows inside one FrameLayout tall enough to scroll.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;

import java.util.ArrayList;
import java.util.Collections;

public class ChemistryThresholdsLayout extends ScrollView {
    Context mcontext;
    int mwidth, mheight;
    FrameLayout frame;
    /**
     * Index into ListsAndArrays.chem1List; a player whose usedPosition differs from the entry for
     * their slot adds nothing and gets 0 chemistry.
     */
    public int formation;
    TinyDB tinyDB;
    /**
     * Rows from the latest set() call; both getChem(Player,int) and the measure and layout passes
     * read this list.
     */
    ArrayList<ChemistryView> subViews;
    boolean landscape;
    /**
     * Height of one row, derived from the width at the rows' 274:61 aspect ratio.
     */
    int subH;
    /**
     * Total height of all stacked rows, used as the frame's height so the ScrollView has content
     * to scroll.
     */
    int fullH;

    public ChemistryThresholdsLayout(Context context) {
        super(context);
        init(context);
    }
    public ChemistryThresholdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }
    void init(Context context){
        mcontext=context;
        tinyDB=new TinyDB(context);
        landscape=tinyDB.getSquadLandscape();

        subViews=new ArrayList<>();
        frame=new FrameLayout(context);
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        addView(frame);
    }
    /**
     * With checking true the displayed rows stay in place, and only the counts that getChem reads
     * are rebuilt. This lets chemistry be computed without redrawing the list.
     */
    public void set(Player[] squad, boolean checking){
        if(!checking)frame.removeAllViews();
        subViews.clear();

        ArrayList<Integer> leaguesList=new ArrayList<>();
        ArrayList<Integer> clubsList=new ArrayList<>();
        ArrayList<Integer> nationsList=new ArrayList<>();
        // Only the first eleven slots are read; null or out-of-position players create no row and
        // add no points.
        for(int i=0;i<11;i++){
            Player sq=squad[i];
            if(sq!=null && correctPosition(sq, i)){
                // Icon cards never create a league row, and icon or hero cards never create a club
                // row. Every player that passes the position check adds a nation row the first
                // time that nation appears.
                if(!leaguesList.contains(sq.league) && !sq.cardType.contains("icon")){
                    leaguesList.add(sq.league);
                    ChemistryView view=new ChemistryView(mcontext);
                    view.setTypeAndValue(0,sq.league);
                    subViews.add(view);
                }
                if(!clubsList.contains(sq.club) && !sq.cardType.contains("icon") && !sq.cardType.contains("hero")){
                    clubsList.add(sq.club);
                    ChemistryView view=new ChemistryView(mcontext);
                    view.setTypeAndValue(1,sq.club);
                    subViews.add(view);
                }
                if(!nationsList.contains(sq.nation)){
                    nationsList.add(sq.nation);
                    ChemistryView view=new ChemistryView(mcontext);
                    view.setTypeAndValue(2,sq.nation);
                    subViews.add(view);
                }
            }
        }
        // Second pass: every fresh row starts with num at 0, and each in-position player adds to
        // every row whose value matches. Bonus card types add extra points on top of the base
        // point.
        for(int i=0;i<11;i++){
            Player sq=squad[i];
            if(sq!=null && correctPosition(sq, i)) {
                for(ChemistryView view : subViews) {
                    switch (view.type) {
                        case 0:
                            // An icon adds its points to every league row, whatever its own
                            // league. For example, an icon in a squad with two leagues raises both
                            // league counts by 2.
                            if (view.value == sq.league || sq.cardType.contains("icon")) {
                                view.num++;
                                if (sq.cardType.contains("hero") || sq.cardType.contains("premium") || sq.cardType.contains("radioactive")) {
                                    view.num++;
                                }
                            }
                            break;
                        case 1:
                            if (view.value == sq.club) {
                                view.num++;
                                if (sq.cardType.contains("radioactive")) {
                                    view.num++;
                                }
                                if (sq.cardType.contains(" ice")) {
                                    view.num += 4;
                                }
                            }
                            break;
                        case 2:
                            if (view.value == sq.nation) {
                                view.num++;
                                if (sq.cardType.contains("icon") || sq.cardType.contains("radioactive")) {
                                    view.num++;
                                }
                                if (sq.cardType.contains(" fire")) {
                                    view.num +=4;
                                }
                                if (sq.cardType.contains(" ptg") || sq.cardType.contains("make your mark")) {
                                    view.num +=4;
                                }
                            }
                            break;
                    }
                }
            }
        }
        if(!checking){
            // Rows are ordered by chemistry level, highest first, and ties go to the larger raw
            // count. Only displayed rows are sorted and re-added to the frame.
            Collections.sort(subViews, (o1, o2) -> {
                if(o2.getChem()==o1.getChem()){
                    return o2.num-o1.num;
                }else
                    return o2.getChem()-o1.getChem();
            });
            for(ChemistryView view : subViews){
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                frame.addView(view);
            }
            requestLayout();
        }
    }

    /**
     * Per-type step sizes for league (row 0), club (row 1) and nation (row 2); the leading 0 is
     * skipped when summing. For a league, levels are reached at 3, 5 and 8 points.
     */
    public static int[][] chemThresholds= {
            {0,3,2,3},
            {0,2,2,3},
            {0,2,3,3}
    };
    public boolean correctPosition(Player p, int i){
        return p.usedPosition.equals(ListsAndArrays.chem1List[formation][i]);
    }

    /**
     * Resets chem1 to chem3 on the player, then adds the level of the matching nation row to
     * chem1, the league row to chem2 and the club row to chem3. For example, a nation level of 1
     * plus a league level of 2 gives 3.
     */
    public int getChem(Player player, int pos){
        if(player==null)return 0;
        player.chem1=0;
        player.chem3=0;
        player.chem2=0;
        if(!correctPosition(player,pos))return 0;
        for(ChemistryView view : subViews){
            if(view.type==2 && view.value==player.nation){
                player.chem1+=view.getChem();
            }
            if(view.type==0 && view.value==player.league){
                player.chem2+=view.getChem();
            }
            if(view.type==1 && view.value==player.club){
                player.chem3+=view.getChem();
            }
        }
        // These overrides replace the summed levels before the cap, so an icon in position always
        // reaches the maximum of 3.
        if(player.cardType.contains("icon")){
            player.chem2=3;
            player.chem3=3;
        }
        if(player.cardType.contains("hero") || player.cardType.contains("premium")){
            player.chem3=3;
        }
        // Capped at 3, since three row levels can add up to as much as 9.
        return Math.min(3,player.chem1+player.chem2+player.chem3);
    }
    public static class ChemistryView extends View{
        Context mcontext;
        int type, value;
        Drawable drawable;
        int mwidth, mheight;
        Drawable chemIndicator;
        Paint paint= new Paint();
        Path p1=new Path();
        Path p2=new Path();
        Path p3= new Path();
        int black, gray, gray2, white, blue;
        /**
         * Points collected by this row in set(); compared against chemThresholds to get the level.
         */
        int num;
        public ChemistryView(Context context) {
            super(context);
            paint.setAntiAlias(true);
            Typeface tp= Typeface.createFromAsset(getContext().getAssets(), "fonts/font19.otf");
            paint.setTypeface(tp);
            black=ContextCompat.getColor(context, R.color.black);
            gray=ContextCompat.getColor(context, R.color.gray21_2);
            gray2=ContextCompat.getColor(context, R.color.gray21_1);
            white=ContextCompat.getColor(context, R.color.white);
            blue=ContextCompat.getColor(context, R.color.positionBlue);
            mcontext=context;
            chemIndicator=ContextCompat.getDrawable(context, R.drawable.chem_indicator);
        }

        public ChemistryView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
        public void setTypeAndValue(int type, int value){
            this.type=type;
            this.value=value;
            if(type==0)drawable=MyApplication.getLeagueImg(value, this);
            if(type==1)drawable=MyApplication.getBadgeImg(value, this);
            if(type==2){
                // The flag drawable is looked up by the resource name "flag_" followed by the
                // nation value.
                int flagId=mcontext.getResources().getIdentifier("flag_"+value, "drawable", mcontext.getPackageName());
                drawable= ContextCompat.getDrawable(mcontext, flagId);
            }
        }
        /**
         * Adds up the step sizes from index 1 and counts how many running totals num reaches. For
         * a club row with num 4, the totals are 2, 4 and 7, which gives level 2.
         */
        public int getChem(){
            int chem=0;
            int thresh=0;
            for(int i=1;i<chemThresholds[type].length;i++){
                thresh+=chemThresholds[type][i];
                if(num>=thresh)chem++;
            }
            return chem;
        }
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray);
            paint.setAlpha(190);
            canvas.drawRect(0,0,mwidth, mheight*47/61 ,paint);

            // The logo's height is scaled by its own aspect ratio so that flags, badges and league
            // images keep their proportions when centred at 45/274 of the width.
            float asp=(float)drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth();
            drawable.setBounds(mwidth *45/274-mheight*37/122,(int)(mheight *47/122-mheight *37*asp/122), mwidth *45/274+mheight*37/122,(int)(mheight *47/122+mheight *37*asp/122));
            drawable.draw(canvas);

            // find the current threshold step and the progress made within it
            int num2=num;
            int thresh=0;
            // Subtracts each completed step from num2, stopping at the first step not reached or
            // after the third. For league num 4: after 0 and 3 the remainder is 1, and thresh
            // stays 2, so two boxes are drawn with one filled. At num 9 the loop ends on step 3
            // with remainder 4, so all three boxes show filled.
            for(int i=0;i<chemThresholds[type].length;i++){
                thresh=chemThresholds[type][i];
                if(num2>=thresh && i<3){
                    num2-=thresh;
                }else break;
            }
            //chem indicators
            for(int i=0;i<thresh;i++){
                // Each box is 21/274 of the width, placed side by side from 82/274. Its height is
                // also derived from the width, so the boxes stay square-ish.
                chemIndicator.setBounds(mwidth *82/274+(i*21*mwidth /274),mheight *47/122-(mwidth *21/556), mwidth *82/274+((i+1)*21*mwidth /274),mheight *47/122+(mwidth *21/556));
                if(num2>i) chemIndicator.setColorFilter(new PorterDuffColorFilter(blue, PorterDuff.Mode.MULTIPLY));
                else chemIndicator.setColorFilter(new PorterDuffColorFilter(gray2, PorterDuff.Mode.MULTIPLY));
                chemIndicator.draw(canvas);
            }

            paint.setColor(gray2);
            paint.setAlpha(100);
            canvas.drawRect(mwidth *210/274,mheight *7/61, mwidth *213/274,mheight *42/61,paint);
            canvas.save();
            // Rotating the canvas 45 degrees about the same centre turns the three squares into
            // diamonds. restore() undoes the rotation for later drawing.
            canvas.rotate(45,mwidth *231/274,mheight *32/61);
            // Each square is lit once the level exceeds 2, 1 and 0 in turn, so level 2 lights the
            // lower two.
            int chem=getChem();
            paint.setColor(chem>2?blue:gray2);
            canvas.drawRect(mwidth *241/274,mheight *12/61,mwidth *251/274,mheight *22/61,paint);
            paint.setColor(chem>1?blue:gray2);
            canvas.drawRect(mwidth *226/274,mheight *12/61,mwidth *236/274,mheight *22/61,paint);
            paint.setColor(chem>0?blue:gray2);
            canvas.drawRect(mwidth *226/274,mheight *27/61,mwidth *236/274,mheight *37/61,paint);

            canvas.restore();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth=MeasureSpec.getSize(widthMeasureSpec);
            // The height is derived from the width alone, fixing the 274:61 ratio that every
            // drawing coordinate is scaled against.
            mheight=mwidth*61/274;

            p1.reset();
            p1.moveTo(mwidth *224/274,mheight *32/61);
            p1.lineTo(mwidth *231/274,mheight *25/61);
            p1.lineTo(mwidth *238/274,mheight *32/61);
            p1.lineTo(mwidth *231/274,mheight *39/61);
            p1.close();
            p2.reset();
            p2.moveTo(mwidth *234/274,mheight *22/61);
            p2.lineTo(mwidth *241/274,mheight *15/61);
            p2.lineTo(mwidth *248/274,mheight *22/61);
            p2.lineTo(mwidth *241/274,mheight *29/61);
            p2.close();
            p3.reset();
            p3.moveTo(mwidth *244/274,mheight *32/61);
            p3.lineTo(mwidth *251/274,mheight *25/61);
            p3.lineTo(mwidth *258/274,mheight *32/61);
            p3.lineTo(mwidth *251/274,mheight *39/61);
            p3.close();
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(mheight,MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mwidth=MeasureSpec.getSize(widthMeasureSpec);
        mheight=MeasureSpec.getSize(heightMeasureSpec);
        // Every row gets the same exact height. The frame is measured at the sum of those heights,
        // while this view keeps the height it was given, which lets it scroll.
        subH=mwidth*61/274;
        fullH=subH*subViews.size();
        for(ChemistryView view : subViews){
            view.measure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(subH, MeasureSpec.EXACTLY));
        }
        frame.measure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(fullH, MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(mheight,MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are stacked top to bottom in list order, matching the sorted order from set().
        frame.layout(0,0,mwidth,fullH);
        for(int i=0;i<subViews.size();i++){
            subViews.get(i).layout(0,subH*i, mwidth,subH*(i+1));
        }
    }
}
