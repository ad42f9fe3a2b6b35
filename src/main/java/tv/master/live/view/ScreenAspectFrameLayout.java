/*
 * Keeps the width it is given and forces its height to that width divided by the screen's
 * long-side to short-side ratio. Three device models use a fixed ratio of 1.66 instead.
 */
package tv.master.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.master.dlna.util.DeviceUtils;
import tv.master.util.DensityUtil;

/**
 * 计算屏幕的宽高比来调整直播区域的高宽.
 */
public class ScreenAspectFrameLayout extends FrameLayout {


    public ScreenAspectFrameLayout(Context context) {
        super(context);
    }

    public ScreenAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenAspectFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Below KitKat the navigation bar height is added to the width first; this only raises the
        // computed height, since the width spec passed on is unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && DensityUtil.hasNavigationBar(getContext())) {
            widthSize += DensityUtil.getNavigationBarHeight(getContext());
        }
        int screenHeight = DeviceUtils.getScreenHeight(getContext());

        /**
         * 对mx4 进行适配
         */
       float ratio =  (Build.MODEL.equals("MX4") || Build.MODEL.equals("MX4 Pro") || Build.MODEL.equals("M355")) ? 1.66f :  widthSize > screenHeight ?(float)widthSize /screenHeight :(float)screenHeight/widthSize;

        // Width 1080 on a 1920-high screen gives a ratio of 1920 / 1080 = 1.78 and a height of
        // 607; with the fixed 1.66 the height is 650.
        int heightSize = (int) ((float) widthSize / ratio );

        // The incoming width spec goes to the base class untouched; only the height is forced.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }


}
