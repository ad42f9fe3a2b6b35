/*
 * Base for channels that send a request described by HttpRequestDelegate and answer through
 * HttpResponseDelegate. cancel takes the same pair of objects that was passed to execute, so an
 * implementation can find the request again.
 */
package com.duowan.ark.http.v2.executor;

import com.duowan.ark.http.v2.HttpRequestDelegate;
import com.duowan.ark.http.v2.HttpResponseDelegate;

/**
 * 发送请求的通道（HTTP、长连接等）
 */
public abstract class FunctionExecutor {

    public abstract <Rsp> void execute(HttpRequestDelegate requestDelegate, HttpResponseDelegate<Rsp> responseDelegate);

    public abstract <Rsp> void cancel(HttpRequestDelegate requestDelegate, HttpResponseDelegate<Rsp> responseDelegate);
}
