/*
 * Builds a type 29 request of an int code, a string collection and a byte array;
 * FlagStringListRequest has the same fields plus a trailing boolean.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.Collection;

public class StringListRequest extends Marshallable {

	public int code;
	public Collection<String> names;
	public byte[] data;

	public StringListRequest() {
		super();
		super.setType(29);
	}

	public byte[] marshall() {
		this.marshallInit();

		this.pushInt(code);
		this.pushCollection(names, String.class);
		this.pushBytes(data);

		return super.marshall();
	}
}
