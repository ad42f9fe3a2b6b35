/*
 * Retrofit interface to the udbreg host for managing the mobile number tied to an account: binding
 * a login mobile, binding a new mobile and then setting its password, binding an unlogin mobile,
 * querying the mobile, and unbinding. Three calls post to paths under /open/code/, each sharing
 * its name with a bind or unbind call. Every method is marked @WupEncoded, sends one typed request
 * as the body and returns an RxJava Observable of the matching response type.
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
import tv.master.udb.wup.AppBindNewLgnMobileSetPswReq;
import tv.master.udb.wup.AppBindNewLgnMobileSetPswResp;
import tv.master.udb.wup.AppBindNewMobileReq;
import tv.master.udb.wup.AppBindNewMobileResp;
import tv.master.udb.wup.AppBindNewMobileSmscodeReq;
import tv.master.udb.wup.AppBindNewMobileSmscodeResp;
import tv.master.udb.wup.AppBindUnLoginMobileReq;
import tv.master.udb.wup.AppBindUnLoginMobileResp;
import tv.master.udb.wup.AppQueryMobileReq;
import tv.master.udb.wup.AppQueryMobileResp;
import tv.master.udb.wup.AppUnbindMobileSmscodeReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeResp;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyResp;

@ServerUrl(releaseUrl = "https://udbreg.appco.example/",
        debugUrl = "http://udbreg-test.appco.example/")
public interface BindMobileService {

    /**
     * Same path and types as BindLoginMobileService.bindLoginMobile.
     */
    @POST("/open/bindLoginMobile")
    @WupEncoded
    Observable<AppBindLoginMobileResp> bindLoginMobile(@Body AppBindLoginMobileReq req);

    /**
     * Same request and response types as BindLoginMobileService.bindLoginMobileSmsCode, but
     * without a trailing slash on the path.
     */
    @POST("/open/code/bindLoginMobile")
    @WupEncoded
    Observable<AppBindLoginMobileSmscodeResp> bindLoginMobileSmsCode(@Body AppBindLoginMobileSmscodeReq req);

    /**
     * The path nests under /open/bindnew, so this password step belongs to the bindNewMobile flow,
     * not to bindLoginMobile.
     */
    @POST("/open/bindnew/loginmobile/setpsw")
    @WupEncoded
    Observable<AppBindNewLgnMobileSetPswResp> setPasswordAfterBind(@Body AppBindNewLgnMobileSetPswReq req);

    @POST("/open/bindnew")
    @WupEncoded
    Observable<AppBindNewMobileResp> bindNewMobile(@Body AppBindNewMobileReq req);

    @POST("/open/code/bindnew")
    @WupEncoded
    Observable<AppBindNewMobileSmscodeResp> bindNewMobileSmsCode(@Body AppBindNewMobileSmscodeReq req);


    /**
     * Has no matching code request under /open/code/ in this interface.
     */
    @POST("/open/bindUnLoginMobile")
    @WupEncoded
    Observable<AppBindUnLoginMobileResp> bindUnLoginMobile(@Body AppBindUnLoginMobileReq req);


    /**
     * The only call here that neither binds nor unbinds; it reads the mobile back as
     * AppQueryMobileResp.
     */
    @POST("/open/query/mobile")
    @WupEncoded
    Observable<AppQueryMobileResp> queryMobile(@Body AppQueryMobileReq req);

    @POST("/open/code/unbind")
    @WupEncoded
    Observable<AppUnbindMobileSmscodeResp> unbindMobileSmsCode(@Body AppUnbindMobileSmscodeReq req);

    /**
     * Unbinding is split into a code request and this verify step; no call here posts to a plain
     * unbind path.
     */
    @POST("/open/unbind/verify")
    @WupEncoded
    Observable<AppUnbindMobileSmscodeVerifyResp> verifyUnbindMobileSmsCode(@Body AppUnbindMobileSmscodeVerifyReq req);
}
