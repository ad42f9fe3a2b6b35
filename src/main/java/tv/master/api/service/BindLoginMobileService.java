/*
 * Retrofit interface to the udbreg host with two calls for a login mobile: one requests an SMS
 * code and one submits the binding, both with @WupEncoded bodies.
 */
package tv.master.api.service;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.master.api.ServerUrl;
import tv.master.api.WupEncoded;
import tv.master.udb.wup.AppBindLoginMobileReq;
import tv.master.udb.wup.AppBindLoginMobileResp;
import tv.master.udb.wup.AppBindLoginMobileSmscodeReq;
import tv.master.udb.wup.AppBindLoginMobileSmscodeResp;

/**
 * The release host uses https and the debug host plain http.
 */
@ServerUrl(releaseUrl = "https://udbreg.appco.example/",
        debugUrl = "http://udbreg-test.appco.example/")
public interface BindLoginMobileService {

    @POST("/open/bindLoginMobile")
    @WupEncoded
    Observable<AppBindLoginMobileResp> bindLoginMobile(@Body AppBindLoginMobileReq req);

    /**
     * This path ends in a slash, while BindMobileService posts the same request to the path
     * without it.
     */
    @POST("/open/code/bindLoginMobile/")
    @WupEncoded
    Observable<AppBindLoginMobileSmscodeResp> bindLoginMobileSmsCode(@Body AppBindLoginMobileSmscodeReq req);

}
