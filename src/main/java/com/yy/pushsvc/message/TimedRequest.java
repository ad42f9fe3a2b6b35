/*
 * Builds and reads a type 8 message of an int, a 64-bit time, an int count and a byte array, with
 * both directions using the same order.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class TimedRequest extends Marshallable {

	public static int defaultLimit = 20;

	/**
	 * A payload value, distinct from the message type number 8 set in the constructor.
	 */
	public int type;
	public long time;
	public int count;
	public byte[] data;

	public TimedRequest() {
		super();
		this.setType(8);
	}

	public byte[] marshall() {

		this.marshallInit();

		this.pushInt(type);
		this.pushInt64(time);
		this.pushInt(count);
		this.pushBytes(data);

		return super.marshall();
	}

	public void unmarshall(byte[] data) {

		super.unmarshall(data);

		this.type = this.popInt();
		this.time = this.popInt64();
		this.count = this.popInt();
		// The parameter hides the data field, so this.data is needed to store the decoded bytes.
		this.data = this.popBytes();
	}
}
