package com.belvodex.ipb.policy.api;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.api.dto.BulkPolicySearchCriteria;
import com.belvodex.ipb.policy.api.dto.PolicyInfoDto;
import com.belvodex.ipb.policy.api.dto.PolicySearchCriteria;
import com.belvodex.ipb.policy.api.dto.PolicySearchResult;
import com.belvodex.ipb.policy.api.dto.RiskItemSearchCriteria;
import com.belvodex.ipb.policy.domain.AdditionalInterest;
import com.belvodex.ipb.policy.domain.InsuredPrincipal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.dto.LimitInfoHolderDto;
import com.belvodex.ipb.policy.domain.dto.PackageTableData;
import com.belvodex.ipb.policy.dto.AdditionalInterestInfo;
import com.belvodex.ipb.policy.dto.CoverageInfoDto;
import com.belvodex.ipb.policy.dto.PartyInfo;
import com.belvodex.ipb.policy.dto.PolicyDto;
import com.belvodex.ipb.policy.dto.PolicyTxHistoryInfo;
import com.belvodex.ipb.policy.dto.RiskItemInfo;
import com.belvodex.ipb.policy.dto.ScheduledItemInfo;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@CanInvoke
public interface PolicyFacade {
	
	/**
	 * Single-result lookup. The resolve* methods below return lists and mirror the search* methods
	 * of BulkPolicySearchService.
	 */
	PolicySearchResult resolvePolicy(PolicySearchCriteria criteria);
    
    /**
     * Paging arguments are boxed Integer, matching BulkPolicySearchService, so null passes the
     * signature.
     */
    List<PolicySearchResult> resolveQuotes(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> resolvePolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> resolveQuotesAndPolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> resolveActivePolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> resolveCancelledPolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);

    List<PolicySearchResult> resolveExpiredPolicies(BulkPolicySearchCriteria criteria, Integer startRecord, Integer numberOfRecords);
    
	/**
	 * Returns a boxed Integer, so callers must be ready for null.
	 */
	Integer findActivePolicyVersion(String policyNumber, Date effectiveDate);
	
	@Deprecated
	PolicySummary getFullActivePolicy(String policyNumber, Date effectiveDate);
	
	/**
	 * Checks if policy is in a lapse period at the given point of time
	 */
	boolean isPolicyInLapsePeriod(String policyNumber, Date date);

	/**
	 * Checks if quote is eligible for renewal execution at the given point of time
	 */
	boolean isRenewable(String policyNumber, Integer policyVersion, Date date);

	// FIXME get rid of mainInsured and additionalInsureds
	@Deprecated
	InsuredPrincipal getMainInsured(PolicySummary policySummary);
    
	/**
	 * Overloaded: takes either a loaded PolicySummary or a policy number with a date.
	 */
	PartyInfo getMainInsuredInfo(PolicySummary policySummary);
	
	PartyInfo getMainInsuredInfo(String policyNumber, Date effectiveDate);
	
	/**
	 * The non-deprecated counterpart with the same parameters is getAdditionalInterestInfos below.
	 */
	@Deprecated
    Collection<AdditionalInterest> getAdditionalInterests(String policyNumber, Date effectiveDate);
	
	/**
	 * Returns DTOs rather than domain AdditionalInterest entities.
	 */
	Collection<AdditionalInterestInfo> getAdditionalInterestInfos(String policyNumber, Date date);
	
	/**
	 * Simplifies producing PolicyInfoDto for communication purposes
	 */
	PolicyInfoDto createQuoteInfoDto(PolicySummary policySummary);
	
	Map<String,String> getPolicyFormsForProduct(String productCode);
	
	Map<String,String> getCoveragesForProduct(String productCode, Date date);

	String getPolicyForm(PolicySummary policyAgregate);
	
	String getPolicyForm(String policyNumber, Date date);

    /**
     * Returns a PolicyDto. This is the DTO-based alternative to the deprecated getFullPolicy,
     * which returns the full PolicySummary.
     */
    PolicyDto getPolicy(String policyNumber, Date date);
    
    /**
     * Get a list of all policy counterparts by a single quote
     */
	List<PolicyTxHistoryInfo> getPolicyTransactionHistory(String quoteNumber);
	
	/**
	 * Fetches a policy as at the effective date.
	 * Full policies are intended for internal use only.
	 * API clients are expected to use entity-specific data transfers objects.
	 */
	@Deprecated
	PolicySummary getFullPolicy(String policyNumber, Date effectiveDate);
	
	List<RiskItemInfo> getRiskItems(String policyNumber, Date effectiveDate);
	
	List<RiskItemInfo> getRiskItems(RiskItemSearchCriteria riskItemSearchCriteria);
	
	List<PartyInfo> getParties(String policyNumber, Date effectiveDate);

	List<PartyInfo> getAssignedParties(String policyNumber, Date effectiveDate, String riskItemId);
	
	List<CoverageInfoDto> getRiskItemCoverages(String policyNumber, Date effectiveDate, String riskItemId);
	
	/**
	 * Same lookup as the overload above, but without a riskItemId, so the result is a map of lists
	 * instead of a single list.
	 */
	Map<String,List<CoverageInfoDto>> getRiskItemCoverages(String policyNumber, Date effectiveDate);
	
	/**
	 * Applied at HO level
	 */
	List<CoverageInfoDto> getPolicyCoverages(String policyNumber, Date effectiveDate);
	
	List<ScheduledItemInfo> getCoverageScheduledItems(String policyNumber, Date effectiveDate, String coverageName);

	/**
	 * Policies and Quotes are traversed differently
	 * @param quoteId is fetched to the date of quote creation
	 */
	@Deprecated
	Collection<AdditionalInterest> getAdditionalInterests(String quoteNumber, Long quoteId);
	
	/**
	 * Non-deprecated counterpart of the quote-based getAdditionalInterests above, taking the same
	 * quoteNumber and quoteId.
	 */
	Collection<AdditionalInterestInfo> getAdditionalInterestInfos(String quoteNumber, Long quoteId);

	/**
	 * Returns list of LimitInfoHolderDto for LimitInfoHolder entity type under root entities that are not RiskItem and PolicyCoverage
	 */
	@Nonnull
	List<LimitInfoHolderDto> getOtherLimitInfoHolders(@Nonnull String policyNumber, @Nonnull Date effectiveDate);

    /**
     * The data of the package table that should be shown on the policy info page.
     */
	List<PackageTableData> getPackageTableData(@Nonnull String policyNumber, @Nonnull Date date, String packageTableGroupName);
}
