/*
 * Wraps the payment and wallet server calls behind static methods. Each request method packs its
 * arguments into a string-keyed map that always carries udb_uid, udb_biztoken and udb_version. It
 * passes the map to a PaymentService endpoint from ApiFactory and composes the result with
 * RxUtil.observable_io2main before returning the Observable unsubscribed. The wallet path works
 * differently: queryWallet subscribes to requestWallet itself and, instead of returning data,
 * writes the balance into TvProperties.USER_WALLET_BALANCE, falling back to 0 on every
 * unsuccessful path.
 */
package tv.master.main.mine.pay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.pay.OrderPayInfo;
import tv.master.api.pay.PayResultInfo;
import tv.master.api.pay.PaymentInfoV2;
import tv.master.api.pay.PaymentInfoV3;
import tv.master.api.pay.PaymentInfoV4;
import tv.master.api.service.PaymentService;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.QueryWalletReq;
import tv.master.jce.YaoGuo.QueryWalletRsp;
import tv.master.jce.YaoGuo.WalletItemInfo;

public class PayApi {
    /**
     * 查询支付结果
     */
    public static Observable<PayResultInfo> queryPayResult(String uid, String bizToken, String orderId, String time, String sign) {
        // The version key is fixed to "1" here rather than taken from a parameter, unlike the
        // other request methods in this class.
        Map<String, Object> map = new HashMap<>();
        map.put("udb_uid", uid);
        map.put("udb_biztoken", bizToken);
        map.put("udb_version", "1");
        map.put("orderId", orderId);
        map.put("time", time);
        map.put("sign", sign);
        return ApiFactory.create(PaymentService.class).getPayResultV2(map)
                .compose(RxUtil.<PayResultInfo>observable_io2main());
    }

    /**
     * 获取支付信息
     */
    public static Observable<PaymentInfoV2> getPaymentInfoV2(String uid, String bizToken, String version) {
        Map<String, Object> map = new HashMap<>();
        map.put("udb_uid", uid);
        map.put("udb_biztoken", bizToken);
        map.put("udb_version", version);
        return ApiFactory.create(PaymentService.class).getPaymentInfoV2(map)
                .compose(RxUtil.<PaymentInfoV2>observable_io2main());
    }

    /**
     * 获取支付信息
     */
    public static Observable<PaymentInfoV4> getPaymentInfoV4(String uid, String bizToken, String version) {
        // Same three keys as getPaymentInfoV2 plus paySource fixed at "1", sent to the V4
        // endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("udb_uid", uid);
        map.put("udb_biztoken", bizToken);
        map.put("udb_version", version);
        map.put("paySource", "1");
        return ApiFactory.create(PaymentService.class).getPaymentInfoV4(map)
                .compose(RxUtil.<PaymentInfoV4>observable_io2main());
    }

    /**
     * 创建订单
     */
    public static Observable<OrderPayInfo> createOrder(String uid, String bizToken, String version, String orderId,
                                                       String time, String sign, String planId, String payType,
                                                       String nutCount) {
        // All nine arguments go in as strings under their own keys, with planId carrying the
        // chosen package id and nutCount the amount; paySource is fixed at "1".
        Map<String, Object> map = new HashMap<>();
        map.put("udb_uid", uid);
        map.put("udb_biztoken", bizToken);
        map.put("udb_version", version);
        map.put("orderId", orderId);
        map.put("time", time);
        map.put("sign", sign);
        map.put("planId", planId);
        map.put("payType", payType);
        map.put("paySource", "1");
        map.put("nutCount", nutCount);
        return ApiFactory.create(PaymentService.class).postPayMoneyV4(map)
                .compose(RxUtil.<OrderPayInfo>observable_io2main());
    }

    // 获取钱包
    public static Disposable queryWallet() {
        // The caller owns the returned Disposable. The balance is written to
        // TvProperties.USER_WALLET_BALANCE, not returned.
        return requestWallet().compose(RxUtil.<Result<QueryWalletRsp>>observable_io2main())
                .subscribe(new Consumer<Result<QueryWalletRsp>>() {
                    // Delegates to onQueryResult, which decides whether the response may set the
                    // balance.
                    @Override
                    public void accept(Result<QueryWalletRsp> result) throws Exception {
                        onQueryResult(result);
                    }

                    // Only a non-null result with code 100 reaches handleWalletResult; code 101,
                    // any other code and a null result all set the balance to 0.
                    public void onQueryResult(Result<QueryWalletRsp> res) throws Exception {
                        if (res != null) {
                            if (res.getCode() == 100) {
                                handleWalletResult(res);
                            } else if (res.getCode() == 101) {
                                resetWalletCount();
                            } else {
                                resetWalletCount();
                            }
                        } else {
                            resetWalletCount();
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onQueryError(throwable);
                    }

                    // A failed request is logged and then the balance is forced to 0, so the
                    // stored balance does not keep its earlier value after an error.
                    public void onQueryError(Throwable e) throws Exception {
                        com.logging.core.Logger.error(e);
                        resetWalletCount();
                    }
                });
    }

    /**
     * Returns the raw call without observable_io2main, so a caller that subscribes directly picks
     * its own schedulers; the request carries only the id from LoginHelper.buildUserId().
     */
    public static Observable<Result<QueryWalletRsp>> requestWallet() {
        return ApiFactory.create(YaoGuoService.class).queryWallet(new QueryWalletReq(LoginHelper.buildUserId()));
    }

    /**
     * Picks the first non-null item whose item type is 7, stores its lItemCount and returns at
     * once, so later matches are ignored. Null data, a null or empty item list, or a list with no
     * such item all end in resetWalletCount. Example: items [null, {type 3, count 50}, {type 7,
     * count 120}, {type 7, count 9}] set the balance to 120.
     */
    private static void handleWalletResult(Result<QueryWalletRsp> res) {
        QueryWalletRsp rsp = res.getData();
        if (rsp == null) {
            resetWalletCount();
        } else {
            if (rsp.getVWalletItemInfo() == null) {
                resetWalletCount();
            } else if (rsp.getVWalletItemInfo().size() != 0) {
                for (WalletItemInfo info : rsp.getVWalletItemInfo()) {
                    if (info != null && info.getIItemType() == 7) {
                        TvProperties.USER_WALLET_BALANCE.set(info.lItemCount);
                        com.logging.core.Logger.verbose((Object) ("QueryWalletOk  wallet count:" + info.lItemCount));
                        return;
                    }
                }
                resetWalletCount();
            } else {
                resetWalletCount();
            }
        }
    }

    /**
     * Writes a boxed 0L, the value every failure path in this class leaves in the shared balance
     * property.
     */
    private static void resetWalletCount() {
        TvProperties.USER_WALLET_BALANCE.set(Long.valueOf(0));
    }

    /**
     * Same three keys as getPaymentInfoV2, sent to the V3 endpoint.
     */
    public static Observable<PaymentInfoV3> getPaymentInfoV3(String uid, String bizToken, String version) {
        Map<String, Object> map = new HashMap<>();
        map.put("udb_uid", uid);
        map.put("udb_biztoken", bizToken);
        map.put("udb_version", version);
        return ApiFactory.create(PaymentService.class).getPaymentInfoV3(map)
                .compose(RxUtil.<PaymentInfoV3>observable_io2main());
    }

    public static Observable<OrderPayInfo> createGoodsOrder(String uid, String bizToken, String version, String orderId,
                                                            String time, String sign, String payType,
                                                            long payTotal, int goodsId, int goodsType) {
        // Numeric arguments are turned into strings with String.valueOf, so every map value is a
        // string; for example, payTotal 600 becomes "600". paySource is fixed at "1" as in
        // createOrder.
        Map<String, Object> map = new HashMap<>();
        map.put("udb_uid", uid);
        map.put("udb_biztoken", bizToken);
        map.put("udb_version", version);
        map.put("orderId", orderId);
        map.put("time", time);
        map.put("sign", sign);
        map.put("payType", payType);
        map.put("paySource", "1");
        map.put("payTotal", String.valueOf(payTotal));
        map.put("goodsId", String.valueOf(goodsId));
        map.put("goodsType", String.valueOf(goodsType));
        return ApiFactory.create(PaymentService.class).postPayMoneyV3(map)
                .compose(RxUtil.<OrderPayInfo>observable_io2main());
    }

    /**
     * 查询支付结果
     */
    public static Observable<PayResultInfo> queryPayResultV2(String uid, String bizToken, String version, String orderId,
                                                             String time, String token) {
        // The token argument is sent under the key sign, the same key queryPayResult uses for its
        // sign argument.
        Map<String, Object> map = new HashMap<>();
        map.put("udb_uid", uid);
        map.put("udb_biztoken", bizToken);
        map.put("udb_version", version);
        map.put("orderId", orderId);
        map.put("time", time);
        map.put("sign", token);
        return ApiFactory.create(PaymentService.class).getPayResultV3(map)
                .compose(RxUtil.<PayResultInfo>observable_io2main());
    }

    /**
     * Holds one public, mutable int that any holder of the box can read or overwrite.
     */
    public static class IntBox {
        public int value;

        public IntBox(int value) {
            this.value = value;
        }
    }
}
