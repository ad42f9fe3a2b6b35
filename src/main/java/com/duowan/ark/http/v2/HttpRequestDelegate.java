/*
 * Describes one request for an executor to send: its URL, optional headers, a body with its
 * content type, and a timeout in milliseconds.
 */
package com.duowan.ark.http.v2;

import java.util.Map;

/**
 * 一次请求的内容：地址、头和请求体，由 {@link com.duowan.ark.http.v2.executor.FunctionExecutor} 发送
 */
public interface HttpRequestDelegate {
    String getUrl();

    Map<String, String> getHeaders();

    String getBodyContentType();

    byte[] getBody();

    /**
     * 超时（毫秒）
     */
    int getTimeout();
}
