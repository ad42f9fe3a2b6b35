package com.yy.udbauth.rsa;

/** A failure of the RSA ciphers of this package, wrapping its cause. */
public class RSAException extends Exception {
    public RSAException(Throwable cause) {
        super(cause);
    }
}
