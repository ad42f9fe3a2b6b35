/*
 * Runs real-name verification as a series of fragments shown one at a time in content_ll. Without
 * a data URI it checks the status once, then finishes, shows the in-progress step, or asks the
 * bind-status service, which leads to the bind-mobile, SMS-code or empty-page state. With a
 * callback URI, at launch or via onNewIntent, it reports the URI's query parameters with
 * clientType. It then polls the status every 2 seconds, up to 10 retries, until a success or
 * failure step. Fragment callbacks feed back in: the SMS step supplies sessionData,
 * onAuthTypeChanged sets clientType and the retry callbacks restart the bind-status request.
 */
package tv.master.main.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.duowan.ark.util.VersionUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.RealNameService;
import tv.master.api.service.ReportStatusService;
import tv.master.api.service.YaoGuoService;
import tv.master.api.udb.BaseRequest;
import tv.master.api.udb.BaseResponse;
import tv.master.api.udb.CheckStatusRequest;
import tv.master.api.udb.CheckStatusResponse;
import tv.master.api.udb.ReportStatusResponse;
import tv.master.biz.LoginHelper;
import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.jce.YaoGuo.GetRealNameStatusReq;
import tv.master.jce.YaoGuo.GetRealNameStatusRsp;
import tv.master.main.mine.event.PersonalEvent;
import tv.master.user.LoginModule;
import tv.master.user.PresenterManager;
import tv.master.utils.report.StatisticsEvent;

/**
 * 实名认证
 */
public class RealNameCertificationActivity extends BaseThemeActivity implements BindMobileFragment.BindMobileCallback,
    CertificationFailedFragment.CertificationRetryListener, CertificatingFragment.CertificationListener,
    RealNameFragment.SessionListener, SmsCodeFragment.RetryListener
{
    /**
     * Set from the bind-status response or from onSmsVerified, and passed on to SmsCodeFragment
     * and RealNameFragment.
     */
    private String   sessionData;
    /**
     * Stays 0 until onAuthTypeChanged sets it; parseCallbackUri sends it as the report's type.
     */
    private int      clientType;
    /**
     * Counts delayed polls. Only requestBindStatus resets it to zero, so polls after a report
     * share one budget with earlier ones.
     */
    private int      retryCount;
    private final int RETRY_DELAY_MS = 2_000;
    /**
     * With 2000 ms per poll and 10 retries, polling after a report lasts about 20 seconds plus
     * request time before the failure step.
     */
    private final int MAX_RETRY_COUNT = 10;    //最大重试次数
    private final String KEY_APP_ID = "appId";
    private final String KEY_APP_ORDER_ID = "appOrderId";
    private final String KEY_SOURCE_TYPE = "sourceType";
    private final String KEY_ZMXY_APP_ID = "zmxyAppId";
    private final String KEY_PARAMS = "params";
    private final String KEY_SIGN = "sign";

    /**
     * Compared with GetRealNameStatusRsp.getStatus(); any value outside 0 to 4 only produces a
     * toast.
     */
    private final int STATUS_NONE = 0;
    private final int STATUS_SUBMITTING = 1;
    private final int STATUS_SUBMITTED = 2;
    private final int STATUS_NOT_PASS = 3;
    private final int STATUS_PASSED = 4;

    private final int FLAG_OFF = 0;
    private final int FLAG_ON = 1;

    private final int MODE_OFF = 0;
    private final int MODE_ON = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_certification);
        ButterKnife.bind(this);
        setmTitle("实名认证");
        Uri uri = getIntent().getData();
        // A launch carrying a data URI is a callback to report; any other launch starts with a
        // single status check.
        if (uri != null) {
            parseCallbackUri(uri);
        } else {
            checkRealNameStatus(false);
        }
        showLoadingState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so parseIntentUri reads its URI, not the one from the first
        // launch.
        setIntent(intent);
        // A new intent without a URI does nothing beyond replacing the stored intent.
        parseIntentUri();
    }

    private void parseIntentUri() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            parseCallbackUri(uri);
        }
    }

    @SuppressLint("CheckResult")
    private void checkRealNameStatus(final boolean isCheckStatus) {
        GetRealNameStatusReq getRealNameStatusReq = new GetRealNameStatusReq();
        getRealNameStatusReq.setWupData(LoginHelper.getWupData());
        getRealNameStatusReq.setVersion(VersionUtil.getVersionName(ArkModuleLocator.context));
        getRealNameStatusReq.setTId(LoginHelper.buildUserId());
        getRealNameStatusReq.setSchema(LoginHelper.getAppName());
        getRealNameStatusReq.setForceUdb(true);
        ApiFactory.create(YaoGuoService.class).getRealNameStatus(getRealNameStatusReq).compose(RxUtil.observable_io2main()).compose(bindUntilEvent
            (ActivityEvent.DESTROY)).subscribe(new Consumer<GetRealNameStatusRsp>() {
            @Override
            public void accept(GetRealNameStatusRsp response) {
                com.logging.core.Logger.verbose(response);

                int status = response.getStatus();
                // While polling, statuses 0, 1 and 2 schedule another check; e.g. status 1 on the
                // third poll raises retryCount to 3 and checks again after 2 seconds.
                if (status == STATUS_NONE) {
                    if (isCheckStatus) {
                        scheduleRetry(true);
                    } else {
                        requestBindStatus();
                    }
                } else if (status == STATUS_SUBMITTING) {
                    if (isCheckStatus) {
                        scheduleRetry(true);
                    } else {
                        showStep(CertificatingFragment.newInstance());
                    }
                } else if (status == STATUS_SUBMITTED) {
                    if (isCheckStatus) {
                        scheduleRetry(true);
                    } else {
                        showStep(CertificatingFragment.newInstance());
                    }
                } else if (status == STATUS_NOT_PASS) {
                    if (isCheckStatus) {
                        showStep(CertificationFailedFragment.newInstance());
                    } else {
                        requestBindStatus();
                    }
                } else if (status == STATUS_PASSED) {
                    // Passed always posts RealNameChanged and refreshes presenter info, whichever
                    // mode is active.
                    EventBus.post(new PersonalEvent.RealNameChanged());
                    PresenterManager.getInstance().requestPresenterInfo();
                    if (isCheckStatus) {
                        showStep(CertificationSuccessFragment.newInstance());
                    } else {
                        ToastUtils.showMessage("实名认证已经成功");
                        finish();
                    }
                } else {
                    // An unknown status shows the number in a toast and changes no step.
                    ToastUtils.showMessage("异常状态 : " + status);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                com.logging.core.Logger.error(throwable);
                // While polling, a network error costs one retry like a pending status; on the
                // first check it shows the network error state.
                if (isCheckStatus) {
                    scheduleRetry(true);
                } else {
                    showNetErrorState();
                }
            }
        });
    }

    private void scheduleRetry(boolean isCheckStatus) {
        // E.g. at retryCount 9 it becomes 10 and one more check runs; the next call sees 10 and
        // shows the failure step instead.
        if (retryCount < MAX_RETRY_COUNT) {
            ++retryCount;
            delayCheck(RETRY_DELAY_MS, isCheckStatus);
        } else {
            showStep(CertificationFailedFragment.newInstance());
        }
    }

    @SuppressLint("CheckResult")
    private void delayCheck(int delayMs, final boolean isCheckStatus) {
        // delay moves the emission off the main thread, so observeOn brings checkRealNameStatus
        // back to it; the DESTROY binding drops a pending check.
        Observable.just(isCheckStatus).delay(delayMs, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose
            (bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean response) {
                checkRealNameStatus(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                com.logging.core.Logger.error(throwable);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void requestBindStatus() {
        // Resetting here gives any later polling the full 10 retries.
        retryCount = 0;
        LoginInfo loginInfo = TvProperties.LOGIN_INFO.get();
        CheckStatusRequest checkRequest = new CheckStatusRequest();
        checkRequest.setUid(loginInfo.userid);
        checkRequest.setPassport(loginInfo.passport);
        BaseRequest<CheckStatusRequest> baseRequest = new BaseRequest<CheckStatusRequest>(checkRequest, loginInfo.userid, loginInfo.credential, loginInfo
            .passport);
        ApiFactory.create(RealNameService.class).checkStatus(baseRequest).compose(RxUtil.observable_io2main()).compose(bindUntilEvent(ActivityEvent
            .DESTROY)).subscribe(new Consumer<BaseResponse<CheckStatusResponse>>() {
            @Override
            public void accept(BaseResponse<CheckStatusResponse> response) {
                com.logging.core.Logger.verbose(response);
                hideLoading();
                // The data is used only with return code 0. isBind 0 shows the bind-mobile step.
                // isBind 1 with isSafe 1 shows the SMS step with the masked mobile; any other
                // isSafe shows the empty page. Other isBind values only hide the loading state.
                if (response.getReturnCode() == 0 && response.getData() != null) {
                    sessionData = response.getData().getSessionData();
                    if (response.getData().getIsBind() == 0) {
                        showStep(BindMobileFragment.newInstance());
                    } else if (response.getData().getIsBind() == 1) {
                        if (response.getData().getIsSafe() != 1) {
                            showEmptyPage("暂时不能实名，请稍后重试");
                        } else {
                            showStep(SmsCodeFragment.newInstance(response.getData().getMobileMask(), sessionData));
                        }
                    }
                } else {
                    ToastUtils.showMessage(response.getMessage() + " " + response.getReturnCode());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                com.logging.core.Logger.error(throwable);
                showNetErrorState();
            }
        });
    }

    private void parseCallbackUri(Uri uri) {
        // getQueryParameter returns null for an absent key, so missing parameters are reported as
        // null.
        String zmxyAppId = uri.getQueryParameter(KEY_ZMXY_APP_ID);
        String appId = uri.getQueryParameter(KEY_APP_ID);
        String appOrderId = uri.getQueryParameter(KEY_APP_ORDER_ID);
        String sourceType = uri.getQueryParameter(KEY_SOURCE_TYPE);
        String params = uri.getQueryParameter(KEY_PARAMS);
        String sign = uri.getQueryParameter(KEY_SIGN);
        reportVerification(clientType, zmxyAppId, appId, appOrderId, sourceType, params, sign);
    }

    /**
     * 认证后上报
     *
     * @param type       认证类型
     * @param zmxyAppId  回调参数
     * @param appId      回调参数
     * @param appOrderId 回调参数
     * @param sourceType 回调参数
     * @param params     回调参数
     * @param sign       回调参数
     */
    @SuppressLint("CheckResult")
    public void reportVerification(final int type, String zmxyAppId, String appId, String appOrderId, String sourceType, String params, String sign) {
        ReportStatusService.ReportData reportData = new ReportStatusService.ReportData();
        // These user and session values are read from LoginHelper on each call, so they reflect
        // the login at report time.
        reportData.uid = LoginHelper.buildUserId().lUid;
        reportData.type = type;
        reportData.wupData = LoginHelper.getWupData();
        reportData.passed = LoginHelper.getPassport();
        reportData.schema = LoginHelper.getAppName();

        reportData.zmxyAppId = zmxyAppId;
        reportData.appId = appId;
        reportData.appOrderId = appOrderId;
        reportData.sourceType = sourceType;
        reportData.params = params;
        reportData.sign = sign;

        showLoadingState();
        // Errors first go to the RxUtil.retryWithDelay handler; the error consumer runs only when
        // that handler ends with an error.
        ApiFactory.create(ReportStatusService.class).reportStatus(reportData).retryWhen(RxUtil.retryWithDelay()).compose(RxUtil
            .observable_io2main()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<ReportStatusResponse>() {
            @Override
            public void accept(ReportStatusResponse response) throws Exception {
                // Both branches start polling, so the return code does not change the next step.
                if (response.getReturnCode() == 0) {
                    checkRealNameStatus(true);
                } else {
                    checkRealNameStatus(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                com.logging.core.Logger.error(throwable);
                showNetErrorState();
            }
        });
        // The event is reported as soon as the request is set up, before its result is known.
        StatisticsEvent.REAL_NAME_VERIFY_SUCCESS.report("clientStatus", String.valueOf(type));
    }

    private void showStep(Fragment fragment) {
        hideLoading();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace leaves one step fragment in the container at a time. commitAllowingStateLoss
        // lets async callbacks switch steps even after state is saved, though such a change may be
        // lost on restore.
        ft.replace(R.id.content_ll, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStartVerification() {
        // Starting from this callback passes an empty session string, unlike onSmsVerified.
        showStep(RealNameFragment.newInstance(""));
    }

    @Override
    public void onLoginSubmit(String account, String password) {
        // The account is sent with the "086" prefix, e.g. 13800000000 becomes 08613800000000.
        LoginModule.getInstance().loginPhone("086" + account, password);
    }

    @Override
    public void onSmsVerified(String sessionData) {
        // Stored so later steps see the session from the SMS step rather than the one from the
        // bind-status response.
        this.sessionData = sessionData;
        showStep(RealNameFragment.newInstance(sessionData));
    }

    @Override
    public void onAuthTypeChanged(int authType) {
        // Only the stored value changes; it is used when the next callback URI is reported.
        clientType = authType;
    }

    @Override
    public void onTryCertification() {
        // Both retry callbacks show loading and restart from bind status, which also resets
        // retryCount.
        showLoadingState();
        requestBindStatus();
    }

    @Override
    public void onRetryCertification() {
        showLoadingState();
        requestBindStatus();
    }

}
