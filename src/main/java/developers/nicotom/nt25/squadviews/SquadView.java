/*
 * Draws a football squad builder: a fixed-aspect pitch with eleven starting slots laid out by
 * formation, plus slide-up bench and reserves panels, all backed by one 23-entry Player array.
 * Every change to that array goes through setSquadPosition, which fixes the card's used position
 * and year and then recomputes chemistry and team rating, either from pairwise links (old mode) or
 * from a ChemistryThresholdsLayout (new mode). The results are pushed to an optional
 * RatingBarView. Touch handling drags cards between slots, swaps them on release, opens and closes
 * the panels from their tabs, and flips card faces on a plain tap. Formation changes can animate
 * cards into the centre and back out to their new spots, and two small nested button views draw
 * the submit and back controls.
 */
package developers.nicotom.nt25.squadviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.DraftPicksView;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.PlayerSearch;
import developers.nicotom.nt25.PlayerSelectView;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.RatingBarView;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.BasicView;

/**
 * Most state is held in public fields so host screens can set mode flags such as benchAdded,
 * sbcAdded, newChemistry and draftCardBacks directly. sbcAdded and landscape are read in onMeasure
 * to size the panels and slot rectangles, so they need their final values before the first layout
 * pass; otherwise the sizes stay stale until the next measure.
 */
public class SquadView extends View {
    public Context mcontext;
    public DraftPicksView draftPicksView;
    public ChemistryThresholdsLayout chemistryThresholdsLayout;
    public int chemistry = 0;
    public int rating = 0;
    /**
     * Per-slot card style value for all 23 slots. It selects which base shape drawBases paints and
     * which indicator style drawChemIndicators uses, and it is passed to the empty-card drawing.
     * setSquadPosition copies it from the placed card, or sets 25 when a slot is cleared.
     */
    public int[] years = {23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23};
    /**
     * Touch targets for the eleven starting cards. setSquadRects rebuilds them whenever places,
     * card size or offsets change.
     */
    public RectF[] cardRects = new RectF[11];
    /**
     * Bench and reserve slot rectangles, indexed by squad index minus 11: entries 0 to 6 hold
     * squad slots 11 to 17 (bench) and entries 7 to 11 hold slots 18 to 22 (reserves).
     */
    public RectF[] benchRects = new RectF[12];
    /**
     * Anchor points of the eleven starting slots for the current formation, in pitch-area
     * coordinates. dw and dh must be added to get view coordinates. Each point marks the card's
     * bottom centre and the centre of its base.
     */
    public int[][] places;
    /**
     * Horizontal and vertical offsets that centre the fixed-aspect pitch area (width by height)
     * inside the measured view (mwidth by mheight).
     */
    public int dw;
    public int dh;
    public int pickOn = 0;
    public int width;
    public int height;
    /**
     * Full measured view size. width and height hold only the pitch area that fits inside it.
     */
    public int mwidth;
    public int mheight;
    public int cardWidth;
    public int cardHeight;
    /**
     * Full open heights of the bench and reserves panels. These are set in onMeasure and used as
     * animation targets and touch-range sizes.
     */
    public int benchSize;
    /**
     * Current animated heights of the reserves and bench panels. Zero means closed. Each one also
     * pushes the other panel's tab downward while it is open.
     */
    public int reserveHeight;
    public int reservesSize;
    public int benchHeight;
    public int cardBump;
    /**
     * Height of the trapezoid tabs that open the panels.
     */
    public int benchButtonHeight;
    /**
     * Index into every ListsAndArrays per-formation table (places, chem1List, links_list). It is
     * kept in step with Player.formation and with chemistryThresholdsLayout.formation.
     */
    public int formation = 0;
    /**
     * Which card face is drawn. toggle flips it, and drawBases shows chemistry panels instead of
     * plain position labels when it is false.
     */
    public boolean front = true;
    /**
     * Two chained animators for a formation change: the first pulls cards into the pitch centre,
     * and the second sends them out to their new places. While either one runs, chemistry lines,
     * bases and indicators are hidden and touches are refused.
     */
    public ValueAnimator formationAnim1 = new ValueAnimator();
    public ValueAnimator formationAnim2 = new ValueAnimator();
    /**
     * Slots 0 to 10 are the starting eleven, 11 to 17 the bench and 18 to 22 the reserves. A null
     * entry is an empty slot.
     */
    public Player[] squad;
    /**
     * The player being dragged. During a drag its origin slot is emptied, so this field is the
     * only reference to the card until it is dropped.
     */
    public Player saved = null;
    /**
     * playerTouched is set when a gesture starts on any slot, even an empty one. dragging is set
     * only when that slot held a player.
     */
    public boolean playerTouched;
    public int dragX;
    public int dragY;
    /**
     * Squad indices of the drag origin (on1) and the drop target (on2).
     */
    public int on1;
    public int on2;
    public RewardedAd mRewardedAd;
    /**
     * Pixels per density-independent pixel for this display.
     */
    public float dp =
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics()
            );
    public PlayerSelectView playerSelectView;
    public boolean dragging = false;
    public boolean benchAdded;
    public boolean chemBarAdded;
    /**
     * Set once the finger has entered an open panel or its tab during a drag. A drag moving back
     * above the panel closes it only after this is set.
     */
    public boolean inBench;
    public boolean benchTouch;
    public boolean reservesTouch;
    public boolean onlineDraft;
    public boolean draft;
    public RatingBarView ratingBar;
    /**
     * Preview of how total chemistry would change if the held card were dropped on the hovered
     * slot. It is computed by checkChemistry and cleared on each move and drop.
     */
    public int chemDifference = 0;
    public boolean finishTouch = false;
    public boolean finishTouch2 = false;
    public boolean finishTouch3 = false;
    public TinyDB tinyDB;
    public boolean draftCardBacks;
    /**
     * Last slot index previewed by checkChemistry. It stops the costly trial swap from repeating
     * while the finger stays over the same slot, and is reset to -1 on each new touch.
     */
    int checking = -1;
    Drawable pitch;
    int red;
    int red2;
    int green2;
    int green;
    int green3;
    int yellow;
    int yellow2;
    int yellow3;
    int gray2;
    int gray3;
    int gray4;
    int gray5;
    int black;
    int black2;
    int white;
    int white2;
    int blue2;
    int pink;
    int blue;
    int blue3;
    Drawable base_16;
    Drawable base_17;
    Drawable base_18;
    Drawable base_20;
    Drawable base_25;
    Drawable panel_16;
    Drawable panel_18;
    Drawable panel_20;
    Drawable star;
    Drawable starHalf;
    Drawable starOutline;

    Drawable chemEmpty;
    Drawable chem0;
    Drawable chem1;
    Drawable chem2;
    Drawable chem3;
    Drawable exclamationPoint;
    int gray1;
    Typeface font25;
    Typeface font25_medium;
    Typeface font25_bold;
    /**
     * Turns on the link lines between starting slots. When it is off, the bases of occupied slots
     * are drawn grey.
     */
    public boolean chemLinesAdded = true;
    public boolean[] draftSpots = new boolean[23];
    public boolean sbcAdded = false;
    public int level = 0;
    public int score = 0;
    /**
     * Chooses the chemistry model. When true, values come from chemistryThresholdsLayout and are
     * shown as indicators. When false, they come from pairwise links scored by chem and
     * linkPoints, and link lines are drawn.
     */
    public boolean newChemistry = true;
    /**
     * Passed, negated, to the empty-card drawing calls for every empty slot.
     */
    public boolean myTurnPosition = true;
    public boolean myTurnDraft = false;
    public PlayerSearch.SearchButton searchButton;
    public SubmitButton submit;
    public Drawable backgroundDrawable;
    public RectF benchRect;
    public RectF reservesRect;
    public RectF hint1Rect;
    public RectF hint2Rect;
    public boolean seasonsSquad = false;
    public RectF skipRect;
    public boolean landscape = true;
    /**
     * Shared by all four panel open/close animations. Touch code checks isRunning on it so a
     * second animation is not started while one is playing.
     */
    public ValueAnimator benchAnimator = new ValueAnimator();
    Path pathUp = new Path();
    Path pathDown = new Path();
    Path pathBench = new Path();
    Path pathReserves = new Path();
    Paint paint = new Paint();
    /**
     * Per-starter chemistry value and position fit (0 to 3) from the last recompute. drawBases
     * uses them for base colours, numbers and bars.
     */
    public int[] chemistryArray = new int[11];
    public int[] fitArray = new int[11];
    public boolean drawPitch = true;
    public boolean drawChemIndicators = true;
    public boolean survivalMode;
    boolean touchable = true;
    public boolean substitutionSquad = false;

    public SquadView(Context context) {
        super(context);
        init(context);
    }

    public SquadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Setup order matters. Player's static resources are re-bound first, the squad array is
     * created, and the saved orientation is read before any measure pass uses it. Colours,
     * drawables and fonts are then cached so onDraw allocates as little as possible.
     */
    void init(Context c) {
        mcontext = c;
        // Player keeps static resources, so they are cleared and set again from this view each
        // time a SquadView initialises.
        Player.removeAllResources();
        Player.setResources(this);
        // 23 slots: 11 starters, 7 bench and 5 reserves, matching the index ranges used throughout
        // drawing and touch handling.
        squad = new Player[23];

        tinyDB = new TinyDB(c);
        landscape = tinyDB.getSquadLandscape();

        // Player.formation is static and is updated together with formation by every formation
        // setter.
        Player.formation = formation;

        red = ContextCompat.getColor(c, R.color.red2);
        red2 = ContextCompat.getColor(c, R.color.redBack);
        yellow = ContextCompat.getColor(c, R.color.yellow);
        yellow2 = ContextCompat.getColor(c, R.color.yellowBack);
        yellow3 = ContextCompat.getColor(c, R.color.SelectedMenuTextYellow);
        green = ContextCompat.getColor(c, R.color.green);
        green2 = ContextCompat.getColor(c, R.color.greenBack);
        green3 = ContextCompat.getColor(c, R.color.green4);
        gray1 = ContextCompat.getColor(c, R.color.chembargrey1);
        gray2 = ContextCompat.getColor(c, R.color.chembargrey2);
        gray3 = ContextCompat.getColor(c, R.color.grayButton);
        gray4 = ContextCompat.getColor(c, R.color.gray21_1);
        gray5 = ContextCompat.getColor(c, R.color.baseColour);
        blue = ContextCompat.getColor(c, R.color.sbc19);
        blue2 = ContextCompat.getColor(c, R.color.lightBlue19);
        blue3 = ContextCompat.getColor(c, R.color.positionBlue);
        black = ContextCompat.getColor(c, R.color.chembarblack);
        black2 = ContextCompat.getColor(c, R.color.black);
        white = ContextCompat.getColor(c, R.color.white);
        white2 = ContextCompat.getColor(c, R.color.popupwhite);
        pink = ContextCompat.getColor(c, R.color.purple21);

        base_16 = ContextCompat.getDrawable(mcontext, R.drawable.base_16);
        base_17 = ContextCompat.getDrawable(mcontext, R.drawable.base_17);
        base_18 = ContextCompat.getDrawable(mcontext, R.drawable.base_18);
        base_20 = ContextCompat.getDrawable(mcontext, R.drawable.base_21);
        base_25 = ContextCompat.getDrawable(mcontext, R.drawable.base_25);

        panel_16 = ContextCompat.getDrawable(mcontext, R.drawable.chem_panel_16);
        panel_18 = ContextCompat.getDrawable(mcontext, R.drawable.chem_panel_18);
        panel_20 = ContextCompat.getDrawable(mcontext, R.drawable.chem_panel_20);

        panel_16 = ContextCompat.getDrawable(mcontext, R.drawable.chem_panel_16);
        panel_18 = ContextCompat.getDrawable(mcontext, R.drawable.chem_panel_18);

        pitch = ContextCompat.getDrawable(mcontext, R.drawable.draft_pitch);
        star = ContextCompat.getDrawable(mcontext, R.drawable.star);
        starHalf = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
        starOutline = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);

        chemEmpty = ContextCompat.getDrawable(mcontext, R.drawable.chem_circle_empty);
        chem0 = ContextCompat.getDrawable(mcontext, R.drawable.chem_circle_0);
        chem1 = ContextCompat.getDrawable(mcontext, R.drawable.chem_circle_1);
        chem2 = ContextCompat.getDrawable(mcontext, R.drawable.chem_circle_2);
        chem3 = ContextCompat.getDrawable(mcontext, R.drawable.chem_circle_3);
        exclamationPoint = ContextCompat.getDrawable(mcontext, R.drawable.exclamation_point);

        font25 = Typeface.createFromAsset(c.getAssets(), "fonts/font25_regular.otf");
        font25_medium = Typeface.createFromAsset(c.getAssets(), "fonts/font25_medium.otf");
        font25_bold = Typeface.createFromAsset(c.getAssets(), "fonts/font25_bold.otf");

        paint.setAntiAlias(true);
        paint.setTypeface(font25_medium);

        // drawCards divides this animator's value by 10, so the 300 ms run moves each card one
        // tenth of the way per step. The update listener only redraws.
        formationAnim1 = ValueAnimator.ofInt(10);
        formationAnim1.setDuration(300);
        formationAnim1.addUpdateListener(anim -> invalidate());
        formationAnim1.setInterpolator(new LinearInterpolator());
        formationAnim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end of the first half, formation already holds the new value, so the new
                // anchor points are loaded here. Hit rectangles and chemistry are rebuilt before
                // the second half starts, so the cards fly out from the centre to the new layout.
                if (landscape) {
                    places = ListsAndArrays.places_list_getter_landscape(width, height)[formation];
                } else
                    places = ListsAndArrays.places_list_getter_portrait(width, height)[formation];
                setSquadRects();
                getChemistryandRating();
                formationAnim2.start();
            }
        });
        formationAnim2 = ValueAnimator.ofInt(10);
        formationAnim2.setDuration(300);
        formationAnim2.setInterpolator(new LinearInterpolator());
        formationAnim2.addUpdateListener(anim -> invalidate());

        // With an empty squad this gives chemistry 0 and rating 0, since the rating divides a zero
        // sum by 11.
        getChemistryandRating();
    }

    /**
     * Central way to fill or clear a slot. It keeps years and the card's usedPosition in step with
     * squad and, when asked, refreshes chemistry and rating. Callers that do several placements in
     * a row, such as checkChemistry, pass false to skip the recompute and then compute once
     * themselves.
     */
    public void setSquadPosition(Player p, int index, boolean getChem) {
        // Placing the card that is already there returns at once, so repeated calls during a drag
        // cost nothing.
        if (squad[index] == p)
            return;
        squad[index] = p;

        if (p != null) {
            years[index] = p.year;
            // usedPosition starts as the card's main position. For a starting slot it switches to
            // an alternative position when one equals the slot's formation position. Example: a
            // card listed CM with alt CDM placed in a CDM slot plays as CDM; the same card in an
            // LW slot stays CM.
            p.usedPosition = p.position;

            if(index<11) {
                String x = ListsAndArrays.chem1List[formation][index];
                if (p.altPosition1 != null && p.altPosition1.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition2 != null && p.altPosition2.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition3 != null && p.altPosition3.equals(x))
                    p.usedPosition = x;
            }
        } else

            years[index] = 25;

        // Only slots below 18 feed chemistry or rating, so placing into a reserve slot (18 to 22)
        // just redraws.
        if (index < 18 && getChem)
            getChemistryandRating();
        else
            invalidate();
    }

    /**
     * Setting the bench flag also makes getChemistryandRating count bench players in the rating.
     */
    public void setChemBar(boolean x) {
        chemBarAdded = x;
    }

    public void setBench(boolean x) {
        benchAdded = x;
    }

    public void setChemLines(boolean x) {
        chemLinesAdded = x;
    }

    public void setDraftCardBacks(boolean x){draftCardBacks=x;}

    /**
     * sbcAdded changes panel sizes and slot rows in onMeasure and setBenchRects, so it needs to be
     * set before layout.
     */
    public void setSBCAdded(boolean x) {
        sbcAdded = x;
    }

    public void setTouchable(boolean t){touchable=t;}

    /**
     * Switches formation at once and then plays only the second animation half, so cards appear to
     * fly out from the centre to their new places. It relies on width and height from a completed
     * measure pass.
     */
    public void setFormation(int value) {
        formation = value;
        Player.formation = value;
        if(chemistryThresholdsLayout!=null) chemistryThresholdsLayout.formation=formation;
        if (landscape) {
            places = ListsAndArrays.places_list_getter_landscape(width, height)[formation];
        } else
            places = ListsAndArrays.places_list_getter_portrait(width, height)[formation];
        setSquadRects();

        // A starter's usedPosition is replaced only when its main or an alternative position
        // equals the new slot's position. Otherwise it keeps its previous value, and positionFit
        // scores that value.
        for(int i = 0; i<11; i++){
            if(squad[i]!=null) {
                String x = ListsAndArrays.chem1List[formation][i];
                Player p = squad[i];
                if (p.position.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition1 != null && p.altPosition1.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition2 != null && p.altPosition2.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition3 != null && p.altPosition3.equals(x))
                    p.usedPosition = x;
            }
        }

        getChemistryandRating();
        formationAnim2.start();
    }
    /**
     * Animated switch. places are left on the old layout here, because the first animation
     * collapses cards from their old anchors and its end listener loads the new ones.
     */
    public void changeFormation(int value) {
        formation = value;
        Player.formation = value;
        if(chemistryThresholdsLayout!=null) chemistryThresholdsLayout.formation=formation;

        for(int i = 0; i<11; i++){
            if(squad[i]!=null) {
                String x = ListsAndArrays.chem1List[formation][i];
                Player p = squad[i];
                if (p.position.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition1 != null && p.altPosition1.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition2 != null && p.altPosition2.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition3 != null && p.altPosition3.equals(x))
                    p.usedPosition = x;
            }
        }
        formationAnim1.start();
    }

    /**
     * Same re-layout as setFormation without any animation. This suits restoring a saved squad
     * where cards should appear in place.
     */
    public void noAnimationSetFormation(int value) {
        formation = value;
        Player.formation = value;
        if (landscape) {
            places = ListsAndArrays.places_list_getter_landscape(width, height)[formation];
        } else
            places = ListsAndArrays.places_list_getter_portrait(width, height)[formation];
        setSquadRects();
        if(chemistryThresholdsLayout!=null) chemistryThresholdsLayout.formation=formation;

        for(int i = 0; i<11; i++){
            if(squad[i]!=null) {
                String x = ListsAndArrays.chem1List[formation][i];
                Player p = squad[i];
                if (p.position.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition1 != null && p.altPosition1.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition2 != null && p.altPosition2.equals(x))
                    p.usedPosition = x;
                else if (p.altPosition3 != null && p.altPosition3.equals(x))
                    p.usedPosition = x;
            }
        }

        getChemistryandRating();
    }

    public void setPlayerSelectView(PlayerSelectView pselect) {
        playerSelectView = pselect;
    }

    /**
     * Scales the background to cover the area while keeping its aspect ratio, cropping the
     * overflow. Example in landscape: a 1000x500 view and an 800x600 image give 600000 > 400000,
     * so the image spans the full width at a height of 750, with top -125 and bottom 625. The
     * portrait branch compares against the pitch height and keeps dh margins at top and bottom
     * when it fits to height.
     */
    public void setBackgroundDimensions() {
        if (backgroundDrawable == null)
            return;
        if (landscape) {
            if (mwidth * backgroundDrawable.getIntrinsicHeight() > mheight * backgroundDrawable.getIntrinsicWidth()) {
                backgroundDrawable.setBounds(0, mheight / 2 - (mwidth * backgroundDrawable.getIntrinsicHeight()) / (backgroundDrawable.getIntrinsicWidth() * 2),
                        mwidth, mheight / 2 + (backgroundDrawable.getIntrinsicHeight() * mwidth) / (backgroundDrawable.getIntrinsicWidth() * 2)
                );
            } else
                backgroundDrawable.setBounds(mwidth / 2 - (mheight * backgroundDrawable.getIntrinsicWidth()) / (backgroundDrawable.getIntrinsicHeight() * 2), 0,
                        mwidth / 2 + (mheight * backgroundDrawable.getIntrinsicWidth()) / (backgroundDrawable.getIntrinsicHeight() * 2), mheight
                );
        } else
            if (mwidth * backgroundDrawable.getIntrinsicHeight() > height * backgroundDrawable.getIntrinsicWidth()) {
                backgroundDrawable.setBounds(0, mheight / 2 - (mwidth * backgroundDrawable.getIntrinsicHeight()) / (backgroundDrawable.getIntrinsicWidth() * 2),
                        mwidth, mheight / 2 + (backgroundDrawable.getIntrinsicHeight() * mwidth) / (backgroundDrawable.getIntrinsicWidth() * 2)
                );
            } else
                backgroundDrawable.setBounds(mwidth / 2 - (height * backgroundDrawable.getIntrinsicWidth()) / (backgroundDrawable.getIntrinsicHeight() * 2), dh,
                        mwidth / 2 + (height * backgroundDrawable.getIntrinsicWidth()) / (backgroundDrawable.getIntrinsicHeight() * 2), mheight - dh
                );
    }

    /**
     * Layers are painted back to front: background, pitch, link lines, bases, starting cards,
     * indicators, panel tabs and labels, open panels with their cards, and finally the dragged
     * card, which therefore sits above everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (backgroundDrawable != null)
            backgroundDrawable.draw(canvas);

        if (drawPitch) {
            // Keeps the pitch image at a 700:367 aspect inside the pitch area. Example: a
            // 1400x1000 area gives 513800 < 700000, so it fits to width with a half-height of 367,
            // spanning y from 133 to 867 before dh is added.
            if (width * 367 >= height * 700)
                pitch.setBounds(width / 2 - (height * 350 / 367) + dw, dh,
                        width / 2 + (height * 350 / 367) + dw, height + dh
                );
            else
                pitch.setBounds(dw, height / 2 - (width * 367 / 1400) + dh,
                        width + dw, height / 2 + (width * 367 / 1400) + dh
                );

            pitch.draw(canvas);
        }
        // Link lines are drawn only in the old model, and not while cards are moving, because
        // places would not match the cards on screen.
        if (chemLinesAdded&&!newChemistry&&!formationAnim1.isRunning()&&!formationAnim2.isRunning())
            for (int i = 0; i < 11; i++)
                for (int j : ListsAndArrays.links_list[formation][i]) {
                    // Skipping j < i draws a pair listed under both slots only once.
                    if (j < i) continue;

                    // Line colour follows chem for the pair: 0 red, 1 yellow, 2 or more green.
                    if (chem(i, j) == 0) paint.setColor(red);
                    if (chem(i, j) == 1) paint.setColor(yellow);
                    if (chem(i, j) > 1) paint.setColor(green);

                    // A wide translucent stroke is drawn first and a thin opaque one on top, which
                    // gives each line a soft halo.
                    paint.setAlpha(80);
                    paint.setStrokeWidth(width / 130);
                    canvas.drawLine(places[i][0] + dw, places[i][1] + dh, places[j][0] + dw, places[j][1] + dh, paint);
                    paint.setAlpha(255);
                    paint.setStrokeWidth(width / 300);
                    canvas.drawLine(places[i][0] + dw, places[i][1] + dh, places[j][0] + dw, places[j][1] + dh, paint);
                }
        // Bases sit at the static anchors, so they are hidden while cards are animating.
        if(!formationAnim1.isRunning()&&!formationAnim2.isRunning())
            drawBases(canvas);
        drawCards(canvas);
        if(drawChemIndicators&&newChemistry&&!formationAnim1.isRunning()&&!formationAnim2.isRunning())
                drawChemIndicators(canvas);
        // The panel tabs are shared by bench mode, SBC mode and seasons mode, although only bench
        // and SBC modes draw labels and panels here.
        if (benchAdded || sbcAdded || seasonsSquad)
            drawBenchButtons(canvas);
        // Labels use the same offsets as the tab paths, so the reserves label drops by benchHeight
        // and the bench label by reserveHeight, moving with their tabs while the other panel is
        // open.
        if (benchAdded) {
            paint.setTextSize(benchButtonHeight / 2);
            paint.setColor(white);
            if (benchAdded) {
                if (substitutionSquad) {
                    canvas.drawText("Resume",
                            reservesRect.left + benchButtonHeight, reservesRect.centerY() + paint.getTextSize() / 3 + benchHeight, paint
                    );
                }else
                    canvas.drawText("Reserves",
                            reservesRect.left + benchButtonHeight, reservesRect.centerY() + paint.getTextSize() / 3 + benchHeight, paint
                    );
                canvas.drawText("Bench",
                        benchRect.right - benchButtonHeight - paint.measureText("Bench"), benchRect.centerY() + paint.getTextSize() / 3 + reserveHeight, paint
                );
            }
            paint.setColor(black2);
            paint.setAlpha(200);
            // The bench panel is a dark translucent strip of the current animated height, and its
            // seven cards sit at benchRects 0 to 6, which setBenchRects moves with the panel.
            if (benchHeight > 0) {
                canvas.drawRect(0, mheight - benchHeight, mwidth, mheight, paint);

                for (int i = 11; i < 18; i++) {
                    Player p = squad[i];
                    if(p==null){
                        // Empty slots show either a draft card back or a plain empty card,
                        // depending on draftCardBacks.
                        if (draftCardBacks)
                            Player.drawEmptyDraftCard(mcontext, canvas, cardWidth, cardHeight,
                                    (int) benchRects[i - 11].left, (int) benchRects[i - 11].top, true, !myTurnPosition);
                        else
                            Player.drawBigEmptyCard(mcontext, canvas, cardWidth, cardHeight,
                                    (int) benchRects[i - 11].left, (int) benchRects[i - 11].top, false, !myTurnPosition);
                        continue;
                    }
                    p.drawBigCard(mcontext, canvas, front, cardWidth, cardHeight,
                            (int) benchRects[i - 11].left, (int) benchRects[i - 11].top
                    );
                }
            }
            // The reserves panel draws squad slots 18 to 22 at benchRects 7 to 11.
            if (reserveHeight > 0) {
                canvas.drawRect(0, mheight - reserveHeight, mwidth, mheight, paint);
                for (int i = 18; i < 23; i++) {
                    Player p = squad[i];
                    if(p==null){
                        if (draftCardBacks)
                            Player.drawEmptyDraftCard(mcontext, canvas, cardWidth, cardHeight,
                                    (int) benchRects[i - 11].left, (int) benchRects[i - 11].top, true, !myTurnPosition);
                        else
                            Player.drawBigEmptyCard(mcontext, canvas, cardWidth, cardHeight,
                                    (int) benchRects[i - 11].left, (int) benchRects[i - 11].top, false, !myTurnPosition);
                        continue;
                    }
                    p.drawBigCard(mcontext, canvas, front, cardWidth, cardHeight,
                            (int) benchRects[i - 11].left, (int) benchRects[i - 11].top
                    );
                }
            }
        }

        // SBC mode relabels the tabs and shows all twelve non-starting slots (11 to 22) inside the
        // single bench panel, laid out in the extra rows that setBenchRects builds when sbcAdded
        // is set.
        if (sbcAdded) {
            paint.setTextSize(width / 20);
            paint.setColor(white);
            canvas.drawText("Work Area", benchRect.right - benchButtonHeight - paint.measureText("Work Area"), benchRect.centerY() + paint.getTextSize() / 3 + reserveHeight, paint);
            canvas.drawText("Requirements", reservesRect.left + benchButtonHeight, reservesRect.centerY() + paint.getTextSize() / 3 + benchHeight, paint);
            paint.setColor(black2);
            paint.setAlpha(200);
            if (benchHeight > 0) {
                canvas.drawRect(0, mheight - benchHeight, mwidth, mheight, paint);

                for (int i = 11; i < 23; i++) {
                    Player p = squad[i];
                    if(p==null){
                        Player.drawBigEmptyCard(mcontext, canvas, cardWidth, cardHeight,
                                (int) benchRects[i - 11].left, (int) benchRects[i - 11].top, false, false);
                        continue;
                    }
                    p.drawBigCard(mcontext, canvas, front, cardWidth, cardHeight,
                            (int) benchRects[i - 11].left, (int) benchRects[i - 11].top
                    );
                }
            }
        }

        // The held card is drawn centred on the finger. If no card is held, the dragging flag is
        // cleared so a stray flag does not last past this frame.
        if (dragging) {
            if (saved == null) {
                dragging = false;
            } else
                saved.drawSmallCard(mcontext, canvas, front, cardWidth, cardHeight,
                        dragX - cardWidth / 2, (dragY - cardHeight / 2) + cardBump / 2, true
                );
        }
    }

    /**
     * New-model indicators next to each occupied starter. chemistryThresholdsLayout is used
     * without a null check, so it must be set whenever newChemistry and drawChemIndicators are
     * both on. Cards with style 24 get a grey disc with a rotated three-bar gauge, and all other
     * styles get one of the chem circle drawables.
     */
    void drawChemIndicators(Canvas canvas) {
            for (int i = 0; i < 11; i++) {
                if (squad[i] == null)
                    continue;
                if (years[i] == 24) {

                    paint.setColor(gray5);

                    // The grey disc sits two fifths of a card width left of the anchor and a tenth
                    // of a card height above it, with radius cardWidth/12.
                    canvas.drawCircle(places[i][0] + dw - ((cardWidth * 2) / 5), (places[i][1] + dh) - cardHeight / 10, cardWidth/12, paint);

                    canvas.save();

                    int circleRadius = cardWidth/6;

                    // A card outside its correct position gets an exclamation mark in place of the
                    // gauge.
                    if(!chemistryThresholdsLayout.correctPosition(squad[i], i)){

                        Drawable exclamationPoint = ContextCompat.getDrawable(mcontext, R.drawable.exclamation_point);
                        int y = (dh+places[i][1]) - cardHeight/10;
                        int x = (places[i][0] + dw) - (cardWidth*2/5);

                        exclamationPoint.setBounds(x-cardWidth/12, y-cardWidth/12, x+cardWidth/12, y+cardWidth/12);
                        exclamationPoint.draw(canvas);
                        continue;
                    }

                    // The gauge lights its three bars in order as the level passes 0, 1 and 2.
                    // Example: level 2 lights the lower two bars blue and leaves the third grey.
                    int chemLevel = chemistryThresholdsLayout.getChem(squad[i], i);

                    int adjustedX = places[i][0] + dw - ((cardWidth * 2) / 5);
                    int adjustedY = (places[i][1] + dh) - cardHeight / 10;

                    int width = (circleRadius * 15) / 44;
                    int height = (circleRadius * 10) / 44;

                    // The bars are drawn on a canvas rotated 45 degrees about a point near the
                    // disc. The save and restore around them keep the rotation from affecting
                    // later drawing.
                    canvas.rotate(45, adjustedX-(circleRadius * 10) / 44, adjustedY + (circleRadius * 5) / 44);

                    paint.setColor(chemLevel > 0 ? blue : gray1);
                    canvas.drawRect(adjustedX - width, adjustedY, adjustedX - (circleRadius * 5) / 44, adjustedY + height, paint);

                    paint.setColor(chemLevel > 1 ? blue : gray1);
                    canvas.drawRect(adjustedX - width, adjustedY - (circleRadius * 13) / 44, adjustedX - (circleRadius * 5) / 44, adjustedY - (circleRadius * 3) / 44, paint);

                    paint.setColor(chemLevel > 2 ? blue : gray1);
                    canvas.drawRect(adjustedX - (circleRadius * 2) / 44, adjustedY - (circleRadius * 13) / 44, adjustedX + (circleRadius * 8) / 44, adjustedY - (circleRadius * 3) / 44, paint);

                    canvas.restore();

                } else {
                    // The circle icon is centred at 172/429 of a card width left of the anchor and
                    // 68/429 of a card width above it, sized at 22 percent of the card width.
                    int y = (places[i][1] + dh) - ((cardWidth * 68) / 429);
                    int x = (places[i][0] + dw) - ((cardWidth * 172) / 429);
                    int chemSize = (cardWidth * 22) / 100;

                    int chem = chemistryThresholdsLayout.getChem(squad[i], i);

                    // Wrong position shows an empty ring overlaid with an exclamation mark, and
                    // the chem icon is skipped.
                    if(!chemistryThresholdsLayout.correctPosition(squad[i], i)){
                        chemEmpty.setBounds(x-(chemSize/2), y-(chemSize/2), x+(chemSize/2), y+(chemSize/2));
                        chemEmpty.draw(canvas);

                        exclamationPoint.setBounds(x-(chemSize/2), y-(chemSize/2), x+(chemSize/2), y+(chemSize/2));
                        exclamationPoint.draw(canvas);
                        continue;
                    }

                    // Values 0 to 3 pick the matching circle drawable. Any other value draws
                    // nothing.
                    if (chem == 0) {
                        chem0.setBounds(x - (chemSize / 2), y - (chemSize / 2), x + (chemSize / 2), y + (chemSize / 2));
                        chem0.draw(canvas);
                    }
                    if (chem == 1) {
                        chem1.setBounds(x - (chemSize / 2), y - (chemSize / 2), x + (chemSize / 2), y + (chemSize / 2));
                        chem1.draw(canvas);
                    }
                    if (chem == 2) {
                        chem2.setBounds(x - (chemSize / 2), y - (chemSize / 2), x + (chemSize / 2), y + (chemSize / 2));
                        chem2.draw(canvas);
                    }
                    if (chem == 3) {
                        chem3.setBounds(x - (chemSize / 2), y - (chemSize / 2), x + (chemSize / 2), y + (chemSize / 2));
                        chem3.draw(canvas);
                    }
                }
            }
    }

    /**
     * Draws the base under each starting slot, shaped by that slot's years value. On the back face
     * it adds a chemistry panel with the slot's number and a fill bar.
     */
    void drawBases(Canvas canvas) {

        for (int i = 0; i < 11; i++) {

            // Styles below 16 use plain ovals or a circle coloured by fit, with no label.
            if (years[i] < 16) {
                // Fit colours: 0 red, 1 and 2 yellow, 3 blue. Both yellow cases share one colour.
                if (fitArray[i] == 0) {
                    paint.setColor(red);
                }
                if (fitArray[i] == 1)
                    paint.setColor(yellow);
                if (fitArray[i] == 2)
                    paint.setColor(yellow);
                if (fitArray[i] == 3)
                    paint.setColor(blue3);
                if (years[i] == 11 || years[i] == 12)
                    canvas.drawOval(new RectF(places[i][0] + dw - width / 63, places[i][1] + dh - height / 73,
                            places[i][0] + dw + width / 63, places[i][1] + dh + height / 73), paint
                    );
                if (years[i] == 13)
                    canvas.drawCircle(places[i][0] + dw, places[i][1] + dh, width / 85, paint);
                if (years[i] == 14 || years[i] == 15)
                    canvas.drawOval(new RectF(places[i][0] + dw - width / 73, places[i][1] + dh - height / 73,
                            places[i][0] + dw + width / 73, places[i][1] + dh + height / 73), paint
                    );
            } else {
                // x is the drawn card width the base is scaled from. It starts as cardWidth. When
                // the slot is wider than the ratio from Player.dimensionsSmall allows at
                // cardHeight, x becomes the width that ratio gives for cardHeight. The test uses
                // the landscape card-size formulas width/7 and height*5/18.
                int x = cardWidth;
                if (Player.dimensionsSmall[25 - years[i]][1] * 3 * width / 21 >= (height * 5) / 18 * Player.dimensionsSmall[25 - years[i]][0])
                    x = Player.dimensionsSmall[25 - years[i]][0] * cardHeight / Player.dimensionsSmall[25 - years[i]][1];

                // y and z are simply the dw and dh offsets under shorter names.
                int y = dw;

                int z = dh;

                paint.setTextSize(x / 8 );

                // Empty slots and the no-link-lines mode both use grey, so fit colours appear only
                // for occupied slots with lines on.
                if (squad[i] == null){
                    paint.setColor(gray2);
                }else {

                    if (fitArray[i] == 0) {
                        paint.setColor(red);
                    }
                    if (fitArray[i] == 1)
                        paint.setColor(yellow);
                    if (fitArray[i] == 2)
                        paint.setColor(yellow);
                    if (fitArray[i] == 3)
                        paint.setColor(blue);

                    if (!chemLinesAdded)
                        paint.setColor(gray2);
                }

                // Front face: only the slot's formation position is centred on the base. Back
                // face: a panel with the position shifted left and the chemistry number shifted
                // right.
                if (years[i] == 16) {
                    base_16.setBounds(y + places[i][0] - x / 4, z + places[i][1] - (x * 9) / 80,
                            y + places[i][0] + x / 4, z + places[i][1] + (x * 11) / 80);
                    base_16.draw(canvas);

                    if(front) {
                        canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2, z + places[i][1] + (x * 15) / 140, paint);
                    }else{

                        panel_16.setBounds(y + places[i][0] - (x * 2) / 5,z + places[i][1] - (x * 10) / 715,
                                y + places[i][0] + (x * 2) / 5, z + places[i][1] + (x * 86) / 715);
                        panel_16.draw(canvas);

                        canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 - (x * 3) / 14, z + places[i][1] + (x * 15) / 140, paint);

                        paint.setColor(gray2);
                        canvas.drawRect(y + places[i][0] - (x * 12) / 160, z + places[i][1] + (x * 6) / 160,
                                y + places[i][0] + (x * 34) / 160, z + places[i][1] + (x * 12) / 160, paint);
                        paint.setColor(blue2);
                        // The bar grows by 46x/1600 per point, so 10 points fill the 46x/160 grey
                        // track. Example: with x = 160 the track is 46 px and chemistry 5 fills 23
                        // px.
                        canvas.drawText("" + chemistryArray[i], y + places[i][0] - paint.measureText("" + chemistryArray[i]) / 2 + (x * 4) / 14,
                                z + places[i][1] + (x * 15) / 140, paint);

                        canvas.drawRect(y + places[i][0] - (x * 12) / 160, z + places[i][1] + (x * 6) / 160,
                                y + places[i][0] - (x * 12) / 160 + (chemistryArray[i] * 46 * x) / 1600, z + places[i][1] + (x * 12) / 160, paint
                        );

                    }
                }
                    // Style 17 draws its bar directly without a grey track, at 48x/1600 per point.
                    if (years[i] == 17) {
                        base_17.setBounds(y + places[i][0] - (x * 11) / 40, z + places[i][1] - (x * 9) / 80,
                                y + places[i][0] + (x * 11) / 40, z + places[i][1] + (x * 13) / 80);
                        base_17.draw(canvas);
                        if(front) {
                            canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2,
                                    z + places[i][1] + (x * 40) / 280, paint
                            );
                        }else {
                            panel_18.setBounds(y + places[i][0] - (x * 2) / 5, z + places[i][1] + (x * 20) / 715,
                                    y + places[i][0] + (x * 2) / 5, z + places[i][1] + (x * 116) / 715);
                            panel_18.draw(canvas);

                            canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 - (x * 3) / 14,
                                    z + places[i][1] + (x * 40) / 280, paint
                            );
                            paint.setColor(blue);
                            canvas.drawText("" + chemistryArray[i], y + places[i][0] - paint.measureText("" + chemistryArray[i]) / 2 + (x * 4) / 14, z + places[i][1] + (x * 40) / 280, paint);
                            canvas.drawRect(y + places[i][0] - (x * 12) / 160, z + places[i][1] + (x * 11) / 160,
                                    y + places[i][0] - (x * 12) / 160 + (chemistryArray[i] * 48 * x) / 1600, z + places[i][1] + (x * 19) / 160, paint
                            );
                        }
                    }
                    // Styles 18 and 19 draw a pill-shaped grey track (two end circles and a body
                    // x/4 long) and fill it in blue by chemistry value.
                    if (years[i] == 18 || years[i] == 19) {
                        base_18.setBounds(y + places[i][0] - (x * 11) / 40, z + places[i][1] - (x * 9) / 80,
                                y + places[i][0] + (x * 11) / 40, z + places[i][1] + (x * 13) / 80);
                        base_18.draw(canvas);

                        if(front) {
                            canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2, z + places[i][1] + (x * 37) / 280, paint);
                        }else{

                            panel_18.setBounds(y + places[i][0] - (x * 2) / 5, z + places[i][1] + (x * 10) / 715,
                                    y + places[i][0] + (x * 2) / 5, z + places[i][1] + (x * 106) / 715);
                            panel_18.draw(canvas);

                            canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i])/2 -(x*3)/14, z + places[i][1] + (x * 37) / 280, paint);
                                paint.setColor(gray2);
                                canvas.drawCircle(y + places[i][0] - x / 20, z + places[i][1] + (x * 12) / 160, (x * 3) / 160, paint);
                                canvas.drawRect(y + places[i][0] - x / 20, z + places[i][1] + (x * 9) / 160, y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 15) / 160, paint);
                                canvas.drawCircle(y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 12) / 160, (x * 3) / 160, paint);

                                paint.setColor(blue);

                                canvas.drawText("" + chemistryArray[i], y + places[i][0] - paint.measureText("" + chemistryArray[i]) / 2 + (x * 4) / 14, z + places[i][1] + (x * 37) / 280, paint);


                                // Fill rules: 1 draws only the left cap. 2 to 9 add a body of
                                // x*(value-1)/32, so 9 reaches the full x/4 body. 10 fills the
                                // whole pill including the right cap. Example: x = 160 and value 5
                                // fill 20 of 40 px.
                                if (chemistryArray[i] == 1) {
                                    canvas.drawArc(
                                            new RectF(y + places[i][0] - x / 20 - (x * 4) / 160, z + places[i][1] + (x * 9) / 160, y + places[i][0] - x / 20 + (x * 4) / 160, z + places[i][1] + (x * 15) / 160), 90f, 180f, false, paint);
                                }
                                if (chemistryArray[i] > 1 && chemistryArray[i] < 10) {
                                    canvas.drawArc(
                                            new RectF(y + places[i][0] - x / 20 - (x * 4) / 160, z + places[i][1] + (x * 9) / 160, y + places[i][0] - x / 20 + (x * 4) / 160, z + places[i][1] + (x * 15) / 160), 90f, 180f, false, paint);
                                    canvas.drawRect(y + places[i][0] - x / 20, z + places[i][1] + (x * 9) / 160,
                                            y + places[i][0] - x / 20 + ((x * (chemistryArray[i] - 1)) / 32), z + places[i][1] + (x * 15) / 160, paint
                                    );
                                }
                                if (chemistryArray[i] == 10) {
                                    canvas.drawCircle(y + places[i][0] - x / 20, z + places[i][1] + (x * 12) / 160, (x * 3) / 160, paint);
                                    canvas.drawRect(y + places[i][0] - x / 20, z + places[i][1] + (x * 9) / 160, y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 15) / 160, paint);
                                    canvas.drawCircle(y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 12) / 160, (x * 3) / 160, paint);
                                }
                        }
                    }
                    // Styles 20 to 24 use a larger pill (end radius 4x/160), whose fill depends on
                    // the chemistry model.
                    if (years[i] == 20 || years[i] == 21 || years[i] == 22 || years[i] == 23 || years[i] == 24) {
                        base_20.setBounds(y + places[i][0] - x / 4, z + places[i][1] - x / 8,
                                y + places[i][0] + x / 4, z + places[i][1] + x / 8);
                        base_20.draw(canvas);

                        if(front) {
                            canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2, z + places[i][1] + (x * 6) / 70, paint);
                        }else {

                            panel_20.setBounds(y + places[i][0] - (x * 2) / 5, z + places[i][1] - (x * 4) / 80,
                                    y + places[i][0] + (x * 2) / 5, z + places[i][1] + (x * 11) / 80);
                            panel_20.draw(canvas);

                            canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 - (x * 3) / 14, z + places[i][1] + (x * 6) / 70, paint);
                            paint.setColor(gray2);
                            canvas.drawCircle(y + places[i][0] - x / 20, z + places[i][1] + (x * 6) / 160, (x * 4) / 160, paint);
                            canvas.drawRect(y + places[i][0] - x / 20, z + places[i][1] + (x * 2) / 160, y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 10) / 160, paint);
                            canvas.drawCircle(y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 6) / 160, (x * 4) / 160, paint);

                            paint.setColor(blue);

                            canvas.drawText("" + chemistryArray[i], y + places[i][0] - paint.measureText("" + chemistryArray[i]) / 2 + (x * 4) / 14, z + places[i][1] + (x * 6) / 70, paint);
                            // New model, scale 0 to 3: values 1 and 2 draw the left cap plus
                            // x*value/12 of body, so 2 fills two thirds of the x/4 body, and 3
                            // fills the whole pill.
                            if(newChemistry) {
                                if (chemistryArray[i] > 0 && chemistryArray[i] < 3) {
                                    canvas.drawArc(
                                            new RectF(y + places[i][0] - x / 20 - (x * 4) / 160, z + places[i][1] + (x * 2) / 160, y + places[i][0] - x / 20 + (x * 4) / 160, z + places[i][1] + (x * 10) / 160), 90f, 180f, false, paint);
                                    canvas.drawRect(y + places[i][0] - x / 20, z + places[i][1] + (x * 2) / 160,
                                            y + places[i][0] - x / 20 + ((x * chemistryArray[i] * 5) / 60), z + places[i][1] + (x * 10) / 160, paint
                                    );
                                }
                                if (chemistryArray[i] == 3) {
                                    canvas.drawCircle(y + places[i][0] - x / 20, z + places[i][1] + (x * 6) / 160, (x * 4) / 160, paint);
                                    canvas.drawRect(y + places[i][0] - x / 20, z + places[i][1] + (x * 2) / 160, y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 10) / 160, paint);
                                    canvas.drawCircle(y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 6) / 160, (x * 4) / 160, paint);
                                }
                            } else {
                                // Old model, scale 0 to 10: 1 is the cap alone, 10 is the whole
                                // pill, and any other value, including 0, draws the cap plus
                                // x*value/40 of body.
                                if (chemistryArray[i] == 1) {
                                    canvas.drawArc(
                                            new RectF(y + places[i][0] - x / 20 - (x * 4) / 160, z + places[i][1] + (x * 2) / 160, y + places[i][0] - x / 20 + (x * 4) / 160, z + places[i][1] + (x * 10) / 160), 90f, 180f, false, paint);
                                } else if (chemistryArray[i] == 10) {
                                    canvas.drawCircle(y + places[i][0] - x / 20, z + places[i][1] + (x * 6) / 160, (x * 4) / 160, paint);
                                    canvas.drawRect(y + places[i][0] - x / 20, z + places[i][1] + (x * 2) / 160, y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 10) / 160, paint);
                                    canvas.drawCircle(y + places[i][0] + (x * 4) / 20, z + places[i][1] + (x * 6) / 160, (x * 4) / 160, paint);
                                } else {
                                    canvas.drawArc(
                                            new RectF(y + places[i][0] - x / 20 - (x * 4) / 160, z + places[i][1] + (x * 2) / 160, y + places[i][0] - x / 20 + (x * 4) / 160, z + places[i][1] + (x * 10) / 160), 90f, 180f, false, paint);
                                    canvas.drawRect(y + places[i][0] - x / 20, z + places[i][1] + (x * 2) / 160,
                                            y + places[i][0] - x / 20 + ((x * chemistryArray[i] * 5) / 200), z + places[i][1] + (x * 10) / 160, paint
                                    );
                                }
                            }
                        }
                    }

                    // Style 25 has no back-face panel and always shows only the position label.
                    if (years[i] == 25) {
                        base_25.setBounds(y + places[i][0] - (x * 65) / 246, z + places[i][1] - (x * 39) / 246,
                                y + places[i][0] + (x * 65) / 246, z + places[i][1] + (x * 39) / 246);
                        base_25.draw(canvas);
                        canvas.drawText(ListsAndArrays.chem1List[formation][i], y + places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2, z + places[i][1] + (x * 6) / 70, paint);
                    }
            }
        }
    }

    /**
     * Positions each starting card by linear interpolation with integer steps out of 10. Example:
     * anchor (100, 300) in an 800x560 area, so the centre is (400, 280); at step 5 of the first
     * animation the card's anchor is at (250, 290). The card's top-left is the anchor minus half a
     * card width and a full card height, plus cardBump, which matches setSquadRects.
     */
    void drawCards(Canvas canvas) {
        for (int i = 0; i < 11; i++) {
            if (formationAnim1.isRunning()) {
                if (squad[i] == null) {
                    if (draftCardBacks)
                        Player.drawEmptyDraftCard(mcontext, canvas, cardWidth, cardHeight,
                                places[i][0] + (((int) formationAnim1.getAnimatedValue()) * ((width / 2) - places[i][0])) / 10 - cardWidth / 2 + dw,
                                places[i][1] + (((int) formationAnim1.getAnimatedValue()) * ((height / 2) - places[i][1])) / 10 - cardHeight + cardBump + dh, false, !myTurnPosition);
                    else
                        Player.drawSmallEmptyCard(mcontext, canvas, years[i], cardWidth, cardHeight,
                                places[i][0] + (((int) formationAnim1.getAnimatedValue()) * ((width / 2) - places[i][0])) / 10 - cardWidth / 2 + dw,
                                places[i][1] + (((int) formationAnim1.getAnimatedValue()) * ((height / 2) - places[i][1])) / 10 - cardHeight + cardBump + dh, false
                        );
                    continue;
                }
                squad[i].drawSmallCard(mcontext, canvas, front, cardWidth, cardHeight,
                        places[i][0] + (((int) formationAnim1.getAnimatedValue()) * ((width / 2) - places[i][0])) / 10 - cardWidth / 2 + dw,
                        places[i][1] + (((int) formationAnim1.getAnimatedValue()) * ((height / 2) - places[i][1])) / 10 - cardHeight + cardBump + dh, false
                );
            } else if (formationAnim2.isRunning()) {
                if (squad[i] == null) {
                    if (draftCardBacks)
                        Player.drawEmptyDraftCard(mcontext, canvas, cardWidth, cardHeight,
                                (width / 2) + (((int) formationAnim2.getAnimatedValue()) * (places[i][0] - (width / 2))) / 10 - cardWidth / 2 + dw,
                                (height / 2) + (((int) formationAnim2.getAnimatedValue()) * (places[i][1] - (height / 2))) / 10 - cardHeight + cardBump + dh, false, !myTurnPosition);
                    else Player.drawSmallEmptyCard(mcontext, canvas, years[i], cardWidth, cardHeight,
                            (width / 2) + (((int) formationAnim2.getAnimatedValue()) * (places[i][0] - (width / 2))) / 10 - cardWidth / 2 + dw,
                            (height / 2) + (((int) formationAnim2.getAnimatedValue()) * (places[i][1] - (height / 2))) / 10 - cardHeight + cardBump + dh, false
                    );
                } else {
                    squad[i].drawSmallCard(mcontext, canvas, front, cardWidth, cardHeight,
                            (width / 2) + (((int) formationAnim2.getAnimatedValue()) * (places[i][0] - (width / 2))) / 10 - cardWidth / 2 + dw,
                            (height / 2) + (((int) formationAnim2.getAnimatedValue()) * (places[i][1] - (height / 2))) / 10 - cardHeight + cardBump + dh, false
                    );
                }
            } else if (squad[i] == null) {
                // With no animation running, cards sit exactly on their anchors. Empty slots get a
                // draft back or an empty card styled by years.
                if (draftCardBacks)
                    Player.drawEmptyDraftCard(mcontext, canvas, cardWidth, cardHeight,
                            places[i][0] - cardWidth / 2 + dw, places[i][1] - cardHeight + cardBump + dh, false, !myTurnPosition);
                else
                    Player.drawSmallEmptyCard(mcontext, canvas, years[i], cardWidth, cardHeight,
                            places[i][0] - cardWidth / 2 + dw, places[i][1] - cardHeight + cardBump + dh, false
                    );
            } else {
                squad[i].drawSmallCard(mcontext, canvas, front, cardWidth, cardHeight,
                        places[i][0] - cardWidth / 2 + dw, places[i][1] - cardHeight + cardBump + dh, false
                );
            }
        }
    }

    /**
     * Builds the two trapezoid tabs, bench on the left and reserves on the right, each with a
     * slanted inner edge one tab height wide. The bench tab's base sits at the top of the open
     * bench panel, moved down by any open reserves height, and the reserves tab mirrors this.
     */
    void drawBenchButtons(Canvas canvas) {
        paint.setColor(gray4);
        paint.setTextSize(mwidth / 30);
        if (landscape) {
            pathBench.reset();

            pathBench.moveTo(0, (mheight - benchHeight) + reserveHeight);
            pathBench.lineTo((width / 4) + dw, (mheight - benchHeight) + reserveHeight);
            pathBench.lineTo((width / 4) + dw - benchButtonHeight, (mheight - benchButtonHeight - benchHeight) + reserveHeight);
            pathBench.lineTo(0, (mheight - benchButtonHeight - benchHeight) + reserveHeight);
            pathBench.close();

            pathReserves.reset();

            pathReserves.moveTo(mwidth, (mheight - reserveHeight) + benchHeight);
            pathReserves.lineTo(((width * 3) / 4) + dw, ((mheight - reserveHeight) + benchHeight));
            pathReserves.lineTo((((width * 3) / 4) + dw) + benchButtonHeight, (mheight - benchButtonHeight - reserveHeight + benchHeight));
            pathReserves.lineTo(mwidth, (mheight - benchButtonHeight - reserveHeight) + benchHeight);
            pathReserves.close();


        } else {
            pathBench.reset();

            pathBench.moveTo(0, (mheight - benchHeight) + reserveHeight);
            pathBench.lineTo(((width * 2) / 5) + dw, (mheight - benchHeight) + reserveHeight);
            pathBench.lineTo(((width * 2) / 5) + dw - benchButtonHeight, (mheight - benchButtonHeight - benchHeight) + reserveHeight);
            pathBench.lineTo(0, (mheight - benchButtonHeight - benchHeight) + reserveHeight);
            pathBench.close();

            pathReserves.reset();

            pathReserves.moveTo(mwidth, (mheight - reserveHeight) + benchHeight);
            pathReserves.lineTo(((width * 3) / 5) + dw, ((mheight - reserveHeight) + benchHeight));
            pathReserves.lineTo((((width * 3) / 5) + dw) + benchButtonHeight, (mheight - benchButtonHeight - reserveHeight + benchHeight));
            pathReserves.lineTo(mwidth, (mheight - benchButtonHeight - reserveHeight) + benchHeight);
            pathReserves.close();
        }

        canvas.drawPath(pathReserves, paint);
        canvas.drawPath(pathBench, paint);
    }

    /**
     * Rebuilds the tab hit rectangles and the twelve slot rectangles for the current panel
     * heights. Each animation frame calls it, so slots slide with the panel. Cards in a row step
     * by nine tenths of a card width. Example: mwidth 2000 and cardWidth 200 give a step of 180,
     * and the seven landscape bench slots run from x 360 to 1640.
     */
    void setBenchRects() {

        if (landscape) {
            benchRect = new RectF(0, (mheight - benchButtonHeight - benchHeight), (width / 4) + dw, (mheight - benchHeight));
            reservesRect = new RectF((((width * 3) / 4) + dw), (mheight - benchButtonHeight - reserveHeight), mwidth, (mheight - reserveHeight));
            for (int i = 0; i < 7; i++)
                benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * (i - 3)) - (cardWidth / 2), mheight - benchHeight,
                        (mwidth / 2) + (i - 3) * ((cardWidth * 9) / 10) + (cardWidth / 2),
                        (mheight - benchHeight) + cardHeight
                );
            // Landscape slots 7 to 11 form a second row under the bench row in SBC mode. Otherwise
            // they form a row at the top of the reserves panel. Either row is centred on steps -2
            // to 2.
            for (int i = 7; i < 12; i++)
                if (sbcAdded) {
                    benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * ((i - 9))) - (cardWidth / 2), (mheight - benchHeight) + cardHeight,
                            (mwidth / 2) + (i - 9) * ((cardWidth * 9) / 10) + (cardWidth / 2),
                            ((mheight - benchHeight) + cardHeight) + cardHeight
                    );
                } else benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * ((i - 9))) - (cardWidth / 2), mheight - reserveHeight,
                        (mwidth / 2) + (i - 9) * ((cardWidth * 9) / 10) + (cardWidth / 2),
                        (mheight - reserveHeight) + cardHeight
                );
        } else {
            benchRect = new RectF(0, (mheight - benchButtonHeight - benchHeight), (width * 2) / 5 + dw, (mheight - benchHeight));
            reservesRect = new RectF(((width * 3) / 5) + dw, (mheight - benchButtonHeight - reserveHeight), mwidth, (mheight - reserveHeight));

            // Portrait SBC layout: 5 cards, then 5, then 2 in three rows inside the bench panel.
            // The two cards of the last row start at one step left of centre and at the centre.
            if (sbcAdded) {
                for (int i = 0; i < 5; i++)
                    benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * (i - 2)) - (cardWidth / 2), mheight - benchHeight,
                            (mwidth / 2) + (i - 2) * ((cardWidth * 9) / 10) + (cardWidth / 2),
                            (mheight - benchHeight) + cardHeight
                    );
                for (int i = 5; i < 10; i++)
                    benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * ((i - 7))) - (cardWidth / 2), (mheight - benchHeight) + cardHeight,
                            (mwidth / 2) + (i - 7) * ((cardWidth * 9) / 10) + (cardWidth / 2),
                            ((mheight - benchHeight) + cardHeight) + cardHeight
                    );
                for (int i = 10; i < 12; i++)
                    benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * ((i - 11))), ((mheight - benchHeight) + cardHeight) + cardHeight,
                            (mwidth / 2) + (i - 11) * ((cardWidth * 9) / 10) + (cardWidth),
                            (((mheight - benchHeight) + cardHeight) + cardHeight) + cardHeight
                    );

            } else {
                // Portrait bench: 4 cards, then 3. The first row starts its cards at steps -2 to 1
                // from the centre with no half-card shift, so with a 0.9 step it spans roughly
                // centred. The reserves then form a 5-card row in their own panel.
                for (int i = 0; i < 4; i++)
                    benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * (i - 2)), mheight - benchHeight,
                            (mwidth / 2) + (i - 2) * ((cardWidth * 9) / 10) + cardWidth,
                            (mheight - benchHeight) + cardHeight
                    );
                for (int i = 4; i < 7; i++)
                    benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * ((i - 5))) - (cardWidth / 2), (mheight - benchHeight) + cardHeight,
                            (mwidth / 2) + (i - 5) * ((cardWidth * 9) / 10) + (cardWidth / 2),
                            ((mheight - benchHeight) + cardHeight) + cardHeight
                    );
                for (int i = 7; i < 12; i++)
                    benchRects[i] = new RectF(((mwidth / 2) + ((cardWidth * 9) / 10) * ((i - 9))) - (cardWidth / 2), mheight - reserveHeight,
                            (mwidth / 2) + (i - 9) * ((cardWidth * 9) / 10) + (cardWidth / 2),
                            (mheight - reserveHeight) + cardHeight
                    );
            }

        }
    }

    /**
     * Grows benchHeight from 0 to benchSize over 200 ms, rebuilding slot rectangles and redrawing
     * each frame.
     */
    public void openBench() {

        benchAnimator = ValueAnimator.ofInt(0, benchSize);
        benchAnimator.setDuration(200);
        benchAnimator.addUpdateListener(anim -> {
            benchHeight = (int) anim.getAnimatedValue();
            setBenchRects();
            invalidate();
        });
        benchAnimator.start();
    }

    /**
     * Starts from the current height, not from benchSize, so closing a part-open panel shrinks it
     * from where it is.
     */
    public void closeBench() {

        benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
        benchAnimator.setDuration(200);
        benchAnimator.addUpdateListener(anim -> {
            benchHeight = (int) anim.getAnimatedValue();
            setBenchRects();
            invalidate();
        });
        benchAnimator.start();
    }

    /**
     * Same as openBench, for the reserves panel and reserveHeight.
     */
    public void openReserves() {

        benchAnimator = ValueAnimator.ofInt(0, reservesSize);
        benchAnimator.setDuration(200);
        benchAnimator.addUpdateListener(anim -> {
            reserveHeight = (int) anim.getAnimatedValue();
            setBenchRects();
            invalidate();
        });
        benchAnimator.start();
    }

    public void closeReserves() {

        benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
        benchAnimator.setDuration(200);
        benchAnimator.addUpdateListener(anim -> {
            reserveHeight = (int) anim.getAnimatedValue();
            setBenchRects();
            invalidate();
        });
        benchAnimator.start();
    }

    /**
     * True when y lies inside the open bench panel: from the tab's bottom (mheight minus
     * benchHeight) down by benchSize. Example: mheight 1000 and a fully open panel of 277 give the
     * range 723 to 1000. A closed panel never matches.
     */
    boolean inBench(int y) {
        return y >= benchRect.bottom && y <= benchRect.bottom + benchSize && benchHeight > 0;
    }

    boolean inReserves(int y) {
        return y >= reservesRect.bottom && y <= reservesRect.bottom + reservesSize && reserveHeight > 0;
    }

    /**
     * Link score from 0 to 3 between two slots, and 0 if either is empty. Nationality gives one
     * point. League gives one point, also when either league id is 1002118 or 2118. The third
     * point needs the same club, or the same league when either card type contains "hero".
     */
    public int chem(int i, int j) {
        Player p = squad[i];
        Player p2 = squad[j];

        if(p==null||p2==null)
            return 0;

        int ans = 0;

        if (p.nation.equals(p2.nation)) ans++;
        if (p.league.intValue() == 1002118 || p2.league.intValue() == 1002118
                || p.league.intValue() == 2118 || p2.league.intValue() == 2118
                || p.league.equals(p2.league)) ans++;

        if (p.cardType.contains("hero") || p2.cardType.contains("hero")) {
            if (p.league.equals(p2.league)) ans++;
        } else if (p.club.equals(p2.club)) ans++;
        // Example: same nation and league, different clubs, no hero card gives 2. The same pair
        // with one hero card gives 3, because the league match earns the third point too.
        return ans;
    }

    /**
     * Sums the link points over every link of slot i; an empty linked slot adds 0.
     */
    public int linkPoints(int i) {
        int total = 0;
        // chem returns at most 3, so the sum lies between 0 and three times the slot's link count.
        for (int j = 0; j < ListsAndArrays.links_list[formation][i].length; j++) {
            total += chem(i, ListsAndArrays.links_list[formation][i][j]);
        }
        return total;
    }

    /**
     * Old-model fit from 0 to 3: 3 when usedPosition equals the slot's main position, 2 or 1 when
     * it appears in the slot's second or third list, and 0 for no match, an empty slot or a
     * non-starting index.
     */
    public int positionFit(int i) {

        if(i>10)
            return 0;

        if (squad[i] == null)
            return 0;
        if (squad[i].usedPosition.equals(ListsAndArrays.chem1List[formation][i]))
            return 3;
        for (String s : ListsAndArrays.chem2List[formation][i])
            if (squad[i].usedPosition.equals(s))
                return 2;
        for (String s : ListsAndArrays.chem3List[formation][i])
            if (squad[i].usedPosition.equals(s))
                return 1;
        return 0;
    }

    /**
     * Recomputes chemistry only, without rating or redraw. checkChemistry uses it for its trial
     * swaps. In the new model, difference is passed through to chemistryThresholdsLayout.set.
     */
    public void getChemistry(boolean difference) {

        if(newChemistry) {
            chemistry = 0;
            // Without a thresholds layout the new model leaves chemistry at 0 and does not touch
            // the per-slot arrays.
            if(chemistryThresholdsLayout==null)
                return;

            // The layout is given the whole squad first, and each starter's value is then read
            // back from it.
            chemistryThresholdsLayout.set(squad, difference);
            for (int i = 0; i < 11; i++) {
                Player p = squad[i];
                chemistryArray[i] = chemistryThresholdsLayout.getChem(p, i);
                chemistry += chemistryArray[i];
                // In the new model, fit is only 3 for a main-position match and 0 otherwise.
                // drawBases colours therefore show only blue or red.
                if(p==null)
                    fitArray[i] = 0;
                else if(!p.usedPosition.equals(ListsAndArrays.chem1List[formation][i]))
                    fitArray[i] = 0;
                else fitArray[i] = 3;
            }
        }else {
            chemistry = 0;

            for (int i = 0; i < 11; i++) {
                fitArray[i] = positionFit(i);
                if (squad[i] == null) {
                    chemistryArray[i] = 0;
                    continue;
                }

                if (fitArray[i] == 3) {
                    // Old-mode score for a perfect fit: 4 below a third of the link count, 7 from
                    // a third, 10 from the full count. With 3 links, linkPoints 1 gives 7 and linkPoints 3 gives
                    // 10. Later checks overwrite earlier ones, so the order of the ifs matters.
                    if (linkPoints(i) < ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 4;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 7;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length)
                        chemistryArray[i] = 10;
                    chemistry += chemistryArray[i];
                    continue;
                }

                if (fitArray[i] == 2) {
                    if (linkPoints(i) < ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 3;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 6;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length)
                        chemistryArray[i] = 9;
                    // Fit 2 can also reach 10, but only from 7/4 of the link count. With 4 links
                    // that needs linkPoints 7.
                    if (linkPoints(i) >= (7 * ListsAndArrays.links_list[formation][i].length / 4.))
                        chemistryArray[i] = 10;
                    chemistry += chemistryArray[i];
                    continue;
                }

                if (fitArray[i] == 1) {
                    if (linkPoints(i) < ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 2;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 4;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length)
                        chemistryArray[i] = 6;
                    chemistry += chemistryArray[i];
                    continue;
                }

                // No-fit cards score 1, 2 or 3 at the same thresholds. Example: with 3 links,
                // linkPoints 0 gives 1 and linkPoints 3 gives 3, while a fit-1 card gets 2 and 6
                // at the same points.
                if (linkPoints(i) < ListsAndArrays.links_list[formation][i].length / 3.)
                    chemistryArray[i] = 1;
                if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length / 3.)
                    chemistryArray[i] = 2;
                if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length)
                    chemistryArray[i] = 3;
                chemistry += chemistryArray[i];
            }

            // Eleven perfect cards could reach 110, so the old-model total is capped at 100.
            if (chemistry > 100) chemistry = 100;
        }
    }

    /**
     * Computes chemistry by the same rules as getChemistry, then the team rating. It pushes both
     * to ratingBar and redraws. setSquadPosition calls it after each starter or bench change, and
     * the formation setters call it directly.
     */
    public void getChemistryandRating() {

        if(newChemistry) {
            chemistry = 0;
            if(chemistryThresholdsLayout!=null) {
                chemistryThresholdsLayout.set(squad, false);

                for (int i = 0; i < 11; i++) {
                    Player p = squad[i];
                    chemistryArray[i] = chemistryThresholdsLayout.getChem(p, i);
                    chemistry += chemistryArray[i];
                    if(p==null)
                        fitArray[i] = 0;
                    else if(!p.usedPosition.equals(ListsAndArrays.chem1List[formation][i]))
                        fitArray[i] = 0;
                    else fitArray[i] = 3;
                }
            }
        }else {
            chemistry = 0;

            for (int i = 0; i < 11; i++) {
                fitArray[i] = positionFit(i);
                if (squad[i] == null) {
                    chemistryArray[i] = 0;
                    continue;
                }

                if (fitArray[i] == 3) {
                    if (linkPoints(i) < ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 4;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 7;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length)
                        chemistryArray[i] = 10;
                    chemistry += chemistryArray[i];
                    continue;
                }

                if (fitArray[i] == 2) {
                    if (linkPoints(i) < ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 3;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 6;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length)
                        chemistryArray[i] = 9;
                    if (linkPoints(i) >= (7 * ListsAndArrays.links_list[formation][i].length / 4.))
                        chemistryArray[i] = 10;
                    chemistry += chemistryArray[i];
                    continue;
                }

                if (fitArray[i] == 1) {
                    if (linkPoints(i) < ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 2;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length / 3.)
                        chemistryArray[i] = 4;
                    if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length)
                        chemistryArray[i] = 6;
                    chemistry += chemistryArray[i];
                    continue;
                }

                if (linkPoints(i) < ListsAndArrays.links_list[formation][i].length / 3.)
                    chemistryArray[i] = 1;
                if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length / 3.)
                    chemistryArray[i] = 2;
                if (linkPoints(i) >= ListsAndArrays.links_list[formation][i].length)
                    chemistryArray[i] = 3;
                chemistry += chemistryArray[i];
            }

            if (chemistry > 100) chemistry = 100;
        }

            // The rating is the rating sum plus a bonus for players above the average, divided by
            // the player count. The bonus is the full excess for starters and half of it for bench
            // players.
            float add = 0;
            float base = 0;
            // all eleven starting slots count, empty ones add nothing to the sum
            int total = 11;

            for(int i = 0; i<11; i++){
                Player p = squad[i];
                if(p!=null) {
                    base+=p.rating;
                }
            }
            // Only bench slots 11 to 17 count, and only when the bench is shown. Each filled bench
            // slot adds its rating and raises the divisor by one.
            if(benchAdded)
                for(int i = 0; i<7; i++){
                    Player p = squad[i+11];
                    if(p!=null) {
                        base+=p.rating;
                        total++;
                    }
                }

            // The average includes empty starting slots as zero, because total starts at 11.
            float avg = base/total;

            for(int i = 0; i<11; i++){
                Player p = squad[i];
                if(p!=null)if(p.rating>avg) {
                    add += (p.rating - avg);
                }
            }
            if(benchAdded)
                for(int i = 0; i<7; i++){
                    Player p = squad[i+11];
                    if(p!=null)if(p.rating>avg) {
                        add += ((p.rating - avg)/2);
                    }
                }

        // The cast applies to base+add before the integer division, so the result is truncated
        // twice. Example: ten starters rated 80 and one empty slot give base 800, average 72.73
        // and bonus 72.73, so 872 / 11 = 79.
        rating = (int) (base+add)/total;

        // The rating bar is optional; when it is present it mirrors the new totals and redraws.
        if (ratingBar != null) {
            ratingBar.chemistry = chemistry;
            ratingBar.rating = rating;
            ratingBar.invalidate();
        }

        invalidate();
    }

    /**
     * Flips the card face here and on any linked select and draft-picks views, so all of them show
     * the same side.
     */
    public void toggle() {
        front = !front;
        if (playerSelectView != null)
            playerSelectView.toggle();
        if (draftPicksView != null) {
            draftPicksView.front = front;
            draftPicksView.invalidate();
        }
        invalidate();
    }

    /** A drag that ends without a finger-up puts the held player back and clears the gesture's flags. */
    void cancelDrag() {
        inBench = false; dragging = false; benchTouch = false; reservesTouch = false;
        // The held player is returned to its origin only when the gesture had picked one up,
        // because that origin was emptied during the move.
        if (playerTouched && saved != null)
            setSquadPosition(saved, on1, true);
        playerTouched = false;
        chemDifference = 0;
        invalidate();
    }

    /**
     * Gesture flow. DOWN records which slot or tab was hit. MOVE empties the origin, opens or
     * closes panels under the finger and previews chemistry over targets. UP swaps the held card
     * with the drop target, returns it home, toggles a tapped tab, or flips card faces. Every
     * handled event returns true so the view keeps the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touches are refused while the view is not clickable or a formation animation runs,
        // because slot rectangles and anchors are changing.
        if (!isClickable()||formationAnim1.isRunning()||formationAnim2.isRunning())
            return false;
        int action = event.getAction();

        dragX= (int) event.getX();
        dragY= (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
               // A new gesture clears the preview cache, so the first hovered slot is always
               // checked.
               checking = -1;
               // Open panels are tested before tabs and pitch, because the panel overlaps the
               // lower part of the pitch.
               if(inBench(dragY)){
                    for (int i = 11; i < 18; i++) {
                        if (benchRects[i - 11].contains(dragX, dragY)) {
                            // playerTouched is set even on an empty slot, so the later UP is
                            // treated as a slot tap and not as a face flip.
                            playerTouched = true;
                            if (squad[i] != null) {
                                on1 = i;
                                saved = squad[i];
                                dragging = true;
                            }
                            break;
                        }
                    }
                    return true;
                }

               if(inReserves(dragY)){
                    for (int i = 18; i < 23; i++) {
                        if (benchRects[i - 11].contains(dragX, dragY)) {
                            playerTouched = true;
                            if (squad[i] != null) {
                                on1 = i;
                                saved = squad[i];
                                dragging = true;
                            }
                            break;
                        }
                    }
                    return true;
                }

              // A tab touch only records intent. The panel opens or closes on UP if the finger is
              // still inside the tab.
              if(benchRect.contains(dragX, dragY)){
                  benchTouch = true;
                  return true;
              }else if(reservesRect.contains(dragX, dragY)){
                  reservesTouch = true;
                  return true;
              }

                // The starting slots are tested last; the first rectangle containing the point
                // wins.
                for (int i = 0; i < 11; i++) {
                    if (cardRects[i].contains(dragX, dragY)) {
                        playerTouched = true;
                        if (squad[i] != null) {
                            on1 = i;
                            saved = squad[i];
                            dragging = true;
                        }
                        break;
                    }
                }
                // In landscape, touches in the left or right side strips, for example x < 260 when
                // mwidth is 1900, return false so this view does not take the gesture there. Which
                // strip applies depends on newChemistry and survivalMode.
                if(dragX < mwidth*1.3/9.5 && landscape && newChemistry) {
                    return false;
                }
                if(dragX > mwidth*8.2/9.5 && landscape && survivalMode) {
                    return false;
                }

                return true;

            case MotionEvent.ACTION_MOVE:

                // Each move clears the previous preview; a new one is set only while hovering a
                // valid target.
                chemDifference=0;
                if (playerTouched && dragging) {

                    // The origin is emptied on every move, so chemistry and rating show the squad
                    // without the held card. setSquadPosition returns early after the first call.
                    setSquadPosition(null, on1, true);

                    // Panel handling while dragging. Over an open panel, hovering a slot previews
                    // chemistry. Leaving upward closes the panel. Over a closed tab with both
                    // panels shut, the panel opens so the card can be dropped inside.
                    if(benchAdded) {
                        if (benchHeight != 0) {
                            if (inBench(dragY)||benchRect.contains(dragX, dragY)) {
                                inBench = true;
                            }
                            for (int i = 11; i < 18; i++) {
                                if (benchRects[i - 11].contains(dragX, dragY)){
                                    if (!newChemistry)
                                        checkChemistry(i);
                                    invalidate();
                                    return true;
                                }
                            }
                            // Closes the bench once the finger, having been inside, goes above the
                            // tab's top, or above the panel edge and to the right of the tab. The
                            // animator check stops a close from starting during an open.
                            if (((dragY < benchRect.bottom&& dragX>benchRect.right)||dragY < benchRect.top) && !benchAnimator.isRunning()&&inBench) {
                                closeBench();
                                inBench = false;
                                return true;
                            }
                        } else if (reserveHeight == 0)
                            if (benchRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                                openBench();
                                inBench = true;
                                return true;
                            }

                        // Same rules for the reserves panel, mirrored. The reserves close when the
                        // finger leaves upward or goes to the left of their tab.
                        if (reserveHeight != 0) {
                            if (inReserves(dragY)||reservesRect.contains(dragX, dragY))
                            {
                                inBench = true;
                            }
                            for (int i = 18; i < 23; i++)
                                if (benchRects[i - 11].contains(dragX, dragY)){
                                    if (!newChemistry)
                                        checkChemistry(i);
                                    invalidate();
                                    return true;
                                }
                            if (((dragY < reservesRect.bottom&&dragX<reservesRect.left)||dragY < reservesRect.top) && !benchAnimator.isRunning()&&inBench) {
                                closeReserves();
                                inBench = false;
                                return true;
                            }
                        }else if (benchHeight == 0) {
                            if (reservesRect.contains(dragX, dragY) && !benchAnimator.isRunning()) {
                                openReserves();
                                inBench = true;
                                return true;
                            }
                        }
                    }


                    // Hovering another starting slot previews chemistry in the old model. The
                    // origin slot is excluded because it is empty during the drag.
                    for (int i = 0; i < 11; i++)
                        if (i != on1) {
                            if (cardRects[i].contains(dragX, dragY)) {
                                if (!newChemistry) checkChemistry(i);
                                invalidate();
                                return true;
                            }
                        }

                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:

                // The panel-entered flag only matters during a drag, so it is cleared at the end
                // of every gesture.
                inBench = false;

                // A tap that ends on the same tab toggles that panel. A tap that slides off it, or
                // arrives during an animation, does nothing.
                if(benchTouch) {
                    if (benchRect.contains(dragX, dragY)) {
                        if (benchHeight == 0 && !benchAnimator.isRunning()) {
                            openBench();
                            benchTouch=false;
                            return true;
                        } else if (!benchAnimator.isRunning()) {
                            closeBench();
                            benchTouch=false;
                            return true;
                        }
                    }
                    benchTouch=false;
                }else
                if(reservesTouch) {
                    if (reservesRect.contains(dragX, dragY)) {
                        if (reserveHeight == 0 && !benchAnimator.isRunning()) {
                            openReserves();
                            reservesTouch=false;
                            return true;
                        } else if (!benchAnimator.isRunning()) {
                            closeReserves();
                            reservesTouch=false;
                            return true;
                        }
                    }
                    reservesTouch=false;
                }else
                if (playerTouched) {

                    // A touch on an empty slot carries no card, so it ends here without flipping
                    // faces.
                    if (!dragging) {
                        playerTouched = false;
                        return true;
                    }

                    // Drop on a bench slot swaps cards. The origin, already emptied, first takes
                    // the target's occupant, then the held card goes into the target. Reversing
                    // the two calls would overwrite the target before its occupant is moved.
                    if (benchAdded)
                        for (int i = 11; i < 18; i++)
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                on2 = i;

                                setSquadPosition(squad[i], on1, true);
                                setSquadPosition(saved, on2, true);
                                chemDifference = 0;

                                playerTouched = false;
                                dragging = false;

                                invalidate();
                                return true;
                            }

                    // Same swap for a reserve slot, which then only redraws because reserves do
                    // not affect the rating.
                    if (benchAdded)
                        for (int i = 18; i < 23; i++)
                            if (benchRects[i - 11].contains(dragX, dragY)) {
                                on2 = i;

                                setSquadPosition(squad[i], on1, true);
                                setSquadPosition(saved, on2, true);
                                chemDifference = 0;

                                playerTouched = false;
                                dragging = false;

                                invalidate();
                                return true;
                            }

                    // Drop on a starting slot uses the same swap. Dropping back on the origin just
                    // puts the card home, because the origin is empty at that point.
                    for (int i = 0; i < 11; i++) {
                        if (cardRects[i].contains(dragX, dragY)) {
                            on2 = i;

                            setSquadPosition(squad[i], on1, true);
                            setSquadPosition(saved, on2, true);
                            chemDifference = 0;

                            playerTouched = false;
                            dragging = false;

                            invalidate();
                            return true;
                        }
                    }

                    // Released outside every slot, the card returns to its origin.
                    setSquadPosition(saved, on1, true);
                    chemDifference = 0;

                    playerTouched = false;
                    dragging = false;

                    invalidate();
                }else {
                    // A plain tap that hit no slot or tab flips all cards between front and back.
                    toggle();
                }
        }
        return true;
    }

    /**
     * Previews the chemistry change of dropping the held card on index. It swaps the cards in,
     * measures, swaps them back with the held card restored to its origin, and measures again. The
     * origin is then emptied once more so the drag state is kept. Reserves passed false, so
     * nothing is recomputed or redrawn in between.
     */
    public void checkChemistry(int index) {

        // The same target as the last check already has a valid preview.
        if(index==checking){
            invalidate();
            return;
        }

        // Moves between two bench or reserve slots cannot change the starters' chemistry, so no
        // preview is computed.
        if(on1>=11&&index>=11) {
            invalidate();
            return;
        }

        checking=index;

        // Trial placement: the target's occupant goes to the origin and the held card goes to the
        // target.
        setSquadPosition(squad[index], on1, false);
        setSquadPosition(saved, index, false);

        getChemistry(true);

        int x = chemistry;

        // Undo: the occupant returns to the target and the held card to its origin, giving the
        // chemistry before the drag began.
        setSquadPosition(squad[on1], index, false);
        setSquadPosition(saved, on1, false);

        getChemistry(true);

        // Positive means the drop would gain chemistry. Example: 85 after the trial swap and 80
        // before gives +5.
        chemDifference = x - chemistry;

        // Set directly and not through setSquadPosition, so chemistry and years are not recomputed
        // for the emptied origin.
        squad[on1] = null;

        invalidate();
        if (ratingBar != null) {
            ratingBar.chemDifference = chemDifference;
            ratingBar.invalidate();
        }
    }

    /**
     * Takes the full offered size, then fits the largest pitch area of fixed aspect inside it (7:5
     * in landscape, 5:7 in portrait) and centres it with dw and dh. Card sizes, tab heights, panel
     * sizes and helper rectangles all derive from that area.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY)
        );
        if (landscape) {
            // Example: 2000x1000 gives 10000 >= 7000, so the area is 1400x1000 with dw 300 and dh
            // 0.
            if (mwidth * 5 >= mheight * 7) {
                height = mheight;
                width = (mheight * 7) / 5;
            } else {
                height = (mwidth * 5) / 7;
                width = mwidth;
            }

            dw = (mwidth - width) / 2;
            dh = (mheight - height) / 2;
            int mX = dw;

            places = ListsAndArrays.places_list_getter_landscape(width,height)[formation];

            // Landscape cards are a seventh of the area's width and five eighteenths of its
            // height, for example 200x277 in a 1400x1000 area.
            cardWidth = width  / 7;
            cardHeight = (height * 5) / 18;

            pathDown.reset();

            // Small up and down triangles sized from the side margin mX.
            pathDown.moveTo((207 * mX) / 200, (15 * mX) / 150);
            pathDown.lineTo((234 * mX) / 200, (15 * mX) / 150);
            pathDown.lineTo((220 * mX) / 200, (27 * mX) / 150);
            pathDown.close();

            pathUp.reset();

            pathUp.moveTo((207 * mX) / 200, (27 * mX) / 150);
            pathUp.lineTo((234 * mX) / 200, (27 * mX) / 150);
            pathUp.lineTo((220 * mX) / 200, (15 * mX) / 150);
            pathUp.close();

            cardBump = height / 100;

            benchButtonHeight = (int) (height / 9);

            // SBC mode gives the bench two card rows and the reserves seven tenths of the area
            // height. Otherwise each panel is one card row tall.
            if (!sbcAdded) {
                reservesSize = cardHeight;
                benchSize = cardHeight;
            }else{
                benchSize = cardHeight*2;
                reservesSize = (height*7)/10;
            }
            // Provisional tab rectangles; setBenchRects at the end of onMeasure replaces them.
            benchRect = new RectF(0, mheight - benchButtonHeight - benchHeight - dh,
                    mX + ((width) / 4), (mheight - benchHeight) - dh
            );
            reservesRect = new RectF(mX + (((width) * 3) / 4), (mheight - benchButtonHeight - benchHeight) - dh,
                    mwidth, ((mheight - benchHeight) - dh)
            );
            // Three equal boxes stacked in the right margin, each a third of the margin tall,
            // starting a tenth of the way down the view. For example, with mX 300 each box is 100
            // px tall.
            hint1Rect = new RectF(mX + width + mX/20, mheight/10, mX+width+(mX*19)/20, mheight/10+mX/3);
            hint2Rect = new RectF(mX + width + mX/20, mheight/10+mX/3, mX+width+(mX*19)/20, mheight/10+(2*mX)/3);
            skipRect = new RectF(mX + width + mX/20, mheight/10+(2*mX)/3, mX+width+(mX*19)/20, mheight/10+(3*mX)/3);

        } else {
            // Example: 1080x1920 gives 7560 < 9600, so the area is 1080x1512 with dh 204, and
            // cards are 216x302.
            if (mwidth * 7 >= mheight * 5) {
                height = mheight;
                width = (mheight * 5) / 7;
            } else {
                height = (mwidth * 7) / 5;
                width = mwidth;
            }

            dw = (mwidth - width) / 2;
            dh = (mheight - height) / 2;
            int mX = dw;
            int mY = dh;

            cardWidth = width / 5;
            cardHeight = height / 5;

            places = ListsAndArrays.places_list_getter_portrait(width,height)[formation];

            pathDown.reset();

            pathDown.moveTo(mX + ((37 * width) / 40) - height / 80, (mY / 2) + (3 * height) / 150);
            pathDown.lineTo(mX + ((37 * width) / 40), (mY / 2) + (7 * height) / 150);
            pathDown.lineTo(mX + ((37 * width) / 40) + height / 80, (mY / 2) + (3 * height) / 150);
            pathDown.close();

            pathUp.reset();

            pathUp.moveTo((mX + ((37 * width) / 40)) - height / 80, (mY / 2) + ((7 * height) / 150));
            pathUp.lineTo(mX + ((37 * width) / 40), (mY / 2) + (3 * height) / 150);
            pathUp.lineTo(mX + ((37 * width) / 40) + height / 80, (mY / 2) + ((7 * height) / 150));
            pathUp.close();

            cardBump = height / 200;

            // Portrait panels are taller: the bench holds two rows (three in SBC mode), matching
            // the rows that setBenchRects lays out.
            benchButtonHeight = (int) (height / 11);

            if(sbcAdded) {
                benchSize = cardHeight*3;
                reservesSize = (height*2)/5;
            }else {
                benchSize = cardHeight*2;
                reservesSize = cardHeight;
            }

            // Two hint boxes placed just below the pitch area, between 6/40 and 18/40 of its
            // width.
            hint1Rect = new RectF(mX + ((6 * width) / 40), mY + height + (10 * height) / 700, mX + ((18 * width) / 40), mY + height + (45 * height) / 700);
            hint2Rect = new RectF(mX + ((6 * width) / 40), mY + height + (55 * height) / 700, mX + ((18 * width) / 40), mY + height + (90 * height) / 700);
        }
        // Slot rectangles need the card sizes and panel sizes set above, and the background needs
        // mwidth and mheight, so these calls come last.
        setBenchRects();
        setSquadRects();
        setBackgroundDimensions();
    }

    /**
     * Each starting card's hit rectangle is centred on its anchor's x, with its bottom at the
     * anchor's y plus cardBump. This matches where drawCards paints the card when no animation
     * runs.
     */
    public void setSquadRects() {
        for (int i = 0; i < 11; i++)
            cardRects[i] = new RectF(dw + places[i][0] - cardWidth / 2,
                    dh + (places[i][1] - cardHeight) + cardBump,
                    dw + places[i][0] + cardWidth / 2,
                    dh + places[i][1] + cardBump
            );
    }

    /**
     * Requests a rewarded ad asynchronously. On success the ad is stored and the view redraws; on
     * failure the error is logged and the field is set back to null.
     */
    public void loadAd(){
        AdRequest loadRequest = new AdRequest.Builder().build();
        RewardedAd.load(mcontext, "ca-app-pub-0000000000000000/0000000000",
                loadRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("whynotloaded",loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        invalidate();
                        Log.d("TAG", "SUCCESS");
                    }
                });
    }

    /**
     * Submit control that draws a check mark and the word Submit, tinted with the pressed colour
     * while down. Paint, fonts, size and pressed state come from BasicView.
     */
    public static class SubmitButton extends BasicView {
        Drawable checkMark;
        public boolean submitted = false;
        public boolean landscape=false;
        public SubmitButton(Context c) {
            super(c);
        }

        public SubmitButton(Context c, AttributeSet a) {
            super(c, a);
            // The check mark is loaded only in this constructor, so onDraw relies on the button
            // being created through it, for example from a layout file.
            checkMark= ContextCompat.getDrawable(mcontext, R.drawable.check_small);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            paint.setColor(down ? green24 : white);

            paint.setTypeface(font25_medium);

            // Sizes the text for "Submit " with a trailing space, using limits of half the height
            // and most of the width minus room for the icon.
            ListsAndArrays.setFontSize(paint, "Submit ",mheight/2,(9*mwidth)/10-mheight/2);
            // Portrait right-aligns the text and puts the check mark just to its left. Landscape
            // puts the check mark at the left edge, with the text after it.
            if(!landscape) {
                canvas.drawText("Submit",
                        mwidth - paint.measureText("Submit "), mheight / 2 + paint.getTextSize() / 3, paint
                );

                // MULTIPLY tinting recolours the icon to the same colour as the text.
                checkMark.setColorFilter(new PorterDuffColorFilter(down ? green24 : white, PorterDuff.Mode.MULTIPLY));
                checkMark.setBounds((int)(mwidth-paint.measureText("Submit  ")-mheight/2), mheight / 2 - (mheight / 2) / 2,
                        (int)(mwidth-paint.measureText("Submit  ")), mheight / 2 + (mheight / 2) / 2
                );

            }else{
                canvas.drawText(" Submit",
                        mheight/2, mheight / 2 + paint.getTextSize() / 3, paint
                );
                checkMark.setColorFilter(new PorterDuffColorFilter(down ? green24 : white, PorterDuff.Mode.MULTIPLY));
                checkMark.setBounds(0, mheight / 2 - (mheight / 2) / 2,
                        mheight/2, mheight / 2 + (mheight / 2) / 2
                );
            }
            checkMark.draw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            // Keeps a 2.3:1 box by shrinking whichever side is too large. Example: 460x100 becomes
            // 230x100, and 200x100 becomes 200x86.
            if (mwidth >= mheight * 2.3f)
                mwidth = (int) (mheight * 2.3f);
            else
                mheight = (int) (mwidth / 2.3f);
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY)
            );
        }
    }

    /**
     * Back control: an arrow and the word Back. Lifting a finger that pressed it finishes the
     * hosting activity.
     */
    public static class BackButton extends BasicView {

        public BackButton(Context c) {
            super(c);
        }

        public BackButton(Context c, AttributeSet a) {
            super(c, a);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A press shows the pressed colour, and a cancel clears it without acting.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                invalidate();
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                down = false;
                invalidate();
                return true;
            }else if(event.getAction() == MotionEvent.ACTION_UP&&down){
                // Activation happens only on an UP that follows a press on this view. The cast
                // requires the view's context to be an Activity.
                down = false;
                invalidate();
                ((Activity)mcontext).finish();
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(down ? green24 : white);

            paint.setTypeface(font25_medium);

            // The arrow is 8/20 of the height square and centred a quarter of the height in from
            // the left edge, and the text starts at half the height.
            int x = (8*mheight)/20;
            ListsAndArrays.setFontSize(paint, "Back ",mheight/2,(9*mwidth)/10-x);
            canvas.drawText(" Back"
                    , mheight / 2, mheight / 2 + paint.getTextSize() / 3, paint
            );

                // The arrow drawable is fetched and tinted on every draw, using the same pressed
                // or normal colour as the text.
                Drawable arrow = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
                arrow.setColorFilter(new PorterDuffColorFilter(down?green24:white, PorterDuff.Mode.MULTIPLY));
                arrow.setBounds((mheight/2/2) - x/2, mheight / 2 - x/2,
                        (mheight/2/2) + x/2, mheight / 2 + x/2
                );
                arrow.draw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            // Same 2.3:1 sizing as SubmitButton, so the two buttons match when given the same
            // space.
            if (mwidth >= mheight * 2.3f)
                mwidth = (int) (mheight * 2.3f);
            else
                mheight = (int) (mwidth / 2.3f);
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY)
            );
        }
    }
}
