package com.belvodex.ipb.base.lookups;

/**
 * The cache key of a lookup's values for a lookup context object (its criteria).
 */
public interface LookupKeyProvider {

    String getLookupKey(String lookupName, Object lookupContext);
}
