/*
 * Draws the tiles of a player search screen. Each tile is a bordered box with a title, and each
 * subclass shows one current search setting: sort order, nation, club, league, card type or
 * position. Each setting is a public field, where -1 or "ANY" means no filter, and onDraw reads it
 * on every redraw to choose the icon, label and highlight color. A tap on a filter tile presses it
 * on ACTION_DOWN and, on ACTION_UP, calls show() on a PlayerSearch selector that must be assigned
 * first. The sort tile instead sets sortType from the touch position. Sizes come from mwidth and
 * mheight, which onMeasure stores and the drawing and hit-testing code reuse.
 */
package developers.nicotom.nt25.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.PlayerSearch;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;

/**
 * Base tile holding the shared frame drawing and the 10:11 measuring. The subclasses draw their
 * content over this frame after calling super.onDraw.
 */
public class SearchParameterView extends BasicView {

    /**
     * Picture drawn in the middle of a filter tile. Most subclasses replace it on every draw, so a
     * value set from outside lasts only until the next redraw.
     */
    Drawable icon;
    /**
     * Read only by the club and position tiles. Their setEnabled stores it, and while it is false
     * their onTouchEvent swallows every event.
     */
    public boolean enabled = true;
    public boolean set = false;

    public SearchParameterView(Context context) {
        super(context);
    }

    public SearchParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The outer rectangle shows its color only as a border around the inner rectangle drawn
        // next, so the border turns blue0 while the tile is held down.
        paint.setColor(down ? blue0 : gray0);
        canvas.drawRect(0,0,mwidth, mheight, paint);
        paint.setColor(gray2);
        // The inner rectangle is inset by dp on every side, which leaves a frame of that thickness
        // in the outer color.
        canvas.drawRect(dp, dp, mwidth-dp, mheight-dp, paint);
        paint.setColor(white);
        paint.setTypeface(font25_medium);
        // Title size and position scale with the measured size, e.g. a 550-high tile gets 78px
        // text with its baseline at y=91.
        paint.setTextSize(mheight/7);
        paint.setColor(white);
        // A tile built with the one-argument constructor has no title, so the title is skipped
        // rather than drawn.
        if(text!=null)
        canvas.drawText(text, mwidth/20, mheight/6, paint);

    }

    // keeps the view at a 10:11 width to height ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Only the sizes are used; the spec modes are ignored, so the tile always fills the
        // largest 10:11 box that fits the offered width and height.
        mwidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mheight = View.MeasureSpec.getSize(heightMeasureSpec);
        // If the width is the tighter limit, the height is cut to width*11/10, e.g. 500x600
        // becomes 500x550. Otherwise the width is cut, e.g. 600x550 becomes 500x550.
        if(mheight*(10f/11f)>mwidth){
            mheight=(int)(mwidth/(10f/11f));
        }
        else mwidth= (int) (mheight*(10f/11f));
        // Both sizes are reported as exact, so the parent gets exactly the computed box.
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(mwidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mheight, View.MeasureSpec.EXACTLY));
    }

    /**
     * Sort tile with four touch zones, High and Low in the upper row and New and Old in the lower
     * row. The chosen zone is held in sortType as 0 to 3 and drawn in green6.
     */
    public static class SortParameterView extends  SearchParameterView{

        /**
         * 0 = High, 1 = Low, 2 = New, 3 = Old, matching the drawing order in onDraw.
         */
        public int sortType = 0;
        Drawable backArrow;
        Drawable forwardArrow;
        /**
         * This constructor sets no title and loads no arrows; only the attribute constructor below
         * does both.
         */
        public SortParameterView(Context context) {
            super(context);
        }

        public SortParameterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            text = "Sort By";
            // The arrows are loaded once here and reused for both rows, with their bounds and tint
            // reset before each draw.
            backArrow = ContextCompat.getDrawable(mcontext, R.drawable.back_arrow);
            forwardArrow = ContextCompat.getDrawable(mcontext, R.drawable.forward_arrow);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The rows span 15/50 to 25/50 and 32/50 to 42/50 of the height, the same bands as
                // the gray bars in onDraw. For a 550-high tile these are y 165–275 and 352–462. A
                // touch at exactly mwidth/2, or outside both rows, matches no zone and leaves
                // sortType unchanged.
                if(x<mwidth/2 && y>=(mheight*15)/50&& y<=(mheight*25)/50){
                    sortType=0;
                }
                if(x>mwidth/2 && y>=(mheight*15)/50&& y<=(mheight*25)/50){
                    sortType=1;
                }
                if(x<mwidth/2 && y>=(mheight*32)/50&& y<=(mheight*42)/50){
                    sortType=2;
                }
                if(x>mwidth/2 && y>=(mheight*32)/50&& y<=(mheight*42)/50){
                    sortType=3;
                }
                // Redraws on every press, even one that changed nothing, so the green highlight
                // follows sortType.
                invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                // The release is consumed with no action, because the choice was already made on
                // press.
                return true;
            }

            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            paint.setColor(gray1);
            // Two bars span 1/15 to 14/15 of the width and cover exactly the vertical bands tested
            // in onTouchEvent.
            canvas.drawRect(mwidth/15, (mheight*15)/50, (mwidth*14)/15, (mheight*25)/50, paint);
            canvas.drawRect(mwidth/15, (mheight*32)/50, (mwidth*14)/15, (mheight*42)/50, paint);

            // Text size is a tenth of the height, e.g. 55px on a 550-high tile.
            paint.setTextSize((mheight*5)/50);

            paint.setColor(sortType==0?green6:white);
            // The baseline sits a third of the text size below the row's center (20/50 or 37/50),
            // which roughly centers the capitals inside the bar.
            canvas.drawText("High", (mwidth*3)/30, (mheight*20)/50+paint.getTextSize()/3, paint);

            paint.setColor(sortType==1?green6:white);
            // Right-hand labels are measured so that their right edge ends at 27/30 of the width,
            // mirroring the left labels that start at 3/30.
            canvas.drawText("Low", (mwidth*27)/30-paint.measureText("Low"), (mheight*20)/50+paint.getTextSize()/3, paint);

            paint.setColor(sortType==2?green6:white);
            canvas.drawText("New", (mwidth*3)/30, (mheight*37)/50+paint.getTextSize()/3, paint);

            paint.setColor(sortType==3?green6:white);
            canvas.drawText("Old", (mwidth*27)/30-paint.measureText("Old"), (mheight*37)/50+paint.getTextSize()/3, paint);

            // Each arrow is a square with sides of 6/50 of the height, starting at 9/30 of the
            // width and aligned with its row. One drawable serves both rows, so its bounds and
            // filter must be set again right before each draw.
            backArrow.setBounds((mwidth*9)/30, (mheight*17)/50, (mwidth*9)/30+(mheight*6)/50, (mheight*23)/50);
            // MULTIPLY tints the white arrow to the row's text color, green6 when that side is
            // selected.
            backArrow.setColorFilter(new PorterDuffColorFilter((sortType==0)?green6:white, PorterDuff.Mode.MULTIPLY));
            backArrow.draw(canvas);

            backArrow.setBounds((mwidth*9)/30, (mheight*34)/50, (mwidth*9)/30+(mheight*6)/50, (mheight*40)/50);
            backArrow.setColorFilter(new PorterDuffColorFilter((sortType==2)?green6:white, PorterDuff.Mode.MULTIPLY));
            backArrow.draw(canvas);

            // Forward arrows end at 21/30 of the width, mirroring the back arrows that start at
            // 9/30.
            forwardArrow.setBounds((mwidth*21)/30-(mheight*6)/50, (mheight*17)/50, (mwidth*21)/30, (mheight*23)/50);
            forwardArrow.setColorFilter(new PorterDuffColorFilter((sortType==1)?green6:white, PorterDuff.Mode.MULTIPLY));
            forwardArrow.draw(canvas);

            forwardArrow.setBounds((mwidth*21)/30-(mheight*6)/50, (mheight*34)/50, (mwidth*21)/30, (mheight*40)/50);
            forwardArrow.setColorFilter(new PorterDuffColorFilter((sortType==3)?green6:white, PorterDuff.Mode.MULTIPLY));
            forwardArrow.draw(canvas);

            paint.setTypeface(font25_medium);
            paint.setTextSize((mwidth*2)/20);
            paint.setColor(white);

        }
    }

    /**
     * Nation filter tile. It shows a gray placeholder or the chosen flag with its name, and opens
     * nationSelector when tapped.
     */
    public static class NationParameterView extends  SearchParameterView{

        /**
         * -1 means any nation. Any other value must have a "flag_" drawable and an entry in
         * ClubsAndLeagues.nationHash, since onDraw looks up both.
         */
        public int nation = -1;

        /**
         * Must be assigned before the first tap; the release handler calls show() on it without a
         * null check.
         */
        public PlayerSearch.NationSelector nationSelector;

        public NationParameterView(Context context) {
            super(context);
        }

        public NationParameterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            text = "Nation";
            icon = ContextCompat.getDrawable(mcontext, R.drawable.nation_img);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                this.invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                if(down) {
                    down = false;
                    invalidate();

                    // The selector opens only if the press began on this tile, because down is set
                    // solely by this tile's ACTION_DOWN.
                    nationSelector.show();

                }

                return true;
            }

            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The drawable is fetched again on every draw, so changing nation and invalidating is
            // enough to update the picture.
            if(nation == -1){
                icon = ContextCompat.getDrawable(mcontext, R.drawable.nation_img);
                icon.setColorFilter(new PorterDuffColorFilter(gray0, PorterDuff.Mode.MULTIPLY));
            }
            else {
                // The resource is found by name, e.g. nation 14 resolves "flag_14". A missing
                // resource gives id 0, which makes getDrawable throw.
                icon = ContextCompat.getDrawable(mcontext, getResources().getIdentifier("flag_" +nation, "drawable", mcontext.getPackageName()));
            }
            // The aspect ratio keeps the picture undistorted: it is half the tile wide and half
            // the width times the ratio high, centered on mheight/2. For example, with a 500x550
            // tile and a 60x40 image, the bounds are 125–375 across and 192–358 down.
            float ratio = (float)icon.getIntrinsicHeight()/(float)icon.getIntrinsicWidth();
            icon.setBounds(mwidth/4,(int)(mheight/2 - ((float)mwidth*ratio)/4),  (mwidth*3)/4, (int)(mheight/2 + ((float)mwidth*ratio)/4));
            icon.draw(canvas);


            paint.setColor(gray1);
            // The label bar runs from 5/20 to 2/20 of the width above the bottom edge. Its middle,
            // 7/40 of the width above the bottom, is where the text baseline is placed in the last
            // line.
            canvas.drawRect(mwidth/15, mheight-(mwidth*5)/20, (mwidth*14)/15, mheight-(mwidth*2)/20, paint);

            paint.setTypeface(font25_medium);
            paint.setTextSize((mwidth*2)/20);
            paint.setColor(white);
            String nationName = "ANY";
            if(nation!=-1) {
                nationName=ClubsAndLeagues.nationHash.get(nation);

                paint.setColor(green6);
            }
            // The name is centered horizontally by subtracting half its measured width from the
            // middle.
            canvas.drawText(nationName, (mwidth)/2-paint.measureText(nationName)/2, mheight-(mwidth*7)/40+paint.getTextSize()/3, paint);
        }
    }

    /**
     * Club filter tile. It works like the nation tile, but its badge comes from
     * MyApplication.getBadgeImg, and it can be disabled.
     */
    public static class ClubParameterView extends  SearchParameterView{

        public int club = -1;

        public PlayerSearch.ClubSelector clubSelector;

        public ClubParameterView(Context context) {
            super(context);
        }

        public ClubParameterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            text = "Club";
            icon = ContextCompat.getDrawable(mcontext, R.drawable.club_img);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // -1 shows the placeholder tinted gray0. Any other id takes its picture from
            // getBadgeImg with this view passed in, and its name from ClubsAndLeagues.clubHash.
            if(club == -1){
                icon = ContextCompat.getDrawable(mcontext, R.drawable.club_img);
                icon.setColorFilter(new PorterDuffColorFilter(gray0, PorterDuff.Mode.MULTIPLY));
            }
            else icon = MyApplication.getBadgeImg(club, this);
            float ratio = (float)icon.getIntrinsicHeight()/(float)icon.getIntrinsicWidth();
            icon.setBounds(mwidth/4,(int)(mheight/2 - ((float)mwidth*ratio)/4),  (mwidth*3)/4, (int)(mheight/2 + ((float)mwidth*ratio)/4));
            icon.draw(canvas);


            paint.setColor(gray1);
            canvas.drawRect(mwidth/15, mheight-(mwidth*5)/20, (mwidth*14)/15, mheight-(mwidth*2)/20, paint);

            paint.setTypeface(font25_medium);
            paint.setTextSize((mwidth*2)/20);
            paint.setColor(white);
            String clubName = "ANY";
            if(this.club!=-1) {
                clubName=ClubsAndLeagues.clubHash.get(this.club);

                paint.setColor(green6);
            }
            canvas.drawText(clubName, (mwidth)/2-paint.measureText(clubName)/2, mheight-(mwidth*7)/40+paint.getTextSize()/3, paint);
        }

        /**
         * Only the local enabled field and the alpha change, with a disabled tile drawn at half
         * opacity. View's own enabled state is left as it was.
         */
        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            if(enabled)
                setAlpha(1);
            else
                setAlpha(.5f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Returning true while disabled consumes every event, so the tile neither shows a
            // press nor lets the touch reach views behind it.
            if(!enabled) return true;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                this.invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                if(down) {
                    down = false;
                    invalidate();

                    clubSelector.show();

                }

                return true;
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * League filter tile. No icon is loaded in the constructor, because onDraw always picks one
     * before drawing.
     */
    public static class LeagueParameterView extends  SearchParameterView{

        public int league = -1;

        public PlayerSearch.LeagueSelector leagueSelector;

        public LeagueParameterView(Context context) {
            super(context);
        }

        public LeagueParameterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            text = "League";
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // -1 shows the gray placeholder. League 13 is requested from getLeagueImg under the id
            // 1000013 (13 + 1000000), and every other league under its own id.
            if(league == -1){
                icon = ContextCompat.getDrawable(mcontext, R.drawable.league_img);
                icon.setColorFilter(new PorterDuffColorFilter(gray0, PorterDuff.Mode.MULTIPLY));
            }
            else if(league==13) icon = MyApplication.getLeagueImg(league+1000000, this);
            else icon = MyApplication.getLeagueImg(league, this);
            float ratio = (float)icon.getIntrinsicHeight()/(float)icon.getIntrinsicWidth();
            icon.setBounds(mwidth/4,(int)(mheight/2 - ((float)mwidth*ratio)/4),  (mwidth*3)/4, (int)(mheight/2 + ((float)mwidth*ratio)/4));
            icon.draw(canvas);


            paint.setColor(gray1);
            canvas.drawRect(mwidth/15, mheight-(mwidth*5)/20, (mwidth*14)/15, mheight-(mwidth*2)/20, paint);

            paint.setTypeface(font25_medium);
            paint.setTextSize((mwidth*2)/20);
            paint.setColor(white);
            String leagueName = "ANY";
            if(this.league!=-1) {
                // The stored entry is an array whose second element is used as the display name.
                leagueName=ClubsAndLeagues.leagueHash.get(this.league)[1];

                paint.setColor(green6);
            }
            canvas.drawText(leagueName, (mwidth)/2-paint.measureText(leagueName)/2, mheight-(mwidth*7)/40+paint.getTextSize()/3, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                this.invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                if(down) {
                    down = false;
                    invalidate();

                    leagueSelector.show();

                }

                return true;
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * Card type filter tile. cardType is the selection key, and cardTypeString is the display text
     * derived from it during drawing.
     */
    public static class CardTypeParameterView extends  SearchParameterView{

        public String cardType = "ANY";
        /**
         * Recomputed in every onDraw, so it holds the label from the last draw, not necessarily
         * the current cardType.
         */
        public String cardTypeString = "ANY";
        public PlayerSearch.CardTypeSelector cardTypeSelector;

        public CardTypeParameterView(Context context) {
            super(context);
        }

        public CardTypeParameterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            text = "Card Type";
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if(cardType.equals("ANY")){
                icon = ContextCompat.getDrawable(mcontext, R.drawable.card_white);
                icon.setColorFilter(new PorterDuffColorFilter(gray0, PorterDuff.Mode.MULTIPLY));
                cardTypeString = "ANY";
            }
            else {
                // The drawable name is built from the key by turning spaces and hyphens into
                // underscores, e.g. "a b-c" looks up "a_b_c". Resource names must match this form.
                icon = ContextCompat.getDrawable(mcontext,
                        getResources().getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", mcontext.getPackageName()));
                // The label comes from ListsAndArrays.cardTypesHash keyed by the raw cardType, not
                // by the drawable name.
                cardTypeString=ListsAndArrays.cardTypesHash.get(cardType);
            }
            float ratio = (float)icon.getIntrinsicHeight()/(float)icon.getIntrinsicWidth();
            icon.setBounds(mwidth/4,(int)(mheight/2 - ((float)mwidth*ratio)/4),  (mwidth*3)/4, (int)(mheight/2 + ((float)mwidth*ratio)/4));
            icon.draw(canvas);


            paint.setColor(gray1);
            canvas.drawRect(mwidth/15, mheight-(mwidth*5)/20, (mwidth*14)/15, mheight-(mwidth*2)/20, paint);

            paint.setTypeface(font25_medium);
            paint.setTextSize((mwidth*2)/20);
            paint.setColor(white);
            if(!cardType.equals("ANY"))
                paint.setColor(green6);
            canvas.drawText(cardTypeString, (mwidth)/2-paint.measureText(cardTypeString)/2, mheight-(mwidth*7)/40+paint.getTextSize()/3, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                this.invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                if(down) {
                    down = false;
                    invalidate();

                    cardTypeSelector.show();

                }

                return true;
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * Position filter tile. Unlike the others, it keeps a single icon and shows the selection only
     * through its tint and the position text.
     */
    public static class PositionParameterView extends  SearchParameterView{

        public String position = "ANY";
        public String[] positions = new String[]{"ANY"};
        public PlayerSearch.PositionSelector positionSelector;

        public PositionParameterView(Context context) {
            super(context);
        }

        public PositionParameterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            text = "Position";
            // Loaded only here, so a tile built with the one-argument constructor has no icon for
            // onDraw to draw.
            icon = ContextCompat.getDrawable(mcontext, R.drawable.position_img);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The icon is grayed for "ANY" and tinted green6 once a position is chosen.
            icon.setColorFilter(new PorterDuffColorFilter(position.equals("ANY")?gray0:green6, PorterDuff.Mode.MULTIPLY));
            // The icon is drawn as a square half the width wide, centered on the tile, e.g.
            // 125–375 across and 150–400 down on a 500x550 tile.
            icon.setBounds(mwidth/4,mheight/2 - (mwidth)/4,  (mwidth*3)/4, mheight/2 + (mwidth)/4);
            icon.draw(canvas);


            paint.setColor(gray1);
            canvas.drawRect(mwidth/15, mheight-(mwidth*5)/20, (mwidth*14)/15, mheight-(mwidth*2)/20, paint);

            paint.setTypeface(font25_medium);
            paint.setTextSize((mwidth*2)/20);
            paint.setColor(white);
            if(!position.equals("ANY"))
                paint.setColor(green6);
            canvas.drawText(position, (mwidth)/2-paint.measureText(position)/2, mheight-(mwidth*7)/40+paint.getTextSize()/3, paint);
        }

        /**
         * Same as the club tile: only the local enabled field and the alpha change.
         */
        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            if(enabled)
                setAlpha(1);
            else
                setAlpha(.5f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // While disabled, all touches are consumed without a press or opening
            // positionSelector.
            if(!enabled) return true;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                this.invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                if(down) {
                    down = false;
                    invalidate();

                    positionSelector.show();

                }

                return true;
            }

            return super.onTouchEvent(event);
        }
    }
}
