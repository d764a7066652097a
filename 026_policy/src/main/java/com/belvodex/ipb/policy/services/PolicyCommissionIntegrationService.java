/*
 * Fetches the commission range values for one policy summary, returned as a single range-rate DTO.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.RangeRateDto;

@CanInvoke
@CanExtend
public interface PolicyCommissionIntegrationService {

    RangeRateDto getCommissionRangeValues(PolicySummary policy);
}
