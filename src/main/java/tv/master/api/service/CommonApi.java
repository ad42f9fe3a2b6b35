/*
 * Retrofit interface to the mapi host for common calls: reading the server time and sending a
 * charm-presenter invite. Both replies are wrapped in the http BaseResponse.
 */
package tv.master.api.service;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import tv.master.api.ServerUrl;
import tv.master.api.http.BaseResponse;
import tv.master.api.model.ServerTime;

@ServerUrl(releaseUrl = "http://mapi.appco.example/", debugUrl = "http://newtest.mapi.appco.example/")
public interface CommonApi {

    /**
     * Takes no parameters, so the POST goes out with an empty body.
     */
    @POST("api/common/servertime")
    Observable<BaseResponse<ServerTime>> getServerTime();

    /**
     * Form-encoded: device_code and invite_code go as form fields, the caller's map is added as
     * request headers, and the reply carries an Integer.
     */
    @POST("api/activity/charmPresenter/invite")
    @FormUrlEncoded
    Observable<BaseResponse<Integer>> inviteCharmPresenter(
            @Field("device_code") String deviceCode,
            @Field("invite_code") long inviteCode,
            @HeaderMap Map<String, String> headers
    );

}
