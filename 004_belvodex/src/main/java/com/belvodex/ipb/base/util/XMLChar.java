package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Character checks of the XML 1.0 specification, answered by Xerces.
 */
@CanInvoke
public final class XMLChar {

    private XMLChar() {
    }

    /**
     * @return true for a character XML allows in text
     */
    public static boolean isValid(int c) {
        return org.apache.xerces.util.XMLChar.isValid(c);
    }

    /**
     * @return true when the string is an XML name, e.g. "Policy_1" but not "1Policy"
     */
    public static boolean isValidName(String name) {
        return org.apache.xerces.util.XMLChar.isValidName(name);
    }

}
