/*
 * Encrypts and decrypts byte ranges with AES in ECB mode with PKCS5 padding, using either a newly
 * generated 128-bit key or caller-supplied key bytes. The key bytes are kept so getKey can return
 * them for building a matching instance through the byte-array constructor.
 */
package tv.master.util;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String KEY_ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding"; //AES/ECB/PKCS5Padding
    private static final String PRNG_ALGORITHM = "SHA1PRNG";
    private static final int KEY_SIZE = 128;

    private byte[] key;
    private SecretKey secretKey;

    public AesCipher() {
        key = generateKey();
        secretKey = new SecretKeySpec(key, KEY_ALGORITHM);
    }

    /**
     * AES takes 16, 24 or 32 byte keys. Other lengths are accepted here but fail when encrypt or
     * decrypt initialises the cipher.
     */
    public AesCipher(byte[] key) {
        this.key = key;
        secretKey = new SecretKeySpec(this.key, KEY_ALGORITHM);
    }


    /**
     * Encrypts the first size bytes. Padding rounds the output up to the next 16-byte block, so 20
     * bytes give 32, and exactly 16 bytes also give 32.
     */
    public byte[] encrypt(byte[] bytes, int size) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.doFinal(bytes, 0, size);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * size must be a multiple of 16 and the data must end in valid padding, or doFinal throws.
     */
    public byte[] decrypt(byte[] bytes, int size) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return cipher.doFinal(bytes, 0, size);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getKey() {
        return key;
    }

    private byte[] generateKey() {
        KeyGenerator kg = null;
        try {
            kg = KeyGenerator.getInstance(KEY_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
        }
        kg.init(KEY_SIZE);
        SecretKey sk = kg.generateKey();
        return sk.getEncoded();
    }

    private byte[] generateSeededKey(byte[] seed) {
        KeyGenerator kg = null;
        SecureRandom rnd = null;
        try {
            kg = KeyGenerator.getInstance(KEY_ALGORITHM);
            rnd = SecureRandom.getInstance(PRNG_ALGORITHM);
            rnd.setSeed(seed);
        } catch (NoSuchAlgorithmException e) {

        }
        kg.init(KEY_SIZE, rnd);
        SecretKey sk = kg.generateKey();
        return sk.getEncoded();
    }
}
