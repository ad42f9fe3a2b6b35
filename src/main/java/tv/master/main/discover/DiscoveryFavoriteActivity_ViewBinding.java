/*
 * Fills the activity's annotated view fields from a root view and clears them again. The
 * one-argument constructor binds against the window's decor view, and each required lookup throws
 * when the id is missing or has another type. unbind nulls every field and the stored target, so a
 * second call throws IllegalStateException.
 */
package tv.master.main.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class DiscoveryFavoriteActivity_ViewBinding implements Unbinder {
    private DiscoveryFavoriteActivity target;

    @UiThread
    public DiscoveryFavoriteActivity_ViewBinding(DiscoveryFavoriteActivity target) {
        // The decor view holds the activity's whole window, so ids anywhere in its layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscoveryFavoriteActivity_ViewBinding(DiscoveryFavoriteActivity target, View source) {
        this.target = target;

        target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'mBtnEdit'", TextView.class);
        // Fetched without a type check because the field is declared as a plain View.
        target.rlSelectLayout = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelectLayout'");
        target.mBtnAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'mBtnAllSelect'", TextView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mBtnDelete'", TextView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'ptrLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorite_list_recycler_view, "field 'mRecyclerView'", LoadMoreXRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryFavoriteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.mBtnEdit = null;
        target.rlSelectLayout = null;
        target.mBtnAllSelect = null;
        target.mBtnDelete = null;
        target.ptrLayout = null;
        target.mRecyclerView = null;
    }
}
