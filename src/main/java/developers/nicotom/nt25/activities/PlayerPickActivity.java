/*
 * Shows the three or five players from an opened pack, lets the user pick one, and sends the
 * chosen id to PackContentsActivity. onCreate loads each id from the player database, gives it to
 * a PickView, and schedules a staggered zoom-in followed by a flip from the pack image to the
 * card. Tapping a revealed PickView clears the other selections and writes the shared state held
 * here: picked, plus the button's slot index and owned flag. PickButton then forwards ids[picked]
 * on release, as the back path does.
 */
package developers.nicotom.nt25.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;

import java.util.ArrayList;

public class PlayerPickActivity extends AppCompatActivity {
    /**
     * Holds the card views in the same order as ids, so picked indexes both arrays; PickView
     * touches walk it to clear the old selection.
     */
    public PickView[] picks;
    PickButton button;
    ArrayList<Integer> ids;
    /**
     * Index into ids and picks of the selected card; starts at 0 to match picks[0].selected set in
     * onCreate.
     */
    int picked = 0;

    String packName;
    boolean champsPack = false;
    boolean arenaPack = false;
    PickHeaderView header;
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(this);
        setContentView(R.layout.activity_player_pick);
        tinyDB.addPackOpened();
        ids = getIntent().getIntegerArrayListExtra("ids");
        packName = getIntent().getStringExtra("packName");
        if(packName != null) {
            champsPack = packName.contains("NTCHAMPS");
            arenaPack = packName.contains("ARENA");
        }
        button = findViewById(R.id.pickButton);
        // ids must hold exactly 3 or 5 entries; any other size leaves picks null.
        if (ids.size() == 5) {
            picks = new PickView[5];
            picks[0] = findViewById(R.id.pick1);
            picks[1] = findViewById(R.id.pick2);
            picks[2] = findViewById(R.id.pick3);
            picks[3] = findViewById(R.id.pick4);
            picks[4] = findViewById(R.id.pick5);
        }
        // Three picks take the middle three layout slots, which is why the button index is offset
        // by one for this size.
        if (ids.size() == 3) {
            picks = new PickView[3];
            picks[0] = findViewById(R.id.pick2);
            picks[1] = findViewById(R.id.pick3);
            picks[2] = findViewById(R.id.pick4);
        }

        // This local view, not the header field, receives the pack name and image.
        ActivityHeaderView header = findViewById(R.id.header_title);
        header.setText(packName);
        header.image = ContextCompat.getDrawable(this, R.drawable.player_pick_img);

        Handler h = new Handler();
        final PlayerDatabase db = MyApplication.get25PlayersDb();
        picks[0].selected = true;
        for(int i = 0;i < ids.size();i++) {
            final int pos = i;
            picks[i].mainActivity = this;
            Player player = new Player(db.playerDao().findByID(ids.get(i)));
            // Champs is tested first, so a name containing both markers gets the champs card type;
            // the type is set before setPlayer because the duplicate check reads cardType.
            if (champsPack) {
                player.setCardType("fut25 gold ntchamps");
            } else if(arenaPack) {
                player.setArenaCard();
            }
            picks[i].setPlayer(player);
            Player.setResources(picks[i]);
            // Each card starts at double size and shrinks back while fading in. Card i fades in at
            // 300 + 200i ms and flips 800 ms later, so with five cards the last flips at 1900 ms.
            picks[i].animate().scaleX(2).scaleY(2);
            // pos is a final copy of i because the lambdas run later and need a fixed index.
            h.postDelayed(() -> picks[pos].animate().alpha(1).scaleX(1).scaleY(1).setDuration(500).start(), i * 200 + 300);
            h.postDelayed(() -> picks[pos].reveal(), i * 200 + 1100);
            picks[i].index = i;
        }
        // The button appears 200 ms after the last flip: at 2100 ms for five cards and 1700 ms for
        // three.
        h.postDelayed(() -> button.setVisibility(View.VISIBLE), ids.size() * 200 + 1100);
        button.mainActivity = this;
        button.owned = picks[0].duplicate;
        // The button is drawn in one of five vertical slots; three picks sit in slots 1–3, so the
        // first pick maps to slot 1.
        if (ids.size() == 3) {
            button.index = 1;
        } else if (ids.size() == 5) {
            button.index = 0;
        }
        button.invalidate();
    }


    @Override
    public void onBackPressed() {
        // Backing out still delivers whichever card is currently selected, with packName.
        Intent intent = new Intent(this, PackContentsActivity.class);
        ArrayList<Integer> a = new ArrayList<>();
        a.add(ids.get(picked));
        intent.putExtra("packContents", a);
        intent.putExtra("packName", packName);
        startActivity(intent);
        Player.removeAllResources();
        super.onBackPressed();
    }

    /**
     * A single card slot: it draws the pack image until reveal() is called, then the full card
     * plus a selector when selected.
     */
    public static class PickView extends BasicView {
        PlayerPickActivity mainActivity;
        /**
         * Set by setPlayer and copied to the button's owned flag when this card becomes selected.
         */
        boolean duplicate;
        int index;
        TinyDB tinyDB;
        Player player;
        Drawable pickImg;
        boolean selected = false;
        private boolean revealed = false;

        public PickView(Context context) {
            super(context);
        }

        /**
         * Only this constructor loads pickImg and tinyDB, which setPlayer, onDraw and onMeasure
         * all use, so views must be inflated from a layout.
         */
        public PickView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            pickImg = ContextCompat.getDrawable(mcontext, R.drawable.player_pick_img);
            tinyDB = new TinyDB(mcontext);
        }

        public void setPlayer(Player p) {
            player = p;
            duplicate = false;
            // A champs card is a duplicate if it is in the NTChamps list. Independently, a card is
            // then checked against the arena list if its type contains "arena", otherwise against
            // the club list, so a non-arena champs card also counts as owned when it is in the
            // club list.
            if (p.cardType.contains("ntchamps")) {
                if (tinyDB.getNTChampsCards().contains(player.id)) {
                    duplicate = true;
                }
            }
            if(player.cardType.contains("arena")){
                if (tinyDB.getArenaCards().contains(player.id)) {
                    duplicate = true;
                }
            }else{
                if(tinyDB.getMyClubPlayers().contains(player.id)){
                    duplicate = true;
                }
            }
        }

        public void reveal() {
            revealed = true;
            this.invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Nothing is drawn before setPlayer.
            if (player != null) {
                if (revealed) {
                    player.drawBigCard(mcontext, canvas, true, mwidth, mheight, 0, 0);
                    if (selected) {
                        Player.drawBigSelector(canvas, mwidth, mheight, 0, 0);
                    }
                } else {
                    pickImg.draw(canvas);
                }
            }
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches are consumed but ignored until the card is flipped, so a hidden card cannot
            // be chosen.
            if(!revealed){
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Clearing every selected card before setting this one leaves at most one
                // selection.
                for (PickView p : mainActivity.picks) {
                    if (p.selected) {
                        p.selected = false;
                        p.invalidate();
                    }
                }
                selected = true;
                mainActivity.picked = index;
                // The button slot follows the card's layout slot. For example, tapping the middle
                // of three cards (index 1) moves the button to slot 2.
                if (mainActivity.ids.size() == 5) {
                    mainActivity.button.index = index;
                }
                if (mainActivity.ids.size() == 3) {
                    mainActivity.button.index = index + 1;
                }
                mainActivity.button.owned = duplicate;
                mainActivity.button.invalidate();
                this.invalidate();
            }
            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int iw = pickImg.getIntrinsicWidth();
            int ih = pickImg.getIntrinsicHeight();
            // Fits the pack image inside the view and keeps its aspect ratio. For a 200×400 view
            // and a 100×100 image, 400·100 > 200·100, so the image spans the full width and runs
            // from y = 200 − 100 = 100 to 300.
            if (mheight * iw > mwidth * ih) {
                pickImg.setBounds(0, mheight / 2 - mwidth * ih / (iw * 2), mwidth, mheight / 2 + mwidth * ih / (iw * 2));
            } else {
                pickImg.setBounds(mwidth / 2 - mheight * iw / (ih * 2), 0, mwidth / 2 + mheight * iw / (ih * 2), mheight);
            }
        }
    }

    public static class PickHeaderView extends BasicView {
        int lightBlue;
        PackStoreActivity.Pack pack;

        public PickHeaderView(Context context) {
            super(context);
        }

        public PickHeaderView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            lightBlue = ContextCompat.getColor(mcontext, R.color.lightblue21);

        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Title at half the height in half-height text, pack name at three quarters in
            // quarter-height text.
            paint.setColor(lightBlue);
            paint.setTextSize(mheight / 2);
            canvas.drawText("PLAYER PICK", mwidth / 20, mheight / 2, paint);
            paint.setTextSize(mheight / 4);
            paint.setColor(gray0);
            canvas.drawText(pack.name, mwidth / 20, mheight * 3 / 4, paint);
        }
    }

    /**
     * The Select button sits in one of five vertical slots, each a fifth of the view's height. Its
     * hit band is the same vertical range as the drawn rectangle, and x is never checked.
     */
    public static class PickButton extends BasicView {
        boolean down = false;
        PlayerPickActivity mainActivity;
        int index;
        boolean owned;

        public PickButton(Context context) {
            super(context);
        }

        public PickButton(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The band runs from 2/40 to 5/40 of the height, shifted by index·height/5. With a
                // height of 800 and index 2, it covers y = 360 to 420.
                if (y >= mheight * 2 / 40 + index * mheight / 5 && y <= mheight * 5 / 40 + index * mheight / 5) {
                    down = true;
                    invalidate();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Selection needs both the press and the release inside the band; releasing
                // elsewhere only clears the pressed look.
                if(down){
                    down = false;
                    invalidate();
                    if (y >= mheight * 2 / 40 + index * mheight / 5 && y <= mheight * 5 / 40 + index * mheight / 5) {
                        selectPlayer();
                    }
                }
            }
            return true;
        }

        public void selectPlayer() {
            Intent intent = new Intent(mcontext, PackContentsActivity.class);
            ArrayList<Integer> a = new ArrayList<>();
            a.add(mainActivity.ids.get(mainActivity.picked));
            intent.putExtra("packContents", a);
            intent.putExtra("packName", mainActivity.packName);
            // Resources are released before finish, and packName goes along, as on the back path.
            mcontext.startActivity(intent);
            Player.removeAllResources();
            mainActivity.finish();
        }

        @SuppressLint("DrawAllocation")
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(down ? blue0 : gray0);
            // The outer rectangle forms a border, blue while pressed, and the inner one is inset
            // by dp.
            canvas.drawRoundRect(0, mheight * 2 / 40 + index * mheight / 5, mwidth * 19 / 20, mheight * 5 / 40 + index * mheight / 5, dp * 5, dp * 5, paint);
            paint.setColor(gray2);
            canvas.drawRoundRect(dp, dp + mheight * 2 / 40 + index * mheight / 5, mwidth * 19 / 20 - dp, mheight * 5 / 40 + index * mheight / 5 - dp, dp * 5, dp * 5, paint);
            paint.setTextSize(mheight * 5 / 160);
            paint.setColor(white);
            // The label is right-aligned to 22/40 of the width so it ends just left of the check
            // icon.
            canvas.drawText("Select", mwidth * 22 / 40 - paint.measureText("Select"), mheight * 7 / 80 + index * mheight / 5 + paint.getTextSize() / 3, paint);

            Drawable check = ContextCompat.getDrawable(mcontext, R.drawable.check_small);
            // Both sides are 9/40 of the width (24/40 to 33/40 across, ±9/80 of the width
            // vertically), so the icon is square and centred on the label's line.
            check.setBounds(mwidth * 24 / 40, -mwidth * 9 / 80 + mheight * 7 / 80 + index * mheight / 5, mwidth * 33 / 40, mwidth * 9 / 80 + mheight * 7 / 80 + index * mheight / 5);
            check.draw(canvas);
            // The "Owned" note sits below the button, centred at 19/40 of the width.
            if (owned) {
                paint.setColor(blue0);
                canvas.drawText("Owned", mwidth * 19 / 40 - paint.measureText("Owned") / 2, mheight * 13 / 80 + index * mheight / 5 + paint.getTextSize() / 3, paint);
            }
        }
    }
}
