package tv.master.api.udb;

import java.io.Serializable;

/**
 * Request body that asks for the certification parameters of the given type.
 */
public class GetParamsRequest implements Serializable {

    private long uid;
    private String sessionData;
    private int type;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
