/*
 * Looks up the five views the headline fragment needs from its inflated layout and assigns them to
 * its public fields, and unbind sets them back to null. Each lookup is required, so a missing id
 * or a wrong view type fails at binding time rather than later in initData.
 */
package tv.master.main.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class HeadlineFragment_ViewBinding implements Unbinder {
    private HeadlineFragment target;

    @UiThread
    public HeadlineFragment_ViewBinding(HeadlineFragment target, View source) {
        this.target = target;

        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'ptrLayout'", PtrClassicFrameLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // The banner area is bound as a plain View because showBanners only changes its
        // visibility.
        target.mBannerFrameLayout = Utils.findRequiredView(source, R.id.banner_frame_layout, "field 'mBannerFrameLayout'");
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mConvenientBanner'", ConvenientBanner.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dicovery_recyclerview, "field 'mRecyclerView'", LoadMoreXRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadlineFragment target = this.target;
        // Bindings can be cleared only once. target is nulled before the fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrLayout = null;
        target.appBarLayout = null;
        target.mBannerFrameLayout = null;
        target.mConvenientBanner = null;
        target.mRecyclerView = null;
    }
}
