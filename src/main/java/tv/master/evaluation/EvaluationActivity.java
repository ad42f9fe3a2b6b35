/*
 * Hosts a step-by-step evaluation as pages in a pager, with previous and next buttons and a
 * progress bar. After the pager is set up, the presenter parses the launch intent and reloads. It
 * then drives this view through the contract, calling showSteps with the item list and switching
 * which controls are visible. Close and back both go through the presenter. Each show*Dialog call
 * replaces the one tracked dialog, and finish dismisses it.
 */
package tv.master.evaluation;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.dialog.MasterDialog;
import tv.master.evaluation.motion.EvaluationMotionFragment;
import tv.master.evaluation.prepare.EvaluationPrepareFragment;
import tv.master.evaluation.question.EvaluationQuestionFragment;
import tv.master.evaluation.result.EvaluationResultFragment;
import tv.master.evaluation.tags.EvaluationTagFragment;
import tv.master.ui.NoScrollViewPager;

public class EvaluationActivity extends MVPAppCompatActivity<EvaluationPresenter> implements EvaluationContract
		.EvaluationView {

	@BindView(R.id.tv_close)
	public TextView tv_close;
	@BindView(R.id.progress_bar)
	public ProgressBar progressBar;
	@BindView(R.id.content_ll)
	public NoScrollViewPager viewPager;
	@BindView(R.id.tv_prev_step)
	public TextView tv_prevStep;
	@BindView(R.id.tv_next_step)
	public TextView tv_nextStep;
	@BindView(R.id.layout_title)
	public View layout_title;

	public static final String EXTRA_MODE = "mode";

	private EvaluationPagerAdapter pagerAdapter;

	/**
	 * The dialog currently tracked; each show*Dialog call replaces it and finish clears it.
	 */
	private MasterDialog dialog;


	@Override
	public int getLayoutId() {
		return R.layout.activity_evaluation;
	}


	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// The adapter must exist before reload, because showSteps writes its pages into
		// pagerAdapter.
		setupPager();

		presenter.parseIntent(getIntent());
		presenter.reload();
	}

	private void setupPager() {
		viewPager.setAdapter(pagerAdapter = new EvaluationPagerAdapter(getSupportFragmentManager()));
	}

	@Override
	public void showSteps(List<EvaluationManager.EvaluationItem> evaluationItems) {
		List<Fragment> fragments = new ArrayList<>();
		for (int i = 0; i < evaluationItems.size(); i++) {
			EvaluationManager.EvaluationItem item = evaluationItems.get(i);
			switch (item.getType()) {
				case EvaluationManager.EvaluationItem.TYPE_MODE:
					fragments.add(EvaluationPrepareFragment.newInstance(i));
					break;
				case EvaluationManager.EvaluationItem.TYPE_TAGS:
					fragments.add(EvaluationTagFragment.newInstance(i));
					break;
				case EvaluationManager.EvaluationItem.TYPE_QUESTION:
					fragments.add(EvaluationQuestionFragment.newInstance(i));
					break;
				case EvaluationManager.EvaluationItem.TYPE_MOTION:
					fragments.add(EvaluationMotionFragment.newInstance(i));
					break;
				case EvaluationManager.EvaluationItem.TYPE_SUBMIT:
					fragments.add(EvaluationResultFragment.newInstance(i));
					break;
			}
		}
		Logger.info(fragments);
		pagerAdapter.setFragments(fragments);

		viewPager.setCurrentItem(0);

		// The bar's maximum is two less than the item count. Six items, for example, give a
		// maximum of 4, and each successful clickNext adds 1.
		progressBar.setMax(evaluationItems.size() - 2);
		progressBar.setProgress(0);
	}

	@Override
	public void hideAll() {
		layout_title.setVisibility(View.GONE);
		tv_close.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		tv_prevStep.setVisibility(View.GONE);
		tv_nextStep.setVisibility(View.GONE);
	}

	@Override
	public void showCloseOnly() {
		layout_title.setVisibility(View.GONE);
		tv_close.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		tv_prevStep.setVisibility(View.GONE);
		tv_nextStep.setVisibility(View.GONE);
	}


	@Override
	public void resetSteps() {
		progressBar.setVisibility(View.GONE);
		tv_prevStep.setVisibility(View.GONE);
		tv_nextStep.setVisibility(View.GONE);

		viewPager.setCurrentItem(0);
		progressBar.setProgress(0);
		layout_title.setVisibility(View.GONE);
	}

	@Override
	public void showAllSteps() {
		layout_title.setVisibility(View.VISIBLE);
		tv_close.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		tv_prevStep.setVisibility(View.VISIBLE);
		tv_nextStep.setVisibility(View.VISIBLE);
		clickNext();
	}

	@Override
	public void showTitleOnly() {
		layout_title.setVisibility(View.VISIBLE);
		tv_close.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		tv_prevStep.setVisibility(View.GONE);
		tv_nextStep.setVisibility(View.GONE);
	}


	@Override
	public void setNextEnabled(boolean nextEnable) {
		if (nextEnable) {
			tv_nextStep.setEnabled(true);
			tv_nextStep.setBackgroundResource(R.drawable.drawable_btn_evaluation_nextstep);
			tv_nextStep.setTextColor(Color.parseColor("#333333"));
		} else {
			tv_nextStep.setEnabled(false);
			// The disabled state replaces the drawable background with a plain color, so enabling
			// again must set the drawable back, as the other branch does.
			tv_nextStep.setBackgroundColor(Color.parseColor("#FCE577"));
			tv_nextStep.setTextColor(Color.parseColor("#999999"));
		}
	}

	@Override
	public void setPrevVisible(boolean nextVisible) {
		tv_prevStep.setVisibility(nextVisible ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.tv_next_step)
	public void clickNext() {
		int current = viewPager.getCurrentItem();
		// Does nothing on the last page, so progress stops advancing once the final page is
		// reached.
		if (current + 1 < pagerAdapter.getCount()) {
			viewPager.setCurrentItem(current + 1);
			progressBar.setProgress(progressBar.getProgress() + 1);
		}
	}

	@OnClick(R.id.tv_prev_step)
	public void clickPrev() {
		int current = viewPager.getCurrentItem();
		// Going back stops at page 1. From page 2 it goes to page 1, but from page 1 the check 0 >
		// 0 fails, so this button never reaches page 0.
		if (current - 1 > 0) {
			viewPager.setCurrentItem(current - 1);
			progressBar.setProgress(progressBar.getProgress() - 1);
		}
	}


	@OnClick(R.id.tv_close)
	public void clickClose() {
		presenter.onCloseRequested();
	}

	@Override
	public void finish() {
		// Dismissing here keeps the tracked dialog from staying open after the activity closes.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		super.finish();
	}

	@Override
	public void showLoadingView() {
		showLoadingState();
	}

	@Override
	public void showError() {
		showNetErrorState();
	}

	@Override
	public void showEmpty() {
		showContentState();
	}

	@Override
	public void showDiscardDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		dialog = new MasterDialog.MasterDialogBuilder(this)
				.setTitle("确定要放弃本次评估吗?")
				.setMessage("评估后可以获得定制化推荐内容")
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						EvaluationActivity.this.finish();
					}
				})
				.setPositiveStyle(1)
				.setNegativeButton("继续评估", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setNegativeStyle(1)
				.create();
		dialog.show();

	}

	@Override
	public void showLoginDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		dialog = new MasterDialog.MasterDialogBuilder(this)
				.setTitle("确定要离开吗?")
				.setMessage("登录才能保存评估报告\n同时可以获得推荐练习")
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.setPositiveButton("不保留评估并退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						EvaluationActivity.this.finish();
					}
				})
				.setPositiveStyle(1)
				.setNegativeButton("立即登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dia, int which) {
						dia.dismiss();
						ActivityNavigator.openLogin(getContext());
					}
				})
				.setNegativeStyle(2)
				.create();
		dialog.show();
	}

	@Override
	public void refreshNoNet() {
		presenter.reload();
	}


	@Override
	public void onBackPressed() {
		clickClose();
	}

	public @interface EvaluationMode {

	}

	public static final int MODE_NEW = 0;
	public static final int MODE_REVIEW = 1;

	/**
	 * Holds the page list set by showSteps, and getCount is 0 until then. Returning POSITION_NONE
	 * makes notifyDataSetChanged drop and recreate every page, so a new fragment list replaces the
	 * old pages rather than leaving stale ones.
	 */
	private class EvaluationPagerAdapter extends FragmentStatePagerAdapter {
		private List<Fragment> fragments;

		public EvaluationPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setFragments(List<Fragment> fragments) {
			this.fragments = fragments;
			notifyDataSetChanged();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments == null ? 0 : fragments.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

}
