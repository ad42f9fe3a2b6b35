/*
 * Renders a barrage's text into a pooled bitmap, copies the pixels into that bitmap's ByteBuffer,
 * and returns a Shell carrying the buffer, the requested size and the speed. A character cell size
 * is measured once at construction from a sample string. Text without shadow is drawn as one
 * horizontal line from the width-keyed pool; text with shadow is drawn one character per row down
 * a column from the height-keyed pool. One Paint and one Canvas are reused across builds, with
 * color and target bitmap reset on each call.
 */
package tv.master.live.glbarrage.shell;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.logging.core.Logger;
import com.duowan.ark.util.DensityUtil;
import com.duowan.ark.util.L;

import java.nio.ByteBuffer;

import tv.master.R;
import tv.master.application.MasterTVApplication;

public class ShellBuilder {
    /**
     * getWidth and getHeight give the requested size. The bitmap size can be larger because
     * pooled bitmaps are reused. isValid is false when the pool gave no bitmap.
     */
    public class Shell {
        private int width;
        private int height;
        private float speed;
        private BitmapPool.PooledBitmap bitmap;

        /**
         * Dereferences the pooled bitmap, so it needs isValid to be true.
         */
        public int getBitmapWidth() {
            return this.bitmap.getBitmap().getWidth();
        }

        public int getBitmapHeight() {
            return this.bitmap.getBitmap().getHeight();
        }

        public ByteBuffer getPixels() {
            return this.bitmap.getBuffer();
        }

        public boolean isValid() {
            return (this.bitmap != null) && (this.bitmap.getBitmap() != null) && (this.bitmap.getBuffer() != null);
        }

        public float getSpeed() {
            return this.speed;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }
    }

    public static final int COLOR_DEFAULT = -2894893;//0xffd3d3d3
    private static final int SAMPLE_TEXT_RES = R.string.barrage_simple;
    private static final int COLOR_TEXT = -3223858;
    private Paint mPaint = null;
    private Canvas mCanvas = null;
    private int mCharWidth = 0;
    private int mCharHeight = 0;
    private final PorterDuffXfermode CLEAR_MODE = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private final PorterDuffXfermode SRC_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC);

    public ShellBuilder(int textSize, int shadow) {
        initPaint(textSize, shadow);
        initCanvas();
    }

    private void initPaint(int defaultTextSize, int shadow) {
        this.mPaint = new Paint(1);
        this.mPaint.setTextSize(defaultTextSize);
        this.mPaint.setColor(COLOR_TEXT);
        this.mPaint.setTextAlign(Paint.Align.LEFT);
        // The shadow has radius shadow and zero offset, so it spreads evenly around each glyph.
        this.mPaint.setShadowLayer(shadow, 0.0F, 0.0F, -16777216);

        // 以示例文本的宽度估算单个字符的宽度
        this.mCharWidth = (int) (this.mPaint.measureText(MasterTVApplication.app.getString(SAMPLE_TEXT_RES))
                * 1.2F + 1.0F);

        // Fallback when measuring yields no positive width: text size 30 gives (int)(1.1*30+1) =
        // 34.
        if (mCharWidth <= 0) {
            int textSize = (int) (1.1F * defaultTextSize + 1.0F);
            L.error("barrage_shell_builder", "char width %d error,set to %d ", new Object[]
                    {Integer.valueOf(this.mCharWidth), Integer.valueOf(textSize)});

            this.mCharWidth = textSize;
        }

        // ascent is negative, so this is the full line height with each part rounded: ascent -28
        // and descent 7 give (int)(28.5 + 7.5) = 36.
        this.mCharHeight = (int) (-mPaint.ascent() + 0.5F + mPaint.descent() + 0.5F);
        if (mCharHeight <= 0) {
            int textSize = (int) (1.1F * defaultTextSize + 1.0F);
            L.error("barrage_shell_builder", "char width %d error,set to %d ",
                    new Object[]{Integer.valueOf(this.mCharWidth), Integer.valueOf(textSize)});

            this.mCharHeight = textSize;
        }
    }

    private void initCanvas() {
        this.mCanvas = new Canvas();
    }

    /**
     * Shadowed text gets one character per cell stacked vertically; unshadowed text is one
     * horizontal strip.
     */
    public Shell buildShell(BarrageParams params) {
        Shell shell;
        if (0 == params.shadow)
            shell = renderWhole(params);
        else {
            shell = renderPerChar(params);
        }

        return shell;
    }

    public int[] getCellSize() {
        return new int[]{mCharWidth, mCharHeight};
    }

    private Shell renderWhole(BarrageParams params) {
        Shell ret = new Shell();
        // Baseline at -ascent rounded, so the tallest glyphs start at the bitmap's top row.
        float offset = 0.5F + -mPaint.ascent();
        ret.height = mCharHeight;
        // Estimated from the cell width, not measured: 5 characters at 25px give 125. The clamp
        // keeps empty text at 1 so the pool lookup gets a positive key.
        ret.width = (params.text.length() * this.mCharWidth);
        ret.width = (ret.width > 0 ? ret.width : 1);
        ret.height = (ret.height > 0 ? ret.height : 1);
        ret.bitmap = BitmapPool.obtainRect(ret.width, ret.height);

        if (ret.bitmap != null) {
            Bitmap bitmap = ret.bitmap.getBitmap();
            // Returns null instead of a Shell when the bitmap is recycled or drawing throws.
            if ((bitmap == null) || (bitmap.isRecycled())) {
                return null;
            }

            try {
                this.mCanvas.setBitmap(bitmap);
                clearCanvas();

                if (2 == params.type) {
                    // The border wraps the measured text plus 1px, capped at the estimated width.
                    int actualWidth = (int) (this.mPaint.measureText(params.text) + 1.0F);

                    if (actualWidth > ret.width) {
                        actualWidth = ret.width;
                    }

                    drawBorder(actualWidth, ret.height);
                }

                // Set after drawBorder, which leaves its border color on the Paint.
                this.mPaint.setColor(COLOR_DEFAULT == params.color ? COLOR_TEXT : params.color);
                this.mCanvas.drawText(params.text, 0.0F, offset, this.mPaint);
                // Pixels are copied only after drawing finishes; this buffer is what the Shell
                // exposes through getPixels.
                ret.bitmap.copyToBuffer();
                this.mCanvas.setBitmap(null);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e);
                return null;
            }
        }

        ret.speed = params.speed;
        return ret;
    }

    /**
     * CLEAR wipes every pixel, including what a reused bitmap last held. Text is then drawn with
     * SRC, which replaces destination pixels instead of blending with them.
     */
    private void clearCanvas() {
        this.mPaint.setXfermode(CLEAR_MODE);
        this.mCanvas.drawPaint(mPaint);
        this.mPaint.setXfermode(SRC_MODE);
    }

    private Shell renderPerChar(BarrageParams params) {
        Shell ret = new Shell();
        float offset = 0.0F;
        offset = 0.5F + -this.mPaint.ascent();
        // One cell per character, stacked downward: 4 characters with cell height 36 need 144
        // rows, which the height-keyed pool supplies.
        ret.height = mCharHeight * params.text.length();
        ret.width = this.mCharWidth;

        ret.width = (ret.width > 0 ? ret.width : 1);
        ret.height = (ret.height > 0 ? ret.height : 1);
        ret.bitmap = BitmapPool.obtainSquare(ret.width, ret.height);

        if ((ret.bitmap != null) && (ret.bitmap.getBitmap() != null)) {
            if (ret.bitmap.getBitmap().isRecycled()) {
                return null;
            }

            // Clears a reused bitmap to fully transparent before drawing.
            ret.bitmap.getBitmap().eraseColor(0);
            this.mCanvas.setBitmap(ret.bitmap.getBitmap());

            if (2 == params.type) {
                drawBorder(ret.width, ret.height);
            }

            this.mPaint.setColor(COLOR_DEFAULT == params.color ? COLOR_TEXT : params.color);

            // Character i's baseline sits i cells below the first: with cell height 36, the third
            // character is drawn at offset + 72.
            for (int i = 0; i < params.text.length(); i++) {
                this.mCanvas.drawText(params.text.substring(i, i + 1), 0.0F, offset + this.mCharHeight * i,
                        this.mPaint);
            }

            ret.bitmap.copyToBuffer();
        }
        ret.speed = params.speed;
        return ret;
    }

    private void drawBorder(int width, int height) {
        // Saves style and stroke width to restore them afterwards; the color stays at the border
        // color for the caller to replace.
        Paint.Style oldStyle = mPaint.getStyle();
        float oldStrokeWidth = this.mPaint.getStrokeWidth();

        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeWidth(DensityUtil.dip2px(MasterTVApplication.app, 1.0F));
        this.mPaint.setColor(-3203544);
        this.mCanvas.drawRect(0.0F, 0.0F, width, height, this.mPaint);
        this.mPaint.setStyle(oldStyle);
        this.mPaint.setStrokeWidth(oldStrokeWidth);
    }
}
