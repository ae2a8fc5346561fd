/*
 * Sells in-app products through the Play Billing library: a shared static BillingClient loads
 * product details for a fixed list of ids, and IAPView buttons each show one product and start its
 * purchase flow when tapped. The first IAPView created calls init, which connects, queries the
 * details asynchronously and then refreshes every registered view. Finished purchases reach
 * purchasesUpdatedListener and are consumed. Only after a successful consume are points credited
 * and false stored under "ads" in TinyDB. skuDetails, views and tinyDB are static state shared by
 * all of these paths.
 */
package developers.nicotom.nt25;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;
import java.util.List;

public class IAPHelper {

    /**
     * Ids sent in the details query; a view can only find its product if its id is in this list.
     */
    static List<String> skuList = new ArrayList<>();
    /**
     * Null until the first details query answers; setSkuDetails searches it.
     */
    static List<SkuDetails> skuDetails;

    /**
     * Every IAPView constructed, so details that arrive later can be pushed to each of them.
     */
    static ArrayList<IAPView> views = new ArrayList<>();

    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Created in init; handlePurchase writes through it, so init must have run before any purchase
     * completes.
     */
    static TinyDB tinyDB;

    /**
     * Ensures that only the first IAPView starts the connection and the query.
     */
    static boolean initiliazed = false;

    public static final String _10000_nt = "10000_nt";
    public static final String _40000_nt_adfree = "40000_nt_adfree";
    public static final String _40000_nt = "40000_nt";
    public static final String _300000_nt = "300000_nt_points";
    public static final String _300000_nt_adfree = "300000_nt_adfree";
    public static final String _300000_nt_new = "300000_nt";
    public static final String _600000_nt = "600000_nt";
    public static final String _1000_nt = "1000_nt";
    public static final String _5000_nt_adfree = "5000_nt_adfree";
    public static final String _6500_nt = "6500_nt";
    public static final String _25000_nt = "25000_nt";
    public static final String deluxe = "deluxe";
    public static final String adfree = "ad_free";

    static void init(Context mcontext)
    {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mcontext);

        // Cleared first because init runs again after a cancelled purchase, and without this the
        // list would repeat ids.
        skuList.clear();
        skuList.add(_1000_nt);

        skuList.add(_300000_nt_adfree);

        skuList.add(_300000_nt_new);

        skuList.add(_40000_nt);
        skuList.add(_10000_nt);
        skuList.add(_40000_nt_adfree);

        skuList.add(_5000_nt_adfree);

        skuList.add(_600000_nt);

        skuList.add(_6500_nt);
        skuList.add(_25000_nt);
        skuList.add(deluxe);
        skuList.add(_300000_nt);

        skuList.add(adfree);

        tinyDB = new TinyDB(mcontext);

        // The details query starts only once setup reports OK; a disconnect is ignored here, and
        // the only reconnect in this class is the init call after a cancelled purchase.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // The BillingClient is ready. You can query purchases here.

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    // On each answer the list is stored and every registered view re-resolves its
                    // product against it and redraws.
                    billingClient.querySkuDetailsAsync(params.build(),
                            (billingResult1, skuDetailsList) -> {
                                // Process the result.
                                skuDetails = skuDetailsList;

                                for (IAPView view : views)
                                    view.setSkuDetails();
                            }
                    );
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Receives the outcome of each billing flow: an OK result hands each purchase to
     * handlePurchase, a user cancel reruns init (clear, rebuild the id list, reconnect), and any
     * other code is dropped.
     */
    private static final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            init(MyApplication.getContext());
        }
    };

    /**
     * Must stay below purchasesUpdatedListener: static fields initialise in textual order, so
     * placing this first would pass a null listener to setListener. enablePendingPurchases lets
     * pending purchases through, and handlePurchase then skips them.
     */
    private static final BillingClient billingClient = BillingClient.newBuilder(MyApplication.getContext())
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build();

    /**
     * Only PURCHASED purchases are acted on; pending ones wait for a later update. Rewards are
     * granted inside the consume callback, so nothing is credited unless the consume returns OK.
     */
    static void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
        // Handle the success of the consume operation.
        if (purchase.getSkus().contains(_40000_nt)) {
            tinyDB.addPoints(40000);

            Toast.makeText(MyApplication.getContext(), "40,000 NT Points Purchased!", Toast.LENGTH_LONG).show();
        }
        if (purchase.getSkus().contains(_10000_nt)) {
            tinyDB.addPoints(10000);

            Toast.makeText(MyApplication.getContext(), "10,000 NT Points Purchased!", Toast.LENGTH_LONG).show();
        }
        if (purchase.getSkus().contains(IAPHelper._600000_nt)) {
            tinyDB.addPoints(600000);

            Toast.makeText(MyApplication.getContext(), "600,000 NT Points Purchased!", Toast.LENGTH_LONG).show();
        }

        if (purchase.getSkus().contains(_300000_nt)) {
            tinyDB.addPoints(300000);
            // Every product that includes ad removal records it by storing false under the "ads"
            // key.
            tinyDB.putBoolean("ads", false);

            Toast.makeText(MyApplication.getContext(), "300,000 NT Points + Ad Free Purchased!", Toast.LENGTH_LONG).show();
        }
        if (purchase.getSkus().contains(IAPHelper._300000_nt_adfree)) {
            tinyDB.addPoints(300000);
            tinyDB.putBoolean("ads", false);

            Toast.makeText(MyApplication.getContext(), "300,000 NT Points + Ad Free Purchased!", Toast.LENGTH_LONG).show();
        }
        if (purchase.getSkus().contains(_300000_nt_new)) {
            tinyDB.addPoints(300000);

            Toast.makeText(MyApplication.getContext(), "300,000 NT Points Purchased!", Toast.LENGTH_LONG).show();
        }

        else if (purchase.getSkus().contains(_1000_nt)) {
            tinyDB.addPoints(1000);

            Toast.makeText(MyApplication.getContext(), "1,000 NT Points Purchased!", Toast.LENGTH_LONG).show();
        }
        else if (purchase.getSkus().contains(_6500_nt)) {
            tinyDB.addPoints(6500);

            Toast.makeText(MyApplication.getContext(), "6,500 NT Points Purchased!", Toast.LENGTH_LONG).show();
        }
        else if (purchase.getSkus().contains(_25000_nt)) {
            tinyDB.addPoints(25000);

            Toast.makeText(MyApplication.getContext(), "25,000 NT Points Purchased!", Toast.LENGTH_LONG).show();
        }
        else if (purchase.getSkus().contains(deluxe)) {
            tinyDB.addPoints(40000);
            tinyDB.putBoolean("ads", false);

            Toast.makeText(MyApplication.getContext(), "40,000 NT Points + Ad Free Purchased!", Toast.LENGTH_LONG).show();
        }
        else if (purchase.getSkus().contains(IAPHelper._40000_nt_adfree)) {
            tinyDB.addPoints(40000);
            tinyDB.putBoolean("ads", false);

            Toast.makeText(MyApplication.getContext(), "40,000 NT Points + Ad Free Purchased!", Toast.LENGTH_LONG).show();
        }
        else if (purchase.getSkus().contains(IAPHelper._5000_nt_adfree)) {
            tinyDB.addPoints(5000);
            tinyDB.putBoolean("ads", false);

            Toast.makeText(MyApplication.getContext(), "5,000 NT Points + Ad Free Purchased!", Toast.LENGTH_LONG).show();
        }
        else if (purchase.getSkus().contains(adfree)) {
            tinyDB.putBoolean("ads", false);

            Toast.makeText(MyApplication.getContext(), "Ad Free Purchased!", Toast.LENGTH_LONG).show();
        }
        }
        };

        // Consuming clears ownership, so the same product can be bought again.
        billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Button for one product: it takes its id from setSkuString, matches the loaded details,
     * derives the points and the ad-free flag from the id, and on tap launches the billing flow
     * with the activity field, which callers must set.
     */
    public static class IAPView extends NicotomButton {
        boolean adFree;
        int ntPoints;
        SkuDetails sku;
        Drawable pointImage1;
        Drawable pointImage2;
        Drawable noAdsImage;

        public boolean sale;
        public Activity activity;

        String skuString;

        public IAPView(Context context) {
            super(context);

            initiliaze(context);
        }
        public IAPView(Context context, AttributeSet attrs) {
            super(context, attrs);

            initiliaze(context);
        }

        void initiliaze(Context context)
        {
            // Later views skip init and only register, then wait for the shared details.
            if (!initiliazed) {
                initiliazed = true;

                init(context);
            }

            // Registration happens even before any details exist, so the init callback can still
            // reach this view.
            views.add(this);

            pointImage1 = ContextCompat.getDrawable(mcontext, R.drawable.points_small);
            pointImage2 = ContextCompat.getDrawable(mcontext, R.drawable.points_big);
            noAdsImage = ContextCompat.getDrawable(mcontext, R.drawable.noads_img);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                down = true;
                invalidate();

                return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release buys only if the press began on this view; down is cleared on cancel,
                // so a cancelled gesture launches nothing.
                if (down) {
                    down = false;

                    // Nothing launches while the details are missing; the result of a launched
                    // flow comes back through purchasesUpdatedListener, not through the returned
                    // code.
                    if (sku != null) {
                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(sku)
                                .build();
                        billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
                    }

                    invalidate();
                }

                return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                down = false;
                invalidate();

                return true;
            }

            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0,0, mwidth, mheight,paint);

            Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.white_grid);
            drawBackgroundImage(canvas, drawable, 50);
            drawDivide(canvas, black);

            drawBorder(canvas);

            paint.setTypeface(font25_medium);
            paint.setTextSize(mwidth/8);
            paint.setColor(white);

            // Until setSkuDetails finds a match, only the backdrop and a loading label are drawn.
            if (sku == null)
            {
                paint.setShadowLayer(mwidth/100,0,0,paint.getColor());
                canvas.drawText("LOADING...", mwidth / 2 - paint.measureText("LOADING...")/2, mheight/3, paint);
                paint.clearShadowLayer();

                return;
            }
            String skuDetailsString = sku.getPrice();

            // Three layouts chosen by the product's content: points plus ad-free stacks a points
            // icon, the amount, a no-ads icon and the price; points only shows a larger icon;
            // ad-free only shows the no-ads icon. With neither, no icon or price is drawn.
            if (adFree && ntPoints > 0)
            {
                // Amounts below 10,000 use the small points icon, larger amounts the big one.
                if (ntPoints < 10000) {
                    // With mheight 200 the icon is a 60-pixel square centred 40 down, the amount's
                    // baseline is at 40 + 30 + 20 = 90, the no-ads icon spans 100 to 150 and the
                    // price baseline is at 180.
                    pointImage1.setBounds(mwidth / 2 - mheight * 3 / 20, mheight * 4 / 20 - mheight * 3 / 20, mwidth / 2 + mheight * 3 / 20, mheight * 4 / 20 + mheight * 3 / 20);
                    pointImage1.draw(canvas);
                }
                else {
                    pointImage2.setBounds(mwidth / 2 - mheight * 3 / 20, mheight * 4 / 20 - mheight * 3 / 20, mwidth / 2 + mheight * 3 / 20, mheight * 4 / 20 + mheight * 3 / 20);
                    pointImage2.draw(canvas);
                }

                paint.setColor(IAPHelper.IAPView.this.white);
                paint.setShadowLayer(mwidth / 100,0,0,paint.getColor());

                paint.setTextSize(mheight*2/20);
                String coinString = ListsAndArrays.coinString(ntPoints);
                canvas.drawText(coinString, mwidth / 2 - paint.measureText(coinString) / 2,mheight * 4/20 + mheight*3/20+paint.getTextSize(), paint);

                noAdsImage.setBounds(mwidth/2 - mheight*5/40, mheight*25/40 - mheight*5/40, mwidth/2 + mheight*5/40,mheight*25/40 + mheight*5/40);
                noAdsImage.draw(canvas);

                paint.setColor(yellow);
                paint.setTextSize(mheight/9);
                paint.setShadowLayer(mwidth/100,0,0,paint.getColor());
                canvas.drawText(skuDetailsString,mwidth / 2 - paint.measureText(skuDetailsString)/2,  mheight*9/10, paint);
                paint.clearShadowLayer();
            }
            else if (!adFree && ntPoints > 0)
            {
                if (ntPoints < 10000) {
                    pointImage1.setBounds(mwidth / 2 - mwidth / 5, mheight / 3 - mwidth / 5, mwidth / 2 + mwidth / 5, mheight / 3 + mwidth / 5);
                    pointImage1.draw(canvas);
                }
                else {
                    pointImage2.setBounds(mwidth / 2 - mwidth / 5, mheight / 3 - mwidth / 5, mwidth / 2 + mwidth / 5, mheight / 3 + mwidth / 5);
                    pointImage2.draw(canvas);
                }

                paint.setColor(IAPHelper.IAPView.this.white);
                paint.setShadowLayer(mwidth / 100,0,0,paint.getColor());

                paint.setTextSize(mheight/8);
                String coinString = ListsAndArrays.coinString(ntPoints);
                canvas.drawText(coinString, mwidth / 2 - paint.measureText(coinString) / 2, mheight/3 + mwidth / 5 + paint.getTextSize(), paint);

                paint.setColor(yellow);
                paint.setTextSize(mheight/9);
                paint.setShadowLayer(mwidth/100,0,0,paint.getColor());
                canvas.drawText(skuDetailsString,mwidth / 2 - paint.measureText(skuDetailsString)/2,  mheight*9/10, paint);
                paint.clearShadowLayer();
            }
            else if (adFree && ntPoints == 0)
            {
                noAdsImage.setBounds(mwidth/2 - mwidth/5, mheight/3 - mwidth/5, mwidth/2 + mwidth/5,mheight/3 + mwidth/5);
                noAdsImage.draw(canvas);

                paint.setColor(yellow);
                paint.setTextSize(mheight/9);
                paint.setShadowLayer(mwidth/100,0,0,paint.getColor());
                canvas.drawText(skuDetailsString,mwidth / 2 - paint.measureText(skuDetailsString)/2,  mheight*9/10, paint);
                paint.clearShadowLayer();
            }

            // The banner fills the path built in onMeasure; the canvas is saved before rotating so
            // the 45-degree turn applies only to the word Sale.
            if (sale)
            {
                paint.setColor(purple_23);

                canvas.drawPath(path, paint);

                canvas.save();

                paint.setTextSize(mwidth * 10/60);
                canvas.rotate(45, mwidth * 46/60, mwidth * 14/60);
                paint.setColor(white);
                canvas.drawText("Sale",mwidth * 46/60 - paint.measureText("Sale")/2,mwidth * 13/60,paint);

                canvas.restore();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int offset = mwidth*12/60;

            // Rebuilt on each measure because the banner scales with mwidth. With mwidth 600 the
            // corners are (320,0), (440,0), (600,160) and (600,280), a diagonal strip across the
            // top-right corner, and the Sale text is turned about (460,140) to lie along it.
            path.reset();

            path.moveTo(mwidth * 32/60, 0);
            path.lineTo(mwidth * 32/60 + offset,0);
            path.lineTo(mwidth, mwidth * 28/60 - offset);
            path.lineTo(mwidth, mwidth * 28/60);

            path.close();

            setPathDivide(mwidth * 3 / 5);
        }

        /**
         * Works before or after the details load: if none are loaded yet, sku stays null and the
         * init callback resolves it later through the views list.
         */
        public void setSkuString(String skuString) {
            this.skuString = skuString;
            setSkuDetails();
        }

        public void setSkuDetails(){
            // Cleared first, so a view whose id is not in the loaded list falls back to the
            // loading state instead of keeping an old product.
            sku = null;

            if (skuString != null && skuDetails != null) {
                for (SkuDetails details : skuDetails) {
                    if (details.getSku().equals(skuString)) {
                        sku = details;

                        if (sku.getSku().equals(IAPHelper.adfree)) {
                            ntPoints = 0;
                            adFree = true;
                        } else {
                            // sku ids look like "<points>_nt" or "<points>_nt_<extra>"; a third part means ad free
                            String[] split = sku.getSku().split("_");
                            // For "40000_nt_adfree" the split gives 40000, nt and adfree, so 40000
                            // points with adFree true; "1000_nt" gives two parts, so 1000 points
                            // and adFree false.
                            ntPoints = Integer.valueOf(split[0]);
                            adFree = split.length > 2;
                        }

                        break;
                    }
                }
            }


            invalidate();
        }
    }
}
