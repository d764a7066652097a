/*
 * Adds the policy entity class to the product info of code, line of business and version. The
 * class is given at construction and returned unchanged by getPolicyEntityClass for the
 * PolicyClassProductAware contract.
 */
package com.belvodex.ipb.policy.dto.product;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyClassProductAware;

@CanInvoke
public class PolicyClassProductInfo extends PolicyProductInfo implements PolicyClassProductAware {
    private static final long serialVersionUID = 9111247554613937485L;

    private Class<?> policyEntityClass;

    public PolicyClassProductInfo(String productCd, String LOB, Double productVersion, Class<?> policyEntityClass) {
        super(productCd, LOB, productVersion);
        this.policyEntityClass = policyEntityClass;
    }

    @Override
    public Class<?> getPolicyEntityClass() {
        return policyEntityClass;
    }

}
