/*
 * JPA entity for a code-value lookup entry that adds a product code and a reference name to the
 * inherited code and value fields.
 */
package com.belvodex.ipb.policy.core.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class PremiumOverrideReasonCdLookupValue extends CodeValueLookup {

    private static final long serialVersionUID = -1118145161371549262L;

    private String productCd;

    private String referenceName;

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    /**
     * Printing or displaying an entry shows only its inherited value, without the product code or
     * reference name.
     */
    @Override
    public String toString() {
        return getValue();
    }

}
