/*
 * Fetches the user's followed broadcasters in pages of 20 and drives the view's states.
 * loadFirstPage resets to page 0, and loadNextPage asks for the page after the last one that
 * returned rows. currentPage advances only on a non-empty success, so an empty or failed later
 * page is retried with the same index. hasData records whether the first page produced rows and
 * gates the automatic load in initialize.
 */
package tv.master.main.mine.follow;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListReq;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListRsp;
import tv.master.jce.YaoGuo.NewSubscribeInfo;
import tv.master.main.mine.follow.SubscribeContract.SubscribePresenter;
import tv.master.main.mine.follow.SubscribeContract.SubscribeView;

public class SubscribeListPresenter extends SubscribePresenter {

    private static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 0;
    private int currentPage = FIRST_PAGE;
    private boolean hasData;

    @Override
    public void initialize() {
        // With a network and no rows yet, the first page loads behind a loading state. Offline
        // with no rows, the failure state is shown. Once rows exist, nothing happens.
        if (NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            if (!hasData) {
                view.showLoading();
                loadFirstPage();
            }
        } else if (!hasData) {
            view.showLoadFailed();
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public Disposable loadFirstPage() {
        currentPage = FIRST_PAGE;
        return requestPage(currentPage);
    }

    @Override
    public Disposable loadNextPage() {
        return requestPage(currentPage + 1);
    }

    private Disposable requestPage(final int page) {

        // Page 0 is the refresh case; it decides whether results replace or append and which
        // failure state is shown.
        final boolean firstPage = page == FIRST_PAGE;

        final GetMySubscribeRoomListReq param = new GetMySubscribeRoomListReq();
        param.tId = LoginHelper.buildUserId();
        param.iPageIdx = page;
        param.iPageSize = PAGE_SIZE;

        return ApiFactory.create(YaoGuoService.class)
                .getMySubscribeRoomList(param)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetMySubscribeRoomListRsp>() {
                    @Override
                    public void accept(GetMySubscribeRoomListRsp data) throws Exception {

                        handleResponse(data);
                    }

                    public void handleResponse(GetMySubscribeRoomListRsp data) throws Exception {
                        // An empty or missing response still goes to showSubscribeList as an empty
                        // list, so the indicators stop and load-more closes. Only on the first
                        // page does it also switch to the empty state.
                        if (data == null || data.vInfo == null || data.vInfo.isEmpty()) {

                            view.showSubscribeList(new ArrayList<NewSubscribeInfo>(0), firstPage, false);
                            if (firstPage) {
                                hasData = false;
                                view.showEmpty();
                            }
                            else {
                                view.showContent();
                            }

                        } else {

                            hasData = true;
                            // A full page means more may follow: 20 rows keep load-more open,
                            // while 13 rows close it.
                            if (data.vInfo.size() < PAGE_SIZE) {
                                view.showSubscribeList(data.vInfo, firstPage, false);
                            } else {
                                view.showSubscribeList(data.vInfo, firstPage, true);
                            }
                            currentPage = page;
                            view.showContent();
                        }

                    }

                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);

                        // A failed first page shows the failure state. A failed later page keeps
                        // the content visible and lets the view stop its indicators and show the
                        // no-network toast.
                        if (firstPage) {
                            hasData = false;
                            view.showLoadFailed();
                        }
                        else {
                            view.showContent();
                            view.showRefreshFailed();
                        }
                    }
                });
    }
}
