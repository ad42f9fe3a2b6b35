/*
 * Turns a raw network reply into a typed response. The bytes are decoded as a UniPacket, the
 * result code is read under getCodeKey(), and the body is read under getResponseKey() with a proxy
 * fallback. A code that isCodeSuccess rejects raises WupError. The parsed code stays in mCode, so
 * the code-aware onResponse overload receives it after a successful read.
 */
package tv.master.wup;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.duowan.ark.http.v2.wup.WupError;
import com.duowan.ark.http.v2.wup.WupFunction;
import com.duowan.ark.http.v2.wup.WupUtil;
import com.duowan.ark.util.L;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

/**
 * 管理后台Function功能类
 *
 */
public abstract class WupFunctionEx<Req extends JceStruct, Rsp extends JceStruct> extends WupFunction<Req, Rsp> {
    private static final String TAG = "WupFunctionEx";

    /**
     * 响应包中的业务结果码，尚未解析时为-1
     */
    private int mCode = -1;

    public WupFunctionEx(Req requestPackage) {
        super(requestPackage);
    }

    @Override
    public Rsp onReadResponse(NetworkResponse response) throws VolleyError {
        UniPacket uniPacket = new UniPacket();
        try {
            uniPacket.decode(response.data);
        } catch (Exception e) {
            // Decode failures are wrapped, so the caller sees a VolleyError rather than the
            // parser's exception.
            throw new VolleyError(e);
        }
        return readResponseFromUniPacket(uniPacket);
    }

    private Rsp readResponseFromUniPacket(UniPacket uniPacket) throws VolleyError {
        if (uniPacket == null) {
            throw new WupError("response is null from server when executing function" + getFuncName());
        }

        mCode = WupUtil.getCode(uniPacket, getCodeKey());
        // The body is decoded before the code check, so the WupError thrown below can carry the
        // body the server sent with the failing code.
        Rsp rsp = decodePacket(uniPacket);

        if (!isCodeSuccess(mCode)) {
            String errorMsg = "server return code:" + mCode + " when executing function:" + getFuncName();
            throw new WupError(errorMsg, null, mCode, getFuncName(), rsp);
        }

        return rsp;
    }

    private Rsp decodePacket(UniPacket uniPacket) {
        String rspKey = getResponseKey();
        // The proxy is both the template passed to WupUtil.getObject and the result when the key
        // is null or the lookup yields null, so this method returns null only if getRspProxy does.
        Rsp defalutRsp = getRspProxy();
        Rsp rsp = null;
        if (rspKey != null) {
            rsp = WupUtil.getObject(uniPacket, rspKey, defalutRsp);
            if (rsp != null) {
                L.debug(TAG, "rsp=%s", rsp);
                return rsp;
            }
        }

        if (isDetailLogEnabled()) {
            L.debug(TAG, "[decodePacket] rspKey = %s, rsp = %s, return default proxy object!", rspKey, rsp);
        }

        return defalutRsp;
    }

    @Override
    public void onResponse(Rsp response, boolean isPreload) {
        // Passes the code stored during parsing, which is still -1 if nothing has been parsed.
        onResponse(mCode, response, isPreload);
    }

    public void onResponse(int code, Rsp response, boolean isPreload) {

    }

    /**
     * 判断业务逻辑是否执行成功,子类应该重写这个方法;
     * code必须大于等于0，否则会抛WupError错误
     *
     * @param code 与该请求对应的响应包中的业务逻辑处理结果码
     * @return true 表示业务逻辑执行成功，false表示执行失败
     */
    public boolean isCodeSuccess(int code) {
        // With this default, 0 and positive codes pass, while -1 or any other negative code makes
        // readResponseFromUniPacket throw.
        return code >= 0;
    }
}
