/*
 * Holds the input for copying a product: the source product's code and version, the new product's
 * name and code, a policy effective date and a three-state activation flag. It is built empty and
 * filled through setters, and offers one derived, read-only display string.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.Date;

@CanExtend
public class ProductCopyDTO {
    private String copiedProductCode;
    private int copiedProductVersion;
    private String productName;
    private String productCode;
    private Date usedForPolicyEffectiveDate;
    /**
     * Boxed, so null stays distinct from both true and false.
     */
    private Boolean activated;

    /**
     * Builds the label by string concatenation; for example, code "ABC" with version 2 gives "ABC
     * (ver. 2)", while an unset code prints as "null" and an unset version as 0.
     */
    public String getCopiedProductDisplayValue() {
        return copiedProductCode + " (ver. " + copiedProductVersion + ")";
    }

    public String getCopiedProductCode() {
        return copiedProductCode;
    }

    public void setCopiedProductCode(String copiedProductCode) {
        this.copiedProductCode = copiedProductCode;
    }

    public int getCopiedProductVersion() {
        return copiedProductVersion;
    }

    public void setCopiedProductVersion(int copiedProductVersion) {
        this.copiedProductVersion = copiedProductVersion;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Date getUsedForPolicyEffectiveDate() {
        return usedForPolicyEffectiveDate;
    }

    public void setUsedForPolicyEffectiveDate(Date usedForPolicyEffectiveDate) {
        this.usedForPolicyEffectiveDate = usedForPolicyEffectiveDate;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }
}
