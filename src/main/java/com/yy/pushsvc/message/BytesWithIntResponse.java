/*
 * Carries a byte array followed by an int, and marshall and unmarshall use the same field order,
 * so each side reads what the other writes.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class BytesWithIntResponse extends Marshallable {

	byte[] data;
	int count;

	public byte[] marshall() {
		this.marshallInit();

		this.pushBytes(data);
		this.pushInt(count);

		return super.marshall();
	}

	public void unmarshall(byte[] bytes) {
		super.unmarshall(bytes);

		this.data = this.popBytes();
		this.count = this.popInt();
	}
}
