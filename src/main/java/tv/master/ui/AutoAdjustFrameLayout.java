/*
 * Frame layout whose measuring can be rewritten by an AutoAdjustHelper. Every constructor sets the
 * helper up from the XML attributes, and on each measure pass the helper takes the parent's specs
 * and supplies replacement specs that FrameLayout then measures with.
 */
package tv.master.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.master.ui.AutoAdjustHelper;

public class AutoAdjustFrameLayout extends FrameLayout{

    private AutoAdjustHelper mAutoAdjustHelper = new AutoAdjustHelper();

    private boolean mNeedAutoAdjust = true;

    public AutoAdjustFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AutoAdjustFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoAdjustFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mAutoAdjustHelper.init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mNeedAutoAdjust) {
            mAutoAdjustHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(mAutoAdjustHelper.getWidthSpec(), mAutoAdjustHelper.getHeightSpec());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The flag is only read in onMeasure and no layout is requested here, so a change shows on the
     * next measure pass.
     */
    public void setAutoAdjust(boolean needAutoAdjust) {
        mNeedAutoAdjust = needAutoAdjust;
    }
}
