/*
 * Builds a type 23 registration request. The push order, not the declaration order, sets the
 * layout: kind as one byte, the token, push token and extra bytes, the app version, the signature,
 * the timestamp, the tag ids, four strings, flags, then the reserved bytes.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.TreeSet;

public class RegistrationRequest extends Marshallable 
{
    public long timestamp;
    public int appVersion;
    public int flags;
    public byte kind;

    /**
     * TreeSet keeps the tag ids sorted and unique before they are written.
     */
    public TreeSet<Integer> tagIds = new TreeSet<Integer>();
    public byte[] extra;
    public byte[] token;
    public byte[] pushToken;
    public byte[] signature;
    public byte[] reserved = null;

    public String deviceId;
    public String model;
    public String osVersion;
    public String channel;

    public RegistrationRequest() {
        super();
        super.setType(23);
    }

    public byte[] marshall()
    {
        this.marshallInit();

        this.pushByte(kind);
        this.pushBytes(token);
        this.pushBytes(pushToken);
        this.pushBytes(extra);
        this.pushInt(appVersion);
        this.pushBytes(signature);
        this.pushInt64(timestamp);
        this.pushCollection(tagIds, Integer.class);
        this.pushString16(deviceId);
        this.pushString16(model);
        this.pushString16(osVersion);
        this.pushString16(channel);
        this.pushInt(flags);
        this.pushBytes(reserved);

        return super.marshall();
    }
}
