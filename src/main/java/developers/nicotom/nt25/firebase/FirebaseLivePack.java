/*
 * Keeps one live pack's details in static fields. updateLivePack fills them from a Firestore
 * document, and LivePackView reads them while drawing. updateLivePack fetches the document, hands
 * it to buildFromOnlineData, then runs the caller's callback. buildFromOnlineData either copies
 * the document or, when a card type is unknown to the local player database, swaps in a fixed icon
 * pack. LivePackView is a button that draws the pack name, an optional expiry timer, a
 * remaining-packs bar and, when expanded, the description and two Open buttons priced in coins and
 * points. open() and close() animate its height between a quarter and a half of its width, and
 * onMeasure keeps the animated height while enabled is false.
 */
package developers.nicotom.nt25.firebase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.List;

// holds the data of the current live pack, loaded from firebase
public class FirebaseLivePack {

    /**
     * Static, so every view and caller sees the same single pack, and a new fetch overwrites it
     * for all of them.
     */
    public static int id;
    public static String name, description, image, special, cardType1, cardType2, cardType3;
    public static boolean live;
    public static Timestamp expiry;
    /**
     * howManyAvailable is the pack limit; LivePackView subtracts the opened count read for id to
     * get what remains, and treats 0 as an empty bar.
     */
    public static int numItems, numRareItems, pointCost, coinCost, howManyAvailable;


    /**
     * Sets every field directly, with no card-type check and no fallback; Special comes before
     * Image in the parameters, unlike the field declarations.
     */
    public static void setValues(int Id, String Name, String Description, String Special, String Image, int HowManyAvailable,
                                 int CoinCost, int PointCost, int NumItems, int NumRareItems, boolean Live, Timestamp Expiry,
                                 String CardType1, String CardType2, String CardType3) {

        id = Id;
        name = Name;
        description = Description;
        special = Special;
        image = Image;
        howManyAvailable = HowManyAvailable;
        coinCost = CoinCost;
        pointCost = PointCost;
        numItems = NumItems;
        numRareItems = NumRareItems;
        live = Live;
        expiry = Expiry;
        cardType1 = CardType1;
        cardType2 = CardType2;
        cardType3 = CardType3;
    }

    /**
     * On success, every field comes from the document. When a numeric or boolean field is missing,
     * the document is skipped and every field keeps its earlier value.
     */
    public static void buildFromOnlineData(DocumentSnapshot packData) {
        // A NullPointerException thrown after assignments began is swallowed; the fields set so
        // far keep their new values and the rest keep their earlier ones.
        try {
            // Checked up front because each of these is unboxed below; the string fields and
            // expiry may be null and are stored as they are.
            if (packData.getLong("id") == null || packData.getLong("howManyAvailable") == null
                    || packData.getLong("coinCost") == null || packData.getLong("pointCost") == null
                    || packData.getLong("numItems") == null || packData.getLong("numRareItems") == null
                    || packData.getBoolean("live") == null) {
                return;
            }
            id = packData.getLong("id").intValue();
            name = packData.getString("name");
            description = packData.getString("description");
            special = packData.getString("special");
            image = packData.getString("image");
            howManyAvailable = packData.getLong("howManyAvailable").intValue();
            coinCost = packData.getLong("coinCost").intValue();
            pointCost = packData.getLong("pointCost").intValue();
            numItems = packData.getLong("numItems").intValue();
            numRareItems = packData.getLong("numRareItems").intValue();
            live = packData.getBoolean("live");
            expiry = packData.getTimestamp("expiry");
            cardType1 = packData.getString("cardType1");
            cardType2 = packData.getString("cardType2");
            cardType3 = packData.getString("cardType3");

            // keep the online pack only if every card type is known locally, otherwise fall back to an icon pack
            List<String> cards = MyApplication.get25PlayersDb().playerDao().getAllCardTypes();
            // An empty card type counts as an unused slot and passes; for example the types
            // "gold", "" and "" pass when "gold" is among the local card types.
            if ("".equals(cardType1) || cards.contains(cardType1))
                if ("".equals(cardType2) || cards.contains(cardType2))
                    if ("".equals(cardType3) || cards.contains(cardType3)) {
                        return;
                    }

            // Reached when a card type is unknown. Offsetting the id by 1000 makes livePacksOpened
            // look up a different id than the online pack's. howManyAvailable, live and expiry are
            // not replaced, so they keep the document's values.
            id += 1000;
            name = "2x Base Icon Pack";
            description = "Contains 2 Guaranteed Base Icon Cards";
            special = "ICON";
            image = "live_pack";
            coinCost = 1400000;
            pointCost = 28000;
            numItems = 2;
            numRareItems = 2;
            cardType1 = "fut25 gold icon";
            cardType2 = null;
            cardType3 = null;

        } catch (NullPointerException e) {
        }
    }

    // fetches the live pack document from firestore, then runs the callback whether it succeeded or not
    public static void updateLivePack(Runnable function) {
        // Reads document pack1 of collection "live packs". The listener runs on the main thread by
        // default. A failed task or a missing document leaves every field as it was before the
        // callback runs.
        FirebaseFirestore.getInstance().collection("live packs").document("pack1").get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        DocumentSnapshot doc = task.getResult();
                        if (doc.exists()) {
                            buildFromOnlineData(doc);
                        }
                    }
                    if (function != null) {
                        function.run();
                    }
                });
    }


    /**
     * Height is mwidth / 4 collapsed and mwidth / 2 expanded; enabled is false while open() or
     * close() animates, which tells onMeasure to keep the animated mheight.
     */
    public static class LivePackView extends NicotomButton {

        Drawable upArrow, downArrow, packImg, coinImage, pointImage;
        public boolean open = false;
        TinyDB tinyDB;
        /**
         * These mirror the two Open button rectangles drawn in onDraw and are recomputed on every
         * measure, so a change to one layout needs the same change in the other.
         */
        public RectF coinRect = new RectF(), pointRect = new RectF();
        /**
         * coinDown and pointDown only switch a button's fill to blue0 in onDraw; enabled also
         * picks the pack image size in the expanded layout.
         */
        public boolean coinDown = false, pointDown = false, enabled = true;
        /**
         * When non-null, the name moves up and a yellow "Expires in: " line is drawn under it.
         */
        public String time;
        /**
         * Refreshed at the start of each onDraw; it drives the bar, the count text and the dimming
         * of both buttons.
         */
        int opened;

        public LivePackView(Context context) {
            super(context);
            init();
        }
        public LivePackView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        /** Called from both constructors, so the images exist before the first onDraw. */
        void init() {
            // The picture is chosen by the static image name at construction, so a later fetch
            // that changes image leaves an existing view on its old picture, while name and counts
            // do update.
            packImg = ContextCompat.getDrawable(mcontext,
                    getResources().getIdentifier(image, "drawable", mcontext.getPackageName()));
            downArrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_down);
            upArrow = ContextCompat.getDrawable(mcontext, R.drawable.arrow_up);
            coinImage = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            pointImage = ContextCompat.getDrawable(mcontext, R.drawable.points_small);
            tinyDB = new TinyDB(mcontext);

        }

        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            opened = tinyDB.livePacksOpened(id);

            //draw black background
            paint.setColor(black);
            // Alpha is set after setColor because setColor replaces the alpha with the color's
            // own.
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext,
                    R.drawable.white_grid), 50);
            drawDivide(canvas, black);

            //draw outline
            paint.setStyle(Paint.Style.STROKE);
            // The outline turns blue1 while the button is pressed.
            paint.setColor(down ? blue1 : gray0);
            paint.setStrokeWidth(2 * dp);
            canvas.drawRoundRect(0, 0, mwidth, mheight, 5 * dp, 5 * dp, paint);
            paint.setStrokeWidth(dp);
            canvas.drawPath(pathDivide, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(font25_bold);


            if (time == null) {
                paint.setTextSize(28 * mwidth / 500);
                paint.setColor(white);
                canvas.drawText(name, 2 * mwidth / 50, 50 * mwidth / 500, paint);
            } else {
                // draw pack name
                paint.setTextSize(28 * mwidth / 500);
                paint.setColor(white);
                canvas.drawText(name, 2 * mwidth / 50, 32 * mwidth / 500, paint);

                // draw expiry date if timer exists
                paint.setColor(yellow);
                paint.setTextSize(22 * mwidth / 500);
                canvas.drawText("Expires in: " + time, 2 * mwidth / 50,
                        60 * mwidth / 500, paint);
            }


            // draw the bar of remaining packs
            int left = 20 * mwidth / 500;
            int right = 250 * mwidth / 500;
            int top = 75 * mwidth / 500;
            int bottom = 100 * mwidth / 500;
            int midY = top + (bottom - top) / 2;
            // angle is the remaining share in percent, not degrees: 10 available with 3 opened
            // gives (10 - 3) * 100 / 10 = 70. The zero check avoids dividing by zero.
            int angle = howManyAvailable == 0 ? 0 : (howManyAvailable - opened) * 100 / howManyAvailable;
            int widthSep = (right - left);
            int widthSepHalf = widthSep / 2;
            int radius = (bottom - top) / 2;
            int radius2 = radius * 2;
            int curveWidth = radius2;
            // midSep is the straight stretch between the two end caps; at mwidth 500 the bar runs
            // from 20 to 250 and radius is 12 (25 / 2), so midSep is 230 - 24 = 206.
            int midSep = (widthSep - curveWidth);

            // Gray track: two end circles joined by a rectangle form a pill shape behind the blue
            // fill.
            paint.setColor(gray0);
            canvas.drawCircle(left + radius, midY,
                    radius, paint);
            canvas.drawRect(left + radius, midY - radius, right - radius, midY + radius, paint);
            canvas.drawCircle(right - radius, midY,
                    radius, paint);

            RectF ovalLeft = new RectF(left, top, left + curveWidth, top + curveWidth);
            RectF ovalRight = new RectF(right - curveWidth, top, right, top + curveWidth);
            paint.setColor(blue5);
            // Below 6, only the left cap fills, as a segment centred on 180 degrees whose sweep is
            // sin(angle / 5) * 180; with FILL and useCenter false the arc fills up to its chord.
            // At angle 5 the sweep is sin(1) * 180, about 151 degrees, and at 0 nothing is drawn.
            if (angle < 6) {
                float progressAngle = (float) Math.sin(angle / 5.0) * 90f;
                canvas.drawArc(ovalLeft, 180 - progressAngle,
                        (float) Math.sin(angle / 5.0) * 180f,
                        false, paint);
            }
            // From 6 to 94 the left half-circle is full and the rectangle grows across midSep in
            // proportion to angle - 5; at 70 with midSep 206 it reaches 206 * 65 / 90 = 148 pixels
            // past the cap.
            if (angle > 5 && angle < 95) {
                canvas.drawArc(ovalLeft, 90, 180,
                        false, paint);
                canvas.drawRect(left + radius, top, left + radius + midSep * (angle - 5) / 90,
                        top + 2 * radius, paint);
            }
            // From 95 to 100 the whole straight part is full and the right cap fills from its left
            // side; angle is rebased to 0..5, so at 100 the arc starts near 14 degrees and sweeps
            // about 331.
            if (angle > 94) {
                canvas.drawArc(ovalLeft, 90, 180,
                        false, paint);
                canvas.drawRect(left + radius, top, right - radius, top + 2 * radius, paint);
                angle -= 95;
                float progressAngle = (float) Math.sin(angle / 5.0) * 90f;
                canvas.drawArc(ovalRight, 90 - progressAngle,
                        180 + (float) Math.sin(angle / 5.0) * 180f,
                        false, paint);
            }
            paint.setColor(white);
            paint.setTextSize((bottom - top) * 2 / 3);

            // Adding a third of the text size to midY lowers the baseline so the digits sit
            // roughly centred in the bar.
            canvas.drawText(howManyAvailable - opened + "/" + howManyAvailable + "  Remaining", 4 * mwidth / 50, midY + paint.getTextSize() / 3f, paint);

            if (open) {
                // MULTIPLY tints the white arrow to blue0 while pressed; the filter is cleared
                // right after drawing so it does not stay on the drawable between frames.
                upArrow.setColorFilter(new PorterDuffColorFilter(
                        down ? blue0 : white, PorterDuff.Mode.MULTIPLY));
                upArrow.setBounds(45 * mwidth / 50, 10 * mwidth / 500,
                        48 * mwidth / 50, 35 * mwidth / 500);
                upArrow.draw(canvas);
                upArrow.clearColorFilter();

                paint.setColor(white);
                paint.setTextSize(21 * mwidth / 500);
                paint.setTypeface(font25_medium);
                // ListsAndArrays.split breaks the description into lines fitting 32 * mwidth / 50
                // pixels; line i is placed at 230 / 500 of the height plus i + 1 text heights.
                String[] desc = ListsAndArrays.split(description, paint, 32 * mwidth / 50);
                for (int i = 0; i < desc.length; i++) {
                    canvas.drawText(desc[i], 2 * mwidth / 50, 230 * mheight / 500 + (i + 1) * paint.getTextSize(), paint);
                }

                // Both buttons span centerY ± mheight / 10, with centerY 85% of the way down; the
                // price is right-aligned to 22 / 50 of the width, and the coin icon, 3 * mwidth /
                // 50 square, ends one fiftieth of the width left of the text.
                int coinSize = 3 * mwidth / 50;
                int centerY = 85 * mheight / 100;
                String coinString = ListsAndArrays.coinString(coinCost);
                String pointString = ListsAndArrays.coinString(pointCost);
                paint.setColor(coinDown ? blue0 : gray1);
                canvas.drawRoundRect(2 * mwidth / 50, centerY - mheight / 10, 24 * mwidth / 50,
                        centerY + mheight / 10, 5 * dp, 5 * dp, paint);
                paint.setColor(white);
                canvas.drawText(coinString, 22 * mwidth / 50 - paint.measureText(coinString),
                        centerY + paint.getTextSize() / 3f, paint);
                canvas.drawText("Open", 4 * mwidth / 50,
                        centerY + paint.getTextSize() / 3f, paint);
                coinImage.setBounds((int) (21 * mwidth / 50 - paint.measureText(coinString) - coinSize), centerY - coinSize / 2,
                        (int) (21 * mwidth / 50 - paint.measureText(coinString)), centerY + coinSize / 2);
                coinImage.draw(canvas);
                // When no packs remain, a translucent black layer dims the button; its rectangle
                // must match the one drawn above.
                if (opened >= howManyAvailable) {
                    paint.setColor(black);
                    paint.setAlpha(80);
                    canvas.drawRoundRect(2 * mwidth / 50, centerY - mheight / 10, 24 * mwidth / 50,
                            centerY + mheight / 10, 5 * dp, 5 * dp, paint);
                }

                // Same layout as the coin button, shifted 24 / 50 of the width to the right.
                paint.setColor(pointDown ? blue0 : gray1);
                canvas.drawRoundRect(26 * mwidth / 50, centerY - mheight / 10, 48 * mwidth / 50,
                        centerY + mheight / 10, 5 * dp, 5 * dp, paint);
                paint.setColor(white);
                canvas.drawText(pointString, 46 * mwidth / 50 - paint.measureText(pointString),
                        centerY + paint.getTextSize() / 3f, paint);
                canvas.drawText("Open", 28 * mwidth / 50,
                        centerY + paint.getTextSize() / 3f, paint);
                pointImage.setBounds((int) (45 * mwidth / 50 - paint.measureText(pointString) - coinSize), centerY - coinSize / 2,
                        (int) (45 * mwidth / 50 - paint.measureText(pointString)), centerY + coinSize / 2);
                pointImage.draw(canvas);
                if (opened >= howManyAvailable) {
                    paint.setColor(black);
                    paint.setAlpha(80);
                    canvas.drawRoundRect(26 * mwidth / 50, centerY - mheight / 10, 48 * mwidth / 50,
                            centerY + mheight / 10, 5 * dp, 5 * dp, paint);
                }

                // With enabled, the pack image grows to 3 * mwidth / 17 and moves lower; otherwise
                // it keeps the collapsed size and place.
                if (enabled) {
                    int optionImageSize = 3 * mwidth / 17;
                    // The vertical half-size is intrinsicHeight * size / (intrinsicWidth * 2),
                    // which keeps the drawable's aspect ratio: at mwidth 500 the size is 88, and a
                    // 100 by 150 image gets a half-height of 150 * 88 / 200 = 66 around y = 78.
                    packImg.setBounds(38 * mwidth / 50 - optionImageSize / 2, 125 * mwidth / 800 -
                                            packImg.getIntrinsicHeight() * optionImageSize / (packImg.getIntrinsicWidth() * 2),
                            38 * mwidth / 50 + optionImageSize / 2, 125 * mwidth / 800 +
                                    packImg.getIntrinsicHeight() * optionImageSize / (packImg.getIntrinsicWidth() * 2));
                    packImg.draw(canvas);
                } else {
                    int optionImageSize = 2 * mwidth / 17;
                    packImg.setBounds(4 * mwidth / 5 - optionImageSize / 2, 95 * mwidth / 800 -
                                            packImg.getIntrinsicHeight() * optionImageSize / (packImg.getIntrinsicWidth() * 2),
                            4 * mwidth / 5 + optionImageSize / 2, 95 * mwidth / 800 +
                                    packImg.getIntrinsicHeight() * optionImageSize / (packImg.getIntrinsicWidth() * 2));
                    packImg.draw(canvas);
                }
            } else {
                // draw pack img
                int optionImageSize = 2 * mwidth / 17;
                packImg.setBounds(4 * mwidth / 5 - optionImageSize / 2, 95 * mwidth / 800 -
                                        packImg.getIntrinsicHeight() * optionImageSize / (packImg.getIntrinsicWidth() * 2),
                        4 * mwidth / 5 + optionImageSize / 2, 95 * mwidth / 800 +
                                packImg.getIntrinsicHeight() * optionImageSize / (packImg.getIntrinsicWidth() * 2));
                packImg.draw(canvas);

                downArrow.setColorFilter(new PorterDuffColorFilter(
                        down ? blue0 : white, PorterDuff.Mode.MULTIPLY));
                downArrow.setBounds(45 * mwidth / 50, 10 * mwidth / 500,
                        48 * mwidth / 50, 35 * mwidth / 500);
                downArrow.draw(canvas);
                downArrow.clearColorFilter();
            }

            // Kept last so all drawing above finishes before the canvas state is restored, pairing
            // with clipOutline at the top.
            canvas.restore();
        }

        /**
         * Grows mheight from mwidth / 4 to mwidth / 2 over 100 ms. open stays false until the end,
         * so the collapsed contents are drawn while the view grows. At mwidth 400, a value of 50
         * gives 100 + 50 = 150.
         */
        public void open() {
            enabled = false;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(100);

            valueAnimator.addUpdateListener(valueAnimator1 -> {
                int value = (int) valueAnimator1.getAnimatedValue();
                // requestLayout is needed on every frame because the new height only reaches the
                // view through onMeasure.
                mheight = (mwidth / 4 + value * mwidth / 400);
                requestLayout();
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    open = true;
                    enabled = true;
                    requestLayout();
                }
            });

            valueAnimator.setDuration(100);
            valueAnimator.start();
        }
        /**
         * Clears open at the start, unlike open(), so the shrinking view already draws its
         * collapsed contents while mheight goes from mwidth / 2 down to mwidth / 4.
         */
        public void close() {
            enabled = false;
            open = false;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(100);

            valueAnimator.addUpdateListener(valueAnimator1 -> {
                int value = (int) valueAnimator1.getAnimatedValue();
                mheight = (mwidth / 2 - value * mwidth / 400);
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
            mwidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // mheight is reset from open only while enabled; during an animation enabled is false,
            // so the value set by the update listener is kept.
            if (enabled)
                mheight = open ? mwidth / 2 : mwidth / 4;

            pathOutline.reset();
            pathOutline.addRoundRect(0, 0, mwidth, mheight,
                    5 * dp, 5 * dp, Path.Direction.CW);
            pathOutline.close();
            // The divide sits at three fifths of the width, left of the pack image, which is
            // centred at four fifths or at 38 / 50 of the width.
            setPathDivide(3 * mwidth / 5);

            int centerY = 85 * mheight / 100;
            coinRect.set(2 * mwidth / 50, centerY - mheight / 10, 24 * mwidth / 50,
                    centerY + mheight / 10);
            pointRect.set(26 * mwidth / 50, centerY - mheight / 10, 48 * mwidth / 50,
                    centerY + mheight / 10);

            setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(mwidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mheight, View.MeasureSpec.EXACTLY));

        }
    }
}
