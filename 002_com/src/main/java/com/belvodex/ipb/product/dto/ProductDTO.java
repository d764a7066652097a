/*
 * Extends the product identity info with effective and expiration dates, a status and the
 * pfCreatedInd flag, for carrying product summaries.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.domain.ProductStatus;

import java.util.Date;

@Internal
public class ProductDTO extends ProductDefinitionInfo {
    private Date effective;
    private Date expiration;
    private ProductStatus productStatus;
    /**
     * Defaults to FALSE only for the no-argument constructor.
     */
    private Boolean pfCreatedInd = Boolean.FALSE;

    public ProductDTO() {
    }

    /**
     * Sets the inherited id, code and version directly; rootEntityType, productType and
     * productFormatVersion stay null, and a null pfCreatedInd argument replaces the FALSE default.
     */
    public ProductDTO(Long productId, String productCd, Double productVersion, Date effective, Date expiration, ProductStatus productStatus, Boolean pfCreatedInd) {
        this.productId = productId;
        this.productCd = productCd;
        this.productVersion = productVersion;
        this.effective = effective;
        this.expiration = expiration;
        this.productStatus = productStatus;
        this.pfCreatedInd = pfCreatedInd;
    }

    public Date getEffective() {
        return effective;
    }

    public void setEffective(Date effective) {
        this.effective = effective;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public ProductStatus getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ProductStatus productStatus) {
        this.productStatus = productStatus;
    }

    public String getActions() {
        return null;
    }

    public void setActions(String actions) {
    }

    public Boolean getPfCreatedInd() {
        return pfCreatedInd;
    }

    public void setPfCreatedInd(Boolean pfCreatedInd) {
        this.pfCreatedInd = pfCreatedInd;
    }

}
