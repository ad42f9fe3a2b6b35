package tv.master.global.filtertag.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;

import tv.master.R;

/**
 * Holds the FlowLayout XML attributes. The constructor routes every value through its setter, so
 * XML values are clamped the same way as values set from code.
 */
public class LayoutConfiguration {

    private int direction = 0;
    private boolean expanded;
    private float lineSpacing;
    private int gravity = Gravity.TOP | Gravity.LEFT;
    private int rtl = ViewCompat.LAYOUT_DIRECTION_LTR;

    public LayoutConfiguration(final Context context, final AttributeSet attrs) {
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // The try/finally recycles the TypedArray even if a setter throws. The array must not be
        // read after recycle().
        try {
            // Direction is only ever 0 or 1. Any other XML value is stored as 0.
            setDirection(arr.getInteger(R.styleable.FlowLayout_layout_direction, 0));
            setExpanded(arr.getBoolean(R.styleable.FlowLayout_expanded, false));
            setLineSpacing(arr.getFloat(R.styleable.FlowLayout_line_spacing, 0));
            setGravity(arr.getInteger(R.styleable.FlowLayout_android_gravity, Gravity.TOP | Gravity.LEFT));
            // Only LAYOUT_DIRECTION_RTL is kept. Every other value, including inherit or locale,
            // falls back to LTR.
            setRtl(arr.getInteger(R.styleable.FlowLayout_rtl, ViewCompat.LAYOUT_DIRECTION_LTR));
        } finally {
            arr.recycle();
        }
    }

    /**
     * Get the layout direction of the view.
     * @return int direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Set the layout direction of the view; any value other than 1 is stored as 0.
     * @param direction used
     */
    public void setDirection(final int direction) {
        if (direction == 1) {
            this.direction = direction;
        } else {
            this.direction = 0;
        }
    }

    /**
     * @return boolean value if tags are expanded or not
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * @param expanded boolean value if tags are expanded or not
     */
    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Get the spacing between lines if multiple lines are used.
     * @return float value of the spacing between lines
     */
    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Define the spacing between lines if multiple lines are used; negative values become 0.
     * @param lineSpacing float value of the spacing between lines
     */
    public void setLineSpacing(final float lineSpacing) {
        this.lineSpacing = Math.max(0, lineSpacing);
    }

    /**
     * @return gravity FlowLayout uses
     */
    public int getGravity() {
        return gravity;
    }

    /**
     * @param gravity new gravity for the FlowLayout
     */
    public void setGravity(final int gravity) {
        this.gravity = gravity;
    }

    public int getRtl() {
        return rtl;
    }

    /**
     * Stores RTL only for exactly LAYOUT_DIRECTION_RTL, and LTR for anything else, so getRtl()
     * returns one of those two.
     */
    public void setRtl(final int rtl) {
        if (rtl == ViewCompat.LAYOUT_DIRECTION_RTL) {
            this.rtl = rtl;
        } else {
            this.rtl = ViewCompat.LAYOUT_DIRECTION_LTR;
        }
    }

}
