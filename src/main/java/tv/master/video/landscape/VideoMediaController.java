/*
 * Landscape version of MediaController that swaps the play button between its stop and play
 * selectors and shifts the bar's left or right margin by the navigation bar height. Every
 * constructor computes that height once into sidePadding, which the two margin methods then read.
 */
package tv.master.video.landscape;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import tv.master.R;
import tv.master.util.DensityUtil;
import tv.master.video.ui.MediaController;

public class VideoMediaController extends MediaController {

    /**
     * Navigation bar height from DensityUtil, or 0 when the SDK is below KitKat or no navigation
     * bar is reported.
     */
    private int sidePadding = 0;

    public VideoMediaController(Context context) {
        super(context);
        initSidePadding();
    }

    public VideoMediaController(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSidePadding();
    }

    public VideoMediaController(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSidePadding();
    }

    public void initSidePadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DensityUtil.hasNavigationBar(getContext())) {
                sidePadding = DensityUtil.getNavigationBarHeight(getContext());
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void updatePlayIcon(boolean isPlaying) {
       if(isPlaying) {
           playButton.setImageResource(R.drawable.selector_liveroom_fs_stop_btn);
       }else {
           playButton.setImageResource(R.drawable.selector_liveroom_fs_play_btn);
       }
    }

    public void updateProgress() {
        // Edits the existing RelativeLayout params in place, so the parent must be a
        // RelativeLayout; when sidePadding is 0 the right margin keeps whatever value it had.
        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) getLayoutParams());
        lp.leftMargin = 0;
        if (sidePadding != 0) {
            lp.rightMargin = sidePadding;
        }
    }

    public void onPlayClicked() {
        // Mirror of updateProgress: the right margin is cleared and a nonzero sidePadding goes on
        // the left instead.
        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) getLayoutParams());
        lp.rightMargin = 0;
        if (sidePadding != 0) {
            lp.leftMargin = sidePadding;
        }
    }

}
