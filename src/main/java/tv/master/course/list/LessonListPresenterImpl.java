/*
 * Loads paged list data from the remote service and pushes each result to the view. listType picks
 * one of three requests: the filtered live list for ALL, purchased lessons for RECOMMEND and MY,
 * or tag-feature lessons for CATEGORY. Each kind of request keeps its own Disposable, which is
 * disposed before a new request of that kind starts. Successful responses set currentPage, so
 * loadNextPage asks for the page after the last one that loaded. Results are delivered on the main
 * thread and stop once the activity is destroyed.
 */
package tv.master.course.list;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetAllLiveListFilterReq;
import tv.master.jce.YaoGuo.GetAllLiveListReq;
import tv.master.jce.YaoGuo.GetMyPurchasedLessonsV2Req;
import tv.master.jce.YaoGuo.GetMyPurchasedLessonsV2Rsp;
import tv.master.jce.YaoGuo.ItemFilter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.TagFeatureLesson;
import tv.master.jce.YaoGuo.getTagFeatureLessonsReq;
import tv.master.jce.YaoGuo.getTagFeatureLessonsRsp;

public class LessonListPresenterImpl extends LessonListContract.LessonListPresenter {
    /**
     * Items asked for per request; the offset is (page - 1) * 10, so page 3 starts at offset 20.
     */
    private static final int PAGE_SIZE = 10;

    private LessonListContract.ListType listType = LessonListContract.ListType.ALL;

    /**
     * Last page that loaded without error; a failed next-page request leaves it unchanged, so the
     * next load-more asks for the same page again.
     */
    private int currentPage = 1;
    private boolean hasLoaded;

    private Disposable allLessonsSubscription;
    private Disposable purchasedSubscription;
    private Disposable categorySubscription;

    /**
     * Purchased lessons shown so far, used to drop duplicates from short pages; applyFilter and
     * loadFirstPage clear it.
     */
    private ArrayList<LessonInfo> lessonList = new ArrayList<>();
    private ArrayList<LiveInfo> liveList = new ArrayList<>();

    /**
     * Null until applyFilter runs; only the ALL request sends it.
     */
    private ItemFilter filter;

    private int categoryId;

    @Override
    public void initialize() {
        // With a network, requests page 1 with the current filter, which is null at first. Without
        // one, it only reports the network error and requests nothing.
        if (NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            view.showLoadingView();
            applyFilter(filter);
        } else {
            view.showNetworkError();
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setListType(LessonListContract.ListType listType) {
        this.listType = listType;
    }

    @Override
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void applyFilter(ItemFilter filter) {
        // The filter is stored so that later refreshes and load-mores send it again; the
        // Disposable returned by requestPage is not kept here.
        lessonList.clear();
        this.filter = filter;
        requestPage(1, this.filter);
    }

    @Override
    public Disposable loadFirstPage() {
        lessonList.clear();
        return requestPage(1, this.filter);
    }

    @Override
    public Disposable loadNextPage() {
        // For example, after page 2 succeeded this requests page 3.
        return requestPage(currentPage + 1, this.filter);
    }

    private Disposable requestPage(final int page, ItemFilter itemFilter) {
        final int offset = (page - 1) * PAGE_SIZE;
        final boolean firstPage = page == 1;
        Disposable subscription = null;
        if (listType == LessonListContract.ListType.ALL) {
            // Disposing the earlier request of the same kind keeps a slow, older response, such as
            // page 1 from before a filter change, from reaching the view after a newer request.
            if (allLessonsSubscription != null) {
                allLessonsSubscription.dispose();
            }
            subscription = allLessonsSubscription = requestAllLives(page, offset, itemFilter);
        } else if (listType == LessonListContract.ListType.RECOMMEND || listType == LessonListContract.ListType.MY) {
            if (purchasedSubscription != null) {
                purchasedSubscription.dispose();
            }
            subscription = purchasedSubscription = ApiFactory.create(YaoGuoService.class)
                    .getMyPurchasedLessonsV3(new GetMyPurchasedLessonsV2Req(LoginHelper.buildUserId(), offset, PAGE_SIZE))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.<Result<GetMyPurchasedLessonsV2Rsp>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Result<GetMyPurchasedLessonsV2Rsp>>() {
                        @Override
                        public void accept(Result<GetMyPurchasedLessonsV2Rsp> rsp) throws Exception {
                            // Code 401 is treated as no data: the empty view on the first page,
                            // otherwise the content stays as it is. currentPage does not advance.
                            if (rsp.getCode() == 401) {
                                if (firstPage) {
                                    view.showEmptyView();
                                } else {
                                    view.hideLoadingView();
                                }

                            } else if (rsp.getCode() != 0) {
                                // Any other non-zero code shows the error view on the first page.
                                // On later pages it shows the load-more error and keeps the
                                // existing content.
                                if (firstPage) {
                                    view.showErrorView();
                                } else {
                                    view.showLoadMoreError();
                                    view.hideLoadingView();
                                }
                            } else {
                                GetMyPurchasedLessonsV2Rsp data = rsp.getData();
                                if (data == null || data.vInfo == null || data.vInfo.isEmpty()) {
                                    // With firstPage true, the null list makes the adapter clear
                                    // its lessons. The false flag turns load-more off.
                                    view.showLessons(null, firstPage, false);
                                    if (firstPage) {
                                        view.showEmptyView();
                                    } else {
                                        view.hideLoadingView();
                                    }
                                } else {
                                    boolean showLoadMore = true;
                                    ArrayList<LessonInfo> realMyLessons = new ArrayList<>(data.vInfo.size());
                                    // A full page of 10 or more is shown as received, with
                                    // load-more on and no duplicate check.
                                    if (data.vInfo.size() >= 10) {
                                        view.showLessons(data.vInfo, firstPage, showLoadMore);
                                        lessonList.addAll(data.vInfo);
                                    } else {
                                        // Skip lessons that are already in the list.
                                        for (LessonInfo lesson : data.vInfo) {
                                            boolean hasMyLesson = false;
                                            // Linear scan by iLessonId over every lesson kept so
                                            // far; for example, a 4-item page with one id already
                                            // present adds 3.
                                            for (LessonInfo myLesson : lessonList) {
                                                if (myLesson.iLessonId == lesson.iLessonId) {
                                                    hasMyLesson = true;
                                                    break;
                                                }
                                            }
                                            if (!hasMyLesson) {
                                                realMyLessons.add(lesson);
                                            }
                                        }

                                        // A short page keeps load-more on only if it brought new
                                        // lessons. For example, page 2 with 3 new items allows
                                        // another request, and an empty or all-duplicate page 3
                                        // turns it off.
                                        showLoadMore = !realMyLessons.isEmpty();
                                        view.showLessons(realMyLessons, firstPage, showLoadMore);
                                        lessonList.addAll(realMyLessons);
                                    }

                                    view.hideLoadingView();
                                }

                                // Advances on any code-0 response, including an empty one.
                                currentPage = page;
                                hasLoaded = true;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or parsing failures follow the same first-page and
                            // later-page split as non-zero codes.
                            if (firstPage) {
                                view.showErrorView();
                            } else {
                                view.showLoadMoreError();
                                view.hideLoadingView();
                            }
                        }
                    });
        } else if (listType == LessonListContract.ListType.CATEGORY) {
            if (categorySubscription != null) {
                categorySubscription.dispose();
            }
            // This request passes the page number itself together with PAGE_SIZE, not the computed
            // offset.
            subscription = categorySubscription = ApiFactory.create(YaoGuoService.class).getTagFeatureLessons(new getTagFeatureLessonsReq(LoginHelper.buildUserId(), 0, categoryId, PAGE_SIZE, page))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.<getTagFeatureLessonsRsp>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<getTagFeatureLessonsRsp>() {
                                   @Override
                                   public void accept(getTagFeatureLessonsRsp rsp) throws Exception {
                                       if (rsp == null || rsp.vInfo == null || rsp.vInfo.isEmpty()) {
                                           view.showLessons(null, firstPage, false);
                                           if (firstPage) {
                                               view.showEmptyView();
                                           } else {
                                               view.hideLoadingView();
                                           }
                                       } else {
                                           // Load-more stays on only for a full page; for example,
                                           // 7 items turn it off.
                                           boolean showLoadMore = rsp.vInfo.size() >= PAGE_SIZE;
                                           List<LessonInfo> list = new ArrayList<>();
                                           // Each TagFeatureLesson is unwrapped with getInfo.
                                           // These lessons are not added to lessonList, so
                                           // category pages get no duplicate check.
                                           for (TagFeatureLesson item : rsp.vInfo) {
                                               list.add(item.getInfo());
                                           }
                                           view.showLessons(list, firstPage, showLoadMore);
                                           view.hideLoadingView();
                                       }

                                       currentPage = page;
                                       hasLoaded = true;
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       if (firstPage) {
                                           view.showErrorView();
                                       } else {
                                           view.showLoadMoreError();
                                           view.hideLoadingView();
                                       }
                                   }
                               }
                    );
        }
        return subscription;
    }

    private Disposable requestAllLives(final int page, final int offset, ItemFilter itemFilter) {
        int status = 1;
        GetAllLiveListFilterReq req = new GetAllLiveListFilterReq();
        req.itemFilter = itemFilter;
        req.getAllLiveListReq = new GetAllLiveListReq(
                LoginHelper.buildUserId(),
                UserHelper.getLanguage(),
                UserHelper.getLanguage(),
                status,
                offset,
                PAGE_SIZE,
                0);

        return ApiFactory.create(YaoGuoService.class).getAllLiveListFilter(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<GetAllLiveListByPageRsp>() {
                    @Override
                    public void accept(GetAllLiveListByPageRsp rsp) throws Exception {
                        if (rsp == null || rsp.vInfo == null || rsp.vInfo.isEmpty()) {
                            // On page 1 the null list makes the adapter clear its live items.
                            view.showLives(null, page == 1, false);
                            if (page == 1) {
                                view.showEmptyView();
                            } else {
                                view.hideLoadingView();
                            }
                        } else {
                            // Here the end of the list comes from the server's iNextOffset, where
                            // -1 means no more, not from the page size. A full page of 10 with
                            // iNextOffset -1 still turns load-more off.
                            boolean showLoadMore = rsp.iNextOffset != -1;
                            view.showLives(rsp.vInfo, page == 1, showLoadMore);
                            view.hideLoadingView();
                        }

                        currentPage = page;
                        hasLoaded = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only this error path logs the failure before updating the view.
                        Logger.error(throwable);
                        if (page == 1) {
                            view.showErrorView();
                        } else {
                            view.showLoadMoreError();
                            view.hideLoadingView();
                        }
                    }
                });
    }
}
