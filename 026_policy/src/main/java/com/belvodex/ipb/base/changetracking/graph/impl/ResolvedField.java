package com.belvodex.ipb.base.changetracking.graph.impl;

import java.lang.reflect.Field;

/**
 * The field that the last step of a change-tracking xPath names, on the object the steps before it reach.
 * Two resolutions are equal when they name the same field of the same object.
 */
public class ResolvedField {

    private final Object object;

    private final Field field;

    public ResolvedField(Object object, Field field) {
        this.object = object;
        this.field = field;
    }

    public Class<?> getFieldType() {
        return field.getType();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResolvedField)) {
            return false;
        }
        ResolvedField other = (ResolvedField) o;
        return object == other.object && field.equals(other.field);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(object) + field.hashCode();
    }
}
