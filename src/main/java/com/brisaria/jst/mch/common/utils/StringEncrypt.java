/*
 * Looks the digest up by name, hashes the text's UTF-8 bytes and writes two hex digits per byte,
 * so SHA-256 gives 64 characters; an unknown algorithm name gives null.
 */
package com.brisaria.jst.mch.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digest of a text as lowercase hex; the algorithm defaults to SHA-256 (also MD5, SHA-1). */
public class StringEncrypt {

    private StringEncrypt() {
    }

    public static String Encrypt(String strSrc, String encName) {
        String name = encName == null || encName.isEmpty() ? "SHA-256" : encName;
        try {
            MessageDigest md = MessageDigest.getInstance(name);
            byte[] digest = md.digest(strSrc.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a negative byte such as -1 into 255, printed as ff.
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
