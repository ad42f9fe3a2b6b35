package tv.master.main.discover.player;

import tv.master.video.ui.VodVideoListView;

/**
 * passing a play request and a pause request to a player
 */

public interface VideoPlayerCallback {

  void play(VodVideoListView textureView, String videoPath);

  void pause();

  void resume();

  /**
   * In VideoPlayerController, stop and release both just release the player.
   */
  void stop();

  void release();

  boolean isPlaying();
}
