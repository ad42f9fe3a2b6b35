/*
 * Retrofit interface to the pay host with three API versions. Each version has a getPaymentInfo
 * GET that takes its query parameters from a map and a form-encoded postPayMoney POST that takes
 * its fields from a map. Only v2 and v3 have a getPayResult GET, answered by PayResultInfo. All
 * postPayMoney calls reply with OrderPayInfo. Only a release URL is given.
 */
package tv.master.api.service;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import tv.master.api.ServerUrl;
import tv.master.api.pay.OrderPayInfo;
import tv.master.api.pay.PayResultInfo;
import tv.master.api.pay.PaymentInfoV2;
import tv.master.api.pay.PaymentInfoV3;
import tv.master.api.pay.PaymentInfoV4;

@ServerUrl(releaseUrl = "https://pay.appco.example")
public interface PaymentService {
    @GET("/apppay/v2/getPaymentInfo")
    Observable<PaymentInfoV2> getPaymentInfoV2(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/apppay/v2/postPayMoney")
    Observable<OrderPayInfo> postPayMoneyV2(@FieldMap Map<String, Object> params);

    @GET("/apppay/v2/getPayResult")
    Observable<PayResultInfo> getPayResultV2(@QueryMap Map<String, Object> params);

    @GET("/apppay/v3/getPaymentInfo")
    Observable<PaymentInfoV3> getPaymentInfoV3(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/apppay/v3/postPayMoney")
    Observable<OrderPayInfo> postPayMoneyV3(@FieldMap Map<String, Object> params);

    @GET("/apppay/v3/getPayResult")
    Observable<PayResultInfo> getPayResultV3(@QueryMap Map<String, Object> params);

    /**
     * v4 has getPaymentInfo and postPayMoney but no getPayResult in this interface.
     */
    @GET("/apppay/v4/getPaymentInfo")
    Observable<PaymentInfoV4> getPaymentInfoV4(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/apppay/v4/postPayMoney")
    Observable<OrderPayInfo> postPayMoneyV4(@FieldMap Map<String, Object> params);
}
