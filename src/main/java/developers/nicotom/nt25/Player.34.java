package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;

// Draws the big card faces, with their text, flag, badge and position labels, in two layouts.
public class Player {

    public String cardType;
    public String usedPosition;
    public String cardName;
    public Integer league;
    public Integer club;
    public Integer nation;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    private Drawable reused;
    private int[] coloursOn;
    private int pw;
    private int ph;
    private int dw;
    private int dh;
    private static Resources resources;
    private static String Package;
    /**
     * Shared by every Player and never reset. Any size, colour, alpha or typeface a draw leaves
     * behind carries into the next text call unless that call sets its own.
     */
    private static Paint paint=new Paint();
    private static Typeface font16 ;
    private static Typeface font14_2;

    /**
     * Every element is placed as a fraction of pw by ph, then shifted by dw, dh. When open, the
     * six ratings and their labels are shown; otherwise the nation, club and league names are.
     */
    private  void drawBigCard16(Context mcontext, final Canvas canvas , boolean open) {

        // Indexes 0 to 2 of coloursOn are read in this layout, so it needs at least three entries.
        paint.setColor(coloursOn[0]);

        paint.setTypeface(font16);

        // The resource name is cardType with spaces and hyphens turned into underscores, so "a
        // b-c" looks up "a_b_c". getIdentifier gives 0 when no drawable has that name.
        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));

        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);

        //QUA FACE:
        reused = retrieveFace(mcontext);
        // Width and height both come to pw*32/60, so the face is a square centred at two thirds of
        // the width. With pw 600 it spans x 240 to 560 and is 320 tall, before dw and dh are
        // added.
        reused.setBounds((pw * 16 / 24 - pw * 16 / 60) + dw, ph * 84 / 600 + dh, (pw * 16 / 24 + pw * 16 / 60) + dw, ph * 84 / 600 + pw * 16 / 30 + dh);

        reused.draw(canvas);

        //BANDIERINA
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is pw/5 wide and pw*620/5200 tall. With pw 600 that is 120 by 71, the 71.5
        // truncated by int division.
        reused.setBounds((pw * 37 / 120 - pw * 10 / 100) + dw, ph * 118 / 300 + dh, (pw * 37 / 120 + pw * 10 / 100) + dw, ph * 118 / 300 + pw * 620 / 5200 + dh);
        reused.draw(canvas);

        //STEMMINO
        reused = retrieveBadge(mcontext);
        // Square badge of side pw/5, on the same centre line as the flag and the position label.
        reused.setBounds((pw * 37 / 120 - pw * 10 / 100) + dw, ph * 75 / 300 + dh, (pw * 37 / 120 + pw * 10 / 100) + dw, ph * 75 / 300 + pw * 10 / 50 + dh);
        reused.draw(canvas);

        //SCRIVO NOME NELLA BANNER
        paint.setColor(coloursOn[1]);
        paint.setTextSize(pw * 11 / 110);

        // manage small fonts
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), 11 * pw / 110, 80 * pw / 100);
        canvas.drawText(cardName.toUpperCase(), (pw / 2) - (paint.measureText(cardName.toUpperCase()) / 2) + dw, ph * 56 / 100 + dh, paint);

        //SCRIVO il ruolo nello stemma
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(usedPosition, (pw * 37 / 120) - ((paint.measureText(usedPosition)) / 2) + dw, ph * 69 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), (pw * 37 / 120) - ((paint.measureText(String.valueOf(rating))) / 2) + dw, ph * 50 / 300 + dh, paint);


        paint.setColor(coloursOn[1]);

        if (open)
        {
            // ratings: 1 2 3 first column, 4 5 6 second column
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            // Ratings are centred on 21% and 61% of pw by measuring them. Their labels are drawn
            // at fixed x values without measuring.
            canvas.drawText(String.valueOf(rating1), (pw * 21 / 100) - ((paint.measureText(String.valueOf(rating1))) / 2) + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), (pw * 21 / 100) - ((paint.measureText(String.valueOf(rating2))) / 2) + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), (pw * 21 / 100) - ((paint.measureText(String.valueOf(rating3))) / 2) + dw, ph * 159 / 200 + dh, paint);

            canvas.drawText(String.valueOf(rating4), (pw * 61 / 100) - ((paint.measureText(String.valueOf(rating4))) / 2) + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), (pw * 61 / 100) - ((paint.measureText(String.valueOf(rating5))) / 2) + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), (pw * 61 / 100) - ((paint.measureText(String.valueOf(rating6))) / 2) + dw, ph * 159 / 200 + dh, paint);

            //stats
            paint.setAlpha(200);
            // The compare is case-sensitive, so only exactly "GK" gets the goalkeeper labels.
            if (!usedPosition.equals("GK"))
            {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                canvas.drawText("DRI", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PHY", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            else
            {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                canvas.drawText("REF", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("POS", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            }

            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);

            reused.setBounds((pw * 15 / 48) + dw, ph * 82 / 100 + dh, (pw * 15 / 48 + pw / 7) + dw, ph * 82 / 100 + pw / 7 + dh);

            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));

            reused.draw(canvas);

            canvas.drawText("BASIC", pw * 19 / 40 + dw, ph * 88 / 100 + dh, paint);
        }

        else

        {
            paint.setColor(coloursOn[2]);
            paint.setTextSize(pw * 11 / 110);

            // Uses the second element of the league entry, at the base size and without the width
            // fitting applied to nation and club.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], (pw / 2) - (paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2) + dw, ph * 175 / 200 + dh, paint);

            String nat=ClubsAndLeagues.nationHash.get(nation);
            // Rows from top are nation at 141/200, club at 158/200 and league at 175/200 of ph.
            ListsAndArrays.setFontSize(paint, nat, 11 * pw / 110, 85 * pw / 100);
            canvas.drawText(nat, (pw / 2) - (paint.measureText(ClubsAndLeagues.nationHash.get(nation))) / 2 + dw, ph * 141 / 200 + dh, paint);

            // The size goes back to the base here because the nation fitting above leaves its
            // result in the shared paint. Without this, the club fitting would start from the
            // nation's size.
            paint.setTextSize(pw * 11 / 110);

            String clubName=ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, clubName, 11 * pw / 110, 85 * pw / 100);
            canvas.drawText(clubName, (pw / 2) - (paint.measureText(ClubsAndLeagues.clubHash.get(club))) / 2 + dw, ph * 158 / 200 + dh, paint);

        }

    }

    private  void drawBigCard15(Context mcontext, final Canvas canvas , boolean open) {


        // This layout sets a colour only here. The name, rating, position, stats, icon tint and
        // closed-card text all use coloursOn[0].
        paint.setColor(coloursOn[0]);

        paint.setTypeface(font14_2);

        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));

        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);

        //QUA FACE:
        reused = retrieveFace(mcontext);
        // The half widths differ, 178 against 174 six-hundredths of pw. The square sits slightly
        // left of the 164/240 line: with pw 600 it spans x 232 to 584 and is 352 tall.
        reused.setBounds((pw * 164 / 240 - pw * 178 / 600) + dw, ph * 96 / 600 + dh, (pw * 164 / 240 + pw * 174 / 600) + dw, ph * 96 / 600 + pw * 176 / 300 + dh);
        reused.draw(canvas);

        //BANDIERINA

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is pw*22/100 wide and pw*682/5200 tall. The badge below is a square of the same
        // width, and both are centred at pw*34/120.
        reused.setBounds((pw * 34 / 120 - pw * 11 / 100) + dw, ph * 132 / 300 + dh, (pw * 34 / 120 + pw * 11 / 100) + dw, ph * 132 / 300 + pw * 682 / 5200 + dh);
        reused.draw(canvas);

        //STEMMINO

        reused = retrieveBadge(mcontext);
        reused.setBounds((pw * 34 / 120 - pw * 11 / 100) + dw, ph * 84 / 300 + dh, (pw * 34 / 120 + pw * 11 / 100) + dw, ph * 84 / 300 + pw * 11 / 50 + dh);
        reused.draw(canvas);


        //SCRIVO NOME NELLA BANNER
        paint.setTextSize(pw * 13 / 110);

        // manage small fonts
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), 13 * pw / 110, 80 * pw / 100);
        canvas.drawText(cardName.toUpperCase(), (pw / 2) - (paint.measureText(cardName.toUpperCase()) / 2) + dw, ph * 13 / 100 + dh, paint);

        paint.setTextSize(pw * 9 / 55);

        canvas.drawText(String.valueOf(rating), (pw * 24 / 120) - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph * 68 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 100);

        // Unlike the other layout, the position starts at pw/3 instead of being centred.
        canvas.drawText(usedPosition, (pw * 20 / 60) + dw, ph * 66 / 300 + dh, paint);


        if (open)
        {
            // ratings: 1 2 3 first column, 4 5 6 second column
            paint.setTextSize(pw * 11 / 110);
            canvas.drawText(String.valueOf(rating1), (pw * 22 / 100) - (paint.measureText(String.valueOf(rating1)) / 2) + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), (pw * 22 / 100) - (paint.measureText(String.valueOf(rating2)) / 2) + dw, ph * 163 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), (pw * 22 / 100) - (paint.measureText(String.valueOf(rating3)) / 2) + dw, ph * 182 / 200 + dh, paint);

            canvas.drawText(String.valueOf(rating4), (pw * 61 / 100) - (paint.measureText(String.valueOf(rating4)) / 2) + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), (pw * 61 / 100) - (paint.measureText(String.valueOf(rating5)) / 2) + dw, ph * 163 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), (pw * 61 / 100) - (paint.measureText(String.valueOf(rating6)) / 2) + dw, ph * 182 / 200 + dh, paint);

            //stats
            paint.setAlpha(200);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 182 / 200 + dh, paint);

                canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 163 / 200 + dh, paint);
                // The sixth outfield label here is HEA, where the other layout uses PHY.
                canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 182 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 182 / 200 + dh, paint);

                canvas.drawText("REF", pw * 137 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("POS", pw * 137 / 200 + dw, ph * 182 / 200 + dh, paint);
            }

            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);

            reused.setBounds((pw * 13 / 48) + dw, ph * 112 / 200 + dh, (pw * 13 / 48 + pw * 9 / 70) + dw, ph * 112 / 200 + pw * 9 / 70 + dh);

            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));

            reused.draw(canvas);

            canvas.drawText("BASIC", pw * 17 / 40 + dw, ph * 125 / 200 + dh, paint);
        }

        else

        {
            paint.setTextSize(pw * 11 / 110);

            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], (pw / 2) - (paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2) + dw, 182 * ph / 200 + dh, paint);

            // Nation, club and league reuse the stat row heights of 144, 163 and 182 /200 of ph.
            String nat=ClubsAndLeagues.nationHash.get(nation);
            ListsAndArrays.setFontSize(paint, nat, 11 * pw / 110, 85 * pw / 100);
            canvas.drawText(nat, (pw / 2) - (paint.measureText(ClubsAndLeagues.nationHash.get(nation))) / 2 + dw, 144 * ph / 200 + dh, paint);

            paint.setTextSize(pw * 11 / 110);

            String clubName=ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, clubName, 11 * pw / 110, 85 * pw / 100);
            canvas.drawText(clubName, (pw / 2) - (paint.measureText(ClubsAndLeagues.clubHash.get(club))) / 2 + dw, 163 * ph / 200 + dh, paint);

        }


    }
}
