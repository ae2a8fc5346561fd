/*
 * Lets the player pick one of five randomly chosen formations before a draft, showing the choice
 * live on a squad view and starting the draft when the bottom bar is released. The activity loads
 * the orientation setting, inflates the matching layout and wires a SquadView and a formation
 * label into the nested DraftFormationView. The view owns the five formations and the selected
 * index, draws the list and handles touches, updating the squad and label as the selection moves.
 * The "type" extra chooses the path: 0 and 1 launch DraftActivity, and 2 also shows a two-sided
 * match preview with a timer that must start before touches count.
 */
package developers.nicotom.nt25.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RankView;
import developers.nicotom.nt25.TimerView;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.BasicView;

import java.util.Random;

/**
 * Hosts the formation picker; the view holds the selection logic and this class only sets it up.
 */
public class DraftFormationActivity extends NTActivity {

    /**
     * Label above the squad; the view rewrites it on each selection change, so it must be handed
     * to the view before any touch.
     */
    TextView formationTextView;
    boolean squadLandscape;

    /**
     * Setup order matters: the view has already drawn its random formations when inflated, so
     * formations[0] can seed the squad and label here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TinyDB tinydb = new TinyDB(DraftFormationActivity.this);
        squadLandscape = tinydb.getSquadLandscape();
        // The stored setting picks both the locked orientation and which of two layouts is
        // inflated; each must contain the ids looked up below.
        if (squadLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setContentView(R.layout.activity_draft_formation_landscape);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            setContentView(R.layout.activity_draft_formation_portrait);
        }
        SquadView squad = findViewById(R.id.squad);
        squad.setChemLines(false);
        squad.draftCardBacks = true;
        squad.myTurnPosition = true;
        // squadLandscape only alters the logo padding in onDraw (mwidth/25 instead of mwidth/50).
        DraftFormationView view = findViewById(R.id.draftFormationView);
        view.squadLandscape = squadLandscape;
        // Shows the first row's formation so the squad matches the row drawn as selected, since
        // formationOn starts at 0.
        squad.setFormation(view.formations[0]);
        squad.landscape = true;
        squad.drawPitch = true;
        view.setSquad(squad);
        // Defaults to 0 when the extra is absent, which takes the plain draft path on release.
        view.type = getIntent().getIntExtra("type", 0);
        formationTextView = (TextView) findViewById(R.id.formationText);
        formationTextView.setTypeface(font25_medium);
        view.formationText = formationTextView;
        formationTextView.setText("FORMATION: " + ListsAndArrays.formations_short[view.formations[0]]);
        // Type 2 fills the left side from local data and the right side from intent extras, then
        // hides both after a delay.
        if (view.type == 2){
            LinearLayout left = findViewById(R.id.leftsideofmatchpreview);
            LinearLayout right = findViewById(R.id.rightsideofmatchpreview);
            LinearLayout top = findViewById(R.id.match_preview);
            TextView player1 = (TextView) findViewById(R.id.player1_name);
            TextView player2 = (TextView) findViewById(R.id.player2_name);
            RankView rank1 = (RankView) findViewById(R.id.rankView1);
            RankView rank2 = (RankView) findViewById(R.id.rankView2);
            ImageView flag1 = (ImageView) findViewById(R.id.flag1);
            ImageView flag2 = (ImageView) findViewById(R.id.flag2);
            ImageView badge1 = (ImageView) findViewById(R.id.badge1);
            ImageView badge2 = (ImageView) findViewById(R.id.badge2);
            player1.setTypeface(font25);
            player2.setTypeface(font25);
            ((TextView) findViewById(R.id.text8)).setTypeface(font25);
            ((TextView) findViewById(R.id.text9)).setTypeface(font25);
            rank1.setRank(tinydb.getOnlineDraftObject().rank);
            player1.setText(tinydb.getClubName());
            // A missing drawable makes getIdentifier return 0 and setImageResource may throw; the
            // catch leaves the image unchanged instead of crashing.
            try {
                flag1.setImageResource(getResources().getIdentifier("flag_" + tinydb.getUserFlag(), "drawable", getPackageName()));
                badge1.setImageResource(getResources().getIdentifier("badge_" + tinydb.getBadgeInt(), "drawable", getPackageName()));
            }
            catch (Exception e) {}

            // Opponent details come only from the intent; level and prestige default to 0 if not
            // passed.
            String flag = getIntent().getStringExtra("flag");
            int level = getIntent().getIntExtra("level", 0);
            int prestige = getIntent().getIntExtra("prestige", 0);
            String club = getIntent().getStringExtra("club");
            String badge = getIntent().getStringExtra("badge");

            rank2.setRank(level);
            rank2.setPrestige(prestige);
            player2.setText(club);
            try {
                flag2.setImageResource(getResources().getIdentifier("flag_" + flag, "drawable", getPackageName()));
                // Unlike flag2, the badge extra is used as the full drawable name with no prefix.
                badge2.setImageResource(getResources().getIdentifier(badge, "drawable", getPackageName()));
            }
            catch (Exception e) {}

            TimerView timer = (TimerView) findViewById(R.id.timer);
            timer.setVisibility(View.VISIBLE);
            view.setTimer(timer);
            top.setVisibility(View.VISIBLE);
            // After 3 seconds both sides slide off in opposite directions over 300 ms; the timer
            // starts at 3.3 seconds, just after the slide ends, and touches are ignored until
            // then.
            top.postDelayed(() -> {
                left.startAnimation(outToLeftAnimation());
                right.startAnimation(outToRightAnimation());
                right.setVisibility(View.INVISIBLE);
                left.setVisibility(View.INVISIBLE);
            }, 3000);
            top.postDelayed(timer::start,3300);
        }
    }

    /**
     * Moves a view from its place to one full parent width to the right, accelerating, over 300
     * ms; it doesn't keep the end state, so callers hide the view themselves.
     */
    public static Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,  +0.0f,Animation.RELATIVE_TO_PARENT,   +1.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f,Animation.RELATIVE_TO_PARENT,   0.0f);
        outtoRight.setDuration(300);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }

    /**
     * Mirror of outToRightAnimation, sliding one parent width to the left.
     */
    public static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,  +0.0f,Animation.RELATIVE_TO_PARENT,   -1.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f,Animation.RELATIVE_TO_PARENT,   0.0f);
        outtoLeft.setDuration(300);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * Custom view that draws a header, five formation rows and an enter bar, all sized as
     * fractions of the view height, and turns touches into selection and draft launch.
     */
    public static class DraftFormationView extends BasicView {

        SquadView squad;
        TextView formationText;
        TimerView timer;
        Random rand = new Random();
        /**
         * Index 0 to 4 into formations of the highlighted row.
         */
        int formationOn = 0;
        /**
         * Indices into ListsAndArrays.formations, filled once in the constructor and read by the
         * activity and by the draw and touch code.
         */
        public int[] formations = new int[5];
        /**
         * True while the finger is over the enter bar; drives its highlight and whether release
         * launches anything.
         */
        boolean enter;
        /**
         * Set by the activity after inflation; 2 blocks touches until the timer has started.
         */
        int type;
        int padding = 0;
        String packageName;
        Resources resources;
        int blue, white1, white2, pink;
        FirebaseAnalytics fba;
        boolean squadLandscape;

        public DraftFormationView(Context context) {
            super(context);
            enter = false;
            type = 0;
        }
        /**
         * Layout inflation uses this constructor, so it is where colours, resources and the
         * formations are set up.
         */
        public DraftFormationView (Context context, AttributeSet attrs){
            super(context, attrs);
            enter = false;
            type = 0;
            packageName = context.getPackageName();
            resources = context.getResources();
            blue = ContextCompat.getColor(context, R.color.lightblue21);
            white1 = ContextCompat.getColor(context, R.color.white);
            white2 = ContextCompat.getColor(context, R.color.popupwhite);
            pink = ContextCompat.getColor(context, R.color.green24);
            fba = FirebaseAnalytics.getInstance(getContext());
            // pick five distinct random formations
            int i = 0;
            // Rejection sampling: a draw equal to an earlier pick restarts the loop without
            // advancing i, so the loop ends only if ListsAndArrays.formations has at least five
            // entries.
            while(i<5){
                int rand1 = rand.nextInt(ListsAndArrays.formations.length);
                boolean continue1 = false;
                for(int j = 0; j<i; j++){
                    if(formations[j] == rand1)continue1=true;
                }
                if(continue1)continue;
                formations[i] = rand1;
                i++;
            }

            new TinyDB(mcontext);
            squadLandscape = false;
        }

        public void setSquad(SquadView s){
            squad = s;
        }

        public void setTimer(TimerView t){
            timer = t;
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // For portrait (squadLandscape false), padding is mwidth/50; for landscape it is mwidth/25.
            padding = (squadLandscape) ? (mwidth / 25) : mwidth / 50;

            // Layout in fortieths of mheight: header 0 to 4, row i from 6i+4 to 6i+10, enter bar
            // 34 to 40; with mheight 400 row 2 spans 160 to 220.
            paint.setColor(gray1);
            canvas.drawRect(0,0,mwidth,mheight/10,paint);
            paint.setColor(white1);
            paint.setTextSize(mheight/18);
            canvas.drawText(getContext().getString(R.string.chooseform),mwidth/2 - (paint.measureText(getContext().getString(R.string.chooseform)))/2,mheight/20 + paint.getTextSize()/3,paint);
            paint.setTextSize(mheight*5/80);
            for (int i = 0; i<5; i++){
                // The selected row is drawn white with gray2 text; others alternate black and
                // gray2 so adjacent rows differ.
                paint.setColor(formationOn==i ? white : (i%2==0 ? black : gray2));
                canvas.drawRect(0,mheight*(i*6 + 4)/40,mwidth,mheight*(i*6+10)/40,paint);
                paint.setColor(formationOn==i ? gray2 : white);
                canvas.drawText(ListsAndArrays.formationNames[formations[i]],mwidth*9/20,mheight*(i*6 + 7)/40 + paint.getTextSize()/3, paint);
                // Each formation index needs a drawable named "formation_" plus that index.
                Drawable logo = ContextCompat.getDrawable(mcontext, resources.getIdentifier("formation_" + formations[i], "drawable", packageName));
                // The logo is centred at mwidth/5, half-width mheight*6/40 minus twice the
                // padding, inset vertically by the padding; with mheight 400 and padding 10 it
                // spans x 60 to 140 and y 50 to 90 in row 0.
                logo.setBounds((mwidth/5 - (((mheight*6/40) - padding*2))), mheight*(i*6 + 4)/40 + padding, (mwidth/5 + (((mheight*6/40) - padding*2))),mheight*(i*6+10)/40 - padding);
                logo.draw(canvas);
            }
            paint.setTextSize(mheight*6/80);
            // The enter bar switches colours while the finger is on it, giving press feedback
            // before release.
            paint.setColor(enter ? pink : gray1);
            canvas.drawRect(0, mheight*34/40, mwidth, mheight, paint);
            paint.setColor(enter ? black : white1);
            canvas.drawText(getContext().getString(R.string.enterdraft),mwidth/2 - (paint.measureText(getContext().getString(R.string.enterdraft)))/2,mheight*37/40 + paint.getTextSize()/3,paint);
        }

        /**
         * Uses the same fractions of mheight as onDraw, so changing the layout there means
         * changing the hit tests here too.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Type 2 ignores input until the timer started, which happens 3.3 seconds
                    // after setup.
                    if(type==2 && !timer.started) return true;
                    int touchY = (int) event.getY();
                    for (int i = 0; i<5; i++){
                        // Row bounds share edges, so a touch exactly on a boundary picks the upper
                        // row.
                        if(touchY >= mheight*(i*6 + 4)/40 && touchY <= mheight*(i*6+10)/40) {
                            formationOn = i;
                            squad.setFormation(formations[i]);
                            formationText.setText("FORMATION: " + ListsAndArrays.formations_short[formations[i]]);
                            invalidate();
                            return true;
                        }
                        // Checked inside the loop, but it only depends on touchY, so it fires on
                        // the first pass when row 0 misses; a header touch matches nothing and
                        // just returns true.
                        if(touchY>=mheight*34/40){
                            enter = true;
                            invalidate();
                            return true;
                        }
                    }
                    return true;
                // Dragging onto the bar arms it and dragging off disarms it, so a press can be
                // cancelled by moving away before release.
                case MotionEvent.ACTION_MOVE:
                    if(type==2 && !timer.started) return true;
                    touchY = (int) event.getY();
                    if(touchY>=mheight*34/40){
                        if(!enter){
                            invalidate();
                            enter = true;
                        }
                        return true;
                    }
                    // Invalidate before the flag change still works, since the redraw runs later
                    // on the UI thread.
                    if(enter){
                        invalidate();
                        enter = false;
                    }
                    // Only redraws and updates the squad when the row actually changes, avoiding
                    // work on every move event inside one row.
                    for (int i = 0; i<5; i++){
                        if(touchY >= mheight*(i*6 + 4)/40 && touchY <= mheight*(i*6+10)/40) {
                            if(formationOn!=i){
                                formationOn=i;
                                squad.setFormation(formations[formationOn]);
                                formationText.setText("FORMATION: " + ListsAndArrays.formations_short[formations[i]]);
                                invalidate();
                            }
                            return true;
                        }
                    }
                // A move over the header matches no row and falls through here; enter was just
                // cleared, so it returns true without launching.
                case MotionEvent.ACTION_UP:
                    if(type==2 && !timer.started) return true;
                    // Release away from the enter bar does nothing beyond consuming the event.
                    if (!enter)
                        return true;
                    enter = false;
                    // Each launch logs an analytics event and passes the selected formation index
                    // as the "formation" extra.
                    if (type == 0) {
                        Bundle bundlePA = new Bundle();
                        fba.logEvent("DraftStarted", bundlePA);
                        Intent intent = new Intent(mcontext, DraftActivity.class);
                        intent.putExtra("formation",formations[formationOn]);
                        mcontext.startActivity(intent);
                    }

                    // Same as type 0 plus the "retro" flag; type 2 launches nothing but still
                    // reaches the finish call that closes this activity.
                    if (type==1) {
                        Bundle bundlePA = new Bundle();
                        fba.logEvent("RetroDraftStarted", bundlePA);
                        Intent intent = new Intent(mcontext, DraftActivity.class);
                        intent.putExtra("retro",true);
                        intent.putExtra("formation",formations[formationOn]);
                        mcontext.startActivity(intent);
                    }
                    ((Activity)mcontext).finish();
                // ACTION_UP falls through to here after finishing, so every path consumes the
                // event.
                default:
                    return true;
            }
        }
    }
}
