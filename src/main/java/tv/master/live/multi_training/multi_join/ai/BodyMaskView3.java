/*
 * Draws a bitmap into a rectangle placed by fractions of the view size and dims everything else
 * with half-transparent black. setBitmap and setRegion only store their input and call invalidate.
 * onDraw turns the stored fractions into pixels on every pass, reusing one Path and two Rects
 * rather than allocating while drawing.
 */
package tv.master.live.multi_training.multi_join.ai;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class BodyMaskView3 extends View{
    /**
     * Rebuilt in each onDraw from an outer rectangle over the whole view plus, when a bitmap is
     * set, the inner region. Together they form the clip for the dimming.
     */
    private final Path path = new Path();
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    /**
     * Region edges: left and right scale the view width, top and bottom scale its height. They
     * stay 0 until setRegion is called, so the region starts out empty.
     */
    private float left;
    private float right;
    private float top;
    private float bottom;

    private Bitmap bitmap;
    private Paint paint;

    public BodyMaskView3(Context context) {
        super(context);
        initPaint();
    }

    public BodyMaskView3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BodyMaskView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @TargetApi(21)
    public BodyMaskView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    //下面4个参数0~1表示比例
    public void setRegion(float left, float right, float top, float bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        path.reset();
        path.addRect(0, 0, width, height, Path.Direction.CCW);

        // With no bitmap nothing is drawn at all, not even the dimming.
        if (bitmap != null) {
            // Rounds to the nearest pixel: left 0.25 on a 1000-px-wide view gives (int) 250.5 =
            // 250.
            int l = (int) (left * width + 0.5f);
            int r = (int) (right * width + 0.5f);
            int t = (int) (top * height + 0.5f);
            int b = (int) (bottom * height + 0.5f);
            // opposite direction cuts the bitmap region out of the dimmed area
            path.addRect(l, t, r, b, Path.Direction.CW);

            // The clip is saved and restored so it limits only the dimming rectangle, not the
            // bitmap drawn afterwards.
            canvas.save();
            canvas.clipPath(path);
            paint.setColor(Color.argb(128, 0, 0, 0));
            srcRect.set(0, 0, width, height);
            canvas.drawRect(srcRect, paint);
            canvas.restore();

            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            dstRect.set(l, t, r, b);
            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
        }
    }
}
