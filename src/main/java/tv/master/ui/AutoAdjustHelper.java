package tv.master.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Measure helper of the views that keep a fixed height-to-width rate: with a rate above 0 and a
 * known width, the height becomes width times rate. Without a rate the specs pass unchanged.
 */
public class AutoAdjustHelper {
    private float scaleRate;
    private int widthSpec;
    private int heightSpec;

    /**
     * The views declare no attribute for the rate, so it starts unset.
     */
    public void init(Context context, AttributeSet attrs) {
        scaleRate = 0;
    }

    public void setScaleRate(float scaleRate) {
        this.scaleRate = scaleRate;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthSpec = widthMeasureSpec;
        heightSpec = heightMeasureSpec;
        if (scaleRate > 0 && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            heightSpec = View.MeasureSpec.makeMeasureSpec((int) (width * scaleRate), View.MeasureSpec.EXACTLY);
        }
    }

    public int getWidthSpec() {
        return widthSpec;
    }

    public int getHeightSpec() {
        return heightSpec;
    }
}
