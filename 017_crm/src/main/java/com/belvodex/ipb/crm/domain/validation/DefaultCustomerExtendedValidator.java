/*
 * Checks a customer against the CustomerExtendedValidationService objects set through
 * setValidationServices and stops at the first one that refuses. initialize reads nothing from the
 * annotation.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.services.CustomerExtendedValidationService;

import java.util.ArrayList;
import java.util.List;

import javax.validation.ConstraintValidatorContext;

/**
 * Hands the customer to every CustomerExtendedValidationService registered (the checks a project
 * adds); valid when all of them accept it, and when there is none.
 */
@CanInvoke
@CanExtend
public class DefaultCustomerExtendedValidator implements CustomerExtendedValidator {

    /**
     * The list starts empty, so with no services set every customer passes, a null customer
     * included.
     */
    private List<CustomerExtendedValidationService> validationServices = new ArrayList<CustomerExtendedValidationService>();

    @Override
    public void initialize(CustomerExtendedValidation constraintAnnotation) {
    }

    @Override
    public boolean isValid(Customer customer, ConstraintValidatorContext context) {
        // Services are asked in list order, and the first refusal returns false before later
        // services are called. For the list [a, b] where a refuses, b never runs.
        for (CustomerExtendedValidationService service : validationServices) {
            if (!service.isValid(customer)) {
                return false;
            }
        }
        return true;
    }

    public void setValidationServices(List<CustomerExtendedValidationService> validationServices) {
        this.validationServices = validationServices;
    }
}
