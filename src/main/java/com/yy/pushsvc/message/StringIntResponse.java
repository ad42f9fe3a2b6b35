/*
 * Reads a string with popString16 and then an int, while marshall writes no payload fields.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class StringIntResponse extends Marshallable {
	
	public String text;
	public int count;
	
	public StringIntResponse() {
		super();
	}
	
	public byte[] marshall() {
		super.marshallInit();
		
		return super.marshall();
	}
	
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		
		this.text = this.popString16();
		this.count = this.popInt();
	}
}
