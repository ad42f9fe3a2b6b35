package tv.master.common.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import tv.master.common.R;
import tv.master.common.ui.StatusBarUtil;
import tv.master.util.DensityUtil;

/**
 * 带有headerImage的Activity请要复写此Activity
 */
public abstract class ExtendTopImageActivity extends BaseActivity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below KitKat neither the status bar nor the toolbar is changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Use transparent status bar on Lollipop and above
                StatusBarUtil.setTransparentStatusBar(this, true);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Use translucent status bar on KitKat
                StatusBarUtil.setTranslucentFlag(this, true);
            }

            // A toolbar id of 0 skips toolbar setup.
            if (getToolbarId() != 0) {
                setupToolbar((Toolbar) findViewById(getToolbarId()));
            }
        }
    }

    /**
     * Configure the toolbar to be used in the ExtendTopImageActivity
     *
     * @param toolbar Toolbar view item to customize
     */
    public void setupToolbar(Toolbar toolbar) {
        // A null toolbar is ignored.
        if (toolbar == null) {
            return;
        }

        // For example, a 24px status bar and a 48px bar height give a 72px toolbar with 24px top
        // padding. Calling this twice replaces the padding rather than adding to it, since the top
        // padding is set to the status bar height, not added.
        int statusBarHeight = DensityUtil.getStatusBarHeight(this);
        int actionBarSize = getResources().getDimensionPixelSize(R.dimen.home_page_top_bar_height);

        // Add padding to the toolbar to accommodate for status bar increase in height
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        // Force the default minimum height to be greater since we added status bar height
        toolbar.setMinimumHeight(statusBarHeight + actionBarSize);

        // Force a height for the toolbar ensures its height is correct
        toolbar.getLayoutParams().height = statusBarHeight + actionBarSize;
    }

    /**
     * The custom toolbar to configure as the actionbar
     *
     * @return 对应的toolBar的id
     */
    protected abstract int getToolbarId();
}
