/*
 * Retrofit interface to the udb3lgn host for thirdLogin, sharing AppThirdLoginResp with
 * LoginService.
 */
package tv.master.api.service;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.master.api.ServerUrl;
import tv.master.udb.wup.AppThirdLoginReq;
import tv.master.udb.wup.AppThirdLoginResp;

@ServerUrl(releaseUrl = "https://udb3lgn.appco.example",
        debugUrl = "http://udb3lgn-test.appco.example")
public interface ThirdLoginService {
    @POST("/open/thirdLogin")
    Observable<AppThirdLoginResp> thirdLogin(@Body AppThirdLoginReq req);
}
