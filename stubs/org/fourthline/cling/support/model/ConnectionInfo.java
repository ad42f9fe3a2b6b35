// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the answer of GetCurrentConnectionInfo.
package org.fourthline.cling.support.model;

/**
 * Only ID and status; Cling adds transport IDs, protocol info, peer, direction.
 */
public class ConnectionInfo {

    public enum Status {
        OK, ContentFormatMismatch, InsufficientBandwidth, UnreliableChannel, Unknown
    }

    private final int connectionID;
    private final Status connectionStatus;

    public ConnectionInfo() {
        this(0, Status.Unknown);
    }

    public ConnectionInfo(int connectionID, Status connectionStatus) {
        this.connectionID = connectionID;
        this.connectionStatus = connectionStatus;
    }

    public int getConnectionID() {
        return connectionID;
    }

    public Status getConnectionStatus() {
        return connectionStatus;
    }
}
