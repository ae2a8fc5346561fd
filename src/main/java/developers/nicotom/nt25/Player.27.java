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

import developers.nicotom.nt25.activities.MyCardsActivity;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import java.util.ArrayList;
import java.util.HashMap;

public class Player {

    /**
     * Must be assigned before any draw call, since every drawable is looked up by name through it.
     */
    private static Resources resources;
    private static String Package;
    private static Typeface font25_bold, font25_medium, font25;
    /**
     * One Paint is shared by every Player, so colour, alpha, size and typeface carry over from
     * earlier draws. Each block sets what it uses before drawing.
     */
    private static Paint paint = new Paint();

    private Drawable reused;
    public static  HashMap<String, int[]> colours = new HashMap<>();
    private int[] coloursOn;
    private int pw, ph, dw, dh;
    /**
     * Each row is {width, height} for one year. Row 0 belongs to year 25, and rows run backwards,
     * indexed by 25 - year.
     */
    public static int[][] dimensionsBig;
    /**
     * Indexed by year - 11. Column 0 scales the usable width and column 1 shifts the card down by
     * a fraction of its height.
     */
    public static double[][] sizeAdjustmentsBig;

    /**
     * These are boxed, so each one used in arithmetic below must be non-null before drawing.
     */
    public Integer year, league, club, nation, rating, rating1, rating2, rating3, rating4,
            rating5, rating6;
    public String cardName, position, usedPosition, cardType, altPosition1,altPosition2, altPosition3;
    public ArrayList<Integer> playstyles = new ArrayList<>();
    boolean hero = false;
    public boolean firstOwner = false;


    /**
     * Draws one large evolution card into the w1 by h1 box whose top-left corner is at (w2, h2),
     * showing the front or the back. It keeps the year's template aspect ratio and centres the
     * card horizontally in the box.
     */
    public void drawBigEvolutionCard25(Context mcontext, final Canvas canvas, MyCardsActivity.EvolutionObject evo, int w1, int h1, int w2, int h2, boolean showFront) {
        // year must lie between 11 and 25 so both tables index in range.
        int maxWidthAdjusted = (int) (sizeAdjustmentsBig[year-11][0]*w1);
        // Compares aspect ratios by cross-multiplying, which avoids float division. Example:
        // template 300x400, width 600, h1 400. 400*600 >= 300*400, so height limits: pw = 300, ph
        // = 400.
        if (dimensionsBig[25-year][1]*maxWidthAdjusted >= dimensionsBig[25-year][0]*h1) {
            pw = (h1*dimensionsBig[25-year][0])/dimensionsBig[25-year][1];
            ph = h1;
        } else {
            pw = maxWidthAdjusted;
            ph = (maxWidthAdjusted*dimensionsBig[25-year][1])/dimensionsBig[25-year][0];
        }
        dw = (w1 - pw)/2 + w2;
        dh = (int)((h1 - ph)/2 + h2 + sizeAdjustmentsBig[year-11][1]*ph);
        // cardType needs an entry here with at least three colours. Index 0 is used for text and
        // icons, index 2 for fills.
        coloursOn = colours.get(cardType);
        // All offsets below are in year-25 template units and are scaled by pw/dimx or ph/dimy.
        // Multiplying before dividing keeps integer precision.
        int dimx = dimensionsBig[0][0], dimy = dimensionsBig[0][1];

        // Resource names cannot hold spaces or hyphens, so both become underscores. An unknown
        // name gives id 0, which getDrawable rejects.
        int drawingId = resources.getIdentifier(evo.cardtype.replaceAll(" ", "_").replaceAll("-","_"), "drawable", Package);
        reused = ContextCompat.getDrawable(mcontext, drawingId);
        // Set before the branch because the front and the back both draw the template at these
        // bounds.
        reused.setBounds(dw, dh, dw+pw, dh+ph);

        if (showFront) {
            reused.draw(canvas);
            int faceDrawableHeight,faceDrawableWidth,dimLower,dimUpper;
            reused = retrieveFace(mcontext);
            faceDrawableWidth = reused.getIntrinsicWidth();
            faceDrawableHeight = reused.getIntrinsicHeight();

            if (faceDrawableWidth==faceDrawableHeight){
                //Square Template
                dimLower = 40;
                dimUpper = 160;
                reused.setBounds(dw + (dimLower*pw/dimx), dh + (45 *ph/dimy),dw + (dimUpper*pw/dimx), dh + (165 *ph/dimy));
            } else if ((faceDrawableWidth*166)/120 <= faceDrawableHeight-5 || (faceDrawableWidth*166)/120>=faceDrawableHeight+5) {
                //Correct Template
                dimLower = 10;
                dimUpper = 180;
                // The bottom edge follows pw rather than ph: 9350/64 is about 146 template units.
                reused.setBounds(dw + (dimLower*pw/dimx), dh + (10 *ph/dimy),dw + (dimUpper*pw/dimx), dh + (10*ph/dimy) + ((pw*9350)/(dimx*64)));
            } else {
                //Old Template
                reused.setBounds(dw, dh, dw+pw, dh+ph);
            }
            reused.draw(canvas);

            // Hero and icon cards have no club badge, so the flag and league shift 10 units right.
            if (!cardType.contains("hero") && !cardType.contains("icon") && !hero){
                drawingId = resources.getIdentifier("flag_" + nation, "drawable", Package);
                reused = ContextCompat.getDrawable(mcontext, drawingId);
                reused.setBounds(dw + (62*pw/dimx), dh + (213 *ph/dimy),dw + (81 *pw/dimx), dh + (225 *ph/dimy));
                reused.draw(canvas);
                reused = retrieveLeague(mcontext);
                float ratio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
                // Box centred vertically on y = 219, with a half-height of 10*ratio units.
                reused.setBounds(dw + (85*pw/dimx), dh + (219 * ph/dimy)-(int)((10*ratio*pw)/dimx),dw + (105*pw/dimx), dh + (219 * ph/dimy)+(int)((10*ratio*pw)/dimx));
                reused.draw(canvas);
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + (107*pw/dimx), dh + (209 * ph/dimy),dw + (127*pw/dimx), dh + (229 * ph/dimy));
                reused.draw(canvas);

            } else{
                drawingId = resources.getIdentifier("flag_" + nation, "drawable", Package);
                reused = ContextCompat.getDrawable(mcontext, drawingId);
                reused.setBounds(dw + (72*pw/dimx), dh + (213 *ph/dimy),dw + (91 * pw/dimx), dh + (225 *ph/dimy));
                reused.draw(canvas);
                reused = retrieveLeague(mcontext);
                float ratio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
                reused.setBounds(dw + (95*pw/dimx), dh + (219 * ph/dimy)-(int)((10*ratio*pw)/dimx),dw + (115 * pw/dimx), dh + (219 * ph/dimy)+(int)((10*ratio*pw)/dimx));
                reused.draw(canvas);
            }


            paint.setColor(coloursOn[0]);
            paint.setTypeface(font25_medium);
            paint.setTextSize((int)(13 * ph/dimy));
            canvas.drawText(usedPosition,(38*pw/dimx)-(paint.measureText(usedPosition)/2)+dw,(91*ph/dimy+dh),paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic_2);
            reused.setBounds(dw + (28*pw/dimx), dh + (92 *ph/dimy),dw + (48 *pw/dimx), dh + (112 *ph/dimy));
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            paint.setTypeface(font25_bold);
            paint.setTextSize((int)(18 * ph/dimy));
            canvas.drawText(cardName,dw+(pw /2)-(paint.measureText(cardName)/2), dh + (174*pw)/dimx + paint.getTextSize()/3,paint);

            int green = ContextCompat.getColor(mcontext,R.color.successgreen);

            paint.setTypeface(font25);
            paint.setTextSize((int)(10 * ph/dimy));

            //Stats Line
            if (usedPosition.equals("GK")){
                paint.setColor(evo.growthStat1>0? green : coloursOn[0]);
                canvas.drawText("DIV",dw+(pw * 34)/dimx-(paint.measureText("DIV")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat2>0? green : coloursOn[0]);
                canvas.drawText("HAN",dw+(pw * 58)/dimx-(paint.measureText("HAN")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat3>0? green : coloursOn[0]);
                canvas.drawText("KIC",dw+(pw * 81)/dimx-(paint.measureText("KIC")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat4>0? green : coloursOn[0]);
                canvas.drawText("REF",dw+(pw * 105)/dimx-(paint.measureText("REF")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat5>0? green : coloursOn[0]);
                canvas.drawText("SPE",dw+(pw * 128)/dimx-(paint.measureText("SPE")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat6>0? green : coloursOn[0]);
                canvas.drawText("POS",dw+(pw * 152)/dimx-(paint.measureText("POS")/2),dh+((192 * ph)/dimy),paint);
            } else {
                paint.setColor(evo.growthStat1>0? green : coloursOn[0]);
                canvas.drawText("PAC",dw+(pw * 34)/dimx-(paint.measureText("PAC")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat2>0? green : coloursOn[0]);
                canvas.drawText("SHO",dw+(pw * 58)/dimx-(paint.measureText("SHO")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat3>0? green : coloursOn[0]);
                canvas.drawText("PAS",dw+(pw * 81)/dimx-(paint.measureText("PAS")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat4>0? green : coloursOn[0]);
                canvas.drawText("DRI",dw+(pw * 105)/dimx-(paint.measureText("DRI")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat5>0? green : coloursOn[0]);
                canvas.drawText("DEF",dw+(pw * 128)/dimx-(paint.measureText("DEF")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat6>0? green : coloursOn[0]);
                canvas.drawText("PHY",dw+(pw * 152)/dimx-(paint.measureText("PHY")/2),dh+((192 * ph)/dimy),paint);
            }
            paint.setTypeface(font25_medium);
            paint.setTextSize((int)(15 * ph/dimy));

            // One drawable serves all six arrows. Bounds are reset before each draw, and the tint
            // is set once.
            Drawable up_triangle = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
            up_triangle.setColorFilter(green, PorterDuff.Mode.MULTIPLY);
            if (evo.growthStat1>0) {
                up_triangle.setBounds(dw + (28 * pw / 187), dh + (178 * ph / dimy), dw + (40 * pw / dimx), dh + (186 * ph / 261));
                up_triangle.draw(canvas);

                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            // Shown value is capped at 99. Negative growth is not green and has no lower bound.
            canvas.drawText(String.valueOf(Math.min(99, rating1 + evo.growthStat1)), dw + (pw * 34) / dimx - paint.measureText(String.valueOf(Math.min(99, rating1 + evo.growthStat1))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat2>0) {
                up_triangle.setBounds(dw + (52 * pw / dimx), dh + (178 * ph / dimy), dw + (64 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating2 + evo.growthStat2)), dw + (pw * 58) / dimx - paint.measureText(String.valueOf(Math.min(99, rating2 + evo.growthStat2))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat3>0) {
                up_triangle.setBounds(dw + (75 * pw / dimx), dh + (178 * ph / dimy), dw + (87 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating3 + evo.growthStat3)), dw + (pw * 81) / dimx - paint.measureText(String.valueOf(Math.min(99, rating3 + evo.growthStat3))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat4>0) {
                up_triangle.setBounds(dw + (99 * pw / dimx), dh + (178 * ph / dimy), dw + (111 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating4 + evo.growthStat4)), dw + (pw * 105) / dimx - paint.measureText(String.valueOf(Math.min(99, rating4 + evo.growthStat4))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat5>0) {
                up_triangle.setBounds(dw + (122 * pw / dimx), dh + (178 * ph / dimy), dw + (134 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating5 + evo.growthStat5)), dw + (pw * 128) / dimx - paint.measureText(String.valueOf(Math.min(99, rating5 + evo.growthStat5))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat6>0) {
                up_triangle.setBounds(dw + (146 * pw / dimx), dh + (178 * ph / dimy), dw + (158 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating6 + evo.growthStat6)), dw + (pw * 152) / dimx - paint.measureText(String.valueOf(Math.min(99, rating6 + evo.growthStat6))) / 2, dh + ((206 * ph) / dimy), paint);

            //Growth
            paint.setColor(green);
            paint.setTextSize((int)(30 * ph/dimy));
            // Overall rating plus growth, capped at 99, is always drawn green.
            canvas.drawText(String.valueOf(Math.min(99, rating + evo.growth)),(39*pw/dimx)-(paint.measureText(String.valueOf(Math.min(99, rating + evo.growth)))/2)+dw,(77*ph/dimy+dh),paint);

            //First Owner
            if (firstOwner){
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                reused.setAlpha(255);
                reused.setBounds(dw + (28*pw/dimx), dh + (113 *ph/dimy),dw + (48 *pw/dimx), dh + (133 *ph/dimy));
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
            }
            // Icons stack in 20-unit slots centred on y = 160. Example: 3 icons have centres at
            // 140, 160 and 180.
            if (!playstyles.isEmpty()) {
                int playstyleQuantity = playstyles.size();
                Drawable background = ContextCompat.getDrawable(mcontext, R.drawable.chemstyle_background);
                // SRC_IN replaces the colour but keeps the shape's alpha.
                background.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
                for (int i = 0; i < playstyleQuantity; ++i) {
                    background.setBounds(dw + 9*pw/dimx, dh + (160 * ph) / dimy - 10 * pw / dimx + i * 20 * pw / dimx - ((playstyleQuantity - 1) * 10) * pw / dimx, dw + 29 * pw / dimx, dh + (160 * ph) / dimy + 10 * pw / dimx + i * 20 * pw / dimx - ((playstyleQuantity - 1) * 10) * pw / dimx);
                    background.draw(canvas);
                    // Every id in playstyles needs an entry in playStyleHash.
                    reused = ContextCompat.getDrawable(mcontext, ListsAndArrays.playStyleHash.get(playstyles.get(i)));
                    reused.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                    reused.setBounds(dw + 9*pw/dimx, dh + (160 * ph) / dimy - 10 * pw / dimx + i * 20 * pw / dimx - ((playstyleQuantity - 1) * 10) * pw / dimx, dw + 29 * pw / dimx, dh + (160 * ph) / dimy + 10 * pw / dimx + i * 20 * pw / dimx - ((playstyleQuantity - 1) * 10) * pw / dimx);
                    reused.draw(canvas);
                }
            }

        } else {
            //BACK
            reused.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
            reused.draw(canvas);
            reused.clearColorFilter();

            //nation flag;
            drawingId = resources.getIdentifier("flag_" + nation, "drawable", Package);
            reused = ContextCompat.getDrawable(mcontext, drawingId);
            reused.setBounds(dw + (126 * pw / dimx), dh + (99 * ph / dimy), dw + (158 * pw / dimx), dh + (117 * ph / dimy));
            reused.draw(canvas);

            // League
            reused = retrieveLeague(mcontext);
            float ratio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
            reused.setBounds(dw + (126 * pw / dimx), (int)((148 * ph / dimy) + dh - (16*ratio*pw)/dimx), dw + (158 * pw / dimx), (int)((148*ph/dimy) + dh + (16*ratio*pw)/dimx));
            reused.draw(canvas);

            //Team Badge
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (126 * pw / dimx), dh + (172*ph/dimy), dw + (158 * pw / dimx), dh + (204 * ph / dimy));
            reused.draw(canvas);

            //TEXT
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*15/dimx);
            // nation, league and club need entries in these maps. The league entry is an array,
            // and index 1 is drawn.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation),(28*pw/dimx+dw),(112*ph/dimy+dh),paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1],(28*pw/dimx+dw),(151*ph/dimy+dh),paint);
            String teamName = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, teamName, (int) (15 * pw / dimx), pw * 97 / dimx);
            canvas.drawText(teamName,(28*pw/dimx+dw),(190*ph/dimy+dh),paint);

            //Divider lines
            paint.setStrokeWidth(ph/136);
            paint.setColor(coloursOn[0]);
            // Must follow setColor, which replaces alpha with the colour's own.
            paint.setAlpha(100);
            canvas.drawLine((29*pw/dimx)+dw, (89*ph/dimy+dh), (157*pw/dimx+dw), (89*ph/dimy+dh), paint);
            canvas.drawLine((29*pw/dimx)+dw, (128*ph/dimy+dh), (157*pw/dimx+dw), (128*ph/dimy+dh), paint);

            //Name and positions
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*18/dimx);
            canvas.drawText(cardName,(pw/2)+dw-(paint.measureText(cardName)/2),(56*ph/dimy+dh),paint);

            paint.setTextSize(pw*15/dimx);
            ArrayList<String> positions = new ArrayList<>();
            // position must be non-null because equals is called on each entry. Null alternates
            // are skipped.
            positions.add(position);
            if (altPosition1 != null) positions.add(altPosition1);
            if (altPosition2 != null) positions.add(altPosition2);
            if (altPosition3 != null) positions.add(altPosition3);
            int space = pw*30/dimx;
            // Half the span of the row. Example: 4 positions give 1.5, so offsets are -1.5, -0.5,
            // 0.5 and 1.5 spaces from the centre.
            float positionsQuantity = (positions.size()-1)/2f;
            for (int i = 0; i<positions.size(); ++i){
                // The position in use is fully opaque and the others are dimmed.
                if (positions.get(i).equals(usedPosition))paint.setAlpha(255);
                else paint.setAlpha(150);
                canvas.drawText(positions.get(i),dw + (pw/2)+((i-positionsQuantity)*space) - (paint.measureText(positions.get(i)))/2,(79*ph/dimy+dh),paint);
            }
        }
    }


}
