package com.belvodex.ipb.base.annotations;

/**
 * Annotation to be present in autogeneretad lists with getInstance() method
 */
@CanInvoke
public @interface ActualType {

    /**
     * Actual type returned by getInstance(), for types different than the
     * declared interface
     */
    Class actualType();

}
