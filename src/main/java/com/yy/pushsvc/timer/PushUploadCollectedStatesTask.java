/*
 * Decides on each run whether collected push states are due for upload, and reschedules itself to
 * match. The interval is the PushStatus value when that is above one hour, otherwise one hour. The
 * last upload time comes from the "PushCmdUploadCollectionInfo" database record.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.PushStatus;
import com.yy.pushsvc.state.ConnectedState;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;

public class PushUploadCollectedStatesTask extends PushTimerTask
{
	public static final int ONE_HOUR_MS = 1000*60*60; // 1小时
	public static final int FIVE_MINUTES_MS = 1000*60*5; // 5minutes
	
	public PushUploadCollectedStatesTask(long period, boolean repeat)
	{
		super(period, repeat);
	}
	
	@Override
	public void run2(PushService pushSvc)
	{
		PushDBHelper.CmdTimeRecord cmd = pushSvc.getDatabase().getCmdTime("PushCmdUploadCollectionInfo");
		long lastTime = PushStatus.getInstance().getLastTime();
		if(lastTime > ONE_HOUR_MS)
		{
			Logger.getInstance().log("PushUploadCollectedStatesTimerTask.run has config interval="+lastTime);
			this.setPeriod(lastTime);
		}
		else
		{
			lastTime = ONE_HOUR_MS;
		}
		
		// The record is in seconds. An upload is due after more than 98% of the interval; for one
		// hour that is 3600*0.98 = 3528 s. When an upload is due but there is no connection,
		// nothing is sent and the next check still waits a full interval. When no upload is due,
		// it checks again in five minutes.
		if(cmd != null)
		{
			// record time is in seconds, the interval in milliseconds
			if(TimeUtil.currentTimeSeconds()-cmd.time > lastTime/1000*0.98)
			{
				if(pushSvc.getState() instanceof ConnectedState)
				{
					Logger.getInstance().log("PushUploadCollectedStatesTimerTask.run should upload now");
					pushSvc.uploadPushStatesToServer();
					pushSvc.resetLatencyStats();
				}
				else
				{
					Logger.getInstance().log("PushUploadCollectedStatesTimerTask.run should upload now, but tcp is not connected now.");
				}
				this.setPeriod(lastTime);
			}
			else
			{
				Logger.getInstance().log("PushUploadCollectedStatesTimerTask.run should not upload now, lastUploadTime="+cmd.time);
				this.setPeriod(FIVE_MINUTES_MS);
			}
		}
		else
		{
			// With no record yet, it stores now as the record, so the first upload comes one
			// interval later.
			Logger.getInstance().log("PushUploadCollectedStatesTimerTask.run never upload before, will delay="+ONE_HOUR_MS);
			this.setPeriod(lastTime);
			long curTime = TimeUtil.currentTimeSeconds();
			pushSvc.getDatabase().updateCmdTime("PushCmdUploadCollectionInfo", curTime, curTime);
		}
	}
}
