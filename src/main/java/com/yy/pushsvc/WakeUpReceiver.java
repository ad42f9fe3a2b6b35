/*
 * Handles the wake-up broadcast by setting up WakeUpHelper only on the first delivery in the
 * process. That first delivery marks it initialised, copies the restart setting into auto-start
 * and logs the action; later deliveries do nothing.
 */
package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.util.Logger;

// 收到唤醒广播时，首次初始化唤醒状态
public class WakeUpReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!WakeUpHelper.getInstance().isInitialized()) {
			WakeUpHelper.getInstance().markInitialized();
			WakeUpHelper.getInstance().updateServiceAutoStart();
			
			String actionText = null;
			if (intent != null) {
				actionText = intent.getAction();
			}
			else {
				actionText = "null";
			}

			Logger.getInstance().log("WakeUpReceiver.onReceive init intent action=" + actionText);
		}
	}
}
