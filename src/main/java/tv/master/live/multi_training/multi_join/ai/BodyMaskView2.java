/*
 * Draws a translucent overlay everywhere outside a body outline. The outline bitmap is drawn into
 * an offscreen bitmap the size of the view. A scanline flood fill then starts at the top-left
 * pixel and paints every pixel connected to that corner with maskColor, leaving the region
 * enclosed by the outline clear. The setters and onMeasure only mark the result dirty, and onDraw
 * rebuilds it on the next draw before copying it to the screen.
 */
package tv.master.live.multi_training.multi_join.ai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.logging.core.Logger;

import java.util.Stack;

import tv.master.R;

public class BodyMaskView2 extends View {

    /**
     * 要填充出来的颜色
     */
    @ColorInt
    private int maskColor = Color.parseColor("#80000000");
    /**
     * maskBitmap is the decoded outline; resultBitmap is the view-sized buffer that maskCanvas
     * draws into and onDraw shows.
     */
    private Bitmap maskBitmap, resultBitmap;
    private Rect maskSrcRect, maskDstRect, resultRect, viewRect;
    private Canvas maskCanvas;
    private float maskAspect;
    private float maskLeft, maskTop, maskRight, maskBottom;
    /**
     * Working copy of resultBitmap's pixels, one int per pixel in row-major order, width*height
     * long.
     */
    private int pixels[];
    /**
     * Pending fill seeds, each a pixel whose row span still has to be filled.
     */
    private Stack<Point> pointStack;
    private boolean maskDirty, aspectFit;

    public BodyMaskView2(Context context) {
        this(context, null);
    }

    public BodyMaskView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyMaskView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    private void initBitmaps() {
        pointStack = new Stack<>();
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_alignment_body_mask);
        maskCanvas = new Canvas();
        maskSrcRect = new Rect();
        maskDstRect = new Rect();
        resultRect = new Rect();
        viewRect = new Rect();
        // Width-to-height ratio of the outline, used by aspectFit to derive the drawn width from
        // its height.
        maskAspect = (float) maskBitmap.getWidth() / maskBitmap.getHeight();
        maskSrcRect.set(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
    }

    public void setMaskColor(@ColorInt int maskColor) {
        this.maskColor = maskColor;
        maskDirty = true;
        invalidate();
    }

    /**
     * Values are fractions of the view size, passed in the order left, right, top, bottom. With
     * aspectFit, left and right are ignored and the width follows from the height and maskAspect.
     */
    public void setMaskRect(@FloatRange(from = 0, to = 1) float maskLeft, @FloatRange(from = 0, to = 1) float maskRight, @FloatRange(from = 0, to = 1) float maskTop, @FloatRange(from = 0, to = 1) float maskBottom, boolean aspectFit) {
        this.aspectFit = aspectFit;
        this.maskLeft = maskLeft;
        this.maskRight = maskRight;
        this.maskTop = maskTop;
        this.maskBottom = maskBottom;
        maskDirty = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Reallocates only when the measured size changes; the new buffer is blank, so the mask is
        // marked dirty if a destination rectangle was already computed.
        if (resultBitmap == null || resultBitmap.getWidth() != width || resultBitmap.getHeight() != height) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            maskCanvas.setBitmap(resultBitmap);
            maskDirty = maskDirty || !maskDstRect.isEmpty();
            pixels = new int[width * height];
            resultRect.set(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());
            viewRect.set(0, 0, width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long startTime = System.currentTimeMillis();

        if (maskDirty) {
            maskDirty = false;
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Example: a 600x1000 view with top 0.2, bottom 0.9 and aspect 0.5 gives top 200,
            // bottom 900, width 350, left 125 and right 475.
            if (aspectFit) {
                float top = maskTop * height;
                float bottom = maskBottom * height;
                float w = (bottom - top) * maskAspect;
                float left = (width - w) / 2;
                float right = left + w;
                maskDstRect.set((int) (left), (int) (top), (int) (right), (int) (bottom));
            } else {
                maskDstRect.set((int) (maskLeft * width), (int) (maskTop * height), (int) (maskRight * width), (int) (maskBottom * height));
            }

            // Clearing first gives the top-left pixel a known reference colour for the fill,
            // unless the outline itself covers that corner.
            resultBitmap.eraseColor(Color.TRANSPARENT);
            maskCanvas.drawBitmap(maskBitmap, maskSrcRect, maskDstRect, null);

            resultBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            pointStack.clear();
            // Every pixel that equals the corner's colour and is connected to it gets replaced, so
            // only the outline's closed contour keeps the inside clear.
            floodFill(pixels, width, height, resultBitmap.getPixel(0, 0), maskColor, 0, 0);
            resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        canvas.drawBitmap(
                resultBitmap,
                resultRect,
                viewRect,
                null
        );
        Logger.info("time:" + (System.currentTimeMillis() - startTime));
    }

    private void floodFill(int[] pixels, int width, int height, int originalColor, int color, int x, int y) {
        // Filling with the very colour being matched would leave filled pixels still matching, so
        // the loop would never finish; that case returns at once.
        if (originalColor == color) {
            return;
        }
        pointStack.push(new Point(x, y));
        int left, right;
        while (!pointStack.isEmpty()) {
            Point p = pointStack.pop();

            // fillLeft counts from p.x leftward including p.x, and fillRight from p.x+1 rightward,
            // so left and right are the first and last filled columns. E.g. p.x=10 with counts 4
            // and 3 gives columns 7 to 13.
            left = p.x - fillLeft(pixels, originalColor, width, height, color, p.x, p.y) + 1;
            right = p.x + fillRight(pixels, originalColor, width, height, color, p.x + 1, p.y);

            if (p.y - 1 >= 0) {
                scanRowSpans(pixels, originalColor, width, height, p.y - 1, left, right);
            }
            if (p.y + 1 < height) {
                scanRowSpans(pixels, originalColor, width, height, p.y + 1, left, right);
            }
        }
    }

    private void scanRowSpans(int[] pixels, int originalColor, int width, int height, int y, int left, int right) {
        // Walks the adjacent row from right to left and pushes one seed per contiguous run of
        // still-matching pixels, so each run is filled by a single later pop.
        int lim = y * width + left;
        boolean found = false;
        for (int i = y * width + right; i >= lim; i--) {
            if (isPixelMatch(pixels, originalColor, i)) {
                if (!found) {
                    pointStack.push(new Point(i % width, y));
                    found = true;
                }
            } else {
                found = false;
            }
        }
    }

    private int fillRight(int[] pixels, int originalColor, int width, int height, int color, int x, int y) {
        int count = 0;
        for (int i = x; i < width; i++) {
            int position = i + y * width;
            if (!isPixelMatch(pixels, originalColor, position)) {
                break;
            }
            pixels[position] = color;
            count++;
        }
        return count;
    }

    private int fillLeft(int[] pixels, int originalColor, int width, int height, int color, int x, int y) {
        int count = 0;
        for (int i = x; i >= 0; i--) {
            int position = i + y * width;
            if (!isPixelMatch(pixels, originalColor, position)) {
                break;
            }
            pixels[position] = color;
            count++;
        }
        return count;
    }

    private boolean isPixelMatch(int[] pixels, int originalColor, int position) {
        // Matching is exact ARGB equality, so partly transparent edge pixels of the outline also
        // stop the fill.
        return pixels[position] == originalColor;
    }
}
