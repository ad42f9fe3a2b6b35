/*
 * Pairs the home page view and presenter: the presenter loads tag lessons and moves the view
 * through loading, empty, error or content states, and the view then builds tabs from the list.
 */
package tv.master.main.home;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.TagLesson2;

interface LiveHomePageContract {

  interface LiveHomePageView extends FragmentLifecycleBinder, Refreshable {
    void showLoading();

    void showContent();

    void showEmpty();

    void showNoLogin();

    void showError();

    void showTagLessons(List<TagLesson2> list);

    void selectRecommendTab();
  }

  abstract class LiveHomePagePresenter extends BasePresenter<LiveHomePageContract.LiveHomePageView> {
    abstract void loadTagLessons();
  }
}
