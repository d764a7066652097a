/*
 * Persistent entity that adds the name and numeric version of one component to a
 * ProductEventActivity record, both held as plain mutable properties set and read through
 * accessors.
 */
package com.belvodex.ipb.product.activities;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

@Entity
@Internal
public class ComponentEventActivity extends ProductEventActivity {
	private String componentName;

    /**
     * Kept as a double, so a version is one number such as 2.1, and a dotted form like 2.1.3
     * cannot be stored here.
     */
    private double componentVersion;

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public double getComponentVersion() {
        return componentVersion;
    }

    public void setComponentVersion(double componentVersion) {
        this.componentVersion = componentVersion;
    }
}
