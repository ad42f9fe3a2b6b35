package tv.master.api.udb;

import java.io.Serializable;

/**
 * Reply holding the sessionData that the next step of the certification sends.
 */
public class VerifySmsCodeResponse implements Serializable {

    private String sessionData;

    public String getSessionData() {
        return sessionData;
    }
}
