package com.yy.hdpush.api;

/** The handler of taps on notification messages that HdPushApi hands out; the default one. */
public class NotificationClickHandler {
}
