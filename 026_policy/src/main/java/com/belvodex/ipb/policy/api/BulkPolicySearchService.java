/*
 * Contract for bulk searches over quotes and policies, with one method per kind: quotes, all
 * policies, active, cancelled, expired, and quotes together with policies. Each method takes the
 * same BulkPolicySearchCriteria plus an Integer startRecord and numberOfRecords, and returns a
 * list of PolicySearchResult. Implementations are obtained per product through
 * PolicyProductSearchProvider.getBulkSearchService.
 */
package com.belvodex.ipb.policy.api;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.api.dto.BulkPolicySearchCriteria;
import com.belvodex.ipb.policy.api.dto.PolicySearchResult;

import java.util.List;

@CanInvoke
@CanExtend
public interface BulkPolicySearchService {

    List<PolicySearchResult> searchQuotes(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> searchActivePolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> searchPolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> searchCancelledPolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> searchExpiredPolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> searchQuotesAndPolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);
}
