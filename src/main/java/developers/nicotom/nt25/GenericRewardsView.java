/*
 * Draws a horizontal row of rewards (coins, points, a pack, XP and a player card), each in a
 * quarter-width slot with a label underneath, and centres the row by how many rewards are set.
 * Callers fill the reward fields, using setPlayerReward for the player, and onDraw reads them on
 * each draw with the size captured in onMeasure. Amount labels get thousands separators from the
 * recursive coinString helpers.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.activities.PackStoreActivity;
import developers.nicotom.nt25.databases.PlayerDatabase;

public class GenericRewardsView extends View {
    Paint paint = new Paint();

    int mwidth;
    int mheight;

    Player reward;
    String playerId;
    PackStoreActivity.Pack pack;
    String coins;
    String NTpoints;
    String xp;

    Context mcontext;

    int white;
    int white2;
    int white3;
    int white4;
    int black;
    int gray;
    int blue;
    int pink;

    PlayerDatabase playerdb;

    public GenericRewardsView(Context context) {
        super(context);
    }
    /**
     * Only this constructor loads the colours, the database handle and the label typeface that
     * onDraw relies on.
     */
    public GenericRewardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;

        white = ContextCompat.getColor(context, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
        white3 = ContextCompat.getColor(mcontext, R.color.popupwhite);
        white4 = ContextCompat.getColor(mcontext, R.color.packOffWhite);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray = ContextCompat.getColor(mcontext, R.color.darkblue21);
        blue = ContextCompat.getColor(mcontext, R.color.lightblue21);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);

        playerdb = MyApplication.get25PlayersDb();

        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);

        Player.setResources(this);
    }

    /**
     * Parses the id as an int, so a non-numeric id throws NumberFormatException, then wraps the
     * matching database row in a Player; playerId is what counts the card as a reward and reward
     * is what draws it.
     */
    public void setPlayerReward(String playerID)
    {
        playerId = playerID;

        reward = new Player(playerdb.playerDao().findByID(Integer.parseInt(playerId)));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(gray);
        canvas.drawRect(0,0, mwidth, mheight,paint);

        // Reset on every draw, because drawing a pack shrinks the text to mwidth/27 for every
        // later label.
        paint.setTextSize(mwidth / 20);

        // The player is counted through playerId rather than reward, which is why setPlayerReward
        // sets both.
        int numRewards =  (xp != null ? 1 : 0) + (pack != null ? 1 : 0) + (coins != null ? 1 : 0) + (playerId != null ? 1 : 0) + (NTpoints != null ? 1 : 0);

        int j = 0;

        paint.setColor(white);
        // centre of the first reward slot; each further slot is one card width plus the gap further right
        int x = mwidth/8 + (mwidth/4) * (4 - numRewards) / (numRewards + 1);
        // Slots fill left to right in the fixed order coins, points, pack, XP, player; j is the
        // index of the next free slot.
        if (coins != null) {
            Drawable coinsImage = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);

            // Example with mwidth 800 and two rewards: x is 100 + 200*2/3 = 233, so the first slot
            // centres at 233 and the second at 233 + (100 + 233) = 566, leaving 133-pixel gaps;
            // with four rewards the gap is 0 and centres fall at 100, 300, 500, 700.
            int dimX = j * (mwidth / 8 + x);

            coinsImage.setBounds(x - mwidth/12 + dimX, mheight/2 - mwidth/12,  x + mwidth/12  + dimX, mheight/2 + mwidth/12);
            coinsImage.draw(canvas);

            canvas.drawText(coinString(coins), x - paint.measureText(coinString(coins))/2  + dimX, mheight * 7/8, paint);

            j++;
        }

        if (NTpoints != null) {
            Drawable coinsImage = ContextCompat.getDrawable(mcontext, R.drawable.points_big);

            int dimX = j * (mwidth / 8 + x);

            coinsImage.setBounds(x - mwidth/12 + dimX, mheight/2 - mwidth/12,  x + mwidth/12  + dimX, mheight/2 + mwidth/12);
            coinsImage.draw(canvas);

            canvas.drawText(coinString(NTpoints), x - paint.measureText(coinString(NTpoints))/2  + dimX, mheight * 7/8, paint);

            j++;
        }

        if (pack != null) {
            Drawable packImage = ContextCompat.getDrawable(mcontext, pack.drawable);

            int dimX = j * (mwidth / 8 + x);

            // Pack art is taller than it is wide: its half-height is mwidth*7/54, against
            // mwidth/12 for the round icons.
            packImage.setBounds(x - mwidth/12 + dimX, mheight/2 - mwidth * 7/54,  x + mwidth/12  + dimX, mheight/2 + mwidth * 7/54);
            packImage.draw(canvas);

            paint.setTextSize(mwidth / 27);

            canvas.drawText(pack.name, x - paint.measureText(pack.name)/2  + dimX, mheight * 7/8, paint);

            j++;
        }

        if (xp != null) {
            Drawable packImage = ContextCompat.getDrawable(mcontext, R.drawable.xp_image);

            int dimX = j * (mwidth / 8 + x);

            packImage.setBounds(x - mwidth/12 + dimX, mheight/2 - mwidth/12,  x + mwidth/12  + dimX, mheight/2 + mwidth/12);
            packImage.draw(canvas);

            canvas.drawText(coinString(xp), x - paint.measureText(coinString(xp))/2 + dimX, mheight * 7/8, paint);

            j++;
        }

        if (reward != null)
        {
            int dimX = j * (mwidth / 8 + x);

            // The card fills its slot: a quarter of the width, the full height, and a left edge
            // half a quarter-width left of the slot centre.
            reward.drawSmallCard(mcontext, canvas, true, mwidth/4, mheight, x - mwidth/8 + dimX, 0,true);

            canvas.drawText(reward.cardName.toUpperCase(),x + dimX - paint.measureText(reward.cardName.toUpperCase()) / 2, mheight * 7 / 8,paint);
        }

    }

    String coinString(int coins)
    {
        String coinString = String.valueOf(coins);
        return coinString.length() < 4 ? coinString : coinString(coinString.substring(0, coinString.length()-3)) + "," + coinString.substring(coinString.length() - 3);
    }

    String coinString(String coins)
    {
        // Splits off the last three digits and recurses on the rest: "1234567" becomes
        // coinString("1234") + ",567", then "1" + ",234" + ",567", giving "1,234,567"; text under
        // four characters comes back unchanged.
        return coins.length() < 4 ? coins : coinString(coins.substring(0, coins.length()-3)) + "," + coins.substring(coins.length() - 3);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The spec sizes are taken whatever the measure mode, so every position in onDraw scales
        // from the size the parent offers.
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
