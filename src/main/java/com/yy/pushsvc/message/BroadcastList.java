/*
 * Decodes a server reply: a counted list of push messages followed by the highest broadcast id.
 * marshall writes no body fields, so only the decoding side carries data.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;

public class BroadcastList extends Marshallable {

    public List<PushMessage> messages = new LinkedList<PushMessage>();
    public long maxBroadId;

    public BroadcastList() {
    }

    public byte[] marshall() {
        marshallInit();
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        super.unmarshall(data);

        // Clearing first stops messages from an earlier unmarshall of the same instance from
        // piling up.
        messages.clear();

        int count = popInt();

        // count-- > 0 runs exactly count times, so a zero or negative count leaves the list empty.
        while (count-- > 0) {
            PushMessage msg = new PushMessage();
            msg.msgType = popInt();
            msg.broadId = popInt64();
            msg.msgId = popInt64();
            msg.flag = popInt();
            msg.body = popBytes();
            messages.add(msg);
        }

        maxBroadId = popInt64();
    }
}
