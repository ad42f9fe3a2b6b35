/*
 * Connects EvaluationMotionFragment's view fields to the views with matching ids under a root
 * view, and routes play-button taps to clickPlay. The constructor looks up each view and casts it
 * to the field's type. unbind clears those fields and the click listener, and it may be called
 * only once per binding.
 */
package tv.master.evaluation.motion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.video.ui.VodVideoView;

public class EvaluationMotionFragment_ViewBinding implements Unbinder {
    private EvaluationMotionFragment target;

    /**
     * Kept only so that unbind can remove the click listener installed on it.
     */
    private View playView;

    @UiThread
    public EvaluationMotionFragment_ViewBinding(final EvaluationMotionFragment target, View source) {
        this.target = target;

        // The required-view lookups throw when an id is missing or has the wrong type, and they
        // put the quoted field description in the error message.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VodVideoView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", ViewGroup.class);
        target.layout_mask = Utils.findRequiredView(source, R.id.layout_mask, "field 'layout_mask'");
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);

        View view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'clickPlay'");
        target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
        playView = view;
        // DebouncingOnClickListener drops a tap that follows another one too closely, so a rapid
        // double tap starts playback only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPlay();
            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.pb_videoLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_videoLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationMotionFragment target = this.target;
        // A second call finds target already null and throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.tv_title = null;
        target.layout_root = null;
        target.layout_mask = null;
        target.iv_cover = null;
        target.iv_play = null;
        target.tv_tip = null;
        target.pb_videoLoading = null;

        playView.setOnClickListener(null);
        playView = null;
    }
}
