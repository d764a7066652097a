/*
 * Queries a named lookup narrowed by a key and a parent value, returning the available values as a
 * String map, one display value, or one LookupValue by code.
 */
package com.belvodex.ipb.policy.lookups.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.LookupValue;

import java.util.Map;

@Internal
public interface RecipientCodeValueLookupDao {

    Map<String, String> getAvailableValues(String lookupName, String key, String parentValue);

    String getDisplayValue(String lookupName, String key, String parentValue);

    LookupValue getLookupValueByCode(String lookupName, String key, String parentValue);

}
