package tv.master.utils;

import android.content.Context;

import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;

/**
 * Creates the captcha that guards a claim and starts it for a listener.
 */
public class CaptchaHelper {

    public static GT3GeetestUtilsBind createCaptchaUtils(Context context) {
        return new GT3GeetestUtilsBind(context);
    }

    /**
     * Opens the captcha; the listener gets its result.
     */
    public static void startCaptcha(Context context, GT3GeetestUtilsBind captchaUtils, GT3GeetestBindListener listener) {
        captchaUtils.start(listener);
    }
}
