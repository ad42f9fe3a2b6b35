/*
 * Runs the audience side of a mic link with a streamer. It owns one AudienceLinkMicManager
 * session, turns user actions from LinkMicDialog (dialogListener) into session calls, and turns
 * session events (linkMicListener) into dialog updates, toasts and calls on the outside
 * LinkMicCallback. The fields accepted, waitSeconds, remainSeconds and connected carry progress
 * between events, so showLinkMicDialog can rebuild the right screen when it reopens.
 * setFragmentManager must come before any dismiss, find or prompt call, because those use the
 * manager without a null check. startLinkMic must come before any dialog button is pressed,
 * because the dialog callbacks use the session unguarded.
 */
package tv.master.live.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import io.reactivex.Observable;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.ApplyJoinPusherReq;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.live.linkmic.AudienceLinkMicManager;
import tv.master.utils.report.StatisticsEvent;

/**
 * 观众端连线流程控制，管理连线弹窗
 */
public class LinkMicController {

    /**
     * Set through setFragmentManager. showLinkMicDialog checks it for null; the dismiss, find and
     * prompt methods do not.
     */
    private FragmentManager fragmentManager;
    private final String linkMicDialogTag = "link_mic_dialog";
    private final String linkMicPromptDialogTag = "link_mic_prompt_dialog";

    private Context context;
    private boolean portrait;
    private boolean dark;


    /**
     * Created once, by the first startLinkMic call. Later calls reuse it even with a different
     * pusherId.
     */
    private AudienceLinkMicManager linkMicSession;
    @Nullable
    private LinkMicCallback callback;
    private String anchorAvatar;
    /**
     * Sent as the "event_source" value with every statistics report in dialogListener.
     */
    private String eventSource = "1";
    /**
     * True from the moment the user requests a link until cancel, give-up, wait timeout, a
     * streamer decision or resetState. When true, a reopened dialog shows the pending screen.
     */
    private boolean accepted;
    /**
     * Last countdown value from onLinkTimeout. A positive value makes a reopened dialog show the
     * confirm screen.
     */
    private long remainSeconds;
    /**
     * Last countdown value from onWaitTick, restored into the pending screen when the dialog is
     * reopened.
     */
    private long waitSeconds;
    /**
     * Set by a successful request or close result and cleared by resetState. onLinkEnd reads it to
     * decide whether to toast.
     */
    private boolean connected;

    public LinkMicController(Context context) {

        this.context = context;
    }

    public void setStyle(boolean portrait, boolean dark) {
        this.portrait = portrait;
        this.dark = dark;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void startLinkMic(int pusherId) {
        if (linkMicSession == null) {
            linkMicSession = new AudienceLinkMicManager(context, pusherId);
        }
        // Runs on every call, so the controller's listener stays installed even when the session
        // already exists.
        linkMicSession.setCallback(linkMicListener);
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setCallback(LinkMicCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public String getEventSource() {
        return eventSource;
    }

    //申请连麦

    public Observable<Result<CommonRsp>> applyJoinPusher(int pusherId) {
        // Builds the request from the logged-in user's id and the pusher id. The Observable is
        // returned to the caller and is not subscribed here.
        ApplyJoinPusherReq req = new ApplyJoinPusherReq(LoginHelper.buildUserId(), pusherId, 1);
        return ApiFactory.create(YaoGuoService.class)
                .applyJoinPusher(req)
                .compose(RxUtil.observable_io2main());
    }

    public void showLinkMicDialog() {
        if (fragmentManager != null) {
            // Removes any dialog already under the tag, so at most one link dialog exists when the
            // new one is shown.
            dismissLinkMicDialog();
            LinkMicDialog linkMicDialog = LinkMicDialog.newInstance(portrait, dark);
            linkMicDialog.setAnchorPortrait(anchorAvatar);
            linkMicDialog.setCallback(dialogListener);

            // accepted wins over the countdown. For example, with accepted true, waitSeconds 30
            // and remainSeconds 10, the pending screen shows 30. If neither case holds, the dialog
            // opens in its default state. Both long values are cast to int.
            if (accepted) {
                linkMicDialog.showPending();
                linkMicDialog.setPendingSeconds((int) waitSeconds);
            } else if (remainSeconds > 0) {
                linkMicDialog.showConfirm();
                linkMicDialog.setConfirmSeconds((int) remainSeconds);
            }
            linkMicDialog.show(fragmentManager, linkMicDialogTag);
        }
    }

    public void dismissLinkMicDialog() {
        // Checks isAdded so a fragment that is found but not attached is left alone.
        // dismissAllowingStateLoss lets this run after the host has saved its state.
        LinkMicDialog linkMicDialog = (LinkMicDialog) fragmentManager.findFragmentByTag(linkMicDialogTag);
        if (linkMicDialog != null && linkMicDialog.isAdded())
            linkMicDialog.dismissAllowingStateLoss();
    }

    private LinkMicDialog findLinkMicDialog() {
        return (LinkMicDialog) fragmentManager.findFragmentByTag(linkMicDialogTag);
    }

    public void showLinkMicPrompt() {
        // Replaces any prompt already showing, so repeated timeouts leave a single prompt.
        dismissLinkMicPrompt();
        LinkMicPromptDialog linkMicPromptDialog = LinkMicPromptDialog.newInstance(portrait, dark);
        linkMicPromptDialog.setAnchorAvatar(anchorAvatar);
        linkMicPromptDialog.show(fragmentManager, linkMicPromptDialogTag);
    }

    public void dismissLinkMicPrompt() {
        LinkMicPromptDialog linkMicPromptDialog = (LinkMicPromptDialog) fragmentManager.findFragmentByTag(linkMicPromptDialogTag);
        if (linkMicPromptDialog != null && linkMicPromptDialog.isAdded()) {
            linkMicPromptDialog.dismissAllowingStateLoss();
        }
    }

    public void cancelLinkMic() {
        if (linkMicSession != null)
            linkMicSession.cancelLinkMic();
    }

    public void pauseLinkMic() {
        // Releases the session, but the field keeps the same object, so startLinkMic will not
        // create a new one.
        if (linkMicSession != null)
            linkMicSession.release();
    }

    /**
     * Clears progress state only; dialogs stay as they are.
     */
    public void resetState() {
        accepted = false;
        waitSeconds = 0;
        remainSeconds = 0;
        connected = false;
    }

    private LinkMicDialog.LinkMicCallback dialogListener = new LinkMicDialog.LinkMicCallback() {
        @Override
        public void onRequestLinkMic() {
            // accepted is set after the request call. That way a dialog reopened during the wait
            // goes straight to the pending screen.
            linkMicSession.requestLinkMic();
            accepted = true;
            StatisticsEvent.LIVE_ONLINE_APPLY.report("event_source", eventSource);

        }

        @Override
        public void onContinue() {
            // Leaves accepted unchanged; onLinkStart clears it once the link actually begins.
            linkMicSession.acceptLinkMic();
            dismissLinkMicDialog();
            StatisticsEvent.LIVE_ONLINE_START.report("event_source", eventSource);
        }

        @Override
        public void onCancel() {
            // Cancel and give-up do the same work and differ only in which statistics event they
            // report.
            accepted = false;
            linkMicSession.cancelLinkMic();
            dismissLinkMicDialog();
            StatisticsEvent.LIVE_ONLINE_GIVEUP1.report("event_source", eventSource);
        }

        @Override
        public void onGiveUp() {
            accepted = false;
            linkMicSession.cancelLinkMic();
            dismissLinkMicDialog();
            StatisticsEvent.LIVE_ONLINE_GIVEUP2.report("event_source", eventSource);
        }
    };

    private tv.master.live.linkmic.LinkMicCallback linkMicListener = new tv.master.live.linkmic.LinkMicCallback() {
        @Override
        public void onLinkStart() {
            // The outside callback runs before state is reset and before both dialogs are
            // dismissed.
            if (callback != null) {
                callback.onStart();
            }
            resetState();
            dismissLinkMicDialog();
            dismissLinkMicPrompt();
        }

        @Override
        public void onRequestResult(boolean success, String msg) {
            if (callback != null) {
                callback.onResult(success, msg);
            }
        }

        @Override
        public void onRequestResultDetailed(boolean success, @Nullable String msg, @Nullable Throwable throwable) {
            // On success, msg is passed to onConnected, whose parameter is named url. On failure,
            // the throwable's message is added after a comma when present; for example, "timeout"
            // gives "建立连线失败,timeout".
            if (success) {
                connected = true;
                if (callback != null) {
                    callback.onConnected(msg);
                }
                com.logging.core.Logger.debug((Object) msg);
            } else {
                resetState();
                dismissLinkMicDialog();
                ToastUtils.showMessageShort("建立连线失败" + (throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? "," + throwable.getMessage() : ""));
            }
        }

        @Override
        public void onConfirmResult(boolean success, @Nullable Throwable throwable) {
            if (success) {
                LinkMicDialog linkMicDialog = findLinkMicDialog();
                if (linkMicDialog != null) {
                    // Installs dialogListener on whichever dialog is found under the tag before
                    // updating it, so that instance's buttons reach this controller.
                    linkMicDialog.setCallback(dialogListener);
                    linkMicDialog.showPending();
                }
            } else {
                resetState();
                ToastUtils.showMessageShort("申请连线失败" + (throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? "," + throwable.getMessage() : ""));
            }
        }

        @Override
        public void onWaitTick(long seconds) {
            // The value is stored before the expiry check, so waitSeconds is 0 or less after a
            // timeout.
            waitSeconds = seconds;
            LinkMicDialog linkMicDialog = findLinkMicDialog();
            if (linkMicDialog != null) {
                linkMicDialog.setCallback(dialogListener);
                linkMicDialog.setPendingSeconds((int) seconds);
            }
            // When the wait runs out, the request is cancelled and the dialog closed, just as if
            // the user had cancelled, but no statistics event is reported.
            if (seconds <= 0) {
                accepted = false;
                linkMicSession.cancelLinkMic();
                dismissLinkMicDialog();
            }
        }

        @Override
        public void onDisconnectResult(boolean allow, @Nullable Throwable throwable) {
            // accepted is cleared whatever the streamer decided. If the request is allowed, the
            // confirm screen is shown in the existing dialog, or in a new one when none is found.
            accepted = false;
            if (allow) {
                LinkMicDialog linkMicDialog = findLinkMicDialog();
                if (linkMicDialog != null) {
                    linkMicDialog.setCallback(dialogListener);
                    linkMicDialog.showConfirm();
                } else {
                    linkMicDialog = LinkMicDialog.newInstance(portrait, dark);
                    linkMicDialog.setAnchorPortrait(anchorAvatar);
                    linkMicDialog.setCallback(dialogListener);
                    linkMicDialog.showConfirm();
                    // Unlike showLinkMicDialog, this path does not check fragmentManager for null.
                    linkMicDialog.show(fragmentManager, linkMicDialogTag);
                }
            } else {
                ToastUtils.showMessageShort("主播没有接受您的连线申请");
                resetState();
                dismissLinkMicDialog();
            }
        }

        @Override
        public void onLinkTimeout(long seconds) {
            // Each tick updates the confirm countdown. When it reaches 0 or less, the session is
            // cancelled and the confirm dialog is swapped for the prompt dialog.
            remainSeconds = seconds;
            LinkMicDialog linkMicDialog = findLinkMicDialog();
            if (linkMicDialog != null) {
                linkMicDialog.setConfirmSeconds((int) seconds);
            }
            if (seconds <= 0) {
                linkMicSession.cancelLinkMic();
                dismissLinkMicDialog();
                showLinkMicPrompt();
            }
        }

        @Override
        public void onCloseResult(boolean success, @Nullable Throwable throwable) {
            if (success) {
                connected = true;
            } else {
                // A failed close cancels the session but does not call resetState, so connected
                // keeps its current value.
                linkMicSession.cancelLinkMic();
                ToastUtils.showMessageShort("建立连线失败" + (throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? "," + throwable.getMessage() : ""));
            }
        }

        @Override
        public void onCountdownTick(long seconds) {
            if (callback != null)
                callback.onCountdown(seconds);
        }

        @Override
        public void onLinkEnd() {
            // connected is not cleared here, so a second end event would toast again.
            if (connected) {
                ToastUtils.showMessageShort("主播已取消连线");
            }
        }
    };

    /**
     * Lets the hosting screen follow the link: start, the connect message, the request result, and
     * countdown ticks.
     */
    public interface LinkMicCallback {
        void onStart();

        void onConnected(String url);

        void onResult(boolean success, String msg);

        void onCountdown(long seconds);
    }
}
