/*
 * Extends the policy summary with a currency code and an actual premium held as Money. Its column
 * list appends a currency column under the first table alias and an actualAmt column under a
 * second alias, so callers of getSelectCauseWithTableAliases must pass two aliases. The
 * actualAmount alias matches no field, only the setActualAmount setter, which builds the Money
 * from the amount and the currency held at that moment.
 */
package com.belvodex.ipb.policy.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.Money;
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
public class PolicySummaryInfoPremiums extends PolicySummaryInfo {

    private static final long serialVersionUID = 2228723453746818752L;

    /**
     * {0} is the same alias as the base columns and {1} is a second one; with aliases "p" and "x"
     * this adds "p.currencyCd as currencyCd, x.actualAmt as actualAmount". Passing only one alias
     * leaves the literal "{1}" in the output.
     */
    private static final String SELF_FIELDS_WITH_ALIASES = "" //
            + "{0}.currencyCd as currencyCd, " //
            + "{1}.actualAmt as actualAmount";

    private String currencyCd;

    private Money actualPremium;

    @Override
    protected String getSelectCauseWithAliases() {
        // Adds ", " because the base text ends without a comma.
        return super.getSelectCauseWithAliases() + (", " + SELF_FIELDS_WITH_ALIASES);
    }

    public PolicySummaryInfoPremiums() {
    }

    @Deprecated
    public PolicySummaryInfoPremiums(Long id, String policyNumber, String customerNumber, String productCd, PolicyStatus policyStatusCd,
            Term contractTerm, PolicyTransactionType txType, String txSubType, int revisionNo, int pendingRevisionNo, Date transactionDate,
            Date transactionEffectiveDate, Date anniversaryDate, RootEntityType rootEntityType, AccessTrackInfo accessInfo, String imported,
            Integer renewalCycle, PolicyStatus timedPolicyStatusCd, String producerCd, String subProducerCd, String underwriterCd,
            PolicyOosTransactionType oosTxType, LapseStatus lapseStatus, Date lastCancellationDate, String policyFormCd, Boolean doNotRenewInd,
            Boolean manualRenewInd, Boolean cancelNoticeInd, String riskStateCd, String lobCd, String txReason, String txReasonText, String currencyCd,
            BigDecimal actualPremiumAmount) {
        super(id, policyNumber, customerNumber, productCd, policyStatusCd, contractTerm, txType, txSubType, revisionNo, pendingRevisionNo, transactionDate,
                transactionEffectiveDate, anniversaryDate, rootEntityType, accessInfo, imported, renewalCycle, timedPolicyStatusCd, producerCd,
                subProducerCd, underwriterCd, oosTxType, lapseStatus, lastCancellationDate, policyFormCd, doNotRenewInd, manualRenewInd, cancelNoticeInd,
                riskStateCd, lobCd, txReason, txReasonText);
        // The currency argument goes only into the Money built here.
        actualPremium = new Money(actualPremiumAmount, currencyCd);
    }

    public String getCurrencyCd() {
        return currencyCd;
    }

    public void setCurrencyCd(String currencyCd) {
        this.currencyCd = currencyCd;
    }

    public Money getActualPremium() {
        return actualPremium;
    }

    public void setActualPremium(Money actualPremium) {
        this.actualPremium = actualPremium;
    }

    /**
     * Reads currencyCd when called, so currencyCd must be set first for the Money to carry it.
     * Calling setCurrencyCd later does not change an existing actualPremium.
     */
    public void setActualAmount(BigDecimal actualAmount) {
        this.actualPremium = new Money(actualAmount, getCurrencyCd());
    }

}
