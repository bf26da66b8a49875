package com.solmelio.gansu.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Phone numbers that travel encoded (see {@link NumberFormatUtils#encrypt}).
 */
public class PhoneUtils {

    /**
     * Reverses {@link NumberFormatUtils#encrypt}; text that is not in that form comes back unchanged.
     */
    public static String decrypt(String encoded) {
        if (encoded == null) {
            return null;
        }
        if (encoded.matches("\\d+")) {
            return encoded;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }

    /**
     * The decoded number with its middle four digits hidden, e.g. 138****5678.
     */
    public static String maskPhone(String phone) {
        String plain = decrypt(phone);
        if (plain == null || plain.length() < 11) {
            return plain;
        }
        return plain.substring(0, 3) + "****" + plain.substring(7);
    }
}
