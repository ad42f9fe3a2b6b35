package tv.master.gles;

/**
 * 可绘制接口
 * 
 */
public interface IDrawable {

	/**
	 * -1 means no GL object is allocated; the create and delete checks test against these values.
	 */
	static final int INVALID_TEXTURE_ID = -1;

	static final int INVALID_FRAMEBUFFER_ID = -1;

	/**
	 * OpenGL资源初始化
	 */
	void init();

	/**
	 * 设置画布大小
	 * 
	 * @param width
	 * @param height
	 */
	void setOutputSize(int width, int height);

	/**
	 * 释放资源
	 */
	void destroy();

	/**
	 * 绘制
	 */
	void draw();

	enum ScaleType {
		FIT_XY, CENTER_CROP, CENTER_INSIDE
	}
}
