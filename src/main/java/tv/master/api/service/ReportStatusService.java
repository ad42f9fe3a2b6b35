/*
 * Retrofit interface posting a real-name status report to the udbsec host. The report is the
 * nested ReportData, sent as the body and answered by ReportStatusResponse.
 */
package tv.master.api.service;

import io.reactivex.Observable;

import java.io.Serializable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.master.api.ServerUrl;
import tv.master.api.udb.ReportStatusResponse;

@ServerUrl(releaseUrl = "https://udbsec.streamco.example", debugUrl = "https://udbapi-test.streamco.example")
public interface ReportStatusService {

    @POST("/web/rname/reportStatus")
    Observable<ReportStatusResponse> reportStatus(@Body ReportData data);

    /**
     * Declared in an interface, so it is implicitly public and static; every field is a String
     * except type, an int, and uid, a long.
     */
    class ReportData implements Serializable

{

    public String params;

    public String appId;

    public String sourceType;

    public int type;

    public String sign;

    public String appOrderId;

    public String zmxyAppId;

    public String passed;

    public long uid;

    public String schema;

    public String wupData;
}
}
