/*
 * Sends backend requests whose packets put the request under "tReq" and read the reply from
 * "tRsp", always to DEFAULT_URL, and forwards results to an optional WupResponseListener. All
 * instances share one static MultiFunctionExecutor, which initFunctionExecutors fills, so
 * executors registered there serve every instance.
 */
package tv.master.wup;

import com.android.volley.VolleyError;
import com.duowan.ark.http.v2.executor.FunctionExecutor;
import com.duowan.ark.http.v2.executor.MultiFunctionExecutor;
import com.duowan.taf.jce.JceStruct;

/**
 * 管理后台wup function
 * 故封装参数，以减少外部参数
 * <p/>
 * Wup 接口
 *
 */
public abstract class MasterWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends WupFunctionEx<Req, Rsp>
        implements WupConstants.MasterWup {

    private WupResponseListener<Rsp> mListener;

    private String mServantName;

    /**
     * Each constructor stores this same object, so executors added later also serve instances that
     * were built earlier.
     */
    private static MultiFunctionExecutor sMultiFunctionExecutor = new MultiFunctionExecutor();

    public static void initFunctionExecutors(FunctionExecutor... functionExecutors) {
        for (FunctionExecutor functionExecutor : functionExecutors) {
            sMultiFunctionExecutor.addExecutor(functionExecutor);
        }
    }

    /**
     * @param request 请求体
     */
    public MasterWupFunction(Req request) {
        // With no listener, responses and errors reach only the subclass overrides.
        this(request, null);
    }

    /**
     * @param request  请求体
     * @param listener 回调
     */
    public MasterWupFunction(Req request, WupResponseListener<Rsp> listener) {
        super(request);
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
    public String getUrl() {
        return DEFAULT_URL;
    }

    @Override
    public String getCodeKey() {
        return "";
    }

    @Override
    public void onResponse(Rsp response, boolean isPreload) {
        // The parent call runs the code-aware onResponse hook before the listener is told.
        super.onResponse(response, isPreload);
        if (mListener != null) {
            mListener.onResponse(response, isPreload);
        }
    }

    @Override
    public void onError(VolleyError error) {
        // No superclass handler runs here, so errors go to the listener only and are dropped when
        // it is null.
        if (mListener != null) {
            mListener.onError(error);
        }
    }
}
