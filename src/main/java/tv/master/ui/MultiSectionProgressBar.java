/*
 * Draws a horizontal bar filled from the left in proportion to progress over a total, with thin
 * vertical dividers at the boundaries between sections. setSections turns a list of section
 * lengths into cumulative boundary positions and a total. onDraw maps both progress and each
 * boundary to pixels by dividing by that total. Colors, divider width and starting progress come
 * from styled attributes and can be changed later through setters, each of which redraws only when
 * the value actually changes.
 */
package tv.master.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tv.master.common.R;

public class MultiSectionProgressBar extends View {
    /**
     * Cumulative end position of every section except the last, in the same units as progress.
     */
    private final List<Long> sectionStarts = new ArrayList<>();
    private final RectF bounds = new RectF();
    private int progressColor;
    private int sectionColor;
    private long progress;
    /**
     * One more than the sum of all section lengths, so it stays 1 with no sections and onDraw
     * divides by a nonzero value whenever lengths are non-negative.
     */
    private long total = 1;
    private float sectionWidth;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiSectionProgressBar(Context context) {
        this(context, null);
    }

    public MultiSectionProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSectionProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.MultiSectionProgressBar, 0, 0);
        progressColor = typedArray.getColor(R.styleable.MultiSectionProgressBar_ms_progressColor, 0);
        // Falls back to one pixel when the attribute is absent.
        sectionWidth = typedArray.getDimensionPixelSize(R.styleable.MultiSectionProgressBar_ms_sectionWidth, 1);
        sectionColor = typedArray.getColor(R.styleable.MultiSectionProgressBar_ms_sectionColor, 0);
        progress = typedArray.getInt(R.styleable.MultiSectionProgressBar_ms_progress, 0);
        typedArray.recycle();
    }

    public void setSections(List<Long> sections) {
        sectionStarts.clear();
        total = 1;
        long sumOfSections = 0;
        if (sections != null) {
            // Example: sections [10, 20, 30] give total 61 and sectionStarts [10, 30]; the last
            // length counts toward total but adds no divider.
            for (int i = 0; i < sections.size(); i ++) {
                total += sections.get(i);
                if (i < sections.size() - 1) {
                    sumOfSections += sections.get(i);
                    sectionStarts.add(sumOfSections);
                }
            }
        }
        invalidate();
    }

    public void setSectionColor(int color) {
        if (sectionColor != color) {
            sectionColor = color;
            invalidate();
        }
    }

    public void setProgressColor(int color) {
        if (progressColor != color) {
            progressColor = color;
            invalidate();
        }
    }

    public void setProgress(long progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setSectionWidth(float width) {
        if (sectionWidth != width) {
            sectionWidth = width;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        // Progress is in section units: with total 61 and a 610 px wide view, progress 30 fills to
        // 300 px.
        final float floatProgress = (float) progress / (float) total;
        paint.setColor(progressColor);
        bounds.set(0, 0, floatProgress * width, height);
        canvas.drawRect(bounds, paint);

        // section
        paint.setColor(sectionColor);
        for (int i = 0; i < sectionStarts.size(); i ++) {
            // Centre of the divider; in the example above, start 10 lands at 100 px and the drawn
            // strip spans sectionWidth centred on it.
            final float xPoint = (float) sectionStarts.get(i) * width / total;
            bounds.set(xPoint - sectionWidth / 2, 0, xPoint + sectionWidth / 2, height);
            canvas.drawRect(bounds, paint);
        }
    }
}
