/*
 * Keeps one WebSocket connection to the tube server, logs in when it opens, and turns incoming
 * binary frames into Jce objects published on an Rx subject. State moves to connecting in connect
 * and to connected when the socket opens and a login request is sent. It becomes logged in when a
 * frame with the login response code arrives, and requests sent before that wait in a queue
 * flushed in order afterwards. Listener callbacks are re-posted to the Android main thread and
 * dropped once their listener is cancelled. A close with any code other than 1000, or a failure,
 * schedules a reconnect with the same TubeId after two seconds.
 */
package tv.master.websocket;

import com.logging.core.Logger;
import com.duowan.taf.jce.JceStruct;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.OkHttpClient;

import okio.ByteString;

import tv.master.jce.YaoGuo.DOWN_PACKET;
import tv.master.prefs.ServerUrls;
import tv.master.util.OkHttpHolder;
import tv.master.websocket.jce.TLoginReq;
import tv.master.websocket.jce.TubeCommand;
import tv.master.websocket.jce.TubeId;
import tv.master.websocket.packet.Packet;

public class WebSocketClient {
    /**
     * Ordered lifecycle states; only STATE_LOGGED_IN lets send write immediately.
     */
    private final static int STATE_DISCONNECTED = 0;
    private final static int STATE_CONNECTING = 1;
    private final static int STATE_CONNECTED = 2;
    private final static int STATE_LOGGED_IN = 3;
    /**
     * 10 * 1000 = 10000 ms; the connect, read and write timeouts are all applied to the client
     * built in the constructor.
     */
    private static final long CONNECT_TIMEOUT_MS = 10 * 1000;
    private static final long READ_TIMEOUT_MS = 10 * 1000;
    private static final long WRITE_TIMEOUT_MS = 10 * 1000;
    private static final boolean RETRY_ON_FAILURE = true;
    /**
     * 2 * 1000 = 2000 ms between a drop or failure and the next connect attempt.
     */
    private static final long RECONNECT_DELAY_MS = 2 * 1000;
    /**
     * Read once when the class initializes; the Request built from it in the constructor is reused
     * for every connect, reconnects included.
     */
    private static final String SERVER_URL = ServerUrls.tubeSocketUrl;
    private static WebSocketClient instance;
    /**
     * Requests submitted before login, in submission order; cleared on disconnect and after being
     * flushed in onLoggedIn.
     */
    private final Queue<Object> pendingMessages;
    private Request request;
    private OkHttpClient client;
    private WebSocket webSocket;
    private int state;
    /**
     * Hot subject: subscribers receive only messages published after they subscribe.
     */
    private PublishSubject<Object> messageSubject;
    /**
     * Replays the latest connection flag to new subscribers; true only after the login response.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> connectionStateSubject;
    /**
     * Pending reconnect timer, replaced each time a reconnect is scheduled and disposed by
     * disconnect.
     */
    private io.reactivex.disposables.Disposable reconnectDisposable;
    /**
     * Listener of the current socket; disconnect cancels and clears it so that callbacks from the
     * old socket are ignored.
     */
    private ConnectionListener listener;

    private WebSocketClient() {
        this.pendingMessages = new LinkedList<Object>();
        this.messageSubject = PublishSubject.create();
        this.connectionStateSubject = io.reactivex.subjects.BehaviorSubject.create();


        this.state = STATE_DISCONNECTED;
        // Seeding false keeps getValue non-null, so isConnected can unbox it without a
        // NullPointerException.
        connectionStateSubject.onNext(false);

        this.request = new Request.Builder().url(SERVER_URL).build();

        // newBuilder derives from the shared client, keeping its connection pool and dispatcher,
        // while overriding timeouts and retry for this socket.
        this.client = OkHttpHolder.getClient()
                .newBuilder()
                .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(RETRY_ON_FAILURE)
                .build();

    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating a client.
     */
    public static WebSocketClient getInstance() {
        if (instance == null) {
            synchronized (WebSocketClient.class) {
                if (instance == null) {
                    instance = new WebSocketClient();
                }
            }
        }
        return instance;
    }

    /**
     * ofType filters by instanceof and casts, so instances of subclasses of clazz are delivered
     * too.
     */
    public <T> Observable<T> observeMessages(Class<T> clazz) {
        return messageSubject.ofType(clazz);
    }

    public Observable<Boolean> observeConnectionState() {
        return connectionStateSubject;
    }

    public boolean isConnected() {
        return connectionStateSubject.getValue();
    }

    public void connect(TubeId buf) {
        // Tears down any existing socket first; this returns early when the state is already
        // disconnected, as it is after a drop or failure.
        disconnect();

        state = STATE_CONNECTING;
        listener = new ConnectionListener() {

            @Override
            public void onConnected(WebSocket webSocket) {
                state = STATE_CONNECTED;
                // The login is sent directly, because send would queue it until the login response
                // arrives.
                sendLogin(buf);
            }

            @Override
            public void onFrame(WebSocket webSocket, ByteString bytes) {
                handleFrame(bytes);

            }

            @Override
            public void onDisconnected(WebSocket webSocket, int code, String reason) {

                state = STATE_DISCONNECTED;
                connectionStateSubject.onNext(false);
                // 1000 is the normal-closure code; any other code counts as a drop and triggers a
                // reconnect.
                if (code == 1000) {
                    Logger.info((Object) "User close positively");
                } else {
                    scheduleReconnect(buf);
                }

            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t) {
                state = STATE_DISCONNECTED;
                connectionStateSubject.onNext(false);
                scheduleReconnect(buf);
            }
        };
        // Opening is asynchronous, but webSocket is assigned at once, so disconnect can close a
        // socket that is still handshaking.
        webSocket = client.newWebSocket(request, listener);

    }

    public void disconnect() {
        if (state == STATE_DISCONNECTED) {
            return;
        }
        state = STATE_DISCONNECTED;
        connectionStateSubject.onNext(false);
        // Queued requests are dropped, not kept for the next connection.
        pendingMessages.clear();
        if (listener != null) {
            // Cancelling first means the onClosed callback caused by the close below is ignored,
            // so this deliberate close does not schedule a reconnect.
            listener.cancel();
            listener = null;
        }
        webSocket.close(1000, "User active closure");
        // close starts the close handshake, and cancel then releases the socket at once without
        // waiting for it.
        webSocket.cancel();
        if (reconnectDisposable != null) {
            reconnectDisposable.dispose();
        }
    }

    public void send(Object request) {
        if (request == null) {
            return;
        }
        // Only a logged-in connection sends at once; in any other state, disconnected included,
        // the request waits in the queue for a later login.
        if (state == STATE_LOGGED_IN) {
            sendNow(request);
        } else {
            pendingMessages.add(request);
        }
    }

    private void sendNow(Object request) {
        if (request == null) {
            return;
        }
        // encode returns null for unregistered or non-Jce requests, which are then skipped.
        ByteString data = PacketCodec.encode(request);
        if (data != null) {
            webSocket.send(data);
        }
    }

    private void sendLogin(TubeId buf) {
        sendNow(new TLoginReq(buf));
    }

    private void handleFrame(ByteString data) {
         /*
            parse frame
         */
        Packet packet = new Packet();
        // Packet.parse fills the type and body that dispatchResponse reads.
        packet.parse(data.asByteBuffer());
        dispatchResponse(packet);
    }

    private void dispatchResponse(Packet packet) {
        // login response
        if (packet.type == TubeCommand.LOGIN_RSP_CODE) {
            // Login is recognised by type alone; its body is never decoded or published.
            onLoggedIn();
            return;
        }

        Class responseClass = MessageTypes.getResponseClass(packet.type);
        if (responseClass == null) {
            Logger.error("Unknown response message for %d", packet.type);
            return;
        }
        // A DOWN_MSG_CODE frame decodes here into DOWN_PACKET, the outer envelope that is unpacked
        // below.
        Object responseObject = PacketCodec.decode(packet.body, responseClass);
        if (responseObject == null) {
            Logger.error("parseJceResponse failed");
            return;
        }

        if (packet.type == TubeCommand.DOWN_MSG_CODE) {
            // 拆包

            DOWN_PACKET downPacket = (DOWN_PACKET) responseObject;
            // iUri selects the notice class; for example 8003 yields MessageNotice, which is then
            // filled from the envelope's sMsg.
            Class<? extends JceStruct> downPacketClass = MessageTypes.getDownPacketClass(downPacket.iUri);
            if (downPacketClass == null) {
                Logger.error("Unknown down packet message %d", downPacket.iUri);
                return;
            }
            // 解析原始包数据(down_packet.sMsg)至对应的jce对象
            responseObject = PacketCodec.decodeDownPacket(downPacket, downPacketClass);
            if (responseObject == null) {
                Logger.error("parseDownPacket failed");
                return;
            }
        }
        final Object finalResponse = responseObject;
        // Publishing is posted to the main thread, so subscribers get each message after the
        // current frame handler returns.
        Single.just(finalResponse)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        messageSubject.onNext(finalResponse);
                    }
                });
    }

    private void onLoggedIn() {
        // Posted rather than run inline, so state becomes logged in only after this frame has
        // finished dispatching; the queue is then flushed in FIFO order.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                WebSocketClient.this.state = STATE_LOGGED_IN;
                WebSocketClient.this.connectionStateSubject.onNext(true);
                if (!pendingMessages.isEmpty()) {
                    for (Object message : pendingMessages) {
                        sendNow(message);
                    }
                    // Cleared after the loop, because removing elements during the for-each would
                    // throw ConcurrentModificationException.
                    pendingMessages.clear();
                }
            }
        });

    }

    private void scheduleReconnect(final TubeId buf){
        // Completable.timer waits on the computation scheduler, then the reconnect runs on the
        // main thread, where the other state changes happen.
        reconnectDisposable =  io.reactivex.Completable.timer(RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        WebSocketClient.this.connect(buf);
                    }
                });
    }

    /**
     * Adapts OkHttp's listener callbacks, which arrive on OkHttp threads, into four abstract
     * callbacks that run on the main thread.
     */
    abstract static class ConnectionListener extends WebSocketListener {
        /**
         * Checked inside each posted runnable when it runs, not when it is posted, so cancel also
         * suppresses callbacks already posted.
         */
        boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onOpen(final WebSocket webSocket, Response response) {
            Logger.info((Object) "onOpen");
            super.onOpen(webSocket, response);
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        onConnected(webSocket);
                    }
                }
            });

        }

        @Override
        public void onMessage(final WebSocket webSocket, final ByteString bytes) {
            super.onMessage(webSocket, bytes);
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        onFrame(webSocket, bytes);
                    }
                }
            });
        }

        @Override
        public void onClosed(final WebSocket webSocket, final int code, final String reason) {
            Logger.info("onClosed %d %s", code, reason);
            super.onClosed(webSocket, code, reason);
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        onDisconnected(webSocket, code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(final WebSocket webSocket, final Throwable t, Response response) {
            Logger.warn("onFailure %s", t.getMessage());
            super.onFailure(webSocket, t, response);
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        // Resolves to the two-argument abstract onFailure, not to this
                        // three-argument override.
                        onFailure(webSocket, t);
                    }
                }
            });
        }

        public abstract void onConnected(WebSocket webSocket);

        public abstract void onFrame(WebSocket webSocket, ByteString bytes);

        public abstract void onDisconnected(WebSocket webSocket, int code, String reason);

        public abstract void onFailure(WebSocket webSocket, Throwable t);

    }


}
