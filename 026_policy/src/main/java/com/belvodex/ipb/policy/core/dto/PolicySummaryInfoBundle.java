/*
 * Policy summary that carries the premium data inherited from PolicySummaryInfoPremiums, plus the
 * bundle the policy belongs to and the date it was added. It does not override
 * getSelectCauseWithAliases, so its select clause is the premiums one and has no bundleId or
 * addedToBundleDate columns. Those two values are set only through their setters.
 */
package com.belvodex.ipb.policy.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.domain.LapseStatus;
import com.belvodex.ipb.policy.domain.PolicyOosTransactionType;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.math.BigDecimal;
import java.util.Date;

@CanExtend
@CanInvoke
public class PolicySummaryInfoBundle extends PolicySummaryInfoPremiums {

    private static final long serialVersionUID = 2228723453746818752L;

    /**
     * Null until setBundleId is called, since neither constructor assigns it.
     */
    private Long bundleId;

    private Date addedToBundleDate;

    public PolicySummaryInfoBundle() {
    }

    /**
     * Passes all thirty-four arguments to the deprecated premiums constructor and leaves bundleId
     * and addedToBundleDate null. The argument order must match the parent's exactly, since
     * neighbouring parameters often share a type. Unlike its parent, this constructor is not
     * marked deprecated.
     */
    public PolicySummaryInfoBundle(Long id, String policyNumber, String customerNumber, String productCd, PolicyStatus policyStatusCd, Term contractTerm,
            PolicyTransactionType txType, String txSubType, int revisionNo, int pendingRevisionNo, Date transactionDate, Date transactionEffectiveDate,
            Date anniversaryDate, RootEntityType rootEntityType, AccessTrackInfo accessInfo, String imported, Integer renewalCycle,
            PolicyStatus timedPolicyStatusCd, String producerCd, String subProducerCd, String underwriterCd, PolicyOosTransactionType oosTxType,
            LapseStatus lapseStatus, Date lastCancellationDate, String policyFormCd, Boolean doNotRenewInd, Boolean manualRenewInd, Boolean cancelNoticeInd,
            String riskStateCd, String lobCd, String txReason, String txReasonText, String currencyCd, BigDecimal actualPremiumAmount) {
        super(id, policyNumber, customerNumber, productCd, policyStatusCd, contractTerm, txType, txSubType, revisionNo, pendingRevisionNo, transactionDate,
                transactionEffectiveDate, anniversaryDate, rootEntityType, accessInfo, imported, renewalCycle, timedPolicyStatusCd, producerCd,
                subProducerCd, underwriterCd, oosTxType, lapseStatus, lastCancellationDate, policyFormCd, doNotRenewInd, manualRenewInd, cancelNoticeInd,
                riskStateCd, lobCd, txReason, txReasonText, currencyCd, actualPremiumAmount);
    }

    public Long getBundleId() {
        return this.bundleId;
    }

    public void setBundleId(Long bundleId) {
        this.bundleId = bundleId;
    }

    /**
     * Null until setAddedToBundleDate is called.
     */
    public Date getAddedToBundleDate() {
        return this.addedToBundleDate;
    }

    public void setAddedToBundleDate(Date addedToBundleDate) {
        this.addedToBundleDate = addedToBundleDate;
    }

}
