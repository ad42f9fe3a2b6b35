/*
 * Reads two 64-bit values from a response.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class LongPairResponse extends Marshallable {

	public long first = 0;
	public long second = 0;

	public LongPairResponse() {
		super();
	}

	public byte[] marshall() {
		this.marshallInit();

		return super.marshall();
	}

	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		
		// When nothing is left to read after super.unmarshall, both values keep what they held,
		// which starts at 0.
		if(this.hasRemainingBuffer()){
		    this.first = this.popInt64();
		    this.second = this.popInt64();
		}
	}
}
