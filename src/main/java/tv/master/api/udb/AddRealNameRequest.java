package tv.master.api.udb;

import java.io.Serializable;

/**
 * Request body that adds the user's real name and id number to the session of a certification.
 */
public class AddRealNameRequest implements Serializable {

    private long uid;
    private String sessionData;
    private String passport;
    private String name;
    private String idCard;
    private int clientStatus;
    private int authType;

    public AddRealNameRequest(long uid, String sessionData, String passport, String name, String idCard,
                              int clientStatus, int authType) {
        this.uid = uid;
        this.sessionData = sessionData;
        this.passport = passport;
        this.name = name;
        this.idCard = idCard;
        this.clientStatus = clientStatus;
        this.authType = authType;
    }
}
