/*
 * Draws a text view with a grey 1dp line over it. With strikeThrough set, the line is a horizontal
 * strike through the middle; otherwise it is a diagonal from near the top-left to near the
 * bottom-right. setPriceLine changes the start x, the style and the color together, then redraws.
 */
package tv.master.course.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class DeprecatedPriceTextView extends AppCompatTextView {
    private Paint linePaint;
    private float lineStartX = 2f;
    private boolean strikeThrough;

    public DeprecatedPriceTextView(Context context) {
        super(context);
        initPaint();
    }

    public DeprecatedPriceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DeprecatedPriceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#666666"));
        linePaint.setStrokeWidth(dpToPx(getContext(), 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strikeThrough) {
            // Heights use integer division, so a 31px-tall view draws the strike at y 15.
            canvas.drawLine(lineStartX, getMeasuredHeight()/2, getMeasuredWidth(), getMeasuredHeight()/2, linePaint);
        }else {
            // The diagonal runs from 5dp below the top at lineStartX to 5dp above the bottom at
            // the right edge.
            canvas.drawLine(lineStartX, dpToPx(getContext(), 5), getMeasuredWidth(), getMeasuredHeight()-dpToPx(getContext(), 5), linePaint);
        }
    }

    public void setPriceLine(float lineStartX, boolean strikeThrough, int color) {
        this.lineStartX = lineStartX;
        this.strikeThrough = strikeThrough;
        linePaint.setColor(color);
        invalidate();
    }
    public void setStrikeThrough(boolean strikeThrough) {
        this.lineStartX = lineStartX;
        this.strikeThrough = strikeThrough;
        invalidate();
    }

    /**
     * The cast truncates toward zero, so 1dp at a density of 1.5 gives 1px.
     */
    private int dpToPx(Context context, float dps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics());
    }
}
