/*
 * Tracks the video link state of a multi-training session (idle, waiting, connected) and reports
 * each transition to a LinkListener. startLinkVideo and stopLinkVideo change the state locally,
 * while start subscribes to two websocket notices. A success notice moves waiting to connected and
 * stores the pull URL; a finish notice returns any non-idle state to idle and reports a reason
 * text. start must run before notices can be seen, and release disposes those subscriptions. Every
 * state change goes through setState, which fires the listener only when the state actually
 * changes.
 */
package tv.master.live.multi_training;

import com.logging.core.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.MultTrainingConnectionFinishNotice;
import tv.master.jce.YaoGuo.MultTrainingConnectionSuccessNotice;
import tv.master.jce.YaoGuo.MultTrainingMergeStreamReq;
import tv.master.websocket.WebSocketFacade;

public class MultiLinkController {

    /**
     * These are the values passed to LinkListener.onStateChanged.
     */
    public static final int STATE_IDLE = 0;//未联系
    public static final int STATE_WAITING = 1;//等待连线成功
    public static final int STATE_CONNECTED = 2;//已连线

    private int state = STATE_IDLE;
    private int streamId;
    private long roomId;
    /**
     * Non-empty only while connected; setState clears it on every other transition.
     */
    private String pullUrl;
    private LinkListener listener;

    private CompositeDisposable subscriptions;

    public MultiLinkController(long roomId) {
        this.roomId = roomId;
    }

    public MultiLinkController() {
        this(0);
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setListener(LinkListener listener) {
        this.listener = listener;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public boolean isLinked() {
        return state == STATE_CONNECTED;
    }

    /**
     * Each call creates a new subscription set; notices that arrive before start are not observed.
     */
    public void start() {
        subscriptions = new CompositeDisposable();

        // 连线结束通知
        subscriptions.add(WebSocketFacade.observeMessages(MultTrainingConnectionFinishNotice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MultTrainingConnectionFinishNotice>() {
                    @Override
                    public void accept(MultTrainingConnectionFinishNotice notice) throws Exception {
                        Logger.info("MultTrainingConnectionFinishNotice %d", notice.reason);
                        // A finish notice received while idle is ignored, so the listener hears at
                        // most one finish per link. The state change is reported before
                        // onFinished.
                        if (state != STATE_IDLE) {
                            setState(STATE_IDLE);

                            if (listener != null) {
                                String reason;
                                // Reason codes 1 to 3 map to: host disconnected, participant left,
                                // and participant timed out. Any other code gets the generic
                                // unknown-error text, and the raw code is passed along as well.
                                switch (notice.reason) {
                                    case 1:
                                        reason = "主播断开了连线点评";
                                        break;
                                    case 2:
                                        reason = "参与者退出了连线点评";
                                        break;
                                    case 3:
                                        reason = "参与者连线超时";
                                        break;
                                    default:
                                        reason = "连线点评遇到未知异常";
                                }
                                listener.onFinished(notice.reason, reason);
                            }
                        }
                    }
                }));

        // 连线成功通知
        subscriptions.add(WebSocketFacade.observeMessages(MultTrainingConnectionSuccessNotice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MultTrainingConnectionSuccessNotice>() {
                    @Override
                    public void accept(MultTrainingConnectionSuccessNotice notice) throws Exception {
                        Logger.info("MultTrainingConnectionSuccessNotice %s", notice.connectorPullUrl);
                        // A success notice counts only while waiting. pullUrl is set before
                        // setState, so the listener can already read it in onStateChanged.
                        if (state == STATE_WAITING) {
                            pullUrl = notice.connectorPullUrl;
                            setState(STATE_CONNECTED);
                        }
                    }
                }));

    }

    /**
     * Only the notice subscriptions are disposed; the state and pullUrl keep their values.
     */
    public void release() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }

    /**
     * The request uses the stream id set through setStreamId and four fixed fractions. Its
     * subscription is not added to subscriptions, so release does not cancel it; the result is
     * only logged.
     */
    public void requestMergeStream(boolean flag) {
        ApiFactory.create(YaoGuoService.class)
                .multTrainingMergeStream(new MultTrainingMergeStreamReq(LoginHelper.buildUserId(), streamId, 0.25f, 0.25f, 0.7f, 0.65f))
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> ret) throws Exception {
                        Logger.debug(ret);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    public void startLinkVideo(long roomId) {
        // Moves from idle to waiting; the success notice then supplies pullUrl and the
        // connected state.
        if (state == STATE_IDLE) {
            setState(STATE_WAITING);
            Logger.info("startLinkVideo");
        }
    }

    /**
     * Moves to idle without calling onFinished; only a finish notice produces that callback.
     */
    public void stopLinkVideo() {
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    /**
     * Ignoring calls that repeat the current state keeps the listener from hearing duplicate
     * transitions.
     */
    private void setState(int state) {
        if (this.state != state) {
            this.state = state;

            if (this.state != STATE_CONNECTED) {//非连线状态清空拉流地址
                pullUrl = "";
            }

            if (listener != null) {
                listener.onStateChanged(this.state);
            }
        }
    }

    /**
     * 连线状态监听
     */
    public interface LinkListener {
        /**
         * Receives one of the STATE_ constants. Notice-driven changes arrive on the main thread;
         * others arrive on the thread that called startLinkVideo or stopLinkVideo.
         */
        void onStateChanged(int state);

        void onFinished(int reason, String desc);
    }
}
