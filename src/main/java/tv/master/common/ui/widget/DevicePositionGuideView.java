/*
 * Draws a dashed red rectangle along the edges of a FrameLayout, used as a positioning frame. Its
 * size comes from a base size shrunk by a margin percentage on each side, unless the parent
 * imposes an exact size. setMarginPercent does not request a layout, so it should be called before
 * setBaseSize, which does.
 */
package tv.master.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DevicePositionGuideView extends FrameLayout {

    private Path path;
    private Paint paint;

    private int baseWidth;
    private int baseHeight;
    private float marginPercentX;
    private float marginPercentY;

    public DevicePositionGuideView(@NonNull Context context) {
        this(context, null);
    }

    public DevicePositionGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DevicePositionGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this line the dashed frame would never be
        // drawn.
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        path = new Path();
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        // The dash pattern is 20 px drawn, 10 px gap, repeated, starting 1 px into the pattern.
        // The 8 px stroke is centered on the rectangle's edge lines.
        DashPathEffect effect = new DashPathEffect(new float[]{20, 10, 20, 10}, 1);
        paint.setPathEffect(effect);
    }

    public void setMarginPercent(float xPercent, float yPercent) {
        this.marginPercentX = xPercent;
        this.marginPercentY = yPercent;
    }

    public void setBaseSize(int width, int height) {
        this.baseWidth = width;
        this.baseHeight = height;

        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures the children against the original specs. The view's own size is
        // then replaced by the base-and-margin result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureWidth(int widthMeasureSpec) {
        int result;

        //获得测量模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        //获得测量值
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            result = widthVal;
        } else {
            // The margin is removed from both sides. Example: baseWidth 1000 and marginPercentX 10
            // give 1000 - 1000*0.1*2 = 800, which is then capped by the AT_MOST limit. With no
            // base size set, the result is 0.
            result = (int) (baseWidth - baseWidth * (marginPercentX / 100) * 2);
            if (widthMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, widthVal);
            }
        }

        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int result;

        //获得测量模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //获得测量值
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            result = heightVal;
        } else {
            // The same rule applies vertically. Example: baseHeight 600 and marginPercentY 5 give
            // 600 - 60 = 540.
            result = (int) (baseHeight - baseHeight * (marginPercentY / 100) * 2);
            if (heightMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, heightVal);
            }
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on each draw from the current size, so it follows any resize.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        canvas.drawPath(path, paint);
    }
}
