/*
 * Creates payment details objects by class, and reads a class's payment method name from a fresh
 * instance.
 */
package com.belvodex.ipb.base.billing.services;

import com.belvodex.ipb.base.billing.domain.PaymentDetails;

import org.springframework.beans.BeanUtils;

/**
 * Makes new, empty payment details of a payment method class.
 */
public class PaymentDetailsFactoryImpl implements PaymentDetailsFactory {

    @Override
    public <T extends PaymentDetails> T instantiate(Class<T> pmType) {
        // Spring's BeanUtils calls the no-argument constructor and fails for abstract classes.
        return BeanUtils.instantiateClass(pmType);
    }

    @Override
    public String resolvePaymentMethodName(Class<? extends PaymentDetails> clazz) {
        // The name comes from an instance method, so a throwaway instance is built just to read
        // it.
        return instantiate(clazz).getPaymentMethodName();
    }
}
