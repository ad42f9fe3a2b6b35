/*
 * Each run queues a PushMessage of type 10000 with no body on HttpTaskManager. The queue is
 * processed, and the "PushCmdUploadLog" time recorded in seconds, only while on Wi-Fi.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.HttpTaskManager;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.message.PushMessage;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.TimeUtil;

public class PushUploadLogTask extends PushTimerTask
{	
	public PushUploadLogTask(long period, boolean repeat)
	{
		super(period, repeat);
	}
	
	@Override
	public void run2(PushService pushSvc)
	{
		PushMessage cmd = new PushMessage();
		cmd.msgType = 10000;
		cmd.body = null;
		HttpTaskManager.getInstance().addTask(cmd);
		
		// Off Wi-Fi the message is only queued, and the recorded upload time stays unchanged.
		if(NetUtil.getNetworkState(pushSvc) != NetUtil.ENetworkState.WIFI)
		{
			Logger.getInstance().log("PushUploadLogTimerTask.run, not wifi now");
		}
		else
		{
			Logger.getInstance().log("PushUploadLogTimerTask.run, wifi now");
			HttpTaskManager.getInstance().processTasks();
			long curTime = TimeUtil.currentTimeSeconds();
			pushSvc.getDatabase().updateCmdTime("PushCmdUploadLog", curTime, curTime);
		}
	}
}
