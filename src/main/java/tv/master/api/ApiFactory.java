/*
 * Builds and caches one Retrofit service proxy per service interface. On a cache miss in create,
 * the private constructor reads the interface's ServerUrl annotation to choose a base URL.
 * buildClient then derives an OkHttpClient from the shared client with timeouts, a context
 * interceptor and optional logging, and Retrofit turns the interface into a proxy. init and
 * setDebug write static state that the constructor reads, so both must be called before a service
 * is first created. A service already in the cache keeps the client it was built with.
 */
package tv.master.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkModuleLocator;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import tv.master.api.converter.ApiConverterFactory;
import tv.master.api.converter.JceConverterFactory;
import tv.master.util.GsonUtil;
import tv.master.util.OkHttpHolder;
import tv.master.util.TypeUtils;

/**
 * api构建工厂
 */
public class ApiFactory {

    private static final long MAX_CACHE_SIZE = 100 * 1024 * 1024; // 100M
    /**
     * System property whose value, when set, is the base url of every service.
     */
    public static final String SERVER_PROPERTY = "tv.master.server";

    /**
     * Keyed by service interface; the code here never removes entries, so each interface's client
     * and proxy are built once and then reused.
     */
    private static final ConcurrentMap<Class, ApiFactory> serviceCache = new ConcurrentHashMap<>();
    /**
     * Set by init; the constructor reads it for the Jce converter and buildClient reads it for the
     * context interceptor, so it is null until init runs.
     */
    private static Context appContext;
    /**
     * Read only in buildClient, so changing it affects only services first created afterwards.
     */
    private static boolean logEnabled = false;
    private Retrofit retrofit;
    private Object service;
    private okhttp3.Cache cache;
    private OkHttpClient client;

    private ApiFactory(Class service) {
        ServerUrl serverUrl = TypeUtils.getAnnotationOrThrow(service, ServerUrl.class);
        String baseUrl;
        // Example: with an empty debugUrl the releaseUrl is used even in debug mode; with a
        // debugUrl set, it is used only when ArkModuleLocator.isDebug() is true.
        if (TextUtils.isEmpty(serverUrl.debugUrl())) {
            baseUrl = serverUrl.releaseUrl();
        } else if (ArkModuleLocator.isDebug()) {
            baseUrl = serverUrl.debugUrl();
        } else {
            baseUrl = serverUrl.releaseUrl();
        }
        // The setting SERVER_PROPERTY points every service at one server, e.g. one on this machine.
        baseUrl = System.getProperty(SERVER_PROPERTY, baseUrl);
        buildClient(baseUrl);
        // Retrofit asks converter factories in the order added and uses the first that can handle
        // a type. Scalars therefore take String and primitive bodies first, and Gson, which
        // accepts any type, must stay last or it would shadow the Jce and Api converters.
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JceConverterFactory.create(appContext))
                .addConverterFactory(new ApiConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // retrofit.create builds a dynamic proxy for the interface; because the Class is raw,
        // callers get it back through the unchecked cast in create.
        this.service = retrofit.create(service);
    }

    public static <T> T create(Class<T> service) {
        ApiFactory factory = serviceCache.get(service);
        if (factory == null) {
            factory = new ApiFactory(service);
            // On a concurrent miss two factories may be built; putIfAbsent keeps the first in the
            // cache, but each caller here returns the proxy from the factory it built itself.
            serviceCache.putIfAbsent(service, factory);
        }
        return (T) factory.getService();
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity passed here is
     * not held by the static field.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebug(boolean debug) {
        logEnabled = debug;
    }

    //构建client
    private void buildClient(String baseUrl) {
        // newBuilder shares the base client's connection pool and dispatcher, while the settings
        // added below apply only to this service's client.
        OkHttpClient.Builder builder = OkHttpHolder.getClient().newBuilder();
        //注册全局拦截器
        builder.sslSocketFactory(createDefaultSocketFactory())
                .addInterceptor(new Interceptors.ContextInterceptor(appContext))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        //注册host verifier
        builder.hostnameVerifier(hostnameVerifier(baseUrl));
        //注册日志拦截器
        if (logEnabled) {
            // Application interceptors run in the order added, so the App log sees requests after
            // ContextInterceptor has run. The network interceptor sees them as actually sent,
            // after redirects and OkHttp's own headers.
            builder.addInterceptor(new Interceptors.LogInterceptor("App")).addNetworkInterceptor(new Interceptors.LogInterceptor("Network"));
            // BODY level logs request and response lines, headers and full bodies, each line going
            // to Log.v under the tag API.
            builder.addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.v("API", "log: message:" + message);
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        // Stored in the field because the constructor hands it to the Retrofit builder, which is
        // why buildClient must run first.
        client = builder.build();
    }

    public Object getService() {
        return service;
    }

    public void closeCache() {
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private HostnameVerifier hostnameVerifier(final String baseUrl) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                if (baseUrl.equals(hostname)) {// 特定接口url信任通过
                    return true;
                }
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    private static SSLSocketFactory createDefaultSocketFactory() {
        // 使用系统默认的证书校验
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    /**
     * 根据传过来的证书字节流建立sslfactory
     */
    private static SSLSocketFactory createCertSocketFactory(byte[] crts) {
        SSLSocketFactory factory = null;
        SSLContext sslContext = null;

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate cer;
            ByteArrayInputStream caInput = new ByteArrayInputStream(crts);
            InputStream in = new BufferedInputStream(caInput);
            try {
                cer = cf.generateCertificate(in);
            } finally {
                in.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", cer);

            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            sslContext = SSLContext.getInstance("TLSv1", "AndroidOpenSSL");
            sslContext.init(null, tmf.getTrustManagers(), null);

        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        if (sslContext != null) {
            factory = sslContext.getSocketFactory();
        }
        return factory;
    }

    /**
     * 创建全信任证书socket
     */
    private static SSLSocketFactory createTrustAllSocketFactory() {
        SSLSocketFactory factory = null;
        X509TrustManager tm = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };

        TrustManager[] tmArr = new TrustManager[1];
        tmArr[0] = tm;

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmArr, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (sslContext != null) {
            factory = sslContext.getSocketFactory();
        }
        return factory;
    }

}
