/*
 * Hashes bytes with MessageDigest and writes each byte as two hex digits, high nibble first.
 * Masking with 0xf drops the sign bits, so byte -1 becomes "ff". md5 hashes a string's UTF-8
 * bytes. If no MD5 provider is found, the result is null.
 */
package com.zhuge.common.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位小写十六进制字符串。
 */
public class MD5 {

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String md5(String str) {
        return getMessageDigest(str.getBytes(Charset.forName("UTF-8")));
    }
}
