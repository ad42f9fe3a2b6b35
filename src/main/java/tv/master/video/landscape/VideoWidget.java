/*
 * Landscape MediaWidget that, after inflation, moves its top bar and the inherited mediaController
 * away from the status and navigation bars. The subscribe, line and multicast setters only
 * delegate to the VideoMediaTopController, so they can be used only after onFinishInflate has
 * assigned it.
 */
package tv.master.video.landscape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import tv.master.R;
import tv.master.util.DensityUtil;
import tv.master.video.model.LineModel;
import tv.master.video.ui.MediaWidget;

public class VideoWidget extends MediaWidget {

    private VideoMediaTopController topController;

    public VideoWidget(Context context) {
        super(context);
    }

    public VideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        topController = findViewById(R.id.media_top_controller);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) topController.getLayoutParams();
        // The top bar is pushed below the status bar, and both bars get a right margin equal to
        // the navigation bar height, or 0 when none is reported; the params are set back so the
        // layout picks up the change.
        lp.topMargin = DensityUtil.getStatusBarHeight(getContext());
        int sidePadding = 0;
        if (DensityUtil.hasNavigationBar(getContext())) {
            sidePadding = DensityUtil.getNavigationBarHeight(getContext());
        }
        lp.rightMargin = sidePadding;
        topController.setLayoutParams(lp);
        ViewGroup.MarginLayoutParams mediaControllerLayoutParams = (ViewGroup.MarginLayoutParams) mediaController.getLayoutParams();
        mediaControllerLayoutParams.rightMargin = sidePadding;
        mediaController.setLayoutParams(mediaControllerLayoutParams);
    }

    @Override
    public void setSubscribeState(boolean isSubscribe) {
        topController.setSubscribeState(isSubscribe);
    }

    @Override
    public void setCurrentLine(LineModel line) {
        topController.setCurrentLine(line);
    }

    @Override
    public void setMulticastingEnable(boolean isEnable) {
        topController.setMulticastingEnable(isEnable);
    }

}
