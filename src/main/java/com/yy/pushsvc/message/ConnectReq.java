/*
 * Carries four byte-array keys, two ints and a data blob. marshall and unmarshall use the same
 * field order, so changing one side means changing the other.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class ConnectReq extends Marshallable {

    public static int MODE_OFF = 0;
    public static int MODE_ON = 1;

    public byte[] key1;
    public byte[] key2;
    public byte[] key3;
    public byte[] key4;

    public int count;
    public int flags;
    public byte[] data;

    public ConnectReq() {
    }

    @Override
    public byte[] marshall() {
        marshallInit();

        pushBytes(key1);
        pushBytes(key2);
        pushBytes(key3);
        pushBytes(key4);
        pushInt(count);
        pushInt(flags);
        pushBytes(data);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        key1 = popBytes();
        key2 = popBytes();
        key3 = popBytes();
        key4 = popBytes();
        count = popInt();
        flags = popInt();
        // this.data is required because the parameter named data shadows the field.
        this.data = popBytes();
    }
}
