/*
 * Implements encrypt and decrypt with RSA and PKCS#1 v1.5 padding over a key that a subclass sets.
 * Data is split into blocks by RsaUtils, and ciphertext is exchanged as uppercase hex. Any
 * failure, including a key not yet set, surfaces as RSAException.
 */
package com.yy.udbauth.rsa;

import java.security.Key;

import javax.crypto.Cipher;

public abstract class AbstractRsaCipher implements RsaCipher, Cloneable {
    protected Key key = null;

    @Override
    public abstract void setPublicKey(String key) throws RSAException;

    @Override
    public String encrypt(String text) throws RSAException {
        try {
            Cipher cp = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cp.init(Cipher.ENCRYPT_MODE, getKey());
            // The text is encoded as UTF-8 first, so the block split counts bytes, not characters.
            byte[] entryData = RsaUtils.encryptBlocks(cp, text.getBytes("UTF-8"));
            return RsaUtils.bytesToHexString(entryData);
        } catch (Exception e) {
            throw new RSAException(e);
        }
    }

    @Override
    public String decrypt(String encrypt) throws RSAException {
        try {
            Cipher cphr = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cphr.init(Cipher.DECRYPT_MODE, getKey());
            byte[] clearData = RsaUtils.decryptBlocks(cphr, RsaUtils.hexStringToBytes(encrypt));
            return new String(clearData, "UTF-8");
        } catch (Exception e) {
            throw new RSAException(e);
        }
    }

    @Override
    public Key getKey() {
        return this.key;
    }

    /**
     * Object.clone copies fields shallowly, so a clone shares the same Key.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
