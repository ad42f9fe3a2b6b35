/*
 * Finds the question fragment's container and title views by id in the inflated layout and assigns
 * them to its fields. unbind clears the stored target first and then nulls both fields, so a
 * second call throws IllegalStateException. No click listeners are bound here, because the option
 * buttons get theirs when they are created.
 */
package tv.master.evaluation.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.master.R;

public class EvaluationQuestionFragment_ViewBinding implements Unbinder {
    private EvaluationQuestionFragment target;

    @UiThread
    public EvaluationQuestionFragment_ViewBinding(EvaluationQuestionFragment target, View source) {
        this.target = target;

        target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", ViewGroup.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationQuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_root = null;
        target.tv_title = null;
    }
}
