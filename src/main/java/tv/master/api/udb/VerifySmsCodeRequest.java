/*
 * Carries the inputs of an SMS code check: the user's uid, a session string and the code that was
 * entered, each with a plain getter and setter.
 */
package tv.master.api.udb;

import java.io.Serializable;

public class VerifySmsCodeRequest implements Serializable {

    /**
     * A primitive long, so uid reads 0 until setUid is called.
     */
    private long uid;
    private String sessionData;
    private String smsCode;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
