/*
 * Runs the host side of link-mic for one room. It keeps a list of applicants, takes one of them
 * through apply, countdown and join, and mirrors the room's link-mic on/off switch. Server pushes
 * arrive through WebSocketFacade subscriptions opened in start and are handled on the main thread.
 * HTTP calls through YaoGuoService, each composed with RxUtil.observable_io2main, change server
 * state. Both paths update the shared fields mode, applyUid, joinedUid, enabled and pushers and
 * report changes to the optional listener. Call setScreenInfo before a join is confirmed, start to
 * begin listening, and release when done.
 */
package tv.master.live.linkmic;

import android.annotation.SuppressLint;

import com.logging.core.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.DealJoinPushApplyReq;
import tv.master.jce.YaoGuo.EndJoinPusherNotice;
import tv.master.jce.YaoGuo.EndJoinPusherReq;
import tv.master.jce.YaoGuo.GetJoinPusherSwitchReq;
import tv.master.jce.YaoGuo.GetJoinPusherSwitchRsp;
import tv.master.jce.YaoGuo.JoinPusher;
import tv.master.jce.YaoGuo.JoinPusherListReq;
import tv.master.jce.YaoGuo.JoinPusherListRsp;
import tv.master.jce.YaoGuo.MergeStreamReq;
import tv.master.jce.YaoGuo.PusherLastReplyData;
import tv.master.jce.YaoGuo.SetJoinPusherSwitchReq;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.jce.YaoGuo.WantJoinPusherMsg;
import tv.master.websocket.WebSocketFacade;

/**
 * The HTTP subscriptions below discard the Disposable returned by subscribe, which is the result
 * this lint check would flag.
 */
@SuppressLint("CheckResult")
public class LinkMicController {

    /**
     * Values held in mode and passed to onModeChanged. NONE means idle, APPLYING means an accepted
     * applicant is inside the countdown, and JOINED means the link is live.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_APPLYING = 1;
    public static final int MODE_JOINED = 2;

    /**
     * Sent in every request so the server scopes the switch, list and stream merge to this room.
     */
    private int roomId;

    /**
     * 当前匹配模式: 无匹配/匹配申请/连麦成功
     */
    private int mode;

    /**
     * 正在申请通过的uid
     */
    private long applyUid;

    /**
     * 正在连麦的uid
     */
    private long joinedUid;

    /**
     * First value passed to onCountdownTick. With take(13) in startCountdown the ticks run 12, 11,
     * … 0.
     */
    private static final int COUNTDOWN_SECONDS = 12;

    private LinkMicListener listener;

    private boolean enabled;

    private int screenWidth;

    private int screenHeight;

    private boolean landscape;

    /**
     * Current applicants in arrival order, at most one entry per uid. After a confirmation the
     * joined user is moved to index 0.
     */
    private final ArrayList<JoinPusher> pushers = new ArrayList<>();

    private Disposable timerDisposable;

    private CompositeDisposable subscriptions;

    /**
     * Callbacks from the subscriptions and the HTTP result handlers. Those are observed on the
     * main thread for pushes and composed through observable_io2main for HTTP.
     */
    public interface LinkMicListener {
        void onPusherApplied(long uid, String nickname, String imageUrl);

        void onPushersChanged();

        void onCountdownStart();

        void onCountdownTick(long seconds);

        void onCountdownFinished();

        void onModeChanged(int mode);

        void onLinkCancelled(long uid);

        void onJoinSuccess(long uid, String pullUrl);

        void onJoinFailed(long uid, String reason);

        void onPusherRemoved(long uid);

        void onWantJoin(WantJoinPusherMsg msg);

        void onEnabledChanged(boolean enb);

        void onSessionActiveChanged(boolean active);
    }

    /**
     * Only stores the room. Nothing is fetched or subscribed until start is called.
     */
    public LinkMicController(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Used only in onPusherConfirmed to size the stream merge. If it is never called, all four
     * merge values come out as 0.
     */
    public void setScreenInfo(int screenWidth, int screenHeight, boolean landscape) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.landscape = landscape;
    }

    /**
     * Resets mode and enabled without notifying the listener. The server state then arrives
     * through fetchPusherList and fetchSwitchState, which do notify.
     */
    public void start() {
        mode = MODE_NONE;
        enabled = false;
        subscriptions = new CompositeDisposable();

        subscriptions.add(WebSocketFacade.observeMessages(JoinPusher.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pusher -> {
                    Logger.info("JoinPusher %d %d %s", pusher.status, pusher.userInfo.lUid, pusher.userInfo.sNick);
                    onJoinPusher(pusher);
                }));

        subscriptions.add(WebSocketFacade.observeMessages(PusherLastReplyData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Any accepted value other than 1 is handled as a rejection.
                    if (data.accepted == 1) {
                        Logger.info("PusherLastReplyData confirmed %d, %s", data.uid, data.pullUrl);
                        onPusherConfirmed(data.uid, data.pullUrl);
                    } else {
                        Logger.info("PusherLastReplyData rejected %d", data.uid);
                        onPusherRejected(data.uid);
                    }
                }));

        subscriptions.add(WebSocketFacade.observeMessages(EndJoinPusherNotice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notice -> {
                    Logger.info("EndJoinPusherNotice %d", notice.uid);
                    onPusherEnded(notice.uid);
                }));

        subscriptions.add(WebSocketFacade.observeMessages(GetJoinPusherSwitchRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // Push messages count only type 1 as on, while fetchSwitchState counts any
                    // non-zero type as on. The check skips the callback when nothing changed.
                    boolean isOn = rsp.type == 1;
                    if (enabled != isOn) {
                        setEnabledLocal(isOn);
                    }
                }));

        subscriptions.add(WebSocketFacade.observeMessages(WantJoinPusherMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    Logger.info(msg);
                    if (listener != null) {
                        listener.onWantJoin(msg);
                    }
                }));

        // Both fetches run concurrently, and their results may land in either order.
        fetchPusherList();

        fetchSwitchState();
    }

    /**
     * The listener is cleared first because the HTTP calls are not in the composite and can still
     * finish afterwards. Their callbacks then change fields but reach no listener.
     */
    public void release() {
        listener = null;
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public void setListener(LinkMicListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the internal list itself, so callers see later changes and anything they modify
     * changes the controller's state.
     */
    public List<JoinPusher> getPushers() {
        return pushers;
    }

    /**
     * Returns 0 in MODE_NONE, so 0 also serves as "no current user".
     */
    public long getCurrentUid() {
        long uid = 0;
        if (mode == MODE_APPLYING) {
            uid = applyUid;
        } else if (mode == MODE_JOINED) {
            uid = joinedUid;
        }
        return uid;
    }

    /**
     * Returns null when there is no current uid, or when that uid is no longer in pushers, for
     * example after the countdown removed it.
     */
    public UserInfo getCurrentUserInfo() {
        UserInfo userInfo = null;

        long uid = getCurrentUid();

        if (uid != 0) {
            for (JoinPusher joinPusher :pushers) {
                if (joinPusher.userInfo.lUid == uid) {
                    userInfo = joinPusher.userInfo;
                    break;
                }
            }
        }

        return userInfo;
    }

    /**
     * Status 0 means the user withdrew. If that user is the one being accepted, onPusherRejected
     * cancels the countdown and removes the entry. The removePusher that follows then finds
     * nothing and fires no onPushersChanged, but onPusherRemoved still fires.
     */
    private void onJoinPusher(JoinPusher pusher) {
        if (pusher.status == 0) {
            if (mode == MODE_APPLYING && applyUid == pusher.userInfo.lUid) {
                // 处理匹配时取消
                onPusherRejected(applyUid);
            }

            removePusher(pusher);

            if (listener != null) {
                listener.onPusherRemoved(pusher.userInfo.lUid);
            }
        } else {
            // Any non-zero status is treated as an application. onPusherApplied fires even when
            // addPusher ignored a duplicate uid.
            addPusher(pusher);

            if (listener != null) {
                UserInfo userInfo = pusher.userInfo;
                listener.onPusherApplied(userInfo.lUid, userInfo.sNick, userInfo.sAvatar);
            }
        }
    }

    /**
     * Deduplicates by uid. A repeated message keeps the first JoinPusher object and raises no
     * onPushersChanged.
     */
    private void addPusher(JoinPusher pusher) {
        boolean add = true;
        for (JoinPusher _pusher : pushers) {
            if (_pusher.userInfo.lUid == pusher.userInfo.lUid) {
                add = false;
                break;
            }
        }

        if (add) {
            pushers.add(pusher);

            if (listener != null) {
                listener.onPushersChanged();
            }
        }
    }

    private void removePusher(JoinPusher pusher) {
        removePusherByUid(pusher.userInfo.lUid);
    }

    /**
     * Removes only the first match, which is enough because addPusher keeps uids unique. An
     * unknown uid, including 0, changes nothing and fires no callback.
     */
    private void removePusherByUid(long uid) {
        int index = 0;
        while (index < pushers.size()) {
            if (pushers.get(index).userInfo.lUid == uid) {
                pushers.remove(index);

                if (listener != null) {
                    listener.onPushersChanged();
                }
                break;
            }
            index++;
        }
    }

    /**
     * Works only for a uid in the current list. Mode switches to APPLYING and the countdown starts
     * before the request is sent, so the UI reacts at once. A zero code just waits for the
     * PusherLastReplyData push.
     */
    public void acceptJoin(long uid) {
        boolean found = false;
        for (JoinPusher pusher : pushers) {
            if (pusher.userInfo.lUid == uid) {
                found = true;
                break;
            }
        }

        if (!found) {
            Logger.warn("uid %d not in link mic list");
            return;
        }

        setMode(MODE_APPLYING, uid);

        startCountdown();
        ApiFactory.create(YaoGuoService.class).dealJoinPushApply(new DealJoinPushApplyReq(LoginHelper.buildUserId(), roomId, uid, 1))
                .compose(RxUtil.observable_io2main())
                .subscribe(result -> {
                    // On failure the timer is disposed, so its completion never runs and the
                    // applicant stays in the list instead of being removed.
                    if (result.getCode() != 0) {
                        setMode(MODE_NONE, 0);
                        if (listener != null) {
                            listener.onJoinFailed(uid, result.getData().sMsg);
                        }
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                    } else {
                        Logger.info("dealJoinPushApply succeed");
                    }
                }, throwable -> {
                    setMode(MODE_NONE, 0);
                    if (listener != null) {
                        listener.onJoinFailed(uid, throwable.getMessage());
                    }
                    if (timerDisposable != null) {
                        timerDisposable.dispose();
                    }
                });

    }

    /**
     * Keeps at most one of applyUid and joinedUid non-zero. For example, setMode(MODE_JOINED, 42)
     * leaves applyUid 0 and joinedUid 42. An unknown mode leaves both uids as they were but is
     * still stored and reported.
     */
    private void setMode(int mode, long uid) {
        switch (mode) {
            case MODE_NONE:
                applyUid = joinedUid = 0;
                break;
            case MODE_APPLYING:
                joinedUid = 0;
                applyUid = uid;
                break;
            case MODE_JOINED:
                applyUid = 0;
                joinedUid = uid;
                break;
            default:
                break;
        }

        this.mode = mode;

        if (listener != null) {
            listener.onModeChanged(this.mode);
        }
    }


    private void startCountdown() {
        if (listener != null) {
            listener.onCountdownStart();
        }

        // Disposing any earlier timer first means only one countdown runs at a time.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // The first emission comes immediately with value 0, giving tick 12. Values 1 through 12
        // follow a second apart, giving 11 down to 0, and then completion fires about 12 seconds
        // after the start.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(13)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (listener != null) {
                        listener.onCountdownTick(COUNTDOWN_SECONDS - aLong);
                    }
                }, throwable -> {
                    Logger.error(throwable);
                }, () -> {
                    // This must run before setMode, because setMode clears applyUid. In the
                    // opposite order removePusherByUid(0) would match nothing and the timed-out
                    // applicant would stay listed.
                    removePusherByUid(applyUid);
                    setMode(MODE_NONE, 0);

                    if (listener != null) {
                        listener.onCountdownFinished();
                    }
                });

    }

    /**
     * Does nothing unless a join has been confirmed, since joinedUid is non-zero only in
     * MODE_JOINED.
     */
    public void endLink() {
        if (joinedUid != 0) {
            endPusherSession(joinedUid);
        }
    }

    /**
     * Local state is cleared before the server is asked, and the request result is not awaited. A
     * failed end call is only logged.
     */
    private void endPusherSession(long uid) {
        removePusherByUid(uid);
        setMode(MODE_NONE, 0);

        ApiFactory.create(YaoGuoService.class).endJoinPusher(new EndJoinPusherReq(LoginHelper.buildUserId(), roomId, uid))
                .compose(RxUtil.observable_io2main())
                .subscribe(o -> {

                }, throwable -> {
                    Logger.error(throwable);
                });

        if (listener != null) {
            listener.onSessionActiveChanged(false);
        }
    }

    /**
     * Disposing the timer stops its completion handler, which would otherwise reset the mode and
     * remove the now-joined user.
     */
    private void onPusherConfirmed(long uid, String pullUrl) {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        setMode(MODE_JOINED, uid);

        // 让列表中主播连麦提到目标uid到列表开头
        for (JoinPusher pusher :pushers) {
            // joinedUid equals uid after the setMode above. The loop breaks immediately after
            // moving the entry, so the for-each iterator is never advanced over the modified list.
            if (pusher.userInfo.lUid == joinedUid) {
                pushers.remove(pusher);
                pushers.add(0, pusher);

                if (listener != null) {
                    listener.onPushersChanged();
                }
                break;
            }
        }

        if (listener != null) {
            listener.onJoinSuccess(uid, pullUrl);
        }

        int targetRight = 0;
        int targetBottom = 0;
        int mergeRight;
        int mergeBottom;

        // The +0.5 rounds the non-negative products to the nearest int. Landscape at 1920x1080
        // gives targetRight 447 and targetBottom 447*9/16 = 251 (integer division), with
        // mergeRight 1423 and mergeBottom 660.
        if (landscape) {
            targetRight = (int) (0.233f * screenWidth + 0.5f);
            targetBottom = targetRight * 9 / 16;
            mergeRight = (int) (0.741f * screenWidth + 0.5f);
            mergeBottom = (int) (0.611f * screenHeight + 0.5f);
        } else {
            // Portrait at 1080 wide gives targetRight 450 and targetBottom 450*9/16 = 253. The
            // merge values use 0.539 of the width and 0.766 of the height.
            targetRight = (int) (0.417f * screenWidth + 0.5f);
            targetBottom = targetRight * 9 / 16;
            mergeRight = (int) (0.539f * screenWidth + 0.5f);
            mergeBottom = (int) (0.766f * screenHeight + 0.5f);
        }

        ApiFactory.create(YaoGuoService.class).mergeStream(new MergeStreamReq(LoginHelper.buildUserId(), roomId, targetRight, targetBottom, mergeRight, mergeBottom))
                .compose(RxUtil.observable_io2main())
                .subscribe(o -> {

                }, throwable -> {
                    Logger.error(throwable);
                });
    }

    /**
     * Ignored in MODE_NONE, so a rejection after the countdown already ended, or a second
     * rejection, changes nothing. The uid argument, not applyUid, decides which entry is removed.
     */
    private void onPusherRejected(long uid) {
        if (mode != MODE_NONE) {
            setMode(MODE_NONE, 0);

            removePusherByUid(uid);

            if (timerDisposable != null) {
                timerDisposable.dispose();
            }

            if (listener != null) {
                listener.onLinkCancelled(uid);
            }
        }
    }

    /**
     * Does not compare uid with joinedUid, so any end notice ends the local session and returns to
     * MODE_NONE.
     */
    private void onPusherEnded(long uid) {
        removePusherByUid(uid);
        joinedUid = 0;

        if (listener != null) {
            listener.onSessionActiveChanged(false);
        }

        setMode(MODE_NONE, 0);
    }

    private void fetchPusherList() {
        ApiFactory.create(YaoGuoService.class).joinPusherList(new JoinPusherListReq(LoginHelper.buildUserId(), roomId))
                .compose(RxUtil.observable_io2main())
                .subscribe(rsp -> {
                    // Entries with status 1 are told to end on the server and left out. All other
                    // entries replace the list in one step with a single onPushersChanged.
                    List<JoinPusher> pushers = new ArrayList<>();
                    for (JoinPusher pusher :rsp.getData()) {
                        if (pusher.status == 1) {
                            // 如果发现有正在连麦的都全部结束掉
                            ApiFactory.create(YaoGuoService.class).endJoinPusher(new EndJoinPusherReq(LoginHelper.buildUserId(), roomId, pusher.userInfo.lUid))
                                    .compose(RxUtil.observable_io2main())
                                    .subscribe(o -> {

                                    }, throwable -> {
                                        Logger.error(throwable);
                                    });
                        } else {
                            pushers.add(pusher);
                        }
                    }

                    this.pushers.clear();
                    this.pushers.addAll(pushers);

                    if (listener != null) {
                        listener.onPushersChanged();
                    }
                }, throwable -> {
                    Logger.error(throwable);
                });
    }

    private void fetchSwitchState() {
        ApiFactory.create(YaoGuoService.class).getJoinPusherSwitch(new GetJoinPusherSwitchReq(LoginHelper.buildUserId(), roomId))
                .compose(RxUtil.observable_io2main())
                .subscribe(rsp -> {
                    setEnabledLocal(rsp.type != 0);
                }, throwable -> {
                    Logger.error(throwable);
                });
    }

    public boolean isLinkMicEnabled() {
        return enabled;
    }

    /**
     * Returns the requested value right after the optimistic local update, before the server has
     * answered.
     */
    public boolean toggleEnabled() {
        requestEnabled(!enabled);
        return enabled;
    }

    /**
     * The switch is flipped locally first and restored to oldEnabled if the server returns a
     * non-zero code or the call fails. Inside the callbacks, enabled is this parameter, the
     * requested value, which picks between the enable-failed and disable-failed toast.
     */
    private void requestEnabled(boolean enabled) {
        boolean oldEnabled = this.enabled;

        setEnabledLocal(enabled);

        ApiFactory.create(YaoGuoService.class).setJoinPusherSwitch(new SetJoinPusherSwitchReq(LoginHelper.buildUserId(), roomId, this.enabled ? 1 : 0))
                .compose(RxUtil.observable_io2main())
                .subscribe(rsp -> {
                    CommonRsp commonRsp = rsp.getData();
                    if (commonRsp.getIRetCode() == 0) {
                        // A successful change in either direction drops the current mode and
                        // clears all applicants without ending any live session on the server.
                        setMode(MODE_NONE, 0);

                        pushers.clear();

                        if (listener != null) {
                            listener.onPushersChanged();
                        }
                    } else {
                        setEnabledLocal(oldEnabled);
                        if (enabled) {
                            ToastUtils.showMessage("开启连麦失败\n" + commonRsp.getSMsg());
                        } else {
                            ToastUtils.showMessage("关闭连麦失败\n" + commonRsp.getSMsg());
                        }
                    }
                }, throwable -> {
                    setEnabledLocal(oldEnabled);

                    if (enabled) {
                        ToastUtils.showMessage("开启连麦失败\n" + throwable.getMessage());
                    } else {
                        ToastUtils.showMessage("关闭连麦失败\n" + throwable.getMessage());
                    }
                });

    }

    /**
     * Fires onEnabledChanged on every call, even when the value does not change.
     */
    private void setEnabledLocal(boolean enabled) {
        this.enabled = enabled;

        if (listener != null) {
            listener.onEnabledChanged(this.enabled);
        }
    }


    public int getMode() {
        return mode;
    }
}
