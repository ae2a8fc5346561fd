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

/**
 * Draws player cards onto a Canvas. Every position is an integer fraction of the card box,
 * multiplied before dividing so that small sizes keep precision. For example, pw = 600 puts pw ×
 * 37/600 at 37.
 */
public class Player {

    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    public String usedPosition;
    public String cardName;
    public Integer nation;
    public Integer league;
    public Integer club;
    public String cardType;

    private int pw;
    private int ph;
    private int dw;
    private int dh;
    private int[] coloursOn;

    private Drawable reused;
    private static Typeface font11;
    private static Typeface font19;
    static int gray2;
    static int silverInform11;
    static int black;
    private static Resources resources;
    private static String Package;
    private static Paint paint = new Paint();

    /**
     * Entry [0] holds the small card's width and height, used only for its aspect ratio.
     */
    public static int[][] dimensionsSmall;

    /**
     * Index into ListsAndArrays.formations_short, shared by all cards.
     */
    public static int formation = 0;

    private void drawBigCard12(Context mcontext, Canvas canvas, boolean front){

        paint.setTypeface(font11);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" +nation, "drawable", Package));
        // The flag height is taken from pw rather than ph, so the flag keeps one aspect ratio
        // however tall the card is drawn.
        reused.setBounds(dw + pw*37/600, dh + ph*108/300, dw + pw*37/600 + pw*30/80, dh + ph*108/300 + pw*1860/8320);
        // The flag is drawn before the card frame so the frame paints over its edges. Face and
        // badge come after so they sit on top.
        reused.draw(canvas);
        // Android resource names cannot hold spaces or hyphens, so both become underscores. An
        // unmatched name makes getIdentifier return 0, and getDrawable then throws.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        reused = retrieveFace(mcontext);
        // The face box is square whatever the card's height, because both sides come from pw. With
        // pw = 600 it is 310 wide (2 × 155) and 310 tall (600 × 155 / 300).
        reused.setBounds(dw + pw*157/240 - pw*155/600, dh + ph*215/600, dw + pw*157/240 + pw*155/600 , dh + ph*215/600 + pw*155/300);
        reused.draw(canvas);
        reused = retrieveBadge(mcontext);
        // The badge height also comes from pw, so the badge stays square: width 2 × pw × 15/100
        // equals height pw × 15/50. With pw = 100 both are 30.
        reused.setBounds(dw + pw*30/120 - pw*15/100, dh + ph*146/300, dw + pw*30/120 + pw*15/100, dh + ph*146/300 + pw*15/50);
        reused.draw(canvas);

        // coloursOn needs at least two entries: index 0 for the header texts, index 1 for the
        // lower block.
        paint.setColor(coloursOn[0]);
        paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
        paint.setTextSize((pw *9/110));
        // drawText takes the baseline's left x. Subtracting the full measured width right-aligns
        // this text at pw × 87/100. Subtracting half, as in the lines below, centres it.
        canvas.drawText(ListsAndArrays.formations_short[formation], dw + pw*87/100 - paint.measureText(ListsAndArrays.formations_short[formation]), dh + ph*16/50, paint);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw*9/110, pw*54/100);
        canvas.drawText(cardName.toUpperCase(), dw + pw*128/200 - paint.measureText(cardName.toUpperCase())/2, dh + ph*68/300, paint);
        paint.setTextSize((pw * 11/55));
        canvas.drawText(String.valueOf(rating), dw + pw*29/120 - paint.measureText(String.valueOf(rating))/2, dh + ph*82/300, paint);
        paint.setTextSize((pw * 10/100));
        canvas.drawText(usedPosition, dw + pw*29/120 - paint.measureText(usedPosition)/2, dh + ph*100/300, paint);
        // The paint is static and shared, so the shadow must be cleared here or every later text
        // on any card would carry it.
        paint.setShadowLayer(0, 0, 0, black);
        if (!front) {
            paint.setColor(coloursOn[1]);
            paint.setTextSize((pw * 11 / 110));
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + (pw / 2) - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1])/2, dh + ph*185/200, paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), pw*11/110, pw*80/100);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + (pw / 2) - paint.measureText(ClubsAndLeagues.nationHash.get(nation))/2, dh + ph*155/200, paint);
            // The base size is set again so the club line does not start from whatever size the
            // nation line left on the shared paint.
            paint.setTextSize((pw * 11 / 110));
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw*11/110, pw*80/100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), dw + (pw / 2) - paint.measureText(ClubsAndLeagues.clubHash.get(club))/2, dh + ph*169/200, paint);
        } else {
            paint.setColor(coloursOn[1]);
            paint.setTextSize((pw * 11 / 110));
            canvas.drawText(String.valueOf(rating1), dw + pw*19/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph*153/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw*19/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph*169/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw*19/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph*185/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw*60/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph*153/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw*60/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph*169/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw*60/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph*185/200, paint);

            // Goalkeepers use a different set of six stat labels in the same slots.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + pw*53/200, dh + ph*153/200, paint);
                canvas.drawText("SHO", dw + pw*53/200, dh + ph*169/200, paint);
                canvas.drawText("PAS", dw + pw*53/200, dh + ph*185/200, paint);
                canvas.drawText("DRI", dw + pw*135/200, dh + ph*153/200, paint);
                canvas.drawText("DEF", dw + pw*135/200, dh + ph*169/200, paint);
                canvas.drawText("HEA", dw + pw*135/200, dh + ph*185/200, paint);
            } else {
                canvas.drawText("DIV", dw + pw*53/200, dh + ph*153/200, paint);
                canvas.drawText("HAN", dw + pw*53/200, dh + ph*169/200, paint);
                canvas.drawText("KIC", dw + pw*53/200, dh + ph*185/200, paint);
                canvas.drawText("REF", dw + pw*135/200, dh + ph*153/200, paint);
                canvas.drawText("SPE", dw + pw*135/200, dh + ph*169/200, paint);
                canvas.drawText("POS", dw + pw*135/200, dh + ph*185/200, paint);
            }
        }
    }

    private void drawBigCard11(Context mcontext, Canvas canvas, boolean front){

        paint.setTypeface(font11);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" +nation, "drawable", Package));
        reused.setBounds(dw + pw*37/600, dh + ph*108/300, dw + pw*37/600 + pw*30/80, dh + ph*108/300 + pw*1860/8320);
        reused.draw(canvas);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        reused = retrieveFace(mcontext);
        reused.setBounds(dw + pw*156/240 - pw*170/600, dh + ph*202/600, dw + pw*156/240 + pw*170/600 , dh + ph*202/600 + pw*170/300);
        reused.draw(canvas);
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw*30/120 - pw*15/100, dh + ph*146/300, dw + pw*30/120 + pw*15/100, dh + ph*146/300 + pw*15/50);
        reused.draw(canvas);

        paint.setColor(coloursOn[0]);
        paint.setTextSize((pw * 11/110));
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw*11/110, pw*60/100);
        canvas.drawText(cardName.toUpperCase(), dw + pw*132/200 - paint.measureText(cardName.toUpperCase())/2, dh + ph*64/300, paint);
        paint.setTextSize((pw * 13 /55));
        canvas.drawText(String.valueOf(rating), dw + pw*12/120, dh + ph*82/300, paint);
        paint.setTextSize((pw * 12 /100));
        canvas.drawText(usedPosition, dw + pw*13/120, dh + ph*103/300, paint);
        if (front) {
            paint.setColor(coloursOn[1]);
            paint.setTextSize((pw * 11 / 110));
            canvas.drawText(String.valueOf(rating1), dw + pw*16/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph*155/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw*16/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph*172/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw*16/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph*189/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw*62/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph*155/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw*62/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph*172/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw*62/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph*189/200, paint);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + pw*47/200, dh + ph*155/200, paint);
                canvas.drawText("SHO", dw + pw*47/200, dh + ph*172/200, paint);
                canvas.drawText("PAS", dw + pw*47/200, dh + ph*189/200, paint);
                canvas.drawText("DRI", dw + pw*139/200, dh + ph*155/200, paint);
                canvas.drawText("DEF", dw + pw*139/200, dh + ph*172/200, paint);
                canvas.drawText("HEA", dw + pw*139/200, dh + ph*189/200, paint);
            } else {
                canvas.drawText("DIV", dw + pw*47/200, dh + ph*155/200, paint);
                canvas.drawText("HAN", dw + pw*47/200, dh + ph*172/200, paint);
                canvas.drawText("KIC", dw + pw*47/200, dh + ph*189/200, paint);
                canvas.drawText("REF", dw + pw*139/200, dh + ph*155/200, paint);
                canvas.drawText("SPE", dw + pw*139/200, dh + ph*172/200, paint);
                canvas.drawText("POS", dw + pw*139/200, dh + ph*189/200, paint);
            }
        } else {
            paint.setTextSize((pw * 11 / 110));
            paint.setColor(coloursOn[1]);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + (pw / 2) - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1])/2, dh + ph*189/200, paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), pw*11/110, pw*80/100);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + (pw / 2) - paint.measureText(ClubsAndLeagues.nationHash.get(nation))/2, dh + ph*155/200, paint);
            paint.setTextSize((pw * 11 / 110));
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw*11/110, pw*80/100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), dw + (pw / 2) - paint.measureText(ClubsAndLeagues.clubHash.get(club))/2, dh + ph*172/200, paint);
        }
    }

    /**
     * Draws the unowned small card as large as fits in the given area, centred horizontally.
     */
    public void drawSmallUnownedCard(Context mcontext, Canvas canvas, int width, int height, int w_offset, int h_offset, boolean center) {

        int cardWidth = dimensionsSmall[0][0];
        int cardHeight = dimensionsSmall[0][1];

        int drawWidth;
        int drawHeight;

        // fit the card into the given area, keeping its aspect ratio
        if (width * cardHeight < height * cardWidth) {
            drawWidth = width;
            drawHeight = drawWidth * cardHeight / cardWidth;
        } else {
            drawHeight = height;
            drawWidth = drawHeight * cardWidth / cardHeight;
        }

        int drawTop;
        if (center) {
            drawTop = h_offset + (height - drawHeight)/2;
        } else {
            // Without centring the card sits on the bottom edge of the area.
            drawTop = h_offset + height - drawHeight;
        }

        int drawLeft = w_offset + (width - drawWidth)/2;

        Drawable card = ContextCompat.getDrawable(mcontext, R.drawable.unowned_small);
        card.setBounds(drawLeft, drawTop, drawLeft + drawWidth, drawTop + drawHeight);
        card.draw(canvas);

        reused = retrieveFace(mcontext);
        // Square and non-square faces use different boxes. Both heights follow drawWidth, not
        // drawHeight, so a face keeps its proportions as the card scales.
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(drawLeft + drawWidth *130/471, drawTop + drawHeight*100/471, drawLeft + drawWidth *410/471, drawTop + drawHeight*100/471 + drawWidth *280/471);
        } else {
            reused.setBounds(drawLeft + drawWidth * 70 / 471, drawTop + drawHeight * 100/471, drawLeft + drawWidth * 390 / 471, drawTop + drawHeight * 100/471 + drawWidth * 20480/25905);
        }
        // MULTIPLY with opaque black zeroes every colour channel and keeps alpha, so the face
        // shows as a black silhouette.
        reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
        reused.draw(canvas);
        paint.setColor(silverInform11);
        paint.setTypeface(font19);
        paint.setTextSize(drawWidth * 11/55);
        canvas.drawText(String.valueOf(rating), drawLeft + drawWidth *94/400 - paint.measureText(String.valueOf(rating))/2, drawTop + drawHeight*170/471, paint);
        paint.setTextSize(drawWidth * 12/100);
        canvas.drawText(usedPosition, drawLeft + drawWidth*94/400 - paint.measureText(usedPosition)/2, drawTop + drawHeight*213/471, paint);
    }
}
