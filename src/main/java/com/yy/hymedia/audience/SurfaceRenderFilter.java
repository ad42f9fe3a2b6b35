/*
 * Draws texture samples into a WindowSurface built on the GlManager's EGL core, using a full-frame
 * rect with an external-texture program, then swaps buffers to show the frame. Surface events
 * (available, size changed, destroyed) create, rebuild or release the WindowSurface. Frame size
 * and surface size both feed a fit calculation in the current scale mode, aspect-fit by default,
 * whose rect becomes the GL viewport. Setup, surface handling and teardown run on the GL thread,
 * directly or posted. A failure while drawing drops the window surface, so frames are skipped
 * until a later surface event builds a new one.
 */
package com.yy.hymedia.audience;

import android.opengl.GLES20;
import android.view.Surface;

import com.yy.hymedia.Constant;
import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.gles.FullFrameRect;
import com.yy.hymedia.gles.Texture2dProgram;
import com.yy.hymedia.gles.WindowSurface;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.VideoSizeUtils;
import com.yy.hymedia.utils.YMFLog;
import com.yy.hymedia.videoview.IYYVIdeoSurfaceInfoListener;
import com.yy.hymedia.videoview.YYVideoSurfaceManager;

/**
 * Renders decoded video textures onto the display surface.
 */
public class SurfaceRenderFilter implements YYMediaFilter {

  private WindowSurface mVideoWindowSurface = null;
  private VideoEntities.VideoSizes	mVideoSizes = new VideoEntities.VideoSizes();
  private FullFrameRect mVideoScreen;
  private Constant.ScaleMode mScaleMode;
  

  private GlManager mGlManager;
  
  public SurfaceRenderFilter(GlManager glMgr) {
	mGlManager = glMgr; 
	init();
  }

  
  /**
   * Drawing happens on the calling thread; the sample is held with addRef for the call and
   * released with decRef before returning false.
   */
  public boolean processMediaSample(YYMediaSample sample, Object upStream) {
	  YMFLog.info(this, "SurfaceRender Fitler processMediaSample begin");
	  sample.addRef();
	  // A change in frame size refits the viewport for the current surface and scale mode.
	  if (sample.mWidth != mVideoSizes.mVideoWidth || sample.mHeight != mVideoSizes.mVideoHeight) {
		  mVideoSizes.mVideoWidth = sample.mWidth;
		  mVideoSizes.mVideoHeight = sample.mHeight;
		  updateVideoPosition();
	  }

	  // A sample with texture id -1 still updates the stored frame size above but is not drawn.
	  if (mVideoWindowSurface != null && sample.mTextureId != -1) {
		  try {
			  YMFLog.info(this, "SurfaceRender Fitler, render to display.");

			  // Make the window surface current.
			  mVideoWindowSurface.makeCurrent();

			  // Set viewport to the fitted video rect
			  GLES20.glViewport(
					  mVideoSizes.mViewX,
					  mVideoSizes.mViewY, mVideoSizes.mViewWidth,
					  mVideoSizes.mViewHeight);

			  // Render to the screen.
			  float[] transform = (sample.mTransform == null) ? Constant.mtxIdentity : sample.mTransform;
			  mVideoScreen.drawFrame(sample.mTextureId, transform, -1);

			  // Swap the buffers to display the frame.
			  mVideoWindowSurface.swapBuffers();

		  } catch (Throwable cause) {
			  cause.printStackTrace();
			  YMFLog.info(this, "SurfaceRenderFilter.processMediaSample exception, errMsg:" + cause.toString());
			  
			  // Any failure in make-current, draw or swap releases the window surface, so later
			  // samples take the else branch until onSurfaceChanged creates a new one.
			  handleVideoSurfaceDestroyed(null);
		  }
	  } else {
		  YMFLog.info(this, "SurfaceRender Fitler mVideoWinowSurface is null? "+((mVideoWindowSurface == null)? "y":"n"));
	  }
	  
	  sample.decRef();
	  YMFLog.info(this, "SurfaceRender Fitler processMediaSample end");
	  return false;
  }

  
  /**
   * The program and scale mode are created on the GL thread; when posted, mVideoScreen and
   * mScaleMode stay null until the Runnable runs.
   */
  public void init() {
	  if (mGlManager.checkSameThread()) {
		  // Only need to run in the GL thread
		  mVideoScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
		  mScaleMode = Constant.ScaleMode.AspectFit;

		  return;
	  } else {
		  mGlManager.getHandler().post(new Runnable() {
			    public void run() {
					  mVideoScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
					  mScaleMode = Constant.ScaleMode.AspectFit;
			    }
		  });
	  }
  }

  /**
   * Called before each new WindowSurface is created, so at most one window surface is held at a
   * time.
   */
  private void releaseScreenStaffs() {
	  if (mVideoWindowSurface != null) {
		  mVideoWindowSurface.release();
		  mVideoWindowSurface = null;
		  YMFLog.info(this, "SurfaceRenderFitler.releaseScreenStaffs mVideoWindowSurface is set as null");
	  }
  }

  /**
   * The viewport depends on both frame size and surface size, so this runs when either changes;
   * the fit result's x, y, width and height are used as-is by glViewport when drawing.
   */
  private void updateVideoPosition() {
	  VideoSizeUtils.Size si = VideoSizeUtils.CalcFitSize(mVideoSizes.mVideoWidth,
			  mVideoSizes.mVideoHeight, mVideoSizes.mVideoSurfaceWidth,
			  mVideoSizes.mVideoSurfaceHeight, mScaleMode);

	  this.mVideoSizes.mViewX = si.x;
	  this.mVideoSizes.mViewY = si.y;
	  this.mVideoSizes.mViewWidth = si.width;
	  this.mVideoSizes.mViewHeight = si.height;
  }

  /**
   * The surface size is recorded only after the WindowSurface is created; if creation throws, the
   * catch leaves mVideoWindowSurface null and the old size in place.
   */
  private void handleSurfaceChanged(Surface sf, int width, int height) {
	  YMFLog.info(this,
			  "SurfaceRenderFitler.handleSurfaceChanged begin, width=" + width
					  + " height=" + height);
	  try {
		  releaseScreenStaffs();

		  mVideoWindowSurface = new WindowSurface(mGlManager.getEglCore(), sf,
				  false);

		  // update the surface size
		  mVideoSizes.mVideoSurfaceWidth = width;
		  mVideoSizes.mVideoSurfaceHeight = height;

		  updateVideoPosition();
		  YMFLog.info(this, "SurfaceRenderFitler.handleSurfaceChanged mVideoWindowSurface is set");
	  } catch (Throwable cause) {
		  cause.printStackTrace();
	  }
	  YMFLog.info(this, "SurfaceRenderFitler.handleSurfaceChanged end");
  }

  public void onSurfaceChanged(final Surface sf, final int width, final int height) {
	  if (Thread.currentThread().getId() == mGlManager.getThreadId()) {
		  handleSurfaceChanged(sf, width, height);
	  } else {
		  YMFLog.info(this, "SurfaceRenderFitler.onSurfaceChanged post runnable");
		  mGlManager.post(new Runnable() {
			  public void run() {
				  handleSurfaceChanged(sf, width, height);
			  }
		  });
	  }
  }

  /**
   * The surface argument is not compared; whatever window surface is current is released.
   */
  private void handleVideoSurfaceDestroyed(Surface surface) {
	  if (mVideoWindowSurface != null) {
		  mVideoWindowSurface.release();
		  mVideoWindowSurface = null;
		  YMFLog.info(this, "SurfaceRenderFitler.handleVideoSurfaceDestroyed mVideoWindowSurface is set as null");
	  }
  }

  /**
   * Runs on the GL thread or is posted there, so the window surface is released on the same thread
   * that draws into it.
   */
  public void onSurfaceDestroy(final Surface sf) {
	  if (Thread.currentThread().getId() == mGlManager.getThreadId()) {
		  handleVideoSurfaceDestroyed(sf);
	  } else {
		  mGlManager.post(new Runnable() {
			  public void run() {
				  handleVideoSurfaceDestroyed(sf);
			  }
		  });
	  }
  }

  /**
   * Releases the draw program first, then any remaining window surface.
   */
  private void doDeInit() {
		if (mVideoScreen != null) {
			mVideoScreen.release(false);
			mVideoScreen = null;
		}
		  if (mVideoWindowSurface != null) {
			  mVideoWindowSurface.release();
			  mVideoWindowSurface = null;
		  }
		  YMFLog.info(this, "SurfaceRenderFilter._deInitEGL end");
  }
  
  /**
   * Uses checkSameThread, as init does, to choose between running now and posting.
   */
  public void deInit() {
	  if (mGlManager.checkSameThread()) {
		  doDeInit();
	  } else {

		  mGlManager.post(new Runnable() { 
			    public void run() {
			    	doDeInit();
			    }
		  });
	  }
  }

  public void quit(boolean clearQueue) {
	  deInit();
  }

  /**
   * Available and size-changed events both go through onSurfaceChanged, so each one rebuilds the
   * window surface at the reported size.
   */
  public void onSurfaceInfoEvent(int evtType, YYVideoSurfaceManager.SurfaceInfo surfaceInfo) {
	  YMFLog.info(this, "========SurfaceRenderFilter, evtType="+evtType);
	  switch (evtType) {
	  case IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_AVAIBLE: // surface created
		  this.onSurfaceChanged(surfaceInfo.mSurface, surfaceInfo.mWidth, surfaceInfo.mHeight);
		  YMFLog.info(this, "========SurfaceRenderFilter, onSurfaceChanged");
		  break;
	  case IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_SIZE_CHANGED: // surface changed
		  this.onSurfaceChanged(surfaceInfo.mSurface, surfaceInfo.mWidth, surfaceInfo.mHeight);
		  break;
	  case IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_DESTROYED: // surface destroyed
		  this.onSurfaceDestroy(surfaceInfo.mSurface);
		  break;
	  default:
		  break;
	  }
  }
 
}
