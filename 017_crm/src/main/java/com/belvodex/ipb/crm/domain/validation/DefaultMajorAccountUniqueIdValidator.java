/*
 * Accepts a major account only if no other stored account has the same account id. A stored record
 * with the same id as the account itself is not counted as a duplicate.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.crm.domain.MajorAccount;
import com.belvodex.ipb.crm.services.MajorAccountService;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

@CanInvoke
public class DefaultMajorAccountUniqueIdValidator implements ConstraintValidator<MajorAccountUniqueId, MajorAccount> {

    private MajorAccountService majorAccountService;

    @Override
    public boolean isValid(MajorAccount majorAccount, ConstraintValidatorContext context) {
        // On first use, the service is fetched from the application bean factory and kept in the
        // field.
        if(majorAccountService == null){
            majorAccountService = BeanFactoryAccess.getBeanFactory().getBean(MajorAccountService.class);
        }
        MajorAccount potentialDuplicate = majorAccountService.getByAccountId(majorAccount.getAccountId());

        if(potentialDuplicate != null){
            // A new account whose id is null fails here whenever any stored account already holds
            // its account id.
            if(potentialDuplicate.getId().equals(majorAccount.getId())){
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }

    }

    @Override
    public void initialize(MajorAccountUniqueId constraintAnnotation) {
    }

}
