/*
 * Drives one guided training session. A looping background track plays throughout. Each position
 * gets a group built by PlayerGroup.createGated from a ding sound, optional name audio and a
 * video. Positions run from an optional start video (index -1), through the actions, to an
 * optional end video (index equal to the action count). When a group detaches, the session records
 * an ActionStat and advances. A 100 ms ticker accumulates elapsed time and action and total
 * progress, and BehaviorSubjects publish the state to the UI. Call start, then switchToAction to
 * begin playback; release stops everything, may report the training to the server and completes
 * most subjects.
 */
package tv.master.training;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Surface;

import com.duowan.ark.pref.Preference;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.ActionStat;
import tv.master.jce.YaoGuo.FinishTrainingReq;
import tv.master.jce.YaoGuo.FinishTrainingRsp;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.GetTrainingInfoReq;
import tv.master.jce.YaoGuo.GetTrainingInfoRsp;
import tv.master.jce.YaoGuo.StartTrainingReq;
import tv.master.jce.YaoGuo.StartTrainingRsp;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.utils.TrainingFiles;
import tv.master.utils.report.StatisticsEvent;

public class TrainingPlayer {

    public static final long GUIDE_DELAY_MS = 300;

    /**
     * Period of the ticker; each tick adds exactly this much to elapsed time and action progress,
     * whatever time actually passed.
     */
    private static final long TICK_INTERVAL_MS = 100;

    /**
     * Set from whether the start or end video URL is non-empty; they decide whether index -1 and
     * index equal to the action count are valid positions.
     */
    private boolean hasStartVideo;
    private boolean hasEndVideo;

    private String startVideoPath;
    private String endVideoPath;
    private long startVideoDurationMs;
    private long endVideoDurationMs;

    private GetTrainingDetailRsp trainingDetail;

    /**
     * Position: -1 is the start video, 0 to size-1 are actions, size is the end video.
     * Integer.MIN_VALUE means nothing is loaded yet and never equals a requested index, so the
     * first load is not rejected as a repeat.
     */
    private int currentIndex;
    private boolean paused;
    /**
     * False from creating a video player until it attaches; ticks before that advance elapsed time
     * but not action progress.
     */
    private boolean videoStarted;
    private long startTimeMillis;//训练开始时间
    /**
     * Stays 0 until the last position completes; getLastActionEndMillis substitutes the current
     * time while it is 0.
     */
    private long lastActionEndMillis;//训练结束时间

    private Disposable tickDisposable;
    private IjkVideoPlayer bgPlayer;
    private IjkVideoPlayer videoPlayer;
    /**
     * Group for the current position; it is released and replaced on every load, and its detach
     * ends the position.
     */
    private PlaybackController actionPlayer;

    /**
     * Per-action totals in playing order; consecutive completions of the same action id merge into
     * one entry.
     */
    private final ArrayList<ActionStat> actionStats;

    private TrainingAction currentAction;
    private long totalTimeMs;
    private long totalProgressMs;
    private long actionProgressMs;
    /**
     * Milliseconds of ticks since start, counted during start and end videos too; unlike
     * totalProgressMs it is never rebuilt from action durations.
     */
    private long accumulatedMs = 0;

    /**
     * BehaviorSubjects hand each new subscriber the latest value, so UI that subscribes late still
     * sees the current state; only pausedSubject starts with a value.
     */
    private BehaviorSubject<Long> elapsedSubject = BehaviorSubject.create();
    private BehaviorSubject<Long> totalProgressSubject = BehaviorSubject.create();
    private BehaviorSubject<Pair<Long, Long>> actionProgressSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> firstActionSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> lastActionSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> finishedSubject = BehaviorSubject.create();
    private BehaviorSubject<Pair<Integer, TrainingAction>> actionChangeSubject = BehaviorSubject.create();
    private BehaviorSubject<Pair<Integer, Integer>> videoSizeSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> pausedSubject = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Float> guideVolumeSubject = BehaviorSubject.create();
    private BehaviorSubject<Float> bgVolumeSubject = BehaviorSubject.create();

    private BehaviorSubject<Boolean> audioPlayingSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> pauseStateSubject = BehaviorSubject.create();

    /**
     * Guide and background volumes, read and written through Preference under these keys with
     * default 1f; each new player reads the stored value when created.
     */
    private Preference<Float> guideVolume = new Preference<Float>(1f, "guideVolume") {
    };
    private Preference<Float> bgVolume = new Preference<Float>(1f, "bgVolume") {
    };

    /**
     * Derives start and end video presence, paths and durations from the detail; currentIndex
     * starts at Integer.MIN_VALUE so no position counts as loaded.
     */
    public TrainingPlayer(GetTrainingDetailRsp trainingDetail) {
        this.trainingDetail = trainingDetail;
        this.actionStats = new ArrayList<>();
        hasStartVideo = !TextUtils.isEmpty(this.trainingDetail.getStartVideoUrl());
        startVideoPath = TrainingFiles.getTrainingFilePathFromUrl(this.trainingDetail.getStartVideoUrl());
        startVideoDurationMs = this.trainingDetail.getStartVideoDuration();
        hasEndVideo = !TextUtils.isEmpty(this.trainingDetail.getEndVideoUrl());
        endVideoPath = TrainingFiles.getTrainingFilePathFromUrl(this.trainingDetail.getEndVideoUrl());
        endVideoDurationMs = this.trainingDetail.getEndVideoDuration();
        totalTimeMs = this.trainingDetail.getDuration();
        this.currentIndex = Integer.MIN_VALUE;
    }

    /**
     * Resets counters and flags, republishes the stored volumes and notifies the server. It loads
     * nothing, so playback begins only with a later switchToAction, playNext or playPrevious.
     */
    public void start(Context context) {
        currentIndex = Integer.MIN_VALUE;
        firstActionSubject.onNext(false);
        lastActionSubject.onNext(false);
        finishedSubject.onNext(false);
        accumulatedMs = 0;
        elapsedSubject.onNext(accumulatedMs);
        guideVolumeSubject.onNext(guideVolume.get());
        bgVolumeSubject.onNext(bgVolume.get());
        requestStartTraining();
        startTimeMillis = System.currentTimeMillis();
        com.logging.core.Logger.info((Object) ("startTime:" + startTimeMillis));
    }

    /**
     * Created once, on the first loadAction, and reused across positions; it loops, so it never
     * completes on its own.
     */
    private void initBgPlayer() {
        if (bgPlayer == null) {
            bgPlayer = new IjkVideoPlayer();
            bgPlayer.setLooping(true);
            bgPlayer.setVolume(bgVolume.get());
            bgPlayer.setDataSource(IjkVideoPlayer.addAssetPrefix(AudioConfig.getInstance().getTrainingBgPath()));
            bgPlayer.start();
        }
    }

    public String getTrainingName() {
        return this.trainingDetail.getTrainingName();
    }

    @SuppressLint("CheckResult")
    private void requestStartTraining() {
        final StartTrainingReq req = new StartTrainingReq(LoginHelper.buildUserId(), trainingDetail.getTrainingId());
        ApiFactory.create(YaoGuoService.class)
                .startTraining(req)
                .compose(RxUtil.<StartTrainingRsp>observable_io2main())
                .subscribe(new Consumer<StartTrainingRsp>() {
                    @Override
                    public void accept(StartTrainingRsp startTrainingRsp) throws Exception {
                        com.logging.core.Logger.info("startTraining return %d", startTrainingRsp.getIRetCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                    }
                });
    }

    /**
     * After this, the completed subjects accept no further values, so calling start again cannot
     * revive the instance.
     */
    public void release() {
        if (actionPlayer != null) {
            actionPlayer.release();
        }
        if (bgPlayer != null) {
            bgPlayer.release();
        }
        stopTicker();
        // As a BehaviorSubject, finishedSubject runs this consumer at once with its latest value,
        // before onComplete below; if start was never called it holds no value and nothing is
        // sent.
        finishedSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean finished) throws Exception {
                if (finished) {
                    return;
                }
                //至少有5个动作统计才上报一次训练
                if (actionStats == null || actionStats.size() < 5) {
                    return;
                }
                // getActionStats cannot return null here because at least five stats exist;
                // getLastActionEndMillis falls back to the current time if the last position never
                // completed.
                FinishTrainingReq req = new FinishTrainingReq(LoginHelper.buildUserId(), trainingDetail.getTrainingId(),
                        getTotalActionDuration(), TrainingTimeUtils.msToSecondsCeil(getTotalCalories()) * 1000, getActionStats(), startTimeMillis, getLastActionEndMillis());
                ApiFactory.create(YaoGuoService.class)
                        .finishTraining(req)
                        .concatMap(new Function<FinishTrainingRsp, ObservableSource<GetTrainingInfoRsp>>() {
                            @Override
                            public ObservableSource<GetTrainingInfoRsp> apply(FinishTrainingRsp finishTrainingRsp) throws Exception {
                                com.logging.core.Logger.info(finishTrainingRsp);
                                return ApiFactory.create(YaoGuoService.class)
                                        .getTrainingInfo(new GetTrainingInfoReq(LoginHelper.buildUserId()));
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new Consumer<GetTrainingInfoRsp>() {
                            @Override
                            public void accept(GetTrainingInfoRsp trainingInfo) throws Exception {
                                com.logging.core.Logger.debug(trainingInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                com.logging.core.Logger.error(throwable);
                            }
                        });
            }
        });
        elapsedSubject.onComplete();
        actionChangeSubject.onComplete();
        videoSizeSubject.onComplete();
        firstActionSubject.onComplete();
        lastActionSubject.onComplete();
        finishedSubject.onComplete();

        actionProgressSubject.onComplete();
        totalProgressSubject.onComplete();

        pausedSubject.onComplete();
        guideVolumeSubject.onComplete();
        bgVolumeSubject.onComplete();

        audioPlayingSubject.onComplete();

        // Runs after the subjects complete; it reads only accumulatedMs, which stopTicker above
        // has frozen.
        reportTrainingDuration();
    }

    public BehaviorSubject<Long> getElapsedSubject() {
        return elapsedSubject;
    }

    public BehaviorSubject<Long> getTotalProgressSubject() {
        return totalProgressSubject;
    }

    public BehaviorSubject<Pair<Long, Long>> getActionProgressSubject() {
        return actionProgressSubject;
    }

    public BehaviorSubject<Boolean> getFirstActionSubject() {
        return firstActionSubject;
    }

    public BehaviorSubject<Boolean> getLastActionSubject() {
        return lastActionSubject;
    }

    public BehaviorSubject<Boolean> getFinishedSubject() {
        return finishedSubject;
    }

    public BehaviorSubject<Pair<Integer, TrainingAction>> getActionChangeSubject() {
        return actionChangeSubject;
    }

    public BehaviorSubject<Pair<Integer, Integer>> getVideoSizeSubject() {
        return videoSizeSubject;
    }

    public boolean isPaused() {
        return paused;
    }

    public BehaviorSubject<Boolean> getPausedSubject() {
        return pausedSubject;
    }

    public BehaviorSubject<Float> getGuideVolumeSubject() {
        return guideVolumeSubject;
    }

    public BehaviorSubject<Float> getBgVolumeSubject() {
        return bgVolumeSubject;
    }

    public long getTotalTimeMs() {
        return totalTimeMs;
    }

    /**
     * Sums the listed durations of completed actions, not the time actually played; two
     * completions of one action give twice its duration.
     */
    public long getTotalActionDuration() {
        long sum = 0;
        for (ActionStat stat : actionStats) {
            sum += stat.duration;
        }
        return sum;
    }

    public BehaviorSubject<Boolean> getAudioPlayingSubject() {
        return audioPlayingSubject;
    }

    public BehaviorSubject<Boolean> getPauseStateSubject() {
        return pauseStateSubject;
    }

    public List<TrainingAction> getTrainingActions() {
        return trainingDetail.getTrainingActions();
    }

    /**
     * Clamps positions that do not exist to the nearest real one. With no start video, -1 becomes
     * 0. With no end video, any index at or past the action count becomes the last action; for
     * example, 7 with five actions loads index 4. Loading the current index again is a no-op.
     */
    public void switchToAction(int actionIndex) {
        if (actionIndex == -1 && !hasStartVideo) {
            actionIndex = 0;
        }
        if (actionIndex >= trainingDetail.getTrainingActions().size() && !hasEndVideo) {
            actionIndex = trainingDetail.getTrainingActions().size() - 1;
        }
        loadAction(actionIndex);
    }

    /**
     * Runs when the position's group detaches. Start and end videos have no currentAction and add
     * no stat. An action with the same id as the last stat extends it, so A, A, B yields two
     * entries with A's duration and calorie summed twice. The last position publishes finished and
     * stamps the end time; any other position plays the next one.
     */
    private void onActionCompleted() {
        if (currentAction != null) {
            ActionStat lastStat = null;
            if (actionStats.size() > 0) {
                lastStat = actionStats.get(actionStats.size() - 1);
            }
            if (lastStat != null && lastStat.actionId == currentAction.actionId) {
                lastStat.duration += currentAction.duration;
                ++lastStat.times;
                lastStat.calorie += currentAction.calorie;
            } else {
                ActionStat stat = new ActionStat();
                stat.actionId = currentAction.actionId;
                stat.duration = currentAction.duration;
                ++stat.times;
                stat.calorie = currentAction.calorie;
                actionStats.add(stat);
            }
        }
        if (isLastAction()) {
            finishedSubject.onNext(true);
            lastActionEndMillis = System.currentTimeMillis();
        } else {
            playNext();
        }
    }

    private IjkVideoPlayer createAudioPlayer(final String audioPath) {
        final IjkVideoPlayer audioPlayer = new IjkVideoPlayer();
        audioPlayer.setDataSource(audioPath);
        audioPlayer.setVolume(guideVolume.get());
        return audioPlayer;
    }

    /**
     * Resets videoStarted and audioPlayingSubject so action progress stays frozen until this
     * player attaches.
     */
    private IjkVideoPlayer createVideoPlayer(final String videoPath) {
        videoStarted = false;
        audioPlayingSubject.onNext(false);
        IjkVideoPlayer videoPlayer = new IjkVideoPlayer();
        videoPlayer.setDataSource(videoPath);
        videoPlayer.setVolume(guideVolume.get());
        videoPlayer.addListener(new PlaybackController.Listener() {
            @Override
            public void onAttached(PlaybackController self) {
                videoStarted = true;
                audioPlayingSubject.onNext(true);
                IjkVideoPlayer player = (IjkVideoPlayer) self;
                int sarDen = player.getSarDen();
                int sarNum = player.getSarNum();
                if (sarDen == 0 || sarNum == 0) {
                    sarDen = 1;
                    sarNum = 1;
                }
                // Scales the frame by the sample aspect ratio, treating a zero part as 1:1. For
                // example, 720x576 with SAR 16:15 gives 11520x8640, a 4:3 shape, so the pair
                // carries the display shape rather than a pixel size.
                int videoWidth = sarNum * player.getVideoWidth();
                int videoHeight = sarDen * player.getVideoHeight();
                videoSizeSubject.onNext(Pair.create(videoWidth, videoHeight));
            }

            @Override
            public void onDetached(PlaybackController self) {

            }

            @Override
            public void onFinished(PlaybackController self) {

            }
        });
        return videoPlayer;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getLastActionEndMillis() {
        return lastActionEndMillis == 0 ? System.currentTimeMillis() : lastActionEndMillis;
    }

    public int getTotalCalories() {
        int sum = 0;
        for (ActionStat stat : actionStats) {
            sum += stat.calorie;
        }
        return sum;
    }

    /**
     * Counts stat entries with positive calorie, so merged repeats of one action count once and
     * zero-calorie actions not at all.
     */
    public int getCompletedActionCount() {
        int count = 0;
        for (ActionStat stat : actionStats) {
            if (stat.calorie > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns null instead of an empty list; otherwise it returns the live list itself, so callers
     * see later additions.
     */
    public ArrayList<ActionStat> getActionStats() {
        return actionStats.size() == 0 ? null : actionStats;
    }

    /**
     * Counts actions after the current index; five actions at index 1 give 3, and at the start
     * video (-1) all actions count.
     */
    public int getRemainingActionCount() {
        return trainingDetail.getTrainingActions().size() - currentIndex - 1;
    }

    /**
     * At the end video the loop runs zero times and the result is 0.
     */
    public long getRemainingDuration() {
        long duration = 0;
        for (int i = currentIndex + 1; i < trainingDetail.getTrainingActions().size(); i++) {
            duration += trainingDetail.getTrainingActions().get(i).getDuration();
        }
        return duration;
    }

    public float getGuideVolume() {
        return guideVolume.get();
    }

    public boolean playNext() {
        return loadAction(currentIndex + 1);
    }

    public TrainingAction getCurrentAction() {
        return currentAction;
    }

    /**
     * At -1 it returns false. Before anything is loaded, currentIndex - 1 wraps from
     * Integer.MIN_VALUE to Integer.MAX_VALUE, which loadAction handles as a position at or past
     * the action count.
     */
    public boolean playPrevious() {
        if (currentIndex == -1) {
            return false;
        }
        return loadAction(currentIndex - 1);
    }

    /**
     * Binds only the video player of the last loaded position; each load creates a new player, so
     * the surface must be bound again, and before any load videoPlayer is null.
     */
    public void bindSurface(SurfaceTexture surfaceTexture) {
        videoPlayer.setSurface(new Surface(surfaceTexture));
    }

    /**
     * Releases the players but, unlike release, leaves the ticker running and the subjects open.
     */
    public void stopPlayback() {
        if (actionPlayer != null) {
            actionPlayer.release();
        }
        if (bgPlayer != null) {
            bgPlayer.release();
        }
    }

    /**
     * Stops the ticker so elapsed time and progress freeze; the paused flag from setPaused is left
     * unchanged.
     */
    public void pause() {
        if (actionPlayer != null) {
            actionPlayer.pause();
        }
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
        pauseStateSubject.onNext(true);
        stopTicker();
    }

    /**
     * The background player resumes through start. The ticker restarts with an immediate tick, so
     * each pause and resume pair adds one extra 100 ms to elapsed time.
     */
    public void resume() {
        if (actionPlayer != null) {
            actionPlayer.resume();
        }
        if (bgPlayer != null) {
            bgPlayer.start();
        }
        pauseStateSubject.onNext(false);
        startTicker();
    }

    /**
     * Disposes any previous interval first so two tickers never run at once; the first tick fires
     * with no delay and ticks are handled on the main thread.
     */
    private void startTicker() {
        if (tickDisposable != null) {
            tickDisposable.dispose();
        }
        tickDisposable = Observable.interval(0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        accumulateElapsed(TICK_INTERVAL_MS);
                        if (videoStarted) {
                            updateActionProgress();
                        }
                    }
                });
    }

    private void stopTicker() {
        if (tickDisposable != null) {
            tickDisposable.dispose();
        }
    }

    private void accumulateElapsed(long intervalMs) {
        accumulatedMs += intervalMs;
        elapsedSubject.onNext(accumulatedMs);
    }

    /**
     * Adds one tick, capped at the position's duration: the action's own, or the start or end
     * video duration when no action is loaded. For example, 29950 plus 100 against 30000 emits
     * 30000. Nothing is emitted while the duration is 0.
     */
    private void updateActionProgress() {
        actionProgressMs += TICK_INTERVAL_MS;
        long duration;
        if (currentAction != null) {
            duration = currentAction.getDuration();
        } else {
            if (currentIndex == -1) {
                duration = startVideoDurationMs;
            } else {
                duration = endVideoDurationMs;
            }
        }
        if (actionProgressMs > duration) {
            actionProgressMs = duration;
        }
        if (duration > 0) {
            actionProgressSubject.onNext(Pair.create(actionProgressMs, duration));
        }
        updateTotalProgress();
    }

    /**
     * Rebuilds the total on each call from the durations of all actions before currentIndex plus
     * the current action's progress. For example, durations 30000, 20000, 40000 at index 2 with
     * 5000 progress give 55000. The start video gives 0, and the end video gives the sum of all
     * actions.
     */
    private void updateTotalProgress() {
        totalProgressMs = 0;
        for (int i = 0; i < currentIndex && i < trainingDetail.getTrainingActions().size(); i++) {
            totalProgressMs += trainingDetail.getTrainingActions().get(i).duration;
        }
        if (currentIndex >= 0 && currentIndex < trainingDetail.getTrainingActions().size()) {
            totalProgressMs += actionProgressMs;
        }
        totalProgressSubject.onNext(totalProgressMs);
    }

    private String getActionVideoPath() {
        return TrainingFiles.getTrainingFilePathFromUrl(currentAction.getVideoUrl());
    }

    /**
     * With an end video only the end position is last; without one the final action is.
     */
    private boolean isLastAction() {
        if (hasEndVideo) {
            return currentIndex >= trainingDetail.getTrainingActions().size();
        } else {
            return isAtLastIndex();
        }
    }

    private boolean isAtLastIndex() {
        return currentIndex == trainingDetail.getTrainingActions().size() - 1;
    }

    /**
     * With a start video only -1 is the start position; without one index 0 is.
     */
    private boolean isAtStartPosition() {
        if (hasStartVideo) {
            return currentIndex == -1;
        } else {
            return isAtFirstIndex();
        }
    }

    private boolean isAtFirstIndex() {
        return currentIndex == 0;
    }

    /**
     * Only records the flag and notifies subscribers when it changes; playback itself is paused
     * through pause and resume.
     */
    public void setPaused(boolean paused) {
        if (this.paused == paused) {
            return;
        }
        this.paused = paused;
        pausedSubject.onNext(this.paused);
    }

    /**
     * Stores the level, publishes it and passes it to the current group; players created later
     * read the stored value.
     */
    public void setGuideVolume(float volume) {
        if (guideVolume.get() == volume) {
            return;
        }
        guideVolume.set(volume);
        guideVolumeSubject.onNext(volume);
        if (actionPlayer != null) {
            actionPlayer.setVolume(volume);
        }
    }

    /**
     * Same as setGuideVolume, applied to the looping background player.
     */
    public void setBgVolume(float volume) {
        if (bgVolume.get() == volume) {
            return;
        }
        bgVolume.set(volume);
        bgVolumeSubject.onNext(volume);
        if (bgPlayer != null) {
            bgPlayer.setVolume(volume);
        }
    }

    /**
     * Order matters. The background starts even when the request is rejected. The old group is
     * released before currentIndex changes. Flags, progress and the ticker are reset only after
     * the new group starts. Returns false for a missing start or end position or for the index
     * already loaded, true otherwise.
     */
    private boolean loadAction(int actionIndex) {
        boolean loaded = false;
        IjkVideoPlayer dingPlayer = null, speakPlayer = null;

        initBgPlayer();

        if (actionIndex == -1 && !hasStartVideo) {
            return false;
        }
        if (actionIndex >= trainingDetail.getTrainingActions().size() && !hasEndVideo) {
            return false;
        }
        if (currentIndex == actionIndex) {
            return false;
        }

        if (actionPlayer != null) {
            actionPlayer.release();
        }
        currentIndex = actionIndex;

        // Start and end videos have no action: progress resets to (0, 0) and no ding or name audio
        // is created, so null goes to the group.
        if (currentIndex == -1) {
            currentAction = null;
            actionChangeSubject.onNext(Pair.create(currentIndex, (TrainingAction) null));

            actionProgressMs = 0;
            actionProgressSubject.onNext(Pair.create(0l, 0l));

            videoPlayer = createVideoPlayer(startVideoPath);
        } else if (currentIndex >= trainingDetail.getTrainingActions().size()) {
            currentAction = null;
            actionChangeSubject.onNext(Pair.create(currentIndex, (TrainingAction) null));

            actionProgressMs = 0;
            actionProgressSubject.onNext(Pair.create(0l, 0l));

            videoPlayer = createVideoPlayer(endVideoPath);
        } else {
            currentAction = trainingDetail.getTrainingActions().get(currentIndex);
            actionChangeSubject.onNext(Pair.create(currentIndex, currentAction));

            actionProgressMs = 0;
            actionProgressSubject.onNext(Pair.create(0l, currentAction.getDuration()));

            // The first action opens with the ding sound, later actions with the next-action ding.
            if (!isAtFirstIndex()) {
                dingPlayer = createAudioPlayer(IjkVideoPlayer.addAssetPrefix(AudioConfig.getInstance().getDingNextActionPath()));
            } else {
                dingPlayer = createAudioPlayer(IjkVideoPlayer.addAssetPrefix(AudioConfig.getInstance().getDingPath()));
            }

            // Name audio is optional; without a URL, speakPlayer stays null.
            if (!TextUtils.isEmpty(currentAction.getNameAudioUrl())) {
                speakPlayer = createAudioPlayer(TrainingFiles.getTrainingFilePathFromUrl(currentAction.getNameAudioUrl()));
            }
            videoPlayer = createVideoPlayer(getActionVideoPath());
        }

        // The position ends when this group detaches, which records the stat and moves on through
        // onActionCompleted.
        actionPlayer = PlayerGroup.createGated(dingPlayer, speakPlayer, videoPlayer);
        actionPlayer.addListener(new PlaybackController.Listener() {
            @Override
            public void onAttached(PlaybackController self) {
            }

            @Override
            public void onDetached(PlaybackController self) {
                onActionCompleted();
            }

            @Override
            public void onFinished(PlaybackController self) {
            }
        });
        actionPlayer.start();

        // Recomputed after currentIndex changes so the first and last flags match the new
        // position.
        firstActionSubject.onNext(isAtStartPosition());
        lastActionSubject.onNext(isLastAction());

        updateTotalProgress();

        //播放下一个动作时，手动切换到播放状态
        pauseStateSubject.onNext(false);
        // Stays false until the new video attaches and emits true.
        audioPlayingSubject.onNext(false);
        // Restarting the ticker also resumes counting if the session was paused before the switch.
        startTicker();

        loaded = true;
        return loaded;
    }

    /**
     * 分次上报训练的时长
     */
    private void reportTrainingDuration() {
        // Bucket upper bounds are inclusive: 60000 ms is 1.0 minute and reports 0-1, and 90000 ms
        // reports 1-5. Exactly 0 ms matches no bucket, so nothing is reported.
        float minutes = accumulatedMs / 1000f / 60;
        String event = null;
        if (minutes > 0f && minutes <= 1f) {//训练0到1分钟
            event = "0-1";
        } else if (minutes > 1f && minutes <= 5f) {//训练1到5分钟
            event = "1-5";
        } else if (minutes > 5f && minutes <= 10f) {//训练5分钟到10分钟
            event = "5-10";
        } else if (minutes > 10f && minutes <= 30f) {//训练10分钟到30分钟
            event = "10-30";
        } else if (minutes > 30f) {//训练30分钟以上
            event = "30+";
        }
        if (!TextUtils.isEmpty(event)) {
            com.logging.core.Logger.info((Object) event);
            StatisticsEvent.TRAINING_DURATION.report("duration",event);
        }
    }
}
