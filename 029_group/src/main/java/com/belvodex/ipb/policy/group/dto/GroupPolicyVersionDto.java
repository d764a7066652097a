/*
 * Holds one revision of a policy: its id, revision number, transaction dates and type, plus a
 * zero-rate flag. The constructor takes the transaction type as a string and turns it into the
 * enum, so it suits building from raw query columns.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.util.Date;

@Internal
public class GroupPolicyVersionDto {
    private Long policyId;
    private Integer revisionNo;
    private Date txDate;
    private Date txEffDate;
    private PolicyTransactionType txType;
    /**
     * The constructor never sets this, so it starts false and changes only through the setter.
     */
    private boolean zeroRate = false;

    /**
     * PolicyTransactionType.valueOf must match an enum constant name exactly, including case; any
     * other string throws IllegalArgumentException and a null string throws NullPointerException,
     * so no object is built.
     */
    public GroupPolicyVersionDto(Long policyId, Integer revisionNo, Date txDate, Date txEffDate, String txType) {
        this.policyId = policyId;
        this.revisionNo = revisionNo;
        this.txDate = txDate;
        this.txEffDate = txEffDate;
        this.txType = PolicyTransactionType.valueOf(txType);
    }

    public Long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Long policyId) {
        this.policyId = policyId;
    }

    public Integer getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(Integer revisionNo) {
        this.revisionNo = revisionNo;
    }

    public Date getTxDate() {
        return txDate;
    }

    public void setTxDate(Date txDate) {
        this.txDate = txDate;
    }

    public Date getTxEffDate() {
        return txEffDate;
    }

    public void setTxEffDate(Date txEffDate) {
        this.txEffDate = txEffDate;
    }

    public PolicyTransactionType getTxType() {
        return txType;
    }

    public void setTxType(PolicyTransactionType txType) {
        this.txType = txType;
    }

    public boolean isZeroRate() {
        return zeroRate;
    }

    public void setZeroRate(boolean zeroRate) {
        this.zeroRate = zeroRate;
    }
}
