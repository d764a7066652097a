package com.belvodex.ipb.crm.services.resolvers;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.crm.domain.Customer;

@CanInvoke
@CanExtend
public interface CustomerResolver {
    /**
     * Resolves Quote, Policy, Claim to Customer.
     *
     * @return customer
     */
    Customer resolveCustomer(BaseEntity entity);

    /**
     * Resolves Quote, Policy, Claim to CRM customer number.
     *
     * @return customer number
     */
    String resolveCustomerNumber(EntityRef customerEntityInfo);

    /**
     * Checks whether this implementation supports concrete class.
     *
     * @param customerResolvableClass
     *            reference to the class of Policy/Quote/Claim/Customer
     * @return {@code true} if supports
     */
    boolean supports(Class<?> customerResolvableClass);

    /**
     * Checks whether this implementation supports concrete entity reference.
     *
     * @param customerEntityInfo
     *            reference to Policy/Quote/Claim/Customer
     * @return {@code true} if supports
     */
    boolean supports(EntityRef customerEntityInfo);

    /**
     * Get entity info for supplied BaseEntity
     *
     * @param customerResolvableEntity
     *            supplied BaseEntity
     * @return entity info
     */
    EntityRef resolveCustomerEntityInfo(BaseEntity customerResolvableEntity);
}
