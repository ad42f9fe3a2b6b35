/*
 * Chooses the interval between keep-alive pings, lengthening it step by step while the screen is
 * off and pulling it back when the access point stays the same. One shared instance is driven by
 * setApIp on each connection, increasePingSuccTimes after each successful ping and getPingInterval
 * when the next ping is scheduled. A settled interval is held in mStablePingInterval until the
 * next successful ping sends it to the server once. pushService must be set first, since the ping
 * calls read the power state and connection through it.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.os.PowerManager;

import com.yy.pushsvc.message.StatusReportRequest;
import com.yy.pushsvc.state.ConnectedState;
import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;

public class PushPingMgr
{
	
	private PushService pushService;
	
	//最小Ping次数
	private long minPingCount = 4;
	
	//最后连接的AP IP，用于判断IP是否反复切换
	private String mApIp = null;
		
	private long mScreenOnPingInterval = 10000;
	
	private long mMinPingInterval = 20000;
	
	private long mMaxPingInterval = 60000;
	
	private long mCurPingInterval = mMinPingInterval;
	
	private long mPingIntervalStep = 5000;
	
	private long mPingSuccTimes = 0;
	
	private boolean mBackoffEnabled = true;
	
	private long mBackoffStep = 5000;
	
	/**
	 * -1 means nothing is waiting to be reported; any other value is sent once and then cleared.
	 */
	private long mStablePingInterval = -1;
	
	private int mIpUnchangedTimes = 0;
	private int mMaxIpUnchangedTimes = 3;
	
	private boolean mScreenOffPinged = false;
	
	
	private static PushPingMgr instance;

    private PushPingMgr()
    {
    }
    
    public static PushPingMgr getInstance()
    {
    	if (null == instance)
    	{
    		instance = new PushPingMgr();
    	}
    	return instance;
    }
    
    public void setPushService(PushService pushService)
    {
    	this.pushService = pushService;
    }
    
	
	public void setApIp(String apIp)
	{
		// The first call only records the IP, because there is nothing to compare it with.
		if (apIp != null && mApIp != null)
		{
			if (!apIp.equals(mApIp))
			{	
				Logger.getInstance().log("PushPingMgr.setApIP ap ip changed");
				
				// mCurPingInterval minus one step is the last interval before the current one; it
				// is kept as stable if not below the minimum, then growth restarts from the
				// minimum.
				long lastPingInterval = mCurPingInterval - mPingIntervalStep;
				if (lastPingInterval >= mMinPingInterval)
				{
					mStablePingInterval = lastPingInterval;
				}
				mBackoffEnabled = true;
				mScreenOffPinged = false;
				mPingSuccTimes = 0;						
				mCurPingInterval = mMinPingInterval;
				
				
			}
			else if (apIp.equals(mApIp))
			{
				mBackoffEnabled = false;
				
				++mIpUnchangedTimes;
			
				// Same AP: growth stops and the interval steps back once, floored at the minimum;
				// cur 40000 with step 5000 gives 35000, which becomes both stable and current.
				long lastPingInterval = mCurPingInterval - mPingIntervalStep;
				if (lastPingInterval >= mMinPingInterval)
				{
					mStablePingInterval = lastPingInterval;
				}
				
				Logger.getInstance().log("PushPingMgr.setApIP ap ip not changed" 
											+ " lastPingInterval=" + lastPingInterval 
											+ ", mMinPingInterval=" + mMinPingInterval
											+ ", mCurPingInterval=" + mCurPingInterval);
				mCurPingInterval = lastPingInterval <= mMinPingInterval ? mMinPingInterval : lastPingInterval;
			}
			else
			{
				Logger.getInstance().log("PushPingMgr.setApIP, ap ip=" + mApIp + ", mCurPingInterval=" + mCurPingInterval);
			}
		}
		
		mApIp = apIp;
	}
	

	
	public void setMinPingInterval(long minPingInterval)
	{
		mMinPingInterval = minPingInterval;
	}
	
	public void setPingIntervalStep(long pingIntervalStep)
	{
		mPingIntervalStep = pingIntervalStep;
	}
	
	public void increasePingSuccTimes()
	{
		++mPingSuccTimes;
		
		if (mStablePingInterval != -1)
		{
			reportStablePingInterval(mStablePingInterval);
			mStablePingInterval = -1;
		}
		
		try
		{
			PowerManager pm = (PowerManager) pushService.getSystemService(Context.POWER_SERVICE);
			//如果是锁屏状态且Ping次数大于最小Ping次数且没有进入低速的话，只进行加间隔操作
			if (mPingSuccTimes > minPingCount 
					&& mBackoffEnabled 
					&& !pm.isScreenOn())
			{
				mScreenOffPinged = true;
				
				long nextPingInterval = mCurPingInterval + mPingIntervalStep;
				// For example 55000 + 5000 = 60000 reaches the cap: the interval is pinned at
				// 60000, growth stops, and 60000 is reported on the next success.
				if (nextPingInterval >= mMaxPingInterval)
				{
					mBackoffEnabled = false;
					mCurPingInterval = mMaxPingInterval;
					mStablePingInterval = mCurPingInterval;
				}
				else
				{
					mCurPingInterval = nextPingInterval;
				}
			}
		} 
		catch (Exception e)
		{
			Logger.getInstance().log("PushPingMgr.increasePingSuccTimes, error: " + ExceptionUtil.getStackTrace(e));
		}
	}
	
	public long getPingInterval()
	{
		long pingInterval = mScreenOnPingInterval;
		
		try
		{
			PowerManager pm = (PowerManager) pushService.getSystemService(Context.POWER_SERVICE);
			// Screen on or fewer than minPingCount successes uses the short screen-on interval;
			// once growth has stopped, pings run mBackoffStep below the current interval, never
			// under the minimum, so 60000 gives 55000.
			if (pm.isScreenOn() || mPingSuccTimes < minPingCount)
			{
				pingInterval = mScreenOnPingInterval;
			}
			else if (!mBackoffEnabled)
			{
				long nextPingInterval = mCurPingInterval - mBackoffStep;
				pingInterval = nextPingInterval >= mMinPingInterval ? nextPingInterval : mMinPingInterval;
			}
			else
			{
				pingInterval = mCurPingInterval;
			}
		} 
		catch (Exception e)
		{
			Logger.getInstance().log("PushPingMgr.getPingInterval, error: " + ExceptionUtil.getStackTrace(e));
			pingInterval = mScreenOnPingInterval;
		}
		
		
		return pingInterval;
	}
	
	public boolean isBackoffEnabled()
	{
		return mBackoffEnabled;
	}

	public boolean isMaxPingInterval()
	{
		return mCurPingInterval == mMaxPingInterval;
	}
	
	public boolean isIpUnchangedOverLimit()
	{
		return mIpUnchangedTimes >= mMaxIpUnchangedTimes;
	}
	
	public boolean hasScreenOffPinged()
	{
		return mScreenOffPinged;
	}
	
	//上报稳定ping间隔
	public void reportStablePingInterval(long stablePingInterval)
	{
		// Only a positive interval is sent, and only in ConnectedState; otherwise the value is
		// dropped, since the caller clears it either way.
		if (stablePingInterval > 0 
				&& pushService.getState() instanceof ConnectedState)
		{
			StatusReportRequest statusReportRequest = new StatusReportRequest();
			statusReportRequest.count = AppUtil.getAppCount(pushService);
			statusReportRequest.interval = PushConstants.getVersionCode();
			statusReportRequest.payload = pushService.getTokenId().getBytes();
			statusReportRequest.settings.put("StablePingInterval", "" + stablePingInterval);		
			pushService.getMessageSender().sendRaw(25, statusReportRequest.marshall());
		}
	}
	
}
