package tv.master.api.udb;

import java.io.Serializable;

/**
 * Reply holding the sessionData that the next step of the certification sends.
 */
public class SendSmsCodeResponse implements Serializable {

    private String sessionData;

    public String getSessionData() {
        return sessionData;
    }
}
