/*
 * Wraps an opaque byte payload as the only body field; getMsgType just exposes the inherited
 * message type.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class RawBytesMsg extends Marshallable {

    public byte[] payload;

    public int getMsgType() {
        return getType();
    }

    public byte[] marshall() {

        marshallInit();
        pushBytes(payload);

        return super.marshall();
    }

    public void unmarshall(byte[] data) {

        super.unmarshall(data);
        payload = popBytes();
    }
}
