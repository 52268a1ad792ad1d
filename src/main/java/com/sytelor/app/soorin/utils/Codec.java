package com.sytelor.app.soorin.utils;

/**
 * Turns Persian and Arabic-Indic digits in user input into ASCII digits before it is sent.
 */
public class Codec {

    /**
     * Replaces Persian and Arabic-Indic digits with ASCII digits and leaves every other character
     * as it is, e.g. "۰۹۱۲abc" gives "0912abc".
     */
    public static String encode(String text) {
        StringBuilder result = new StringBuilder();
        // A null text throws here.
        for (char c : text.toCharArray()) {
            // U+06F0 to U+06F9 are the Persian digits, each mapped by offset, e.g. U+06F5 gives
            // '5'.
            if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + (c - '\u06F0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            }
            result.append(c);
        }
        return result.toString();
    }

    /**
     * Same as encode, but keeps the digits only, e.g. "۱,۲۰۰" gives "1200" and "" gives "".
     */
    public static String normalize(String text) {
        // Conversion must run before the filter, or the non-ASCII digits would be stripped along
        // with everything else.
        return encode(text).replaceAll("[^0-9]", "");
    }
}
