/*
 * Declares the banner screen's view callbacks for loading, empty, error and result states, and a
 * presenter whose loadBanners takes no arguments and returns nothing, so results reach the view
 * only through these callbacks.
 */
package tv.master.main.tutor.mvp;

import java.util.ArrayList;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;

public interface BannerContract {

    interface BannerView extends FragmentLifecycleBinder {

        void showLoading();

        void showBannerList(ArrayList<Banner> bannerList);

        void showBannerResponse(GetBannerListByTypeRsp banners);

        void hideLoading();

        void showError();

        void showEmpty();

        void hideEmpty();

        void onRetry();
    }

    abstract class BannerPresenter extends BasePresenter<BannerView> {

        public abstract void loadBanners();
    }
}
