/*
 * Pairs a component name and version with, optionally, the name and version of the product it
 * belongs to. The two-argument constructor leaves the product fields null; versions are boxed
 * Double, so an absent version stays null rather than 0.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ProductComponentDTO {

    private String componentName;
    private Double componentVersion;
    private String productName;
    private Double productVersion;

    public ProductComponentDTO() {
        super();
    }

    public ProductComponentDTO(String componentName, Double componentVersion) {
        this.componentName = componentName;
        this.componentVersion = componentVersion;
    }

    /**
     * Product fields come first here and component fields second, the reverse of the two-argument
     * form; since the types match pairwise, swapped arguments still compile.
     */
    public ProductComponentDTO(String productName, Double productVersion, String componentName, Double componentVersion) {
        this.componentName = componentName;
        this.componentVersion = componentVersion;
        this.productName = productName;
        this.productVersion = productVersion;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public Double getComponentVersion() {
        return componentVersion;
    }

    public void setComponentVersion(Double componentVersion) {
        this.componentVersion = componentVersion;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(Double productVersion) {
        this.productVersion = productVersion;
    }

}
