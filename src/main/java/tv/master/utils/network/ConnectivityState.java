package tv.master.utils.network;

public enum ConnectivityState {

    /**
     * device connected
     */
    CONNECTED,

    /**
     * device disconnected
     */
    DISCONNECTED,

}
