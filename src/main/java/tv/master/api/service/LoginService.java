/*
 * Retrofit interface to the udblgn host with credential, password and anonymous login, each
 * answered with AppThirdLoginResp.
 */
package tv.master.api.service;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.master.api.ServerUrl;
import tv.master.udb.wup.AppCredentialLoginReq;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppThirdLoginResp;

@ServerUrl(releaseUrl = "https://udblgn.appco.example",
        debugUrl = "http://udblgn-test.appco.example")
public interface LoginService {
    @POST("/open/credentialLogin")
    Observable<AppThirdLoginResp> credentialLogin(@Body AppCredentialLoginReq req);

    @POST("/open/passwordLogin")
    Observable<AppThirdLoginResp> passwordLogin(@Body AppPasswordLoginReq req);

    /**
     * Anonymous login reuses AppPasswordLoginReq as its body type.
     */
    @POST("/open/anonymousLogin")
    Observable<AppThirdLoginResp> anonymousLogin(@Body AppPasswordLoginReq req);
}
