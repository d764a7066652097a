package com.belvodex.ipb.validator;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * Object validator. Should be used in administration section.
 *
 */
@CanInvoke
public interface AdminValidator {

    /**
     * Validate admin object
     *
     * @param object object to validate
     * @return List of errors
     */
    List<AdminError> validate(final Object object, boolean ignoreDependencies);
}
