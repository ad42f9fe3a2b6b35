/*
 * Reversible XOR encoding of strings with a repeating key. encrypt turns UTF-8 text into URL-safe
 * Base64 of the XORed bytes, and decrypt reverses the steps. Both directions apply the key from
 * the last byte backwards, so the same key byte meets the same data byte either way. Applying the
 * XOR twice therefore restores the input.
 */
package tv.master.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class XorCipher {
    private static final String XOR_KEY = "";

    public static final String decrypt(String ciphered) {
        try {
            // When xorDecode returns null, new String(null) throws a NullPointerException, and the
            // catch turns that into a null return.
            return new String(xorDecode(ciphered, XOR_KEY));
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * 패턴 복호화 함수
     *@param text 복호화하려는 패턴(Base64)
     *@param key 암호화표에 대조되는 Key패턴, 같이 대조암호화
     *@return 복호화 된 문자열
     */
    public static String xorDecode(String text, String key){
        String realString = null;
        try {
            // The input is read as URL-safe Base64, which uses - and _ where standard Base64 uses
            // + and /.
            byte[] bText = Base64.decode(text.getBytes(), Base64.URL_SAFE);
            byte[] bReal = new byte[bText.length];
            
            // The key is converted with the platform default charset, while the text is UTF-8.
            byte[] bKey = key.getBytes();
            
            int keyIdx = 0;
            // Data bytes are visited from the end towards the start while the key index climbs and
            // wraps at the key length. With a 3-byte key and 5 data bytes, bytes 4, 3, 2, 1, 0 use
            // key bytes 0, 1, 2, 0, 1.
            for(int i = bText.length - 1;i >= 0;i--){
                bReal[i] = (byte) (bText[i] ^ bKey[keyIdx]);
                keyIdx++;
                if(keyIdx == bKey.length){
                    keyIdx = 0;
                }
            }
            realString = new String(bReal, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realString;
    }

    public static final String encrypt(String str) {
        try {
            return xorEncode(str, XOR_KEY);
        } catch (Exception e) {
        }
        return null;
    }

    /** 패턴 암호화 함수
     * param text 암호화하려는 문자열
     * param key 암호화표, Key값도 문자열
     * return 암호화 된 패턴
     */
    public static String xorEncode(String text, String key){
        String encodedString = null;
        try {
            byte[] bText = text.getBytes("utf-8");
            byte[] bRealKey = new byte[bText.length];

            byte[] bKey = key.getBytes();

            int keyIdx = 0;

            // This is the same backwards traversal and key wrap as xorDecode, which is what lets
            // that method undo this one.
            for (int i = bText.length - 1; i >= 0; i--) {
                bRealKey[i] = (byte) (bText[i] ^ bKey[keyIdx]);
                keyIdx++;
                if (keyIdx == bKey.length) {
                    keyIdx = 0;
                }
            }

            // Without the NO_WRAP flag, Android's Base64 output can contain line breaks; Base64
            // decoding skips them.
            encodedString = new String(Base64.encode(bRealKey, Base64.URL_SAFE));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedString;
    }
}
