/*
 * Plain data holder derived from BaseEntity. It pairs a component name and a context descriptor
 * name with a product code, a numeric product version and a list of referenced component
 * configurations. Each field is read and written only through its own getter and setter, with no
 * checks or derived values.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.List;

@Internal
public class ContextInfoMetadata extends BaseEntity {

    public final static String FK_NAME = "CONTEXT_METADATA_INFO_ID";

    private static final long serialVersionUID = 1L;

    private String componentName;
    private String contextDescriptorName;
    private String productCd;
    /**
     * Primitive double, so an unset version reads as 0.0 rather than null.
     */
    private double productVersion;
    private List<ComponentConfiguraitonReference> referencedComponents;

    public List<ComponentConfiguraitonReference> getReferencedComponents() {
        return referencedComponents;
    }

    public void setReferencedComponents(List<ComponentConfiguraitonReference> referencedComponents) {
        // Stores the caller's list itself, so later changes to that list show through the getter.
        this.referencedComponents = referencedComponents;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getContextDescriptorName() {
        return contextDescriptorName;
    }

    public void setContextDescriptorName(String contextDescriptorName) {
        this.contextDescriptorName = contextDescriptorName;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public double getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(double productVersion) {
        this.productVersion = productVersion;
    }
}
