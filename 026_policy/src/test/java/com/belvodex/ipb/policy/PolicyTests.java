/*
 * Builds an unsaved PolicyEntity from a policy number, with a derived customer number, US and USD,
 * and a term from 30 days ago to 335 days ahead. The transaction effective date is the term's
 * start.
 */
package com.belvodex.ipb.policy;

import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.policy.domain.PolicyEntity;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.util.Date;

/** Test data: a policy that can be saved, in force from 30 days ago for a year. */
public final class PolicyTests {

    /**
     * A day in milliseconds. It is a long because 335 days overflows int (28,944,000,000 ms).
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private PolicyTests() {
    }

    public static PolicyEntity newPolicy(String policyNumber) {
        Date now = DateUtils.getCurrentTimestamp();
        PolicyEntity policy = new PolicyEntity();
        policy.setPolicyNumber(policyNumber);
        policy.setCustomerNumber("C-" + policyNumber);
        policy.setTxType(PolicyTransactionType.policy);
        policy.setCountryCd("US");
        policy.setCurrencyCd("USD");
        policy.getContractTerm().setEffective(new Date(now.getTime() - 30 * DAY));
        policy.getContractTerm().setExpiration(new Date(now.getTime() + 335 * DAY));
        policy.setTransactionEffectiveDate(policy.getContractTerm().getEffective());
        return policy;
    }
}
