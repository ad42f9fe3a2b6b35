package tv.master.main.tutor.presenter.contract;

import java.util.ArrayList;

import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;

/**
 * The tutor screen as its presenter sees it: loading, empty and retry states and the banners.
 */
public interface TutorView extends FragmentLifecycleBinder {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void onRetry();

    void showNoNetworkToast();

    void showBannerList(ArrayList<Banner> bannerList);

    void showBannerResponse(GetBannerListByTypeRsp response);
}
