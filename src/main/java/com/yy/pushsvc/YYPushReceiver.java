/*
 * Default receiver that forwards payloads and tokens from incoming Intents to PushMsgDispatcher
 * and reports each payload's message id to PushMgr. The two extras may arrive together and are
 * handled independently.
 */
package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/*
 * 提供默认的消息回调接口
 * */
public class YYPushReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// 收到消息，交给应用去处理
		Log.i("YYPushTest", "received msg in receiver.");
		if (intent.hasExtra(PushConstants.PAYLOAD_EXTRA)){
			Log.i("YYPushTest", "intent contens payload.");
			// The dispatch id comes from UID_EXTRA and defaults to 0, while the id reported to
			// PushMgr comes from MSG_ID_EXTRA.
			long uid = intent.getLongExtra(PushConstants.UID_EXTRA, 0);
			PushMsgDispatcher.getInstance().dispatchPushMsg(uid,intent.getByteArrayExtra(PushConstants.PAYLOAD_EXTRA));
			PushMgr.getInstance().onMsgReceived(intent.getLongExtra(PushConstants.MSG_ID_EXTRA, 0));
		}

		// 处理获得token回调
		if (intent.hasExtra(PushConstants.TOKEN_EXTRA)){
			Log.i("YYPushTest", "intent contains token.");
			PushMsgDispatcher.getInstance().dispatchToken(intent.getByteArrayExtra(PushConstants.TOKEN_EXTRA));
		}
	}
}
