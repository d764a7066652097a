/*
 * JPA entity for a recipient code lookup value that adds a free-text delivery method to the
 * product code and term bounds it inherits.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

@Entity
@Internal
public class RecipientCodeValueLookup extends ProductTermBoundLookupValue {
    private static final long serialVersionUID = 1L;

    private String methodOfDelivery;

    public String getMethodOfDelivery() {
        return methodOfDelivery;
    }

    public void setMethodOfDelivery(String methodOfDelivery) {
        this.methodOfDelivery = methodOfDelivery;
    }
}
