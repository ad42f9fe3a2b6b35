package com.yy.hdpush.api;

import java.io.Serializable;

/**
 * A push message of this SDK: type 1 a notification to show, type 2 a custom message for the
 * app's handler; its push id, and the push time in seconds.
 */
public class Message implements Serializable {
    private int type;
    private String pushid;
    private long pushTime;
    private Notification notification;
    private String customMsg;

    public Message(int type, String pushid, long pushTime, Notification notification, String customMsg) {
        this.type = type;
        this.pushid = pushid;
        this.pushTime = pushTime;
        this.notification = notification;
        this.customMsg = customMsg;
    }

    public int getType() {
        return type;
    }

    public String getPushid() {
        return pushid;
    }

    public long getPushTime() {
        return pushTime;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getCustomMsg() {
        return customMsg;
    }
}
