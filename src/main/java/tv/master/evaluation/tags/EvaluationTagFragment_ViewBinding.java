/*
 * Butter Knife binding for EvaluationTagFragment. The constructor looks up the four annotated
 * views in the inflated layout and assigns them to the fragment's public fields, and unbind clears
 * them again.
 */
package tv.master.evaluation.tags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.master.R;

public class EvaluationTagFragment_ViewBinding implements Unbinder {
  private EvaluationTagFragment target;

  @UiThread
  public EvaluationTagFragment_ViewBinding(EvaluationTagFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is of another type, naming the field
    // in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationTagFragment target = this.target;
    // A second unbind fails here, because the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
