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

    private static Paint paint = new Paint();
    public Integer rating, league, club, nation, rating1, rating2, rating3, rating4, rating5, rating6;
    private int dw = 0, dh = 0, ph, pw, coloursOn[];
    public String cardType, cardName, usedPosition;
    private Drawable reused;
    static int black;
    private static Typeface eurofont, font19;
    private static Resources resources;
    private static String Package;

    /**
     * Draws a card into the box from (dw, dh) to (dw + pw, dh + ph). Positions are given on a 644
     * by 900 grid and scaled to pw and ph. The paint is static and shared, so each step sets the
     * typeface, size and colour it needs before drawing.
     */
    private void drawBigCard21(Context mcontext, final Canvas canvas, boolean front) {
        paint.setTypeface(font19);

        // Resource names cannot hold spaces or hyphens, so the card type with those turned into
        // underscores must name an existing drawable. Otherwise getIdentifier gives 0 and
        // getDrawable throws.
        if (front) {
            // card background for this card type
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier
                    (cardType.replaceAll(" ", "_")
                            .replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")) {
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            // Multiplication comes before division so integer maths keeps precision. For pw = 322,
            // 226 * pw / 644 is 113, but pw / 644 * 226 would be 0. Heights are scaled by pw, not
            // ph, so the image keeps its shape even when the card is stretched.
            if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
                reused.setBounds(dw + 226 * pw / 644
                        , dh + 142 * ph / 900,
                        dw + 556 * pw / 644
                        , dh + 142 * ph / 900 + 330 * pw / 644);

            } else {
                // A non-square face is 400 grid units wide. For pw = 644 its height is 25600 * 644
                // / 35420 = 465.
                reused.setBounds(dw + 140 * pw / 644
                        , dh + 142 * ph / 900,
                        dw + 540 * pw / 644
                        , dh + 142 * ph / 900 + 25600 * pw / 35420);
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + 140 * pw / 644
                    , dh + 299 * ph / 900,
                    dw + 222 * pw / 644
                    , dh + 299 * ph / 900 + 5084 * pw / 66976);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            // Both sides are 86 * pw / 644, so the badge stays square.
            reused.setBounds(dw + 138 * pw / 644
                    , dh + 375 * ph / 900,
                    dw + 224 * pw / 644
                    , dh + 375 * ph / 900 + 86 * pw / 644);
            reused.draw(canvas);
            paint.setTypeface(font19);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            paint.setColor(coloursOn[0]);
            // Integer size. For pw = 322 this is 58.
            paint.setTextSize(10 * pw / 55);
            canvas.drawText(String.valueOf(rating)
                    , 181 * pw / 644 - paint.measureText
                            (String.valueOf(rating)) / 2 + dw
                    , 220 * ph / 900 + dh
                    , paint);
            paint.setTextSize(9 * pw / 100);
            paint.setTypeface(font19);
            canvas.drawText(usedPosition,
                    181 * pw / 644 - paint.measureText
                            (usedPosition) / 2 + dw
                    , 272 * ph / 900 + dh

                    , paint);
            // With ph under 400 this is 0, which Android draws as a one-pixel hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            // setColor resets alpha, so the alpha must be set after the colour. Lines 109–110
            // restore full opacity for the labels.
            paint.setAlpha(150);
            canvas.drawLine(152 * pw / 644 + dw
                    , 288 * ph / 900 + dh
                    , 210 * pw / 644 + dw
                    , 288 * ph / 900 + dh, paint);
            canvas.drawLine(152 * pw / 644 + dw
                    , 364 * ph / 900 + dh
                    , 210 * pw / 644 + dw
                    , 364 * ph / 900 + dh, paint);
            canvas.drawLine(147 * pw / 644 + dw
                    , 549 * ph / 900 + dh
                    , 497 * pw / 644 + dw
                    , 549 * ph / 900 + dh, paint);
            // Moving left by ph / 800, half the stroke width, centres the divider on the card's
            // middle.
            canvas.drawLine(pw / 2 - ph / 800 + dw
                    , 574 * ph / 900 + dh
                    , pw / 2 - ph / 800 + dw
                    , 734 * ph / 900 + dh, paint);
            canvas.drawLine(282 * pw / 644 + dw
                    , 748 * ph / 900 + dh
                    , 362 * pw / 644 + dw
                    , 748 * ph / 900 + dh, paint);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(255);
            // Goalkeepers use a different label set. The six ratings always fill the left column
            // top to bottom, then the right column.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", 204 * pw / 644 + dw, 617 * ph / 900 + dh, paint);
                canvas.drawText("SHO", 204 * pw / 644 + dw, 675 * ph / 900 + dh, paint);
                canvas.drawText("PAS", 204 * pw / 644 + dw, 733 * ph / 900 + dh, paint);
                canvas.drawText("DRI", 438 * pw / 644 + dw, 617 * ph / 900 + dh, paint);
                canvas.drawText("DEF", 438 * pw / 644 + dw, 675 * ph / 900 + dh, paint);
                canvas.drawText("PHY", 438 * pw / 644 + dw, 733 * ph / 900 + dh, paint);
            } else {
                canvas.drawText("DIV", 204 * pw / 644 + dw, 617 * ph / 900 + dh, paint);
                canvas.drawText("HAN", 204 * pw / 644 + dw, 675 * ph / 900 + dh, paint);
                canvas.drawText("KIC", 204 * pw / 644 + dw, 733 * ph / 900 + dh, paint);
                canvas.drawText("REF", 438 * pw / 644 + dw, 617 * ph / 900 + dh, paint);
                canvas.drawText("SPE", 438 * pw / 644 + dw, 675 * ph / 900 + dh, paint);
                canvas.drawText("POS", 438 * pw / 644 + dw, 733 * ph / 900 + dh, paint);
            }
            // Bold stays set for the name below unless the euro2020 font replaces it.
            paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1),
                    162 * pw / 644
                            - paint.measureText(String.valueOf(rating1)) / 2 + dw
                    , 617 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating2),
                    162 * pw / 644 - paint.measureText(String.valueOf(rating2)) / 2
                            + dw, 675 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating3),
                    162 * pw / 644 - paint.measureText(String.valueOf(rating3)) / 2
                            + dw, 733 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating4),
                    398 * pw / 644
                            - paint.measureText(String.valueOf(rating4)) / 2 + dw
                    , 617 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating5),
                    398 * pw / 644 - paint.measureText(String.valueOf(rating5)) / 2
                            + dw, 675 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating6),
                    398 * pw / 644 - paint.measureText(String.valueOf(rating6)) / 2
                            + dw, 733 * ph / 900 + dh, paint);
            paint.setTextSize(10 * pw / 100);
            paint.setColor(coloursOn[1]);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }


            canvas.drawText(cardName.toUpperCase(),
                    pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw
                    , 535 * ph / 900 + dh, paint);

        } else {
            // The back uses the same drawable name with "_back" added.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(
                    cardType.replaceAll(" ", "_")
                            .replaceAll("-", "_")
                            + "_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + 78 * pw / 466
                    , dh + 273 * ph / 900,
                    dw + 162 * pw / 466
                    , dh + 273 * ph / 900 + 5208 * pw / 48464);
            reused.draw(canvas);
            reused = retrieveLeague(mcontext);
            // The bottom edge is fixed at 510 on the grid. The top is raised by the logo's scaled
            // height to keep its shape. For an intrinsic size of 200 by 100 and pw = 466, the
            // height is 100 * 82 * 466 / (200 * 466) = 41. The logo must report a positive
            // intrinsic width: 0 divides by zero.
            reused.setBounds(dw + 79 * pw / 466
                    , dh + 510 * ph / 900 - reused.getIntrinsicHeight() * 82 * pw / (reused.getIntrinsicWidth() * 466),
                    dw + 161 * pw / 466
                    , dh + 510 * ph / 900);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + 80 * pw / 466
                    , dh + 550 * ph / 900,
                    dw + 160 * pw / 466
                    , dh + 550 * ph / 900 + 80 * pw / 466);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(9 * pw / 80);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            canvas.drawText(cardName.toUpperCase(),
                    pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw,
                    215 * ph / 900 + dh
                    , paint);
            paint.setTextSize(7 * pw / 80);
            paint.setTypeface(font19);
            // Nation, league and club texts are right-aligned at 532 on the grid. Each id must be
            // in its map, since a missing entry gives null and the text calls fail. League entries
            // use index 1 of their array.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), 532 * pw / 644
                    - paint.measureText(ClubsAndLeagues.nationHash.get(
                    nation)) + dw, 111 * ph / 300 + dh
                    , paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], 532 * pw / 644
                    - paint.measureText(ClubsAndLeagues.leagueHash.get(
                    league)[1]) + dw, 160 * ph / 300 + dh
                    , paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), 7 * pw / 80, 95 * pw / 200);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), 532 * pw / 644
                    - paint.measureText(ClubsAndLeagues.clubHash.get(
                    club)) + dw, 209 * ph / 300 + dh
                    , paint);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(112 * pw / 644 + dw
                    , 239 * ph / 900 + dh
                    , 532 * pw / 644 + dw
                    , 239 * ph / 900 + dh, paint);
            canvas.drawLine(112 * pw / 644 + dw
                    , 385 * ph / 900 + dh
                    , 532 * pw / 644 + dw
                    , 385 * ph / 900 + dh
                    , paint);
            canvas.drawLine(112 * pw / 644 + dw
                    , 532 * ph / 900 + dh
                    , 532 * pw / 644 + dw
                    , 532 * ph / 900 + dh
                    , paint);
            canvas.drawLine(112 * pw / 644 + dw
                    , 680 * ph / 900 + dh
                    , 532 * pw / 644 + dw
                    , 680 * ph / 900 + dh
                    , paint);
        }
    }
}
