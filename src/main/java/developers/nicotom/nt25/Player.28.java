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
import developers.nicotom.nt25.data.ListsAndArrays;

public class Player {

    private static Typeface font19;
    private static Resources resources;
    private static String Package;

    private int pw, ph;
    public String cardName, usedPosition, cardType;
    public Integer rating, rating1, rating2, rating3, rating4, rating5, rating6, nation, club, league;

    private Drawable reused;

    private int[] coloursOn;
    private int dw, dh;
    static int black;
    boolean hero = false;

    private static Paint paint = new Paint();

    /**
     * Draws the card front or back into the rectangle (dw, dh, dw + pw, dh + ph). Positions are
     * pixels of a 644×900 layout scaled by integer maths, multiplying before dividing; with pw =
     * 322, 226 * pw / 644 = 113. It changes the shared static paint and leaves it changed.
     */
    private void drawBigCard23(Context mcontext, Canvas canvas, boolean front)
    {
        paint.setTypeface(font19);

        if (front)
        {
            // Resource names cannot hold spaces or hyphens, so "gold rare" becomes "gold_rare". A
            // card type with no drawable makes the lookup fail.
            String tempLink = cardType.replaceAll(" ", "_");
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(tempLink.replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);

            if (cardType.contains("concept")) reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);

            int width = reused.getIntrinsicWidth();
            int height = reused.getIntrinsicHeight();

            if (width == height)
            {
                // A square face takes its height from pw as well as its width, so it stays square
                // whatever the card's ratio.
                reused.setBounds(dw + 226 * pw / 644, dh + 142 * ph / 900,
                        dw + 556 * pw / 644, dh + 330 * pw / 644 + 142 * ph / 900);
            }
            else if (width * 85 == height * 53 || width * 192 == height * 120)
            {
                // The face is 470 units wide and 470 * 192 / 120 tall: 90240 = 470 * 192 and 77280
                // = 644 * 120. This keeps a 120:192 face, which is close to 53:85, in proportion.
                reused.setBounds(dw + 90 * pw / 644, dh + 92 * ph / 900,
                        dw + 560 * pw / 644, dh + 90240 * pw / 77280 + 92 * ph / 900);
            }
            else
            {
                // The face is 400 units wide and 400 * 64 / 55 tall: 25600 = 400 * 64 and 35420 =
                // 644 * 55.
                reused.setBounds(dw + 140 * pw / 644, dh + 142 * ph / 900,
                        dw + 540 * pw / 644, dh + 25600 * pw / 35420 + 142 * ph / 900);
            }

            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is 82 units wide with a 104:62 ratio: 5084 = 82 * 62 and 66976 = 644 * 104.
            reused.setBounds(dw + 140 * pw / 644, dh + 299 * ph / 900,
                    dw + 222 * pw / 644, dh + 5084 * pw / 66976 + 299 * ph / 900);
            reused.draw(canvas);

            // Hero cards show the league image where others show the club badge.
            if (hero || cardType.contains("hero")) reused = retrieveLeague(mcontext);
            else reused = retrieveBadge(mcontext);
            reused.setBounds(dw + 138 * pw / 644, dh + 375 * ph / 900,
                    dw + 224 * pw / 644, dh + 86 * pw / 644 + 375 * ph / 900);
            reused.draw(canvas);

            paint.setTypeface(font19);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(10 * pw / 55);
            // Text is centred on x = 181 by taking away half its measured width.
            canvas.drawText(String.valueOf(rating), dw + 181 * pw / 644 - paint.measureText(String.valueOf(rating)) / 2, dh + 220 * ph / 900, paint);
            paint.setTextSize(9 * pw / 100);
            paint.setTypeface(font19);
            canvas.drawText(usedPosition, dw + 181 * pw / 644 - paint.measureText(usedPosition) / 2, dh + 272 * ph / 900, paint);

            // The stroke is ph / 400 in integer maths, so it is 0 (a hairline) when ph is below
            // 400.
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            // setColor also resets alpha, so the alpha is set after the colour.
            paint.setAlpha(150);
            canvas.drawLine(dw + 152 * pw / 644, dh + 288 * ph / 900,
                    dw + 210 * pw / 644, dh + 288 * ph / 900, paint);
            canvas.drawLine(dw + 152 * pw / 644, dh + 364 * ph / 900,
                    dw + 210 * pw / 644, dh + 364 * ph / 900, paint);
            canvas.drawLine(dw + 147 * pw / 644, dh + 549 * ph / 900,
                    dw + 497 * pw / 644, dh + 549 * ph / 900, paint);
            // The divider is moved left by half the stroke width so it is centred on pw / 2.
            canvas.drawLine(dw + pw / 2 - ph / 800, dh + 574 * ph / 900,
                    dw + pw / 2 - ph / 800, dh + 734 * ph / 900, paint);
            canvas.drawLine(dw + 282 * pw / 644, dh + 748 * ph / 900,
                    dw + 362 * pw / 644, dh + 748 * ph / 900, paint);

            // Full opacity comes back before the labels are drawn.
            paint.setColor(coloursOn[2]);
            paint.setAlpha(255);

            if (!usedPosition.equals("GK"))
            {
                canvas.drawText("PAC", dw + 204 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("SHO", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PAS", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("DRI", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("DEF", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PHY", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            else
            {
                canvas.drawText("DIV", dw + 204 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("HAN", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("KIC", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("REF", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("SPE", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("POS", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }

            paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw + 162 * pw / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + 617 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating2), dw + 162 * pw / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + 675 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating3), dw + 162 * pw / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + 733 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating4), dw + 398 * pw / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + 617 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating5), dw + 398 * pw / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + 675 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating6), dw + 398 * pw / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + 733 * ph / 900, paint);

            paint.setTextSize(10 * pw / 100);
            paint.setColor(coloursOn[1]);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + 535 * ph / 900, paint);
        }
        else
        {
            String tempLink = cardType.replaceAll(" ", "_");
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(tempLink.replaceAll("-", "_") + "_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The back lays out images in 466-unit widths: 84 units wide at 104:62, with 48464 =
            // 466 * 104.
            reused.setBounds(dw + 78 * pw / 466, dh + 273 * ph / 900,
                    dw + 162 * pw / 466, dh + 5208 * pw / 48464 + 273 * ph / 900);
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            // The league image sits on y = 510 and gets its height from its own ratio, so its
            // intrinsic width must be positive.
            reused.setBounds(dw + 79 * pw / 466, dh + 510 * ph / 900 - reused.getIntrinsicHeight() * 82 * pw / (466 * reused.getIntrinsicWidth()),
                    dw + 161 * pw / 466, dh + 510 * ph / 900);
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + 80 * pw / 466, dh + 550 * ph / 900,
                    dw + 160 * pw / 466, dh + 550 * ph / 900 + 80 * pw / 466);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(9 * pw / 80);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + 215 * ph / 900, paint);

            paint.setTextSize(7 * pw / 80);
            paint.setTypeface(font19);
            // Text is right-aligned to x = 532. Nation, league and club must have map entries, or
            // drawText gets null.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + 532 * pw / 644 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)), dh + 111 * ph / 300, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + 532 * pw / 644 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + 160 * ph / 300, paint);
            String tempClub = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, tempClub, 7 * pw / 80, 95 * pw / 200);
            canvas.drawText(tempClub, dw + 532 * pw / 644 - paint.measureText(ClubsAndLeagues.clubHash.get(club)), dh + 209 * ph / 300, paint);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(dw + 112 * pw / 644, dh + 239 * ph / 900, dw + 532 * pw / 644, dh + 239 * ph / 900, paint);
            canvas.drawLine(dw + 112 * pw / 644, dh + 385 * ph / 900, dw + 532 * pw / 644, dh + 385 * ph / 900, paint);
            canvas.drawLine(dw + 112 * pw / 644, dh + 532 * ph / 900, dw + 532 * pw / 644, dh + 532 * ph / 900, paint);
            canvas.drawLine(dw + 112 * pw / 644, dh + 680 * ph / 900, dw + 532 * pw / 644, dh + 680 * ph / 900, paint);
        }
    }

}
