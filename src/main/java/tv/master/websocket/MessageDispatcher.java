/*
 * Routes each decoded TubePacket to its consumer, using the command number in its uri field.
 * ProtoMapper supplies the class to build. JceStruct types are deserialized and posted to EventBus
 * on the main thread. UniPacket types are decoded and handed to a listener keyed by the packet's
 * request id, which is removed once its response has been handled. The listener map is a
 * ConcurrentHashMap, so registration and dispatch may run on different threads.
 */
package tv.master.websocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import tv.master.websocket.packet.TubePacket;

public class MessageDispatcher {
    private static final String TAG = "MessageDispatcher";
    /**
     * 接收数据消息回调通知MAP
     */
    private ConcurrentHashMap<Integer, WebSocketChannel.WupResponseListener> mWupResponseListenerMap;
    /**
     * Bound to the main looper, so EventBus subscribers receive JCE responses on the UI thread
     * whichever thread called dispatchMessage.
     */
    private Handler mMainHandler;
    public MessageDispatcher() {
        mMainHandler = new Handler(Looper.getMainLooper());
        mWupResponseListenerMap = new ConcurrentHashMap<>();
    }

    /**
     * Only one listener is kept per sequence id, so a second registration for the same id replaces
     * the first.
     */
    public void setWupMessageListener(int sequenceId, WebSocketChannel.WupResponseListener listener) {
        mWupResponseListenerMap.put(sequenceId, listener);
    }

    public void clearMessage(int sequenceId) {
        mWupResponseListenerMap.remove(sequenceId);
    }

    public void dispatchMessage(final TubePacket tp) {
        /**
         * 根据消息type值进行分类派遣
         */
        Log.i(TAG, "Received command type:" + tp.uri);
        // Commands with no registered class are logged and dropped. A registered class that is
        // neither a JceStruct nor a UniPacket is dropped without a log line.
        if (ProtoMapper.isCommandExist(tp.uri)) {
            final Class responseClass = ProtoMapper.commandToClass(tp.uri);
            if (responseClass != null) {
                if (JceStruct.class.isAssignableFrom(responseClass)) {
                    final Object response = parseJceResponse(tp.data, responseClass);
                    if (response != null) {
                        // Only the event post is moved to the main thread; parsing has already
                        // happened on the caller's thread. For example, command 101 yields a
                        // TLoginRsp that WebSocketChannel.checkNotifyInitCompleted receives.
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(response);
                            }
                        });
                    }
                } else if (UniPacket.class.isAssignableFrom(responseClass)) {
                    parseWupResponse(tp.data, responseClass);
                }
            }
        } else {
            Log.i(TAG, "Unknown command:" + tp.uri);
        }

    }

    /**
     * Builds the struct through its public no-arg constructor and fills it from the payload bytes.
     * If instantiation fails, null is returned and dispatchMessage posts nothing.
     */
    private Object parseJceResponse(byte[] data, Class responseClass) {
        Object response = null;
        try {
            JceInputStream is = new JceInputStream(data);
            response = responseClass.newInstance();
            ((JceStruct)response).readFrom(is);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * The listener runs on the dispatching thread, not the main thread. The entry is removed after
     * the call, so each registration serves at most one response, and a packet whose request id
     * has no listener is decoded and then discarded. Exceptions from decode or onResponse other
     * than the two caught here pass up to dispatchMessage's caller.
     */
    private Object parseWupResponse(byte[] data, Class responseClass) {
        Object response = null;
        try {
            UniPacket uniPacket = (UniPacket) responseClass.newInstance();
            uniPacket.decode(data);
            int sequenceId = uniPacket.getRequestId();
            WebSocketChannel.WupResponseListener listener = mWupResponseListenerMap.get(sequenceId);
            if (listener != null) {
                listener.onResponse(uniPacket);
            }
            clearMessage(sequenceId);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return response;
    }
}
