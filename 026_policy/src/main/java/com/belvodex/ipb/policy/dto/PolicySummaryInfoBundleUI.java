/*
 * Copies a policy summary bundle into a subclass instance that adds two view flags, selected and
 * disabled, on top of the inherited summary fields. The copy constructor reads every value through
 * the source's getters and passes them to the superclass constructor, then copies the bundle id,
 * which that call does not take. The two flags are not copied and start as false on each new
 * instance.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoBundle;

/**
 * UI Specific implementation of the PolicySummaryInfoBundle DTO, that extends
 * the PolicySummaryInfoBundle with UI specific fields.
 * 
 */
@CanExtend
@CanInvoke
public class PolicySummaryInfoBundleUI extends PolicySummaryInfoBundle {

    /**
     * Keeps serialized forms compatible, since changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = -9196057543945023656L;

    /**
     * Indicates selection of item in the view
     */
    private boolean isSelected;

    /**
     * Indicates that the item is disabled in the view
     */
    private boolean isDisabled;

    public PolicySummaryInfoBundleUI() {
        super();
    }

    /**
     * The source must not be null, because every argument reads a getter on it.
     */
    public PolicySummaryInfoBundleUI(PolicySummaryInfoBundle policySummaryInfoBundle) {

        // The premium is passed as its bare amount, and the currency code arrives as a separate
        // argument. When the source has no actual premium, null is passed instead of dereferencing
        // it.
        super(policySummaryInfoBundle.getId(),
                policySummaryInfoBundle.getPolicyNumber(),
                policySummaryInfoBundle.getCustomerNumber(),
                policySummaryInfoBundle.getProductCd(),
                policySummaryInfoBundle.getPolicyStatusCd(),
                policySummaryInfoBundle.getContractTerm(),
                policySummaryInfoBundle.getTxType(),
                policySummaryInfoBundle.getTxSubType(),
                policySummaryInfoBundle.getRevisionNo(),
                policySummaryInfoBundle.getPendingRevisionNo(),
                policySummaryInfoBundle.getTransactionDate(),
                policySummaryInfoBundle.getTransactionEffectiveDate(),
                policySummaryInfoBundle.getAnniversaryDate(),
                policySummaryInfoBundle.getRootEntityType(),
                policySummaryInfoBundle.getAccessInfo(),
                policySummaryInfoBundle.getImported(),
                policySummaryInfoBundle.getRenewalCycle(),
                policySummaryInfoBundle.getTimedPolicyStatusCd(),
                policySummaryInfoBundle.getProducerCd(),
                policySummaryInfoBundle.getSubProducerCd(),
                policySummaryInfoBundle.getUnderwriterCd(),
                policySummaryInfoBundle.getOosTxType(),
                policySummaryInfoBundle.getLapseStatus(),
                policySummaryInfoBundle.getLastCancellationDate(),
                policySummaryInfoBundle.getPolicyFormCd(),
                policySummaryInfoBundle.getDoNotRenewInd(),
                policySummaryInfoBundle.getManualRenewInd(),
                policySummaryInfoBundle.getCancelNoticeInd(),
                policySummaryInfoBundle.getRiskStateCd(),
                policySummaryInfoBundle.getLobCd(),
                policySummaryInfoBundle.getTxReason(),
                policySummaryInfoBundle.getTxReasonText(),
                policySummaryInfoBundle.getCurrencyCd(),
                policySummaryInfoBundle.getActualPremium() != null ? policySummaryInfoBundle.getActualPremium().getAmount() : null);
        // Needed after the super call because the bundle id is not among its arguments, so
        // dropping this leaves the copy without a bundle id.
        setBundleId(policySummaryInfoBundle.getBundleId());
    }

    /**
     * Under JavaBeans naming this pair exposes a property called isSelected, while the pair below
     * exposes one called disabled. Renaming either accessor changes the property name seen by
     * reflection-based callers.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

}
