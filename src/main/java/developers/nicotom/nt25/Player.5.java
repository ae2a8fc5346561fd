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

public class Player {

    public Integer nation, rating, rating1, rating2, rating3, rating4, rating5, rating6;
    public String cardName, cardType, usedPosition;


    /**
     * This paint is shared by every Player, so typeface, size, colour and alpha carry over between
     * sections and calls.
     */
    private static Paint paint = new Paint();
    private Drawable reused;

    private static String Package;

    private static Typeface font19;


    private int pw, ph, dw, dh;
    private static Resources resources;
    private int[] coloursOn;

    // Each part of the card fades in once tunnelVal passes its own threshold
    void drawBigPackCard19(Context mcontext, Canvas canvas, float tunnelVal) {

        paint.setTypeface(font19);
        // The drawable name is cardType with spaces and hyphens turned into underscores, since
        // resource names allow neither. For example "Gold Rare-X" looks up gold_rare_x.
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph+dh);
        reused.draw(canvas);

        // coloursOn[3] is read only when present. Indices 0 and 2 are always read, so the array
        // needs at least three entries.
        if (coloursOn.length>3) {
            reused = ContextCompat.getDrawable(mcontext,R.drawable.band2);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
            // The band is 36% of the card width, and its height keeps band2's aspect ratio. With
            // pw=500 and a 200x50 image the band is 180x45.
            reused.setBounds(pw/23+dw, dh, pw/23+dw+pw * 36/100, dh+reused.getIntrinsicHeight() * 36 * pw / (reused.getIntrinsicWidth() * 100));
            reused.draw(canvas);

        }

        if (3.35F*tunnelVal>1.1f) {
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw+ pw * 14 / 60 - pw / 14, ph * 101 / 300 + dh, dw + pw * 14 / 60 + pw / 14, dh + ph * 101 / 300 + pw * 62 / 728);
            // The flag fades in while 3.35*tunnelVal goes from 1.1 to 1.4, so tunnelVal runs from
            // about 0.33 to 0.42. At 3.35*tunnelVal = 1.25 the alpha is 127.
            if (3.35F*tunnelVal<1.4f) reused.setAlpha((int) ((3.35F*tunnelVal-1.1f) * 255.0F / 0.3));
            else reused.setAlpha(255);
            reused.draw(canvas);
            // Restore full opacity. Drawables from the same resource can share state, so a faded
            // alpha could carry over to the next use.
            reused.setAlpha(255);
        }
        paint.setColor(coloursOn[0]);
        if (2.15f*tunnelVal>1.90f) {
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw* 10/ 100);
            // The position text fades in while tunnelVal runs from about 0.88 to 1.12.
            if (2.15f*tunnelVal<2.40f) paint.setAlpha((int)((2.15f*tunnelVal-1.9f)/ 0.5f * 255.0F));
            else  paint.setAlpha(255);
            canvas.drawText(usedPosition, pw * 14/ 60 - paint.measureText(usedPosition)/ 2 + dw, ph * 89/ 300 + dh, paint);
            paint.setAlpha(255);
        }
        if (1.35f*tunnelVal>3.10f) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw+pw * 14 / 60 - pw / 14, dh+ ph * 127 / 300, dw + pw * 14 / 60 + pw  / 14, dh + ph * 127 / 300 + pw / 7);
            // The badge fades in while tunnelVal runs from about 2.30 to 3.04.
            if (1.35f*tunnelVal<4.10f) reused.setAlpha((int)((1.35f*tunnelVal-3.10f)/1.0f * 255.0F));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (tunnelVal>2.80f) {
            reused= retrieveFace(mcontext);
            // A non-square face is drawn 0.8*pw wide, with its height scaled to keep its aspect
            // ratio.
            if (reused.getIntrinsicWidth()!=reused.getIntrinsicHeight()) reused.setBounds(dw+pw * 6 / 12 - pw *23 / 60, dh+ph * 43 / 300, dw+pw * 6 / 12 + pw *25 / 60, dh+pw * 43/300 + reused.getIntrinsicHeight() *24* pw / (reused.getIntrinsicWidth()*30));
            else reused.setBounds(dw+pw * 16 / 24 - pw *21 / 60, dh+ph * 167 / 1200, dw+pw * 16 / 24 + pw *17 / 60, dh +ph * 167 / 1200+ pw * 18/30);
            if (tunnelVal<3.2f) reused.setAlpha((int)((tunnelVal-2.80f) * 255.0F/0.4f));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (tunnelVal>4.5f) {
            if (tunnelVal<4.9f) paint.setAlpha((int)((tunnelVal-4.5f) * 255.0F/0.4f));
            else paint.setAlpha(255);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw* 11/ 55);

            // A null rating is printed as "null".
            canvas.drawText(String.valueOf(rating), pw * 14/ 60 - paint.measureText(String.valueOf(rating))/ 2 + dw, ph * 70/ 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext,R.drawable.basic);
            reused.setBounds(dw+pw * 7 / 16,dh+ ph * 87 /100, dw+pw * 7 / 16 + pw /8,dh + ph * 87 / 100 + pw / 8);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            paint.setTextSize(pw* 10/ 100);
            paint.setStrokeWidth(ph/400);
            paint.setAlpha(150);
            canvas.drawLine(dw+pw * 15/ 80, dh+ph * 95/ 300, dw+pw * 23/ 80, dh+ph * 95/ 300,paint);
            canvas.drawLine(dw+pw * 15/ 80, dh+ph * 122/ 300, dw+pw * 23/ 80, dh+ph * 122/ 300,paint);
            canvas.drawLine(dw+pw * 15/ 80, dh+ph * 187/ 300, dw+pw * 66/ 80, dh+ph * 187/ 300,paint);

            canvas.drawLine(dw+pw / 2 - ph/800, dh+ph * 195/ 300, dw+pw / 2 - ph/800, dh+ph*252/300,paint);

            canvas.drawLine(dw+pw * 34/ 80, dh+ph * 260/ 300, dw+pw * 46/ 80, dh+ph*260/300,paint);
            paint.setAlpha(255);
            // Goalkeepers get keeper labels. rating1 to rating3 fill the left column and rating4
            // to rating6 the right.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw+ pw * 27/100, dh+ph * 139/ 200, paint);
                canvas.drawText("SHO", dw+ pw * 27/100, dh+ph * 154/ 200, paint);
                canvas.drawText("PAS", dw+ pw * 27/100, dh+ph * 169/ 200, paint);
                canvas.drawText("DRI", dw+ pw * 72/100, dh+ph * 139/ 200, paint);
                canvas.drawText("DEF", dw+ pw * 72/100, dh+ph * 154/ 200, paint);
                canvas.drawText("PHY", dw+ pw * 72/100, dh+ph * 169/ 200, paint);
            } else {
                canvas.drawText("DIV", dw+ pw * 27/100, dh+ph * 139/ 200, paint);
                canvas.drawText("HAN", dw+ pw * 27/100, dh+ph * 154/ 200, paint);
                canvas.drawText("KIC", dw+ pw * 27/100, dh+ph * 169/ 200, paint);
                canvas.drawText("REF", dw+ pw * 72/100, dh+ph * 139/ 200, paint);
                canvas.drawText("SPE", dw+ pw * 72/100, dh+ph * 154/ 200, paint);
                canvas.drawText("POS", dw+ pw * 72/100, dh+ph * 169/ 200, paint);
            }
            canvas.drawText(String.valueOf(rating1),  pw * 19/ 100 - paint.measureText(String.valueOf(rating1))/ 2 + dw, dh+ph * 139/ 200, paint);
            canvas.drawText(String.valueOf(rating2),  pw * 19/ 100 - paint.measureText(String.valueOf(rating2))/ 2 + dw, dh+ph * 154/ 200, paint);
            canvas.drawText(String.valueOf(rating3),  pw * 19/ 100 - paint.measureText(String.valueOf(rating3))/ 2 + dw, dh+ph * 169/ 200, paint);
            canvas.drawText(String.valueOf(rating4),  pw * 64/ 100 - paint.measureText(String.valueOf(rating4))/ 2 + dw, dh+ph * 139/ 200, paint);
            canvas.drawText(String.valueOf(rating5),  pw * 64/ 100 - paint.measureText(String.valueOf(rating5))/ 2 + dw, dh+ph * 154/ 200, paint);
            canvas.drawText(String.valueOf(rating6),  pw * 64/ 100 - paint.measureText(String.valueOf(rating6))/ 2 + dw, dh+ph * 169/ 200, paint);
            paint.setTextSize(pw* 11/ 100);

            canvas.drawText(cardName.toUpperCase(),  pw / 2 - paint.measureText(cardName.toUpperCase())/ 2 + dw, dh+ph * 122/ 200, paint);


            paint.setAlpha(255);
        }

    }
}
