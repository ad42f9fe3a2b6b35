// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the transport status of a renderer.
package org.fourthline.cling.support.model;

public enum TransportStatus {
    OK,
    ERROR_OCCURRED,
    CUSTOM;

    public String getValue() {
        return name();
    }
}
