/*
 * Converts hex text to bytes. An odd length or a non-hex character throws IllegalArgumentException
 * instead of returning partial output.
 */
package com.solmelio.gansu.common.util;

public class CipherUtils {

    /**
     * Bytes of a hex string such as "0aff" (two digits per byte, either case).
     */
    public static byte[] decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + hex.length());
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex digit at " + 2 * i);
            }
            // For example, "0a" gives high 0 and low 10, which is byte 0x0A; "ff" gives 255, which
            // is stored as -1 in the signed byte.
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
