/*
 * Builds the small banner views shown for login and sign-up messages. Callers pass either ready
 * text or one of the integer codes below. The int overload turns the code into text through
 * getTipsMsg, which reads string resources from BaseApp.gContext. It then hands that text to the
 * String overload, which styles a new TextView and returns it for the caller to attach.
 */
package tv.master.user;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

public class LoginTips {
    /**
     * Codes run from 0 to 10 and getTipsMsg matches against them; the fields are not final, so
     * reassigning one changes which code maps to which message.
     */
    public static int login_err_tips_phone_nil = 0;
    public static int login_err_tips_phone_wrong = 1;
    public static int login_err_tips_no_account = 2;
    public static int login_err_tips_pwd_wrong = 3;

    public static int login_err_tips_pwd_lenght_err = 4;
    public static int login_err_tips_pwd_str_err = 5;
    public static int login_err_tips_nick_lenght = 6;
    public static int login_err_tips_nick_err = 7;

    public static int login_err_tipps_sms_err = 8;

    public static int login_send_sms = 9;
    public static int login_send_sms_60s = 10;

    /**
     * Each call returns a fresh view with text size 11 in the default scaled-pixel unit and white
     * text on the gray tips background. The colour is read through the passed context, while the
     * height comes from the dp26 dimension through the global BaseApp context.
     */
    public static TextView getLoginErrTips(Context context, String msg) {
        TextView tipsView = new TextView(context);
        tipsView.setText(msg);
        tipsView.setTextSize(11);
        tipsView.setTextColor(context.getResources().getColor(R.color.white));
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tipsView.setHeight(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp26));
        tipsView.setBackgroundResource(R.drawable.state_login_tips_gray);
        return tipsView;
    }

    public static TextView getLoginErrTips(Context context, int type) {

        return getLoginErrTips(context, getTipsMsg(type));

    }

    /**
     * Compares the type against each code in turn and returns the string resource of the first
     * match. A type outside 0 to 10, such as -1 or 11, matches nothing and yields the empty
     * string, so the tip shows no text.
     */
    private static String getTipsMsg(int type) {
        String msg = "";

        if (type == login_err_tips_phone_nil) {
            msg = BaseApp.gContext.getString(R.string.login_err_tips_phone_nil);
        } else if (type == login_err_tips_phone_wrong) {
            msg = BaseApp.gContext.getString(R.string.login_err_tips_phone_wrong);
        } else if (type == login_err_tips_no_account) {
            msg = BaseApp.gContext.getString(R.string.login_err_tips_no_account);
        } else if (type == login_err_tips_pwd_wrong) {
            msg = BaseApp.gContext.getString(R.string.login_err_tips_pwd_wrong);
        } else if (type == login_err_tips_pwd_lenght_err) {
            msg = BaseApp.gContext.getString(R.string.login_err_tips_pwd_lenght_err);
        } else if (type == login_err_tips_pwd_str_err) {
            msg = BaseApp.gContext.getString(R.string.login_err_tips_pwd_str_err);
        } else if (type == login_err_tips_nick_lenght) {
            msg = BaseApp.gContext.getString(R.string.login_err_tips_nick_lenght);
        } else if (type == login_err_tips_nick_err) {
            msg = BaseApp.gContext.getString(R.string.login_err_tips_nick_err);
        } else if (type == login_err_tipps_sms_err) {
            msg = BaseApp.gContext.getString(R.string.login_err_tipps_sms_err);
        } else if (type == login_send_sms) {
            msg = BaseApp.gContext.getString(R.string.login_send_sms);
        } else if (type == login_send_sms_60s) {
            msg = BaseApp.gContext.getString(R.string.login_send_sms_60s);
        }

        return msg;
    }
}
