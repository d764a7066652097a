/*
 * Applies the base class lookup check, bound to the SIC code annotation and its lookup name.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class DefaultValidSicCodeValidator extends AbstractValidLookupCodeValidator<ValidSicCode> implements ValidSicCodeValidator {

    public DefaultValidSicCodeValidator() {
        super("SICCode");
    }
}
