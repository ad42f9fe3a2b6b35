/*
 * Drives the series detail screen. loadSeries fires five service requests, shows lesson messages
 * as soon as they arrive, and zips sub-lessons, tag list, recommended lessons and series score
 * into one showSeriesDetail call, with the tag list narrowed to the tags attached to the series.
 * purchaseSeries buys the series, notifies the view and then reloads it through loadSeries,
 * reporting a banner statistic when a banner id was set. Every stream is bound to the view's
 * DESTROY event, and destroy drops the view, so calls must come before destroy.
 */
package tv.master.course.event;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.util.ArrayList;

import org.javatuples.Quartet;

import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetLessonMessagesReq;
import tv.master.jce.YaoGuo.GetLessonMessagesRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonReq;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.GetSeriesScoreReq;
import tv.master.jce.YaoGuo.GetSeriesScoreRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesReq;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.GetTagsListByTypeReq;
import tv.master.jce.YaoGuo.GetTagsListByTypeRsp;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.PurchaseSeriesReq;
import tv.master.jce.YaoGuo.PurchaseSeriesRsp;
import tv.master.utils.report.StatisticsEvent;

public class SeriesDetailPresenter implements SeriesContract.SeriesPresenter {
    private SeriesContract.SeriesView<FragmentEvent> view;
    /**
     * -1 means no banner id was set; purchaseSeries reports the banner statistic only for other
     * values.
     */
    private int bannerId = -1;

    public SeriesDetailPresenter(SeriesContract.SeriesView<FragmentEvent> view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // After this, loadSeries and purchaseSeries would dereference a null view when binding
        // their streams, so they must not be called once destroyed.
        view = null;
    }

    @Override
    public void loadSeries(int lessonId) {
        // Zero is treated as an invalid id: it is logged and no request is sent, so the view gets
        // no callback at all.
        if (lessonId == 0) {
            com.logging.core.Logger.error("error: lessonsId ==0");
        } else {
            GetSubLessonsBySeriesReq getSubLessonsBySeriesReq = new GetSubLessonsBySeriesReq();
            // The user id is attached to the first three requests only when logged in; the score
            // and message requests always call buildUserId.
            if (UserHelper.isLoggedIn()) {
                getSubLessonsBySeriesReq.tId = LoginHelper.buildUserId();
            }
            getSubLessonsBySeriesReq.iSeriesID = lessonId;
            Observable<GetSubLessonsBySeriesRsp> subLessonsRsp = ApiFactory.create(YaoGuoService.class).getSubLessonsBySeries(getSubLessonsBySeriesReq);

            GetTagsListByTypeReq getTagsListByTypeReq = new GetTagsListByTypeReq();
            if (UserHelper.isLoggedIn()) {
                getTagsListByTypeReq.tId = LoginHelper.buildUserId();
            }
            getTagsListByTypeReq.eTagType = 2;

            Observable<GetTagsListByTypeRsp> tagRsp = ApiFactory.create(YaoGuoService.class).getTagsListByType(getTagsListByTypeReq);

            GetRecommendLessonReq getRecommendLessonReq = new GetRecommendLessonReq();

            if (UserHelper.isLoggedIn()) {
                getRecommendLessonReq.tId = LoginHelper.buildUserId();
            }
            // The same lessonId is sent as the series id for sub-lessons, score and messages, and
            // as the lesson id for recommendations.
            getRecommendLessonReq.iLessonId = lessonId;

            final Observable<GetRecommendLessonRsp> courseRsp = ApiFactory.create(YaoGuoService.class).getRecommendLesson(getRecommendLessonReq);

            GetSeriesScoreReq getSeriesScoreReq = new GetSeriesScoreReq(LoginHelper.buildUserId(), lessonId);
            final Observable<GetSeriesScoreRsp> scoreRsp = ApiFactory.create(YaoGuoService.class).getSeriesScore(getSeriesScoreReq);

            GetLessonMessagesReq getLessonMessagesReq = new GetLessonMessagesReq(LoginHelper.buildUserId(), lessonId);
            final Observable<GetLessonMessagesRsp> messagesRsp = ApiFactory.create(YaoGuoService.class).getLessonMessages(getLessonMessagesReq);
            // Messages load independently of the zipped detail, so a message failure does not
            // block the detail and vice versa; on failure the view gets null rather than an error
            // code.
            messagesRsp.compose(RxUtil.<GetLessonMessagesRsp>observable_io2main())
                    .compose(view.<GetLessonMessagesRsp>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<GetLessonMessagesRsp>() {
                        @Override
                        public void accept(GetLessonMessagesRsp getLessonMessagesRsp) throws Exception {
                            onMessages(getLessonMessagesRsp);
                        }

                        public void onMessages(GetLessonMessagesRsp response) throws Exception {
                            view.showMessages(response.messages);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onError(throwable);
                        }

                        public void onError(Throwable e) throws Exception {
                            com.logging.core.Logger.error(e);
                            view.showMessages(null);
                        }
                    });
            // zip emits once all four responses have arrived; if any one fails, nothing is shown
            // and the error consumer reports a load error instead.
            Observable.zip(subLessonsRsp, tagRsp, courseRsp, scoreRsp,
                    new Function4<GetSubLessonsBySeriesRsp, GetTagsListByTypeRsp, GetRecommendLessonRsp, GetSeriesScoreRsp, Quartet<GetSubLessonsBySeriesRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>>() {
                        @Override
                        public Quartet apply(
                                GetSubLessonsBySeriesRsp subLessonsBySeriesRsp, GetTagsListByTypeRsp getTagsListByTypeRsp,
                                GetRecommendLessonRsp rsp, GetSeriesScoreRsp scorerp)
                                throws Exception {
                            ArrayList<ParentTag> subTags = null;
                            // Tags are filtered only when both responses and the series info are
                            // present; otherwise subTags stays null and the view receives null.
                            if (getTagsListByTypeRsp != null && subLessonsBySeriesRsp != null && subLessonsBySeriesRsp.tSeriesInfo != null) {
                                subTags = filterTags(getTagsListByTypeRsp.vTags, subLessonsBySeriesRsp.tSeriesInfo.vTagIds);
                            }
                            return new Quartet<GetSubLessonsBySeriesRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>(subLessonsBySeriesRsp, subTags, rsp, scorerp.getScore());
                        }
                    })
                    .compose(RxUtil.<Quartet<GetSubLessonsBySeriesRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>>observable_io2main())
                    .compose(view.<Quartet<GetSubLessonsBySeriesRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<Quartet<GetSubLessonsBySeriesRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>>() {
                        @Override
                        public void accept(Quartet<GetSubLessonsBySeriesRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float> getSubLessonsBySeriesRspArrayListGetSubLessonsBySeriesRspFloatQuartet)
                                throws Exception {
                            onShowDetail(getSubLessonsBySeriesRspArrayListGetSubLessonsBySeriesRspFloatQuartet);
                        }

                        public void onShowDetail(Quartet<GetSubLessonsBySeriesRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float> quartet) throws Exception {
                            // Unpacks the quartet in order: sub-lessons, filtered tags,
                            // recommendations, score.
                            view.showSeriesDetail(quartet.getValue0(), quartet.getValue1(), quartet.getValue2(), quartet.getValue3());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onError(throwable);
                        }

                        public void onError(Throwable throwable) throws Exception {
                            com.logging.core.Logger.error(throwable);
                            // A ResponseCodeException carries the server's code; every other
                            // failure is shown with -1.
                            if (throwable instanceof ResponseCodeException) {
                                view.showLoadError(((ResponseCodeException) throwable).getCode());
                            } else {
                                view.showLoadError(-1);
                            }
                        }
                    });

        }
    }

    // Keeps only the child tags whose ids are in subTags, grouped under copies of their parent tags.
    private ArrayList<ParentTag> filterTags(ArrayList<ParentTag> allTags, ArrayList<Integer> subTags) {
        // Returns null if either input is null, and an empty list if no parent has a matching
        // child. For example, parents A with children 5 and 6 and B with child 7, filtered by ids
        // [6], give one copy of A holding only child 6, and B is dropped. A duplicate id in
        // subTags adds the same child twice.
        ArrayList<ParentTag> fouseTags = null;
        if (allTags != null && subTags != null) {
            fouseTags = new ArrayList<ParentTag>();
            ParentTag parentTag = null;
            for (ParentTag all : allTags) {
                if (all != null && all.vChildTags != null) {
                    // A fresh ParentTag is built so the child lists in allTags stay unchanged;
                    // name, id and colour are copied only if a child matched.
                    parentTag = new ParentTag();
                    parentTag.vChildTags = new ArrayList<>();
                    for (ChildTag child : all.vChildTags) {
                        if (child != null) {
                            // Linear scan per child, so cost grows with children times ids; there
                            // is no early break, which is why duplicate ids repeat a child.
                            for (int id : subTags) {
                                if (child.iTagId == id) {
                                    parentTag.vChildTags.add(child);
                                }
                            }
                        }
                    }

                    // Parents with no matching child are skipped entirely, so the result never
                    // contains an empty group.
                    if (parentTag.vChildTags.size() > 0) {
                        parentTag.sTagName = all.sTagName;
                        parentTag.iTagId = all.iTagId;
                        parentTag.sTagColor = all.sTagColor;
                        fouseTags.add(parentTag);
                    }

                }
            }
        }
        return fouseTags;
    }

    @Override
    public void purchaseSeries(final GetSubLessonsBySeriesRsp subLessonsRsp) {
        // A null response or missing series info makes this a silent no-op with no callback to the
        // view.
        if (subLessonsRsp != null && subLessonsRsp.tSeriesInfo != null) {
            PurchaseSeriesReq purchaseSeriesReq = new PurchaseSeriesReq();
            // The user id is attached unconditionally here, unlike the logged-in check in
            // loadSeries.
            purchaseSeriesReq.tId = LoginHelper.buildUserId();
            purchaseSeriesReq.iPayType = 3;
            purchaseSeriesReq.iSeriesID = subLessonsRsp.tSeriesInfo.iSeriesID;
            purchaseSeriesReq.iTerminalType = 1;
            Observable<PurchaseSeriesRsp> obs = ApiFactory
                    .create(YaoGuoService.class)
                    .purchaseSeries(purchaseSeriesReq);
            obs.compose(RxUtil.<PurchaseSeriesRsp>observable_io2main())
                    .compose(view.<PurchaseSeriesRsp>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<PurchaseSeriesRsp>() {
                        @Override
                        public void accept(PurchaseSeriesRsp purchaseSeriesRsp)
                                throws Exception {
                            onPurchased(purchaseSeriesRsp);
                        }

                        public void onPurchased(PurchaseSeriesRsp response) throws Exception {
                            com.logging.core.Logger.info(response);
                            // The banner event is reported before the view is told, on every
                            // successful purchase while a banner id is set.
                            if (bannerId != -1) {
                                StatisticsEvent.JOIN_LESSON_FROM_BANNER.report("bannerId", String.valueOf(bannerId));
                            }
                            view.onPurchaseSuccess(subLessonsRsp.tSeriesInfo.iSeriesID);

                            // Runs the full loadSeries again for the same series id, so messages
                            // and the zipped detail are all fetched and shown again.
                            loadSeries(subLessonsRsp.tSeriesInfo.iSeriesID);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onError(throwable);
                        }

                        public void onError(Throwable e) throws Exception {
                            com.logging.core.Logger.error(e);
                            if (e instanceof ResponseCodeException) {
                                // Same code mapping as the load error: the server code from
                                // ResponseCodeException, otherwise -1.
                                view.onPurchaseError(((ResponseCodeException) e).getCode());
                            } else {
                                view.onPurchaseError(-1);
                            }
                        }
                    });
        }
    }

    @Override
    public void setBannerId(int bannerId) {
        // Must be set before purchaseSeries for the purchase to be reported against that banner.
        this.bannerId = bannerId;
    }
}
