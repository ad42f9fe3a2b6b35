/*
 * Wraps two StreamCipher objects built from the same key, one used only to encrypt and one only to
 * decrypt, so calls in one direction never touch the other's object.
 */
package com.duowan.ark.util;

public class CipherPair {
	private StreamCipher encoder;
	private StreamCipher decoder;
	
	public CipherPair(byte[] key) {
		encoder = new StreamCipher(key);
		decoder = new StreamCipher(key);
	}
	
	/**
	 * Returns the same array it was given, after the encoder has run over it; no copy is made.
	 */
	public byte[] encrypt(byte[] buff) {
		encoder.transform(buff);
		return buff;
	}
	
	public byte[] decrypt(byte[] buff) {
		decoder.transform(buff);
		return buff;
	}
	
	public void encryptRange(byte[] buff, int offset, int length) {
		encoder.transformRange(buff, offset, length);
	}
	
	public void decryptRange(byte[] buff, int offset, int length) {
		decoder.transformRange(buff, offset, length);
	}
}
