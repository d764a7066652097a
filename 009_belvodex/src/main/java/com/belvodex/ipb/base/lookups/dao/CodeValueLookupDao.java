package com.belvodex.ipb.base.lookups.dao;

import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.Map;

/**
 * The code values of the lookup lists.
 */
public interface CodeValueLookupDao {

    /** The codes of the lookup with their display values, in list order. */
    Map<String, String> getAvailableValues(String lookupName);

    /** The value of the lookup with the code, or null. */
    <T extends CodeValueLookup> T getLookupValueByCode(String lookupName, String code);

    /** The display value of the code in the lookup, or null. */
    String getDisplayValue(String lookupName, String code);
}
