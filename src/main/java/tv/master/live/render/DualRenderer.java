/*
 * Composites images over a camera texture in two passes. The first FilterGroup draws the overlay
 * bitmap and then the source bitmap. The second FilterGroup feeds that result to an effect layer
 * and draws the input texture through a scaling and translating transformer. draw lazily
 * initialises both groups on its first call with the output size and then applies the stored
 * offset, and release destroys both groups and recycles the bitmap copies this renderer made.
 */
package tv.master.live.render;

import android.graphics.Bitmap;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import tv.master.gles.BitmapOverlayFilter;
import tv.master.gles.BitmapTexture;
import tv.master.gles.FilterGroup;
import tv.master.gles.GlFilterBase;
import tv.master.gles.IDrawable;

/**
 * 上下两层黑板以及两层FilterGroup, 分开mat和内容filter, 以达到分开控制的目的;
 */
public class DualRenderer implements Renderer {

    // 显示这个纹理的透明度;
    private float alpha = 1.f;
    /**
     * scale is fixed at construction; offsetX and offsetY are kept so the transform can be rebuilt
     * after init or after a visibility change.
     */
    private float scale, offsetX, offsetY;

    // 跨线程访问的状态标志;
    private volatile boolean initialized = false;
    private volatile boolean visible = true;
    private volatile Bitmap sourceBitmap;
    private volatile Bitmap overlayBitmap;

    private BitmapTexture baseLayer;
    private BitmapTexture topLayer;

    private FilterGroup scene;
    private GlFilterBase transformer;

    private BitmapOverlayFilter effectLayer;
    private FilterGroup effectScene;

    public DualRenderer(float scale, float offsetX, float offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        baseLayer = new BitmapTexture(true);
        topLayer = new BitmapTexture(true);
        topLayer.setScaleType(IDrawable.ScaleType.CENTER_INSIDE);
        scene = new FilterGroup(true);
        scene.addDrawable(baseLayer);
        scene.addDrawable(topLayer);

        transformer = new GlFilterBase();
        effectLayer = new BitmapOverlayFilter(true);
        effectScene = new FilterGroup(true);
        effectScene.addDrawable(effectLayer);
        effectScene.addDrawable(transformer);
    }

    @Override
    public void release() {
        if (scene != null) {
            // Destroying a scene frees its layers' GL objects as well.
            scene.destroy();
            scene = null;
            effectScene.destroy();
            effectScene = null;
            effectLayer = null;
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

    @Override
    public int draw(int textureId, int outWidth, int outHeight) {
        // GL objects are set up at the first frame rather than in the constructor. setOffset does
        // nothing until initialized is set, so the constructor offsets take effect only through
        // the call below.
        if (!initialized) {
            initialized = true;
            scene.init();
            scene.setOutputSize(outWidth, outHeight);
            effectScene.init();
            effectScene.setOutputSize(outWidth, outHeight);
            setOffset(offsetX, offsetY);
        }
        // The input texture is rebound only when its id changes, which avoids that work on every
        // frame.
        if (transformer.getTextureId() != textureId) {
            transformer.setInputTexture(textureId, false);
        }

        scene.draw();

        // The first pass's output becomes the effect layer's input, chaining the two groups.
        int sceneTextureId = scene.getTextureId();
        if (effectLayer.getTextureId() != sceneTextureId) {
            effectLayer.setInputTexture(sceneTextureId, false);
        }
        effectScene.draw();
        return effectScene.getTextureId();
    }

    public void setSourceBitmap(@NonNull Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The renderer keeps its own mutable ARGB_8888 copy, which it recycles in release; the
            // size it sets is that of the caller's bitmap.
            sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            topLayer.loadBitmap(sourceBitmap);
            topLayer.setSize(width, height);
        }
    }

    public void setOverlay(@NonNull Bitmap bitmap, @FloatRange(from = 0d, to = 1d) float alpha) {
        // The alpha is applied to the base layer even when the bitmap is null or recycled and
        // nothing new is loaded.
        this.alpha = alpha;
        baseLayer.setAlpha(this.alpha);
        if (bitmap != null && !bitmap.isRecycled()) {
            overlayBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            baseLayer.loadBitmap(overlayBitmap);
        }
    }

    public void setEffectListener(BitmapOverlayFilter.OverlayBitmapProvider callback) {
        effectLayer.setBitmapProvider(callback);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        setOffset(offsetX, offsetY);
    }

    public void applyEffect() {
        effectLayer.apply();
    }

    public void setOffset(float x, float y) {
        if (initialized) {
            offsetX = x;
            offsetY = y;
            transformer.reset();
            // When hidden, the transformer is only reset and gets no scale or translate.
            if (visible) {
                transformer.scale(scale, scale);
                transformer.translate(normalizeX(offsetX), normalizeY(offsetY));
            }
            topLayer.updateTransform();
        }
    }

    /**
     * Maps an offset to translate units as (2x - 1) / scale + 1; e.g. with scale 0.5, x 0.25 gives
     * 1 - 2 + 1 = 0, and x 0 gives -1.
     */
    private float normalizeX(float x) {
        float v = 2.f / scale * x;
        v -= (1.f / scale);
        return v + 1f;
    }

    private float normalizeY(float y) {
        float v = 2.f / scale * y;
        v -= (1.f / scale);
        return v + 1f;
    }

    public int getTextureWidth() {
        return topLayer.getWidth();
    }

    public int getTextureHeight() {
        return topLayer.getHeight();
    }
}
