/*
 * Builds a type 19 notification request: header bytes, an int type, a title, body bytes, a sound
 * flag, a priority, extra bytes, then the url and channel strings.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class NotificationRequest extends Marshallable {

    public byte[] header;
    /**
     * This payload value is written as data and is separate from the message type number set by
     * setType.
     */
    public int    type;
    public String title;
    public byte[] body;
    public boolean sound;
    public int priority;
    public byte[] extra;
    public String url;
    public String channel;

    public NotificationRequest() {
        super();
        this.setType(19);
    }

    public byte[] marshall() {
        this.marshallInit();
        this.pushBytes(header);
        this.pushInt(type);
        this.pushString16(title);
        this.pushBytes(body);
        this.pushBool(sound);
        this.pushInt(priority);
        this.pushBytes(extra);
        this.pushString16(url);
        this.pushString16(channel);

        return super.marshall();
    }

}
