package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt25.data.ClubsAndLeagues;

public class Player {
    static int black;
    public String cardType;
    public String cardName;
    public Integer nation;
    public Integer league;
    public Integer club;
    public Integer rating;
    public String usedPosition;
    private int pw;
    private int ph;
    private int dh;
    private int dw;
    boolean hero = false;

    private static Typeface eurofont;
    private static Typeface font19;
    private static Paint paint = new Paint();
    private static String Package;
    private static Resources resources;
    private Drawable reused;

    private int[] coloursOn;

    /**
     * Draws the card into the rectangle (dw, dh) to (dw+pw, dh+ph). The background is drawn first
     * because every later drawable and text paints over it.
     */
    private void drawSmallCard22(Context mcontext, Canvas canvas, boolean isFront) {
        // The shared paint may still hold another typeface from an earlier draw.
        paint.setTypeface(font19);

        if (isFront) {
            // The resource name comes from cardType with spaces and hyphens turned into
            // underscores, so "gold rare" looks up "gold_rare_small". A name with no matching
            // drawable gives id 0, and getDrawable throws on that.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")) {
                // Concept faces are tinted by multiplying with black.
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            // square faces and portrait faces are placed differently
            if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
                reused.setBounds(pw*130/471 + dw, ph * 100/471 + dh, pw * 410/471 + dw, ph * 100/471 + pw*280/471 + dh);
            } else {
                // Portrait faces are 320/471 of pw wide and pw*20480/25905 tall, and 25905 is
                // 471*55, so the height is the width times 64/55. At pw=471 that gives 320 by 372,
                // whatever ph is.
                reused.setBounds(pw*70/471 + dw, ph * 100/471 + dh, pw * 390/471 + dw, ph * 100/471 + pw*20480/25905 + dh);
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            // The flag height is tied to pw, not ph, so its shape stays fixed. At pw=400 it spans
            // x 64..124 and is 35 tall.
            reused.setBounds(pw*64/400 + dw, ph*226/471 + dh, pw*124/400 + dw, ph*226/471 + pw*93/1040 + dh);
            reused.draw(canvas);

            // hero cards show the league logo instead of the club badge
            if (hero || cardType.contains("hero")) {
                reused = retrieveLeague(mcontext);
            } else {
                reused = retrieveBadge(mcontext);
            }
            // At pw=400 the emblem is a 60x60 square.
            reused.setBounds(pw*64/400 + dw, ph*270/471 + dh, pw*124/400 + dw, ph*270/471 + pw*60/400 + dh);
            reused.draw(canvas);

            // The front uses coloursOn[0] and the back uses coloursOn[2], so the array needs at
            // least three entries.
            paint.setColor(coloursOn[0]);
            // pw*11/55 is pw/5, so for example a size of 80 at pw=400.
            paint.setTextSize(pw * 11 / 55);
            // Subtracting half the measured width centres the rating on pw*94/400.
            canvas.drawText(String.valueOf(rating), pw*94/400 - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph*170/471 + dh, paint);
            paint.setTextSize(pw * 12 / 100);
            paint.setTypeface(font19);
            canvas.drawText(usedPosition, pw*94/400 - (paint.measureText(usedPosition) / 2) + dw, ph*213/471 + dh, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(pw*20/80 - (pw / 12) + dw, ph*90/300 + dh, pw*20/80 + (pw / 12) + dw, ph * 90/300 + dh + pw*31/312);
            reused.draw(canvas);

            // league logo, height kept in proportion to its width
            reused = retrieveLeague(mcontext);
            // The half-width is pw/14 and the half-height is
            // intrinsicHeight*pw/(intrinsicWidth*14), so the logo keeps its aspect and is centred
            // on ph*149/300. With pw=140 and a 200x100 logo that is 10 and 5. The intrinsic width
            // must not be zero.
            reused.setBounds(pw*20/80 - (pw / 14) + dw, ph*149/300 + dh - (reused.getIntrinsicHeight() * pw/(reused.getIntrinsicWidth()*14)),
                    pw*20/80 + (pw / 14) + dw, ph*149/300 + dh + (reused.getIntrinsicHeight() * pw/(reused.getIntrinsicWidth()*14)));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*20/80 - (pw / 14) + dw, ph*180/300 + dh, pw*20/80 + (pw / 14) + dw, ph*180/300 + dh + (pw/7));
            reused.draw(canvas);

            paint.setColor(coloursOn[2]);

            paint.setTextSize(pw * 11 / 80);
            // Nation text is the first three letters, uppercased and right-aligned at pw*65/80.
            // Names shorter than three characters throw here.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw*65/80 + dw -
                    paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), ph*115/300 + dh, paint);
            // Element 1 of the league entry is drawn as is, right-aligned like the nation.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw*65/80 + dw -
                    paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), ph*162/300 + dh, paint);
            // A club name shorter than three characters makes substring throw, and the catch then
            // draws the full name instead.
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 65 / 80 + dw -
                        paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), ph * 209 / 300 + dh, paint);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
                System.out.println("FIND ME " + cardName);
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw * 65 / 80 + dw -
                        paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), ph * 209 / 300 + dh, paint);
            }
            // This is integer division, so for ph below 400 the width is 0, which Android draws as
            // a hairline.
            paint.setStrokeWidth(ph/400);
            paint.setColor(coloursOn[2]);
            // Four separators run from pw*15/80 to pw*65/80, 47/300 of ph apart.
            canvas.drawLine(pw*15/80 + dw, ph*78/300 + dh, pw*65/80 + dw, ph*78/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*125/300 + dh, pw*65/80 + dw, ph*125/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*172/300 + dh, pw*65/80 + dw, ph*172/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*219/300 + dh, pw*65/80 + dw, ph*219/300 + dh, paint);
            // This short stroke is centred at pw/2 and runs from 234/300 to 252/300 of ph.
            canvas.drawLine((pw / 2) - (ph/800) + dw, ph*234/300 + dh, (pw / 2) + (ph/800) + dw, ph*252/300 + dh, paint);
        }
    }

    /**
     * This is the same layout as drawSmallCard22, except the front always shows the club badge and
     * euro2020 cards use eurofont for the rating.
     */
    private void drawSmallCard21(Context mcontext, Canvas canvas, boolean isFront) {
        paint.setTypeface(font19);

        if (isFront) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")) {
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            // square faces and portrait faces are placed differently
            if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
                reused.setBounds(pw*130/471 + dw, ph * 100/471 + dh, pw * 410/471 + dw, ph * 100/471 + pw*280/471 + dh);
            } else {
                reused.setBounds(pw*70/471 + dw, ph * 100/471 + dh, pw * 390/471 + dw, ph * 100/471 + pw*20480/25905 + dh);
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(pw*64/400 + dw, ph*226/471 + dh, pw*124/400 + dw, ph*226/471 + pw*93/1040 + dh);
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*64/400 + dw, ph*270/471 + dh, pw*124/400 + dw, ph*270/471 + pw*60/400 + dh);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 11 / 55);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            canvas.drawText(String.valueOf(rating), pw*94/400 - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph*170/471 + dh, paint);
            paint.setTextSize(pw * 12 / 100);
            // The paint is static and shared by every Player, so the typeface is reset here.
            // Otherwise the position text, and the next card drawn, would keep eurofont.
            paint.setTypeface(font19);
            canvas.drawText(usedPosition, pw*94/400 - (paint.measureText(usedPosition) / 2) + dw, ph*213/471 + dh, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(pw*20/80 - (pw / 12) + dw, ph*90/300 + dh, pw*20/80 + (pw / 12) + dw, ph * 90/300 + dh + pw*31/312);
            reused.draw(canvas);

            // league logo, height kept in proportion to its width
            reused = retrieveLeague(mcontext);
            reused.setBounds(pw*20/80 - (pw / 14) + dw, ph*149/300 + dh - (reused.getIntrinsicHeight() * pw/(reused.getIntrinsicWidth()*14)),
                    pw*20/80 + (pw / 14) + dw, ph*149/300 + dh + (reused.getIntrinsicHeight() * pw/(reused.getIntrinsicWidth()*14)));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*20/80 - (pw / 14) + dw, ph*180/300 + dh, pw*20/80 + (pw / 14) + dw, ph*180/300 + dh + (pw/7));
            reused.draw(canvas);

            paint.setColor(coloursOn[2]);

            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw*65/80 + dw -
                    paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), ph*115/300 + dh, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw*65/80 + dw -
                    paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), ph*162/300 + dh, paint);
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 65 / 80 + dw -
                        paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), ph * 209 / 300 + dh, paint);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
                System.out.println("FIND ME " + cardName);
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw * 65 / 80 + dw -
                        paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), ph * 209 / 300 + dh, paint);
            }
            paint.setStrokeWidth(ph/400);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(pw*15/80 + dw, ph*78/300 + dh, pw*65/80 + dw, ph*78/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*125/300 + dh, pw*65/80 + dw, ph*125/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*172/300 + dh, pw*65/80 + dw, ph*172/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*219/300 + dh, pw*65/80 + dw, ph*219/300 + dh, paint);
            canvas.drawLine((pw / 2) - (ph/800) + dw, ph*234/300 + dh, (pw / 2) + (ph/800) + dw, ph*252/300 + dh, paint);
        }
    }

}
