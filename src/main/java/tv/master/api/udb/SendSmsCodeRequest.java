package tv.master.api.udb;

import java.io.Serializable;

/**
 * Request body that sends an SMS code to the mobile bound to the session's user.
 */
public class SendSmsCodeRequest implements Serializable {

    private long uid;
    private String sessionData;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }
}
