/*
 * Keeps process-wide wake-up state in static fields behind a lazily created singleton. The flags
 * record whether wake-up handling is initialised, whether the service should start itself again,
 * and two pending requests. All four start false, and only the auto-start flag can be turned back
 * off.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.util.Logger;

// 唤醒辅助类
public class WakeUpHelper {
	private static boolean initialized = false;
	private static boolean serviceAutoStart = false;
	private static boolean pendingStartFlag = false;
	private static boolean pendingSyncFlag = false;
	private static WakeUpHelper instance = null;
	private WakeUpHelper() {
		
	}
	
	public static WakeUpHelper getInstance() {
		if ( null == instance ) {
			instance = new WakeUpHelper();
		}
		return instance;
	}
	
	public void markInitialized() {
		initialized = true;
	}
	
	public boolean isInitialized() {
		return initialized;
	}
	
	/**
	 * Copies PushConstants.isRestartEnabled at call time; a later change to that switch needs
	 * another call to take effect here.
	 */
	public void updateServiceAutoStart() {
		if ( !PushConstants.isRestartEnabled() ) {
			Logger.getInstance().log("WakeUpHelper.setServiceAutoStart will not restart");
			serviceAutoStart = false;
		}
		else {
			Logger.getInstance().log("WakeUpHelper.setServiceAutoStart will restart");
			serviceAutoStart = true;
		}	
	}
	
	public void disableServiceAutoStart() {
		serviceAutoStart = false;
	}
	
	public boolean isServiceAutoStart() {
		return serviceAutoStart;
	}

	public void setPendingStartFlag() {
		pendingStartFlag = true;
	}
	
	public boolean isPendingStartFlag() {
		return pendingStartFlag;
	}
	
	public void setPendingSyncFlag() {
		pendingSyncFlag = true;
	}
	
	public boolean isPendingSyncFlag() {
		return pendingSyncFlag;
	}
}
