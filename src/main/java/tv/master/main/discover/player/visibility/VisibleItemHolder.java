/*
 * Mutable pair of a ratio source and a view. isSet needs both to be non-null, and getRatio returns
 * 0 while either is missing, so an empty holder reads as invisible. set returns the holder for
 * chaining.
 */
package tv.master.main.discover.player.visibility;

import android.view.View;

/**
 * 可见元素的持有者
 */
public class VisibleItemHolder {
  private VisibleRatioView listener;
  private View view;

  public VisibleRatioView getListener() {
    return listener;
  }

  public View getView() {
    return view;
  }

  public VisibleItemHolder set(VisibleRatioView listener, View view) {
    this.listener = listener;
    this.view = view;
    return this;
  }

  public void clear() {
    this.listener = null;
    this.view = null;
  }

  public boolean isSet() {
    if (listener != null && view != null) {
      return true;
    }
    return false;
  }

  /**
   * device current visible ratio
   *
   * @return current visible ratio
   */
  public int getRatio() {
    return (listener != null && view != null) ? listener.getVisibleRatio(view) : 0;
  }
}
