package com.solmelio.gansu.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CodeUtils {

    /**
     * URL-decodes a scanned or pasted value; null stays null, undecodable text is returned as is.
     */
    public static String parse(String code) {
        if (code == null) {
            return null;
        }
        try {
            return URLDecoder.decode(code, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return code;
        }
    }
}
