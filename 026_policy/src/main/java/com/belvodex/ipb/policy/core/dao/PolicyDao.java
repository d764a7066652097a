/*
 * Data-access contract for policy summary entities keyed by Long, extending the generic DAO.
 * Lookups are keyed by summary id, policy number with an optional effective date, term or renewal
 * cycle, customer, or instance name. They return full PolicySummary entities, lighter info and
 * premium DTOs, ids, dates, terms or transaction types. Other methods count, flag, update or
 * delete records for a policy number, and some updates return an int. Nullability annotations
 * state which results may be absent and which arguments must be supplied; unannotated ones carry
 * no stated contract.
 */
package com.belvodex.ipb.policy.core.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoBundle;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoPremiums;
import com.belvodex.ipb.policy.domain.PackageInfoEntity;
import com.belvodex.ipb.policy.domain.PolicyOosTransactionType;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.QuoteVersion;
import com.belvodex.ipb.policy.domain.RenewalType;
import com.belvodex.ipb.policy.dto.PolicyDto;
import com.belvodex.ipb.policy.dto.PolicyRootComponentDto;
import com.belvodex.ipb.policy.dto.PolicyTxHistoryInfo;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.persistence.FlushModeType;

@CanInvoke
public interface PolicyDao extends GenericDAO<PolicySummary, Long> {

    /**
     * May return null, so callers must check. The two-argument overload also takes the active
     * transaction type and keeps the same nullable result.
     */
    @Nullable
    PolicySummaryInfoPremiums retrievePolicyInfoFor(@Nonnull Long policySummaryId);

    @Nullable
    PolicySummaryInfoPremiums retrievePolicyInfoFor(@Nonnull Long policySummaryId, @Nonnull PolicyTransactionType activeTx);

    /**
     * Annotated non-null, so callers receive an empty list rather than null when nothing matches.
     */
    @Nonnull
    List<Long> retrieveNonIssuedPolicyVersionsFor(@Nonnull QuoteVersion quoteVersion, @Nonnull PolicyTransactionType tx) ;

    /**
     * This is the first of three current-transaction-type lookups, keyed by id, by number plus an
     * optional date, or by number alone. Each of the three may return null.
     */
    @Nullable
    PolicyTransactionType findCurrentPolicySummaryTxTypeById(@Nonnull Long id);

    @Nullable
    PolicyTransactionType findCurrentPolicySummaryTxTypeByNumberDate(@Nonnull String policyNumber, @Nullable Date effDate);

    @Nullable
    PolicyTransactionType findCurrentPolicySummaryTxTypeByNumber(@Nonnull String policyNumber);

    /**
     * Unlike the current-version lookup by id just above, this method carries no nullability
     * annotation on its result.
     */
    PolicyTransactionType findPolicySummaryTxTypeById(@Nonnull Long id);

    @Nullable
    PolicySummary findCurrentPolicyById(@Nonnull Long id);

    /**
     * The effective date is marked nullable, so callers may omit it. How a null date narrows the
     * search is left to the implementation.
     */
    @Nullable
    PolicySummary findCurrentPolicyByNumberDate(@Nonnull String policyNumber, @Nullable Date effDate);

    @Nullable
    String findPolicySummaryNumberById(@Nonnull Long policySummaryId);

    @Nullable
    PolicySummary findCurrentPolicySummaryByNumber(@Nonnull String policyNumber);

    /**
     * Returns a boxed Long with no nullability annotation, unlike the entity lookup by number and
     * date, which is marked nullable.
     */
    Long findCurrentPolicyIdByNumberAndEffectiveDate(@Nonnull String policyNumber, @Nullable Date effectiveDate);

    /**
     * The renewal cycle is required here. The findCurrentRenewal overloads below accept it
     * unannotated, and the second of them also requires a renewal type.
     */
    PolicySummaryInfo findRenewalByRenewalCycle(@Nonnull String policyNumber, @Nonnull Integer renewalCycle);

    @Nullable
    PolicySummaryInfo findCurrentRenewal(@Nonnull String policyNumber, Integer renewalCycle);

    @Nullable
    PolicySummaryInfo findCurrentRenewal(@Nonnull String policyNumber, @Nonnull RenewalType renewalType,
            Integer renewalCycle);

    Date findFirstFDCEffectiveDateForFutureTerms(@Nonnull PolicySummary policy);

    boolean hasIssuedRenewals(@Nonnull String policyNumber, Integer renewalCycle);

    /**
     * The renewal types are varargs marked non-null. A call with no types passes an empty array
     * rather than null.
     */
    boolean hasIssuedRenewals(@Nonnull String policyNumber, Integer term, @Nonnull RenewalType... renewalType);

    /**
     * Takes root view configurations keyed by String and returns lists of root component DTOs,
     * also keyed by String, for one policy number.
     */
    Map<String, List<PolicyRootComponentDto>> findPolicyRootComponentViews(
            @Nonnull Map<String, EntityConfiguration> policyRootViews,
            @Nonnull String policyNumber);

    @Nullable
    PolicySummary findActiveVersionByNumberDate(String policyNumber, Date effectiveDate);

    List<PolicySummaryInfoBundle> findQuotesForCustomer(String customerRefId);

    boolean isCancelNoticeAppliedOnPreviousTerm(String policyNumber, Integer termNumber);

    /**
     * First of three findPolicySummaryInfoById overloads. JPA's FlushModeType decides whether
     * pending persistence-context changes are flushed before the query runs (AUTO) or only at
     * commit (COMMIT). The other two overloads take no mode, or a Boolean asking for the policy
     * package.
     */
    PolicySummaryInfoPremiums findPolicySummaryInfoById(Long policyId, FlushModeType flushModeType);

    PolicySummaryInfoPremiums findPolicySummaryInfoById(Long policyId);

    PolicySummaryInfoPremiums findPolicySummaryInfoById(Long policyId, Boolean fetchPolicyPackage);

    /**
     * The class argument is bounded to PolicySummary or its subtypes, so only policy summary
     * entity classes can be tested against the id.
     */
    boolean checkInstanceOf(Class<? extends PolicySummary> entityClass, Long id);

    void updateCancelNoticeForPendedRenewals(String policyNumber, boolean addCancelNoticeFlag);

    void removeCancelNoticeFlagForPendedEndorsements(String policyNumber);

    /**
     * The single-number form answers with a boolean. The batch form below takes a list of numbers
     * plus a renewal flag and returns, per String key, a set of transaction types.
     */
    boolean hasPendedTransactions(String policyNumber, PolicyTransactionType... types);

    Map<String, Set<PolicyTransactionType>> hasPendedTransactions(List<String> policyNumbers, boolean hasRenewal,
            PolicyTransactionType... types);

    @Nullable
    PolicySummary findLastUbiRevision(@Nonnull PolicySummary policySummary);

    /**
     * Non-null result. The line-of-business code has no annotation, so it may be null.
     */
    @Nonnull
    List<Long> findQuotesIdsByTxType(@Nonnull String quoteNumber, @Nonnull PolicyTransactionType txType,
            String lobCd);

    List<PolicySummaryInfoPremiums> findPendedEndorsements(String policyNumber);

    /**
     * Returns an int count. The roll-on update has two overloads: this one adds a term and a
     * policy id, and the later one takes only the number and date.
     */
    int updateOosTxType(long policyId, PolicyOosTransactionType newOosTxType);

    int updateAffectedTransactionsForRollOn(String policyNumber, Date effDate, Integer term, Long policyId);

    List<PolicySummaryInfo> findPendingQuotesForPolicy(String policyNumber, List<PolicyTransactionType> txTypes);

    /**
     * The result is a boxed Boolean with no nullability annotation.
     */
    Boolean isCurrentVersion(Long policyId, PolicyTransactionType transactionType, boolean includeCurrentPolicyId, int version);

    /**
     * Both counting methods share the includeIssuedTransactions flag. The InTerm variant adds an
     * Integer term, and the matching find methods return history DTOs without that flag.
     */
    Long countAffectedTransactions(String policyNumber, Date effectiveDate, boolean includeIssuedTransactions);

    List<PolicyTxHistoryInfo> findAffectedTransactions(String policyNumber, Date effectiveDate);

    /**
     * The count is a nullable boxed Long, so callers must not unbox it without a null check.
     */
    @Nullable
    Long getCountActiveVersionsByNumberDate(String policyNumber, Date effectiveDate);

    Long countAffectedTransactionsInTerm(String policyNumber, Date effectiveDate, Integer term, boolean includeIssuedTransactions);

    List<PolicyTxHistoryInfo> findAffectedTransactionsInTerm(String policyNumber, Date effectiveDate, Integer term);

    void updateCurrentRevisionInd(Long policyId, Boolean currentRevisionInd);

    PolicySummary findCurrentRenewalPolicySummary(String policyNumber, Integer renewalCycle);

    List<Long> findAllPolicyVerionsMarkedForRollOn(String policyNumber, Integer term);

    List<PolicySummaryInfoPremiums> findPendedRenewalsSinceDate(String policyNumber, Date date);

    Term findActiveVersionTermByNumberDate(String policyNumber, Date date);

    /**
     * Narrower roll-on update overload that takes only the policy number and effective date.
     */
    int updateAffectedTransactionsForRollOn(String policyNumber, Date effectiveDate);

    @Nullable
    PolicySummary findPreviousTermPolicyByNumber(String policyNumber, Integer term);

    @Nullable
    PolicySummary findLatestVersionPolicyByNumberEffectiveDate(String policyNumber, Date asOfDate);

    PolicyDto findLatestVersionPolicyInfoByNumberLossDate(String policyNumber, Date asOfDate);

    void deletePendNotCurrentRenewals(String policyNumber);

    List<PolicySummaryInfoPremiums> findPendedRenewals(String policyNumber);

    /**
     * Looks up a single summary from a policy number, renewal cycle, term and end date. None of
     * the four arguments carries an annotation.
     */
    PolicySummary findPolicyByNoRevisionTermEff(String policyNumber,
            Integer renewalCycle,
            Integer term,
            Date endDate);

    /**
     * Counterpart of findActiveVersionByNumberDate. Here the effective date is explicitly nullable
     * and the result may be null.
     */
    @Nullable
    PolicySummary findActiveVersionByNumberDateWithoutTransactionEffectiveCheck(String policyNumber, @Nullable Date effectiveDate);

    /**
     * The two flags are boxed Booleans with no annotation, so callers can pass null.
     */
    void updateMRODNRFlagsForPendedEndorsements(String policyNumber,
            PolicyTxInfo pendedRenewal,
            Boolean manualRenewalOffered,
            Boolean declineRenewalBySystem);

    @Nullable
    Date getFirstRenewalTransactionDate(String policyNumber, Integer term);

    Date findFirstPolicyEffectiveDate(String policyNumber);

    @Nullable
    PolicySummaryInfo findCurrentPolicyByNumber(String policyNumber);

    @Nullable
    PolicySummaryInfo findPolicyInfoById(@Nonnull Long policyId);

    List<PolicyTxHistoryInfo> findTransactions(Long policyId);

    /**
     * Two lookups of an issued version with the highest revision number for a given policy. The
     * second is the separate variant for OOS.
     */
    PolicySummary findIssuedWithMaxRevisionNo(PolicySummary policy);

    PolicySummary findIssuedWithMaxRevisionNumForOOS(PolicySummary policy);

    Date findIssuedTransactionEffectiveDateWithMaxRevisionNo(String policySummaryNumber);

    Date getInceptionDateByPolicySummaryId(Long policyId);

    Term getTermByPolicySummaryId(Long policyId);

    Long getRootParentCreatedFromPolicyId(Long policyId);

    /**
     * The excluded set holds String codes that filter out matching lines of business from the
     * customer's current policies.
     */
    List<PolicySummaryInfoPremiums> findCurrentPoliciesForCustomerWithoutExcludedLobs(String customerId, Set<String> excluded);

    /**
     * maxCount is a plain int cap on how many ids the range query may return.
     */
    List<Long> findCurrentPolicyIdsInRange(String customerIdentifier, Date fromDate, Date toDate, int maxCount);

    boolean hasPolicyVersionsInPendingCompletionStatus(@Nonnull String policyNumber);

    PolicySummary findPolicyLastActiveVersionInTerm(Long quoteId, String policyNumber,
            Integer termNumber);

    List<PolicySummary> findAllPolicyVersionsInTerm(String policyNumber, Integer termNumber);

    PolicySummaryInfo findByInstanceName(@Nonnull String summaryInstanceName);

    PolicySummary findPolicySummaryByInstanceName(@Nonnull String policyInstanceName);

    /**
     * Annotated non-null, so a policy without package infos yields an empty list.
     */
    @Nonnull
    List<PackageInfoEntity> findPolicyPackageInfos(@Nonnull Long policyId);

    /**
     * The Boolean usePermissions parallels the applyPermissionRules flag taken by the query
     * factory's active-version-id method. The result may be null.
     */
    @Nullable
    Long findActiveVersionIdByNumberDate(String policyNumber, Date effectiveDate, Boolean usePermissions);

    void refresh(PolicySummary policy);

}
