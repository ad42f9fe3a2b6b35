/*
 * Declares a contract for moving an object's bytes through arrays or a ByteBuffer.
 */
package com.yy.pushsvc;

import java.nio.ByteBuffer;

/**
 * Interface for BufferCodec object
 * 
 */

public interface BufferCodec {
	public void setBytes(byte[] buf);

	public byte[] getBytes();

	public void readFrom(ByteBuffer b);

	public void writeTo(ByteBuffer b);
}
