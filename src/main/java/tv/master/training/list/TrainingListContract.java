/*
 * Defines the contract between the training list screen and its presenter: the four list kinds,
 * the view callbacks that the presenter drives, and the operations that the screen calls. Both
 * load methods return a Disposable for the request they start, and the screen's refresh helper
 * receives it.
 */
package tv.master.training.list;

import io.reactivex.disposables.Disposable;

import java.util.List;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.UserTraining;

public interface TrainingListContract {

    /**
     * ALL and CATEGORY share one request in the presenter; RECOMMEND and MY each use their own
     * request.
     */
    public enum ListType {
        ALL,
        RECOMMEND,
        MY,
        CATEGORY
    }

    public interface TrainingListView extends ActivityLifecycleBinder {
        void showEmptyView();

        void hideLoadingView();

        void showLoadingView();

        void showErrorView();

        void showNoNetworkView();

        void showLoadFailed();

        /**
         * isFirstPage chooses between replacing and appending rows; a false hasMore marks the end
         * of paging.
         */
        void showUserTrainings(List<UserTraining> trainings, boolean isFirstPage, boolean hasMore);

        void showTrainings(List<Training> trainings, boolean isFirstPage, boolean hasMore);

        /**
         * The presenter reports every delete here, whether it succeeded or failed.
         */
        void onDeleteResult(int trainingId, boolean success);
    }

    public static abstract class TrainingListPresenter extends BasePresenter<TrainingListView> {
        public abstract void setListType(ListType listType);

        public abstract void setCategoryId(int categoryId);

        public abstract void deleteTraining(int trainingId);

        public abstract Disposable loadFirstPage();

        public abstract Disposable loadNextPage();

    }
}
