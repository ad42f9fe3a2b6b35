/*
 * Forwards requests to the native tunnel through the static nativeHelper.sendRequest, tagging each
 * payload with a request type. Every call catches any Throwable, including native link errors,
 * logs it and drops the request, so callers never see a failure.
 */
package com.yy.pushsvc;

import android.util.Log;

import com.yy.pushsvc.jni.nativeHelper;

public class RequestSender {
	private static int requestBase = 50;

	private nativeHelper helper;

	public RequestSender(nativeHelper helper) {
		this.helper = helper;
	}

	/**
	 * Build and send request to tunnel
	 */
	public void sendStatus(int status) {
		try{

			// Type 8 carries an AppIdMsg whose value is status offset by requestBase, so status 3
			// sends 53.
			nativeHelper.sendRequest(8, (new PushMsgSender.AppIdMsg(requestBase + status).marshall()));

		}catch(Throwable e){
			Log.e("PushSrv", "nativeHelper lib error");
		}
	}

	/**
	 * Send data to tunnel
	 * Example:
	 * 		sender.sendRaw(requestType, msg.marshall())
	 */
	public void sendRaw(int requestType, byte[] rawData) {
		try{

			nativeHelper.sendRequest(requestType, rawData);

		}catch(Throwable e){
			Log.e("PushSrv", "nativeHelper lib error");
		}
	}

	public void send(int requestType, byte[] rawData) {
		sendRaw(requestType, rawData);
	}

	/**
	 * Send Marshallable Object to tunnel
	 * Example:
	 * 		sender.send(msg)
	 */
	public void send(Marshallable msg) {
		
		try {
			android.util.Log.i("PushSrv", "sending request with id = " + msg.getType());
			
			nativeHelper.sendRequest(msg.getType(), msg.marshall());
			
		} catch (Throwable e) {
			Log.e("PushSrv", "nativeHelper lib error");
		}
	}
}
