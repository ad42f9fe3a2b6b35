/*
 * Connects PractiseFragment's @BindView fields to the views of its inflated layout and releases
 * them later. The constructor looks up each id in the source view, checking the class where the
 * field has a specific type. It also attaches a debouncing click listener to the evaluate layout
 * that calls clickEvaluate. unbind reverses this by nulling each field and removing that listener,
 * and it may be called only once.
 */
package tv.master.main.practise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.R;

public class PractiseFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it marks the binding as cleared.
   */
  private PractiseFragment target;

  /**
   * Kept separately because unbind nulls target.evaluateLayout first and still needs the view to
   * detach its listener.
   */
  private View evaluateClickView;

  @UiThread
  public PractiseFragment_ViewBinding(final PractiseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field from the description string, if the id is
    // absent from source; the AsType variants also check the view's class.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvClockDay = Utils.findRequiredViewAsType(source, R.id.tv_clock_day, "field 'tvClockDay'", TextView.class);
    target.btnCheckIn = Utils.findRequiredViewAsType(source, R.id.btn_check_in, "field 'btnCheckIn'", Button.class);
    target.tvPractiseTime = Utils.findRequiredViewAsType(source, R.id.tv_practise_time, "field 'tvPractiseTime'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    // Only the evaluate layout gets a listener here; the fragment's other click targets are wired
    // in initViews.
    view = Utils.findRequiredView(source, R.id.evaluate_layout, "field 'evaluateLayout' and method 'clickEvaluate'");
    target.evaluateLayout = view;
    evaluateClickView = view;
    // DebouncingOnClickListener drops a repeat click arriving right after the first, so a quick
    // double tap calls clickEvaluate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvaluate();
      }
    });
    target.btnCloseEvaluate = Utils.findRequiredView(source, R.id.btn_evaluate_close, "field 'btnCloseEvaluate'");
    target.trainLayout = Utils.findRequiredViewAsType(source, R.id.train_layout, "field 'trainLayout'", LinearLayout.class);
    target.trainHeader = Utils.findRequiredView(source, R.id.train_header, "field 'trainHeader'");
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.imgTrainMore = Utils.findRequiredView(source, R.id.img_train_more, "field 'imgTrainMore'");
    target.recyclerViewTrain = Utils.findRequiredViewAsType(source, R.id.recycler_train_list, "field 'recyclerViewTrain'", RecyclerView.class);
    target.trainMore = Utils.findRequiredView(source, R.id.train_more, "field 'trainMore'");
    target.trainAll = Utils.findRequiredView(source, R.id.train_all, "field 'trainAll'");
    target.adsLayout = Utils.findRequiredView(source, R.id.line_ads, "field 'adsLayout'");
    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
    target.txtTrainingRecord = Utils.findRequiredViewAsType(source, R.id.txt_training_record, "field 'txtTrainingRecord'", TextView.class);
    target.mBtnTrainingAll = Utils.findRequiredView(source, R.id.btn_training_all, "field 'mBtnTrainingAll'");
    target.mBtnBasicKnowledge = Utils.findRequiredView(source, R.id.btn_basic_knowledge, "field 'mBtnBasicKnowledge'");
    target.mBtnMovementAll = Utils.findRequiredView(source, R.id.btn_movement_all, "field 'mBtnMovementAll'");
    target.mTrainLayoutView = Utils.findRequiredViewAsType(source, R.id.train_layout_view, "field 'mTrainLayoutView'", TrainLayoutView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PractiseFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so none of its show methods may run after
    // the binding is cleared.
    target.ptrLayout = null;
    target.svContent = null;
    target.tvClockDay = null;
    target.btnCheckIn = null;
    target.tvPractiseTime = null;
    target.tvCalorie = null;
    target.evaluateLayout = null;
    target.btnCloseEvaluate = null;
    target.trainLayout = null;
    target.trainHeader = null;
    target.tvTrain = null;
    target.imgTrainMore = null;
    target.recyclerViewTrain = null;
    target.trainMore = null;
    target.trainAll = null;
    target.adsLayout = null;
    target.imgAds = null;
    target.txtTrainingRecord = null;
    target.mBtnTrainingAll = null;
    target.mBtnBasicKnowledge = null;
    target.mBtnMovementAll = null;
    target.mTrainLayoutView = null;

    // The listener captures target, so detaching it also drops that reference.
    evaluateClickView.setOnClickListener(null);
    evaluateClickView = null;
  }
}
