/*
 * Connects an ActionFragment to its layout. The constructor looks up eleven views under the given
 * root by id and assigns them to the fragment's fields. unbind clears those same fields so the
 * fragment stops holding the view tree. A binding can be unbound only once, after it has been
 * constructed.
 */
package tv.master.live.multi_training.multi_join.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.live.view.CameraCaptureView;
import tv.master.live.view.PlayerVideoView;
import tv.master.training.CameraCaptureLayout;
import tv.master.ui.SimpleBarrageView;

public class ActionFragment_ViewBinding implements Unbinder {
    private ActionFragment target;

    @UiThread
    public ActionFragment_ViewBinding(ActionFragment target, View source) {
        this.target = target;

        target.iv_example = Utils.findRequiredViewAsType(source, R.id.iv_example, "field 'iv_example'", ImageView.class);
        target.tv_maskTips = Utils.findRequiredViewAsType(source, R.id.tv_mask_tips, "field 'tv_maskTips'", TextView.class);
        target.v_maskTop = Utils.findRequiredView(source, R.id.v_mask_top, "field 'v_maskTop'");
        target.tv_actionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tv_actionName'", TextView.class);
        target.layout_pauseTips = Utils.findRequiredView(source, R.id.layout_pause_tips, "field 'layout_pauseTips'");
        target.tv_countDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_countDown'", TextView.class);
        target.layout_countDown = Utils.findRequiredView(source, R.id.layout_count_down, "field 'layout_countDown'");
        target.layout_cameraRoot = Utils.findRequiredViewAsType(source, R.id.layout_camera_root, "field 'layout_cameraRoot'", CameraCaptureLayout.class);
        target.v_camera = Utils.findRequiredViewAsType(source, R.id.v_camera, "field 'v_camera'", CameraCaptureView.class);
        target.v_player = Utils.findRequiredViewAsType(source, R.id.v_player, "field 'v_player'", PlayerVideoView.class);
        target.v_barrage = Utils.findRequiredViewAsType(source, R.id.v_barrage, "field 'v_barrage'", SimpleBarrageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before nulling the fields makes a second unbind call throw rather than
        // run again.
        ActionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so any view field added there must
        // also be cleared here or the fragment keeps a stale view.
        target.iv_example = null;
        target.tv_maskTips = null;
        target.v_maskTop = null;
        target.tv_actionName = null;
        target.layout_pauseTips = null;
        target.tv_countDown = null;
        target.layout_countDown = null;
        target.layout_cameraRoot = null;
        target.v_camera = null;
        target.v_player = null;
        target.v_barrage = null;
    }
}
