package com.belvodex.ipb.base.util;

/**
 * Checks of characters and names against the XML 1.0 rules.
 */
public final class XMLChar {

    private XMLChar() {
    }

    /** True for a character XML text may contain. */
    public static boolean isValid(char c) {
        return c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD)
                || Character.isSurrogate(c);
    }

    /** True for a valid XML element or attribute name. */
    public static boolean isValidName(String name) {
        if (name == null || name.isEmpty() || !isNameStart(name.charAt(0))) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!isNameStart(c) && c != '-' && c != '.' && !(c >= '0' && c <= '9') && c != 0xB7
                    && !(c >= 0x300 && c <= 0x36F) && !(c >= 0x203F && c <= 0x2040)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isNameStart(char c) {
        return c == ':' || c == '_' || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= 0xC0 && c <= 0xD6)
                || (c >= 0xD8 && c <= 0xF6) || (c >= 0xF8 && c <= 0x2FF) || (c >= 0x370 && c <= 0x37D)
                || (c >= 0x37F && c <= 0x1FFF) || (c >= 0x200C && c <= 0x200D) || (c >= 0x2070 && c <= 0x218F)
                || (c >= 0x2C00 && c <= 0x2FEF) || (c >= 0x3001 && c <= 0xD7FF) || (c >= 0xF900 && c <= 0xFDCF)
                || (c >= 0xFDF0 && c <= 0xFFFD);
    }
}
