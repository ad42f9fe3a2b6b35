/*
 * Keeps the single VodVideoListView that was last given a source and plays at most one video
 * through it. play leaves the held view alone only when it is the same view, its player is ready
 * and its URL matches. Otherwise it releases the current player, then sets the new source and
 * attaches the texture. pause and resume act only while the held view reports a ready player. stop
 * and release both release that player but keep the reference.
 */
package tv.master.main.discover.player;

import tv.master.video.ui.VodVideoListView;

/**
 * 视频播放的控制器
 */

public class VideoPlayerController implements VideoPlayerCallback {
  private VodVideoListView videoView = null;

  @Override public void play(VodVideoListView textureView, String videoPath) {
    boolean isSameView = videoView == textureView;
    // Compares against the held view's current URL; it is false when nothing is held yet.
    boolean isSameDataSource = videoView != null && videoPath.equals(videoView.getVideoUrlDataSource());

    if (isSameView) {
      if (isPlayerActive() && isSameDataSource) {
        // already playing this source in this view
      } else {
        replaceAndPlay(textureView, videoPath);
      }
    } else {
      replaceAndPlay(textureView, videoPath);
    }
  }

  private boolean isPlayerActive() {
    return videoView != null ? videoView.isPlayerReady() : false;
  }

  @Override public void pause() {
    if (isPlayerActive()) {
      videoView.pausePlayback();
    }
  }

  @Override public void resume() {
    if (isPlayerActive()) {
      videoView.resumePlayback();
    }
  }

  @Override public void stop() {
    releasePlayer();
  }

  @Override public void release() {
    releasePlayer();
  }

  @Override public boolean isPlaying() {
    return isPlayerActive();
  }

  private void replaceAndPlay(VodVideoListView textureView, String videoPath) {
    // Releases first, so the old view's player is freed before the new view gets its source.
    releasePlayer();
    attachAndPlay(textureView, videoPath);
  }

  private void releasePlayer() {
    if (videoView != null) {
      videoView.releasePlayer();
    }
  }

  private void attachAndPlay(VodVideoListView videoView, String videoPath) {
    this.videoView = videoView;
    videoView.setDataSource(videoPath);
    // The source is set before the texture view is attached.
    videoView.attachTextureView();
  }
}
