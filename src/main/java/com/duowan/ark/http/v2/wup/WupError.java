/*
 * A VolleyError that carries the code, function name and decoded response of a failed WUP call;
 * the one-argument constructor sets the code to -1 and leaves the name and response null.
 */
package com.duowan.ark.http.v2.wup;

import com.android.volley.VolleyError;
import com.duowan.taf.jce.JceStruct;

/**
 * WUP 调用失败：服务端返回的业务码、函数名和已解出的响应
 */
public class WupError extends VolleyError {
    public final int mCode;
    public final String mFuncName;
    public final JceStruct mResponse;

    public WupError(String message) {
        this(message, null, -1, null, null);
    }

    public WupError(String message, Throwable cause, int code, String funcName, JceStruct response) {
        super(message, cause);
        mCode = code;
        mFuncName = funcName;
        mResponse = response;
    }
}
