/*
 * Bridges Java and the native push library. Instances pass native events on to an
 * INativeEventHandler and report SIM type and network state. The static native methods configure,
 * start and stop the native service and a watcher. The constructor stores the context and handler,
 * then calls nativeInit.
 */
package com.yy.pushsvc.jni;

import android.content.Context;

import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.NetUtil;

public class nativeHelper
{
	private Context mContext = null;
	private INativeEventHandler eventHandler = null;
	
	public nativeHelper(Context context, INativeEventHandler eventHandler)
	{
		mContext = context;
		this.eventHandler = eventHandler;
		
		// Called last, so the context and handler are already set by the time native code starts
		// using this instance.
		nativeInit();
	}
	
	public void onEvent(int msgType, byte[] buffer)
	{
		eventHandler.onEvent(msgType, buffer);
	}
	
	// return simtype
	public int getSimType()
	{
		// Stays -1 when no context was given; otherwise AppUtil decides the value.
		int ret = -1;
		if(mContext == null)
		{
			Logger.getInstance().log("nativeHelper.getSimType, no context");
		}
		else
		{
			ret = AppUtil.getSimType(mContext);
		}
		
		return ret;
	}
	
	// return the ordinal of the current network state, -1 without a context
	public int getNetState()
	{
		int ret = -1;
		if(mContext == null)
		{
			Logger.getInstance().log("nativeHelper.getNetState, no context");
		}
		else
		{
			// The ordinal follows the declaration order of NetUtil.ENetworkState, so reordering
			// that enum changes the numbers returned here.
			ret = NetUtil.getNetworkState(mContext).ordinal();	
		}
		
		return ret;
	}
	
	public native void nativeInit();
	
	public static native void setup(char mode, byte[] appKey, byte[] deviceID, byte[] sdkVersion, int appVersion, byte[] tpl, long uid);
	
	public static native void setCrashInfo(int sdkVersion, int appVersion, byte[] ext_info_json);
    
    public static native void sendRequest(int cmd, byte[] request);
    
    public static native byte[] getPushNativeErrorMsg();
    
    public static native void setJNILogInfo(byte[] filePath, byte[] logLevel);
    
    public static native void nativeStart();
    
    public static native void startService();
    
    public static native void stopService();
    
    public static native void test();
    
    public static native void setTestFlag();
    
    public static native void setAPIP(byte[] domain);
    
    // the following are jni watcher related interface
    public static native int startJNIWatcher(byte[] fullDir, 
    		byte[] watcherName, byte[] uploadUrl, byte[] report_data, int retry_conut_wait_seconds);
    
    public static native int stopJNIWatcher(int timeoutSeconds);
}
