package tv.master.utils.network;

public enum ConnectivityStrength {

    /**
     * signal strength undefined
     */
    UNDEFINED,

    /**
     * poor signal
     */
    POOR,

    /**
     * good signal
     */
    GOOD,

    /**
     * excellent signal
     */
    EXCELLENT,

}
