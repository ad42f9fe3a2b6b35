package tv.master.wup;

import com.android.volley.VolleyError;

/**
 * WUP 回调
 *
 */

public interface WupResponseListener<Rsp> {

    /**
     * Called when a response is received.
     */
    public void onResponse(Rsp response, boolean isPreload);


    /**
     * Called when the request failed with the given error.
     */
    public void onError(VolleyError e);
}
