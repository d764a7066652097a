package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;

import java.util.Collection;
import java.util.List;

/**
 * areDuplicates is the pairwise check, and the findDuplicates overloads search for candidates.
 */
@CanInvoke @CanExtend
public interface CustomerDuplicateService {

   /**
    * Finds possible duplicates of target customer.
    * @param targetCustomer target customer.
    * @return list of possible duplicates.
    */
   List<Customer> findDuplicates(Customer targetCustomer);

   /**
    * Finds possible duplicate among a collection of customers
    * @param target target account
    * @param customers customers to check
    * @return list of possible duplicates
    */
   List<Customer> findDuplicates(CustomerAccount target, Collection<? extends Customer> customers);

   /**
    * Varargs form of the collection overload. Customer<?> lets mixed customer subtypes be passed
    * together.
    */
   List<Customer> findDuplicates(CustomerAccount target, Customer<?>... customers);


   /**
    * Checks whether two customers are possible duplicates.
    *
    * @param targetCustomer target customer
    * @param docCustomer    customer to check target customer against
    * @return true if the customers are possible duplicates
    */
   boolean areDuplicates(Customer targetCustomer, Customer docCustomer);


}
