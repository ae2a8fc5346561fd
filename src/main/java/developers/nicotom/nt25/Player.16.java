package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt25.data.ListsAndArrays;
import java.util.HashMap;

public class Player {

    static int black;
    static int gray2;

    //shared paint for all card drawing
    private static Paint paint = new Paint();
    //index into ListsAndArrays.formations_short
    public static int formation=0;
    public static HashMap<String, int[]> colours = new HashMap<>();
    public static int[][] dimensionsBig;
    public static int[][] dimensionsSmall;
    public static double[][] sizeAdjustmentsBig;
    public static double[][] sizeAdjustmentsSmall;
    private static Resources resources;
    private static String Package;
    private static Typeface font11;
    private int pw;
    private int[] coloursOn;
    private int ph;
    private int dw;
    private int dh;
    private Drawable reused;
    public Integer year;
    public Integer nation;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    public String cardName;
    public String usedPosition;
    public String cardType;

    private void drawBigPackCardLow12(Context mcontext, Canvas canvas, float alpha){
        paint.setTypeface(font11);
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The height comes from pw, not ph, so the flag keeps its shape. For example, with pw=832
        // the flag is 312 wide and 186 tall.
        reused.setBounds(dw+pw*37/600, dh+ph*108/300, dw+pw*37/600+pw*30/80, dh+ph*108/300+pw*186/832);
        // Alpha goes back to 255 after each draw so the next use of this drawable starts opaque.
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        // Resource names may only hold letters, digits and underscores, so spaces and hyphens in
        // cardType become underscores. The frame is drawn after the flag, so it paints over it.
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused = retrieveFace(mcontext);
        // The face is a square pw*155/300 wide, centred on x = pw*157/240.
        reused.setBounds(dw+pw*157/240-pw*155/600, dh+ph*215/600, dw+pw*157/240+pw*155/600, dh+ph*215/600+pw*155/300);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw+pw*30/120-pw*15/100, dh+ph*146/300, dw+pw*30/120+pw*15/100, dh+ph*146/300+pw*15/50);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        paint.setColor(coloursOn[0]);paint.setAlpha((int)(255*alpha));
        // The static paint is shared by every card, so this shadow stays on until it is cleared
        // before the stat rows.
        paint.setShadowLayer(pw/100,-pw/100,pw/100,gray2);
        paint.setTextSize((pw*9/110));
        //formation name is right-aligned
        canvas.drawText(ListsAndArrays.formations_short[formation],dw+pw*87/100-paint.measureText(ListsAndArrays.formations_short[formation]),dh+ph*16/50,paint);
        //shrink the font so the name fits
        ListsAndArrays.setFontSize(paint,cardName.toUpperCase(),pw*9/110,pw*54/100);
        canvas.drawText(cardName.toUpperCase(), dw+pw*128/200-paint.measureText(cardName.toUpperCase())/2, dh+ph*68/300, paint);
        paint.setTextSize(pw*11/55);
        // A null Integer prints as "null" here, because String.valueOf(Object) does not throw.
        canvas.drawText(String.valueOf(rating), dw+pw*29/120-paint.measureText(String.valueOf(rating))/2, dh+ph*82/300, paint);
        paint.setTextSize(pw*10/100);
        canvas.drawText(usedPosition, dw+pw*29/120-paint.measureText(usedPosition)/2, dh+ph*100/300, paint);
        paint.setShadowLayer(0,0,0,black);
        paint.setColor(coloursOn[1]);paint.setAlpha((int)(255*alpha));
        paint.setTextSize(pw*11/110);
        canvas.drawText(String.valueOf(rating1), dw+pw*19/100-paint.measureText(String.valueOf(rating1))/2, dh+ph*153/200, paint);
        canvas.drawText(String.valueOf(rating2), dw+pw*19/100-paint.measureText(String.valueOf(rating2))/2, dh+ph*169/200, paint);
        canvas.drawText(String.valueOf(rating3), dw+pw*19/100-paint.measureText(String.valueOf(rating3))/2, dh+ph*185/200, paint);
        canvas.drawText(String.valueOf(rating4), dw+pw*60/100-paint.measureText(String.valueOf(rating4))/2, dh+ph*153/200, paint);
        canvas.drawText(String.valueOf(rating5), dw+pw*60/100-paint.measureText(String.valueOf(rating5))/2, dh+ph*169/200, paint);
        canvas.drawText(String.valueOf(rating6), dw+pw*60/100-paint.measureText(String.valueOf(rating6))/2, dh+ph*185/200, paint);
        // usedPosition must be non-null. "GK" swaps the six outfield labels for goalkeeper labels.
        if(!usedPosition.equals("GK")){
            canvas.drawText("PAC", dw+pw*53/200, dh+ph*153/200, paint);
            canvas.drawText("SHO", dw+pw*53/200, dh+ph*169/200, paint);
            canvas.drawText("PAS", dw+pw*53/200, dh+ph*185/200, paint);
            canvas.drawText("DRI", dw+pw*135/200, dh+ph*153/200, paint);
            canvas.drawText("DEF", dw+pw*135/200, dh+ph*169/200, paint);
            canvas.drawText("HEA", dw+pw*135/200, dh+ph*185/200, paint);
        }
        else{
            canvas.drawText("DIV", dw+pw*53/200, dh+ph*153/200, paint);
            canvas.drawText("HAN", dw+pw*53/200, dh+ph*169/200, paint);
            canvas.drawText("KIC", dw+pw*53/200, dh+ph*185/200, paint);
            canvas.drawText("REF", dw+pw*135/200, dh+ph*153/200, paint);
            canvas.drawText("SPE", dw+pw*135/200, dh+ph*169/200, paint);
            canvas.drawText("POS", dw+pw*135/200, dh+ph*185/200, paint);
        }
        // This restores the full alpha on the shared paint for whichever card draws next.
        paint.setAlpha(255);
    }
    /**
     * Same layout as drawBigPackCardLow12, with a larger face, no formation text, and a
     * left-aligned rating and position.
     */
    private void drawBigPackCardLow11(Context mcontext, Canvas canvas, float alpha){
        paint.setTypeface(font11);
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw+pw*37/600, dh+ph*108/300, dw+pw*37/600+pw*30/80, dh+ph*108/300+pw*186/832);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused=retrieveFace(mcontext);
        reused.setBounds(dw+pw*156/240-pw*170/600, dh+ph*202/600, dw+pw*156/240+pw*170/600, dh+ph*202/600+pw*170/300);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused=retrieveBadge(mcontext);
        reused.setBounds(dw+pw*30/120-pw*15/100, dh+ph*146/300, dw+pw*30/120+pw*15/100, dh+ph*146/300+pw*15/50);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        paint.setColor(coloursOn[0]);paint.setTextSize((pw*11/110));paint.setAlpha((int)(255*alpha));
        ListsAndArrays.setFontSize(paint,cardName.toUpperCase(),pw*11/110,pw*60/100);
        canvas.drawText(cardName.toUpperCase(), dw+pw*132/200-paint.measureText(cardName.toUpperCase())/2, dh+ph*64/300, paint);
        paint.setTextSize((pw*13/55));
        // Unlike the other text, this is left-aligned, not centred on its x.
        canvas.drawText(String.valueOf(rating), dw+pw*12/120, dh+ph*82/300, paint);
        paint.setTextSize(pw*12/100);
        canvas.drawText(usedPosition, dw+pw*13/120, dh+ph*103/300, paint);
        paint.setColor(coloursOn[1]);paint.setTextSize(pw*11/110);paint.setAlpha((int)(255*alpha));
        canvas.drawText(String.valueOf(rating1), dw+pw*16/100-paint.measureText(String.valueOf(rating1))/2, dh+ph*155/200, paint);
        canvas.drawText(String.valueOf(rating2), dw+pw*16/100-paint.measureText(String.valueOf(rating2))/2, dh+ph*172/200, paint);
        canvas.drawText(String.valueOf(rating3), dw+pw*16/100-paint.measureText(String.valueOf(rating3))/2, dh+ph*189/200, paint);
        canvas.drawText(String.valueOf(rating4), dw+pw*62/100-paint.measureText(String.valueOf(rating4))/2, dh+ph*155/200, paint);
        canvas.drawText(String.valueOf(rating5), dw+pw*62/100-paint.measureText(String.valueOf(rating5))/2, dh+ph*172/200, paint);
        canvas.drawText(String.valueOf(rating6), dw+pw*62/100-paint.measureText(String.valueOf(rating6))/2, dh+ph*189/200, paint);
        if(!usedPosition.equals("GK")){
            canvas.drawText("PAC", dw+pw*47/200, dh+ph*155/200, paint);
            canvas.drawText("SHO", dw+pw*47/200, dh+ph*172/200, paint);
            canvas.drawText("PAS", dw+pw*47/200, dh+ph*189/200, paint);
            canvas.drawText("DRI", dw+pw*139/200, dh+ph*155/200, paint);
            canvas.drawText("DEF", dw+pw*139/200, dh+ph*172/200, paint);
            canvas.drawText("HEA", dw+pw*139/200, dh+ph*189/200, paint);
        }
        else{
            canvas.drawText("DIV", dw+pw*47/200, dh+ph*155/200, paint);
            canvas.drawText("HAN", dw+pw*47/200, dh+ph*172/200, paint);
            canvas.drawText("KIC", dw+pw*47/200, dh+ph*189/200, paint);
            canvas.drawText("REF", dw+pw*139/200, dh+ph*155/200, paint);
            canvas.drawText("SPE", dw+pw*139/200, dh+ph*172/200, paint);
            canvas.drawText("POS", dw+pw*139/200, dh+ph*189/200, paint);
        }
        paint.setAlpha(255);
    }

    /**
     * Fits the card into width x height, keeping its aspect, then draws the routine for its year.
     * year must be 11..25, or the array lookups fail before the try.
     */
    public void drawBigCard(Context mcontext, Canvas canvas, boolean finalDraw, int width, int height, int preset_offsetX, int preset_offsetY){
        // sizeAdjustmentsBig rows rise with year (year-11), while dimensionsBig rows fall
        // (25-year). Year 25 uses dimensionsBig[0] and sizeAdjustmentsBig[14].
        final int canvasWidth=(int)(width *sizeAdjustmentsBig[year-11][0]);
        // The aspect ratios are compared by cross-multiplying. With dims {2,3}, canvasWidth 400
        // and height 900: 1200 < 1800, so the card is width-bound, pw=400 and ph=600.
        if(dimensionsBig[25-year][1]*canvasWidth>=dimensionsBig[25-year][0]*height){
            ph= height;
            pw=height*dimensionsBig[25-year][0]/dimensionsBig[25-year][1];
        }
        else{
            ph=canvasWidth*dimensionsBig[25-year][1]/dimensionsBig[25-year][0];
            pw=canvasWidth;
        }
        // The card is centred vertically, then shifted by a fraction of its own height taken from
        // the per-year adjustment.
        dh=(int)((height -ph)/2+preset_offsetY+sizeAdjustmentsBig[year-11][1]*ph);
        // Centring uses the full width, not the scaled canvasWidth used for fitting.
        dw=(width -pw)/2+preset_offsetX;
        // This is null when cardType has no entry in colours, and the draw routines then fail on
        // coloursOn[0].
        coloursOn=colours.get(cardType);

        //dispatch to the drawing routine for the card's year
        try{
            if (year == 25) {drawBigCard25(mcontext, canvas, finalDraw);}
            if (year == 24) {drawBigCard24(mcontext, canvas, finalDraw);}
            if (year == 23) {drawBigCard23(mcontext, canvas, finalDraw);}
            if (year == 22) {drawBigCard22(mcontext, canvas, finalDraw);}
            if (year == 21) {drawBigCard21(mcontext, canvas, finalDraw);}
            if (year == 20) {drawBigCard20(mcontext, canvas, finalDraw);}
            if (year == 19) {drawBigCard19(mcontext, canvas, finalDraw);}
            if (year == 18) {drawBigCard18(mcontext, canvas, finalDraw);}
            if (year == 17) {drawBigCard17(mcontext, canvas, finalDraw);}
            if (year == 16) {drawBigCard16(mcontext, canvas, finalDraw);}
            if (year == 15) {drawBigCard15(mcontext, canvas, finalDraw);}
            if (year == 14) {drawBigCard14(mcontext, canvas, finalDraw);}
            if (year == 13) {drawBigCard13(mcontext, canvas, finalDraw);}
            if (year == 12) {drawBigCard12(mcontext, canvas, finalDraw);}
            if (year == 11) {drawBigCard11(mcontext, canvas, finalDraw);}
            // reused holds the last drawable drawn. If no routine set it, this throws, and the
            // catch below absorbs it.
            reused.setCallback(null);
        }
        catch(Exception e){
            // Any failure while drawing is swallowed here. Only this line reports it, and the card
            // is left partly drawn.
            System.out.println("FIND ME "+cardName+" "+year+" "+cardType);
        }

    }
    /**
     * Same fitting as drawBigCard, using the small tables. There is no try here, so drawing errors
     * reach the caller.
     */
    public void drawSmallCard(Context mcontext, Canvas canvas, boolean finalDraw, int width, int height, int preset_offsetX, int preset_offsetY, boolean centre){
        final int canvasWidth=(int)(width *sizeAdjustmentsSmall[year-11][0]);
        if(dimensionsSmall[25-year][1]*canvasWidth>=dimensionsSmall[25-year][0]*height){
            ph= height;
            pw=height*dimensionsSmall[25-year][0]/dimensionsSmall[25-year][1];
        }
        else{
            ph=canvasWidth*dimensionsSmall[25-year][1]/dimensionsSmall[25-year][0];
            pw=canvasWidth;
        }
        // When centre is true, the card is centred vertically and the per-year shift is ignored.
        // Otherwise it sits at the bottom of the area plus that shift.
        if(centre){dh=(height -ph)/2+preset_offsetY;}
        else{dh=(int)(height -ph+preset_offsetY+sizeAdjustmentsSmall[year-11][1]*ph);}
        dw=(width -pw)/2+preset_offsetX;
        coloursOn=colours.get(cardType);
        //dispatch to the drawing routine for the card's year
        if (year == 25) {drawSmallCard25(mcontext, canvas, finalDraw);}
        if (year == 24) {drawSmallCard24(mcontext, canvas, finalDraw);}
        if (year == 23) {drawSmallCard23(mcontext, canvas, finalDraw);}
        if (year == 22) {drawSmallCard22(mcontext, canvas, finalDraw);}
        if (year == 21) {drawSmallCard21(mcontext, canvas, finalDraw);}
        if (year == 20) {drawSmallCard20(mcontext, canvas, finalDraw);}
        if (year == 19) {drawSmallCard19(mcontext, canvas, finalDraw);}
        if (year == 18) {drawSmallCard18(mcontext, canvas, finalDraw);}
        if (year == 17) {drawSmallCard17(mcontext, canvas, finalDraw);}
        if (year == 16) {drawSmallCard16(mcontext, canvas, finalDraw);}
        if (year == 15) {drawSmallCard15(mcontext, canvas, finalDraw);}
        if (year == 14) {drawSmallCard14(mcontext, canvas, finalDraw);}
        if (year == 13) {drawSmallCard13(mcontext, canvas, finalDraw);}
        if (year == 12) {drawSmallCard12(mcontext, canvas, finalDraw);}
        if (year == 11) {drawSmallCard11(mcontext, canvas, finalDraw);}
        reused.setCallback(null);
    }
    //this function to draw the correct big card status icon
    public static void drawBigTransferIndicator(Context mcontext, Canvas canvas, int width, int height, int preset_offsetX, int preset_offsetY, boolean sold){
        int canvasWidth=(int)(width *sizeAdjustmentsBig[10][0]);
        final int dim_X;
        final int dim_Y;
        if(dimensionsBig[10][1]*canvasWidth>=dimensionsBig[10][0]*height){
            dim_Y= height;
            dim_X=height*dimensionsBig[10][0]/dimensionsBig[10][1];
        }
        else{
            dim_Y=canvasWidth*dimensionsBig[10][1]/dimensionsBig[10][0];
            dim_X=canvasWidth;
        }
        // The icon is bottom-aligned, not centred, then shifted by the adjustment fraction of its
        // height.
        int offsetY=(int)((height -dim_Y)+preset_offsetY+sizeAdjustmentsBig[10][1]*dim_Y);
        int offsetX=(width -dim_X)/2+preset_offsetX;
        Drawable d;
        if(sold){
            d= ContextCompat.getDrawable(mcontext,R.drawable.check_big);
            d.setBounds(offsetX, offsetY, offsetX+dim_X, offsetY+dim_Y);
            d.draw(canvas);
        }
        else{
            d= ContextCompat.getDrawable(mcontext,R.drawable.ex_big);
            d.setBounds(offsetX, offsetY, offsetX+dim_X, offsetY+dim_Y);
            d.draw(canvas);
        }
    }

}
