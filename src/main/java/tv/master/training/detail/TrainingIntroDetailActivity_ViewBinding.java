/*
 * Connects TrainingIntroDetailActivity's annotated fields and its close click to views. The
 * constructor looks up each id in a root view, the window's decor view by default, and assigns the
 * activity's fields; the close icon gets a click listener that calls finish. unbind clears those
 * fields and the listener, and it may run only once.
 */
package tv.master.training.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;

import tv.master.R;

public class TrainingIntroDetailActivity_ViewBinding implements Unbinder {
  private TrainingIntroDetailActivity target;

  private View closeView;

  @UiThread
  public TrainingIntroDetailActivity_ViewBinding(TrainingIntroDetailActivity target) {
    // Defaults the search root to the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingIntroDetailActivity_ViewBinding(final TrainingIntroDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.iv_titleArrow = Utils.findRequiredViewAsType(source, R.id.iv_desc_title_arrow, "field 'iv_titleArrow'", ImageView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.layout_tag = Utils.findRequiredViewAsType(source, R.id.layout_flow_tag, "field 'layout_tag'", FlowTagLayout.class);
    target.tv_trainCycle = Utils.findRequiredViewAsType(source, R.id.tv_train_cycle, "field 'tv_trainCycle'", TextView.class);
    target.tv_forPeople = Utils.findRequiredViewAsType(source, R.id.tv_for_people, "field 'tv_forPeople'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_questionAndAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_and_answer, "field 'tv_questionAndAnswer'", TextView.class);
    target.sectionQA = Utils.findRequiredView(source, R.id.section_qa, "field 'sectionQA'");
    target.sectionTrainCycle = Utils.findRequiredView(source, R.id.section_train_cycle, "field 'sectionTrainCycle'");
    target.sectionNotice = Utils.findRequiredView(source, R.id.section_notice, "field 'sectionNotice'");
    target.sectionForPeople = Utils.findRequiredView(source, R.id.section_for_people, "field 'sectionForPeople'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
    closeView = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, so one
    // tap finishes the activity once.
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
    TrainingIntroDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleArrow = null;
    target.tv_detail = null;
    target.layout_tag = null;
    target.tv_trainCycle = null;
    target.tv_forPeople = null;
    target.tv_notice = null;
    target.tv_questionAndAnswer = null;
    target.sectionQA = null;
    target.sectionTrainCycle = null;
    target.sectionNotice = null;
    target.sectionForPeople = null;

    // Removing the listener means the view no longer holds the activity through it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
