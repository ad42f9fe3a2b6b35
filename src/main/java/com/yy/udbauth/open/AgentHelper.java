/*
 * Holds the protocol constants shared with the separate authorizing app, plus lookups over the
 * AGENT_PACKAGES table. findAgentIntent returns an explicit intent for the first listed package
 * whose agent activity resolves. checkAgentVersion also reads each installed package's version to
 * report success, a version that is too low, or no app. buildLoginBundle packs the caller's app id
 * and key with app and device details under the KEY_* names. AgentLauncher sends that bundle
 * inside the found intent, and getErrorMessage turns returned error codes into text.
 */
package com.yy.udbauth.open;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.yy.udbauth.UdbUtils;

public class AgentHelper {
    /**
     * 参数为空
     */
    public static final int ERROR_PARAM_EMPTY = 444222000;

    /**
     * 操作类型错误
     */
    public static final int ERROR_OP_TYPE = 444222001;

    /**
     * 操作类型附带参数为空
     */
    public static final int ERROR_OP_PARAM_EMPTY = 444222002;

    /**
     * 操作类型附带参数错误
     */
    public static final int ERROR_OP_PARAM_INVALID = 444222003;

    /**
     * 授权APP返回的请求码出错
     */
    public static final int ERROR_AUTH_CODE = 444222104;

    /**
     * Json格式错误
     */
    public static final int ERROR_JSON_FORMAT = 444222105;

    /**
     * 未知错误
     */
    public static final int ERROR_UNKNOWN = 444222199;

    /**
     * Maps an ERROR_* code to its fixed message. Any other value, ERROR_UNKNOWN included, falls to
     * the default message, so a result code such as RESULT_CANCEL passed here also yields it.
     */
    public static String getErrorMessage(int code) {
        String message;
        switch (code) {
            case ERROR_PARAM_EMPTY:
                message = "参数为空";
                break;
            case ERROR_OP_TYPE:
                message = "操作类型错误";
                break;
            case ERROR_OP_PARAM_EMPTY:
                message = "操作类型附带参数为空";
                break;
            case ERROR_OP_PARAM_INVALID:
                message = "操作类型附带参数错误";
                break;
            case ERROR_AUTH_CODE:
                message = "授权APP返回的请求码出错";
                break;
            case ERROR_JSON_FORMAT:
                message = "Json格式错误";
                break;
            default:
                message = "未知错误";
                break;
        }
        return message;
    }

    /**
     * Placed under KEY_ACTION to tell the agent app which operation to run: login sends
     * ACTION_LOGIN and requestPopupToken sends ACTION_POPUP_TOKEN.
     */
    public final static String ACTION_LOGIN = "action_login";
    public final static String ACTION_POPUP_TOKEN = "action_popup_token";

    public final static String KEY_ACTION = "action";
    public final static String KEY_BUNDLE = "bundle";
    public final static String KEY_INTENT = "intent";
    public final static String KEY_REQUEST_CODE = "request_code";
    public final static String KEY_RES_JSON = "resjson";

    public final static String KEY_FORMAT = "format";
    public final static String KEY_APP_ID = "appid";
    public final static String KEY_APP_KEY = "appkey";
    public final static String KEY_APP_NAME = "appname";
    public final static String KEY_APP_VERSION_NAME = "appnverame";
    public final static String KEY_DEVICE_ID = "appdeviceid";
    public final static String KEY_DEVICE_INFO = "appdeviceinfo";
    public final static String KEY_SDK_VERSION = "sdkver";
    public final static String KEY_PROTO_VERSION = "protover";

    /**
     * These request codes also key AgentLauncher's callback map, so a new request with the same
     * code replaces the pending callback.
     */
    public final static int REQUEST_LOGIN = 787224100;
    public final static int REQUEST_POPUP_TOKEN = 787224101;

    /**
     * dispatchResult treats RESULT_OK as carrying JSON under KEY_RES_JSON, and handles
     * RESULT_CANCEL the same as Activity.RESULT_CANCELED.
     */
    public final static int RESULT_OK = 444111001;
    public final static int RESULT_CANCEL = 444111002;

    public final static int SDK_VERSION = 1;
    public final static int PROTO_VERSION = 1;

    /**
     * The same class name is paired with every package in AGENT_PACKAGES, and BridgeActivity
     * forwards only intents whose component equals the one findAgentIntent builds from it.
     */
    private final static String AGENT_ACTIVITY = "com.yy.android.udbauth.open.agent.AgentActivity";

    public final static String KEY_YY_UID = "yyuid";

    public static final String KEY_CREDIT = "credit";

    /**
     * 数组的每一对表示一个授权APP的包名和版本号
     */
    private final static String[][] AGENT_PACKAGES = new String[][] {
            { "com.yy.android.udbsec", "3.1.0" },
    };

    /**
     * The app name and version name come from the calling app's own package, and format is fixed
     * to json.
     */
    public static Bundle buildLoginBundle(Context context, String appId, String appKey) {
        Bundle bundle = new Bundle();

        bundle.putString(AgentHelper.KEY_FORMAT, "json");
        bundle.putString(AgentHelper.KEY_APP_ID, appId);
        bundle.putString(AgentHelper.KEY_APP_KEY, appKey);
        bundle.putString(AgentHelper.KEY_APP_NAME, UdbUtils.getAppName(context, context.getPackageName()));
        bundle.putString(AgentHelper.KEY_APP_VERSION_NAME, UdbUtils.getAppVersionName(context, context.getPackageName()));
        bundle.putString(AgentHelper.KEY_DEVICE_ID, UdbUtils.getDeviceId(context));
        bundle.putString(AgentHelper.KEY_DEVICE_INFO, UdbUtils.getDeviceInfo(context));
        bundle.putInt(AgentHelper.KEY_SDK_VERSION, AgentHelper.SDK_VERSION);
        bundle.putInt(AgentHelper.KEY_PROTO_VERSION, AgentHelper.PROTO_VERSION);

        return bundle;
    }

    /**
     * Returns a fresh explicit intent for the first entry whose agent activity resolves, or null
     * if none does. Entries lacking both package and version are skipped. Unlike
     * checkAgentVersion, it ignores the version column, so an outdated app still matches.
     */
    public static Intent findAgentIntent(Context context) {
        // 能找到授权APP
        for (String[] app : AGENT_PACKAGES) {
            if (app.length <= 1) {
                continue;
            }

            String pkgName = app[0];
            Intent intent = new Intent();
            intent.setClassName(pkgName, AGENT_ACTIVITY);
            if (UdbUtils.isIntentAvailable(context, intent)) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Returns CODE_SUCCESS once an installed package meets its version and resolves the agent
     * activity. Returns CODE_VERSION_TOO_LOW if some listed package is installed but none
     * qualifies, and CODE_NO_AGENT_APP otherwise.
     */
    public static int checkAgentVersion(Context context) {
        // This default is also what is returned if anything outside the per-entry handlers throws.
        int result = ResultCodes.CODE_NO_AGENT_APP;
        boolean found = false;
        boolean ok = false;

        try {
            // 查找类名匹配的Activity
            for (String[] app : AGENT_PACKAGES) {
                if (app.length <= 1) {
                    continue;
                }

                String pkgName = app[0];
                String pkgVer = app[1];

                PackageInfo pkgInfo = null;
                try {
                    pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 1);
                    // found is set as soon as the package exists, before its version is checked;
                    // this is what separates the two failure codes.
                    found = true;
                } catch (Exception e) {
                    // package not exist
                    continue;
                }

                // Any exception from the comparison skips just this entry and leaves found set.
                // Example: if compareVersion reports the installed version below 3.1.0, found
                // stays true and ok false, giving CODE_VERSION_TOO_LOW.
                try {
                    // 版本比较
                    if (UdbUtils.compareVersion(pkgInfo.versionName, pkgVer) >= 0) {
                        // 版本OK
                        Intent intent = new Intent();
                        intent.setClassName(pkgName, AGENT_ACTIVITY);
                        // A version that passes but whose activity does not resolve also ends as
                        // CODE_VERSION_TOO_LOW, unless a later entry succeeds.
                        if (UdbUtils.isIntentAvailable(context, intent)) {
                            // 找到OK的授权APP
                            ok = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // version check error
                    continue;
                }
            }

            if (ok) {
                result = ResultCodes.CODE_SUCCESS;
            } else if (found) {
                result = ResultCodes.CODE_VERSION_TOO_LOW;
            } else {
                result = ResultCodes.CODE_NO_AGENT_APP;
            }
        } catch (Exception e) {
        }

        return result;
    }
}
