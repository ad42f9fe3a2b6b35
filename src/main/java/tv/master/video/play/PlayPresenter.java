/*
 * Presenter for the play screen. Each action builds a request or calls SubscribeManager, binds the
 * stream with view.bindUntilEvent(ActivityEvent.DESTROY) so that it ends when the activity is
 * destroyed, and reports results through the PlayContract view callbacks. Follow and unfollow need
 * a login and otherwise open the login screen. destroy clears the view and context, and every
 * request is bound through the view, so no action may be started after destroy.
 */
package tv.master.video.play;

import android.content.Context;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.SubscribeManager;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetPresenterInfoReq;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GetVideoPlayUrlReq;
import tv.master.jce.YaoGuo.GetVideoPlayUrlRsp;
import tv.master.jce.YaoGuo.WatchVideoHeartbeatReq;
import tv.master.user.UserNavigator;
import tv.master.video.model.LineModel;

public class PlayPresenter implements PlayContract.PlayerActions {

    /**
     * Set in the constructor and cleared by destroy; the context is read from this view, so both
     * share that lifetime.
     */
    private PlayContract.PlayerView<ActivityEvent> view;
    private Context context;

    public PlayPresenter(PlayContract.PlayerView<ActivityEvent> view) {
        this.view = view;
        this.context = this.view.getContext();
    }

    @Override
    public void init() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // After this, view and context are null; the follow, unfollow and presenter-info callbacks
        // check view before using it.
        view = null;
        context = null;
    }

    @Override
    public void requestPlayUrl(long pid, long roomId, long courseId, int watchTicket) {
        GetVideoPlayUrlReq req = new GetVideoPlayUrlReq();
        req.lPid = pid;
        req.lRoomId = roomId;
        req.lCourseId = courseId;
        req.iTrialWatch = watchTicket;

        // The user id is attached only for logged-in users; anonymous requests leave tId as
        // constructed.
        if (UserHelper.isLoggedIn()) {
            req.tId = LoginHelper.buildUserId();
        }

        ApiFactory.create(YaoGuoService.class).queryVideoPlayUrl(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.<GetVideoPlayUrlRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetVideoPlayUrlRsp>() {
                    @Override
                    public void accept(GetVideoPlayUrlRsp rsp) throws Exception {
                        handleResponse(rsp);
                    }

                    public void handleResponse(GetVideoPlayUrlRsp rsp) throws Exception {
                        // Builds up to three lines in the order original, HD, smooth. A line is
                        // added when either its HLS URL or its MP4 URL is non-empty, so a quality
                        // that has only one format still appears, with the other URL as the
                        // response gave it.
                        ArrayList<LineModel> lines = new ArrayList<>();
                        // 原画
                        if (!TextUtils.isEmpty(rsp.sHlsOriginalFileUrl) || !TextUtils.isEmpty(rsp.sOriginalFileUrl)) {
                            // Original quality: sort 3, priority 2.
                            LineModel master0 = new LineModel();
                            master0.title = "";
                            master0.sort = 3;
                            master0.priority = 2;
                            master0.lineHls = rsp.sHlsOriginalFileUrl;
                            master0.lineMp4 = rsp.sOriginalFileUrl;
                            lines.add(master0);
                        }
                        // 高清
                        if (!TextUtils.isEmpty(rsp.sHlsHdFileUrl) || !TextUtils.isEmpty(rsp.sHdFileUrl)) {
                            // HD: sort 2, priority 3, the highest priority of the three.
                            LineModel high0 = new LineModel();
                            high0.title = "";
                            high0.sort = 2;
                            high0.priority = 3;
                            high0.lineHls = rsp.sHlsHdFileUrl;
                            high0.lineMp4 = rsp.sHdFileUrl;
                            lines.add(high0);
                        }
                        // 流畅
                        if (!TextUtils.isEmpty(rsp.sHlsSmoothFileUrl) || !TextUtils.isEmpty(rsp.sSmoothFileUrl)) {
                            // Smooth: sort 1, priority 1. A response with only HD and smooth URLs,
                            // for example, yields two lines: HD first (sort 2, priority 3), then
                            // smooth (sort 1, priority 1).
                            LineModel standard0 = new LineModel();
                            standard0.title = "";
                            standard0.sort = 1;
                            standard0.priority = 1;
                            standard0.lineHls = rsp.sHlsSmoothFileUrl;
                            standard0.lineMp4 = rsp.sSmoothFileUrl;
                            lines.add(standard0);
                        }
                        // Also called when no URL was present, in which case the list is empty.
                        view.showLines(lines);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // On failure the view still gets showLines with an empty list, the same
                        // outcome as a response without URLs.
                        view.showLines(new ArrayList<LineModel>());
                    }
                });
    }

    @Override
    public void followPresenter(long presenterId, long lessonId) {
        // Without a login no request is made and the login screen opens instead.
        if (UserHelper.isLoggedIn()) {
            SubscribeManager.subscribe(lessonId,presenterId)
                    .compose(view.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            handleResult(aBoolean);
                        }

                        // The Boolean is not inspected, so any emission counts as followed; errors
                        // are only printed and the view gets no callback on failure.
                        public void handleResult(Boolean aBoolean) throws Exception {
                            if (view != null) {
                                view.onFollowed();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            UserNavigator.startLogin(context);
        }
    }

    @Override
    public void unfollowPresenter(long presenterId,long lessonId) {
        // Same flow as followPresenter, ending in onUnfollowed on any emission; errors are only
        // printed.
        if (UserHelper.isLoggedIn()) {
            SubscribeManager.unsubscribe(presenterId,lessonId)
                    .compose(view.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            handleResult(aBoolean);
                        }

                        public void handleResult(Boolean aBoolean) throws Exception {
                            if (view != null) {
                                view.onUnfollowed();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            UserNavigator.startLogin(context);
        }
    }

    @Override
    public void loadPresenterInfo(long presenterId) {
        GetPresenterInfoReq req = new GetPresenterInfoReq();
        // Unlike requestPlayUrl, the user id is set whether or not the user is logged in.
        req.tId = LoginHelper.buildUserId();
        req.lPid = presenterId;
        ApiFactory.create(YaoGuoService.class).getPresenterInfo(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.<GetPresenterInfoRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetPresenterInfoRsp>() {
                    @Override
                    public void accept(GetPresenterInfoRsp getPresenterInfoRsp) throws Exception {
                        handlePresenterInfo(getPresenterInfoRsp);
                    }

                    public void handlePresenterInfo(GetPresenterInfoRsp vipInfo) throws Exception {
                        Logger.info(vipInfo);
                        // A null response is logged and dropped, and errors are only logged, so
                        // showPresenterInfo only ever receives a non-null result.
                        if (vipInfo != null) {
                            if (view != null) {
                                view.showPresenterInfo(vipInfo);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    @Override
    public void sendHeartbeat(int lessonId, long roomId, long presenterId) {
        WatchVideoHeartbeatReq req = new WatchVideoHeartbeatReq();
        req.tId = LoginHelper.buildUserId();
        // The terminal and video type fields are fixed constants; only the lesson, room and
        // presenter ids vary per call.
        req.eTermType = 1;
        req.iTerminalType = 2;
        req.iVideoType = 1;
        req.iLessonId = lessonId;
        req.lRoomId = roomId;
        req.lPid = presenterId;
        ApiFactory.create(YaoGuoService.class).watchVideoHeartbeat(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.<Result<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> jceStructResult) throws Exception {
                        handleHeartbeat(jceStructResult);
                    }

                    public void handleHeartbeat(Result<JceStruct> result) throws Exception {
                        // The result is only logged; neither success nor failure reaches the view.
                        Logger.info(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }
}
