package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class Player {
	private static String Package;
	private static Resources resources;
	private static Typeface font19;
	/**
	 * One Paint is shared by every Player, and its size, colour, alpha and typeface persist
	 * between calls, so each step sets what it needs before drawing.
	 */
	private static Paint paint = new Paint();
	private int[] coloursOn;
	private int dw;
	private int dh;
	private int pw;
	private int ph;

	public String cardType;

	public String cardName;
	public String usedPosition;
	public Integer nation;
	public Integer rating;
	public Integer rating1;
	public Integer rating2;
	public Integer rating3;
	public Integer rating4;
	public Integer rating5;
	public Integer rating6;

	private Drawable reused;

	/**
	 * Draws one frame of the pack reveal at tunnelVal milliseconds. The background is always
	 * drawn. The flag and rating appear at 1.5s, the position at 2.5s, the badge at 3.5s, the face
	 * at 4s and the stats at 4.5s. Positions are fractions of a 644x900 layout, scaled to pw by ph
	 * and offset by dw, dh.
	 */
	void drawBigPackCard23(Context context, Canvas canvas, int tunnelVal) {
		//tunnelVal represents a millisecond value of the elapsed time
		paint.setTypeface(font19);
		// Resource names allow only letters, digits and underscores, so "gold rare-x" must map to
		// "gold_rare_x". The result must name an existing drawable.
		reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" " ,"_").replaceAll("-","_") , "drawable",Package));
		reused.setBounds(dw ,dh ,dw + pw , dh + ph);
		reused.draw(canvas);
		paint.setColor(coloursOn[0]);
		//1.5sec draw the flag on the card
		if (tunnelVal > 1500) {
			reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable",Package));
			// The height is taken from pw, not ph, to keep the flag's shape: 66976 = 644*104 and
			// 5084 = 82*62, so height = width*62/104. With pw=644 the flag is 82 wide and 48 high.
			reused.setBounds(dw + (pw * 140 / 644) , dh + (ph * 299 / 900) , dw + (pw * 222 / 644), dh + (ph * 299 / 900) + (pw * 5084 / 66976));
			if (tunnelVal < 1600) {
				// Fades in over 100ms, e.g. at 1550 the alpha is 127.
				reused.setAlpha((tunnelVal - 1500) * 255 / 100);
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			// Drawables from one resource share state unless mutated, so full alpha is restored to
			// keep a partial fade off later draws.
			reused.setAlpha(255);
		}
		//1.5sec onwards draw the rating on the card
		if (tunnelVal>1500){
			if (tunnelVal<1600){
				paint.setAlpha(255*(tunnelVal-1500)/100);
			} else {
				paint.setAlpha(255);
			}
			paint.setTextSize(10*pw/55);
			//from 1.5s to 5.5s the shown rating counts up from 20 to the final rating
			if (tunnelVal<5500) {
				// Ease-out count from 20 up to rating: (rating-20)*(elapsed/4000)^0.4 + 20. For
				// rating 90 at 2500ms this gives 70*0.25^0.4 ≈ 40, so 60 is shown; at 5500ms it
				// reaches 90. A null rating throws on unboxing.
				final int temp = (int) ((rating - 20) * Math.pow(tunnelVal - 1500, 0.4) / Math.pow(4000, 0.4) + 20);
				paint.setTextSize(10*pw/55);
				// Centred on x = pw*181/644 by subtracting half the measured text width.
				canvas.drawText(String.valueOf(temp), pw * 181 / 644 - paint.measureText(String.valueOf(temp)) / 2f + dw, ph * 220 / 900 + dh, paint);
			} else {
				//from 5.5s onwards we draw the final rating
				canvas.drawText(String.valueOf(rating), pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph * 220 / 900 + dh,paint);
			}
		}
		//2.5s onwards draw the position text
		if (tunnelVal>2500){
			paint.setTextSize(pw * 9 / 100);
			if (tunnelVal<2600) {
				paint.setAlpha(255 * (tunnelVal - 2500) / 100);
			} else {
				paint.setAlpha(255);
			}
			canvas.drawText(usedPosition, pw * 181 / 644 - paint.measureText(usedPosition) / 2f + dw, ph * 272 / 900 + dh, paint);
			paint.setAlpha(255);
		}
		//3.5s draw the badge
		if (tunnelVal>3500){
			reused = retrieveBadge(context);
			// Width and height are both pw*86/644, so the badge stays square whatever ph is.
			reused.setBounds(dw + (pw * 138 / 644), dh + (ph * 375 / 900), dw + (pw * 224 / 644), dh + (ph * 375 / 900) + (pw * 86 / 644));
			if (tunnelVal < 3600) {
				reused.setAlpha((tunnelVal - 3500) * 255 / 100);
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//4s draw the face of the player
		if (tunnelVal>4000){
			reused = retrieveFace(context);
			int w = reused.getIntrinsicWidth();
			int h = reused.getIntrinsicHeight();
			if (w == h) {
				reused.setBounds(dw +(pw * 226 / 644), dh + (ph * 142 / 900), dw + (pw * 556 / 644), dh + (ph * 142 / 900) + (pw * 330 / 644));
			} else if (w * 85 == h * 53 || w * 192 == h * 120) {
				reused.setBounds(dw + (pw * 90 / 644), dh + (ph * 92 / 900), dw + (pw * 560 / 644), dh + (ph * 92 / 900) + (pw * 90240 / 77280));
			} else {
				// 35420 = 644*55 and 25600 = 400*64, so the box is pw*400/644 wide and width*64/55
				// high.
				reused.setBounds(dw + (pw * 140 / 644), dh + (ph * 142 / 900), dw + (pw * 540 / 644), dh + (ph * 142 / 900) + (pw * 25600 / 35420));
			}
			if (tunnelVal < 4100) {
				reused.setAlpha((tunnelVal - 4000) * 255 / 100);
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//4.5s draw the stat lines, labels and values
		if (tunnelVal>4500){
			if (tunnelVal<4600){
				reused.setAlpha(255*(tunnelVal-4500)/100);
			} else {
				paint.setAlpha(255);
			}
			//draw the divider lines
			paint.setTextSize(pw * 9 / 100);
			// Integer division gives 0 when ph < 400, which Android draws as a hairline.
			paint.setStrokeWidth(ph / 400);
			paint.setColor(coloursOn[2]);
			paint.setAlpha(150);
			canvas.drawLine(dw + (pw * 152 / 644), dh + (ph * 288 / 900), dw + (pw * 210 / 644), dh + (ph * 288 / 900), paint);
			canvas.drawLine(dw + (pw * 152 / 644), dh + (ph * 364 / 900), dw + (pw * 210 / 644), dh + (ph * 364 / 900), paint);
			canvas.drawLine(dw + (pw * 147 / 644), dh + (ph * 549 / 900), dw + (pw * 497 / 644), dh + (ph * 549 / 900), paint);
			// Moving x left by ph/800, half the stroke width, centres the vertical divider on
			// pw/2.
			canvas.drawLine(dw + (pw / 2 - ph / 800), dh + (ph * 574 / 900), dw + (pw / 2 - ph / 800), dh + (ph * 734 / 900), paint);
			canvas.drawLine(dw + (pw * 282 / 644), dh + (ph * 748 / 900), dw + (pw * 362 / 644), dh + (ph * 748 / 900), paint);
			//draw stat labels if it is not a goalkeeper
			paint.setColor(coloursOn[2]);
			paint.setAlpha(255);
			paint.setTypeface(font19);
			// Exact, case-sensitive match; a null usedPosition throws here.
			if (!usedPosition.equals("GK")){
				canvas.drawText("PAC", dw + (pw * 204 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("SHO", dw + (pw * 204 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("PAS", dw + (pw * 204 / 644), dh + (ph * 733 / 900), paint);
				canvas.drawText("DRI", dw + (pw * 438 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("DEF", dw + (pw * 438 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("PHY", dw + (pw * 438 / 644), dh + (ph * 733 / 900), paint);
			} else {
				//draw stat labels if it is a goalkeeper
				canvas.drawText("DIV", dw + (pw * 204 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("HAN", dw + (pw * 204 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("KIC", dw + (pw * 204 / 644), dh + (ph * 733 / 900), paint);
				canvas.drawText("REF", dw + (pw * 438 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("SPE", dw + (pw * 438 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("POS", dw + (pw * 438 / 644), dh + (ph * 733 / 900), paint);
			}
			// The bold typeface stays on the shared Paint; the next frame restores font19 at its
			// start.
			paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
			//draw stats values
			canvas.drawText(String.valueOf(rating1), pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph * 617 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating2), pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph * 675 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating3), pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph * 733 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating4), pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph * 617 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating5), pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph * 675 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating6), pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph * 733 / 900 + dh, paint);
			paint.setTextSize(pw * 10 / 100);
			paint.setColor(coloursOn[1]);
			canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 535 / 900 + dh, paint);
			paint.setAlpha(255);
		}
	}

	/**
	 * Variant where each element scales timeRef by its own rate. The flag fades in from about 0.33
	 * to 0.42, the position from 0.88 to 1.12, and the badge from 2.30 to 3.04. The face fades
	 * from 2.8 to 3.2, and the rating and stats from 4.5 to 4.9. There is no count-up.
	 */
	void drawBigPackCard22(Context context, Canvas canvas, float timeRef) {
		paint.setTypeface(font19);
		reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" " ,"_").replaceAll("-","_") , "drawable",Package));
		reused.setBounds(dw ,dh ,pw + dw , ph + dh);
		reused.draw(canvas);
		paint.setColor(coloursOn[0]);
		//draw the flag
		if (3.35F * timeRef > 1.1F){
			reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable",Package));
			reused.setBounds(dw + (pw * 140 / 644) , dh + (ph * 299 / 900) , dw + (pw * 222 / 644), dh + (ph * 299 / 900) + (pw * 5084 / 66976));
			if (3.35F * timeRef < 1.4F){
				reused.setAlpha((int) ((3.35F * timeRef - 1.1F) * 255.0F / 0.3));
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//draw the position that the player is playing
		if (2.15F * timeRef > 1.9F){
			paint.setTextSize(pw * 9 / 100);
			if (2.15F * timeRef < 2.4F){
				// Fade over 0.5 of scaled time: at timeRef 1.0 the alpha is (2.15-1.9)/0.5*255 ≈
				// 127.
				paint.setAlpha((int) ((2.15F * timeRef - 1.9F) / 0.5F * 255.0F));
			} else {
				paint.setAlpha(255);
			}
			canvas.drawText(usedPosition, pw * 181 / 644 - paint.measureText(usedPosition) / 2f + dw, ph * 272 / 900 + dh, paint);
			paint.setAlpha(255);
		}
		//draw the badge
		if (1.35F * timeRef > 3.1F){
			reused = retrieveBadge(context);
			reused.setBounds(dw + (pw * 138 / 644), dh + (ph * 375 / 900), dw + (pw * 224 / 644), dh + (ph * 375 / 900) + (pw * 86 / 644));
			if (1.35F * timeRef < 4.1F){
				reused.setAlpha((int) ((1.35F * timeRef - 3.1F) / 1.0F * 255.0F));
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//draw the face of the player
		if (timeRef>2.8F){
			reused = retrieveFace(context);
			int w = reused.getIntrinsicWidth();
			int h = reused.getIntrinsicHeight();
			if (w == h) {
				reused.setBounds(dw +(pw * 226 / 644), dh + (ph * 142 / 900), dw + (pw * 556 / 644), dh + (ph * 142 / 900) + (pw * 330 / 644));
			} else {
				reused.setBounds(dw + (pw * 140 / 644), dh + (ph * 142 / 900), dw + (pw * 540 / 644), dh + (ph * 142 / 900) + (pw * 25600 / 35420));
			}
			if (timeRef<3.2F){
				reused.setAlpha((int)((timeRef - 2.8F) * 255.0F / 0.4F));
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//draw the overall rating, the stat lines, labels and values
		if (timeRef>4.5F){
			if (timeRef<4.9F){
				paint.setAlpha((int) ((timeRef - 4.5F) * 255.0F / 0.4F));
			} else {
				paint.setAlpha(255);
			}
			paint.setTextSize(10*pw/55);
			canvas.drawText(String.valueOf(rating), pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph * 220 / 900 + dh,paint);
			paint.setTextSize(pw * 9 / 100);
			paint.setStrokeWidth(ph / 400);
			paint.setColor(coloursOn[2]);
			// Dividers are drawn at fixed alpha 150 regardless of the fade set above.
			paint.setAlpha(150);
			canvas.drawLine(dw + (pw * 152 / 644), dh + (ph * 288 / 900), dw + (pw * 210 / 644), dh + (ph * 288 / 900), paint);
			canvas.drawLine(dw + (pw * 152 / 644), dh + (ph * 364 / 900), dw + (pw * 210 / 644), dh + (ph * 364 / 900), paint);
			canvas.drawLine(dw + (pw * 147 / 644), dh + (ph * 549 / 900), dw + (pw * 497 / 644), dh + (ph * 549 / 900), paint);
			canvas.drawLine(dw + (pw / 2 - ph / 800), dh + (ph * 574 / 900), dw + (pw / 2 - ph / 800), dh + (ph * 734 / 900), paint);
			canvas.drawLine(dw + (pw * 282 / 644), dh + (ph * 748 / 900), dw + (pw * 362 / 644), dh + (ph * 748 / 900), paint);
			//draw stat labels if it is not a goalkeeper
			paint.setColor(coloursOn[2]);
			paint.setAlpha(255);
			paint.setTypeface(font19);
			if (!usedPosition.equals("GK")){
				canvas.drawText("PAC", dw + (pw * 204 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("SHO", dw + (pw * 204 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("PAS", dw + (pw * 204 / 644), dh + (ph * 733 / 900), paint);
				canvas.drawText("DRI", dw + (pw * 438 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("DEF", dw + (pw * 438 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("PHY", dw + (pw * 438 / 644), dh + (ph * 733 / 900), paint);
			} else {
				//draw stat labels if it is a goalkeeper
				canvas.drawText("DIV", dw + (pw * 204 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("HAN", dw + (pw * 204 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("KIC", dw + (pw * 204 / 644), dh + (ph * 733 / 900), paint);
				canvas.drawText("REF", dw + (pw * 438 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("SPE", dw + (pw * 438 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("POS", dw + (pw * 438 / 644), dh + (ph * 733 / 900), paint);
			}
			paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
			//draw stats values
			canvas.drawText(String.valueOf(rating1), pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph * 617 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating2), pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph * 675 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating3), pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph * 733 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating4), pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph * 617 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating5), pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph * 675 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating6), pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph * 733 / 900 + dh, paint);
			paint.setTextSize(pw * 10 / 100);
			paint.setColor(coloursOn[1]);
			canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 535 / 900 + dh, paint);
			paint.setAlpha(255);
		}
	}

}
