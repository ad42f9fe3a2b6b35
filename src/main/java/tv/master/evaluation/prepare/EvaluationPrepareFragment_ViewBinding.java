/*
 * Connects the fragment's annotated fields and click handlers to views found in the inflated
 * layout. The constructor finds each required view by id, assigns it to the target's field, and
 * wires the skip and start views to clickSkip and clickStart through debouncing listeners. unbind
 * reverses this: it clears the stored target first, nulls every bound field and removes both
 * listeners, so a second call throws IllegalStateException.
 */
package tv.master.evaluation.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class EvaluationPrepareFragment_ViewBinding implements Unbinder {
    private EvaluationPrepareFragment target;

    /**
     * Kept so that unbind can detach the click listeners from the same views they were set on.
     */
    private View skipView;
    private View startView;

    @UiThread
    public EvaluationPrepareFragment_ViewBinding(final EvaluationPrepareFragment target, View source) {
        this.target = target;

        target.tv_firstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tv_firstTitle'", TextView.class);
        target.tv_firstDesc = Utils.findRequiredViewAsType(source, R.id.tv_first_desc, "field 'tv_firstDesc'", TextView.class);
        // The skip view is both a field and a click target, so it is found once as a plain View,
        // then cast, and the same reference is kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_first_skip, "field 'tv_firstSkip' and method 'clickSkip'");
        target.tv_firstSkip = Utils.castView(view, R.id.tv_first_skip, "field 'tv_firstSkip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSkip();
            }
        });
        target.iv_secondEmpty = Utils.findRequiredViewAsType(source, R.id.iv_second_empty, "field 'iv_secondEmpty'", ImageView.class);
        target.tv_secondDesc = Utils.findRequiredViewAsType(source, R.id.tv_second_desc, "field 'tv_secondDesc'", TextView.class);
        target.tv_secondBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_second_bottom_desc, "field 'tv_secondBottomDesc'", TextView.class);
        target.layout_root = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
        // The start view has no field on the fragment; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'clickStart'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStart();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationPrepareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_firstTitle = null;
        target.tv_firstDesc = null;
        target.tv_firstSkip = null;
        target.iv_secondEmpty = null;
        target.tv_secondDesc = null;
        target.tv_secondBottomDesc = null;
        target.layout_root = null;

        skipView.setOnClickListener(null);
        skipView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
