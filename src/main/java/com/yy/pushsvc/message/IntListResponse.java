/*
 * Reads and writes an int list followed by a count. marshall writes the list size, each id and
 * then count, while unmarshall can also read a trailing int-to-int map.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntListResponse extends Marshallable {
    
    public List<Integer> ids = new LinkedList<Integer>();
    public int count;
    public Map<Integer, Integer> intMap = new TreeMap<Integer, Integer>();
    
    public byte[] marshall() {
        
        this.marshallInit();
        
        this.pushInt(ids.size());
        
        for (Integer id : ids) {
            this.pushInt(id);
        }
        
        this.pushInt(count);
        
        return super.marshall();
    }
    
    public void unmarshall(byte[] data) {
    
        super.unmarshall(data);        
        
        // The size prefix bounds the loop, so 0 or a negative size adds nothing; ids read here are
        // appended to whatever the list already holds.
        int size = this.popInt();
        
        while (size-- > 0) {
            this.ids.add(this.popInt());
        }
        
        this.count = this.popInt();
        
        // The map is read only when bytes remain after count; a message that ends at count leaves
        // intMap as it was.
        if(this.hasRemainingBuffer()){
            this.intMap=this.popMap(Integer.class, Integer.class);
        }
    }
}
