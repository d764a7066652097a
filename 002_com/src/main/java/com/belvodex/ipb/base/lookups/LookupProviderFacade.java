package com.belvodex.ipb.base.lookups;

import java.util.List;

/**
 * Runs a lookup described by a {@link LookupContext}: the binder fills a new lookup definition instance from the
 * data context, the provider gives the matching values, returned as code values.
 */
public interface LookupProviderFacade {

    List<CodeValue> getAvailableCodeValues(Object owner, LookupContext context, Object dataContext);
}
