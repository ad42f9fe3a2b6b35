/*
 * Lets a logged-in user bind a phone number in two steps. Tapping send validates the number and
 * requests an SMS code. The reply supplies sessionData, and its op field decides whether a
 * password is needed; that choice toggles the password field, gates the next button and starts a
 * 60-second resend countdown. Tapping next checks the input again and submits one of two bind
 * requests, both carrying sessionData. The no-password path reports success to the callback
 * directly; the password path logs out and logs in again with the new number, and the result
 * arrives through the two @Subscribe handlers.
 */
package tv.master.main.mine.managephone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.BindMobileService;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;
import tv.master.dialog.LoadingDialog;
import tv.master.jce.YaoGuo.AppBindMobileSmscodeReq;
import tv.master.jce.YaoGuo.AppBindMobileSmscodeRsp;
import tv.master.jce.YaoGuo.DeviceInfo;
import tv.master.jce.YaoGuo.ProtoInfo;
import tv.master.jce.YaoGuo.UDBRequestHeader;
import tv.master.activity.ActivityNavigator;
import tv.master.udb.udb.UdbUtil;
import tv.master.udb.wup.AppBindLoginMobileReq;
import tv.master.udb.wup.AppBindLoginMobileResp;
import tv.master.udb.wup.AppBindUnLoginMobileReq;
import tv.master.udb.wup.AppBindUnLoginMobileResp;
import tv.master.user.LoginModule;
import tv.master.user.login.LoginInterface;
import tv.master.util.Sha1Util;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener {
    EditText phoneEdit;
    TextView sendCodeButton;
    EditText codeEdit;
    TextView nextButton;
    TextView countDownView;
    EditText passwordEdit;

    /**
     * Receives the masked number on success. It is set by setListener, or by onAttach when the
     * host activity implements the callback; onAttach runs later, so it replaces a listener set
     * earlier.
     */
    private BindPhoneCallback listener;

    /**
     * Length of the resend countdown in seconds; the first value shown and the tick at which the
     * send button returns both derive from it.
     */
    private final int countDownSeconds = 60;
    private String phoneNumber = "";
    private String smsCode = "";
    private String password = "";
    private Disposable countDownDisposable;
    /**
     * Token from a successful SMS-code reply. It stays empty until then, which keeps the next
     * button disabled, and it is sent back with either bind request.
     */
    private String sessionData = "";
    private LoadingDialog loadingDialog;
    /**
     * Stays false until an SMS-code reply arrives, so before that submitBind would take the
     * no-password path; it becomes true when the reply's op is 0.
     */
    private boolean needPassword;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BindPhoneCallback) {
            listener = (BindPhoneCallback) activity;
        }
    }

    public void setListener(BindPhoneCallback bindPhoneCallback) {
        listener = bindPhoneCallback;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View container) {
        phoneEdit = (EditText) container.findViewById(R.id.edit_phone);
        codeEdit = (EditText) container.findViewById(R.id.edt_identity_code_number);
        sendCodeButton = (TextView) container.findViewById(R.id.btn_send_smscode);
        nextButton = (TextView) container.findViewById(R.id.tv_start);
        countDownView = (TextView) container.findViewById(R.id.tv_count_down);
        passwordEdit = (EditText) container.findViewById(R.id.edit_password);
        // 密码输入变化时更新下一步按钮状态
        passwordEdit.addTextChangedListener(passwordWatcher);

        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_smscode:
                phoneNumber = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showMessageShort("亲，请输入手机号码");
                    return;
                }
                // 使用正则表达式验证输入的手机号码
                Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$");
                Matcher m = p.matcher(phoneNumber);
                // The pattern needs exactly 11 digits, a 1 followed by 3 to 9: 13812345678 passes,
                // 12345678901 fails on its second digit, and a 10-digit entry fails on length.
                if (!m.matches()) {
                    ToastUtils.showMessage("亲，请您填写正确的手机号码");
                    return;
                }
                requestSmsCode();
                break;
            case R.id.tv_start:
                phoneNumber = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showMessageShort("亲，请输入手机号码");
                    return;
                }
                // The same check runs again because the number may have been edited after the code
                // was sent; phoneNumber is overwritten with the current text.
                p = Pattern.compile("^[1][3-9][0-9]{9}$");
                m = p.matcher(phoneNumber);
                if (!m.matches()) {
                    ToastUtils.showMessageShort("亲，请填写正确的手机号码");
                    return;
                }

                smsCode = codeEdit.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showMessageShort("亲，请填写正确的验证码");
                    return;
                }
                // The password is checked only when the SMS reply asked for one. The raw,
                // untrimmed text read here is what gets hashed and used to log in, while the
                // watcher keeps a trimmed copy.
                if (needPassword) {
                    password = passwordEdit.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showMessageShort("亲，请填写密码");
                        return;
                    }
                    if (password.length() < 6) {
                        ToastUtils.showResourceShort(R.string.login_err_tips_pwd_lenght_err);
                        return;
                    }
                }

                submitBind();
                break;
            default:
                break;
        }
    }

    private void startCountDown() {
        showCountDown(countDownSeconds);
        // Disposing an earlier countdown keeps a resend from running two timers that write to the
        // same views.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }

        countDownDisposable = Observable.interval(1000l, 1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // Sixty shows at once, then ticks 0 to 59 arrive one per second after a
                        // one-second delay and display 59 down to 0. Tick 60, at about 61 seconds,
                        // restores the send button and stops the stream.
                        if (tick < countDownSeconds) {
                            showCountDown(countDownSeconds - tick - 1);
                        } else {
                            countDownView.setVisibility(View.GONE);
                            sendCodeButton.setVisibility(View.VISIBLE);
                            countDownDisposable.dispose();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
        // The subscription is also registered through addDisposable, in addition to the lifecycle
        // binding to DESTROY.
        addDisposable(countDownDisposable);
    }

    // 获取短信验证码
    @SuppressLint("CheckResult")
    private void requestSmsCode() {
        // Returns with no toast when no login info is stored, since the request needs the user's
        // id and credential.
        if (TvProperties.LOGIN_INFO.get() == null) {
            return;
        }

        // 已经登录, 走获取短信验证码接口
        AppBindMobileSmscodeReq req = new AppBindMobileSmscodeReq();
        req.deviceInfo = createDeviceInfo();
        req.header = createRequestHeader();
        req.protoInfo = createProtoInfo();
        req.uid = LoginHelper.buildUserId().lUid;
        // The credential is Base64-encoded here, whereas the bind requests put it into otp
        // unchanged.
        req.otp = Base64.encodeToString(TvProperties.LOGIN_INFO.get().credential, Base64.DEFAULT);
        // Read from the field again; this is the text that onClick just validated.
        req.mobile = phoneEdit.getText().toString();

        YaoGuoService yaoGuoService = ApiFactory.create(YaoGuoService.class);
        yaoGuoService.appBindMobileSmscode(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<AppBindMobileSmscodeRsp>() {
                    @Override
                    public void accept(AppBindMobileSmscodeRsp rsp) {
                        // Codes shown in the toast: -1 for a missing header, the server's code
                        // when it is nonzero, -2 for success without sessionData, and -3 for a
                        // transport error.
                        if (rsp.header == null) {
                            showSmsError("", -1);
                        } else if (rsp.header.returnCode != 0) {
                            showSmsError(rsp.header.description, rsp.header.returnCode);
                        } else if (TextUtils.isEmpty(rsp.sessionData)) {
                            showSmsError("", -2);
                        } else {
                            sessionData = rsp.sessionData;
                            // op 0 means the bind must carry a password; any other value takes the
                            // no-password path and hides the field.
                            needPassword = rsp.op == 0;
                            // This runs after needPassword is set, so the matching enable rule is
                            // applied.
                            updateNextButton();
                            if (!needPassword) hidePasswordField();
                            sendCodeButton.setText("重新发送");
                            // 自动聚焦到验证码输入框
                            codeEdit.requestFocus();
                            startCountDown();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error(throwable);
                        showSmsError(getResources().getString(R.string.no_network), -3);
                    }
                });
    }

    // 无需密码时隐藏密码输入框
    private void hidePasswordField() {
        passwordEdit.setVisibility(View.GONE);
        findView(R.id.tv_password).setVisibility(View.GONE);
    }

    /**
     * Each field is copied from a separate UdbUtil.createProtoInfo() call into the YaoGuo
     * ProtoInfo type the SMS request expects; the two helpers below do the same for the header and
     * the device info.
     */
    private ProtoInfo createProtoInfo() {
        ProtoInfo protoInfoInner = new ProtoInfo();
        protoInfoInner.appVer = UdbUtil.createProtoInfo().appVer;
        protoInfoInner.sdkVer = UdbUtil.createProtoInfo().sdkVer;
        protoInfoInner.lcid = UdbUtil.createProtoInfo().lcid;
        protoInfoInner.clientIp = UdbUtil.createProtoInfo().clientIp;
        protoInfoInner.channel = UdbUtil.createProtoInfo().channel;
        protoInfoInner.appSign = UdbUtil.createProtoInfo().appSign;
        return protoInfoInner;
    }

    private UDBRequestHeader createRequestHeader() {
        UDBRequestHeader udbRequestHeader = new UDBRequestHeader();
        udbRequestHeader.uri = UdbUtil.createRequestHeader().uri;
        udbRequestHeader.version = UdbUtil.createRequestHeader().version;
        udbRequestHeader.context = UdbUtil.createRequestHeader().context;
        udbRequestHeader.appId = UdbUtil.createRequestHeader().appId;
        return udbRequestHeader;
    }

    private DeviceInfo createDeviceInfo() {
        DeviceInfo devInfo = new DeviceInfo();
        devInfo.terminalType = UdbUtil.createDeviceInfo().terminalType;
        devInfo.deviceName = UdbUtil.createDeviceInfo().deviceName;
        devInfo.deviceId = UdbUtil.createDeviceInfo().deviceId;
        devInfo.systemInfo = UdbUtil.createDeviceInfo().systemInfo;
        devInfo.systemVer = UdbUtil.createDeviceInfo().systemVer;
        devInfo.widthPixels = UdbUtil.createDeviceInfo().widthPixels;
        devInfo.heightPixels = UdbUtil.createDeviceInfo().heightPixels;
        return devInfo;
    }


    /**
     * Keeps password as the trimmed text and enables next only when sessionData is present and the
     * text has at least 6 characters; for example, "  12345 " trims to 5 characters and leaves the
     * button disabled.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() > 0) {
                password = editable.toString().trim();
                if (!TextUtils.isEmpty(sessionData) && password.length() >= 6) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            } else {
                password = "";
                nextButton.setEnabled(false);
            }
        }
    };

    /**
     * Sets the next-button state after an SMS reply. When a password is needed it reuses the
     * watcher's trimmed password and its 6-character minimum; otherwise sessionData alone enables
     * the button.
     */
    private void updateNextButton() {
        if (needPassword) {
            if (!TextUtils.isEmpty(sessionData) && password.trim().length() >= 6) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(sessionData)) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        }
    }

    /**
     * Picks the request by needPassword, which only the latest SMS-code reply sets.
     */
    private void submitBind() {
        if (needPassword) {
            bindLoggedInPhone();
        } else {
            bindUnloggedPhone();
        }
    }

    // 需要密码的绑定, 绑定完后用该号码重新登录
    private void bindLoggedInPhone() {
        if (TvProperties.LOGIN_INFO.get() == null) {
            return;
        }
        // Loading appears only after the login check. On success it stays up through the delayed
        // re-login and is hidden by the login event handlers.
        showLoading();
        // 绑定手机号
        AppBindLoginMobileReq req = new AppBindLoginMobileReq();
        req.uid = LoginHelper.buildUserId().lUid;
        req.otp = TvProperties.LOGIN_INFO.get().credential;
        req.mobile = phoneNumber;
        req.smscode = smsCode;
        // Only a SHA-1 hex digest of the password is sent; the plain text is kept for the
        // re-login.
        req.sha1Psw = Sha1Util.sha1Hex(password);
        req.sessionData = sessionData;

        BindMobileService bindWS = ApiFactory.create(BindMobileService.class);
        addDisposable(bindWS.bindLoginMobile(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<AppBindLoginMobileResp>() {
                    @Override
                    public void accept(AppBindLoginMobileResp resp) {
                        if (resp.header == null) {
                            hideLoading();
                            showBindError("header is null", -1);
                        } else if (resp.header.returnCode != 0) {
                            hideLoading();
                            showBindError(resp.header.description, resp.header.returnCode);
                        } else {
                            // 绑定手机号成功, 开始重新登录
                            loginWithPhone(phoneNumber, password);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error(throwable);
                        hideLoading();
                        showBindError(throwable.getMessage(), -3);
                    }
                }));
    }

    // 无需密码的绑定
    private void bindUnloggedPhone() {
        // Same guard and loading as the password path, but success ends here: loading hides and
        // the callback gets the masked number.
        if (TvProperties.LOGIN_INFO.get() == null) {
            return;
        }
        showLoading();
        // 绑定手机号
        AppBindUnLoginMobileReq req = new AppBindUnLoginMobileReq();
        req.uid = LoginHelper.buildUserId().lUid;
        req.otp = TvProperties.LOGIN_INFO.get().credential;
        req.mobile = phoneNumber;
        req.smscode = smsCode;
        req.sessionData = sessionData;

        BindMobileService bindWS = ApiFactory.create(BindMobileService.class);
        addDisposable(bindWS.bindUnLoginMobile(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<AppBindUnLoginMobileResp>() {
                    @Override
                    public void accept(AppBindUnLoginMobileResp resp) {
                        if (resp.header == null) {
                            hideLoading();
                            showBindError("header is null", -1);
                        } else if (resp.header.returnCode != 0) {
                            hideLoading();
                            showBindError(resp.header.description, resp.header.returnCode);
                        } else {
                            // 绑定成功直接关闭
                            hideLoading();
                            ToastUtils.showMessageShort("绑定成功");
                            if (listener != null) listener.onPhoneBound(maskPhone(phoneNumber));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error(throwable);
                        hideLoading();
                        showBindError(throwable.getMessage(), -3);
                    }
                }));
    }

    // 绑定完登录
    @SuppressLint("CheckResult")
    private void loginWithPhone(String phone, String pwd) {
        // Waits 1.5 seconds, then logs out and logs in with the number prefixed by 086, so
        // 13812345678 becomes 08613812345678. The timer is not bound to the fragment lifecycle, so
        // it still fires if the fragment is destroyed in between.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LoginModule loginModule = ArkModuleLocator.getModule(LoginModule.class);
                        if (loginModule != null) {
                            loginModule.logout();
                            loginModule.loginPhone("086" + phone, pwd);
                        }
                    }
                });
    }

    @Subscribe(executorId = 1)
    public void onLoginSuccess(final LoginInterface.LoginState loginState) {
        // Loading is hidden only while the fragment is added; otherwise the event is ignored.
        // Success is reported only with a non-null state and stored login info, and the handler
        // does not check whether a bind was started.
        if (isAdded()) {
            hideLoading();
        } else return;
        if (loginState !=null && TvProperties.LOGIN_INFO.get() != null) {
            // 重新登录成功
            hideLoading();
            ToastUtils.showMessageShort("绑定成功");
            if (listener != null) listener.onPhoneBound(maskPhone(phoneNumber));
        }
    }

    @Subscribe(executorId = 1)
    public void onLoginFailed(final LoginInterface.LoginResultEvent event) {
        Activity activity = getActivity();
        // Ignored once the fragment is detached or has no activity. Otherwise the bind has already
        // succeeded, so the user is sent to the login screen and the host activity closes.
        if (!isAdded() || activity == null) return;
        // 绑定成功, 登录失败, 跳到登录页面
        hideLoading();
        ToastUtils.showMessageShort("绑定后登录失败, 请手动登录");
        ActivityNavigator.openLogin(activity);
        // 关闭当前页面
        activity.finish();
    }

    // 至少 11 位时加 086 前缀并隐去第 4 到第 7 位
    private String maskPhone(String phone) {
        // For example, 13812345678 becomes 086138****5678; shorter or null input is returned
        // unchanged, without the prefix.
        if (phone != null && phone.length() >= 11) {
            return "086" + phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        } else {
            return phone;
        }
    }

    // 获取短信验证码错误，恢复发送按钮
    private void showSmsError(String error, int code) {
        // Stops the countdown so the send button reappears and stays visible for another try; the
        // code is appended to the toast text.
        if (null!= countDownDisposable&&!countDownDisposable.isDisposed()){
            countDownDisposable.dispose();
        }
        countDownView.setVisibility(View.GONE);
        sendCodeButton.setVisibility(View.VISIBLE);
        String message = TextUtils.isEmpty(error) ? "获取验证码失败" : error;
        ToastUtils.showMessageShort(message + " " + code);
    }

    private void showBindError(String error, int code) {
        // Falls back to a generic text when the server gives no description; the code is shown
        // after it.
        String message = TextUtils.isEmpty(error) ? "绑定手机号码失败" : error;
        ToastUtils.showMessageShort(message + " " + code);
    }

    private void showLoading() {
        // One dialog per fragment, created lazily with the current context; show is skipped when
        // the dialog is already visible, so repeated calls do not stack.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showCountDown(long second) {
        // resend_smscode is a format string that takes the remaining seconds; showing it hides the
        // send button, so no second request can start meanwhile.
        String msg = String.format(getResources().getString(R.string.resend_smscode), second);
        countDownView.setVisibility(View.VISIBLE);
        sendCodeButton.setVisibility(View.GONE);
        countDownView.setText(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog when the view is destroyed, so it does not outlive the fragment's
        // window.
        hideLoading();
    }

    /**
     * Subclasses override this to inflate another layout, which must provide the same view ids
     * that initViews looks up.
     */
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    /**
     * Implemented by the host; it receives the masked number, for example 086138****5678, not the
     * raw input.
     */
    public interface BindPhoneCallback {
        void onPhoneBound(String phoneNumber);
    }
}
