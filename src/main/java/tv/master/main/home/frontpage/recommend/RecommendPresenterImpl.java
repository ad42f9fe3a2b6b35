/*
 * Loads everything the recommend page shows and turns it into adapter rows. initialize builds the
 * request objects once. Each loadData call then stamps the current user id onto them and runs two
 * independent streams: six service calls zipped into one Sextet for the list, and a separate
 * banner call for the view's banner area. The zipped result is walked in a fixed order to build
 * RecommendAdapter.RecommendItem rows, which go to showItems. Both streams are built lazily on
 * first use and resubscribed on later loads, with the previous subscription disposed first.
 */
package tv.master.main.home.frontpage.recommend;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.VersionUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Pair;
import org.javatuples.Sextet;

import tv.master.api.ApiFactory;
import tv.master.api.NoNetworkException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.CommonReq;
import tv.master.jce.YaoGuo.EBannerPosType;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetAllLiveListReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.jce.YaoGuo.GetCurrLiveingCountReq;
import tv.master.jce.YaoGuo.GetCurrLiveingCountRsp;
import tv.master.jce.YaoGuo.GetLivePageTagLessonsReq;
import tv.master.jce.YaoGuo.GetLivePageTagLessonsRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonsByPageReq;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.LessonWithQuestions;
import tv.master.jce.YaoGuo.LessonWithQuestionsRsp;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.TagLesson2;
import tv.master.jce.YaoGuo.UserId;

public class RecommendPresenterImpl extends RecommendContract.RecommendPresenter {

    /**
     * Page size requested for recommended lives, which become the TYPE_LIVE rows.
     */
    private static final int MAX_PREVIEW_COUNT = 3;

    private GetAllLiveListReq liveListReq; // 即将开播
    private GetBannerListByTypeReq topBannerReq;
    private GetLivePageTagLessonsReq tagLessonsReq; // 课程
    private GetRecommendLessonsByPageReq recommendReq; // 推荐直播
    private GetCurrLiveingCountReq liveCountReq;
    private GetBannerListByTypeReq secondBannerReq;
    /**
     * Created at construction rather than in initialize; the only field set on it below is tId.
     */
    private CommonReq questionsReq = new CommonReq();

    /**
     * Cached on first use by requestBanners and resubscribed on every later load.
     */
    private Observable<List<Banner>> bannerObservable;
    /**
     * Cached on first use by requestHomeData; later loads only update fields on the request
     * objects and subscribe again.
     */
    private Observable<Sextet<
            GetAllLiveListByPageRsp,
            ArrayList<Banner>,
            GetLivePageTagLessonsRsp,
            ArrayList<LiveInfo>,
            Integer,
            LessonWithQuestionsRsp
            >> combinedObservable;

    /**
     * Kept so a repeated load can dispose the previous subscription before starting a new one, so
     * two results never race into showItems.
     */
    private Disposable loadDisposable;
    private Disposable bannerDisposable;

    private boolean loaded;
    /**
     * True from initialize until the first successful list load; the error handler uses it to
     * choose between a full error screen and keeping the rows already shown.
     */
    private boolean loading;

    /**
     * Must run before loadData, because requestHomeData and requestBanners write into these
     * request objects without null checks.
     */
    @Override
    public void initialize() {

        loading = true;
        // 即将开播
        liveListReq = new GetAllLiveListReq();

        // Banner(Top)
        topBannerReq = new GetBannerListByTypeReq();
        topBannerReq.setPos(EBannerPosType._BANNER_POS_LESSON_TEXT_PICTURE);
        topBannerReq.setPlatform("android");
        // A failure to read the version name is swallowed, which leaves the version unset instead
        // of aborting initialization.
        try {
            String version = VersionUtil.getVersionName(BaseApp.app);
            topBannerReq.setVersion(version);
        } catch (Exception e) {
        }

        // 标签课程列表
        tagLessonsReq = new GetLivePageTagLessonsReq();
        tagLessonsReq.version = 1;


        // 推荐直播
        recommendReq = new GetRecommendLessonsByPageReq();
        // 直播中数量
        liveCountReq = new GetCurrLiveingCountReq();

        // Banner(second)
        secondBannerReq = new GetBannerListByTypeReq();
        secondBannerReq.setPos(EBannerPosType._BANNER_POS_TYPE_LIVE);
        secondBannerReq.setPlatform("android");
        // Same fallback as for the top banner request.
        try {
            String version = VersionUtil.getVersionName(BaseApp.app);
            secondBannerReq.setVersion(version);
        } catch (Exception e) {
        }

    }

    /**
     * Nulls most request objects, so loadData must not run again unless initialize runs first.
     */
    @Override
    public void destroy() {
        liveListReq = null;
        tagLessonsReq = null;
        secondBannerReq = null;
        recommendReq = null;
        liveCountReq = null;
    }

    @Override
    void loadData() {

        // The list and the banner area load independently, so a banner failure never blocks the
        // list.
        requestHomeData();

        requestBanners();
    }

    private void requestHomeData() {

        // Cancels a load still in flight so its late result cannot overwrite this one.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }

        // Fetched on each load so every request carries whatever user id is current at this
        // moment.
        UserId userId = LoginHelper.buildUserId();
        // Paging fields are reset each time because the same request objects are reused across
        // loads; at most two upcoming lives are requested.
        liveListReq.iOffset = 0;
        liveListReq.iPageSize = 2;  //设置直播的数量
        liveListReq.iLiveOnly = 2;
        liveListReq.tId = userId;
        topBannerReq.tId = userId;
        tagLessonsReq.tId = userId;
        recommendReq.offset = 0;
        recommendReq.size = MAX_PREVIEW_COUNT;
        recommendReq.tId = userId;
        liveCountReq.tId = userId;
        questionsReq.tId = userId;

        if (null == combinedObservable) {
            // zip waits for one value from every one of the six sources. The banner,
            // recommend-live, live-count and questions sources fall back to an empty value on
            // error. A failure of the upcoming-list or tag-lesson call fails the whole zip and
            // reaches the error handler below.
            YaoGuoService service = ApiFactory.create(YaoGuoService.class);

            //叠加6个单独的接口为一个接口，最后结果是用户数据都返回了，处理完毕再显示出来
            combinedObservable = Observable.zip(
                    service.getAllLiveListByPage(liveListReq),
                    service.getBannerListByType(topBannerReq)
                            .map(new Function<GetBannerListByTypeRsp, List<Banner>>() {
                                @Override
                                public List<Banner> apply(GetBannerListByTypeRsp getBannerListByTypeRsp) throws Exception {
                                    return getBannerListByTypeRsp.getBanners();
                                }
                            })
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.error(throwable);
                                }
                            })
                            // return empty list on error
                            .onErrorReturnItem(new ArrayList<Banner>()),
                    service.getLivePageTagLessons(tagLessonsReq),

                    service.getRecommendLessonsByPage(recommendReq)
                            .map(new Function<GetAllLiveListByPageRsp, List<LiveInfo>>() {
                                @Override
                                public List<LiveInfo> apply(GetAllLiveListByPageRsp getAllLiveListByPageRsp) throws Exception {
                                    return getAllLiveListByPageRsp.getVInfo();
                                }
                            })
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.error(throwable);
                                }
                            })
                            // return empty list on error
                            .onErrorReturnItem(new ArrayList<LiveInfo>()),

                    service.getCurrLiveingCount(liveCountReq)
                            .map(new Function<GetCurrLiveingCountRsp, Integer>() {
                                @Override
                                public Integer apply(GetCurrLiveingCountRsp getCurrLiveingCountRsp) throws Exception {
                                    return getCurrLiveingCountRsp.getCount();
                                }
                            })
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.error(throwable);
                                }
                            })
                            // return 0 on error
                            .onErrorReturnItem(0),

                    service.getLessonWithQuestions(questionsReq)
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.error(throwable);
                                }
                            })
                            // return empty response on error
                            .onErrorReturnItem(new LessonWithQuestionsRsp()),


                    new Function6<
                            GetAllLiveListByPageRsp,//即将开播
                            List<Banner>,
                            GetLivePageTagLessonsRsp,//标签课程列表
                            List<LiveInfo>,//推荐直播
                            Integer,//直播中数量
                            LessonWithQuestionsRsp,//答疑
                            Sextet<
                                    GetAllLiveListByPageRsp,
                                    ArrayList<Banner>,
                                    GetLivePageTagLessonsRsp,
                                    ArrayList<LiveInfo>,
                                    Integer,
                                    LessonWithQuestionsRsp
                                    >>() {
                        @Override
                        public Sextet<
                                GetAllLiveListByPageRsp,
                                ArrayList<Banner>,
                                GetLivePageTagLessonsRsp,
                                ArrayList<LiveInfo>,
                                Integer,
                                LessonWithQuestionsRsp
                                > apply(
                                    GetAllLiveListByPageRsp getAllLiveListByPageRsp,
                                    List<Banner> banners,
                                    GetLivePageTagLessonsRsp getLivePageTagLessonsRsp,
                                    List<LiveInfo> liveInfos,
                                    Integer integer,
                                    LessonWithQuestionsRsp lessonWithQuestionsRsp
                            ) throws Exception {
                            // The mapped sources are typed as List, so they are copied into
                            // ArrayLists to match the Sextet's declared element types.
                            return Sextet.with(
                                    getAllLiveListByPageRsp,
                                    new ArrayList<>(banners),
                                    getLivePageTagLessonsRsp,
                                    new ArrayList<>(liveInfos),
                                    integer,
                                    lessonWithQuestionsRsp
                            );
                        }
                    })
                    .compose(RxUtil.<Sextet<
                            GetAllLiveListByPageRsp,
                            ArrayList<Banner>,
                            GetLivePageTagLessonsRsp,
                            ArrayList<LiveInfo>,
                            Integer,
                            LessonWithQuestionsRsp
                            >>observable_io2main())
                    .compose(view.<Sextet<
                            GetAllLiveListByPageRsp,
                            ArrayList<Banner>,
                            GetLivePageTagLessonsRsp,
                            ArrayList<LiveInfo>,
                            Integer,
                            LessonWithQuestionsRsp
                            >>bindUntilEvent(FragmentEvent.DESTROY))
                    .retryWhen(RxUtil.retryWithDelay());
        }

        // retryWhen sits outermost on the cached chain, so any retry it triggers resubscribes the
        // whole zip with all six calls. Threading is set by RxUtil.observable_io2main, and the
        // chain is tied to the fragment's DESTROY event.
        loadDisposable = combinedObservable
                .subscribe(new Consumer<Sextet<
                        GetAllLiveListByPageRsp,
                        ArrayList<Banner>,
                        GetLivePageTagLessonsRsp,
                        ArrayList<LiveInfo>,
                        Integer,
                        LessonWithQuestionsRsp
                        >>() {
                    @Override
                    public void accept(Sextet<
                            GetAllLiveListByPageRsp,
                            ArrayList<Banner>,
                            GetLivePageTagLessonsRsp,
                            ArrayList<LiveInfo>,
                            Integer,
                            LessonWithQuestionsRsp
                            > result) throws Exception {

                        GetAllLiveListByPageRsp allLiveRsp = result.getValue0();
                        ArrayList<Banner> imageBanners = result.getValue1();
                        GetLivePageTagLessonsRsp tagLessonsRsp = result.getValue2();
                        ArrayList<LiveInfo> upcomingLives = result.getValue3();
                        // Unboxed here; the live-count source yields 0 instead of failing.
                        int liveCount = result.getValue4();

                        LessonWithQuestionsRsp questionRsp = result.getValue5();

                        // Cleared before the rows are built, so any later failure counts as a
                        // refresh error rather than a first-load error.
                        loaded = true;
                        loading = false;

                        List<RecommendAdapter.RecommendItem> items = new ArrayList<>();

                        // live items
                        boolean hasLive = false;
                        // The recommend title and its live rows appear only when the
                        // recommended-lives list is non-empty; an empty or failed fetch hides the
                        // whole section.
                        if (!isEmpty(upcomingLives)) {
                            hasLive = true;
                            // live header(title + count)
                            CharSequence countString = null;
                            // Without a positive count, the title's second value stays null.
                            if (liveCount > 0) {
                                String format = String.format("当前共有%d个直播", liveCount);
                                // Example: liveCount 12 gives 当前共有12个直播, whose length is 9, so the
                                // span runs from index 4 up to 6 exclusive and covers exactly the
                                // two digits. A count of any other width shifts the end the same
                                // way.
                                SpannableStringBuilder countStyleString = new SpannableStringBuilder(format);
                                // highlight the number between the fixed prefix and suffix
                                countStyleString.setSpan(
                                        new ForegroundColorSpan(Color.parseColor("#ff2829")),
                                        4,
                                        format.length() - 3,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                countString = countStyleString;
                            }
                            // The payload is a Pair of the section label and either the styled
                            // count or null.
                            items.add(new RecommendAdapter.RecommendItem(
                                    RecommendAdapter.RecommendItem.TYPE_RECOMMEND_TITLE,
                                    new Pair<CharSequence, Object>("推荐", countString)));

                            //数据源，放进一条记录
                            for (LiveInfo liveInfo : upcomingLives) {
                                items.add(new RecommendAdapter.RecommendItem(
                                        RecommendAdapter.RecommendItem.TYPE_LIVE, liveInfo));
                            }
                        }

                        //直播答疑
                        if (questionRsp != null && !isEmpty(questionRsp.data)) {
                            // Flattens each lesson's questions into pairs of its LiveInfo and one
                            // question, so a single row holds them all; lessons without questions
                            // are skipped. The row is still added when every lesson had an empty
                            // question list, and it then carries an empty list.
                            ArrayList<Pair<LiveInfo, LessonQuestion>> newData = new ArrayList<>();
                            for (LessonWithQuestions oldData : questionRsp.data) {
                                if (!isEmpty(oldData.questions)) {
                                    for (LessonQuestion question : oldData.questions) {
                                        newData.add(new Pair<LiveInfo, LessonQuestion>(oldData.liveInfo, question));
                                    }
                                }
                            }
                            items.add(new RecommendAdapter.RecommendItem(
                                    RecommendAdapter.RecommendItem.TYPE_QUESTIONS, newData));
                        }

                        //即将开播
                        if (!isEmpty(allLiveRsp.vInfo)) {
                            // The second value is 10 when the recommend section above was added
                            // and 0 otherwise. RxJava 2 forbids null values, so allLiveRsp and
                            // tagLessonsRsp are non-null here even though neither has an error
                            // fallback.
                            Pair<CharSequence, Object> pair = new Pair<CharSequence, Object>("即将开播",
                                    hasLive ? 10 : 0);
                            items.add(new RecommendAdapter.RecommendItem(
                                    RecommendAdapter.RecommendItem.TYPE_UPCOMING_TITLE, pair));

                            // Wrapped in a TagLesson2 so this row shares the payload class of the
                            // lesson rows; the lives are copied into a new list for the row.
                            TagLesson2 upcomingLessons = new TagLesson2();
                            upcomingLessons.vInfo = new ArrayList<LiveInfo>();
                            upcomingLessons.vInfo.addAll(allLiveRsp.vInfo);

                            items.add(new RecommendAdapter.RecommendItem(
                                    RecommendAdapter.RecommendItem.TYPE_UPCOMING_LESSONS, upcomingLessons));
                        }

                        // Only the first top banner is used. It becomes an image row if it has a
                        // cover, otherwise a text row if its params hold a content key, and
                        // otherwise no banner row at all.
                        if (!isEmpty(imageBanners)) {
                            Banner topBanner = imageBanners.get(0);

                            // 有图片的banner
                            if (!TextUtils.isEmpty(topBanner.cover)) {
                                items.add(new RecommendAdapter.RecommendItem(
                                        RecommendAdapter.RecommendItem.TYPE_BANNER_IMAGE, topBanner));
                            }
                            // 纯文字的banner
                            else if (topBanner.params != null && topBanner.params.containsKey("content")) {
                                items.add(new RecommendAdapter.RecommendItem(
                                        RecommendAdapter.RecommendItem.TYPE_BANNER_TEXT, topBanner));
                            }
                        }

                        // 标签课程列表
                        if (!isEmpty(tagLessonsRsp.vInfo)) {
                            for (TagLesson2 tagLesson : tagLessonsRsp.vInfo) {
                                // Each tag that has lessons yields two rows sharing the same
                                // TagLesson2, a header and then the lesson row; tags with no
                                // lessons add nothing.
                                if (!isEmpty(tagLesson.vInfo)) {
                                    items.add(new RecommendAdapter.RecommendItem(
                                            RecommendAdapter.RecommendItem.TYPE_LESSON_HEADER, tagLesson));
                                    items.add(new RecommendAdapter.RecommendItem(
                                            RecommendAdapter.RecommendItem.TYPE_LESSON, tagLesson));
                                }
                            }
                        }

                        // Always appended last with a null payload, so even a load with no data
                        // shows this one row.
                        items.add(new RecommendAdapter.RecommendItem(
                                RecommendAdapter.RecommendItem.TYPE_BOTTOM_BUTTON, null));

                        // Rows are handed over before the loading indicator is dismissed.
                        view.showItems(items);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.warn(throwable);

                        // Before any successful load, a failure switches the page to the error
                        // state. After one, the existing rows stay: only NoNetworkException is
                        // shown, and any other error just ends the loading indicator.
                        if (loading) {
                            loaded = false;
                            view.showError();
                        } else {
                            if (throwable instanceof NoNetworkException) {
                                view.showNoNetwork();
                            }

                            // 有数据不处理, 不显示错误
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Fetches the second banner set for the view's banner area. Failures become an empty list that
     * still reaches showBanners, so this path never shows an error state.
     */
    private void requestBanners() {

        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }

        UserId userId = LoginHelper.buildUserId();
        secondBannerReq.setTId(userId);

        // Bound until DESTROY_VIEW, earlier than the list stream's DESTROY, so the banner request
        // ends when the fragment's view is torn down.
        if (bannerObservable == null) {
            bannerObservable = ApiFactory.create(YaoGuoService.class)
                    .getBannerListByType(secondBannerReq)
                    .map(new Function<GetBannerListByTypeRsp, List<Banner>>() {
                        @Override
                        public List<Banner> apply(GetBannerListByTypeRsp getBannerListByTypeRsp) throws Exception {
                            return getBannerListByTypeRsp.getBanners();
                        }
                    })
                    .onErrorReturn(new Function<Throwable, List<Banner>>() {
                        @Override
                        public List<Banner> apply(Throwable throwable) throws Exception {

                            Logger.error(throwable);

                            return new ArrayList<>();
                        }
                    })
                    .compose(RxUtil.<List<Banner>>observable_io2main())
                    .compose(view.<List<Banner>>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }

        bannerDisposable = bannerObservable.subscribe(new Consumer<List<Banner>>() {
            @Override
            public void accept(List<Banner> banners) throws Exception {
                view.showBanners(banners);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.warn(throwable);
            }
        });
    }

    /**
     * Treats null and size zero alike; every optional response list is tested through this.
     */
    private boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
