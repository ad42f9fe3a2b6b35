/*
 * Builds a type 11 request with an int list, written as its size and then each element, followed
 * by a map from int keys to byte arrays.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntListAndBytesMapRequest extends Marshallable {

    public List<Integer> ids = new LinkedList<Integer>();
    /**
     * TreeMap keeps the keys in ascending order and allows only one byte array per key.
     */
    public Map<Integer, byte[]> bytesMap = new TreeMap<Integer, byte[]>();

    public IntListAndBytesMapRequest() {
        super();
        this.setType(11);
    }

    public byte[] marshall() {
        this.marshallInit();

        this.pushInt(ids.size());
        for (int i = 0; i < ids.size(); i++) {
            this.pushInt(ids.get(i));
        }

        this.pushMap(bytesMap, byte[].class);

        return super.marshall();
    }

    public void unmarshall(byte[] data) {

    }

}
