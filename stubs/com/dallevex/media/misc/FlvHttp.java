// Stand-in for the FLV media SDK's HTTP hook (com.dallevex.media.misc.FlvHttp): the app hands in
// the client the SDK fetches through.
package com.dallevex.media.misc;

import java.util.Map;

public class FlvHttp {
    public interface Handler {
        void onSuccess(int statusCode, Map<String, String> headers, byte[] body);

        void onFailure(int statusCode, Map<String, String> headers, byte[] body, Throwable error);
    }

    public interface Http {
        void get(String url, Handler handler);
    }

    private static volatile Http sImp;

    public static void setImp(Http imp) {
        sImp = imp;
    }
}
