/*
 * Persistence contract for customer accounts keyed by Long ids. It resolves accounts, account ids
 * and entity references from account numbers, customer ids, customer numbers or contact lists.
 * Access checks come in paired overloads: one takes a User with Long ids, the other a UserRef with
 * account numbers. Each pair covers single items and filtering of collections.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.domain.CustomerAccountContact;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

@CanExtend
@CanInvoke
public interface CustomerAccountDao extends GenericDAO<CustomerAccount, Long> {
    CustomerAccount getAccountByAccountNumber(String accountNumber);

    Long getAccountIdByCustomerNumber(String customerNumber);

    EntityRef getAccountEntityRefByAccountNumber(String accountNumber);

    EntityRef getAccountEntityRefByAccountId(Long accountId);

    CustomerAccount getAccountByContactsList(List<CustomerAccountContact> contacts);

    CustomerAccount getAccountByCustomer(Long customerId);

    boolean isCustomerAccessibleByBob(Long customerId);

    Long getAccountIdByCustomer(Long customerId);

    /**
     * Each filter returns the same kind of key it receives: Long ids for a User, account numbers
     * for a UserRef.
     */
    Collection<Long> filterAccessible(Collection<Long> ids, User user);

    Collection<String> filterAccessible(Collection<String> accountNumbers, UserRef userRef);

    boolean isAccessible(Long accountId, User user);

    boolean isAccessible(String accountNumber, UserRef userRef);

    /**
     * Looks for an account with the provided alias disregarding the
     * configuration of BoBs to Customer accounts
     */
    @Nullable
    CustomerAccount findByIdWithDisabledBoB(Long accountAlias);

    /***
     * Search persisted account only, so no checks for BoB or isCanRead are
     * performed
     */
    @Nullable
    CustomerAccount findPersistedAccount(Long id);

    /**
     * Marked Nullable, so the caller must handle a customer number that has no account.
     */
    @Nullable
    CustomerAccount getAccountByCustomerNumber(String customerNumber);
}
