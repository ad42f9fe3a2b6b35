/*
 * Encrypts and decrypts strings with triple DES in CBC mode with PKCS5 padding, using the class's
 * constant key and IV, and carries the ciphertext as Base64 text. Encryption runs UTF-8 bytes
 * through the cipher and then through the nested Base64 encoder. Decryption reverses that order
 * and rebuilds a UTF-8 string. Both directions rebuild the key and cipher on every call, so no
 * state is shared between calls.
 */
package com.duowan.ark.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesEdeCrypto {
    private static final String charset = "utf-8";

    //3DES密钥
    private static final String desKey = "REPLACE_WITH_24BYTE_KEY!";
    //3DES向量
    private static final String iv = "01234567";

    /**
     *获取编码
     */
    public static String encrypto(String data) throws Exception {
        // The key string's bytes use the platform default charset; DESedeKeySpec takes the first
        // 24 bytes and throws if there are fewer.
        DESedeKeySpec keySpec = new DESedeKeySpec(desKey.getBytes());
        SecretKey k = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv.getBytes()));
        // The padded ciphertext length is always a multiple of 8 bytes; for example 5 input bytes
        // become 8 and 8 input bytes become 16.
        byte[] bOut = cipher.doFinal(data.getBytes(charset));
        return Base642.encode(bOut);
    }

    /**
     *获取解码
     */
    public static String decrypto(String data) throws Exception {
        DESedeKeySpec keySpec = new DESedeKeySpec(desKey.getBytes());
        SecretKey k = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv.getBytes()));
        // Base64 text that does not decode to whole 8-byte blocks, or whose padding does not check
        // out, makes doFinal throw, and the exception propagates to the caller.
        byte[] bOut = cipher.doFinal(Base642.decode(data));
        return new String(bOut, charset);
    }

    private static class Base642 {

        private final static char[] ALPHABET ="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

        /**
         * 将原始数据编码为base64编码
         */
        public static String encode(byte[] data) {
            // Emits one four-character group per full three bytes and inserts a space after every
            // 15 groups (60 characters), because the n++ >= 14 test first holds on the 15th group.
            // Empty input returns an empty string.
            int start = 0;
            int len = data.length;
            StringBuffer buf = new StringBuffer(data.length * 3 / 2);

            int end = len - 3;
            int i = start;
            int n = 0;

            while (i <= end) {
                // Packs three bytes into a 24-bit value; the & 0x0ff masks stop negative bytes
                // from sign-extending into the upper bits.
                int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 0x0ff) << 8) | (((int) data[i + 2]) & 0x0ff);

                buf.append(ALPHABET[(d >> 18) & 63]);
                buf.append(ALPHABET[(d >> 12) & 63]);
                buf.append(ALPHABET[(d >> 6) & 63]);
                buf.append(ALPHABET[d & 63]);

                i += 3;

                if (n++ >= 14) {
                    n = 0;
                    buf.append(" ");
                }
            }

            // With two bytes left over, three characters and one '=' are written; with one left
            // over, two characters and "==". For example, a 4-byte input gives one full group and
            // then a padded group, 8 characters in all.
            if (i == start + len - 2) {
                int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 255) << 8);

                buf.append(ALPHABET[(d >> 18) & 63]);
                buf.append(ALPHABET[(d >> 12) & 63]);
                buf.append(ALPHABET[(d >> 6) & 63]);
                buf.append("=");
            } else if (i == start + len - 1) {
                int d = (((int) data[i]) & 0x0ff) << 16;

                buf.append(ALPHABET[(d >> 18) & 63]);
                buf.append(ALPHABET[(d >> 12) & 63]);
                buf.append("==");
            }

            return buf.toString();
        }

        /**
         * Maps A-Z to 0-25, a-z to 26-51 and 0-9 to 52-61; for example, 'a' gives 0 + 25 + 1 = 26.
         * '=' counts as 0 so that padded groups still combine, and any other character throws.
         */
        private static int decodeChar(char ch) {
            int d;
            if ((ch >= 'A') && (ch <= 'Z')) {
                d = ch - 'A';
            } else if ((ch >= 'a') && (ch <= 'z')) {
                d = ch - 'a' + 'Z' - 'A' + 1;
            } else if ((ch >= '0') && (ch <= '9')) {
                d = ch - '0' + 'Z' - 'A' + 1 + 'z' - 'a' + 1;
            } else {
                switch (ch) {
                    case '+': {
                        d = 62;
                        break;
                    }
                    case '/':
                        d = 63;
                        break;
                    case '=': {
                        d = 0;
                        break;
                    }
                    default:
                        throw new RuntimeException("unexpected code: " + ch);
                }
            }
            return d;
        }

        public static byte[] decode(String data) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                decodeTo(data, os);
            } catch (IOException e) {
                // Turns the checked exception declared by decodeTo into an unchecked one, so
                // decode declares no IOException.
                throw new RuntimeException();
            }
            byte[] decodedData = os.toByteArray();
            try {
                os.close();
            } catch (IOException e) {
                System.err.println("Error while decoding BASE64: " + e.toString());
            }
            return decodedData;
        }

        private static void decodeTo(String base64, OutputStream os) throws IOException {

            int i = 0;
            int len = base64.length();
            // Each pass first skips characters at or below ' ' (spaces, line breaks, control
            // characters), which lets the encoder's inserted spaces decode, and then stops at the
            // end of the string.
            while (true) {
                // 阅读下一组四个ASCII字符。
                while ((i < len) && (base64.charAt(i) <= ' ')) {
                    i++;
                }

                if (i == len)
                    break;

                // Reads four characters at once; if fewer than four remain after the skipped
                // blanks, charAt throws StringIndexOutOfBoundsException.
                int tri = (decodeChar(base64.charAt(i)) << 18) + (decodeChar(base64.charAt(i + 1)) << 12) + (decodeChar(base64.charAt(i + 2)) << 6) + (decodeChar(base64.charAt(i + 3)));

                os.write((tri >> 16) & 255);
                // A '=' in the third place means the group carried one byte, and in the fourth
                // place two bytes. Decoding stops there, so anything after a padded group is
                // ignored.
                if (base64.charAt(i + 2) == '=')
                    break;
                os.write((tri >> 8) & 255);
                if (base64.charAt(i + 3) == '=')
                    break;
                os.write(tri & 255);

                i += 4;
            }
        }
    }
}
