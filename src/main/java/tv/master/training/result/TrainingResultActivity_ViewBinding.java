/*
 * Wires a TrainingResultActivity to its layout. The constructor looks up every annotated view by
 * id and casts it into the activity's public fields. For the clickable views, it installs
 * debouncing click listeners that forward to the matching activity methods. It keeps its own
 * references to those clickable views so that unbind can detach their listeners after clearing the
 * activity's fields. The binder is single use: after unbind the target is null and a second call
 * throws.
 */
package tv.master.training.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class TrainingResultActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null marks the binder as already unbound.
   */
  private TrainingResultActivity target;

  /**
   * Kept apart from the activity fields because unbind clears those first but still needs these
   * views to remove the listeners.
   */
  private View viewShareWx;

  private View viewShareWxCircle;

  private View viewShareQq;

  private View viewShareQzone;

  private View viewShareWb;

  private View viewSure;

  @UiThread
  public TrainingResultActivity_ViewBinding(TrainingResultActivity target) {
    // With no source given, views are searched from the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingResultActivity_ViewBinding(final TrainingResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in the error message. The AsType variant also checks the view's class.
    target.layout_root = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    target.tv_slogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", TextView.class);
    target.tv_dayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tv_dayCount'", TextView.class);
    target.tv_timesAndTitle = Utils.findRequiredViewAsType(source, R.id.tv_timesandtitle, "field 'tv_timesAndTitle'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_calorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tv_calorie'", TextView.class);
    target.tv_actionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tv_actionCount'", TextView.class);
    // One lookup serves both the field and the click handler. castView checks that the same view
    // is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tv_shareToWx' and method 'shareToWx'");
    target.tv_shareToWx = Utils.castView(view, R.id.tv_share_wx, "field 'tv_shareToWx'", TextView.class);
    viewShareWx = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap doesn't trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wxcircle, "field 'tv_shareToWxCircle' and method 'shareToWxCircle'");
    target.tv_shareToWxCircle = Utils.castView(view, R.id.tv_share_wxcircle, "field 'tv_shareToWxCircle'", TextView.class);
    viewShareWxCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToWxCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tv_shareToQQ' and method 'shareToQQ'");
    target.tv_shareToQQ = Utils.castView(view, R.id.tv_share_qq, "field 'tv_shareToQQ'", TextView.class);
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qzone, "field 'tv_shareToQZone' and method 'shareToQZone'");
    target.tv_shareToQZone = Utils.castView(view, R.id.tv_share_qzone, "field 'tv_shareToQZone'", TextView.class);
    viewShareQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToQZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wb, "field 'tv_shareToWb' and method 'shareToWb'");
    target.tv_shareToWb = Utils.castView(view, R.id.tv_share_wb, "field 'tv_shareToWb'", TextView.class);
    viewShareWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToWb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'finish'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingResultActivity target = this.target;
    // A second unbind fails fast here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.tv_slogan = null;
    target.tv_dayCount = null;
    target.tv_timesAndTitle = null;
    target.tv_duration = null;
    target.tv_calorie = null;
    target.tv_actionCount = null;
    target.tv_shareToWx = null;
    target.tv_shareToWxCircle = null;
    target.tv_shareToQQ = null;
    target.tv_shareToQZone = null;
    target.tv_shareToWb = null;
    target.tv_sure = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewShareWxCircle.setOnClickListener(null);
    viewShareWxCircle = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareQzone.setOnClickListener(null);
    viewShareQzone = null;
    viewShareWb.setOnClickListener(null);
    viewShareWb = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
