package com.yy.pushsvc.jni;

/** Receives the events of the native push tunnel: a type and its packed message. */
public interface INativeEventHandler {
    void onEvent(int msgType, byte[] buffer);
}
