/*
 * Runs a multi-person guided training session in a live room: it loads the lesson's action list,
 * syncs with the server's status reply and websocket notices, and drives a local state machine
 * through wait, detect, per-action doing, rest or pause, and finish. startWithCallback tears down
 * any earlier session, builds the join-user and picture helpers, fetches the config, then the
 * current status and notice subscriptions; stop undoes that work. Every state change goes through
 * enterState, which starts or cancels timers, resets action fields, pushes values to behavior
 * subjects that observers read, and switches the picture detector. During an action a 100 ms
 * progress timer advances the elapsed time, steps through four stages, plays cue audio and moves
 * on to rest or finish. Only the host sends start, end, pause and resume requests, and it changes
 * state locally once the server replies with code 0.
 */
package tv.master.live.multi_training.multi_join.session;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.EndMultTrainingNotice;
import tv.master.jce.YaoGuo.EndMultTrainingReq;
import tv.master.jce.YaoGuo.GetMultTrainingConfigReq;
import tv.master.jce.YaoGuo.GetMultTrainingConfigRsp;
import tv.master.jce.YaoGuo.GetMultTrainingStatusReq;
import tv.master.jce.YaoGuo.GetMultTrainingStatusV2Rsp;
import tv.master.jce.YaoGuo.MultTrainingAction;
import tv.master.jce.YaoGuo.MultTrainingActionStartNotice;
import tv.master.jce.YaoGuo.MultTrainingPauseNotice;
import tv.master.jce.YaoGuo.PauseMultTrainingReq;
import tv.master.jce.YaoGuo.StartMultTrainingNotice;
import tv.master.jce.YaoGuo.StartMultTrainingReq;
import tv.master.live.multi_training.JoinUserManager;
import tv.master.live.multi_training.multi_picture.PictureLiveController;
import tv.master.training.IjkVideoPlayer;
import tv.master.training.PlaybackController;
import tv.master.tts.BaiduTtsController;
import tv.master.websocket.WebSocketFacade;

/**
 * 多人动作教学管理器（单例）
 */
@SuppressLint("CheckResult")
public class MultTrainingManager {
    /**
     * Created on the first getInstance call and kept afterwards; stop resets its session fields
     * but never clears this reference.
     */
    private static MultTrainingManager instance;
    /**
     * Selects the host-only request paths, skips the start, end and pause notice subscriptions,
     * and lowers the music volume from 0.45 to 0.3.
     */
    private boolean isHost = false;

    // 自身状态机
    public static final int STATE_NONE = 0;
    /**
     * These values equal the server's stage codes 1 to 6, so mapState passes a known code straight
     * through and turns any other code into STATE_NONE.
     */
    public static final int STATE_WAIT = 1;
    public static final int STATE_DETECT = 2;
    public static final int STATE_DOING = 3;
    public static final int STATE_REST = 4;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_FINISH = 6;
    /**
     * Mirrors the last value pushed to stateSubject; enterState assigns it before any subject is
     * notified, so filters that read it see the new state.
     */
    private int state = STATE_NONE;

    /**
     * 房间 id
     */
    private long roomId;
    /**
     * 课程 id
     */
    private int lessonId;

    private JoinUserManager trainingSession;

    private PictureLiveController pictureDetector;

    /**
     * 动作配置属性
     */
    private GetMultTrainingConfigRsp config;

    /**
     * 当前动作
     */
    private MultTrainingAction currentAction;
    /**
     * -1 while no action is current; enterState compares the incoming index with it to decide
     * whether the action, its elapsed time and its stage are recomputed.
     */
    private int actionIndex = -1;
    /**
     * Milliseconds into the current action, rest included, so it runs from 0 to duration plus
     * restDuration; -1 when no action is current.
     */
    private int actionElapsed = -1;
    /**
     * Holds one cue sound at a time; each new cue first goes through stopVoice, which pauses the
     * old player and drops it.
     */
    private IjkVideoPlayer voicePlayer;
    /**
     * Exists only while the state is doing, rest or pause; when muted it is kept but stopped, so
     * unmuting must build a fresh one.
     */
    private IjkVideoPlayer bgmPlayer;
    private BaiduTtsController ttsPlayer;
    /**
     * Serves action audio through a local caching proxy; it is shut down and nulled in stop, so
     * playActionAudio relies on a session having started.
     */
    private HttpProxyCacheServer proxyServer;
    /**
     * Holds the network requests and notice subscriptions; stop clears it, which cancels them and
     * leaves the container usable for the next start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared step for all three timers and the amount added to actionElapsed on each progress
     * tick, so countdown values and progress are in milliseconds.
     */
    private static final long TICK_INTERVAL_MS = 100;

    /**
     * 动作的四个阶段
     */
    private int stage;
    /**
     * Set when an action is entered at elapsed 0; the next stage-0 progress tick plays the opening
     * cue and clears it.
     */
    private boolean nameCuePending;
    /**
     * Makes the keep-stage countdown sound play once per action; it is reset when the keep stage
     * starts.
     */
    private boolean countdownPlayed;

    /**
     * The three timers sit outside disposables, so stop's disposables.clear does not cover them;
     * enterState with STATE_NONE disposes them.
     */
    private Disposable detectCountdown;
    private Disposable restCountdown;
    private Disposable progressTimer;

    /**
     * Cleared when entering none, wait, detect, finish, rest or pause.
     */
    private final CompositeDisposable actionDisposables = new CompositeDisposable();

    /**
     * 事件定义
     */
    private BehaviorSubject<Integer> stateSubject = BehaviorSubject.createDefault(STATE_NONE);
    /**
     * Starts at -1 and is pushed only when a different action becomes current, not when the index
     * is reset to -1.
     */
    private BehaviorSubject<Integer> actionIndexSubject = BehaviorSubject.createDefault(-1);
    private BehaviorSubject<Integer> actionProgressSubject = BehaviorSubject.createDefault(0);
    private BehaviorSubject<Integer> detectCountdownSubject = BehaviorSubject.createDefault(0);
    private BehaviorSubject<Integer> restCountdownSubject = BehaviorSubject.createDefault(0);
    private BehaviorSubject<Integer> stageSubject = BehaviorSubject.createDefault(0);
    /**
     * During the keep stage it carries the milliseconds left before the quit stage begins, floored
     * at 0.
     */
    private BehaviorSubject<Integer> quitCountdownSubject = BehaviorSubject.createDefault(0);

    /**
     * Set by startWithCallback and cleared by stop.
     */
    private boolean started = false;
    /**
     * Read by every audio path; while true, no cue, countdown or rest sound is started.
     */
    private boolean muted = false;

    private MultTrainingManager() {
    }

    /**
     * 单例
     */
    public static MultTrainingManager getInstance() {
        // Lazy creation without locking, so the first call decides the instance that every later
        // caller shares.
        if (instance == null) {
            instance = new MultTrainingManager();
        }
        return instance;
    }

    public PictureLiveController getPictureDetector() {
        return pictureDetector;
    }

    public JoinUserManager getTrainingSession() {
        return trainingSession;
    }

    public int getState() {
        return state;
    }

    /**
     * True from any non-none state, including finish, until enterState moves to STATE_NONE.
     */
    public boolean isActive() {
        return state != STATE_NONE;
    }

    public void setMuted(boolean muted) {
        Logger.info(muted);

        // Kept so that unmuting only rebuilds the music when the player was actually stopped by an
        // earlier mute.
        final boolean wasMuted = this.muted;
        this.muted = muted;

        // Music is stopped rather than paused, while the cue voice is only paused and stays
        // referenced.
        if(this.muted) {
            if (ttsPlayer != null) {
                ttsPlayer.stop();
            }

            if (bgmPlayer != null) {
                bgmPlayer.stop();
            }

            if (voicePlayer != null) {
                voicePlayer.pause();
            }
        } else if (wasMuted) {
            // Only a stopped player is replaced; an unmuted one is still playing.
            if (bgmPlayer != null) {
                bgmPlayer.release();
                bgmPlayer = null;
            }

            // Music is rebuilt only in the states where enterState keeps a music player; in other
            // states it stays null until an action starts.
            if (state == STATE_DOING || state == STATE_REST || state == STATE_PAUSE) {
                bgmPlayer = startBgmPlayer();
            }
        }
    }

    /** A started, looping background music player at the room's volume. */
    private IjkVideoPlayer startBgmPlayer() {
        IjkVideoPlayer player = new IjkVideoPlayer();

        player.setDataSource(IjkVideoPlayer.addAssetPrefix("action/multi_training_bg.mp3"));
        player.setLooping(true);
        // The host plays the music quieter, 0.3 against 0.45 for other users.
        player.setVolume(isHost ? 0.3f : 0.45f);
        player.start();
        return player;
    }

    /**
     * 获取状态的通知
     */
    public BehaviorSubject<Integer> getStateSubject() {
        return stateSubject;
    }

    public Observable<Integer> observeDoingState() {
        // actionIndexSubject replays its latest value, so a new subscriber gets the current index
        // at once, but only while the state field is doing, rest or pause at the moment of
        // emission.
        return actionIndexSubject.filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) throws Exception {
                return state == STATE_DOING || state == STATE_REST || state == STATE_PAUSE;
            }
        });
    }

    public long getRoomId() {
        return roomId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getActionIndex() {
        return actionIndex;
    }

    public int getActionElapsed() {
        return actionElapsed;
    }

    public int getActionRemaining() {
        // Time left in the action including rest, for example 30000 + 10000 - 36000 = 4000 ms; it
        // needs a current action, which is null outside doing, rest and pause.
        return currentAction.duration + currentAction.restDuration - actionElapsed;
    }

    public MultTrainingAction getCurrentAction() {
        return currentAction;
    }

    @Nullable
    public MultTrainingAction getAction(int index) {
        // Returns null only for indexes past the end; the config must already be loaded.
        if (index >= config.actions.size()) {
            return null;
        }
        return config.actions.get(index);
    }

    public BehaviorSubject<Integer> getActionProgressSubject() {
        return actionProgressSubject;
    }

    public BehaviorSubject<Integer> getDetectCountdownSubject() {
        return detectCountdownSubject;
    }

    public int getWaitJoinDuration() {
        // Both config getters return 0 before the config arrives or after stop.
        return config != null ? config.waitJoinDuration : 0;
    }

    public BehaviorSubject<Integer> getRestCountdownSubject() {
        return restCountdownSubject;
    }

    public int getDetectionDuration() {
        return config != null ? config.detectionDuration : 0;
    }

    public BehaviorSubject<Integer> getStageSubject() {
        return stageSubject;
    }

    public BehaviorSubject<Integer> getQuitCountdownSubject() {
        return quitCountdownSubject;
    }

    public List<MultTrainingAction> getActions() {
        return config != null ? config.getActions() : null;
    }

    public void start(long roomId, int lessonId, boolean isHost) {
        startWithCallback(roomId, lessonId, isHost, null);
    }

    /**
     * 开始生命周期
     *
     * @param callback 拿到体式配置数据后回调
     */
    public void startWithCallback(long roomId, int lessonId, boolean isHost, final Runnable callback) {
        // stop runs first so a second start disposes the old helpers, requests and timers before
        // new ones are created.
        stop();

        started = true;

        this.isHost = isHost;
        this.roomId = roomId;
        this.lessonId = lessonId;

        // The join-user manager is built, configured and initialised in this order and then
        // refreshed if the room is live; enterState stops it on STATE_NONE and stop releases it.
        trainingSession = new JoinUserManager();
        trainingSession.setRoomId(this.roomId);
        trainingSession.setWindowSize(lessonId);
        trainingSession.setReplay(isHost);
        trainingSession.init();
        trainingSession.refreshIfLive();

        pictureDetector = new PictureLiveController();
        pictureDetector.setRoomId(roomId);
        pictureDetector.init();
        pictureDetector.subscribe();


        // The speech controller is a shared instance; it is stopped here on mute and on non-action
        // states but never released.
        ttsPlayer = BaiduTtsController.getInstance();

        // External cache can be unavailable, in which case getExternalCacheDir returns null and
        // the app's internal cache directory is used instead.
        File cacheRoot = BaseApp.app.getExternalCacheDir();
        if (cacheRoot == null) {
            cacheRoot = BaseApp.app.getCacheDir();
        }

        proxyServer = new HttpProxyCacheServer.Builder(BaseApp.app).
                cacheDirectory(cacheRoot).
                fileNameGenerator(new FileNameGenerator() {
                    @Override
                    public String generate(String url) {
                        // Cache files are named by the last path segment of the URL, so two URLs
                        // ending in the same file name share one cache entry.
                        return Uri.parse(url).getLastPathSegment();
                    }
                }).build();

        // The config request runs on an io thread and its result is delivered on the main thread,
        // where the config field, callback and follow-up requests are handled.
        disposables.add(ApiFactory.create(YaoGuoService.class)
                .getMultTrainingConfig(new GetMultTrainingConfigReq(LoginHelper.buildUserId(), this.lessonId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetMultTrainingConfigRsp>() {
                               @Override
                               public void accept(GetMultTrainingConfigRsp getMultTrainingConfigRsp) throws
                                       Exception {
                                   // The callback runs after config is set, so it can read the
                                   // actions and durations through the getters.
                                   config = getMultTrainingConfigRsp;

                                   if (callback != null) {
                                       callback.run();
                                   }

                                   // 只有在拿到体式配置数据后才请求体式状态并订阅信号
                                   fetchStatus();
                                   // The notice handlers read config for action durations and the
                                   // wait time, which is why they are only attached after the
                                   // config has arrived.
                                   subscribeNotices();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failed config request only shows a toast; no status is
                                   // fetched and no notices are subscribed, so the session stays
                                   // in STATE_NONE.
                                   ToastUtils.showMessageShort("\u83b7\u53d6\u4f53\u5f0f\u914d\u7f6e\u6570\u636e\u5931\u8d25\uff1a" + throwable.getMessage());
                               }
                           }
                )
        );
    }


    /**
     * 结束生命周期
     */
    public void stop() {
        // 重要：清理资源要重设状态
        enterState(STATE_NONE, -1, 0);
        // enterState(STATE_NONE) runs before the helpers are released so that it can still switch
        // off the picture detector and stop the join-user session.
        disposables.clear();
        config = null;
        // Shutting down the proxy stops cached audio URLs from being served until the next start
        // builds a new one.
        if (proxyServer != null) {
            proxyServer.shutdown();
            proxyServer = null;
        }
        if (trainingSession != null) {
            trainingSession.release();
            trainingSession = null;
        }

        if (pictureDetector != null) {
            pictureDetector.release();
            pictureDetector = null;
        }

        // The state and subjects keep their reset values after stop, so observers see STATE_NONE
        // rather than a stale state.
        started = false;
    }

    public void playTts(String content, Runnable callback) {
        // With empty text or no speech controller the callback runs immediately on the caller's
        // thread instead of after speaking.
        if (!TextUtils.isEmpty(content) && ttsPlayer != null) {
            ttsPlayer.speak(content, callback);
        } else {
            if (callback != null) {
                callback.run();
            }
        }
    }

    public void stopTts() {
        if (ttsPlayer != null) {
            ttsPlayer.stop();
        }
    }

    public void startTraining() {
        // Only a host with a loaded config can start; nothing is sent otherwise.
        if (!isHost || config == null) {
            return;
        }

        disposables.add(ApiFactory.create(YaoGuoService.class).startMultTraining(new StartMultTrainingReq(
                LoginHelper.buildUserId(), roomId, lessonId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> result) throws Exception {
                        // A non-zero code shows the server message in a toast and leaves the state
                        // as it was.
                        if (!(result.getCode() == 0)) {
                            ToastUtils.showMessageShort("\u53d1\u8d77\u591a\u4eba\u7ec3\u4e60\u5931\u8d25\uff1a" + result.getData().getSMsg());
                            return;
                        }

                        // The host enters wait directly with the full join-wait time, which starts
                        // the detect countdown from that value.
                        transitionTo(true, STATE_WAIT, -1, config.waitJoinDuration);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showMessageShort("\u53d1\u8d77\u591a\u4eba\u7ec3\u4e60\u5931\u8d25\uff1a" + throwable.getMessage());
                    }
                })
        );
    }

    public void endTraining() {
        // Non-hosts cannot end the session; they leave STATE_NONE only through the end notice or
        // stop.
        if (!isHost) {
            return;
        }

        disposables.add(ApiFactory.create(YaoGuoService.class).endMultTraining(new EndMultTrainingReq(LoginHelper.buildUserId(), roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> result) throws Exception {
                        if (!(result.getCode() == 0)) {
                            ToastUtils.showMessageShort("\u7ed3\u675f\u591a\u4eba\u7ec3\u4e60\u5931\u8d25\uff1a" + result.getData().getSMsg());
                            return;
                        }

                        // The host resets to none on success, which also stops the join-user
                        // session.
                        enterState(STATE_NONE, -1, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showMessageShort("\u7ed3\u675f\u591a\u4eba\u7ec3\u4e60\u5931\u8d25\uff1a" + throwable.getMessage());
                    }
                })
        );
    }

    public void pauseTraining() {
        // Pausing is only allowed during rest, and the request is not sent in any other state.
        if (!isHost || state != STATE_REST) {
            return;
        }

        disposables.add(ApiFactory.create(YaoGuoService.class).pauseMultTraining(new PauseMultTrainingReq(
                LoginHelper.buildUserId(), roomId, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> result) throws Exception {
                        if (!(result.getCode() == 0)) {
                            ToastUtils.showMessageShort("\u6682\u505c\u5931\u8d25\uff1a" + result.getData().getSMsg());
                            return;
                        }

                        // 主播可以直接改变状态
                        if (state == STATE_REST) {
                            // The remaining time is duration plus rest minus elapsed, for example
                            // 30000 + 10000 - 36000 = 4000 ms; since the index does not change,
                            // enterState keeps actionElapsed as it is.
                            transitionTo(true, STATE_PAUSE, actionIndex,
                                    currentAction.duration + currentAction.restDuration - actionElapsed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showMessageShort("\u6682\u505c\u5931\u8d25\uff1a" + throwable.getMessage());
                    }
                })
        );
    }

    public void resumeTraining() {
        // Resuming is only allowed from pause; it sends the same pause request with false.
        if (!isHost || state != STATE_PAUSE) {
            return;
        }

        disposables.add(ApiFactory.create(YaoGuoService.class).pauseMultTraining(new PauseMultTrainingReq(
                LoginHelper.buildUserId(), roomId, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> result) throws Exception {
                        if (!(result.getCode() == 0)) {
                            ToastUtils.showMessageShort("\u6062\u590d\u5931\u8d25\uff1a" + result.getData().getSMsg());
                            return;
                        }

                        // Resume returns to rest with the same remaining-time formula as pause,
                        // and enterState does not restart the rest countdown.
                        transitionTo(true, STATE_REST, actionIndex,
                                currentAction.duration + currentAction.restDuration - actionElapsed);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showMessageShort("\u6062\u590d\u5931\u8d25\uff1a" + throwable.getMessage());
                    }
                })
        );
    }

    private void fetchStatus() {
        disposables.add(ApiFactory.create(YaoGuoService.class).getMultTrainingStatusV2(
                new GetMultTrainingStatusReq(LoginHelper.buildUserId(), roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetMultTrainingStatusV2Rsp>() {
                    @Override
                    public void accept(GetMultTrainingStatusV2Rsp rsp) throws Exception {
                        // A roomStatus of 0 resets to none; otherwise the server stage is mapped
                        // and nextStageTime is passed as the remaining time, so a user joining
                        // mid-action picks up at the matching elapsed time.
                        transitionTo(rsp.roomStatus != 0, rsp.stage, rsp.actionIdx, rsp.nextStageTime);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showMessageShort("\u83b7\u53d6\u591a\u4eba\u7ec3\u4e60\u72b6\u6001\u5931\u8d25: " + throwable.getMessage());
                    }
                })
        );
    }

    private void subscribeNotices() {
        // Action start notices are handled by hosts and non-hosts alike and are filtered to this
        // room and lesson.
        disposables.add(WebSocketFacade.observeMessages(MultTrainingActionStartNotice.class)
                .filter(new Predicate<MultTrainingActionStartNotice>() {
                    @Override
                    public boolean test(MultTrainingActionStartNotice msg) throws Exception {
                        return msg.roomId == roomId && msg.lessonId == lessonId;
                    }
                })
                .subscribe(new Consumer<MultTrainingActionStartNotice>() {
                    @Override
                    public void accept(MultTrainingActionStartNotice msg) throws Exception {
                        // The new action's full duration is passed as the remaining time, so a new
                        // index starts at actionElapsed 0 and stage 0; a repeated notice for the
                        // current index does not reset the elapsed time.
                        MultTrainingAction newAction = getActionAt(msg.actionIdx);
                        enterState(STATE_DOING, msg.actionIdx, newAction.duration);
                    }
                })
        );

        // The host changes state from its own request replies, so only other users follow start,
        // end and pause notices.
        if (!isHost) {
            disposables.add(WebSocketFacade.observeMessages(StartMultTrainingNotice.class)
                    .filter(new Predicate<StartMultTrainingNotice>() {
                        @Override
                        public boolean test(StartMultTrainingNotice msg) throws Exception {
                            return msg.roomId == roomId;
                        }
                    })
                    .subscribe(new Consumer<StartMultTrainingNotice>() {
                        @Override
                        public void accept(StartMultTrainingNotice msg) throws Exception {
                            // The index 0 passed here has no effect, because entering wait resets
                            // actionIndex to -1.
                            transitionTo(true, STATE_WAIT, 0, config.waitJoinDuration);
                        }
                    })
            );

            disposables.add(WebSocketFacade.observeMessages(EndMultTrainingNotice.class)
                    .filter(new Predicate<EndMultTrainingNotice>() {
                        @Override
                        public boolean test(EndMultTrainingNotice msg) throws Exception {
                            return msg.roomId == roomId;
                        }
                    })
                    .subscribe(new Consumer<EndMultTrainingNotice>() {
                        @Override
                        public void accept(EndMultTrainingNotice msg) throws Exception {
                            // Inactive maps to STATE_NONE whatever the other arguments are.
                            transitionTo(false, -1, -1, -1);
                        }
                    })
            );

            disposables.add(WebSocketFacade.observeMessages(MultTrainingPauseNotice.class)
                    .filter(new Predicate<MultTrainingPauseNotice>() {
                        @Override
                        public boolean test(MultTrainingPauseNotice msg) throws Exception {
                            return msg.roomId == roomId && msg.lessonId == lessonId;
                        }
                    })
                    .subscribe(new Consumer<MultTrainingPauseNotice>() {
                        @Override
                        public void accept(MultTrainingPauseNotice msg) throws Exception {
                            // A pause notice that arrives before any action has started is
                            // ignored.
                            if (actionIndex == -1) {
                                return;
                            }

                            // The rest time left is restDuration minus the time already spent
                            // resting, for example 10000 - (36000 - 30000) = 4000 ms.
                            enterState(msg.pause ? STATE_PAUSE : STATE_REST, actionIndex, currentAction.restDuration - (actionElapsed - currentAction.duration));
                        }
                    })
            );
        }
    }

    /**
     * 过滤未知状态的进入
     *
     * @param active
     * @param state
     * @param actionIdx
     * @param elapsed
     */
    private void transitionTo(boolean active, int state, int actionIdx, int elapsed){
        // Inactive status always goes to none; otherwise the raw server stage code is translated
        // before entering it.
        if (!active) {
            enterState(STATE_NONE, -1, 0);
        } else {
            enterState(mapState(state), actionIdx, elapsed);
        }
    }

    private int mapState(int state) {
        // Codes outside 1 to 6, including 0, become STATE_NONE.
        switch (state) {
            case 1:
                return STATE_WAIT;
            case 2:
                return STATE_DETECT;
            case 3:
                return STATE_DOING;
            case 4:
                return STATE_REST;
            case 5:
                return STATE_PAUSE;
            case 6:
                return STATE_FINISH;
            case 0:
            default:
                return STATE_NONE;
        }
    }

    /**
     * 顺序是
     * none -> wait -> detect -> doing -> rest -> doing -> rest -> ... -> doing -> finish
     */
    private boolean canTransition(int newState, int actionIndex) {
        // Any state may follow none, which lets a status reply enter the session at any stage.
        if (state == STATE_NONE) {
            return true;
        }

        // Detect may only follow wait.
        if (newState == STATE_DETECT && state != STATE_WAIT) {
            ToastUtils.showMessageShort(String.format("newState=%d, oldState=%d", newState, state));
            return false;
        }

        // Doing must start at action 0 after detect, and after rest must be exactly the next
        // index, for example rest on 2 allows doing on 3 only.
        if (newState == STATE_DOING) {
            if (state == STATE_DETECT && actionIndex != 0) {
                ToastUtils.showMessageShort(String.format("newState=doing, oldState=detect, actionIndex=%d", actionIndex));
                return false;
            }

            if (state == STATE_REST && this.actionIndex + 1 != actionIndex) {
                ToastUtils.showMessageShort(String.format("newState=doing, oldState=rest, actionIndex=%d, oldActionIndex=%d",
                        actionIndex, this.actionIndex));
                return false;
            }

            // Invalid jump
            if (state == STATE_PAUSE || state == STATE_DOING
                    || state == STATE_FINISH || state == STATE_WAIT) {
                // Doing cannot be entered from pause, doing, finish or wait.
                ToastUtils.showMessageShort(String.format("newState=%d, oldState=%d", newState, state));
                return false;
            }
        }

        // Rest or pause after doing must keep the same action index.
        if ((newState == STATE_REST || newState == STATE_PAUSE)
                && state == STATE_DOING && this.actionIndex != actionIndex) {
            ToastUtils.showMessageShort(String.format("newState=rest|pause, oldState=doing, actionIndex=%d, oldActionIndex=%d",
                    actionIndex, this.actionIndex));
            return false;
        }

        // Rest to pause, pause to rest and any move to finish or none pass unchecked.
        return true;
    }

    private void enterState(int state, int actionIndex, int elapsed) {
        // Every change is applied even when canTransition rejects it; the check only reports a
        // stack trace in debug or test builds.
        Logger.info("state: %d, index: %d, time: %d", state, actionIndex, elapsed);

        // canTransition is evaluated only in debug or test environments, so its toasts never
        // appear in other builds.
        if ((ArkModuleLocator.isDebuggable() || ArkModuleLocator.isTestEnv)
                && !canTransition(state, actionIndex)) {
            new Throwable("state changed unexpected").printStackTrace();
        }

        this.state = state;

        // States with no current action cancel all timers and sounds and clear the action fields
        // before the new state is published.
        if (state == STATE_NONE || state == STATE_WAIT || state == STATE_DETECT || state == STATE_FINISH) {
            if (progressTimer != null) {
                progressTimer.dispose();
            }

            if (detectCountdown != null) {
                detectCountdown.dispose();
            }

            if (restCountdown != null) {
                restCountdown.dispose();
            }

            if (ttsPlayer != null) {
                ttsPlayer.stop();
            }

            if (voicePlayer != null) {
                voicePlayer.pause();
            }

            if (bgmPlayer != null) {
                bgmPlayer.pause();
            }

            actionDisposables.clear();
            this.actionIndex = -1;
            this.actionElapsed = -1;
            currentAction = null;
            stage = 0;

            // stateSubject is pushed before the countdown subjects, so an observer reacting to the
            // state may still read the previous countdown values.
            stateSubject.onNext(this.state);

            // Wait runs the join countdown from the given time and shows the full detection time
            // as the next countdown; detect runs the rest countdown from its own time.
            if (state == STATE_WAIT) {
                startDetectCountdown(elapsed);
                detectCountdownSubject.onNext(elapsed);
                restCountdownSubject.onNext(config.detectionDuration);
            } else if (state == STATE_DETECT) {
                startRestCountdown(elapsed);
                detectCountdownSubject.onNext(0);
                restCountdownSubject.onNext(elapsed);
            }

            // The music is dropped after pausing, so the next action state starts a new player.
            if (bgmPlayer != null) {
                bgmPlayer.pause();
                bgmPlayer = null;
            }
        } else if (state == STATE_DOING || state == STATE_REST || state == STATE_PAUSE) {
            // A muted session still gets a music player, stopped at once, so that unmuting through
            // setMuted rebuilds it.
            if (bgmPlayer == null) {
                bgmPlayer = startBgmPlayer();
                if (muted) {
                    bgmPlayer.stop();
                }
            }

            if (detectCountdown != null) {
                detectCountdown.dispose();
            }

            if (restCountdown != null) {
                restCountdown.dispose();
            }

            // Entering rest or pause keeps the progress timer running; tickProgress ignores pause,
            // so elapsed time freezes until rest resumes.
            if (state == STATE_PAUSE || state == STATE_REST) {
                actionDisposables.clear();
            }

            stateSubject.onNext(this.state);
            // Elapsed time, stage and progress timer are only recomputed when the index changes;
            // otherwise only the state and, in doing, the stage are republished.
            if (this.actionIndex != actionIndex) {
                MultTrainingAction action = config.getActions().get(actionIndex);
                this.actionIndex = actionIndex;
                currentAction = action;

                if (state == STATE_DOING) {
                    // The incoming time is what remains of the action itself, for example duration
                    // 30000 with 30000 left gives actionElapsed 0.
                    this.actionElapsed = action.duration - elapsed;
                } else if (state == STATE_REST || state == STATE_PAUSE) {
                    // In rest or pause the incoming time also covers the rest, for example 30000 +
                    // 10000 - 4000 = 36000 ms elapsed.
                    this.actionElapsed = action.duration + action.restDuration - elapsed;
                }

                Logger.info("name: %d, enter: %d, keep: %d, quit: %d, total: %d",
                        currentAction.nameDuration,
                        currentAction.enterDuration,
                        currentAction.keepDuration,
                        currentAction.quitDuration, currentAction.duration);

                // In debug builds the four stage lengths are expected to add up to the action
                // duration, which the stage thresholds in tickProgress rely on.
                if (ArkModuleLocator.isDebuggable()) {
                    long total = currentAction.nameDuration
                            + currentAction.enterDuration
                            + currentAction.keepDuration
                            + currentAction.quitDuration;
                    assert total == currentAction.duration : "Total time is " + total + ",duration is " + currentAction.duration;
                }

                // The index is published before the progress value and before the timer starts, so
                // observers learn the new action first.
                actionIndexSubject.onNext(this.actionIndex);

                actionProgressSubject.onNext(this.actionElapsed);
                startProgressTimer();

                // 直接进行阶段更新
                if (state == STATE_DOING) {
                    int stage;
                    // The stage comes from cumulative thresholds, for example name 3000, enter
                    // 5000 and keep 20000 give stage 0 below 3000, stage 1 below 8000, stage 2
                    // below 28000 and stage 3 after that.
                    if (this.actionElapsed < action.nameDuration) {
                        stage = 0;
                    } else if (this.actionElapsed < action.nameDuration + action.enterDuration) {
                        stage = 1;
                    } else if (this.actionElapsed < action.nameDuration + action.enterDuration + action.keepDuration) {
                        stage = 2;
                    } else {
                        stage = 3;
                    }

                    setStage(stage);

                    // Only an action entered from its very start gets the opening cue; joining
                    // partway through skips it.
                    if (stage == 0 && this.actionElapsed == 0) {
                        nameCuePending = true;
                    }
                }
            }

            // Doing republishes the stage even when the action did not change, so a late observer
            // gets it again.
            if (state == STATE_DOING) {
                stageSubject.onNext(this.stage);
            }
        }

        // The picture detector is active in every state except none, and its videos are cleared
        // each time doing is entered.
        if (pictureDetector != null) {
            if (state != STATE_NONE) {
                pictureDetector.setActive(true);
                if (state == STATE_DOING) {
                    pictureDetector.clearVideos();
                }
            } else {
                pictureDetector.setActive(false);
            }
        }

        // Only a move to none stops the join-user session; stop releases it afterwards.
        if (trainingSession != null && state == STATE_NONE) {
            trainingSession.stop();
        }
    }

    /**
     * The stage field is written before it is published, so listeners reading it during the
     * callback see the new value.
     */
    private void setStage(int stage) {
        Logger.info(stage);

        this.stage = stage;
        stageSubject.onNext(this.stage);
    }

    /**
     * The old player is paused and dropped, not released.
     */
    private void stopVoice() {
        if (voicePlayer != null) {
            voicePlayer.pause();
            voicePlayer = null;
        }
    }

    /**
     * Parts 0 to 3 select the name, enter, keep and quit audio of the current action; any other
     * part leaves the URL empty and nothing plays.
     */
    private void playActionAudio(int part) {
        if (muted) {
            return;
        }

        String audioUrl = "";
        switch (part) {
            case 0:
                audioUrl = currentAction.nameAudioUrl;
                break;
            case 1:
                audioUrl = currentAction.enterAudioUrl;
                break;
            case 2:
                audioUrl = currentAction.keepAudioUrl;
                break;
            case 3:
                audioUrl = currentAction.quitAudioUrl;
                break;
        }

        if (!TextUtils.isEmpty(audioUrl)) {
            stopVoice();
            voicePlayer = new IjkVideoPlayer();
            // Action audio is fetched through the caching proxy, so a sound heard before can come
            // from the local cache.
            voicePlayer.setDataSource(proxyServer.getProxyUrl(audioUrl));
            voicePlayer.start();
        }
    }

    private void startDetectCountdown(final long durationMs) {
        if (detectCountdown != null) {
            detectCountdown.dispose();
        }

        // Emits at once and then every 100 ms the time left, floored at 0; takeUntil lets the zero
        // value through and then completes, for example 3000 ms gives 31 values from 3000 down to
        // 0.
        detectCountdown = Observable.interval(0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        return Math.max(0, durationMs - (tick * TICK_INTERVAL_MS));
                    }
                })
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long time) throws Exception {
                        return time <= 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long time) throws Exception {
                                   detectCountdownSubject.onNext(time.intValue());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // When the countdown completes it moves to detect with the
                                // configured detection time, which starts the rest countdown.
                                enterState(STATE_DETECT, -1, config.detectionDuration);
                            }
                        });
    }

    private void startRestCountdown(final long durationMs) {
        if (this.restCountdown != null) {
            restCountdown.dispose();
        }

        // Same countdown scheme as the detect timer, but it has no completion handler, so reaching
        // 0 does not change state; doing only starts through an action start notice.
        restCountdown = Observable.interval(0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return Math.max(0, durationMs - (aLong * TICK_INTERVAL_MS));
                    }
                })
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return aLong <= 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        restCountdownSubject.onNext(aLong.intValue());
                    }
                });
    }

    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.dispose();
        }

        // The first tick comes 100 ms after start; each tick is handled on the main thread, so it
        // runs in sequence with the network replies that call enterState.
        progressTimer = Observable.interval(TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        tickProgress();
                    }
                });
    }

    /**
     * 每个动作阶段的时间由客户端自己决定
     */
    private void tickProgress() {
        // 只有 rest 或 doing 才更新
        if (state == STATE_REST || state == STATE_DOING) {
            // Elapsed time grows only in rest and doing, so pause freezes it until rest resumes.
            actionElapsed += TICK_INTERVAL_MS;

            // 进度以总时间为上限
            actionElapsed = Math.min(actionElapsed, currentAction.duration + currentAction.restDuration);

            // The clamp keeps progress at duration plus rest at most, for example 40000 ms for a
            // 30000 ms action with 10000 ms rest.
            actionProgressSubject.onNext(actionElapsed);

            // At most one stage step or end check happens per tick, in the order of the else-if
            // chain below.
            if (state == STATE_DOING) {
                // 进度发生重置
                if (stage != 0 && actionElapsed < currentAction.nameDuration) {
                    // If the stage is ahead of the elapsed time it falls back to 0 and the opening
                    // cue plays again.
                    setStage(0);

                    playKeepDing();
                } else if (stage == 0 && actionElapsed >= currentAction.nameDuration) {
                    // Each stage boundary plays that stage's audio, for example the enter audio at
                    // 3000 ms with name 3000.
                    setStage(1);
                    playActionAudio(1);
                } else if (stage == 1 && actionElapsed >= currentAction.nameDuration + currentAction.enterDuration) {
                    setStage(2);
                    playActionAudio(2);
                    // Entering keep re-arms the countdown sound for this action.
                    countdownPlayed = false;
                } else if (stage == 2 && actionElapsed >= currentAction.nameDuration + currentAction.enterDuration + currentAction.keepDuration) {
                    setStage(3);
                    playActionAudio(3);
                } else if (actionElapsed >= currentAction.duration) {
                    // The last action finishes the session and other actions go to rest; the rest
                    // call keeps the same index, so elapsed time carries on past the duration.
                    if (actionIndex == config.getActions().size() - 1) {
                        enterState(STATE_FINISH, -1, 0);
                    } else {
                        enterState(STATE_REST, actionIndex, currentAction.restDuration);
                        if (!muted) {
                            playRestAudio();
                        }
                    }
                } else if (nameCuePending && stage == 0) {
                    // The pending opening cue waits for the first stage-0 tick that has no stage
                    // change to apply.
                    playKeepDing();

                    nameCuePending = false;
                }

                // keep 阶段结束前约 10 秒播放一次倒计时提醒
                if (stage == 2) {
                    // With stages adding up to the duration this is the time until quit starts,
                    // for example 28000 - 18000 = 10000 ms.
                    quitCountdownSubject.onNext(Math.max(0, currentAction.duration - currentAction.quitDuration - actionElapsed));
                    // The window is elapsed between keep end minus 10000 and keep end minus 9500,
                    // for example 18000 to 18500 for keep ending at 28000, so the 100 ms ticks
                    // land inside it.
                    if ((actionElapsed + 10000 >= currentAction.nameDuration + currentAction.enterDuration + currentAction.keepDuration)
                            &&
                            ((actionElapsed + 9500) <= currentAction.nameDuration + currentAction.enterDuration + currentAction.keepDuration)
                            && !countdownPlayed) {
                        // The flag is set even when muted, so unmuting later in the keep stage
                        // does not play the countdown.
                        countdownPlayed = true;
                        if (!muted) {
                            playCountdown();
                        }
                    }
                }
            }
        }
    }

    /**
     * The index is not range-checked and the config must be loaded.
     */
    private MultTrainingAction getActionAt(int index) {
        return config.getActions().get(index);
    }

    /**
     * Callers check muted before calling; this method itself does not.
     */
    private void playRestAudio() {
        stopVoice();
        voicePlayer = new IjkVideoPlayer();

        voicePlayer.setDataSource(IjkVideoPlayer.addAssetPrefix("action/have_a_rest.mp3"));
        voicePlayer.start();
    }

    private void playKeepDing() {
        if (muted) {
            return;
        }

        // The first action's opening cue is its name audio; later actions play a short ding and
        // then the name.
        if (actionIndex == 0) {
            playActionAudio(0);
        } else {
            stopVoice();
            voicePlayer = new IjkVideoPlayer();

            voicePlayer.setDataSource(IjkVideoPlayer.addAssetPrefix("action/keep_ding.mp3"));
            voicePlayer.addListener(new PlaybackController.Listener() {
                @Override
                public void onAttached(PlaybackController player) {

                }

                @Override
                public void onDetached(PlaybackController player) {
                    // The name audio is queued from onDetached only if the action is still in
                    // stage 0 of doing, so a cue left over after leaving the stage is skipped.
                    if (stage == 0 && state == STATE_DOING) {
                        playActionAudio(0);
                    }
                }

                @Override
                public void onFinished(PlaybackController player) {

                }
            });
            voicePlayer.start();
        }
    }

    private void playCountdown() {
        // The current voice is stopped before the mute check, so a muted call still silences any
        // playing cue.
        stopVoice();
        if (!muted) {
            voicePlayer = new IjkVideoPlayer();

            voicePlayer.setDataSource(IjkVideoPlayer.addAssetPrefix("action/countdown_54321.mp3"));
            voicePlayer.addListener(new PlaybackController.Listener() {
                @Override
                public void onAttached(PlaybackController player) {

                }

                @Override
                public void onDetached(PlaybackController player) {
                    // After the countdown sound detaches, a ding follows only while still in the
                    // keep stage of doing; it is assigned without stopVoice.
                    if (stage == 2 && state == STATE_DOING) {
                        voicePlayer = new IjkVideoPlayer();

                        voicePlayer.setDataSource(IjkVideoPlayer.addAssetPrefix("action/keep_ding.mp3"));
                        voicePlayer.start();
                    }
                }

                @Override
                public void onFinished(PlaybackController player) {

                }
            });
            voicePlayer.start();
        }
    }
}
