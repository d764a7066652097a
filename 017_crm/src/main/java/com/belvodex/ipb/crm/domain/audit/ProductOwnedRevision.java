/*
 * Stores all product codes a customer owns in one string of up to 1024 characters, instead of one
 * row per product as ProductOwned itself is kept.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of the owned products of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class ProductOwnedRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 1024)
    private String productCds;

    public String getProductCds() {
        return productCds;
    }

    public void setProductCds(String productCds) {
        this.productCds = productCds;
    }
}
