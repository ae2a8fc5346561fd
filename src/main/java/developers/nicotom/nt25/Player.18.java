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
import java.util.ArrayList;

public class Player {

    static int black;
    private static String Package;

    private static Resources resources;

    boolean hero = false;


    private int dw;
    private int dh;
    private static Typeface font24_4;
    private static Typeface font19;

    private int pw;
    private int ph;
    private Drawable reused;


    /**
     * This is shared by every Player, so each draw sets its own typeface, colour, size and alpha
     * before using it.
     */
    private static Paint paint = new Paint();

    // Chemistry levels shown on the back of the card
    public int chem1 = 0;
    public int chem2 = 0;
    public int chem3 = 0;

    public boolean oldChem = false;

    // Colours used when drawing the card
    private int[] coloursOn;


    public boolean firstOwner = false;

    // Information about the card
    public Integer league;
    public Integer club;
    public Integer nation;
    public Integer rating;
    public String cardName;
    public String position;
    public String usedPosition;
    public String cardType;
    public String altPosition1;
    public String altPosition2;
    public String altPosition3;


    // Small card
    private void drawSmallCard24(Context mcontext, Canvas canvas, boolean front) {

        paint.setTypeface(font19);

        if (front) {
            // Background
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").
                    replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(0 + dw, 0 + dh, pw + dw, ph + dh);
            reused.draw(canvas);

            // Face
            reused = retrieveFace(mcontext);

            if (cardType.contains("concept")) {
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }

            int face_height = reused.getIntrinsicHeight();
            int face_width = reused.getIntrinsicWidth();

            if (face_height == face_width) { // Square Image
               // Layout uses a 116x137 design grid scaled to pw x ph and offset by (dw, dh).
               // Multiplying before dividing keeps integer precision, e.g. 28*232/116 = 56 on a
               // 232 px card.
               reused.setBounds(28 * pw / 116 + dw, 24 * ph / 137 + dh, 103 * pw / 116 + dw, 99 * ph / 137 + dh);

            } else { // Rectangular face
                // Faces close to the card's aspect ratio are aligned to the bottom edge
                if (167 * face_width / 120 + 5 <= face_height || 167 * face_width / 120 - 5 >= face_height) {
                    // Faces whose height is at least 5 px away from 167/120 of their width are
                    // drawn 90 units wide from 30 units down. For example, a 120x200 face (200 >=
                    // 167 + 5) on a 116 px card ends up 200*90/120 = 150 px tall.
                    reused.setBounds(10 * pw / 116 + dw, 30 * ph / 137 + dh, 100 * pw / 116 + dw, 30 * ph / 137 + face_height * 90 * pw / (face_width * 116) + dh);
                } else {
                    // Faces near the card's shape are drawn 96 units wide with their bottom on the
                    // card's bottom edge. The top is raised by the height that keeps the face's
                    // aspect ratio.
                    reused.setBounds(10  * pw / 116 + dw, 137 * ph / 137 + dh - face_height * 96 * pw / (face_width * 116), 106 * pw / 116 + dw, 137 * ph / 137 + dh + 0  * pw/ 116);
                }
            }

            reused.draw(canvas);

            // Flag/Nation badge
            if (cardType.contains("hero") || cardType.contains("icon") || hero) {

                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(36  * pw / 116 + dw, 103 * ph / 137 + dh, 52 * pw / 116 + dw, 112 * ph / 137 + dh);
                reused.draw(canvas);

                // League badge
                reused = retrieveLeague(mcontext);
                float badgeRatio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
                // The badge is 16 units wide at 64..80 and vertically centred on 110 units. Its
                // half-height is 8 units times the width/height ratio.
                reused.setBounds(64  * pw / 116 + dw, 110 * ph / 137 + dh - (int) (8 * badgeRatio * pw / 116), 80 * pw / 116 + dw, 110 * ph / 137 + dh + (int) (8 * badgeRatio * pw / 116));
                reused.draw(canvas);

            } else {


                // Nation badge
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(24  * pw / 116 + dw, 104 * ph / 137 + dh, 42 * pw / 116 + dw, 114 * ph / 137 + dh);
                reused.draw(canvas);

                // League badge
                reused = retrieveLeague(mcontext);
                float badgeRatio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
                reused.setBounds(50  * pw / 116 + dw, 110 * ph / 137 + dh - (int) (8 * badgeRatio * pw / 116), 66  * pw / 116 + dw, 110 * ph / 137 + dh + (int) (8 * badgeRatio * pw / 116));
                reused.draw(canvas);

                // Club badge
                reused = retrieveBadge(mcontext);
                reused.setBounds(75  * pw / 116 + dw, 102 * ph / 137 + dh, 89 * pw / 116 + dw, 116 * ph / 137 + dh);
                reused.draw(canvas);
            }

                // Score
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font24_4);
            paint.setTextSize(20*ph/136);
            // The text is centred on x = 24 units by subtracting half its measured width. The y
            // value is the baseline.
            canvas.drawText(String.valueOf(rating), 24  * pw / 116 - paint.measureText(String.valueOf(rating)) / 2 + dw, 41 * ph / 137 + dh, paint);

            // Position
            paint.setTextSize(11*ph/136);
            canvas.drawText(usedPosition, 24 * pw / 116 - paint.measureText(usedPosition) / 2 + dw, 52 * ph / 137 + dh, paint);


            // Circle
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic_2);
            reused.setBounds(17  * pw / 116 + dw, 53 * ph / 137 + dh, 31 * pw / 116 + dw, 67 * ph / 137 + dh);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);


            // First owner
            if (firstOwner) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                reused.setAlpha(255);
                reused.setBounds(18  * pw / 116 + dw, 67 * ph / 137 + dh, 30 * pw / 116 + dw, 79 * ph / 137 + dh);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
            }
        } else {

            // Background
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            // SRC_IN keeps the background's alpha shape but fills it with coloursOn[2], so the
            // back shows a flat silhouette of the card.
            reused.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
            reused.setBounds(0 + dw, 0 + dh, pw + dw, ph + dh);
            reused.draw(canvas);
            // Drawables loaded from the same resource share state unless mutate() is called, so
            // the tint is cleared here to keep it off later draws of this background.
            reused.clearColorFilter();

            // Nation badge
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            float flagRatio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
            // The flag is 10 units tall and centred on x = 83 units. Its width follows its aspect
            // ratio: ratio 1.5 on a 136 px tall card gives 15x10 px.
            reused.setBounds((int) (83  * pw / 116 - 10 * flagRatio * ph / 272 + dw), 46 * ph / 136 + dh, (int) (83 * pw / 116 + 10 * flagRatio * ph / 272 + dw), 56 * ph / 136 + dh);
            reused.draw(canvas);

            // League badge
            reused = retrieveLeague(mcontext);
            float badgeRatio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
            reused.setBounds((int) (83  * pw / 116 - 16 * badgeRatio * ph / 272 + dw), 63 * ph / 136 + dh, (int) (83 * pw / 116 + 16 * badgeRatio * ph / 272 + dw), 79 * ph / 136 + dh);
            reused.draw(canvas);

            // Club badge
            reused = retrieveBadge(mcontext);
            reused.setBounds(83  * pw / 116 - 8 * ph / 136 + dw, 83 * ph / 136 + dh, 83 * pw / 116 + 8 * ph / 136 + dw, 99 * ph / 136 + dh);
            reused.draw(canvas);

            // League & nation names
            paint.setColor(coloursOn[0]);
            paint.setTextSize(10 * pw / 80);
            // This shows the first three letters of the nation name, upper-cased. Adding 11/30 of
            // the text size to the baseline roughly centres the text on y = 51: at size 12 the
            // shift is 4.4 px.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw / 2 + dw - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()) / 2, 51 * ph / 136 + paint.getTextSize() * 11 / 30 + dh, paint);

            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw / 2 + dw - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2, 71 * ph / 136 + paint.getTextSize() / 3 + dh, paint);

            // A club name shorter than three characters or a missing club makes this throw. The
            // fallback prints the full name if there is one, otherwise no club text.
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw / 2 + dw - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()) / 2, 91 * ph / 136 + paint.getTextSize() * 11 / 30 + dh, paint);

            } catch(Exception e) {
                System.out.println("FIND ME " + club);
                System.out.println("FIND ME " + cardName);
                if (ClubsAndLeagues.clubHash.get(club) != null) {
                    canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw / 2 + dw - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) / 2, 91 * ph / 136 + paint.getTextSize() * 11 / 30 + dh, paint);
                }
            }

            // Bars
            paint.setStrokeWidth(ph/136);
            paint.setColor(coloursOn[0]);
            canvas.drawLine(23  * pw / 116 + dw, 41 * ph / 136 + dh, 93 * pw / 116 + dw, 41 * ph / 136 + dh, paint);
            canvas.drawLine(23  * pw / 116 + dw, 61 * ph / 136 + dh, 93 * pw / 116 + dw, 61 * ph / 136 + dh, paint);
            canvas.drawLine(23 * pw / 116 + dw, 81 * ph / 136 + dh, 93 * pw / 116 + dw, 81 * ph / 136 + dh, paint);


            // With oldChem set, the chem squares and position row are not drawn at all.
            if (!oldChem) {

                // Chem positioning
                int spaceBetweenSquares = 8*pw / 232;
                // top
                canvas.save();
                // The rotation pivot, (25, 51) units, is the top-left corner of the first square,
                // (50, 102) on the half-unit grid. save/restore keeps the 45 degree turn off the
                // later drawing.
                canvas.rotate(45, dw + (25 * pw / 116), dh + (51 * ph / 136));

                // Square n is lit when the level is above n-1, so levels 0 to 3 light 0 to 3
                // squares. Higher values light all three, and unlit squares use alpha 70.
                paint.setAlpha(chem1 > 0 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 102 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 102 * ph / 272 + spaceBetweenSquares, paint);
                paint.setAlpha(chem1 > 1 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 91 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 91 * ph / 272 + spaceBetweenSquares, paint);

                paint.setAlpha(chem1 > 2 ? 255 : 70);
                canvas.drawRect(dw + 61 * pw / 232, dh + 91 * ph / 272, dw + 61 * pw / 232 + spaceBetweenSquares, dh + 91 * ph / 272 + spaceBetweenSquares, paint);
                canvas.restore();

                canvas.save();
                canvas.rotate(45, dw + (25 * pw / 116), dh + (71 * ph / 136));

                paint.setAlpha(chem2 > 0 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 142 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 142 * ph / 272 + spaceBetweenSquares, paint);

                paint.setAlpha(chem2 > 1 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 131 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 131 * ph / 272 + spaceBetweenSquares, paint);
                paint.setAlpha(chem2 > 2 ? 255 : 70);
                canvas.drawRect(dw + 61 * pw / 232, dh + 131 * ph / 272, dw + 61 * pw / 232 + spaceBetweenSquares, dh + 131 * ph / 272 + spaceBetweenSquares, paint);
                canvas.restore();

                canvas.save();
                canvas.rotate(45, dw + (25 * pw / 116), dh + (91 * ph / 136));

                paint.setAlpha(chem3 > 0 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 182 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 182 * ph / 272 + spaceBetweenSquares, paint);

                paint.setAlpha(chem3 > 1 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 171 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 171 * ph / 272 + spaceBetweenSquares, paint);
                paint.setAlpha(chem3 > 2 ? 255 : 70);
                canvas.drawRect(dw + 61 * pw / 232, dh + 171 * ph / 272, dw + 61 * pw / 232 + spaceBetweenSquares, dh + 171 * ph / 272 + spaceBetweenSquares, paint);
                canvas.restore();

                // Alternative positions
                ArrayList<String> alternativePositions = new ArrayList<>();
                alternativePositions.add(position);

                if (altPosition1 != null) {
                    alternativePositions.add(altPosition1);
                }

                if (altPosition2 != null) {
                    alternativePositions.add(altPosition2);
                }

                if (altPosition3 != null) {
                    alternativePositions.add(altPosition3);
                }
                paint.setTextSize(10*ph/136);
                int offset = 20*pw/116;
                // This centres the row on pw/2. With three positions avg is 1, so the offsets are
                // -20, 0 and +20 units.
                float avg = ((float) alternativePositions.size() -1) /2;
                for (int k = 0; k < alternativePositions.size(); k++) {

                    // Only the entry equal to usedPosition is drawn fully opaque.
                    if (alternativePositions.get(k).equals(usedPosition)) {
                        paint.setAlpha(255);
                    } else {
                        paint.setAlpha(150);
                    }
                    canvas.drawText(alternativePositions.get(k), dw + pw/2 + ((k - avg) * offset) - (paint.measureText(alternativePositions.get(k)) / 2), dh + 37 * ph / 136, paint);
                }
            }
        }
    }
}
