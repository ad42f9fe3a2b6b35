/*
 * Maps an event type number from the native tunnel to a new, empty message object and stamps that
 * type on it, so the caller can unmarshall the event's bytes into it. Each call returns a separate
 * instance.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

/**
 * The message class for each event type that the native tunnel reports, as the service's states
 * read them; null for a type the service does not know.
 */
public class MarshallableFactory {
    public static Marshallable create(int type) {
        Marshallable msg;
        switch (type) {
            case 1: msg = new ConnectReq(); break;
            case 3: msg = new LongPairResponse(); break;
            // Types 5 and 32 share one class; setType below records which of the two the instance
            // stands for.
            case 5: case 32: msg = new EmptyReq(); break;
            case 7: msg = new IntsAndBytesMessage(); break;
            case 9: msg = new ItemListResponse(); break;
            case 12: msg = new IntListResponse(); break;
            case 14: msg = new BroadcastList(); break;
            case 18: msg = new LongMapResponse(); break;
            case 19: msg = new NotificationRequest(); break;
            case 20: msg = new RegPushAppResV2(); break;
            case 21: msg = new ShortNotificationRequest(); break;
            case 22: msg = new UnRegPushAppResult(); break;
            case 24: msg = new PushCtlInfo(); break;
            case 26: msg = new SetTagRes(); break;
            case 27: msg = new FlagStringListRequest(); break;
            case 28: msg = new UnRegPushAppResV2(); break;
            case 29: msg = new StringListRequest(); break;
            case 34: msg = new StringIntResponse(); break;
            case 36: msg = new UploadStateRes(); break;
            case 99: msg = new ChannelStateMsg(); break;
            case 100: msg = new RawBytesMsg(); break;
            // An unknown type returns null before setType is reached, so callers must check for
            // null.
            default: return null;
        }
        // The type is not part of the packed bytes, so it is set here from the argument.
        msg.setType(type);
        return msg;
    }
}
