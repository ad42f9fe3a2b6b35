// Stand-in for the Geetest captcha SDK's listener (captcha service, not served by any registry).
package com.geetest.sdk.Bind;

public interface GT3GeetestBindListener {
    void gt3CloseDialog(int reason);

    void gt3DialogSuccessResult(String result);

    void gt3DialogOnError(String error);
}
