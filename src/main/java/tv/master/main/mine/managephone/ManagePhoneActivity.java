/*
 * Hosts phone management in one container that fragments replace in turn. Without stored login
 * info the screen closes. With no phone on record it shows BindPhoneFragment at once; otherwise it
 * queries the server for the bind status and then shows ManagePhoneResultFragment. Changing the
 * number goes from the result fragment to SMS verification to BindPhoneFragment2, and each step
 * swaps the container through showFragment. Both bind callbacks store the new number in the shared
 * login info and finish.
 */
package tv.master.main.mine.managephone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Base64;

import butterknife.ButterKnife;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.BindMobileService;
import tv.master.biz.LoginHelper;
import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.udb.wup.AppQueryMobileReq;
import tv.master.udb.wup.AppQueryMobileResp;

public class ManagePhoneActivity extends BaseThemeActivity implements BindPhoneFragment.BindPhoneCallback, BindPhoneFragment2.OnBindListener,
        EditPhoneSmsCodeFragment.OnSmsCodeVerifiedListener, ManagePhoneResultFragment.OnChangePhoneListener {

    private LoginInfo loginInfo;
    /**
     * Set by the bind-status query; it stays false if no query ran, and it is passed on to
     * BindPhoneFragment2.
     */
    private boolean asLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_certification);
        ButterKnife.bind(this);
        setmTitle("修改/绑定手机号");
        loginInfo = TvProperties.LOGIN_INFO.get();
        if (loginInfo == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(loginInfo.phoneNumber)) {
            showFragment(BindPhoneFragment.newInstance());
        } else {
            // The loading state stays until the query either shows the result fragment or closes
            // the activity.
            showLoadingState();
            queryBindStatus();
        }
    }

    private void showFragment(Fragment fragment) {
        showContentState();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_ll, fragment);
        // Allowing state loss lets a replace triggered by a late network reply go through after
        // state was saved, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onPhoneBound(String phoneNumber) {
        // BindPhoneFragment passes the masked form, so the stored value looks like 086138****5678.
        TvProperties.LOGIN_INFO.get().phoneNumber = phoneNumber;
        finish();
    }

    @Override
    public void onChangePhoneClicked() {
        if (loginInfo != null) {
            showFragment(EditPhoneSmsCodeFragment.newInstance(loginInfo.phoneNumber));
        }
    }

    @Override
    public void onVerified(String phoneNumber) {
        showFragment(BindPhoneFragment2.newInstance(phoneNumber, asLogin));
    }

    @Override
    public void onBindSuccess(String phoneNumber) {
        TvProperties.LOGIN_INFO.get().phoneNumber = phoneNumber;
        finish();
    }

    @SuppressLint("CheckResult")
    private void queryBindStatus() {
        AppQueryMobileReq req = new AppQueryMobileReq();
        req.uid = LoginHelper.buildUserId().lUid;
        req.otp = Base64.encodeToString(TvProperties.LOGIN_INFO.get().credential, Base64.DEFAULT);
        // 查询用户绑定手机号状态
        BindMobileService bindWS = ApiFactory.create(BindMobileService.class);
        bindWS.queryMobile(req)
                .compose(RxUtil.observable_io2main())
                .retryWhen(RxUtil.retryWithDelay())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<AppQueryMobileResp>() {
                    @Override
                    public void accept(AppQueryMobileResp resp) throws Exception {
                        if (resp.header == null) {
                            showErrorAndFinish("header is null", -1);
                            return;
                        }
                        if (resp.header.returnCode != 0) {
                            showErrorAndFinish(resp.header.description, resp.header.returnCode);
                            return;
                        }
                        hideLoading();
                        asLogin = resp.asLogin;
                        showFragment(ManagePhoneResultFragment.newInstance(loginInfo.phoneNumber, asLogin));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        showErrorAndFinish(throwable.getMessage(), -2);
                    }
                });
    }

    /**
     * Any failure ends the screen. The codes are -1 for a missing header, the server's code when
     * it is nonzero, and -2 for a transport error, with a fallback text when no message is given.
     */
    private void showErrorAndFinish(String message, int code) {
        hideLoading();
        message = TextUtils.isEmpty(message) ? "查询状态失败" : message;
        ToastUtils.showMessageShort(message + " " + code);
        finish();
    }
}
