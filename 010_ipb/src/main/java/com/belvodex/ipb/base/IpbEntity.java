/*
 * Maps each business entity constant to the capitalized entity type string that getEntityType
 * returns, for example policy to Policy and quote to Quote.
 */
package com.belvodex.ipb.base;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum IpbEntity {

    customer("Customer"),
    customerAccount("CustomerAccount"),

    billingAccount("BillingAccount"),

    quote("Quote"),
    account("Account"),
    policy("Policy"),
    claim("Claim");

    public final String entityType;

    IpbEntity(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

}
