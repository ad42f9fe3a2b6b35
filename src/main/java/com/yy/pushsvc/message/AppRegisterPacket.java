package com.yy.pushsvc.message;

/** An app's registration with the push service: its app key and ticket (event 200). */
public class AppRegisterPacket {
    public int appKey;
    public byte[] ticket;
}
