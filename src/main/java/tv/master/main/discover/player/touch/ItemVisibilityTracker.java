/*
 * Keeps one candidate list item, its ratio source and view, in a VisibleItemHolder. When a
 * visibility action arrives and the item is at least 70 percent visible, the tracker hands the
 * pair to the callback and clears the holder, so each attached item is reported once. attachView
 * replaces the candidate. If a different pair was still waiting, that earlier listener first gets
 * onAttach with its own view.
 */
package tv.master.main.discover.player.touch;

import android.view.View;

import tv.master.main.discover.player.visibility.VisibleItemHolder;
import tv.master.main.discover.player.visibility.VisibleRatioView;

/**
 * 跟踪练表 item 可见性
 */

public class ItemVisibilityTracker extends AbstractTrackAction {
  /**
   * The threshold is 100 - 30 = 70: an item 75 percent visible passes, one 65 percent visible does
   * not.
   */
  private static final int MAX_HIDDEN_PERCENT = 30;
  private final Callback<VisibleRatioView> callback;

  private final VisibleItemHolder holder = new VisibleItemHolder();

  public ItemVisibilityTracker(Callback<VisibleRatioView> callback) {
    this.callback = callback;
  }

  @Override protected void onVisibleChanged() {
    if (callback == null || !holder.isSet()) {
      return;
    }
    notifyIfVisible(holder);
  }

  private void notifyIfVisible(VisibleItemHolder holder) {
    if (isVisibleEnough(holder.getRatio())) {
      if (callback != null) {
        callback.onAttach(holder.getListener(), holder.getView());
        // Clearing after the callback means later visibility actions do nothing until attachView
        // sets a new item.
        holder.clear();
      }
    }
  }

  /**
   * True when the reported ratio is 70 or more.
   */
  private boolean isVisibleEnough(int visibleRatio) {
    return visibleRatio >= 100 - MAX_HIDDEN_PERCENT;
  }

  @Override protected void onReset() {

  }

  @Override public void attachView(VisibleRatioView carefulView, View view) {
    if (holder.isSet()) {
      // The earlier listener is called only when the new pair differs; re-attaching the same
      // listener and view just overwrites the holder.
      if (!holder.getListener().equals(carefulView) || !holder.getView().equals(view)) {
        holder.getListener().onAttach(holder.getView());
      }
    }
    holder.set(carefulView, view);
  }

  @Override public VisibleItemHolder getHolder() {
    return holder;
  }

  public interface Callback<T extends VisibleRatioView> {
    /**
     * @param listener Listener from list item.
     */
    void onAttach(T listener, View view);
  }
}
