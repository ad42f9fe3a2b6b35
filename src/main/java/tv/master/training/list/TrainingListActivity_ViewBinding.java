/*
 * Binds the activity's title, refresh layout and recycler view by id from a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup fails at bind time if the id is missing or the view has a different type.
 */
package tv.master.training.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class TrainingListActivity_ViewBinding implements Unbinder {
  private TrainingListActivity target;

  @UiThread
  public TrainingListActivity_ViewBinding(TrainingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingListActivity_ViewBinding(TrainingListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreXRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingListActivity target = this.target;
    // Unbinding a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view hierarchy after unbinding.
    target.tvTitle = null;
    target.ptrLayout = null;
    target.recyclerView = null;
  }
}
