/*
 * Renders a list of child drawables into an offscreen framebuffer whose color attachment is this
 * group's own texture, then optionally draws that texture through the base filter. setOutputSize
 * must run before children are drawn, since it creates the framebuffer and texture; until then
 * draw() skips the children. Adding or removing a child changes the list at once, while the
 * child's init or destroy is queued through runOnDraw. getTextureId exposes the offscreen texture
 * so other stages can read the group's result.
 */
package tv.master.gles;

import android.opengl.GLES20;

import java.util.LinkedList;
import java.util.List;

/**
 * 滤镜组
 * 
 * 
 */
public final class FilterGroup extends GlFilterBase {

    /**
     * Holds the offscreen framebuffer id; it stays invalid until the first setOutputSize with a
     * new size.
     */
    private final int[] framebufferIds = new int[] { INVALID_FRAMEBUFFER_ID };

    /**
     * Entries may be null; every loop below skips them.
     */
    private final List<IDrawable> drawables = new LinkedList<IDrawable>();

    /**
     * When true, draw() only renders children into the framebuffer and leaves showing the texture
     * to whoever reads getTextureId.
     */
    private volatile boolean skipSelfDraw = false;

    /**
     * @see FilterGroup#FilterGroup(boolean)
     */
    public FilterGroup() {
        this(false);
    }

    /**
     * 构造函数
     * 
     * @param skipSelfDraw 是否跳过自己的绘制处理
     */
    public FilterGroup(boolean skipSelfDraw) {
        this.skipSelfDraw = skipSelfDraw;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Children are initialised after the group's own resources.
        for (IDrawable drawable : drawables) {
            if (drawable != null) {
                drawable.init();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        for (IDrawable drawable : drawables) {
            if (drawable != null) {
                drawable.destroy();
            }
        }

        // The list is emptied after destroying each child, so a destroyed group has no children
        // left to draw.
        clearDrawables();

        if (framebufferIds[0] != INVALID_FRAMEBUFFER_ID) {
            // Unbinds first so the framebuffer being deleted is not the current one.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
            GlUtil.checkGlError("glDeleteFramebuffers");
            framebufferIds[0] = INVALID_FRAMEBUFFER_ID;
        }

        if (textureIds[0] != INVALID_TEXTURE_ID) {
            GLES20.glDeleteTextures(1, textureIds, 0);
            textureIds[0] = INVALID_TEXTURE_ID;
        }

    }

    @Override
    public void setOutputSize(int width, int height) {
        // Recreates the texture and framebuffer only when the size changes; repeated calls with
        // the same size keep them but still pass the size on to children.
        if (outputWidth != width || outputHeight != height) {
            outputWidth = width;
            outputHeight = height;

            if (framebufferIds[0] != INVALID_FRAMEBUFFER_ID) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
                GlUtil.checkGlError("glDeleteFramebuffers");
                framebufferIds[0] = INVALID_FRAMEBUFFER_ID;
            }

            if (textureIds[0] != INVALID_TEXTURE_ID) {
                GLES20.glDeleteTextures(1, textureIds, 0);
                textureIds[0] = 0;
            }

            // The new texture is sized to the output, e.g. 1280 by 720, and attached as color
            // attachment 0 of the new framebuffer.
            GlUtil.createTexture(textureIds, outputWidth, outputHeight);

            GLES20.glGenFramebuffers(1, framebufferIds, 0);
            GlUtil.checkGlError("glGenFramebuffers");

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
            GlUtil.checkGlError("glBindFramebuffer");

            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, textureIds[0], 0);
            GlUtil.checkGlError("glFramebufferTexture2D");

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        // Runs on every call, even when the size is unchanged.
        for (IDrawable drawable : drawables) {
            if (drawable != null) {
                drawable.setOutputSize(outputWidth, outputHeight);
            }
        }
    }

    @Override
    public void draw() {

        if (framebufferIds[0] != INVALID_FRAMEBUFFER_ID) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
            GlUtil.checkGlError("glBindFramebuffer");

            // Clears the offscreen target each frame so content from the last frame does not
            // remain under the children.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // Children draw in insertion order, so later ones paint over earlier ones.
            for (IDrawable drawable : drawables) {
                if (drawable != null) {
                    drawable.draw();
                }
            }

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        if (!skipSelfDraw) {
            super.draw();
        }
    }

    /**
     * 添加子特效
     * 
     * @param drawable 特效
     */
    public void addDrawable(final IDrawable drawable) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (drawable != null) {
                    // Init and sizing are deferred while the child joins the list immediately
                    // below, so it receives the group's size as it is when the queued task runs.
                    drawable.init();
                    drawable.setOutputSize(outputWidth, outputHeight);
                }
            }
        });

        drawables.add(drawable);
    }

    /**
     * 移除子特效
     * 
     * @param drawable
     */
    public void removeDrawable(final IDrawable drawable) {

        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (drawable != null) {
                    drawable.destroy();
                }
            }
        });

        // Removal from the list takes effect now; the child's destroy runs later with the queued
        // task.
        drawables.remove(drawable);
    }

    /***
     * 清除所有特效
     */
    public void clearDrawables() {
        drawables.clear();
    }

    @Override
    public int getTextureId() {
        return textureIds[0];
    }

}
