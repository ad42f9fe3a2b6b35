/*
 * Binds RecommendFragment's three view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type,
 * failing if a required view is missing. unbind nulls the fields and works only once; a second
 * call throws IllegalStateException.
 */
package tv.master.main.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.common.ui.widget.MasterPtrClassicFrameLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mPtrLayout'", MasterPtrClassicFrameLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail fast.
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.mEmpty = null;
  }
}
