package com.belvodex.ipb.policy.group.services.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoBundle;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoPremiums;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.dto.GroupCoverageClassificationDto;
import com.belvodex.ipb.policy.group.dto.GroupPolicyPremiumHistoryDto;
import com.belvodex.ipb.policy.group.dto.MasterPolicySummaryInfoPremiums;
import com.google.common.base.Optional;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * {@link MasterPolicy} dao.
 */
@Internal
public interface MasterPolicyDao extends GenericDAO<MasterPolicy, Long> {

	/**
	 * Takes a primitive long id. Callers that hold the billing group number instead should use
	 * findPolicyByBillingGroupNumber below.
	 */
	public MasterPolicy findPolicyByBillingGroupId(long billingGroupId);

	/**
	 * Loads master policy by billing group number.
	 * @param billingGroupNumber billing group number to load by.
	 * @return MasterPolicy
	 */
	public MasterPolicy findPolicyByBillingGroupNumber(String billingGroupNumber);

	/**
	 * Checks if there are master policies for customer with provided customer number.
	 * @param customerNumber customer number to find all master policies for.
	 * @return whether at least one master policy for the customer's number exists.
	 */
	public boolean hasCustomerMasterPolicies(@Nonnull String customerNumber);

	/**
	 * Find names for case profiles by ids.
	 * @param caseProfileIds case profile ids.
	 * @return case profiles names
	 */
	public Map<Long, String> getCaseProfileNames(Set<Long> caseProfileIds);

	/**
	 * Checks if case profile is used by any policy.
	 * @param caseProfileNumber case profile number.
	 * @return is profile used.
	 */
	public boolean isCaseProfileAssociatedWithPolicy(String caseProfileNumber);

	/**
	 * Checks if classification group is associated with any policy.
	 * @param classificationGroupNumber classification group number.
	 * @return is group associated.
	 */
	public boolean isClassificationGroupUsedInMasterPolicies(String classificationGroupNumber, String caseProfileNumber);

    /**
     * Loads billing group number by billing group id
     *
     * @param billingGroupId billing group id
     * @return billing group number
     */
    public String findBillingGroupNumberById(long billingGroupId);

	/**
	 * Gets the billing group numbers associated with a master policy
	 * @param policyId
	 * @return a collection of billing group numbers
	 */
	Collection<String> findBillingGroupNumbers(long policyId);

    /**
     * The rate basis code is looked up per coverage code, so one master policy can yield a
     * different code for each coverage.
     */
    public String getRateBasisCd(long masterPolicyId, String coverageCode);

    /**
     * Returns a primitive long, so a missing case profile cannot be reported as null.
     */
    public long getCaseProfileId(long masterPolicyId);

	/**
	 * Gets the sponsor number of master policy
	 * @param masterPolicyId
	 * @return the masterPolicy sponsor number
	 */
	String getSponsorNumberById(long masterPolicyId);

	/**
	 * Find active master policy id for specified case number, master policy number, date and type.
	 *
	 * @param caseNumber			case number.
	 * @param masterPolicyNumber	master policy number.
	 * @param date					date.
	 * @param transactionType		type.
	 * @return optional with found master policy id or optional empty of missing.
	 */
	Optional<Long> findActiveMasterPolicyIdByDate(String caseNumber, Integer masterPolicyNumber, Date date, PolicyTransactionType transactionType);

	/**
	 * Search for an active {@link MasterPolicy} by {@code caseNumber} and effective {@code date}
	 * @param caseNumber the case number of the requested {@link MasterPolicy}
	 * @param date the effective date for which the {@link MasterPolicy} will be searched
	 * @return the {@link MasterPolicy}
	 */
	MasterPolicy findActiveMasterPolicyByDate(String caseNumber, Date date);

	/**
	 * The id here is a boxed Long, unlike the primitive long ids used above. The Set result holds
	 * each payment mode at most once.
	 */
	Set<String> getSelectedPaymentModes(Long masterPolicyId);

	/**
	 *
	 * @param caseNumber case number of the quotes
	 * @param transactionTypes transaction types of the quotes
	 * @param statuses statuses of the quotes
	 * @return List of policy summary info with non-null quote info for quotes with requested transaction type and, status and case number
	 */
	List<PolicySummaryInfoBundle> findQuotesInfoByCaseNumber(String caseNumber,
	                                                         Set<PolicyTransactionType> transactionTypes,
	                                                         Set<PolicyStatus> statuses);

	/**
	 * Takes a boxed Long id but returns a primitive boolean.
	 */
	boolean isMasterPolicyIssued(Long masterPolicyId);

	/**
	 * Find premium history for master policy.
	 * @param caseNumber master policy case number.
	 * @param fromDate from date.
	 * @param toDate to date.
	 * @return premium history.
	 */
	List<GroupPolicyPremiumHistoryDto> findPremiumHistoryMp(String caseNumber, Date fromDate, Date toDate);

	/**
	 * Looks up many master policies in one call. The result is a flat list, not grouped per id.
	 */
	List<GroupCoverageClassificationDto> findCoverageClassificationData(Collection<Long> masterPolicyIds);

	/**
	 * Keyed by master policy id, so each id maps to at most one billing group number. By contrast,
	 * findBillingGroupNumbers returns a collection for a single id.
	 */
	Map<Long, String> findBillingGroupNumbersMap(Collection<Long> masterPolicyIds);

    /**
     * Find policy quote for the customer, that is active
     * at specified date
     * @param date date to check effective date at
     * @return master policies for the customer
     */
    MasterPolicy findActivePolicyQuoteByNumberDate(String caseNumber, Date date);

	/**
	 * Finds PolicySummaryInfoPremiums by customer number and master policy numbers
	 * @return list of PolicySummaryInfoPremiums
	 */
	List<PolicySummaryInfoPremiums> findCurrentPoliciesForCustomer(String customerNumber, Set<String> masterPolicyNumbers);

	/**
	 * The id must not be null. The result has no nullness annotation, so callers cannot rely on a
	 * non-null return.
	 */
	MasterPolicySummaryInfoPremiums findMasterPolicyInfoById(@Nonnull Long masterPolicyId);
}
