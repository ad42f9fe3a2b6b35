/*
 * Pairs a presenter that loads a discovery list and banners with the view it drives. The presenter
 * is set up through its setters, then fetches pages and reports results only through the view's
 * show and hide callbacks. The view's lifecycle binding is what the presenter uses to cut off its
 * requests.
 */
package tv.master.main.discover;

import java.util.List;

import io.reactivex.disposables.Disposable;
import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.Discovery;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;

public interface DiscoverContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void setDiscoveryType(int discoveryType);

        public abstract void setBannerPosition(int position);

        public abstract void loadBanners();

        public abstract Disposable loadFirstPage();

        public abstract Disposable loadNextPage();
    }

    interface View extends FragmentLifecycleBinder {

        void showNetworkError();

        void showDiscoverList(List<Discovery> discoverList, boolean isRefresh, boolean hasMore);

        void showBanners(GetBannerListByTypeRsp rsp);

        void showLoadMoreError();

        void hideLoading();

        void showEmptyView();

        void showLoading();

        void showNoNetwork();
    }
}
