/*
 * Shows a purchase dialog for one lesson or one lesson series and carries the payment through to
 * the end. The dialog compares the discounted price with the stored wallet balance. If the balance
 * is enough, the pay button buys the item directly through YaoGuoService. If not, the dialog first
 * fetches an order id, time and sign, then creates a goods order for WeChat or Alipay and launches
 * that payment. It then polls the payment result on a timer. The order fields, payType,
 * payingInProgress and retryCount are shared by these steps. Every subscription kept in
 * sDisposables is cancelled when the window detaches.
 */
package tv.master.main.mine.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.ArkLog;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.HttpException;

import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.pay.OrderPayInfo;
import tv.master.api.pay.PayResultInfo;
import tv.master.api.pay.PaymentInfoV3;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseActivity;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.common.ui.widget.LoadingDialog;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.PurchaseLessonReq;
import tv.master.jce.YaoGuo.PurchaseSeriesReq;
import tv.master.jce.YaoGuo.PurchaseSeriesRsp;
import tv.master.util.DateUtil;
import tv.master.utils.FileLogger;
import tv.master.utils.SpanTextFormatter;
import tv.master.utils.report.StatisticsEvent;

/**
 * 果仁支付课程弹框
 */
public class LessonPayDialog extends PopMenuDialog implements View.OnClickListener {

    /**
     * Tag written with every FileLogger error line from this dialog.
     */
    private final String logTag = "PayNutsDialog";
    /**
     * 查询支付结果的延迟时间
     */
    private final int resultDelayMs = 2000;
    /**
     * 支付结果最大查询次数
     */
    private final int maxRetryCount = 5;

    /**
     * Cast to Activity for the WeChat install check and for the Alipay PayTask, so the dialog must
     * be built with an Activity context or those casts fail.
     */
    private Context context;

    private View rootLayout;//Root Layout
    private TextView moneyView;//需要支付多少钱
    private TextView originalMoneyView;//原价
    private TextView lessonNameView;//课程名称
    private TextView liveTimeView;
    private TextView lookerCountView;
    private TextView balanceView;//可用果仁

    private Button payButton;//果仁支付按钮
    private Button weixinButton;//微信支付
    private Button alipayButton;//支付宝
    /**
     * Shown only when the balance is short; holds the cash amount still to pay, built by
     * showRemainingAmount.
     */
    private TextView needPayView;//需要充值多少钱

    /**
     * Filled only from a successful payment-info response, which happens only when the balance is
     * short. They are then passed unchanged to createGoodsOrder and queryPayResultV2, and an empty
     * orderId makes onWeixinResumed ignore the return event.
     */
    private String orderId;
    private String orderTime;
    private String orderSign;

    /**
     * 支付类型（"Weixin", "Zfb"）
     */
    private String payType = "";

    /**
     * Created lazily by the first showLoading call and reused by every later call.
     */
    private LoadingDialog loadingDialog;

    /**
     * -1 means the dialog was not opened from a banner; any other value is reported as
     * JOIN_LESSON_FROM_BANNER on each successful purchase.
     */
    private int bannerId = -1;

    /**
     * Rxjava Disposable
     */
    private CompositeDisposable sDisposables;


    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    /**
     * Collects the network and timer subscriptions so that onDetachedFromWindow can cancel them
     * all at once.
     */
    private void addDisposable(Disposable disposable) {
        sDisposables.add(disposable);
    }

    /**
     * A positive iSeriesID switches every purchase, title and result check to the series;
     * otherwise iLessonId is used. iDiscountItemCount is the price compared with the wallet
     * balance.
     */
    private LessonInfo lesson;

    /**
     * A null lesson closes the dialog and returns before any field is set or any view is bound.
     * Otherwise the order matters: EventBus registration comes before any payment can start, and
     * the lesson is stored before requestPayInfo reads it.
     */
    public LessonPayDialog(Context context, LessonInfo lesson) {
        super(context);
        if (lesson == null) {
            closeDialog();
            return;
        }

        this.context = context;
        sDisposables = new CompositeDisposable();

        /**
         * 支付后的回调
         */
        EventBus.register(this);

        setContentView(tv.master.R.layout.dialog_pay_nuts);
        bindViews();
        setClickListeners();

        this.lesson = lesson;
        requestPayInfo();

        // Schedules a redraw of the window content once layout and data have been set.
        getWindow().getDecorView().postInvalidate();
    }

    /**
     * Hides the separate loading dialog first so it does not stay on screen. It clears payType so
     * that a late WeChat return event is ignored, and unregisters from EventBus so no further
     * events arrive.
     */
    @Override
    public void dismiss() {
        // 先隐藏loading
        hideLoading();
        payType = "";

        EventBus.unregister(this);
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels pending requests and polling timers kept in sDisposables so their callbacks no
        // longer touch this dialog's views.
        sDisposables.dispose();
        super.onDetachedFromWindow();
    }

    /**
     * Does the same cleanup as dismiss but ends through PopMenuDialog.dismissDialog; every
     * failure, cancel and success path in this class ends here.
     */
    public void closeDialog() {
        // 先隐藏loading
        hideLoading();
        payType = "";

        EventBus.unregister(this);

        super.dismissDialog();
    }


    /**
     * Set to true only when the WeChat H5 page is launched. onPayResult acts only while it is
     * true, and it is cleared when polling ends in success or runs out of retries.
     */
    private boolean payingInProgress = false;
    /**
     * Starts at 0 for each dialog instance and is shared by the response and error paths of
     * queryPayResult, so both kinds of failed poll count toward maxRetryCount.
     */
    private int retryCount;

    /**
     * Reacts to the event posted when the WeChat pay page returns. A code of 0 is ignored, and so
     * is any event while no WeChat payment is running. The code must equal the series id for a
     * series or the lesson id otherwise; for example, series 12 responds only to code 12.
     */
    @Subscribe(executorId = 1)
    public void onPayResult(BaseActivity.ContextHolder holder) {
        if (holder.getCode() == 0 || !payingInProgress) {
            return;
        }
        if (lesson.iSeriesID > 0) {
            if (holder.getCode() == lesson.iSeriesID) {
                onWeixinResumed(payType);
            }
        } else {
            if (holder.getCode() == lesson.iLessonId) {
                onWeixinResumed(payType);
            }
        }
    }

    /**
     * Must run after setContentView, because every lookup is made in the dialog_pay_nuts layout.
     */
    private void bindViews() {
        rootLayout = findViewById(tv.master.R.id.root_layout);
        lessonNameView = (TextView) findViewById(tv.master.R.id.pay_lesson_name);
        liveTimeView = (TextView) findViewById(tv.master.R.id.live_time);
        lookerCountView = (TextView) findViewById(tv.master.R.id.looker_count);
        moneyView = (TextView) findViewById(tv.master.R.id.pay_dialog_money);
        balanceView = (TextView) findViewById(tv.master.R.id.pay_dialog_balance);
        payButton = (Button) findViewById(tv.master.R.id.pay_dialog_buttom_btn);

        originalMoneyView = (TextView) findViewById(tv.master.R.id.pay_dialog_origin_money);

        weixinButton = (Button) findViewById(tv.master.R.id.pay_dialog_buttom_wx);
        alipayButton = (Button) findViewById(tv.master.R.id.pay_dialog_buttom_ali);
        needPayView = (TextView) findViewById(tv.master.R.id.pay_dialog_need_pay_rmb);
    }

    private void setClickListeners() {
        payButton.setOnClickListener(this);

        weixinButton.setOnClickListener(this);
        alipayButton.setOnClickListener(this);
    }

    /**
     * The pay button buys directly with the balance. WeChat first checks through UMShareAPI that
     * the client is installed, while Alipay starts with no such check. payType is stored so that
     * the WeChat return event and onWeixinResumed know which channel is running.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(payButton)) {
            if (lesson != null) {
                if (lesson.iSeriesID > 0) {
                    purchaseSeries(lesson.iSeriesID);
                } else {
                    purchaseLesson(lesson.iLessonId);
                }
            }
        } else if (v.equals(weixinButton)) {
            if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                payType = "Weixin";
                payByChannel(payType);
            } else {
                ToastUtils.showMessage("未安装微信客户端");
            }
        } else if (v.equals(alipayButton)) {
            payType = "Zfb";
            payByChannel(payType);
        }
    }

    /**
     * Chooses between paying from the balance and paying through a third party. For example, with
     * a balance of 50 and a price of 80, the pay_dialog_thrd_ll row with the WeChat and Alipay
     * buttons is shown and the pay button is hidden; with a balance of 80 or more, the reverse
     * happens.
     */
    private void updateButtonVisibility() {
        if (lesson == null) {
            closeDialog();
        } else if (TvProperties.USER_WALLET_BALANCE.get() < lesson.iDiscountItemCount) {//果仁不足
            findViewById(tv.master.R.id.pay_dialog_thrd_ll).setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
        } else {//果仁足够
            findViewById(tv.master.R.id.pay_dialog_thrd_ll).setVisibility(View.GONE);
            payButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求支付信息
     */
    private void requestPayInfo() {
        // A null lesson closes the dialog at once instead of showing empty content.
        if (lesson == null) {
            closeDialog();
            return;
        }
        //如果用户的果仁足够则弹框内容显示课程价格和支付按钮即可
        if (TvProperties.USER_WALLET_BALANCE.get() >= lesson.iDiscountItemCount) {
            showLessonInfo();
            return;
        }

        // From here on, login is required, because the payment-info request is made with the user
        // id and login token.
        LoginInfo userInfo = TvProperties.LOGIN_INFO.get();
        if (userInfo == null) {
            closeDialog();
            return;
        }

        showLoading("获取支付信息中...");

        // Status 500 to 520 is shown as it is, any other non-200 status as -19, and missing data
        // as -14. On success the stored balance is updated before showLessonInfo, so the price
        // comparison and the amount due use the fresh value. The order id, time and sign are kept
        // for payByChannel.
        addDisposable(PayApi.getPaymentInfoV3(String.valueOf(userInfo.userid), userInfo.logintoken, "1")
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePaymentInfo((PaymentInfoV3) o);
                    }

                    protected void handlePaymentInfo(PaymentInfoV3 paymentInfoV3) throws Exception {
                        hideLoading();
                        if (paymentInfoV3.status >= 500 && paymentInfoV3.status <= 520) {
                            showOrderFailed(paymentInfoV3.status);
                        } else if (paymentInfoV3.status != 200) {
                            showOrderFailed(-19);
                        } else if (paymentInfoV3.data == null) {
                            showOrderFailed(-14);
                        } else {
                            TvProperties.USER_WALLET_BALANCE.set(paymentInfoV3.data.balance);
                            showLessonInfo();

                            orderId = paymentInfoV3.data.orderId;
                            orderTime = paymentInfoV3.data.time;
                            orderSign = paymentInfoV3.data.sign;

                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    protected void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        hideLoading();
                        // HTTP failures show their status code. Any other error shows -11 and is
                        // also written to the file log.
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            showOrderFailed(code);
                        } else {
                            showOrderFailed(-11);
                            FileLogger.error(logTag, TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * 购买课程
     */
    @SuppressLint("CheckResult")
    private void purchaseLesson(final int lessonId) {
        // Built for the balance pay button only. The tId comes from the logged-in user, and the
        // pay, terminal and item type values are fixed constants.
        PurchaseLessonReq userLessionReq = new PurchaseLessonReq();
        userLessionReq.setTId(LoginHelper.buildUserId());
        userLessionReq.setILessonId(lessonId);
        userLessionReq.setIPayType(3);
        userLessionReq.setITerminalType(1);
        userLessionReq.setIItemType(7);

        YaoGuoService yaoGuoService = ApiFactory.create(YaoGuoService.class);
        yaoGuoService.purchaseLesson(userLessionReq)
                .compose(RxUtil.<Result<JceStruct>>observable_io2main())
                .subscribe(new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> result) throws Exception {
                        handleResult(result);
                    }

                    protected void handleResult(Result<JceStruct> result) throws Exception {
                        Logger.info(result);
                        // A non-zero code ends in a failure toast with that code. Zero posts
                        // IntBox with the lesson id so that subscribers learn of the purchase,
                        // shows the success toast, closes the dialog and refreshes the wallet.
                        if (result.getCode() != 0) {
                            showPayFailed(String.valueOf(result.getCode()));
                        } else {
                            if (bannerId != -1) {
                                StatisticsEvent.JOIN_LESSON_FROM_BANNER.report("bannerId", String.valueOf(bannerId));
                            }
                            EventBus.post(new PayApi.IntBox(lessonId));

                            ToastUtils.showResource(tv.master.R.string.order_pay_success);
                            closeDialog();
                            onPurchaseDone();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // Response code 133 gets its own message and closes through dismiss; other
                        // response codes are shown as they are. Errors without a response code
                        // show -43, are logged to file and close the dialog.
                        if (throwable instanceof ResponseCodeException) {
                            int code = ((ResponseCodeException) throwable).getCode();
                            if (code == 133) {
                                ToastUtils.showMessage("暂不支持购买子课程");
                                dismiss();
                            } else {
                                showPayFailed(String.valueOf(code));
                            }
                        } else {
                            showPayFailed(String.valueOf(-43));
                            FileLogger.error(logTag, TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                            closeDialog();
                        }
                    }
                });
    }

    /**
     * Refreshes the wallet balance through PayApi after every finished purchase, including polling
     * that ran out of retries, so later price comparisons use the current balance.
     */
    private void onPurchaseDone() {
        PayApi.queryWallet();
    }

    /**
     * 购买系列课
     *
     * @param seriesId
     */
    private void purchaseSeries(final int seriesId) {
        // Same flow as purchaseLesson but keyed by the series id and sent without an item type. A
        // success posts IntBox with the series id, and errors without a response code show -44.
        PurchaseSeriesReq req = new PurchaseSeriesReq();
        req.setTId(LoginHelper.buildUserId());
        req.setISeriesID(seriesId);
        req.setIPayType(3);
        req.setITerminalType(1);
        ApiFactory.create(YaoGuoService.class).purchaseSeries(req)
                .compose(RxUtil.<PurchaseSeriesRsp>observable_io2main())
                .subscribe(new Consumer<PurchaseSeriesRsp>() {
                    @Override
                    public void accept(PurchaseSeriesRsp rsp) throws Exception {
                        handleSeriesRsp(rsp);
                    }

                    protected void handleSeriesRsp(PurchaseSeriesRsp rsp) throws Exception {
                        Logger.info(rsp);
                        if (rsp.getIRspCode() != 0) {
                            showPayFailed(String.valueOf(rsp.getIRspCode()));
                        } else {
                            if (bannerId != -1) {
                                StatisticsEvent.JOIN_LESSON_FROM_BANNER.report("bannerId", String.valueOf(bannerId));
                            }
                            EventBus.post(new PayApi.IntBox(seriesId));
                            ToastUtils.showResource(tv.master.R.string.order_pay_success);
                            closeDialog();
                            onPurchaseDone();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        if (throwable instanceof ResponseCodeException) {
                            int code = ((ResponseCodeException) throwable).getCode();
                            showPayFailed(String.valueOf(code));
                        } else {
                            showPayFailed(String.valueOf(-44));
                            FileLogger.error(logTag, TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 展示课程信息
     */
    private void showLessonInfo() {
        // Shows the series name for a series and the lesson name otherwise. payType is reset
        // because this runs again after the payment info arrives.
        rootLayout.setVisibility(View.VISIBLE);
        lessonNameView.setText(lesson.iSeriesID > 0 ? lesson.sSeriesName : lesson.sLessonName);
        lookerCountView.setText(String.valueOf(lesson.iSaleNumber) + "人参与");

        updateLiveTime();

        payType = "";
        // The original price is shown only when it is positive and differs from the discounted
        // price. For example, 100 against 80 shows 100, while 80 against 80, or 0, hides it.
        if (lesson.iOriginalItemCount > 0 && lesson.iOriginalItemCount != lesson.iDiscountItemCount) {
            originalMoneyView.setText(String.valueOf(lesson.iOriginalItemCount));
            originalMoneyView.setVisibility(View.VISIBLE);
        } else {
            originalMoneyView.setVisibility(View.GONE);
        }
        moneyView.setText(String.valueOf(lesson.iDiscountItemCount));

        String balance = "  |  可用 " + String.valueOf(TvProperties.USER_WALLET_BALANCE.get()) + " 果仁";
        balanceView.setText(balance);

        // The amount due is filled in only when the price exceeds the balance;
        // updateButtonVisibility then shows the matching buttons.
        if (lesson.iDiscountItemCount > TvProperties.USER_WALLET_BALANCE.get()) {
            showRemainingAmount();
        }

        updateButtonVisibility();

    }

    /**
     * description : 根据课程状态及直播时间显示直播时间
     * 1.课程状态为2或6时显示完整日期；
     * 2.直播时间为今天显示：今天+直播时间；
     * 3.其余情况显示完整日期；
     */
    private void updateLiveTime() {
        // lLiveTime is treated as seconds and multiplied by 1000 before every DateUtil call.
        // Status 2 or 6 always shows the full date. Otherwise a time today shows "今天" with the
        // hour and minute, and both remaining branches show the same full date format.
        if (lesson != null) {
            boolean isToday = DateUtil.isToday(lesson.lLiveTime * 1000);
            int liveStatus = lesson.iLessonStatus;
            if (liveStatus == 2 || liveStatus == 6) {
                liveTimeView.setText(DateUtil.format(lesson.lLiveTime * 1000, "yyyy/M/d H:mm"));
            } else {
                if (isToday) {
                    liveTimeView.setText("今天 " + DateUtil.format(lesson.lLiveTime * 1000, "H:mm"));
                } else if (DateUtil.isThisYear(lesson.lLiveTime * 1000)) {
                    liveTimeView.setText(DateUtil.format(lesson.lLiveTime * 1000, "yyyy/M/d H:mm"));
                } else {
                    liveTimeView.setText(DateUtil.format(lesson.lLiveTime * 1000, "yyyy/M/d H:mm"));
                }
            }
        }
    }

    /**
     * 果仁不足的情况下，显示需要充值的金额
     */
    private void showRemainingAmount() {
        // The shortfall is multiplied by 10 before SpanTextFormatter.formatPrice. For example, a
        // price of 80 with a balance of 50 gives 30 × 10 = 300, and payByChannel sends that same
        // value as the order amount.
        SpannableString spanString = new SpannableString("需支付：" + SpanTextFormatter.formatPrice((lesson.iDiscountItemCount - TvProperties.USER_WALLET_BALANCE.get()) * 10L) + "元");
        // Characters 0 to 4 are exactly the "需支付：" prefix, so only the label becomes gray and 0.6
        // times the size, while the amount keeps the view's own style.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new RelativeSizeSpan(0.6f), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        needPayView.setText(spanString);
    }

    /**
     * Used only after polling confirms a third-party payment. It posts the series id for a series
     * or the lesson id otherwise, the same id the direct purchase paths post.
     */
    private void onPurchaseSuccess() {

        if (bannerId != -1) {
            StatisticsEvent.JOIN_LESSON_FROM_BANNER.report("bannerId", String.valueOf(bannerId));
        }

        EventBus.post(new PayApi.IntBox(lesson.iSeriesID > 0 ? lesson.iSeriesID
                : lesson.iLessonId));
        closeDialog();
    }

    /**
     * 支付宝、微信支付
     *
     * @param channelId
     */
    private void payByChannel(final String channelId) {
        // The loading dialog is shown before the login check; the -20 path closes the dialog, and
        // closeDialog hides the loading again.
        showLoading("正在支付...");

        LoginInfo userInfo = TvProperties.LOGIN_INFO.get();
        if (userInfo == null) {
            showErrorCode(-20);
            return;
        }

        // Charges only the shortfall. It is computed the same way as the displayed amount, with
        // the same × 10 factor, so both agree. itemType is 1 for a series and 0 for a single
        // lesson.
        long amount = (lesson.iDiscountItemCount - TvProperties.USER_WALLET_BALANCE.get()) * 10L;
        int itemId = lesson.iSeriesID > 0 ? lesson.iSeriesID : lesson.iLessonId;
        int itemType = lesson.iSeriesID > 0 ? 1 : 0;
        addDisposable(PayApi.createGoodsOrder(String.valueOf(userInfo.userid), userInfo.logintoken, "1",
                orderId, orderTime, orderSign, channelId, amount, itemId, itemType)
                .subscribe(new Consumer<OrderPayInfo>() {
                    @Override
                    public void accept(OrderPayInfo orderPayInfo) throws Exception {
                        handleOrderPayInfo(orderPayInfo);
                    }

                    protected void handleOrderPayInfo(OrderPayInfo orderPayInfo) throws Exception {
                        // A non-200 status is shown with the server message and logged, and
                        // missing data shows -22. The data object is serialized with Gson and read
                        // back as JSON to get "payUrl"; a missing key throws, which shows -23. The
                        // loading dialog is hidden only after launchPay on this path.
                        if (orderPayInfo.status != 200) {
                            showError(orderPayInfo.status, orderPayInfo.msg);
                            FileLogger.error(logTag, orderPayInfo.msg);
                        } else if (orderPayInfo.data == null) {
                            showErrorCode(-22);
                        } else {
                            try {
                                JSONObject dataObject = new JSONObject(
                                        new Gson().toJson(orderPayInfo.data));
                                String payUrl = dataObject.getString("payUrl");
                                launchPay(payUrl, channelId);
                            } catch (Exception e) {
                                showErrorCode(-23);
                                FileLogger.error(logTag, orderPayInfo.data.toString());
                                Logger.error(e);
                            }
                            hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    protected void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // HTTP failures show their status code. Any other error shows -24 and is
                        // written to the file log.
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            showErrorCode(code);
                            Logger.error(code);
                        } else {
                            showErrorCode(-24);
                            FileLogger.error(logTag, TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                        }
                    }
                }));
    }

    private void showErrorCode(int code) {
        showError(code, "");
    }

    /**
     * An empty message falls back to the generic order_info_fail text. The code is always added in
     * parentheses, and the dialog is always closed.
     */
    private void showError(int code, String message) {

        if (TextUtils.isEmpty(message)) {
            ToastUtils.showMessage(BaseApp.app.getString(tv.master.R.string.order_info_fail) + "(" + code + ")");
        } else {
            ToastUtils.showMessage(message + "(" + code + ")");
        }
        closeDialog();
    }

    /**
     * WeChat opens WeixinH5Pay with the pay URL and sets payingInProgress, so the event posted on
     * return starts polling through onPayResult. Alipay is handed to the SDK. Any other payType
     * does nothing.
     */
    private void launchPay(final String payUrl, final String payType) {
        if ("Weixin".equals(payType)) {
            Intent intent = new Intent();
            intent.setClass(getContext(), WeixinH5Pay.class);
            intent.putExtra("pay_url", payUrl);
            getContext().startActivity(intent);
            payingInProgress = true;
        } else if ("Zfb".equals(payType)) {
            payWithAlipay(payUrl);
        }
    }

    /**
     * 调起支付宝支付
     *
     * @param payUrl
     */
    @SuppressLint("CheckResult")
    public void payWithAlipay(final String payUrl) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs inside map ahead of
        // observable_io2main instead of being called directly.
        Observable.just(payUrl)
                .map(new Function<String, String>() {

                    @Override
                    public String apply(String payUrl) throws Exception {
                        return payAlipay(payUrl);
                    }

                    protected String payAlipay(String payUrl) {
                        PayTask alipay = new PayTask((Activity) context);
                        return alipay.pay(payUrl, true);
                    }
                }).compose(RxUtil.<String>observable_io2main())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        handlePayResult(s);
                    }

                    protected void handlePayResult(String resultString) throws Exception {

                        // 9000, 8000 and 6004 show the pending loading and start polling after
                        // resultDelayMs. 6001 and 5000 are treated as cancelled. 4000, 6002 and
                        // any other value fail with that status shown.
                        String resultStatus = new AlipayResult(resultString).getResultStatus();

                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 支付结果需要查询
                            onPayPending();
                            checkPayResultDelayed(resultDelayMs);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 用户中途取消
                            showPayCancelled();
                        } else if (TextUtils.equals(resultStatus, "8000")
                                || TextUtils.equals(resultStatus, "6004")) {
                            // 支付结果同样需要查询
                            onPayPending();
                            checkPayResultDelayed(resultDelayMs);
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            showPayFailed(resultStatus);
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            showPayCancelled();
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            showPayFailed(resultStatus);
                        } else {
                            // 支付失败
                            showPayFailed(resultStatus);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    protected void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // Errors thrown by the SDK call or the stream are reported as -61.
                        showPayFailed(String.valueOf(-61));
                    }
                });
    }

    /**
     * Closes the dialog after the toast, so every failure ends the flow.
     */
    private void showPayFailed(String resultStatus) {
        ToastUtils.showMessage("支付失败(" + resultStatus + ")");
        closeDialog();
    }

    private void showPayCancelled() {
        ToastUtils.showMessage("支付已取消");
        closeDialog();
    }

    /**
     * 等待支付结果
     */
    private void onPayPending() {
        // Switches the loading text to order_pay_result while the payment result is being checked.
        showLoading(context.getString(tv.master.R.string.order_pay_result));
    }

    /**
     * 延时查询支付结果
     *
     * @param delayMs
     */
    private void checkPayResultDelayed(final int delayMs) {
        // A one-shot timer whose tick is observed on the main thread before queryPayResult runs.
        // onWeixinResumed passes 0 for an immediate check. Timer errors are only logged, which
        // leaves the loading dialog showing.
        addDisposable(Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTimerTick(aLong);
                    }

                    protected void onTimerTick(Long aLong) throws Exception {
                        queryPayResult();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    protected void handleError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                }));
    }

    /**
     * Uses the cookie uid and biztoken instead of the userid and login token used to create the
     * order, together with the same order id, time and sign.
     */
    private void queryPayResult() {
        LoginInfo userInfo = TvProperties.LOGIN_INFO.get();
        if (userInfo == null) {
            showPayFailed(String.valueOf(-30));
        } else {
            addDisposable(PayApi.queryPayResultV2(
                    userInfo.cookie.uid,
                    userInfo.cookie.biztoken,
                    "1", orderId, orderTime, orderSign)
                    .subscribe(new Consumer<PayResultInfo>() {
                        @Override
                        public void accept(PayResultInfo payResultInfo) throws Exception {
                            handlePayResultInfo(payResultInfo);
                        }

                        protected void handlePayResultInfo(PayResultInfo payResultInfo) throws Exception {
                            // Status 200 counts as paid: it shows the success toast with the item
                            // name, posts the purchase, refreshes the wallet and clears
                            // payingInProgress.
                            if (payResultInfo != null && payResultInfo.status == 200) {
                                ToastUtils.showMessage("购买" + (lesson.iSeriesID > 0 ? lesson.sSeriesName : lesson.sLessonName) + "成功");
                                onPurchaseSuccess();
                                onPurchaseDone();
                                payingInProgress = false;
                            } else {
                                // A failed poll schedules another one while retryCount is below
                                // maxRetryCount. With 5 and 2000 ms, an Alipay payment gets up to
                                // six queries, the first about 2 s after the SDK returns and the
                                // last about 12 s after it, plus request time. After that the
                                // dialog shows -31 and refreshes the wallet.
                                if (retryCount < maxRetryCount) {
                                    retryCount++;
                                    checkPayResultDelayed(resultDelayMs);
                                } else {
                                    payingInProgress = false;
                                    showPayFailed(String.valueOf(-31));
                                    onPurchaseDone();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        protected void handleError(Throwable throwable) throws Exception {
                            // Request errors use the same retry budget; once it is used up the
                            // dialog shows -32, refreshes the wallet and logs the error.
                            if (retryCount < maxRetryCount) {
                                retryCount++;
                                checkPayResultDelayed(resultDelayMs);
                            } else {
                                payingInProgress = false;
                                showPayFailed(String.valueOf(-32));
                                onPurchaseDone();
                                FileLogger.error(logTag, TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                            }
                        }
                    }));
        }
    }

    /**
     * 微信回调
     *
     * @param payType
     */
    private void onWeixinResumed(String payType) {
        // Ignores the return event when the dialog is no longer showing, when the running channel
        // is not WeChat, or when no order id was ever received.
        if (!isShowing() || TextUtils.isEmpty(payType) || !"Weixin".equals(payType) || TextUtils.isEmpty(orderId)) {

            return;
        }
        showLoading("正在支付...");
        checkPayResultDelayed(0);
    }

    /**
     * Shows the generic order_info_fail message with the given code and closes the dialog; used
     * only for failures in the payment-info request.
     */
    private void showOrderFailed(int code) {
        ToastUtils.showMessage(BaseApp.app.getString(tv.master.R.string.order_info_fail) + "(" + code + ")");
        closeDialog();
        payType = "";
    }

    /**
     * Creates the loading dialog once, not cancelable by an outside touch. Later calls update the
     * message and show it again only while this dialog is showing. Exceptions thrown while showing
     * are logged instead of being passed on.
     */
    private void showLoading(String message) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
            } else if (isShowing()) {
                loadingDialog.setMessage(message);
                loadingDialog.show();
            }
        } catch (Exception e) {
            ArkLog.error("", e);
        }
    }

    /**
     * Does nothing if no loading dialog was ever created, so dismiss and closeDialog can call it
     * at any time.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
