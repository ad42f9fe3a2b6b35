/*
 * Pairs the follow list screen with its presenter. The presenter requests pages and reports back
 * through the view's state methods, and both load calls return the request's Disposable.
 */
package tv.master.main.mine.follow;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.jce.YaoGuo.NewSubscribeInfo;

public interface SubscribeContract {

    interface SubscribeView extends ActivityLifecycleBinder {

        /**
         * isRefresh marks a first-page result; hasMore tells the list whether another page may be
         * loaded.
         */
        void showSubscribeList(ArrayList<NewSubscribeInfo> data, boolean isRefresh, boolean hasMore);

        void showContent();

        void showNoNetwork();

        void showEmpty();

        void showLoading();

        void showLoadFailed();

        void showRefreshFailed();

    }

    abstract class SubscribePresenter extends BasePresenter<SubscribeView>{

        public abstract Disposable loadFirstPage();

        public abstract Disposable loadNextPage();

    }

}
