/*
 * Declares a product-level plugin hook that turns a ComponentInfo into a RuleErrorInfo, with the
 * same signature as EntityInfoExtractor but extending ProductPluggable.
 */
package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.plugin.ProductPluggable;
import com.belvodex.ipb.product.dto.RuleErrorInfo;

@Internal
public interface EntityInfoExtractorPlugin extends ProductPluggable {

    public RuleErrorInfo extractRuleErrorInfo(ComponentInfo info);

}
