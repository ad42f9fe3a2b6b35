/*
 * Loads a hex-encoded X.509 public key into the inherited key field. On odd-length hex, a bad
 * encoding or a non-RSA key, it throws RSAException and leaves the previous key in place.
 */
package com.yy.udbauth.rsa;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class RsaPublicKeyCipher extends AbstractRsaCipher {
    @Override
    public void setPublicKey(String publicKey) throws RSAException {
        try {
            byte[] buffer = RsaUtils.hexStringToBytes(publicKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            this.key = ((RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(buffer)));

        } catch (Exception e) {
            throw new RSAException(e);
        }
    }
}
