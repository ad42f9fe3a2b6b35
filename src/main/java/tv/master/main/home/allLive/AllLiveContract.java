/*
 * Pairs the all-live list screen with its presenter. The presenter loads pages and reports back
 * through View2's state callbacks and list methods, while the view calls refresh or loadMore from
 * its gestures. setListType must be called before loading starts, because the type picks the
 * request, and refresh and loadMore return the Disposable of the request they start.
 */
package tv.master.main.home.allLive;

import io.reactivex.disposables.Disposable;

import java.util.List;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.jce.YaoGuo.LiveInfo;

/**
 * 所有直播MVP
 */
interface AllLiveContract {
    // View2
    interface View2 extends ActivityLifecycleBinder {
        /**
         * 显示加载状态
         */
        void showLoading();

        /**
         * 数据加载完成，目前没数据的时候也是调用这个方法。
         */
        void onDataLoaded();

        /**
         * 数据加载完成，但是数据为空
         */
        void onLoadEmpty();

        /**
         * 网络不好
         */
        void onNetworkError();

        /**
         * 数据加载出错
         */
        void onLoadError();

        /**
         * 没有更多了
         */
        void onNoMore();

        /**
         * showList replaces the current rows; appendList and appendReplayList add to the end of
         * the live and replay sections.
         */
        void showList(List<LiveInfo> eLiveStatuses);

        void appendList(List<LiveInfo> liveInfos);

        void appendReplayList(List<LiveInfo> liveInfos);
    }

    // Presenter
    abstract class Presenter extends BasePresenter<View2> {
        abstract Disposable refresh();

        abstract Disposable loadMore();

        abstract void setListType(int listType);
    }
}
