package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;
import com.belvodex.ipb.policy.dto.QuoteTxHistory;

import java.util.List;

/**
 * Service is used to decide if certain quote version history item can be displayed or not
 */
@CanInvoke
@CanExtend
public interface QuoteVersionHistoryItemApplicabilityService {
    /**
     * Returns nothing; the version indicator is set on the given QuoteTxHistory items in place.
     */
    void setQuoteTxHistoryVersionIndicator(PolicyProductAware policyProductAware, List<QuoteTxHistory> quoteTxHistory);
}
