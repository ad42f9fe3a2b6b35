/*
 * Loads the paged discovery list and its banners for one discovery type and pushes the outcome to
 * the view. initialize subscribes to network availability and requests the first page until a page
 * has loaded. loadFirstPage also refreshes the banners, and loadNextPage asks for the page after
 * the last one that returned items. currentPage and hasLoaded are shared by these paths and
 * written from main-thread callbacks. Type and banner position should be set before the first
 * load, because each request reads them when it is built.
 */
package tv.master.main.discover;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.VersionUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.EBannerPosType;
import tv.master.jce.YaoGuo.GetBannerListByTypeReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.jce.YaoGuo.GetDiscoveryListReq;
import tv.master.jce.YaoGuo.GetDiscoveryListRsp;
import tv.master.network.NetworkStateMonitor;

public class DiscoverPresenterImpl extends DiscoverContract.Presenter {

    /**
     * A reply shorter than this marks the end of the list; a full page is taken to mean more may
     * follow.
     */
    private static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;

    /**
     * Stays 0 until setDiscoveryType is called, and is sent unchanged in every list request.
     */
    private int discoveryType = 0;
    private int bannerPosition = EBannerPosType._BANNER_POS_DISCOVERY_HEADLINE;
    private int currentPage = FIRST_PAGE;
    /**
     * Becomes true once any page returns items, and false again when the first page comes back
     * empty or fails, so a later network recovery retries the first page.
     */
    private boolean hasLoaded;
    private CompositeDisposable loadDisposable;

    @Override
    public void initialize() {
        // Calling initialize twice drops the earlier network subscription instead of stacking a
        // second one.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = new CompositeDisposable();
        // Load the list once the network is available, as long as nothing was loaded yet
        loadDisposable.add(NetworkStateMonitor.getInstance().getNetworkAvailableSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isNetworkAvailable) throws Exception {
                        // Once data has been shown, later network changes are ignored, so the list
                        // is neither reloaded nor covered by an error.
                        if (isNetworkAvailable) {
                            if (!hasLoaded) {
                                view.showLoading();
                                // The returned Disposable is not kept; the request ends through
                                // its DESTROY_VIEW binding instead.
                                loadFirstPage();
                            }
                        } else {
                            if (!hasLoaded) {
                                view.showNetworkError();
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void destroy() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }

    @Override
    public void setDiscoveryType(int discoveryType) {
        this.discoveryType = discoveryType;
    }

    @Override
    public void setBannerPosition(int position) {
        this.bannerPosition = position;
    }

    @Override
    public void loadBanners() {
        requestBanners();
    }

    @Override
    public Disposable loadFirstPage() {
        requestBanners();
        currentPage = FIRST_PAGE;
        // currentPage is reset to 1 before the request, so a refresh restarts the paging even if
        // it then fails.
        return requestDiscoveryPage(currentPage);
    }

    @Override
    public Disposable loadNextPage() {
        // currentPage advances only after a non-empty reply, so an empty or failed page is asked
        // for again: if page 3 fails, currentPage stays 2 and the next call retries 3.
        return requestDiscoveryPage(currentPage + 1);
    }

    private Disposable requestDiscoveryPage(final int page) {
        // Captured once, so each callback knows whether this reply replaces the list or extends
        // it.
        final boolean isFirstPage = (page == FIRST_PAGE);
        return ApiFactory.create(YaoGuoService.class)
                .getDiscoveryList(
                        new GetDiscoveryListReq(LoginHelper.buildUserId()
                                , page, PAGE_SIZE, discoveryType))
                .compose(RxUtil.<GetDiscoveryListRsp>observable_io2main())
                .compose(view.<GetDiscoveryListRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetDiscoveryListRsp>() {
                    @Override
                    public void accept(GetDiscoveryListRsp rsp) throws Exception {
                        handleDiscoveryList(rsp);
                    }

                    public void handleDiscoveryList(GetDiscoveryListRsp rsp) throws Exception {
                        // Null and empty replies are treated alike: the view gets a null list with
                        // hasMore false, then the empty view for page 1 or just a hidden loader
                        // for a later page.
                        if (rsp == null || rsp.discoverys == null || rsp.discoverys.isEmpty()) {
                            view.showDiscoverList(null, isFirstPage, false);
                            if (isFirstPage) {
                                hasLoaded = false;
                                view.showEmptyView();
                            } else {
                                view.hideLoading();
                            }
                        } else {
                            hasLoaded = true;
                            // For example, 20 items give hasMore true and 13 give false; a total
                            // that is an exact multiple of 20 ends with one extra request that
                            // returns empty.
                            if (rsp.discoverys.size() < PAGE_SIZE) {
                                view.showDiscoverList(rsp.discoverys, isFirstPage, false);
                            } else {
                                view.showDiscoverList(rsp.discoverys, isFirstPage, true);
                            }
                            // Recorded only here, after items arrive, so an empty later page does
                            // not advance the counter.
                            currentPage = page;
                            view.hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleDiscoveryError(throwable);
                    }

                    public void handleDiscoveryError(Throwable throwable) throws Exception {
                        // A failed first page shows the network error; a failed later page keeps
                        // currentPage and shows the load-more error.
                        if (isFirstPage) {
                            hasLoaded = false;
                            view.showNetworkError();
                        } else {
                            view.hideLoading();
                            view.showLoadMoreError();
                        }
                    }
                });
    }

    private void requestBanners() {
        GetBannerListByTypeReq bannerReq = new GetBannerListByTypeReq();
        bannerReq.setTId(LoginHelper.buildUserId());
        bannerReq.setPos(bannerPosition);
        bannerReq.setPlatform("android");
        try {
            // If the version name cannot be read, the request is still sent, just without a
            // version.
            bannerReq.setVersion(VersionUtil.getVersionName(BaseApp.app));
        }catch (Exception e){}
        ApiFactory.create(YaoGuoService.class)
                .getBannerListByType(bannerReq)
                .compose(RxUtil.<GetBannerListByTypeRsp>observable_io2main())
                .compose(view.<GetBannerListByTypeRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetBannerListByTypeRsp>() {
                    @Override
                    public void accept(GetBannerListByTypeRsp rsp) throws Exception {
                        handleBanners(rsp);
                    }

                    public void handleBanners(GetBannerListByTypeRsp rsp) throws Exception {
                        view.showBanners(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleBannerError(throwable);
                    }

                    public void handleBannerError(Throwable throwable) throws Exception {
                        // On failure the view receives null, so showBanners must accept a null
                        // reply.
                        view.showBanners(null);
                    }
                });
    }
}
