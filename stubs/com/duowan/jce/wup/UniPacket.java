// Stand-in for the maker's JCE/WUP library (com.duowan.jce.wup), written from its callers.
package com.duowan.jce.wup;

/** The WUP packet that requests and responses travel in; see {@link WupPacket}. */
public class UniPacket extends WupPacket {

    public UniPacket() {
    }

    /** With newRequest true the packet starts as a new request, as after {@link #init()}. */
    public UniPacket(boolean newRequest) {
        if (newRequest) {
            init();
        }
    }

    /** The name UniPacket's callers use for {@link #init()}. */
    public void prepare() {
        init();
    }
}
