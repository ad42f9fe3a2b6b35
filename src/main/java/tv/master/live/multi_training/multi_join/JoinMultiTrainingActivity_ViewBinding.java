/*
 * Resolves the activity's views from a root view, fills its fields and installs debounced click
 * listeners; unbind undoes all of this. Utils.findRequiredView fails when an id is absent, so the
 * binding must be created after the activity's layout is set.
 */
package tv.master.live.multi_training.multi_join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class JoinMultiTrainingActivity_ViewBinding implements Unbinder {
  private JoinMultiTrainingActivity target;

  private View closeView;

  private View finishButtonView;

  @UiThread
  public JoinMultiTrainingActivity_ViewBinding(JoinMultiTrainingActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMultiTrainingActivity_ViewBinding(final JoinMultiTrainingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close', method 'clickClose', and method 'finish'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    // A tap on the close icon runs clickClose, which already finishes and reports the quit, and
    // then calls finish a second time because both methods are bound to this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
        target.finish();
      }
    });
    target.layout_fragmentContainer = Utils.findRequiredViewAsType(source, R.id.layout_fragment_container, "field 'layout_fragmentContainer'", FrameLayout.class);
    target.layout_finish = Utils.findRequiredView(source, R.id.layout_finish, "field 'layout_finish'");
    // The finish button has no field. Only its listener is set, and the view is kept in
    // finishButtonView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'finish'");
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMultiTrainingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.layout_fragmentContainer = null;
    target.layout_finish = null;

    // Listeners are removed as well as fields nulled, so a late click cannot reach the activity
    // after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
