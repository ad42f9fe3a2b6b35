/*
 * Pages through live and upcoming lessons for the recommend view, 30 at a time. refreshRequest
 * zeroes the offset and loads the first page, and loadMoreRequest loads from the offset the server
 * last returned. Both go through loadPage, which first cancels any pending request. Each response
 * becomes recommend items, its next offset is stored, and the view is told to replace or extend
 * its list. A next offset of -1 ends paging.
 */
package tv.master.main.home.recommend;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetLiveingOrNoticeLessonsReq;
import tv.master.jce.YaoGuo.LiveInfo;

public class LiveLessonListPresenter extends RecommendContract.Presenter {
    private static final int PAGE_SIZE = 30;

    /**
     * Start of the next page as returned by the server: 0 before the first load and -1 once the
     * last page has arrived.
     */
    private int offset = 0;
    private Disposable disposable;
    private GetLiveingOrNoticeLessonsReq request;

    @Override
    public void initialize() {
    }

    @Override
    public void destroy() {
    }

    @Override
    Disposable refreshRequest() {
        offset = 0;
        return loadPage(0);
    }

    @Nullable
    @Override
    Disposable loadMoreRequest() {
        // an offset of -1 means the last page has already been loaded
        if (offset == -1) {
            view.onNoMoreData();
            return null;
        }
        return loadPage(offset);
    }

    @SuppressWarnings("unchecked")
    private Disposable loadPage(final int _offset) {
        // Disposing the previous subscription means only the newest request can update offset and
        // the view.
        if (disposable != null) disposable.dispose();
        // A negative offset means nothing is left to load, and null tells the caller that no
        // request was started.
        if (_offset < 0) return null;
        // Replacing versus appending is decided by the offset alone, so any load at offset 0
        // replaces the list.
        final boolean refresh = _offset == 0;

        request = new GetLiveingOrNoticeLessonsReq();
        request.tId = LoginHelper.buildUserId();
        request.size = PAGE_SIZE;
        // Both callers pass the current offset field (refresh zeroes it first), so reading the
        // field here gives the same value as _offset.
        request.offset = offset;
        disposable = ApiFactory.create(YaoGuoService.class)
                .getLiveingOrAdvanceLessons(request)
                .compose(RxUtil.observable_io2main())
                .compose(view.<GetAllLiveListByPageRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .retryWhen(RxUtil.retryWithDelay())
                .map(new Function<GetAllLiveListByPageRsp, Pair<ArrayList<RecommendItem>, Integer>>() {
                    @Override
                    public Pair<ArrayList<RecommendItem>, Integer> apply(GetAllLiveListByPageRsp rsp) throws Exception {
                        ArrayList<RecommendItem> list = new ArrayList<>();
                        // A null lesson array gives an empty list rather than null, so the success
                        // branch can call isEmpty without a null check.
                        if (rsp.vInfo != null) {
                            for (LiveInfo live : rsp.vInfo) {
                                list.add(new LiveRecommendItem(live));
                            }
                        }
                        return new Pair<>(list, rsp.iNextOffset);
                    }
                })
                .subscribe(new Consumer<Pair<ArrayList<RecommendItem>, Integer>>() {
                    @Override
                    public void accept(Pair<ArrayList<RecommendItem>, Integer> listIntegerPair) throws Exception {
                        offset = listIntegerPair.second;
                        if (offset == -1) {
                            // An empty first page with nothing after it is reported as the end.
                            // Otherwise the button row is added, so a last page of 12 lessons
                            // reaches the view as 13 items with the button last.
                            if (refresh && listIntegerPair.first.isEmpty()) {
                                view.onLoadMoreEnd();
                            } else {
                                addEndMarker(listIntegerPair.first);
                                if (refresh) {
                                    LiveLessonListPresenter.this.view.setLiveList(listIntegerPair.first);
                                } else {
                                    LiveLessonListPresenter.this.view.appendLiveList(listIntegerPair.first);
                                }
                                view.onRefreshComplete();
                                view.onNoMoreData();
                            }
                        } else {
                            if (refresh) {
                                view.setLiveList(listIntegerPair.first);
                            } else {
                                view.appendLiveList(listIntegerPair.first);
                            }
                            view.onRefreshComplete();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        if (view != null) view.onLoadError();
                    }
                });
        return disposable;
    }

    private void addEndMarker(ArrayList<RecommendItem> items) {
        if (items != null && !items.isEmpty()) {
            items.add(new RecommendItem(RecommendItem.TYPE_BUTTON));
        }
    }
}
