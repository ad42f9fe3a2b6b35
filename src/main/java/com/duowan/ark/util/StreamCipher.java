/*
 * Keystream state lives in the instance and advances with every byte transformed. Each direction
 * of a stream therefore needs its own instance, built from the same key and fed bytes in order.
 */
package com.duowan.ark.util;

/**
 * RC4 流密码：加密与解密是同一个变换，各自保留密钥流的位置
 */
public class StreamCipher {
    private final int[] state = new int[256];
    private int x;
    private int y;

    public StreamCipher(byte[] key) {
        for (int i = 0; i < 256; i++) {
            state[i] = i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // The key must be non-empty, because its length is used as a modulus; it is reused
            // cyclically over the 256 steps.
            j = (j + state[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = state[i];
            state[i] = state[j];
            state[j] = t;
        }
    }

    public void transform(byte[] buff) {
        transformRange(buff, 0, buff.length);
    }

    public void transformRange(byte[] buff, int offset, int length) {
        for (int k = offset; k < offset + length; k++) {
            x = (x + 1) & 0xff;
            y = (y + state[x]) & 0xff;
            int t = state[x];
            state[x] = state[y];
            state[y] = t;
            buff[k] ^= (byte) state[(state[x] + state[y]) & 0xff];
        }
    }
}
