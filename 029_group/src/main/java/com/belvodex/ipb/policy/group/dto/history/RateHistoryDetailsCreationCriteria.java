/*
 * Value object of policy status, transaction type and latest rate type, compared by all three
 * fields. With only setters, its fields are read solely through equals and hashCode, which suits
 * its use as a map key or set member.
 */
package com.belvodex.ipb.policy.group.dto.history;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

@CanExtend
@CanInvoke
public class RateHistoryDetailsCreationCriteria {

    private PolicyStatus policyStatus;
    private PolicyTransactionType policyTxType;
    private String latestRateType;

    public void setPolicyStatus(PolicyStatus policyStatus) {
        this.policyStatus = policyStatus;
    }

    public void setPolicyTxType(PolicyTransactionType policyTxType) {
        this.policyTxType = policyTxType;
    }

    public void setLatestRateType(String latestRateType) {
        this.latestRateType = latestRateType;
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal to a base instance even
     * with the same field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RateHistoryDetailsCreationCriteria that = (RateHistoryDetailsCreationCriteria) o;

        // Enum values are singletons, so identity comparison is correct here and also handles null
        // on either side.
        if (policyStatus != that.policyStatus) return false;
        if (policyTxType != that.policyTxType) return false;
        // Two null latestRateType values count as equal.
        return latestRateType != null ? latestRateType.equals(that.latestRateType) : that.latestRateType == null;
    }

    @Override
    public int hashCode() {
        int result = policyStatus != null ? policyStatus.hashCode() : 0;
        result = 31 * result + (policyTxType != null ? policyTxType.hashCode() : 0);
        result = 31 * result + (latestRateType != null ? latestRateType.hashCode() : 0);
        return result;
    }
}
