/*
 * Binds the follow fragment's views. The constructor looks up the RecyclerView and the
 * pull-to-refresh layout by id in the source view and assigns them to the fragment's fields, and
 * unbind clears those fields again.
 */
package tv.master.main.home.frontpage.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.common.ui.widget.MasterPtrClassicFrameLayout;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class FollowListFragment_ViewBinding implements Unbinder {
  private FollowListFragment target;

  @UiThread
  public FollowListFragment_ViewBinding(FollowListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreXRecyclerView.class);
    target.layout_ptr = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'layout_ptr'", MasterPtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListFragment target = this.target;
    // Calling unbind a second time fails, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layout_ptr = null;
  }
}
