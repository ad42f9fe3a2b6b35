/*
 * Retrofit interface to the udbsec host for real-name checks: reading status, checking status,
 * sending and verifying an SMS code, adding a real name and applying. Every call wraps its payload
 * in the udb BaseRequest and gets back a udb BaseResponse around a typed result; these are not the
 * http BaseResponse used by CommonApi.
 */
package tv.master.api.service;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.master.api.ServerUrl;
import tv.master.api.udb.AddRealNameRequest;
import tv.master.api.udb.AddRealNameResponse;
import tv.master.api.udb.BaseRequest;
import tv.master.api.udb.BaseResponse;
import tv.master.api.udb.CheckStatusRequest;
import tv.master.api.udb.CheckStatusResponse;
import tv.master.api.udb.GetParamsRequest;
import tv.master.api.udb.GetParamsResponse;
import tv.master.api.udb.GetStatusRequest;
import tv.master.api.udb.GetStatusResponse;
import tv.master.api.udb.SendSmsCodeRequest;
import tv.master.api.udb.SendSmsCodeResponse;
import tv.master.api.udb.VerifySmsCodeRequest;
import tv.master.api.udb.VerifySmsCodeResponse;

/**
 * Both the release and debug hosts use https here.
 */
@ServerUrl(releaseUrl = "https://udbsec.streamco.example/",
        debugUrl = "https://udbapi-test.streamco.example")
public interface RealNameService {
    /**
     * This path has no leading slash, unlike the rest; Retrofit resolves a relative path against
     * the base URL's path, while a leading slash starts from the host root.
     */
    @POST("web/rname/getRealNameStatus")
    Observable<BaseResponse<GetStatusResponse>> getRealNameStatus(@Body BaseRequest<GetStatusRequest> data);

    @POST("/web/rname/checkStatus")
    Observable<BaseResponse<CheckStatusResponse>> checkStatus(@Body BaseRequest<CheckStatusRequest> data);

    @POST("/web/rname/sendSmsCode")
    Observable<BaseResponse<SendSmsCodeResponse>> sendSmsCode(@Body BaseRequest<SendSmsCodeRequest> data);

    @POST("/web/rname/verifySmsCode")
    Observable<BaseResponse<VerifySmsCodeResponse>> verifySmsCode(@Body BaseRequest<VerifySmsCodeRequest> data);

    @POST("/web/rname/addRealName")
    Observable<BaseResponse<AddRealNameResponse>> addRealName(@Body BaseRequest<AddRealNameRequest> data);

    /**
     * Sends GetParamsRequest and returns GetParamsResponse rather than apply-named types.
     */
    @POST("/web/rname/apply")
    Observable<BaseResponse<GetParamsResponse>> applyRealName(@Body BaseRequest<GetParamsRequest> data);


}
