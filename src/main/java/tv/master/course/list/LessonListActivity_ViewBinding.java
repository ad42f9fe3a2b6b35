/*
 * Assigns the four view fields of LessonListActivity from views looked up by id, and nulls them
 * again when unbound.
 */
package tv.master.course.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class LessonListActivity_ViewBinding implements Unbinder {
  private LessonListActivity target;

  @UiThread
  public LessonListActivity_ViewBinding(LessonListActivity target) {
    // This form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonListActivity_ViewBinding(LessonListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw; the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreXRecyclerView.class);
    target.mBtnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mBtnFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonListActivity target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ptrLayout = null;
    target.recyclerView = null;
    target.mBtnFilter = null;
  }
}
