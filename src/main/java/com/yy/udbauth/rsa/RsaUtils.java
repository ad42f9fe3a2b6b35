/*
 * Hex conversion and block-wise RSA helpers used by the cipher classes. Block sizes follow the
 * fixed keySize of 512 bits. Encryption input is cut into chunks of at most 53 bytes, the PKCS#1
 * v1.5 limit of 64 minus 11. Decryption input is cut into 64-byte chunks, one RSA block each.
 */
package com.yy.udbauth.rsa;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import javax.crypto.Cipher;

public class RsaUtils {
    /**
     * Returns null for null or odd-length input, and a non-hex pair throws NumberFormatException.
     * Example: "0AFF" gives 0x0A and 0xFF, the latter stored as -1.
     */
    public static byte[] hexToBytes(String text) {
        if ((text == null) || (text.length() % 2 != 0)) {
            return null;
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i != text.length() / 2; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        String stmp = null;
        StringBuilder des = new StringBuilder();
        for (int n = 0; n < bytes.length; n++) {
            // Masking with 0xFF keeps a negative byte to two digits. A single digit gets a leading
            // zero, so byte 10 becomes "0A".
            stmp = Integer.toHexString(bytes[n] & 0xFF);
            if (stmp.length() == 1) {
                des.append("0");
            }
            des.append(stmp);
        }
        return des.toString().toUpperCase(Locale.getDefault());
    }

    public static String bytesToHexString(byte[] bytes) {
        return bytesToHex(bytes);
    }

    public static byte[] hexStringToBytes(String hexString) {
        return hexToBytes(hexString);
    }

    private static int keySize = 512;

    public static int getKeySize() {
        return keySize;
    }

    public static byte[] encryptBlocks(Cipher cipher, byte[] data) throws RSAException {
        int maxBlock = 53;
        switch (RsaUtils.getKeySize()) {
            case 512:
                maxBlock = 53;
                break;
            case 1024:
                maxBlock = 117;
                break;
        }
        return cryptBlocks(cipher, data, maxBlock);
    }

    public static byte[] decryptBlocks(Cipher cipher, byte[] data) throws RSAException {
        int maxBlock = 64;
        switch (RsaUtils.getKeySize()) {
            case 512:
                maxBlock = 64;
                break;
            case 1024:
                maxBlock = 128;
                break;
        }
        return cryptBlocks(cipher, data, maxBlock);
    }

    private static byte[] cryptBlocks(Cipher cipher, byte[] data, int maxBlock) throws RSAException {
        try {
            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            int offSet = 0;


            int i = 0;
            // Each chunk is a separate doFinal call. Example: 120 bytes at maxBlock 53 are cut at
            // offsets 0, 53 and 106 into 53, 53 and 14 bytes, giving three 64-byte cipher blocks
            // or 192 bytes in all. Empty input skips the loop and returns an empty array.
            while (inputLen - offSet > 0) {
                byte[] cache;
                if (inputLen - offSet > maxBlock) {
                    cache = cipher.doFinal(data, offSet, maxBlock);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * maxBlock;
            }
            byte[] result = out.toByteArray();
            out.close();

            return result;
        } catch (Exception e) {

            throw new RSAException(e);
        }
    }
}
