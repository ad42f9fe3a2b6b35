/*
 * Loads pages of recommended lessons so that each refresh shows the next page in place of the
 * current one, going back to the first page when the server signals the end. One request object
 * and one cached observable are built on first use and reused by later refreshes, with only the
 * user id and offset updated. loadMoreRequest loads nothing, so paging happens only through
 * refresh.
 */
package tv.master.main.home.recommend;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonsByPageReq;
import tv.master.jce.YaoGuo.LiveInfo;

public class RecommendLessonPresenter extends RecommendContract.Presenter {
    private static final int PAGE_SIZE = 30;

    /**
     * Built on the first refresh around the request object of that moment and reused afterwards.
     * Only the mapping and subscription are redone on each call.
     */
    private Observable<GetAllLiveListByPageRsp> cachedObservable;

    /**
     * Offset sent on the next refresh, taken from the last response and never negative.
     */
    private int offset = 0;
    private GetRecommendLessonsByPageReq request;
    private Disposable disposable;

    @Override
    public void initialize() {
    }

    @Override
    public void destroy() {
        // With the request dropped, the next refresh builds a new one with PAGE_SIZE.
        request = null;
    }

    @Override
    Disposable refreshRequest() {
        return requestPage();
    }

    @Nullable
    @Override
    Disposable loadMoreRequest() {
        // Always returns null, so a load-more never starts a request here.
        return null;
    }

    @SuppressWarnings("unchecked")
    private Disposable requestPage() {
        // The previous subscription is disposed so that its response cannot reach the view after a
        // newer refresh.
        if (disposable != null) disposable.dispose();
        // The request is created once and reused. Only its user and offset change between
        // refreshes.
        if (request == null) {
            request = new GetRecommendLessonsByPageReq();
            request.size = PAGE_SIZE;
        }
        request.tId = LoginHelper.buildUserId();
        request.offset = offset;
        if (cachedObservable == null) {
            cachedObservable = ApiFactory.create(YaoGuoService.class)
                    .getRecommendLessonsByPage(request)
                    .compose(RxUtil.observable_io2main())
                    .compose(view.<GetAllLiveListByPageRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .retryWhen(RxUtil.retryWithDelay());
        }
        disposable = cachedObservable.map(new Function<GetAllLiveListByPageRsp, Pair<ArrayList<RecommendItem>, Integer>>() {
                    @Override
                    public Pair<ArrayList<RecommendItem>, Integer> apply(GetAllLiveListByPageRsp resp) throws Exception {
                        // The list stays null when the response carries no lessons; the subscriber
                        // handles null the same way as empty.
                        ArrayList<RecommendItem> list = null;
                        if (resp.vInfo != null) {
                            list = new ArrayList<>();
                            for (LiveInfo live : resp.vInfo) {
                                list.add(new LiveRecommendItem(live));
                            }
                        }
                        // The button row is added only when another page follows. A page of 30
                        // with next offset 30 reaches the view as 31 items, while a last page gets
                        // no button.
                        if (resp.iNextOffset > 0) addEndMarker(list);
                        return new Pair<>(list, resp.iNextOffset);
                    }
                })
                .subscribe(new Consumer<Pair<ArrayList<RecommendItem>, Integer>>() {
                    @Override
                    public void accept(Pair<ArrayList<RecommendItem>, Integer> listIntegerPair) throws Exception {
                        // a negative next offset wraps around to the first page
                        if (listIntegerPair.second < 0) offset = 0;
                        else offset = listIntegerPair.second;

                        // A null or empty page ends loading and leaves the list untouched.
                        // Otherwise the list is replaced, never appended, since every load here is
                        // a refresh.
                        if (listIntegerPair.first == null || listIntegerPair.first.size() == 0) {
                            view.onLoadMoreEnd();
                        } else {
                            view.setLiveList(listIntegerPair.first);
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
