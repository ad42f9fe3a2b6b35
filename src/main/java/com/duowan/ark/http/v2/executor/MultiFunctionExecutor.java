/*
 * Sends a request through an ordered list of executors. It starts with the first one, and an error
 * from executor i makes it try executor i + 1; only the error of the last executor reaches the
 * caller. Parsing and success from whichever executor answers are forwarded unchanged. cancel is
 * sent to every executor, because no record is kept of which one holds the request.
 */
package com.duowan.ark.http.v2.executor;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.duowan.ark.http.v2.HttpRequestDelegate;
import com.duowan.ark.http.v2.HttpResponseDelegate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 依次尝试多个通道：按加入的顺序使用第一个，失败时换下一个，最后一个的错误交给调用者
 */
public class MultiFunctionExecutor extends FunctionExecutor {
    /**
     * Copy-on-write, so addExecutor can run while a request walks the list; each index lookup sees
     * the list as it is at that moment.
     */
    private final List<FunctionExecutor> executors = new CopyOnWriteArrayList<>();

    public void addExecutor(FunctionExecutor executor) {
        executors.add(executor);
    }

    @Override
    public <Rsp> void execute(HttpRequestDelegate requestDelegate, HttpResponseDelegate<Rsp> responseDelegate) {
        executeFrom(0, requestDelegate, responseDelegate);
    }

    private <Rsp> void executeFrom(final int index, final HttpRequestDelegate requestDelegate,
                                   final HttpResponseDelegate<Rsp> responseDelegate) {
        // With no executors at all, the caller gets an error at once instead of silence.
        if (index >= executors.size()) {
            responseDelegate.deliverError(new VolleyError("no executor for " + requestDelegate.getUrl()));
            return;
        }
        // Each attempt gets its own wrapper with its own index. With three executors, a failure at
        // 0 tries 1, a failure at 1 tries 2, and a failure at 2 passes that error on.
        executors.get(index).execute(requestDelegate, new HttpResponseDelegate<Rsp>() {
            @Override
            public Rsp parseResponse(NetworkResponse response) throws VolleyError {
                return responseDelegate.parseResponse(response);
            }

            @Override
            public void deliverResponse(Rsp response) {
                responseDelegate.deliverResponse(response);
            }

            @Override
            public void deliverError(VolleyError error) {
                // The size is read again at failure time, so an executor added while the request
                // was running is still tried.
                if (index + 1 < executors.size()) {
                    executeFrom(index + 1, requestDelegate, responseDelegate);
                } else {
                    responseDelegate.deliverError(error);
                }
            }
        });
    }

    @Override
    public <Rsp> void cancel(HttpRequestDelegate requestDelegate, HttpResponseDelegate<Rsp> responseDelegate) {
        for (FunctionExecutor executor : executors) {
            executor.cancel(requestDelegate, responseDelegate);
        }
    }
}
