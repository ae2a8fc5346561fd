/*
 * Asks the user for consent once, stores the answer under "consent" in TinyDB and then opens the
 * home menu. The Yes button is a ConsentButton whose down flag the touch listener toggles, so it
 * repaints in pressed colours. Releasing it stores true, and a click on the "no" text stores
 * false. Both paths start HomeMenuActivity, finish this activity and log an analytics event.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.BasicView;

public class ConsentActivity extends NTActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    ConsentButton yes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        TinyDB tinyDB = new TinyDB(getApplicationContext());



        TextView text1 = findViewById(R.id.text1);
        TextView text2 = findViewById(R.id.text2);
        text2.setTypeface(font25_medium);

        text1.setTypeface(font25_medium);

        yes = findViewById(R.id.lambos);


        TextView no = findViewById(R.id.no_consent);

        no.setTypeface(font25_medium);

        // Returning true on ACTION_DOWN keeps the later events of the gesture coming to this
        // listener. Because every event is consumed, the view's own touch handling never runs.
        yes.setOnTouchListener((view, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((ConsentButton) yes).down = true;
                yes.invalidate();
                return true;
            }


            // A cancelled gesture only clears the pressed look and saves nothing.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                ((ConsentButton) yes).down = false;
                yes.invalidate();
                return true;
            }

            // Consent is stored wherever the finger lifts, since no bounds check is made.
            if (event.getAction() == MotionEvent.ACTION_UP) {
               ((ConsentButton)yes).down = false;
               yes.invalidate();

                tinyDB.putBoolean("consent", true);
                Intent mainmenu = new Intent(ConsentActivity.this, HomeMenuActivity.class);
                startActivity(mainmenu);
                finish();

                Bundle bundle = new Bundle();
                bundle.putBoolean("appodealConsent", true);
                mFirebaseAnalytics.logEvent("appodealConsent", bundle);


            }

            return true;
        });

        no.setOnClickListener(view -> {

            tinyDB.putBoolean("consent", false);
            Intent mainmenu = new Intent(ConsentActivity.this, HomeMenuActivity.class);
            startActivity(mainmenu);
            finish();

            Bundle bundle = new Bundle();
            bundle.putBoolean("appodealNoConsent", false);
            mFirebaseAnalytics.logEvent("appodealNoConsent", bundle);

        });

    }


    /**
     * Draws a rounded rectangle inset by dp on every side, with corner radius dp*5. It is blue0
     * with white text while down and white with black text otherwise. The text size is 2/7 of the
     * height, and the baseline sits a third of the text size below the middle, which roughly
     * centres the label vertically.
     */
    public static class ConsentButton extends BasicView {

        public ConsentButton(Context context) {
            super(context);
        }


        public ConsentButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }


        @Override
        protected void onDraw(Canvas c) {
            paint.setColor(down ? blue0 : white);
            c.drawRoundRect(dp, dp, mwidth - dp, mheight - dp, dp*5, dp*5, paint);


            paint.setTextSize(mheight*2/7);
            paint.setColor(down ? white : black);
            paint.setTypeface(font25_medium);
            c.drawText("Yes", mwidth / 2 - paint.measureText("Yes") / 2, mheight / 2 + paint.getTextSize()/3, paint);
        }
    }


}
