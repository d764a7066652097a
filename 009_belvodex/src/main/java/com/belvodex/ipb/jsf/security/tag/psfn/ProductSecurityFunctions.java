/*
 * Static product-level authorization checks, written to be called from page expressions through
 * ProductSecurityFnLibrary. Each call looks up the product access manager bean afresh and passes
 * it the privilege together with criteria.
 */
package com.belvodex.ipb.jsf.security.tag.psfn;

import com.belvodex.epb.security.dto.ProductAccessCriteria;
import com.belvodex.epb.security.services.ProductAccessManager;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;

/**
 * Static wrapper class for Product Authorization Utilities.
 */
@CanInvoke
public class ProductSecurityFunctions {

    private static final String PRODUCT_ACCESS_MANAGER_BEAN_NAME = "productAccessManager";

    private ProductSecurityFunctions() {
        // Prevent instantiation
    }

    /**
     * A ProductAccessCriteria argument is passed on unchanged. Any other value is taken as a
     * product code through toString, so a string "X" becomes criteria whose productCd is "X".
     */
    public static final boolean isProductAccessGranted(String privilege, Object criteria) {
        if (criteria instanceof ProductAccessCriteria) {
            return getProductAccessManager().isAccessGranted(privilege, (ProductAccessCriteria) criteria);
        }
        else {
            // A null criteria still gets checked, using a fresh criteria object whose product code
            // is never set.
            ProductAccessCriteria productAccessCriteria = new ProductAccessCriteria();
            if (criteria != null) {
                productAccessCriteria.setProductCd(criteria.toString());
            }
            return getProductAccessManager().isAccessGranted(privilege, productAccessCriteria);
        }
    }

    /**
     * Throws instead of returning null, so callers never get a missing manager back.
     */
    private static final ProductAccessManager getProductAccessManager() {
        ProductAccessManager productAccessManager = (ProductAccessManager) BeanFactoryAccess.getBean(PRODUCT_ACCESS_MANAGER_BEAN_NAME);
        if (productAccessManager == null) {
            throw new RuntimeException("Product Access Manager not found");
        }
        return productAccessManager;
    }

}
