/*
 * Reads a 64-bit value and then a byte array; until unmarshall runs, value stays -1 and data stays
 * null.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class LongBytesResponse extends Marshallable {

	public long value = -1;
	public byte[] data = null;

	public LongBytesResponse() {
		super();
	}

	public void unmarshall(byte[] data) {
		super.unmarshall(data);

		this.value = this.popInt64();
		this.data = this.popBytes();
	}
}
