/*
 * Shows a scrolling list of cup cards and opens a cup when a card is tapped. onCreate builds one
 * CupView for each entry in CupObject.cups and gives each one a touch listener. Each card slides
 * sideways between a requirements page and a rewards page. The listener and CupScroll share the
 * scroll view's locked flag: a vertical drag unlocks it so the list scrolls, and a sideways drag
 * or a tap keeps it locked so the card keeps the touch. CupObject holds each cup's fixed data, and
 * setOpponentTeams builds or loads four opponent squads that are stored through TinyDB.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.ArrayUtils;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class CupsMenuActivity extends AppCompatActivity {

    TinyDB tinydb;
    /**
     * Every card's touch listener sets this view's locked flag, which decides whether the list or
     * the card receives the rest of a gesture.
     */
    CupScroll scrollView;
    LinearLayout linearLayout;
    HeaderView headerView;
    Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        tinydb = new TinyDB(mcontext);
        setContentView(R.layout.activity_cups_menu);

        scrollView = findViewById(R.id.scrollView);

        linearLayout = findViewById(R.id.linearLayout);

        ActivityHeaderView ch = findViewById(R.id.header_title);
        ch.text = "CUPS";
        ch.image = ContextCompat.getDrawable(this, R.drawable.trophy_icon);

        headerView = findViewById(R.id.headerView);


        // Adds one card per cup, in the HashMap's iteration order, and gives each card a listener
        // that captures its own cv and co.
        for (CupObject co : CupObject.cups.values()) {

            CupView cv = new CupView(this);

            cv.setCupObject(co);

            // The MATCH_PARENT height does not hold in practice, because CupView.onMeasure forces
            // the height to half the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.bottomMargin = (int) (6 * cv.dp);
            cv.setLayoutParams(params);
            linearLayout.addView(cv);

            cv.setOnTouchListener((f, touchevent) -> {

                // On press the list is locked, so the card gets the following moves, and the start
                // point is saved as the origin for both swipe distance and vertical drift.
                if (touchevent.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollView.locked = true;
                    cv.down = true;
                    cv.invalidate();
                    cv.downX = (int) touchevent.getX();
                    cv.downY = (int) touchevent.getY();
                    return true;
                }

                if (touchevent.getAction() == MotionEvent.ACTION_UP) {

                    // down is still true only if no move went past either threshold, so the
                    // gesture counts as a tap rather than a swipe.
                    if (cv.down) {
                        cv.down = false;
                        cv.invalidate();

                        // A repeatableNum of 0 means there is no limit. Otherwise the cup is
                        // blocked once the stored completions reach it: with repeatableNum 2, a
                        // count of 2 shows the toast and a count of 1 opens CupsActivity.
                        if (co.repeatableNum <= tinydb.getCupsCompleted(co.id) && co.repeatableNum != 0) {
                            Toast toast = Toast.makeText(mcontext, "You Have Already Completed This Cup", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            Intent intent = new Intent(mcontext, CupsActivity.class);
                            intent.putExtra("id", co.id);
                            startActivity(intent);
                        }

                        return true;
                    }

                    // After a swipe the card snaps to a page, and leaving a page takes a drag of a
                    // third of the width in either direction. With mwidth 900 on page 0, a scroll
                    // of 350 is at least 300 and moves to page 1. On page 1, a scroll of 550 is
                    // below 600 and returns to page 0.
                    if (cv.savedScroll == 0) {

                        if (cv.scroll < cv.mwidth / 3) {
                            cv.scrollTo(0);
                            cv.savedScroll = 0;
                        } else {
                            cv.scrollTo(1);
                            cv.savedScroll = cv.mwidth;
                        }

                    } else {

                        if (cv.scroll < 2*cv.mwidth / 3) {
                            cv.scrollTo(0);
                            cv.savedScroll = 0;
                        } else {
                            cv.scrollTo(1);
                            cv.savedScroll = cv.mwidth;
                        }

                    }

                    // The lock is restored so the next gesture starts with the card in control
                    // again.
                    scrollView.locked = true;
                    return true;
                }

                if (touchevent.getAction() == MotionEvent.ACTION_MOVE) {

                    int eventX = (int) touchevent.getX();
                    int eventY = (int) touchevent.getY();

                    // Dragging left increases scroll. Starting from savedScroll 0, with downX 500
                    // and eventX 300, scroll becomes 200.
                    cv.scroll = cv.savedScroll + (cv.downX - eventX);

                    // Vertical drift of more than a fiftieth of the height unlocks the list so it
                    // can intercept. Once it does, the card receives ACTION_CANCEL and the list
                    // handles the rest of the drag.
                    if (Math.abs(cv.downY - eventY) > cv.mheight / 50) {
                        scrollView.locked = false;
                        if (cv.down) {
                            cv.down = false;
                        }
                    }

                    // This check runs after the vertical one, so a horizontal move past a fortieth
                    // of the width re-locks the list and wins when both thresholds are crossed.
                    if (Math.abs(cv.scroll-cv.savedScroll) > cv.mwidth / 40) {
                        scrollView.locked = true;
                        if (cv.down) {
                            cv.down = false;
                        }
                    }

                    // The scroll is clamped to 0..mwidth, the two page positions, so the content
                    // cannot slide past either page.
                    if (cv.scroll < 0) {
                        cv.scroll = 0;
                    }

                    if (cv.scroll > cv.mwidth) {
                        cv.scroll = cv.mwidth;
                    }

                    cv.invalidate();

                    return true;
                }

                // A cancel arrives when the list takes over the gesture. The press is cleared and
                // the list re-locked for the next gesture, and the card jumps without animation to
                // whichever page is nearer.
                if (touchevent.getAction() == MotionEvent.ACTION_CANCEL) {
                    scrollView.locked = true;
                    if (cv.down) {
                        cv.down = false;
                        cv.invalidate();
                    }

                    if (cv.scroll > 0 && cv.scroll < cv.mwidth / 2) {
                        cv.scroll = 0;
                        cv.invalidate();
                    } else if (cv.scroll >= cv.mwidth / 2) {
                        cv.scroll = cv.mwidth;
                        cv.invalidate();
                    }

                }

                // Every action is consumed, so no other handler on the card receives these events.
                return true;
            });

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including the return from CupsActivity, so the header is set
        // again each time the screen comes back.
        headerView.set();

    }

    // Vertical scrolling is done by hand so the cup cards can lock it while swiping sideways
    public static class CupScroll extends ScrollView {

        /**
         * locked starts true, so the parent never intercepts until a card's vertical move unlocks
         * it. dragStartY holds the Y of the first move in a drag, with 0 meaning not yet set.
         * scrollAtDragEnd holds scrollY as it was when the last drag ended.
         */
        boolean locked = true;
        int dragStartY = 0;
        int scrollAtDragEnd = 0;

        public CupScroll(Context context) {
            super(context);
        }

        public CupScroll(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CupScroll(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CupScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning true takes the gesture away from the touched card, and Android then sends
            // the card a cancel. That happens only after the card's listener has set locked to
            // false.
            return !locked;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The list never sees the down event of a drag it intercepted, so the drag origin is
            // taken from the first move and cleared on release.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                dragStartY = 0;
                scrollAtDragEnd = getScrollY();
            }
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (dragStartY == 0) {
                    dragStartY = (int) ev.getY();
                }
                // Dragging up scrolls down. For example, scrollAtDragEnd 400, dragStartY 900 and a
                // current Y of 700 give scrollY 600.
                setScrollY(scrollAtDragEnd + dragStartY - (int) ev.getY());
            }
            return true;
        }

    }

    /**
     * A card with a fixed header showing the name, icon and stars, a body that slides horizontally
     * by scroll, and a footer showing the completion state and two page dots. Its size, paint and
     * pressed state come from NicotomButton.
     */
    static class CupView extends NicotomButton {

        CupObject cupObject;
        TinyDB tinyDB;
        int padding;
        int downX;
        int downY;

        Drawable starOutline;
        Drawable starHalf;
        Drawable star;

        /**
         * Horizontal offset of the sliding body, kept within 0..mwidth. The requirements page is
         * drawn at x 0 and the rewards page at x mwidth, and both are shifted left by this value.
         */
        int scroll = 0;
        /**
         * The page that was last reached by an animation, 0 or 1. It is updated only when a
         * scrollTo animation ends and is read only by the page dots.
         */
        int pageOn = 0;
        /**
         * The scroll value where the card last came to rest, either 0 or mwidth. The move handler
         * measures drags from it.
         */
        int savedScroll = 0;

        ValueAnimator anim;



        public CupView(Context context) {
            super(context);
            init(context);
        }

        public CupView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        /**
         * Animates scroll from its current value to page * mwidth over 200 ms at a constant rate.
         */
        public void scrollTo(int page) {

            int target = mwidth*page;

            int startScroll = scroll;

            // The listeners are removed before cancelling because cancel() still fires
            // onAnimationEnd, which would otherwise pin scroll and pageOn to the old target.
            if (anim != null) {
                anim.removeAllListeners();
                anim.cancel();
            }
            anim = ValueAnimator.ofInt(100);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(200);

            anim.addUpdateListener(animation -> {
                // The animated value is used as a percentage of the distance. From 350 to a target
                // of 900, a value of 50 gives 350 + 550 * 50 / 100 = 625.
                scroll =  (startScroll + (target-startScroll)*((Integer) animation.getAnimatedValue())/100);
                invalidate();
            });

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The exact target is set at the end, and pageOn switches only then, so the
                    // dots change after the slide finishes.
                    scroll = mwidth*page;
                    invalidate();
                    pageOn = page;
                }

            });

            anim.start();

        }

        @Override
        public void init(Context context) {
            super.init(context);
            tinyDB = new TinyDB(context);

            starOutline = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);
            starHalf = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
            star = ContextCompat.getDrawable(mcontext, R.drawable.star);
        }

        public void setCupObject(CupObject cup) {
            this.cupObject = cup;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {

            paint.setTypeface(font25_medium);


            // Layers are drawn in order: darkened background and grid, divider, footer band,
            // border, then the text and images on top.
            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);

            drawDivide(canvas, black);


            // The footer band covers the bottom 12/80 of the card and turns blue1 while the card
            // is pressed.
            paint.setColor(down ? blue1 : gray0);
            canvas.drawRect(0, mheight*68/80, mwidth, mheight, paint);

            drawBorder(canvas);

            paint.setColor(white);

            paint.setTextSize(mheight/7);
            canvas.drawText(cupObject.name, mwidth / 40, mheight / 5, paint);

            if (cupObject.drawable != null) {
                // The icon sits just after the name, is a tenth of the card wide, keeps its aspect
                // ratio and is centered a little above the text baseline. With mwidth 1000 and a
                // 100 by 50 icon, the half-height is 50 * 1000 / (100 * 20) = 25, so the icon is
                // 100 by 50.
                cupObject.drawable.setBounds((int) (mwidth / 20 + paint.measureText(cupObject.name)), (int) (mheight / 5 - paint.getTextSize() * 11 / 30 - (cupObject.drawable.getIntrinsicHeight() * mwidth / (cupObject.drawable.getIntrinsicWidth() * 20))), (int) (mwidth / 20 + paint.measureText(cupObject.name) + mwidth / 10), (int) (mheight / 5 - paint.getTextSize() * 11 / 30 + (cupObject.drawable.getIntrinsicHeight() * mwidth / (cupObject.drawable.getIntrinsicWidth() * 20))));
                cupObject.drawable.draw(canvas);
            }

            paint.clearShadowLayer();
            // The star box runs from 26/40 to 39/40 of the width, and vertically from 22/30 of the
            // name's text size above its baseline down to the baseline.
            drawStars(canvas, cupObject.difficulty, mwidth*26/40, (int)(mheight / 5 - paint.getTextSize() * 22 / 30), mwidth*39/40, mheight / 5);
            paint.clearShadowLayer();

            paint.setTextSize(mheight/10);
            paint.setColor(blue0);
            // Only the body subtracts scroll. The rewards page starts one card width to the right
            // and comes into view as scroll nears mwidth.
            canvas.drawText("Requirements:", mwidth/40-scroll, mheight*4/10, paint);
            canvas.drawText("Rewards:", mwidth*41/40-scroll, mheight*4/10, paint);

            paint.setTextSize(mheight/12);
            paint.setColor(white);
            canvas.drawText(cupObject.req1Text, mwidth/40-scroll, mheight*5/10, paint);
            if (cupObject.req2Text != null) {
                canvas.drawText(cupObject.req2Text, mwidth / 40-scroll, mheight * 6 / 10, paint);
            }

            paint.setColor(white);
            // The pack name is centered at 24/30 of the rewards page, above the pack image. The
            // coin amount is centered at 12/30.
            ListsAndArrays.setFontSize(paint, cupObject.packObject.name, mheight/12, mwidth*12/30);
            // packObject is used here without a null check, so each cup must name a pack that
            // PackStoreActivity.Pack.packs resolves.
            canvas.drawText(cupObject.packObject.name, mwidth+mwidth*24/30-paint.measureText(cupObject.packObject.name)/2 - scroll, mheight*63/80, paint);

            paint.setTextSize(mheight/12);
            canvas.drawText(ListsAndArrays.coinString(cupObject.coins), mwidth+mwidth*12/30-paint.measureText(ListsAndArrays.coinString(cupObject.coins))/2-scroll, mheight*63/80, paint);

            Drawable packImage = ContextCompat.getDrawable(mcontext, cupObject.packObject.drawable);
            // The pack image spans 25/80 to 55/80 of the height, with its width scaled from its
            // intrinsic aspect ratio so it is not stretched.
            packImage.setBounds(mwidth+mwidth*24/30-packImage.getIntrinsicWidth()*15*mheight/(packImage.getIntrinsicHeight()*80)-scroll, mheight*25/80, mwidth+mwidth*24/30+packImage.getIntrinsicWidth()*15*mheight/(packImage.getIntrinsicHeight()*80)-scroll, mheight*55/80);
            packImage.draw(canvas);

            Drawable coinsImage = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
            // The coin image is a square 26/80 of the card height on each side, centered at 12/30
            // of the rewards page.
            coinsImage.setBounds(mwidth+mwidth*12/30-mheight*13/80-scroll, mheight*27/80, mwidth+mwidth*12/30+mheight*13/80-scroll, mheight*53/80);
            coinsImage.draw(canvas);

            paint.setColor(white);
            paint.setTextSize(mwidth/18);


            // The text is "Repeatable" when there is no limit, otherwise it reads from stored
            // progress, for example "Completed 1/2".
            if (cupObject.repeatableNum == 0) {
                canvas.drawText("Repeatable", mwidth/2-paint.measureText("Repeatable")/2, mheight*74/80+paint.getTextSize()/3, paint);
            } else {
                String text = "Completed " + tinyDB.getCupsCompleted(cupObject.id) + "/" + cupObject.repeatableNum;
                canvas.drawText(text, mwidth/2-paint.measureText(text)/2, mheight*74/80+paint.getTextSize()/3, paint);
            }


            paint.setColor(white);
            // Both dots are drawn white, and then only one gets a smaller colored center. The dot
            // left fully white marks the current page: the left dot on page 0 and the right dot on
            // page 1.
            canvas.drawCircle(mwidth*70/80, mheight*74/80, mheight*3/80, paint);
            canvas.drawCircle(mwidth*75/80, mheight*74/80, mheight*3/80, paint);

            paint.setColor(down ? blue0 : gray0);
            if (pageOn == 1) {
                canvas.drawCircle(mwidth * 70 / 80, mheight * 74 / 80, mheight * 2 / 80, paint);
            } else {
                canvas.drawCircle(mwidth * 75 / 80, mheight * 74 / 80, mheight * 2 / 80, paint);
            }

        }

        // Five stars in a centered 14:3 box; each star is 20/112 of its width, with 2/112 gaps
        void drawStars(Canvas canvas, int diff, int minX, int minY, int maxX, int maxY) {
            int spaceHeight = maxY - minY;
            int spaceWidth = maxX - minX;

            int useWidth;
            int useHeight;

            // The box is fitted inside the given area. With a 390 by 60 area, 1170 is greater than
            // 840, so useWidth is 280 and cornerX moves in by (390 - 280) / 2 = 55.
            if (spaceWidth * 3 > spaceHeight * 14) {
                useWidth = spaceHeight * 14 / 3;
                useHeight = spaceHeight;
            } else {
                useWidth = spaceWidth;
                useHeight = spaceWidth * 3 / 14;
            }

            int cornerX = minX + (spaceWidth - useWidth) / 2;
            int cornerY = minY + (spaceHeight - useHeight) / 2;

            // 5 * 20 + 6 * 2 = 112, so five stars and six gaps fill useWidth exactly. With 280
            // that gives 50 px stars with 5 px gaps, and star i starts at cornerX + 5 + i * 55.
            int characterSize = useWidth * 20 / 112;
            int space = useWidth * 2 / 112;
            int size1 = characterSize + space;
            int size2 = characterSize * 2 + space * 2;

            // Thresholds on diff, where each tier adds a full star and the upper part of a tier
            // shows a half star. 0 shows five outlines and 1..61 a half star. 62 is one star,
            // 63..64 adds a half. 65..66 is two stars, 67..68 adds a half. 69..70 is three, 71..74
            // adds a half. 75..78 is four, 79..82 adds a half. 83 and above is five stars.
            if (diff < 62) {

                if (diff == 0) {
                    starOutline.setBounds(cornerX + space, cornerY + space, cornerX + space + characterSize, cornerY + space + characterSize);
                    starOutline.draw(canvas);
                }

                if (diff > 0) {
                    starHalf.setBounds(cornerX + space, cornerY + space, cornerX + space + characterSize, cornerY + space + characterSize);
                    starHalf.draw(canvas);
                }

                starOutline.setBounds(cornerX + space + size1, cornerY + space, cornerX + space + size1 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);
                starOutline.setBounds(cornerX + space + size2, cornerY + space, cornerX + space + size2 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);
                starOutline.setBounds(cornerX + space + size2 + size1, cornerY + space, cornerX + space + size2 + size1 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);
                starOutline.setBounds(cornerX + space + size2 + size2, cornerY + space, cornerX + space + size2 + size2 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);

            } else if (diff < 65) {

                star.setBounds(cornerX + space, cornerY + space, cornerX + space + characterSize, cornerY + space + characterSize);
                star.draw(canvas);

                if (diff == 62) {
                    starOutline.setBounds(cornerX + space + size1, cornerY + space, cornerX + space + size1 + characterSize, cornerY + space + characterSize);
                    starOutline.draw(canvas);
                } else {
                    starHalf.setBounds(cornerX + space + size1, cornerY + space, cornerX + space + size1 + characterSize, cornerY + space + characterSize);
                    starHalf.draw(canvas);
                }

                starOutline.setBounds(cornerX + space + size2, cornerY + space, cornerX + space + size2 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);
                starOutline.setBounds(cornerX + space + size2 + size1, cornerY + space, cornerX + space + size2 + size1 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);
                starOutline.setBounds(cornerX + space + size2 + size2, cornerY + space, cornerX + space + size2 + size2 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);

            } else if (diff < 69) {

                star.setBounds(cornerX + space, cornerY + space, cornerX + space + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size1, cornerY + space, cornerX + space + size1 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);

                if (diff < 67) {
                    starOutline.setBounds(cornerX + space + size2, cornerY + space, cornerX + space + size2 + characterSize, cornerY + space + characterSize);
                    starOutline.draw(canvas);
                } else {
                    starHalf.setBounds(cornerX + space + size2, cornerY + space, cornerX + space + size2 + characterSize, cornerY + space + characterSize);
                    starHalf.draw(canvas);
                }

                starOutline.setBounds(cornerX + space + size2 + size1, cornerY + space, cornerX + space + size2 + size1 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);
                starOutline.setBounds(cornerX + space + size2 + size2, cornerY + space, cornerX + space + size2 + size2 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);

            } else if (diff < 75) {

                star.setBounds(cornerX + space, cornerY + space, cornerX + space + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size1, cornerY + space, cornerX + space + size1 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size2, cornerY + space, cornerX + space + size2 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);

                if (diff < 71) {
                    starOutline.setBounds(cornerX + space + size2 + size1, cornerY + space, cornerX + space + size2 + size1 + characterSize, cornerY + space + characterSize);
                    starOutline.draw(canvas);
                } else {
                    starHalf.setBounds(cornerX + space + size2 + size1, cornerY + space, cornerX + space + size2 + size1 + characterSize, cornerY + space + characterSize);
                    starHalf.draw(canvas);
                }

                starOutline.setBounds(cornerX + space + size2 + size2, cornerY + space, cornerX + space + size2 + size2 + characterSize, cornerY + space + characterSize);
                starOutline.draw(canvas);

            } else if (diff < 83) {

                star.setBounds(cornerX + space, cornerY + space, cornerX + space + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size1, cornerY + space, cornerX + space + size1 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size2, cornerY + space, cornerX + space + size2 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size2 + size1, cornerY + space, cornerX + space + size2 + size1 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);

                if (diff < 79) {
                    starOutline.setBounds(cornerX + space + size2 + size2, cornerY + space, cornerX + space + size2 + size2 + characterSize, cornerY + space + characterSize);
                    starOutline.draw(canvas);
                } else {
                    starHalf.setBounds(cornerX + space + size2 + size2, cornerY + space, cornerX + space + size2 + size2 + characterSize, cornerY + space + characterSize);
                    starHalf.draw(canvas);
                }

            } else {

                star.setBounds(cornerX + space, cornerY + space, cornerX + space + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size1, cornerY + space, cornerX + space + size1 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size2, cornerY + space, cornerX + space + size2 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size2 + size1, cornerY + space, cornerX + space + size2 + size1 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);
                star.setBounds(cornerX + space + size2 + size2, cornerY + space, cornerX + space + size2 + size2 + characterSize, cornerY + space + characterSize);
                star.draw(canvas);

            }

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = mwidth / 2;
            padding = mwidth/80;


            super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));

            // setPathDivide is given a position three fifths of the way across the card, and it is
            // updated on each measure so it follows the new width.
            setPathDivide(mwidth*3/5);

        }

    }

    /**
     * Fixed data for a cup. The req1/req2 nation, club and league values are ids compared directly
     * with PlayerEntity fields in setOpponentTeams, where 0 takes part in the comparison like any
     * other value.
     */
    static class CupObject {

        int id;
        String name;
        String image;
        String req1Text;
        int req1Nation;
        int req1Club;
        int req1League;
        String req1Card;
        int req1Number;
        String req2Text;
        int req2Nation;
        int req2Club;
        int req2League;
        String req2Card;
        int req2Number;
        String pack;
        int coins;
        int repeatableNum;
        Drawable drawable;
        PackStoreActivity.Pack packObject;

        int diff1;
        int diff2;
        int diff3;
        int diff4;
        /**
         * Derived from diff4 alone and read only by drawStars, so diff1..diff3 do not affect the
         * stars shown.
         */
        int difficulty;
        int round = 0;
        /**
         * Four opponents with eleven player ids each. The row index matches the index into
         * diff1..diff4.
         */
        int[][] opponentTeams = new int[4][11];
        Random rand = new Random();

        /**
         * Cups keyed by id, and each key equals the entry's id field. The entries are built when
         * the class is first used, so MyApplication's context and PackStoreActivity.Pack.packs
         * must be ready by then.
         */
        static HashMap<Integer, CupObject> cups = new HashMap<Integer, CupObject>() {{
            put(1, new CupObject(1, "TOTW CUP", "fut25_gold_if", "2 TOTW Players in your Starting 11", 0, 0, 0, "fut25 gold if", 2, null, 0, 0, 0, null, 0, "RARE PLAYERS PACK", 10000, 2, 74, 77, 79, 81));
            put(2, new CupObject(2, "ENGLAND CUP", "flag_14", "6 English Players in your Starting 11", 14, 0, 0, null, 6, null, 0, 0, 0, null, 0, "PREMIUM GOLD PACK", 5000, 0, 75, 76, 77, 80));
            put(3, new CupObject(3, "FRANCE CUP", "flag_18", "6 French Players in your Starting 11", 18, 0, 0, null, 6, "1 base Icon in your Starting 11", 0, 0, 0, "fut25 gold icon", 1, "JUMBO RARE PLAYERS PACK", 20000, 1, 79, 81, 82, 84));
        }};


        public CupObject(int id, String name, String image, String req1Text, int req1Nation, int req1Club, int req1League, String req1Card, int req1Number, String req2Text, int req2Nation, int req2Club, int req2League, String req2Card, int req2Number, String pack, int coins, int repeatableNum, int diff1, int diff2, int diff3, int diff4) {


            this.id = id;
            this.name = name;
            this.image = image;
            this.req1Text = req1Text;
            this.req1Nation = req1Nation;
            this.req1Club = req1Club;
            this.req1League = req1League;
            this.req1Card = req1Card;
            this.req1Number = req1Number;
            this.req2Text = req2Text;
            this.req2Nation = req2Nation;
            this.req2Club = req2Club;
            this.req2League = req2League;
            this.req2Card = req2Card;
            this.req2Number = req2Number;
            this.pack = pack;
            this.coins = coins;
            this.repeatableNum = repeatableNum;

            this.diff1 = diff1;
            this.diff2 = diff2;
            this.diff3 = diff3;
            this.diff4 = diff4;

            // The number must sit right after a prefix at the start of the string, because
            // substring cuts a fixed length: "badge_12" gives 12. Any other name is looked up as a
            // drawable resource in the app's package.
            if (image.contains("badge_")) {
                drawable = MyApplication.getBadgeImg(Integer.valueOf(image.substring(6)), null);
            } else if (image.contains("league_")) {
                drawable = MyApplication.getLeagueImg(Integer.valueOf(image.substring(7)), null);
            } else {
                Context c = MyApplication.getContext();
                drawable = ContextCompat.getDrawable(MyApplication.getContext(), c.getResources().getIdentifier(image, "drawable", c.getPackageName()));
            }

            // With a null pack, packObject stays null.
            if (pack != null) {
                packObject = PackStoreActivity.Pack.packs.get(pack);
            }

            // Squared and divided by 100 with integer truncation: diff4 81 gives 6561 / 100 = 65,
            // which drawStars shows as two stars. diff4 77 gives 59, a single half star.
            difficulty = (int)(Math.pow(diff4, 2)/100);

        }

        /**
         * Uses the same lookup as the constructor but returns a new drawable on each call,
         * separate from the drawable field.
         */
        public Drawable getDrawable() {
            if (image.contains("badge_")) {
                return MyApplication.getBadgeImg(Integer.valueOf(image.substring(6)), null);
            } else if (image.contains("league_")) {
                return MyApplication.getLeagueImg(Integer.valueOf(image.substring(7)), null);
            } else {
                Context c = MyApplication.getContext();
                return ContextCompat.getDrawable(MyApplication.getContext(), c.getResources().getIdentifier(image, "drawable", c.getPackageName()));
            }
        }

        /**
         * Fills opponentTeams with four squads, opponent i using diffs[i] - 3 and diffs[i] + 3 as
         * selection bounds. Each slot is tried in up to four passes that loosen the positions or
         * the match rule, and the result is saved with round 1.
         */
        public void setOpponentTeams(Context context) {

            TinyDB tinyDB = new TinyDB(context);

            // A non-zero round means squads already exist, so they are loaded instead of rebuilt.
            // Round 1 is stored once the generated squads have been saved.
            if (tinyDB.getCupRound(id) != 0) {
                opponentTeams = tinyDB.getCupSquads(id);
                return;
            }

            int[] diffs = {diff1,diff2,diff3,diff4};

            int[] leagueDraft = {13,16,19,53,31};

            int[] opponentsLeagues = {0,0,0,0};
            PlayerDatabase playerDatabase = MyApplication.get25PlayersDb();

            // Only cups with a req1Card value draw leagues. Each of the four opponents gets a
            // different league from the five, and the loop always ends because only four of the
            // five are needed. Without a req1Card every entry stays 0.
            if (req1Card != null) {

                opponentsLeagues = new int[4];
                for (int i=0;i<4;i++) {
                    int t= leagueDraft[rand.nextInt(5)];
                    while (ArrayUtils.contains(opponentsLeagues, t)) {
                        t = leagueDraft[rand.nextInt(5)];
                    }
                    opponentsLeagues[i] = t;
                }

            }

            // The first accepted player's league is recorded here, but only when the cup has a
            // club requirement. Pass three then also accepts that league.
            int squadLeague = 0;

            for (int i1 = 0; i1< 4; i1++) {
                List<PlayerEntity> squad = new ArrayList<>();

                for (int i2 = 0; i2 < 11; i2++) {
                    // Candidate positions for slot i2 in layout 22 are the chem2List entries plus
                    // the chem1List entry appended by add.
                    String[] positions = add(ListsAndArrays.chem2List[22][i2], ListsAndArrays.chem1List[22][i2]);
                    // For the TOTW cup's first opponent, diff1 74 gives bounds 71 and 77.
                    List<PlayerEntity> playerEntities = playerDatabase.playerDao().draftSelection(diffs[i1]-3, diffs[i1]+3, positions, false);
                    // Shuffling makes the first accepted player a random pick each time.
                    Collections.shuffle(playerEntities);

                    pEntity:
                    for (PlayerEntity playerEntity : playerEntities) {

                        // A player is accepted if it matches the opponent's drafted league or any
                        // req1 league, nation or club. For the England cup, nation 14 lets English
                        // players in.
                        if (opponentsLeagues[i1] == playerEntity.league || req1League == playerEntity.league || req1Nation == playerEntity.nation || req1Club == playerEntity.club) {
                            for (PlayerEntity e: squad) {
                                // A candidate that sameName matches against a player already in
                                // the squad is skipped, and the next candidate is tried.
                                if (playerEntity.sameName(e)) {
                                    continue pEntity;
                                }
                            }
                            if (req1Club != 0 && squadLeague == 0) {
                                squadLeague = playerEntity.league;
                            }
                            squad.add(playerEntity);
                            break;
                        }
                    }

                    // If nothing was added, a null is stored in its place so list index j still
                    // lines up with slot j for the later passes.
                    if (squad.size() == i2) {
                        squad.add(null);
                    }

                }

                // Second pass for empty slots, using the chem3List positions with the same match
                // rule.
                for (int j=0;j<11;j++) {

                    if (squad.get(j)==null) {
                        List<PlayerEntity> playerEntities = playerDatabase.playerDao().draftSelection(diffs[i1]-3, diffs[i1]+3, ListsAndArrays.chem3List[22][j], false);
                        Collections.shuffle(playerEntities);

                        pEntity:
                        for (PlayerEntity playerEntity : playerEntities) {

                            if (opponentsLeagues[i1] == playerEntity.league || req1League == playerEntity.league || req1Nation == playerEntity.nation || req1Club == playerEntity.club) {
                                for (PlayerEntity e: squad) {
                                    if (playerEntity.sameName(e)) {
                                        continue pEntity;
                                    }
                                }
                                if (req1Club != 0 && squadLeague == 0) {
                                    squadLeague = playerEntity.league;
                                }
                                squad.set(j, playerEntity);
                                break;
                            }
                        }

                    }

                }

                // Third pass over the original positions, now accepting only the drafted league or
                // squadLeague.
                for (int j=0;j<11;j++) {
                    if (squad.get(j)==null) {
                        String[] positions = add(ListsAndArrays.chem2List[22][j], ListsAndArrays.chem1List[22][j]);
                        List<PlayerEntity> playerEntities = playerDatabase.playerDao().draftSelection(diffs[i1]-3, diffs[i1]+3, positions, false);
                        Collections.shuffle(playerEntities);

                        pEntity:
                        for (PlayerEntity playerEntity : playerEntities) {

                            if (opponentsLeagues[i1] == playerEntity.league || playerEntity.league == squadLeague) {
                                for (PlayerEntity e: squad) {
                                    if (playerEntity.sameName(e)) {
                                        continue pEntity;
                                    }
                                }
                                squad.set(j, playerEntity);
                                break;
                            }
                        }
                    }

                }

                for (int j=0;j<11;j++) {

                    if (squad.get(j) == null) {
                        String[] positions = add(ListsAndArrays.chem2List[22][j], ListsAndArrays.chem1List[22][j]);
                        // The last pass ignores diff and takes any player rated 75..99, also
                        // accepting req1League and req1Nation.
                        List<PlayerEntity> playerEntities = playerDatabase.playerDao().draftSelection(75, 99, positions, false);
                        Collections.shuffle(playerEntities);

                        pEntity:
                        for (PlayerEntity playerEntity : playerEntities) {

                            if (opponentsLeagues[i1] == playerEntity.league || playerEntity.league == squadLeague || playerEntity.league == req1League || playerEntity.nation == req1Nation) {
                                for (PlayerEntity e: squad) {
                                    if (playerEntity.sameName(e)) {
                                        continue pEntity;
                                    }
                                }
                                squad.set(j, playerEntity);
                                break;
                            }
                        }
                    }

                }

                // Every slot must be filled by now, since a null left here would throw on reading
                // .id.
                int[] array = new int[11];
                for (int n=0;n<11;n++) {
                    array[n] = squad.get(n).id;
                }

                opponentTeams[i1] = array;

            }

            // Squads are saved before the round is set to 1. A later call sees the non-zero round
            // and loads these squads instead of drafting new ones.
            tinyDB.putCupSquads(id, opponentTeams);
            tinyDB.putCupRound(id, 1);

        }

        /**
         * Returns a new array one longer with pos appended at the end, and positions is not
         * modified.
         */
        public String[] add(String[] positions, String pos) {
            int l = positions.length;
            String[] newPositions = new String[l+1];
            System.arraycopy( positions, 0, newPositions, 0, positions.length );
            newPositions[l] = pos;
            return newPositions;
        }

    }

}
