/*
 * Builds an outgoing request from a ticket, two extra byte arrays and an int. It writes them
 * behind a leading flag byte, in a fixed order.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class AuthReq extends Marshallable {

    public final byte reserved = 0;
    public byte flag;

    public byte[] ticket;
    public int type;
    public byte[] extraA;
    public byte[] extraB;

    public AuthReq(byte[] ticket, byte[] extraA, byte[] extraB, int type)
    {
        flag = 0;
        // The message type is always 13; the type argument only goes into the body, after the
        // three byte arrays.
        setType(13);

        this.ticket = ticket;
        this.type = type;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    @Override
    public byte[] marshall()
    {
        marshallInit();
        pushByte(flag);
        pushBytes(ticket);
        pushBytes(extraA);
        pushBytes(extraB);
        pushInt(type);
        return super.marshall();
    }
}
