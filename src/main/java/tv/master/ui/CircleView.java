/*
 * Draws a filled circle in a settable colour, light grey by default, and adds a thin grey border
 * when the colour is white. The centre comes from onMeasure and the radius only from setSize, so
 * the circle has no size until setSize is called. The white branch changes the shared paint
 * temporarily and restores it before returning.
 */
package tv.master.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import tv.master.util.DensityUtil;

public class CircleView extends View
{
    private int color = Color.parseColor("#e1e1e1");
    /**
     * Zero until setSize is called; then half the size passed in.
     */
    private float radius;
    private float centerX;
    private float centerY;
    private Paint paint;

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public CircleView(Context context)
    {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void initPaint()
    {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width > height)
        {
            // The centre sits half the shorter side from the top-left, so in a 200 x 100 view it
            // is at (50, 50) and the circle stays inside the left-hand square.
            centerX = centerY = height / 2f;
        }
        else
        {
            centerX = centerY = width / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // A white circle gets a thin grey border so it stays visible
        if (color == Color.WHITE)
        {
            canvas.drawCircle(centerX, centerY, radius, paint);
            // The border is 1 dp converted to pixels for the screen density.
            int borderWidth = DensityUtil.dpToPx(getContext(), 1f);
            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#e1e1e1"));
            // A stroke is centred on its circle, so shrinking the radius by the border width keeps
            // the grey line within the filled disc's edge.
            canvas.drawCircle(centerX, centerY, radius - borderWidth, paint);
            // Restores fill style and colour on the shared paint so the next draw, and setColor,
            // start from the filled state.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }
        else
        {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    public void setColor(@ColorInt int color)
    {
        this.color = color;
        paint.setColor(this.color);
        invalidate();
    }

    public void setSize(int size)
    {
        // Only stores the radius; there is no invalidate here, so the new size appears on the next
        // draw.
        radius = size / 2f;
    }

    @ColorInt
    public int getColor()
    {
        return this.color;
    }

}
