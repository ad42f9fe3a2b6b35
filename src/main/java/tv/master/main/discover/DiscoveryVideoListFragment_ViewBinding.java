/*
 * Binds the fragment's pull-to-refresh layout and video list from the inflated view, and clears
 * them again on unbind.
 */
package tv.master.main.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class DiscoveryVideoListFragment_ViewBinding implements Unbinder {
    private DiscoveryVideoListFragment target;

    @UiThread
    public DiscoveryVideoListFragment_ViewBinding(DiscoveryVideoListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if either id is missing or holds a view of the wrong type.
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'ptrLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_list_recycler_view, "field 'mRecyclerView'", LoadMoreXRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryVideoListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrLayout = null;
        target.mRecyclerView = null;
    }
}
