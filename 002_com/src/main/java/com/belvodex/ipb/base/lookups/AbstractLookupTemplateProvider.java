package com.belvodex.ipb.base.lookups;

import java.util.Map;

/**
 * Base of the lookup templates: lookups whose values a template query gives, accessed by lookup name.
 * Subclasses narrow the query by the lookup parameters in appendQuery.
 */
public abstract class AbstractLookupTemplateProvider implements LookupAccessFacade {

    /**
     * Appends to the query the conditions drawn from params, and their values to qparam. The base
     * query is left as it is.
     */
    public void appendQuery(Map<String, Object> params, StringBuffer queryStr, Map<String, Object> qparam) {
    }
}
