/*
 * Builds a type 17 message holding a byte payload and a map of 64-bit pairs. It is written as the
 * payload, then the entry count, then each key followed by its value.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class BytesWithLongMap extends Marshallable {
    
    public byte[] payload;
    public Map<Long, Long> longMap = new HashMap<Long, Long>();

    public BytesWithLongMap() {
        super();
        this.setType(17);
    }

    public byte[] marshall() {

        this.marshallInit();

        this.pushBytes(this.payload);
        this.pushInt(this.longMap.size());
        // HashMap iteration order is not fixed, so the pairs may come out in any order; the count
        // pushed just before tells a reader how many pairs follow.
        Iterator<Entry<Long, Long>> it = this.longMap.entrySet().iterator();
        while (it.hasNext()) {
            Entry<Long, Long> entry = it.next();
            this.pushInt64(entry.getKey());
            this.pushInt64(entry.getValue());
        }
        
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        super.unmarshall(data);

    }

}
