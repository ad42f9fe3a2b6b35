/*
 * A FrameLayout that can derive one side from the other. In WIDTH mode the width is the height
 * times aspectRatio, in HEIGHT mode the height is the width divided by aspectRatio, and in NONE it
 * measures as a plain FrameLayout. Both values come from styleable attributes in the attribute
 * constructor or from the setters, and each setter requests a new layout so onMeasure applies the
 * change.
 */
package tv.master.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tv.master.common.R;

public class AutoAspectFrameLayout extends FrameLayout
{
    /**
     * Stored as an ordinal int so the raw attribute value can be kept; an int that matches no
     * branch in onMeasure behaves like NONE.
     */
    private int autoAspect = Mode.NONE.ordinal();
    private float aspectRatio = 1;

    public AutoAspectFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        final TypedArray aa = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoAspectFrameLayout, 0, 0);
        // The XML value is compared with Mode ordinals, so 0, 1 and 2 must mean NONE, WIDTH and
        // HEIGHT.
        final int autoAspect = aa.getInt(R.styleable.AutoAspectFrameLayout_autoAspect, Mode.NONE.ordinal());
        final float aspectRatio = aa.getFloat(R.styleable.AutoAspectFrameLayout_aspectRatio, 1);
        aa.recycle();

        setAspectRatio(aspectRatio);
        setAutoAspect(autoAspect);
    }

    public AutoAspectFrameLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public void setAutoAspect(Mode autoAspect)
    {
        this.autoAspect = autoAspect.ordinal();
        requestLayout();
    }

    public void setAutoAspect(int autoAspect)
    {
        this.autoAspect = autoAspect;
        requestLayout();
    }

    public void setAspectRatio(float aspectRatio)
    {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public AutoAspectFrameLayout(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int specWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int specHeightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // WIDTH mode needs a bounded height; under an UNSPECIFIED height there is no size to
        // derive from, so the specs pass through unchanged. For example, a height of 300 with a
        // ratio of 1.5 gives an exact width of 450.
        if (autoAspect == Mode.WIDTH.ordinal() && specHeightMode != View.MeasureSpec.UNSPECIFIED)
        {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(specHeightSize, View.MeasureSpec.EXACTLY);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (specHeightSize * aspectRatio), View.MeasureSpec.EXACTLY);
        }
        else if (autoAspect == Mode.HEIGHT.ordinal() && specWidthMode != View.MeasureSpec.UNSPECIFIED)
        {
            // HEIGHT mode mirrors this: a width of 400 with a ratio of 2 gives an exact height of
            // 200, and the int cast truncates any fraction.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(specWidthSize, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (specWidthSize / aspectRatio), View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Selects which side onMeasure derives from the other; setAutoAspect(int) and the XML
     * attribute depend on this ordinal order.
     */
    public enum Mode
    {
        NONE,
        WIDTH,
        HEIGHT
    }
}
