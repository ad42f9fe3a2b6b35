/*
 * A pull-to-refresh frame layout that installs TvPullToRefreshHeader in every constructor.
 */
package tv.master.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.ui.PullToRefresh.TvPullToRefreshHeader;

/**
 * 使用TvPullToRefreshHeader作为下拉刷新header
 */

public class MasterPtrClassicFrameLayout extends PtrClassicFrameLayout {

    public MasterPtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public MasterPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public MasterPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader(){
        TvPullToRefreshHeader header = new TvPullToRefreshHeader(getContext());
        // Horizontal drags are not taken as pulls. The header is also added as a UI handler so it
        // gets the pull and refresh state callbacks that drive its look.
        disableWhenHorizontalMove(true);
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
