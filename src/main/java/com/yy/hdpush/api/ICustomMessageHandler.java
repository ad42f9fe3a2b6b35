package com.yy.hdpush.api;

import android.content.Context;

/** The app's handler of custom (type 2) messages. */
public interface ICustomMessageHandler {
    void handler(Context context, Message msg, String customMsg);
}
