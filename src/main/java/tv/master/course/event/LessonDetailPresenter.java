/*
 * Loads a lesson's detail screen and signs the user up for a lesson, reporting every outcome to a
 * View2 bound to fragment events. loadLesson sends the messages request on its own, then zips four
 * requests (page info, tag catalogue, recommendations, score) into one Quartet. Inside the zip,
 * filterTags narrows the catalogue to the lesson's tag ids. Failures never reach the view as
 * exceptions; they arrive as integer codes. bannerId is set through setBannerId and is read only
 * when a sign-up succeeds, to report a banner join event.
 */
package tv.master.course.event;

import android.content.Context;

import com.duowan.ark.util.NetworkUtil;
import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.util.ArrayList;

import org.javatuples.Quartet;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetLessonMessagesReq;
import tv.master.jce.YaoGuo.GetLessonMessagesRsp;
import tv.master.jce.YaoGuo.GetLessonScoreReq;
import tv.master.jce.YaoGuo.GetLessonScoreRsp;
import tv.master.jce.YaoGuo.GetLivePageInfoReq;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonReq;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.GetTagsListByTypeReq;
import tv.master.jce.YaoGuo.GetTagsListByTypeRsp;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SignUpLessonReq;
import tv.master.utils.report.StatisticsEvent;

public class LessonDetailPresenter implements LessonDetailContract.Presenter {

    /**
     * -1 means no banner was set, and signUpLesson then skips the banner statistics report.
     */
    private int bannerId = -1;
    /**
     * Taken from the view once in the constructor; only signUpLesson uses it, for the network
     * check.
     */
    private Context context;

    private final LessonDetailContract.View2<FragmentEvent> view;

    public LessonDetailPresenter(LessonDetailContract.View2<FragmentEvent> view) {
        this.view = view;
        context=this.view.getContext();
    }

    /**
     * init, resume and destroy do no work; each request is instead bound to the view's
     * FragmentEvent.DESTROY through bindUntilEvent.
     */
    @Override
    public void init() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadLesson(int lessonId) {
        // Lesson id 0 is rejected up front with code -1, and no request is sent.
        if (lessonId == 0) {
            view.showLoadError(-1);
            return;
        }

        // 获取课程信息
        GetLivePageInfoReq livePageInfoReq = new GetLivePageInfoReq();
        // Page info, tag and recommendation requests carry a user id only when logged in, while
        // the score and messages requests below always call LoginHelper.buildUserId().
        if (UserHelper.isLoggedIn()) {
            livePageInfoReq.tId = LoginHelper.buildUserId();
        }
        livePageInfoReq.iLessonId = lessonId;

        // 获取Tags
        GetTagsListByTypeReq tagsListByTypeReq = new GetTagsListByTypeReq();
        if (UserHelper.isLoggedIn()) {
            tagsListByTypeReq.tId = LoginHelper.buildUserId();
        }
        tagsListByTypeReq.eTagType = 2;

        Observable<GetLivePageInfoRsp> livePageInfoObservable = ApiFactory.create(YaoGuoService.class).getLivePageInfo(livePageInfoReq);
        Observable<GetTagsListByTypeRsp> tagsListByTypeObservable = ApiFactory.create(YaoGuoService.class).getTagsListByType(tagsListByTypeReq);

        final GetRecommendLessonReq rspRecommend = new GetRecommendLessonReq();
        if (UserHelper.isLoggedIn()) {
            rspRecommend.tId = LoginHelper.buildUserId();
        }
        rspRecommend.iLessonId = lessonId;

        // 获取推荐课程
        Observable<GetRecommendLessonRsp> recommendLessonObservable = ApiFactory.create(YaoGuoService.class).getRecommendLesson(rspRecommend);

        // 获取用户对该课程的评分
        Observable<GetLessonScoreRsp> scoreObservable = ApiFactory.create(YaoGuoService.class).getLessonScore(new GetLessonScoreReq(LoginHelper.buildUserId(), lessonId));

        // Messages load apart from the zip below, so they may arrive before or after the detail,
        // and their failure does not block it; on error the view gets null.
        final GetLessonMessagesReq req = new GetLessonMessagesReq(LoginHelper.buildUserId(), lessonId);
        ApiFactory.create(YaoGuoService.class).getLessonMessages(req).compose(RxUtil.<GetLessonMessagesRsp>observable_io2main()).
                compose(view.<GetLessonMessagesRsp>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<GetLessonMessagesRsp>() {
            @Override
            public void accept(GetLessonMessagesRsp rsp) throws Exception {
                view.showLessonMessages(rsp.messages);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.logging.core.Logger.error(throwable);
                view.showLessonMessages(null);
            }
        });

        // zip waits for one response from each of the four requests and fails as a whole if any of
        // them fails, so the detail is shown all at once or not at all.
        Observable.zip(livePageInfoObservable, tagsListByTypeObservable, recommendLessonObservable, scoreObservable,
                new Function4<GetLivePageInfoRsp, GetTagsListByTypeRsp, GetRecommendLessonRsp, GetLessonScoreRsp, Quartet<GetLivePageInfoRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>>() {
                    @Override
                    public Quartet<GetLivePageInfoRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float> apply(GetLivePageInfoRsp livePageInfoRsp,
                                                                                                                       GetTagsListByTypeRsp tagsRsp,
                                                                                                                       GetRecommendLessonRsp rspRecommend, GetLessonScoreRsp rspScore) throws Exception {
                        // Filtering runs only when the tag response and the page info's tInfo are
                        // both present; otherwise filterTags gets a null, returns null, and the
                        // view receives null tags.
                        ArrayList<ParentTag> lessonTags =
                                                  filterTags(tagsRsp != null && livePageInfoRsp != null && livePageInfoRsp.tInfo != null ?
                                                                     tagsRsp.vTags : null, livePageInfoRsp != null && livePageInfoRsp.tInfo != null ? livePageInfoRsp.tInfo.tagIds : null);
                        // A null score response makes apply throw here, and zip routes that to the
                        // error consumer below, which shows -2.
                        return new Quartet<GetLivePageInfoRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>(livePageInfoRsp, lessonTags, rspRecommend, rspScore.score);
                    }
                }).compose(RxUtil.<Quartet<GetLivePageInfoRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>>observable_io2main())
        .compose(view.<Quartet<GetLivePageInfoRsp, ArrayList<ParentTag>, GetRecommendLessonRsp,Float>>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<Quartet<GetLivePageInfoRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float>>() {
            @Override
            public void accept(Quartet<GetLivePageInfoRsp, ArrayList<ParentTag>, GetRecommendLessonRsp, Float> quartet) throws Exception {
                view.showLessonDetail(quartet.getValue0(), quartet.getValue1(), quartet.getValue2(), quartet.getValue3());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.logging.core.Logger.error(throwable);
                // A ResponseCodeException passes its own code to the view; any other failure is
                // reported as -2.
                if (throwable instanceof ResponseCodeException) {
                    ResponseCodeException e = (ResponseCodeException) throwable;
                    view.showLoadError(e.getCode());
                } else {
                    view.showLoadError(-2);
                }
            }
        });

    }

    // keeps only the parent tags whose child tags appear in tagIds, with only those children
    private ArrayList<ParentTag> filterTags(ArrayList<ParentTag> parentTags, ArrayList<Integer> tagIds) {
        // Null input returns null, but no matches return an empty list. Example: parents
        // A{children 1,2} and B{child 3} with tagIds [2,5] give one new parent holding child 2
        // with A's name, id and colour, and B is dropped.
        if (parentTags == null || tagIds == null) {
            return null;
        }
        ArrayList<ParentTag> result = new ArrayList<>();
        for (ParentTag parentTag : parentTags) {
            if (parentTag == null || parentTag.vChildTags == null) {
                continue;
            }

            // A new ParentTag is built instead of editing the input, so the response's own child
            // lists stay complete.
            ParentTag filterParentTag = new ParentTag();
            filterParentTag.vChildTags = new ArrayList<>();

            for (ChildTag childTag : parentTag.vChildTags) {
                if (childTag == null) {
                    continue;
                }

                // The loop does not stop at a match, so an id listed twice in tagIds adds the same
                // child twice.
                for (int tagId : tagIds) {
                    if (childTag.iTagId == tagId) {
                        filterParentTag.vChildTags.add(childTag);
                    }
                }
            }

            // Parent fields are copied only when at least one child matched; parents with no
            // matching child are left out of the result.
            if (filterParentTag.vChildTags.size() > 0) {
                filterParentTag.sTagName = parentTag.sTagName;
                filterParentTag.iTagId = parentTag.iTagId;
                filterParentTag.sTagColor = parentTag.sTagColor;

                result.add(filterParentTag);
            }
        }
        return result;
    }

    @Override
    public void signUpLesson(int lessonId) {
        // Sign-up runs only when NetworkUtil.isNetworkAvailable(context) passes. Otherwise nothing is sent and the view is
        // not told.
        if (NetworkUtil.isNetworkAvailable(context)) {
            SignUpLessonReq req = new SignUpLessonReq();
            req.tId = LoginHelper.buildUserId();
            req.iLessonId = lessonId;
            req.setITerminalType(1);
            ApiFactory.create(YaoGuoService.class).signUpLesson(req).compose(RxUtil.<Result<JceStruct>>observable_io2main())
                    .compose(view.<Result<JceStruct>>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<Result<JceStruct>>() {
                        @Override
                        public void accept(Result<JceStruct> result) throws Exception {
                            com.logging.core.Logger.info(result);
                            // Only code 0 counts as success; a non-zero code or a null result goes
                            // to showSignUpError, with null mapped to -2.
                            if (result != null && result.getCode() == 0) {
                                // The banner report fires only on success, and only after
                                // setBannerId stored a value other than -1.
                                if (bannerId != -1) {
                                    StatisticsEvent.JOIN_LESSON_FROM_BANNER.report("bannerId", String.valueOf(bannerId));
                                }

                                view.showSignUpSuccess(lessonId);
                            } else {
                                view.showSignUpError(result == null ? -2 : result.getCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            com.logging.core.Logger.error(throwable);
                            // A failure that is not a ResponseCodeException reports -1 here,
                            // whereas loadLesson uses -2 for that case.
                            if (throwable instanceof ResponseCodeException) {
                                ResponseCodeException e = (ResponseCodeException) throwable;
                                view.showSignUpError(e.getCode());
                            } else {
                                view.showSignUpError(-1);
                            }
                        }
                    });

        }
    }

    @Override
    public void setBannerId(int id) {
        // The field is read when a sign-up response arrives, not when the request is sent, and it
        // stays in effect for later sign-ups.
        bannerId = id;
    }
}
