package com.belvodex.ipb.base.lookups;

/**
 * Fills a lookup definition instance (the criteria of a lookup) from the data context of the caller.
 */
public interface LookupBinder {

    void bindValuesTo(Object lookupDefinitionInstance, LookupContext context, Object dataContext);
}
