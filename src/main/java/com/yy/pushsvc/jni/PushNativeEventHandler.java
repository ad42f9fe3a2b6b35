/*
 * Turns each native event into a message for the service: the factory picks a Marshallable by
 * msgType, unmarshall fills it from buffer and sendEvent delivers it. Types the factory returns
 * null for are only logged.
 */
package com.yy.pushsvc.jni;

import com.yy.pushsvc.Marshallable;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.message.MarshallableFactory;
import com.yy.pushsvc.util.Logger;

public class PushNativeEventHandler implements INativeEventHandler
{
	public PushService mContext = null;
	
	public PushNativeEventHandler(PushService context)
	{
		mContext = context;
	}
	
	@Override
	public void onEvent(int msgType, byte[] buffer)
	{
		Marshallable msg = MarshallableFactory.create(msgType);
		if(msg != null)
		{
			msg.unmarshall(buffer);
			mContext.sendEvent(msgType, msg);
		}
		else
		{
			Logger.getInstance().log("PushNativeEventHandler.onEvent error invalid msg type="+msgType);
		}
	}
}
