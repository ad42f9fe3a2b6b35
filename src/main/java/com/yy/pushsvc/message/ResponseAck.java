/*
 * Reads an acknowledgement as an int code, a 64-bit timestamp and an int of flags, in that order.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class ResponseAck extends Marshallable {

	public int code;
	public long timestamp;
	public int flags;
	
	public void unmarshall(byte[] data) {
		
		super.unmarshall(data);
		this.code = this.popInt();
		this.timestamp=this.popInt64();
		this.flags=this.popInt();
	}
}
