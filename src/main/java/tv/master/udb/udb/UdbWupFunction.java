/*
 * Base for JCE request/response calls of the account module. Each instance wraps a request, routes
 * it through one executor object shared by every instance, and forwards results to an optional
 * listener. initFunctionExecutors adds executors to that shared object, so every instance works
 * with the same set.
 */
package tv.master.udb.udb;

import com.android.volley.VolleyError;
import com.duowan.ark.http.v2.executor.FunctionExecutor;
import com.duowan.ark.http.v2.executor.MultiFunctionExecutor;
import com.duowan.taf.jce.JceStruct;

import tv.master.wup.WupConstants;
import tv.master.wup.WupFunctionEx;
import tv.master.wup.WupResponseListener;

public abstract class UdbWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends WupFunctionEx<Req, Rsp>
        implements WupConstants.MasterWup {

    private static MultiFunctionExecutor sMultiFunctionExecutor = new MultiFunctionExecutor();

    public static void initFunctionExecutors(FunctionExecutor... executors) {
        for (FunctionExecutor executor : executors) {
            sMultiFunctionExecutor.addExecutor(executor);
        }
    }

    private WupResponseListener<Rsp> mListener;

    public UdbWupFunction(Req req) {
        this(req, null);
    }

    public UdbWupFunction(Req req, WupResponseListener<Rsp> listener) {
        super(req);
        mListener = listener;

        setFunctionExecutor(sMultiFunctionExecutor);
    }

    @Override
    public String getRequestKey() {
        return "tReq";
    }

    @Override
    public String getResponseKey() {
        return "tRsp";
    }

    @Override
    public String getCodeKey() {
        return "";
    }

    @Override
    public void onResponse(Rsp rsp, boolean fromCache) {
        super.onResponse(rsp, fromCache);

        // With the one-argument constructor the listener is null, so results reach only the parent
        // class.
        if (mListener != null) {
            mListener.onResponse(rsp, fromCache);
        }
    }

    @Override
    public void onError(VolleyError error) {
        if (mListener != null) {
            mListener.onError(error);
        }
    }
}
