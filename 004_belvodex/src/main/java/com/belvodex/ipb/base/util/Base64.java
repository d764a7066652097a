package com.belvodex.ipb.base.util;

/**
 * Base64 encoding.
 */
public final class Base64 {

    /** Option: the URL- and file-name-safe alphabet ('-' and '_' in place of '+' and '/'). */
    public static final int URL_SAFE = 16;

    private Base64() {
    }

    /** The Base64 text of the bytes, in the alphabet the options choose. */
    public static String encodeBytes(byte[] source, int options) {
        java.util.Base64.Encoder encoder = (options & URL_SAFE) != 0 ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        return encoder.encodeToString(source);
    }
}
