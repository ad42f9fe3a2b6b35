/*
 * Draws a stroked arc whose length is the progress value as a percentage of a full circle, kept
 * inside the view's padding. Colour, stroke width and progress come from styleable attributes and
 * can be changed later through setters, which invalidate to trigger a redraw. onDraw rebuilds one
 * reused path and rect on each draw.
 */
package tv.master.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import tv.master.common.R;

public class CircleProgress extends View
{
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;
    private float strokeWidth = 0;

    public CircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgress, 0, 0);
        final int color = a.getColor(R.styleable.CircleProgress_cp_strokeColor, 0);
        // Stroke width is taken in whole pixels, 1 when the attribute is absent; the colour
        // defaults to 0, which is fully transparent.
        final float strokeWidth = a.getDimensionPixelSize(R.styleable.CircleProgress_cp_strokeWidth, 1);
        final int progress = a.getInt(R.styleable.CircleProgress_cp_progress, 0);
        a.recycle();

        setColor(color);
        setStrokeWidth(strokeWidth);
        setProgress(progress);
    }

    public CircleProgress(Context context)
    {
        this(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public void setColor(int color)
    {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress)
    {
        // Skips invalidate when the value is unchanged, so repeated equal updates cause no redraw.
        if (this.progress != progress)
        {
            this.progress = progress;
            invalidate();
        }
    }

    public void setStrokeWidth(float strokeWidth)
    {
        if (this.strokeWidth != strokeWidth)
        {
            this.strokeWidth = strokeWidth;
            paint.setStrokeWidth(strokeWidth);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Zero or negative progress draws nothing.
        if (progress > 0)
        {
            // Bounds are inset by half the stroke because a stroke is centred on its path; this
            // keeps the whole line inside the padding.
            bounds.set(getPaddingLeft() + strokeWidth * 0.5f, getPaddingTop() + strokeWidth * 0.5f, getWidth() - getPaddingRight() - strokeWidth * 0.5f,
                    getHeight() - getPaddingBottom() - strokeWidth * 0.5f);
            path.reset();
            // At 3.6 degrees per unit, 100 becomes 360. The arc starts that many degrees before
            // 270 (the top) and runs clockwise back to it, so it always ends at the top: progress
            // 25 starts at 180 (the left) and sweeps 90 degrees.
            path.addArc(bounds, 270f - progress * 3.6f, progress * 3.6f);
            canvas.drawPath(path, paint);
        }
    }
}
