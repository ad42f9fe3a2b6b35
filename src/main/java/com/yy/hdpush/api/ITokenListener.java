package com.yy.hdpush.api;

import android.content.Context;

/** Told of each new push token. */
public interface ITokenListener {
    void onTokenReceived(String token, Context context);
}
