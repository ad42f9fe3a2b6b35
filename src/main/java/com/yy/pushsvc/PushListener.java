package com.yy.pushsvc;

/** What an app registers with PushMgr.addCallback to get push messages and its token. */
public interface PushListener {
    void onPushMsg(long msgID, byte[] payload);

    void onToken(byte[] token);
}
