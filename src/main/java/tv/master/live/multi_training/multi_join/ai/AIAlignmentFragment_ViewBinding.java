/*
 * Wires AIAlignmentFragment's annotated view fields to views found by id in an inflated layout,
 * and clears them on unbind. The constructor fills every field from source. unbind nulls them all
 * and drops its own target reference, so it can succeed only once per binding.
 */
package tv.master.live.multi_training.multi_join.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.live.view.CameraCaptureView;
import tv.master.training.CameraCaptureLayout;

public class AIAlignmentFragment_ViewBinding implements Unbinder {
  private AIAlignmentFragment target;

  @UiThread
  public AIAlignmentFragment_ViewBinding(AIAlignmentFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and, where a class is given, to be of that class;
    // otherwise Butter Knife throws an IllegalStateException that names the field.
    target.mCameraCaptureView = Utils.findRequiredViewAsType(source, R.id.capture_view, "field 'mCameraCaptureView'", CameraCaptureView.class);
    target.mTxtHint1 = Utils.findRequiredViewAsType(source, R.id.txt_box_hint, "field 'mTxtHint1'", TextView.class);
    target.mTxtHint2 = Utils.findRequiredViewAsType(source, R.id.txt_box_hint_2, "field 'mTxtHint2'", TextView.class);
    target.mTxtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'mTxtHint'", TextView.class);
    target.tv_actionStartTips = Utils.findRequiredViewAsType(source, R.id.tv_action_start_tips, "field 'tv_actionStartTips'", TextView.class);
    target.tv_secondUnit = Utils.findRequiredViewAsType(source, R.id.tv_second_unit, "field 'tv_secondUnit'", TextView.class);
    target.layout_hint = Utils.findRequiredView(source, R.id.layout_hint, "field 'layout_hint'");
    target.layout_hintRoot = Utils.findRequiredView(source, R.id.layout_hint_root, "field 'layout_hintRoot'");
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", AppCompatImageView.class);
    target.mBodyMaskView = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mBodyMaskView'", BodyMaskView3.class);
    target.mCameraCaptureLayout = Utils.findRequiredViewAsType(source, R.id.preview_container, "field 'mCameraCaptureLayout'", CameraCaptureLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIAlignmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds the old view hierarchy, and any later access to
    // these fields sees null.
    target.mCameraCaptureView = null;
    target.mTxtHint1 = null;
    target.mTxtHint2 = null;
    target.mTxtHint = null;
    target.tv_actionStartTips = null;
    target.tv_secondUnit = null;
    target.layout_hint = null;
    target.layout_hintRoot = null;
    target.iv_arrow = null;
    target.mBodyMaskView = null;
    target.mCameraCaptureLayout = null;
  }
}
