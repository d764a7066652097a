/*
 * Tells whether an account number is already taken by counting CustomerAccount rows with that
 * number through JPA. The class-level @Transactional(readOnly = true) makes Spring run the count
 * in a read-only transaction when the bean is proxied. The only state is the injected
 * EntityManager.
 */
package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.domain.CustomerAccountGroup;
import com.belvodex.ipb.crm.dto.CustomerAccountContactDTO;
import com.belvodex.ipb.crm.services.CustomerAccountManager;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * Customer accounts kept in the database; only the existence check is part of this build.
 */
@Transactional(readOnly = true)
@CanInvoke
@CanExtend
public class CustomerAccountManagerImpl implements CustomerAccountManager {

    /**
     * The container injects this EntityManager. isAccountExists is the only method that reads it.
     */
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public CustomerAccount newIndividualCustomerAccount(String firstName, String lastName) {
        throw new UnsupportedOperationException("CustomerAccountManager.newIndividualCustomerAccount is not part of this build");
    }

    @Override
    public CustomerAccount newBusinessCustomerAccount(String name) {
        throw new UnsupportedOperationException("CustomerAccountManager.newBusinessCustomerAccount is not part of this build");
    }

    @Override
    public void deleteAccount(CustomerAccount accountToDelete) {
        throw new UnsupportedOperationException("CustomerAccountManager.deleteAccount is not part of this build");
    }

    @Override
    public List<CustomerAccountContactDTO> getNonBrokerContactDTOs(Long accountId) {
        throw new UnsupportedOperationException("CustomerAccountManager.getNonBrokerContactDTOs is not part of this build");
    }

    @Override
    public CustomerAccount findAccount(String accountNumber) {
        throw new UnsupportedOperationException("CustomerAccountManager.findAccount is not part of this build");
    }

    @Override
    public CustomerAccount findPersistedAccount(Long id) {
        throw new UnsupportedOperationException("CustomerAccountManager.findPersistedAccount is not part of this build");
    }

    @Override
    public Customer findCustomer(Long id) {
        throw new UnsupportedOperationException("CustomerAccountManager.findCustomer is not part of this build");
    }

    @Override
    public Customer findCustomer(String customerNumber) {
        throw new UnsupportedOperationException("CustomerAccountManager.findCustomer is not part of this build");
    }

    @Override
    public CustomerAccount saveCustomerAccount(CustomerAccount customer) {
        throw new UnsupportedOperationException("CustomerAccountManager.saveCustomerAccount is not part of this build");
    }

    @Override
    public CustomerAccount saveCustomerAccount(CustomerAccount customer, boolean force) {
        throw new UnsupportedOperationException("CustomerAccountManager.saveCustomerAccount is not part of this build");
    }

    @Override
    public CustomerAccount saveCustomerAccount(CustomerAccount customer, CustomerAccount previousStateAccount, boolean updateData) {
        throw new UnsupportedOperationException("CustomerAccountManager.saveCustomerAccount is not part of this build");
    }

    @Override
    public CustomerAccount saveAccount(CustomerAccount customerAccount, boolean updateData) throws ValidationException {
        throw new UnsupportedOperationException("CustomerAccountManager.saveAccount is not part of this build");
    }

    @Override
    public CustomerAccount saveAccount(CustomerAccount customerAccount, boolean withValidation, boolean updateData) throws ValidationException {
        throw new UnsupportedOperationException("CustomerAccountManager.saveAccount is not part of this build");
    }

    @Override
    public CustomerAccount saveAccount(CustomerAccount customerAccount, CustomerAccount dbAccount, boolean withValidation, boolean updateData) throws ValidationException {
        throw new UnsupportedOperationException("CustomerAccountManager.saveAccount is not part of this build");
    }

    @Override
    public List<CustomerAccountGroup> findAccountGroups() {
        throw new UnsupportedOperationException("CustomerAccountManager.findAccountGroups is not part of this build");
    }

    @Override
    public CustomerAccount findAccount(Long id) {
        throw new UnsupportedOperationException("CustomerAccountManager.findAccount is not part of this build");
    }

    @Override
    public CustomerAccount findAccountWithDisabledBoB(Long id) {
        throw new UnsupportedOperationException("CustomerAccountManager.findAccountWithDisabledBoB is not part of this build");
    }

    @Override
    public CustomerAccount findAccountByCustomerId(Long id) {
        throw new UnsupportedOperationException("CustomerAccountManager.findAccountByCustomerId is not part of this build");
    }

    @Override
    public boolean isCustomerAccessibleByBob(Long targetCustomerId) {
        throw new UnsupportedOperationException("CustomerAccountManager.isCustomerAccessibleByBob is not part of this build");
    }

    @Override
    public CustomerAccount moveCustomerToAccount(Customer targetCustomer, CustomerAccount destAccount) {
        throw new UnsupportedOperationException("CustomerAccountManager.moveCustomerToAccount is not part of this build");
    }

    @Override
    public void eliminateCustomerOnActiveAccount(Customer customerToDelete, CustomerAccount customerToDeleteAccount) {
        throw new UnsupportedOperationException("CustomerAccountManager.eliminateCustomerOnActiveAccount is not part of this build");
    }

    @Override
    public <C extends Customer> C create(C customer, boolean moveToAccount) {
        throw new UnsupportedOperationException("CustomerAccountManager.create is not part of this build");
    }

    @Override
    public <C extends Customer> C createAccountAndCustomerWithoutValidation(C customer) {
        throw new UnsupportedOperationException("CustomerAccountManager.createAccountAndCustomerWithoutValidation is not part of this build");
    }

    @Override
    public CustomerAccount deleteCustomer(Customer customer, CustomerAccount account, boolean autoDeleteAccount) {
        throw new UnsupportedOperationException("CustomerAccountManager.deleteCustomer is not part of this build");
    }

    @Override
    public CustomerAccount createAccountFromCustomer(Customer<?> customer) {
        throw new UnsupportedOperationException("CustomerAccountManager.createAccountFromCustomer is not part of this build");
    }

    @Override
    public CustomerAccount findAccountByCustomerNumber(String customerNumber) {
        throw new UnsupportedOperationException("CustomerAccountManager.findAccountByCustomerNumber is not part of this build");
    }

    @Override
    public boolean isAccountExists(String accountNumber) {
        // A count query always returns exactly one row, so getSingleResult cannot fail for lack of
        // results. The typed Long result is 0 when nothing matches. Comparing with "> 0" also
        // covers duplicate numbers: two accounts sharing a number give a count of 2 and true,
        // while an unused number gives 0 and false.
        return entityManager.createQuery("select count(a) from CustomerAccount a where a.accountNumber = :number", Long.class)
                .setParameter("number", accountNumber).getSingleResult() > 0;
    }
}
