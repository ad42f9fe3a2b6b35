/*
 * Creates an RsaPublicKeyCipher and loads the given hex key into it, propagating any RSAException.
 */
package com.yy.udbauth.rsa;

public class RsaFactory {
    public static RsaCipher create(String key) throws RSAException {
        RsaCipher cipher = new RsaPublicKeyCipher();
        cipher.setPublicKey(key);
        return cipher;
    }
}
