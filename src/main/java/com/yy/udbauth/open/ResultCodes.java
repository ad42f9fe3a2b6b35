/*
 * Return codes of synchronous calls such as login and checkAgentVersion, each with a text; any
 * unlisted code, CODE_UNKNOWN_ERROR included, maps to the default message.
 */
package com.yy.udbauth.open;

public class ResultCodes {
    /**
     * These are distinct from AgentHelper's ERROR_* codes, which travel through
     * AuthCallback.onError.
     */
    public final static int CODE_SUCCESS = 0;
    public final static int CODE_NO_AGENT_APP = 1;
    public final static int CODE_VERSION_TOO_LOW = 2;
    public final static int CODE_SETUP_ERROR = 3;
    public final static int CODE_UNKNOWN_ERROR = 99;

    public static String getMessage(int code) {
        String message;
        switch (code) {
            case CODE_SUCCESS:
                message = "成功";
                break;
            case CODE_NO_AGENT_APP:
                message = "未能找到可用的授权APP";
                break;
            case CODE_VERSION_TOO_LOW:
                message = "授权APP版本太低，请先升级";
                break;
            case CODE_SETUP_ERROR:
                message = "设置错误";
                break;
            default:
                message = "未知错误";
                break;
        }
        return message;
    }
}
