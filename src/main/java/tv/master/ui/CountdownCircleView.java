/*
 * Shows a countdown as a filled background disc, a stroked arc proportional to the remaining time,
 * and a centred bold text of whole seconds. Callers set the total with setMaxTimeMs and then feed
 * the remaining time through setCurrTimeMs. That setter turns the time into the text and into a
 * progress value on a 0 to 1000 scale, which onDraw converts to degrees. Geometry is computed
 * lazily from the width inside both setters rather than during layout.
 */
package tv.master.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.master.common.R;

public class CountdownCircleView extends RelativeLayout
{
    // === Members ===

    // Layout
    private float centerX, centerY;
    private float radius;

    // Draw
    private final RectF arcBounds = new RectF();

    // Child views
    private TextView timeText;

    // Logic
    private int progressMax = 1000;
    /**
     * Remaining-time fraction scaled to progressMax, so 500 is half the ring.
     */
    private int progress;
    private long maxTimeMs;

    // Styleable
    private int progressColor;
    private int backgroundColor;
    private float progressWidth;
    /**
     * Radius of the arc's centre line; it is computed in computeGeometry, not read from
     * attributes.
     */
    private float ringInset;

    // Paint
    private Paint progressPaint;
    private Paint backgroundPaint;


    // === Initialization ===

    public CountdownCircleView(Context context)
    {
        this(context, null);
    }

    public CountdownCircleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this flag is cleared; without it, the disc and the arc
        // would never be drawn.
        setWillNotDraw(false);

        // Without attributes, both colours stay 0 (transparent) and the stroke width stays 0.
        if (attrs != null)
        {

            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CountdownCircleView, 0, 0);
            progressColor = styledAttributes.getColor(R.styleable.CountdownCircleView_countdownProgressColor, 0);
            backgroundColor = styledAttributes.getColor(R.styleable.CountdownCircleView_countdownBackgroundColor, 0);
            progressWidth = styledAttributes.getDimension(R.styleable.CountdownCircleView_countdownProgressWidth, 0);
            styledAttributes.recycle();
        }

        initViews();

    }

    private void initViews()
    {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        timeText = new TextView(getContext());
        timeText.setGravity(Gravity.CENTER);
        timeText.setTextColor(getContext().getResources().getColor(R.color.gray33));
        timeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(timeText, params);
    }

    // === Logic ===

    // Sets the maximum amount of time (ms) to count down from and shows it in seconds
    public void setMaxTimeMs(long maxTimeMs)
    {
        this.maxTimeMs = maxTimeMs;
        // Shows whole seconds, truncated: 2500 ms shows 2.
        timeText.setText(String.valueOf(this.maxTimeMs / 1000));

        computeGeometry();
    }

    // Sets the remaining amount of time (ms)
    public void setCurrTimeMs(long currTimeMs)
    {
        // Negative times count as zero, so the text reads 0 and no arc is drawn.
        if (currTimeMs < 0)
        {
            currTimeMs = 0;
        }

        computeGeometry();

        // The text changes only on exact whole-second values, so a tick such as 14999 leaves the
        // previous second showing.
        if ((currTimeMs % 1000) == 0)
        {
            timeText.setText(String.valueOf(currTimeMs / 1000));
        }

        // Multiplies before dividing, in long arithmetic: 15000 of 60000 ms gives 250, a quarter
        // ring. maxTimeMs must already be set to a non-zero value.
        progress = (int) (progressMax * currTimeMs / maxTimeMs);
        invalidate();
    }

    // Computes dimensions for internal views
    private void computeGeometry()
    {
        // Each value is computed only while it is still zero, so it comes from the first call made
        // after the view has a width and is then kept even if the view changes size; getWidth() /
        // 2 is integer division.
        if (centerX <= 0f)
        {
            centerX = centerY = getWidth() / 2;
        }

        if (radius <= 0f)
        {
            radius = getWidth() / 2;
        }

        if (ringInset <= 0f)
        {
            // A width of 200 and a stroke of 10 give 100 - 5 = 95, so the stroke's outer edge
            // meets the view's edge.
            ringInset = (getWidth() / 2) - (progressWidth / 2f);
        }
    }

    // === Draw ===

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        drawProgressArc(canvas);
    }


    // Draws the progress arc clockwise, starting at the top
    private void drawProgressArc(Canvas canvas)
    {
        if (progress > 0)
        {
            // With a width of 200 and a ringInset of 95, this is (200 - 190) / 2 = 5, so the arc's
            // box runs from 5 to 195 and its radius equals ringInset.
            float arcInsetX = ((getWidth() - ringInset * 2f) / 2f);
            float arcInsetY = ((getHeight() - ringInset * 2f) / 2f);
            arcBounds.set(arcInsetX, arcInsetY, getWidth() - arcInsetX, getHeight() - arcInsetY);

            // 250 out of 1000 gives 90 degrees.
            float degree = progress / (float) progressMax * 360f;

            canvas.drawArc(arcBounds, 270, degree, false, progressPaint);
        }
    }
}
