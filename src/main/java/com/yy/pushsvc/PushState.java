/*
 * Holds process-wide link bookkeeping in one lazily created instance: a count of link failures,
 * the current server address and a link flag. The failure count is paired with a fixed limit of 10
 * from getMaxLinkFailedTimes, and resetLinkFailedTimes starts it again from zero.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.util.Logger;

public class PushState
{

	private static PushState instance;

    private Integer linkFailedTimes = 0;
    
    private String serverAddress = "";
 
    private Boolean linkFlag = false;
    
    private int retryCount;
    
	private PushState()
	{
		
	}
	
	public static PushState getInstance()
	{
		if (null == instance)
		{
			instance = new PushState();
		}
		return instance;
	}
	
	public void increaseLinkFailedTimes()
	{
		synchronized (linkFailedTimes)
		{
			// The logged figure is the count after this increment, not before it.
			Logger.getInstance().log("PushState.increaseLinkFailedTimes failed times=" + (linkFailedTimes + 1));
			
			linkFailedTimes++;
		}
	}
	
	public int getLinkFailedTimes()
	{
		synchronized (linkFailedTimes)
		{
			return linkFailedTimes;
		}
	}
	
	public void resetLinkFailedTimes()
	{
		synchronized (linkFailedTimes)
		{
			linkFailedTimes = 0;
		}
	}
	
	public int getMaxLinkFailedTimes()
	{
		return 10;
	}
	
    public void setServerAddress(String serverAddress)
    {
    	synchronized (this.serverAddress)
    	{
    		this.serverAddress = serverAddress;
    	}
    }
    
    public String getServerAddress()
    {
    	synchronized (this.serverAddress)
    	{
    		return this.serverAddress;
    	}
    }
    
    public void setLinkFlag(boolean linkFlag)
    {
    	synchronized (this.linkFlag)
    	{
    		this.linkFlag = linkFlag;
    	}
    }
    
    public boolean isLinkFlag()
    {
    	synchronized (this.linkFlag)
    	{
    		return this.linkFlag;
    	}
    }
}
