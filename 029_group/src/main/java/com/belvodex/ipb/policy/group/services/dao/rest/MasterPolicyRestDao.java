package com.belvodex.ipb.policy.group.services.dao.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.dto.rest.MasterPolicyDto;
import com.belvodex.ipb.policy.group.dto.rest.PolicyStatusPair;

import java.util.Date;
import java.util.List;

@Internal
public interface MasterPolicyRestDao {
	/**
	 * Finds current master policies of the customer by customer number
	 * @return list of MasterPolicyDto
	 */
	List<MasterPolicyDto> findCurrentPoliciesForCustomer(String customerNumber, Class dtoClass, Date date,
			Boolean activeStatusOnly, List<PolicyStatusPair> statusPairs, List<PolicyTransactionType> greaterThanIssued);

    /**
     * Same arguments as findCurrentPoliciesForCustomer, plus activeStatusOnlyByTxEffectiveDate.
     * Both Boolean flags are boxed and may be passed as null.
     */
    List<MasterPolicyDto> findCurrentPoliciesForCustomerDependingOnActiveStatus(String customerNumber, Class dtoClass, Date date,
                                                                                Boolean activeStatusOnly, List<PolicyStatusPair> statusPairs,
                                                                                List<PolicyTransactionType> greaterThanIssued, Boolean activeStatusOnlyByTxEffectiveDate);

	Date findPolicyEffectiveDate(String masterPolicyNumber, Date date);

	/**
	 * Same as findPolicyEffectiveDate, with one added boxed Boolean flag.
	 */
	Date findPolicyEffectiveDateDependingOnActiveStatus(String masterPolicyNumber, Date date,
                                                        Boolean activeStatusOnlyByTxEffectiveDate);

    /**
     * Find policy quote for the customer, that is active
     * at specified date
     * @param caseNumber master policy number for the customer
     * @param date date to check effective date at
     * @return master policies for the customer
     */
    MasterPolicy findActivePolicyQuoteByNumberDate(String caseNumber, Date date);

    /**
     * Takes the same case number and date as findActivePolicyQuoteByNumberDate, plus a boxed
     * activeStatusOnly flag.
     */
    MasterPolicy findPolicyQuoteByNumberDate(String caseNumber, Date date, Boolean activeStatusOnly);
}
