/*
 * Defines both sides of the evaluation screen. The view shows loading, error, step pages, control
 * visibility and dialogs. The presenter parses the launch intent, reloads and handles close
 * requests.
 */
package tv.master.evaluation;

import android.content.Intent;

import java.util.List;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;

interface EvaluationContract {

	interface EvaluationView extends ActivityLifecycleBinder {

		void showLoadingView();

		void showError();

		void showEmpty();

		void showSteps(List<EvaluationManager.EvaluationItem> items);

		void hideAll();

		void showCloseOnly();

		void showTitleOnly();

		void resetSteps();

		void showAllSteps();

		void setNextEnabled(boolean nextEnable);

		void setPrevVisible(boolean visible);

		void showDiscardDialog();

		void showLoginDialog();

		void finish();
	}

	abstract class EvaluationPresenter extends BasePresenter<EvaluationView> {

		abstract void parseIntent(Intent intent);

		abstract void reload();

		abstract void onCloseRequested();
	}
}
