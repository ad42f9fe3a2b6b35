/*
 * Defines the contract between the action search screen and its presenter. SearchView lists the
 * callbacks the presenter drives; SearchPresenter lists the operations the activity calls. The
 * presenter methods are package-private, so only classes in this package can call them.
 */
package tv.master.course.searchstyle;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.jce.YaoGuo.TrainingAction;

public interface SearchStyleContract {

    /**
     * ActivityLifecycleBinder supplies bindUntilEvent, which the presenter uses to end requests
     * when the activity is destroyed.
     */
    interface SearchView extends ActivityLifecycleBinder {

        void onActionSelected(TrainingAction action);

        void onActionDeselected(TrainingAction action);

        void showSelectedCount(int count);

        void showSearchResult(List<TrainingAction> actions);

        void showMoreResults(List<TrainingAction> actions);

        void onNoMoreData();

        void showMessage(String msg);

        void showLoadingView();

        void hideLoadingView();

        void showLoadError();
    }

    /**
     * The view type parameter gives the presenter a typed view field to call back into.
     */
    abstract class SearchPresenter extends BasePresenter<SearchView> {

        abstract void handleIntent(Intent intent);

        abstract void search(@Nullable String sKeyword);

        abstract void loadMore();

        abstract void toggleAction(TrainingAction action);

        abstract ArrayList<TrainingAction> getSelectedActions();
    }
}
