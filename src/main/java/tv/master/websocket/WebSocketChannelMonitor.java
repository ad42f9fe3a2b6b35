/*
 * Runs the session protocol for one connection. It sends a TLoginReq when the channel reports it
 * has connected or disconnected, and after a successful login response it sends a THeartBeatReq
 * every 10 s. It hears these events as a WebSocketStateListener on the channel singleton between
 * start() and stop(), and every request goes out from its Handler's thread.
 */
package tv.master.websocket;

import android.os.Handler;
import android.os.Message;

import tv.master.websocket.jce.THeartBeatReq;
import tv.master.websocket.jce.TLoginReq;
import tv.master.websocket.jce.TLogoutReq;
import tv.master.websocket.jce.TubeId;

public class WebSocketChannelMonitor implements WebSocketChannel.WebSocketStateListener {


    /**
     * 心跳上报: 10s
     */
    private static final long WEBSOCKET_HEARTBEAT_INTERVAL = 10 * 1000;

    private static final int MSG_WEBSOCKET_HEARTBEAT = 1;
    /**
     * 授权
     */
    private static final int MSG_WEBSOCKET_LOGIN = 2;
    /**
     * 取消授权
     */
    private static final int MSG_WEBSOCKET_LOGOUT = 2;

    private TubeId mUserId;

    public WebSocketChannelMonitor(TubeId userId) {
        mUserId = userId;
    }

    public void start() {
        WebSocketChannel.getInstance().addWebSocketStateListener(this);
    }

    /**
     * Removing queued heartbeats ends the beat loop of a connection that has been closed.
     */
    public void stop() {
        WebSocketChannel.getInstance().removeWebSocketStateListener(this);
        mHandler.removeMessages(MSG_WEBSOCKET_HEARTBEAT);
    }

    /**
     * A no-arg Handler binds to the looper of the thread that builds the monitor; when built from
     * WebSocketChannel.connect, that is the channel's work thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_WEBSOCKET_HEARTBEAT) {
                THeartBeatReq stReq = new THeartBeatReq();
                stReq.setTId(mUserId);
                WebSocketChannel.getInstance().sendTubeRequest(stReq);

                // Self-rescheduling loop: beats go out 10 s, 20 s, 30 s and so on after init,
                // until stop() or a disconnect removes the pending message.
                sendEmptyMessageDelayed(MSG_WEBSOCKET_HEARTBEAT, WEBSOCKET_HEARTBEAT_INTERVAL);
            } else if (message.what == MSG_WEBSOCKET_LOGIN) {
                TLoginReq stReq = new TLoginReq();
                stReq.setTId(mUserId);
                WebSocketChannel.getInstance().sendTubeRequest(stReq);
            } else if (message.what == MSG_WEBSOCKET_LOGOUT) {
                TLogoutReq stReq = new TLogoutReq();
                stReq.setTId(mUserId);
                WebSocketChannel.getInstance().sendTubeRequest(stReq);
            }
        }
    };

    @Override
    public void onWebSocketConnected() {
        // Login is the first request on a new connection; the heartbeat waits for its successful
        // response.
        mHandler.sendEmptyMessage(MSG_WEBSOCKET_LOGIN);
    }

    @Override
    public void onWebSocketDisconnected() {
        // The pending beat is dropped so the loop does not run while there is no connection. The
        // login sent next finds the channel disconnected and waits in its pending queue until the
        // next open.
        mHandler.removeMessages(MSG_WEBSOCKET_HEARTBEAT);
        mHandler.sendEmptyMessage(MSG_WEBSOCKET_LOGIN);
    }

    /**
     * The first heartbeat is scheduled 10 s after a successful login, not sent at once.
     */
    @Override
    public void onWebSecketInitCompleted() {
        /**
         * 心跳
         */
        mHandler.sendEmptyMessageDelayed(MSG_WEBSOCKET_HEARTBEAT, WEBSOCKET_HEARTBEAT_INTERVAL);
    }
}
