/*
 * Shows a live lesson's video next to a training panel and decides when to play, pause or cast.
 * onAttach picks up the host activity's PlaybackListener and LiveRoomProvider. onStart then
 * subscribes to lesson-active, cast-connection and network-type streams, which start the first CDN
 * line, pause on mobile data behind a confirm dialog, or hand playback to the cast device. The
 * PlayerListener callbacks keep the loading spinner, the screen-on flag, the watch-duration
 * tracker and the heartbeat in step with the player, and report each change through
 * PlaybackListener. Training state streams drive the pose name, count, image and progress bar.
 */
package tv.master.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.dialog.MessageDialog;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.dlna.model.RendererDevice;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.MultTrainingAction;
import tv.master.live.lesson.WatchHeartbeat;
import tv.master.live.module.LiveStatsReporter;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.live.multi_training.multi_join.session.SessionProvider;
import tv.master.live.view.PlayerVideoView;
import tv.master.network.ConnectivityType;
import tv.master.network.NetworkStateMonitor;
import tv.master.ui.LifecycleImageLoader;
import tv.master.utils.PurchaseUtils;
import tv.master.video.model.WatchDurationTracker;

/**
 * 直播播放View
 */
@SuppressLint("CheckResult")
public class LivePlayerFragment extends RxFragment implements PlayerVideoView.PlayerListener {

    // 播放相关
    private PlayerVideoView playerView;
    /**
     * Shown while a stream is starting or buffering (playLine, onLoading) and hidden by the other
     * player callbacks and by pausePlayback.
     */
    private ProgressBar loadingProgress;
    private View videoViewContainer;
    /**
     * Training panel: updateLayout sets its visibility and constraints, and onViewCreated looks up
     * its child views inside it.
     */
    private View layoutModel;
    private ImageView modelImage;
    private ProgressBar trainingProgress;
    private TextView trainingInfo;
    private TextView trainingCount;
    /**
     * Visible only while the training state stream reports 1.
     */
    private View pauseTips;
    private ViewGroup layoutContainer;

    /**
     * When non-empty, playLine plays this URL instead of the CDN line's FLV address; clearPlayUrl
     * empties it so playback falls back to the line.
     */
    private String currentUrl;

    /**
     * Kept so showNoWifiDialog can skip building a second dialog while one is showing, and so the
     * button handlers and dismissNoWifiDialog can close it.
     */
    private MessageDialog noWifiDialog;
    /**
     * Null while the training state is 2; in any other state it is rebuilt whenever the room type
     * stops matching it.
     */
    private WatchDurationTracker videoStatsModel;

    private PlaybackListener listener;
    /**
     * Created in onViewCreated; its heartbeat starts in onPlaying and is stopped by the pause,
     * stop, end and error callbacks and by onDestroy.
     */
    private WatchHeartbeat dataReporter;

    /**
     * Null if the host is not a LiveChatPanelProvider. onStart and refreshLessonState use it
     * without a null check, so such a host must supply one.
     */
    private LiveRoomProvider liveProvider;

    /**
     * Implemented by the host activity and picked up in onAttach; every call on it is
     * null-checked, so a host may leave it out.
     */
    public interface PlaybackListener {
        void onPlayingChanged(boolean isPlay);

        void onPlaybackReady();

        void onPlaybackReset();

        void onCastDeviceChanged(RendererDevice device);

        void onCastDisconnected();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PlaybackListener) {
            this.listener = (PlaybackListener) activity;
        }

        // The object returned by getChatPanel(), not the activity itself, is what
        // getLiveProvider() hands out.
        if (activity instanceof LiveChatPanelProvider) {
            this.liveProvider = ((LiveChatPanelProvider) activity).getChatPanel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_player, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutContainer = (ViewGroup)view.findViewById(R.id.layout_container);
        videoViewContainer = view.findViewById(R.id.video_view_container);
        layoutModel = view.findViewById(R.id.layout_model);
        playerView = view.findViewById(R.id.player_video_view);
        loadingProgress = view.findViewById(R.id.progress_loading);
        pauseTips = view.findViewById(R.id.pause_tips);

        // These views sit inside the training panel, so they are looked up from layoutModel rather
        // than from the root view.
        modelImage = layoutModel.findViewById(R.id.img_model);
        trainingProgress = layoutModel.findViewById(R.id.progress_training);
        trainingInfo = layoutModel.findViewById(R.id.txt_training_info);
        trainingCount = layoutModel.findViewById(R.id.txt_training_info_2);
        dataReporter = new WatchHeartbeat();
    }

    /**
     * Does nothing when the fragment is detached or no lesson is loaded. The first line is played
     * only in the requestLines completion callback, because playDefaultLine reads its line list
     * from that same provider.
     */
    public void refreshLessonState() {
        if (!isAdded()) return;
        LessonInfo info = getLiveProvider().getLessonInfo();
        if (info == null) {
            return;
        }

        getLiveProvider().getCdnLineProvider().requestLines(info.iLessonId, new Runnable() {
            @Override
            public void run() {
                if (!playDefaultLine()) {
                    onError();
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        // When the host implements LivePlayerProvider, the player instance comes from the host;
        // otherwise no player is set here.
        if (getActivity() instanceof LivePlayerProvider) {
            LivePlayerProvider provider = (LivePlayerProvider) getActivity();
            playerView.setPlayer(provider.getPlayer());
        }

        playerView.setPlayerListener(this);

        // combineLatest emits only after all three sources have emitted once. For a host that is
        // not a DevicesActivity, the device stream is a single false. The dialog closes when the
        // lesson is inactive, a cast device is connected, or the network is WiFi.
        Observable.combineLatest(getLiveProvider().observeLessonActive(),
                observeDeviceConnected(),
                NetworkStateMonitor.getInstance().getNetworkTypeSubject(),
                new Function3<Boolean, Boolean, ConnectivityType.Type, Triplet<Boolean, Boolean, ConnectivityType.Type>>() {
                    @Override
                    public Triplet<Boolean, Boolean, ConnectivityType.Type> apply(
                            Boolean aBoolean, Boolean aBoolean2, ConnectivityType.Type type) throws Exception {
                        return Triplet.with(aBoolean, aBoolean2, type);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Consumer<Triplet<Boolean, Boolean, ConnectivityType.Type>>() {

                    @Override
                    public void accept(Triplet<Boolean, Boolean, ConnectivityType.Type> triplet) throws Exception {
                        if (!triplet.getValue0() || triplet.getValue1() || triplet.getValue2() == ConnectivityType.Type.WIFI) {
                            dismissNoWifiDialog();
                        }
                    }
                });


        // The order here is device first, then lesson-active, so getValue0 is the cast flag and
        // getValue1 the lesson flag, the reverse of the stream above. distinctUntilChanged stops
        // repeats of the same network type from re-running this decision.
        Observable.combineLatest(observeDeviceConnected(), getLiveProvider().observeLessonActive(),
                NetworkStateMonitor.getInstance().getNetworkTypeSubject().distinctUntilChanged(),
                new Function3<Boolean, Boolean, ConnectivityType.Type, Triplet<Boolean, Boolean, ConnectivityType.Type>>() {
                    @Override
                    public Triplet<Boolean, Boolean, ConnectivityType.Type> apply(
                            Boolean aBoolean, Boolean aBoolean2, ConnectivityType.Type type) throws Exception {
                        return Triplet.with(aBoolean, aBoolean2, type);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Consumer<Triplet<Boolean, Boolean, ConnectivityType.Type>>() {
                    @Override
                    public void accept(Triplet<Boolean, Boolean, ConnectivityType.Type> triplet) throws Exception {
                        if (triplet.getValue0()) return; //设备已连接，不处理

                        // Playback is allowed when video is enabled or PurchaseUtils.isPurchased
                        // grants the lesson. Because of short-circuiting, getLessonInfo() must be non-null
                        // only when video is disabled.
                        if (triplet.getValue1() && (getLiveProvider().isVideoEnabled()
                                || PurchaseUtils.isPurchased(getLiveProvider().getLessonInfo().getILessonId(), true))) {
                            // Example: an active lesson with video enabled on MOBILE marks the
                            // play start, stops local playback and shows the dialog, whose keep
                            // button restarts the first line. On any other network type, playback
                            // starts only if the player is not already playing.
                            if (triplet.getValue2() == ConnectivityType.Type.MOBILE) {
                                LiveStatsReporter.getInstance().markPlayStart();
                                pausePlayback();
                                showNoWifiDialog();
                            } else if (!playerView.isPlayerPlaying()) {
                                if (!playDefaultLine()) {
                                    onError();
                                }
                            }
                        } else {
                            // An inactive lesson, or one that is neither video-enabled nor
                            // purchased, stops any local playback.
                            pausePlayback();
                        }
                    }
                });

        // Subscribed in onStart, so bindToLifecycle ends it at onStop. A true value can only come
        // from DevicesActivity.observeActive, which is why the cast to DevicesActivity in the true
        // branch holds.
        observeDeviceConnected()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            onDeviceSelected(((DevicesActivity) getActivity()).getCurrentDevice());
                        } else {
                            notifyCastLost();
                        }
                    }
                });

        // Three subscriptions share this training state stream. This one toggles the pause tip,
        // the next reports readiness for any state other than 0, and the third manages the
        // watch-duration tracker.
        getLiveProvider().getTrainingStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) throws Exception {
                        pauseTips.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
                    }
                });

        getLiveProvider().getTrainingStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) throws Exception {
                        if (state != 0) {
                            showPlayerReady();
                        }
                    }
                });

        getLiveProvider().getTrainingStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) throws Exception {
                        // State 2 ends tracking and drops the tracker; any other state makes sure
                        // one exists for the current room type. If the room type no longer equals
                        // the tracker's getLessonId(), the old tracker is stopped before a new one
                        // replaces it, so this field never leaves two running.
                        if (state == 2) {
                            if (videoStatsModel != null) {
                                videoStatsModel.stop();
                                videoStatsModel = null;
                            }
                        } else {
                            if (videoStatsModel == null) {
                                videoStatsModel = new WatchDurationTracker();
                                videoStatsModel.setLessonIds(getLiveProvider().getRoomType(), 1);
                            } else if (getLiveProvider().getRoomType() != videoStatsModel.getLessonId()) {
                                videoStatsModel.stop();
                                videoStatsModel = new WatchDurationTracker();
                                videoStatsModel.setLessonIds(getLiveProvider().getRoomType(), 1);
                            }
                        }
                    }
                });

        // training
        getTrainingViewModel().observeDoingState()
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The doing state is a pose index; showTrainingAction skips an index of
                        // -1.
                        showTrainingAction(integer);
                    }
                });

        getTrainingViewModel().getStateSubject()
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) throws Exception {
                        // On finish the last pose is shown; an empty list gives size()-1 = -1,
                        // which showTrainingAction skips. WAIT and DETECT reset the panel to the
                        // first pose.
                        if (state == MultTrainingManager.STATE_FINISH) {
                            List<MultTrainingAction> actions =  getTrainingViewModel().getActions();
                            if (actions == null) return;
                            showTrainingAction(actions.size() - 1);
                        } else if (state == MultTrainingManager.STATE_WAIT
                                || state == MultTrainingManager.STATE_DETECT) {
                            showTrainingAction(0);
                        }
                    }
                });

        // Pairs the current pose index with its progress. It is bound to DESTROY_VIEW, not STOP,
        // so it keeps running across stop and start.
        Observable.combineLatest(getTrainingViewModel().observeDoingState(),
                getTrainingViewModel().getActionProgressSubject(),
                new BiFunction<Integer, Integer, Pair<Integer, Integer>>() {
                    @Override
                    public Pair<Integer, Integer> apply(Integer index, Integer progress) throws Exception {
                        return Pair.create(index, progress);
                    }
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Pair<Integer, Integer>>() {
                    @Override
                    public void accept(Pair<Integer, Integer> integerIntegerPair) throws Exception {
                        int first = integerIntegerPair.first.intValue();
                        int second = integerIntegerPair.second.intValue();
                        if (first == -1) return;
                        List<MultTrainingAction> list = getTrainingViewModel().getActions();
                        // Progress is capped at the pose duration, then scaled to a percentage
                        // with integer division. Example: duration 30 and progress 12 gives
                        // 1200/30 = 40; progress 45 is capped to 30 and gives 100.
                        int duration = list.get(first).duration;
                        second = Math.min(second, duration);
                        trainingProgress.setProgress(second * 100 / duration);
                    }
                });

        getTrainingViewModel().getStateSubject()
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) throws Exception {
                        // Keeps the bar in step with the pose changes above: empty at WAIT or
                        // DETECT, full at FINISH.
                        if (state == MultTrainingManager.STATE_WAIT || state == MultTrainingManager.STATE_DETECT) {
                            trainingProgress.setProgress(0);
                        } else if (state == MultTrainingManager.STATE_FINISH) {
                            trainingProgress.setProgress(100);
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Returning to the screen relies on the onStart streams to start playback again.
        pausePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tracker is stopped here but the field is not cleared.
        if (videoStatsModel != null) {
            videoStatsModel.stop();
        }

        if (dataReporter != null) {
            dataReporter.stopHeartbeat();
        }
    }

    /**
     * Fills the panel with the pose at index and the next pose's name, which is empty at the last
     * pose. Example: index 2 of 5 poses shows (3/5), and index 4 shows (5/5) with no next name. An
     * index of -1, or a null or empty list, leaves the panel as it was.
     */
    private void showTrainingAction(int index) {
        if (index == -1) return;
        List<MultTrainingAction> list = getTrainingViewModel().getActions();
        if (list == null || list.isEmpty()) return;
        int size = list.size();
        String current = list.get(index).name;
        String next = index + 1 < size ? list.get(index + 1).name : "";
        trainingInfo.setText(String.format("当前体式：%s\n下个体式：%s", current, next));
        trainingCount.setText(String.format("(%d/%d)", index + 1, size));
        LifecycleImageLoader.displayImageRounded(getContext(), list.get(index).actionImgUrl, modelImage);
    }

    // 切换播放暂停
    public void togglePlayback() {
        if (!isCastingToDevice()) {
            // An inactive player is started from the first CDN line instead of resumed, and
            // playDefaultLine reports playing itself on success.
            if (playerView.isActive()) {
                if (playerView.isPlayerPlaying()) {
                    playerView.pausePlayback();
                } else {
                    playerView.resumePlayback();
                }
                if (listener != null) {
                    // The listener receives the player's actual state after the call, not an
                    // assumed value.
                    listener.onPlayingChanged(playerView.isPlayerPlaying());
                }
            } else {
                playDefaultLine();
            }
        } else {
            // On a cast device only PLAYING and PAUSED toggle; any other device state is left
            // alone and nothing is reported.
            int state = ((DevicesActivity) getActivity()).getState();
            if (state == DevicesActivity.STATE_PLAYING) {
                ((DevicesActivity) getActivity()).pause();
                if (listener != null) {
                    listener.onPlayingChanged(false);
                }
            } else if (state == DevicesActivity.STATE_PAUSED) {
                ((DevicesActivity) getActivity()).resume();
                if (listener != null) {
                    listener.onPlayingChanged(true);
                }
            }
        }
    }

    // 播放状态
    public boolean isPlaying() {
        // True only when the view is active and its player is playing; either alone gives false.
        return playerView.isActive() && playerView.isPlayerPlaying();
    }

    /**
     * Starts the URL at once through startAccPlayback and stores it, so later playLine calls
     * replay this URL.
     */
    public void setPlayUrl(final String url) {
        currentUrl = url;
        playerView.startAccPlayback(url);
    }

    public void clearPlayUrl() {
        // Set to an empty string rather than null; playLine's TextUtils.isEmpty check treats both
        // the same and falls back to the CDN FLV URL.
        currentUrl = "";
    }

    /**
     * If the fragment is not attached, or the host is not a DevicesActivity, this returns a single
     * false, meaning no cast device.
     */
    private Observable<Boolean> observeDeviceConnected() {
        if (isAdded()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof DevicesActivity) {
                return ((DevicesActivity) activity).observeActive();
            }
        }
        return Observable.just(false);
    }

    private LiveRoomProvider getLiveProvider() {
        return this. liveProvider;
    }

    // for multi training
    private MultTrainingManager getTrainingViewModel() {
        // The host must implement SessionProvider or this cast throws; updateLayout still
        // null-checks the returned model.
        return ((SessionProvider) getActivity()).getModel();
    }

    private LiveCdnLineManager getLineProvider() {
        return getLiveProvider().getCdnLineProvider();
    }


    // 播放相关
    public boolean playDefaultLine() {
        // getFirstCdnLine returns null for an empty list, and playLine turns that into false, so
        // callers run onError when no line exists yet.
        CdnLineInfo defline = getFirstCdnLine();
        boolean isSuccess = playLine(defline);
        if (isSuccess && listener != null) {
            listener.onPlayingChanged(true);
        }

        return isSuccess;
    }

    public void pausePlayback() {
        // Always reports not playing to the listener, whether or not anything was playing.
        loadingProgress.setVisibility(View.INVISIBLE);
        playerView.stopPlayback();
        if (listener != null) {
            listener.onPlayingChanged(false);
        }
    }

    private CdnLineInfo getFirstCdnLine() {
        ArrayList<CdnLineInfo> lines = getLineProvider().getCdnLines();
        return lines.isEmpty() ? null : lines.get(0);
    }

    /**
     * When casting, the line goes to the device and true is returned without waiting for a result.
     * Locally, a stored currentUrl wins over the line's FLV address. On success the host is told
     * playback is ready, and the spinner stays until onPlaying or onPlayBegin hides it.
     */
    private boolean playLine(CdnLineInfo line) {
        if (line != null) {
            if (isCastingToDevice()) {
                castLine(line);
                return true;
            }

            boolean result;
            if (!TextUtils.isEmpty(currentUrl)) {
                result = playerView.startAccPlayback(currentUrl);
            } else {
                result = playerView.startPlayback(line.sFlvUrl);
            }

            if (result) {
                showPlayerReady();
                loadingProgress.setVisibility(View.VISIBLE);
            }

            return result;
        }
        return false;
    }

    private boolean isCastingToDevice() {
        if (isAdded()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof DevicesActivity) {
                return ((DevicesActivity) activity).isConnected();
            }
            return false;
        }
        return false;
    }

    /**
     * The device gets the HLS address when there is one and the FLV address only when HLS is
     * empty. Does nothing if the host is not a DevicesActivity.
     */
    protected void castLine(CdnLineInfo line) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DevicesActivity) {
            if (!TextUtils.isEmpty(line.sHlsUrl)) {
                ((DevicesActivity) activity).playUrl(line.sHlsUrl);
            } else {
                ((DevicesActivity) activity).playUrl(line.sFlvUrl);
            }
        }
    }

    private void showNoWifiDialog() {
        // A dialog that is already showing is kept; otherwise a new one is built, replacing any
        // dismissed one.
        if (noWifiDialog == null || !noWifiDialog.isShowing()) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
            // Neither back nor an outside tap closes it, so one of the two buttons must be chosen.
            // The positive button finishes the activity; the negative one marks the first frame
            // and plays the first line.
            builder.setMessage(getString(R.string.liveroom_no_wifi_tips1)).setLayout(R.layout.dialog_layout_new).setTitle("提示")
                    .setPositiveText(getString(R.string.liveroom_no_wifi_tips_quit1)).setPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // noWifiDialog is assigned before show, so it is set by the time a button can
                    // be clicked.
                    noWifiDialog.dismiss();
                    getActivity().finish();
                }
            }).setCanceledOnTouchOutside(false).setCancelable(false).setNegativeText(getString(R.string.liveroom_no_wifi_tips_keep1)).setNegativeListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    noWifiDialog.dismiss();
                    LiveStatsReporter.getInstance().markFirstFrame();
                    if (!playDefaultLine()) {
                        onError();
                    }
                }
            });

            noWifiDialog = builder.create();
            noWifiDialog.show();
        }
    }

    private void dismissNoWifiDialog() {
        if (noWifiDialog != null && noWifiDialog.isShowing()) {
            noWifiDialog.dismiss();
        }
    }

    /**
     * Does nothing without a listener. Local playback stops first, then playDefaultLine runs while
     * the device is connected, so playLine sends the line to the device instead of the local
     * player.
     */
    private void onDeviceSelected(RendererDevice device) {
        if (listener != null) {
            listener.onCastDeviceChanged(device);

            pausePlayback();
            if (!playDefaultLine()) {
                onError();
            }
        }
    }

    private void notifyCastLost() {
        if (listener != null) {
            listener.onCastDisconnected();
        }
    }

    // 播放相关, PlayerListener
    @Override
    public void onPlaying() {
        // The screen stays on only while frames play; the pause, stop, end and error callbacks
        // clear the flag.
        playerView.setKeepScreenOn(true);
        loadingProgress.setVisibility(View.INVISIBLE);

        if (videoStatsModel != null) {
            videoStatsModel.start();
        }

        // The heartbeat identifies the room by type, presenter and channel, and it is skipped when
        // no room provider was attached.
        if (dataReporter != null) {
            LiveRoomProvider provider = getLiveProvider();
            if (provider != null) {
                dataReporter.startHeartbeat(provider.getRoomType(), provider.getPresenterId(), provider.getChannelId());
            }
        }
    }

    @Override
    public void onPlayPaused() {
        // The paused, stopped, ended and error callbacks each undo what onPlaying set: the
        // screen-on flag, the running tracker and the heartbeat.
        playerView.setKeepScreenOn(false);
        loadingProgress.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onPlayingChanged(false);
        }

        if (videoStatsModel != null) {
            videoStatsModel.pause();
        }

        if (dataReporter != null) {
            dataReporter.stopHeartbeat();
        }
    }

    @Override
    public void onPlayStopped() {
        playerView.setKeepScreenOn(false);
        loadingProgress.setVisibility(View.INVISIBLE);

        if (listener != null) {
            listener.onPlayingChanged(false);
        }

        if (videoStatsModel != null) {
            videoStatsModel.pause();
        }

        if (dataReporter != null) {
            dataReporter.stopHeartbeat();
        }
    }

    @Override
    public void onPlayEnd() {
        playerView.setKeepScreenOn(false);
        loadingProgress.setVisibility(View.INVISIBLE);

        if (listener != null) {
            listener.onPlayingChanged(false);
        }

        if (videoStatsModel != null) {
            videoStatsModel.pause();
        }

        if (dataReporter != null) {
            dataReporter.stopHeartbeat();
        }
    }

    @Override
    public void onError() {
        playerView.setKeepScreenOn(false);
        // Unlike the other stop callbacks, an error also tells the host to reset its playback UI.
        // It is also called directly when no line could be played.
        resetUi();
        loadingProgress.setVisibility(View.INVISIBLE);

        if (listener != null) {
            listener.onPlayingChanged(false);
        }

        if (videoStatsModel != null) {
            videoStatsModel.pause();
        }

        if (dataReporter != null) {
            dataReporter.stopHeartbeat();
        }
    }

    @Override
    public void onLoading() {
        // onLoading and onPlayBegin only toggle the spinner; they leave the stats and the listener
        // untouched.
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayBegin() {
        loadingProgress.setVisibility(View.INVISIBLE);
    }

    private void resetUi() {
        if (listener != null) {
            listener.onPlaybackReset();
        }
    }

    private void showPlayerReady() {
        if (listener != null) {
            listener.onPlaybackReady();
        }
    }

    /**
     * Skipped when detached, and the host must be a LiveActivity. hasTraining needs a non-null,
     * active training model; visible is false while isLinkMicFullscreenFocus() is true.
     */
    public void updateLayout() {
        if (!isAdded()) return;

        LiveActivity activity = (LiveActivity) getActivity();
        boolean visible = !activity.isLinkMicFullscreenFocus();
        boolean landscape = activity.isLandscape();
        boolean fullscreen = activity.isFullscreen();
        boolean hasTraining = this.getTrainingViewModel() != null && this.getTrainingViewModel().isActive();

        // Both parameter sets start at 0x0, which in ConstraintLayout means match constraints, so
        // the size comes from the constraints and dimensionRatio set below.
        ConstraintLayout.LayoutParams vlayout = new ConstraintLayout.LayoutParams(0, 0);
        ConstraintLayout.LayoutParams mlayout = new ConstraintLayout.LayoutParams(0, 0);

        if (hasTraining && visible) {
            layoutModel.setVisibility(View.VISIBLE);
            if (!fullscreen) {
                // Side by side: the video spans from the guide_v guideline to the parent's right
                // edge, and the training panel from the parent's left edge to the guideline. A
                // constraint target of 0 is the parent's id.
                vlayout.rightToRight = 0;
                vlayout.bottomToBottom = 0;
                vlayout.topToTop = 0;
                vlayout.leftToLeft = R.id.guide_v;
                vlayout.width = 0;
                vlayout.height = 0;
                if (landscape) {
                    // The H prefix makes the height follow the width, so the video is 16:9 (9:16
                    // in portrait) of the width between the guideline and the right edge.
                    vlayout.dimensionRatio = "H,16:9";
                } else {
                    vlayout.dimensionRatio = "H,9:16";
                }

                mlayout.leftToLeft = 0;
                mlayout.bottomToBottom = 0;
                mlayout.topToTop = 0;
                mlayout.rightToRight = R.id.guide_v;
                mlayout.width = 0;
                mlayout.height = 0;
            } else {

                // Fullscreen with training: the panel fills the parent, and the video spans the
                // full width, pinned to the bottom with no top constraint and sized by the ratio.
                vlayout.rightToRight = 0;
                vlayout.leftToLeft = 0;
                vlayout.bottomToBottom = 0;
                vlayout.width = 0;
                vlayout.height = 0;
                if (landscape) {
                    vlayout.dimensionRatio = "16:9";
                } else {
                    vlayout.dimensionRatio = "9:16";
                }

                mlayout.rightToRight = 0;
                mlayout.leftToLeft = 0;
                mlayout.bottomToBottom = 0;
                mlayout.topToTop = 0;
                mlayout.width = 0;
                mlayout.height = 0;

            }
        } else {
            layoutModel.setVisibility(View.INVISIBLE);
            vlayout.rightToRight = 0;
            vlayout.leftToLeft = 0;
            vlayout.bottomToBottom = 0;
            vlayout.topToTop = 0;
            vlayout.width = 0;
            vlayout.height = 0;

            // When visible is false no ratio is set, so the video fills the whole parent.
            if (visible) {
                if (landscape) {
                    vlayout.dimensionRatio = "16:9";
                } else {
                    vlayout.dimensionRatio = "9:16";
                }

            }
        }


        // Replacing the params rather than editing them drops any constraints set by an earlier
        // call.
        videoViewContainer.setLayoutParams(vlayout);
        layoutModel.setLayoutParams(mlayout);
    }

    public View getPlayerView() {
        return playerView;
    }

    public View getVideoContainer() {
        return videoViewContainer;
    }

    public View getLayoutContainer() {
        return layoutContainer;
    }
}
