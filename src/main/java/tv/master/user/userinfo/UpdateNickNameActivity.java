/*
 * Lets the signed-in user edit their nickname. onCreate fills the editor from
 * TvProperties.USER_INFO. The save click validates the text and hands it to LoginModule.updateNick
 * while a progress indicator shows. The outcome comes back as signal events to the two @Subscribe
 * handlers: success passes the new nickname to PresenterManager and closes the screen, and failure
 * maps the returned code to a message.
 */
package tv.master.user.userinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.common.ui.widget.CommEditText;
import tv.master.global.TextVerifier;
import tv.master.user.LoginModule;
import tv.master.user.PresenterManager;
import tv.master.user.login.LoginInterface;
import tv.master.util.StringUtil;
import tv.master.utils.report.StatisticsEvent;

public class UpdateNickNameActivity extends BaseThemeActivity {

    private CommEditText nickEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nickname);
        setmTitle(R.string.user_modify_nick);

        nickEdit = (CommEditText) findViewById(R.id.user_modify_nick_edt);
        if (null != TvProperties.USER_INFO.getValue()) {
            String nick = TvProperties.USER_INFO.getValue().sNick;
            nickEdit.setText(nick);
            // The cursor moves to the end only for a non-empty nickname of at most 20 chars;
            // otherwise it stays where setText leaves it.
            if (!TextUtils.isEmpty(nick) && nick.length() <= 20) {
                nickEdit.setSelection(nick.length());
            }
        }
    }

    public void onModifySaveClick(android.view.View view) {
        String nick = nickEdit.getText().toString();
        // Whitespace-only input is rejected, but the text is saved untrimmed, so leading or
        // trailing spaces reach updateNick.
        if (!TextUtils.isEmpty(nick.trim())) {
            saveNick(nick);
        } else {
            ToastUtils.showResource(R.string.login_err_tips_nick_nil);
        }
    }

    private void saveNick(String nick) {
        // The 1..20 bound is measured with StringUtil.getCharLength, not String.length; text
        // outside it also puts the field into its error state.
        if (StringUtil.getCharLength(nick) < 1 || StringUtil.getCharLength(nick) > 20) {
            ToastUtils.showResource(R.string.login_err_tips_nick_lenght);
            nickEdit.setError(true);
        } else {
            LoginModule loginModule = ArkModuleLocator.get(LoginModule.class);
            loginModule.updateNick(nick);
            showProgress();
            // The statistic is reported as soon as the request is issued, before any reply
            // arrives.
            StatisticsEvent.MY_INFO_NICKNAME_EDIT_SUCCESS.report();
        }
    }

    @Subscribe(executorId = 1)
    public void onNickUpdateSuccess(LoginInterface.ErrorMessage data) {
        dismissProgress();
        ToastUtils.showMessage("修改昵称成功");
        // data.message is taken as the new nickname and handed to PresenterManager before the
        // screen closes.
        PresenterManager.getInstance().setNick(data.message);
        finish();
    }

    @Subscribe(executorId = 1)
    @SuppressLint("CheckResult")
    public void onNickUpdateFailed(final LoginInterface.CodeMessage data) {
        // Dismisses the progress that saveNick showed, before any message appears.
        dismissProgress();
        if (data.code == 119 || data.code == 118) { //昵称长度不合法
            ToastUtils.showResource(R.string.login_err_tips_nick_lenght);
        } else if (data.code == 114 || data.code == 7) {//昵称有非法字符
            TextVerifier verifier = new TextVerifier();
            // The verifier's answer for the rejected text is appended after a colon; if
            // verification itself fails, the generic message is shown without it.
            verifier.verifyText(1, data.message).subscribe(new Consumer<String>() {
                @Override
                public void accept(String str) throws Exception {
                    ToastUtils.showMessage(BaseApp.app.getString(R.string.login_err_tips_nick_err) + ":" + str);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.e(throwable);
                    ToastUtils.showMessage(BaseApp.app.getString(R.string.login_err_tips_nick_err));
                }
            });
        } else {
            // Unhandled codes show the failure text with the raw code appended; for example, code
            // 3 gives that text followed by 3.
            ToastUtils.showMessage(BaseApp.app.getString(R.string.login_err_tips_nick_failed) + data.code);
        }
    }
}
