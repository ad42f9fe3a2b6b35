package tv.master.utils.network;

public enum ConnectivityType {

    /**
     * wifi connection
     */
    WIFI,

    /**
     * mobile data connection
     */
    MOBILE,

    /**
     * both wifi and mobile data connection
     */
    BOTH,

    /**
     * no connection
     */
    NONE,

}
