/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding. The UTF-8 bytes of one password
 * string serve as the key, and the same string's first block of bytes serves as the IV. The public
 * string methods convert to bytes and hand off to private byte-level methods. Those methods check
 * the key length, build and initialise the cipher, and run doFinal in one pass.
 */
package com.nordebex.ui.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES对称加密协议
 */
public class AesUtil {
    private static final String ALGORITHM = "AES";
    private static final String AES_ALGORITHM = "AES/CBC/PKCS5Padding";

    public AesUtil() {
    }

    /**
     * Expects data produced by aesEncrypt with the same pwdKey, since the key and IV must match;
     * the recovered plaintext bytes are decoded back as UTF-8.
     */
    public static String aesDecrypt(byte[] data, String pwdKey) throws Exception {
        return new String(aesDecrypt(data, getUTF8Bytes(pwdKey), "AES", "AES/CBC/PKCS5Padding", pwdKey), StandardCharsets.UTF_8);
    }

    public static byte[] aesEncrypt(String data, String pwdKey) throws Exception {
        return aesEncrypt(getUTF8Bytes(data), getUTF8Bytes(pwdKey), "AES", "AES/CBC/PKCS5Padding", pwdKey);
    }

    private static byte[] aesEncrypt(byte[] bytes, byte[] key, String algorithm, String transformation, String iv) throws Exception {
        // Only 16, 24 or 32 key bytes pass. A 20-byte key fails the multiple-of-8 test and a
        // 40-byte key fails the upper bound; both throw before any cipher is built.
        if (key.length % 8 != 0 || key.length < 16 || key.length > 32) {
            String message = "AES密钥长度不合法";
            throw new RuntimeException(message);
        }
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
        if (iv != null && !"".equals(iv)) {
            // The IV is the first getBlockSize() bytes (16 for AES) of the iv string's bytes, so
            // iv must yield at least that many.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes(), 0, cipher.getBlockSize()));
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        }
        return cipher.doFinal(bytes);
    }

    private static byte[] aesDecrypt(byte[] bytes, byte[] key, String algorithm, String transformation, String iv) throws Exception {
        if (key.length % 8 != 0 || key.length < 16 || key.length > 32) {
            String message = "AES密钥长度不合法";
            throw new RuntimeException(message);
        }

        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
        if (iv != null && !"".equals(iv)) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes(), 0, cipher.getBlockSize()));
        } else {
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
        }
        return cipher.doFinal(bytes);
    }

    public static byte[] getUTF8Bytes(String data) {
        return data.getBytes(StandardCharsets.UTF_8);
    }
}
