/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex digits.
 */
package com.quasaria.clinic.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5 {

    /**
     * UTF-8 字符串的 MD5，32 位小写十六进制
     */
    public static String GetMD5Code(String str) {
        if (str == null) {
            // null is hashed as the empty string, so both give the same result.
            str = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking maps a negative byte into 0–255 (-1 → 255 → "ff"); values below 0x10 get
                // a leading zero, so 0x0a gives "0a" and every byte takes two digits.
                int v = b & 0xff;
                if (v < 0x10) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped in an unchecked one, so callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
