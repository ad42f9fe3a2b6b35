/*
 * Builds a type 15 request written as header bytes, body bytes, an int of flags and a 64-bit
 * timestamp, in that order.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class ProbeRequest extends Marshallable{

    public byte[] header;
    public byte[] body;
    public int flags;
    public long timestamp;
    
    public ProbeRequest() {
        super();
        
        this.setType(15);
    }
    
    public byte[] marshall() {
        this.marshallInit();
        
        this.pushBytes(header);
        this.pushBytes(body);
        this.pushInt(flags);
        this.pushInt64(timestamp);
        
        return super.marshall();
    }
    
    public void unmarshall(byte[] data) {

    }
}
