package com.belvodex.ipb.crm.services.resolvers;

import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@CanInvoke
@CanExtend
public interface CustomerResolverService {
    /**
     * Resolves Quote, Policy, Claim to Customer.
     *
     * @return customer or {@code null}
     */
    @Nullable
    Customer resolveCustomer(BaseEntity entity);

    /**
     * Resolves Quote, Policy, Claim to CRM customer number.
     * 
     * @return customer number or {@code null}
     */
    @Nullable
    String resolveCustomerNumber(EntityRef customerEntityInfo);

    /**
     * Get entity info for supplied BaseEntity
     *
     * @param customerResolvableEntity supplied BaseEntity
     * @return entity info
     */
    EntityRef resolveCustomerEntityInfo(BaseEntity customerResolvableEntity);

    /**
     * Obtains Customer by customer ID
     *
     * @param customerId customer ID
     * @return Customer
     */
    Customer findById(Long customerId);

    /**
     * Obtains customers by their IDs.
     *
     * @param entityIds
     *            IDs of customers.
     * @return collection of customers corresponding to entity IDs
     */
    @Nonnull Collection<Customer> findAll(Collection<Long> entityIds);

    /**
     * Checks if user can access CustomerAccount
     *
     * @param customerAccountId target
     * @param currentUser current user
     * @return true if user can access
     */
    boolean isAccessibleAccount(Long customerAccountId, User currentUser);

    /**
     * Filters out CustomerAccount IDs from provided list, leaving only those that can be accessed by current user
     *
     * @param customerAccountIds accounts to check
     * @param currentUser current user
     * @return IDs of accessible accounts
     */
    Collection<Long> filterAccessibleAccounts(Collection<Long> customerAccountIds, User currentUser);

    /**
     * Obtains CustomerAccount from Quote or Policy
     *
     * @param customerResolvableEntity quote or policy
     * @return CustomerAccount
     */
    CustomerAccount resolveCustomerAccount(BaseEntity customerResolvableEntity);

    /**
     * Resolves CustomerAccount ID by policy ID
     *
     * @param policyId policy id
     * @return customer account ID
     */
    Long resolveCustomerAccountId(Long policyId);
}
