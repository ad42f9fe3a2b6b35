/*
 * Dims the whole screen except a circular hole over a chosen view, shows a tip image below that
 * hole, and closes on any tap. showAt reads the view's position in its window and its width into
 * the shared centre and radius fields, then shows the dialog. onCreate installs HighlightView,
 * whose onDraw uses those fields to rebuild an offscreen mask on every draw and composite it over
 * the screen. A tap on the view first calls the optional click listener, then dismisses. So
 * setClickListener and showAt must run before the first draw.
 */
package tv.master.live.question;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
 * @Desc 高亮对话框
 */

public class HighlightDialog extends Dialog {

    private Context context;
    private Window window;
    private View.OnClickListener clickListener;
    /**
     * 圆心X,Y，以及半径
     */
    private float centerX;
    private float centerY;
    private float radius;

    public HighlightDialog(Context context) {
        super(context, R.style.DialogFullScreen);
        this.context = context;
        this.window = getWindow();
        assert window != null;
        // Window features have to be requested before any content is set, so this stays in the
        // constructor, ahead of setContentView in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // The back key does not close the highlight, so a tap on HighlightView is the way out.
        this.setCancelable(false);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HighlightView view = new HighlightView(context);
        setContentView(view);
    }

    @Override
    protected void onStart() {
        // MATCH_PARENT makes the transparent window cover the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showAt(View v) {
        int loc[] = new int[2];
        v.getLocationInWindow(loc);
        // The radius is half the view's width only, and the same radius is added to both x and y.
        // The circle therefore fits a square view. For example, a 100px-wide view at (20, 300)
        // gives radius 50 and centre (70, 350).
        radius = v.getWidth() * 0.5f;
        centerX = loc[0] + radius;
        centerY = loc[1] + radius;
        super.show();
    }


    class HighlightView extends View {

        /**
         * Composites the finished mask at reduced alpha and then draws the tip image at full
         * alpha. Despite its STROKE style it never strokes a ring itself.
         */
        private Paint ringPaint = new Paint();
        private Paint maskPaint;
        private Canvas canvas;
        private int width, height;
        /**
         * An offscreen ARGB mask the size of the view, drawn through the private canvas field. It
         * is separate from the canvas passed to onDraw.
         */
        private Bitmap bitmap;

        public HighlightView(Context context) {
            this(context, null);
        }

        public HighlightView(Context context, AttributeSet attrs) {
            super(context, attrs);
            ringPaint.setAntiAlias(true);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setAlpha(178);
            maskPaint = new Paint();
            maskPaint.setAntiAlias(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss and receives this HighlightView as its
                    // argument.
                    if (clickListener != null) clickListener.onClick(v);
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
            setMeasuredDimension(width, height);
            // The mask bitmap is reallocated on every measure pass, so its size always matches the
            // current measured width and height.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }

        @SuppressLint("DrawAllocation")
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            this.maskPaint.setAntiAlias(true);
            this.maskPaint.setColor(0xFF000000);
            // With XOR, the opaque black rectangle drawn over the cleared bitmap stays black. The
            // opaque white circle drawn over that black turns both transparent, which punches the
            // hole.
            this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            // Clearing first matters. Otherwise the black rectangle would XOR against the previous
            // frame's black and erase the mask.
            bitmap.eraseColor(0x00000000);
            this.canvas.drawRect(0, 0, width, height, this.maskPaint);
            this.maskPaint.setColor(0xFFFFFFFF);
            // The offset h is the screen height minus this view's height, capped at the status bar
            // height and floored at 0. It shifts the circle from window coordinates into view
            // coordinates. Example: screen 1920, view 1860, status bar 60 gives h = 60, so a
            // centreY of 350 draws at 290. If the view fills the screen, h = 0.
            int h = DeviceUtils.getScreenHeight(context) - height;
            if (h > DensityUtil.getStatusBarHeight(context)) {
                h = DensityUtil.getStatusBarHeight(context);
            }
            if (h < 0)
                h = 0;
            // This subtracts into a local copy, so the centerY field keeps its value across draws.
            float cy = centerY - h;
            this.canvas.drawCircle(centerX, cy, radius, this.maskPaint);
            ringPaint.setAlpha(178);
            // Alpha 178 of 255 leaves about 70% opacity, so the screen behind stays visible but
            // dimmed, while the hole shows it undimmed.
            canvas.drawBitmap(bitmap, 0, 0, ringPaint);
            Bitmap bitmap1= BitmapFactory.decodeResource(getResources(), R.drawable.question_tips);
            ringPaint.setAlpha(255);
            // The image is centred horizontally. Its top sits at cy + 2·radius, one radius below
            // the circle's bottom edge. With cy 290 and radius 50 the image starts at 390, while
            // the circle ends at 340.
            canvas.drawBitmap(bitmap1,(width-bitmap1.getWidth())/2,cy+radius*2,ringPaint);
        }


    }

}
