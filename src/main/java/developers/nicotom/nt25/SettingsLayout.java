/*
 * A full-screen settings popup that dims the screen, draws a rounded panel and hosts a badge
 * image, an editable club name, two pairs of mutually exclusive checkboxes and a badge picker.
 * Tapping the badge hides the checkboxes and opens the picker: the user picks a league, then a
 * club of that league, from a scrollable nested list view. Lifting the finger on a club stores it
 * as the badge. onMeasure derives all panel geometry from the view size, and onLayout, onDraw and
 * both touch handlers reuse it, so a measure pass must come before drawing or touch handling. The
 * nested list reads and writes the outer layout's leagueOn, clubOn, leagueOpen, clubOpen and
 * scrollView directly.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.views.HeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SettingsLayout extends FrameLayout {
    /**
     * Orders league ids alphabetically by element 1 of their leagueHash entry, which is the same
     * string onDraw shows as the league name.
     */
    public static Comparator<Integer> leagueComparator = (i, id) -> {
        String league1 = ClubsAndLeagues.leagueHash.get(i)[1];
        String league2 = ClubsAndLeagues.leagueHash.get(id)[1];
        return league1.compareTo(league2);
    };
    /**
     * Orders club ids alphabetically by their clubHash string, which is the text drawn for each
     * club row.
     */
    public static Comparator<Integer> clubComparator = (i, id) -> {
        String club1 = ClubsAndLeagues.clubHash.get(i);
        String club2 = ClubsAndLeagues.clubHash.get(id);
        return club1.compareTo(club2);
    };

    /**
     * Never assigned in this class, yet close() and the list's ACTION_UP call header.set(), so the
     * owner must assign it before the user can close the popup or pick a club.
     */
    public HeaderView header;
    Paint paint = new Paint();
    ScrollView scrollView;
    Typeface font;

    /**
     * Holds the edited club name; close() saves it only when its length is 3 to 14 characters.
     */
    EditText clubNameText;

    /**
     * Full size of this view in pixels, taken from the measure specs; the dimmed backdrop covers
     * this whole area.
     */
    int mwidth, mheight;
    /**
     * width and height are the panel size, and dx, dy its top-left corner. padding is a spacing
     * unit; all are set in onMeasure and used as the grid for layout, drawing and hit tests.
     */
    int width, height, dx, dy, padding;
    int gray0, gray1, gray2, gray3, yellow, yellow2, white, white2, white3, black, blue0, blue1, blue2, blue3, blue4,
            purple, purple2, pink, pink2, lightBlue, blue5;
    /**
     * Pixels per density-independent pixel, computed once when the field is initialised.
     */
    float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    int blue;

    /**
     * backDown marks a press that began outside the panel or on the corner cross. badgePickerOpen
     * is set by hideOrientations and cleared by showOrientations. landscape selects the picker
     * backdrop shape in onDraw.
     */
    boolean backDown = false, badgePickerOpen = false, landscape;
    /**
     * Scratch drawable reassigned before each icon is drawn.
     */
    Drawable reuse;

    /**
     * Picker hit areas created in onMeasure; they are null until the first measure pass, and the
     * touch handler reads them only while badgePickerOpen is true.
     */
    RectF leagueRect, clubRect, closeRect;
    /**
     * -1 means nothing is chosen; otherwise these hold a league id and a club id. The nested list
     * writes them while the user touches its rows.
     */
    int leagueOn = -1, clubOn = -1;
    /**
     * leagueOpen and clubOpen record which list the scroll view is showing; opening one clears the
     * other, so at most one is true. closeDown marks a press that began on closeRect.
     */
    boolean leagueOpen = false, clubOpen = false, closeDown = false;
    CheckBox squad1, squad2, chem1, chem2;
    ImageView badgeView;

    Context mcontext;

    /**
     * Nested list placed inside scrollView; it is filled with league or club ids when a selector
     * opens.
     */
    BadgeSelectListView badgeSelectListView;
    TinyDB tinyDB;

    /**
     * Every constructor delegates to init, so the layout is built the same way whether it is
     * inflated or created in code.
     */
    public SettingsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public SettingsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SettingsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingsLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Builds all child views, loads colours and reads persisted state from TinyDB. scrollView is
     * added last, so it is drawn above the checkboxes and gets touches first where they overlap.
     */
    void init(Context context) {
        font = Typeface.createFromAsset(context.getAssets(), "fonts/font25_bold.otf");
        paint.setTypeface(font);
        paint.setAntiAlias(true);

        mcontext = context;

        yellow = ContextCompat.getColor(mcontext, R.color.SelectedMenuTextYellow);
        yellow2 = ContextCompat.getColor(mcontext, R.color.goldOTW20);
        white = ContextCompat.getColor(mcontext, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
        white3 = ContextCompat.getColor(mcontext, R.color.whiteBar);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray0 = ContextCompat.getColor(mcontext, R.color.gray1);
        gray3 = ContextCompat.getColor(mcontext, R.color.popupwhite);
        gray1 = ContextCompat.getColor(mcontext, R.color.gray21_1);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray21_2);
        blue0 = ContextCompat.getColor(mcontext, R.color.skyblue21);
        blue1 = ContextCompat.getColor(mcontext, R.color.lightblue21);
        blue2 = ContextCompat.getColor(mcontext, R.color.blue21);
        blue3 = ContextCompat.getColor(mcontext, R.color.darkblue21);
        blue4 = ContextCompat.getColor(mcontext, R.color.darkblue21_2);
        purple = ContextCompat.getColor(mcontext, R.color.purple21);
        purple2 = ContextCompat.getColor(mcontext, R.color.purple21_2);
        pink = ContextCompat.getColor(mcontext, R.color.pink21);
        pink2 = ContextCompat.getColor(mcontext, R.color.pink21_2);
        lightBlue = ContextCompat.getColor(mcontext, R.color.lightBlue_22);
        blue5 = ContextCompat.getColor(mcontext, R.color.sbc19);

        tinyDB = new TinyDB(mcontext);

        landscape = false;

        badgeView = new ImageView(mcontext);
        badgeView.setBackgroundResource(R.drawable.backtext);
        badgeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Shows the stored badge id in badgeView through MyApplication.getBadgeImg.
        MyApplication.getBadgeImg(tinyDB.getBadgeInt(), badgeView);

        clubNameText = new EditText(mcontext);
        clubNameText.setTypeface(font);
        clubNameText.setTextColor(gray0);
        clubNameText.setGravity(Gravity.CENTER_VERTICAL);
        clubNameText.setText(tinyDB.getClubName());
        clubNameText.setPadding((int) (5 * dp), 0, 0, 0);
        clubNameText.setHint("Club Name");
        clubNameText.setHintTextColor(gray0);
        clubNameText.setBackgroundResource(R.drawable.backtext);

        addView(badgeView);
        addView(clubNameText);

        // A ViewGroup skips onDraw by default; without this call the backdrop and panel would
        // never be painted.
        setWillNotDraw(false);

        // A press highlights the badge with blue0, and the release restores the background and
        // opens the picker. Returning true consumes the gesture, so the layout's own onTouchEvent
        // never sees it. The release acts even if the finger slid off the badge.
        badgeView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                badgeView.setBackgroundColor(blue0);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                badgeView.setBackgroundResource(R.drawable.backtext);
                hideOrientations();
            }
            return true;
        });

        squad1 = new CheckBox(mcontext);
        squad1.setTypeface(font);
        squad1.setButtonTintList(ColorStateList.valueOf(white));
        squad1.setText("Portrait");
        squad1.setGravity(Gravity.CENTER);
        squad1.setTextColor(white);
        // squad1 means portrait, so it shows the inverse of the stored landscape flag. setChecked
        // runs before any listener is attached, which matters because squad2 does not exist yet.
        squad1.setChecked(!tinyDB.getSquadLandscape());
        addView(squad1);
        // Makes the pair behave like radio buttons. Trace: checking squad1 calls
        // squad2.setChecked(false) and stores landscape=false; squad2's listener then sets squad1
        // to true, which is already its state, so no further callback fires and the chain stops.
        // Unchecking the checked box flips the other one, so the pair toggles either way.
        squad1.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            squad2.setChecked(!isChecked);
            tinyDB.putSquadLandscape(!isChecked);
        });

        squad2 = new CheckBox(mcontext);
        squad2.setTypeface(font);
        squad2.setText("Landscape");
        squad2.setButtonTintList(ColorStateList.valueOf(white));
        squad2.setGravity(Gravity.CENTER);
        squad2.setTextColor(white);
        squad2.setChecked(tinyDB.getSquadLandscape());
        addView(squad2);
        // Mirror of squad1's listener; both listeners end up storing the same landscape value.
        squad2.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            squad1.setChecked(!isChecked);
            tinyDB.putSquadLandscape(isChecked);
        });

        chem1 = new CheckBox(mcontext);
        chem1.setTypeface(font);
        chem1.setText("Regular");
        chem1.setButtonTintList(ColorStateList.valueOf(white));
        chem1.setGravity(Gravity.CENTER);
        chem1.setTextColor(white);
        // chem1 (Regular) mirrors tinyDB.newChemSystem(), and chem2 (Retro) shows its inverse.
        chem1.setChecked(tinyDB.newChemSystem());
        addView(chem1);
        // Same two-way radio pattern as the squad pair, persisting the chemistry mode through
        // setChemSystem.
        chem1.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            chem2.setChecked(!isChecked);
            tinyDB.setChemSystem(isChecked);
        });

        chem2 = new CheckBox(mcontext);
        chem2.setTypeface(font);
        chem2.setText("Retro");
        chem2.setGravity(Gravity.CENTER);
        chem2.setButtonTintList(ColorStateList.valueOf(white));
        chem2.setTextColor(white);
        chem2.setChecked(!tinyDB.newChemSystem());
        addView(chem2);
        chem2.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            chem1.setChecked(!isChecked);
            tinyDB.setChemSystem(!isChecked);
        });

        // Hidden until a league or club selector is opened.
        scrollView = new ScrollView(mcontext);
        scrollView.setVisibility(INVISIBLE);
        addView(scrollView);

        badgeSelectListView = new BadgeSelectListView(mcontext);
        // The list's own onMeasure ignores this height and sizes itself by its option count.
        badgeSelectListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Back-reference the list uses to read and change selection state and to close itself.
        badgeSelectListView.settingsLayout = this;
        scrollView.addView(badgeSelectListView);
    }

    /**
     * Always returns true, so the popup consumes every touch and nothing under it reacts while it
     * is shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        // A press inside the panel handles the picker controls; a press outside the panel, or on
        // the corner cross, arms closing. The cross hit box spans x from
        // dx+width-width/40-width/15 to dx+width-width/40, and y from dy+width/40 to
        // dy+width/40+width/18. With width 810 that is 54 px wide by 45 px tall.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // inside the popup and not on the close cross
            if (x >= dx && x <= dx + width && y >= dy && y <= dy + height &&
                    (x < dx + width - (width / 40) - (width / 15) ||
                            x > dx + width - (width / 40) ||
                            y < dy + (width / 40) ||
                            y > dy + (width / 40) + (width / 18))) {

                // Picker controls are hit-tested only while the picker is open; any other press
                // inside the panel falls through and dismisses the keyboard.
                if (badgePickerOpen) {
                    // With no league chosen, a tap toggles the league list. Once a league is
                    // chosen, a tap clears both selections, because a club only makes sense within
                    // its league.
                    if (leagueRect.contains(x, y)) {
                        if (leagueOn == -1) {
                            if (leagueOpen) {
                                leagueOpen = false;
                                scrollView.setVisibility(INVISIBLE);
                            } else {
                                leagueOpen = true;
                                clubOpen = false;
                                // A reused scroll position would otherwise keep the offset of the
                                // previously shown list.
                                scrollView.scrollTo(0, 0);
                                badgeSelectListView.type = "league";
                                // Options are reloaded from the database each time the list opens
                                // and sorted by name. requestLayout is needed because the list's
                                // measured height depends on options.size().
                                badgeSelectListView.options = MyApplication.get25PlayersDb().playerDao().
                                        getAllLeagues();
                                Collections.sort(badgeSelectListView.options, leagueComparator);
                                badgeSelectListView.requestLayout();
                                badgeSelectListView.setVisibility(VISIBLE);
                                scrollView.setVisibility(VISIBLE);
                            }
                        } else {
                            leagueOn = -1;
                            clubOn = -1;
                        }
                        invalidate();
                        return true;
                    }
                    // The club selector responds only after a league is chosen; before that, the
                    // tap falls through to the keyboard-dismiss code.
                    if (clubRect.contains(x, y) && leagueOn != -1) {
                        if (clubOn == -1) {
                            if (clubOpen) {
                                clubOpen = false;
                                scrollView.setVisibility(INVISIBLE);
                                invalidate();
                            } else {
                                clubOpen = true;
                                leagueOpen = false;
                                scrollView.scrollTo(0, 0);
                                badgeSelectListView.type = "club";
                                badgeSelectListView.options = MyApplication.get25PlayersDb().playerDao().
                                        getAllClubsbyLeague(leagueOn);
                                Collections.sort(badgeSelectListView.options, clubComparator);
                                badgeSelectListView.requestLayout();
                                badgeSelectListView.setVisibility(VISIBLE);
                                scrollView.setVisibility(VISIBLE);
                            }
                        } else {
                            // Clearing the club keeps the chosen league, so the user can reopen
                            // the club list straight away.
                            clubOn = -1;
                        }
                        invalidate();
                        return true;
                    }
                    // The press only highlights the button; the reset happens on ACTION_UP, and
                    // only if the finger is still inside closeRect.
                    if (closeRect.contains(x, y)) {
                        closeDown = true;
                        invalidate();
                        return true;
                    }
                }
                // A tap on empty panel space hides the soft keyboard and removes focus from the
                // name field.
                InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
                clubNameText.clearFocus();
            } else {
                // The cross is drawn in blue0 while backDown is set, giving press feedback even
                // when the press began outside the panel.
                backDown = true;
                invalidate();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Closes only if the finger is released outside the panel or on the cross. Example:
            // pressing outside, dragging into the panel and lifting clears backDown without
            // closing.
            if (backDown) {
                backDown = false;
                invalidate();
                if (x < dx || x > dx + width || y < dy || y > dy + height ||
                        (x >= dx + width - (width / 40) - (width / 15) &&
                                x <= dx + width - (width / 40) &&
                                y >= dy + (width / 40) &&
                                y <= dy + (width / 40) + (width / 18))) {
                    close();
                    return true;
                }
            }
            // Leaves the picker with the selections cleared and brings the checkboxes back; the
            // chosen badge was already saved when the club was picked.
            if (closeDown) {
                closeDown = false;
                invalidate();
                if (closeRect.contains(x, y)) {
                    scrollView.setVisibility(INVISIBLE);
                    badgePickerOpen = false;
                    clubOpen = false;
                    leagueOpen = false;
                    leagueOn = -1;
                    clubOn = -1;
                    showOrientations();
                }
            }
        }
        return true;
    }

    /**
     * Hides the popup whatever the name holds. Example: a name "AB" has length 2, so a too-short
     * toast appears and the stored name stays unchanged; show() reloads that stored name next
     * time. It then resets all picker state, the same way the Close button does.
     */
    void close() {
        setVisibility(INVISIBLE);
        if (clubNameText.getText().length() > 14) {
            Toast.makeText(mcontext, "YOUR CLUB NAME WAS TOO LONG", Toast.LENGTH_SHORT).show();
        } else if (clubNameText.getText().length() < 3) {
            Toast.makeText(mcontext, "YOUR CLUB NAME WAS TOO SHORT", Toast.LENGTH_SHORT).show();
        } else {
            tinyDB.putClubName(clubNameText.getText().toString());
            header.set();
        }
        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        scrollView.setVisibility(INVISIBLE);
        badgePickerOpen = false;
        clubOpen = false;
        leagueOpen = false;
        leagueOn = -1;
        clubOn = -1;
        showOrientations();
    }

    /**
     * Reloads the name and badge from storage, so unsaved edits from a previous opening are
     * dropped.
     */
    public void show() {
        clubNameText.setText(tinyDB.getClubName());
        MyApplication.getBadgeImg(tinyDB.getBadgeInt(), badgeView);
        setVisibility(VISIBLE);
    }

    /**
     * The checkbox rows (19/48 to 31/48 of the panel height) overlap the picker selectors, so they
     * are hidden while the picker is open. The flag drives both onDraw and the touch hit tests.
     */
    void hideOrientations() {
        squad2.setVisibility(INVISIBLE);
        squad1.setVisibility(INVISIBLE);
        chem1.setVisibility(INVISIBLE);
        chem2.setVisibility(INVISIBLE);
        badgePickerOpen = true;
    }

    void showOrientations() {
        squad2.setVisibility(VISIBLE);
        squad1.setVisibility(VISIBLE);
        chem1.setVisibility(VISIBLE);
        chem2.setVisibility(VISIBLE);
        badgePickerOpen = false;
    }

    /**
     * Paints everything that is not a child view: backdrop, panel, header, labels, chemistry
     * icons, corner cross and, while open, the picker. Child views are drawn after onDraw, so the
     * badge and name field appear above the picker backdrop.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //background
        paint.setColor(black);
        // setColor replaces the whole ARGB value, so alpha must be set after it. Alpha 180 of 255
        // gives a translucent dim, and the next setColor restores full opacity.
        paint.setAlpha(180);
        canvas.drawRect(0, 0, mwidth, mheight, paint);
        //popup layout
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        paint.setColor(gray0);
        canvas.drawRoundRect(dx, dy, dx + width, dy + height, 5 * dp, 5 * dp, paint);
        //contents
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(black);
        // Black header fill over the top quarter; everything below height/8 is then covered by the
        // gray2 body.
        canvas.drawRoundRect(dx + dp, dy + dp, dx + width - dp, dy + (height / 4), 5 * dp, 5 * dp, paint);
        //title
        paint.setTextSize(height / 16);
        paint.setColor(white);
        // The title width plus one cog width (height/14), so the text and the cog to its right are
        // centred together: the text starts at centre minus txtW1/2, and the cog ends at centre
        // plus txtW1/2.
        int txtW1 = (int) (paint.measureText("Settings  ") + (height / 14));
        canvas.drawText("Settings", dx + (width / 2) - (txtW1 / 2), dy + (height / 16) + (paint.getTextSize() / 3), paint);
        //background
        paint.setColor(gray2);
        // The body is a plain rectangle down to 9/10 of the panel plus a rounded one from 8/10 to
        // the bottom, so only the bottom corners are rounded.
        canvas.drawRect(dx + dp, dy + (height / 8), dx + width - dp, dy + (9 * height / 10), paint);
        canvas.drawRoundRect(dx + dp, dy + (8 * height / 10), dx + width - dp, dy + height - dp, 5 * dp, 5 * dp, paint);
        //lines
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(gray0);
        canvas.drawLine(dx, dy + (height / 8), dx + width, dy + (height / 8), paint);
        paint.setStyle(Paint.Style.FILL);
        //cog image
        reuse = ContextCompat.getDrawable(mcontext, R.drawable.settings_img);
        reuse.setBounds(dx + (width / 2) + txtW1 / 2 - (height / 14),
                dy + (height / 16) - (height / 28),
                dx + (width / 2) + txtW1 / 2,
                dy + (height / 16) + (height / 28));
        reuse.draw(canvas);
        //squad options
        paint.setColor(white);
        paint.setTextSize(height / 30);

        // Labels sit at 17/48 and 26/48 of the panel height, just above the checkbox rows laid out
        // at 19/48 and 28/48.
        canvas.drawText("Squad Orientation", dx + (width / 2) - (paint.measureText("Squad Orientation") / 2),
                dy + (17 * height / 48) + (paint.getTextSize() / 3), paint);

        canvas.drawText("Draft Chemistry", dx + (width / 2) - (paint.measureText("Squad Orientation") / 2),
                dy + (26 * height / 48) + (paint.getTextSize() / 3), paint);

        //new or old chem
        reuse = ContextCompat.getDrawable(mcontext, R.drawable.newchem_img);
        // Square icon 6/96 of the panel height on each side, centred horizontally at a quarter of
        // the panel width below the Regular checkbox.
        reuse.setBounds(dx + (width / 4) - (3 * height / 96),
                dy + (61 * height / 96),
                dx + (width / 4) + (3 * height / 96),
                dy + (67 * height / 96));
        reuse.draw(canvas);
        //
        reuse = ContextCompat.getDrawable(mcontext, R.drawable.oldchem_img);
        // A box twice as wide as it is tall (12/96 by 6/96 of the panel height), centred at three
        // quarters of the width below the Retro checkbox.
        reuse.setBounds(dx + (3 * width / 4) - (6 * height / 96),
                dy + (30 * height / 48),
                dx + (3 * width / 4) + (6 * height / 96),
                dy + (33 * height / 48));
        reuse.draw(canvas);
        //close button
        paint.setColor(backDown ? blue0 : white);
        paint.setStrokeWidth(height / 150);
        canvas.drawLine(dx + width - (width / 40),
                dy + (width / 40),
                dx + width - (width / 40) - (width / 18),
                dy + (width / 40) + (width / 18), paint);
        canvas.drawLine(dx + width - (width / 40),
                dy + (width / 40) + (width / 18),
                dx + width - (width / 40) - (width / 18),
                dy + (width / 40), paint);
        // Picker layer, drawn only between hideOrientations and showOrientations.
        if (badgePickerOpen) {
            //background
            paint.setColor(gray1);
            // With landscape set, the backdrop starts right after the header strip plus height/6;
            // otherwise it starts at a quarter of the panel height. Both add 2*padding and stop
            // padding above the bottom.
            if (landscape) {
                canvas.drawRoundRect(dx + padding,
                        dy + (height / 8) + (height / 6) + (2 * padding),
                        dx + width - padding,
                        dy + height - padding,
                        5 * dp, 5 * dp, paint);
            } else {
                canvas.drawRoundRect(dx + padding,
                        dy + (2 * height / 8) + (2 * padding),
                        dx + width - padding,
                        dy + height - padding,
                        5 * dp, 5 * dp, paint);
            }
            //inside background
            paint.setColor(white);
            canvas.drawRect(leagueRect, paint);
            canvas.drawRect(clubRect, paint);
            // off is a fifth of the selector height and serves as the inset for icons, text and
            // the clear mark. Example: a 162 px selector gives off 32.
            int off = (int) (leagueRect.height() / 5);
            //text size
            paint.setTextSize(leagueRect.height() / 2);
            //league
            if (leagueOn == -1) {
                //image
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.league_img);
                reuse.setColorFilter(gray1, PorterDuff.Mode.MULTIPLY);
                //text
                paint.setColor(gray2);
                reuse.setBounds((int) (leagueRect.left + (off / 2)),
                        (int) (leagueRect.top + off),
                        (int) (leagueRect.left + (off / 2) + leagueRect.height() - (2 * off)),
                        (int) (leagueRect.bottom - off));
                reuse.draw(canvas);
                canvas.drawText(getContext().getString(R.string.League),
                        leagueRect.left + leagueRect.height() - (off / 2), leagueRect.centerY() + (paint.getTextSize() / 3), paint);
                //arrow
                drawArrow(canvas, leagueRect, leagueOpen);
            } else {
                //image
                reuse = MyApplication.getLeagueImg(leagueOn, this);
                reuse.setBounds((int) (leagueRect.left + (3 * off / 4)),
                        (int) (leagueRect.centerY() - reuse.getIntrinsicHeight() * ((leagueRect.height() / 2) - off) / reuse.getIntrinsicWidth()),
                        (int) (leagueRect.left + (3 * off / 4) + leagueRect.height() - (2 * off)),
                        (int) (leagueRect.centerY() + reuse.getIntrinsicHeight() * ((leagueRect.height() / 2) - off) / reuse.getIntrinsicWidth()));
                reuse.draw(canvas);
                //text
                paint.setColor(pink);
                canvas.drawText(ClubsAndLeagues.leagueHash.get(leagueOn)[1],
                        leagueRect.left + leagueRect.height() - off, leagueRect.centerY() + (paint.getTextSize() / 3), paint);
                //exand
                drawExandBlueStrip(canvas, leagueRect, off);
            }
            //club
            if (clubOn == -1) {
                //image
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.club_img);
                reuse.setColorFilter(gray1, PorterDuff.Mode.MULTIPLY);
                // The icon and label fade to alpha 140 until a league is chosen, matching the
                // touch rule that the club selector only responds when leagueOn is set.
                reuse.setAlpha(leagueOn == -1 ? 140 : 255);
                //text
                paint.setColor(gray2);
                // Set after setColor, because setColor would otherwise reset the alpha.
                paint.setAlpha(leagueOn != -1 ? 255 : 140);
                reuse.setBounds((int) (clubRect.left + (off / 2)),
                        (int) (clubRect.top + off),
                        (int) (clubRect.left + (off / 2) + clubRect.height() - (2 * off)),
                        (int) (clubRect.bottom - off));
                reuse.draw(canvas);
                canvas.drawText(getContext().getString(R.string.Club),
                        clubRect.left + clubRect.height() - (off / 2), clubRect.centerY() + (paint.getTextSize() / 3), paint);
                //arrow
                drawArrow(canvas, clubRect, clubOpen);
            } else {
                //image
                if (clubOn == 114605) {
                    reuse = ContextCompat.getDrawable(mcontext, R.drawable.fut22_gold_heroes_small);
                } else {
                    reuse = MyApplication.getBadgeImg(clubOn, this);
                }
                reuse.setBounds((int) (clubRect.left + (3 * off / 4)),
                        (int) (clubRect.centerY() - reuse.getIntrinsicHeight() * ((clubRect.height() / 2) - off) / reuse.getIntrinsicWidth()),
                        (int) (clubRect.left + (3 * off / 4) + clubRect.height() - (2 * off)),
                        (int) (clubRect.centerY() + reuse.getIntrinsicHeight() * ((clubRect.height() / 2) - off) / reuse.getIntrinsicWidth()));
                reuse.draw(canvas);
                //text
                paint.setColor(pink);
                // Sizes the club name with ListsAndArrays.setFontSize from a starting size of
                // 12/30 of the selector height and a width limit of the selector width minus its
                // height plus off/2, the space to the right of the badge.
                ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(clubOn), 12 * (int) clubRect.height() / 30,
                        (int) (clubRect.width()) - (int) clubRect.height() + off / 2);
                canvas.drawText(ClubsAndLeagues.clubHash.get(clubOn),
                        clubRect.left + clubRect.height() - off, clubRect.centerY() + (paint.getTextSize() / 3), paint);
                //exand
                drawExandBlueStrip(canvas, clubRect, off);
            }
            //close
            paint.setColor(closeDown ? blue0 : white);
            canvas.drawRoundRect(closeRect, 3 * dp, 3 * dp, paint);
            paint.setColor(closeDown ? white : gray2);
            paint.setTextSize(2 * closeRect.height() / 3);
            canvas.drawText("Close",
                    closeRect.centerX() - (paint.measureText("Close") / 2),
                    closeRect.centerY() + (paint.getTextSize() / 3), paint);
        }
    }

    /**
     * Uses the spec sizes directly, whatever their mode, and derives every panel dimension from
     * them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mwidth, mheight);
        //popup layout size
        width = 3 * mwidth / 4;
        height = 2 * width;
        dx = (mwidth - width) / 2;
        dy = (mheight - height) / 2;
        // Because height is twice the width, this works out to about 3*width/40: for width 810 it
        // is 162-101=61.
        padding = (width / 5) - (height / 16);
        //badge image
        badgeView.measure(12 * width / 48, 12 * width / 48);
        badgeView.setPadding((int) (3 * dp), (int) (3 * dp), (int) (3 * dp), (int) (2 * dp));
        //club name
        clubNameText.measure(width - (height / 8) - (3 * padding), height / 16);
        //checkboxes
        squad1.measure(12 * width / 30, 3 * height / 48);
        squad2.measure(12 * width / 30, 3 * height / 48);
        chem1.measure(12 * width / 30, 3 * height / 48);
        chem2.measure(12 * width / 30, 3 * height / 48);
        //giv child fontsizes
        clubNameText.setTextSize(height / 60);
        squad1.setTextSize(height / 100);
        squad2.setTextSize(height / 100);
        chem1.setTextSize(height / 100);
        chem2.setTextSize(height / 100);
        //rects
        leagueRect = new RectF(dx + (width / 6),
                dy + (4 * height / 16) + (3 * padding),
                dx + (5 * width / 6),
                dy + (5 * height / 16) + (4 * padding));
        clubRect = new RectF(dx + (width / 6),
                dy + (5 * height / 16) + (5 * padding),
                dx + (5 * width / 6),
                dy + (6 * height / 16) + (6 * padding));
        // The middle half of the panel width, height/16 tall, sitting 2*padding above the panel
        // bottom.
        closeRect = new RectF(dx + (width / 4),
                dy + height - (2 * padding) - (height / 16),
                dx + (3 * width / 4),
                dy + height - (2 * padding));
        //scroll view
        scrollView.measure(4 * width / 6, (10 * height / 16) - (9 * padding));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // FrameLayout first places the children by its own rules; the explicit layout calls below
        // then set each child's final bounds.
        super.onLayout(changed, l, t, r, b);
        //badge Image
        badgeView.layout(dx + (width / 5) - (3 * height / 48),
                dy + (8 * height / 48),
                dx + (width / 5) + (3 * height / 48),
                dy + (14 * height / 48));
        //clubname Text
        clubNameText.layout(dx + (height / 8) + (2 * padding),
                dy + (height / 8) + padding + (height / 32),
                dx + width - padding,
                dy + (height / 8) + padding + (3 * height / 32));
        //squad1
        squad1.layout(dx + (2 * width / 30),
                dy + (19 * height / 48),
                dx + (14 * width / 30),
                dy + (22 * height / 48));
        //squad2
        squad2.layout(dx + (16 * width / 30),
                dy + (19 * height / 48),
                dx + (28 * width / 30),
                dy + (22 * height / 48));
        //chem1
        chem1.layout(dx + (2 * width / 30),
                dy + (28 * height / 48),
                dx + (14 * width / 30),
                dy + (31 * height / 48));
        //chem2
        chem2.layout(dx + (16 * width / 30),
                dy + (28 * height / 48),
                dx + (28 * width / 30),
                dy + (31 * height / 48));
        //league list
        scrollView.layout(dx + (width / 6),
                dy + (6 * height / 16) + (7 * padding),
                dx + (5 * width / 6),
                dy + height - (2 * padding));
    }

    /**
     * Draws a chevron between 10/12 and 11/12 of the rect width. When open, the tip is at 10/12
     * (pointing left); when closed, it is at 11/12 (pointing right). The ±height/60 offsets make
     * the two strokes overlap at the tip. Colour, alpha and stroke width come from whatever the
     * caller left in paint.
     */
    void drawArrow(Canvas canvas, RectF rect, boolean open) {
        if (open) {
            canvas.drawLine(rect.left + (11 * rect.width() / 12),
                    rect.top + ((9) * rect.height() / 30),
                    rect.left + (10 * rect.width() / 12),
                    rect.centerY() + (rect.height() / 60), paint);
            canvas.drawLine(rect.left + (10 * rect.width() / 12),
                    rect.centerY() - (rect.height() / 60),
                    rect.left + (11 * rect.width() / 12),
                    rect.bottom - ((9) * rect.height() / 30), paint);
        } else {
            canvas.drawLine(rect.left + (10 * rect.width() / 12),
                    rect.top + ((9) * rect.height() / 30),
                    rect.left + (11 * rect.width() / 12),
                    rect.centerY() + (rect.height() / 60), paint);
            canvas.drawLine(rect.left + (11 * rect.width() / 12),
                    rect.centerY() - (rect.height() / 60),
                    rect.left + (10 * rect.width() / 12),
                    rect.bottom - ((9) * rect.height() / 30), paint);
        }
    }

    /**
     * Marks a filled selector with a blue0 bar off/2 wide on its left edge and a gray2 X in the
     * top-right corner spanning off/2 to 7*off/4 from the corner.
     */
    void drawExandBlueStrip(Canvas canvas, RectF rect, int off) {
        paint.setColor(blue0);
        canvas.drawRect(rect.left, rect.top, rect.left + (off / 2), rect.bottom, paint);
        paint.setColor(gray2);
        canvas.drawLine(rect.right - (2 * off / 4), rect.top + (2 * off / 4),
                rect.right - (7 * off / 4), rect.top + (7 * off / 4), paint);
        canvas.drawLine(rect.right - (2 * off / 4), rect.top + (7 * off / 4),
                rect.right - (7 * off / 4), rect.top + (2 * off / 4), paint);
    }

    /**
     * Scrollable option list: each row is height/num tall, where height is the height given to
     * onMeasure, so num rows fill that height. The selection state lives in settingsLayout rather
     * than here.
     */
    static class BadgeSelectListView extends View {
        /**
         * "league" or "club" chooses both what is drawn and which selection a touch writes; any
         * other value draws nothing.
         */
        String type = "";
        List<Integer> options = new ArrayList<>();
        Paint paint = new Paint();
        Typeface font;
        int black, red, gray, white, pink;
        /**
         * num is the number of rows per measured height; padding is a right-hand strip, set in
         * onMeasure, where movement counts as leaving the rows.
         */
        int width, height, num = 4, padding;
        String Package;
        Resources resources;
        Drawable reuse;
        SettingsLayout settingsLayout;
        Context mcontext;

        public BadgeSelectListView(Context context) {
            super(context);
            init(context);
        }

        public BadgeSelectListView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        void init(Context context) {
            mcontext = context;

            white = ContextCompat.getColor(context, R.color.white);
            gray = ContextCompat.getColor(context, R.color.grayButton);
            black = ContextCompat.getColor(context, R.color.black);
            pink = ContextCompat.getColor(context, R.color.popuppink);
            red = ContextCompat.getColor(context, R.color.red4);

            font = Typeface.createFromAsset(context.getAssets(), "fonts/font25_bold.otf");
            paint.setTypeface(font);
            paint.setAntiAlias(true);
            Package = mcontext.getPackageName();
            resources = mcontext.getResources();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(white);
            if (type.equals("league")) {
                //background
                canvas.drawRect(0, 0, width, height * options.size() / num, paint);
                //leagues
                paint.setTextSize(height / (num * 2));
                for (int i = 0; i < options.size(); i++) {
                    // leagueOn is an int boxed for equals, so this compares by value. The selected
                    // row is filled pink, leaving its bottom divider visible.
                    if (options.get(i).equals(settingsLayout.leagueOn)) {
                        paint.setColor(pink);
                        canvas.drawRect(0, (i * height) / num, width, ((i + 1) * height) / num - (height / 200), paint);
                    }
                    paint.setColor(gray);
                    // A gray divider height/200 thick at the bottom of every row.
                    canvas.drawRect(0, ((i + 1) * height) / num - (height / 200), width, ((i + 1) * height) / num, paint);

                    paint.setColor(black);
                    canvas.drawText(ClubsAndLeagues.leagueHash.get(options.get(i))[1],
                            8 * width / 30, ((i * height) / num) + (height / (2 * num)) + (paint.getTextSize() / 3), paint);

                    reuse = MyApplication.getLeagueImg(options.get(i), this);

                    // The logo box runs from width/30 to 6*width/30, and its half-height keeps the
                    // aspect ratio. Example: width 540 gives a half-width of 45; a 100x50 logo
                    // gets half-height 50*45/100=22, so it spans the row centre ±22.
                    reuse.setBounds(width / 30,
                            ((i * height) / num) + (height / (2 * num)) - (reuse.getIntrinsicHeight() * (5 * width / 60) / reuse.getIntrinsicWidth()),
                            6 * width / 30,
                            ((i * height) / num) + (height / (2 * num)) + (reuse.getIntrinsicHeight() * (5 * width / 60) / reuse.getIntrinsicWidth()));
                    reuse.draw(canvas);
                }
            }
            if (type.equals("club")) {
                //background
                canvas.drawRect(0, 0, width, height * options.size() / num, paint);
                //clubs
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).equals(settingsLayout.clubOn)) {
                        paint.setColor(pink);
                        canvas.drawRect(0, (i * height) / num, width, ((i + 1) * height) / num - (height / 200), paint);
                    }
                    paint.setColor(gray);
                    canvas.drawRect(0, ((i + 1) * height) / num - (height / 200), width, ((i + 1) * height) / num, paint);
                    paint.setColor(black);
                    String club = ClubsAndLeagues.clubHash.get(options.get(i));
                    // Each club row sets its own size from half a row height and a width limit of
                    // 22/30 of the view width minus 1.5 padding, the space right of the badge.
                    ListsAndArrays.setFontSize(paint, club, (height / (num * 2)),
                            22 * width / 30 - (3 * padding / 2));
                    canvas.drawText(club,
                            8 * width / 30, ((i * height) / num) + (height / (2 * num)) + (paint.getTextSize() / 3), paint);
                    //badge or heroes gold image
                    if (options.get(i) == 114605) {
                        reuse = ContextCompat.getDrawable(mcontext, R.drawable.fut22_gold_heroes_small);
                    } else {
                        reuse = MyApplication.getBadgeImg(options.get(i), this);
                    }
                    reuse.setBounds(width / 30,
                            ((i * height) / num) + (height / (2 * num)) - (reuse.getIntrinsicHeight() * (5 * width / 60) / reuse.getIntrinsicWidth()),
                            6 * width / 30,
                            ((i * height) / num) + (height / (2 * num)) + (reuse.getIntrinsicHeight() * (5 * width / 60) / reuse.getIntrinsicWidth()));
                    reuse.draw(canvas);
                }
            }
        }

        /**
         * A press selects the row under the finger, a move follows the finger, and a release
         * commits and closes the list. A cancel, which the enclosing ScrollView sends when it
         * takes over a drag for scrolling, clears the selection, so scrolling never picks an item.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX(), y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < options.size(); i++) {
                    if (y >= (i * height / num) && y < ((i + 1) * height / num)) {
                        if (type.equals("league")) {
                            // Written immediately, but the outer selector is only redrawn when the
                            // finger lifts.
                            settingsLayout.leagueOn = options.get(i);
                        }
                        if (type.equals("club")) {
                            settingsLayout.clubOn = options.get(i);
                        }
                        invalidate();
                        return true;
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The list closes wherever the finger is lifted. After a league pick, clubOn is
                // still -1, so nothing is saved and the club selector becomes active.
                settingsLayout.scrollView.setVisibility(INVISIBLE);
                settingsLayout.leagueOpen = false;
                settingsLayout.clubOpen = false;
                // A chosen club becomes the stored badge, and the header and the popup's badge
                // image are refreshed at once.
                if (settingsLayout.clubOn != -1) {
                    settingsLayout.tinyDB.putBadgeInt(settingsLayout.clubOn);
                    settingsLayout.header.set();
                    MyApplication.getBadgeImg(settingsLayout.clubOn, settingsLayout.badgeView);
                }
                settingsLayout.invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < options.size(); i++) {
                    // x is ignored in the right strip that is padding wide, so moving there counts
                    // as leaving the rows.
                    if (x <= width - padding &&
                            y >= (i * height / num) &&
                            y < ((i + 1) * height / num)) {
                        // leagueOn is an int, so the Integer is unboxed and compared by value; the
                        // row is redrawn only when the selection changes.
                        if (type.equals("league") && settingsLayout.leagueOn != options.get(i)) {
                            settingsLayout.leagueOn = options.get(i);
                            invalidate();
                        }
                        if (type.equals("club") && settingsLayout.clubOn != options.get(i)) {
                            settingsLayout.clubOn = options.get(i);
                            invalidate();
                        }
                        return true;
                    }
                }
                // A finger outside every row clears the selection, so lifting there saves nothing.
                if (type.equals("league")) {
                    settingsLayout.leagueOn = -1;
                }
                if (type.equals("club")) {
                    settingsLayout.clubOn = -1;
                }
                invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (type.equals("league")) {
                    settingsLayout.leagueOn = -1;
                }
                if (type.equals("club")) {
                    settingsLayout.clubOn = -1;
                }
                invalidate();
            }
            return true;
        }

        /**
         * The measured height grows with the option count, so the ScrollView has content to
         * scroll. Example: a 464 px spec and 10 options give 116 px rows and a 1160 px list.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            padding = height / 38;
            setMeasuredDimension(width, height * options.size() / num);
        }
    }
}
