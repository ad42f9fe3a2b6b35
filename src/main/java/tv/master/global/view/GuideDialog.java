/*
 * Shows a full-screen guide overlay that dims the screen, leaves a clear hole over one anchor view
 * and draws a hint image. showAt or showAtWithOffset records the anchor's on-screen position and
 * size, then shows the dialog. On the first show, onCreate copies those values into a
 * HighlightView and stacks the cover image above it, so the cover image must be set before that
 * first show. A tap anywhere on the layout calls the optional click listener and then dismisses.
 */
package tv.master.global.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tv.master.R;
import tv.master.util.DensityUtil;

public class GuideDialog extends Dialog {
    private Activity activity;
    private int anchorX; // 指向view的X坐标
    private int anchorY; //指向view的Y坐标
    private int anchorHeight;//指向view的高度，覆盖view的大小
    private int anchorWidth;//指向view的宽度，覆盖view的大小
    private ImageView coverImage; //覆盖在上层的图片，关闭时清除其动画
    private int imageRes; //指示的图片
    private int imageOffsetY; // 指示图片的Y坐标，为0时居中
    private Window window;
    private View.OnClickListener clickListener;

    /**
     * @param imageRes 指示图片
     */
    public GuideDialog(Activity activity, int imageRes) {
        super(activity, R.style.DialogFullScreen);
        this.activity = activity;
        this.imageRes = imageRes;
        window = getWindow();
        assert window != null;
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Back-key cancel is off, so the user closes the guide by tapping the layout set up in
        // onCreate.
        setCancelable(false);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(activity);
        setContentView(layout);
        HighlightView view = new HighlightView(activity);
        layout.addView(view);
        view.setImageRes(imageRes);
        view.setImageY(imageOffsetY);
        view.setAnchorHeight(anchorHeight);
        view.setAnchorWidth(anchorWidth);
        view.setAnchorX(anchorX);
        view.setAnchorY(anchorY);
        // Added after the HighlightView, so the cover is drawn on top of the dimmed layer.
        layout.addView(coverImage);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        if (coverImage != null) {
            // Stops the cover's animation when the dialog stops, so it does not keep running after
            // dismissal.
            coverImage.clearAnimation();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 封面，封面加动画覆盖view
     */
    public void setCoverImage(ImageView coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * 展示dialog，覆盖view的位置和尺寸从view获取
     */
    public void showAt(View view) {
        showAtWithOffset(view, 0);
    }

    /**
     * 展示dialog，并指定指示图片的Y坐标
     */
    public void showAtWithOffset(View view, int imageOffsetY) {
        this.imageOffsetY = imageOffsetY;
        int[] location = new int[2];
        // Screen coordinates include the status bar area; HighlightView subtracts an offset to
        // turn them into its own coordinates.
        view.getLocationOnScreen(location);
        this.anchorY = location[1];
        this.anchorX = location[0];
        this.anchorHeight = view.getHeight();
        this.anchorWidth = view.getWidth();
        // The anchor values reach HighlightView in onCreate, which the dialog runs on its first
        // show only; later calls update these fields but not an already built view.
        super.show();
    }

    class HighlightView extends View {
        private Paint paint = new Paint();
        private int anchorX; // 指向view的X坐标
        private int anchorY; //指向view的Y坐标
        private int anchorHeight;//指向view的高度，覆盖view的大小
        private int anchorWidth;//指向view的宽度，覆盖view的大小
        private int imageRes; //指示的图片
        private int imageY; // 图片在画布上的绝对位置，为0时屏幕居中
        private int measuredWidth, measuredHeight;
        private Context context;

        public HighlightView(Context context) {
            this(context, null);
            // onDraw casts this context to Activity, so it must be one; GuideDialog passes its
            // activity.
            this.context = context;
        }

        public HighlightView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setAntiAlias(true);

        }

        @SuppressLint("DrawAllocation")
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // getDefaultSize returns the spec size for EXACTLY and AT_MOST specs, so the view
            // takes all the space its parent offers even though it has no content of its own.
            measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            measuredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            setMeasuredDimension(measuredWidth, measuredHeight);

        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            // Semi-transparent black (alpha 0xB0 out of 0xFF) dims the whole view first.
            paint.setColor(0xB0000000);
            canvas.drawRect(0, 0, measuredWidth, measuredHeight, paint);
            paint.setColor(Color.TRANSPARENT);
            // With SRC_OUT and a transparent colour, the pixels of the next rectangle become fully
            // transparent, punching a hole through the dim layer over the anchor.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            // Shifts screen coordinates into view coordinates: the gap between DensityUtil's
            // display height and this view's height, clamped between 0 and the status bar height.
            // Example: display 1920, view 1848, status bar 72 gives 72, so an anchor at screen y
            // 500 is cleared from y 428.
            int yOffset = DensityUtil.getDisplayHeight((Activity) context) - measuredHeight;
            if (yOffset > DensityUtil.getStatusBarHeight(context)) {
                yOffset = DensityUtil.getStatusBarHeight(context);
            }
            if (yOffset < 0) {
                yOffset = 0;
            }
            canvas.drawRect(anchorX, anchorY - yOffset, anchorX + anchorWidth, anchorY - yOffset + anchorHeight, paint);
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), imageRes);
            paint.setStyle(Paint.Style.STROKE);
            paint.setXfermode(null);
            // The transparent colour left the paint alpha at 0, which also applies to bitmaps, so
            // it is reset to opaque before the image is drawn.
            paint.setAlpha(255);
            // An imageY of 0 means centre vertically, so the image cannot be pinned to the very
            // top. Horizontally it is always centred: a view 1080 wide and a bitmap 600 wide give
            // x 240.
            if (imageY == 0) {
                canvas.drawBitmap(mBitmap, (measuredWidth - mBitmap.getWidth()) / 2,
                        (measuredHeight - mBitmap.getHeight()) / 2, paint);
            } else {
                canvas.drawBitmap(mBitmap, (measuredWidth - mBitmap.getWidth()) / 2, imageY, paint);
            }

        }

        public void setAnchorY(int anchorY) {
            this.anchorY = anchorY;
        }

        public void setAnchorX(int anchorX) {
            this.anchorX = anchorX;
        }

        public void setAnchorHeight(int anchorHeight) {
            this.anchorHeight = anchorHeight;
        }

        public void setAnchorWidth(int anchorWidth) {
            this.anchorWidth = anchorWidth;
        }

        public void setImageY(int imageY) {
            this.imageY = imageY;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }
    }
}
