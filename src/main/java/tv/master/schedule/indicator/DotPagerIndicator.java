/*
 * Draws one filled circle whose x comes from the tab spans the navigator hands over. Selection
 * puts the circle at a tab's centre, and scrolling moves it linearly toward the next tab's centre
 * by the scroll offset. Nothing is drawn until spans have arrived and a position has been chosen.
 */
package tv.master.schedule.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * A dot under the middle of the current tab, yOffset pixels above the bottom; it slides between
 * tabs while the pager scrolls.
 */
public class DotPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<int[]> spans;
    private int yOffset;
    private float radius;
    /**
     * -1 means no position yet, and onDraw skips negative centres.
     */
    private float centerX = -1;

    public DotPagerIndicator(Context context) {
        super(context);
        // 3 dp in pixels; at density 3 that is 9 px.
        radius = 3f * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setDotColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<int[]> tabSpans) {
        // Stored without a redraw, since the navigator follows this with onPageSelected, which
        // places the dot.
        this.spans = tabSpans;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (spans == null || spans.isEmpty() || position < 0 || position >= spans.size()) {
            return;
        }
        float from = center(position);
        // The last tab has no next one, so the dot stays at its centre.
        float to = position + 1 < spans.size() ? center(position + 1) : from;
        // Centres 40 and 140 at offset 0.25 give 40 + 100 × 0.25 = 65.
        centerX = from + (to - from) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (spans != null && position >= 0 && position < spans.size()) {
            centerX = center(position);
            invalidate();
        }
    }

    private float center(int index) {
        int[] span = spans.get(index);
        return (span[0] + span[1]) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerX >= 0) {
            // The circle's bottom sits yOffset px above the view's bottom, so its centre is one
            // radius higher.
            canvas.drawCircle(centerX, getHeight() - yOffset - radius, radius, paint);
        }
    }
}
