/*
 * Serializable, read-only snapshot of a product's code, version and root entity type, built either
 * from a ProductDefinition or from the three values given directly; only getters are exposed, so
 * the values stay as set at construction.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.io.Serializable;

@CanInvoke
public class ProductView implements Serializable {
    private static final long serialVersionUID = 1L;

    private String productCd;
    private Double productVersion;
    private RootEntityType rootEntityType;

    /**
     * Copies the three values out of the definition once, so later reassignments on the definition
     * are not seen here; a null definition throws NullPointerException.
     */
    public ProductView(ProductDefinition pd) {
        this.productCd = pd.getProductCd();
        this.productVersion = pd.getProductVersion();
        this.rootEntityType = pd.getRootEntityType();
    }

    /**
     * No argument is checked, so a null passed here comes back unchanged from its getter.
     */
    public ProductView(String productCd, Double productVersion, RootEntityType rootEntityType) {
        this.productCd = productCd;
        this.productVersion = productVersion;
        this.rootEntityType = rootEntityType;
    }

    public String getProductCd() {
        return productCd;
    }

    public Double getProductVersion() {
        return this.productVersion;
    }


    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }
}
