package com.belvodex.ipb.base.datatypes;

/**
 * The entity reference properties that several entity types share.
 */
public enum BaseEntityProperties implements EntityProperties {

    CUSTOMER_NUMBER("customerNumber");

    private final String property;

    private BaseEntityProperties(String property) {
        this.property = property;
    }

    @Override
    public String property() {
        return property;
    }
}
