/*
 * View that renders a large player card through Player.drawBigCard and can lay a CardShineView
 * effect over it. The shine view is created only on the first request, points back at this view,
 * and has its mask refreshed with the card type whenever a player is set. The shining flag gates
 * both the overlay drawing and the start and stop calls, and onMeasure records the spec sizes that
 * onDraw passes to both draws.
 */
package developers.nicotom.nt25.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.databases.PlayerEntity;

public class PlayerViewBig extends View {

    public PlayerViewBig(Context context) {
        super(context);
        mcontext = context;
        // Both constructors hand this view to Player.setResources before any card is drawn.
        Player.setResources(this);
    }

    public PlayerViewBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        Player.setResources(this);
    }

    public Player player;
    public boolean front = true;
    private int width,height;
    CardShineView cardShineView;
    boolean shining = false;
    private Context mcontext;

    /**
     * On the first call, creates the shine view and turns on a hardware layer for this view. Later
     * calls go through startShine, which does nothing except invalidate if shining is already
     * true.
     */
    public void addShine() {
        if (cardShineView == null) {
            cardShineView = new CardShineView(mcontext);
            cardShineView.otherView = this;
            cardShineView.small = false;
            cardShineView.start();
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            startShine();
        }
        shining = true;
    }

    public void stopShine() {
        if (shining) {
            shining = false;
            if (cardShineView != null) {
                cardShineView.stop();
            }
        }
        invalidate();
    }

    public void startShine() {
        if (!shining) {
            shining = true;
            if (cardShineView == null) {
                // shining is already true at this point, so addShine takes its creation branch and
                // cannot call back into startShine.
                addShine();
            } else {
                cardShineView.start();
            }
        }
        invalidate();
    }


    public void setPlayer(PlayerEntity full) {
        player = new Player(full);
        if (cardShineView != null) {
            // Keeps the shine mask in step with the new card type; if no shine view exists yet,
            // this is skipped.
            cardShineView.setMask(mcontext, full.cardType);
        }
        invalidate();
    }

    public void setPlayer(Player full) {
        player = full;
        if (cardShineView != null) {
            cardShineView.setMask(mcontext, full.cardType);
        }
        invalidate();
    }


    @Override
    protected void onDraw(Canvas myCanvas) {
        if (player != null) {
            player.drawBigCard(mcontext, myCanvas, front, width, height, 0, 0);
            // shining becomes true only after addShine or startShine has ensured cardShineView
            // exists, so it is not null here.
            if (shining) cardShineView.drawToCanvas(myCanvas, width, height, 0, 0, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken from the measure specs before super.onMeasure runs.
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
