/*
 * Holds a Customer together with a ProductOwned in one mutable object. The constructor sets both,
 * and getters and setters read or replace each one independently.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.ProductOwned;

@Internal
public class CustomerProductOwnedItem {

    private Customer customer;
    private ProductOwned productOwned;

    /**
     * Stores both references exactly as passed, with no null check, so either field may start out
     * null.
     */
    public CustomerProductOwnedItem(Customer customer, ProductOwned productOwned) {
        this.customer = customer;
        this.productOwned = productOwned;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public ProductOwned getProductOwned() {
        return productOwned;
    }

    public void setProductOwned(ProductOwned productOwned) {
        this.productOwned = productOwned;
    }
}
