/*
 * Builds a type 31 request whose only payload is one int, written after what marshallInit sets up.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class SingleIntRequest extends Marshallable {

    public int value;

    public SingleIntRequest() {
        super();
        super.setType(31);
    }

    public byte[] marshall() {
        this.marshallInit();

        this.pushInt(value);

        return super.marshall();
    }


}
