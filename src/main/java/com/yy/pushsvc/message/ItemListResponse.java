package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;

public class ItemListResponse extends Marshallable {

    private List<PushMessage> items = new LinkedList<PushMessage>();
    
    public boolean flag;
    public long time;
    public int count;

    public byte[] marshall() {
        this.marshallInit();

        return super.marshall();
    }

    /**
     * Each item is int type, int64 id, int64 uid, int app key, then bytes. After the list come
     * a bool, an int64 and an int.
     */
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        
        // Cleared so that decoding again does not mix in earlier items.
        this.items.clear();
        // This local count shadows the field; the field is set from the trailing int instead.
        int count = this.popInt();
        while (count-- > 0) {
            PushMessage item = new PushMessage();
            item.msgType = this.popInt();
            item.msgId = this.popInt64();
            item.uid = this.popInt64();
            item.appKey = this.popInt();
            item.body = this.popBytes();
            this.items.add(item);
        }
        
        this.flag = this.popBool();
        
        this.time = this.popInt64();
        this.count = this.popInt();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PushMessage> getItems() {
        return this.items;
    }
}
