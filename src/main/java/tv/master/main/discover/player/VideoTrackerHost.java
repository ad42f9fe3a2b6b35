package tv.master.main.discover.player;

import tv.master.video.ui.VodVideoListView;

/**
 * AbstractVisibleTracker implements this and calls setPlayerCallback every time its view attaches.
 */
public interface VideoTrackerHost {

  /**
   * 设置播放器回调
   *
   * @param playerCallback 回调实体
   */
  void setPlayerCallback(VideoPlayerCallback playerCallback);

  /**
   * 播放视频
   *
   * @param textureView 视频显示的承载
   * @param callback 播放器回调
   */
  void playVideo(VodVideoListView textureView, VideoPlayerCallback callback);
}
