package tv.master.live.linkmic;

import android.support.annotation.Nullable;

/**
 * 连麦状态回调。
 */
public interface LinkMicCallback {

    /**
     * 连麦开始。
     */
    void onLinkStart();

    /**
     * 连麦等待
     *
     * @param time 等待时间
     */
    void onWaitTick(long time);

    /**
     * 操作结果
     */
    void onRequestResult(boolean success, String message);

    /**
     * 详细的操作结果
     *
     * @param success 执行结果
     * @param message 消息
     * @param e       异常
     */
    void onRequestResultDetailed(boolean success, @Nullable String message, @Nullable Throwable e);

    /**
     * 观众确认连麦返回的结果
     */
    void onConfirmResult(boolean success, @Nullable Throwable e);

    /**
     * 连麦结束或者中断。
     */
    void onLinkEnd();

    /**
     * 连麦等待结束
     */
    void onLinkTimeout(long uid);

    /**
     * 断开结果
     */
    void onDisconnectResult(boolean success, @Nullable Throwable e);

    /**
     * 连麦请求中时间
     */
    void onCountdownTick(long seconds);

    /**
     * 关闭的结果
     */
    void onCloseResult(boolean success, @Nullable Throwable e);
}
