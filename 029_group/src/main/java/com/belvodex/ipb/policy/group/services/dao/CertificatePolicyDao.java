package com.belvodex.ipb.policy.group.services.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.dto.CertificateAggregatedPremium;
import com.belvodex.ipb.policy.group.dto.CertificateStatusDto;
import com.belvodex.ipb.policy.group.dto.GroupPolicyPremiumHistoryDto;
import com.belvodex.ipb.policy.group.dto.GroupPolicyVersionDto;

import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.persistence.LockModeType;

/**
 * Dao for {@link CertificatePolicy}s.
 */
@Internal
public interface CertificatePolicyDao extends GenericDAO<CertificatePolicy, Long> {

	/**
	 * For given customer numbers returns list of policy summaries of relevant certificates. Does not return cancelled policies
	 * or policy quotes
	 * @param customerNumbers collection of customer numbers
	 * @param customerRole role of customer
	 * @return list of policy summaries of relevant certificates
	 */
	public List<PolicySummaryInfo> findCertificatesByCustomerNo(Collection<String> customerNumbers, String customerRole);

	/**
	 * Takes a single member record key, a sponsor case number and a date, rather than the
	 * collection of customer numbers and role used by findCertificatesByCustomerNo. It still
	 * returns the same PolicySummaryInfo type, so callers of either lookup can handle the results
	 * the same way.
	 */
	public List<PolicySummaryInfo> findActiveCertificatesByMemberSponsor(String idRecord, String sponsorCaseNumber, Date effectiveDate);

	/**
	 * Returns a primitive boolean, so callers have no null outcome to handle. The member is
	 * identified by a member number and an SSN together, plus the master policy number. All three
	 * are plain Strings, so the compiler cannot catch arguments passed in the wrong order.
	 */
	public boolean hasCustomerValidCertificateForMasterPolicy(String memberNumber, String masterPolicyNumber, String memberSsn);

	/**
	 * The id is a primitive long, so a null id cannot be passed, and callers holding a Long must
	 * unbox it first. The result is a Collection rather than a Set or List, so the type promises
	 * neither order nor uniqueness of the billing group numbers.
	 * MasterPolicyDao.findBillingGroupNumbers has the same shape for a policy id.
	 */
	public abstract Collection<String> getNumbersOfAssociatedBillingGroups(long masterPolicyId);

    /**
     * Finds master policy id by certificate id.
     * @param certificateId certificate id.
     * @return master policy id.
     */
    public abstract long findMasterPolicyIdByCertificateId(long certificateId);

    /**
     * Aggregate premium of all certificates for the class subgroup. It consisdered only active certificates
     * @param classificationSubgroupOid - class subgroup oid
     * @param asofDate - date of aggregation
     * @return grouped coverages, certificate states with aggregated premiums
     */
    public abstract List<CertificateAggregatedPremium> aggregatePremiumsByClassificationSubgroupOid(
            String classificationSubgroupOid, Date asofDate);

    /**
     * Aggregate premium of all issued certificates for the master policy. Aggregation is made for grouped coverages, certificate states.
     * Check is made only on existence of certificates for given classificationSubgroupOids
     * @param classificationSubgroupOids - collect of classification subgroup ids
     */
    public abstract List<CertificateAggregatedPremium> aggregatePremiumsByClassificationSubgroupOid(
            List<Long> classificationSubgroupOids);

    /**
     * Checks whether there is any master policy certificate with given combination of state, package and
     * coverage amongst the certificates of specified policy status
     *
     * Note that coverage 'HI' is ignored
     * @param statusCd state code
     * @param packageCd package code
     * @param coverageCd coverage code
     * @param statuses certificate status
     * @return true if a master policy certificate found with the given criteria, false otherwise
     */
    public abstract boolean hasMasterPolicyCertificateByStatusCoverageAndPackage(String statusCd, String packageCd,
                                                String coverageCd, EnumSet<PolicyStatus> statuses);

    /**
     * Finds all the payment modes used for certificates present under the given master policy
     * @param masterPolicyNumber
     * @param coverageCode
     * @return an empty set is no matching certificates exist
     */
    public abstract Set<String> findAllUsedPaymentModes(String masterPolicyNumber, String coverageCode);

    /**
     * Find coverage or DF premium history.
     * @param certificateIds list of certificate ids.
     * @return premium history.
     */
    List<GroupPolicyPremiumHistoryDto> getPremiumHistoryCert(Set<Long> certificateIds);

	/**
	 * Find certificate versions by date interval defined by {@code fromDate} and {@code toDate}.
	 * @param certificateNumber certificate number.
	 * @param fromDate from date.
	 * @param toDate to date.
	 * @return certificate versions.
	 */
	List<GroupPolicyVersionDto> findPremiumHistoryCertVersions(String certificateNumber, Date fromDate, Date toDate);

	/**
	 * set premium waived indicator for all subsequent terms.
	 * @param certificateNumber certificate n umber.
	 */
	int updatePremiumWaivedIndForSubsequentTerms(String certificateNumber, Boolean premiumWaivedInd, Date termEffectiveDate);

    /**
     * Gets the pending certificate expiration date. Checks if there are certificates to be expired
     * for given cert number or master policy associated with it
     *
     * @param certificateNumber the certificate number
     * @return pending cert expiration date if any, null otherwise
     */
    	Date getPendingCertificateExpirationDate(String certificateNumber);

    /**
	 * Retrieves a list of active quotes summary info related to the given
	 * case number and having the mid term date active
	 * @param caseNumber
	 * @param midTermDate
	 */
	List<PolicySummaryInfo> findActivePolicyInfoByTermMidDate(String caseNumber, Date midTermDate);

    /**
     * Finds active certificate at specified date.
     * @param certificateNumber certificate number.
     * @param date date.
     * @return certificate policy.
     */
    CertificatePolicy findActiveCertificateByNumberDate(String certificateNumber, Date date);

    /**
     * Finds active certificate at specified date.
     * @param certificateNumber certificate number.
     * @param date date.
	 * @param lockMode lock type.
     * @return certificate policy.
     */
    CertificatePolicy findActiveCertificateByNumberDateAndLock(String certificateNumber, Date date, LockModeType lockMode);

	/**
	 * Find effective date of the certificate using master policy effective date.
	 * @param certificateNumber certificate number.
	 * @param masterEffectiveDate master effective date.
	 * @return certificate effective date.
	 */
	Date findCertificateEffectiveDateByCertificateNumberAndMasterEffectiveDate(String certificateNumber, Date masterEffectiveDate);

	/**
	 * Returns statuses of the certificates held by the given master policy
	 * @param masterPolicy the master policy holding the certificates
	 * @return list of certificate statuses
	 */
	List<CertificateStatusDto> getCertificateStatusDtos(MasterPolicy masterPolicy);

	/**
	 * Find all certificate policies available within a term
	 * @param masterPolicyNumber the master policy number
	 * @param term the time period
	 * @return certificate policies within the term
	 */
	List<CertificatePolicy> findCertificatePoliciesInTerm(String masterPolicyNumber, Term term);

}
