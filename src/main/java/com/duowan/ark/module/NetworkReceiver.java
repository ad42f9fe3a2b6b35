/*
 * On each received broadcast, rechecks network availability without looking at the action except
 * to log it. The result goes into two shared settings and into a NetworkStatusChanged event, so
 * listeners learn the current state rather than anything carried by the intent.
 */
package com.duowan.ark.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.NetworkConstants;
import com.duowan.ark.def.Defaults;
import com.duowan.ark.def.Event;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.NetworkUtil;

public class NetworkReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Boolean networkAvailable = NetworkUtil.isNetworkAvailable(context);
        Logger.debug(TAG, "received broadcast: %s, networkAvailable: %s", intent.getAction(), networkAvailable);
        Defaults.defaultEnabled.set(networkAvailable);
        NetworkConstants.networkAvailableOption.set(networkAvailable);
        Event.NetworkStatusChanged.send(networkAvailable);
    }
}
