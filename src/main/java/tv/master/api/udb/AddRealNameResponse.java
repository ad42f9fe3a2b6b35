/*
 * Holds the result of a real-name step: an integer type code and a session string, each set and
 * read through a plain getter and setter.
 */
package tv.master.api.udb;

import java.io.Serializable;

public class AddRealNameResponse implements Serializable {
    private int realNameType;
    private String sessionData;

    public int getRealNameType() {
        return realNameType;
    }

    public void setRealNameType(int realNameType) {
        this.realNameType = realNameType;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

}
