/*
 * Declares the two sides of the live-list screens. The presenter starts refresh and load-more
 * requests and returns a Disposable for each, while View2 receives the loading, completion, end,
 * no-more and error callbacks along with the calls that replace or append list rows.
 */
package tv.master.main.home.recommend;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;

/**
 * 推荐Contract
 */
interface RecommendContract {

    abstract class Presenter extends BasePresenter<View2> {
        abstract Disposable refreshRequest();
        abstract Disposable loadMoreRequest();
    }

    interface View2 extends FragmentLifecycleBinder {
        void onRetryLoad();

        void onRefreshComplete();

        void onLoadMoreEnd();

        void onNoMoreData();

        void onLoadError();

        void setLiveList(ArrayList<RecommendItem> items);

        void appendLiveList(ArrayList<RecommendItem> items);

        void showLoading();
    }
}
