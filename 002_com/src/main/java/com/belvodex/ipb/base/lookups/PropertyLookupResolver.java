package com.belvodex.ipb.base.lookups;

/**
 * The lookup context of a bean property, from the {@code @Lookup} annotation on its getter.
 */
public interface PropertyLookupResolver {

    LookupContext resolveLookupContext(Class<?> ownerClass, String property);
}
