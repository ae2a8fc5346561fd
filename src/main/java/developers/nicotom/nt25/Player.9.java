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

/**
 * Draws one player card onto a Canvas. The static fields (resources, Package, font11,
 * dimensionsBig, sizeAdjustmentsBig, colours) must be set before any draw call, because they are
 * read with no null check.
 */
public class Player {

    private static Resources resources;
    /**
     * One Paint shared by every Player. Typeface, colour, alpha and shadow carry over between
     * cards, so each draw step sets what it needs and puts alpha back to 255.
     */
    private static Paint paint = new Paint();
    private static String Package;
    public String cardName;
    static int black, gray2 ;

    public Integer year, nation, rating, rating1, rating2, rating3, rating4, rating5, rating6;
    public static int formation = 0;

    public String usedPosition, cardType;

    public static HashMap<String, int[]> colours = new HashMap<>();


    private static Typeface font11;

    /**
     * Card origin (dw, dh) and size (pw, ph) in pixels. drawBigPackCardLow sets them before it
     * draws, and every offset below is a fraction of pw or ph.
     */
    private int dw, dh, ph, pw;
    private int[] coloursOn;


    private Drawable reused;

    public static int[][]  dimensionsBig;
    public static double [][] sizeAdjustmentsBig;

    void drawBigPackCard12(Context mcontext, Canvas canvas,float tunnelVal){

           // Nation

           paint.setTypeface(font11);

           // The nation flag fades in while 3.35 * tunnelVal goes from 1.1 to 1.4. For example, at
           // 1.25 the alpha is (0.15 * 255 / 0.3) = 127.
           if (3.35F * tunnelVal > 1.1F){

               reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package))) ;
               // The flag height comes from pw, not ph, so its shape follows the card width. With
               // pw = 832 the flag is 312 by 186 pixels. Each multiply comes before its divide so
               // integer division does not round the fraction down to zero.
               reused.setBounds(dw + pw * 37 / 600, dh + ph * 108 / 300, dw + pw * 37 / 600 + pw * 30 / 80, dh + ph * 108 / 300 + pw * 1860 / 8320);

               if (3.35F * tunnelVal < 1.4F)

                   reused.setAlpha((int) ((3.35F * tunnelVal - 1.1F) * 255.0F / 0.3));

               else reused.setAlpha(255);

               reused.draw(canvas);
               // Put opacity back so a later use of this drawable is not left faded.
               reused.setAlpha(255);

           }

           // Card

           reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package))) ;
           // The template is drawn after the flag, so it paints over the flag wherever the
           // template is not transparent.
           reused.setBounds(dw, dh, dw + pw, dh + ph);
           reused.draw(canvas);

           // Position

           paint.setColor(coloursOn[0]);
           // Shadow offsets scale with the card: pw / 100 pixels left and down.
           paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
           if (2.15F * tunnelVal > 1.9F){

               // The position fades in while 2.15 * tunnelVal goes from 1.9 to 2.4. At 2.15 the
               // alpha is 127.
               if (2.15F * tunnelVal < 2.4F) paint.setAlpha((int)((2.15F * tunnelVal - 1.9F) / 0.5F * 255.0F));
               else paint.setAlpha(255);

               paint.setTextSize(pw * 10/100);
               // Centred on x = pw * 29 / 120 by taking off half the measured text width.
               canvas.drawText(usedPosition, dw + pw * 29 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 100 / 300, paint);

               paint.setAlpha(255);
           }

           // Badge

           if (1.35F * tunnelVal > 3.1F){

               reused = retrieveBadge(mcontext);
               // The badge is a 0.3 * pw square centred a quarter of the way across the card. It
               // fades in while 1.35 * tunnelVal goes from 3.1 to 4.1.
               reused.setBounds(dw + pw * 30 / 120 - pw * 15 / 100, dh + ph * 146 / 300,
                       dw + pw * 30 / 120 + pw * 15 / 100, dh + ph * 146 / 300 + pw * 15/50);

               if (1.35F * tunnelVal < 4.1F) reused.setAlpha((int) ((1.35F * tunnelVal - 3.1F) / 1.0F * 255.0F));
               else reused.setAlpha(255);

               reused.draw(canvas);
               reused.setAlpha(255);

           }

           // Face

           if (tunnelVal > 2.8F){

               reused = retrieveFace(mcontext);
               // The face is a square as wide as the card, 2 * pw * 155 / 600. Its centre sits at
               // pw * 157 / 240. It fades in while tunnelVal goes from 2.8 to 3.2.
               reused.setBounds(dw + pw*157/240 - pw*155/600, dh + ph * 215 / 600,
                       dw + pw*157/240 + pw*155/600, dh + ph * 215 / 600 + pw*155/300);


               if (tunnelVal < 3.2F) reused.setAlpha((int)((tunnelVal - 2.8F) * 255.0F / 0.4F));
               else reused.setAlpha(255);

               reused.draw(canvas);
               reused.setAlpha(255);
           }

           // RATINGS

           if (tunnelVal > 4.5F){

               // setColor also replaces the alpha, so the fade alpha has to be set after it.
               paint.setColor(coloursOn[1]);

               if (tunnelVal < 4.9F) paint.setAlpha((int)((tunnelVal - 4.5F) * 255.0F / 0.4F));
               else paint.setAlpha(255);

               paint.setTextSize(pw * 9/110);
               // Right-aligned so its end lands at pw * 87 / 100. formation is static, so every
               // card shows the same entry.
               canvas.drawText(ListsAndArrays.formations_short[formation], dw + pw * 87 / 100 - paint.measureText(ListsAndArrays.formations_short[formation]), dh + ph * 16 / 50, paint);

               ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 9/110, pw * 54/100);
               canvas.drawText(cardName.toUpperCase(), dw + pw * 128 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 68 / 300, paint);


               paint.setTextSize(pw * 11/55);
               canvas.drawText(String.valueOf(rating),dw + pw * 29 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 82 / 300, paint);

               // The stat rows and labels are drawn without the shadow used for the position and
               // rating text.
               paint.setShadowLayer(0, 0, 0, black);
               paint.setTextSize(pw * 11/110);
               canvas.drawText(String.valueOf(rating1),dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 153 / 200, paint);
               canvas.drawText(String.valueOf(rating2),dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 169 / 200, paint);
               canvas.drawText(String.valueOf(rating3),dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 185 / 200, paint);
               canvas.drawText(String.valueOf(rating4),dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 153 / 200, paint);
               canvas.drawText(String.valueOf(rating5),dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 169 / 200, paint);
               canvas.drawText(String.valueOf(rating6),dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 185 / 200, paint);

               // Goalkeepers get their own six stat labels. The two columns of values sit at the
               // same heights either way.
               if (!usedPosition.equals("GK")){

                   canvas.drawText("PAC", dw + pw * 53 / 200, dh + ph * 153 / 200, paint);
                   canvas.drawText("SHO", dw + pw * 53 / 200, dh + ph * 169 / 200, paint);
                   canvas.drawText("PAS", dw + pw * 53 / 200, dh + ph * 185 / 200, paint);

                   canvas.drawText("DRI", dw + pw * 135 / 200, dh + ph * 153 / 200, paint);
                   canvas.drawText("DEF", dw + pw * 135 / 200, dh + ph * 169 / 200, paint);
                   canvas.drawText("HEA", dw + pw * 135 / 200, dh + ph * 185 / 200, paint);

               }

               else {
                   canvas.drawText("DIV", dw + pw * 53 / 200, dh + ph * 153 / 200, paint);
                   canvas.drawText("HAN", dw + pw * 53 / 200, dh + ph * 169 / 200, paint);
                   canvas.drawText("KIC", dw + pw * 53 / 200, dh + ph * 185 / 200, paint);

                   canvas.drawText("REF", dw + pw * 135 / 200, dh + ph * 153 / 200, paint);
                   canvas.drawText("SPE", dw + pw * 135 / 200, dh + ph * 169 / 200, paint);
                   canvas.drawText("POS", dw + pw * 135 / 200, dh + ph * 185 / 200, paint);

               }
               paint.setAlpha(255);
           }
       }


    /**
     * Same layout steps as drawBigPackCard12, with different offsets. Here the position and
     * overall rating are left-aligned, not centred, and the stats use the second colour.
     */
    void drawBigPackCard11(Context mcontext, Canvas canvas,float tunnelVal){

        // Nation

        paint.setTypeface(font11);

        if (3.35F * tunnelVal > 1.1F){

            reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package))) ;
            reused.setBounds(dw + pw * 37 / 600, dh + ph * 108 / 300, dw + pw * 37 / 600 + pw * 30 / 80, dh + ph * 108 / 300 + pw * 1860 / 8320);

            if (3.35F * tunnelVal < 1.4F)

                reused.setAlpha((int) ((3.35F * tunnelVal - 1.1F) * 255.0F / 0.3));

            else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);

        }

        // Card

        reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package))) ;
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // Position

        paint.setColor(coloursOn[0]);
        if (2.15F * tunnelVal > 1.9F){

            if (2.15F * tunnelVal < 2.4F) paint.setAlpha((int)((2.15F * tunnelVal - 1.9F) / 0.5F * 255.0F));
            else paint.setAlpha(255);

            paint.setTextSize(pw * 12/100);
            // Left-aligned at pw * 13 / 120, unlike the centred position on the other layout.
            canvas.drawText(usedPosition, dw + pw *  13/ 120, dh + ph * 103 / 300, paint);

            paint.setAlpha(255);
        }

        // Badge

        if (1.35F * tunnelVal > 3.1F){

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 30 / 120 - pw * 15 / 100, dh + ph * 146 / 300,
                    dw + pw * 30 / 120 + pw * 15 / 100, dh + ph * 146 / 300 + pw * 15/50);

            if (1.35F * tunnelVal < 4.1F) reused.setAlpha((int) ((1.35F * tunnelVal - 3.1F) / 1.0F * 255.0F));
            else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);

        }

        // Face

        if (tunnelVal > 2.8F){

            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw*156/240 - pw*170/600, dh + ph * 202 / 600,
                            dw + pw*156/240 + pw*170/600, dh + ph * 202 / 600 + pw*170/300);

            if (tunnelVal < 3.2F) reused.setAlpha((int)((tunnelVal - 2.8F) * 255.0F / 0.4F));
            else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // RATINGS

        if (tunnelVal > 4.5F){

            paint.setColor(coloursOn[0]);

            if (tunnelVal < 4.9F) paint.setAlpha((int)((tunnelVal - 4.5F) * 255.0F / 0.4F));
            else paint.setAlpha(255);

            paint.setTextSize(pw * 11/110);

            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11/110, pw * 60/100);
            canvas.drawText(cardName.toUpperCase(), dw + pw * 132 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 64 / 300, paint);


            paint.setTextSize(pw * 13/55);
            canvas.drawText(String.valueOf(rating),dw + pw * 12 / 120, dh + ph * 82 / 300, paint);

            // From here on, the stat values and labels use the second colour. The name and rating
            // above use the first.
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11/110);
            canvas.drawText(String.valueOf(rating1),dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating2),dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating3),dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 189 / 200, paint);
            canvas.drawText(String.valueOf(rating4),dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating5),dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating6),dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 189 / 200, paint);


            if (!usedPosition.equals("GK")){

                canvas.drawText("PAC", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SHO", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("PAS", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);

                canvas.drawText("DRI", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("DEF", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("HEA", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);

            }

            else {
                canvas.drawText("DIV", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("HAN", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("KIC", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);

                canvas.drawText("REF", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SPE", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("POS", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);

            }
            paint.setAlpha(255);
        }
    }


    public void drawBigPackCardLow(Context mcontext, Canvas canvas, int cardWidthZoom, int cardHeightZoom, int offsetXZoom,
                                      int offsetYZoom, float tunnelVal){

        // Fit the card into the given box, keeping the aspect ratio of its year's template
        pw = (int) (sizeAdjustmentsBig [year - 11][0] * cardWidthZoom);

        // Fit the template's aspect ratio into the box. For a 3:4 template with pw = 300 and a box
        // height of 360: 4 * 300 >= 3 * 360, so ph = 360 and pw = 270. Otherwise ph is derived
        // from pw.
        if (dimensionsBig[25 - year][1] * pw >= dimensionsBig[25 - year][0] * cardHeightZoom){

            ph = cardHeightZoom;
            // Here sizeAdjustmentsBig is indexed by year - 11 and dimensionsBig by 25 - year. So
            // year 11 uses row 0 of the first and row 14 of the second.
            pw = cardHeightZoom * dimensionsBig[25 - year][0] / dimensionsBig[25 - year][1];
        }

        else {

            ph = pw * dimensionsBig[25 - year][1] / dimensionsBig[25 - year][0];
        }

        // Centre vertically, then shift down by a per-year fraction of the card height.
        dh = (int) (offsetYZoom + (cardHeightZoom - ph) / 2 + sizeAdjustmentsBig [year - 11][1] * ph);
        dw = offsetXZoom + (cardWidthZoom - pw) / 2;

        // This is null when cardType has no entry in colours.
        coloursOn = colours.get(cardType);

        try {

            // Only years 11 to 24 draw anything. Any other year leaves the canvas untouched.
            if (year == 24) drawBigPackCardLow24(mcontext,canvas,tunnelVal);
            if (year == 23) drawBigPackCardLow23(mcontext,canvas,tunnelVal);
            if (year == 22) drawBigPackCardLow22(mcontext,canvas,tunnelVal);
            if (year == 21) drawBigPackCardLow21(mcontext,canvas,tunnelVal);
            if (year == 20) drawBigPackCardLow20(mcontext,canvas,tunnelVal);
            if (year == 19) drawBigPackCardLow19(mcontext,canvas,tunnelVal);
            if (year == 18) drawBigPackCardLow18(mcontext,canvas,tunnelVal);
            if (year == 17) drawBigPackCardLow17(mcontext,canvas,tunnelVal);
            if (year == 16) drawBigPackCardLow16(mcontext,canvas,tunnelVal);
            if (year == 15) drawBigPackCardLow15(mcontext,canvas,tunnelVal);
            if (year == 14) drawBigPackCardLow14(mcontext,canvas,tunnelVal);
            if (year == 13) drawBigPackCardLow13(mcontext,canvas,tunnelVal);
            if (year == 12) drawBigPackCardLow12(mcontext,canvas,tunnelVal);
            if (year == 11) drawBigPackCardLow11(mcontext,canvas,tunnelVal);

        }catch (Exception e){ System.out.println("FIND ME " + cardName + " " + year + " " + cardType);}

        // Clears the callback on the last drawable fetched for this card.
        reused.setCallback(null);
    }





}
