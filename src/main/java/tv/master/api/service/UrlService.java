/*
 * Fetches a URL given at call time and returns the reply as a String; an absolute @Url replaces
 * the base host.
 */
package tv.master.api.service;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

import tv.master.api.ServerUrl;

@ServerUrl(releaseUrl = "https://wup2.appco.example")
public interface UrlService {

    @GET
    Observable<String> fetchUrl(@Url String url);
}
