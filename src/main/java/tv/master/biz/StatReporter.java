/*
 * Sends statistic events to a log endpoint over OkHttp. init caches platform, app version, channel
 * and device in static fields and must run before report, or those values are written as null.
 * report builds one data string from those fields, the network type, the uid and the current time,
 * followed by any params, and joins every part with the 0x05 separator. It posts the string
 * asynchronously as a multipart form field named data, and the result is only logged.
 */
package tv.master.biz;

import android.os.Build;
import android.support.annotation.NonNull;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.NetworkModule;
import com.duowan.ark.util.VersionUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tv.master.util.ChannelUtils;
import tv.master.util.OkHttpHolder;

public class StatReporter {
    private static final String LOG_URL = "http://stats.example/?_aid=APP_ID&_mid=live";
    private static String platform; // 平台类型
    private static String appVersion;
    private static String channel; // 渠道号
    private static String device; // 设备型号
    /**
     * This control character joins every field, so a value that contains it would be split into
     * extra fields by the reader.
     */
    private static final char SEPARATOR = 0x05;

    public static void init() {
        platform = "Android";
        appVersion = VersionUtil.getVersionName(BaseApp.app);
        channel = ChannelUtils.channel;
        device = android.os.Build.DEVICE;
    }

    /**
     * 以SEPARATOR分隔的公共字段与参数上报到日志服务
     */
    public static void report(String tid, Object... params) {
        OkHttpClient client = OkHttpHolder.getClient();

        Request.Builder requestBuilder = new Request.Builder();

        // For example, tid view gives LOG_URL followed by &_tid=view.
        String url = String.format("%s&_tid=%s", LOG_URL, tid);

        StringBuilder sb = new StringBuilder();
        sb.append(platform).append(SEPARATOR);
        sb.append(appVersion).append(SEPARATOR);
        sb.append(NetworkModule.getNetworkType(BaseApp.app)).append(SEPARATOR);
        sb.append(device).append(SEPARATOR);
        sb.append(channel).append(SEPARATOR);
        sb.append(LoginHelper.getUid()).append(SEPARATOR);
        // The timestamp ends the common part, so a call without params sends seven fields.
        sb.append(System.currentTimeMillis());

        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                sb.append(SEPARATOR);
                // A null element in params is written as the text "null".
                sb.append(params[i]);
            }
        }

        requestBuilder.url(url);
        final String data = sb.toString();
        MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("data", data).build();
        requestBuilder.post(formBody);

        // enqueue runs the request on OkHttp's own threads; a failure is logged and not retried.
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.error("onFailure %s", e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body and closes it.
                Logger.info("onResponse %d %s", response.code(), response.body().string());
            }
        });
    }

}
