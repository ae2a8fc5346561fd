package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.views.BasicView;

/**
 * Draft battle rank badge: the "rank_<rank/5>" image with the rank number on it. Hosts that build
 * it in code place it with setWidth and setOffset and paint it into their own canvas with
 * drawToCanvas; inflated from XML it draws itself at its own size in onDraw.
 */
public class RankView extends BasicView {

    public int rank = 1;
    public int givenW;
    int prestige;
    int offsetX, offsetY;
    int alpha = 255;
    boolean showNumbers = true;
    boolean cancelled = false;
    Drawable image;
    View superView;

    public RankView(Context context) {
        super(context);
        loadImage();
    }

    public RankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadImage();
    }

    /**
     * Also ends a cancelDrawing. The host is invalidated only when something changed, because some
     * hosts call this from their own onDraw.
     */
    public void setRank(int r) {
        if (r == rank && !cancelled) return;
        rank = r;
        cancelled = false;
        loadImage();
        invalidate();
        if (superView != null) superView.invalidate();
    }

    public void setPrestige(int p) {
        prestige = p;
    }

    public void setWidth(int w) {
        givenW = w;
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public void hideNumbers() {
        showNumbers = false;
    }

    public void setSuperView(View view) {
        superView = view;
    }

    /**
     * Nothing is drawn until the next setRank.
     */
    public void cancelDrawing() {
        cancelled = true;
    }

    /**
     * 0 to 255, for the image and the number alike.
     */
    public void setAlpha(int a) {
        alpha = a;
        invalidate();
    }

    public void drawToCanvas(Canvas canvas) {
        drawRank(canvas, offsetX, offsetY, givenW);
    }

    // A missing image (a rank past 104 has none) leaves only the number.
    void loadImage() {
        int id = getResources().getIdentifier("rank_" + rank / 5, "drawable", mcontext.getPackageName());
        image = id == 0 ? null : ContextCompat.getDrawable(mcontext, id).mutate();
    }

    /**
     * The image keeps its aspect ratio inside the w x w square at (x, y), centred; the number is
     * centred on the square.
     */
    void drawRank(Canvas canvas, int x, int y, int w) {
        if (cancelled || w <= 0) return;
        if (image != null) {
            float ratio = image.getIntrinsicHeight() / (float) Math.max(1, image.getIntrinsicWidth());
            int iw = ratio > 1 ? (int) (w / ratio) : w;
            int ih = ratio > 1 ? w : (int) (w * ratio);
            image.setBounds(x + (w - iw) / 2, y + (w - ih) / 2, x + (w + iw) / 2, y + (w + ih) / 2);
            image.setAlpha(alpha);
            image.draw(canvas);
        }
        if (showNumbers) {
            paint.setTypeface(font25_bold);
            paint.setTextSize(w / 4f);
            paint.setColor(white);
            paint.setAlpha(alpha);
            String s = String.valueOf(rank);
            canvas.drawText(s, x + w / 2f - paint.measureText(s) / 2, y + w / 2f + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        drawRank(canvas, (getWidth() - size) / 2, (getHeight() - size) / 2, size);
    }
}
