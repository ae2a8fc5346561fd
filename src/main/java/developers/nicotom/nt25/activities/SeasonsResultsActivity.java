/*
 * Shows the end-of-season screen. It reads the stored season, records the result text and the
 * header's division, then calls endSeason and reloads the season so the badge shows the division
 * for the next season. The results view keeps the season object loaded before endSeason and draws
 * the form squares and rewards from it. Its 0–100 animator starts 500 ms after the badge begins
 * growing, revealing the squares one at a time and enlarging the reward icons and text.
 */
package developers.nicotom.nt25.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.SeasonObject;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.NTTextView;

import java.util.ArrayList;

public class SeasonsResultsActivity extends AppCompatActivity {
    public ActivityHeaderView header;
    SeasonsResultsView seasonsResultsView;
    SeasonObject seasonObject;
    TinyDB tinyDB;
    ImageView imageView;
    NTTextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seasons_results);
        tinyDB = new TinyDB(this);
        seasonObject = tinyDB.getSeason();
        header = findViewById(R.id.header_title);
        // This division is read before endSeason, so the header names the division just played.
        header.text = "Division " + seasonObject.division + " Results";
        header.image = ContextCompat.getDrawable(this, R.drawable.seasons_icon);
        seasonsResultsView = findViewById(R.id.seasonResultsView);
        textView = findViewById(R.id.title);
        seasonsResultsView.seasonObject = seasonObject;

        imageView = findViewById(R.id.image);
        imageView.setScaleX(0.5f);
        imageView.setScaleY(0.5f);

        int seasonResult = seasonObject.checkSeasonResult();
        // Result codes 2, 1 and 0 map to promoted, stayed and relegated; any other value shows no
        // text.
        String text = seasonResult == 2 ? "Promoted To" : seasonResult == 1 ? "Remained In" : seasonResult == 0 ? "Relegated To" : "";
        textView.setText(text);
        seasonObject.endSeason(this);
        header.invalidate();

        // Reloaded after endSeason so the badge below uses the updated division.
        seasonObject = tinyDB.getSeason();

        // The badge drawable is looked up by the name "division" + number + "badge".
        imageView.setImageDrawable(ContextCompat.getDrawable(this, getResources().getIdentifier("division" + seasonObject.division + "badge", "drawable", getPackageName())));
        Handler h = new Handler();
        // The badge grows from half size to full over 500 ms, and the results animation starts as
        // it finishes.
        h.post(() -> imageView.animate().scaleX(1).scaleY(1).setDuration(500).start());
        h.postDelayed(() -> seasonsResultsView.valueAnimator.start(), 500);
    }

    public static class SeasonsResultsView extends BasicView {
        SeasonObject seasonObject;
        ValueAnimator valueAnimator;
        int animValue;

        public SeasonsResultsView(Context context) {
            super(context);
        }

        public SeasonsResultsView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            // A single-value int animator runs from 0 to 100 linearly over 500 ms; animValue
            // drives the reveal in onDraw.
            valueAnimator = ValueAnimator.ofInt(100);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    animValue = (int) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Clips to the rounded outline built in onMeasure, so the gray background shows only
            // as a rounded border around the black panel.
            canvas.clipPath(path);
            paint.setColor(gray1);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(black);
            canvas.drawRoundRect(dp, dp, mwidth - dp, mheight - dp, dp * 5, dp * 5, paint);
            String categories = seasonObject.getForm();
            paint.setColor(white);
            paint.setTextSize(mheight / 15);
            canvas.drawText("Results:", mwidth / 30, mheight / 10 + paint.getTextSize() / 3, paint);
            int numSquares = 10;
            int width = mwidth * 28 / 30;
            int spacing = mwidth / 150;
            // Ten squares share 28/30 of the width, with nine gaps between them. For a width of
            // 300, that is 280 px, a gap of 2 and squares of (280 − 18) / 10 = 26 px.
            int squareSize = (width - spacing * (numSquares - 1)) / numSquares;

            paint.setTextSize(squareSize * 4 / 5);

            for (int i = 0; i < categories.length(); i++) {
                // Letter i appears once animValue exceeds 10·i, so the first shows at once and the
                // tenth after 90. Letters from the eleventh on never pass this test.
                if (i * 10 < animValue) {
                    String strI = categories.substring(i, i + 1);
                    // W, D and L set the square colour; any other letter keeps the current paint
                    // colour, which is white.
                    if (strI.equals("W")) {
                        paint.setColor(green4);
                    }
                    if (strI.equals("D")) {
                        paint.setColor(gray1);
                    }
                    if (strI.equals("L")) {
                        paint.setColor(red0);
                    }
                    canvas.drawRect(mwidth / 30 + i * (squareSize + spacing), mheight * 2 / 10, mwidth / 30 + i * (squareSize + spacing) + squareSize, mheight * 2 / 10 + squareSize, paint);

                    paint.setColor(white);
                    canvas.drawText(strI, mwidth / 30 + i * (squareSize + spacing) + squareSize / 2 - paint.measureText(categories.substring(i, i + 1)) / 2, mheight * 2 / 10 + squareSize / 2 + paint.getTextSize() / 3, paint);
                }
            }
            paint.setColor(white);
            paint.setTextSize(mheight / 15);
            canvas.drawText("Rewards:", mwidth / 30, mheight * 4 / 10 + paint.getTextSize() / 3, paint);

            int packLeft = mwidth * 9 / 30;
            int coinsLeft = mwidth * 21 / 30;
            String[] rewards = seasonObject.getSeasonRewards();
            // rewards[0] is the pack key and rewards[1] the coin amount.
            PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(rewards[0]);
            String packText = pack.name;
            paint.setColor(white);
            paint.setTextSize(mheight / 17);
            // Lines are wrapped at the size mheight/17, which equals the animated size
            // animValue·mheight/1700 once animValue reaches 100.
            ArrayList<String> arr = ListsAndArrays.brokenUpString(paint, packText, mwidth * 12 / 30, null);

            paint.setTextSize(animValue * mheight / 1700);
            for (int i = 0; i < arr.size(); i++) {
                canvas.drawText(arr.get(i), packLeft - paint.measureText(arr.get(i)) / 2, mheight * 85 / 100 + i * paint.getTextSize(), paint);
            }
            Drawable packIcon = ContextCompat.getDrawable(mcontext, pack.drawable);
            Drawable coinIcon = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
            float ratio = packIcon.getIntrinsicWidth() / (float) packIcon.getIntrinsicHeight();
            // Icon height grows to a quarter of the view height at 100; for a height of 400, that
            // is 100 px.
            int size = animValue * 25 * mheight / 10000;
            // The pack icon keeps its own aspect ratio, while the coin icon is drawn square.
            packIcon.setBounds((int) (packLeft - ratio * size / 2), mheight * 6 / 10 - size / 2, (int) (packLeft + ratio * size / 2), mheight * 6 / 10 + size / 2);
            packIcon.draw(canvas);
            coinIcon.setBounds(coinsLeft - size / 2, mheight * 6 / 10 - size / 2, coinsLeft + size / 2, mheight * 6 / 10 + size / 2);
            coinIcon.draw(canvas);
            String moneyText = ListsAndArrays.coinString(rewards[1]) + " Coins";
            // The coin text uses the same animated size as the pack name.
            canvas.drawText(moneyText, coinsLeft - paint.measureText(moneyText) / 2, mheight * 85 / 100, paint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The outline is rebuilt on every measure so it follows the current size, using the
            // same corner radius as the inner panel.
            path.reset();
            path.addRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, Path.Direction.CW);
            path.close();
        }
    }
}
