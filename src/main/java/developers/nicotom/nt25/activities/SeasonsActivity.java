/*
 * Builds the seasons screen: on creation it sends the user straight to SeasonsResultsActivity when
 * the stored season's checkSeason() is true, and otherwise wires up the header, an active-squad
 * panel and a seasons panel. ActiveSquadLayout fills a child SquadView from TinyDB's active squad
 * and draws the squad name, formation and rating/chemistry rings behind it. Tapping it opens
 * SquadEditorActivity. CupsButton and SeasonsView extend NicotomButton and call its same-named
 * outline, grid, divide and border helpers, and open CupsMenuActivity and MatchSimulatorActivity.
 * Each of the three panels marks itself pressed on ACTION_DOWN and acts only on the following
 * ACTION_UP.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.SeasonObject;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SeasonsActivity extends AppCompatActivity {


    ActivityHeaderView header;
    SquadView squadView;
    SeasonsView seasonsView;
    ActiveSquadLayout activeSquadLayout;
    TinyDB tinyDB;




    /**
     * Groups every stored player by club in first-seen order, then prints the mean rating of each
     * club that gathered eleven players; it only writes to standard output and changes no fields.
     */
    public void findFullXIs(){
        List<PlayerEntity> allPlayers = MyApplication.get25PlayersDb().playerDao().getAll();

        ArrayList<Integer> clubList = new ArrayList<>();

        ArrayList<ArrayList<PlayerEntity>> teamList = new ArrayList<>();

        for (PlayerEntity pe : allPlayers){
            // For a club already seen, the matching list is found by comparing against its first
            // player's club. Players past the eleventh are dropped, so a club with 14 stored
            // players keeps only the first 11 that getAll() returns.
            if(clubList.contains(pe.club)){
                for (ArrayList<PlayerEntity> list : teamList){
                    if(Objects.equals(list.get(0).club, pe.club)  ){
                        if(list.size() < 11)
                            list.add(pe);
                        break;
                    }
                }
            }else{
                // The club id and its new list are appended in the same step, which keeps clubList
                // and teamList index-aligned; the rating loop below depends on that.
                clubList.add(pe.club);

                ArrayList<PlayerEntity> newList = new ArrayList<>();
                newList.add(pe);
                teamList.add(newList);
            }

        }

        // Only clubs that filled eleven slots are averaged. Because lists are capped at 11, each
        // averaged list holds exactly 11 players, so dividing the sum by 11f gives the mean: a
        // total of 880 prints 80.0.
        for (int i = 0; i < teamList.size(); i++){
            if(teamList.get(i).size() >= 11) {
                float rating = 0f;
                for(PlayerEntity pe : teamList.get(i))
                    rating += pe.rating;

                int league = teamList.get(i).get(0).league;

                System.out.println("Find this here club " + clubList.get(i) + " " + ClubsAndLeagues.clubHash.get(clubList.get(i)) + " rating is " + rating / 11f);
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seasons);

        tinyDB = new TinyDB(this);

        // When checkSeason() is true, the results screen replaces this one. finish() only requests
        // closing, so the view setup below still runs for this instance.
        if(tinyDB.getSeason().checkSeason()) {
            Intent intent = new Intent(this, SeasonsResultsActivity.class);
            startActivity(intent);
            finish();
        }

        header = findViewById(R.id.header_title);
        header.text = "SEASONS";
        header.image = ContextCompat.getDrawable(this, R.drawable.seasons_icon);

        activeSquadLayout = findViewById(R.id.squadLayout);
        squadView = findViewById(R.id.active_squad);

        Player.setResources(squadView);
        // The layout needs its SquadView before its first measure pass, because onMeasure,
        // onLayout and setSquad all dereference squad.
        activeSquadLayout.squad = squadView;
        seasonsView = findViewById(R.id.seasonsView);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the squad from TinyDB on every resume, so the panel reflects what TinyDB holds
        // each time the activity returns to the foreground, for example after SquadEditorActivity.
        activeSquadLayout.setSquad();

        Player.removeAllResources();
        Player.setResources(squadView);
    }




    /**
     * Hosts the SquadView given by the activity in the middle four fifths of its height. All
     * geometry (mwidth, mheight, the ring rectangles and both paths) is derived from the measured
     * size, so it is only meaningful after onMeasure.
     */
    public static class ActiveSquadLayout extends FrameLayout {
        Context context;
        TinyDB tinyDB;
        SquadView squad;

        /**
         * True between a press and its release. drawBorder reads it to switch the border to blue1,
         * and onTouchEvent only launches the editor when it is set.
         */
        boolean down;

        Paint paint = new Paint();
        /**
         * Pixels per density-independent pixel, used to scale corner radii and stroke widths.
         */
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        public Path pathOutline = new Path();
        public Path pathDivide = new Path();
        /**
         * Tangent of 30 degrees. setPathDivide shifts the divide edge by tan30 times the height
         * over the panel's height, so the edge leans 30 degrees from vertical.
         */
        public float tan30 = 0.5774F;

        int yellow;

        int yellow2;
        int white;
        int white2;

        int white3;
        int black;

        int gray0;
        int gray3;
        int gray1;

        int gray2;
        int blue0;
        int blue1;

        int blue2;
        int blue3;
        int blue4;


        int purple;
        int purple2;

        int pink;
        int green24;
        int pink2;
        int lightBlue;

        int blue5;





        RectF rect1Inner;
        RectF rect1Outer;
        RectF rect2Inner;
        RectF rect2Outer;






        /**
         * Set in onMeasure and zero until the first measure pass.
         */
        int mwidth;
        int mheight;

        /**
         * Starts as an empty string; setSquad replaces it with the active squad's entry from
         * TinyDB's squad list.
         */
        String squadName = "";


        /**
         * Turns off chemistry indicators and pitch drawing, switches the view to landscape, then
         * copies 23 slots from TinyDB's active squad. The stored list must hold at least 23
         * entries, and a null entry clears its slot rather than leaving an earlier player there.
         */
        void setSquad(){

            squad.drawChemIndicators = false;

            squad.landscape = true;
            squad.drawPitch = false;

            ArrayList<PlayerEntity> playersList = tinyDB.getActiveSquad();

            for (int i = 0; i < 23; i++){
                if(playersList.get(i) != null){
                    Player p = new Player(playersList.get(i));
                    squad.setSquadPosition(p, i, false);
                }else
                    squad.setSquadPosition(null, i, false);
            }

            // The formation is applied without animation after the players are placed. squadName
            // indexes the squad list with the active number, so that number must be within the
            // list.
            squad.noAnimationSetFormation(tinyDB.getFormation());
            squadName = tinyDB.getSquadList().get(tinyDB.getActiveNum());
        }





        /**
         * Saves the canvas before clipping to the rounded outline, so the clip stays in force for
         * every later draw in the pass until a matching restore.
         */
        public void clipOutline(Canvas canvas){
            canvas.save();
            canvas.clipPath(pathOutline);
        }

        /**
         * Scales the drawable to cover the whole panel while keeping its aspect ratio and centres
         * the overflow. A relatively wider image is fitted to the height and spills left and
         * right; otherwise it is fitted to the width and spills up and down.
         */
        public void drawBackgroundImage(Canvas canvas, Drawable backgroundImage, int alpha){

            float imageWidth = backgroundImage.getIntrinsicWidth();
            float imageHeight = backgroundImage.getIntrinsicHeight();
            float widthHeightRatio = imageWidth / imageHeight;
            float canvasRatio = (float) mwidth / (float) mheight;
            int left;
            int top;
            int right;
            int bottom;

            // Example: a 400x200 panel (ratio 2) with a 300x100 image (ratio 3) takes this branch.
            // The image becomes 600 wide with horizontal bounds -100 to 500, and the outline clip
            // set in onDraw crops the excess.
            if(widthHeightRatio > canvasRatio){
                left = (int) ((mwidth / 2) - (((float)mheight * widthHeightRatio) / 2f));
                top = 0;
                right = (int) ((mwidth / 2) + (((float)mheight * widthHeightRatio) / 2f));
                bottom = mheight;
            }else{
                left = 0;
                top = (int) ((float)(mheight / 2) - ((float)mwidth / (float) (widthHeightRatio * 2f)));
                right = mwidth;
                bottom = (int) ((float)(mheight / 2) + ((float)mwidth / (float) (widthHeightRatio * 2f)));
            }
            backgroundImage.setBounds(left, top, right, bottom);

            // Alpha is set back to 255 after drawing so the drawable does not keep the faded
            // value.
            backgroundImage.setAlpha(alpha);
            backgroundImage.draw(canvas);
            backgroundImage.setAlpha(255);

        }

        /**
         * Like clipOutline, but restricts later drawing to the divide shape on the left.
         */
        public void clipDivide(Canvas canvas){
            canvas.save();
            canvas.clipPath(pathDivide);
        }

        /**
         * Builds a quadrilateral covering the left side of the panel whose right edge crosses
         * mid-height at x = DIVIDEWIDTH and leans right toward the top. With height 100 and
         * DIVIDEWIDTH 300, the edge runs from x≈328.9 at the top to x≈271.1 at the bottom.
         */
        public void setPathDivide(float DIVIDEWIDTH){
            pathDivide.reset();

            pathDivide.moveTo(tan30 * mheight / 2 + DIVIDEWIDTH, 0);
            pathDivide.lineTo(0, 0);
            pathDivide.lineTo(0, mheight);
            pathDivide.lineTo(DIVIDEWIDTH - tan30 * mheight / 2, mheight);
            pathDivide.close();
        }


        public void drawDivide(Canvas canvas, int colour){
            paint.setColor(colour);
            canvas.drawPath(pathDivide, paint);
        }

        /**
         * Strokes a 2dp rounded border (blue1 while pressed, gray0 otherwise) and a 1dp outline of
         * the divide. The paint is switched back to FILL because the text and arcs drawn
         * afterwards need filled shapes.
         */
        public void drawBorder(Canvas canvas){
            paint.setStyle(Paint.Style.STROKE);

            paint.setColor(down ? blue1 : gray0);
            paint.setStrokeWidth(2 * dp);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, paint);
            paint.setStrokeWidth(dp);
            canvas.drawPath(pathDivide, paint);

            paint.setStyle(Paint.Style.FILL);
        }

        public ActiveSquadLayout(Context context) {
            super(context);
            init(context);
        }

        public ActiveSquadLayout(Context context, AttributeSet attrs){
            super(context, attrs);
            init(context);
        }

        public ActiveSquadLayout(Context context, AttributeSet attrs, int defStyleAttr){
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public ActiveSquadLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        /**
         * Shared by all four constructors: loads the medium font and the colour palette, and
         * creates this panel's own TinyDB.
         */
        void init(Context context){
            Typeface fontMedium = Typeface.createFromAsset(context.getAssets(), "fonts/font25_medium.otf");
            paint.setTypeface(fontMedium);
            paint.setAntiAlias(true);


            this.context = context;
            yellow = ContextCompat.getColor(context, R.color.SelectedMenuTextYellow);
            yellow2 = ContextCompat.getColor(this.context, R.color.goldOTW20);
            white = ContextCompat.getColor(this.context, R.color.white);
            white2 = ContextCompat.getColor(this.context, R.color.whiteNew);
            white3 = ContextCompat.getColor(this.context, R.color.whiteBar);
            black = ContextCompat.getColor(this.context, R.color.black);
            gray0 = ContextCompat.getColor(this.context, R.color.gray1);
            gray3 = ContextCompat.getColor(this.context, R.color.popupwhite);
            gray1 = ContextCompat.getColor(this.context, R.color.gray21_1);
            gray2 = ContextCompat.getColor(this.context, R.color.gray21_2);
            blue0 = ContextCompat.getColor(this.context, R.color.skyblue21);
            blue1 = ContextCompat.getColor(this.context, R.color.lightblue21);
            blue2 = ContextCompat.getColor(this.context, R.color.blue21);
            blue3 = ContextCompat.getColor(this.context, R.color.darkblue21);
            blue4 = ContextCompat.getColor(this.context, R.color.darkblue21_2);
            purple = ContextCompat.getColor(this.context, R.color.purple21);
            purple2 = ContextCompat.getColor(this.context, R.color.purple21_2);
            pink = ContextCompat.getColor(this.context, R.color.pink21);
            green24 = ContextCompat.getColor(this.context, R.color.green24);
            pink2 = ContextCompat.getColor(this.context, R.color.pink21_2);
            lightBlue = ContextCompat.getColor(this.context, R.color.lightBlue_22);

            blue5 = ContextCompat.getColor(this.context, R.color.sbc19);


            tinyDB = new TinyDB(this.context);

            // ViewGroups skip onDraw by default; clearing this flag is what makes the panel's
            // backdrop, text and rings appear.
            setWillNotDraw(false);
        }






        /**
         * Treats the offered sizes as exact whatever the spec mode. It measures the squad at full
         * width and four fifths of the height, then rebuilds the ring rectangles and both paths
         * from the new size.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(mwidth, mheight);

            squad.measure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(mheight * 4 / 5, MeasureSpec.EXACTLY));


            // These values serve as the full side lengths of the ring squares, half on each side
            // of a centre at a quarter or three quarters of the width and five sixths of the
            // height. With height 180, the outer square is 24 wide and the inner 20, both centred
            // on y 150; integer division truncates.
            int outerRingRadius = (mheight * 12) / 90;
            int innerRingRadius = (mheight * 10) / 90;
            rect1Inner = new RectF((mwidth/4) - (innerRingRadius / 2), (mheight * 150 / 180) - (innerRingRadius / 2), (mwidth/4) + (innerRingRadius / 2), (mheight * 150 / 180) + (innerRingRadius / 2));
            rect1Outer = new RectF((mwidth/4) - (outerRingRadius / 2), (mheight * 150 / 180) - (outerRingRadius / 2), (mwidth/4) + (outerRingRadius / 2), (mheight * 150 / 180) + (outerRingRadius / 2));
            rect2Inner = new RectF((mwidth*3/4) - (innerRingRadius / 2), (mheight * 150 / 180) - (innerRingRadius / 2), (mwidth*3/4) + (innerRingRadius / 2), (mheight * 150 / 180) + (innerRingRadius / 2));
            rect2Outer = new RectF((mwidth*3/4) - (outerRingRadius / 2), (mheight * 150 / 180) - (outerRingRadius / 2), (mwidth*3/4) + (outerRingRadius / 2), (mheight * 150 / 180) + (outerRingRadius / 2));


            pathOutline.reset();
            pathOutline.addRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, Path.Direction.CW);
            pathOutline.close();

            // The divide edge sits at three fifths of the width.
            setPathDivide(mwidth * 3 / 5);
        }



        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Places the squad from one tenth to nine tenths of the height, matching the
            // four-fifths height it was measured with.
            squad.layout(0, mheight/10, mwidth, mheight * 9 / 10);
        }


        /**
         * Draws the backdrop, header text and rings; FrameLayout then draws the SquadView child
         * over them, so everything here sits behind the squad.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            paint.setColor(black);
            // setColor resets the alpha, so the alpha is applied afterwards to get a translucent
            // black fill.
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(context, R.drawable.white_grid), 50);

            drawDivide(canvas, black);
            drawBorder(canvas);


            paint.setColor(white);
            paint.setTextSize(mheight / 10);
            canvas.drawText(squadName, 2 * mwidth / 50, mheight/9, paint);


            paint.setColor(white);
            // The formation label is right-aligned to 29/30 of the width by subtracting its
            // measured width; squad.formation must be a valid index into formations_short.
            canvas.drawText(ListsAndArrays.formations_short[squad.formation], 29 * mwidth / 30 - paint.measureText(ListsAndArrays.formations_short[squad.formation]), mheight/9, paint);


            paint.setColor(gray1);
            canvas.drawArc(rect1Outer, 0, 360, true, paint);
            canvas.drawArc(rect2Outer, 0, 360, true, paint);

            paint.setColor(blue0);
            // Sweeps start at 270 degrees (twelve o'clock) and run clockwise in proportion to the
            // stored value: rating out of 100 and chemistry out of 33. Rating 75 sweeps 270
            // degrees and chemistry 22 sweeps 240; integer division truncates.
            canvas.drawArc(rect1Outer, 270, (tinyDB.getInt("rating") * 360)/100, true, paint);
            canvas.drawArc(rect2Outer, 270, (tinyDB.getInt("chemistry") * 360)/33, true, paint);

            paint.setColor(gray2);
            // Filling the smaller inner disc over the sweep leaves only a coloured ring between
            // the two squares.
            canvas.drawArc(rect1Inner, 0, 360, true, paint);
            canvas.drawArc(rect2Inner, 0, 360, true, paint);

            paint.setColor(white);

            paint.setTextSize(rect1Inner.height() * 2f / 3f);
            String chemistryText = String.valueOf(tinyDB.getInt("chemistry"));
            String ratingText = String.valueOf(tinyDB.getInt("rating"));
            // Each number is centred horizontally by half its measured width, and a baseline one
            // third of the text size below the centre roughly centres it vertically.
            canvas.drawText(ratingText, rect1Inner.centerX() - paint.measureText(ratingText)/2f, rect1Inner.centerY() + paint.getTextSize() / 3f, paint);
            canvas.drawText(chemistryText, rect2Inner.centerX() - paint.measureText(chemistryText)/2f, rect2Inner.centerY() + paint.getTextSize() / 3f, paint);

            paint.setTextSize(mheight / 15);
            // Labels go below each outer ring, offset by 1.2 times the label text size.
            canvas.drawText("Rating", rect1Inner.centerX() - paint.measureText("Rating")/2f, rect1Outer.bottom + paint.getTextSize() * 12f/10f, paint);
            canvas.drawText("Chemistry", rect2Inner.centerX() - paint.measureText("Chemistry")/2f, rect2Outer.bottom + paint.getTextSize() * 12f/10f, paint);



        }





        /**
         * Consumes every event. A release after a press clears the pressed state and opens
         * SquadEditorActivity with the active squad number in the num extra; other actions change
         * nothing.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                return true;
            }
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(down) {
                    down = false;
                    invalidate();
                    Intent i = new Intent(context, SquadEditorActivity.class);
                    i.putExtra("num", tinyDB.getActiveNum());
                    context.startActivity(i);
                }
                return true;
            }
            return true;
        }
    }










    /**
     * Panel that calls NicotomButton's drawing helpers and its inherited fields (mwidth, mheight,
     * paint, down, mcontext) and opens CupsMenuActivity on release after a press.
     */
    public static class CupsButton extends NicotomButton{

        public CupsButton(Context context) {
            super(context);
        }

        public CupsButton(Context context, AttributeSet attrs){
            super(context, attrs);
            paint.setTypeface(font25_medium);
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                return true;
            }
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(down) {
                    down = false;
                    invalidate();
                    Intent i = new Intent(mcontext, CupsMenuActivity.class);
                    mcontext.startActivity(i);
                }
                return true;
            }
            return true;
        }

        /**
         * Reads mwidth after the superclass measure call, so the divide edge follows three fifths
         * of the current width.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            setPathDivide(mwidth * 3 / 5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);

            drawDivide(canvas, black);
            drawBorder(canvas);


            // Text positions are fractions of the height: the title baseline is at 20/125 and the
            // subtitle baseline at 32/125.
            paint.setTextSize(16 * mheight / 125);
            paint.setColor(white);
            canvas.drawText("CUPS", 2 * mwidth / 50, 20 * mheight / 125, paint);


            paint.setTextSize(11 * mheight / 125);
            canvas.drawText("Play with your Active Squad to Win Exclusive Rewards!", 2 * mwidth / 50, 32 * mheight / 125, paint);

            Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.trophy_image);
            // The trophy is square, 10/40 of the height either side of the horizontal centre, from
            // 14/40 to 34/40 of the height. With height 400 it spans 200x200 pixels from y 140 to
            // 340.
            image.setBounds(mwidth / 2 - (10 * mheight / 40), 14 * mheight / 40, mwidth / 2 + (10 * mheight / 40), 34 * mheight / 40);
            image.draw(canvas);
        }
    }










    /**
     * Panel summarising the stored season: next opponent badge, division, record, recent form,
     * remaining games, and a points bar with green and red threshold markers plus a
     * projected-points line. A release after a press starts a match only when the squad's first 18
     * slots are filled.
     */
    public static class SeasonsView extends NicotomButton{

        TinyDB tinyDb;
        SeasonObject sObj;

        int green;
        int red;

        public SeasonsView(Context context) {
            super(context);
        }

        public SeasonsView(Context context, AttributeSet attrs){
            super(context, attrs);


            // onDraw and onTouchEvent depend on tinyDb and the green and red colours, which are
            // created here.
            tinyDb = new TinyDB(mcontext);
            background = gray2;
            paint.setTypeface(font25_medium);

            green = ContextCompat.getColor(mcontext, R.color.green2);
            red = ContextCompat.getColor(mcontext, R.color.red4);

        }


        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setPathDivide(mwidth * 3 / 5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas, black);
            drawBorder(canvas);

            // The season is re-read from TinyDB on every draw, so invalidating the view is enough
            // to show new values.
            sObj = tinyDb.getSeason();

            paint.setTextSize(16 * mheight / 125);
            paint.setColor(white);
            canvas.drawText("NEXT MATCH", 2 * mwidth / 50, 20 * mheight / 125, paint);

            // The next fixture is the entry at gamesPlayed, so gamesPlayed must be below
            // fixturesInts' length. The badge sits just right of the measured NEXT MATCH title.
            Drawable badge = MyApplication.getBadgeImg(sObj.fixturesInts[sObj.gamesPlayed], this);
            badge.setBounds((int) (mwidth / 30 + mwidth / 60 + paint.measureText("NEXT MATCH")), (int) (20 * mheight / 125 - (22f * paint.getTextSize()) / 30f), (int) (mwidth / 30 + mwidth / 60 + paint.measureText("NEXT MATCH") + (11 * mheight / 125) + (22f * paint.getTextSize()) / 30f), 31 * mheight / 125);
            badge.draw(canvas);

            paint.setColor(yellow);
            paint.setTextSize(11 * mheight / 125);
            canvas.drawText("Division  " + sObj.division, 2 * mwidth / 50, 31 * mheight / 125, paint);


            paint.setTextSize(13 * mheight / 125);
            paint.setColor(white);
            // The word Record is right-aligned to 29/30 of the width, and the record value below
            // it shares the same left x; the record icon is placed to the left of the word.
            float recordX = (int) (29 * mwidth / 30 - paint.measureText("Record"));
            canvas.drawText("Record", recordX, 20 * mheight / 125, paint);


            Drawable rec = ContextCompat.getDrawable(mcontext, R.drawable.record);
            rec.setBounds((int) (57 * mwidth / 60 - paint.measureText("Record") - (11 * mheight / 125) - (22f * paint.getTextSize()) / 30f), (int) (20 * mheight / 125 - (22f * paint.getTextSize()) / 30f), (int) (57 * mwidth / 60 - paint.measureText("Record")), 31 * mheight / 125);

            String recd = tinyDb.getRecord();
            paint.setColor(blue0);
            paint.setTextSize(11 * mheight / 125);

            canvas.drawText(recd, recordX, 31 * mheight / 125, paint);
            rec.draw(canvas);


            String form = sObj.getForm();
            // Form squares start at half the width. Ten squares and nine gaps of width/300 fill
            // 14/30 of the width, ending at 29/30. With width 900, the gap is 3 and each square is
            // 39, from (420 - 27) / 10 truncated.
            int offsetLeft = 150 * mwidth/300;
            int squareSpace = mwidth/300;
            int squareSize = (14 * mwidth/30 - 9 * squareSpace)/10;

            paint.setTextSize(squareSize * 4 / 5);
            for (int i = 0; i < form.length(); i++){
                String textWL = form.substring(i, i+1);


                // W is green, D gray1 and L red; any other character keeps whatever colour the
                // paint already holds.
                if(textWL.equals("W"))
                    paint.setColor(green);
                if(textWL.equals("D"))
                    paint.setColor(gray1);
                if(textWL.equals("L"))
                    paint.setColor(red);


                canvas.drawRect(offsetLeft + (i * (squareSize + squareSpace)), (94 * mheight/100) - squareSize, offsetLeft + (i * (squareSize + squareSpace)) + squareSize, 94 * mheight/100, paint);

                paint.setColor(white);
                // Each letter is drawn white and centred in its square; all squares share a bottom
                // edge at 94% of the height.
                canvas.drawText(textWL, offsetLeft + (i * (squareSize + squareSpace)) + squareSize/2 - (paint.measureText(form.substring(i, i+1))/2f), (94 * mheight/100) - squareSize/2 + paint.getTextSize()/3, paint);

            }


            paint.setTextSize(squareSize * 30/22);
            // The remaining-games text is sized from the square size and shares the squares'
            // bottom line at 94% of the height.
            canvas.drawText("Games Remaining: " + sObj.gamesLeft, mwidth / 30, 94 * mheight/100 , paint);




            paint.setColor(blue5);
            // A blue5 rounded rectangle 1dp larger on each side forms the outline of the gray
            // track, which is centred at 60% of the height with a half-height of height/8.
            canvas.drawRoundRect(mwidth / 30 - dp * 1, 12 * mheight/20 - mheight/8 - dp * 1, 29 * mwidth / 30 + dp * 1, (12 * mheight/20) + (mheight/8) + dp * 1, dp * 5, dp * 5, paint);

            paint.setColor(gray2);
            canvas.drawRoundRect(mwidth / 30, 12 * mheight/20 - mheight/8, 29 * mwidth / 30, (12 * mheight/20) + (mheight/8), dp * 5, dp * 5, paint);



            // Points map to x = width/30 + points * 28 * width / 900; since the track spans 28/30
            // of the width, 30 points fill it. With width 900, 12 points reach x 30 + 336 = 366. A
            // 10dp rounded cap plus a rectangle starting 5dp in gives a round left end and a
            // square right end; at zero points no fill is drawn.
            if(sObj.divisionPoints > 0){
                paint.setColor(blue5);
                canvas.drawRoundRect(mwidth / 30, 12 * mheight/20 - mheight/8, mwidth / 30 + dp * 10, (12 * mheight/20) + (mheight/8), dp * 5, dp * 5, paint);
                canvas.drawRect(mwidth / 30 + dp * 5, 12 * mheight/20 - mheight/8, mwidth / 30 + (sObj.divisionPoints * 28 * mwidth/900), (12 * mheight/20) + (mheight/8), paint);
            }

            // Markers are dashed: 10 pixels on and 20 off, with a stroke width of width/150.
            paint.setPathEffect(new DashPathEffect(new float[] {10,20}, 0));
            paint.setStrokeWidth(mwidth/150);
            paint.setTextSize(mheight/16);

            // The red line and downward triangle use divisionThresholds[division][1] and are
            // skipped when division is 10 or more. The green line and upward triangle at
            // [division][0] are always drawn, so division must be a valid row index.
            if(sObj.division < 10){
                paint.setColor(red);
                canvas.drawLine(mwidth / 30 + (sObj.divisionThresholds[sObj.division][1] * 28 * mwidth/900), 12 * mheight/20 - (7 * mheight/40), mwidth / 30 + (sObj.divisionThresholds[sObj.division][1] * 28 * mwidth/900), (12 * mheight/20) + (6 * mheight/40), paint);

                Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.down_triangle);
                // MULTIPLY tints the triangle drawable with the marker colour. Each triangle is
                // width/25 wide, centred on its line and ending just above the track.
                d.setColorFilter(new PorterDuffColorFilter(red, PorterDuff.Mode.MULTIPLY));
                d.setBounds(mwidth / 30 + (sObj.divisionThresholds[sObj.division][1] * 28 * mwidth/900) - mwidth/50, 12 * mheight/20 - (15 * mheight/80) - mwidth/25, mwidth / 30 + (sObj.divisionThresholds[sObj.division][1] * 28 * mwidth/900) + mwidth/50, 12 * mheight/20 - (15 * mheight/80));
                d.draw(canvas);
            }

            paint.setColor(green);
            canvas.drawLine(mwidth / 30 + (sObj.divisionThresholds[sObj.division][0] * 28 * mwidth/900), 12 * mheight/20 - (7 * mheight/40), mwidth / 30 + (sObj.divisionThresholds[sObj.division][0] * 28 * mwidth/900), (12 * mheight/20) + (6 * mheight/40), paint);

            Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
            d.setColorFilter(new PorterDuffColorFilter(green, PorterDuff.Mode.MULTIPLY));
            d.setBounds(mwidth / 30 + (sObj.divisionThresholds[sObj.division][0] * 28 * mwidth/900) - mwidth/50, 12 * mheight/20 - (15 * mheight/80) - mwidth/25, mwidth / 30 + (sObj.divisionThresholds[sObj.division][0] * 28 * mwidth/900) + mwidth/50, 12 * mheight/20 - (15 * mheight/80));
            d.draw(canvas);




            // The gray projected-points line appears only once at least one game has been played.
            if(sObj.gamesPlayed > 0){
                int projectedPts = sObj.getProjectedPoints();

                paint.setColor(gray0);
                canvas.drawLine(mwidth / 30 + (projectedPts * 28 * mwidth/900), 12 * mheight/20 - (7 * mheight/40), mwidth / 30 + (projectedPts * 28 * mwidth/900), (12 * mheight/20) + (6 * mheight/40), paint);
            }



            paint.setColor(white);
            paint.setTextSize(mheight/10);

            // The points label sits inside the left end of the bar, with its baseline one third of
            // the text size below the track's centre.
            canvas.drawText(sObj.divisionPoints + " pts", mwidth / 30 + mwidth/60, (12 * mheight/20) + (paint.getTextSize()/3), paint);


            // The same paint is reused every frame, so the path effect is cleared to keep the next
            // frame's border and fills from being dashed.
            paint.setPathEffect(null);



        }



        /**
         * On release after a press, checks the active squad's first 18 entries. The first null
         * shows a toast and stops the check; reaching index 17 without a null starts
         * MatchSimulatorActivity. The stored list must hold at least 18 entries.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                return true;
            }
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(down) {
                    down = false;
                    invalidate();

                    ArrayList<PlayerEntity> squadList = tinyDb.getActiveSquad();
                    for (int i = 0; i < 18; i++){
                        if(squadList.get(i) == null){
                            Toast.makeText(mcontext, "Complete Your Squad and Bench To Play a Game", Toast.LENGTH_SHORT).show();
                            break;
                        }

                        if(i == 17){
                            Intent intent = new Intent(mcontext, MatchSimulatorActivity.class);
                            mcontext.startActivity(intent);
                        }

                    }

                }
                return true;
            }
            return true;
        }
    }
}
