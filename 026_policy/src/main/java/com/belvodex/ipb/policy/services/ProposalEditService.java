package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoBundle;

/**
 * Editability is decided for one property name against a whole info bundle, one boolean per call.
 */
@CanInvoke
public interface ProposalEditService {

    /**
     * Check if specify property is editable on proposal page.
     *
     * @param policySummaryInfo
     * @param propertyName
     * @return true if property is editable on proposal page else returns false
     */
    boolean isPropertyEditable(PolicySummaryInfoBundle policySummaryInfo, String propertyName);
}
