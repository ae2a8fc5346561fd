/*
 * Shows one player as a small card, with an optional animated shine overlay drawn on top. Both
 * setPlayer variants also retarget the shine mask to the card type when a shine view exists.
 * addShine and startShine lazily create the CardShineView and link it back to this view, and
 * stopShine halts it. onDraw draws the shine only while shining is set, and shining becomes true
 * only on paths that create the shine view first.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.views.CardShineView;

public class PlayerViewSmall extends View {
    private int width, height;
    public Player player;
    public boolean resize=false;
    private Context mcontext;
    boolean shining=false;
    CardShineView cardShineView;

    public PlayerViewSmall(Context context) {
        super(context);
        mcontext = context;
        // Registers this view with Player's resources before any card is drawn.
        Player.setResources(this);
    }

    public PlayerViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        Player.setResources(this);
    }

    public void setPlayer(PlayerEntity playerEntity) {
        player = new Player(playerEntity);
        if (cardShineView != null)
            cardShineView.setMask(mcontext, playerEntity.cardType);
        invalidate();
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (cardShineView != null)
            cardShineView.setMask(mcontext, player.cardType);
        invalidate();
    }

    /**
     * The shine view is created only once; later calls just set shining. Its creation also
     * switches this view to a hardware layer.
     */
    public void addShine(){
        shining = true;
        if (cardShineView==null) {
            cardShineView = new CardShineView(mcontext);
            cardShineView.otherView = this;
            cardShineView.small=true;
            cardShineView.start();
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public void stopShine(){
        shining = false;
        if (cardShineView != null)
            cardShineView.stop();
        invalidate();
    }

    public void startShine(){
        shining = true;
        if (cardShineView==null)
            addShine();
        else
            cardShineView.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (player!=null){
            player.drawSmallCard(mcontext, canvas, true, width, height, 0, 0, true);
            if (shining)
                cardShineView.drawToCanvas(canvas, width, height, 0, 0, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (resize){
            // In resize mode the card takes a quarter of the available width at a 116:136 aspect
            // ratio; for example, 464 available gives 116 by 136.
            int w = MeasureSpec.getSize(widthMeasureSpec)/4;
            width = w;
            height = width*136/116;
            setMeasuredDimension(w, height);
        }else {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
