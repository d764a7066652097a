/*
 * Declares one check that reports whether a customer of any type parameter is valid.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;

@CanInvoke @CanExtend
public interface CustomerExtendedValidationService
{
   public boolean isValid(Customer<?> customer);
}
