package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.domain.CustomerAccountGroup;
import com.belvodex.ipb.crm.dto.CustomerAccountContactDTO;

import java.util.List;

import org.springframework.security.access.annotation.Secured;

@CanInvoke @CanExtend
public interface CustomerAccountManager
{
   /**
    *  Creates new IndividualCustomer and customer account for him.
    * @param firstName first name of the customer
    * @param lastName  last name of a customer
    * @return newly created individual customer account with an individual customer in this account
    */
   @Secured("Create Lead (Customer)")
   CustomerAccount newIndividualCustomerAccount(String firstName, String lastName);

   /**
    * Creates new business customer and a customer account for him.
    * @param  name name of to-be-created business customer
    * @return newly created business customer account with business customer in this account
    */
   @Secured("Create Lead (Customer)")
   CustomerAccount newBusinessCustomerAccount(String name);

   /**
    * Removes account with all data associated with.
    * @param accountToDelete account to delete
    */
   @Secured({"Customer Update", "Customer Delete"})
   void deleteAccount(CustomerAccount accountToDelete);

   /**
    * Returns the account's contacts that are not broker contacts.
    * @param accountId account id
    * @return non-broker contacts of the account
    */
   @Secured("Customer Inquiry")
   List<CustomerAccountContactDTO> getNonBrokerContactDTOs(Long accountId);

   /**
    * Retrieves account by account number.
    *
    * @return account
    */
   @Secured("Customer Inquiry")
   CustomerAccount findAccount(String accountNumber);

   /**
    * Returns persisted account for specified id
    *
    * @param id - account id
    * @return persisted account or null if account does not exist
    */
   CustomerAccount findPersistedAccount(Long id);

   /**
    * Retrieves Customer by customer id.
    *
    * @return found customer
    */
   @Secured("Customer Inquiry")
   Customer findCustomer(Long id);

   /**
    * Retrieves Customer by customer customer number.
    * @param customerNumber customer number
    * @return found customer
    */
   @Secured("Customer Inquiry")
   Customer findCustomer(String customerNumber);

   /**
    * Saves customer account.
    *
    * @return saved customer account
    */
   @Secured({"Customer Update", "Create Lead (Customer)"})
   CustomerAccount saveCustomerAccount(CustomerAccount customer);

   /**
    * Overload with a force flag, secured the same way as the plain saveCustomerAccount.
    */
   @Secured({"Customer Update", "Create Lead (Customer)"})
   CustomerAccount saveCustomerAccount(CustomerAccount customer, boolean force);

   /**
    * The previous account state is passed in alongside the edited account.
    */
   @Secured({"Customer Update", "Create Lead (Customer)"})
   CustomerAccount saveCustomerAccount(CustomerAccount customer, CustomerAccount previousStateAccount, boolean updateData);

   /**
    * Deprecated save variants. Unlike the saveCustomerAccount overloads, they declare
    * ValidationException.
    */
   @Deprecated
   @Secured({"Customer Update", "Create Lead (Customer)"})
   CustomerAccount saveAccount(CustomerAccount customerAccount, boolean updateData) throws ValidationException;

   @Deprecated
   @Secured({"Customer Update", "Create Lead (Customer)"})
   CustomerAccount saveAccount(CustomerAccount customerAccount, boolean withValidation, boolean updateData) throws ValidationException;

   /**
    * Takes the stored account as dbAccount, with separate validation and update flags.
    */
   @Deprecated
   @Secured({"Customer Update", "Create Lead (Customer)"})
   CustomerAccount saveAccount(CustomerAccount customerAccount, CustomerAccount dbAccount, boolean withValidation, boolean updateData)
      throws ValidationException;

    List<CustomerAccountGroup> findAccountGroups();

   /**
    * Retrieves account by accountId.
    *
    * @return CustomerAccount
    */
   @Secured("Customer Inquiry")
   CustomerAccount findAccount(Long id);

   /**
    * Variant of findAccount(Long) for disabled BoB. It requires the same Customer Inquiry
    * authority.
    */
   @Secured("Customer Inquiry")
   CustomerAccount findAccountWithDisabledBoB(Long id);

   /**
    * Retrieves account by identifier of one of its customers.
    *
    * @param id the customer's id.
    * @return CustomerAccount
    */
   @Secured("Customer Inquiry")
   CustomerAccount findAccountByCustomerId(Long id);

   /**
    * A read-only check, yet it is guarded by Customer Update, so inquiry-only callers are refused.
    */
   @Secured("Customer Update")
   boolean isCustomerAccessibleByBob(Long targetCustomerId);

   /**
    * Moves target customer to account.
    *
    * @param targetCustomer target customer
    * @param destAccount    an account in which target customer should be placed
    * @return account to which customer belongs
    */
   @Secured("Customer Update")
   CustomerAccount moveCustomerToAccount(Customer targetCustomer, CustomerAccount destAccount);

   /**
    * Accepts either Customer Update or Customer Delete, as deleteAccount does.
    */
   @Secured({"Customer Update", "Customer Delete"})
   void eliminateCustomerOnActiveAccount(Customer customerToDelete, CustomerAccount customerToDeleteAccount);

   /**
    * Generic: the result has the same customer subtype as the argument.
    */
   @Secured("Create Lead (Customer)")
   <C extends Customer> C create(C customer, boolean moveToAccount);

   @Secured("Create Lead (Customer)")
   <C extends Customer> C createAccountAndCustomerWithoutValidation(C customer);

   /**
    * Only Customer Delete is accepted here, unlike deleteAccount and
    * eliminateCustomerOnActiveAccount, which also accept Customer Update.
    */
   @Secured("Customer Delete")
   CustomerAccount deleteCustomer(Customer customer, CustomerAccount account, boolean autoDeleteAccount);

   @Secured({"Customer Update", "Create Lead (Customer)"})
   CustomerAccount createAccountFromCustomer(Customer<?> customer);

   @Secured("Customer Inquiry")
   CustomerAccount findAccountByCustomerNumber(String customerNumber);

   /**
    * Unsecured existence check. findAccount(String) needs Customer Inquiry instead.
    */
   boolean isAccountExists(String accountNumber);


}
