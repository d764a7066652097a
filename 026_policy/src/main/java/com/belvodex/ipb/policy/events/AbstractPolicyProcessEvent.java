/*
 * A policy event that also carries a business context and a security context, as BusinessEvent
 * requires. On construction it writes an entity reference for the policy into the business
 * context. The one-argument constructor supplies fresh empty contexts, while the three-argument
 * one takes the caller's.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.eis.work.dto.BusinessContext;
import com.belvodex.eis.work.dto.BusinessEvent;
import com.belvodex.eis.work.dto.SecurityContext;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.base.datatypes.BaseEntityProperties;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.google.common.collect.Maps;

import java.util.Map;

@Event
@CanInvoke
public class AbstractPolicyProcessEvent extends PolicyEvent implements BusinessEvent {
    private static final long serialVersionUID = 1L;

    private final BusinessContext businessContext;
    private final SecurityContext securityContext;

    public AbstractPolicyProcessEvent(PolicySummary policySummary) {
        this(policySummary, new BusinessContext(), new SecurityContext());
    }

    public AbstractPolicyProcessEvent(PolicySummary policySummary, BusinessContext businessCtx, SecurityContext securityCtx) {
        super(policySummary);
        this.businessContext = businessCtx;
        this.securityContext = securityCtx;
        // Runs only after both context fields are assigned, because it writes into
        // businessContext; a null businessCtx makes this call throw NullPointerException.
        setEntityRefNoToBusinessContext(policySummary);
    }

    @Override
    public BusinessContext getBusinessContext() {
        return businessContext;
    }

    @Override
    public SecurityContext getSecurityContext() {
        return securityContext;
    }

    /**
     * getIsQuote() must not be null. TRUE gives type "Quote", anything else "Policy". The ref uses
     * the policy id and policy number, with the customer number as a property.
     */
    public void setEntityRefNoToBusinessContext(PolicySummary policySummary) {
        // Calling equals on the flag is what makes a null getIsQuote() throw NullPointerException.
        String entityType = ((policySummary.getIsQuote()).equals(Boolean.TRUE)) ? "Quote" :"Policy";
        Map<String, String> properties = Maps.newHashMap();
        // The customer number goes into a HashMap under the CUSTOMER_NUMBER property key, and a
        // null number is stored as a null value.
        properties.put(BaseEntityProperties.CUSTOMER_NUMBER.property(), policySummary.getCustomerNumber());
        EntityRef entityRef = new EntityRef(policySummary.getId(), entityType, policySummary.getPolicyNumber(), properties, null);
        businessContext.setEntityRef(entityRef);
    }
}
