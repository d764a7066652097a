/*
 * Handles lookups of a single policy: it finds the version number that is active at a date, runs a
 * criteria search, or loads a policy as at a date. A loaded policy comes back either as a
 * PolicyDto or as a full PolicySummary, and a separate call returns the active one.
 */
package com.belvodex.ipb.policy.api;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.api.dto.PolicySearchCriteria;
import com.belvodex.ipb.policy.api.dto.PolicySearchResult;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyDto;

import java.util.Date;

@CanInvoke
@CanExtend
public interface PolicySearchService {

    Integer findActivePolicyVersion(String policyNumber, Date effectiveDate);
    
    PolicySearchResult searchPolicy(PolicySearchCriteria criteria);

    PolicyDto getPolicy(String policyNumber, Date effectiveDate);
    
    PolicySummary getFullPolicy(String policyNumber, Date effectiveDate);
    
    PolicySummary getFullActivePolicy(String policyNumber, Date effectiveDate);
}
