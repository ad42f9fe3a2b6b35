package tv.master.udb.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tv.master.util.OkHttpHolder;

/**
 * Posts an encoded UDB request and hands the server's answer back as bytes, on OkHttp's thread;
 * a failed call or an answer other than 2xx hands back null.
 */
public class HttpUtil {

    private static final MediaType WUP = MediaType.parse("application/x-wup; charset=UTF-8");

    public interface HttpUtilCallBack {
        void response(byte[] response);
    }

    public static void post(String url, byte[] body, final HttpUtilCallBack callBack) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(WUP, body)).build();
        OkHttpHolder.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.response(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    callBack.response(response.isSuccessful() ? response.body().bytes() : null);
                } catch (IOException e) {
                    callBack.response(null);
                } finally {
                    response.close();
                }
            }
        });
    }
}
