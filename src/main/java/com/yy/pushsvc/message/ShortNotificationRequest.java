/*
 * Builds a type 21 request with the same leading fields as NotificationRequest, in the same order.
 * It ends after the extra bytes, with no url or channel.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class ShortNotificationRequest extends Marshallable {
    
    public byte[] header;
    public int type;
    public String title;
    public byte[] body;
    public boolean sound;
    public int priority;
    public byte[] extra;

    public ShortNotificationRequest() {
        super();
        this.setType(21);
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

        return super.marshall();
    }

}
