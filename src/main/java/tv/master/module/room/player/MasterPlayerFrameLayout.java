/*
 * Forces the player container to a fixed aspect ratio by deriving its height from the measured
 * width, leaving the width spec untouched.
 */
package tv.master.module.room.player;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tv.master.util.DensityUtil;

public class MasterPlayerFrameLayout extends FrameLayout {
    public MasterPlayerFrameLayout(Context context) {
        super(context);
    }

    public MasterPlayerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterPlayerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Below KitKat, when a navigation bar is present, its height is added to the width before
        // the height is derived.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if(DensityUtil.hasNavigationBar(getContext())){
                width += DensityUtil.getNavigationBarHeight(getContext());
            } 
        }
        // The height is the width divided by this ratio: width 1080 gives 1080 / 1.77 = 610.17,
        // truncated to 610 px. On model "MX4", 1080 / 1.66 gives 650.
        float scale = 1.77f;
        if(Build.MODEL.equals("MX4")){
            scale = 1.66f;
        }
        int hieght = (int)((float)width / scale);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(hieght, MeasureSpec.EXACTLY));
    }

}
