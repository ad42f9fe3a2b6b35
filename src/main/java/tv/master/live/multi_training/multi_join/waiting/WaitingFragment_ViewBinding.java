/*
 * Connects WaitingFragment's five view fields to the views in a layout and clears them again. The
 * constructor fills the fields from the source view; unbind nulls them and may be called only
 * once.
 */
package tv.master.live.multi_training.multi_join.waiting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.ui.CustomCircleProgressView;

public class WaitingFragment_ViewBinding implements Unbinder {
  private WaitingFragment target;

  @UiThread
  public WaitingFragment_ViewBinding(WaitingFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not of
    // the given type. The quoted text names the field in that message.
    target.tv_actionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tv_actionName'", TextView.class);
    target.tv_countDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_countDown'", TextView.class);
    target.tv_nextAction = Utils.findRequiredViewAsType(source, R.id.tv_next_action, "field 'tv_nextAction'", TextView.class);
    target.iv_action = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'iv_action'", ImageView.class);
    target.ccpv_progress = Utils.findRequiredViewAsType(source, R.id.ccpv_progress, "field 'ccpv_progress'", CustomCircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above.
    this.target = null;

    target.tv_actionName = null;
    target.tv_countDown = null;
    target.tv_nextAction = null;
    target.iv_action = null;
    target.ccpv_progress = null;
  }
}
