/*
 * Lets a logged-in user bind a new mobile number in two steps. Send checks the number and asks for
 * an SMS code using the session data from the arguments, storing the sessionData the server
 * returns. Submit then binds with the code alone when bindType is true, or also sets a
 * SHA-1-hashed password and re-logs in with the new number. The text watchers, click handler and
 * network callbacks share the newMobile, smsCode, password and sessionData fields. Submit is
 * enabled only by updateSubmitButton, which needs a non-empty sessionData from a successful SMS
 * request. Success reaches the host activity through OnBindListener, either directly or from the
 * login-success event.
 */
package tv.master.main.mine.managephone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.BindMobileService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;
import tv.master.dialog.LoadingDialog;
import tv.master.udb.wup.AppBindNewLgnMobileSetPswReq;
import tv.master.udb.wup.AppBindNewLgnMobileSetPswResp;
import tv.master.udb.wup.AppBindNewMobileReq;
import tv.master.udb.wup.AppBindNewMobileResp;
import tv.master.udb.wup.AppBindNewMobileSmscodeReq;
import tv.master.udb.wup.AppBindNewMobileSmscodeResp;
import tv.master.user.LoginModule;
import tv.master.user.login.LoginInterface;
import tv.master.util.Sha1Util;

/**
 * 更换手机号
 */
public class BindPhoneFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key for the session data given to newInstance; onCreate copies it into
     * preSessionData, which only the SMS code request sends.
     */
    private static final String PRE_SESSION_DATA_KEY = "EXTRA_PRE_SESSION_DATA";

    /**
     * Bundle key for bindType. It is read in onCreate and decides which submit path and which
     * input fields are used.
     */
    private static final String BIND_TYPE_KEY = "EXTRA_BIND_TYPE";

    EditText phoneEdit;

    EditText identityCodeEdit;

    TextView sendSmsCodeButton;

    TextView startButton;

    TextView countDownText;

    EditText passwordEdit;

    /**
     * True binds with the SMS code only and hides the password input; false also sets a password
     * and then logs in again with the new number.
     */
    private boolean bindType;

    /**
     * Current countdown subscription, kept so a new countdown or an SMS error can dispose the
     * previous one before it touches the views again.
     */
    private Disposable timerDisposable;

    /**
     * Set only when the host activity implements OnBindListener; otherwise it stays null and every
     * success callback is skipped.
     */
    private OnBindListener listener;

    private LoadingDialog loadingDialog;

    /**
     * Countdown length in seconds; each tick of the interval in startCountDown is one second.
     */
    private final int countDownTotal = 60;

    /**
     * These form fields start empty rather than null, so the TextUtils.isEmpty checks in
     * updateSubmitButton work before any input or server reply.
     */
    private String newMobile = "";

    private String password = "";

    private String smsCode = "";

    private String preSessionData = "";

    /**
     * Filled only by a successful SMS code request; updateSubmitButton needs it to be non-empty,
     * and both bind requests send it.
     */
    private String sessionData = "";

    /**
     * onCreate reads both values back from the arguments, so the fragment is expected to be
     * created through this factory.
     */
    public static BindPhoneFragment2 newInstance(String sessionData, boolean bindType) {
        BindPhoneFragment2 fragment = new BindPhoneFragment2();
        Bundle args = new Bundle();
        args.putString(PRE_SESSION_DATA_KEY, sessionData);
        args.putBoolean(BIND_TYPE_KEY, bindType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preSessionData = getArguments().getString(PRE_SESSION_DATA_KEY);
        bindType = getArguments().getBoolean(BIND_TYPE_KEY);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is optional: an activity that does not implement OnBindListener can host
        // the fragment but gets no success callback.
        if (activity instanceof OnBindListener) {
            listener = (OnBindListener) activity;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * Runs from onViewCreated on the freshly inflated view; listeners are attached here, so they
     * only fire once the layout exists.
     */
    private void bindViews(View view) {
        phoneEdit = (EditText) view.findViewById(R.id.edit_phone);
        identityCodeEdit = (EditText) view.findViewById(R.id.edt_identity_code_number);
        sendSmsCodeButton = (TextView) view.findViewById(R.id.btn_send_smscode);
        startButton = (TextView) view.findViewById(R.id.tv_start);
        countDownText = (TextView) view.findViewById(R.id.tv_count_down);
        passwordEdit = (EditText) view.findViewById(R.id.edit_password);
        passwordEdit.addTextChangedListener(passwordWatcher);
        sendSmsCodeButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        identityCodeEdit.addTextChangedListener(smsCodeWatcher);
        // The password field is hidden for the SMS-only path, and its watcher then never changes
        // password.
        if (bindType) {
            hidePasswordInput();
        }
    }

    private void hidePasswordInput() {
        passwordEdit.setVisibility(View.GONE);
        findView(R.id.tv_password).setVisibility(View.GONE);
    }

    private TextWatcher smsCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Keeps the trimmed code and re-checks the button. Emptying the field disables submit
            // directly instead of calling updateSubmitButton.
            String text = editable.toString().trim();
            if (text.length() > 0) {
                smsCode = editable.toString().trim();
                updateSubmitButton();
            } else {
                smsCode = "";
                startButton.setEnabled(false);
            }
        }
    };

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same handling as the SMS code watcher; updateSubmitButton applies the minimum length
            // of 6 only on the password path.
            String text = editable.toString().trim();
            if (text.length() > 0) {
                password = editable.toString().trim();
                updateSubmitButton();
            } else {
                password = "";
                startButton.setEnabled(false);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_smscode:
                // The number is re-read on every click. It must be 11 digits starting with 1, with
                // a second digit from 3 to 9: 13000000000 passes, 12000000000 fails.
                newMobile = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(newMobile)) {
                    ToastUtils.showMessageShort("亲，请输入手机号码");
                    break;
                }
                String regex = "^[1][3-9][0-9]{9}$";
                if (!Pattern.compile(regex).matcher(newMobile).matches()) {
                    ToastUtils.showMessage("亲，请您填写正确的手机号码");
                    break;
                }
                requestSmsCode();
                break;

            case R.id.tv_start:
                newMobile = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(newMobile)) {
                    ToastUtils.showMessageShort("亲，请输入手机号码");
                    break;
                }
                regex = "^[1][3-9][0-9]{9}$";
                if (!Pattern.compile(regex).matcher(newMobile).matches()) {
                    ToastUtils.showMessageShort("亲，请填写正确的手机号码");
                    break;
                }
                // Submit re-reads the fields untrimmed and overwrites the trimmed values the
                // watchers stored. Here the code is only checked for being non-empty; its length
                // of 6 is enforced only through the button state.
                smsCode = identityCodeEdit.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showMessageShort("亲，请填写正确的验证码");
                    break;
                }

                // The password rules apply only on the password path: it must be non-empty and at
                // least 6 characters.
                if (!bindType) {
                    password = passwordEdit.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showMessageShort("亲，请填写密码");
                        break;
                    }

                    if(password.length() < 6){
                        ToastUtils.showResourceShort(R.string.login_err_tips_pwd_lenght_err);
                        break;
                    }
                }

                submit();
                break;

            default:
                break;
        }
    }

    /**
     * The count shows 60 at once, then the interval emits 0, 1, 2 … one second apart. Tick n shows
     * 60-n-1, so tick 0 shows 59 and tick 59 shows 0. Tick 60 hides the count, brings back the
     * send button and disposes itself. bindUntilEvent ends it on DESTROY.
     */
    private void startCountDown() {
        showCountDown(countDownTotal);

        // Clicking Resend again must not leave two timers writing to the same text view.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        timerDisposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.<Long>observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong < countDownTotal) {
                            showCountDown(countDownTotal - aLong - 1);
                        } else {
                            countDownText.setVisibility(View.GONE);
                            sendSmsCodeButton.setVisibility(View.VISIBLE);
                            timerDisposable.dispose();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                    }
                });
        addDisposable(timerDisposable);
    }

    /**
     * Sends the uid, the number currently typed and preSessionData. Success needs a header with
     * returnCode 0 and a non-empty sessionData. Other outcomes go to onSmsCodeError with the
     * server code, or with -1 (empty sessionData), -2 (no header) or -3 (request error).
     */
    private void requestSmsCode() {
        AppBindNewMobileSmscodeReq request = new AppBindNewMobileSmscodeReq();
        request.uid = LoginHelper.buildUserId().lUid;
        request.mobile = phoneEdit.getText().toString();
        request.sessionData = preSessionData;
        Disposable disposable = ApiFactory.create(BindMobileService.class)
                .bindNewMobileSmsCode(request)
                .compose(RxUtil.<AppBindNewMobileSmscodeResp>observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<AppBindNewMobileSmscodeResp>() {
                               @Override
                               public void accept(AppBindNewMobileSmscodeResp rsp) throws Exception {
                                   if (rsp.header != null) {
                                       if (rsp.header.returnCode != 0) {
                                           onSmsCodeError(rsp.header.description, rsp.header.returnCode);
                                       } else {
                                           if (!TextUtils.isEmpty(rsp.sessionData)) {
                                               sessionData = rsp.sessionData;
                                               // 更新提交按钮状态
                                               updateSubmitButton();
                                               // 更新发送验证码按钮的文案
                                               sendSmsCodeButton.setText("重新发送");
                                               // Focus moves to the code field and the countdown
                                               // replaces the send button until it runs out.
                                               identityCodeEdit.requestFocus();
                                               startCountDown();
                                           } else {
                                               onSmsCodeError("", -1);
                                           }
                                       }
                                   } else {
                                       onSmsCodeError("", -2);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                com.logging.core.Logger.error(throwable);
                                onSmsCodeError(getResources().getString(R.string.no_network), -3);
                            }
                        });
        addDisposable(disposable);
    }

    /**
     * Picks the request by bindType; validation in onClick has already passed.
     */
    private void submit() {
        if (bindType) {
            bindNewMobile();
        } else {
            bindNewMobileWithPassword();
        }
    }

    /**
     * The loading dialog is shown before the request and hidden in both callbacks. On success the
     * masked number goes straight to the listener and no new login happens.
     */
    private void bindNewMobile() {
        showLoading();

        AppBindNewMobileReq bindNewMobileReq = new AppBindNewMobileReq();
        bindNewMobileReq.uid = LoginHelper.buildUserId().lUid;
        bindNewMobileReq.newmobile = newMobile;
        bindNewMobileReq.smscode = smsCode;
        bindNewMobileReq.sessionData = sessionData;

        Disposable disposable = ApiFactory.create(BindMobileService.class)
                .bindNewMobile(bindNewMobileReq)
                .compose(RxUtil.<AppBindNewMobileResp>observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<AppBindNewMobileResp>() {
                               @Override
                               public void accept(AppBindNewMobileResp resp) throws Exception {
                                   hideLoading();
                                   // A missing header is treated as an error with code -1; a
                                   // non-zero returnCode passes the server's own description and
                                   // code on.
                                   if (resp.header == null) {
                                       onBindError("header is null", -1);
                                   } else if (resp.header.returnCode != 0) {
                                       onBindError(resp.header.description, resp.header.returnCode);
                                   } else {
                                       ToastUtils.showMessageShort("修改成功");
                                       if (listener != null) {
                                           listener.onBindSuccess(maskPhone(newMobile));
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                com.logging.core.Logger.error(throwable);
                                hideLoading();
                                onBindError(throwable.getMessage(), -3);
                            }
                        });

        addDisposable(disposable);
    }

    /**
     * The password is sent only as sha1Hex(password). Success does not call the listener here; it
     * starts loginWithNewPhone, and the outcome arrives later through onLoginSuccessEvent or
     * onLoginFailEvent.
     */
    private void bindNewMobileWithPassword() {
        showLoading();

        AppBindNewLgnMobileSetPswReq request = new AppBindNewLgnMobileSetPswReq();
        request.uid = LoginHelper.buildUserId().lUid;
        request.newmobile = newMobile;
        request.smscode = smsCode;
        request.sessionData = sessionData;
        request.sha1Psw = Sha1Util.sha1Hex(password);

        Disposable disposable = ApiFactory.create(BindMobileService.class)
                .setPasswordAfterBind(request)
                .compose(RxUtil.<AppBindNewLgnMobileSetPswResp>observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<AppBindNewLgnMobileSetPswResp>() {
                               @Override
                               public void accept(AppBindNewLgnMobileSetPswResp resp) throws Exception {
                                   hideLoading();
                                   if (resp.header == null) {
                                       onBindError("header is null", -1);
                                   } else if (resp.header.returnCode != 0) {
                                       onBindError(resp.header.description, resp.header.returnCode);
                                   } else {
                                       // The plain password is still needed here because the new
                                       // login uses it, not the hash.
                                       loginWithNewPhone(newMobile, password);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                com.logging.core.Logger.error(throwable);
                                hideLoading();
                                onBindError(throwable.getMessage(), -3);
                            }
                        });

        addDisposable(disposable);
    }

    /**
     * After a 1.5 s timer it logs out and logs in with "086" added before the new number. If
     * ArkModuleLocator returns no LoginModule, nothing happens and no login event follows.
     */
    @SuppressLint("CheckResult")
    private void loginWithNewPhone(String phone, String password) {
        // 延迟1.5秒后退出并用新手机号重新登录
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LoginModule module = ArkModuleLocator.getModule(LoginModule.class);
                        if (module != null) {
                            module.logout();
                            module.loginPhone("086" + phone, password);
                        }
                    }
                });
    }

    /**
     * Acts only while the fragment is added. It reports success only when loginState is non-null
     * and TvProperties.LOGIN_INFO holds a value; otherwise it just hides the dialog.
     */
    @Subscribe(executorId = 1)
    public void onLoginSuccessEvent(LoginInterface.LoginState loginState) {
        if (isAdded()) {
            hideLoading();
            if (loginState != null) {
                if (TvProperties.LOGIN_INFO.get() != null) {
                    hideLoading();
                    ToastUtils.showMessageShort("修改成功");
                    if (listener != null) {
                        listener.onBindSuccess(maskPhone(newMobile));
                    }
                }
            }
        }
    }

    /**
     * Any LoginResultEvent that arrives while the fragment is attached is handled as a failed
     * re-login. It hides the dialog, shows a toast, opens the login screen and finishes the host
     * activity.
     */
    @Subscribe(executorId = 1)
    public void onLoginFailEvent(LoginInterface.LoginResultEvent loginResultEvent) {
        Activity activity = getActivity();
        if (isAdded() && activity != null) {
            hideLoading();
            ToastUtils.showMessageShort("绑定后登录失败, 请手动登录");
            ActivityNavigator.openLogin(activity);
            activity.finish();
        }
    }

    /**
     * Keeps the first three digits, masks the next four and adds "086": 13912345678 becomes
     * 086139****5678. Input that is null or shorter than 11 characters comes back unchanged.
     */
    private String maskPhone(String rawPhone) {
        if (rawPhone != null && rawPhone.length() >= 11) {
            StringBuilder builder = new StringBuilder();
            builder.append("086")
                    .append(rawPhone.substring(0, 3))
                    .append("****")
                    .append(rawPhone.substring(7, rawPhone.length()));
            return builder.toString();
        }

        return rawPhone;
    }

    /**
     * Stops any running countdown so the send button can be used again at once. The toast shows
     * the description, or a default text when it is empty, followed by the code, e.g. the default
     * text then -2.
     */
    private void onSmsCodeError(String errorDesc, int errorCode) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        countDownText.setVisibility(View.GONE);
        sendSmsCodeButton.setVisibility(View.VISIBLE);
        String errString;
        if (errorDesc == null || errorDesc.length() == 0) {
            errString = "获取验证码失败";
        } else {
            errString = errorDesc;
        }
        ToastUtils.showMessageShort(errString + " " + errorCode);
    }

    /**
     * Unlike onSmsCodeError, this does not dispose the countdown, so a running timer's next tick
     * hides the send button again through showCountDown.
     */
    private void onBindError(String errorDesc, int errorCode) {
        sendSmsCodeButton.setVisibility(View.VISIBLE);
        String errString;
        if (errorDesc == null || errorDesc.length() == 0) {
            errString = "修改手机号码失败";
        } else {
            errString = errorDesc;
        }
        ToastUtils.showMessageShort(errString + " " + errorCode);
    }

    /**
     * The dialog is created once, on first use, and shown only if it is not already showing, so
     * repeated calls reuse the same instance.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created. It may run more than once, as in the password
     * path followed by the login-success event.
     */
    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Formats the count into the resend_smscode string resource and swaps the send button for the
     * count text.
     */
    private void showCountDown(long countDown) {
        String showText = String.format(getResources().getString(R.string.resend_smscode), countDown);
        countDownText.setVisibility(View.VISIBLE);
        sendSmsCodeButton.setVisibility(View.GONE);
        countDownText.setText(showText);
    }

    /**
     * Dismisses the loading dialog when the view goes away, so it does not stay on screen after
     * the fragment's views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
    }

    /**
     * Submit needs non-empty sessionData and a code of exactly 6 characters, plus a password of at
     * least 6 on the password path. With sessionData set, code "12345" keeps the button disabled
     * and "123456" enables it in bindType mode.
     */
    private void updateSubmitButton() {
        if (bindType) {
            if (TextUtils.isEmpty(sessionData) || TextUtils.isEmpty(smsCode)
                    || smsCode.length() != 6) {
                startButton.setEnabled(false);
            } else {
                startButton.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(sessionData) || TextUtils.isEmpty(smsCode)
                    || smsCode.length() != 6 || TextUtils.isEmpty(password)
                    || password.length() < 6) {
                startButton.setEnabled(false);
            } else {
                startButton.setEnabled(true);
            }
        }
    }

    /**
     * Implemented by the host activity; newPhone is the value from maskPhone, not the raw number.
     */
    public interface OnBindListener {
        void onBindSuccess(String newPhone);
    }

}
