/*
 * Carries three ints followed by a byte array, with marshall and unmarshall using the same order.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class IntsAndBytesMessage extends Marshallable {

    public int first;
    public int second;
    public int third;
    public byte[] data;

    public byte[] marshall() {

        this.marshallInit();

        this.pushInt(first);
        this.pushInt(second);
        this.pushInt(third);
        this.pushBytes(data);

        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        first = this.popInt();
        second = this.popInt();
        third = this.popInt();
        // The parameter named data hides the field, so this.data is needed to store the decoded
        // bytes.
        this.data = this.popBytes();
    }
}
