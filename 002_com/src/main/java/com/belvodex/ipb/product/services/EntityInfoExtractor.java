/*
 * Declares conversion of a ComponentInfo into a RuleErrorInfo, with the same signature as
 * EntityInfoExtractorPlugin but no plugin supertype.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.product.dto.RuleErrorInfo;

@Internal
public interface EntityInfoExtractor {

    public RuleErrorInfo extractRuleErrorInfo(ComponentInfo info);

}
