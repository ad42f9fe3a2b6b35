/*
 * Looks up each view the result fragment declares by id, assigns it to the fragment's fields, and
 * attaches click listeners that call clickAgain, clickLogin and clickNetError. The three clickable
 * views are kept here so that unbind can detach their listeners after it has cleared the
 * fragment's fields and the target.
 */
package tv.master.evaluation.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class EvaluationResultFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks for null to catch a second call.
     */
    private EvaluationResultFragment target;

    /**
     * Held only so unbind can remove the listeners after the fragment's own fields are nulled.
     */
    private View againView;
    private View loginView;
    private View netErrorView;

    @UiThread
    public EvaluationResultFragment_ViewBinding(final EvaluationResultFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from source. The typed
        // lookups also throw when the view is not a TextView or RecyclerView, so a layout mismatch
        // shows up at bind time.
        target.layout_report = Utils.findRequiredView(source, R.id.layout_report, "field 'layout_report'");
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
        target.tv_tipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tv_tipsTitle'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.layout_again = Utils.findRequiredView(source, R.id.layout_again, "field 'layout_again'");
        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // so a failure points to either use.
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'clickAgain'");
        target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
        againView = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables it, so a fast double tap calls clickAgain once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAgain();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'clickLogin'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLogin();
            }
        });
        target.layout_loading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layout_loading'");
        view = Utils.findRequiredView(source, R.id.layout_net_error, "field 'layout_netError' and method 'clickNetError'");
        // No cast is needed because the field is a plain View.
        target.layout_netError = view;
        netErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNetError();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of touching released views.
        this.target = null;

        target.layout_report = null;
        target.tv_score = null;
        target.tv_report = null;
        target.v_divider = null;
        target.tv_tipsTitle = null;
        target.tv_tips = null;
        target.layout_again = null;
        target.tv_again = null;
        target.recyclerView = null;
        target.tv_login = null;
        target.layout_loading = null;
        target.layout_netError = null;

        // Clearing the listeners removes the anonymous listeners, which capture target, from the
        // views.
        againView.setOnClickListener(null);
        againView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        netErrorView.setOnClickListener(null);
        netErrorView = null;
    }
}
