/*
 * Checks a string against one named lookup table. Each subclass fixes the lookup name through its
 * constructor, and the lookup DAO is injected by setter. isValid asks the DAO for the value with
 * the given code. Blank input always passes, so requiring a value is left to other constraints.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.lookups.LookupValue;
import com.belvodex.ipb.base.lookups.dao.CodeValueLookupDao;

import java.lang.annotation.Annotation;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

@CanExtend
public abstract class AbstractValidLookupCodeValidator<T extends Annotation> implements ConstraintValidator<T, String> {

    /**
     * Must be set before isValid receives a non-blank value, or the lookup call throws
     * NullPointerException.
     */
    private CodeValueLookupDao codeValueLookupDao;

    private String lookupName;

    public AbstractValidLookupCodeValidator(String lookupName) {
        this.lookupName = lookupName;
    }

    @Override
    public void initialize(T validLookupCodeValue) {
    }

    @Override
    public boolean isValid(String codeValue, ConstraintValidatorContext constraintValidatorContext) {
        if (StringUtils.isBlank(codeValue)) {
            return true;
        }
        // A null result means the code is absent from the lookup, so the value is rejected.
        LookupValue lookupValue = codeValueLookupDao.getLookupValueByCode(lookupName, codeValue);
        if (lookupValue != null) {
            return true;
        }
        return false;
    }

    public void setCodeValueLookupDao(CodeValueLookupDao codeValueLookupDao) {
        this.codeValueLookupDao = codeValueLookupDao;
    }

}
