package com.belvodex.ipb.base.lookups;

import java.util.List;

/**
 * Gives the values of a lookup that match a lookup definition instance (the criteria).
 */
public interface LookupProvider {

    List getValues(Object lookupObject, LookupContext lookupContext);
}
