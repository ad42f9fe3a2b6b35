/*
 * Transforms a TextureView's content so video keeps its aspect ratio, either fitting wholly inside
 * the view or filling it and overflowing, scaled around an adjustable pivot. Each setter stores
 * its value and recomputes the matrix, and onSizeChanged recomputes it too, so values set before
 * the first layout take effect once the view has a size.
 */
package tv.master.training;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoAspectTextureView extends TextureView {

    /**
     * Defaults describe a square video scaled about the centre of the view until real values are
     * set.
     */
    private int videoWidth = 1;
    private int videoHeight = 1;
    private float pivotX = 0.5F;
    private float pivotY = 0.5F;
    private boolean fill = false;
    private final Matrix matrix = new Matrix();

    public AutoAspectTextureView(Context context) {
        super(context);
    }

    public AutoAspectTextureView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public AutoAspectTextureView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AutoAspectTextureView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        super(context, attr, defStyleAttr, defStyleRes);
    }


    public void setVideoSize(int width, int height) {
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width;
            videoHeight = height;
            updateTransform();
        }
    }

    public void setPivot(float x, float y) {
        this.pivotX = x;
        this.pivotY = y;
        updateTransform();
    }

    public void setFill(boolean fill) {
        if (this.fill != fill) {
            this.fill = fill;
            updateTransform();
        }
    }

    private void updateTransform() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Returns early before layout, when the view has no size yet, and when a video dimension
        // is zero, which would otherwise divide by zero in the ratio.
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }

        float aspectRatio = (float)videoWidth / (float)videoHeight;
        float newWidth;
        float newHeight;
        // True when the video is relatively wider than the view. Example: a 1000x1000 view with
        // 16:9 video (ratio about 1.78) takes this branch; fit gives 1000x562.5 and fill gives
        // about 1778x1000.
        if (viewHeight * aspectRatio > viewWidth) {
            if (fill) {
                newHeight = viewHeight;
                newWidth = viewHeight * aspectRatio;
            } else {
                newWidth = viewWidth;
                newHeight= viewWidth / aspectRatio;
            }
        } else {
            if (fill) {
                newWidth = viewWidth;
                newHeight= viewWidth / aspectRatio;
            } else {
                newHeight = viewHeight;
                newWidth = viewHeight * aspectRatio;
            }
        }

        // TextureView stretches its content to the view's own size, so the scale is relative to
        // it; in the fit example scaleX is 1 and scaleY is 0.5625.
        float scaleX = newWidth / viewWidth;
        float scaleY = newHeight / viewHeight;
        // Pivot values are fractions of the view, so 0.5,0.5 keeps the picture centred and 0,0
        // anchors it to the top-left corner.
        matrix.setScale(scaleX, scaleY, viewWidth * pivotX, viewHeight * pivotY);
        setTransform(matrix);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

}
