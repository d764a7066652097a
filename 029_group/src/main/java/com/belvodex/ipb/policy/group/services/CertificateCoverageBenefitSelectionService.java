/*
 * Sets a coverage's benefit amount from an amount selection, either on a certificate coverage or
 * on a child coverage.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.GroupCoverage;
import com.belvodex.ipb.policy.group.domain.benefit.selection.AmountSelection;

@CanInvoke
public interface CertificateCoverageBenefitSelectionService {

    void updateCoverageBenefitAmtFromAmtSelection(GroupCoverage certificateCoverage, AmountSelection amtSelection);

    /**
     * childBenefitIndex picks which child benefit gets the selection, and this contract sets no
     * valid range for it.
     */
    void updateCoverageBenefitAmtFromChildAmtSelection(GroupCoverage childCoverage, AmountSelection amtSelection, int childBenefitIndex);

}
