/*
 * Declares term-scoped lookups over PolicySummary by policy number and version number. The
 * single-result finders return a Guava Optional. Boolean checks test whether a transaction
 * effective date falls inside a lapse, and whether a term has lapsed.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoPremiums;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.google.common.base.Optional;

import java.util.Date;

@CanInvoke
public interface PolicyLapseDao extends GenericDAO<PolicySummary, Long> {

    Optional<PolicySummary> findLastReinstatementInTerm(String policyNumber, Integer versionNumber);

    Optional<PolicySummary> findLastRenewalInTerm(String policyNumber, Integer versionNumber);
    
    Optional<PolicySummary> findLastCancellationInTerm(String policyNumber, Integer versionNumber);
    
    /**
     * These two use the same policy number and version key as the finders above, but return
     * PolicySummaryInfoPremiums instead of a whole PolicySummary.
     */
    Optional<PolicySummaryInfoPremiums> findLastReinstatementInfoInTerm(String policyNumber, Integer versionNumber);

    Optional<PolicySummaryInfoPremiums> findLastRenewalInfoInTerm(String policyNumber, Integer versionNumber);

	/**
	 * Takes the current transaction id alongside both effective dates, and returns only a flag.
	 */
	boolean isTransactionDateAdjustmentRequired(String policyNumber, Date txEffDate, Date lastVersionEffDate, Long currentTxId);
	
	/**
	 * The first date check has no lapse qualifier. The next two narrow it to reinstatement and to
	 * renewal.
	 */
	boolean isTransactionEffDateInsideLapse(String policyNumber, Date txEffDate);
	
    boolean isTransactionEffDateInsideReinstatementLapse(String policyNumber, Date txEffDate);

	boolean isTransactionEffDateInsideRenewalLapse(String policyNumber, Date txEffDate);
	
	boolean isPolicyTermLapsed(String policyNumber, Integer versionNumber);
    
}
