/*
 * Encrypts bytes with an RSA public key given as Base64 text.
 */
package com.ixvonor.rongyiguang.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key, which arrives as Base64 of its X.509 encoding.
 */
public class RsaHelper {
    /**
     * The key is decoded and rebuilt on every call. A malformed key or an unavailable algorithm
     * surfaces as the thrown exception.
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        // PKCS#1 padding limits one call to the key size in bytes minus 11; a 2048-bit key takes
        // at most 245 bytes.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
