// Stand-in for the Alipay pay SDK (pay service, not rebuilt here). pay() answers unpaid: the
// result says the user left the payment (resultStatus 6001). Only a test may set another
// result status, through setResultStatusForTest.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String UNPAID = "6001";

    private static volatile String resultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result status that pay() answers; null goes back to unpaid. */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? UNPAID : status;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
