/*
 * Sends HTTP POST requests on a shared cached thread pool and hands the outcome to a handler
 * through BaseApp.post. post queues execute, which opens the connection, applies a per-host SSL
 * socket factory if setCAMap registered one, writes the body with writeBody, reads status, headers
 * and body with readAll, and calls deliverSuccess for 2xx or deliverFailure otherwise. The
 * host-to-factory map is static and guarded by the class lock, so setCAMap changes trust for every
 * instance and for every request that looks up its host afterwards.
 */
package com.duowan.ark.util.http;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 异步 HTTP POST：在后台线程请求，结果回调到主线程。
 * <p/>
 * 参数中没有文件时以表单（urlencoded）提交，有文件时以 multipart/form-data 提交。
 * 对 {@link #setCAMap(Map)} 中列出的主机，HTTPS 只信任给定的证书。
 */
public class AsyncHttpClient {
    private static final String TAG = "AsyncHttpClient";
    /**
     * Milliseconds, used as both the connect and the read timeout by the short post overload.
     */
    private static final int DEFAULT_TIMEOUT = 15000;
    /**
     * Threads are created on demand and reused, so concurrent requests do not wait behind each
     * other.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    /**
     * Keyed by host name as URL.getHost returns it; read and written only inside synchronized
     * static methods.
     */
    private static final Map<String, SSLSocketFactory> sHostSocketFactories = new HashMap<>();

    /**
     * 请求参数
     */
    public static class RequestParams {
        /**
         * Insertion order is kept, so parts go out in the order put was called; putting a key
         * again replaces its value but keeps its first position.
         */
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, File> files = new LinkedHashMap<>();

        public void put(String key, String value) {
            fields.put(key, value);
        }

        public void put(String key, File file) throws FileNotFoundException {
            // Checked when added, so a missing file fails here; a file deleted afterwards fails
            // later in writeBody and reaches onFailure.
            if (file == null || !file.isFile()) {
                throw new FileNotFoundException(String.valueOf(file));
            }
            files.put(key, file);
        }
    }

    /**
     * 请求结果，在主线程回调；onFailure 的状态码在没有响应时为 0
     */
    public static abstract class AsyncHttpResponseHandler {
        public abstract void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] responseBody);

        public abstract void onFailure(int statusCode, Map<String, List<String>> headers, byte[] responseBody, Throwable error);
    }

    /**
     * host 到其 CA 证书（X.509，PEM 或 DER）
     */
    public static synchronized void setCAMap(Map<String, byte[]> caMap) {
        // Cleared first, so hosts left out of the new map go back to the default trust.
        sHostSocketFactories.clear();
        for (Map.Entry<String, byte[]> entry : caMap.entrySet()) {
            try {
                Certificate ca = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(entry.getValue()));
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty keystore, which is needed before an entry can
                // be set.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                SSLContext context = SSLContext.getInstance("TLS");
                // The trust managers know only this one CA, so handshakes with this host succeed
                // only if its chain leads to it.
                context.init(null, tmf.getTrustManagers(), null);
                sHostSocketFactories.put(entry.getKey(), context.getSocketFactory());
            } catch (Exception e) {
                L.error(TAG, e, "bad CA for %s", entry.getKey());
            }
        }
    }

    private static synchronized SSLSocketFactory socketFactoryFor(String host) {
        return sHostSocketFactories.get(host);
    }

    public void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        post(url, params, handler, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
    }

    public void post(final String url, final RequestParams params, final AsyncHttpResponseHandler handler,
                     final int connectTimeout, final int readTimeout) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; post returns at once and the handler is called later.
                execute(url, params, handler, connectTimeout, readTimeout);
            }
        });
    }

    private static void execute(String url, RequestParams params, final AsyncHttpResponseHandler handler,
                                int connectTimeout, int readTimeout) {
        HttpURLConnection connection = null;
        // Stays 0 if the failure comes before a status is read, which is the zero status that
        // onFailure documents.
        int code = 0;
        Map<String, List<String>> headers = Collections.emptyMap();
        byte[] body = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                // Hosts without an entry keep the default system trust.
                SSLSocketFactory factory = socketFactoryFor(connection.getURL().getHost());
                if (factory != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
                }
            }
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A null params sends an empty urlencoded body.
            writeBody(connection, params == null ? new RequestParams() : params);
            code = connection.getResponseCode();
            headers = connection.getHeaderFields();
            // For 4xx and 5xx the body comes from the error stream, which can be null when the
            // server sent none; that case gives an empty array.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = in == null ? new byte[0] : readAll(in);
            // Codes from 300 to 399 also count as failure, with their body read from the normal
            // stream; for example 304 gives onFailure with an IOException "http status 304".
            if (code >= 200 && code < 300) {
                deliverSuccess(handler, code, headers, body);
            } else {
                deliverFailure(handler, code, headers, body, new IOException("http status " + code));
            }
        } catch (IOException | RuntimeException e) {
            L.error(TAG, "post %s fail: %s", url, e);
            deliverFailure(handler, code, headers, body, e);
        } finally {
            if (connection != null) {
                // The body has already been copied into a byte array, so the handler never touches
                // the connection.
                connection.disconnect();
            }
        }
    }

    private static void writeBody(HttpURLConnection connection, RequestParams params) throws IOException {
        // Without files the body is key=value pairs joined by &, each URL-encoded as UTF-8; for
        // example a="x y" and b=null give a=x+y&b=.
        if (params.files.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> field : params.fields.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(sb.toString().getBytes("UTF-8"));
            }
            return;
        }
        // A random boundary, with the UUID's dashes removed, so that it is unlikely to occur
        // inside field or file content.
        String boundary = "----ark" + UUID.randomUUID().toString().replace("-", "");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            // Text fields are written before all files, whatever order the puts were made in.
            for (Map.Entry<String, String> field : params.fields.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                        + "\"\r\n\r\n" + (field.getValue() == null ? "" : field.getValue()) + "\r\n").getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> file : params.files.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + file.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // Streamed in 8 KB chunks, so a large file is not held in memory.
                try (InputStream in = new FileInputStream(file.getValue())) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                // The CRLF ends the file's content before the next boundary line.
                out.write("\r\n".getBytes("UTF-8"));
            }
            // The closing boundary ends with two dashes, which marks the end of the multipart
            // body.
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // The given stream is closed when reading ends, on error too.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void deliverSuccess(final AsyncHttpResponseHandler handler, final int code,
                                       final Map<String, List<String>> headers, final byte[] body) {
        // Handler calls are posted through BaseApp instead of running on the pool thread.
        BaseApp.post(new Runnable() {
            @Override
            public void run() {
                handler.onSuccess(code, headers, body);
            }
        });
    }

    private static void deliverFailure(final AsyncHttpResponseHandler handler, final int code,
                                       final Map<String, List<String>> headers, final byte[] body, final Throwable error) {
        BaseApp.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, headers, body, error);
            }
        });
    }
}
