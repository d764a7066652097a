/*
 * Territory lookup context entity: it ties the inherited code getter to the "Territory" lookup and
 * adds county and postal code fields, returning the postal code cut to five characters while the
 * stored value stays whole.
 */
package com.belvodex.ipb.policy.lookups.ctx;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.product.lookups.ctx.ProductCodeLookupContext;

import javax.persistence.Entity;

/**
 * Setters are woven by PropertySupportAspect, which fires property change events.
 */
@Entity
@Internal
public class TerritoryLookupContext extends ProductCodeLookupContext {
    private static final long serialVersionUID = -4797610894095010547L;

    /**
     * Overridden only to attach the Territory lookup annotation; the value comes straight from the
     * parent getter.
     */
    @Override
    @Lookup("Territory")
    public String getCode() {
        return super.getCode();
    }

    private String postalCode;
    private String county;

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getPostalCode() {
        return normalizePostalCode(postalCode);
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Leaves null and strings of up to five characters as they are; for example, "12345-6789"
     * becomes "12345".
     */
    private String normalizePostalCode(String postalCode) {
        String result = postalCode;
        if (postalCode != null) {
            if (postalCode.length() > 5) {
                result = postalCode.substring(0, 5);
            }
        }
        return result;
    }
}
