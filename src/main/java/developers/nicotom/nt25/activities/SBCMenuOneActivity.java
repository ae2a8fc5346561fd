/*
 * Shows the squad building challenge menu. A two-tab strip switches a grid between one progress
 * button per card type and one per challenge player; tapping a card type drills into that type's
 * players, and tapping a player slides up a detail panel with its squads, requirements and reward.
 * The activity fills the tab runnables and hands every view and button shared references to the
 * grid, scroll view, tabs, header and detail panel. The panel's Start button opens
 * SbcSquadActivity, and onResume re-reads completion from TinyDB when the user comes back. Back
 * handling closes the panel first, then leaves a drilled-in category, then exits.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SBCMenuOneActivity extends AppCompatActivity {


    /**
     * Reward pack names indexed by squad rating minus 80, so index 0 is rating 80 and index 10 is
     * rating 90; SBCMenuView.onDraw caps the rating at 90 before subtracting. Example: first squad
     * rating 84 with squad 2 selected gives 86, index 6, "RARE PLAYERS PACK".
     */
    public static String[] rewardPacks = {
            "PREMIUM GOLD PACK",
            "PREMIUM GOLD PACK",
            "PREMIUM GOLD PACK",
            "PREMIUM GOLD PACK",
            "PREMIUM GOLD PACK",
            "RARE PLAYERS PACK",
            "RARE PLAYERS PACK",
            "RARE PLAYERS PACK",
            "RARE PLAYERS PACK",
            "JUMBO RARE PLAYERS PACK",
            "JUMBO RARE PLAYERS PACK",
    };




    /**
     * Shared player database from MyApplication; the tab runnables, the id extra and the buttons
     * all query it.
     */
    PlayerDatabase pd;
    HeaderView header;
    SBCMenuHeader sbcMenuHeader;
    /**
     * This field has the same name as the nested view class, so in expressions such as
     * SBCMenuView.on or SBCMenuView.set(...) in this class Java resolves the name to this field,
     * meaning the one inflated instance.
     */
    SBCMenuView SBCMenuView;
    CategoryAllTabs tabs;
    /**
     * Assigned only after both runnables are built; the lambdas read the field when they run, not
     * when they are created, so they see the grid as long as they run after the findViewById
     * below.
     */
    GridLayout grid1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbc_menu_one);

        pd = MyApplication.get25PlayersDb();

        tabs = findViewById(R.id.categoryAllTabs);
        SBCMenuView = findViewById(R.id.myCardsView);
        header = findViewById(R.id.headerView);
        ActivityHeaderView title = findViewById(R.id.header_title);
        title.setText("Squad Building Challenges");
        title.image = ContextCompat.getDrawable(this, R.drawable.sbc_icon);
        LinearLayout layout2 = findViewById(R.id.layout2);
        sbcMenuHeader = findViewById(R.id.myCardsViewHeader);

        // The tabs and every button reset this scroll view to the top whenever the grid is
        // rebuilt.
        tabs.resultsScroll = findViewById(R.id.gridScroll);
        // The header needs the panel layout and the detail view to slide the panel in and out; the
        // grid is handed over further down.
        sbcMenuHeader.layout = layout2;
        sbcMenuHeader.sbcMenuView = SBCMenuView;


        // Promo tab: one button per card type that has SBCs

        tabs.runnables[0] = () -> {

            // Promo tab runnable: clears the grid and scrolls to the top before adding one button
            // per card type.
            grid1.removeAllViews();
            tabs.resultsScroll.scrollTo(0, 0);

            List<String> cardTypes = pd.playerDao().getAllCardTypes();
            // The DAO's order of card types is reversed, so the grid lists them last-to-first.
            Collections.reverse(cardTypes);

            // count differs from t because card types with no SBCs are skipped. count drives both
            // the column and the stagger delay, so buttons fill two columns with no gaps. Example:
            // types A (3 SBCs), B (0), C (1) give A column 0 with delay 0, B skipped, C column 1
            // with delay 40 ms.
            int count = 0;

            for (int t = 0; t < cardTypes.size(); t++) {
                String type = cardTypes.get(t);

                List<PlayerEntity> ents = pd.playerDao().findAllSBCsByType(type);
                if (ents.size() == 0) continue;

                GridLayout.LayoutParams param = new GridLayout.LayoutParams();
                // Two columns. CategoryProgressButton measures type 0 buttons as half of the width
                // minus 5dp.
                param.columnSpec = GridLayout.spec(count % 2);

                CategoryProgressButton button = new CategoryProgressButton(this);
                // The left column gets a 2.5dp right margin and the right column a 2.5dp left
                // margin, making the 5dp gap that the type 0 width calculation subtracts.
                if (count % 2 == 0) {
                    param.setMargins(0, (int) (button.dp * 5), (int) (button.dp * 2.5), 0);
                }else {
                    param.setMargins((int) (button.dp * 2.5), (int) (button.dp * 5), 0, 0);
                }
                // Stays invisible until set() runs, which makes it visible and scales it up from
                // 0.2.
                button.setVisibility(View.INVISIBLE);

                button.tabs = tabs;
                button.grid1 = grid1;
                button.SBCMenuView = SBCMenuView;
                // Type 0 must be set before the view is added, because onMeasure reads type to
                // choose the two-column size.
                button.type = 0;
                button.header = sbcMenuHeader;

                grid1.addView(button, param);

                // Each button fills in 40 ms after the previous one. The first entity supplies the
                // card type for the title, image and colour, and the whole list gives the totals
                // and the drill-in contents.
                button.postDelayed(() -> button.set(ents.get(0), ents, true), count * 40);

                count ++;
            }


        };




        // All tab: one button per SBC

        tabs.runnables[1] = () -> {

            // All tab runnable: one type 1 button per SBC player, across four columns.
            grid1.removeAllViews();
            tabs.resultsScroll.scrollTo(0, 0);

            List<PlayerEntity> ents = pd.playerDao().findAllSBCs();
            Collections.reverse(ents);


            int count = 0;
            for (int nid = 0; nid < ents.size(); nid++) {
                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams();
                // No entries are skipped here, so the loop index alone decides the column.
                gridParams.columnSpec = GridLayout.spec(nid % 4);

                CategoryProgressButton button = new CategoryProgressButton(this);
                // The first column gets no left margin, the last no right margin, and the middle
                // ones 2.5dp on both sides. That adds up to the 15dp per row that type 1 measuring
                // subtracts before dividing by four.
                if (nid % 4 == 0) {
                    gridParams.setMargins(0, (int) (button.dp * 5), (int) (button.dp * 2.5), 0);
                }
                else if (nid % 4 == 3) {
                    gridParams.setMargins((int) (button.dp * 2.5), (int) (button.dp * 5), 0, 0);
                }else {
                    gridParams.setMargins((int) (button.dp * 2.5), (int) (button.dp * 5), (int) (button.dp * 2.5), 0);
                }
                button.setVisibility(View.INVISIBLE);

                button.tabs = tabs;
                button.SBCMenuView = SBCMenuView;
                button.grid1 = grid1;
                button.type = 1;
                button.header = sbcMenuHeader;

                grid1.addView(button, gridParams);


                // The lambda needs an effectively final copy of the loop index.
                int finalNid = nid;
                // count always equals nid in this loop, so the delay is 40 ms times the index.
                button.postDelayed(() -> button.set(ents.get(finalNid), true), count * 40);

                count++;
            }

        };

        // Found before the Promo runnable is posted below, so the runnable sees a non-null grid.
        grid1 = findViewById(R.id.grid);
        // show() hides this grid while the panel is open, and hide() shows it again.
        sbcMenuHeader.grid = grid1;

        Intent intent = getIntent();
        // A non-zero id extra opens the detail panel straight on that player; a missing extra
        // defaults to 0 and only the menu is shown.
        int id = intent.getIntExtra("id", 0);
        if (id != 0) {
            PlayerEntity ent = pd.playerDao().findByID(id);
            Player player = new Player(ent);

            // Reset to 0 before set(), so set() moves it forward past leading completed squads
            // from the first squad on.
            SBCMenuView.on = 0;
            SBCMenuView.set(player);

            // Header text is rating, short name and the display label of the card type.
            sbcMenuHeader.show(player.rating + " " + player.shortName + " " + ListsAndArrays.cardTypesHash.get(player.cardType));
        }

        // Posting to the tabs view queue runs the Promo tab after the current setup, matching
        // tabOn's initial value 0.
        tabs.post(tabs.runnables[0]);


    }




    @Override
    protected void onResume() {
        super.onResume();



        // Refreshes the static owned-players list that all CategoryProgressButtons share.
        TinyDB tinyDB = new TinyDB(this);

        CategoryProgressButton.ownedArray = tinyDB.getMyClubPlayers();

        // Completion is rebuilt because a squad may have been finished in SbcSquadActivity. on
        // moves forward only while the squads from index 0 are complete in a row. Example: [true,
        // true, false, true] leaves on at 2.
        SBCMenuView.on = 0;
        SBCMenuView.completes.clear();
        // With no player in the panel, the owned list refresh is the only work.
        if (SBCMenuView.player == null) return;
        boolean completedAll = true;
        for (int i = 0; i < SBCMenuView.player.sbcSquads; i++) {
            boolean complete = tinyDB.checkSBCCompleted(SBCMenuView.player.id, i);
            if (!complete) completedAll = false;
            if (SBCMenuView.on == i && complete) SBCMenuView.on += 1;
            SBCMenuView.completes.add(complete);
        }

        // A player with zero squads also counts as fully complete here. When all squads are done
        // the panel is closed and Player resources are released; the activity stays on the menu
        // unless TinyDB holds new items.
        if (completedAll) {

            SBCMenuView.on = 0;
            sbcMenuHeader.hide();
            Player.removeAllResources();

            ArrayList<Integer> newItems = tinyDB.getNewItems();
            if (newItems.size() > 0) {
                // The new items go to PackContentsActivity, the "sbcs" objective is checked, the
                // list is cleared after being put in the intent, and this activity finishes.
                Intent intent2 = new Intent(this, PackContentsActivity.class);
                intent2.putExtra("packContents", newItems);
                Objective.checkObjectives("sbcs", "SBC COMPLETED");
                startActivity(intent2);
                tinyDB.clearNewItems();
                finish();
            }
        }



    }

    @Override
    public void onBackPressed() {
        // Back closes the open panel first, then leaves a drilled-in category (mode 1), and only
        // otherwise exits.
        if (sbcMenuHeader.open) {
            sbcMenuHeader.hide();
        }
        else if (tabs.mode == 1) {

            // returnAnim sets mode back to 0 when it ends, and reposting the current tab's
            // runnable rebuilds that tab's grid in place of the category's players.
            tabs.returnAnim.start();
            tabs.post(tabs.runnables[tabs.tabOn]);
            tabs.invalidate();

        }else {
            super.onBackPressed();
        }
    }











    /**
     * Tab strip with two modes. Mode 0 draws the Promo and All tabs with a sliding purple
     * underline. Mode 1 draws the drilled-in category title with an exit icon. categoryAnim widens
     * the black area and switches to mode 1 when it ends; returnAnim shrinks it back to the
     * selected tab and switches to mode 0.
     */
    public static class CategoryAllTabs extends BasicView{

        public CategoryAllTabs(Context context) {
            super(context);
        }

        /**
         * Inflation from XML calls this constructor. It creates the exit drawable and the three
         * animators that the touch and draw code use.
         */
        public CategoryAllTabs(Context context, AttributeSet attrs) {
            super(context, attrs);

            tinyDB = new TinyDB(mcontext);

            landscape = false;
            ex = ContextCompat.getDrawable(mcontext, R.drawable.exit);

            // Moves selectedWidth from the old to the new underline position in ten integer steps
            // over 150 ms. Example: widthOfTabs 500, old 0, new 500; at value 4 the underline is
            // at 0 + 4 * 500 / 10 = 200.
            anim = ValueAnimator.ofInt(0, 10);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(150);
            anim.addUpdateListener(valueAnimator -> {
                selectedWidth = (selectedOldWidth + (int) (valueAnimator.getAnimatedValue()) * (selectedNewWidth - selectedOldWidth) / 10);
                invalidate();
            });

            // Drives categoryAnimVal from 0 to 1 over 200 ms for the widening black area; mode
            // becomes 1 only when it ends.
            categoryAnim = ValueAnimator.ofInt(0, 100);
            categoryAnim.setInterpolator(new LinearInterpolator());
            categoryAnim.setDuration(200);
            categoryAnim.addUpdateListener(valueAnimator -> {
                categoryAnimVal = (int) (valueAnimator.getAnimatedValue()) / 100f;
                invalidate();
            });
            categoryAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mode = 1;
                    invalidate();
                }
            });

            // Drives returnAnimVal from 0 to 1 over 200 ms; mode goes back to 0 when it ends, and
            // onDraw uses the value to shrink the black area.
            returnAnim = ValueAnimator.ofInt(0, 100);
            returnAnim.setInterpolator(new LinearInterpolator());
            returnAnim.setDuration(200);
            returnAnim.addUpdateListener(valueAnimator -> {
                returnAnimVal = (int) (valueAnimator.getAnimatedValue()) / 100f;
                invalidate();
            });
            returnAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mode = 0;
                    invalidate();
                }
            });

        }

        /**
         * Left x of the purple underline, animated between selectedOldWidth and selectedNewWidth.
         */
        int selectedWidth = 0;
        int selectedNewWidth = 0;
        int selectedOldWidth = 0;
        /**
         * Index into both tabs and runnables.
         */
        int tabOn = 0;
        /**
         * Created with no looper argument, so it posts to the thread that builds the view.
         */
        Handler handler = new Handler();
        int widthOfTabs = 0;
        /**
         * Set by a type 0 CategoryProgressButton when it drills in, and drawn in mode 1.
         */
        String title = "";

        float categoryAnimVal;
        float returnAnimVal;

        ValueAnimator anim;
        ValueAnimator categoryAnim;
        ValueAnimator returnAnim;

        /**
         * 0 shows the two tabs, 1 shows the category title with the exit icon.
         */
        int mode = 0;


        /**
         * Filled by the activity; index i rebuilds the grid for tab i.
         */
        Runnable[] runnables = new Runnable[2];

        String[] tabs = {"Promo", "All"};

        // exit button

        Drawable ex;
        TinyDB tinyDB;
        boolean landscape;
        Rect exitRect = new Rect();
        ScrollView resultsScroll;

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // In mode 0, a down or move over a tab other than the current one switches tabs. In
            // mode 1, a down arms the exit and a release anywhere starts the return.
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (mode == 0) {
                    for (int i = 0; i < 2; i++) {
                        // Strict inequalities, so a touch exactly on a tab boundary selects
                        // nothing.
                        if (eventX > i * widthOfTabs && eventX < (i + 1) * widthOfTabs) {
                            if (tabOn != i) {

                                // Cancelling first and starting from the current selectedWidth
                                // lets an interrupted slide continue from where the underline is,
                                // not jump back.
                                anim.cancel();
                                selectedOldWidth = selectedWidth;
                                selectedNewWidth = widthOfTabs * i;
                                tabOn = i;
                                anim.start();
                                handler.post(runnables[tabOn]);
                            }
                            return true;
                        }
                    }
                }
                else {
                    down = true;
                    invalidate();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (mode == 0) {
                    for (int i = 0; i < 2; i++) {
                        if (eventX > i * widthOfTabs && eventX < (i + 1) * widthOfTabs) {
                            if (tabOn != i) {

                                anim.cancel();
                                selectedOldWidth = selectedWidth;
                                selectedNewWidth = widthOfTabs * i;
                                tabOn = i;
                                anim.start();
                                handler.post(runnables[tabOn]);
                            }
                            return true;
                        }
                    }
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    returnAnim.start();
                    // The current tab's grid is rebuilt while returnAnim runs.
                    post(runnables[tabOn]);

                    invalidate();
                }
            }




            return true;
        }




        @Override
        protected void onDraw(Canvas canvas) {

            if (mode == 0) {

                paint.setColor(gray1);
                // widthOfTabs * 2 covers the full width, less one pixel when the width is odd.
                canvas.drawRect(0, 0, widthOfTabs * (1 + 1), mheight, paint);
                paint.setColor(black);
                if (categoryAnim.isRunning()) {
                    // The black area grows leftward from the middle. Example: width 1000 at
                    // categoryAnimVal 0.5 starts at 500 - 250 = 250.
                    canvas.drawRect((mwidth / 2) - (categoryAnimVal * mwidth / 2), 0, mwidth, mheight, paint);
                    paint.setColor(purple);
                    canvas.drawRect((mwidth / 2) - (categoryAnimVal * mwidth / 2), (mheight * 13) / 14, mwidth, mheight, paint);
                }
                else {
                    // The black block jumps to the selected tab at once, while the purple
                    // underline follows selectedWidth.
                    canvas.drawRect(tabOn * widthOfTabs, 0, (tabOn + 1) * widthOfTabs, mheight, paint);
                    paint.setColor(purple);
                    canvas.drawRect(selectedWidth, (mheight * 13) / 14, selectedWidth + widthOfTabs, mheight, paint);

                    for (int i = 0; i < 1 + 1; i++) {
                        if (tabOn == i) paint.setColor(blue0);
                        else {
                            paint.setColor(white);
                            // Unselected tab labels are dimmed to alpha 170, and alpha goes back
                            // to 255 after each label.
                            paint.setAlpha(170);
                        }
                        paint.setTypeface(font25_medium);
                        // Passes the label, a height limit of half the strip and a width limit of
                        // two thirds of a tab.
                        ListsAndArrays.setFontSize(paint, tabs[i], mheight / 2, (widthOfTabs * 2) / 3);
                        // A baseline at half the height plus a third of the text size centres the
                        // glyphs vertically; the other views use the same rule.
                        canvas.drawText(tabs[i], widthOfTabs * i + widthOfTabs / 2 - paint.measureText(tabs[i]) / 2, (mheight / 2) + (paint.getTextSize() / 3), paint);
                        paint.setAlpha(255);
                    }

                }


            }else {
                if (returnAnim.isRunning()) {

                    paint.setColor(gray1);
                    canvas.drawRect(0, 0, mwidth, mheight, paint);
                    paint.setColor(black);
                    // Shrinks the black area toward the selected tab's half. At returnAnimVal 1,
                    // tabOn 0 gives 0 to w/2 and tabOn 1 gives w/2 to w; at 0 it spans the full
                    // width.
                    canvas.drawRect(returnAnimVal * tabOn * mwidth / 2, 0,
                            (tabOn - 1) * returnAnimVal * mwidth / 2 + mwidth, mheight, paint);
                    paint.setColor(purple);
                    canvas.drawRect(returnAnimVal * tabOn * mwidth / 2, (mheight * 13) / 14,
                            (tabOn - 1) * returnAnimVal * mwidth / 2 + mwidth, mheight, paint);
                }
                else {

                    paint.setColor(black);
                    canvas.drawRect(0, 0, mwidth, mheight, paint);
                    paint.setColor(purple);
                    canvas.drawRect(0, (mheight * 13) / 14, mwidth, mheight, paint);
                    paint.setColor(blue0);
                    paint.setTextSize(mheight / 2);
                    canvas.drawText(title, (float) ((mwidth / 2) - (paint.measureText(title) / 2)), (mheight / 2) + (paint.getTextSize() / 3), paint);


                    // The exit icon is tinted blue while pressed.
                    if (down) ex.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
                    else ex.clearColorFilter();
                    ex.setBounds(exitRect);
                    ex.draw(canvas);

                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Each tab is half the width. The exit icon is a square with sides of half the height,
            // centred vertically and inset by a fortieth of the width. Example: 1000x120 gives
            // (25, 30, 85, 90).
            widthOfTabs = mwidth / 2;
            exitRect.set(mwidth / 40, mheight / 4, mwidth / 40 + mheight / 2, (mheight * 3) / 4);
        }
    }




    /**
     * Detail panel for one SBC player. set() fills parallel lists (names, images, requirements,
     * completes) indexed by squad number, and drawing and touch read them through the selected
     * index on. onDraw and onTouchEvent dereference player, so set must run first. Squad tiles sit
     * three per row, with the requirements box, reward box and Start button below.
     */
    public static class SBCMenuView extends BasicView {

        public SBCMenuView(Context context) {
            super(context);
        }

        public SBCMenuView(Context context, AttributeSet attrs) {
            super(context, attrs);
            Player.setResources(this);
            pd = MyApplication.get25PlayersDb();
            tinyDB = new TinyDB(mcontext);
            badge = ContextCompat.getDrawable(mcontext, R.drawable.blank_badge);
            forwardDrawable = ContextCompat.getDrawable(mcontext, R.drawable.forward_arrow);
        }

        Player player;

        PlayerDatabase pd;
        /**
         * The selected squad. After set() or onResume it can equal sbcSquads when every squad is
         * complete.
         */
        int on = 0;
        ArrayList<ArrayList<String>> requirementsArray = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Drawable> images = new ArrayList<>();
        /**
         * Rebuilt by set() and by the activity's onResume.
         */
        ArrayList<Boolean> completes = new ArrayList<>();
        TinyDB tinyDB;
        Drawable badge;
        Drawable forwardDrawable;


        public void set(Player player) {
            this.player = player;
            completes.clear();
            requirementsArray.clear();
            images.clear();
            names.clear();
            int firstSquadRating = player.sbcFirstSquadRating;

            for (int i = 0; i < player.sbcSquads; i++) {

                ArrayList<String> requirements = new ArrayList<>();

                // The rating requirement rises by one per squad and is capped at 90.
                requirements.add("Team Overall Rating: Min. " + Math.min(firstSquadRating + i, 90));
                // Chemistry needs 5 for squads 0 to 5 and then one less per squad. Example: i = 7
                // gives min(3, 5) = 3.
                requirements.add("Team Chemistry: Min. " + Math.min(10 - i, 5));

                // Squad 0 is the nation, 1 the club, 2 the league, and 3 on a "Gold Squad" with a
                // null image. The null image makes onDraw print the required rating in its place.
                if (i == 0) {
                    requirements.add(ClubsAndLeagues.nationHash.get(player.nation) + " players: Min 2");
                    names.add(ClubsAndLeagues.nationHash.get(player.nation));
                    // The flag drawable is looked up by the name "flag_" plus the nation value.
                    images.add(ContextCompat.getDrawable(mcontext, getResources().getIdentifier("flag_" + player.nation, "drawable", mcontext.getPackageName())));

                }else if (i == 1) {
                    // Icon and hero cards skip the club requirement but keep the club name and
                    // badge; icons also skip the league requirement.
                    if (!(player.cardType.contains("icon") || player.cardType.contains("hero"))) {
                        requirements.add(ClubsAndLeagues.clubHash.get(player.club) + " players: Min 2");
                    }
                    names.add(ClubsAndLeagues.clubHash.get(player.club));
                    images.add(MyApplication.getBadgeImg(player.club, this));
                }else if (i == 2) {
                    if (!player.cardType.contains("icon")) {
                        // Element 1 of the leagueHash entry is the league's display name.
                        requirements.add(ClubsAndLeagues.leagueHash.get(player.league)[1] + " players: Min 2");
                    }
                    names.add(ClubsAndLeagues.leagueHash.get(player.league)[1]);
                    images.add(MyApplication.getLeagueImg(player.league, this));

                }else {
                    names.add("Gold Squad");
                    images.add(null);
                }




                requirementsArray.add(requirements);

                boolean complete = tinyDB.checkSBCCompleted(player.id, i);
                // Same forward rule as onResume: on passes only a run of completed squads starting
                // at 0.
                if (on == i && complete) on += 1;

                completes.add(complete);
            }
            invalidate();
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float eventX = event.getX();
            float eventY = event.getY();

            // Tile layout must match onDraw. Example: width 900 gives padding 60 and size 260;
            // tile 4 is row 1, column 1, spanning x and y 320 to 580.
            int padding = mwidth / 15;
            int size = (mwidth - (padding * 2)) / 3;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                for (int i = 0; i < player.sbcSquads; i++) {
                    int a = i / 3;
                    int b = i % 3;
                    if (eventX > padding + (b * size) && eventX < padding + ((b + 1) * size) && eventY > padding + (a * size) && eventY < padding + ((a + 1) * size)) {
                        // Taps on completed tiles are consumed without changing the selection.
                        if (completes.get(i)) return true;

                        on = i;
                        invalidate();

                        return true;
                    }
                }

                // The Start hit region spans the middle half of the width, from 88% of the height
                // down to one padding above the bottom.
                if (eventX > mwidth / 4 && eventY > mheight * 88 /100 && eventX < mwidth * 3 / 4 && eventY < mheight - padding) {
                    // Checked before completes.get(on), because on equal to sbcSquads is outside
                    // the list.
                    if (on >= player.sbcSquads) {
                        Toast.makeText(mcontext, "YOU HAVE ALREADY COMPLETED THIS SBC", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (completes.get(on)) {
                        Toast.makeText(mcontext, "YOU HAVE ALREADY COMPLETED THIS SBC", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    down = true;
                    invalidate();
                }

                return true;
            }


            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;

                    // The release must also fall in the Start region. The squad activity gets the
                    // player id, the squad index and the squad's name.
                    if (eventX > mwidth / 4 && eventY > mheight * 88 /100 && eventX < mwidth * 3 / 4 && eventY < mheight - padding) {
                        invalidate();

                        Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                        intent.putExtra("id", player.id);
                        intent.putExtra("squad", on);
                        intent.putExtra("name", names.get(on));
                        mcontext.startActivity(intent);

                    }
                    invalidate();
                    return true;
                }
            }


            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTypeface(font25_medium);

            paint.setColor(black);
            paint.setAlpha(50);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            // Same padding and tile size as onTouchEvent.
            int padding = mwidth / 15;
            int size = (mwidth - (padding * 2)) / 3;

            for (int i = 0; i < player.sbcSquads; i++) {
                int a = i / 3;
                int b = i % 3;
                // A completed tile is gray with a green fill that stops 1dp short at right and
                // bottom. The selected tile is purple. Other tiles are white2, with a white inset
                // where the row and column parities differ, giving a checkerboard.
                if (completes.get(i)) {
                    paint.setColor(gray0);
                    canvas.drawRect(padding + (b * size), padding + (a * size), padding + ((b + 1) * size), padding + ((a + 1) * size), paint);
                    paint.setColor(green6);
                    canvas.drawRect(padding + (b * size), padding + (a * size), padding + ((b + 1) * size) - dp, padding + ((a + 1) * size) - dp, paint);

                    paint.setColor(white);
                }
                else if (i == on) {
                    paint.setColor(purple);
                    canvas.drawRect(padding + (b * size), padding + (a * size), padding + ((b + 1) * size), padding + ((a + 1) * size), paint);
                    paint.setColor(white);
                }
                else {
                    paint.setColor(white2);
                    canvas.drawRect(padding + (b * size), padding + (a * size), padding + ((b + 1) * size), padding + ((a + 1) * size), paint);
                    if ((a % 2) != (b % 2)) {
                        paint.setColor(white);
                        canvas.drawRect(padding + (b * size) + dp, padding + (a * size) + dp, padding + ((b + 1) * size) - dp, padding + ((a + 1) * size) - dp, paint);
                    }
                    paint.setColor(gray2);
                }
                String name = names.get(i);
                paint.setTextSize(size / 7);
                // Names wider than 90% of the tile are split over two lines.
                if (paint.measureText(name) > (size * 9) / 10) {
                    String[] split = ListsAndArrays.split(name);
                    String split0 = split[0];


                    canvas.drawText(split0, padding + (b * size) + (size / 20), padding + (a * size) + (paint.getTextSize()), paint);
                    canvas.drawText(split[1], padding + (b * size) + (size / 20), padding + (a * size) + (paint.getTextSize()) + paint.getTextSize(), paint);
                }else {
                    canvas.drawText(name, padding + (b * size) + (size / 20), padding + (a * size) + (size / 6), paint);
                }

                int bsize = size / 2;
                // The badge is half a tile wide and 1.2592592 times that tall, centred at 13/20 of
                // the tile height.
                badge.setBounds(padding + (b * size) + bsize - (bsize / 2), (int) ((padding + (a * size) + (size * 13 / 20) - ((1.2592592f * bsize) / 2))),
                        padding + (b * size) + bsize + (bsize / 2), (int) ((padding + (a * size) + (size * 13 / 20) + ((1.2592592f * bsize) / 2))));
                badge.draw(canvas);

                Drawable image = images.get(i);
                if (image == null) {
                    paint.setColor(white);
                    paint.setTextSize(bsize / 2);
                    // Gold Squad tiles show the required rating, capped at 90.
                    String string = String.valueOf(Math.min((player.sbcFirstSquadRating + i), 90));

                    canvas.drawText(string, padding + (b * size) + bsize - (paint.measureText(string) / 2), padding + (a * size) + (size * 13 / 20) + (paint.getTextSize() / 3), paint);
                }
                else {
                    int isize = size / 3;
                    // Icons are a third of a tile wide and keep their intrinsic aspect ratio.
                    float imageRatio = (float) image.getIntrinsicHeight() / (float) image.getIntrinsicWidth();
                    image.setBounds(padding + (b * size) + bsize - (isize / 2), (int) ((padding + (a * size) + (size * 13 / 20) - ((imageRatio * isize) / 2))),
                            padding + (b * size) + bsize + (isize / 2), (int) ((padding + (a * size) + (size * 13 / 20) + ((imageRatio * isize) / 2))));
                    image.draw(canvas);

                }

            }

            // (sbcSquads + 2) / 3 is the tile row count rounded up. Example: 7 squads give 3 rows.
            int levelTop = (padding * 2) + (((player.sbcSquads + 2) / 3) * size);
            int levelBottom = mheight * 88 / 100 - padding;
            paint.setColor(white2);
            canvas.drawRect(padding, levelTop, mwidth - padding, levelBottom, paint);
            paint.setColor(gray0);
            canvas.drawRect(padding, levelTop, mwidth - padding, levelTop + mheight / 20, paint);
            paint.setColor(gray2);
            canvas.drawRect(padding + dp, levelTop + dp, mwidth - padding - dp, levelTop + (mheight / 20) - dp, paint);

            paint.setColor(white);
            paint.setTextSize(mheight / 30);
            // Squad numbers are shown one-based, followed by the squad's name in green.
            canvas.drawText("Squad " + (on + 1) + ": ", padding * 3 / 2, levelTop + (mheight / 40) + (paint.getTextSize() / 3), paint);
            paint.setColor(green6);
            canvas.drawText(names.get(on), (padding * 3 / 2) + paint.measureText("Squad " + (on + 1) + ": "), levelTop + (mheight / 40) + (paint.getTextSize() / 3), paint);

            // REQUIREMENTS

            ArrayList<String> requirements = requirementsArray.get(on);

            paint.setTextSize(mheight / 29);
            paint.setColor(gray2);
            canvas.drawText("Requirements:", padding + (padding / 2), levelTop + (mheight / 20) + paint.getTextSize(), paint);
            paint.setTextSize(mheight / 33);

            for (int i = 0; i < requirements.size(); i++) {
                String requirement = requirements.get(i);
                paint.setColor(green6);
                // Each requirement gets a green bullet; rows are spaced 2 * mheight / 30 apart.
                canvas.drawCircle(padding + (padding / 2), levelTop + (mheight / 10) + (((i * 2) + 1) * mheight / 30) - (paint.getTextSize() / 3), padding / 5, paint);
                paint.setColor(gray2);
                // Requirements wider than the box are split to fit mwidth - 3 * padding.
                if (paint.measureText(requirement) > (mwidth - (padding * 3))) {
                    String[] split = ListsAndArrays.split(requirement, paint, mwidth - (padding * 3));
                    String split0 = split[0];
                    String split1 = split[1];

                    canvas.drawText(split0, padding * 2, levelTop + ( mheight / 10) + (((i * 2) + 1) * mheight / 30), paint);
                    canvas.drawText(split1, padding * 2, levelTop + ( mheight / 10) + (((i * 2) + 1) * mheight / 30) + paint.getTextSize(), paint);
                }else {
                    canvas.drawText(requirement, padding * 2, levelTop + (mheight / 10) + (((i * 2) + 1) * mheight / 30), paint);
                }

            }


            paint.setColor(gray0);
            // Rounded Start button: a gray0 outline, then a fill inset by 1dp that turns blue
            // while pressed.
            canvas.drawRoundRect(mwidth * 12 / 40, mheight * 88 / 100, mwidth * 28 / 40, mheight - padding, dp * 5, dp * 5, paint);
            if (down) paint.setColor(blue0);
            else paint.setColor(gray2);
            canvas.drawRoundRect((mwidth * 12 / 40) + dp, (mheight * 88 / 100) + dp, (mwidth * 28 / 40) - dp, (mheight - padding) - dp, dp * 5, dp * 5, paint);

            // The Start region is mheight * 12 / 100 - padding tall, and textSize is half of that.
            int textSize = ((mheight * 12 / 100 - padding) / 2);
            paint.setTextSize(textSize * 13 / 10);
            // textPadding is the width of the label, arrow and gap together, used to centre them
            // as one group.
            int textPadding = (int) (textSize + paint.measureText("Start") + (padding / 2));

            paint.setColor(white);
            canvas.drawText("Start", (mwidth / 2) - (textPadding / 2), (mheight * 94 / 100) - (padding / 2) + (paint.getTextSize() / 3), paint);
            forwardDrawable.setBounds((mwidth / 2) + (textPadding / 2) - textSize, (mheight * 94 / 100) - (padding / 2) - (textSize / 2), (mwidth / 2) + (textPadding / 2), (mheight * 94 / 100) - (padding / 2) + (textSize / 2));
            forwardDrawable.draw(canvas);

            // REWARD

            int rewardTop = (size * 2) + (padding * 2) + (mheight * 9 / 30);
            int rewardBottom = mheight * 88 / 100 - padding;
            int rewardHeight = rewardBottom - rewardTop;
            paint.setColor(gray0);
            canvas.drawRect(padding, rewardTop, mwidth - padding, rewardTop + rewardHeight, paint);
            paint.setColor(gray2);
            canvas.drawRect(padding + dp, rewardTop + dp, mwidth - padding - dp, rewardTop + rewardHeight - dp, paint);

            paint.setColor(white);
            paint.setTextSize(mheight / 33);
            // Index is the selected squad's capped rating minus 80; see rewardPacks.
            String pack = rewardPacks[Math.min(player.sbcFirstSquadRating + on, 90) - 80];
            // The pack definition gives the drawable resource for the sprite.
            PackStoreActivity.Pack schema = PackStoreActivity.Pack.packs.get(pack);
            Drawable packSprite = ContextCompat.getDrawable(mcontext, schema.drawable);
            paint.setColor(white2);
            canvas.drawText("Reward:", ((mwidth * 12 / 30) - (paint.measureText("Reward:") / 2)), rewardTop + (rewardHeight * 9 / 20), paint);
            paint.setColor(white);
            canvas.drawText(pack, ((mwidth * 12 / 30) - (paint.measureText(pack) / 2)), rewardTop + (rewardHeight * 9 / 20) + (paint.getTextSize()), paint);
            int packHeight = rewardHeight * 2 / 3;
            // Width over height here, because the sprite is sized by height: two thirds of the
            // reward box, centred at 22/30 of the width.
            float imageRatio = (float) packSprite.getIntrinsicWidth() / (float) packSprite.getIntrinsicHeight();
            packSprite.setBounds((int) ((mwidth * 22 / 30) - ((packHeight * imageRatio) / 2)), rewardTop + (rewardHeight / 2) - (packHeight / 2), (int) ((mwidth * 22 / 30) + ((packHeight * imageRatio) / 2)), rewardTop + (rewardHeight / 2) + (packHeight / 2));
            packSprite.draw(canvas);

        }



    }




    /**
     * Title bar over the detail panel. show() slides the panel layout in and hides the grid, and
     * hide() reverses both. A full press and release anywhere on the bar hides the panel.
     */
    public static class SBCMenuHeader extends BasicView {

        public SBCMenuHeader(Context context) {
            super(context);
        }

        public SBCMenuHeader(Context context, AttributeSet attrs) {
            super(context, attrs);

            tinyDB = new TinyDB(mcontext);

            landscape = false;
            ex = ContextCompat.getDrawable(mcontext, R.drawable.exit);
        }

        LinearLayout layout;

        GridLayout grid;

        SBCMenuView sbcMenuView;

        String title = "";

        // exit button

        Drawable ex;
        TinyDB tinyDB;
        /**
         * Read by the activity's back handling and SBCHeader to decide whether back closes the
         * panel.
         */
        public boolean open = false;
        boolean landscape;
        Rect exitRect = new Rect();


        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float eventX = event.getX();
            float eventY = event.getY();



            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                down = true;
                invalidate();

            }


            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    invalidate();
                    hide();
                }
            }




            return true;
        }


        public void show(String t) {
            open = true;
            this.title = t;
            invalidate();


            // If the layout was invisible, it is placed one layout height down first, so it slides
            // up to y 0 over 300 ms instead of appearing in place.
            if (layout.getVisibility() == View.INVISIBLE) layout.setY(layout.getHeight());
            layout.setVisibility(View.VISIBLE);
            layout.animate().y(0).setDuration(300);
            grid.setVisibility(View.INVISIBLE);

        }

        public void hide() {
            open = false;
            // The layout stays visible but moves down by its own height, and the grid shows again.
            layout.animate().y(layout.getHeight()).setDuration(300);
            grid.setVisibility(View.VISIBLE);
        }


        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(black);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(purple);
            canvas.drawRect(0, (mheight * 13) / 14, mwidth, mheight, paint);
            paint.setColor(blue0);
            paint.setTextSize(mheight / 2);
            canvas.drawText(title, (float) ((mwidth / 2) - (paint.measureText(title) / 2)), (mheight / 2) + (paint.getTextSize() / 3), paint);

            if (down) ex.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            else ex.clearColorFilter();
            ex.setBounds(exitRect);
            ex.draw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Same exit icon geometry as CategoryAllTabs.
            exitRect.set(mwidth / 40, mheight / 4, mwidth / 40 + mheight / 2, (mheight * 3) / 4);
        }
    }


    /**
     * Grid button in two forms chosen by type. Type 0 is a card-type category with its image, SBC
     * count, progress ring and a "x/y Completed" footer. Type 1 is one SBC player with a small
     * card inside the ring, the card name and a percentage. The set overloads choose the type and
     * fill the counts. The static database, TinyDB and owned list are shared by all instances.
     */
    public static class CategoryProgressButton extends NicotomButton {

        public Player player;
        static PlayerDatabase pd;
        static TinyDB tinyDB;
        GridLayout grid1;
        CategoryAllTabs tabs;
        SBCMenuView SBCMenuView;
        SBCMenuHeader header;
        String title;
        /**
         * For type 0, the number of players in the category; for type 1, the player's squad count.
         */
        int total;
        /**
         * Fully completed players for type 0, completed squads for type 1.
         */
        int completed;
        int colour;
        Drawable img;

        List<PlayerEntity> ents;
        int type;
        /**
         * completed / total, the share of the ring that is filled.
         */
        float percentage;
        RectF barRectOut = new RectF();
        RectF barRectIn = new RectF();

        static ArrayList<Integer> ownedArray;

        public CategoryProgressButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            type = 0;
            init();
        }


        public CategoryProgressButton(Context context) {
            super(context);
            type = 0;
            init();
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // Ring drawing: a full gray disc, then a sector of 360 * percentage degrees from the 3
            // o'clock position clockwise, then a black inner disc, leaving a ring. Example: 3 of 4
            // gives 270 degrees. The sector is green once everything is complete.
            clipOutline(canvas);

            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);
            drawDivide(canvas, black);
            drawBorder(canvas);

            paint.setColor(gray0);
            canvas.drawArc(barRectOut, 0, 360, true, paint);
            if (completed == total) paint.setColor(green6);
            else paint.setColor(blue0);
            canvas.drawArc(barRectOut, 0, 360 * percentage, true, paint);
            if (down) paint.setColor(black);
            else if (completed == total) paint.setColor(black);
            else paint.setColor(black);
            canvas.drawArc(barRectIn, 0, 360, true, paint);


            if (type == 0) {

                // The category image is a third of the width wide, keeps its aspect ratio and sits
                // at 11/40 of the width; the total count is drawn over it in the card type's
                // colour.
                float imageRatio = (float) img.getIntrinsicHeight() / (float) img.getIntrinsicWidth();
                int imgSize = mwidth / 3;
                img.setBounds((mwidth * 11 / 40) - (imgSize / 2), (int) ((mheight * 20 / 40) - ((imageRatio * imgSize) / 2)),
                        (mwidth * 11 / 40) + (imgSize / 2), (int) ((mheight * 20 / 40) + ((imageRatio * imgSize) / 2)));
                img.draw(canvas);

                paint.setColor(colour);
                paint.setTypeface(font25_medium);
                paint.setTextSize(imgSize * 2 / 3);
                String totalText = String.valueOf(total);
                canvas.drawText(totalText, (mwidth * 11 / 40) - (paint.measureText(totalText) / 2), (mheight * 20 / 40) + (paint.getTextSize() / 3), paint);

                // Guards the division by total in the percentage below.
                if (total != 0) {

                    paint.setColor(black);
                    canvas.drawRect(0, (mheight * 85 / 100), mwidth, mheight, paint);
                    paint.setStyle(Paint.Style.STROKE);

                    if (down) paint.setColor(blue1);
                    else paint.setColor(gray0);
                    paint.setStrokeWidth(dp * 2);
                    canvas.drawRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, paint);
                    paint.setStrokeWidth(dp);
                    canvas.drawLine(0, (mheight * 85 / 100), mwidth, (mheight * 85 / 100), paint);
                    paint.setStyle(Paint.Style.FILL);

                    paint.setColor(white);
                    paint.setTextSize(mheight * 12 / 125);
                    String comp = completed + "/" + total + " Completed";
                    canvas.drawText(comp, (mwidth / 2) - (paint.measureText(comp) / 2), (mheight * 185 / 200) + (paint.getTextSize() / 3), paint);

                    paint.setTypeface(font25_medium);
                    paint.setColor(white);
                    paint.setTextSize(barRectIn.height() * 9 / 20);
                    // Integer percentage rounded down. Example: 2 of 3 gives 66%.
                    String per = ((completed * 100) / total) + "%";
                    canvas.drawText(per, barRectIn.centerX() - (paint.measureText(per) / 2), barRectIn.centerY() + (paint.getTextSize() / 3), paint);

                }

                if (title != null) {
                    paint.setColor(white);
                    paint.setTypeface(font25_medium);
                    paint.setTextSize(mheight / 8);

                    // Titles wider than 90% of the button are split over two lines at the top.
                    if (paint.measureText(title) > (mwidth * 9) / 10) {
                        String[] split = ListsAndArrays.split(title);
                        canvas.drawText(split[0], (mwidth / 2) - (paint.measureText(split[0]) / 2), mheight / 8, paint);
                        canvas.drawText(split[1], (mwidth / 2) - (paint.measureText(split[1]) / 2), (mheight / 8) + (paint.getTextSize()), paint);
                    }else {
                        canvas.drawText(title, (mwidth / 2) - (paint.measureText(title) / 2), mheight * 11 / 70, paint);
                    }

                    paint.setTypeface(font25_medium);

                }

            }
            else {
                if (player != null) {
                    // The small card fills 90% of the inner disc's width, starting 5% in from its
                    // left edge.
                    player.drawSmallCard(mcontext, canvas, true, (int) (barRectIn.width() * 9 / 10), (int) (barRectIn.height()),
                            (int) (barRectIn.left + (barRectIn.width() / 20)), (int) barRectIn.top, true);
                }
                if (title != null) {
                    paint.setColor(white);
                    paint.setTypeface(font25_medium);
                    paint.setTextSize(mheight / 9);

                    // Type 1 takes the else branch: the title above the ring and the percentage
                    // under it, green when all squads are done.
                    if (type == 0 || type == 2) {
                        if (paint.measureText(title) > barRectOut.width()) {
                            String[] split = ListsAndArrays.split(title);
                            canvas.drawText(split[0], (mwidth / 2) - (paint.measureText(split[0]) / 2), barRectOut.top - (mheight / 20) - paint.getTextSize(), paint);
                            canvas.drawText(split[1], (mwidth / 2) - (paint.measureText(split[1]) / 2), barRectOut.top - (mheight / 20), paint);
                        } else {
                            canvas.drawText(title, (mwidth / 2) - (paint.measureText(title) / 2), barRectOut.top - (mheight / 20) - paint.getTextSize(), paint);
                        }
                    }else {
                        if (completed == total) paint.setColor(green6);
                        else paint.setColor(white);
                        String percentageString = ((completed * 100) / total) + "%";
                        canvas.drawText(title, (mwidth / 2) - (paint.measureText(title) / 2), barRectOut.top - (mheight / 20) - paint.getTextSize(), paint);
                        canvas.drawText(percentageString, (mwidth / 2) - (paint.measureText(percentageString) / 2), barRectOut.top - (mheight / 20), paint);

                    }
                    paint.setTypeface(font25_medium);

                    if (completed == total) paint.setColor(green6);
                    else paint.setColor(white);
                    // The completed/total count goes under the ring.
                    canvas.drawText(completed + "/" + (total), (mwidth / 2) - (paint.measureText(completed + "/" + total) / 2), barRectOut.bottom + paint.getTextSize(), paint);
                }
            }


        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Only a down followed by an up acts; a cancel between them clears the press.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                down = true;
                invalidate();

                return true;

            }
            else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (down) {
                    down = false;
                    invalidate();
                }
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    invalidate();

                    if (type == 0) {
                        // Type 0 drill-in: the grid is refilled with this category's players as
                        // type 1 buttons, and the category title goes to the tabs. categoryAnim
                        // then moves the tabs into mode 1.
                        tabs.resultsScroll.scrollTo(0, 0);
                        tabs.title = title;
                        grid1.removeAllViews();

                        for (int nid = 0; nid < ents.size(); nid++) {
                            GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams();
                            gridParams.columnSpec = GridLayout.spec(nid % 4);

                            CategoryProgressButton button = new CategoryProgressButton(mcontext);
                            if (nid % 4 == 0) {
                                gridParams.setMargins(0, (int) (button.dp * 5), (int) (button.dp * 2.5), 0);
                            }
                            else if (nid % 4 == 3) {
                                gridParams.setMargins((int) (button.dp * 2.5), (int) (button.dp * 5), 0, 0);
                            }else {
                                gridParams.setMargins((int) (button.dp * 2.5), (int) (button.dp * 5), (int) (button.dp * 2.5), 0);
                            }
                            button.setVisibility(View.INVISIBLE);

                            button.tabs = tabs;
                            button.SBCMenuView = SBCMenuView;
                            button.grid1 = grid1;
                            button.header = header;
                            button.type = 1;

                            grid1.addView(button, gridParams);

                            int finalNid = nid;
                            // Staggered by 40 ms per index, like the All tab.
                            button.postDelayed(() -> button.set(ents.get(finalNid), true), nid * 40);

                        }
                        tabs.categoryAnim.start();
                    }
                    else {

                        // A fully completed player shows a toast and does not open the panel.
                        if (total == completed) {
                            Toast.makeText(mcontext, "You Have Already Completed This SBC", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // on is reset so set() selects the first squad not yet completed.
                        SBCMenuView.on = 0;
                        SBCMenuView.set(player);

                        header.show(player.rating + " " + title + " " + ListsAndArrays.cardTypesHash.get(player.cardType));
                    }
                }
            }

            return true;
        }



        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Only the size is taken from the spec. The mode is ignored and the result is forced
            // as an exact size.
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            if (type == 0) {
                // Type 0 is half of the width after the 5dp gap, with a height of 3/4 of that. The
                // ring is centred at 29/40 of the width and mid-height, with outer and inner radii
                // of 15/80 and 12/80 of the width.
                mwidth = (int) (mwidth - (dp * 5));
                mwidth /= 2;
                mheight = (int) (mwidth * 0.75f);

                barRectOut.set(mwidth * 29 / 40 - (mwidth * 15 / 80), mheight * 20 / 40 - (mwidth * 15 / 80),
                        mwidth * 29 / 40 + (mwidth * 15 / 80), mheight * 20 / 40 + (mwidth * 15 / 80));
                barRectIn.set(mwidth * 29 / 40 - (mwidth * 12 / 80), mheight * 20 / 40 - (mwidth * 12 / 80),
                        mwidth * 29 / 40 + (mwidth * 12 / 80), mheight * 20 / 40 + (mwidth * 12 / 80));
            }
            else {
                // Type 1 is a quarter of the width after 15dp of margins, with a height of 1.5
                // times that. Example with dp = 3: (1080 - 45) / 4 = 258 wide and 387 tall. The
                // ring is centred at 23/40 of the height.
                mwidth = (int) (mwidth - (dp * 15));
                mwidth /= 4;
                mheight = (int) (mwidth * 1.5f);


                barRectOut.set(mwidth / 2 - (mwidth * 15 / 40), mheight * 23 / 40 - (mwidth * 15 / 40),
                        mwidth / 2 + (mwidth * 15 / 40), mheight * 23 / 40 + (mwidth * 15 / 40));
                barRectIn.set(mwidth / 2 - (mwidth * 12 / 40), mheight * 23 / 40 - (mwidth * 12 / 40),
                        mwidth / 2 + (mwidth * 12 / 40), mheight * 23 / 40 + (mwidth * 12 / 40));
            }

            super.onMeasure(MeasureSpec.makeMeasureSpec(mwidth, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, View.MeasureSpec.EXACTLY));
            setPathDivide(mwidth * 3 / 5);
        }

        void init() {

            Player.setResources(this);

            // The static database, TinyDB and owned list are set up by the first button only;
            // later buttons reuse them.
            if (pd == null) {
                pd = MyApplication.get25PlayersDb();
                tinyDB = new TinyDB(mcontext);

                ownedArray = tinyDB.getMyClubPlayers();
            }

        }

        /**
         * Type 0 fill: a player counts as completed only if every one of its squads is complete in
         * TinyDB. Example: 4 players with 3 fully done give completed 3 and percentage 0.75.
         */
        void set(PlayerEntity ent, List<PlayerEntity> ents, boolean animate) {
            setVisibility(View.VISIBLE);
            type = 0;
            total = ents.size();
            completed = 0;
            this.ents = ents;
            title = ListsAndArrays.cardTypesHash.get(ent.cardType);

            img = null;

            for (int i = 0; i < ents.size(); i++) {
                boolean complete = true;
                for (int j = 0; j < ents.get(i).sbcSquads; j++) {
                    if (!tinyDB.checkSBCCompleted(ents.get(i).id, j)) complete = false;
                }
                if (complete) completed ++;
            }


            // The image resource name is the card type with spaces and hyphens turned into
            // underscores. Example: "a-b c" becomes "a_b_c".
            img = ContextCompat.getDrawable(mcontext, mcontext.getResources()
                    .getIdentifier(ent.cardType.replaceAll(" ", "_").replaceAll("-", "_"),
                            "drawable", mcontext.getPackageName()));
            // The first entry in Player.colours for this card type colours the total count.
            colour = Player.colours.get(ent.cardType)[0];

            percentage = (float) completed / (float) total;

            invalidate();


            // An optional pop-in that scales from 0.2 to 1 over 200 ms.
            if (animate) {
                setScaleX(0.2f);
                setScaleY(0.2f);
                animate().scaleX(1).scaleY(1).setDuration(200);
            }
        }

        /**
         * Type 1 fill: counts the player's completed squads, and builds the Player that the small
         * card and the detail panel use.
         */
        void set(PlayerEntity ent, boolean animate) {
            setVisibility(View.VISIBLE);
            type = 1;
            total = ent.sbcSquads;
            completed = 0;
            player = new Player(ent);
            title = ent.cardName;

            for (int i = 0; i < ent.sbcSquads; i++) {
                if (tinyDB.checkSBCCompleted(ent.id, i)) completed ++;
            }

            percentage = (float) completed / (float) total;

            invalidate();

            if (animate) {
                setScaleX(0.2f);
                setScaleY(0.2f);
                animate().scaleX(1).scaleY(1).setDuration(200);
            }
        }
    }








    /**
     * Back bar with a square back button at its left and an "SBC'S" label. A back tap resolves in
     * the same order as the activity's back handling: panel, then category, then finishing the
     * activity.
     */
    public static class SBCHeader extends BasicView {

        public SBCHeader(Context context) {
            super(context);
        }

        public SBCHeader(Context context, AttributeSet attrs) {
            super(context, attrs);

            backDrawable = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
        }

        CategoryAllTabs tabs;
        SBCMenuHeader header;

        RectF backRect = new RectF();

        Drawable backDrawable;


        @Override
        protected void onDraw(Canvas canvas) {

            paint.setColor(gray2);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            // The arrow is inset by a quarter of the button width on each side.
            backDrawable.setBounds((int) (backRect.left + (backRect.width() / 4)), (int) (backRect.top  + (backRect.width() / 4)),
                    (int) (backRect.right - (backRect.width() / 4)), (int) (backRect.bottom - (backRect.width() / 4)));

            if (down) backDrawable.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            else backDrawable.clearColorFilter();

            backDrawable.draw(canvas);

            paint.setColor(white);
            paint.setTextSize(mheight / 2);



            // The label starts at the right edge of the back button.
            canvas.drawText("SBC'S", backRect.right, (mheight / 2) + (paint.getTextSize() / 3), paint);

        }



        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a down inside the back button starts a press; other downs fall through to
                // super.
                if (backRect.contains(event.getX(), event.getY())) {
                    down = true;
                    invalidate();
                    return true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (down) {
                    down = false;
                    invalidate();

                    // The release must also be inside the button, or the press is dropped without
                    // action.
                    if (backRect.contains(event.getX(), event.getY())) {
                        if (header.open) {
                            header.hide();
                        }
                        else if (tabs.mode == 1) {

                            tabs.returnAnim.start();
                            tabs.post(tabs.runnables[tabs.tabOn]);
                            tabs.invalidate();

                        }else {
                            ((Activity) mcontext).finish();
                        }
                    }
                }
                return true;
            }

            return super.onTouchEvent(event);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // The back button is a square as tall as the bar.
            backRect.set(0, 0, (float) mheight, mheight);
        }
    }



}
