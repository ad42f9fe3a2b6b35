/*
 * Draws a square progress ring. The background is either a bitmap stretched over the view or a
 * filled circle, and on top of it a round-capped arc sweeps clockwise from the top by progress
 * over maxProgress. onMeasure forces a square from the smaller spec size, and computeGeometry
 * turns that size and the two widths into a centre and radii. The width setters recompute
 * geometry, while the other setters only redraw. Styling comes from attributes when an
 * AttributeSet is given; otherwise every field keeps its Java default until a setter runs.
 */
package tv.master.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import tv.master.common.R;

public class CustomCircleProgressView extends View
{
    // === Dimension ===
    // Circle radii
    private float progressRadius;
    private float backgroundRadius;
    // Underlying view width / height and centre coordinate
    private int viewWidth;
    private int viewHeight;
    private float centerX;
    private float centerY;

    // === Graphics ===
    private Paint progressPaint;
    private Paint backgroundPaint;

    // === Parameters ===
    // Style
    private int progressColor;
    private int backgroundColor;
    private int backgroundImageRes;
    private float progressWidth;
    private float backgroundWidth;
    // Progress
    private long maxProgress;
    private long progress;

    public CustomCircleProgressView(Context context)
    {
        this(context, null);
    }

    public CustomCircleProgressView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        if (attrs != null)
        {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressView, 0, 0);
            maxProgress = ta.getInt(R.styleable.CustomCircleProgressView_maxProgress, 100);
            progress = ta.getInt(R.styleable.CustomCircleProgressView_progress, 0);
            progressColor = ta.getColor(R.styleable.CustomCircleProgressView_progressColor, 0);
            backgroundColor = ta.getColor(R.styleable.CustomCircleProgressView_progressBackgroundColor, 0);
            backgroundImageRes = ta.getResourceId(R.styleable.CustomCircleProgressView_progressBackgroundSrc, 0);
            progressWidth = ta.getDimension(R.styleable.CustomCircleProgressView_progressWidth, 0);
            backgroundWidth = ta.getDimension(R.styleable.CustomCircleProgressView_progressBackgroundWidth, 0);
            ta.recycle();
        }

        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Takes the sizes from both specs whatever their modes and keeps the smaller, so an offer
        // of 300 x 200 gives a 200 x 200 view.
        viewWidth = viewHeight = widthSize < heightSize ? widthSize : heightSize;

        // Geometry depends on the size just chosen, so it is recomputed on each measure before the
        // size is reported.
        computeGeometry();

        setMeasuredDimension(viewWidth, viewHeight);
    }

    private void initPaints()
    {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);

        backgroundPaint = new Paint();
    }

    private void computeGeometry()
    {
        // viewWidth / 2 is integer division, so an odd width of 201 puts the centre at 100.
        centerX = centerY = viewWidth / 2;
        backgroundRadius = viewWidth / 2 - backgroundWidth / 2f;
        // The progress widths cancel, so this equals half the width minus half the background
        // width, the same radius as backgroundRadius. For example, width 200, background 20 and
        // progress 10 give (100 - 5) - 5 = 90 and 100 - 10 = 90, so the arc's stroke is centred on
        // that same circle.
        progressRadius = (viewWidth / 2 - progressWidth / 2f) - (backgroundWidth - progressWidth) / 2f;
    }

    //region Public methods
    public void setMaxProgress(long maxProgress)
    {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(@IntRange(from = 0) long progress)
    {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(@ColorInt int progressColor)
    {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressBackgroundColor(@ColorInt int backgroundColor)
    {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setProgressBackgroundImageSrc(@DrawableRes int resId)
    {
        this.backgroundImageRes = resId;
        invalidate();
    }

    public void setProgressWidth(int progressWidth)
    {
        // Changing a width changes the radii, so geometry is recomputed before redrawing.
        this.progressWidth = progressWidth;
        computeGeometry();
        invalidate();
    }

    public void setProgressBackgroundWidth(int backgroundWidth)
    {
        this.backgroundWidth = backgroundWidth;
        computeGeometry();
        invalidate();
    }

    //endregion

    @Override
    protected void onDraw(Canvas canvas)
    {
        drawBackground(canvas);
        drawProgress(canvas);
    }

    private void drawBackground(Canvas canvas)
    {
        // A drawable resource takes precedence over the colour; the bitmap is decoded from the
        // resource and scaled from its own size onto the whole square view.
        if (backgroundImageRes > 0)
        {
            Bitmap backgroundBmp = BitmapFactory.decodeResource(getResources(), backgroundImageRes);
            Rect source = new Rect(0, 0, backgroundBmp.getWidth(), backgroundBmp.getHeight());
            Rect target = new Rect(0, 0, viewWidth, viewHeight);

            // Drawn with progressPaint for its anti-alias and dither flags.
            canvas.drawBitmap(backgroundBmp, source, target, progressPaint);
        }
        else if (backgroundColor != 0)
        {
            // Colour 0 (fully transparent) skips this branch, so no background is drawn; with FILL
            // style, the disc covers everything within backgroundRadius.
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setStrokeWidth(backgroundWidth);

            canvas.drawCircle(centerX, centerY, backgroundRadius, backgroundPaint);
        }
    }

    private void drawProgress(Canvas canvas)
    {
        // Zero progress skips the arc.
        if (progress > 0)
        {
            progressPaint.setColor(progressColor);
            progressPaint.setStrokeWidth(progressWidth);
            progressPaint.setStyle(Paint.Style.STROKE);
            // Round caps extend half the stroke width past each end of the arc.
            progressPaint.setStrokeCap(Paint.Cap.ROUND);

            // Centres a box whose side is 2 x progressRadius: a width of 200 with a radius of 90
            // gives left 10 and right 190.
            float left = (viewWidth - progressRadius * 2f) / 2F;
            float right = viewWidth - left;
            float top = (viewHeight - progressRadius * 2f) / 2F;
            float bottom = viewHeight - top;

            // The float cast keeps the fraction: 25 out of 100 gives 90 degrees.
            float swipAngle = 360f * ((float) progress / maxProgress);

            // Starts at 270 degrees, the top, and sweeps clockwise.
            canvas.drawArc(
                    new RectF(left, top, right, bottom),
                    270,
                    swipAngle,
                    false,
                    progressPaint);
        }
    }
}
