/*
 * Shows the objectives of one category, named in the launching intent, as a vertical stack of
 * expandable cards ordered by stored completion count, highest first. Each card is an
 * ObjectiveView2 whose height comes from its width in onMeasure: a quarter of the width when
 * closed and half when open. While open() or close() runs, an animator drives that height instead,
 * and touches are ignored. The touch listener sets pressed flags on the card, and the release
 * either toggles the card or starts the draft screen. Cards with an expiry also run a
 * once-a-second countdown that feeds the view's time string and removes the card when the time
 * runs out.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.Timestamp;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;

public class ObjectivesActivity2 extends AppCompatActivity {

    ScrollView scrollView;
    HeaderView header;
    TinyDB tinyDB;
    LinearLayout linearLayout;
    ArrayList<ObjectiveView2> objectiveViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_objectives2);

        tinyDB = new TinyDB(this);

        header = findViewById(R.id.headerView);

        String title = getIntent().getStringExtra("title");
        // If the category extra is absent, cat is null and equals(null) is false, so no objective
        // is listed.
        String cat = getIntent().getStringExtra("category");
        ActivityHeaderView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(title);
        headerTitle.image = ContextCompat.getDrawable(this, R.drawable.objectives_icon);

        scrollView = findViewById(R.id.objectives_scrollview);
        linearLayout = findViewById(R.id.objectives_linearlayout);

        objectiveViews = new ArrayList<>();

        ArrayList<Objective> actualObjectives = new ArrayList<>();
        for (Objective objective : Objective.objectives.values()) {
            if (!objective.category.equals(cat)) continue;
            actualObjectives.add(objective);
        }
        // Descending by stored count: with counts 3 and 7, the comparator returns 3 - 7 = -4 for
        // (a = 3, b = 7), so the objective at 7 comes first.
        actualObjectives.sort((a, b) -> tinyDB.getObjectiveNumber(b.name) - tinyDB.getObjectiveNumber(a.name));

        for (Objective objective : actualObjectives) {

            ObjectiveView2 draftObjective = new ObjectiveView2(this);
            draftObjective.setObjective(objective);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The layout params ask for MATCH_PARENT height, but onMeasure always sets an exact
            // height, so only this 10 dp gap between cards has an effect.
            lp.bottomMargin = (int) (10 * draftObjective.dp);
            draftObjective.setLayoutParams(lp);

            if (objective.expiry != null) {
                // Countdown refreshed every second; the view is removed once the objective expires
                draftObjective.post(new Runnable() {
                    @Override
                    public void run() {

                        // Whole seconds left until expiry, taken from the two timestamps' second
                        // parts.
                        long diff = objective.expiry.getSeconds() - Timestamp.now().getSeconds();

                        // Expired cards leave both the layout and objectiveViews, and the runnable
                        // is not posted again, so the countdown ends here.
                        if (diff <= 0) {

                            linearLayout.removeView(draftObjective);
                            objectiveViews.remove(draftObjective);

                        } else {

                            // Example: diff 3725 gives 1 hour, leaving 125, then 2 minutes,
                            // leaving 5 seconds, shown as "01:02:05". Hours are not wrapped at 24,
                            // so 100 hours shows "100".
                            int hoursLeft = (int) (diff / 3600);
                            diff -= hoursLeft * 3600;
                            int minutesLeft = (int) (diff / 60);
                            diff -= minutesLeft * 60;
                            int secondsLeft = (int) diff;

                            String hoursString = String.valueOf(hoursLeft);
                            hoursString = hoursString.length() == 1 ? "0" + hoursString : hoursString;
                            String minutesString = String.valueOf(minutesLeft);
                            minutesString = minutesString.length() == 1 ? "0" + minutesString : minutesString;
                            String secondsString = String.valueOf(secondsLeft);
                            secondsString = secondsString.length() == 1 ? "0" + secondsString : secondsString;

                            // A non-null time switches onDraw to the two-line header with the
                            // "Expires in" line.
                            draftObjective.time = hoursString + ":" + minutesString + ":" + secondsString;
                            draftObjective.invalidate();

                            // Re-posting on the card itself keeps the tick going for as long as
                            // the card has not expired.
                            draftObjective.postDelayed(this, 1000);
                        }
                    }
                });
            }

            draftObjective.setOnTouchListener((draftView, motionEvent) -> {

                // enabled is false during an open or close animation, and every event is consumed
                // then, so no press can start mid-animation.
                if (!draftObjective.enabled) return true;

                float x = motionEvent.getX();
                float y = motionEvent.getY();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    // The draft button is only hit-tested while a live card is open. A press marks
                    // either the button or the card, never both.
                    if (draftObjective.objective.category.equals("live") && draftObjective.open && draftObjective.draftRect.contains(x, y)) {
                        draftObjective.draftDown = true;
                    } else {
                        draftObjective.down = true;
                    }
                    draftObjective.invalidate();
                    return true;

                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

                    // A cancel clears both flags, so nothing fires on a later ACTION_UP.
                    if (draftObjective.down || draftObjective.draftDown) {
                        draftObjective.down = false;
                        draftObjective.draftDown = false;

                        draftObjective.invalidate();
                    }

                    return true;


                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // The up position is not checked, so releasing anywhere after a press on the
                    // draft button still launches the draft screen.
                    if (draftObjective.draftDown) {

                        draftObjective.draftDown = false;
                        draftObjective.invalidate();

                        Intent i = new Intent(this, DraftFormationActivity.class);
                        // The draft screen is started with type 0 and no objective data.
                        i.putExtra("type", 0);
                        startActivity(i);

                    }
                    // Only one of the two flags can be set by a single press, so a release either
                    // launches the draft or toggles the card, not both.
                    if (draftObjective.down) {

                        draftObjective.down = false;

                        if (draftObjective.open) {
                            draftObjective.close();
                        } else {
                            draftObjective.open();
                        }
                    }

                    return true;
                }

                // Other actions, such as ACTION_MOVE, are not consumed.
                return false;

            });

            linearLayout.addView(draftObjective);
            objectiveViews.add(draftObjective);
        }

        // The header count is set once here and does not drop when expired cards are removed.
        headerTitle.text2 = String.valueOf(actualObjectives.size());
    }

    public static class ObjectiveView2 extends NicotomButton {
        /**
         * level indexes objective.levels, coinRewards and xpRewards. complete is the stored count
         * for this objective.
         */
        Objective objective;
        int level = 0;
        int complete;
        public Drawable icon;
        public boolean open = false;
        Drawable badge, downArrow, upArrow, rightArrow, coinImage, xpImage;
        RectF draftRect = new RectF();
        boolean draftDown = false;
        /**
         * Stays null for objectives without an expiry. Otherwise the activity's countdown sets it
         * as "HH:MM:SS".
         */
        String time;
        TinyDB tinyDB;
        /**
         * Doubles as an animation lock: while false, touches are ignored and onMeasure keeps the
         * animator's height.
         */
        boolean enabled = true;

        public ObjectiveView2(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);

        }

        /**
         * The activity uses this constructor, which loads the drawables and the TinyDB that
         * setObjective and onDraw use.
         */
        public ObjectiveView2(Context context) {
            super(context);

            badge = ContextCompat.getDrawable(mcontext, R.drawable.blank_badge);
            downArrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_down);
            upArrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_up);
            rightArrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_right);
            coinImage = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            xpImage = ContextCompat.getDrawable(mcontext, R.drawable.xp_image);

            tinyDB = new TinyDB(mcontext);
        }

        public void setObjective(Objective objective) {
            this.objective = objective;
            this.icon = objective.drawable(this);

            complete = tinyDB.getObjectiveNumber(objective.name);

            level = 0;
            // Moves past every threshold already reached but stops at the last level. With levels
            // {5, 10, 20} and complete 12, level goes 0→1→2 and stops, giving "12/20". The cap
            // keeps the index in range before levels[level] is read again.
            while (complete >= objective.levels[level] && level < objective.levels.length - 1) {
                level++;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            // Green only when the count exactly equals the current target. That can only happen at
            // the last level, since lower targets already met move level on.
            paint.setColor(complete == objective.levels[level] ? green : black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);

            drawDivide(canvas, black);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(down ? blue1 : complete == objective.levels[level] ? green24 : gray0);
            paint.setStrokeWidth(2 * dp);
            canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);

            paint.setStrokeWidth(dp);
            canvas.drawPath(pathDivide, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(font25_bold);

            if (time == null) {
                // Sizes scale with width in integer pixels, so at mwidth 1000 the title is 56 px
                // at a baseline of 100. With a countdown, it moves up to 64, and the expiry line
                // sits at 120.
                paint.setTextSize(mwidth * 28 / 500);
                paint.setColor(white);
                String text = objective.name;
                if (objective.levels.length > 1) text += " " + Objective.romanNumerals[level];
                canvas.drawText(text, mwidth * 2 / 50, mwidth * 50 / 500, paint);
            } else {
                paint.setTextSize(mwidth * 28 / 500);
                paint.setColor(white);
                String text = objective.name;
                if (objective.levels.length > 1) text += " " + Objective.romanNumerals[level];
                canvas.drawText(text, mwidth * 2 / 50, mwidth * 32 / 500, paint);

                paint.setColor(yellow);
                paint.setTextSize(mwidth * 22 / 500);
                canvas.drawText("Expires in: " + time, mwidth * 2 / 50, mwidth * 60 / 500, paint);
            }

            // Centres the badge at x = 4/5 of the width and y = width/8, the middle of a closed
            // card. At mwidth 1000 it spans x 723–877 and y 29–221.
            badge.setBounds(mwidth * 4 / 5 - mwidth / 13, mwidth / 8 - mwidth * 34 / 351, mwidth * 4 / 5 + mwidth / 13, mwidth / 8 + mwidth * 34 / 351);
            badge.draw(canvas);

            // The icon is a tenth of the width wide, with its height scaled by the intrinsic
            // aspect ratio. A 100×50 drawable at mwidth 1000 gets a half-height of 50×100/200 = 25
            // around y 118.
            icon.setBounds(mwidth * 4 / 5 - mwidth / 20, mwidth * 95 / 800 - icon.getIntrinsicHeight() * (mwidth / 10) / (icon.getIntrinsicWidth() * 2), mwidth * 4 / 5 + mwidth / 20, mwidth * 95 / 800 + icon.getIntrinsicHeight() * (mwidth / 10) / (icon.getIntrinsicWidth() * 2));
            icon.draw(canvas);

            // At mwidth 1000 the bar runs from x 40 to 500 and y 150 to 200. arc is 25 and the
            // straight part between the caps is 410 px.
            int barLeft = mwidth * 20 / 500;
            int barTop = mwidth * 75 / 500;
            int barRight = mwidth * 250 / 500;
            int barBottom = mwidth * 100 / 500;
            int barHeight = barBottom - barTop;
            int arc = barHeight / 2;
            int diameter = arc * 2;
            int length = barRight - barLeft - diameter;
            // Integer percent of the current target, e.g. 12 of 20 gives 60. A count above the
            // target gives more than 100.
            int percent = complete * 100 / objective.levels[level];
            paint.setColor(gray0);
            canvas.drawCircle(barLeft + arc, barTop + arc, arc, paint);
            canvas.drawRect(barLeft + arc, barTop, barRight - arc, barTop + diameter, paint);
            canvas.drawCircle(barRight - arc, barTop + arc, arc, paint);

            RectF leftRect = new RectF(barLeft, barTop, barLeft + diameter, barTop + diameter);
            RectF rightRect = new RectF(barRight - diameter, barTop, barRight, barTop + diameter);
            paint.setColor(blue0);
            // From 0 to 5 percent, only the left cap fills, with a sweep of 180·sin(p/5) centred
            // on 180°. That is 0° at 0 and about 151° at 5.
            if (percent < 6) {
                canvas.drawArc(leftRect, 180 - 90 * (float) Math.sin(percent / 5.0), 180 * (float) Math.sin(percent / 5.0), false, paint);
            }
            if (percent > 5 && percent < 95) {
                canvas.drawArc(leftRect, 90, 180, false, paint);
                // From 6 to 94 percent, the fill grows over the straight part: at 60 it reaches
                // (60 − 5)·410/90 = 250 px past the left cap.
                canvas.drawRect(barLeft + arc, barTop, barLeft + arc + (percent - 5) * length / 90, barTop + diameter, paint);
            }
            if (percent > 94) {
                canvas.drawArc(leftRect, 90, 180, false, paint);
                canvas.drawRect(barLeft + arc, barTop, barRight - arc, barTop + diameter, paint);
                // From 95 percent on, the right cap's sweep grows from 180° (its left half) at 95
                // to 360° at 100. Math.min caps counts above the target at a full circle.
                canvas.drawArc(rightRect, 90 - 90 * (float) Math.sin((Math.min(percent, 100) - 95) * Math.PI / 10.0), 180 + 180 * (float) Math.sin((Math.min(percent, 100) - 95) * Math.PI / 10.0), false, paint);
            }

            paint.setColor(white);
            paint.setTextSize(barHeight * 2 / 3);
            String text = complete + "/" + objective.levels[level];
            if (complete == objective.levels[level]) {
                text += "  " + "Complete";
            }
            // Adding a third of the text size to the bar's middle places the baseline so the text
            // sits roughly centred in the bar.
            canvas.drawText(text, mwidth * 4 / 50, barTop + barHeight / 2 + paint.getTextSize() / 3, paint);

            if (open) {

                // The arrow tints blue while the card is pressed. The filter is cleared after
                // drawing so it does not stay on the drawable.
                upArrow.setColorFilter(new PorterDuffColorFilter(down ? blue0 : white, PorterDuff.Mode.MULTIPLY));
                upArrow.setBounds(mwidth * 45 / 50, mwidth * 10 / 500, mwidth * 48 / 50, mwidth * 35 / 500);
                upArrow.draw(canvas);
                upArrow.clearColorFilter();

                paint.setColor(white);
                paint.setTextSize(mwidth * 21 / 500);
                paint.setTypeface(font25_medium);
                String[] lines = ListsAndArrays.split(objective.description, paint, mwidth * 46 / 50);
                for (int i = 0; i < lines.length; i++) {
                    // Description lines are stacked one text size apart, starting just below
                    // 230/500 of the card height.
                    canvas.drawText(lines[i], mwidth * 2 / 50, mheight * 230 / 500 + paint.getTextSize() * (i + 1), paint);
                }

                int coinSize = mwidth * 3 / 50;
                // The reward row sits at 85% of the current height, so it follows the card as the
                // height animates.
                int coinY = mheight * 85 / 100;
                coinImage.setBounds(mwidth * 2 / 50, coinY - coinSize / 2, mwidth * 2 / 50 + coinSize, coinY + coinSize / 2);
                coinImage.draw(canvas);
                canvas.drawText(ListsAndArrays.coinString(objective.coinRewards[level]), mwidth * 3 / 50 + coinSize, coinY + paint.getTextSize() / 3, paint);

                // Live objectives move the XP reward left to make room for the "Enter Draft"
                // button on the right.
                if (objective.category.equals("live")) {

                    xpImage.setBounds(mwidth * 14 / 50, coinY - coinSize / 2, mwidth * 14 / 50 + coinSize, coinY + coinSize / 2);
                    xpImage.draw(canvas);
                    canvas.drawText(ListsAndArrays.coinString(objective.xpRewards[level]), mwidth * 15 / 50 + coinSize, coinY + paint.getTextSize() / 3, paint);

                    rightArrow.setBounds(mwidth * 46 / 50 - coinSize, coinY - coinSize / 2, mwidth * 46 / 50, coinY + coinSize / 2);
                    paint.setColor(draftDown ? blue0 : gray1);
                    // The drawn button's width follows the measured label, but touches are tested
                    // against draftRect from onMeasure, not against this rectangle.
                    canvas.drawRoundRect(mwidth * 43 / 50 - coinSize - paint.measureText("Enter Draft"), coinY - mheight / 10, mwidth * 48 / 50, coinY + mheight / 10, 5 * dp, 5 * dp, paint);
                    paint.setColor(white);

                    rightArrow.draw(canvas);
                    canvas.drawText("Enter Draft", mwidth * 45 / 50 - coinSize - paint.measureText("Enter Draft"), coinY + paint.getTextSize() / 3, paint);
                } else {

                    xpImage.setBounds(mwidth * 25 / 50, coinY - coinSize / 2, mwidth * 25 / 50 + coinSize, coinY + coinSize / 2);
                    xpImage.draw(canvas);
                    canvas.drawText(ListsAndArrays.coinString(objective.xpRewards[level]), mwidth * 26 / 50 + coinSize, coinY + paint.getTextSize() / 3, paint);
                }

            } else {
                downArrow.setColorFilter(new PorterDuffColorFilter(down ? blue0 : white, PorterDuff.Mode.MULTIPLY));
                downArrow.setBounds(mwidth * 45 / 50, mwidth * 10 / 500, mwidth * 48 / 50, mwidth * 35 / 500);
                downArrow.draw(canvas);
                downArrow.clearColorFilter();
            }

            canvas.restore();
        }

        /**
         * open stays false until the animation ends, so the closed content is drawn while the card
         * grows. Over 100 ms the height goes from width/4 to width/2 (250 to 500 at mwidth 1000).
         */
        public void open() {
            enabled = false;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(100);
            valueAnimator.addUpdateListener(valueAnimator1 -> {

                int value = (int) valueAnimator1.getAnimatedValue();

                mheight = mwidth / 4 + mwidth * value / 400;
                requestLayout();

            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Setting open and re-enabling before requestLayout lets onMeasure take back
                    // the height, now at width/2.
                    open = true;
                    enabled = true;
                    requestLayout();
                }
            });
            valueAnimator.setDuration(100);
            valueAnimator.start();

        }

        /**
         * open is cleared at once, so the expanded content disappears before the card shrinks from
         * width/2 back to width/4.
         */
        public void close() {
            enabled = false;
            open = false;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(100);
            valueAnimator.addUpdateListener(valueAnimator1 -> {

                int value = (int) valueAnimator1.getAnimatedValue();

                mheight = mwidth / 2 - mwidth * value / 400;
                requestLayout();

            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    open = false;
                    enabled = true;
                    requestLayout();
                }
            });
            valueAnimator.setDuration(100);
            valueAnimator.start();

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            mwidth = MeasureSpec.getSize(widthMeasureSpec);

            // heightMeasureSpec is ignored: height depends on width and open, unless an animation
            // is running and has set mheight itself.
            if (enabled) mheight = open ? mwidth / 2 : mwidth / 4;

            // The outline is rebuilt for the current height on each measure, including every
            // animation frame.
            pathOutline.reset();
            pathOutline.addRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, Path.Direction.CW);
            pathOutline.close();

            // The draft hit area is the bottom third of the card from 28/50 of the width to the
            // right edge. At 1000×500 that is x 560–1000 and y 333–500.
            draftRect.set(mwidth * 28 / 50, mheight * 2 / 3, mwidth, mheight);

            setPathDivide(mwidth * 3 / 5);

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));

        }
    }
}
