/*
 * Sends requests whose bodies are encoded UniPackets over the shared WebSocketChannel instead of
 * HTTP; cancel identifies a request by the id decoded from its body. Responses are parsed on the
 * channel's callback thread and delivered on the main thread.
 */
package tv.master.utils;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.duowan.ark.http.v2.HttpRequestDelegate;
import com.duowan.ark.http.v2.HttpResponseDelegate;
import com.duowan.ark.http.v2.executor.FunctionExecutor;
import com.duowan.jce.wup.UniPacket;

import tv.master.websocket.WebSocketChannel;

/**
 * 描述: 实现websocket 网络的网络请求
 */
public class WebSocketExecutor extends FunctionExecutor {



    /**
     * Bound to the main looper so deliverResponse and deliverError always run on the UI thread.
     */
    Handler mMainHandler =new Handler(Looper.getMainLooper());

    @Override
    public <Rsp> void cancel(HttpRequestDelegate requestDelegate, HttpResponseDelegate<Rsp> responseDelegate) {

        UniPacket reqPacket = new UniPacket(true);
        // The body is decoded again only to recover the request id the channel uses to cancel.
        reqPacket.decode(requestDelegate.getBody());

        WebSocketChannel.getInstance().cancelWupRequest(reqPacket.getRequestId());

    }

    @Override
    public <Rsp> void execute(HttpRequestDelegate requestDelegate, final HttpResponseDelegate<Rsp> responseDelegate) {
         UniPacket reqPacket = new UniPacket(true);
        reqPacket.decode(requestDelegate.getBody());

        WebSocketChannel.getInstance().sendWupRequest(reqPacket, new WebSocketChannel.WupResponseListener() {
            @Override
            public void onResponse(UniPacket rsp) {
                try {
                    // Parsing runs on whatever thread the channel calls back on; only delivery is
                    // posted.
                    final Rsp retResponse = responseDelegate.parseResponse(new NetworkResponse(rsp.encode()));
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            responseDelegate.deliverResponse(retResponse);
                        }
                    });

                } catch (final VolleyError error) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            responseDelegate.deliverError(error);
                        }
                    });
                }
            }
        });

    }
}
