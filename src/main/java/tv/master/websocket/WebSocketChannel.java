/*
 * Keeps one process-wide WebSocket connection to the tube server and sends JCE request structs
 * over it as framed TubePackets. connect and delayed reconnects run on a private HandlerThread,
 * and each connection gets a fresh MasterWebSocketClient that reports back here through
 * SocketClientListener. Requests sent while disconnected are queued, up to 20, and flushed in
 * order in onOpen. Incoming frames become TubePackets for MessageDispatcher, and a successful
 * TLoginRsp that returns through EventBus tells state listeners that initialisation is complete.
 * Close, error and send failures all go through handleDisconnect, which notifies listeners, drops
 * the client and schedules a new connect 3 s later.
 */
package tv.master.websocket;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.duowan.ark.util.L;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.DefaultSSLWebSocketClientFactory;
import org.java_websocket.client.WebSocketClient;

import tv.master.websocket.jce.TLoginRsp;
import tv.master.websocket.jce.TubeId;
import tv.master.websocket.packet.TubePacket;

public class WebSocketChannel implements MasterWebSocketClient.SocketClientListener {
    private static final String TAG = "WebSocketChannel";
    /**
     * Limit on requests held while disconnected; when it is reached, the oldest queued request is
     * dropped to make room.
     */
    private static final int MAX_PENDING_REQUEST_COUNT = 20;
    /**
     * websocket 重连 预留时间间隔：3s
     */
    private static final int RECONNECT_TIME_INTERVAL = 3 * 1000;

    /**
     * Created lazily by getInstance and never reset, so the work thread and EventBus registration
     * last for the life of the process.
     */
    private static WebSocketChannel sWebSocketChannel = null;

    /**
     * Set in onOpen and cleared in handleDisconnect; send() uses it to choose between writing to
     * the socket and queueing.
     */
    private boolean mConnected = false;
    private MasterWebSocketClient mSocketClient;
    private LinkedList<byte[]> mPendingList;
    private MessageDispatcher mMessageDispatcher;
    /**
     * mPendingLock guards mPendingList and mStateListenerLock guards mStateListeners. Socket
     * writes and close lock the channel object itself.
     */
    private Object mPendingLock;
    private Object mStateListenerLock;
    private ArrayList<WebSocketStateListener> mStateListeners;
    private Handler mHandler;
    private String mUri;
    private TubeId mUserId;

    private static int sSequenceId = 0;

    public interface WebSocketStateListener {
        void onWebSocketConnected();

        void onWebSocketDisconnected();

        void onWebSecketInitCompleted();
    }


    /**
     * Runs connect requests and delayed reconnects in order on one looper, away from the caller's
     * thread.
     */
    public HandlerThread mWorkThread = new HandlerThread("WebSocketChannelThread");
    private WebSocketChannel() {
        mPendingLock = new Object();
        mStateListenerLock = new Object();
        mPendingList = new LinkedList<byte[]>();
        mStateListeners = new ArrayList<>();
        mMessageDispatcher = new MessageDispatcher();
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        mWorkThread.start();
        mHandler = new Handler(mWorkThread.getLooper());
        // Registered so checkNotifyInitCompleted receives the TLoginRsp that MessageDispatcher
        // posts; this class has no matching unregister call.
        EventBus.getDefault().register(this);
    }

    public static synchronized WebSocketChannel getInstance() {
        if (sWebSocketChannel == null) {
            sWebSocketChannel = new WebSocketChannel();
        }

        return sWebSocketChannel;
    }

    /**
     * websocket server 连接
     *
     * @param serverUrl
     * @param userId
     */
    public void connect(final String serverUrl, final TubeId userId) {
        // The whole setup is posted to the work thread, so a connect from the caller and a
        // scheduled reconnect never run at the same time.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Closes any previous client and clears callbacks still queued on mHandler,
                // including a pending reconnect, before the new client replaces it.
                disconnect();
                mUserId = userId;
                mUri = serverUrl;

                mSocketClient = new MasterWebSocketClient(
                        URI.create(serverUrl), mUserId, WebSocketChannel.this);

                try {
                    synchronized (this) {
                        if (0 == mUri.indexOf("wss")) {
                            try {
                                final SSLContext sslContext = SSLContext.getDefault();
                                mSocketClient.setWebSocketFactory(new DefaultSSLWebSocketClientFactory(sslContext));
                            } catch (final NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        }
                        mSocketClient.connect();
                    }
                } catch (OutOfMemoryError e) {
                    synchronized (mPendingLock) {
                        mPendingList.clear();
                    }
                    handleDisconnect();
                } catch (Throwable e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    synchronized (mPendingLock) {
                        mPendingList.clear();
                    }
                    handleDisconnect();
                }
            }
        });
    }

    /**
     * Can run on the work thread or from client callbacks through handleDisconnect. Closing under
     * the channel lock keeps close from interleaving with a socket write in send().
     */
    public void disconnect() {
        if (mSocketClient != null) {
            synchronized (WebSocketChannel.this) {
                mSocketClient.close();
            }
        }
        mHandler.removeCallbacksAndMessages(null);
        mSocketClient = null;
    }

    /**
     * message server send message
     *
     * @param bytes
     */
    private void send(byte[] bytes) {
        if (!mConnected) {
            synchronized (mPendingLock) {
                while (mPendingList.size() >= MAX_PENDING_REQUEST_COUNT) {
                    mPendingList.removeFirst();
                }
                mPendingList.addLast(bytes);
            }
        } else {
            try {
                synchronized (WebSocketChannel.this) {
                    // A failed write calls handleDisconnect, which schedules a reconnect; the
                    // failed request itself is not queued again.
                    mSocketClient.send(bytes);
                }
            } catch (NotYetConnectedException e) {
                //socket server主动close session或未能连接上socket server异常后, 重连
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                handleDisconnect();
            } catch (Throwable e) {
                //socket send异常时, 重连
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                handleDisconnect();
            }
        }
    }

    public void cancelWupRequest(int requestId) {
        mMessageDispatcher.clearMessage(requestId);
    }

    public void sendWupRequest(UniPacket wup, WupResponseListener responseListener) {

    }

    public void sendJceRequest(JceStruct req) {

    }

    /**
     * Frames the struct as a TubePacket whose uri is the registered command, e.g. a TLoginReq goes
     * out with uri 100 and its JCE bytes as data. Unregistered structs are logged and never sent
     * or queued.
     */
    public void sendTubeRequest(JceStruct req, int appid) {
        int iCmdType = ProtoMapper.classToCommand(req.getClass());
        if (iCmdType < 0) {
            L.error(TAG, String.format("%s is unregistered", req.getClass().getSimpleName()));
            return;
        } else {
            L.info(TAG, String.format("cmd type:%d, appid:%d", iCmdType, appid));
            TubePacket tp = new TubePacket();
            tp.uri = iCmdType;
            tp.appid = appid;
            tp.reserved = 0;
            JceOutputStream os = new JceOutputStream(0);
            req.writeTo(os);
            tp.data = os.toByteArray();
            send(tp.getByteBuffer().array());
        }
    }

    /**
     * Uses appid 0.
     */
    public void sendTubeRequest(JceStruct req) {
        sendTubeRequest(req, 0);
    }

    public void addWebSocketStateListener(WebSocketStateListener listener) {
        synchronized (mStateListenerLock) {
            mStateListeners.add(listener);
        }
    }

    public void removeWebSocketStateListener(WebSocketStateListener listener) {
        synchronized (mStateListenerLock) {
            mStateListeners.remove(listener);
        }
    }

    /**
     * 获取当前唯一序列号Id
     *
     * @return
     */
    private synchronized int getNextSequenceId(){
        return sSequenceId++;
    }

    /**
     * websocket连接成功 回调
     */
    @Override
    public void onOpen() {
        Log.i(TAG, "WebSocketChannel connected.");
        mConnected = true;
        synchronized (mStateListenerLock) {
            for (WebSocketStateListener listener : mStateListeners) {
                listener.onWebSocketConnected();
            }
        }
        synchronized (mPendingLock) {
            for (byte[] req : mPendingList) {
                send(req);
            }
            mPendingList.clear();
        }
    }

    /**
     * message server返回的Message消息解析及消息回调处理
     *
     * @param bytes
     */
    @Override
    public void onMessage(ByteBuffer bytes) {
        // Parsing and dispatch run on the thread that delivers the client's callback.
        TubePacket tp = new TubePacket();
        tp.readFrom(bytes);
        mMessageDispatcher.dispatchMessage(tp);
    }

    /**
     * Runs on the main thread because MessageDispatcher posts from there. A non-zero result code
     * is only logged, so listeners never get init-completed and the monitor's heartbeat does not
     * start.
     */
    @Subscribe
    public void checkNotifyInitCompleted(TLoginRsp rsp) {
        if (rsp.getIResCode() != 0) {
            L.error(TAG, String.format("checkNotifyInitCompleted status=%d", rsp.getIResCode()));
        } else {
            synchronized (mStateListenerLock) {
                for (WebSocketStateListener listener : mStateListeners) {
                    listener.onWebSecketInitCompleted();
                }
            }
        }
    }

    /**
     * 3s reconnect
     */
    private void reConnect() {
        // Reuses the last URL and user. connect posts again, so the new connection starts one more
        // hop later on the same thread.
        mHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        connect(mUri, mUserId);
                    }
                },
                RECONNECT_TIME_INTERVAL
        );
    }

    /**
     * The null check makes repeated triggers for one failure, such as an error followed by a
     * close, act only once, because disconnect() nulls the client. Listeners hear of the
     * disconnect only if the socket had opened, so a failed first attempt notifies nobody.
     * disconnect() runs before reConnect so that clearing mHandler does not cancel the retry that
     * reConnect then schedules.
     */
    private synchronized void handleDisconnect() {
        if (mSocketClient != null) {
            if (mConnected) {
                synchronized (mStateListenerLock) {
                    for (WebSocketStateListener listener : mStateListeners) {
                        listener.onWebSocketDisconnected();
                    }
                }
            }

            mConnected = false;
            disconnect();
            reConnect();
        }
    }

    /**
     * socket server断开连接后, 即onClose()后, 重连
     *
     * @param code
     * @param reason
     * @param remote
     */
    @Override
    public void onClose(final int code, final String reason, final boolean remote) {
        Log.i(TAG, "WebSocketChannel closed. Reason:" + reason);

        handleDisconnect();
    }

    /**
     * socket 连接异常后, 即onError()后, 重连
     *
     * @param e
     */
    @Override
    public void onError(final Exception e) {
        // Guards the log line only; a null exception or message still leads to a reconnect.
        if (e != null && e.getMessage() != null) {
            Log.i(TAG, "WebSocketChannel closed. Error:" + e.getMessage());
        }

        handleDisconnect();
    }

    public interface WupResponseListener {
        void onResponse(UniPacket responsePacket);
    }

    private static void trustAllHosts(final WebSocketClient webSocketClient) {
        X509TrustManager tm = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] xcs, String str) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] xcs, String str) throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[]{};
            }
        };
        try {
            final SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{tm}, new SecureRandom());
            webSocketClient.setWebSocketFactory(new DefaultSSLWebSocketClientFactory(sc));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
