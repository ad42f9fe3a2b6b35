/*
 * Draws a stroked arc centered in the view, starting at twelve o'clock, with a sweep proportional
 * to progress over maxProgress. Size, stroke and color are read once from XML attributes in the
 * constructor. Changing progress triggers a redraw.
 */
package tv.master.live.asr.yaoguo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import tv.master.R;

public class CircleSeebar extends View {
    private Paint paint;

    private float strokeWidth;
    private float radius;
    private float arcRadius;
    private int color;
    private int maxProgress = 100;
    private int progress = 95;

    private int centerX;
    private int centerY;

    public CircleSeebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes must run first, because initPaint copies color and strokeWidth, and
        // before that both would still be zero.
        readAttributes(context, attrs);
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircleSeebar,
                0, 0);
        // The defaults are in pixels and apply only when the attribute is absent from the layout.
        radius = array.getDimension(0, 80);
        strokeWidth = array.getDimension(2, 10);
        color = array.getColor(1, 0xFFFFFFFF);

        // The arc's centerline sits half a stroke outside radius, so the stroke's inner edge lies
        // exactly at radius. For example, radius 80 and stroke 10 give arcRadius 85, and the
        // stroke covers 80 to 90.
        arcRadius = radius + strokeWidth / 2;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // A progress of zero or less draws nothing.
        if (progress > 0) {
            RectF rect = new RectF();
            rect.left = centerX - arcRadius;
            rect.top = centerY - arcRadius;
            // This works out to centerX + arcRadius, giving a square bounding box with side 2 ×
            // arcRadius.
            rect.right = centerX - arcRadius + arcRadius * 2;
            rect.bottom = centerY - arcRadius + arcRadius * 2;

            // Float division keeps fractions: progress 95 of 100 sweeps 342 degrees clockwise from
            // -90.
            canvas.drawArc(rect, -90, 360 * ((float) progress / maxProgress), false, paint);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate only schedules the redraw, so this can be called off the UI thread.
        postInvalidate();
    }
}
