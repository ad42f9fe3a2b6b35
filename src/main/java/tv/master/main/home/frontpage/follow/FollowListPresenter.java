/*
 * Drives the follow page. It pages through the user's subscribed rooms, and when the first page is
 * empty or a header click asks for it, it loads a short list of recommended lessons to show under
 * an empty notice. refresh resets the page index and fetches page 0, while loadMore fetches the
 * next index. Both go through loadSubscribeList, which cancels any request still running so that
 * only the latest answer reaches the view. Results arrive on the main thread and are turned into
 * typed Pairs for FollowAdapter, and every request and the login subscription end when the
 * fragment's view is destroyed.
 */
package tv.master.main.home.frontpage.follow;

import android.annotation.SuppressLint;
import android.support.v4.util.Pair;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListReq;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonsByPageReq;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.NewSubscribeInfo;
import tv.master.user.LoginModule;
import tv.master.utils.report.StatisticsEvent;

/**
 * Description:关注推荐
 */
public class FollowListPresenter extends FollowContract.FollowPresenter {

    /**
     * Number of entries requested per subscribed-room page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Built once in initialize and reused, with only tId and iPageIdx changing per request.
     * initialize must therefore run before refresh or loadMore.
     */
    private GetMySubscribeRoomListReq subscribeRequest;
    private Disposable subscribeDisposable;
    // -1 marks that no further pages are available
    private int pageIndex;
    /**
     * Starts true and is cleared only by a first page that has data. It decides whether to show
     * the full loading page and which error view to use. Nothing sets it back to true, so once
     * data has been seen, later refreshes skip the loading page and report failures as load-more
     * errors.
     */
    private boolean firstPage = true;

    private Disposable recommendDisposable;
    /**
     * Becomes false only after a recommendation load succeeds, which means recommendItems holds a
     * list the error handler can put back. A first subscribe page with data, or any subscribe
     * error, sets it back to true.
     */
    private boolean hasMoreRecommend = true;
    /**
     * Set only by showInitialRecommend, so repeated header clicks start at most one load. It is
     * cleared when any recommendation request ends, whether it succeeded or failed.
     */
    private boolean loadingRecommend = false;
    /**
     * Lesson Pairs from the last successful recommendation load.
     */
    private List<Pair<Integer, Object>>  recommendItems;

    /**
     * Becomes true at the first refresh; login status emissions before that are ignored.
     */
    private boolean waitingLogin = false;

    @SuppressLint("CheckResult")
    @Override
    public void initialize() {
        subscribeRequest = new GetMySubscribeRoomListReq();
        subscribeRequest.iPageSize = PAGE_SIZE;
        subscribeRequest.bLessonInfo = true;
        // After the first refresh, each login status emission reloads the list when logged in or
        // shows the empty text when logged out. The emitted value itself is not read; the current
        // state is taken from LoginModule.
        LoginModule.getInstance().loginStatusSubject()
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleLoginStatus((Boolean) o);
                    }

                    public void handleLoginStatus(Boolean isLogin) throws Exception {
                        if (waitingLogin) {
                            if (!LoginModule.getInstance().isLogined()) {
                                view.showEmptyText();
                            } else {
                                refresh();
                            }
                        }
                    }
                });
    }

    @Override
    public void destroy() {

    }

    @Override
    void refresh() {
        // Arms the login status handler in initialize.
        waitingLogin = true;

        // Page index 0 makes the next response count as a first page, which replaces the list
        // instead of appending to it.
        pageIndex = 0;
        loadSubscribeList();
    }

    @Override
    void loadMore() {
        // Continues from the index left by the last response, and does nothing once that index is
        // -1.
        loadSubscribeList();
    }

    @Override
    void showInitialRecommend() {
        // A header click that arrives while a recommendation load is running is dropped.
        if (loadingRecommend) {
            return;
        }
        loadingRecommend = true;

        // Empty, recommend title and loading rows stay on screen until the recommendation result
        // replaces them.
        List<Pair<Integer, Object>> list = new ArrayList<>();
        list.add(new Pair<>(FollowAdapter.TYPE_EMPTY, null));
        list.add(new Pair<>(FollowAdapter.TYPE_RECOMMEND_TITLE, null));
        list.add(new Pair<>(FollowAdapter.TYPE_LOADING, null));
        view.showData(list);

        // A non-empty result replaces these rows with the empty notice, the title and the lessons.
        // An empty result leaves the loading row in place.
        loadRecommendLessons();
    }

    private void loadSubscribeList() {
        // -1 is set after a page with no data, so loadMore stops until refresh resets the index to
        // 0.
        if (pageIndex == -1) {
            return;
        }
        if (firstPage) {
            view.showLoading();
        }
        // Cancelling the earlier request keeps an older, slower response from overwriting the page
        // index or the list.
        if (subscribeDisposable != null && !subscribeDisposable.isDisposed()) {
            subscribeDisposable.dispose();
        }
        subscribeRequest.tId = LoginHelper.buildUserId();
        subscribeRequest.iPageIdx = pageIndex;
        subscribeDisposable = ApiFactory.create(YaoGuoService.class).getMySubscribeRoomList(subscribeRequest)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleSubscribeResult((GetMySubscribeRoomListRsp) o);
                    }

                    public void handleSubscribeResult(GetMySubscribeRoomListRsp rsp) throws Exception {
                        Logger.info(rsp);
                        // Trace: refresh sets 0. A page with 20 entries is shown and the index
                        // moves to 1, and a page with 3 more is appended and the index moves to 2.
                        // An empty page then sets -1 and tells the view there is nothing more.
                        boolean isFirstPage = (pageIndex == 0);
                        List<Pair<Integer, Object>> items = null;
                        boolean noData = true;
                        // toPairs drops entries without tLessonInfo, so a non-empty page where no
                        // entry has lesson details still counts as no data.
                        if (rsp.vInfo != null && rsp.vInfo.size() != 0) {
                            items = toPairs(FollowAdapter.TYPE_LIVE, rsp.vInfo);
                            if (items == null || items.size() == 0) {
                                noData = true;
                            } else {
                                noData = false;
                            }
                        }
                        if (isFirstPage) {
                            // An empty first page shows only the empty card and fetches
                            // recommendations to fill the list.
                            if (noData) {
                                items = new ArrayList<>();
                                items.add(new Pair<>(FollowAdapter.TYPE_EMPTY, null));
                                // The recommendation result arrives later and replaces this
                                // one-row list.
                                loadRecommendLessons();

                                StatisticsEvent.FOLLOW_UNFOLLOW_PAGE_SHOW.report();
                            } else {
                                firstPage = false;
                                hasMoreRecommend = true;

                                StatisticsEvent.FOLLOW_FOLLOW_PAGE_SHOW.report();
                            }
                            view.showData(items);
                        } else if (!noData) {
                            view.appendData(items);
                        }

                        if (noData) {
                            pageIndex = -1;
                        } else {
                            pageIndex += 1;
                        }
                        // noData doubles as the no-more flag for the load-more footer.
                        view.setNoMore(noData);
                        view.showContent();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleSubscribeError((Throwable) o);
                    }

                    public void handleSubscribeError(Throwable e) throws Exception {
                        Logger.error(e);
                        // This checks the firstPage field, not the page index, so the full error
                        // page is used only until some first page has loaded data.
                        if (firstPage) {
                            view.showLoadError();
                        } else {
                            view.showLoadMoreError();
                        }
                        hasMoreRecommend = true;
                    }
                });
    }

    private void loadRecommendLessons() {
        // Disposing the previous request leaves only the newest recommendation request able to
        // deliver a result.
        if ((recommendDisposable != null) && !recommendDisposable.isDisposed()) {
            recommendDisposable.dispose();
        }
        this.recommendDisposable = ApiFactory.create(YaoGuoService.class)
                .getRecommendLessonsByPage(new GetRecommendLessonsByPageReq(LoginHelper.buildUserId(), 0, 4))
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleRecommendResult((GetAllLiveListByPageRsp) o);
                    }

                    public void handleRecommendResult(GetAllLiveListByPageRsp rsp) throws Exception {
                        // The list is rebuilt as the empty notice, the title, and one lesson card
                        // for each entry that has tLessonInfo.
                        if ((rsp.vInfo != null) && (rsp.vInfo.size() > 0)) {
                            List<Pair<Integer, Object>> items = new ArrayList<>();
                            items.add(new Pair<>(FollowAdapter.TYPE_EMPTY, null));
                            items.add(new Pair<>(FollowAdapter.TYPE_RECOMMEND_TITLE, null));

                            List<LessonInfo> recommendLessons = extractLessons(rsp.vInfo);
                            List<Pair<Integer, Object>> recommendPairs = new ArrayList<>();
                            for (LessonInfo lesson : recommendLessons) {
                                recommendPairs.add(new Pair<Integer, Object>(FollowAdapter.TYPE_LESSON, lesson));
                            }
                            recommendItems = recommendPairs;
                            items.addAll(recommendPairs);

                            view.showData(items);
                            // Recommendations come as a single batch, so load-more is switched
                            // off.
                            view.setNoMore(true);
                            view.showContent();
                            hasMoreRecommend = false;
                        }
                        // Cleared even for an empty result, so the next header click can try
                        // again.
                        loadingRecommend = false;
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleRecommendError((Throwable) o);
                    }

                    public void handleRecommendError(Throwable e) throws Exception {
                        Logger.error(e);
                        loadingRecommend = false;
                        // Acts only when an earlier load succeeded: the previous recommendations
                        // return in place of the loading row, and a retry toast is shown.
                        // Otherwise the list is left as it is.
                        if (!hasMoreRecommend) {
                            List<Pair<Integer, Object>> items = new ArrayList<>();
                            items.add(new Pair<>(FollowAdapter.TYPE_EMPTY, null));
                            items.add(new Pair<>(FollowAdapter.TYPE_RECOMMEND_TITLE, null));
                            items.addAll(recommendItems);

                            view.showData(items);
                            view.setNoMore(true);
                            view.showContent();
                            ToastUtils.showMessageShort("刷新异常，请重试");
                        }
                    }
                });
    }

    /**
     * Keeps only the nested lessons, in response order, and skips entries whose tLessonInfo is
     * null.
     */
    private List<LessonInfo> extractLessons(List<LiveInfo> items) {
        List<LessonInfo> lessons = new ArrayList<>();
        for (LiveInfo live : items) {
            if (live.tLessonInfo != null) {
                lessons.add(live.tLessonInfo);
            }
        }
        return lessons;
    }

    private List<LessonInfo> extractSubscribeLessons(List<NewSubscribeInfo> items) {
        List<LessonInfo> lessons = new ArrayList<>();
        for (NewSubscribeInfo sublive : items) {
            if (sublive.tLessonInfo != null) {
                lessons.add(sublive.tLessonInfo);
            }
        }
        return lessons;
    }

    /**
     * Wraps each subscription entry that has tLessonInfo as a Pair of the given type and the whole
     * NewSubscribeInfo, not just its lesson. An empty input gives an empty list.
     */
    private <T> List<Pair<Integer, Object>> toPairs(int type, List<NewSubscribeInfo> items) {
        List<Pair<Integer, Object>> pairs = new ArrayList<>();
        for (NewSubscribeInfo item : items) {
            if (item.tLessonInfo != null) {
                pairs.add(new Pair<>(type, item));
            }
        }
        return pairs;
    }
}
