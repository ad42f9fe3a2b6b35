/*
 * Routes measuring through AutoAdjustHelper, which is set up from the layout attributes and whose
 * computed width and height specs replace the ones the parent passed.
 */
package tv.master.main.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import tv.master.ui.AutoAdjustHelper;

/**
 * A cover image whose height follows its width at a fixed rate (for example 9/16).
 */
public class AutoAdjustImageView extends ImageView {
    private final AutoAdjustHelper helper = new AutoAdjustHelper();

    public AutoAdjustImageView(Context context) {
        this(context, null);
    }

    public AutoAdjustImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.init(context, attrs);
    }

    public void setScaleRate(float scaleRate) {
        helper.setScaleRate(scaleRate);
        // Forces a new measure pass so the changed rate shows at once.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper must see the incoming specs first, since its getters return what this call
        // derived from them.
        helper.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(helper.getWidthSpec(), helper.getHeightSpec());
    }
}
