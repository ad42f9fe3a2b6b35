package tv.master.websocket;

import com.duowan.taf.jce.JceStruct;

import io.reactivex.Observable;

import tv.master.websocket.jce.TubeId;

/**
 * Static entry points that forward every call to the single WebSocketClient instance.
 */
public class WebSocketFacade {
    public static <T> Observable<T> observeMessages(Class<T> clazz) {
        return WebSocketClient.getInstance().observeMessages(clazz);
    }

    public static Observable<Boolean> observeConnectionState() {
        return WebSocketClient.getInstance().observeConnectionState();
    }

    public static boolean isConnected() {
        return WebSocketClient.getInstance().isConnected();
    }

    /**
     * send client request, queued until the login has completed
     *
     * @param request a registered request type, e.g.
     *                {@link tv.master.websocket.jce.TLoginReq},
     *                {@link tv.master.websocket.jce.TLogoutReq},
     *                {@link tv.master.websocket.jce.TSubReq},
     *                {@link tv.master.websocket.jce.TUnSubReq}
     */
    public static synchronized boolean send(Object request) {
        // Returns true whether the request went out at once or was queued until login.
        WebSocketClient.getInstance().send(request);
        return true;
    }

    /**
     * send subclass of JceStruct
     */
    public static void sendStruct(JceStruct struct) {
        WebSocketClient.getInstance().send(struct);
    }

    public static void disconnect() {
        WebSocketClient.getInstance().disconnect();
    }

    /**
     * Replaces any current connection; buf is kept for the login request and for every automatic
     * reconnect.
     */
    public static void connect(TubeId buf) {
        WebSocketClient.getInstance().connect(buf);
    }

    private WebSocketFacade() {
    }
}
