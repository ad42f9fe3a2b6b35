/*
 * Defines how the list screen and its presenter talk. ListType picks the data source. The view
 * receives pages and state changes. The presenter takes its configuration through setters and
 * returns a Disposable from each page load, so the caller can track the request in flight.
 */
package tv.master.course.list;

import io.reactivex.disposables.Disposable;

import java.util.List;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.jce.YaoGuo.ItemFilter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;

public interface LessonListContract {
    enum ListType {
        ALL,
        RECOMMEND,
        MY,
        CATEGORY
    }
    interface LessonListView extends ActivityLifecycleBinder {
        /**
         * The presenter passes the third flag as whether more pages may follow, and the activity
         * treats it that way.
         */
        void showLessons(List<LessonInfo> list, boolean isFirstPage, boolean isEnd);
        void showLives(List<LiveInfo> list, boolean isFirstPage, boolean isEnd);
        void showEmptyView();
        void hideLoadingView();
        void showLoadingView();
        void showErrorView();
        void showNetworkError();
        void showLoadMoreError();
    }

    abstract class LessonListPresenter extends BasePresenter<LessonListView> {
        public abstract void setListType(ListType listType);
        public abstract void setCategoryId(int categoryId);
        public abstract void applyFilter(ItemFilter filter);
        /**
         * The returned Disposable goes back to the activity's refresh callbacks.
         */
        public abstract Disposable loadFirstPage();
        public abstract Disposable loadNextPage();
    }
}
