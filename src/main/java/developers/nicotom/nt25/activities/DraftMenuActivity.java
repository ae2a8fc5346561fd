/*
 * Builds the draft menu: three custom-drawn cards that open the classic, retro and online draft
 * modes. Each card is a NicotomButton subclass that reads its figures from TinyDB inside onDraw,
 * so calling invalidate is enough to refresh it. The activity's touch listeners set each card's
 * down flag for the pressed look and start the next screen on release. The online card owns a
 * Handler and a Runnable that recompute the token countdown once per second. The activity starts
 * that loop in onResume and removes it in onPause.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.OnlineDraftObject;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RankView;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;

public class DraftMenuActivity extends AppCompatActivity {
    TinyDB tinyDB;
    HeaderView header;
    DraftButton classic;
    RetroDraftButton retro;
    OnlineDraftButton online;
    RankView rankView;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(getApplicationContext());

        setContentView(R.layout.activity_draft_menu);
        header = (HeaderView) findViewById(R.id.headerView);
        ActivityHeaderView headerTitle = (ActivityHeaderView) findViewById(R.id.header_title);
        headerTitle.setText("Draft");
        headerTitle.image = ContextCompat.getDrawable(this, R.drawable.draft_logo);

        classic = (DraftButton) findViewById(R.id.classic);
        // The listener returns true for every event so the view keeps receiving the rest of the
        // gesture after ACTION_DOWN. ACTION_CANCEL only clears the pressed look, and the launch
        // happens only on ACTION_UP.
        classic.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((DraftButton) classic).down = true;
                classic.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                ((DraftButton) classic).down = false;
                classic.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ((DraftButton) classic).down = false;
                classic.invalidate();
                Intent in = new Intent(this, DraftFormationActivity.class);
                // Classic and retro both open DraftFormationActivity, and this type extra (0 here,
                // 1 for retro) is the only thing that tells them apart.
                in.putExtra("type", 0);
                startActivity(in);
            }
            return true;
        });

        online = (OnlineDraftButton) findViewById(R.id.online);
        online.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((OnlineDraftButton) online).down = true;
                online.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                ((OnlineDraftButton) online).down = false;
                online.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ((OnlineDraftButton) online).down = false;
                online.invalidate();
                // The online card opens the arena menu and passes no extra.
                Intent in = new Intent(this, DraftArenaMenuActivity.class);
                startActivity(in);
            }
            return true;
        });

        retro = (RetroDraftButton) findViewById(R.id.retro);
        retro.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((RetroDraftButton) retro).down = true;
                retro.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                ((RetroDraftButton) retro).down = false;
                retro.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ((RetroDraftButton) retro).down = false;
                retro.invalidate();
                Intent in = new Intent(this, DraftFormationActivity.class);
                in.putExtra("type", 1);
                startActivity(in);
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        tinyDB.resetChampsWins();


        // The cards are redrawn on each resume because their onDraw reads best scores, tokens and
        // arena state straight from TinyDB, which the screen just left may have changed.
        classic.invalidate();
        retro.invalidate();
        online.invalidate();
        header.set();

        // Starts the per-second countdown loop that updates left on the online button; a loop left
        // from an earlier resume is removed first.
        online.arenaHandler.removeCallbacks(online.arenaRunnable);
        online.arenaHandler.post(online.arenaRunnable);
    }

    @Override
    public void onPause() {
        // The countdown is removed before pausing. Otherwise the runnable would keep reposting
        // itself every second while this screen is not shown.
        online.arenaHandler.removeCallbacks(online.arenaRunnable);
        super.onPause();
    }

    /**
     * Card for the classic draft: title, tagline and picture, plus two half-circle gauges at the
     * top right for the best New score (scaled to 133) and the best Classic score (scaled to 200).
     */
    public static class DraftButton extends NicotomButton {
        TinyDB tinydb;

        public DraftButton(Context context) {
            super(context);
        }

        /**
         * Layout inflation uses this two-argument constructor, and it is the one that creates the
         * TinyDB used by onDraw.
         */
        public DraftButton(final Context context, AttributeSet attrs) {
            super(context, attrs);
            tinydb = new TinyDB(mcontext);
            mblue = ContextCompat.getColor(mcontext, R.color.matchingBlue);
        }

        int mblue;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Stroke width of the gauge arcs, also used to inset the gauge rects so the stroke
            // stays inside its band.
            lineWidth = mwidth / 50;

            int chartHeight = mwidth * 6 / 40;
            // Both rects share the same vertical band, centred at a fifth of the height and
            // chartHeight tall. For example, with width 400 and height 250: lineWidth 8,
            // chartHeight 60, rect1 spans 264..316 by 24..76, a 52-pixel square, and rect2 spans
            // 334..386 over the same rows.
            rect1.set(mwidth * 26 / 40 + lineWidth / 2, mheight * 25 / 125 - chartHeight / 2 + lineWidth / 2, mwidth * 32 / 40 - lineWidth / 2, mheight * 25 / 125 + chartHeight / 2 - lineWidth / 2);
            rect2.set(mwidth * 33 / 40 + lineWidth / 2, mheight * 25 / 125 - chartHeight / 2 + lineWidth / 2, mwidth * 39 / 40 - lineWidth / 2, mheight * 25 / 125 + chartHeight / 2 - lineWidth / 2);

            setPathDivide(mwidth * 3 / 5);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            paint.setColor(black);
            // The alpha must come after setColor, because setColor replaces the alpha with the
            // color's own.
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas, black);

            paint.setTypeface(font25_bold);
            paint.setTextSize(mheight * 17 / 125);
            paint.setColor(white);
            canvas.drawText("DRAFT", mwidth * 2 / 50, mheight * 25 / 125, paint);

            drawBorder(canvas);

            paint.setColor(blue0);
            paint.setTypeface(font25_medium);
            paint.setTextSize(mheight * 9 / 125);

            canvas.drawText("Build high rated Drafts to earn Rewards", mwidth * 2 / 50, mheight * 37 / 125, paint);

            Drawable draftImg1 = ContextCompat.getDrawable(mcontext, R.drawable.draft_img_1);
            // The picture is 0.8 of the width wide and 0.4 of the width tall, a 2:1 box centred
            // horizontally and at 13/20 of the height.
            draftImg1.setBounds(mwidth / 10, mheight * 13 / 20 - mwidth * 4 / 20, mwidth * 9 / 10, mheight * 13 / 20 + mwidth * 4 / 20);
            draftImg1.draw(canvas);

            canvas.restore();

            // The gauges are outlines, so the paint switches to stroke at the current line width.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineWidth);

            path.reset();
            path.moveTo(rect1.left, rect1.centerY());
            // Start angle -180 is the rect's leftmost point, and a positive sweep runs clockwise
            // over the top, so a full 180 draws the gray upper half circle that the blue arc
            // fills.
            path.arcTo(rect1, -180, 180);
            paint.setColor(gray0);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(rect1.left, rect1.centerY());
            // The sweep uses integer division scaled so 133 fills the half circle. For example, a
            // best New score of 100 gives 18000 / 133 = 135 degrees, three quarters of the arc.
            path.arcTo(rect1, -180, 180 * tinydb.getBestNewDraft() / 133);
            paint.setColor(blue0);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(rect2.left, rect2.centerY());
            path.arcTo(rect2, -180, 180);
            paint.setColor(gray0);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(rect2.left, rect2.centerY());
            // Classic uses 200 as the full scale. A best score of 150 gives 27000 / 200 = 135
            // degrees.
            path.arcTo(rect2, -180, 180 * tinydb.getBestDraft() / 200);
            paint.setColor(blue0);
            canvas.drawPath(path, paint);

            // Fill is restored because the next onDraw starts by painting the background rect with
            // this same paint.
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(mheight / 16);
            paint.setColor(white);
            // The caption's baseline sits one text size below the gauge centre, and the score's
            // baseline sits on the centre line, so the number appears inside the arc and the
            // caption under it. Both are centred by subtracting half their measured width.
            canvas.drawText("Classic", rect2.centerX() - paint.measureText("Classic") / 2, rect2.centerY() + paint.getTextSize(), paint);
            paint.setTextSize(mheight / 12);
            canvas.drawText(String.valueOf(tinydb.getBestDraft()), rect2.centerX() - paint.measureText(String.valueOf(tinydb.getBestDraft())) / 2, rect2.centerY(), paint);

            paint.setColor(white);
            paint.setTextSize(mheight / 16);
            // rect2.centerY equals rect1.centerY because both rects share top and bottom, so the
            // two captions line up.
            canvas.drawText("New", rect1.centerX() - paint.measureText("New") / 2, rect2.centerY() + paint.getTextSize(), paint);
            paint.setTextSize(mheight / 12);
            canvas.drawText(String.valueOf(tinydb.getBestNewDraft()), rect1.centerX() - paint.measureText(String.valueOf(tinydb.getBestNewDraft())) / 2, rect1.centerY(), paint);
        }
        RectF rect1 = new RectF();
        RectF rect2 = new RectF();
        int lineWidth;
    }

    /**
     * Same layout and gauges as DraftButton, but with the retro title, picture and the retro best
     * scores.
     */
    public static class RetroDraftButton extends NicotomButton {
        TinyDB tinydb;

        public RetroDraftButton(Context context) {
            super(context);
        }

        public RetroDraftButton(final Context context, AttributeSet attrs) {
            super(context, attrs);
            tinydb = new TinyDB(mcontext);
            mblue = ContextCompat.getColor(mcontext, R.color.matchingBlue);
        }

        int mblue;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            lineWidth = mwidth / 50;

            int chartHeight = mwidth * 6 / 40;
            rect1.set(mwidth * 26 / 40 + lineWidth / 2, mheight * 25 / 125 - chartHeight / 2 + lineWidth / 2, mwidth * 32 / 40 - lineWidth / 2, mheight * 25 / 125 + chartHeight / 2 - lineWidth / 2);
            rect2.set(mwidth * 33 / 40 + lineWidth / 2, mheight * 25 / 125 - chartHeight / 2 + lineWidth / 2, mwidth * 39 / 40 - lineWidth / 2, mheight * 25 / 125 + chartHeight / 2 - lineWidth / 2);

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

            paint.setTypeface(font25_bold);
            paint.setTextSize(mheight * 17 / 125);
            paint.setColor(white);
            canvas.drawText("RETRO DRAFT", mwidth * 2 / 50, mheight * 25 / 125, paint);

            drawBorder(canvas);

            paint.setColor(blue0);
            paint.setTypeface(font25_medium);
            paint.setTextSize(mheight * 9 / 125);

            canvas.drawText("Draft with Generation Player items", mwidth * 2 / 50, mheight * 37 / 125, paint);

            Drawable draftImg1 = ContextCompat.getDrawable(mcontext, R.drawable.retrodraft_img);
            draftImg1.setBounds(mwidth / 10, mheight * 13 / 20 - mwidth * 4 / 20, mwidth * 9 / 10, mheight * 13 / 20 + mwidth * 4 / 20);
            draftImg1.draw(canvas);

            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineWidth);

                path.reset();
                path.moveTo(rect1.left, rect1.centerY());
                path.arcTo(rect1, -180, 180);
                paint.setColor(gray0);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(rect1.left, rect1.centerY());
                // Same scaling as the classic card: 133 fills the New gauge and 200 fills the
                // Classic gauge.
                path.arcTo(rect1, -180, 180 * tinydb.getBestRetroNewDraft() / 133);
                paint.setColor(blue0);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(rect2.left, rect2.centerY());
                path.arcTo(rect2, -180, 180);
                paint.setColor(gray0);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(rect2.left, rect2.centerY());
                path.arcTo(rect2, -180, 180 * tinydb.getBestRetroDraft() / 200);
                paint.setColor(blue0);
                canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);

            paint.setColor(white);
            paint.setTextSize(mheight / 16);
            canvas.drawText("New", rect1.centerX() - paint.measureText("New") / 2, rect2.centerY() + paint.getTextSize(), paint);
            paint.setTextSize(mheight / 12);
            canvas.drawText(String.valueOf(tinydb.getBestRetroNewDraft()), rect1.centerX() - paint.measureText(String.valueOf(tinydb.getBestRetroNewDraft())) / 2, rect1.centerY(), paint);

            paint.setTextSize(mheight / 16);
                paint.setColor(white);
            canvas.drawText("Classic", rect2.centerX() - paint.measureText("Classic") / 2, rect2.centerY() + paint.getTextSize(), paint);
            paint.setTextSize(mheight / 12);
            canvas.drawText(String.valueOf(tinydb.getBestRetroDraft()), rect2.centerX() - paint.measureText(String.valueOf(tinydb.getBestRetroDraft())) / 2, rect2.centerY(), paint);

        }
        RectF rect1 = new RectF();
        RectF rect2 = new RectF();
        int lineWidth;
    }

    /**
     * Card for online draft battles: shows the rank, the token count with a refill countdown, the
     * win count, and a 3 by 4 grid of slots marking arena progress.
     */
    public static class OnlineDraftButton extends NicotomButton {
        TinyDB tinyDB;

        public OnlineDraftButton(Context context) {
            super(context);
        }

        public OnlineDraftButton(final Context context, AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            // The countdown runnable below reads the arena reset time. While it is zero or more,
            // it sets left to 30 minutes minus that value and reposts itself after one second. A
            // negative value sets left to -1 and stops the loop.
            background = gray2;
            rankView = new RankView(mcontext);
            rankView.setSuperView(this);
            token = ContextCompat.getDrawable(mcontext, R.drawable.arena_token_small);
            arenaRunnable = new Runnable() {
                @Override
                public void run() {
                    long pause = tinyDB.getArenaResetTime();
                    if (pause >= 0) {
                        // For example, a pause of 90000 ms gives left = 1800000 - 90000 = 1710000
                        // ms, which onDraw shows as 28:30.
                        left = 30 * 60 * 1000 - pause; // 30 min
                        invalidate();
                        arenaHandler.postDelayed(this, 1000);
                    } else {
                        // No repost here, so the loop stays stopped until onResume posts it again.
                        left = -1;
                        invalidate();
                    }
                }
            };
            check = ContextCompat.getDrawable(mcontext, R.drawable.check);
            ex = ContextCompat.getDrawable(mcontext, R.drawable.exit);
        }

        /**
         * The no-argument Handler binds to the looper of the constructing thread, which is the
         * main thread when the layout is inflated, so invalidate in the runnable runs on the UI
         * thread.
         */
        Handler arenaHandler = new Handler();
        Runnable arenaRunnable;
        RankView rankView;
        int padding;
        OnlineDraftObject onlineDraftObject;
        Drawable token, check, ex;
        /**
         * Milliseconds until the next token, or -1 when the runnable found no pending reset.
         */
        public long left;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The rank badge is half the card's height wide, and its offset centres it
            // horizontally at 11/40 of the width, starting at 14/40 of the height.
            rankView.setWidth(mheight / 2);
            rankView.setOffset(mwidth * 11 / 40 - mheight / 4, mheight * 14 / 40);
            padding = mheight / 40;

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

            paint.setTypeface(font25_bold);
            paint.setTextSize(mheight * 17 / 125);
            paint.setColor(white);
            canvas.drawText("DRAFT BATTLES", mwidth * 2 / 50, mheight * 25 / 125, paint);
            // Computed while the title size is still set: one third of the text size above the
            // title baseline, roughly the middle of the capitals, so the token row lines up with
            // the title.
            int yForToken = (int) (mheight * 25 / 125 - paint.getTextSize() / 3);

            drawBorder(canvas);

            
            paint.setColor(white);
            paint.setTypeface(font25_medium);
            paint.setTextSize(mheight * 9 / 125);

            canvas.drawText("Draft Against Other Players", mwidth * 2 / 50, mheight * 37 / 125, paint);

            canvas.restore();

            // All arena state is read fresh on every draw, so each one-second invalidate also
            // picks up new tokens or results.
            onlineDraftObject = tinyDB.getOnlineDraftObject();
            boolean inMatch = tinyDB.inArena();
            ArrayList<Integer> results = tinyDB.getArenaResults();
            int win = tinyDB.getArenaWins();
            int tokens = tinyDB.getArenaTokens();

            rankView.setRank(onlineDraftObject.rank);
            rankView.setPrestige(onlineDraftObject.prestige);
            rankView.drawToCanvas(canvas);

            // 4 squares and 5 gaps share the grid width
            int gridWidth = mwidth * 8 / 20;
            // For example, with width 400: gridWidth 160, gap 16, squareWidth (160 - 80) / 4 = 20,
            // squareLeft 220. Column j then spans 236..256 through 344..364, so the grid's right
            // edge is 364.
            int gap = gridWidth / 10;
            int squareWidth = (gridWidth - gap * 5) / 4;
            int squareTop = mheight * 24 / 40;
            int squareLeft = mwidth * 11 / 20;
            paint.setTextSize(mheight / 12);
            String text = "  " + tokens;
            // The token count is right-aligned to the grid's right edge. Its two leading spaces
            // leave room between the count and the icon drawn to its left.
            canvas.drawText(text, squareLeft + (gap + squareWidth) * 4 - paint.measureText(text), yForToken + paint.getTextSize() / 3, paint);
            // The icon is a square one twelfth of the height on each side, vertically centred on
            // yForToken, ending where the count text begins.
            token.setBounds((int) (squareLeft + (gap + squareWidth) * 4 - paint.measureText(text) - mheight / 12), yForToken - mheight / 24,
                    (int) (squareLeft + (gap + squareWidth) * 4 - paint.measureText(text)), yForToken + mheight / 24);
            token.draw(canvas);
            // The refill countdown only shows below 5 tokens. For example, left = 1710000 gives
            // timeleft 1710, mins 28, seconds 30, and the text "+1 in 28:30".
            if (tokens < 5) {
                // When left is -1, the long division truncates to 0, so the text reads "+1 in
                // 0:00".
                int timeleft = (int) (left / 1000);
                int mins = timeleft / 60;
                text = String.valueOf(timeleft - mins * 60);
                if (text.length() == 1) text = "0" + text;
                text = "+1 in " + mins + ":" + text + "    ";
                paint.setColor(white);
                // Measuring the count and the countdown together, then subtracting the icon width,
                // puts the countdown just left of the icon. The four trailing spaces act as the
                // gap.
                canvas.drawText(text, (int) (squareLeft + (gap + squareWidth) * 4 - paint.measureText("  " + tokens + text) - mheight / 12), yForToken + paint.getTextSize() / 3, paint);
            }
            // Baseline for the win label: half a square below the centre of the middle row, plus
            // two gaps and one text line.
            int yForWin = (int) (squareTop + squareWidth * 3 / 2 + gap * 2 + paint.getTextSize());
            // Exactly one win uses the singular label and purple2. Any other count, zero included,
            // uses the plural label and purple_23.
            if (win == 1) {
                paint.setColor(purple2);
                canvas.drawText(String.valueOf(win), mwidth * 15 / 20 - paint.measureText(win + "  Arena Win") / 2, yForWin, paint);
                paint.setColor(white);
                // The whole "N  Arena Win" string is centred at 15/20 of the width. The label
                // starts after the width of the number plus one space.
                canvas.drawText("Arena Win", mwidth * 15 / 20 - paint.measureText(win + "  Arena Win") / 2 + paint.measureText(win + " "), yForWin, paint);
            } else {
                paint.setColor(purple_23);
                canvas.drawText(String.valueOf(win), mwidth * 15 / 20 - paint.measureText(win + "  Arena Wins") / 2, yForWin, paint);
                paint.setColor(white);
                canvas.drawText("Arena Wins",  mwidth * 15 / 20 - paint.measureText(win + "  Arena Wins") / 2 + paint.measureText(win + " "), yForWin, paint);
            }
            paint.setColor(white);
            paint.setStrokeWidth(mwidth / 300);
            // A thin vertical rule at mid-width separates the rank half from the arena half.
            canvas.drawLine(mwidth / 2, mheight * 14 / 40, mwidth / 2, mheight * 34 / 40, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mwidth / 150);
            paint.setTextSize(mheight / 40);
            // The exit icon is multiplied by red0 only for the grid drawing.
            ex.setColorFilter(red0, PorterDuff.Mode.MULTIPLY);
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 4; j++) {
                    // Slots are numbered row by row, j + i * 4, from 0 to 11. A slot below the win
                    // count draws at full alpha and the rest at 100.
                    paint.setAlpha((j + i * 4 < win) ? 255 : 100);
                    int boxLeft = squareLeft + (j + 1) * gap + j * squareWidth;
                    // Row i is centred at squareTop + (i - 1) * (gap + squareWidth), so the three
                    // rows sit one step above, on and one step below squareTop.
                    int boxCenterY = squareTop + (i - 1) * (gap + squareWidth);
                    int boxTop = boxCenterY - squareWidth / 2;
                    int boxRight = squareLeft + (j + 1) * (gap + squareWidth);
                    int boxBottom = boxCenterY + squareWidth / 2;
                    canvas.drawRect(boxLeft, boxTop, boxRight, boxBottom, paint);
                    if (inMatch) {
                        if (j + i * 4 < win) {
                            check.setBounds(boxLeft, boxTop, boxRight, boxBottom);
                            check.draw(canvas);
                        } else if (j + i * 4 == results.size() - 1) {
                            ex.setBounds(boxLeft, boxTop, boxRight, boxBottom);
                            ex.draw(canvas);
                        }
                    }
                }
            }
            // The filter is cleared so later draws of the exit icon start untinted.
            ex.clearColorFilter();
            // Fill is restored because the next onDraw starts by painting the background rect with
            // this same paint.
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
