// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the transport state of a renderer.
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    RECORDING,
    NO_MEDIA_PRESENT,
    CUSTOM;

    public String getValue() {
        return name();
    }

    public static TransportState valueOrCustomOf(String s) {
        try {
            return valueOf(s.toUpperCase());
        } catch (Exception e) {
            return CUSTOM;
        }
    }
}
