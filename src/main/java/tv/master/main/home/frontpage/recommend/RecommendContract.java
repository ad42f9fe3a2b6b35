/*
 * Declares the recommend page's presenter and view pair. loadData starts fetching, and the view
 * receives the built rows and banners and switches among loading, error, no-network and empty
 * states.
 */
package tv.master.main.home.frontpage.recommend;

import java.util.List;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.Banner;
import tv.master.main.home.Refreshable;

interface RecommendContract {
    abstract class RecommendPresenter extends BasePresenter<RecommendView> {
        abstract void loadData();
    }

    interface RecommendView extends FragmentLifecycleBinder, Refreshable {
        void showBanners(List<Banner> banners);

        void showItems(List<RecommendAdapter.RecommendItem> items);

        void showLoading();

        void showError();

        void showNoNetwork();

        void showEmpty();

        void hideLoading();
    }


}
