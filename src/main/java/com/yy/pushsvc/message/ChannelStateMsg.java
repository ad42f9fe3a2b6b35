package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

/**
 * The tunnel's channel state (event 99): 0 and 3 not connected, 1 connected, 2 broken.
 */
public class ChannelStateMsg extends Marshallable {
    public int state;

    public byte[] marshall() {
        marshallInit();
        pushInt(state);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        state = popInt();
    }
}
