/*
 * Checks that the account groups of a customer account carry no repeated id, delegating the
 * comparison to a shared collection helper.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.IpbCollectionUtils;
import com.belvodex.ipb.crm.domain.CustomerAccount;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

@CanInvoke
public class UniqueAccountGroupsValidator implements ConstraintValidator<UniqueAccountGroups, CustomerAccount> {

    @Override
    public void initialize(UniqueAccountGroups constraintAnnotation) {
    }

    @Override
    public boolean isValid(CustomerAccount value, ConstraintValidatorContext context) {
        // A null group collection is accepted before the helper is called.
        if (value.getAccountGroups() == null) {
            return true;
        }
        return IpbCollectionUtils.areEntitiesInCollectionHasUniqueId(value.getAccountGroups());
    }

}
