/*
 * Draws one bitmap stretched into a rectangle given as fractions of the view's size; nothing is
 * drawn until a bitmap is set.
 */
package tv.master.training.tf;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class BodyMaskView extends View {

    private Paint paint;
    private Bitmap maskBitmap;
    /**
     * Fractions set by setMaskRect. They all start at 0, so the destination rectangle is empty
     * until it is set.
     */
    private float left, right, top, bottom;

    public BodyMaskView(Context context) {
        super(context);
        initPaint();
    }

    public BodyMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BodyMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @TargetApi(21)
    public BodyMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
        invalidate();
    }

    // Edges are fractions of the view's width and height.
    public void setMaskRect(float left, float right, float top, float bottom) {
        this.left = left; this.right = right; this.top = top; this.bottom = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (maskBitmap != null) {
            int w = getWidth();
            int h = getHeight();
            // Fractions become pixels rounded to the nearest value: with a 400 px width, left 0.25
            // gives (int)(100 + 0.5) = 100.
            int l = (int) (left * w + .5F);
            int r = (int) (right * w + .5F);
            int t = (int) (top * h + .5F);
            int b = (int) (bottom * h + .5F);
            Rect bounds = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            Rect src = new Rect(l, t, r, b);

            // The whole bitmap is the source and the computed rectangle is the destination, so the
            // bitmap is stretched to fill that rectangle.
            canvas.drawBitmap(maskBitmap, bounds, src, paint);
        }
    }
}
