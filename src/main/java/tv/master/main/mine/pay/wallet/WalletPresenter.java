/*
 * Drives wallet top-up. loadWallet fetches the wallet and the payment info together, checks that
 * the wallet count matches the server balance, and keeps the returned order id, time and sign.
 * createOrder sends those fields with the pay type, reads a payUrl from the response and opens
 * either a Weixin H5 page or the Alipay SDK. After payment a server query is polled every 2 s
 * until it reports 200 or the retries run out. Every session end goes through resetState, which
 * clears the order fields, reloads the wallet and notifies the view.
 */
package tv.master.main.mine.pay.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.logging.core.Logger;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.javatuples.Pair;
import org.json.JSONObject;

import retrofit2.HttpException;

import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.pay.OrderPayInfo;
import tv.master.api.pay.PayResultInfo;
import tv.master.api.pay.PaymentInfoV4;
import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.QueryWalletRsp;
import tv.master.jce.YaoGuo.WalletItemInfo;
import tv.master.main.mine.pay.AlipayResult;
import tv.master.main.mine.pay.PayApi;
import tv.master.main.mine.pay.WeixinH5Pay;
import tv.master.utils.FileLogger;

public class WalletPresenter implements PayPresenter {

    private final static String TAG = "WalletPresenter";

    /**
     * Delay in milliseconds between result polls, and the first delay after an Alipay result.
     */
    private final int pollIntervalMs = 2000;
    /**
     * Re-polls allowed after the first query, so a failing session runs 6 queries in all.
     */
    private final int maxRetries = 5;
    private PayView view;
    /**
     * Empty until setPayType; launchPay and resumeCheck act only on "Weixin" or "Zfb", so nothing
     * launches before it is set.
     */
    private String payType = "";
    /**
     * orderId, orderTime and sign come from a successful loadWallet, are sent with createOrder and
     * queryPayResult, and are nulled by resetState.
     */
    private String orderId;
    private String orderTime;
    private String sign;
    /**
     * Re-polls made in the current session; reset to 0 by resetState.
     */
    private int retryCount;

    public WalletPresenter(PayView view) {
        this.view = view;
    }

    /**
     * Polls the server for the current order. A status of 200 ends the session as a success. Any
     * other status or any error schedules another poll while retryCount is below maxRetries, then
     * ends the session with -31 or -32. Trace: counts 0 to 4 each fail and schedule again, and the
     * sixth query, at count 5, gives up.
     */
    @SuppressLint("CheckResult")
    private void queryPayResult() {
        LoginInfo info = TvProperties.LOGIN_INFO.get();
        // Without login info there is no uid or token to query with, so the session ends at once.
        if (info == null) {
            view.showMessage(String.valueOf(-30));
            resetState();
        } else {
            PayApi.queryPayResult(info.cookie.uid, info.cookie.biztoken,
                    orderId, orderTime, sign)
                    .subscribe(new Consumer<PayResultInfo>() {

                                   @Override
                                   public void accept(PayResultInfo payResultInfo) throws Exception {
                                       Logger.error(payResultInfo);
                                       // Reports success before resetState so the view hears of it
                                       // before onSessionEnd.
                                       if (payResultInfo.status == 200) {
                                           view.onQuerySuccess();
                                           resetState();
                                       } else {
                                           if (retryCount < maxRetries) {
                                               retryCount++;
                                               scheduleQuery(pollIntervalMs);
                                           } else {
                                               view.showMessage(String.valueOf(-31));
                                               resetState();
                                           }
                                       }
                                   }
                               }
                            ,
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (retryCount < maxRetries) {
                                        retryCount++;
                                        scheduleQuery(pollIntervalMs);
                                    } else {
                                        view.showMessage(String.valueOf(-32));
                                        resetState();
                                        // Logs the message, or toString() when the message is
                                        // empty, so the final failure is recorded.
                                        FileLogger.error(TAG, TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * Runs queryPayResult after delayMs on the main thread. The timer is bound until activity
     * DESTROY, so no poll is scheduled once the screen is gone, and the poll chain stops with it.
     */
    @SuppressLint("CheckResult")
    private void scheduleQuery(int delayMs) {
        Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) {
                                   queryPayResult();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Logger.error(throwable);
                            }
                        });
    }

    /**
     * Ends a payment session. It clears the retry count and the order fields, then starts an
     * asynchronous wallet reload, so the fields stay null until that response arrives.
     */
    private void resetState() {
        retryCount = 0;
        sign = null;
        orderId = null;
        orderTime = null;
        //重新加载当前页面的信息
        loadWallet();
        // Runs after loadWallet has been started, so the view is told the session ended while the
        // new balance and order fields are still loading.
        view.onSessionEnd();
    }

    /**
     * Returns null, after reporting -12, when the user id is 0 or the token or login info is
     * missing. Callers must handle a null Disposable.
     */
    @Override
    public Disposable loadWallet() {
        LoginInfo info = TvProperties.LOGIN_INFO.get();
        if (info == null || info.userid == 0L || TextUtils.isEmpty(info.logintoken)) {
            view.showErrorCode(-12);
            return null;
        }
        // zip waits for both requests and pairs one wallet result with one payment info. An error
        // in either one goes to the error consumer.
        return Observable.zip(PayApi.requestWallet(), PayApi.getPaymentInfoV4(String.valueOf(info.userid), info.logintoken, "1"),
                new BiFunction<Result<QueryWalletRsp>, PaymentInfoV4, Pair<Integer, PaymentInfoV4>>() {
                    @Override
                    public Pair<Integer, PaymentInfoV4> apply(Result<QueryWalletRsp> queryWalletRspResult, PaymentInfoV4 paymentInfoV4) throws Exception {
                        Logger.error(paymentInfoV4);
                        // Statuses 500 to 520 are passed through unchanged, so 503 is shown as
                        // 503, while any other non-200 status such as 404 becomes -19.
                        if (paymentInfoV4.status >= 500 && paymentInfoV4.status <= 520) {
                            return new Pair<>(paymentInfoV4.status, null);
                        }
                        if (paymentInfoV4.status != 200) {
                            return new Pair<>(-19, null);
                        }
                        if (paymentInfoV4.data == null) {
                            return new Pair<>(-14, null);
                        }
                        if (paymentInfoV4.data.data == null) {
                            return new Pair<>(-15, null);
                        }
                        if (paymentInfoV4.data.data.size() == 0) {
                            return new Pair<>(-17, null);
                        }
                        // The wallet is checked only when its result code is 100. Otherwise
                        // lItemCount stays 0, and the load succeeds only when the server balance
                        // is also 0.
                        long lItemCount = 0;
                        if (queryWalletRspResult.getCode() == 100) {
                            QueryWalletRsp data = queryWalletRspResult.getData();
                            if (data == null) {
                                return new Pair<>(-52, null);
                            }
                            if (data.getVWalletItemInfo() == null) {
                                return new Pair<>(-53, null);
                            }
                            if (data.getVWalletItemInfo().size() == 0) {
                                return new Pair<>(-54, null);
                            }
                            // Takes the count of the first non-null item whose type is 7. If there
                            // is none, the count stays 0.
                            for (WalletItemInfo walletItemInfo : data.getVWalletItemInfo()) {
                                if (walletItemInfo != null && walletItemInfo.getIItemType() == 7) {
                                    lItemCount = walletItemInfo.lItemCount;
                                    break;
                                }

                            }
                        }
                        // The wallet count must equal the payment balance. For example, a count of
                        // 30 and a balance of 30 pass, while 30 and 25 give -55.
                        if (lItemCount != paymentInfoV4.data.balance) {
                            return new Pair<>(-55, null);
                        }
                        return new Pair<>(200, paymentInfoV4);
                    }
                })
                .compose(RxUtil.<Pair<Integer, PaymentInfoV4>>observable_io2main())
                .compose(view.<Pair<Integer, PaymentInfoV4>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Pair<Integer, PaymentInfoV4>>() {
                               @Override
                               public void accept(Pair<Integer, PaymentInfoV4> pair) throws Exception {
                                   // On success it stores the balance in TvProperties and keeps
                                   // the order id, time and sign for the next createOrder and
                                   // queryPayResult.
                                   if (pair.getValue0() == 200) {
                                       TvProperties.USER_WALLET_BALANCE.set(pair.getValue1().data.balance);
                                       orderId = pair.getValue1().data.orderId;
                                       orderTime = pair.getValue1().data.time;
                                       sign = pair.getValue1().data.sign;
                                       view.showPackages(pair.getValue1().data.data);
                                   } else {
                                       view.showErrorCode(pair.getValue0());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // HTTP errors show their response code. Anything else shows -11
                                // and is written to the file log.
                                if (throwable instanceof HttpException) {
                                    int status = ((HttpException) throwable).code();
                                    view.showErrorCode(status);
                                    Logger.error(status);
                                } else {
                                    view.showErrorCode(-11);
                                    Logger.error(throwable);
                                    FileLogger.error(TAG, TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                                }
                            }
                        });
    }

    /**
     * Called when the screen resumes. A Weixin payment happens in a separate activity, so coming
     * back with an order id present starts polling at once, with delay 0, instead of waiting for
     * an SDK result.
     */
    @Override
    public void resumeCheck() {
        if (!TextUtils.isEmpty(payType)
                && "Weixin".equals(payType)
                && !TextUtils.isEmpty(orderId)) {
            view.onPaySuccess();
            scheduleQuery(0);
        }
    }

    /**
     * Creates an order from the fields the last loadWallet stored, so it needs a successful load
     * first. It passes both the payType argument and the stored field, and a missing login gives
     * -20.
     */
    @SuppressLint("CheckResult")
    @Override
    public void createOrder(String payType, String payCurrency) {
        LoginInfo info = TvProperties.LOGIN_INFO.get();
        if (info == null || info.userid == 0L || TextUtils.isEmpty(info.logintoken)) {
            view.showError(-20, null);
            return;
        }
        PayApi.createOrder(String.valueOf(info.userid), info.logintoken,
                "1", orderId, orderTime, sign, payType, this.payType, payCurrency)
                .compose(view.<OrderPayInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<OrderPayInfo>() {
                               @Override
                               public void accept(OrderPayInfo payInfo) throws Exception {
                                   // A non-200 status shows the server's own code and message, and
                                   // a missing data body shows -22.
                                   if (payInfo.status != 200) {
                                       view.showError(payInfo.status, payInfo.msg);
                                       FileLogger.error(TAG, payInfo.msg);
                                   } else if (payInfo.data == null) {
                                       view.showError(-22, null);
                                   } else {
                                       try {
                                           // The data is serialized with Gson and read back as
                                           // JSON so that payUrl can be read by key. If the key is
                                           // missing, getString throws and the catch shows -23.
                                           JSONObject jsonObject = new JSONObject(new Gson().toJson(payInfo.data));
                                           String payUrl = jsonObject.getString("payUrl");
                                           // launchPay comes first, so onOrderCreated is reported
                                           // only if launching did not throw.
                                           launchPay(payUrl);
                                           view.onOrderCreated();
                                       } catch (Exception e) {
                                           view.showError(-23, null);
                                           Logger.error(e);
                                           FileLogger.error(TAG, payInfo.data.toString());
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof HttpException) {
                                    int status = ((HttpException) throwable).code();
                                    // HTTP failures surface their response code. Any other failure
                                    // shows -24 and is logged to file.
                                    view.showError(status, null);
                                    Logger.error(status);
                                } else {
                                    view.showError(-24, null);
                                    Logger.error(throwable);
                                    FileLogger.error(TAG, TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                                }
                            }
                        });

    }

    /**
     * Branches on the stored payType field, not on the createOrder argument. Weixin opens
     * WeixinH5Pay with the URL in the "pay_url" extra, Zfb goes to the Alipay SDK, and any other
     * value does nothing.
     */
    private void launchPay(String payUrl) {
        if ("Weixin".equals(payType)) {
            /**
             * 界面跳转
             */
            Intent intent = new Intent();
            // The view is cast to Activity to start the page, so PayView implementations must be
            // Activities.
            intent.setClass((Activity) view, WeixinH5Pay.class);
            intent.putExtra("pay_url", payUrl);
            ((Activity) view).startActivity(intent);
        } else if ("Zfb".equals(payType)) {
            payByAlipay(payUrl);
        }
    }

    /**
     * 支付宝收费
     */
    @SuppressLint("CheckResult")
    public void payByAlipay(String payInfo) {

        /**
         * 不能放到UI线程去。
         *
         * payTask.pay非常的费时。
         */
        Observable.just(payInfo).map(new Function<String, String>() {

                                @Override
                                public String apply(String s) throws Exception {
                                    // The blocking PayTask.pay call is inside map, so it runs
                                    // under the schedulers that observable_io2main applies and not
                                    // on the caller's thread. It needs the view as an Activity.
                                    PayTask payTask = new PayTask((Activity) view);
                                    return payTask.pay(s, true);
                                }
                            }
        ).compose(RxUtil.<String>observable_io2main())
                .compose(view.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<String>() {

                               @Override
                               public void accept(String s) throws Exception {
                                   // AlipayResult parses the raw SDK string, and its resultStatus
                                   // picks the branch below.
                                   AlipayResult payResult = new AlipayResult(s);
                                   // 根据支付宝返回的状态码分别处理
                                   String resultStatus = payResult.getResultStatus();
                                   // 9000, 8000 and 6004 all poll after 2 s, because only the
                                   // server query ends the session as a success. 6001 and 5000
                                   // report a cancelled payment. 4000, 6002 and unknown codes go
                                   // to showMessage. All non-polling cases end the session at
                                   // once.
                                   if (TextUtils.equals(resultStatus, "9000")) {
                                       view.onPaySuccess();
                                       scheduleQuery(pollIntervalMs);
                                   } else if (TextUtils.equals(resultStatus, "6001")) {
                                       view.onPayCancelled();
                                       resetState();
                                   } else if (TextUtils.equals(resultStatus, "8000")
                                           || TextUtils.equals(resultStatus, "6004")) {
                                       // 结果待确认，轮询查询
                                       view.onPaySuccess();
                                       scheduleQuery(pollIntervalMs);
                                   } else if (TextUtils.equals(resultStatus, "4000")) {
                                       view.showMessage(resultStatus);
                                       resetState();
                                   } else if (TextUtils.equals(resultStatus, "5000")) {
                                       view.onPayCancelled();
                                       resetState();
                                   } else if (TextUtils.equals(resultStatus, "6002")) {
                                       view.showMessage(resultStatus);
                                       resetState();
                                   } else {
                                       view.showMessage(resultStatus);
                                       resetState();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An SDK or parsing failure shows -61 and ends the session, so the
                                // order fields are cleared and the wallet reloads.
                                Logger.error(throwable);
                                view.showMessage(String.valueOf(-61));
                                resetState();
                            }
                        });
    }

    /**
     * Must be called before createOrder, because launchPay and resumeCheck read this field.
     */
    @Override
    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public String getPayType() {
        return payType;
    }
}
