/*
 * Measures what percentage of a list item's view is on screen and, when an item is attached,
 * passes the player callback from the constructor to the subclass through setPlayerCallback.
 * Subclasses supply onVisibilityChanged and the VideoTrackerHost methods.
 */
package tv.master.main.discover.player;

import android.graphics.Rect;
import android.view.View;

import tv.master.main.discover.adapter.VideoViewHolder;
import tv.master.main.discover.player.visibility.VisibleRatioView;

public abstract class AbstractVisibleTracker implements VisibleRatioView, VideoTrackerHost {
  /**
   * One Rect is reused by every getVisibleRatio call, so each call overwrites it.
   */
  private final Rect visibleRect = new Rect();
  private final VideoPlayerCallback playerCallback;

  public AbstractVisibleTracker(VideoPlayerCallback playerCallback) {
    this.playerCallback = playerCallback;
  }

  public abstract void onVisibilityChanged(int visibilityRatio, VideoViewHolder holder, VideoPlayerCallback callback);

  /**
   * With a height of 200, a visible top of 50 gives (200-50)*100/200 = 75. A visible bottom of 120
   * gives 60. Anything else gives 100.
   */
  @Override public int getVisibleRatio(View view) {
    view.getLocalVisibleRect(visibleRect);
    int height = view.getHeight();
    int visibleRatio = 100;
    if (isTopPartial()) {
      visibleRatio = (height - visibleRect.top) * 100 / height;
    } else if (isBottomPartial(height)) {
      visibleRatio = visibleRect.bottom * 100 / height;
    }
    return visibleRatio;
  }

  @Override public void onDetach(View view) {

  }

  @Override public void onAttach(View view) {
    setPlayerCallback(playerCallback);
  }

  private boolean isBottomPartial(int height) {
    return visibleRect.bottom > 0 && visibleRect.bottom < height;
  }

  private boolean isTopPartial() {
    return visibleRect.top > 0;
  }
}
