package com.belvodex.ipb.base.lookups;

import java.util.Map;

/**
 * Lookup values by lookup name, narrowed by parameters: the codes with their display values, and the display
 * value of one code.
 */
public interface LookupAccessFacade {

    Map<String, Object> getAvailableValues(String lookupName, Map<String, Object> params);

    String getPresentationFor(String lookupName, Object currentValue, Map<String, Object> params);
}
