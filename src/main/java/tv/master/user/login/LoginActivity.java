/*
 * Phone-and-password login screen that also starts QQ, Weibo and WeChat login and opens web pages
 * for registration, password reset and the user agreement. The login button validates input,
 * disables itself, shows progress and hands off to LoginModule as either a password login or a
 * token login with the saved credential. The outcome arrives later through the @Subscribe
 * handlers, which re-enable the button and dismiss progress. Each lifecycle callback is forwarded
 * to a LoginEventBus, and a preference flag records that the screen was shown.
 */
package tv.master.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.ui.view.ViewUtils;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.live.module.LessonRecommendManager;
import tv.master.prefs.PrefsUtil;
import tv.master.udb.UdbLoginPrefUtil;
import tv.master.user.LoginModule;
import tv.master.user.LoginTipViews;
import tv.master.user.share2.ThirdLogin;
import tv.master.utils.report.StatisticsEvent;

public class LoginActivity extends BaseThemeActivity implements View.OnClickListener, View.OnFocusChangeListener, LessonRecommendManager.RecommendExcluded {

    /**
     * Set to true in every onCreate.
     */
    public static final String HAS_SHOWN_LOGIN_KEY = "master_tv_has_shown_login";

    private Button loginButton;
    private TextView registerButton;
    private LinearLayout errorTipsLayout;
    private TextView backButton;
    private ImageView clearPhoneButton;
    private ImageView clearPasswordButton;
    private ImageView loginIcon;
    private EditText phoneEdit;
    private EditText passwordEdit;
    private TextView forgotPwdText;
    private TextView weixinLoginView;
    private TextView qqLoginView;
    private TextView weiboLoginView;
    private TextView licenseText;

    private final String udbHelpUrl = "http://auth.liveclass.example/example.html";

    /**
     * Created in onCreate, so the forwards in the later lifecycle callbacks rely on onCreate
     * having run first.
     */
    private LoginEventBus lifecycleHelper;
    /**
     * True only while the phone field holds the untouched prefilled number. Any edit in either
     * field clears it, which rules out the token login.
     */
    private boolean  usingSavedToken = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initViews();

        PrefsUtil.putBoolean(LoginActivity.this, HAS_SHOWN_LOGIN_KEY, true);

        // Runs after initViews has attached the text watcher, so the prefill passes through
        // afterTextChanged.
        loadLastLoginPhone();

        lifecycleHelper = new LoginEventBus();
        lifecycleHelper.postEvent(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        lifecycleHelper.postEvent(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();

        lifecycleHelper.postEvent(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();

        lifecycleHelper.postEvent(ActivityEvent.PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        lifecycleHelper.postEvent(ActivityEvent.STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Third-party login state is released before the DESTROY event is posted.
        ThirdLogin.release(LoginActivity.this);
        lifecycleHelper.postEvent(ActivityEvent.DESTROY);
    }

    private void initViews() {
        backButton = (TextView) findViewById(R.id.comm_live_back_btn);
        clearPhoneButton = (ImageView) findViewById(R.id.edt_clear_1);
        clearPasswordButton = (ImageView) findViewById(R.id.edt_clear_2);
        loginButton = (Button) findViewById(R.id.login_button);
        registerButton = (TextView) findViewById(R.id.reg_button);
        loginIcon = (ImageView) findViewById(R.id.login_icon);
        errorTipsLayout = (LinearLayout) findViewById(R.id.login_error_tips);
        phoneEdit = (EditText) findViewById(R.id.phone_num);
        passwordEdit = (EditText) findViewById(R.id.login_pwd_edt);
        forgotPwdText = (TextView) findViewById(R.id.forgot_pwd);
        qqLoginView = (TextView) findViewById(R.id.qq_login_iv);
        weiboLoginView = (TextView) findViewById(R.id.weibo_login_iv);
        weixinLoginView = (TextView) findViewById(R.id.weixin_login_iv);
        licenseText = (TextView) findViewById(R.id.login_license);
        // The agreement text is an HTML string resource rendered as styled text.
        licenseText.setText(Html.fromHtml(BaseApp.app.getString(R.string.login_user_licesiens)));

        // the login icon only opens the help page in debug builds
        if (ArkModuleLocator.isDebug()) {
            loginIcon.setOnClickListener(this);
        }

        backButton.setOnClickListener(this);
        forgotPwdText.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        phoneEdit.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        qqLoginView.setOnClickListener(this);
        weiboLoginView.setOnClickListener(this);
        weixinLoginView.setOnClickListener(this);
        licenseText.setOnClickListener(this);


        // Both fields share one watcher and use this activity as their focus listener, so the
        // clear-button rule is the same for each.
        phoneEdit.setOnFocusChangeListener(this);
        phoneEdit.addTextChangedListener(inputWatcher);
        passwordEdit.setOnFocusChangeListener(this);
        passwordEdit.addTextChangedListener(inputWatcher);
        // Any editor action on the password field, such as the keyboard's done key, acts as a
        // login tap and is consumed.
        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                loginButton.performClick();
                return true;
            }
        });

    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after every edit of either field. It drops saved-token mode and any error tip, and
        // shows a clear button only for a field that is both non-empty and focused.
        @Override
        public void afterTextChanged(Editable s) {
            usingSavedToken = false;
            clearErrorTips();
            if (TextUtils.isEmpty(passwordEdit.getText()) || !passwordEdit.isFocused()) {
                clearPasswordButton.setVisibility(View.GONE);
            } else {
                clearPasswordButton.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(phoneEdit.getText()) || !phoneEdit.isFocused()) {
                clearPhoneButton.setVisibility(View.GONE);
            } else {
                clearPhoneButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Applies the same clear-button rule on focus changes: visible when the field is focused and
     * has text, hidden otherwise.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.equals(phoneEdit)) {
            if (hasFocus) {
                if (!TextUtils.isEmpty(phoneEdit.getText())) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(View.GONE);
                }
            } else {
                clearPhoneButton.setVisibility(View.GONE);
            }
        } else if (v.equals(passwordEdit)) {
            if (hasFocus) {
                if (!TextUtils.isEmpty(passwordEdit.getText())) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.GONE);
                }
            } else {
                clearPasswordButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches the tapped view by identity. The reset, register and agreement pages open only when
     * a network is available, else a no-network toast appears; the reset and register pages use a
     * test host in debug builds. Each third-party button reports a statistics event, then starts
     * ThirdLogin with its platform.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            StatisticsEvent.LOGIN_CANCEL.report();
            finishWithSlide(true);
        } else if (v.equals(forgotPwdText)) {
            if (NetworkUtil.isNetworkAvailable(BaseApp.app)) {
                StatisticsEvent.LOGIN_PASSWORD_FORGET.report();
                String forgetPwdUrl = ArkModuleLocator.isDebug() ? "http://test.m.liveclass.example/account/forget" : "https://m.liveclass.example/account/forget";
                ActivityNavigator.openWebPageWithCookie(LoginActivity.this, "忘记密码", forgetPwdUrl);
            } else {
                ToastUtils.showMessage(BaseApp.app.getString(R.string.no_network));
            }
        } else if (v.equals(registerButton)) {
            if (NetworkUtil.isNetworkAvailable(BaseApp.app)) {
                StatisticsEvent.REGISTER_PHONE.report();
                String registerUrl = ArkModuleLocator.isDebug() ? "http://test.m.liveclass.example/account/register" : "https://m.liveclass.example/account/register";
                ActivityNavigator.openWebPageWithCookie(LoginActivity.this, BaseApp.app.getString(R.string.sign_up), registerUrl);
            } else {
                ToastUtils.showMessage(BaseApp.app.getString(R.string.no_network));
            }
        } else if (v.equals(phoneEdit)) {
            clearErrorTips();
        } else if (v.equals(passwordEdit)) {
            clearErrorTips();
        } else if (v.equals(loginButton)) {
            login();
        } else if (v.equals(loginIcon)) {
            ActivityNavigator.openWebPageWithCookie(LoginActivity.this, BaseApp.app.getString(R.string.sign_up), udbHelpUrl);
        } else if (v.equals(clearPhoneButton)) {
            // Clearing a field passes through the watcher, which then hides that field's clear
            // button.
            phoneEdit.setText("");
        } else if (v.equals(clearPasswordButton)) {
            passwordEdit.setText("");
        } else if (v.equals(qqLoginView)) {
            StatisticsEvent.LOGIN_QQ.report();
            ThirdLogin.startThirdLogin(LoginActivity.this, LoginInterface.ThirdloginEnum.qq);
        } else if (v.equals(weiboLoginView)) {
            StatisticsEvent.LOGIN_WEIBO.report();
            ThirdLogin.startThirdLogin(LoginActivity.this, LoginInterface.ThirdloginEnum.wiebo);
        } else if (v.equals(weixinLoginView)) {
            StatisticsEvent.LOGIN_WECHAT.report();
            ThirdLogin.startThirdLogin(LoginActivity.this, LoginInterface.ThirdloginEnum.weixin);
        } else if (v.equals(licenseText)) {
            if (NetworkUtil.isNetworkAvailable(BaseApp.app)) {
                ActivityNavigator.openWebPageWithCookie(LoginActivity.this, "用户协议", BaseApp.app.getString(R.string.userterm));
            } else {
                ToastUtils.showMessage(BaseApp.app.getString(R.string.no_network));
            }
        }
    }

    /**
     * Prefills the last phone number unless none is stored or it is 0, and enables token mode. The
     * flag is set after both setText calls because each of them runs the watcher, which clears it.
     */
    private void loadLastLoginPhone() {
        String lastlogin = UdbLoginPrefUtil.getLastLoginPhoneNum();
        if (!TextUtils.isEmpty(lastlogin) && !lastlogin.equals("0")) {
            phoneEdit.setText(lastlogin);//手机号
            phoneEdit.setSelection(lastlogin.length());
            phoneEdit.setSelected(true);
            passwordEdit.setText("");
            usingSavedToken = true;
        }
    }


    /**
     * Checks in order: empty phone, empty password, then a password under 6 characters; for
     * example, a 5-character password shows the length tip and stops. Once the checks pass, the
     * keyboard is hidden, progress is shown and the button is disabled; only the result handlers
     * enable it again.
     */
    private void login() {
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            showErrorView(LoginTipViews.createTipView(LoginActivity.this, LoginTipViews.TIP_PHONE_EMPTY));
            return;
        }
        if (TextUtils.isEmpty(passwordEdit.getText())) {
            showErrorView(LoginTipViews.createTipView(LoginActivity.this, LoginTipViews.TIP_PHONE_EMPTY));
            return;
        }
        if (passwordEdit.getText().length() < 6) {
            showErrorView(LoginTipViews.createTipView(LoginActivity.this, LoginTipViews.TIP_PWD_LENGTH_ERROR));
            return;
        }
        ViewUtils.hideKeyboard(registerButton);
        showProgress("正在登录中");
        loginButton.setEnabled(false);
        String lastlogin = UdbLoginPrefUtil.getLastLoginPhoneNum();
        long uid = UdbLoginPrefUtil.getLastLoginUserId();
        byte[] cer = UdbLoginPrefUtil.getLastLofinCer();
        StatisticsEvent.LOGIN_PHONE.report();
        LoginModule loginModule = ArkModuleLocator.getModule(LoginModule.class);
        // Token login is used only when the saved phone equals the typed one, a credential is
        // saved and the field was left untouched. Otherwise a password login is sent with 086
        // prefixed; for example, 12345678901 becomes 08612345678901.
        if(TextUtils.isEmpty(lastlogin) || !lastlogin.equals(phoneEdit.getText().toString()) || cer == null || !usingSavedToken) {
            loginModule.loginPhone("086" + phoneEdit.getText().toString(), passwordEdit.getText().toString());
        } else {
            loginModule.loginToken(uid, cer);
        }

    }

    /**
     * Results from third-party login screens go to ThirdLogin, and progress is dismissed on any
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdLogin.onActivityResult(LoginActivity.this, requestCode, resultCode, data);
        dismissProgress();
    }

    /**
     * Acts only when both the event and the stored login info are present. When loggedIn is false,
     * the typed phone, user id and credential are saved as the last account, which a later visit
     * can use for token login. The button, progress and screen are then cleaned up.
     */
    @Subscribe(executorId = 1)
    public void onLoginSuccess(LoginInterface.LoginState loggedInEvent) {
        if (loggedInEvent != null && TvProperties.LOGIN_INFO.get() != null) {
            if (!loggedInEvent.loggedIn) {
                UdbLoginPrefUtil.setLastAccount(phoneEdit.getText().toString(), TvProperties.LOGIN_INFO.get().userid, TvProperties.LOGIN_INFO.get().credential);
            }

            loginButton.setEnabled(true);
            dismissProgress();
            finishWithSlide(true);
        }
    }

    /**
     * Shows the server message, or the generic failure string when the message is empty, with the
     * code in parentheses; for example, an empty message with code 5 gives the failure text
     * followed by (5).
     */
    @Subscribe(executorId = 1)
    public void onLoginError(LoginInterface.LoginResultEvent resultEvent) {
        String content = resultEvent.getMessage();
        if (TextUtils.isEmpty(content)) {
            content = getResources().getString(R.string.login_result_failed);
        }
        showErrorText(content + "(" + resultEvent.getCode() + ")");
        loginButton.setEnabled(true);
        dismissProgress();
    }

    /**
     * A cancelled third-party login shows a toast with the platform name and restores the button
     * and progress.
     */
    @Subscribe(executorId = 1)
    public void onLoginCancel(LoginInterface.ThirdPartyLogin LoginCancelEvent) {
        ToastUtils.showMessage(LoginCancelEvent.platform.toString()+"登录取消");
        loginButton.setEnabled(true);
        dismissProgress();
    }

    /**
     * Replaces any existing tip, so at most one error tip is shown.
     */
    private void showErrorView(TextView view) {
        if (errorTipsLayout != null) {
            errorTipsLayout.removeAllViews();
            errorTipsLayout.addView(view);
        }
    }

    private void showErrorText(String text) {
        if (errorTipsLayout != null) {
            showErrorView(LoginTipViews.createTipView(LoginActivity.this, text));
        }
    }

    private void clearErrorTips() {
        if (errorTipsLayout != null) {
            errorTipsLayout.removeAllViews();
        }
    }

    /**
     * Closes the screen on any LoginComplete event, whatever it contains.
     */
    @Subscribe(executorId = 2)
    public void onLoginClose(LoginInterface.LoginComplete closeEvent) {
        finishWithSlide(true);
    }

}
