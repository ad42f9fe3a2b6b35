/*
 * Runs the SMS step of the real-name flow. A send request trades the previous session data for a
 * new session and starts a resend countdown; a verify request submits the typed code with that
 * session and passes the session it returns to the host through RetryListener. sessionData links
 * the two requests, so verify uses whatever the last successful send stored. startCountDown,
 * onClick and showSendError all use the countdown Disposable to switch between the countdown text
 * and the send button. Requests and the countdown end at fragment destroy through bindUntilEvent.
 */
package tv.master.main.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import tv.master.api.service.RealNameService;
import tv.master.api.udb.BaseRequest;
import tv.master.api.udb.BaseResponse;
import tv.master.api.udb.SendSmsCodeRequest;
import tv.master.api.udb.SendSmsCodeResponse;
import tv.master.api.udb.VerifySmsCodeRequest;
import tv.master.api.udb.VerifySmsCodeResponse;
import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;
import tv.master.dialog.LoadingDialog;
import tv.master.utils.report.StatisticsEvent;

/**
 * SMS验证码
 */
public class SmsCodeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 上一次验证的sessionData
     */
    public static final String EXTRA_PRE_SESSION_DATA_KEY = "EXTRA_PRE_SESSION_DATA";
    /**
     * Holds the phone number passed to newInstance. bindViews uses it for display, and onClick
     * requires it before sending.
     */
    public static final String EXTRA_PHONE_NUMBER_KEY = "EXTRA_PHONE_NUMBER";
    TextView phoneText;
    TextView sendCodeButton;
    EditText codeInput;
    TextView verifyButton;
    TextView countDownText;

    /**
     * Used both as the first number shown and as the tick count at which the countdown ends.
     */
    private final int RESEND_INTERVAL_SECONDS = 60;

    private String phoneNumber = "";
    private String displayPhone = ""; // 只显示末尾11位
    /**
     * Holds the code read from the input at the latest verify tap; verifySmsCode sends this field.
     */
    private String smsCode = "";
    /**
     * Session data from the previous step; only the send request uses it.
     */
    private String preSessionData;
    /**
     * Session returned by the latest successful send, then replaced by the one returned from
     * verification before it goes to the host.
     */
    private String sessionData;
    /**
     * Null unless the host implements RetryListener, in which case a successful verification has
     * no receiver.
     */
    private RetryListener listener;
    private Activity hostActivity;
    /**
     * Created on the first verify and reused. onDestroyView dismisses it so it does not outlive
     * the view.
     */
    private LoadingDialog loadingDialog;

    /**
     * 60秒倒计时
     */
    private Disposable countDownDisposable;

    /**
     * Both values travel in the arguments that onViewCreated reads, so the fragment needs this
     * factory to have them.
     */
    public static SmsCodeFragment newInstance(String phoneNumber, String sessionData) {
        SmsCodeFragment fragment = new SmsCodeFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_PHONE_NUMBER_KEY, phoneNumber);
        args.putString(EXTRA_PRE_SESSION_DATA_KEY, sessionData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement RetryListener is accepted; verification then succeeds
        // without notifying anyone.
        if(activity instanceof RetryListener){
            listener = (RetryListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_send_sms_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取手机号
        Bundle args = getArguments();
        // Loaded before bindViews because bindViews formats the displayed number from this field.
        phoneNumber = args.getString(EXTRA_PHONE_NUMBER_KEY);
        preSessionData = args.getString(EXTRA_PRE_SESSION_DATA_KEY);

        bindViews(view);
    }

    private void bindViews(View view) {
        phoneText = view.findViewById(R.id.phone_text);
        sendCodeButton = view.findViewById(R.id.btn_send_smscode);
        codeInput = view.findViewById(R.id.edt_identity_code_number);
        verifyButton = view.findViewById(R.id.tv_start);
        countDownText = view.findViewById(R.id.tv_count_down);

        if(!TextUtils.isEmpty(phoneNumber)) {
            displayPhone = phoneNumber;
            // Numbers longer than 11 characters keep their last 11: a 13-character string is cut
            // with substring(2). Shorter numbers are shown unchanged.
            if(phoneNumber.length() > 11) {
                displayPhone = phoneNumber.substring(phoneNumber.length() - 11);
            }
            // When the number is empty, the layout's own text stays and displayPhone remains the
            // empty string.
            String value = String.format(getResources().getString(R.string.sms_code_will_be_sent_phone_number), displayPhone);
            phoneText.setText(value);
        }

        sendCodeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_smscode:    //发送验证码
                // The number is required before sending because it is shown in the hint and the
                // send request depends on a known number.
                if(TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showMessageShort("亲，请输入手机号码");
                } else {
                    // requestSmsCode sends the code request. The countdown starts only after
                    // the server accepts it, so the send button stays visible while the request is
                    // in flight.
                    requestSmsCode();
                    //点击发送验证码
                    StatisticsEvent.REAL_NAME_SMS_CODE.report();
                }
                break;
            case R.id.tv_start:     //开始验证
                // The code is stored in a field because verifySmsCode reads smsCode rather than
                // taking a parameter.
                smsCode = codeInput.getText().toString();
                if(TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showMessageShort("亲，请填写正确的验证码");
                } else {
                    // Only while a countdown is running are its text and the send button hidden
                    // during verification.
                    if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                        countDownText.setVisibility(View.GONE);
                        sendCodeButton.setVisibility(View.GONE);
                    }
                    verifySmsCode();
                    //点击绑定手机号
                    StatisticsEvent.REAL_NAME_BIND_PHONE.report();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the full interval at once, because the first interval tick only comes one second
     * later.
     */
    private void startCountDown(){
        updateCountDownText(RESEND_INTERVAL_SECONDS);
        // Disposing an earlier countdown stops two timers from updating the same views after a
        // resend.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }

        // interval emits 0, 1, 2 and so on, one per second. Tick n below 60 shows 60 - n - 1, so
        // tick 0 shows 59 and tick 59 shows 0. Tick 60 restores the send button.
        countDownDisposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.<Long>observable_io2main())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long seconds) throws Exception {
                        onTick(seconds);
                    }

                    public void onTick(Long seconds) {
                        if (seconds < RESEND_INTERVAL_SECONDS) {
                            updateCountDownText((RESEND_INTERVAL_SECONDS - seconds) - 1);
                        } else {
                            countDownText.setVisibility(View.GONE);
                            sendCodeButton.setVisibility(View.VISIBLE);

                            // Stops further ticks once the button is back, since interval would
                            // otherwise keep emitting.
                            countDownDisposable.dispose();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        onError(e);
                    }

                    public void onError(Throwable e) {
                        com.logging.core.Logger.error(e);
                    }
                });
        // The countdown is both bound to DESTROY and passed to addDisposable, and each later
        // dispose goes through countDownDisposable.
        addDisposable(countDownDisposable);
    }

    private void requestSmsCode(){
        LoginInfo loginInfo = TvProperties.LOGIN_INFO.get();

        SendSmsCodeRequest sendSmsCodeRequest = new SendSmsCodeRequest();
        sendSmsCodeRequest.setUid(loginInfo.userid);
        // Sends the previous step's session; the response carries the new session that
        // verification needs.
        sendSmsCodeRequest.setSessionData(preSessionData);

        final BaseRequest<SendSmsCodeRequest> request = new BaseRequest<>(sendSmsCodeRequest,
                loginInfo.userid, loginInfo.credential, loginInfo.passport);
        Disposable disposable = ApiFactory.create(RealNameService.class)
                .sendSmsCode(request)
                .compose(RxUtil.<BaseResponse<SendSmsCodeResponse>>observable_io2main())
                .compose(this.<BaseResponse<SendSmsCodeResponse>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<SendSmsCodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<SendSmsCodeResponse> response) throws Exception {
                        onResponse(response);
                    }

                    public void onResponse(BaseResponse<SendSmsCodeResponse> response) throws Exception {
                        com.logging.core.Logger.error(response);
                        // A zero code without data counts as a failure and goes to showSendError.
                        if(response.getReturnCode() == 0
                                && response.getData() != null) {
                            // 发送成功
                            sessionData = response.getData().getSessionData();
                            // After the first success the button is relabeled for resending and
                            // stays hidden until the countdown ends.
                            sendCodeButton.setText("重新发送");
                            String text = String.format(getResources().getString(R.string.sms_code_be_sent_to_phone_number), displayPhone);
                            phoneText.setText(text);
                            // Started only here, so a failed send never starts a countdown.
                            startCountDown();
                        } else {
                            showSendError(response.getMessage(), response.getReturnCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        com.logging.core.Logger.error(throwable);
                        // -2 is the code shown for failures where no server response was received.
                        showSendError(getResources().getString(R.string.no_network), -2);
                    }
                });
        addDisposable(disposable);
    }

    private void verifySmsCode() {
        // The loading dialog is shown before the request is built, and both result paths hide it.
        showLoading();

        LoginInfo loginInfo = TvProperties.LOGIN_INFO.get();
        VerifySmsCodeRequest verifySmsCodeRequest = new VerifySmsCodeRequest();
        verifySmsCodeRequest.setUid(loginInfo.userid);
        // Uses the session from the last successful send, not preSessionData.
        verifySmsCodeRequest.setSessionData(sessionData);
        verifySmsCodeRequest.setSmsCode(smsCode);

        BaseRequest<VerifySmsCodeRequest> request = new BaseRequest<>(verifySmsCodeRequest,
                loginInfo.userid, loginInfo.credential, loginInfo.passport);
        Disposable disposable = ApiFactory.create(RealNameService.class)
                .verifySmsCode(request)
                .compose(RxUtil.<BaseResponse<VerifySmsCodeResponse>>observable_io2main())
                .compose(this.<BaseResponse<VerifySmsCodeResponse>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<VerifySmsCodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<VerifySmsCodeResponse> response) throws Exception {
                        onResponse(response);
                    }

                    public void onResponse(BaseResponse<VerifySmsCodeResponse> response) {
                        com.logging.core.Logger.error(response);
                        // Hidden before the branches because every path below ends the wait.
                        hideLoading();
                        if(response.getReturnCode() ==0
                                && response.getData() != null) {
                            // 校验成功
                            sessionData = response.getData().getSessionData();
                            // The session returned by verification, not the one from sending, goes
                            // to the host.
                            if(listener != null) {
                                listener.onSmsVerified(sessionData);
                            }
                        } else {
                            // A server description takes precedence and is shown with the code;
                            // showVerifyError only runs when there is none.
                            if (!TextUtils.isEmpty(response.getDescription())){
                                ToastUtils.showMessageShort(response.getDescription()+" "+response.getReturnCode());
                                return;
                            }
                            showVerifyError(response.getReturnCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        com.logging.core.Logger.error(throwable);
                        hideLoading();
                        // Any thrown error, not only a connectivity one, produces the no-network
                        // message.
                        ToastUtils.showResourceShort(R.string.no_network);

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Stops any countdown and shows the send button again so the user can retry right away.
     */
    private void showSendError(String msg, int errorCode) {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        countDownText.setVisibility(View.GONE);
        sendCodeButton.setVisibility(View.VISIBLE);
        // An empty server message falls back to a default, and the code is always appended, for
        // example "<message> -2" after a network error.
        if(TextUtils.isEmpty(msg)) {
            msg = "获取验证码失败";
        }
        ToastUtils.showMessageShort(msg + " " + errorCode);
    }

    private void showVerifyError(int errorCode) {
        ToastUtils.showMessageShort("验证码校验失败 " + errorCode);
    }

    private void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // Skips show() when already visible, so a second verify tap during a request does not show
        // it again.
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * dismiss runs without checking isShowing, so this covers the destroy path and both result
     * paths.
     */
    private void hideLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The resend format string takes the second count, and each call also hides the send button,
     * so each tick keeps the button hidden.
     */
    private void updateCountDownText(long second) {
        String text = String.format(getResources().getString(R.string.resend_smscode), second);
        countDownText.setVisibility(View.VISIBLE);
        sendCodeButton.setVisibility(View.GONE);
        countDownText.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the loading dialog when the view goes, since its response callbacks no longer
        // run once the fragment is destroyed.
        hideLoading();
    }

    /**
     * SMS验证码验证成功回调
     */
    public interface RetryListener {
        /**
         * Receives the session data returned by a successful verification.
         */
        void onSmsVerified(String session);
    }
}
