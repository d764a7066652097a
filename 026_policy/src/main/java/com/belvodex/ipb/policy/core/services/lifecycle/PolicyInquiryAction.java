/*
 * Contract for looking up a policy by policy number as of an effective date.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.Date;

@CanInvoke
@CanExtend
public interface PolicyInquiryAction<POLICY extends PolicySummary> {

    POLICY inquiry(String policyNumber, Date effectiveDate);

    /**
     * Overload that also narrows the lookup by term number and sequence number. The boxed Integer
     * parameters can receive null, and implementations decide what that means.
     */
    POLICY inquiry(String policyNumber, Integer policyTermNumber, Integer sequenceNumber, Date effectiveDate);

}
