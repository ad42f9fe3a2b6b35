/*
 * Shows a bottom popup offering third-party login, with only the weixin button left visible.
 * Tapping a button hands the chosen provider to LoginUtil.login. The dialog registers itself with
 * ArkUtils when built, so its slot methods receive the login result events, and dismissing it
 * unregisters it. A success event runs the optional callback before closing the popup, while a
 * failure event only closes it.
 */
package tv.master.user.login;

import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.signal.IASlot;

import tv.master.biz.TvProperties;
import tv.master.common.base.BaseActivity;
import tv.master.common.ui.dialog.PopupButtomDialog;
import tv.master.common.ToastUtils;
import tv.master.user.R;
import tv.master.user.share.ThirdUtil.LoginUtil;

public class LoginDialog extends PopupButtomDialog {

    private LoginCallback callback;
    private BaseActivity activity;

    public LoginDialog(BaseActivity context) {
        super(context);
        activity = context;
        ArkUtils.register(this);
        setContentView(R.layout.dialog_share_live_room);
        initView();
    }

    public LoginDialog setCallback(LoginCallback callback) {
        this.callback = callback;
        return this;
    }

    private void initView() {
        View wxLogin = findViewById(R.id.weixin_login_iv);
        View qqLogin = findViewById(R.id.qq_login_iv);
        View weiboLoginIv = findViewById(R.id.weibo_login_iv);
        wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotuLogin(LoginInterface.ThirdloginEnum.weixin);
            }
        });

        qqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ login starts only when TvProperties.CHECK_GMS_STATE reports true. Otherwise the
                // user gets a toast.
                if (!TvProperties.CHECK_GMS_STATE.get()) {
                    ToastUtils.showMessage("Can not found Google Service");
                } else {
                    gotuLogin(LoginInterface.ThirdloginEnum.qq);
                }
            }
        });
        weiboLoginIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotuLogin(LoginInterface.ThirdloginEnum.wiebo);
            }
        });

        // Hiding these two leaves the weixin button as the only visible choice, although their
        // click listeners stay set.
        qqLogin.setVisibility(View.GONE);
        weiboLoginIv.setVisibility(View.GONE);
    }

    private void gotuLogin(LoginInterface.ThirdloginEnum type) {
        LoginUtil.login(activity, type);
    }

    /**
     * Runs on the LoginState event; the callback is optional, so a dialog built without
     * setCallback still closes on success.
     */
    @IASlot(executorID = 1)
    public void onLoginSuccess(LoginInterface.LoginState evt) {
        if (callback != null) {
            callback.loginSuccess();
        }
        this.dismissToBottom();
    }

    @IASlot
    public void onLoginFailure(LoginInterface.LoginFailedEvent evt) {
        this.dismissToBottom();

    }

    /**
     * Unregistration happens only here, so the instance keeps receiving ArkUtils events until
     * dismiss runs.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ArkUtils.unregister(this);
    }

    public interface LoginCallback {
        void loginSuccess();
    }
}
