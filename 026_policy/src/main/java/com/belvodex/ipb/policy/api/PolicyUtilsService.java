package com.belvodex.ipb.policy.api;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.api.dto.PolicyInfoDto;
import com.belvodex.ipb.policy.domain.AdditionalInterest;
import com.belvodex.ipb.policy.domain.InsuredPrincipal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.dto.LimitInfoHolderDto;
import com.belvodex.ipb.policy.domain.dto.PackageTableData;
import com.belvodex.ipb.policy.dto.AdditionalInterestInfo;
import com.belvodex.ipb.policy.dto.CoverageInfoDto;
import com.belvodex.ipb.policy.dto.PartyInfo;
import com.belvodex.ipb.policy.dto.PolicyTxHistoryInfo;
import com.belvodex.ipb.policy.dto.RiskItemInfo;
import com.belvodex.ipb.policy.dto.ScheduledItemInfo;
import com.belvodex.ipb.policy.dto.product.PolicyProductInfo;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface PolicyUtilsService {

    // FIXME get rid of mainInsured and additionalInsureds
    InsuredPrincipal getMainInsured(PolicySummary policySummary);

    PartyInfo getMainInsuredInfo(PolicySummary policySummary);

    /**
     * Same shape as the facade's getMainInsuredInfo, but the first argument here is named
     * quoteNumber.
     */
    PartyInfo getMainInsuredInfo(String quoteNumber, Date effectiveDate);

    Collection<AdditionalInterest> getAdditionalInterests(String policyNumber, Date effectiveDate);

    Collection<AdditionalInterestInfo> getAdditionalInterestInfos(String policyNumber, Date effectiveDate);

    /**
     * Simplifies producing PolicyInfoDto for communication purposes
     */
    PolicyInfoDto createQuoteInfoDto(PolicySummary policySummary);

    List<RiskItemInfo> getRiskItems(String policyNumber, Date effectiveDate);

    /**
     * Looks up by internal policy id rather than by policy number and date.
     */
    List<RiskItemInfo> getRiskItems(Long policyId);

    List<PartyInfo> getParties(String policyNumber, Date effectiveDate);

    List<CoverageInfoDto> getRiskItemCoverages(String policyNumber, Date effectiveDate, String riskItemId);
    
    /**
     * Unlike the facade's two-argument overload, this one also needs the PolicyProductInfo.
     */
    Map<String, List<CoverageInfoDto>> getRiskItemCoverages(String policyNumber, Date date, PolicyProductInfo productInfo);

    List<PartyInfo> getAssignedParties(String policyNumber, Date effectiveDate, String riskItemId);

    /**
     * Applied at HO level
     */
    List<CoverageInfoDto> getPolicyCoverages(String policyNumber, Date effectiveDate);

    /**
     * Takes one number and no date, so it covers the whole transaction history rather than a
     * single point in time.
     */
    List<PolicyTxHistoryInfo> getPolicyTxHistoryInfo(String policyNumber);

    List<ScheduledItemInfo> getCoverageScheduledItems(String policyNumber, Date effectiveDate, String coverageName);

    /**
     * Checks if policy is in a lapse period at the given date
     */
    boolean isPolicyInLapsePeriod(String policyNumber, Date effectiveDate);

    /**
     * Checks if quote is eligible for renewal execution at the given date
     */
    boolean isRenewable(String policyNumber, Integer policyVersion, Date effectiveDate);

    String getPolicyForm(String policyNumber, Date effectiveDate);

    Map<String, String> resolveApplicablePolicyForms(String productCode);

    Map<String, String> getCoveragesForProduct(String productCode, Date effectiveDate);

    /**
     * Policies and Quotes are traversed differently
     * @param quoteId is fetched to the date of quote creation
     */
    Collection<AdditionalInterest> getAdditionalInterests(Long quoteId);

    Collection<AdditionalInterestInfo> getAdditionalInterestInfos(Long quoteId);

	/**
	 * @return list of LimitInfoHolderDto for LimitInfoHolder entity type under root entities that are not RiskItem and PolicyCoverage
	 */
	@Nonnull
	default List<LimitInfoHolderDto> findOtherLimitInfoHolders(@Nonnull String policyNumber, @Nonnull Date date) {
		// By default this always throws UnsupportedOperationException. Only implementations that
		// override it support the call, and the failure shows at runtime, not at compile time.
		throw new UnsupportedOperationException();
	}

    /**
     * The data of the package table that should be shown on the policy info page.
     */
	default List<PackageTableData> getPackageTableData(@Nonnull String policyNumber, @Nonnull Date date,
                                                       String tableName) {
		// Same default as above: it always throws unless the implementation overrides it.
		throw new UnsupportedOperationException();
	}
}
