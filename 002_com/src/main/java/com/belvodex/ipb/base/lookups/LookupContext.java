package com.belvodex.ipb.base.lookups;

import java.io.Serializable;

/**
 * What a lookup needs to produce its values: the lookup name, the class of the lookup definition (the criteria
 * object the binder fills and the provider queries with), the class owning the looked-up property, and the
 * provider and binder to use.
 */
public class LookupContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lookupName;
    private Class<?> lookupDefinitionClass = CodeValueLookup.class;
    private Class<?> ownerClass;
    private transient LookupProvider provider;
    private transient LookupBinder binder;

    public String getLookupName() {
        return lookupName;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public Class<?> getLookupDefinitionClass() {
        return lookupDefinitionClass;
    }

    public void setLookupDefinitionClass(Class<?> lookupDefinitionClass) {
        this.lookupDefinitionClass = lookupDefinitionClass;
    }

    public Class<?> getOwnerClass() {
        return ownerClass;
    }

    public void setOwnerClass(Class<?> ownerClass) {
        this.ownerClass = ownerClass;
    }

    public LookupProvider getProvider() {
        return provider;
    }

    public void setProvider(LookupProvider provider) {
        this.provider = provider;
    }

    public LookupBinder getBinder() {
        return binder;
    }

    public void setBinder(LookupBinder binder) {
        this.binder = binder;
    }
}
