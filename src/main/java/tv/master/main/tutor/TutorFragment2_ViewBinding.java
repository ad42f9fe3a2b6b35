/*
 * Binds TutorFragment2's two view fields from the inflated layout and clears them on unbind. Each
 * lookup throws if the id is absent or the view has the wrong type, and the message names the
 * field.
 */
package tv.master.main.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import tv.master.R;

public class TutorFragment2_ViewBinding implements Unbinder {
  private TutorFragment2 target;

  @UiThread
  public TutorFragment2_ViewBinding(TutorFragment2 target, View source) {
    this.target = target;

    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.yoga_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference means a later unbind call hits the exception above.
    this.target = null;

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
  }
}
