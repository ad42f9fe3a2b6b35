/*
 * Builds small centered hint TextViews for the login forms, with white text on a gray background,
 * from either literal text or a TIP_* code. getTipMessage maps a code to a string resource. Both
 * createTipView overloads apply identical styling; the code-based one only resolves the message
 * first.
 */
package tv.master.user;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import tv.master.R;

public class LoginTipViews {

    /**
     * The codes run from 0 to 10 with no gaps, and getTipMessage compares against these fields as
     * they are when it is called.
     */
    public static int TIP_PHONE_EMPTY = 0;
    public static int TIP_PHONE_WRONG = 1;
    public static int TIP_NO_ACCOUNT = 2;
    public static int TIP_PWD_WRONG = 3;
    public static int TIP_PWD_LENGTH_ERROR = 4;
    public static int TIP_PWD_FORMAT_ERROR = 5;
    public static int TIP_NICK_LENGTH_ERROR = 6;
    public static int TIP_NICK_ERROR = 7;
    public static int TIP_SMS_ERROR = 8;
    public static int TIP_SEND_SMS = 9;
    public static int TIP_SEND_SMS_60S = 10;


    public static TextView createTipView(Context ctx, String text) {
        TextView textView = new TextView(ctx);
        textView.setText(text);
        // setTextSize(float) uses scaled pixels, so the text follows the user's font-size setting.
        textView.setTextSize(11);
        textView.setTextColor(ctx.getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height comes from the dp26 dimension, read through BaseApp.app's resources rather
        // than ctx, and converted to pixels.
        textView.setHeight(BaseApp.app.getResources().getDimensionPixelSize(R.dimen.dp26));
        textView.setBackgroundResource(R.drawable.state_login_tips_gray);

        return textView;
    }

    /**
     * Same styling as the text overload; a code that matches no TIP_* constant gives a view with
     * empty text.
     */
    public static TextView createTipView(Context ctx, int errorType) {
        String text = getTipMessage(errorType);
        TextView textView = new TextView(ctx);
        textView.setText(text);
        textView.setTextSize(11);
        textView.setTextColor(ctx.getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setHeight(BaseApp.app.getResources().getDimensionPixelSize(R.dimen.dp26));
        textView.setBackgroundResource(R.drawable.state_login_tips_gray);

        return textView;
    }

    private static String getTipMessage(int errorType) {

        // Stays empty when errorType matches no branch; for example, 11 or -1 returns "".
        String text = "";

        // The branches are tested in order and the codes are distinct, so at most one resource
        // lookup runs.
        if (errorType == TIP_PHONE_EMPTY) {
            text = BaseApp.app.getString(R.string.login_err_tips_phone_nil);
        } else if (errorType == TIP_PHONE_WRONG) {
            text = BaseApp.app.getString(R.string.login_err_tips_phone_wrong);
        } else if (errorType == TIP_NO_ACCOUNT) {
            text = BaseApp.app.getString(R.string.login_err_tips_no_account);
        } else if (errorType == TIP_PWD_WRONG) {
            text = BaseApp.app.getString(R.string.login_err_tips_pwd_wrong);
        } else if (errorType == TIP_PWD_LENGTH_ERROR) {
            text = BaseApp.app.getString(R.string.login_err_tips_pwd_lenght_err);
        } else if (errorType == TIP_PWD_FORMAT_ERROR) {
            text = BaseApp.app.getString(R.string.login_err_tips_pwd_str_err);
        } else if (errorType == TIP_NICK_LENGTH_ERROR) {
            text = BaseApp.app.getString(R.string.login_err_tips_nick_lenght);
        } else if (errorType == TIP_NICK_ERROR) {
            text = BaseApp.app.getString(R.string.login_err_tips_nick_err);
        } else if (errorType == TIP_SMS_ERROR) {
            text = BaseApp.app.getString(R.string.login_err_tipps_sms_err);
        } else if (errorType == TIP_SEND_SMS) {
            text = BaseApp.app.getString(R.string.login_send_sms);
        } else if (errorType == TIP_SEND_SMS_60S) {
            text = BaseApp.app.getString(R.string.login_send_sms_60s);
        }

        return text;
    }

}
