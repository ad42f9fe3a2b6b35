/*
 * Sizes its first child to a fixed width-to-height ratio that covers the whole container, letting
 * the excess overflow, and centres the child on a fractional point of the container. onMeasure and
 * onLayout make the same comparison, so the size the child is measured at matches the bounds it is
 * placed in. This code measures and places only the first child.
 */
package tv.master.training;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CameraCaptureLayout extends ViewGroup {

    /**
     * Width divided by height of the child; both setters request a new layout so the change takes
     * effect.
     */
    private float captureRatio = 1F;
    private float alignX = 0.5F;
    private float alignY = 0.5F;

    public CameraCaptureLayout(Context context) {
        super(context);
    }

    public CameraCaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraCaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CameraCaptureLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCaptureRatio(float ratio) {
        captureRatio = ratio;
        requestLayout();
    }

    public void setAlignment(float x, float y) {
        alignX = x;
        alignY = y;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }

        int containerWidth = r - l;
        int containerHeight = b - t;
        // Example: a 1080x1920 container with ratio 0.75 gives 1440 >= 1080, so the child is
        // 1440x1920 and overflows on the sides; a 1920x1080 container with the same ratio gives
        // 810 < 1920, so the child is 1920x2560 and overflows top and bottom.
        if (containerHeight * captureRatio >= containerWidth) {

            // Alignment fractions place the child's centre, not its edge, so with 0.5,0.5 the
            // overflow is split evenly on both sides.
            int centerX = (int)(containerWidth * alignX);
            int centerY = (int)(containerHeight * alignY);

            // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating.
            int childWidth = (int)(containerHeight * captureRatio + 0.5F);
            child.layout(
                centerX - childWidth / 2,
                centerY - containerHeight / 2,
                centerX + childWidth / 2,
                centerY + containerHeight / 2
            );
        } else {

            int centerX = (int)(containerWidth * alignX);
            int centerY = (int)(containerHeight * alignY);

            int childHeight = (int)(containerWidth / captureRatio + 0.5F);
            child.layout(
                centerX - containerWidth / 2,
                centerY - childHeight / 2,
                centerX + containerWidth / 2,
                centerY + childHeight / 2
            );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(0);
        if (child == null) {
            return;
        }

        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();
        // Exact specs force the child to the covering size even though it exceeds the container's
        // own measured size.
        if (containerHeight * captureRatio >= containerWidth) {
            child.measure(
                MeasureSpec.makeMeasureSpec((int)(containerHeight * captureRatio + 0.5F), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY));
        } else {
            child.measure(
                MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int)(containerWidth / captureRatio + 0.5F), MeasureSpec.EXACTLY));
        }
    }
}
