package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;

public class Player {
    private static Resources resources;
    private static Paint paint = new Paint();                         // contains paint for canvas
    static private Typeface font19;
    private static String Package;                                    // package name used for resource lookups
    public Integer league;                                          // number of player league (clubsandleagues)
    public Integer club;                                            // number of player club (clubsandleagues)
    public Integer nation;                                          // number of player nation (clubsandleagues)
    private int pw, ph;                                             // width and height of background and card, private subsystem variables
    private int dw, dh;                                             // offset for x and y, also private
    private Drawable reused;                                         // just a drawable which is used over and over again for pictures
    public Integer rating;                                          // player overall
    public Integer rating1, rating2, rating3, rating4, rating5, rating6;        // player characteristics
    public String cardName;                                         // name shown on the card
    private int[] coloursOn;                                            // card colours: [0] for text, [2] for lines
    public String cardType, usedPosition;

    /**
     * Draws the full card face or back into the box at (dw, dh) of size pw by ph. Positions are
     * fractions of a 644x900 layout, multiplied before dividing so integer maths keeps precision:
     * with pw=644, pw*181/644 is 181, and with pw=322 it truncates 90.5 to 90. The paint is static
     * and shared by all players, so every setting used here must be set again on each call.
     */
    private void drawBigCard20(Context mcontext, final Canvas canvas, boolean front) {
        paint.setTypeface(font19);
        // Spaces and hyphens become underscores because Android resource names cannot contain
        // them; a drawable with the resulting name must exist.
        if(front) reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        if(front){
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            // A square face gets a square 330/644 box. Any other face gets a 400/644-wide box
            // about 1.16 times as tall: with pw=644 that is 400 by 465.
            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight()) reused.setBounds(dw + pw*226/644, dh + ph*142/900, dw + pw*556/644, dh + ph*142/900 + pw*330/644);
            else reused.setBounds(dw + pw*140/644, dh + ph*142/900, dw + pw*540/644, dh + ph*142/900 + pw*25600/35420);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            // The flag box is 82/644 wide and about 0.6 times as tall: with pw=644 that is 82 by
            // 48.
            reused.setBounds(dw + pw*140/644, dh + ph*299/900, dw + pw*222/644, dh + ph*299/900 + pw*5084/66976);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw*138/644, dh + ph*375/900, dw + pw*224/644, dh + ph*375/900 + pw*86/644);
            reused.draw(canvas);
            paint.setTypeface(font19);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*10/55);                                   // rating
            canvas.drawText(String.valueOf(rating), dw + pw*181/644 - paint.measureText(String.valueOf(rating))/2, dh + ph*220/900, paint);
            paint.setTextSize(pw*9/100);                                   // position
            canvas.drawText(usedPosition, dw + pw*181/644 - paint.measureText(usedPosition)/2, dh + ph*272/900, paint);
            paint.setStrokeWidth(ph/400);
            paint.setColor(coloursOn[2]);
            // The alpha must follow setColor, since setColor replaces the alpha with the colour's
            // own.
            paint.setAlpha(150);
            canvas.drawLine(dw + pw*152/644, dh + ph*288/900, dw + pw*210/644, dh + ph*288/900, paint);
            canvas.drawLine(dw + pw*152/644, dh + ph*364/900, dw + pw*210/644, dh + ph*364/900, paint);
            canvas.drawLine(dw + pw*147/644, dh + ph*549/900, dw + pw*497/644, dh + ph*549/900, paint);
            // Shifting by ph/800, half of the ph/400 stroke, keeps the divider centred on pw/2.
            canvas.drawLine(dw + pw/2 - ph/800, dh + ph*574/900, dw + pw/2 - ph/800, dh + ph*734/900, paint);
            canvas.drawLine(dw + pw*282/644, dh + ph*748/900, dw + pw*362/644, dh + ph*748/900, paint);
            paint.setColor(coloursOn[0]);
            paint.setAlpha(255);
            // Goalkeepers show their own six stat labels; the values below are drawn the same way
            // in both cases.
            if(!usedPosition.equals("GK")){
                canvas.drawText("PAC", dw + pw*204/644, dh + ph*617/900, paint);
                canvas.drawText("SHO", dw + pw*204/644, dh + ph*675/900, paint);
                canvas.drawText("PAS", dw + pw*204/644, dh + ph*733/900, paint);
                canvas.drawText("DRI", dw + pw*438/644, dh + ph*617/900, paint);
                canvas.drawText("DEF", dw + pw*438/644, dh + ph*675/900, paint);
                canvas.drawText("PHY", dw + pw*438/644, dh + ph*733/900, paint);
            }
            else {
                canvas.drawText("DIV", dw + pw*204/644, dh + ph*617/900, paint);
                canvas.drawText("HAN", dw + pw*204/644, dh + ph*675/900, paint);
                canvas.drawText("KIC", dw + pw*204/644, dh + ph*733/900, paint);
                canvas.drawText("REF", dw + pw*438/644, dh + ph*617/900, paint);
                canvas.drawText("SPE", dw + pw*438/644, dh + ph*675/900, paint);
                canvas.drawText("POS", dw + pw*438/644, dh + ph*733/900, paint);
            }
            // This bold typeface stays active for the player name drawn after the stats.
            paint.setTypeface(Typeface.create(font19,Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw + pw*162/644 - paint.measureText(String.valueOf(rating1))/2, dh + ph*617/900, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw*162/644 - paint.measureText(String.valueOf(rating2))/2, dh + ph*675/900, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw*162/644 - paint.measureText(String.valueOf(rating3))/2, dh + ph*733/900, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw*398/644 - paint.measureText(String.valueOf(rating4))/2, dh + ph*617/900, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw*398/644 - paint.measureText(String.valueOf(rating5))/2, dh + ph*675/900, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw*398/644 - paint.measureText(String.valueOf(rating6))/2, dh + ph*733/900, paint);
            paint.setTextSize(pw*10/100);                                  // player name
            canvas.drawText(cardName.toUpperCase(), dw + pw/2 - paint.measureText(cardName.toUpperCase())/2, dh + ph*535/900, paint);
        }
        else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_")+"_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            // On the back, the flag, league and badge boxes use a 466-wide layout, while the text
            // and lines use 644.
            reused.setBounds(dw + pw*78/466, dh + ph*273/900, dw + pw*162/466, dh + ph*273/900 + pw*5208/48464);
            reused.draw(canvas);
            reused = retrieveLeague(mcontext);
            // Only the bottom edge is fixed. The top is set so the height follows the logo's own
            // aspect ratio at a width of 82/466, which needs a nonzero intrinsic width.
            reused.setBounds(dw + pw*79/466, dh + ph*510/900 - reused.getIntrinsicHeight()*82*pw/(reused.getIntrinsicWidth()*466), dw + pw*161/466, dh + ph*510/900);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw*80/466, dh + ph*550/900, dw + pw*160/466, dh + ph*550/900 + pw*80/466);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(pw*9/80);                                   // player name
            canvas.drawText(cardName.toUpperCase(), dw + pw/2 - paint.measureText(cardName.toUpperCase())/2, dh + ph*215/900, paint);
            paint.setTextSize(pw*7/80);
            // The nation, league and club texts are right-aligned at 532/644, where the lines
            // below end. The lookups must have entries for nation, league and club.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + pw*532/644 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)), dh + ph*111/300, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + pw*532/644 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + ph*160/300, paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw*7/80, pw*95/200);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), dw + pw*532/644 - paint.measureText(ClubsAndLeagues.clubHash.get(club)), dh + ph*209/300, paint);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(dw + pw*112/644, dh + ph*239/900, dw + pw*532/644, dh + ph*239/900, paint);
            canvas.drawLine(dw + pw*112/644, dh + ph*385/900, dw + pw*532/644, dh + ph*385/900, paint);
            canvas.drawLine(dw + pw*112/644, dh + ph*532/900, dw + pw*532/644, dh + ph*532/900, paint);
            canvas.drawLine(dw + pw*112/644, dh + ph*680/900, dw + pw*532/644, dh + ph*680/900, paint);
        }
    }
}
