/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 uppercase hex
 * characters. Null input, or a missing algorithm or charset, yields an empty string.
 */
package com.welvovan.jycl.fragment.timeline.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具：请求签名用的 MD5。
 */
public class EncryptUtils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * MD5 加密（UTF-8），返回 32 位大写十六进制字符串；data 为 null 时返回空串。
     */
    public static String encryptMD5ToString(String data) {
        if (data == null) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(data.getBytes("UTF-8"));
            // Two output characters per digest byte, so 16 bytes give 32.
            char[] ret = new char[bytes.length << 1];
            for (int i = 0, j = 0; i < bytes.length; i++) {
                // The mask is needed because the byte is sign-extended to int: byte 0xAB is -85,
                // >>> 4 yields 0x0FFFFFFA, and masking leaves 0xA, giving 'A', while the low
                // nibble gives 'B'.
                ret[j++] = HEX_DIGITS[bytes[i] >>> 4 & 0x0f];
                ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(ret);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
