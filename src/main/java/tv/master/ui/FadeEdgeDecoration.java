/*
 * Fades a RecyclerView's items to transparent toward the top of its canvas. onDraw opens an
 * offscreen layer before the items are drawn and stores its save count in a field. onDrawOver runs
 * after the items, masks that layer with a vertical gradient and restores to the stored count. The
 * two calls must therefore pair up in that order on each frame.
 */
package tv.master.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;

/**
 * {@link RecyclerView.ItemDecoration} 用于在列表边缘渐变的效果
 */
public class FadeEdgeDecoration extends RecyclerView.ItemDecoration {
    private float fadeLength;
    private static final float DEFAULT_FADE_LENGTH = 100;

    private Paint paint;
    private PorterDuffXfermode xfermode;
    private LinearGradient gradient;
    private int saveCount;

    public FadeEdgeDecoration() {
        this(DEFAULT_FADE_LENGTH);
    }

    public FadeEdgeDecoration(float fadeLength) {
        this.fadeLength = fadeLength;
        this.paint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // Alpha runs from 0 at y = 0 to full at fadeLength and is clamped beyond that point.
        gradient = new LinearGradient(0, 0, 0, this.fadeLength, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
    }

    public void setFadeLength(float fadeLength) {
        if (this.fadeLength != fadeLength) {
            this.fadeLength = fadeLength;
            gradient = new LinearGradient(0, 0, 0, this.fadeLength, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Everything drawn from here until restoreToCount lands in this layer, so the mask below
        // affects only what the list drew.
        saveCount = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // DST_IN keeps the pixels already drawn, scaled by the gradient's alpha. With fadeLength
        // 100, a pixel at y = 50 keeps about half its opacity, and any pixel below 100 is
        // unchanged.
        paint.setXfermode(xfermode);
        paint.setShader(gradient);
        c.drawRect(0, 0, parent.getRight(), parent.getBottom(), paint);
        paint.setXfermode(null);
        // Composites the masked layer back onto the canvas, using the count saved in onDraw.
        c.restoreToCount(saveCount);
    }
}
