/*
 * Lists the user's saved squads from TinyDB, one row per squad, and lets the user create, edit,
 * activate or delete them, while a SquadView previews the active squad's first eleven players.
 * onCreate inflates the layout and links the views: MySquadsView gets the preview and the create
 * button, and CreateButton gets the name panel. Tapping CreateButton shows that panel, and button2
 * stores a new empty squad. MySquadsView draws each row and maps touches to three pressed flags
 * per row; the list of flags must hold three entries for every saved squad, so it is rebuilt
 * whenever a squad is added or removed. Saving is capped at ten squads.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;

import java.util.ArrayList;

public class MySquadsActivity extends NTActivity {
    ActivityHeaderView header;
    CreateButton create;
    SquadView squad;
    MySquadsView mySquads;
    TinyDB tinydb;
    LinearLayout nameLayout;
    EditText editText;
    Button button1;
    Button button2;

    /**
     * Plain holder for one saved squad as TinyDB returns and stores it; squads created here start
     * with 23 null player slots, rating and chemistry 0, and formation 22.
     */
    public static class SquadObject {
        public String name;
        public int rating;
        public int chemistry;
        public ArrayList<PlayerEntity> players;
        public int formation;

        public SquadObject(String Name, int Rating, int Chem, ArrayList<PlayerEntity> Players, int Formation) {
            name = Name;
            rating = Rating;
            chemistry = Chem;
            players = Players;
            formation = Formation;
        }

    }

    /**
     * Full-width button that opens the name-entry panel; nameLayout is public and must be assigned
     * (onCreate does it) before the first release, and onTouchEvent reads tinydb, which only the
     * AttributeSet constructor creates when the view is inflated from layout.
     */
    public static class CreateButton extends BasicView {
        boolean createDown = false;
        TinyDB tinydb;
        public LinearLayout nameLayout;

        public CreateButton(Context context) {
            super(context);
        }

        public CreateButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinydb = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws a gray0 frame dp thick, then fills the inside with blue0 while pressed and
            // gray2 otherwise, so the press state set in onTouchEvent is visible.
            paint.setColor(gray0);
            canvas.drawRect(0,0, mwidth,mheight, paint);
            paint.setColor(createDown? blue0:gray2);
            canvas.drawRect(dp,dp, mwidth - dp, mheight - dp, paint);
            paint.setColor(white);
            // Text is half the view height with its baseline at 25/40 of the height, centred by
            // subtracting half its measured width from the midpoint.
            paint.setTextSize(mheight*20/40);
            canvas.drawText("Create New Squad", mwidth/2 - paint.measureText("Create New Squad")/2, mheight*25/40, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Once ten or more squads are saved, every touch is consumed with no effect, so the
            // name panel cannot be opened past the limit.
            if(tinydb.getSquadList().size() >= 10){
                return true;
            }
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    createDown = true;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a release that follows a down on this view opens the panel, and the
                    // flag is cleared first so the button redraws unpressed.
                    if(createDown){
                        createDown = false;
                        nameLayout.setVisibility(VISIBLE);
                        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is requested for the editText inside nameLayout, which has
                        // just been made visible.
                        imm.showSoftInput(nameLayout.findViewById(R.id.editText), 0);
                        invalidate();
                    }
                    break;
            }
            return true;
        }
    }
    /**
     * Scrollable list of squad rows, each h = mwidth/4 pixels tall; drawing and hit-testing use
     * the same geometry, so a change to one must be mirrored in the other.
     */
    public static class MySquadsView extends BasicView {
        SquadView squad;
        CreateButton create;
        int h;
        // three pressed flags per squad row: edit, delete, activate
        ArrayList<Boolean> downs = new ArrayList<>();
        TinyDB tinydb;
        Drawable star, starHalf, starOutline, garbage, edit, check;
        public MySquadsView(Context context) {
            super(context);
        }

        public MySquadsView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;
            tinydb = new TinyDB(mcontext);
            star = ContextCompat.getDrawable(mcontext, R.drawable.star);
            starHalf = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
            starOutline = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);
            garbage = ContextCompat.getDrawable(mcontext, R.drawable.garbage_icon);
            edit = ContextCompat.getDrawable(mcontext, R.drawable.edit_img);
            check = ContextCompat.getDrawable(mcontext, R.drawable.check);

            // Seeds three false flags for each saved squad so that downs.get(i*3 + k) is in range
            // for every row.
            for(String s : tinydb.getSquadList()){
                downs.add(false);
                downs.add(false);
                downs.add(false);
            }
        }
        /**
         * Height is the larger of the available height and one row per squad; for example a width
         * of 1000 gives h = 250, so six squads need 1500 pixels and the view grows to scroll.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            h = mwidth/4;
            int hh = Math.max(h*tinydb.getSquadList().size(), mheight);
            int widthMeasure = MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY);
            int heightMeasure = MeasureSpec.makeMeasureSpec(hh, MeasureSpec.EXACTLY);
            setMeasuredDimension(widthMeasure, heightMeasure);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            ArrayList<String> names = tinydb.getSquadList();
            for(int i = 0; i < names.size(); i++) {
                // Adds flags for rows beyond what downs covers, so a squad count that grew since
                // the last rebuild cannot make drawSquad read past the end of the list.
                if(i >= downs.size()/3){
                    downs.add(false);
                    downs.add(false);
                    downs.add(false);
                }
                drawSquad(canvas, names.get(i), i);
            }
            int activeNum = tinydb.getActiveNum();
            // Draws names.size()+1 separators at every row boundary; the two lines bounding the
            // active row are white2, e.g. active index 2 highlights the lines at 2h and 3h.
            for(int j = 0; j < names.size()+1; j++){
                paint.setStrokeWidth(mwidth/300);
                paint.setColor(activeNum == j || activeNum+1 == j ? white2:gray1);
                canvas.drawLine(0, h*j, mwidth, h*j, paint);
            }
        }
        /**
         * Reads the squad at pos_num from TinyDB and draws its row: name, action icons, three stat
         * columns and their bars.
         */
        private void drawSquad(Canvas canvas, String name, int pos_num){
            SquadObject squad = tinydb.getSquad(pos_num);
            int players = 0;
            for(Object po : squad.players){
                if(po != null){
                    players++;
                }
            }
            // This local dp, mwidth/50, shadows the inherited dp for all row geometry.
            int dp = mwidth/50;
            paint.setTextSize(h/4);
            paint.setColor(black);
            // Black with alpha 150 darkens the active row; the others get alpha 50.
            paint.setAlpha(tinydb.getActiveNum() == pos_num? 150:50);
            canvas.drawRect(0, pos_num*h, mwidth, (pos_num+1)*h, paint);
            paint.setColor(tinydb.getActiveNum() == pos_num? blue0:white);

            canvas.drawText(name, 2*dp, h*pos_num + h/3, paint);
            int icon_h = h/ 4;
            paint.setColor(downs.get(pos_num*3+2) ? blue0:white);
            paint.setStrokeWidth(dp/4);
            paint.setStyle(Paint.Style.STROKE);
            // Icons are centred textsize above the name's baseline, where textsize is 11/30 of the
            // name size; with h = 300 the name size is 75, textsize is 27.5 and each icon is 75
            // pixels square.
            float textsize = 11*paint.getTextSize()/30;
            // Outline of the activate box to the right of the name, blue while its flag (slot 2)
            // is pressed; the style is set back to FILL afterwards because every later rect and
            // arc relies on fill.
            canvas.drawRect(4*dp + paint.measureText(name) +dp/2, h*pos_num + h/3 - textsize - icon_h/2 +dp/2, 4*dp + paint.measureText(name) + icon_h - dp/2, h*pos_num + h/3 - textsize + icon_h/2 -dp/2, paint);
            paint.setStyle(Paint.Style.FILL);

            // MULTIPLY tints the white icon blue while the edit flag (slot 0) is set.
            edit.setColorFilter(new PorterDuffColorFilter((downs.get(pos_num*3) ? blue0:white), PorterDuff.Mode.MULTIPLY));
            edit.setBounds(mwidth - 4*dp - icon_h*2, (int)(h*pos_num + h/3 - textsize - icon_h/2), mwidth - 4*dp - icon_h, (int)(h*pos_num + h/3 - textsize + icon_h/2));
            edit.draw(canvas);
            garbage.setColorFilter(new PorterDuffColorFilter((downs.get(pos_num*3+1) ? blue0:white), PorterDuff.Mode.MULTIPLY));
            garbage.setBounds(mwidth - 2*dp - icon_h, (int)(h*pos_num + h/3 - textsize - icon_h/2), mwidth - 2*dp, (int)(h*pos_num + h/3 - textsize + icon_h/2));
            // The active row gets a green stripe dp/2 wide at its left edge, a check drawn over
            // the activate box, an "Active" label and a garbage icon faded to alpha 50;
            // onTouchEvent likewise ignores activate and delete on this row.
            if(tinydb.getActiveNum() == pos_num) {
                paint.setColor(green24);
                canvas.drawRect(0, h * pos_num, dp / 2, h * pos_num + h, paint);
                check.setBounds((int)(4 * dp + paint.measureText(name)), (int)(h * pos_num + h / 3 - textsize - icon_h / 2), (int)(4 * dp + paint.measureText(name) + icon_h), (int)(h * pos_num + h / 3 - textsize + icon_h / 2));
                check.draw(canvas);
                garbage.setAlpha(50);
                float activeX = 5*dp + paint.measureText(name) + icon_h;
                float activeY = h * pos_num + h / 3 - paint.getTextSize()/3;
                paint.setTextSize(h/6);
                canvas.drawText("Active", activeX, activeY + paint.getTextSize()/3, paint);
            }else{
                garbage.setAlpha(255);
            }
            garbage.draw(canvas);

            paint.setTextSize(h/6);
            paint.setColor(white);
            // Splits the width after margins into three equal columns; each label is left-aligned
            // at its column start and each value is right-aligned to the column end by subtracting
            // its measured width.
            int column = (mwidth - 5*dp)/3;
            canvas.drawText("Chemistry:", 2*dp, h * pos_num + h*2/3, paint);
            canvas.drawText("Rating:", 3*dp + column, h * pos_num + h*2/3, paint);
            canvas.drawText("Squad:", 4*dp + 2*column, h * pos_num + h*2/3, paint);
            int chemistry = squad.chemistry;
            int rating = squad.rating;
            canvas.drawText(String.valueOf(chemistry), 2 * dp + column -paint.measureText(String.valueOf(chemistry)), h * pos_num + h * 2 / 3, paint);
            canvas.drawText(String.valueOf(rating), 3 * dp + 2*column -paint.measureText(String.valueOf(rating)), h * pos_num + h * 2 / 3, paint);
            canvas.drawText(players + "/23", 4*dp + 3*column - paint.measureText(players+"/23"), h * pos_num + h * 2 / 3, paint);
            // Rescales chemistry so that 33 maps to 100, the full bar in drawChemistryBar; for
            // example chemistry 10 becomes 30.
            int chemistry_pixels = chemistry*100/33;
            int x1 = 2*dp; int y1 = h * pos_num + h * 5 / 6 - dp;
            int x2 = 2*dp + column; int y2 = h * pos_num + h * 5/6 + dp;
            drawChemistryBar(canvas, chemistry_pixels, x1, y1, x2, y2);
            // Stars fill a box 3dp tall spanning from just after the chemistry column to the end
            // of the rating column.
            drawStars(canvas, rating, x2+dp, h * pos_num + h*5/6 - 3*dp/2, 3*dp + 2*column, h * pos_num + h*5/6 + 3*dp/2);

            paint.setColor(gray1);
            canvas.drawRect(4*dp + 2*column, h * pos_num + h*5/6 - dp, 4*dp + 3*column, h * pos_num + h*5/6 +dp, paint);
            paint.setColor(blue0);
            // Squad fill width is column*players/23; with an 11-player squad and a 230-pixel
            // column it is 110 pixels.
            canvas.drawRect(4*dp + 2*column, h * pos_num + h*5/6 - dp, 4*dp + 2*column + column*players/23, h * pos_num + h*5/6 +dp, paint);
        }
        /**
         * Draws a pill-shaped gray0 track: two end circles of radius small_r joined by a rect,
         * with center_l the straight length between the two cap centres. The blue1 fill has three
         * cases: values 0 to 7 fill part of the left cap with a sweep of 180*sin(v/7) degrees
         * centred on 180; 8 to 93 fill the whole left half circle plus (v-7)/86 of the straight
         * part; above 93 fill the whole body and grow an arc on the right cap. For example v = 50
         * fills exactly half of center_l.
         */
        void drawChemistryBar(Canvas canvas, int chemistry, int x1, int y1, int x2, int y2){
            int small_r = (y2 - y1)/2; int big_r = small_r*2;
            int center_l = (x2 - x1) - big_r;
            paint.setColor(gray0);
            canvas.drawCircle(x1 + small_r, y1 + small_r, small_r, paint);
            canvas.drawRect(x1 + small_r, y1, x2 - small_r, y1 + small_r*2, paint);
            canvas.drawCircle(x2 - small_r, y1 + small_r, small_r, paint);
            RectF arc = new RectF(x1, y1, x1+ big_r, y1 + big_r);
            RectF circ = new RectF(x2 - big_r, y1, x2, y1 + big_r);
            paint.setColor(blue1);
            if(chemistry < 8){
                // At v = 7 the ratio is 1 and sin(1) is about 0.841, giving a sweep of about 151
                // degrees starting near 104 degrees.
                double rat = (double)chemistry/7;
                canvas.drawArc(arc, (float)(180 - 90*Math.sin(rat)), (float)(180 *Math.sin(rat)), false, paint);
            }
            if(chemistry > 7 && chemistry < 94){
                canvas.drawArc(arc, 90, 180, false, paint);
                canvas.drawRect(x1 + small_r, y1, x1 + small_r + ((chemistry - 7)*center_l)/86, y1 + small_r * 2, paint);
            }
            if(chemistry > 93){
                canvas.drawArc(arc, 90, 180, false, paint);
                canvas.drawRect(x1 + small_r, y1, x2 - small_r, y1 + small_r * 2, paint);
                // At v = 94 the angle is sin(1/7), about 0.142, so the arc starts near 77 degrees
                // and sweeps about 206 degrees.
                canvas.drawArc(circ, (float)(90 - 90*Math.sin((double)(chemistry - 93)/7)), (float)(180 + 180 *Math.sin((double)(chemistry - 93)/7)), false, paint);
            }

        }
        /**
         * Fits a row of five stars with a 14:3 aspect into the box and centres it; the row is 112
         * units wide, made of six 2-unit gaps and five 20-unit stars. For example a 280x60 box
         * gives row_w 280, a = 5 and star_w = 50. The rating picks the fill: below 62 gives half a
         * star (an outline at 0); 62 gives one star, 63 to 64 one and a half, 65 to 66 two, 67 to
         * 68 two and a half, 69 to 70 three, 71 to 74 three and a half, 75 to 78 four, 79 to 82
         * four and a half, and 83 or more five.
         */
        void drawStars(Canvas canvas, int rating, int x1, int y1, int x2, int y2){
            int w = x2 - x1; int h = y2 - y1;
            int row_w; int row_h;
            if(w*3 > h*14){
                row_w = h*14/3; row_h = h;
            }else{
                row_w = w; row_h = w*3/14;
            }
            int padding_w = (w - row_w) / 2; int padding_h = (h - row_h) / 2;
            int a = row_w*2/112; int star_w = row_w*20/112;
            // star k spans from x + (k+1)*a + k*star_w to x + (k+1)*a + (k+1)*star_w
            int x = x1 + padding_w; int y = y1 + padding_h + a;
            int ey = y + star_w;
            if (rating < 62){
                if(rating == 0){
                    starOutline.setBounds(x + a, y, x + a + star_w, ey);
                    starOutline.draw(canvas);
                }
                if(rating > 0){
                    starHalf.setBounds(x + a, y, x + a + star_w, ey);
                    starHalf.draw(canvas);
                }
                starOutline.setBounds(x + 2*a + star_w, y, x + 2*a + 2*star_w, ey);
                starOutline.draw(canvas);
                starOutline.setBounds(x + 3*a + 2*star_w, y, x + 3*a + 3*star_w, ey);
                starOutline.draw(canvas);
                starOutline.setBounds(x + 4*a + 3*star_w, y, x + 4*a + 4*star_w, ey);
                starOutline.draw(canvas);
                starOutline.setBounds(x + 5*a + 4*star_w, y, x + 5*a + 5*star_w, ey);
                starOutline.draw(canvas);
            }else if(rating < 65){
                star.setBounds(x + a, y, x + a + star_w, ey);
                star.draw(canvas);
                if(rating == 62) {
                    starOutline.setBounds(x + 2*a + star_w, y, x + 2*a + 2*star_w, ey);
                    starOutline.draw(canvas);
                }else{
                    starHalf.setBounds(x + 2*a + star_w, y, x + 2*a + 2*star_w, ey);
                    starHalf.draw(canvas);
                }
                starOutline.setBounds(x + 3*a + 2*star_w, y, x + 3*a + 3*star_w, ey);
                starOutline.draw(canvas);
                starOutline.setBounds(x + 4*a + 3*star_w, y, x + 4*a + 4*star_w, ey);
                starOutline.draw(canvas);
                starOutline.setBounds(x + 5*a + 4*star_w, y, x + 5*a + 5*star_w, ey);
                starOutline.draw(canvas);
            }
            else if(rating < 69){
                star.setBounds(x + a, y, x + a + star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 2*a + star_w, y, x + 2*a + 2*star_w, ey);
                star.draw(canvas);
                if(rating < 67) {
                    starOutline.setBounds(x + 3*a + 2*star_w, y, x + 3*a + 3*star_w, ey);
                    starOutline.draw(canvas);
                }else{
                    starHalf.setBounds(x + 3*a + 2*star_w, y, x + 3*a + 3*star_w, ey);
                    starHalf.draw(canvas);
                }
                starOutline.setBounds(x + 4*a + 3*star_w, y, x + 4*a + 4*star_w, ey);
                starOutline.draw(canvas);
                starOutline.setBounds(x + 5*a + 4*star_w, y, x + 5*a + 5*star_w, ey);
                starOutline.draw(canvas);
            }
            else if(rating < 75){
                star.setBounds(x + a, y, x + a + star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 2*a + star_w, y, x + 2*a + 2*star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 3*a + 2*star_w, y, x + 3*a + 3*star_w, ey);
                star.draw(canvas);
                if(rating < 71) {
                    starOutline.setBounds(x + 4*a + 3*star_w, y, x + 4*a + 4*star_w, ey);
                    starOutline.draw(canvas);
                }else{
                    starHalf.setBounds(x + 4*a + 3*star_w, y, x + 4*a + 4*star_w, ey);
                    starHalf.draw(canvas);
                }
                starOutline.setBounds(x + 5*a + 4*star_w, y, x + 5*a + 5*star_w, ey);
                starOutline.draw(canvas);
            }
            else if(rating < 83){
                star.setBounds(x + a, y, x + a + star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 2*a + star_w, y, x + 2*a + 2*star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 3*a + 2*star_w, y, x + 3*a + 3*star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 4*a + 3*star_w, y, x + 4*a + 4*star_w, ey);
                star.draw(canvas);
                if(rating < 79) {
                    starOutline.setBounds(x + 5*a + 4*star_w, y, x + 5*a + 5*star_w, ey);
                    starOutline.draw(canvas);
                }else{
                    starHalf.setBounds(x + 5*a + 4*star_w, y, x + 5*a + 5*star_w, ey);
                    starHalf.draw(canvas);
                }
            }
            else{
                star.setBounds(x + a, y, x + a + star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 2*a + star_w, y, x + 2*a + 2*star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 3*a + 2*star_w, y, x + 3*a + 3*star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 4*a + 3*star_w, y, x + 4*a + 4*star_w, ey);
                star.draw(canvas);
                star.setBounds(x + 5*a + 4*star_w, y, x + 5*a + 5*star_w, ey);
                star.draw(canvas);
            }
        }
        /**
         * Pushes the active formation and the first 11 entries of the active squad into the
         * preview, clearing empty slots; it needs squad assigned and at least 11 entries in
         * getActiveSquad. It is called from onCreate, onResume and after activation.
         */
        public void setSquad(){
            squad.setFormation(tinydb.getFormation());
            ArrayList<PlayerEntity> players = tinydb.getActiveSquad();
            for(int i = 0; i < 11; i++){
                if(players.get(i) != null){
                    Player p = new Player(players.get(i));
                    squad.setSquadPosition(p, i, false);
                }else{
                    squad.setSquadPosition(null, i, false);
                }

            }
            tinydb.getSquad(tinydb.getActiveNum());
            squad.invalidate();
        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The hit areas recompute drawSquad's geometry: the text size is set to h/4 so
            // measureText(name) matches the drawn name, and the vertical band runs from the row
            // top to the bottom edge of the icons.
            int x = (int)event.getX(); int y = (int)event.getY();
            int size = tinydb.getSquadList().size();
            int textSize = h/4; int dp = mwidth/50; int icon_h = h/ 4;
            paint.setTextSize(textSize);

            ArrayList<String> names = tinydb.getSquadList();
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    for(int i = 0; i < size; i++){
                        String name = names.get(i);
                        if(y < h*i + h/3 - 11*textSize/30 + icon_h/2 && y > h*i){
                            // Edit icon: marks flag slot 0. The first icon hit returns at once, so
                            // only one row and one icon are pressed per gesture.
                            if(x >= mwidth - 4*dp - icon_h*2 && x <= mwidth - 4*dp - icon_h){
                                downs.set(i*3, true);
                                invalidate();
                                return true;
                            }
                            // The activate box only responds on rows that are not already active.
                            if(x >= 4*dp + paint.measureText(name) && x <= 4*dp + paint.measureText(name) + icon_h && tinydb.getActiveNum() != i){
                                downs.set(i*3+2, true);
                                invalidate();
                                return true;
                            }
                            // Garbage sets both the edit and delete flags, so the edit icon also
                            // lights up; on release the edit branch clears slot 0 and fails its x
                            // test, letting the delete branch run.
                            if(x >= mwidth - 2*dp - icon_h && x <= mwidth - 2*dp && tinydb.getActiveNum() != i){
                                downs.set(i*3, true);
                                downs.set(i*3+1, true);
                                invalidate();
                                return true;
                            }
                        }
                    }
                    break;
                // A release acts only when its flag was set by the down and the finger is still
                // inside the same icon; otherwise the flag is just cleared, so sliding off cancels
                // the action.
                case MotionEvent.ACTION_UP:
                    for(int i = 0; i < size; i++){
                        String name = names.get(i);
                        if(downs.get(i*3)){
                            downs.set(i*3, false);
                            if(y < h*i + h/3 - 11*textSize/30 + icon_h/2 && y > h*i) {
                                if (x >= mwidth - 4 * dp - icon_h * 2 && x <= mwidth - 4 * dp - icon_h) {
                                    invalidate();
                                    // Opens the editor with the row index as the "num" extra.
                                    Intent intent = new Intent(mcontext, SquadEditorActivity.class);
                                    intent.putExtra("num", i);
                                    mcontext.startActivity(intent);
                                    return true;
                                }
                            }
                        }
                        if(downs.get(i*3 + 2)){
                            downs.set(i*3 + 2, false);
                            if(y < h*i + h/3 - 11*textSize/30 + icon_h/2 && y > h*i) {
                                if (x >= 4 * dp + paint.measureText(name) && x <= 4 * dp + paint.measureText(name) + icon_h && tinydb.getActiveNum() != i) {
                                    // Activation stores the index and copies the squad's
                                    // formation, chemistry and rating into their TinyDB keys, then
                                    // refreshes the preview through setSquad.
                                    tinydb.putActiveNumber(i);
                                    SquadObject sq = tinydb.getSquad(i);
                                    tinydb.putFormation(sq.formation);
                                    tinydb.putInt("chemistry", sq.chemistry);
                                    tinydb.putInt("rating", sq.rating);
                                    invalidate();
                                    setSquad();
                                    return true;
                                }
                            }
                        }
                        if(downs.get(i*3+1)){
                            downs.set(i*3 + 1, false);
                            if(y < h*i + h/3 - 11*textSize/30 + icon_h/2 && y > h*i) {
                                if (x >= mwidth - 2 * dp - icon_h && x <= mwidth - 2 * dp && tinydb.getActiveNum() != i) {
                                    downs.set(i*3, true);
                                    downs.set(i*3 + 2, true);
                                    // After deleteSquad the rows shift, so the flags are rebuilt
                                    // to three per remaining squad, the layout is re-measured
                                    // because height depends on the count, and create is shown
                                    // again because the count is now below the limit.
                                    tinydb.deleteSquad(i);
                                    ArrayList<String> nam = tinydb.getSquadList();
                                    downs.clear();
                                    for(String nn : nam){
                                        downs.add(false);
                                        downs.add(false);
                                        downs.add(false);
                                    }
                                    requestLayout();
                                    invalidate();
                                    create.setVisibility(VISIBLE);
                                    return true;
                                }
                            }
                        }
                    }
                    break;
                // A cancelled gesture clears every pressed flag, so no icon stays highlighted.
                case MotionEvent.ACTION_CANCEL:
                    for(int i = 0; i < downs.size(); i++){
                        if(downs.get(i)){
                            downs.set(i, false);
                        }
                        invalidate();
                    }
                    break;
            }
            return true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinydb = new TinyDB(this);

        setContentView(R.layout.activity_my_squads);

        header = findViewById(R.id.header_title);
        header.text = "My Squads";
        header.image = ContextCompat.getDrawable(this, R.drawable.squad_icon);

        create = findViewById(R.id.create);

        squad = findViewById(R.id.squad);
        squad.drawChemIndicators = false;
        squad.drawPitch = false;
        squad.landscape = true;

        mySquads = findViewById(R.id.mySquadsView);
        nameLayout = findViewById(R.id.nameLayout);
        editText = findViewById(R.id.editText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);

        mySquads.squad = squad;
        mySquads.create = create;

        squad.setChemLines(false);
        create.nameLayout = nameLayout;

        editText.setTypeface(font25_medium);
        button1.setTypeface(font25_medium);
        button2.setTypeface(font25_medium);

        // Cancel clears the typed name, hides the panel and dismisses the keyboard without saving.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                nameLayout.setVisibility(View.INVISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and saves nothing.
                if(String.valueOf(editText.getText()).equals("")){
                    Toast.makeText(MySquadsActivity.this, "GIVE YOUR SQUAD A NAME", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new squad holds 23 null player slots, matching the x/23 count shown in each
                // row.
                ArrayList<PlayerEntity> players = new ArrayList<>();
                for(int i = 0; i < 23; i++){
                    players.add(null);
                }
                SquadObject squad = new SquadObject(String.valueOf(editText.getText()), 0, 0, players, 22);
                tinydb.putSquad(squad);
                editText.setText("");
                nameLayout.setVisibility(View.INVISIBLE);
                ArrayList<String> names = tinydb.getSquadList();
                // The squad count has grown by one, so the flags are rebuilt before the list
                // re-measures and redraws.
                mySquads.downs.clear();
                for(String s : names){
                    mySquads.downs.add(false);
                    mySquads.downs.add(false);
                    mySquads.downs.add(false);
                }
                mySquads.requestLayout();
                mySquads.invalidate();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Hides create once ten squads exist, matching the size check in
                // CreateButton.onTouchEvent.
                if(names.size() > 9){
                    create.setVisibility(View.GONE);
                }
            }
        });
        mySquads.setSquad();
        // Applies the same ten-squad limit when the screen first opens.
        if(tinydb.getSquadList().size() > 9){
            create.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mySquads.setSquad();
    }
}
