/*
 * Asks the server for the teaching-position banners and hands them to the view, which shows the
 * loading state until an answer or a failure arrives. initialize shows loading and starts the
 * first request, and requestBanners can be called again to retry. When there is no network, or the
 * request fails, the view hides loading and is told to retry.
 */
package tv.master.main.tutor.presenter;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.basemvp.BasePresenter;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.EBannerPosType;
import tv.master.jce.YaoGuo.GetBannerListByTypeReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.main.tutor.presenter.contract.TutorView;

/**
 * Loads the tutor banners from the server: the turning banner and the list get the same banners.
 */
public class TutorPresenter extends BasePresenter<TutorView> {

    @Override
    public void initialize() {
        view.showLoading();
        requestBanners();
    }

    public void requestBanners() {
        // Checked before the request is built, so no call is made offline; the toast comes before
        // onRetry.
        if (!NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            view.hideLoading();
            view.showNoNetworkToast();
            view.onRetry();
            return;
        }
        GetBannerListByTypeReq request = new GetBannerListByTypeReq();
        request.setTId(LoginHelper.buildUserId());
        request.setPos(EBannerPosType._BANNER_POS_TYPE_TEACH);
        request.setPlatform("android");
        // Runs the request on an IO thread and delivers on the main thread, as the RxUtil
        // transformer's name says. The result is dropped once the fragment's view is destroyed, so
        // the callbacks don't run against a destroyed view.
        ApiFactory.create(YaoGuoService.class)
                .getBannerListByType(request)
                .compose(RxUtil.<GetBannerListByTypeRsp>observable_io2main())
                .compose(view.<GetBannerListByTypeRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(response -> {
                    view.hideLoading();
                    // A missing banner list becomes an empty one, so showBannerList gets no null
                    // from here. The whole response is passed on after it.
                    view.showBannerList(response.getBanners() != null ? response.getBanners() : new ArrayList<>());
                    view.showBannerResponse(response);
                }, error -> {
                    Logger.error(error);
                    view.hideLoading();
                    view.onRetry();
                });
    }

    /**
     * Nothing to release, because the subscription ends with the fragment's view through
     * bindUntilEvent.
     */
    @Override
    public void destroy() {
    }
}
