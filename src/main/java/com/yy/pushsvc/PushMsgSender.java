/*
 * Defines the wire messages built on Marshallable. Each constructor sets its type code. marshall
 * starts with marshallInit, pushes the fields in a fixed order and returns the bytes from
 * super.marshall. unmarshall pops the fields back in that same order.
 */
package com.yy.pushsvc;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class PushMsgSender {
    public PushService pushService = null;

    public PushMsgSender(PushService pushService) {
        this.pushService = pushService;
    }

    public void sendLogin(byte[] token, byte[] extra) {
        LoginMsg msg = new LoginMsg(token, extra);
        Log.i("Push", "PushMsgSender login");
    }

    public static class LoginMsg extends Marshallable {
        byte[] token;
        byte[] payload;

        LoginMsg(byte[] token, byte[] payload) {
            setType(0);
            this.token = token;
            this.payload = payload;
        }

        public byte[] marshall() {
            marshallInit();
            // Token comes before payload, and a reader must pop them in this order.
            pushBytes(token);
            pushBytes(payload);
            return super.marshall();
        }

        public void unmarshall(byte[] bytes) {
        }
    }

    public static class HeartbeatMsg extends Marshallable {
        HeartbeatMsg() {
            setType(2);
        }

        public byte[] marshall() {
            marshallInit();
            return super.marshall();
        }
    }

    public static class AppIdMsg extends Marshallable {
        private int appId;

        public AppIdMsg(int appid) {
            setType(8);
            appId = appid;
        }

        public byte[] marshall() {
            marshallInit();
            pushInt(appId);
            return super.marshall();
        }

        public void unmarshall(byte[] bytes) {
            super.unmarshall(bytes);
            appId = popInt();
        }
    }

    public static class UidListMsg extends Marshallable {
        private Set<Long> uids = new HashSet<Long>();

        UidListMsg() {
            setType(10);
        }

        public void addUid(Long uid) {
            uids.add(uid);
        }

        public byte[] marshall() {
            marshallInit();
            // The layout is the count written with pushInt, followed by each uid written with
            // pushInt64. Since this is a HashSet, adding 7, 7 and 9 writes a count of 2, and the
            // order of the uids is not fixed.
            pushInt(uids.size());
            for (Long uid : uids) {
                pushInt64(uid);
            }
            return super.marshall();
        }

        public void unmarshall(byte[] bytes) {
            super.unmarshall(bytes);

            // Cleared first so that decoding into a reused object does not mix old and new uids.
            uids.clear();
            int size = popInt();
            for (int i = 0; i < size; i ++) {
                long u = popInt64();
                uids.add(u);
            }
        }
    }
}
