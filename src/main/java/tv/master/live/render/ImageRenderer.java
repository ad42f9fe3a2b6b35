/*
 * Draws a source bitmap over an overlay bitmap and places the input texture through one
 * FilterGroup. The input texture gets a fixed scale and translate, chosen by the orientation given
 * at construction and by the mirrored flag. draw initialises the group on its first frame and
 * applies the transform then, and later setVisible and setMirrored calls rebuild it. release
 * destroys the group and recycles the bitmap copies.
 */
package tv.master.live.render;

import android.graphics.Bitmap;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import tv.master.gles.BitmapTexture;
import tv.master.gles.FilterGroup;
import tv.master.gles.GlFilterBase;
import tv.master.gles.IDrawable;

/**
 * 在底层视频数据上面贴一张跟设备方向相关的图片;
 * 横屏与竖屏使用不同的缩放与平移参数;
 */
public class ImageRenderer implements Renderer {
    // 显示这个纹理的透明度;
    private float alpha = 1.f;

    // 跨线程访问的状态标志;
    private volatile boolean initialized = false;
    private volatile boolean visible = true;
    private volatile boolean mirrored = false;
    /**
     * Set only by the constructor with no setter, so a change of orientation needs a new instance.
     */
    private volatile boolean portrait;
    private volatile Bitmap sourceBitmap;
    private volatile Bitmap overlayBitmap;

    private GlFilterBase transformer;
    private BitmapTexture baseLayer;
    private BitmapTexture topLayer;

    private FilterGroup scene;

    public ImageRenderer(boolean isPortrait) {
        this.portrait = isPortrait;
        // use to calculate the transform to given areas
        transformer = new GlFilterBase();

        // display the overlay bitmap
        baseLayer = new BitmapTexture(true);

        // display the source bitmap
        topLayer = new BitmapTexture(true);
        topLayer.setScaleType(IDrawable.ScaleType.CENTER_INSIDE);

        // the pipeline
        scene = new FilterGroup();

        // NOTE: 注意绘制顺序，从小到大渲染；
        scene.addDrawable(baseLayer);
        scene.addDrawable(topLayer);

        // NOTE: 通过顶层的transformer完成摄像头与规定画面的贴图；
        scene.addDrawable(transformer);
    }

    @Override
    public int draw(int textureId, int outWidth, int outHeight) {
        // Initialisation runs on the first draw even while hidden, so the transform is ready once
        // visible becomes true.
        if (!initialized) {
            initialized = true;
            scene.init();
            scene.setOutputSize(outWidth, outHeight);
            updateTransform();
        }

        // When hidden, the input texture is passed through without the images.
        if (!visible) {
            return textureId;
        }

        // Rebinding only on a changed id avoids that work on every frame.
        if (transformer.getTextureId() != textureId) {
            transformer.setInputTexture(textureId, false);
        }

        scene.draw();

        return scene.getTextureId();
    }

    public void setSourceBitmap(@NonNull Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The renderer keeps its own mutable ARGB_8888 copy and recycles it in release; the
            // size it sets is that of the caller's bitmap.
            sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            topLayer.loadBitmap(sourceBitmap);
            topLayer.setSize(width, height);
        }
    }

    public void setOverlay(@NonNull Bitmap bitmap, @FloatRange(from = 0d, to = 1d) float alpha) {
        // Alpha is set on the base layer even when the bitmap is null or recycled.
        this.alpha = alpha;
        baseLayer.setAlpha(this.alpha);
        if (bitmap != null && !bitmap.isRecycled()) {
            overlayBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            baseLayer.loadBitmap(overlayBitmap);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        updateTransform();
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        updateTransform();
    }

    private void updateTransform() {
        // Before the first draw this does nothing; draw calls it once right after init so that
        // earlier settings still apply.
        if (initialized) {
            // default transformation;
            if (!portrait) { // 横屏
                transformer.reset();
                transformer.scale(0.25f, 0.25f);
                // Mirroring changes only the y translation; e.g. in landscape it moves from 2.336
                // to 0.848, while x stays 2.648 at scale 0.25.
                transformer.translate(2.648f, mirrored ? 0.848f : 2.336f);
                topLayer.updateTransform();
            } else { // 竖屏
                transformer.reset();
                transformer.scale(0.233f, 0.233f);
                transformer.translate(3.06867f, mirrored ? -0.62232f : 1.95279f);
                topLayer.updateTransform();
            }
        }
    }

    @Override
    public void release() {
        if (scene != null) {
            // Destroying a scene frees its layers' GL objects as well.
            scene.destroy();
            scene = null;
            transformer = null;
            topLayer = null;
            baseLayer = null;
        }

        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        sourceBitmap = null;
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            overlayBitmap.recycle();
        }
        overlayBitmap = null;
    }
}
