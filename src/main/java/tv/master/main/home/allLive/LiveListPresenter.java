/*
 * Loads the all-live screen's list one page at a time from YaoGuoService, using either the
 * recommended-lessons call or the all-live call depending on the list type. initialize starts the
 * first load; refresh restarts from offset 0, and loadMore continues from the offset the last
 * response gave. Each response becomes view calls: the first page is shown or the empty state
 * appears, later pages are appended or the end is marked, and failures appear as errors. Calls
 * share the offset, the firstLoad flag, one cached observable and the Disposable of the request in
 * flight.
 */
package tv.master.main.home.allLive;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.NoNetworkException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetAllLiveListReq;
import tv.master.jce.YaoGuo.GetRecommendLessonsByPageReq;

/**
 * <p> 直播列表 presenter 实现 </p>
 */

public class LiveListPresenter extends AllLiveContract.Presenter {
    /**
     * A response received while the offset equals this value is shown as a fresh list instead of
     * being appended.
     */
    private static final int START_OFFSET = 0;
    private boolean hasData;
    /**
     * 分页拉数据的页面宽度
     */
    private static final int PAGE_SIZE = 20;
    private GetAllLiveListReq allLiveReq;
    private GetRecommendLessonsByPageReq recommendReq;
    private Disposable requestDisposable;
    private int offset = START_OFFSET;
    /**
     * Stays true until a response with items arrives. While it is true, an empty page means the
     * empty state and an error means the full error screen.
     */
    private boolean firstLoad;
    private Observable<GetAllLiveListByPageRsp> pageObservable;
    private int listType;
    private Disposable refreshDisposable;

    /**
     * listType must already be set, because it picks which request object is created here. With
     * type 0 neither object exists and requestPage returns null.
     */
    @Override
    public void initialize() {
        firstLoad = true;
        if (listType == AllLiveListActivity.TYPE_UPCOMING) {
            allLiveReq = new GetAllLiveListReq();
        }
        if (listType == AllLiveListActivity.TYPE_RECOMMEND) {
            recommendReq = new GetRecommendLessonsByPageReq();
        }

        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }

        // Without a network no request is made and the error state is shown; the activity's
        // refreshNoNet can start again later.
        if (NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            view.showLoading();
            refresh();
        } else {
            view.onLoadError();
        }
    }

    @Override
    public void destroy() {
        allLiveReq = null;
        recommendReq = null;
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    @Override
    Disposable refresh() {
        // Resetting the offset makes the next response replace the list instead of appending to
        // it.
        offset = START_OFFSET;
        return requestPage();
    }

    @Override
    Disposable loadMore() {
        return requestPage();
    }

    @Override
    void setListType(int listType) {
        this.listType = listType;
    }


    private Disposable requestPage() {
        if (listType == 0) {
            return null;
        }
        // Only one page request runs at a time: a newer refresh or loadMore cancels the earlier
        // subscription, so its response is never delivered.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }

        if (listType == AllLiveListActivity.TYPE_RECOMMEND) {
            {
                recommendReq.tId = LoginHelper.buildUserId();
                recommendReq.offset = offset;
                recommendReq.size = PAGE_SIZE;
                // Built once around the same request object. Later calls only update that object's
                // user, offset and size before subscribing again.
                if (pageObservable == null) {
                    pageObservable = ApiFactory.create(YaoGuoService.class).getRecommendLessonsByPage(recommendReq)
                            .compose(RxUtil.observable_io2main())
                            .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                            .retryWhen(RxUtil.retryWithDelay());
                }
            }
        } else {
            allLiveReq.tId = LoginHelper.buildUserId();
            allLiveReq.iOffset = offset;
            allLiveReq.iPageSize = PAGE_SIZE;
            allLiveReq.iLiveOnly = 2;
            if (pageObservable == null) {
                // The stream ends on the activity's DESTROY event through bindUntilEvent, and
                // retryWhen retries failed calls through RxUtil.retryWithDelay before an error
                // reaches the handler.
                pageObservable = ApiFactory.create(YaoGuoService.class).getAllLiveListByPage(allLiveReq)
                        .compose(RxUtil.observable_io2main())
                        .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                        .retryWhen(RxUtil.retryWithDelay());
            }
        }
        return requestDisposable = pageObservable
                .subscribe(new Consumer<GetAllLiveListByPageRsp>() {
                               @Override
                               public void accept(GetAllLiveListByPageRsp rsp) throws Exception {
                                   // An empty first page leaves firstLoad true, so a later refresh
                                   // is still handled as a first load.
                                   if (firstLoad && (rsp.vInfo == null || rsp.vInfo.size() == 0)) {
                                       hasData = false;
                                       view.onLoadEmpty();
                                   } else {
                                       hasData = true;
                                       firstLoad = false;
                                       // A page requested at offset 0 replaces the whole list,
                                       // which is how refresh shows new data.
                                       if (offset == START_OFFSET) {
                                           view.showList(rsp.vInfo);
                                           view.onDataLoaded();
                                       } else {
                                           // A later page that is empty or has a negative next
                                           // offset ends paging: onNoMore is called, and that
                                           // page's items are not appended.
                                           if (rsp.vInfo == null || rsp.vInfo.size() == 0 || rsp.iNextOffset < 0) {
                                               view.onNoMore();
                                           } else {
                                               view.appendList(rsp.vInfo);
                                               view.onDataLoaded();
                                           }
                                       }
                                       // With a negative next offset, the offset grows by the
                                       // number of items received; otherwise it takes the server's
                                       // value. From offset 20 with 7 items, a next offset of -1
                                       // gives 27, and a next offset of 40 gives 40.
                                       if (rsp.iNextOffset < 0) {
                                           offset += rsp.vInfo == null ? 0 : rsp.vInfo.size();
                                       } else {
                                           offset = rsp.iNextOffset;
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.error(throwable);
                                // Before any data arrives, the whole screen shows the error state.
                                // After that the list stays, a no-network failure gets a toast,
                                // and onDataLoaded stops the spinners.
                                if (firstLoad) {
                                    hasData = false;
                                    view.onLoadError();
                                } else {
                                    if (throwable instanceof NoNetworkException) {
                                        view.onNetworkError();
                                    }
                                    view.onDataLoaded();
                                }
                            }
                        });
    }

}
