// Stand-in for the device-identifier SDK (outside code, not served by any registry): a device id
// made once on this device and kept in the app's preferences.
package com.yy.secure.deviceidentifiertest;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class VirtualDevice {
    private static final String PREFS = "virtual_device";
    private static final String KEY = "device_id";

    public String getDeviceID(Context context) {
        synchronized (VirtualDevice.class) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
        }
    }
}
