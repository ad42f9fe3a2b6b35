/*
 * Runs the step of changing the bound phone number in which an unbind SMS code is requested and
 * then verified. Pressing send calls requestSmsCode, which stores the returned sessionData and
 * starts a 60-second countdown that hides the send button until it ends. Typing in the code field
 * enables submit only once a session exists and the code has six characters. Submitting calls
 * verifySmsCode, which passes the new session data to the attached activity through
 * OnSmsCodeVerifiedListener. Every subscription is bound to the DESTROY event and registered with
 * addDisposable.
 */
package tv.master.main.mine.managephone;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.BindMobileService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;
import tv.master.dialog.LoadingDialog;
import tv.master.udb.udb.UdbUtil;
import tv.master.udb.wup.AppUnbindMobileSmscodeReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeResp;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyResp;

// 修改手机号之发送验证码界面
public class EditPhoneSmsCodeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the number and onViewCreated reads it back.
     */
    public static final String EXTRA_PHONE_NUMBER_KEY = "EXTRA_PHONE_NUMBER";
    /**
     * Raw number from the arguments; when present, bindViews derives displayPhoneNumber from it.
     */
    private String phoneNumber = "";
    /**
     * Text shown to the user: at most the last 11 characters of phoneNumber, so a 13-character
     * value loses its first two. It stays empty when no number was passed.
     */
    private String displayPhoneNumber = "";


    TextView phoneText;

    TextView sendSmsCodeButton;

    EditText smsCodeInput;

    TextView submitButton;

    TextView countDownText;

    /**
     * Current countdown subscription; showSendError and showVerifyError also read it to tell
     * whether a countdown is still running.
     */
    private Disposable countDownDisposable;
    private final int countDownSeconds = 60;

    /**
     * Set only when the host activity implements the interface; otherwise a successful
     * verification notifies nobody.
     */
    private OnSmsCodeVerifiedListener listener;
    private LoadingDialog loadingDialog;
    /**
     * Session token returned by the send request. It is required by the verify request and by the
     * rule that enables submit, and a successful verify replaces it.
     */
    private String sessionData;
    private String smsCode = "";

    /**
     * Passes the number through the fragment arguments rather than a field.
     */
    public static EditPhoneSmsCodeFragment newInstance(String phoneNumber) {
        EditPhoneSmsCodeFragment fragment = new EditPhoneSmsCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PHONE_NUMBER_KEY, phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnSmsCodeVerifiedListener {
        void onVerified(String newSessionData);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnSmsCodeVerifiedListener) {
            listener = (OnSmsCodeVerifiedListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_phone_send_sms_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before bindViews, because bindViews builds the phone prompt from this value.
        phoneNumber = getArguments().getString(EXTRA_PHONE_NUMBER_KEY);
        bindViews(view);
    }

    private void bindViews(View view) {
        phoneText = (TextView) view.findViewById(R.id.phone_text);
        sendSmsCodeButton = (TextView) view.findViewById(R.id.btn_send_smscode);
        smsCodeInput = (EditText) view.findViewById(R.id.edt_identity_code_number);
        submitButton = (TextView) view.findViewById(R.id.tv_start);
        countDownText = (TextView) view.findViewById(R.id.tv_count_down);
        TextView textView = (TextView) view.findViewById(R.id.tv_prompt);
        textView.setText(buildPromptText());
        smsCodeInput.addTextChangedListener(smsCodeWatcher);
        // Without a number, phoneText keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(phoneNumber)) {
            displayPhoneNumber = phoneNumber;
            if (phoneNumber.length() > 11) {
                displayPhoneNumber = phoneNumber.substring(phoneNumber.length() - 11);
            }
            String text = String.format(getResources().getString(R.string.change_phone_sms_code_will_be_sent_phone_number),
                    displayPhoneNumber);
            phoneText.setText(text);
        }
        sendSmsCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Colors only the contact handle, locating it with indexOf on the same literal, so the span
     * range always falls inside the string.
     */
    private SpannableString buildPromptText() {
        String textString = "无法收到验证短信\n请添加微信号：helpdesk01  联系我们";
        int keywordStartIndex = textString.indexOf("helpdesk01");
        int keywordEndIndex = keywordStartIndex + "helpdesk01".length();
        SpannableString spannableString = new SpannableString(textString);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EC7044")),
                keywordStartIndex,
                keywordEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_smscode:
                requestSmsCode();
                break;
            case R.id.tv_start:
                // Read straight from the field at click time rather than taken from the watcher's
                // trimmed copy.
                smsCode = smsCodeInput.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showMessageShort("亲，请填写正确的验证码");
                } else {
                    // Both controls stay hidden while verification runs. A send error, or a verify
                    // error after the countdown has ended, makes the send button visible again.
                    countDownText.setVisibility(View.GONE);
                    sendSmsCodeButton.setVisibility(View.GONE);
                    verifySmsCode();
                }
                break;
        }
    }

    private TextWatcher smsCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means a field holding only spaces counts as empty and disables submit.
            String text = s.toString().trim();
            if (text.length() > 0) {
                smsCode = s.toString().trim();
                // Submit is enabled only after a send has succeeded and the trimmed code is
                // exactly six characters: "12345" or "1234567" disables it, and "123456" enables
                // it once sessionData is set.
                if (!TextUtils.isEmpty(sessionData) && !TextUtils.isEmpty(smsCode) && smsCode.length() == 6) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            } else {
                smsCode = "";
                submitButton.setEnabled(false);
            }

        }
    };

    /**
     * Shows 60 immediately and then counts down once per second until the send button comes back.
     */
    private void startCountDown() {
        updateCountDown(countDownSeconds);
        // Disposes a running timer so that a resend does not leave two timers updating the same
        // views.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        // 每秒更新一次倒计时
        countDownDisposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        if (count >= countDownSeconds) {
                            countDownText.setVisibility(View.GONE);
                            sendSmsCodeButton.setVisibility(View.VISIBLE);
                            // The interval never completes on its own, so it must be disposed here
                            // to stop further ticks.
                            countDownDisposable.dispose();
                            return;
                        }
                        updateCountDown(countDownSeconds - count - 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                    }
                });
        // Also registered with the base fragment's disposable list, in addition to the lifecycle
        // binding.
        addDisposable(countDownDisposable);
    }

    // 请求发送解绑验证码，成功后开始60秒倒计时
    private void requestSmsCode() {
        // The header, protocol and device blocks come from UdbUtil, and the otp is the stored
        // login credential encoded with Base64.DEFAULT.
        AppUnbindMobileSmscodeReq request = new AppUnbindMobileSmscodeReq();
        request.header = UdbUtil.createRequestHeader();
        request.protoInfo = UdbUtil.createProtoInfo();
        request.deviceInfo = UdbUtil.createDeviceInfo();
        request.uid = LoginHelper.buildUserId().lUid;
        request.otp = Base64.encodeToString(TvProperties.LOGIN_INFO.get().credential, Base64.DEFAULT);
        addDisposable(ApiFactory.create(BindMobileService.class).unbindMobileSmsCode(request)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<AppUnbindMobileSmscodeResp>() {
                    @Override
                    public void accept(AppUnbindMobileSmscodeResp response) throws Exception {
                        // The error codes shown to the user are: -2 for a missing header, -1 for
                        // success without sessionData, -3 for a network failure, and otherwise the
                        // server's return code.
                        if (response.header != null) {
                            if (response.header.returnCode != 0) {
                                showSendError(response.header.description, response.header.returnCode);
                            } else {
                                if (!TextUtils.isEmpty(response.sessionData)) {
                                    // Keeping this token is what lets the watcher enable submit
                                    // and lets verifySmsCode build its request.
                                    sessionData = response.sessionData;
                                    // After the first success, the button text changes to a resend
                                    // label for later use.
                                    sendSmsCodeButton.setText("重新发送");
                                    String text1 = String.format(getResources().getString(R.string.change_phone_sms_code_be_sent_to_phone_number),
                                            displayPhoneNumber);
                                    phoneText.setText(text1);
                                    startCountDown();
                                } else {
                                    showSendError("", -1);
                                }
                            }
                        } else {
                            showSendError("", -2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                        // Transport errors also restore the send button, through showSendError.
                        showSendError(getResources().getString(R.string.no_network), -3);
                    }
                }));
    }

    // 校验验证码，成功后把新的 sessionData 交给监听者
    private void verifySmsCode() {
        showLoading();
        AppUnbindMobileSmscodeVerifyReq request = new AppUnbindMobileSmscodeVerifyReq();
        // The uid here comes from the stored login info, while the send request takes it from
        // LoginHelper.buildUserId.
        request.sessionData = sessionData;
        request.smscode = smsCode;
        request.uid = TvProperties.LOGIN_INFO.get().userid;
        addDisposable(ApiFactory.create(BindMobileService.class).verifyUnbindMobileSmsCode(request)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<AppUnbindMobileSmscodeVerifyResp>() {
                    @Override
                    public void accept(AppUnbindMobileSmscodeVerifyResp response) throws Exception {
                        // Dismissed before branching, so the loading dialog closes on every
                        // success and error path.
                        dismissLoading();
                        if (response.header != null) {
                            if (response.header.returnCode != 0) {
                                showVerifyError(response.header.description, response.header.returnCode);
                            } else {
                                if (!TextUtils.isEmpty(response.sessionData)) {
                                    sessionData = response.sessionData;
                                    if (listener != null) {
                                        // The listener receives the session data from the verify
                                        // response, not the one saved by the send step.
                                        listener.onVerified(sessionData);
                                    }
                                } else {
                                    showVerifyError("", -1);
                                }
                            }
                        } else {
                            showVerifyError("", -2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                        dismissLoading();
                        showVerifyError(getResources().getString(R.string.no_network), -3);
                    }
                }));
    }

    /**
     * Stops any countdown and brings back the send button, so the user can request a new code at
     * once.
     */
    private void showSendError(String errorMessage, int code) {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        countDownText.setVisibility(View.GONE);
        sendSmsCodeButton.setVisibility(View.VISIBLE);
        // Falls back to a default message when the server sends none, for example the default text
        // followed by " -1".
        ToastUtils.showMessageShort((TextUtils.isEmpty(errorMessage) ? "获取验证码失败" : errorMessage) + " " + code);
    }

    private void showVerifyError(String errorMessage, int code) {
        // If the countdown is still running, the button stays hidden and the next tick makes the
        // countdown text visible again. The button returns when the countdown ends.
        if (countDownDisposable == null || countDownDisposable.isDisposed()) {
            sendSmsCodeButton.setVisibility(View.VISIBLE);
        }
        ToastUtils.showMessageShort((TextUtils.isEmpty(errorMessage) ? "验证码校验失败" : errorMessage) + " " + code);
    }

    /**
     * Creates the dialog lazily on first use and reuses it afterward, skipping show() when it is
     * already visible.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Always shows the countdown text and hides the send button. The resend_smscode format string
     * receives the remaining seconds.
     */
    private void updateCountDown(long seconds) {
        String countDownText = String.format(getResources().getString(R.string.resend_smscode), seconds);
        this.countDownText.setVisibility(View.VISIBLE);
        sendSmsCodeButton.setVisibility(View.GONE);
        this.countDownText.setText(countDownText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a loading dialog left open by a verify request that was still pending when the
        // view went away.
        dismissLoading();
    }

}
