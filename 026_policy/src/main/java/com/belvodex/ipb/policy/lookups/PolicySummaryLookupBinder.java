package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.lookups.LookupBinder;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.product.lookups.ProductCodeLookupValue;

/**
 * Binds the product code lookups of a policy (broker, underwriter) to the policy they are looked up for: the lookup
 * value gets the policy's product and risk state. Without a policy the lookup value is left unchanged.
 */
public class PolicySummaryLookupBinder implements LookupBinder {

    @Override
    public void bindValuesTo(Object lookupDefinitionInstance, LookupContext context, Object dataContext) {
        if (!(lookupDefinitionInstance instanceof ProductCodeLookupValue)) {
            throw new IllegalArgumentException("Cannot provide " + lookupDefinitionInstance.getClass().getName() + " type values");
        }
        if (dataContext instanceof PolicySummary) {
            PolicySummary policy = (PolicySummary) dataContext;
            ProductCodeLookupValue lookupValue = (ProductCodeLookupValue) lookupDefinitionInstance;
            lookupValue.setProductCd(policy.getProductCd());
            lookupValue.setRiskStateCd(policy.getRiskStateCd());
        }
    }
}
