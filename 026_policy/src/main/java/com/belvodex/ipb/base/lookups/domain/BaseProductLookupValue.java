package com.belvodex.ipb.base.lookups.domain;

import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.TermBoundLookupValue;

import javax.persistence.Entity;

/**
 * A lookup value that belongs to a product and is valid during a term.
 */
@Entity
public abstract class BaseProductLookupValue extends TermBoundLookupValue {

    private static final long serialVersionUID = 1L;

    private String productCd;

    @Lookup("Product")
    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }
}
