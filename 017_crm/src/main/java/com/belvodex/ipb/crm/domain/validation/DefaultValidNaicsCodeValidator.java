/*
 * Validates a string against the lookup named in the constructor below; as in the base class,
 * blank values pass.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class DefaultValidNaicsCodeValidator extends AbstractValidLookupCodeValidator<ValidNaicsCode> implements
        ValidNaicsCodeValidator {

    public DefaultValidNaicsCodeValidator() {
        super("NAICSCode");
    }
}
