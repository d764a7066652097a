package com.belvodex.ipb.base.lookups;

/**
 * Base of the lookup templates: lookups whose values a template query gives, accessed by lookup name.
 */
public abstract class AbstractLookupTemplateProvider implements LookupAccessFacade {
}
