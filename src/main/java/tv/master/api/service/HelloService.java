/*
 * Retrofit interface for one WUP call to a fixed IP address, the same for release and debug.
 */
package tv.master.api.service;

import com.duowan.TarsResearch.HelloReq;
import com.duowan.TarsResearch.HelloRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.master.api.ServerUrl;
import tv.master.api.WupEncoded;
import tv.master.api.WupServant;

@ServerUrl(releaseUrl = "http://203.0.113.10:8090", debugUrl = "http://203.0.113.10:8090")
public interface HelloService {

    @POST("/")
    @WupServant(servantName = "TarsResearch.HelloServer.HelloObj", functionName = "hello")
    @WupEncoded
    Observable<HelloRsp> sayHello(@Body HelloReq req);
    
}
