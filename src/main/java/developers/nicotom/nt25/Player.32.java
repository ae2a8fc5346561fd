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

public class Player {
    // ************************************* 19 *************************************

    private static Paint paint = new Paint();
    private static String Package;
    private static Resources resources;
    private static Typeface font19;

    private int pw, ph, dw, dh;
    private Drawable reused;
    private int[] coloursOn;

    public Integer rating, nation, league, club;
    public Integer rating1, rating2, rating3, rating4, rating5, rating6;
    public String  cardName, usedPosition, cardType;


    // Draws the big card in the 19 style, front or back, at (dw, dh) with size pw x ph
    private void drawBigCard19(Context mcontext, Canvas canvas, boolean front){
        // paint is static and shared by every Player, so each colour, size and alpha set below
        // carries over into later draws; keep the order of the set calls.
        paint.setTypeface(font19);
        if (front) {
            // Drawable names cannot hold spaces or hyphens, so cardType "rare-gold x" looks up
            // "rare_gold_x". If no such drawable exists, getIdentifier returns 0 and getDrawable
            // throws.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            // A fourth colour is optional. When present, it tints the band overlay. Indices 0 and
            // 2 are always read, so coloursOn needs at least three entries.
            if (coloursOn.length > 3) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.band2);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
                // The band keeps its aspect ratio at 36% of card width. With pw=300 and a 200x100
                // band it is 108 wide and 54 high. Multiplying before dividing keeps integer
                // truncation small.
                reused.setBounds(pw/23 + dw, dh,
                        pw/23 + (36 * pw/100) + dw,
                        dh + reused.getIntrinsicHeight() * 36 * pw /
                                (reused.getIntrinsicWidth() * 100));
                reused.draw(canvas);
            }
            reused = retrieveFace(mcontext);

            // Non-square face images get a wider box whose height follows the image's aspect
            // ratio. Square images use the fixed box in the else branch.
            if (reused.getIntrinsicWidth() != reused.getIntrinsicHeight()) {
                reused.setBounds(dw + ((6 * pw/12) - (23 * pw/60)), dh + (43 * ph/300),
                        dw + ((6 * pw/12) + (25 * pw/60)),
                        dh + (43 * pw/300) + reused.getIntrinsicHeight() * 24 * pw /
                                (reused.getIntrinsicWidth() * 30));
            } else {
                reused.setBounds(dw + ((16 * pw/24) - (21 * pw/60)), dh + (167 * ph/1200),
                        dw + ((16 * pw/24) + (17 * pw/60)),
                        dh + (167 * ph/1200) + (18 * pw/30));
            }
            reused.draw(canvas);

            // nation is appended as-is, so nation 14 resolves "flag_14".
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw +(14 * pw/60 - (pw/14)), dh + (101 * ph/300),
                    dw +(14 * pw/60 + (pw/14)), dh + (101 * ph/300) + (62 * pw/728));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw +(14 * pw/60 - (pw/14)), dh + (127 * ph/300),
                    dw +(14 * pw/60 + (pw/14)), dh + (127 * ph/300) + (pw/7));
            reused.draw(canvas);

            // Rating, position, labels, stats and name all use coloursOn[0] until the basic icon
            // and lines below.
            paint.setColor(coloursOn[0]);

            paint.setTextSize((11 * pw/55));
            canvas.drawText(String.valueOf(rating), dw + (14 * pw/60) - paint.measureText(String.valueOf(rating)) / 2, dh + (70 * ph/300), paint);

            paint.setTextSize((10 * pw/100));
            canvas.drawText(usedPosition, dw + (14 * pw/60) - paint.measureText(usedPosition) / 2, dh + (89 * ph/300), paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw +(7 * pw/16), dh + (87 * ph/100),
                            dw +(7 * pw/16 + pw/8), dh + (87 * ph/100) + (pw/8));
            // The icon drawable is tinted with coloursOn[2]; this does not change paint's colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            // With ph under 400, integer division gives 0, which Android draws as a one-pixel
            // hairline.
            paint.setStrokeWidth(ph/400);
            // Alpha is lowered only for the divider lines and restored before the text that
            // follows.
            paint.setAlpha(150);
            canvas.drawLine(dw + (15 * pw/80), dh + (95 * ph/300), dw + (23 * pw/80), dh + (95 * ph/300), paint);
            canvas.drawLine(dw + (15 * pw/80), dh + (122 * ph/300), dw + (23 * pw/80), dh + (122 * ph/300), paint);
            canvas.drawLine(dw + (15 * pw/80), dh + (187 * ph/300), dw + (66 * pw/80), dh + (187 * ph/300), paint);
            canvas.drawLine(dw + (pw/2 - (ph/800)), dh + (195 * ph/300), dw + (pw/2 - (ph/800)), dh + (252 * ph/300), paint);
            canvas.drawLine(dw + (34 * pw/80), dh + (260 * ph/300), dw + (46 * pw/80), dh + (260 * ph/300), paint);
            paint.setAlpha(255);

            // Goalkeepers show keeper labels. rating1..rating6 fill the same six slots in either
            // case.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + (27 * pw/100), dh + (139 * ph/200), paint);
                canvas.drawText("SHO", dw + (27 * pw/100), dh + (154 * ph/200), paint);
                canvas.drawText("PAS", dw + (27 * pw/100), dh + (169 * ph/200), paint);
                canvas.drawText("DRI", dw + (72 * pw/100), dh + (139 * ph/200), paint);
                canvas.drawText("DEF", dw + (72 * pw/100), dh + (154 * ph/200), paint);
                canvas.drawText("PHY", dw + (72 * pw/100), dh + (169 * ph/200), paint);
            } else {
                canvas.drawText("DIV", dw + (27 * pw/100), dh + (139 * ph/200), paint);
                canvas.drawText("HAN", dw + (27 * pw/100), dh + (154 * ph/200), paint);
                canvas.drawText("KIC", dw + (27 * pw/100), dh + (169 * ph/200), paint);
                canvas.drawText("REF", dw + (72 * pw/100), dh + (139 * ph/200), paint);
                canvas.drawText("SPE", dw + (72 * pw/100), dh + (154 * ph/200), paint);
                canvas.drawText("POS", dw + (72 * pw/100), dh + (169 * ph/200), paint);
            }

            // Values are centred on their column by subtracting half their width. They reuse the
            // text size set for the position.
            canvas.drawText(String.valueOf(rating1), dw + (19 * pw/100) - paint.measureText(String.valueOf(rating1)) / 2, dh + (139 * ph/200), paint);
            canvas.drawText(String.valueOf(rating2), dw + (19 * pw/100) - paint.measureText(String.valueOf(rating2)) / 2, dh + (154 * ph/200), paint);
            canvas.drawText(String.valueOf(rating3), dw + (19 * pw/100) - paint.measureText(String.valueOf(rating3)) / 2, dh + (169 * ph/200), paint);
            canvas.drawText(String.valueOf(rating4), dw + (64 * pw/100) - paint.measureText(String.valueOf(rating4)) / 2, dh + (139 * ph/200), paint);
            canvas.drawText(String.valueOf(rating5), dw + (64 * pw/100) - paint.measureText(String.valueOf(rating5)) / 2, dh + (154 * ph/200), paint);
            canvas.drawText(String.valueOf(rating6), dw + (64 * pw/100) - paint.measureText(String.valueOf(rating6)) / 2, dh + (169 * ph/200), paint);

            paint.setTextSize((11 * pw/100));
            canvas.drawText(cardName.toUpperCase(), dw + (pw/2) - paint.measureText(cardName.toUpperCase()) / 2, dh + (122 * ph/200), paint);
        }
            else {
            // The back image uses the same name rule plus "_back".
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + (8 * pw/80),dh + (97 * ph/300),
                    dw + (8 * pw/80) + (pw/6), dh + (97 * ph/300) + (62 * pw/624));
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            // The league logo is centred vertically on 153/300 of the height, pw/6 wide, with
            // aspect ratio kept. Half-height is pw*h/(12*w).
            reused.setBounds(dw + (8 * pw/80),dh + (153 * ph/300) - (pw * reused.getIntrinsicHeight()/(12 * reused.getIntrinsicWidth())),
                    dw + (8 * pw/80) + (pw/6), dh + (153 * ph/300) + (pw * reused.getIntrinsicHeight()/(12 * reused.getIntrinsicWidth())));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (8 * pw/80),dh + (185 * ph/300),
                    dw + (8 * pw/80) + (pw/6),dh + (185 * ph/300) + (pw/6));
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);

            // The starting size is set on paint before setFontSize, which receives the same size
            // together with a width of 85% of the card.
            paint.setTextSize((10 * pw/80));
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), (10 * pw / 80), (85 * pw/100));
            canvas.drawText(cardName.toUpperCase(), dw + (pw/2) - paint.measureText(cardName.toUpperCase()) / 2, dh + (13 * ph/60), paint);

            paint.setTextSize((7 * pw/80));
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), (7 * pw / 80), 60 * pw/100);
            // Right-aligned: the full text width is subtracted from the 72/80 edge.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + (72 * pw/80) - paint.measureText(ClubsAndLeagues.nationHash.get(nation)), dh + (115 * ph/300), paint);

            paint.setTextSize((7 * pw/80));
            // leagueHash maps to an array; element [1] is the text shown here.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + (72 * pw/80) - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + (162 * ph/300), paint);

            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), (7 * pw / 80), 60 * pw/100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), dw + (72 * pw/80) - paint.measureText(ClubsAndLeagues.clubHash.get(club)), dh + (209 * ph/300), paint);

            paint.setColor(coloursOn[2]);

            canvas.drawLine(dw + (8 * pw/80), dh + (84 * ph/300), dw + (72 * pw/80), dh + (84 * ph/300), paint);
            canvas.drawLine(dw + (8 * pw/80), dh + (131 * ph/300), dw + (72 * pw/80), dh + (131 * ph/300), paint);
            canvas.drawLine(dw + (8 * pw/80), dh + (178 * ph/300), dw + (72 * pw/80), dh + (178 * ph/300), paint);
            canvas.drawLine(dw + (8 * pw/80), dh + (225 * ph/300), dw + (72 * pw/80), dh + (225 * ph/300), paint);

        }
    }
}
