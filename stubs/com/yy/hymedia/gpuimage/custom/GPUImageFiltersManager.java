// Stand-in for the media SDK's filter chain (com.yy.hymedia.gpuimage.custom.GPUImageFiltersManager):
// owns the quad buffers and the filter list, initialises the filters at the output size and
// draws each in turn. The GL renderer is not rebuilt.
package com.yy.hymedia.gpuimage.custom;

import com.yy.hymedia.gles.Drawable2d;
import com.yy.hymedia.gpuimage.GPUImageFilter;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class GPUImageFiltersManager {
    private final List<GPUImageFilter> mFilters = new ArrayList<GPUImageFilter>();
    private Drawable2d mRect;
    private int mWidth;
    private int mHeight;

    public void Init() {
        mRect = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
    }

    public void onOutputSizeChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        for (GPUImageFilter f : mFilters) {
            f.onOutputSizeChanged(width, height);
        }
    }

    public FloatBuffer GetCubeBuffer() {
        return mRect.getVertexArray();
    }

    public FloatBuffer GetTextureBuffer() {
        return mRect.getTexCoordArray();
    }

    public void SetGPUFiltersList(List<GPUImageFilter> filters) {
        ClearGPUFiltersList();
        for (GPUImageFilter f : filters) {
            f.init(true);
            f.onOutputSizeChanged(mWidth, mHeight);
            mFilters.add(f);
        }
    }

    public void ClearGPUFiltersList() {
        for (GPUImageFilter f : mFilters) {
            f.destroy();
        }
        mFilters.clear();
    }

    public void onDraw(int textureId, int frameBuffer, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        for (GPUImageFilter f : mFilters) {
            f.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    public void Destroy() {
        ClearGPUFiltersList();
    }
}
