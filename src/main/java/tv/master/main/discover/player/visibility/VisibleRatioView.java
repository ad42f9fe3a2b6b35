package tv.master.main.discover.player.visibility;

import android.view.View;

/**
 * 该接口返回 View 可见性百分比
 */

public interface VisibleRatioView {
  /**
   * @param view listview 的 view
   */
  void onAttach(View view);

  /**
   * @param view listview 的 view
   * @return view 的可见性百分比 0~100
   */
  int getVisibleRatio(View view);

  /**
   * @param previousListener listview 的 view
   */
  void onDetach(View previousListener);
}
