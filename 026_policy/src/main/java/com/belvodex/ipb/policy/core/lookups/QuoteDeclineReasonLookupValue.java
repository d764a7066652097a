/*
 * JPA entity for a lookup entry built on the entity-type-based lookup, adding a single
 * decline-type string with plain getter and setter.
 */
package com.belvodex.ipb.policy.core.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class QuoteDeclineReasonLookupValue extends EntityTypeBasedLookupValue {

    private static final long serialVersionUID = -7983783200676388027L;

    private String declineType;

    public String getDeclineType() {
        return declineType;
    }

    public void setDeclineType(String declineType) {
        this.declineType = declineType;
    }
}
