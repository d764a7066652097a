package com.belvodex.ipb.eisa.utils.uuid;

/**
 * Base64 text of bytes; the option URL_SAFE gives the alphabet safe in addresses and file names.
 */
public final class Base64 {
    public static final int URL_SAFE = 16;

    private Base64() {
    }

    public static String encodeBytes(byte[] source, int options) {
        return ((options & URL_SAFE) != 0 ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder()).encodeToString(source);
    }
}
