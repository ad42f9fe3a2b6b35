/*
 * Contract for an object that receives numbered actions, is told which item view and ratio source
 * to watch, and exposes the holder with that pair.
 */
package tv.master.main.discover.player.touch;

import android.view.View;

import tv.master.main.discover.player.visibility.VisibleItemHolder;
import tv.master.main.discover.player.visibility.VisibleRatioView;

/**
 * 事件分发接口
 */
public interface ActionDispatcher {
  void dispatchAction(int actionType);

  void attachView(VisibleRatioView carefulView, View view);

  VisibleItemHolder getHolder();
}
