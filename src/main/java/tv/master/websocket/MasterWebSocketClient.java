/*
 * Wraps the Java-WebSocket client for one connection and forwards its open, binary message, close
 * and error events to a single SocketClientListener. Each client owns a WebSocketChannelMonitor
 * for the same user, started when the socket opens and stopped on close(). After close() the
 * listener reference is dropped, so any callback that arrives later is not passed on.
 */
package tv.master.websocket;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import tv.master.websocket.jce.TubeId;

public class MasterWebSocketClient extends WebSocketClient {

    private SocketClientListener mListener;
    private WebSocketChannelMonitor mWebSocketMonitor;
    private TubeId mUserId;


    public MasterWebSocketClient(final URI url, TubeId userId, SocketClientListener listener) {
        super(url);
        mUserId = userId;
        mListener = listener;
        // Each client builds its own monitor, but the monitor only hears channel state events
        // after startHeartBeat registers it in onOpen.
        mWebSocketMonitor = new WebSocketChannelMonitor(mUserId);
    }

    @Override
    public void onOpen(final ServerHandshake handshakeData) {
        // This must run before mListener.onOpen: the channel's onOpen tells its state listeners
        // about the connection, and the monitor has to be one of them by then to get
        // onWebSocketConnected and send its login.
        startHeartBeat();
        if (mListener != null) {
            mListener.onOpen();
        }
    }

    @Override
    public void close() {
        super.close();
        // Cleared after super.close(), so callbacks that arrive later find no listener and do not
        // reach the channel's reconnect handling.
        mListener = null;
        if (mWebSocketMonitor != null) {
            mWebSocketMonitor.stop();
        }
    }

    @Override
    public void onMessage(final String message) {

    }

    @Override
    public void onMessage(final ByteBuffer bytes) {
        if (mListener != null) {
            mListener.onMessage(bytes);
        }
    }

    @Override
    public void onClose(final int code, final String reason, final boolean remote) {
        if (mListener != null) {
            mListener.onClose(code,reason,remote);
        }
    }

    @Override
    public void onError(final Exception e) {
        if (mListener != null) {
            mListener.onError(e);
        }
    }

    private void startHeartBeat() {
        mWebSocketMonitor.start();
    }

    public interface SocketClientListener {
        void onOpen();

        void onMessage(ByteBuffer bytes);

        void onClose(final int code, final String reason, final boolean remote);

        void onError(final Exception e);
    }
}
