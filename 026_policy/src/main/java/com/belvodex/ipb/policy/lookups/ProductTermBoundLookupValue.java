/*
 * JPA entity that extends a term-bound lookup value with a product code, so each value can be tied
 * to one product; it is flagged internal and marked for use as a lookup definition.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.annotations.UsageRole;
import com.belvodex.ipb.base.lookups.TermBoundLookupValue;

import javax.persistence.Entity;

@Entity
@UsageRole(UsageRole.UsageRoleType.lookupDefinition)
@Internal
public class ProductTermBoundLookupValue extends TermBoundLookupValue {

    private String productCd;

    @Lookup("Product")
    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }
}
