package com.yy.pushsvc.message;

/**
 * One push message as the server delivers it (in BroadcastList and ItemListResponse) and as the
 * service handles, records and hands on to the app.
 */
public class PushMessage {
    public int appKey;
    public long uid;
    public long msgId;
    public int msgType;
    public byte[] body;

    public long broadId;
    public int flag;
}
