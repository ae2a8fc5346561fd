package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Card data plus drawing. The Paint, font, resources and package name are static and shared by
 * every instance, so each draw step sets the paint state it relies on.
 */
public class Player {

    private static Typeface font19;
    private int ph;
    private int pw;
    private int[] coloursOn;
    private static Resources resources;
    private static String Package;
    private int dh;
    public String cardType;
    public Integer nation;
    private int dw;
    private Drawable reused;
    private static Paint paint = new Paint();
    public String cardName;
    public String usedPosition;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;

    // Draws the big pack card, fading in flag, rating, position, badge, face and stats as tunnelVal grows
    void drawBigPackCard24 (Context mcontext, Canvas canvas, int tunnelVal) {
    	// Set here because the stats step leaves a bold typeface on the shared paint.
    	paint.setTypeface(font19);
    	// Resource names allow no spaces or hyphens, so both become underscores. A card type with
    	// no matching drawable makes the lookup fail.
    	reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw,dh,pw+dw,ph+dh);
        reused.draw(canvas);
        paint.setColor(coloursOn[0]);
        if (tunnelVal > 1500){
	        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation, "drawable", Package));
	        // Positions come from a 644x900 reference card, scaled by pw and ph and offset by dw,
	        // dh. The flag's height scales with pw alone, so its shape stays fixed.
	        reused.setBounds(pw*140/644+dw,ph*299/900+dh, pw*222/644+dw,ph*299/900+pw*5084/66976+dh);
	        // Fades in over 100 units: tunnelVal 1550 gives alpha 50*255/100 = 127.
	        if (tunnelVal < 1600) reused.setAlpha((tunnelVal-1500)*255/100);
	        else reused.setAlpha(255);
	        reused.draw(canvas);
	        // Back to full opacity so the drawable isn't left faded for later draws.
	        reused.setAlpha(255);
        }
        if (tunnelVal > 1500) {
	        // Must follow setColor, which replaces the alpha too.
	        if (tunnelVal < 1600) paint.setAlpha((tunnelVal-1500)*255/100);
	        else paint.setAlpha(255);
	        paint.setTextSize(pw*10/55);
	        if (tunnelVal < 5500) {
		        // Counts up from 20 to rating, eased by power 0.4 over 1500..5500. Rating 90 at
		        // 3500 shows (int)(70*0.5^0.4+20) = 73. A null rating throws on unboxing.
		        int tempRating = (int) ((rating-20)*Math.pow((tunnelVal-1500),0.4)/Math.pow(4000,0.4)+20);
				paint.setTextSize(pw*10/55);
				// Centre minus half the measured width, so the number centres on 181/644 of the
				// card width.
				canvas.drawText(String.valueOf(tempRating),pw*181/644-paint.measureText(String.valueOf(tempRating))/2+dw,ph*220/900+dh,paint);
	        }
	        else canvas.drawText(String.valueOf(rating),pw*181/644-paint.measureText(String.valueOf(rating))/2+dw,ph*220/900+dh,paint);
        }
        if (tunnelVal > 2500) {
	        paint.setTextSize(pw*9/100);
	        if (tunnelVal < 2600) paint.setAlpha((tunnelVal-2500)*255/100);
	        else paint.setAlpha(255);
			canvas.drawText(usedPosition,pw*181/644-paint.measureText(usedPosition)/2+dw,ph*272/900+dh,paint);
			paint.setAlpha(255);
        }
        if (tunnelVal > 3500) {
	        reused = retrieveBadge(mcontext);
	        reused.setBounds(pw*138/644+dw,ph*375/900+dh, pw*224/644+dw,ph*375/900+pw*86/644+dh);
	        if (tunnelVal < 3600) reused.setAlpha((tunnelVal-3500)*255/100);
	        else reused.setAlpha(255);
	        reused.draw(canvas);
	        reused.setAlpha(255);
        }
        if (tunnelVal > 4000) {
        reused = retrieveFace(mcontext);
        int imageWidth = reused.getIntrinsicWidth();
        int imageHeight = reused.getIntrinsicHeight();
        // Face bounds follow the image's aspect: square, 53:85 or 120:192 (drawn 8:5 tall), or any
        // other.
        if (imageWidth == imageHeight) reused.setBounds(pw*226/644+dw,ph*142/900+dh,pw*556/644+dw,ph*142/900+pw*330/644+dh);
        else if (imageWidth*85 == imageHeight*53 || imageWidth*192 == imageHeight*120) reused.setBounds(pw*90/644+dw,ph*92/900+dh,pw*560/644+dw,ph*92/900+pw*90240/77280+dh);
        else reused.setBounds(pw*140/644+dw,ph*142/900+dh,pw*540/644+dw,ph*142/900+pw*25600/35420+dh);
        if (tunnelVal < 4100) reused.setAlpha((tunnelVal-4000)*255/100);
        else reused.setAlpha(255);
        reused.draw(canvas);
        reused.setAlpha(255);
        }
		if (tunnelVal > 4500) {
	        if (tunnelVal < 4600) reused.setAlpha((tunnelVal-4500)*255/100);
	        else paint.setAlpha(255);
			paint.setTextSize(pw*9/100);
			// Integer division, so below ph 400 the width is 0, which Android draws as a hairline.
			paint.setStrokeWidth(ph/400);
			// setColor also resets alpha, so the 150 for the divider lines must come after it.
			paint.setColor(coloursOn[2]);
			paint.setAlpha(150);
			canvas.drawLine(pw*152/644+dw,ph*288/900+dh, pw*210/644+dw,ph*288/900+dh, paint);
			canvas.drawLine(pw*152/644+dw,ph*364/900+dh, pw*210/644+dw,ph*364/900+dh, paint);
			canvas.drawLine(pw*147/644+dw,ph*549/900+dh, pw*497/644+dw,ph*549/900+dh, paint);
			// Shifted left by half the stroke width so the vertical divider centres on pw/2.
			canvas.drawLine(pw/2-ph/800+dw,ph*574/900+dh, pw/2-ph/800+dw,ph*734/900+dh, paint);
			canvas.drawLine(pw*282/644+dw,ph*748/900+dh, pw*362/644+dw,ph*748/900+dh, paint);
			paint.setColor(coloursOn[2]);
			paint.setAlpha(255);
			paint.setTypeface(font19);

			if (!usedPosition.equals("GK")) {
				canvas.drawText("PAC",pw*204/644+dw,ph*617/900+dh,paint);
				canvas.drawText("SHO",pw*204/644+dw,ph*675/900+dh,paint);
				canvas.drawText("PAS",pw*204/644+dw,ph*733/900+dh,paint);
				canvas.drawText("DRI",pw*438/644+dw,ph*617/900+dh,paint);
				canvas.drawText("DEF",pw*438/644+dw,ph*675/900+dh,paint);
				canvas.drawText("PHY",pw*438/644+dw,ph*733/900+dh,paint);
			} else {
				canvas.drawText("DIV",pw*204/644+dw,ph*617/900+dh,paint);
				canvas.drawText("HAN",pw*204/644+dw,ph*675/900+dh,paint);
				canvas.drawText("KIC",pw*204/644+dw,ph*733/900+dh,paint);
				canvas.drawText("REF",pw*438/644+dw,ph*617/900+dh,paint);
				canvas.drawText("SPE",pw*438/644+dw,ph*675/900+dh,paint);
				canvas.drawText("POS",pw*438/644+dw,ph*733/900+dh,paint);
			}
			paint.setTypeface(Typeface.create(font19,Typeface.BOLD));

			// A null stat prints as "null" rather than throwing.
			canvas.drawText(String.valueOf(rating1),pw*162/644-paint.measureText(String.valueOf(rating1))/2+dw,ph*617/900+dh,paint);
			canvas.drawText(String.valueOf(rating2),pw*162/644-paint.measureText(String.valueOf(rating2))/2+dw,ph*675/900+dh,paint);
			canvas.drawText(String.valueOf(rating3),pw*162/644-paint.measureText(String.valueOf(rating3))/2+dw,ph*733/900+dh,paint);
			canvas.drawText(String.valueOf(rating4),pw*398/644-paint.measureText(String.valueOf(rating4))/2+dw,ph*617/900+dh,paint);
			canvas.drawText(String.valueOf(rating5),pw*398/644-paint.measureText(String.valueOf(rating5))/2+dw,ph*675/900+dh,paint);
			canvas.drawText(String.valueOf(rating6),pw*398/644-paint.measureText(String.valueOf(rating6))/2+dw,ph*733/900+dh,paint);

			paint.setTextSize(pw*10/100);
			paint.setColor(coloursOn[1]);
			canvas.drawText(cardName.toUpperCase(),pw/2-paint.measureText(cardName.toUpperCase())/2+dw,ph*535/900+dh,paint);
	        paint.setAlpha(255);
		}
    }
}
