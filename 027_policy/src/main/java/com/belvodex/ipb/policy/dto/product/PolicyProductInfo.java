/*
 * Serializable product details for a policy, built from three values or copied from any
 * PolicyProductAware, and returned by PolicyProductInfoProvider.
 */
package com.belvodex.ipb.policy.dto.product;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

import java.io.Serializable;

@CanInvoke
public class PolicyProductInfo implements PolicyProductAware, Serializable {

    private static final long serialVersionUID = -3449565330519222760L;
    private String productCd;
    private String LOB;
    private Double productVersion;

    /**
     * PolicyProductInfoProvider's JPQL constructor expression calls this constructor, so
     * reordering or retyping its parameters breaks that query at run time.
     */
    public PolicyProductInfo(String productCd, String LOB, Double productVersion) {
        this.productCd = productCd;
        this.LOB = LOB;
        this.productVersion = productVersion;
    }

    /**
     * Copies the three values once, so later changes to the source are not reflected; a null
     * argument throws NullPointerException.
     */
    public PolicyProductInfo(PolicyProductAware policyProductAware) {
        this.productCd = policyProductAware.getProductCd();
        this.LOB = policyProductAware.getLOB();
        this.productVersion = policyProductAware.getProductVersion();
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    @Override
    public String getProductCd() {
        return productCd;
    }

    public void setLOB(String LOB) {
        this.LOB = LOB;
    }

    @Override
    public String getLOB() {
        return LOB;
    }

    public void setProductVersion(Double productVersion) {
        this.productVersion = productVersion;
    }

    @Override
    public Double getProductVersion() {
        return productVersion;
    }
}
