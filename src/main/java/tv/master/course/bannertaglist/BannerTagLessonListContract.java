/*
 * Declares what the presenter may call on the lesson list screen: whole-page states, states of the
 * list's single status row, and data setters. As an ActivityLifecycleBinder, the view also gives
 * the presenter its lifecycle binding.
 */
package tv.master.course.bannertaglist;

import java.util.List;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.ParentTag;

/**
 * The lesson list of a banner's tag as its presenter sees it.
 */
public interface BannerTagLessonListContract {

    interface LessonListView extends ActivityLifecycleBinder {

        void showLoadingView();

        void showContentView();

        void showEmptyView();

        void showErrorView();

        void showNetErrorView();

        void showEmptyItem();

        void showLoadingItem();

        void onLoadingFinished();

        void showNoMore();

        void showTitle(String title);

        void setLessons(List<LiveInfo> lessons);

        void appendLessons(List<LiveInfo> moreLessons);

        void setBanners(List<Banner> banners);

        /**
         * The presenter passes both lists with an "all" entry at index 0.
         */
        void setTags(List<ParentTag> tabs, List<ChildTag> subTabs);
    }
}
