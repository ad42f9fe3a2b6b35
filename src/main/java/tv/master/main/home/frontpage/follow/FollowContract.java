/*
 * Pairs the follow page view with its presenter. The presenter drives loading, paging and
 * recommendations, and pushes typed Pair lists and state changes to the view. The view also binds
 * to fragment lifecycle events and can be asked to refresh.
 */
package tv.master.main.home.frontpage.follow;

import android.support.v4.util.Pair;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.main.home.Refreshable;

 interface FollowContract {
     interface FollowView extends FragmentLifecycleBinder, Refreshable {
         void showData(List<Pair<Integer, Object>> dataList);
         void setNoMore(boolean noMore);
         void showLoading();
         void showLoadError();
         void showLoadMoreError();
         void showContent();
         void appendData(List<Pair<Integer, Object>> dataList);

         void showEmptyText();
     }

     abstract class FollowPresenter extends BasePresenter<FollowView> {
         abstract void refresh();
         abstract void loadMore();
         abstract void showInitialRecommend();
     }
 }
