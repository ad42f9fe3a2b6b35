package tv.master.api.udb;

import java.io.Serializable;

/**
 * Request body that asks whether the user has a bound mobile for real-name certification.
 */
public class CheckStatusRequest implements Serializable {

    private long uid;
    private String passport;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }
}
