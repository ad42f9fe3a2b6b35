/*
 * Declares the contract between the lesson-list screen and its presenter: the view receives
 * lessons, banners and sub-tags plus loading, empty and error states, while the presenter reacts
 * to arguments, tag selections, refresh and paging.
 */
package tv.master.main.home.frontpage.bannertaglist;

import android.os.Bundle;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.main.home.Refreshable;

interface BannerTagLessonListContract {

  /**
   * Screen side of the contract; it also carries lifecycle binding, which the presenter uses to
   * end its requests at a fragment lifecycle event.
   */
  interface View2 extends FragmentLifecycleBinder, Refreshable {

    void showNoMore();

    void showLessons(List<LiveInfo> list);

    void showSubTags(List<ChildTag> difficultyTags, List<ChildTag> categoryTags);

    void appendLessons(List<LiveInfo> list);

    void showBanners(List<Banner> list);

    void showTagName(String name);

    void resetState();

    void hideLoading();

    void showEmpty();

    void showNetworkError();

    void showNoNetwork();

    void clearLessons();

    void showEmptyView();

    void onLoadComplete();
  }

  /**
   * The methods are package-private, so only classes in this package can drive the presenter.
   */
  abstract class Presenter extends BasePresenter<View2> {
    abstract void readArguments(Bundle arguments);
    abstract void onParentTagSelected(ParentTag pTag);
    abstract void onChildTagSelected(ChildTag childTag);
    abstract void onSubTagSelected(ChildTag subTag);
    abstract void reload();
    abstract void refresh();
    abstract void loadMore();
  }
}
