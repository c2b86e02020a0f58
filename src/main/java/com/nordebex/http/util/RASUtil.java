package com.nordebex.http.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (X.509, Base64): encrypts what the app sends, and checks and
 * opens what the server sends (signed with SHA256withRSA and encrypted with its private key).
 * Texts go as Base64 without line breaks; long texts are cut into blocks the key size allows.
 */
public class RASUtil {

    public static final String CIPHER = "RSA/ECB/PKCS1Padding";
    public static final String SIGNATURE = "SHA256withRSA";

    private RASUtil() {
    }

    public static PublicKey publicKey(String key) throws Exception {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    /** Encrypts the UTF-8 text with the public key; returns Base64. */
    public static String encryptByPublicKey(String data, String key) throws Exception {
        PublicKey publicKey = publicKey(key);
        byte[] out = crypt(Cipher.ENCRYPT_MODE, publicKey, data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Opens Base64 text that the holder of the private key encrypted. */
    public static String decryptByPublicKey(String data, String key) throws Exception {
        PublicKey publicKey = publicKey(key);
        byte[] out = crypt(Cipher.DECRYPT_MODE, publicKey, Base64.decode(data, Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }

    /** Whether sign (Base64) is the private key's signature of data's UTF-8 bytes. */
    public static boolean verify(String data, String key, String sign) throws Exception {
        if (sign == null) {
            return false;
        }
        Signature signature = Signature.getInstance(SIGNATURE);
        signature.initVerify(publicKey(key));
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }

    /** Runs the cipher block by block: 11 bytes of padding per block when encrypting. */
    public static byte[] crypt(int mode, Key key, byte[] input) throws Exception {
        int size = ((RSAKey) key).getModulus().bitLength() / 8;
        int block = mode == Cipher.ENCRYPT_MODE ? size - 11 : size;
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += block) {
            out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
        }
        return out.toByteArray();
    }
}
