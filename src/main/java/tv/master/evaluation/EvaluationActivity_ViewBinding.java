/*
 * Connects EvaluationActivity's annotated fields to views found by id under a root view. It wires
 * the close, previous and next views to clickClose, clickPrev and clickNext through debouncing
 * listeners. Every lookup is required, so a missing id or a wrong view type throws during
 * construction. unbind nulls the activity's view fields, detaches the three listeners and clears
 * the target; calling it a second time throws IllegalStateException.
 */
package tv.master.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.ui.NoScrollViewPager;

public class EvaluationActivity_ViewBinding implements Unbinder {
	private EvaluationActivity target;

	private View closeView;
	private View prevStepView;
	private View nextStepView;

	@UiThread
	public EvaluationActivity_ViewBinding(EvaluationActivity target) {
		// Uses the window's decor view as the root, so ids are searched across the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'clickClose'");
		target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
		closeView = view;
		// DebouncingOnClickListener filters out rapid repeat clicks before calling clickClose; the
		// same applies to the previous and next views below.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickClose();
			}
		});
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'viewPager'", NoScrollViewPager.class);
		view = Utils.findRequiredView(source, R.id.tv_prev_step, "field 'tv_prevStep' and method 'clickPrev'");
		target.tv_prevStep = Utils.castView(view, R.id.tv_prev_step, "field 'tv_prevStep'", TextView.class);
		prevStepView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickPrev();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_nextStep' and method 'clickNext'");
		target.tv_nextStep = Utils.castView(view, R.id.tv_next_step, "field 'tv_nextStep'", TextView.class);
		nextStepView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickNext();
			}
		});
		target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
	}

	@Override
	@CallSuper
	public void unbind() {
		EvaluationActivity target = this.target;
		// A null target means unbind has already run; throwing stops a second call from touching
		// listener views that were already cleared.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tv_close = null;
		target.progressBar = null;
		target.viewPager = null;
		target.tv_prevStep = null;
		target.tv_nextStep = null;
		target.layout_title = null;

		// The click views are kept in separate fields because the target's fields are nulled
		// above, yet the listeners still have to be removed from them.
		closeView.setOnClickListener(null);
		closeView = null;
		prevStepView.setOnClickListener(null);
		prevStepView = null;
		nextStepView.setOnClickListener(null);
		nextStepView = null;
	}
}
