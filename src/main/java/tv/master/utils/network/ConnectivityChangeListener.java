package tv.master.utils.network;

public interface ConnectivityChangeListener {

    /**
     * this event occurs when the connection changes from/to CONNECTED<->DISCONNECTED
     *
     * @param event connectivity event object
     */
    void onConnectionChange(ConnectivityEvent event);

    /**
     * this event occurs when the connection type is switched from MOBILE->WIFI or in the reverse direction
     *
     * @param event connectivity event object
     */
    void onConnectionTypeChange(ConnectivityEvent event);

}
