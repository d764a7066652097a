/*
 * Carries the filter values for a product search: the product identity fields inherited from
 * ProductDefinitionInfo, plus a name, a line-of-business code, a status and an effective date. A
 * criteria object can be seeded from an existing ProductDefinitionInfo and then narrowed through
 * the setters. Equality needs the inherited equals to hold and all four added fields to match. The
 * hash mixes only the four added fields.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.product.domain.ProductStatus;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Product Configuration information transfer object. This is used for search
 * operation.
 */
@CanInvoke
public class ProductSearchCriteria extends ProductDefinitionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String productName;
    private String LOBCd;
    private ProductStatus productStatus;
    private Date effectiveDate;

    public ProductSearchCriteria() {
    }

    /**
     * Copies only the product code, version, root entity type and product id from info. Name, LOB
     * code, status and effective date stay null until their setters run. A null info throws
     * NullPointerException on the first getter call.
     */
    public ProductSearchCriteria(ProductDefinitionInfo info) {
        this.setProductCd(info.getProductCd());
        this.setProductVersion(info.getProductVersionDouble());
        this.setRootEntityType(info.getRootEntityType());
        this.setProductId(info.getProductId());
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @return Line of business
     */
    @Lookup(value = "LineOfBusiness")
    public String getLOBCd() {
        return LOBCd;
    }

    public void setLOBCd(String cd) {
        LOBCd = cd;
    }

    public ProductStatus getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ProductStatus productStatus) {
        this.productStatus = productStatus;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    @Override
    public boolean equals(Object o) {
        // Calling super.equals first keeps the inherited identity fields part of equality, and the
        // instanceof test guards the cast below.
        if (super.equals(o) && o instanceof ProductSearchCriteria) {
            ProductSearchCriteria other = (ProductSearchCriteria) o;

            ProductStatus otherStatus = other.getProductStatus();
            Date otherEffectiveDate = other.getEffectiveDate();

            // StringUtils.equals treats two nulls as equal, so names or codes unset on both sides
            // still match. Status and date follow the same null-equals-null rule written out by
            // hand.
            boolean equalProductNames = StringUtils.equals(this.productName, other.getProductName());
            boolean equalLobCds = StringUtils.equals(this.LOBCd, other.getLOBCd());
            boolean equalProductStatuses = this.productStatus != null ? this.productStatus.equals(otherStatus) : otherStatus == null;
            boolean equalEffectiveDates = effectiveDate != null ? effectiveDate.equals(otherEffectiveDate) : otherEffectiveDate == null;

            return equalProductNames && equalLobCds && equalProductStatuses && equalEffectiveDates;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses only the four added fields, which stays consistent with equals because
        // equal objects must already agree on them. With all four null the result is 7 * 89^4 =
        // 439195687.
        int hash = 7;

        hash = 89 * hash + (productName != null ? productName.hashCode() : 0);
        hash = 89 * hash + (LOBCd != null ? LOBCd.hashCode() : 0);
        hash = 89 * hash + (productStatus != null ? productStatus.hashCode() : 0);
        hash = 89 * hash + (effectiveDate != null ? effectiveDate.hashCode() : 0);

        return hash;
    }
}
