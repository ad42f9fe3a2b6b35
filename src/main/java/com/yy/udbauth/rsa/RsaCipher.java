/*
 * Contract for a string-in, string-out RSA cipher whose key must be loaded through setPublicKey
 * before encrypt or decrypt.
 */
package com.yy.udbauth.rsa;

import java.security.Key;

public abstract interface RsaCipher {
    public abstract void setPublicKey(String key) throws RSAException;

    public abstract String encrypt(String text) throws RSAException;

    public abstract String decrypt(String encrypt) throws RSAException;

    public abstract Key getKey();
}
