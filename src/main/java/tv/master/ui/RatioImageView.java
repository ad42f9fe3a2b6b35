/*
 * Image view that, when a positive width-to-height ratio is given through the ratio attribute,
 * takes the width offered by its parent and derives its own height from it; otherwise it measures
 * like a normal image view.
 */
package tv.master.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import tv.master.common.R;

public class RatioImageView extends AppCompatImageView {

    private int measuredWidth;
    private int measuredHeight;

    /**
     * W/H
     */
    private float ratio = 0;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0, the default when the attribute is absent or attrs is null, selects the
        // normal measuring path.
        if (ratio > 0) {
            // if defined a ratio, width is precisely priority here
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Height is width divided by ratio, rounded to nearest: width 300 with ratio 1.5 gives
            // 200. The width spec size is taken whatever its mode.
            measuredHeight = (int) (measuredWidth / ratio + 0.5f);
            setMeasuredDimension(measuredWidth, measuredHeight);

        } else {
            // if not defined a ratio, using default strategy
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
