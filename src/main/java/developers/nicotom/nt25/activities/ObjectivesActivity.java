/*
 * Lists eight objective categories as tappable ObjectiveView cards stacked in a LinearLayout. The
 * static categories, names, descriptions and drawables arrays are parallel, so one position
 * selects a card's key, title, text and icon. Pressing and releasing a card without a cancel opens
 * ObjectivesActivity2 with that card's title and category. Each ObjectiveView draws itself
 * entirely in onDraw, and its height is always a third of its width.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;

public class ObjectivesActivity extends AppCompatActivity {

    LinearLayout linearLayout;
    ScrollView scrollView;
    HeaderView header;
    TinyDB tinyDB;

    /**
     * All four arrays must keep the same length and order. The loop runs over categories.length
     * and indexes the other three with the same i.
     */
    public static String[] categories = {"live","draft","packs","seasons","sbcs","cups","market","trade"};
    public static String[] names = {"Live Draft Objectives","Draft Objectives","Pack Objectives","Seasons Objectives",
            "SBC Objectives","Cup Objectives","Market Objectives","Trade Objectives"};

    public static String[] descriptions = {"Complete these objectives before time runs out. Draft teams that meet specific conditions to earn Coin and XP Rewards",
            "Draft teams that meet specific conditions to earn Coin and XP Rewards",
            "Open packs and find certain player items to earn Coin and XP Rewards",
            "Play Matches and Progress through seasons to earn Coin and XP Rewards",
            "Complete Squad Building Challenges to earn Coin and XP Rewards",
            "Play Matches and Complete Cups to earn Coin and XP Rewards",
            "Buy and Sell Players on the Transfer Market to earn Coin and XP Rewards",
            "Complete Trades to earn Coin and XP Rewards"
    };

    public static int[] drawables = {
            R.drawable.draft_logo,
            R.drawable.draft_logo,
            R.drawable.pack_icon,
            R.drawable.seasons_icon,
            R.drawable.sbc_icon,
            R.drawable.trophy_icon,
            R.drawable.transfer_img_2,
            R.drawable.trade_icon
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_objectives);

        tinyDB = new TinyDB(this);

        header = findViewById(R.id.headerView);
        ActivityHeaderView title = findViewById(R.id.header_title);
        title.setText("Objectives");
        title.image = ContextCompat.getDrawable(this,R.drawable.objectives_icon);

        scrollView = findViewById(R.id.objectives_scrollview);
        linearLayout = findViewById(R.id.objectives_linearlayout);

        for (int i=0;i<categories.length;i++) {
            ObjectiveView objectiveView = new ObjectiveView(this);
            // The MATCH_PARENT height has no effect on the final size, because
            // ObjectiveView.onMeasure sets an exact height of width / 3.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.bottomMargin = (int)(objectiveView.dp * 10);
            objectiveView.setLayoutParams(params);
            // onDraw reads names[index] and icon, so setIndex must run before the view is first
            // drawn.
            objectiveView.setIndex(i);
            int finalI = i;
            // ACTION_DOWN sets the pressed flag and redraws. ACTION_CANCEL clears the flag without
            // navigating. ACTION_UP opens the detail screen only if the flag is still set. Any
            // other action returns false.
            objectiveView.setOnTouchListener((View v,MotionEvent event)->{
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    objectiveView.down = true;
                    objectiveView.invalidate();
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (objectiveView.down) {
                        objectiveView.down = false;
                        objectiveView.invalidate();
                    }
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (objectiveView.down) {
                        objectiveView.down = false;
                        objectiveView.invalidate();
                        Intent intent = new Intent(ObjectivesActivity.this,ObjectivesActivity2.class);
                        intent.putExtra("title",names[finalI]);
                        intent.putExtra("category",categories[finalI]);
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            });
            linearLayout.addView(objectiveView);
        }
    }

    public static class ObjectiveView extends NicotomButton{

        int index;

        Drawable icon;
        Drawable badge;

        public ObjectiveView(Context context) {
            super(context);

            // The badge is loaded only in this constructor; the icon comes from setIndex.
            badge = ContextCompat.getDrawable(mcontext,R.drawable.triangle_empty);

        }

        public void setIndex(int index) {
            this.index = index;
            icon = ContextCompat.getDrawable(mcontext,drawables[index]);
        }

        public ObjectiveView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);
            paint.setColor(black);
            // Fills the card with black at alpha 180 of 255, so the background shows through
            // partly.
            paint.setAlpha(180);
            canvas.drawRect(0,0,mwidth,mheight,paint);

            drawBackgroundImage(canvas,ContextCompat.getDrawable(mcontext,R.drawable.white_grid),50);

            drawDivide(canvas,black);

            drawBorder(canvas);

            paint.setTypeface(font25_bold);
            // Sizes use integer arithmetic on the width. At width 1000, text is 56 px and the
            // title baseline sits at (40, 100).
            paint.setTextSize(mwidth * 28/500);
            paint.setColor(white);

            canvas.drawText(names[index],mwidth * 2/50,mwidth * 50/500,paint);

            // The badge is a square 12/50 of the width, centred at (4/5 w, w/6). At w = 1000 it
            // spans x 680 to 920 and y 47 to 287, inside the 333 px height.
            int size = mwidth * 12 / 50;
            badge.setBounds(mwidth * 4/5 - size/2, mwidth/6 - size /2, mwidth * 4/5 + size/2, mwidth/6 + size/2);
            badge.draw(canvas);

            // The icon is w/14 wide, centred on the badge's x but at y = 9/60 w, with its
            // half-height scaled by the intrinsic aspect ratio. At w = 1000 with a 100x50 icon, sz
            // is 71 and the icon spans y 133 to 167.
            int sz = mwidth/14;
            int xpos = mwidth * 4/5;
            icon.setColorFilter(new PorterDuffColorFilter(white, PorterDuff.Mode.SRC_IN));

            icon.setBounds(xpos - sz/2,mwidth * 9/60 - icon.getIntrinsicHeight() * sz/ (icon.getIntrinsicWidth() * 2),
                    xpos + sz/2, mwidth * 9/60 + icon.getIntrinsicHeight() * sz/ (icon.getIntrinsicWidth() * 2));
            icon.draw(canvas);

            // The white tint is cleared after drawing so the drawable is not left tinted between
            // draws.
            icon.clearColorFilter();

            paint.setTypeface(font25_bold);
            paint.setTextSize(mwidth * 21/500);
            paint.setColor(white);
            paint.setAlpha(200);
            // Description lines wrap at 27/50 of the width, left of the divide at 3/5. Each line
            // drops by one text size: at w = 1000, lines wrap at 540 px and baselines run 160,
            // 202, 244 and so on.
            ArrayList<String> lines = ListsAndArrays.brokenUpString(paint,descriptions[index],mwidth * 27/50,null);
            for (int i=0;i<lines.size();i++) {
                canvas.drawText(lines.get(i),mwidth * 2/50,mwidth * 80/500 + i * paint.getTextSize(),paint);
            }
            canvas.restore();

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height is fixed at width / 3. The outline is rebuilt as a rounded rectangle with 5
            // dp corners, and the divide is placed at 3/5 of the width on every measure.
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = mwidth / 3;
            pathOutline.reset();
            pathOutline.addRoundRect(0,0,mwidth,mheight,5 * dp,5 * dp, Path.Direction.CW);
            pathOutline.close();
            setPathDivide(mwidth * 3/5);
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }
    }
}
