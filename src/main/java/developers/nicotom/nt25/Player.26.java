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

    public String cardName;
    public String cardType;
    public String usedPosition;
    public Integer rating;
    public Integer rating1, rating2, rating3, rating4, rating5, rating6;
    public Integer league, club, nation;
    private static String Package;
    boolean hero = false;
    public boolean firstOwner = false;
    private int dw, dh, pw, ph;
    private Drawable reused;
    private int[] coloursOn;
    private static Typeface font24_4, font19;
    static int black;

    private static Resources resources;
    /**
     * Shared by every Player, so settings left by one draw carry into the next. Each block sets
     * typeface, size and colour before drawing.
     */
    private static Paint paint = new Paint();

    private void drawBigCard24(Context mcontext, final Canvas canvas, boolean front) {
        if (front) {
            // Resource names allow no spaces or hyphens, so "gold rare" is looked up as
            // "gold_rare". An unknown name gives id 0 and the drawable lookup fails.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);

            if (cardType.contains("concept")) {
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            final int iw = reused.getIntrinsicWidth();
            final int ih = reused.getIntrinsicHeight();
            // Square faces sit in the portrait frame, card-shaped ones cover the whole card
            if (iw == ih) {
                // This box is 120/187 of pw by 120/261 of ph, so it is only square when the card
                // keeps a 187:261 aspect.
                reused.setBounds(48 * pw / 187 + dw, 47 * ph / 261 + dh, 168 * pw / 187 + dw, 167 * ph / 261 + dh);
            } else if ((iw * ph) / pw - 5 < ih && (iw * ph) / pw + 5 > ih) {
                reused.setBounds(dw, dh, dw + pw, dh + ph);
            } else {
                // Neither square nor card-shaped: the box is 520/644 of the width wide and 63/53
                // of that tall, so the face keeps a fixed aspect whatever ph is. With pw = 644
                // that is 520 by 618.
                reused.setBounds(40 * pw / 644 + dw, 60 * ph / 471 + dh, 560 * pw / 644 + dw, 60 * ph / 471 + 32760 * pw / 34132 + dh);
            }
            reused.draw(canvas);

            // Hero and icon cards have no club badge, so the flag and league logo move right to
            // stay centred.
            if (!hero && !cardType.contains("hero") && !cardType.contains("icon")) {
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(62 * pw / 187 + dw, 217 * ph / 261 + dh, 81 * pw / 187 + dw, 229 * ph / 261 + dh);
                reused.draw(canvas);

                reused = retrieveLeague(mcontext);
                float factor = 17;
                final int ow = reused.getIntrinsicWidth();
                final int oh = reused.getIntrinsicHeight();
                // The logo's height follows its own aspect. The box is 17/187 of pw wide, and each
                // half-height is r times half that width, centred on 223/261 of ph. For pw = 187
                // and r = 0.5 the logo is 17 by about 8.5.
                final float r = (float) oh / (float) ow;
                reused.setBounds(85 * pw / 187 + dw, (int) (223 * ph / 261 - r * factor * pw / 374f + dh), 102 * pw / 187 + dw, (int) (223 * ph / 261 + r * factor * pw / 374f + dh));
                reused.draw(canvas);

                reused = retrieveBadge(mcontext);
                reused.setBounds(107 * pw / 187 + dw, 214 * ph / 261 + dh, 123 * pw / 187 + dw, 230 * ph / 261 + dh);
                reused.draw(canvas);
            } else {
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(75 * pw / 187 + dw, 217 * ph / 261 + dh, 94 * pw / 187 + dw, 228 * ph / 261 + dh);
                reused.draw(canvas);

                reused = retrieveLeague(mcontext);
                float factor = 17;
                final int ow = reused.getIntrinsicWidth();
                final int oh = reused.getIntrinsicHeight();
                final float r = (float) oh / (float) ow;
                reused.setBounds(98 * pw / 187 + dw, (int) (223 * ph / 261 - r * factor * pw / 374f + dh), 115 * pw / 187 + dw, (int) (223 * ph / 261 + r * factor * pw / 374f + dh));
                reused.draw(canvas);
            }

            paint.setTypeface(font24_4);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(15 * pw / 100);
            // Text is centred on its column by subtracting half its measured width. Sizes follow
            // pw, so the layout scales with the card width.
            canvas.drawText(String.valueOf(rating), 39 * pw / 187 - paint.measureText(String.valueOf(rating)) / 2 + dw, 64 * ph / 261 + dh, paint);
            paint.setTextSize(8 * pw / 100);
            canvas.drawText(usedPosition, 39 * pw / 187 - paint.measureText(usedPosition) / 2 + dw, 76 * ph / 261 + dh, paint);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic_2);
            reused.setAlpha(255);
            reused.setBounds(29 * pw / 187 + dw, 80 * ph / 262 + dh, 49 * pw / 187 + dw, 100 * ph / 262 + dh);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            if (firstOwner) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                reused.setBounds(31 * pw / 187 + dw, 100 * ph / 262 + dh, 47 * pw / 187 + dw, 116 * ph / 262 + dh);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
            }

            paint.setAlpha(255);

            paint.setTextSize(6 * pw / 100);
            paint.setTypeface(font19);
            paint.setColor(coloursOn[1]);
            // Goalkeepers get their own six labels, but the values below still come from rating1
            // to rating6 in the same columns.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", 41 * pw / 187 - paint.measureText("PAC") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("SHO", 63 * pw / 187 - paint.measureText("SHO") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("PAS", 85 * pw / 187 - paint.measureText("PAS") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("DRI", 108 * pw / 187 - paint.measureText("DRI") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("DEF", 130 * pw / 187 - paint.measureText("DEF") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("PHY", 152 * pw / 187 - paint.measureText("PHY") / 2 + dw, 198 * ph / 261 + dh, paint);
            } else {
                canvas.drawText("DIV", 41 * pw / 187 - paint.measureText("DIV") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("HAN", 63 * pw / 187 - paint.measureText("HAN") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("KIC", 85 * pw / 187 - paint.measureText("KIC") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("REF", 108 * pw / 187 - paint.measureText("REF") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("SPE", 130 * pw / 187 - paint.measureText("SPE") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("POS", 152 * pw / 187 - paint.measureText("POS") / 2 + dw, 198 * ph / 261 + dh, paint);
            }

            paint.setTextSize(7 * pw / 100);
            paint.setTypeface(font24_4);
            paint.setColor(coloursOn[0]);
            // Ratings are Integer, so a null one is drawn as the text "null".
            canvas.drawText(String.valueOf(rating1), 41 * pw / 187 - paint.measureText(String.valueOf(rating1)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating2), 63 * pw / 187 - paint.measureText(String.valueOf(rating2)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating3), 85 * pw / 187 - paint.measureText(String.valueOf(rating3)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating4), 108 * pw / 187 - paint.measureText(String.valueOf(rating4)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating5), 130 * pw / 187 - paint.measureText(String.valueOf(rating5)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating6), 152 * pw / 187 - paint.measureText(String.valueOf(rating6)) / 2 + dw, 211 * ph / 261 + dh, paint);
            paint.setTextSize(11 * pw / 100);
            canvas.drawText(cardName, pw / 2 - paint.measureText(cardName) / 2 + dw, 186 * ph / 261 + dh, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            // SRC_IN keeps only the shape of the card art, filled with coloursOn[2], as the back's
            // background.
            reused.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            // Drawables from one resource can share state, so the tint is cleared to keep it off
            // the same art when it is drawn later as a front.
            reused.clearColorFilter();

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Height is 84/466 of the width times 62/104, because 5208 = 84 × 62 and 48464 = 466 ×
            // 104, so the flag stays at 104:62 whatever ph is.
            reused.setBounds(78 * pw / 466 + dw, 273 * ph / 900 + dh, 162 * pw / 466 + dw, 273 * ph / 900 + 5208 * pw / 48464 + dh);
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            // The bottom edge is fixed at 510/900 of ph and the top is raised by the width times
            // ih/iw, so taller logos grow upwards.
            reused.setBounds(79 * pw / 466 + dw, 510 * ph / 900 + dh - 82 * pw * reused.getIntrinsicHeight() / (466 * reused.getIntrinsicWidth()), 161 * pw / 466 + dw, 510 * ph / 900 + dh);
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            // A square badge whose side is 80/466 of pw.
            reused.setBounds(80 * pw / 466 + dw, 550 * ph / 900 + dh, 160 * pw / 466 + dw, 550 * ph / 900 + dh + 80 * pw / 466);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(9 * pw / 80);
            canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, 215 * ph / 900 + dh, paint);

            paint.setTextSize(7 * pw / 80);
            paint.setTypeface(font19);
            // Right-aligned by subtracting the full text width from x = 532/644 of pw.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), 532 * pw / 644 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)) + dw, 111 * ph / 300 + dh, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], 532 * pw / 644 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, 160 * ph / 300 + dh, paint);
            String s = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, s, 7 * pw / 80, 95 * pw / 200);
            canvas.drawText(s, 532 * pw / 644 - paint.measureText(s) + dw, 209 * ph / 300 + dh, paint);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(112 * pw / 644 + dw, 239 * ph / 900 + dh, 532 * pw / 644 + dw, 239 * ph / 900 + dh, paint);
            canvas.drawLine(112 * pw / 644 + dw, 385 * ph / 900 + dh, 532 * pw / 644 + dw, 385 * ph / 900 + dh, paint);
            canvas.drawLine(112 * pw / 644 + dw, 532 * ph / 900 + dh, 532 * pw / 644 + dw, 532 * ph / 900 + dh, paint);
            canvas.drawLine(112 * pw / 644 + dw, 680 * ph / 900 + dh, 532 * pw / 644 + dw, 680 * ph / 900 + dh, paint);
        }

    }

}
