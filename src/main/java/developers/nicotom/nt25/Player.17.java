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
import developers.nicotom.nt25.data.ListsAndArrays;
import java.util.ArrayList;

public class Player {
    private int[] coloursOn;
    public String cardType, position, usedPosition, altPosition1, altPosition2, altPosition3;
    public Integer rating, league, club, nation, year;
    private static Typeface font25_bold, font25_medium;
    private static String Package;
    private static Resources resources;
    public static int[][] dimensionsBig;
    public static int[][] dimensionsSmall;
    public static double[][] sizeAdjustmentsBig;
    private int dw, dh, pw, ph;
    private Drawable reused;
    /**
     * The paint is static and shared by every Player, so colour, size, alpha and typeface stay set
     * for the next card drawn.
     */
    private static Paint paint = new Paint();
    boolean hero = false;
    public boolean firstOwner = false;
    public ArrayList<Integer> playstyles = new ArrayList<>();
    public int chem1 = 0, chem2 = 0, chem3 = 0;
    public boolean oldChem = false;
    static int black;

    //Draw Big Card with an X or Check overlay
    public void drawBigCardTransfer(Context mcontext , Canvas tempCanvas, boolean full, int tempW, int tempH, int pairX, int pairY, boolean bought){
        //Universal Part from Big Card
        drawBigCard(mcontext, tempCanvas, full,tempW,tempH,pairX,pairY);

        // dimensionsBig is indexed by 25-year and sizeAdjustmentsBig by year-11, so year must be
        // valid for both arrays. For year 25 that means dimensionsBig[0] and
        // sizeAdjustmentsBig[14]. The overlay replaces whatever dw, dh, pw and ph drawBigCard left
        // behind.
        int newX = (int) (tempW*sizeAdjustmentsBig[year-11][0]);

        //Find out if the card would be adjusted with the width or height
        if(newX*dimensionsBig[25-year][1]>=tempH*dimensionsBig[25-year][0]) {
            //Adjust this for the height
            ph = tempH;
            // Height is the limiting side. Cross-multiplying avoids a division: with dimensions
            // 200x300, tempH 600 and newX 500, 150000 >= 120000, so ph=600 and pw=600*200/300=400.
            pw = tempH*dimensionsBig[25-year][0]/dimensionsBig[25-year][1];

        }else{
            //Adjust this for the width
            ph = newX*dimensionsBig[25-year][1]/dimensionsBig[25-year][0];
            pw = newX;
        }

        // This bottom-aligns the overlay inside the area at pairY, then shifts it down by a
        // fraction of its own height.
        dh = (int) (tempH - ph + pairY + ph*sizeAdjustmentsBig[year-11][1]);
        // This centres the overlay horizontally inside tempW, offset by pairX.
        dw = (tempW-pw)/2 + pairX;

        if(bought){
            reused = ContextCompat.getDrawable(mcontext, R.drawable.check_big);
        }else{
            reused = ContextCompat.getDrawable(mcontext, R.drawable.ex_big);
        }

        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.draw(tempCanvas);


    }

    //Complete Card Drawing
    private void drawSmallCard25(Context mcontext, Canvas tempCanvas, boolean full){
        // origWidth is fixed and used only for the face aspect test, not for placement.
        int origWidth=120;
        int z;

        // Every position below is in the coordinate space of dimensionsSmall[0], scaled by
        // pw/originalWidth and ph/originalHeight. Multiplying before dividing keeps integer
        // precision.
        int originalWidth = dimensionsSmall[0][0];
        int originalHeight = dimensionsSmall[0][1];

        //Draw Player Card
        reused  = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));
        // Bounds are set before the branch because both branches draw this card drawable; the
        // non-full branch tints it first.
        reused.setBounds(dw, dh, dw+pw, dh+ph);


        if (full) {
            reused.draw(tempCanvas);

            //Draw Card Face
            reused =retrieveFace(mcontext);

            //Face colouring for concept cards
            if(cardType.contains("concept")){
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }

            //Scale
            int origHeightFace=reused.getIntrinsicWidth();
            // origHeightFace holds the intrinsic width and origWidthFace the intrinsic height.
            int origWidthFace=reused.getIntrinsicHeight();

            //Central Pictures
            if(origHeightFace==origWidthFace){
                // Square faces get a 120 by 120 unit box, from 40 to 160 and 45 to 165.
                reused.setBounds(dw+pw*40/originalWidth, dh+ph*45/originalHeight,dw+pw*160/originalWidth,dh+ph*165/originalHeight);

            }else{
                //Faces close to the card's aspect ratio fill the whole card
                z = origHeightFace*166/origWidth;
                // The face fills the card only when this value lies strictly within 5 of z. With a
                // value of 120 in origHeightFace, z=166, so 162 to 170 qualify.
                if(z-5 < origWidthFace && z+5 > origWidthFace){
                    reused.setBounds(dw, dh, dw+pw, dh+ph);
                }else{
                    // The face height here follows pw, not ph: 9350/64 gives about 146 width
                    // units.
                    reused.setBounds(dw+pw*10/originalWidth, dh+ph*10/originalHeight,dw+pw*180/originalWidth,dh+ph*10/originalHeight+pw*9350/(originalWidth*64));
                }
            }

            reused.draw(tempCanvas);

            // Hero and icon cards draw no club badge, so flag and league shift 10 units right.
            if(cardType.contains("hero") || cardType.contains("icon") || hero){
                //Flag
                reused  = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
                reused.setBounds(dw+pw*49/originalWidth, dh+ph*184/originalHeight,dw+pw*80/originalWidth,dh+ph*204/originalHeight);
                reused.draw(tempCanvas);
                //League
                reused  = retrieveLeague(mcontext);

                float height_league = 31;
                float ratio = reused.getIntrinsicWidth()/(float)reused.getIntrinsicHeight();
                // The league is 31 units wide and centred on y=194. Its height is 31*ratio units,
                // so a ratio of 1 gives 31 units; the cast truncates each half.
                reused.setBounds(dw+pw*88/originalWidth, dh+ph*194/originalHeight-(int)(height_league*ratio*pw/(originalWidth*2)),dw+pw*119/originalWidth,dh+ph*194/originalHeight+(int)(height_league*ratio*pw/(originalWidth*2)));

                reused.draw(tempCanvas);
            }else{
                //Flag
                reused  = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
                reused.setBounds(dw+pw*39/originalWidth, dh+ph*184/originalHeight,dw+pw*70/originalWidth,dh+ph*204/originalHeight);
                reused.draw(tempCanvas);
                //League
                reused  = retrieveLeague(mcontext);

                float height_league = 31;
                float ratio = reused.getIntrinsicWidth()/(float)reused.getIntrinsicHeight();
                reused.setBounds(dw+pw*78/originalWidth, dh+ph*194/originalHeight-(int)(height_league*ratio*pw/(originalWidth*2)),dw+pw*109/originalWidth,dh+ph*194/originalHeight+(int)(height_league*ratio*pw/(originalWidth*2)));

                reused.draw(tempCanvas);
                //Badge
                reused  = retrieveBadge(mcontext);

                reused.setBounds(dw+pw*120/originalWidth, dh+ph*179/originalHeight,dw+pw*151/originalWidth,dh+ph*210/originalHeight);

                reused.draw(tempCanvas);
            }



            //Text
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font25_bold);
            // Text size follows ph here, while the non-full branch sizes text by pw.
            paint.setTextSize(37*ph/originalHeight);
            //Rating
            tempCanvas.drawText(String.valueOf(rating), dw+pw*40/originalWidth-paint.measureText(String.valueOf(rating))/2, dh+ph*88/originalHeight, paint);
            //Position
            paint.setTypeface(font25_medium);
            paint.setTextSize(20*ph/originalHeight);
            tempCanvas.drawText(usedPosition, dw+pw*39/originalWidth-paint.measureText(usedPosition)/2, dh + ph * 108 / originalHeight, paint);

            //Drawing Small OverLap Circle

            //Small Circle
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic_2);
            reused.setBounds(dw+pw*31/originalWidth, dh+ph*111/originalHeight,dw+pw*47/originalWidth,dh+ph*127/originalHeight);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(tempCanvas);


            if (firstOwner) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                // Alpha is reset to full before drawing this icon.
                reused.setAlpha(255);
                reused.setBounds(dw + pw * 31 / originalWidth, dh + ph * 129 / originalHeight, dw + pw * 47 / originalWidth, dh + ph * 145 / originalHeight);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(tempCanvas);
            }


            //Playstyles Below (Chemstyle)

            if(!playstyles.isEmpty()){
                Drawable chemFront = ContextCompat.getDrawable(mcontext, R.drawable.chemstyle_background);
                Drawable chemBack = ContextCompat.getDrawable(mcontext, R.drawable.chemstyle_outline);
                // Only the first playstyle gets an icon, and its id must be a key of
                // playStyleHash.
                Drawable chemStyle = ContextCompat.getDrawable(mcontext, ListsAndArrays.playStyleHash.get(playstyles.get(0)));
                chemStyle.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                chemBack.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                chemFront.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);

                //Back of Background Front
                if(playstyles.size()>1){
                    // Each pass draws fill then outline: l=0 at top 159, l=1 at top 149. The front
                    // at 150 is drawn afterwards, so it covers both.
                    for (int l = 0; l < 2; l++) {
                        chemFront.setBounds(dw, dh + ph * (159 - (10 * l)) / originalHeight, dw + pw * 36 / originalWidth, dh + ph * (195 - (10 * l)) / originalHeight);
                        chemFront.draw(tempCanvas);
                        //Back of Background Back
                        chemBack.setBounds(dw, dh + ph * (159 - (10 * l)) / originalHeight, dw + pw * 36 / originalWidth, dh + ph * (195 - (10 * l)) / originalHeight);
                        chemBack.draw(tempCanvas);
                    }
                }

                //Front of Background Front
                chemFront.setBounds(dw, dh + ph * 150 / originalHeight, dw + pw * 36 / originalWidth, dh + ph * 186 / originalHeight);
                chemFront.draw(tempCanvas);

                //Draw Icon
                chemStyle.setBounds(dw, dh + ph * 150 / originalHeight, dw + pw * 36 / originalWidth, dh + ph * 186 / originalHeight);
                chemStyle.draw(tempCanvas);

            }

        }else{
            // The non-full card is a silhouette tinted with coloursOn[2]. The filter is cleared
            // after drawing.
            reused.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
            reused.draw(tempCanvas);
            //Remove Colour Filter
            reused.clearColorFilter();
            //Flag
            reused  = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(dw+pw*117/originalWidth, dh+ph*96/originalHeight,dw+pw*147/originalWidth,dh+ph*114/originalHeight);
            reused.draw(tempCanvas);
            //League
            reused  = retrieveLeague(mcontext);
            float height_league = 15;
            float ratio = reused.getIntrinsicWidth()/(float)reused.getIntrinsicHeight();
            // The league is centred on y=160 with a half-height of 15*ratio units.
            reused.setBounds(dw+pw*117/originalWidth, (int)(dh+ph*160/originalHeight-height_league*ratio*pw/(originalWidth)),dw+pw*147/originalWidth,(int)(dh+ph*160/originalHeight+height_league*ratio*pw/(originalWidth)));
            reused.draw(tempCanvas);
            //Badge
            reused  = retrieveBadge(mcontext);
            reused.setBounds(dw+pw*117/originalWidth, dh+ph*194/originalHeight,dw+pw*147/originalWidth,dh+ph*224/originalHeight);
            reused.draw(tempCanvas);
            //Text for Flag, League, Club
            paint.setColor(coloursOn[0]);
            // No typeface is set in this branch, so text uses whatever typeface the shared paint
            // last had.
            paint.setTextSize(20*pw/originalWidth);
            // The nation name must have at least three characters, or substring throws.
            tempCanvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(), dw+pw*71/originalWidth, dh + ph * 117 / originalHeight, paint);
            // Element 1 of the leagueHash entry is the label drawn.
            tempCanvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw+pw*71/originalWidth, dh+ph*164/originalHeight, paint);
            //Catch here because it could get a null
            try {
                // A club name shorter than three characters makes substring throw, and the catch
                // then draws the whole name. A missing club throws here too, and then nothing is
                // drawn.
                tempCanvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 71 / originalWidth, dh + ph * 212 / originalHeight, paint);
            } catch (Exception e) {
                if (ClubsAndLeagues.clubHash.get(club) != null) {
                    tempCanvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), dw + pw * 71 / originalWidth, dh + ph * 212 / originalHeight, paint);
                }
            }

            // For ph below 136 the width truncates to 0, which Paint treats as a one-pixel
            // hairline.
            paint.setStrokeWidth((int)(ph/136));
            paint.setColor(coloursOn[0]);

            tempCanvas.drawLine(dw+pw*31/originalWidth,dh+ph*86/originalHeight,dw+pw*148/originalWidth,dh+ph*86/originalHeight,paint);
            tempCanvas.drawLine(dw+pw*31/originalWidth,dh+ph*133/originalHeight,dw+pw*148/originalWidth,dh+ph*133/originalHeight,paint);
            tempCanvas.drawLine(dw+pw*31/originalWidth,dh+ph*181/originalHeight,dw+pw*148/originalWidth,dh+ph*181/originalHeight,paint);

            //Chemistry
            if(!oldChem) {

                //Chem 1
                if (chem1 == 0) {
                    //Chemistry 0
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_0);
                }
                // Only 0 to 3 select an icon; for any other value, reused still holds the drawable
                // drawn before.
                if (chem1 == 1) {
                    //Chemistry 1
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_1);
                }
                if (chem1 == 2) {
                    //Chemistry 2
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_2);
                }
                if (chem1 == 3) {
                    //Chemistry 3
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_3);
                }
                // Chemistry rows sit at 100, 147 and 194, 47 units apart.
                reused.setBounds(dw + pw * 36 / originalWidth, dh + ph * 100 / originalHeight, dw + pw * 63 / originalWidth, dh + ph * 119 / originalHeight);
                reused.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                reused.draw(tempCanvas);

                //Chem 2
                if (chem2 == 0) {
                    //Chemistry 0
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_0);
                }
                if (chem2 == 1) {
                    //Chemistry 1
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_1);
                }
                if (chem2 == 2) {
                    //Chemistry 2
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_2);
                }
                if (chem2 == 3) {
                    //Chemistry 3
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_3);
                }
                reused.setBounds(dw + pw * 36 / originalWidth, dh + ph * 147 / originalHeight, dw + pw * 63 / originalWidth, dh + ph * 166 / originalHeight);
                reused.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                reused.draw(tempCanvas);

                //Chem 3
                if (chem3 == 0) {
                    //Chemistry 0
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_0);
                }
                if (chem3 == 1) {
                    //Chemistry 1
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_1);
                }
                if (chem3 == 2) {
                    //Chemistry 2
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_2);
                }
                if (chem3 == 3) {
                    //Chemistry 3
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_3);
                }
                reused.setBounds(dw + pw * 36 / originalWidth, dh + ph * 194 / originalHeight, dw + pw * 63 / originalWidth, dh + ph * 213 / originalHeight);
                reused.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                reused.draw(tempCanvas);


                // The primary position comes first, then the non-null alternates in order, for at
                // most four entries.
                ArrayList<String> positions = new ArrayList();
                positions.add(position);

                if(altPosition1 != null){
                    positions.add(altPosition1);
                }

                if(altPosition2 != null){
                    positions.add(altPosition2);
                }

                if(altPosition3 != null){
                    positions.add(altPosition3);
                }

                //Draw Positions
                paint.setTextSize((18*pw/originalWidth));

                float length = (40*pw/originalWidth);
                // This centres the row on pw/2. With 3 positions the offset is 1, giving slots at
                // -1, 0 and +1 times length; with 4 it is 1.5.
                float finalOffsetX =  ((float)positions.size()-1)/2;

                for(int i=0;i<positions.size();i++){

                    //Draw
                    if(positions.get(i).equals(usedPosition)){
                        // The position in use is opaque and the others are drawn at alpha 150;
                        // this alpha stays on the shared paint afterwards.
                        paint.setAlpha(255);
                    }else {
                        paint.setAlpha(150);
                    }
                    tempCanvas.drawText(positions.get(i),dw + pw/2+(i-finalOffsetX)*length - paint.measureText(positions.get(i))/2,dh + ph * 75 / originalHeight, paint);

                }

            }

        }
    }




}
