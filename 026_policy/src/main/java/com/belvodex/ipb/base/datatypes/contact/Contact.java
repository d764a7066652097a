package com.belvodex.ipb.base.datatypes.contact;

/**
 * A way to contact a party (an address, an e-mail, a phone), of a type, and whether the party prefers it.
 */
public interface Contact {

    String getTypeCd();

    Boolean getPreferredInd();

    void setPreferredInd(Boolean preferredInd);
}
