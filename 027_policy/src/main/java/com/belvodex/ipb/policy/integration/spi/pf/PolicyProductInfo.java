/*
 * Carries a product's code, name, blob, lob and plan-required flag as a mutable bean with a getter
 * and setter for each field. It can be built empty or through the five-argument constructor, whose
 * argument order puts productCd first and productName last, unlike the field order.
 */
package com.belvodex.ipb.policy.integration.spi.pf;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Object to store product info retrieved from PF
 */

@CanInvoke
public class PolicyProductInfo {

    private String productName;
    private String productCd;
    private String blob;
    private String lob;
    /**
     * Boxed so it can be null, as the no-argument constructor leaves it, unlike updateable.
     */
    private Boolean planRequired;
    /**
     * Starts true under both constructors, since neither of them assigns it; only setUpdateable
     * changes it.
     */
    private boolean updateable = true;

    public PolicyProductInfo(String productCd, String blob, String lob, Boolean planRequired, String productName) {
        this.productCd = productCd;
        this.blob = blob;
        this.lob = lob;
        this.planRequired = planRequired;
        this.productName = productName;
    }

    public PolicyProductInfo() {}

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getBlob() {
        return blob;
    }

    public void setBlob(String blob) {
        this.blob = blob;
    }

    public String getLob() {
        return lob;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public Boolean getPlanRequired() {
        return planRequired;
    }

    public void setPlanRequired(Boolean planRequired) {
        this.planRequired = planRequired;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isUpdateable() {
        return updateable;
    }

    public void setUpdateable(boolean updateable) {
        this.updateable = updateable;
    }
}
