/*
 * Drives the preparation page from the shared EvaluationManager item list. loadData closes the
 * page when the list is empty; otherwise it logs the integer data of the item at the parsed index
 * and shows the first step. Clicks and page views become steps on a per-presenter EvaluationState.
 * initialize has to run before loadData or any record method, because both references start null
 * and destroy nulls them again.
 */
package tv.master.evaluation.prepare;

import android.os.Bundle;

import com.logging.core.Logger;

import tv.master.evaluation.EvaluationManager;
import tv.master.evaluation.EvaluationState;

public class EvaluationPreparePresenter extends EvaluationPrepareContract.Presenter {

    private EvaluationManager manager;
    private EvaluationState tracker;

    private int index;

    @Override
    public void initialize() {
        this.manager = EvaluationManager.getInstance();
        this.tracker = new EvaluationState();
    }

    @Override
    public void destroy() {
        this.manager = null;
        this.tracker = null;

    }

    @Override
    void parseArguments(Bundle bundle) {
        index = bundle.getInt(EvaluationPrepareFragment.ARG_INDEX);
    }

    @Override
    void loadData() {
        if (manager.isItemListEmpty()) {
            view.finishPage();
        } else {
            Logger.info((int) (Integer) manager.getItem(index).getData());
            view.showFirstStep();
        }
    }

    @Override
    void recordStart() {
        tracker.setStep(EvaluationState.ACTION_NEXT);
    }

    @Override
    void recordSkip() {
        tracker.setStep(EvaluationState.ACTION_SKIP);
    }

    @Override
    void recordPageView() {
        tracker.setStep(EvaluationState.ACTION_CLOSE);
    }

    @Override
    void onDestroy() {
    }
}
