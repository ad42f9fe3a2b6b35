package tv.master.main.discover.ui;

/**
 * 视频播放的大小信息跟踪器
 */
public interface IVideoSizeFullTracker {

  /**
   * Only two sizes exist: the normal list size and full screen.
   */
  enum VideoSizeMode {
    MODE_NORMAL,
    MODE_FULL
  }

  /**
   * 设置是否全屏
   */
  void setFullScreen(boolean isFullScreen);

  /**
   * 是否全屏
   *
   * @return {@code true} 全屏中
   * {@code false} 标准模式
   */
  boolean isFullScreen();

  /**
   * 是否支持进入全屏模式
   */
  boolean canEnterFullScreen();

  boolean isFullScreenSupported();
}
