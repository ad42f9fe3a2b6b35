/*
 * Builds and reads a type 10 message: the id count, each 64-bit id, then the ints first, second
 * and third.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.HashSet;
import java.util.Set;

public class IdSetRequest extends Marshallable {

    /**
     * HashSet drops duplicate ids and has no fixed order, so the ids may be written in any order.
     */
    private Set<Long> ids = new HashSet<Long>();

    public int first;
    public int second;
    public int third;

    public IdSetRequest() {
        super();
        this.setType(10);
    }

    public void addId(Long id) {
        this.ids.add(id);
    }

    public byte[] marshall() {
        this.marshallInit();

        this.pushInt(ids.size());

        for (Long id : ids) {
            this.pushInt64(id);
        }

        this.pushInt(first);
        this.pushInt(second);
        this.pushInt(third);
        
        return super.marshall();
    }

    public void unmarshall(byte[] data) {

        super.unmarshall(data);

        // Clearing first keeps ids left by an earlier unmarshall out of the result.
        this.ids.clear();

        // This count decides how many int64 values are consumed before the three trailing ints;
        // zero or a negative count reads none.
        int count = this.popInt();
        for (int i = 0; i < count; ++i) {
            long id = this.popInt64();
            this.ids.add(id);
        }
        
        this.first = this.popInt();
        this.second = this.popInt();
        this.third = this.popInt();
    }
}
