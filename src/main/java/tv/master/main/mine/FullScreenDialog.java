/*
 * Shows a full-screen overlay with a horizontal band cut out at the on-screen height of an anchor
 * view. showBelow stores the anchor's screen y in top and top plus 45dp in bottom before showing
 * the dialog, and the inner MaskView reads both fields while drawing, so showBelow is the call
 * that must show it. MaskView keeps an offscreen bitmap that is resized in onMeasure and painted
 * in onDraw. A tap anywhere on the mask dismisses the dialog, while setCancelable(false) stops the
 * back key from cancelling it.
 */
package tv.master.main.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import tv.master.R;
import tv.master.dlna.util.DeviceUtils;
import tv.master.util.DensityUtil;

/**
 * 全屏遮罩弹窗，在锚点View所在位置镂空出一块矩形区域
 */
public class FullScreenDialog extends Dialog {
    /**
     * 窗口对象
     */
    private Window w;
    private Context context;
    /**
     * Screen y of the anchor's top edge in pixels, set by showBelow; MaskView subtracts the
     * status-bar offset before drawing.
     */
    private int top;
    /**
     * Always top plus 45dp in pixels, so the band has a fixed height; at density 2.0, an anchor at
     * y=300 gives bottom=390.
     */
    private int bottom;


    /**
     * @param context 上下文
     */

    FullScreenDialog(Context context) {
        super(context, R.style.DialogFullScreen);
        this.context = context;
        w = getWindow();
        assert w != null;
        // requestFeature has to run before any content is set, and that happens later in onCreate;
        // Android throws if it is called after setContentView.
        w.requestFeature(Window.FEATURE_NO_TITLE); //去除标题栏,getWindow()方法要放在调用该代码的前面
        setCancelable(false);// 使得点击对话框外部不消失对话框
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//要放在前面
        // 设置自定义的View
        setContentView(new MaskView(context));
    }

    @Override
    protected void onStart() {
        // Colour 0 is fully transparent, so only MaskView's pixels show, and MATCH_PARENT in both
        // directions makes the window cover the whole screen.
        w.setBackgroundDrawable(new ColorDrawable(0));
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//宽度、高度
    }

    /**
     * 显示弹窗
     * location view 锚点对象
     */
    public void showBelow(View location) {
        int[] loc = new int[2];
        // getLocationOnScreen fills loc with x then y. Only y is used, so the band spans the full
        // width whatever the anchor's horizontal position.
        location.getLocationOnScreen(loc);

        top = loc[1];
        bottom = loc[1] + DensityUtil.dpToPx(getContext(), 45F);

        // top and bottom are assigned before show, so the first draw of MaskView already sees the
        // anchor position.
        super.show();
    }

    class MaskView extends View {

        private int width;
        private int height;
        private Paint borderPaint = new Paint();  //绘制图片的画笔
        private Paint fillPaint;
        private Bitmap bitmap;
        private Canvas canvas;


        public MaskView(Context context) {
            this(context, null);
        }

        public MaskView(Context context, AttributeSet attrs) {
            super(context, attrs);
            borderPaint.setStyle(Paint.Style.STROKE); //设置画笔样式
            // borderPaint is used only to copy the offscreen bitmap onto the view, so this alpha
            // makes that copy partly transparent instead of fully opaque.
            borderPaint.setAlpha(76);//透明度

            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);//抗锯齿

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the enclosing dialog's dismiss, so a tap anywhere on the overlay
                    // closes it.
                    dismiss();
                }
            });
        }


        @SuppressLint("DrawAllocation")
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            setMeasuredDimension(width, height);//最后数据设置到View里面去

            //创建离屏图层
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }


        /**
         * 先把离屏位图画到View上，再在离屏画布上更新遮罩和镂空区域
         */
        @SuppressLint("DrawAllocation")
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            //底色
            canvas.drawBitmap(bitmap, 0, 0, borderPaint);
            fillPaint.setAntiAlias(true);

            //用XOR模式在离屏画布上铺满黑色
            fillPaint.setColor(Color.BLACK);
            // This xfermode stays set for the white rectangle drawn below as well, so both fills
            // combine with what the bitmap already holds instead of overwriting it.
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            this.canvas.drawRect(0, 0, width, height, fillPaint);


            //用白色在锚点位置画出矩形区域
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(Color.WHITE);
            //计算状态栏导致的上下边距变化
            int statusBar = DeviceUtils.getScreenHeight(context) - height;
            if (statusBar > DensityUtil.getStatusBarHeight(context)) {
                statusBar = DensityUtil.getStatusBarHeight(context);
            }
            if (statusBar < 0) {
                statusBar = 0;
            }
            // The band is full width and runs from the shifted top to the shifted bottom.
            this.canvas.drawRect(0, top - statusBar, width, bottom - statusBar, fillPaint);
        }

    }
}
