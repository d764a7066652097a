/*
 * Holds two filter criteria, a component name and a component tag name, both null until set; the
 * class has only the implicit no-argument constructor and plain accessors.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ProductComponentFilterDTO {

    private String componentName;
    private String componentTagName;

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getComponentTagName() {
        return componentTagName;
    }

    public void setComponentTagName(String componentTagName) {
        this.componentTagName = componentTagName;
    }

}
