/*
 * Requires business details to carry at least one non-blank code, either SIC or NAICS.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.BusinessDetails;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * {@see SicOrNaicsRequired}
 */
@CanInvoke
public class SicOrNaicsRequiredValidator implements ConstraintValidator<SicOrNaicsRequired, BusinessDetails> {

    @Override
    public void initialize(SicOrNaicsRequired constraintAnnotation) {
    }

    @Override
    public boolean isValid(BusinessDetails sicNaicsHolder, ConstraintValidatorContext context) {

        // The double negation means both codes are blank: a blank SIC code with a non-blank NAICS
        // code passes, while both null or blank fails.
        if (!StringUtils.isNotBlank(sicNaicsHolder.getSicCode()) && !StringUtils.isNotBlank(sicNaicsHolder.getNaicsCode())) {
            return false;
        }

        return true;
    }

}
