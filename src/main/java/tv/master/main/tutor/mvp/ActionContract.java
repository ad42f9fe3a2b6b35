/*
 * Pairs a view that shows a page of TrainingActions or an error with a presenter that loads pages
 * on request.
 */
package tv.master.main.tutor.mvp;

import java.util.List;

import io.reactivex.disposables.Disposable;
import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.TrainingAction;

public interface ActionContract {

    interface ActionListView extends FragmentLifecycleBinder {
        void showActionList(List<TrainingAction> trainingActions);
        void showError();
    }

    abstract class ActionListPresenter extends BasePresenter<ActionListView> {
        /**
         * Returns the Disposable so the caller can cancel the request.
         */
        public abstract Disposable loadActions(int page, int pageSize);
    }
}
