/*
 * Implements the PtrUIHandler callbacks for a PtrFrameLayout header. A centred ProgressBar is
 * hidden at reset and on completion and shown at the prepare and begin stages. Changes in pull
 * distance are ignored, so the spinner does not follow the finger.
 */
package tv.master.ui.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The pull-down header of the app's lists: a spinner that shows while the list is pulled and
 * refreshing, and hides when the refresh completes.
 */
public class TvPullToRefreshHeader extends FrameLayout implements PtrUIHandler {

    private final ProgressBar progress;

    public TvPullToRefreshHeader(Context context) {
        this(context, null);
    }

    public TvPullToRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp of vertical padding converted to pixels; at density 2.0 this gives 24 pixels.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // INVISIBLE rather than GONE keeps the spinner's space, so the header height does not
        // change when it appears.
        progress.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progress.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progress.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progress.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progress.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }
}
