/*
 * Looks up the activity's four bound views by id under a root view and stores them in its public
 * fields; unbind nulls them again. The one-argument constructor uses the window's decor view as
 * root, so it must run after the content view is set. findRequiredViewAsType fails with a message
 * naming the field when a view is missing or has the wrong type.
 */
package tv.master.main.mine.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class FollowingActivity_ViewBinding implements Unbinder {
  private FollowingActivity target;

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target, View source) {
    this.target = target;

    target.llayoutView = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'llayoutView'", LinearLayout.class);
    target.btnFollowingSetting = Utils.findRequiredViewAsType(source, R.id.btn_following_setting, "field 'btnFollowingSetting'", ImageView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", LoadMoreXRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingActivity target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayoutView = null;
    target.btnFollowingSetting = null;
    target.ptrClassicFrameLayout = null;
    target.mRecyclerView = null;
  }
}
