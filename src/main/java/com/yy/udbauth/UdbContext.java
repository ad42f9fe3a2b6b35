package com.yy.udbauth;

import android.content.Context;

/** The application context that the sign-in agent calls run with; UdbAuth.init sets it. */
public class UdbContext {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
