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

public class Player{
	private Drawable reused;
	public Integer rating;
	public String cardType;
	public String usedPosition;
	public Integer league, nation, club;
	/**
	 * The paint is shared by every Player. Each block sets the typeface, colour and size it needs,
	 * but stroke width carries over between calls.
	 */
	private static Paint paint = new Paint();
	private static Typeface font19;
	// card size (pw, ph) and its drawing offset on the canvas (dw, dh)
	private int pw, ph, dw, dh;
	private int[] coloursOn;
	private static Resources resources;
	private static String Package;
	/**
	 * Draws the card into the pw x ph box at (dw,dh). The static resources, Package and font19
	 * must be set first.
	 */
	private void drawSmallCard20(Context mcontext, Canvas canvas, boolean frontAsOpposedToBack){
		paint.setTypeface(font19);
		if (frontAsOpposedToBack){
			// Spaces and hyphens become underscores because resource names may hold only letters,
			// digits and underscores, e.g. "rare gold" looks up "rare_gold_small". An unknown name
			// gives id 0, and getDrawable then throws.
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_")+"_small","drawable",Package));
			reused.setBounds(dw,dh,pw+dw,ph+dh);
			reused.draw(canvas);

			reused = retrieveFace(mcontext);
			// A square face image gets a box sized from pw alone. Other faces get a fixed box
			// whose height is also derived from pw (about 372 for pw 471), so faces never stretch
			// with ph.
			if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight())
			reused.setBounds(1*pw*130/471+dw,1*ph*100/471+dh,1*pw*410/471+dw,1*ph*100/471+1*pw*280/471+dh);
					else reused.setBounds(1*pw*70/471+dw,1*ph*100/471+dh,1*pw*390/471+dw,1*ph*100/471+1*pw*20480/25905+dh);
			reused.draw(canvas);

			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation,"drawable",Package));
			reused.setBounds(1*pw*64/400+dw,1*ph*226/471+dh,1*pw*124/400+dw,1*ph*226/471+1*pw*93/1040+dh);
			reused.draw(canvas);

			reused = retrieveBadge(mcontext);
			reused.setBounds(1*pw*64/400+dw,1*ph*270/471+dh,1*pw*124/400+dw,1*ph*270/471+1*pw*60/400+dh);
			reused.draw(canvas);

			paint.setColor(coloursOn[0]);
			paint.setTextSize((pw * 11)/55);
			// All offsets multiply before dividing so integer division truncates only once. For
			// example, with pw 200, 200*94/400 gives 47, while 94/400 first would give 0.
			// Subtracting half the measured width centres the rating on that x.
			canvas. drawText(String.valueOf(rating), 1*pw*94/400-(paint.measureText(String.valueOf(rating))/2)+dw, 1*ph*170/471+dh, paint);
			paint.setTextSize(pw * 12/100);
			canvas. drawText(usedPosition, 1*pw*94/400-(paint.measureText(usedPosition)/2)+dw, 1*ph*213/471+dh, paint);

		} else {
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_")+"_small_back","drawable",Package));
			reused.setBounds(dw,dh,pw+dw,ph+dh);
			reused.draw(canvas);

			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation,"drawable",Package));
			reused.setBounds(1*pw*20/80-pw/12+dw,1*ph*90/300+dh,1*pw*20/80+pw/12+dw,1*ph*90/300+dh+1*pw*31/312);
			reused.draw(canvas);

			reused = retrieveLeague(mcontext);
			// The league half-height is ih*pw/(iw*14) and its half-width is pw/14, so the logo
			// keeps its own aspect ratio, centred on ph*149/300. For example, a 100x50 logo with
			// pw 280 gets a 40x20 box.
			reused.setBounds(1*pw*20/80-pw/14+dw,1*ph*149/300-reused.getIntrinsicHeight()*pw/(reused.getIntrinsicWidth()*14)+dh,1*pw*20/80+pw/14+dw,1*ph*149/300+reused.getIntrinsicHeight()*pw/(reused.getIntrinsicWidth()*14)+dh);
			reused.draw(canvas);

			reused = retrieveBadge(mcontext);
			reused.setBounds(1*pw*20/80-pw/14+dw,1*ph*180/300+dh,1*pw*20/80+pw/14+dw,1*ph*180/300+dh+pw/7);
			reused.draw(canvas);

			paint.setColor(coloursOn[0]);
			paint.setTextSize((pw * 11)/80);
			// Nation names have no fallback, so each must have at least three characters.
			canvas. drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(),1*pw*65/80+dw-paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase()),1*ph*115/300+dh,paint);
			// Text is right-aligned by ending each label at 65/80 of the card width.
			canvas. drawText(ClubsAndLeagues.leagueHash.get(league)[1],1*pw*65/80+dw-paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]),1*ph*162/300+dh,paint);
			// substring(0,3) throws for club names shorter than three characters; the catch then
			// draws the whole name instead.
			try {
				canvas. drawText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase(),1*pw*65/80+dw-paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase()),1*ph*209/300+dh,paint);
			}catch (Exception e){
				canvas. drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(),1*pw*65/80+dw-paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()),1*ph*209/300+dh,paint);
			}
			// Integer ph/400 is 0 when ph is under 400, and Android draws a width of 0 as a
			// hairline.
			paint.setStrokeWidth(ph/400);
			paint.setColor(coloursOn[2]);
			canvas.drawLine(1*pw*15/80+dw,1*ph*78/300+dh,1*pw*65/80+dw,1*ph*78/300+dh,paint);
			canvas.drawLine(1*pw*15/80+dw,1*ph*125/300+dh,1*pw*65/80+dw,1*ph*125/300+dh,paint);
			canvas.drawLine(1*pw*15/80+dw,1*ph*172/300+dh,1*pw*65/80+dw,1*ph*172/300+dh,paint);
			canvas.drawLine(1*pw*15/80+dw,1*ph*219/300+dh,1*pw*65/80+dw,1*ph*219/300+dh,paint);
			canvas.drawLine(1*pw/2-ph/800+dw,1*ph*234/300+dh,1*pw/2+ph/800+dw,1*ph*252/300+dh,paint);

		}
	}
	private void drawSmallCard19(Context mcontext, Canvas canvas, boolean frontAsOpposedToBack){
		paint.setTypeface(font19);
		if (frontAsOpposedToBack) {
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_")+"_small","drawable",Package));
			reused.setBounds(dw,dh,pw+dw,ph+dh);
			reused.draw(canvas);

			// The band is drawn only when a fourth colour is given. MULTIPLY tints it with that
			// colour, and its height follows the image's aspect ratio at 29% of pw.
			if (coloursOn.length>3){
				reused = ContextCompat.getDrawable(mcontext, R.drawable.band);
				reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
				reused.setBounds(1*pw/25+dw,dh,1*pw/25+1*pw*29/100+dw,reused.getIntrinsicHeight()*29*pw/(reused.getIntrinsicWidth()*100)+dh);
				reused.draw(canvas);
			}

			reused = retrieveFace(mcontext);
			if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) reused.setBounds(1*pw*7/12-1*pw*21/60+dw,1*ph*52/300+dh,1*pw*7/12+1*pw*21/60+dw,1*ph*52/300+1*pw*21/30+dh);
			else reused.setBounds(1*pw*13/24-1*pw*26/60+dw,1*ph*66/300+dh,1*pw*13/24+1*pw*24/60+dw,1*ph*66/300+reused.getIntrinsicHeight()*25*pw/(reused.getIntrinsicWidth()*30)+dh);
			reused.draw(canvas);

			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation,"drawable",Package));
			reused.setBounds(1*pw*11/60-pw/12+dw,1*ph*138/300+dh,1*pw*11/60+pw/12+dw,1*ph*138/300+1*pw*62/624+dh);
			reused.draw(canvas);

			// A badge that fails to load is logged with the club id, and the rest of the front is
			// still drawn.
			try {
				reused = retrieveBadge(mcontext);
				reused.setBounds(1*pw*11/60+dw-pw/12,1*ph*169/300+dh,1*pw*11/60+dw+pw/12,1*ph*169/300+pw/6+dh);
				reused.draw(canvas);
			}catch (Exception e){
				System.out.println("FIND ME "+club);
			}
			paint.setColor(coloursOn[0]);
			paint.setTextSize((pw * 12)/55);
			canvas. drawText(String.valueOf(rating), 1*pw*11/60-(paint.measureText(String.valueOf(rating))/2)+dw, 1*ph*101/300+dh, paint);
			paint.setTextSize(pw * 12/100);
			canvas. drawText(usedPosition, 1*pw*11/60-(paint.measureText(usedPosition)/2)+dw, 1*ph*129/300+dh, paint);

			reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
			reused.setBounds(1*pw*5/12+dw,1*ph*38/50+dh,1*pw*5/12+pw/6+dw,1*ph*38/50+pw/6+dh);
			reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
			reused.draw(canvas);

		} else {
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_")+"_small_back","drawable",Package));
			reused.setBounds(dw,dh,pw+dw,ph+dh);
			reused.draw(canvas);
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation,"drawable",Package));
			reused.setBounds(1*pw*8/80+dw,1*ph*75/300+dh,1*pw*8/80+pw/5+dw,1*ph*75/300+dh+1*pw*62/520);
			reused.draw(canvas);

			reused = retrieveLeague(mcontext);
			reused.setBounds(1*pw*8/80+dw,1*ph*146/300-reused.getIntrinsicHeight()*pw/(reused.getIntrinsicWidth()*10)+dh,1*pw*8/80+pw/5+dw,1*ph*146/300+reused.getIntrinsicHeight()*pw/(reused.getIntrinsicWidth()*10)+dh);
			reused.draw(canvas);

			reused = retrieveBadge(mcontext);
			reused.setBounds(1*pw*8/80+dw,1*ph*177/300+dh,1*pw*8/80+pw/5+dw,1*ph*177/300+dh+pw/5);
			reused.draw(canvas);

			paint.setColor(coloursOn[0]);
			paint.setTextSize((pw * 11)/80);
			canvas. drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(),1*pw*72/80+dw-paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase()),1*ph*104/300+dh,paint);
			canvas. drawText(ClubsAndLeagues.leagueHash.get(league)[1],1*pw*72/80+dw-paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]),1*ph*157/300+dh,paint);
			try {
				canvas. drawText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase(),1*pw*72/80+dw-paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase()),1*ph*210/300+dh,paint);
			}catch (Exception e){
				canvas. drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(),1*pw*72/80+dw-paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()),1*ph*210/300+dh,paint);
			}
			paint.setStrokeWidth(ph/400);
			paint.setColor(coloursOn[2]);
			canvas.drawLine(1*pw*9/80+dw,1*ph*62/300+dh,1*pw*71/80+dw,1*ph*62/300+dh,paint);
			canvas.drawLine(1*pw*9/80+dw,1*ph*117/300+dh,1*pw*71/80+dw,1*ph*117/300+dh,paint);
			canvas.drawLine(1*pw*9/80+dw,1*ph*172/300+dh,1*pw*71/80+dw,1*ph*172/300+dh,paint);
			canvas.drawLine(1*pw*9/80+dw,1*ph*227/300+dh,1*pw*71/80+dw,1*ph*227/300+dh,paint);
		}
	}
}
