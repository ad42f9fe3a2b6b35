package tv.master.utils.network;

/**
 * State and type of the device's network after a change.
 */
public class ConnectivityEvent {

    private final ConnectivityState state;
    private final ConnectivityType type;

    public ConnectivityEvent(ConnectivityState state, ConnectivityType type) {
        this.state = state;
        this.type = type;
    }

    public ConnectivityState getState() {
        return state;
    }

    public ConnectivityType getType() {
        return type;
    }
}
