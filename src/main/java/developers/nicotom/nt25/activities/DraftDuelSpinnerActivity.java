/*
 * Shows the pre-match screen of a draft duel: a ten-slot formation wheel and a two-slot turn wheel
 * spin to land on outcomes already passed in by the launching intent, then a text view reveals
 * them, counts down and opens DraftDuelActivity. onCreate copies the intent extras into the bottom
 * text view and both wheels, then starts the formation wheel after 500 ms and the turn wheel after
 * 700 ms. When the formation wheel's animation ends it calls the bottom view's start(). That
 * view's own six-second animation drives the reveal and countdown, then forwards the same extras
 * and finishes this activity. The wheels only animate toward these outcomes; they never decide
 * them.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.BasicView;

import java.util.ArrayList;
import java.util.Random;

public class DraftDuelSpinnerActivity extends AppCompatActivity {
    PreDraftSpinnerBottomView header;
    FormationSpinner wheel1;
    TurnSpinner wheel2;
    FirebaseAnalytics fba;
    boolean landscape;
    boolean spin = false;
    boolean first;
    int awayBadge;
    int type = 0;
    int formation;
    String awayClub;
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(this);
        landscape = false;
        setContentView(R.layout.activity_pre_draft_spinner);
        header = findViewById(R.id.prizeWheelHeader);
        // Each extra falls back to the given default when the intent lacks it; "name" has no
        // default and stays null if absent.
        formation = getIntent().getIntExtra("formation",0);
        first = getIntent().getBooleanExtra("first",false);
        awayBadge = getIntent().getIntExtra("badge",114605);
        type = getIntent().getIntExtra("type",0);
        awayClub = getIntent().getStringExtra("name");
        // The bottom view keeps its own copies because it builds the DraftDuelActivity intent from
        // them when its countdown ends.
        header.formation = formation;
        header.first = first;
        header.type = type;
        header.awayBadge = awayBadge;
        header.awayClub = awayClub;
        wheel1 = findViewById(R.id.wheel1);
        // Must run before spin(), which reads the slot index that setFormations picks.
        wheel1.setFormations(formation);
        // Must be set before the formation wheel's animation ends, because its end listener calls
        // header.start() on this reference.
        wheel1.header = header;
        // Timeline: the formation wheel spins 500–6000 ms and the bottom view's 6000 ms sequence
        // then runs to about 12000 ms. The turn wheel (700–8200 ms) has finished well before the
        // next activity opens.
        wheel1.postDelayed(() -> wheel1.spin(),500);
        wheel2 = findViewById(R.id.wheel2);
        wheel2.first = first;
        wheel2.theirName = awayClub;
        // Must be assigned before the turn wheel first draws, since its onDraw sets bounds on this
        // drawable without a null check.
        wheel2.theirBadge = MyApplication.getBadgeImg(awayBadge,wheel2);
        wheel2.postDelayed(() -> wheel2.spin(),700);

        fba = FirebaseAnalytics.getInstance(this);

    }

    /**
     * Left empty without calling super, so the back button does nothing while the sequence plays
     * and the activity leaves only through the countdown's end.
     */
    @Override
    public void onBackPressed() {

    }

    public static class PreDraftSpinnerHeaderView extends BasicView {
        public PreDraftSpinnerHeaderView(Context context) {
            super(context);
        }

        public PreDraftSpinnerHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        protected void onDraw(Canvas canvas) {
            paint.setTextSize(mheight/2);
            paint.setColor(white);
            // Using half the text size as height and a baseline of mheight/2 plus a third of the
            // text size centres the text roughly vertically.
            canvas.drawText("Arena Duel",mwidth/10,mheight/2+paint.getTextSize()/3,paint);

        }
    }
    public static class PreDraftSpinnerBottomView extends BasicView {
        /**
         * Animated from 0 to 400 over 6000 ms, so each unit is 15 ms. onDraw maps ranges of this
         * value to the stages of the reveal.
         */
        int val = 0;
        int formation = 0;
        boolean first = true;
        int type = 0;
        ValueAnimator animator;
        public int awayBadge;
        public String awayClub;

        public PreDraftSpinnerBottomView(Context context) {
            super(context);

        }
        public PreDraftSpinnerBottomView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Built only in the attribute constructor, which is the one used when the view is
            // inflated from the layout.
            animator = ValueAnimator.ofInt(400);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(6000);
            animator.addUpdateListener((valueAnimator) -> {
                val = (Integer)animator.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Passes on exactly the five extras this activity received, then finishes the
                    // host so that returning does not show the spinner again; the cast requires
                    // the view to live inside an Activity.
                    Intent intent = new Intent(mcontext, DraftDuelActivity.class);
                    intent.putExtra("formation",formation);
                    intent.putExtra("first",first);
                    intent.putExtra("badge",awayBadge);
                    intent.putExtra("name",awayClub);
                    intent.putExtra("type",type);
                    mcontext.startActivity(intent);
                    ((Activity)mcontext).finish();
                }
            });

        }
        public void start(){
            animator.start();
        }

        protected void onDraw(Canvas canvas) {
            // formation must be a valid index into formationNames, or this throws on every frame.
            String item = ListsAndArrays.formationNames[formation];
            String firstPlayer = "First";
            if(!first)
                firstPlayer = "Second";
            // Stage one, values 1–49 (0–735 ms), grows the formation line from zero to its full
            // size of mheight/5. For example, val 25 gives mheight/10.
            if(val>0) {
                if(val<50)
                    paint.setTextSize(val*mheight/250);
                else
                    paint.setTextSize(mheight/5);
                float p1w = paint.measureText("Formation: ");
                float itemwidth = paint.measureText(item);
                paint.setColor(white);
                // Label and value are centred as one string. With mwidth 1000, label width 300 and
                // value width 200, the label starts at 250 and the value at 550, ending at 750.
                canvas.drawText("Formation: ",mwidth/2-(itemwidth+p1w)/2,mheight/8+paint.getTextSize()/3,paint);
                paint.setColor(yellow);
                canvas.drawText(item,mwidth/2 - (itemwidth+p1w)/2 + p1w,mheight/8+paint.getTextSize()/3,paint);
                // Stage two starts at val 101 (about 1.5 s) and grows the pick-order line on the
                // same 50-unit scale, on a row three-eighths down the view.
                if(val > 100) {
                    if(val<150)
                        paint.setTextSize((val-100) * mheight/250);
                    else
                        paint.setTextSize(mheight/5);
                    float p2w = paint.measureText("You Pick: ");
                    itemwidth = paint.measureText(firstPlayer);
                    paint.setColor(white);
                    canvas.drawText("You Pick: ",mwidth/2 - (itemwidth+p2w)/2,mheight*3/8+paint.getTextSize()/3,paint);
                    paint.setColor(yellow);
                    canvas.drawText(firstPlayer,mwidth/2 - (itemwidth+p2w)/2 + p2w,mheight*3/8 + paint.getTextSize()/3,paint);
                }
                // The countdown starts after val 200 (3 s). Each symbol owns 50 units (750 ms):
                // "3" up to 250, "2" up to 300, "1" up to 350, and "GO" to 400.
                if (val > 200) {
                    String countdownText = "";
                    if (val <=250) {
                        countdownText = "3";
                        // Each symbol grows for 25 units. At val 224 the size is 24*mheight/75,
                        // about 0.32*mheight, and from 225 it holds at mheight/3.
                        if (val <225)
                            paint.setTextSize((val - 200) * mheight / 75);
                        else
                            paint.setTextSize(mheight / 3);
                    } else if (val <=300) {
                        countdownText = "2";
                        if (val <275)
                            paint.setTextSize((val - 250) * mheight / 75);
                        else
                            paint.setTextSize(mheight / 3);
                    } else if (val <=350) {
                        countdownText = "1";
                        if (val <325)
                            paint.setTextSize((val - 300) * mheight / 75);
                        else
                            paint.setTextSize(mheight / 3);
                    } else {
                        countdownText = "GO";
                        if (val <375)
                            paint.setTextSize((val - 350) * mheight / 75);
                        else
                            paint.setTextSize(mheight / 3);
                    }
                    paint.setColor(blue0);
                    itemwidth = paint.measureText(countdownText);
                    // Centred horizontally on a row three-quarters down the view, below the two
                    // text rows.
                    canvas.drawText(countdownText, mwidth / 2 - (itemwidth) / 2, mheight * 3 / 4 + paint.getTextSize() / 3, paint);

                }
            }
        }
    }
    /**
     * Draws a wheel of ten 36-degree slots, each showing a formation name and image, and spins it
     * so the slot holding the chosen formation stops under the fixed selector at the top.
     */
    public static class FormationSpinner extends BasicView {
        int[] colours = new int[4];
        Random rand = new Random();
        // Measuring...
        int padding;
        int radius;
        int result;
        View blackView;
        // A var for rotating
        int val;
        int dx;
        int dy;
        int dr;
        int formationChosen;
        int formationChosenIndex;
        RectF rect;
        boolean enabled = true;
        int angle;
        Handler h = new Handler();
        Drawable logo;
        Drawable selector;
        /**
         * Maps slot position to formation index; slot i is drawn rotated i*36 degrees from the
         * top.
         */
        int[] formations = new int[10];
        Drawable background;
        ValueAnimator animator;
        PreDraftSpinnerBottomView header;



        public FormationSpinner(Context context) {
            super(context);

        }
        public FormationSpinner(Context context, AttributeSet attrs) {
            super(context, attrs);

            Player.setResources(this);
            colours[0] = white;
            colours[1] = blue0;
            colours[2] = white;
            colours[3] = purple;

            logo = ContextCompat.getDrawable(mcontext,R.drawable.icon_2);
            selector = ContextCompat.getDrawable(mcontext,R.drawable.wheel_selector);
            background = ContextCompat.getDrawable(mcontext, R.drawable.background_25_black);
            animator = ValueAnimator.ofInt(0);


        }
        /**
         * Puts the chosen formation into a random slot and fills the other nine with distinct
         * random formations. The ten slots hold ten different formations, which needs at least ten
         * entries in formationNames or the redraw loop cannot finish.
         */
        public void setFormations(int formation){
            formationChosen = formation;
            Random random = new Random();
            formationChosenIndex = random.nextInt(10);
            formations[formationChosenIndex] = formationChosen;
            ArrayList<Integer> fs = new ArrayList<>();
            // Seeding the used list with the chosen formation keeps it out of the other nine
            // slots.
            fs.add(formationChosen);
            for(int i=0;i<formations.length;i++){
                if(i!=formationChosenIndex){
                    int f = random.nextInt(ListsAndArrays.formationNames.length);
                    while(fs.contains(f)){
                        f = random.nextInt(ListsAndArrays.formationNames.length);
                    }
                    formations[i] = f;
                    fs.add(f);
                }
            }
        }
        public void spin(){
            enabled = false;
            // 360 divides evenly by 10, so this is exact. For slot 3, angle is -108 and the wheel
            // turns to 972 degrees, about 2.7 turns.
            angle = -360*formationChosenIndex/10;
            // At the end the total rotation of slot i is 972 + 36*i. For i = 3 that is 1080, a
            // multiple of 360, so the chosen slot rests at the top.
            animator = ValueAnimator.ofInt(3*360+angle);
            animator.setInterpolator(new DecelerateInterpolator(1.5f));
            animator.setDuration(5500);
            animator.addUpdateListener((valueAnimator) -> {
                val = (Integer)animator.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Chains the reveal onto the wheel: the bottom view's countdown begins only
                    // once this spin has stopped.
                    header.start();
                }
            });
            animator.start();

        }
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setStrokeWidth(radius/150);
            paint.setTextSize(radius/13);
            paint.setColor(gray23_2);
            // A grey disc one stroke-width wider than the wheel forms its rim. The background is
            // clipped to the circular path built in onMeasure.
            canvas.drawCircle(mwidth/2,mheight/2,radius+radius/150,paint);
            canvas.save();
            canvas.clipPath(path);
            background.setBounds(dx,dy,dx+radius*2,dy+radius*2);
            background.draw(canvas);
            canvas.restore();

            for (int i = 0; i< 10; i++) {
                // Border
                paint.setColor(gray23_2);
                canvas.save();
                // Every slot is drawn upright at the top of a canvas rotated by the spin value
                // plus its slot offset, so one set of coordinates serves all ten slots.
                canvas.rotate(val + i * 360 / 10, mwidth / 2, mheight / 2); // Rotates the canvas
                // The divider sits 18 degrees left of the top, halfway to the next slot. Each
                // slot's label is therefore centred between two dividers.
                canvas.drawLine(mwidth / 2, mheight / 2, (float) (mwidth / 2 - radius * Math.sin(Math.toRadians(18))), (float) (mheight / 2 - radius * Math.cos(Math.toRadians(18))), paint); // Makes a line

                paint.setColor(white);
                // The name is centred horizontally, seven-eighths of the radius above the centre,
                // near the rim.
                canvas.drawText(ListsAndArrays.formationNames[formations[i]], mwidth / 2 - paint.measureText(ListsAndArrays.formationNames[formations[i]]) / 2, mheight / 2 - radius * 7 / 8, paint);
                int size = (int) (radius / 20*2*Math.PI);
                // The image is looked up by the resource name "formation_" plus the index on every
                // frame. A drawable must exist for every index that can appear in formations.
                Drawable f = ContextCompat.getDrawable(mcontext,getResources().getIdentifier("formation_" + formations[i], "drawable", mcontext.getPackageName()));
                // size is about 0.31 of the radius. The image centre sits dr*13/30 (about 0.29
                // radius) below the wheel's top edge, and its height is size*272/520 of its width.
                f.setBounds(mwidth / 2 - size / 2, dy + dr * 13 / 30 - size * 136 / 520, mwidth / 2 + size / 2, dy + dr * 13 / 30 + size * 136 / 520);
                f.draw(canvas);
                canvas.restore();

            }
            paint.setColor(gray23_2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius/100);
            // A ring and black hub of a third of the radius cover the inner ends of the dividers
            // before the logo is drawn on top.
            canvas.drawCircle(mwidth / 2, mheight / 2,radius/3+radius/100, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(black);
            canvas.drawCircle(mwidth / 2, mheight / 2, radius/3, paint);
            paint.setStyle(Paint.Style.FILL);
            logo.draw(canvas);

            // Drawn last and outside any rotation, so the selector stays fixed at the top over the
            // spinning slots.
            selector.draw(canvas);
        }
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Example for a 1000x800 view: padding 40, radius min(460, 360) = 360, dx 140, dy 40,
            // so the wheel fits the shorter side.
            padding = mheight/20;
            radius = Math.min(mwidth / 2 - padding, mheight / 2 - padding);
            dr = 2*radius/3;
            dx = mwidth / 2 - radius ;
            dy = mheight / 2-radius;
            path.reset();
            // Rebuilt on each measure; onDraw uses this circle to clip the square background
            // drawable.
            path.addCircle(mwidth/2,mheight/2,radius, Path.Direction.CW);
            path.close();

            rect = new RectF(dx, dy, dx + radius * 2, dy + radius * 2);
            logo.setBounds(mwidth/2-radius/4,mheight/2-radius/4,mwidth/2+radius/4,mheight/2+radius/4);
            // The selector spans from 1.1 to 0.95 radius above the centre, overlapping the top of
            // the rim.
            selector.setBounds(mwidth/2-radius/20,mheight/2-radius*11/10,mwidth/2+radius/20,mheight/2-radius*11/10+radius*15/100);

        }
    }
    /**
     * Draws a two-half wheel, "You Pick First" and "They Pick First", and spins it so the half
     * matching the first flag stops at the top under the selector.
     */
    public static class TurnSpinner extends BasicView {
        int[] colours = new int[4];
        // Measuring...
        int padding;
        int radius;
        // A var for rotating
        int val;
        int dx;
        int dy;
        int dr;
        RectF rect;
        boolean enabled = true;
        int angle;
        Drawable logo;
        Drawable selector;
        boolean first;
        Drawable background;
        Drawable yourBadge;
        Drawable theirBadge;
        Drawable triangle;
        String theirName = "Your Opponent";
        String yourName = "You";
        TinyDB tinyDB;

        ValueAnimator animator;



        public TurnSpinner(Context context) {
            super(context);
        }
        public TurnSpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
            Player.setResources(this);
            tinyDB = new TinyDB(mcontext);
            colours[0] = white;
            colours[1] = blue0;
            colours[2] = white;
            colours[3] = purple;
            // Your own badge and club name come from stored preferences, while the opponent's are
            // set by the activity.
            yourBadge = MyApplication.getBadgeImg(tinyDB.getBadgeInt(),this);
            yourName = tinyDB.getClubName();

            logo = ContextCompat.getDrawable(mcontext,R.drawable.icon_2);
            selector = ContextCompat.getDrawable(mcontext,R.drawable.wheel_selector);
            background = ContextCompat.getDrawable(mcontext, R.drawable.background_25_black);
            triangle = ContextCompat.getDrawable(mcontext,R.drawable.up_triangle);
            triangle.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            animator = ValueAnimator.ofInt(0);


        }
        public void spin(){
            enabled = false;
            // The end value is 1080 when first and 1260 otherwise. Half i rests at 1080 + 180*i or
            // 1260 + 180*i, so half 0 (you) or half 1 (them) reaches a multiple of 360 and sits on
            // top.
            if(first)
                angle = 0;
            else
                angle = 180;
            animator = ValueAnimator.ofInt(3*360+angle);
            animator.setInterpolator(new DecelerateInterpolator(1.5f));
            animator.setDuration(7500);
            animator.addUpdateListener((valueAnimator) -> {
                val = (Integer)animator.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            animator.start();

        }
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setStrokeWidth(dp);
            paint.setTextSize(radius/15);
            paint.setColor(gray0);
            canvas.drawCircle(mwidth/2,mheight/2,radius+dp,paint);
            canvas.save();
            // Same rim, clipped background and path scheme as the formation wheel, sized by the
            // geometry from onMeasure.
            canvas.clipPath(path);
            background.setBounds(dx,dy,dx+radius*2,dy+radius*2);
            background.draw(canvas);
            canvas.restore();
            for (int i = 0; i< 2; i++) {
                // Border
                paint.setColor(gray0);
                canvas.save();
                canvas.rotate(val + i * 360 / 2, mwidth / 2, mheight / 2); // Rotates the canvas
                // With sin 90 = 1 and cos 90 = 0, the line runs from the centre to the left edge.
                // The second half's 180-degree turn draws the right side, so together they form
                // one horizontal diameter.
                canvas.drawLine(mwidth / 2, mheight / 2, (float) (mwidth / 2 - radius * Math.sin(Math.toRadians(90))), (float) (mheight / 2 - radius * Math.cos(Math.toRadians(90))), paint); // Makes a line
                if(i%2==0) {
                    paint.setColor(white);
                    paint.setTextSize(radius * 9/50);
                    // In the unrotated frame each half's text and badge lie above that diameter
                    // and left of centre, so they end under the selector when their rotation is a
                    // multiple of 360.
                    canvas.drawText("You Pick First", dx + radius * 13/20, dy + radius * 7 / 20+paint.getTextSize()/3, paint);
                    paint.setColor(blue0);
                    paint.setTextSize(radius/6);
                    canvas.drawText(yourName, dx + radius * 13/20, dy + radius * 11 / 20+paint.getTextSize()/3, paint);
                    paint.setColor(white);
                    paint.setStrokeWidth(radius/100);
                    // A short vertical rule at 12/20 of the radius separates the badge on its left
                    // from the text on its right.
                    canvas.drawLine(dx + radius * 12/20, dy + radius * 6 / 20, dx + radius * 12/20, dy + radius * 12 / 20, paint);
                    yourBadge.setBounds(dx + radius * 6/20, dy + radius * 13  / 40, dx + radius * 11/20, dy + radius * 23 / 40);
                    yourBadge.draw(canvas);
                }
                else{
                    paint.setColor(white);
                    paint.setTextSize(radius * 8/50);
                    canvas.drawText("They Pick First", dx + radius * 13/20, dy + radius * 7 / 20+paint.getTextSize()/3, paint);
                    paint.setColor(blue0);
                    paint.setTextSize(radius/6);
                    canvas.drawText(theirName, dx + radius * 13/20, dy + radius * 11 / 20+paint.getTextSize()/3, paint);
                    paint.setColor(white);
                    paint.setStrokeWidth(radius/100);
                    canvas.drawLine(dx + radius * 12/20, dy + radius * 6 / 20, dx + radius * 12/20, dy + radius * 12 / 20, paint);
                    theirBadge.setBounds(dx + radius * 6/20, dy + radius  * 13 / 40, dx + radius * 11/20, dy + radius * 23 / 40);
                    theirBadge.draw(canvas);
                }
                canvas.restore();

            }
            paint.setColor(gray0);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp);

            canvas.drawCircle(mwidth / 2, mheight / 2,radius/3+radius/100, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(black);
            canvas.drawCircle(mwidth / 2, mheight / 2, radius/3, paint);
            paint.setStyle(Paint.Style.FILL);
            logo.draw(canvas);

            // Drawn last without rotation so the selector marks the top half that gives the
            // result.
            selector.draw(canvas);
        }
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            padding = mheight/20;
            // Same geometry as the formation wheel: the radius fits the shorter side less padding
            // of a twentieth of the height.
            radius = Math.min(mwidth / 2 - padding, mheight / 2 - padding);
            dr = 2*radius/3;
            dx = mwidth / 2 - radius ;
            dy = mheight / 2-radius;
            path.reset();
            path.addCircle(mwidth/2,mheight/2,radius, Path.Direction.CW);
            path.close();

            rect = new RectF(dx, dy, dx + radius * 2, dy + radius * 2);
            logo.setBounds(mwidth/2-radius/4,mheight/2-radius/4,mwidth/2+radius/4,mheight/2+radius/4);
            selector.setBounds(mwidth/2-radius/20,mheight/2-radius*11/10,mwidth/2+radius/20,mheight/2-radius*11/10+radius*15/100);

        }
    }



}
