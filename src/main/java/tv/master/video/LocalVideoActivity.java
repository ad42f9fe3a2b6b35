/*
 * Plays a video from a local file path passed in the launching intent, and also asks the server
 * for streaming URLs of the same lesson. onCreate builds one line whose MP4 and HLS fields both
 * hold the local path, passes it to showLines and starts the play-URL request. A reply with a
 * non-empty HLS URL is stored in resolvedLine, and playLine then prefers it over the local file.
 * From onStart until stop, a combined stream of the active flag and polled line lists resumes a
 * paused view, or calls onShareClick when nothing is playing.
 */
package tv.master.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.javatuples.Pair;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetVideoPlayUrlReq;
import tv.master.jce.YaoGuo.GetVideoPlayUrlRsp;
import tv.master.user.share2.ShareAware;
import tv.master.video.play.PlayContract;
import tv.master.video.model.LineModel;
import tv.master.video.ui.MediaWidget;
import tv.master.video.ui.VodVideoView;

/**
 * @class 本地视频播放
 */

@SuppressLint("Registered")
public abstract class LocalVideoActivity extends VideoActivity
        implements ShareAware, PlayContract.PlayerView<ActivityEvent>,
        MediaWidget.WidgetListener, VodVideoView.PlaybackListener {

    /**
     * This is the intent extra that holds the local file path; when the extra is missing,
     * localPath is null and is passed on unchanged.
     */
    public static final String EXTRA_LOCAL_PATH_KEY = "EXTRA_LOCAL_PATH";
    /**
     * Holds the line chosen from the server reply. It stays null before a reply, after an error,
     * or when all three HLS URLs in the reply are empty.
     */
    private LineModel resolvedLine;
    protected String localPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localPath = getIntent().getStringExtra(EXTRA_LOCAL_PATH_KEY);
        prepareLocalMedia(localPath);
        // Both URL fields get the same path, so whichever field a consumer reads yields the local
        // file.
        ArrayList<LineModel> list = new ArrayList<>();
        LineModel model = new LineModel();
        model.lineMp4 = localPath;
        model.lineHls = localPath;
        list.add(model);
        showLines(list);
        // The request is asynchronous; until its reply sets resolvedLine, playLine falls back to
        // the local file.
        resetPlayback();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onStart() {
        super.onStart();
        // combineLatest waits until both sources have emitted once, then re-emits the latest pair
        // whenever either changes. The subscription ends at STOP and is rebuilt on the next
        // onStart.
        Observable.combineLatest(observeActive(),
                pollPosition(),
                new BiFunction<Boolean, ArrayList<LineModel>, Pair<Boolean, ArrayList<LineModel>>>() {
                    @Override
                    public Pair<Boolean, ArrayList<LineModel>> apply(Boolean aBoolean, ArrayList<LineModel>
                            lineModels) throws Exception {
                        return new Pair<>(aBoolean, lineModels);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Pair<Boolean, ArrayList<LineModel>>>bindUntilEvent(ActivityEvent.STOP))
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Disposal happens when the activity reaches STOP, so getHostPort runs
                        // once per start-stop cycle.
                        getHostPort();
                    }
                })
                .subscribe(new Consumer<Pair<Boolean, ArrayList<LineModel>>>() {
                    @Override
                    public void accept(Pair<Boolean, ArrayList<LineModel>> value) throws Exception {
                        // An empty line list leaves nothing to play, so the pair is dropped
                        // whatever the flag says.
                        if (value.getValue1().isEmpty()) {
                            return;
                        }
                        Boolean ignoreAlert = value.getValue0();
                        // Example: with the flag false and the view paused, the view resumes; with
                        // the flag false and the view neither paused nor playing, onShareClick is
                        // called; with the flag true, nothing happens.
                        if (!ignoreAlert) {
                            if (videoView.isPaused()) {
                                videoView.resume();
                            } else if (!videoView.isPlaying()) {
                                onShareClick();
                            }
                        }
                    }
                });
    }

    @Override
    protected void getPlayer() {

    }

    @Override
    protected void playLine(LineModel model) {
        // Example: a reply with only sHlsOriginalFileUrl set makes this play that URL. Before any
        // reply it plays model.lineMp4, which for the line built in onCreate is the local path.
        if (resolvedLine != null && !TextUtils.isEmpty(resolvedLine.lineHls)) {
            playUrl(resolvedLine.lineHls);
        } else {
            playLocal(model.lineMp4);
        }

    }

    @SuppressLint("CheckResult")
    private void resetPlayback() {
        GetVideoPlayUrlReq req = new GetVideoPlayUrlReq();
        req.lPid = pid;
        req.lRoomId = roomId;
        req.lCourseId = lessonId;
        req.iTrialWatch = 0;
        // tId is filled only for a logged-in user; otherwise the request is sent without it.
        if (UserHelper.isLoggedIn()) {
            req.tId = LoginHelper.buildUserId();
        }
        // The chain is bound to DESTROY, so no reply or error handler runs after the activity is
        // destroyed.
        ApiFactory.create(YaoGuoService.class)
                .queryVideoPlayUrl(req)
                .compose(RxUtil.<GetVideoPlayUrlRsp>observable_io2main())
                .compose(LocalVideoActivity.this.<GetVideoPlayUrlRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetVideoPlayUrlRsp>() {
                    @Override
                    public void accept(GetVideoPlayUrlRsp rsp) throws Exception {
                        // The first non-empty HLS URL wins, checked in the order HD, original,
                        // smooth, and its matching MP4 URL is stored with it. If all three are
                        // empty, resolvedLine keeps its previous value.
                        if (!TextUtils.isEmpty(rsp.sHlsHdFileUrl)) {
                            LineModel model = new LineModel();
                            model.title = "高清";
                            model.sort = 2;
                            model.priority = 3;
                            model.lineHls = rsp.sHlsHdFileUrl;
                            model.lineMp4 = rsp.sHdFileUrl;
                            resolvedLine = model;
                        } else if (!TextUtils.isEmpty(rsp.sHlsOriginalFileUrl)) {
                            LineModel model = new LineModel();
                            model.title = "原画";
                            model.sort = 3;
                            model.priority = 2;
                            model.lineHls = rsp.sHlsOriginalFileUrl;
                            model.lineMp4 = rsp.sOriginalFileUrl;
                            resolvedLine = model;
                        } else if (!TextUtils.isEmpty(rsp.sHlsSmoothFileUrl)) {
                            LineModel model = new LineModel();
                            model.title = "流畅";
                            model.sort = 1;
                            model.priority = 1;
                            model.lineHls = rsp.sHlsSmoothFileUrl;
                            model.lineMp4 = rsp.sSmoothFileUrl;
                            resolvedLine = model;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // Clearing the line on error makes playLine fall back to the local file.
                        resolvedLine = null;
                    }
                });
    }
}
