/*
 * Carries a status-check result: binding and safety flags as ints, a message, a bind URL, a masked
 * mobile number and session data, each with a plain getter and setter.
 */
package tv.master.api.udb;

import java.io.Serializable;

public class CheckStatusResponse implements Serializable {

    /**
     * isBind and isSafe are plain ints with no range check here, so any integer the sender
     * supplies is kept as is.
     */
    private int isBind;
    private String msg;
    private String bindUrl;
    private String mobileMask;
    private int isSafe;
    private String sessionData;

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBindUrl() {
        return bindUrl;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    public int getIsSafe() {
        return isSafe;
    }

    public void setIsSafe(int isSafe) {
        this.isSafe = isSafe;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }
}
