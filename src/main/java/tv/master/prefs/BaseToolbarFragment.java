/*
 * Makes the status bar transparent or translucent on newer devices and grows the subclass's
 * toolbar so its content sits below the status bar instead of under it.
 */
package tv.master.prefs;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.duowan.ark.app.BaseApp;

import tv.master.R;
import tv.master.common.ui.StatusBarUtil;
import tv.master.util.DensityUtil;

public abstract class BaseToolbarFragment extends MainThreadFragment {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Below KitKat neither the status bar change nor the toolbar padding happens, so the
        // toolbar keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Lollipop and later get a transparent status bar; KitKat alone gets the
                // translucent flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    StatusBarUtil.setTransparentStatusBar(activity, true);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    StatusBarUtil.setTranslucentFlag(activity, true);
                }
            }

            // getToolbarId() returns a view id, with 0 meaning no toolbar. It is called twice here,
            // so it must return the same id both times.
            if (getToolbarId() != 0) {
                adjustToolbarForStatusBar((Toolbar) findView(getToolbarId()));
            }
        }
    }

    public void adjustToolbarForStatusBar(Toolbar toolbar) {
        if (toolbar != null) {
            // Example: a 24px status bar and a 48px bar dimension give 24px of top padding and a
            // 72px toolbar.
            int statusBarHeight = DensityUtil.getStatusBarHeight(BaseApp.app);
            int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.home_page_top_bar_height);
            toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar
                    .getPaddingBottom());
            toolbar.setMinimumHeight(statusBarHeight + toolbarHeight);
            // Writes the height into the existing layout params without requesting layout, so it
            // takes effect on the next layout pass.
            toolbar.getLayoutParams().height = statusBarHeight + toolbarHeight;
        }
    }

    protected abstract int getToolbarId();


}
