/*
 * Decodes a count followed by that many 64-bit key and value pairs into longMap, while marshall
 * writes no payload fields.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Map;

public class LongMapResponse extends Marshallable {
    
    public Map<Long, Long> longMap = new HashMap<Long, Long>();

    public LongMapResponse() {
        super();
    }

    public byte[] marshall() {
        this.marshallInit();
        
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        
        int count = this.popInt();
        while (count-- > 0) {
            long key = this.popInt64();
            long value = this.popInt64();
            // A key that repeats in the data keeps only its last value, and entries put by earlier
            // calls stay in the map.
            this.longMap.put(key, value);
        }
    }

}
