/*
 * A single shared drawable that does no GL work and only logs each lifecycle call, with the canvas
 * size included for setOutputSize.
 */
package tv.master.gles;

public final class LoggingDrawable implements IDrawable {
	public static final LoggingDrawable INSTANCE = new LoggingDrawable();

	/**
	 * Private so INSTANCE is the only instance.
	 */
	private LoggingDrawable() {
	}

	@Override
	public void init() {
		com.logging.core.Logger.log((Object) "init");
	}

	@Override
	public void destroy() {
		com.logging.core.Logger.log((Object) "destory");
	}

	@Override
	public void setOutputSize(int width, int height) {
		com.logging.core.Logger.log((Object) ("setOutputSize(" + width + "," + height + ")"));
	}

	@Override
	public void draw() {
		com.logging.core.Logger.log((Object) "draw");
	}
}
