/*
 * Callback that forwards the pair to the ratio source's own onAttach, and does nothing when either
 * is null.
 */
package tv.master.main.discover.player.touch;

import android.view.View;

import tv.master.main.discover.player.visibility.VisibleRatioView;

public class VisibleViewCallback
    implements ItemVisibilityTracker.Callback<VisibleRatioView> {

  @Override public void onAttach(VisibleRatioView carefulView, View view) {
    if (carefulView != null && view != null) {
      carefulView.onAttach(view);
    }
  }
}
