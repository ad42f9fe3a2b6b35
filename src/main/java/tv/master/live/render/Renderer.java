package tv.master.live.render;

/**
 * 描述屏幕内容的渲染器, 用于将上层的图片贴到底层摄像头画面上;
 */
public interface Renderer {

    /**
     * 渲染这一帧数据
     *
     * @param textureId  要处理的输入纹理ID
     * @param outWidth   输出视频的宽度
     * @param outHeight  输出视频的高度
     *
     * @return 渲染处理过的纹理ID
     */
    public int draw(int textureId, int outWidth, int outHeight);

    /**
     * 释放持有的资源
     */
    void release();
}
